/*
 * Shows a view inside a bubble-shaped popup next to an anchor view, with the bubble's leg aimed at
 * the anchor. setBubbleView must run before show, because show measures the content and configures
 * its BubbleRelativeLayout wrapper. show measures the content at its natural size and places it
 * below the anchor when enough room remains above the navigation bar, otherwise above it. It then
 * clamps the bubble horizontally to the screen and opens the window with any caller offsets added.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talvatia.pay.dialog.utils.ViewHelps;

public class BubblePopupWindow extends PopupWindow {
    private Context context;
    private BubbleRelativeLayout bubbleView;
    /**
     * Extra pixel shifts added to the leg position and to the window x and y when show runs.
     */
    private int bubbleOffsetOut = 0;
    private int xOffsetOut = 0;
    private int yOffsetOut = 0;
    private boolean isInDialog;

    boolean isDebug = true;

    public BubblePopupWindow(Context context) {
        this.context = context;
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Disabling clipping lets the window extend past the screen edges.
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }


    public void setBubbleView(View view) {
        bubbleView = new BubbleRelativeLayout(context);
        bubbleView.setBackgroundColor(Color.TRANSPARENT);
        // A view can have only one parent, so it is detached first; this clears every child of the
        // old parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        bubbleView.addView(view);
        setContentView(bubbleView);
    }


    public void setInDialog(boolean isInDialog) {
        this.isInDialog = isInDialog;
    }

    public void setParam(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * Walks ContextWrapper base contexts until an Activity is reached; if none is found, the cast
     * throws ClassCastException.
     */
    public static Activity unwrap(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public void show(View parent) {
        int[] location = getAnchorLocation(parent);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels - ViewHelps.getCurrentNavigationBarHeight(unwrap(parent.getContext()));
        int dialogWidth = getMeasuredWidth();
        int dialogHeight = getMeasureHeight();
        // Start x that centres the bubble on the anchor, with the leg at the bubble's middle.
        int dialogLoation = location[0] - getMeasuredWidth() / 2;
        int bubbleOffset = dialogWidth / 2;
        int gravity = Gravity.TOP;
        int height = ViewHelps.dipToPx(30f);
        boolean isTop;
        int dialogY;

        // Not enough room below the anchor: show the bubble above it
        if (screenHeight - location[1] - parent.getHeight() - height < dialogHeight) {
            isTop = false;
            // Half the anchor height up from its centre y is its top edge; the bubble ends there.
            location[1] -= parent.getHeight() / 2;
            dialogY = location[1] - dialogHeight;
            gravity = Gravity.TOP;
        } else {
            // isTop means the bubble sits below: it starts at the anchor's bottom edge, with the
            // leg pointing up.
            isTop = true;
            location[1] += parent.getHeight() / 2;
            dialogY = location[1];
            gravity = Gravity.BOTTOM;
        }


        // Re-checks the chosen side against the shifted y, without the 30dp margin, and flips once
        // if there is still too little room.
        if (isTop && screenHeight - location[1] < dialogHeight) {
            isTop = false;
            location[1] -= parent.getHeight() / 2;
            dialogY = location[1] - dialogHeight;
            gravity = Gravity.TOP;
        } else if (!isTop && location[1] < dialogHeight) {
            isTop = true;
            location[1] += parent.getHeight() / 2;
            dialogY = location[1];
            gravity = Gravity.BOTTOM;
        }

        // Example: anchor centre 100 and width 300 give start -50, so the bubble starts at the
        // anchor centre and the leg moves to offset 0.
        if (dialogLoation < 0) {

            dialogLoation = location[0];
            bubbleOffset = 0;
        }

        // Example: screen 1080, centre 1000 and width 300 would end at 1150, so the bubble ends at
        // the centre (x 700) with the leg at offset 300; this check runs last, so it overrides the
        // left clamp.
        if (dialogLoation + dialogWidth > screenWidth) {

            dialogLoation = location[0] - dialogWidth;

            bubbleOffset = dialogWidth;
        }

        if (!isShowing()) {
            bubbleView.setBubbleParams(getBubbleLegOrientation(gravity), bubbleOffset + bubbleOffsetOut);
            showAtLocation(parent, Gravity.NO_GRAVITY, dialogLoation + xOffsetOut, dialogY + yOffsetOut);
            if (isDebug) {
                Log.i("bubbleHeight", height + "");
                Log.i("location", location[0] + "==" + location[1]);
                Log.i("screen", screenWidth + "==" + screenHeight);
                Log.i("dialog", dialogWidth + "==" + dialogHeight);
                Log.i("parent.getWidth()", parent.getWidth() + "");
                Log.i(" navgation bar height", ViewHelps.getCurrentNavigationBarHeight(unwrap(parent.getContext())) + "");
                Log.i("parent.getHeight()", parent.getHeight() + "");

                Log.i("isTop-true-x", dialogLoation + "");
                Log.i("isTop-true-y", dialogY + "");
            }
        } else {
            // Calling show on a visible bubble hides it instead.
            dismiss();
        }

    }

    /**
     * The leg goes on the side opposite the bubble's placement so it points back at the anchor;
     * other gravities yield LEFT.
     */
    private BubbleRelativeLayout.BubbleLegOrientation getBubbleLegOrientation(int gravity) {
        BubbleRelativeLayout.BubbleLegOrientation leg = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        switch (gravity) {
            case Gravity.TOP:
                leg = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                break;
            case Gravity.BOTTOM:
                leg = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                break;
            case Gravity.RIGHT:
                leg = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                break;
            case Gravity.LEFT:
                leg = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                break;
        }
        return leg;
    }


    private int[] getAnchorLocation(View parent) {
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        location[0] += parent.getWidth() / 2;
        location[1] += parent.getHeight() / 2;
        return location;
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size; every call
     * measures again.
     */
    public int getMeasureHeight() {
        getContentView().measure(0, 0);
        int h = getContentView().getMeasuredHeight();
        if (isDebug) {
            Log.i("getMeasureHeight", h + "");
        }
        return h;
    }

    public int getMeasuredWidth() {
        getContentView().measure(0, 0);
        int w = getContentView().getMeasuredWidth();
        if (isDebug) {
            Log.i("getMeasuredWidth", w + "");

        }
        return w;
    }

    public void setBubbleOffset(int bubbleOffset) {
        bubbleOffsetOut = bubbleOffset;
    }

    public void setAxisXOffset(int x) {
        xOffsetOut = x;
    }

    public void setAxisYOffset(int y) {
        yOffsetOut = y;
    }


}
