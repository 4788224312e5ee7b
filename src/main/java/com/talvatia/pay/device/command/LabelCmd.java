/*
 * Builds command data for a label printer in two modes: a text mode that appends TSPL-style
 * command lines to one buffer, and an image mode that turns a bitmap into a finished byte array.
 * In text mode, every TEXT, BARCODE, BOX or BAR line is placed at the vertical cursor printY, and
 * each call moves printY down by what it drew. The caller finishes with endPrint and reads the
 * result through toString. In image mode, applyBitmap rotates the bitmap and picks a byte format
 * from the printer model: ESC/POS raster, a converter for GoDEX EZPL, or a TSPL BITMAP in GP or RD
 * bit layout. The result is stored in cmdBytes and printType is set to image; setCloud must be
 * called first if a compressed hex copy is wanted in bitmapStr.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.ImageUtils;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.device.utils.ZlibUtils;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.model.LabelPrintConfig;
import com.talvatia.pay.translate.I18nUtils;
import com.gprinter.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 标签打印
 */
public class LabelCmd {
    /**
     * Scale factor for turning the configured pointX and printY into bitmap coordinates in
     * handleBitmapData, applyBitmap and printWholeBitmap; text and barcode commands use those
     * values unscaled.
     */
    public static final int PRINT_UNIT_BIT = 8;
    /**
     * Vertical cursor for the next element. It starts at the configured pointY, each text,
     * barcode, box or line call moves it down, and copyLabelCmd carries it over.
     */
    private int printY = 0;
    /**
     * 条形码下方数字高度
     */
    private final int BARCOD_VAL_HEIGHT = 22;
    /**
     * 文本字号高度
     */
    public static final int TEXT_SIZE = 24;
    /**
     * 文本字体
     */
    private static final String TEXT_FONT = "TSS24.BF2";
    /**
     * 条形码高度
     */
    private static final int BARCODE_HEIGHT = 45;
    /**
     * 线的宽度
     */
    private int barLine = 2;
    /**
     * 最大行显示字符数
     */
    private int maxTextLengthRow;
    /**
     * 标签行结束符
     */
    public static final String LINE_END = "\\n";
    /**
     * 标签图片结束动作编程  \r\n
     */
    public static final String IMAGE_LINE_END = "\r\n";
    /**
     * 标签图片结束动作编程   end
     */
    public static final String IMAGE_PRINT_END = "\r\nPRINT 1,1\r\n";
    /**
     * 标签打印指令字节
     */
    byte[] cmdBytes;
    /**
     * 标签打印指令字节(云端)
     */
    byte[] cloudCmdBytes;
    /**
     * 标签打印小票指令
     */
    StringBuffer labelStr = new StringBuffer("");
    private LabelPrintConfig config;

    /**
     * isPriceLabel is set after defaultInit has already run, so it does not change the header. It
     * only makes applyBitmap read the price-label company instead of the normal one when no device
     * model is given.
     */
    public LabelCmd(int num, boolean isPrice) {
        this(num);
        isPriceLabel = isPrice;
    }
    /**
     * Takes the copy count that the closing PRINT line sends, and writes the setup header built
     * from the stored label settings at once.
     */
    public LabelCmd(int num){
        printY = (int) SSAppConfig.getLabelPrintConfig().getPointY();
        printCount = num;
        defaultInit();
    }
    /**
     * The strings go into SIZE and GAP exactly as given, so the caller must include units such as
     * " mm". printCount stays at its default of 1.
     */
    @Deprecated
    public LabelCmd(String width, String height, String gap) {
        printY = (int) SSAppConfig.getLabelPrintConfig().getPointY();
        initLabel(width, height, gap);
    }

    public LabelCmd() {
        this(1);
    }

    public static final int PRINT_TYPE_TEXT = 0;
    public static final int PRINT_TYPE_IMAGE = 1;
    /**
     * Switched to PRINT_TYPE_IMAGE by setCmdBytes and by every applyBitmap branch, telling readers
     * to use cmdBytes instead of toString.
     */
    private int printType = PRINT_TYPE_TEXT;
    private int printCount = 1;
    /**
     * 是否是价签
     */
    private boolean isPriceLabel = false;

    /**
     * Setting raw bytes also marks the command as an image job, so callers should send cmdBytes
     * and not the text buffer.
     */
    public void setCmdBytes(byte[] value) {
        this.cmdBytes = value;
        printType = PRINT_TYPE_IMAGE;
    }

    public byte[] getCloudCmdBytes() {
        return cloudCmdBytes;
    }
    public void setCloudCmdBytes(byte[] value) {
        this.cloudCmdBytes = value;
    }
    public byte[] getCmdBytes() {
        return cmdBytes;
    }


    /**
     * Read from the settings on every call, so a settings change applies to commands appended
     * after it.
     */
    public int getPointX() {
        return (int) SSAppConfig.getLabelPrintConfig().getPointX();
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public int getPrintType() {
        return printType;
    }
    /**
     * Label width in mm times 8; addLineHorizontal uses this as the dot width of the label, so a
     * 40 mm label gives 320.
     */
    public int getMaxWidth(){
        return SSAppConfig.getLabelPrintConfig().getWidth()*8;
    }

    /**
     * Builds the width, height and gap strings with an " mm" suffix, so a stored width of 40
     * becomes "40 mm".
     */
    private void defaultInit(){
        String width = SSAppConfig.getLabelPrintConfig().getWidth()  + " mm";
        String height = SSAppConfig.getLabelPrintConfig().getHeight() + " mm";
        String gap = SSAppConfig.getLabelPrintConfig().getGap() + " mm";
        initLabel(width, height, gap);
    }
    /**
     * 初始化标签指令
     */
    private void initLabel(String width, String height, String gap) {
        // Text-mode lines end with LINE_END, which holds a backslash and the letter n (two
        // characters), while image-mode commands end with a real CR LF.
        labelStr.append("SIZE ").append(width).append(",").append(height).append(LINE_END);
        labelStr.append("GAP ").append(gap).append(",").append("0").append(LINE_END);
        labelStr.append("SPEED ").append("5").append(LINE_END);
        labelStr.append("DENSITY ").append("6").append(LINE_END);
        // DIRECTION 1 is chosen when back printing is set in the label settings, otherwise
        // DIRECTION 0.
        labelStr.append("DIRECTION ").append(SSAppConfig.getLabelPrintConfig().isBackPrint() ? "1" : "0").append(LINE_END);
        labelStr.append("CLS ").append(LINE_END);
        // Column budget for text wrapping. A 40 mm label gives 40 * 8 / 12 - 2 = 24 characters per
        // row at normal size, and half of that for larger sizes.
        maxTextLengthRow = SSAppConfig.getLabelPrintConfig().getWidth() * 8 / 12 - 2;
    }






    /**
     * 添加标签文本
     *
     * @param text
     */
    public LabelCmd applyText(String text) {
        return applyText(text, TicketTextSize.FONT_SIZE_NORMAL);
    }

    /**
     * 添加标签文本居中
     *
     * @param text
     */
    public LabelCmd applyTextCenter(String text) {
        // Fills the row with spaces around the text so that it appears centred once it is printed
        // as one unwrapped TEXT line.
        StringBuffer sb = new StringBuffer();
        int length = maxTextLengthRow - text.length();
        // The text goes in at position length / 2 - 1 (or 0 when that is negative), and the
        // remaining positions are single spaces. For example, with 24 columns and a 4-character
        // text, length = 20, so 9 spaces come before the text and 10 come after it.
        int j = Math.max(length / 2 - 1, 0);
        // The i == j clause lets the text still be written once when it is as long as the row or
        // longer (length <= 0 makes j 0); in that case no padding is added.
        for (int i = 0; i < length || i == j; i++) {
            if (i == j) {
                sb.append(text);
            } else {
                sb.append(" ");
            }
        }
        return applyText(sb.toString(), true, TicketTextSize.FONT_SIZE_NORMAL);
    }

    /**
     * 添加标签文本
     *
     * @param text 内容
     * @param size 字号
     */
    public LabelCmd applyText(String text, TicketTextSize size) {
        if (text != null && text.length() >= 1) {
            typesettingText(text, false, size);
        }
        return this;
    }

    /**
     * 添加标签文本
     *
     * @param text     内容
     * @param wholeRow 是否单行打印 不自动换行
     */
    public LabelCmd applyText(String text, boolean wholeRow) {
        return applyText(text, wholeRow, TicketTextSize.FONT_SIZE_NORMAL);
    }

    /**
     * 添加标签文本
     *
     * @param text     内容
     * @param wholeRow 是否单行打印 不自动换行
     * @param size     字号
     */
    public LabelCmd applyText(String text, boolean wholeRow, TicketTextSize size) {
        if (text != null && text.length() >= 1) {
            typesettingText(text, wholeRow, size);
        }
        return this;
    }

    /**
     * 添加标签条形码
     *
     * @param codeStr   条码内容
     * @param showVal   是否显示文字
     * @return
     */
    public LabelCmd applyBarcode(String codeStr ,boolean showVal) {
        // A null or empty code adds nothing and leaves printY where it was.
        if (codeStr == null ||codeStr.length()<1 ){
            return this;
        }
        int barWidth = 2;//窄条宽度
        int barCodeType = 128;//code128
        // The BARCODE line holds x, y, type "128", height 45, the readable-text flag, rotation 0,
        // a narrow bar of 2, a wide bar of 3, and the quoted content.
        labelStr.append("BARCODE ").append(getPointX()).append(",").append(printY).append(",")
                .append("\"").append(barCodeType).append("\"").append(",")
                .append(BARCODE_HEIGHT).append(",").append(showVal ? "1" : "0").append(",")
                .append("0").append(",").append(barWidth/*窄条宽度*/).append(",").append("3")//宽条宽度
                .append(",").append("\"").append(codeStr)
                .append("\"").append(LINE_END);
        // Moves the cursor past the bars and, when the digits are shown, past their 22-dot row as
        // well: with a gap of 2, a shown barcode moves printY by 2 + 45 + 22 = 69.
        printY += SSAppConfig.getLabelPrintConfig().getGap() + BARCODE_HEIGHT + (showVal ? BARCOD_VAL_HEIGHT : 0);
        return this;
    }



    /**
     * 按打印机型号和方向生成标签图片打印指令
     */
    public LabelCmd  applyBitmap(int width, int height, Bitmap bitmap, PrintDeviceModel deviceModel) {
        // The direction and the company string come from the settings unless a device model is
        // given, in which case the model's own direction and model name are used.
        Bitmap newBmp;
        int direction = SSAppConfig.getLabelPrintConfig().getMarkDirection();
        String labelCompany;
        boolean isRd = false;
        if (deviceModel != null) {
            direction = deviceModel.getLabelDirection();
            labelCompany =  deviceModel.getTmModel();
            // The RD bit layout is chosen by an exact match on the model string for networked
            // devices, and on the company setting otherwise.
            isRd = "LAN-RD-Lab-ZDJ".equals(labelCompany);
        } else {
            if (isPriceLabel) {
                labelCompany = SSAppConfig.getDeviceConfig().getLabelPriceCompany();
            } else {
                labelCompany = SSAppConfig.getDeviceConfig().getLabelCompany();
            }
            isRd = "LABEL_RD".equals(labelCompany);
        }
        double gap = SSAppConfig.getLabelPrintConfig().getGap();//空隙

        //Label为正向打印  此处根据方向放转纸张
        switch (direction) {
            // Direction 1 turns the image 180 degrees, 2 turns it 270 and 3 turns it 90. Any other
            // value sends the bitmap unchanged.
            case 1:
                newBmp = PrintUtils.rotateBitmap(bitmap, 180);
                break;
            case 2:
                newBmp = PrintUtils.rotateBitmap(bitmap, 270);
                break;
            case 3:
                newBmp = PrintUtils.rotateBitmap(bitmap, 90);
                break;
            default:
                newBmp = bitmap;
                break;
        }
        // The ESC/POS path returns before labelStr is cleared, so any text commands added earlier
        // are left in place.
        if ("LABEL_WHOLE".equals(labelCompany)) {
            printType = PRINT_TYPE_IMAGE;
            cmdBytes = printWholeBitmap(newBmp);
            return this;
        }
        
        // From here on the buffer holds only the image header, and any text appended earlier is
        // dropped.
        labelStr = new StringBuffer();
        int tempWidth = width;
        int tempHeight = height;
        // A quarter turn swaps the label's width and height, so a 40 x 30 label at direction 2 is
        // declared as 30 x 40.
        if (direction == 2 || direction == 3) { //纵向
            tempHeight = width;
            tempWidth = height;
        }
        if ("LABEL_GODEX_EZPL".equals(labelCompany) || "LAN-GODEX-Lab-ZDJ".equals(labelCompany)) {
            try {
                // Positions are passed in dots (settings value times 8), together with the copy
                // count and the rotated bitmap.
                cmdBytes = EzplLabelConverter.build(tempWidth, tempHeight, gap,
                        getPointX() * PRINT_UNIT_BIT, getPrintY() * PRINT_UNIT_BIT,
                        printCount,
                        newBmp);
            } catch (IllegalArgumentException e) {
                // A failed EZPL build leaves cmdBytes null, yet the type is still set to image and
                // the bitmap is stored, so callers must check cmdBytes for null.
                Log.e("LabelCmd", "GoDEX EZPL 图片命令组装失败", e);
                cmdBytes = null;
            }
            setLabelBitmap(newBmp);
            printType = PRINT_TYPE_IMAGE;
            return this;
        }
        /**
         * 1.大小
         */
        labelStr.append("SIZE " + tempWidth + " mm,"+tempHeight + " mm" + IMAGE_LINE_END);
        /**
         * 2.Gap
         */
        labelStr.append("GAP " + gap + " mm,0 mm" + IMAGE_LINE_END);
        //3.速度
        labelStr.append("SPEED 5" + IMAGE_LINE_END);
        //4.密度
        labelStr.append("DENSITY 10" + IMAGE_LINE_END);
        //5.打印方向
        labelStr.append("DIRECTION 0" + IMAGE_LINE_END);
        //6.CLS
        labelStr.append("CLS" + IMAGE_LINE_END);
        // The image is scaled to the declared label width in dots, for example 30 mm gives 240.
        return handleBitmapData(tempWidth * 8, newBmp, isRd);
    }

    public LabelCmd applyBitmap(int width, int height, Bitmap bitmap) {
        return applyBitmap(width, height, bitmap, null);
    }

    /**
     * 处理标签图片数据
     *
     * @param width 图片宽度
     * @param isRd  是否使用RD指令打印
     */
    private LabelCmd handleBitmapData(int width, Bitmap bitmap, boolean isRd) {
        // Exceptions are caught and only logged. In that case cmdBytes keeps its previous value
        // and printType may not be switched.
        try {
            byte[] data;
            int x = this.getPointX() * PRINT_UNIT_BIT;
            int y = this.getPrintY() * PRINT_UNIT_BIT;
            // The RD data already holds its own BITMAP prefix and mode, so the mode field below is
            // only added for the GP layout, whose header getGpBitmapData left open.
            if (isRd) {
                data = getRDBitmapData(bitmap, x, y);
            } else {
                data = getGpBitmapData(x, y, width, bitmap);
            }

            byte[] compressData = null;
            if (isCloud) {
                // In cloud mode the header names mode 3 and the compressed length, while cmdBytes
                // below still holds the raw data; the compressed bytes go only into bitmapStr.
                compressData = ZlibUtils.compressPayload(data);
                if (!isRd) {
                    labelStr.append("3").append(",").append(compressData.length).append(",");
                }
            } else if (!isRd) {
                labelStr.append("0").append(",");
            }
            // The command text is encoded as GB18030 before the raw bitmap bytes and the PRINT
            // trailer are placed around it.
            byte[] body = labelStr.toString().getBytes("GB18030");
            // The trailer prints 1 set of printCount copies, for example PRINT 1,3 when the count
            // is 3.
            byte[] end = (IMAGE_LINE_END + "PRINT 1," + getPrintCount() + IMAGE_LINE_END).getBytes("GB18030");
            cmdBytes = new byte[body.length + data.length + end.length];
            System.arraycopy(body, 0, cmdBytes, 0, body.length);
            System.arraycopy(data, 0, cmdBytes, body.length, data.length);
            System.arraycopy(end, 0, cmdBytes, body.length + data.length, end.length);
            printType = PRINT_TYPE_IMAGE;
            // bitmapStr is rebuilt only on the cloud path; otherwise it keeps whatever it held
            // before.
            if (isCloud && compressData != null) {
                bitmapStr = new StringBuilder();
                bitmapStr.append(StringUtils.bytesToHexString(body));
                bitmapStr.append(StringUtils.bytesToHexString(compressData));
                bitmapStr.append(StringUtils.bytesToHexString(end));
            }
        } catch (Exception e) {
            Log.e("applyBitmap", "applyBitmap 异常   labelCompany:     " + e);
        }
        return this;
    }

    /**
     * convert二值化位图to字节数组(亮度>128的像素为1)
     */
    private byte[] enCodeJpegBitmap(int x, int y, int width, Bitmap bitmap) {
        // Scales the image to a width rounded up to a multiple of 8 with the height in proportion,
        // thresholds it, writes a mode-0 BITMAP header and returns one bit per pixel, most
        // significant bit first.
        ArrayList<Byte> list = new ArrayList<>();
        if (bitmap != null) {
            //横坐标 8的倍数
            int i = (width + 7) / 8 * 8;
            // Integer scaling keeps the aspect ratio: a 400 x 600 source at width 320 becomes 320
            // x 480.
            int h = i * bitmap.getHeight() / bitmap.getWidth();
            Bitmap grayBitmap = com.gprinter.utils.GpUtils.resizeImage(bitmap, i, h);
            //二值化
            Bitmap binaryBmp = ImageUtils.threshold(grayBitmap, true);

            //逐个扫描像素点，并且进行bitmap组装。

            //每行字节数=(宽度+7)/8 ，字节数组的大小=每行字节数*图片的高度
            int widthBytes = binaryBmp.getWidth();
            int heightBytes = binaryBmp.getHeight();
            int w = (widthBytes +7)/8;
            // The header's width field counts bytes per row, so 320 pixels give 40.
            labelStr.append("BITMAP ").append(x).append(",").append(y).append(",").append(w).append(",").append(heightBytes).append(",").append("0").append(",");
            // 把 bitmap 像素点  读出  放入buffer中
            int buffer[] = new int[widthBytes * heightBytes];

            binaryBmp.copyPixelsToBuffer(IntBuffer.wrap(buffer));

            /**
             * 每次最多处理128行
             */

            int offset = 0;
            // Rows are packed in bands of up to 128 rows. The bands are joined in row order, so
            // the output matches a single pass over the rows.
            while (offset < heightBytes){
                int manageHeight = heightBytes - offset >  128 ? 128 :  heightBytes - offset;
                byte Bmp[] = new byte[w * manageHeight];
                for (int j = offset; j < offset + manageHeight; j++) {
                    for (int k = 0; k < widthBytes; k++) {
                        //获取像素对象
                        int col = buffer[j * widthBytes + k];
                        //从左到右  从上到下 依次获得像素点。
                        int red = (col >> 16) & 0xff;
                        int green = (col >> 8) & 0xff;
                        int blue = col & 0xff;
                        // The weighted sum is rounded to the nearest integer by the +50: pure
                        // white gives (7650 + 15045 + 2805 + 50) / 100 = 255, which sets its bit,
                        // and pure black gives 0, which leaves it clear.
                        int light = (30 * red + 59 * green + 11 * blue+50) / 100;
                        //亮度>128的像素=1
                        if (light > 128) {
                            //k / 8 = 字节
                            //k%8   字节内从高位开始填充
                            int shift = k % 8;
                            byte value = (byte) (128 >> shift) ;
                            // Pixel k sets bit 7 - k % 8 of byte k / 8 in its row, so pixel 10
                            // sets mask 0x20 in byte 1.
                            Bmp[((j-offset) * w + k / 8) ] |=  value ;
                        }
                    }
                }

                //将bmp转成ArrayList<Byte>
                ArrayList<Byte> bt = new ArrayList<>();
                for (int i1 = 0; i1 < Bmp.length; i1++) {
                    byte b = Bmp[i1];
                    bt.add(b);
                }
                list.addAll(bt);
                offset += manageHeight;
            }

            //将List<Byte>转成byte数组
            byte[] bytes = new byte[list.size()];
            for (int i1 = 0; i1 < list.size(); i1++) {
                Byte aByte = list.get(i1);
                bytes[i1] = aByte;
            }
            return bytes;
        }
        return new byte[0];
    }

    /**
     * convert位图to字节数组(亮度>128的像素为1)
     */
    private byte[] enCodeBitmapImage(int x, int y, int width, Bitmap bitmap) {
        // Same packing as enCodeJpegBitmap, but the scaled image is read directly with no
        // thresholding step first.
        ArrayList<Byte> list = new ArrayList<>();
        if (bitmap != null) {
            //横坐标 8的倍数
            int i = (width + 7) / 8 * 8;
            int h = i * bitmap.getHeight() / bitmap.getWidth();
            Bitmap grayBitmap = com.gprinter.utils.GpUtils.resizeImage(bitmap, i, h);

            //逐个扫描像素点，并且进行bitmap组装。

            //每行字节数=(宽度+7)/8 ，字节数组的大小=每行字节数*图片的高度
            int widthBytes = grayBitmap.getWidth();
            int heightBytes = grayBitmap.getHeight();
            int w = (widthBytes + 7) / 8;
            labelStr.append("BITMAP ").append(x).append(",").append(y).append(",").append(w).append(",").append(heightBytes).append(",").append("0").append(",");
            // 把 bitmap 像素点  读出  放入buffer中
            int buffer[] = new int[widthBytes * heightBytes];

            grayBitmap.copyPixelsToBuffer(IntBuffer.wrap(buffer));

            /**
             * 每次最多处理128行
             */

            int offset = 0;
            while (offset < heightBytes){
                int manageHeight = heightBytes - offset >  128 ? 128 :  heightBytes - offset;
                byte Bmp[] = new byte[w * manageHeight];
                for (int j = offset; j < offset + manageHeight; j++) {
                    for (int k = 0; k < widthBytes; k++) {
                        //获取像素对象
                        int col = buffer[j * widthBytes + k];
                        //从左到右  从上到下 依次获得像素点。
                        int red = (col >> 16) & 0xff;
                        int green = (col >> 8) & 0xff;
                        int blue = col & 0xff;
                        int light = (30 * red + 59 * green + 11 * blue+50) / 100;
                        //亮度>128的像素=1
                        if (light > 128) {
                            //k / 8 = 字节
                            //k%8   字节内从高位开始填充
                            int shift = k % 8;
                            byte value = (byte) (128 >> shift) ;
                            Bmp[((j-offset) * w + k / 8) ] |=  value ;
                        }
                    }
                }

                //将bmp转成ArrayList<Byte>
                ArrayList<Byte> bt = new ArrayList<>();
                for (int i1 = 0; i1 < Bmp.length; i1++) {
                    byte b = Bmp[i1];
                    bt.add(b);
                }
                list.addAll(bt);
                offset += manageHeight;
            }

            //将List<Byte>转成byte数组
            byte[] bytes = new byte[list.size()];
            for (int i1 = 0; i1 < list.size(); i1++) {
                Byte aByte = list.get(i1);
                bytes[i1] = aByte;
            }
            return bytes;
        }
        return new byte[0];
    }

    /**
     * 标签图片转二进制数据
     */
    private byte[] getGpBitmapData(int x, int y, int width, Bitmap bitmap) {
        // Header and data depend on isCloud, so setCloud must be called before applyBitmap for the
        // cloud format to be used.
        if (bitmap != null) {
            //横坐标 8的倍数
            int i = (width + 7) / 8 * 8;
            // Width is the dot width rounded up to a multiple of 8 and height keeps the aspect
            // ratio: 240 dots and a 300 x 200 image give 240 x 160.
            int h = i * bitmap.getHeight() / bitmap.getWidth();
            //缩放图片
            Bitmap binaryBmp= com.gprinter.utils.GpUtils.resizeImage(bitmap, i, h);
            // The header stops after the height field; handleBitmapData appends the mode (and in
            // cloud mode the length) before the data.
            labelStr.append("BITMAP ").append(x).append(",").append(y).append(",").append(i / (8)).append(",")
                    .append(h).append(",");
            byte[] byteList = BitmapUtils.getCompressedBinaryzationBytes(binaryBmp, isCloud);
            int pex = binaryBmp.getWidth() % 8;
            if (pex != 0) {
                for (int j = 0; j < byteList.length; ) {
                    j = j + i;
                    byteList[j - 1] |= 0xff >> pex;
                }
            }
            // Stores the scaled bitmap so that getLabelBitmap returns exactly what was encoded.
            zipBitmap(binaryBmp);
            return byteList;
        }
        return new byte[0];
    }

    /**
     * 标签图片转RD位图指令数据
     */
    public byte[] getRDBitmapData(Bitmap bitmap, int x, int y) {
        // 宽度按8对齐
        int width = (bitmap.getWidth() + 7) / 8 * 8;
        // The bitmap is used as given, with no scaling; rows are padded to whole bytes, so a
        // 300-pixel width gives 38 bytes per row.
        int height = bitmap.getHeight();
        int bytesPerRow = width / 8;
        ByteArrayOutputStream data = new ByteArrayOutputStream();

        // 生成位图数据
        for (int row = 0; row < height; row++) {
            for (int byteIndex = 0; byteIndex < bytesPerRow; byteIndex++) {
                int byteData = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x1 = byteIndex * 8 + bit;
                    // Padding columns beyond the real width, here 300 to 303, keep bit 0.
                    if (x1 < bitmap.getWidth()) {
                        // 取第row行的每一列 x1 像素点
                        int pixel = bitmap.getPixel(x1, row);
                        // 灰度（简单RGB平均）
                        int gray = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
                        // 阈值：>128 的像素 bit=1
                        if (gray > 128) {
                            // Bits fill from the high end, and only pixels whose plain RGB average
                            // is above 128 are set: (200, 100, 60) averages 120 and stays 0.
                            byteData |= (1 << (7 - bit)); // 高位优先
                        }
                    }
                }
                data.write(byteData);
            }
        }

        // Locale.US keeps the numbers in ASCII digits whatever the device locale.
        String prefix = String.format(Locale.US,"BITMAP %d,%d,%d,%d,0,", x, y, bytesPerRow, height);
        ByteArrayOutputStream res = new ByteArrayOutputStream();
        try {
            byte[] imageData = data.toByteArray();
            res.write(prefix.getBytes("GB18030"));
            res.write(imageData);
            // This command ends with a real newline byte, unlike LINE_END in text mode.
            res.write("\n".getBytes("GB18030"));
            zipBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res.toByteArray();
    }

    /**
     * Only records the bitmap for getLabelBitmap; any failure is logged at debug level and not
     * passed on.
     */
    private void zipBitmap(Bitmap bitmap) {
        try {
            //保存图片
            setLabelBitmap(bitmap);
        } catch (Exception ex) {
            Log.d("zipBitmap", "zipBitmap : " + ex);
        }
    }

    /**
     * Uses printCount as the number of copies, so it must follow any setPrintCount call it is
     * meant to reflect.
     */
    public LabelCmd applyPrintCount() {
        labelStr.append("PRINT 1," + getPrintCount()).append(LINE_END);
        return this;
    }

    /**
     * The marker is appended without a line end, so it must be the last thing added.
     */
    public LabelCmd end() {
        labelStr.append("end");
        return this;
    }

    /**
     * Each value is a separate wrapped text block in this order: name line, name, time, pick code,
     * payment type. Null or empty values are skipped.
     */
    public LabelCmd applyOrderInfo(String btmNm, String name, String pickCode, String time, String payType) {
        applyText(btmNm)
                .applyText(name).applyText(time)
                .applyText(pickCode).applyText(payType);
        return this;
    }

    /**
     * Adds PRINT before the end marker, the order the text job needs to be complete.
     */
    public LabelCmd endPrint() {
        applyPrintCount().end();
        return this;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }


    /**
     * The no-argument constructor writes a fresh header and sets the column budget, then the
     * buffer is replaced by a copy of this one. Copy count, print type, image bytes, price-label
     * and cloud flags are not copied.
     */
    public LabelCmd copyLabelCmd() {
        LabelCmd cmd = new LabelCmd();
        cmd.labelStr = new StringBuffer(labelStr);
        cmd.printY = this.printY;
        return cmd;
    }

    @Override
    public String toString() {
        return labelStr.toString();
    }

    /**
     * Wraps the text into rows of maxTextLengthRow / rate measured units, or keeps it as one row
     * when wholeRow is true. Each row becomes one TEXT line at the left X and the current printY.
     */
    private void typesettingText(String text, boolean wholeRow, TicketTextSize size) {
        int strLength = com.talvatia.pay.device.utils.StringUtils.getStringLength(text);
        int offsetX = getPointX();
        int rowCount = 1;
        int rate = 1;  // 普通字号
        // Every size other than normal is drawn at double scale, which halves the columns
        // available.
        if (size != TicketTextSize.FONT_SIZE_NORMAL) {
            rate = 2;  // 其他字号放大一倍
        }

        if (!wholeRow) {
            // Rounds up: 50 units at 24 per row give 50 / 24 + 1 = 3 rows, and at double size (12
            // per row) 5 rows. maxTextLengthRow / rate must be positive or this modulo throws
            // ArithmeticException.
            int yushu = strLength % (maxTextLengthRow / rate);
            rowCount = (yushu == 0) ? strLength / (maxTextLengthRow / rate) : strLength / (maxTextLengthRow / rate) + 1;
        }


        for (int i = 0; i < rowCount; i++) {
            String tempText = wholeRow ? text : com.talvatia.pay.device.utils.StringUtils.getSubString(text, i * (maxTextLengthRow / rate), (i + 1) * (maxTextLengthRow / rate));

            labelStr.append("TEXT ").append(offsetX).append(",").append(printY).append(",")
                    .append("\"").append(TEXT_FONT).append("\"").append(",")
                    .append("0").append(",")
                    .append(rate).append(",").append(rate).append(",")
                    .append("\"").append(tempText).append("\"")
                    .append(LINE_END);
            // 修改打印Y坐标
            printY += (rate * TEXT_SIZE + SSAppConfig.getLabelPrintConfig().getGap());
        }
    }


    public LabelCmd addEmptyLine() {
        // Half of TEXT_SIZE, with no gap added.
        printY += 12;
        return this;
    }

    /**
     * 添加value文本
     *
     * @param value   文本
     * @param zoom    放大倍数
     * @param codes   标识
     * @param space   x偏移
     * @param pattern 大于0时作为标识的字体，为1时标识下移6
     */
    public LabelCmd addTextValue(String value, int zoom, String codes, int space, int pattern) {
        // Writes two TEXT commands on the same row, the value at the configured X and the code at
        // X = space, then moves the cursor once.
        int offsetX = getPointX();
        labelStr.append("TEXT ").append(offsetX).append(",").append(printY).append(",")
                .append("\"").append(TEXT_FONT).append("\"").append(",")
                .append("0").append(",")
                .append(1).append(",").append(1).append(",")
                .append("\"").append(value).append("\"")
                .append(LINE_END);
        int y = printY;
        String font = TEXT_FONT;
        // A positive pattern is used as the font name itself (for example "3"), and pattern 1 also
        // moves the code 6 dots down.
        if (pattern > 0) {
            font = pattern + "";
            if (pattern == 1) {
                y += 6;
            }
        }
        labelStr.append("TEXT ").append(space).append(",").append(y).append(",")
                .append("\"").append(font).append("\"").append(",")
                .append("0").append(",")
                .append(1).append(",").append(1).append(",")
                .append("\"").append(codes).append("\"")
                .append(LINE_END);
        // Moves by one normal row, even when the code font is larger.
        printY += SSAppConfig.getLabelPrintConfig().getGap() + TEXT_SIZE;
        return this;
    }

    /**
     * 添加多个Text 左对齐、居中对齐、右对齐 三种模式
     *
     * @param text   格式String[]
     * @param align  格式Align[]
     * @param weight 格式int,int
     */
    public LabelCmd addTexts(String[] text, Paint.Align[] align, int[] weight) {
        return addTexts(text, align, weight, TicketTextSize.FONT_SIZE_NORMAL);
    }

    /**
     * 添加多个String 左对齐、居中对齐、右对齐 三种情况
     *
     * @param text       内容
     * @param align      对齐方式
     * @param weight     占比
     * @param textSize   文本尺寸
     */
    public LabelCmd addTexts(String[] text, Paint.Align[] align, int[] weight, TicketTextSize textSize) {
        // Any failure, including mismatched arrays, is printed and swallowed, so nothing is
        // appended and printY does not move.
        try {
            addTextArray(text, align, weight, textSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    private void addTextArray(String[] text, Paint.Align[] align, int[] weight, TicketTextSize textSize) throws Exception {

        // All three arrays must be non-null and the same length; otherwise the localised
        // parameter-error message is thrown.
        if (text == null || align == null || weight == null
                || text.length != align.length || align.length != weight.length) {
            throw new Exception(I18nUtils.getString(R.string.can_shu_you_wu));
        }
        int rate = textSize != TicketTextSize.FONT_SIZE_NORMAL ? 2 : 1 ;
        int items = text.length;
        int maxLines = 0;
        int weightAll = 0;
        int[] columnLength = new int[items];
        String[] value = new String[items];
        for (int wei : weight) {
            weightAll += wei;
        }
        for (int i = 0; i < items; i++) {
            value[i] = "";
            // Each column gets its share of the row by weight, rounded down: 24 columns with
            // weights 2 and 1 give 16 and 8.
            columnLength[i] = (int) Math.floor((maxTextLengthRow / rate) * ((float) weight[i] / (float) weightAll));
            // The tallest column sets how many output rows are written; shorter columns then yield
            // empty slices that are padded by their alignment.
            int maxLine = com.talvatia.pay.device.utils.StringUtils.getRowNum(text[i], columnLength[i]);
            if (maxLines < maxLine) {
                maxLines = maxLine;
            }
        }
        for (int j = 0; j < maxLines; j++) {
            String result = "";
            for (int k = 0; k < items; k++) {
                // value[k] holds what has been printed so far from text[k], so each pass takes the
                // next slice that fits the column width.
                String row = getSubString(text[k], value[k], columnLength[k]);
                value[k] += row;
                switch (align[k]) {
                    case CENTER:
                        row = getCenterAlignString(row, columnLength[k]);
                        break;
                    case RIGHT:
                        row = getRightAlignString(row, columnLength[k]);
                        if (items == 2) {
                            // With exactly two columns, extra left padding is added when the row
                            // so far plus the right column leave more than 3 spare characters. The
                            // 16 + 8 split on 24 columns gives 24 - 16 - 8 - 3 = -3 and adds none.
                            int initLength = maxTextLengthRow/rate - result.length() - row.length()-3;
                            if (initLength > 0) {
                                for (int p = 0; p < initLength; p++) {
                                    row = " " + row;
                                }
                            }
                        }
                        break;
                    case LEFT:
                        row = getLeftAlignString(row, columnLength[k]);
                        break;
                }
                result += row;
            }
            int x = getPointX();
            // The joined columns go out as one TEXT line at the configured X, then the cursor
            // moves one row at the chosen scale.
            labelStr.append("TEXT ").append(x).append(",").append(printY).append(",").
                    append("\"").append(TEXT_FONT).append("\"").append(",").append("0").
                    append(",").append(rate).append(",").append(rate).append(",").append("\"").
                    append(result).append("\"").append(LINE_END);

            printY += (rate * TEXT_SIZE + SSAppConfig.getLabelPrintConfig().getGap());
        }
    }

    /**
     * 居中对齐
     *
     * @param content
     * @param length
     * @return
     */
    private static String getCenterAlignString(String content, int length) {
        // Adds one space on each side per loop, so an odd gap comes out one short: content of 3 in
        // a width of 10 gives 3 spaces on each side, 9 in all.
        int strLen = com.talvatia.pay.device.utils.StringUtils.getStringLength(content);
        if (strLen < length) {
            int preNum = (length - strLen) / 2;
            for (int i = 0; i < preNum; i++) {
                content = " " + content + " ";
            }
        }
        return content;
    }

    /**
     * 右对齐
     *
     * @param content
     * @param length
     * @return
     */
    private String getRightAlignString(String content, int length) {
        // Pads on the left only; content that is already as long as the width or longer is
        // returned unchanged, not cut.
        int strLen = com.talvatia.pay.device.utils.StringUtils.getStringLength(content);
        StringBuilder result = new StringBuilder("");
        if (strLen < length) {
            for (int i = 0; i < length - strLen; i++) {
                result.append(" ");
            }
            result.append(content);
        } else {
            result.append(content);
        }
        return result.toString();
    }

    /**
     * 左对齐
     *
     * @param content
     * @param length
     * @return
     */
    private static String getLeftAlignString(String content, int length) {
        // Pads on the right only; content that is too long is not cut.
        int strLen = com.talvatia.pay.device.utils.StringUtils.getStringLength(content);
        StringBuilder result = new StringBuilder(content);
        if (strLen < length) {
            for (int i = 0; i < length - strLen; i++) {
                result.append(" ");
            }
        }
        return result.toString();
    }

    /**
     * Get subString
     * @param oldStr old
     * @param oldSubStr old sub string
     * @param length length
     * @return sub string
     */
    public static String getSubString(String oldStr, String oldSubStr, int length) {
        // Returns an empty string once the slices taken so far cover the whole string.
        if (oldStr.equals(oldSubStr) || oldStr.length() <= oldSubStr.length()) {
            return "";
        }
        String newStr = oldStr.substring(oldSubStr.length());
        StringBuilder result = new StringBuilder();
        int k = 0;
        // Adds characters while their measured length fits. A character that would go past the
        // limit stops the slice without being added, so a 2-unit character with 1 unit left is
        // moved to the next row. When length is 0 or less the first two tests never hold, so the
        // whole remainder is returned.
        for (int i = 0; i < newStr.length(); i++) {
            String temp = newStr.substring(i, i + 1);
            int len = com.talvatia.pay.device.utils.StringUtils.getStringLength(temp);
            if (k < length && k + len == length) {
                result.append(temp);
                break;
            } else if (k < length && k + len > length) {
                break;
            } else {
                result.append(temp);
                k += len;
            }
        }
        return result.toString();
    }



    /**
     * Fills a whole row with maxTextLengthRow dash characters and prints it unwrapped, so the dash
     * count follows the label width.
     */
    public LabelCmd addRowLine() {
        StringBuffer sb = new StringBuffer();
        int length = maxTextLengthRow;
        for (int i = 0; i < length; i++) {
            sb.append("—");
        }
        applyText(sb.toString(), true);
        return this;
    }

    public int getPrintY() {
        return printY;
    }
    /**
     * Read by handleBitmapData and getGpBitmapData when applyBitmap runs, so it must be set before
     * that call.
     */
    private boolean isCloud = false;

    public LabelCmd addBox(int x1,int y1,int x2,int y2){
        // Line thickness is barLine (2 dots); the command ends with the same two-character
        // backslash-n used by LINE_END.
        labelStr.append(String.format("BOX %d,%d,%d,%d,%d",x1,y1,x2,y2,barLine)).append("\\n");;
        // Puts the cursor just under the box: y2 + 3 + 2 = y2 + 5, whatever printY was before.
        printY = y2+3 + barLine;
        return this;
    }
    public LabelCmd addLineVertical(int x,int y1,int y2){
        // A vertical line is a BAR of width barLine and height y2 - y1; printY is not moved.
        labelStr.append(String.format("BAR %d,%d,%d,%d",x,y1,barLine,y2-y1)).append("\\n");
        return this;
    }
    public LabelCmd addLineHorizontal(){
        // Leaves 5 dots above the line and 5 below. With the 2-dot bar the cursor moves 12 in all,
        // and on a 320-dot label the bar is 316 wide, starting at X 10.
        printY += 5;
        labelStr.append(String.format("BAR %d,%d,%d,%d",getLineX(),printY,getMaxWidth()-4,barLine)).append("\\n");
        printY += (barLine + 5);
        return this;
    }
    public int getLineX() {
        return 10;
    }

    /**
     * Builds an ESC/POS raster job: GS L sets the left margin, ESC J feeds paper and GS v 0 sends
     * the bitmap, with its width in bytes and its height in rows given low byte first.
     */
    public byte[] printWholeBitmap(Bitmap bitmap) {
        int offsetDOT = this.getPointX()*8;
        int printY = this.getPrintY()*8;
        // A pointX of 0 still gives a margin of 2 dots.
        offsetDOT = offsetDOT == 0 ? 2 : offsetDOT;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Images narrower than 448 dots get the shortfall added to the left margin: a 384-dot
        // image with pointX 0 gives 2 + 64 = 66, so nL is 66 and nH is 0.
        offsetDOT = 448 - width < 0 ? offsetDOT : offsetDOT + 448 - width; //左边空余的
        int nH = offsetDOT / 256;
        int nL = offsetDOT % 256;
        int widthBytes = (width + 7) / 8;
        // The feed amount is printY times 8 cast to one byte, so values above 255 wrap.
        byte[] imgCmd = new byte[]{29, 76, (byte) nL, (byte) nH, 0, 0, 0,
                27, 74, (byte) printY,//走纸
                29, 118, 48, 0, (byte) (widthBytes % 256), (byte) (widthBytes / 256),
                (byte) (height % 256), (byte) (height / 256)};
        //不透明且灰度不高于200的像素视为黑点
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[widthBytes * height];
        byte tmp;
        int k = 0;
        for (int j = 0; j < height; j++) {
            tmp = 0;
            for (int i = 0; i < width; i++) {
                // Unlike the TSPL encoders, a set bit here means black: a pixel is black when it
                // is not fully transparent and its luminance is 200 or less, so grey (180, 180,
                // 180) prints and transparent pixels stay white.
                int isBlack = 0;
                int color = pixels[j * width + i];
                int alpha = ((color >> 24 & 0xff));
                if(alpha!=0){
                    int red = ((color >> 16) & 0xff);
                    int green = ((color >> 8) & 0xff);
                    int blue = (color & 0xff);
                    if ((int) (0.3 * red + 0.59 * green + 0.11 * blue) <= 200) {
                        isBlack = 1;
                    }
                }

                if (isBlack == 1) {
                    tmp |= (byte) (128 >> i % 8);
                }

                // The byte is stored after every eighth pixel and at the row's last pixel, so each
                // row is exactly widthBytes long even when the width is not a multiple of 8.
                if (i % 8 == 7 || i == width - 1) {
                    data[k++] = tmp;
                    tmp = 0;
                }

            }
        }
        // These two bytes are placed after the raster data to close the job.
        byte[] end = new byte[]{0x1D, 0x0C};
        ByteBuffer buffer = ByteBuffer.allocate(imgCmd.length + data.length + end.length);
        buffer.put(imgCmd);
        buffer.put(data);
        buffer.put(end);
        return buffer.array();
    }

    private byte[] imgBytes;

    public byte[] getImgBytes() {
        return imgBytes;
    }

    private Bitmap labelBitmap;
    private StringBuilder bitmapStr;

    public Bitmap getLabelBitmap() {
        return labelBitmap;
    }
    public void setLabelBitmap(Bitmap labelBitmap) {
        this.labelBitmap = labelBitmap;
    }
    public StringBuilder getBitmapStr() {
        return bitmapStr;
    }

    public void setCloud(boolean isCloud) {
        this.isCloud = isCloud;
    }
    private void zipBitmap(byte[] bytes){
    }
}
