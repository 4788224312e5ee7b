package com.talvatia.pay.saas.params;

import java.io.Serializable;

/**
 * Per-dish timing report row for make, prepare and transfer stages; durations are whole seconds,
 * times are strings.
 */
public class DishEfficiencyReportParams implements Serializable {
    //订单账户编号
    public long orderNo;
    //订单详情编号
    public long detailNo;
    //第三方订单详情编号
    public String thirdDetailNo;
    //商品编号
    public long goodsId;
    //商品名称
    public String goodsName;
    //商品单位
    public String goodsUnit;
    //单位中文名称 菜品单位名称
    public String goodsUnitName;
    //商品数量
    public double goodsNumber;
    //特殊菜
    public String specialGoodsType;
    //菜品做法名称
    public String goodsAttributeName;
    //菜品加料名称
    public String goodsAddonName;
    //操作员
    public String operatorLog;
    //制作操作员信息 (开始制作-结束制作)
    public String makeOperator;
    //摆盘操作员信息 (开始摆盘-结束摆盘)
    public String prepareOperator;
    //打包操作员信息 (开始打包-结束打包)
    public String transferOperator;
    //开始制作时间
    public String makeStartTime;
    //结束制作时间
    public String makeEndTime;
    //开始摆盘时间
    public String prepareStartTime;
    //结束摆盘时间
    public String prepareEndTime;
    //开始打包时间
    public String transferStartTime;
    //结束打包时间
    public String transferEndTime;

    //制作规定时长 (秒)
    public int makeSpecifiedDurationSeconds;
    //制作实际时长 (秒)
    public int makeActualDurationSeconds;
    //摆盘规定时长 (秒)
    public int prepareSpecifiedDurationSeconds;
    //摆盘实际时长 (秒)
    public int prepareActualDurationSeconds;
    //打包规定时长 (秒)
    public int transferSpecifiedDurationSeconds;
    //打包实际时长 (秒)
    public int transferActualDurationSeconds;

    //业务标识
    public String businessType;

    //营业开始时间
    public String startTime;

    //营业结束时间
    public String endTime;

    //商品所属品牌类型编号
    public String typeIdArr;
    //商品所属品牌类型名称
    public String typeNameArr;

    //店铺类型
    public String shopType;
}
