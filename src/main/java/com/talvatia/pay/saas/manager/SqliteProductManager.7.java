package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SqliteProductManager {

    private static SqliteProductManager instance = new SqliteProductManager();
    private Box<OrderModel> orderModelBox;
    private Box<OrderPrintModel> orderPrintModelBox;
    private Box<ErrorOrderInfoModel> errorOrderInfoModelBox;
    private Box<DeskAreaModel> deskAreaModelBox;
    private Box<DeskInfoModel> deskInfoModelBox;
    /**
     * Every string condition in this class compares case-insensitively.
     */
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;
    /**
     * An unbounded cached pool; each findOrderList call may start a new worker thread.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private Handler mHandler;

    /**
     * 查询所有供KDS显示的订单
     */
    public List<OrderModel> findOrdersForKDS() {
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        builder.notEqual(OrderModel_.isAccountOrder, "1", stringOrder);
        builder.in(OrderModel_.orderState, new String[]{"88", "01", "77"}, stringOrder);
        builder.equal(OrderModel_.isMealOrder, "1", stringOrder);//餐饮订单
        return builder.build().find();
    }

    public long[] findOrderCountByDishConfirm() {
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        // The ids of orders that still have unconfirmed dishes, after the shared order conditions.
        builder.greater(OrderModel_.notConfirmDishCount, 0l);
        orderApplyWhere(builder);
        long[] ids = builder.build().findIds();
        return ids;
    }

    public List<OrderModel> findOrderListByDishConfirm() {
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        builder.greater(OrderModel_.notConfirmDishCount, 0l);
        builder.orderDesc(OrderModel_.crtTm);
        orderApplyWhere(builder);
        List<OrderModel> list = builder.build().find();
        if (list != null) {
            for (OrderModel orderModel : list) {
                // JSON fields are expanded so callers can read the parsed dish data.
                orderModel.parseWithJSON();
            }
        }
        return list;
    }

    public List<String> getWaitPayOrderList() {
        // Invalid sub-orders are removed first so they never appear among the orders waiting for
        // payment.
        deleteInvaildOrder();
        List<String> list = new ArrayList<>();
        try {
            // The cutoff is 15 minutes before now. It is formatted and then parsed again, which
            // drops the milliseconds so the bound falls on a whole second.
            Date date15Min = DateUtil.updateTime(new Date(), Calendar.MINUTE, -15);
            String endDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(date15Min);
            QueryBuilder<OrderModel> builder = orderModelBox.query();
            addOrderCashierId(builder);
            List<OrderModel> find = builder.equal(OrderModel_.orderState, "01", stringOrder)
                    .equal(OrderModel_.channelType, "01", stringOrder)
                    .less(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate))
                    .notEqual(OrderModel_.isMealOrder, "1", stringOrder)//餐饮订单不查询待支付
                    .build().find();
            for (OrderModel orderModel : find) {
                list.add(orderModel.getOrderNo() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取待确认退款订单
     */
    public long[] getRefundOrderConfirmIds() {
        // Stale refund-confirm orders are removed before counting, so the returned ids cover only
        // the last 10 minutes.
        clearRefundConfirmOrder();
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        addOrderCashierId(builder);
        long[] ids = builder.notEqual(OrderModel_.orderState, "99", stringOrder)
                .notEqual(OrderModel_.orderState, "00", stringOrder)
                .equal(OrderModel_.expressState, "8", stringOrder)
                .build().findIds();
        return ids;
    }

    /**
     * 清除待退款超过10分钟的订单信息
     */
    public void clearRefundConfirmOrder() {
        // 10 minutes in milliseconds, 10 × 60 × 1000 = 600000. Refund-confirm rows last updated
        // before this moment are deleted.
        Date earlyDate = new Date(System.currentTimeMillis() - 10 * 60 * 1000);
        long count = orderModelBox.query()
                .less(OrderModel_.recUpdTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().format(earlyDate), stringOrder)
                .notEqual(OrderModel_.orderState, "99", stringOrder)
                .notEqual(OrderModel_.orderState, "00", stringOrder)
                .equal(OrderModel_.expressState, "8", stringOrder)
                .build().remove();
        if (count > 0)
            XLog.i("SqliteProductManager", "清除退款待确认的订单信息 clearRefundConfirmOrder count=" + count);
    }

    /**
     * 查询所有订单
     */
    public void findOrderList(DataConstants.OrderReceiveType status, OnDBDataListener<List<OrderModel>> dbDataListener) {
        findOrderList(false, false, status, false, dbDataListener);
    }

    /**
     * 查询订单
     */
    public synchronized void findOrderList(final boolean isShop, final boolean isCell, final DataConstants.OrderReceiveType orderReceiveType, final boolean queryAfterTerm, final OnDBDataListener<List<OrderModel>> onResultListener) {
        // The query runs on the pool thread and the result is delivered through mHandler. mHandler
        // must be set before this runs, or the post throws.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                deleteInvaildOrder();//清除无效订单
                // The window is today's local date, from 00:00:00 to 23:59:59 inclusive.
                String strDate = DateFormatCacher.getSDF10().format(new Date());
                String startTime = strDate + " 00:00:00";
                String endTime = strDate + " 23:59:59";
                QueryBuilder<OrderModel> builder = orderModelBox.query();
                try {
                    // If parsing fails, no date filter is applied and orders from every day are
                    // queried.
                    builder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startTime), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<String> stringList = new ArrayList<>(); //待查询订单状态
                switch (orderReceiveType) {
                    case NEW_ORDER:
                        stringList.add("01");
                        stringList.add("02");
                        stringList.add("03");
                        stringList.add("04");
                        stringList.add("88");
                        stringList.add("77");
                        break;
                    case WAIT_PAY:
                        stringList.add("01");
                        break;
                    case EXPRESS_NOT_ORDER:
                        builder.equal(OrderModel_.expressState, "1", stringOrder);
                        stringList.add("04");
                        break;
                    case EXPRESS_SENDING:
                        // The three expressState checks are joined with or(), so an order passes
                        // this step if its expressState is "2", "3" or "9"; orderState "04" is
                        // added afterwards by the shared in() filter.
                        builder.equal(OrderModel_.expressState, "2", stringOrder)
                                .or()
                                .equal(OrderModel_.expressState, "3", stringOrder)
                                .or()
                                .equal(OrderModel_.expressState, "9", stringOrder);
                        stringList.add("04");
                        break;
                    case FINISH:
                        stringList.add("05");
                        stringList.add("06");
                        break;
                    case CANCEL:
                        stringList.add("00");
                        stringList.add("99");
                        break;
                    default:
                        break;
                }
                // Types that add no states, such as WAIT_CONFIRM, leave orderState unrestricted
                // here and rely on the later conditions.
                if (stringList.size() > 0) {
                    String[] strings = new String[stringList.size()];
                    stringList.toArray(strings);
                    builder.in(OrderModel_.orderState, strings, stringOrder);
                }
                if (isCell) {
                    builder.equal(OrderModel_.orderType, "02", stringOrder);
                }
                if (DataConstants.OrderReceiveType.WAIT_CONFIRM == orderReceiveType) {
                    builder.notEqual(OrderModel_.orderState, "99", stringOrder)
                            .notEqual(OrderModel_.orderState, "00", stringOrder)
                            .equal(OrderModel_.expressState, "8", stringOrder);
                }
                if (!isShop) {
                    addOrderCashierId(builder);
                }
                orderApplyWhere(builder);
                // When queryAfterTerm is true, orders are sorted oldest payment first; otherwise
                // newest first.
                if (queryAfterTerm) {
                    builder.order(OrderModel_.payTm);
                } else {
                    builder.orderDesc(OrderModel_.payTm);
                }
                final List<OrderModel> finalList = new ArrayList<>();
                try {
                    // A failed query is only logged; the listener still receives true with an
                    // empty list.
                    finalList.addAll(builder.build().find());
                } catch (Exception e) {
                    XLog.i(" 数据库异常 " + e.getMessage());
                    e.printStackTrace();
                }
                for (OrderModel model : finalList) {
                    model.parseWithJSON();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs on the handler's thread, not on the pool thread.
                        onResultListener.onDbResult(true, finalList);
                    }
                });
            }
        });
    }

    /**
     * @param excludeCell 是否排除小码桌台订单 true 排除 false 包含
     */
    public List<OrderModel> findOrderByNotify(DataConstants.OrderNotifyType orderNotifyType, boolean excludeCell, int minutes, String openId, String openKey) {
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        List<String> stringList = new ArrayList<>(); //待查询订单状态
        Property<OrderModel> orderBy = null;
        int limit = 0;//查询条数
        switch (orderNotifyType) {
            case ORDER_NOTIFY_WORK:
                stringList.add("03");
                orderBy = OrderModel_.recUpdTm;//按时间倒序
                break;
            case ORDER_NOTIFY_GET:
                stringList.add("05");
                orderBy = OrderModel_.finshTm;
                if (minutes != 0) {
                    Calendar calendar = Calendar.getInstance();
                    // minutes is added to the current time, so a negative value moves the lower
                    // bound into the past. For example, -30 at 12:00:00 keeps orders finished
                    // after 11:30:00.
                    calendar.add(Calendar.MINUTE, minutes);
                    String minuteTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
                    // finshTm is compared as a string, which matches time order only while both
                    // sides use the same yyyy-MM-dd HH:mm:ss layout.
                    builder.greater(OrderModel_.finshTm, minuteTime, stringOrder);
                }
                limit = 20;//最多查询20条
                break;
            default:
                break;
        }
        addBusinessTimeWhere(builder, openId, openKey);
        if (!stringList.isEmpty()) {
            for (int i = 0; i < stringList.size(); i++) {
                // Multiple states are chained as equal/or pairs; or() goes only between two
                // entries, never after the last one.
                builder.equal(OrderModel_.orderState, stringList.get(i), stringOrder);
                if (i < (stringList.size() - 1)) {
                    builder.or();
                }
            }
        }
        addNotifyOrderCommonWhere(builder, excludeCell);

        if (orderBy != null) {
            builder.orderDesc(orderBy);
        }
        List<OrderModel> orderModelList = null;
        try {
            if (limit > 0) {
                // The pickup notice returns at most 20 rows, the most recently finished first; 0
                // means no limit.
                orderModelList = builder.build().find(0, limit);
            } else {
                orderModelList = builder.build().find();
            }
        } catch (Exception e) {
            XLog.i(" 数据库异常 " + e.getMessage());
            e.printStackTrace();
        }
        if (orderModelList == null) {
            orderModelList = new ArrayList<>();
        }
        Iterator<OrderModel> iter = orderModelList.iterator();
        while (iter.hasNext()) {
            final OrderModel orderModel = iter.next();
            orderModel.parseWithJSON(false);
            // The raw JSON is dropped after parsing so that only the parsed fields are carried
            // into the returned list.
            orderModel.setJson(null);
            if (DataConstants.OrderNotifyType.ORDER_NOTIFY_WORK.equals(orderNotifyType)) {
                // Small-code table orders whose food is already confirmed out are removed from the
                // work notice; findCellOutOrder lists them for the pickup notice instead.
                if (orderModel.isCellOrder() && orderModel.isFoodConfirmOut()) {
                    iter.remove();
                }
            }
        }
        // For the pickup notice with small-code orders included, matching orders from
        // findCellOutOrder are appended, so the result can hold both "05" and "03" orders.
        if (excludeCell || !DataConstants.OrderNotifyType.ORDER_NOTIFY_GET.equals(orderNotifyType)) {
            return orderModelList;
        } else {
            // These appended orders are not re-sorted with the main list; they follow it in their
            // own recUpdTm descending order.
            List<OrderModel> cellOutList = findCellOutOrder(minutes, openId, openKey);
            orderModelList.addAll(cellOutList);
        }
        return orderModelList;
    }

    private List<OrderModel> findCellOutOrder(int minutes, String openId, String openKey) {
        try {
            Property<OrderModel> orderBy = null;
            orderBy = OrderModel_.recUpdTm;//按时间倒序
            QueryBuilder<OrderModel> cellBuilder = orderModelBox.query();
            cellBuilder.equal(OrderModel_.orderState, "03", stringOrder);
            cellBuilder.equal(OrderModel_.orderType, "02", stringOrder);
            addBusinessTimeWhere(cellBuilder, openId, openKey);
            if (minutes != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, minutes);
                String minuteTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
                cellBuilder.greater(OrderModel_.recUpdTm, minuteTime, stringOrder);
            }
            cellBuilder.orderDesc(orderBy);
            addNotifyOrderCommonWhere(cellBuilder, false);
            List<OrderModel> cellOutList = cellBuilder.build().find();
            Iterator<OrderModel> iter = cellOutList.iterator();
            while (iter.hasNext()) {
                final OrderModel orderModel = iter.next();
                orderModel.parseWithJSON(false);
                orderModel.setJson(null);
                // Only orders whose food is confirmed out are kept; the others are still in
                // progress.
                if (!orderModel.isFoodConfirmOut()) {
                    iter.remove();
                }
            }
            return cellOutList;
        } catch (Exception e) {
            XLog.d("findCellOutOrder: " + e);
        }
        // Any query or parse failure gives an empty list, so the caller's addAll always gets a
        // non-null value.
        return new ArrayList<>();
    }

    private void addBusinessTimeWhere(QueryBuilder<OrderModel> builderData, String openId, String openKey) {
        // Both bounds are needed; if either is empty, no business-time filter is applied and every
        // date matches.
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(openKey)) {
            return;
        }
        try {
            // openId and openKey are parsed as yyyy-MM-dd HH:mm:ss times. If parsing fails, the
            // filter is skipped and only logged.
            builderData.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openId), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openKey));
        } catch (Exception e) {
            XLog.d("addBusinessTimeWhere: " + e);
        }
    }

    //通知公共条件
    private void addNotifyOrderCommonWhere(QueryBuilder<OrderModel> builder, boolean excludeCell) {
        //仅收银员订单
        if (SSAppConfig.getDeviceConfig().isNotifyOrderOnlyCashier()) {
            addOrderCashierId(builder);
        }
        orderApplyWhere(builder);
        if (excludeCell) {
            builder.notEqual(OrderModel_.orderType, "02", stringOrder);
        }
        //设置：不包含外送时排除外送订单
        if (!SSAppConfig.getDeviceConfig().isNotifyOrderIncludeDelivery()) {
            builder.notEqual(OrderModel_.extraOrderType, "07", stringOrder);
        }
    }

    /**
     * 保存或更新错误单据信息
     */
    public void saveOrUpdateErrorOrderInfo(final ErrorOrderInfoModel errorOrderInfoModel) {
        try {
            QueryBuilder<ErrorOrderInfoModel> builder = errorOrderInfoModelBox.query();
            builder.equal(ErrorOrderInfoModel_.actionId, errorOrderInfoModel.getActionId(), stringOrder);
            final long[] orderModels = builder.build().findIds();
            // When a row with the same actionId exists, its id is reused so put() overwrites that
            // row instead of adding a second one.
            if (orderModels != null && orderModels.length > 0) {
                errorOrderInfoModel.setTableId(orderModels[0]);
            }
            errorOrderInfoModelBox.put(errorOrderInfoModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteErrorCache() {
        long offcLineCount = errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.isOfflineOrder, true).build().remove();
        // The empty string and "01" are both treated as the cashier channel when clearing.
        long onlineCount = errorOrderInfoModelBox.query().in(ErrorOrderInfoModel_.channelType, new String[]{"", "01"}, stringOrder).build().remove();
        XLog.d("待查询订单删除结果：删除离线订单数量=" + offcLineCount + " 删除收银机订单数量=" + onlineCount);
    }

    /**
     * 删除无效订单 删除主动下单的子单
     */
    public void deleteInvaildOrder() {
        //多次支付的子单在待支付状态
        long count1 = orderModelBox.query()
                .notEqual(OrderModel_.parentOrderNo, "", stringOrder)
                .notEqual(OrderModel_.isMealOrder, "1", stringOrder)
                .build().remove();
        long count2 = orderModelBox.query()
                .equal(OrderModel_.isMainOrder, "0", stringOrder)
                .build().remove();
        XLog.d("删除多次支付待支付订单数量=" + (count1 + count2));
    }

    /**
     * 查询错误单据信息
     */
    public List<ErrorOrderInfoModel> getErrorOrderInfoList() {
        if (errorOrderInfoModelBox == null) {
            return new ArrayList<>();
        }
        QueryBuilder<ErrorOrderInfoModel> builder = errorOrderInfoModelBox.query();
        return builder.build().find();
    }

    public void deleteErrorInfoById(long actionId, String orderNo) {
        try {
            // Values of 100 or less are not used as an actionId key.
            if (actionId > 100) {
                errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.actionId, actionId + "", stringOrder).build().remove();
            }
            if (!TextUtils.isEmpty(orderNo)) {
                errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.actionId, orderNo, stringOrder).build().remove();
            }
        } catch (Exception e) {
            XLog.d("deleteErrorInfoById 异常", e);
        }
    }

    public void deleteErrorInfoById(String orderNo) {
        try {
            if (!TextUtils.isEmpty(orderNo)) {
                errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.actionId, orderNo, stringOrder).build().remove();
            }
        } catch (Exception e) {
            XLog.d("deleteErrorInfoById 异常", e);
        }
    }

    /**
     * 保存或更新打印消息
     */
    public void saveOrUpdateOrderPrint(OrderModel model, boolean isChecking) {
        OrderPrintModel orderPrintModel = new OrderPrintModel();
        orderPrintModel.setOrderModel(model, null);
        if (isChecking) {
            orderPrintModel.checkLastState();
        }
        saveOrUpdateOrderPrint(I18nUtils.getString(R.string.da_yin_biao_ji), orderPrintModel);
    }

    public long saveOrUpdateOrderPrint(MealOrderInfoModel model) {
        OrderPrintModel orderPrintModel = new OrderPrintModel();
        orderPrintModel.setOfflineOrderModel(model);
        orderPrintModel.setChecking(false);
        return saveOrUpdateOrderPrint(I18nUtils.getString(R.string.li_xian_ding_dan_chu_cun), orderPrintModel);
    }

    public long saveOrUpdateOrderPrint(String act, OrderPrintModel orderPrintModel) {
        // A model without print product JSON is not stored; -1 tells the caller nothing was saved.
        if (TextUtils.isEmpty(orderPrintModel.getPrintProductJson())) {
            return -1;
        }
        // A model with no table id is matched by actionId, so an existing record is updated rather
        // than duplicated.
        if (orderPrintModel.getTableId() < 1) {
            QueryBuilder<OrderPrintModel> builder = orderPrintModelBox.query();
            builder.equal(OrderPrintModel_.actionId, orderPrintModel.getActionId(), stringOrder);
            final long[] orderModels = builder.build().findIds();
            if (orderModels != null && orderModels.length > 0) {
                orderPrintModel.setTableId(orderModels[0]);
            }
        }
        XLog.d("orderPrintModelBox put  actionId=" + orderPrintModel.getActionId() + " " + act + " json=" + (TextUtils.isEmpty(orderPrintModel.getPrintProductJson()) ? "空" : orderPrintModel.getPrintProductJson()));

        // Returns the row id assigned or reused by put().
        return orderPrintModelBox.put(orderPrintModel);
    }

    /**
     * 根据ID查询打印缓存
     */
    public OrderPrintModel findOrderPrintModel(String orderNo, long deskId) {
        OrderPrintModel model = null;
        if (!TextUtils.isEmpty(orderNo)) {
            // The order number is tried first; the desk id is used only as a fallback key when it
            // is above 100.
            model = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, orderNo, stringOrder).build().findFirst();
        }
        if (model == null && deskId > 100) {
            model = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, deskId + "", stringOrder).build().findFirst();
        }
        return model;
    }

    /**
     * 保存或更新桌台区域
     */
    public void saveOrUpdateDeskAreas(List<DeskAreaModel> deskAreaModels) {
        if (deskAreaModels == null) {
            return;
        }
        deskAreaModelBox.put(deskAreaModels);
    }

    //查询区域信息
    public DeskAreaModel findDeskArea(long areaId) {
        // ObjectBox ids start at 1, so zero or negative ids return null without a lookup.
        if (areaId <= 0) {
            return null;
        }
        DeskAreaModel deskAreaModel = deskAreaModelBox.get(areaId);
        if (deskAreaModel != null) {
            deskAreaModel.parseWithJSON();
        }
        return deskAreaModel;
    }

    public boolean hasMustDeskArea() {
        List<DeskAreaModel> deskAreaModelList = findDeskAreas();
        boolean hasMustDesk = false;
        for (DeskAreaModel deskAreaModel : deskAreaModelList) {
            deskAreaModel.parseWithJSON();
            // Stops at the first area that has at least one required good.
            if (deskAreaModel.getMustGoodIds() != null && !deskAreaModel.getMustGoodIds().isEmpty()) {
                hasMustDesk = true;
                break;
            }
        }
        return hasMustDesk;
    }

    /**
     * 查询所有桌台区域
     */
    public List<DeskAreaModel> findDeskAreas() {
        return findDeskAreas(0);
    }

    /**
     * 查询所有桌台区域
     *
     * @param clearHideArea 非0 时排除隐藏区域
     */
    public List<DeskAreaModel> findDeskAreas(int clearHideArea) {
        // Without an initialised box, an empty list is returned instead of failing.
        if (deskAreaModelBox == null) {
            return new ArrayList<>(2);
        }
        // An empty id array leaves notIn with nothing to exclude, so all areas with state "01"
        // match.
        long[] areaIds = new long[0];
        if (clearHideArea != 0) {
            areaIds = SSAppConfig.getTableConfig().getHideTableAreaArray();
        }
        QueryBuilder<DeskAreaModel> builderTable = deskAreaModelBox.query();
        List<DeskAreaModel> list = builderTable.notIn(DeskAreaModel_.areaId, areaIds).
                equal(DeskAreaModel_.areaState, "01", stringOrder).order(DeskAreaModel_.areaSn).build().find();
        if (list.size() > 0) {
            //设置桌台数
            for (int i = 0; i < list.size(); i++) {
                DeskAreaModel deskAreaModel = list.get(i);
                // The desk count uses the same hide flag, so hidden areas are excluded
                // consistently.
                deskAreaModel.setDeskCount(findDeskCount(deskAreaModel.getId(), clearHideArea));
                deskAreaModel.parseWithJSON();
            }
        }
        return list;
    }

    /**
     * 保存桌台信息
     */
    public void saveOrUpdateDeskInfo(DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) return;
        QueryBuilder<DeskInfoModel> deskInfoModelQueryBuilder = deskInfoModelBox.query();
        // Desks are matched by termId; an existing row's id is reused so the save overwrites it.
        deskInfoModelQueryBuilder.equal(DeskInfoModel_.termId, deskInfoModel.getTermId(), stringOrder);
        final long[] orderModels = deskInfoModelQueryBuilder.build().findIds();
        if (orderModels != null && orderModels.length > 0) {
            deskInfoModel.setTableId(orderModels[0]);
        }
        deskInfoModelBox.put(deskInfoModel);
    }

    /**
     * 保存桌台信息
     */
    public void saveOrUpdateDeskInfos(List<DeskInfoModel> deskInfoModelList) {
        // A null or empty list is a no-op. Each entry is saved on its own, with no transaction
        // around the batch.
        if (deskInfoModelList == null || deskInfoModelList.size() < 1) {
            return;
        }
        for (DeskInfoModel deskInfoModel : deskInfoModelList) {
            saveOrUpdateDeskInfo(deskInfoModel);
        }
    }

}
