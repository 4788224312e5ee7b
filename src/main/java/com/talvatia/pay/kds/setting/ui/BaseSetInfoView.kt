/*
 * Each row of the page is bound to one field of a BaseSetInfoConfig. initData wires handlers that
 * write straight into that object, and updateView copies its values back into the rows and shows
 * or hides groups for the work mode and display style. Switches are stored as the strings "1" for
 * on and "0" for off, and numbers are edited in an input dialog with bounds. checkData compares
 * the edited object with the cached copy. saveData lets the lane editor check its part first, then
 * stores the whole config. Pop-ups need a FragmentActivity under the view's context, and the
 * reminder sheets need fragmentManager.
 */
package com.talvatia.pay.kds.setting.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSDataContstants.MainPageDisplayContent
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.activity.DishSortActivity
import com.talvatia.pay.kds.activity.SelectWorkModelActivity
import com.talvatia.pay.kds.databinding.ViewSettingBaseInfoBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.fragment.DialogRemindFragment
import com.talvatia.pay.kds.fragment.VoiceRemindFragment
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.KDSBaseSettingView
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.views.ColorPickerItemView
import com.talvatia.pay.translate.I18nUtils

/**
 * Base settings page: work mode (opens the work-mode picker), KDS name, dish display (standard or
 * lanes with their lanes), keyboard, top bar, reminders, colours, overtime limits and, on the
 * kitchen big screen, its table display. Edits go into the config given to initData; saveData
 * stores it. The fixed-dish switch shows a link to the fixed-dish order screen.
 */
class BaseSetInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KDSBaseSettingView<BaseSetInfoConfig?> {

    /**
     * Handed to the lane editor once in initData, so it must be set before that call; while it is
     * null the reminder rows do nothing.
     */
    override var fragmentManager: FragmentManager? = null
    /**
     * The object under edit; every handler writes into it directly, so edits exist in memory
     * before saveData stores them.
     */
    override var setInfoConfig: BaseSetInfoConfig? = null

    val binding: ViewSettingBaseInfoBinding = ViewSettingBaseInfoBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_setting_base_info, this)
    )

    /**
     * The unwrapped context is cast, which throws when the view does not sit in a
     * FragmentActivity.
     */
    private val activity: FragmentActivity
        get() = AppInfoUtils.unwrap(context) as FragmentActivity

    override fun initData(kdsBaseSetModel: BaseSetInfoConfig?) {
        // Stored even when null; updateView then does nothing and saveData returns false.
        setInfoConfig = kdsBaseSetModel
        val config = kdsBaseSetModel ?: return
        binding.workTypeItemView.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick
            SelectWorkModelActivity.toThere(activity, false)
        }
        binding.kdsNameItemView.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick
            val title = I18nUtils.getString(R.string.kds_ming_cheng)
            // The entered name goes into config and the row at once; nothing is saved until
            // saveData.
            DialogUtils.showInputStrDialog(context, config.kdsName, title, 20, title) {
                config.kdsName = it
                binding.kdsNameItemView.value = it
            }
        }
        binding.dishShowTypeSelectIv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick
            val list = mutableListOf(
                KeyValueModel(DishViewStyle.NORMAL_STYLE, I18nUtils.getString(R.string.biao_zhun_mo_shi)),
                KeyValueModel(DishViewStyle.LANE_STYLE, I18nUtils.getString(R.string.yong_dao_mo_shi))
            )
            // Only standard and lane are offered; the refresh after a choice shows or hides the
            // lane group.
            selectOne(binding.dishShowTypeSelectIv.textView, list, config.dishTypeShowStyle) { key ->
                config.dishTypeShowStyle = key
                updateView()
            }
        }
        binding.laneRw.fragmentManager = fragmentManager
        binding.laneRw.initData(config)

        bindSwitch(binding.dishStateDisplayIv, config.dishLabelStateEnble) { config.dishLabelStateEnble = it }
        bindSwitch(binding.huaDishShowDialogSw, config.huaDishShowDialogEnable) { config.huaDishShowDialogEnable = it }
        bindSwitch(binding.huadishClearSearchIv, config.huaDishClearSearchEt) { config.huaDishClearSearchEt = it }
        bindSwitch(binding.allStallEnableIv, config.allStallEnable) { config.allStallEnable = it }
        bindSwitch(binding.fixDishPositionIv, config.fixDishPosition) {
            config.fixDishPosition = it
            // The link to the sort screen shows only while the switch is on.
            binding.fixDishPositionIv.displaySecondTitle("1" == it)
        }
        binding.fixDishPositionIv.setSecondTiTleClick {
            if (ClickUtils.isFastDoubleClick()) return@setSecondTiTleClick
            DishSortActivity.toThere(activity)
        }
        bindSwitch(binding.kitchenDisplayLastInfoIv, config.displayLastInfoEnble) { config.displayLastInfoEnble = it }
        bindSwitch(binding.disPlayFinshDishCountEnbleIv, config.disPlayFinshDishCountEnble) { config.disPlayFinshDishCountEnble = it }

        (binding.fixKeyboardIv.rightCustomView as? RadioGroup)?.let { group ->
            group.check(
                when (config.fixKeyboard) {
                    "1" -> R.id.keyboardBottomRb
                    "2" -> R.id.keyboardTopRb
                    else -> R.id.keyboardHideRb
                }
            )
            // Bottom is stored as "1", top as "2" and hidden as "0"; an unknown stored value shows
            // as hidden and stays as it is until the user picks.
            group.setOnCheckedChangeListener { _, checkedId ->
                config.fixKeyboard = when (checkedId) {
                    R.id.keyboardBottomRb -> "1"
                    R.id.keyboardTopRb -> "2"
                    else -> "0"
                }
            }
        }
        (binding.keyboardStyleIv.rightCustomView as? RadioGroup)?.let { group ->
            group.check(if (config.isKeyboardStyle26()) R.id.keyboardStyle26Rb else R.id.keyboardStyleMinimalRb)
            // The 26-key choice is stored as "1" and the minimal one as "0".
            group.setOnCheckedChangeListener { _, checkedId ->
                config.keyboardStyle = if (checkedId == R.id.keyboardStyle26Rb) "1" else "0"
            }
        }
        (binding.navigationBarExpandITV.rightCustomView as? RadioGroup)?.let { group ->
            group.check(if (config.isNavgationExpand()) R.id.expandRb else R.id.noExpandRb)
            group.setOnCheckedChangeListener { _, checkedId ->
                config.mainExpandView = if (checkedId == R.id.expandRb) "1" else "0"
            }
        }
        binding.navigationBarContentSetITV.rightCustomView?.let { custom ->
            // "1" the sold-out button, "2" the clock, "3" the area picker.
            listOf(R.id.sellOutCb to MainPageDisplayContent.SELL_OUT, R.id.timeDisplayCb to MainPageDisplayContent.TIME, R.id.areaSecreenCb to MainPageDisplayContent.AREA_SCREEN).forEach { (id, key) ->
                custom.findViewById<TextView>(id)?.let { tv ->
                    tv.isSelected = config.mainShowContents.contains(key)
                    tv.setOnClickListener {
                        tv.isSelected = !tv.isSelected
                        // The key is removed and then added back only when selected, so it never
                        // appears twice; for example, deselecting "2" from ["1","2","3"] gives
                        // ["1","3"], and reselecting it appends it at the end.
                        config.mainShowContents = config.mainShowContents.filter { it != key } +
                                (if (tv.isSelected) listOf(key) else emptyList())
                    }
                }
            }
        }

        binding.voiceRemindItemView.setRightClick {
            // The sheets can only be shown through a manager; without one a tap does nothing.
            if (ClickUtils.isFastDoubleClick() || fragmentManager == null) return@setRightClick
            VoiceRemindFragment().apply {
                baseSettingInfo = config
                // Refreshing on dismiss shows in the rows whatever the sheet changed in the shared
                // config.
                dissMissCallBack = { updateView() }
            }.showNow(fragmentManager!!, "voice_remind")
        }
        binding.dialogRemindItemView.setRightClick {
            if (ClickUtils.isFastDoubleClick() || fragmentManager == null) return@setRightClick
            DialogRemindFragment.newInstance().apply {
                baseSettingInfo = config
                dissMissCallBack = { updateView() }
            }.showNow(fragmentManager!!, "dialog_remind")
        }
        // The arguments after the getter are max, min and unit; here the bounds are "1" to "60",
        // and the overtime rows below allow "1" to "999".
        bindNumber(binding.dialogRemindTimeItemView, { config.returnDishDialogRemindTime }, "60", "1",
            R.string.miao) { config.returnDishDialogRemindTime = it }
        bindNumber(binding.tangOverTimeSettinTv, { config.tangOverTime }, "999", "1",
            R.string.fen_zhong) { config.tangOverTime = it }
        bindNumber(binding.tangOverTimeMoreSettingTv, { config.tangOverMoreTime }, "999", "1",
            R.string.fen_zhong) { config.tangOverMoreTime = it }
        bindNumber(binding.takeOutOverTimeSettinTv, { config.takeOutOverTime }, "999", "1",
            R.string.fen_zhong) { config.takeOutOverTime = it }
        bindNumber(binding.takeOutOverTimeMoreSettinTv, { config.takeOutOverMoreTime }, "999", "1",
            R.string.fen_zhong) { config.takeOutOverMoreTime = it }

        binding.kitchenDisplayPageShowCountIv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick
            // Offers 3 to 10 inclusive, so the toInt on the chosen key cannot fail.
            val list = (3..10).map { KeyValueModel(it.toString(), it.toString()) }.toMutableList()
            selectOne(binding.kitchenDisplayPageShowCountIv.textView, list, config.displayTableCount.toString()) { key ->
                config.displayTableCount = key.toInt()
                updateView()
            }
        }
        binding.kitchenDisplayTableTypeIv.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick
            val list = KDSDataContstants.TableDisplayType.list.map {
                KeyValueModel(it, KDSDataContstants.TableDisplayType.getText(it))
            }
            // The current types are preselected; the chosen keys come back as one comma-joined
            // string and empty parts are dropped, so no choice gives an empty list.
            val selected = list.filter { config.kitchenDishTableTypes.contains(it.key) }
            binding.kitchenDisplayTableTypeIv.textView?.let { view ->
                DialogUtils.showSelectPopWindow(activity, view, list, selected, true) { _, key, _ ->
                    config.kitchenDishTableTypes = key.split(",").filter { it.isNotEmpty() }.toMutableList()
                    updateView()
                }
            }
        }

        binding.dishStatusColorIv.initData(config)
        // Each colour in the map is stored as "#RRGGBB"; a key missing from the map leaves its
        // field unchanged.
        binding.dishStatusColorIv.onDataChanged = { sortOrder, colorMap ->
            config.dishStatusSortOrder = sortOrder
            colorMap["dishOverTimeColor"]?.let { config.dishOverTimeColor = hex(it) }
            colorMap["dishOverMoreTimeColor"]?.let { config.dishOverMoreTimeColor = hex(it) }
            colorMap["dishWaitCallColor"]?.let { config.dishWaitCallColor = hex(it) }
            colorMap["dishPackColor"]?.let { config.dishPackColor = hex(it) }
            colorMap["dishAddColor"]?.let { config.dishAddColor = hex(it) }
            colorMap["dishHurryColor"]?.let { config.dishHurryColor = hex(it) }
        }
        binding.orderSourceColorIv.rightCustomView?.let { custom ->
            bindColor(custom.findViewById(R.id.tangOrderColorPicker), R.string.tang_shi_b, config.tangOrderColor) { config.tangOrderColor = it }
            bindColor(custom.findViewById(R.id.takeOutOrderColorPicker), R.string.wai_mai_b, config.takeOutOrderColor) { config.takeOutOrderColor = it }
            bindColor(custom.findViewById(R.id.takeAwayOrderColorPicker), R.string.wai_dai_b, config.takeAwayOrderColor) { config.takeAwayOrderColor = it }
        }
        // Fills every row once after all handlers are wired.
        updateView()
    }

    /**
     * Shows the config's values and the rows of the current work mode.
     */
    fun updateView() {
        val config = setInfoConfig ?: return
        binding.workTypeItemView.value = config.getWorkTypeName()
        binding.kdsNameItemView.value = config.kdsName
        binding.dishShowTypeSelectIv.value = config.getShowDishTypeShowStyle()
        binding.voiceRemindItemView.value = config.getVoiceRemindShowTxt()
        binding.dialogRemindItemView.value = config.getDialogRemindShowTxt()
        binding.kitchenDisplayPageShowCountIv.value = config.displayTableCount.toString()
        binding.kitchenDisplayTableTypeIv.value = config.getShowTableTypeTxt()
        binding.fixDishPositionIv.displaySecondTitle(config.isFixDishPosition())

        val kitchen = config.isKitchenScreen()
        val weight = config.isWeightMode()
        // The kitchen group shows only on the kitchen screen, aiKitchenGp only outside kitchen and
        // weight modes, and the overtime rows hide in weight mode.
        binding.kitchenScreenGp.visibility = if (kitchen) View.VISIBLE else View.GONE
        binding.aiKitchenGp.visibility = if (!kitchen && !weight) View.VISIBLE else View.GONE
        binding.overTimeLl.visibility = if (weight) View.GONE else View.VISIBLE
        // The all-stall switch shows only in the PEI_DISH work mode.
        binding.allStallEnableIv.visibility = if (config.workTypes == WorkType.PEI_DISH.key) View.VISIBLE else View.GONE
        // The lane editor shows only in lane style outside kitchen and weight modes; saveData
        // checks it only while it is shown.
        binding.laneFl.visibility = if (!kitchen && !weight && config.isLaneStyle()) View.VISIBLE else View.GONE
        binding.laneRw.setLaneStyle(config.isLaneStyle())
    }

    override fun checkData(): Boolean {
        // True when the edited config equals the cached one by ==, which calls equals.
        return ConfigSetManager.getBaseSetInfoFormCache() == setInfoConfig
    }

    override fun saveData(): Boolean {
        val config = setInfoConfig ?: return false
        // A hidden lane editor is skipped; a failed lane check stops the save before anything is
        // written.
        if (binding.laneFl.visibility == View.VISIBLE && !binding.laneRw.saveData()) {
            return false
        }
        config.tmpFormSaveBtn = true
        ConfigSetManager.saveAppSetModel(config)
        return true
    }

    private fun bindSwitch(item: ItemTitleView, value: String, onChange: (String) -> Unit) {
        // setSwitch may return null, and then no listener is set; "1" turns the switch on and any
        // other value turns it off.
        item.setSwitch("1" == value)?.setOnCheckedChangeListener { _, isChecked ->
            onChange(if (isChecked) "1" else "0")
        }
    }

    private fun bindNumber(
        item: ItemTitleView, value: () -> Int, max: String, min: String, unit: Int,
        onChange: (Int) -> Unit
    ) {
        // The row shows the number followed by the unit text, for example 30 and then the unit
        // string.
        item.value = value().toString() + I18nUtils.getString(unit)
        item.setRightClick {
            if (ClickUtils.isFastDoubleClick()) return@setRightClick
            // value() is read at tap time, so the dialog opens with the latest value rather than
            // the one seen when bound.
            DialogUtils.showInPutNumberDialog(activity, value().toString(), item.binding?.titleTv?.text?.toString(), max, min) { result, dialog ->
                result.toIntOrNull()?.let {
                    onChange(it)
                    item.value = it.toString() + I18nUtils.getString(unit)
                }
                dialog.dismiss()
            }
        }
    }

    private fun selectOne(
        view: TextView?, list: MutableList<KeyValueModel<String>>, current: String,
        onSelect: (String) -> Unit
    ) {
        view ?: return
        // Preselects the entry whose key equals current; nothing is preselected when current is
        // not in the list.
        DialogUtils.showSelectPopWindow(activity, view, list, list.filter { it.key == current }, false) { _, key, _ ->
            onSelect(key)
        }
    }

    private fun bindColor(picker: ColorPickerItemView?, title: Int, color: String, onChange: (String) -> Unit) {
        picker ?: return
        picker.setTitle(I18nUtils.getString(title))
        picker.setDefaultColor(Color.parseColor("#E8E8E8"))
        // Color.parseColor throws IllegalArgumentException on a stored string it cannot parse.
        picker.setColor(Color.parseColor(color))
        picker.setOnColorChanged { onChange(hex(it)) }
    }

    /**
     * The alpha byte is dropped and the value padded to six hex digits; for example, 0xFF00FF00
     * becomes "#00FF00".
     */
    private fun hex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
