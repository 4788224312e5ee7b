/*
 * Drives the device's built-in decoder through ScannerDecode. It works only when hardware decoding
 * is reported. In that case all start, stop and restart work is posted as runnables to one
 * HandlerThread, so isRuningScan changes on that thread alone. Callers only record the wish to
 * scan in isScanWanted. Each decoded value is passed to the listener and followed by a restart, so
 * scanning continues code after code until onStopScan clears the wish.
 */
package com.talvatia.pay.device.scan;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.hcd.hcdpos.scannermanager.scannerdecode.ScannerDecode;

/**
 * hcd 设备内置扫码功能
 */
public class HCDScanAction extends BaseScanAction implements ScannerDecode.ScannerValueListener, Handler.Callback {

    private final static String TAG = "HCDScanAction";

    private final static int MSG_START_SCAN = 1;
    private final static int MSG_STOP_SCAN = 1;

    ScannerDecode mScannerDecode;
    Logger Log = XLog.tag(TAG).build();

    boolean isSupportSW = false;
    boolean isSupportHW = false;
    Handler handler;

    /**
     * Written only on the handler thread by the runnables.
     */
    private boolean isRuningScan = false;
    /**
     * Written on the caller's thread by onStartScan and onStopScan, and read on the handler thread
     * by restartRunnable.
     */
    private volatile boolean isScanWanted = false;
    /**
     * Stops the decoder and then calls startRunnable directly on the same thread. Clearing the
     * flag first lets the start guard pass. If stopScanCode throws, the flag stays true and the
     * start returns early.
     */
    private Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isScanWanted) {
                return;
            }
            try {
                mScannerDecode.stopScanCode();
                isRuningScan = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            startRunnable.run();
        }
    };
    /**
     * The guard makes repeated onStartScan calls harmless. The flag is set only after
     * startScanCode returns without throwing.
     */
    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRuningScan) {
                return;
            }
            try {
                mScannerDecode.startScanCode(HCDScanAction.this);
                isRuningScan = true;
                Log.d("startScanCode 启动扫码");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Runs without checking the running flag, so every onStopScan reaches the decoder.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                mScannerDecode.stopScanCode();
                isRuningScan = false;
                Log.d("startScanCode 停止扫码");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public HCDScanAction(Context context) {
        super(context);
        mScannerDecode = new ScannerDecode(context);
        isSupportHW = mScannerDecode.isSupportHWScanner();
        isSupportSW = mScannerDecode.isSupportScanner();
        Log.d("初始化扫码设备完成，isSupportHW（硬件解码）= " + isSupportHW + " isSupportSW（软件解码）= " + isSupportSW);
        if (isSupportHW) {
            // The handler exists only when hardware decoding is supported. Otherwise it stays
            // null, which is why every posting method checks isSupportHW first.
            HandlerThread thread = new HandlerThread(TAG, 7);
            thread.start();
            handler = new Handler(thread.getLooper(), this);
            Log.d("当前设备支持扫码！");
        } else {
            Log.d("当前设备不支持内置扫码！");
        }
    }

    /**
     * 当前设备是否支持内置扫码
     */
    public boolean isSupport() {
        return isSupportHW;
    }

    @Override
    public void onStartScan() {
        super.onStartScan();
        // The wish is recorded even without hardware support, but nothing is posted then.
        isScanWanted = true;
        if (!isSupportHW) {
            return;
        }
        handler.post(startRunnable);
    }

    @Override
    public void onStopScan() {
        super.onStopScan();
        isScanWanted = false;
        if (!isSupportHW) {
            return;
        }
        handler.post(stopRunnable);
    }


    @Override
    public void scanRelease() {
        super.scanRelease();
        if (null != mScannerDecode) {
            mScannerDecode.stopScanCode();
            mScannerDecode = null;
        }
        if (handler != null) {
            try {
                // Quitting ends the handler thread. Runnables still queued are discarded, and
                // later posts do not run.
                handler.getLooper().quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void restartScan() {
        Log.d("restartScan 重新发起扫码");
        // Resets the running flag on the handler thread so the start is not skipped by its guard.
        if (!isSupportHW) {
            return;
        }
        handler.post(restartRunnable);
    }


    @Override
    public void onScannerValue(String s) {
        Log.d("onScannerValue 扫码结果：" + s);
        notifyValue(true, s);
        // The restart checks isScanWanted on the handler thread, so the chain of restarts ends
        // once onStopScan has run.
        restartScan();
    }


    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

}
