/*
 * Builds printer command buffers for receipts and decodes printer status replies. print takes a
 * TicketPrintBean and may first replace its lines with renderer output from SSDeviceManager's
 * bitmapRenderer, either reworded lines or one whole-ticket bitmap. It then picks
 * StarLineModeCommand or ESCCommand by model type and walks the lines, emitting formatting, text,
 * image, barcode and QR commands before the feed, the cut and an optional buzzer. It reads
 * SSAppConfig ticket settings throughout and changes the caller's bean (needPrintBitmap, line
 * list, bar widths). Static helpers also join and split info id lists, tag a stored hex command as
 * a reprint, and map status bytes to ESCPrintState.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cloud.PrintConst;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.usb.USBSupper;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.TicketSimulationUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ESCTicketHelps {

    public static final String TAG = "ESCTicketHelps";

    /**
     * Command modes returned by isPLRPrint and getCmdMode; print builds with StarLineModeCommand
     * for PRINT_CMD_MODE_LPR and with ESCCommand otherwise.
     */
    public static final int PRINT_CMD_MODE_NORMAL = 0;
    public static final int PRINT_CMD_MODE_LPR = 1;

    /**
     * 是否是点式打印类型
     */
    public static boolean isPointPrint(TicketPrintBean ticketPrintBean) {
        // Only widths 72 and 76 count; a null bean gives false, so null may be passed here.
        return ticketPrintBean != null
                && (ticketPrintBean.getWidth() == 76
                || ticketPrintBean.getWidth() == 72);
    }

    /**
     * 是否是lpr打印
     */
    public static int isPLRPrint(String company, TicketPrintBean ticketPrintBean) {
        // Any positive width other than 72 or 76 forces normal mode; a null bean, width 0 or a
        // 72/76 width falls back to whether the company is in LPR_DEVICE_LIST. Example: width 80
        // gives NORMAL for every company.
        if (ticketPrintBean != null && ticketPrintBean.getWidth() > 0 && !isPointPrint(ticketPrintBean)) {
            return PRINT_CMD_MODE_NORMAL;
        }
        return DataConstants.TmModelType.LPR_DEVICE_LIST.contains(company) ? PRINT_CMD_MODE_LPR : PRINT_CMD_MODE_NORMAL;
    }

    /**
     * 获取打印机指令的方式
     */
    public static int getCmdMode(String tmModelType) {
        // Only the exact model string LAN-STAR-CD-ZDJ selects LPR; null or any other value gives
        // normal mode.
        if ("LAN-STAR-CD-ZDJ".equals(tmModelType)) {
            return PRINT_CMD_MODE_LPR;
        }
        return PRINT_CMD_MODE_NORMAL;
    }

    public static byte[] openCashBox(String company) {
        // The drawer command follows the same single-model rule as getCmdMode.
        return ESCCommand.openCashBox(getCmdMode(company));
    }

    public static ESCCommand print(TicketPrintBean ticketPrintBean) {
        // Passes an empty model type and no USB device, so this overload always builds in ESC
        // mode; the buzzer setting comes from the ticket config.
        return print(ticketPrintBean, SSAppConfig.getTicketConfig().isBuzzerSwitch(), "", null, false);
    }

    public static ESCCommand print(TicketPrintBean ticketPrintBean, UsbDevice usbDevice) {
        // Uses the configured ticket company as the model type that getCmdMode and the model lists
        // below test.
        return print(ticketPrintBean, SSAppConfig.getTicketConfig().isBuzzerSwitch(), SSAppConfig.getDeviceConfig().getTicketCompany(), usbDevice, false);
    }

    /**
     * ticketPrintBean must be non-null, since its needPrintBitmap field is read right after the
     * null-tolerant isPointPrint check. isMakeUp suppresses the whole-ticket bitmap and allows
     * line rewording even when a bitmap was wanted.
     */
    public static ESCCommand print(TicketPrintBean ticketPrintBean, boolean buzzerSwitch, String tmModelType, UsbDevice usbDevice, boolean isMakeUp) {
        // Point printers drop the bitmap flag on the caller's bean; the model-list check further
        // down can set it again.
        boolean isPointPrint = ESCTicketHelps.isPointPrint(ticketPrintBean);
        if (isPointPrint) {
            ticketPrintBean.needPrintBitmap = false;
        }
        // Rewording happens only when no bitmap is wanted or for a reprint, and only with the
        // full-word setting on; it uses the flag as it stands here, before the model-list check
        // below may change it.
        if (!ticketPrintBean.needPrintBitmap || isMakeUp) {
            if (SSAppConfig.getTicketConfig().isPrintFullWordTicket()) {
                handleTicketBeanList(ticketPrintBean);
            }
        }
        ESCCommand escCommand;
        int printCmdMode = getCmdMode(tmModelType);
        boolean isStarTicket = printCmdMode == PRINT_CMD_MODE_LPR;
        if (isStarTicket) {
            escCommand = new StarLineModeCommand(ticketPrintBean.getWidth());
        } else {
            escCommand = new ESCCommand(ticketPrintBean.getWidth());
        }
        escCommand.setCharsetName(ticketPrintBean.getTicketCharsetName());
        boolean newCutCMD = DataConstants.TmModelType.CUT_RONGDA_LIST.contains(tmModelType) || USBSupper.isNewCutCMD(usbDevice);
        boolean isSunmiTicket = false;
        // Set after the bean's charset so it wins: when isSummiTicket matches the device, the
        // buffer uses UTF-8.
        if (USBSupper.isSummiTicket(usbDevice)) {
            isSunmiTicket = true;
            escCommand.setCharsetName("UTF-8");
        }
        //因融达切割指令与常规指令不同
        boolean isRongDaCut = newCutCMD || isSunmiTicket || "LAN-SM-CD-ZDJ".equals(tmModelType);

        // For models in BITMAP_PRINT_LIST the bean's configured choice replaces the flag, even for
        // point printers cleared above.
        if (DataConstants.TmModelType.BITMAP_PRINT_LIST.contains(tmModelType)) {
            ticketPrintBean.needPrintBitmap = ticketPrintBean.isConfiguredBitmapPrint();
        }
        // With dot printing and no bitmap, image, barcode and QR lines are skipped in the loop and
        // only text lines are emitted.
        boolean isSimulationPrint = isPointPrint
                && !ticketPrintBean.needPrintBitmap//不需要打印图片
                ;
        escCommand.setPointPrint(isPointPrint);
        escCommand.setTmModelType(tmModelType);
        escCommand.initializePrinter();
        XLog.d("ESCTicketHelps"
                + "needPrintBitmap : " + ticketPrintBean.needPrintBitmap
                + " isMakeUp:" + isMakeUp
                + " isPointPrint:" + isPointPrint
                + " cmdMode:" + (isStarTicket ? "STAR" : "ESC")
                + " tmModelType:" + tmModelType);
        // handleTicketBitmap swaps the bean's lines for the rendered image, so the loop below
        // prints that image; for a reprint no bitmap is rendered and the current lines print while
        // needPrintBitmap stays true.
        if (ticketPrintBean.needPrintBitmap) {
            if (!isMakeUp) {
                XLog.d("ESCTicketHelps" + "使用整张图片打印小票: " + ticketPrintBean.getBeanId());
                handleTicketBitmap(ticketPrintBean, escCommand, isMakeUp);
            }
        }
        // Copied after any bitmap swap, so reversing reorders only this local list.
        List<AbstractLineBean> lineList = new ArrayList<>(ticketPrintBean.getLineList());
        // Upside-down printing reverses line order here; the bitmap path instead rotates the image
        // 180 degrees in handleTicketBitmap.
        if (SSAppConfig.getTicketConfig().isPrintReverseTicket() && !ticketPrintBean.needPrintBitmap) {
            Collections.reverse(lineList);
        }
        //计算模拟打印点数
        TicketPrintBean ticketPrintBeanCopy = new TicketPrintBean();
        // The copy gets this list's order, so workPrint sees lines as they will be printed,
        // reversal included.
        ticketPrintBeanCopy.copy(ticketPrintBean);
        ticketPrintBeanCopy.getLineList().clear();
        ticketPrintBeanCopy.addLineBeanList(lineList);
        TicketSimulationUtils.workPrint(ticketPrintBeanCopy);
        int index;
        // Tracks infoId values within this ticket: the first line with a given id prints, later
        // ones are logged and dropped, and lines with an empty infoId are never deduplicated.
        HashSet<String> infoSet = new HashSet<>();
        for (index = 0; index < lineList.size(); index++) {
            AbstractLineBean lineBean = lineList.get(index);
            // A null line or one without textSize is logged and skipped; HIDE lines are skipped
            // quietly.
            if (lineBean != null && lineBean.textSize != null) {
                if (lineBean.textSize == TicketTextSize.HIDE) {
                    continue;
                }
            } else {
                XLog.e("ESCTicketHelps" + " 诡异的异常，对象：" + lineBean);
                continue;
            }
            if (!TextUtils.isEmpty(lineBean.infoId)) {
                if (!infoSet.add(lineBean.infoId)) {
                    XLog.e("ESCTicketHelps" + " 诡异的异常，" + Thread.currentThread().getName() + " actionId=" + ticketPrintBean.getActionId() + " 重复的 info=" + lineBean.infoId);
                    continue;
                }
            }
            // Types outside these five add nothing.
            switch (lineBean.getType()) {
                case TicketPrintBean.SIMPLE_LINE_BEAN: // 普通文本行
                    SimpleLineBean simpleLineBean = (SimpleLineBean) lineBean;
                    escCommand.selectAlignment(simpleLineBean.align.getVal());
                    escCommand.selectTextSize(simpleLineBean.textSize);
                    escCommand.addTurnEmphasizedModeOnOrOff(simpleLineBean.textEmphasized);
                    escCommand.addRedColorOnOrOff(simpleLineBean.isRedPrint);
                    // Reversed text goes through addReverseTextLine with size and alignment;
                    // normal text is set and then fed one line.
                    if (SSAppConfig.getTicketConfig().isPrintReverseTicket() && !ticketPrintBean.needPrintBitmap) {
                        escCommand.addReverseTextLine(simpleLineBean.textSize, simpleLineBean.text, simpleLineBean.align);
                    } else {
                        escCommand.setText(simpleLineBean.text);
                        escCommand.printAndFeedLine();
                    }
                    // Red is switched off after every line so colour does not carry into the next
                    // one.
                    escCommand.addRedColorOnOrOff(false);
                    break;
                case TicketPrintBean.COLUMN_LINE_BEAN: // 多列行
                    ColumnLineBean columnLineBean = (ColumnLineBean) lineBean;
                    // Column rows, barcodes and QR codes start with initializePrinter, unlike
                    // simple lines; the row's size, widths and alignments go to addTextRow.
                    escCommand.initializePrinter();
                    escCommand.addTurnEmphasizedModeOnOrOff(columnLineBean.textEmphasized);
                    escCommand.addRedColorOnOrOff(columnLineBean.isRedPrint);
                    escCommand.addTextRow(columnLineBean.textSize, columnLineBean.texts, columnLineBean.widths, columnLineBean.aligns, columnLineBean.isByWidthsPrintLine);
                    escCommand.addRedColorOnOrOff(false);
                    break;
                case TicketPrintBean.IMAGE_BEAN: // 图片
                    if (isSimulationPrint) {
                        continue;
                    }
                    TicketImageBean ticketImageBean = (TicketImageBean) lineBean;
                    // An image line with a null bitmap adds nothing.
                    if (ticketImageBean.image != null) {
                        boolean isReverse = SSAppConfig.getTicketConfig().isPrintReverseTicket() && !ticketPrintBean.needPrintBitmap;
                        escCommand.addImage(ticketImageBean.align.getVal(), ticketImageBean.image, ticketImageBean.isFeed, isReverse);
                    }
                    break;
                case TicketPrintBean.BARCODE_BEAN: // 条码
                    if (isSimulationPrint) {
                        continue;
                    }
                    BarCodeBean barCodeBean = (BarCodeBean) lineBean;
                    escCommand.initializePrinter();
                    escCommand.selectAlignment(barCodeBean.align.getVal());
                    // When isLandiUsb matches, bar width is always 2 and the bean's barWidth is
                    // ignored.
                    if (USBSupper.isLandiUsb(usbDevice)) {//联迪条码
                        escCommand.addOneBarCode(barCodeBean.getContent(), barCodeBean.barHeight, 2);
                    } else {
                        // Unless the print width is 58 or the short-order barcode setting is on,
                        // content under 13 characters gets barWidth 3, written into the bean: at
                        // width 80 a 12-character code uses 3, while a 13-character code keeps its
                        // own width.
                        if (58 != SSAppConfig.getTicketConfig().getPrintWidth()
                                && !SSAppConfig.getTicketConfig().isShortOrderBarCode()) {
                            if (barCodeBean.getContent().length() < 13) {
                                barCodeBean.barWidth = 3;
                            }
                        }
                        escCommand.addOneBarCode(barCodeBean.getContent(), barCodeBean.barHeight, barCodeBean.barWidth);
                    }
                    break;
                case TicketPrintBean.QRCODE_BEAN: // 二维码
                    if (isSimulationPrint) {
                        continue;
                    }
                    QrcodeBean qrcodeBean = (QrcodeBean) lineBean;
                    escCommand.initializePrinter();
                    escCommand.selectAlignment(qrcodeBean.align.getVal());
                    escCommand.printQRCode(qrcodeBean.qrcoddeStr);
                    escCommand.printAndFeedLine();
                    break;
            }
        }
        // Star mode feeds 7 lines for point printers and 5 otherwise, then cuts; it never sounds
        // the buzzer, whatever buzzerSwitch says.
        if (isStarTicket) {
            escCommand.printAndMoveLine(isPointPrint ? 7 : 5);
            escCommand.cutPaper();
        } else {
            // ESC mode feeds first, then uses the alternative cut for new-cut models,
            // isSunmiTicket devices and LAN-SM-CD-ZDJ, or the standard cut otherwise, then sounds
            // the buzzer if enabled.
            commandMoveLine(usbDevice, tmModelType, escCommand);
            //因融达（商米）切割指令与常规指令不同
            if (newCutCMD) {
                // Only new-cut models re-initialize before the cut.
                escCommand.initializePrinter();
            }
            if (isRongDaCut) {
                escCommand.cutRongdaPaper();
            } else {
                escCommand.cutPaper();
            }
            if (buzzerSwitch) {
                escCommand.speedRight(3);
            }
        }
        // Both modes end by setting left alignment.
        escCommand.selectAlignment(TicketAlign.LEFT.getVal());
        return escCommand;
    }

    /**
     * Picks how far to feed before the cut. When isLandiUsb matches, it returns after its own feed
     * call and skips every rule below. Otherwise the default is 5 and later checks override
     * earlier ones: an in-device COMPANY_TONGLIANG action gives 0, a JP app with a model in
     * CUT_MOVE_LINE_LIST gives 3, and LAN-EPSON-CD-ZDJ gives 7 even if an earlier rule matched.
     */
    private static void commandMoveLine(UsbDevice usbDevice, String tmModelType, ESCCommand escCommand) {
        if (USBSupper.isLandiUsb(usbDevice)) {
            escCommand.printLandiMoveLine(0);
            return;
        }

        int defaultMoveLine = 5;
        AbstractTicketAction ticketAction = SSDeviceManager.getInstance().getInTicketAction();
        if (ticketAction != null
                && ticketAction.getDeviceConnectType() == DeviceConnectType.IN_DEVICE
                && SSDeviceManager.DEVICE_COMPANY.equals(SSDeviceManager.COMPANY_TONGLIANG)
        ) {
            defaultMoveLine = 0;
        }

        if (SettingConst.isJpApp && DataConstants.TmModelType.CUT_MOVE_LINE_LIST.contains(tmModelType)) {
            defaultMoveLine = 3;
        }
        if ("LAN-EPSON-CD-ZDJ".equals(tmModelType)) {
            defaultMoveLine = 7;
        }
        escCommand.printAndMoveLine(defaultMoveLine);
    }


    /**
     * 处理打印信息，完全开启打印模式
     */
    private static void handleTicketBeanList(TicketPrintBean ticketPrintBean) {
        // Replaces the bean's lines with the renderer's list; when the renderer or its result is
        // null the bean is left as it was and only a log is written.
        if (SSDeviceManager.getInstance().bitmapRenderer != null) {
            List<AbstractLineBean> ticketBeanList = SSDeviceManager.getInstance().bitmapRenderer.getTicketBeanList(ticketPrintBean);
            if (ticketBeanList != null) {
                ticketPrintBean.getLineList().clear();
                ticketPrintBean.addLineBeanList(ticketBeanList);
            } else {
                XLog.d("ESCTicketHelps" + "使用完整打印单词小票: ticketBeanList == null");
            }
        } else {
            XLog.d("ESCTicketHelps" + "使用完整打印单词小票: bitmapRenderer == null");
        }
    }

    /**
     * 将整张图片转为小票打印
     */
    private static void handleTicketBitmap(TicketPrintBean ticketPrintBean, ESCCommand escCommand, boolean isMakeUp) {
        // JP invoice templates return at once and keep their lines, which then print as lines
        // while needPrintBitmap stays true, so no reversal is applied.
        if (DataConstants.TicketTemplateType.TICKET_JP_INVOICE.equals(ticketPrintBean.getPrintType())) {
            return;
        }
        if (SSDeviceManager.getInstance().bitmapRenderer != null) {
            Bitmap bitmap = SSDeviceManager.getInstance().bitmapRenderer.getTicketBitmap(ticketPrintBean);
            if (bitmap != null) {
                // Upside-down printing rotates the whole image 180 degrees instead of reversing
                // lines.
                if (SSAppConfig.getTicketConfig().isPrintReverseTicket()) {
                    bitmap = ESCCommand.rotateBitmap(bitmap, 180f);
                }
                // The print record is saved from a copy made before the line list is cleared;
                // needSavePrintRecord is set false further down because this record is already
                // written.
                TicketPrintBean ticketPrintBeanCopy = new TicketPrintBean();
                ticketPrintBeanCopy.copy(ticketPrintBean);
                ticketPrintBeanCopy.setBeanId(ticketPrintBean.getBeanId());
                PrintUtils.savePrintRecord(ticketPrintBeanCopy);

                // For the JP app's order template, the first image line with logoType
                // JP_INVOICE_DATA is kept and put back at the head, ahead of the rendered bitmap.
                TicketImageBean jpLOgoBean = null;
                if (SettingConst.isJpApp && DataConstants.TicketTemplateType.TICKET_ORDER.equals(ticketPrintBean.getPrintType())) {
                    for (AbstractLineBean abstractLineBean : ticketPrintBean.getLineList()) {
                        if (TicketPrintBean.IMAGE_BEAN == abstractLineBean.getType()) {
                            TicketImageBean imageBean = (TicketImageBean) abstractLineBean;
                            if (PrintConst.LogoType.JP_INVOICE_DATA == imageBean.logoType) {
                                jpLOgoBean = imageBean;
                                break;
                            }
                        }
                    }
                }
                // The bean now holds one centred image line, or two with the kept logo first.
                ticketPrintBean.getLineList().clear();
                ticketPrintBean.addLineBean(new TicketImageBean(TicketAlign.CENTER, bitmap));
                if (jpLOgoBean != null) {
                    ticketPrintBean.insertLineBean(0, jpLOgoBean);
                }
                ticketPrintBean.needSavePrintRecord = false;

            } else {
                XLog.d("ESCTicketHelps" + "使用整张图片打印小票: bitmap == null");
            }
        } else {
            XLog.d("ESCTicketHelps" + "使用整张图片打印小票: bitmapRenderer == null");
        }
    }


    /**
     * 数组转字符串
     */
    public static String ticketInfoIdToString(List<String> ticketInfoIdList) {
        // Joins with commas and no trailing one: [a, b, c] gives a,b,c, and null or empty gives an
        // empty string. Ids that contain commas will not split back the same.
        if (ticketInfoIdList != null && !ticketInfoIdList.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < ticketInfoIdList.size(); i++) {
                stringBuffer.append(ticketInfoIdList.get(i));
                if (i < ticketInfoIdList.size() - 1) {
                    stringBuffer.append(",");
                }
            }
            return stringBuffer.toString();
        }
        return "";
    }

    /**
     * 字符串转数组
     */
    public static List<String> ticketInfoStringToList(String ticketInfoId) {
        // Null or empty input gives null, not an empty list. split drops trailing empty pieces, so
        // a,b, gives [a, b] while ,a keeps a leading empty entry.
        if (TextUtils.isEmpty(ticketInfoId)) {
            return null;
        }
        String[] ticketInfoIdList = ticketInfoId.split(",");
        List<String> list = new ArrayList<>(ticketInfoIdList.length);
        for (String s : ticketInfoIdList) {
            list.add(s);
        }
        return list;
    }

    /**
     * 补单
     */
    public static boolean makeupESC(DBTicketModel model) {

        // Works on the stored command as a hex string. It takes the text after the first 0x1B 0x45
        // marker up to the first line feed and returns false if that text already contains M;
        // otherwise it inserts MAKEUP_TEXT as uppercase GBK hex before that line feed, stores it
        // on the model and returns true. An empty command, a missing line feed and any exception
        // give false.
        final String resourceStr = model.getEscCmd();
        if (TextUtils.isEmpty(resourceStr)) {
            return false;
        }

        //首先根据指令class解析出文本长度
        byte[] raw = Convert.hexStringToByte(resourceStr);
        int startIndex = -1;
        int sepIndex = -1;
        // Offsets are doubled because each byte is two hex characters. Example: bytes 1B 45 01 31
        // 32 0A give start 0, which becomes 6 after the skip below, and separator 10, so the text
        // hex is 3132.
        for (int i = 0; i < raw.length; i++) {
            if (startIndex < 0
                    && raw[i] == 0X1B
                    && raw[i + 1] == 0X45) {
                //找到起始位置
                startIndex = i * 2;
            } else if (raw[i] == 0x0A) {
                sepIndex = i * 2;
                break;
            }
        }
        // Skips the 3-byte marker, 6 hex chars. When no marker is found, the search falls back to
        // the text from the head of the stream, kept on a byte boundary.
        startIndex = startIndex < 0 ? 0 : startIndex + 6;
        // Needs a line feed after the text start; with no line feed sepIndex stays -1 and the
        // method returns false.
        if (startIndex >= 0
                && (sepIndex > 0 && sepIndex > startIndex)) {
            //状态正常
            try {
                String textHex = resourceStr.substring(startIndex, sepIndex);
                byte[] textBytes = Convert.hexStringToByte(textHex);
                String textStr = new String(textBytes, "GBK");

                //已经包含M信息，则代表补单已经打印过
                if (!TextUtils.isEmpty(textStr) && textStr.contains("M")) {
                    return false;
                }
                // Inserting at sepIndex places the new text right before the line feed.
                String makeupContent = Convert.bytesToHexString(ESCCommand.MAKEUP_TEXT.getBytes("GBK")).toUpperCase();
                StringBuffer stringBuffer = new StringBuffer(resourceStr);
                stringBuffer.insert(sepIndex, makeupContent);
                model.setEscCmd(stringBuffer.toString());
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 获取打印机状态
     */
    public static ESCPrintState getStateError(byte[] bytes) {
        // Null or empty replies give UNKONW.
        if (bytes == null || bytes.length == 0) {
            return ESCPrintState.UNKONW;
        }
        int res;
        //此处为 ESC 2Bytes 使用这个
        if (bytes.length > 1) {
            // Several bytes are combined little-endian, up to four, and later bytes are ignored.
            // Bytes are signed, so one at 0x80 or above sign-extends: {0x40, 0x00} gives 64 and
            // ERROR, while {0x80, 0x00} gives -128 and UNKONW.
            res = (bytes[0] + (bytes[1] << 8));
            if (bytes.length > 2) {
                res += (bytes[2] << 16);
            }
            if (bytes.length > 3) {
                res += (bytes[3] << 24);
            }
        } else {
            // A single byte is tested bit by bit in a fixed priority; a negative byte has bit 7
            // set and gives UNKONW.
            res = bytes[0];

            //此处为 ESC 1Bytes 使用这个开始
            if (res < 0) {//PRINTER不在线
                return ESCPrintState.UNKONW;
            }
            // Order decides overlaps: 0x28 has bits 8 and 32 and returns FEED_PRESSED.
            if ((res & 8) > 0) {
                return ESCPrintState.FEED_PRESSED;
            }
            if ((res & 32) > 0) {
                return ESCPrintState.NO_PRINTER;
            }
            if ((res & 4) > 0) {
                return ESCPrintState.COVER_OPEN;
            }
            if ((res & 64) > 0) {
                return ESCPrintState.ERROR;
            }
            // NORMAL needs both 16 and 2 with none of the earlier bits: 0x12 is NORMAL, while 0x16
            // also has 4 and is COVER_OPEN.
            if ((res & 16) > 0 && (res & 2) > 0) {
                return ESCPrintState.NORMAL;
            }
            return ESCPrintState.UNKONW;
            //此处为 ESC 1Bytes 使用这个结束
        }

        ESCPrintState type;
        // Multi-byte values must match exactly, so a combination such as 72 (64 + 8) is UNKONW;
        // here 16 alone means COVER_OPEN, unlike the single-byte case.
        switch (res) {
            case 0:
                type = ESCPrintState.NORMAL;
                break;
            case 64:
                type = ESCPrintState.ERROR;
                break;
            case 32:
                type = ESCPrintState.NO_PRINTER;
                break;
            case 16:
                type = ESCPrintState.COVER_OPEN;
                break;
            case 8:
                type = ESCPrintState.FEED_PRESSED;
                break;
            default:
                type = ESCPrintState.UNKONW;
                break;
        }

        return type;
    }
}
