/*
 * Floating window that shows a payment result message from an OrderPayResultModel. The constructor
 * derives the tag from the model's hash code. init() builds the window only if none is registered
 * under that tag, so repeated show() calls reuse one window. The builder sizes and places it by
 * screen fractions, gives it a bounce move style, allows showing on the desktop, and attaches the
 * base class listeners. Tapping the floatLl area destroys the window.
 */
package com.talvatia.pay.dialog.floatwindow.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.models.OrderPayResultModel;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.yhao.floatwindow.FloatWindow;

/**
 * 支付结果浮窗
 */
public class OrderPayResultFW extends BaseFW {

    private OrderPayResultModel orderPayResultModel;
    private Context context;

    /**
     * The tag is the model's hashCode as text, so two models with equal hash codes map to the same
     * window. For example, a second show() would reuse the first window and its text.
     */
    public OrderPayResultFW(Context mContext, OrderPayResultModel orderPayResultModel) {
        this.context = mContext;
        this.orderPayResultModel = orderPayResultModel;
        //浮窗标识 取自实体hashCode
        floatViewTag = "" + orderPayResultModel.hashCode();
    }

    @Override
    public void init() {
        // Skipping the build when a window exists keeps one window per tag. The text is therefore
        // set only on first creation.
        if (FloatWindow.get(floatViewTag) == null) {

            // Inflating with a null parent leaves the layout params to the window builder.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_float_success_dialog, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.floatDesIv);
            TextView textView = (TextView) view.findViewById(R.id.floatDesTv);
            Button despatchBt = (Button) view.findViewById(R.id.floatBtn);
            View despatchLl = view.findViewById(R.id.floatLl);

            textView.setText(orderPayResultModel.des);

            despatchLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the window by tag. A later show() would build a fresh one through
                    // init().
                    destroy();
                }
            });

            //自由设置
            FloatWindow
                    .with(context)
                    .setView(view)
                    .setTag(floatViewTag)
                    .setWidth(0, 1f) //设置宽
                    .setHeight(1, 1f) //设置高
                    .setX(0, 0f) //设置百分比中对X的位置
                    .setY(1, 0f) //设置百分比中对Y的位置
                    .setMoveType(1, ViewHelps.dipToPx(50), ViewHelps.dipToPx(50))
                    .setMoveStyle(500, new BounceInterpolator())
                    .setViewStateListener(mViewStateListener)
                    .setPermissionListener(mPermissionListener)
                    .setDesktopShow(true)
                    .build();
        }
    }
}
