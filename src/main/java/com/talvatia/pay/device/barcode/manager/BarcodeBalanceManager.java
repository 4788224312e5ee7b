/*
 * Singleton facade over the barcode scale driver for the chosen brand. On first use it reads the
 * saved brand code from device preferences, defaulting to Dahua, and binds the matching driver
 * singleton. setBalanceType both saves a new code and swaps the bound driver. Every other method
 * forwards straight to whichever driver is bound at call time.
 */
package com.talvatia.pay.device.barcode.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.barcode.balance.BaseBarCodeBalance;
import com.talvatia.pay.device.barcode.balance.aclas.AclasLS6XBarcodeBalance;
import com.talvatia.pay.device.barcode.balance.dahua.DahuaBarcodeBalance;
import com.talvatia.pay.device.barcode.balance.rongda.RongDaBarcodeBalance;
import com.talvatia.pay.device.barcode.balance.toledo.ToledoBarcodeBalance;
import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.device.barcode.listener.OnBarcodeProductSyncListener;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.model.ProductModel;

import java.util.List;

public class BarcodeBalanceManager {
    /**
     * Created eagerly when the class loads, so the constructor's preference read and driver
     * binding run once, the first time the class is touched.
     */
    private static BarcodeBalanceManager mInstance = new BarcodeBalanceManager();

    /**
     * Preference key holding the BalanceType code of the selected scale brand.
     */
    private static final String KEY_BALANCE_TYPE = "barcode_balance_type";

    /**
     * Driver that receives every forwarded call; assigned only in setBalanceType.
     */
    private BaseBarCodeBalance barCodeBalance;

    public static BarcodeBalanceManager getInstance() {
        return mInstance;
    }

    private BarcodeBalanceManager() {
        int vaType = DeviceSharePrefUtil.get(KEY_BALANCE_TYPE, BalanceType.DAHUA.getVal());
        // Unknown saved codes match no branch below and leave Dahua selected; for example, a
        // stored 7 yields DAHUA.
        BalanceType balanceType = BalanceType.DAHUA;
        if (vaType == BalanceType.DAHUA.getVal()) {
            balanceType = BalanceType.DAHUA;
        } else if (vaType == BalanceType.ACLAS.getVal()) {
            balanceType = BalanceType.ACLAS;
        } else if (vaType == BalanceType.TOLEDO.getVal()) {
            balanceType = BalanceType.TOLEDO;
        }else if (vaType == BalanceType.RONGDA.getVal()){
            balanceType = BalanceType.RONGDA;
        }
        XLog.d("BarcodeBalanceManager 开始初始化 balanceType = " + balanceType);
        // Going through setBalanceType also writes the resolved code back, so an unknown saved
        // value is replaced by Dahua's code 0.
        setBalanceType(balanceType);
    }

    public BarcodeBalanceManager setBalanceType(BalanceType balanceType) {
        // Saved before the driver is bound, so the next process start restores this brand.
        DeviceSharePrefUtil.put(KEY_BALANCE_TYPE, balanceType.getVal());
        switch (balanceType) {
            case DAHUA:
                barCodeBalance = DahuaBarcodeBalance.getInstance();
                break;
            case ACLAS:
                barCodeBalance = AclasLS6XBarcodeBalance.getInstance();
                break;
            case TOLEDO:
                barCodeBalance = ToledoBarcodeBalance.getInstance();
                break;
            case RONGDA:
                barCodeBalance = RongDaBarcodeBalance.getInstance();
                break;
            // Keeps the previous driver; each current enum constant has its own case above.
            default:
                break;
        }
        // Returns this so calls can be chained, e.g. setBalanceType(BalanceType.ACLAS).syncAll().
        return this;
    }

    public void syncAll() {
        barCodeBalance.syncAll();
    }

    public void sync(List<ProductModel> beans) {
        barCodeBalance.sync(beans);
    }

    public void readAllPluData() {
        barCodeBalance.readAllPluData();
    }

    public void readAllHotKeys() {
        barCodeBalance.readAllHotKeys();
    }

    /**
     * Reports the brand from the bound driver rather than from preferences.
     */
    public BalanceType balanceType() {
        return barCodeBalance.balanceType();
    }

    public void setOnBarcodeProductSyncListener(OnBarcodeProductSyncListener syncListener) {
        barCodeBalance.setOnBarcodeProductSyncListener(syncListener);
    }

    public boolean isSync() {
        return barCodeBalance.isSync();
    }

    public String getLastSyncTime() {
        return barCodeBalance.getLastSyncTime();
    }

    public String getHost() {
        return barCodeBalance.getHost();
    }

    public void setHost(String host) {
        barCodeBalance.setHost(host);
    }
}
