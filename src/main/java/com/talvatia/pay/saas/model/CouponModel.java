/*
 * Holds one member coupon for display and for applying at checkout. favbType picks the kind ("01"
 * discount, "02" single-product exchange, "999" an empty placeholder card), and string fields
 * carry the usage limits. getGoodsIdSet and handleData both fill the same cached goodsIdSet:
 * getGoodsIdSet parses goodsId only while the set is still null, and handleData rebuilds it from
 * the order's matching products, so whichever runs first or last decides what callers see.
 * showUseUntilTime assembles display text from expTimeStr, hasUseTime, hasUseDays and
 * showLimitDayTxt. getStairRealFee picks a tier from stairInfoList for an amount, and equality
 * rests on couponId, mchntCouponId and favbType.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CouponModel extends BaseModel {
    private int couponNum; //优惠券张数
    private long totalSum;//满减 代金券 优惠金额 打折优惠券是产生的新单的金额
    private long createPer;//满减优惠券每满？分减,
    private String validType;//有效类型 00： 指定日期有效 01：领取当天某一区间内有效
    private String couponName, couponId,multiUse;
    private Long couponFee;
    /**
     * Starts at 0 rather than null, so getOrderAmt can be unboxed before any setter runs.
     */
    private Long orderAmt = 0L;
    private String useState, goodsId, couponDesc, usableCycleStr, usableDate, receiveExpDay,
            thresholdType, timeLimitStr,
            useBeginTime, useEndTime, couponType,couponMsgDes,subFavbType;
    private String favbType;

    /**
     * 可用星期几
     */
    private String weekLimit, usableCycle;
    private double disNum;//券 实际打折金额
    private int discount = 100;
    public boolean checked;
    public double realDisNum;
    String goodTag = "###";
    private String expTimeStr,expStr;
    public HashMap<Long, Long> discountDetailNoMap = new HashMap<>(5);
    private long disStartNum;//多少份菜        开始打折
    public long currentUseCount = 0;
    public long canUserCount = 0, maxUseCount = 0;
    private long mchntCouponId, realDisAmt = 0;

    //优惠的多少份菜 代金券是固定价 不是打折
    private long fixedPrice;
    /**
     * getStairRealFee returns the first tier whose threshold the amount reaches, so this list must
     * run from the largest stairCreatePer down for the best tier to win; StairInfo's natural order
     * gives that sequence.
     */
    private List<StairInfo> stairInfoList = new LinkedList<>();//阶梯优惠信息

    private long expDay;//有效天数

    /**
     * One tier of a stair coupon. Its natural order is descending by stairCreatePer: tiers 1000,
     * 5000, 3000 sort to 5000, 3000, 1000.
     */
    public static class StairInfo extends BaseModel implements Comparable<StairInfo> {

        public long stairCreatePer;
        public String stairFavbType;
        public long stairCouponFee;

        @Override
        public int compareTo(StairInfo stairInfo) {
            // A larger threshold returns -1 so it sorts earlier; equal thresholds give 0.
            if (this.stairCreatePer > stairInfo.stairCreatePer) {
                return -1;
            }
            if (this.stairCreatePer < stairInfo.stairCreatePer) {
                return 1;
            }
            return 0;
        }

    }

    /**
     * New coupons count as usable until setCanUse(false) is called.
     */
    private boolean isCanUse = true;

    public double getDisNum() {
        return disNum;
    }

    public double getRealDisNum() {
        return realDisNum;
    }

    public long getMchntCouponId() {
        return mchntCouponId;
    }

    public void setMchntCouponId(long mchntCouponId) {
        this.mchntCouponId = mchntCouponId;
    }

    public long getRealDisAmt() {
        return realDisAmt;
    }

    public void setRealDisAmt(long realDisAmt) {
        this.realDisAmt = realDisAmt;
    }

    /**
     * Only the exact string "1" enables sharing; null or any other value gives false.
     */
    public boolean isCanMultiUse() {
        return "1".equals(multiUse);
    }

    public List<StairInfo> getStairInfoList() {
        return stairInfoList;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    /**
     * 是否是打折券
     *
     * @return
     */
    public boolean isZheKou() {
        return "01".equals(favbType);
    }

    public String getCouponName() {
        return couponName;
    }

    public long getTotalSum() {
        return totalSum;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setTotalSum(long totalSum) {
        this.totalSum = totalSum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 是否限定商品使用
     *
     * @return
     */
    public boolean isLimitProductToUse() {
        // Any non-empty goodsId counts as a product limit, even one holding only commas or "null";
        // getGoodsIdSet then yields an empty set for it.
        return !TextUtils.isEmpty(goodsId);
    }

    /**
     * Lazily built cache shared by getGoodsIdSet and handleData; null means neither has run yet.
     */
    private Set<Long> goodsIdSet;

    public Set<Long> getGoodsIdSet() {
        // Parses only on the first call; after that, or after handleData, the existing set is
        // returned unchanged.
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
            // A non-numeric entry makes Long.valueOf throw, which is caught here, so ids parsed
            // before it stay in the set and the rest of the list is dropped.
            try {
                if (isLimitProductToUse()) {
                    String[] result = goodsId.split(",");
                    for (String id : result) {
                        // Skips the empty pieces left by ",," or a trailing comma and the literal
                        // text "null": "101,,null,205" gives {101, 205}.
                        if (!TextUtils.isEmpty(id) && !"null".equals(id))
                            goodsIdSet.add(Long.valueOf(id));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
            }
        }
        return goodsIdSet;
    }

    /**
     * Replaces the cached goodsIdSet with the goods ids of products in the order that this coupon
     * covers, in detail-list order with duplicates collapsed. Deleted products and fixed-price
     * goods are left out. For an unlimited coupon or a null model the set ends up empty, and
     * getGoodsIdSet then returns it without parsing goodsId.
     */
    public void handleData(OrderModel model) {
        if (goodsIdSet == null) {
            goodsIdSet = new LinkedHashSet<>();
        }
        // Clearing first means a second order never inherits ids from the previous one.
        goodsIdSet.clear();
        try {
            if (isLimitProductToUse() && model != null) {
                List<OrderProductModel> list = model.getDetailList();
                for (OrderProductModel product : list) {
                    if (product == null || product.isDelete() || product.isFixedPriceGoods()) {
                        continue;
                    }
                    // Matches a whole entry of the comma-separated goodsId, so an id of 12 does
                    // not match when goodsId holds only 123.
                    if (("," + goodsId + ",").contains("," + product.getGoodsId() + ",")) {
                        goodsIdSet.add(product.getGoodsId());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" 会员优惠券 getGoodsIdSet 报错 " + e.getMessage());
        }
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getRealCouponId() {
        return couponId;
    }

    public String getCouponId() {
        // Falls back to mchntCouponId as text when couponId is null or empty: with mchntCouponId
        // 88 this gives "88". getRealCouponId returns the raw field instead.
        return TextUtils.isEmpty(couponId) ? mchntCouponId + "" : couponId;
    }

    /**
     * 优惠券分名称和类型来区分   1000面额的满减和折扣面额都是1000
     * 所以只能用名称+类型来区分
     */
    public String getCouponKey() {
        return couponName + "_" + favbType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Long getCouponFee(
    ) {
        return couponFee;
    }

    public void setCouponFee(Long couponFee) {
        this.couponFee = couponFee;
    }

    public Long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(Long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public String getWeekLimit() {
        return weekLimit;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getFavbType() {
        return favbType;
    }

    public void setFavbType(String favbType) {
        this.favbType = favbType;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public long getExpDay() {
        return expDay;
    }

    public void setExpDay(long expDay) {
        this.expDay = expDay;
    }

    public String getUseBeginTime() {
        return useBeginTime;
    }

    public String getTimeLimitStr() {
        return timeLimitStr;
    }

    public void setUseBeginTime(String useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    /**
     * 是否有使用时间段要求  0点到24点视为不限
     */
    public boolean hasUseTime() {
        // True only when both bounds are non-empty and the pair is not exactly "0" to "24":
        // ("10","14") and ("0","22") are limits, and ("0","24") is not.
        return !("0".equals(useBeginTime) && "24".equals(useEndTime))
                && !TextUtils.isEmpty(useBeginTime)
                && !TextUtils.isEmpty(useEndTime);
    }

    /**
     * 第一次使用 开启多久之后可以使用 例：2天后才能使用
     *
     * @return
     */
    public String getUsableCycleStr() {
        return usableCycleStr;
    }

    /**
     * 可使用周期  比如 2 就是 仅可在第2个自然周内使用
     *
     * @return
     */
    public String getUsableCycle() {
        return usableCycle;
    }

    /**
     * 可使用日期
     *
     * @return
     */
    public String getUsableDate() {
        return usableDate;
    }

    /**
     * 领取规则：
     * 00：券领取后，第x天失效
     * 01：券第一个自然周结束前失效
     * 02：券第二个自然周结束前失效
     *
     * @return
     */
    public String getReceiveExpDay() {
        return receiveExpDay;
    }

    public String getExpStr() {
        return expStr;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public long getCreatePer() {
        return createPer;
    }

    public void setCreatePer(long createPer) {
        this.createPer = createPer;
    }

    public String getSubFavbType() {
        return subFavbType;
    }

    public void setSubFavbType(String subFavbType) {
        this.subFavbType = subFavbType;
    }

    public long getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(long fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public long getDisStartNum() {
        return disStartNum;
    }

    public void setDisStartNum(long disStartNum) {
        this.disStartNum = disStartNum;
    }

    public String getThresholdType() {
        return thresholdType;
    }

    //可用星期几的限制可以少于7天；无限制时为 0,1,2,3,4,5,6（长度13），视为不限
    public boolean hasUseDays() {
        // Example: "1,3,5" has length 5, so it counts as a weekday limit and showLimitDayTxt is
        // used for the text.
        return !TextUtils.isEmpty(weekLimit)
                && weekLimit.length() != 13;
    }

    /**
     * 是否是单品兑换券
     *
     * @return
     */
    public boolean isSingleProductCoupon() {
        return "02".equals(favbType);
    }

    /**
     * 拼接有效期、可用时间段和可用星期几的说明文字
     *
     * @return 说明文字
     */
    public String showUseUntilTime() {
        // Builds one of four layouts. With no expTimeStr the expiry part is absent, and with
        // neither limit only the expiry text remains, or an empty string.
        StringBuilder stringBuffer = new StringBuilder();
        if (!TextUtils.isEmpty(expTimeStr)) {
            stringBuffer.append(I18nUtils.getString(R.string.you_xiao_qi_zhi));
            stringBuffer.append(expTimeStr);
        }
        // When both limits apply, the hour range stays on the expiry line and the weekdays go on a
        // new line.
        if (hasUseDays() && hasUseTime()) {
            stringBuffer.append(" ");
            stringBuffer.append(I18nUtils.getString(R.string.jin_xian));
            stringBuffer.append(useBeginTime);
            stringBuffer.append("-");
            stringBuffer.append(useEndTime);
            stringBuffer.append(I18nUtils.getString(R.string.dian_shi_yong));
            stringBuffer.append("\n");
            stringBuffer.append(I18nUtils.getString(R.string.jin_xian_1));
            stringBuffer.append(showLimitDayTxt());
            stringBuffer.append(I18nUtils.getString(R.string.shi_yong));
        } else {
            if (hasUseTime()) {
                stringBuffer.append(" ");
                stringBuffer.append(I18nUtils.getString(R.string.jin_xian_1));
                stringBuffer.append(useBeginTime);
                stringBuffer.append("-");
                stringBuffer.append(useEndTime);
                stringBuffer.append(I18nUtils.getString(R.string.dian_shi_yong));
            } else if (hasUseDays()) {
                stringBuffer.append("\n");
                stringBuffer.append(I18nUtils.getString(R.string.jin_xian_1));
                stringBuffer.append(showLimitDayTxt());
                stringBuffer.append(I18nUtils.getString(R.string.shi_yong));
            }
        }

        return stringBuffer.toString();
    }

    /**
     * Indexed by the weekday digits stored in weekLimit, 0 to 6. Each instance resolves these
     * strings through I18nUtils when it is constructed.
     */
    public String days[] = {I18nUtils.getString(R.string.label_print_activity_date_split_day), I18nUtils.getString(R.string.yi), I18nUtils.getString(R.string.er),
            I18nUtils.getString(R.string.san), I18nUtils.getString(R.string.si), I18nUtils.getString(R.string.wu_1), I18nUtils.getString(R.string.liu)};

    /**
     * Requires weekLimit to be non-null and to hold only digits 0 to 6 separated by commas. Any
     * other entry throws from parseInt or the days lookup, and nothing here catches it.
     */
    public String showLimitDayTxt() {
        StringBuilder builder = new StringBuilder();
        builder.append(I18nUtils.getString(R.string.week));
        String[] limitDay = weekLimit.split(",");
        String weekLimitStr = weekLimit;
        for (String day : limitDay) {
            // Replaces each digit with its localized name while keeping the commas: "1,3" becomes
            // days[1] + "," + days[3].
            weekLimitStr = weekLimitStr.replace(day, days[Integer.parseInt(day)]);
        }
        builder.append(weekLimitStr);
        builder.append(" ");

        return builder.toString();
    }

    public String getCouponTypeName() {
        // favbType must not be null here, because a switch on a null String throws
        // NullPointerException. Unknown codes, including "999", fall back to the discount-coupon
        // label.
        switch (favbType) {
            case "00":
                return I18nUtils.getString(R.string.man_jian_quan);
            case "01":
                return I18nUtils.getString(R.string.zhe_kou_quan);
            case "02":
                return I18nUtils.getString(R.string.dan_pin_dui_huan_quan);
            case "03":
                return I18nUtils.getString(R.string.jie_ti_quan);
        }
        return I18nUtils.getString(R.string.zhe_kou_quan);
    }

    public int getCouponNum() {
        return couponNum;
    }

    /**
     * Builds the "999" placeholder card that isNoneModel detects. desc becomes its name, and every
     * other field keeps its default.
     */
    public static CouponModel createNoneModel(String desc) {
        CouponModel couponModel = new CouponModel();
        couponModel.setFavbType("999");
        couponModel.setCouponName(desc);
        return couponModel;
    }

    /**
     * 是否是空优惠券卡片、
     *
     * @return
     */
    public boolean isNoneModel() {
        return "999".equals(favbType);
    }

    /**
     * 获取金额满足的阶梯优惠，都不满足时返回第一档
     *
     * @param amt
     * @return
     */
    public StairInfo getStairRealFee(Long amt) {
        // amt is unboxed in the comparison, so a null amount throws. With tiers 5000, 3000, 1000,
        // an amount of 3500 gets the 3000 tier, while 500 matches none and gets the first (5000)
        // tier. An empty list gives null.
        if (stairInfoList != null
                && !stairInfoList.isEmpty()) {
            for (StairInfo stairInfo : stairInfoList) {
                if (amt >= stairInfo.stairCreatePer) {//找到
                    return stairInfo;
                }
            }
            return stairInfoList.get(0);
        }
        return null;
    }


    public String getCouponMsgDes() {
        return couponMsgDes;
    }

    public void setCouponMsgDes(String couponMsgDes) {
        this.couponMsgDes = couponMsgDes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CouponModel that = (CouponModel) o;
        // Uses the same three fields as hashCode, so equal coupons hash alike. Name, fee and type
        // are ignored, so two instances with the same ids and favbType are treated as one coupon.
        return mchntCouponId == that.mchntCouponId
                && Objects.equals(couponId, that.couponId)
                && Objects.equals(favbType, that.favbType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(couponId, mchntCouponId, favbType);
    }

    @Override
    public String toString() {
        // Calls getCouponTypeName, so the same non-null favbType requirement applies here, and
        // serializes stairInfoList to JSON through ObjectJsonMapper.
        return "CouponModel{" +
                "couponNum=" + couponNum +
                ", couponName='" + couponName + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponFee=" + couponFee +
                ", orderAmt=" + orderAmt +
                ", useState='" + useState + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", disNum=" + disNum + I18nUtils.getString(R.string.d_shi_fou_ke_yi_gong_xiang) + isCanMultiUse() + '\'' +
                ", stairInfoList=" + ObjectJsonMapper.toJson(stairInfoList) +
                ", isCanUse=" + isCanUse +
                ", discount=" + discount + I18nUtils.getString(R.string.d_quan_lei_xing_b) + getCouponTypeName() +
                '}';
    }
    private UserCouponInfo userCouponInfo;

    /**
     * Builds the UserCouponInfo only on the first call and returns that same instance afterwards,
     * so later changes to couponFee, couponName or realDisAmt do not reach it. couponFee must be
     * non-null on that first call for intValue to succeed.
     */
    public UserCouponInfo getJarCouponModel(){
        if (userCouponInfo == null){
            userCouponInfo = new UserCouponInfo();
            userCouponInfo.setCouponFee(couponFee.intValue());
            userCouponInfo.setCouponName(couponName);
            userCouponInfo.setDisAmt(realDisAmt);
        }
        return userCouponInfo;
    }
}
