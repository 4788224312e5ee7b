/*
 * Option bag passed when rendering a dish on the KDS. It holds the Android Context, display flags,
 * an optional background View, color strings, and global tag and remark lists.
 */
package com.talvatia.pay.saas.params;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class KdsDishInfoParams {
    public Context context;
    public boolean isShowOrderType = false;//是否显示订单类型 true：是 false：否
    public boolean isNeedIcon = false;//是否显示图标
    public boolean isNeedText = false;//是否显示文字
    public View dishViewBg;//菜品背景

    public boolean isLaneStyle = false;

    public boolean isShowSplitType = false;//是否显示分餐方式

    public KdsDishInfoParams(Context context, boolean isShowOrderType, boolean isNeedIcon, boolean isNeedText, View dishViewBg) {
        this.context = context;
        this.isShowOrderType = isShowOrderType;
        this.isNeedIcon = isNeedIcon;
        this.isNeedText = isNeedText;
        this.dishViewBg = dishViewBg;
    }

    /**
     * Delegates with a null background view. isLaneStyle and isShowSplitType have no constructor
     * parameter and stay false unless set afterwards.
     */
    public KdsDishInfoParams(Context context, boolean isShowOrderType, boolean isNeedIcon, boolean isNeedText) {
        this(context, isShowOrderType, isNeedIcon, isNeedText, null);
    }

    /**
     * Colors are "#RRGGBB" hex strings. Only the two overtime colors differ, and the last four
     * share one default.
     */
    public String dishOverTimeColor = "#DC3737";
    public String dishOverMoreTimeColor = "#8F1400";//超时更多时间
    public String dishWaitCallColor = "#FFFFFF";
    public String dishPackColor = "#FFFFFF";
    public String dishAddColor = "#FFFFFF";
    public String dishHurryColor = "#FFFFFF";

    public List<String> tagContentList = new ArrayList<>();//全局标签
    public List<String> remarkList = new ArrayList<>();//全局备注


}
