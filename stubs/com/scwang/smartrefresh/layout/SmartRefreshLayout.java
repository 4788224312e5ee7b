// Stand-in for SmartRefreshLayout (UI widget library): a FrameLayout holding the global header/footer, hidden; no pull gestures.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private int[] primaryColors;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (headerCreator != null) {
            // A creator whose result is not a View is skipped. primaryColors is still null during
            // construction, so the edges get no colors until setPrimaryColorsId is called.
            addEdgeView(headerCreator.createRefreshHeader(context, this));
        }
        if (footerCreator != null) {
            addEdgeView(footerCreator.createRefreshFooter(context, this));
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    private void addEdgeView(Object edge) {
        if (edge instanceof View) {
            View view = (View) edge;
            view.setVisibility(GONE);
            applyColors(view);
            addView(view);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        primaryColors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            primaryColors[i] = getContext().getColor(primaryColorIds[i]);
        }
        for (int i = 0; i < getChildCount(); i++) {
            applyColors(getChildAt(i));
        }
        return this;
    }

    private void applyColors(View view) {
        if (primaryColors == null || !(view instanceof RefreshHeader || view instanceof RefreshFooter)) {
            return;
        }
        // With ids {bg, accent}, a ClassicsHeader gets bg as its background and accent as its text
        // color; with a single id, only the background is set.
        if (primaryColors.length > 0) {
            view.setBackgroundColor(primaryColors[0]);
        }
        if (primaryColors.length > 1 && view instanceof TextView) {
            ((TextView) view).setTextColor(primaryColors[1]);
        }
    }
}
