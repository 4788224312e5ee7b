package com.talvatia.pay.kds.manager;

import static com.talvatia.pay.kds.testing.Screens.model;
import static com.talvatia.pay.kds.testing.Screens.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSRefundDishRecord;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.saas.utils.DateFormatCacher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Date;
import java.util.List;

/**
 * Refunded dishes recorded from the orders the app stores, as RefundRecordActivity lists them.
 */
@RunWith(RobolectricTestRunner.class)
// Same sandbox as AppStart: ObjectBox's native library loads into one class loader only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefundRecordManagerTest {

    /**
     * One instance for all tests; the store is emptied before each, so records never carry over.
     */
    private final RefundRecordManager refunds = RefundRecordManager.getInstance();

    @Before
    public void emptyStore() {
        SqlManager.getInstance().clearAllData();
    }

    @Test
    public void refundsOfTheLastDayAreListedByTabMarkedReadAndOldOnesCleaned() {
        // Storing a cancelled order records each of its dishes as refunded.
        SqlManager.getInstance().saveOrUpdateKDSOrder(cancelled(880011, 1, 0));
        SqlManager.getInstance().saveOrUpdateKDSOrder(cancelled(880012, 1, 1));
        // Thirty hours back lies outside the 24-hour window, so only the first two orders are
        // listed.
        SqlManager.getInstance().saveOrUpdateKDSOrder(cancelled(880013, 30, 0));

        List<KDSRefundDishRecord> listed = refunds.query24hRecords();
        assertEquals(2, listed.size());
        int beforeTransfer = 0;
        for (KDSRefundDishRecord record : listed) {
            if (!record.isFinshStateDish()) {
                beforeTransfer++;
            }
        }
        // The "before transfer" tab holds the unfinished dish, the "after transfer" tab the other.
        assertEquals(1, beforeTransfer);
        assertNull(refunds.findByDish(880013 + 110000, ""));

        assertTrue(refunds.hasUnreadRecords());
        // Marking one record leaves the other unread, so unread records remain until all are
        // marked.
        refunds.markAsRead(listed.get(0).getId());
        assertTrue(refunds.findByDish(listed.get(0).getDetailNo(), "").isRead());
        assertTrue(refunds.hasUnreadRecords());
        refunds.markAllAsRead();
        assertFalse(refunds.hasUnreadRecords());
    }

    @Test
    public void aResyncedOrderKeepsOneRecordPerDishAndItsReadState() {
        SqlManager.getInstance().saveOrUpdateKDSOrder(cancelled(880011, 1, 0));
        refunds.markAllAsRead();

        KDSOrderModel again = cancelled(880011, 1, 0);
        // A later updateTime than the stored 1000, so the store takes this copy instead of keeping
        // the first.
        again.setUpdateTime(2000);
        SqlManager.getInstance().saveOrUpdateKDSOrder(again);

        assertEquals(1, refunds.query24hRecords().size());
        // The resync replaces the record in place and keeps the read state set before it.
        assertFalse(refunds.hasUnreadRecords());
    }

    /**
     * A cancelled order ("00") as the POS's order list sends it, last changed hoursAgo hours ago,
     * its dish made (1) or not (0).
     */
    private static KDSOrderModel cancelled(long orderNo, int hoursAgo, int made) {
        // The long literal keeps hoursAgo * 3600_000L from overflowing int; 30 hours gives
        // 108,000,000 ms.
        String recUpdTm = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L));
        // Each replace is a no-op if order() stops containing that exact text, and the order would
        // then stay in state "01".
        return model(order(orderNo).replace("\"orderState\":\"01\"", "\"orderState\":\"00\",\"recUpdTm\":\"" + recUpdTm
                + "\",\"updateTime\":1000").replace("\"dishCompleteCount\":0", "\"dishCompleteCount\":" + made));
    }
}
