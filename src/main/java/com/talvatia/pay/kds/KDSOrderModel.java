/*
 * Holds one kitchen-display order: its header fields, plus a raw JSON payload that is parsed into
 * product models. handleProduct then sorts those products into per-stage lists and counters kept
 * in the superclass. setJson and handleWeightDish parse the payload through parseWithJSON, which
 * normalises the delivery and meal times and takes product objects from KdsProductObjectPool keyed
 * by a generated detail key. handleProduct first consults a static per-tableId cache of parsed
 * lists, parses only on a miss, then rebuilds every stage list and flag from detailList and sets
 * json to null. Because the timeout and desk settings are copied onto the order before parsing,
 * handleProduct must run before any product reads them.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.pools.KdsProductObjectPool;
import com.talvatia.pay.kds.pools.KeyUitl;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KDSOrderModel extends KDSLocalOrderField {

    /**
     * A cached list is reused only while the order's updateTime is within this many milliseconds
     * of the cached one. For example, cached 1000 and current 3500 differ by 2500, which is a hit;
     * current 4000 differs by 3000, which is a miss.
     */
    private final static long CACHE_UPDATE_TIME_THRESHOLD_MS = 3000L;

    /**
     * Checked just before each insert and only with a strict greater-than. At 200 entries the put
     * makes 201; the next insert sees 201 > 200, clears every entry and then stores one.
     */
    private final static int PARSED_CACHE_MAX_SIZE = 200;

    /**
     * Shared by all instances and keyed by tableId. Every read and write locks on the map itself.
     */
    private static final Map<Long, ParsedCacheEntry> sParsedCache = new HashMap<>();

    /**
     * Stores the updateTime and params key from the parse, plus its own copy of the list; the
     * product objects inside it are shared with the order.
     */
    private static class ParsedCacheEntry {
        long updateTime;
        List<KDSOrderProductModel> detailList;
        String paramsKey;
    }

    public static void clearParsedCache() {
        synchronized (sParsedCache) {
            sParsedCache.clear();
        }
    }

    /**
     * After removal, the next handleProduct for that tableId parses json again, provided json is
     * non-empty.
     */
    public static void removeParsedCache(long tableId) {
        synchronized (sParsedCache) {
            sParsedCache.remove(tableId);
        }
    }

    private boolean isPartRefundOrder = false;

    public boolean isPartRefundOrder() {
        return isPartRefundOrder;
    }

    public void setPartRefundOrder(boolean partRefundOrder) {
        this.isPartRefundOrder = partRefundOrder;
    }

    /**
     * Also checked in parseWithJSON, where a refund order with no undeleted product is switched to
     * state "00".
     */
    public boolean isRefundOrder() {
        return "99".equals(getOrderState());
    }

    public String getOrderChangeInfo() {
        return orderChangeInfo;
    }

    public void setOrderChangeInfo(String orderChangeInfo) {
        this.orderChangeInfo = orderChangeInfo;
    }

    public List<String> getNotDisplayDishs() {
        return notDisplayDishs;
    }

    public void setNotDisplayDishs(List<String> notDisplayDishs) {
        this.notDisplayDishs = notDisplayDishs;
    }

    /**
     * Never returns null; a missing value comes back as an empty string.
     */
    public String getThirdOrderNo() {
        if (thirdOrderNo == null) return "";
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    private long orderNo;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    private String channelType;
    private String termName;
    private String mealCode;
    private String isMealOrder;//0轻量单，1重量单
    private long updateTime = 0;
    private String orderType;//类型 外卖为02

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getIsMealOrder() {
        return isMealOrder;
    }

    public void setIsMealOrder(String isMealOrder) {
        this.isMealOrder = isMealOrder;
    }

    private String userMemo = "";//用户留言
    //支付成功时间
    private String payTm = "";
    private String takeoutFlag = "";
    //是否是预约单
    private boolean bookOrder = false;
    //取消类型
    private String orderCancelType = "";

    public String getUserMemo() {
        return userMemo;
    }

    public void setUserMemo(String userMemo) {
        this.userMemo = userMemo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    private Date crtTm;

    private String actionId;
    List<KDSOrderProductModel> alreadyChengList;
    List<KDSOrderProductModel> waitChengList;
    private Date deliverDate;
    private String deliverTm;
    private Date finshDate;
    private String finshTm;
    @Expose(deserialize = false, serialize = false)
    private String json;
    private String mealTm;
    private String orderState;
    private String recUpdTm;
    private String thirdOrderNo;
    private String thirdPtOrderMealCodeList;
    private String tableTalvatiaId = "";
    private String tableTermName = "";
    protected String orderCancelReason = "";
    private String expressState = "1";
    private String thirdPtOrderBatchType = "";
    private String outUserId = "";
    @Expose(deserialize = false, serialize = false)
    private List<KDSOrderProductModel> detailList = new ArrayList<>();
    private String printJson = "";


    public Date getCrtTm() {
        return crtTm;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getTakeoutFlag() {
        return takeoutFlag;
    }

    public void setTakeoutFlag(String takeoutFlag) {
        this.takeoutFlag = takeoutFlag;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setCrtTm(Date crtTm) {
        this.crtTm = crtTm;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public String getPayTm() {
        return payTm;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public String getMealTm() {
        return mealTm;
    }

    public void setMealTm(String mealTm) {
        this.mealTm = mealTm;
    }

    public String getFinshTm() {
        return finshTm;
    }

    public void setFinshTm(String finshTm) {
        this.finshTm = finshTm;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }


    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public List<KDSOrderProductModel> getDetailList() {
        return detailList;
    }

    public Date getFinshDate() {
        return finshDate;
    }

    public void setFinshDate(Date finshDate) {
        this.finshDate = finshDate;
    }

    public void setDetailList(List<KDSOrderProductModel> detailList) {
        this.detailList = detailList;
    }

    public String getPrintJson() {
        return printJson;
    }


    public void setPrintJson(String printJson) {
        // Null is stored as an empty string, so getPrintJson never returns null.
        this.printJson = printJson == null ? "" : printJson;
    }

    /**
     * Heavy orders (isMealOrder "1") show no meal code.
     */
    public String getMealCodeStr() {
        if (isHeavyOrder()) {
            return "";
        }
        return getMealCode();
    }

    /**
     * Uses tableTermName for heavy orders or when termName is empty; otherwise uses termName.
     */
    public String getDeskName() {
        if (isHeavyOrder() || TextUtils.isEmpty(getTermName())) {
            return tableTermName;
        }
        return getTermName();
    }

    /**
     * Example: a light order with meal code "12" and termName "A3" gives "#12 A3"; with no desk
     * name it gives "#12"; a heavy order gives the desk name alone. parseWithJSON copies this tag
     * into each product's tmOrderNm.
     */
    public String getShowOrderTag() {
        String deskName = getDeskName();
        if (isHeavyOrder()) {
            return deskName;
        }
        String mealCodeStr = "#" + getMealCodeStr();
        if (!TextUtils.isEmpty(deskName)) {
            mealCodeStr += " " + deskName;
        }
        return mealCodeStr;
    }

    public boolean isHeavyOrder() {
        return "1".equals(isMealOrder);
    }

    /**
     * Replaces a null meal code with "" on first read.
     */
    public String getMealCode() {
        if (mealCode == null) {
            mealCode = "";
        }
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        setJson(json, true);
    }

    /**
     * When doParse is false only the raw json is stored and detailList is left as it was.
     */
    public void setJson(String json, boolean doParse) {
        this.json = json;
        if (doParse) {
            // Uses a fresh HandleOrderParams with its own defaults. The no-arg parseWithJSON also
            // sets bindDishs to "" and enables third-party products.
            HandleOrderParams params = new HandleOrderParams();
            parseWithJSON(params);
        }

    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public void setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
    }

    /**
     * Both weighing lists are replaced with new empty lists before the parse runs.
     */
    public void handleWeightDish(HandleOrderParams params) {
        this.waitChengList = new ArrayList<>();
        this.alreadyChengList = new ArrayList<>();
        parseWithJSON(params);
    }

    public void handleProduct(HandleOrderParams params) {
        // These settings are stored on the order first because parseWithJSON reads them back
        // through getters and copies them into every product.
        setTangShiOverTimeVoice(params.tangshiOverTimeEnable);
        setTangShiOverTimeTm(params.tangshiOverTime);
        setWaiMaiOverTimeNotice(params.waiMaiOverTimeEnable);
        setWaiMaiOverTimeTm(params.waiMaiOverTime);
        setWaiMaiOverTimeTmMore(params.waiMaiOverTimeMore);
        setTangShiOverTimeTmMore(params.tangshiOverTimeMore);
        setDeskModel(params.isDeskBusiModel);
        String bandDishs = params.bindDishs;
        // Every summary flag is reset, so values from an earlier call never carry over.
        hasHurriyDish = false;
        hasAddDish = false;
        hasWaitCallDish = false;
        hasTakeOut = false;
        hasOverTimeDish = false;
        hasOverTimeMoreDish = false;
        // Takeout is inferred from keywords in the user memo, including two localized strings, and
        // is never set for cell orders (orderType "02").
        if (!TextUtils.isEmpty(userMemo)) {
            if (userMemo.contains("打包") || userMemo.contains("外带") ||
                    userMemo.contains(I18nUtils.getString(R.string.da_bao)) || userMemo.contains(I18nUtils.getString(R.string.base_to_go))) {
                if (!isCellOrder()) hasTakeOut = true;
            }
        }

        // The cache key stands for the params in use; a hit needs the same key, the same tableId
        // and an updateTime within the threshold.
        String paramsKey = params.computeCacheKey();
        ParsedCacheEntry cacheEntry;
        synchronized (sParsedCache) {
            cacheEntry = sParsedCache.get(tableId);
        }
        if (cacheEntry != null
                && cacheEntry.paramsKey.equals(paramsKey)
                && Math.abs(updateTime - cacheEntry.updateTime) < CACHE_UPDATE_TIME_THRESHOLD_MS) {
            long startTime = System.currentTimeMillis();
            // The list is cleared and refilled, not reassigned, so the detailList instance stays
            // the same. The cache entry keeps its own list, so clearing here does not empty it.
            detailList.clear();
            detailList.addAll(cacheEntry.detailList);
            XLog.i("[handleProduct] 缓存命中 orderNo=" + orderNo
                    + " thirdOrderNo=" + thirdOrderNo
                    + " updateTime差=" + (updateTime - cacheEntry.updateTime) + "ms"
                    + " 耗时=" + (System.currentTimeMillis() - startTime) + "ms");
        } else if (!TextUtils.isEmpty(json)) {
            parseWithJSON(params);
            synchronized (sParsedCache) {
                if (sParsedCache.size() > PARSED_CACHE_MAX_SIZE) {
                    sParsedCache.clear();
                }
                ParsedCacheEntry entry = new ParsedCacheEntry();
                entry.updateTime = this.updateTime;
                entry.paramsKey = paramsKey;
                // The cache stores a copy of the list, so later clears of detailList leave the
                // cached list intact.
                entry.detailList = new ArrayList<>(detailList);
                sParsedCache.put(tableId, entry);
            }
        }
        // Every derived list and counter is rebuilt from scratch on each call.
        allFinshDish = false;
        finshDishList.clear();
        dishNoticeModels.clear();
        linkedAllProductSet.clear();
        noHuaDishList.clear();
        deleteDishList.clear();
        unbindDishList.clear();
        waitStartList.clear();
        waitPeiDishList.clear();
        waitMakeDishList.clear();
        waitTranferDishList.clear();
        orderDishStartCount = 0;
        orderDishPeiCount = 0;
        orderDishWaitMakeCount = 0;
        orderDishWaitTranferCount = 0;
        orderDishCompleteCount = 0;
        // A product is hidden when its thirdOrderNo or its detail key appears in notDisplayDishs.
        // The set is built only when that list is non-empty.
        Set<String> notDisplaySet = notDisplayDishs.isEmpty() ? null : new HashSet<>(notDisplayDishs);
        this.waitCallOrder = true;
        this.productTotalCount = 0;
        this.orderFinshDishCount = 0;
        for (KDSOrderProductModel productModel : detailList) {
            if (notDisplaySet != null && (notDisplaySet.contains(productModel.thirdOrderNo) || notDisplaySet.contains(productModel.getDetailNoStr()))) {
                continue;
            }
            // Weighed goods with a goods number of 0 are skipped, unless noComfirmDishDisplay or
            // weight mode is on.
            if (!params.noComfirmDishDisplay
                    && !params.isWeightModel && productModel.isWeighGoods() &&
                    productModel.getGoodsNumber() == 0) {
                continue;
            }

            // With a non-empty bind list, a non-temporary package is shown when it has package
            // details. Any other product is shown when its goodsId, as text, is a substring of the
            // bind string. An empty bind list shows everything.
            boolean showDish = false;
            if (!TextUtils.isEmpty(bandDishs)&& !productModel.isTempGoods()) {
                if (productModel.isPackage()) {
                    showDish = !productModel.getPackageDetailList().isEmpty();
                } else {
                    showDish = bandDishs.contains(productModel.getGoodsId() + "");
                }
            } else {
                showDish = true;
            }
            //临时菜 按照权限来
            if (productModel.isTempGoods()) {
                showDish = productModel.isTempGoodsAndCanShow(params.currentKDSSn);
            }

            // Deleted products, and every product of a cancelled order ("00"), go only to
            // deleteDishList and only when shown; they add nothing to the counts.
            if (productModel.isDelete() || isCancelOrder()) {
                if (showDish) {
                    this.waitCallOrder = false;
                    deleteDishList.add(productModel);
                }
            } else {
                // In delete-only mode, active products are skipped entirely and are not even
                // counted.
                if (params.onlyHandleDeleteDish) {
                    continue;
                }
                double goodsNum = productModel.getGoodsNumber();
                if (productModel.isWeighGoods()) {
                    goodsNum = 1; //称重商品数量字段是重量，统一按1计
                }
                // This count includes products that are not shown, so it can exceed the shown
                // total.
                if (productModel.isOrderFinshStateDish()) {
                    this.orderFinshDishCount += goodsNum;
                }
                if (productModel.isFinshStateDish()) {
                    if (showDish) {
                        if (productModel.getDishFinishTm() != null) {
                            latestHuaDishTime = Math.max(latestHuaDishTime, productModel.getDishFinishTm().getTime());
                        }
                        this.waitCallOrder = false;
                        finshDishList.add(productModel);
                        // This is assigned, not summed, so it ends up holding the complete count
                        // of the last finished product seen.
                        orderDishCompleteCount = productModel.getDishCompleteCount();
                        this.productTotalCount += goodsNum;
                    }
                } else {
                    // A product is unbound when it is not shown, or when third-party products are
                    // hidden and its goodsId is below 100.
                    if (!showDish
                            || (!params.displayThirdOrderProductEnable && productModel.getGoodsId() < 100)) {
                        unbindDishList.add(productModel);
                        continue;
                    }

                    this.productTotalCount += goodsNum;
                    if (hasTakeOut) {
                        productModel.isTakeOut = true;
                    }

                    // A product with several positive stage counts is added to every matching
                    // list.
                    if (productModel.getDishStartCount() > 0) {
                        waitStartList.add(productModel);
                        orderDishStartCount += productModel.getDishStartCount();
                    }
                    if (productModel.getDishPeiCount() > 0) {
                        waitPeiDishList.add(productModel);
                        orderDishPeiCount += productModel.getDishPeiCount();
                    }
                    if (productModel.getDishWaitMakeCount() > 0) {
                        waitMakeDishList.add(productModel);
                        orderDishWaitMakeCount += productModel.getDishWaitMakeCount();
                    }
                    if (productModel.getDishWaitTranferCount() > 0) {
                        waitTranferDishList.add(productModel);
                        orderDishWaitTranferCount += productModel.getDishWaitTranferCount();
                    }
                    if (productModel.getDishCompleteCount() > 0) {
                        finshDishList.add(productModel);
                        orderDishCompleteCount = productModel.getDishCompleteCount();
                    }

                    if (productModel.getDishFinishTm() != null) {
                        latestHuaDishTime = Math.max(latestHuaDishTime, productModel.getDishFinishTm().getTime());
                    }

                    // waitCallOrder stays true only if every shown active product is waiting to be
                    // made and no shown product was deleted or finished.
                    if (productModel.isDishWaitMake()) {
                        hasWaitCallDish = true;
                    } else {
                        this.waitCallOrder = false;
                    }
                    if (productModel.isOverTime()) {
                        hasOverTimeDish = true;
                    }
                    if (productModel.isOverTimeMore()) {
                        hasOverTimeMoreDish = true;
                    }

                    if (productModel.isAddDish()) {
                        hasAddDish = true;
                    }
                    if (productModel.isDishHurried()) {
                        hasHurriyDish = true;
                    }
                }
            }

        }
        // When the only products are unbound ones, the order is hidden. The early return leaves
        // allFinshDish false, linkedAllProductSet empty and json in place.
        isShowOrder = true;
        if (waitPeiDishList.isEmpty()
                && waitTranferDishList.isEmpty()
                && waitMakeDishList.isEmpty()
                && waitStartList.isEmpty()
                && finshDishList.isEmpty()
                && !unbindDishList.isEmpty()) {
            //只有未绑定的菜品时不显示该订单
            isShowOrder = false;
            return;
        }
        // Example: nothing is waiting in any stage and one product is deleted, so allFinshDish is
        // true. With one product still waiting to be made, it is false.
        if (waitPeiDishList.isEmpty()
                && waitTranferDishList.isEmpty()
                && waitMakeDishList.isEmpty()
                && waitStartList.isEmpty()
                && (!deleteDishList.isEmpty() || !finshDishList.isEmpty())) {
            allFinshDish = true;
        } else {
            allFinshDish = false;
        }

        // Merges the stage lists in this order; deleted and unbound products are left out.
        linkedAllProductSet.addAll(waitPeiDishList);
        linkedAllProductSet.addAll(waitStartList);
        linkedAllProductSet.addAll(waitMakeDishList);
        linkedAllProductSet.addAll(waitTranferDishList);
        linkedAllProductSet.addAll(finshDishList);
        json = null;
    }

    /**
     * Overtime is never reported once every dish is finished.
     */
    public boolean isHasOverTimeDish() {
        if (allFinshDish) return false;
        return hasOverTimeDish;
    }

    public boolean isHasOverTimeDishMore() {
        if (allFinshDish) return false;
        return hasOverTimeMoreDish;
    }

    /**
     * Checks the merged stage products and the deleted products; unbound products are not
     * considered.
     */
    public boolean hasWeighGoods() {
        if (linkedAllProductSet != null) {
            for (KDSOrderProductModel model : linkedAllProductSet) {
                if (model != null && model.isWeighGoods()) return true;
            }
        }
        if(deleteDishList != null){
            for(KDSOrderProductModel model : deleteDishList){
                if(model != null && model.isWeighGoods()) return true;
            }
        }
        return false;
    }

    //重新计算超时标记，有变化时返回true
    public boolean refreshOverTimeFlags() {
        boolean oldOverTime = hasOverTimeDish;
        boolean oldOverTimeMore = hasOverTimeMoreDish;
        boolean overTime = false;
        boolean overTimeMore = false;
        try {
            // Iterates a copy of the set. If anything throws, the method returns false and leaves
            // both flags untouched.
            for (KDSOrderProductModel productModel : new ArrayList<>(linkedAllProductSet)) {
                if (productModel.isOverTime()) {
                    overTime = true;
                }
                if (productModel.isOverTimeMore()) {
                    overTimeMore = true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        hasOverTimeDish = overTime;
        hasOverTimeMoreDish = overTimeMore;
        return oldOverTime != hasOverTimeDish || oldOverTimeMore != hasOverTimeMoreDish;
    }

    @Override
    public void parseWithJSON() {
        HandleOrderParams params = new HandleOrderParams();
        params.bindDishs = "";
        params.displayThirdOrderProductEnable = true;
        parseWithJSON(params);
    }

    /**
     * Builds new product objects instead of pooled ones and fills only the key fields; the
     * generated key is stored in detailMemo. Any exception is logged and leaves the products
     * parsed so far.
     */
    public synchronized void parseWithJSONSimple() {
        detailList.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray detailJsonArr = jsonObject.optJSONArray("detailList");
            int length = detailJsonArr != null ? detailJsonArr.length() : 0;
            for (int j = 0; j < length; j++) {
                JSONObject jo = detailJsonArr.optJSONObject(j);
                long longDetailNo = jo.optLong("detailNo");
                String thirdDetailNo = jo.optString("thirdDetailNo");
                String goodsName = jo.optString("goodsName");
                String detailNo = KeyUitl.generateKey(longDetailNo, thirdDetailNo, goodsName);
                KDSOrderProductModel productModel = new KDSOrderProductModel();
                productModel.setDetailNo(longDetailNo);
                productModel.setDetailMemo(detailNo);
                productModel.setThirdDetailNo(thirdDetailNo);
                productModel.setGoodsName(goodsName);
                detailList.add(productModel);
            }

        } catch (Exception e) {
            Log.i("fy-saas", "  JSONException  : " + e.getMessage());
            e.printStackTrace();//输出异常信息
        }
    }

    //二分查找 是否在对应的数组里面
    public static int binarySearch(List<String> srcArray, String desValue) {
        // Empty strings and "0" never match, so the detailNo of 0 that optLong returns for a
        // missing value is never filtered. The list must be sorted ascending by String.compareTo.
        // Example: searching "205" in ["100","205","317"] gives mid 1 on the first pass, which
        // matches and returns 1.
        if (TextUtils.isEmpty(desValue) || "0".equals(desValue)) return -1;
        int mid;
        // 初始的左、右边界坐标
        int i = 0, j = srcArray.size() - 1;
        while (i <= j) {
            // Computes the midpoint from the difference so that i + j cannot overflow.
            mid = (j - i) / 2 + i;
            int result = srcArray.get(mid).compareTo(desValue);
            if (result == 0) {
                return mid;
            } else {
                if (result < 0) {
                    i = mid + 1;
                } else
                    j = mid - 1;
            }
        }
        return -1;
    }

    public synchronized void parseWithJSON(HandleOrderParams params) {
        detailList.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray detailJsonArr = jsonObject.optJSONArray("detailList");
            int length = detailJsonArr != null ? detailJsonArr.length() : 0;

            try {
                // finshDate falls back to the current time when finshTm is empty or fails to
                // parse.
                if (!TextUtils.isEmpty(getFinshTm())) {
                    finshDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(getFinshTm());
                } else {
                    finshDate = new Date(System.currentTimeMillis());
                }
            } catch (ParseException e) {
                finshDate = new Date(System.currentTimeMillis());
                e.printStackTrace();
            }
            // When no delivery time is set, it is taken from the payload's "_deliverTm".
            if (TextUtils.isEmpty(deliverTm)) {
                deliverTm = jsonObject.optString("_deliverTm");
            }

            if (!TextUtils.isEmpty(deliverTm)) {
                // Values of four characters or fewer are cleared. An 11-character value is first
                // passed through DateUtil.getYYYY_MM_dd_HHmmByMM_dd_HHmm. If parsing fails,
                // deliverDate becomes null.
                if (deliverTm.length() > 4) {
                    try {
                        if (deliverTm.length() == 11) {
                            deliverTm = DateUtil.getYYYY_MM_dd_HHmmByMM_dd_HHmm(deliverTm);
                        }
                        deliverDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(deliverTm);
                    } catch (ParseException e) {
                        deliverDate = null;
                        e.printStackTrace();
                        XLog.d(" deliverDate " + e);
                    }
                } else {
                    deliverTm = "";
                }
            }
            // For non-cell orders, mealTm is kept only when it is more than 1800000 ms after
            // payTm. Example: paid 12:00:00 and meal 12:20:00 differ by 1200000, so mealTm is
            // cleared; a meal at 12:45:00 differs by 2700000 and is kept. An empty payTm, or any
            // parse failure, also clears it.
            if (!isCellOrder() && !TextUtils.isEmpty(mealTm)) {
                if (mealTm.length() > 4) {
                    try {
                        if (mealTm.length() == 11) {
                            mealTm = DateUtil.getYYYY_MM_dd_HHmmByMM_dd_HHmm(mealTm);
                        }
                        Date date1 = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(mealTm);
                        if (TextUtils.isEmpty(payTm)) {
                            mealTm = "";
                        } else {
                            if (payTm.length() == 11) {
                                payTm = DateUtil.getYYYY_MM_dd_HHmmByMM_dd_HHmm(payTm);
                            }
                            Date date2 = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(payTm);
                            if (date1.getTime() - date2.getTime() <= 1800000) {
                                mealTm = "";
                            }
                        }

                    } catch (ParseException e) {
                        mealTm = "";
                        e.printStackTrace();
                    }
                } else {
                    mealTm = "";
                }
            }

            // This counts non-deleted products, including packages that are dropped below because
            // they have no package details.
            int hasNotDeleteDish = 0;
            for (int j = 0; j < length; j++) {
                JSONObject jo = detailJsonArr.optJSONObject(j);
                long longDetailNo = jo.optLong("detailNo");
                String thirdDetailNo = jo.optString("thirdDetailNo");
                // Detail numbers and third detail numbers listed in noShowOrderList are skipped;
                // the binary search needs that list to be sorted.
                if (!params.noShowOrderList.isEmpty()) {
                    if (binarySearch(params.noShowOrderList, longDetailNo + "") > -1
                            || binarySearch(params.noShowOrderList, thirdDetailNo) > -1) {
                        continue;
                    }
                }
                String goodsName = jo.optString("goodsName");
                String detailNo = KeyUitl.generateKey(longDetailNo, thirdDetailNo, goodsName);
                // Taken from the pool by the generated key rather than constructed here.
                KDSOrderProductModel productModel = KdsProductObjectPool.getInstance().getObject(detailNo);
                // Order-level fields are copied onto the product before its own parse, which also
                // receives this order and the params.
                productModel.tmOrderNm = getShowOrderTag(); ;
                productModel.orderNo = orderNo;
                productModel.mealCode = mealCode;
                productModel.setGoodsName(goodsName);
                productModel.orderMemo = userMemo;
                productModel.tableTalvatiaId = tableTalvatiaId;
                productModel.thirdOrderNo = thirdOrderNo;
                productModel.tmOrderId = getActionId();
                // A product counts as complete when the order is done ("05"/"06"), refunded, or
                // partly refunded.
                productModel.isOrderComplete = (isDoneOrder() || isRefundOrder() || isPartRefundOrder);
                productModel.isLightOrder = !isHeavyOrder();
                productModel.cellOrderOutProduct = cellOrderIsComplete();
                productModel.setTangShiOverTimeTm(getTangShiOverTimeTm());
                productModel.setTangShiOverTimeVoice(isTangShiOverTimeVoice());
                productModel.setWaiMaiOverTimeNotice(isWaiMaiOverTimeNotice());
                productModel.setWaiMaiOverTimeTm(getWaiMaiOverTimeTm());
                productModel.setWaiMaiOverTimeTmMore(getWaiMaiOverTimeTmMore());
                productModel.setTangShiOverTimeTmMore(getTangShiOverTimeTmMore());
                productModel.setDeskModel(isDeskModel());
                productModel.parseWithJSON(detailJsonArr.optJSONObject(j), this, params);
                if (!productModel.isDelete()) {
                    hasNotDeleteDish++;
                }
                // Packages with no package details are not added to detailList.
                if (productModel.isPackage()) {
                    if (!productModel.getPackageDetailList().isEmpty()) {
                        detailList.add(productModel);
                    } else {
                        continue;
                    }
                } else {
                    detailList.add(productModel);
                }
            }
            // A refund order whose products are all deleted is turned into a cancelled order
            // ("00").
            if (hasNotDeleteDish == 0) {
                if (isRefundOrder()) {
                    setOrderState("00");
                }
            }
        } catch (JSONException e) {
            Log.i("fy-saas", "  JSONException  : " + e.getMessage());
            e.printStackTrace();//输出异常信息
        }
    }


    public void markActionId() {
        // Third-party channels, or orders without a third order number, use orderNo as text; all
        // others use thirdOrderNo.
        if (DataConstants.ChannelType.ThridChannels.contains(channelType) || TextUtils.isEmpty(thirdOrderNo)) {
            actionId = "" + orderNo;
        } else {
            actionId = thirdOrderNo;
        }
    }

    public boolean isFastPayOrder() {
        return AppConst.APP_CAST_ORDER_REMARK.equals(userMemo);
    }


    public Date getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }


    public String getActionId() {
        // Computed only when empty, so later changes to orderNo, thirdOrderNo or channelType do
        // not update a value already set.
        if (TextUtils.isEmpty(actionId)) {
            markActionId();
        }
        return actionId;
    }

    /**
     * Also serves as the key into the parsed-list cache and as the value returned by getId.
     */
    public long tableId;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    @Override
    public long getId() {
        return tableId;
    }


    public boolean isCancelOrder() {
        return "00".equals(orderState);
    }

    public boolean waitSend() {
        return "03".equals(orderState);
    }

    public boolean isDoneOrder() {
        return "05".equals(orderState) || "06".equals(orderState);
    }

    public boolean isLigthDoneOrder() {
        return !isHeavyOrder() && ("05".equals(orderState) || "06".equals(orderState));
    }

    public boolean isLightO4Order() {
        return !isHeavyOrder() && "04".equals(orderState);
    }

    public String getChannelTypeStr() {
        String s = getChannelType();
        // A switch on a String throws NullPointerException when the value is null, so channelType
        // must be set. Unlisted codes fall through to the memo check for to-go orders, skipped for
        // cell orders.
        switch (s) {
            case "03":
            case "04":
            case "21":
                return I18nUtils.getString(R.string.mei_tuan);
            case "14":
                return I18nUtils.getString(R.string.ao_mi);
            case "02":
                return I18nUtils.getString(R.string.history_order_channel_ele);
            case "09":
                return I18nUtils.getString(R.string.dou_yin);
            case "15":
                return I18nUtils.getString(R.string.dou_yin_xiao_shi_da);
            case "16":
                return I18nUtils.getString(R.string.jing_dong);
            case "20":
                return "Grab";
        }
        if (!isCellOrder() && !TextUtils.isEmpty(userMemo)
                && (userMemo.contains("外带") || userMemo.contains(I18nUtils.getString(R.string.base_to_go)))) {
            return I18nUtils.getString(R.string.base_to_go);
        }
        return "";
    }

    public boolean isCellOrder() {
        return "02".equals(orderType);
    }

    public boolean isBookOrder() {
        return bookOrder;
    }


    public void setBookOrder(boolean bookOrder) {
        this.bookOrder = bookOrder;
    }

    public String getDeliverTm() {
        return deliverTm;
    }

    public void setDeliverTm(String deliverTm) {
        this.deliverTm = deliverTm;
    }

    public String getExpressState() {
        return expressState;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public boolean isTakeoutIsOut() {
        return "1".equals(outUserId);
    }

    public boolean isShowOrderComplete() {

        // Checks run in this order: heavy orders follow allFinshDish; state "03" is never
        // complete; state "99" follows allFinshDish; cell orders use cellOrderIsComplete;
        // everything else returns false.
        if (isHeavyOrder()) {
            return allFinshDish;
        }
        if ("03".equals(getOrderState())) {
            return false;
        }
        if ("99".equals(getOrderState())) {
            return allFinshDish;
        }

        if (isCellOrder()) {
            return cellOrderIsComplete();
        }
        return false;
    }

    public String getThirdPtOrderMealCodeList() {
        return thirdPtOrderMealCodeList;
    }

    public void setThirdPtOrderMealCodeList(String thirdPtOrderMealCodeList) {
        this.thirdPtOrderMealCodeList = thirdPtOrderMealCodeList;
    }

    public String getThirdPtOrderBatchType() {
        return thirdPtOrderBatchType;
    }

    public void setThirdPtOrderBatchType(String thirdPtOrderBatchType) {
        this.thirdPtOrderBatchType = thirdPtOrderBatchType;
    }

    public boolean cellOrderIsComplete() {
        // A third-party cell order is also complete when outUserId is "1".
        if (isCellOrder()) {
            if (isThirdOrder()) {
                return isTakeoutIsOut() || isDoneOrder() || allFinshDish;
            } else {
                return allFinshDish || isDoneOrder();
            }
        }
        return false;
    }

    public boolean isThirdOrder() {
        return !TextUtils.isEmpty(thirdOrderNo) && DataConstants.ChannelType.ThridChannels.contains(getChannelType());
    }

    public boolean isLight03Order() {
        return !isHeavyOrder() && "03".equals(orderState);
    }

    @Override
    public boolean equals(Object o) {

        // Two orders match by orderNo when both are above 100. Otherwise they match by
        // thirdOrderNo when both have one. Otherwise they are unequal, e.g. two orders with
        // orderNo 50 and no third number.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KDSOrderModel that = (KDSOrderModel) o;
        if (orderNo > 100 && that.orderNo > 100) {
            return orderNo == that.getOrderNo();
        }
        if (!TextUtils.isEmpty(thirdOrderNo) && !TextUtils.isEmpty(that.thirdOrderNo)) {
            return thirdOrderNo.equals(that.thirdOrderNo);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return Objects.hash(thirdOrderNo, orderNo);
    }

    public String getOrderCancelType() {
        return orderCancelType;
    }

    public void setOrderCancelType(String orderCancelType) {
        this.orderCancelType = orderCancelType;
    }

    public String generateKey() {
        // The key is built from orderNo, thirdOrderNo and channelType, unlike a product's key.
        return KeyUitl.generateKey(orderNo, thirdOrderNo, channelType);
    }


    public boolean isGroupParent() {
        // Group roles are decided purely by whether thirdPtOrderBatchType is in the constant
        // lists.
        return DataConstants.OrderGroupType.GROUP_PARENT_LIST.contains(thirdPtOrderBatchType);
    }

    public boolean isGroupChild() {
        return DataConstants.OrderGroupType.GROUP_CHILD_LIST.contains(thirdPtOrderBatchType);
    }

    @Override
    public String toString() {
        return "KDSOrderModel{" +
                "thirdOrderNo='" + thirdOrderNo + '\'' +
                ", orderNo=" + orderNo +
                ", updateTime=" + updateTime +
                '}';
    }
}
