package com.talvatia.pay.kds.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.KDSTableInfoMode;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.LoginActivity;
import com.talvatia.pay.kds.base.BaseActivity;
import com.talvatia.pay.kds.base.BasePresenter;
import com.talvatia.pay.kds.base.IBaseView;
import com.talvatia.pay.kds.contract.COrderMaking;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.model.OrderModelViewModel;
import com.talvatia.pay.kds.presenter.DataPresenter;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.setting.DishStateUiConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.kds.views.NoticeTipView;
import com.talvatia.standin.CloudStandIn;
import com.talvatia.standin.PosStandIn;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

/**
 * The kitchen's jobs, from the booted app (MyApplication) against the POS stand-in: orders loaded
 * from the POS are grouped by the view model, finished, recalled and called through the
 * presenter and DataManager, and the POS sees each change.
 */
@RunWith(RobolectricTestRunner.class)
// Same sandbox as AppStart: ObjectBox's native library loads into one class loader only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KitchenJobsTest {
    private static final String ORDER = "880001";
    /** A quick-service order (meal code 7, not a table order) waiting to be made. */
    private static final String LIGHT_ORDER = "{\"orderNo\":880002,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\","
            + "\"isMealOrder\":\"0\",\"orderState\":\"03\",\"mealCode\":\"7\",\"tableTalvatiaId\":\"TB102\","
            + "\"detailList\":[{\"detailNo\":990011,\"thirdDetailNo\":\"\",\"goodsId\":5001,\"goodsName\":\"Beef noodle soup\","
            + "\"goodsNumber\":1,\"typeId\":\"11\",\"dishState\":\"1\",\"dishHasFinish\":\"0\",\"dishStartCount\":0,"
            + "\"dishPeiCount\":0,\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0,\"dishCompleteCount\":0}]}";

    private PosStandIn pos;
    private Activity activity;
    private OrderModelViewModel viewModel;
    private DataPresenter presenter;

    @Before
    public void signedInWithThePos() throws Exception {
        startPos(PosStandIn.DEFAULT_DATA);
        SqlManager.getInstance().clearKDSOrderData();
        Screens.signIn();
        LMAppConfig.setOfflineHost("127.0.0.1");
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void stopPos() {
        if (pos != null) {
            pos.stop();
        }
    }

    private void startPos(String dataFile) throws Exception {
        if (pos != null) {
            pos.stop();
        }
        pos = PosStandIn.start(PosStandIn.HTTP_PORT, 19691, dataFile);
    }

    // ------------------------------------------------------------------ helpers

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the work mode as the work-mode screen does, then connects and loads the POS's orders. */
    private void workAs(String workTypes) throws InterruptedException {
        BaseSetInfoConfig config = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig();
        config.setWorkTypes(workTypes);
        ConfigSetManager.INSTANCE.saveAppSetModel(config);
        AtomicReference<HttpStatus> connected = new AtomicReference<>();
        DataManager.getInstance().connectServer("127.0.0.1", connected::set);
        waitFor("the POS's server info", () -> connected.get() != null);
        assertTrue(connected.get().msg, connected.get().success);
        loadOrders();
    }

    private void loadOrders() throws InterruptedException {
        AtomicReference<HttpStatus> loaded = new AtomicReference<>();
        DataManager.getInstance().getKDSOrderList(true, null, loaded::set);
        waitFor("the order list", () -> loaded.get() != null);
        assertTrue(loaded.get().msg, loaded.get().success);
    }

    /** The main screen's view model, refreshed for the work mode as the dish views ask it. */
    private OrderModelViewModel refresh(String workMode) throws InterruptedException {
        if (viewModel == null) {
            viewModel = new OrderModelViewModel();
            viewModel.setMActivity(activity);
        }
        Integer before = viewModel.getData().getValue();
        viewModel.handleOrderData(workMode, "test", true, null, false);
        waitFor("the order data", () -> !Objects.equals(viewModel.getData().getValue(), before) && !viewModel.getHandling().get());
        return viewModel;
    }

    /** Refreshes until the order has count dishes to be made: the app has stored the POS's answer. */
    private OrderModelViewModel makeListHolds(String orderNo, int count) throws InterruptedException {
        waitFor(count + " dishes of " + orderNo + " to be made", () -> {
            try {
                return dishesOf(refresh(WorkType.MAKE_DISH.getKey()).getWaitMakeDishList(), orderNo).size() == count;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return viewModel;
    }

    private DataPresenter presenter(String workMode, String scene) {
        if (presenter == null) {
            presenter = new DataPresenter(activity, new View(), workMode);
            presenter.viewModel = viewModel;
        }
        presenter.setMSenceType(scene);
        return presenter;
    }

    private static KDSOrderModel order(List<KDSOrderModel> orders, String orderNo) {
        for (KDSOrderModel order : orders) {
            if (String.valueOf(order.getOrderNo()).equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    private static List<KDSOrderProductModel> dishesOf(List<KDSOrderProductModel> dishes, String orderNo) {
        List<KDSOrderProductModel> list = new ArrayList<>();
        for (KDSOrderProductModel dish : dishes) {
            if (String.valueOf(dish.orderNo).equals(orderNo)) {
                list.add(dish);
            }
        }
        return list;
    }

    private JsonObject posDish(String orderNo, long detailNo) {
        for (JsonElement d : pos.order(orderNo, "").getAsJsonArray("detailList")) {
            if (d.getAsJsonObject().get("detailNo").getAsLong() == detailNo) {
                return d.getAsJsonObject();
            }
        }
        throw new AssertionError("no dish " + detailNo);
    }

    private static kotlin.jvm.functions.Function2<Boolean, String, Unit> keep(AtomicReference<Boolean> result) {
        return (ok, msg) -> {
            result.set(ok);
            return Unit.INSTANCE;
        };
    }

    /** Stands for the main screen: a screen of the app holding the finish notice. */
    public static class HostActivity extends BaseActivity<BasePresenter<IBaseView>> {
        @Override
        public void createPresenter() {
        }

        @Override
        public Object setContentViewOb() {
            NoticeTipView tip = new NoticeTipView(this);
            tip.setId(R.id.noticeTipView);
            // Shown once a finish is answered.
            tip.setVisibility(android.view.View.GONE);
            return tip;
        }
    }

    /** The main screen's side of the presenter: nothing to draw in a test. */
    private static class View implements COrderMaking.IVOrderMaking {
        @Override
        public void loadOrderComplete(boolean isSuccess, String msg, String action) {
        }

        @Override
        public void clearQueryEt() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void ordersAreGroupedByDishStateForTheWorkModeAndTheTopBarFilters() throws Exception {
        workAs(WorkType.MAKE_DISH.getKey());
        OrderModelViewModel vm = refresh(WorkType.MAKE_DISH.getKey());
        assertNotNull(order(vm.getOrderHasWaitMakeDishList(), ORDER));
        assertEquals(2, dishesOf(vm.getWaitMakeDishList(), ORDER).size());
        assertEquals(3.0, vm.getWaitMakeDishCount(), 0.001);

        // Top bar: take-away orders only, then dine-in with added dishes only.
        vm.setScreenOrderType("2", "");
        waitFor("the filtered data", () -> !vm.getHandling().get() && vm.getOrderHasWaitMakeDishList().isEmpty());
        vm.setScreenOrderType("0", "103");
        waitFor("the filtered data", () -> !vm.getHandling().get() && vm.getWaitMakeDishList().isEmpty());
        assertTrue(vm.getOrderHasWaitMakeDishList().isEmpty());
        vm.setScreenOrderType("0", "");
        waitFor("the unfiltered data", () -> !vm.getHandling().get() && !vm.getOrderHasWaitMakeDishList().isEmpty());

        // The kitchen big screen shows the tables, the order seated at A1.
        workAs(WorkType.KITCHEN_SCREEN.getKey());
        AtomicReference<HttpStatus> desks = new AtomicReference<>();
        DataManager.getInstance().loadDeskInfoWithOrderStateList(desks::set);
        waitFor("the tables", () -> desks.get() != null);
        refresh(WorkType.KITCHEN_SCREEN.getKey());
        boolean seated = false;
        for (KDSTableInfoMode desk : vm.getShowDeskList()) {
            seated |= desk.kdsOrderModel != null && desk.kdsOrderModel.getOrderNo() == 880001;
        }
        assertTrue(seated);
    }

    @Test
    public void aWholeOrderStepAndThenOneDishAreFinishedAndThePosSeesIt() throws Exception {
        workAs(WorkType.MAKE_DISH.getKey());
        OrderModelViewModel vm = refresh(WorkType.MAKE_DISH.getKey());
        List<KDSOrderProductModel> dishes = dishesOf(vm.getWaitMakeDishList(), ORDER);
        KDSOrderModel order = order(vm.getOrderHasWaitMakeDishList(), ORDER);

        // One dish first: only it leaves "waiting to be made".
        AtomicReference<Boolean> one = new AtomicReference<>();
        presenter(WorkType.MAKE_DISH.getKey(), "02").changeToTheNextState(ORDER, "", order.getTableTalvatiaId(),
                new ArrayList<>(Collections.singletonList(dishes.get(1))), "02", false, keep(one));
        waitFor("the POS's answer", () -> one.get() != null);
        assertTrue(one.get());
        assertEquals(0.0, posDish(ORDER, 990002).get("dishWaitMakeCount").getAsDouble(), 0.001);
        assertEquals(1.0, posDish(ORDER, 990002).get("dishCompleteCount").getAsDouble(), 0.001);
        assertEquals(2.0, posDish(ORDER, 990001).get("dishWaitMakeCount").getAsDouble(), 0.001);

        // Then the whole order's step: reported at once, and the order leaves the make list.
        vm = makeListHolds(ORDER, 1);
        AtomicReference<Boolean> all = new AtomicReference<>();
        presenter.changeToTheNextState(ORDER, "", order.getTableTalvatiaId(),
                dishesOf(vm.getWaitMakeDishList(), ORDER), "02", true, keep(all));
        assertTrue(all.get());
        makeListHolds(ORDER, 0);
        assertEquals(0.0, posDish(ORDER, 990001).get("dishWaitMakeCount").getAsDouble(), 0.001);
        assertEquals(2.0, posDish(ORDER, 990001).get("dishCompleteCount").getAsDouble(), 0.001);
    }

    @Test
    public void aFinishIsUndoneFromItsNoticeAndAFinishedDishIsRecalled() throws Exception {
        workAs(WorkType.MAKE_DISH.getKey());
        OrderModelViewModel vm = refresh(WorkType.MAKE_DISH.getKey());
        KDSOrderModel order = order(vm.getOrderHasWaitMakeDishList(), ORDER);
        presenter(WorkType.MAKE_DISH.getKey(), "02").changeToTheNextState(ORDER, "", order.getTableTalvatiaId(),
                dishesOf(vm.getWaitMakeDishList(), ORDER), "02", true, null);

        // Once the POS has answered, the notice offers to undo the last finish.
        NoticeTipView tip = activity.findViewById(R.id.noticeTipView);
        waitFor("the notice", () -> tip.getVisibility() == android.view.View.VISIBLE);
        assertEquals(2.0, posDish(ORDER, 990001).get("dishCompleteCount").getAsDouble(), 0.001);
        tip.findViewById(R.id.withdrawBtn).performClick();
        vm = makeListHolds(ORDER, 2);
        assertEquals(2.0, posDish(ORDER, 990001).get("dishWaitMakeCount").getAsDouble(), 0.001);
        assertEquals(0.0, posDish(ORDER, 990001).get("dishCompleteCount").getAsDouble(), 0.001);

        // Finish the salad again, then recall it from the finished list ("12": made dishes).
        AtomicReference<Boolean> again = new AtomicReference<>();
        presenter.changeToTheNextState(ORDER, "", order.getTableTalvatiaId(),
                new ArrayList<>(Collections.singletonList(dishesOf(vm.getWaitMakeDishList(), ORDER).get(1))), "02", false, keep(again));
        waitFor("the POS's answer", () -> again.get() != null);
        vm = refresh(WorkType.MAKE_DISH.getKey());
        List<KDSOrderProductModel> done = dishesOf(vm.getCompleteProductList(), ORDER);
        AtomicReference<Boolean> recalled = new AtomicReference<>();
        presenter.restoreToPreviousState(ORDER, "", order.getTableTalvatiaId(),
                new ArrayList<>(Collections.singletonList(done.get(0))), "12", false, keep(recalled));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.submitBtn).performClick();
        waitFor("the recall", () -> recalled.get() != null);
        assertTrue(recalled.get());
        assertEquals(1.0, posDish(ORDER, 990002).get("dishWaitMakeCount").getAsDouble(), 0.001);
        assertEquals(0.0, posDish(ORDER, 990002).get("dishCompleteCount").getAsDouble(), 0.001);
    }

    @Test
    public void partOfADishIsFinishedInOneBatchWithAWindowsPos() throws Exception {
        // A Windows POS of 5.8.6 or later takes quantities in batches.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(new File(PosStandIn.DEFAULT_DATA).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.addProperty("systemType", "win");
        data.addProperty("version", "5.9.0");
        File winPos = File.createTempFile("pos-win", ".json");
        Files.write(winPos.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        startPos(winPos.getPath());
        workAs(WorkType.MAKE_DISH.getKey());
        assertTrue(LMAppConfig.isWinCashier);

        OrderModelViewModel vm = refresh(WorkType.MAKE_DISH.getKey());
        KDSOrderProductModel noodles = dishesOf(vm.getWaitMakeDishList(), ORDER).get(0);
        // The count the cook typed: one of the two bowls.
        noodles.localAutoHandleCount = 1;
        presenter(WorkType.MAKE_DISH.getKey(), "02").clickDishNum(null, noodles);
        waitFor("the batch: one bowl made, one to make", () -> posDish(ORDER, 990001).get("dishCompleteCount").getAsDouble() == 1
                && posDish(ORDER, 990001).get("dishWaitMakeCount").getAsDouble() == 1);
    }

    @Test
    public void aLightOrderCompletesWhenItsLastDishIsDone() throws Exception {
        workAs(WorkType.MAKE_DISH.getKey());
        pos.addOrder(LIGHT_ORDER);
        loadOrders();
        OrderModelViewModel vm = refresh(WorkType.MAKE_DISH.getKey());
        KDSOrderModel order = order(vm.getOrderHasWaitMakeDishList(), "880002");
        presenter(WorkType.MAKE_DISH.getKey(), "02").changeToTheNextState("880002", "", order.getTableTalvatiaId(),
                dishesOf(vm.getWaitMakeDishList(), "880002"), "02", true, null);
        waitFor("the POS to complete the order", () -> "05".equals(pos.order("880002", "").get("orderState").getAsString()));
    }

    @Test
    public void thePickupNumberIsCalledAtThePosAndSpoken() throws Exception {
        pos.addOrder(LIGHT_ORDER);
        workAs(WorkType.TRANFER_DISH.getKey());
        KDSOrderModel order = SqlManager.getInstance().findKDSOrderModel("880002", true);
        AtomicReference<HttpStatus> called = new AtomicReference<>();
        // Call type "3" (to the front desk), twice.
        DataManager.getInstance().notify(order, 2, "3", called::set);
        waitFor("the POS", () -> called.get() != null);
        assertTrue(called.get().success);
        assertEquals(1, pos.notifies.size());
        assertEquals("7", pos.notifies.get(0).get("mealcode").getAsString());

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        List<String> said = shadowOf(tts).getSpokenTextList();
        assertEquals(2, said.size());
        assertTrue(said.get(0), said.get(0).contains("7"));
    }

    @Test
    public void aWeighedDishsWeightIsConfirmed() throws Exception {
        workAs("05");
        pos.addOrder("{\"orderNo\":880003,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\","
                + "\"isMealOrder\":\"1\",\"orderState\":\"01\",\"mealCode\":\"8\",\"tableTalvatiaId\":\"TB101\","
                + "\"detailList\":[{\"detailNo\":990021,\"thirdDetailNo\":\"\",\"goodsId\":5002,\"goodsName\":\"Fish\","
                + "\"goodsNumber\":0,\"isWeighGoods\":\"1\",\"typeId\":\"11\",\"dishState\":\"1\",\"dishHasFinish\":\"0\","
                + "\"dishStartCount\":0,\"dishPeiCount\":0,\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0,\"dishCompleteCount\":0}]}");
        loadOrders();
        OrderModelViewModel vm = refresh("05");
        KDSOrderProductModel fish = null;
        for (KDSOrderProductModel dish : vm.getAllProducts()) {
            if (dish.getDetailNo() == 990021) {
                fish = dish;
            }
        }
        assertNotNull(fish);
        AtomicReference<HttpStatus> weighed = new AtomicReference<>();
        DataManager.getInstance().changeDishCount(fish, 1.25, weighed::set);
        waitFor("the POS", () -> weighed.get() != null);
        assertTrue(weighed.get().success);
        assertEquals(1.25, posDish("880003", 990021).get("goodsNumber").getAsDouble(), 0.0001);
    }

    @Test
    public void aDishIsSoldOutCancelledAndLimitedAtTheCloud() throws Exception {
        Assume.assumeTrue("needs the cloud host names mapped to 127.0.0.1 and the stand-in's certificate trusted",
                System.getProperty("jdk.net.hosts.file") != null && System.getProperty("javax.net.ssl.trustStore") != null);
        CloudStandIn.Launched cloud = CloudStandIn.launch(443);
        try {
            List<HttpStatus> replies = Collections.synchronizedList(new ArrayList<>());
            DataManager.getInstance().sellOutProduct(Collections.singletonList(5001L), "1", replies::add);
            waitFor("the sold-out reply", () -> replies.size() == 1);
            assertEquals("1", cloud.state().getAsJsonObject("soldOut").getAsJsonObject("5001").get("sellOutState").getAsString());

            DataManager.getInstance().sellOutProduct(Collections.singletonList(5001L), "0", replies::add);
            DataManager.getInstance().sellOutProductForSaleCopiesLimit(5002L, 3, replies::add);
            waitFor("the replies", () -> replies.size() == 3);
            for (HttpStatus reply : replies) {
                assertTrue(reply.msg, reply.success);
            }
            JsonObject soldOut = cloud.state().getAsJsonObject("soldOut");
            assertEquals("0", soldOut.getAsJsonObject("5001").get("sellOutState").getAsString());
            assertEquals("1", soldOut.getAsJsonObject("5002").get("sellOutState").getAsString());
            assertEquals("3", soldOut.getAsJsonObject("5002").get("saleCopiesLimit").getAsString());
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void theWorkModeAndTheSettingsAreReadBackAfterARestart() throws Exception {
        BaseSetInfoConfig config = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig();
        config.setWorkTypes(WorkType.TRANFER_DISH.getKey());
        config.setKdsName("Pass 1");
        config.setNewOrderVoiceRemind("1");
        ConfigSetManager.INSTANCE.saveAppSetModel(config);
        DishStateUiConfig ui = ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.TRANFER_DISH);
        ui.setCallNumVoiceType("3");
        ui.setCallNumPlayCount(2);
        ConfigSetManager.INSTANCE.saveAppSetModel(ui);
        // The base settings are saved once the stall bindings are looked up again.
        waitFor("the settings to be saved",
                () -> "Pass 1".equals(ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().getKdsName()));

        // What the next start reads from the saved preferences.
        BaseSetInfoConfig again = ConfigSetManager.INSTANCE.getBaseSetInfoFormCache();
        assertEquals(WorkType.TRANFER_DISH.getKey(), again.getWorkTypes());
        assertEquals("Pass 1", again.getKdsName());
        assertEquals("1", again.getNewOrderVoiceRemind());
        DishStateUiConfig uiAgain = ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.TRANFER_DISH);
        assertEquals("3", uiAgain.getCallNumVoiceType());
        assertEquals(2, uiAgain.getCallNumPlayCount());
        assertTrue(DataManager.getInstance().getWorkModels().contains(WorkType.TRANFER_DISH.getKey()));
    }

    @Test
    public void loggingOutReturnsToLogin() {
        Activity main = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityManager.getInstance().loginOut(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());
        assertFalse(LoginCtrl.getInstance().isLogin());
        assertEquals("", SharedPreferencesUtil.get("_fy_mac_str", "x"));
    }
}
