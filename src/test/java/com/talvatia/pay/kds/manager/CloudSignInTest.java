/*
 * Each test starts CloudStandIn on port 443 in setUp and stops it in tearDown, unless the test
 * stopped it itself and set the field to null. The tests either type into LoginActivity and click
 * its login button, or open WelcomeActivity from the launcher intent while logged in. They then
 * check which screen was started, the login flag, and LMAppConfig's shopId and signKey. The
 * expected key is read from the cloud's state under macKeys for LMAppConfig.appSn.
 */
package com.talvatia.pay.kds.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.talvatia.pay.kds.testing.Screens.started;
import static com.talvatia.pay.kds.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.LoginActivity;
import com.talvatia.pay.kds.activity.SyncConfigActivity;
import com.talvatia.pay.kds.activity.WelcomeActivity;
import com.talvatia.pay.kds.dialog.HintDialog;
import com.talvatia.pay.kds.htttp.HttpUri;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.testing.ExitTrap;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Sign-in against the cloud stand-in from the app's own screens: the login screen's account and
 * password, online or, with the cloud unreachable, by the account an earlier login kept; and the
 * device key the welcome screen fetches at start when logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSignInTest {

    /**
     * Static, so JUnit's new instance for each test does not reset it; each login screen moves the
     * clock one more day ahead.
     */
    private static int loginScreens;
    private CloudStandIn.Launched cloud;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh cloud is launched before every test on port 443.
        cloud = CloudStandIn.launch(443);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // Tests that take the cloud down set the field to null, so it is stopped only once.
        if (cloud != null) {
            cloud.stop();
        }
    }

    private String macKey() throws Exception {
        // Read from the cloud's state on each call, so it needs the cloud still running.
        return cloud.state().getAsJsonObject("macKeys").get(LMAppConfig.appSn).getAsString();
    }

    /** The launcher screen as the device opens it, logged in, once its two seconds have passed. */
    private Activity welcomeLoggedIn() {
        // Set before the activity is built, so the welcome screen starts in the logged-in state.
        LoginCtrl.getInstance().setLogin(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent is the one the device would send; setup() carries the activity
        // through create, start and resume.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // Advancing the main looper 3 s runs what the screen schedules within its two seconds,
        // with one second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return welcome;
    }

    /** The login screen, its permissions granted. */
    private LoginActivity loginScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button ignores a tap less than 500 ms (of the main thread's clock, which each test
        // starts anew) after the last one it took, in any test: each login screen opens a day
        // after the one before.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 86_400_000L * ++loginScreens);
        return login;
    }

    /** Types the account and password and taps the login button. */
    private static void logIn(LoginActivity login, String password) {
        ((TextView) login.findViewById(R.id.account)).setText("kitchen01");
        ((TextView) login.findViewById(R.id.account_pass)).setText(password);
        // performClick runs the login button's listener at once on the test thread.
        login.findViewById(R.id.user_logon).performClick();
    }

    @Test
    public void theLoginScreenRefusesAWrongPasswordWithTheCloudsMessageThenLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        // The cloud refuses kds124; kds123 below is the accepted password.
        logIn(login, "kds124");

        waitFor("the refusal", () -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginCtrl.getInstance().isLogin());

        // Advances the main looper 600 ms, past the 500 ms in which the button ignores a further
        // tap, so the second tap is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        logIn(login, "kds123");

        assertEquals(SyncConfigActivity.class.getName(), started("the sync screen").getComponent().getClassName());
        assertTrue(LoginCtrl.getInstance().isLogin());
        assertEquals("S200001", LMAppConfig.shopId);
        // After an online login, the sign key is the device key the cloud holds.
        assertEquals(macKey(), LMAppConfig.signKey);
    }

    @Test
    public void withTheCloudUnreachableTheLoginScreenLogsInWithTheAccountAnEarlierLoginKept() throws Exception {
        // The online login whose account the offline login then relies on.
        logIn(loginScreen(), "kds123");
        started("the earlier login");
        String key = LMAppConfig.signKey;
        cloud.stop();
        // Set to null so tearDown does not stop the cloud a second time.
        cloud = null;
        // What the offline login is to set again.
        LMAppConfig.signKey = null;
        LMAppConfig.shopId = "";

        // A new login screen, a day later on the clock, while the cloud is unreachable.
        logIn(loginScreen(), "kds123");

        assertEquals(SyncConfigActivity.class.getName(), started("the sync screen").getComponent().getClassName());
        assertTrue(LoginCtrl.getInstance().isLogin());
        assertEquals("S200001", LMAppConfig.shopId);
        // The offline login restores the same key the online login obtained.
        assertEquals(key, LMAppConfig.signKey);
    }

    @Test
    public void theWelcomeScreenFetchesTheDeviceKeyWhenLoggedIn() throws Exception {
        welcomeLoggedIn();

        assertEquals(SyncConfigActivity.class.getName(), started("the sync screen").getComponent().getClassName());
        assertEquals(macKey(), LMAppConfig.signKey);
        // The key is also kept in preferences under "_fy_mac_str".
        assertEquals(macKey(), SharedPreferencesUtil.get("_fy_mac_str", ""));
    }

    @Test
    public void withoutCloudOrKeptKeyTheWelcomeScreenGivesItsHintAndTheAppExits() throws Exception {
        cloud.stop();
        cloud = null;
        // Removing the entry under GET_KEY leaves the app no kept key to fall back on.
        SharedPreferencesUtil.remove(HttpUri.GET_KEY.toString());
        Activity welcome = welcomeLoggedIn();

        HintDialog[] hint = new HintDialog[1];
        // Scans every dialog shown so far and keeps the last HintDialog still showing.
        waitFor("the hint", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof HintDialog && d.isShowing()) {
                    hint[0] = (HintDialog) d;
                }
            }
            return hint[0] != null;
        });
        assertTrue(hint[0].binding.contentTv.getText().toString().contains(I18nUtils.getString(
                R.string.dqing_jian_cha_wang_luo_huo_kai_qi_shou_ji_re_dian_zai_shi_enkai_qi_shou_ji_re_dian_bu_zhou_bnyiada_kai_wifikai_guan_cnerayong_shou_yin_ji_lian_jie_shou_ji_re_dian_zai_shi_e)));

        // ExitTrap captures the exit that the hint's confirm button causes; the expected status is
        // 0.
        assertEquals(Integer.valueOf(0), ExitTrap.exitStatus(() -> hint[0].binding.submitBtn.performClick()));
        // The welcome screen is finishing as well.
        assertTrue(welcome.isFinishing());
    }
}
