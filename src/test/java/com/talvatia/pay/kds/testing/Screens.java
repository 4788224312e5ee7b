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

import com.talvatia.pay.kds.MyWebSocketService;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.model.UserModel;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.LoginCtrl;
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
import java.util.function.BooleanSupplier;

/**
 * What the store tests of the screens share: the POS stand-in with an empty order store, the
 * sign-in the login screen leaves, the host's binding of the websocket service, and waiting for,
 * tapping and finding what the screens show.
 */
public abstract class Screens {
    private static long lastTap;

    private static final List<ActivityController<?>> built = new ArrayList<>();

    protected PosStandIn pos;

    @Before
    public void signedInWithThePos() throws Exception {
        pos = PosStandIn.start(PosStandIn.HTTP_PORT, 19691, PosStandIn.DEFAULT_DATA);
        SqlManager.getInstance().clearKDSOrderData();
        signIn();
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
        for (int i = built.size() - 1; i >= 0; i--) {
            built.get(i).pause().stop().destroy();
        }
        built.clear();
        pos.stop();
    }

    /** Opens a screen with its intent, and ends it after the test. */
    public static <T extends Activity> T build(Class<T> type, Intent intent) {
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

    /** The host's part: Android binds the main screen to its websocket service. */
    public static void bindWebSocket() {
        Application app = RuntimeEnvironment.getApplication();
        MyWebSocketService service = Robolectric.setupService(MyWebSocketService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MyWebSocketService.class), service.onBind(null));
    }

    /** Runs the main thread on a moving clock until done. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Between taps: the app takes taps less than 500 ms apart (on the wall clock) as one. */
    public static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps a control, past the app's filter of taps within 500 ms (ClickUtils, on the wall clock). */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 510 - System.currentTimeMillis()));
        assertTrue(view.performClick());
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app started last. */
    public static Intent started(String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the app started last, as Android would. */
    public static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        Intent next = started(type.getSimpleName());
        assertEquals(type.getName(), next.getComponent().getClassName());
        return build(type, next);
    }

    /** The visible text under view that contains text, or null. */
    public static View showing(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** Whether a visible text under view contains the text. */
    public static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    public static View windowOf(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The fragment of the type in fm or in the fragments it holds, or null. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The dialog of the type the app showed last, still showing. */
    public static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }
}
