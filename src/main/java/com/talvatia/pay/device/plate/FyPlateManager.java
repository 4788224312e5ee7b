/*
 * Singleton that wires one PCPlateController to a private background HandlerThread and relays its
 * results to a single outer OnPlateListener. Every message posted to that handler is passed to the
 * controller's handleMessage, so the controller's work runs on that thread. Controller callbacks
 * arrive through controllerPlateListener. While scanning, a connect triggers a product read, and
 * each product read is sorted, matched against the SQLite product table, reported, and then
 * re-posted as a delayed message. init must run first, since every public method is a no-op while
 * plateController is null.
 */
package com.talvatia.pay.device.plate;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.plate.company.BasePlateController;
import com.talvatia.pay.device.plate.company.PCPlateController;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 盘模块管理器
 */
public class FyPlateManager implements PlateConst.PlateActionType {

    public static final String TAG = "FyPlateManager";

    private static FyPlateManager instance = new FyPlateManager();

    private Logger Log;

    public static FyPlateManager getInstance() {
        return instance;
    }

    private Handler handler;

    private BasePlateController plateController;

    private OnPlateListener onPlateListener;

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the Handler fall back to its own handleMessage, which a plain
            // Handler leaves empty, so messages are dropped until init has set a controller.
            if (plateController == null)
                return false;
            return plateController.handleMessage(msg);
        }
    };

    private FyPlateManager() {
    }

    public void init(Context context) {
        // Log is assigned first and doubles as the init-once flag, so repeated calls do not start
        // further threads or controllers.
        if (Log != null)
            return;

        Log = XLog.tag(TAG).build();
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), callback);

        plateController = new PCPlateController(context);
        plateController.setHandler(handler);
        plateController.setActionCallback(controllerPlateListener);
    }


    /**
     * USB 插入和拔出通知
     */
    public void changeUSB(final boolean add, UsbDevice usbDevice) {
        // Only acts when the controller reports a USB connection type. On insertion the controller
        // is notified here and again from the permission callback.
        if (plateController == null || plateController.getDeviceConnectType() != DeviceConnectType.USB)
            return;

        if (add) {
            USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
                @Override
                public void onUsbPermissionEvent(UsbDevice usbDevice, boolean hasPermission) {
                    openWithPermission(add, usbDevice);
                }
            });
        }
        openWithPermission(add, usbDevice);
    }

    public boolean isScan() {
        return isScan;
    }

    private void openWithPermission(final boolean add, UsbDevice usbDevice) {
        plateController.changeUSB(add, usbDevice);
    }

    /**
     * isScan selects whether controller results feed the automatic product loop or go straight to
     * the outer listener. repeatTime is the re-read delay in milliseconds.
     */
    private boolean isScan = false;// 是否执行了扫描命令
    private long lastScanTime;
    private long repeatTime = 0;
    private List<FyPlateInfoModel> uuidList;// 盘中记录的UUID

    private OnPlateCtrlListener controllerPlateListener = new OnPlateCtrlListener() {

        @Override
        public void onPlateState(boolean isConnect, String text) {
            // 连接成功后执行扫描动作
            if (isScan) {
                // While scanning, a successful connect starts the product loop, and a disconnect
                // removes the pending re-read message so the loop stops.
                if (isConnect) {// 连接成功，扫描产品
                    plateAction(PLATE_READ_PRODUCT_LIST, null);
                } else
                    clearScanData();
            }

            if (onPlateListener != null)
                onPlateListener.onPlateState(isConnect, text);
        }

        // While scanning, UUID and product results are used internally, and the outer listener
        // gets onPlateProductList instead of this raw callback.
        @Override
        public void onPlateUUidList(int action, final List<FyPlateInfoModel> uuidList) {
            // 自动扫描
            if (isScan)
                autoReadProducts(action, uuidList);
            else if (onPlateListener != null)
                onPlateListener.onPlateUUidList(action, uuidList);
        }

    };

    private void autoReadProducts(int action, final List<FyPlateInfoModel> uuidList) {
        // A UUID-list read is only stored. It is reported alongside the next product-list result
        // as the field this.uuidList, not as the parameter.
        if (action == PLATE_READ_UUID_LIST)
            this.uuidList = uuidList;
        else if (action == PLATE_READ_PRODUCT_LIST) {
            List<ProductModel> productModelList = null;
            if (uuidList != null && uuidList.size() > 0) {
                // Product ids must be numeric strings, because Long.parseLong throws otherwise.
                // Numeric order puts "12" before "100", where string order would not.
                Collections.sort(uuidList, new Comparator<FyPlateInfoModel>() {
                    @Override
                    public int compare(FyPlateInfoModel o1, FyPlateInfoModel o2) {
                        long diff = Long.parseLong(o1.productId) - Long.parseLong(o2.productId);
                        if (diff < 0)
                            return -1;
                        else if (diff > 0)
                            return 1;
                        return 0;
                    }
                });
                productModelList = new ArrayList<>(uuidList.size());
                for (FyPlateInfoModel fyPlateInfoModel : uuidList) {
                    // Entries whose product id has no database row are dropped. Each match gets
                    // this plate's hex UUID appended. An empty or null input leaves
                    // productModelList null.
                    ProductModel prod = SqliteProductManager.getInstance().findProductWithPlateId(fyPlateInfoModel.productId);
                    if (prod != null) {// 加入扫描的UUID
                        prod.plateUUIDList.add(fyPlateInfoModel.getUUID());
                        productModelList.add(prod);
                    }
                }
            }

            if (onPlateListener != null)
                onPlateListener.onPlateProductList(this.uuidList, productModelList);

            // If a result arrives sooner than repeatTime after the previous one, pending re-reads
            // are removed first, so only the new one remains. For example, with repeatTime 3000
            // and a result 1000 ms later, the old message is cleared and a new one is due 3000 ms
            // from now. On the first pass lastScanTime is 0, so nothing is cleared.
            if (System.currentTimeMillis() - lastScanTime < repeatTime)
                clearScanData();
            lastScanTime = System.currentTimeMillis();
            // The message's what value is PLATE_READ_PRODUCT_LIST, and it is delivered through
            // callback to the controller's handleMessage.
            handler.sendEmptyMessageDelayed(PLATE_READ_PRODUCT_LIST, repeatTime);
        }
    }

    public void setOnPlateListener(OnPlateListener onPlateListener) {
        this.onPlateListener = onPlateListener;
    }

    public void setConnectListener(OnPlateConnectListener connectListener) {
        if (plateController != null)
            plateController.setConnectListener(connectListener);
    }

    /**
     * 释放监听器
     */
    public void release() {
        // Only detaches the listeners. The controller and handler thread keep running.
        this.onPlateListener = null;
        setConnectListener(null);
    }

    /**
     * 开启服务
     */
    public void open() {
        if (plateController == null)
            return;

        plateController.open();
    }


    /**
     * 关闭服务
     */
    public void close() {
        if (plateController == null)
            return;

        plateController.close();
    }

    /**
     * 判断是否连接
     */
    public boolean isConnect() {
        return plateController != null && plateController.isCanTask();
    }

    /**
     * 执行盘动作
     *
     * @param actionType 盘动作类型
     * @param msg        数据
     */
    public void plateAction(int actionType, String msg) {
        if (plateController == null)
            return;

        plateController.plateAction(actionType, msg);
    }


    public void startScanProducts(long extTime) {
        // repeatTime is updated even if a scan is already running, so a new interval applies from
        // the next scheduled re-read.
        this.repeatTime = extTime;
        if (isScan)
            return;

        isScan = true;
        plateAction(PLATE_READ_PRODUCT_LIST, null);
    }

    public void stopScanProducts() {
        // Clearing the flag first sends later controller results to the outer listener, and
        // removing the queued message stops the delayed loop.
        isScan = false;
        clearScanData();
    }

    private void clearScanData() {
        if (handler == null)
            return;
        handler.removeMessages(PLATE_READ_PRODUCT_LIST);
    }
}
