/*
 * Exercises kitchen actions on the main screen's order view under Robolectric at 1280 by 800,
 * checking each effect through the line counts posDish reads and the order state read from the
 * inherited pos object, and through spoken text, login state and the activity started. orderView
 * opens the main screen for the given work types, waits for its order fragment, switches to the
 * order view and waits for a dish; most tests start there, tap a control on a card through onCard
 * and then wait for the counts at the POS to change. LIGHT_ORDER is derived from order(880002) by
 * string replacement and is added to pos before the screen opens. The last two tests drive
 * OrderDishShowAdapter directly, without any screen.
 */
package com.talvatia.pay.kds.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.LoginActivity;
import com.talvatia.pay.kds.activity.MainActivity;
import com.talvatia.pay.kds.adapter.OrderDishShowAdapter;
import com.talvatia.pay.kds.dialog.HintDialog;
import com.talvatia.pay.kds.dialog.InputNumDialog;
import com.talvatia.pay.kds.fragment.OrderDishShowFragment;
import com.talvatia.pay.kds.fragment.UserInfoFragment;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.setting.DishStateUiConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.kds.utils.LoginCtrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The kitchen's jobs on the order view of the main screen the sync opens against the POS stand-in:
 * an order's step finished from its card and undone from the notice, a dish picked from an order
 * and recalled from the finished ones, part of a quantity, a light order completed with its last
 * dish, the pickup number called, and logging out from the account panel; the POS sees each change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class KitchenJobsTest extends Screens {
    /** A quick-service order (meal code 7, not a table order) of fried rice noodles in the kitchen ("03"), waiting to be made. */
    private static final String LIGHT_ORDER = order(880002).replace("\"isMealOrder\":\"1\"", "\"isMealOrder\":\"0\",\"mealCode\":\"7\"")
            .replace("\"orderState\":\"01\"", "\"orderState\":\"03\"");

    /** The main screen in the work mode, switched to its order view, once it shows the dish. */
    private static MainActivity orderView(String workTypes, String dish) throws InterruptedException {
        MainActivity main = main(workTypes);
        // The order fragment and its view can still be null just after the main screen opens, so
        // both are waited for before the view is switched.
        waitFor("the main screen's pages", () -> main.getOrderFragment() != null && main.getOrderFragment().getView() != null);
        // Switches the dish state view to its order view before the dish is looked for.
        main.mBinding.dishStateView.getBinding().showTypeOrderBtn.performClick();
        waitFor(dish, () -> shows(main.getOrderFragment().getView(), dish));
        return main;
    }

    @Test
    public void anOrdersStepIsFinishedFromItsCardAndUndoneFromTheNotice() throws Exception {
        MainActivity main = orderView(WorkType.MAKE_DISH.getKey(), "Cucumber salad");
        // The action on the card holding the salad finishes the step for the whole order.
        tap(onCard(main, "Cucumber salad", R.id.actionTv));
        // Once the POS has answered, the notice offers to undo the finish.
        View tip = main.findViewById(R.id.noticeTipView);
        waitFor("the notice", () -> tip.getVisibility() == View.VISIBLE);
        assertEquals(2, posDish("880001", 990001, "dishCompleteCount"), 0);
        assertEquals(1, posDish("880001", 990002, "dishCompleteCount"), 0);

        tap(tip.findViewById(R.id.withdrawBtn));
        // Undoing puts the counts back: 2 and 1 waiting to be made, and none complete on the first
        // line.
        waitFor("the POS to undo it", () -> posDish("880001", 990001, "dishWaitMakeCount") == 2
                && posDish("880001", 990001, "dishCompleteCount") == 0 && posDish("880001", 990002, "dishWaitMakeCount") == 1);
    }

    @Test
    public void aDishPickedFromAnOrderIsFinishedAndRecalledFromTheFinishedOnes() throws Exception {
        MainActivity main = orderView(WorkType.MAKE_DISH.getKey(), "Cucumber salad");
        // Tapping the card's top area opens the dish picker for that order.
        tap(onCard(main, "Cucumber salad", R.id.topDeskRl));
        OrderDishShowFragment pick = fragment(main.getSupportFragmentManager(), OrderDishShowFragment.class);
        waitFor("the order's dishes", () -> shows(pick.getView(), "Cucumber salad"));
        tap(row(pick.getView(), "Cucumber salad"));
        tap(pick.getView().findViewById(R.id.submitBtn));
        waitFor("the POS to take the salad", () -> posDish("880001", 990002, "dishCompleteCount") == 1);
        // Only the salad is finished; the soup's two bowls are still waiting.
        assertEquals(2, posDish("880001", 990001, "dishWaitMakeCount"), 0);

        // The finished dishes: the card's action recalls them, once confirmed.
        tap(main.mBinding.dishStateView.getBinding().dishStateCompleteTv);
        // The finished view shows the salad and not the soup, so the wait ends once the view has
        // switched.
        waitFor("the finished salad", () -> !shows(main.getOrderFragment().getView(), "Beef noodle soup")
                && shows(main.getOrderFragment().getView(), "Cucumber salad"));
        tap(onCard(main, "Cucumber salad", R.id.actionTv));
        // The recall asks for confirmation in a dialog, and its submit button confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn));
        waitFor("the POS to take the recall", () -> posDish("880001", 990002, "dishWaitMakeCount") == 1
                && posDish("880001", 990002, "dishCompleteCount") == 0);
    }

    @Test
    public void partOfADishsQuantityIsFinishedByTheCountTyped() throws Exception {
        MainActivity main = orderView(WorkType.MAKE_DISH.getKey(), "Beef noodle soup");
        tap(row(main.getOrderFragment().getView(), "Beef noodle soup").findViewById(R.id.productCountTv));
        waitFor("the count input", () -> fragment(main.getSupportFragmentManager(), InputNumDialog.class) != null);
        View keys = fragment(main.getSupportFragmentManager(), InputNumDialog.class).getView();
        // The deletes run before the digit, so the count confirmed is 1 rather than a digit
        // appended to the count shown.
        for (int key : new int[]{R.id.del, R.id.del, R.id.del, R.id.num1, R.id.confirm}) {
            keys.findViewById(key).performClick();
        }
        // One of the two bowls.
        waitFor("the POS to take one bowl", () -> posDish("880001", 990001, "dishCompleteCount") == 1
                && posDish("880001", 990001, "dishWaitMakeCount") == 1);
    }

    @Test
    public void aLightOrderCompletesWhenItsLastDishIsDone() throws Exception {
        pos.addOrder(LIGHT_ORDER);
        MainActivity main = orderView(WorkType.MAKE_DISH.getKey(), "Fried rice noodles");
        tap(onCard(main, "Fried rice noodles", R.id.actionTv));
        // Waits until the order's state at the POS reads "05".
        waitFor("the POS to complete the order", () -> "05".equals(pos.order("880002", "").get("orderState").getAsString()));
    }

    @Test
    public void thePickupNumberIsCalledAtThePosAndSpoken() throws Exception {
        // The replacement moves the dish from waiting to be made to waiting to be transferred, so
        // it appears in the pass's order view.
        pos.addOrder(LIGHT_ORDER.replace("\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0", "\"dishWaitMakeCount\":0,\"dishWaitTranferCount\":1"));
        // Settings of the pass: the number is called at the front desk ("3"), twice.
        DishStateUiConfig pass = ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.TRANFER_DISH);
        pass.setCallNumVoiceType("3");
        pass.setCallNumPlayCount(2);
        ConfigSetManager.INSTANCE.saveAppSetModel(pass);
        MainActivity main = orderView(WorkType.TRANFER_DISH.getKey(), "Fried rice noodles");
        tap(onCard(main, "Fried rice noodles", R.id.playVoiceBtn));
        // Exactly one notice is sent, with meal code "7" from LIGHT_ORDER.
        waitFor("the POS to call", () -> pos.notifies.size() == 1);
        assertEquals("7", pos.notifies.get(0).get("mealcode").getAsString());

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's init listener is called by hand with SUCCESS, and the spoken texts are read
        // after it.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        List<String> said = shadowOf(tts).getSpokenTextList();
        // Two texts containing the number, as many as the play count of 2 set above.
        assertEquals(said.toString(), 2, said.stream().filter(text -> text.contains("7")).count());
    }

    @Test
    public void theAccountPanelLogsOutToTheLoginScreen() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        tap(main.mBinding.dishStateView.getBinding().settingView.getBinding().userInfoTv);
        tap(fragment(main.getSupportFragmentManager(), UserInfoFragment.class).binding.exitLoginBtn);
        tap(shown(HintDialog.class).binding.submitBtn);
        // Confirming the logout starts LoginActivity, clears the login state and finishes the main
        // screen.
        assertEquals(LoginActivity.class.getName(), started("the login screen").getComponent().getClassName());
        assertFalse(LoginCtrl.getInstance().isLogin());
        assertTrue(main.isFinishing());
    }

    /** A line of an order: the dish with its line number. */
    private static KDSOrderProductModel dish(long detailNo, String name) {
        // Only the line number and the name are set; the adapter tests need nothing more.
        KDSOrderProductModel dish = new KDSOrderProductModel();
        dish.setDetailNo(detailNo);
        dish.setGoodsName(name);
        return dish;
    }

    @Test
    public void theDishPickerKeepsItsDishesWhenItsOwnListIsGivenAgain() {
        List<KDSOrderProductModel> dishes = new ArrayList<>(Arrays.asList(dish(990001, "Beef noodle soup"), dish(990002, "Cucumber salad")));
        OrderDishShowAdapter picker = new OrderDishShowAdapter(RuntimeEnvironment.getApplication(), new KDSOrderModel(), dishes);
        // The adapter is handed the same list object it was built with, after one dish was
        // removed, and its count must follow it down to 1.
        dishes.remove(0);
        picker.updateData(dishes);
        assertEquals(1, picker.getItemCount());
    }

    @Test
    public void pickingADishMarksEachOfItsCards() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView cards = new RecyclerView(context);
        // Without an item animator, changes are bound at once instead of animated.
        cards.setItemAnimator(null);
        cards.setLayoutManager(new GridLayoutManager(context, 6));
        cards.setAdapter(new OrderDishShowAdapter(context, new KDSOrderModel(),
                new ArrayList<>(Arrays.asList(dish(990001, "Beef noodle soup"), dish(990001, "Beef noodle soup")))));
        // The list is not attached to a window, so it is measured and laid out by hand to create
        // its child cards.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1280, 800);
        // The first card is clicked, then the list is laid out again so the cards are bound with
        // the new state.
        cards.getChildAt(0).performClick();
        cards.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1280, 800);
        // The second card carries the same line number, 990001, so picking one card marks the
        // other as well.
        assertTrue(((CheckBox) cards.getChildAt(1).findViewById(R.id.selectCb)).isChecked());
    }
}
