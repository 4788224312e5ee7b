package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.kds.KDSGoodModel;
import com.talvatia.pay.kds.KDSSimpleDishModel;
import com.talvatia.pay.saas.db.params.RecordParam;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.model.CallMealStateModel_;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.GoodsPrintItemModel_;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel_;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.model.PrintRecordModel_;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.PrintLabelCacheUtils;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.ToMany;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SqliteProductManager {

    private Box<OrderModel> orderModelBox;
    private Box<ProductModel> productModelBox;
    private Box<ProductTypeModel> productTypeModelBox;
    private Box<CallMealStateModel> callMealStateModelBox;
    private Box<PrintRecordModel> printRecordModelBox;
    private Box<OrderPrintModel> orderPrintModelBox;
    private Box<OrderPrintItemModel> orderPrintItemModelBox;
    private Box<GoodsPrintItemModel> goodsPrintItemModelBox;
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

    /**
     * Loads products for KDS that are on sale, in sell state "01", not configured-spec and not
     * formula goods. Each one is parsed from JSON before its fields are copied.
     */
    public List<KDSGoodModel> loadAllProducts() {
        QueryBuilder<ProductModel> builder = productModelBox.query();
        builder.notEqual(ProductModel_.isSellGoods, "0", stringOrder)
                .equal(ProductModel_.sellState, "01", stringOrder)
                .notEqual(ProductModel_.confSpecGoods, "1", stringOrder)
                .equal(ProductModel_.isFormulaGoods, "0", stringOrder);
        List<ProductModel> allProduct = builder.build().find();
        List<KDSGoodModel> result = new ArrayList<>();
        for (ProductModel model : allProduct) {
            model.parseWithJSONForKDS();
            KDSGoodModel kdsGoodModel = new KDSGoodModel();
            kdsGoodModel.goodsName = model.getGoodsName();
            kdsGoodModel.goodsId = model.getGoodsId();
            kdsGoodModel.setParentGoodsId(model.getParentGoodsId());
            kdsGoodModel.isPackageGoods = model.getIsPackageGoods();
            kdsGoodModel.weighGoods = model.isWeighGoods() ? "1" : "0";
            kdsGoodModel.confSpecGoods = model.getConfSpecGoods();
            kdsGoodModel.isSellOut = model.getIsSellOut();
            kdsGoodModel.goodsNameEn = model.getGoodsNameEn();
            kdsGoodModel.goodsNameFullEn = model.getGoodsNameFullEn();
            // The sale-copies limit is cast to int, so any fraction is dropped.
            kdsGoodModel.saleCopiesLimit = (int) model.getSaleCopiesLimitNum();
            kdsGoodModel.goodsSn = model.getGoodsSn();
            kdsGoodModel.stockZhUnit = model.getStockZhUnit();
            kdsGoodModel.typeId = model.getTypeId();
            result.add(kdsGoodModel);

        }
        return result;
    }

    /**
     * 查询一级分类并统计各分类下商品数量
     */
    public List<ProductTypeModel> findProductTypesForKds() {
        QueryBuilder<ProductTypeModel> builder = productTypeModelBox.query();
        builder
                .equal(ProductTypeModel_.tState, "01", stringOrder)
                .equal(ProductTypeModel_.pid, 0L);

        List<ProductTypeModel> productTypeModels = builder.build().find();
        for (ProductTypeModel typeModel : productTypeModels) {
            // Finance and formula groups are returned without counts being set.
            if (typeModel.isFinanceType() || typeModel.isFormulaGroup()) {
                continue;
            }
            // Each top-level type (pid 0, state "01") gets its product count and hasProduct flag.
            long productCount = findProductCount(typeModel.getTypeId(), 1);
            typeModel.setHasProduct(productCount > 0);
            typeModel.setProductCount(productCount);
        }
        return productTypeModels;
    }

    public KDSSimpleDishModel findProductForKDS(long productId) {
        // Ids below 1 are never valid, so they return null without a lookup.
        if (productId < 1) return null;
        ProductModel product = productModelBox.get(productId);
        if (product != null) {
            product.parseWithJSONForKDS();
            KDSSimpleDishModel kdsSimpleDishModel = new KDSSimpleDishModel();
            kdsSimpleDishModel.goodsId = product.getGoodsId();
            kdsSimpleDishModel.typeId = product.getTypeId();
            // goodsNameEn is filled from the temporary goods serial number, not from the English
            // name.
            kdsSimpleDishModel.goodsNameEn = product.getTmpGoodsSn();
            kdsSimpleDishModel.isTempGoods = product.getTempGoods();
            return kdsSimpleDishModel;
        }
        return null;
    }

    /**
     * Uses the full parseWithJSON, unlike findProductForKDS, which uses the KDS parse.
     */
    public ProductModel findProductModelForKDS(long productId) {
        if (productId < 1) return null;
        ProductModel product = productModelBox.get(productId);
        if (product != null) {
            product.parseWithJSON();
            return product;
        }
        return null;
    }

    /**
     * 获取今日待备餐订单
     */
    public List<OrderModel> findTodayMealOrderList(String startInTime, String endInTime) {
        List<OrderModel> mMealOrderList = new ArrayList<>();
        try {

            // 部分退款订单
            QueryBuilder<OrderModel> partBuilder = orderModelBox.query();
            Date s1 = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startInTime);
            Date s2 = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endInTime);
            partBuilder.between(OrderModel_.crtTm, s1, s2)
                    .equal(OrderModel_.isMealOrder, "0", stringOrder)
                    .equal(OrderModel_.orderState, "99", stringOrder)
                    .orderDesc(OrderModel_.crtTm);
            List<OrderModel> partRefundOrder = partBuilder.build().find();
            if (!partRefundOrder.isEmpty()) {
                for (OrderModel o : partRefundOrder) {
                    o.simpeParseWithJSONForKDS();
                    if (o.isPartRefundOrder()) {
                        mMealOrderList.add(o);
                    }
                }
            }
            QueryBuilder<OrderModel> builder = orderModelBox.query();
            Date start = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startInTime);
            Date end = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endInTime);
            builder.between(OrderModel_.crtTm, start, end)
                    .equal(OrderModel_.isMealOrder, "0", stringOrder)
                    .in(OrderModel_.orderState, new String[]{"03", "04", "05"}, stringOrder)
                    .orderDesc(OrderModel_.crtTm);
            List<OrderModel> pendingOrder = builder.build().find();
            mMealOrderList.addAll(pendingOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMealOrderList;
    }


    /**
     * 按id查询叫号状态
     */
    public List<CallMealStateModel> findCallMealStateModelList(Iterable<Long> ids) {
        return callMealStateModelBox.get(ids);
    }

    /**
     * Does nothing when no call state exists for the order; otherwise marks it picked up and saves
     * it.
     */
    public void finishCallMealState(long orderNo) {

        CallMealStateModel model = findCallMealStateModel(orderNo);
        if (model != null) {
            model.setHasPickUp(true);
            saveOrUpdateCallStateModel(model);
        }
    }

    public CallMealStateModel findCallMealStateModel(long orderNo) {

        // Non-positive order numbers return null without running a query.
        if (orderNo <= 0) {
            return null;
        }
        QueryBuilder<CallMealStateModel> builder = callMealStateModelBox.query();
        builder.equal(CallMealStateModel_.orderNo, orderNo);
        return builder.build().findFirst();
    }

    public void saveOrUpdateCallStateModel(CallMealStateModel model) {
        // When the box is not set, the save is skipped silently.
        if (callMealStateModelBox == null) {
            return;
        }
        callMealStateModelBox.put(model);

    }

    public void saveOrUpdateCallStateModels(List<CallMealStateModel> model) {
        if (callMealStateModelBox == null) {
            return;
        }
        callMealStateModelBox.put(model);

    }

    /**
     * 按打印记录id删除
     */
    public void removePrintRecord(long id) {
        // Only negative ids are rejected here; 0 is passed on to remove().
        if (id < 0) return;
        printRecordModelBox.remove(id);
    }

    /**
     * 查询某一订单最早的打印记录
     */
    public PrintRecordModel findFirstPrintRecord(long orderNo) {
        // Order numbers below 100 are treated as not real orders and give null.
        if (orderNo < 100) return null;
        return printRecordModelBox.query().equal(PrintRecordModel_.orderNo, orderNo).order(PrintRecordModel_.printTime).build().findFirst();
    }

    /**
     * 按beanId查询打印记录
     */
    public PrintRecordModel findPrintRecord(int beanId) {
        return printRecordModelBox.query().equal(PrintRecordModel_.beanId, beanId).build().findFirst();
    }

    /**
     * 按条件分页查询打印记录
     */
    public List<PrintRecordModel> findPrintRecords(RecordParam param, PageParams params) {
        return findPrintRecordByParam(param, params);
    }

    /**
     * 保存或更新打印记录
     */
    public void saveOrUpdatePrintRecords(List<PrintRecordModel> printRecordModels) {
        if (printRecordModelBox == null) {
            return;
        }
        printRecordModelBox.put(printRecordModels);
    }

    /**
     * 保存打印记录
     */
    public long saveOrUpdatePrintRecord(PrintRecordModel printRecordModel) {
        // Returns 0 without saving when the box is not set; otherwise returns the id from put().
        if (printRecordModelBox == null) {
            return 0;
        }
        return printRecordModelBox.put(printRecordModel);
    }

    /**
     * 更新打印结果
     */
    public void updatePrintRecordState(int beanId, int printCode, String printMsg) {
        if (printRecordModelBox == null) {
            return;
        }
        //查询打印记录
        PrintRecordModel printRecordModel = printRecordModelBox.query().equal(PrintRecordModel_.beanId, beanId).build().findFirst();
        if (printRecordModel != null) {
            printRecordModel.setPrintCode(printCode);
            printRecordModel.setPrintMsg(printMsg);
            printRecordModel.setUpdateTime(System.currentTimeMillis());
            printRecordModelBox.put(printRecordModel);
        }

    }

    /**
     * 回写打印记录的订单号
     */
    public void updatePrintRecordOrderNo(String thirdNo, long orderNo) {
        XLog.d("updatePrintRecordOrderNo  thirdNo: " + thirdNo + "orderNo: " + orderNo);
        if (TextUtils.isEmpty(thirdNo)) return;
        try {
            // All rewrites run in one transaction, so the print records, the order print row and
            // its items get the new order number together or not at all.
            printRecordModelBox.getStore().runInTx(new Runnable() {
                @Override
                public void run() {
                    //查询第三方单打印记录
                    List<PrintRecordModel> printRecordModelS = printRecordModelBox.query().equal(PrintRecordModel_.thirdOrderNo, thirdNo, stringOrder).build().find();
                    if (!printRecordModelS.isEmpty()) {
                        for (PrintRecordModel printRecordModel1 : printRecordModelS) {
                            printRecordModel1.setOrderNo(orderNo);
                        }
                        printRecordModelBox.put(printRecordModelS);
                    }
                    //同时处理OrderPrint记录
                    OrderPrintModel orderPrintModel = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, thirdNo, stringOrder).build().findFirst();
                    if (orderPrintModel == null) {
                        orderPrintModel = orderPrintModelBox.query().equal(OrderPrintModel_.thirdOrderNo, thirdNo, stringOrder).build().findFirst();
                    }
                    if (orderPrintModel != null) {
                        orderPrintModel.setOrderNo(orderNo);
                        ToMany<OrderPrintItemModel> printItemModeList = orderPrintModel.getPrintItemModels();
                        if (printItemModeList != null && !printItemModeList.isEmpty()) {
                            for (OrderPrintItemModel printItemModel : printItemModeList) {
                                printItemModel.setOrderNo(orderNo);
                            }
                            // The ToMany items are put explicitly so their own orderNo field is
                            // written, not just the relation.
                            orderPrintItemModelBox.put(printItemModeList);
                        }
                        orderPrintModelBox.put(orderPrintModel);
                    } else {
                        XLog.d("updatePrintRecordOrderNo  orderPrintModel == null");
                    }
                }
            });
        } catch (Exception e) {
            XLog.d("updatePrintRecordOrderNo" + e);
        }
    }


    public String[] findRecordPrinter() {
        // Distinct printer names across every print record, used as filter choices; the two
        // methods below do the same for ticket types and serial numbers.
        return printRecordModelBox.query().build().property(PrintRecordModel_.printerName).distinct().findStrings();

    }

    public String[] findRecordTicketType() {
        return printRecordModelBox.query().build().property(PrintRecordModel_.printType).distinct().findStrings();

    }

    public String[] findRecordPrinterSn() {
        return printRecordModelBox.query().build().property(PrintRecordModel_.serialNo).distinct().findStrings();

    }


    /**
     * 按第三方单号查询订单号，查不到返回-1
     */
    public long findOrderModelNo(String thirdOrderNo) {
        if (orderModelBox == null) return -1;
        if (TextUtils.isEmpty(thirdOrderNo)) return -1;
        try {
            // Several orders may share a third-party number. Only the first orderNo returned is
            // used, and -1 means none or an error.
            long[] orderIds = orderModelBox.query().equal(OrderModel_.thirdOrderNo, thirdOrderNo, stringOrder).build().property(OrderModel_.orderNo).findLongs();
            if (orderIds == null || orderIds.length == 0) return -1;
            return orderIds[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 删除超过 七天 的本地打印记录
     */
    private void checkPrintRecordLocalData() {
        if (printRecordModelBox == null) {
            return;
        }
        long curTime = System.currentTimeMillis();
        // Cutoff is seven days before now in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000
        // ms. The long literal keeps the product from overflowing int.
        long beforeDays = curTime - (1000L * 60 * 60 * 24 * 7);
        long deleteCount = 0;
        long deleteGoodsCount = 0;
        long deleteOrderPrint = 0;
        long deletePrintItemCount = 0;
        try {
            XLog.d("SqliteProductManager准备清除打印记录 beforeDays: " + beforeDays + " 总打印记录数量 : "
                    + printRecordModelBox.count());
            long[] arr;
            // Deletes expired print records in pages of 500 ids; a page shorter than 500 means no
            // older rows remain, so the loop stops. Each pass re-queries from offset 0 because the
            // previous page has just been removed.
            do {
                // 每次检索500条打印记录移除
                arr = printRecordModelBox.query()
                        .less(PrintRecordModel_.printTime, beforeDays)
                        .build().findIds(0, 500);

                if (arr == null || arr.length == 0) {
                    break;
                }
                XLog.d("SqliteProductManager" + "符合删除条件的打印记录数量 : " + arr.length);
                // 移除记录
                deleteCount = deleteCount + printRecordModelBox.query()
                        .in(PrintRecordModel_.id, arr).build().remove();
                //移除缓存标签
                PrintLabelCacheUtils.deleteFile(arr);

            } while (arr.length >= 500);

            XLog.d("SqliteProductManager删除了打印记录条数: " + deleteCount);

            // 清理菜品标签打印记录：分批删除 OrderPrintItemModel 及其 GoodsPrintItemModel
            int prunings = 500;
            long[] orderPrintItemIds;
            // Same paging rule as above: batches of `prunings` ids, stopping when a batch comes
            // back short.
            do {
                orderPrintItemIds = orderPrintItemModelBox.query()
                        .less(OrderPrintItemModel_.printTime, beforeDays)
                        .build().findIds(0, prunings);
                if (orderPrintItemIds == null || orderPrintItemIds.length == 0) {
                    break;
                }
                //订单打印记录
                long[] mayRemoved = orderPrintItemModelBox.query()
                        .in(OrderPrintItemModel_.id, orderPrintItemIds)
                        .build()
                        .property(OrderPrintItemModel_.orderId)
                        .distinct()
                        .findLongs();
                // Goods rows are removed before their parent items, using the item ids as
                // orderItemId, so no goods row is left pointing at a deleted item.
                deleteGoodsCount = deleteGoodsCount + goodsPrintItemModelBox.query()
                        .in(GoodsPrintItemModel_.orderItemId, orderPrintItemIds)
                        .build()
                        .remove();
                deletePrintItemCount = deletePrintItemCount + orderPrintItemModelBox.query()
                        .in(OrderPrintItemModel_.id, orderPrintItemIds)
                        .build()
                        .remove();

                if (mayRemoved != null && mayRemoved.length > 0) {
                    //检查被删除的订单打印记录的table_id 是否还有其他菜品
                    long[] reallyRemoved = orderPrintItemModelBox.query()
                            .in(OrderPrintItemModel_.orderId, mayRemoved)
                            .build()
                            .property(OrderPrintItemModel_.orderId)
                            .distinct()
                            .findLongs();
                    Set<Long> reallySet = new HashSet<>();
                    if (reallyRemoved != null && reallyRemoved.length > 0) {
                        for (long orderId : reallyRemoved) {
                            // Ids of 0 or less are skipped here and below, so items with no parent
                            // never cause an order print row to be deleted.
                            if (orderId > 0) {
                                reallySet.add(orderId);
                            }
                        }
                    }
                    List<Long> printRemoved = new ArrayList<>();
                    for (long orderId : mayRemoved) {
                        if (orderId > 0 && !reallySet.contains(orderId)) {
                            printRemoved.add(orderId);
                        }
                    }
                    if (!printRemoved.isEmpty()) {
                        // The parent set is matched against tableId, not the OrderPrintModel id,
                        // so every order print row sharing that tableId is removed.
                        deleteOrderPrint = deleteOrderPrint + orderPrintModelBox.query()
                                .in(OrderPrintModel_.tableId, ArrayUtils.longListToArray(printRemoved))
                                .build()
                                .remove();
                    }
                }

            } while (orderPrintItemIds.length >= prunings);

            XLog.d("SqliteProductManager删除了商品打印记录条数: " + deleteGoodsCount);
            XLog.d("SqliteProductManager删除了加菜打印记录条数: " + deletePrintItemCount);
            XLog.d("SqliteProductManager删除了订单打印记录条数: " + deleteOrderPrint);

        } catch (Exception e) {
            XLog.d("SqliteProductManager" + "checkPrintRecordLocalData: " + e);
        }

    }


    /**
     * 按条件查询日志记录
     */
    public List<PrintRecordModel> findPrintRecordByParam(RecordParam recordParam, PageParams params) {
        QueryBuilder<PrintRecordModel> qb = printRecordModelBox.query();
        // A time range is applied only when both ends are positive. If only one is set, no time
        // filter is used.
        if (recordParam.startTime > 0 && recordParam.stopTime > 0) {
            qb.between(PrintRecordModel_.printTime, recordParam.startTime, recordParam.stopTime);
        }
        if (!TextUtils.isEmpty(recordParam.printerName)) {
            qb.equal(PrintRecordModel_.printerName, recordParam.printerName, stringOrder);
        }
        if (!TextUtils.isEmpty(recordParam.ticketType)) {
            qb.equal(PrintRecordModel_.printType, recordParam.ticketType, stringOrder);
        }
        if (!TextUtils.isEmpty(recordParam.serialNo)) {
            // When a serial number is given, records whose serial contains "KDS" also match,
            // combined by or() with the exact serial.
            qb.equal(PrintRecordModel_.serialNo, recordParam.serialNo, stringOrder)
                    .or().contains(PrintRecordModel_.serialNo, "KDS", stringOrder);
        }
        if (recordParam.orderNo > 0) {
            qb.equal(PrintRecordModel_.orderNo, recordParam.orderNo);
        }
        Query<PrintRecordModel> query = qb.orderDesc(PrintRecordModel_.printTime).build();
        //分页
        long skipCount = (long) (params.pageIndex - 1) * params.pageSize;
        if (query.count() <= skipCount) return new ArrayList<>();
        return query.find(skipCount, params.pageSize);
    }

    public long findOrderPrintRecord(OrderModel orderModel) {
        // Returns -1 when there is neither a usable order number (below 100) nor a third-party
        // number, when nothing matches, or when the query throws.
        if (orderModel.getOrderNo() < 100 && TextUtils.isEmpty(orderModel.getThirdOrderNo()))
            return -1;
        try {
            QueryBuilder<OrderPrintModel> query = orderPrintModelBox.query();
            //第三方单 根据第三方单号查询，否则根据单号查询
            if (orderModel.getOrderNo() > 100) {
                query.equal(OrderPrintModel_.orderNo, orderModel.getOrderNo());
            } else {
                query.equal(OrderPrintModel_.actionId, orderModel.getThirdOrderNo(), stringOrder);
            }
            long result[] = query.build().findIds(0, 1);
            if (result == null || result.length <= 0) {
                return -1;
            } else {
                return result[0];
            }

        } catch (Exception e) {
            XLog.d("SqliteProductManager", "saveOrderPrintRecord: " + e);
        }
        return -1;
    }

    /**
     * Same lookup as for OrderModel, but the third-party branch matches thirdOrderNo rather than
     * actionId.
     */
    public long findOrderPrintRecord(MealOrderInfoModel meal) {
        if (meal.getOrderNo() < 100 && TextUtils.isEmpty(meal.getThirdOrderNo())) return -1;
        try {
            QueryBuilder<OrderPrintModel> query = orderPrintModelBox.query();
            //第三方单 根据第三方单号查询，否则根据单号查询
            if (meal.getOrderNo() > 100) {
                query.equal(OrderPrintModel_.orderNo, meal.getOrderNo());
            } else {
                query.equal(OrderPrintModel_.thirdOrderNo, meal.getThirdOrderNo(), stringOrder);
            }
            long result[] = query.build().findIds(0, 1);
            if (result == null || result.length <= 0) {
                return -1;
            } else {
                return result[0];
            }
        } catch (Exception e) {
            XLog.d("SqliteProductManager", "findOrderPrintRecord: " + e);
        }
        return -1;
    }

    /**
     * Returns -1 without saving when the item has neither a valid order number nor a third-party
     * number.
     */
    public long saveOrderPrintItemRecord(OrderPrintItemModel itemModel) {
        if (itemModel.getOrderNo() < 100 && TextUtils.isEmpty(itemModel.getThirdOrderNo()))
            return -1;
        return orderPrintItemModelBox.put(itemModel);
    }

    /**
     * 查询某一订单的打印记录
     */
    public OrderPrintModel findOrderPrintRecord(long orderNo) {
        if (orderNo < 100) return null;
        // Passes an empty third-party number, so only orders above 100 can match; orderNo equal to
        // 100 queries thirdOrderNo with "".
        return findOrderPrintRecord(orderNo, "");
    }

    public OrderPrintModel findOrderPrintRecord(long orderNo, String thirdOrderNo) {
        if (orderNo < 100 && TextUtils.isEmpty(thirdOrderNo)) return null;
        QueryBuilder<OrderPrintModel> query = orderPrintModelBox.query();
        //第三方单 根据第三方单号查询，否则根据单号查询
        if (orderNo > 100) {
            query.equal(OrderPrintModel_.orderNo, orderNo);
        } else {
            query.equal(OrderPrintModel_.thirdOrderNo, thirdOrderNo, stringOrder);
        }
        return query.build().findFirst();
    }

    /**
     * 根据订单号查询菜品打印记录
     */
    public List<OrderPrintItemModel> findOrderItemPrintRecord(long orderNo, String goodsName, String printerName) {
        // Returns null, not an empty list, when the order number is below 100 or when both goods
        // name and printer name are empty.
        if (orderNo < 100) return null;
        if (TextUtils.isEmpty(goodsName) && TextUtils.isEmpty(printerName)) return null;
        QueryBuilder<OrderPrintItemModel> query = orderPrintItemModelBox.query();
        query.equal(OrderPrintItemModel_.orderNo, orderNo);
        // The goods filters go through the link, so an item is returned when any of its linked
        // goods rows matches.
        QueryBuilder<GoodsPrintItemModel> goodsQuery = query.link(OrderPrintItemModel_.goodsRecord);
        if (!TextUtils.isEmpty(goodsName)) {
            goodsQuery.contains(GoodsPrintItemModel_.goodsName, goodsName, stringOrder);
        }
        if (!TextUtils.isEmpty(printerName)) {
            goodsQuery.equal(GoodsPrintItemModel_.printerName, printerName, stringOrder);
        }

        return query.orderDesc(OrderPrintItemModel_.printTime).build().find();
    }
}
