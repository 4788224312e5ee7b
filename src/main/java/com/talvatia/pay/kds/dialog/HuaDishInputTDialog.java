/*
 * Shows a dialog with one row per entry of the given product's sameDishSet, and lets the user
 * raise that entry's made count, either by typing a number on a pop-up keyboard or by tapping a +1
 * button. The constructor points mlist at sameDishSet (putting the product itself in it when
 * empty). onCreate sizes the window and calls initView, which binds the rows and fills the header
 * on show. Every change goes through changeDishCount, which sends the new absolute total to
 * DataManager. On success it removes or refreshes the row, refreshes the header through showNum,
 * and closes the dialog once no rows remain.
 */
package com.talvatia.pay.kds.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.talvatia.pay.saas.utils.DateUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;

/**
 * 手动 输入数量的 划菜
 */
public class HuaDishInputTDialog extends Dialog {
    private LayoutHuaDishBinding binding;
    private View view;
    //合并菜品
    @Getter
    private KDSOrderProductModel parentProduct;
    /**
     * Starts as an empty list, but the constructor replaces it with the product's sameDishSet
     * reference, which is also what the adapter holds, so removals here also remove entries from
     * that set.
     */
    private List<KDSOrderProductModel> mlist = new LinkedList<>();
    private QuickAdapter<KDSOrderProductModel> quickAdapter;
    Context mContext;

    public HuaDishInputTDialog(@NonNull Context context, int themeResId, KDSOrderProductModel orderProductModel) {
        super(context, themeResId);
        this.mContext = context;
        this.parentProduct = orderProductModel;
        // Ensures the dialog has at least one row: a product with no merged entries is listed as
        // its own single entry.
        if (parentProduct.sameDishSet.isEmpty()) {
            //赋值自己本身
            parentProduct.sameDishSet.add(orderProductModel);
        }
        Collections.sort(mlist, new Comparator<KDSOrderProductModel>() {
            @Override
            public int compare(KDSOrderProductModel o1, KDSOrderProductModel o2) {
                String t1 = o1.getDishCrtTm();
                String t2 = o2.getDishCrtTm();
                return t1.compareTo(t2);
            }
        });
        // From here on the rows shown and edited are the product's own sameDishSet object, shared
        // by reference rather than copied.
        mlist = orderProductModel.sameDishSet;
    }

    public HuaDishInputTDialog(@NonNull Context context, KDSOrderProductModel orderProductModel) {
        this(context, R.style.Dialog, orderProductModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutHuaDishBinding.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is fixed at 350 by 400 dp, converted to pixels for the current screen.
        params.width = AppInfoUtils.dipToPx(350);
        params.height = AppInfoUtils.dipToPx(400);
        getWindow().setAttributes(params);
        view = binding.getRoot();
        initView();
    }


    private void initView() {

        RecyclerViewUitl.setVertcal(binding.productRw);
        quickAdapter = new QuickAdapter<KDSOrderProductModel>(mlist) {
            @Override
            public void convert(VH helper, KDSOrderProductModel model, int position) {
                helper.setText(R.id.tableNameTv, model.tmOrderNm);

                helper.setText(R.id.inputNumTv, StringHelp.formatDoubleCount(model.getCanHuaDishNm()));
                TextView remarkTv = (TextView) helper.getView(R.id.remarkTv);
                TextView addDishTmTv = (TextView) helper.getView(R.id.addDishTmTv);

                helper.setText(R.id.orderTypeTv, model.getChannelTypeStr());

                EditText inputNumEt = helper.getView(R.id.inputNumTv);

                // maxNum is the remaining count and the keyboard's upper bound; the lower bound is
                // "1" unless less than one remains, e.g. remaining 3 allows 1 to 3, while
                // remaining 0.5 makes both bounds "0.5".
                String maxNum = StringHelp.formatDoubleCount(model.getCanHuaDishNm());
                String minNum = 1d > model.getCanHuaDishNm() ? maxNum : "1";
                if (TextUtils.isEmpty(model.getDishCashierMemo())) {
                    remarkTv.setVisibility(View.GONE);
                    remarkTv.setText("");
                } else {
                    remarkTv.setText("备注：" + model.getDishCashierMemo());
                    remarkTv.setVisibility(View.VISIBLE);
                }

                // The time is shown only when a parsed date exists, reformatted from a full
                // date-time string to month, day and time.
                if (model.getDishCrtTmDate() != null) {
                    addDishTmTv.setText(DateUtil.convertDate(model.getDishCrtTm(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss"));
                }
                inputNumEt.setText(maxNum);
                // The keyboard opens on ACTION_UP, and returning false lets the EditText still
                // process the touch itself.
                inputNumEt.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // One KeyBoardDialog is created lazily and reused for every row;
                        // setEtCurrentShow retargets it to this row's field each time.
                        if (keyBoardDialog == null) {
                            keyBoardDialog = new KeyBoardDialog(AppInfoUtils.unwrap(mContext), inputNumEt, SceneType.KDS);
                        }

                        // Decimal entry is allowed only when the formatted maximum contains a dot,
                        // e.g. "2.5" but not "3".
                        keyBoardDialog.setEtCurrentShow(inputNumEt)
                                .setEtFirstSelected(true)
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setGravity(Gravity.BOTTOM)
                                .setIsDecimalInput(maxNum.contains("."))
                                .setStockInput(true)
                                .setMinNumber(minNum)
                                .setMaxNumber(maxNum)
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        // Closing the keyboard with an empty field puts the
                                        // remaining count back, so the field never stays blank.
                                        String s = inputNumEt.getText().toString();
                                        if (TextUtils.isEmpty(s)) {
                                            inputNumEt.setText(maxNum);
                                        }
                                    }
                                })
                                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        String s = inputNumEt.getText().toString();
                                        if (TextUtils.isEmpty(s)) {
                                            AppInfoUtils.toast("请输入划菜数量！");
                                            return;
                                        }
                                        keyBoardDialog.dismissWithAnimation();
                                        // The typed value counts as additional made units, so the
                                        // total sent is the already-made count plus it, e.g.
                                        // already 2 and typed 3 sends 5.
                                        double v = AmtHelps.strToBigDecimal(s).doubleValue();
                                        changeDishCount(model, model.getAlreadyMakedCount() + v, position);
                                    }
                                })
                                .show();
                    }
                    KLog.INSTANCE.i(" 划菜输入框   "+event.getAction());
                    return false;
                });
                // 数量增1
                helper.getView(R.id.inputIv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rapid repeated taps are dropped, so one quick double tap does not send
                        // two +1 requests.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Sends the already-made count plus one as the new total.
                        changeDishCount(model, model.getAlreadyMakedCount() + 1, position);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_hua_dish_input_count;
            }
        };

        binding.productRw.setAdapter(quickAdapter);
        binding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The header is filled each time the dialog is shown, from parentProduct's current values.
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                binding.productNameTv.setText(parentProduct.getGoodsName());
                showNum();
            }
        });

    }


    private void showNum() {
        // Remaining and total both come from parentProduct, so after a change they reflect its
        // state following handleConsolidatedDish.
        binding.remainderCountId.setText(StringHelp.formatDoubleCount(Double.valueOf(parentProduct.getCanHuaDishNm())));
        binding.totalCountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(parentProduct.getGoodsNumber())));
    }

    KeyBoardDialog keyBoardDialog;

    /**
     * Shows the shared loading dialog and sends inputNumber as the entry's new absolute made
     * total; the callback always hides the loading dialog first. A failure only shows the server
     * message and leaves the row unchanged.
     */
    final void changeDishCount(KDSOrderProductModel model, double inputNumber, int position) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().changleHuaDishCount(model.orderModel, model, inputNumber, new OnDataListener<KDSOrderProductModel>() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    if (status != null) {
                        // A row is removed once the total reaches the ordered quantity or the
                        // entry reports itself finished, e.g. 5 ordered, 2 made, 3 typed gives 5,
                        // which removes it; otherwise the stored made count is updated in place.
                        if (inputNumber >= model.getGoodsNumber() || model.isFinshStateDish()) {
                            mlist.remove(position);
                            quickAdapter.notifyDataSetChanged();
                        } else {
                            model.setAlreadyMakedCount(inputNumber);
                            quickAdapter.notifyItemChanged(position);
                        }
                        // The dialog closes once every row has been removed; otherwise
                        // parentProduct is recalculated with the consolidation setting before the
                        // header counts are redrawn.
                        if (mlist.isEmpty()) {
                            HuaDishInputTDialog.this.dismiss();
                        } else {
                            parentProduct.handleConsolidatedDish(ConfigSetManager.getInstance().isTangSiAndWaiMaiconsolidated());
                            showNum();
                        }
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
