package com.talvatia.saas.order.client.collision.model;

import com.talvatia.saas.order.client.data.collision.CollisionGoodsConfig;

import java.util.List;

/**
 * 每轮最优方案：记录应用次数、优惠金额、配置及匹配到的规则
 */
public class RoundBestResult {
    /**
     * 应用次数
     */
    public int appliedCount;
    /**
     * 优惠金额
     */
    public long disAmt;
    /**
     * 最优方案的配置
     */
    public CollisionGoodsConfig config;
    /**
     * 匹配到的规则集
     */
    public List<MatchedRuleItem> matchedItems;
}
