/*
 * Stand-in for the Android device the game runs on, and nothing more: under Robolectric it starts MyActivity on an
 * 800x480 landscape screen, plays the GL thread (GL2DView's onSurfaceCreated, onSurfaceChanged(800, 480), then
 * onDrawFrame with the RecordingGL10 every frame, real time passing between frames, the main looper run in step),
 * the touch screen (taps and swipes in 800x480 design coordinates, y from the top, through Activity.dispatchTouchEvent),
 * the back key (to the dialog on screen, else to the activity), the accelerometer (to the listener the game
 * registered) and the user's finger on the clickable views of dialogs. The external storage is mounted.
 * The ad SDK reaches the ad server stand-in, started first (system property dornelio.base_url).
 * It prints Toasts, dialogs, started activities and notifications as they happen, and on `shot` the current scene
 * and each GLTextures texture drawn in the last frame.
 */
package com.melverio.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.dornelio.server.AdServer;
import com.melverio.game.opengl.GL2DView;
import com.melverio.game.opengl.Texture;
import com.melverio.turbo.GLTextures;
import com.melverio.turbo.GameActivity;
import com.melverio.turbo.R;
import com.melverio.turbo.scene.SceneMng;
import com.meltetia.xuanfeng.MyActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class Device {

	static final int FRAME_MS = 16;

	private final MyActivity _activity;
	private final RecordingGL10 _gl = new RecordingGL10();
	private final GL2DView _view;
	private final PrintStream _out;
	private final Sensor _accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private long _lastFrame = System.nanoTime();
	private int _toasts, _dialogs, _notifications;

	public Device(PrintStream out) throws IOException {
		_out = out;
		System.setProperty("dornelio.base_url", AdServer.start());
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the sound files are silent placeholders: every one plays for a minute
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(_accelerometer);
		_activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		_view = (GL2DView) _activity.findViewById(R.id.game_view);
		_view.onSurfaceCreated(_gl, null);
		_view.onSurfaceChanged(_gl, 800, 480);
		report();
	}

	// one frame of the GL thread, after the time since the last one has passed on the main looper
	public void frame() {
		long sleep = FRAME_MS - (System.nanoTime() - _lastFrame) / 1000000;
		try {
			if (sleep > 0)
				Thread.sleep(sleep);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		long now = System.nanoTime();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - _lastFrame));
		_lastFrame = now;
		_gl.clear();
		_view.onDrawFrame(_gl);
		report();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	public void waitMs(long ms) {
		long end = System.nanoTime() + ms * 1000000;
		do {
			frame();
		} while (System.nanoTime() < end);
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(t, t, action, x, y, 0);
		_activity.dispatchTouchEvent(ev);
		ev.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void swipe(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	// to the dialog on screen, if one shows, else to the activity
	public void back() {
		Dialog d = dialog();
		Window.Callback to = d != null ? d : _activity;
		to.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		to.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	// the latest dialog still showing, or null
	private static Dialog dialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing())
				return dialogs.get(i);
		}
		return null;
	}

	// accelerometer reading in m/s² (z makes up the rest of gravity), to whoever listens
	public void tilt(float x, float y) {
		SensorManager sm = (SensorManager) _activity.getSystemService(Context.SENSOR_SERVICE);
		if (shadowOf(sm).getListeners().isEmpty()) {
			_out.println("tilt: no sensor listener registered");
		} else {
			float z = (float) Math.sqrt(Math.max(0, 9.81 * 9.81 - x * x - y * y));
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(_accelerometer).setValues(new float[] { x, y, z })
					.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		}
		frame();
	}

	// presses button n (from 1, in the order printed: each clickable view) of the dialog on screen
	public void button(int n) {
		Dialog d = dialog();
		List<View> buttons = new ArrayList<View>();
		if (d != null)
			collect(d.getWindow().getDecorView(), null, buttons);
		if (n < 1 || n > buttons.size()) {
			_out.println("button: no button " + n + " on screen");
		} else {
			buttons.get(n - 1).performClick();
		}
		frame();
	}

	// frames until the scene is on screen (at most 60 s), then half a second more
	public void until(String scene) {
		for (long end = System.nanoTime() + 60000000000L; !scene().equals(scene); frame()) {
			if (System.nanoTime() > end)
				throw new AssertionError("still " + scene());
		}
		waitMs(500);
	}

	// from the Cover's Start through the seasons page to the spring stage list
	public void toSpringStages() {
		tapOn("BUTTON_START_UP");
		until("StageSelect");
		tap(400, 240);
		waitMs(500);
		tap(400, 240);
		waitMs(800);
	}

	// "NAME x,y wxh" of the first draw of a texture whose name starts so, in the last frame, split; null if none
	public String[] drawn(String name) {
		for (String line : drawn()) {
			if (line.startsWith(name))
				return line.split("[ ,x]");
		}
		return null;
	}

	// taps the middle of the first draw of that texture
	public void tapOn(String name) {
		String[] d = drawn(name);
		tap(Float.parseFloat(d[1]) + Float.parseFloat(d[3]) / 2, Float.parseFloat(d[2]) + Float.parseFloat(d[4]) / 2);
	}

	public String scene() {
		Object s = field(SceneMng.class, "_currentScene", null);
		return s == null ? "none" : s.getClass().getSimpleName();
	}

	// GLTextures names of the textures drawn in the last frame, with the top-left corner (y from the top) and size
	public List<String> drawn() {
		GLTextures textures = (GLTextures) field(GameActivity.class, "_textures", null);
		HashMap<Integer, List<Integer>> byName = new HashMap<Integer, List<Integer>>();
		for (int i = 0; i < NAMES.size(); i++)
			byName.computeIfAbsent(textures.getGLTexture(i).getTextureId(), k -> new ArrayList<Integer>()).add(i);
		List<String> lines = new ArrayList<String>();
		int others = 0;
		for (RecordingGL10.Draw d : _gl.draws) {
			int index = pick(textures, byName.get(d.texture), d.texCoords);
			if (index < 0) {
				others++;
				continue;
			}
			Texture t = textures.getGLTexture(index);
			lines.add(String.format("%s %.0f,%.0f %dx%d", NAMES.get(index), d.tx, 480 - d.ty - t.height(),
					t.width(), t.height()));
		}
		if (others > 0)
			lines.add("(" + others + " text or other draws)");
		return lines;
	}

	public void shot() {
		_out.println("scene " + scene());
		for (String line : drawn())
			_out.println("  " + line);
	}

	// the texture of an atlas whose area holds the drawn texture coordinates (the smallest such), or -1
	private static int pick(GLTextures textures, List<Integer> candidates, float[] uv) {
		if (candidates == null)
			return -1;
		if (candidates.size() == 1)
			return candidates.get(0);
		float[] box = box(uv);
		int best = -1;
		float bestArea = Float.MAX_VALUE;
		for (int i : candidates) {
			float[] b = box(textures.getGLTexture(i).getTextureArray());
			float area = (b[2] - b[0]) * (b[3] - b[1]);
			if (b[0] <= box[0] + 1e-4f && b[1] <= box[1] + 1e-4f && b[2] >= box[2] - 1e-4f && b[3] >= box[3] - 1e-4f
					&& area < bestArea) {
				best = i;
				bestArea = area;
			}
		}
		return best;
	}

	private static float[] box(float[] uv) {
		float[] b = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (int i = 0; i + 1 < uv.length; i += 2) {
			b[0] = Math.min(b[0], uv[i]);
			b[1] = Math.min(b[1], uv[i + 1]);
			b[2] = Math.max(b[2], uv[i]);
			b[3] = Math.max(b[3], uv[i + 1]);
		}
		return b;
	}

	static final List<String> NAMES = new ArrayList<String>();
	static {
		for (Field f : GLTextures.class.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
				int i = (Integer) field(GLTextures.class, f.getName(), null);
				while (NAMES.size() <= i)
					NAMES.add(null);
				NAMES.set(i, f.getName());
			}
		}
	}

	static Object field(Class<?> c, String name, Object on) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(on);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void collect(View v, List<String> texts, List<View> buttons) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v.isClickable()) {
			buttons.add(v);
		} else if (v instanceof TextView && texts != null && ((TextView) v).getText().length() > 0) {
			texts.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), texts, buttons);
		}
	}

	// the text of a clickable view, or else its id's name
	private static String label(View v) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			return ((TextView) v).getText().toString();
		return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
	}

	// what the user would see pop up since the last frame
	private void report() {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; _toasts < toasts.size(); _toasts++)
			_out.println("toast \"" + field(ShadowToast.class, "text", Shadow.extract(toasts.get(_toasts))) + "\"");
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; _dialogs < dialogs.size(); _dialogs++) {
			List<String> texts = new ArrayList<String>();
			List<View> buttons = new ArrayList<View>();
			collect(dialogs.get(_dialogs).getWindow().getDecorView(), texts, buttons);
			StringBuilder s = new StringBuilder("dialog " + texts);
			for (int i = 0; i < buttons.size(); i++)
				s.append(" [" + (i + 1) + " " + label(buttons.get(i)) + "]");
			_out.println(s);
		}
		Intent started;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			_out.println("activity started " + started);
		NotificationManager nm = (NotificationManager) _activity.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		for (; _notifications < posted.size(); _notifications++) {
			Notification n = posted.get(_notifications);
			CharSequence text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
			_out.println("notification \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
					+ (text != null ? text : n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)) + "\"");
		}
	}

	// commands, one a line, until `quit` or the end of the input
	public void run(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			_out.println("> " + line.trim());
			switch (w[0]) {
			case "frames": frames(Integer.parseInt(w[1])); break;
			case "wait": waitMs(Long.parseLong(w[1])); break;
			case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "swipe": swipe(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
			case "back": back(); break;
			case "tilt": tilt(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "button": button(Integer.parseInt(w[1])); break;
			case "shot": shot(); break;
			case "quit": return;
			default: _out.println("unknown command: " + w[0]);
			}
		}
	}
}
