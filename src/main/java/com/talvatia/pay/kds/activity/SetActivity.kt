/*
 * Settings screen with a left menu list built from SetMenu.getMenuList() and a right pane that
 * shows one BaseSetFragment per menu entry. initView links each supported entry to a fragment in
 * fragmentMap, then opens the first entry. Entries with no fragment only produce a toast when
 * tapped. Every switch goes through setFragment, which ignores the same menuType and, when
 * checkData reports unsaved changes, asks before changeFrament hides all fragments and shows or
 * adds the chosen one. The save button saves only the current fragment. The back image finishes
 * the screen and posts BaseMessage(2).
 */
package com.talvatia.pay.kds.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.ActivitySetBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.fragment.set.AboutUsFragment
import com.talvatia.pay.kds.fragment.set.BaseSetFragment
import com.talvatia.pay.kds.fragment.set.BasicInfoSetFragment
import com.talvatia.pay.kds.fragment.set.DishConfigFragment
import com.talvatia.pay.kds.fragment.set.GlobalSetInfoFragment
import com.talvatia.pay.kds.fragment.set.WeightSetFragment
import com.talvatia.pay.kds.message.BaseMessage
import com.talvatia.pay.kds.model.SetMenu
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.EventBus

/**
 * 设置activity
 */
class SetActivity : BaseActivity<BasePresenter<IBaseView>>() {

    /**
     * Assigned in setContentViewOb; initView dereferences it with !!, so it must run after that.
     */
    var binding: ActivitySetBinding? = null

    // 当前的fragment
    var currentFragment: BaseSetFragment? = null

    var leftItemRw: RecyclerView? = null
    var quickAdapter: QuickAdapter<SetMenu>? = null

    var mList: MutableList<SetMenu> = mutableListOf()
    /**
     * Filled once in initView. A menu entry missing from this map has no page, and itemClick shows
     * a toast instead of switching.
     */
    var fragmentMap = mutableMapOf<SetMenu, BaseSetFragment>()                      // 一级菜单跟二级菜单之间的关联

    // getter renamed to avoid clashing with Activity.getFragmentManager()
    @get:JvmName("getFragmentManager_2")
    var fragmentManager: FragmentManager = supportFragmentManager

    override fun setContentViewOb(): Any {
        binding = ActivitySetBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
        super.initView()
        leftItemRw = binding!!.leftItemRw
        RecyclerViewUitl.setVertcal(leftItemRw)
        mList.clear()
        mList.addAll(SetMenu.getMenuList())

        binding!!.settingView.fm = supportFragmentManager


        // Entries are matched with ===, so only the exact SetMenu instances checked below get a
        // page. The three UI setting entries share DishConfigFragment and are told apart by
        // setMenu.
        mList.forEach {
            // 一级菜单跟数据菜单跟二级菜单的关系
            val fragment: BaseSetFragment?
            if (it === SetMenu.BASE_INFO){
                fragment = BasicInfoSetFragment.newInstance()
            } else if (it === SetMenu.PEI_UI_SETTING_INFO){
                fragment = DishConfigFragment.newInstance().apply {
                    setMenu = it
                }
            } else if (it === SetMenu.MAKE_UI_SETTING_INFO) {
                fragment = DishConfigFragment.newInstance().apply {
                    setMenu = it
                }
            } else if (it === SetMenu.TRANFER_UI_SETTING_INFO) {
                fragment = DishConfigFragment.newInstance().apply {
                    setMenu = it
                }
            } else if (it === SetMenu.GLOBAL_SETTING){
                fragment = GlobalSetInfoFragment.newInstance()
            }else if (it === SetMenu.WEIGHT_SET){
                fragment = WeightSetFragment.newInstance()
            }else if (it === SetMenu.ABOUT_US){
                fragment = AboutUsFragment()
            } else {
                fragment = null
            }
            if (fragment != null){
                fragmentMap[it] = fragment
            }
        }

        updateShowInfo()

        // Each row is a TextView whose selected state mirrors SetMenu.check, which updateMenu
        // rewrites before notifying the adapter.
        quickAdapter = object : QuickAdapter<SetMenu>(mList) {
            override fun convert(holder: VH, data: SetMenu, position: Int) {
                (holder.itemView as TextView).apply {
                    text = data.getName();
                    isSelected = data.check
                    setOnClickListener {
                        itemClick(data)
                    }
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_menu;
            }
        }

        leftItemRw!!.adapter = quickAdapter

        // saveData does not call saveDatas on the current fragment; it only finishes the activity
        // and posts BaseMessage(2).
        binding!!.backImageView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            saveData()
        }

        if (mList.isNotEmpty()){
            // If the first entry has no fragment, setFragment returns at once and the right pane
            // stays empty.
            setFragment(fragmentMap[mList[0]], mList[0])
        }

        binding?.saveBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            XLog.i("点击了 保存")
            currentFragment?.saveDatas()
        }
        binding?.testBtn?.setOnClickListener {
            startActivity(Intent(this, TestActivity::class.java))
        }
    }

    /**
     * 保存数据
     */
    private fun saveData(){
        finish()
        // finish() does not stop this method, so the message is still posted after the activity
        // starts finishing.
        EventBus.getDefault().post(BaseMessage(2))
    }


    /**
     * 点击逻辑
     */
    private fun itemClick(data: SetMenu) {
        if (fragmentMap[data] == null){
            AppInfoUtils.toast(I18nUtils.getString(R.string.bu_zhi_chi_yis,data.getName()))
            return
        }
        setFragment(fragmentMap[data], data)
    }

    /**
     * Leaves exactly one entry checked when currentMenu is in mList, and none when it is null.
     */
    private fun updateMenu(currentMenu: SetMenu?){
        mList.forEach {
            it.check = false
            if (it === currentMenu) {
                it.check = true
            }
        }
        // 判断是否显示 保存， 关于我们的时候不显示保存
        if (currentMenu === SetMenu.ABOUT_US){
            binding?.cardView?.visibility = View.GONE
        } else {
            binding?.cardView?.visibility = View.VISIBLE
        }
        quickAdapter!!.notifyDataSetChanged();
    }

    /**
     * 设置fragment
     */
    private fun setFragment(fragment: BaseSetFragment?, currentMenu: SetMenu){
        if (fragment == null){
            return
        }
        // Compares menuType rather than the instance, so tapping the entry that is already open
        // does nothing.
        if (currentFragment != null && currentFragment!!.menuType == fragment.menuType){
            // 同一个不切换
            return
        }
        // The local copy allows smart casts. Inside the dialog callback, this.currentFragment
        // still holds the old fragment, because changeFrament has not run yet.
        val currentFragment = currentFragment
        // The dialog appears only for a fragment that is added, has a view and fails checkData.
        // Any other state switches immediately.
        if (currentFragment != null && currentFragment.isAdded && currentFragment.view != null
            && !currentFragment.checkData()) {
            DialogUtils.showHintDialog(
                this@SetActivity,
                "",
                I18nUtils.getString(R.string.dang_qian_xiu_gai_shang_wei_bao_cun_dshi_fou_li_ji_bao_cun_j),
                I18nUtils.getString(R.string.li_ji_bao_cun),
                I18nUtils.getString(R.string.reng_ran_tui_chu)
            )  { dialog, click ->
                if (click) {
                    XLog.i(" 切换界面保存  ")
                    this.currentFragment?.saveDatas()
                }
                dialog.dismiss()
                // Both choices switch pages; only click == true saves the old fragment first.
                changeFrament(fragment, currentMenu)
            }
            // Returning here means the switch happens only in the dialog callback.
            return
        }
        changeFrament(fragment, currentMenu)
    }

    /**
     * 切换fragment
     */
    private fun changeFrament(fragment: BaseSetFragment,currentMenu: SetMenu){
        updateMenu(currentMenu)
        val ft = fragmentManager.beginTransaction()
        // Hides every fragment the manager holds, not only those in fragmentMap. Fragments stay
        // added once shown, so later visits reuse them with their state.
        for (fragment1 in fragmentManager.fragments) {
            ft.hide(fragment1)
        }
        currentFragment = fragment
        if (!fragment.isAdded) {
            ft.add(R.id.rightFragment, fragment).commit()
        } else {
            ft.show(fragment).commit()
        }
        // Called directly while the commit is still queued, so the fragment is told it is visible
        // before the transaction actually runs.
        fragment.onHiddenChanged(false)
    }

    private fun updateShowInfo(){

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns false for every key without calling super, so the activity's own onKeyDown
        // handling is skipped.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun createPresenter() {

    }
}
