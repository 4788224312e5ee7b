/*
 * Binds a printer for the given usbPrinterType by letting the user pick a connection type, a
 * ticket printer company and, for USB, a specific attached device. The choice is saved through
 * DeviceSharePrefUtil, and the shared ticket print action is then reconfigured. initView loads the
 * stored company, connection type and last USB uuid, builds the picker lists and restores a
 * still-attached device. onClick sends each control to a picker, to confirm (save, optionally test
 * print) or to unbind. The pickers write selectType, typeSelectIndex, selectCompanyIndex and
 * usbDevice, and confirm reads all of them.
 */
package com.talvatia.pay.kds.dialog

import android.hardware.usb.UsbDevice
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.talvatia.pay.baselibrary.util.AppViewUtils
import com.talvatia.pay.device.Constants
import com.talvatia.pay.device.constants.DeviceConnectType
import com.talvatia.pay.device.help.TicketPrintHelps
import com.talvatia.pay.device.usb.USBController
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.device.utils.DeviceUtils
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.listener.OnRefreshDataListener
import com.talvatia.pay.kds.manager.LiteDeviceManager
import com.talvatia.pay.kds.print.KDSPrintManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.translate.I18nUtils

/**
 * usbPrinterType decides which preference key (its typeName) confirm and unbind write and which
 * device list the USB picker shows; onRefreshDataListener is notified after confirm, test print
 * and unbind.
 */
class KDSSetPrinterDialog(var usbPrinterType: Constants.USE_DEVICE_TYPE,var onRefreshDataListener: OnRefreshDataListener?):BaseDialogFragment(),View.OnClickListener{

    var titleTv:TextView?=null
    var deviceCompanyLayout:View?=null
    var deviceTypeLayout:View?=null
    var usbLayout:View?=null
    var companyTv:TextView?=null
    var deviceTypeTv:TextView?=null
    var unbindBtn:TextView? = null
    var usbInfoTv:TextView?=null
    var printTicketBtn:Button? = null
    var usbDevice: UsbDevice? = null

    /**
     * Read from the USB_TICKET key only when the stored connection type is USB; it preselects a
     * device when the dialog opens and in the USB picker, and selecting a new device does not
     * update it.
     */
    private var lastUsbUuid : String? = null

    init {
        isCanKeyBoard = false
    }
    /**
     * A LinkedHashMap keeps insertion order, so IN_DEVICE, when offered, comes before USB;
     * typeNameList and typeKeysList are parallel copies of its values and keys, both indexed by
     * typeSelectIndex.
     */
    var deviceTypes = LinkedHashMap<Int,String>()
    var typeNameList : List<String> = mutableListOf()
    var typeKeysList : List<Int> = mutableListOf()
    /**
     * Built from the values of DEVICE_TYPE_MAP, while saveCompany indexes that map's keys with the
     * same selectCompanyIndex, so both sides rely on the map's iteration order.
     */
    var companyList : List<String>? = null
    var selectType = 0//设备类型
    var selectCompanyIndex = 0//小票打印机公司

    var typeSelectIndex = 0

    override fun contentViewId(): Int {
        return R.layout.dialog_input_device_layout
    }

    override fun initView() {

        titleTv = findViewById(R.id.titleTv)
        deviceCompanyLayout = findViewById(R.id.deviceCompanyLayout)
        deviceTypeLayout = findViewById(R.id.deviceTypeLayout)
        usbLayout = findViewById(R.id.usbLayout)

        companyTv = findViewById(R.id.companyTv)
        companyTv?.setOnClickListener(this)

        deviceTypeTv = findViewById(R.id.deviceTypeTv)
        deviceTypeTv?.setOnClickListener(this)

        unbindBtn = findViewById(R.id.unbindBtn)
        unbindBtn?.setOnClickListener(this)
        AppViewUtils.textBottomLine(unbindBtn)

        usbInfoTv = findViewById(R.id.usbInfoTv)
        usbInfoTv?.setOnClickListener(this)

        findViewById<View>(R.id.confirmBtn).setOnClickListener(this)

        findViewById<View>(R.id.closeIv).setOnClickListener(this)

        printTicketBtn = findViewById(R.id.printTicketBtn)
        printTicketBtn?.setOnClickListener(this)
        printTicketBtn?.visibility = View.VISIBLE

        printTicketBtn?.text = I18nUtils.getString(R.string.ce_shi_da_yin)

        deviceCompanyLayout?.visibility = View.GONE

        // The net state is visible, so the company list below is always built.
        deviceCompanyLayout?.visibility = View.VISIBLE
        // The stored company key is looked up for its display name; an unknown key gives no name,
        // and indexOf below then yields -1.
        companyTv?.text = DataConstants.TmModelType.DEVICE_TYPE_MAP[DeviceSharePrefUtil.get("ticket_company","")]

        // The built-in option is offered only when an inTicketAction exists, while USB is always
        // offered.
        if (LiteDeviceManager.getInstance().inTicketAction != null){
            deviceTypes[DeviceConnectType.IN_DEVICE.value] = DeviceConnectType.IN_DEVICE.title
        }
        deviceTypes[DeviceConnectType.USB.value] = DeviceConnectType.USB.title

        // Defaults to USB when no connection type was saved.
        selectType = DeviceSharePrefUtil.get("ticket_device_type",DeviceConnectType.USB.value)

        // With a stored IN_DEVICE type no device is restored, so usbDevice stays null until the
        // user picks one.
        if (DeviceConnectType.USB.value == selectType ){
            lastUsbUuid = DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName,"")
            KLog.i(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName + "lastUsbUuid : " + lastUsbUuid)
        }


        if(deviceCompanyLayout?.visibility == View.VISIBLE){
            companyList = DataConstants.TmModelType.DEVICE_TYPE_MAP.values.toMutableList()
            selectCompanyIndex = companyList!!.indexOf(companyTv?.text.toString())
        }

        typeNameList = deviceTypes.values.toList()
        typeKeysList = deviceTypes.keys.toMutableList()

        titleTv?.text = ""

        // Runs after lastUsbUuid is loaded above and before initDeviceType sets the USB layout
        // visibility.
        lastSelectUSB()

        initDeviceType()
    }

    /**
     * Scans the attached KDS ticket printers and selects the first one whose uuid equals the
     * stored one; the return inside forEach leaves lastSelectUSB at the first match, and nothing
     * is selected when that device is no longer attached.
     */
    private fun lastSelectUSB(){
        if (TextUtils.isEmpty(lastUsbUuid)){
            return
        }

        val usbDevices = USBController.getInstance().findAllUsbPrinterForKDS(Constants.USE_DEVICE_TYPE.USB_TICKET)
        usbDevices.forEach {
            val uuid = DeviceUtils.getDeviceUUID(it)
            if (lastUsbUuid == uuid) {
                selectUSB(it)
                return
            }
        }

    }

    private fun initDeviceType() {
        if (typeKeysList.isEmpty()) {
            return
        }
        // A stored type that is no longer offered (for example IN_DEVICE without an
        // inTicketAction) gives -1 here, which updateTypeIndex resets to 0.
        typeSelectIndex = typeKeysList.indexOf(selectType)
        // The type picker is disabled when only one connection type exists.
        deviceTypeTv!!.isEnabled = deviceTypes.size > 1
        updateTypeIndex()
    }

    /**
     * Clamps the index, then shows the USB section only for the USB type; for example, a list of
     * [USB] with index -1 becomes 0 and selects USB. The USB section's visibility is what confirm
     * checks before it requires a device.
     */
    private fun updateTypeIndex(){
        if (typeSelectIndex < 0 || typeSelectIndex >= typeKeysList.size){
            typeSelectIndex = 0
        }

        selectType= typeKeysList[typeSelectIndex]

        deviceTypeTv!!.text = typeNameList[typeSelectIndex]


        if (selectType == DeviceConnectType.IN_DEVICE.value) {
            usbLayout!!.visibility = View.GONE
        }
        else if (selectType == DeviceConnectType.USB.value ) {
            usbLayout!!.visibility = View.VISIBLE
        }
        else {
            usbLayout!!.visibility = View.GONE
        }

    }

    fun show(){
        // The current activity must be a FragmentActivity, otherwise the cast throws.
        show(ActivityManager.getInstance().getCurrentActivity() as FragmentActivity)
    }

    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick()){
            return
        }
        when (v.id) {
            R.id.closeIv -> dismiss()
            R.id.confirmBtn -> {
                // confirm returns false only when the USB section is shown without a chosen
                // device, and the dialog then stays open.
                if (!confirm(false)) {
                    return
                }
                onRefreshDataListener?.onRefreshData()
                dismiss()
            }
            R.id.printTicketBtn -> {
                // A test print saves the configuration just as confirm does but keeps the dialog
                // open, and the listener is notified whatever confirm returns.
                confirm(true)
                onRefreshDataListener?.onRefreshData()
            }
            R.id.unbindBtn -> {
                DialogUtils.showHintDialog(activity!!,"",I18nUtils.getString(R.string.que_ren_jie_bang_j), I18nUtils.getString(R.string.confirm),I18nUtils.getString(R.string.cancel)) { dlg, ok ->

                    dlg.dismiss()
                    if (ok){
                        resetConfig()
                        dismiss()
                        onRefreshDataListener?.onRefreshData()
                    }

                }
            }
            R.id.usbInfoTv -> {
                // This device list comes from LiteDeviceManager for usbPrinterType, unlike the
                // USB_TICKET scan used when the dialog opens.
                val usbDevices = LiteDeviceManager.getInstance().findUSBDeviceList(usbPrinterType)
                if (usbDevices.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ze_de_usbshe_bei_i))
                    return
                }


                // Stays -1 when nothing matches; if several devices match, the last one wins.
                var selectIndex = -1

                if (!TextUtils.isEmpty(lastUsbUuid)) {
                    usbDevices.forEachIndexed { index, usbDevice ->
                        if (lastUsbUuid == DeviceUtils.getDeviceUUID(usbDevice)) {
                            selectIndex = index
                        }

                    }
                }

                SelectListDialog(I18nUtils.getString(R.string.qing_xuan_ze_usbshe_bei),selectIndex,usbDevices,object : SelectListDialog.OnSelectListListener<UsbDevice>() {
                    override fun onSelectConfirm(position: Int, usbDevice: UsbDevice) {
                        selectUSB(usbDevice)
                    }

                    // Marks a device already bound as label or ticket printer; the label check
                    // comes first, so a uuid stored under both keys shows only the label suffix.
                    override fun getItemText(usbDevice: UsbDevice): String {
                        var t_name = DeviceUtils.getUSBName(usbDevice)
                        val deviceUUID = DeviceUtils.getDeviceUUID(usbDevice)
                        if (deviceUUID == DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_LABEL.typeName,"")){
                            t_name +=  I18nUtils.getString(R.string.yi_bang_ding_biao_qian_ji)
                        }
                        else if  (deviceUUID == DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName,"")){
                            t_name +=  I18nUtils.getString(R.string.yi_bang_ding_xiao_piao_ji)
                        }
                        return t_name
                    }

                }).show()
            }
            R.id.companyTv -> {
                // The company picker uses companyTv's hint as its title.
                SelectListDialog(companyTv!!.hint.toString(),selectCompanyIndex,companyList,object : SelectListDialog.OnSelectListListener<String>() {
                    override fun onSelectConfirm(position: Int, str: String) {
                        selectCompanyIndex = position
                        companyTv!!.text = str
                    }

                    override fun getItemText(str: String): String {
                        return str
                    }
                }).show()
            }
            R.id.deviceTypeTv -> {
                SelectListDialog(titleTv!!.text.toString(),typeSelectIndex,typeNameList,object : SelectListDialog.OnSelectListListener<String>() {
                    override fun onSelectConfirm(position: Int, s: String) {
                        typeSelectIndex = position
                        updateTypeIndex()
                    }

                    override fun getItemText(s: String): String {
                        return s
                    }

                }).show()
            }
        }
    }

    private fun resetConfig(){

        // Clears only this dialog's usbPrinterType binding.
        resetSettingKey(usbPrinterType,null)
    }

    private fun resetSettingKey(key: Constants.USE_DEVICE_TYPE,type: DeviceConnectType?){
        // Unbinding writes an empty uuid rather than removing the key.
        DeviceSharePrefUtil.put(key.typeName,"")

        // Only a reset ticket binding detaches the ticket action's device.
        if (Constants.USE_DEVICE_TYPE.USB_TICKET == key) {
            LiteDeviceManager.getInstance().usbTicketAction.setUsbDevice(null)
        }
    }

    private fun selectUSB(usbDevice: UsbDevice){
        // confirm reads usbDevice, while lastUsbUuid keeps the value loaded when the dialog
        // opened.
        this.usbDevice = usbDevice
        usbInfoTv!!.text = DeviceUtils.getUSBName(usbDevice)
    }


    /**
     * Steps run in this order: check that a USB device is chosen when required, save the company,
     * save the uuid and connection type, then configure the action for the selected connection
     * type. The result is true whenever the first check passes.
     */
    private fun confirm(testPrint : Boolean):Boolean{
        if (usbLayout!!.visibility == View.VISIBLE) {
            if (usbDevice == null){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_usbshe_bei))
                return false
            }
        }
        saveCompany()

        // This is written before the connection type branch, so the IN_DEVICE path stores whatever
        // uuid the current usbDevice gives.
        val deviceUUID = DeviceUtils.getDeviceUUID(usbDevice)
        DeviceSharePrefUtil.put(usbPrinterType.typeName, deviceUUID)
        DeviceSharePrefUtil.put("ticket_device_type",selectType)

        // For a ticket printer on the built-in device, the ticket-in flag is enabled, the network
        // host is cleared, and the USB action is detached and reopened before the optional test
        // print.
        if (selectType == DeviceConnectType.IN_DEVICE.value){
            if (Constants.USE_DEVICE_TYPE.USB_TICKET == usbPrinterType){
                TicketPrintHelps.setTicketInCanUse(true)
                LiteDeviceManager.getInstance().networkTicketPrintHost("")
                val usbTicketAction = LiteDeviceManager.getInstance().usbTicketAction
                usbTicketAction.setUsbDevice(null)
                usbTicketAction.open()

                if (testPrint){
                    KDSPrintManager.testTicketPrint(DeviceConnectType.IN_DEVICE)
                }
            }
            return true
        }

        when(usbPrinterType){
            // For USB_LABEL only the preference writes above apply.
            Constants.USE_DEVICE_TYPE.USB_LABEL -> {

            }
            // For a USB ticket printer, the ticket-in flag is turned off, the uuid is saved while
            // other bindings of the same device are released, the device is attached to the action
            // and opened, and the network host is cleared.
            Constants.USE_DEVICE_TYPE.USB_TICKET -> {
                TicketPrintHelps.setTicketInCanUse(false)
                saveUsbDvice(usbPrinterType,deviceUUID)

                val usbTicketAction = LiteDeviceManager.getInstance().usbTicketAction
                usbTicketAction.setUsbDevice(usbDevice)
                usbTicketAction.open()

                LiteDeviceManager.getInstance().networkTicketPrintHost("")

                if (testPrint){
                    // The test print uses the connection type mapped from selectType, which is USB
                    // on this path.
                    KDSPrintManager.testTicketPrint(DeviceConnectType.getDeviceConnectType(selectType))
                }
            }
        }
        return true
    }

    /**
     * Rewrites this type's key and then releases the device from every other type; for example, if
     * USB_LABEL holds uuid X and the ticket printer now binds X, USB_LABEL's key is reset to
     * empty. An empty uuid returns before the scan.
     */
    private fun saveUsbDvice(usbPrinterType: Constants.USE_DEVICE_TYPE,usbUUid: String){


        DeviceSharePrefUtil.put(usbPrinterType.typeName, usbUUid)

        if (TextUtils.isEmpty(usbUUid)){
            return
        }

        // Unbind any other printer type that was bound to the same USB device
        val usbConfigMapForKDS = DeviceUtils.getUSBConfigMapForKDS()

        // The type being saved is skipped so that its new binding is kept.
        for (type in usbConfigMapForKDS.keys) {
            if (usbPrinterType == type) {
                continue
            }
            if (usbUUid == usbConfigMapForKDS[type])
                resetSettingKey(type,DeviceConnectType.USB)
        }

    }

    private fun saveCompany(){
        // Copies the map keys into a list and takes the key at selectCompanyIndex, the position
        // chosen in companyList, which was built from the same map's values.
        DeviceSharePrefUtil.put("ticket_company",ArrayList(DataConstants.TmModelType.DEVICE_TYPE_MAP.keys)[selectCompanyIndex])
    }
}
