package com.talvatia.pay.kds.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvatia.pay.baselibrary.util.Convert;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.htttp.HttpUri;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.testing.ObjectBoxAvailable;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sign-in against the cloud stand-in: online login with account and password, and the device key
 * the app fetches at start.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSignInTest {

    private static final String APP_SN = "KDS-TEST-0001";
    private CloudStandIn.Launched cloud;

    @BeforeClass
    public static void objectBoxLoads() {
        assumeTrue(ObjectBoxAvailable.check());
    }

    @Before
    public void setUp() throws Exception {
        LMAppConfig.appSn = APP_SN;
        cloud = CloudStandIn.launch(443);
    }

    @After
    public void tearDown() throws Exception {
        if (cloud != null) {
            cloud.stop();
        }
    }

    static HttpStatus await(AtomicReference<HttpStatus> result) throws InterruptedException {
        for (int i = 0; i < 800 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }

    /** As LoginActivity does: the lower-case MD5 of the password, with the cloud config reset. */
    private static HttpStatus login(String account, String password) throws InterruptedException {
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        LMAppConfig.resetUrlInfo();
        UserLoginManager.getInstance().login(true, account,
                Convert.MD5EncodeToHex(password).toLowerCase(Locale.ROOT), false, false, result::set);
        return await(result);
    }

    @Test
    public void loginWithAccountAndPassword() throws Exception {
        HttpStatus status = login("kitchen01", "kds123");

        assertTrue(status.msg, status.success);
        assertTrue(LoginCtrl.getInstance().isLogin());
        assertEquals("S200001", LMAppConfig.shopId);
        assertEquals(cloud.state().getAsJsonObject("macKeys").get(APP_SN).getAsString(), LMAppConfig.signKey);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheCloudsMessage() throws Exception {
        HttpStatus status = login("kitchen01", "kds124");

        assertFalse(status.success);
        assertEquals("Wrong account or password", status.msg);
        assertFalse(LoginCtrl.getInstance().isLogin());
    }

    @Test
    public void deviceKeyIsFetched() throws Exception {
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        UserLoginManager.getInstance().getKeyWithBestNetwork(true, false, true, result::set);

        HttpStatus status = await(result);
        assertTrue(status.msg, status.success);
        String key = cloud.state().getAsJsonObject("macKeys").get(APP_SN).getAsString();
        assertEquals(key, LMAppConfig.signKey);
        assertEquals(key, SharedPreferencesUtil.get("_fy_mac_str", ""));
    }

    @Test
    public void withoutCloudOrKeptKeyTheHintIsGiven() throws Exception {
        cloud.stop();
        cloud = null;
        SharedPreferencesUtil.remove(HttpUri.GET_KEY.toString());
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        UserLoginManager.getInstance().getKeyWithBestNetwork(true, false, true, result::set);

        HttpStatus status = await(result);
        assertFalse(status.success);
        assertTrue(status.msg, status.msg.contains(I18nUtils.getString(
                R.string.dqing_jian_cha_wang_luo_huo_kai_qi_shou_ji_re_dian_zai_shi_enkai_qi_shou_ji_re_dian_bu_zhou_bnyiada_kai_wifikai_guan_cnerayong_shou_yin_ji_lian_jie_shou_ji_re_dian_zai_shi_e)));
    }
}
