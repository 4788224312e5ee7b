/*
 * Checks combo pricing end to end. slot and combo build configs whose groups each hold one goods
 * slot, and calc attaches them to an order and runs CollisionService. The assertions then read
 * back the repriced lines, the combo totals and which configs survived filtering. Two tests
 * instead drive CollisionCalculator over a response prepared by OrderDisRspDataIniter, or
 * CollisionFilterService over time-limited configs.
 */
package com.talvatia.saas.order.client.collision;

import com.talvatia.saas.order.client.CalcTestSupport;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsConfig;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsRelate;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsRuleDetail;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.service.CollisionFilterService;
import com.talvatia.saas.order.client.service.CollisionService;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Combo pricing: CollisionService, CollisionCalculator and CollisionFilterService. */
public class CollisionServiceTest extends CalcTestSupport {

    /** One slot of goods, its tier needing the quantity at the tier price or rate, if any. */
    private static CollisionGoodsRelate slot(long goodsId, String priceType, int quantity, Long price, Long rate) {
        // Each slot carries a single tier. Range type "01" ties the slot to one goods id; the
        // filter test switches a slot to "02" so that it matches a goods type instead.
        var tier = new CollisionGoodsRuleDetail();
        tier.setQuantity(quantity);
        tier.setPrice(price);
        tier.setDiscountRate(rate);
        var relate = new CollisionGoodsRelate();
        relate.setRangeType("01");
        relate.setRangeId(goodsId);
        relate.setPriceType(priceType);
        relate.setRuleDetailList(Collections.singletonList(tier));
        return relate;
    }

    private static CollisionGoodsRelate slot(long goodsId, int quantity) {
        // Price type "01" with neither a tier price nor a rate, the form the set-priced combos
        // below use.
        return slot(goodsId, "01", quantity, null, null);
    }

    /** Wholesale "0" prices the set as a whole at the given price. */
    private static CollisionGoodsConfig combo(long id, String wholesale, String formula, long price,
                                              CollisionGoodsRelate... slots) {
        var config = new CollisionGoodsConfig();
        config.setGoodsId(id);
        config.setIsSupportWholesale(wholesale);
        config.setFormulaType(formula);
        config.setCollisionGoodsPrice(price);
        config.setHasExpire("0");
        List<List<CollisionGoodsRelate>> groups = new ArrayList<>();
        for (CollisionGoodsRelate slot : slots) {
            // Every slot becomes a single-member group, so a combo needs all of its slots on the
            // order, as the filter test relies on.
            groups.add(Collections.singletonList(slot));
        }
        config.setRelateGroupList(groups);
        return config;
    }

    private static OrderDisCalcRspData calc(OrderDisReqData req, CollisionGoodsConfig... configs) {
        // The list is mutable because filtering removes configs from it in place, which the first
        // test checks through req.
        req.setCollisionConfigList(new ArrayList<>(Arrays.asList(configs)));
        return new CollisionService().calcCollision(req);
    }

    @Test
    public void calcCollisionSharesTheSetPriceByOriginalPrice() {
        // Goods 10 has two units but the combo takes one, so the response splits goods 10 into a
        // 1500 line and a 1200 line.
        var req = order(item(1, 10, 1500, 2), item(2, 20, 500, 1));
        var rsp = calc(req, combo(900, "0", "01", 1600, slot(10, 1), slot(20, 1)),
                combo(901, "0", "01", 100, slot(10, 1), slot(99, 1)));

        // 1500 + 500 sold together for 1600: each at 80 %.
        assertEquals("1x1500, 1x1200", priced(rsp, 10));
        // Goods 20 pays 500 × 1600 / 2000 = 400, and its cashier discount is reported as 80, a
        // percentage.
        assertEquals("1x400", priced(rsp, 20));
        assertTrue(lines(rsp, 20).get(0).isJoinCollision());
        assertEquals(80.0, lines(rsp, 20).get(0).getGoodsCashierDiscount(), 0);
        var collision = rsp.getCollisionDisData();
        // Goods 10 gives up 1500 − 1200 = 300 and goods 20 gives up 100, for 400 in all.
        assertEquals(400, collision.getCollisionDisAmt());
        assertEquals(900, collision.getSuccessList().get(0).getCollisionGoodsId());
        // 2 × 1500 + 500 = 3500 before the combo.
        assertEquals(3500 - 400, rsp.getOrderPayAmt());
        // The combo needing goods 99 was filtered out.
        assertEquals(1, req.getCollisionConfigList().size());
    }

    @Test
    public void fixedSetPriceIsDeductedFromTheLastSlot() {
        var rsp = calc(order(item(1, 10, 600, 1), item(2, 20, 200, 3)),
                combo(900, "0", "00", 1000, slot(10, 1), slot(20, 3)));

        // 1200 sold for 1000: goods 20 gives up 200, leaving 400 over 3 units.
        assertEquals("1x600", priced(rsp, 10));
        // 400 doesn't split evenly over 3 units: two units at 133 and the remainder 400 − 266 =
        // 134 on a line of its own.
        assertEquals("2x133, 1x134", priced(rsp, 20));
    }

    @Test
    public void wholesaleSlotsUseTheirTierRateOrPrice() {
        var rsp = calc(order(item(1, 10, 1000, 2), item(2, 20, 500, 1)),
                combo(900, "1", "01", 0, slot(10, "02", 2, null, 80L), slot(20, "03", 1, 300L, null)));

        // Price type "02" with rate 80 gives 1000 × 80 / 100 = 800 per unit, and price type "03"
        // sets goods 20 straight to its tier price of 300.
        assertEquals("2x800", priced(rsp, 10));
        assertEquals("1x300", priced(rsp, 20));
        // 2 × (1000 − 800) + (500 − 300) = 600.
        assertEquals(600, rsp.getCollisionDisData().getCollisionDisAmt());
    }

    @Test
    public void calculatorHintsMissingGoodsAndObeysTheLimit() {
        var req = order(item(1, 10, 1000, 1));
        req.setCollisionConfigList(Collections.singletonList(combo(900, "0", "01", 500, slot(10, 1), slot(30, 1))));
        // Calling the calculator directly skips CollisionService's filtering, so the combo needing
        // goods 30 still reaches it.
        var rsp = new OrderDisRspDataIniter().initRspBaseData4Collision(req);
        var calculator = new CollisionCalculator();

        assertTrue(calculator.needCalculate(req, rsp));
        // calculate returns 0 because the one combo cannot be completed.
        assertEquals(0, calculator.calculate(req, rsp));
        // Nothing applied, so the slot the order lacks is offered as a hint.
        assertEquals(Collections.singletonList(30L),
                rsp.getCollisionDisData().getPendingList().get(0).getPendingRangeIds());
        // With limitCollision set, needCalculate answers false although the same combo is still
        // present.
        req.getLimitDisTypeData().setLimitCollision(true);
        assertFalse(calculator.needCalculate(req, rsp));
    }

    @Test
    public void filterKeepsCombosValidNowWhoseEveryGroupIsOrdered() {
        var typed = item(2, 20, 500, 1);
        // Goods 20 belongs to type 300, which meets the type slot of config 1.
        typed.setGoodsTypeList(Collections.singletonList(300L));
        var req = order(item(1, 10, 1000, 1), typed);
        // The request is a holiday, which rules out config 5 below.
        req.setHoliday(true);
        var byType = slot(300, 1);
        byType.setRangeType("02");
        List<CollisionGoodsConfig> configs = new ArrayList<>();
        // Ids 1 to 5 sit at indexes 0 to 4. Id 1 pairs goods 10 with the type slot, id 2 needs
        // goods 99, and ids 3 to 5 need goods 10 in both groups.
        for (int id = 1; id <= 5; id++) {
            var config = id == 1 ? combo(id, "0", "01", 0, slot(10, 1), byType)
                    : combo(id, "0", "01", 0, slot(10, 1), slot(id == 2 ? 99 : 10, 1));
            // Marks every config as time-limited, so that the time fields set below are checked.
            config.setHasExpire("1");
            configs.add(config);
        }
        // Config 1 fits now: today's weekday, from an hour ago to an hour ahead, and from today to
        // two days on.
        configs.get(0).setDayOfWeek(day(0, null));
        configs.get(0).setStartHours(clock(-60, "HHmm"));
        configs.get(0).setEndHours(clock(60, "HHmm"));
        configs.get(0).setStartTm(day(0, "yyyyMMdd"));
        configs.get(0).setEndTm(day(2, "yyyyMMdd"));
        // Config 3 runs only on tomorrow's weekday, config 4 only two to three hours from now, and
        // config 5 not on holidays.
        configs.get(2).setDayOfWeek(day(1, null));
        configs.get(3).setEffectiveTime(clock(120, "HH:mm") + "-" + clock(180, "HH:mm"));
        configs.get(4).setIsAvailableHoliday("0");
        req.setCollisionConfigList(new ArrayList<>(configs));

        // Only the first is valid now; the second needs goods 99, which the order lacks.
        new CollisionFilterService().filterCollision(req);

        // subList(0, 1) is config 1 alone, compared element by element.
        assertEquals(configs.subList(0, 1), req.getCollisionConfigList());
    }
}
