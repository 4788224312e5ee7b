package com.talvatia.pay.kds.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvatia.pay.baselibrary.util.Convert;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.AppUpgradeManager;
import com.talvatia.pay.kds.manager.UserLoginManager;
import com.talvatia.pay.kds.model.UpgradeAppVersionModel;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.testing.ObjectBoxAvailable;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.standin.CloudStandIn;
import com.talvatia.standin.PosStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the KDS, logged in, gets from the POS and the cloud stand-ins: the POS at a typed address,
 * shop data synced into the store, new orders by polling, the log upload and the upgrade check.
 */
@RunWith(RobolectricTestRunner.class)
public class PosCloudDataTest {

    private static CloudStandIn.Launched cloud;
    private PosStandIn pos;

    @BeforeClass
    public static void startCloud() throws Exception {
        assumeTrue(ObjectBoxAvailable.check());
        cloud = CloudStandIn.launch(443);
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        if (cloud != null) cloud.stop();
    }

    @Before
    public void setUp() throws Exception {
        pos = PosStandIn.start(PosStandIn.HTTP_PORT);
        LMAppConfig.appSn = "KDS-TEST-0001";
        LMAppConfig.resetUrlInfo();
        AtomicReference<HttpStatus> login = new AtomicReference<>();
        UserLoginManager.getInstance().login(true, "kitchen01",
                Convert.MD5EncodeToHex("kds123").toLowerCase(Locale.ROOT), false, false, login::set);
        assertTrue(await(login).success);
        SharedPreferencesUtil.put("offline_server", "127.0.0.1");
        LMAppConfig.setOfflineHost("127.0.0.1");
    }

    @After
    public void tearDown() {
        if (pos != null) {
            pos.stop();
        }
    }

    static HttpStatus await(AtomicReference<HttpStatus> result) throws InterruptedException {
        for (int i = 0; i < 800 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }

    private interface Call {
        void run(OnDataListener listener);
    }

    private static HttpStatus call(Call call) throws InterruptedException {
        AtomicReference<HttpStatus> result = new AtomicReference<>();
        call.run(result::set);
        return await(result);
    }

    @Test
    public void posIsReachedAtATypedAddress() throws Exception {
        HttpStatus status = call(l -> DataManager.getInstance().connectServer("127.0.0.1", l));

        assertTrue(status.msg, status.success);
        assertEquals("POS-HNH-01", LMAppConfig.cashierAppSn);
        assertEquals("7.2.0", LMAppConfig.cashierVersion);
    }

    @Test
    public void shopAreasTablesTypesProductsAndLanguagesSyncIntoTheStore() throws Exception {
        DataManager data = DataManager.getInstance();
        assertTrue(call(l -> data.syncShopInfo(true, l)).success);
        assertTrue(call(data::loadDeskArea).success);
        assertTrue(call(data::loadProductTypes).success);
        assertTrue(call(data::loadProductDatas).success);
        assertTrue(call(data::loadLanguageData).success);

        SqlManager store = SqlManager.getInstance();
        assertEquals("555-0100", LoginCtrl.getInstance().getUserModel().getPhone());
        assertEquals(2, store.findDeskAreas().size());
        assertEquals("T1", store.findDeskInfo("TB201").getTableNm());
        assertEquals(2, store.loadGoodsTypeList(false).size());
        assertEquals("Cucumber salad", store.finProductModelByGoodsId(5003).goodsName);
        LanguageInfoModel name = store.findLanguageInfo(LanguageInfoModel.LanguageInfoType.GOODS_NAME, 5001);
        assertNotNull(name);
    }

    @Test
    public void newOrderArrivesByPolling() throws Exception {
        pos.addOrder("{\"orderNo\":880002,\"thirdOrderNo\":\"\",\"channelType\":\"01\",\"orderType\":\"01\","
                + "\"isMealOrder\":\"1\",\"orderState\":\"01\",\"tableTalvatiaId\":\"TB102\",\"tableTermName\":\"A2\","
                + "\"detailList\":[{\"detailNo\":990003,\"goodsId\":5002,\"goodsName\":\"Fried rice noodles\","
                + "\"goodsNumber\":1,\"dishState\":\"1\",\"dishHasFinish\":\"0\",\"dishStartCount\":1,"
                + "\"dishPeiCount\":1,\"dishWaitMakeCount\":1,\"dishWaitTranferCount\":0,\"dishCompleteCount\":0}]}");

        assertTrue(call(l -> DataManager.getInstance().getKDSOrderList(true, null, l)).success);

        boolean found = false;
        for (KDSOrderModel order : SqlManager.getInstance().allOrderList(null)) {
            found |= order.getOrderNo() == 880002;
        }
        assertTrue(found);
    }

    @Test
    public void logUploadReachesTheCloud() throws Exception {
        // The device has room: with none, the upload's storage check deletes the logs it zipped.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        assertTrue(call(l -> DataManager.getInstance().appLogUpload(l)).success);

        JsonArray logs = cloud.state().getAsJsonArray("uploadedLogs");
        JsonObject last = logs.get(logs.size() - 1).getAsJsonObject();
        assertEquals("KDS-TEST-0001", last.get("tmSerialNo").getAsString());
        assertTrue(last.get("size").getAsLong() > 0);
    }

    @Test
    public void upgradeCheckSeesTheNewerVersion() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        HttpStatus status = call(l -> AppUpgradeManager.INSTANCE.checkAppVersion(activity, false, null, l));

        UpgradeAppVersionModel latest = (UpgradeAppVersionModel) status.obj;
        assertEquals("2.5.0(2026120100)", latest.getVersion());
        assertTrue(latest.getCanUpgrate());
    }
}
