/*
 * Opens one ObjectBox store for the kitchen display and wraps its boxes: orders, voice notices,
 * goods, goods groups, tables, table areas, cached entries, login users, language rows and refund
 * records. init must run before any other call, because every box field stays null until the store
 * is built. Many writes look up an existing row by order number, third-party order number, term id
 * or key, then reuse or replace that row's id so one business key maps to one row. Order lists are
 * read within a recent update-time window and then filtered in memory after handleProduct runs on
 * each order.
 */
package com.talvatia.pay.kds.sql;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.MyObjectBox;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.kds.HandleOrderParams;
import com.talvatia.pay.kds.KDSGoodModel;
import com.talvatia.pay.kds.KDSGoodModel_;
import com.talvatia.pay.kds.KDSGoodTypeModel;
import com.talvatia.pay.kds.KDSGoodTypeModel_;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderModel_;
import com.talvatia.pay.kds.KDSRefundDishRecord;
import com.talvatia.pay.kds.KDSTableInfoMode;
import com.talvatia.pay.kds.KDSTableInfoMode_;
import com.talvatia.pay.kds.KDSVoiceModel;
import com.talvatia.pay.kds.KDSVoiceModel_;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.log.HiLog;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.manager.RefundRecordManager;
import com.talvatia.pay.kds.params.QueryProductDataParams;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.Cache;
import com.talvatia.pay.saas.model.Cache_;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.LoginUserModel;
import com.talvatia.pay.saas.model.LoginUserModel_;
import com.talvatia.pay.saas.utils.DBFileUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.ObjectBoxUtils;
import com.talvatia.pay.saas.utils.OrderHelps;
import com.talvatia.pay.translate.I18nUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.TxCallback;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Process-wide holder of the store and its boxes. The instance is created eagerly, but its boxes
 * are bound only by init.
 */
public class SqlManager {
    public static final String TAG = "SqlManager";
    /**
     * Created when the class loads, so getInstance never returns null. The box fields on it are
     * still null until init succeeds.
     */
    private static SqlManager instance = new SqlManager();
    public HandleOrderParams handleOrderParams;
    /**
     * Seven days in milliseconds: 1000 × 60 × 60 × 24 × 7 = 604,800,000. The 1000L literal makes
     * the whole product long arithmetic.
     */
    private static final long APP_LOGIN_INVALID_TIME = 1000L * 60 * 60 * 24 * 7;
    /**
     * Stays null until a build succeeds. init returns at once while it is non-null, so repeated
     * init calls are no-ops.
     */
    private BoxStore boxStore;
    private Box<Cache> cacheBox;
    private Box<LoginUserModel> loginUserModelBox;
    private Box<KDSTableInfoMode> kdsTableInfoModeBox;
    private Box<KDSOrderModel> kdsOrderModelBox;
    private Box<KDSVoiceModel> kdsVoiceModelBox;
    private Box<KDSGoodModel> kdsGoodModelBox;
    private Box<KDSGoodTypeModel> kdsGoodTypeModelBox;
    private Box<DeskAreaModel> deskAreaModelBox;
    private Box<LanguageInfoModel> languageInfoModelBox;
    private Box<KDSRefundDishRecord> refundDishRecordBox;
    /**
     * Every string equal/contains query below passes this, so key matches ignore letter case.
     */
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

    public static SqlManager getInstance() {
        return instance;
    }

    // 缓存：避免反复全表 count
    private volatile Boolean hasLanguageDataCache = null;

    /**
     * Starts with afterDelOldDb false, so one recovery attempt (delete and rebuild) is still
     * allowed.
     */
    public void init(Context context, boolean debug) {
        init(context, debug, false);
    }
    /**
     * @param context
     * @param debug   是否开启浏览器调试
     */
    private void init(Context context, boolean debug, boolean afterDelOldDb) {
        if (boxStore != null) {
            return;
        }
        // Runs before the store is built, so it happens even if the build fails.
        DBSharedUtil.init(context);
        try {
            // Lets a query be attempted twice and allows up to 300 concurrent readers. A failed
            // read transaction is only logged by the callback and does not stop the store.
            boxStore = MyObjectBox
                    .builder()
                    .androidContext(context)
                    .queryAttempts(2)
                    .maxReaders(300)
                    .failedReadTxAttemptCallback(new TxCallback() {
                        @Override
                        public void txFinished(@Nullable Object o, @Nullable Throwable e) {
                            XLog.i("  数据库异常 读取事务失败callback :   " + "线程名称 ： " + Thread.currentThread().getName()+e.getMessage());
                        }
                    })
                    .build();
        } catch (Exception e) {
            e.printStackTrace();

            // On the first failure, the store file is deleted and init recurses with afterDelOldDb
            // true. If that retry fails too, boxStore and every box stay null.
            if(!afterDelOldDb){
                boxStore = null;
                XLog.d("数据库异常，准备删除老的数据库重新初始化"+e);
                //处理数据库坏文件异常，删除旧文件重新创建
                try {
                    // Deletes filesDir/objectbox/objectbox so the next build starts from an empty
                    // file.
                    DBFileUtils.deleteFile(new File(new File(context.getFilesDir(), "objectbox"), "objectbox").getPath());
                    init(context, debug,true);
                }catch (Exception error){
                    error.printStackTrace();
                }
            }

            // Returns on every failure path. When the nested retry succeeded, that inner call has
            // already bound the boxes, pruned old data and set up the product manager.
            return;
        }
        // Starts the ObjectBox browser for this store, using the debug flag passed to init.
        ObjectBoxUtils.startBroswer("SqlManager", context, boxStore, debug);
        cacheBox = boxStore.boxFor(Cache.class);
        loginUserModelBox = boxStore.boxFor(LoginUserModel.class);
        kdsTableInfoModeBox = boxStore.boxFor(KDSTableInfoMode.class);
        deskAreaModelBox = boxStore.boxFor(DeskAreaModel.class);
        kdsOrderModelBox = boxStore.boxFor(KDSOrderModel.class);
        kdsVoiceModelBox = boxStore.boxFor(KDSVoiceModel.class);
        kdsGoodModelBox = boxStore.boxFor(KDSGoodModel.class);
        kdsGoodTypeModelBox = boxStore.boxFor(KDSGoodTypeModel.class);
        languageInfoModelBox = boxStore.boxFor(LanguageInfoModel.class);
        refundDishRecordBox = boxStore.boxFor(KDSRefundDishRecord.class);
        // Must come after the boxes are bound: clearOldData checks kdsVoiceModelBox and then
        // queries loginUserModelBox.
        clearOldData();
        // The product manager works on this same store: two stores on one directory fail.
        SqliteProductManager.getInstance().init(context, boxStore);
    }

    public BoxStore getBoxStore(){
        return boxStore;
    }

    /**
     * Returns null for a null string, an empty string, or one shorter than 2 characters.
     * kdsOrderModelQueryActionId chooses whether the string is matched against orderNo or
     * thirdOrderNo.
     */
    public KDSOrderModel findKDSOrderModel(String orderNo, boolean isHandleProduct) {
        if (TextUtils.isEmpty(orderNo) || orderNo.length() < 2) {
            return null;
        }
        KDSOrderModel kdsOrderModel = kdsOrderModelQueryActionId(null,orderNo).build().findFirst();
        if(null!=kdsOrderModel&&isHandleProduct){
            // JSON fields are parsed only when the caller asks, which keeps plain lookups cheap.
            kdsOrderModel.parseWithJSON();
        }
        return kdsOrderModel;
    }
    /**
     * Same lookup as findKDSOrderModel, but the found order runs handleProduct with the given
     * params instead of a plain JSON parse.
     */
    public KDSOrderModel findKDSOrderModelWithHandle(String orderNo,HandleOrderParams handleOrderParams) {
        if (TextUtils.isEmpty(orderNo) || orderNo.length() < 2) {
            return null;
        }
        KDSOrderModel kdsOrderModel = kdsOrderModelQueryActionId(null,orderNo).build().findFirst();
        if(null!=kdsOrderModel){
            kdsOrderModel.handleProduct(handleOrderParams);
        }else {
            XLog.i("  findKDSOrderModelWithHandle : "+orderNo+"  null ");
        }
        return kdsOrderModel;
    }


    /**
     * 删除kds 订单（同时删除第3方订单）
     */
    public void deleteKDSOrderModel(KDSOrderModel kdsOrderModel) {
        if (kdsOrderModel == null) {
            return;
        }


        // Only order numbers above 100 are looked up here. Otherwise removal depends on the
        // third-party number alone.
        if(kdsOrderModel.getOrderNo() >100){
            // The argument is replaced by the stored copy so that remove() gets the stored id. If
            // nothing is stored under the number, the argument is kept for the thirdOrderNo
            // removal below.
            KDSOrderModel stored = findKDSOrderModel(kdsOrderModel.getOrderNo()+"", false);
            if (stored != null) {
                kdsOrderModel = stored;
                try {
                    kdsOrderModelBox.remove(kdsOrderModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // When both numbers point to the same row, that row is already gone and this lookup finds
        // nothing.
        if(null!= kdsOrderModel &&  !TextUtils.isEmpty(kdsOrderModel.getThirdOrderNo())){
            KDSOrderModel tmp = findKDSOrderModel(kdsOrderModel.getThirdOrderNo(), false);
            if (tmp != null) {
                try {
                    kdsOrderModelBox.remove(tmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void saveOrUpdateKDSOrder(KDSOrderModel kdsOrderModel) {
        saveOrUpdateKDSOrder(kdsOrderModel, null);
    }

    /**
     * Looks up by orderNo first (only when it is above 100), then falls back to a case-insensitive
     * thirdOrderNo match. Example: orderNo 0 with thirdOrderNo "AB12" finds its row only through
     * the second query.
     */
    public void saveOrUpdateKDSOrder(KDSOrderModel kdsOrderModel, OnDBDataListener onDBDataListener) {
        if (kdsOrderModel == null) {
            return;
        }
        long[] ids = null;

        if (kdsOrderModel.getOrderNo() >100) {
            ids = kdsOrderModelBox.query().equal(KDSOrderModel_.orderNo, kdsOrderModel.getOrderNo()).build().findIds();
        }
        if (ids == null  || ids.length <1) {
            if(  !TextUtils.isEmpty(kdsOrderModel.getThirdOrderNo())){
                ids = kdsOrderModelBox.query().equal(KDSOrderModel_.thirdOrderNo, kdsOrderModel.getThirdOrderNo(), stringOrder).build().findIds();
            }
        }

        if(null!=ids && ids.length>0){
            // The stored id is written into tableId, so the put below overwrites that row instead
            // of inserting a duplicate.
            kdsOrderModel.setTableId(ids[0]);

            // ★ 更新时间戳防护：本地已有更新版本则跳过写入，避免旧数据覆盖
            if(kdsOrderModel.getUpdateTime() > 0){
                try {
                    KDSOrderModel existModel = kdsOrderModelBox.get(ids[0]);
                    if(existModel != null && existModel.getUpdateTime() > kdsOrderModel.getUpdateTime()){
                        XLog.i("saveOrUpdateKDSOrder 跳过写入，本地数据更新 local:" + existModel.getUpdateTime()
                                + " new:" + kdsOrderModel.getUpdateTime() + " orderNo:" + kdsOrderModel.getOrderNo());
                        // Thread resources are released on the early return as well, matching the
                        // normal path below.
                        kdsOrderModelBox.closeThreadResources();
                        if (onDBDataListener != null) {
                            onDBDataListener.onDbResult(true, existModel);
                        }
                        return;
                    }
                } catch (Exception e){
                    XLog.i("saveOrUpdateKDSOrder 查询本地数据异常：" + e.getMessage());
                }
            }
        }

        // For a new row, put assigns the id back into the model, so the cache removal on the next
        // lines uses the real id.
        kdsOrderModelBox.put(kdsOrderModel);
        kdsOrderModelBox.closeThreadResources();
        // Drops any parsed copy held under this id, so readers parse the newly written JSON.
        KDSOrderModel.removeParsedCache(kdsOrderModel.getTableId());
        // 同步刷新订单中的退菜记录缓存
        RefundRecordManager.getInstance().syncFromOrder(kdsOrderModel);
        if (onDBDataListener != null) {
            onDBDataListener.onDbResult(true, kdsOrderModel);
        }
    }

    /**
     * Each order is saved on its own, with the same stale-write check; there is no single
     * transaction over the list.
     */
    public void saveOrUpdateKDSOrder(List<KDSOrderModel> kdsOrderModelList) {
        if (kdsOrderModelList != null && kdsOrderModelList.size() > 0) {
            for (KDSOrderModel kdsOrderModel : kdsOrderModelList) {
                saveOrUpdateKDSOrder(kdsOrderModel);
            }
        }
    }


    /**
     * Adds a condition to the given builder, or to a new one when it is null. A numeric own order
     * number is parsed into a long for orderNo; any other valid number is matched
     * case-insensitively on thirdOrderNo. When OrderHelps.isVaildOrderNo rejects the string, the
     * builder is returned unchanged.
     */
    private QueryBuilder<KDSOrderModel> kdsOrderModelQueryActionId(QueryBuilder<KDSOrderModel> queryBuilder,String  actionId){
        if(queryBuilder==null){
            queryBuilder = kdsOrderModelBox.query();
        }
        if(OrderHelps.isVaildOrderNo(actionId)){
            if(OrderHelps.isFyOrderNo(actionId)){
                queryBuilder.equal(KDSOrderModel_.orderNo, Long.parseLong(actionId));
            }else {
                queryBuilder.equal(KDSOrderModel_.thirdOrderNo, actionId, stringOrder);
            }
        }
        return queryBuilder;
    }

    /**
     * 删除所有kds 订单 （本地订单，桌台信息，区域信息）
     */
    public void clearKDSOrderData() {
        // The parsed cache is cleared before the boxes. Each removeAll has its own try, so a
        // failure in one box does not stop the others.
        XLog.i("  删除所有订单 桌台");
        KDSOrderModel.clearParsedCache(); // 清空解析缓存
        try {
            kdsOrderModelBox.removeAll();
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("  删除所有订单异常: " + e.getMessage());
        }
        try {
            kdsTableInfoModeBox.removeAll();
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("  删除桌台异常: " + e.getMessage());
        }
        try {
            deskAreaModelBox.removeAll();
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("  删除区域异常: " + e.getMessage());
        }
    }

    /**
     * 批量删除订单
     * @param kdsOrderModelList
     */
    public void removeKDSOrderData(List<KDSOrderModel> kdsOrderModelList) {
        // Removes by the entities' own ids; null or empty lists are ignored.
        if(null==kdsOrderModelList || kdsOrderModelList.isEmpty()){
            return;
        }
        XLog.i("删除订单 ： "+kdsOrderModelList.toString());
        kdsOrderModelBox.remove(kdsOrderModelList);
    }


    /**
     * 删除kds 订单（同时删除第3方订单）
     *
     * @param orderNo
     */
    public void removeKDSOrderData(long orderNo,String thridOrderNo) {
        // The number is passed as text so the helper can choose the field. Each query removes
        // every row that matches, not just the first.
        if(orderNo>100){
            QueryBuilder<KDSOrderModel> queryBuilder = kdsOrderModelQueryActionId(null, orderNo+"");
            queryBuilder.build().remove();
        }

        if(OrderHelps.isVaildOrderNo(thridOrderNo)){
            QueryBuilder<KDSOrderModel> queryBuilder = kdsOrderModelQueryActionId(null, thridOrderNo);
            queryBuilder.build().remove();
        }

        // The log line is written whether or not any row was removed.
        String string =I18nUtils.getString(R.string.shan_chu_ding_dan_b_orderno_b)+orderNo+" thridOrderNo:  "+thridOrderNo;
        HiLog.a(string);
        XLog.i(string);


    }

    /**
     * A null or empty list returns every stored order. Otherwise the result follows the input
     * order: numbers with no row are skipped, and list.contains uses KDSOrderModel.equals to drop
     * repeats.
     */
    public List<KDSOrderModel> allOrderList(List<String> orderNoList) {

        if (null == orderNoList || orderNoList.isEmpty()) {
            return kdsOrderModelBox.query().build().find();
        }

        List<KDSOrderModel> list = new ArrayList<>();

        for (String item : orderNoList) {
            KDSOrderModel kdsOrderModel = getInstance().findKDSOrderModel(item, false);
            if (kdsOrderModel != null && !list.contains(kdsOrderModel)) {
                list.add(kdsOrderModel);
            }
        }

        return list;
    }


    /**
     * 查询取消的订单
     */
    public List<KDSOrderModel> findCancelOrderList() {

        QueryBuilder<KDSOrderModel> queryBuilder = kdsOrderModelBox.query();;
        queryBuilder.equal(KDSOrderModel_.orderState, "00", stringOrder);
        return queryBuilder.build().find();
    }

    /**
     * 获取称重菜品的订单列表
     */
    public List<KDSOrderModel> getWeightOrderList(HandleOrderParams param) {
        List<KDSOrderModel> returnList = new ArrayList<>();

        long startTime = System.currentTimeMillis();

        QueryBuilder<KDSOrderModel> queryBuilder = kdsOrderModelBox.query();
        queryBuilder.notEqual(KDSOrderModel_.orderState, "00", stringOrder);
        // 只查询 isMealOrder="1" 的订单
        queryBuilder.equal(KDSOrderModel_.isMealOrder, "1", stringOrder);
        String timeStr = DateUtil.getTimeBeforeCurrent(param.orderDisplayTimeRange);
        // recUpdTm is compared as text, so this relies on it and the DateUtil value sharing a
        // format whose text order matches time order.
        queryBuilder.greater(KDSOrderModel_.recUpdTm, timeStr, stringOrder);
        queryBuilder.order(KDSOrderModel_.crtTm);
        List<KDSOrderModel> queryList = queryBuilder.build().find();
        XLog.i("[getWeightOrderList] 查询到订单数：" + queryList.size());
        for(int i = 0; i < queryList.size(); i++) {
            KDSOrderModel kdsOrderModel = queryList.get(i);
            kdsOrderModel.handleProduct(param);
            if(kdsOrderModel.isShowOrder && kdsOrderModel.hasWeighGoods()) {
                returnList.add(kdsOrderModel);
            }
        }
        XLog.i("[getWeightOrderList] 完成，含称重商品订单数：" + returnList.size() + " 耗时：" + (System.currentTimeMillis() - startTime) + "ms");
        return returnList;
    }

    /**
     * 查询订单列表
     */
    public List<KDSOrderModel> findKDSOrderList(HandleOrderParams param, StringBuffer builder) {
        List<KDSOrderModel> returnList = new ArrayList<>();

        long startTime = System.currentTimeMillis();

        QueryBuilder<KDSOrderModel> queryBuilder = kdsOrderModelBox.query();
        String timeStr = DateUtil.getTimeBeforeCurrent(param.orderDisplayTimeRange);
        queryBuilder.greater(KDSOrderModel_.recUpdTm, timeStr, stringOrder);
        queryBuilder.order(KDSOrderModel_.crtTm);
        List<KDSOrderModel> queryList = queryBuilder.build().find();
        List<KDSOrderModel> waitCallList = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();
        String bindGoodIds = ConfigSetManager.INSTANCE.getKdsBindDish();

        DeviceLogUtils.packageLog(builder, "获取数据库订单 初始单数：" + queryList.size());
        DeviceLogUtils.packageLog(builder, "显示的订单范围：" + timeStr+"之后的订单");
        DeviceLogUtils.packageLog(builder, "该KDS绑定的商品：" + bindGoodIds);

        for(int i = 0; i < queryList.size(); i++) {
            KDSOrderModel kdsOrderModel = queryList.get(i);
            // Cancelled orders with cancel type "8" are dropped before handleProduct runs, so no
            // product work is spent on them.
            if(kdsOrderModel.isCancelOrder() && "8".equals(kdsOrderModel.getOrderCancelType())) {
                DeviceLogUtils.packageLog(builder, "被合订单过滤 ： " + kdsOrderModel.getOrderNo());
                continue;
            }
            kdsOrderModel.handleProduct(param);
            if(!kdsOrderModel.isShowOrder){
                DeviceLogUtils.packageLog(builder, "该订单不展示 ： " + kdsOrderModel.getOrderNo());
                continue;
            }
            // 查询订单桌台所在区域id
            KDSTableInfoMode kdsTableInfoMode = SqlManager.getInstance().findDeskInfo(kdsOrderModel.getTableTalvatiaId());
            if(null!=kdsTableInfoMode){
                kdsOrderModel.tmAreaId = kdsTableInfoMode.getAreaId();
            }else {
                kdsOrderModel.tmAreaId = 0;
            }

            // Orders with neither linked products nor deleted dishes are left out entirely,
            // whatever their state.
            if(kdsOrderModel.linkedAllProductSet.isEmpty() && kdsOrderModel.deleteDishList.isEmpty()) {
                continue;
            }

            // The flow label is only written to the diagnostic text; it never changes which orders
            // are returned.
            String liuCheng = I18nUtils.getString(R.string.zheng_chang_dan_b);
            // 有退菜的订单标记为退菜/取消单
            if(!kdsOrderModel.deleteDishList.isEmpty()) {
                liuCheng = I18nUtils.getString(R.string.you_tui_cai_gqu_xiao_dan_b);
            } else {
                // An order counts as still in progress unless it is shown as complete, or it is a
                // light-03 order whose dishes are all finished.
                if(!kdsOrderModel.isShowOrderComplete() && !(kdsOrderModel.isLight03Order() && kdsOrderModel.allFinshDish)){
                    if(kdsOrderModel.waitCallOrder){
                        //叫号订单，排在列表最后
                        liuCheng = I18nUtils.getString(R.string.deng_jiao_dan_b);
                        waitCallList.add(kdsOrderModel);

                        stringBuilder.append(liuCheng);
                        stringBuilder.append(kdsOrderModel.getActionId());
                        stringBuilder.append("--- \n");
                        continue;
                    }else {
                        // 预订单且送达时间超过45分钟，标记为预订单
                        if (kdsOrderModel.isBookOrder() && kdsOrderModel.getDeliverDate() != null && DateUtil.overTimeFromCurrent(kdsOrderModel.getDeliverDate(), 45)) {
                            liuCheng = I18nUtils.getString(R.string.yu_ding_dan_b);
                        }
                    }
                } else {
                    // Completed orders: cell orders get one of two takeout labels depending on
                    // isTakeoutIsOut; all others get the plain completed label.
                    liuCheng = kdsOrderModel.isCellOrder()?(kdsOrderModel.isTakeoutIsOut()?I18nUtils.getString(R.string.wai_mai_wan_cheng_dan_fyi_jing_chu_can_b):I18nUtils.getString(R.string.wai_mai_wan_cheng_dan_b)):I18nUtils.getString(R.string.wan_cheng_dan_b);
                }
            }

            stringBuilder.append(liuCheng);
            stringBuilder.append(kdsOrderModel.getActionId());
            stringBuilder.append("--");
            stringBuilder.append(kdsOrderModel.getUpdateTime());
            stringBuilder.append("---\n");

            returnList.add(kdsOrderModel);
        }
        if(!waitCallList.isEmpty()){
            returnList.addAll(waitCallList);
        }

        DeviceLogUtils.packageLog(builder, stringBuilder.toString());
        DeviceLogUtils.packageLog(builder, " 共计："+returnList.size());
        XLog.i("[findKDSOrderList] 总订单=" + queryList.size() + " 展示=" + returnList.size() + " 总耗时=" + (System.currentTimeMillis() - startTime) + "ms");
        return returnList;

    }


    /**
     * 清除所有数据表
     */
    public void clearAllData() {
        // Empties every box in the store, including cache, login users and language rows.
        KDSOrderModel.clearParsedCache(); // 清空解析缓存
        try {
            boxStore.removeAllObjects();
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("  清除所有数据异常: " + e.getMessage());
        }
    }

    /**
     * The null check lets this run safely before init has bound the boxes. Voice notices whose
     * finish date is more than one day old are removed. Example: at 10:00 it removes notices that
     * finished before 10:00 the previous day.
     */
    public void clearOldData() {
        //清除过期语音
        if (kdsVoiceModelBox == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            XLog.i(" 删除 count : " + kdsVoiceModelBox.query().less(KDSVoiceModel_.finshDate, calendar.getTime()).build().remove());
        } catch (Exception e) {
            XLog.e(" clearOldData 异常: " + e.getMessage());
        }
        // Runs outside the try, so a failure here is not caught by it.
        deleteTimeoutLoginUserModel();
    }


    /**
     * Standalone entry point that prints the current time from Calendar and from
     * System.currentTimeMillis.
     */
    public static void main(String[] args) {
        System.out.println(Calendar.getInstance().getTime().getTime());
        System.out.println(System.currentTimeMillis());
    }


    /**
     * 保存提示信息
     *
     * @param data
     */
    public void saveOrUpdateNoticeData(KDSVoiceModel data) {
        if (data == null) {
            return;
        }
        long[] ids = null;

        if (data.getOrderNo() >100) {
            ids = kdsVoiceModelBox.query().equal(KDSVoiceModel_.orderNo, data.getOrderNo()).build().findIds();
        }
        if (ids == null || ids.length <1) {
            if(  !TextUtils.isEmpty(data.getThridOrderNo())){
                ids = kdsVoiceModelBox.query().equal(KDSVoiceModel_.thridOrderNo, data.getThridOrderNo(), stringOrder).build().findIds();
            }
        }



        if (ids != null) {
            kdsVoiceModelBox.remove(ids);
        }
        if(null!=ids && ids.length>0){
            data.setId(ids[0]);
        }

        try {
            data.setFinshDate(Calendar.getInstance().getTime());
            kdsVoiceModelBox.put(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        kdsVoiceModelBox.closeThreadResources();

    }

    /**
     * With both numbers, either one may match, and the newest finshDate wins. With only one, the
     * first match is returned without ordering. With neither, no query runs and the result is
     * null.
     */
    public KDSVoiceModel getKDSVoiceModel(long orderNo, String thridOrderNo) {
        QueryBuilder<KDSVoiceModel> queryBuilder = kdsVoiceModelBox.query();
        KDSVoiceModel data = null;
        if (orderNo > 100 && !TextUtils.isEmpty(thridOrderNo)) {
            data = queryBuilder.equal(KDSVoiceModel_.orderNo, orderNo)
                    .or()
                    .equal(KDSVoiceModel_.thridOrderNo, thridOrderNo, stringOrder)
                    .orderDesc(KDSVoiceModel_.finshDate)
                    .build().findFirst();
        } else if (orderNo > 100) {
            data = queryBuilder.equal(KDSVoiceModel_.orderNo, orderNo)
                    .build().findFirst();
        } else if (!TextUtils.isEmpty(thridOrderNo)) {
            data = queryBuilder.equal(KDSVoiceModel_.thridOrderNo, thridOrderNo, stringOrder)
                    .build().findFirst();
        }
        kdsVoiceModelBox.closeThreadResources();
        return data;
    }


    /**
     * 查询商品数据（不存在网络请求）
     */
    public List<KDSGoodModel> loadProductDataByType(QueryProductDataParams queryProductDataParams) {
        QueryBuilder<KDSGoodModel> queryBuilder = kdsGoodModelBox.query();
        if (queryProductDataParams.getTypeId() > 0) {
            queryBuilder.contains(KDSGoodModel_.typeId, queryProductDataParams.getTypeId() + "", stringOrder);
        }

        queryBuilder.notEqual(KDSGoodModel_.goodsName,I18nUtils.getString(R.string.lin_shi_shang_pin),stringOrder);

        if (!TextUtils.isEmpty(queryProductDataParams.getQueryTxt())) {
            queryBuilder.contains(KDSGoodModel_.goodsName, queryProductDataParams.getQueryTxt(), stringOrder)
                    .or().contains(KDSGoodModel_.goodsNameEn, queryProductDataParams.getQueryTxt().toUpperCase(), stringOrder)
                    .or().contains(KDSGoodModel_.goodsNameFullEn, queryProductDataParams.getQueryTxt().toUpperCase(), stringOrder);
        }

        // In sold-out mode, a product matches if it is flagged "1" or has a positive sale limit.
        if (queryProductDataParams.getOnlySellOut()) {
            queryBuilder.equal(KDSGoodModel_.isSellOut, "1", stringOrder)
                    .or().greater(KDSGoodModel_.saleCopiesLimit, 0L);
        }

        // Package and weighed goods are filtered out only when the params say they are not needed.
        if (!queryProductDataParams.getNeedPkgDish()) {
            queryBuilder.equal(KDSGoodModel_.isPackageGoods, "0", stringOrder);
        }

        if (!queryProductDataParams.getNeedWeighGoods()) {
            queryBuilder.equal(KDSGoodModel_.weighGoods, "0", stringOrder);
        }

        return queryBuilder.order(KDSGoodModel_.goodsSn).build().find();
    }

    /**
     * Returns null, not an empty list, for a null or empty type id. The id is matched as a
     * substring of the typeId text.
     */
    public List<KDSGoodModel> loadProductDataByTypeId(String typeId) {
        if (TextUtils.isEmpty(typeId)) {
            return null;
        }
        QueryBuilder<KDSGoodModel> queryBuilder = kdsGoodModelBox.query();
        queryBuilder.contains(KDSGoodModel_.typeId, typeId + "", stringOrder);
        return queryBuilder.build().find();
    }


    /**
     * Replaces the whole goods table. A null list leaves the table empty, and errors are only
     * logged.
     */
    public void saveProductData(List<KDSGoodModel> queryMyProductList) {
        try {
            XLog.i(" saveProductData  ");
            kdsGoodModelBox.removeAll();
            if (queryMyProductList != null) {
                kdsGoodModelBox.put(queryMyProductList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" saveProductData  " + e.getMessage());
        }
    }

    /**
     * goodsId is passed to remove as the object id, then the model is put again.
     */
    public void saveProductModel(KDSGoodModel queryMyProductModel) {
        if (queryMyProductModel != null) {
            //先删后增
            kdsGoodModelBox.remove(queryMyProductModel.goodsId);
            kdsGoodModelBox.put(queryMyProductModel);
        }
    }

    /**
     * Matches the goodsId property and returns the first match, or null.
     */
    public KDSGoodModel finProductModelByGoodsId(long id) {
        KDSGoodModel queryMyProductModel = kdsGoodModelBox.query().equal(KDSGoodModel_.goodsId, id).build().findFirst();
        return queryMyProductModel;
    }

    /**
     * An empty search returns every product; otherwise the same three-name match as
     * loadProductDataByType is used.
     */
    public List<KDSGoodModel> finProductModelBySearch(String search) {
        QueryBuilder<KDSGoodModel> queryBuilder = kdsGoodModelBox.query();
        if(!TextUtils.isEmpty(search)){
            queryBuilder.contains(KDSGoodModel_.goodsName, search, stringOrder)
                    .or().contains(KDSGoodModel_.goodsNameEn, search.toUpperCase(), stringOrder)
                    .or().contains(KDSGoodModel_.goodsNameFullEn, search.toUpperCase(), stringOrder);
        }
        return queryBuilder.build().find();
    }

    public List<KDSGoodModel> loadAllProucts() {
        return kdsGoodModelBox.query().build().find();
    }


    /**
     * Replaces every goods group. Any exception is logged, and the table may already be empty by
     * then.
     */
    public void saveProductTypeData(List<KDSGoodTypeModel> productTypeModels) {
        try {
            kdsGoodTypeModelBox.removeAll();
            kdsGoodTypeModelBox.put(productTypeModels);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("  保存商品分组异常: " + e.getMessage());
        }
    }

    /**
     * Sorted by the sort field. needChkSearch keeps only groups flagged as having products.
     */
    public List<KDSGoodTypeModel> loadGoodsTypeList(boolean needChkSearch) {
        QueryBuilder<KDSGoodTypeModel> queryBuilder = kdsGoodTypeModelBox.query();
        if (needChkSearch) {
            queryBuilder.equal(KDSGoodTypeModel_.hasProduct, true);//查询含有商品的分组，主要是增加限制搜索分组
        }
        return queryBuilder.order(KDSGoodTypeModel_.sort).build().find();
    }
    /**
     * Each cache method is a no-op, or returns null, when cacheBox was never bound because init
     * failed.
     */
    public void clearCacheData(){
        if(null ==cacheBox){
            return;
        }
        cacheBox.removeAll();
    }

    public void removeCacheData(String key){
        if(null ==cacheBox){
            return;
        }
        cacheBox.remove(cacheBox.query().equal(Cache_.key, key, stringOrder).build().findIds());
    }

    public Cache getCacheData(@Nullable String key){
        if(null ==cacheBox){
            return null;
        }
        return cacheBox.query().equal(Cache_.key, key, stringOrder).build().findFirst();
    }
    public void saveOrUpdateCacheData(@Nullable Cache cache){
        if(null ==cacheBox || null == cache){
            return;
        }
        // Removing the same-key rows and putting the new entry in one transaction keeps keys
        // unique. Readers see either the old entry or the new one.
        cacheBox.getStore().runInTx(()->{
            cacheBox.remove(cacheBox.query().equal(Cache_.key, cache.getKey(), stringOrder).build().findIds());
            cacheBox.put(cache);
        });

        cacheBox.closeThreadResources();
    }

    /**
     * Written as given, with no lookup by key; existing rows are replaced only when the models
     * already carry their ids.
     */
    public void saveOrUpdateDeskAreas(List<DeskAreaModel> listData){
        if(listData == null){
            return;
        }
        deskAreaModelBox.put(listData);
    }
    /**
     * Ids of zero or below return null without a query. A found area has its JSON fields parsed.
     */
    public DeskAreaModel findDeskArea(long id){
        if(id<=0){
            return null;
        }
        DeskAreaModel  deskAreaModel = deskAreaModelBox.get(id);
        if (deskAreaModel!=null){
            deskAreaModel.parseWithJSON();
        }
        return deskAreaModel;
    }


    public List<DeskAreaModel> findDeskAreas(){
        return findDeskAreas(0);
    }

    /**
     * Only areas in state "01", ordered by areaSn, each with its JSON parsed.
     */
    public List<DeskAreaModel> findDeskAreas(int type){
        List<DeskAreaModel> deskList = deskAreaModelBox.query().equal(DeskAreaModel_.areaState, "01", stringOrder)
                .order(DeskAreaModel_.areaSn).build().find();

        if(!deskList.isEmpty()){
            for (int i = 0; i < deskList.size(); i++) {
                DeskAreaModel areaModel =  deskList.get(i);
                areaModel.parseWithJSON();
            }
        }
        return deskList;
    }

    /**
     * 批量保存或更新桌台
     * @param deskList 从接口返回的桌台列表
     * @param onlyUpdateArea true=区域刷新模式，新数据只更新区域相关字段，订单状态字段保留旧值
     */
    public void saveOrUpdateDeskInfoBatch(List<KDSTableInfoMode> deskList,boolean onlyUpdateArea) {
        if (deskList == null || deskList.isEmpty()) {
            return;
        }
        try {
            // 1. 批量读取现有桌台建立映射
            final List<KDSTableInfoMode> existingList = kdsTableInfoModeBox.query().build().find();
            // When several stored rows share a termId, only the first one read is used for
            // merging.
            Map<String, KDSTableInfoMode> existingMap = new HashMap<>(existingList.size() * 2);
            for (KDSTableInfoMode m : existingList) {
                if (!TextUtils.isEmpty(m.getTermId()) && !existingMap.containsKey(m.getTermId())) {
                    existingMap.put(m.getTermId(), m);
                }
            }
            // 2. 内存合并，构建最终待写入列表
            List<KDSTableInfoMode> toSave = new ArrayList<>(deskList.size());
            for (KDSTableInfoMode item : deskList) {
                // Incoming items that are null or lack a termId are skipped and never saved.
                if (item == null || TextUtils.isEmpty(item.getTermId())) continue;
                KDSTableInfoMode old = existingMap.get(item.getTermId());
                if (old != null) {
                    // Reusing the stored id makes the batch put overwrite the old row. Items with
                    // no match are inserted as new rows.
                    item.setTableId(old.getTableId());
                    if (onlyUpdateArea) {
                        // 区域刷新模式：保留旧的订单状态字段
                        if (TextUtils.isEmpty(item.getTableState())) item.setTableState(old.getTableState());
                        // Empty or non-positive incoming values fall back to the stored ones.
                        // Example: incoming orderNo 0 and stored 5001 → 5001 is kept, so fields
                        // cannot be cleared through this path.
                        if (item.getOrderNo() <= 0) item.setOrderNo(old.getOrderNo());
                        if (TextUtils.isEmpty(item.getThirdOrderNo())) item.setThirdOrderNo(old.getThirdOrderNo());
                        if (item.getCurSeatNum() <= 0) item.setCurSeatNum(old.getCurSeatNum());
                    } else {
                        // 桌台刷新模式：保留旧的桌台基础信息字段
                        if (TextUtils.isEmpty(item.getTableNm())) item.setTableNm(old.getTableNm());
                        if (item.getAreaId() <= 0) item.setAreaId(old.getAreaId());
                        if (item.getTableSn() <= 0) item.setTableSn(old.getTableSn());
                        if (TextUtils.isEmpty(item.getParentTermId())) item.setParentTermId(old.getParentTermId());
                        if (TextUtils.isEmpty(item.getReserveTime())) item.setReserveTime(old.getReserveTime());
                        if (TextUtils.isEmpty(item.getHasReserve())) item.setHasReserve(old.getHasReserve());
                    }
                }
                toSave.add(item);
            }
            // 3. 批量写入
            kdsTableInfoModeBox.put(toSave);
        } catch (Exception e) {
            XLog.e("SqlManager 桌台批量写库异常" + e);
            // 兜底：降级为逐条写
            for (KDSTableInfoMode mode : deskList) {
                // The fallback saves each item on its own, with saveOrUpdateDeskInfo matching by
                // termId.
                saveOrUpdateDeskInfo(mode);
            }
        }
    }

    public void saveOrUpdateDeskInfo(KDSTableInfoMode kdsTableInfoMode) {
        if (kdsTableInfoMode == null) {
            return;
        }
        // Every row with this termId is removed, and the first id is reused so the table keeps a
        // stable id.
        long[] ids = kdsTableInfoModeBox.query().equal(KDSTableInfoMode_.termId, kdsTableInfoMode.getTermId(), stringOrder).build().findIds();
        if (ids != null && ids.length>0) {
            kdsTableInfoModeBox.remove(ids);
            kdsTableInfoMode.setTableId(ids[0]);
        }
        kdsTableInfoModeBox.put(kdsTableInfoMode);
    }
    /**
     * Case-insensitive termId match; returns null when there is no row.
     */
    public KDSTableInfoMode findDeskInfo(String termId){
        KDSTableInfoMode kdsTableInfoMode = kdsTableInfoModeBox.query().equal(KDSTableInfoMode_.termId, termId, stringOrder).build().findFirst();
         return kdsTableInfoMode;
    }

    public List<KDSTableInfoMode> getDeskList(){
        return  kdsTableInfoModeBox.query().build().find();
    }


    public void saveOrUpdateDeskInfos(List<KDSTableInfoMode> kdsTableInfoModes ){
        if(null==kdsTableInfoModes || kdsTableInfoModes.size()<1){
            return;
        }
        // Always uses area-refresh mode, so stored order state, order numbers and seat counts
        // survive blank incoming values.
        saveOrUpdateDeskInfoBatch(kdsTableInfoModes, true);
    }


    public LoginUserModel findLoginUserModel(String u){
        // Pruning first means a user whose login has expired is never returned.
        deleteTimeoutLoginUserModel();
        return  loginUserModelBox.query().equal(LoginUserModel_.u, u, stringOrder).build().findFirst();

    }

    /**
     * 7天内登录过登录  失效需要重新手动
     */
    public long deleteTimeoutLoginUserModel(){
        // Removes users whose timeSpace is more than 604,800,000 ms before now and returns how
        // many were removed.
        return loginUserModelBox.query().less(LoginUserModel_.timeSpace,System.currentTimeMillis()-(APP_LOGIN_INVALID_TIME)).build().remove();
    }


    /**
     * The argument must not be null. Expired users are pruned and any row with the same u is
     * removed, so each user keeps one row.
     */
    public void saveOrUpdateLoginUserModel(LoginUserModel loginUserModel ){
        deleteTimeoutLoginUserModel();
        //查询旧的删除
        QueryBuilder<LoginUserModel> builder = loginUserModelBox.query();
        builder.equal(LoginUserModel_.u, loginUserModel.getU(), stringOrder);
        builder.build().remove();
        loginUserModelBox.put(loginUserModel);
    }

    /**
     * 保存多语言数据到本地DB
     */
    public void saveLanguageData(List<LanguageInfoModel> data) {
        // Replaces the whole language table. The cache flag is reset only after the put succeeds,
        // so the next hasLanguageData recounts.
        try {
            languageInfoModelBox.removeAll();
            languageInfoModelBox.put(data);
            // 清除缓存，下次hasLanguageData()会重新查询
            hasLanguageDataCache = null;
            XLog.i(" 保存多语言数据成功，共" + (data != null ? data.size() : 0) + "条");
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(" 保存多语言数据异常: " + e.getMessage());
        }
    }

    /**
     * 从本地DB查找多语言数据
     */
    public LanguageInfoModel findLanguageInfo(int type, long relateId, long relateParentId) {
        // relateId 0 returns null. A parent id of 0 falls back to relateId; example: relateId 42
        // and parent 0 → every condition uses 42.
        if (relateId == 0) {
            return null;
        }
        // 无父ID时按自身ID查询
        if (relateParentId == 0) {
            relateParentId = relateId;
        }
        QueryBuilder<LanguageInfoModel> query = languageInfoModelBox.query()
                .equal(LanguageInfoModel_.type, type)
                .equal(LanguageInfoModel_.relateId, relateId)
                .or()
                .equal(LanguageInfoModel_.relateParentId, relateParentId)
                .or()
                .equal(LanguageInfoModel_.relateId, relateParentId);
        return query.build().findFirst();
    }

    /**
     * 简化版本：只通过 type 和 relateId 查找
     *
     * @param type 数据类型
     * @param relateId 关联ID
     * @return 对应的多语言信息，未找到返回 null
     */
    public LanguageInfoModel findLanguageInfo(int type, long relateId) {
        // Exact match on both type and relateId; returns the first row or null.
        return languageInfoModelBox.query()
                .equal(LanguageInfoModel_.type, type)
                .equal(LanguageInfoModel_.relateId, relateId)
                .build()
                .findFirst();
    }

    /**
     * 判断多语言数据库是否有数据（不为空表示条件满足）
     */
    public boolean hasLanguageData() {
        // The first call counts rows and stores the result. Later calls return that stored value
        // until saveLanguageData resets it.
        Boolean cached = hasLanguageDataCache;
        if (cached != null) {
            return cached;
        }
        boolean has = languageInfoModelBox.query().build().count() > 0;
        hasLanguageDataCache = has;
        return has;
    }


}
