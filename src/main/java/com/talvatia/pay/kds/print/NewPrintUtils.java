/*
 * Lays out a whole receipt, or a single text line, as one bitmap for a thermal printer. Paper
 * width in mm picks the pixel width, and then each visible line bean is measured to size the
 * canvas and drawn in a second pass that advances a running y. Both passes skip null and hidden
 * beans the same way, so heights stay in step. Text is split into CJK and non-CJK runs that get
 * different typefaces. QR codes and barcodes come from a globally injected generator and are
 * skipped, though still given space, when none is set. init must run before rendering for the
 * receipt font to be used, otherwise MONOSPACE stands in.
 */
package com.talvatia.pay.kds.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新打印工具类：把小票内容排版渲染为 Bitmap。
 *
 * <p>支持的纸宽：58mm、76mm、80mm，对应最大宽度见 {@link TicketMaxImageWidth}，其他纸宽按 320 像素处理。
 *
 * <p>类中包含：
 * <ul>
 *   <li>{@link #setCodeBitmapGenerator(CodeBitmapGenerator)} —— 注入二维码/条形码到 Bitmap 的生成实现；</li>
 *   <li>{@link #init(Context)} —— 加载 5Recieptprint.ttf 字体（数字/英文）；</li>
 *   <li>{@link #getReceiptTextSize(TicketTextSize, float)} —— 按 TicketTextSize 与倍数换算像素字号（兜底 FONT_SIZE_NORMAL）；</li>
 *   <li>{@link #selectTypeface(String)} —— 数字/英文走票据专用字体、中文走 sans-serif-light；</li>
 *   <li>{@link #handleTicketBitmap(TicketPrintBean)} —— 把 TicketPrintBean 整体排版渲染为一张 Bitmap，
 *       替换整个 LineBean 列表，打印端只剩 IMAGE_BEAN 单行。</li>
 * </ul>
 */
public class NewPrintUtils {

    /**
     * 二维码 / 条形码 Bitmap 生成器接口。
     *
     * <p>生成 Bitmap 的实现交给调用方，通过 {@link NewPrintUtils#setCodeBitmapGenerator(CodeBitmapGenerator)} 全局注入。
     * 未注入时，对应的 BARCODE_BEAN / QRCODE_BEAN 只记录日志并跳过绘制。
     */
    public interface CodeBitmapGenerator {
        /**
         * 把任意字符串内容渲染成条形码 Bitmap。
         *
         * @param content 原始内容
         * @param widthPx 目标宽度（像素）
         * @param heightPx 目标高度（像素）
         * @return 渲染好的条形码 Bitmap；返回 null 时不绘制
         */
        Bitmap generateBarCode(String content, int widthPx, int heightPx);

        /**
         * 把任意字符串内容渲染成二维码 Bitmap。
         *
         * @param content 原始内容
         * @param widthPx 目标宽度（像素）
         * @param heightPx 目标高度（像素）
         * @return 渲染好的二维码 Bitmap；返回 null 时不绘制
         */
        Bitmap generateQrCode(String content, int widthPx, int heightPx);
    }

    /** 全局二维码 / 条形码 Bitmap 生成器，可通过 {@link #setCodeBitmapGenerator(CodeBitmapGenerator)} 统一注入。 */
    private static CodeBitmapGenerator sCodeGenerator;

    /**
     * 注入全局二维码 / 条形码 Bitmap 生成器。
     *
     * <pre>{@code
     * NewPrintUtils.setCodeBitmapGenerator(new NewPrintUtils.CodeBitmapGenerator() {
     *     ...
     * });
     * }</pre>
     *
     * @param generator 二维码 / 条形码 Bitmap 生成器；传 null 表示移除全局注入
     */
    public static void setCodeBitmapGenerator(CodeBitmapGenerator generator) {
        // This is shared static state: every later render in the process uses the last generator
        // set here.
        sCodeGenerator = generator;
    }

    /** 热敏小票纸最大可打印宽度（像素）。 */
    interface TicketMaxImageWidth {
        /**
         * 384, 420 and 576 px are the printable widths for 58, 76 and 80 mm paper; getMaxWidth
         * maps any other width to 320.
         */
        int WIDTH_58 = 384;
        int WIDTH_76 = 420;
        int WIDTH_80 = 576;
    }

    /** 票据专用字体 5Recieptprint.ttf；加载失败回退到 Typeface.MONOSPACE。 */
    private static Typeface sReceiptTypeface;
    /** CJK（中文）渲染用的系统字体：sans-serif-light。 */
    private static final Typeface sCjkTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);

    /**
     * 加载票据专用 ttf 字体。
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Only the first call loads the font, so later calls with another context do nothing.
        if (sReceiptTypeface == null) {
            try {
                sReceiptTypeface = Typeface.createFromAsset(context.getAssets(), "font/5Recieptprint.ttf");
            } catch (Exception e) {
                XLog.w("NewPrintUtils", "load receipt font failed, fallback to MONOSPACE");
                // Falling back here leaves sReceiptTypeface non-null, so init will not try to load
                // the asset again.
                sReceiptTypeface = Typeface.MONOSPACE;
            }
        }
    }

    /**
     * 把 TicketPrintBean 渲染为一张整张小票 Bitmap，并将 {@code lineList} 替换为仅含该图片的
     * {@link TicketImageBean}（{@link TicketAlign#LEFT}）。打印端只需处理 IMAGE_BEAN 单种类型。
     *
     * @param ticketBean 票据模板 Bean；lineList 为空 / null 时不修改 ticketBean
     */
    public static void handleTicketBitmap(TicketPrintBean ticketBean) {
        // A null result, from an empty or null line list, leaves ticketBean unchanged.
        Bitmap bitmap = createCustomReceiptBitmap(ticketBean);
        if (bitmap != null) {
            // The old beans are dropped only after a bitmap exists, so the ticket ends up holding
            // just the one left-aligned image bean.
            ticketBean.getLineList().clear();
            ticketBean.addLineBean(new TicketImageBean(TicketAlign.LEFT, bitmap));
        }
    }

    /**
     * 把 TicketPrintBean 整体排版渲染为一张 Bitmap 返回（不修改 lineList）。
     */
    public static Bitmap createCustomReceiptBitmap(TicketPrintBean ticketBean) {
        // For 80 mm paper maxWidth is 576, so QR codes are (int)(576*0.45)=259 px square and
        // barcodes (int)(576*0.85)=489 px wide; for 58 mm they are 172 and 326.
        int maxWidth = getMaxWidth(ticketBean.getWidth());
        int scaledQrSize = (int) (maxWidth * 0.45F);
        int barcodeDrawWidth = (int) (maxWidth * 0.85F);
        List<AbstractLineBean> lineList = ticketBean.getLineList();
        if (lineList == null || lineList.isEmpty()) {
            return null;
        }

        TextPaint measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        measurePaint.setColor(Color.BLACK);
        int totalH = 0;
        // The first pass only measures, using a 1.85 font scale, a 6 px gap after each line, and
        // 80 px reserved for barcode height; the draw pass below must use the same numbers.
        for (AbstractLineBean bean : lineList) {
            if (bean == null || bean.textSize == null || bean.textSize == TicketTextSize.HIDE) {
                continue;
            }
            totalH += measureBeanHeight(bean, maxWidth, 1.85f, 6, scaledQrSize, 80, measurePaint);
        }
        // 40 px of spare height at the bottom; whatever the drawing does not use is cropped off
        // below.
        totalH += 40;

        Bitmap bitmap = Bitmap.createBitmap(maxWidth, totalH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        float y = 0f;
        for (AbstractLineBean bean : lineList) {
            if (bean == null || bean.textSize == null || bean.textSize == TicketTextSize.HIDE) {
                continue;
            }
            // y is the running top edge, and each call returns where the next bean starts.
            y = drawBeanOnCanvas(canvas, bean, maxWidth, y, 1.85f, 6, scaledQrSize, barcodeDrawWidth, 80, paint);
        }

        // The crop keeps 20 px below the last drawn line, but never goes past the measured height;
        // for example y=600 with totalH=640 gives a 620 px image.
        int finalH = Math.min((int) y + 20, totalH);
        if (finalH < totalH) {
            return Bitmap.createBitmap(bitmap, 0, 0, maxWidth, finalH);
        }
        return bitmap;
    }

    /**
     * 计算单个 Bean 绘制所需高度（仅 measure，不绘制），与 drawBeanOnCanvas 的高度推进一致。
     */
    private static int measureBeanHeight(AbstractLineBean bean, int maxWidth,
            float columnGapMult, int imageGap, int scaledQrSize, int barcodeHeightPx,
            TextPaint measurePaint) {
        // Each branch returns the same height that drawBeanOnCanvas adds to y for that bean type,
        // including the trailing imageGap.
        switch (bean.getType()) {
            case TicketPrintBean.SIMPLE_LINE_BEAN: { // 单行文本
                SimpleLineBean sl = (SimpleLineBean) bean;
                measurePaint.setTextSize(getReceiptTextSize(sl.textSize, columnGapMult));
                measurePaint.setFakeBoldText(sl.textEmphasized);
                // A separator is one line tall whatever its title, so its height is the font's
                // ascent-to-descent span.
                if (sl.isSeparatorLine) {
                    Paint.FontMetrics fm = measurePaint.getFontMetrics();
                    return (int) (fm.descent - fm.ascent) + imageGap;
                }
                // Empty text still takes up the gap, which is 0 when called from
                // generateBitmapByBean.
                if (TextUtils.isEmpty(sl.text)) {
                    return imageGap;
                }
                // The whole line is measured in one typeface, which is the CJK face if any
                // character is CJK, and is wrapped to the full paper width.
                Typeface tf = selectTypeface(sl.text);
                measurePaint.setTypeface(tf);
                return new StaticLayout(sl.text, measurePaint, maxWidth,
                        toAlignment(sl.align), 1.0f, 0, true).getHeight() + imageGap;
            }
            case TicketPrintBean.COLUMN_LINE_BEAN: { // 多列文本
                ColumnLineBean cl = (ColumnLineBean) bean;
                if (cl.texts == null || cl.texts.length == 0) {
                    return imageGap;
                }
                measurePaint.setTextSize(getReceiptTextSize(cl.textSize, columnGapMult));
                measurePaint.setFakeBoldText(cl.textEmphasized);
                int rowHeight = 0;
                // A zero sum, from null, empty or all-zero weights, sends every column to the
                // equal split below.
                float sum = calcSumWeight(cl.widths);
                int cumulativeX = 0;
                for (int j = 0; j < cl.texts.length; j++) {
                    int columnWidth;
                    // Weights are used only when there is one per cell; otherwise the row is split
                    // evenly.
                    if (cl.widths != null && cl.widths.length == cl.texts.length && sum > 0) {
                        if (j < cl.texts.length - 1) {
                            columnWidth = (int) ((float) maxWidth * ((float) cl.widths[j] / sum));
                            cumulativeX += columnWidth;
                        } else {
                            // The last column takes whatever is left so that integer rounding
                            // never leaves a gap; weights {1,1,1} on 320 px give 106, 106 and 108.
                            columnWidth = maxWidth - cumulativeX;
                        }
                    } else {
                        columnWidth = maxWidth / cl.texts.length;
                    }
                    String cellText = cl.texts[j] != null ? cl.texts[j] : "";
                    float cellTextSizePx = getReceiptTextSize(cl.textSize, columnGapMult);
                    // Each cell wraps inside its own column, and the row is as tall as its tallest
                    // cell.
                    SpannableStringBuilder spannable = buildMixedSpan(cellText, cellTextSizePx);
                    StaticLayout layout = new StaticLayout(spannable, measurePaint,
                            Math.max(columnWidth, 1), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
                    int layoutH = layout.getHeight();
                    if (layoutH > rowHeight) {
                        rowHeight = layoutH;
                    }
                }
                return rowHeight + imageGap;
            }
            case TicketPrintBean.QRCODE_BEAN: // 二维码
                // QR and barcode heights are fixed, so they do not depend on whether a generator
                // is set or the content is empty.
                return scaledQrSize + imageGap;
            case TicketPrintBean.BARCODE_BEAN: // 条形码
                return barcodeHeightPx + imageGap;
            case TicketPrintBean.IMAGE_BEAN: { // 图片
                TicketImageBean img = (TicketImageBean) bean;
                // Non-empty qrData is sized as a QR square even when an image bitmap is also set.
                if (!TextUtils.isEmpty(img.qrData)) {
                    return scaledQrSize + imageGap;
                }
                if (img.image != null && !img.image.isRecycled()) {
                    int targetW = Math.min(img.image.getWidth(), maxWidth);
                    // This scales by width, multiplying before dividing; an 800x400 image on 576
                    // px paper gives targetW 576 and targetH 400*576/800 = 288.
                    int targetH = img.image.getHeight() * targetW / img.image.getWidth();
                    return targetH + imageGap;
                }
                return imageGap;
            }
            default:
                return imageGap;
        }
    }

    /**
     * 把单个单行 / 多列文本 Bean 渲染为一张高度恰好的图片（行间距为 0，字号倍数 1.7）。
     *
     * @return 包含该图片的 TicketImageBean；bean 为 null、宽度非法、类型不支持、隐藏或高度为 0 时返回 null
     */
    public static TicketImageBean generateBitmapByBean(AbstractLineBean bean, int width) {
        // Only single-line and column text can be rendered here; the zero QR and barcode sizes
        // passed below are never used by those branches.
        if (bean == null || width <= 0) {
            return null;
        }
        int maxWidth = getMaxWidth(width);
        int type = bean.getType();
        if (type != TicketPrintBean.SIMPLE_LINE_BEAN && type != TicketPrintBean.COLUMN_LINE_BEAN) {
            return null;
        }
        if (bean.textSize == null || bean.textSize == TicketTextSize.HIDE) {
            return null;
        }
        TextPaint measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        measurePaint.setColor(Color.BLACK);
        // With a zero gap the height is exactly the text height, so empty text measures 0 and
        // yields null instead of an empty bitmap.
        int totalH = measureBeanHeight(bean, maxWidth, 1.7f, 0, 0, 0, measurePaint);
        if (totalH <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(maxWidth, totalH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The returned y is not needed because the bitmap was sized to this one bean.
        drawBeanOnCanvas(canvas, bean, maxWidth, 0f, 1.7f, 0, 0, 0, 0, paint);
        return new TicketImageBean(TicketAlign.LEFT, bitmap);
    }

    /**
     * 把单个 AbstractLineBean 绘制到指定 canvas 的起始 y，返回绘制后的下一个 y。
     *
     * @param canvas 目标 Canvas
     * @param bean 要绘制的 Bean
     * @param maxWidth 画布最大宽度（像素）
     * @param y 起始绘制坐标
     * @param columnGapMult 文本字号倍数
     * @param imageGap 每行绘制后追加的间距
     * @param scaledQrSize 二维码边长
     * @param barcodeWidth 条形码 Bitmap 宽度
     * @param barcodeHeightPx 条形码占位高度
     * @param paint 调用方传入的 TextPaint，避免反复 new
     * @return 绘制后的下一个 y；图片为空或类型未知时返回原 y
     */
    private static float drawBeanOnCanvas(Canvas canvas, AbstractLineBean bean,
            int maxWidth, float y, float columnGapMult, int imageGap,
            int scaledQrSize, int barcodeWidth, int barcodeHeightPx, TextPaint paint) {
        // The paint is reused between beans, so each branch sets size, bold and typeface itself
        // and does not rely on what the last bean left.
        switch (bean.getType()) {
            case TicketPrintBean.SIMPLE_LINE_BEAN: { // 单行文本
                SimpleLineBean sl = (SimpleLineBean) bean;
                float r = getReceiptTextSize(sl.textSize, columnGapMult);
                paint.setTextSize(r);
                paint.setFakeBoldText(sl.textEmphasized);
                if (sl.isSeparatorLine) {
                    // With no lineTag the rule is drawn with "-", repeated to fill the width.
                    String sep = TextUtils.isEmpty(sl.lineTag) ? "-" : sl.lineTag;
                    Typeface tf = sReceiptTypeface != null ? sReceiptTypeface : Typeface.MONOSPACE;
                    Typeface primaryTf = tf;
                    paint.setTypeface(primaryTf);
                    float charWidth = paint.measureText(sep);
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    // Subtracting the negative ascent turns the top edge y into a baseline, so the
                    // glyphs sit inside the row.
                    float baseline = y - fm.ascent;
                    if (!TextUtils.isEmpty(sl.separatorTitle)) {
                        Typeface mainTypeface = sCjkTypeface;
                        paint.setTypeface(mainTypeface);
                        // The title is measured in the CJK face it will be drawn in, and the paint
                        // is then switched back to the rule typeface.
                        float titleW = paint.measureText(sl.separatorTitle);
                        paint.setTypeface(primaryTf);
                        float titleX = (maxWidth - titleW) / 2f;
                        // The title is centred, and the dash counts are rounded down to whole
                        // characters; with 384 px, 12 px dashes and a 96 px title, 12 dashes go
                        // before and 12 after.
                        int before = charWidth > 0 ? (int) (titleX / charWidth) : 0;
                        float beforeW = before * charWidth;
                        int after = charWidth > 0 ? (int) ((maxWidth - beforeW - titleW) / charWidth) : 0;
                        after = Math.max(0, after);
                        canvas.drawText(createLine(sep, before), 0, baseline, paint);
                        paint.setTypeface(mainTypeface);
                        canvas.drawText(sl.separatorTitle, beforeW, baseline, paint);
                        paint.setTypeface(primaryTf);
                        canvas.drawText(createLine(sep, after), beforeW + titleW, baseline, paint);
                    } else {
                        // Whole characters only, so for example 384 px with 12 px dashes draws 32
                        // of them and may leave a small margin on the right.
                        int count = charWidth > 0 ? (int) (maxWidth / charWidth) : 0;
                        canvas.drawText(createLine(sep, count), 0, baseline, paint);
                    }
                    Paint.FontMetrics fm2 = paint.getFontMetrics();
                    // Font metrics are read again because the paint's typeface may have changed
                    // while drawing the title.
                    y += fm2.descent - fm2.ascent + imageGap;
                } else if (!TextUtils.isEmpty(sl.text)) {
                    float textSizePx = getReceiptTextSize(sl.textSize, columnGapMult);
                    paint.setTextSize(textSizePx);
                    paint.setFakeBoldText(sl.textEmphasized);
                    SpannableStringBuilder spannable = buildMixedSpan(sl.text, textSizePx);
                    StaticLayout layout = new StaticLayout(spannable, paint, maxWidth,
                            toAlignment(sl.align), 1.0f, 0, true);
                    // The layout draws from its own origin, so the canvas is moved down to y and
                    // restored, and the next bean is not shifted.
                    canvas.save();
                    canvas.translate(0, y);
                    layout.draw(canvas);
                    canvas.restore();
                    y += layout.getHeight() + imageGap;
                } else {
                    y += imageGap;
                }
                break;
            }
            case TicketPrintBean.COLUMN_LINE_BEAN: { // 多列文本
                ColumnLineBean cl = (ColumnLineBean) bean;
                if (cl.texts == null || cl.texts.length == 0) {
                    y += imageGap;
                    break;
                }
                int rowHeight = 0;
                // Column widths are kept so the draw loop below can place each cell at the sum of
                // the widths before it.
                int[] columnWidthList = new int[cl.texts.length];
                float sum = calcSumWeight(cl.widths);
                int cumulativeX = 0;
                List<StaticLayout> tempLayouts = new ArrayList<>(cl.texts.length);
                float columnTextSizePx = getReceiptTextSize(cl.textSize, columnGapMult);
                paint.setTextSize(columnTextSizePx);
                paint.setFakeBoldText(cl.textEmphasized);
                for (int j = 0; j < cl.texts.length; j++) {
                    // Same split rule as measureBeanHeight, so the measured row height and the
                    // drawn row height match.
                    if (cl.widths != null && cl.widths.length == cl.texts.length && sum > 0) {
                        if (j < cl.texts.length - 1) {
                            columnWidthList[j] = (int) ((float) maxWidth * ((float) cl.widths[j] / sum));
                            cumulativeX += columnWidthList[j];
                        } else {
                            columnWidthList[j] = maxWidth - cumulativeX;
                        }
                    } else {
                        columnWidthList[j] = maxWidth / cl.texts.length;
                    }
                    Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
                    // Alignments are optional per cell; a missing entry or a short array leaves
                    // the cell left-aligned.
                    if (cl.aligns != null && j < cl.aligns.length) {
                        align = toAlignment(cl.aligns[j]);
                    }
                    String cellText = cl.texts[j] != null ? cl.texts[j] : "";
                    SpannableStringBuilder spannable = buildMixedSpan(cellText, columnTextSizePx);
                    StaticLayout layout = new StaticLayout(spannable, paint,
                            Math.max(columnWidthList[j], 1), align, 1.0f, 0, true);
                    tempLayouts.add(layout);
                    int layoutH = layout.getHeight();
                    if (layoutH > rowHeight) {
                        rowHeight = layoutH;
                    }
                }
                // xOffset advances by the width of the column just drawn, so column j starts at
                // the sum of columns 0 to j-1.
                for (int j = 0, xOffset = 0; j < tempLayouts.size(); xOffset += columnWidthList[j], j++) {
                    canvas.save();
                    canvas.translate(xOffset, y);
                    tempLayouts.get(j).draw(canvas);
                    canvas.restore();
                }
                y += rowHeight + imageGap;
                break;
            }
            case TicketPrintBean.QRCODE_BEAN: { // 二维码
                QrcodeBean qr = (QrcodeBean) bean;
                if (!TextUtils.isEmpty(qr.qrcoddeStr)) {
                    // Without a generator nothing is drawn, but y still advances below, so the
                    // following lines keep their measured positions.
                    if (sCodeGenerator != null) {
                        Bitmap qrBmp = sCodeGenerator.generateQrCode(qr.qrcoddeStr,
                                scaledQrSize, scaledQrSize);
                        if (qrBmp != null) {
                            canvas.drawBitmap(qrBmp,
                                    getAlignLeft(qr.align, maxWidth, scaledQrSize), y, null);
                        }
                    } else {
                        XLog.w("NewPrintUtils",
                                "QRCODE_BEAN skipped: CodeBitmapGenerator not set, content=" + qr.qrcoddeStr);
                    }
                }
                y += scaledQrSize + imageGap;
                break;
            }
            case TicketPrintBean.BARCODE_BEAN: { // 条形码
                BarCodeBean bc = (BarCodeBean) bean;
                if (!TextUtils.isEmpty(bc.getContent())) {
                    if (sCodeGenerator != null) {
                        Bitmap barcodeBmp = sCodeGenerator.generateBarCode(bc.getContent(),
                                barcodeWidth, barcodeHeightPx);
                        if (barcodeBmp != null) {
                            // Placement uses the width of the returned bitmap, which may differ
                            // from the requested barcodeWidth, while height always advances by the
                            // fixed barcodeHeightPx.
                            canvas.drawBitmap(barcodeBmp,
                                    getAlignLeft(bc.align, maxWidth, barcodeBmp.getWidth()), y, null);
                        }
                    } else {
                        XLog.w("NewPrintUtils",
                                "BARCODE_BEAN skipped: CodeBitmapGenerator not set, content=" + bc.getContent());
                    }
                }
                y += barcodeHeightPx + imageGap;
                break;
            }
            case TicketPrintBean.IMAGE_BEAN: { // 图片
                TicketImageBean img = (TicketImageBean) bean;
                // A missing or recycled image does not advance y, not even by the gap.
                if (img.image == null || img.image.isRecycled()) {
                    break;
                }
                // Images are only scaled down to fit the paper, never up; the same aspect-ratio
                // arithmetic as in measureBeanHeight keeps both passes in step.
                int targetW = Math.min(img.image.getWidth(), maxWidth);
                int targetH = img.image.getHeight() * targetW / img.image.getWidth();
                Bitmap resizeBmp = PrintUtils.resizeImage(img.image, targetW, targetH);
                canvas.drawBitmap(resizeBmp, getAlignLeft(img.align, maxWidth, targetW), y, null);
                y += targetH + imageGap;
                break;
            }
            default:
                break;
        }
        return y;
    }

    /**
     * 把字符串按 "CJK / 非CJK" 连续分段，每段设 {@link TypefaceSpanCompat}：
     * <ul>
     *   <li>非 CJK → {@link #sReceiptTypeface}（5Recieptprint.ttf）；</li>
     *   <li>CJK → {@link #sCjkTypeface}（sans-serif-light）；</li>
     *   <li>sReceiptTypeface 为 null（init 未调用）时退化为 Typeface.MONOSPACE。</li>
     * </ul>
     *
     * @param s 待处理字符串
     * @param textSizePx 字号（当前未使用）
     * @return 设置好 span 的 builder；空串时返回空 builder
     */
    private static SpannableStringBuilder buildMixedSpan(String s, float textSizePx) {
        // The builder is created before the null check, so callers always get a builder back, even
        // for null or empty text.
        SpannableStringBuilder result = new SpannableStringBuilder(s);
        if (s == null || s.isEmpty()) {
            return result;
        }
        Typeface tf = sReceiptTypeface != null ? sReceiptTypeface : Typeface.MONOSPACE;
        boolean curIsCjk = isCjk(s.charAt(0));
        int segStart = 0;
        // The loop runs one past the last index so that the final run is closed; "ab中文c" gets
        // spans [0,2) receipt face, [2,4) CJK face and [4,5) receipt face.
        for (int i = 1; i <= s.length(); i++) {
            boolean cjk = (i < s.length()) && isCjk(s.charAt(i));
            if (i == s.length() || cjk != curIsCjk) {
                // curIsCjk still describes the run that is ending, so that run gets its own face
                // before the flag flips to the new run.
                Typeface segTf = curIsCjk ? sCjkTypeface : tf;
                result.setSpan(new TypefaceSpanCompat(segTf), segStart, i,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                segStart = i;
                curIsCjk = cjk;
            }
        }
        return result;
    }

    /** 权重累加；为空时返回 0，调用方走"等分"分支。 */
    private static float calcSumWeight(int[] arr) {
        // Weights are summed as float so the column ratios in the callers divide without integer
        // truncation.
        float sum = 0;
        if (arr == null || arr.length == 0) {
            return sum;
        }
        for (int n : arr) {
            sum += n;
        }
        return sum;
    }

    /**
     * 把 tag 重复拼接 count 次。
     * <p>边界：tag 为空 / count ≤ 0 都返回 ""。
     *
     * @param tag 重复的字符串
     * @param count tag 的重复次数
     * @return 拼好的字串；边界返回 ""
     */
    private static String createLine(String tag, int count) {
        if (TextUtils.isEmpty(tag) || count <= 0) {
            return "";
        }
        // The capacity is sized up front from the tag length times the count.
        StringBuilder builder = new StringBuilder(tag.length() * count);
        for (int i = 0; i < count; i++) {
            builder.append(tag);
        }
        return builder.toString();
    }

    /**
     * 选择字体：字符串中含任一 CJK 字符时走 sans-serif-light，否则走票据专用字体。
     */
    private static Typeface selectTypeface(String s) {
        if (s == null) {
            return sReceiptTypeface != null ? sReceiptTypeface : Typeface.MONOSPACE;
        }
        // A single CJK character anywhere switches the whole string to the CJK face.
        for (int i = 0; i < s.length(); i++) {
            if (isCjk(s.charAt(i))) {
                return sCjkTypeface;
            }
        }
        return sReceiptTypeface != null ? sReceiptTypeface : Typeface.MONOSPACE;
    }

    /**
     * 判断字符是否为 CJK 统一表意文字 / CJK 标点 / 全角字符 / 部首 / 兼容区。
     * 不是严格的 Unicode CJK 判定，仅用于切换字体。
     */
    private static boolean isCjk(char c) {
        return (c >= 0x4E00 && c <= 0x9FFF)     // CJK 统一表意
                || (c >= 0x3400 && c <= 0x4DBF)  // CJK 扩展 A
                || (c >= 0x3000 && c <= 0x303F)  // CJK 标点
                || (c >= 0xFF00 && c <= 0xFFEF)  // 全角 ASCII
                || (c >= 0x2E80 && c <= 0x2EFF)  // CJK 部首补充
                || (c >= 0xF900 && c <= 0xFAFF); // CJK 兼容
    }

    /**
     * 把 {@link TicketTextSize} 映射为像素字号：{@code textSpToPx(getVal() × scale)}；
     * {@code textSize == null} 时按 {@link TicketTextSize#FONT_SIZE_NORMAL} 处理。
     *
     * @param textSize 文本字号枚举
     * @param scale 字号倍数
     * @return 字号像素
     */
    private static float getReceiptTextSize(TicketTextSize textSize, float scale) {
        // A null size is read as FONT_SIZE_NORMAL, so text always gets a usable size.
        if (textSize == null) {
            textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }
        // The enum's value is multiplied by the scale before conversion, so the same size renders
        // larger at 1.85 (full receipt) than at 1.7 (single line).
        return PrintUtils.textSpToPx(textSize.getVal() * scale);
    }

    /**
     * {@link TicketAlign} 映射到 android {@link Layout.Alignment}。
     */
    private static Layout.Alignment toAlignment(TicketAlign align) {
        // Text with no alignment is left-aligned, while getAlignLeft centres images with no
        // alignment.
        if (align == null) {
            return Layout.Alignment.ALIGN_NORMAL;
        }
        switch (align) {
            case CENTER:
                return Layout.Alignment.ALIGN_CENTER;
            case RIGHT:
                return Layout.Alignment.ALIGN_OPPOSITE;
            case LEFT:
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * 给定对齐方式，返回把 widthPx 宽的元素放到 paperWidth 容器里时的左侧绝对 x 坐标。
     */
    private static float getAlignLeft(TicketAlign align, int paperWidth, int widthPx) {
        if (align == null) {
            // A null align centres the element; for example a 259 px QR on 576 px paper starts at
            // x = 158.5.
            align = TicketAlign.CENTER;
        }
        switch (align) {
            case CENTER:
                return (paperWidth - widthPx) / 2f;
            case RIGHT:
                // This can be negative if the element is wider than the paper.
                return paperWidth - widthPx;
            case LEFT:
            default:
                return 0f;
        }
    }

    /**
     * 按打印纸宽（mm）映射到最大图片宽度（像素）。
     */
    private static int getMaxWidth(int paperWidth) {
        // Unknown widths, including 0 or values in other units, fall back to 320 px and do not
        // fail.
        switch (paperWidth) {
            case 58: return TicketMaxImageWidth.WIDTH_58;
            case 76: return TicketMaxImageWidth.WIDTH_76;
            case 80: return TicketMaxImageWidth.WIDTH_80;
            default: return 320;
        }
    }

    /**
     * 替换文本字体的 span，保留原有字体样式。
     */
    private static class TypefaceSpanCompat extends MetricAffectingSpan {
        /**
         * The typeface applied to the spanned text when it is measured and when it is drawn.
         */
        private final Typeface mTypeface;

        TypefaceSpanCompat(Typeface typeface) {
            this.mTypeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            // Measuring and drawing both apply the same face, so wrapped heights match what is
            // drawn.
            apply(tp);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            apply(tp);
        }

        /**
         * 保留原 typeface 的样式：从 {@code tp.getTypeface()} 取旧 style，用 {@link Typeface#create}
         * 套到 mTypeface 上，避免粗体/斜体丢失。
         */
        private void apply(TextPaint tp) {
            Typeface orig = tp.getTypeface();
            // The paint's current style (bold, italic) is carried over onto the span's typeface,
            // with 0 (plain) when the paint has no typeface.
            int style = orig != null ? orig.getStyle() : 0;
            tp.setTypeface(Typeface.create(mTypeface, style));
        }
    }
}
