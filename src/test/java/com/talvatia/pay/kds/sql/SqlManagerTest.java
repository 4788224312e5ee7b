/*
 * Tests the KDS store through the SqlManager singleton, each test starting from a cleared store.
 * The tests check that a cached login older than seven days is not found, that the order list
 * keeps only orders inside the display time range, that an order copy with a lower updateTime does
 * not replace the stored one, that a partial table refresh keeps the fields it does not carry, and
 * that an order already spoken is not spoken again. Orders are built from the shared order JSON,
 * with their state and times spliced in by received.
 */
package com.talvatia.pay.kds.sql;

import static com.talvatia.pay.kds.testing.Screens.model;
import static com.talvatia.pay.kds.testing.Screens.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.kds.HandleOrderParams;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSTableInfoMode;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.LoginUserModel;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The KDS store's rules as the app opens it (MyApplication starts SqlManager): cached logins'
 * age, the orders' time range and versions, and table refreshes.
 */
@RunWith(RobolectricTestRunner.class)
// Same sandbox as AppStart: ObjectBox's native library loads into one class loader only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SqlManagerTest {

    /**
     * The L on the last factor makes the product a long, so multiples such as 8 * DAY are also
     * computed in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private SqlManager sql;

    @Before
    public void emptyStore() {
        sql = SqlManager.getInstance();
        // The store is one shared instance, so data left by an earlier test would change the
        // counts asserted here; clearing it first keeps each test independent.
        sql.clearAllData();
    }

    @Test
    public void aLoginCachedMoreThanSevenDaysAgoIsNotFound() {
        LoginUserModel old = new LoginUserModel("1002", "654321", "{}");
        // Eight days back, one day past the seven-day limit in the test's name.
        old.setTimeSpace(System.currentTimeMillis() - 8 * DAY);
        sql.saveOrUpdateLoginUserModel(old);
        assertNull(sql.findLoginUserModel("1002"));
    }

    @Test
    public void theOrderScreensReadTheOrdersOfTheirTimeRangeOnly() {
        sql.saveOrUpdateKDSOrder(Arrays.asList(
                received(880001, "01", hoursAgo(1), 1000),
                received(880003, "01", hoursAgo(30), 1000)));

        HandleOrderParams params = new HandleOrderParams();
        // Range in hours: the order updated 1 hour ago falls inside 24, and the one updated 30
        // hours ago falls outside.
        params.orderDisplayTimeRange = 24;
        List<String> shown = new ArrayList<>();
        for (KDSOrderModel order : sql.findKDSOrderList(params, new StringBuffer())) {
            shown.add(order.getActionId());
        }
        assertEquals(Collections.singletonList("880001"), shown);
    }

    @Test
    public void aStoredNewerOrderIsNotOverwrittenByAnOlderCopy() {
        sql.saveOrUpdateKDSOrder(received(880001, "01", hoursAgo(1), 2000));
        KDSOrderModel[] reported = new KDSOrderModel[1];
        // This copy's updateTime of 1000 is lower than the stored 2000, so the callback reports
        // the stored order, as the updateTime check below shows.
        sql.saveOrUpdateKDSOrder(received(880001, "00", hoursAgo(1), 1000),
                (success, data) -> reported[0] = (KDSOrderModel) data);

        assertEquals("01", sql.findKDSOrderModel("880001", false).getOrderState());
        assertEquals(2000, reported[0].getUpdateTime());
        // Same order number, so there is still one stored row.
        assertEquals(1, sql.allOrderList(null).size());

        // updateTime 3000 is higher, so this copy replaces state "01" with "00", and the order
        // then appears in the cancel list.
        sql.saveOrUpdateKDSOrder(received(880001, "00", hoursAgo(1), 3000));
        assertEquals("00", sql.findKDSOrderModel("880001", false).getOrderState());
        assertEquals(1, sql.findCancelOrderList().size());
    }

    @Test
    public void aTableRefreshKeepsWhatItDoesNotCarry() throws Exception {
        // The area records are saved with true here, and the desk-state record below with false.
        sql.saveOrUpdateDeskInfoBatch(Collections.singletonList(
                table("{\"tableId\":101,\"areaId\":1,\"termId\":\"TB101\",\"tableNm\":\"A1\",\"tableSn\":1}")), true);

        // The POS's desk-state list carries the order state but no name.
        KDSTableInfoMode state = new KDSTableInfoMode();
        state.setTermId("TB101");
        state.setTableState("02");
        state.setOrderNo(880001L);
        sql.saveOrUpdateDeskInfoBatch(Collections.singletonList(state), false);
        KDSTableInfoMode stored = sql.findDeskInfo("TB101");
        // The name saved first survives a state record that carries none.
        assertEquals("A1", stored.getTableNm());
        assertEquals("02", stored.getTableState());

        // An area refresh carries the name but no order state.
        sql.saveOrUpdateDeskInfoBatch(Collections.singletonList(
                table("{\"tableId\":101,\"areaId\":2,\"termId\":\"TB101\",\"tableNm\":\"A1\",\"tableSn\":1}")), true);
        stored = sql.findDeskInfo("TB101");
        // The area moves to 2, the order number 880001 from the state record stays, and TB101 is
        // still a single desk.
        assertEquals(2, stored.getAreaId());
        assertEquals(880001, stored.getOrderNo());
        assertEquals(1, sql.getDeskList().size());
    }

    @Test
    public void anOrderAlreadySpokenIsNotSpokenAgain() {
        SqliteProductManager products = SqliteProductManager.getInstance();
        // With no speak record for order 880001 and count 1 this is true; saving one makes it
        // false.
        assertTrue(products.isCanSpeak("880001", 1));
        products.saveOrUpdateSpeakModel(new SpeakStateModel("880001", 1, "1"));
        assertFalse(products.isCanSpeak("880001", 1));
    }

    private static String hoursAgo(int hours) {
        // Hours times 3,600,000 ms is computed in long, then formatted as the recUpdTm string the
        // order JSON carries.
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(System.currentTimeMillis() - hours * 3600_000L));
    }

    /** An order as DataManager receives it from the POS's order list. */
    static KDSOrderModel received(long orderNo, String orderState, String recUpdTm, long updateTime) {
        // Swaps the JSON's orderState "01" for the given state and appends recUpdTm and updateTime
        // right after it; for example received(880001, "00", t, 1000) yields
        // "orderState":"00","recUpdTm":"t","updateTime":1000.
        return model(order(orderNo).replace("\"orderState\":\"01\"", "\"orderState\":\"" + orderState
                + "\",\"recUpdTm\":\"" + recUpdTm + "\",\"updateTime\":" + updateTime));
    }

    private static KDSTableInfoMode table(String json) throws Exception {
        KDSTableInfoMode table = new KDSTableInfoMode();
        // The table is filled the way the POS's area records are parsed.
        table.parseWithJSON(new JSONObject(json));
        return table;
    }
}
