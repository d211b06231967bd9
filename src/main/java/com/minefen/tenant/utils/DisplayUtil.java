/*
 * Converts pixel sizes to sp using the display's scaled density.
 */
package com.minefen.tenant.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

	/**
	 * px to sp at the screen's font scale, rounded.
	 */
	public static int px2sp(Context context, float pxValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Adding 0.5 before the cast rounds: 31 px at scale 2.0 gives 16.
		return (int) (pxValue / fontScale + 0.5f);
	}
}
