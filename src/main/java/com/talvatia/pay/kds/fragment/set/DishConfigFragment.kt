/*
 * Settings page for one interface-configuration menu, chosen through setMenu, which the caller
 * must set. getLayoutRes inflates the binding, and initView passes the menu and child fragment
 * manager to settingView. onResume and message 2 both load the UI config for the work type mapped
 * from setMenu.key and hand it to settingView. Save and check are passed on to the view, with
 * defaults for the case where the binding was never inflated.
 */
package com.talvatia.pay.kds.fragment.set

import android.content.Context
import android.view.View
import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.databinding.FragmentUiConfigSetBinding
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.model.SetMenu
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.model.ProductModel

/**
 *
 * <p>
 * 界面配置设置页面
 */
class DishConfigFragment : BaseSetFragment() {

    /**
     * This must be set before getMenuType runs, because that method dereferences it with !!.
     */
    var setMenu: SetMenu? = null

    lateinit var binding: FragmentUiConfigSetBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KLog.i("DishConfigFragment onAttach ")
    }

    var products: List<ProductModel> = ArrayList()

    override fun initView() {
        binding.settingView.fragmentManager = childFragmentManager
        binding.settingView.setMenu = setMenu
    }

    override fun getLayoutRes(): Any {
        binding = FragmentUiConfigSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The config is reloaded on every resume so the view matches the current settings; if the
        // lookup returns null the view keeps its old data, and without a menu the method only
        // logs.
        if (isAdded && setMenu != null) {
            ConfigSetManager.getUISettingConfig(WorkType.getWorkType(setMenu!!.key))?.also {
                binding.settingView.initData(it)
            }
        } else {
            XLog.i("界面配置信息异常 setMenu ")
        }
    }

    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        val code = message?.what
        when (code) {
            2 -> {
                // Repeats the onResume reload under the same conditions, so a refresh message
                // updates an attached page in place.
                if (isAdded && setMenu != null) {
                    ConfigSetManager.getUISettingConfig(WorkType.getWorkType(setMenu!!.key))
                        ?.also {
                            binding.settingView.initData(it)
                        }
                }
            }
        }
    }

    override fun getMenuType(): SetMenu {
        // Throws if setMenu was never assigned.
        return setMenu!!
    }

    override fun onClick(v: View?) {

    }

    /**
     * 保存数据
     * @return Boolean
     */
    override fun saveDatas(): Boolean {
        if (!::binding.isInitialized) {
            // If the page was never inflated, nothing is saved and the save counts as not done.
            return false
        }
        return this.binding.settingView.saveData()
    }

    override fun checkData(): Boolean {
        if (!::binding.isInitialized) {
            // An unbuilt page passes the check so it does not block the others.
            return true
        }
        return binding.settingView.checkData()
    }

    override fun createPresenter() {

    }


    companion object {
        fun newInstance(): DishConfigFragment {
            return DishConfigFragment()
        }
    }
}
