/*
 * Holds the logged-in user as a lazily created singleton, backed by SharedPreferences JSON stored
 * under UserInfo. Loading the saved user sets the login flag and copies the merchant code and shop
 * id into LMAppConfig. Logging out clears those values and the stored JSON. getUserModel reloads
 * from storage when they go missing while the login flag is still set.
 */
package com.talvatia.pay.kds.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.model.UserModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.google.gson.Gson;

public class LoginCtrl {

    private static volatile LoginCtrl instance;

    private boolean login;
    private UserModel userModel = new UserModel();


    /**
     * The first call builds the instance and restores any saved user before returning it.
     */
    public static LoginCtrl getInstance(){
        if(instance==null) {
            synchronized (LoginCtrl.class) {
                instance =new LoginCtrl();
                instance.loadUserInfo();
            }
        }
        return instance;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;

        // Logout keeps the UserModel object but blanks its identity fields, resets LMAppConfig,
        // clears the product cache and empties the stored JSON.
        if(!login){
            if(userModel!=null) {
                userModel.setMchntCd(null);
                userModel.setCashierId(null);
                userModel.setPhone("");
                userModel.setQrcodeUrl("");
                LMAppConfig.mchntCd = null;
                LMAppConfig.shopId = null;
                SqliteProductManager.getInstance().clearCache();

                // With UserInfo empty, a later loadUserInfo leaves login false.
                SharedPreferencesUtil.put("UserInfo", "");
            }
        }
    }

    public UserModel getUserModel() {
        // 兜底：登录状态下如果 userModel 或 shopId/mchntCd 为空，尝试从 SharedPreferences 重新加载
        if (isLogin() && (userModel == null || LMAppConfig.shopId == null || LMAppConfig.mchntCd == null)) {
            XLog.d("登录状态下，用户信息/shopId/mchntCd 为空，重新加载本地用户信息进行初始化");
            loadUserInfo();
        }
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public void saveUserInfo(){
        if(userModel!=null){
            try {
                Gson gson = new Gson();
                String jsonStr = gson.toJson(userModel);
                SharedPreferencesUtil.put("UserInfo", jsonStr);
                // getMntLogo reads this key back, defaulting to an empty string.
                SharedPreferencesUtil.put("mntLogo",userModel.getMerLogo());
                FUHttpStatistical.getInstance().loadAppInfo(LMAppConfig.appSn, userModel.getMchntCd(), userModel.getCashierId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public String getMntLogo() {
        return SharedPreferencesUtil.get("mntLogo","");

    }


    private void loadUserInfo(){
        UserModel userModel = null;
        try {
            String userInfo = SharedPreferencesUtil.get("UserInfo", "");
            if(!TextUtils.isEmpty(userInfo)){
                Gson gson = new Gson();
                userModel =  gson.fromJson(userInfo, UserModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing, empty or unparsable UserInfo sets login to false but keeps the current
        // userModel and the LMAppConfig values.
        if(userModel!=null) {
            this.userModel = userModel;
            LMAppConfig.mchntCd = userModel.getMchntCd();
            LMAppConfig.shopId = this.userModel.getShopId();
            login = true;
        }else{
            login = false;
        }
    }

    private String productPicVersion;

    public String getProductPicVersion() {
        // Null means not yet read; a missing preference yields an empty string, which is then
        // cached.
        if(productPicVersion == null){
            productPicVersion=SharedPreferencesUtil.get("productPicVersion", "");
        }

        return productPicVersion;
    }

    public void setProductPicVersion(String productPicVersion) {
        this.productPicVersion = productPicVersion;
        SharedPreferencesUtil.put("productPicVersion", productPicVersion);
    }
}
