package com.talvatia.pay.kds.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.activity.MainActivity;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.testing.ExitTrap;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.standin.CloudStandIn;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.time.Duration;

/**
 * MQTT through the broker the cloud hands out (Debian's mosquitto on 127.0.0.1:1883): a message the
 * cloud sends acts in the app (orders reloaded, logs uploaded, a remote logout), and a handled
 * action is acknowledged with updateReplyState.
 * MQTTManager can't read the credential the cloud hands out while its DES3 key is not 16 or 24
 * bytes, so the tests subscribe to the KDS's topic for it and hand what arrives to MQTTManager's
 * own callback, as its client does.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttJobTest extends Screens {

    private static final String APP_SN = "KDS-TEST-0001";
    private static Process broker;
    private static CloudStandIn.Launched cloud;
    private MqttClient subscriber;

    /** Starts mosquitto with stubs/data/mosquitto.conf unless a broker already listens on 1883. */
    @BeforeClass
    public static void startPeers() throws Exception {
        // A broker already running is reused and broker stays null, so stopPeers never stops one
        // it did not start.
        if (!listening()) {
            broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", "stubs/data/mosquitto.conf")
                    .redirectErrorStream(true).start();
            // Waits at most 5 s (50 × 100 ms) and never fails here; a broker that is still down
            // fails the first connect.
            for (int i = 0; i < 50 && !listening(); i++) {
                Thread.sleep(100);
            }
        }
        cloud = CloudStandIn.launch(443);
    }

    @AfterClass
    public static void stopPeers() throws Exception {
        // Null when startPeers failed before launching it.
        if (cloud != null) cloud.stop();
        if (broker != null) {
            broker.destroy();
            // Waiting for the exit frees port 1883 before another class checks for a listener.
            broker.waitFor();
        }
    }

    private static boolean listening() {
        // Only the connect matters; the socket is closed as soon as it opens.
        try (Socket ignored = new Socket(InetAddress.getLoopbackAddress(), 1883)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Before
    public void setUp() throws Exception {
        logIn();
        // The POS this KDS synced with.
        LMAppConfig.setOfflineHost("127.0.0.1");
    }

    @After
    public void tearDown() throws MqttException {
        // Null when a test failed before subscribing.
        if (subscriber != null) {
            subscriber.disconnect();
            subscriber.close();
        }
        // MQTTManager is a singleton, so it is disconnected after each test to keep one test's
        // client out of the next.
        MQTTManager.getInstance().disconnect();
    }

    /** The KDS's topic, each message handed to MQTTManager's own callback as its client hands it. */
    private void subscribeForTheApp() throws MqttException {
        // A fresh client id per test, since a broker drops a connected client when another
        // connects with the same id.
        subscriber = new MqttClient("tcp://127.0.0.1:1883", "kds-test-" + System.nanoTime(), new MemoryPersistence());
        // An inner-class instance bound to the singleton, so messages reach the same state the app
        // uses.
        subscriber.setCallback(MQTTManager.getInstance().new PushCallback());
        subscriber.connect();
        // QoS 1, so a message published before the subscription settles is still delivered.
        subscriber.subscribe(CloudStandIn.topic(APP_SN), 1);
    }

    private static String replyState(String mqttId) {
        try {
            return cloud.state().getAsJsonObject("mqttMessages").getAsJsonObject(mqttId).get("state").getAsString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void logUploadActionIsDoneAndAcknowledged() throws Exception {
        // The device has room: with none, the upload's storage check deletes the logs it zipped.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        subscribeForTheApp();
        // Counted first, so logs uploaded by earlier tests cannot satisfy the wait.
        int before = cloud.state().getAsJsonArray("uploadedLogs").size();
        JsonObject action = new JsonObject();
        action.addProperty("toObject", MqttDefaultHandler.MQTT_MSG_TYPE_ACTION);
        action.addProperty("actionType", 2);

        String mqttId = cloud.sendMqtt(APP_SN, action).getAsJsonObject("message").get("mqttId").getAsString();

        waitFor("the reply", () -> "replied".equals(replyState(mqttId)));
        waitFor("the log", () -> {
            try {
                return cloud.state().getAsJsonArray("uploadedLogs").size() > before;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        // The app takes the cloud's answer on its main thread, which frees the upload for the next one.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void remoteLogoutIsAcknowledgedThenLogsOutWipesTheOrdersAndExits() throws Exception {
        SqlManager.getInstance().saveOrUpdateKDSOrder(model(order(880041)));
        assertFalse(SqlManager.getInstance().allOrderList(null).isEmpty());
        assertTrue(LoginCtrl.getInstance().isLogin());
        subscribeForTheApp();
        JsonObject logout = new JsonObject();
        logout.addProperty("toObject", MqttDefaultHandler.MQTT_MSG_TYPE_ACTION);
        logout.addProperty("actionType", 3);

        String mqttId = cloud.sendMqtt(APP_SN, logout).getAsJsonObject("message").get("mqttId").getAsString();

        waitFor("the reply", () -> "replied".equals(replyState(mqttId)), Duration.ZERO);
        // A second later the app logs out, wipes its orders and exits.
        assertTrue(LoginCtrl.getInstance().isLogin());
        // ExitTrap catches the app's exit and gives its status (0) without ending the test JVM.
        assertEquals(Integer.valueOf(0),
                ExitTrap.exitStatus(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))));
        assertFalse(LoginCtrl.getInstance().isLogin());
        assertTrue(SqlManager.getInstance().allOrderList(null).isEmpty());
    }

    @Test
    public void orderChangeReloadsOrdersWhileTheWebsocketIsDown() throws Exception {
        // The main screen as the sync leaves it; the POS's websocket is out of its reach.
        workAs(WorkType.MAKE_DISH.getKey());
        ProgressBar countdown = build(MainActivity.class, null).mBinding.progressBar;
        // Its heartbeats connect it to the POS and start the countdown to its next poll (20 s of
        // real time); a second of it runs down, so that a refill shows.
        waitFor("the countdown", () -> countdown.getProgress() > 0 && countdown.getProgress() < countdown.getMax() - 1000);
        pos.addOrder(order(880031));
        subscribeForTheApp();
        JsonObject change = new JsonObject();
        change.addProperty("toObject", MqttDefaultHandler.MQTT_MSG_TYPE_ORDER);
        // Read just before sending, so any rise comes from the message.
        int before = countdown.getProgress();
        long sent = System.currentTimeMillis();
        cloud.sendMqtt(APP_SN, change);

        // With the clock standing no heartbeat fetches the push the POS missed: the message refills
        // the countdown and reloads the orders 300 ms later, long before the countdown runs out.
        waitFor("the refilled countdown", () -> countdown.getProgress() > before, Duration.ZERO);
        // Runs the 300 ms delay the reload waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor("the reloaded order", () -> stored(880031), Duration.ZERO);
        // Well under the 20 s poll, so the reload came from the message and not from the poll.
        assertTrue(System.currentTimeMillis() - sent < 10_000);
    }
}
