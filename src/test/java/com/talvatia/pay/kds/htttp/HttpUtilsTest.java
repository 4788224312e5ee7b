package com.talvatia.pay.kds.htttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.talvatia.standin.CloudStandIn;
import com.talvatia.standin.PosStandIn;

import org.json.JSONObject;
import org.junit.After;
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
 * Where HttpUtils sends a request: LAN params to the POS at its offline_server host, cloud params
 * to the cloud; no POS host, no request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {

    private static CloudStandIn.Launched cloud;
    private PosStandIn pos;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudStandIn.launch(443);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        cloud.stop();
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XLog.init(LogLevel.ALL);
        I18nUtils.init(app);
        SharedPreferencesUtil.init(app);
        HttpUtils.init(app);
        LMAppConfig.appSn = "KDS-TEST-0001";
        LMAppConfig.setOfflineHost("127.0.0.1");
        pos = PosStandIn.start(PosStandIn.HTTP_PORT);
    }

    @After
    public void tearDown() {
        pos.stop();
    }

    private static HttpStatus send(HttpUri uri, com.talvatia.pay.http.HttpParams params) {
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        HttpUtils.asyncWithUri(uri, params, new HttpCallback<Object>() {
            @Override
            public void onResponse(HttpStatus<Object> status) {
                result.set(status);
            }
        });
        for (int i = 0; i < 400 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return result.get();
    }

    @Test
    public void lanParamsGoToThePos() {
        HttpStatus status = send(HttpUri.KDS_SERVER_INFO, HttpUtils.getHttpLanParams());

        assertTrue(status.msg, status.success);
        assertTrue(pos.kdsSeen.containsKey("KDS-TEST-0001"));
    }

    @Test
    public void cloudParamsGoToTheCloud() throws Exception {
        HttpStatus status = send(HttpUri.VERSION_CHECK, HttpUtils.getHttpCloudParams());

        assertTrue(status.msg, status.success);
        assertEquals("2.5.0(2026120100)", ((JSONObject) status.obj).getString("version"));
        assertTrue(pos.kdsSeen.isEmpty());
    }

    @Test
    public void withoutPosHostNothingIsSent() {
        LMAppConfig.setOfflineHost("");
        SharedPreferencesUtil.put("offline_server", "");

        HttpStatus status = send(HttpUri.GET_KDS_ORDER_LIST, HttpUtils.getHttpLanParams());

        assertFalse(status.success);
        assertEquals("000001", status.code);
        assertEquals(I18nUtils.getString(R.string.qing_jian_cha_wang_luo_i), status.msg);
    }
}
