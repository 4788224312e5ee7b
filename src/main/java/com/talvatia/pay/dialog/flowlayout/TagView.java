/*
 * A checkable FrameLayout that wraps one inflated child view. Its checked flag is exposed as the
 * android state_checked drawable state, so state-list backgrounds follow it. It also forwards
 * count and discount settings to views found inside that child. The child must be added before any
 * setter runs, because the lookup reads getChildAt(0).
 */
package com.talvatia.pay.dialog.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;

public class TagView extends FrameLayout implements Checkable {

    View parentView;

    private boolean isChecked;

    private static final int[] CHECK_STATE = {android.R.attr.state_checked};

    TextView countTv, cancelTv;

    CheckBox msgTv;

    public TagView(Context context) {
        super(context);
    }

    /**
     * Returns null when no child has been added yet, which would make initView fail.
     */
    public View getTagView() {
        return this.getChildAt(0);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {

        // Asks for one extra slot so that merging the checked state has room in the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECK_STATE);
        }
        return drawableState;
    }

    private void initView() {
        // A null countTv marks that the lookup has not run, so the ids are resolved once.
        if (countTv == null) {
            parentView = getTagView();
            countTv = parentView.findViewById(R.id.countTv);
            cancelTv = parentView.findViewById(R.id.cancelTv);
            msgTv = parentView.findViewById(R.id.msgTv);
        }
    }

    public void setCount(int count) {
        initView();
        countTv.setText(count + "");
    }

    public void setCountIsShow(boolean isShow) {
        initView();
        // INVISIBLE rather than GONE keeps the count's space in the layout.
        countTv.setVisibility(isShow ? VISIBLE : INVISIBLE);
        // The cancel view always mirrors the count's visibility.
        cancelTv.setVisibility(countTv.getVisibility());
    }

    public void setDiscountViewEnable(boolean enable) {
        initView();
        msgTv.setEnabled(enable);
    }

    public void setDiscountViewChecked(boolean isChecked) {
        initView();
        msgTv.setChecked(isChecked);
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change, so repeated calls with the same
        // value do nothing.
        if (this.isChecked != checked) {
            this.isChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
