/*
 * Pushes product records to a label scale through an SDK tool, one product per send, and turns the
 * SDK's asynchronous callbacks into blocking steps. preSync resets the shared status fields and
 * starts SDK initialisation. syncWork then polls those fields until a callback reports a result,
 * and syncBySDK converts each product with transformToPluData, sends it and polls for the send
 * callback. The listener writes sdkState, sdkError, sdkSendSuc and msgError, and the syncing code
 * reads them, so preSync must run before syncWork, and syncEnd releases the SDK afterwards.
 */
package com.talvatia.pay.device.barcode.balance.aclas;

import AclasLSToolSdk.AclasLSTool;

import android.text.TextUtils;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.barcode.balance.BaseBarCodeBalance;
import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AclasLS6XBarcodeBalance extends BaseBarCodeBalance {

    public static final String TAG = AclasLS6XBarcodeBalance.class.getSimpleName();
    private static final String SP_BARCODE_HOST_LS6X = "barcode_host_ls6x";

    private AclasLSTool tools = null;
    private static AclasLS6XBarcodeBalance mInstance;

    /**
     * Only preSync sets this to SDK_STATE_INIT, and only onInit or onError move it past that
     * value, which is what ends the wait loop in syncWork.
     */
    private int sdkState = 0;// 0:未创建 1:创建中 2:创建成功 3:创建失败
    /**
     * Set by onError or by a failed onSendData; once true, both the init wait and the per-product
     * loop stop and msgError is thrown.
     */
    private boolean sdkError = false;//初始化和操作中错误
    /**
     * Cleared before each send and set by the onSendData callback; the send loop polls it.
     */
    private boolean sdkSendSuc = false;//发送结果

    private boolean isGetingAllPluData = false;
    private boolean isGetingAllHotKeys = false;//正在获取

    /**
     * Holds the text of the exception thrown on failure; preSync empties it so syncWork can tell a
     * reported error from a plain timeout.
     */
    private String msgError = I18nUtils.getString(R.string.failed);

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot build two
     * SDK tools.
     */
    public static synchronized AclasLS6XBarcodeBalance getInstance() {
        if (mInstance == null) {
            mInstance = new AclasLS6XBarcodeBalance();
        }
        return mInstance;
    }

    private AclasLS6XBarcodeBalance() {
        // The tool lives as long as the singleton and is reused: each sync calls Init on it and
        // syncEnd calls UnInit.
        tools = new AclasLSTool();
        tools.setLogSwitch(false);
        tools.setStringCode(0);
    }

    @Override
    public BalanceType balanceType() {
        return BalanceType.ACLAS;
    }

    @Override
    public String getKeyHost() {
        return SP_BARCODE_HOST_LS6X;
    }

    @Override
    protected boolean preSync() throws Exception {
        // Resetting before Init matters, because a flag or message left from an earlier sync would
        // otherwise end the wait at once or be thrown again.
        sdkState = SDK_STATE_INIT;
        sdkError = false;
        msgError = "";

        String ip = getHost();
        Log.d("连接的条码秤IP：" + ip);
        // Init only starts the connection; its outcome arrives later through onInit or onError on
        // mAclasLsToolListener.
        tools.Init(ip, mAclasLsToolListener);
        return true;
    }

    @Override
    protected void syncWork(List<ProductModel> listPlu) throws Exception {
        // Sleeps one second per pass while the state is still SDK_STATE_INIT, for at most
        // MAX_INIT_WAIT_COUNT passes, and stops early when a callback moves the state on or flags
        // an error.
        for (int i = 0; !sdkError && i < MAX_INIT_WAIT_COUNT; i++) {//循环等待初始化结果，最多3次
            if (sdkState > SDK_STATE_INIT) {
                break;
            } else if (sdkState == SDK_STATE_INIT) {
                Thread.sleep(1000);
            }
        }
        // Only a successful init proceeds; a failed init and an unanswered one both end in the
        // exception below.
        if (sdkState == SDK_STATE_INIT_RESULT_SUC) {//sdk 初始化成功
            syncBySDK(listPlu);
        } else {
            // An empty message means no callback reported anything, so the wait simply ran out and
            // the timeout text is used.
            if (TextUtils.isEmpty(msgError)) {
                msgError = I18nUtils.getString(R.string.lian_jie_tiao_ma_cheng_chao_shi_i);
            }
            throw new Exception(msgError);//1.SDK初始化错误, 2.SDK请求初始化未返回
        }
    }

    @Override
    protected void syncEnd() throws Exception {
        tools.UnInit();
    }

    private void syncBySDK(List<ProductModel> listPlu) throws Exception {
        long timeStart = System.currentTimeMillis();
        progress += 0.01f;
        notifyProgress(I18nUtils.getString(R.string.dialog_barcode_steelyard),
                I18nUtils.getString(R.string.tiao_ma_cheng_zhun_bei_xie_ru_shang_pin_shu_ju_2));

        float from = progress;
        int max = listPlu.size();
        ArrayList<AclasLSTool.St_Plu_Data> pluDatas = new ArrayList<>();

        // Products are sent one at a time, and pluDatas is reused as a one-element list for each
        // send.
        for (int i = 0; i < max; i++) {//错误时退出
            // Checked before each product, so an error reported during the previous send stops the
            // sync.
            if (sdkError) {
                throw new Exception(msgError);//发生异常
            }
            ProductModel product = listPlu.get(i);

            // Products rejected by preProduct or failing conversion are skipped, but i still
            // advances, so progress and the shown count include them.
            if (!preProduct(product)) {
                continue;//同步过滤
            }
            AclasLSTool.St_Plu_Data plu = transformToPluData(product);
            if (plu == null) {
                continue;
            }

            // Maps the item position into the range left after from: for example, from 0.2, i 4
            // and max 10 give 0.5, then 0.2 + 0.8 * 0.5 = 0.6.
            progress = 1.0f * (i + 1) / max;
            progress = from + (1 - from) * progress;

            Log.e("开始同步商品[" + (i + 1) + "/" + max + "]");
            notifyProgress(
                    I18nUtils.getString(R.string.tiao_ma_cheng_zheng_zai_tong_bu_shang_pin_5) + (i + 1) + "/" + max + "]",
                    product.getGoodsName());

            pluDatas.clear();
            pluDatas.add(plu);

            //发送结果由onSendData回调返回，最多等待1秒
            sdkSendSuc = false;
            // sdkSendSuc was cleared just above, so a result left from the previous product is not
            // read as this one's.
            tools.sendPluArray(pluDatas);
            // Polls up to MAX_SEND_WAIT_COUNT times at 100 ms; if no callback arrives, the product
            // is only logged as unsent and the loop moves on.
            for (int timeout = 0; timeout < MAX_SEND_WAIT_COUNT; timeout++) {
                if (sdkSendSuc) break;
                Thread.sleep(100);
            }

            Log.e("同步商品成功：" + sdkSendSuc + " 商品名称：" + product.getGoodsName()
                    + " PLU = " + product.getGoodsPluCode() + " 单位：" + product.getStockUnit());
        }

        // Catches a failure reported for the last product, since the loop only checks before the
        // next product.
        if (sdkError) {
            throw new Exception(msgError);//发生异常
        }
        Log.d("同步商品"+listPlu.size()+"条，耗时："+(System.currentTimeMillis()-timeStart));
        progress = 1.0f;
        notifyProgress(I18nUtils.getString(R.string.dialog_barcode_steelyard),
                I18nUtils.getString(R.string.xie_ru_shang_pin_shu_ju_wan_cheng));
    }

    /**
     * Returns null instead of throwing when a field cannot be converted, so the caller skips that
     * product.
     */
    private AclasLSTool.St_Plu_Data transformToPluData(ProductModel product) throws Exception {
        try {
            AclasLSTool.St_Plu_Data plu = tools.new St_Plu_Data();

            // The PLU code and the barcode must be decimal integers within int range, or parseInt
            // throws and the product is skipped.
            plu.iPluNo = Integer.parseInt(product.getGoodsPluCode());
            plu.strName = product.getGoodsName();//商品文本数据
            plu.iPluCode = Integer.parseInt(product.getBarCode()); //商品ID
            plu.strPluCode = "";
            //条码类型
            plu.ucBarcodeType = 0x5E;
            plu.ucUnit = 0x04;//单位
            //部门取条码前两位
            plu.ucDepart = Byte.parseByte(product.getBarCode().substring(0, 2));
            //标志位
            plu.ucFlag1 = 0x7C;
            plu.ucFlag2 = (byte) 0xFF;
            plu.ucFlag3 = (byte) 0xF0;

            plu.ucPkgType = 0;//包装类型
            plu.ucPkgRange = 0x01;//包装范围
            plu.ucLabelNo = 0x01;//标签编号
            plu.ucFreshnessDateFrom = 0;//保鲜天数起算位置
            plu.ucPackageDateFrom = 0;//包装时间起算位置
            plu.ucValidDateFrom = 0;//有效期起算日期
            plu.ucProducedDateRule = 0;//日期类型
            //生产日期
            plu.dateProduced = new Date();
            //有效期
            plu.iValidDays = (int) product.getShelfLife();//有效期天数

            //单价：分转元
            plu.dPrice = product.getCashierDisAmt() / 100.0f;
            //保鲜期
            plu.iFreshDays = (int) product.getShelfLife();
            //打包时间
            plu.iPackageHours = 0;
            //打包日期
            plu.iPackageDays = 0;
            //包装数量
            plu.dPkgWeight = 1.0f;

            // The price is the cashier amount divided by 100, so 1250 becomes 12.5. Shelf life
            // fills both valid days and fresh days, and the produced date is the current time.
            return plu;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Of these callbacks, only onInit, onError and onSendData change the sync outcome; the other
     * callbacks just log and clear the read flags.
     */
    private AclasLSTool.AclasLsToolListener mAclasLsToolListener = new AclasLSTool.AclasLsToolListener() {

        @Override
        public void onInit(boolean bFlag, String info) {
            Log.d(" sdkInit： bFlag=" + bFlag + " info=" + info);
            // Moving sdkState out of SDK_STATE_INIT ends the wait in syncWork; on failure, the
            // SDK's info is kept for the exception.
            sdkState = bFlag ? SDK_STATE_INIT_RESULT_SUC : SDK_STATE_INIT_RESULT_ERR;
            if (!bFlag) {
                msgError = I18nUtils.getString(R.string.chu_shi_hua_jie_guo_shi_bai_b) + info + "]";
            }
        }

        @Override
        public void onRecvHotKeyData(ArrayList<AclasLSTool.St_HotKey> arrayHotKey) {
            isGetingAllHotKeys = false;
            for (int i = 0; i < arrayHotKey.size(); i++) {
                Log.d(" onRecvHotKeyData -> " + i + "~hotKey:" + arrayHotKey.get(i) );
            }
            Log.d(" onRecvHotKeyData size:" + arrayHotKey.size());
        }

        @Override
        public void onRecvPluData(AclasLSTool.St_Plu_Data pluData, int errflag) {
            //errflag: 0 收到单条数据，1 接收完成，-1 编号相同
            isGetingAllPluData = false;
            if (errflag == 1) {
                Log.d(" onRecvPluData:complete");
            } else if (errflag == 0) {
                Log.d(" No:" + pluData.iPluNo + " price:" + pluData.dPrice + " name:" + pluData.strName
                        + " price:" + pluData.dPrice + " Unit:" + (int) pluData.ucUnit
                        + " bar:" + (int) pluData.ucBarcodeType + " label:" + (int) pluData.ucLabelNo
                        + " dep:" + (int) pluData.ucDepart + " pkgR:" + (int) pluData.ucPkgRange
                        + " pkgT:" + (int) pluData.ucPkgType + " wei:" + pluData.dPkgWeight
                        + " Code:" + pluData.strPluCode + " intCode:" + pluData.iPluCode);
            } else if (errflag == -1) {
                Log.d(TAG + " Same No:" + pluData.iPluNo + " price:" + pluData.dPrice + " name:" + pluData.strName
                        + " price:" + pluData.dPrice + " Unit:" + (int) pluData.ucUnit
                        + " bar:" + (int) pluData.ucBarcodeType + " label:" + (int) pluData.ucLabelNo
                        + " dep:" + (int) pluData.ucDepart + " pkgR:" + (int) pluData.ucPkgRange
                        + " pkgT:" + (int) pluData.ucPkgType + " wei:" + pluData.dPkgWeight);
            }
        }

        @Override
        public void onError(String info) {
            // Sets both the state and the error flag, so it stops the init wait as well as the
            // send loop, and its message replaces any earlier one.
            sdkState = SDK_STATE_INIT_RESULT_ERR;
            isGetingAllPluData = false;
            isGetingAllHotKeys = false;

            sdkError = true;
            msgError = I18nUtils.getString(R.string.lian_jie_tiao_ma_cheng_shi_bai_3) + info + "]";
        }

        @Override
        public void onSendHotKey(boolean flag, String info) {
            Log.d(TAG + " onSendHot:" + flag + " table:" + info);
        }

        @Override
        public void onSendData(boolean flag, boolean bFlag, String info) {
            // Only the second flag is taken as the send result; false aborts the sync at the next
            // product check.
            sdkSendSuc = bFlag;
            Log.d(" onSendData:" + sdkSendSuc + " PLU NO:" + info);
            if (!sdkSendSuc) {
                sdkError = true;
                msgError = I18nUtils.getString(R.string.tong_bu_shang_pin_shi_bai) + info + "]";
            }
        }
    };

    @Override
    public void readAllPluData() {
    }

    @Override
    public void readAllHotKeys() {
    }

}
