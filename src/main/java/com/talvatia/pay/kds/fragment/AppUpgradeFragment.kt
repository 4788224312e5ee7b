/*
 * Shows an app upgrade prompt as a full-screen transparent dialog built from upgradeInfo, which
 * must be assigned before show() because onCreate dismisses at once when it is null. Confirm
 * checks for external storage read/write permission and, when EasyPermissions reports them held,
 * hands upgradeInfo, the binding and this dialog to AppUpgradeManager.upgradeApk. When they are
 * not yet held, a DialogUtils prompt appears first and its action starts the system request
 * through the owning activity. Cancel, hidden for forced upgrades, runs dissmissCallBack and then
 * closes.
 */
package com.talvatia.pay.kds.fragment

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.kds.MyApplication
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.UpgradeDialogBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.manager.AppUpgradeManager
import com.talvatia.pay.kds.model.UpgradeAppVersionModel
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import pub.devrel.easypermissions.EasyPermissions

class AppUpgradeFragment(activity: AppCompatActivity) : Dialog(activity,R.style.FullScreenDialog),
    View.OnClickListener,EasyPermissions.PermissionCallbacks {
    lateinit var binding: UpgradeDialogBinding
    var activity:AppCompatActivity=activity
    /**
     * Invoked only from the cancel button, before dismiss; other ways of closing do not call it.
     */
    var dissmissCallBack:(()->Unit)?=null
    private var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    var upgradeInfo: UpgradeAppVersionModel? = null

    /**
     * Runs after onCreate on each show, so these window settings override what the theme gives.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (upgradeInfo == null) {
            dismiss()
            return
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The no-title feature must be requested before setContentView; requesting it after
        // content is added would throw.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = UpgradeDialogBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false)
        initViews()
    }

    /**
     * Returning false without calling super skips the superclass handling of BACK for this dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截BACK操作
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun initViews() {
        binding.confirmTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            appRequestPermissions(permissions,I18nUtils.getString(R.string.ban_ben_geng_xin_dxu_yao_fang_wen_du_xie_quan_xian_quan_xian_ddan_jin_xian_yu_cheng_xu_shi_yong_dgan_xie_nin_de_pei_he),0)
        }

        binding.cancelTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dissmissCallBack?.invoke()
            dismiss()
        }

        // Forced upgrades hide cancel, which removes the path through dissmissCallBack.
        if (upgradeInfo?.isForceUpgrade() == true) {
            binding.cancelTv.visibility = View.GONE
        } else {
            binding.cancelTv.visibility = View.VISIBLE
        }

        binding.contentTv.text = upgradeInfo?.remark
        binding.versionTitleTv.text = I18nUtils.getString(R.string.ban_ben_geng_xin)
    }


    /**
     * With all permissions already held it calls onPermissionsGranted directly with requestCode
     * and the list; otherwise the system request starts only after the user acts on the
     * DialogUtils prompt.
     */
    fun appRequestPermissions(perms: Array<out String>,prompt: String,requestCode: Int) {
        // 判断权限是否已经授权
        if (EasyPermissions.hasPermissions(this.context, *perms)) {
            // 已经授权
            onPermissionsGranted(requestCode, listOf<String>(*perms))
        } else {

            DialogUtils.showPermissionDialog(context, prompt) {
                EasyPermissions.requestPermissions(activity, prompt, requestCode, *perms)

            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
    }
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Relies on upgradeInfo still being non-null, as checked in onCreate.
        AppUpgradeManager.upgradeApk(MyApplication.applicaiton, upgradeInfo!!,binding,this);
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onClick(v: View?) {

    }

}
