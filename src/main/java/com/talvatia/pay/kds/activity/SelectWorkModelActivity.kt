/*
 * Lets the user pick one of three work-mode cards and stores the choice as the app's work types.
 * initView reads the stored config to preselect one card. It fills each card's texts and preview
 * actions, and seeds select1's tag through handleData. onClick keeps exactly one card selected and
 * gates the kitchen card behind cashier version checks. On submit, the chosen work types are
 * written into the cached settings model and saved, DataManager.updateKDSInfo is started, and
 * after one second MainActivity is restarted in a cleared task. The tag on select1 is the state
 * shared by handleData, the work-type dialog and the submit branch.
 */
package com.talvatia.pay.kds.activity

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.ActivitySelectWorkModelBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.dialog.DisplayDialog
import com.talvatia.pay.kds.dialog.SelectWorkTypeDialog
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class SelectWorkModelActivity : BaseActivity<BasePresenter<IBaseView>>(), View.OnClickListener {

    companion object {
        /**
         * Starts this screen with formLogin stored under the "_index" extra; when it is true,
         * initView hides the close button.
         */
        fun toThere(activty: Activity, formLogin: Boolean) {
            val intent = Intent()
            intent.setClass(activty, SelectWorkModelActivity::class.java)
            intent.putExtra("_index", formLogin)
            activty.startActivity(intent)
        }
    }

    /**
     * Read from the "_index" extra in initView and false when the extra is absent; it only decides
     * whether the close button is shown.
     */
    var isFromLogin = false

    /**
     * Left empty, so no presenter is built here; the shown code calls ConfigSetManager and
     * DataManager directly.
     */
    override fun createPresenter() {
    }

    /**
     * Must be assigned by setContentViewOb before initView or any click handler reads it,
     * otherwise reading the lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivitySelectWorkModelBinding

    override fun setContentViewOb(): Any {
        mBinding = ActivitySelectWorkModelBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        super.initView()

        isFromLogin = intent.getBooleanExtra("_index", false)
        if (isFromLogin) {
            mBinding.closeBtn.visibility = View.GONE
        } else {
            mBinding.closeBtn.visibility = View.VISIBLE
        }
        // Preselection gives exactly one selected card. Kitchen screen is checked before weighing,
        // and select1 is the fallback both when a stored work type is neither of these and when no
        // work type is stored at all.
        val baseSettingInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()

        val hasWorkMode = baseSettingInfoConfig.hasWorkType()

        if (hasWorkMode){//有工作模式
            if (baseSettingInfoConfig.isKitchenScreen()) {//后厨大屏模式
                mBinding.selectKitchenSwm.isSelected = true
                mBinding.select1.isSelected = false
                mBinding.selectWeightSwm.isSelected = false
            }else if (baseSettingInfoConfig.isWeightMode()) {//称重模式
                mBinding.selectKitchenSwm.isSelected = false
                mBinding.select1.isSelected = false
                mBinding.selectWeightSwm.isSelected = true
            }else {
                mBinding.selectKitchenSwm.isSelected = false
                mBinding.select1.isSelected = true
                mBinding.selectWeightSwm.isSelected = false
            }
        }else {//没有工作模式
            mBinding.selectKitchenSwm.isSelected = false
            mBinding.select1.isSelected = true
            mBinding.selectWeightSwm.isSelected = false
        }

        mBinding.selectKitchenSwm.binding?.titleTv?.text = I18nUtils.getString(R.string.kds_kitchen_screen)
        mBinding.selectKitchenSwm.binding?.contentTv?.text = I18nUtils.getString(R.string.shi_yong_yu_zhong_can_zhuo_tai_shang_hu_dbian_yu_hou_chu_le_jie_zhuo_tai_ji_cai_pin_dong_tai_xin_xi)
        mBinding.selectKitchenSwm.binding?.preViewTv?.setOnClickListener {
            val previewPic = R.mipmap.ic_preview_pic
            DisplayDialog(
                AppInfoUtils.unwrap(mBinding.selectKitchenSwm.context),
                previewPic,
                previewPic
            ).show()
        }
        // The kitchen card keeps its picker label's space but hides it, so it offers only the
        // preview.
        mBinding.selectKitchenSwm.binding?.selectWorkModelTv?.visibility = View.INVISIBLE 

        mBinding.select1.binding?.titleTv?.text = I18nUtils.getString(R.string.kds_ai_kitchen)
        mBinding.select1.binding?.contentTv?.text = I18nUtils.getString(R.string.kds_ai_kitchen_hint)
        mBinding.select1.binding?.selectWorkModelTv?.visibility = View.VISIBLE
        mBinding.select1.binding?.preViewTv?.setOnClickListener {
            DisplayDialog(
                AppInfoUtils.unwrap(mBinding.select1.context),
                R.mipmap.image_preview_cai,
                R.mipmap.image_preview_order
            ).show()
        }
        mBinding.select1.binding?.selectWorkModelTv?.text = I18nUtils.getString(R.string.qu_guan_lian_she_bei_pei_zhi)
        // Seeds select1's label and tag from the stored config, so submitting without opening the
        // picker reuses the work types already saved.
        handleData(mBinding.select1.binding?.selectWorkModelTv,ConfigSetManager.getBaseSettingInfoConfig().getWorkTypeName(true),ConfigSetManager.getBaseSettingInfoConfig().workTypes)
        mBinding.select1.binding?.selectWorkModelTv?.setOnClickListener {
            // Drops rapid repeat taps so the picker dialog is not opened twice on top of itself.
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // The current tag is passed to the dialog as the starting selection; an unset tag, or
            // one that is not a String, becomes an empty string.
            DialogUtils.showSelectWorkTypeDilog(this,(mBinding.select1.tag as? String) ?: "",object :SelectWorkTypeDialog.SelectWorkTypeListener{
                override fun selectCallBack(showName: String, selectModel: String) {
                    // Choosing work types in the dialog also makes select1 the selected card and
                    // clears the other two, then refreshes label and tag.
                    if (!mBinding.select1.isSelected){
                        mBinding.select1.isSelected = true
                        mBinding.selectKitchenSwm.isSelected = false
                        mBinding.selectWeightSwm.isSelected = false
                    }
                    handleData(mBinding.select1.binding?.selectWorkModelTv,showName,selectModel)
                }
            })
        }

        mBinding.selectWeightSwm.binding?.titleTv?.text = I18nUtils.getString(R.string.cheng_zhong_mo_shi)
        mBinding.selectWeightSwm.binding?.contentTv?.text = I18nUtils.getString(R.string.shi_yong_yu_hai_xian_jiu_lou_deng_shang_hu_ddui_yu_cheng_zhong_cai_pin_jin_xing_cheng_zhong_que_ren_dtong_shi_jiang_cheng_zhong_shang_pin_zhong_liang_tong_bu_dao_qian_ting)
        // The weighing card offers neither a preview nor a picker, so selecting its frame is all
        // it takes.
        mBinding.selectWeightSwm.binding?.preViewTv?.visibility = View.INVISIBLE
        mBinding.selectWeightSwm.binding?.selectWorkModelTv?.visibility = View.INVISIBLE

        mBinding.selectKDSModelFl.setOnClickListener(this)
        mBinding.selectKitchenFl.setOnClickListener(this)
        mBinding.selectWeightFl.setOnClickListener(this)
        mBinding.submitBtn.setOnClickListener(this)
        mBinding.closeBtn.setOnClickListener(this)
        // Posted so it runs after the first layout pass, when the cards have measured heights; run
        // directly inside initView, every height would still be 0.
        mBinding.root.post { equalizeCardHeights() }
    }

    /**
     * Raises each shorter card to the tallest card's measured height. For example, heights 300,
     * 420 and 360 all end at 420, and the 420 card is left untouched. A card with no layout params
     * is skipped. Reassigning layoutParams is what makes the view request a new layout with the
     * new height.
     */
    private fun equalizeCardHeights() {
        val cardList = listOf(mBinding.selectKDSModelFl, mBinding.selectKitchenFl, mBinding.selectWeightFl)
        val maxHeight = cardList.maxOf { it.height }
        cardList.forEach { card ->
            val params = card.layoutParams ?: return@forEach
            if (card.height < maxHeight) {
                params.height = maxHeight
                card.layoutParams = params
            }
        }
    }

    /**
     * Builds the picker label. When showName is non-empty, its line is handed to
     * StringHelp.hignStr in color_c12 first, then the fixed link text in orange_hign in every
     * case. It also overwrites select1's tag with selectModel after removing every "04" and "05"
     * substring; for example, "a04b05" becomes "ab". Submit reads that tag.
     */
    fun handleData(textView: TextView?,showName:String,selectModel:String) {
        val builder: SpannableStringBuilder = SpannableStringBuilder()
        if (!TextUtils.isEmpty(showName)) {
            StringHelp.hignStr(
                builder, I18nUtils.getString(R.string.yi_xuan_gong_xu_byis, showName + "\n"),
                FyRes.getColor(
                    R.color.color_c12
                )
            )
        }
        StringHelp.hignStr(
            builder,  I18nUtils.getString(R.string.qu_guan_lian_she_bei_pei_zhi),
            FyRes.getColor(
                R.color.orange_hign
            )
        )
        textView?.text = builder
        mBinding.select1.tag = selectModel.replace("04","").replace("05","")
    }

    /**
     * 抖动动画
     */
    fun shakeAnimation(counts: Int): Animation {
        // Moves the view between -10 and +10 px along x. The CycleInterpolator makes the offset
        // swing counts times within each 500 ms run, and repeatCount 3 plays the run four times in
        // total.
        var translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.repeatCount = 3
        translateAnimation.duration = 500

        return translateAnimation
    }


    override fun onClick(view: View?) {
        // The card branches keep one card selected at a time, and each one changes state only when
        // its own card is not selected yet.
        when (view?.id) {
            R.id.selectKDSModelFl -> {
                if (!mBinding.select1.isSelected){
                    mBinding.select1.isSelected = true
                    mBinding.selectKitchenSwm.isSelected = false
                    mBinding.selectWeightSwm.isSelected = false
                }
            }
            R.id.selectKitchenFl -> {
                // Versions are compared part by part as numbers.
                if (LMAppConfig.isWinCashier) {
                    // On a Windows cashier below supportWindowServerVersion, a hint is shown and
                    // the return leaves the current selection unchanged.
                    if (AppInfoUtils.compareVersion(LMAppConfig.supportWindowServerVersion, LMAppConfig.cashierVersion) > 0) {
                        DialogUtils.showHintDialog(this, I18nUtils.getString(R.string.wen_xin_ti_shi), I18nUtils.getString(R.string.qing_jiang_winshou_yin_ji_sheng_ji_vwuqiliuban_ben_yi_shang_dfang_ke_shi_yong_gai_gong_neng_e_i), I18nUtils.getString(R.string.zhi_dao_le), "") { dialog, isConfirm ->
                            dialog.dismiss()
                        }
                        return
                    }
                } else if(AppInfoUtils.compareVersion("6.0.0", LMAppConfig.cashierVersion) < 0 && AppInfoUtils.compareVersion(LMAppConfig.supportAndroidServerVersionAI, LMAppConfig.cashierVersion) > 0){
                    DialogUtils.showHintDialog(this, I18nUtils.getString(R.string.wen_xin_ti_shi), I18nUtils.getString(R.string.qing_jiang_androidzhi_neng_ban_sheng_ji_vliujiuyiban_ben_yi_shang_dfang_ke_shi_yong_gai_gong_neng_e_i), I18nUtils.getString(R.string.zhi_dao_le), "") { dialog, isConfirm ->
                        dialog.dismiss()
                    }
                    return
                } else if (AppInfoUtils.compareVersion(LMAppConfig.supportAndroidServerVersion, LMAppConfig.cashierVersion) > 0) {
                    DialogUtils.showHintDialog(this, I18nUtils.getString(R.string.wen_xin_ti_shi), I18nUtils.getString(R.string.qing_shi_yong_androidzhi_neng_ban_ii), I18nUtils.getString(R.string.zhi_dao_le), "") { dialog, isConfirm ->
                        dialog.dismiss()
                    }
                    return
                }
                // Reached only when no version hint was shown, so the kitchen card is selected
                // only on a cashier that passed these checks.
                if (!mBinding.selectKitchenSwm.isSelected){
                    mBinding.select1.isSelected = false
                    mBinding.selectKitchenSwm.isSelected = true
                    mBinding.selectWeightSwm.isSelected = false
                }
            }

            R.id.selectWeightFl -> {
                if (!mBinding.selectWeightSwm.isSelected){
                    mBinding.select1.isSelected = false
                    mBinding.selectKitchenSwm.isSelected = false
                    mBinding.selectWeightSwm.isSelected = true
                }
            }

            R.id.submitBtn -> {
                if (mBinding.select1.isSelected){
                    // This is the string handleData wrote. If it is empty or missing, submit
                    // stops, and the picker label is shaken to point the user at it.
                    val workTypes = mBinding.select1.tag as? String
                    if (TextUtils.isEmpty(workTypes)){
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_guan_lian_she_bei_pei_zhi_gong_xu_iii))
                        mBinding.select1.binding?.selectWorkModelTv?.clearAnimation()
                        mBinding.select1.binding?.selectWorkModelTv?.setAnimation(shakeAnimation(3))
                        return
                    }
                    // The cached settings model is changed in place and saved. updateKDSInfo is
                    // started, but the restart below does not wait for its callback.
                    val activeSettingModel = ConfigSetManager.getBaseSetInfoFormCache()
                    activeSettingModel.workTypes = workTypes!!
                    ConfigSetManager.saveAppSetModel(activeSettingModel)
                    DataManager.getInstance().updateKDSInfo("", false) { status ->

                    }
                }else if (mBinding.selectWeightSwm.isSelected){//称重模式
                    // Weighing mode needs a non-Windows cashier at "7.1.5" or above, compared part
                    // by part as numbers. Windows cashiers are not checked here.
                    if (!LMAppConfig.isWinCashier && AppInfoUtils.compareVersion(LMAppConfig.supportAndroidServerVersionWeight, LMAppConfig.cashierVersion) > 0){
                        DialogUtils.showHintDialog(this, I18nUtils.getString(R.string.wen_xin_ti_shi), I18nUtils.getString(R.string.qing_jiang_androidshou_yin_ji_sheng_ji_vqiyiwuji_yi_shang_ban_ben_fang_ke_shi_yong_gai_gong_neng), I18nUtils.getString(R.string.zhi_dao_le), "") { dialog, isConfirm ->
                            dialog.dismiss()
                        }
                        return
                    }
                    val activeSettingModel = ConfigSetManager.getBaseSetInfoFormCache()
                    // Replaces whatever work types were stored with WorkType.WEIGHT.key alone.
                    activeSettingModel.workTypes = WorkType.WEIGHT.key
                    ConfigSetManager.saveAppSetModel(activeSettingModel)
                    DataManager.getInstance().updateKDSInfo("", false) { status ->

                    }
                }else if (mBinding.selectKitchenSwm.isSelected){
                    // Read once and reused as the model to save in both branches below.
                    val defWorkWeightMode = ConfigSetManager.getBaseSetInfoFormCache()
                    // Only a switch into kitchen screen from a lane-style setup asks first,
                    // because that path also resets dishTypeShowStyle to NORMAL_STYLE. If the
                    // model is already kitchen screen or not lane style, it saves at once and
                    // leaves the style alone.
                    if (!defWorkWeightMode.isKitchenScreen() && defWorkWeightMode.isLaneStyle()){
                        DialogUtils.showHintDialog(this, I18nUtils.getString(R.string.wen_xin_ti_shi), I18nUtils.getString(R.string.qie_huan_hou_chu_da_ping_mo_shi_dhui_xiu_gai_ben_di_yong_dao_pei_zhi_dque_ren_qie_huan_ma_j), I18nUtils.getString(R.string.confirm),I18nUtils.getString(R.string.cancel)) { dialog, isConfirm ->
                            dialog.dismiss()
                            if (isConfirm){
                                val activeSettingModel = defWorkWeightMode
                                activeSettingModel.dishTypeShowStyle = DishViewStyle.NORMAL_STYLE
                                activeSettingModel.workTypes = WorkType.KITCHEN_SCREEN.key
                                ConfigSetManager.saveAppSetModel(activeSettingModel)
                                DataManager.getInstance().updateKDSInfo("", false) { status ->

                                }
                                // The confirm path restarts MainActivity itself because the return
                                // after the dialog skips the shared restart at the end; on cancel
                                // nothing is saved and the screen stays open.
                                mBinding.selectKitchenSwm.postDelayed({
                                    val intent = Intent()
                                    intent.setClass(this@SelectWorkModelActivity, MainActivity::class.java)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    this@SelectWorkModelActivity.startActivity(intent)
                                }, 1000)
                            }
                        }
                        return
                    }else{
                        val activeSettingModel = defWorkWeightMode
                        activeSettingModel.workTypes = WorkType.KITCHEN_SCREEN.key
                        ConfigSetManager.saveAppSetModel(activeSettingModel)
                        DataManager.getInstance().updateKDSInfo("", false) { status ->

                        }
                    }
                }else{
                    // Shown when no card is selected; the screen stays open and nothing is saved.
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_gong_zuo_mo_shi_iii))
                    return
                }
                // Reached for every branch that did not return; the kitchen screen confirm dialog
                // returns and restarts only on confirm. After 1 s MainActivity starts, and the
                // cleared task drops this screen and anything under it.
                mBinding.selectKitchenSwm.postDelayed({
                    val intent = Intent()
                    intent.setClass(this, MainActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this.startActivity(intent)
                }, 1000)
            }

            R.id.closeBtn -> {
                // Closes without saving; the button is visible only when the screen was not opened
                // from login.
                finish()
            }

            else -> {
            }
        }
    }

}
