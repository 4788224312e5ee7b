/*
 * Holds an order's discount breakdown: point, coupon and member amounts plus three lists of CRM
 * coupon, cashier and time-card discounts, each entry typed by a nested class. Lombok's @Data
 * generates the accessors, equals and hashCode, and callSuper = false leaves BaseModel's state out
 * of equality. updateGroupAmt pushes amounts from group-type cashier entries onto group payment
 * models. Cashier entries classify themselves from a numeric type or from string codes in two
 * fields. Time-card entries parse their goods JSON into a cached list the first time it is read.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.json.JSONArray;
import org.json.JSONObject;

@EqualsAndHashCode(callSuper = false)
@Data
public class OrderDisModel extends BaseModel {

    private long orderNo;
    private String discountType = "00";//优惠类型：
    private String discountTypeExtra = "00";//00 代表没有卡券和商品活动优惠/01代表重要卡券 /02代表商品活动优惠
    //优免/卡券/卡项/商品活动/下单送优惠等
    private long integral;// 积分
    private long integralDeductionAmt;// 积分抵扣金额
    private long couponAmt;
    private String memberOpenId;
    private String preCardNo;
    private long memberLevelDisAmt;// 会员等级折扣
    private long memberPriceDisAmt;// 会员商品优惠
    private long memberDayDisAmt;// 会员日折扣
    private long memberPoints;// 会员日积分
    private long totalMemberDisAmt;// 会员总优惠
    private String groupPayType;//团购支付方式
    List<OrderCouponInfoModel> crmDisCouponList;//crm优惠 json { "im_1": {id%disInfoId%couponRelateId%couponId%disSum} }
    List<CashierOrderDisModel> cashierDisList;//其他优惠
    List<OrderTimeCardModel> cardDisList;//次卡优惠
    private OldWeakInfoModel oldWeakInfoModel;



    /**
     * Changes the passed GroupPayModel objects in place and returns nothing; it does nothing when
     * either list is null or empty. Matching uses the string cashierCouponId, not the numeric
     * cashierDiscountId. For example, a type-1 entry with coupon ID "A" and amount 500 sets 500 on
     * every group entry whose discount ID equals "A". If several cashier entries share one coupon
     * ID, the last one in cashierDisList wins.
     */
    public void updateGroupAmt(List<GroupPayModel> groupList) {
        if (cashierDisList != null && !cashierDisList.isEmpty() && groupList != null && !groupList.isEmpty()) {
            for (CashierOrderDisModel cashierOrderDisModel : cashierDisList) {
                // The empty check also rules out a null coupon ID, so the equals call below cannot
                // throw.
                if (cashierOrderDisModel.isGroupType() && !TextUtils.isEmpty(cashierOrderDisModel.getCashierCouponId())) {
                    for (GroupPayModel groupPayModel : groupList) {
                        if (cashierOrderDisModel.getCashierCouponId().equals(groupPayModel.getCashierDiscountId())) {
                            groupPayModel.setCashierDiscountAmt(cashierOrderDisModel.getCashierDiscountAmt());
                        }
                    }
                }
            }
        }
    }

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class CashierOrderDisModel {
        private long cashierDiscountId;//": 5057001039471,//收银台优惠ID
        private String cashierDiscountName;//": "门店金额优惠（无限制）",//收银台优惠name
        private long cashierDiscountAmt;//": 0,//收银台优惠金额
        private long cashierDiscountNum;//": 0,//收银台优惠次数
        private long faceValue;//": 0,//原价
        private long actualReceipts;//": 7500,//实收
        private String cashierCouponId;//": 5057001039568,//收银台卡券ID
        private int cashierDiscountType;//": 0//收银台优惠类型 0-常规 1-团购
        private String customDiscountType;//": "ORDER_SC_DISCOUNT"//常规优惠子类型 订单优惠：ORDER_SC_DISCOUNT/金额指定商品优惠：ORDER_SP_DISCOUNT/数量指定商品优惠：ORDER_NA_DISCOUNT
        private String isPartGoodsDiscount;
        private String mchntCd;

        private String groupPayType;//GroupPayTypeEmun
        private String groupPayChannel;//GroupPayChannelEmun

        private String fullOrderDisType;//订单折扣:01, 订单满减:02
        private double fullOrderDiscount = 0;//订单折扣:'满30打八折'，'满30,减省5元'
        private String thirdCouponNo;//券码，可以是外部商户的券码也可是订单号
        private String thirdOrderNo;

        private String metuanCouponId ;//（可选）
        private String couponNo;//(可选）
        private String goodsId;//（可选）
        private String dishGroupType;//(可选）
        private String couponDiscountId;//（可选）


        /**
         * Only type 1 counts as group buying, and only such entries feed updateGroupAmt.
         */
        public boolean isGroupType() {
            //是否是团购
            return cashierDiscountType == 1;
        }

        public boolean isCustomDiscount() {
            //新版的手动优惠
            return cashierDiscountType == 3;
        }
        /**
         * A code in either the coupon ID or the custom type is enough to match. Calling equals on
         * the literal keeps null fields from throwing.
         */
        public boolean isOldWeakDiscount() {
            //旧www改价
            return "ORDER_SC_DISCOUNT".equals(getCashierCouponId())//订单改价
                    || "ORDER_SC_DISCOUNT".equals(getCustomDiscountType())//订单改价
                    || "ORDER_PWD_DISCOUNT".equals(getCashierCouponId())//老弱低保
                    || "ORDER_PWD_DISCOUNT".equals(getCustomDiscountType())//老弱低保
                    || "ORDER_SP_DISCOUNT".equals(getCashierCouponId())//金额指定商品
                    || "ORDER_SP_DISCOUNT".equals(getCustomDiscountType())//金额指定商品
                    || "ORDER_NA_DISCOUNT".equals(getCashierCouponId())//数量指定菜品
                    || "ORDER_NA_DISCOUNT".equals(getCustomDiscountType())//数量指定菜品
                    ;
        }
        /**
         * Unlike the checks above, this checks only the coupon ID and ignores customDiscountType.
         */
        public boolean isRefundScDiscount() {
            //订单级别改价
            return "REFUND_ORDER_SC_DISCOUNT".equals(getCashierCouponId());
        }
        public boolean isRefundNaDiscount() {
            //菜品级别改价
            return "REFUND_ORDER_NA_DISCOUNT".equals(getCashierCouponId());
        }

        /**
         * Every match here is also a match of isOldWeakDiscount, because both check the same NA
         * code in the same two fields.
         */
        public boolean isNanDiscount() {
            //菜品级别改价
            return "ORDER_NA_DISCOUNT".equals(getCashierCouponId())||"ORDER_NA_DISCOUNT".equals(getCustomDiscountType());
        }
    }


    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class OrderCouponInfoModel {
        private long id;
        private long disInfoId;
        private long couponRelateId;
        private long couponId;//  >0 可退 -1不可退
        private long disSum;
    }

    /**
     * 次卡信息
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class OrderTimeCardModel {
        private long timesCardId;
        private long userCardId;
        private long disInfoId;
        private String goodsInfo = "";//":"[{\"t\":1,\"i\":1906024666683498496}]" 优惠商品详情
        private List<OrderTimeCardGoodsModel> list;
        /**
         * Because this getter is written out, Lombok does not generate its own. Parsing runs only
         * while list is null, so goodsInfo set later is ignored until the list is set back to
         * null.
         */
        public List<OrderTimeCardGoodsModel> getList() {
            if (list == null) {
                list = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(goodsInfo);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // Given the element {"t":1,"i":42}, this builds relateGoodsId 42 and count
                        // 1. A missing key yields 0. The arguments follow the constructor's field
                        // order, id first and count second.
                        OrderTimeCardGoodsModel orderTimeCardGoodsModel = new OrderTimeCardGoodsModel(jsonObject.optLong("i"), jsonObject.optLong("t"));
                        list.add(orderTimeCardGoodsModel);
                    }
                } catch (Exception e) {
                    // malformed goodsInfo keeps whatever was parsed so far
                }
            }
            return list;
        }
    }

    /**
     * The generated constructor takes (relateGoodsId, count) in field order, so swapping these
     * fields would silently swap the meaning of every call.
     */
    @AllArgsConstructor
    @Getter
    @Setter
    public static class OrderTimeCardGoodsModel {
        private long relateGoodsId;
        private long count;

    }
}
