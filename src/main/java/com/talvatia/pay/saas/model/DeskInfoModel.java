/*
 * Holds one dining table: its layout data (ids, name, seats, QR links, raw service-charge JSON)
 * and the live order on it (state code, order numbers, amounts, guests, timing). It is stored
 * through DBBaseModel. parseWithJSON fills the layout fields and loadInfo fills the order and
 * state fields. reset, copyDeskInfoModel and syncOrderModel overwrite only the order side. Every
 * one of these writers, and setOpenTm, sets openTimeInMills back to 0. Table state is a
 * two-character code, and the is…Status predicates compare it against the STATE_ constants.
 * Equality and hashing follow termId plus the order number, while getId returns tableId.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeskInfoModel extends DBBaseModel {
    public List<OrderCommissionModel> commissionCalcList;
    public List<DetailStandardModel> detailStandardList;
    public String hasNormalStandard;
    public boolean isOnRange;
    public String showEatTimeStr;
    /**
     * 门店号 必
     */
    private String termId = "";
    /**
     * 父设备号
     */
    private String parentTermId = "";
    /**
     * 餐桌编号 部
     */
    private long tableId;
    /**
     * 区域设备编号 部
     */
    private long areaId=0;
    /**
     * 餐桌名称 必
     */
    private String tableNm;
    /**
     * 餐桌排序 必
     */
    private long tableSn;
    /**
     * 餐桌座位数 必
     */
    private long seatNum = 0;
    /**
     * 餐桌二维码
     */
    private String qrCodeUrl;
    private String tableQrCodeUrl;
    private String qrCodeH5Url;
    /**
     * getTablePayQrUrl tries the redirect link first and then the OEM redirect link, so the order
     * of these two fields matters to callers.
     */
    private String redirectQrCodeUrl;
    private String redirectOemQrCodeUrl;
    /**
     * 当前餐桌绑定的服务费
     */
    private String serviceChargeListJson = "";
    /**
     * Built lazily by getServiceChargeList, where null means not built yet. Once built it is kept,
     * even if serviceChargeListJson is replaced afterwards.
     */
    private List<ServiceChargeModel> serviceChargeList;
    /**
     * 桌台状态 部
     */
    public static final String STATE_FREE = "00";//桌台有闲置，非营业中
    public static final String STATE_OPEN = "01";//营业中，未点餐
    public static final String STATE_ORDERING = "02";//点餐中
    public static final String STATE_ERROR = "03";//台态异常
    public static final String STATE_WAIT_CLEAR = "04";// 待清理
    private String tableState = "";
    /**
     * 就餐模式
     */
    private String eatingModel = "";
    /**
     * 排队号
     */
    private String seatingNo = "";
    /**
     * 订单金额
     */
    private long orderAmt = 0;
    //开台实际金额
    private long depositAmt = 0;
    /**
     * 就餐人数  部
     */
    private long curSeatNum = 0;
    /**
     * 订单号   部
     */
    private long orderNo = 0;
    /**
     * 联盟台子主订单Id
     */
    private long mainOrderNo;
    /**
     * 第三方订单号
     */
    private String thirdOrderNo = "";
    /**
     * 联盟台子主订单thirdOrderNo
     */
    private String thirdMainOrderNo;
    /**
     * 餐桌备注信息
     */
    private String tableRemarks = "";
    /**
     * 预计就餐结束时间
     */
    private long eatEndTime = 0;
    /**
     * 开台收银员
     */
    public String openCashierId;
    /**
     * 最后一次更新时间
     */
    private String recUpdTm;
    /**
     * 订单锁（换台/并台/折扣/退菜）
     */
    private String isOrderLocked = "";
    /**
     * 结账单是否已打印 1：是
     */
    private String isPrintSettleList = "";
    /**
     * 是否是联盟台位 00：否 01：是
     */
    private String hasUnion = "00";
    /**
     * 联盟台位名称
     */
    private String unionTableName = "";
    /**
     * 当前联盟台位对应的主台位id
     */
    private String mainTermId = "";
    /**
     * Gson skips this field in both directions when it is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise the annotation has no effect.
     */
    @Expose(deserialize = false, serialize = false)
    private long openTimeInMills = 0;
    /**
     * 开台时间
     */
    private String openTm;
    @Expose(deserialize = false, serialize = false)
    private String openTimeStr;
    @Expose(deserialize = false, serialize = false)
    private boolean goodsUpdate = false;
    /**
     * 商品数量
     */
    private long totalGoodsNum;
    @Expose(deserialize = false, serialize = false)
    private boolean isSelect = false;
    public String reserveNo;

    public DeskInfoModel() {
    }

    public long getTableId() {
        return tableId;
    }

    /**
     * This setter and the other Long-taking setters store into a primitive long, so passing null
     * throws NullPointerException during unboxing.
     */
    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public String getTableNm() {
        return tableNm;
    }

    public void setTableNm(String tableNm) {
        this.tableNm = tableNm;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public long getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(Long seatNum) {
        this.seatNum = seatNum;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getCurSeatNum() {
        return curSeatNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setCurSeatNum(Long curSeatNum) {
        this.curSeatNum = curSeatNum;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public long getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(Long totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public long getOpenTimeInMills() {
        return openTimeInMills;
    }

    public void setOpenTimeInMills(long openTimeInMills) {
        this.openTimeInMills = openTimeInMills;
    }

    /**
     * Replaces a null openTm with "" in the field itself, so callers never receive null.
     */
    public String getOpenTm() {
        if (openTm == null) {
            openTm = "";
        }
        return openTm;
    }

    /**
     * Zeroing openTimeInMills here keeps the millisecond value from disagreeing with the new
     * openTm text.
     */
    public void setOpenTm(String openTm) {
        this.openTm = openTm;
        this.openTimeInMills = 0;
    }

    /**
     * Stores "" back into the field on first null read, the same way getOpenTm does.
     */
    public String getOpenTimeStr() {
        if (openTimeStr == null) {
            openTimeStr = "";
        }
        return openTimeStr;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    public boolean isGoodsUpdate() {
        return goodsUpdate;
    }

    public void setGoodsUpdate(boolean goodsUpdate) {
        this.goodsUpdate = goodsUpdate;
    }

    public String getIsOrderLocked() {
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public long getTableSn() {
        return tableSn;
    }

    public void setTableSn(long tableSn) {
        this.tableSn = tableSn;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    public String getServiceChargeListJson() {
        return serviceChargeListJson;
    }

    public void setServiceChargeListJson(String serviceChargeListJson) {
        this.serviceChargeListJson = serviceChargeListJson;
    }

    public String getEatingModel() {
        return eatingModel;
    }

    public void setEatingModel(String eatingModel) {
        this.eatingModel = eatingModel;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public String getOpenCashierId() {
        return openCashierId;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    public long getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getRedirectQrCodeUrl() {
        return redirectQrCodeUrl;
    }

    public void setRedirectQrCodeUrl(String redirectQrCodeUrl) {
        this.redirectQrCodeUrl = redirectQrCodeUrl;
    }

    public String getRedirectOemQrCodeUrl() {
        return redirectOemQrCodeUrl;
    }

    public void setRedirectOemQrCodeUrl(String redirectOemQrCodeUrl) {
        this.redirectOemQrCodeUrl = redirectOemQrCodeUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getTableQrCodeUrl() {
        return tableQrCodeUrl;
    }

    public void setTableQrCodeUrl(String tableQrCodeUrl) {
        this.tableQrCodeUrl = tableQrCodeUrl;
    }

    public String getQrCodeH5Url() {
        return qrCodeH5Url;
    }

    public void setQrCodeH5Url(String qrCodeH5Url) {
        this.qrCodeH5Url = qrCodeH5Url;
    }

    public String getTableRemarks() {
        return tableRemarks;
    }

    public void setTableRemarks(String tableRemarks) {
        this.tableRemarks = tableRemarks;
    }

    public long getEatEndTime() {
        return eatEndTime;
    }

    public void setEatEndTime(long eatEndTime) {
        this.eatEndTime = eatEndTime;
    }

    public String getMainTermId() {
        return mainTermId;
    }

    public void setMainTermId(String mainTermId) {
        this.mainTermId = mainTermId;
    }

    public String getUnionTableName() {
        return unionTableName;
    }

    public void setUnionTableName(String unionTableName) {
        this.unionTableName = unionTableName;
    }

    public String getHasUnion() {
        return hasUnion;
    }

    public void setHasUnion(String hasUnion) {
        this.hasUnion = hasUnion;
    }

    public long getMainOrderNo() {
        return mainOrderNo;
    }

    public void setMainOrderNo(long mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    public String getThirdMainOrderNo() {
        return thirdMainOrderNo;
    }

    public void setThirdMainOrderNo(String thirdMainOrderNo) {
        this.thirdMainOrderNo = thirdMainOrderNo;
    }

    public String getSeatingNo() {
        return seatingNo;
    }

    public void setSeatingNo(String seatingNo) {
        this.seatingNo = seatingNo;
    }

    /**
     * Database identity is the table, whereas equals and hashCode identify the order on it. Two
     * rows for the same tableId can therefore be unequal.
     */
    @Override
    public long getId() {
        return tableId;
    }

    /**
     * Fills the order side from a server object and leaves the layout fields untouched. The order
     * amount is taken from "orderDisAmt" and the guest count from "guestsCount". Missing keys read
     * as "" or 0 through org.json optString and optLong.
     */
    public void loadInfo(JSONObject jsonObject) {
        this.openTimeInMills = 0;
        orderNo = jsonObject.optLong("orderNo");
        parentTermId = jsonObject.optString("parentTermId");
        eatingModel = jsonObject.optString("eatingModel");
        openCashierId = jsonObject.optString("openCashierId");
        orderAmt = jsonObject.optLong("orderDisAmt");
        depositAmt = jsonObject.optLong("depositAmt");
        curSeatNum = jsonObject.optLong("guestsCount");
        tableState = jsonObject.optString("tableState");
        totalGoodsNum = jsonObject.optLong("totalGoodsNum");
        openTm = jsonObject.optString("openTm");
        tableRemarks = jsonObject.optString("tableRemarks");
        eatEndTime = jsonObject.optLong("eatEndTime");
        recUpdTm = jsonObject.optString("recUpdTm");
        isOrderLocked = jsonObject.optString("isOrderLocked");
        thirdOrderNo = jsonObject.optString("thirdOrderNo");
        seatingNo = jsonObject.optString("seatingNo");
        // Empty values are normalised to "0", so isChildDeskModel sees a one-character parent id
        // and later string checks never meet "".
        if (TextUtils.isEmpty(parentTermId)) {
            parentTermId = "0";
        }
        if (TextUtils.isEmpty(isOrderLocked)) {
            isOrderLocked = "0";
        }
        isPrintSettleList = jsonObject.optString("isPrintSettleList");
        if (TextUtils.isEmpty(isPrintSettleList)) {
            isPrintSettleList = "0";
        }
        // A free table carries no union link. The union fields are cleared and not read from the
        // JSON. hasUnion becomes "" rather than "00", which still makes isUnionTable false.
        if (isFreeStatus()) {
            thirdMainOrderNo = "";
            mainTermId = "";
            unionTableName = "";
            hasUnion = "";
            mainOrderNo = 0;
            return;
        }
        // Union fields are only read for non-free tables, so isUnionTable and isMainUnionTable
        // reflect the latest loadInfo only while the table is occupied.
        hasUnion = jsonObject.optString("hasUnion");
        unionTableName = jsonObject.optString("unionTableName");
        mainTermId = jsonObject.optString("mainTermId");
        mainOrderNo = jsonObject.optLong("mainOrderNo");
        thirdMainOrderNo = jsonObject.optString("thirdMainOrderNo");
    }

    /**
     * Only the exact code "01" counts as a union table. "00", "" and null all give false.
     */
    public boolean isUnionTable() {
        return "01".equals(hasUnion);
    }

    /**
     * The main table of a union is the one whose mainTermId points back to its own termId. An
     * empty mainTermId never qualifies.
     */
    public boolean isMainUnionTable() {
        return !TextUtils.isEmpty(mainTermId) && mainTermId.equals(termId);
    }

    public boolean isAllBefourPay() {
        //先付模式 等于02
        return "02".equals(eatingModel);
    }

    /**
     * eatingModel "01" is the scan-only pay-first mode and "02" is the full pay-first mode checked
     * above.
     */
    public boolean isOnlyWxBefourPay() {
        return "01".equals(eatingModel);
    }

    //开启扫码下单
    public boolean isOpenMultiPay() {
        // True for either pay-first code. Any other eatingModel, including "", gives false.
        return isAllBefourPay() || isOnlyWxBefourPay();
    }

    /**
     * Returns the table to free with no order. Layout fields, union fields, eatingModel,
     * eatEndTime, openCashierId, totalGoodsNum, recUpdTm and depositAmt's neighbours other than
     * those zeroed here are left as they were. Because orderNo and thirdOrderNo change, equals and
     * hashCode change too.
     */
    public void reset() {
        this.openTimeInMills = 0;
        openTm = "";
        tableState = STATE_FREE;
        depositAmt = 0;
        orderAmt = 0;
        curSeatNum = 0;
        orderNo = 0;
        thirdOrderNo = "";
        seatingNo = "";
        tableRemarks = "";
        // 更新台位时清空状态
        isOrderLocked = "0";
        isPrintSettleList = "0";
    }

    public boolean isFreeStatus() {
        return STATE_FREE.equals(tableState);
    }

    public boolean isOpenStatus() {
        return STATE_OPEN.equals(tableState);
    }

    public boolean isWaitClear() {
        return STATE_WAIT_CLEAR.equals(tableState);
    }

    public boolean isOrderStatus() {
        return STATE_ORDERING.equals(tableState);
    }

    /**
     * True only while ordering ("02") and the settle list flag is exactly "1". The flag is "0"
     * after reset or when loadInfo reads an empty value.
     */
    public boolean isPrePrintStatus() {
        return isOrderStatus() && "1".equals(isPrintSettleList);
    }

    public boolean isErrorStatus() {
        return STATE_ERROR.equals(tableState);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DeskInfoModel deskInfoModel = (DeskInfoModel) obj;
        // When either thirdOrderNo is non-empty, identity is thirdOrderNo plus termId and orderNo is
        // ignored. Otherwise it is orderNo plus termId, so the result does not depend on which side
        // is the receiver.
        if (!TextUtils.isEmpty(thirdOrderNo) || !TextUtils.isEmpty(deskInfoModel.thirdOrderNo)) {
            return Objects.equals(thirdOrderNo, deskInfoModel.thirdOrderNo) && Objects.equals(termId, deskInfoModel.termId);
        }
        // Example: both sides have thirdOrderNo "" and termId "T1". Then orderNo 57 against 57 is
        // equal, and 57 against 58 is not. If either side had thirdOrderNo "X", orderNo would not
        // be consulted at all.
        return orderNo == deskInfoModel.orderNo && Objects.equals(termId, deskInfoModel.termId);
    }

    @Override
    public int hashCode() {
        // Hashes termId with thirdOrderNo when set, else orderNo, matching equals, so a change to
        // termId, orderNo or thirdOrderNo moves the object between hash buckets; do not mutate
        // these while the model sits in a HashSet or HashMap key.
        return Objects.hash(termId, TextUtils.isEmpty(thirdOrderNo) ? Long.valueOf(orderNo) : thirdOrderNo);
    }

    /**
     * Returns the third-party order number, which is "" after reset or when the JSON lacked it.
     */
    public String getActionId() {
        return thirdOrderNo;
    }

    /**
     * Example: after reset, thirdOrderNo "" and orderNo 0 give true. orderNo 100 gives false. Any
     * non-empty thirdOrderNo gives false whatever orderNo is.
     */
    public boolean isEmptyOrder() {
        return TextUtils.isEmpty(thirdOrderNo) && orderNo < 100;
    }

    /**
     * 有自己的父级设备号
     */
    public boolean isChildDeskModel() {
        // Requires more than three characters. The "0" that the parsers substitute for an empty
        // parent id therefore reads as not a child.
        return !TextUtils.isEmpty(parentTermId) && parentTermId.length() > 3;
    }

    /**
     * Fills the layout side and leaves the order side untouched. The service charges are kept as
     * their raw JSON text and parsed later by getServiceChargeList.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        this.openTimeInMills = 0;
        tableId = jsonObject.optLong("tableId");
        areaId = jsonObject.optLong("areaId");
        termId = jsonObject.optString("termId");
        tableNm = jsonObject.optString("tableNm");
        parentTermId = jsonObject.optString("parentTermId");
        tableSn = jsonObject.optLong("tableSn");
        seatNum = jsonObject.optLong("seatNum");
        qrCodeUrl = jsonObject.optString("qrCodeUrl");
        tableQrCodeUrl = jsonObject.optString("tableQrCodeUrl");
        redirectQrCodeUrl = jsonObject.optString("redirectQrCodeUrl");
        redirectOemQrCodeUrl = jsonObject.optString("redirectOemQrCodeUrl");
        qrCodeH5Url = jsonObject.optString("qrCodeH5Url");
        try {
            // optJSONArray returns null when the key is missing or not an array. toString then
            // throws NullPointerException, which the catch turns into an empty
            // serviceChargeListJson.
            JSONArray jsonArray = jsonObject.optJSONArray("serviceChargeList");
            serviceChargeListJson = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            serviceChargeListJson = "";
        }
        if (TextUtils.isEmpty(parentTermId)) {
            parentTermId = "0";
        }
    }


    /**
     * Parses serviceChargeListJson once and caches the result. Empty text yields an empty list. If
     * the JSONArray constructor throws, nothing is assigned, so this returns null and parsing is
     * retried on the next call. If a later entry throws, the list keeps the entries already added.
     */
    public List<ServiceChargeModel> getServiceChargeList() {
        if (serviceChargeList == null) {
            if (TextUtils.isEmpty(serviceChargeListJson)) {
                serviceChargeList = new ArrayList<>(1);
            } else {
                JSONObject jsonObject;
                try {
                    JSONArray jsonArray = new JSONArray(serviceChargeListJson);
                    serviceChargeList = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.optJSONObject(i);
                        ServiceChargeModel serviceChargeModel = new ServiceChargeModel();
                        serviceChargeModel.parseWithJSON(jsonObject);
                        serviceChargeList.add(serviceChargeModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        return serviceChargeList;
    }

    /**
     * Prints only the identity and state fields, omitting URLs, amounts and union data.
     */
    @Override
    public String toString() {
        return "DeskInfoModel{" +
                "termId='" + termId + '\'' +
                ", tableNm='" + tableNm + '\'' +
                ", seatNum=" + seatNum +
                ", tableState='" + tableState + '\'' +
                ", orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                '}';
    }

    /**
     * 复制
     */
    public void copyDeskInfoModel(DeskInfoModel deskInfoModel) {
        // Copies the source state code verbatim, with no child-table lookup.
        copyDeskInfoModel(deskInfoModel, false);
    }

    /**
     * Copies only the order side: order numbers, eating mode, state, guests, seating number,
     * remarks, amount, open times, update time, print flag and cashier. tableId, termId, layout,
     * union fields, depositAmt, isOrderLocked, eatEndTime and totalGoodsNum keep this object's
     * values. With resolve true, the state goes through resolveTableState, which queries child
     * tables for this object's termId.
     */
    public void copyDeskInfoModel(DeskInfoModel deskInfoModel, boolean resolve) {
        orderNo = deskInfoModel.orderNo;
        thirdOrderNo = deskInfoModel.thirdOrderNo;
        eatingModel = deskInfoModel.eatingModel;
        if (resolve) {
            tableState = resolveTableState(deskInfoModel.getTableState());
        } else {
            tableState = deskInfoModel.getTableState();
        }
        curSeatNum = deskInfoModel.curSeatNum;
        seatingNo = deskInfoModel.seatingNo;
        tableRemarks = deskInfoModel.tableRemarks;
        orderAmt = deskInfoModel.orderAmt;
        openTimeStr = deskInfoModel.openTimeStr;
        recUpdTm = deskInfoModel.recUpdTm;
        isPrintSettleList = deskInfoModel.isPrintSettleList;
        openTm = deskInfoModel.openTm;
        openTimeInMills = 0;
        openCashierId = deskInfoModel.openCashierId;
    }

    /**
     * Filled as a side effect of resolveTableState with the children found for this termId. It is
     * left unchanged when that method returns early for an ordering state.
     */
    @Expose(deserialize = false, serialize = false)
    public LinkedList<DeskInfoModel> subTableList = new LinkedList<>();

    /**
     * 需要判断子台位
     */
    public String resolveTableState(String state) {
        if (STATE_ORDERING.equals(state)) {
            return state;
        }
        subTableList.clear();
        List<DeskInfoModel> sublist = SqliteProductManager.getInstance().findDeskChildList(termId, DataConstants.DeskState.VAILD_CHILD_STATS);
        if (null != sublist && !sublist.isEmpty()) {
            subTableList.addAll(sublist);
            boolean hasOpen = false;
            // 点餐中存在 返回状态
            for (DeskInfoModel temp : subTableList) {
                if (temp.isOrderStatus()) {
                    return STATE_ORDERING;
                }
                if (temp.isOpenStatus()) {
                    hasOpen = true;
                }
            }
            if (hasOpen) {
                return STATE_OPEN;
            }
        }

        return state;
    }

    /**
     * Marks the table as ordering and takes the order identity, mode, guests, amount, update time
     * and print flag from the order. Remarks are overwritten only when the order has non-null
     * remarks. openTm, depositAmt and seatingNo keep their values.
     */
    public void syncOrderModel(OrderModel orderModel) {
        tableState = STATE_ORDERING;
        orderNo = orderModel.getOrderNo();
        thirdOrderNo = orderModel.getThirdOrderNo();
        eatingModel = orderModel.getOrderModel();
        curSeatNum = orderModel.getGuestsCount();
        orderAmt = orderModel.getOrderDisAmt();
        recUpdTm = orderModel.getRecUpdTm();
        isPrintSettleList = orderModel.getIsPrintSettleList();
        if (orderModel.getTableRemarks() != null) {
            tableRemarks = orderModel.getTableRemarks();
        }
        openTimeInMills = 0;
    }

    /**
     * A union table shows the union name instead of its own name. This may be "" when loadInfo
     * found no unionTableName.
     */
    public String showTableName() {
        return isUnionTable() ? unionTableName : tableNm;
    }

    /**
     * 获取台位码
     */
    public String getTablePayQrUrl() {
        // Returns "" rather than null when both redirect links are empty. qrCodeUrl,
        // tableQrCodeUrl and qrCodeH5Url are never used as fallbacks here.
        String url = redirectQrCodeUrl;
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        url = redirectOemQrCodeUrl;
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return "";
    }
}
