package com.dornelio.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.dornelio.DorneLio;
import com.dornelio.R;
import com.dornelio.command.Command;
import com.dornelio.model.Icon;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.util.Base64;
import com.dornelio.util.IOUtil;
import com.dornelio.util.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows at most one app-promotion notification per day. The state is a Base64-encoded JSON file on
 * external storage. It holds a per-package shown flag and the time of the last notification.
 */
public class NotificationAd {
	private static Context context;
	private static List<PayAdvertiser> payAdvertisers = new ArrayList<PayAdvertiser>();
	private static Bitmap bitmap;
	private static final String NOTIFY_DIRECTORY = "publisher";
	private static final String NOTIFY_FILE = "rndata";
	private static final String NOTIFY_TIME = "notify.time";
	private static final int SHOW_NOTIFICATION = 1;
	/**
	 * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which fits in int before widening
	 * to long.
	 */
	private static final long NOTIFICATION_GAP = 1000 * 60 * 60 * 24;
	private static PayAdvertiser payAdvertiser;
	/**
	 * Buffers for the shown-ad report. They are filled and cleared within each popupNotification
	 * call.
	 */
	private static List<String> fromPackages = new ArrayList<String>();
	private static List<String> toPackages = new ArrayList<String>();

	/**
	 * Encodes as UTF-8. If that charset is reported unsupported, it falls back to the platform
	 * default.
	 */
	private static byte[] getBytes(String str) {
		try {
			return str.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str.getBytes();
	}

	/**
	 * The first check runs on a new thread because it reads external storage. DorneLio's context
	 * must be set before this call, since popupNotification uses it.
	 */
	public static void initNotificationAd() {
		context = DorneLio.getContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				showNotification();
			}
		}).start();
	}

	/**
	 * True when no state could be read, or when more than NOTIFICATION_GAP has passed since the
	 * stored time. A missing time reads as 0, so that case always counts as old enough.
	 */
	private static boolean isEnoughTimePast(JSONObject jObj) {
		if (jObj != null) {
			long lastTime = jObj.optLong(NOTIFY_TIME);
			if ((System.currentTimeMillis() - lastTime) <= NOTIFICATION_GAP) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * A package qualifies when there is no state or its stored flag is 0. Absent keys read as 0.
	 */
	private static boolean isNeedNotify(String pkgName,JSONObject jObj){
		return jObj == null || jObj.optInt(pkgName) == 0;
	}

	/**
	 * Returns without showing anything if the icon bitmap can't be loaded. The package is still
	 * recorded as shown and reported if notify throws.
	 */
	public static void popupNotification(PayAdvertiser payAdvertiser) {
		bitmap = payAdvertiser.getAppIcon().getBitmapFromFile();
		if (bitmap == null) {
			return;
		}
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(payAdvertiser.getAppUrl()));
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, it, 0);
		Notification notification;
		// BigTextStyle needs API 16. Older releases get a RemoteViews layout with the same title,
		// description and icon.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			Notification.Builder builder = new Notification.Builder(
					context).setSmallIcon(R.drawable.r_icon)
					.setLargeIcon(bitmap).setContentTitle(payAdvertiser.getAppName())
					.setContentIntent(contentIntent);
			notification = new Notification.BigTextStyle(builder).bigText(payAdvertiser.getDescription()).build();
			if (notification == null) {
				return;
			}
		} else {
			notification =  new Notification();
			RemoteViews rv = new RemoteViews(context.getPackageName(),
					R.layout.r_statusbar);
			rv.setTextViewText(R.id.title, payAdvertiser.getAppName());
			rv.setTextViewText(R.id.description, payAdvertiser.getDescription());
			rv.setImageViewBitmap(R.id.icon, bitmap);
			notification.contentView = rv;
			notification.icon = R.drawable.r_icon;
			notification.contentIntent = contentIntent;
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		try {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id means a new ad replaces any ad notification still showing.
			notificationManager.notify(SHOW_NOTIFICATION, notification);
		} catch (Throwable e) {
			System.err.println(e);
		}
		// The stored value 1 makes isNeedNotify treat this package as already shown.
		saveNotify(payAdvertiser.getPackageName(), SHOW_NOTIFICATION);
		fromPackages.add(context.getPackageName());
		toPackages.add(payAdvertiser.getPackageName());
		try {
			Command.shownAd(fromPackages, toPackages, Command.AdType.NOTIFICATION);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Cleared so the next report holds only the next ad.
		fromPackages.clear();
		toPackages.clear();
	}

	/**
	 * Returns null when storage has no root, the file is missing, or its first line can't be
	 * decoded or parsed. Callers treat null as nothing shown yet.
	 */
	private static JSONObject retriveJSONObject() {
		JSONObject jObj = null;
		File sdcard = Environment.getExternalStorageDirectory();
		if (sdcard != null) {
			String path = new StringBuilder(
					sdcard.getAbsolutePath()).append("/").append(
					NOTIFY_DIRECTORY).append("/").append(NOTIFY_FILE).toString();
			File file = new File(path);
			if (file.exists()) {
				BufferedReader br = null;
				try {
					br = new BufferedReader(new FileReader(file));
					String data = br.readLine();
					jObj = new JSONObject(new String(Base64.decode(data)));
				} catch (Throwable e) {
					e.printStackTrace();
				} finally {
					IOUtil.closeQuiet(br);
				}
			}
		}
		return jObj;
	}

	/**
	 * Overwrites the state file with a single Base64 line, creating the directory first. Errors
	 * are printed and dropped.
	 */
	private static void save(JSONObject jObj) {
		BufferedWriter bw = null;
		try {
			String data = Base64.encode(getBytes(jObj.toString()));
			File sdcard = Environment.getExternalStorageDirectory();
			if (sdcard != null) {
				StringBuilder path = new StringBuilder(sdcard.getAbsolutePath());
				path.append("/").append(NOTIFY_DIRECTORY);
				File dir = new File(path.toString());
				if (dir.exists() || dir.mkdirs()) {
					if (dir.exists()) {
						path.append("/").append(NOTIFY_FILE);
						File file = new File(path.toString());
						if (!file.exists()) {
							file.createNewFile();
						}
						bw = new BufferedWriter(new FileWriter(file));
						bw.write(data);
						bw.newLine();
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		IOUtil.closeQuiet(bw);
	}

	/**
	 * Writes only when mode is above the stored value, so a flag is never lowered. A write also
	 * stamps NOTIFY_TIME with now, which restarts the one-day gap.
	 */
	private static void saveNotify(String pkgName, int mode) {
		JSONObject jObj = retriveJSONObject();
		int value = 0;
		if (jObj == null) {
			jObj = new JSONObject();
		} else {
			value = jObj.optInt(pkgName);
		}
		if (mode > value) {
			try {
				jObj.put(pkgName, mode);
				jObj.put(NOTIFY_TIME, System.currentTimeMillis());
				save(jObj);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks for ads only when external storage is mounted, since the gap and the flags live there.
	 * Results arrive on handler.
	 */
	private static void showNotification() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			JSONObject jObj = retriveJSONObject();
			if (isEnoughTimePast(jObj)) {
				Command.getNotificationAd(SHOW_NOTIFICATION,payAdvertisers,handler);
			}
		}
	}

	/**
	 * Created during class initialisation, so it binds to the looper of the thread that first
	 * loads this class.
	 */
	private static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Picks the first advertiser that is neither installed nor already shown. The gap is
			// checked again because it may have been stamped while the request ran.
			case Command.COMMAND_SUCCESS_MESSAGE:
				JSONObject jObj = retriveJSONObject();
				if (isEnoughTimePast(jObj)) {
					List<String> installedPackages = Util.getInstalledPackageNames(context);
					payAdvertiser = null;
					for (PayAdvertiser advertiser : payAdvertisers) {
						if ((!installedPackages.contains(advertiser.getPackageName()))&& isNeedNotify(advertiser.getPackageName(), jObj)) {
							payAdvertiser = advertiser;
							break;
						}
					}
					if (payAdvertiser != null ) {
						if (payAdvertiser.getAppIcon().isIconDownload()) {
							popupNotification(payAdvertiser);
						} else {
							// The icon is not on disk yet. When the download completes, the
							// message comes back here for the same advertiser.
							payAdvertiser.getAppIcon().downloadIcon(handler);
						}
					}
				}
				break;

			// Rechecks the gap, the shown flag and the install state, since any of them may have
			// changed during the download.
			case Icon.COMPLETE_DOWNLOAD_ICON_BITMAP_MESSAGE:
				JSONObject jObj1 = retriveJSONObject();
				if (isEnoughTimePast(jObj1)) {
					if (payAdvertiser != null) {
						String appPackageName = payAdvertiser.getPackageName(); 
						if (isNeedNotify(appPackageName, jObj1)) {
							if (!Util.isTargetAppInstalled(appPackageName)) {
								popupNotification(payAdvertiser);
							}
						}
					}
				}
				break;
			}
		}
	};
}
