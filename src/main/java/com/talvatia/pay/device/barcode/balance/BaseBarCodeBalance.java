/*
 * Base for pushing product lists to a barcode scale whose host is stored in shared preferences
 * under a key each subclass supplies. sync and syncAll reject a call if the host is empty or a run
 * is already in progress, then set isSync and post a start message. They then run preSync,
 * syncWork and syncEnd, which subclasses supply, on a pool thread. Progress and the final result
 * go through a main-looper Handler to the listener, and notifyResult clears isSync so the next run
 * can start. Only syncAll loads every local product itself and records the time of a successful
 * sync.
 */
package com.talvatia.pay.device.barcode.balance;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.device.barcode.help.BalanceHelps;
import com.talvatia.pay.device.barcode.listener.OnBarcodeProductSyncListener;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseBarCodeBalance implements Handler.Callback {
    /**
     * Written by saveSysTime and read back by getLastSyncTime.
     */
    private static final String KEY_LAST_UPDATE_TIME = "balanceLastUpdateTime";

    /**
     * State codes and wait limits for subclasses; this class reads none of them.
     */
    protected static final int SDK_STATE_INIT = 1;      //sdk初始化中
    protected static final int SDK_STATE_INIT_RESULT_SUC = 2;   //sdk初始化成功
    protected static final int SDK_STATE_INIT_RESULT_ERR = 3;   //sdk初始化失败

    protected static final int MAX_INIT_WAIT_COUNT = 3; //最大等待sdk初始化次数
    protected static final int MAX_SEND_WAIT_COUNT = 10; //最大等待发送次数


    /**
     * Message codes that handleMessage turns into listener callbacks.
     */
    private static final int MSG_START = 0x01;
    private static final int MSG_PROGRESS = 0x02;
    private static final int MSG_END = 0x03;
    protected Logger Log = XLog.tag(getClass().getSimpleName()).build();
    /**
     * Bound to the main looper, so listener callbacks run on the main thread even though sync work
     * runs on the pool.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    //更新结果回调
    private OnBarcodeProductSyncListener onBarcodeProductSyncListener;

    //是否正在同步数据
    private boolean isSync;

    /**
     * Each sync run takes one of these three threads; subclasses may submit work here too.
     */
    protected ExecutorService executorService = Executors.newFixedThreadPool(3);


    /**
     * Last title and text are kept, so a progress call with null for either reuses the previous
     * value.
     */
    private String updateTitle;
    private String updateText;
    /**
     * Fraction from 0 to 1 that the base and subclasses advance; notifyProgress caps it at 1 and
     * sends it as a whole percent.
     */
    protected float progress;

    public abstract BalanceType balanceType();


    /**
     * 更新前的一些特定处理
     *
     * @param model
     */
    protected boolean preProduct(ProductModel model) {
        //秤必须是kg的
        if (!BalanceHelps.isCanSync(model)) {
            // Rejected items are only logged; the caller gets false and decides whether to skip
            // them.
            Log.e("同步商品失败，必须是kg单位的商品才能同步：" + " 商品名称：" + model.getGoodsName() + " PLU = " + model.getGoodsPluCode() + " 单位：" + model.getStockUnit());
            return false;
        }

        // parseWithJSON runs only for products that passed the check.
        model.parseWithJSON();

        return true;
    }

    /**
     * 同步商品数据
     */
    public synchronized final void sync(final List<ProductModel> list) {
        // An empty or null list returns with no listener callback at all.
        if (list == null || list.size() < 1) {
            return;
        }

        // Reports failure with isSync false, so nothing is marked as running.
        if (TextUtils.isEmpty(getHost())) {
            notifyResult(false, I18nUtils.getString(R.string.tiao_ma_cheng_ipbu_neng_wei_kong), false);
            return;
        }

        // Passing true keeps the flag set for the run already in progress instead of clearing it.
        if (isSync) {
            notifyResult(false, I18nUtils.getString(R.string.zheng_zai_tong_bu_zhong), true);
            return;
        }

        // The synchronized method and this flag mean a second call is rejected until notifyResult
        // resets it at the end of the run.
        isSync = true;
        progress = 0;

        // Queued before the task is submitted, so the listener sees the start before any progress
        // from the same handler.
        handler.sendEmptyMessage(MSG_START);

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String resultMsg = "";
                try {
                    // Each step adds 0.01, so after both steps the listener sees 2 percent before
                    // syncWork advances it further.
                    progress += 0.01f;
                    notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_lian_jie), I18nUtils.getString(R.string.zheng_zai_lian_jie_tiao_ma_cheng));

                    // Only an exception from preSync stops the run; its boolean result does not.
                    preSync();

                    progress += 0.01f;
                    notifyProgress(I18nUtils.getString(R.string.shang_pin_tong_bu), I18nUtils.getString(R.string.kai_shi_tong_bu));

                    Log.d("条码秤待同步商品数量：" + list.size());

                    syncWork(list);

                    syncEnd();

                    success = true;
                    resultMsg = I18nUtils.getString(R.string.tiao_ma_cheng_shang_pin_tong_bu_cheng_gong);
                } catch (Exception e) {
                    e.printStackTrace();
                    // getMessage may be null, which handleMessage turns into the text "null"
                    // through String.valueOf.
                    resultMsg = e.getMessage();
                }

                // Reached after success or failure, and clears isSync with false.
                notifyResult(success, resultMsg, false);
            }
        });
    }

    /**
     * 同步本地全部商品数据
     */
    public synchronized final void syncAll() {
        if (TextUtils.isEmpty(getHost())) {
            notifyResult(false, I18nUtils.getString(R.string.tiao_ma_cheng_ipbu_neng_wei_kong), false);
            return;
        }

        if (isSync) {
            notifyResult(false, I18nUtils.getString(R.string.zheng_zai_tong_bu_zhong), true);
            return;
        }
        isSync = true;
        progress = 0;

        handler.sendEmptyMessage(MSG_START);

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String resultMsg = "";
                try {
                    progress += 0.01f;
                    notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_lian_jie), I18nUtils.getString(R.string.zheng_zai_lian_jie_tiao_ma_cheng));

                    preSync();

                    progress += 0.01f;
                    notifyProgress(I18nUtils.getString(R.string.shang_pin_tong_bu), I18nUtils.getString(R.string.huo_qu_shang_pin_lie_biao_zhong));

                    // If the store returns nothing, syncWork is skipped, but syncEnd and
                    // saveSysTime still run and the run is reported as a success.
                    List<ProductModel> productSaleModels = SqliteProductManager.getInstance().findProducts(null, 20);
                    if (productSaleModels != null && productSaleModels.size() > 0) {
                        Log.d("条码秤待同步商品数量：" + productSaleModels.size());

                        syncWork(productSaleModels);
                    }

                    syncEnd();

                    // Only a full sync that has not thrown records the time; sync of a given list
                    // never does.
                    saveSysTime();

                    success = true;
                    resultMsg = I18nUtils.getString(R.string.tiao_ma_cheng_shang_pin_tong_bu_cheng_gong);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMsg = e.getMessage();
                }

                notifyResult(success, resultMsg, false);
            }
        });
    }


    /**
     * 同步开始前的设置
     */
    protected abstract boolean preSync() throws Exception;

    /**
     * 进行同步工作,主要负责商品数据转化
     *
     * @param list
     */
    protected abstract void syncWork(List<ProductModel> list) throws Exception;

    /**
     * 同步结束
     */
    protected abstract void syncEnd() throws Exception;


    /**
     * 读取全部热键
     */
    public void readAllHotKeys() {

    }

    /**
     * 读取全部产品
     */
    public void readAllPluData() {

    }

    /**
     * 获取上次同步更新时间
     */
    public String getLastSyncTime() {
        // Empty string if no full sync has ever completed.
        String time = DeviceSharePrefUtil.get(KEY_LAST_UPDATE_TIME, "");

        return time;
    }

    /**
     * 保存同步时间
     */
    public void saveSysTime() {
        DeviceSharePrefUtil.put(KEY_LAST_UPDATE_TIME, DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
    }

    /**
     * 获取ip key
     */
    public abstract String getKeyHost();

    /**
     * 获取条码秤IP
     */
    public String getHost() {
        // The key comes from the subclass, so each scale type keeps its own host.
        return DeviceSharePrefUtil.get(getKeyHost(), "");
    }

    /**
     * 设置条码秤IP
     */
    public void setHost(String host) {
        DeviceSharePrefUtil.put(getKeyHost(), host);
    }

    /**
     * 设置同步商品数据回调对象
     * @param onBarcodeProductSyncListener
     */
    public void setOnBarcodeProductSyncListener(OnBarcodeProductSyncListener onBarcodeProductSyncListener) {
        this.onBarcodeProductSyncListener = onBarcodeProductSyncListener;
    }

    public boolean isSync() {
        return isSync;
    }

    /**
     * handler 处理消息
     *
     * @param msg
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                if (onBarcodeProductSyncListener != null) {
                    onBarcodeProductSyncListener.onSyncBarcodeStart();
                }
                break;
            case MSG_PROGRESS:
                Log.i("条码秤更新进度:" + msg.arg1);
                if (onBarcodeProductSyncListener != null) {
                    // arg1 is a percent; title and text travel in the message's data bundle.
                    onBarcodeProductSyncListener.onSyncBarcodeProgress(msg.arg1, msg.getData().getString("title"), msg.getData().getString("text"));
                }
                break;
            case MSG_END:
                if (onBarcodeProductSyncListener != null) {
                    // arg1 is 1 for success and 0 otherwise, as set by notifyResult.
                    onBarcodeProductSyncListener.onSyncBarcodeEnd(msg.arg1 == 1, String.valueOf(msg.obj));
                }
                break;
        }

        // Returning false lets the Handler run its own handleMessage afterwards; a plain Handler
        // does nothing there.
        return false;
    }

    /**
     * 进度回调通知
     *
     * @param title
     * @param text
     */
    protected final void notifyProgress(String title, String text) {
        // With no listener, the method returns before the cap and the title and text updates, so
        // those values stay unchanged.
        if (onBarcodeProductSyncListener == null){
            return;
        }

        if (progress > 1f) {
            progress = 1f;
        }

        if (title != null) {
            updateTitle = title;
        }

        if (text != null) {
            updateText = text;
        }

        Message message = Message.obtain();
        message.what = MSG_PROGRESS;
        // Truncates toward zero: progress 0.999 becomes 99 and 1.0 becomes 100.
        message.arg1 = (int) (progress * 100f);
        message.getData().putString("title", updateTitle);
        message.getData().putString("text", updateText);
        handler.sendMessage(message);
    }

    /**
     * 结果通知
     *
     * @param success
     * @param msg
     */
    protected final void notifyResult(boolean success, String msg, boolean isSync) {
        // The flag is set even when there is no listener, so the next sync can start regardless of
        // who is listening.
        this.isSync = isSync;

        Log.d(" success=" + success + " msg=" + msg + " isSync=" + isSync);

        if (onBarcodeProductSyncListener == null){
            return;
        }

        Message message = Message.obtain();
        message.what = MSG_END;
        message.arg1 = success ? 1 : 0;
        message.obj = msg;
        handler.sendMessage(message);
    }
}
