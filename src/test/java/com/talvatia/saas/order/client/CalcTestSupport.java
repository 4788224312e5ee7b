/*
 * Shared fixtures for the discount calculation tests. item, promotion and order build request
 * objects with fixed defaults, and lines and priced read the lines of one goods back from a
 * response. day and clock render the current time shifted, so that time-window rules can be
 * checked against now. Test classes extend it, so its BeforeClass hook silences logging for the
 * client package before their tests run.
 */
package com.talvatia.saas.order.client;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import org.junit.BeforeClass;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Builders for the orders the calculation tests use. Amounts are in fen. */
public abstract class CalcTestSupport {

    @BeforeClass
    public static void quietLog() {
        // Level OFF on the package logger also silences every child logger that sets no level of
        // its own, which keeps calculation logs out of test output.
        Logger.getLogger("com.talvatia.saas.order.client").setLevel(Level.OFF);
    }

    /**
     * The discounted price starts equal to the list price, so a line no calculation touches
     * reports its list price. The third-party detail number and the queue number both come from
     * detailNo: detail 3 gets "t3" and queue 3.
     */
    protected static ItemDisDetailData item(long detailNo, long goodsId, long price, double number) {
        ItemDisDetailData detail = new ItemDisDetailData();
        detail.setDetailNo(detailNo);
        detail.setThirdDetailNo("t" + detailNo);
        detail.setGoodsId(goodsId);
        detail.setGoodsPrice(price);
        detail.setGoodsDisPrice(price);
        detail.setGoodsNumber(number);
        detail.setQueueNum((int) detailNo);
        return detail;
    }

    /** No time limit, start number 1, one gift; ordered by priority, then id. */
    protected static GoodsPromotionData promotion(long id, String type, Long... goodsIds) {
        GoodsPromotionData promotion = new GoodsPromotionData();
        promotion.setPromotionId(id);
        promotion.setPromotionType(type);
        promotion.setPromotionMemo("promotion" + id);
        promotion.setGoodsIdList(new ArrayList<>(Arrays.asList(goodsIds)));
        // The first goods id becomes the main goods, so at least one id is required; with none,
        // goodsIds[0] throws ArrayIndexOutOfBoundsException.
        promotion.setGoodsId(goodsIds[0]);
        promotion.setDisStartNumber(BigDecimal.ONE);
        promotion.setGiftGoodsNumber(BigDecimal.ONE);
        promotion.setHasExpire("0");
        promotion.setSortSn(null);
        promotion.setPriority(1);
        promotion.setRecUpdTm(new Date(0));
        promotion.setPromotionGroup(0L);
        return promotion;
    }

    /**
     * Both lists are fresh ArrayLists. Tests can add to getPromotionList() directly, and the
     * services can remove from them in place.
     */
    protected static OrderDisReqData order(ItemDisDetailData... items) {
        OrderDisReqData req = new OrderDisReqData();
        req.setDetailDataList(new ArrayList<>(Arrays.asList(items)));
        req.setPromotionList(new ArrayList<GoodsPromotionData>());
        return req;
    }

    protected static List<ItemDisDetailData> lines(OrderDisCalcRspData rsp, long goodsId) {
        List<ItemDisDetailData> result = new ArrayList<>();
        // Keeps response order, including each split line of the same goods. The result is an
        // empty list when the goods is absent.
        for (ItemDisDetailData detail : rsp.getDetailDataList()) {
            if (detail.getGoodsId() == goodsId) {
                result.add(detail);
            }
        }
        return result;
    }

    /** "number x unit price after discount" of each line of the goods, in list order. */
    protected static String priced(OrderDisCalcRspData rsp, long goodsId) {
        StringBuilder sb = new StringBuilder();
        for (ItemDisDetailData detail : lines(rsp, goodsId)) {
            // stripTrailingZeros turns a number of 2.0 into "2", so two lines read "1x1500,
            // 1x1200". A fraction such as 0.5 stays "0.5".
            sb.append(sb.length() > 0 ? ", " : "")
                    .append(BigDecimal.valueOf(detail.getGoodsNumber()).stripTrailingZeros().toPlainString())
                    .append("x").append(detail.getGoodsDisPrice());
        }
        return sb.toString();
    }

    /** Today shifted by days: its Calendar day of week (null pattern) or its date. */
    protected static String day(int shiftDays, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, shiftDays);
        // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7, so a null pattern on a Wednesday
        // gives "4".
        return pattern == null ? String.valueOf(calendar.get(Calendar.DAY_OF_WEEK))
                : new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    protected static String clock(int shiftMinutes, String pattern) {
        // Multiplying by a long constant keeps the millisecond product in long. A shift of -60
        // with "HHmm" at 10:30 gives "0930".
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + shiftMinutes * 60_000L));
    }
}
