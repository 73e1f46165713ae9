/*
 * Index constants into TEXTURE_FOLDER, so SPRING (3) selects "spring". NONE is -1 and has no
 * folder entry, so using it as an index would throw.
 */
package com.melverio.turbo;

public class TextureFolderID {

	public static final int NONE = -1;

	public static final int ALWAYS = 0; //在数组中的位置
	public static final int LOADING = 1;//载入等待画面
	public static final int COVER = 2;
	public static final int SPRING = 3;
	public static final int SUMMER = 4;
	public static final int AUTUMN = 5;
	public static final int WINTER = 6;

	public static final int LAZYLOAD = 7;
	
	public static final int UNMANAGED = 8;

	public static final String TEXTURE_FOLDER[] = { "always", "loading",
			"cover", "spring", "summer", "autumn", "winter",  "lazyload","unmanaged"};

}
