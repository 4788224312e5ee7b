/*
 * Lets subclasses be filled and read by field name through reflection, so each key must match a
 * field declared on the concrete subclass itself, because inherited fields are not searched.
 * Lookup failures never propagate: bulk loading prints and skips a bad key, single writes log and
 * change nothing, and reads return null.
 */
package com.talvatia.pay.saas.setting.model;

import com.elvishew.xlog.XLog;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 配置基类，主要用于反射存储
 */
public abstract class BaseConfig {

	/**
	 * Keys absent from the JSON leave their fields untouched, so defaults declared in the subclass
	 * survive a partial object.
	 */
	public void setData(JSONObject object) {
		Class<? extends BaseConfig> aClass = this.getClass();
		for (Iterator<String> iterator = object.keys(); iterator.hasNext(); ) {
			String key = iterator.next();
			try {
				Field field = aClass.getDeclaredField(key);
				field.setAccessible(true);
				field.set(this, object.opt(key));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setData(String key, Object value) {
		Class<? extends BaseConfig> aClass = this.getClass();
		try {
			Field field = aClass.getDeclaredField(key);
			field.setAccessible(true);
			field.set(this, value);
		} catch (Exception e) {
			XLog.d("反射储存失败，" + aClass + " " + key + "=" + value + " 失败原因：" + e.getLocalizedMessage());
		}
	}

	public Object getData(String key) {
		Class<? extends BaseConfig> aClass = this.getClass();
		Object value = null;
		try {
			Field field = aClass.getDeclaredField(key);
			field.setAccessible(true);
			value = field.get(this);
		} catch (Exception e) {
			XLog.d("反射获取失败，" + aClass + " " + key + "=null 失败原因：" + e.getLocalizedMessage());
		}

		return value;
	}
}
