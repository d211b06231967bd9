/*
 * Static checks and conversions: two precompiled patterns test phone and password text, the date
 * methods turn second counts into formatted text after multiplying to milliseconds, and
 * getDiceNumber rounds decimal text.
 */
package com.minefen.tenant.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 格式校验与格式化. Times from the server are Unix seconds, as a number or as its text, and are
 * shown in the device's time zone.
 */
public class FormatUtils {

	// 11 digits: 1, then 3-9, then nine more digits
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	// 6-12 letters or digits
	private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,12}$");

	/**
	 * 是否为大陆手机号
	 */
	public static boolean isMobileNO(String mobiles) {
		// matches needs the whole string to fit, so spaces or a leading +86 fail; a null argument
		// throws.
		return MOBILE.matcher(mobiles).matches();
	}

	/**
	 * 密码是否为6-12位字母或数字
	 */
	public static boolean isPasswordNO(String password) {
		return PASSWORD.matcher(password).matches();
	}

	/**
	 * Unix seconds as text to a date such as 2016-05-01; null, empty or "null" text gives "".
	 */
	public static String formatDate(String seconds) {
		if (seconds == null || seconds.length() == 0 || seconds.equals("null")) {
			return "";
		}
		// Seconds times 1000 gives Date's milliseconds, e.g. "0" becomes 1970-01-01 in UTC; trim
		// allows surrounding spaces, but other non-digit text throws NumberFormatException.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
	}

	/**
	 * Unix seconds as text to month and day, such as 05月01日.
	 */
	public static String getDateMonthDay(String seconds) {
		// Needs digit text: null or empty input throws, as there is no guard here.
		return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
	}

	/**
	 * A decimal number as text with the given number of places, rounded half up: ("2.5", 2) gives
	 * "2.50".
	 */
	public static String getDiceNumber(String number, int places) {
		// toPlainString avoids exponent form, e.g. ("1E+3", 0) gives "1000"; half up means
		// ("2.345", 2) gives "2.35".
		return new BigDecimal(number.trim()).setScale(places, RoundingMode.HALF_UP).toPlainString();
	}
}
