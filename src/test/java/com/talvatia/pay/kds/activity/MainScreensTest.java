/*
 * Robolectric tests that drive the kitchen app's screens on a 1280x800 landscape display, using
 * the Screens helpers to build activities, tap views and wait until a condition holds. Most tests
 * start either at the sync screen, which leads to the work-mode screen, or directly at the main
 * screen in a given work mode via main(key). They then check shown text, stored rows, persisted
 * settings or the POS's copy of a dish through posDish. AppStart.save captures each screen's or
 * dialog's window under a name. Settings, the SQL store and the order cache outlive each test, so
 * the tests that change them set them back or clear them first. The notice-card tests swap
 * RxJava's computation scheduler for a TestScheduler and always restore it in finally.
 */
package com.talvatia.pay.kds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.adapter.NotifyAdapter;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.databinding.TranferDishStatusBinding;
import com.talvatia.pay.kds.dialog.AppLogDialog;
import com.talvatia.pay.kds.dialog.ChangeDishCountDialog;
import com.talvatia.pay.kds.dialog.DisplayDialog;
import com.talvatia.pay.kds.dialog.HintDialog;
import com.talvatia.pay.kds.dialog.InputNumDialog;
import com.talvatia.pay.kds.dialog.OneDishDetailDialog;
import com.talvatia.pay.kds.dialog.SelectAreaDialog;
import com.talvatia.pay.kds.dialog.SelectWorkTypeDialog;
import com.talvatia.pay.kds.fragment.ConsolidateDishFragment;
import com.talvatia.pay.kds.fragment.KitchenScreenFragment;
import com.talvatia.pay.kds.fragment.StandardStyleCardSettingFragment;
import com.talvatia.pay.kds.fragment.UserInfoFragment;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.model.AppLogData;
import com.talvatia.pay.kds.model.NotifyModel;
import com.talvatia.pay.kds.model.SetMenu;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.setting.DishStateUiConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.start.AppStart;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.kds.views.MoreSortView;
import com.talvatia.pay.baselibrary.util.MMKVUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The sync, work-mode and main screens from the app's start against the POS stand-in: the sync
 * screen finds the POS and loads its data, the work mode is picked on its screen, and the main
 * screen shows the POS's orders in dish view (also by category, as the settings choose it), order
 * view, kitchen big screen and weighing, with the dialogs their controls open: the top bar's area
 * picker, a weighed dish's weight, the account's change log and clearing of orders, and Back's
 * exit prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainScreensTest extends Screens {
    /** A weighed dish (fish) at table A1, waiting for its weight. */
    private static final String FISH_ORDER = "{\"orderNo\":880003,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\","
            + "\"isMealOrder\":\"1\",\"orderState\":\"01\",\"mealCode\":\"8\",\"tableTalvatiaId\":\"TB101\",\"tableTermName\":\"A1\","
            + "\"detailList\":[{\"detailNo\":990021,\"thirdDetailNo\":\"\",\"goodsId\":5002,\"goodsName\":\"Fish\","
            + "\"goodsNumber\":0,\"isWeighGoods\":\"1\",\"typeId\":\"11\",\"dishState\":\"1\",\"dishHasFinish\":\"0\","
            + "\"dishStartCount\":0,\"dishPeiCount\":0,\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0,\"dishCompleteCount\":0}]}";
    /** A second order with the same noodle soup, at table A2. */
    private static final String NOODLE_ORDER = "{\"orderNo\":880002,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\","
            + "\"isMealOrder\":\"1\",\"orderState\":\"01\",\"mealCode\":\"13\",\"tableTalvatiaId\":\"TB102\",\"tableTermName\":\"A2\","
            + "\"detailList\":[{\"detailNo\":990011,\"thirdDetailNo\":\"\",\"goodsId\":5001,\"goodsName\":\"Beef noodle soup\","
            + "\"goodsNumber\":1,\"goodsUnit\":\"bowl\",\"typeId\":\"11\",\"dishState\":\"1\",\"dishHasFinish\":\"0\",\"dishStartCount\":1,"
            + "\"dishPeiCount\":1,\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0,\"dishCompleteCount\":0}]}";

    // ------------------------------------------------------------------ helpers

    /** The sync screen from the start; it goes on by itself once it has loaded the POS's data. */
    private Intent sync() throws Exception {
        // The sync screen is built with no intent, as at the app's start; started then waits until
        // it launches its next screen and returns that Intent.
        SyncConfigActivity sync = build(SyncConfigActivity.class, null);
        Intent next = started("the sync to finish");
        // The window is saved only after the sync has launched the next screen, so the capture
        // shows the sync screen as it stood once loading ended.
        AppStart.save("sync", sync.getWindow());
        return next;
    }

    /** Picks the card on the work-mode screen the sync opens, and submits. */
    private MainActivity chooseOnWorkModeScreen(int card) throws Exception {
        // Reuses the whole start path, so the main screen opens with whatever the sync loaded from
        // the POS.
        Intent select = sync();
        SelectWorkModelActivity choose = build(SelectWorkModelActivity.class, select);
        // card is the view id of a mode card, such as R.id.selectKitchenFl or R.id.selectWeightFl.
        // Without this click the first card stays selected, as the first test asserts.
        choose.findViewById(card).performClick();
        choose.mBinding.submitBtn.performClick();
        return opened(MainActivity.class);
    }

    // ------------------------------------------------------------------ screens

    @Test
    public void theSyncOpensTheWorkModeScreenWhereTheStepsArePickedAndPreviewed() throws Exception {
        Intent select = sync();
        // The Intent the sync launched must name the work-mode screen, not the main screen.
        assertEquals(SelectWorkModelActivity.class.getName(), select.getComponent().getClassName());
        // The POS's products, tables and orders are loaded.
        assertEquals(3, SqlManager.getInstance().loadAllProucts().size());
        assertEquals(2, SqlManager.getInstance().getDeskList().size());
        // Order 880001 is the order whose detail 990001 later tests expect to be cooked and
        // cleared. The second argument is passed as it stands.
        assertNotNull(SqlManager.getInstance().findKDSOrderModel("880001", false));
        SelectWorkModelActivity choose = build(SelectWorkModelActivity.class, select);
        // Reached straight from the sync, the screen hides its close button, and the first card
        // starts selected.
        assertEquals(View.GONE, choose.mBinding.closeBtn.getVisibility());
        assertTrue(choose.mBinding.select1.isSelected());
        AppStart.save("work-mode", choose.getWindow());

        // Preview of the AI kitchen.
        tap(choose.mBinding.select1.getBinding().preViewTv);
        Dialog preview = ShadowDialog.getLatestDialog();
        // The tap on the first card's preview must open a DisplayDialog that is showing. Other
        // dialogs would fail the instanceof check.
        assertTrue(preview instanceof DisplayDialog && preview.isShowing());
        AppStart.save("work-mode-preview", preview.getWindow());
        preview.dismiss();

        // The steps: cook only.
        tap(choose.mBinding.select1.getBinding().selectWorkModelTv);
        Dialog steps = ShadowDialog.getLatestDialog();
        assertTrue(steps instanceof SelectWorkTypeDialog && steps.isShowing());
        AppStart.save("work-mode-steps", steps.getWindow());
        // The make option is clicked before saving, so the saved steps are cook only.
        steps.findViewById(R.id.makeRb).performClick();
        tap(steps.findViewById(R.id.saveBtn));
        assertFalse(steps.isShowing());
        // The chosen steps are kept as the first card's view tag, WorkType.MAKE_DISH's key, until
        // the submit below writes them to the base settings.
        assertEquals(WorkType.MAKE_DISH.getKey(), choose.mBinding.select1.getTag());

        choose.mBinding.submitBtn.performClick();
        assertEquals(MainActivity.class.getName(), started("the main screen").getComponent().getClassName());
        // After the submit, the persisted base settings must hold the same key, so the next start
        // opens in cook mode.
        assertEquals(WorkType.MAKE_DISH.getKey(), ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().getWorkTypes());
    }

    @Test
    public void theDishViewShowsTheDishesToCookAndOpensADishsDetail() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        waitFor("the dishes", () -> main.getDishFragment() != null && shows(main.getDishFragment().getView(), "Cucumber salad"));
        // In cook mode the main screen's view pager is on index 1, the page asserted on through
        // getDishFragment.
        assertEquals(1, main.mBinding.viewPager.getCurrentItem());
        assertTrue(shows(main.getDishFragment().getView(), "Beef noodle soup"));
        AppStart.save("main-dish-view", main.getWindow());

        // Tapping the dish card's top row opens the detail dialog. Its content fills in later,
        // which is why the next step waits rather than asserting.
        tap(main.getDishFragment().getView().findViewById(R.id.topDeskRl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OneDishDetailDialog && dialog.isShowing());
        waitFor("the dish's detail", () -> shows(windowOf(dialog), "Beef noodle soup"));
        AppStart.save("dish-detail", dialog.getWindow());
    }

    @Test
    public void theSameDishOfTwoOrdersIsMergedAndItsOrdersShown() throws Exception {
        pos.addOrder(NOODLE_ORDER);
        DishStateUiConfig cook = ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH);
        // Settings: same dishes are merged, across orders.
        cook.setConsolidatedDishEnble(true);
        // Both flags are needed: the first merges equal dishes, and the second merges them across
        // orders. The merged card then lists the tables of both orders as "A1,A2".
        cook.setConsolidatedDishInorgeOrder(true);
        ConfigSetManager.INSTANCE.saveAppSetModel(cook);
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        waitFor("the merged dish", () -> main.getDishFragment() != null && shows(main.getDishFragment().getView(), "A1,A2"));

        // The same tap that opens a detail dialog for a single dish opens a
        // ConsolidateDishFragment for a merged one, listing each order's table.
        tap(main.getDishFragment().getView().findViewById(R.id.topDeskRl));
        ConsolidateDishFragment merged = fragment(main.getSupportFragmentManager(), ConsolidateDishFragment.class);
        assertNotNull(merged);
        waitFor("the merged orders", () -> shows(merged.getView(), "A1") && shows(merged.getView(), "A2"));
        AppStart.save("merged-dish", main.getWindow());

        // Cooked in both orders at once.
        tap(merged.getView().findViewById(R.id.submitBtn));
        // One submit must bring both orders' wait-to-make counts from 1 to 0 on the POS. The count
        // for detail 990011 starts at 1 in NOODLE_ORDER.
        waitFor("the POS to take both", () -> posDish("880001", 990001, "dishWaitMakeCount") == 0
                && posDish("880002", 990011, "dishWaitMakeCount") == 0);
    }

    @Test
    public void theDishViewByCategoryChosenInTheSettingsShowsTheDishesByCategory() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        waitFor("the dishes", () -> main.getDishFragment() != null && shows(main.getDishFragment().getView(), "Beef noodle soup"));
        // Settings, the cook's page, its dish cards: shown by category, saved.
        tap(main.mBinding.dishStateView.getBinding().settingView.getBinding().settingIv);
        // The settings icon in the top bar opens SetActivity. The cook's UI page is then chosen
        // from its left menu by its shown name.
        SetActivity set = opened(SetActivity.class);
        tap(showing(set.getBinding().leftItemRw, SetMenu.MAKE_UI_SETTING_INFO.getName()));
        waitFor("the cook's page", () -> set.getCurrentFragment().getMenuType() == SetMenu.MAKE_UI_SETTING_INFO
                && set.getCurrentFragment().getView() != null);
        tap(((ItemTitleView) set.getCurrentFragment().getView().findViewById(R.id.standardStyleMv)).getBinding().rightFl);
        StandardStyleCardSettingFragment cards = fragment(set.getSupportFragmentManager(), StandardStyleCardSettingFragment.class);
        tap(cards.binding.showModelTypeMv.getBinding().rightFl);
        // The display-mode choices open in a popup window, which this test lays out by hand before
        // searching it for a row.
        View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // measure(0, 0) passes UNSPECIFIED specs, so the popup's content takes its own size.
        // layout then gives its rows bounds before one is searched for and tapped.
        choices.measure(0, 0);
        choices.layout(0, 0, choices.getMeasuredWidth(), choices.getMeasuredHeight());
        // The matched view is the option's text, and its parent row is what gets tapped.
        tap((View) showing(choices, I18nUtils.getString(R.string.an_cai_pin_fen_lei_zhan_shi)).getParent());
        tap(cards.binding.saveBtn);

        // When the category display is chosen, the dish page's top container holds a MoreSortView
        // as its first child. The same dish must still be shown inside it.
        waitFor("the dishes by category", () -> main.getDishFragment().binding.topFl.getChildAt(0) instanceof MoreSortView
                && shows(main.getDishFragment().getView(), "Beef noodle soup"));
        AppStart.save("main-dish-by-category", main.getWindow());
    }

    @Test
    public void theTopBarFiltersByOrderTypeAndSwitchesToDone() throws Exception {
        // A delivery order of two plates, one made.
        pos.addOrder(order(880033).replace("\"orderType\":\"01\"", "\"orderType\":\"02\"")
                .replace("\"goodsNumber\":1", "\"goodsNumber\":2").replace("\"dishCompleteCount\":0", "\"dishCompleteCount\":1"));
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        waitFor("the dishes", () -> main.getDishFragment() != null && shows(main.getDishFragment().getView(), "Fried rice noodles")
                && shows(main.getDishFragment().getView(), "Beef noodle soup"));
        View dishes = main.getDishFragment().getView();

        // Delivery orders only: the dine-in order leaves; all orders again: it is back.
        main.mBinding.dishStateView.getBinding().screenOrderTypeWmCb.performClick();
        // After the order-type filter, the order-01 dish must leave and the order-02 dish must
        // stay. The wait checks both, so a screen that only removed everything would fail.
        waitFor("the filtered dishes", () -> !shows(dishes, "Beef noodle soup") && shows(dishes, "Fried rice noodles"));
        main.mBinding.dishStateView.getBinding().screenOrderTypeAllCb.performClick();
        waitFor("all dishes", () -> shows(dishes, "Beef noodle soup"));

        // The finished dishes: the made plate only.
        main.mBinding.dishStateView.getBinding().dishStateCompleteTv.performClick();
        // Only the changed order has a completed plate, so only its dish may appear among the
        // finished ones.
        waitFor("the finished dishes", () -> !shows(dishes, "Beef noodle soup") && shows(dishes, "Fried rice noodles"));
    }

    @Test
    public void theAccountPanelClearsAllOrdersOnceConfirmed() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        waitFor("the dishes", () -> main.getDishFragment() != null && shows(main.getDishFragment().getView(), "Beef noodle soup"));
        tap(main.mBinding.dishStateView.getBinding().settingView.getBinding().userInfoTv);
        UserInfoFragment account = fragment(main.getSupportFragmentManager(), UserInfoFragment.class);
        // UserInfoFragment is shown as a dialog fragment, so its window comes from getDialog.
        AppStart.save("account", account.getDialog().getWindow());
        tap(account.binding.deleteOrderRl);
        // It warns of the unfinished dishes.
        HintDialog clear = shown(HintDialog.class);
        assertTrue(shows(windowOf(clear), I18nUtils.getString(
                R.string.dang_qian_you_ding_dan_zhong_cai_pin_hai_wei_wan_cheng_dque_ren_qing_chu_suo_you_ding_dan_ma_j)));
        AppStart.save("clear-orders", clear.getWindow());
        tap(clear.binding.submitBtn);
        try {
            // The wait needs both the stored order to be gone and the dish to be gone from the
            // screen.
            waitFor("the orders to go", () -> !stored(880001) && !shows(main.getDishFragment().getView(), "Beef noodle soup"));
        } finally {
            // The app hides the cleared orders for six hours: for the next tests they show again.
            DataManager.getInstance().saveNotShowOrderModel(null);
        }
    }

    @Test
    public void theKitchenBigScreenShowsTheTableOfTheOrder() throws Exception {
        // This test takes the full start path, picking the kitchen card on the work-mode screen
        // instead of calling main(key).
        MainActivity main = chooseOnWorkModeScreen(R.id.selectKitchenFl);
        waitFor("the kitchen screen", () -> main.getKitchenScreenFragment() != null && main.getKitchenScreenFragment().getView() != null);
        KitchenScreenFragment kitchen = main.getKitchenScreenFragment();
        waitFor("the tables", () -> shows(kitchen.binding.gridView, "A1") && shows(kitchen.binding.gridView, "A2"));
        // Beyond the grid's text, the fragment's own table data must include order 880001.
        assertTrue(kitchen.handleTableData().stream().anyMatch(o -> o.getOrderNo() == 880001));
        AppStart.save("kitchen-big-screen", main.getWindow());
    }

    @Test
    public void aDishIsWeighedOnTheWeighingScreenByATypedWeight() throws Exception {
        pos.addOrder(FISH_ORDER);
        // Settings: the weight may be typed in.
        MMKVUtils.put("kds_manual_input_weight", true);
        MainActivity main = chooseOnWorkModeScreen(R.id.selectWeightFl);
        waitFor("the weighing screen", () -> main.getWeightScreenFragment() != null && main.getWeightScreenFragment().getView() != null);
        View weigh = main.getWeightScreenFragment().getView();
        ViewGroup toWeigh = weigh.findViewById(R.id.waitWeightRv);
        waitFor("the dish to weigh", () -> shows(toWeigh, "Fish"));
        AppStart.save("weighing", main.getWindow());

        // The first waiting row is the fish, the only weighed dish. Clicking it selects that row
        // before the weight field is opened.
        toWeigh.getChildAt(0).performClick();
        weigh.findViewById(R.id.weightValueTv).performClick();
        waitFor("the weight input", () -> fragment(main.getSupportFragmentManager(), InputNumDialog.class) != null);
        View keys = fragment(main.getSupportFragmentManager(), InputNumDialog.class).getView();
        AppStart.save("weight-input", fragment(main.getSupportFragmentManager(), InputNumDialog.class).getDialog().getWindow());
        // Five presses of del clear the field first, so the keys typed next make up the whole
        // value.
        for (int i = 0; i < 5; i++) {
            keys.findViewById(R.id.del).performClick();
        }
        // The keys 1, numRight, 2 and 5 make 1.25. The POS's goodsNumber for detail 990021 must
        // then change from 0 in FISH_ORDER to exactly 1.25.
        for (int key : new int[]{R.id.num1, R.id.numRight, R.id.num2, R.id.num5}) {
            keys.findViewById(key).performClick();
        }
        keys.findViewById(R.id.confirm).performClick();
        waitFor("the POS to take the weight", () -> posDish("880003", 990021, "goodsNumber") == 1.25);
    }

    @Test
    public void theMainScreensControlsOpenTheirDialogsWithTheirData() throws Exception {
        // A device that holds no shop areas yet (the store outlives an earlier test's app).
        SqlManager.getInstance().clearAllData();
        pos.addOrder(FISH_ORDER);
        // Settings: the top bar offers the area picker.
        BaseSetInfoConfig config = ConfigSetManager.INSTANCE.getBaseSetInfoFormCache();
        // The saved list of top-bar contents must turn isDisplayMainPageShowScreenAreaEnable on.
        // The wait below checks that before the main screen is built from these settings.
        config.setMainShowContents(Arrays.asList("2", "1", "3"));
        ConfigSetManager.INSTANCE.saveAppSetModel(config);
        waitFor("the area picker to be saved", () -> ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().isDisplayMainPageShowScreenAreaEnable());
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        waitFor("the main screen's pages", () -> main.getOrderFragment() != null && main.getOrderFragment().getView() != null
                && main.getDishFragment() != null && shows(main.getDishFragment().getView(), "Beef noodle soup"));
        TranferDishStatusBinding bar = main.mBinding.dishStateView.getBinding();

        // The area picker lists the shop's areas, which the sync button loads from the cloud.
        CloudStandIn.Launched cloud = CloudStandIn.launch(443);
        try {
            tap(bar.settingView.getBinding().ofVeiw);
            // After the sync tap, the store must hold exactly two desk areas, the ones the picker
            // later shows as Hall and Terrace.
            waitFor("the cloud's areas", () -> SqlManager.getInstance().findDeskAreas().size() == 2);
        } finally {
            cloud.stop();
        }
        tap(bar.selectAreaBtn);
        SelectAreaDialog areas = shown(SelectAreaDialog.class);
        waitFor("the areas", () -> shows(windowOf(areas), "Hall") && shows(windowOf(areas), "Terrace"));
        AppStart.save("areas", areas.getWindow());
        areas.dismiss();

        // Order view: the fish, weighed but without its weight, opens the weight to confirm.
        bar.showTypeOrderBtn.performClick();
        // The text is read from the app's resources, so the search matches the label in the
        // current language. In FISH_ORDER the fish is a weighed good with goodsNumber 0.
        String toWeigh = I18nUtils.getString(R.string.weighing_confirmation);
        waitFor("the fish to weigh", () -> shows(main.getOrderFragment().getView(), toWeigh));
        AppStart.save("main-order-view", main.getWindow());
        // The label itself is tapped, found through showing, and it opens a ChangeDishCountDialog
        // for the fish.
        tap(showing(main.getOrderFragment().getView(), toWeigh));
        ChangeDishCountDialog weight = shown(ChangeDishCountDialog.class);
        waitFor("the fish's weight", () -> shows(windowOf(weight), "Fish"));
        AppStart.save("dish-weight", weight.getWindow());
        weight.dismiss();

        // The account: the app's change log.
        tap(bar.settingView.getBinding().userInfoTv);
        UserInfoFragment account = fragment(main.getSupportFragmentManager(), UserInfoFragment.class);
        tap(account.binding.appLogRl);
        AppLogDialog log = shown(AppLogDialog.class);
        // The log dialog must show the first entry AppLogData builds, compared as text.
        assertTrue(shows(windowOf(log), AppLogData.INSTANCE.buildLogList().get(0).getLog()));
        AppStart.save("app-log", log.getWindow());
        log.dismiss();
        // The account dialog is dismissed too, so Back below reaches the main screen itself.
        account.dismiss();

        // Back asks whether to close the app.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        CommomDialog exit = shown(CommomDialog.class);
        assertTrue(shows(windowOf(exit), I18nUtils.getString(R.string.shi_fou_tui_chu_cheng_xu_j)));
        AppStart.save("exit", exit.getWindow());
        // The prompt is only dismissed, never confirmed, so the app is not closed during the test.
        exit.dismiss();
    }

    @Test
    public void weighingIsChosenWithACashierVersionPastTheMinimumByItsNumbers() throws Exception {
        Intent select = sync();
        SelectWorkModelActivity choose = build(SelectWorkModelActivity.class, select);
        // 7.1.10 is past the 7.1.5 that weighing needs, though it sorts before it as text.
        com.talvatia.pay.kds.LMAppConfig.cashierVersion = "7.1.10";
        choose.findViewById(R.id.selectWeightFl).performClick();
        choose.mBinding.submitBtn.performClick();
        assertEquals(MainActivity.class.getName(), started("the main screen").getComponent().getClassName());
        // Weighing counts as chosen only if the main screen starts and the persisted work types
        // hold WEIGHT's key.
        assertEquals(WorkType.WEIGHT.getKey(), ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().getWorkTypes());
    }

    @Test
    public void heartbeatsReportingAnotherAddressOfThePosSwitchToItOnceItAnswers() throws Exception {
        main(WorkType.MAKE_DISH.getKey());
        // The POS is held by its host name and reports 127.0.0.1; the websocket (9691) stays down.
        com.talvatia.pay.kds.LMAppConfig.offlineHost = "localhost";
        waitFor("the switch", () -> "127.0.0.1".equals(com.talvatia.pay.kds.LMAppConfig.offlineHost), java.time.Duration.ofSeconds(1));
    }

    /** A notice for meal code with the lines given, its first line shown in full. */
    private static NotifyModel notice(String mealCode, String... lines) {
        // The LinkedHashSet keeps the lines in the order given and drops any repeated line. The
        // last argument is passed as it stands.
        return NotifyModel.initNotifyInstance(mealCode, new LinkedHashSet<>(Arrays.asList(lines)), "0");
    }

    /** A list of the notices given. */
    private static NotifyAdapter notices(NotifyModel... notices) {
        NotifyAdapter adapter = new NotifyAdapter(RuntimeEnvironment.getApplication());
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList the adapter can
        // remove acknowledged notices from.
        adapter.setList(new ArrayList<>(Arrays.asList(notices)));
        return adapter;
    }

    @Test
    public void aNoticeCardTakenForAnotherNoticeShowsThatNoticesLines() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler RxJava asks for becomes this TestScheduler, so countdowns
        // advance only when the clock is moved by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            NotifyAdapter list = notices(notice("7", "Soup is ready", "Rice is ready", "Tea is ready"),
                    notice("8", "Noodles are ready", "Salad is ready"));
            // One holder is created and then bound twice, as a RecyclerView does when it reuses a
            // card for another position.
            NotifyAdapter.NotifyHolder card = list.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            list.onBindViewHolder(card, 0);
            list.onBindViewHolder(card, 1);
            // Notice 7 has three lines and notice 8 has two, and each card shows its first line in
            // full. After rebinding, the card must hold 2 - 1 = 1 extra row for notice 8, not rows
            // left over from notice 7.
            assertEquals(1, ((ViewGroup) card.itemView.findViewById(R.id.otherNotifyLl)).getChildCount());
        } finally {
            // Resetting the handler to null restores the default computation scheduler for the
            // tests that follow, even when an assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void aNoticeCardTakenForAnotherNoticeCountsDownThatNotice() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            NotifyModel second = notice("8", "Noodles are ready");
            NotifyAdapter list = notices(notice("7", "Soup is ready"), second);
            NotifyAdapter.NotifyHolder card = list.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            list.onBindViewHolder(card, 0);
            // After the clock moves, idling the main looper runs the UI updates the countdown
            // posts.
            clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            // The card is taken for the second notice while the first one's countdown runs on.
            list.onBindViewHolder(card, 1);
            // The clock now stands at 2000 ms, with only 500 ms of it after the card was rebound
            // to the second notice.
            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            // The card must show the second notice's count of 5. A count still driven by the first
            // notice's countdown would fail this.
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.i_know, 5L), card.iKnowTv.getText().toString());

            // Acknowledged, the second notice's countdown ends with it.
            card.iKnowTv.performClick();
            // Acknowledging on the rebound card must dispose the second notice's own countdown.
            assertTrue(second.countDownTask.isDisposed());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void aNoticeListScrolledRightAfterANoticeIsAcknowledgedShowsTheNoticesLeft() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            NotifyAdapter list = notices(notice("7", "Soup is ready"), notice("8", "Rice is ready"), notice("9", "Tea is ready"));
            // The adapter is attached to a real RecyclerView with a vertical LinearLayoutManager,
            // so an acknowledgement goes through the list's own layout.
            RecyclerView shown = new RecyclerView(RuntimeEnvironment.getApplication());
            shown.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
            shown.setAdapter(list);
            // An exact 400x40 size makes the list scroll. The scrollBy below then has to lay out
            // rows from the adapter's state right after the acknowledgement.
            shown.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
            shown.layout(0, 0, 400, 40);
            ((NotifyAdapter.NotifyHolder) shown.findViewHolderForAdapterPosition(0)).iKnowTv.performClick();
            // Scrolled to the end before any delayed refresh, the list lays out the two notices left.
            shown.scrollBy(0, 10000);
            // With notice 7 acknowledged, notices 8 and 9 remain, so the last row laid out must
            // show meal code 9.
            assertEquals("9", ((TextView) shown.getChildAt(shown.getChildCount() - 1).findViewById(R.id.mealCodeTv)).getText().toString());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
