/*
 * Bundles two lookups of item discount details, one grouped by goods ID and one by category type
 * ID, both set once at construction.
 */
package com.talvatia.saas.order.client.collision.model;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.util.List;
import java.util.Map;

/**
 * 商品索引
 *
 * <p>byGoodsId：按商品 ID 分组的明细
 * <p>byTypeId：按商品分类 ID 分组的明细
 */
public class GoodsIndex {
    public final Map<Long, List<ItemDisDetailData>> byGoodsId;
    public final Map<Long, List<ItemDisDetailData>> byTypeId;

    /**
     * Stores both maps by reference, without copying or null checks.
     */
    public GoodsIndex(Map<Long, List<ItemDisDetailData>> byGoodsId,
                      Map<Long, List<ItemDisDetailData>> byTypeId) {
        this.byGoodsId = byGoodsId;
        this.byTypeId = byTypeId;
    }
}
