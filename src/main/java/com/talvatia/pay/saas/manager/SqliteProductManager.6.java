package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel;
import com.talvatia.pay.saas.model.OrderOfflineExtModel;
import com.talvatia.pay.saas.model.OrderOfflineExtModel_;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.OrderHelps;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;
import io.objectbox.query.QueryFilter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SqliteProductManager {
    private static SqliteProductManager instance = new SqliteProductManager();
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;
    private Box<OrderModel> orderModelBox;
    private Box<CallMealStateModel> callMealStateModelBox;
    private Box<PrintStateModel> printStateModelBox;
    private Box<PrintRecordModel> printRecordModelBox;
    private Box<SpeakStateModel> speakStateModelBox;
    private Box<OrderPrintModel> orderPrintModelBox;
    private Box<OrderOfflineExtModel> orderOfflineExtModelBox;
    private Box<AppActionModel> appActionModelBox;
    private Box<ErrorOrderInfoModel> errorOrderInfoModelBox;
    private Box<OrderMultiPayTypeModel> orderMultiPayTypeModelBox;
    private Box<DBOrderModel> dbOrderModelBox;
    private static List<String> deleteOrderStatus = List.of("99", "05", "00");

    //暂存的订单

    public List<DBOrderModel> getPendingOrderList() {
        QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
        qb.equal(DBOrderModel_.type, 0);
        qb.orderDesc(DBOrderModel_.timeCrt);
        return qb.build().find();
    }

    public DBOrderModel getPendingOrderModel(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId)) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.tableTermId, tableTermId, stringOrder);
            return qb.build().findFirst();
        }
        return null;
    }

    public DBOrderModel getPendingLightOrderModel(String tableId) {
        if (!TextUtils.isEmpty(tableId)) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.lightTableId, tableId, stringOrder);
            return qb.build().findFirst();
        }
        return null;
    }

    public DBOrderModel getPendingOrderModel(long orderNo, String thirdOrderNo) {
        DBOrderModel order = null;
        if (orderNo > 0) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.orderNo, orderNo);
            order = qb.build().findFirst();
        }
        if (order == null) {
            if (!TextUtils.isEmpty(thirdOrderNo)) {
                QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
                qb.equal(DBOrderModel_.thirdOrderNo, thirdOrderNo, stringOrder);
                order = qb.build().findFirst();
            }
        }
        return order;
    }

    public void removePendingOrder(long id) {
        // Ids below 1 are ignored, because they cannot refer to a stored row.
        if (id < 1) {
            return;
        }
        dbOrderModelBox.remove(id);
    }

    public void removePendingOrder(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId)) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.tableTermId, tableTermId, stringOrder);
            qb.build().remove();
        }
    }

    public void removePendingOrderNo(long orderNo) {
        if (orderNo > 0) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.orderNo, orderNo);
            qb.build().remove();
        }
    }


    public void saveOrUpdateOrder(OrderModel orderModel) {
        saveOrUpdateOrder(orderModel, false);
    }

    public void saveOrUpdateOrder(OrderModel orderModel, boolean checkPrint) {
        saveOrUpdateOrder(orderModel, checkPrint, true);
    }

    /**
     * 保存订单数据
     */
    public synchronized void saveOrUpdateOrder(OrderModel orderModel, boolean checkPrint, boolean SendMsgToKds) {

        if (orderModel == null) {
            return;
        }
        long[] tableIds = null;
        // Order numbers of 100 or lower are not treated as real order numbers here, matching the
        // same threshold used in findOrders.
        if (orderModel.getOrderNo() > 100) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.orderNo, orderModel.getOrderNo());
            Query<OrderModel> query = qb.build();
            tableIds = query.findIds();
        }
        // If the order number matched nothing, or was 100 or lower and was not looked up, the
        // third-party number is tried instead, with case-insensitive matching.
        if (tableIds == null || tableIds.length < 1) {//没查到 查一下第三方
            if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
                QueryBuilder<OrderModel> qb = orderModelBox.query();
                qb.equal(OrderModel_.thirdOrderNo, orderModel.getThirdOrderNo(), stringOrder);
                Query<OrderModel> query = qb.build();
                tableIds = query.findIds();
            }
        }

        // The first stored row keeps its id, so the put below overwrites that row instead of
        // adding a new one.
        if (tableIds != null && tableIds.length > 0) {
            orderModel.setTableId(tableIds[0]);
            // Any further rows with the same number are duplicates and are deleted, leaving one
            // row per order. For example, found ids [7, 12, 15] keep 7 and remove [12, 15].
            if (tableIds.length > 1) {
                //有重复订单
                long[] removeIds = new long[tableIds.length - 1];
                System.arraycopy(tableIds, 1, removeIds, 0, removeIds.length);
                orderModelBox.remove(removeIds);
            }
        }

        orderModelBox.put(orderModel);
        if (checkPrint) {
            saveOrUpdateOrderPrint(orderModel, true);
        }
        // The KDS notification is sent only after the row has been written, so listeners read the
        // updated state.
        if (SendMsgToKds) {
            XLog.i("推KDS 消息 " + orderModel.getOrderNo() + "  orderState: " + orderModel.getOrderState());
            notifyOrderUpdate(orderModel);
        }
    }


    public void saveOrUpdateOrder(List<OrderModel> orderArray) {
        if (orderArray == null || orderArray.size() <= 0) {
            return;
        }
        for (OrderModel orderModel : orderArray) {
            saveOrUpdateOrder(orderModel);
        }
    }


    public void deleteOrderModel(OrderModel orderModel) {

        if (orderModel == null) {
            return;
        }
        if (orderModel.isVaildOrderNo()) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.orderNo, orderModel.getOrderNo());
            Query<OrderModel> query = qb.build();
            query.remove();
        }

        if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.thirdOrderNo, orderModel.getThirdOrderNo(), stringOrder);
            Query<OrderModel> query = qb.build();
            query.remove();
        }
    }

    /**
     * 删除指定的订单号或三方单号
     *
     * @param orderNo 订单号或三方单号
     */
    public void deleteOrderModel(String orderNo) {

        // A number that looks like a platform order number is deleted by orderNo, and the same
        // string is then also deleted as a third-party number. Both deletions run.
        if (OrderHelps.isFyOrderNo(orderNo)) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.orderNo, Long.parseLong(orderNo));
            Query<OrderModel> query = qb.build();
            query.remove();
        }


        if (!TextUtils.isEmpty(orderNo)) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.thirdOrderNo, orderNo, stringOrder);
            Query<OrderModel> query = qb.build();
            query.remove();
        }
        // Listeners are notified with null because more than one row may have been removed.
        notifyOrderUpdate(null);
        XLog.i(" deleteOrderModel  删除订单 orderNo ：  " + orderNo);
    }


    /**
     * 删除历史数据
     */
    public void deleteOldData() {

        try {
            XLog.d("SqliteProductManager 统计一下本地数据库的总数\n orderModelBox=" + orderModelBox.count() +
                    " printStateModelBox=" + printStateModelBox.count() +
                    " printRecordModelBox=" + printRecordModelBox.count() +
                    " appActionModelBox=" + appActionModelBox.count());

            // 清空多支付方式记录
            orderMultiPayTypeModelBox.removeAll();

            long totalOrderCount = orderModelBox.count();
            if (totalOrderCount < 1) {
                return;
            }
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            // Orders are kept for 168 hours, which is seven days. When there are more than 1000
            // orders the window shrinks to 24 hours, so the cutoff is one day back.
            int ago = -24 * 7;
            if (totalOrderCount > 1000) {
                ago = -24;
            }
            calendar.add(Calendar.HOUR_OF_DAY, ago);
            Date dateIn168HoursAgo = calendar.getTime();
            //维护App操作记录
            QueryBuilder<AppActionModel> actionModelQueryBuilder = appActionModelBox.query();
            // Only the app action log uses actionTime as a millisecond timestamp. The order query
            // below compares recUpdTmDate against the same cutoff date.
            actionModelQueryBuilder.less(AppActionModel_.actionTime, dateIn168HoursAgo.getTime());
            Query<AppActionModel> deleteQuery = actionModelQueryBuilder.build();
            long actionModelDeleteCount = deleteQuery.remove();
            XLog.d("清除app操作记录：" + actionModelDeleteCount);

            XLog.d("准备清除本地一些历史订单数  totalOrderCount: " + totalOrderCount + "，清除条件：" + ago + " 当前时间：" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(currentDate) +
                    " 删除时间<=" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(dateIn168HoursAgo));
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.less(OrderModel_.recUpdTmDate, dateIn168HoursAgo);//删除截止时间之前的订单
            Query<OrderModel> query = qb.build();
            long[] orderIds = query.findIds();
            if (orderIds != null && orderIds.length > 0) {
                XLog.d("符合清除时间条件的历史订单数量：" + orderIds.length);
                // Orders are loaded and deleted in batches of 200 ids so the whole set is never
                // held in memory at once. For example, 450 ids gives batches of 200, 200 and 50.
                int count = 200;
                int deleteCount = 0;
                long preBookingCount = 0;//未删除的预订订单数
                long deletePreBookingCount = 0;//已删除的预订订单数
                for (int i = 0; i < orderIds.length; i += count) {
                    // The last batch is cut short at the end of the array, so for 450 ids with
                    // i=400 the batch length is min(450, 600) - 400 = 50.
                    long[] tableIds = new long[Math.min(orderIds.length, i + count) - i];
                    System.arraycopy(orderIds, i, tableIds, 0, tableIds.length);
                    List<OrderModel> tempOrderArray = orderModelBox.get(tableIds);
                    if (tempOrderArray == null || tempOrderArray.isEmpty()) {
                        continue;
                    }
                    List<String> actionIdList = new ArrayList(tempOrderArray.size());
                    List<Long> tableIdList = new ArrayList(tempOrderArray.size());
                    List<Long> orderIdList = new ArrayList(tempOrderArray.size());

                    for (OrderModel orderModel : tempOrderArray) {
                        if (orderModel == null) {
                            continue;
                        }
                        // A heavy order that can still be paid is kept regardless of its age.
                        if (orderModel.isHeavyOrder() && orderModel.isCanPay()) {
                            continue;
                        }
                        if (orderModel.isThirdIsBasketsBooking()) {//是预定订单 状态不在可删除列表中则保留
                            // A booking order is deleted only when its state is one of 99, 05 or
                            // 00. Any other state keeps it and counts it as a retained booking.
                            if (!deleteOrderStatus.contains(orderModel.getOrderState())) {
                                preBookingCount++;
                                continue;
                            } else {
                                deletePreBookingCount++;
                            }
                        }

                        if (orderModel.getTableId() > 0) {
                            tableIdList.add(orderModel.getTableId());
                        }

                        if (orderModel.getOrderNo() > 0) {
                            orderIdList.add(orderModel.getOrderNo());
                        }
                        if (!TextUtils.isEmpty(orderModel.getActionId())) {
                            actionIdList.add(orderModel.getActionId());
                        }
                    }

                    if (!tableIdList.isEmpty()) {
                        orderModelBox.remove(ArrayUtils.longListToArray(tableIdList));
                    }

                    if (!orderIdList.isEmpty()) {
                        // The call-meal state rows are removed using the order number as their id.
                        callMealStateModelBox.remove(ArrayUtils.longListToArray(orderIdList));
                    }

                    removeOldOrderRelateDataByActionId(actionIdList);
                    XLog.d("正在清除历史订单  tableIds: " + tableIdList.size() + " orderIds: " + orderIdList.size() + " actionIdList： " + actionIdList.size());

                    // deleteCount adds the sizes of all three id lists, so one order can be
                    // counted up to three times. It is a log figure, not a count of orders.
                    deleteCount = deleteCount + tableIdList.size() + orderIdList.size() + actionIdList.size();
                }
                XLog.d("清除历史订单完成  candidateOrderIds: " + orderIds.length + " 总删除订单数: " + deleteCount + " 已删除预订外卖单: " + deletePreBookingCount + " 未删除的预订外卖单： " + preBookingCount);
                deleteInvaildOrder();
            } else {
                XLog.d("没有需要清除的历史订单");
            }

            checkPrintRecordLocalData();

        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("清除历史订单异常：" + e.getMessage());
        }
    }

    private void removeOldOrderRelateDataByActionId(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> tempList = new ArrayList(list.size());
        for (String actionId : list) {
            if (!TextUtils.isEmpty(actionId)) {
                tempList.add(actionId);
            }
        }
        if (tempList.isEmpty()) {
            return;
        }

        // The actionId list is copied without empty entries so that the in() queries below only
        // match real actionIds.
        String[] actionIds = ArrayUtils.listToArray(tempList);
        if (actionIds == null || actionIds.length == 0) {
            return;
        }
        //打印小票
        QueryBuilder<OrderPrintModel> opQb = orderPrintModelBox.query();
        opQb.in(OrderPrintModel_.actionId, actionIds, stringOrder);
        Query<OrderPrintModel> printQuery = opQb.build();
        printQuery.remove();
        //打印状态
        QueryBuilder<PrintStateModel> psQb = printStateModelBox.query();
        psQb.in(PrintStateModel_.actionId, actionIds, stringOrder);
        Query<PrintStateModel> printStateModelQuery = psQb.build();
        printStateModelQuery.remove();
        //语音播报状态
        QueryBuilder<SpeakStateModel> msQb = speakStateModelBox.query();
        msQb.in(SpeakStateModel_.actionId, actionIds, stringOrder);
        Query<SpeakStateModel> speakStateQuery = msQb.build();
        speakStateQuery.remove();
        //脱机订单扩展信息
        QueryBuilder<OrderOfflineExtModel> offQb = orderOfflineExtModelBox.query();
        offQb.in(OrderOfflineExtModel_.actionId, actionIds, stringOrder);
        Query<OrderOfflineExtModel> offlineQuery = offQb.build();
        offlineQuery.remove();
        //异常订单信息
        QueryBuilder<ErrorOrderInfoModel> errQb = errorOrderInfoModelBox.query();
        errQb.in(ErrorOrderInfoModel_.actionId, actionIds, stringOrder);
        Query<ErrorOrderInfoModel> errorQuery = errQb.build();
        errorQuery.remove();
    }

    private QueryBuilder<OrderModel> orderModelQueryActionId(QueryBuilder<OrderModel> orderModelQueryBuilder, String actionId) {
        if (orderModelQueryBuilder == null) {
            orderModelQueryBuilder = orderModelBox.query();
        }
        try {
            // An actionId that looks like a platform order number is matched on orderNo, and
            // anything else is matched on the third-party number.
            if (OrderHelps.isFyOrderNo(actionId)) {
                orderModelQueryBuilder.equal(OrderModel_.orderNo, Long.parseLong(actionId));
            } else {
                orderModelQueryBuilder.equal(OrderModel_.thirdOrderNo, actionId, stringOrder);
            }
        } catch (Exception e) {
            // If parsing fails, the builder is given a condition on orderNo -1, which no stored
            // order matches, so the lookup finds nothing instead of throwing.
            orderModelQueryBuilder.equal(OrderModel_.orderNo, -1);
            XLog.i(" orderModelQueryActionId 异常  " + e.getMessage());
        }

        return orderModelQueryBuilder;
    }

    /**
     * 根据订单编号 或者本地ActionNo 查询订单
     *
     * @param actionId 订单编号或者本地ActionNo
     */
    public OrderModel findOrder(String actionId) {

        // Ids shorter than two characters are rejected before any query runs.
        if (TextUtils.isEmpty(actionId) || actionId.length() < 2) {
            return null;
        }

        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelQueryActionId(null, actionId);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        OrderModel orderModel = query.findFirst();

        if (orderModel != null) {
            // findOrder also parses the stored JSON into the model, while findSimpleOrder returns
            // the raw row without doing that.
            orderModel.parseWithJSON();
        }
        return orderModel;
    }

    public OrderModel findSimpleOrder(String actionId) {

        if (TextUtils.isEmpty(actionId) || actionId.length() < 2) {
            return null;
        }

        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelQueryActionId(null, actionId);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        return query.findFirst();
    }

    public long findOnlineOrderNo(String parentOrderNo) {
        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelBox.query();
        // Both conditions apply together, so a match needs parentOrderNo and thirdOrderNo to both
        // equal the argument. The method returns 0 when nothing matches.
        orderModelQueryBuilder.equal(OrderModel_.parentOrderNo, parentOrderNo, stringOrder);
        orderModelQueryBuilder.equal(OrderModel_.thirdOrderNo, parentOrderNo, stringOrder);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        OrderModel orderModel = query.findFirst();
        if (orderModel != null) {
            return orderModel.getOrderNo();
        }
        return 0;
    }

    /**
     * 根据三方订单号查找订单号
     */
    public long findOrderNoByThirdOrderNo(String thirdOrderNo) {

        if (TextUtils.isEmpty(thirdOrderNo)) {
            return 0;
        }
        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelBox.query();
        orderModelQueryBuilder.equal(OrderModel_.thirdOrderNo, thirdOrderNo, stringOrder);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        OrderModel orderModel = query.findFirst();
        if (orderModel != null) {
            return orderModel.getOrderNo();
        }
        return 0;
    }


    public void orderApplyWhere(QueryBuilder<OrderModel> qb) {
        qb.notEqual(OrderModel_.isAccountOrder, "1", stringOrder);
    }


    public List<OrderModel> findOrders() {
        return findOrders(null);
    }

    public List<OrderModel> findOrders(OrderQueryParams queryParams) {
        return findOrders(queryParams, false, null, null, 0);
    }

    /**
     * 按条件查询订单，limit 小于 1 时不限条数
     */
    public List<OrderModel> findOrders(OrderQueryParams queryParams, boolean isOffline, Date startDate, Date endDate, long limit) {

        String tableTalvatiaId = null;
        QueryCondition condition = OrderModel_.isAccountOrder
                .notEqual("1", stringOrder);
        if (isOffline) {
            condition = condition.and(OrderModel_.mealConfirmOffline.equal(true));
        }

        if (startDate != null) {
            condition = condition.and(OrderModel_.crtTm.greaterOrEqual(startDate));
        }
        if (endDate != null) {
            condition = condition.and(OrderModel_.crtTm.lessOrEqual(endDate));
        }

        if (queryParams != null) {
            if (!TextUtils.isEmpty(queryParams.phone)) {
                // 按手机号查询时本地直接返回空
                return new ArrayList(0);
            }

            // Only top-level orders are listed, meaning those whose parentOrderNo is null or
            // empty.
            condition = condition.and(OrderModel_.parentOrderNo.isNull()
                    .or(OrderModel_.parentOrderNo.equal("", stringOrder)));
            try {
                if (!TextUtils.isEmpty(queryParams.queryDateStart)) {
                    condition = condition.and(OrderModel_.crtTm
                            .greaterOrEqual(DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(queryParams.queryDateStart)));
                }

                if (!TextUtils.isEmpty(queryParams.queryDateEnd)) {
                    condition = condition.and(OrderModel_.crtTm
                            .lessOrEqual(DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(queryParams.queryDateEnd)));
                }
            } catch (Exception e) {
                XLog.e("SqliteProductManager findOrders parse query date error", e);
            }

            String orderStates[] = null;
            // The coalition flag 8 and the light multi-pay flag both restrict the result to state
            // 01, taking priority over orderStatus. Asking for 05 also includes 06.
            if ("8".equals(queryParams.orderStateCoalition) || "1".equals(queryParams.queryLightMorePayOrder)) {
                orderStates = new String[]{"01"};
            } else if ("05".equals(queryParams.orderStatus)) {
                orderStates = new String[]{"05", "06"};
            } else if (!TextUtils.isEmpty(queryParams.orderStatus)) {
                orderStates = new String[]{queryParams.orderStatus};
            }

            if (orderStates != null) {
                condition = condition.and(OrderModel_.orderState.oneOf(orderStates, stringOrder));
            } else {
                // When no state is requested, orders in state 88 are left out.
                condition = condition.and(OrderModel_.orderState.notEqual("88", stringOrder));
            }
            if (!TextUtils.isEmpty(queryParams.orderNo)) {

                long orderNo = 0;
                try {
                    orderNo = Long.parseLong(queryParams.orderNo);
                } catch (Exception e) {

                }
                // 当输入的整数不大于100时 只按第三方订单号查询
                if (orderNo > 100) {
                    condition = condition.and(OrderModel_.thirdOrderNo.equal(queryParams.orderNo, stringOrder)
                            .or(OrderModel_.orderNo.equal(orderNo)));
                } else {
                    condition = condition.and(OrderModel_.thirdOrderNo.equal(queryParams.orderNo, stringOrder));
                }

            } else if (!TextUtils.isEmpty(queryParams.paySsn)) {
                condition = condition.and(OrderModel_.thirdOrderNo.equal(queryParams.paySsn, stringOrder));
            }

            if ("8".equals(queryParams.orderStateCoalition)) {
                //查询订单合集
                condition = condition.and(OrderModel_.isMealOrder.equal("1", stringOrder));
            }

            if ("1".equals(queryParams.queryLightMorePayOrder)) {
                //查询轻点多付  不是点菜单的 就是轻点
                condition = condition.and(OrderModel_.isMealOrder.notEqual("1", stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.mealCode)) {
                condition = condition.and(OrderModel_.mealCode.equal(queryParams.mealCode, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.searchCashierId)) {
                condition = condition.and(OrderModel_.cashierId.equal(queryParams.searchCashierId, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.selectChannelType)) {
                condition = condition.and(OrderModel_.channelType.equal(queryParams.selectChannelType, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.orderType)) {
                condition = condition.and(OrderModel_.orderType.equal(queryParams.orderType, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.payType)) {
                condition = condition.and(OrderModel_.payType.equal(queryParams.payType, stringOrder));
            }

            tableTalvatiaId = queryParams.tableTalvatiaId;
        }

        QueryBuilder<OrderModel> qb = orderModelBox.query(condition);
        qb.orderDesc(OrderModel_.crtTm);

        boolean tableOrNull = TextUtils.isEmpty(tableTalvatiaId);
        // A non-empty tableTalvatiaId is matched by substring against the stored JSON text, so it is
        // applied as an in-memory filter after the database query rather than as a query
        // condition.
        if (!tableOrNull) {
            //tableTalvatiaId 是json字段 不走库做条件过滤
            String tableParam = "\"tableFuiouId\":" + "\"" + tableTalvatiaId + "\"";
            qb.filter(new QueryFilter<OrderModel>() {
                @Override
                public boolean keep(OrderModel model) {
                    return model.getJson() != null && model.getJson().contains(tableParam);
                }
            });

        }
        Query<OrderModel> query = qb.build();
        try {
            // A limit below 1 means there is no cap and every matching order is returned, sorted
            // newest first by crtTm.
            if (limit < 1) {
                return query.find();
            } else if (!tableOrNull) {
                List<OrderModel> cacheList = query.find();
                if (cacheList.size() > limit) {
                    // The sublist is copied into a new list so the returned value no longer
                    // depends on the full cached result.
                    return new ArrayList<>(cacheList.subList(0, (int) limit));
                }
                return cacheList;
            }

            return query.find(0, limit);
        } catch (Exception e) {
            XLog.e("SqliteProductManager findOrders error", e);
            return new ArrayList(0);
        } finally {
            // The query is closed whether the method returns normally or through the catch branch.
            query.close();
        }

    }


    public List<OrderModel> findOrders(String like, String... states) {
        QueryBuilder<OrderModel> qb = orderModelBox.query();
        // A null states array skips the state filter, while an empty one passes empty values to
        // in().
        if (states != null) {
            qb.in(OrderModel_.orderState, states, stringOrder);
        }
        qb.filter(new QueryFilter<OrderModel>() {
            @Override
            public boolean keep(OrderModel entity) {
                // Orders without a positive order number never match. The match is a substring
                // test on the decimal order number.
                if (entity.getOrderNo() <= 0) {
                    return false;
                }
                return (entity.getOrderNo() + "").contains(like);
            }
        });

        orderApplyWhere(qb);
        qb.orderDesc(OrderModel_.crtTm);

        return qb.build().find();
    }


}
