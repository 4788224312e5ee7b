/*
 * Initialises XLog, I18nUtils, SharedPreferencesUtil and HttpUtils on the Robolectric application.
 * It clears the offline host both in LMAppConfig and in the offline_server preference, sends
 * GET_KDS_ORDER_LIST, and checks the failing status the callback receives.
 */
package com.talvatia.pay.kds.htttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * HttpUtils sends a request for the POS to its offline_server host: with no host known, none is
 * sent and the caller is told to check the network. (The sync screen's tests send the rest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {

    @Test
    public void withoutPosHostNothingIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XLog.init(LogLevel.ALL);
        I18nUtils.init(app);
        SharedPreferencesUtil.init(app);
        HttpUtils.init(app);
        // Cleared both in memory and in the preference, so HttpUtils finds no host in either
        // place.
        LMAppConfig.setOfflineHost("");
        SharedPreferencesUtil.put("offline_server", "");

        AtomicReference<HttpStatus> status = new AtomicReference<>();
        HttpUtils.asyncWithUri(HttpUri.GET_KDS_ORDER_LIST, HttpUtils.getHttpLanParams(), new HttpCallback<Object>() {
            @Override
            public void onResponse(HttpStatus<Object> result) {
                status.set(result);
            }
        });
        // Polls up to 400 times at 25 ms, about 10 s, and idles the main looper each time so a
        // callback posted there can run. If none arrives, status stays null and the next line
        // throws a NullPointerException.
        for (int i = 0; i < 400 && status.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(status.get().success);
        // The failure code and the resource message are both checked, not just success being
        // false.
        assertEquals("000001", status.get().code);
        assertEquals(I18nUtils.getString(R.string.qing_jian_cha_wang_luo_i), status.get().msg);
    }
}
