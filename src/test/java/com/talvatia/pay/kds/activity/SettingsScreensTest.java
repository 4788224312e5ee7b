package com.talvatia.pay.kds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.kds.MyWebSocketService;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.databinding.LayoutMenuBinding;
import com.talvatia.pay.kds.fragment.SelectProductFragment;
import com.talvatia.pay.kds.fragment.SellOutProductFragment;
import com.talvatia.pay.kds.fragment.UserInfoFragment;
import com.talvatia.pay.kds.fragment.set.BasicInfoSetFragment;
import com.talvatia.pay.kds.fragment.set.DishConfigFragment;
import com.talvatia.pay.kds.fragment.set.GlobalSetInfoFragment;
import com.talvatia.pay.kds.fragment.set.WeightSetFragment;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.model.SetMenu;
import com.talvatia.pay.kds.model.UserModel;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.setting.ui.BaseSetInfoView;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.start.AppStart;
import com.talvatia.pay.kds.testing.ObjectBoxAvailable;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.PosStandIn;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The settings and the screens the main screen's menu opens, each reached by its control from
 * the main screen the sync opens against the POS stand-in: the settings and each page of their
 * menu, the work-mode screen, fixed-dish order and test screen from the base settings, the
 * account and sold-out dialogs, refund records and search.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingsScreensTest {
    private PosStandIn pos;

    /** MyApplication opens the ObjectBox store, whose native library loads on x86-64 only. */
    @BeforeClass
    public static void objectBoxLoads() {
        Assume.assumeTrue("ObjectBox's native library doesn't load here", ObjectBoxAvailable.check());
    }

    @Before
    public void signedIn() throws Exception {
        pos = PosStandIn.start(PosStandIn.HTTP_PORT, 19691, PosStandIn.DEFAULT_DATA);
        SqlManager.getInstance().clearKDSOrderData();
        UserModel user = new UserModel();
        user.setShopId("S200001");
        user.setMchntCd("M100001");
        user.setCashierId("C0001");
        user.setTermId("T300001");
        LoginCtrl.getInstance().setUserModel(user);
        LoginCtrl.getInstance().setLogin(true);
        SharedPreferencesUtil.put("offline_server", "127.0.0.1");
        // The host's part: Android binds the main screen to its websocket service.
        MyWebSocketService service = Robolectric.setupService(MyWebSocketService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MyWebSocketService.class), service.onBind(null));
    }

    @After
    public void stopPos() {
        pos.stop();
    }

    // ------------------------------------------------------------------ helpers

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static long lastTap;

    /** Taps a control, past the app's filter of taps within 500 ms (ClickUtils, on the wall clock). */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 510 - System.currentTimeMillis()));
        assertTrue(view.performClick());
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the app started last, as Android would. */
    private static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** The visible text under view that contains text, or null. */
    private static View showing(View view, String text) {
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

    private static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    /** The list row under view that shows text. */
    private static View row(View view, String text) {
        View row = showing(view, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The main screen the sync opens for the work mode saved as the work-mode screen saves it. */
    private static MainActivity main(String workTypes) throws InterruptedException {
        BaseSetInfoConfig config = ConfigSetManager.INSTANCE.getBaseSetInfoFormCache();
        config.setWorkTypes(workTypes);
        ConfigSetManager.INSTANCE.saveAppSetModel(config);
        waitFor("the work mode", () -> workTypes.equals(ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().getWorkTypes()));
        Robolectric.buildActivity(SyncConfigActivity.class).setup();
        return opened(MainActivity.class);
    }

    private static LayoutMenuBinding menu(MainActivity main) {
        return main.mBinding.dishStateView.getBinding().settingView.getBinding();
    }

    /** The settings from the main screen's gear; they open on the base settings. */
    private static SetActivity settings(MainActivity main) throws InterruptedException {
        tap(menu(main).settingIv);
        SetActivity set = opened(SetActivity.class);
        waitFor("the base settings", () -> set.getCurrentFragment() instanceof BasicInfoSetFragment
                && set.getCurrentFragment().getView() != null);
        return set;
    }

    /** The settings page of the menu entry tapped. */
    private static View page(SetActivity set, SetMenu entry) throws Exception {
        tap(row(set.getBinding().leftItemRw, entry.getName()));
        waitFor(entry.getName(), () -> set.getCurrentFragment().getMenuType() == entry
                && set.getCurrentFragment().getView() != null && set.getCurrentFragment().isVisible());
        AppStart.save("settings-" + entry.name(), set.getWindow());
        return set.getCurrentFragment().getView();
    }

    private static BaseSetInfoView baseInfo(SetActivity set) {
        return ((BasicInfoSetFragment) set.getCurrentFragment()).binding.baseView;
    }

    // ------------------------------------------------------------------ screens

    @Test
    public void theGearOpensTheSettingsWhereEachMenuEntryShowsItsPage() throws Exception {
        SetActivity set = settings(main("01,02,03"));
        assertTrue(shows(baseInfo(set).getBinding().workTypeItemView, WorkType.PEI_DISH.getShowName()));
        AppStart.save("settings", set.getWindow());

        for (SetMenu entry : new SetMenu[]{SetMenu.PEI_UI_SETTING_INFO, SetMenu.MAKE_UI_SETTING_INFO, SetMenu.TRANFER_UI_SETTING_INFO}) {
            View ui = page(set, entry);
            assertTrue(set.getCurrentFragment() instanceof DishConfigFragment);
            assertTrue(shows(ui, WorkType.Companion.getWorkType(entry.key).getShowName()));
        }
        View global = page(set, SetMenu.GLOBAL_SETTING);
        assertTrue(set.getCurrentFragment() instanceof GlobalSetInfoFragment);
        // No ticket printer is set up yet.
        assertTrue(shows(global, I18nUtils.getString(R.string.wei_she_zhi)));
        assertTrue(shows(page(set, SetMenu.ABOUT_US), "2.4.0"));
        assertEquals(View.GONE, set.getBinding().cardView.getVisibility());
    }

    @Test
    public void theWorkModeRowOpensTheWorkModeScreenAndWeighingBringsTheScalePage() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        tap(baseInfo(set).getBinding().workTypeItemView.getBinding().rightFl);
        SelectWorkModelActivity choose = opened(SelectWorkModelActivity.class);
        assertEquals(View.VISIBLE, choose.mBinding.closeBtn.getVisibility());
        AppStart.save("work-mode-from-settings", choose.getWindow());

        tap(choose.findViewById(R.id.selectWeightFl));
        tap(choose.mBinding.submitBtn);
        SetActivity weighing = settings(opened(MainActivity.class));
        page(weighing, SetMenu.WEIGHT_SET);
        // No scale yet: the page offers to add one.
        assertEquals(View.VISIBLE, ((WeightSetFragment) weighing.getCurrentFragment()).binding.addCard.getVisibility());
    }

    @Test
    public void theFixedDishRowOpensTheDishOrderWhereAPickedDishIsSaved() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        BaseSetInfoView base = baseInfo(set);
        tap(base.getBinding().fixDishPositionIv.getBinding().rightFl);
        tap(base.getBinding().fixDishPositionIv.getBinding().secondTitleTv);
        DishSortActivity sort = opened(DishSortActivity.class);

        tap(sort.findViewById(R.id.selectBtn));
        SelectProductFragment pick = fragment(sort, SelectProductFragment.class);
        assertNotNull(pick);
        waitFor("the dishes to pick", () -> row(pick.getView(), "Beef noodle soup") != null);
        AppStart.save("dish-sort-pick", pick.getDialog().getWindow());
        tap(row(pick.getView(), "Beef noodle soup"));
        tap(pick.binding.selectedBtn);
        View list = sort.findViewById(R.id.dishRw);
        waitFor("the picked dish", () -> shows(list, "Beef noodle soup"));
        AppStart.save("dish-sort", sort.getWindow());

        tap(sort.findViewById(R.id.saveBtn));
        waitFor("the save", sort::isFinishing);
        assertEquals(5001L, DataManager.getInstance().getFixPosDihList().get(0).getGoodsId());
    }

    @Test
    public void aLongPressOnTheWorkModeTitleOpensTheTestScreen() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        assertTrue(baseInfo(set).getBinding().workModelTitle.performLongClick());
        TestActivity test = opened(TestActivity.class);
        assertTrue(shows(test.getBinding().textStyleTv, "备注"));
        // The websocket is open, so its button offers to close it.
        assertTrue(shows(test.getBinding().closeWbBtn, "关闭websocket"));
        AppStart.save("test-screen", test.getWindow());
    }

    @Test
    public void theMenuOpensTheAccountAndTheSoldOutListWithTheShopsData() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        tap(menu(main).userInfoTv);
        UserInfoFragment account = fragment(main, UserInfoFragment.class);
        waitFor("the account", () -> shows(account.getView(), "M100001") && shows(account.getView(), "POS-HNH-01"));
        account.dismiss();

        tap(menu(main).guqingBtn);
        SellOutProductFragment soldOut = fragment(main, SellOutProductFragment.class);
        waitFor("the dishes", () -> shows(soldOut.binding.goodsRw, "Beef noodle soup"));
        AppStart.save("sold-out", soldOut.getDialog().getWindow());
    }

    @Test
    public void theRefundButtonListsTheDishesOfACancelledOrder() throws Exception {
        pos.addOrder("{\"orderNo\":880021,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\",\"isMealOrder\":\"1\","
                + "\"orderState\":\"00\",\"mealCode\":\"21\",\"tableTalvatiaId\":\"TB102\",\"detailList\":[{\"detailNo\":990031,"
                + "\"goodsId\":5002,\"goodsName\":\"Fried rice noodles\",\"goodsNumber\":1,\"goodsUnit\":\"plate\",\"typeId\":\"11\","
                + "\"dishState\":\"1\",\"dishStartCount\":0,\"dishCompleteCount\":0}]}");
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        tap(menu(main).refundRecordBtn);
        RefundRecordActivity refunds = opened(RefundRecordActivity.class);
        View list = refunds.findViewById(R.id.foodRw);
        waitFor("the refunded dish", () -> shows(list, "Fried rice noodles"));
        assertFalse(shows(list, "Beef noodle soup"));
        AppStart.save("refund-records", refunds.getWindow());
    }

    @Test
    public void theSearchFindsADishByItsName() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        // The main screen hides the search button (SettingMenuView.hideBtn); its control still opens it.
        tap(menu(main).searchIv);
        SearchActivity search = opened(SearchActivity.class);
        View found = search.binding.containerLl;
        waitFor("the dishes", () -> shows(found, "Beef noodle soup"));
        search.binding.queryEt.setText("Cucumber");
        waitFor("the dish", () -> shows(found, "Cucumber salad") && !shows(found, "Beef noodle soup"));
        AppStart.save("search", search.getWindow());
    }
}
