/*
 * Syncs products to a scale through the AOScale SDK as the TOLEDO implementation of
 * BaseBarCodeBalance. syncBySDK converts each accepted product to a ToledoModel, sends them in
 * batches of up to MAX_SIZE as PLUET JSON and, after each send, polls until the main-thread
 * handler reports the write result through isSendDataSuc and isRealRet. syncWork throws when the
 * combined result is false, and syncEnd then writes one default barcode format. Because the
 * handler runs on the main looper while syncBySDK sleeps, the sync has to run on another thread
 * for replies to arrive during the wait.
 */
package com.talvatia.pay.device.barcode.balance.toledo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.barcode.balance.BaseBarCodeBalance;
import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.mt.rt.aoapi.AOScale;
import com.mt.rt.aoapi.DataType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 托利多sdk同步
 */
public class ToledoBarcodeBalance extends BaseBarCodeBalance {
    private static final String SP_BARCODE_HOST_TOLEDO = "barcode_host_toledo";
    public static final String TAG = "ToledoBarcodeBalance";

    private static ToledoBarcodeBalance mInstance;
    private static final int MAX_SIZE = 20;
    private boolean isRealRet = false;

    public static synchronized ToledoBarcodeBalance getInstance() {
        if (null == mInstance) {
            mInstance = new ToledoBarcodeBalance();
        }
        return mInstance;
    }

    private ToledoBarcodeBalance() {

    }

    @Override
    public BalanceType balanceType() {
        return BalanceType.TOLEDO;
    }

    @Override
    public String getKeyHost() {
        return SP_BARCODE_HOST_TOLEDO;
    }

    @Override
    protected boolean preSync() throws Exception {
        // No connection is opened here; every write passes the host and port directly to AOScale.
        isRealRet = false;
        return true;
    }

    @Override
    protected void syncWork(List<ProductModel> upProductList) throws Exception {
        syncBySDK(upProductList);

        // An empty converted list returns before any write, leaving isRealRet false as preSync set
        // it, so this exception follows.
        if (!isRealRet) {
            throw new Exception(I18nUtils.getString(R.string.lian_jie_tiao_ma_cheng_shi_bai));
        }
    }

    @Override
    protected void syncEnd() throws Exception {
        isRealRet = false;
        // 同步商品后写入条码格式（见 ToledoBarModel）
        try {
            // Gson leaves the null data list out, so the JSON carries only the barcodes array with
            // the ToledoBarModel defaults; any failure is only printed.
            List<ToledoBarModel> list = new ArrayList<>();
            list.add(new ToledoBarModel());
            WriteModel write = new WriteModel();
            write.barcodes = list;
            String json = new Gson().toJson(write);
            Log.e("导入条码格式json：" + json);
            JSONObject object = new JSONObject(json);
            writeData(DataType.BARCODE, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private float progress;
    /**
     * Raised before each batch write and cleared by the handler when a result or unknown message
     * arrives; the batch loop polls it to know when to stop waiting.
     */
    private boolean isSendDataSuc = false;

    private void syncBySDK(List<ProductModel> upProductList) throws Exception {
        long starTime = System.currentTimeMillis();
        progress = progress + 0.01f;
        notifyProgress(I18nUtils.getString(R.string.dialog_barcode_steelyard), I18nUtils.getString(R.string.tiao_ma_cheng_zhun_bei_xie_ru_shang_pin_shu_ju));
        float progressF = progress;
        int size = upProductList.size();
        List<ToledoModel> readlyWriteList = new ArrayList<>();
        isSendDataSuc = false;
        for (int i = 0; i < size; i++) {
            ProductModel product = upProductList.get(i);
            if (preProduct(product)) {
                ToledoModel info = transformToPluData(product);

                // Base progress plus the remaining share times (i + 1) / size: with base 0.01, ten
                // products and i = 4 this gives 0.01 + 0.99 * 0.5 = 0.505.
                progress = progressF + (1f - progressF) * (((i + 1) * 1f) / (size * 1f));
                Log.e("开始同步商品[" + (i + 1) + "/" + size + "]");
                readlyWriteList.add(info);
                Log.e("同步商品名称：" + product.getGoodsName() + " PLU = " + product.getGoodsPluCode() + " 单位：" + product.getStockUnit());
            }
        }
        if (readlyWriteList.size() <= 0) {
            return;
        }
        // Batch count rounds up: 41 entries give two full batches of 20 and a last batch holding
        // entry 40 alone.
        int tempCount = readlyWriteList.size() / MAX_SIZE;
        tempCount = readlyWriteList.size() % MAX_SIZE != 0 ? tempCount + 1 : tempCount;
        Log.d("tempCount:" + tempCount);
        List<ToledoModel> tempWriteList = new ArrayList<>();
        boolean allBatchOk = true;

        for (int i = 0; i < tempCount; i++) {
            Log.d("tempCount i:" + i);
            tempWriteList.clear();
            if (i == tempCount - 1) {
                for (int j = ((tempCount - 1) * MAX_SIZE); j < readlyWriteList.size(); j++) {
                    tempWriteList.add(readlyWriteList.get(j));
                    Log.e("处理数据第:" + j);
                }
            } else {
                for (int j = (i * MAX_SIZE); j < ((i + 1) * MAX_SIZE); j++) {
                    tempWriteList.add(readlyWriteList.get(j));
                    Log.e("处理数据第:" + j);
                }
            }

            // Set before sending so the wait loop below cannot stop before this batch's callback
            // clears it.
            isSendDataSuc = true;

            try {
                notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_zheng_zai_tong_bu_shang_pin) + "[" + ((i * MAX_SIZE) + 1) + "/" + size + "]", readlyWriteList.get(i * MAX_SIZE).descriptions.get(0));
            } catch (Exception e) {
                notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_zheng_zai_tong_bu_shang_pin) + "[" + ((i * MAX_SIZE) + 1) + "/" + size + "]", "");
                e.printStackTrace();
            }

            notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_zheng_zai_tong_bu_shang_pin) + "[" + ((i * MAX_SIZE) + 1) + "/" + size + "]", readlyWriteList.get(i * MAX_SIZE).descriptions.get(0));

            WriteModel write = new WriteModel();
            write.data = tempWriteList;
            String json = new Gson().toJson(write);
            Log.e("同步商品json：" + json);
            JSONObject object = new JSONObject(json);
            // writeData swallows its own exceptions, so a failed send shows up only as a missing
            // or failed callback.
            writeData(DataType.PLUET, object);
            Log.d("同步商品" + size + "条，耗时：" + (System.currentTimeMillis() - starTime));
            // 等待写入回调，最多约1秒
            int time = 0;
            // Checks every 100 ms and gives up after MAX_SEND_WAIT_COUNT checks even without a
            // callback.
            while (time < MAX_SEND_WAIT_COUNT && isSendDataSuc) {
                time++;
                Thread.sleep(100);
            }
            // The result stays false once any batch has failed, even if a later one succeeds.
            allBatchOk = allBatchOk && isRealRet;
        }
        // The combined result replaces the last handler value, which syncWork then checks.
        isRealRet = allBatchOk;
    }

    private void writeData(DataType type, JSONObject writeData) {
        try {
            List<Pair<String, Integer>> pairs = new ArrayList<>();
            // Each write targets the configured host on port 3001.
            Pair<String, Integer> serverPair = new Pair<>(getHost(), 3001);
            pairs.add(serverPair);
            mAOScale.write(pairs, type, writeData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main looper; message 3 means a write finished and reads the SDK error codes, 1,
     * 2 and 6 are ignored, and any other code counts as failure and ends the wait.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.e("托利多秤 msg what:" + msg.what);
            switch (msg.what) {
                case 1:
                case 2:
                case 6:
                    break;
                case 3:
                    isSendDataSuc = false;
                    List<Integer> retList = mAOScale.getWriteErrorCode();
                    // Only a first error code of 0 counts as success.
                    if (retList != null && retList.get(0) == 0) {
                        Log.e("retList成功为0");
                        isRealRet = true;
                    } else {
                        isRealRet = false;
                    }
                    break;
                default:
                    isRealRet = false;
                    isSendDataSuc = false;
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private AOScale mAOScale = new AOScale(handler2);


    private ToledoModel transformToPluData(ProductModel product) throws Exception {
        ToledoModel model = new ToledoModel();
        model.plu = product.getGoodsPluCode();//"plu": "222",
        model.article = product.getBarCode();//  "article": "1234567890127",
        model.descriptions = new ArrayList<>();
        model.descriptions.add(product.getGoodsName());
        ToledoModel.PriceA priceA = new ToledoModel.PriceA();
        // The amount is divided by 100, so 622 becomes 6.22, the form of the sample value shown in
        // ToledoModel.PriceA.
        priceA.value = product.getCashierDisAmt() / 100f;
        priceA.uom = product.getStockUnit();// kg
        priceA.unitDes = product.getStockZhUnit(); //"千克"
        model.priceA = priceA;
        model.barcode = 1;
        // A barcode shorter than two characters throws here, and nothing in this method catches
        // it, so the whole sync fails.
        model.department = product.getBarCode().substring(0, 2);// 条码前两位作为商品区域
        model.group = "" + product.getParentGoodsId();// 商品分类
        model.labels = new ArrayList<>();  // 标签固定为1
        model.labels.add(1);

        return model;
    }
}
