// Stand-in for SmartRefreshLayout's ClassicsFooter (UI widget library): a plain text footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    private int drawableSizePx;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("Pull up to load more");
    }

    /** Size of the footer's arrow/progress icon in dp; this stand-in draws no icon but keeps the size. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        drawableSizePx = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        return this;
    }
}
