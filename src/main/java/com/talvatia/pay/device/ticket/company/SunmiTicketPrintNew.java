/*
 * Drives a built-in receipt printer through the PrinterSdk library, along with its customer
 * display and cash drawer. open() asks the SDK for printers asynchronously, and the default
 * printer is stored in defPrinter only when the onDefPrinter callback fires. Every other method
 * checks defPrinter first, so calls made before that callback or after close() do nothing, and
 * hasLCD returns false. workPrint either sends raw ESC bytes (a stored hex model, or a generated
 * command set when useESC is on) or walks the ticket's line beans through the SDK line API. It
 * then reports the outcome through notifyAction. openCashBox tries both the USB drawer adapter
 * fetched at construction and the printer's own drawer API.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.graphics.Bitmap;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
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
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.sunmi.cashbox.SunmiCashBoxManager;
import com.sunmi.cashbox.adapter.CashBoxAdapter;
import com.sunmi.cashbox.callback.ResultCallback;
import com.sunmi.printerx.PrinterSdk;
import com.sunmi.printerx.api.LineApi;
import com.sunmi.printerx.api.PrintResult;
import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.Command;
import com.sunmi.printerx.enums.ImageAlgorithm;
import com.sunmi.printerx.enums.PrinterInfo;
import com.sunmi.printerx.enums.Status;
import com.sunmi.printerx.style.BarcodeStyle;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.BitmapStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.util.Arrays;
import java.util.List;

public class SunmiTicketPrintNew extends AbstractTicketAction implements FULCDAction {
    public static final String TAG = "SunmiTicketPrintNew";
    public static final List<String> CRAP_COUNT_DEVICE_LIST = Arrays.asList("D2MINI","D2S","S2_CC_2ND");

    private PrinterSdk.Printer defPrinter;
    private Context mContext;
    private CashBoxAdapter cashBoxUsbAdapter;//usb接口类（仅支持USB钱箱的设备使用，否则为空）


    public SunmiTicketPrintNew(Context context) {
        mContext = context;
        // As set here, useESC false means workPrint either sends a stored hex model or lays out
        // line beans; it does not build an ESC command set.
        useESC = false; // 不使用原本的命令
        // The adapter is fetched once here and never refreshed, and openUsbCashBox does nothing
        // while it is null.
        cashBoxUsbAdapter = SunmiCashBoxManager.getInstance().getUsbAdapter(mContext);
    }

    /**
     * The result is asynchronous: defPrinter stays null until onDefPrinter runs, so isCanTask
     * returns false right after open(). An exception from getPrinter itself is only logged.
     */
    private void initSunmiPrint() {
        Log.d(TAG, "initSunmiPrint");
        try {
            PrinterSdk.getInstance().getPrinter(mContext, new PrinterSdk.PrinterListen() {
                @Override
                public void onDefPrinter(PrinterSdk.Printer printer) {
                    Log.d(TAG, "onDefPrinter");
                    // Only the first default printer is kept. Later callbacks are ignored until
                    // close() sets defPrinter back to null.
                    if (defPrinter == null) {
                        Log.d(TAG, "获取内置打印机成功: " + printer.toString());
                        defPrinter = printer;
                        try {
                            // These queries only feed the log line below. An OFFLINE status clears
                            // hasPrintDevice, but defPrinter stays assigned, so isCanTask still
                            // returns true.
                            String paper = printer.queryApi().getInfo(PrinterInfo.PAPER);
                            String type = printer.queryApi().getInfo(PrinterInfo.TYPE);
                            String id = printer.queryApi().getInfo(PrinterInfo.ID);
                            String version = printer.queryApi().getInfo(PrinterInfo.VERSION);
                            Status status = printer.queryApi().getStatus();
                            if (status == Status.OFFLINE) {
                                hasPrintDevice = false;
                            }
                            Log.d(TAG, "内置打印机 state：" + status + " paper: " + paper
                                    + ", type: " + type  + ", id: " + id + " version: " + version);
                        } catch (Exception e) {
                            hasPrintDevice = true;
                            Log.d(TAG, "获取内置打印机: error " + e );
                        }
                    }
                }
                @Override
                public void onPrinters(List<PrinterSdk.Printer> list) {
                    // Extra printers are only logged; this callback never sets defPrinter.
                    if(list != null && !list.isEmpty()) {
                        for(PrinterSdk.Printer printer : list){
                            Log.d(TAG, "onPrinters: " + printer);
                        }
                    }else {
                        Log.d(TAG, "onPrinters: null");
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "initSunmiPrint : 获取新打印服务失败" + e);
        }
    }

    /**
     * Readiness here only means the default-printer callback has delivered a printer.
     */
    @Override
    public boolean isCanTask() {
        return defPrinter != null;
    }

    @Override
    public void open() {
        initSunmiPrint();
    }

    @Override
    public void close() {
        // destroy is called only when a printer was obtained. Clearing defPrinter lets a later
        // open() accept a new printer in onDefPrinter, and any exception is swallowed.
        try {
            if (defPrinter != null) {
                PrinterSdk.getInstance().destroy();
                defPrinter = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    /**
     * synchronized serializes concurrent prints on this instance. With no printer, the method
     * returns without calling notifyAction.
     */
    @Override
    public synchronized void workPrint(TicketPrintBean dataStr) throws DeviceException {
        if (defPrinter == null) {
            Log.d(TAG, "defPrinter == null ");
            return;
        }
        try {
            // The record is saved before any branch runs, so prints that later fail are recorded
            // too.
            PrintUtils.savePrintRecord(dataStr);
            if (useESC) {
                /********生成ESC指令集***********/
                ESCCommand escCommand = ESCTicketHelps.print(dataStr);
                // The bean's print count is handed to WriteUtils.getBytes, so copies are repeated
                // inside one byte array.
                byte[] cmds = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(), dataStr.getPrintCount());
                defPrinter.commandApi().sendEscCommand(cmds);

            } else {
                /*********生成小票***********/
                if (dataStr.getDbTicketModel() != null) {
                    // The stored model holds the command bytes as a hex string, which is sent
                    // unchanged. Success goes through PrintUtils.successTicketModel rather than
                    // notifyAction.
                    byte[] cmds = ByteUtil.hexStr2bytes(dataStr.getDbTicketModel().getEscCmd());
                    defPrinter.commandApi().sendEscCommand(cmds);
                    PrintUtils.successTicketModel(TAG,dataStr);
                } else {
                    LineApi lineApi = defPrinter.lineApi();
                    // The line style is reset to the default base style before the first bean.
                    // Simple lines set their own alignment again with initLine.
                    lineApi.initLine(BaseStyle.getStyle());
                    lineApi.enableTransMode(false);
                    for (int j = 0; j < dataStr.getLineList().size(); j++) {
                        AbstractLineBean lineBean = dataStr.getLineList().get(j);
                        // 模型隐藏不再打印
                        if (lineBean.textSize == TicketTextSize.HIDE) {
                            continue;
                        }

                        // The enum's size is truncated to int below. For example, 24.0f gives 24.
                        float textSize = lineBean.textSize.getSunmiTextSize();

                        TextStyle textStyle = TextStyle.getStyle()
                                .setTextSize((int)textSize);

                        switch (lineBean.getType()) {
                            case TicketPrintBean.SIMPLE_LINE_BEAN:
                                SimpleLineBean bean = (SimpleLineBean) lineBean;
                                lineApi.initLine(BaseStyle.getStyle().setAlign(bean.align.getSunmiAlign()));
                                lineApi.printText(bean.text, textStyle); // 打印文本
                                break;
                            case TicketPrintBean.COLUMN_LINE_BEAN:
                                ColumnLineBean columnLineBean = (ColumnLineBean) lineBean;
                                // 只要传2个值的话，这里重新定义占比 60,40
                                if (columnLineBean.texts.length == 2 && columnLineBean.widths.length < 2) {
                                    columnLineBean.widths = new int[]{60, 40};
                                }
                                // The styles array is sized by aligns, not texts, and the align
                                // values themselves are not read. Position decides alignment:
                                // three columns give LEFT, CENTER, RIGHT; two give LEFT, RIGHT;
                                // one gives LEFT.
                                TextStyle[] styles = new TextStyle[columnLineBean.aligns.length];
                                for (int i = 0; i < columnLineBean.aligns.length; i++) {
                                    TextStyle textStyleItem;
                                    if (i == 0) {
                                        textStyleItem = TextStyle.getStyle().setAlign(Align.LEFT);
                                    } else if (i == (columnLineBean.aligns.length - 1)) {
                                        textStyleItem = TextStyle.getStyle().setAlign(Align.RIGHT);
                                    } else {
                                        textStyleItem = TextStyle.getStyle().setAlign(Align.CENTER);
                                    }
                                    textStyleItem.setTextSize((int)textSize);
                                    styles[i] = textStyleItem;
                                }
                                lineApi.printTexts(columnLineBean.texts, columnLineBean.widths, styles); // 打印多列文本
                                break;
                            case TicketPrintBean.BARCODE_BEAN:
                                BarCodeBean codeBean = (BarCodeBean) lineBean;
                                // Only the alignment comes from the bean; the barcode height is
                                // fixed at 64.
                                BarcodeStyle barcodeStyle = BarcodeStyle.getStyle()
                                        .setAlign(codeBean.align.getSunmiAlign()).setHeight(64);
                                lineApi.printBarCode(codeBean.getContent(), barcodeStyle); // 打印条形码
                                break;
                            case TicketPrintBean.QRCODE_BEAN:
                                QrcodeBean qrcodeBean = (QrcodeBean) lineBean;
                                // The QR size is fixed at 200 by 200, whatever the content length.
                                QrStyle qrstyle = QrStyle.getStyle().setAlign(qrcodeBean.align.getSunmiAlign()).setHeight(200).setWidth(200); // 设置二维码尺寸
                                lineApi.printQrCode(qrcodeBean.qrcoddeStr, qrstyle); // 打印二维码
                                break;
                            case TicketPrintBean.IMAGE_BEAN:
                                // Image failures are caught here so that one bad image does not
                                // abort the rest of the ticket. A null image is skipped.
                                try {
                                    TicketImageBean imageBean = (TicketImageBean) lineBean;
                                    if (imageBean.image != null) {
                                        // The image is binarized with value 120 and sized 200 by
                                        // 200, with alignment taken from the bean.
                                        BitmapStyle style = BitmapStyle.getStyle()
                                                .setAlign(imageBean.align.getSunmiAlign())
                                                .setAlgorithm(ImageAlgorithm.BINARIZATION)
                                                .setValue(120)
                                                .setWidth(200).setHeight(200);
                                        lineApi.printBitmap(imageBean.image, style); // 打印图片
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "print image error : " + e);
                                }
                                break;
                        }
                    }
                    // Success is reported once every line has been passed to the line API without
                    // an exception.
                    lineApi.autoOut();
                    notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc), dataStr);
                }
            }
        } catch (Exception e) {
            // Any exception reports code 6 through notifyAction. Nothing is rethrown to the
            // caller, despite the throws clause.
            Log.d(TAG, "new print error : " + e);
            new DeviceException(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
            notifyAction(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), dataStr);
            Log.i(TAG, "打印异常", e);

        }

    }

    @Override
    public void openCashBox() {
        // The USB drawer is tried first, even when no printer was obtained. Results from both
        // paths are only logged.
        openUsbCashBox();
        if (defPrinter == null) {
            return;
        }
        try {
            defPrinter.cashDrawerApi().open(new PrintResult() {
                @Override
                public void onResult(int code, String msg) {
                   Log.i(TAG,"钱箱打开结果：code: "+code+", msg: "+msg);
                }
            });
        } catch (Exception e) {
            Log.i(TAG, "钱箱打开失败 ：" + e);
            e.printStackTrace();
        }
    }

    private void openUsbCashBox(){
        if(cashBoxUsbAdapter == null){
            return;
        }
        // Both callbacks only log, so the caller never learns whether the drawer opened.
        cashBoxUsbAdapter.openCashBox(300, 300, new ResultCallback() {
            @Override
            public void onResult(String result) {
                Log.i(TAG, "openUsbCashBox 钱箱打开结果：result=" + result + " adapterName=" + cashBoxUsbAdapter.getAdapterName());
            }

            @Override
            public void onError(String result) {
                Log.i(TAG, "openUsbCashBox 钱箱打开异常，result= " + result);
            }
        });
    }


    @Override
    public void clearLCD() {
        if (defPrinter == null) {
            return;
        }
        try {
            // This sends the SDK's CLEAR command to the customer display; errors are only logged.
            defPrinter.lcdApi().config(Command.CLEAR);
        } catch (Exception e) {
            Log.d(TAG, "clearLCD error " + e);
        }
    }

    @Override
    public void showLCDText(String content) {
        if (defPrinter == null) {
            return;
        }
        try {
            // Text goes straight to the display with no check on its content; an empty or null
            // string is passed as is.
            defPrinter.lcdApi().showText(content, 18, false);
        } catch (Exception e) {
            Log.d(TAG, "showLCDText error " + e);
        }
    }

    @Override
    public void showLCDImg(Bitmap bitmap) {
        if (defPrinter == null) {
            return;
        }
        // A null bitmap is ignored instead of clearing the display.
        if (bitmap == null) {
            return;
        }
        try {
            defPrinter.lcdApi().showBitmap(bitmap);
        } catch (Exception e) {
            Log.d(TAG, "showLCDImg error " + e);
        }
    }

    /**
     * Sends the WAKE command to the display. This method is not an override, so only callers that
     * hold this class reach it.
     */
    public void weakLcd() {
        if (defPrinter == null) {
            return;
        }
        try {
            defPrinter.lcdApi().config(Command.WAKE);
        } catch (Exception e) {
            Log.d(TAG, "weakLcd error " + e);
        }
    }


    @Override
    public boolean hasLCD() {
        // The display counts as present when the SDK returns a non-null lcdApi. An exception
        // counts as no display.
        if (defPrinter == null) {
            return false;
        }
        try {
            return defPrinter.lcdApi() != null;
        } catch (Exception e) {
            Log.d(TAG, "hasLCD error " + e);
            return false;
        }
    }
}
