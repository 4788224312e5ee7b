/*
 * Supplies keyboard keys for an adapter view: each string in the list becomes one Button. The KDS
 * scene picks its own item layout and background selector, and every other scene shares the
 * default ones.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.talvatia.pay.dialog.R;

import java.util.ArrayList;

public class MyKeyBoardAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> item;
    private SceneType sceneType;

    public MyKeyBoardAdapter(Context context, ArrayList<String> item, SceneType sceneType) {
        this.context = context;
        this.item = item;
        this.sceneType = sceneType;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the key string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String m = item.get(position);
        // A new view is inflated on every call, and convertView is not reused.
        convertView = View.inflate(context, sceneType == SceneType.KDS ? R.layout.keyboard_kds_item : R.layout.keyboard_item, null);
        Button btn = (Button) convertView.findViewById(R.id.tv_keyboard_item);
        btn.setBackgroundResource(sceneType == SceneType.KDS ? R.drawable.keyboard_kds_btn_selector : R.drawable.keyboard_btn_selector);
        // Concatenation turns a null entry into the text null.
        btn.setText("" + m);
        return convertView;
    }




}
