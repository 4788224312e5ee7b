/*
 * Connects MyWebSocketService to a PosStandIn on the loopback address and waits for the link. It
 * then stops the POS and expects two things to turn false: the service's own isConnectWs and the
 * companion's isConnected.
 */
package com.talvatia.pay.kds;

import static com.talvatia.pay.kds.testing.Screens.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.standin.PosStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The websocket to the POS: a POS that goes away is seen as disconnected. (The main screen's
 * tests take the push.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyWebSocketServiceTest {

    @Test
    public void posGoingAwayIsSeen() throws Exception {
        XLog.init(LogLevel.ALL);
        PosStandIn pos = PosStandIn.start(PosStandIn.HTTP_PORT);
        MyWebSocketService service = Robolectric.setupService(MyWebSocketService.class);
        service.connectServer("127.0.0.1");
        waitFor("the websocket", service::isConnectWs);

        // Stopping the POS is the only event the test gives for the link to drop.
        pos.stop();

        waitFor("the lost websocket", () -> !service.isConnectWs());
        assertFalse(MyWebSocketService.Companion.isConnected());
        // Called by hand, because Robolectric's setupService only drives the service through
        // onCreate.
        service.onDestroy();
    }
}
