package com.talvatia.pay.device.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.serialport.SerialPort;

import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.device.constants.BalanceDeviceType;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.LiteDeviceManager;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
 * A DAHUA scale on a serial port (the serial port stand-in serves the path): chosen and connected
 * as the scale settings do, read as the scale test does, and connected again at the next start.
 * The app's start for the device layer is done by hand (the steps MyApplication takes for it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightManagerTest {

    private static final String PORT = "/dev/ttyS3";
    /** The DAHUA poll command the app sends before each reading. */
    private static final byte POLL = 0x50;

    private Application app;
    private PipedOutputStream scaleSends;
    private final ByteArrayOutputStream scaleGets = new ByteArrayOutputStream();
    private final List<Double> weights = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws IOException {
        app = RuntimeEnvironment.getApplication();
        I18nUtils.init(app);
        FULog.init(app, false, "kds");
        SharedPreferencesUtil.init(app);
        LiteDeviceManager.getInstance().preInit(app);
        plugScale();
    }

    /** The scale on the serial port: what it sends is read by the app, what the app sends is kept. */
    private void plugScale() throws IOException {
        PipedInputStream fromScale = new PipedInputStream();
        scaleSends = new PipedOutputStream(fromScale);
        SerialPort.attach(PORT, fromScale, scaleGets);
    }

    @After
    public void stop() {
        WeightManager.getInstance().exit();
        SerialPort.detach(PORT);
    }

    @Test
    public void aScaleChosenInSettingsIsTestedReadAndConnectedAgainAtTheNextStart() throws Exception {
        WeightManager weight = WeightManager.getInstance();
        weight.init(app);
        // The scale settings: the type, then a serial connection at the rate chosen.
        weight.setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.DAHUA);
        weight.setWeightDeviceRate("9600");
        AbstractBlanceAction scale = weight.getBlanceAction();
        scale.setUsbDevice(null);
        assertTrue(scale.connectSerilPort(PORT));
        weight.setWeightDeviceSerial(PORT);
        weight.setSerialConncetScale(1);

        // The scale test: readings reach the callback.
        weight.setOnWeightCallback(callback());
        weight.startListener();
        assertEquals(1.25, reading(" 1.250 kg\r\n"), 0.0001);

        // The next start connects the kept scale again and reads from it.
        weight.exit();
        weights.clear();
        plugScale();
        LiteDeviceManager.getInstance().init(app);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(WeightManager.getInstance().isCanWork());
        WeightManager.getInstance().setOnWeightCallback(callback());
        assertEquals(0.5, reading("0.500 kg\r\n"), 0.0001);
    }

    @Test
    public void gramFramesAreConvertedAndOnlyTheThirdUnreadableFrameReadsAsZero() throws Exception {
        WeightManager weight = WeightManager.getInstance();
        weight.init(app);
        weight.setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.DAHUA);
        assertTrue(weight.getBlanceAction().connectSerilPort(PORT));
        weight.setOnWeightCallback(callback());
        weight.startListener();

        // A whole number without kg is grams.
        assertEquals(1.25, reading("1250 g\r\n"), 0.0001);
        // A frame with '?' (unstable or below zero) gives no reading twice, then 0.
        answer("?\r\n");
        answer("?\r\n");
        assertEquals(1, weights.size());
        assertEquals(0.0, reading("?\r\n"), 0.0001);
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
        long end = System.currentTimeMillis() + 10000;
        while (weights.size() == before && System.currentTimeMillis() < end) {
            // The app reads the frame once no more bytes came for 350 ms (device time).
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("no reading for " + frame.trim(), weights.size() > before);
        return weights.get(weights.size() - 1);
    }

    /** Waits for the app's poll, answers it with the frame, and lets the app handle it. */
    private void answer(String frame) throws Exception {
        int polls = polls();
        long end = System.currentTimeMillis() + 10000;
        while (polls == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            polls = polls();
        }
        assertTrue("the app did not poll the scale", polls > 0);
        scaleSends.write(frame.getBytes(StandardCharsets.US_ASCII));
        scaleSends.flush();
        // The frame is handled, and the app polls again, once 350 ms of device time pass.
        end = System.currentTimeMillis() + 10000;
        while (polls() == polls && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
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
}
