package com.dornelio.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dornelio.DorneLio;
import com.dornelio.model.Icon;
import com.dornelio.model.PayAdvertiser;
import com.dornelio.util.DeviceInformation;
import com.dornelio.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry points for the ad server calls. Ad fetches report to the caller's Handler with one
 * of the message codes below; the POST calls only log their outcome.
 */
public class Command {
	private static final String DEVICE_URL = "device/";
	public static final int COMMAND_SUCCESS_MESSAGE = 1;
	/**
	 * Codes run on from 1: success 1, error 2, no ads 3.
	 */
	public static final int COMMAND_ERROR_MESSAGE = COMMAND_SUCCESS_MESSAGE + 1;
	public static final int COMMAND_NO_ADS_MESSAGE = COMMAND_ERROR_MESSAGE + 1;
	private static final String REGISTER_URL = "register/";
	private static final String ADS_URL = "ads/";
	private static final String NOTIFY_URL = "notify/";
	public enum AdType{MORE, INTERSTITIAL, NOTIFICATION};
	/**
	 * These flags hold one request of each kind in flight; they are cleared only in the response
	 * callbacks, so until a callback runs, later calls are ignored.
	 */
	private static boolean getInterstitialAdRunning = false;
	private static boolean installedFromAdRunning = false;
	
	/**
	 * Ignored while an earlier install post is still pending.
	 */
	public static void InstalledFromAd(String fromPackage, String toPackage, String advType) throws JSONException, UnsupportedEncodingException {
		if(!installedFromAdRunning) {
                    installedFromAdRunning = true;
                    sendInstallPost(fromPackage, toPackage, advType);
				}
	}
	/**
	 * Reads the referral kept in DorneLioAdvertiserState; with nothing stored, from is empty and
	 * type is "direct".
	 */
	public static void Ping(Context context) throws JSONException, UnsupportedEncodingException {
		SharedPreferences sharedPref = context.getSharedPreferences("DorneLioAdvertiserState", Context.MODE_PRIVATE);
		String fromPackage = sharedPref.getString("fromPackage", "");
		String advType = sharedPref.getString("adv_type", "direct");
		
		JSONObject jsonParams = new JSONObject();
		formDeviceInformation(jsonParams);
		jsonParams.put("from", fromPackage);
		jsonParams.put("to", DorneLio.getContext().getPackageName());
		jsonParams.put("type", advType);
		StringEntity entity = new StringEntity(jsonParams.toString());

		 CommandRequestClient.post(REGISTER_URL, entity, new AsyncHttpResponseHandler() {
			    @Override
			    public void onSuccess(String response) {
			    	Log.i("------DorneLio------", "Ping Successfully");
			    }

			    @Override
			    public void onFailure(Throwable e, String response) {
			        e.printStackTrace();
			    }
		});
	}

	/**
	 * Posts the installed package names together with the device fields to device/.
	 */
	public static void SendAppPackageNames(Context context) throws JSONException, UnsupportedEncodingException {
		List<String> installedPackageNames = Util.getInstalledPackageNames(context);
		JSONArray packageList = new JSONArray();
		for(String packageName : installedPackageNames) {
			packageList.put(packageName);
		}
		JSONObject jsonParams = new JSONObject();
		jsonParams.putOpt("app_list", packageList);
		formDeviceInformation(jsonParams);
		StringEntity entity = new StringEntity(jsonParams.toString());

		CommandRequestClient.post(DEVICE_URL, entity, new AsyncHttpResponseHandler() {
		    @Override
		    public void onSuccess(String response) {
		    	Log.i("------DorneLio------", "SendAppPackageNames Successfully");
		    }

		    @Override
		    public void onFailure(Throwable e, String response) {
		        e.printStackTrace();
		    }
		});
	}

    public static void clickedAd(List<String> fromPackageNames, List<String> toPackageNames, AdType adType) throws JSONException, UnsupportedEncodingException {
		sendPost(fromPackageNames, toPackageNames, adType, PostType.CLICK);
    }

	/**
	 * Device fields shared by the JSON POST bodies; getAd sends the same fields as query params,
	 * with android_sdk as a string.
	 */
	private static void formDeviceInformation(JSONObject jsonParams) throws JSONException {
		jsonParams.put("udid", DeviceInformation.getDeviceId());
        jsonParams.put("aid", DeviceInformation.getAndroidId());
        jsonParams.put("device_type", DeviceInformation.getDeviceType());
	    jsonParams.put("os_type", "android");
	    jsonParams.put("os_version", DeviceInformation.getOsVersion());
	    jsonParams.put("country", DeviceInformation.getCountry());
	    jsonParams.put("lang", DeviceInformation.getLanguage());
	    jsonParams.put("sdk_version", DeviceInformation.getSdkVersion());
	    jsonParams.put("android_sdk", DeviceInformation.getAndroidSdkInt());
	}
	
	/**
	 * amount goes under the key named for the ad type; notifications go to notify/, the rest to
	 * ads/. Parsed ads are appended to payAdvertisers and the handler gets success; a missing
	 * required field sends no-ads instead, and ads parsed before it stay in the list.
	 */
	private static void getAd(final AdType advType, int amount, final List<PayAdvertiser> payAdvertisers, final Handler handler) {
		boolean isNotify = false;
		boolean isMore = false;
		
		RequestParams jsonParams = new RequestParams();
		String packageName = DorneLio.getContext().getPackageName();
		jsonParams.put("udid", DeviceInformation.getDeviceId());
		jsonParams.put("aid", DeviceInformation.getAndroidId());
		jsonParams.put("device_type", DeviceInformation.getDeviceType());
		jsonParams.put("os_type", "android");
		jsonParams.put("os_version", DeviceInformation.getOsVersion());
		jsonParams.put("country", DeviceInformation.getCountry());
		jsonParams.put("lang", DeviceInformation.getLanguage());
		jsonParams.put("sdk_version", DeviceInformation.getSdkVersion());
		jsonParams.put("android_sdk", DeviceInformation.getAndroidSdkInt()+"");
		jsonParams.put("pkg", packageName);
		jsonParams.put("pay", DorneLio.hasPaid()?"1":"0");

		switch(advType) {
		case MORE:
			isMore = true;
			jsonParams.put("more", String.valueOf(amount));
			break;
		case INTERSTITIAL:
			jsonParams.put("interstitial", String.valueOf(amount));
			break;
		case NOTIFICATION:
			isNotify = true;
			jsonParams.put("notify", String.valueOf(amount));
			break;
		}
	
		final boolean isNotify_final = isNotify;
		final boolean isMore_final = isMore;
		
    	 CommandRequestClient.get(isNotify?NOTIFY_URL:ADS_URL, jsonParams, new JsonHttpResponseHandler() {
    		 @Override
    		    public void onSuccess(JSONObject json) {
    		        
    		        // If the reply lacks the type's key, json.get throws JSONException and the
    		        // no-ads branch runs.
    		        JSONArray payAds = null;
    		    	try {
    		        switch(advType) {
    		        case MORE:
    		        	payAds = (JSONArray) json.get("more");
    		        	break;
    		        case INTERSTITIAL:
    		        	payAds = (JSONArray) json.get("interstitial");
    		        	break;
    		        case NOTIFICATION:
    		        	payAds = (JSONArray) json.get("notify");
    		        	break;
    		        }
    		        for(int i = 0; i < payAds.length(); i++) {
    		        	JSONObject ad = payAds.getJSONObject(i);  
    		        	PayAdvertiser advertiser;

    		        	advertiser = new PayAdvertiser();
    		        	advertiser.setAppName(ad.getString("name"));
    		        	advertiser.setPackageName(ad.getString("pkg"));
    		        	advertiser.setAppUrl(ad.getString("url"));

    		        	// Notification ads carry only a description; the others need cat, weight
    		        	// and vendor, and a missing one ends parsing.
    		        	if(isNotify_final) {
    		        		advertiser.setDescription(ad.getString("desc"));
    		        	}else {
    		        		advertiser.setAppCategray(ad.getString("cat"));
    		        		advertiser.setAppWeight(ad.getInt("weight"));
    		        		advertiser.setAppVendor(ad.getString("vendor"));
    		        	}
    		        	
    		        	if(isMore_final) {
    		        		String price = ad.getString("price");
    		        		// A price of "0" shows as FREE; any other value is prefixed, so "1.99"
    		        		// becomes "$1.99".
    		        		advertiser.setAppPrice(price.equals("0")?"FREE":"$"+price);
    		        	}
    		        	
    		        	// Interstitial ads carry banner images; the others carry an icon
    		        	if(!isNotify_final && !isMore_final) {
    		        		// Both banner images are optional; either may be absent.
    		        		if(ad.has("himg")) {
    		        			// Turns any literal "\/" left in the string into "/".
    		        			String imageUrl = ad.getString("himg").replace("\\/", "/");
    		        			advertiser.setAppHImageUrl(imageUrl);
	    		        		advertiser.setAppHImage(new Icon(advertiser.getAppHImageUrl()));
    		        		}
    		        		if(ad.has("vimg")) {
    		        			String imageUrl = ad.getString("vimg").replace("\\/", "/");
    		        			advertiser.setAppVImageUrl(imageUrl);
	    		        		advertiser.setAppVImage(new Icon(advertiser.getAppVImageUrl()));
    		        		}
    		        	}else {
	    		        	// The icon is required here; without it getString throws and parsing
	    		        	// ends.
	    		        	String iconUrl = ad.getString("icon").replace("\\/", "/");
	    		        	advertiser.setAppImageUrl(iconUrl);
	    		        	advertiser.setAppIcon(new Icon(advertiser.getAppImageUrl()));
    		        	}
    		        	payAdvertisers.add(advertiser);
    		        }

    				handler.sendMessage(handler.obtainMessage(COMMAND_SUCCESS_MESSAGE));
    		    	Log.i("------DorneLio------", "getAdv Successfully");
    		    } catch (JSONException e) {
    		        e.printStackTrace();
    		        handler.sendMessage(handler.obtainMessage(COMMAND_NO_ADS_MESSAGE));
    		    }
    		    	// Reset after either outcome; getMoreAd and getNotificationAd never set this
    		    	// flag, but their replies clear it too.
    		    	Command.getInterstitialAdRunning = false;
    		}
    	
    	@Override
	    public void onFailure(Throwable e, String response) {
								handler.sendMessage(handler.obtainMessage(COMMAND_ERROR_MESSAGE));
	        e.printStackTrace();
	    	Command.getInterstitialAdRunning = false;
    	}
	});
	}
	
	/**
	 * Skipped while an interstitial fetch is pending; otherwise clears the list and asks for one
	 * ad.
	 */
	public static void getInterstitialAd(List<PayAdvertiser> payAdvertisers, Handler handler) {
		if (!getInterstitialAdRunning) {
			getInterstitialAdRunning = true;
			payAdvertisers.clear();
			getAd(Command.AdType.INTERSTITIAL, 1, payAdvertisers, handler);
		}
	}
	
	/**
	 * Unlike the other fetches, the list is not cleared, so results add to what it already holds.
	 */
	public static void getMoreAd(int amount, List<PayAdvertiser> payAdvertisers, final Handler handler) {
		getAd(Command.AdType.MORE, amount, payAdvertisers, handler);
	}
	
	public static void getNotificationAd(int amount, List<PayAdvertiser> payAdvertisers, final Handler handler) {
		payAdvertisers.clear();
		getAd(Command.AdType.NOTIFICATION, amount, payAdvertisers, handler);
	}
	
    /**
     * Sends a single install stat; on success stores install_post_successful = 1 in
     * DorneLioAdvertiserState.
     */
    private static void sendInstallPost(String fromPackage, String toPackage, String advType) throws JSONException, UnsupportedEncodingException {
    	JSONArray array = new JSONArray();
		JSONObject ad = new JSONObject();
		ad.put("from", fromPackage);
		ad.put("to", toPackage);
		ad.put("type", advType);
		ad.put("install", 1);
		array.put(ad);
	
		JSONObject jsonParams = new JSONObject();
		formDeviceInformation(jsonParams);
		jsonParams.put("stats", array);
		StringEntity entity = new StringEntity(jsonParams.toString());
		
		 CommandRequestClient.post(ADS_URL, entity, new AsyncHttpResponseHandler() {
			    @Override
			    public void onSuccess(String response) {
					SharedPreferences.Editor editor = DorneLio.getContext().getSharedPreferences("DorneLioAdvertiserState", Context.MODE_PRIVATE).edit();
					editor.putInt("install_post_successful", 1);
					editor.commit();
					Log.i("------DorneLio------", "sendInstallPost Successfully");
				// Cleared in both callbacks so the next InstalledFromAd call can post again.
				installedFromAdRunning = false;
			    }

			    @Override
			    public void onFailure(Throwable e, String response) {
			        e.printStackTrace();
				installedFromAdRunning = false;
			    }
		});
	}

	private enum PostType{SHOW, CLICK, INSTALL};
	/**
	 * Pairs fromPackageNames[i] with toPackageNames[i]; toPackageNames must be at least as long or
	 * get throws IndexOutOfBoundsException. An empty from list still posts, with an empty stats
	 * array.
	 */
	private static void sendPost(List<String> fromPackageNames, List<String> toPackageNames, AdType adType, PostType postType) throws JSONException, UnsupportedEncodingException {
		JSONArray array = new JSONArray();
		for(int i = 0; i < fromPackageNames.size(); i++) {
			JSONObject ad = new JSONObject();
			ad.put("from", fromPackageNames.get(i));
			ad.put("to", toPackageNames.get(i));
		    switch(adType) {
			case MORE:
				ad.put("type", "more");
				break;
			case INTERSTITIAL:
				ad.put("type", "interstitial");
					break;
				case NOTIFICATION:
					ad.put("type", "notify");
				break;
			}
			// INSTALL adds no counter field here; installs are posted by sendInstallPost.
			switch(postType) {
			case SHOW:
				ad.put("show", 1);
				break;
			case CLICK:
				ad.put("click", 1);
				break;
			}
			array.put(ad);
		}
	
		JSONObject jsonParams = new JSONObject();
		formDeviceInformation(jsonParams);
		jsonParams.put("stats", array);
		StringEntity entity = new StringEntity(jsonParams.toString());

		 CommandRequestClient.post(ADS_URL, entity, new AsyncHttpResponseHandler() {
			    @Override
			    public void onSuccess(String response) {
			    	Log.i("------DorneLio------", "sendPost Successfully");
			    }

			    @Override
			    public void onFailure(Throwable e, String response) {
			        e.printStackTrace();
			    }
		});
	}
	
	public static void shownAd(List<String> fromPackageNames, List<String> toPackageNames, AdType adType) throws JSONException, UnsupportedEncodingException  {
		sendPost(fromPackageNames, toPackageNames, adType, PostType.SHOW);
	}

    private static class CommandRequestClient {
            /**
             * The dornelio.base_url system property overrides the default; relative paths are
             * appended as is, so the base must end in "/".
             */
            private static final String BASE_URL = System.getProperty("dornelio.base_url", "https://ads.example:8080/");

            private static AsyncHttpClient client = new AsyncHttpClient();
            /**
             * Filled on the first request, when the key and secret are read from DorneLio; after
             * that the header never changes.
             */
            private static Header[] headers = new Header[1];

            public static void post(String url, HttpEntity entity, AsyncHttpResponseHandler responseHandler) {
            	initHeaders();
            	
                client.post(DorneLio.getContext(), getAbsoluteUrl(url), headers, entity, "application/json", responseHandler);
            }

            public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
            	initHeaders();

                client.get(DorneLio.getContext(), getAbsoluteUrl(url), headers, params, responseHandler);
            }

            private static String getAbsoluteUrl(String relativeUrl) {
                return BASE_URL + relativeUrl;
            }

            private static void initHeaders() {
            	if(headers[0] == null) {
                    headers[0] = new BasicHeader("auth", DorneLio.getKey() + ":" + DorneLio.getSecret());
            	}
            }
    }
}
