/*
 * Keeps a local ObjectBox table of refunded dishes taken from orders, each with a read flag, and
 * serves only the last 24 hours of them. syncFromOrder turns an order's deleted-dish list into
 * records, removes duplicates inside the batch by key, and then merges each record with any stored
 * match, keeping that match's id and read state. The unread count and the mark-all-read path share
 * one query builder, so both see the same set of records. Expired rows are removed on a 30-minute
 * throttle after each sync that writes something, and on every query24hRecords call without any
 * throttle. The box is fetched lazily, and each method returns early with nothing, null, false or
 * an empty list while no store is available.
 */
package com.talvatia.pay.kds.manager;

import android.text.TextUtils;

import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.KDSRefundDishRecord;
import com.talvatia.pay.kds.KDSRefundDishRecord_;
import com.talvatia.pay.kds.params.GetHandleOrderParamsObject;
import com.talvatia.pay.kds.sql.SqlManager;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 退菜记录本地管理器
 * 1. {@link #syncFromOrder(KDSOrderModel)} / {@link #syncFromOrders(List)} 将订单中的退菜落库
 * 2. {@link #query24hRecords()} 查询最近 24 小时退菜记录
 * 3. {@link #markAsRead(long)} / {@link #markAllAsRead()} 标记已读
 * 4. {@link #cleanExpiredIfNeeded()} 节流清理过期数据
 */
public class RefundRecordManager {

    /**
     * Pattern that parseTimeMillis applies with the default locale; a time string that does not
     * match it parses to 0.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 24 小时时间阈值（毫秒） */
    private static final long TIME_RANGE_24H = 24 * 60 * 60 * 1000L;

    /** 清理节流间隔（毫秒） */
    private static final long CLEAN_INTERVAL = 30 * 60 * 1000L;

    private static final RefundRecordManager instance = new RefundRecordManager();

    /**
     * Cached after the first successful lookup; until then getBox tries again on each call.
     */
    private Box<KDSRefundDishRecord> box;
    /**
     * Starting at 0 means the first cleanExpiredIfNeeded call always passes the interval check.
     */
    private long lastCleanTimeMillis = 0L;

    /**
     * With this setting, the stored-record lookup treats thirdDetailNo values that differ only in
     * letter case as the same dish, while the in-batch key set in syncFromOrder compares them
     * exactly.
     */
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

    private RefundRecordManager() {
    }

    public static RefundRecordManager getInstance() {
        return instance;
    }

    private Box<KDSRefundDishRecord> getBox() {
        if (box == null) {
            BoxStore boxStore = SqlManager.getInstance().getBoxStore();
            if (boxStore != null) {
                box = boxStore.boxFor(KDSRefundDishRecord.class);
            }
        }
        return box;
    }

    // ==================== 写入 ====================

    /**
     * 从订单的退菜列表同步退菜记录到本地数据库
     * - 有明细的套餐取套餐明细，其余取菜品自身
     * - 按 thirdDetailNo（优先）或 detailNo 去重
     * - 若该菜品已存在，保留 id 与 isRead 状态
     *
     * @param order 订单
     */
    public void syncFromOrder(KDSOrderModel order) {
        if (order == null) {
            return;
        }
        Box<KDSRefundDishRecord> dishBox = getBox();
        if (dishBox == null) {
            return;
        }
        // handleProduct runs before deleteDishList is read, so the list is taken from the order as
        // it stands after that call.
        order.handleProduct(new GetHandleOrderParamsObject().getParams(new StringBuffer()));
        List<KDSOrderProductModel> deleteList = order.deleteDishList;
        if (deleteList == null || deleteList.isEmpty()) {
            return;
        }

        List<KDSRefundDishRecord> pauseDishList = new ArrayList<>();
        Set<String> pauseDishKeySet = new HashSet<>();
        for (KDSOrderProductModel dish : deleteList) {
            // A package with a non-empty detail list produces one record per detail item, with the
            // package passed along for time and memo fallback, and the package itself gets no
            // record; every other dish is recorded as itself.
            if (dish.isPackage() && dish.getPackageDetailList() != null && !dish.getPackageDetailList().isEmpty()) {
                for (KDSOrderProductModel item : dish.getPackageDetailList()) {
                    String key = buildKey(item.getDetailNo(), item.getThirdDetailNo());
                    // A null key (no thirdDetailNo and detailNo of 100 or less) drops the item,
                    // and a key already in the set keeps only the first occurrence.
                    if (key != null && pauseDishKeySet.add(key)) {
                        pauseDishList.add(buildRecord(order, item, dish));
                    }
                }
            } else {
                String key = buildKey(dish.getDetailNo(), dish.getThirdDetailNo());
                if (key != null && pauseDishKeySet.add(key)) {
                    pauseDishList.add(buildRecord(order, dish, null));
                }
            }
        }

        if (pauseDishList.isEmpty()) {
            return;
        }

        // findByDish uses the same thirdDetailNo-then-detailNo order as buildKey. Copying the
        // stored id makes put update that row instead of inserting a new one, and copying the read
        // flag keeps an already seen dish from turning unread on a later sync.
        for (KDSRefundDishRecord newRecord : pauseDishList) {
            KDSRefundDishRecord existing = findByDish(newRecord.getDetailNo(), newRecord.getThirdDetailNo());
            if (existing != null) {
                newRecord.setId(existing.getId());
                newRecord.setRead(existing.isRead());
            }
            dishBox.put(newRecord);
        }
        // Cleanup is attempted only after at least one record has been written.
        cleanExpiredIfNeeded();
    }

    /**
     * 批量同步多个订单的退菜记录
     *
     * @param orderList 订单列表
     */
    public void syncFromOrders(List<KDSOrderModel> orderList) {
        if (orderList == null || orderList.isEmpty()) {
            return;
        }
        for (KDSOrderModel order : orderList) {
            syncFromOrder(order);
        }
    }

    // ==================== 查询 ====================

    /**
     * 查询最近 24 小时内的退菜记录，按 dishUpdTimeMillis 倒序排列
     */
    public List<KDSRefundDishRecord> query24hRecords() {
        Box<KDSRefundDishRecord> local = getBox();
        if (local == null) {
            return new ArrayList<>();
        }
        // Expired rows are removed here on every call, outside the throttle. The filter below is a
        // strict greater-than, so a record stamped exactly at the threshold is left out of the
        // result but kept by cleanExpired.
        cleanExpired();
        // For example, at now = 100,000,000 ms the threshold is 13,600,000 ms.
        long thresholdMillis = System.currentTimeMillis() - TIME_RANGE_24H;

        return local.query()
                .greater(KDSRefundDishRecord_.dishUpdTimeMillis, thresholdMillis)
                .orderDesc(KDSRefundDishRecord_.dishUpdTimeMillis)
                .build()
                .find();
    }

    /**
     * 按 thirdDetailNo 或 detailNo 查找已有记录（用于去重 / 拿已读状态）
     */
    public KDSRefundDishRecord findByDish(long detailNo, String thirdDetailNo) {
        Box<KDSRefundDishRecord> local = getBox();
        if (local == null) {
            return null;
        }
        KDSRefundDishRecord result = null;
        // thirdDetailNo is tried first; detailNo is used only when that finds nothing and the
        // number is above 100, so an empty thirdDetailNo with detailNo 50 returns null.
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            result = local.query()
                    .equal(KDSRefundDishRecord_.thirdDetailNo, thirdDetailNo, stringOrder)
                    .build()
                    .findFirst();
        }
        if (result == null && detailNo > 100) {
            result = local.query()
                    .equal(KDSRefundDishRecord_.detailNo, detailNo)
                    .build()
                    .findFirst();
        }
        return result;
    }

    // ==================== 已读 ====================

    /**
     * 标记单条记录为已读
     */
    public void markAsRead(long id) {
        Box<KDSRefundDishRecord> local = getBox();
        if (local == null) {
            return;
        }
        KDSRefundDishRecord record = local.get(id);
        // Records that are already read are not written again.
        if (record != null && !record.isRead()) {
            record.setRead(true);
            local.put(record);
        }
    }

    /**
     * 全部标记为已读，使用默认过滤（不过滤称重商品）
     */
    public void markAllAsRead() {
        markAllAsRead(false);
    }

    /**
     * 全部标记为已读；仅作用于 24 小时内的未读记录，查询后批量提交。
     *
     * @param weighGoodsOnly true 仅标记称重商品
     */
    public void markAllAsRead(boolean weighGoodsOnly) {
        Box<KDSRefundDishRecord> local = getBox();
        if (local == null) {
            return;
        }
        // Unread records older than 24 hours match no condition here, so they stay unread but are
        // also never counted by hasUnreadRecords.
        List<KDSRefundDishRecord> unreadList = buildUnreadQuery(weighGoodsOnly, local).build().find();
        for (KDSRefundDishRecord record : unreadList) {
            record.setRead(true);
        }
        if (!unreadList.isEmpty()) {
            // All changed records are saved in one batch put.
            local.put(unreadList);
        }
    }

    /**
     * 构建 24h 内未读记录的通用查询，供统计 count 与批量修改复用，保证过滤条件一致
     */
    private QueryBuilder<KDSRefundDishRecord> buildUnreadQuery(boolean weighGoodsOnly,
                                                               Box<KDSRefundDishRecord> box) {
        // The threshold is computed on each call, so the 24-hour window moves with the clock.
        long thresholdMillis = System.currentTimeMillis() - TIME_RANGE_24H;
        QueryBuilder<KDSRefundDishRecord> builder = box.query()
                .equal(KDSRefundDishRecord_.isRead, false)
                .greater(KDSRefundDishRecord_.dishUpdTimeMillis, thresholdMillis);
        if (weighGoodsOnly) {
            // The weighed-goods condition is added only when requested; false applies no weighing
            // filter at all.
            builder.equal(KDSRefundDishRecord_.isWeighGoods, true);
        }
        return builder;
    }

    /**
     * 是否存在 24 小时内的未读记录，默认不过滤称重商品
     */
    public boolean hasUnreadRecords() {
        return hasUnreadRecords(false);
    }

    /**
     * 是否存在 24 小时内的未读记录
     *
     * @param weighGoodsOnly true 仅统计称重商品
     */
    public boolean hasUnreadRecords(boolean weighGoodsOnly) {
        Box<KDSRefundDishRecord> local = getBox();
        if (local == null) {
            return false;
        }
        return buildUnreadQuery(weighGoodsOnly, local).build().count() > 0;
    }

    // ==================== 清理 ====================

    /**
     * 清空全部退菜记录
     */
    public void clearAll() {
        Box<KDSRefundDishRecord> local = getBox();
        if (local == null) {
            return;
        }
        local.removeAll();
    }

    /**
     * 节流触发的过期清理，距上次清理不足间隔时直接返回。
     */
    public void cleanExpiredIfNeeded() {
        long now = System.currentTimeMillis();
        // For example, after a clean at time t, every call before t + 1,800,000 ms returns here
        // without touching the store.
        if (now - lastCleanTimeMillis < CLEAN_INTERVAL) {
            return;
        }
        // The timestamp is set before cleaning, so even when no box is available the next attempt
        // still waits a full interval.
        lastCleanTimeMillis = now;
        cleanExpired();
    }

    /**
     * 清理过期记录（dishUpdTimeMillis 超过 24 小时）
     */
    public void cleanExpired() {
        Box<KDSRefundDishRecord> local = getBox();
        if (local == null) {
            return;
        }
        // Rows whose dishUpdTimeMillis is below now minus 86,400,000 ms are removed.
        long thresholdMillis = System.currentTimeMillis() - TIME_RANGE_24H;
        // less(< threshold)：恰好等于阈值的记录保留
        long[] ids = local.query()
                .less(KDSRefundDishRecord_.dishUpdTimeMillis, thresholdMillis)
                .build()
                .findIds();
        if (ids != null && ids.length > 0) {
            local.remove(ids);
        }
    }

    /**
     * Copies the order and dish fields into a new record whose id is still unset, so put inserts
     * it unless syncFromOrder copies in a stored id first. superPackage is null for dishes that
     * are not package details.
     */
    private KDSRefundDishRecord buildRecord(KDSOrderModel order, KDSOrderProductModel dish, KDSOrderProductModel superPackage) {
        KDSRefundDishRecord record = new KDSRefundDishRecord();
        record.setDetailNo(dish.getDetailNo());
        record.setThirdDetailNo(dish.getThirdDetailNo());
        record.setOrderNo(order.getOrderNo());
        record.setThirdOrderNo(order.getThirdOrderNo());
        record.setTableName(order.getDeskName());
        record.setMealCode(order.getMealCode());
        record.setDishName(dish.getDisplayGoodsName());
        record.setDishCount(dish.getGoodsNumber());
        record.setDishUnit(dish.getDisplayUnit());
        record.setFinshStateDish(dish.isFinshStateDish());
        record.setWeighGoods(dish.isWeighGoods());
        // Spec and practice text are joined with a single space, so "Large" and "No ice" give
        // "Large No ice", and if one is empty the other is used alone.
        StringBuilder dishInfoSb = new StringBuilder();
        if (!TextUtils.isEmpty(dish.getDisplaySpecTxt())) {
            dishInfoSb.append(dish.getDisplaySpecTxt());
        }
        if (!TextUtils.isEmpty(dish.getPracticeTxt())) {
            if (dishInfoSb.length() > 0) {
                dishInfoSb.append(" ");
            }
            dishInfoSb.append(dish.getPracticeTxt());
        }
        record.setDishInfo(dishInfoSb.toString());

        // 退菜时间：优先菜品自身，否则用所属套餐；取消订单时都没有则取订单更新时间
        String dishUpdTm = dish.getDishRefundTm();
        if (TextUtils.isEmpty(dishUpdTm) && superPackage != null) {
            // The package fallback reads getDishUpdTm, not getDishRefundTm as the dish does.
            dishUpdTm = superPackage.getDishUpdTm();
        }
        // The order time is used only for cancelled orders; otherwise an empty time stays empty,
        // parses to 0, and the record is stamped with the current time below.
        if (order.isCancelOrder() && TextUtils.isEmpty(dishUpdTm)) {
            dishUpdTm = order.getRecUpdTm();
        }
        record.setDishUpdTm(dishUpdTm);
        // 毫秒时间戳：解析失败时退化为当前时间，避免被当作过期记录
        long parsedTime = parseTimeMillis(dishUpdTm);
        record.setDishUpdTimeMillis(parsedTime > 0 ? parsedTime : System.currentTimeMillis());

        StringBuilder userMemoSb = new StringBuilder();
        // The memo comes from the dish only if it is itself deleted, then from the package only if
        // the package is deleted, and finally from the order's cancel reason.
        if (dish.isDelete()) {
            userMemoSb.append(dish.getDishUserMemo());
        }
        if (TextUtils.isEmpty(userMemoSb.toString())) {
            if (superPackage != null) {
                if (superPackage.isDelete()) {
                    userMemoSb.append(superPackage.getDishUserMemo());
                }
            }
        }

        if (TextUtils.isEmpty(userMemoSb.toString())) {
            userMemoSb.append(order.getOrderCancelReason());
        }

        record.setDishUserMemo(userMemoSb.toString());
        return record;
    }

    /**
     * The prefixes keep the two key kinds apart, so thirdDetailNo "123" gives "T_123" and detailNo
     * 123 gives "D_123", and these never match each other in the set.
     */
    private String buildKey(long detailNo, String thirdDetailNo) {
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            return "T_" + thirdDetailNo;
        }
        if (detailNo > 100) {
            return "D_" + detailNo;
        }
        return null;
    }

    /**
     * Returns 0 for an empty or unparsable string, and buildRecord treats any value of 0 or below
     * as a failed parse. A new formatter is built on each call and reads the text in the default
     * locale and time zone.
     */
    private long parseTimeMillis(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
            return sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
