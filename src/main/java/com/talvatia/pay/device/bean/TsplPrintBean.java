package com.talvatia.pay.device.bean;

import android.graphics.Typeface;

import com.talvatia.pay.device.constants.TsplFontType;

/**
 * A TSPL label job as command text: the label size, gap, direction and offset, then the texts and
 * bar codes the label classes add, then PRINT with the copy count. {@link #toString()} is what
 * the label printer gets.
 */
public class TsplPrintBean {

    public int printCount = 1;
    protected int width;
    protected int height;
    protected int labelType;
    private final StringBuilder cmd = new StringBuilder();
    private boolean ended;

    /**
     * @param width     label width in mm
     * @param height    label height in mm
     * @param labelType Constants.PriceLabelType of the label
     * @param gap       gap between labels in mm
     * @param direction print direction, 0 or 1
     * @param offset    vertical shift of the content in dots
     */
    public TsplPrintBean(int width, int height, int labelType, int gap, int direction, int offset) {
        this.width = width;
        this.height = height;
        this.labelType = labelType;
        // The header has to come before any TEXT or BARCODE line; CLS clears the printer's image
        // buffer so nothing from the last label is left.
        cmd.append("SIZE ").append(width).append(" mm,").append(height).append(" mm\r\n");
        cmd.append("GAP ").append(gap).append(" mm,0 mm\r\n");
        cmd.append("DIRECTION ").append(direction).append("\r\n");
        cmd.append("REFERENCE 0,").append(offset).append("\r\n");
        cmd.append("CLS\r\n");
    }

    /**
     * Text of about size dots high in the printer's Chinese font.
     */
    public void windowsfont(int x, int y, int size, Typeface typeface, String text) {
        windowsfont(x, y, size, typeface, text, true);
    }

    /**
     * Text of about size dots high; chinese false prints it in the printer's numeric font (prices).
     */
    public void windowsfont(int x, int y, int size, Typeface typeface, String text, boolean chinese) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // Example: size 24 gives multiplier 1, 36 gives 2 (1.5 rounds up), 48 gives 2, and 12
        // gives 1, never less.
        int mul = Math.max(1, Math.round(size / 24f));
        // FONT_3 serves as the numeric font used for prices.
        TsplFontType font = chinese ? TsplFontType.FONT_CHINESE : TsplFontType.FONT_3;
        setPrintText(x, y, font, 0, mul, mul, text);
    }

    public void setPrintText(int x, int y, TsplFontType font, int rotation, int xMul, int yMul, String text) {
        // Only null is skipped here; empty text still adds a TEXT line, unlike windowsfont.
        if (text == null) {
            return;
        }
        // An inner double quote becomes \["], the TSPL escape, so it cannot close the text field
        // early.
        cmd.append("TEXT ").append(x).append(',').append(y).append(",\"").append(font.getName()).append("\",")
                .append(rotation).append(',').append(xMul).append(',').append(yMul).append(",\"")
                .append(text.replace("\"", "\\[\"]")).append("\"\r\n");
    }

    /**
     * A Code 128 bar code height dots high, with narrow/wide bar widths; readable prints the
     * digits under it.
     */
    public void applyBarcode(int x, int y, int barHeight, String code, int narrow, int wide, boolean readable) {
        if (code == null || code.isEmpty()) {
            return;
        }
        // Field order: x, y, type 128, height, readable flag, rotation 0, narrow, wide, content.
        cmd.append("BARCODE ").append(x).append(',').append(y).append(",\"128\",").append(barHeight).append(',')
                .append(readable ? 1 : 0).append(",0,").append(narrow).append(',').append(wide).append(",\"")
                .append(code).append("\"\r\n");
    }

    /**
     * Closes the job with the copy count.
     */
    public void endPrint() {
        // Because of the guard, repeated calls add PRINT only once.
        if (!ended) {
            // PRINT 1,n prints the label n times; a printCount of 0 or below still prints one
            // copy.
            cmd.append("PRINT 1,").append(Math.max(printCount, 1)).append("\r\n");
            ended = true;
        }
    }

    @Override
    public String toString() {
        // The text ends with PRINT only once endPrint has been called.
        return cmd.toString();
    }
}
