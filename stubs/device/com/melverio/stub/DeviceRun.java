/*
 * Stand-in for a device that starts the game (README "Start"): runs Device's command loop inside Robolectric's
 * sandbox, reading commands from the file named by -Ddevice.script, or from standard input when it is empty.
 * The phone's storage is one folder that outlasts the run (-Ddevice.storage, target/device by default): the app's
 * data folder is a link to its data/, and the external storage is its external/, so what the app writes is kept,
 * whichever way the run ends; deleting the folder gives a new phone.
 */
package com.melverio.stub;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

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
		Path storage = Paths.get(System.getProperty("device.storage", "target/device")).toAbsolutePath();
		Path data = RuntimeEnvironment.getApplication().getDataDir().toPath();
		Files.delete(data);
		Files.createSymbolicLink(data, Files.createDirectories(storage.resolve("data")));
		ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(storage.resolve("external")));
		new Device(System.out).run(new BufferedReader(script.isEmpty()
				? new InputStreamReader(System.in) : new FileReader(script)));
	}
}
