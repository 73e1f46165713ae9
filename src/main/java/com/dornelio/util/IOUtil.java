/*
 * Closes a stream, ignoring null and only logging an IOException.
 */
package com.dornelio.util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

	public static void closeQuiet(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
