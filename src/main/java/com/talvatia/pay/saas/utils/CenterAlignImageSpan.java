/*
 * An ImageSpan that draws its drawable so that it sits centred on the vertical middle of the text
 * line. draw works from the paint's font metrics, not the line's top and bottom.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * context.getDrawable loads the resource, and the drawable is wrapped as it is, with whatever
     * bounds it already has.
     */
    public  static CenterAlignImageSpan getInstance(Context context,int resourceId){
        Drawable rightDrawable = context.getDrawable(resourceId);
        CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(rightDrawable);
        return centerAlignImageSpan;
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // vertically center the drawable on the text line
        int transY = (((y + y + fm.descent + fm.ascent) / 2) - (b.getBounds().bottom / 2));
        // With baseline y=100, ascent -30, descent 8 and bounds bottom 20, the text middle is
        // (200+8-30)/2 = 89, and transY = 89-10 = 79. save and restore keep this translation from
        // moving anything drawn on the canvas later.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
