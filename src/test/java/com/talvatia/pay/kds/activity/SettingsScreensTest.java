/*
 * Drives the settings activity and the screens the main screen's menu opens under Robolectric, at
 * a fixed 1280 by 800 landscape mdpi size with native graphics. Each test opens a main screen for
 * one or more work-type keys through the inherited main helper, reaches the settings through
 * settings, then taps controls and waits on conditions before asserting on views or on what
 * ConfigSetManager and DataManager hold. The private helpers share that navigation: menu reaches
 * the main screen's menu binding, page switches to a menu entry and waits until its fragment is
 * current and visible, baseInfo reads the base page, and laneCards hosts the lane card dialog
 * without the settings. Tests that depend on a setting save it through ConfigSetManager before
 * opening the screens, so the pages read it when they are created.
 */
package com.talvatia.pay.kds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.databinding.LayoutMenuBinding;
import com.talvatia.pay.kds.dialog.BalanceExampleDialog;
import com.talvatia.pay.kds.dialog.DialogUtils;
import com.talvatia.pay.kds.dialog.HintDialog;
import com.talvatia.pay.kds.dialog.InputStringDialog;
import com.talvatia.pay.kds.fragment.BatchHandleDishSettingFragment;
import com.talvatia.pay.kds.fragment.ConsolidateDishSettingFragment;
import com.talvatia.pay.kds.fragment.DialogRemindFragment;
import com.talvatia.pay.kds.fragment.LaneStyleDisplaySettingFragment;
import com.talvatia.pay.kds.fragment.OrderDisplaySettingFragment;
import com.talvatia.pay.kds.fragment.SelectProductFragment;
import com.talvatia.pay.kds.fragment.StandardStyleCardSettingFragment;
import com.talvatia.pay.kds.fragment.UserInfoFragment;
import com.talvatia.pay.kds.fragment.VoiceRemindFragment;
import com.talvatia.pay.kds.fragment.set.BasicInfoSetFragment;
import com.talvatia.pay.kds.fragment.set.DishConfigFragment;
import com.talvatia.pay.kds.fragment.set.GlobalSetInfoFragment;
import com.talvatia.pay.kds.fragment.set.LangSettingFragment;
import com.talvatia.pay.kds.fragment.set.WeightSetFragment;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.model.DishSortItem;
import com.talvatia.pay.kds.model.KeyValueModel;
import com.talvatia.pay.kds.model.SetMenu;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.setting.DishStateUiConfig;
import com.talvatia.pay.kds.setting.LaneStyleUiConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.setting.ui.BaseSetInfoView;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;
import com.talvatia.pay.kds.start.AppStart;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The settings and the screens the main screen's menu opens, each reached by its control from
 * the main screen the sync opens against the POS stand-in: the settings and each page of their
 * menu, the work-mode screen and fixed-dish order from the base settings, the test screen, the
 * account dialog, refund records and search, the dialogs the settings' rows open, and the
 * language chosen on the About page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingsScreensTest extends Screens {
    // ------------------------------------------------------------------ helpers

    private static LayoutMenuBinding menu(MainActivity main) {
        // Follows the binding chain from the main screen's dish state view to its setting view's
        // menu layout; the menu's controls, such as userInfoTv, refundRecordBtn and searchIv, are
        // tapped through what this returns.
        return main.mBinding.dishStateView.getBinding().settingView.getBinding();
    }

    /** The settings page of the menu entry tapped. */
    private static View page(SetActivity set, SetMenu entry) throws Exception {
        // Taps the left menu row whose text is the entry's name, then waits until the current
        // fragment reports this entry as its menu type and also has a view that is visible, so the
        // caller never reads a fragment that is attached but not yet shown.
        tap(row(set.getBinding().leftItemRw, entry.getName()));
        waitFor(entry.getName(), () -> set.getCurrentFragment().getMenuType() == entry
                && set.getCurrentFragment().getView() != null && set.getCurrentFragment().isVisible());
        // The window is saved under the enum constant's name, for example
        // "settings-GLOBAL_SETTING", so each page gets its own name.
        AppStart.save("settings-" + entry.name(), set.getWindow());
        // Returns the page's root view, in which callers look up rows by id.
        return set.getCurrentFragment().getView();
    }

    /**
     * Valid only while BasicInfoSetFragment is the current fragment, otherwise the cast throws
     * ClassCastException; tests call it right after the settings open, where the first test
     * expects the base page's work-type row, or after page(set, SetMenu.BASE_INFO).
     */
    private static BaseSetInfoView baseInfo(SetActivity set) {
        return ((BasicInfoSetFragment) set.getCurrentFragment()).binding.baseView;
    }

    /** The lane card settings for the lanes given, opened over the dish order screen as host. */
    private static LaneStyleDisplaySettingFragment laneCards(LaneStyleUiConfig lanes) throws Exception {
        // A fresh cook configuration that carries only the lanes given, so the dialog reads the
        // test's lane settings rather than saved ones.
        DishStateUiConfig cook = new DishStateUiConfig();
        cook.setLaneStyleUiConfig(lanes);
        LaneStyleDisplaySettingFragment cards = LaneStyleDisplaySettingFragment.Companion.newInstance();
        cards.setMDishUiConfig(cook);
        // The dismiss callback is a Kotlin function, so from Java it has to return Unit.INSTANCE.
        cards.setDissCallBack(() -> Unit.INSTANCE);
        // showNow commits the dialog at once; the DishSortActivity, built with no intent (null),
        // only supplies the fragment manager.
        cards.showNow(build(DishSortActivity.class, null).getSupportFragmentManager(), "lane_display_show");
        // A positive height means the dialog has been laid out, which the popup test needs before
        // it reads the anchor's place on screen.
        waitFor("the lane card settings", () -> cards.getView() != null && cards.getView().getHeight() > 0);
        return cards;
    }

    // ------------------------------------------------------------------ screens

    @Test
    public void theGearOpensTheSettingsWhereEachMenuEntryShowsItsPage() throws Exception {
        // The main helper takes a comma-separated list of work-type keys; with these three given,
        // the base page's work-type row is expected to show PEI_DISH's display name.
        SetActivity set = settings(main("01,02,03"));
        assertTrue(shows(baseInfo(set).getBinding().workTypeItemView, WorkType.PEI_DISH.getShowName()));
        AppStart.save("settings", set.getWindow());

        // Each of these three entries opens a DishConfigFragment, and the page shows the work type
        // whose key is the entry's key, so one fragment class serves all three work types.
        for (SetMenu entry : new SetMenu[]{SetMenu.PEI_UI_SETTING_INFO, SetMenu.MAKE_UI_SETTING_INFO, SetMenu.TRANFER_UI_SETTING_INFO}) {
            View ui = page(set, entry);
            assertTrue(set.getCurrentFragment() instanceof DishConfigFragment);
            assertTrue(shows(ui, WorkType.Companion.getWorkType(entry.key).getShowName()));
        }
        View global = page(set, SetMenu.GLOBAL_SETTING);
        assertTrue(set.getCurrentFragment() instanceof GlobalSetInfoFragment);
        // No ticket printer is set up yet.
        assertTrue(shows(global, I18nUtils.getString(R.string.wei_she_zhi)));
        // The About page is expected to show the version string "2.4.0".
        assertTrue(shows(page(set, SetMenu.ABOUT_US), "2.4.0"));
        // The card view of the settings is hidden while the About page is current.
        assertEquals(View.GONE, set.getBinding().cardView.getVisibility());
    }

    @Test
    public void theWorkModeRowOpensTheWorkModeScreenAndWeighingBringsTheScalePage() throws Exception {
        // Opened with the cook's work type alone.
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        // The right area of the work-type row opens SelectWorkModelActivity; its close button is
        // expected visible when it is reached from the settings.
        tap(baseInfo(set).getBinding().workTypeItemView.getBinding().rightFl);
        SelectWorkModelActivity choose = opened(SelectWorkModelActivity.class);
        assertEquals(View.VISIBLE, choose.mBinding.closeBtn.getVisibility());
        AppStart.save("work-mode-from-settings", choose.getWindow());

        // Choosing weighing and submitting starts a new MainActivity, and the settings are opened
        // from that one, so the WEIGHT_SET entry is looked up in the settings of the new screen.
        tap(choose.findViewById(R.id.selectWeightFl));
        tap(choose.mBinding.submitBtn);
        SetActivity weighing = settings(opened(MainActivity.class));
        page(weighing, SetMenu.WEIGHT_SET);
        // No scale yet: the page offers to add one, and shows an example of a scale.
        assertEquals(View.VISIBLE, ((WeightSetFragment) weighing.getCurrentFragment()).binding.addCard.getVisibility());
        tap(((WeightSetFragment) weighing.getCurrentFragment()).binding.exampleTv);
        BalanceExampleDialog example = shown(BalanceExampleDialog.class);
        assertTrue(shows(windowOf(example), weighing.getString(R.string.balance_example)));
        AppStart.save("scale-example", example.getWindow());
    }

    @Test
    public void theFixedDishRowOpensTheDishOrderWhereAPickedDishIsSaved() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        BaseSetInfoView base = baseInfo(set);
        // The fixed-dish row is tapped twice, on its right area and then on its second title, and
        // DishSortActivity is expected open after both taps.
        tap(base.getBinding().fixDishPositionIv.getBinding().rightFl);
        tap(base.getBinding().fixDishPositionIv.getBinding().secondTitleTv);
        DishSortActivity sort = opened(DishSortActivity.class);

        tap(sort.findViewById(R.id.selectBtn));
        SelectProductFragment pick = fragment(sort.getSupportFragmentManager(), SelectProductFragment.class);
        assertNotNull(pick);
        // The pick list is filled after the fragment shows, so the row is waited for before it is
        // tapped.
        waitFor("the dishes to pick", () -> row(pick.getView(), "Beef noodle soup") != null);
        AppStart.save("dish-sort-pick", pick.getDialog().getWindow());
        tap(row(pick.getView(), "Beef noodle soup"));
        tap(pick.binding.selectedBtn);
        View list = sort.findViewById(R.id.dishRw);
        waitFor("the picked dish", () -> shows(list, "Beef noodle soup"));
        AppStart.save("dish-sort", sort.getWindow());

        tap(sort.findViewById(R.id.saveBtn));
        waitFor("the save", sort::isFinishing);
        // Saving finishes the activity and stores the ordered list in DataManager; goodsId 5001 is
        // the beef noodle soup picked above, the same id that other tests give that name.
        assertEquals(5001L, DataManager.getInstance().getFixPosDihList().get(0).getGoodsId());
    }

    @Test
    public void theSettingsTestButtonOpensTheTestScreen() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        tap(set.getBinding().testBtn);
        TestActivity test = opened(TestActivity.class);
        // Both texts are literal strings on the test screen, compared as written.
        assertTrue(shows(test.getBinding().textStyleTv, "备注"));
        // The websocket is open, so its button offers to close it.
        assertTrue(shows(test.getBinding().closeWbBtn, "关闭websocket"));
        AppStart.save("test-screen", test.getWindow());
    }

    @Test
    public void theMenuOpensTheAccountWithTheShopsData() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        tap(menu(main).userInfoTv);
        UserInfoFragment account = fragment(main.getSupportFragmentManager(), UserInfoFragment.class);
        // Both shop values are checked in one condition, so the wait ends only when both have
        // loaded.
        waitFor("the account", () -> shows(account.getView(), "M100001") && shows(account.getView(), "POS-HNH-01"));
    }

    @Test
    public void theRefundButtonListsTheDishesOfACancelledOrder() throws Exception {
        // An order whose single line, fried rice noodles with goodsId 5002, is the dish the refund
        // list must show.
        pos.addOrder("{\"orderNo\":880021,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\",\"isMealOrder\":\"1\","
                + "\"orderState\":\"00\",\"mealCode\":\"21\",\"tableTalvatiaId\":\"TB102\",\"detailList\":[{\"detailNo\":990031,"
                + "\"goodsId\":5002,\"goodsName\":\"Fried rice noodles\",\"goodsNumber\":1,\"goodsUnit\":\"plate\",\"typeId\":\"11\","
                + "\"dishState\":\"1\",\"dishStartCount\":0,\"dishCompleteCount\":0}]}");
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        tap(menu(main).refundRecordBtn);
        RefundRecordActivity refunds = opened(RefundRecordActivity.class);
        View list = refunds.findViewById(R.id.foodRw);
        waitFor("the refunded dish", () -> shows(list, "Fried rice noodles"));
        // Checked after the wait, so the list has loaded; beef noodle soup, a dish the main screen
        // shows, must not be among the refunds.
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
        // The query is set directly on the text field; the wait asks both that the salad shows and
        // that the soup has gone, so it ends only after the filter has applied.
        search.binding.queryEt.setText("Cucumber");
        waitFor("the dish", () -> shows(found, "Cucumber salad") && !shows(found, "Beef noodle soup"));
        AppStart.save("search", search.getWindow());
    }

    @Test
    public void theSettingsRowsOpenTheirDialogsWithTheSettingsValues() throws Exception {
        // Settings: same dishes are merged, which the batch row needs, not across orders.
        DishStateUiConfig cook = ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH);
        // Merging on and merging across orders off are saved before the settings open, so the
        // cook's page reads them when it is created.
        cook.setConsolidatedDishEnble(true);
        cook.setConsolidatedDishInorgeOrder(false);
        ConfigSetManager.INSTANCE.saveAppSetModel(cook);
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));

        // The cook's page: merging, batches, order cards and dish cards, each as the page has them.
        View ui = page(set, SetMenu.MAKE_UI_SETTING_INFO);
        tap(ui.findViewById(R.id.consolidatedDishImView));
        ConsolidateDishSettingFragment merging = fragment(set.getSupportFragmentManager(), ConsolidateDishSettingFragment.class);
        AppStart.save("settings-merging", merging.getDialog().getWindow());
        // Merging across orders, turned on and saved with the page, is on in the saved settings.
        String acrossOrders = I18nUtils.getString(R.string.bu_tong_ding_dan_he_bing_xiang_tong_cai);
        // The row is found by its label in the dialog's list, and tapping its right area flips
        // that option.
        tap(row(merging.binding.voiceRemindRw, acrossOrders).findViewById(R.id.rightFl));
        // The dialog is dismissed and the page saved, and only then is the cache read: the option
        // counts as saved once the page's save button has been pressed.
        merging.dismiss();
        tap(set.getBinding().saveBtn);
        assertTrue(ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH).isConsolidatedDishInorgeOrder());
        ItemTitleView batchRow = ui.findViewById(R.id.batchHandleDishImView);
        // The row's value is kept so that the change of mode can be seen on the row after the
        // dialog saves.
        String noBatches = batchRow.getValue();
        tap(batchRow);
        BatchHandleDishSettingFragment batches = fragment(set.getSupportFragmentManager(), BatchHandleDishSettingFragment.class);
        // The saved mode, no batches, is the one ticked; frequent batches are chosen.
        assertTrue(batches.binding.cbNoBatchHandle.isSelected());
        AppStart.save("settings-batches", batches.getDialog().getWindow());
        tap(batches.binding.cbOftenBatchHandle);
        tap(batches.binding.saveBtn);
        assertNotEquals(noBatches, batchRow.getValue());
        ItemTitleView template = ui.findViewById(R.id.orderTemplateMv);
        tap(template.getBinding().rightFl);
        OrderDisplaySettingFragment orderCards = fragment(set.getSupportFragmentManager(), OrderDisplaySettingFragment.class);
        // The dialog opens on the template the row names, so the row's value appears in it.
        assertTrue(shows(orderCards.getView(), template.getValue()));
        AppStart.save("settings-order-cards", orderCards.getDialog().getWindow());
        // The order remarks, turned off and saved, are off in the saved settings.
        tap(orderCards.binding.orderRemarkEndble.getBinding().rightFl);
        tap(orderCards.binding.saveBtn);
        // Asserted false after one tap, so the remarks are on by default and the tap turned them
        // off.
        assertFalse(ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH).getOrderUiConfig().getOrderRemarkShowEnbale());
        orderCards.dismiss();
        tap(((ItemTitleView) ui.findViewById(R.id.standardStyleMv)).getBinding().rightFl);
        StandardStyleCardSettingFragment dishCards = fragment(set.getSupportFragmentManager(), StandardStyleCardSettingFragment.class);
        // The dialog shows the text that dishShowModelText(true) gives for the dish configuration
        // it holds.
        assertTrue(shows(dishCards.getView(), dishCards.getMDishUiConfig().getDishUiConfig().dishShowModelText(true)));
        AppStart.save("settings-dish-cards", dishCards.getDialog().getWindow());
        // Focus on remarks, turned on and saved, is on in the saved settings.
        tap(dishCards.binding.focusRemarkMv.getBinding().rightFl);
        tap(dishCards.binding.saveBtn);
        assertTrue(ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH).getDishUiConfig().getFocuseRemark());
        dishCards.dismiss();

        // The base page: the KDS name, and the voice and pop-up reminders. The cook's page is saved
        // first (left with its batches changed, it would ask).
        tap(set.getBinding().saveBtn);
        page(set, SetMenu.BASE_INFO);
        ItemTitleView name = baseInfo(set).getBinding().kdsNameItemView;
        tap(name.getBinding().rightFl);
        InputStringDialog naming = shown(InputStringDialog.class);
        // The naming dialog opens prefilled with the name the row shows.
        assertEquals(name.getValue(), naming.binding.inputEt.getText().toString());
        AppStart.save("settings-kds-name", naming.getWindow());
        naming.binding.inputEt.setText("Pass 1");
        tap(naming.binding.saveBtn);
        // Saving the dialog writes the typed name back onto the row.
        assertEquals("Pass 1", name.getValue());
        tap(baseInfo(set).getBinding().voiceRemindItemView.getBinding().rightFl);
        VoiceRemindFragment voice = fragment(set.getSupportFragmentManager(), VoiceRemindFragment.class);
        waitFor("the voice reminders", () -> shows(voice.getView(), I18nUtils.getString(R.string.xin_ding_dan_ti_xing)));
        AppStart.save("settings-voice-reminders", voice.getDialog().getWindow());
        // Each dialog's switch, turned on, shows on its row once the dialog closes.
        tap(voice.binding.voiceRemindItemView.getBinding().rightFl);
        tap(voice.binding.closeIv);
        // After the voice dialog closes, the row shows the kai_qi string.
        assertEquals(I18nUtils.getString(R.string.kai_qi), baseInfo(set).getBinding().voiceRemindItemView.getValue());
        tap(baseInfo(set).getBinding().dialogRemindItemView.getBinding().rightFl);
        DialogRemindFragment popUps = fragment(set.getSupportFragmentManager(), DialogRemindFragment.class);
        waitFor("the pop-up reminders", () -> shows(popUps.getView(), I18nUtils.getString(R.string.tui_cai_ti_xing)));
        AppStart.save("settings-pop-up-reminders", popUps.getDialog().getWindow());
        // openSwFl is the pop-up dialog's switch area; one tap turns it on before the dialog is
        // closed.
        tap(popUps.binding.openSwFl);
        tap(popUps.binding.closeIv);
        assertEquals(I18nUtils.getString(R.string.kai_qi), baseInfo(set).getBinding().dialogRemindItemView.getValue());
    }

    @Test
    public void aLanguageChosenInTheLanguagesDialogIsSavedAndShownOnTheAboutPage() throws Exception {
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        SetActivity set = settings(main);
        // ll_lang_setting is the About page's language row, which opens LangSettingFragment.
        tap(page(set, SetMenu.ABOUT_US).findViewById(R.id.ll_lang_setting));
        LangSettingFragment languages = fragment(set.getSupportFragmentManager(), LangSettingFragment.class);
        waitFor("the languages", () -> row(languages.getView(), "English") != null);
        AppStart.save("settings-languages", languages.getDialog().getWindow());
        tap(row(languages.getView(), "English"));
        tap(languages.getView().findViewById(R.id.confirmBtn));
        // The language code is in the cached base settings as soon as the dialog confirms, with no
        // save on the page.
        assertEquals("en_US", ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().getLanguage());
        // The settings opened again show it on the About page.
        assertTrue(shows(page(settings(main), SetMenu.ABOUT_US).findViewById(R.id.ll_lang_setting), "English"));
    }

    @Test
    public void inLanesTheCardRowOpensTheLaneCardSettings() throws Exception {
        // Settings: dishes shown in lanes.
        BaseSetInfoConfig lanes = ConfigSetManager.INSTANCE.getBaseSetInfoFormCache();
        lanes.setDishTypeShowStyle("01");
        ConfigSetManager.INSTANCE.saveAppSetModel(lanes);
        // The wait covers a saved setting that does not read back from the cache at once.
        waitFor("the lanes to be saved", () -> ConfigSetManager.INSTANCE.getBaseSetInfoFormCache().isLaneStyle());
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        ItemTitleView cards = page(set, SetMenu.MAKE_UI_SETTING_INFO).findViewById(R.id.laneStylecardTypeMv);
        // The lane card row is expected visible once dishes are shown in lanes.
        assertEquals(View.VISIBLE, cards.getVisibility());
        tap(cards.getBinding().rightFl);
        LaneStyleDisplaySettingFragment laneCards = fragment(set.getSupportFragmentManager(), LaneStyleDisplaySettingFragment.class);
        assertTrue(shows(laneCards.getView(), cards.getValue()));
        AppStart.save("settings-lane-cards", laneCards.getDialog().getWindow());
        // Merged dishes, picked and saved, are the saved card type.
        tap(laneCards.binding.laneTemplateTypeTv.getBinding().rightFl);
        // The card types are offered in a PopupWindow; the application shadow returns the latest
        // one, and its row is found by the he_bing_shang_pin string.
        tap(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), I18nUtils.getString(R.string.he_bing_shang_pin)));
        tap(laneCards.binding.saveBtn);
        // The saved lane card type is expected to be "3" after that choice.
        assertEquals("3", ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH).getLaneStyleUiConfig().getLaneStyleCardType());
    }

    @Test
    public void aVoiceReminderTurnedOnAloneLeavesTheOtherRemindersOff() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        tap(baseInfo(set).getBinding().voiceRemindItemView.getBinding().rightFl);
        VoiceRemindFragment voice = fragment(set.getSupportFragmentManager(), VoiceRemindFragment.class);
        String newOrder = I18nUtils.getString(R.string.xin_ding_dan_ti_xing);
        waitFor("the voice reminders", () -> shows(voice.getView(), newOrder));
        // With every reminder off, the new-order one alone is turned on.
        ((CompoundButton) row(voice.binding.voiceRemindRw, newOrder).findViewById(R.id.openSw)).setChecked(true);
        tap(voice.binding.closeIv);

        // The fragment's own settings object is read after the dialog closes; "1" for the
        // new-order reminder and "0" for the other two.
        BaseSetInfoConfig config = voice.getBaseSettingInfo();
        assertEquals("1", config.getNewOrderVoiceRemind());
        assertEquals("0", config.getAddDishVoiceRemind());
        assertEquals("0", config.getReturnDishRemind());
    }

    @Test
    public void dishCardChangesAreKeptAsSavedAndNotAsLeftUnsaved() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        View ui = page(set, SetMenu.MAKE_UI_SETTING_INFO);
        tap(((ItemTitleView) ui.findViewById(R.id.standardStyleMv)).getBinding().rightFl);
        StandardStyleCardSettingFragment dishCards = fragment(set.getSupportFragmentManager(), StandardStyleCardSettingFragment.class);
        // The table's name on the dish cards, turned on and saved, is on in the saved settings.
        tap(dishCards.binding.displayTableNmMv.getBinding().rightFl);
        tap(dishCards.binding.saveBtn);
        assertTrue(ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH).getDishUiConfig().getDisplayTableNm());
        // Focus on remarks, turned on after the save, then left without saving.
        tap(dishCards.binding.focusRemarkMv.getBinding().rightFl);
        // Going back with an unsaved change brings up a HintDialog, and its cancel button leaves
        // the page without saving.
        tap(dishCards.binding.backImageView);
        tap(shown(HintDialog.class).binding.cancelBtn);

        // The non-cache getter is read here, and focus on remarks must still be off, while the
        // table name saved before stays on.
        assertFalse(ConfigSetManager.INSTANCE.getUISettingConfig(WorkType.MAKE_DISH).getDishUiConfig().getFocuseRemark());
    }

    @Test
    public void aDishKeptFromMergingStaysPickedWhenItsPickerOpensAgain() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        ItemTitleView notMerged = page(set, SetMenu.MAKE_UI_SETTING_INFO).findViewById(R.id.noConsolidatedDishView);
        tap(notMerged.getBinding().rightFl);
        SelectProductFragment pick = fragment(set.getSupportFragmentManager(), SelectProductFragment.class);
        waitFor("the dishes to pick", () -> row(pick.getView(), "Beef noodle soup") != null);
        tap(row(pick.getView(), "Beef noodle soup"));
        tap(pick.binding.selectedBtn);
        // Opened again and closed as it is, the picker keeps the dish, and the page saves it.
        tap(notMerged.getBinding().rightFl);
        SelectProductFragment again = fragment(set.getSupportFragmentManager(), SelectProductFragment.class);
        waitFor("the dishes to pick", () -> row(again.getView(), "Beef noodle soup") != null);
        tap(again.binding.selectedBtn);
        tap(set.getBinding().saveBtn);
        // The goods id of the kept dish is stored in the configuration as the string "5001".
        assertEquals("5001", ConfigSetManager.INSTANCE.getUISettingConfigForCache(WorkType.MAKE_DISH).getConsolidatedDishNoHasGoods());
    }

    @Test
    public void dishOrderChangesLeftUnsavedStayOutOfTheKeptOrder() throws Exception {
        // The current list is kept and put back in the finally block, so later tests see the list
        // they had.
        List<DishSortItem> before = DataManager.getInstance().getFixPosDihList();
        // Two dishes with sort orders 0 and 1.
        DataManager.getInstance().setFixPosDihList(new ArrayList<>(List.of(
                new DishSortItem(5001L, "Beef noodle soup", "", 0), new DishSortItem(5002L, "Fried rice noodles", "", 1))));
        try {
            DishSortActivity sort = build(DishSortActivity.class, null);
            View list = sort.findViewById(R.id.dishRw);
            waitFor("the dishes", () -> shows(list, "Fried rice noodles"));
            // The first dish deleted, then the page left without saving.
            tap(row(list, "Beef noodle soup").findViewById(R.id.deleteIv));
            tap(sort.findViewById(R.id.backImageView));
            // The second entry still exists and keeps sort order 1; get(1) would throw if the
            // deletion had been kept and left a single dish.
            assertEquals(1, DataManager.getInstance().getFixPosDihList().get(1).getSortOrder());
        } finally {
            DataManager.getInstance().setFixPosDihList(before);
        }
    }

    @Test
    public void theLaneCardsRemarkRowShowsTheRemarkContents() throws Exception {
        // Remarks: one kind only; tags: all of them.
        LaneStyleUiConfig lanes = new LaneStyleUiConfig();
        // A single remark kind "1"; the row is expected to show the text showRemarkContent gives
        // for the same configuration.
        lanes.setLaneStyleRemarkContents(new ArrayList<>(List.of("1")));
        assertEquals(lanes.showRemarkContent(), laneCards(lanes).binding.remarkContentMv.getValue());
    }

    @Test
    public void aChoiceListTooLongForTheRoomBelowOpensAbove() throws Exception {
        LaneStyleDisplaySettingFragment cards = laneCards(new LaneStyleUiConfig());
        TextView anchor = cards.binding.laneTemplateTypeTv.getTextView();
        List<KeyValueModel<String>> choices = new ArrayList<>();
        // Thirty choices whose keys and names are "0" to "29".
        for (int i = 0; i < 30; i++) {
            choices.add(new KeyValueModel<>(String.valueOf(i), String.valueOf(i)));
        }
        // Thirty rows of 48 dp do not fit below a row of the 800 dp high screen: the list opens above.
        DialogUtils.INSTANCE.showSelectPopWindow(cards, anchor, choices, new ArrayList<>(), false, (v, k, n) -> Unit.INSTANCE);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        // The y of the popup's window layout parameters is where the list's window starts,
        // compared here with the anchor's y on screen.
        int top = ((WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams()).y;
        // The message carries both numbers, so a failure shows how far apart they were.
        assertTrue(top + " / " + at[1], top < at[1]);
    }
}
