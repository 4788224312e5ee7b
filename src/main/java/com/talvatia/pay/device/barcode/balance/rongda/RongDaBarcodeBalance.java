/*
 * Syncs product data to a scale through the PluManage SDK on a fixed port, as the RONGDA
 * implementation of BaseBarCodeBalance. preSync connects to the stored host, syncWork converts
 * each accepted product to a PluInfoBean, writes them in batches of up to MAX_SIZE and throws when
 * the combined result is false, and syncEnd clears that result. The shared isRealRet flag carries
 * the outcome from the batch loop to syncWork, so these hooks rely on running in that order on the
 * single instance.
 */
package com.talvatia.pay.device.barcode.balance.rongda;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.barcode.balance.BaseBarCodeBalance;
import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;
import com.rt.plu.bean.PluInfoBean;
import com.rt.plu.enumrate.WeightUnitEnum;
import com.rt.plu.utils.PluManage;

import java.util.ArrayList;
import java.util.List;

public class RongDaBarcodeBalance extends BaseBarCodeBalance {
    private static final String SP_BARCODE_HOST_RONGDA = "barcode_host_rongda";
    public static final String TAG = "RongDaBarcodeBalance";

    private static RongDaBarcodeBalance mInstance;
    private static final int MAX_SIZE = 20;
    /**
     * Set by the batch writes; true only when every batch of the sync succeeded.
     */
    private boolean isRealRet = false;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized RongDaBarcodeBalance getInstance() {
        if (null == mInstance) {
            mInstance = new RongDaBarcodeBalance();
        }
        return mInstance;
    }

    private RongDaBarcodeBalance() {

    }

    @Override
    public BalanceType balanceType() {
        return BalanceType.RONGDA;
    }

    @Override
    public String getKeyHost() {
        return SP_BARCODE_HOST_RONGDA;
    }

    @Override
    protected boolean preSync() throws Exception {
        isRealRet = false;
        //连接sdk
        String barcodeHost = getHost();
        Log.d("连接的条码秤IP：" + barcodeHost);
        // A false return from connect is turned into an exception carrying the localized
        // connection-failure text.
        if (!pluManage.connect(barcodeHost, 5001)) {
            throw new Exception(I18nUtils.getString(R.string.lian_jie_tiao_ma_cheng_shi_bai));
        } else {
            Log.d("连接的容大条码秤成功");
            return true;
        }
    }

    @Override
    protected void syncWork(List<ProductModel> upProductList) throws Exception {
        syncBySDK(upProductList);
        // An empty converted list returns before any write, leaving isRealRet as preSync set it,
        // false, so it also ends in this exception.
        if (!isRealRet) {
            throw new Exception(I18nUtils.getString(R.string.lian_jie_tiao_ma_cheng_shi_bai));
        }
    }

    @Override
    protected void syncEnd() throws Exception {
        isRealRet = false;
    }

    private PluManage pluManage = new PluManage();
    private float progress;

    private void syncBySDK(List<ProductModel> upProductList) throws Exception {
        long starTime = System.currentTimeMillis();
        // Progress starts 0.01 above its previous value and is scaled over the rest of the range
        // per product: with base 0.01 and four products, the second gives 0.01 + 0.99 * 2/4 =
        // 0.505.
        progress = progress + 0.01f;
        notifyProgress(I18nUtils.getString(R.string.dialog_barcode_steelyard), I18nUtils.getString(R.string.tiao_ma_cheng_zhun_bei_xie_ru_shang_pin_shu_ju));
        float progressF = progress;
        int size = upProductList.size();
        List<PluInfoBean> readlyWriteList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ProductModel product = upProductList.get(i);
            // Products rejected by preProduct or whose conversion returns null are skipped and
            // never reach the scale.
            if (preProduct(product)) {
                PluInfoBean info = transformToPluData(product);
                if (info != null) {
                    progress = progressF + (1f - progressF) * (((i + 1) * 1f) / (size * 1f));
                    Log.e("开始同步商品[" + (i + 1) + "/" + size + "]");
                    readlyWriteList.add(info);
                    Log.e("同步商品名称：" + product.getGoodsName() + " PLU = " + product.getGoodsPluCode() + " 单位：" + product.getStockUnit());
                }
            }
        }
        if (readlyWriteList.size() <= 0) {
            return;
        }
        // Rounds the batch count up: 45 entries give 45 / 20 = 2 plus one for the remainder 5, so
        // batches cover 0-19, 20-39 and 40-44.
        int tempCount = readlyWriteList.size() / MAX_SIZE;
        tempCount = readlyWriteList.size() % MAX_SIZE != 0 ? tempCount + 1 : tempCount;
        Log.d("tempCount:" + tempCount);
        List<PluInfoBean> tempWriteList = new ArrayList<>();
        for (int i = 0; i < tempCount; i++) {
            Log.d("tempCount i:" + i);
            tempWriteList.clear();
            // Only the last batch runs to the end of the list, which lets it be shorter than
            // MAX_SIZE.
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

            // The label shows the batch's first index against the input list size, and falls back
            // to an empty name if reading the name fails.
            try {
                notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_zheng_zai_tong_bu_shang_pin) + "[" + ((i * MAX_SIZE) + 1) + "/" + size + "]", readlyWriteList.get(i * MAX_SIZE).getPluName());
            } catch (Exception e) {
                notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_zheng_zai_tong_bu_shang_pin) + "[" + ((i * MAX_SIZE) + 1) + "/" + size + "]", "");
                e.printStackTrace();
            }
            // The result stays false once any batch has failed, even if a later one succeeds.
            isRealRet = pluManage.writePluInfo(tempWriteList) && (i == 0 || isRealRet);
            Log.d("同步商品" + size + "条，耗时：" + (System.currentTimeMillis() - starTime));
        }
    }

    private PluInfoBean transformToPluData(ProductModel product) throws Exception {
        try {
            PluInfoBean pluData = new PluInfoBean();
            pluData.setPluLlfcode(product.getGoodsPluCode());
            // Department is the first two barcode characters and the item number the last five; a
            // null barcode or one shorter than five characters throws, which the catch turns into
            // a null return and a skipped product.
            pluData.setPluDepartment(product.getBarCode().substring(0, 2));
            pluData.setPluBarcodeType("2");
            pluData.setPluName(product.getGoodsName());
            String jm = product.getBarCode().substring(product.getBarCode().length() - 5);
            pluData.setPluItemNum(jm);
            pluData.setPluUnitPrice(String.valueOf(product.getCashierDisAmt()));
            // kg, g, jin and liang map to their SDK weight units; any other unit leaves the weight
            // unit unset.
            if ("kg".equals(product.getStockUnit())) {
                pluData.setPluWeightUnit(WeightUnitEnum.UNIT_KG);
            } else if ("g".equals(product.getStockUnit())) {
                pluData.setPluWeightUnit(WeightUnitEnum.UNIT_G);
            } else if ("jin".equals(product.getStockUnit())) {
                pluData.setPluWeightUnit(WeightUnitEnum.UNIT_500G);
            } else if ("liang".equals(product.getStockUnit())) {
                pluData.setPluWeightUnit(WeightUnitEnum.UNIT_50G);
            }
            return pluData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
