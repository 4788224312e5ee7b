/*
 * Shows one borderless CheckBox per discount item, packing the boxes into rows no wider than
 * 400dp, and tracks which items are selected. A single click listener maps each box's id back to
 * its list index, updates selectList and selectDiscountType, and refreshes the boxes' checked and
 * enabled states. It then reports the selection to OnDiscountListener. With both static flags at
 * their initial true, checking one item leaves enabled only the items of the same discount type,
 * until the selection is empty again. setItemList must run before clicks or updateCheckStatus,
 * because both index itemList by child position.
 */
package com.talvatia.pay.dialog.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.utils.ViewHelps;

import java.util.ArrayList;
import java.util.List;

public class DiscountItemView extends ConstraintLayout {
    public static final int NO_DISCOUNT = -1;
    /**
     * Child i gets id ID_START + i, and the click handler subtracts it again: id 103 maps back to
     * item 3.
     */
    private static final int ID_START = 100;
    private OnDiscountListener onDiscountListener;
    private List<DiscountItemModel> itemList;
    //是否复合选择
    private static boolean CHECKS_MORE = true;
    //是否只可以选择同类型的优惠
    private static boolean SIMPLE_DISCOUNT = true;
    private String selectDiscountType;
    /**
     * update() overwrites this field with 400dp each time it builds the children.
     */
    private int maxWidth = 0;
    int paddingLeftRight;
    int marginLeftRight;
    private int maxItemWidth;
    /**
     * Used only to measure label widths for row wrapping, at the same text size the boxes use.
     */
    private Paint paint = new Paint();
    int textSize;
    /**
     * Holds the selected items in click order. The same list object is passed to the listener on
     * every click.
     */
    private List<DiscountItemModel> selectList = new ArrayList<>();

    public DiscountItemView(Context context) {
        super(context);
        init();
    }

    public DiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxItemWidth = ViewHelps.dipToPx(100);
        textSize = ViewHelps.dipToPx(16);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        paddingLeftRight = ViewHelps.dipToPx(10);
        // The gap between boxes and rows is the same 10dp as the inner padding.
        marginLeftRight = paddingLeftRight;
    }

    public void setItemList(List<DiscountItemModel> itemList) {
        this.itemList = itemList;
        // Children are rebuilt for every list, so labels, ids and indexes follow the new list; the
        // selection's check states are then shown again.
        removeAllViews();
        // update() builds views only when there are no children, so removing them first forces a
        // rebuild for the new list.
        update();
        updateCheckStatus();
    }

    public void changeDiscountList() {
        // Re-checks the boxes of selected items still present in itemList and skips the rest. It
        // never unchecks a box or changes which boxes are enabled.
        for (DiscountItemModel item : selectList) {
            int index = itemList.indexOf(item);
            if (index >= 0) {
                CheckBox checkBox = (CheckBox) this.getChildAt(index);
                checkBox.setChecked(true);
            }
        }
    }

    public void clearSelect() {
        selectList.clear();
        selectDiscountType = null;
        // Because selectDiscountType is now null, the refresh enables and unchecks every box.
        updateCheckStatus();
    }

    public interface OnDiscountListener {
        void onDiscountList(List<DiscountItemModel> select);
    }

    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    private void update() {
        int childCount = this.getChildCount();
        // Existing children only have their state refreshed. This is why setItemList clears them
        // before calling here.
        if (childCount > 0) {
            updateCheckStatus();
            return;
        }
        int itemCount = itemList.size();
        int itemHeight = ViewHelps.dipToPx(40);
        int lastId = 0;
        int startTop = 0;
        int lastTopId = 0;
        int lastLineWidth = 0;
        int maxWidth = ViewHelps.dipToPx(400);
        this.maxWidth = maxWidth;
        // Requires the view to already have layout params, e.g. when it is inflated from XML or
        // added to a parent, since getLayoutParams() is null otherwise.
        this.getLayoutParams().width = maxWidth;
        for (int i = 0; i < itemCount; i++) {
            DiscountItemModel itemModel = itemList.get(i);
            CheckBox discountView = new CheckBox(getContext());
            discountView.setTextColor(getResources().getColor(R.color.white));
            discountView.setBackgroundResource(R.drawable.discount_item_bg);
            // 设置字体大小
            discountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            discountView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
            discountView.setId(ID_START + i);
            // 关闭左边的默认样式
            discountView.setButtonDrawable(android.R.color.transparent);
            // 赋值
            discountView.setText(itemModel.getDisName());

            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, itemHeight);
            // The first box of a row is pinned to the parent's start. The first row is pinned to
            // the parent's top, and each later row sits below lastTopId, the last box of the row
            // above. startTop only tells the first row apart from the others.
            if (lastLineWidth == 0) {
                lp.startToStart = 0;
                if (startTop == 0) {
                    lp.topToTop = 0;
                } else {
                    lp.topMargin = marginLeftRight;
                    lp.topToBottom = lastTopId;
                }
            } else {
                // Each later box in a row sits to the right of the previous box with matching
                // tops, so a row grows left to right.
                lp.startToEnd = lastId;
                lp.topToTop = lastId;
                lp.leftMargin = marginLeftRight;
            }
            lastId = discountView.getId();
            discountView.setLayoutParams(lp);
            this.addView(discountView);
            discountView.setOnClickListener(onClickListener);
            discountView.setChecked(false);
            // 计算宽度，放不下下一项时换行
            lastLineWidth += paint.measureText(itemModel.getDisName()) + paddingLeftRight * 2;
            float nextWidth = 0;
            if (i + 1 < itemList.size()) {
                nextWidth = paint.measureText(itemList.get(i + 1).getDisName()) + marginLeftRight * 2;
            }
            if (maxWidth - lastLineWidth < nextWidth) {
                startTop += itemHeight + ViewHelps.dipToPx(8);
                lastTopId = lastId;
                lastLineWidth = 0;
            }
        }
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Recovers the list index from the id given in update(), which matches the child
            // position because the boxes were added in list order.
            int index = v.getId() - ID_START;
            DiscountItemModel item = itemList.get(index);
            CheckBox checkBox = (CheckBox) DiscountItemView.this.getChildAt(index);
            if (CHECKS_MORE) {
                // The CheckBox has already toggled itself before the click listener runs, so
                // isChecked() is the new state.
                if (checkBox.isChecked()) {
                    selectList.add(item);
                    // The type of the most recently checked item becomes the filter that
                    // updateCheckStatus applies to every box.
                    selectDiscountType = item.getDisType();
                } else {
                    selectList.remove(item);
                    if (selectList.isEmpty()) {
                        // The type filter is dropped only when nothing remains selected, which
                        // re-enables every box.
                        selectDiscountType = null;
                    }
                }
                updateCheckStatus();
            } else {
                // In single-choice mode, every previously selected box is unchecked and the list
                // is emptied, so at most the clicked item stays selected. selectDiscountType is
                // not touched on this path.
                if (selectList.size() != 0) {
                    for (DiscountItemModel discountItemModel : selectList) {
                        int pre = itemList.indexOf(discountItemModel);
                        if (pre >= 0) {
                            CheckBox preBox = (CheckBox) DiscountItemView.this.getChildAt(pre);
                            preBox.setChecked(false);
                        }
                    }
                    selectList.clear();
                }
                if (checkBox.isChecked()) {
                    selectList.add(item);
                }
            }
            if (onDiscountListener != null) {
                // The listener receives the live list rather than a copy, so later clicks change
                // what it holds.
                onDiscountListener.onDiscountList(selectList);
            }
        }
    };


    public void updateCheckStatus() {
        // With no type selected, every box is enabled and unchecked. Otherwise each box is checked
        // exactly when its item is in selectList, and is enabled only if its type matches: after a
        // "01" item is checked, every "02" box is disabled.
        if (SIMPLE_DISCOUNT) {
            for (int i = 0; i < this.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) DiscountItemView.this.getChildAt(i);
                if (selectDiscountType == null) {
                    checkBox.setEnabled(true);
                    checkBox.setChecked(false);
                } else {
                    DiscountItemModel item = itemList.get(i);
                    checkBox.setChecked(selectList.contains(item));
                    if (item.getDisType().equals(selectDiscountType)) {
                        checkBox.setEnabled(true);
                    } else {
                        checkBox.setEnabled(false);
                    }
                }
            }
        }
    }

}
