/*
 * Stand-in for a device that starts the game (README "Start"): runs Device's command loop inside Robolectric's
 * sandbox, reading commands from the file named by -Ddevice.script, or from standard input when it is empty.
 */
package com.melverio.stub;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceRun {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(DeviceRun.class);
		for (Failure f : result.getFailures())
			f.getException().printStackTrace();
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws IOException {
		String script = System.getProperty("device.script", "");
		new Device(System.out).run(new BufferedReader(script.isEmpty()
				? new InputStreamReader(System.in) : new FileReader(script)));
	}
}
