/*
 * Result of one HTTP request: code and message, the parsed object, a success flag, timing and
 * offline markers. success is true only when the code equals SUCCESS; the no-arg form starts out
 * as a network failure.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;

import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

public class HttpStatus<T> {

    public static final String ERR_NETOWRK = "-1";
    public static final String ERR_SHOP_VERIFY = "-2";
    public static final String OTHER_ERROR = "-3";

    public static final String SUCCESS = "000000";

    public String tag;
    /**
     * result message
     */
    public String msg;
    /**
     * result value code
     */
    public String code;
    /**
     * result object json to T
     */
    public T obj;
    /**
     * result success or fail
     */
    public boolean success = false;

    /**
     * 请求开始时间
     */
    public long startTime = 0;
    /**
     * 请求结束时间
     */
    public long endTime = 0;
    /**
     * 请求结束时部署的版本号
     */
    public String version = "";
    /**
     * 是否离线请求
     */
    public boolean offlineRequest = false;

    /**
     * 离线标记
     */
    public boolean enableOffline = false;

    /**
     * 是否安卓系统
     */
    public boolean isAndroidSys = true;
    /**
     * 是否超时
     */
    private boolean timeOut;

    public JSONObject rspJSONObject;

    public int httpCode = -1;

    /**
     * Defaults to the "-1" code with the localized failure text, so success stays false.
     */
    public HttpStatus() {
        code = ERR_NETOWRK;
        msg = I18nUtils.getString(R.string.qing_qiu_shi_bai);
    }

    /**
     * code must be non-null because equals is called on it.
     */
    public HttpStatus(String code) {
        this.code = code;
        this.success = code.equals(SUCCESS);
    }

    public HttpStatus(String code, String msg) {
        this.msg = msg;
        this.code = code;
        this.success = code.equals(SUCCESS);
    }

    /**
     * Only true overwrites msg with the timeout text; false leaves msg unchanged.
     */
    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
        if(timeOut){
            msg = I18nUtils.getString(R.string.net_time_out);
        }
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    /**
     * True for a null, empty or short code, so "-1", "-2" and "-3" all count while "000000" does
     * not.
     */
    public boolean isNetworkError() {
        return  TextUtils.isEmpty(code) || code.length() <= 2;
    }

    public static HttpStatus newErrorState(String msg){
        return new HttpStatus<>(OTHER_ERROR, msg);
    }

}
