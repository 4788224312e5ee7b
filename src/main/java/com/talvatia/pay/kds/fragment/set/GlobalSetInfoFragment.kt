/*
 * Settings page for the global options, with the work handed to globalView. getLayoutRes inflates
 * the binding, then initView fills the view from the cached base settings. Message 2 refills the
 * view from getBaseSettingInfoConfig, and message 6 shows a save-success toast. saveDatas and
 * checkData both handle the case where the binding does not exist yet.
 */
package com.talvatia.pay.kds.fragment.set

import android.view.View
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.FragmentGlobalSetBinding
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
 *     全局设置
 */
class GlobalSetInfoFragment : BaseSetFragment() {

    lateinit var binding: FragmentGlobalSetBinding
    override fun initView() {
        binding.globalView.initData(ConfigSetManager.getBaseSetInfoFormCache())
        binding.globalView.fragmentManager = childFragmentManager
    }

    override fun getLayoutRes(): Any {
        binding = FragmentGlobalSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getMenuType(): SetMenu {
        return SetMenu.GLOBAL_SETTING
    }

    override fun onClick(v: View?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        when (message.what) {
            2 -> {
                // Unlike initView, this reload reads getBaseSettingInfoConfig and not the cached
                // copy.
                binding.globalView.initData(ConfigSetManager.getBaseSettingInfoConfig())
            }
            6 -> {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong))
            }
        }
    }

    override fun saveDatas(): Boolean {
        if (!::binding.isInitialized) {
            // If the page was never inflated, nothing is saved and the save counts as not done.
            return false
        }
        return binding.globalView.saveData()
    }

    override fun checkData(): Boolean {
        if (!::binding.isInitialized) {
            // A page that was never built passes the check, so it does not block validation
            // elsewhere.
            return true
        }
        return binding.globalView.checkData()
    }


    companion object {
        fun newInstance(): GlobalSetInfoFragment {
            return GlobalSetInfoFragment()
        }
    }

    override fun createPresenter() {

    }
}
