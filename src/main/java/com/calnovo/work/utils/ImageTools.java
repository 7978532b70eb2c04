package com.calnovo.work.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Image file helpers.
 */
public class ImageTools {

	/**
	 * Writes the bitmap to path, making its folder when needed. A ".png" path is written as PNG,
	 * any other as JPEG with the given quality (0-100). Returns 1 when written, 0 otherwise.
	 */
	public static int saveBitmap(String path, Bitmap bitmap, int quality) {
		if (path == null || bitmap == null) {
			return 0;
		}
		File file = new File(path);
		File dir = file.getParentFile();
		// A missing folder that cannot be made fails before any file is opened.
		if (dir != null && !dir.exists() && !dir.mkdirs()) {
			return 0;
		}
		// Only a ".png" ending picks PNG. ".jpg", ".webp" or no extension are all written as JPEG.
		Bitmap.CompressFormat format = path.toLowerCase(Locale.ROOT).endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			boolean ok = bitmap.compress(format, quality, out);
			out.flush();
			return ok ? 1 : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
