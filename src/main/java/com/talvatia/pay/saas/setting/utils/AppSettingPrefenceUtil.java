/*
 * Wraps one app-private SharedPreferences file, named by SP_NAME, in static helpers that store and
 * read boolean and string values or wipe the file. init must run first: it opens the file once,
 * and a later call returns early. Every other method uses the shared field directly, so calling
 * one before init throws NullPointerException.
 */
package com.talvatia.pay.saas.setting.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AppSettingPrefenceUtil {
	public static final String SP_NAME = "AppSettingBackup";

	private static SharedPreferences mSharedPreference;

	private AppSettingPrefenceUtil(){}

	/**
	 * 初始化SharedPeference
	 */
	public static void init(Context mContext) {
		// Repeated init calls keep the first instance, so a Context passed on a later call is
		// ignored.
		if (mSharedPreference != null) {
			return;
		}
		mSharedPreference = mContext.getSharedPreferences(
				SP_NAME, Context.MODE_PRIVATE);
	}


	/**
	 * 保存基础信息
	 */
	public static void saveLocalInfo(String key,boolean  info) {
		// commit writes synchronously before returning, so a read straight afterwards sees the new
		// value.
		Editor localdata = mSharedPreference.edit();
		localdata.putBoolean(key, info);
		localdata.commit();
	}

	public static void saveLocalInfo(String key,String  info) {
		Editor localdata = mSharedPreference.edit();
		localdata.putString(key, info);
		localdata.commit();
	}

	public static boolean getLocalInfo(String key) {
		// A missing key reads as true here. getLocalInfoDefaultFalse is the variant for flags that
		// should start off.
		return mSharedPreference.getBoolean(key, true);
	}
	public static boolean getLocalInfoDefaultFalse(String key) {
		return mSharedPreference.getBoolean(key, false);
	}
	public static void saveLocalInfoString(String key,String  info) {
		Editor localdata = mSharedPreference.edit();
		localdata.putString(key, info);
		localdata.commit();
	}
	public static String getLocalInfoString(String key) {
		// A missing key yields an empty string rather than null.
		return mSharedPreference.getString(key, "");
	}
	public static void clearData() {
		Editor localdata = mSharedPreference.edit();
		localdata.clear();
		localdata.commit();
	}
}
