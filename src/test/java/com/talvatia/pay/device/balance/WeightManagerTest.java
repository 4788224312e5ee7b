package com.talvatia.pay.device.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.serialport.SerialPort;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.talvatia.pay.device.balance.company.AIBaoBalanceAction;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.MainActivity;
import com.talvatia.pay.kds.activity.SetActivity;
import com.talvatia.pay.kds.dialog.BalanceTestDialog;
import com.talvatia.pay.kds.model.SetMenu;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A DAHUA scale on a serial port (the serial port stand-in serves the path): chosen on the scale
 * page of the settings, read by the scale test it opens, and connected again at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WeightManagerTest extends Screens {

    /** Always offered in the scale dialog's list of serial paths. */
    private static final String PORT = "/dev/ttyS9";
    /** The DAHUA poll command the app sends before each reading. */
    private static final byte POLL = 0x50;

    private Application app;
    private PipedOutputStream scaleSends;
    private final ByteArrayOutputStream scaleGets = new ByteArrayOutputStream();
    private final List<Double> weights = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws IOException {
        app = RuntimeEnvironment.getApplication();
        plugScale();
    }

    /** The scale on the serial port: what it sends is read by the app, what the app sends is kept. */
    private void plugScale() throws IOException {
        PipedInputStream fromScale = new PipedInputStream();
        scaleSends = new PipedOutputStream(fromScale);
        SerialPort.attach(PORT, fromScale, scaleGets);
    }

    /** Picks the row with this text in the list dialog on top. */
    private static void pick(String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.contentEquals(((TextView) row).getText())) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @After
    public void stop() {
        WeightManager.getInstance().exit();
        SerialPort.detach(PORT);
    }

    @Test
    public void aScaleChosenInTheWeightSettingsIsTestedReadAndConnectedAgainAtTheNextStart() throws Exception {
        // The scale page of the settings from the main screen in the weighing mode.
        MainActivity main = main(WorkType.WEIGHT.getKey());
        SetActivity settings = settings(main);
        // The settings cover the main screen, which pauses it as on a device, so its weighing
        // screen no longer polls the scale.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        tap(showing(settings.getBinding().leftItemRw, SetMenu.WEIGHT_SET.getName()));
        waitFor("the scale page", () -> settings.getCurrentFragment().getMenuType() == SetMenu.WEIGHT_SET
                && settings.findViewById(R.id.addCard) != null);
        tap(settings.findViewById(R.id.addCard));

        // The scale dialog: a DAHUA scale on a serial path.
        Dialog scaleDialog = ShadowDialog.getLatestDialog();
        tap(scaleDialog.findViewById(R.id.deviceTypeTv));
        pick(BalanceDeviceType.DAHUA.getDes());
        scaleDialog.findViewById(R.id.seialRb).performClick();
        tap(scaleDialog.findViewById(R.id.usbInfoTv));
        pick(PORT);
        tap(scaleDialog.findViewById(R.id.confirmBtn));

        // Connected and kept: the page shows the scale on its port, and the scale test that opens
        // shows what the scale weighs.
        assertFalse(scaleDialog.isShowing());
        assertEquals(PORT, ((TextView) settings.findViewById(R.id.balanceSubTv)).getText().toString());
        BalanceTestDialog test = (BalanceTestDialog) settings.getSupportFragmentManager().findFragmentByTag("BalanceTestDialog");
        TextView shown = test.getView().findViewById(R.id.weightValueTv);
        answer(" 1.250 kg\r\n");
        waitFor("the weight shown", () -> "1.250".contentEquals(shown.getText()));
        assertEquals("1.250", shown.getText().toString());

        // The next start connects the kept scale again and reads from it.
        WeightManager.getInstance().exit();
        weights.clear();
        plugScale();
        main(WorkType.WEIGHT.getKey());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(WeightManager.getInstance().isCanWork());
        WeightManager.getInstance().setOnWeightCallback(callback());
        assertEquals(0.5, reading("0.500 kg\r\n"), 0.0001);
    }

    @Test
    public void gramFramesAreConvertedAndOnlyTheThirdUnreadableFrameReadsAsZero() throws Exception {
        listenToDahuaScale();

        // A whole number without kg is grams.
        assertEquals(1.25, reading("1250 g\r\n"), 0.0001);
        // A frame with '?' (unstable or below zero) gives no reading twice, then 0.
        answer("?\r\n");
        answer("?\r\n");
        assertEquals(1, weights.size());
        assertEquals(0.0, reading("?\r\n"), 0.0001);
    }

    @Test
    public void aPollTheScaleMissesIsSentAgain() throws Exception {
        listenToDahuaScale();

        // The scale does not answer the first poll: the app polls again and reads the answer.
        waitFor("the app's poll", () -> polls() > 0);
        waitFor("the app's next poll", () -> polls() > 1);
        assertEquals(1.25, reading("1250 g\r\n"), 0.0001);
    }

    private void listenToDahuaScale() {
        WeightManager weight = WeightManager.getInstance();
        weight.init(app);
        weight.setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.DAHUA);
        assertTrue(weight.getBlanceAction().connectSerilPort(PORT));
        weight.setOnWeightCallback(callback());
        weight.startListener();
    }

    @Test
    public void anAibaoScaleIsPolledAgainWhenItMissesAPoll() throws Exception {
        AIBaoBalanceAction aibao = new AIBaoBalanceAction(app);
        assertTrue(aibao.connectSerilPort(PORT));
        try {
            aibao.startWeight();
            waitFor("the app's poll", () -> polls() > 0);
            waitFor("the app's next poll", () -> polls() > 1);
        } finally {
            aibao.exit();
        }
    }

    @Test
    public void theStoredScaleTypesReadBackAsThemselves() {
        for (BalanceDeviceType type : new BalanceDeviceType[]{BalanceDeviceType.QH, BalanceDeviceType.MEITUAN,
                BalanceDeviceType.BICAI, BalanceDeviceType.ZKYT, BalanceDeviceType.HCD, BalanceDeviceType.YIMIN}) {
            WeightManager.getInstance().setWeightDeviceType(type);
            assertEquals(type, WeightManager.getInstance().getWeightDeviceType());
        }
    }

    private OnWeightCallback callback() {
        return new OnWeightCallback() {
            @Override
            public void onWeightNotify(boolean isConnect, String title, double weight, String unit, boolean isZeroed) {
                weights.add(weight);
            }

            @Override
            public void onS2DevideWeightInfoNotify(boolean isConnect, double weight, double sum, String unit, boolean isZeroed) {
            }

            @Override
            public void onS2DevideWeightStatus(boolean isReady, boolean isZeroed, boolean isTared, boolean isOver) {
            }

            @Override
            public void isBlanceCanUse(boolean isActivation) {
            }
        };
    }

    /** The scale answers the app's next poll with the frame; gives the reading that follows. */
    private double reading(String frame) throws Exception {
        int before = weights.size();
        answer(frame);
        // The app reads the frame once no more bytes came for 350 ms (device time).
        waitFor("a reading for " + frame.trim(), () -> weights.size() > before);
        assertTrue("no reading for " + frame.trim(), weights.size() > before);
        return weights.get(weights.size() - 1);
    }

    /** Waits for the app's poll, answers it with the frame, and lets the app handle it. */
    private void answer(String frame) throws Exception {
        waitFor("the app's poll", () -> polls() > 0);
        int polls = polls();
        scaleSends.write(frame.getBytes(StandardCharsets.US_ASCII));
        scaleSends.flush();
        // The frame is handled, and the app polls again, once 350 ms of device time pass.
        waitFor("the app's next poll", () -> polls() > polls);
    }

    private int polls() {
        int n = 0;
        synchronized (scaleGets) {
            for (byte b : scaleGets.toByteArray()) {
                if (b == POLL) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void aScaleTypeChosenAfterTheWeighingScreenListensReadsToThatScreen() throws Exception {
        WeightManager weight = WeightManager.getInstance();
        weight.init(app);
        // The screen listens first; then a DAHUA scale is chosen in the scale dialog.
        weight.setOnWeightCallback(callback());
        weight.setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.DAHUA);
        assertTrue(weight.getBlanceAction().connectSerilPort(PORT));
        weight.startListener();

        assertEquals(1.25, reading("1250 g\r\n"), 0.0001);
    }
}
