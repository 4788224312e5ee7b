package com.talvatia.pay.kds.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.talvatia.pay.baselibrary.util.Convert;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.MyWebSocketService;
import com.talvatia.pay.kds.activity.MainActivity;
import com.talvatia.pay.kds.activity.SetActivity;
import com.talvatia.pay.kds.activity.SyncConfigActivity;
import com.talvatia.pay.kds.fragment.set.BasicInfoSetFragment;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.AppUpgradeManager;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.manager.UserLoginManager;
import com.talvatia.pay.kds.model.UserModel;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.saas.utils.Fast2JsonMapper;
import com.talvatia.standin.PosStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the store tests share: the POS stand-in with an empty order store, the sign-in the login
 * screen leaves (or the login itself at the cloud stand-in), the host's binding of the websocket
 * service, the main screen the sync opens, and waiting for, tapping and finding what the screens
 * show.
 */
public abstract class Screens {
    /**
     * Wall-clock time of the last tap, shared by all tests. Starting at 0, the first tap doesn't
     * wait.
     */
    private static long lastTap;

    /**
     * Static so build can record from static helpers. stopPos empties it after every test.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    protected PosStandIn pos;

    @Before
    public void signedInWithThePos() throws Exception {
        pos = PosStandIn.start(PosStandIn.HTTP_PORT, 19691, PosStandIn.DEFAULT_DATA);
        // Empties the order store, so orders stored by an earlier test don't show.
        SqlManager.getInstance().clearKDSOrderData();
        signIn();
        // A new start has no version check in flight (the flag outlives an earlier test's looper).
        AppUpgradeManager.INSTANCE.setRequest(false);
        // The host's part: Android binds the main screen to its websocket service.
        bindWebSocket();
        // The welcome screen, which these tests pass by, reads the screen's size for the dialogs.
        AppInfoUtils.init();
        // Robolectric clears the saved settings after each test, while ConfigSetManager keeps the
        // screen settings it read: they are saved again, as a device keeps them.
        for (WorkType type : new WorkType[]{WorkType.PEI_DISH, WorkType.MAKE_DISH, WorkType.TRANFER_DISH}) {
            ConfigSetManager.INSTANCE.saveAppSetModel(ConfigSetManager.INSTANCE.getUISettingConfig(type));
        }
    }

    /** Ends the screens a test opened, last first, as Android would, so their polling stops. */
    @After
    public void stopPos() {
        try {
            for (int i = built.size() - 1; i >= 0; i--) {
                built.get(i).pause().stop().destroy();
            }
        } finally {
            built.clear();
            pos.stop();
        }
    }

    /** Opens a screen with its intent, and ends it after the test. */
    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /** Signed in to the shop as the login screen leaves it, with the POS's address saved. */
    public static void signIn() {
        UserModel user = new UserModel();
        user.setShopId("S200001");
        user.setMchntCd("M100001");
        user.setCashierId("C0001");
        user.setTermId("T300001");
        LoginCtrl.getInstance().setUserModel(user);
        LoginCtrl.getInstance().setLogin(true);
        SharedPreferencesUtil.put("offline_server", "127.0.0.1");
    }

    /** Logged in at the cloud stand-in by the login screen's call, as the device KDS-TEST-0001. */
    public static void logIn() throws InterruptedException {
        LMAppConfig.appSn = "KDS-TEST-0001";
        LMAppConfig.resetUrlInfo();
        AtomicReference<HttpStatus> login = new AtomicReference<>();
        UserLoginManager.getInstance().login(true, "kitchen01",
                Convert.MD5EncodeToHex("kds123").toLowerCase(Locale.ROOT), false, false, login::set);
        // The login's callback arrives through the main looper, which waitFor runs.
        waitFor("the login", () -> login.get() != null);
        assertTrue(login.get().msg, login.get().success);
    }

    /** The host's part: Android binds the main screen to its websocket service. */
    public static MyWebSocketService bindWebSocket() {
        Application app = RuntimeEnvironment.getApplication();
        MyWebSocketService service = Robolectric.setupService(MyWebSocketService.class);
        // A bindService to this component gets the binder the service itself returns.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MyWebSocketService.class), service.onBind(null));
        return service;
    }

    /** The work mode saved as the work-mode screen saves it. */
    public static void workAs(String workTypes) throws InterruptedException {
        BaseSetInfoConfig config = ConfigSetManager.INSTANCE.getBaseSetInfoFormCache();
        config.setWorkTypes(workTypes);
        ConfigSetManager.INSTANCE.saveAppSetModel(config);
        // Waits until the cache reads back the saved mode before a screen is opened on it.
        waitFor("the work mode", () -> workTypes.equals(ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().getWorkTypes()));
    }

    /** The main screen the sync opens for the work mode. */
    public static MainActivity main(String workTypes) throws InterruptedException {
        workAs(workTypes);
        build(SyncConfigActivity.class, null);
        return opened(MainActivity.class);
    }

    /** The settings from the main screen's gear; they open on the base settings. */
    public static SetActivity settings(MainActivity main) throws InterruptedException {
        tap(main.mBinding.dishStateView.getBinding().settingView.getBinding().settingIv);
        SetActivity set = opened(SetActivity.class);
        // The fragment must be current and have its view created before a test can look into it.
        waitFor("the base settings", () -> set.getCurrentFragment() instanceof BasicInfoSetFragment
                && set.getCurrentFragment().getView() != null);
        return set;
    }

    /** The control of the order view's card that holds the dish. */
    public static View onCard(MainActivity main, String dish, int control) {
        // Walks up from the dish's text to the first ancestor that holds the control.
        View card = showing(main.getOrderFragment().getView(), dish);
        while (card.findViewById(control) == null) {
            card = (View) card.getParent();
        }
        return card.findViewById(control);
    }

    /** A field of a dish as the POS stand-in holds it. */
    public double posDish(String orderNo, long detailNo, String field) {
        // Throws AssertionError when no line of the order has the detail number.
        for (JsonElement d : pos.order(orderNo, "").getAsJsonArray("detailList")) {
            if (d.getAsJsonObject().get("detailNo").getAsLong() == detailNo) {
                return d.getAsJsonObject().get(field).getAsDouble();
            }
        }
        throw new AssertionError("no dish " + detailNo);
    }

    /** A dine-in order at table A2 of one plate of fried rice noodles, to be made. */
    public static String order(long orderNo) {
        // The single dish's detailNo is orderNo + 110000, e.g. order 1 has dish 110001.
        return "{\"orderNo\":" + orderNo + ",\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\","
                + "\"isMealOrder\":\"1\",\"orderState\":\"01\",\"tableTalvatiaId\":\"TB102\",\"tableTermName\":\"A2\","
                + "\"detailList\":[{\"detailNo\":" + (orderNo + 110000) + ",\"goodsId\":5002,\"goodsName\":\"Fried rice noodles\","
                + "\"goodsNumber\":1,\"dishState\":\"1\",\"dishHasFinish\":\"0\",\"dishStartCount\":1,"
                + "\"dishPeiCount\":1,\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0,\"dishCompleteCount\":0}]}";
    }

    /** The order of the JSON as DataManager makes it from the POS's order list. */
    public static KDSOrderModel model(String json) {
        KDSOrderModel model = Fast2JsonMapper.parseJsonObject(json, KDSOrderModel.class);
        // The model also keeps the JSON it was parsed from.
        model.setJson(json, false);
        return model;
    }

    /** Whether the app has stored the order. */
    public static boolean stored(long orderNo) {
        return SqlManager.getInstance().allOrderList(null).stream().anyMatch(o -> o.getOrderNo() == orderNo);
    }

    /** Runs the main thread until done, for at most a minute, moving its clock by 100 ms each round. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        waitFor(what, done, Duration.ofMillis(100));
    }

    /**
     * Runs the main thread until done, moving its clock by step each round, for at most a minute
     * of both real time and the rounds' steps (a slow, emulated JVM takes more of the former); with
     * the clock standing, a minute of real time.
     */
    public static void waitFor(String what, BooleanSupplier done, Duration step) throws InterruptedException {
        // Two bounds: a real-time minute and a count of steps. It fails only once both are used
        // up.
        long end = System.currentTimeMillis() + 60_000;
        // With the default 100 ms step that is 60000 / 100 = 600 rounds. A zero step gives 0
        // rounds, leaving only the real-time minute.
        for (long rounds = step.isZero() ? 0 : 60_000 / step.toMillis(); !done.getAsBoolean(); rounds--) {
            if (System.currentTimeMillis() > end && rounds <= 0) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
            // A real pause between rounds gives work on other threads time to finish.
            Thread.sleep(10);
        }
    }

    /** Between taps: the app takes taps less than 500 ms apart (on the wall clock) as one. */
    public static void pause() throws InterruptedException {
        // Wall clock past the app's 500 ms filter, then the looper's clock by the same amount for
        // posts delayed meanwhile.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps a control, past the app's filter of taps within 500 ms (ClickUtils, on the wall clock). */
    public static void tap(View view) throws InterruptedException {
        // Keeps at least 510 ms of wall time between taps, 10 ms over the filter. For example, a
        // tap 200 ms after the last waits 310 ms.
        Thread.sleep(Math.max(0, lastTap + 510 - System.currentTimeMillis()));
        // performClick is false when the control has no click listener.
        assertTrue(view.performClick());
        lastTap = System.currentTimeMillis();
        // Runs what is due now without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last. */
    public static Intent started(String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each call takes the intent off Robolectric's record, so a started screen is returned
        // only once.
        waitFor(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the app started last, as Android would. */
    public static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        Intent next = started(type.getSimpleName());
        // Fails when the app started a different screen than the one expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return build(type, next);
    }

    /** The visible text under view that contains text, or null. */
    public static View showing(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A substring match. The first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row under view that shows text. */
    public static View row(View view, String text) {
        View row = showing(view, text);
        // Stops at the direct child of the RecyclerView. Null when nothing shows the text.
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Whether a visible text under view contains the text. */
    public static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    public static View windowOf(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The fragment of the type in fm or in the fragments it holds, or null. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth first: each fragment, then the fragments it holds, before the next one.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only an added fragment is asked for its child manager, which throws on a fragment
            // that isn't attached.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The dialog of the type the app showed last, still showing. */
    public static <T extends Dialog> T shown(Class<T> type) {
        // Dialogs in the order they were shown. Searching from the end finds the latest, and
        // dismissed ones are passed over.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }
}
