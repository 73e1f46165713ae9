/*
 * Builds share messages through ShareMsgType and sends them with ACTION_SEND, either plainly or
 * for a result with a request code. The short overloads pick the message type by how many values
 * they get: none uses Empty, one uses Score and two use ScoreMode. The moreInfo argument becomes
 * the path of an attached image.
 */
package com.dornelio.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ShareUtil {
	
	public static void share(Activity ac, String moreInfo){
		share(ac, null, null, ShareMsgType.Empty, moreInfo);
	}
	
	public static void share(Activity ac, String v1,String moreInfo){
		share(ac, v1, null, ShareMsgType.Score, moreInfo);
	}
	
	/**
	 * Every plain share overload ends here. format reads the app label and the CURRENT store
	 * prefix before the send activity starts.
	 */
	public static void share(Activity ac, String v1, String v2, ShareMsgType type, String moreInfo){
		String shareStr = type.format(ac, v1, v2);
		shareInternal(ac, shareStr, moreInfo);
	}
	
	public static void share(Activity ac, String v1, String v2,String moreInfo){
		share(ac, v1, v2, ShareMsgType.ScoreMode, moreInfo);
	}
	
	public static void shareForResult(Activity ac, String moreInfo, int requestCode){
		shareForResult(ac, null, null, ShareMsgType.Empty, moreInfo, requestCode);
	}
	
	public static void shareForResult(Activity ac, String v1,String moreInfo, int requestCode){
		shareForResult(ac, v1, null, ShareMsgType.Score, moreInfo, requestCode);
	}
	
	public static void shareForResult(Activity ac, String v1, String v2, ShareMsgType type, String moreInfo, int requestCode){
		String shareStr = type.format(ac, v1, v2);
		shareInternalForResult(ac, shareStr, moreInfo, requestCode);
	}
	
	public static void shareForResult(Activity ac, String v1, String v2,String moreInfo, int requestCode){
		shareForResult(ac, v1, v2, ShareMsgType.ScoreMode, moreInfo, requestCode);
	}
	

	public static void shareInternal(Activity ac, String shareStr, String filePath){
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (filePath != null) {
			intent.setType("image/jpeg"); // 设置分享内容的类型  
		    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ filePath));  
		} else {
			intent.setType("text/plain"); // 设置分享内容的类型  
		}
	    // 添加分享内容  
		if (shareStr != null) {
	    	intent.putExtra(Intent.EXTRA_TEXT, shareStr);
		}
	    
	    ac.startActivity(intent);
	}
	
	/**
	 * Builds the same intent as shareInternal, but the result comes back to the activity's
	 * onActivityResult tagged with requestCode.
	 */
	public static void shareInternalForResult(Activity ac, String shareStr, String filePath, int requestCode){
		Intent intent = new Intent(Intent.ACTION_SEND);
		if (filePath != null) {
			intent.setType("image/jpeg"); // 设置分享内容的类型  
		    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+ filePath));  
		} else {
			intent.setType("text/plain"); // 设置分享内容的类型  
		}
	    // 添加分享内容  
		if (shareStr != null) {
	    	intent.putExtra(Intent.EXTRA_TEXT, shareStr);
		}
	  
	    ac.startActivityForResult(intent, requestCode);
	}
	
}
