package com.talvatia.saas.order.client.collision.model;

import java.util.List;

/**
 * 匹配结果
 */
public class MatchResult {
    /**
     * 匹配到的规则列表
     */
    public List<MatchedRuleItem> matchedItems;
    /**
     * 碰撞次数
     */
    public int collisionCount;
}
