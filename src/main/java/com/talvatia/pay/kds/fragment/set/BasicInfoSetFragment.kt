/*
 * Settings page for the device's basic information, with the work handed to the baseView custom
 * view. getLayoutRes inflates the binding, then initView fills the view from the cached base
 * settings. EventBus messages either refresh the view or confirm a save. saveDatas and checkData
 * both handle the case where the binding does not exist yet, each with its own default.
 */
package com.talvatia.pay.kds.fragment.set

import android.view.View
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.FragmentBaseSetBinding
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.model.SetMenu
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * <p>
 *     机器设备基础信息设置
 */
class BasicInfoSetFragment : BaseSetFragment() {

    lateinit var binding: FragmentBaseSetBinding
    override fun initView() {
        binding.baseView.initData(ConfigSetManager.getBaseSetInfoFormCache())
        binding.baseView.fragmentManager = childFragmentManager
    }

    override fun getLayoutRes(): Any {
        // The binding is created here, so initView and the other members that use it depend on
        // this running first.
        binding = FragmentBaseSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getMenuType(): SetMenu {
        return SetMenu.BASE_INFO
    }

    override fun onClick(v: View?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        when (message.what) {
            2 -> {
                binding.baseView.updateView()
            }
            6 -> {
                // When neither the main-page screen-area option nor the kitchen-screen option is
                // on, the shared showOrderAreaSet is cleared; the success toast is shown in both
                // cases.
                if (ConfigSetManager.getBaseSettingInfoConfig().isDisplayMainPageShowScreenAreaEnable() || ConfigSetManager.getBaseSettingInfoConfig().isKitchenScreen()) {
                } else {
                    DataManager.getInstance().showOrderAreaSet.clear()
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong))
            }
        }
    }

    override fun saveDatas(): Boolean {
        if (!::binding.isInitialized) {
            // If the page was never inflated, nothing is saved and the save counts as not done.
            return false
        }
        return this.binding.baseView.saveData()
    }

    override fun checkData(): Boolean {
        if (!::binding.isInitialized) {
            // A page that was never built passes the check, so it does not block validation of the
            // other pages.
            return true
        }
        return binding.baseView.checkData()
    }


    companion object {
        fun newInstance(): BasicInfoSetFragment {
            return BasicInfoSetFragment()
        }
    }

    override fun createPresenter() {

    }
}
