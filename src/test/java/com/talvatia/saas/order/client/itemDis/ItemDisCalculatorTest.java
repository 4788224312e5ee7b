/*
 * Tests one item promotion per type code: each test builds an order with CalcTestSupport's order
 * and item helpers, where item takes line number, goods ID, unit price in fen and quantity. It
 * adds a single promotion from promo and runs it through GoodsDisService.calcGoodsDis. Results are
 * read per goods with priced, which renders the lines as quantity x unit price in order, and with
 * the response's totals. The last test instead drives GoodsDisCalculator directly, to see the
 * flags it writes back into the request.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.CalcTestSupport;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.goods.GoodsDisCalculator;
import com.talvatia.saas.order.client.service.GoodsDisService;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One order per item promotion type, run through GoodsDisService.calcGoodsDis. */
public class ItemDisCalculatorTest extends CalcTestSupport {

    private static OrderDisCalcRspData calc(OrderDisReqData req, GoodsPromotionData promotion) {
        // Adds the promotion to the request's own list, so every call needs a freshly built order.
        req.getPromotionList().add(promotion);
        return new GoodsDisService().calcGoodsDis(req);
    }

    /** Start number as given, rate (percent) and amount both rateOrAmt, goods 30 exchangeable at 100. */
    private static GoodsPromotionData promo(long id, String type, double start, long rateOrAmt, Long... goodsIds) {
        // The promotion applies to the goods IDs given; the setters below fill the fields each
        // type reads.
        var promotion = promotion(id, type, goodsIds);
        promotion.setDisStartNumber(BigDecimal.valueOf(start));
        promotion.setGoodsDiscount(BigDecimal.valueOf(rateOrAmt));
        promotion.setGoodsDisAmt(rateOrAmt);
        promotion.setExchangeGoodsMap(Map.of(30L, 100L));
        return promotion;
    }

    /**
     * Goods 30 at 800 marked as an exchange line: the promotion's map prices it at 100 once
     * exchanged, so 1x100 means it was exchanged and 1x800 that it was not.
     */
    private static ItemDisDetailData exchangeLine() {
        var line = item(2, 30, 800, 1);
        line.setIsExchangeBuyGoods(true);
        return line;
    }

    @Test
    public void nthItemDiscountCountsEachGoodsOnItsOwn() {
        // Every 2nd unit at 50 % per goods: goods 10 has 3 units, so one 1000 becomes 500; goods
        // 20 has 2, so one 600 becomes 300.
        var rsp = calc(order(item(1, 10, 1000, 3), item(2, 20, 600, 2)), promo(1, "01", 2, 50, 10L, 20L));

        assertEquals("2x1000, 1x500", priced(rsp, 10));
        assertEquals("1x600, 1x300", priced(rsp, 20));
        // 500 off goods 10 plus 300 off goods 20.
        assertEquals(800, rsp.getItemDisReduceAmt());
    }

    @Test
    public void buyGoodsGetsOtherGoodsFree() {
        var gift = promo(2, "02", 2, 0, 10L);
        // The gift is a different goods from the one bought, so the free units come out of goods
        // 20's line.
        gift.setGiftGoodsId(20);
        var rsp = calc(order(item(1, 10, 1000, 4), item(2, 20, 500, 3)), gift);

        // 4 bought with a start of 2 give 2 of the 3 units of goods 20.
        assertEquals("1x500, 2x0", priced(rsp, 20));
    }

    @Test
    public void buyGoodsGetsSameGoodsFree() {
        var gift = promo(3, "02", 2, 0, 10L);
        gift.setGiftGoodsId(10);
        // Buy 2 get 1: 7 units hold 2 batches of 3.
        assertEquals("5x1000, 2x0", priced(calc(order(item(1, 10, 1000, 7)), gift), 10));
    }

    @Test
    public void rateDiscountStopsAtCashierLimit() {
        var rate = promo(4, "03", 1, 85, 10L);
        // With the limit times set to 2, only two of the three units get the rate; the first unit
        // keeps 999.
        rate.setCashierLimitFlag("4");
        rate.setCashierLimitTimes(2);
        // 999 x 0.85 = 849.15 is cut to 849.
        assertEquals("1x999, 2x849", priced(calc(order(item(1, 10, 999, 3)), rate), 10));
    }

    @Test
    public void unsetCashierLimitTimesDoNotMatterWhileTheLimitIsOff() {
        var rate = promo(15, "03", 1, 70, 10L);
        var special = promo(16, "04", 1, 700, 10L);
        // Null limit times leave both the 70 % rate and the 700 special price applied to every
        // unit.
        rate.setCashierLimitTimes(null);
        special.setCashierLimitTimes(null);
        assertEquals("2x700", priced(calc(order(item(1, 10, 1000, 2)), rate), 10));
        assertEquals("2x700", priced(calc(order(item(1, 10, 1000, 2)), special), 10));
    }

    @Test
    public void specialPriceReplacesThePrice() {
        assertEquals("2x700", priced(calc(order(item(1, 10, 1000, 2)), promo(5, "04", 1, 700, 10L)), 10));
    }

    @Test
    public void crossNthDiscountRunsAcrossGoodsMostExpensiveFirst() {
        var cross = promo(6, "07", 2, 50, 10L, 20L);
        cross.setFavRule("1");
        // Goods 10's single unit is the most expensive and so comes first, keeping its full price.
        var rsp = calc(order(item(1, 10, 1000, 1), item(2, 20, 600, 3)), cross);

        // Units 1000, 600, 600, 600: the 2nd and 4th are halved.
        assertEquals("1x1000", priced(rsp, 10));
        assertEquals("1x600, 2x300", priced(rsp, 20));
    }

    @Test
    public void multiBargainPricesEachFullGroup() {
        // 2 for 1500; the third unit keeps its price.
        assertEquals("1x1000, 2x750", priced(calc(order(item(1, 10, 1000, 3)), promo(7, "09", 2, 1500, 10L)), 10));
    }

    @Test
    public void crossNthFixedPriceGoesToTheCheapestUnit() {
        // Every 3rd unit across goods 10 and 20 gets a fixed 100; of 1000, 1000 and 600, the 600
        // unit is the one repriced.
        var rsp = calc(order(item(1, 10, 1000, 2), item(2, 20, 600, 1)), promo(8, "16", 3, 100, 10L, 20L));

        assertEquals("2x1000", priced(rsp, 10));
        assertEquals("1x100", priced(rsp, 20));
    }

    @Test
    public void numberExchangePricesTheExchangeLine() {
        var exchange = promo(9, "17", 2, 0, 10L);
        // Set so the exchange counts by number of goods bought.
        exchange.setEveryType("1");
        var rsp = calc(order(item(1, 10, 1000, 4), exchangeLine()), exchange);

        assertEquals("1x100", priced(rsp, 30));
        // 4 with a start of 2 allow two exchanges; one is used.
        assertEquals(1.0, rsp.getExchangeBuyActivityData().getRemainExchangeGoodsNum(), 0);
    }

    @Test
    public void amountExchangeNeedsTheStartAmount() {
        // Rebuilt on each pass: one unit of 1000 misses the 1500 start and the line stays 800, two
        // units of 2000 reach it and the line drops to 100.
        for (int number = 1; number <= 2; number++) {
            var exchange = promo(10, "18", 1, 0, 10L);
            exchange.setDisStartAmt(1500);
            var rsp = calc(order(item(1, 10, 1000, number), exchangeLine()), exchange);
            assertEquals(number == 2 ? "1x100" : "1x800", priced(rsp, 30));
        }
    }

    @Test
    public void reduceTakesAmountOffEachUnitDownToZero() {
        // 150 off each unit: 1000 becomes 850, and 100 stops at 0 rather than going negative.
        var rsp = calc(order(item(1, 10, 1000, 2), item(2, 20, 100, 1)), promo(11, "19", 1, 150, 10L, 20L));

        assertEquals("2x850", priced(rsp, 10));
        assertEquals("1x0", priced(rsp, 20));
    }

    @Test
    public void crossBargainUsesThePricePerGoods() {
        var cross = promo(12, "20", 1, 0, 10L, 20L);
        // Per-goods prices replace the single goods-30 entry promo sets.
        cross.setExchangeGoodsMap(Map.of(10L, 800L, 20L, 400L));
        var rsp = calc(order(item(1, 10, 1000, 1), item(2, 20, 600, 1)), cross);

        assertEquals("1x800", priced(rsp, 10));
        assertEquals("1x400", priced(rsp, 20));
    }

    @Test
    public void amountReductionIsSharedAndAddsUpExactly() {
        var reduce = promo(13, "22", 1, 0, 10L, 20L);
        reduce.setDisStartAmt(1000);
        reduce.setDisReduceAmt(100);
        var rsp = calc(order(item(1, 10, 1000, 2), item(2, 20, 333, 1)), reduce);

        // 2333 reaches 1000 twice: 200 off, shared 2000 : 333 and settled to the fen.
        assertEquals(200, rsp.getItemDisReduceAmt());
        // Even the small 333 line gets a share of the 200 and is marked discounted.
        assertTrue(lines(rsp, 20).get(0).isDiscounted());
    }

    @Test
    public void goodsCalculatorWritesForbidFlagsBackAndCanFixDiscountedLines() {
        var special = promo(14, "04", 1, 700, 10L);
        special.setCanEnjoyCouponDis("0");
        var req = order(item(1, 10, 1000, 2), item(2, 20, 500, 1));
        req.getPromotionList().add(special);
        req.getLimitDisTypeData().setForbidSingleShareDiscount(true);
        // Builds only the goods-discount base of the response, as the calculator expects when
        // called on its own.
        var rsp = new OrderDisRspDataIniter().initRspBaseData4GoodsDis(req);
        var calculator = new GoodsDisCalculator();

        assertTrue(calculator.needCalculate(req, rsp));
        // The calculator returns the reduction: 2 x (1000 - 700) = 600.
        assertEquals(600, calculator.calculate(req, rsp));
        // The promotion's coupon flag of 0 forbids coupons on the discounted items; the member
        // flag is left as it was.
        assertTrue(req.getLimitDisTypeData().isForbidItemDisCoupon());
        assertFalse(req.getLimitDisTypeData().isForbidItemDisMember());
        // With single share forbidden the discounted line becomes fixed price.
        assertEquals(1400, rsp.getFixedPriceTotalAmt());
        req.getLimitDisTypeData().setLimitGoodsDis(true);
        // Once goods discounts are limited for the order, the calculator declines to run.
        assertFalse(calculator.needCalculate(req, rsp));
    }
}
