/*
 * Writes a Bitmap to a file path and picks the image format from the file name; the external
 * storage path is read once, when the class loads.
 */
package com.minefen.tenant.utils.imagecrop;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件读写
 */
public class FileUtil {

	// The external storage folder, where the crop screen writes crop.png
	public static final String SDCARD_PAHT = Environment.getExternalStorageDirectory().getPath();

	/**
	 * Writes the bitmap to path, as PNG when the name ends in .png and as JPEG otherwise, at the
	 * given quality (0-100). Missing parent folders are made. Errors are only logged.
	 */
	public static void writeImage(Bitmap bitmap, String path, int quality) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		// The check ignores case, so "a.PNG" is saved as PNG, while any other name, ".jpg" or
		// none, gives JPEG. Android ignores the quality value for PNG.
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(format, quality, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			// The caller gets no sign of failure and cannot tell whether the file was written.
			e.printStackTrace();
		}
	}
}
