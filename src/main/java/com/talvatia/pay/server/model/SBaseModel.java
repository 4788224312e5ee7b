/*
 * Base for serializable models with an extension JSON string. getExtJson returns packageExtJson,
 * which here gives an empty string, while setExtJson and parseExtJson do nothing; subclasses can
 * override them.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import java.io.Serializable;

public abstract class SBaseModel implements Serializable {

    public boolean useLastExtJson = false;

    public String getExtJson() {
        return packageExtJson();
    }


    public void setExtJson(String extJson) {

    }

    /**
     * 判断是否可以解析ExtJson 默认非空字符串即可，作为一个扩展方法
     */
    protected boolean isCanParseExtJson(String extJson) {
        // An empty or null string cannot be parsed.
        return !TextUtils.isEmpty(extJson);
    }

    /**
     * 解析Json数据为实际数据
     */
    public void parseExtJson() {

    }

    /**
     * 打包数据为储存格式
     */
    public String packageExtJson() {
        return "";
    }
}
