/*
 * Checks KDSLanManager's discovery against the POS's real datagrams, with the shop ID in
 * LMAppConfig deciding whether a datagram is accepted. discover starts discovery and resends the
 * POS datagram on a loop until the callback fills found or the tries run out, idling the main
 * looper after each so posted results are delivered. tearDown stops discovery because the manager
 * is a singleton that outlives the test, and it stops the POS so the next test can bind the port.
 */
package com.talvatia.pay.kds.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.standin.PosStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * The POS's discovery datagram: KDSLanManager ignores a POS of another shop (the sync screen's
 * test finds the POS of its own).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KDSLanManagerTest {

    private PosStandIn pos;
    /**
     * The host reported by the discovery callback, read by discover's loop between sends; it stays
     * null while nothing is accepted.
     */
    private final AtomicReference<String> found = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // With the plain Application set by @Config the app's own startup does not run, so the
        // test sets up the logger and the preferences itself.
        XLog.init(LogLevel.ALL);
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());
        LMAppConfig.setOfflineHost("");
        pos = PosStandIn.start(PosStandIn.HTTP_PORT);
    }

    @After
    public void tearDown() {
        KDSLanManager.INSTANCE.stopDiscovery();
        pos.stop();
    }

    /** Sends the POS's datagram for up to 3 s, until the KDS reports a host. */
    private void discover() throws Exception {
        // The callback is a Kotlin function type, hence the Unit return.
        KDSLanManager.INSTANCE.startDiscovery(host -> {
            found.set(host);
            return Unit.INSTANCE;
        });
        // 15 tries of 200 ms bound the wait at 3 s, and the loop stops early once a host arrives.
        for (int i = 0; i < 15 && found.get() == null; i++) {
            pos.sendDiscovery();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void datagramOfAnotherShopIsIgnored() throws Exception {
        // A shop ID other than S200001, the shop the second test shows the datagram is accepted
        // for.
        LMAppConfig.shopId = "S999999";
        SharedPreferencesUtil.put("offline_server", "");

        discover();

        assertNull(found.get());
        assertEquals("", SharedPreferencesUtil.get("offline_server", ""));
        // An ignored datagram leaves discovery running rather than ending it.
        assertTrue(KDSLanManager.INSTANCE.isDiscovering());
    }

    @Test
    public void discoveryThatTimedOutCanBeStartedAgain() throws Exception {
        LMAppConfig.shopId = "S999999";
        discover();
        // The 15 s receiving window runs out with no host found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        LMAppConfig.shopId = "S200001";
        // Discovery is started anew after the timeout, now with the shop the POS announces.
        discover();

        assertEquals("127.0.0.1", found.get());
    }
}
