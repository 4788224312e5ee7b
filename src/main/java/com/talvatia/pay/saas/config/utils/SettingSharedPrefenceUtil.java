/*
 * Keeps the app's settings backup in one private SharedPreferences file, reached through a single
 * process-wide instance. Config records are written either whole (upload state, merchant code, app
 * serial, version and a JSON config list) or in parts. They are read back either as a
 * NativeConfigModel or as a parsed TitleItem list. A Gson-serialized NetConfigModel sits under its
 * own key, device values sit under keys prefixed with device_, and free-form boolean and string
 * values sit under the caller's keys as given. Every write calls commit, so it is saved
 * synchronously before the method returns.
 */
package com.talvatia.pay.saas.config.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingSharedPrefenceUtil {
	/**
	 * Name of the preferences file; data written under another name is not read by this class.
	 */
	public static final String SP_NAME = "SSSettingBackup";

	/**
	 * Prepended to the caller's key by the device methods, so saveDeviceInfo("sn", v) stores under
	 * device_sn and getDeviceInfo("sn") reads that same key back.
	 */
	public static final String DEVICE_PREFIX = "device_";
	public static final String UPLOAD_STATE = "uploadState";
	public static final String MCHNT_CD = "mchntCd";
	public static final String APP_SN = "appSn";
	public static final String VERSION = "version";
	public static final String CONFIGS = "configs";
	public static final String NET_CONFIGS = "net_configs";
	/**
	 * Static and set only by the constructor, so it holds the preferences opened from the first
	 * context passed to getInstance.
	 */
	private static SharedPreferences mSharedPreference;
	private static SettingSharedPrefenceUtil mSettingSharedPrefenceUtil;

	/**
	 * Builds the single instance lazily with double-checked locking. A null context throws even
	 * when the instance already exists, and a context passed after the first call is ignored.
	 */
	public static SettingSharedPrefenceUtil getInstance(Context context) {
		if (context == null) {
			throw new NullPointerException("context is null");
		}
		if (mSettingSharedPrefenceUtil == null) {
			synchronized (SettingSharedPrefenceUtil.class) {
				if (mSettingSharedPrefenceUtil == null) {
					mSettingSharedPrefenceUtil = new SettingSharedPrefenceUtil(
							context);
				}
			}
		}
		return mSettingSharedPrefenceUtil;
	}

	private SettingSharedPrefenceUtil(Context context) {
		mSharedPreference = context.getSharedPreferences(SP_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized on the instance, like the other config writers, so their edits do not
	 * interleave; the device and local-info methods are not synchronized.
	 */
	public synchronized void saveSettingConfig(int type, String mchntCd,
											   String appSn, String version, String configs) {

		SharedPreferences.Editor editor = mSharedPreference.edit();

		editor.putInt(UPLOAD_STATE, type);
		editor.putString(MCHNT_CD, mchntCd);
		editor.putString(APP_SN, appSn);
		editor.putString(VERSION, version);
		editor.putString(CONFIGS, configs);


		editor.commit();
	}

	/**
	 * Touches only the upload state and config list; merchant code, app serial and version keep
	 * whatever values are already stored.
	 */
	public synchronized void saveSettingConfig(int type, String configs) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.putInt(UPLOAD_STATE, type);
		editor.putString(CONFIGS, configs);
		editor.commit();
	}

	public synchronized void saveNetSettingConfig(NetConfigModel data){
		SharedPreferences.Editor editor = mSharedPreference.edit();
		Gson gson = new Gson();
		// The whole model is stored as one Gson JSON string, which getNetSettingDatas parses back
		// into a NetConfigModel.
		String confg = gson.toJson(data);
		editor.putString(NET_CONFIGS,confg);
		editor.commit();
	}

	public NetConfigModel getNetSettingDatas(){
		// Starts from a new model, so a JsonSyntaxException returns that default object instead of
		// propagating.
		NetConfigModel data = new NetConfigModel();
		try{
			String jsonStr = mSharedPreference.getString(NET_CONFIGS,"");
			Gson gson = new Gson();
			data = gson.fromJson(jsonStr,NetConfigModel.class);
		}catch (JsonSyntaxException e){
			e.printStackTrace();
		}
		return data;
	}

	//保存完整系统配置对象
	public synchronized void saveSettingConfig(int type,
			NativeConfigModel data) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.putInt(UPLOAD_STATE, type);
		// data must not be null, because its fields are read directly here.
		editor.putString(MCHNT_CD, data.mchntCd);
		editor.putString(APP_SN, data.appSn);
		editor.putString(VERSION, data.configVersion);
		Gson gson = new Gson();
		// configInfos is written as a JSON array string, the form getSettingDatas later parses
		// with JSONArray.
		String configs = gson.toJson(data.configInfos);
		editor.putString(CONFIGS, configs);
		editor.commit();
	}

	public int getSettingUploadState() {
		// 3 is returned when no upload state has ever been stored.
		return mSharedPreference.getInt(UPLOAD_STATE, 3);
	}

	public synchronized void setSettingUploadState(int type) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.putInt(UPLOAD_STATE, type);
		editor.commit();
	}

	public List<TitleItem> getSettingDatas() {

		JSONArray jSettingDatas = null;
		// Defaults to an empty JSON array when no configs were saved; if the stored text is not
		// valid JSON, the parser is handed null instead.
		String jsonStr = mSharedPreference.getString(CONFIGS, "[]");
		try{
			jSettingDatas = new JSONArray(jsonStr);

		}catch (JSONException e){
			e.printStackTrace();
			Log.d("SettingSharedPrefenceUtil", "getSettingDatas:  " + e.getMessage());
		}

		SettingDataJsonParser jsonParser = new SettingDataJsonParser();
		return jsonParser.parserConfigs(jSettingDatas);
	}

	public String getVersionId() {
		// Version defaults to "1" when none is stored.
		return mSharedPreference.getString(VERSION, "1");
	}

	public synchronized NativeConfigModel getSystemConfigModel() {
		NativeConfigModel config = new NativeConfigModel();

		// Rebuilds the model from the same keys that the NativeConfigModel overload of
		// saveSettingConfig writes, with empty strings for a missing merchant code or app serial.
		config.configVersion = mSettingSharedPrefenceUtil.getVersionId();
		config.mchntCd = mSharedPreference.getString(MCHNT_CD, "");
		config.appSn = mSharedPreference.getString(APP_SN, "");
		config.configInfos = getSettingDatas();

		return config;
	}

	public void saveDeviceInfo(String key, String data) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.putString(DEVICE_PREFIX + key, data);
		editor.commit();
	}
	/**
	 * 保存boolean数据
	 *
	 * @param key
	 *            键
	 * @param data
	 *            值
	 */
	public void saveLocalInfo(String key, boolean data) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		// Keys here get no prefix, so they share one namespace with the fixed keys above, such as
		// configs or version.
		editor.putBoolean(key, data);
		editor.commit();
	}

	/**
	 * 获取boolean状态
	 *
	 * @param key
	 *            键
	 * @return 值，默认 true
	 */

	public boolean getLocalInfo(String key) {
		return mSharedPreference.getBoolean(key, true);
	}

	/**
	 * 获取boolean状态
	 *
	 * @param key
	 *            键
	 * @return 值，默认 false
	 */

	public boolean getLocalInfoDefaultFalse(String key) {
		return mSharedPreference.getBoolean(key, false);
	}


	/**
	 * 保存String类型的状态
	 * @param key 键
	 * @param data 值
	 */
	public void saveLocalInfoString(String key,String data){
		SharedPreferences.Editor editor  =  mSharedPreference.edit();
		editor.putString(key, data);
		editor.commit();
	}

	/**
	 * 获取String类型的状态
	 * @param key 键
	 * @return 值，默认空字符串
	 */
	public String getLocalInfoString(String key) {
		return mSharedPreference.getString(key, "");
	}

	public String getDeviceInfo(String key) {
		// Returns null, not an empty string, when the key is absent; hasDeviceInfo treats null and
		// empty alike as missing.
		return mSharedPreference.getString(DEVICE_PREFIX + key, null);
	}

	public boolean hasDeviceInfo(String key) {
		return !TextUtils.isEmpty(getDeviceInfo(key));
	}

	public void deleteDeviceInfo(String key) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.remove(DEVICE_PREFIX + key);
		editor.commit();
	}

	public void clearData() {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		// Removes every key in the file, including the device and local-info entries, not just the
		// config backup.
		editor.clear();
		editor.commit();
	}
}
