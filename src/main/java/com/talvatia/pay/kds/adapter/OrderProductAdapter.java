/*
 * Lists the products of one order: packages get a row with a collapsible nested ListView of
 * sub-dishes, and other dishes get a flat row. setData copies the order's tmpProductList but does
 * not refresh the view, so the caller must notify afterwards. Completing a dish takes two taps
 * within 1.5 s, either on the row or on a sub-dish row. Each completion goes to the single
 * DishCompleteListener, and the package's sub-dish adapter forwards its completions there too. A
 * package's expanded state is kept in the product's check flag, so it survives recycling.
 */
package com.talvatia.pay.kds.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.MyApplication;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.databinding.ItemNProductBinding;
import com.talvatia.pay.kds.databinding.ItemTaoProductBinding;
import com.talvatia.pay.kds.listener.FinshDishListener;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.StringHelp;
import com.talvatia.pay.kds.views.ConstraintHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个order的product列表
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.BaseHolder> {

    /**
     * An adapter-owned copy that setData clears and refills. Later changes to the order's
     * tmpProductList are not seen until setData runs again.
     */
    List<KDSOrderProductModel> productModels = new ArrayList<>();//只包含套餐或者普通菜品
    /**
     * Read at click time rather than captured, so a listener set after the holders exist still
     * receives completions. While it is null, a completed double tap reports nothing.
     */
    private DishCompleteListener listener;
    /**
     * Used by the single-dish tap rule and by the refetch when a package has no sub-dishes.
     */
    KDSOrderModel orderModel;

    public void setListener(DishCompleteListener listener) {
        this.listener = listener;
    }

    private final int VIEW_TYPE_TAO = 1;
    private final int VIEW_TYPE_SINGLE = 2;

    /**
     * Packages inflate the package layout; every other view type inflates the single-dish layout.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_TAO) {
            ItemTaoProductBinding viewBinding = ItemTaoProductBinding.inflate(inflater, parent, false);
            holder = new TaoProductHolder(viewBinding);
        } else {
            ItemNProductBinding viewBinding = ItemNProductBinding.inflate(inflater, parent, false);
            holder = new SingleProductHolder(viewBinding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // With an empty list there is nothing to bind, so the holder is left untouched.
        if (productModels.size() < 1) {
            return;
        }

        KDSOrderProductModel productModel = productModels.get(position);

        holder.update(productModel);

    }

    //设置数据
    public void setData(KDSOrderModel orderModel) {
        // A null order is still stored, but the product list then keeps its previous contents.
        // Nothing here notifies the view.
        this.orderModel = orderModel;
        if (orderModel == null) return;
        productModels.clear();
        productModels.addAll(orderModel.tmpProductList);
    }


    @Override
    public int getItemCount() {
        return productModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list size fall back to the single-dish type; otherwise the product's
        // isPackage flag decides.
        if (productModels.size() < position) {
            return VIEW_TYPE_SINGLE;
        }

        if (productModels.get(position).isPackage()) {
            return VIEW_TYPE_TAO;
        } else {
            return VIEW_TYPE_SINGLE;
        }
    }

    /**
     * T is the binding type. The base constructor only hands the root view to ViewHolder, so each
     * subclass must assign viewBinding itself.
     */
    class BaseHolder<T> extends RecyclerView.ViewHolder {
        protected KDSOrderProductModel productModel;
        protected T viewBinding;

        public BaseHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
        }

        /**
         * Subclasses call this first, after which productModel is the same object as model.
         */
        public void update(KDSOrderProductModel model) {
            this.productModel = model;
        }

    }

    class TaoProductHolder extends BaseHolder<ItemTaoProductBinding> {
        ConstraintHeightListView listView;
        TaoSubProductAdapter subProductAdapter;

        /**
         * Each package holder creates its own sub-dish adapter once and refills it with setList on
         * every bind.
         */
        public TaoProductHolder(ViewBinding viewBinding) {
            super(viewBinding);
            this.viewBinding = (ItemTaoProductBinding) viewBinding;
            listView = ((ItemTaoProductBinding) this.viewBinding).subProductCV;
            listView.setAdapter(subProductAdapter = new TaoSubProductAdapter(itemView.getContext()));
            subProductAdapter.setListener(new FinshDishListener() {
                @Override
                public void finshDish(String tmOrderId, KDSOrderProductModel kdsOrderProductModel) {
                    // Sub-dish completions are relayed as dish completions; the order id passed in
                    // is dropped.
                    if (listener != null) {
                        listener.dishComplete(kdsOrderProductModel);
                    }
                }

                // Only sub-dish completion is relayed; the other callbacks do nothing here.
                @Override
                public void finshOrder(KDSOrderModel orderModel, boolean mustPayByWechat) {

                }

                @Override
                public void cancelDishState(KDSOrderModel order, KDSOrderProductModel dish) {

                }

                @Override
                public void notify(KDSOrderModel order) {

                }
            });
        }

        //套餐的完成
        int count = 0;

        /**
         * Listeners are replaced on every bind, so they capture the package now shown.
         */
        @Override
        public void update(KDSOrderProductModel model) {
            super.update(model);
            if (model == null) return;
            // 菜品规格名称 + 数量
            String specName = model.getProductSpecName();
            String countStr = StringHelp.formatDoubleCount(model.getGoodsNumber());
            ((ItemTaoProductBinding) viewBinding).productNameTv.setText(specName + "  x" + countStr);
            // 按子菜品数量设置列表高度
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // The height is recomputed on every bind, at 65dp per sub-dish, so a recycled holder
            // follows the number of sub-dishes of the package it now shows.
            int subListHeight = AppInfoUtils.dipToPx(65) * productModel.getPackageDetailList().size();
            // The layout params are written only when the height changes, so rebinding with the
            // same sub-dish count skips a new layout request.
            if (layoutParams.height != subListHeight) {
                layoutParams.height = subListHeight;
                listView.setLayoutParams(layoutParams);
                listView.setmMaxHeight(productModel.getPackageDetailList().size() * 65);
            }
            subProductAdapter.setList(model.getPackageDetailList());
            String createTime = "";
            if (productModel.getDishCrtTm() != null) {
                createTime = StringHelp.formatDate(productModel.getDishCrtTm());
            }
            ((ItemTaoProductBinding) viewBinding).crtTimeTv.setText(createTime);
            //点击完成
            ((ItemTaoProductBinding) viewBinding).topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap sets count to 1 and schedules a reset after 1000 * 15 / 10 =
                    // 1500 ms; a second tap before then clears count and reports completion. Taps
                    // at 0 s and 1 s complete the package, while taps at 0 s and 2 s only open a
                    // new window. count belongs to the holder, so it carries over rebinds.
                    if (count == 0) {
                        count++;
                        ((ItemTaoProductBinding) viewBinding).topView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                count = 0;
                            }
                        }, 1000 * 15 / 10);
                    } else if (count > 0) {
                        count = 0;
                        if (listener != null) {
                            listener.dishComplete(model);
                        }
                    }
                }
            });
            // Paint.setFlags replaces all paint flags, so the live branch resets them to
            // anti-alias alone. That removes a strike-through a recycled holder may still carry.
            if (model.isDelete()) {
                ((ItemTaoProductBinding) viewBinding).productTagIv.setBackgroundResource(R.mipmap.icon_tag_tao);
                ((ItemTaoProductBinding) viewBinding).productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((ItemTaoProductBinding) viewBinding).completeTv.setVisibility(View.GONE);
                ((ItemTaoProductBinding) viewBinding).getRoot().setSelected(false);
                ((ItemTaoProductBinding) viewBinding).productNameTv.setSelected(false);
                ((ItemTaoProductBinding) viewBinding).productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            } else {
                ((ItemTaoProductBinding) viewBinding).productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                ((ItemTaoProductBinding) viewBinding).productNameTv.setTextColor(itemView.getResources().getColor(R.color.color_c12));
                if (model.isDishHurried()) {
                    ((ItemTaoProductBinding) viewBinding).productTagIv.setImageDrawable(MyApplication.applicaiton.getDrawable(R.mipmap.icon_hurriy));
                } else {
                    ((ItemTaoProductBinding) viewBinding).productTagIv.setImageDrawable( MyApplication.applicaiton.getDrawable(R.mipmap.icon_tag_tao));
                }
                // A finished package hides its sub-dish list and shows the complete badge, with
                // the row and name drawn in their selected state.
                if (model.isFinshStateDish()) {
                    listView.setVisibility(View.GONE);
                    ((ItemTaoProductBinding) viewBinding).completeTv.setVisibility(View.VISIBLE);
                    ((ItemTaoProductBinding) viewBinding).getRoot().setSelected(true);
                    ((ItemTaoProductBinding) viewBinding).productNameTv.setSelected(true);
                } else {
                    ((ItemTaoProductBinding) viewBinding).completeTv.setVisibility(View.GONE);
                }
            }
            // The remark puts the detail memo first and adds a space only when it is non-empty.
            // Detail A with cashier B gives "A B", and an empty detail with cashier B gives "B".
            if (!TextUtils.isEmpty(model.getDishCashierMemo()) || !TextUtils.isEmpty(model.getDetailMemo())) {
                StringBuilder sb = new StringBuilder();
                sb.append(model.getDetailMemo());
                if (!TextUtils.isEmpty(sb.toString())) sb.append(" ");
                sb.append(model.getDishCashierMemo());
                ((ItemTaoProductBinding) viewBinding).remarkTv.setText(sb.toString());
                ((ItemTaoProductBinding) viewBinding).remarkTv.setVisibility(View.VISIBLE);
            } else {
                ((ItemTaoProductBinding) viewBinding).remarkTv.setVisibility(View.GONE);
            }
            // The expand toggle is wired only while the complete badge is hidden, so a finished
            // package keeps the collapsed list set in the finished branch.
            if (((ItemTaoProductBinding) viewBinding).completeTv.getVisibility() != View.VISIBLE) {
                listView.setVisibility(model.check ? View.VISIBLE : View.GONE);
                ((ItemTaoProductBinding) viewBinding).expandIv.setImageResource(model.check ? R.mipmap.icon_up : R.mipmap.icon_down);
                ((ItemTaoProductBinding) viewBinding).expandIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A package with no sub-dishes starts a refetch of the order behind a
                        // dialog that the callback dismisses. The callback ignores the returned
                        // status, and the toggle below runs without waiting for it.
                        if (model.getPackageDetailList().isEmpty()) {
                            ActivityManager.getInstance().showDialog("订单数据有更新...");
                            DataManager.getInstance().getOrderInfo(orderModel, new OnDataListener<KDSOrderModel>() {
                                @Override
                                public void callBack(HttpStatus<KDSOrderModel> status) {
                                    ActivityManager.getInstance().dismissDialog();
                                }
                            });
                        }
                        // The flag is flipped on the model and every row is refreshed, so the
                        // rebind redraws the arrow and the list visibility from it.
                        model.check = !model.check;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }


    class SingleProductHolder extends BaseHolder<ItemNProductBinding> {

        public SingleProductHolder(ViewBinding viewBinding) {
            super(viewBinding);
            this.viewBinding = (ItemNProductBinding) viewBinding;
        }

        int count = 0;

        @Override
        public void update(KDSOrderProductModel model) {

            // A null product leaves the previous content in place. The count label reads as
            // follows: a weighing placeholder for a weighed dish with amount zero, x with the
            // count and stock unit for other weighed dishes, and x with the count otherwise.
            super.update(model);
            if (model == null) {
                return;
            }
            ((ItemNProductBinding) viewBinding).productNameTv.setText(model.getProductSpecName());
            //加上份的单位
            if (model.isWeighGoods() && model.getGoodsNumber() == 0) {
                ((ItemNProductBinding) viewBinding).productCountTv.setText("(称重)");
            } else if (model.isWeighGoods()) {
                ((ItemNProductBinding) viewBinding).productCountTv.setText("x" + StringHelp.formatDoubleCount(model.getGoodsNumber()) + model.getStockZhUnit());
            } else {
                ((ItemNProductBinding) viewBinding).productCountTv.setText("x" + StringHelp.formatDoubleCount(model.getGoodsNumber()));
            }

            String createTime = "";
            if (productModel.getDishCrtTm() != null) {
                createTime = StringHelp.formatDate(productModel.getDishCrtTm());
            }
            ((ItemNProductBinding) viewBinding).crtTimeTv.setText(createTime);

            // As in the package row, setFlags replaces all flags: strike-through for a cancelled
            // dish, anti-alias alone otherwise.
            if (model.isDelete()) {
                //该菜品已经退订
                ((ItemNProductBinding) viewBinding).productTagIv.setVisibility(View.GONE);
                ((ItemNProductBinding) viewBinding).productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((ItemNProductBinding) viewBinding).completeIv.setVisibility(View.GONE);
                ((ItemNProductBinding) viewBinding).productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            } else {
                ((ItemNProductBinding) viewBinding).productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                ((ItemNProductBinding) viewBinding).productNameTv.setTextColor(itemView.getResources().getColor(R.color.color_c12));
                if (model.isDishHurried()) {
                    ((ItemNProductBinding) viewBinding).productTagIv.setBackgroundResource(R.mipmap.icon_hurriy);
                    ((ItemNProductBinding) viewBinding).productTagIv.setVisibility(View.VISIBLE);
                } else {
                    ((ItemNProductBinding) viewBinding).productTagIv.setVisibility(View.GONE);
                }
                if (model.isFinshStateDish()) {
                    //完成
                    ((ItemNProductBinding) viewBinding).completeIv.setVisibility(View.VISIBLE);
                } else {
                    //未完成
                    ((ItemNProductBinding) viewBinding).completeIv.setVisibility(View.GONE);
                }
            }

            // Only the cashier memo is shown here; the package row also includes the detail memo.
            if (!TextUtils.isEmpty(model.getDishCashierMemo())) {
                ((ItemNProductBinding) viewBinding).remarkTv.setText(model.getDishCashierMemo());
                ((ItemNProductBinding) viewBinding).remarkTv.setVisibility(View.VISIBLE);
            } else {
                ((ItemNProductBinding) viewBinding).remarkTv.setVisibility(View.GONE);
            }

            // orderModel must be set. The listener is only attached when this condition holds and
            // is cleared otherwise.
            if (orderModel.isHeavyOrder() || orderModel.waitSend()) {
                // 双击完成菜品
                ((ItemNProductBinding) viewBinding).getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A finished dish ignores taps, so it is not reported again.
                        if (model.isFinshStateDish()) return;
                        // Same 1.5 s double tap as the package row, with its own per-holder
                        // counter; the reset is posted on the complete icon.
                        if (count == 0) {
                            count++;
                            ((ItemNProductBinding) viewBinding).completeIv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    count = 0;
                                }
                            }, 1000 * 15 / 10);
                        } else if (count > 0) {
                            count = 0;
                            if (listener != null) {
                                listener.dishComplete(model);
                            }
                        }
                    }
                });
            } else {
                ((ItemNProductBinding) viewBinding).getRoot().setOnClickListener(null);
            }
        }
    }

    /**
     * Receives every completed dish: package rows, single rows, and sub-dishes relayed from a
     * package's nested list.
     */
    public interface DishCompleteListener {
        void dishComplete(KDSOrderProductModel dish);
    }
}
