/*
 * Loads a picture from a web address into an ImageView with Picasso, which runs asynchronously,
 * and skips addresses that cannot be loaded.
 */
package com.minefen.tenant.utils.imagecache;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 网络图片加载: Picasso downloads and caches the picture and sets it on the view.
 */
public class ImageLoad {

	/**
	 * A null, empty or "null" url loads nothing and leaves the view as it is.
	 */
	public static void loadBitmap(Context context, String url, ImageView imageView) {
		// The early return does not clear the view, so a reused view keeps whatever picture it
		// showed before.
		if (url == null || url.length() == 0 || url.equals("null")) {
			return;
		}
		Picasso.with(context).load(url).into(imageView);
	}
}
