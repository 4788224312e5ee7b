/*
 * Boots the app under Robolectric from its launcher intent and follows each screen it opens by
 * itself, up to eight in all. Each screen is built, set up and given three seconds of main-looper
 * time. It is then printed and saved through show, collect and save. The next screen comes from
 * the intents that the application or that screen started.
 */
package com.talvatia.pay.kds.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the host. It boots the app from its manifest
 * (MyApplication, then the launcher activity), follows each screen the app opens by itself,
 * prints its visible texts and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the first screen is built, so any check a screen
        // makes on start finds them held.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CAMERA);
        // The host's part: Android reports the network link through callbacks that Robolectric
        // doesn't fire, so the start reports a wired link as the device would.
        app.getClass().getMethod("setNetWork", boolean.class, boolean.class, boolean.class).invoke(app, false, true, false);
        // A null launch intent skips the loop, and only the empty list is printed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> seen = new ArrayList<>();
        // The limit of eight ends the walk if the screens keep starting one another.
        for (int i = 0; launch != null && i < 8; i++) {
            ActivityController<Activity> controller = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
            Activity activity = controller.setup().get();
            // Moving the clock three seconds runs the posts due within that time, so a screen that
            // moves on after a delay has started its next screen before the check below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Screen numbers start at 1, since seen holds only the screens already shown.
            show(activity, seen.size() + 1);
            seen.add(activity.getClass().getSimpleName());
            // Intents started through the application are taken first, and the screen's own only
            // when there is none. Each call removes the intent it returns.
            launch = shadowOf(app).getNextStartedActivity();
            if (launch == null) {
                launch = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("Screens reached: " + seen);
    }

    /** Prints the screen's visible texts and saves it as target/screens/N-Name.png. */
    static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + n + ": " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) {
            System.out.println("   " + t.replace("\n", "\n   "));
        }
        save(n + "-" + activity.getClass().getSimpleName(), activity.getWindow());
    }

    /** Saves what a screen's or a dialog's window shows as target/screens/NAME.png. */
    public static void save(String name, Window window) throws Exception {
        View root = window.getDecorView();
        // Before layout the decor view can measure 0 by 0, and createBitmap rejects a zero size,
        // so each side is at least 1 pixel.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The system property screens.dir overrides the default folder, and mkdirs creates it when
        // missing.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collect(View v, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            // The text wins over the hint; a field showing only its hint is listed as "[hint]",
            // and one with neither adds nothing.
            if (t != null && t.length() > 0) {
                texts.add(t.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        // Children are read in index order, depth first, so texts follow the view tree's order.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }
}
