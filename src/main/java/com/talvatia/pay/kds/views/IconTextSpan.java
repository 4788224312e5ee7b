/*
 * A replacement span that draws a fixed text on a resource drawable sized to that text plus
 * padding, ignoring the characters it covers. getSize reserves the same width that draw fills,
 * plus optional side margins converted from dp, so the layout leaves room for the tag.
 */
package com.talvatia.pay.kds.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * Draws its text as a tag: the text on the given background drawable, with a margin on each side.
 */
public class IconTextSpan extends ReplacementSpan {

    private final Context context;
    private final int bgResId;
    private final String text;
    private final float density;
    private float leftMargin;
    private float rightMargin;
    private final float padding;

    public IconTextSpan(Context context, int bgResId, String text) {
        this.context = context;
        this.bgResId = bgResId;
        this.text = text == null ? "" : text;
        this.density = context.getResources().getDisplayMetrics().density;
        // The padding is 4 dp on each side of the text, for example 12 px at density 3.
        this.padding = 4 * density;
    }

    public void setLeftMarginDpValue(int dp) {
        leftMargin = dp * density;
    }

    public void setRightMarginDpValue(int dp) {
        rightMargin = dp * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence s, int start, int end, Paint.FontMetricsInt fm) {
        // Example: at density 2 with no margins and text measuring 40 px, the width is 0 + 8 + 40
        // + 8 + 0 = 56 px. The cast drops fractions, and fm is left untouched, so the line keeps
        // its normal text height.
        return (int) (leftMargin + padding + paint.measureText(text) + padding + rightMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence s, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text) + 2 * padding;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The box runs from the ascent above the baseline y to the descent below it, so it covers
        // the glyph height rather than the whole line.
        float boxTop = y + metrics.ascent;
        float boxBottom = y + metrics.descent;
        // The drawable is looked up on every draw. A resource id of 0 skips the background, and
        // only the text is drawn.
        Drawable bg = bgResId != 0 ? ContextCompat.getDrawable(context, bgResId) : null;
        if (bg != null) {
            bg.setBounds((int) (x + leftMargin), (int) boxTop, (int) (x + leftMargin + width), (int) boxBottom);
            bg.draw(canvas);
        }
        canvas.drawText(text, x + leftMargin + padding, y, paint);
    }
}
