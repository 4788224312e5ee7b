/*
 * Abstract record of one dish's report data: category, unit and attribute text, and for each of
 * the pei, make and transfer stages its start and end times, operator, configured duration and
 * actual duration. Configured durations start at 3600 until assigned. Times are kept as strings,
 * and nothing here computes the actual durations.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.DBBaseModel;

public abstract class DishRportModel extends DBBaseModel {
    public String startTime;    //制作开始时间
    public String typeName;     //分类名称
    public Long typeId;        //分类id
    public String goodsUnitName;    //菜品单位名称
    public String goodsUnit;        //菜品单位id
    public String goodsAttributeName;   //菜品属性
    public String specialGoodsType;    //特殊商品类型
    public String goodsAddonName;   //加料做法名称

    public String peiStartTime;
    public String peiEndTime;
    public int peiSpecifiedDurationSeconds=3600;    //指定配菜耗时，制作工序配置
    public int peiActualDurationSeconds;    //配菜耗时，单位秒
    public String peiOperator;

    public String makeStartTime;
    public String makeEndTime;
    public int makeSpecifiedDurationSeconds=3600;    //指定制作耗时，制作工序配置
    public int makeActualDurationSeconds;   //实际制作耗时，
    public String makeOperator;

    public String transferStartTime;
    public String transferEndTime;
    public int transferSpecifiedDurationSeconds=3600;    //指定传菜耗时，制作工序配置
    public int transferActualDurationSeconds;   //实际传菜耗时，
    public String transferOperator;
}
