package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.KDSConfig;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSDeviceInfoModel_;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSFinshDishModel_;
import com.talvatia.pay.kds.KDSOrderCompleteTmModel;
import com.talvatia.pay.kds.KDSOrderCompleteTmModel_;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.model.DeviceMonitorModel;
import com.talvatia.pay.saas.model.DeviceMonitorModel_;
import com.talvatia.pay.saas.model.LoginUserModel;
import com.talvatia.pay.saas.model.LoginUserModel_;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel_;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SqliteProductManager {
    private Box<OrderModel> orderModelBox;
    private Box<TableCacheModel> tableCacheModelBox;
    private Box<KDSFinshDishModel> kdsFinshDishModelBox;
    private Box<KDSDeviceInfoModel> kdsDeviceInfoModelBox;
    private Box<DeviceMonitorModel> deviceMonitorModelBox;

    private Box<KDSOrderCompleteTmModel> kdsOrderCompleteTmModelBox;
    private static SqliteProductManager instance = new SqliteProductManager();
    private Box<LoginUserModel> loginUserModelBox;
    private Box<OrderMultiPayTypeModel> orderMultiPayTypeModelBox;
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;


    /**
     * Lookup runs from the most specific key to the least: the order number, then the third-party
     * order number, then the table id. The first match wins, and a key that is zero or empty is
     * skipped.
     */
    public TableCacheModel findTableCacheModel(String tableTalvatiaId, long orderNo, String thirdOrderNo) {
        TableCacheModel tableCacheModels = null;
        if (orderNo > 0) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.orderNo, orderNo);
            tableCacheModels = builder.build().findFirst();
        }
        if (tableCacheModels == null && !TextUtils.isEmpty(thirdOrderNo)) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.thirdOrderNo, thirdOrderNo, stringOrder);
            tableCacheModels = builder.build().findFirst();
        }
        if (tableCacheModels == null && !TextUtils.isEmpty(tableTalvatiaId)) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId, stringOrder);
            tableCacheModels = builder.build().findFirst();
        }
        return tableCacheModels;
    }


    public TableCacheModel findTableCacheModel(String tableTalvatiaId) {
        TableCacheModel tableCacheModels = null;
        if (!TextUtils.isEmpty(tableTalvatiaId)) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId, stringOrder);
            tableCacheModels = builder.build().findFirst();
        }
        return tableCacheModels;
    }

    public void saveOrUpdateMultiPayModel(long orderNo, long payAmt, String payType) {
        // Negative amounts are clamped to zero before storing.
        if (payAmt < 0) {
            payAmt = 0;
        }

        //先删除记录
        deleteOrderMultiPayModel(orderNo, null);

        OrderMultiPayTypeModel orderMultiPayTypeModel = new OrderMultiPayTypeModel(orderNo, payAmt, payType);
        orderMultiPayTypeModelBox.put(orderMultiPayTypeModel);
    }

    public long findOrderMultiPayAmt(long orderNo, String payType) {
        long payAmt = 0;
        QueryBuilder<OrderMultiPayTypeModel> builder = orderMultiPayTypeModelBox.query();
        builder.equal(OrderMultiPayTypeModel_.orderNo, orderNo);
        builder.equal(OrderMultiPayTypeModel_.payType, payType, stringOrder);
        OrderMultiPayTypeModel orderMultiPayTypeModel = builder.build().findFirst();

        if (orderMultiPayTypeModel != null) {
            payAmt = orderMultiPayTypeModel.getPayAmt();
        }
        return payAmt;
    }

    /**
     * When payType is null, the delete covers all rows of the order. It returns the number of rows
     * removed.
     */
    public long deleteOrderMultiPayModel(long orderNo, String payType) {
        QueryBuilder<OrderMultiPayTypeModel> builder = orderMultiPayTypeModelBox.query();
        builder.equal(OrderMultiPayTypeModel_.orderNo, orderNo);
        if (payType != null) {
            builder.equal(OrderMultiPayTypeModel_.payType, payType, stringOrder);
        }
        return builder.build().remove();
    }


    public void saveOrUpdateDeviceMonitorModel(DeviceMonitorModel deviceMonitorModel) {
        deviceMonitorModelBox.put(deviceMonitorModel);
    }


    /**
     * Records older than 12 hours are purged before the read, so the result holds only recent
     * entries, newest first.
     */
    public List<DeviceMonitorModel> findUploadDeviceMonitor() {
        deleteInvalidDeviceMonitors();
        return deviceMonitorModelBox.query().orderDesc(DeviceMonitorModel_.updateTime).build().find();
    }

    /**
     * The bound is strict, so a record whose update time equals the given time is kept.
     */
    public long deleteDeviceMonitorByTime(long time) {
        long count = deviceMonitorModelBox.query().less(DeviceMonitorModel_.updateTime, time).build().remove();
        XLog.d("【设备监控】deleteAllByTime 上传记录触发删除=" + count);
        return count;
    }

    //清除12小时之前的数据
    public void deleteInvalidDeviceMonitors() {
        if (deviceMonitorModelBox == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, -12);
            long maxTimeMills = calendar.getTimeInMillis();
            long count = deviceMonitorModelBox.query().less(DeviceMonitorModel_.updateTime, maxTimeMills).build().remove();
            XLog.d("【设备监控】清除 -12 小时前的设备信息=" + count);
        } catch (Exception ex) {
            XLog.d("【设备监控】清除设备信息异常=" + ex.getMessage(), ex);
        }
    }


    /**
     * Expired users are purged first, so a user older than seven days is never returned.
     */
    public LoginUserModel findLoginUserModel(String userId) {
        deleteTimeoutLoginUserModel();
        QueryBuilder<LoginUserModel> builder = loginUserModelBox.query();
        builder.equal(LoginUserModel_.u, userId, stringOrder);
        return builder.build().findFirst();
    }

    public long deleteTimeoutLoginUserModel() {
        // Seven days in milliseconds is 86400 * 1000 * 7 = 604,800,000. This still fits in an int,
        // so the int multiplication does not overflow.
        return loginUserModelBox.query().less(LoginUserModel_.timeSpace, System.currentTimeMillis() - (86400 * 1000 * 7)).build().remove();
    }

    public void saveOrUpdateLoginUserModel(LoginUserModel loginUserModel) {
        deleteTimeoutLoginUserModel();
        // Any row for the same user, matched case-insensitively, is removed before the put, which
        // keeps one row per user.
        loginUserModelBox.query().equal(LoginUserModel_.u, loginUserModel.getU(), stringOrder).build().remove();
        loginUserModelBox.put(loginUserModel);
    }

    public void saveOrUpdateKDSOrderCompleteTmModel(KDSOrderCompleteTmModel orderCompleteTmModel) {
        try {
            // Order numbers below 100 are ignored, so nothing is saved for them. Failures are only
            // printed, not rethrown.
            if (orderCompleteTmModel != null && orderCompleteTmModel.getOrderNo() >= 100) {
                QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
                builder.equal(KDSOrderCompleteTmModel_.orderNo, orderCompleteTmModel.getOrderNo());
                List<KDSOrderCompleteTmModel> tmModels = builder.build().find();
                kdsOrderCompleteTmModelBox.remove(tmModels);
                kdsOrderCompleteTmModelBox.put(orderCompleteTmModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public KDSOrderCompleteTmModel getKDSOrderCompleteTmModel(long orderNo) {
        KDSOrderCompleteTmModel orderCompleteTmModel = null;
        // The threshold here is strictly greater than 100, while the save accepts 100 itself. A
        // record saved with order number 100 therefore cannot be read or deleted through these
        // methods.
        if (orderNo > 100) {
            QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
            builder.equal(KDSOrderCompleteTmModel_.orderNo, orderNo);
            orderCompleteTmModel = builder.build().findFirst();
        }
        return orderCompleteTmModel;
    }

    public void deleteKDSOrderCompleteTmModel(long orderNo) {
        if (orderNo > 100) {
            try {
                QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
                builder.equal(KDSOrderCompleteTmModel_.orderNo, orderNo);
                List<KDSOrderCompleteTmModel> tmModels = builder.build().find();
                kdsOrderCompleteTmModelBox.remove(tmModels);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 删除过期的订单完成记录和菜品状态缓存
     */
    public void clearKDSData() {
        //删除订单缓存
        deleteKDSOrderCompleteTmModelOverTm();

        //删除菜品缓存
        clearUpdateKDSFinshDishModel();
    }

    /**
     * Completion records with a finish time more than 30 minutes in the past are removed.
     */
    public void deleteKDSOrderCompleteTmModelOverTm() {
        // 删除 30 分钟之前的订单完成记录
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, -30);
            QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
            builder.less(KDSOrderCompleteTmModel_.finshTm, calendar.getTime());
            List<KDSOrderCompleteTmModel> tmModels = builder.build().find();
            kdsOrderCompleteTmModelBox.remove(tmModels);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Thread resources are released even when the removal threw.
        kdsOrderCompleteTmModelBox.closeThreadResources();
    }

    /**
     * Dish records saved more than three days ago are removed.
     */
    public void clearUpdateKDSFinshDishModel() {
        // 删除 3 天之前的菜品缓存
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -3);//前3天数据
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.less(KDSFinshDishModel_.saveTm, calendar.getTime());
            List<KDSFinshDishModel> tmModels = builder.build().find();
            kdsFinshDishModelBox.remove(tmModels);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        kdsFinshDishModelBox.closeThreadResources();
    }


    public boolean saveOrUpdateKDSFinshDishModel(KDSFinshDishModel kdsFinshDishModel) {
        if (kdsFinshDishModel == null) {
            return false;
        }
        KDSFinshDishModel state = null;
        // Detail numbers of 100 or less are not treated as real identifiers here, so lookup then
        // falls back to the third-party detail number.
        if (kdsFinshDishModel.getDetailNo() > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.detailNo, kdsFinshDishModel.getDetailNo());
            // Results are ordered by save time, so findFirst returns the earliest of several
            // matching rows.
            builder.order(KDSFinshDishModel_.saveTm);
            state = builder.build().findFirst();
        }
        if (state == null && !TextUtils.isEmpty(kdsFinshDishModel.getThirdDetailNo())) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.thirdDetailNo, kdsFinshDishModel.getThirdDetailNo(), stringOrder);
            builder.order(KDSFinshDishModel_.saveTm);
            state = builder.build().findFirst();
        }
        boolean isContent = false;
        if (state != null) {
            // A non-positive difference between the incoming and stored complete counts marks the
            // save as a repeat strike-off; for example, a stored count of 3 and an incoming count
            // of 3 gives 0, so the call counts as a repeat.
            isContent = kdsFinshDishModel.getDishCompleteCount() - state.getDishCompleteCount() <= 0 ? true : false;
            // The current strike count is the change since the stored row; for example, a stored
            // count of 2 and an incoming count of 5 gives 3. This can be negative when the
            // incoming count is lower.
            kdsFinshDishModel.setCurrentHuaDishCount(kdsFinshDishModel.getDishCompleteCount() - state.getDishCompleteCount());
            // The old row is removed by id before the put, so only one row per detail number or
            // third detail number survives a save.
            kdsFinshDishModelBox.remove(state.getId());//如果存在,那么删除表中的数据
        } else {
            //为新增
            kdsFinshDishModel.setCurrentHuaDishCount(kdsFinshDishModel.getDishCompleteCount());
        }

        // A current count of zero or less always reports a repeat, even for a new record whose
        // complete count is zero.
        isContent = kdsFinshDishModel.getCurrentHuaDishCount() <= 0 ? true : isContent;

        //isContent : 是否重复划菜
        if (state != null) {
            // The table id of the existing row is carried over, so a caller that does not set it
            // keeps the stored value.
            kdsFinshDishModel.setTableId(state.getTableId());
        }
        try {
            kdsFinshDishModelBox.put(kdsFinshDishModel);
            XLog.i("  服务端 缓存的菜品 ： " + kdsFinshDishModel.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            XLog.i(" kdsFinshDishModelBox   异常  " + ex.getMessage());
        }
        // Thread resources are released after every save, even when the put failed and was only
        // logged.
        kdsFinshDishModelBox.closeThreadResources();
        return isContent;
    }


    public List<KDSFinshDishModel> queryFinshDishModels() {
        QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
        return builder.build().find();
    }

    /**
     * A sync status of 1 marks rows still awaiting sync. A limit of 0 or less returns every
     * pending row.
     */
    public List<KDSFinshDishModel> queryPendingSyncDishModels(int limit) {
        QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
        builder.equal(KDSFinshDishModel_.syncStatus, 1L);
        List<KDSFinshDishModel> finshDishModel = builder.build().find();
        if (limit > 0 && finshDishModel != null && finshDishModel.size() > limit) {
            // subList is a view backed by the found list, not a separate copy.
            return finshDishModel.subList(0, limit);
        }
        return finshDishModel;
    }


    /**
     * The status is set to 2 on every entry before a single batch put, so an empty or null list
     * writes nothing.
     */
    public void updateDishModelsSynced(List<KDSFinshDishModel> finshDishModelList) {
        if (finshDishModelList != null && !finshDishModelList.isEmpty()) {
            for (KDSFinshDishModel finshDishModel : finshDishModelList) {
                finshDishModel.setSyncStatus(2);
            }
            kdsFinshDishModelBox.put(finshDishModelList);
        }
    }

    /**
     * Unlike the save path, this lookup tries the third-party detail number before the detail
     * number.
     */
    public KDSFinshDishModel getKDSFinshDishModel(long detailNo, String thirdDetailNo) {
        KDSFinshDishModel state = null;
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.thirdDetailNo, thirdDetailNo, stringOrder);
            state = builder.build().findFirst();
        }

        if (state == null && detailNo > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.detailNo, detailNo);
            state = builder.build().findFirst();
        }

        kdsFinshDishModelBox.closeThreadResources();
        return state;
    }

    public void removeKDSFinshDishModel(KDSFinshDishModel kdsFinshDishModel) {
        // Only records with a positive table id are removed; any other record is left in place.
        if (kdsFinshDishModel != null && kdsFinshDishModel.getTableId() > 0) {
            kdsFinshDishModelBox.remove(kdsFinshDishModel);
        }
    }

    /**
     * 查找菜品是否被划菜
     */
    public boolean findKDSDishState(long detailNo, String thirdDetailNo, long orderNo) {
        // A detail number of exactly 100 with an empty third-party number passes this check. The
        // query that follows then applies no condition, so findFirst can return an arbitrary row.
        if (detailNo < 100 && TextUtils.isEmpty(thirdDetailNo)) {
            return false;
        }

        QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
        KDSFinshDishModel state = null;
        // When both identifiers are known, a match on either one is accepted.
        if (detailNo > 100 && !TextUtils.isEmpty(thirdDetailNo)) {
            builder.equal(KDSFinshDishModel_.detailNo, detailNo).
                    or().
                    equal(KDSFinshDishModel_.thirdDetailNo, thirdDetailNo, stringOrder);
            state = builder.build().findFirst();
        } else if (detailNo > 100) {
            builder.equal(KDSFinshDishModel_.detailNo, detailNo);
            state = builder.build().findFirst();
        } else if (!TextUtils.isEmpty(thirdDetailNo)) {
            builder.equal(KDSFinshDishModel_.thirdDetailNo, thirdDetailNo, stringOrder);
            state = builder.build().findFirst();
        }

        // The known identifiers are written back onto the stored row. Re-saving goes through
        // saveOrUpdateKDSFinshDishModel, which replaces the row and recomputes its current strike
        // count.
        if (state != null) {
            //同步更新已知的编号
            if (detailNo > 100) {
                state.setDetailNo(detailNo);
            }
            if (!TextUtils.isEmpty(thirdDetailNo)) {
                state.setThirdDetailNo(thirdDetailNo);
            }
            if (orderNo > 100) {
                state.setOrderNo(orderNo);
            }
            saveOrUpdateKDSFinshDishModel(state);
        }

        kdsFinshDishModelBox.closeThreadResources();
        if (state != null && state.isDishHasFinish()) {
            return true;
        }
        return false;
    }

    public void saveOrUpdateKdsIndo(KDSDeviceInfoModel kdsDeviceInfoModel) {
        // Devices are keyed by serial number, so rows with the same serial number are removed
        // before the put. Models without a serial number are skipped.
        if (kdsDeviceInfoModel != null && !TextUtils.isEmpty(kdsDeviceInfoModel.getKdsSn())) {
            QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
            builder.equal(KDSDeviceInfoModel_.tmSerialNo, kdsDeviceInfoModel.getKdsSn(), stringOrder);
            long[] ids = builder.build().findIds();
            kdsDeviceInfoModelBox.remove(ids);
            kdsDeviceInfoModelBox.put(kdsDeviceInfoModel);
        }

    }

    public void saveOrUpdateKdsInfo(List<KDSDeviceInfoModel> kdsDeviceInfoModels) {
        if (kdsDeviceInfoModels != null && !kdsDeviceInfoModels.isEmpty()) {
            for (KDSDeviceInfoModel devicesInfoModel : kdsDeviceInfoModels) {
                saveOrUpdateKdsIndo(devicesInfoModel);
            }
        }
    }

    public List<KDSConfig> findSimpleKDSDevices() {
        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        List<KDSDeviceInfoModel> kdsDeviceInfoModel = builder.build().find();

        List<KDSConfig> configs = new ArrayList<>();
        for (KDSDeviceInfoModel kdsDeviceInfo : kdsDeviceInfoModel) {
            // Devices with no stored JSON are left out of the result.
            if (!TextUtils.isEmpty(kdsDeviceInfo.getJson())) {
                kdsDeviceInfo.simpleParseWithJSON();

                KDSConfig config = new KDSConfig();
                config.setKdsSn(kdsDeviceInfo.getKdsSn());
                config.setBindDishs(kdsDeviceInfo.getBindDishs());
                config.setTmReserve1(kdsDeviceInfo.getTmReserve1());
                config.setName(kdsDeviceInfo.getName());
                config.setPrinterId(kdsDeviceInfo.getPrintIp());
                configs.add(config);
            }
        }
        return configs;
    }

    public List<KDSDeviceInfoModel> findKDSDevices() {
        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        List<KDSDeviceInfoModel> kdsDeviceInfoModel = builder.build().find();
        return kdsDeviceInfoModel;
    }

    public void removeAllKDSDevices() {
        kdsDeviceInfoModelBox.removeAll();
    }

    public void removeKDSDevice(String kdsSn) {
        if (TextUtils.isEmpty(kdsSn)) {
            return;
        }
        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        builder.equal(KDSDeviceInfoModel_.tmSerialNo, kdsSn, stringOrder);
        long[] ids = builder.build().findIds();
        kdsDeviceInfoModelBox.remove(ids);
    }

    public KDSDeviceInfoModel findKDSDeviceInfo(String kdsSn) {
        if (TextUtils.isEmpty(kdsSn)) {
            return null;
        }

        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        builder.equal(KDSDeviceInfoModel_.tmSerialNo, kdsSn, stringOrder);
        KDSDeviceInfoModel kds = builder.build().findFirst();
        if (kds != null) {
            // The full JSON parse runs only on this single-device lookup, while the list lookup
            // uses the simple parse.
            kds.parseWithJSON();
        }
        kdsDeviceInfoModelBox.closeThreadResources();
        return kds;
    }

    public void cleanKDSDishStateBox() {
        if (kdsFinshDishModelBox == null) {
            return;
        }
        kdsFinshDishModelBox.removeAll();
        kdsFinshDishModelBox.closeThreadResources();
    }

    public void deleteKDSDishState(long detailNo, String talvatiaDetailNo) {
        if (kdsFinshDishModelBox == null) {
            return;
        }

        long[] ids = null;
        if (detailNo > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.detailNo, detailNo);
            ids = builder.build().findIds();
        }
        // The third-party detail number is consulted only when the detail-number lookup found
        // nothing or was skipped.
        if (ids == null || ids.length < 1) {//第三方详情编号
            if (!TextUtils.isEmpty(talvatiaDetailNo)) {
                QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
                builder.equal(KDSFinshDishModel_.thirdDetailNo, talvatiaDetailNo, stringOrder);
                ids = builder.build().findIds();
            }
        }

        if (ids != null) {
            XLog.i("  删除划菜记录  :  " + detailNo);
            kdsFinshDishModelBox.remove(ids);
        }
        kdsFinshDishModelBox.closeThreadResources();
    }

    /**
     * The second argument is matched against the third-party order number, not a detail number.
     * Both deletions run independently when both keys are given.
     */
    public void deleteKDSDishStateByOrderNo(long orderNo, String talvatiaDetailNo) {

        if (orderNo > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.orderNo, orderNo);
            long[] ids = builder.build().findIds();
            kdsFinshDishModelBox.remove(ids);
        }

        if (!TextUtils.isEmpty(talvatiaDetailNo)) {//第三方订单编号
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.thirdOrderNo, talvatiaDetailNo, stringOrder);
            long[] ids = builder.build().findIds();
            kdsFinshDishModelBox.remove(ids);
        }
    }

    public synchronized List<OrderModel> getKdsOrderList(Date queryTime, String recUpdTm,
                                                         List<Long> orderNoList) {

        List<OrderModel> orderModelList = new LinkedList<>();
        long[] orderNos = null;
        if (orderNoList != null && !orderNoList.isEmpty()) {
            orderNos = new long[orderNoList.size()];
            for (int index = 0; index < orderNoList.size(); index++) {
                orderNos[index] = orderNoList.get(index);
            }
        }
        // A copy of the shared state list is taken, so the extra states added below do not change
        // the constant.
        List<String> states = new ArrayList<>(DataConstants.OrderStatus.LightKDSStates);// 只是查询厨房进度状态
        states.add("05");
        states.add("06");
        states.add("99");
        states.add("00");
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        // Orders with order number 0 are excluded. The creation time and the update time must both
        // be strictly later than the given bounds, and the update time is compared as a
        // case-insensitive string.
        queryBuilder.notEqual(OrderModel_.orderNo, 0)
                .greater(OrderModel_.crtTm, queryTime)
                .greater(OrderModel_.recUpdTm, recUpdTm, stringOrder)
                .in(OrderModel_.orderState, states.toArray(new String[]{}), stringOrder);
        // With explicit order numbers, meal orders are included. Without them, orders whose meal
        // flag is "1" are excluded.
        if (orderNos != null && orderNos.length > 0) {
            queryBuilder.in(OrderModel_.orderNo, orderNos);
        } else {
            queryBuilder.notEqual(OrderModel_.isMealOrder, "1", stringOrder);
        }
        List<OrderModel> orderModelList_DB = queryBuilder.build().find();
        orderModelList.addAll(orderModelList_DB);

        return orderModelList;
    }


    public synchronized Map<Long, OrderModel> getKdsOrderListByThirdNos(Date queryTime,
                                                                        String recUpdTm,
                                                                        List<String> thirdOrderNos) {
        // Keys are order numbers, so if two rows share an order number the later one overwrites
        // the earlier. Insertion order follows the query result.
        Map<Long, OrderModel> orderModelList = new LinkedHashMap<>();
        if (thirdOrderNos == null || thirdOrderNos.isEmpty()) return orderModelList;

        String[] thirdOrders = thirdOrderNos.toArray(new String[]{});
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        queryBuilder.notEqual(OrderModel_.orderNo, 0)
                .greater(OrderModel_.crtTm, queryTime)
                .greater(OrderModel_.recUpdTm, recUpdTm, stringOrder)
                .in(OrderModel_.thirdOrderNo, thirdOrders, stringOrder);
        List<OrderModel> orderModelList_DB = queryBuilder.build().find();
        for (OrderModel orderModel : orderModelList_DB) {
            orderModelList.put(orderModel.getOrderNo(), orderModel);
        }
        return orderModelList;
    }

    public void clearUpdateKDSFinshDishModelTest() {
        // 删除全部菜品缓存
        try {
            kdsFinshDishModelBox.removeAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        kdsFinshDishModelBox.closeThreadResources();
    }
}
