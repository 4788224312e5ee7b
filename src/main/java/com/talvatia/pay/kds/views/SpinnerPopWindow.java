/*
 * A popup that shows a list of items in a ListView and reports taps to the caller's item-click
 * listener. Each row shows the item's toString(). The adapter reads the list passed to the
 * constructor, and clicked positions index into that same list.
 */
package com.talvatia.pay.kds.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvatia.pay.kds.R;

import java.util.List;

public class SpinnerPopWindow<T> extends PopupWindow {


    private LayoutInflater inflater;
    private ListView mListView;
    private List<T> list;
    private SpinnerPopWindow<T>.PopUpAdapter popAdapter = null;

    public SpinnerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        init(clickListener);
    }

    /**
     * 初始化
     */
    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events, so the back key dismisses it.
        setFocusable(true);
        // A fully transparent background gives the popup no visible frame of its own, so only the
        // inflated layout is seen.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);

        mListView = (ListView) view.findViewById(R.id.popup_listview);

        popAdapter = new PopUpAdapter();
        mListView.setAdapter(popAdapter);
        // The caller's listener gets the row position, which equals getItemId because ids are
        // positions.
        mListView.setOnItemClickListener(clickListener);
    }


    private class PopUpAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final ViewHolder holder;
            View view;
            // Each new row inflates the item layout once and caches its TextView in the tag.
            // Recycled rows reuse the cached holder instead of calling findViewById again.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.pop_up_spinner_layout_item, null);
                holder.textTv = (TextView) view.findViewById(R.id.txtTv);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.textTv.setText(getItem(i).toString());

            return view;
        }
    }

    private class ViewHolder {
        private TextView textTv;
    }

}
