/*
 * Gives each store its more-apps page, its prompt page and a store link prefix to which a package
 * name is appended. CURRENT picks the store and defaults to Google.
 */
package com.dornelio.util;

public enum PublisherType {
	Google("more.php", "prompt2.php", "https://play.google.com/store/apps/details?id="),
	Amazon("more-amazon.php", "prompt-amazon.php", "http://www.amazon.com/gp/mas/dl/android?p=");
	
	private String _morePage;
	private String _promptPage;
	private String _sharePrefix;
	
	public static final String BASE_URL = "http://moreapps.publisher.example/games/";
	public static final String BASE_URL_FOR_IMG = "http://static.publisher.example/games/";
	
	/**
	 * The field is mutable and not final, so assigning it switches every link built from CURRENT,
	 * such as the share link in ShareMsgType.
	 */
	public static PublisherType CURRENT = PublisherType.Google;
	
	PublisherType(String morePage, String promptPage, String sharePrefix){
		_morePage = morePage;
		_promptPage = promptPage;
		_sharePrefix = sharePrefix;
	}
	
	/**
	 * Joins BASE_URL and the page name, so Google gives BASE_URL followed by "more.php".
	 */
	public String getMoreUrl(){
		return BASE_URL + _morePage;
	}
	
	public String getPromptUrl(){
		return BASE_URL + _promptPage;
	}
	
	public String getSharePrefix(){
		return _sharePrefix;
	}
}
