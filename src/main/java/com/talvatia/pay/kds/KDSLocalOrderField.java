/*
 * Holds per-order aggregates built locally: dish counts by stage, flags summarising what the order
 * contains, and lists that bucket its products by stage. Every field except orderChangeInfo and
 * notDisplayDishs is annotated @Expose(serialize = false, deserialize = false), and those two have
 * no annotation, so a Gson that requires @Expose reads and writes none of this class's fields. The
 * class only declares state with initial values; filling the counts and lists and keeping them in
 * step is left to the code that uses it.
 */
package com.talvatia.pay.kds;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地字段,不要加字段到数据库里面
 */
public abstract class KDSLocalOrderField extends BaseNoticeModel {
    //已经完成的菜的数量
    @Expose(serialize = false, deserialize = false)
    public double orderDishCompleteCount = 0;
    //已经开始的菜的菜中
    @Expose(serialize = false, deserialize = false)
    public double orderDishStartCount = 0;
    //待配菜的数量
    @Expose(serialize = false, deserialize = false)
    public double orderDishPeiCount = 0;
    //待起菜 (还没到做菜的步骤前)
    @Expose(serialize = false, deserialize = false)
    public double orderDishWaitMakeCount = 0;
    //待做菜
    @Expose(serialize = false, deserialize = false)
    public double orderDishWaitTranferCount = 0;


    //当前完成的菜品
    @Expose(serialize = false, deserialize = false)
    public  transient double orderFinshDishCount = 0;

    //该单下所以菜的数量
    @Expose(serialize = false, deserialize = false)
    public double productTotalCount;

    //记录上一次划菜的时间
    @Expose(serialize = false, deserialize = false)
    public transient long latestHuaDishTime = 0;

    //记录是否有外卖
    @Expose(serialize = false, deserialize = false)
    public boolean hasTakeOut = false;

    //记录是否菜品有加急
    @Expose(serialize = false, deserialize = false)
    public boolean hasHurriyDish = false;

    //记录是否有等叫
    @Expose(serialize = false, deserialize = false)
    public boolean hasWaitCallDish = false;

    //记录是否有加菜
    @Expose(serialize = false, deserialize = false)
    public boolean hasAddDish = false;

    /**
     * Unlike the other flags these are protected, so only subclasses and classes in this package
     * can read or set them.
     */
    @Expose(serialize = false, deserialize = false)
    protected boolean hasOverTimeDish = false;

    @Expose(serialize = false, deserialize = false)
    protected boolean hasOverTimeMoreDish = false;

    //去除掉所有状态的单子过后,这些订单需要显示的订单
    @Expose(serialize = false, deserialize = false)
    public boolean isShowOrder = true;

    //所有的菜品(订单去重,还没分别)
    @Expose(serialize = false, deserialize = false)
    public Set<KDSOrderProductModel> linkedAllProductSet = new LinkedHashSet<>();
    //本地单个单的notice
    @Expose(serialize = false, deserialize = false)
    public List<DishNoticeModel> dishNoticeModels = new ArrayList<>();

    /**
     * Each bucket list starts empty on a new instance, and nothing here ties its size to the count
     * fields above.
     */
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> finshDishList = new ArrayList<>();
    //非划菜模式下的结束状态的数据
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> noHuaDishList = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> waitStartList = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> waitPeiDishList = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> waitMakeDishList = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> waitTranferDishList = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> deleteDishList = new ArrayList<>();
    @Expose(serialize = false, deserialize = false)
    public List<KDSOrderProductModel> unbindDishList = new ArrayList<>();
    /**
     * allFinshDish and waitCallOrder default to false and are not derived from the lists here.
     */
    @Expose(serialize = false, deserialize = false)
    public boolean allFinshDish = false;

    @Expose(serialize = false, deserialize = false)
    public boolean waitCallOrder = false;

    @Expose(serialize = false, deserialize = false)
    public long tmAreaId = 0;
    public String orderChangeInfo = "";
    public List<String> notDisplayDishs = new ArrayList<>();

    @Expose(serialize = false, deserialize = false)
    public String queryContent = "";

    @Expose(serialize = false, deserialize = false)
    public long version = 0;

    @Expose(serialize = false, deserialize = false)
    public String localTxt = "";
}
