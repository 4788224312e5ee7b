/*
 * Prints receipts and opens the cash drawer through a bound device service that exposes printer
 * and cash box interfaces. open binds the service, and onServiceConnected fills in the printer and
 * cash box handles that every later call depends on. workPrint turns each ticket line into a text,
 * picture, QR or barcode call on one shared Bundle and then starts the job. The job is reported as
 * successful once queued, and the printer listener reports the final outcome and cuts the paper.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.newland.aidl.cashbox.AidlCashBox;
import com.newland.aidl.deviceService.AidlDeviceService;
import com.newland.aidl.printer.AidlPrinter;
import com.newland.aidl.printer.AidlPrinterListener;

public class NewLandTicketPrint extends AbstractTicketAction {
    public static final String TAG = "NewLandTicketPrint";
    /**
     * Holds the result of bindService or the value passed to setPrintStatus. isCanTask also needs
     * printService, which exists only after the asynchronous connection.
     */
    private boolean printStatus;
    private AidlDeviceService deviceService;
    private AidlCashBox cashBox;
    private AidlPrinter printService;

    public void setPrintStatus(boolean printStatus) {
        this.printStatus = printStatus;
    }

    @Override
    public boolean isCanTask() {
        return printStatus && printService != null;
    }

    public NewLandTicketPrint(Context context) {
        super(context);
    }

    @Override
    public void open() {
        try {
            Intent intent = new Intent();
            intent.setPackage("com.newland.mtype.service");
            intent.setAction("com.newland.DeviceService");
            printStatus = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, " open error", e);
        }
        Log.i(TAG, "连接新大陆打印服务结果：" + printStatus);
    }

    @Override
    public void close() {
        // Returns without unbinding if the service was bound but never connected, since
        // deviceService is still null then. Exceptions from unbinding are swallowed, and the
        // fields are then left as they were.
        if (deviceService == null) return;
        try {
            context.unbindService(serviceConnection);
            deviceService = null;
            printStatus = false;
            cashBox = null;
            printService = null;
        } catch (Exception e) {
        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }


    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            deviceService = null;
            printStatus = false;
            cashBox = null;
            printService = null;
            Log.d(TAG, "新大陆打印服务断开连接");
        }


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            deviceService = AidlDeviceService.Stub.asInterface(service);
            Log.d(TAG, "新大陆服务连接 deviceService=" + deviceService);
            if (deviceService == null) {

                return;
            }
            try {
                cashBox = AidlCashBox.Stub.asInterface(deviceService.getCashBox());
                printService = AidlPrinter.Stub.asInterface(deviceService.getPrinter());
                Log.d(TAG, "新大陆服务连接 isCanTask=" + isCanTask() + " printService=" + printService + " cashBox=" + cashBox);
            } catch (Exception e) {
                Log.e(TAG, " onServiceConnected error", e);
            }

        }
    };


    private AidlPrinterListener printerListener = new AidlPrinterListener.Stub() {
        // Failure maps to status 6 with the service message appended to the localized text.
        @Override
        public void onError(int errorCode, String msg) throws RemoteException {
            Log.d(TAG, "打印失败：" + errorCode + " " + msg);
            notifyAction(6, I18nUtils.getString(R.string.da_yin_shi_bai_d) + msg);
        }

        @Override
        public void onFinish() throws RemoteException {
            Log.d(TAG, "打印成功");
            notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc));
            if (printService != null) {
                printService.Papercut();
            }
        }
    };


    @Override
    public synchronized void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        // One Bundle is shared by the whole ticket. Only zoom is removed after each line, so keys
        // such as align, width and height carry over to later lines unless overwritten. For
        // example, a barcode after an image keeps the image's align until bundleFormat rewrites
        // it, while its own height 64 and width 4 replace 300.
        Bundle bundle = new Bundle();
        try {
            PrintUtils.savePrintRecord(ticketPrintBean);
            for (int i = 0; i < ticketPrintBean.getLineList().size(); i++) {
                AbstractLineBean abstractLineBean = ticketPrintBean.getLineList().get(i);
                if (abstractLineBean.textSize == TicketTextSize.HIDE) continue;
                switch (abstractLineBean.getType()) {
                    case TicketPrintBean.SIMPLE_LINE_BEAN: {
                        SimpleLineBean simpleLineBean = (SimpleLineBean) abstractLineBean;
                        bundleFormat(bundle, simpleLineBean.align, simpleLineBean.textSize);
                        bundle.putBoolean("linefeed", true);
                        printService.addText(bundle, simpleLineBean.text);
                    }
                    break;
                    case TicketPrintBean.COLUMN_LINE_BEAN: {
                        ColumnLineBean columnLineBean = (ColumnLineBean) abstractLineBean;
                        //获取列小票转换行集合
                        for (String line : PrintUtils.getTextColumn(columnLineBean.texts, columnLineBean.widths, columnLineBean.aligns, ticketPrintBean.getWidth(), columnLineBean.textSize)) {
                            Bundle b = new Bundle();
                            bundleFormat(b, TicketAlign.LEFT, columnLineBean.textSize);
                            b.putBoolean("linefeed", true);
                            printService.addText(b, line);
                        }

                    }
                    break;
                    case TicketPrintBean.IMAGE_BEAN: {
                        TicketImageBean imageBean = (TicketImageBean) abstractLineBean;
                        if (imageBean.image != null) {
                            bundleFormat(bundle, imageBean.align, null);
                            bundle.putInt("height", 300);
                            bundle.putInt("width", 300);
                            bundle.putBoolean("linefeed", true);
                            printService.addPicture(bundle, imageBean.image);
                        }
                    }
                    break;
                    case TicketPrintBean.QRCODE_BEAN: {
                        QrcodeBean qrcodeBean = (QrcodeBean) abstractLineBean;
                        bundle.putString("width", "200");
                        bundle.putBoolean("linefeed", true);
                        bundleFormat(bundle, qrcodeBean.align, null);
                        printService.addQrCode(bundle, qrcodeBean.qrcoddeStr);
                    }
                    break;
                    case TicketPrintBean.BARCODE_BEAN: {
                        BarCodeBean barCodeBean = (BarCodeBean) abstractLineBean;
                        bundle.putInt("height", 64);
                        bundle.putInt("width", 4);
                        bundleFormat(bundle, barCodeBean.align, null);
                        printService.addBarCode(bundle, barCodeBean.getContent());
                    }
                    break;
                }
                bundle.remove("zoom");
            }
            // Five line feeds advance the paper past the last printed line before the cut in
            // onFinish.
            bundle.putString("font", "normal");
            bundle.putBoolean("linefeed", true);
            printService.addText(bundle, "\n");
            printService.addText(bundle, "\n");
            printService.addText(bundle, "\n");
            printService.addText(bundle, "\n");
            printService.addText(bundle, "\n");
            printService.startPrinter(printerListener);
            // Reports success as soon as the job is queued, while printerListener later reports
            // the final result again.
            notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc), ticketPrintBean);
        } catch (Exception e) {
            Log.i(TAG, "打印异常", e);
            new DeviceException(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
            notifyAction(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), ticketPrintBean);
        }
    }

    /**
     * A null alignment becomes left. A null size writes neither font nor zoom, which is why image,
     * QR and barcode lines pass null. For example, FONT_SIZE_MAX_BIG gives zoom 4, FONT_SIZE_BIG
     * gives 0, and any size not listed gives 3.
     */
    private void bundleFormat(Bundle bundle, TicketAlign ticketAlign, TicketTextSize size) {
        String align = "left";
        if (ticketAlign != null) {
            switch (ticketAlign) {
                case CENTER:
                    align = "center";
                    break;
                case RIGHT:
                    align = "right";
                    break;
                case LEFT:
                default:
                    align = "left";
                    break;
            }
        }
        bundle.putString("align", align);
        if (size != null) {
            byte zoom = 0;
            switch (size) {
                case FONT_SIZE_WIDTH_X1:
                    zoom = 1;
                    break;
                case FONT_SIZE_HEIGHT_X1:
                    zoom = 2;
                    break;
                case FONT_SIZE_BIG:
                    zoom = 0;
                    break;
                case FONT_SIZE_MAX_BIG:
                    zoom = 4;
                    break;
                default:
                    zoom = 3;
            }
            bundle.putString("font", "normal");
            bundle.putInt("zoom", zoom);
        }

    }

    @Override
    public void openCashBox() {
        // Returns without logging when the service has not connected. The boolean result of
        // openCashBox(null) is only logged and not reported to listeners.
        if (cashBox == null) return;
        try {
            boolean isOpen = cashBox.openCashBox(null);
            Log.i(TAG, "钱箱打开操作完成, 结果 " + isOpen);
        } catch (Exception e) {
            Log.e(TAG, "钱箱打开失败", e);
        }
    }


}
