package com.talvatia.pay.kds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.manager.MsgManager;
import com.talvatia.standin.PosStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The websocket to the POS: a new order is pushed to the app as a type 1 message, and a POS
 * that goes away is seen as disconnected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyWebSocketServiceTest {

    private PosStandIn pos;
    private MyWebSocketService service;
    private final BlockingQueue<String> pushed = new ArrayBlockingQueue<>(10);

    @Before
    public void setUp() throws Exception {
        XLog.init(LogLevel.ALL);
        pos = PosStandIn.start(PosStandIn.HTTP_PORT);
        service = Robolectric.setupService(MyWebSocketService.class);
        MsgManager.INSTANCE.setMsgCallBack((type, json) -> pushed.add(type + " " + json));
        service.connectServer("127.0.0.1");
        waitFor(service::isConnectWs);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        pos.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void newOrderIsPushedToTheApp() throws Exception {
        pos.addOrder("{\"orderNo\":880002,\"thirdOrderNo\":\"\",\"orderState\":\"01\",\"isMealOrder\":\"1\","
                + "\"detailList\":[{\"detailNo\":990003,\"goodsId\":5002,\"goodsName\":\"Fried rice noodles\","
                + "\"goodsNumber\":1,\"dishState\":\"1\",\"dishCompleteCount\":0}]}");

        String message = pushed.poll(5, TimeUnit.SECONDS);
        assertNotNull(message);
        JSONObject json = new JSONObject(message.substring(2));
        assertTrue(message.startsWith("1 "));
        assertTrue("880002".equals(json.getString("orderNo")));
    }

    @Test
    public void posGoingAwayIsSeen() throws Exception {
        pos.stop();

        waitFor(() -> !service.isConnectWs());
        assertFalse(MyWebSocketService.Companion.isConnected());
    }
}
