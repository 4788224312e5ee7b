/*
 * Drives a built-in receipt printer, its cash drawer and its customer display through a bound
 * printer service. open() requests the binding, and innerPrinterCallback later stores the service
 * and probes whether printer hardware is present. workPrint then handles a ticket inside one
 * buffered transaction. A ticket is sent either as raw ESC bytes or line by line through the
 * service's text, column, QR, image and barcode calls, then the paper is fed and cut. The
 * transaction is committed with a result callback. printService is the shared state: set on
 * connect, cleared on disconnect or close, and read by every other operation.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.FULCDAction;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.util.Arrays;
import java.util.List;

public class SunmiTicketPrint extends AbstractTicketAction implements FULCDAction {

    public static final String TAG = "SunmiTicketPrint";
    /**
     * 打印结束后需要多走纸的机型
     */
    public static final List<String> CRAP_COUNT_DEVICE_LIST = Arrays.asList("D2MINI", "D2S", "S2_CC_2ND");
    /**
     * 服务action
     */
    private static final String SERVICE＿ACTION   = "woyou.aidlservice.jiuiv5.IWoyouService";
    /**
     * 服务包名
     */
    private static final String SERVICE＿PACKAGE = "woyou.aidlservice.jiuiv5";
    /**
     * Value of updatePrinterState that onConnected treats as "no printer attached"; any other
     * value sets hasPrintDevice to true.
     */
    private static final int PRINT_STATE_NO_DEVICE = 505;
    /**
     * 是否有打印设备
     */
    private boolean hasPrintDevice;
    private boolean cashStatus;
    private boolean printStatus;

    private Context            mContext;
    /**
     * Set only by onConnected and cleared by onDisconnected and close. The drawer and display
     * methods copy it to a local and return early when it is null.
     */
    private SunmiPrinterService printService;

    /**
     * Forces useESC off, so workPrint renders through the service API or a stored model's raw
     * bytes. Picks a feed of 3 lines for models in CRAP_COUNT_DEVICE_LIST and 1 for all others.
     */
    public SunmiTicketPrint(Context context) {
        mContext = context;
        useESC = false;
        if (CRAP_COUNT_DEVICE_LIST.contains(SSDeviceManager.DEVICE_MODEL)) {
            this.crapCount = 3;
        } else {
            this.crapCount = 1;
        }
    }


    /**
     * Field initializers run before the constructor body, so this default is always replaced by
     * the constructor's choice. It is the number of lines fed before cutting.
     */
    private int crapCount = 1;

    public void setPrintStatus(boolean printStatus) {
        this.printStatus = printStatus;
    }

    @Override
    public boolean isCanTask() {
        // True only after a service has connected and its state probe returned something other
        // than 505. If the probe throws, hasPrintDevice keeps its previous value, which is false
        // on the first connect.
        return printService != null && hasPrintDevice;
    }

    @Override
    public void open() {
        boolean b = false;
        try {
            // Binding is asynchronous: the service arrives later in onConnected, so printService
            // may still be null when open returns. The boolean is only logged.
            b = InnerPrinterManager.getInstance().bindService(mContext, innerPrinterCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "连接商米打印服务结果：" + b);
    }

    @Override
    public void close() {
        try {
            if(printService != null){
                InnerPrinterManager.getInstance().unBindService(mContext, innerPrinterCallback);
            }
            // Reached only when unbinding did not throw; an exception skips this clearing and is
            // swallowed.
            printService = null;
        } catch (Exception e) {
        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    /**
     * Supplies the service to this object: stores it, sets hasPrintDevice from the state probe,
     * and logs the serial and version. A disconnect drops the reference, which makes isCanTask and
     * hasLCD false.
     */
    InnerPrinterCallback innerPrinterCallback = new InnerPrinterCallback() {

        @Override
        protected void onConnected(SunmiPrinterService service) {
            printService = service;
            if (printService != null) {
                try {
                    // Example: a probe result of 505 gives hasPrintDevice false, while 1 gives
                    // true.
                    int state = printService.updatePrinterState();
                    if (PRINT_STATE_NO_DEVICE == state) {
                        hasPrintDevice = false;
                    } else {
                        hasPrintDevice = true;
                    }
                    Log.d(TAG, "商米打印服务连接成功，打印机序列号：" + printService.getPrinterSerialNo() + " 打印机版本：" + printService
                            .getPrinterVersion() + " updatePrinterState="+state+" hasPrintDevice="+hasPrintDevice);
                } catch (Exception e) {
                    Log.e(TAG, "初始化商米信息失败", e);
                }
            }
        }

        @Override
        protected void onDisconnected() {
            printService = null;
            Log.d(TAG, "商米打印服务断开连接");
        }
    };
    /**
     * Only onPrintResult acts. The callback is handed to exitPrinterBufferWithCallback, so it
     * hears the outcome of the committed buffer.
     */
    private InnerResultCallback innerResultCallback = new InnerResultCallback() {
        @Override
        public void onRunResult(boolean b) throws RemoteException {
        }

        @Override
        public void onReturnString(String s) throws RemoteException {
        }

        @Override
        public void onPrintResult(int i, String s) throws RemoteException {
            // Printer result 0 maps to status 0 with the success text; any other result maps to
            // status 5 with the failure text.
            boolean success = i == 0;
            notifyAction(success ? 0 : 5, I18nUtils.getString(
                    success ? R.string.const_cmd_print_status_print_suc : R.string.const_cmd_print_status_print_fail));
        }

        @Override
        public void onRaiseException(int i, String s) throws RemoteException {
        }
    };

    /**
     * Synchronized so that two calls on this instance cannot interleave their commands inside one
     * buffer transaction. Only RemoteException is caught here; anything else propagates to the
     * caller.
     */
    @Override
    public synchronized void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        try {
            // The record is saved before any printer call, so it is kept even if printing then
            // fails.
            PrintUtils.savePrintRecord(ticketPrintBean);
            printService.printerInit(null);
            // Opens the buffered transaction that exitPrinterBufferWithCallback ends after all
            // content has been queued.
            printService.enterPrinterBuffer(true);
            // useESC is false from the constructor, so the else branch runs unless the flag is
            // changed after construction.
            if (useESC) {
                ESCCommand escCommand = ESCTicketHelps.print(ticketPrintBean);
                byte[] bytes = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(), ticketPrintBean.getPrintCount());
                printService.sendRAWData(bytes, null);
            } else {
                if (ticketPrintBean.getDbTicketModel() != null) {
                    // A stored ticket model holds the whole ticket as a hex string of ESC bytes.
                    // It is decoded and sent as is, skipping the per-line rendering and the feed
                    // and cut below.
                    byte[] bytes = ByteUtil.hexStr2bytes(ticketPrintBean.getDbTicketModel().getEscCmd());
                    printService.sendRAWData(bytes, null);
                    PrintUtils.successTicketModel(TAG, ticketPrintBean);
                } else {
                    for (int i = 0; i < ticketPrintBean.getLineList().size(); i++) {
                        AbstractLineBean lineBean = ticketPrintBean.getLineList().get(i);
                        // HIDE lines are skipped before the font size is set, so they leave no
                        // trace on the output.
                        if (lineBean.textSize == TicketTextSize.HIDE) {
                            //隐藏不打印
                            continue;
                        }
                        // The size is set before the type switch, so each text or column line
                        // prints at its own TicketTextSize rather than the previous line's.
                        float sunmiTextSize = lineBean.textSize.getSunmiTextSize();
                        printService.setFontSize(sunmiTextSize, null);
                        switch (lineBean.getType()) {
                            case TicketPrintBean.SIMPLE_LINE_BEAN:
                                //普通文本
                                SimpleLineBean simpleLineBean = (SimpleLineBean) lineBean;
                                printService.setAlignment(simpleLineBean.align.getVal(), null);
                                printService.printText(simpleLineBean.text + "\n", null);
                                break;
                            case TicketPrintBean.COLUMN_LINE_BEAN:
                                //多列文本
                                ColumnLineBean columnLineBean = (ColumnLineBean) lineBean;
                                // Defaults apply only to two-column lines and are written back
                                // into the bean. Example: texts {"Total","9.50"} with empty widths
                                // and aligns prints "Total" left in a 60 column and "9.50" right
                                // in a 40 column. Lines with other column counts are passed as
                                // given.
                                if (columnLineBean.texts.length == 2) {
                                    if (columnLineBean.widths.length < 2) {
                                        columnLineBean.widths = new int[]{60, 40};
                                    }
                                    if (columnLineBean.getAligns().length < 2) {
                                        columnLineBean.aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
                                    }
                                }
                                printService.printColumnsString(columnLineBean.texts, columnLineBean.widths, columnLineBean.getAligns(), null);
                                break;
                            case TicketPrintBean.QRCODE_BEAN:
                                //二维码
                                QrcodeBean qrcodeBean = (QrcodeBean) lineBean;
                                printService.setAlignment(qrcodeBean.align.getVal(), null);
                                // The bean supplies only the content and alignment; the numeric
                                // arguments are fixed here.
                                printService.printQRCode(qrcodeBean.qrcoddeStr, 8, 2, null);
                                break;
                            case TicketPrintBean.IMAGE_BEAN:
                                //图片
                                TicketImageBean ticketImageBean = (TicketImageBean) lineBean;
                                // A line with no bitmap is skipped entirely, including its
                                // alignment and trailing line feed.
                                if (ticketImageBean.image != null) {
                                    printService.setAlignment(ticketImageBean.align.getVal(), null);
                                    printService.printBitmap(ticketImageBean.image, null);
                                    printService.lineWrap(1, null);
                                }
                                break;
                            case TicketPrintBean.BARCODE_BEAN:
                                //条形码
                                BarCodeBean barCodeBean = (BarCodeBean) lineBean;
                                printService.setAlignment(barCodeBean.align.getVal(), null);
                                // Bar height and width come from the bean and the other numbers
                                // are fixed. The following line feed starts the next line below
                                // the barcode.
                                printService.printBarCode(barCodeBean.getContent(), 8, barCodeBean.barHeight, barCodeBean.barWidth, 0, null);
                                printService.lineWrap(1, null);
                                break;
                        }
                    }
                    //走纸后切纸，切纸失败时尝试自动出纸
                    printService.lineWrap(crapCount, null);
                    // If cutting throws, autoOutPaper is tried instead. Failures of either are
                    // only printed, so the transaction is still committed.
                    try {
                        printService.cutPaper(null);
                    } catch (Exception e) {
                        try {
                            printService.autoOutPaper(null);
                        } catch (Exception outPaperException) {
                            outPaperException.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }
            }
            // Commits the buffered content. The printer's own result reaches onPrintResult
            // asynchronously.
            printService.exitPrinterBufferWithCallback(true, innerResultCallback);
            // Success is reported with the ticket as soon as the buffer is handed over; the
            // callback's later report carries no ticket.
            notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc), ticketPrintBean);
        } catch (RemoteException e) {
            new DeviceException(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
            // A RemoteException at any step reports status 6 with the print-data error text; the
            // saved record remains.
            notifyAction(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), ticketPrintBean);
            Log.i(TAG, "打印异常", e);
        }
    }

    @Override
    public void openCashBox() {
        // Copying to a local means a disconnect that nulls printService between the check and the
        // call cannot cause a null dereference.
        SunmiPrinterService service = printService;
        if (service == null) {
            return;
        }
        try {
            service.openDrawer(null);
            Log.i(TAG, "钱箱打开操作完成");
        } catch (Exception e) {
            Log.i(TAG, "钱箱打开失败");
            e.printStackTrace();
        }
    }

    @Override
    public void clearLCD() {
        SunmiPrinterService service = printService;
        if (service == null) {
            return;
        }
        try {
            //4：清屏
            service.sendLCDCommand(4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showLCDText(String text) {
        SunmiPrinterService service = printService;
        if (service == null) {
            return;
        }
        try {
            // The size and flag arguments are fixed. Errors are swallowed, so a failed display
            // update is silent.
            service.sendLCDFillString(text, 18, false, null);
        } catch (Exception e) {
        }

    }

    @Override
    public void showLCDImg(Bitmap image) {
        SunmiPrinterService service = printService;
        // A null image is ignored just as a missing service is.
        if (service != null && image != null) {
            try {
                service.sendLCDBitmap(image, null);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public boolean hasLCD() {
        // Any connected service counts as having a display; unlike isCanTask, this ignores
        // hasPrintDevice.
        return printService != null;
    }
}
