/*
 * Adapts a caller-owned list of DeviceModel entries for a list view, one row per device with a
 * colored icon, a description and an optional error line. getView reuses recycled rows through a
 * ViewHolder stored as the view tag. It resets every part of the row on each call, because a
 * recycled row still carries the previous device's state. Disconnected devices get red text, and
 * devices whose anim value is 1 get a pulsing icon. updata redraws the rows after the caller
 * changes the list in place.
 */
package com.talvatia.pay.dialog.devicestatus;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;

import java.util.List;

public class DeviceStatusItemAdapter extends BaseAdapter {

    private Context context;
    List<DeviceModel> dateList;

    public DeviceStatusItemAdapter(Context context, List<DeviceModel> list) {
        this.context = context;
        this.dateList = list;
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size, so the list must not be null.
        return dateList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        DeviceModel model = dateList.get(i);
        if (view == null) {
            view = View.inflate(context, R.layout.device_state_item, null);
            viewHolder = new ViewHolder(view, model);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.image.setBackgroundColor(model.getBackground());
        viewHolder.image.setImageResource(model.getImage());
        viewHolder.desc.setText(model.getDescription());
        // A blank description hides the whole baseView block, not just the text.
        if (TextUtils.isEmpty(model.getDescription())) {
            viewHolder.baseView.setVisibility(View.GONE);
        } else {
            viewHolder.baseView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.getError())) {
            viewHolder.errorTv.setVisibility(View.GONE);
        } else {
            viewHolder.errorTv.setVisibility(View.VISIBLE);
            viewHolder.errorTv.setText(model.getError());
        }
        // Fades between 10% and full opacity over one second, reversing forever. It is built on
        // every call but started only when anim is 1. Otherwise clearAnimation stops any pulse
        // left over from a recycled row.
        AlphaAnimation animation = new AlphaAnimation((float) 0.1, 1);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(1000);
        if (model.getAnim() == 1) {
            viewHolder.image.startAnimation(animation);
        } else {
            viewHolder.image.clearAnimation();
        }
        if (!model.isConnected()) {
            viewHolder.desc.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            viewHolder.desc.setTextColor(ContextCompat.getColor(context, R.color.font_common_1));
        }

        return view;
    }

    public void updata() {
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView desc;
        ImageView image;
        View baseView;
        TextView errorTv;

        public ViewHolder(View view, DeviceModel model) {
            baseView = view.findViewById(R.id.baseView);
            desc = view.findViewById(R.id.description_text);
            errorTv = view.findViewById(R.id.errorTv);
            image = view.findViewById(R.id.description_icon);
        }

    }
}
