package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.data.GoodsPromotionData;

/**
 * 商品折扣计算接口
 * 泛型为自定义的规则数据
 * @param <T>
 */
public interface ItemDiscountCalculator<T extends ItemDisBaseParam> {

    /**
     * 由推荐的规则相关数据集，转换为自定义的规则数据
     *
     * @param data 数据
     * @return 结果
     */
    T init(GoodsPromotionData data);

    /**
     * 是否需要执行该计算规则
     *
     * @param data  订单明细数据
     * @param param 规则相关数据
     * @return true:需要执行该单品折扣 false:不执行单品折扣
     */
    boolean needCalculate(ItemDisData data, T param);

    /**
     * 具体执行的计算规则
     *
     * @param data  订单明细数据
     * @param param 规则相关数据
     */
    void calculate(ItemDisData data, T param);
}
