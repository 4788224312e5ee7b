/*
 * Static helpers that reorder a list of item detail lines in place by goodsPrice, either ascending
 * or descending. The caller's own list is changed and nothing is returned.
 */
package com.talvatia.saas.order.client.itemDis;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 单品优惠工具
 */
public class ItemDisUtil {

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private ItemDisUtil() {
    }

    /**
     * 按商品单价（goodsPrice）升序就地排序；同价保持原顺序
     */
    public static void sortByPriceAsc(List<ItemDisDetailData> detailList) {
        Collections.sort(detailList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData o1, ItemDisDetailData o2) {
                // Long.compare cannot overflow, which subtracting two long prices could.
                return Long.compare(o1.getGoodsPrice(), o2.getGoodsPrice());
            }
        });
    }

    /**
     * 按商品单价（goodsPrice）降序就地排序；同价保持原顺序
     */
    public static void sortByPriceDesc(List<ItemDisDetailData> detailList) {
        Collections.sort(detailList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData o1, ItemDisDetailData o2) {
                // Swapping o1 and o2 reverses the order. Example: prices 300, 500, 100 become 500,
                // 300, 100.
                return Long.compare(o2.getGoodsPrice(), o1.getGoodsPrice());
            }
        });
    }
}
