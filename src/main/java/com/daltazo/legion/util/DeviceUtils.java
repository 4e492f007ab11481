/*
 * Reads the device's ANDROID_ID setting and hashes it into a 32-character hex MD5 string.
 */
package com.daltazo.legion.util;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Locale;

public class DeviceUtils {
	public static String getDeviceIdMD5(Context context) {
		return md5(getDeviceId(context), false);
	}

	/**
	 * 获取设备ID。
	 * 
	 */
	public static String getDeviceId(Context context) {
		String deviceId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
		return deviceId;
	}

	public static String md5(String pwd, boolean upperCase) {
		String result = null;
		try {
			StringBuffer hexString = new StringBuffer(32);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] hash = md5.digest(pwd.getBytes("utf-8"));

			// Adding 0x100 before hex conversion forces three digits and substring(1, 3) keeps the
			// last two, so byte 0x0A becomes "10a" and then "0a".
			for (int i = 0; i < hash.length; i++) {
				if (upperCase) {
					hexString.append(Integer.toHexString(0x0100 + (hash[i] & 0x00FF)).toUpperCase(Locale.ENGLISH).substring(1, 3));
				} else {
					hexString.append(Integer.toHexString(0x0100 + (hash[i] & 0x00FF)).toLowerCase(Locale.ENGLISH).substring(1, 3));
				}
			}
			result = hexString.toString().toLowerCase(Locale.ENGLISH);
		} catch (Exception e) {

		}
		// Stays null when hashing throws, for example on a null pwd.
		return result;
	}
}
