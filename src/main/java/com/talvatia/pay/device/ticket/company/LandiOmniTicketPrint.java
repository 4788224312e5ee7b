/*
 * Drives a built-in printer and cash box through OmniDriver. open() initialises the driver once;
 * when the driver reports it is connected, the printer and cash box modules are fetched and
 * notifyOpen reports whether a printer was obtained. close() drops the modules, and a later open()
 * fetches them again right away. workPrint turns each visible line of a TicketPrintBean into SDK
 * add calls, feeds and cuts, then starts printing asynchronously and reports 0 on success, 5 on a
 * printer failure and 6 on an exception. Column text is padded using a display width that counts
 * CJK unified ideographs as two.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.Log;
import com.synetec.omnidriver.OmniConnection;
import com.synetec.omnidriver.OmniDriver;
import com.synetec.omnidriver.api.CashBox;
import com.synetec.omnidriver.api.OnPrintListener;
import com.synetec.omnidriver.api.Printer;

import java.util.ArrayList;
import java.util.List;

/**
 * Landi Omni SDK 打印机
 */

public class LandiOmniTicketPrint extends AbstractTicketAction {

    private static final String TAG = "LandiOmniTicketPrint";

    private Context context;
    private OmniDriver omniDriver;
    private Printer printer;
    private CashBox cashBox;
    private boolean isConnected = false;
    private boolean supportTicket = true;


    // 构造函数
    public LandiOmniTicketPrint(Context context) {
        this.context = context;
    }

    // 设置是否支持小票打印
    public void setSupportTicket(boolean supportTicket) {
        this.supportTicket = supportTicket;
    }

    // 获取设备连接类型
    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    // 判断是否可以执行任务
    @Override
    public boolean isCanTask() {
        // Becomes true only once initModules has obtained a printer, after onConnected or a later
        // open().
        return printer != null;
    }

    // 打开小票打印机连接
    @Override
    public void open() {
        // The driver is initialised only once; printer and cash box are assigned later, asynchronously,
        // when the driver reports it is connected, and fetched again here after a close().
        if (omniDriver != null) {
            // If the modules cannot be fetched here, open() returns without calling notifyOpen.
            if (printer == null) {
                initModules();
                if (printer != null) {
                    isConnected = true;
                    notifyOpen(true, "Open Success");
                }
            }
            return; // 已经初始化过
        }

        try {
            // omniDriver is set before init runs, so if init throws, later open() calls take the
            // early branch above instead of initialising again.
            omniDriver = OmniDriver.me(context);
            omniDriver.init(new OmniConnection() {
                @Override
                public void onConnected() {
                    initModules();
                    isConnected = printer != null;
                    notifyOpen(isConnected, isConnected ? "Open Success" : "Printer not initialized");
                }

                @Override
                public void onDisconnected(int errorCode) {
                    // A disconnect is only logged; printer and cashBox keep their current values.
                    XLog.e("LandiOmniTicketPrint OmniDriver连接断开，错误码: " + errorCode);
                }
            });
        } catch (Exception e) {
            XLog.e("LandiOmniTicketPrint Init failed", e);
            notifyOpen(false, e.getMessage());
        }
    }

    private void initModules() {
        try {
            if (omniDriver != null) {
                // The same empty Bundle is passed to both module getters.
                Bundle params = new Bundle();

                // 初始化打印机
                printer = omniDriver.getPrinter(params);

                // 初始化钱箱
                cashBox = omniDriver.getCashBox(params);

                XLog.d("LandiOmniTicketPrint 所有模块初始化成功");
            }
        } catch (Exception e) {
            // If getCashBox throws after getPrinter has succeeded, printer stays set while cashBox
            // keeps its previous value.
            XLog.e("LandiOmniTicketPrint 初始化设备驱动模块失败", e);
        }
    }

    // 关闭小票打印机连接
    @Override
    public void close() {
        // close clears the modules but keeps omniDriver, so a later open() only fetches the
        // modules again.
        isConnected = false;
        printer = null;
        cashBox = null;
    }

    // 执行打印任务
    @Override
    public synchronized void workPrint(final TicketPrintBean bean) throws DeviceException {
        if (printer == null) {
            // Reports code 4 without touching the device when no printer module is available.
            notifyAction(4, "Printer not initialized", bean);
            return;
        }

        try {
            // The device is opened before any content is added and is closed in each print
            // callback and in the exception path.
            printer.openDevice(0);
            printer.setGray(5);

            // 遍历打印行列表
            for (AbstractLineBean lineBean : bean.getLineList()) {
                // Lines sized HIDE are skipped, and line types that match no case below are also
                // left out.
                if (lineBean.textSize == TicketTextSize.HIDE) continue;

                switch (lineBean.getType()) {
                    case TicketPrintBean.SIMPLE_LINE_BEAN:
                        SimpleLineBean simpleLine = (SimpleLineBean) lineBean;
                        printer.addText(simpleLine.text, getAlign(simpleLine.align), 0);
                        break;

                    case TicketPrintBean.COLUMN_LINE_BEAN:
                        ColumnLineBean columnLine = (ColumnLineBean) lineBean;
                        // 使用批量打印混合文本的方式
                        addColumnTexts(printer, columnLine);
                        break;

                    case TicketPrintBean.QRCODE_BEAN:
                        QrcodeBean qrcode = (QrcodeBean) lineBean;
                        printer.addQrCode(200, 0, qrcode.qrcoddeStr, getAlign(qrcode.align), 0);
                        break;

                    case TicketPrintBean.BARCODE_BEAN:
                        BarCodeBean barcode = (BarCodeBean) lineBean;
                        printer.addBarCode(350, 60, barcode.getContent(), getAlign(barcode.align), 0);
                        break;
                }
            }

            // 打印完成，走纸3行并切纸
            printer.feedLine(3);
            printer.cutPaper();

            // Printing finishes after this method returns, so the status for this bean arrives
            // later, from the listener.
            printer.startPrint(new OnPrintListener() {
                @Override
                public void onSuccess() {
                    XLog.d(TAG, "Print success");
                    printer.closeDevice();
                    notifyAction(0, "Print Success", bean);
                }

                @Override
                public void onFail(int reason) {
                    XLog.e(TAG, "Print failed: " + reason);
                    printer.closeDevice();

                    String msg = "Print Failed: " + reason;
                    // Reasons 177, 238, 240 and 243 get fixed messages; any other reason is
                    // reported as "Print Failed: " plus the number, always with status 5.
                    if (reason == 177) msg = "Printer cover open";
                    else if (reason == 238) msg = "Paper jam";
                    else if (reason == 240) msg = "Paper end";
                    else if (reason == 243) msg = "Printer over heat";

                    notifyAction(5, msg, bean);

                }
            });

        } catch (Exception e) {
            XLog.e(TAG, "Print exception", e);
            // Any exception while building or starting the job is reported with status 6; errors
            // from closeDevice here are ignored.
            notifyAction(6, e.getMessage(), bean);
            try {
                printer.closeDevice();
            } catch (Exception ignore) {}
        }
    }

    /**
     * 打印列文本（使用混合文本方式）
     * 每列右侧补空格到4个显示宽度
     */
    private void addColumnTexts(Printer printer, ColumnLineBean columnLine) {
        // Each column is padded and wrapped in its own bundle with ascSize 4 and hzSize 3, and all
        // of them go to the printer in one addMixText call; on an exception the row is logged and
        // left out.
        try {
            List<Bundle> mixTexts = new ArrayList<>();

            // 遍历每一列文本
            for (String text : columnLine.texts) {
                // 每列补齐到4个显示宽度
                String columnText = padRight(text, 4);

                // 创建混合文本参数
                Bundle mixTextBundle = createMixTextBundle(columnText, 4, 3);
                mixTexts.add(mixTextBundle);
            }

            // 批量打印混合文本
            printer.addMixText(mixTexts, 0, 0);

        } catch (Exception e) {
            Log.e(TAG, "打印混合文本行失败", e);
        }
    }

    /**
     * 创建混合文本Bundle
     *
     * @param text      文本内容
     * @param ascSize   ASCII字体大小
     * @param hzSize    汉字字体大小
     * @return Bundle对象
     */
    private Bundle createMixTextBundle(String text, int ascSize, int hzSize) {
        Bundle bundle = new Bundle();
        bundle.putString("text", text);

        // ASCII字体参数
        bundle.putInt("ascSize", ascSize);  // 字体大小
        bundle.putInt("ascScale", 1);       // 放大倍数

        // 汉字字体参数
        bundle.putInt("hzSize", hzSize);    // 字体大小
        bundle.putInt("hzScale", 1);        // 放大倍数

        return bundle;
    }



    /**
     * 在右侧补空格到指定显示宽度
     * 中文按2计算，其他字符按1计算
     * @param text 原文
     * @param width 目标宽度
     * @return 补空格后的文本
     */
    private String padRight(String text, int width) {
        // Example: "ab" has width 2 and gets 2 spaces; a single ideograph also has width 2 and
        // gets 2 spaces; "Coffee" has width 6 and is returned unchanged, not cut.
        int length = getDisplayWidth(text);
        int paddingCount = width - length;
        if (paddingCount <= 0) {
            return text;
        }
        // A new char array is filled with '\0', so replacing that with a space gives exactly
        // paddingCount spaces.
        return text + new String(new char[paddingCount]).replace('\0', ' ');
    }

    /**
     * 计算真实显示宽度 ：中文按2计算，ASCII按1计算
     */
    private int getDisplayWidth(String text) {
        int len = 0;
        for (char c : text.toCharArray()) {
            // Only characters in the range tested by isChinese count as 2; full-width punctuation
            // and other characters count as 1.
            if (isChinese(c)) {
                len += 2; // 全角
            } else {
                len += 1; // 半角
            }
        }
        return len;
    }

    private boolean isChinese(char c) {
        // 可根据需求补充更多范围
        return c >= 0x4E00 && c <= 0x9FA5;
    }


    private int getAlign(TicketAlign textAlign) {
        // CENTER maps to 1 and RIGHT to 2, with anything else mapping to 0; a null align makes the
        // switch throw, and workPrint reports that as status 6.
        switch (textAlign) {
            case CENTER:
                return 1;
            case RIGHT:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * 打开钱箱
     */
    @Override
    public void openCashBox() {
        // cashBox is null before the driver connects and after close(); in that case the request
        // is only logged.
        if (cashBox != null) {
            try {
                cashBox.openBox();
                XLog.d("LandiOmniTicketPrint", "CashBox opened");
            } catch (Exception e) {
                XLog.e("LandiOmniTicketPrint CashBox open failed: " + e.getMessage());
            }
        } else {
            XLog.e("LandiOmniTicketPrint CashBox not initialized");
        }
    }
}
