package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import com.talvatia.pay.dialog.utils.ViewHelps;

/**
 * Holder of a bubble popup's content: draws a white rounded box with a leg on one side, pointing
 * at the anchor, the leg's centre bubbleOffset pixels from the start of that side.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }

    /**
     * The padding equals legSize on every side, so children stay inside the box and the leg has
     * room in the margin.
     */
    private final int legSize = ViewHelps.dipToPx(10);
    private final float radius = ViewHelps.dipToPx(6);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private BubbleLegOrientation orientation = BubbleLegOrientation.NONE;
    private int bubbleOffset = 0;

    public BubbleRelativeLayout(Context context) {
        super(context);
        // A ViewGroup skips onDraw unless told it draws, so without this no bubble appears.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        setPadding(legSize, legSize, legSize, legSize);
    }

    public void setBubbleParams(BubbleLegOrientation orientation, int bubbleOffset) {
        this.orientation = orientation;
        this.bubbleOffset = bubbleOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF box = new RectF(legSize, legSize, w - legSize, h - legSize);
        canvas.drawRoundRect(box, radius, radius, paint);
        // The leg's centre is clamped so its full width, legSize each way, lies on the box edge.
        // For example, with legSize 20 px and a box from 20 to 300, an offset of 5 draws at 40.
        float x = Math.max(box.left + legSize, Math.min(bubbleOffset, box.right - legSize));
        float y = Math.max(box.top + legSize, Math.min(bubbleOffset, box.bottom - legSize));
        path.reset();
        // NONE leaves the path empty, so only the rounded box is drawn.
        switch (orientation) {
            case TOP:
                path.moveTo(x - legSize, box.top);
                path.lineTo(x, 0);
                path.lineTo(x + legSize, box.top);
                break;
            case BOTTOM:
                path.moveTo(x - legSize, box.bottom);
                path.lineTo(x, h);
                path.lineTo(x + legSize, box.bottom);
                break;
            case LEFT:
                path.moveTo(box.left, y - legSize);
                path.lineTo(0, y);
                path.lineTo(box.left, y + legSize);
                break;
            case RIGHT:
                path.moveTo(box.right, y - legSize);
                path.lineTo(w, y);
                path.lineTo(box.right, y + legSize);
                break;
            default:
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        // The bubble is painted first; the content is drawn over it.
        super.onDraw(canvas);
    }
}
