/*
 * Maps the LCD action interface onto one LCDDisplaySDKController created in the constructor. It
 * passes open, close, clear and raw commands through and strips currency signs from text before
 * showing it.
 */
package com.talvatia.pay.device.lcd;

import android.content.Context;
import android.graphics.Bitmap;

import com.talvatia.pay.device.action.FULCDAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.setting.SSAppConfig;

public class USBLcdAction implements FULCDAction {
    private final static String TAG = "USBLcdAction";
    protected Context context;


    private LCDDisplaySDKController lcdBaseController;

    public USBLcdAction(Context context) {
        this.context = context;
        lcdBaseController = new LCDDisplaySDKController(context);

    }


    @Override
    public void open() {
        try {
            // The connection runs asynchronously, so this catch sees only synchronous failures
            // such as reading the config; a failed SDK connect is not reported here.
            lcdBaseController.connect(null);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        if (lcdBaseController != null)
            lcdBaseController.disconnect();
    }

    @Override
    public void clearLCD() {
        if (lcdBaseController == null) return;
        lcdBaseController.clearScreen();
    }

    @Override
    public void showLCDText(String text) {
        if (lcdBaseController == null) return;
        // Strips dollar and yuan signs and then the configured money symbol, so "$12.50" is shown
        // as "12.50".
        text = text.replace("$", "").replace("￥", "");

        text = text.replace(SSAppConfig.getGeneralConfig().getMoneySymbol(), "");
        lcdBaseController.displayText(text);

    }

    public void sendRawCommand(byte[] data) {
        if (lcdBaseController == null) return;
        lcdBaseController.sendRawCommand(data);
    }

    @Override
    public boolean hasLCD() {
        // Reports a display even before open has succeeded.
        return true;
    }


    @Override
    public void showLCDImg(Bitmap bitmap) {
    }
}
