/*
 * Loads a downsampled bitmap from a content uri in two decodes: first bounds only, then pixels at
 * a computed sample size.
 */
package com.minefen.tenant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class PictureUtil {

	/**
	 * Decodes the picture at uri scaled down by a power of two, so that its longer side is at
	 * most maxSize pixels (or the first halving below it). Null when it cannot be decoded.
	 */
	public static Bitmap getThumbnail(Uri uri, Context context, int maxSize) throws IOException {
		// First pass reads only the size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream input = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(input, null, options);
		input.close();

		int longSide = Math.max(options.outWidth, options.outHeight);
		int sampleSize = 1;
		// Doubles until the long side fits: 3000 px with maxSize 1024 goes 1, 2, 4, ending at 4,
		// since 3000/2 is 1500 and 3000/4 is 750.
		while (longSide / sampleSize > maxSize) {
			sampleSize *= 2;
		}

		// Fresh options turn inJustDecodeBounds off, so the second decode returns pixels.
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		input = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
		input.close();
		return bitmap;
	}
}
