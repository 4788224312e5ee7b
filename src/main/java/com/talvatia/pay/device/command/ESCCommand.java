/*
 * Builds an ordered byte buffer of receipt-printer commands and lets the caller read it back with
 * getCommands(). Setup methods such as initializePrinter, selectAlignment and selectTextSize
 * append control sequences. The text-row methods lay out columns or left/right pairs as
 * space-padded lines, using maxSize from the constructor's paper width and the font multiplier.
 * addImage scales a bitmap and appends it either as one raster block or as 8-dot column passes
 * split at red bands. Static helpers return standalone byte arrays for status, model, cash-box and
 * LCD commands, which are not added to the buffer.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ESCCommand {

    public static final int CMD_MODE_ESC = 0;
    public static final int CMD_MODE_STAR = 1;

    /**
     * 默认打印汉字编码格式
     */
    public final static String CHARSET_NAME = "";

    /**
     * 默认错单拼接标志的文字
     */
    public final static String MAKEUP_TEXT = ""+I18nUtils.getString(R.string.fgai_dan_wei_bu_da_dan_dqing_ren_gong_que_ren_shi_fou_chu_can);

    /**
     * 默认错单拼接标志
     */
    public final static String MAKEUP_TAG = "";

    /**
     * 点位图图片最大宽度
     */
    private static final int POINT_BITMAP_WIDTH_MAX_EPSON = 384;

    /**
     * Each constant carries the selector byte that getQueryStateBytes places as the third byte of
     * the ESC status query.
     */
    public enum ESC_QUYER_STATUS {

        PRINTER_STATUS(0x01),
        //联机状态
        PRINTER_OFFLINE(0x02),
        //打印机错误状态
        PRINTER_ERROR(0x03),
        //纸传感器状态
        PRINTER_PAPER(0x04);

        private final int value;

        ESC_QUYER_STATUS(int value) {
            this.value = value;
        }

        /**
         * Narrows the stored int to a byte; every constant here fits in one byte, so nothing is
         * lost.
         */
        public byte getValue() {
            return (byte) value;
        }
    }

    /**
     * save the  print commands
     */
    LinkedList<byte[]> commands = new LinkedList<>();

    private static final byte[] ESC_INIT_CMD = new byte[]{0x1B, 0x40};

    private static final byte[] ESC_PRINT_BREAK_LINE = new byte[]{10};

    private static final byte[] ESC_RESERVE_TICKET = new byte[]{};

    private static final byte[] ESC_QUERY_MODEL = new byte[]{};

    private static final byte[] ESC_QUERY_VERSION = new byte[]{};

    private static final byte[] ESC_READ_TICKET_PRINT_STATE = new byte[]{};

    private static final byte[] ESC_OPEN_CASH_BOX = new byte[]{};

    private static final byte[] STAR_OPEN_CASH_BOX = new byte[]{0x07};


    private static final byte[] STAR_QUERY_MODEL_VERSION = new byte[]{};


    private static final byte[] STAR_READ_STATE = new byte[]{};

    /**
     * 是否使用STAR指令
     */
    public boolean isStarCmd() {
        return false;
    }

    /**
     * 返回打印机状态查询指令
     */
    public static byte[] getQueryStateBytes(int cmdMode, ESC_QUYER_STATUS eq_status) {
        // In ESC mode the query is built fresh on every call from the enum's byte, e.g.
        // PRINTER_OFFLINE gives {0x10, 0x04, 0x02}.
        if (cmdMode == CMD_MODE_STAR) {
            return STAR_READ_STATE;
        } else {
            return new byte[]{0x10, 0x04, eq_status.getValue()};
        }
    }

    public void addBytes(byte[] bytes) {
        commands.add(bytes);
    }

    /**
     * 增加查询打印机状态命令
     */
    public void addQueryState(ESC_QUYER_STATUS eq_status) {
        // isStarCmd() always returns false in this class, so this always appends the ESC form of
        // the query.
        addBytes(getQueryStateBytes(isStarCmd() ? CMD_MODE_STAR : CMD_MODE_ESC, eq_status));
    }

    /**
     * 查询打印机型号
     */
    public static byte[] getQueryModelCmd(int cmdType) {
        if (cmdType == CMD_MODE_STAR) {
            return STAR_QUERY_MODEL_VERSION;
        } else {
            return ESC_QUERY_MODEL;
        }
    }

    /**
     * version information
     */
    public static byte[] getQueryVersionCmd(int cmdType) {
        if (cmdType == CMD_MODE_STAR) {
            return STAR_QUERY_MODEL_VERSION;
        } else {
            return ESC_QUERY_VERSION;
        }
    }

    public static byte[] getPrintStateCmd(int cmdType) {
        if (cmdType == CMD_MODE_STAR) {
            return STAR_READ_STATE;
        } else {
            return ESC_READ_TICKET_PRINT_STATE;
        }
    }

    /**
     * 开启钱箱指令
     */
    public static byte[] openCashBox(int cmdType) {
        if (cmdType == CMD_MODE_STAR) {
            return STAR_OPEN_CASH_BOX;
        } else {
            return ESC_OPEN_CASH_BOX;
        }
    }

    /**
     * maxSize is the number of normal-width characters per line that all layout methods divide up:
     * 58 gives 30, 76 gives 38, 72 gives 36, and any other width (e.g. 80) gives 46. The 76 and 72
     * widths also turn on dot-bitmap text mode, which changes how selectTextSize and the
     * multipliers behave.
     */
    public ESCCommand(int width) {
        this.width = width;
        if (width == 58) maxSize = 30;
        else if (width == 76) {
            maxSize = 38;
            isPointPrint = true;
        } else if (width == 72) {
            maxSize = 36;
            isPointPrint = true;
        } else maxSize = 46;
    }

    /**
     * setHorizontalAndVerticalMoveUnit divides 180 by this value, so 12 gives a factor of
     * round(15.0) = 15.
     */
    private int charSize = 12;

    private String emptySpace = " ";
    /**
     * Read once per instance from the ticket config; setText encodes every string with it until
     * setCharsetName replaces it.
     */
    private String charsetName = SSAppConfig.getTicketConfig().getTicketCharsetName();

    /**
     * 间隔
     */
    private int marginSize = 1;

    /**
     * Characters per line for normal-size text, fixed by the constructor; the row methods divide
     * it by the font multiplier.
     */
    private int maxSize;
    /**
     * 小票纸的大小
     */
    private int width;
    /**
     * 初始化默认长度
     */
    private int size = 0;
    /**
     * TM打印机型号
     */
    private String tmModelType = "";

    /**
     * 是否存在点位图打印模式
     */
    private boolean isPointPrint;

    /**
     * 用于标识是否为大像素模式的图片
     */
    private boolean bitmapBigSize;

    /**
     * 设置打印机型号
     */
    public void setTmModelType(String tmModelType) {
        this.tmModelType = tmModelType;
    }

    /**
     * 设置支持点位图打印吗
     */
    public void setPointPrint(boolean isPointPrint) {
        this.isPointPrint = isPointPrint;
    }

    /**
     * 判断是否是点位图打印
     */
    public boolean isPointPrint() {
        return isPointPrint;
    }

    /**
     * 初始化打印机
     */
    public void initializePrinter() {
        // The initialize command comes first so that the reverse-print command sent after it is
        // not cleared by the reset.
        addBytes(ESC_INIT_CMD);
        if (SSAppConfig.getTicketConfig().isPrintReverseTicket()) {//反向打印
            addBytes(ESC_RESERVE_TICKET);
        }
    }

    /**
     * 设置打印汉字编码
     */
    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    /**
     * 切纸
     */
    public void cutPaper() {
        addBytes(new byte[]{0x1D, 0x56, 0x42, 0x00});
    }

    /**
     * 切纸（仁达左刀版兼容处理）
     */
    public void cutRongdaPaper() {
        addBytes(new byte[]{});
    }

    /**
     * 打印速度
     */
    public void speed(int speed) {
        addBytes(new byte[]{0x1b, 0x42, (byte) speed, 0x02});
    }

    /**
     * 打印间距
     */
    public void speedRight(int speed) {
        // Same command with the weight byte fixed at 2.
        speedRight(speed, 2);
    }

    /**
     * 打印间距
     */
    public void speedRight(int speed, int weight) {
        addBytes(new byte[]{0x1b, 0x43, (byte) speed, (byte) weight, 0x03});
    }

    /**
     * 设置行间距
     */
    public void setLineSpaceing(int lineSpaceing) {
        addBytes(new byte[]{0x1B, 0x33, (byte) lineSpaceing});
    }

    /**
     * 打印换行
     */
    public static byte[] getPrintAndFeedLine() {
        return ESC_PRINT_BREAK_LINE;
    }

    /**
     * 打印换行
     */
    public void printAndFeedLine() {

        addBytes(ESC_PRINT_BREAK_LINE);
    }

    /**
     * 加粗模式开关
     */
    public void addTurnEmphasizedModeOnOrOff(boolean on) {
        addBytes(new byte[]{0x1B, 0x45, (byte) (on ? 1 : 0)});
    }

    public void addRedColorOnOrOff(boolean on) {
        if ("".equals(tmModelType)) {
            setEpsonColorRed(on);
        }
    }

    public void setEpsonColorRed(boolean redColor) {
        addBytes(new byte[]{});
    }

    /**
     * 打印并纵向移动指定点数
     */
    public void printAndMoveUnit(int inch) {
        addBytes(new byte[]{0x1B, 0x4A, (byte) inch});
    }

    /**
     * 打印并纵向移动指定行数
     */
    public void printAndMoveLine(int moveRow) {
        // Zero or negative row counts append nothing; positive counts are cast to a byte, so only
        // their low 8 bits are sent.
        if (moveRow <= 0) return;
        addBytes(new byte[]{0x1B, 0x64, (byte) moveRow});
    }

    /**
     * landi机型打印换行
     */
    public void printLandiMoveLine(int moveRow) {
        // Appends moveRow line-feed bytes as one array, e.g. 3 gives {0x0A, 0x0A, 0x0A}; 0 appends
        // an empty array, and a negative count makes the array allocation throw.
        byte[] bytes = new byte[moveRow];
        for (int i = 0; i < moveRow; i++) bytes[i] = 0x0A;
        addBytes(bytes);
    }

    /**
     * Select justification
     */
    public void selectAlignment(int position) {
        // 设置对齐方式
        addBytes(new byte[]{0x1B, 0x61, (byte) position});
    }

    /**
     * Select character size
     */
    public void selectCharacterSize(int fontSize) {
        addBytes(new byte[]{0x1D, 0x21, (byte) fontSize});
    }

    public void selectTextSize(TicketTextSize textSize) {
        byte[] byteDatas = null;
        // In normal mode one GS ! command sets the size. In dot-bitmap mode the size comes from
        // setFontDoubleHorW, which is appended before the fixed two bytes that are added at the
        // end.
        if (!isPointPrint) {
            // GS ! n: width and height multipliers, as addTextRow counts them (3, 2, 2 wide, 2 high, 1).
            if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG)
                byteDatas = new byte[]{0x1D, 0x21, 0x22};
            else if (textSize == TicketTextSize.FONT_SIZE_BIG)
                byteDatas = new byte[]{0x1D, 0x21, 0x11};
            else if (textSize == TicketTextSize.FONT_SIZE_WIDTH_X1)
                byteDatas = new byte[]{0x1D, 0x21, 0x10};
            else if (textSize == TicketTextSize.FONT_SIZE_HEIGHT_X1)
                byteDatas = new byte[]{0x1D, 0x21, 0x01};
            else
                byteDatas = new byte[]{0x1D, 0x21, 0x00};
        } else {
            byteDatas = new byte[]{0x1C, 0x26};
            // In this mode FONT_SIZE_MAX_BIG and FONT_SIZE_BIG both map to double width and
            // height, which is why the row methods use at most a multiplier of 2 here.
            if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG)
                setFontDoubleHorW(true, true);
            else if (textSize == TicketTextSize.FONT_SIZE_BIG)
                setFontDoubleHorW(true, true);
            else if (textSize == TicketTextSize.FONT_SIZE_WIDTH_X1)
                setFontDoubleHorW(true, false);
            else if (textSize == TicketTextSize.FONT_SIZE_HEIGHT_X1)
                setFontDoubleHorW(false, true);
            else
                setFontDoubleHorW(false, false);
        }
        // Appended after any setFontDoubleHorW bytes, so in dot-bitmap mode the size command
        // always comes before this pair.
        addBytes(byteDatas);
    }

    /**
     * 设置打印字体的大小
     * 字符放大功能
     */
    public void setFontDoubleHorW(boolean isW, boolean isH) {
        byte[] data;
        if(isW&&isH){
            data = new byte[]{};
        }else if(isH){
            data = new byte[]{};
        }else if(isW) {
            data = new byte[]{};
        }else{
            data = new byte[]{};
        }
        addBytes(data);
    }

    /**
     * 反向黑色模式
     *
     * @param isRed 白色模式
     */
    public void selectHignColor(boolean isRed) {
        addBytes(isRed ? new byte[]{} : new byte[]{});
    }

    public void setText(String msg) {
        if (!msg.equals("")) {
            try {
                byte[] bytes = msg.getBytes(charsetName);//设置字符集
                addBytes(bytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * print qrcode with raster oreder
     */
    public void printQRCode(String text) {
        if (!TextUtils.isEmpty(text)) {
            List<byte[]> byteList = TicketQRCodeCommand.printQRCode(text);
            commands.addAll(byteList);
        }
    }

    /**
     * 设置水平和垂直移动单位
     *
     * @param unit
     */
    public void setHorizontalAndVerticalMoveUnit(int unit) {
        // The byte value is unit times round(180 / charSize); with charSize 12 that is 15 for unit
        // 1 and 0 for unit 0. These are the two values the row methods use.
        addBytes(new byte[]{0x1D, 0x50, (byte) (unit * Math.round(180.0 / charSize)), (byte) 0x00});
    }

    /**
     * 打印定位符
     */
    public void setAbsolutePrintPosition(int position) {
        // Splits the position into low and high bytes, e.g. 300 gives 44 and 1.
        byte offSet_l = (byte) (position % 256);
        byte offSet_h = (byte) (position / 256);
        addBytes(new byte[]{0x1B, 0x24, offSet_l, offSet_h});
    }

    /**
     * 选择字体
     */
    public static byte[] selectFont(int type) {
        return new byte[]{0x1b, 0x4D, (byte) type};
    }

    public void addOneBarCode(String str, int width, int height) {
        List<byte[]> byteList = TicketBarCodeCommand.printQRCode(str, width, height);
        commands.addAll(byteList);
    }

    public String genCodeB(String str) {
        return String.format("", str);
    }

    /**
     * 增加一行文字
     */

    public void addTextRow(TicketTextSize textSize, String texts[], int[] weights, TicketAlign[] ticketAligns, boolean byWeight) {
        try {
            // The unweighted path reads only texts[0] and texts[1]. A shorter array, or the length
            // mismatch thrown by the weighted path, is caught here and only printed. Commands
            // already appended before the failure, such as the move-unit and size commands, stay
            // in the buffer.
            if (!byWeight) {
                addTextRowNotByWeight(textSize, texts[0], texts[1]);
            } else {
                addTextRowByWeight(textSize, texts, weights, ticketAligns);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addTextRowByWeight(TicketTextSize textSize, String texts[], int[] weights, TicketAlign[] ticketAligns) throws Exception {
        //设置移动单位
        setHorizontalAndVerticalMoveUnit(1);
        int len = texts.length;    // 获得栏数
        // Multiplier used to turn maxSize into characters per line: 3 for max-big, 2 for big or
        // double-width, otherwise 1 in normal mode; in dot-bitmap mode any non-normal size gives
        // 2.
        int maxBig = 1;                    // 栏的最大倍率
        if (!isPointPrint) {
            selectTextSize(textSize);
            if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
                maxBig = 3;
            } else if (textSize == TicketTextSize.FONT_SIZE_BIG ||
                    textSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
                maxBig = 2;
            } else {
                maxBig = 1;
            }
        } else {
            if (textSize != TicketTextSize.FONT_SIZE_NORMAL) {
                maxBig = 2;
            } else {
                maxBig = 1;
            }
            selectTextSize(textSize);    // 设置字体大小
        }
        String sText[] = new String[len];    // 栏位分割过的分栏数值
        // A null weights array means equal columns, and a null aligns array means every column is
        // left-aligned; the lengths are checked only after these defaults are filled in.
        if (weights == null) {                // 栏位比例默认为1:1
            weights = new int[len];
            for (int i = 0; i < len; i++)    // 对空值处理成1
                weights[i] = 1;
        }
        if (ticketAligns == null) {    // 对齐方式默认为左对齐
            ticketAligns = new TicketAlign[len];
            for (int i = 0; i < len; i++)
                ticketAligns[i] = TicketAlign.LEFT;
        }
        if (texts.length != weights.length || ticketAligns.length != weights.length) {    // 栏数目不对时抛出异常
            throw new Exception("texts.length != weights.length || ticketAligns.length != weights.length");
        }
        // The sum of weights is the denominator of each column's share; all-zero weights make
        // every share NaN.
        int sum = 0;
        for (int i = 0; i < weights.length; i++) sum += weights[i];
        int lines = 0;
        int cellWidth[] = new int[len];    // 各个栏位分配的字宽度

        for (int i = 0; i < len; i++) {
            sText[i] = "";
            // 根据对应比例，算出每个内容列表中存放内容的最大长度,再根据当前字体打印大小进行字符长度计算
            float floatPages = (float) weights[i] / sum;
            // Casting NaN to int gives 0, so all-zero weights produce zero-width columns. The cast
            // binds to the floored value before integer division by maxBig. Example: maxSize 46,
            // marginSize 1, maxBig 1, weights {2,1,1}: (46 - 2) = 44, giving widths 22, 11, 11.
            // With maxBig 2 the same weights give (46 - 4) = 42, then 21 / 2 = 10 for the first
            // column.
            cellWidth[i] = (int) Math.floor((maxSize - marginSize * maxBig * (len - 1)) * floatPages) / maxBig;
            // The row count for the block is the largest wrap count over all columns, so shorter
            // columns print blank padded cells on later rows.
            int lineMax = StringUtils.getRowNum(texts[i], cellWidth[i]);
            // 计算打印内容的最大行数
            if (lines < lineMax) {
                lines = lineMax;
            }
        }

        // Each pass builds one printed line. sText[i] holds the prefix of column i already used,
        // so getSubString continues from where the previous line stopped.
        List<String> cells = new ArrayList<>(lines);
        for (int loop = 0; loop < lines; loop++) {
            StringBuilder lineTextSb = new StringBuilder();
            lineTextSb.append("");
            for (int i = 0; i < len; i++) {
                String cellTextString = getSubString(texts[i], sText[i], cellWidth[i]);
                sText[i] += cellTextString;
                String printCellText;
                int offset = 0;
                // A switch on an enum throws on a null entry, so a caller-supplied aligns array
                // must not contain nulls.
                switch (ticketAligns[i]) {
                    case LEFT:
                        printCellText = getLeftAlignString(cellTextString, cellWidth[i]);
                        break;
                    case RIGHT:
                        // The cell is right-aligned inside its width. Then spaces are inserted
                        // before it: exactly 2 for any column that is not last. For the last
                        // column the count fills the line, e.g. maxSize 46, maxBig 1, line so far
                        // 33 and padded cell 11 gives 46 - 44 = 2.
                        printCellText = getAlignString(cellTextString, cellWidth[i]);
                        int lineLen = StringUtils.getStringLength(printCellText) + StringUtils.getStringLength(lineTextSb.toString());
                        offset = (maxSize / maxBig) - lineLen;
                        // A zero or negative fill for the last column adds no spaces, so an
                        // overflowing line is printed as built.
                        offset = i < len - 1 ? 2 : offset;
                        if (offset > 0) {
                            for (int j = 0; j < offset; j++) {
                                lineTextSb.append(emptySpace);
                            }
                        }
                        break;
                    case CENTER:
                        printCellText = getCenterAlignString(cellTextString, cellWidth[i]);
                        break;
                    default:
                        printCellText = cellTextString;
                }
                lineTextSb.append(printCellText);    // 添加新文字
            }
            // Lines that are only spaces are dropped, so columns that end early do not leave blank
            // rows after the last text.
            if (!TextUtils.isEmpty(lineTextSb.toString().trim())) {
                cells.add(lineTextSb.toString());
            }
        }
        // 打印到打印缓存区
        addTextRows(cells, true);
    }

    /**
     * 获取不根据权重的换行文字信息
     */
    public void addTextRowNotByWeight(TicketTextSize textSize, String leftText, String rightText) {
        //设置移动单位为0
        setHorizontalAndVerticalMoveUnit(0);

        // A float, but every division below casts it back to int, so it acts as 1, 2 or 3 just
        // like in the weighted path.
        float maxBig = 1;                    // 栏的最大倍率
        if (!isPointPrint) {
            selectTextSize(textSize);
            if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
                maxBig = 3;
            } else if (textSize == TicketTextSize.FONT_SIZE_BIG ||
                    textSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
                maxBig = 2;
            } else {
                maxBig = 1;
            }
        } else {
            if (textSize != TicketTextSize.FONT_SIZE_NORMAL) {
                maxBig = 2;
            } else {
                maxBig = 1;
            }
            selectTextSize(textSize);    // 设置字体大小
        }
        //为了了算结尾要再加一个空格,判断是总计最后个数是否超出范围
        leftText += emptySpace;
        // The extra space appended to leftText above is counted in the wrap, so text that exactly
        // fills a line still leaves room for a gap before the right text.
        int rightTextLen = StringUtils.getStringLength(rightText);
        // Each wrapped line of leftText holds maxSize / maxBig characters, e.g. 46 / 2 = 23 for
        // big text.
        int lines = StringUtils.getRowNum(leftText, maxSize / (int) maxBig);
        StringBuilder lefrLine = new StringBuilder();
        List<String> cells = new ArrayList<>(lines + 1);
        boolean addRightText = false;
        for (int loop = 0; loop < lines; loop++) {
            // lefrLine collects the left text already emitted, and getSubString only uses its
            // length to find where the next slice starts.
            String left = getSubString(leftText, lefrLine.toString(), maxSize / (int)maxBig);
            lefrLine.append(left);
            // Only the last wrapped line of leftText tries to carry rightText; earlier lines are
            // emitted alone.
            if (loop == lines - 1) {

                int lineLen = (StringUtils.getStringLength(left) + rightTextLen) * (int)maxBig;

                // lineLen is in normal-width units, and the spare space is converted back to
                // characters at the current size. Example: maxSize 46, maxBig 2, last left slice 6
                // and right text 5 gives lineLen 22 and offset (46 - 22) / 2 = 12, so 6 + 12 + 5 =
                // 23 characters fill the line.
                int offset = (maxSize - lineLen) / (int) maxBig;
                //点位图双倍字体时按英文字符数补空格
                if (maxBig == 2 && isPointPrint) {
                    int emptyCount = StringUtils.getStringENCount(leftText + rightText);
                    offset += 2 * emptyCount;
                }
                // If the texts do not fit together, the left line is emitted alone and rightText
                // goes on its own right-aligned line below.
                if (offset >= 0) {
                    for (int j = 0; j < offset; j++) {
                        left += emptySpace;
                    }
                    left += rightText;
                    addRightText = true;
                }
            }
            if (!TextUtils.isEmpty(left.trim())) {
                cells.add(left);
            }
            if (loop == lines - 1 && !addRightText) {
                String tempStr = getAlignString(rightText, maxSize / (int) maxBig);
                cells.add(tempStr);
            }
        }
        addTextRows(cells, false);
    }
    /**
     * 反向打印一行text文本
     */
    public void addReverseTextLine(TicketTextSize textSize, String text, TicketAlign ticketAlign) {
        // Same multiplier rules as the row methods, but no size command is appended here, so the
        // printer keeps whatever size was last selected.
        int maxBig = 1;                    // 栏的最大倍率
        if (!isPointPrint) {
            if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
                maxBig = 3;
            } else if (textSize == TicketTextSize.FONT_SIZE_BIG ||
                    textSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
                maxBig = 2;
            }
        } else {
            if (textSize != TicketTextSize.FONT_SIZE_NORMAL) {
                maxBig = 2;
            } else {
                maxBig = 1;
            }
        }
        int textLen = StringUtils.getStringLength(text);
        // Text that fits on one line is sent directly with a line feed. Longer text is forced to
        // left alignment and wrapped as a single-column weighted row, where the column gets the
        // whole width.
        if (textLen <= maxSize / maxBig) {
            setText(text);
            printAndFeedLine();
        } else {
            selectAlignment(TicketAlign.LEFT.getVal());
            addTextRow(textSize, new String[]{text}, new int[]{100}, new TicketAlign[]{ticketAlign}, true);
        }
    }

    /**
     * 按行打印文字，反向打印时倒序
     *
     * @param cells
     */
    private void addTextRows(List<String> cells, boolean isTable) {
        // When reverse printing is configured, the list is reversed in place, so multi-line text
        // comes out bottom line first.
        if (SSAppConfig.getTicketConfig().isPrintReverseTicket()) {
            Collections.reverse(cells);
        }
        // For table rows the print position is reset to 0 before every line, so padding always
        // counts from the left margin.
        for (String lines : cells) {
            //根据栏位对其方式打印
            if (isTable) {
                // 设置小票打印点位为初始值
                setAbsolutePrintPosition(0);
            }
            setText(lines);
            printAndFeedLine();            // 打印完一行换行
        }
    }

    /**
     * 获取字文字的接下来的内容
     */
    public static String getSubString(String orgText, String subArea, int lineWidth) {
        //未避免汉字分割成两个输出
        if (orgText.equals(subArea) || orgText.length() <= subArea.length()) return "";
        // Only subArea's length matters; the next slice begins at that character index of orgText.
        String textStr = orgText.substring(subArea.length());
        StringBuilder addSb = new StringBuilder();
        int testLen = 0;
        for (int i = 0; i < textStr.length(); i++) {
            String words = textStr.substring(i, i + 1);
            // Characters are measured one at a time by StringUtils.getStringLength, so widths
            // other than 1 per character are taken into account.
            int wordLen = StringUtils.getStringLength(words);
            //如果正好添加一个汉字以后那么这个汉字就是
            if (testLen < lineWidth && testLen + wordLen == lineWidth) {
                // A character that lands exactly on the width ends the slice including it. One
                // that would overflow ends the slice without it, e.g. width 5 with 2-unit
                // characters stops after two characters (4 units).
                return addSb.append(words).toString();
                //如果不能添加就把这一行的信息加到信息列表中去
            } else if (testLen < lineWidth && testLen + wordLen > lineWidth) {
                return addSb.toString();
            } else {
                //没有超出 将当前文字保存下来，在保存当前文字的长度
                addSb.append(words);
                testLen += wordLen;
            }
        }
        // Reached when the remaining text is narrower than lineWidth, so the last slice of a
        // string is returned whole.
        return addSb.toString();
    }

    /**
     * 字符串向左对齐
     */
    private static String getLeftAlignString(String text, int areaLen) {
        //字符串左对齐实现
        int textLen = StringUtils.getStringLength(text);
        StringBuilder sb = new StringBuilder(text);
        // Text already at or over the width is returned unchanged, so an overlong cell can push
        // later columns to the right.
        if (textLen < areaLen) {
            for (int i = 0; i < areaLen - textLen; i++) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * 打印文字右对齐,length为栏位长度
     *
     * @param text
     * @param areaLen 每行分配到的空间长度
     * @return
     */
    private String getAlignString(String text, int areaLen) {
        int start = 0;
        int textLen = StringUtils.getStringLength(text);
        StringBuilder sb = new StringBuilder("");
        // Pads on the left up to areaLen, e.g. "12" in 5 gives three spaces then "12"; text at or
        // over the width is returned as is.
        if (textLen < areaLen) {
            for (int i = start; i < areaLen - textLen; i++) {
                sb.append(emptySpace);
            }
            sb.append(text);
        } else {
            sb.append(text);
        }
        return sb.toString();
    }

    /**
     * 打印图片
     *
     * @param align
     * @param bitmap
     */
    public void addImage(int align, Bitmap bitmap, boolean isChine) {
        // A null bitmap passes width 0, and the full overload then returns without appending
        // anything.
        addImage(align, bitmap, bitmap == null ? 0 : bitmap.getWidth(), isChine);
    }

    public void addImage(int align, Bitmap bitmap, boolean isChine, boolean isRotary) {
        addImage(align, bitmap, bitmap == null ? 0 : bitmap.getWidth(), isChine, isRotary);
    }

    /**
     * 打印图片
     *
     * @param align  对齐方式
     * @param bitmap 位图信息
     * @param limit  最最大的宽带
     */
    public void addImage(int align, Bitmap bitmap, int limit, boolean isChine) {
        addImage(align, bitmap, limit, isChine, false);
    }

    /**
     * 打印图片
     *
     * @param align    对齐方式
     * @param bitmap   位图信息
     * @param limit    最最大的宽带
     * @param isChine  打印后是否换行
     * @param isRotary 是否转向180°
     */
    public void addImage(int align, Bitmap bitmap, int limit, boolean isChine, boolean isRotary) {
        // Rotation by 180 degrees is done on a new bitmap before scaling, so the caller's bitmap
        // is not altered by the rotation step.
        if (bitmap == null) return;
        if (isRotary) {
            bitmap = rotateBitmap(bitmap, 180);
        }

        // This one model comparison chooses the whole output format: column-bitmap passes with red
        // bands, or an aligned raster block.
        boolean isDotLatticeQieFuJiMt = "".equals(tmModelType);
        if (!isDotLatticeQieFuJiMt) selectAlignment(align);    // 设置打印居里方式

        // On the column-bitmap path the width is capped at 384 dots.
        if (isDotLatticeQieFuJiMt) limit = limit < POINT_BITMAP_WIDTH_MAX_EPSON ? limit : POINT_BITMAP_WIDTH_MAX_EPSON;

        // Rounds the width up to a multiple of 8 so that each row packs into whole bytes, e.g. 380
        // becomes 384 and 385 becomes 392. The height is scaled by the same ratio, e.g. 500x250 at
        // 384 becomes 384x192.
        int expectW = ((limit + 7) / 8) * 8;
        bitmap = PrintUtils.resizeImage(bitmap, expectW, bitmap.getHeight() * expectW / bitmap.getWidth());
        byte[] pixBytes = isDotLatticeQieFuJiMt ? PrintUtils.bitmapToBWPix(PrintUtils.toGrayscale(bitmap)) : PrintUtils.bitmapToBWPixThreshold(bitmap);

        // The row count is the pixel array length divided by the width, which assumes the array
        // holds one entry per pixel of the resized image.
        int totalH = pixBytes.length / expectW;
        int w = expectW;
        if (isDotLatticeQieFuJiMt) {//点位图打印模式
            addPointBitmapImage(bitmap, pixBytes, w, totalH, 16);
        } else {
            // Both the byte count per row and the row count are split into low and high bytes,
            // e.g. 384 dots gives 48 bytes (48, 0) and 300 rows gives (44, 1).
            int bytesPerRow = w / 8; // 一行所占的字节数，是根据位图的宽度计算得到的
            addBytes(new byte[]{
                    0x1d, 0x76, // 0x1d 0x76 为单色点阵图片固定指令
                    0x30,
                    0x00,
                    (byte) (bytesPerRow % 256), // 最低位
                    (byte) (bytesPerRow / 256), // 最高位
                    (byte) Math.abs(totalH % 256), // 最低位
                    (byte) (totalH / 256) // 最高位
            });
            addBytes(PrintUtils.pixToEscRastBitImageCmd(pixBytes));
        }
        // A trailing line feed is added only when isChine is true.
        if (isChine) {
            printAndFeedLine();
        }
    }

    /**
     * 打印红带信息点位图打印
     */
    protected void addPointBitmapImage(Bitmap bitmap, byte[] pixBytes, int w, int h, int m) {
        // Red bands are treated as [start, end) row ranges of the resized bitmap and are assumed
        // to be in ascending, non-overlapping order. The rows between them are printed without
        // red.
        List<int[]> redBands = PrintUtils.findRedYBands(bitmap);
        // 图片LOG信息记录
        StringBuilder sb = new StringBuilder(I18nUtils.getString(R.string.zhen_shi_wei_tu_hong_dai_sao_miao_width));
        sb.append(w);
        sb.append(" height=");
        sb.append(h);
        sb.append(I18nUtils.getString(R.string.hong_dai_shu));
        sb.append(redBands.size());
        for (int[] band : redBands) {
            sb.append(" [");
            sb.append(band[0]);
            sb.append(",");
            sb.append(band[1]);
            sb.append(")");
        }
        // 日志记录下当前解析到的红带个数
        XLog.d("ESCCommand", sb.toString());
        // prevEndY marks the first row not yet printed. Each step prints the gap before a band,
        // then the band, and any rows after the last band are printed at the end.
        int prevEndY = 0;
        // 没有红带，直接整图打印
        if (redBands.isEmpty()) {
            addPointBitmapBands(pixBytes, w, h, m, 0, h, false);
        } else {
            // 有红带
            for (int[] band : redBands) {
                // 上一个红带的结束高度小于当前红带的起始位置，打印中间未包含红带的行
                if (band[0] > prevEndY) {
                    // Before the band starts, the plain rows above it are printed and the paper is
                    // fed by an amount based on the gap height.
                    int startY = prevEndY;
                    int endY = band[0];
                    addPointBitmapBands(pixBytes, w, h, m, startY, endY, false);
                    // 记录下需要纵向换行多少像素
                    feedBetweenBands(band[0] - prevEndY, m);
                }
                // 打印当前这个红带
                addPointBitmapBands(pixBytes, w, h, m, band[0], band[1], true);
                // After the band the feed is based on the band's own height. It is skipped when
                // the band reaches the bottom of the image.
                prevEndY = band[1];
                // 上一个红带未达到底线位置，需要打印结束位置换行
                if (prevEndY < h) {
                    // 记录下需要纵向换行多少像素
                    feedBetweenBands(prevEndY - band[0], m);
                }
            }
            // 打印高度未到达图片高度，打印剩余部分
            if (prevEndY < h) {
                addPointBitmapBands(pixBytes, w, h, m, prevEndY, h, false);
            }
        }
    }

    /**
     * The width in dots is split into low and high bytes, e.g. 384 gives 128 and 1.
     */
    protected byte[] getColumnBitmapHeader(int w) {
        // 点阵打印机命令 ESC * m nL nH
        return new byte[]{0x1B, 0x2A, 0x01, (byte) (w % 256), (byte) (w / 256)};
    }

    /**
     * 处理多个红带之间的换行问题
     */
    private void feedBetweenBands(int yHeight, int m) {
        // The feed is (remainder of height over 8, or 8 if none) times m / 8 dots. Example with m
        // 16: height 20 gives 4 * 16 / 8 = 8, and height 24 gives 8 * 16 / 8 = 16.
        int unit = yHeight % 8;
        // 按8点行取余计算走纸量，余数为0时按8处理
        int paperFeedPix = unit == 0 ? 8 : unit;
        addBytes(new byte[]{0x1B, 0x4A, (byte) ((paperFeedPix * m) / 8)});
    }

    /**
     * 按8点行打印指定高度范围内的点位图
     */
    private void addPointBitmapBands(byte[] pixBytes, int w, int h, int m, int startY, int endY, boolean needRed) {
        addRedColorOnOrOff(needRed);
        // Ceiling division into 8-row passes, e.g. rows 0 to 20 give 3 passes starting at rows 0,
        // 8 and 16, with heights 8, 8 and 4.
        int bandHeight = (endY - startY + 7) / 8;  // 计算总共需要按8点行循环打印的次数

        // The red-color command is appended before the passes with the needRed value, so plain
        // segments also send an explicit off first.
        for (int y = 0; y < bandHeight; y++) {
            int firstY = startY + y * 8;  // 需要处理的点，第一个起始高度
            int columHeight = Math.min(8, endY - firstY);
            // 设置点位图打印命令头
            addBytes(getColumnBitmapHeader(w));
            // 针对图片数据进行解析
            addBytes(PrintUtils.toColumnBitImageCmd(pixBytes, w, firstY, columHeight));
            // 处理多次打印行之间的间距
            if (y < bandHeight - 1) {
                // A fixed m-dot feed is added only between passes, not after the last one, so the
                // caller controls the spacing after the segment.
                addBytes(new byte[]{0x1B, 0x4A, (byte) m});
            }
        }
        // Red is switched off only after a red segment, so the next plain segment starts without
        // red.
        if (needRed) addRedColorOnOrOff(false);
    }

    //对图片的旋转处理
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        // A null input gives null. Otherwise a new bitmap is created from the whole image with the
        // rotation matrix and filtering on.
        if (original == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Recomputes size as the total byte count of all queued commands and returns the live list, so
     * later additions also show up in the returned list.
     */
    public List<byte[]> getCommands() {
        size = 0;
        for (byte[] bt : commands) {
            size += bt.length;
        }
        return commands;
    }

    /**
     * Only valid after getCommands(), which is the only method that updates this count.
     */
    public int getSize() {
        return size;
    }

    /**
     * 居中算法
     *
     * @param text   打印内容
     * @param endPos 分配的位置
     */
    private static String getCenterAlignString(String text, int endPos) {
        // Adds one leading space and pads on the right to endPos, e.g. 4 characters in 10 give 1 +
        // 4 + 5 = 10. When the text is at least endPos - 1 wide, only the leading space is added,
        // so the cell can exceed its width.
        int textLen = StringUtils.getStringLength(text);
        if (textLen < endPos - 1) {
            int offset = endPos - textLen - 1;
            for (int j = 0; j < offset; j++) {
                text += " ";
            }
        }
        return " " + text;
    }

    /**
     * LCD Initialize
     */
    public static byte[] setLCDInit() {
        return new byte[]{};
    }

    /**
     * 设置LCD显示方式
     */
    public static byte[] showLCDRight(boolean isStartAnim,
                                      boolean isStopAnim, boolean isLastLine, boolean isWriteCursor) {
        // The four flags follow a fixed two-byte prefix, each turned into 0 or 1 by showRight.
        return new byte[]{0x02, 0x4C, showRight(isStartAnim),
                showRight(isStopAnim), showRight(isLastLine),
                showRight(isWriteCursor)};
    }

    /**
     * Clear LCD
     */
    public static byte[] clearLCD() {
        return new byte[]{0x0C};
    }

    /**
     * 显示文本信息
     */
    public static List<byte[]> showLCDText(String text) {
        // Returns null rather than an empty list for null or empty text, so callers must check
        // before adding the result.
        if (TextUtils.isEmpty(text)) return null;
        List<byte[]> byteList = new ArrayList<byte[]>();
        byteList.add(new byte[]{});
        try {
            byteList.add(new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }
        byteList.add(new byte[]{});
        return byteList;
    }

    /**
     * 处理布尔值
     */
    private static byte showRight(boolean value) {
        // Maps true to 1 and false to 0 for the LCD mode flags.
        return (byte) (value ? 1 : 0);
    }
}
