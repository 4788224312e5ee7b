/*
 * Drives a built-in receipt printer, a cash drawer and an optional small customer display. The
 * constructor binds the printer service through PrinterHelper, and the connection callbacks report
 * readiness through notifyOpen. workPrint sends one raw ESC byte stream per ticket, and the result
 * comes back later through the print callback as notifyAction. The cash drawer is opened through
 * the printer service while the printer reports ready. Otherwise a shell command that writes the
 * GPIO file runs on a single background thread, and a flag drops new requests while one is still
 * running.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.FUCashBoxAction;
import com.talvatia.pay.device.action.FULCDAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.galvedex.image.ILcdManager;
import com.galvedex.printer.INeoPrinterCallback;
import com.galvedex.printer.InitPrinterCallback;
import com.galvedex.printer.PrinterHelper;

import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NeostraTicketPrint extends AbstractTicketAction implements FUCashBoxAction, FULCDAction {


    /**
     * Instance initializers, including the one that sets hasLcd, run before this body. So clearLCD
     * already sees the model check, and context must be assigned first because the display manager
     * is looked up with it. initPrinterService returns before the service is connected, and
     * readiness is reported only by initPrinterCallback.
     */
    public NeostraTicketPrint(Context context) {
        this.context = context;
        clearLCD();
        printerHelper = PrinterHelper.getInstance();
        printerHelper.initPrinterService(context, initPrinterCallback);
    }


    PrinterHelper printerHelper;
    private Context context;
    /**
     * Set while a GPIO shell write is in progress. cashBox then ignores further requests instead
     * of queueing them.
     */
    private boolean isWrite;
    private boolean hasLcd = false;
    public static final String TAG = "NeostraTicketPrint";
    public static final String CASHBOX_CMD_OPEN = "echo 1 > /sys/class/neostra_gpioctl/dev/gpioctl \n";
    public static final String CASHBOX_CMD_CLOSE = "echo 0 > /sys/class/neostra_gpioctl/dev/gpioctl" + " \n";
    /**
     * One worker thread, so GPIO writes never overlap and never block the caller of openCashBox.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    private INeoPrinterCallback callback = new INeoPrinterCallback() {
        @Override
        public void onReturnString(String s) throws RemoteException {

        }

        @Override
        public void onRaiseException(int i, String s) throws RemoteException {

        }

        // Only code 1 counts as success and maps to action status 0. Every other code maps to
        // status 5, with the service message and a closing bracket appended to the localized
        // failure text.
        @Override
        public void onPrintResult(int code, String msg) throws RemoteException {
            if (code == 1) {//打印成功
                notifyAction(0, I18nUtils.getString(R.string.da_yin_cheng_gong_i));
            } else {
                notifyAction(5, I18nUtils.getString(R.string.da_yin_shi_bai_10) + msg + "）");
            }
        }

        @Override
        public void onRunResult(boolean b) throws RemoteException {

        }
    };
    /**
     * Connect and disconnect map straight to notifyOpen(true/false). Nothing else is done here, so
     * isCanTask still depends on the live printer status.
     */
    private InitPrinterCallback initPrinterCallback = new InitPrinterCallback() {
        @Override
        public void onConnected() {

            XLog.e("NeostraTicketPrint " + ("打印机初始化完成 version=" + printerHelper.getServiceVersion() + " status=" + printerHelper.getPrinterStatus()));

            notifyOpen(true, BaseLanguage.success);
        }

        @Override
        public void onDisconnected() {

            notifyOpen(false, BaseLanguage.failed);
        }
    };

    @Override
    public boolean isCanTask() {
        // Ready means the helper exists and the service reports status 0. Any other status sends
        // cash drawer requests to the GPIO fallback.
        return printerHelper != null && printerHelper.getPrinterStatus() == 0;
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {
        printerHelper.deInitPrinterService(context);
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }


    @Override
    public void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException {

        PrintUtils.savePrintRecord(ticketPrintBean);

        StringBuffer sb = new StringBuffer("");
        DeviceLogUtils.packageLogStart(sb, "一敏内置打印机 发送打印命令（actionId=" + ticketPrintBean.getActionId() + " , idList=" + ticketPrintBean.getInfoIdList());
        byte[] data = null;
        if (ticketPrintBean.getDbTicketModel() != null) {
            //获取ESC的小票模板
            data = ByteUtil.hexStr2bytes(ticketPrintBean.getDbTicketModel().getEscCmd());
            PrintUtils.successTicketModel("NeostraTicketPrint", ticketPrintBean);
        } else {
            ESCCommand build = ESCTicketHelps.print(ticketPrintBean);
            data = WriteUtils.getBytes(build.getCommands(), build.getSize(), 1);
        }
        printerHelper.sendRAWData(data, callback);
        DeviceLogUtils.packageLogEnd(sb, "发起打印");
    }

    @Override
    public synchronized void openCashBox() {

        cashBox(true);
    }

    /**
     * While the printer is ready, openDrawer is called whatever open is. Otherwise a request that
     * arrives during a running write returns at once, so a second press within the write and its
     * 300 ms wait is lost.
     */
    private void cashBox(boolean open) {
        if (isCanTask()) {
            printerHelper.openDrawer();
            return;
        }
        if (isWrite) {
            return;
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                writeCmd(open);
            }
        });
    }

    /**
     * Spawns sh and writes the echo line to its standard input, so 1 or 0 is written to the GPIO
     * control file. The 300 ms sleep before the stream is closed and the process destroyed gives
     * the shell time to run the line. isWrite is cleared only after cleanup, and
     * Thread.interrupted clears any interrupt left on the worker thread by the sleep.
     */
    private void writeCmd(boolean open) {
        isWrite = true;
        String cmd = CASHBOX_CMD_CLOSE;
        if (open) {
            cmd = CASHBOX_CMD_OPEN;
        }
        Process process = null;
        OutputStream opt = null;
        String handleStr = I18nUtils.getString(open ? R.string.da_kai : R.string.close);
        try {
            process = Runtime.getRuntime().exec("sh");
            opt = process.getOutputStream();
            opt.write(cmd.getBytes());
            opt.flush();
            Log.i(TAG, handleStr + "钱箱成功");
        } catch (Exception e) {
            Log.e(TAG, handleStr + " 钱箱失败", e);
        } finally {
            try {
                Thread.sleep(300);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (opt != null) {
                try {
                    opt.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        isWrite = false;
        try {
            Thread.interrupted();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void clearLCD() {
        if (!hasLCD()) return;
        ILcdManager.getInstance(context).sendLCDString("");
    }

    @Override
    public void showLCDText(String text) {
        if (!hasLCD()) return;
        // The fixed arguments 40 and false are passed through to the display manager unchanged.
        ILcdManager.getInstance(context).sendLCDFillString(text, 40, false);
    }

    @Override
    public void showLCDImg(Bitmap bitmap) {
        // A null bitmap is ignored instead of being sent to the display manager.
        if (!hasLCD() || bitmap == null) return;
        ILcdManager.getInstance(context).sendLCDBitmap(bitmap);
    }


    @Override
    public boolean hasLCD() {
        return hasLcd;
    }

    {
        // Runs once per instance before the constructor body. The display is treated as present
        // only when the current device model is in the small-LCD model list.
        hasLcd = SSDeviceManager.YM_SMALL_LCD_LIST.contains(SSDeviceManager.DEVICE_MODEL);

    }
}
