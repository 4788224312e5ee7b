/*
 * Singleton that sets up the device's printers and scale and routes print jobs to them. init
 * counts cameras, starts the USB and scale controllers, and builds the local printer channels: a
 * built-in printer chosen by manufacturer, then a USB receipt printer. It also listens for USB
 * attach and detach, sending each device by its UUID to the USB printer or the scale. A
 * main-looper Handler retries the saved USB printer with a growing delay. Network printers are
 * kept by UUID in netTicketActions, which loadNetTickets rebuilds from a model list and hands to
 * NetTicketTask, while cloud devices go into separate maps used only for counting.
 */
package com.talvatia.pay.kds.manager;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.socket.SocketServerManager;
import com.talvatia.pay.device.task.NetTicketTask;
import com.talvatia.pay.device.task.TicketTask;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.LiandiTicketPrint;
import com.talvatia.pay.device.ticket.company.NeostraTicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.ticket.company.NewLandTicketPrint;
import com.talvatia.pay.device.ticket.company.SunmiTicketPrint;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.usb.OnUsbListener;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.USBSupper;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Single shared instance reached through getInstance; it holds the local TicketTask, the network
 * NetTicketTask and their printer maps.
 */
public class LiteDeviceManager {

    private static final String TAG = "LiteDeviceManager";
    /**
     * Created on first getInstance call and never cleared; exit only drops the context.
     */
    private static LiteDeviceManager manager;
    /**
     * The three Build values are uppercased once, so every comparison below uses uppercase
     * literals.
     */
    public static final String DEVICE_COMPANY = Build.MANUFACTURER.toUpperCase();// 获取设备厂商
    public static final String DEVICE_MODEL = Build.MODEL.toUpperCase();// 获取设备型号
    public static final String DEVICE_NAME = Build.DEVICE.toUpperCase();// 获取设备名称
    /**
     * Compared with DEVICE_NAME in checkUsbAction; on this board any built-in USB printer is taken
     * as the receipt printer.
     */
    public static final String DEVICE_RK3288 = "RK3288";
    private Context context;
    /**
     * Stays 0 for the manufacturer skipped in init, or if the camera query throws.
     */
    private int cameraCount;
    /**
     * Only stored and returned here; defaults to empty rather than null.
     */
    private String appSn = "";

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getAppSn() {
        return appSn;
    }

    /**
     * Message code handled by mainHandler, which calls usbDeviceReconnect; notifyDelayConnectUSB
     * removes any pending copy first, so at most one retry is queued.
     */
    public static final int MSG_DEVICE_RELAY_CONNECT_USB = 10000;
    /**
     * USB设备连接间隔
     */
    private static final long DELAY_USB_CONNECT_TIME = 1000 * 3;// 3秒
    /**
     * USB设备最大连接间隔
     */
    private static final long DELAY_USB_CONNECT_MAX_TIME = 1000 * 60 * 10;// 10分钟

    /**
     * Current retry delay. It starts at 3000 ms, grows by 120000 ms after each failed retry and is
     * held at 600000 ms once it reaches that ceiling.
     */
    private long delayUsbTime = DELAY_USB_CONNECT_TIME;

    /**
     * Receives localized prompts after repeated failed USB reconnects; while null,
     * usbDeviceReconnect skips the prompts but still schedules retries.
     */
    private FyDeviceListener fyDeviceListener;
    public interface FyDeviceListener {

        void fyDeviceMsg(String msg);
    }
    /**
     * Counts consecutive retries that left the USB receipt printer unusable; it is reset to 0 on
     * success or when no retry is needed.
     */
    private int connectUsbTicketCount;
    private int connectUsbLabelCount;
    /**
     * 用使用USB打印机，key:uuid ;value true 使用USB打印
     */
    JSONObject usbPrintJsonObject = new JSONObject();

    /**
     * optBoolean gives false for a UUID never set, so unknown printers default to not using USB.
     */
    public boolean useUSBPrint(String uuid) {
        return usbPrintJsonObject.optBoolean(uuid);
    }
    /**
     * A printer with any IP counts as printable over the network; with an empty IP the USB flag
     * decides, e.g. empty IP and a flag of true for its UUID gives true.
     */
    public boolean isCanNetPrint(PrintDeviceModel deviceModel) {
        if(!TextUtils.isEmpty(deviceModel.getPrintIp())) {
            return true;
        }
        return useUSBPrint(deviceModel.getUUID());
    }
    /**
     * Replaces the map only when a non-empty string is stored. If parsing throws, the error is
     * logged and the previous map is kept, and the null check guarantees a usable object
     * afterwards.
     */
    public void loadUsePrintSetting() {
        try {
            String usbPrintSetting = DeviceSharePrefUtil.get("usbPrintJsonObject", null);
            if (!TextUtils.isEmpty(usbPrintSetting)) {
                usbPrintJsonObject = new JSONObject(usbPrintSetting);
            }
        } catch (Exception e) {
            Log.e(TAG, "loadUsePrintSetting error", e);
        }
        if (usbPrintJsonObject == null) {
            usbPrintJsonObject = new JSONObject();
        }
    }

    /**
     * Updates the flag, then writes the whole map back, so the stored string always matches memory
     * after a successful put; any error is logged and nothing is saved.
     */
    public void settingUsePrint(String uuid, boolean isUse) {
        if(usbPrintJsonObject == null) {
            loadUsePrintSetting();
        }
        try {
            usbPrintJsonObject.put(uuid, isUse);
            DeviceSharePrefUtil.put("usbPrintJsonObject", usbPrintJsonObject.toString());
        }catch (Exception e) {
            Log.e(TAG, "settingUsePrint error", e);
        }
    }
 /**
  * Lazy creation of the single instance.
  */
 public static LiteDeviceManager getInstance() {
        if (null == manager) {
            synchronized (LiteDeviceManager.class) {
                manager = new LiteDeviceManager();
            }
        }
        return manager;
    }

    public void setFyDeviceListener(FyDeviceListener fyDeviceListener) {
        this.fyDeviceListener = fyDeviceListener;
    }
    private LiteDeviceManager() {
    }

    /**
     * Sets up the preference store that init, the USB flags and the saved printer hosts read from,
     * then starts logging.
     */
    public void preInit(Application application) {
        // 加载配置
        DeviceSharePrefUtil.init(application);
        // 初始化日志
        Log.init();
    }
    /**
     * Order matters here. context is set first because loadTicketPrint builds printers from it,
     * and loadTicketPrint runs before the USB listener is installed because checkUsbAction uses
     * usbTicketPrint.
     */
    public void init(final Context context) {
        this.context = context;
        try {
            // 获取摄像头数量
            if (!"LANDI".equals(DEVICE_COMPANY)) {
                CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                String[] cameraList = cm.getCameraIdList();
                cameraCount = cameraList != null ? cameraList.length : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        USBController.getInstance().init(context);
        // A USB printer's reset (device layer) reconnects through this manager's handler.
        SSDeviceManager.getInstance().setUsbReconnectHook(this::notifyDelayConnectUSB);
        WeightManager.getInstance().init(context);
        // 加载打印机传输通道并初始化；通道有USB打印 内置打印
        loadTicketPrint();
        // 加载是否使用USB设置
        loadUsePrintSetting();
        // USB监控 监控打印机;和电子秤
        USBController.getInstance().setOnUsbListener(new OnUsbListener() {
            @Override
            public void onUsbAttached(UsbDevice device) {
                checkUsbAction(true, device);
            }

            @Override
            public void onUsbDetached(UsbDevice device) {
                checkUsbAction(false, device);
            }
        });
        // After 5 seconds, on the main thread, every USB printer already plugged in is treated as
        // newly attached; the 50 ms sleep runs on that thread too.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);//延迟 请设备回复消息
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkUsbDevice();
            }
        }, 5000);
        // Scale check runs one second after the USB scan.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkBalanceConnect();
            }

        }, 6000);
    }

    /**
     * 断电重启后主动连接
     */
    public void checkBalanceConnect(){
        // Reconnects a serial scale after a power-loss restart, only when getSerialConncetScale
        // returns 1 and a port string is saved; it checks the port, then starts the reading
        // thread.
        int connect = WeightManager.getInstance().getSerialConncetScale();
        if(connect == 1){
            String comPort = WeightManager.getInstance().getWeightDeviceSerial();
            if(!TextUtils.isEmpty(comPort)){
                WeightManager.getInstance().checkWeightSerialPort(comPort);
                // 启动读取串口线程
                WeightManager.getInstance().startListener();
                XLog.d("LiteDeviceManager主动连接电子秤 isCanWork="+WeightManager.getInstance().isCanWork());
            }
        }
    }
    /**
     * 更换打印配置
     */
    public void changeTicketConfig() {
    }

    /**
     * 释放Socket
     */
    public void releaseSocket() {
        SocketServerManager.getInstance().stopServer();
    }

    /**
     * 通知并更新连接USB设备的时间
     */
    public void notifyDelayConnectUSB() {
        // Public entry point that always resets the delay to 3 seconds before scheduling a retry.
        notifyDelayConnectUSB(DELAY_USB_CONNECT_TIME);
    }

    /**
     * Saves the delay so the back-off in usbDeviceReconnect grows from it, then replaces any
     * pending retry with one at that delay.
     */
    private void notifyDelayConnectUSB(long times) {
        delayUsbTime = times;
        mainHandler.removeMessages(MSG_DEVICE_RELAY_CONNECT_USB);
        mainHandler.sendEmptyMessageDelayed(MSG_DEVICE_RELAY_CONNECT_USB, times);
    }

    /**
     * usb设备连接处理
     */
    private void usbDeviceReconnect() {
        // Runs on the main looper. It retries the receipt printer only when the printer is not
        // usable and a UUID for it is saved, opening the attached device that has that UUID.
        XLog.d("LiteDeviceManager USB设备定时重连");
        List<UsbDevice> deviceList = findUSBDeviceList(Constants.USE_DEVICE_TYPE.USB_TICKET);
        String usbTicketUUID = DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, "");
        // If the printer already works or no UUID is saved, the failure count resets and no open
        // is tried.
        if (!usbTicketPrint.isCanTask() && !TextUtils.isEmpty(usbTicketUUID)) {
            UsbDevice ticketDevice = findUSBDeviceByUuid(deviceList, usbTicketUUID);
            if (null != ticketDevice) {
                usbTicketPrint.setUsbDevice(ticketDevice);
                usbTicketPrint.open();
            }
            if (usbTicketPrint.isCanTask()) {
                connectUsbTicketCount = 0;
            } else {
                connectUsbTicketCount += 1;
            }
        } else {
            connectUsbTicketCount = 0;
        }
        // Retries are rescheduled only while the printer stays unusable. From the first 3000 ms
        // delay, the next delays are 123000, 243000, 363000, 483000 and 603000 ms; at 603000 the
        // delay is at least the ceiling, so it is set to 600000. The double from += is cast back
        // to long.
        if (!usbTicketPrint.isCanTask()) {
            // 如果USB设备没有检测到，则增加连接间隔
            if (delayUsbTime >= DELAY_USB_CONNECT_MAX_TIME) {
                // 最大10分钟
                delayUsbTime = DELAY_USB_CONNECT_MAX_TIME;
            } else {
                // 增加2分钟
                delayUsbTime += DELAY_USB_CONNECT_MAX_TIME * 0.2;
            }
            // 延时继续连接
            notifyDelayConnectUSB(delayUsbTime);
        }
        XLog.d("LiteDeviceManager 重连结果：connectUsbTicketCount=" + connectUsbTicketCount + " connectUsbLabelCount=" + connectUsbLabelCount);
        // Prompts need the listener; they start at the second consecutive failed retry, when the
        // count exceeds 1.
        if (null == fyDeviceListener) {
            return;
        }
        if (connectUsbLabelCount > 1) {
            fyDeviceListener.fyDeviceMsg(I18nUtils.getString(R.string.qing_zhong_xin_lian_jie_usbbiao_qian_da_yin_ji));
        }
        if (connectUsbTicketCount > 1) {
            fyDeviceListener.fyDeviceMsg(I18nUtils.getString(R.string.qing_zhong_xin_lian_jie_usbxiao_piao_da_yin_ji));
        }
    }

    /**
     * 根据UUID查询USB 设备
     *
     * @return
     */
    public UsbDevice findUSBDeviceByUuid(List<UsbDevice> deviceList, String uuid) {
        if (null == deviceList || deviceList.size() < 1) {
            return null;
        }
        if (null == uuid || uuid.length() < 1) {
            return null;
        }
        UsbDevice targetDevice = null;

        for (UsbDevice device : deviceList) {
            if (uuid.equals(DeviceUtils.getDeviceUUID(device))) {
                targetDevice = device;
                break;
            }
        }
        return targetDevice;
    }

    /**
     * All messages are handled on the main thread; returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DEVICE_RELAY_CONNECT_USB:
                    usbDeviceReconnect();
                    break;
            }
            return false;
        }
    });

    /**
     * Posts the runnable to the main thread with no delay.
     */
    public void runUI(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 枚举找到所有的USB设备
     *
     * @return List<UsbDevice>
     */
    public List<UsbDevice> findUSBDeviceList(Constants.USE_DEVICE_TYPE use_device_type) {
        // Delegates to USBController; checkUsbDevice passes null as the type.
        return USBController.getInstance().findAllUsbPrinterForKDS(use_device_type);
    }

    /**
     * 初始化小票打印通道
     */
    private void loadTicketPrint() {
        /*
         * 初始化小票打印 1 内置打印机 2 USB打印
         */
        AbstractTicketAction inTicketAction = null;
        // Manufacturers not listed get no built-in printer, so only the USB channel is registered.
        switch (DEVICE_COMPANY) {
            case "SUNMI":
                Log.d(TAG, "商米内置打印机 isNewVersion: " + DeviceUtils.isNewSunmiPrintVersion(context));
                inTicketAction = new SunmiTicketPrint(context);
                break;
            case "LANDI":
                // A model whose name starts with any prefix in the no-ticket list still gets the
                // built-in action, opened and registered, but with ticket support switched off.
                boolean isSupportTicket = true;
                for (String lianDiModel : SSDeviceManager.LIANDI_NO_TICKET_DEVICES) {
                    if(DEVICE_MODEL.startsWith(lianDiModel)) {
                        isSupportTicket = false;
                        break;
                    }
                }
                inTicketAction = new LiandiTicketPrint(context);
                ((LiandiTicketPrint) inTicketAction).setSupportTicket(isSupportTicket);
                break;
            case "IMIN TECHNOLOGY":
                inTicketAction = new NeostraTicketPrint(context);
                break;
            case "NEWLAND":
                inTicketAction = new NewLandTicketPrint(context);
                break;
            default:
                break;
        }
        Log.d(TAG, "\ninTicketAction = " + inTicketAction + "\nscanAction=" );

        // 更换配置
        changeTicketConfig();

        // 打开内置打印机
        if (null != inTicketAction) {
            inTicketAction.open();
            addTicketAction(inTicketAction);
        }
        usbTicketPrint = new USBTicketPrint(context);// 放在最后查找USB打印机
        addTicketAction(usbTicketPrint);

        // TicketTask receives the map of local channels built above.
        ticketTask.setActions(ticketActions);
    }

    /**
     * 注销监听
     */
    public void exit() {
        // Releases the time-zone helper and the USB receiver and drops the context.
        TimeZoneUtils.release();
        USBController.getInstance().unbindUSBReceiver();
        context = null;
    }

    private TicketTask ticketTask = new TicketTask(3);// 打印任务
    /**
     * Holds one action per connect type; adding a second action of the same type replaces the
     * first.
     */
    private LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions = new LinkedHashMap<>();

    private void addTicketAction(AbstractTicketAction ticketAction) {
        ticketActions.put(ticketAction.getDeviceConnectType(), ticketAction);
    }

    /**
     * 移除厂商服务
     */
    public void removeInTicketAction() {
        // Removes the built-in printer by its connect type; after this, getInInTicketAction
        // returns null.
        ticketActions.remove(DeviceConnectType.IN_DEVICE);
    }

    /**
     * Queues one bean on the local printers' task.
     */
    public void printNetTicket(TicketPrintBean bean) {
        ticketTask.execute(bean);
    }

    public LinkedHashMap<DeviceConnectType, AbstractTicketAction> getTicketActions() {
        return ticketActions;
    }

    public AbstractTicketAction getInTicketAction() {
        return getTicketActions().get(DeviceConnectType.IN_DEVICE);
    }

    /**
     * These three fixed network printers are null until assigned; the host setters and
     * loadNetTickets skip them while null.
     */
    private NetworkTicketPrint networkTicketPrint;
    private NetworkTicketPrint networkCellTicketPrint;
    private NetworkTicketPrint networkLabelPrint;
    private USBTicketPrint usbTicketPrint;
    public USBTicketPrint getUsbTicketAction() {
        return usbTicketPrint;
    }

    public NetworkTicketPrint getNetworkTicketPrint() {
        return networkTicketPrint;
    }

    public NetworkTicketPrint getNetworkCellTicketPrint() {
        return networkCellTicketPrint;
    }

    /**
     * 更改本地 挂帐台的小票打印机IP地址
     *
     * @param host
     */
    public void networkTicketPrintHost(String host) {
        if (null == networkTicketPrint) {
            return;
        }
        networkTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    /**
     * 更改预点模式的 小票打印机IP地址
     *
     * @param host
     */
    public void networkCellTicketPrintHost(String host) {
        if (null == networkCellTicketPrint) {
            return;
        }
        networkCellTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    /**
     * 更该 本地Label打印机IP地址
     *
     * @param host
     */
    public void networkLabelPrintHost(String host) {
        if (null == networkLabelPrint) {
            return;
        }
        networkLabelPrint.setHost(host);
        netTicketTask.reloadHostList();
    }

    /**
     * 检测打印机通道是否可打印
     *
     * @param ticketAction
     * @return
     */
    public boolean ticketCanPrint(AbstractTicketAction ticketAction) {
        // A null action counts as unable to print.
        if (null == ticketAction) {

            return false;
        }
        return ticketAction.isCanTask();
    }

    public TicketTask getTicketTask() {
        return ticketTask;
    }

    public void clearTicketTask() {
        ticketTask.clearTasks();
    }

    /**
     * 检测 USB设备
     */
    public void checkUsbDevice() {
        // Treats each listed USB device as newly attached, pausing 50 ms between devices, then
        // refreshes which local channels the print task uses.
        List<UsbDevice> deviceList = findUSBDeviceList(null);
        if (deviceList.size() > 0) {
            for (UsbDevice device : deviceList) {
                checkUsbAction(true, device);
                try {
                    Thread.sleep(50);//延迟 请设备回复消息
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //刷新打印任务的状态
        getTicketTask().refreshUseAction();
    }
    public void checkBefourUsbDevice(){
        List<UsbDevice> deviceList = findUSBDeviceList(null);
        if (deviceList.isEmpty()) {
            return;
        }
        for (UsbDevice device : deviceList) {
            try {
                Thread.sleep(50);//延迟 请设备回复消息
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns false when uuid is null, so a missing stored UUID never matches.
     */
    private boolean isDeviceUUid(String uuid, String deviceUUid) {
        return null != uuid && uuid.equals(deviceUUid);
    }

    /**
     * USB参数具体对象化 获取设备UUid；目前需要的有 USB小票打印机；查询是否支持内置USB打印机 USB电子秤
     *
     * @param add
     * @param device
     */
    public void checkUsbAction(boolean add, UsbDevice device) {
        // Attach runs the device's default initialization before its UUID is computed.
        if (add) {// add事件初始化设备
            DeviceUtils.initDefaultDevice(device);
        }
        String newUUid = DeviceUtils.getDeviceUUID(device);
        String usbTicketUUID = DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, "");
        String labelUUID = DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, "");
        StringBuffer buffer = new StringBuffer();
        buffer.append("\n监测到USB =[" + device).append("]\nadd=").append(add)
                .append("    newUUid=[").append(newUUid).append("]\nusbTicketUUID = [");
        buffer.append(usbTicketUUID).append("]\nlabelUUID = [").append(labelUUID).append("]\n");
        Log.i(TAG, buffer.toString());
        // On the RK3288 board or a listed manufacturer, a built-in USB printer is always bound as
        // the receipt printer and its UUID saved, so later reconnects can find it. The return
        // skips the saved-UUID and scale checks.
        if (DEVICE_RK3288.equals(DEVICE_NAME)||SSDeviceManager.COMPANY_IN_USB_PRINT_LIST.contains(DEVICE_COMPANY)) {// 内置接口USB 打印机
            if (USBSupper.isInUSBPrint(device)) {
                XLog.i(TAG + " add=" + add + " 内置USB 打印机 ：" + device);
                if (add) {
                    usbTicketPrint.setUsbDevice(device);
                    usbTicketPrint.open();
                    DeviceSharePrefUtil.put(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, newUUid);
                } else {
                    usbTicketPrint.close();
                }
                return;
            }
        }
        // A device matching the saved receipt-printer UUID is opened on attach and closed on
        // detach.
        if (usbTicketUUID != null && isDeviceUUid(usbTicketUUID, newUUid)) {// USB打印机
            if (add) {
                usbTicketPrint.setUsbDevice(device);
                usbTicketPrint.open();
            } else {
                usbTicketPrint.close();
            }
            return;
        }

        // Attach and detach both go to the scale only when the device matches the UUID saved under
        // "kds_balance_usb_uuid".
        String balanceUsbUUid = DeviceSharePrefUtil.get("kds_balance_usb_uuid", "");
        if(!TextUtils.isEmpty(balanceUsbUUid) && isDeviceUUid(balanceUsbUUid,newUUid)){
            WeightManager.getInstance().checkWeightUsb(add, device);
        }



    }

    public NetworkTicketPrint getNetworkLabelPrint() {
        return networkLabelPrint;
    }



    /**
     * Network print task that loadNetTickets and addCustomerNetworkTicket feed with the
     * netTicketActions map.
     */
    private NetTicketTask netTicketTask = new NetTicketTask(0);// 9100网络标签打印通道
    public NetTicketTask getNetTicketTask() {
        return netTicketTask;
    }

    /**
     * 特殊处理 打印机
     *   key app_sn_name_host  主机配置的String   对应 key 为Host  除去打印机配置以外的 主机
     * ，与打印机配置相互独立，完全扩充网络打印机 数量
     */
    private LinkedHashMap<String, String> otherAppSnHostMap = new LinkedHashMap<>();
    /**
     * Every network printer keyed by UUID, by one of the fixed main keys, or by an extra key.
     */
    private LinkedHashMap<String, NetworkTicketPrint> netTicketActions = new LinkedHashMap<>();

    public LinkedHashMap<String, NetworkTicketPrint> getNetTicketActions() {
        return netTicketActions;
    }
    public NetworkTicketPrint getNetworkTicketById(String id){
        return netTicketActions.get(id);
    }
    /**
     * Linear scan for the first printer whose host equals host; returns null for an empty host or
     * no match.
     */
    public NetworkTicketPrint getNetworkTicketByHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        NetworkTicketPrint networkTicketPrint = null;
        for (NetworkTicketPrint np : netTicketActions.values()) {
            if (np.getHost().equals(host)) {
                networkTicketPrint = np;
                break;
            }
        }

        return networkTicketPrint;
    }
    /**
     * 小票打印机
     */
    private LinkedHashMap<String, NetworkTicketPrint> smallNetTicketActions = new LinkedHashMap<>();
    /**
     * 标签云设备
     */
    private LinkedHashMap<String, PrintDeviceModel> cloudLabelDeviceHash = new LinkedHashMap<>(3);
    /**
     * 小票云设备
     */
    private LinkedHashMap<String, PrintDeviceModel> cloudSmallTicketDeviceHash = new LinkedHashMap<>(3);

    /**
     * 后厨小票云设备
     */
    private LinkedHashMap<String, PrintDeviceModel> cloudBackTicketDeviceHash = new LinkedHashMap<>(5);

    public LinkedHashMap<String, NetworkTicketPrint> getSmallNetTicketActions() {
        return smallNetTicketActions;
    }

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
     * 获取同步设备是数量
     *
     * @param printType : 0 所有打印设备;1 标签打印机;2 小票打印机;3 厨房打印机
     * @return
     */
    public int getTicketCount(int printType) {
        // Network count from the filtered list plus cloud entries for types 2 and 3 only. For
        // example, type 2 with three network printers bound to the desk and two cloud small-ticket
        // devices gives 5; types 0 and 1 count network printers only.
        int count = getNetTicketActions(printType).size();
        switch (printType) {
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
     * 查询打印设备
     *
     * @param printType : 0 所有打印设备;1 标签打印机;2 小票打印机;3 厨房打印机
     * @return
     */
    public Collection<NetworkTicketPrint> getNetTicketActions(int printType) {
        // Type 0 returns a live view of the map's values. Other types build a new list and skip
        // printers without a model. Type 1 takes every printer with a model, types 2 and 3 filter
        // by desk or back binding, and any other value gives an empty list.
        if (printType == 0) {
            return netTicketActions.values(); // 所有打印机
        }
        List<NetworkTicketPrint> networkTicketPrintList = new ArrayList<>(netTicketActions.size());
        for (NetworkTicketPrint ticketPrint : netTicketActions.values()) {
            if (null == ticketPrint.getPrintDeviceModel()) {
                continue;
            }
            switch (printType) {
                case 1: // 标签机
                    networkTicketPrintList.add(ticketPrint);
                    break;
                case 2: // 小票
                    if (ticketPrint.getPrintDeviceModel().isBindDesk()) {
                        networkTicketPrintList.add(ticketPrint);
                    }
                    break;
                case 3: // 后厨
                    if (ticketPrint.getPrintDeviceModel().isBindBack()) {
                        networkTicketPrintList.add(ticketPrint);
                    }
                    break;
            }
        }
        return networkTicketPrintList;
    }

    /**
     * 加载网络小票打印机 9100
     *
     * @param models  所有网络打印机
     * @param isLoginService 是否来自主机状态
     */
    public void loadNetTickets(List<PrintDeviceModel> models, boolean isLoginService) {
        // Rebuilds the printer maps from models. Every existing key starts out marked for removal
        // and is kept only if a model, a fixed main key or an extra key claims it. Existing
        // NetworkTicketPrint objects are reused by UUID, so the task keeps the same instances.
        smallNetTicketActions.clear();
        NetworkTicketPrint tempTicketPrint;
        cloudLabelDeviceHash.clear();
        cloudBackTicketDeviceHash.clear();
        cloudSmallTicketDeviceHash.clear();
        String printId;
        List<String> removeIdList = new ArrayList<>();
        if (!netTicketActions.isEmpty()) {
            removeIdList.addAll(netTicketActions.keySet());// 默认移除所有的 设备
        }
        String host;
        for (PrintDeviceModel deviceModel : models) {
            // 判断是 云设置 放在特殊Hash中
            printId = deviceModel.getUUID();// UUID作为唯一标识
            // A cloud model is never given a network printer. A non-label cloud model bound to
            // both back and desk goes into both cloud maps.
            if (deviceModel.isCloud()) {// 是否是云
                if (deviceModel.isCloudLabel()) {// 是否是标签云设备
                    cloudLabelDeviceHash.put(deviceModel.getUUID(), deviceModel);
                } else {
                    if (deviceModel.isBindBack()) {
                        cloudBackTicketDeviceHash.put(deviceModel.getUUID(), deviceModel);
                    }
                    if (deviceModel.isBindDesk()) {
                        cloudSmallTicketDeviceHash.put(deviceModel.getUUID(), deviceModel);
                    }
                }
            } else {
                // The model's IP is used, and saved under its UUID, only when the call comes from
                // the login service or the model is a KDS printer, and the IP is not empty.
                // Otherwise the host saved earlier under that UUID is used, which may be empty.
                if (!(isLoginService||deviceModel.isKDSPrinter()) || TextUtils.isEmpty(deviceModel.getPrintIp())) {
                    host = DeviceSharePrefUtil.get(printId, "");// 本地保存的地址
                } else {
                    host = deviceModel.getPrintIp();
                    DeviceSharePrefUtil.put(printId, host);
                }
                tempTicketPrint = netTicketActions.get(printId);
                if (null != tempTicketPrint) {
                    removeIdList.remove(printId);// 可复用UUid 不需要移除
                } else {
                    tempTicketPrint = new NetworkTicketPrint();
                    netTicketActions.put(deviceModel.getUUID(), tempTicketPrint);
                }

                tempTicketPrint.setHost(host);
                tempTicketPrint.setPrintDeviceModel(deviceModel);
                // Checked after setPrintDeviceModel, so the ticket flag reflects the new model.
                if (tempTicketPrint.isTicket()) {
                    smallNetTicketActions.put(printId, tempTicketPrint);
                }
            }

        }

        // 固定打印机配置 已存在则保留，否则重新放入
        if (removeIdList.contains(DataConstants.MainDeviceType.MAIN_TICKET)) {
            removeIdList.remove(DataConstants.MainDeviceType.MAIN_TICKET);
        } else if (null != networkTicketPrint) {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_TICKET, networkTicketPrint);
        }
        if (removeIdList.contains(DataConstants.MainDeviceType.MAIN_CELL_TICKET)) {
            removeIdList.remove(DataConstants.MainDeviceType.MAIN_CELL_TICKET);
        } else if (null != networkCellTicketPrint) {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_CELL_TICKET, networkCellTicketPrint);// 预点单预定状态下使用
        }
        // 标签机连接
        if (removeIdList.contains(DataConstants.MainDeviceType.MAIN_LABEL)) {
            removeIdList.remove(DataConstants.MainDeviceType.MAIN_LABEL);
        } else if (null != networkLabelPrint) {
            netTicketActions.put(DataConstants.MainDeviceType.MAIN_LABEL, networkLabelPrint);
        }
        // The key is taken off the removal list before it is re-added; isAdd is false, so nothing
        // is pushed to the task until the end of this method.
        for (String key : otherAppSnHostMap.keySet()) {
            host = otherAppSnHostMap.get(key);
            if (removeIdList.contains(key)) {
                removeIdList.remove(key);
            }
            addCustomerNetworkTicket("loadNetTickets", key, host,false);// 添加副机自定义小票机器
        }
        // 做移除
        if(!removeIdList.isEmpty()){
            for (String key : removeIdList) {
                netTicketActions.remove(key);
            }
        }
        netTicketTask.setNetworkTicketPrintMaps(netTicketActions);
    }

    /**
     * 添加第三方的小票打印机 NetworkTicketPrint 对象
     *
     * @param printRemoteKey 现在使用的是AppSn  打印机  对象 或许需要调整APP中唯一标识
     * @param host $host
     */
    public NetworkTicketPrint addCustomerNetworkTicket(String fromWhereTag,String printRemoteKey, String host,boolean isAdd) {
        // Looks up by host first. When a printer with this host already exists, it is returned
        // unchanged and nothing is stored under printRemoteKey, because the equals check on the
        // found host always holds. Otherwise a new ticket-flagged printer is created and stored
        // under the key.
        NetworkTicketPrint networkTicketPrint = getNetworkTicketByHost(host);
        boolean isExits = null != networkTicketPrint;
        if (isExits && networkTicketPrint.getHost().equals(host)) {// 避免重复调用
            return networkTicketPrint;
        }
        if (!isExits) {
            networkTicketPrint = new NetworkTicketPrint();
            networkTicketPrint.setHost(host);
            networkTicketPrint.setTicket(true);
            networkTicketPrint.setPrintKey(printRemoteKey);
            XLog.d(TAG + " fromTag="+fromWhereTag + " 主机没有网络打印机host=" + host + " 打印来自副机=" + printRemoteKey);
        }
        netTicketActions.put(printRemoteKey, networkTicketPrint);
        // Only with isAdd is the map pushed to the task at once and the key-to-host pair
        // remembered for later loadNetTickets calls.
        if(isAdd){
            netTicketTask.setNetworkTicketPrintMaps(netTicketActions);
            otherAppSnHostMap.put(printRemoteKey, host);
        }
        return networkTicketPrint;
    }

    /**
     * 设置网络小票
     *
     */
    public void setNetTicketHost(String id,String host) {
        // 更新到配置中去
        NetworkTicketPrint tempTicketPrint = getNetworkTicketById(id);
        if (null == tempTicketPrint) {
            return;
        }
        DeviceSharePrefUtil.put(id, host);
        tempTicketPrint.setHost(host);
        if (null != tempTicketPrint.getPrintDeviceModel()) {
            tempTicketPrint.getPrintDeviceModel().setPrintIp(host);
        }
        netTicketTask.reloadHostList();
    }

    /**
     * 开始打印小票
     * @param netTicketBean
     */
    public void printTicket(NetTicketBean netTicketBean) {
        // Jobs for the main ticket id are split into beans and run on the local printer task;
        // every other id goes to the network task as a whole.
        if (netTicketBean.printId.equals(DataConstants.MainDeviceType.MAIN_TICKET)) {
            for (TicketPrintBean bean : netTicketBean.beans) {
                ticketTask.execute(bean);
            }
        } else {
            netTicketTask.execute(netTicketBean);
        }
    }

    public void printNetTicket(NetTicketBean netTicketBean){
        netTicketTask.execute(netTicketBean);
    }

    /**
     * 开始打印标签--列表传入
     *
     * @param list
     */
    public void printNetTickets(Collection<NetTicketBean> list) {
        // Queues the whole collection on the network task in one call.
        netTicketTask.execute(list);
    }

    /**
     * Clears the local print queue; an exception is only printed, so the call never fails.
     */
    public void clearCache() {
        Log.d(TAG, "清除设备的小票缓存");
        try {
            // 清除 打印任务序列
            clearTicketTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback pair that reports online status for two payment devices.
     */
    public interface WxFacePayDeviceListener {

        void facePayDeviceStatuCallback(boolean isOnline);

        void alipayTouchPayDeviceStatuCallback(boolean isOnline);
    }

}
