/*
 * A settings panel shown as a dialog docked to the end edge of the screen. It shows the logged-in
 * merchant, this device's IP, serial and app version, and the connected cashier's version. Its
 * actions are logout, copying numbers, opening and uploading logs, deleting other-day logs,
 * checking for upgrades, and hiding all local orders (undone by long-pressing the title).
 * getLayoutRes inflates the binding, onStart sizes the window, and initView wires the listeners
 * and fills the views. The copy, log-dialog and upload clicks go to onClick. Every method that
 * reads binding needs getLayoutRes to have run first.
 */
package com.talvatia.pay.kds.fragment

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.FULog
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.FragmentUserInfoBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.manager.AppUpgradeManager
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.NotShowOrderModel
import com.talvatia.pay.kds.params.GetHandleOrderParamsObject
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.LanScanner
import com.talvatia.pay.kds.utils.LoginCtrl
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener for four views, so onClick tells them apart by view id.
 */
class UserInfoFragment : BaseFragment<BasePresenter<IBaseView>>(), View.OnClickListener {

    /**
     * Assigned only in getLayoutRes. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserInfoBinding
    /**
     * Returns the inflated root view. Padding is zeroed on both the root and the dialog's decor
     * view so the content reaches the window edges.
     */
    override fun getLayoutRes(): Any {

        binding = FragmentUserInfoBinding.inflate(getLayoutInflater());

        val window = getDialog()?.window
        binding.root.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        return binding.root
    }

    /**
     * Window size and placement are applied here on every start. The width is a third of
     * AppInfoUtils.widthPs (1920 gives 640 px), at full height. ColorDrawable(0) is a fully
     * transparent background.
     */
    override fun onStart() {
        super.onStart()
        val window = getDialog()?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(AppInfoUtils.widthPs / 3, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.END)

    }

    private fun togglePushTest(view: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        LMAppConfig.isPushTest = !LMAppConfig.isPushTest
        if (LMAppConfig.isPushTest) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tui_song_la_ding_dan_lie_biao))
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tui_song_la_ding_dan_xiang_qing))
        }

    }

    /**
     * Runs a passive version check, fills merchant and cashier info, and attaches every listener
     * except the four handled by onClick.
     */
    override fun initView() {
        binding.exitLoginBtn.setOnClickListener {
            // Confirming dismisses this panel before loginOut is called with the activity.
            // Cancelling closes only the hint dialog.
            DialogUtils.showHintDialog(
                requireActivity(),
                I18nUtils.getString(R.string.er_ci_que_ren),
                I18nUtils.getString(R.string.shi_fou_tui_chu_zhang_hao_j),
                I18nUtils.getString(R.string.confirm),
                I18nUtils.getString(R.string.cancel)
            ) { mDialog, isOk ->
                if (isOk) {
                    dismiss()
                    //退出登录
                    ActivityManager.getInstance()
                        .loginOut(getActivity())
                } else {
                    mDialog.dismiss()
                }

            }
        }

        // A passive check that passes false. The red dot and the new-version label appear only
        // when the result succeeded, obj is non-null and canUpgrate is set. Any other result shows
        // name(code), for example "2.3.1(231)".
        AppUpgradeManager.checkAppVersion((getActivity() as AppCompatActivity), false){

            if (it.success&&it.obj!=null&&it.obj.canUpgrate){
                binding.redPointIv.setVisibility(View.VISIBLE)
                binding.versionTv.setText(I18nUtils.getString(R.string.you_xin_ban_ben))
            }else{
                binding.redPointIv.setVisibility(View.GONE)
                binding.versionTv.setText("${AppInfoUtils.VERSION_NAME}(${AppInfoUtils.VERSION_CODE})")
            }
        }
        // Returns true so the long press is consumed. Nothing happens when no hidden-order model
        // is saved.
        binding.userInfoTitleTv.setOnLongClickListener {
            //取消不显示的订单，所有未显示的订单都显示出来
            val notShowOrderModel = DataManager.getInstance().loadNotShowOrderModel()
            if (notShowOrderModel != null) {

                DialogUtils.showHintDialog(
                    AppInfoUtils.unwrap(getContext()),
                    I18nUtils.getString(R.string.wen_xin_ti_shi),
                    I18nUtils.getString(R.string.que_ren_hai_yuan_wei_xian_shi_de_ding_dan_j),
                    I18nUtils.getString(R.string.confirm),
                    I18nUtils.getString(R.string.cancel)
                ) { mDialog, isOk ->
                    if (isOk) {
                        // Saving null drops the whole hide list, then the order list is refetched
                        // with true.
                        DataManager.getInstance().saveNotShowOrderModel(null)
                        //刷新订单
                        DataManager.getInstance().getKDSOrderList(true) {}
                    }
                    // The hint dialog closes whether the user confirmed or not.
                    mDialog.dismiss()
                }
            }

            true
        }

        // These three views, plus logUploadTv below, share the onClick dispatcher and its
        // double-click guard.
        binding.copySerialNoTv.setOnClickListener(this)
        binding.copyMchNoTv.setOnClickListener(this)
        binding.appLogRl.setOnClickListener(this)

        // When no user model exists, the merchant, shop, IP, serial and version views keep their
        // layout defaults.
        val userModel = LoginCtrl.getInstance().getUserModel()
        if (userModel != null) {

            // The logo is circle-cropped without animation, and default_shop_icon shows until it
            // loads or if it fails.
            Glide.with(mContext).load(userModel.merLogo).dontAnimate().fitCenter().circleCrop()
                .placeholder(R.mipmap.default_shop_icon).into(binding.logoPicIv)
            binding.mchNoTv.setText(userModel.mchntCd)
            binding.mchNameTv.setText(userModel.mchntName)
            binding.shopNameTv.setText(userModel.shopName)
            binding.kdsInfoTv.setText(I18nUtils.getString(R.string.ben_ji_ipbyis,LanScanner.getLocalIpAddress()))
            binding.kdsSerailNoTv.setText(LMAppConfig.appSn)
            // If the version check callback has already run, this replaces its label. If the
            // callback runs later, its label wins.
            binding.versionTv.setText("${AppInfoUtils.VERSION_NAME}(${AppInfoUtils.VERSION_CODE})")
        }

        //版本更新
        binding.versionRl.setOnClickListener {
            // Rapid repeated taps are dropped so only one check starts.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // This is the user-triggered check and passes true. On failure, the label shows the
            // plain version name and code.
            AppUpgradeManager.checkAppVersion((getActivity() as AppCompatActivity), true){
                if (it.success) {
                    if (it.obj!=null&&it.obj.canUpgrate){
                        binding.redPointIv.setVisibility(View.VISIBLE)
                        binding.versionTv.setText(I18nUtils.getString(R.string.you_xin_ban_ben))
                    }else{
                        // Only this active check tells the user they are on the latest version.
                        // The passive check at startup stays silent.
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shi_zui_xin_ban_ben_i))
                        binding.redPointIv.setVisibility(View.GONE)
                        binding.versionTv.setText("${AppInfoUtils.VERSION_NAME}(${AppInfoUtils.VERSION_CODE})")
                    }
                } else {
                    binding.redPointIv.setVisibility(View.GONE)
                    binding.versionTv.setText("${AppInfoUtils.VERSION_NAME}(${AppInfoUtils.VERSION_CODE})")
                }
            }
        }

        //清理日志
        ConfigSetManager.getBaseSetInfoFormCache()
        // Read once when the view is built. The delete button is shown only at 0.1 or more. Below
        // that (for example 0.05) its layout visibility is left alone and no listener is attached.
        var otherDayLogSize = FULog.getOtherDayLogSize()
        if (otherDayLogSize >= 0.1) {

            binding.delLogBtn.visibility = View.VISIBLE
            binding.delLogBtn.text =
                I18nUtils.getString(R.string.qing_li_ri_zhi_yismb, otherDayLogSize)
            binding.delLogBtn.setOnClickListener {

                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                // The size is read again at click time because it may have changed since the panel
                // opened. Below 0.1 only a toast is shown.
                if (FULog.getOtherDayLogSize() < 0.1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_yao_qing_li_de_ri_zhi_wen_jian))
                    return@setOnClickListener
                }

                DialogUtils.showHintDialog(
                    requireActivity(),
                    I18nUtils.getString(R.string.er_ci_que_ren),
                    I18nUtils.getString(R.string.que_ren_shan_chu_ri_zhi_wen_jian_ma_j),
                    I18nUtils.getString(R.string.confirm),
                    I18nUtils.getString(R.string.cancel)
                ) { mDialog, isOk ->
                    if (isOk) {
                        // On confirm, URL info is reset and other-day logs are deleted. The button
                        // is then hidden and its text reset.
                        LMAppConfig.resetUrlInfo()
                        FULog.deleteOtherDayLog()
                        binding.delLogBtn.visibility = View.GONE
                        XLog.i("" + binding.delLogBtn.getText().toString())
                        binding.delLogBtn.text =
                            I18nUtils.getString(R.string.qing_li_ri_zhi)
                        // The toast reports the size captured when the view was built, not the
                        // size read at click time. If 2.5 was read on open, 2.5 is reported.
                        AppInfoUtils.toast(
                            I18nUtils.getString(
                                R.string.yi_qing_li_yismb_ri_zhi,
                                otherDayLogSize
                            )
                        )
                        // Both answers close the dialog. Only confirm changes anything.
                        mDialog.dismiss()
                    } else {
                        mDialog.dismiss()
                    }
                }
            }
        }

        //日志上传
        binding.logUploadTv.setOnClickListener(this)

        //一键清除
        binding.deleteOrderRl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Clearing goes through handleDeleteOrder, which asks for confirmation before anything
            // is removed.
            handleDeleteOrder()
        }


        // A missing offline_server preference falls back to "", so the line reads "ip:" with
        // nothing after it.
        binding.serverContentTv.setText("version:" + LMAppConfig.cashierVersion + " sn:" + LMAppConfig.cashierAppSn + "\nip:" + SharedPreferencesUtil.get("offline_server", ""))

        // Stays empty unless one branch finds the cashier older than its threshold. An empty value
        // hides hintTv.
        var cashierVersionLowHint = ""
        if(LMAppConfig.isWinCashier) {
            // Versions are compared part by part as numbers: a positive result means
            // cashierVersion is before "5.9.0", e.g. "5.8.2" gives a positive result, so the
            // hint is shown.
            if(AppInfoUtils.compareVersion(LMAppConfig.supportWindowServerVersion, LMAppConfig.cashierVersion)>0){
                cashierVersionLowHint =
                    I18nUtils.getString(R.string.lian_jie_de_winshou_yin_ji_ban_ben_di_djian_yi_sheng_ji_dao_yisyi_shang_ban_ben_ban_en,LMAppConfig.supportWindowServerVersion)
            }
        }else if (AppInfoUtils.compareVersion(LMAppConfig.cashierVersion, "6.0.0") > 0) {
            if (AppInfoUtils.compareVersion(LMAppConfig.supportAndroidServerVersionAI, LMAppConfig.cashierVersion) > 0) {
                cashierVersionLowHint =
                    I18nUtils.getString(R.string.lian_jie_de_shou_yin_ji_ban_ben_di_djian_yi_sheng_ji_dao_yisyi_shang_ban_ben_ban_en,LMAppConfig.supportAndroidServerVersionAI)
            }
        }else {
            if (AppInfoUtils.compareVersion(LMAppConfig.supportAndroidServerVersion, LMAppConfig.cashierVersion) > 0) {
                cashierVersionLowHint =
                    I18nUtils.getString(R.string.dang_qian_shou_yin_ji_bu_fen_gong_neng_bu_jian_rong_enwei_le_geng_hao_de_shi_yong_kdsdqing_shi_yong_zhi_neng_ban_shou_yin_ji)
            }
        }

        // The hint stays hidden whenever no branch above set a message, including when
        // cashierVersion is at or after every threshold.
        if (TextUtils.isEmpty(cashierVersionLowHint)) {
            binding.hintTv.visibility = View.GONE
        } else {
            binding.hintTv.visibility = View.VISIBLE
            binding.hintTv.text = cashierVersionLowHint
        }
    }

    /**
     * 处理 一键清除所有订单
     */
    private fun handleDeleteOrder() {

        // allOrderList(null) returns every local order. An empty list gives a toast and no dialog.
        val orderList = SqlManager.getInstance().allOrderList(null)
        if (orderList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_yao_qing_li_de_ding_dan_i))
            return
        }

        // One params object is passed to each order's handleProduct before that order's four wait
        // lists are checked.
        val handleOrderParams = GetHandleOrderParamsObject().getParams(StringBuffer())
        var isWaitState = false
        for (item in orderList) {
            item.handleProduct(handleOrderParams)
            // The empty branch leaves the flag unchanged only when all four lists are empty. One
            // order with any waiting entry switches the dialog to the stronger warning.
            if (item.waitMakeDishList.isEmpty()
                && item.waitPeiDishList.isEmpty()
                && item.waitTranferDishList.isEmpty()
                && item.waitStartList.isEmpty()) {
            }else {
                isWaitState = true
            }
        }
        val orderListHintContent = if (isWaitState) {
            I18nUtils.getString(R.string.dang_qian_you_ding_dan_zhong_cai_pin_hai_wei_wan_cheng_dque_ren_qing_chu_suo_you_ding_dan_ma_j)
        } else {
            I18nUtils.getString(R.string.que_ren_qing_chu_suo_you_ding_dan_ma)
        }
        DialogUtils.showHintDialog(
            requireActivity(),
            I18nUtils.getString(R.string.wen_xin_ti_shi),
            orderListHintContent,
            I18nUtils.getString(R.string.confirm),
            I18nUtils.getString(R.string.cancel)
        ) { mDialog, isOk ->
            if (isOk) {
                //将本地订单都标记为不显示
                val allUnCompleteOrders = mutableListOf<String>()
                // Heavy orders add each detail's detailNoStr when detailNo is positive, or
                // otherwise a non-empty thirdDetailNo. Other orders add orderNo when positive, or
                // otherwise a non-empty thirdOrderNo. An order with orderNo 0 and an empty
                // thirdOrderNo adds nothing.
                for (item in orderList) {
                    if (item.isHeavyOrder()) {
                        for (subOrderItem in item.detailList) {
                            if (subOrderItem.detailNo > 0) {
                                allUnCompleteOrders.add(subOrderItem.detailNoStr)
                            } else if (!TextUtils.isEmpty(subOrderItem.thirdDetailNo)) {
                                allUnCompleteOrders.add(subOrderItem.thirdDetailNo)
                            }
                        }
                    } else {
                        if (item.orderNo > 0L) {
                            allUnCompleteOrders.add(item.orderNo.toString())
                        } else if (!TextUtils.isEmpty(item.thirdOrderNo)) {
                            allUnCompleteOrders.add(item.thirdOrderNo)
                        }
                    }
                }
                // An existing model is reused, but its list is replaced outright. Ids hidden
                // earlier that are not among the current orders are dropped, and saveTm becomes
                // the current time.
                val nowTm = System.currentTimeMillis()
                var notShowOrderModel = DataManager.getInstance().loadNotShowOrderModel()
                if (notShowOrderModel == null) {
                    notShowOrderModel = NotShowOrderModel()
                }
                notShowOrderModel.saveTm = nowTm
                notShowOrderModel.noShowOrderList = allUnCompleteOrders

                XLog.i(" 一键清除操作-隐藏所有订单 ：" + notShowOrderModel)

                // The hide list is saved before the local order tables are cleared and before the
                // list is refetched with true.
                DataManager.getInstance().saveNotShowOrderModel(notShowOrderModel)
                //删除数据库的订单
                SqlManager.getInstance().clearKDSOrderData()

                //刷新订单
                DataManager.getInstance().getKDSOrderList(true) {}
            }

            // Dismissed on both answers. Cancel leaves the orders and the hide list untouched.
            mDialog.dismiss()
        }
    }

    override fun createPresenter() {
    }

    /**
     * A null view is ignored. The fast double-click guard applies to all four views before
     * dispatch.
     */
    override fun onClick(view: View?) {

        if (view == null) {
            return
        }

        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        if (view.getId() == binding.copySerialNoTv.getId()) {

            // Copies the text shown in the view, so it copies the layout default when no user
            // model filled it.
            StringHelp.copyString(binding.kdsSerailNoTv.text.toString())
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_wan_cheng_i))

        } else if (view.getId() == binding.copyMchNoTv.getId()) {

            StringHelp.copyString(binding.mchNoTv.text.toString())
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_wan_cheng_i))

        } else if (view.getId() == binding.appLogRl.getId()) {

            val activity = getActivity()
            if (activity != null) {
                // The log dialog needs an attached activity. Without one the click does nothing.
                DialogUtils.showAppLogDialog(activity)
            }

        }else if (view.getId() == binding.logUploadTv.getId()) {

            // A failure to show the loading dialog is only printed, so the upload still starts.
            try {
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.shang_chuan_ri_zhi_zhong))
            }catch (e:Exception){
                e.printStackTrace();
            }

            // Runs in lifecycleScope. The result is posted to the root view, and the isAdded check
            // skips all UI work once the fragment is detached. A null result shows a fixed message
            // instead of the returned msg.
            lifecycleScope.launch {
                DataManager.getInstance().appLogUpload {
                    binding.root.post {
                        if (!isAdded) {
                            return@post
                        }
                        binding.logUploadTv.post {
                            hideLoading()
                            if (it != null) {
                                AppInfoUtils.toast(it!!.msg)
                            } else {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.zheng_zai_shang_chuan_ri_zhi_wen_jian_i))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All its content comes from shared singletons
         * when initView runs.
         */
        fun newInstance(): UserInfoFragment {
            val userInfoFragment = UserInfoFragment()
            return userInfoFragment
        }
    }
}
