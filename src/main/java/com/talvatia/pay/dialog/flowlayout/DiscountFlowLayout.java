/*
 * Lays out discount tags as a flow of checkable items and tracks three things: the selected
 * discounts, their per-item counts and the one discount type they share. setItemList builds the
 * tag views through a TagAdapter. Each view's label and cancel buttons route clicks to itemClick
 * and cancelClick, using the position stored in the view tag. Those methods and the public setters
 * change selectList and the models' counts, redraw every tag with updateCheckStatus, and report
 * the new selection to OnDiscountListener. Child view i and itemList entry i are matched by index
 * throughout.
 */
package com.talvatia.pay.dialog.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.manager.DiscountKeyManager;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.utils.ClickSoundHelp;

import java.util.ArrayList;
import java.util.List;

public class DiscountFlowLayout extends TagFlowLayout implements View.OnClickListener {
  private TextView countTv;
  private TextView cancelTv;
  private CheckBox msgTv;
  private List<DiscountItemModel> itemList;
  private List<DiscountItemModel> selectList = new ArrayList<>();
  private OnDiscountListener onDiscountListener;
  private static String TAG = DiscountFlowLayout.class.getSimpleName();
  private String lastSelectType = "";
  private boolean fullWidth = false;
  private TagAdapter mTagAdapter;
  private DiscountKeyManager mDiscountKeyManager;


  private Context context;
  public DiscountFlowLayout(Context context) {
    super(context);
    this.context = context;
    mDiscountKeyManager = new DiscountKeyManager(this);
  }

  public DiscountFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    mDiscountKeyManager = new DiscountKeyManager(this);
  }

  public DiscountFlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    mDiscountKeyManager = new DiscountKeyManager(this);
  }


  public void setOnDiscountListener(
      DiscountFlowLayout.OnDiscountListener onDiscountListener) {
    this.onDiscountListener = onDiscountListener;
  }

  public void setFullWidth(boolean isFull) {
    this.fullWidth = isFull;
  }

  public void setItemList(List<DiscountItemModel> itemList, TagFlowLayout mFlowLayout) {
    this.itemList = itemList;
    // Resetting the type means the first pick from the new list starts a fresh selection, although
    // selectList itself is not cleared here.
    lastSelectType = "";

    mTagAdapter = new TagAdapter<DiscountItemModel>(itemList) {
      @Override
      public View getView(FlowLayout parent, final int position, DiscountItemModel model) {
        // The three init calls write into the shared msgTv, countTv and cancelTv fields, so they
        // must run in this order on the freshly inflated view. Those fields always hold the views
        // of the most recently built tag.
        View inflate = LayoutInflater.from(context)
            .inflate(isNewUIStyle ? R.layout.layout_discount_item_newstyle : R.layout.layout_discount_item, mFlowLayout, false);
        initView(inflate);
        initData(model);
        initListener(position);
        return inflate;
      }
    };
    setAdapter(mTagAdapter);
  }

  @Override
  public void onClick(View view) {
    // The tag holds the item position set in initListener.
    int position = (int) view.getTag();
    int viewId = view.getId();
    if (viewId == R.id.msgTv) {
      itemClick(position);
    } else if (viewId == R.id.cancelTv) {
      cancelClick(position);
    }
  }

  private void initListener(int i) {
    msgTv.setTag(i);
    msgTv.setOnClickListener(this);
    cancelTv.setTag(i);
    cancelTv.setOnClickListener(this);
  }

  private void cancelClick(final int i) {
    ClickSoundHelp.sound();

    DiscountItemModel model = itemList.get(i);



    // Zeroes the count and re-enables the tag, then drops the model from selectList.
    // updateCheckStatus re-applies the type rules, so if this was the last selected item every tag
    // becomes enabled again.
    model.setSelectCount(0);
    TagView tagView = ((TagView) getChildAt(i));
    tagView.setCount(model.getSelectCount());
    tagView.setDiscountViewChecked(false);
    tagView.setDiscountViewEnable(true);
    if (selectList.contains(model)) {
      selectList.remove(model);
    }
    updateCheckStatus();

    if (onDiscountListener != null) {
      onDiscountListener.onDiscountList(selectList, model.isUnDisKey());
    }
  }

  private void itemClick(final int i) {
    DiscountItemModel model = itemList.get(i);
    TagView tagView = ((TagView) getChildAt(i));
    // KEY键处理
    if (mDiscountKeyManager.dispatchDiscountKeyEvent(model, tagView)) {
      return;
    }

    if (selectList.contains(model)) {
      // For types "04" and "02", tapping an already selected tag only redraws it as checked and
      // keeps its count. Other types try to add one to the count.
      if (lastSelectType.equals("04") || lastSelectType.equals("02")) {

        tagView.setDiscountViewChecked(true);
        tagView.setDiscountViewEnable(true);
        tagView.setCount(model.getSelectCount());
        return;
      }
      int c = model.getSelectCount() + 1;
      if (onDiscountListener != null) {
        // The listener can veto: the count changes only when onDiscountWillClick returns true, and
        // with no listener it never changes.
        boolean ret = onDiscountListener.onDiscountWillClick(model, c);
        if (ret) {
          model.setSelectCount(c);
        }
      }

    } else {
      // 选择的跟之前不一样了，移除已选中的全部
      if (!lastSelectType.equals(model.getDisType())) {
        selectList.clear();
        lastSelectType = model.getDisType();
      } else if (lastSelectType.equals("04") || lastSelectType.equals("03")) {
        selectList.clear();
      }
      if (onDiscountListener != null) {
        // A new item starts at count 1 and joins selectList only if the listener agrees. With no
        // listener nothing is added, though selectList may already have been cleared above.
        boolean ret = onDiscountListener.onDiscountWillClick(model, 1);
        if (ret) {
          model.setSelectCount(1);
          selectList.add(model);
        }
      }
    }
    updateCheckStatus();
    if (onDiscountListener != null) {
      onDiscountListener.onDiscountList(selectList, model.isUnDisKey());
    }
  }

  /**
   * Sets a given count on a model without asking onDiscountWillClick, applying the same type rules
   * as a tap on an unselected tag. An already selected model is not added twice.
   */
  public void onDiscountItemSet(DiscountItemModel model, int count) {
    // 选择的跟之前不一样了，移除已选中的全部
    if (!lastSelectType.equals(model.getDisType())) {
      selectList.clear();
      lastSelectType = model.getDisType();
    } else if (lastSelectType.equals("04") || lastSelectType.equals("03")) {
      selectList.clear();
    }
    model.setSelectCount(count);
    if (!selectList.contains(model)) {
      selectList.add(model);
    }
    updateCheckStatus();
    if (onDiscountListener != null) {
      onDiscountListener.onDiscountList(selectList, model.isUnDisKey());
    }
  }

  // 回收利用
  public void onDiscountRecycleItemSet(DiscountItemModel model, long calcDisAmt) {

    // Takes on this model's type whatever was selected before, makes calcDisAmt its discount
    // amount, and replaces the whole selection with this one model at count 1.
    lastSelectType = model.getDisType();

    model.calcDisAmt = calcDisAmt;
    model.setDisAmt(model.calcDisAmt);
    // 回收利用强制只能一个
    model.setSelectCount(1);
    selectList.clear();
    selectList.add(model);

    updateCheckStatus();
    if (onDiscountListener != null) {
      onDiscountListener.onDiscountList(selectList, model.isUnDisKey());
    }
  }

  private void initData(DiscountItemModel model) {
    // Models flagged by isUnDisKey get a leading "* " in their label.
    String disName = (model.isUnDisKey() ? "* " : "") + model.getDisName();
    msgTv.setText(disName);
    countTv.setText("" + model.getSelectCount());
    if (model.getSelectCount() > 0) {
      countTv.setVisibility(VISIBLE);
      cancelTv.setVisibility(VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the tag the same size whether or not it has a count.
      countTv.setVisibility(INVISIBLE);
      cancelTv.setVisibility(INVISIBLE);
    }
  }

  private void initView(View view) {
    msgTv = view.findViewById(R.id.msgTv);
    countTv = view.findViewById(R.id.countTv);
    cancelTv = view.findViewById(R.id.cancelTv);

    // Full width makes the label match its parent's width (-1 is MATCH_PARENT) and gives it a 14
    // dp right margin.
    if (fullWidth) {
      ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) msgTv.getLayoutParams();
      mp.width = -1;
      mp.rightMargin = dip2px(view.getContext(), 14.0F);
    }
  }

  public void updateCheckStatus() {
    for (int i = 0; i < getChildCount(); i++) {
      TagView view1 = ((TagView) getChildAt(i));
      DiscountItemModel discountItemModel = itemList.get(i);

      // When something is selected, tags of another type are disabled and their counts zeroed.
      // Unselected tags of the same type are reset but stay tappable. When nothing is selected,
      // every tag is reset and enabled.
      if (!selectList.isEmpty()) {
        if (!lastSelectType.equals(discountItemModel.getDisType())) {
          // 类型不同的直接灰了
          discountItemModel.setSelectCount(0);
          view1.setDiscountViewChecked(false);
          view1.setDiscountViewEnable(false);
        } else {
          if (selectList.contains(discountItemModel)) {
            view1.setDiscountViewChecked(true);
            view1.setDiscountViewEnable(true);
          } else {
            // 同一类型的不能重复点击
            discountItemModel.setSelectCount(0);
            view1.setDiscountViewChecked(false);
            view1.setDiscountViewEnable(true);
          }
        }
      } else {

        discountItemModel.setSelectCount(0);
        view1.setDiscountViewChecked(false);
        view1.setDiscountViewEnable(true);
      }

      // The count badge shows only for counts above zero.
      view1.setCount(discountItemModel.getSelectCount());
      if (discountItemModel.getSelectCount() > 0) {
        view1.setCountIsShow(true);
      } else
        view1.setCountIsShow(false);
    }
  }

  private void msgViewShow() {
  }

  private void initCheckStatus(TagView tagView) {
    for (int i = 0; i < getChildCount(); i++) {
      TagView tv = (TagView) getChildAt(i);
      if (tagView != tv) {
        tv.setEnabled(true);
        tv.setChecked(false);
      }
    }
  }

  public void changeDiscountList() {
    // Re-checks the tag views of the current selection without touching counts or other tags.
    // Models not found in itemList are skipped.
    for (DiscountItemModel model : this.selectList) {
      int index = this.itemList.indexOf(model);
      if (index >= 0) {
        TagView tagView = (TagView) getChildAt(index);
        tagView.setDiscountViewChecked(true);
      }
    }
  }

  public void clearSelect() {
    // An empty selection returns early, so the listener is not called.
    if (selectList.isEmpty()) return;
    lastSelectType = "";
    this.selectList.clear();

    updateCheckStatus();
    if (onDiscountListener != null) {
      // Clearing always reports isUnDisKey as false.
      onDiscountListener.onDiscountList(this.selectList, false);
    }
  }

  public List<DiscountItemModel> getSelectList() {
    // Returns the live list rather than a copy, so the caller's changes reach this layout's state.
    return this.selectList;
  }

  public DiscountFlowLayout.OnDiscountListener getOnDiscountListener() {
    return this.onDiscountListener;
  }

  public Context getUserContext() {
    return this.context;
  }

  public interface OnDiscountListener {
    void onDiscountList(List<DiscountItemModel> selectList, boolean isUnDisKey);

    boolean onDiscountWillClick(DiscountItemModel model, int count);

    int onDiscountMaxCount(DiscountItemModel model);
  }
}
