/*
 * Checks the goods-level discount flow of GoodsDisService: applying per-goods promotions, working
 * out the buy-gift gifts still owed, switching an appointed promotion, and choosing the promotions
 * an added goods qualifies for. Two further tests call PromotionFilterService's time filter and
 * OrderDisRspDataIniter's base amounts directly. The helpers build buy-two-get-one promotions,
 * gift lines already on the order, and requests that mark goods 10 as the goods being added.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.CalcTestSupport;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionReq;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** GoodsDisService with the PromotionFilterService and OrderDisRspDataIniter it uses. */
public class GoodsDisServiceTest extends CalcTestSupport {

    /**
     * JUnit creates a new instance for each test method, so every test gets fresh services.
     */
    private final GoodsDisService service = new GoodsDisService();
    private final PromotionFilterService filter = new PromotionFilterService();

    /** Buy 2 of the goods, get 1 of the gift goods. */
    private static GoodsPromotionData buyTwoGetOne(long id, long giftGoodsId) {
        // A type "02" promotion on goods 10 whose start number 2 is the count bought per gift.
        var gift = promotion(id, "02", 10L);
        gift.setGiftGoodsId(giftGoodsId);
        gift.setDisStartNumber(BigDecimal.valueOf(2));
        return gift;
    }

    private static ItemDisDetailData giftLine(long detailNo, long goodsId, double number, long promotionId) {
        // Each gift line is priced at 500 and tied to the promotion that gave it, so the gifts
        // already on the order can be counted against that promotion.
        var gift = item(detailNo, goodsId, 500, number);
        gift.setGiftedGoods(true);
        gift.setPromotionId(promotionId);
        return gift;
    }

    private static OrderDisReqData adding10(OrderDisReqData req, GoodsPromotionData... promotions) {
        req.getPromotionList().addAll(Arrays.asList(promotions));
        // Marks goods 10 as the goods just added; the buy-gift and candidate-promotion calls work
        // from it.
        req.setAddGoodsId(10);
        return req;
    }

    private static AppointPromotionData appoint(long promotionId) {
        var appointed = new AppointPromotionData();
        appointed.setGoodsId(10);
        appointed.setPromotionId(promotionId);
        return appointed;
    }

    @Test
    public void calcGoodsDisMergesSplitLinesAndAppliesPromotionsOfOrderedGoods() {
        var split = item(2, 10, 1000, 1);
        split.setOriginalDetailNo(1);
        var req = order(item(1, 10, 1000, 1), split, item(3, 20, 500, 1));
        var rate = promotion(1, "03", 10L);
        rate.setGoodsDiscount(BigDecimal.valueOf(80));
        // Promotion 3 is on goods 30, which the order lacks, so the list keeps only the rate
        // promotion.
        req.getPromotionList().addAll(Arrays.asList(rate, promotion(3, "04", 30L)));

        var rsp = service.calcGoodsDis(req);

        assertEquals(Collections.singletonList(rate), req.getPromotionList());
        assertEquals("2x800", priced(rsp, 10));
        // 2 × 800 + 500 = 2100, so both amounts already include the 80 rate rather than the 2500
        // list total.
        assertEquals(2100, rsp.getOrderTotalAmt());
        assertEquals(2100, rsp.getOrderPayAmt());
    }

    @Test
    public void calcBuyGiftPromotionAsksForTheGiftsStillDue() {
        var req = adding10(order(item(1, 10, 1000, 5), giftLine(2, 20, 1, 7)), buyTwoGetOne(7, 20));
        var gift = service.calcBuyGiftPromotion(req).getGiftInfo();

        // 5 bought give 2 gifts, one of them already on the order.
        assertEquals(20, gift.getGiftGoodId());
        assertEquals(1.0, gift.getGiftNum(), 0);
        assertEquals(7, gift.getPromotionId());
    }

    @Test
    public void appointedPromotionsDecideTheGift() {
        var oldGift = giftLine(2, 20, 1, 7);
        var req = adding10(order(item(1, 10, 1000, 4), oldGift),
                buyTwoGetOne(7, 20), buyTwoGetOne(9, 40), promotion(6, "03", 10L));
        var change = new AppointPromotionReq();
        change.setOriginalPromotionId(7);
        change.setPromotionId(9);
        // Replaces promotion 7 with 9 for goods 10, and appointPromotionBuyGiftProcess reads this
        // change from the request.
        req.setAppointPromotionReq(change);

        var gift = service.appointPromotionBuyGiftProcess(req).getGiftInfo();

        // The old promotion's gift is cleared; the new one gives 4 / 2 = 2 of goods 40.
        assertEquals(0.0, oldGift.getGoodsNumber(), 0);
        assertEquals(40, gift.getGiftGoodId());
        assertEquals(2.0, gift.getGiftNum(), 0);
        // Goods appointed to a promotion that is not buy-gift get no automatic gift.
        req.setAppointPromotionList(Collections.singletonList(appoint(6)));
        assertEquals(0.0, service.calcBuyGiftPromotion(req).getGiftInfo().getGiftNum(), 0);
    }

    @Test
    public void promotionsForAnAddedGoodsNeedTheirStartNumber() {
        var three = promotion(1, "01", 10L);
        three.setDisStartNumber(BigDecimal.valueOf(3));
        var two = promotion(2, "03", 10L);
        two.setDisStartNumber(BigDecimal.valueOf(2));
        // Type "07" spans goods 10 and 20 with a start of 3, met by 2 + 1 units together.
        var cross = promotion(3, "07", 10L, 20L);
        cross.setDisStartNumber(BigDecimal.valueOf(3));
        var req = adding10(order(item(1, 10, 1000, 2), item(2, 20, 500, 1)),
                three, two, cross, promotion(4, "17", 10L));

        // 2 of goods 10 miss a start of 3, goods 10 and 20 together reach it; 17 never fits.
        assertEquals(Arrays.asList(two, cross), service.getCanPromotionListByGoodsId(req));
    }

    private static GoodsPromotionData limited(long id, String timeRule) {
        var promotion = promotion(id, "04", 10L);
        promotion.setHasExpire("1");
        promotion.setTimeRule(timeRule);
        // Not forever and time-limited, so the time fields below decide whether each promotion
        // stays.
        promotion.setIsForever("0");
        return promotion;
    }

    @Test
    public void timeRulesKeepOnlyPromotionsValidNow() {
        List<GoodsPromotionData> valid = new ArrayList<>();
        List<GoodsPromotionData> all = new ArrayList<>();
        for (int now = 1; now >= 0; now--) {
            // "now" 1 builds a promotion valid at this moment, 0 one that is not.
            var week = limited(1, "1");
            // The week rule lists weekday numbers in brackets. The valid copy includes today; the
            // other has only tomorrow and the day after next.
            week.setDayOfWeek("[" + day(1, null) + "," + day(now == 1 ? 0 : 2, null) + "]");
            var month = limited(2, "2");
            // Today's day without padding, as "7", or a day surely not today: "2" on the 1st and
            // "1" on any other day.
            month.setDayOfMonth(now == 1 ? day(0, "d") : day(0, "dd").equals("01") ? "2" : "1");
            var hours = limited(3, null);
            hours.setStartHours(clock(now == 1 ? -60 : 120, "HHmm"));
            hours.setEndHours(clock(now == 1 ? 60 : 180, "HHmm"));
            var slots = limited(4, null);
            slots.setEffectiveTime(clock(120, "HH:mm") + "-" + clock(180, "HH:mm")
                    + (now == 1 ? "," + clock(-30, "HH:mm") + "-" + clock(30, "HH:mm") : ""));
            var dates = limited(5, null);
            // Start and end use "yyyy-MM-dd" and "yyyyMMdd" respectively. Yesterday to today is
            // valid, while tomorrow to three days on is not.
            dates.setStartTm(day(now == 1 ? -1 : 1, "yyyy-MM-dd"));
            dates.setEndTm(day(now == 1 ? 0 : 3, "yyyyMMdd"));
            List<GoodsPromotionData> built = Arrays.asList(week, month, hours, slots, dates);
            all.addAll(built);
            // Only the five built on the first pass are expected to remain.
            if (now == 1) {
                valid.addAll(built);
            }
        }
        var paused = limited(6, null);
        // Paused today, so this promotion is expected to drop although no other limit is set.
        paused.setPauseDateList(Collections.singletonList(day(0, "yyyyMMdd")));
        var holidayOff = limited(7, null);
        holidayOff.setIsAvailableHoliday("0");
        all.addAll(Arrays.asList(paused, holidayOff));

        // Works on the list in place. holidayOff is expected to go with true passed, since it is
        // not available on holidays.
        filter.filterPromotionByTime(all, true);

        // Order counts: the survivors keep their relative order, week through dates.
        assertEquals(valid, all);
    }

    @Test
    public void rspIniterStartsFromOriginalAmountsLessItemDiscounts() {
        var cashierPriced = item(1, 10, 1000, 2);
        cashierPriced.setGoodsDisPrice(800);
        cashierPriced.setDiscounted(true);
        cashierPriced.setDiscountType(1);
        var fixed = item(2, 20, 500, 1);
        fixed.setFixedPriceGoods(true);
        var deposit = item(3, 30, 300, 1);
        deposit.setGoodsType("CUS_DEPOSIT");

        var rsp = new OrderDisRspDataIniter().initRspBaseData(order(cashierPriced, fixed, deposit));

        // 2 × 800: the cashier price set before the calculation becomes the line's starting pay
        // amount.
        assertEquals(1600, cashierPriced.getCurrentGoodsPayAmt());
        // List prices of all three lines: 2 × 1000 + 500 + 300 = 2800.
        assertEquals(2800, rsp.getOrderOriginalAmt());
        // 2 × (1000 − 800) = 400 taken off by the item-level discount.
        assertEquals(400, rsp.getItemDisReduceAmt());
        assertEquals(2400, rsp.getOrderPayAmt());
        // The deposit is left out of what can still be discounted.
        assertEquals(2500 - 400, rsp.getCurrentDisAmt());
        assertEquals(500, rsp.getFixedPriceTotalAmt());
    }
}
