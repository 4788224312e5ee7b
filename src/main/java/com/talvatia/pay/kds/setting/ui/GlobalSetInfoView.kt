/*
 * A settings panel that binds the global options of a BaseSetInfoConfig to switches, a radio group
 * and pop-up single-choice lists, and writes each user change straight into the shared
 * globalSetConfig object. initData has to run first: it stores the config, records the starting
 * order display range, fills every control from the config and attaches the listeners. checkData
 * returns true when ConfigSetManager's cached config equals the one being edited. saveData
 * persists the config through ConfigSetManager and, when the display range has changed, pushes the
 * new range to DataManager. handleUSBPrinterGlobal reads the ticket printer setup from
 * DeviceSharePrefUtil and shows or hides the printer-dependent rows to match.
 */
package com.talvatia.pay.kds.setting.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.device.Constants
import com.talvatia.pay.device.constants.DeviceConnectType
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.ViewGlobalSettingInfoBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.dialog.KDSSetPrinterDialog
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.manager.LiteDeviceManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.KDSBaseSetModel
import com.talvatia.pay.kds.setting.KDSBaseSettingView
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.translate.I18nUtils

/**
 * Implements KDSBaseSettingView, so a host can drive it through the shared initData, checkData and
 * saveData calls.
 */
class GlobalSetInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KDSBaseSettingView<BaseSetInfoConfig> {

    /**
     * Holds -1 until initData copies orderDisplayRange into it. saveData compares the current
     * range against this value to decide whether DataManager needs the new range.
     */
    var oldOrderTimeRange: Int = -1
    override var fragmentManager: FragmentManager? = null
    override var setInfoConfig: BaseSetInfoConfig? = null

    /**
     * Set once in init. It is nullable, so every access below goes through safe calls.
     */
    var binding: ViewGlobalSettingInfoBinding? = null

    init {
        // Inflating with this as the parent attaches the layout to this ConstraintLayout, and bind
        // then wraps the inflated views.
        binding = ViewGlobalSettingInfoBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_global_setting_info, this)
        )
    }

    /**
     * The config is saved whether or not anything changed, and the result is always true. Only the
     * DataManager update is conditional. For example, if the range was 2 at initData and the user
     * picked 4, DataManager's current range becomes 4 before the model is saved.
     */
    override fun saveData(): Boolean {
        setInfoConfig?.tmpFormSaveBtn = true
        val globalSetConfig = setInfoConfig?.globalSetConfig
        globalSetConfig?.let {
            if (oldOrderTimeRange != it.orderDisplayRange) {
                DataManager.getInstance().currretOrderRangrTime = it.orderDisplayRange
                KLog.i("OrderDisplayRangeTextView   saveData  " + it.orderDisplayRange)
            }
        }
        // The nullable cast passes null through when no config has been set.
        ConfigSetManager.saveAppSetModel(setInfoConfig as KDSBaseSetModel?)
        return true
    }

    /**
     * The result depends on the equality of BaseSetInfoConfig. Because the listeners below change
     * the same object that initData received, any difference from the cache reflects the user's
     * edits.
     */
    override fun checkData(): Boolean {
        return ConfigSetManager.getBaseSetInfoFormCache() == setInfoConfig
    }

    /**
     * Every listener below captures this globalSetConfig instance and changes it in place. Nothing
     * is copied, so edits reach the config immediately without waiting for saveData. If
     * globalSetConfig is null, none of the controls is initialised.
     */
    override fun initData(kdsBaseSetModel: BaseSetInfoConfig) {
        this.setInfoConfig = kdsBaseSetModel
        setInfoConfig?.apply {
            globalSetConfig?.let { globalSetConfig ->
                oldOrderTimeRange = globalSetConfig.orderDisplayRange
                (binding?.completeSwitchModelSettingTv?.rightCustomView as? RadioGroup)?.let {
                    // The button is checked before the listener is attached, so setting the
                    // initial state does not write back into the config.
                    it.check(if (globalSetConfig.isSingleClickCompleteSwitchModel()) R.id.single_click else R.id.double_click)
                    it.setOnCheckedChangeListener { group, checkedId ->
                        globalSetConfig.completeSwitchModel = if (checkedId == R.id.single_click) "0" else "1"
                    }
                }
                // Each selector below follows the same pattern. It shows the current label,
                // ignores rapid repeat clicks, builds the option list, marks the option whose key
                // equals the stored value and opens a single-choice pop-up.
                binding?.huaDishSecondConfirmIv?.value = globalSetConfig.getHuaDishSecondConfirmShowTxt()
                binding?.huaDishSecondConfirmIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // This holds the pre-selected option. It stays empty when the stored value
                    // matches none of the keys, so the pop-up then opens with nothing marked.
                    val curSelectList: ArrayList<KeyValueModel<String>> = arrayListOf()
                    val mSelectList: MutableList<KeyValueModel<String>> = mutableListOf(
                        KeyValueModel("0", I18nUtils.getString(R.string.bu_kai_qi)),
                        KeyValueModel("1", I18nUtils.getString(R.string.all)),
                        KeyValueModel("2", I18nUtils.getString(R.string.zheng_dan)),
                    )
                    // Keys "0", "1" and "2" are compared as strings with
                    // huaDishSecondConfirmEnable.
                    for (keyValueModel in mSelectList) {
                        if (globalSetConfig.huaDishSecondConfirmEnable == keyValueModel.key) {
                            curSelectList.add(keyValueModel)
                        }
                    }
                    // The pop-up is anchored on the row's text view and needs the FragmentActivity
                    // reached by unwrapping the view's context.
                    binding?.huaDishSecondConfirmIv?.textView?.let { view ->
                        DialogUtils.showSelectPopWindow(
                            AppInfoUtils.unwrap(context) as FragmentActivity,
                            view = view,
                            mSelectList = mSelectList,
                            mCurSelectList = curSelectList,
                            isMultiSelect = false
                        ) { name, key, position ->
                            globalSetConfig.huaDishSecondConfirmEnable = key
                            // The config stores the key, and the row shows the chosen label.
                            binding?.huaDishSecondConfirmIv?.value = name
                        }
                    }

                }
                // Each switch row stores "1" when checked and "0" when unchecked. The initial
                // state comes from the matching config check.
                binding?.displayThirdProductSettingTv?.setSwitch(globalSetConfig.isDisplayThirdOrderProductsEnable())
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        globalSetConfig.displayThirdOrderProductEnable = if (isChecked) "1" else "0"
                    }
                binding?.waitCallDishEnableHuaDishIv?.setSwitch(globalSetConfig.isWaitCallDishEnableHuaDish())
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        globalSetConfig.waitCallDishEnableHuaDish = if (isChecked) "1" else "0"
                    }

                // The row appears only when the config is neither in kitchen screen mode nor in
                // weight mode. The trailing == true turns a null config into false, which hides
                // the row.
                val isShowNoComfirmDishDisplayIv =
                    setInfoConfig?.let { !it.isKitchenScreen() && !it.isWeightMode() } == true
                binding?.noComfirmDishDisplayIv?.visibility =
                    if (isShowNoComfirmDishDisplayIv) View.VISIBLE else View.GONE
                // The listener is attached only while the row is visible.
                if (isShowNoComfirmDishDisplayIv) {
                    binding?.noComfirmDishDisplayIv?.setSwitch(globalSetConfig.isNoComfirmDishDisplay())
                        ?.setOnCheckedChangeListener { buttonView, isChecked ->
                            globalSetConfig.noComfirmDishDisplay = if (isChecked) "1" else "0"
                        }
                }

                binding?.bitmapPrintIv?.setSwitch(globalSetConfig.canBitmapPrint())
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        globalSetConfig.bitmapPrintEnble = if (isChecked) "1" else "0"
                    }
                binding?.ticketBmpPrintIv?.setSwitch(globalSetConfig.canTicketBmpPrint())
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        globalSetConfig.ticketBmpPrintEnble = if (isChecked) "1" else "0"
                    }
                // The row shows the stored paper width as a plain number such as 80.
                binding?.printWitchIv?.setValue(globalSetConfig.printWith.toString())
                binding?.printWitchIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    val curSelectList: ArrayList<KeyValueModel<String>> = arrayListOf()
                    // Only widths 80 and 58 are offered. The chosen key is converted to an Int
                    // before it is stored.
                    val mSelectList: MutableList<KeyValueModel<String>> = mutableListOf(
                        KeyValueModel("80", "80"),
                        KeyValueModel("58", "58"),
                    )
                    for (keyValueModel in mSelectList) {
                        if (globalSetConfig.printWith.toString() == keyValueModel.key) {
                            curSelectList.add(keyValueModel)
                        }
                    }
                    binding?.printWitchIv?.textView?.let { view ->
                        DialogUtils.showSelectPopWindow(
                            AppInfoUtils.unwrap(context) as FragmentActivity,
                            view = view,
                            mSelectList = mSelectList.toMutableList(),
                            mCurSelectList = curSelectList,
                            isMultiSelect = false
                        ) { name, key, position ->
                            globalSetConfig.printWith = key.toInt()
                            binding?.printWitchIv?.setValue(name)
                        }
                    }

                }
                // This offers 1 to 3 copies. The stored Int is compared as a string with the keys
                // "1", "2" and "3".
                binding?.dishCompletionPrintCountIv?.let {
                    it.value = globalSetConfig.getDishCompletionPrintCountShowTxt()
                    it.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        val curSelectList: ArrayList<KeyValueModel<String>> = arrayListOf()
                        val mSelectList: MutableList<KeyValueModel<String>> = mutableListOf(
                            KeyValueModel("1", I18nUtils.getString(R.string.yizhang)),
                            KeyValueModel("2", I18nUtils.getString(R.string.erzhang)),
                            KeyValueModel("3", I18nUtils.getString(R.string.sanzhang)),
                        )
                        for (keyValueModel in mSelectList) {
                            if (globalSetConfig.dishCompletionPrintCount.toString() == keyValueModel.key) {
                                curSelectList.add(keyValueModel)
                            }
                        }
                        binding?.dishCompletionPrintCountIv?.textView?.let { view ->
                            DialogUtils.showSelectPopWindow(
                                AppInfoUtils.unwrap(context) as FragmentActivity,
                                view = view,
                                mSelectList = mSelectList.toMutableList(),
                                mCurSelectList = curSelectList,
                                isMultiSelect = false
                            ) { name, key, position ->
                                globalSetConfig.dishCompletionPrintCount = key.toInt()
                                binding?.dishCompletionPrintCountIv?.value = name
                            }
                        }

                    }
                }
                // The options come from KDSDataContstants.getOrderPrintType, and the key is stored
                // as a String without conversion.
                binding?.orderHuaDishPrintTypeIv?.let {
                    it.value = globalSetConfig.getOrderPrintTypeShowTxt()
                    it.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        val curSelectList: ArrayList<KeyValueModel<String>> = arrayListOf()
                        val mSelectList = KDSDataContstants.getOrderPrintType()
                        for (keyValueModel in mSelectList) {
                            if (globalSetConfig.orderDishPirintType == keyValueModel.key) {
                                curSelectList.add(keyValueModel)
                            }
                        }
                        binding?.orderHuaDishPrintTypeIv?.textView?.let { view ->
                            DialogUtils.showSelectPopWindow(
                                AppInfoUtils.unwrap(context) as FragmentActivity,
                                view = view,
                                mSelectList = mSelectList.toMutableList(),
                                mCurSelectList = curSelectList,
                                isMultiSelect = false
                            ) { name, key, position ->
                                globalSetConfig.orderDishPirintType = key
                                binding?.orderHuaDishPrintTypeIv?.value = name
                            }
                        }

                    }
                }
                binding?.orderHuaDishPrintTypeIv?.value = globalSetConfig.getOrderPrintTypeShowTxt()

                binding?.overTimeDishNoPrintIv?.setSwitch(globalSetConfig.isOverTimeDishNoPrint())
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        globalSetConfig.overTimeDishNoPrint = if (isChecked) "1" else "0"
                    }
                // The row label is the number of hours followed by the localised hour unit, so a
                // range of 3 shows as "3" plus that unit.
                binding?.orderDisplayRangeIv?.let {
                    it.value =
                        globalSetConfig.orderDisplayRange.toString() + I18nUtils.getString(R.string.time_hour)
                    it.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        val curSelectList: ArrayList<KeyValueModel<String>> = arrayListOf()
                        // This offers 2 to 6 hours. The chosen key becomes the new
                        // orderDisplayRange, which saveData later compares with oldOrderTimeRange.
                        val mSelectList: MutableList<KeyValueModel<String>> = mutableListOf(
                            KeyValueModel("2", "2" + I18nUtils.getString(R.string.time_hour)),
                            KeyValueModel("3", "3" + I18nUtils.getString(R.string.time_hour)),
                            KeyValueModel("4", "4" + I18nUtils.getString(R.string.time_hour)),
                            KeyValueModel("5", "5" + I18nUtils.getString(R.string.time_hour)),
                            KeyValueModel("6", "6" + I18nUtils.getString(R.string.time_hour)),
                        )
                        for (keyValueModel in mSelectList) {
                            if (globalSetConfig.orderDisplayRange.toString() == keyValueModel.key) {
                                curSelectList.add(keyValueModel)
                            }
                        }
                        binding?.orderDisplayRangeIv?.textView?.let { view ->
                            DialogUtils.showSelectPopWindow(
                                AppInfoUtils.unwrap(context) as FragmentActivity,
                                view = view,
                                mSelectList = mSelectList.toMutableList(),
                                mCurSelectList = curSelectList,
                                isMultiSelect = false
                            ) { name, key, position ->
                                globalSetConfig.orderDisplayRange = key.toInt()
                                binding?.orderDisplayRangeIv?.value = name
                            }
                        }

                    }
                }

                binding?.posHuaDishSyncToKdsIv?.setSwitch(globalSetConfig.isPosHuaDishSyncToKds())
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        globalSetConfig.posHuaDishSyncToKds = if (isChecked) "1" else "0"
                    }

                binding?.waiMaiPrintTicketsIv?.setSwitch(globalSetConfig.isCanWaimaiPrintTicket())
                    ?.setOnCheckedChangeListener { buttonView, isChecked ->
                        globalSetConfig.waiMaiPrintTickets = if (isChecked) "1" else "0"
                    }

                // The printer row is filled once here. It is refreshed again through the callback
                // of the printer dialog opened by the right-hand click.
                binding?.setUSBPrinterGlobalIv?.let {
                    handleUSBPrinterGlobal()
                    it.setRightClick {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setRightClick
                        }
                        // The dialog is opened for the USB ticket device type. Its callback reruns
                        // handleUSBPrinterGlobal so the label and row visibility follow the new
                        // setup.
                        KDSSetPrinterDialog(Constants.USE_DEVICE_TYPE.USB_TICKET) {
                            handleUSBPrinterGlobal()
                        }.show()
                    }
                }
            }
        }
    }


    /**
     * This derives the printer name from the stored connection type, which defaults to USB when
     * nothing is stored. For USB, the name saved under the USB ticket type name is used. For
     * IN_DEVICE, the built-in printer label is used only when LiteDeviceManager has an
     * inTicketAction. Any other type leaves the name empty.
     */
    fun handleUSBPrinterGlobal() {
        var name: String = "";
        val connectType = DeviceSharePrefUtil.get(
            "ticket_device_type",
            DeviceConnectType.USB.value
        )
        if (connectType == DeviceConnectType.USB.value) {
            // An empty default means the printer counts as unset when no USB device name has been
            // saved.
            name = DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, "")
        } else if (connectType == DeviceConnectType.IN_DEVICE.value) {
            if (LiteDeviceManager.getInstance().inTicketAction != null) {
                name = I18nUtils.getString(R.string.nei_zhi_da_yin_ji)
            }
        }
        // Printer-dependent options are hidden while no ticket printer is configured
        if (TextUtils.isEmpty(name)) {
            // Paper width, bitmap print and ticket bitmap print are hidden together and shown
            // again together in the else branch.
            binding?.printWitchIv?.visibility = View.GONE
            binding?.bitmapPrintIv?.visibility = View.GONE
            binding?.ticketBmpPrintIv?.visibility = View.GONE
            // The empty name is replaced by the localised "not set" label, so the row never shows
            // blank text.
            name = I18nUtils.getString(R.string.wei_she_zhi)
        } else {
            binding?.printWitchIv?.visibility = View.VISIBLE
            binding?.bitmapPrintIv?.visibility = View.VISIBLE
            binding?.ticketBmpPrintIv?.visibility = View.VISIBLE
        }
        // The label is written in both branches: either the printer name or the "not set" text.
        binding?.setUSBPrinterGlobalIv?.value = name
    }

}
