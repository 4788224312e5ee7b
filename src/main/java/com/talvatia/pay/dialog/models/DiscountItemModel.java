/*
 * Holds one discount point as a Serializable record. It combines the fields that describe the
 * discount (id, name, state, type, amounts, time and day windows, excluded goods, fresh-goods
 * values) with locally computed fields filled during checkout, such as counts, coupon code and
 * weighing results. Type and state codes are short strings compared with equals against the
 * constants, and isEnable, isHasExpire and isUnDisKey turn them into booleans. Each call to
 * setSelectCount also copies the value into tempCount, so a temporary count starts from the last
 * committed selection. Many local fields are public and are written directly by other classes,
 * e.g. weight and weightPrice by DiscountKeyManager.
 */
package com.talvatia.pay.dialog.models;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * No equals or hashCode override exists, so list lookups such as contains, indexOf and remove
 * match instances by identity, not by disId.
 */
public class DiscountItemModel implements Serializable {
    //类型,00无 01弹出输入金额输入框. 02 数量乘以折扣金额
    public static final String OPEN_TYPE_DIALOG = "01";
    //折扣方式(01 直减 02 倍数 03 部分直减 04部分倍数)
    public static final String DISCOUNT_TYPE_SUBTRACT = "01";
    public static final String DISCOUNT_TYPE_MULTIPLY = "02";
    public static final String DISCOUNT_TYPE_PART_SUBTRACT = "03";
    public static final String DISCOUNT_TYPE_PART_MULTIPLY = "04";
    /**
     * Like the other codes, this value is stored in disType and compared only with equals.
     */
    public static final String DISCOUNT_TYPE_GROUP_PAY = "05";
    //06称重
    public static final String DISCOUNT_TYPE_RECYCLE_DIALOG = "06";
    //80计次金额
    public static final String DISCOUNT_TYPE_TIME_CARD = "80";

    //	dis_id	优惠点编号
    private long disId;
    //	dis_name	优惠点名称
    private String disName;
    //	dis_state	优惠点状态 01启用
    private String disState;
    //	dis_type	折扣方式 01直减 02 倍数
    private String disType;
    private long useInitAmt;
    //	dis_amt	优惠金额
    private long disAmt;
    //	dis_price	优惠折扣
    private BigDecimal disPrice;
    //	un_discount_goods_id_list 不参与优惠商品id列表
    private List<Long> unDiscountGoodsIdList;
    //	start_hours	优惠开始时间，格式hh:mm:ss,若不限时间则为空字串
    private String startHours;
    //	end_hours	优惠截止时间，格式hh:mm:ss
    private String endHours;
    //	start_tm	开始日期格式yyyymmdd,若不限日期则为空串
    private String startTm;
    //	end_tm	结束日期 格式yyyymmdd
    private String endTm;
    //	day_of_week_array	周一至周天,以1-7分别表示
    private List<Integer> dayOfWeekArray;
    //	生鲜参数,是否有有效期
    private String hasExpire;

    //类型,00无 01弹出输入金额输入框. 02 数量乘以折扣金额
    private String openType = "";

    //--生鲜参数
    //面值
    private long faceValue = 0;
    //营业额
    private long actualReceipts = 0;

    //--本地计算.
    public long calcDisAmt = 0;

    //本地主动选择总数，如果出现有商品去除优惠，则会小于已经选择的优惠数
    private int selectCount = 0;

    //临时记录总数
    private int tempCount = 0;

    //可参与的总数量，在弹出输入框方式时提供参与的商品对象数量，防止大于没有优惠的对象总数
    public int maxCount = 0;

    //优惠券operator
    public String couponCode = "";


    //不支持所有组合分组，仅提供对某分组由于返回的特别性，处理优惠参与计算
    public String groupId = "";

    //是否是取消操作，因为优惠不能后续可以取消，那么这次选择操作就不需要数量
    //区别是否选择数量就依赖选择操作
    public boolean isCancel = false;

    //-1不产生减免，0：直减，1：百分比，2：计次
    public int cashierDiscountType = -1;

    //是否是计次卡
    public boolean isTimeCard ;

    //称重
    public String weight = "";
    //总额
    public String weightPrice= "";

    //记录支付来源
    public String srcThirdPay = "";


    /**
     * Prints the identifying and count fields for logging. groupId, cashierDiscountType,
     * isTimeCard, weight, weightPrice and srcThirdPay are not included in the text.
     */
    @Override
    public String toString() {
        return "DiscountItemModel{" +
                "disId=" + disId +
                ", disName='" + disName + '\'' +
                ", disState='" + disState + '\'' +
                ", disType='" + disType + '\'' +
                ", useInitAmt=" + useInitAmt +
                ", disAmt=" + disAmt +
                ", disPrice=" + disPrice +
                ", unDiscountGoodsIdList=" + unDiscountGoodsIdList +
                ", startHours='" + startHours + '\'' +
                ", endHours='" + endHours + '\'' +
                ", startTm='" + startTm + '\'' +
                ", endTm='" + endTm + '\'' +
                ", dayOfWeekArray=" + dayOfWeekArray +
                ", hasExpire='" + hasExpire + '\'' +
                ", openType='" + openType + '\'' +
                ", faceValue=" + faceValue +
                ", actualReceipts=" + actualReceipts +
                ", calcDisAmt=" + calcDisAmt +
                ", selectCount=" + selectCount +
                ", tempCount=" + tempCount +
                ", maxCount=" + maxCount +
                ", couponCode='" + couponCode + '\'' +
                ", isCancel=" + isCancel +
                '}';
    }

    public DiscountItemModel() {
    }

    /**
     * Assigns selectCount directly rather than through setSelectCount, so tempCount stays 0. For
     * example, new DiscountItemModel(1, "A", "01", 500, 2) gives selectCount 2 and tempCount 0.
     */
    public DiscountItemModel(long disId, String disName, String disType, long calcDisAmt, int selectCount) {
        this.disId = disId;
        this.disName = disName;
        this.disType = disType;
        this.calcDisAmt = calcDisAmt;
        this.selectCount = selectCount;
    }

    public long getDisId() {
        return disId;
    }

    public void setDisId(long disId) {
        this.disId = disId;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getDisState() {
        return disState;
    }

    public void setDisState(String disState) {
        this.disState = disState;
    }

    public String getDisType() {
        return disType;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public long getUseInitAmt() {
        return useInitAmt;
    }

    public void setUseInitAmt(long useInitAmt) {
        this.useInitAmt = useInitAmt;
    }

    public long getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }

    public BigDecimal getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(BigDecimal disPrice) {
        this.disPrice = disPrice;
    }

    /**
     * Creates and stores an empty list on first read, so callers can iterate or add without a null
     * check, and anything added through the returned list stays on the model.
     */
    public List<Long> getUnDiscountGoodsIdList() {
        if (unDiscountGoodsIdList == null) {
            unDiscountGoodsIdList = new ArrayList<>(1);
        }
        return unDiscountGoodsIdList;
    }

    public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
        this.unDiscountGoodsIdList = unDiscountGoodsIdList;
    }

    public boolean isEnable() {
        // Only the exact state "01" counts as enabled; null or any other code gives false.
        return "01".equals(disState);
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    public boolean isHasExpire() {
        // Only the exact value "1" means the item has an expiry; null or anything else gives
        // false, while getHasExpire still returns the raw string.
        return "1".equals(hasExpire);
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    public long getCalcDisAmt() {
        return calcDisAmt;
    }

    public void setCalcDisAmt(long calcDisAmt) {
        this.calcDisAmt = calcDisAmt;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        // Keeping tempCount equal to the new selection means any temporary edit restarts from the
        // committed count; setTempCount alone leaves selectCount untouched.
        this.selectCount = selectCount;
        this.tempCount = selectCount;
    }

    public int getTempCount() {
        return tempCount;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public boolean isUnDisKey() {
        // True only for the partial types "03" and "04"; a null disType gives false, because the
        // constant is the receiver of equals.
        return DISCOUNT_TYPE_PART_SUBTRACT.equals(disType) || DISCOUNT_TYPE_PART_MULTIPLY.equals(disType);
    }


}
