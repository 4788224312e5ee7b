package com.talvatia.pay.kds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.standin.PosStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The websocket to the POS: a POS that goes away is seen as disconnected. (The main screen's
 * tests take the push.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyWebSocketServiceTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void posGoingAwayIsSeen() throws Exception {
        XLog.init(LogLevel.ALL);
        PosStandIn pos = PosStandIn.start(PosStandIn.HTTP_PORT);
        MyWebSocketService service = Robolectric.setupService(MyWebSocketService.class);
        service.connectServer("127.0.0.1");
        waitFor(service::isConnectWs);

        pos.stop();

        waitFor(() -> !service.isConnectWs());
        assertFalse(MyWebSocketService.Companion.isConnected());
        service.onDestroy();
    }
}
