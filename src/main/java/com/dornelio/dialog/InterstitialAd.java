/*
 * Shows a full-screen interstitial ad dialog for one advertiser held in static state, limited to
 * one show per time interval. showAd decides when to show. It needs the selected advertiser's app
 * to be not installed and at least one of its two images saved to disk; otherwise it asks Command
 * to fetch advertisers into the shared list. After a fetch, the static handler picks one
 * advertiser and starts its image downloads. onCreate builds either the full-screen or the default
 * layout from that advertiser, reports the impression and requests the next ad, and onStop
 * schedules recycling of the image bitmaps.
 */
package com.dornelio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dornelio.CallbackInterface;
import com.dornelio.DorneLio;
import com.dornelio.R;
import com.dornelio.command.Command;
import com.dornelio.model.Icon;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class InterstitialAd extends Dialog implements View.OnClickListener {
	/**
	 * Created when the class loads, so it binds to the Looper of that thread; the class must first
	 * be touched on a thread that has one, normally the main thread. It rewrites the shared
	 * payAdvertiser that showAd and onCreate read.
	 */
	private static Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Command.COMMAND_SUCCESS_MESSAGE: {
				// Reselects from the shared list on each successful fetch; images are only
				// prefetched to disk here with no completion message, and readiness is checked
				// later by file existence in isInterstitialReady.
				payAdvertiser = Util.getToBeShownPayAdvertiser(payAdvertisers);
				if (payAdvertiser != null) {
					Icon appHImage = payAdvertiser.getAppHImage();
					Icon appVImage = payAdvertiser.getAppVImage();
					if (appHImage != null && !appHImage.isIconDownload()) {
						// 如果水平图片没有下载好，开始下载
						appHImage.downloadIcon(null);
					}
					if (appVImage != null && !appVImage.isIconDownload()) {
						// 如果垂直图片没有下载好，开始下载
						appVImage.downloadIcon(null);
					}
				}
			}
				break;
			case Icon.RECYCLE_ICON_BITMAP_MESSAGE: {
				if (payAdvertiser != null) {
					// Acts on whatever advertiser the static field holds when the message runs,
					// which may already be a newer one if a fetch finished in between;
					// renderBitmap later reloads from the saved file.
					Icon.recycleIcon(payAdvertiser.getAppHImage());
					Icon.recycleIcon(payAdvertiser.getAppVImage());
				}
			}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Seconds between shows, while timestamp holds the last show time in milliseconds, with zero
	 * meaning the countdown has not started.
	 */
	private static int showInterval = InterstitialAd.DEFAULT_SHOW_INTERVAL;
	private static long timestamp;

	/**
	 * Filled and cleared inside onCreate only to report the impression, so they are empty outside
	 * that call.
	 */
	private static List<String> fromPackages = new ArrayList<String>();
	private static List<String> toPackages = new ArrayList<String>();

	/**
	 * Alpha out of 255 for the window background, giving a partly see-through backdrop.
	 */
	private static final int BACKGROUND_DRAWABLE_ALPHA = 180;

	private static PayAdvertiser payAdvertiser;

	private static List<PayAdvertiser> payAdvertisers = new ArrayList<PayAdvertiser>();

	private RelativeLayout interstitialFullScreen;
	private ImageView interstitialFullScreenImageView;
	private ImageView fullScreenCloseButton;

	private RelativeLayout interstitialDefault;
	private ImageView interstitialDefaultImageView;
	private ImageButton defaultCloseButton;

	private String appUrl;
	private String appPackageName;

	/**
	 * Set in onCreate and read by onClick to ignore image taps during the first second.
	 */
	private long dlgCreateTime;

	public final static int DEFAULT_SHOW_INTERVAL = 600;
	public final static int PURCHASED_SHOW_INTERVAL = 3600;

	public InterstitialAd(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
	}

	private Drawable generateBackgroundDrawable() {
		ShapeDrawable drawable = new ShapeDrawable(new RectShape());
		drawable.setAlpha(BACKGROUND_DRAWABLE_ALPHA);

		return drawable;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static List<PayAdvertiser> getPayAdvertisers() {
		return payAdvertisers;
	}

	/**
	 * Uses the full-screen layout when the image matching the orientation exists (vertical in
	 * portrait, horizontal in landscape), otherwise puts the other image in the default layout.
	 * Because isInterstitialReady needs at least one non-null image, the fallback image is
	 * non-null when the matching one is missing.
	 */
	private void handleAdvImageView(PayAdvertiser payAdvertiser) {
		Icon iconH = payAdvertiser.getAppHImage();
		Icon iconV = payAdvertiser.getAppVImage();
		boolean drawHorizontal = false;
		boolean drawVertical = false;

		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		if (metrics.heightPixels > metrics.widthPixels) {
			// 屏幕垂直的情况
			if (iconV != null) {
				interstitialFullScreen.setVisibility(View.VISIBLE);
				interstitialDefault.setVisibility(View.GONE);
			} else {
				interstitialFullScreen.setVisibility(View.GONE);
				interstitialDefault.setVisibility(View.VISIBLE);
				drawHorizontal = true;
			}
		} else {
			// 屏幕水平的情况
			if (iconH != null) {
				interstitialFullScreen.setVisibility(View.VISIBLE);
				interstitialDefault.setVisibility(View.GONE);
				drawHorizontal = true;
			} else {
				interstitialFullScreen.setVisibility(View.GONE);
				interstitialDefault.setVisibility(View.VISIBLE);
				drawVertical = true;
			}
		}

		if (interstitialFullScreen.getVisibility() == View.GONE) {
			if (drawVertical) {
				iconV.renderBitmap(interstitialDefaultImageView);
			} else {
				iconH.renderBitmap(interstitialDefaultImageView);
			}
		} else {
			if (drawHorizontal) {
				iconH.renderBitmap(interstitialFullScreenImageView);
			} else {
				iconV.renderBitmap(interstitialFullScreenImageView);
			}
		}
	}

	/**
	 * True only when an advertiser is selected, its app is not installed, and at least one of its
	 * images has a file on disk; a missing file starts no download here.
	 */
	private static boolean isInterstitialReady() {
		if (payAdvertiser != null && !Util.isTargetAppInstalled(payAdvertiser.getPackageName())) {
			Icon iconH = payAdvertiser.getAppHImage();
			Icon iconV = payAdvertiser.getAppVImage();

			if (iconH != null && iconH.isIconDownload()) {
				return true;
			}
			if (iconV != null && iconV.isIconDownload()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 设置显示时间间隔
	 * 
	 * @param newShowInterval
	 */
	public static void setShowInterval(int newShowInterval) {

		int oldShowInterval = showInterval;
		long currentStamp = System.currentTimeMillis();
		showInterval = newShowInterval;

		// 根据新的时间间隔，重设置时间戳属性
		if (timestamp > 0 && timestamp < currentStamp) {
			// Keeps the elapsed fraction of the interval: with 300 s of a 600 s interval elapsed
			// and a new interval of 3600, the timestamp moves to 1800 s before now, so the next
			// show is again half an interval away.
			timestamp = currentStamp - (long) (1.0f * (currentStamp - timestamp) / oldShowInterval * showInterval);
		}

	}

	public static void showAd(Context context) {
		long currentTimeStamp = System.currentTimeMillis();
		if (timestamp == 0) {
			// The first call backdates the timestamp so the first show comes after one twentieth
			// of the interval: with 600 s it is set 570 s back, becoming due 30 s later.
			timestamp = currentTimeStamp - (showInterval - showInterval / 20) * 1000;
		}

		if (isInterstitialReady()) {
			// The interval is in seconds, so it is scaled to milliseconds; the timestamp moves
			// only when the dialog is actually shown.
			if (currentTimeStamp - timestamp > showInterval * 1000) {
				InterstitialAd dlg = new InterstitialAd(context);
				dlg.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				dlg.show();
				timestamp = currentTimeStamp;
			}
		} else {
			// 保证有网络情况下才下载插页广告图片
			if (Util.isNetworkReady(context) && !isInterstitialReady()) {
				// Results come back through the static handler, which selects an advertiser and
				// starts its downloads so a later showAd call can find it ready.
				Command.getInterstitialAd(payAdvertisers, handler);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Both close buttons dismiss first, then notify the registered callback if there is one.
		if (v == fullScreenCloseButton || v == defaultCloseButton) {
			dismiss();
			CallbackInterface callBack = DorneLio.getCallBack();
			if (callBack != null) {
				callBack.InterstitialCloseButtonPressed();
			}
		} else if (v == interstitialFullScreenImageView || v == interstitialDefaultImageView) {
			// Taps in the first second after creation are ignored, so a tap landing as the dialog
			// appears is not counted as an ad click.
			if (System.currentTimeMillis() - dlgCreateTime > 1000) {
				// 对话框创建1秒后才响应广告点击
				Util.clickAdvEvent(getContext(), appUrl, appPackageName, fromPackages, toPackages,
						Command.AdType.INTERSTITIAL);
				dismiss();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dlgCreateTime = System.currentTimeMillis();

		// Relies on showAd having shown the dialog only after the static advertiser was set; the
		// URL and package are copied so clicks use the shown values even if the handler later
		// swaps the advertiser.
		appUrl = payAdvertiser.getAppUrl();
		appPackageName = payAdvertiser.getPackageName();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		fullScreenCloseButton = new ImageView(getContext());
		fullScreenCloseButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.close_button));

		fullScreenCloseButton.setOnClickListener(this);
		// Half this width is used as padding around the content so the close button, aligned to
		// the top right, overlaps the corner of the image.
		final int intrinsicWidth = fullScreenCloseButton.getDrawable().getIntrinsicWidth();

		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		LinearLayout interstitialLayout = new LinearLayout(getContext());
		interstitialLayout.addView(((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.interstitial, null));

		interstitialFullScreen = (RelativeLayout) interstitialLayout.findViewById(R.id.interstitialFullScreen);
		interstitialFullScreenImageView = (ImageView) interstitialLayout.findViewById(R.id.interstitialFullScreenImageView);

		interstitialDefault = (RelativeLayout) interstitialLayout.findViewById(R.id.interstitialDefault);
		interstitialDefaultImageView = (ImageView) interstitialLayout.findViewById(R.id.interstitialDefaultImageView);

		// Must run after the four view lookups, and the layout it makes visible decides which
		// close button is wired up below.
		handleAdvImageView(payAdvertiser);

		interstitialFullScreenImageView.setOnClickListener(this);
		interstitialDefaultImageView.setOnClickListener(this);

		relativeLayout.addView(interstitialLayout);
		if (interstitialFullScreen.getVisibility() == View.VISIBLE) {
			interstitialLayout.setPadding(intrinsicWidth / 2, intrinsicWidth / 2, intrinsicWidth / 2, intrinsicWidth / 2);
			// The RelativeLayout converts these plain params when the view is added, which is why
			// the cast to RelativeLayout.LayoutParams on the next line holds.
			relativeLayout.addView(fullScreenCloseButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			((RelativeLayout.LayoutParams) fullScreenCloseButton.getLayoutParams()).addRule(
					RelativeLayout.ALIGN_PARENT_RIGHT, ImageView.NO_ID);
		} else {
			defaultCloseButton = (ImageButton) interstitialLayout.findViewById(R.id.defaultCloseButton);
			defaultCloseButton.setOnClickListener(this);
		}
		addContentView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// No window dimming; the alpha background drawable supplies the translucent backdrop
		// instead.
		getWindow().getAttributes().dimAmount = 0.0f;
		getWindow().setBackgroundDrawable(generateBackgroundDrawable());

		// Impression report: failures are only printed, and the lists are cleared whichever way
		// the call ends.
		fromPackages.add(getContext().getPackageName());
		toPackages.add(payAdvertiser.getPackageName());
		try {
			Command.shownAd(fromPackages, toPackages, Command.AdType.INTERSTITIAL);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		fromPackages.clear();
		toPackages.clear();

		// 发送一个命令，去获取最新插屏信息
		Command.getInterstitialAd(payAdvertisers, handler);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back dismisses and consumes the key, without the close-button callback.
			dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Recycling runs half a second later on the static handler rather than immediately on
		// stop.
		handler.sendMessageDelayed(handler.obtainMessage(Icon.RECYCLE_ICON_BITMAP_MESSAGE), 500);
	}

}
