/*
 * Settings page that shows the app version, or a new-version notice when Bugly's Beta holds
 * upgrade info, plus the chosen language, and handles three taps: upgrade, log upload and opening
 * the language picker. It has nothing to validate or save, so checkData and saveDatas both return
 * true.
 */
package com.talvatia.pay.kds.fragment.set;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.databinding.FragmentAboutUsBinding;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.model.SetMenu;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.tencent.bugly.beta.Beta;

public class AboutUsFragment extends BaseSetFragment implements View.OnClickListener {

    FragmentAboutUsBinding binding;

    public AboutUsFragment() {
    }

    @Override
    public void createPresenter() {

    }

    @Override
    protected void initView() {
        // binding is assigned only in getLayoutRes, so that call must come before initView.
        binding.upgradeAppTv.setOnClickListener(this);
        binding.logUploadTv.setOnClickListener(this);
        binding.llLangSetting.setOnClickListener(this);
        checkAppVersion();
        updateLanguageDisplay();
    }

    @Override
    public Object getLayoutRes() {
        binding = FragmentAboutUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 检查新版本
     */
    private void checkAppVersion() {
        // Any non-null upgrade info replaces the version text with the new-version notice.
        if (Beta.getUpgradeInfo() != null) {
            binding.appVersionTv.setText(I18nUtils.getString(R.string.you_xin_ban_ben));
        } else {
            binding.appVersionTv.setText(I18nUtils.getString(R.string.ban_ben_b) + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")");
        }
    }

    private void updateLanguageDisplay() {
        BaseSetInfoConfig config = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig();
        // The stored language is a language_country key; a missing config is treated like an empty
        // key and shows the follow-system string.
        String lan = config != null ? config.getLanguage():"";
        if (!TextUtils.isEmpty(lan)){
            for (I18nUtils.LanguageConfigItem value : I18nUtils.LanguageConfigItem.values()) {
                // An item with language en and country US matches the key en_US and its
                // languageName is shown; a key matching no item is shown as stored.
                if ((value.language + "_" + value.country).equals(lan)){
                    lan = value.languageName;
                    break;
                }
            }
        }else {
            lan = I18nUtils.getString(R.string.gen_sui_xi_tong);
        }
        binding.llLangSetting.setValue(lan);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.upgradeAppTv) {
            // Where an app market is supported, the market opens and Beta is not asked.
            if (AppInfoUtils.isSupportMarket()) {
                AppInfoUtils.openAppMarket(getActivity());
            } else {
                // No upgrade info: toast and restore the version text, which checkAppVersion may
                // have replaced with the notice.
                if (Beta.getUpgradeInfo() == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shi_zui_xin_ban_ben_i));
                    binding.appVersionTv.setText(I18nUtils.getString(R.string.ban_ben_b) + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")");
                    return;
                }
                Beta.checkUpgrade();
            }
        } else if (id == R.id.logUploadTv) {
            //上传日志
            showLoading(I18nUtils.getString(R.string.shang_chuan_ri_zhi_zhong));
            DataManager.getInstance().appLogUpload(new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // The callback can arrive after the fragment is detached; returning then
                    // leaves binding and the loading calls untouched.
                    if(!isAdded()) {
                        return;
                    }
                    // Posting to a view runs hideLoading and the toast on the UI thread, whatever
                    // thread the callback used.
                    binding.aboutUsIvIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            // hideLoading and the toast run whatever the result.
                            hideLoading();
                            if (status != null) {
                                AppInfoUtils.toast(status.msg);
                            } else {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.zheng_zai_shang_chuan_ri_zhi_wen_jian_i));
                            }
                        }
                    });
                }
            });
        } else if (id == R.id.ll_lang_setting) {
            // A new picker each tap; this page's language label is refreshed only by a later
            // initView.
            LangSettingFragment settingFragment = new LangSettingFragment();
            settingFragment.show(getActivity());

        }
    }

    @Override
    public SetMenu getMenuType() {
        return SetMenu.ABOUT_US;
    }

    @Override
    public boolean checkData() {
        return true;
    }

    @Override
    public boolean saveDatas() {
        return true;
    }


}
