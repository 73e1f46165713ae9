/*
 * Copies a named asset to a .jpg named after the app's package in a shared external folder, for
 * attaching to shares. It returns the file's absolute path, or null on I/O failure. A static flag
 * skips the asset check once a copy has been verified in this process, and the folder gets a
 * .nomedia marker.
 */
package com.dornelio.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 共享文件管理
 * 
 */
public class ShareFileUtil {
	private static final String FILE_FOLDER = "publisher/promptImgs/";
	private static final String FILE_NOMEDIA = ".nomedia";
	/**
	 * Set by the first check and cleared when copying fails, so that the next call checks again.
	 */
	private static boolean _isChecked;

	private static void closeQuietly(Closeable c) {
		try {
			c.close();
		} catch (IOException e) {
			// ignore
		}
	}

	public static String getShareFileFromAsset(Context context, String assetName) {
		String rs = null;
		try {
			File f = new File(Environment.getExternalStorageDirectory(),
					FILE_FOLDER + context.getPackageName() + ".jpg");
			// Fast path: after a successful check, an existing file is returned without opening
			// the asset.
			if (_isChecked && f.exists()) {
				return f.getAbsolutePath();
			}
			_isChecked = true;
			AssetManager am = context.getResources().getAssets();
			InputStream is = am.open(assetName);

			if (f.exists()) {
				// Compares the available() lengths of both streams. Equal lengths keep the
				// existing file; otherwise it is deleted and copied again below.
				int assetLength = is.available();

				InputStream isExist = new FileInputStream(f);
				int existLength = isExist.available();

				closeQuietly(isExist);

				if (assetLength == existLength) {
					closeQuietly(is);
					return f.getAbsolutePath();
				} else {
					f.delete();
				}
			}

			if (!f.exists()) {
				prepareDirectory();

				int count = -1;
				byte[] b = new byte[4096];
				// Copies in 4096-byte chunks through 8192-byte buffers. The finally block closes
				// both streams even when a write fails.
				BufferedInputStream bufis = new BufferedInputStream(is, 8192);
				BufferedOutputStream bufos = new BufferedOutputStream(
						new FileOutputStream(f), 8192);
				try {
					while ((count = bufis.read(b)) != -1) {
						bufos.write(b, 0, count);
					}
					bufos.flush();
				} finally {
					closeQuietly(bufis);
					closeQuietly(bufos);
				}
			}
			rs = f.getAbsolutePath();
		} catch (IOException e) {
			// Clearing the flag makes the next call repeat the full check and copy.
			_isChecked = false;
			e.printStackTrace();
		}
		return rs;
	}

	private static void prepareDirectory() throws IOException {
		File f = new File(Environment.getExternalStorageDirectory(), FILE_FOLDER);
		prepareNoMediaDirectory(f);
	}

	/**
	 * 准备不可见文件夹。
	 */
	public static void prepareNoMediaDirectory(File dir) throws IOException {
		if (!dir.exists()) {
			dir.mkdirs();
		} else if (dir.isFile()) {
			dir.delete();
			dir.mkdirs();
		}
		File nomedia = new File(dir, FILE_NOMEDIA);
		// The .nomedia marker tells the media scanner to skip the images in this folder.
		if (!nomedia.exists()) {
			nomedia.createNewFile();
		}
	}
}
