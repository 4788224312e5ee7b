/*
 * Runs the splash screen: initView sets up logging, clears expired refund records and picks the
 * permission list, and onResume asks for those permissions each time the screen returns to the
 * foreground. The result comes back through onPermissionsGranted or onPermissionsDenied. A grant
 * stores the device identifiers, tags crash reports with them, shows the welcome image and routes
 * onward after 2000 ms. A denied storage permission opens a dialog that either asks again or exits
 * the app. The permissions field is filled in initView and read by every request, so the request
 * relies on initView having run first.
 */
package com.talvatia.pay.kds.activity

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.BuildConfig
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.ActivityWelcomeBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.log.HiLogConfig
import com.talvatia.pay.kds.log.HiLogManager
import com.talvatia.pay.kds.manager.RefundRecordManager
import com.talvatia.pay.kds.manager.UserLoginManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.LoginCtrl
import com.talvatia.pay.translate.I18nUtils
import com.tencent.bugly.crashreport.CrashReport

class WelcomeActivity : BaseActivity<BasePresenter<IBaseView>>() {
    override fun createPresenter() {

    }

    override fun setContentViewOb(): Any {
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The answer arrives asynchronously in onPermissionsGranted or onPermissionsDenied, not in
        // this call.
        appRequestPermissions(
            permissions,
            getString(R.string.app_name) + I18nUtils.getString(R.string.welcome_need_request_right),
            0
        )
    }

    var binding: ActivityWelcomeBinding? = null
    private val APP_VERSION: String = "app_version"
    /**
     * Stays null until initView assigns one of the two arrays.
     */
    private var permissions: Array<String>? = null


    override fun initView() {
        super.initView()
        AppInfoUtils.init()
        // Logging is configured with enable() returning false, a stack trace depth of 0 and the
        // global tag KDS_Log, before any other setup step.
        val config: HiLogConfig = object : HiLogConfig() {
            override fun enable(): Boolean {
                return false
            }

            override fun stackTraceDepth(): Int {
                return 0
            }

            override fun getGlobalTag(): String {
                return "KDS_Log"
            }
        }
        HiLogManager.init(config)
        RefundRecordManager.getInstance().cleanExpired()

        // From SDK 29 (Android 10) only the two storage permissions are requested. Below it,
        // READ_PHONE_STATE is added.
        if (Build.VERSION.SDK_INT >= 29) {
            permissions = arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            permissions = arrayOf<String>(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        super.onPermissionsDenied(requestCode, list)
        // Only a denied storage permission leads to the dialog. If READ_PHONE_STATE alone is
        // denied, nothing is shown.
        if (list.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
            || list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            val dialog = CommomDialog(
                this,
                I18nUtils.getString(R.string.wei_le_bao_zheng_cheng_xu_zheng_chang_shi_yong_dxu_du_qu_she_bei_xin_xi_quan_xian_e)
            )
            dialog.setPositiveButton(I18nUtils.getString(R.string.zhong_xin_huo_qu))
            dialog.setNegativeButton(I18nUtils.getString(R.string.tui_chu_cheng_xu))
            // Confirm repeats the same request that onResume makes. Cancel closes the whole app
            // through ActivityManager rather than just this screen.
            dialog.setListener { dialog, confirm ->
                if (confirm) {
                    appRequestPermissions(
                        permissions,
                        getString(R.string.app_name) + I18nUtils.getString(R.string.welcome_need_request_right),
                        0
                    )
                } else {
                    ActivityManager.getInstance().exitApp()
                }

            }
            dialog.show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        super.onPermissionsGranted(requestCode, list)
        // Both identifiers are written to LMAppConfig before they are used as the crash report
        // user id and user data.
        LMAppConfig.appSn = AppInfoUtils.getDeviceUUID(this)
        LMAppConfig.deviceSn = AppInfoUtils.getAppSN()
        // A failure in the crash report calls is printed and ignored, so it never stops the
        // navigation below.
        try {
            CrashReport.setUserId(LMAppConfig.appSn)
            CrashReport.putUserData(this, "deviceSn", LMAppConfig.deviceSn)
            CrashReport.putUserData(this, "version", LMAppConfig.appVersion)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val version: String = SharedPreferencesUtil.get(APP_VERSION, "")
        // The stored version is compared, but the welcome image is shown either way
        if (!TextUtils.isEmpty(version)) {
            AppInfoUtils.compareVersion(version, BuildConfig.VERSION_NAME)
        }
        // The image is shown and the intro hidden, then the next screen opens after a fixed 2000
        // ms delay.
        binding?.img?.visibility = View.VISIBLE
        binding?.introduceView?.visibility = View.GONE
        binding?.introduceView?.postDelayed(Runnable {
            goToNextScreen()
        }, 2000)

    }

    /**
     * Fetches the key and opens config sync when logged in, otherwise opens login.
     */
    fun goToNextScreen() {
        if (LoginCtrl.getInstance().isLogin) {
            // On failure, an empty message is replaced by net_error. The hint dialog's only action
            // exits the app, and if showing the dialog throws, the message is shown as a toast
            // instead.
            UserLoginManager.getInstance().getKeyWithBestNetwork(true, false, true) { status ->
                if (status.success) {
                    startActivity(SyncConfigActivity::class.java)
                    // finish() removes the welcome screen from the back stack, so Back from config
                    // sync cannot return here. The same holds for the login branch.
                    finish()
                } else {
                    try {
                        if (TextUtils.isEmpty(status.msg)) {
                            status.msg = I18nUtils.getString(R.string.net_error)
                        }
                        DialogUtils.showHintDialog(
                            this@WelcomeActivity,
                            I18nUtils.getString(R.string.tips),
                            status.msg, I18nUtils.getString(R.string.zhi_dao_le),
                            ""
                        ) { dialog, confirm ->
                            dialog.dismiss()
                            ActivityManager.getInstance().exitApp()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        toast(status.msg)
                    }
                }
            }
        } else {
            startActivity(LoginActivity::class.java)
            finish()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and ignored on this screen. All other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
