/*
 * Supplies ListView rows, one per KDSInfoModel, each showing the server IP and, when present, the
 * device info. setList replaces the data and asks the list view to redraw. getView reuses recycled
 * rows through a holder stored in the view's tag. With no list set, the count is zero, so no rows
 * are requested.
 */
package com.talvatia.pay.kds.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.kds.databinding.ItemIpAdapterBinding;
import com.talvatia.pay.saas.model.KDSInfoModel;

import java.util.List;

public class IpAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<KDSInfoModel> list;
    private LayoutInflater inflater;

    public IpAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list object and refreshes at once; passing null empties the view.
     */
    public void setList(List<KDSInfoModel> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return (list == null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null while no list is set; otherwise an index outside the list makes list.get
        // throw.
        return (list == null) ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MyHoder hoder = null;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder saved
        // in the tag is reused, which avoids inflating a binding for every scroll.
        if (convertView == null) {
            ItemIpAdapterBinding itemIpAdapterBinding = ItemIpAdapterBinding.inflate(inflater);
            convertView = itemIpAdapterBinding.getRoot();
            hoder = new MyHoder(itemIpAdapterBinding, convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        hoder.option = list.get(i);
        hoder.index = i;
        hoder.update();
        return convertView;
    }


    private class MyHoder extends RecyclerView.ViewHolder {
        int index;
        KDSInfoModel option;
        private ItemIpAdapterBinding vb;

        public MyHoder(ItemIpAdapterBinding vb, View view) {
            super(view);
            this.vb = vb;
        }

        public void update() {
            vb.ipTextView.setText(option.serverIp);
            // The device line is hidden when deviceInfo is null or empty. This has to be set on
            // every bind, because a recycled row may still be visible from an earlier item.
            if (!TextUtils.isEmpty(option.deviceInfo)) {
                vb.deviceSnTv.setText(option.deviceInfo);
                vb.deviceSnTv.setVisibility(View.VISIBLE);
            } else {
                vb.deviceSnTv.setVisibility(View.GONE);
            }
        }
    }

}
