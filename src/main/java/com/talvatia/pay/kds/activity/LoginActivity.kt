/*
 * Runs the login screen: initView restores any remembered account and password, shows the device
 * ID and version text, and wires the click and keyboard listeners. A login starts from the login
 * button or the keyboard Done action and goes to loginAction. That method checks input and
 * permissions in checkValue, hashes the password and passes it to UserLoginManager. On success,
 * the credentials are saved or cleared according to the savePwdLayout selection, and
 * SyncConfigActivity opens. For the two binding result codes, a confirm dialog re-runs loginAction
 * with bindShop or bindToMer set.
 */
package com.talvatia.pay.kds.activity

import android.Manifest
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.Convert
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.Tools
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.MyApplication
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.ActivityLoginBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.dialog.SwitchUrlDialog
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.manager.UserLoginManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.DeviceNmUtil
import com.talvatia.pay.kds.utils.GlideHelp
import com.talvatia.pay.kds.utils.LoginCtrl
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.translate.I18nUtils
import com.youth.banner.loader.ImageLoader
import pub.devrel.easypermissions.EasyPermissions
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

/**
 * Acts as its own click listener and editor-action listener, so onClick tells views apart by
 * identity or id.
 */
class LoginActivity : BaseActivity<BasePresenter<IBaseView>>(), View.OnClickListener,
    TextView.OnEditorActionListener {

    /**
     * Assigned only in setContentViewOb; initView reads it, so any access before that inflation
     * throws because the property is lateinit.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Counts taps on the logo and returns to 0 on the fifth tap, so each new device-ID generation
     * needs another five taps.
     */
    private var clickCount = 0
    private var requestParams: HashMap<String, String>? = null

    /**
     * checkValue blocks login until all four are held, and requestLoginPermissions asks for them
     * together.
     */
    private val permissions = arrayOf(
        android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    /**
     * No presenter is created; login goes straight to UserLoginManager.
     */
    override fun createPresenter() {
    }

    override fun initView() {
        setTitle(I18nUtils.getString(R.string.login_shop_login))
        mRootView.setOnClickListener(this)
        requestParams = HashMap()
        binding.appSnEt.setOnClickListener(this)
        findViewById<View>(R.id.user_logon).setOnClickListener(this)
        findViewById<View>(R.id.next).setOnClickListener(this)
        findViewById<View>(R.id.closeBtn).setOnClickListener(this)
        binding.accountPass.setOnEditorActionListener(this)
        // The last login account is filled first, but the block below overwrites it when a
        // remembered login_account exists.
        binding.account.setText(SharedPreferencesUtil.get("lastLoginAct", ""))
        binding.buildTypeTv.visibility = View.GONE
        val account = SharedPreferencesUtil.get("login_account", "")
        val pwd = SharedPreferencesUtil.get("login_pwd", "")
        // An empty remembered account means the remember option was off, so both keys are reset to
        // empty and the option starts unselected.
        if (TextUtils.isEmpty(account)) {
            SharedPreferencesUtil.put("login_account", "")
            SharedPreferencesUtil.put("login_pwd", "")
            binding.savePwdLayout.isSelected = false
        } else {
            binding.account.setText(account)
            binding.accountPass.setText(pwd)
            binding.savePwdLayout.isSelected = true
        }
        updateTestInfo()
        showDeviceInfo()
        binding.appIntoTv.setOnClickListener(this)
        LMAppConfig.resetUrlInfo();
        try {
            // If getDeviceUUID throws, the exception is only printed and initAppSn is skipped, but
            // the screen still finishes setting up.
            LMAppConfig.initAppSn(AppInfoUtils.getDeviceUUID(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On SDK levels above 28, five logo taps generate a new serial with DeviceNmUtil, store it
        // in LMAppConfig, rebuild the URL info and refresh the displayed ID.
        if (Build.VERSION.SDK_INT > 28) {
            binding.logoIv.setOnClickListener {
                clickCount++
                if (clickCount == 5) {
                    clickCount = 0
                    try {
                        val generateSerialNm = DeviceNmUtil.generateSerialNm(baseContext, true)
                        SharedPreferencesUtil.get("kds_uuid", generateSerialNm)
                        LMAppConfig.appSn = generateSerialNm
                        LMAppConfig.initAppSn(generateSerialNm)
                        LMAppConfig.resetUrlInfo();
                        showDeviceInfo();
                        AppInfoUtils.toast(I18nUtils.getString(R.string.geng_xin_she_bei_idcheng_gong_i))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Toggles the remember-password choice; loginAction reads this selection only after a
        // successful login.
        binding.savePwdLayout.setOnClickListener {
            binding.savePwdLayout.isSelected = !binding.savePwdLayout.isSelected
        }
        updateBanner()
    }

    /**
     * Shows the same login_banner_next drawable twice, changing every 4000 ms; each item is
     * stretched with FIT_XY and loaded through Glide.
     */
    private fun updateBanner() {
        if (binding.bannerView == null) {
            return
        }
        val drawable = ContextCompat.getDrawable(
            this,
            R.mipmap.login_banner_next
        )
        val drawables = arrayOf(drawable, drawable)
        binding.bannerView.setDelayTime(4000)
        binding.bannerView.setBannerStyle(1)
        binding.bannerView.setImageLoader(
            object : ImageLoader() {
                override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    //glide 图片加载策略
                    GlideHelp.requestManager().load(path).into(imageView)
                }
            }
        )
        // Arrays.asList returns a fixed-size list backed by the two-element array.
        val imgs: MutableList<Any> = Arrays.asList<Any>(*drawables);
        binding.bannerView.update(imgs)
    }

    /**
     * Refreshes the device ID field first, then writes two lines into appIntoTv: the version name
     * with its code, then the device maker with its model.
     */
    private fun showDeviceInfo() {
        updateAppSn()
        val versionCode = AppInfoUtils.VERSION_CODE
        val versionStr = I18nUtils.getString(
            R.string.ban_ben_hao_byisers,
            AppInfoUtils.VERSION_NAME,
            versionCode
        )
        val modelStr = I18nUtils.getString(
            R.string.she_bei_xing_hao_byis_ers,
            AppInfoUtils.DEVICE_COMPANY,
            AppInfoUtils.DEVICE_MODEL
        )
        binding.appIntoTv.text = "$versionStr\n$modelStr"
    }

    fun updateAppSn() {
        binding.appSnEt.setText(LMAppConfig.appSn)
    }

    /**
     * Synchronized on the activity, so two callers cannot run it at the same time; 999 is the
     * request code passed to appRequestPermissions.
     */
    @Synchronized
    private fun requestLoginPermissions(): Unit {
        appRequestPermissions(
            permissions,
            I18nUtils.getString(R.string.login_auth_rights),
            999
        )
    }

    /**
     * With EasyPermissions, perms lists only the permissions granted in this result; if
     * READ_PHONE_STATE is not among them, the whole app exits.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        //权限通过回调，判断，如果权限没有通过，直接干掉
        if (!perms.contains(Manifest.permission.READ_PHONE_STATE)) {
            ActivityManager.getInstance().exitApp()
        }
    }

    override fun setContentViewOb(): Any {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Checks run in order and stop at the first failure: account present, password present,
     * password at least 2 characters, then all permissions. For example, the password "a" passes
     * the empty check and is stopped by the length check with its toast.
     */
    protected fun checkValue(checkNetwork: Boolean): Boolean {
        if (binding.account.getText() == null || binding.account.getText().length == 0) {
            toast(I18nUtils.getString(R.string.qing_shu_ru_zhang_hao))
            return false
        }
        if (binding.accountPass.text == null || binding.accountPass.text.length == 0) {
            toast(I18nUtils.getString(R.string.login_pwd_cannot_null))
            return false
        }
        if (binding.accountPass.text.length < 2) {
            toast(I18nUtils.getString(R.string.login_pwd_cannot_lessthan2))
            return false
        }
        //登录检查权限
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            XLog.d("登录界面拦截，没有权限！")
            requestLoginPermissions()
            return false
        }
        return true
    }

    /**
     * Tapping the root view hides the keyboard for both fields; the "next" button opens the
     * account field's dropdown list.
     */
    override fun onClick(v: View) {
        if (mRootView === v) {
            KeyboardUtils.hideInput(binding.account, this)
            KeyboardUtils.hideInput(binding.accountPass, this)
        } else if (v.id == R.id.next) {
            //展示下拉列表
            binding.account.showDropDown()
        } else if (binding.appSnEt.id == v.id) {
            // Copies the shown device ID through StringHelp and confirms with a toast.
            StringHelp.copyString(binding.appSnEt.text.toString())
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_wan_cheng_i))
        } else if (v.id == R.id.user_logon) {
            // Login goes ahead only when Tools.isClickAllowed(500) returns true.
            if (!Tools.isClickAllowed(500)) {
                return
            }
            loginAction(false, false)
        } else if (v.id == R.id.appIntoTv) {
            if (!Tools.isClickAllowed(500)) {
                return
            }
        } else if (v.id == R.id.closeBtn) {
            // Clears the logged-in flag before the app exits.
            LoginCtrl.getInstance().setLogin(false)
            ActivityManager.getInstance().exitApp()
        }
    }

    /**
     * Builds an environment label from the current URL data type plus a localized suffix and logs
     * it; initView hides buildTypeTv, so the label is set but not visible.
     */
    private fun updateTestInfo() {
        // 当前环境
        val sb = StringBuffer()
        sb.append(SwitchUrlDialog.configTypeStr(LMAppConfig.getUrlDataType()))
                .append("（${I18nUtils.getString(R.string.fa_bu_qian_ming)}）")
        XLog.d("AppConfig=$sb")
        binding.buildTypeTv.text = sb.toString()
    }

    /**
     * Starts notifications through the application object before opening SyncConfigActivity.
     */
    private fun toMain() {
        MyApplication.applicaiton.startNotification()
        startActivity(SyncConfigActivity::class.java)
    }

    /**
     * The back key shows the exit prompt instead of leaving the screen directly.
     */
    override fun onBackAction(): Boolean {
        onExitPrompt()
        return false
    }

    /**
     * Both flags are false on a first attempt; one becomes true only when the user confirms a
     * binding dialog, which calls this method again with the same field contents.
     */
    private fun loginAction(bindShop: Boolean, bindToMer: Boolean) {
        if (!checkValue(true)) {
            return
        }
        // pwd keeps the plain text for the remember store, while finalPwd is the
        // Convert.MD5EncodeToHex result, lowercased with Locale.ROOT, and only that value is sent
        // to login.
        val pwd = binding.accountPass.text.toString()
        var finalPwd: String? = binding.accountPass.text.toString()
        finalPwd = Convert.MD5EncodeToHex(finalPwd)
        finalPwd = finalPwd.lowercase(Locale.ROOT)
        val account = binding.account.text.toString()
        // URL info is rebuilt before each attempt, so a device ID changed by the logo taps is in
        // effect.
        LMAppConfig.resetUrlInfo()
        UserLoginManager.getInstance().login(
            true, account, finalPwd, bindShop, bindToMer
        ) { result ->
            if (result.success) {
                // The account becomes the cashier id, then the remember choice decides whether the
                // plain password is kept or both keys are emptied.
                LoginCtrl.getInstance().userModel.setCashierId(account)
                if (binding.savePwdLayout.isSelected) {
                    SharedPreferencesUtil.put("login_account", account)
                    SharedPreferencesUtil.put("login_pwd", pwd)
                } else {
                    SharedPreferencesUtil.put("login_account", "")
                    SharedPreferencesUtil.put("login_pwd", "")
                }
                toMain()
            } else {
                // 需要绑定门店时
                if (AppConst.FyHttpCode.FY_CODE_SHOP_BIND_DEVICE == result.code) {
                    val tips = I18nUtils.getString(R.string.tips)
                    val msg = I18nUtils.getString(R.string.dang_qian_kdswei_bang_ding_men_dian_dshi_fou_li_ji_bang_ding_men_dian_j)
                    val confirm = I18nUtils.getString(R.string.confirm)
                    val cancel = I18nUtils.getString(R.string.cancel)
                    // 绑定当前门店
                    DialogUtils.showHintDialog(
                        this,
                        tips,
                        msg,
                        confirm,
                        cancel
                    ) { dialog, isOk ->
                        if (isOk) {
                            loginAction(bindShop = true, bindToMer = false)
                        }
                        dialog.dismiss()
                    }
                } else if (AppConst.FyHttpCode.FY_CODE_DEVICE_BIND_MCHNT == result.code) {
                    // 绑定当前商户
                    val tips = I18nUtils.getString(R.string.tips)
                    // The dialog here shows the server's own message instead of a fixed string.
                    val msg = result.msg
                    val confirm = I18nUtils.getString(R.string.confirm)
                    val cancel = I18nUtils.getString(R.string.cancel)
                    DialogUtils.showHintDialog(
                        this,
                        tips,
                        msg,
                        confirm,
                        cancel
                    ) { dialog, isOk ->
                        if (isOk) {
                            loginAction(bindShop = false, bindToMer = true)
                        }
                        dialog.dismiss()
                    }
                } else {
                    // Any other failure code just shows the result message as a toast.
                    AppInfoUtils.toast(result.msg)
                }
            }
        }
    }


    /**
     * Only the Done action triggers a login, and returning true consumes it; this path skips the
     * 500 ms click check used by the login button, and other actions return false for default
     * handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginAction(bindShop = false, bindToMer = false)
            return true
        }
        return false
    }

}
