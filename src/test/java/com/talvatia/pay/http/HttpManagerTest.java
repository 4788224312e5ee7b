package com.talvatia.pay.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.CloudStandIn;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests through HttpManager to the cloud stand-in over HTTPS (its host name mapped to 127.0.0.1
 * and its certificate trusted by the JVM flags), and how HttpManager reads the replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpManagerTest {

    private static CloudStandIn.Launched cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudStandIn.launch(443);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        cloud.stop();
    }

    @Before
    public void setUp() {
        XLog.init(LogLevel.ALL);
        I18nUtils.init(RuntimeEnvironment.getApplication());
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    static HttpStatus post(String url, HttpParams params) {
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        HttpManager.getInstance().fyPostJsonAsync(url, params, new HttpCallback<Object>() {
            @Override
            public void onResponse(HttpStatus<Object> status) {
                result.set(status);
            }
        });
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    private static HttpParams account(String cashierId, String password) {
        HttpParams params = new HttpParams();
        params.put("cashierId", cashierId);
        params.put("pwd", Convert.MD5EncodeToHex(password).toLowerCase());
        return params;
    }

    @Test
    public void cloudReplyGivesItsData() throws Exception {
        HttpStatus status = post("https://cloud.example/getSaasConfig.action", account("kitchen01", "kds123"));

        assertTrue(status.msg, status.success);
        assertEquals("000000", status.code);
        JSONObject data = (JSONObject) status.obj;
        assertEquals("06", data.getJSONArray("configGroupList").getJSONObject(0)
                .getJSONArray("configDetailList").getJSONObject(0).getString("detailType"));
    }

    @Test
    public void refusalKeepsTheCloudsMessage() {
        HttpStatus status = post("https://cloud.example/cashierLoginParam.action", account("kitchen01", "wrong"));

        assertFalse(status.success);
        assertEquals("100003", status.code);
        assertEquals("Wrong account or password", status.msg);
    }

    @Test
    public void unreachableServerIsANetworkError() {
        HttpStatus status = post("http://127.0.0.1:1/kdsServerInfo.action", new HttpParams());

        assertFalse(status.success);
        assertTrue(status.isNetworkError());
        assertEquals("[-1]" + I18nUtils.getString(R.string.net_error), status.msg);
    }
}
