/*
 * Renders receipt text into white ARGB bitmaps, either as one wrapped block or as one row of
 * side-by-side columns. Both renderers get the bitmap width from getMaxWidth and treat a ticket
 * width of 0 as 80. They size the font through textSpToPx after scaling by a factor that cancels
 * the device density. Any exception during layout or drawing is logged, and the method then
 * returns null.
 */
package com.talvatia.pay.kds.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class  KDSPrintUtils {

    /**
     * Every column but the last takes its width from widths as a percentage of the bitmap width.
     * The bitmap is as tall as the tallest wrapped column.
     */
    public static Bitmap createColumnBitmap(ColumnLineBean columnLineBean, TicketPrintBean bean){
        // 160/trueDpi here times trueDpi/160 in textSpToPx cancels, so a text size value of 24
        // gives 24.5 px on any density.
        float ireal= 160f/ AppInfoUtils.trueDpi;
        int ticketWidth = bean.getWidth();
        if(ticketWidth == 0){
            ticketWidth = 80;
        }
        int maxWidth = getMaxWidth(ticketWidth);
        final String[] texts = columnLineBean.texts;
        final int[] widths = columnLineBean.widths;
        Bitmap bitmap=null;
        try {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(textSpToPx(columnLineBean.textSize.getVal()*ireal));
            textPaint.setColor(Color.BLACK);
            textPaint.setAntiAlias(true);

            int mHeight = 0;
            int total = 0;
            List<StaticLayout> layoutList = new ArrayList<>(texts.length);
            for (int index = 0; index < texts.length; index++) {
                boolean isLasted = index == texts.length-1;
                String text = texts[index];
                StaticLayout layout;
                // With a single column it is both first and last, so it spans the full width and
                // stays left-aligned.
                if (isLasted) {
                    // the last column takes the remaining width
                    layout = new StaticLayout(text, textPaint, maxWidth - total,(index==0) ?
                            Layout.Alignment.ALIGN_NORMAL:Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, true);
                }else{
                    float wt = widths[index]/100f;
                    // For maxWidth 552 and widths 50 and 30, the first two columns get 276 and 165
                    // (truncated from 165.6), which leaves 111 for the last.
                    int tempWidth = (int)(maxWidth * wt);
                    total += tempWidth;
                    layout = new StaticLayout(text, textPaint, tempWidth,(index==0) ?
                            Layout.Alignment.ALIGN_NORMAL:Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, true);
                }
                layoutList.add(layout);
                if(layout.getHeight()>mHeight){
                    mHeight = layout.getHeight();
                }
            }
            // An empty texts array leaves mHeight at 0, which createBitmap rejects, so null is
            // returned.
            bitmap = Bitmap.createBitmap(maxWidth,mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            int startX = 0;
            for(StaticLayout staticLayout : layoutList){
                canvas.save();
                canvas.translate(startX, 0);
                staticLayout.draw(canvas);
                canvas.restore();
                // Each column starts where the previous layout's width ends, so the columns sit
                // flush from left to right.
                startX += staticLayout.getWidth();
            }
            Log.d("goodsNameImage","ticketWidth: "+ticketWidth+", maxWidth:"+maxWidth);
        } catch (Exception e) {
            XLog.d("createPrintBitmap error ",e);
        }
        return bitmap;
    }

    public static Bitmap createPrintBitmapNew(String content, TicketTextSize textSize,int ticketWidth){
        // Uses 180 rather than 160, so text is 1.125 times the size value: 24 becomes 27.5 px.
        float ireal= 180f/AppInfoUtils.trueDpi;
        if(ticketWidth == 0){
            ticketWidth = 80;
        }
        int maxWidth = getMaxWidth(ticketWidth);
        Bitmap bitmap=null;
        try {
            TextPaint textPaint = new TextPaint();
            if(textSize == null){
                textSize = TicketTextSize.FONT_SIZE_NORMAL;
            }
            textPaint.setTextSize(textSpToPx(textSize.getVal()*ireal));
            textPaint.setColor(Color.BLACK);
            textPaint.setAntiAlias(true);
            StaticLayout staticLayout = new StaticLayout(content, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            bitmap = Bitmap.createBitmap(maxWidth,staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            staticLayout.draw(canvas);
            Log.d("goodsNameImage","ticketWidth: "+ticketWidth+", maxWidth:"+maxWidth);
        } catch (Exception e) {
            XLog.d("createPrintBitmap error text="+content,e);
        }
        return bitmap;
    }
    public static float textSpToPx(float spVal) {
        float v = spVal * AppInfoUtils.trueDpi / 160f + 0.5f;
        return v;
    }

    /**
     * Maps the supported ticket widths 58, 76 and 80 to bitmap widths of 360, 456 and 552 pixels.
     * Any other value, including a negative one, gives 320.
     */
    public static int getMaxWidth(int ticketWidth){
        int maxWidth;
        switch (ticketWidth){
            case 58:
                maxWidth = 360;
                break;
            case 76:
                maxWidth = 456;
                break;
            case 80:
                maxWidth = 552;
                break;
            default:
                maxWidth = 320;
        }
        return maxWidth;
    }



}
