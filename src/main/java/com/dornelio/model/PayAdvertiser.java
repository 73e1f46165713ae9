/*
 * Plain data holder for one paid advertiser's app listing, filled through setters or directly by
 * code in the same package, and read through the matching getters.
 */
package com.dornelio.model;

public class PayAdvertiser {
	String mAppCategray;
	String mAppHImageUrl;
	/**
	 * Horizontal and vertical images as Icon objects, used by the interstitial for landscape and
	 * portrait screens; the URL strings beside them are separate fields, and setting one does not
	 * update the other.
	 */
	Icon mAppHImage;
	Icon mAppIcon;
	String mAppImageUrl;
	String mAppName;
	String mAppPrice;
	/**
	 * Opened when the interstitial is clicked, while mPackageName is checked to skip apps already
	 * installed and reported as the target of impressions.
	 */
	String mAppUrl;
	Icon mAppVImage;
	String mAppVImageUrl;
	String mAppVendor;
	String mDescription;
	String mPackageName;
	/**
	 * Defaults to 0 when never set.
	 */
	int mAppWeight;

	public String getAppCategray() {
		return mAppCategray;
	}

	public Icon getAppHImage() {
		return mAppHImage;
	}

	public String getAppHImageUrl() {
		return mAppHImageUrl;
	}

	public Icon getAppIcon() {
		return mAppIcon;
	}

	public String getAppImageUrl() {
		return mAppImageUrl;
	}

	public String getAppName() {
		return mAppName;
	}

	public String getAppPrice() {
		return mAppPrice;
	}

	public String getAppUrl() {
		return mAppUrl;
	}

	public Icon getAppVImage() {
		return mAppVImage;
	}

	public String getAppVImageUrl() {
		return mAppVImageUrl;
	}

	public String getAppVendor() {
		return mAppVendor;
	}

	public int getAppWeight() {
		return mAppWeight;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public void setAppCategray(String appCategray) {
		mAppCategray = appCategray;
	}

	/**
	 * Stores the reference as given, so the caller and this holder share one Icon and its cached
	 * bitmap.
	 */
	public void setAppHImage(Icon appHImage) {
		mAppHImage = appHImage;
	}

	public void setAppHImageUrl(String appHImageUrl) {
		mAppHImageUrl = appHImageUrl;
	}

	public void setAppIcon(Icon appIcon) {
		mAppIcon = appIcon;
	}

	public void setAppImageUrl(String appImageUrl) {
		mAppImageUrl = appImageUrl;
	}

	public void setAppName(String appName) {
		mAppName = appName;
	}

	public void setAppPrice(String appPrice) {
		mAppPrice = appPrice;
	}

	public void setAppUrl(String appUrl) {
		mAppUrl = appUrl;
	}

	public void setAppVImage(Icon appVImage) {
		mAppVImage = appVImage;
	}

	public void setAppVImageUrl(String appVImageUrl) {
		mAppVImageUrl = appVImageUrl;
	}

	public void setAppVendor(String appVendor) {
		mAppVendor = appVendor;
	}

	public void setAppWeight(int appWeight) {
		mAppWeight = appWeight;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public void setPackageName(String packageName) {
		mPackageName = packageName;
	}
}
