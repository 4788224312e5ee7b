/*
 * A single notification row that puts a notification's content, type text and meal code into three
 * text views. setData needs a non-null SingleNotify, because its fields are read without a check.
 */
package com.talvatia.pay.kds.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvatia.pay.kds.databinding.ViewSingleNotifyBinding;
import com.talvatia.pay.kds.model.NotifyModel;

public class SimpleNotifyView extends LinearLayout {
    Context mContext;
    ViewSingleNotifyBinding binding;
    NotifyModel.SingleNotify singleNotify;

    public SimpleNotifyView(Context context) {
        this(context, null);
    }

    public SimpleNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        binding = ViewSingleNotifyBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(NotifyModel.SingleNotify singleNotify) {
        this.singleNotify = singleNotify;
        binding.contentTv.setText(this.singleNotify.content);
        binding.notifyTypeId.setText(this.singleNotify.nofityType);
        binding.mealCodeTv.setText(this.singleNotify.mealCode);
    }

    public void init() {
    }

}
