/*
 * Feeds the sub-dishes of one package into a ListView, reusing row views through a holder kept in
 * each view's tag. A live sub-dish row completes on two taps within 1.5 s and reports through
 * FinshDishListener.finshDish with the sub-dish's tmOrderId. Cancelled, finished or
 * whole-order-complete rows take no taps.
 */
package com.talvatia.pay.kds.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.databinding.ItemSubDishBinding;
import com.talvatia.pay.kds.listener.FinshDishListener;
import com.talvatia.pay.kds.utils.StringHelp;

import java.util.List;

public class TaoSubProductAdapter extends BaseAdapter {
    Context context;
    private List<KDSOrderProductModel> list;
    private LayoutInflater inflater;
    private FinshDishListener listener;

    public void setListener(FinshDishListener listener) {
        this.listener = listener;
    }

    public TaoSubProductAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list by reference and redraws the ListView; a null list shows no rows.
     */
    public void setList(List<KDSOrderProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row slot rather than the sub-dish.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder hoder;
        // A new row inflates its binding without a parent and stores its holder in the view's tag;
        // a reused convertView gets its holder back from the tag. getView runs only for positions
        // below getCount, which is zero for a null list.
        if (convertView == null) {
            ItemSubDishBinding binding = ItemSubDishBinding.inflate(inflater);
            convertView = binding.getRoot();
            hoder = new MyHoder(binding, convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        hoder.update(list.get(position));
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        private ItemSubDishBinding vb;

        public MyHoder(ItemSubDishBinding vb, View convertView) {
            super(convertView);
            this.vb = vb;
        }

        KDSOrderProductModel productModel;
        private int count = 0;

        public void update(KDSOrderProductModel productModel) {
            this.productModel = productModel;
            vb.dishCountTv.setText(StringHelp.formatDoubleCount(productModel.getGoodsNumber()));
            // Weighed sub-dishes show the count, a space and the stock unit; others show x before
            // the count. Either replaces the text set just above.
            if (productModel.isWeighGoods()) {
                vb.dishCountTv.setText(StringHelp.formatDoubleCount(productModel.getGoodsNumber()) + " " + productModel.getStockZhUnit());
            } else {
                vb.dishCountTv.setText("x" + StringHelp.formatDoubleCount(productModel.getGoodsNumber()));
            }
            // setFlags replaces all paint flags, so live rows go back to anti-alias alone and drop
            // a strike-through left by a recycled row.
            if (productModel.isDelete()) {
                vb.productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                vb.productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }
            vb.productNameTv.setText(productModel.getProductSpecName());
            vb.completeIv.setVisibility(productModel.isFinshStateDish() ? View.VISIBLE : View.GONE);
            // Cancelled, finished, or whole-order-complete sub-dishes are left unclickable. The
            // listener set on a recycled view is cleared before the early return.
            if (productModel.isDelete() || productModel.isFinshStateDish() || productModel.isOrderComplete) {//取消，完成，整单已完成，都不能点
                vb.getRoot().setOnClickListener(null);
                return;
            }
            vb.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap sets count to 1 and posts a reset after 1000 * 15 / 10 = 1500
                    // ms. A second tap inside that window clears count and reports the sub-dish.
                    if (count == 0) {
                        count++;
                        vb.productNameTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                count = 0;
                            }
                        }, 1000 * 15 / 10);
                    } else if (count >= 1) {
                        count = 0;
                        if (listener != null) {
                            listener.finshDish(productModel.tmOrderId, productModel);
                        }
                    }
                }
            });
        }
    }
}
