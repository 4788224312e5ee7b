/*
 * Routes a tapped discount tag to one of two popups and reports whether it handled the tap. An
 * item with open type "01" gets a whole-number input dialog, bounded by the count that the flow
 * layout's listener allows. A positive entry goes to the flow layout's onDiscountItemSet. An item
 * with discount type "06" gets a RecycleDialog instead, and on confirm its weight, price string
 * and positive total go to onDiscountRecycleItemSet. In both paths the tag is first unchecked
 * unless it is already selected. A cancel or an unusable result hands control back to the flow
 * layout's updateCheckStatus. The only state held is the flow layout given to the constructor.
 */
package com.talvatia.pay.dialog.manager;

import android.content.DialogInterface;

import com.talvatia.pay.dialog.NumInputDialog;
import com.talvatia.pay.dialog.flowlayout.DiscountFlowLayout;
import com.talvatia.pay.dialog.flowlayout.TagView;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.views.recycledialog.RecycleDialog;
import com.talvatia.pay.dialog.views.recycledialog.RecyclePresenter;

/**
 * 处理优惠对话框弹出
 *
 */
public class DiscountKeyManager {

    private static final String TAG = DiscountKeyManager.class.getSimpleName();
    private DiscountFlowLayout mDiscountFlowLayout;

    public DiscountKeyManager(DiscountFlowLayout discountFlowLayout) {
        mDiscountFlowLayout = discountFlowLayout;
    }

    /**
     * 处理弹出操作.
     *
     * @return 返回true表示已经做了操作，返回false表示没有操作
     */
    public boolean dispatchDiscountKeyEvent(final DiscountItemModel itemModel, TagView tagView) {
        //类型,00无 01弹出输入金额输入框. 02 数量乘以折扣金额
        if (DiscountItemModel.OPEN_TYPE_DIALOG.equals(itemModel.getOpenType())) {
            // The open type is tested first, so an item with open type "01" and discount type "06"
            // gets the number dialog, not the weighing dialog.
            return handleOpenTypeDialog(itemModel, tagView);
        } else if(DiscountItemModel.DISCOUNT_TYPE_RECYCLE_DIALOG.equals(itemModel.getDisType())){
            return handleOpenTypeRecycleDialog(itemModel, tagView);
        }
        // False means neither popup applies, so the caller keeps its normal handling of the tap.
        return false;
    }

    //称重
    private boolean handleOpenTypeRecycleDialog(final DiscountItemModel itemModel, TagView tagView) {
        //如果当前已经是选中，则不能取消，到弹出处理成功才会取消选中
        if (!mDiscountFlowLayout.getSelectList().contains(itemModel)) {
            // A tap on an item that is not yet selected is reverted here, so the tag does not look
            // chosen while the dialog is open. An item that is already selected keeps its check
            // until the result is known.
            tagView.setDiscountViewChecked(false);
        }

        // With no listener set, no dialog opens, yet the method still returns true: the tap counts
        // as handled and the tag stays unchecked.
        if (mDiscountFlowLayout.getOnDiscountListener() != null) {
            //触发称重
            RecycleDialog recycleDialog = new RecycleDialog(mDiscountFlowLayout.getUserContext());
            recycleDialog.setCancelClickListener(new RecycleDialog.OnRecycleClickListener() {
                @Override
                public void onClick(RecycleDialog recycleDialog) {
                    mDiscountFlowLayout.updateCheckStatus();
                }
            });
            recycleDialog.setConfirmClickListener(new RecycleDialog.OnRecycleClickListener() {
                @Override
                public void onClick(RecycleDialog recycleDialog) {
                    RecyclePresenter recyclePresenter = recycleDialog.getRecyclePresenter();
                    long totalAmt = recyclePresenter.getTotalAmt();
                    // A total of zero or less is treated like a cancel. The check state is
                    // restored and the dialog is closed without writing anything to the item.
                    if(totalAmt <=0){
                        mDiscountFlowLayout.updateCheckStatus();
                        recycleDialog.dismiss();
                        return;
                    }

                    // The weight and price strings are stored on the shared model before the total
                    // is handed over, so the flow layout receives an item that already carries
                    // them.
                    itemModel.weight = recyclePresenter.getWeightStr();
                    itemModel.weightPrice = recyclePresenter.getPriceStr();

                    mDiscountFlowLayout.onDiscountRecycleItemSet(itemModel, totalAmt);
                    recycleDialog.dismiss();
                }
            });
            recycleDialog.show();
        }
        return true;
    }

    /**
     * 触发弹出输入框操作.
     */
    private boolean handleOpenTypeDialog(final DiscountItemModel itemModel, TagView tagView) {
        //如果当前已经是选中，则不能取消，到弹出处理成功才会取消选中
        if (!mDiscountFlowLayout.getSelectList().contains(itemModel)) {
            tagView.setDiscountViewChecked(false);
        }

        if (mDiscountFlowLayout.getOnDiscountListener() != null) {
            //触发输入金额：
            int disCount = mDiscountFlowLayout.getOnDiscountListener().onDiscountMaxCount(itemModel);
            // A maximum of zero or less means no dialog is shown. The state is reset, but true is
            // still returned, so the caller treats the tap as handled.
            if (disCount <= 0) {
                //则重置状态为非选中.
                //不能弹出对话框
                mDiscountFlowLayout.updateCheckStatus();
                return true;
            }
            NumInputDialog numInputDialog = new NumInputDialog(mDiscountFlowLayout.getUserContext());
            numInputDialog.setMaxNum(disCount);
            numInputDialog.setShowPoint(false);
            // The dialog opens prefilled with the current count, e.g. 2 if two were chosen before.
            numInputDialog.setInitVal(itemModel.getSelectCount());
            numInputDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    mDiscountFlowLayout.updateCheckStatus();
                }
            });
            numInputDialog.setListener(new NumInputDialog.InputNumListener() {
                @Override
                public void inputCallBack(String number) {
                    int tmp;
                    try {
                        // Empty text, non-digit text or a value outside int range all become 0,
                        // which the check below treats as a cancel.
                        tmp = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        tmp = 0;
                    }

                    // For example, "0" resets the selection, while "3" passes 3 to
                    // onDiscountItemSet with the model unchanged.
                    if (tmp < 1) {
                        //小于1则重置状态为非选中.
                        mDiscountFlowLayout.updateCheckStatus();
                        return;
                    }

                    mDiscountFlowLayout.onDiscountItemSet(itemModel, tmp);
                }
            });
            numInputDialog.show();
        }
        return true;
    }

}
