/*
 * Applies an Nth-item discount to each goods id in a promotion separately, rather than pooling
 * them. init builds the parameters from promotion data. needCalculate drops ids whose own
 * undiscounted quantity falls short of the start number. calculate then hands each remaining id
 * alone to the cross calculator by temporarily swapping the parameter's id list.
 */
package com.talvatia.saas.order.client.itemDis.nth;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;
import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisCalculator;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class NthItemDisCalculator implements ItemDiscountCalculator<NthItemDisParamData> {

    private CrossNthItemDisCalculator crossNthItemDisCalculator = new CrossNthItemDisCalculator();

    @Override
    public NthItemDisParamData init(GoodsPromotionData promotionData) {
        NthItemDisParamData disParamData = new NthItemDisParamData();
        ItemDisBaseParam.fillBaseParam(disParamData, promotionData);
        disParamData.setDisStartNumber(promotionData.getDisStartNumber().doubleValue());
        disParamData.setGoodsDiscount(MathUtil.transDiscount(promotionData.getGoodsDiscount()).doubleValue());
        disParamData.setGoodsIdList(new ArrayList<Long>(promotionData.getGoodsIdList()));
        return disParamData;
    }

    @Override
    public boolean needCalculate(ItemDisData disData, NthItemDisParamData calculateParam) {
        calculateParam.removePartDisDetail(disData);

        // Iterates a copy because ids are removed from the live list inside the loop; goodsId is a
        // Long, so remove deletes by value, not by index.
        List<Long> helpList = new ArrayList<Long>(calculateParam.getGoodsIdList());

        for (Long goodsId : helpList) {
            if (disData.getUnPartDisGoodsDetailSizeByNumber(goodsId) < calculateParam.getDisStartNumber()) {
                calculateParam.getGoodsIdList().remove(goodsId);
            }
        }

        // Example: with start number 3, goods A holding 4 units and goods B holding 2 leaves only
        // A, so this returns true.
        return calculateParam.getGoodsIdList().size() != 0;
    }

    @Override
    public void calculate(ItemDisData disData, NthItemDisParamData calculateParam) {
        // Copied so that the id list swapped in and out by calculateSingle cannot disturb this
        // loop.
        List<Long> helpList = new ArrayList<Long>(calculateParam.getGoodsIdList());

        for (Long goodsId : helpList) {
            calculateSingle(disData, goodsId, calculateParam);
        }
    }

    /**
     * Runs the cross calculator on this one goods id, so each goods counts its own Nth items; the
     * param's full ID list is put back afterwards.
     */
    private void calculateSingle(ItemDisData disData, long goodsId, NthItemDisParamData calculateParam) {
        List<Long> goodsIdList = new ArrayList<Long>();
        goodsIdList.add(goodsId);

        List<Long> allGoodsIdList = calculateParam.getGoodsIdList();
        calculateParam.setGoodsIdList(goodsIdList);
        crossNthItemDisCalculator.calculate(disData, calculateParam);
        // Restoring the list matters: without it, the next id in calculate's loop and any later
        // caller would see only this single id.
        calculateParam.setGoodsIdList(allGoodsIdList);
    }

    public void setCrossNthItemDisCalculator(
            CrossNthItemDisCalculator crossNthItemDisCalculator) {
        this.crossNthItemDisCalculator = crossNthItemDisCalculator;
    }
}
