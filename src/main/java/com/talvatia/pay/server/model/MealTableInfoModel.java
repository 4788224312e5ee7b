/*
 * Holds the state of one dining table: its identity, the current order and its amounts, guest and
 * seat counts, merged-table (union) links and sync flags. tableState holds a two-character code,
 * and the predicates near the end compare it with fixed literals. reset returns the row to the
 * free state. getResponse copies the fields into a fresh map. setNeedSync stamps offlineUpdateTm
 * when it marks the row. equals and hashCode cover every field declared in this class and never
 * consult the superclass, so any setter call can change the result of both.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 餐桌的信息表
 */
public class MealTableInfoModel extends SBaseModel {
    //桌台编号
    private long tableId;
    //父终端id
    private String parentTermId = "";
    //桌号
    private String tableTalvatiaId = "";
    //桌名
    private String tableTalvatiaName = "";
    //第三方订单号
    private String thirdOrderNo = "";
    //订单号
    private long orderNo;

    //桌台状态:00空闲,01已开台,02点单中,04待清台
    private String tableState = "00";
    //就餐模式
    private String eatingModel = "";
    //是否锁单
    private String isOrderLocked = "";
    //是否打印结算单
    private String isPrintSettleList = "";
    //开台时间
    private String openTm = "";
    //开台收银员号
    private String openCashierId = "";
    //记录更新时间
    private String recUpdTm;
    //餐桌备注
    private String tableRemarks = "";
    //订单优惠金额
    private long orderDisAmt;
    //定金
    private long depositAmt;
    //开台客数
    private long guestsCount;
    //座位数
    private long seatNum;
    //商品总数量
    private double totalGoodsNum;
    //就餐结束时间
    private long eatEndTime = 0L;
    //就餐时间是否需要同步
    private boolean buffetTimeNeedSync = false;
    //排号
    private String seatingNo = "";
    //是否拼台
    private String hasUnion = "00";
    //拼台后,主台号
    private String unionTableName = "";
    //拼台的主台,本身也有值
    private String mainTermId = "";
    //拼台关联订单号
    private long mainOrderNo;
    //关联第三方订单号
    private String mainThirdOrderNo;
    //是否需要同步
    private boolean needSync = false;
    //离线模式下更新的时间
    private long offlineUpdateTm = 0;


    /**
     * Kept as given. reset puts it back to false, and it is compared by equals but left out of
     * getResponse.
     */
    public void setBuffetTimeNeedSync(boolean buffetTimeNeedSync) {
        this.buffetTimeNeedSync = buffetTimeNeedSync;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public void setEatEndTime(long eatEndTime) {
        this.eatEndTime = eatEndTime;
    }

    /**
     * reset keeps this value, so a freed table keeps its dining mode for the next opening.
     */
    public void setEatingModel(String eatingModel) {
        this.eatingModel = eatingModel;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    /**
     * Only "01" makes isUnionTable true. Any other value, including the field default "00" that
     * reset restores, reads as not merged.
     */
    public void setHasUnion(String hasUnion) {
        this.hasUnion = hasUnion;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public void setMainOrderNo(long mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    /**
     * isMainUnionTable is true only when this equals the table's own tableTalvatiaId. On a merged
     * secondary table it holds the main table's id instead.
     */
    public void setMainTermId(String mainTermId) {
        this.mainTermId = mainTermId;
    }

    /**
     * Unlike most String fields, this one starts as null, not "". It stays null until it is set or
     * reset runs, so getResponse and equals can meet a null here.
     */
    public void setMainThirdOrderNo(String mainThirdOrderNo) {
        this.mainThirdOrderNo = mainThirdOrderNo;
    }

    /**
     * Sets the timestamp directly, without touching needSync. A later setNeedSync(true) overwrites
     * it with the current clock time.
     */
    public void setOfflineUpdateTm(long offlineUpdateTm) {
        this.offlineUpdateTm = offlineUpdateTm;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    public void setOpenTm(String openTm) {
        this.openTm = openTm;
    }

    public void setOrderDisAmt(long orderDisAmt) {
        this.orderDisAmt = orderDisAmt;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * hasParentModel reads this value and treats it as present only when it is longer than three
     * characters.
     */
    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    /**
     * Starts as null, and reset leaves it unchanged. Whatever value was last stored is still
     * exported by getResponse after the table is freed.
     */
    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public void setSeatNum(long seatNum) {
        this.seatNum = seatNum;
    }

    public void setSeatingNo(String seatingNo) {
        this.seatingNo = seatingNo;
    }

    /**
     * Both isMainUnionTable and toSimpleString read this value, so changing it can turn a main
     * union table into a non-main one.
     */
    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public void setTableTalvatiaName(String tableTalvatiaName) {
        this.tableTalvatiaName = tableTalvatiaName;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setTableRemarks(String tableRemarks) {
        this.tableRemarks = tableRemarks;
    }

    /**
     * Stores any string without checking it. Only "00", "01", "02" and "04" match a status
     * predicate, and any other value, including null, makes all four of them false.
     */
    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    /**
     * Stored as a double, so fractional quantities are possible. equals compares it with
     * Double.compare instead of ==.
     */
    public void setTotalGoodsNum(double totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public void setUnionTableName(String unionTableName) {
        this.unionTableName = unionTableName;
    }

    /**
     * Called by equals on the other object with this as the argument. A subclass that overrides it
     * to accept only its own type makes equality with a plain MealTableInfoModel fail in both
     * directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MealTableInfoModel;
    }

    /**
     * Fields are compared in a fixed order: primitives first, then the Strings through null-safe
     * equals. The method returns false at the first difference, and returns true only if all
     * fields declared here match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MealTableInfoModel)) return false;
        final MealTableInfoModel other = (MealTableInfoModel) o;
        // The instanceof check alone would let a subclass instance equal a base instance in one
        // direction only. Asking the other side's canEqual keeps the result symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.getTableId() != other.getTableId()) return false;
        if (this.getSeatNum() != other.getSeatNum()) return false;
        if (this.getOrderNo() != other.getOrderNo()) return false;
        if (this.getOrderDisAmt() != other.getOrderDisAmt()) return false;
        if (this.getDepositAmt() != other.getDepositAmt()) return false;
        if (this.getGuestsCount() != other.getGuestsCount()) return false;
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different. The
        // doubleToLongBits step in hashCode follows the same rule, so equal objects still get
        // equal hashes.
        if (Double.compare(this.getTotalGoodsNum(), other.getTotalGoodsNum()) != 0)
            return false;
        if (this.getEatEndTime() != other.getEatEndTime()) return false;
        if (this.isBuffetTimeNeedSync() != other.isBuffetTimeNeedSync()) return false;
        if (this.getMainOrderNo() != other.getMainOrderNo()) return false;
        if (this.isNeedSync() != other.isNeedSync()) return false;
        if (this.getOfflineUpdateTm() != other.getOfflineUpdateTm()) return false;
        // Each String field uses the same pattern: two nulls are equal, a null and a non-null
        // value differ, and otherwise String.equals decides. For example, mainThirdOrderNo being
        // null on one side and "" on the other gives false.
        final Object this$parentTermId = this.getParentTermId();
        final Object other$parentTermId = other.getParentTermId();
        if (this$parentTermId == null ? other$parentTermId != null : !this$parentTermId.equals(other$parentTermId))
            return false;
        final Object this$tableTalvatiaId = this.getTableTalvatiaId();
        final Object other$tableTalvatiaId = other.getTableTalvatiaId();
        if (this$tableTalvatiaId == null ? other$tableTalvatiaId != null : !this$tableTalvatiaId.equals(other$tableTalvatiaId))
            return false;
        final Object this$tableTalvatiaName = this.getTableTalvatiaName();
        final Object other$tableTalvatiaName = other.getTableTalvatiaName();
        if (this$tableTalvatiaName == null ? other$tableTalvatiaName != null : !this$tableTalvatiaName.equals(other$tableTalvatiaName))
            return false;
        final Object this$thirdOrderNo = this.getThirdOrderNo();
        final Object other$thirdOrderNo = other.getThirdOrderNo();
        if (this$thirdOrderNo == null ? other$thirdOrderNo != null : !this$thirdOrderNo.equals(other$thirdOrderNo))
            return false;
        final Object this$tableState = this.getTableState();
        final Object other$tableState = other.getTableState();
        if (this$tableState == null ? other$tableState != null : !this$tableState.equals(other$tableState))
            return false;
        final Object this$eatingModel = this.getEatingModel();
        final Object other$eatingModel = other.getEatingModel();
        if (this$eatingModel == null ? other$eatingModel != null : !this$eatingModel.equals(other$eatingModel))
            return false;
        final Object this$isOrderLocked = this.getIsOrderLocked();
        final Object other$isOrderLocked = other.getIsOrderLocked();
        if (this$isOrderLocked == null ? other$isOrderLocked != null : !this$isOrderLocked.equals(other$isOrderLocked))
            return false;
        final Object this$isPrintSettleList = this.getIsPrintSettleList();
        final Object other$isPrintSettleList = other.getIsPrintSettleList();
        if (this$isPrintSettleList == null ? other$isPrintSettleList != null : !this$isPrintSettleList.equals(other$isPrintSettleList))
            return false;
        final Object this$openTm = this.getOpenTm();
        final Object other$openTm = other.getOpenTm();
        if (this$openTm == null ? other$openTm != null : !this$openTm.equals(other$openTm))
            return false;
        final Object this$openCashierId = this.getOpenCashierId();
        final Object other$openCashierId = other.getOpenCashierId();
        if (this$openCashierId == null ? other$openCashierId != null : !this$openCashierId.equals(other$openCashierId))
            return false;
        final Object this$recUpdTm = this.getRecUpdTm();
        final Object other$recUpdTm = other.getRecUpdTm();
        if (this$recUpdTm == null ? other$recUpdTm != null : !this$recUpdTm.equals(other$recUpdTm))
            return false;
        final Object this$tableRemarks = this.getTableRemarks();
        final Object other$tableRemarks = other.getTableRemarks();
        if (this$tableRemarks == null ? other$tableRemarks != null : !this$tableRemarks.equals(other$tableRemarks))
            return false;
        final Object this$seatingNo = this.getSeatingNo();
        final Object other$seatingNo = other.getSeatingNo();
        if (this$seatingNo == null ? other$seatingNo != null : !this$seatingNo.equals(other$seatingNo))
            return false;
        final Object this$hasUnion = this.getHasUnion();
        final Object other$hasUnion = other.getHasUnion();
        if (this$hasUnion == null ? other$hasUnion != null : !this$hasUnion.equals(other$hasUnion))
            return false;
        final Object this$unionTableName = this.getUnionTableName();
        final Object other$unionTableName = other.getUnionTableName();
        if (this$unionTableName == null ? other$unionTableName != null : !this$unionTableName.equals(other$unionTableName))
            return false;
        final Object this$mainTermId = this.getMainTermId();
        final Object other$mainTermId = other.getMainTermId();
        if (this$mainTermId == null ? other$mainTermId != null : !this$mainTermId.equals(other$mainTermId))
            return false;
        final Object this$mainThirdOrderNo = this.getMainThirdOrderNo();
        final Object other$mainThirdOrderNo = other.getMainThirdOrderNo();
        if (this$mainThirdOrderNo == null ? other$mainThirdOrderNo != null : !this$mainThirdOrderNo.equals(other$mainThirdOrderNo))
            return false;
        return true;
    }

    /**
     * Starts from 1 and, for each field in the same order as equals, multiplies by 59 and adds
     * that field's hash. Every field equals compares goes into the result, so changing any of
     * them, including needSync or offlineUpdateTm, changes the hash of an object already stored in
     * a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $tableId = this.getTableId();
        // A long is folded to an int by XOR-ing its high 32 bits into its low 32 bits. For
        // example, 5 gives 5, and 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, whose
        // low 32 bits are 0.
        result = result * PRIME + (int) ($tableId >>> 32 ^ $tableId);
        final long $seatNum = this.getSeatNum();
        result = result * PRIME + (int) ($seatNum >>> 32 ^ $seatNum);
        final long $orderNo = this.getOrderNo();
        result = result * PRIME + (int) ($orderNo >>> 32 ^ $orderNo);
        final long $orderDisAmt = this.getOrderDisAmt();
        result = result * PRIME + (int) ($orderDisAmt >>> 32 ^ $orderDisAmt);
        final long $depositAmt = this.getDepositAmt();
        result = result * PRIME + (int) ($depositAmt >>> 32 ^ $depositAmt);
        final long $guestsCount = this.getGuestsCount();
        result = result * PRIME + (int) ($guestsCount >>> 32 ^ $guestsCount);
        // The double is turned into its raw bit pattern first, then folded the same way as the
        // long fields.
        final long $totalGoodsNum = Double.doubleToLongBits(this.getTotalGoodsNum());
        result = result * PRIME + (int) ($totalGoodsNum >>> 32 ^ $totalGoodsNum);
        final long $eatEndTime = this.getEatEndTime();
        result = result * PRIME + (int) ($eatEndTime >>> 32 ^ $eatEndTime);
        // A boolean adds 79 for true and 97 for false, so a flag still changes the hash even when
        // it is the last field added.
        result = result * PRIME + (this.isBuffetTimeNeedSync() ? 79 : 97);
        final long $mainOrderNo = this.getMainOrderNo();
        result = result * PRIME + (int) ($mainOrderNo >>> 32 ^ $mainOrderNo);
        result = result * PRIME + (this.isNeedSync() ? 79 : 97);
        final long $offlineUpdateTm = this.getOfflineUpdateTm();
        result = result * PRIME + (int) ($offlineUpdateTm >>> 32 ^ $offlineUpdateTm);
        final Object $parentTermId = this.getParentTermId();
        // A null String adds 43 instead of calling hashCode, which matches equals treating two
        // nulls as equal.
        result = result * PRIME + ($parentTermId == null ? 43 : $parentTermId.hashCode());
        final Object $tableTalvatiaId = this.getTableTalvatiaId();
        result = result * PRIME + ($tableTalvatiaId == null ? 43 : $tableTalvatiaId.hashCode());
        final Object $tableTalvatiaName = this.getTableTalvatiaName();
        result = result * PRIME + ($tableTalvatiaName == null ? 43 : $tableTalvatiaName.hashCode());
        final Object $thirdOrderNo = this.getThirdOrderNo();
        result = result * PRIME + ($thirdOrderNo == null ? 43 : $thirdOrderNo.hashCode());
        final Object $tableState = this.getTableState();
        result = result * PRIME + ($tableState == null ? 43 : $tableState.hashCode());
        final Object $eatingModel = this.getEatingModel();
        result = result * PRIME + ($eatingModel == null ? 43 : $eatingModel.hashCode());
        final Object $isOrderLocked = this.getIsOrderLocked();
        result = result * PRIME + ($isOrderLocked == null ? 43 : $isOrderLocked.hashCode());
        final Object $isPrintSettleList = this.getIsPrintSettleList();
        result = result * PRIME + ($isPrintSettleList == null ? 43 : $isPrintSettleList.hashCode());
        final Object $openTm = this.getOpenTm();
        result = result * PRIME + ($openTm == null ? 43 : $openTm.hashCode());
        final Object $openCashierId = this.getOpenCashierId();
        result = result * PRIME + ($openCashierId == null ? 43 : $openCashierId.hashCode());
        final Object $recUpdTm = this.getRecUpdTm();
        result = result * PRIME + ($recUpdTm == null ? 43 : $recUpdTm.hashCode());
        final Object $tableRemarks = this.getTableRemarks();
        result = result * PRIME + ($tableRemarks == null ? 43 : $tableRemarks.hashCode());
        final Object $seatingNo = this.getSeatingNo();
        result = result * PRIME + ($seatingNo == null ? 43 : $seatingNo.hashCode());
        final Object $hasUnion = this.getHasUnion();
        result = result * PRIME + ($hasUnion == null ? 43 : $hasUnion.hashCode());
        final Object $unionTableName = this.getUnionTableName();
        result = result * PRIME + ($unionTableName == null ? 43 : $unionTableName.hashCode());
        final Object $mainTermId = this.getMainTermId();
        result = result * PRIME + ($mainTermId == null ? 43 : $mainTermId.hashCode());
        final Object $mainThirdOrderNo = this.getMainThirdOrderNo();
        result = result * PRIME + ($mainThirdOrderNo == null ? 43 : $mainThirdOrderNo.hashCode());
        return result;
    }

    public long getTableId() {
        return this.tableId;
    }

    public String getParentTermId() {
        return this.parentTermId;
    }

    public String getTableTalvatiaId() {
        return this.tableTalvatiaId;
    }

    public String getTableTalvatiaName() {
        return this.tableTalvatiaName;
    }

    public long getSeatNum() {
        return this.seatNum;
    }

    public String getThirdOrderNo() {
        return this.thirdOrderNo;
    }

    public long getOrderNo() {
        return this.orderNo;
    }

    public long getOrderDisAmt() {
        return this.orderDisAmt;
    }

    public long getDepositAmt() {
        return this.depositAmt;
    }

    public long getGuestsCount() {
        return this.guestsCount;
    }

    public double getTotalGoodsNum() {
        return this.totalGoodsNum;
    }

    public String getTableState() {
        return this.tableState;
    }

    public String getEatingModel() {
        return this.eatingModel;
    }

    public String getIsOrderLocked() {
        return this.isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return this.isPrintSettleList;
    }

    public String getOpenTm() {
        return this.openTm;
    }

    public String getOpenCashierId() {
        return this.openCashierId;
    }

    public String getRecUpdTm() {
        return this.recUpdTm;
    }

    public String getTableRemarks() {
        return this.tableRemarks;
    }

    public long getEatEndTime() {
        return this.eatEndTime;
    }

    public boolean isBuffetTimeNeedSync() {
        return this.buffetTimeNeedSync;
    }

    public String getSeatingNo() {
        return this.seatingNo;
    }

    public String getHasUnion() {
        return this.hasUnion;
    }

    public String getUnionTableName() {
        return this.unionTableName;
    }

    public String getMainTermId() {
        return this.mainTermId;
    }

    public long getMainOrderNo() {
        return this.mainOrderNo;
    }

    public String getMainThirdOrderNo() {
        return this.mainThirdOrderNo;
    }

    public boolean isNeedSync() {
        return this.needSync;
    }

    public long getOfflineUpdateTm() {
        return this.offlineUpdateTm;
    }


    /**
     * Uses the same check as isFreeStatus: only the free code "00" allows opening, and a null
     * state gives false.
     */
    public boolean canOpen() {
        return "00".equals(this.tableState);
    }

    /**
     * Stores the value passed in, which getIsOrderLocked then returns; reset and the field
     * default leave it as "".
     */
    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    /**
     * Passing false only clears the flag and leaves the previous offlineUpdateTm in place. Passing
     * true also restamps the time on every call, even if the flag was already set.
     */
    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
        if (needSync) {
            // Wall-clock milliseconds since the epoch. Because equals compares this field, two
            // otherwise equal rows that are each marked at a different time stop being equal.
            this.offlineUpdateTm = System.currentTimeMillis();
        }
    }

    /**
     * Returns the table to the free state "00" and clears order, guest, union, deposit and
     * dining-time data. Identity and configuration fields are kept: tableId, parentTermId,
     * tableTalvatiaId, tableTalvatiaName, seatNum, eatingModel, openCashierId and recUpdTm. The sync
     * fields needSync and offlineUpdateTm are also kept, so this does not mark the row for sync.
     */
    public void reset() {
        guestsCount = 0;
        depositAmt = 0;
        mainOrderNo = 0;
        orderNo = 0;
        orderDisAmt = 0;
        // Back to the free code, so canOpen and isFreeStatus return true right after reset.
        tableState = "00";
        unionTableName = "";
        mainTermId = "";
        isPrintSettleList = "";
        isOrderLocked = "";
        mainThirdOrderNo = "";
        thirdOrderNo = "";
        openTm = "";
        seatingNo = "";
        // Set to "00" rather than "", which keeps the same value as the field default. Either way
        // isUnionTable becomes false.
        hasUnion = "00";
        // Written as the int literal 0, which Java widens to 0.0 for the double field.
        totalGoodsNum = 0;
        tableRemarks = "";
        eatEndTime = 0;
        buffetTimeNeedSync = false;
    }

    /**
     * Builds a new HashMap on each call, so callers may change it. Numbers are stored boxed: the
     * long fields as Long and totalGoodsNum as Double. tableTalvatiaName goes out under the key
     * "tableNm". tableId, needSync, offlineUpdateTm and buffetTimeNeedSync are not included.
     */
    public Map<String, Object> getResponse() {
        Map<String, Object> response = new HashMap<>();
        response.put("guestsCount", guestsCount);
        response.put("isOrderLocked", isOrderLocked);
        response.put("isPrintSettleList", isPrintSettleList);
        response.put("openTm", openTm);
        response.put("orderDisAmt", orderDisAmt);
        response.put("depositAmt", depositAmt);
        response.put("orderNo", orderNo);
        response.put("thirdOrderNo", thirdOrderNo);
        response.put("seatNum", seatNum);
        response.put("tableNm", tableTalvatiaName);
        response.put("tableTalvatiaId", tableTalvatiaId);
        response.put("parentTermId", parentTermId);
        response.put("tableState", tableState);
        response.put("totalGoodsNum", totalGoodsNum);
        response.put("eatingModel", eatingModel);
        // recUpdTm and mainThirdOrderNo can be null. HashMap accepts null values, so those keys
        // are still present but map to null.
        response.put("recUpdTm", recUpdTm);
        response.put("eatEndTime", eatEndTime);
        response.put("tableRemarks", tableRemarks);
        response.put("openCashierId", openCashierId);
        response.put("seatingNo", seatingNo);
        response.put("hasUnion", hasUnion);
        response.put("unionTableName", unionTableName);
        response.put("mainTermId", mainTermId);
        response.put("mainOrderNo", mainOrderNo);
        response.put("mainThirdOrderNo", mainThirdOrderNo);
        return response;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a null parentTermId is rejected before
     * length is read. For example, "123" gives false and "1234" gives true.
     */
    public boolean hasParentModel() {
        return !TextUtils.isEmpty(parentTermId) && parentTermId.length() > 3;
    }


    /**
     * Prints only a subset of the fields: the table id and name, both order numbers, state, eating
     * mode and needSync. Two objects that print the same can still be unequal.
     */
    @Override
    public String toString() {
        return "MealTableInfoModel{" +
                "tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", tableTalvatiaName='" + tableTalvatiaName + '\'' +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", orderNo=" + orderNo +
                ", tableState='" + tableState + '\'' +
                ", eatingModel='" + eatingModel + '\'' +
                ", needSync=" + needSync +
                '}';
    }

    /**
     * Short form shown as (tableTalvatiaId=tableTalvatiaName). For example, an id of "A1" and a name of
     * "T1" give "(A1=T1)".
     */
    public String toSimpleString() {
        return "(" + tableTalvatiaId + "=" + tableTalvatiaName + ")";
    }

    /**
     * Compares with the literal on the left, so a null tableState gives false instead of throwing.
     */
    public boolean isFreeStatus() {
        return "00".equals(tableState);
    }

    /**
     * True only for "01", the state right after a table is opened and before ordering starts.
     */
    public boolean isOpenStatus() {
        return "01".equals(tableState);
    }

    /**
     * True only for "04". A table in this state is not free, so canOpen is false until reset or
     * setTableState moves it back to "00".
     */
    public boolean isWaitClear() {
        return "04".equals(tableState);
    }

    /**
     * True only for "02". The code "03" has no predicate here, so a table set to "03" matches none
     * of the four checks.
     */
    public boolean isOrderStatus() {
        return "02".equals(tableState);
    }

    /**
     * Reads hasUnion, not mainTermId. A table can be marked as merged here while isMainUnionTable
     * says whether it is the main one.
     */
    public boolean isUnionTable() {
        return "01".equals(this.hasUnion);
    }

    /**
     * The main table of a union stores its own tableTalvatiaId in mainTermId. An empty or null
     * mainTermId gives false, even when tableTalvatiaId is also empty.
     */
    public boolean isMainUnionTable() {
        return !TextUtils.isEmpty(mainTermId) && mainTermId.equals(tableTalvatiaId);
    }

}
