/*
 * Shows a dialog where the user turns spoken kitchen-display alerts on or off for each event type
 * and picks how many times each one repeats. initView builds the rows from baseSettingInfo, copies
 * that config's per-type switch and repeat values into the rows, works out the master switch from
 * them, and binds a two-column grid adapter. While the dialog is open, edits change only the row
 * models and the config's voiceRemind flag. onDismiss writes the rows back into the config and
 * then runs dissMissCallBack, so both must be set before the dialog is shown. syncingMaster keeps
 * a row-driven master update from switching every row on.
 */
package com.talvatia.pay.kds.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView

import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.KDSDataContstants.VoiceRemindType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseFragment
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.FragmentVoiceRemindBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.model.VoiceRemindModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.kds.voice.VoiceSpeaker
import com.talvatia.pay.translate.I18nUtils

class VoiceRemindFragment : BaseFragment<BasePresenter<IBaseView>>() {
    lateinit var binding: FragmentVoiceRemindBinding
    /**
     * binding is assigned only here, so every later use of binding depends on this running first.
     */
    override fun getLayoutRes(): Any? {
        binding = FragmentVoiceRemindBinding.inflate(layoutInflater)
        binding.root.setPadding(0, 0, 0, 0)
        dialog?.window?.let {
            /*去掉dialog窗口的默认内边距*/
            it.decorView?.apply {
                setPadding(0, 0, 0, 0)
            }
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            /*把dialog的背景色设置成透明色*/
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is half of AppInfoUtils.widthPs, using integer division (for example 1920
            // or 1921 both give 960), and the height wraps the content.
            it.setLayout((AppInfoUtils.widthPs / 2), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
    }
    /**
     * Read once on first use; the Chinese checks below test whether this string contains the CN
     * language code rather than whether it equals it.
     */
    val languageStr: String by lazy { I18nUtils.getLanguageStr() }
    /**
     * Invoked without a null check at the end of onDismiss; as a lateinit it throws if it was
     * never assigned.
     */
    lateinit var dissMissCallBack: () -> Unit
    /**
     * When this is null, initView builds no rows and onDismiss writes nothing back.
     */
    var baseSettingInfo: BaseSetInfoConfig? = null
    /**
     * Shared by the adapter, the master switch listener and onDismiss; handleVoiceList appends to
     * it without clearing it first.
     */
    var mList: MutableList<VoiceRemindModel> = mutableListOf()
    var checkList: MutableList<CheckBox> = mutableListOf()
    /**
     * True only while a row's listener pushes the derived state onto the master switch, so the
     * master listener does not switch every row on in response.
     */
    private var syncingMaster = false

    override fun initView() {
        RecyclerViewUitl.setGrid(binding.voiceRemindRw, 2)
        baseSettingInfo?.apply {
            handleVoiceList(this)
            if (!isVoiceRemind()) {
                binding.voiceRemindTableNameView.visibility = View.GONE
            } else {
                binding.voiceRemindTableNameView.visibility = View.VISIBLE
            }
            binding.voiceRemindItemView.setSwitch(isVoiceRemind())?.also {
                it.setOnCheckedChangeListener { button, b ->
                    voiceRemind = if (b) {
                        "1"
                    } else {
                        "0"
                    }
                    // isVoiceRemind is read after voiceRemind was just assigned, so it reflects
                    // the new switch state; turning the master on sets every listed type on unless
                    // it follows a single type's row, and turning it off sets every type off.
                    if (isVoiceRemind()) {
                        if (!syncingMaster) {
                            mList.forEach { model ->
                                model.switch = "1"
                            }
                        }
                        // The table-name option appears only on a non-kitchen screen with a
                        // Chinese language; this is the same test used when the view is first set
                        // up.
                        if (!isKitchenScreen() && languageStr.contains(I18nUtils.LanguageConfigItem.CN.language)) {
                            binding.voiceRemindTableNameView.visibility = View.VISIBLE
                        } else {
                            binding.voiceRemindTableNameView.visibility = View.GONE
                        }
                    } else {
                        mList.forEach { model ->
                            model.switch = "0"
                        }
                        binding.voiceRemindTableNameView.visibility = View.GONE
                    }
                    // Rebinds every row so the row switches and the prompt text follow the new
                    // master state.
                    adapter?.notifyDataSetChanged()
                }
            }
            if (!isKitchenScreen() && languageStr.contains(I18nUtils.LanguageConfigItem.CN.language)) {
                binding.voiceRemindTableNameView.visibility = View.VISIBLE
                // Stores the choice as "1"/"0", then sets the switch again from
                // isVoiceRemindWhitTableName so it shows what the config reports, and rebinds the
                // rows so they switch between content and content2.
                binding.voiceRemindTableNameView.setSwitch(isVoiceRemindWhitTableName())?.apply {
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        voiceRemindHasTable = if (isChecked) "1" else "0"
                        binding.voiceRemindTableNameView.setSwitch(isVoiceRemindWhitTableName())
                        adapter?.notifyDataSetChanged()
                    }
                }
            } else {
                binding.voiceRemindTableNameView.visibility = View.GONE
            }

            // This local shadows the config property and becomes "1" as soon as any row's loaded
            // switch equals exactly "1". For example, if only add-dish is "1", the master turns
            // on; if every row is "0" or null, it stays off.
            var voiceRemind = "0"
            for (model in mList) {
                if (model.voiceType == VoiceRemindType.NEW_ORDER) {
                    model.switch = newOrderVoiceRemind
                    model.voiceTimes = newOrderVoiceTimes
                }
                if (model.voiceType == VoiceRemindType.ADD_DISH) {
                    model.switch = addDishVoiceRemind
                    model.voiceTimes = addDishVoiceTimes
                }
                if (model.voiceType == VoiceRemindType.JIAO_QI) {
                    model.switch = wakeUpVoiceRemind
                    model.voiceTimes = wakeUpVoiceTimes
                }
                if (model.voiceType == VoiceRemindType.CUI_DISH) {
                    model.switch = hurryDishVoiceRemind
                    model.voiceTimes = hurryDishVoiceTimes
                }
                if (model.voiceType == VoiceRemindType.OVER_TIME) {
                    model.switch = overTimeVoiceRemind
                    model.voiceTimes = overTimeVoiceTimes
                }
                if (model.voiceType == VoiceRemindType.RETURN_DISH) {
                    model.switch = returnDishRemind
                    model.voiceTimes = returnDishVoiceTimes
                }
                if (model.switch == "1") {
                    voiceRemind = "1"
                }
            }
            val isVoiceRemind = "0" != voiceRemind
            // Overwrites the stored master flag with the value derived from the rows, so a saved
            // master flag that disagrees with the per-type values is corrected here.
            this.voiceRemind = if (isVoiceRemind) "1" else "0"
            binding.voiceRemindItemView.setSwitch(isVoiceRemind)
        }

        adapter = object : QuickAdapter<VoiceRemindModel>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_voice_remind
            }

            override fun convert(holder: QuickAdapter.VH?, data: VoiceRemindModel, position: Int) {
                val openSw = holder?.getView<Switch>(R.id.openSw)
                val voiceTimesTv = holder?.getView<TextView>(R.id.voiceTimesTv)
                holder?.setText(R.id.titleTv, data.title)
                // Chinese prompts that include the table name, unless the table-name option is shown and off
                val useContent2 =
                    languageStr.contains(I18nUtils.LanguageConfigItem.CN.language)
                            && (binding.voiceRemindTableNameView.getSwitchCheck() == true
                            || (binding.voiceRemindTableNameView.visibility == View.GONE))
                if (useContent2) {
                    holder?.setText(R.id.contentTv, "\"${data.content2}\"")
                } else {
                    holder?.setText(R.id.contentTv, "\"${data.content}\"")
                }
                holder?.getView<TextView>(R.id.tryVoiceBtn)?.setOnClickListener {
                    // Ignores rapid repeat taps so the try-out voice does not play over itself.
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    if (useContent2) {
                        // With the table-name wording, this plays a table prompt clip followed by
                        // the type's "_1" clip (for example kds_new_order_1), passing the row's
                        // current repeat count.
                        VoiceSpeaker.getInstance().speak(
                            "",
                            listOf("kds_table_A1", data.voiceFile + "_1"),
                            data.voiceTimes, false
                        )
                    } else {
                        VoiceSpeaker.getInstance()
                            .speak("", listOf(data.voiceFile), data.voiceTimes, false)
                    }
                }
                // This listener is attached before the isChecked assignment further down, so that
                // assignment may fire it, but it only writes back the value the row already holds.
                openSw?.setOnCheckedChangeListener { buttonView, isChecked ->
                    data.switch = if (isChecked) {
                        "1"
                    } else {
                        "0"
                    }
                    // Sets the master on when any row is on. For example, turning off the last
                    // remaining on row sets voiceRemind to "0" and turns the master switch off.
                    var voiceRemind = false
                    for (model in mList) {
                        if (model.switch == "1") {
                            voiceRemind = true
                        }
                    }
                    baseSettingInfo?.voiceRemind = if (voiceRemind) "1" else "0"
                    // The flag stays raised only around this call, so the master listener runs
                    // without forcing every row on.
                    syncingMaster = true
                    binding.voiceRemindItemView.setSwitch(voiceRemind)
                    syncingMaster = false
                }
                voiceTimesTv?.setOnClickListener {
                    // Offers the counts from voiceTimesList with the row's current count
                    // preselected; the chosen name is parsed with toInt, which throws on text that
                    // is not a number.
                    DialogUtils.showSelectPopWindow(
                        this@VoiceRemindFragment, voiceTimesTv,
                        voiceTimesList
                        ,
                        mutableListOf(
                            KeyValueModel(
                                "${data.voiceTimes}", "${data.voiceTimes}"
                            )
                        ),
                        false,
                        { name, key, _ ->
                            data.voiceTimes = name.toInt()
                            // Rebinds the list so the new count appears in voiceTimesTv.
                            notifyDataSetChanged()
                        }
                    )
                }
                // The row's stored state is applied last, after every listener is attached, so
                // reused views show this row's values.
                openSw?.isChecked = data.switch == "1"
                voiceTimesTv?.text = "${data.voiceTimes}"
            }
        }
        binding.voiceRemindRw.adapter = adapter
        // dismiss leads to onDismiss, which is where the edits are written back to the config.
        binding.closeIv.setOnClickListener {
            dismiss()
        }
    }


    var adapter: QuickAdapter<VoiceRemindModel>? = null
    /**
     * The only repeat counts offered: one, two or three.
     */
    val voiceTimesList = mutableListOf(
        KeyValueModel("1", "1"),
        KeyValueModel("2", "2"),
        KeyValueModel("3", "3")
    )


    /**
     * If the master is "1", each row's switch and count are copied into that type's config fields.
     * Otherwise all six per-type switches are set to "0" and the stored counts are left unchanged.
     * super runs before the callback, so the callback sees the updated config.
     */
    override fun onDismiss(dialog: DialogInterface) {
        baseSettingInfo?.let {
            if (it.voiceRemind == "1") {
                mList.forEach { model ->
                    if (model.voiceType == (VoiceRemindType.NEW_ORDER)) {
                        it.newOrderVoiceRemind = model.switch
                        it.newOrderVoiceTimes = model.voiceTimes
                    }
                    if (model.voiceType == (VoiceRemindType.ADD_DISH)) {
                        it.addDishVoiceRemind = model.switch
                        it.addDishVoiceTimes = model.voiceTimes
                    }
                    if (model.voiceType == (VoiceRemindType.JIAO_QI)) {
                        it.wakeUpVoiceRemind = model.switch
                        it.wakeUpVoiceTimes = model.voiceTimes
                    }
                    if (model.voiceType == (VoiceRemindType.CUI_DISH)) {
                        it.hurryDishVoiceRemind = model.switch
                        it.hurryDishVoiceTimes = model.voiceTimes
                    }
                    if (model.voiceType == (VoiceRemindType.OVER_TIME)) {
                        it.overTimeVoiceRemind = model.switch
                        it.overTimeVoiceTimes = model.voiceTimes
                    }
                    if (model.voiceType == (VoiceRemindType.RETURN_DISH)) {
                        it.returnDishRemind = model.switch
                        it.returnDishVoiceTimes = model.voiceTimes
                    }
                }
            } else {
                /*不播放*/
                it.returnDishRemind = ("0")
                it.newOrderVoiceRemind = ("0")
                it.addDishVoiceRemind = ("0")
                it.wakeUpVoiceRemind = ("0")
                it.hurryDishVoiceRemind = ("0")
                it.overTimeVoiceRemind = ("0")
            }
        }
        super.onDismiss(dialog)
        dissMissCallBack()
    }

    /**
     * Appends new order, return dish and add dish, plus three more rows when not in weight mode,
     * giving 3 or 6 rows. content2 is the wording that includes the table name, and voiceFile is
     * the clip name used for playback.
     */
    fun handleVoiceList(baseSetInfoConfig: BaseSetInfoConfig) {
        mList.add(
            VoiceRemindModel().apply {
                voiceType = VoiceRemindType.NEW_ORDER
                title = I18nUtils.getString(R.string.xin_ding_dan_ti_xing)
                content = I18nUtils.getString(R.string.ni_you_xin_de_ding_dan)
                content2 = I18nUtils.getString(R.string.ayizhuo_you_xin_de_ding_dan)
                voiceFile = "kds_new_order"
            }
        )
        mList.add(
            VoiceRemindModel().apply {
                voiceType = VoiceRemindType.RETURN_DISH
                title = I18nUtils.getString(R.string.tui_cai_ti_xing)
                content = I18nUtils.getString(R.string.ni_you_cai_pin_tui_cai_le)
                content2 = I18nUtils.getString(R.string.ayizhuo_you_cai_pin_tui_cai_le)
                voiceFile = "kds_return_dish"
            }
        )
        mList.add(
            VoiceRemindModel().apply {
                voiceType = VoiceRemindType.ADD_DISH
                title = I18nUtils.getString(R.string.jia_cai_ti_xing)
                content = I18nUtils.getString(R.string.ni_you_xin_de_jia_cai_ding_dan)
                content2 = I18nUtils.getString(R.string.ayizhuo_you_xin_de_jia_cai)
                voiceFile = "kds_new_add_dish_order"
            }
        )

        // In weight mode the wake-up, hurry and overtime rows are missing, so their config values
        // are neither loaded into rows nor copied back when the master is on. When the master is
        // off, they are still set to "0".
        if (!baseSetInfoConfig.isWeightMode()) {
            mList.add(
                VoiceRemindModel().apply {
                    voiceType = VoiceRemindType.JIAO_QI
                    title = I18nUtils.getString(R.string.cai_pin_jiao_qi_ti_xing)
                    content = I18nUtils.getString(R.string.ni_you_cai_pin_bei_jiao_qi_le)
                    content2 = I18nUtils.getString(R.string.ayizhuo_you_cai_pin_bei_jiao_qi_le)
                    voiceFile = "kds_jiaoqi"
                }
            )
            mList.add(
                VoiceRemindModel().apply {
                    voiceType = VoiceRemindType.CUI_DISH
                    title = I18nUtils.getString(R.string.cui_cai_ti_xing)
                    content = I18nUtils.getString(R.string.gu_ke_cui_cai_le)
                    content2 = I18nUtils.getString(R.string.ayizhuo_gu_ke_cui_cai_le)
                    voiceFile = "kds_cuicai"
                }
            )
            mList.add(
                VoiceRemindModel().apply {
                    voiceType = VoiceRemindType.OVER_TIME
                    title = I18nUtils.getString(R.string.chao_shi_ti_xing)
                    content = I18nUtils.getString(R.string.ni_you_cai_pin_chao_shi_le)
                    content2 = I18nUtils.getString(R.string.ayizhuo_you_cai_pin_chao_shi_le)
                    voiceFile = "kds_dish_over_time"
                }
            )
        }
    }

    /**
     * No presenter is created for this fragment.
     */
    override fun createPresenter() {
    }

    companion object {
        /**
         * Returns a fragment with no arguments; the caller still has to set baseSettingInfo and
         * dissMissCallBack before showing it.
         */
        fun newInstance(): VoiceRemindFragment {
            return VoiceRemindFragment();
        }
    }

}
