/*
 * Drives a customer display through the LedAPI SDK over a serial port whose path and baud rate
 * come from the device config. connect creates or resets the SDK object and queues the real
 * connection on a single-thread executor. Display, clear and raw writes go to the same executor,
 * so they run in call order behind the connect. Display and clear share one Future, so a newer
 * request cancels an older one. disconnect drops the SDK object and shuts the executor down until
 * the next connect.
 */
package com.talvatia.pay.device.lcd;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;
import com.ralveza.commands.LedAPI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 客显屏
 */
public class LCDDisplaySDKController extends LCDBaseController {

    /**
     * Holds the last display or clear task; cancelTask interrupts it before a new one is queued.
     */
    private Future future;
    private LedAPI mLed8;

    private String serialPort ="USB";
    private int serialBaudrate = 2400;
    private int serialFlag = 0;
    protected ExecutorService threadExecutor = Executors.newSingleThreadExecutor();




    public LCDDisplaySDKController(Context context) {
        super(context);

    }

    @Override
    public void init() {
        mLed8 = new LedAPI(context);
    }

    @Override
    public void connect(UsbDevice usbDevice) {
        // A first connect creates the SDK object; a reconnect closes the existing link first and
        // reuses the object.
        if(mLed8==null){
            init();
        }else
            mLed8.disconnect();
        serialBaudrate = SSAppConfig.getDeviceConfig().getLcdBaudrate();
        serialPort = SSAppConfig.getDeviceConfig().getLcdPath();
        // Empty config values fall back to /dev/ttyS1 and 2400 baud, so the initial "USB" value is
        // always overwritten here.
        if(TextUtils.isEmpty(serialPort)){
            serialPort = "/dev/ttyS1";
        }
        if(serialBaudrate<=0){
            serialBaudrate = 2400;
        }
        // disconnect shuts the executor down, so a connect after a disconnect needs a fresh
        // executor or execute would reject the task.
        if (threadExecutor.isShutdown()) {
            threadExecutor = Executors.newSingleThreadExecutor();
        }
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the caller's thread, and a failure only prints the stack trace, so
                    // callers learn the outcome through isConnect.
                    sdkConnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sdkConnect() throws Exception {
        XLog.i(""+"LCD connecting port="+serialPort+" baudrate="+serialBaudrate);
        final int errorCode = mLed8.connect(serialPort, serialBaudrate, serialFlag);
        // A nonzero code from LedAPI.connect counts as failure; on success the display is
        // initialised and shows 0.00, queued behind this task on the same executor.
        if(errorCode!=0){
            XLog.e(""+"LCD connect failed port="+serialPort+" baudrate="+serialBaudrate+" errorCode="+errorCode);
            throw new Exception(I18nUtils.getString(R.string.lian_jie_shi_bai_i));
        }else {
            mLed8.LED_Init();
            XLog.i(""+"LCD connected port="+serialPort+" baudrate="+serialBaudrate);
            displayText("0.00");
        }
    }

    @Override
    public void disconnect() {
        // mLed8 is nulled so displayText, clearScreen and sendRawCommand stop queueing work onto
        // the executor that is shut down next.
        if (mLed8 != null) {
            mLed8.disconnect();
            mLed8 = null;
        }
        try {
            // After shutdownNow the executor accepts no further tasks until a later connect
            // creates a new one.
            threadExecutor.shutdownNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnect() {
        return mLed8 != null && mLed8.isConnect();
    }

    @Override
    public void displayText(String text) {
        super.displayText(text);
        // Empty text on a connected display is dropped without a log line; only the not-connected
        // case is logged.
        if (isConnect() && !TextUtils.isEmpty(text)) {
            // Cancels the previous display or clear so only the newest text reaches the screen.
            cancelTask();
            future = threadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        boolean displayResult = mLed8.LED_Display(text, "ASCII");
                        XLog.i(""+"LCD display text="+text+" success="+displayResult);
                    } catch (Exception e) {
                        XLog.e(""+"LCD display error text="+text+" "+e.getMessage());
                    }
                }
            });
        }else if (!isConnect()) {
            XLog.d(""+"LCD display skipped, not connected text="+text);
        }
    }

    @Override
    public void clearScreen() {
        super.clearScreen();
        if (isConnect()) {
            cancelTask();
            future = threadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        mLed8.LED_ClearScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Only the SDK object is checked here; the connection is checked inside the task, after any
     * queued connect has run. The task goes through execute rather than the shared Future, so
     * cancelTask never cancels a raw command.
     */
    public void sendRawCommand(final byte[] data) {
        if (mLed8 == null || data == null || data.length == 0) {
            XLog.w(""+"LCD raw cmd ignored mLed8="+mLed8+" data="+(data == null ? null : bytesToHex(data)));
            return;
        }
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isConnect()) {
                        int result = mLed8.write(data, 0, data.length, 100);
                        XLog.i(""+"LCD raw cmd sent data="+bytesToHex(data)+" result="+result);
                    } else {
                        XLog.w(""+"LCD raw cmd skipped, not connected data="+bytesToHex(data)+" port="+serialPort+" baudrate="+serialBaudrate);
                    }
                } catch (Exception e) {
                    XLog.e(""+"LCD raw cmd error data="+bytesToHex(data)+" "+e.getMessage());
                }
            }
        });
    }

    private static String bytesToHex(byte[] data) {
        if (data == null) {
            return "null";
        }
        // Each byte takes three characters (two hex digits and a space) and the trailing space is
        // trimmed. %X prints a byte as its unsigned value, so the bytes {0x0A, 0xFF} give "0A FF".
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }


    private void cancelTask() {
        if (future != null) {
            try {
                // cancel(true) interrupts the task if it is running and has no effect once it has
                // finished.
                future.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
