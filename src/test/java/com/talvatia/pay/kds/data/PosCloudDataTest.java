/*
 * Drives the logged-in KDS under Robolectric against a CloudStandIn started once for the class and
 * a PosStandIn started for each test. Each test then checks what ends up in SharedPreferences,
 * LMAppConfig, the SqlManager store, the screens and the cloud's recorded state. setUp clears the
 * POS address, so the sync tests begin with no POS known. mainScreen puts the loopback address
 * back and binds the websocket service before MainActivity is built. tearDown closes the main
 * screen and service only when a test opened them, then stops the POS. Work done on other threads
 * is awaited through Screens.waitFor and Screens.started rather than by fixed sleeps.
 */
package com.talvatia.pay.kds.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.talvatia.pay.kds.testing.Screens.order;
import static com.talvatia.pay.kds.testing.Screens.started;
import static com.talvatia.pay.kds.testing.Screens.stored;
import static com.talvatia.pay.kds.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.MyWebSocketService;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.MainActivity;
import com.talvatia.pay.kds.activity.SelectWorkModelActivity;
import com.talvatia.pay.kds.activity.SyncConfigActivity;
import com.talvatia.pay.kds.fragment.AppUpgradeFragment;
import com.talvatia.pay.kds.fragment.UserInfoFragment;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.lan.KDSLanManager;
import com.talvatia.pay.kds.manager.AppUpgradeManager;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.CloudStandIn;
import com.talvatia.standin.PosStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/**
 * What the KDS, logged in, gets from the POS and the cloud stand-ins on its own screens: the sync
 * screen finds the POS at a typed address or by its datagram and syncs the shop's data into the
 * store; the main screen gets new orders by its poll and by the websocket push; the account panel
 * sees the newer version and uploads the log.
 */
@RunWith(RobolectricTestRunner.class)
public class PosCloudDataTest {

    /**
     * Shared by every test in the class, so its state keeps uploads from earlier tests; that is
     * why the log test compares counts against a baseline.
     */
    private static CloudStandIn.Launched cloud;
    private PosStandIn pos;
    private Application app;
    /**
     * Set only by mainScreen, together with main.
     */
    private MyWebSocketService service;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudStandIn.launch(443);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        // JUnit still runs this when launch threw, which leaves cloud null; hence the guard.
        if (cloud != null) cloud.stop();
    }

    /** Logged in as the login screen leaves it; no POS known yet. */
    @Before
    public void setUp() throws Exception {
        // A fresh POS for each test on the fixed HTTP port; tearDown stops it so the next test can
        // bind the port again.
        pos = PosStandIn.start(PosStandIn.HTTP_PORT);
        app = RuntimeEnvironment.getApplication();
        Screens.logIn();
        // Clears both copies of the POS address, the stored preference and the in-memory
        // LMAppConfig host, so neither carries over from a test that set one.
        SharedPreferencesUtil.put("offline_server", "");
        LMAppConfig.setOfflineHost("");
        // A new start has no version check in flight (the flag outlives an earlier test's looper).
        AppUpgradeManager.INSTANCE.setRequest(false);
    }

    @After
    public void tearDown() {
        // main is non-null only when the test called mainScreen; finishing the activity before
        // pause, stop and destroy walks it through its whole lifecycle, and the service bound
        // alongside it is destroyed last.
        if (main != null) {
            main.get().finish();
            main.pause().stop().destroy();
            service.onDestroy();
        }
        if (pos != null) {
            pos.stop();
        }
    }

    /** The main screen as the sync leaves it: a work mode, the POS's address, its websocket service bound. */
    private MainActivity mainScreen() throws InterruptedException {
        Screens.workAs(WorkType.MAKE_DISH.getKey());
        // The same loopback address goes into both copies, the one PosStandIn listens on and the
        // one the sync test asserts.
        SharedPreferencesUtil.put("offline_server", "127.0.0.1");
        LMAppConfig.setOfflineHost("127.0.0.1");
        // Bound before MainActivity is set up, the order in which the sync leaves them.
        service = Screens.bindWebSocket();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    @Test
    public void anIpTypedOnTheSyncScreenReachesThePosAndTheShopsDataSyncsIntoTheStore() throws Exception {
        // A device that holds no shop data yet (the store outlives an earlier test's app).
        SqlManager.getInstance().clearAllData();
        // The cloud knows a newer version, so the sync screen waits for the POS to be found.
        SyncConfigActivity sync = Robolectric.buildActivity(SyncConfigActivity.class).setup().get();
        sync.binding.connectBtn.performClick();
        View ip = sync.binding.ipEditText;
        for (int key : new int[]{R.id.num1, R.id.num2, R.id.num7, R.id.numRight, R.id.num0, R.id.numRight,
                R.id.num0, R.id.numRight, R.id.num1, R.id.confirm}) {
            ip.findViewById(key).performClick();
        }
        // Blocks until the sync screen starts its next activity, the sign that the POS answered.
        started("the sync to go on");

        assertEquals("127.0.0.1", SharedPreferencesUtil.get("offline_server", ""));
        // The POS's serial number and version are taken from the POS's own answer during the sync.
        assertEquals("POS-HNH-01", LMAppConfig.cashierAppSn);
        assertEquals("7.2.0", LMAppConfig.cashierVersion);
        SqlManager store = SqlManager.getInstance();
        // The shop sync asks the cloud for the areas and tables without waiting for them.
        waitFor("the areas and tables", () -> store.findDeskAreas().size() == 2 && store.findDeskInfo("TB201") != null);
        assertEquals("T1", store.findDeskInfo("TB201").getTableNm());
        // The shop sync also updates the logged-in user's model, not only the store.
        assertEquals("555-0100", LoginCtrl.getInstance().getUserModel().getPhone());
        assertEquals(2, store.loadGoodsTypeList(false).size());
        // Goods and their language entries come from the POS's data; 5001 and 5003 are goods IDs
        // in that data.
        assertEquals("Cucumber salad", store.finProductModelByGoodsId(5003).goodsName);
        assertNotNull(store.findLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_NAME, 5001));
    }

    @Test
    public void theSyncScreenOffersTheNewerVersionAndGoesOnWhenItIsPutOff() throws Exception {
        SyncConfigActivity sync = Robolectric.buildActivity(SyncConfigActivity.class).setup().get();
        // The offer appears only once the cloud's version check has answered, so the test waits
        // for it to be the latest dialog.
        waitFor("the upgrade offer", () -> ShadowDialog.getLatestDialog() instanceof AppUpgradeFragment);
        AppUpgradeFragment offer = (AppUpgradeFragment) ShadowDialog.getLatestDialog();
        assertEquals("Faster order list", offer.binding.contentTv.getText().toString());
        // The POS announces itself while the offer is up: the screen keeps its address and waits.
        waitFor("the POS's datagram", () -> {
            try {
                // Sent again on every check, because a datagram sent before the manager listens is
                // lost; the checked IOException is wrapped because the condition cannot throw it.
                pos.sendDiscovery();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return !KDSLanManager.INSTANCE.isDiscovering();
        });
        // Runs whatever the discovery result posted to the main thread before the asserts look at
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("127.0.0.1", SharedPreferencesUtil.get("offline_server", ""));
        // The status text stays empty and no activity starts while the offer is up: the sync waits
        // for the offer to close.
        assertEquals("", sync.binding.contentTv.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        Screens.tap(offer.binding.cancelTv);
        assertFalse(offer.isShowing());
        // Putting the offer off lets the held sync go on to the work-mode screen exactly once.
        startedOnce();
        assertEquals("POS-HNH-01", LMAppConfig.cashierAppSn);
    }

    @Test
    public void theSyncScreenGoesOnWhileAVersionCheckIsUnderWay() throws Exception {
        // The account panel's check, not yet answered: the sync screen's own returns at once.
        AppUpgradeManager.INSTANCE.setRequest(true);
        // With the address already known, the sync screen can go to the POS without discovery.
        SharedPreferencesUtil.put("offline_server", "127.0.0.1");
        Robolectric.buildActivity(SyncConfigActivity.class).setup();
        startedOnce();
    }

    /**
     * One sync opens the work-mode screen, and no other opens it again once the POS has answered
     * the order list of each sync that reached it (its own log tells) and the answer is back.
     */
    private void startedOnce() throws InterruptedException {
        // The first started activity must be the work-mode screen, whichever path led to it.
        assertEquals(SelectWorkModelActivity.class.getName(), started("the sync to go on").getComponent().getClassName());
        waitFor("each sync's loads", () -> {
            // Reads the POS's request log over HTTP; split yields one part more than the token's
            // occurrences, so equal lengths mean every kdsServerInfo call has its getKDSOrderList.
            try (InputStream in = new URL("http://127.0.0.1:" + PosStandIn.HTTP_PORT + "/printLog.action").openStream()) {
                String log = new String(in.readAllBytes());
                return log.split("kdsServerInfo").length == log.split("getKDSOrderList").length;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        // After the loads settle and the main thread runs, a second sync would have started
        // another activity; none may be queued.
        Screens.pause();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newOrdersReachTheMainScreenByItsPollAndByTheWebsocketPush() throws Exception {
        // Clears earlier orders so that stored() can only be true for orders this test adds.
        SqlManager.getInstance().clearKDSOrderData();
        // First a POS whose websocket the KDS can't reach.
        pos.stop();
        pos = PosStandIn.start(PosStandIn.HTTP_PORT, 19691, PosStandIn.DEFAULT_DATA);
        ProgressBar countdown = mainScreen().mBinding.progressBar;
        // The heartbeats (2 s, then every 5 s of the main thread's clock) connect the KDS to the POS
        // and start the countdown to the next poll (20 s on the wall clock without a websocket).
        waitFor("the countdown", () -> countdown.getProgress() > 0 && countdown.getProgress() < countdown.getMax(),
                Duration.ofMillis(100));

        // With the clock standing no heartbeat hands the POS's unsent push over: the poll brings it.
        pos.addOrder(order(880031));
        waitFor("the polled order", () -> stored(880031), Duration.ZERO);

        // The POS again, now with its websocket: the next heartbeat connects to it, and it pushes.
        pos.stop();
        // Started again with only the HTTP port, which brings back the websocket the KDS can
        // reach.
        pos = PosStandIn.start(PosStandIn.HTTP_PORT);
        waitFor("the websocket", () -> pos.websocketClients() > 0, Duration.ofMillis(100));
        pos.addOrder(order(880032));
        waitFor("the pushed order", () -> stored(880032), Duration.ofMillis(100));
    }

    @Test
    public void theAccountPanelSeesTheNewerVersionAndUploadsTheLog() throws Exception {
        // The device has room: with none, the upload's storage check deletes the logs it zipped.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        MainActivity screen = mainScreen();
        // Settings in the dish-state view leads to the account panel, looked up next among the
        // fragments.
        Screens.tap(screen.mBinding.dishStateView.getBinding().settingView.getBinding().userInfoTv);
        UserInfoFragment account = Screens.fragment(screen.getSupportFragmentManager(), UserInfoFragment.class);
        assertNotNull(account);
        // Once the check answers, the version label shows the R.string.you_xin_ban_ben text, and
        // the red dot beside it turns visible.
        waitFor("the version check", () -> I18nUtils.getString(R.string.you_xin_ban_ben).equals(account.binding.versionTv.getText().toString()));
        assertEquals(View.VISIBLE, account.binding.redPointIv.getVisibility());

        // Baselines: the cloud's list and the toast count may already hold entries, so the waits
        // look for growth.
        int before = uploadedLogs().size();
        int toasts = ShadowToast.shownToastCount();
        Screens.tap(account.binding.logUploadTv);
        // The panel tells when the cloud has answered.
        waitFor("the upload's answer", () -> ShadowToast.shownToastCount() > toasts);
        waitFor("the log at the cloud", () -> uploadedLogs().size() > before);
        JsonArray logs = uploadedLogs();
        // The newest upload is taken to be the last entry of the cloud's list.
        JsonObject last = logs.get(logs.size() - 1).getAsJsonObject();
        // The upload carries the KDS's own serial number and a non-empty file.
        assertEquals("KDS-TEST-0001", last.get("tmSerialNo").getAsString());
        assertTrue(last.get("size").getAsLong() > 0);
    }

    /**
     * Reads the cloud's current state on every call and wraps IOException unchecked, so it can run
     * inside waitFor conditions.
     */
    private static JsonArray uploadedLogs() {
        try {
            return cloud.state().getAsJsonArray("uploadedLogs");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
