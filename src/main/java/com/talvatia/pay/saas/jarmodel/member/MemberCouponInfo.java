/*
 * Holds one merchant coupon's settings, such as amounts, validity window, goods and tier steps, as
 * a Lombok data bean on top of BaseModel. getJarCouponModel turns it into a UserCouponInfo by
 * copying the settings into a new object on the first call and caching it in jarCouponInfo. It
 * then clears that object's selection and discount fields on every call, so each caller starts
 * from a blank selection. getVerityCouponId picks which of the two IDs to report.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.saas.order.client.member.coupon.data.CouponStairInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString from the fields. That includes a
 * plain getJarCouponInfo, which returns the cache as it stands, null before the first
 * getJarCouponModel call.
 */
@Data
public class MemberCouponInfo extends BaseModel{
    //优惠券名称
    private String couponName;
    //优惠券ID
    private long couponId;
    //优惠券面值
    private long couponFee;
    //满足金额
    private long orderAmt;
    //过期时间
    private String expTimeStr;
    //是否可消费
    private String useState;
    //有效期
    private String expDay;
    //赠送金额
    private long createPer;
    //使用限制类型
    private String useLimitType;
    //优惠类型
    private String favbType;
    //子优惠类型
    private String subFavbType;
    //折扣
    private long discount;
    //阶梯类型
    private String thresholdType;
    //满减价格
    private long fixedPrice;
    //起始消费金额
    private long disStartNum;
    //优惠券有效期起始时间
    private long useBeginTime;
    //优惠券有效期截止时间
    private long useEndTime;
    //券的可用周日设置
    private String weekLimit;
    //商品ID
    private String goodsId = "";
    //商品数量
    private long disNum;
    //商品名称
    private String goodsName;
    //门店
    private String shopId;
    //门店名称
    private String shopName;
    //到期时间
    private String effTime;
    //商品的价格
    private long goodsAmt = 0L;
    //备注
    private String rmk = "";
    //优惠劵说明
    private String couponDesc = "";
    //阶级集合
    private List<StairCouponInfo> stairInfoList = new ArrayList<>();
    //赠送数量
    private long freeSum;
    //是否多次使用
    private String multiUse;
    //创券ID
    private long mchntCouponId;
    //用户创券方式
    private String useCreateType;
    //优惠时间时分
    private String useBeginMinute;
    /**
     * End time of day paired with useBeginMinute; both are copied as-is into the converted coupon.
     */
    private String useEndMinute;
    //发放总量
    private long totalSum;
    /**
     * Not copied by getJarCouponModel, which fills the converted coupon's couponSum from totalSum
     * instead.
     */
    private long couponSum;
    //批量发送总量时的人员编号
    private String idArr;
    //单笔订单使用数量
    private int singleOrderUseSum;
    //优惠券可用周期
    private String usableCycle;
    //优惠券可用日期
    private String usableDate;
    //优惠券状态
    private String couponState;

    //券是否限制节假日使用
    private String limitHolidayUse;
    //券限制的商品列表
    private String goodsLimit;
    //券限制使用的描述
    private String limitUseMsg;
    //券关联的赠送商品ID
    private List<Long> freeGoodsIdList = new ArrayList<>();
    //单次支付必须购买的商品数量
    private int buyGoodsNum;

    private String timeLimitStr;

    /**
     * Lazily built cache for getJarCouponModel. Once set, later changes to this bean's fields do
     * not reach it unless it is set back to null.
     */
    private UserCouponInfo jarCouponInfo;

    /**
     * True only when favbType is exactly "02"; a null favbType gives false.
     */
    public boolean isSingleProductCoupon() {
        return "02".equals(favbType);
    }

    /**
     * couponId 无效时返回 mchntCouponId
     */
    public String getVerityCouponId () {
        if (couponId <= 0L) {
            return "" + mchntCouponId;
        }
        return "" + couponId;
    }

    public UserCouponInfo getJarCouponModel () {
        // Normalised before copying so the converted coupon never gets a null goodsId; this also
        // changes this bean's own field.
        if (null== goodsId) {
            goodsId = "";
        }
        // Only the first call copies fields; every later call reuses the same object and only
        // resets its selection state below.
        if (null== jarCouponInfo) {
            jarCouponInfo = new UserCouponInfo();
            jarCouponInfo.setMchntCouponId(this.mchntCouponId);//创券ID
            jarCouponInfo.setCouponName(this.couponName);//优惠券名称
            // The converted coupon's total comes from totalSum, not from the couponSum field.
            jarCouponInfo.setCouponSum(this.totalSum);//发放总量
            jarCouponInfo.setFavbType(this.favbType);//优惠类型
            jarCouponInfo.setSubFavbType(this.subFavbType);//子优惠类型
            jarCouponInfo.setMultiUse(this.multiUse);//是否多次使用
            jarCouponInfo.setUseCreateType(this.useCreateType);//用户创券方式
            jarCouponInfo.setCreatePer(this.createPer);//赠送金额
            jarCouponInfo.setDiscount(this.discount);//折扣
            jarCouponInfo.setCouponFee(this.couponFee);//优惠券面值
            jarCouponInfo.setDisNum(this.disNum);//商品数量
            jarCouponInfo.setWeekLimit(this.weekLimit);//券的可用周日设置
            jarCouponInfo.setGoodsId(this.goodsId);//商品ID
            jarCouponInfo.setUseBeginTime(this.useBeginTime);//优惠券有效期起始时间
            jarCouponInfo.setUseBeginMinute(this.useBeginMinute);//优惠开始时间时分
            jarCouponInfo.setUseEndTime(this.useEndTime);//优惠券有效期截止时间
            jarCouponInfo.setUseEndMinute(this.useEndMinute);//优惠结束时间时分
            jarCouponInfo.setThresholdType(this.thresholdType);//阶梯类型
            jarCouponInfo.setFixedPrice(this.fixedPrice);//满减价格
            jarCouponInfo.setDisStartNum(this.disStartNum);//起始消费金额
            jarCouponInfo.setSingleOrderUseSum(this.singleOrderUseSum);//单笔订单使用数量
            jarCouponInfo.setUsableCycle(this.usableCycle);//优惠券可用周期
            jarCouponInfo.setUsableDate(this.usableDate);//优惠券可用日期
            jarCouponInfo.setCouponState(this.couponState);//优惠券状态
            jarCouponInfo.setLimitHolidayUse(this.limitHolidayUse);
            jarCouponInfo.setGoodsLimit(this.goodsLimit);
            jarCouponInfo.setLimitUseMsg(this.limitUseMsg);
            jarCouponInfo.setBuyGoodsNum(this.buyGoodsNum);
            if (null!= this.freeGoodsIdList) {
                // A fresh list is passed, so adding or removing IDs in either list later does not
                // affect the other.
                jarCouponInfo.setFreeGoodsIdList(new ArrayList<Long>(this.freeGoodsIdList));
            }
            else {
                jarCouponInfo.setFreeGoodsIdList(new ArrayList<Long>(0));
            }

            // With a null or empty stairInfoList the converted coupon's stair list is not set here
            // at all.
            if (null!=this.stairInfoList&&this.stairInfoList.size()>0) {
                jarCouponInfo.setCouponStairList(new ArrayList<>(this.stairInfoList.size()));
                {
                    for (StairCouponInfo stairCouponInfo : this.stairInfoList) {

                        CouponStairInfo couponStairInfo = new CouponStairInfo();

                        // The step is added before its fields are filled; this works because the
                        // list holds the same object reference.
                        jarCouponInfo.getCouponStairList()
                                .add(
                                        couponStairInfo
                                );

                        couponStairInfo.setStairCreatePer(stairCouponInfo.stairCreatePer);
                        couponStairInfo.setStairCouponFee(stairCouponInfo.stairCouponFee);
                        couponStairInfo.setStairFavbType(stairCouponInfo.stairFavbType);
                    }
                }
            }
        }
        //默认都是未选中状态
        jarCouponInfo.setDisCouponSum(0L);
        jarCouponInfo.setDisGoodsNum(0L);
        jarCouponInfo.setDisAmt(0L);
        jarCouponInfo.setHasSelected("0");
        // The existing lists are cleared in place rather than replaced, so anyone still holding
        // them sees them emptied.
        if (null!= jarCouponInfo.getDisDetailNoList()) {
            jarCouponInfo.getDisDetailNoList().clear();
        }
        else {
            jarCouponInfo.setDisDetailNoList(new ArrayList<>());
        }
        if (null!= jarCouponInfo.getDisDetailList()) {
            jarCouponInfo.getDisDetailList().clear();
        }
        else {
            jarCouponInfo.setDisDetailList(new ArrayList());
        }

        // Callers share this one instance across calls.
        return jarCouponInfo;
    }
}
