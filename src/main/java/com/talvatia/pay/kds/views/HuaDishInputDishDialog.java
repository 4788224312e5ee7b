/*
 * Shows a popup that lists every order row of one dish (the parent product's same-dish set) and
 * lets the kitchen mark how many of each have been made. Each row's count field opens a shared
 * custom keyboard limited to the remaining count, while the row icon marks one unit. Both paths
 * call changeDishCount with the new total made count. On success the row is updated or dropped,
 * the parent's totals are recomputed and redrawn, and the popup closes once no rows are left.
 */
package com.talvatia.pay.kds.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.printset.QuickAdapter;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.databinding.LayoutHuaDishBinding;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.ClickUtils;
import com.talvatia.pay.kds.utils.KLog;
import com.talvatia.pay.kds.utils.RecyclerViewUitl;
import com.talvatia.pay.kds.utils.StringHelp;
import com.talvatia.pay.saas.amount.AmtHelps;

import java.util.LinkedList;
import java.util.List;

public class HuaDishInputDishDialog extends PopupWindow {
    private LayoutHuaDishBinding binding;
    private Context mContext;
    private View view;

    private KDSOrderProductModel parentProduct;

    private QuickAdapter<KDSOrderProductModel> quickAdapter;

    private KeyBoardDialog keyBoardDialog;
    private List<KDSOrderProductModel> list = new LinkedList<>();

    public HuaDishInputDishDialog(Context mContext, KDSOrderProductModel parentProduct) {
        super(mContext);
        binding = LayoutHuaDishBinding.inflate((LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE));
        this.mContext = mContext;
        this.view = binding.getRoot();

        this.parentProduct = parentProduct;

        // The list is the parent's own sameDishSet object rather than a copy, so rows removed
        // after a successful update also leave the parent's set; this must be assigned before
        // initView builds the adapter over it.
        this.list = parentProduct.sameDishSet;

        initView();
    }

    /**
     * Builds the adapter first, then fills the header counts, then applies the window settings, so
     * setPopWindows sets the already inflated root view as content.
     */
    private void initView() {
        RecyclerViewUitl.setVertcal(binding.productRw);

        quickAdapter = new QuickAdapter<KDSOrderProductModel>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_hua_dish_input_count;
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void convert(VH vh, KDSOrderProductModel data, final int position) {
                vh.setText(R.id.tableNameTv, data.tmOrderNm);
                vh.setText(R.id.inputNumTv, StringHelp.formatDoubleCount(data.getCanHuaDishNm()));

                EditText inputNumEt = (EditText) vh.getView(R.id.inputNumTv);

                String canHuaDishNum =
                        StringHelp.formatDoubleCount(data.getCanHuaDishNm());

                // The lower bound is 1 unless less than one unit remains; for example, with 0.5
                // remaining the minimum becomes "0.5", so the keyboard's minimum never exceeds its
                // maximum.
                String minInputNum =
                        1 > data.getCanHuaDishNm() ?
                        canHuaDishNum :
                        "1";

                inputNumEt.setText(canHuaDishNum);

                // Returning false leaves the touch unconsumed, so the EditText still gets its
                // normal focus and cursor handling while the keyboard is shown on ACTION_UP.
                inputNumEt.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            // One keyboard is created lazily with the first field touched and is
                            // reused for every row; setEtCurrentShow rebinds it to whichever field
                            // was tapped.
                            if (keyBoardDialog == null) {
                                keyBoardDialog =
                                        new KeyBoardDialog(AppInfoUtils.unwrap(mContext),
                                                           inputNumEt, SceneType.KDS);
                            }
                            keyBoardDialog.setEtCurrentShow(inputNumEt)
                                    .setEtFirstSelected(true)
                                    .creat(KeyBoardDialogType.POP_BUBBLE)
                                    .setGravity(Gravity.BOTTOM)
                                    .setIsDecimalInput(
                                            canHuaDishNum.contains(
                                                    "."))
                                    .setStockInput(true)
                                    .setMinNumber(minInputNum)
                                    .setMaxNumber(canHuaDishNum)
                                    .setConfirmClickListener(
                                            new KeyBoardDialog.OnKeyBoardClickListener() {
                                                @Override
                                                public void onClick(KeyBoardDialog dialog) {
                                                    // The entered number is how many to mark now; the
                                                    // value sent is the made count plus that entry, e.g.
                                                    // 1 made with 2 entered sends 3.
                                                    double doubleValue =
                                                            AmtHelps.strToBigDecimal(
                                                                    inputNumEt.getText()
                                                                            .toString())
                                                                    .doubleValue();

                                                    changeDishCount(data,
                                                            data.getAlreadyMakedCount() + doubleValue,
                                                            position);
                                                }
                                            }).show();
                        }

                        KLog.INSTANCE.i(" 划菜输入框   " + motionEvent.getAction());
                        return false;
                    }
                });

                vh.getView(R.id.inputIv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeated quick taps are ignored so that one marking is not sent twice
                        // while a request is in flight.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Marks exactly one more unit; with 2 already made the request sends 3.
                        changeDishCount(data, data.getAlreadyMakedCount() + 1D, position);
                    }
                });
            }
        };

        binding.productRw.setAdapter(quickAdapter);
        binding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        showNum();

        setPopWindows();
    }

    @SuppressLint("SetTextI18n")
    private void showNum() {
        binding.remainderCountId.setText(
                StringHelp.formatDoubleCount(parentProduct.getCanHuaDishNm()));

        binding.totalCountTv.setText(StringHelp.formatDoubleCount(parentProduct.getGoodsNumber()));
    }

    /**
     * The inputNum argument is the absolute made count to store, not an increment. A blocking
     * progress dialog is shown here and is dismissed first thing in the callback, whatever the
     * result.
     */
    private void changeDishCount(KDSOrderProductModel model, double inputNum, int index) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance()
                .changleHuaDishCount(model.orderModel, model, inputNum,
                                     new OnDataListener<KDSOrderProductModel>() {
                                         @Override
                                         public void callBack(HttpStatus status) {
                                             ActivityManager.getInstance().dismissDialog();
                                             if (status != null && status.success) {
                                                 if (status != null) {
                                                     // Finished rows are removed. For example, with 3
                                                     // ordered, a new made count of 3 removes the row,
                                                     // while 2 only stores 2 and redraws that row. The
                                                     // index is the adapter position captured when the
                                                     // row was bound, and removal triggers a full refresh
                                                     // so later rows are bound again.
                                                     if (inputNum >= model.getGoodsNumber() ||
                                                             model.isFinshStateDish()) {
                                                         list.remove(index);
                                                         quickAdapter.notifyDataSetChanged();
                                                     } else {
                                                         model.setAlreadyMakedCount(inputNum);
                                                         quickAdapter.notifyItemChanged(index);
                                                     }

                                                     if (list.isEmpty()) {
                                                         dismiss();
                                                     } else {
                                                         // Recomputes the parent's aggregate from the updated
                                                         // rows, using the dine-in/takeaway consolidation
                                                         // setting, before showNum reads its remaining count.
                                                         parentProduct.handleConsolidatedDish(
                                                                 ConfigSetManager.getInstance()
                                                                         .isTangSiAndWaiMaiconsolidated());
                                                         showNum();
                                                     }
                                                 }
                                             } else if (status != null) {
                                                 // A failed status shows the server message; a null
                                                 // status shows nothing.
                                                 AppInfoUtils.toast(status.msg);
                                             }
                                         }
                                     });
    }

    /**
     * Uses a translucent dark background and a fixed 260 by 315 dp size converted to pixels.
     * Clipping is disabled, so the window may be positioned partly beyond the screen edges.
     */
    private void setPopWindows() {
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setContentView(view);
        setClippingEnabled(false);

        setWidth(AppInfoUtils.dipToPx(260f));
        setHeight(AppInfoUtils.dipToPx(315f));

        // Touches that reach the root view, rather than a child that handles them, are consumed,
        // and lifting the finger there closes the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
    }

    public KDSOrderProductModel getParentProduct() {
        return parentProduct;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
