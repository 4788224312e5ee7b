/*
 * A settings dialog for a weighing scale: the user picks a scale type, a connection mode (serial
 * port or USB), a port or USB device and, for serial, a baud rate. It then connects through
 * WeightManager and stores the choice. onCreate fills the type lists, and initDeviceType restores
 * the saved settings into the views. Clicks open SelectListDialog pickers that update the shared
 * fields usbDevice, serialPath, balanceDeviceType and the rate text. confirm checks the input and
 * calls connectDevice, which registers this dialog as the action callback. onOpenResult then saves
 * the settings and closes on success, or offers a retry on failure.
 */
package com.talvatia.pay.kds.dialog

import android.hardware.usb.UsbDevice
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.elvishew.xlog.XLog
import com.talvatia.pay.device.balance.WeightManager
import com.talvatia.pay.device.constants.BalanceDeviceType
import com.talvatia.pay.device.listener.OnActionCallback
import com.talvatia.pay.device.usb.USBController
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.device.utils.DeviceUtils
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.saas.setting.constants.SettingKey
import com.talvatia.pay.translate.I18nUtils

/**
 * onRefresh may be null; it runs after a successful connection or after the scale is cleared with
 * type NONE.
 */
class KDSWeightDeviceDialog(private val onRefresh: (() -> Unit)?) : BaseDialog(ActivityManager.getInstance().currentActivity), View.OnClickListener, OnActionCallback {
    private lateinit var titleTv : TextView
    private lateinit var deviceTypeTv : TextView
    private lateinit var usbTitleTv : TextView
    private lateinit var usbInfoTv : TextView
    private lateinit var rateTv : TextView
    private lateinit var seialRb : RadioButton
    private lateinit var usbRb : RadioButton
    private lateinit var connectTypeGg : RadioGroup
    private lateinit var rateLayout : View
    private lateinit var confirmBtn : Button
    /**
     * Stays null until a USB device is restored or picked; confirm refuses USB mode while it is
     * null.
     */
    private var usbDevice: UsbDevice? = null
    private var serialPath = ""
    /**
     * True from connectDevice until a result is handled; while true, disconnect notices are
     * ignored instead of being treated as a failure.
     */
    private var isConnecting = false
    /**
     * Index into typeList, shared with the type picker as its preselected row.
     */
    private var typeSelectIndex = 0

    /**
     * Saved USB id read from preferences under "kds_balance_usb_uuid"; saveInfo rewrites it after
     * a successful USB connection.
     */
    private var usbUUID = ""
    /**
     * typeList and typeNameList are filled together in the same order, so a picker index on the
     * names maps straight back to a type.
     */
    private val typeList = ArrayList<BalanceDeviceType>()
    private val typeNameList = ArrayList<String>()

    private var balanceDeviceType = BalanceDeviceType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_kds_weight_device)

        titleTv = findViewById(R.id.titleTv)
        deviceTypeTv = findViewById(R.id.deviceTypeTv)
        usbTitleTv = findViewById(R.id.usbTitleTv)
        usbInfoTv = findViewById(R.id.usbInfoTv)
        rateTv = findViewById(R.id.rateTv)
        seialRb = findViewById(R.id.seialRb)
        usbRb = findViewById(R.id.usbRb)
        connectTypeGg = findViewById(R.id.connectTypeGg)
        rateLayout = findViewById(R.id.rateLayout)
        confirmBtn = findViewById(R.id.confirmBtn)

        deviceTypeTv.setOnClickListener(this)
        usbInfoTv.setOnClickListener(this)
        rateTv.setOnClickListener(this)
        confirmBtn.setOnClickListener(this)

        // Relabels the device row for the chosen mode and shows the baud rate row only for serial,
        // since the rate is only used for serial connections.
        connectTypeGg.setOnCheckedChangeListener{_, checkedId ->
            if (usbRb.id == checkedId) {
                usbTitleTv.text = I18nUtils.getString(R.string.xuan_ze_usb)
                usbInfoTv.hint = I18nUtils.getString(R.string.qing_xuan_ze_usbshe_bei)
                rateLayout.visibility = View.GONE
            } else {
                usbTitleTv.text = I18nUtils.getString(R.string.xuan_ze_chuan_kou)
                usbInfoTv.hint = I18nUtils.getString(R.string.qing_xuan_ze_chuan_kou_she_bei)
                rateLayout.visibility = View.VISIBLE
            }
        }

        for (type in WeightManager.BALANCE_TYPES) {
            typeList.add(type)
            typeNameList.add(type.des)
        }
        // Must run after both lists are filled, because it indexes typeList.
        initDeviceType()
    }

    private fun initDeviceType() {
        balanceDeviceType = WeightManager.getInstance().weightDeviceType
        // A saved type missing from the list falls back to the first entry, so BALANCE_TYPES must
        // not be empty or typeList[0] throws.
        typeSelectIndex = typeList.indexOf(balanceDeviceType)
        if (typeSelectIndex < 0) {
            typeSelectIndex = 0
            balanceDeviceType = typeList[0]
        }

        deviceTypeTv.text = balanceDeviceType.des
        // saveInfo stores 0 for USB and 1 for serial, and confirm with NONE stores -1; only 0
        // checks the USB button.
        usbRb.isChecked = WeightManager.getInstance().serialConncetScale == 0

        if (seialRb.isChecked) {
            lastSerialPath()
        } else {
            lastSelectUSB()
        }
        var rate = WeightManager.getInstance().weightDeviceRate

        // With no saved rate, RONGTA defaults to "19200" and every other type to "9600".
        if (TextUtils.isEmpty(rate)) {
            rate = if (balanceDeviceType == BalanceDeviceType.RONGTA) {
                "19200"
            } else {
                "9600"
            }
        }

        rateTv.text = rate

        // Runs last so a serial-only type overrides the restored USB mode.
        updateConnectTypeState()
    }

    private fun onlySerialPort(): Boolean {
        return balanceDeviceType == BalanceDeviceType.RONGTA
    }

    private fun updateConnectTypeState() {
        val serialOnly = onlySerialPort()

        // Checking the serial button unchecks USB in the group and fires the listener above, which
        // shows the rate row.
        if (serialOnly) {
            usbRb.isEnabled = false
            seialRb.isChecked = true
        } else {
            usbRb.isEnabled = true
        }
    }

    /**
     * Keeps the index in range, then applies the type to WeightManager at once so the balance
     * action that confirm checks matches the pick.
     */
    private fun updateTypeIndex() {
        if (typeSelectIndex < 0 || typeSelectIndex >= typeList.size) {
            typeSelectIndex = 0
        }

        balanceDeviceType = typeList[typeSelectIndex]
        deviceTypeTv.text = balanceDeviceType.des

        WeightManager.getInstance().setWeightDeviceTypeAndLoadBalance(balanceDeviceType)

        // The DAHUA mode set here can go stale if the user later switches modes; connectDevice
        // sets it again before connecting.
        if (balanceDeviceType == BalanceDeviceType.DAHUA) {
            // 2: serial port, 1: USB
            val balanceType = if (seialRb.isChecked) 2 else 1
            WeightManager.getInstance().setDaHuaBalanceType(balanceType)
        }

        updateConnectTypeState()
    }

    /**
     * Restores the saved USB device by matching its UUID against the current USB devices. An empty
     * id, no match or an exception leaves nothing selected.
     */
    private fun lastSelectUSB() {
        usbUUID = DeviceSharePrefUtil.get("kds_balance_usb_uuid", "")

        if (TextUtils.isEmpty(usbUUID)) {
            return
        }

        try {
            for (usbDevice in USBController.getInstance().findAllUsbPrinter(SettingKey.L3_DZC)) {
                if (usbUUID == DeviceUtils.getDeviceUUID(usbDevice)) {
                    selectUSB(usbDevice)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun lastSerialPath() {
        serialPath = WeightManager.getInstance().weightDeviceSerial

        if (TextUtils.isEmpty(serialPath)) {
            return
        }

        setSerialPath(serialPath)
    }

    /**
     * A null device clears the field but leaves the shown text unchanged.
     */
    private fun selectUSB(device: UsbDevice?) {
        usbDevice = device

        if (device != null) {
            usbInfoTv.text = DeviceUtils.getUSBName(device)
        }
    }

    private fun setSerialPath(path: String) {
        serialPath = path
        usbInfoTv.text = serialPath
    }

    override fun onClick(v: View) {
        // Fast repeated taps are dropped so a picker or a connection is not started twice.
        if (ClickUtils.isFastDoubleClick()) return

        when (v.id) {
            R.id.deviceTypeTv -> showTypeSelectDialog()

            R.id.usbInfoTv -> showDeviceSelectDialog()

            R.id.rateTv -> showRateSelectDialog()

            R.id.confirmBtn -> confirm()
        }
    }

    private fun showTypeSelectDialog() {
        SelectListDialog(titleTv.text.toString(), typeSelectIndex, typeNameList, object: SelectListDialog.OnSelectListListener<String>() {
            override fun onSelectConfirm(index: Int, item: String?) {
                typeSelectIndex = index
                updateTypeIndex()
            }

            override fun getItemText(item: String?): String {
                return item ?: ""
            }
        }).show()
    }

    private fun showDeviceSelectDialog() {
        // USB mode lists the attached devices; serial mode lists the port paths that DeviceUtils
        // gives for the current type.
        if (usbRb.isChecked) {
            val list = USBController.getInstance().findAllUsbPrinter(SettingKey.L3_DZC)

            if (list.size == 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ze_de_usbshe_bei_i))
                return
            }

            var selectIndex = -1

            // Preselects the device whose UUID matches the saved one, or -1 for no row when there
            // is no saved id or no match.
            if (!TextUtils.isEmpty(usbUUID)) {
                for (index in list.indices) {
                    if (usbUUID == DeviceUtils.getDeviceUUID(list[index])) {
                        selectIndex = index
                    }
                }
            }

            SelectListDialog(usbInfoTv.hint.toString(), selectIndex, list, object: SelectListDialog.OnSelectListListener<UsbDevice>() {
                override fun onSelectConfirm(index: Int, item: UsbDevice?) {
                    selectUSB(item)
                }

                override fun getItemText(item: UsbDevice?): String {
                    return if (item == null) "" else DeviceUtils.getUSBName(item)
                }
            }).show()

        } else {
            val pathList = DeviceUtils.getWeightSerialPathList(balanceDeviceType)
            var selectIndex = -1

            if (!TextUtils.isEmpty(serialPath)) {
                // indexOf returns -1 when the saved path is no longer offered, so no row is
                // preselected.
                selectIndex = pathList.indexOf(serialPath)
            }

            SelectListDialog(usbInfoTv.hint.toString(), selectIndex, pathList, object: SelectListDialog.OnSelectListListener<String>() {
                override fun onSelectConfirm(index: Int, item: String?) {
                    item?.let { setSerialPath(it) }
                }

                override fun getItemText(item: String?): String {
                    return item ?: ""
                }
            }).show()
        }
    }

    private fun showRateSelectDialog() {
        val rateList = DeviceUtils.RATE_LIST
        val rate = rateTv.text.toString()

        // A rate text that is not in RATE_LIST also gives -1.
        val selectionIndex = if (!TextUtils.isEmpty(rate)) {
            rateList.indexOf(rate)
        } else {
            -1
        }

        SelectListDialog(I18nUtils.getString(R.string.qing_xuan_ze_bi_te_lu), selectionIndex, rateList, object: SelectListDialog.OnSelectListListener<String>() {
            override fun onSelectConfirm(index: Int, item: String?) {
                item?.let {
                    rateTv.text = it
                }
            }

            override fun getItemText(item: String?): String {
                return if (item == null) "" else item
            }
        }).show()
    }

    private fun confirm() {
        // Type NONE clears the scale: the type is reset, the mode is set to -1 and the USB id is
        // wiped, then the dialog closes without connecting.
        if (balanceDeviceType == BalanceDeviceType.NONE) {
            WeightManager.getInstance().setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.NONE)
            WeightManager.getInstance().serialConncetScale = -1
            DeviceSharePrefUtil.put("kds_balance_usb_uuid", "")
            dismiss()
            onRefresh?.invoke()
            return
        }

        val balanceAction = WeightManager.getInstance().blanceAction

        // The action comes from WeightManager, as loaded by updateTypeIndex or the earlier
        // settings; without a real type the user is asked to pick a scale.
        if (balanceAction == null || balanceAction.balanceDeviceType == BalanceDeviceType.NONE) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xuan_ze_dian_zi_cheng))
            return
        }

        if (seialRb.isChecked && TextUtils.isEmpty(serialPath)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_chuan_kou_she_bei))
            return
        }

        if (usbRb.isChecked && usbDevice == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_usbshe_bei))
            return
        }

        connectDevice()
    }

    /**
     * Also used as the retry from BalanceConnectFailDialog; it does nothing if WeightManager has
     * no action.
     */
    private fun connectDevice() {
        val balanceAction = WeightManager.getInstance().blanceAction ?: return

        isConnecting = true
        // The callback is registered before connecting so that onOpenResult for this attempt
        // reaches this dialog.
        balanceAction.setActionCallback(this)

        if (seialRb.isChecked) {
            // The rate is stored before connecting, and the USB device is cleared so that a stale
            // one is not used.
            WeightManager.getInstance().weightDeviceRate = rateTv.text.toString()

            if (balanceDeviceType == BalanceDeviceType.DAHUA) {
                WeightManager.getInstance().setDaHuaBalanceType(2)
            }

            balanceAction.setUsbDevice(null)
            balanceAction.connectSerilPort(serialPath)
        } else {
            if (balanceDeviceType == BalanceDeviceType.DAHUA) {
                WeightManager.getInstance().setDaHuaBalanceType(1)
            }

            balanceAction.setUsbDevice(usbDevice)
            balanceAction.open()
        }
    }

    /**
     * Called only after a successful open, so failed attempts never overwrite the stored path, USB
     * id or mode.
     */
    private fun saveInfo() {
        if (seialRb.isChecked) {
            WeightManager.getInstance().weightDeviceSerial = serialPath
            WeightManager.getInstance().serialConncetScale = 1
        } else {
            usbDevice?.let {
                usbUUID = DeviceUtils.getDeviceUUID(it)
                DeviceSharePrefUtil.put("kds_balance_usb_uuid", usbUUID)
            }
            WeightManager.getInstance().serialConncetScale = 0
        }
    }

    override fun onActionResult(code: Int, msg: String?) {
    }

    override fun onOpenResult(result: Boolean, msg: String?) {
        // Handled through a post on the button, so the views and dismiss are used on the UI
        // thread.
        confirmBtn.post{
            if (result) {
                isConnecting = false
                saveInfo()
                AppInfoUtils.toast(I18nUtils.getString(R.string.lian_jie_cheng_gong))
                dismiss()
                onRefresh?.invoke()
                return@post
            }

            // Failures that arrive after the dialog has closed are ignored.
            if (!isShowing) return@post

            // Disconnect notices during a connect attempt are skipped and isConnecting stays true,
            // so a later real failure still shows the retry dialog.
            if (isConnecting && isDisconnectNotify(msg)) {
                XLog.i("[KDSWeightDeviceDialog] 重连过程中忽略断开通知：$msg")
                return@post
            }

            isConnecting = false
            BalanceConnectFailDialog { connectDevice() }.show()
        }
    }

    /**
     * Null or empty messages count as not a disconnect; otherwise the message must equal one of
     * two localized disconnect strings exactly.
     */
    private fun isDisconnectNotify(msg: String?): Boolean {
        if (TextUtils.isEmpty(msg)) return false

        return msg == I18nUtils.getString(R.string.disconnect)
                || msg == I18nUtils.getString(R.string.dian_zi_cheng_yi_duan_kai)
    }
}
