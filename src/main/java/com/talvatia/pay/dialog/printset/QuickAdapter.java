/*
 * Generic RecyclerView adapter where subclasses choose the item layout and fill each row in
 * convert. Rows are inflated through VH.get, and each VH caches the child views it looks up by id,
 * so repeated binds skip findViewById.
 */
package com.talvatia.pay.dialog.printset;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private List<T> mDatas;

    public QuickAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }


    public abstract int getLayoutId(int viewType);


    public abstract void convert(VH holder, T data, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Passes the item at the adapter position together with that position, which callers may
        // capture in listeners.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class VH extends RecyclerView.ViewHolder {
        private View mConvertView;

        private SparseArray<View> mViews;

        private VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<View>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            // attachToRoot is false because RecyclerView adds the row itself, while passing parent
            // still applies its layout params.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            VH holder = new VH(convertView);
            return holder;
        }

        public <T extends View> T getView(int viewId) {
            // Each id is looked up once and kept for later calls; the cast is unchecked, so a
            // wrong type fails at the caller.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * 为TextView 设置字符串
         *
         * @param viewId
         * @param text
         */
        public void setText(int viewId, String text) {
            TextView view = getView(viewId);
            view.setText(text);
        }

    }

}
