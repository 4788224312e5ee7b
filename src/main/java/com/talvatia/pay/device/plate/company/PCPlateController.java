/*
 * Drives a smart plate RFID reader from handler messages, so connecting and every reader command
 * run on the handler's thread rather than the caller's. Opening tries the configured serial path,
 * then each "/dev/tty" port, first through FY_API and then through PC_API, and falls back to a USB
 * scan. Once connected, plateAction posts a request that takes an inventory of tag UUIDs and then
 * reads or writes a product id on each tag. The flag isFyApi decides which API every later command
 * goes through, and a shared failure counter closes the connection after repeated errors.
 * Connection state is reported to connectListener and onPlateListener.
 */
package com.talvatia.pay.device.plate.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Message;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.plate.FyPlateInfoModel;
import com.talvatia.pay.device.plate.PlateConst;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.translate.I18nUtils;
import com.vellavan.api.FY_API;
import com.vellavan.api.PC_API;
import com.vellavan.api.RFdata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PCPlateController extends BasePlateController implements PlateConst.PlateActionType {
    private static final String TAG = "PCPlateController";

    /**
     * The frame format and baud are passed unchanged to every FY_OpenCOM and PC_OpenCOM attempt.
     */
    private String format = "8E1";
    private int baud = 38400;
    private FY_API fyApi = new FY_API();
    private PC_API pcApi = new PC_API();
    /**
     * This request/response buffer is shared by the connect, device-info, read and write calls;
     * scanTab uses its own local RFdata instead.
     */
    private RFdata rf = new RFdata();
    /**
     * Only openComSuccess sets this to true; openByCom clears it before each attempt and close
     * clears it. It gates plateAction, isCanTask and writeProduct.
     */
    private boolean isConnect = false;
    /**
     * Counts command failures in a row; rspSuccess and close reset it, and addSendError closes the
     * connection when it reaches 3.
     */
    private int sendErrorCount = 0;
    private boolean isFyApi = false;
    private String connectCOM;
    /**
     * Marks a scan or connect in progress, so workMessage skips overlapping scans and changeUSB
     * skips its status check meanwhile.
     */
    private boolean iscmd;
    /**
     * plateAction and extValue are stored by plateAction() and read later by doUUidList on the
     * handler thread, so the most recent call's values win.
     */
    private int plateAction;
    private String extValue;
    /**
     * When false, rspSuccess, showSendReceiveData and readProductInfo log nothing; scanTab calls
     * showSendData and showReceiveData directly, so it logs frames regardless.
     */
    private boolean showLog = false;

    public PCPlateController(Context context) {
        super(context);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            workMessage(msg);
        } catch (Exception e) {
            Log.e(TAG, "智能餐盘操作异常", e);
        }
        return false;
    }

    private void workMessage(Message msg) throws Exception {
        switch (msg.what) {
            case PLATE_OPEN:
                openByCom();
                break;
            case PLATE_CHECK_CONNECT:
                // A failed device-info read adds one error, and any nonzero count closes right
                // away instead of waiting for three; a successful reply resets the count to 0
                // first.
                readDeviceInfo();
                if (sendErrorCount > 0) {
                    close();
                }
                break;
            case PLATE_READ_UUID_LIST:
            case PLATE_READ_PRODUCT_LIST:
            case PLATE_WRITE_PRODUCT_LIST: {
                // All three actions share the same inventory on port 0, which skips antenna
                // selection, and doUUidList branches on plateAction.
                if (iscmd || !isConnect) {
                    return;
                }
                iscmd = true;
                try {
                    List<FyPlateInfoModel> uuidList = this.scanTab(0,false);
                    doUUidList(uuidList);
                } finally {
                    iscmd = false;
                }
            }
            break;
        }
    }

    @Override
    public boolean isCanTask() {
        return isConnect;
    }

    @Override
    public void changeUSB(boolean cannectUsb, UsbDevice usbCanpan) {
        super.changeUSB(cannectUsb, usbCanpan);
        if (cannectUsb) {//usb已连接
            if (!isConnect) {//未连接设备
                open();
            }
        } else if (isConnect) {
            if (!iscmd) {
                //没有指令任务时检查设备状态
                handler.sendEmptyMessage(PLATE_CHECK_CONNECT);
            }
        }
    }

    @Override
    public void open() {
        if (isConnect) {
            Log.d(TAG, "智能餐盘已连接，切勿重复连接！");
            return;
        }
        // Posts to the handler so the blocking connect work runs in openByCom on the handler
        // thread.
        handler.sendEmptyMessage(PLATE_OPEN);
    }

    /**
     * A null port array becomes an empty list, and only names starting with "/dev/tty" are kept,
     * e.g. ["/dev/ttyS1", "/dev/bus/usb"] gives ["/dev/ttyS1"].
     */
    public List<String> getAllCOM() {
        String[] arr = FY_API.GetAllCOM();
        if (arr == null) {
            arr = new String[]{};
        }
        List<String> comList = new ArrayList<>(arr.length);
        for (String com : arr) {
            if (com.startsWith("/dev/tty")) {
                comList.add(com);
            }
        }
        return comList;
    }

    private void openByCom() {
        if (connectListener != null) {
            connectListener.onPlateConnect(PlateConst.PlateState.CONNECT_START, I18nUtils.getString(R.string.kai_shi_lian_jie_zhi_neng_can_pan));
        }
        FY_API.USB_init(context);
        List<String> comArray = getAllCOM();
        isConnect = false;
        StringBuffer sbLog = new StringBuffer();
        DeviceLogUtils.packageLogStart(sbLog, "- PCPlateController 智能餐盘处理openByCom");
        DeviceLogUtils.packageLog(sbLog, "comArray =" + comArray);
        String path = SSAppConfig.getDeviceConfig().getPlatePath();
        // The configured path is tried first and nothing is saved when it works. Otherwise each
        // scanned port is tried in order, including the configured one if it is listed, and the
        // first that connects is stored under L3_ZNCPLJ.
        if (!TextUtils.isEmpty(path) && connectComm(sbLog, path)) {
            //配置了标准串口地址使用标准串口地址

        } else {
            //配置的串口地址不可用时逐个尝试其他串口
            for (String COM : comArray) {
                if (connectComm(sbLog, COM)) {
                    AppSettingConfig.putData(SettingKey.L3_ZNCPLJ, COM);
                    break;
                }
            }
        }
        // USB is tried only when no serial port connected; its exceptions are printed and the
        // result still comes from isConnect.
        if (!isConnect) {
            try {
                usbConnect(sbLog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (connectListener != null) {
            connectListener.onPlateConnect(PlateConst.PlateState.CONNECT_END, I18nUtils.getString(isConnect ? R.string.lian_jie_cheng_gong_i : R.string.lian_jie_shi_bai_i));
        }
        DeviceLogUtils.packageLogEnd(sbLog, (isFyApi ? "fyApi" : "pcApi") + "智能餐盘 " + (isConnect ? "连接成功！" : "断开连接！"));
        // Clears the busy flag and then reports the final state through onPlateListener.
        iscmd = false;
        connectChange();
    }

    /**
     * Tries FY_API first and then PC_API on the same port with the same settings. Exceptions are
     * swallowed so a failing API falls through to its close call and the next attempt; returns
     * true on the first open whose device also opens.
     */
    private boolean connectComm(StringBuffer sbLog, String COM) {
        if (connectListener != null) {
            connectListener.onPlateConnect(PlateConst.PlateState.CONNECT_START, I18nUtils.getString(R.string.zheng_zai_chang_shi_lian_jie) + COM);
        }
        DeviceLogUtils.packageLog(sbLog, "连接串口：" + COM);
        try {
            if (fyApi.FY_OpenCOM(COM, baud, format)) {
                if (fyApi.FY_OpenDevice(rf)) {
                    openComSuccess(true, COM);
                    DeviceLogUtils.packageLog(sbLog, "fyApi 连接串口成功 connectCOM=" + connectCOM);
                    return true;
                }
            }
        } catch (Exception e) {
        }
        fyApi.FY_Close();
        DeviceLogUtils.packageLog(sbLog, "fyApi 连接串口失败");

        try {
            if (pcApi.PC_OpenCOM(COM, baud, format)) {
                if (pcApi.PC_OpenDevice(rf)) {
                    openComSuccess(false, COM);
                    DeviceLogUtils.packageLog(sbLog, "pcApi 连接串口成功 connectCOM=" + connectCOM);
                    return true;
                }
            }
        } catch (Exception e) {
        }
        pcApi.PC_Close();
        DeviceLogUtils.packageLog(sbLog, "pcApi 连接串口失败");
        DeviceLogUtils.packageLog(sbLog, "---------执行下一个---------------");
        return false;
    }

    /**
     * A null scan result counts as zero devices and adds nothing to the list.
     */
    private void addUsbList(StringBuffer sbLog, List<UsbDevice> usbList, int vid, int pid) {
        UsbDevice[] _usbArray = FY_API.ScanUSB(vid, pid);
        int ulen = _usbArray != null ? _usbArray.length : 0;
        if (ulen > 0) {
            usbList.addAll(Arrays.asList(_usbArray));
        }
        DeviceLogUtils.packageLog(sbLog, "ScanUSB vid=" + vid + " pid=" + pid + " 扫码到USB设备列表：" + ulen);
    }

    /**
     * Three vid/pid pairs are scanned in a fixed order, and only the first device found is opened,
     * always with FY_API. If FY_OpenUSB fails, no other device is tried.
     */
    private void usbConnect(StringBuffer sbLog) {
        if (connectListener != null) {
            connectListener.onPlateConnect(PlateConst.PlateState.CONNECT_START, I18nUtils.getString(R.string.zheng_zai_chang_shi_lian_jie_usbshe_bei));
        }
        DeviceLogUtils.packageLog(sbLog, "-------------尝试使用USB连接-------------");
        List<UsbDevice> usbList = new ArrayList<>();
        addUsbList(sbLog, usbList, 65534, 145);
        addUsbList(sbLog, usbList, 13910, 12550);
        addUsbList(sbLog, usbList, 1027, 24577);
        if (usbList.size() > 0) {
            UsbDevice usbDevice = usbList.get(0);
            if (fyApi.FY_OpenUSB(usbDevice)) {
                openComSuccess(true, usbDevice.getDeviceName());
                DeviceLogUtils.packageLog(sbLog, "智能餐盘成功打开USB设备：" + usbDevice);
            }
        } else {
            DeviceLogUtils.packageLog(sbLog, "没有发现符合的USB设备");
        }

        DeviceLogUtils.packageLog(sbLog, "-------------使用USB连接结束-------------");
    }

    /**
     * Device info is read with the API just chosen before isConnect becomes true. A failed read
     * only adds to the error count and does not stop the connection from being marked.
     */
    private void openComSuccess(boolean isFyApi, String COM) {
        this.connectCOM = COM;
        this.isFyApi = isFyApi;
        readDeviceInfo();
        isConnect = true;
    }

    private void connectChange() {
        String msg = I18nUtils.getString(R.string.zhi_neng_can_pan_1) + I18nUtils.getString(isConnect ? R.string.lian_jie_cheng_gong_i : R.string.duan_kai_lian_jie_i);
        onPlateListener.onPlateState(isConnect, msg);
    }

    /**
     * Any reply resets the error count through rspSuccess, even one with a nonzero status byte,
     * because that return value is ignored here; only a failed send counts as an error.
     */
    private void readDeviceInfo() {
        String say = I18nUtils.getString(R.string.she_bei_he_ban_ben_xin_xi);
        boolean r;
        if (isFyApi) {
            r = fyApi.FY_GetDeviceInfoVersion(rf);
        } else {
            r = pcApi.PC_GetDeviceInfoVersion(rf);
        }
        if (r) {
            showSendReceiveData(say, rf);
            rspSuccess(say, rf);
        } else {
            sendError(say);
        }
    }

    /**
     * Ignored while disconnected. Removing pending messages of the same type collapses repeated
     * requests into one run that uses the latest type and value.
     */
    @Override
    public void plateAction(int type, String value) {
        super.plateAction(type, value);
        if (!isCanTask()) {
            return;
        }
        plateAction = type;
        extValue = value;
        handler.removeMessages(type);
        handler.sendEmptyMessage(type);
    }

    /**
     * 盘点餐盘标签，返回读取到的UUID列表
     */
    public List<FyPlateInfoModel> scanTab(int antennaPort,boolean isPrint) {
        List<FyPlateInfoModel> uuidList = new ArrayList<>();
        int TagType = 0;

        RFdata rf = new RFdata();

        // Ports 1 to 30 open that antenna and switch the inventory tag type from 0 to 4. A failed
        // antenna open adds an error and returns null rather than an empty list.
        if (antennaPort >= 1 && antennaPort <= 30) {//天线口控制
            boolean result;
            if (isFyApi) {
                result = fyApi.FY_OpenAnt_One(rf, (byte) antennaPort);
            } else {
                result = pcApi.PC_OpenAnt_One(rf, (byte) antennaPort);
            }
            if (!result) {
                addSendError();
                return null;
            }
            showSendReceiveData(I18nUtils.getString(R.string.pan_dian_fda_kai_tian_xian), rf);
            Log.i(TAG, String.format("打开天线口%d成功！\n", antennaPort));
            TagType = 4;
        }

        int LinkType;
        if (isFyApi) {
            LinkType = fyApi.GetLinkType();
        } else {
            LinkType = pcApi.GetLinkType();
        }
        // The inventory runs only for link types 0 and 1; any other type returns an empty list
        // with no error counted.
        if (LinkType == 0 || LinkType == 1) {
            boolean result;
            if (isFyApi) {
                result = fyApi.FY_InventoryTag(rf, (byte) TagType);
            } else {
                result = pcApi.PC_InventoryTag(rf, (byte) TagType);
            }
            if (result) {
                String say = I18nUtils.getString(R.string.pan_dian);
                showSendData(say, rf.SendData);
                // Byte 1 is read as an unsigned frame length. Each frame longer than 7 carries one
                // tag whose 8-byte UUID sits at bytes 7 to 14, e.g. length 0x0F yields a tag and
                // 0x07 ends the loop. A failed Receive also ends it.
                while ((rf.RecvData[1] & 0xFF) > 7) {
                    showReceiveData(say, rf.RecvData);
                    byte[] uuid = new byte[8];
                    for (int i = 0; i < 8; i++) {
                        uuid[i] = rf.RecvData[7 + i];
                    }
                    FyPlateInfoModel info = new FyPlateInfoModel(uuid);
                    uuidList.add(info);
                    if (isFyApi) {
                        if (!fyApi.FY_Receive(rf)) {
                            break;
                        }
                    } else {
                        if (!pcApi.PC_Receive(rf)) {
                            break;
                        }
                    }
                }
                showReceiveData(say, rf.RecvData);
            } else {
                // A failed inventory counts one error but still returns the list, which is empty.
                sendError(I18nUtils.getString(R.string.pan_dian));
            }
        }
        Log.d(TAG, " 智能餐盘读取UUID列表=" + uuidList);
        return uuidList;
    }

    public void doUUidList(List<FyPlateInfoModel> uuidList) {
        // The raw UUID list is always reported first under PLATE_READ_UUID_LIST, which completes a
        // read-UUID request; the switch handles only the product actions.
        if(onPlateListener!=null){
            onPlateListener.onPlateUUidList(PLATE_READ_UUID_LIST, uuidList);
        }
        switch (plateAction) {
            case PLATE_READ_PRODUCT_LIST://读取商品
            {
                List<FyPlateInfoModel> readList = readProductList(uuidList);
                if (onPlateListener != null) {
                    onPlateListener.onPlateUUidList(plateAction, readList);
                }
            }
            break;
            case PLATE_WRITE_PRODUCT_LIST: {
                String productId = extValue;
                // An empty product id is reported as a null result without writing any tag.
                if (TextUtils.isEmpty(productId)) {
                    onPlateListener.onPlateUUidList(plateAction, null);
                    return;
                }
                List<FyPlateInfoModel> writeList = writeProductList(productId, uuidList);
                if (onPlateListener != null) {
                    onPlateListener.onPlateUUidList(plateAction, writeList);
                }
            }
            break;
        }
    }

    /**
     * 读取每个餐盘中的商品，返回读取成功的餐盘列表
     */
    public List<FyPlateInfoModel> readProductList(List<FyPlateInfoModel> uuidList) {
        // A null or empty input returns null; otherwise only tags whose read succeeded are
        // returned, in scan order.
        if (uuidList != null && uuidList.size() > 0) {
            List<FyPlateInfoModel> readList = new ArrayList<>(uuidList.size());
            for (FyPlateInfoModel info : uuidList) {
                if (readProductInfo(info)) {
                    readList.add(info);
                }
            }
            return readList;
        }
        return null;
    }

    /**
     * 读取菜品信息
     *
     * @return 读取成功返回true，否则返回false
     */
    public boolean readProductInfo(FyPlateInfoModel info) {
        // Reads block arguments (1, 0, 0) of the tag addressed by its UUID into the shared rf.
        // Status byte 5 must be 0, and bytes 8 to 11 become info.productId through
        // Convert.bytesToHexString.
        byte[] data = info.uuid;
        String say = I18nUtils.getString(R.string.du_qu_shan_qu_kuai);
        boolean result;
        if (isFyApi) {
            result = fyApi.FY_ReadCardOneBlock(rf, data, (byte) 1, (byte) 0, (byte) 0);
        } else {
            result = pcApi.PC_ReadCardOneBlock(rf, data, (byte) 1, (byte) 0, (byte) 0);
        }
        if (result) {
            showSendReceiveData(say, rf);
            if (rspSuccess(say, rf)) {
                byte[] productId = new byte[4];
                for (int i = 0; i < productId.length; i++) {
                    productId[i] = rf.RecvData[8 + i];// 商品Id
                }
                String productIdHex = Convert.bytesToHexString(productId);
                info.productId = productIdHex;
                if (showLog) Log.d(TAG, say + "成功 == " + info.toString());
                return true;
            }
        } else {
            sendError(say);
        }
        return false;
    }

    private List<FyPlateInfoModel> writeProductList(String productId, List<FyPlateInfoModel> uuidList) {
        // The product id is assigned to every entry before its write, so entries whose write fails
        // also carry it but are left out of the returned list.
        if (uuidList != null && uuidList.size() > 0) {
            List<FyPlateInfoModel> writeList = new ArrayList<>(uuidList.size());
            for (FyPlateInfoModel info : uuidList) {
                info.productId = productId;
                if (writeProduct(info)) {
                    writeList.add(info);
                }
            }
            return writeList;
        }
        return null;
    }

    /**
     * 写入商品到餐盘扇区块
     *
     * @return 写入成功返回true，否则返回false
     */
    private boolean writeProduct(FyPlateInfoModel info) {
        // Rejects entries without a UUID or product id. It rechecks isCanTask because three
        // earlier failures in the same list may already have closed the connection, which makes
        // the remaining writes return false.
        if (info == null || info.uuid == null || TextUtils.isEmpty(info.productId)) {
            return false;
        }
        if (!isCanTask()) {
            return false;
        }
        // The hex product id is decoded back to bytes and written as block data with the same (1,
        // 0, 0) arguments used by readProductInfo.
        byte[] productId = Convert.hexStringToByte(info.productId);
        boolean result;
        if (isFyApi) {
            result = fyApi.FY_WriteCardMultBlock(rf, info.uuid, (byte) 1, (byte) 0, (byte) 0, productId);
        } else {
            result = pcApi.PC_WriteCardMultBlock(rf, info.uuid, (byte) 1, (byte) 0, (byte) 0, productId);
        }
        String say = I18nUtils.getString(R.string.xie_ru_shang_pin);
        if (result) {
            showSendReceiveData(say, rf);
            if (rspSuccess(say, rf)) {
                return true;
            }
        } else {
            sendError(say);
        }
        return false;
    }

    @Override
    public void close() {
        // Both APIs and USB are shut down. Errors are only logged, so the state below is reset and
        // listeners are told in every case.
        try {
            if (fyApi != null) fyApi.FY_Close();
            if (pcApi != null) pcApi.PC_Close();
            FY_API.USB_exit();
        } catch (Exception e) {
            Log.e(TAG, "智能餐盘关闭异常", e);
        }
        connectCOM = null;
        iscmd = false;
        isConnect = false;
        sendErrorCount = 0;
        Log.d(TAG, "关闭餐盘成功！");
        connectChange();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.USB;
    }

    private void addSendError() {
        // Three failures with no reply between them close the reader, e.g. fail, fail, reply, fail
        // leaves the count at 1.
        sendErrorCount++;
        if (sendErrorCount >= 3) {
            close();
        }
    }

    private void sendError(String msg) {
        addSendError();
        Log.d(TAG, msg + " 失败！[发送数据失败] sendErrorCount =" + sendErrorCount);
    }

    private boolean rspSuccess(String msg, RFdata rf) {
        // A reply arrived, so the failure streak is reset before the status is judged; only status
        // byte 5 equal to 0 counts as success.
        sendErrorCount = 0;
        boolean result;
        byte[] RecvData = rf.RecvData;
        result = RecvData[5] == 0;
        if (showLog) {
            if (result) {
                Log.d(TAG, msg + "成功！");
            } else {
                Log.d(TAG, msg + "失败！[状态错误:" + RecvData[5] + "]");
            }
        }
        return result;
    }

    private void showSendReceiveData(String say, RFdata rfdata) {
        if (!showLog) return;
        showSendData(say, rfdata.SendData);
        showReceiveData(say, rfdata.RecvData);
    }

    private void showSendData(String say, byte[] data) {
        // The logged length is byte 1 plus one, e.g. data[1] = 0x0A prints 11 bytes.
        Log.d(TAG, "[" + say + "]发送>>" + HexToStr(data, (data[1] & 0xFF) + 1, true));
    }

    private void showReceiveData(String say, byte[] data) {
        Log.d(TAG, "[" + say + "]接收<<" + HexToStr(data, (data[1] & 0xFF) + 1, true));
    }

    /**
     * Len must not exceed buffer.length. Hex mode prints "%02X ", so byte -1 shows as "FF ";
     * decimal mode masks to unsigned and shows "255 ".
     */
    private String HexToStr(byte[] buffer, int Len, boolean isHex) {
        int i;
        String gethex = "";
        byte value;
        for (i = 0; i < Len; i++) {
            value = buffer[i];
            if (isHex) {
                gethex += String.format("%02X ", value);
            } else {
                gethex += String.format("%d ", value & 0XFF);
            }
        }
        return gethex;
    }
}
