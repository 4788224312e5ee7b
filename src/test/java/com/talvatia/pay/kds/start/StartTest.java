package com.talvatia.pay.kds.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.MyApplication;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.LoginActivity;
import com.talvatia.pay.kds.activity.WelcomeActivity;
import com.talvatia.pay.kds.utils.LoginCtrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The start: the app booted from its manifest opens the login screen from the launcher when nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
// Same sandbox as AppStart: ObjectBox's native library loads into one class loader only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Boots from the manifest as a device would and checks only the first hand-off, welcome to
     * login.
     */
    @Test
    public void welcomeOpensLoginWhenNobodyIsLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric made the manifest's application class, so its start-up has already run.
        assertTrue(app instanceof MyApplication);
        // Login state is a singleton that other tests in this sandbox may have set.
        LoginCtrl.getInstance().setLogin(false);
        // Only the storage permissions are granted here, unlike AppStart.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be the welcome screen for the rest of the test to hold.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // The welcome screen's delayed work runs within 3 s of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Here the welcome activity's own record of started activities is read.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The welcome screen finishes itself once it has passed the user on.
        assertTrue(welcome.isFinishing());

        // The login screen opens and shows the device SN the welcome screen read.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // appSn is static, so the login screen shows whatever value the welcome screen left there.
        assertEquals(LMAppConfig.appSn, ((TextView) login.findViewById(R.id.appSnEt)).getText().toString());
    }
}
