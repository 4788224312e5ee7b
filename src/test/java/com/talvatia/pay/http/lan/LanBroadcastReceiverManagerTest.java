/*
 * Before each test the POS is started and the LanBroadcastReceiverManager singleton begins
 * receiving, with its listener adding each passed-on message to heard. discoveryUntilHeard resends
 * discovery until one comes through, which shows the socket is bound. The test then sends two raw
 * datagrams and drains heard until the marker arrives. Teardown stops receiving and clears the
 * listener before stopping the POS, so the next test starts clean.
 */
package com.talvatia.pay.http.lan;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.standin.PosStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The KDS's UDP port 16869 on loopback: the POS stand-in's discovery datagrams are passed on,
 * other message types are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanBroadcastReceiverManagerTest {

    private PosStandIn pos;
    /**
     * Holds at most 10 messages; add throws on the listener's thread if it is full.
     */
    private final BlockingQueue<LanBroadcastMessage> heard = new ArrayBlockingQueue<>(10);

    @Before
    public void setUp() throws Exception {
        XLog.init(LogLevel.ALL);
        pos = PosStandIn.start(PosStandIn.HTTP_PORT);
        // The listener is set before receiving starts, so no early message finds it missing.
        LanBroadcastReceiverManager.getInstance().setListener(heard::add);
        LanBroadcastReceiverManager.getInstance().startReceiving();
    }

    @After
    public void tearDown() {
        LanBroadcastReceiverManager.getInstance().stopReceiving();
        // Clears the shared manager's reference to this test's queue.
        LanBroadcastReceiverManager.getInstance().setListener(null);
        pos.stop();
    }

    private void discovery() {
        try {
            pos.sendDiscovery();
        } catch (Exception e) {
            // Wrapped so it can be called inside the retry loop without a throws clause.
            throw new RuntimeException(e);
        }
    }

    /** The socket is bound on the receiver's own thread; datagrams sent before that are lost. */
    private LanBroadcastMessage discoveryUntilHeard() throws Exception {
        // Up to 20 tries at 250 ms each, about five seconds. A null result makes the call in the
        // test throw and fail it.
        for (int i = 0; i < 20; i++) {
            discovery();
            LanBroadcastMessage message = heard.poll(250, TimeUnit.MILLISECONDS);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Datagrams on loopback arrive in order: the PRINT one is handled before the marker. */
    @Test
    public void otherMessageTypesAreNotPassedOn() throws Exception {
        assertEquals("127.0.0.1", discoveryUntilHeard().getHostIp());
        send("{\"msgType\":\"PRINT\",\"hostIp\":\"127.0.0.1\",\"shopId\":\"S200001\"}");
        send("{\"msgType\":\"HOST_DISCOVERY\",\"hostIp\":\"127.0.0.1\",\"shopId\":\"marker\"}");

        LanBroadcastMessage message;
        // Extra discoveries from the retries may still be queued, so every message before the
        // marker must also be HOST_DISCOVERY. A PRINT message passed on would fail the equality.
        // If nothing comes within 30 seconds, poll returns null and the test fails.
        do {
            message = heard.poll(30, TimeUnit.SECONDS);
            assertEquals("HOST_DISCOVERY", message.getMsgType());
        } while (!"marker".equals(message.getShopId()));
    }

    private static void send(String json) throws Exception {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        // A throwaway socket on an ephemeral port, closed once the datagram is sent.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), PosStandIn.DISCOVERY_PORT));
        }
    }
}
