/*
 * Acts as the single shared hub for a point-of-sale terminal's peripherals: built-in, USB,
 * Bluetooth and network ticket printers, label printers, customer LCDs, cash drawers, scanners,
 * scales and an AI product-matching service. init chooses built-in drivers by comparing
 * Build.MANUFACTURER and Build.MODEL against the constant lists. It registers the print back ends
 * with TicketTask, LabelTask, TsplLabelTask and NetTicketTask, and five seconds later replays
 * every attached USB device through checkUsbAction. checkUsbAction matches each device's UUID
 * against the configured ticket, label, TSPL and scale UUIDs. USB printers that fail to reconnect
 * are retried on a main-looper Handler with a growing delay. Network printers live in
 * netTicketActions, keyed by print id, and loadNetTickets rebuilds that map from server device
 * models.
 */
package com.talvatia.pay.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.action.FULCDAction;
import com.talvatia.pay.device.balance.AbstractBlanceAction;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ext.ReadDeviceInfoAction;
import com.talvatia.pay.device.label.company.BluetoothLabelPrint;
import com.talvatia.pay.device.label.company.USBGpLabelPrint;
import com.talvatia.pay.device.lcd.PavoCashBoxAction;
import com.talvatia.pay.device.lcd.USBLcdAction;
import com.talvatia.pay.device.listener.OnMatchListener;
import com.talvatia.pay.device.listener.OnScanListener;
import com.talvatia.pay.device.paydevice.CardPayManager;
import com.talvatia.pay.device.plate.FyPlateManager;
import com.talvatia.pay.device.product.match.BaseMatchService;
import com.talvatia.pay.device.scan.BaseScanAction;
import com.talvatia.pay.device.scan.DWPScanAction;
import com.talvatia.pay.device.scan.HCDScanAction;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.socket.SocketServerManager;
import com.talvatia.pay.device.task.LabelTask;
import com.talvatia.pay.device.task.NetTicketTask;
import com.talvatia.pay.device.task.TicketTask;
import com.talvatia.pay.device.task.TsplLabelTask;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.BluetoothTicketPrint;
import com.talvatia.pay.device.ticket.company.HechengdongPrint;
import com.talvatia.pay.device.ticket.company.JifangPrint;
import com.talvatia.pay.device.ticket.company.KozenTicketPrint;
import com.talvatia.pay.device.ticket.company.LandiOmniTicketPrint;
import com.talvatia.pay.device.ticket.company.LiandiTicketPrint;
import com.talvatia.pay.device.ticket.company.MTTicketPrint;
import com.talvatia.pay.device.ticket.company.NeostraTicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.ticket.company.NewLandTicketPrint;
import com.talvatia.pay.device.ticket.company.SunmiTicketPrint;
import com.talvatia.pay.device.ticket.company.SunmiTicketPrintNew;
import com.talvatia.pay.device.ticket.company.TianZhiHeTicketPrint;
import com.talvatia.pay.device.ticket.company.TongLiangTicketPrint;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.ticket.company.XinYiPrint;
import com.talvatia.pay.device.tsplLabel.AbstractTsplLabelAction;
import com.talvatia.pay.device.tsplLabel.USBTsplLabelPrint;
import com.talvatia.pay.device.usb.OnUsbListener;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.USBSupper;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.AIMatchPorductInitParam;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class SSDeviceManager {

    private static final String TAG = "SSDeviceManager";
    /**
     * Supplied by the host through setBitmapRenderer; this class only stores the renderer and
     * hands it back.
     */
    public TicketBitmapRenderer bitmapRenderer;

    /**
     * Manufacturer codes compared with DEVICE_COMPANY, which is Build.MANUFACTURER upper-cased, so
     * each value must be written in upper case to match; loadTicketPrint maps several codes to the
     * same printer driver.
     */
    public static final String COMPANY_HCD = "HCD";

    public static final String COMPANY_HCD_TALVATIA ="MX";

    public static final String COMPANY_XINYI = "TH";

    public static final String COMPANY_XINYI_2025 = "THINKYI";

    public static final String COMPANY_TONGLIANG = "NORYOX";

    public static final String COMPANY_MT = "MTDP";

    public static final String COMPANY_XDL = "NEWLAND";

    public static final String COMPANY_LIANDI = "LANDI";

    public static final String COMPANY_KOZEN = "KOZEN";

    public static final String COMPANY_JX_WKS = "WKS";
    public static final String COMPANY_JX_YYH = "YYH";

    public static final String COMPANY_TIANZHIHE = "TZH";

    public static final String COMPANY_TIANZHIHE_NEW = "FACEPOS";

    public static final String COMPANY_HUAWEI = "HUAWEI";

    public static final String COMPANY_XIAOMI = "XIAOMI";

    public static final String COMPANY_SUNMI = "SUNMI";

    public static final String COMPANY_NEOSTRA = "NEOSTRA";

    public static final String COMPANY_ROCKHIP = "ROCKCHIP";

    public static final String COMPANY_ALLWINNER = "ALLWINNER";

    public static final String COMPANY_IMIN_TE = "IMIN TECHNOLOGY";

    /**
     * 自带打印走USB的公司
     */
    public static final List<String> COMPANY_IN_USB_PRINT_LIST = Arrays.asList(
        COMPANY_HCD,
        COMPANY_ALLWINNER,
        COMPANY_ROCKHIP,
        COMPANY_NEOSTRA,
        COMPANY_HCD_TALVATIA
    );

    /**
     * Fixed-size list of manufacturer codes; as an Arrays.asList view it allows set but throws
     * UnsupportedOperationException on add or remove, which holds for every Arrays.asList constant
     * here.
     */
    public static final List<String> FY_MARKET_LIST = Arrays.asList(
            SSDeviceManager.COMPANY_HCD,
            SSDeviceManager.COMPANY_HCD_TALVATIA,
            SSDeviceManager.COMPANY_XINYI,
            SSDeviceManager.COMPANY_XINYI_2025,
            SSDeviceManager.COMPANY_JX_YYH,
            SSDeviceManager.COMPANY_JX_WKS
    );

    /**
     * Manufacturer codes matched against DEVICE_COMPANY; each entry must equal one of the COMPANY_
     * constants exactly, because contains uses String.equals.
     */
    public static final List<String> SUPPORT_MARKET_LIST = Arrays.asList(
            SSDeviceManager.COMPANY_HCD,
            SSDeviceManager.COMPANY_LIANDI,
            SSDeviceManager.COMPANY_HCD_TALVATIA,
            SSDeviceManager.COMPANY_SUNMI,
            SSDeviceManager.COMPANY_TONGLIANG,
            SSDeviceManager.COMPANY_IMIN_TE,
            SSDeviceManager.COMPANY_NEOSTRA,
            SSDeviceManager.COMPANY_XINYI,
            SSDeviceManager.COMPANY_XINYI_2025,
            SSDeviceManager.COMPANY_JX_YYH,
            SSDeviceManager.COMPANY_JX_WKS,
            SSDeviceManager.COMPANY_KOZEN
    );

    /**
     * 小显示面板机型
     */
    public static final List<String> MODEL_SCREEN_SMALL_AMT_LIST = Arrays.asList(
            "F1MINI",
            "HD22",
            "HD5"
    );

    /**
     * Both manufacturer codes that loadTicketPrint handles with HechengdongPrint and
     * HCDScanAction, either directly or through the isHCDModel check.
     */
    public static final List<String> COMPANY_HD_LIST = Arrays.asList(
            SSDeviceManager.COMPANY_HCD_TALVATIA,
            SSDeviceManager.COMPANY_HCD
    );

    /**
     * isScanDevice reads this list only when DEVICE_COMPANY is COMPANY_NEOSTRA, and for that
     * manufacturer list membership is the whole answer, with no camera-count fallback.
     */
    public static final List<String> YM_CAMERA_LIST = Arrays.asList(
            "TF1-11"
    );
    /**
     * Read by isScanDevice for COMPANY_TONGLIANG; that branch also returns plain list membership
     * and ignores cameraCount.
     */
    public static final List<String> TL_CAMERA_LIST = Arrays.asList(
            ""
    );
    /**
     * For COMPANY_MT a listed model counts as scan-capable outright; any other model in that
     * branch needs at least two cameras.
     */
    public static final List<String> MT_CAMERA_LIST = Arrays.asList(
            "MT-P2"
    );

    /**
     * 默认为app配置的机型
     */
    public static final List<String> DEFAULT_APP_SN = Arrays.asList(
            SSDeviceManager.COMPANY_LIANDI,
            SSDeviceManager.COMPANY_HCD_TALVATIA
    );

    /**
     * Manufacturer codes compared with DEVICE_COMPANY; like the other lists, matching is exact and
     * case-sensitive.
     */
    public static final List<String> FY_SCREEN_NO_LIST = Arrays.asList(
            SSDeviceManager.COMPANY_SUNMI,
            SSDeviceManager.COMPANY_IMIN_TE
    );

    /**
     * Model names are compared with DEVICE_MODEL, which is Build.MODEL upper-cased with its spaces
     * kept, so entries must be upper case and keep any spaces the device reports.
     */
    public static final List<String> HCD_DEVICES = Arrays.asList(
            "F1MINI",
            "F1-1",
            "F1-2"
    );

    /**
     * Entries contain spaces because DEVICE_MODEL keeps them; getDeviceModel strips spaces, so its
     * result would not match these entries.
     */
    public static final List<String> YM_DEVICES = Arrays.asList(
            "FUPOS S1",
            "FUPOS T2-1",
            "FUPOS T2-2"
    );

    /**
     * 美团设备
     */
    public static final List<String> MT_SDK_DEVICES = Arrays.asList(
            "MT-S4_MINI",
            "MT-L4",
            "MT-S4S_PRO"
    );

    /**
     * Scale-capable model names, matched exactly against the upper-cased DEVICE_MODEL.
     */
    public static final List<String> HCD_WEIGHT_LIST = Arrays.asList(
            "HS23",
            "HS21",
            "F18-AI"
    );

    public static final List<String> YM_WEIGHT_LIST = Arrays.asList(
            "I24D04",
            "Y24D04"
    );

    /**
     * Besides listing scale models, this list decides part of checkUsbAction: on these models a
     * USB device that USBSupper.isInUSBPrint recognises is taken as the built-in ticket printer.
     */
    public static final List<String> QH_WEIGHT_LIST = Arrays.asList(
            "QH_GS-3568-A",
            "MQ-18"
    );

    /**
     * Subset of QH_WEIGHT_LIST kept as a separate fixed-size list.
     */
    public static final List<String> FY_QH_WEIGHT_LIST = Arrays.asList(
            "MQ-18"
    );

    /**
     * loadTicketPrint gives these models JifangPrint as the cash drawer, but only when no earlier
     * manufacturer branch has already set cashBoxAction.
     */
    public static final List<String> GF_DEVICE_LIST = Arrays.asList(
            "GI-3568-C",
            "G-3566-01",
            "GS-3566-A",
            "GI-3568-C"
    );

    /**
     * On these models loadTicketPrint always creates the serial LCD and replaces cashBoxAction
     * with a PavoCashBoxAction that drives the drawer through that LCD.
     */
    public static final List<String> GENSTAR_DEVICE_LIST = Arrays.asList(
            "JS-S1",
            "JS-G1"
    );

    /**
     * Double-brace initialisation builds an anonymous ArrayList subclass filled once at class
     * initialisation. It is a mutable copy of the two lists, unlike the fixed-size Arrays.asList
     * constants, and it does not follow later set calls on them.
     */
    public static final List<String> LCD_ERROR_LIST = new ArrayList<String>() {{
        addAll(QH_WEIGHT_LIST);
        addAll(GF_DEVICE_LIST);
    }};

    /**
     * Model names matched against the upper-cased DEVICE_MODEL.
     */
    public static final List<String> YM_SMALL_LCD_LIST = Arrays.asList(
            "TF1-11",
            "FALCON 1",
            "D1"
    );

    public static final List<String> OTHER_SMALL_LCD_LIST = Arrays.asList(
            "F1MINI"
    );

    /**
     * Model names matched against DEVICE_MODEL; "D1" also appears in YM_SMALL_LCD_LIST.
     */
    public static final List<String> OLD_DEVICE_LIST = Arrays.asList(
            "T1",
            "D1"
    );

    /**
     * Model strings compared with DEVICE_MODEL when DEVICE_COMPANY is COMPANY_SUNMI; isScanDevice
     * and isCanUseSmilePay use several of them.
     */
    public static final String SUNMI_D2 = "D2";

    public static final String SUNMI_D2S = "D2S";

    public static final String SUNMI_D2_MINI = "D2MINI";

    public static final String SUNMI_T2_MINI_S = "T2MINI_S";

    public static final String SUNMI_V3_MIX = "V3_MIX_STD";

    public static final String SUNMI_T1_MINI = "T1MINI";


    /**
     * The only model for which isCanUseSmilePay returns true.
     */
    public static final String SUNMI_D2_d = "D2_D";

    public static final String SUNMI_T2 = "T2";

    /**
     * Mixes named constants and literal model strings; every entry must match the upper-cased
     * DEVICE_MODEL exactly.
     */
    public static final String[] SUNMI_TICKET_DEVICES = {SUNMI_T2, "T1", "S2", "D2S", SUNMI_D2_MINI, "QC8937-ALIC","L1531_d"};

    /**
     * Compared with equalsIgnoreCase in loadTicketPrint, so case does not matter here, unlike most
     * model checks in this class.
     */
    public static final String DEVICE_LANDI_C20Pro = "C20PRO";

    /**
     * Matched with startsWith, so any model that begins with one of these prefixes keeps the
     * LiandiTicketPrint cash drawer but is not registered as a ticket printer.
     */
    public static final String[] LIANDI_NO_TICKET_DEVICES = {"AECR Q5", "AECR C5"};

    /**
     * Compared with DEVICE_NAME (Build.DEVICE), not with the model, in checkUsbAction's built-in
     * USB printer rule.
     */
    public static final String DEVICE_RK3288 = "RK3288";

    /**
     * Computed once when the class loads, with toUpperCase in the default locale; every
     * manufacturer switch and list lookup in this class compares against it.
     */
    public static final String DEVICE_COMPANY = Build.MANUFACTURER.toUpperCase();

    public static final String DEVICE_MODEL = Build.MODEL.toUpperCase();

    public static final String DEVICE_NAME = Build.DEVICE.toUpperCase();

    /**
     * Starting USB retry delay and fixed Bluetooth retry delay, in milliseconds.
     */
    private static final long DELAY_USB_CONNECT_TIME = 3000;

    /**
     * Upper bound for the USB retry delay: 1000 * 60 * 10 = 600000 ms.
     */
    private static final long DELAY_USB_CONNECT_MAX_TIME = 1000 * 60 * 10;
    /**
     * For models not in MT_SDK_DEVICES, this prefix selects the aldlInit print path and skips the
     * MTHardwareCenter SDK entirely.
     */
    public static final String MT_ALDL_PREFIX = "MT-S";

    /**
     * Handler message codes; each scheduling call first removes the pending message with the same
     * code, so at most one retry of each kind is queued.
     */
    public static final int MSG_DEVICE_RELAY_CONNECT_USB = 10000;
    public static final int MSG_DEVICE_RELAY_CONNECT_BLUETOOTH = 10001;
    /**
     * Number of cameras found in init. It stays 0 on COMPANY_LIANDI devices or when the query
     * fails, and then isScanDevice's two-camera fallback answers false.
     */
    private int cameraCount;
    private NetworkTicketPrint networkTestTicketPrint;
    /**
     * Current USB back-off delay; notifyDelayConnectUSB sets it and usbDeviceReconnect grows it
     * after each failed round.
     */
    private long delayUsbTime = DELAY_USB_CONNECT_TIME;
    /**
     * Created lazily by aiMatchInit; every aiMatch method does nothing, or returns false, while it
     * is null.
     */
    private BaseMatchService matchService;
    private WxFacePayDeviceListener wxFacePayDeviceListener;
    private CloudPrintListener cloudPrintListener;

    private PrintRecordSaveListener printRecordSaveListener;
    private FyDeviceListener fyDeviceListener;

    /**
     * Maps a USB device UUID to a flag saying whether that device may be used by isCanNetPrint. It
     * is persisted as one JSON string under the key usbPrintJsonObject.
     */
    JSONObject usbPrintJsonObject = new JSONObject();

    private static SSDeviceManager manager;

    private SSDeviceManager() {
    }

    /**
     * Creates the shared instance on first call and returns it on every later call; all driver
     * state is held by this one object.
     */
    public static SSDeviceManager getInstance() {
        if (manager == null) {
            synchronized (SSDeviceManager.class) {
                manager = new SSDeviceManager();
            }
        }
        return manager;
    }

    /**
     * Listener that checkUsbAction notifies when face-pay or touch-pay USB hardware is attached or
     * detached.
     */
    public void setWxFacePayDeviceListener(WxFacePayDeviceListener wxFacePayDeviceListener) {
        this.wxFacePayDeviceListener = wxFacePayDeviceListener;
    }

    /**
     * Receives user-facing messages from usbDeviceReconnect after repeated reconnect failures;
     * with no listener set, no message is sent.
     */
    public void setFyDeviceListener(FyDeviceListener fyDeviceListener) {
        this.fyDeviceListener = fyDeviceListener;
    }

    /**
     * Set by init and cleared by exit. The drivers built in loadTicketPrint, loadLabelPrint and
     * createLcdAction receive it, so init must run before any method that builds drivers or sends
     * broadcasts.
     */
    private Context context;
    private USBTicketPrint usbTicketPrint;
    private BluetoothTicketPrint bluetoothTicketPrint;
    private USBGpLabelPrint usbGpLabelPrint;
    private USBLcdAction usbLcdAction;
    private FULCDAction inLCDAction;
    private BluetoothLabelPrint bluetoothLabelPrint;
    /**
     * Consecutive failed reconnect rounds for each USB printer. A count is reset to 0 on success,
     * or when that printer has no UUID configured or is already working.
     */
    private int connectUsbTicketCount;
    private int connectUsbLabelCount;
    /**
     * Fixed network printer slots created in loadTicketPrint. loadNetTickets puts them back into
     * netTicketActions under their MainDeviceType keys on every rebuild.
     */
    private NetworkTicketPrint networkTicketPrint;
    private NetworkTicketPrint networkCellTicketPrint;
    private NetworkTicketPrint networkTakeawayTicketPrint;
    private NetworkTicketPrint networkSortTicketPrint;
    private NetworkTicketPrint networkLabelPrint;
    /**
     * The single cash-drawer driver, where the last assignment wins: the GF fallback and the
     * GENSTAR override in loadTicketPrint, meituanInit and setCashBoxAction each replace the
     * earlier choice.
     */
    private FUCashBoxAction cashBoxAction;
    /**
     * Set only for the HCD code, the HCD model check under COMPANY_HCD_TALVATIA, and DWP devices;
     * the scan methods do nothing while it is null.
     */
    private BaseScanAction scanAction;
    /**
     * Set only on the SDK path of initMT; it stays null elsewhere, which makes hasMTWeight and
     * hasMTPrint false.
     */
    private MTHardwareCenter mtHardwareCenter;
    private AbstractTsplLabelAction tsplLabelAction;
    /**
     * Kept so aiMatchInit can attach the listener to a service created after aiMatchCallBack was
     * called.
     */
    OnMatchListener onMatchListener;

    /**
     * Call once with a Context before anything else. USBController is initialised before
     * loadTicketPrint and loadLabelPrint create USB drivers, and loadUsePrintSetting restores the
     * USB print flags. The attach/detach listener is registered before the delayed scan, so from
     * then on live events also reach checkUsbAction.
     */
    public void init(final Context context) {
        this.context = context;

        // Camera enumeration is skipped on COMPANY_LIANDI. The outer try also covers
        // getSystemService and the cast, so any failure leaves cameraCount at 0.
        try {
            if (!COMPANY_LIANDI.equals(DEVICE_COMPANY)) {
                CameraManager camMan = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                try {
                    String[] cameraIds = camMan.getCameraIdList();
                    // A null id array counts as zero cameras.
                    cameraCount = cameraIds != null ? cameraIds.length : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        CardPayManager.getInstance().init(context);
        USBController.getInstance().init(context);
        loadTicketPrint();
        loadLabelPrint();
        WeightManager.getInstance().init(context);
        loadUsePrintSetting();
        USBController.getInstance().setOnUsbListener(new OnUsbListener() {
            @Override
            public void onUsbAttached(UsbDevice usbDevice) {
                checkUsbAction(true, usbDevice);
            }

            @Override
            public void onUsbDetached(UsbDevice usbDevice) {
                checkUsbAction(false, usbDevice);
            }
        });
        // Runs five seconds later on the main looper. It blocks that thread for 50 ms, replays the
        // attached USB devices, sets up the plate reader (opening it only if enabled), tries the
        // serial scale path and blanks the displays.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkUsbDevice();

                FyPlateManager.getInstance().init(context);
                if (SSAppConfig.getDeviceConfig().isOpenPlate()) {
                    FyPlateManager.getInstance().open();
                }
                // With isHasUsb false only the serial-port scale can connect here; the USB scale
                // branch returns at once.
                checkBalanceConnect(false);
                clearLCD();
            }
        }, 5000);

        // initMT runs synchronously here, while the USB scan above still waits five seconds; on
        // the SDK path meituanInit runs later, whenever the SDK callback fires.
        initMT();
    }

    /**
     * Only acts on COMPANY_MT. A model that starts with MT_ALDL_PREFIX and is not in
     * MT_SDK_DEVICES goes straight to meituanInit and leaves mtHardwareCenter null. Every other
     * model initialises the SDK and runs meituanInit from the callback, on success or failure.
     * Example: MT-S4S_PRO is listed, so it takes the SDK path; an unlisted MT-S model would take
     * the aldl path.
     */
    private void initMT() {
        if (!COMPANY_MT.equals(DEVICE_COMPANY)) {
            return;
        }
        XLog.d("美团设备初始化开始");
        if (!MT_SDK_DEVICES.contains(DEVICE_MODEL) && DEVICE_MODEL.startsWith(MT_ALDL_PREFIX)) {

            XLog.d("美团设备打印走ALDL模式");
            meituanInit();
        } else {

            mtHardwareCenter = MTHardwareCenter.get();
            mtHardwareCenter.init(context, new MTHardwareCenter.OnHSInitCallback() {
                @Override
                public void OnHSInitResult(boolean b) {
                    XLog.d("美团设备初始化结果：" + (b ? "成功" : "失败"));
                    meituanInit();
                    // The scale is loaded only when the SDK reports one as both supported and
                    // connected.
                    if (hasMTWeight()) {
                        // 设备接入电子秤就加载电子秤，不管是否启动
                        WeightManager.getInstance().loadBalanceWeight();
                    }
                }
            });
        }
    }

    /**
     * Reads the stored JSON. Missing or empty data keeps the current object, and a parse error is
     * logged while the previous object stays. The null guard means useUSBPrint always has an
     * object to query afterwards.
     */
    public void loadUsePrintSetting() {
        try {
            String setPrint = DBSharedUtil.get("usbPrintJsonObject", null);
            if (!TextUtils.isEmpty(setPrint)) {
                usbPrintJsonObject = new JSONObject(setPrint);
            }
        } catch (Exception e) {
            Log.e(TAG, "loadUsePrintSetting error", e);
        }
        if (usbPrintJsonObject == null) {
            usbPrintJsonObject = new JSONObject();
        }
    }

    /**
     * Writes the flag for one UUID and then persists the whole map. A failure in put, such as a
     * null key, is caught and logged and nothing is stored.
     */
    public void settingUsePrint(String deviceUUid, boolean isUsePrint) {
        if (usbPrintJsonObject == null) {
            loadUsePrintSetting();
        }
        try {
            usbPrintJsonObject.put(deviceUUid, isUsePrint);
            DBSharedUtil.put("usbPrintJsonObject", usbPrintJsonObject.toString());
        } catch (Exception e) {
            Log.e(TAG, "settingUsePrint error", e);
        }
    }

    /**
     * optBoolean returns false for a UUID that is not in the map, so a USB device counts as
     * unusable until settingUsePrint enables it.
     */
    public boolean useUSBPrint(String uuid) {
        return usbPrintJsonObject.optBoolean(uuid);
    }

    /**
     * Checks in order: cloud devices pass, then devices with a non-empty IP, and otherwise only
     * USB devices whose UUID was enabled. Example: a non-cloud model with an empty IP and an
     * unknown UUID gives false.
     */
    public boolean isCanNetPrint(PrintDeviceModel deviceModel) {
        if (deviceModel.isCloud()) {
            return true;
        }
        if (!TextUtils.isEmpty(deviceModel.getPrintIp())) {
            return true;
        }
        return useUSBPrint(deviceModel.getUUID());
    }

    /**
     * Builds a fresh ReadDeviceInfoAction on each call; results come back only through the
     * supplied listener.
     */
    public void readDeviceInfo(ReadDeviceInfoAction.OnReadDeviceListener onReadDeviceListener) {

        ReadDeviceInfoAction readDeviceInfoAction = new ReadDeviceInfoAction();

        readDeviceInfoAction.setOnReadDeviceListener(onReadDeviceListener);

        readDeviceInfoAction.init(context, false);
    }

    /**
     * Starts or stops the local socket server to follow SettingConst.isServer, then points the
     * client at SettingConst.offlineHost in both cases; call it again after either setting
     * changes.
     */
    public void initSocket() {
        if (SettingConst.isServer) {
            SocketServerManager.getInstance().startServer();
        } else {
            SocketServerManager.getInstance().stopServer();
        }

        SocketClientManager.getInstance().changeCenterIp(SettingConst.offlineHost);

    }

    /**
     * Stops only the server; the client's target host is left as it was.
     */
    public void releaseSocket() {
        SocketServerManager.getInstance().stopServer();
    }

    /**
     * Schedules a USB reconnect after the initial 3000 ms and resets the back-off to that value,
     * or hands it to the host's hook when one is set.
     */
    public void notifyDelayConnectUSB() {
        // When a hook is set it takes over completely: no Handler message is sent and delayUsbTime
        // is not reset.
        if (usbReconnectHook != null) {
            usbReconnectHook.run();
            return;
        }
        notifyDelayConnectUSB(DELAY_USB_CONNECT_TIME);
    }

    /**
     * Set by a host that keeps its own USB printers (the KDS's LiteDeviceManager): a USB printer's
     * reset then asks that host to reconnect instead of this manager.
     */
    private Runnable usbReconnectHook;

    /**
     * Passing null gives USB retry scheduling back to this manager's own Handler.
     */
    public void setUsbReconnectHook(Runnable usbReconnectHook) {
        this.usbReconnectHook = usbReconnectHook;
    }

    /**
     * Replaces any pending USB retry with one due after delayTime, and records delayTime as the
     * base that usbDeviceReconnect grows on the next failure.
     */
    private void notifyDelayConnectUSB(long delayTime) {
        delayUsbTime = delayTime;
        mainHandler.removeMessages(MSG_DEVICE_RELAY_CONNECT_USB);
        mainHandler.sendEmptyMessageDelayed(MSG_DEVICE_RELAY_CONNECT_USB, delayTime);
    }

    /**
     * Uses the same 3000 ms delay as USB but has no back-off; each call replaces the pending
     * Bluetooth retry.
     */
    public void notifyDelayConnectBluetooth() {
        mainHandler.removeMessages(MSG_DEVICE_RELAY_CONNECT_BLUETOOTH);
        mainHandler.sendEmptyMessageDelayed(MSG_DEVICE_RELAY_CONNECT_BLUETOOTH, DELAY_USB_CONNECT_TIME);
    }

    /**
     * Reopens the Bluetooth ticket and label printers that cannot take tasks, using the addresses
     * currently in device config. It does not reschedule itself, so a further attempt needs
     * another notifyDelayConnectBluetooth call.
     */
    private void bluetoothDeviceReconnect() {
        String bluetoothAddress;
        if (bluetoothTicketPrint != null) {
            bluetoothAddress = SSAppConfig.getDeviceConfig().getBlTicket();
            if (!bluetoothTicketPrint.isCanTask() && !TextUtils.isEmpty(bluetoothAddress)) {
                bluetoothTicketPrint.setBluetoothAddress(bluetoothAddress);
                bluetoothTicketPrint.open();
            }
        }
        if (bluetoothLabelPrint != null) {
            bluetoothAddress = SSAppConfig.getDeviceConfig().getBlLabel();
            if (!bluetoothLabelPrint.isCanTask() && !TextUtils.isEmpty(bluetoothAddress)) {
                bluetoothLabelPrint.setBluetoothAddress(bluetoothAddress);
                bluetoothLabelPrint.open();
            }
        }


    }

    /**
     * Handler-driven retry of the USB label and ticket printers. For each one that is down and has
     * a UUID configured, it looks the UUID up among the printers on the bus and reopens it,
     * counting consecutive failures. If either printer is still down, it schedules the next round
     * with a longer delay.
     */
    private void usbDeviceReconnect() {
        String uuid;
        XLog.d(TAG + " USB设备定时重连");
        // Both drivers are created in init, so a retry message that arrives before init is
        // ignored.
        if (usbGpLabelPrint == null || usbTicketPrint == null) {
            return;
        }

        // The device list is fetched once with the label filter and reused for the ticket lookup
        // below.
        List<UsbDevice> deviceList = findUSBDeviceList(SettingKey.L3_USBBQJ);
        uuid = SSAppConfig.getDeviceConfig().getUsbLabel();
        if (!usbGpLabelPrint.isCanTask() && !TextUtils.isEmpty(uuid)) {
            UsbDevice usbLabel = findUSBDeviceByUuid(deviceList, uuid);
            //标签机重连
            if (usbLabel != null) {
                usbGpLabelPrint.setUsbDevice(usbLabel);
                usbGpLabelPrint.open();
            }

            if (usbGpLabelPrint.isCanTask()) {
                connectUsbLabelCount = 0;
            } else {
                connectUsbLabelCount++;
            }
        } else {

            // With no UUID configured, or the printer already working, the round does not count as
            // a failure, so the counter resets.
            connectUsbLabelCount = 0;
        }

        //小票打印机重连
        uuid = SSAppConfig.getDeviceConfig().getUsbTicket();
        if (!usbTicketPrint.isCanTask() && !TextUtils.isEmpty(uuid)) {
            UsbDevice usbTicket = findUSBDeviceByUuid(deviceList, uuid);

            if (usbTicket != null) {
                usbTicketPrint.setUsbDevice(usbTicket);
                usbTicketPrint.open();
            }
            if (usbTicketPrint.isCanTask()) {
                connectUsbTicketCount = 0;
            } else {
                connectUsbTicketCount++;
            }
        } else {
            connectUsbTicketCount = 0;
        }

        // This test does not check whether a UUID is configured, so a printer that is not open
        // keeps rounds going. Trace from 3000 ms: 123000, 243000, 363000, 483000, 603000; then
        // 603000 >= 600000 clamps to 600000, and every later delay stays at 600000.
        if (!usbTicketPrint.isCanTask() || !usbGpLabelPrint.isCanTask()) {
            //未连接成功，则需要延迟重连
            if (delayUsbTime >= DELAY_USB_CONNECT_MAX_TIME) {
                delayUsbTime = DELAY_USB_CONNECT_MAX_TIME;
            } else {
                delayUsbTime += 1000 * 60 * 2;
            }
            notifyDelayConnectUSB(delayUsbTime);
        }

        XLog.d(TAG + " 重连结果：connectUsbTicketCount=" + connectUsbTicketCount + " connectUsbLabelCount=" + connectUsbLabelCount);
        if (fyDeviceListener == null) {
            return;
        }
        // The message is sent from the second consecutive failed round onward and repeats every
        // round while the printer stays down.
        if (connectUsbLabelCount > 1) {
            fyDeviceListener.fyDeviceMsg(I18nUtils.getString(R.string.qing_zhong_xin_lian_jie_usbbiao_qian_da_yin_ji));
        }
        if (connectUsbTicketCount > 1) {
            fyDeviceListener.fyDeviceMsg(I18nUtils.getString(R.string.qing_zhong_xin_lian_jie_usbxiao_piao_da_yin_ji));
        }

    }

    /**
     * Compares DeviceUtils.getDeviceUUID of each device with uuid in list order and returns the
     * first match. A null or empty list, a null or empty uuid, or no match gives null.
     */
    public UsbDevice findUSBDeviceByUuid(List<UsbDevice> deviceList, String uuid) {
        if (deviceList == null || deviceList.size() < 1) {
            return null;
        }
        if (uuid == null || uuid.length() < 1) {
            return null;
        }

        UsbDevice usbDevice0 = null;
        for (UsbDevice usbDevice : deviceList) {
            if (uuid.equals(DeviceUtils.getDeviceUUID(usbDevice))) {
                return usbDevice;
            }
        }

        return usbDevice0;
    }

    /**
     * Posts to the main looper, so the runnable runs on the UI thread after any messages already
     * queued.
     */
    public void runUI(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * checkUsbDevice and checkBefourUsbDevice pass null here; usbDeviceReconnect and
     * checkBalanceConnect pass a SettingKey filter.
     */
    public List<UsbDevice> findUSBDeviceList(SettingKey settingKey) {
        return USBController.getInstance().findAllUsbPrinter(settingKey);
    }

    /**
     * Bound to the main looper, so both reconnect routines run on the UI thread. Returning false
     * lets Handler.handleMessage run as well, and that method is empty in a plain Handler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_DEVICE_RELAY_CONNECT_BLUETOOTH:
                    bluetoothDeviceReconnect();
                    break;
                case MSG_DEVICE_RELAY_CONNECT_USB:
                    usbDeviceReconnect();
                    break;
            }
            return false;
        }
    });

    /**
     * Chooses built-in drivers by DEVICE_COMPANY: inTicketAction (registered as a ticket action
     * when set), cashBoxAction, inLCDAction and scanAction; one driver object often fills several
     * roles. It then adds the USB and Bluetooth ticket printers, builds the six fixed network
     * printers and hands ticketActions to ticketTask. Unlisted manufacturers get no built-in
     * printer.
     */
    private void loadTicketPrint() {
        AbstractTicketAction inTicketAction = null;
        switch (DEVICE_COMPANY) {
            case COMPANY_XINYI_2025:
            case COMPANY_XINYI:
                cashBoxAction = new XinYiPrint();
                break;
            case COMPANY_SUNMI:
                // The new driver is used only when the check reports the new print version and the
                // old-printer setting is not enabled.
                boolean isNewSunmiVersion = DeviceUtils.isNewSunmiPrintVersion(context);
                Log.d(TAG, "商米内置打印机 isNewVersion: " + isNewSunmiVersion);
                if (isNewSunmiVersion && !SSAppConfig.getDeviceConfig().isEnableSunMiOldPrinter()) {
                    SunmiTicketPrintNew sunmiTicketPrintNew = new SunmiTicketPrintNew(context);
                    inTicketAction = sunmiTicketPrintNew;
                    cashBoxAction = sunmiTicketPrintNew;
                    inLCDAction = sunmiTicketPrintNew;
                } else {
                    SunmiTicketPrint sunmiTicketPrint = new SunmiTicketPrint(context);
                    inTicketAction = sunmiTicketPrint;
                    cashBoxAction = sunmiTicketPrint;
                    inLCDAction = sunmiTicketPrint;
                }
                break;
            case COMPANY_NEOSTRA:
            case COMPANY_IMIN_TE:
                NeostraTicketPrint neostraTicketPrint = new NeostraTicketPrint(context);
                inTicketAction = neostraTicketPrint;
                cashBoxAction = neostraTicketPrint;
                inLCDAction = neostraTicketPrint;
                break;
            case COMPANY_HCD:
                cashBoxAction = new HechengdongPrint();
                scanAction = new HCDScanAction(context);
                break;
            // Under this code the model decides, and the first matching check wins. The isYmModel
            // branch sets the drawer and LCD but no printer, and the isKozenModel branch sets only
            // the drawer, so neither registers a built-in ticket printer.
            case COMPANY_HCD_TALVATIA:
                if (DeviceUtils.isHCDModel()) {
                    cashBoxAction = new HechengdongPrint();
                    scanAction = new HCDScanAction(context);
                } else if (DeviceUtils.isYmModel()) {
                    NeostraTicketPrint ymTicketPrint = new NeostraTicketPrint(context);
                    cashBoxAction = ymTicketPrint;
                    inLCDAction = ymTicketPrint;
                } else if (DeviceUtils.isTLModel()) {
                    TongLiangTicketPrint tlTicketPrint = new TongLiangTicketPrint(context);
                    inTicketAction = tlTicketPrint;
                    cashBoxAction = tlTicketPrint;
                    inLCDAction = tlTicketPrint;
                } else if (DeviceUtils.isKozenModel()) {
                    cashBoxAction = new KozenTicketPrint(context);
                }
                break;
            case COMPANY_TIANZHIHE:
                cashBoxAction = new TianZhiHeTicketPrint();
                break;
            case COMPANY_LIANDI:
                // C20PRO gets one driver as both printer and drawer. Other models get
                // LiandiTicketPrint, which is told whether ticket printing is supported. Example:
                // a model AECR Q5 PLUS starts with "AECR Q5", so isSupportTicket becomes false and
                // the driver serves only as the cash drawer.
                if (DEVICE_LANDI_C20Pro.equalsIgnoreCase(DEVICE_MODEL)) {
                    cashBoxAction = inTicketAction = new LandiOmniTicketPrint(context);
                } else {
                    boolean isSupportTicket = true;
                    for (String model : LIANDI_NO_TICKET_DEVICES) {
                        if (DEVICE_MODEL.startsWith(model)) {
                            isSupportTicket = false;
                            break;
                        }
                    }
                    LiandiTicketPrint liandiTicketPrint = new LiandiTicketPrint(context);
                    liandiTicketPrint.setSupportTicket(isSupportTicket);
                    cashBoxAction = liandiTicketPrint;
                    if (isSupportTicket) {
                        inTicketAction = liandiTicketPrint;
                    }
                }

                break;
            case COMPANY_TONGLIANG:
                TongLiangTicketPrint tongLiangTicketPrint = new TongLiangTicketPrint(context);
                inTicketAction = tongLiangTicketPrint;
                cashBoxAction = tongLiangTicketPrint;
                inLCDAction = tongLiangTicketPrint;
                break;
            case COMPANY_XDL:
                //新大陆设备
                cashBoxAction = inTicketAction = new NewLandTicketPrint(context);
                break;
            default:
                if(DeviceUtils.isDWP()){
                    scanAction = new DWPScanAction(context);
                }
                break;
        }
        changeTicketConfig();
        // The built-in printer is opened before it is registered. ticketActions is a
        // LinkedHashMap, so entries iterate in the order of their first insertion: built-in, then
        // USB, then Bluetooth.
        if (inTicketAction != null) {
            inTicketAction.open();
            addTicketAction(inTicketAction);
        }
        // Created without a device; checkUsbAction or usbDeviceReconnect attaches one when a
        // matching USB device appears.
        usbTicketPrint = new USBTicketPrint(context);
        addTicketAction(usbTicketPrint);
        bluetoothTicketPrint = new BluetoothTicketPrint(context);

        // Opened here only when an address is stored, but registered either way, so it can be
        // connected later without being registered again.
        String uuid = SSAppConfig.getDeviceConfig().getBlTicket();
        if (!TextUtils.isEmpty(uuid)) {
            bluetoothTicketPrint.setBluetoothAddress(uuid);
            bluetoothTicketPrint.open();
        }
        addTicketAction(bluetoothTicketPrint);

        // Each fixed network printer uses its MainDeviceType constant both as its print key and as
        // its key in netTicketActions, so getNetworkTicketById finds it by that id.
        networkTicketPrint = new NetworkTicketPrint();
        String host = SSAppConfig.getDeviceConfig().getNetTicket();
        networkTicketPrint.setHost(host);
        networkTicketPrint.setTicket(true);
        networkTicketPrint.setPrintKey(DataConstants.MainDeviceType.MAIN_TICKET);
        netTicketActions.put(DataConstants.MainDeviceType.MAIN_TICKET, networkTicketPrint);

        // Starts with an empty host; networkTestTicketPrintHost supplies one later.
        networkTestTicketPrint = new NetworkTicketPrint();
        networkTestTicketPrint.setHost("");
        networkTestTicketPrint.setTicket(false);
        networkTestTicketPrint.setPrintKey(DataConstants.MainDeviceType.MAIN_TEST_TICKET);
        netTicketActions.put(DataConstants.MainDeviceType.MAIN_TEST_TICKET, networkTestTicketPrint);

        networkCellTicketPrint = new NetworkTicketPrint();
        String netCellTicketHost = SSAppConfig.getDeviceConfig().getNetCellTicket();
        networkCellTicketPrint.setHost(netCellTicketHost);
        networkCellTicketPrint.setTicket(false);
        networkCellTicketPrint.setPrintKey(DataConstants.MainDeviceType.MAIN_CELL_TICKET);
        netTicketActions.put(DataConstants.MainDeviceType.MAIN_CELL_TICKET, networkCellTicketPrint);

        networkTakeawayTicketPrint = new NetworkTicketPrint();
        String netTakeawayTicketHost = SSAppConfig.getDeviceConfig().getNetTakeawayTicket();
        networkTakeawayTicketPrint.setHost(netTakeawayTicketHost);
        networkTakeawayTicketPrint.setTicket(false);
        networkTakeawayTicketPrint.setPrintKey(DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET);
        netTicketActions.put(DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET, networkTakeawayTicketPrint);

        networkSortTicketPrint = new NetworkTicketPrint();
        String netQueueTicketHost = SSAppConfig.getDeviceConfig().getNetQueueTicket();
        networkSortTicketPrint.setHost(netQueueTicketHost);
        networkSortTicketPrint.setTicket(false);
        networkSortTicketPrint.setPrintKey(DataConstants.MainDeviceType.MAIN_SORT_TICKET);
        netTicketActions.put(DataConstants.MainDeviceType.MAIN_SORT_TICKET, networkSortTicketPrint);

        ticketTask.setActions(ticketActions);

        // The network label printer is stored in netTicketActions with the ticket printers but is
        // flagged with setLabel rather than setTicket.
        networkLabelPrint = new NetworkTicketPrint();
        networkLabelPrint.setHost(SSAppConfig.getDeviceConfig().getNetLabel());
        networkLabelPrint.setLabel(true);
        networkLabelPrint.setPrintKey(DataConstants.MainDeviceType.MAIN_LABEL);
        netTicketActions.put(DataConstants.MainDeviceType.MAIN_LABEL, networkLabelPrint);

        // A fallback only: it applies when no manufacturer branch above set a drawer.
        if(cashBoxAction == null && GF_DEVICE_LIST.contains(DEVICE_MODEL)){
            cashBoxAction = new JifangPrint();
        }

        // For GENSTAR_DEVICE_LIST models the LCD driver is created even without configuration and
        // opened only when lcdPath is non-empty. cashBoxAction is replaced either way, overriding
        // any earlier choice.
        if(GENSTAR_DEVICE_LIST.contains(DEVICE_MODEL)){
            XLog.i(TAG + " genstar device init, model="+DEVICE_MODEL+" lcdPath="+SSAppConfig.getDeviceConfig().getLcdPath()+" lcdBaudrate="+SSAppConfig.getDeviceConfig().getLcdBaudrate());
            createLcdAction();
            if(TextUtils.isEmpty(SSAppConfig.getDeviceConfig().getLcdPath())){
                XLog.w(TAG + " genstar lcd not opened, lcdPath is empty, config it in setting page");
            } else {
                usbLcdAction.open();
            }
            cashBoxAction = new PavoCashBoxAction(usbLcdAction);
            XLog.i(TAG + " genstar lcd opened and pavo cashbox registered");
        }

        Log.d(TAG, "\n" +
                "inTicketAction = " + inTicketAction + "\n" +
                "scanAction=" + scanAction + "\n" +
                "cashBoxAction=" + cashBoxAction + "\n" +
                "inLCDAction=" + inLCDAction + "\n" +
                "usbLcdAction=" + usbLcdAction
        );
    }

    /**
     * Builds the MT printer. Listed SDK models and models without the prefix get the hardware
     * center; the prefix path uses aldlInit instead. The driver becomes the cash drawer, replacing
     * whatever loadTicketPrint set, and is opened and registered as a ticket action, while
     * inTicketAction stays as loadTicketPrint left it.
     */
    private void meituanInit() {
        MTTicketPrint mtTicketPrint = new MTTicketPrint(context);

        if (MT_SDK_DEVICES.contains(DEVICE_MODEL)) {
            mtTicketPrint.setMtPrint(mtHardwareCenter);
        } else if (DEVICE_MODEL.startsWith(MT_ALDL_PREFIX)) {
            mtTicketPrint.aldlInit();
        } else {
            mtTicketPrint.setMtPrint(mtHardwareCenter);
        }

        cashBoxAction = mtTicketPrint;
        XLog.d(TAG + " inTicketAction = " + mtTicketPrint);
        changeTicketConfig();
        mtTicketPrint.open();
        addTicketAction(mtTicketPrint);
    }

    public void changeTicketConfig() {
    }

    public void changeLabelConfig() {
    }

    /**
     * Stops scanning, unbinds the USB receiver, drops the Context and closes the match service.
     * Drivers, queued Handler messages and the shared instance remain, so init must run again
     * before anything that needs the Context.
     */
    public void exit() {
        TimeZoneUtils.release();
        onScanStop();
        USBController.getInstance().unbindUSBReceiver();
        context = null;
        if (matchService != null) {
            matchService.close();
        }
    }

    /**
     * Keyed by the action's connect type, so a second action of the same type replaces the first
     * but keeps the first one's position in iteration order.
     */
    private void addTicketAction(AbstractTicketAction actionIn) {
        ticketActions.put(actionIn.getDeviceConnectType(), actionIn);
    }

    //移除机身打印的设备
    public void removeInTicketAction() {
        // Removes the IN_DEVICE entry; after this, getInTicketAction returns null.
        ticketActions.remove(DeviceConnectType.IN_DEVICE);
    }

    private TicketTask ticketTask = new TicketTask(3);
    private LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions = new LinkedHashMap<>();

    /**
     * Despite its name, this queues the bean on the local ticketTask, not on netTicketTask.
     */
    public void printNetTicket(TicketPrintBean ticketPrintBean) {

        ticketTask.execute(ticketPrintBean);
    }

    public LinkedHashMap<DeviceConnectType, AbstractTicketAction> getTicketActions() {
        return ticketActions;
    }

    /**
     * Reads the IN_DEVICE entry from the shared instance's ticketActions; it is null when no
     * built-in printer was registered.
     */
    public AbstractTicketAction getInTicketAction() {
        return getInstance().getTicketActions().get(DeviceConnectType.IN_DEVICE);
    }

    public USBTicketPrint getUsbTicketAction() {
        return usbTicketPrint;
    }

    public BluetoothTicketPrint getBluetoothTicketAction() {
        return bluetoothTicketPrint;
    }

    /**
     * Only updates the stored address; reconnecting is left to open or bluetoothDeviceReconnect.
     */
    public void bluetoothTicketPrintAddress(String address) {
        if (bluetoothTicketPrint == null) {
            return;
        }
        bluetoothTicketPrint.setBluetoothAddress(address);
    }

    public void bluetoothLabelPrintAddress(String address) {

        if (bluetoothLabelPrint == null) {
            return;
        }
        bluetoothLabelPrint.setBluetoothAddress(address);
    }

    public BluetoothLabelPrint getBluetoothLabelAction() {

        return bluetoothLabelPrint;
    }

    /**
     * Delegates to WeightManager, which owns the scale connection; the result may be whatever
     * WeightManager holds, including null.
     */
    public AbstractBlanceAction getWeight() {
        return WeightManager.getInstance().getBlanceAction();
    }

    public NetworkTicketPrint getNetworkTicketPrint() {
        return networkTicketPrint;
    }

    public NetworkTicketPrint getNetworkTestTicketPrint() {
        return networkTestTicketPrint;
    }

    public NetworkTicketPrint getNetworkCellTicketPrint() {
        return networkCellTicketPrint;
    }

    public NetworkTicketPrint getNetworkTakeawayTicketPrint() {
        return networkTakeawayTicketPrint;
    }

    public NetworkTicketPrint getNetworkSortTicketPrint() {
        return networkSortTicketPrint;
    }

    /**
     * This and the five methods below share one pattern: ignore the call if the slot is missing,
     * set the new host, then have netTicketTask reload its host list. The host is not persisted,
     * unlike in setNetTicketHost.
     */
    public void networkTicketPrintHost(String host) {
        if (networkTicketPrint == null) {
            return;
        }
        networkTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    public void networkTestTicketPrintHost(String host) {
        if (networkTestTicketPrint == null) {
            return;
        }
        networkTestTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    public void networkCellTicketPrintHost(String host) {
        if (networkCellTicketPrint == null) {
            return;
        }
        networkCellTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    public void networkTakeawayTicketPrintHost(String host) {
        if (networkTakeawayTicketPrint == null) {
            return;
        }
        networkTakeawayTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    public void networkSortTicketPrintHost(String host) {
        if (networkSortTicketPrint == null) {
            return;
        }
        networkSortTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    public void networkLabelPrintHost(String host) {
        if (networkLabelPrint == null) {
            return;
        }
        networkLabelPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    /**
     * Null-safe readiness check for any ticket action.
     */
    public boolean ticketCanPrint(AbstractTicketAction action) {
        return action != null && action.isCanTask();
    }

    public TicketTask getTicketTask() {
        return ticketTask;
    }

    public void clearTicketTask() {
        ticketTask.clearTasks();
    }

    /**
     * Holds the USB then Bluetooth label printers, added in loadLabelPrint; TSPL printers have
     * their own task.
     */
    private LabelTask labelTask = new LabelTask();
    private TsplLabelTask tsplLabelTask = new TsplLabelTask();

    /**
     * The Bluetooth label printer only receives its stored address here and is not opened, unlike
     * the Bluetooth ticket printer; opening is left to bluetoothDeviceReconnect.
     */
    private void loadLabelPrint() {
        usbGpLabelPrint = new USBGpLabelPrint(context);
        changeLabelConfig();
        labelTask.getActions().add(usbGpLabelPrint);
        bluetoothLabelPrint = new BluetoothLabelPrint(context);

        String uuidLabel = SSAppConfig.getDeviceConfig().getBlLabel();
        if (!TextUtils.isEmpty(uuidLabel)) {
            bluetoothLabelPrint.setBluetoothAddress(uuidLabel);
        }
        labelTask.getActions().add(bluetoothLabelPrint);
        tsplLabelAction = new USBTsplLabelPrint(context);
        tsplLabelTask.getActions().add(tsplLabelAction);
    }

    /**
     * When getSerialConncetScale returns 1, the usbWeight setting is treated as a serial port name
     * and probed directly, and listening starts on success. Otherwise it is a USB UUID, looked up
     * among attached scales only when isHasUsb is true and no scale is working.
     */
    public void checkBalanceConnect(boolean isHasUsb) {
        if (WeightManager.getInstance().getSerialConncetScale() == 1) {
            String scaleComName = SSAppConfig.getDeviceConfig().getUsbWeight();

            if (TextUtils.isEmpty(scaleComName)) {//没有配置串口
                return;
            }

            boolean isConnect = WeightManager.getInstance().checkWeightSerialPort(scaleComName);

            XLog.d("SSDeviceManager主动连接电子秤：" + isConnect);
            if (isConnect) {
                WeightManager.getInstance().startListener();
            }
        } else {

            if (!isHasUsb) {
                return;
            }

            if (WeightManager.getInstance().isCanWork()) {//电子秤已经链接成功了
                return;
            }


            String scaleUuid = SSAppConfig.getDeviceConfig().getUsbWeight();
            if (TextUtils.isEmpty(scaleUuid)) {
                return;
            }

            List<UsbDevice> deviceList = findUSBDeviceList(SettingKey.L3_DZC);

            // A configured scale that is not attached ends the attempt silently; the next USB
            // event or call retries it.
            UsbDevice usbDevice = DeviceUtils.findUSBDevice(deviceList, scaleUuid);

            if (usbDevice == null) {
                return;
            }

            XLog.d("SSDeviceManager主动连接电子秤：" + scaleUuid + " usbDevice=" + usbDevice);
            // Passed as an attach event, the same call checkUsbAction makes for live scale events.
            WeightManager.getInstance().checkWeightUsb(true, usbDevice);

        }
    }

    /**
     * Replays an attach event for every attached USB printer with a 50 ms pause between devices,
     * which blocks the calling thread, then lets ticketTask refresh the actions it may use.
     */
    public void checkUsbDevice() {
        List<UsbDevice> deviceList = findUSBDeviceList(null);


        if (deviceList.size() > 0) {
            for (UsbDevice usbDevice : deviceList) {

                checkUsbAction(true, usbDevice);
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        getTicketTask().refreshUseAction();
    }

    /**
     * Runs only the priority hand-off for attached devices, such as card readers, without the rest
     * of the checkUsbAction matching.
     */
    public void checkBefourUsbDevice() {
        List<UsbDevice> deviceList = findUSBDeviceList(null);

        if (deviceList.isEmpty()) {

            return;
        }

        for (UsbDevice usbDevice : deviceList) {

            checkUsbBefour(true, usbDevice);
            try {
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null device UUID never matches.
     */
    private boolean isDeviceUUid(String devicUuid, String uuid) {
        return devicUuid != null && devicUuid.equals(uuid);
    }

    /**
     * 先处理刷卡器等需要优先接管的USB设备
     *
     * @param attachedBooble
     * @param device
     */
    public boolean checkUsbBefour(boolean attachedBooble, UsbDevice device) {

        // Only shops whose id is in SHOP_ID_LIST hand card-reader devices to CardPayManager;
        // returning true makes checkUsbAction stop before any printer or scale matching.
        if (DataConstants.DevicePayType.SHOP_ID_LIST.contains(SettingConst.shopId)) {

            if (USBSupper.isTwPayCardDevice(device)) {
                //刷卡器
                CardPayManager.getInstance().checkUSB(attachedBooble, device);
                return true;
            }

        }
        return false;
    }

    /**
     * 过滤的USB
     */
    public void checkUsbAction(boolean attachedBooble, UsbDevice device) {

        // Devices claimed by the priority check are not seen by any later step.
        if (checkUsbBefour(attachedBooble, device)) {
            return;
        }


        // Default device setup happens only on attach; detach skips it.
        if (attachedBooble) {
            DeviceUtils.initDefaultDevice(device);
        }

        // The plate manager sees every non-priority device, attach or detach, before printer
        // matching.
        if (SSAppConfig.getDeviceConfig().isOpenPlate()) {
            FyPlateManager.getInstance().changeUSB(attachedBooble, device);
        }
        // The configured UUIDs are read fresh on each event, so a settings change applies to the
        // next attach or detach.
        String newUUid = DeviceUtils.getDeviceUUID(device);
        String usbTicketUUID = SSAppConfig.getDeviceConfig().getUsbTicket();
        String labelUUID = SSAppConfig.getDeviceConfig().getUsbLabel();
        String elecBalanceUUID = SSAppConfig.getDeviceConfig().getUsbWeight();
        String tsplUUID = SSAppConfig.getDeviceConfig().getUsbTspl();
        StringBuffer usbLog = new StringBuffer();
        usbLog.append("\n" + "监测到USB =[" + device + "]" +
                "\nadd=" + attachedBooble + "    newUUid=[" + newUUid + "]" +
                "\nusbTicketUUID = [" + usbTicketUUID + "]");

        usbLog.append("\nlabelUUID = [" + labelUUID + "]");
        usbLog.append("\nelecBalanceUUID = [" + elecBalanceUUID + "]");
        usbLog.append("\ntsplUUID = [" + tsplUUID + "]\n");
        Log.i(TAG, usbLog.toString());

        // The LCD branch does not check attachedBooble, so a detach runs the same steps as an
        // attach. createLcdAction reuses any existing driver, and the display opens only when scan
        // LCD is enabled.
        if (USBSupper.isLCDUSB(device)) {
            //可能出现USB插入多次的现象
            createLcdAction();
            XLog.i(TAG + " 找到了 USB LCD 显示屏 ：" + device + " enableScanLCD="+SSAppConfig.getDeviceConfig().isEnableScanLCD());
            if(SSAppConfig.getDeviceConfig().isEnableScanLCD()){
                usbLcdAction.open();
            }
            return;
        }

        // Matching order decides ownership: LCD, label, TSPL, built-in USB printer, configured USB
        // ticket printer, then scale, and the first match returns. A null label UUID closes the
        // label driver on every USB event.
        if (labelUUID != null) {
            //适配标签
            if (isDeviceUUid(labelUUID, newUUid)) {
                if (attachedBooble) {
                    usbGpLabelPrint.setUsbDevice(device);
                    usbGpLabelPrint.open();
                } else {
                    usbGpLabelPrint.close();
                }
                return;
            }
        } else {
            //未设置标签的就关闭标签
            usbGpLabelPrint.close();
        }

        //使用tspl
        USBTsplLabelPrint tsplLabelAction = (USBTsplLabelPrint) this.tsplLabelAction;
        // The local variable shadows the field with a cast, which holds because loadLabelPrint
        // creates a USBTsplLabelPrint. As with labels, a null TSPL UUID closes the driver on every
        // event.
        if (tsplUUID != null) {
            if (isDeviceUUid(tsplUUID, newUUid)) {
                if (attachedBooble) {
                    tsplLabelAction.setUsbDevice(device);
                    tsplLabelAction.open();
                } else {
                    tsplLabelAction.close();
                }
                return;
            }
        } else {
            tsplLabelAction.close();
        }
        // On RK3288 boards, listed manufacturers and QH scale models, a device recognised as a
        // built-in printer becomes the USB ticket printer whatever UUID is configured. On attach
        // its UUID is saved under SettingKey.L3_USBDYJ.
        if ((DEVICE_RK3288.equals(DEVICE_NAME) || COMPANY_IN_USB_PRINT_LIST.contains(DEVICE_COMPANY)
                || QH_WEIGHT_LIST.contains(DEVICE_MODEL)) && USBSupper.isInUSBPrint(device)) {
            //内置USB打印机
            XLog.i(TAG + " add=" + attachedBooble + " 内置USB 打印机 ：" + device);
            if (attachedBooble) {
                usbTicketPrint.setUsbDevice(device);
                usbTicketPrint.open();
                AppSettingConfig.putData(SettingKey.L3_USBDYJ, newUUid);
            } else {
                usbTicketPrint.close();
            }

            return;
        }
        // An explicitly configured USB ticket printer; a non-matching device falls through to the
        // scale check.
        if (usbTicketUUID != null) {
            if (isDeviceUUid(usbTicketUUID, newUUid)) {
                if (attachedBooble) {
                    usbTicketPrint.setUsbDevice(device);
                    usbTicketPrint.open();
                } else {
                    usbTicketPrint.close();
                }
                return;
            }
        }
        // Scale events are forwarded only while the scale is not working; once it is connected,
        // events for its UUID, detaches included, fall through to the payment checks below.
        if (!WeightManager.getInstance().isCanWork() && !TextUtils.isEmpty(elecBalanceUUID)) {//电子秤未连接
            if (isDeviceUUid(elecBalanceUUID, newUUid)) {
                WeightManager.getInstance().checkWeightUsb(attachedBooble, device);
                return;
            }
        }

        // These two checks do not return, so one device can trigger both callbacks; with no
        // listener set they do nothing.
        if (USBSupper.isWxPayUsb(device)) {
            //微信支付宝刷脸
            if (wxFacePayDeviceListener != null) {
                wxFacePayDeviceListener.facePayDeviceStatuCallback(attachedBooble);
            }
        }

        if (USBSupper.isAlipayTouchPayUsb(device)) {
            //支付宝碰一碰
            if (wxFacePayDeviceListener != null) {
                wxFacePayDeviceListener.alipayTouchPayDeviceStatuCallback(attachedBooble);
            }
        }
    }

    /**
     * Creates the LCD driver only once; later calls return the existing one. It needs a Context,
     * so it must run after init.
     */
    public void createLcdAction() {
        if(usbLcdAction != null){
            return;
        }
        usbLcdAction = new USBLcdAction(context);
    }


    /**
     * Queued on labelTask, which holds the USB and Bluetooth label printers.
     */
    public void printLabel(LabelPrintBean labelPrintBean) {
        labelTask.execute(labelPrintBean);

    }

    public void printLabels(Collection<LabelPrintBean> labelPrintBeans) {
        labelTask.execute(labelPrintBeans);

    }

    public USBGpLabelPrint getUSBLabelAction() {
        return usbGpLabelPrint;
    }

    public NetworkTicketPrint getNetworkLabelPrint() {
        return networkLabelPrint;
    }

    public LabelTask getLabelTask() {
        return labelTask;
    }

    public AbstractTsplLabelAction getTsplLabelAction() {
        return tsplLabelAction;
    }

    public TsplLabelTask getTsplLabelTask() {
        return tsplLabelTask;
    }

    public void clearLabelTask() {
        labelTask.clearTasks();
    }

    /**
     * Executes network print jobs against the map set through setNetworkTicketPrintMaps.
     */
    private NetTicketTask netTicketTask = new NetTicketTask(0);
    /**
     * Every network printer by print id: the six fixed MainDeviceType slots, server-defined
     * printers from loadNetTickets, and secondary-device printers from addCustomerNetworkTicket.
     */
    private LinkedHashMap<String, NetworkTicketPrint> netTicketActions = new LinkedHashMap<>();
    /**
     * Print id to host for printers registered with isUpdateDB true; loadNetTickets re-adds them
     * after each rebuild so they survive it.
     */
    private LinkedHashMap<String, String> otherAppSnHostMap = new LinkedHashMap<>();

    public NetTicketTask getNetTicketTask() {
        return netTicketTask;
    }

    public LinkedHashMap<String, NetworkTicketPrint> getNetTicketActions() {
        return netTicketActions;
    }

    public NetworkTicketPrint getNetworkTicketById(String printId) {
        return netTicketActions.get(printId);
    }

    /**
     * Returns the first printer, in insertion order, whose host equals the argument; a null or
     * empty host gives null. If two printers share a host, the earlier one is returned.
     */
    public NetworkTicketPrint getNetworkTicketByHost(String host) {
        NetworkTicketPrint ticketPrint = null;
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        for (NetworkTicketPrint networkTicketPrint : netTicketActions.values()) {
            if (host.equals(networkTicketPrint.getHost())) {
                ticketPrint = networkTicketPrint;
                break;
            }
        }
        return ticketPrint;
    }

    /**
     * 网络打印的小票款
     */
    private LinkedHashMap<String, NetworkTicketPrint> smallNetTicketActions = new LinkedHashMap<>();
    /**
     * 标签机打印机
     */
    private LinkedHashMap<String, PrintDeviceModel> cloudLabelDeviceHash = new LinkedHashMap<>(3);
    /**
     * 收银台设备
     */
    private LinkedHashMap<String, PrintDeviceModel> cloudSmallTicketDeviceHash = new LinkedHashMap<>(3);
    /**
     * 厨房设备连接
     */
    private LinkedHashMap<String, PrintDeviceModel> cloudBackTicketDeviceHash = new LinkedHashMap<>(5);

    public LinkedHashMap<String, NetworkTicketPrint> getSmallNetTicketActions() {
        return smallNetTicketActions;
    }

    /**
     * Returns the LinkedHashMap under its HashMap type; iteration still follows insertion order.
     */
    public HashMap<String, PrintDeviceModel> getCloudLabelDeviceHash() {
        return cloudLabelDeviceHash;
    }

    public LinkedHashMap<String, PrintDeviceModel> getCloudSmallTicketDeviceHash() {
        return cloudSmallTicketDeviceHash;
    }

    public LinkedHashMap<String, PrintDeviceModel> getCloudBackTicketDeviceHash() {
        return cloudBackTicketDeviceHash;
    }

    /**
     * 获取小票机数量
     */
    public int getTicketCount(int type) {

        // Type 0 counts all entries of netTicketActions, type 1 those with a device model, type 2
        // desk-bound ones plus cloud desk devices, and type 3 back-bound ones plus cloud back
        // devices. Example: two desk-bound local printers and one cloud desk device give 3 for
        // type 2. A cloud device bound to both counts in 2 and 3.
        int count = getNetTicketActions(type).size();
        switch (type) {

            case 2:
                count += cloudSmallTicketDeviceHash.size();
                break;

            case 3:
                count += cloudBackTicketDeviceHash.size();
                break;
        }
        return count;
    }

    /**
     * Type 0 returns the map's live values view, so later changes to the map show through it;
     * other types build a new list. Entries without a PrintDeviceModel are left out for every type
     * except 0, and an unknown type gives an empty list.
     */
    public Collection<NetworkTicketPrint> getNetTicketActions(int type) {
        if (type == 0) {
            return netTicketActions.values();
        }
        List<NetworkTicketPrint> ticketActions = new ArrayList<>(netTicketActions.size());
        for (NetworkTicketPrint networkTicketPrint : netTicketActions.values()) {
            PrintDeviceModel printDeviceModel = networkTicketPrint.getPrintDeviceModel();
            if (printDeviceModel == null) {
                continue;
            }
            switch (type) {
                case 1:
                    ticketActions.add(networkTicketPrint);
                    break;
                case 2:
                    if (printDeviceModel.isBindDesk()) {
                        ticketActions.add(networkTicketPrint);
                    }
                    break;
                case 3:
                    if (printDeviceModel.isBindBack()) {
                        ticketActions.add(networkTicketPrint);
                    }
                    break;
            }
        }
        return ticketActions;
    }

    /**
     * Rebuilds the printer maps from the server list. printIds starts as all current keys; each id
     * that is kept is struck off, and any id left at the end is deleted. Known ids reuse their
     * NetworkTicketPrint objects, so their state carries over. Cloud devices never enter
     * netTicketActions, and cloud label devices stay out of the two cloud ticket maps.
     */
    public void loadNetTickets(List<PrintDeviceModel> deviceModels, boolean isScan) {

        // The four side maps are rebuilt from scratch, not merged with their old contents.
        smallNetTicketActions.clear();
        cloudLabelDeviceHash.clear();
        cloudBackTicketDeviceHash.clear();
        cloudSmallTicketDeviceHash.clear();

        List<String> printIds = new ArrayList<>();

        if (!netTicketActions.isEmpty()) {
            printIds.addAll(netTicketActions.keySet());
        }

        for (PrintDeviceModel deviceModel : deviceModels) {

            String printId = deviceModel.getUUID();
            // A cloud device bound to both back and desk goes into both maps.
            if (deviceModel.isCloud()) {
                if (deviceModel.isCloudLabel()) {
                    cloudLabelDeviceHash.put(printId, deviceModel);
                    continue;
                }
                //云端设备
                if (deviceModel.isBindBack()) {
                    cloudBackTicketDeviceHash.put(printId, deviceModel);
                }

                if (deviceModel.isBindDesk()) {
                    //可能两个都有
                    cloudSmallTicketDeviceHash.put(printId, deviceModel);
                }
                continue;
            }

            String printHost = "";

            // While scanning, or for a printer whose isKDSPrinter is true, a non-empty server IP
            // wins and is saved per print id. Otherwise the last saved host is used, so outside a
            // scan a host saved by setNetTicketHost overrides the server's IP.
            if (isScan || deviceModel.isKDSPrinter()) {
                if (!TextUtils.isEmpty(deviceModel.getPrintIp())) {
                    printHost = deviceModel.getPrintIp();
                    DeviceSharePrefUtil.put(printId, printHost);
                } else {
                    printHost = DeviceSharePrefUtil.get(printId, "");
                }
            } else {
                printHost = DeviceSharePrefUtil.get(printId, "");
            }

            NetworkTicketPrint ticketAction = netTicketActions.get(printId);
            if (ticketAction != null) {
                printIds.remove(printId);
            } else {
                ticketAction = new NetworkTicketPrint();
                netTicketActions.put(deviceModel.getUUID(), ticketAction);
            }


            // A missing saved host becomes the empty string, so the comparison below cannot be
            // called on null.
            if (printHost == null) {
                printHost = "";
            }

            // setHost is called only when the host actually differs from the current one.
            if (!printHost.equals(ticketAction.getHost())) {
                ticketAction.setHost(printHost);
            }
            ticketAction.setPrintDeviceModel(deviceModel);


            // Only printers whose isTicket returns true are listed in smallNetTicketActions.
            if (ticketAction.isTicket()) {
                smallNetTicketActions.put(printId, ticketAction);
            }
        }


        //自带的网络打印机
        if (printIds.contains(DataConstants.MainDeviceType.MAIN_TICKET)) {
            // Each fixed slot is kept. If its key was already present it is struck from printIds
            // so the cleanup loop spares it; if it was missing, the field's object is put back
            // under that key.
            printIds.remove(DataConstants.MainDeviceType.MAIN_TICKET);
        } else {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_TICKET, networkTicketPrint);
        }
        if (printIds.contains(DataConstants.MainDeviceType.MAIN_TEST_TICKET)) {
            printIds.remove(DataConstants.MainDeviceType.MAIN_TEST_TICKET);
        } else {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_TEST_TICKET, networkTestTicketPrint);
        }
        if (printIds.contains(DataConstants.MainDeviceType.MAIN_CELL_TICKET)) {
            printIds.remove(DataConstants.MainDeviceType.MAIN_CELL_TICKET);
        } else {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_CELL_TICKET, networkCellTicketPrint);
        }

        if (printIds.contains(DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET)) {
            printIds.remove(DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET);
        } else {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET, networkTakeawayTicketPrint);
        }

        if (printIds.contains(DataConstants.MainDeviceType.MAIN_SORT_TICKET)) {
            printIds.remove(DataConstants.MainDeviceType.MAIN_SORT_TICKET);
        } else {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_SORT_TICKET, networkSortTicketPrint);
        }

        if (printIds.contains(DataConstants.MainDeviceType.MAIN_LABEL)) {
            printIds.remove(DataConstants.MainDeviceType.MAIN_LABEL);
        } else {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_LABEL, networkLabelPrint);
        }


        //副机登记的网络打印机
        for (String printId : this.otherAppSnHostMap.keySet()) {
            // Secondary-device printers are re-added with isUpdateDB false, so otherAppSnHostMap
            // is not rewritten, and their ids are spared from cleanup.
            String host = this.otherAppSnHostMap.get(printId);
            printIds.remove(printId);
            addCustomerNetworkTicket("loadNetTickets", printId, host, false);
        }

        for (String printId : printIds) {
            netTicketActions.remove(printId);
        }
        // The task is given the rebuilt map only after stale ids have been removed.
        netTicketTask.setNetworkTicketPrintMaps(netTicketActions);
    }

    /**
     * If any printer already uses this host, that printer is returned as is and nothing is stored
     * under printId, even with isUpdateDB true. Otherwise a new ticket printer is stored under
     * printId, and with isUpdateDB true the task map is refreshed and the id-host pair is
     * remembered. A null or empty host never matches, so it always creates an entry.
     */
    public NetworkTicketPrint addCustomerNetworkTicket(String tag, String printId, String host, boolean isUpdateDB) {

        NetworkTicketPrint networkTicketPrint = getNetworkTicketByHost(host);
        boolean hasHLIHost = false;//判断是否有监听的主机
        if (networkTicketPrint != null) {
            hasHLIHost = true;
        }
        if (hasHLIHost && networkTicketPrint.getHost().equals(host)) { //已经有监听
            return networkTicketPrint;
        }

        if (!hasHLIHost) {
            networkTicketPrint = new NetworkTicketPrint();
            networkTicketPrint.setHost(host);
            networkTicketPrint.setTicket(true);
            networkTicketPrint.setPrintKey(printId);
            XLog.d(TAG + " fromTag=" + tag + " 主机没有网络打印机host=" + host + " 打印来自副机=" + printId);
        }


        netTicketActions.put(printId, networkTicketPrint);

        if (isUpdateDB) {
            netTicketTask.setNetworkTicketPrintMaps(netTicketActions);
            otherAppSnHostMap.put(printId, host);//只要不是缓存过来的就需要保存
        }
        return networkTicketPrint;
    }

    /**
     * Saves the host per print id in DeviceSharePrefUtil, the store loadNetTickets reads, then
     * updates the live printer and its device model. An unknown id does nothing, and nothing is
     * saved.
     */
    public void setNetTicketHost(String printId, String host) {
        NetworkTicketPrint networkTicketPrint = getNetworkTicketById(printId);
        if (networkTicketPrint == null) {
            return;
        }

        DeviceSharePrefUtil.put(printId, host);

        networkTicketPrint.setHost(host);
        if (networkTicketPrint.getPrintDeviceModel() != null) {
            networkTicketPrint.getPrintDeviceModel().setPrintIp(host);
        }
        netTicketTask.reloadHostList();
    }

    /**
     * Routes by print id: MAIN_TICKET beans go to the local ticket task, MAIN_LABEL beans to the
     * local label task, and everything else to netTicketTask. printId must be non-null because
     * equals is called on it.
     */
    public void printTicket(NetTicketBean netTicketBean) {
        if (netTicketBean.printId.equals(DataConstants.MainDeviceType.MAIN_TICKET)) {
            for (TicketPrintBean ticketPrintBean : netTicketBean.beans) {

                ticketTask.execute(ticketPrintBean);
            }

        } else if (netTicketBean.printId.equals(DataConstants.MainDeviceType.MAIN_LABEL)) {
            for (TicketPrintBean ticketPrintBean : netTicketBean.beans) {
                LabelPrintBean printLabelBean = null;
                // Label beans pass straight through. Other beans are rebuilt from their stored DB
                // model: the escCmd hex string becomes the label command bytes, with the stored
                // print count. A bean with no model or an empty command is logged and skipped
                // while the rest of the batch continues.
                if (ticketPrintBean instanceof LabelPrintBean) {
                    printLabelBean = (LabelPrintBean) ticketPrintBean;
                } else {
                    //数据库抓取的数据
                    DBTicketModel dbTaskModel = ticketPrintBean.getDbTicketModel();
                    if (dbTaskModel != null && !TextUtils.isEmpty(dbTaskModel.getEscCmd())) {
                        LabelCmd labelCmd = new LabelCmd(dbTaskModel.getPrintCount());
                        labelCmd.setCmdBytes(ByteUtil.hexStr2bytes(dbTaskModel.getEscCmd()));
                        printLabelBean = new LabelPrintBean(labelCmd,
                                ticketPrintBean.getPrintType(), ticketPrintBean.getActionId());
                        printLabelBean.copy(ticketPrintBean);
                        printLabelBean.setLabelCmd(labelCmd);
                    } else {
                        Log.e(TAG, "数据库标签任务缺少打印命令，停止转发到本地标签机 beanId=" + ticketPrintBean.getBeanId());
                        continue;
                    }
                }
                labelTask.execute(printLabelBean);
            }

        } else {
            netTicketTask.execute(netTicketBean);
        }
    }

    /**
     * Hands the whole bean to the network task, with no routing by print id as in printTicket.
     */
    public void printNetTicket(NetTicketBean netTicketBean) {
        netTicketTask.execute(netTicketBean);
    }

    public void printNetTickets(Collection<NetTicketBean> collections) {
        netTicketTask.execute(collections);
    }

    /**
     * Replaces whatever drawer driver init chose; null makes openCashBox fall back to broadcasts.
     */
    public void setCashBoxAction(FUCashBoxAction cashBoxAction) {
        this.cashBoxAction = cashBoxAction;
    }

    /**
     * Fires every drawer path that applies: the chosen driver or, without one, two broadcast
     * intents. Then it also opens the drawer on the USB and main network ticket printers when they
     * can take tasks, so one call may open the drawer through several devices. An exception skips
     * the remaining paths and is only printed.
     */
    public void openCashBox() {
        try {
            if (cashBoxAction != null) {
                Log.i(TAG, cashBoxAction + " openCashBox");
                cashBoxAction.openCashBox();
            } else {
                // The broadcast path needs the Context, so it fails after exit or before init, and
                // the catch below swallows that failure.
                Intent intent2 = new Intent("android.intent.action.CASHBOX");
                intent2.putExtra("cashbox_open", true);
                context.sendBroadcast(intent2);
                Intent cashbox = new Intent("com.ynh.open_cashbox");
                cashbox.putExtra("cashbox_open", true);
                context.sendBroadcast(cashbox);
                Log.i(TAG, "openCashBox sendBroadcast intent2");
            }
            //USB小票机的支持
            if (usbTicketPrint != null && usbTicketPrint.isCanTask()) {
                usbTicketPrint.openCashBox();
            }
            //支持前台网络打印的
            if (networkTicketPrint != null && networkTicketPrint.isCanTask()) {
                networkTicketPrint.openCashBox();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The built-in display is cleared, while the USB display is set to "0.00" rather than blanked.
     */
    public void clearLCD() {
        if (inLCDAction != null) {
            inLCDAction.clearLCD();
        }
        if (usbLcdAction != null) {
            usbLcdAction.showLCDText("0.00");
        }
    }

    /**
     * Appends ".00" to text with no dot: "12" becomes "12.00", while "12.5" is sent unchanged.
     * text must be non-null, and both displays get the same string.
     */
    public void showLCDText(String text) {
        if (!text.contains(".")) {
            text = text + ".00";
        }
        if (inLCDAction != null) {
            inLCDAction.showLCDText(text);
        }
        if (usbLcdAction != null) {
            usbLcdAction.showLCDText(text);
        }
    }

    public USBLcdAction getUsbLcdAction() {
        return usbLcdAction;
    }

    public boolean hasLCDImage() {
        return inLCDAction != null && inLCDAction.hasLCD();
    }

    public boolean hasLCDUsbDevice() {
        return usbLcdAction != null && usbLcdAction.hasLCD();
    }

    /**
     * Images go only to the built-in display; USB LCDs are not sent bitmaps.
     */
    public void showLCDImg(Bitmap bitmap) {

        if (inLCDAction == null) {
            return;
        }
        inLCDAction.showLCDImg(bitmap);
    }

    /**
     * 是否支持商米D2设备 扫脸支付
     */
    public boolean isCanUseSmilePay() {
        // True only when DEVICE_COMPANY is COMPANY_SUNMI and DEVICE_MODEL equals SUNMI_D2_d.
        if (DEVICE_COMPANY.equals(COMPANY_SUNMI)) {

            if (DEVICE_MODEL.equals(SUNMI_D2_d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strips only space characters, not other whitespace: "FUPOS T2-1" becomes "FUPOST2-1", which
     * no longer matches the spaced entries in YM_DEVICES.
     */
    public static String getDeviceModel() {

        String model = DEVICE_MODEL;

        model = model.replace(" ", "");
        XLog.i(TAG + " getDeviceModel()-model: " + model);
        return model;
    }


    /**
     * The manufacturer decides. A fixed set of phone manufacturer codes is always true;
     * COMPANY_NEOSTRA and COMPANY_TONGLIANG depend only on their model lists; the others accept
     * listed models or at least two cameras. Example: an unlisted manufacturer with cameraCount 1
     * gives false, and with 2 gives true.
     */
    public boolean isScanDevice() {
        switch (DEVICE_COMPANY) {
            case COMPANY_NEOSTRA:
                return YM_CAMERA_LIST.contains(DEVICE_MODEL);
            case COMPANY_TONGLIANG:
                return TL_CAMERA_LIST.contains(DEVICE_MODEL);
            case COMPANY_MT:
                if (MT_CAMERA_LIST.contains(DEVICE_MODEL)) {
                    return true;
                }

                return cameraCount >= 2;
            case SSDeviceManager.COMPANY_SUNMI:
                switch (DEVICE_MODEL) {
                    case SUNMI_V3_MIX:
                    case SUNMI_T2_MINI_S:
                    case SUNMI_T1_MINI:
                        return true;
                }
                return cameraCount >= 2;
            case COMPANY_HUAWEI:
            case "SAMSUNG":
            case COMPANY_XIAOMI:
            case "ONEPLUS":
            case "LENOVO":
            case "HONOR":
            case "OPPO":
            case "VIVO":
                return true;
            default:
                return cameraCount >= 2;
        }
    }

    /**
     * Each scan method does nothing when the manufacturer branch created no scanner.
     */
    public void onScanStart() {
        if (scanAction != null) {
            scanAction.onStartScan();
        }
    }

    public void setScanCallback(OnScanListener onScanListener) {
        if (scanAction != null) {
            scanAction.setOnScanListener(onScanListener);
        }
    }

    public void onScanStop() {
        if (scanAction != null) {
            scanAction.onStopScan();
        }
    }


    /**
     * 清除打印缓存
     */
    public void clearCache() {
        // Each step has its own try, so a failure clearing one cache does not stop the others; the
        // order is labels, tickets, then LCD.
        Log.d(TAG, "清除设备的小票缓存、标签机缓存");
        //清除labelcache
        try {
            clearLabelTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清除ticketcache
        try {
            clearTicketTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //清除lcdcache
        try {
            clearLCD();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MTHardwareCenter getMtHardwareCenter() {
        return mtHardwareCenter;
    }

    /**
     * 美团设备是否有电子秤
     */
    public boolean hasMTWeight() {
        // Requires the SDK to exist and to report the scale as both supported and connected.
        return mtHardwareCenter != null && mtHardwareCenter.isScaleSupported() && mtHardwareCenter.isScaleConnected();
    }

    /**
     * 美团设备是否有打印机
     */
    public boolean hasMTPrint() {
        return mtHardwareCenter != null && mtHardwareCenter.isPrinterSupported() && mtHardwareCenter.isPrinterConnected();
    }

    /**
     * False while no service exists; otherwise the service's own readiness decides.
     */
    public boolean isCanAiMatchWork() {
        return matchService != null && matchService.isCanTask();
    }

    public boolean aiHasInstallPlug() {

        return matchService != null && matchService.hasInstallPlug();
    }

    /**
     * 配置智能识别的商品
     */
    public void aiMatchInit(AIMatchPorductInitParam aiMatchPorductInitParam) {

        // Creates the service on the first call from this param, then on every call re-applies the
        // param and the stored listener and opens it. Any exception is logged and swallowed, so
        // the caller gets no error.
        try {
            if (matchService == null) {
                matchService = BaseMatchService.createMatchService(context, aiMatchPorductInitParam);
            }
            matchService.setInitParam(aiMatchPorductInitParam);
            matchService.setActionCallback(onMatchListener);
            matchService.open();
        } catch (Exception exception) {
            XLog.e("初始化智能识别异常", exception);
        }
    }

    public void aiMatchShowUI(int type) {

        if (matchService == null) {
            return;
        }
        matchService.showUI(type);
    }

    /**
     * 智能识别商品打标
     */
    public void aiMatchMark(double unitPrice, ProductModel productModel) {

        if (matchService == null) {
            return;
        }
        matchService.markProduct(unitPrice, productModel);
    }

    /**
     * 监听
     */
    public void aiMatchCallBack(OnMatchListener onMatchListener) {
        // The listener is stored even without a service, so a later aiMatchInit attaches it.
        this.onMatchListener = onMatchListener;
        if (matchService == null) {
            return;
        }
        matchService.setActionCallback(onMatchListener);
    }

    public void aiMatchStart(double price, boolean autoPrint) {
        if (matchService == null) {
            return;
        }
        matchService.startMatch(price, autoPrint);
    }

    public boolean isAiMatching() {
        if (matchService == null) {
            return false;
        }
        return matchService.isMatching();
    }

    public void aiMatchUploadProducts() {
        if (matchService == null) {
            return;
        }
        matchService.uploadProducts();
    }

    /**
     * Closes the service but keeps the reference, so a later aiMatchInit reuses the same service
     * and opens it again.
     */
    public void aiMathchRelease() {

        if (matchService == null) {
            return;
        }
        matchService.close();
    }

    /////////云打印//////////////////////////////

    public void setCloudPrintListener(CloudPrintListener cloudPrintListener) {
        // Only stores the listener; the server flag is just logged.
        XLog.d("SSDeviceManager setCloudPrintListener: "+SettingConst.isServer);

        this.cloudPrintListener = cloudPrintListener;
    }

    public CloudPrintListener getCloudPrintListener() {
        return cloudPrintListener;
    }

    public TicketBitmapRenderer getBitmapRenderer() {
        return bitmapRenderer;
    }

    public void setBitmapRenderer(TicketBitmapRenderer bitmapRenderer) {
        XLog.d("SSDeviceManager setBitmapRenderer ");
        this.bitmapRenderer = bitmapRenderer;
    }

    /**
     * 发起的云打印
     */
    public interface CloudPrintListener {

        /**
         * Callback type held in cloudPrintListener and handed out through getCloudPrintListener.
         */
        void onOtherHostCloudPrint(final DBTicketModel dbTaskModel);
    }


    public interface TicketBitmapRenderer {

        /**
         * Turns a ticket bean into line beans for rendering; the host supplies the implementation
         * through setBitmapRenderer.
         */
        List<AbstractLineBean> getTicketBeanList(TicketPrintBean ticketPrintBean);

        /**
         * Renders the whole ticket bean to a Bitmap.
         */
        Bitmap getTicketBitmap(TicketPrintBean ticketPrintBean);
    }

    /**
     * 设备消息监听
     */
    public interface FyDeviceListener {
        /**
         * Called by usbDeviceReconnect with a localised message once a USB printer has failed two
         * or more rounds.
         */
        void fyDeviceMsg(String msg);
    }

    /**
     * 微信支付宝刷脸设备连接
     */
    public interface WxFacePayDeviceListener {
        /**
         * checkUsbAction passes true on attach and false on detach of face-pay USB hardware.
         */
        void facePayDeviceStatuCallback(boolean isConnect);
        /**
         * Same attach/detach flag for touch-pay USB hardware; one device can trigger both
         * callbacks.
         */
        void alipayTouchPayDeviceStatuCallback(boolean isConnect);
    }


    /**
     * 打印记录保存监听器
     */
    public interface PrintRecordSaveListener {
        void onPrintRecordSaved(TicketPrintBean ticketPrintBean);
    }

    /**
     * 通知打印记录已保存
     */
    public void notifyPrintRecordSaved(TicketPrintBean ticketPrintBean) {
        // Does nothing when either the listener or the bean is null; a listener exception is
        // caught and logged at debug level, so the caller never sees it.
        if (printRecordSaveListener != null && ticketPrintBean != null) {
            try {
                printRecordSaveListener.onPrintRecordSaved(ticketPrintBean);
            } catch (Exception e) {
                Log.d(TAG, "notifyPrintRecordSaved error " + e);
            }
        }
    }

    /**
     * 设置打印记录保存监听器
     */
    public void setPrintRecordSaveListener(PrintRecordSaveListener listener) {
        // Replaces any earlier listener; null turns notifications off.
        this.printRecordSaveListener = listener;
    }
}
