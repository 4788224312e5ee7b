/*
 * Parameters shared by the cross Nth-item calculators: the goods ids pooled together, the start
 * number that makes every such unit discounted, and the rule that picks the sort order.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCrossNthParamData extends ItemDisBaseParam {

    protected List<Long> goodsIdList = new ArrayList<Long>();
    protected double disStartNumber;
    protected String favRule;

    @Override
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    /**
     * Replaces the reference, not the contents; NthItemDisCalculator relies on this to swap lists.
     */
    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public String getFavRule() {
        return favRule;
    }

    public void setFavRule(String favRule) {
        this.favRule = favRule;
    }

    public void addGoodsId(long goodsId) {
        if (goodsIdList.contains(goodsId)) {
            return;
        }

        goodsIdList.add(goodsId);
    }

    public boolean isDisSortDesc() {
        // Only "1" means descending; null or any other value sorts ascending.
        return "1".equals(favRule);
    }
}
