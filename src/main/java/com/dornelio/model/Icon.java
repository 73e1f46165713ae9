/*
 * Holds one remote image by URL and serves it from three places in turn: a soft-referenced bitmap
 * in memory, a PNG file in a cache directory, and an HTTP download. The file path is derived from
 * the URL, so isIconDownload, getBitmapFromFile and writeIcon2File all agree on it. The directory
 * is a DorneLio folder on mounted external storage, or an app-private directory otherwise.
 * renderBitmap fills an ImageView and uses the view's tag to drop results meant for a view since
 * given another URL; recycleIcon frees the memory copy, which the file allows to be reloaded.
 */
package com.dornelio.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.dornelio.DorneLio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class Icon {
	String mIconUrl;
	/**
	 * The system may clear this under memory pressure; a null referent means the bitmap must come
	 * from the file or a download.
	 */
	private SoftReference<Bitmap> bitmapReference = new SoftReference<Bitmap>(
			null);
	private static final String DIRECTORY_PICTURES = "DorneLio";
	/**
	 * Set only by renderBitmap, so repeated renders during one download start no second request;
	 * every completion path clears it.
	 */
	private boolean isDownloadingBitmap=false;
	private AsyncHttpClient client = new AsyncHttpClient();
	public static final int COMPLETE_DOWNLOAD_ICON_BITMAP_MESSAGE = 0x1001;
	/**
	 * The first code goes to the handler passed to downloadIcon; the second is handled by
	 * InterstitialAd's handler.
	 */
	public static final int RECYCLE_ICON_BITMAP_MESSAGE = 0x1002;

	public Icon(String iconUrl) {
		mIconUrl = iconUrl;
	}

	public Icon() {
	}

	/**
	 * 删除文件中的多余后缀
	 * @param fileName
	 * @param fileExtention
	 * @return
	 */
	private String deleteIconFileNameExtention(String fileName, String fileExtention) {
		// Removes the extension once and only when its last occurrence ends the name: "a.png.jpg"
		// becomes "a.png" after the ".jpg" pass, while "a.png.x" stays unchanged.
		int fileNameLength = fileName.length();
		int fileExtentionLength = fileExtention.length();
		if (fileName.contains(fileExtention)) {
			int lastIndexOfExtention = fileName.lastIndexOf(fileExtention);
			if (lastIndexOfExtention == (fileNameLength - fileExtentionLength)) {
				// 最后一个.extention，去掉最后一个，中间不做处理
				fileName = fileName.substring(0, fileNameLength - fileExtentionLength);
			}
		}
		return fileName;
	}
	
	/**
	 * @param icon
	 * @param view
	 * @param defaultDrawableId
	 */
	public static void drawIcon(Icon icon, ImageView view, int defaultDrawableId) {
		if (icon != null) {
			icon.renderBitmap(view);
			
			// Render may have started a download and shown nothing, so the placeholder fills the
			// wait until the download callback replaces it.
			if (icon.getBitmapReference().get() == null) {
				view.setImageResource(defaultDrawableId);
			}
		} else {
			// Clearing the tag makes any pending download for this view fail the tag check in
			// renderBitmap.
			view.setTag(null);
			view.setImageResource(defaultDrawableId);
		}
	}

	private String getIconDirectoryPath() {
		String result = getSdCardIconPath();
		if (result == null) {
			result = getInternalStorageIconPath();
		}
		return result;
	}

	private String getIconFilePath() {
		// Flattens the URL into one file name: "a:b/c.png" becomes "a-b-c".
		String fileName = mIconUrl.replace(':', '-');
		fileName = fileName.replace('/', '-');
		fileName = deleteIconFileNameExtention(fileName, ".png");
		fileName = deleteIconFileNameExtention(fileName, ".jpg");
		fileName = deleteIconFileNameExtention(fileName, ".jpeg");
		return getIconDirectoryPath() + "/" + fileName;
	}

	private String getInternalStorageIconPath() {
		return DorneLio.getContext().getDir(DIRECTORY_PICTURES, Context.MODE_PRIVATE).getAbsolutePath();
	}

	/**
	 * @return 返回SD卡中Icon的路径，如果SD卡不存在或者该目录不存在不可以创建该目录则返回null。
	 */
	private String getSdCardIconPath() {
		String state = Environment.getExternalStorageState();
		String result = null;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File file = Environment.getExternalStorageDirectory();
			if (file != null) {
				StringBuilder builder = new StringBuilder(file.getAbsolutePath());
				builder.append("/").append(DIRECTORY_PICTURES);
				file = new File(builder.toString());
				// The folder is used only if it already exists or can be created; the .nomedia
				// file keeps media scanners from listing the cached images.
				if (file.exists() || file.mkdirs()) {
					if (file.exists()) {
						File nomedia = new File(builder.toString()+"/.nomedia");
						if(!nomedia.exists())
						{
							try {
								nomedia.createNewFile();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}

					}
					result = builder.toString();
				}
			}
		}
		return result;
	}

	public static void recycleIcon(Icon icon) {
		if (icon != null) {
			Bitmap bitmap = icon.getBitmapReference().get();
			if (bitmap != null) {
				// A recycled bitmap can no longer be drawn, so the reference is emptied and later
				// renders reload from the file.
				bitmap.recycle();
				icon.setBitmapReference(new SoftReference<Bitmap>(null));
			}
		}
	}

	private boolean writeIcon2File(Bitmap bitmap) {
		boolean isSuccess = false;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(getIconFilePath());
			// PNG is lossless, so the quality value has no effect; isSuccess reflects only whether
			// the stream closed.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			try {
				fos.close();
				isSuccess = true;
			} catch (IOException e) {
				// 写入失败时返回false
			}
		} catch (FileNotFoundException e) {
			// 写入失败时返回false
		}

		return isSuccess;
	}

	/**
	 * Prefetch used by InterstitialAd with a null handler: a decodable result is kept in memory
	 * and written to the file, and a given handler gets the completion message whenever data
	 * arrived, even if it did not decode.
	 */
	public void downloadIcon(final Handler handler) {
		client.get(mIconUrl, new BinaryHttpResponseHandler() {
			@Override
			public void onSuccess(byte[] binaryData) {
				if(binaryData==null)
				{
					isDownloadingBitmap=false;
				}else
				{
					Bitmap bitmap = BitmapFactory.decodeByteArray(binaryData, 0,
							binaryData.length);
					if (bitmap != null) {
						// 如果得到的bitmap是有效的就写入文件中
						bitmapReference = new SoftReference<Bitmap>(bitmap);
						writeIcon2File(bitmap);
					}
					isDownloadingBitmap=false;
					if(handler != null)
					{
						handler.sendMessage(handler.obtainMessage(COMPLETE_DOWNLOAD_ICON_BITMAP_MESSAGE));
					}

				}
			}

			@Override
			public void onFailure(Throwable e, byte[] byteData) {
				e.printStackTrace();
				isDownloadingBitmap=false;
			}
		});
	}

	public Bitmap getBitmapFromFile() {
		Bitmap result=null;
		try {
			// A missing or undecodable file yields null, which sends renderBitmap on to a
			// download.
			result = BitmapFactory.decodeFile(getIconFilePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public SoftReference<Bitmap> getBitmapReference() {
		return bitmapReference;
	}

	public String getIconUrl() {
		return mIconUrl;
	}

	/**
	 * @return 判断图标对应的文件是否存在，并不检查其内容是否正确。
	 */
	public boolean isIconDownload() {
		// A partly written or corrupt file still counts as downloaded, though getBitmapFromFile
		// would then return null.
		File file = new File(getIconFilePath());
		return file.exists();
	}

	public void renderBitmap(final ImageView imageView) {
		// 显示图片有四种情况：
		// 1.如果图片已经在内存中则直接显示图片
		// 2.如果图片没有在内存中，但是在文件中，那么从文件中读取图片并显示
		// 3.如果图片既不在内存中又不再文件中，并且该图片没有在比下载过程，那么启动下载线程，下载完成后显示图片
		// 4.当图片正在下载时忽略返回bitmap为null，等待下载完成。
		// 设置View的Tag，表示将要显示的图片
		imageView.setTag(mIconUrl);
		final Bitmap bitmap = bitmapReference.get();
		if (bitmap == null) {
			Bitmap bitmapFromFile = getBitmapFromFile();
			if (bitmapFromFile != null) {
				bitmapReference = new SoftReference<Bitmap>(bitmapFromFile);
				imageView.setImageBitmap(bitmapFromFile);
			}else if(!isDownloadingBitmap){
				isDownloadingBitmap=true;
				// Created on the calling thread, so setImageBitmap runs on that thread's Looper,
				// normally the UI thread, rather than inside the HTTP callback.
				final Handler handler = new Handler(){
					@Override
					public void handleMessage(Message msg) {
						Bitmap iconBitmap = (Bitmap) msg.obj;
						imageView.setImageBitmap(iconBitmap);
					}
				};
				
				client.get(mIconUrl, new BinaryHttpResponseHandler(){
					@Override
					public void onFailure(Throwable error, byte[] binaryData) {
						isDownloadingBitmap=false;
					}
					@Override
					public void onSuccess(byte[] binaryData) {
						if(binaryData==null)
						{
							isDownloadingBitmap=false;
						}else
						{
							Bitmap bitmap = BitmapFactory.decodeByteArray(binaryData, 0,
									binaryData.length);
							if (bitmap != null) {
								// 如果得到的bitmap是有效的就写入文件中
								bitmapReference = new SoftReference<Bitmap>(bitmap);
								writeIcon2File(bitmap);
								// 必须考虑这个View所对应的请求图片的地址，是否发住改变
								String iconUrl = (String) imageView.getTag();
								if(iconUrl!=null && iconUrl.equals(mIconUrl))
								{
									handler.sendMessage(handler.obtainMessage(0,bitmap));
								}
								
							}
							// Cleared whether or not decoding worked; after a failed decode
							// nothing is shown and a later render tries again.
							isDownloadingBitmap=false;
						}
					}
				});
				
			}
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}
	
	public void setBitmapReference(SoftReference<Bitmap> bitmapReference) {
		this.bitmapReference = bitmapReference;
	}

	public void setIconUrl(String iconUrl) {
		mIconUrl = iconUrl;
	}
}
