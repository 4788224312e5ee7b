/*
 * Drives the cook's screens with taps under Robolectric, with native graphics at a 1280x800
 * landscape size. Each test reaches MainActivity through main(), which sets the MAKE_DISH work
 * type, builds SyncConfigActivity and, when the cloud is up, cancels the upgrade dialog before
 * taking the opened main screen. The helpers inherited from Screens do the tapping, waiting and
 * finding of rows and fragments. bar gives the dish-state bar whose controls the tests use. texts
 * flattens the visible TextViews so that on-screen order can be compared. popUpRow finds a row in
 * whichever popup window the app showed last.
 */
package com.talvatia.pay.kds.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.databinding.TranferDishStatusBinding;
import com.talvatia.pay.kds.dialog.HintDialog;
import com.talvatia.pay.kds.fragment.AppUpgradeFragment;
import com.talvatia.pay.kds.fragment.SellOutProductFragment;
import com.talvatia.pay.kds.fragment.UserInfoFragment;
import com.talvatia.pay.kds.fragment.set.BasicInfoSetFragment;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Jobs of the main screen and its panels, each from the control that offers it: a setting saved
 * with the settings' save button, the sort order, marking a dish sold out, deleting older logs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class JobsScreensTest extends Screens {
    /** The cook's main screen the sync opens; with the cloud up, its upgrade offer is put off. */
    private static MainActivity main(boolean cloudUp) throws Exception {
        // Set before the sync screen is built, so that screen starts in the MAKE_DISH work type.
        workAs(WorkType.MAKE_DISH.getKey());
        build(SyncConfigActivity.class, null);
        if (cloudUp) {
            // Waits until AppUpgradeFragment is the latest dialog, then cancels it before the main
            // screen is taken.
            waitFor("the upgrade offer", () -> ShadowDialog.getLatestDialog() instanceof AppUpgradeFragment);
            tap(((AppUpgradeFragment) ShadowDialog.getLatestDialog()).binding.cancelTv);
        }
        return opened(MainActivity.class);
    }

    private static TranferDishStatusBinding bar(MainActivity main) {
        // The dish-state bar holds the area picker, the sort control, the settings panel and the
        // order-view button that the tests use.
        return main.mBinding.dishStateView.getBinding();
    }

    /** The row with text in the pop-up list the app showed last. */
    private static View popUpRow(String text) throws InterruptedException {
        // A one-element array lets the lambda hand back the row it found, since a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        // The latest popup window is asked for again on every poll, so a popup shown after this
        // call still counts. row gives null until a row with the text exists.
        waitFor(text, () -> (row[0] = row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text)) != null);
        return row[0];
    }

    /** The visible texts under view, in the order the screen holds them. */
    private static String texts(View view) {
        // Hidden and gone views, with everything under them, add nothing, so the result holds only
        // what is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text ends with a newline, which keeps neighbouring labels from running
            // together.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The loop condition also guards the cast: a View that is neither a TextView nor a
        // ViewGroup skips the loop and gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aSettingSavedWithTheSaveButtonShowsOnTheMainScreen() throws Exception {
        MainActivity main = main(false);
        // Hidden before the save, which gives meaning to the later check that it becomes VISIBLE.
        assertEquals(View.GONE, bar(main).selectAreaBtn.getVisibility());

        // The base settings: the top bar shows the area picker.
        SetActivity set = settings(main);
        // The area-screen checkbox sits in the right custom view of a row of BasicInfoSetFragment,
        // the fragment that is current when the settings screen opens.
        tap(((BasicInfoSetFragment) set.getCurrentFragment()).binding.baseView.getBinding()
                .navigationBarContentSetITV.getRightCustomView().findViewById(R.id.areaSecreenCb));
        // Save comes before back: the toggle is expected to reach the main screen through the save
        // button.
        tap(set.getBinding().saveBtn);
        tap(set.getBinding().backImageView);

        waitFor("the area picker", () -> bar(main).selectAreaBtn.getVisibility() == View.VISIBLE);
        // The back button finishes SetActivity.
        assertTrue(set.isFinishing());
    }

    @Test
    public void theSortOrderPutsAHurriedDishFirst() throws Exception {
        // Ordered half a minute after the first order's dishes, then hurried.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 30_000));
        // The added order's only dish has dishHasHurried 1 and a creation time 30 s ahead of now.
        // Sorted by time, it therefore lands after Beef noodle soup, which comes from the POS's
        // own data.
        pos.addOrder("{\"orderNo\":880041,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\",\"isMealOrder\":\"1\","
                + "\"orderState\":\"01\",\"mealCode\":\"41\",\"tableTalvatiaId\":\"TB102\",\"tableTermName\":\"A2\",\"detailList\":"
                + "[{\"detailNo\":990041,\"goodsId\":5002,\"goodsName\":\"Fried rice noodles\",\"goodsNumber\":1,\"typeId\":\"11\","
                + "\"dishState\":\"1\",\"dishHasFinish\":\"0\",\"dishHasHurried\":\"1\",\"dishCrtTm\":\"" + later + "\","
                + "\"dishStartCount\":1,\"dishPeiCount\":1,\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0,\"dishCompleteCount\":0}]}");
        MainActivity main = main(false);
        waitFor("the dishes", () -> main.getDishFragment() != null && shows(main.getDishFragment().getView(), "Fried rice noodles")
                && shows(main.getDishFragment().getView(), "Beef noodle soup"));
        String byTime = texts(main.getDishFragment().getView());
        // byTime is the assertion message, so a failure shows the whole screen text.
        assertTrue(byTime, byTime.indexOf("Beef noodle soup") < byTime.indexOf("Fried rice noodles"));

        tap(bar(main).sortTextView);
        tap(popUpRow(I18nUtils.getString(R.string.cui_cai_you_xian)));

        // Choosing that row stores the sort type "22" in the DataManager singleton.
        assertEquals("22", DataManager.getInstance().sortType);
        waitFor("the hurried dish first", () -> {
            String shown = texts(main.getDishFragment().getView());
            // Both indexes come from one snapshot of the screen text. The contains check keeps the
            // wait going while Beef noodle soup is not yet shown.
            return shown.contains("Beef noodle soup") && shown.indexOf("Fried rice noodles") < shown.indexOf("Beef noodle soup");
        });
    }

    @Test
    public void aDishMarkedSoldOutInTheSoldOutPanelIsSoldOutAtTheCloud() throws Exception {
        // CloudStandIn holds port 443 for the whole test and is stopped in finally, even when an
        // assertion fails.
        CloudStandIn.Launched cloud = CloudStandIn.launch(443);
        try {
            // Logs in against the cloud first; main(true) then waits for the upgrade dialog the
            // cloud-up path shows.
            logIn();
            MainActivity main = main(true);

            tap(bar(main).settingView.getBinding().guqingBtn);
            SellOutProductFragment soldOut = fragment(main.getSupportFragmentManager(), SellOutProductFragment.class);
            waitFor("the dishes", () -> shows(soldOut.binding.goodsRw, "Beef noodle soup"));
            // Tapping the dish's row opens the pop-up list whose sold-out entry is picked next.
            tap(row(soldOut.binding.goodsRw, "Beef noodle soup"));
            tap(popUpRow(I18nUtils.getString(R.string.shang_pin_gu_qing)));

            waitFor("the cloud to mark it", () -> {
                try {
                    // state() throws a checked exception, which the polling lambda rewraps as
                    // unchecked. soldOut is keyed by goods id as a string; 5001 is the id this
                    // test checks for Beef noodle soup.
                    return cloud.state().getAsJsonObject("soldOut").has("5001");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            assertEquals("1", cloud.state().getAsJsonObject("soldOut").getAsJsonObject("5001").get("sellOutState").getAsString());
            waitFor("the row's mark", () -> shows(row(soldOut.binding.goodsRw, "Beef noodle soup"), I18nUtils.getString(R.string.shou_qing)));
            // The local product table must carry the same sold-out flag for goods 5001 as the
            // cloud.
            assertEquals("1", SqlManager.getInstance().finProductModelByGoodsId(5001).isSellOut);
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void theAccountPanelDeletesTheLogsOfEarlierDays() throws Exception {
        // The log the app wrote yesterday, 200 KB.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));
        // The earlier log sits beside the current one, named kds_ plus yesterday's date plus .log.
        File log = new File(new File(FULog.getLogPath()).getParentFile(), "kds_" + yesterday + ".log");
        log.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(log, "rw")) {
            // setLength gives the file 200,000 bytes without writing any content.
            file.setLength(200_000);
        }
        MainActivity main = main(false);

        tap(bar(main).settingView.getBinding().userInfoTv);
        UserInfoFragment account = fragment(main.getSupportFragmentManager(), UserInfoFragment.class);
        // The button shows while the earlier log exists; the last assertion expects it gone after
        // the deletion.
        assertEquals(View.VISIBLE, account.binding.delLogBtn.getVisibility());
        // Today's log, known by its first line's time, which a new file would not have.
        Path today = new File(FULog.getLogPath()).toPath();
        // More than 23 bytes means the leading 23 characters, read next, are there.
        waitFor("today's log", () -> today.toFile().length() > 23);
        String started = new String(Files.readAllBytes(today), UTF_8).substring(0, 23);
        tap(account.binding.delLogBtn);
        // The deletion runs only after the HintDialog's confirm button.
        tap(shown(HintDialog.class).binding.submitBtn);

        assertFalse(log.exists());
        // Today's log still starts with the same 23 characters, so it was kept, not deleted and
        // written anew.
        assertTrue(new String(Files.readAllBytes(today), UTF_8).startsWith(started));
        // With no earlier log left, the delete button is gone.
        assertEquals(View.GONE, account.binding.delLogBtn.getVisibility());
    }
}
