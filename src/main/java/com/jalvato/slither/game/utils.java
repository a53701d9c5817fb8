package com.jalvato.slither.game;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class utils {
	/**
	 * 获取手机唯一IMEI码
	 */
	public static String getIMEI(Context context){
		TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Throws SecurityException unless READ_PHONE_STATE is granted, which
		// MainActivity.requestPermission asks for at runtime.
		String IMEI = "";
		try {
			IMEI = tManager.getDeviceId();
		} catch (SecurityException e) {
			// Not granted yet, or Android 10 and later: no IMEI, an empty string.
		}
		Log.i("TAG", " IMEI："+IMEI);
		return IMEI;
	}
}
