/*
 * Holds one version-update record read from JSON. It answers two checks against AppConst lists:
 * whether the update type calls for an update, and whether the company type means the APK is
 * downloaded and installed.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.AppConst;

import org.json.JSONObject;

public class AppVersionModel extends BaseModel{
    public String updateType="";
    public String remark="";
    public String checkCode="";
    public String versionUrl="";
    public String version="";
    public String versionName="";
    public String versionId="";
    public String companyType="";
    public String applicationId="";//包名

    /**
     * companyType and applicationId are not read here, so they keep their earlier values;
     * optString gives an empty string for absent keys.
     */
    public void parseWithJSON(JSONObject json) {
        this.updateType=json.optString("updateType");
        this.remark=json.optString("remark");
        this.checkCode=json.optString("checkCode");
        this.versionUrl=json.optString("versionUrl");
        this.version=json.optString("version");
        this.versionName=json.optString("versionName");
        this.versionId=json.optString("versionId");
    }

    public boolean isUpdateVersion() {
        /**App软件更新类型判断**/
        if (!TextUtils.isEmpty(updateType) && AppConst.AppUpdateType.APP_UPDATE_TYPE_LIST.contains(updateType)) {
            return true;
        }
        return false;
    }

    public boolean isApkInstall() {
        // An empty companyType counts as install, while an empty updateType counts as no update.
        if (TextUtils.isEmpty(companyType) || AppConst.ApkMarketFrom.APK_DOWNLOAD_INSTALL.contains(companyType)) {
            return true;
        }
        return false;
    }
}
