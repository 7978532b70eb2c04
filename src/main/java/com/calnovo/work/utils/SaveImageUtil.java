package com.calnovo.work.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves pictures from the web into the phone's picture folder.
 */
public class SaveImageUtil {

	/** Folder the pictures are saved in. */
	public static final String SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/xyt_teacher/SaveImage/";

	/**
	 * Downloads the picture at url on a background thread, writes it as a JPEG into SAVE_DIR,
	 * tells the media scanner about it and shows a toast with the outcome.
	 */
	public static void getBitMapFormInternet(final Context context, final String url) {
		// The application context is kept, so the thread holds no activity and the toast can still
		// show after the screen is gone.
		final Context appContext = context.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoInput(true);
					InputStream in = conn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap != null) {
						// The current time in milliseconds names the file, so a save does not
						// overwrite an earlier one unless both fall in the same millisecond.
						String file = SAVE_DIR + System.currentTimeMillis() + ".jpg";
						// The ".jpg" ending makes saveBitmap write JPEG, here at quality 100.
						if (ImageTools.saveBitmap(file, bitmap, 100) == 1) {
							path = file;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
				final String savedPath = path;
				if (savedPath != null) {
					// Tells the media scanner about the new file so it shows up in the gallery.
					appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(new File(savedPath))));
				}
				// Toasts are shown on the main thread. This runs on success and on every failure
				// alike, so the user always gets an answer.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (savedPath != null) {
							ToastUtil.toShortToast(appContext, "图片已保存至" + savedPath);
						} else {
							ToastUtil.toShortToast(appContext, "图片保存失败");
						}
					}
				});
			}
		}).start();
	}
}
