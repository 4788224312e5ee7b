/*
 * Two-level list adapter for one KDSOrderModel: parent rows are products, and child rows are the
 * entries of a package product's getPackageDetailList. setData fills productModels from one or two
 * of the order's lists, chosen by isComplete, and the ExpandableAdapter base then asks for counts,
 * view types and holders. ParentHolder and ChildHolder bind each row, write check and expand state
 * back into the shared orderModel, and save it through SqlManager. They report to the
 * DishOpertionListener: dishComplete on a second tap within 1500 ms, and dishCheck after a
 * checkbox change. Holders read orderModel while binding, so setData with a non-null order has to
 * run before any row binds.
 */
package com.talvatia.pay.kds.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.databinding.ItemNProductBinding;
import com.talvatia.pay.kds.databinding.ItemNProductTestBinding;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.StringHelp;
import com.talvatia.pay.kds.views.recyclerview.ExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandedAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {
    /**
     * Parent types come from parentItemViewType and child types from childItemViewType. Both
     * holder factories ignore viewType, so every parent uses one layout and every child uses
     * another.
     */
    public static final int VIEWTYPE_PRODDUCT_COMPLETE = 0, VIEWTYPE_PRODDUCT_NORMAL = 1, VIEWTYPE_PRODDUCT_DEL = 2, VIEWTYPE_CONSOLIDTED = 3;
    public static final int VIEWTYPE_CHILD_PRODDUCT_COMPLETE = 20, VIEWTYPE_CHILD_PRODDUCT_NORMAL = 30, VIEWTYPE_CHILD_PRODDUCT_DEL = 40;
    /**
     * The order whose check and expand state every holder reads and writes. setData assigns it
     * even when the argument is null.
     */
    private KDSOrderModel orderModel;
    /**
     * Fixed at construction. It selects which order lists setData loads and makes parent rows show
     * getAlreadyMakedCount instead of getCanHuaDishNm.
     */
    private boolean isComplete;
    /**
     * Parent rows. setData clears and refills this list in place, while setGroupList swaps the
     * reference, so getProductModels returns whatever list is current.
     */
    private List<KDSOrderProductModel> productModels = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Callbacks raised by the holders: dishComplete after a double tap on an unfinished row, and
     * dishCheck after a checkbox change has been saved.
     */
    public interface DishOpertionListener {
        void dishComplete(KDSOrderProductModel product);

        void dishCheck();
    }

    private DishOpertionListener listener;

    public void setListener(DishOpertionListener listener) {
        this.listener = listener;
    }

    public ExpandedAdapter(Context context, boolean isComplete) {
        mInflater = LayoutInflater.from(context);
        this.isComplete = isComplete;
    }


    /**
     * The view type of the parent item.
     *
     * @param parentPosition the parent position
     */
    @Override
    public int parentItemViewType(int parentPosition) {
        // With no rows, positions cannot be looked up, so the delete type is returned.
        if (productModels.isEmpty()) {
            return VIEWTYPE_PRODDUCT_DEL;
        }

        KDSOrderProductModel product = productModels.get(parentPosition);

        // Checked before the finished state, so a product that is both deleted and finished
        // reports VIEWTYPE_PRODDUCT_DEL.
        if (product.isDelete() || product.isTakeoutIsOut()) {
            return VIEWTYPE_PRODDUCT_DEL;
        }

        if (product.isFinshStateDish()) {
            return VIEWTYPE_PRODDUCT_COMPLETE;
        }

        return VIEWTYPE_PRODDUCT_NORMAL;
    }

    /**
     * The view type of the child item.
     *
     * @param parentPosition the parent position
     * @param childPosition  the child position in the parent.
     */
    @Override
    public int childItemViewType(int parentPosition, int childPosition) {

        // Mirrors the parent guard: an empty list yields the child delete type.
        if (productModels.isEmpty()) {
            return VIEWTYPE_CHILD_PRODDUCT_DEL;
        }

        KDSOrderProductModel product = productModels.get(parentPosition);

        //流水子项被删除
        if (product.isPackage()) {
            // Only package parents yield live child types. A non-package parent falls through to
            // VIEWTYPE_CHILD_PRODDUCT_DEL at the end.
            KDSOrderProductModel productDetail = product.getPackageDetailList().get(childPosition);
            // A null, deleted or takeout-out entry is 40. Otherwise a finished entry is 20 and any
            // other entry is 30.
            if (null != productDetail && !productDetail.isDelete() && !productDetail.isTakeoutIsOut()) {
                if (productDetail.isFinshStateDish()) {
                    return VIEWTYPE_CHILD_PRODDUCT_COMPLETE;
                } else {
                    return VIEWTYPE_CHILD_PRODDUCT_NORMAL;
                }
            }else{
                return VIEWTYPE_CHILD_PRODDUCT_DEL;
            }
        }
        return VIEWTYPE_CHILD_PRODDUCT_DEL;
    }

    /**
     * A null order is still stored, but the method returns before clearing, so the previous rows
     * stay. With isComplete true, the rows are tmpProductList when allFinshDish is set and
     * finshDishList otherwise. With isComplete false, the rows are noHuaDishList followed by
     * deleteDishList, so deleted rows come last. No change notification is issued here.
     */
    public void setData(KDSOrderModel orderModel) {
        this.orderModel = orderModel;
        if (orderModel == null)
            return;
        productModels.clear();
        if (isComplete) {
            if (orderModel.allFinshDish) {
                productModels.addAll(orderModel.tmpProductList);
            } else {
                productModels.addAll(orderModel.finshDishList);
            }
        } else {
            productModels.addAll(orderModel.noHuaDishList);
            productModels.addAll(orderModel.deleteDishList);
        }


    }

    public List<KDSOrderProductModel> getProductModels() {
        return productModels;
    }


    /**
     * set group list
     *
     * @param productModels the group list
     */
    public void setGroupList(List<KDSOrderProductModel> productModels) {
        // The caller's list is kept by reference, not copied, so a later setData clears and
        // refills that same list.
        this.productModels = productModels;
    }

    /**
     * Get the number of parent items
     *
     * @return the number of parent items
     */
    @Override
    public int parentItemCount() {
        return productModels == null ? 0 : productModels.size();
    }

    /**
     * Get the number of child items
     *
     * @param parentPosition parent location
     * @return the number of child items
     */
    @Override
    public int childItemCount(int parentPosition) {
        // A product whose getPackageDetailList is null has no children.
        List<KDSOrderProductModel> productModelList = productModels.get(parentPosition).getPackageDetailList();

        return productModelList == null ? 0 : productModelList.size();
    }

    /**
     * Create a parent ViewHolder
     *
     * @param parent   the parent view group
     * @param viewType ViewHolder type
     * @return parentViewHolder
     */
    @Override
    public ViewHolder createParentHolder(ViewGroup parent, int viewType) {
        // All parent rows share this binding; how a row looks is decided entirely in
        // ParentHolder.setData.
        ItemNProductTestBinding viewBinding = ItemNProductTestBinding.inflate(mInflater, parent, false);
        return new ParentHolder(viewBinding, this);
    }

    /**
     * Create a child ViewHolder
     *
     * @param parent   the parent view group
     * @param viewType ViewHolder type
     * @return ChildViewHolder
     */
    @Override
    public ViewHolder createChildHolder(ViewGroup parent, int viewType) {
        ItemNProductBinding viewBinding = ItemNProductBinding.inflate(mInflater, parent, false);
        return new ChildHolder(viewBinding, this);
    }

    /**
     * parentViewHolder Bind data
     *
     * @param holder         ParentViewHolder
     * @param parentPosition parent location
     */
    @Override
    public void bindParentHolder(ViewHolder holder, int parentPosition) {
        ParentHolder parentHolder = (ParentHolder) holder;
        parentHolder.setData(productModels.get(parentPosition), parentPosition);
    }

    /**
     * ChildViewHolder Bind data
     *
     * @param holder         ChildViewHolder
     * @param parentPosition parent location
     * @param childPosition  child location
     */
    @Override
    public void bindChildHolder(ViewHolder holder, int parentPosition, int childPosition) {
        ChildHolder childHolder = (ChildHolder) holder;
        // The parent product is passed along so the child can recompute the parent's check state
        // in handlePkgProduct.
        childHolder.setData(productModels.get(parentPosition), productModels.get(parentPosition).getPackageDetailList().get(childPosition), parentPosition, childPosition);
    }

    /**
     * Cascades a parent checkbox to every entry of a package and refreshes each child row by
     * index. A null or non-package product is a no-op.
     */
    private void pkgProductSelect(KDSOrderProductModel productModel, int parentPosition, boolean select) {
        if (productModel == null)
            return;

        if (!productModel.isPackage())
            return;

        for (int i = 0; i < productModel.getPackageDetailList().size(); i++) {
            KDSOrderProductModel chiildProduct = productModel.getPackageDetailList().get(i);
            orderModel.productCheck(chiildProduct.getDetailNoStr(), chiildProduct.getThirdDetailNo(), select);
            notifyChildChanged(parentPosition, i);
        }
    }

    class ParentHolder extends ViewHolder {
        ItemNProductTestBinding viewBinding;
        KDSOrderProductModel model;
        int parentPosition = 0;
        /**
         * Tap counter for the double-tap gesture: 0 means idle and 1 means a first tap within the
         * last 1500 ms.
         */
        int count = 0;

        public ParentHolder(ItemNProductTestBinding viewBinding, ExpandableAdapter adapter) {
            super(viewBinding.getRoot(), adapter);
            this.viewBinding = viewBinding;
        }


        /**
         * The position is stored before the null check, so a null model leaves the row showing its
         * previous content.
         */
        public void setData(KDSOrderProductModel model, int parentPosition) {
            this.model = model;
            this.parentPosition = parentPosition;
            if (model == null)
                return;
            if (model.isPackage()) {
                viewBinding.expendIv.setVisibility(View.VISIBLE);
                // The expand icon reflects the state saved in orderModel. When that state is
                // expanded, the post after 200 ms expands the parent only if the base adapter has
                // not already expanded it, restoring the saved expansion after a rebind.
                viewBinding.expendIv.setSelected(orderModel.isExpandProduct(this.model.getDetailNoStr(), this.model.getThirdDetailNo()));
                if (orderModel.isExpandProduct(this.model.getDetailNoStr(), this.model.getThirdDetailNo())) {
                    viewBinding.expendIv.setSelected(true);
                    viewBinding.expendIv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isExpanded(ParentHolder.this.parentPosition)) {
                                notifyParentChanged(ParentHolder.this.parentPosition);
                                expandParent(ParentHolder.this.parentPosition);
                            }
                        }
                    }, 200);

                } else {
                    viewBinding.expendIv.setSelected(false);
                }

                viewBinding.expendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click toggles the model's expanded flag and the base adapter's
                        // expansion together, then copies the new flag into orderModel and saves
                        // the order, so the state survives the next setData.
                        if (isExpanded(ParentHolder.this.parentPosition)) {
                            ParentHolder.this.model.setExpanded(false);
                            notifyParentChanged(ParentHolder.this.parentPosition);
                            collapseParent(ParentHolder.this.parentPosition);
                        } else {
                            ParentHolder.this.model.setExpanded(true);
                            notifyParentChanged(ParentHolder.this.parentPosition);
                            expandParent(ParentHolder.this.parentPosition);
                        }

                        orderModel.productExpend(ParentHolder.this.model.getDetailNoStr(), ParentHolder.this.model.getThirdDetailNo(), ParentHolder.this.model.isExpanded());

                        SqlManager.getInstance().saveOrUpdateKDSOrder(orderModel);
                    }
                });

            } else {
                viewBinding.expendIv.setVisibility(View.GONE);
            }

            viewBinding.productNameTv.setText(this.model.getProductSpecName());

            String crtTime = "";
            if (this.model.getDishCrtTm() != null) {
                crtTime = StringHelp.formatDate(this.model.getDishCrtTm());
            }
            viewBinding.crtTimeTv.setText(crtTime);

            // Paint.setFlags replaces every paint flag, so the else branch's ANTI_ALIAS_FLAG also
            // removes a strike-through left on a recycled view.
            if (this.model.isDelete()) {
                viewBinding.productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewBinding.completeIv.setVisibility(View.GONE);

                viewBinding.productTagIv.setVisibility(View.VISIBLE);
                viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_tag_return);
                viewBinding.productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            } else {
                viewBinding.productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                viewBinding.productNameTv.setTextColor(itemView.getResources().getColor(R.color.color_c12));
                // Only one tag is shown, chosen in this order: transfer, hurried, over time,
                // added. For example, a dish that is both hurried and over time shows the hurried
                // icon.
                if (this.model.isTranferDish()) {
                    viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_tanfer_dish);
                    viewBinding.productTagIv.setVisibility(View.VISIBLE);
                } else if (this.model.isDishHurried()) {
                    viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_hurriy);
                    viewBinding.productTagIv.setVisibility(View.VISIBLE);
                } else if (this.model.isOverTime()) {
                    viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_product_over_time);
                    viewBinding.productTagIv.setVisibility(View.VISIBLE);
                } else if (this.model.isAddDish()) {
                    viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_run);
                    viewBinding.productTagIv.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.productTagIv.setVisibility(View.GONE);
                }

                if (this.model.isFinshStateDish()) {
                    viewBinding.completeIv.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.completeIv.setVisibility(View.GONE);
                }
            }

            // For packages this overrides the tag chosen above: it is always visible, showing the
            // return icon if deleted, the hurried icon if hurried, and the package icon otherwise.
            if (this.model.isPackage()) {
                viewBinding.productTagIv.setVisibility(View.VISIBLE);
                if (this.model.isDelete()) {
                    viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_tag_return);
                } else if (this.model.isDishHurried()) {
                    viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_hurriy);
                } else {
                    viewBinding.productTagIv.setBackgroundResource(R.mipmap.icon_tag_tao);
                }
            }

            // A weighed product with a goods number of 0 shows only the weighing label. Otherwise
            // the count is always overwritten: rows that are deleted or in a complete adapter show
            // getAlreadyMakedCount, and all others show getCanHuaDishNm. Weighed goods get
            // getStockZhUnit appended, for example "x" + formatted count + unit.
            if (this.model.isWeighGoods() && this.model.getGoodsNumber() == 0) {
                viewBinding.productCountTv.setText("(称重)");
            } else {
                double productnum = this.model.getGoodsNumber();


                if (this.model.isDelete() || isComplete) {
                    productnum = this.model.getAlreadyMakedCount();
                } else {
                    productnum = this.model.getCanHuaDishNm();
                }
                if (this.model.isWeighGoods()) {
                    viewBinding.productCountTv.setText("x" + StringHelp.formatDoubleCount(productnum) + this.model.getStockZhUnit());
                } else {
                    viewBinding.productCountTv.setText("x" + StringHelp.formatDoubleCount(productnum));
                }
            }


            if (TextUtils.isEmpty(this.model.getDishCashierMemo()) && TextUtils.isEmpty(this.model.getDetailMemo())) {
                viewBinding.remarkTv.setVisibility(View.GONE);
            } else {
                // The detail memo comes first, and the space is added only when it is non-empty.
                // Detail "A" and cashier "B" give "A B"; an empty detail memo with cashier "B"
                // gives "B".
                StringBuilder builder = new StringBuilder();
                builder.append(this.model.getDetailMemo());
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(" ");
                }
                builder.append(this.model.getDishCashierMemo());
                viewBinding.remarkTv.setText(builder.toString());
                viewBinding.remarkTv.setVisibility(View.VISIBLE);
            }


            // Tap-to-finish is only set for these order states. When neither applies, the
            // listener is cleared, so a recycled view does not keep the old one.
            if (orderModel.isHeavyOrder() || orderModel.waitSend()) {
                viewBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finished rows ignore taps.
                        if (ParentHolder.this.model.isFinshStateDish()) {
                            return;
                        }
                        // The first tap arms count and schedules a reset after 1500 ms. A second
                        // tap before the reset clears count and reports dishComplete, so a single
                        // tap never finishes a dish.
                        if (count == 0) {
                            count++;
                            viewBinding.completeIv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    count = 0;
                                }
                            }, 1500);
                        } else if (count > 0) {
                            count = 0;
                            if (listener != null) {
                                listener.dishComplete(ParentHolder.this.model);
                            }
                        }
                    }
                });
            } else {
                viewBinding.getRoot().setOnClickListener(null);
            }

            // Finished or deleted rows are unchecked in orderModel.
            if (this.model.isDelete() || this.model.isFinshStateDish()) {
                viewBinding.checkbox.setVisibility(View.GONE);
                // This write into orderModel happens during binding and is not saved by this
                // method.
                orderModel.productCheck(this.model.getDetailNoStr(), this.model.getThirdDetailNo(), false);
            } else {
                viewBinding.checkbox.setVisibility(View.VISIBLE);
                // The old listener is detached before setChecked, so restoring the stored state on
                // a recycled view does not fire the previous row's listener and write that row's
                // check state.
                viewBinding.checkbox.setOnCheckedChangeListener(null);
                viewBinding.checkbox.setChecked(orderModel.isCheckProduct(this.model.getDetailNoStr(), this.model.getThirdDetailNo()));
                viewBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The order matters: record this product, cascade to its package entries,
                        // save, refresh the row, then post dishCheck so the listener runs after
                        // the current change has completed.
                        orderModel.productCheck(ParentHolder.this.model.getDetailNoStr(), ParentHolder.this.model.getThirdDetailNo(), isChecked);
                        pkgProductSelect(ParentHolder.this.model, ParentHolder.this.parentPosition, isChecked);

                        SqlManager.getInstance().saveOrUpdateKDSOrder(orderModel);
                        notifyParentChanged(ParentHolder.this.parentPosition);
                        viewBinding.checkbox.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.dishCheck();
                                }
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Keeps the parent product alongside the child so a child's checkbox can update the parent's
     * check state.
     */
    class ChildHolder extends ViewHolder {
        ItemNProductBinding vb;
        KDSOrderProductModel productModel, parentProduct;
        int count = 0;
        int parentPostion = 0;
        int childParentPostion = 0;

        public ChildHolder(ItemNProductBinding vb, ExpandableAdapter adapter) {
            super(vb.getRoot(), adapter);
            this.vb = vb;
        }

        public void setData(KDSOrderProductModel parentProduct, KDSOrderProductModel productModel, int parentPostion, int childParentPostion) {
            this.productModel = productModel;
            this.parentProduct = parentProduct;
            this.parentPostion = parentPostion;
            this.childParentPostion = childParentPostion;

            vb.productNameTv.setText(productModel.getGoodsName());

            vb.productCountTv.setText(StringHelp.formatDoubleCount(productModel.getGoodsNumber()));

            // Deleted entries show getGoodsNumber and live entries show getCanHuaDishNm. Unlike
            // parent rows, isComplete plays no part here.
            double productnum = productModel.getGoodsNumber();
            if (!productModel.isDelete()) {
                productnum = productModel.getCanHuaDishNm();
            }
            if (productModel.isWeighGoods()) {
                vb.productCountTv.setText("x" + StringHelp.formatDoubleCount(productnum) + productModel.getStockZhUnit());
            } else {
                vb.productCountTv.setText("x" + StringHelp.formatDoubleCount(productnum));
            }

            if (this.productModel.isFinshStateDish()) {
                vb.completeIv.setVisibility(View.VISIBLE);
            } else {
                vb.completeIv.setVisibility(View.GONE);
            }

            // Runs after the finished check, so a deleted entry hides the complete icon even when
            // it is finished.
            if (this.productModel.isDelete()) {
                vb.completeIv.setVisibility(View.GONE);
                vb.productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
                vb.productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                vb.productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                vb.productNameTv.setTextColor(itemView.getResources().getColor(R.color.color_c12));
            }

            vb.productNameTv.setText(this.productModel.getProductSpecName());

            // Tap-to-finish is only set on child items that are live, unfinished and in an
            // unfinished order. Otherwise any listener from a recycled view is cleared.
            if (!this.productModel.isDelete() && !this.productModel.isFinshStateDish() && !this.productModel.isOrderComplete) {
                vb.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same double-tap rule as the parent row: a second tap within 1500 ms of
                        // the first reports dishComplete for this entry.
                        if (count == 0) {
                            count++;
                            vb.productNameTv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    count = 0;
                                }
                            }, 1500);
                        } else if (count >= 1) {
                            count = 0;
                            if (listener != null) {
                                listener.dishComplete(ChildHolder.this.productModel);
                            }
                        }
                    }
                });
            } else {
                vb.getRoot().setOnClickListener(null);
            }


            // As for parents, finished or deleted entries lose their checkbox and are written as
            // unchecked in orderModel while binding.
            if (this.productModel.isDelete() || this.productModel.isFinshStateDish()) {
                vb.checkbox.setVisibility(View.GONE);
                orderModel.productCheck(this.productModel.getDetailNoStr(), this.productModel.getThirdDetailNo(), false);
            } else {
                vb.checkbox.setVisibility(View.VISIBLE);
                vb.checkbox.setOnCheckedChangeListener(null);
                vb.checkbox.setChecked(orderModel.isCheckProduct(this.productModel.getDetailNoStr(), this.productModel.getThirdDetailNo()));
                vb.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The entry's own check is recorded first, because handlePkgProduct reads
                        // it back when deciding the parent's state. The order is then saved and
                        // the row refreshed.
                        orderModel.productCheck(ChildHolder.this.productModel.getDetailNoStr(), ChildHolder.this.productModel.getThirdDetailNo(), isChecked);

                        handlePkgProduct();


                        SqlManager.getInstance().saveOrUpdateKDSOrder(orderModel);
                        notifyChildChanged(parentPostion, childParentPostion);
                        vb.checkbox.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.dishCheck();
                                }
                            }
                        });
                    }
                });
            }
        }

        /**
         * The parent is checked only when every entry of the package is checked in orderModel. For
         * example, three entries with two checked leave the parent unchecked, and an empty entry
         * list leaves it checked. Deleted or finished entries are written as unchecked when bound,
         * so once bound they keep the parent unchecked.
         */
        private void handlePkgProduct() {
            boolean parentChecked = true;
            for (KDSOrderProductModel childProduct : parentProduct.getPackageDetailList()) {
                if (!orderModel.isCheckProduct(childProduct.getDetailNoStr(), childProduct.getThirdDetailNo())) {
                    parentChecked = false;
                }
            }
            orderModel.productCheck(parentProduct.getDetailNoStr(), parentProduct.getThirdDetailNo(), parentChecked);
            notifyParentChanged(parentPostion);
        }
    }

}
