/*
 * Holds one payment method offered at checkout and classifies it for the payment flow. Instances
 * come from a PayTypeNameModel, from an id and name pair, or from setters. payId is the value the
 * payment-kind checks compare against the codes and lists in DataConstants, while srcThirdPay,
 * types and newCoupon drive the coupon and discount checks. A new-coupon method fans out into one
 * child PayTypeModel per discountList entry through getCouponPayTypeList, and the lookup methods
 * search those children. The child list and the uuid map are cached on first use, so discountList
 * should be filled before either is first read.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("ALL")
public class PayTypeModel extends BaseModel {
    private String payId; //支付方式ID
    private String payType = null; //支付方式编号
    private String payName; //支付方式名称
    private String payChannel = "";//通道渠道
    private String thirdPayId;
    private String thirdPayName;
    private String types;

    /**
     * Only the exact value "01" counts as enabled in isEnable; any other value, including empty,
     * disables the method.
     */
    private String state = "01";//启用状态 01-启用
    /**
     * An empty value or "0" passes the isEnable source check outright; "0" is also required by
     * isCustomGroup and isNormalDefinePayType.
     */
    private String srcThirdPay = "0";//支付列表判断的字段
    private String newCoupon = "";//是否新优惠券 1-是
    private String isExcludeFixGoods = "";//不打折商品
    private String openCashDrawer = "0";
    /**
     * When set, this entry stands for a single coupon split off a parent by getCouponPayTypeList;
     * getUuid, isCouponInfo and the child lookups read it.
     */
    private DiscountItemModel couponModel;

    private String currencyType;
    private String currency;

    /**
     * Leaves payId and payName null; currencyType starts at "1" in every constructor.
     */
    public PayTypeModel() {
        payType = null;
        currencyType = "1";
        currency = "";
    }

    public PayTypeModel(PayTypeNameModel newPayId) {
        // payId and payType both take the source's payType, so the checks keyed on payId work
        // right after construction.
        this.payId = this.payType = newPayId.payType;
        this.payName = newPayId.payName;
        this.payChannel = newPayId.payChannel;
        this.qrScanPayFlag = newPayId.qrScanPayFlag;
        // A source whose mScanPayFlag is "02" turns recharge support off; otherwise
        // supportRecharge keeps its default "01".
        if (newPayId.isMemberGone()) {
            this.supportRecharge = "00";//不支持会员卡充值
        }
        // A null icon becomes an empty string, so picUrl is never null right after this
        // constructor.
        this.picUrl = newPayId.payTypeIcon == null ? "" : newPayId.payTypeIcon;
        this.currencyType = "1";
        this.currency = "";
    }

    public PayTypeModel(String payId, String payName) {
        // One id fills both payId and payType; getCouponPayTypeList builds each coupon child with
        // this constructor.
        payType = this.payId = payId;
        this.payName = payName;
        this.currencyType = "1";
        this.currency = "";
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    private String picUrl;
    public String desc = "";
    public String errorMsg;
    public int icon = 0;
    public boolean disable = false;
    public int index = 0;
    private String qrScanPayFlag = "";//扫码支付标志

    public String getQrScanPayFlag() {
        return qrScanPayFlag;
    }

    public void setQrScanPayFlag(String qrScanPayFlag) {
        this.qrScanPayFlag = qrScanPayFlag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String supportRecharge = "01";//是否支持会员卡充值 00否 01是
    public boolean check;
    public boolean isInputAmt = true;//是否需要手动输入金额

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSrcThirdPay() {
        return srcThirdPay;
    }

    public void setSrcThirdPay(String srcThirdPay) {
        this.srcThirdPay = srcThirdPay;
    }

    public String getNewCoupon() {
        return newCoupon;
    }

    public void setNewCoupon(String newCoupon) {
        this.newCoupon = newCoupon;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }


    public String getIsExcludeFixGoods() {
        return isExcludeFixGoods;
    }

    public void setIsExcludeFixGoods(String isExcludeFixGoods) {
        this.isExcludeFixGoods = isExcludeFixGoods;
    }

    private List<Long> unDiscountGoodsIdList = new ArrayList<>();//不打折的商品

    public List<Long> getUnDiscountGoodsIdList() {
        // A null list is replaced lazily, so callers can add to the result without a null check;
        // the setter keeps the same guarantee by turning null into a new list.
        if (this.unDiscountGoodsIdList == null) {
            this.unDiscountGoodsIdList = new ArrayList<>();
        }
        return unDiscountGoodsIdList;
    }

    public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
        this.unDiscountGoodsIdList = unDiscountGoodsIdList == null ? new ArrayList<>() : unDiscountGoodsIdList;
    }

    private boolean isExtPosType;//是否是客户定义的Pos类支付方式

    public void setExtPosType(boolean extPos) {
        this.isExtPosType = extPos;
    }

    //是否是客户定义的Pos类支付方式
    public boolean isExtPosType() {
        return this.isExtPosType;
    }

    private boolean isExtScanType;//是否是客户定义的扫码类支付方式

    public void setExtScanType(boolean extScan) {
        this.isExtScanType = extScan;
    }

    //是否是客户定义的扫码类支付方式
    public boolean isExtScanType() {
        return this.isExtScanType;
    }

    // 是否需要打开钱箱 默认不弹
    public String getOpenCashDrawer() {
        return openCashDrawer;
    }

    public void setOpenCashDrawer(String openCashDrawer) {
        this.openCashDrawer = openCashDrawer;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getThirdPayId() {
        return thirdPayId;
    }

    public void setThirdPayId(String thirdPayId) {
        this.thirdPayId = thirdPayId;
    }

    public String getThirdPayName() {
        return thirdPayName;
    }

    public void setThirdPayName(String thirdPayName) {
        this.thirdPayName = thirdPayName;
    }

    /**
     * 是否启用
     */
    public boolean isEnable() {
        // State must be exactly "01"; then any one of the source checks is enough. For example,
        // state "01" with srcThirdPay "0" is enabled, while a srcThirdPay outside the coupon and
        // point lists is enabled only when newCoupon is "1". When the evaluation reaches
        // isPayPoint and the source is a point type, that call also rewrites types and payId.
        return !TextUtils.isEmpty(state) && "01".equals(state) &&
                (TextUtils.isEmpty(srcThirdPay)
                        || isNewCoupon()
                        || "0".equals(srcThirdPay)
                        || isPayGroupCoupon()
                        || isPayPoint());
    }

    //是否是第三方支付工具的优惠券
    public boolean isPayGroupCoupon() {
        return DataConstants.SrcThirdPay.COUPON_LIST.contains(srcThirdPay);
    }

    //srcThirdPay 是否是自定义优惠券
    public boolean isNewCustomCoupon() {
        return "Z".equals(srcThirdPay);
    }

    //srcThirdPay 是否是积分优惠
    public boolean isPayPoint() {
        // Not a pure query: on a match it also sets types and payId to the point code, so
        // afterwards the payId-based checks see the point code instead of the original id.
        // isEnable and hasDiscount call this too.
        if (DataConstants.SrcThirdPay.POINT_LIST.contains(srcThirdPay)) {
            setTypes(DataConstants.SSPayType.POINT_UNICOM);
            setPayId(DataConstants.SSPayType.POINT_UNICOM);
            return true;
        }
        return false;
    }


    /**
     * 是否自定义优惠 srcThirdPay:"0" && 有优惠列表
     */
    public boolean isCustomGroup() {
        // Needs both the plain source "0" and a non-empty discountList; a null or empty list makes
        // it false.
        return "0".equals(srcThirdPay) && hasDiscountList();
    }

    public boolean hasDiscountList() {
        return discountList != null && !discountList.isEmpty();
    }

    public boolean isDefaultScanType() {
        return DataConstants.SSPayType.SCAN_PAY.equals(payId);
    }

    //是否是扫码支付
    public boolean isScanPay() {
        // True for the single default scan id or an extension scan type; isScanListPay checks the
        // wider scan list instead.
        return isDefaultScanType() || isExtScanType;
    }


    /**
     * 是否是扫码类支付方式列表中的支付, 或客户定义的扫码类支付方式
     */
    public boolean isScanListPay() {
        return DataConstants.SSPayType.SCAN_PAY_LIST.contains(payId) || isExtScanType;
    }

    //刷脸支付方式
    public boolean isFacePay() {
        return DataConstants.SSPayType.FACE_PAY.equals(payId);
    }

    public boolean isAliSmilePay() {
        return DataConstants.SSPayType.SMILE_PAY.equals(payId);
    }

    /**
     * 是否是在线轮询支付方式
     */
    public boolean isOnlineWaitPay() {
        return DataConstants.SSPayType.ONLINE_WAIT_PAY_LIST.contains(payId);
    }

    /**
     * 是否是现金类支付
     */
    public boolean isCashPay() {
        return DataConstants.SSPayType.CASH_PAY.equals(payId);
    }

    //是否是赊账
    public boolean isCreditPay() {
        return DataConstants.SSPayType.CREDIT_PAY.equals(payId);
    }

    //是否是Pos支付方式
    public boolean isPosPay() {
        return isExtPosType || DataConstants.SSPayType.POS_PAY.equals(payId);
    }

    /**
     * 是否是余额支付
     */
    public boolean isBalance() {
        return "YFK".equals(payId);
    }

    //是否是助餐预付款
    public boolean isMealAssistPay() {
        return DataConstants.SSPayType.MEAL_ASSIST_PAY.equals(payId);
    }

    private List<DiscountItemModel> discountList = new LinkedList<>();
    private List<DiscountItemModel> selectDiscountList = new LinkedList<>();

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public List<DiscountItemModel> getSelectDiscountList() {
        return selectDiscountList;
    }

    public void setSelectDiscountList(List<DiscountItemModel> selectDiscountList) {
        this.selectDiscountList = selectDiscountList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean hasDiscount() {
        // Evaluated left to right with short-circuit, so isPayPoint, and its rewrite of payId,
        // runs only when neither a custom group nor a coupon-list source matched.
        return isCustomGroup() || isPayGroupCoupon() || isPayPoint() || isNewCoupon();
    }

    public String getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(String supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    /**
     * 是否支持会员卡充值
     */
    public boolean isSupportRecharge() {
        return "01".equals(supportRecharge);
    }

    /**
     * 普通自定义支付类型: types为00, 并且srcThirdPay为0
     */
    public boolean isNormalDefinePayType() {
        return "00".equals(types) && "0".equals(srcThirdPay);
    }

    /**
     * 是否免单
     */
    public boolean isFreePayType() {
        return "03".equals(types);
    }

    /**
     * 核销优惠券
     */
    public boolean isCouponVerity() {
        return DataConstants.SSPayType.VERITY_COUPON.equals(payId);
    }

    /**
     * 重置优惠列表状态
     */
    public void resetDiscountSelect() {
        // Clears each item's selection count and computed discount amount; a null or empty list is
        // left alone, and selectDiscountList is not touched.
        if (discountList != null && !discountList.isEmpty()) {
            for (DiscountItemModel model : discountList) {
                model.setSelectCount(0);
                model.calcDisAmt = 0;
            }
        }
    }

    /**
     * 支付组件的名称显示
     */
    public String getPayTitle() {
        // Appends a full-width colon to the name for use as a label.
        return payName + "：";
    }

    /**
     * 是否是不打折商品/服务
     */
    public boolean isGroupGoodsList() {
        return DataConstants.GroupDisType.GROUP_GOODS_LIST.contains(isExcludeFixGoods);
    }

    /**
     * 是否使用新的优惠券规则
     */
    public boolean isNewCoupon() {
        return "1".equals(newCoupon);
    }

    public String getUuid() {
        // A coupon child reports its coupon's uuid and a plain method falls back to payId, so both
        // kinds yield an identifier from the same call.
        return couponModel != null ? couponModel.getUuid() : payId;
    }

    public boolean isCouponInfo() {
        return couponModel != null;
    }

    public DiscountItemModel getCouponModel() {
        return couponModel;
    }

    public void setCouponModel(DiscountItemModel couponModel) {
        this.couponModel = couponModel;
    }

    private List<PayTypeModel> couponPayTypeList;

    /**
     * 按优惠券拆分的支付方式列表, 非新优惠券或无优惠信息时返回null
     */
    @Nullable
    public List<PayTypeModel> getCouponPayTypeList() {
        // Returns null unless newCoupon is "1" and discountList has items.
        if (!isNewCoupon() || discountList == null || discountList.isEmpty()) {
            return null;
        }
        // Built once and cached, so later changes to discountList or to this method's exclusion
        // rules do not show in the returned list. Each child copies payId, newCoupon and
        // srcThirdPay, takes the coupon's name as payName, and holds the coupon both as
        // couponModel and as its only discountList entry.
        if (couponPayTypeList == null) {
            couponPayTypeList = new ArrayList<>(discountList.size());
            for (DiscountItemModel model : discountList) {
                PayTypeModel payTypeModel = new PayTypeModel(payId, model.getDisName());
                payTypeModel.newCoupon = newCoupon;
                // A coupon flagged "04" gives the child "02" together with a copy of the coupon's
                // own excluded goods ids.
                if ("04".equals(model.getIsExcludeFixGoods())) {
                    payTypeModel.isExcludeFixGoods = "02";
                    payTypeModel.unDiscountGoodsIdList = new ArrayList<>(model.getUnDiscountGoodsIdList());
                } else if (model.isUnifiedCouponRule()) {
                    //使用统一的优惠券规则
                    model.setIsExcludeFixGoods(isExcludeFixGoods);
                    // The unified-rule branch first writes this method's exclusion flag and goods
                    // ids back into the coupon model itself, then gives the child the same values.
                    // Each list is a new copy, so parent, coupon and child never share one
                    // ArrayList.
                    model.setUnDiscountGoodsIdList(new ArrayList<>(getUnDiscountGoodsIdList()));
                    payTypeModel.isExcludeFixGoods = isExcludeFixGoods;
                    payTypeModel.unDiscountGoodsIdList = new ArrayList<>(getUnDiscountGoodsIdList());
                } else {
                    // In any other case the child takes the coupon's own flag and a copy of its
                    // goods ids.
                    payTypeModel.isExcludeFixGoods = model.getIsExcludeFixGoods();
                    payTypeModel.unDiscountGoodsIdList = new ArrayList<>(model.getUnDiscountGoodsIdList());
                }
                payTypeModel.srcThirdPay = srcThirdPay;
                payTypeModel.couponModel = model;
                payTypeModel.discountList.add(model);
                couponPayTypeList.add(payTypeModel);
            }
        }
        return couponPayTypeList;
    }

    @NonNull
    public PayTypeModel getNewGroupPayType(long groupId) {
        // Searches the coupon children for one whose coupon id equals groupId and falls back to
        // this instance when nothing matches or there are no children, so the result is never
        // null.
        List<PayTypeModel> list = getCouponPayTypeList();
        PayTypeModel payTypeModel = null;
        if (list != null && !list.isEmpty()) {
            for (PayTypeModel one : list) {
                if (one.couponModel != null && groupId == one.couponModel.getCouponId()) {
                    payTypeModel = one;
                    break;
                }
            }
        }
        return payTypeModel == null ? this : payTypeModel;
    }

    /**
     * @param couponId 三方coupon id
     * @return PayTypeModel
     */
    public PayTypeModel getPayTypeWithCouponId(String couponId) {
        // An empty or null couponId returns null before the child list is built; otherwise the
        // first child whose coupon third-party id matches is returned, or null if none does.
        if (TextUtils.isEmpty(couponId)) {
            return null;
        }
        List<PayTypeModel> list = getCouponPayTypeList();
        if (list == null) {
            return null;
        }
        for (PayTypeModel payType : list) {
            if (payType.couponModel != null && couponId.equals(payType.couponModel.getThirdCouponId())) {
                return payType;
            }
        }
        return null;
    }

    private HashMap<String, DiscountItemModel> discountMap;

    @Nullable
    public DiscountItemModel getDiscountItemModel(String uuid) {
        // The uuid index is built on the first call from the current discountList and reused
        // afterwards; when two items share a uuid, the later one wins because put overwrites.
        if (discountMap == null) {
            discountMap = new HashMap<>();
            for (DiscountItemModel one : discountList) {
                discountMap.put(one.getUuid(), one);
            }
        }
        return discountMap.get(uuid);
    }

    /**
     * 现金或自定义支付
     */
    public boolean isCashOrCustomPay() {
        // Cash is accepted first. Otherwise the method counts only if it is none of balance, free,
        // POS, scan-list, discount, credit or meal-assist. If the evaluation reaches hasDiscount,
        // a point source can rewrite payId during this call.
        if (isCashPay()) {
            return true;
        }
        return !isBalance() && !isFreePayType() && !isPosPay() && !isScanListPay()
                && !hasDiscount() && !isCreditPay() && !isMealAssistPay();
    }

    /**
     * 现金, 扫码或其他简单支付
     */
    public boolean isSimplePay() {
        // Differs from isCashOrCustomPay only in accepting scan-list methods up front: a scan-list
        // id returns true here but false there.
        if (isCashPay() || isScanListPay()) {
            return true;
        }
        return !isBalance() && !isFreePayType() && !isPosPay()
                && !hasDiscount() && !isCreditPay() && !isMealAssistPay();
    }

    /**
     * 是否需要打开钱箱 默认不弹
     */
    public boolean isOpenCashDrawer() {
        return "1".equals(openCashDrawer);
    }

    /**
     * 货币类型, 默认1
     */
    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        // Prints only the ids, names, channel, scan flag and check; discount lists and rule fields
        // are left out.
        return "PayTypeModel{" +
                "payId='" + payId + '\'' +
                ", payType='" + payType + '\'' +
                ", payChannel='" + payChannel + '\'' +
                ", thirdPayId='" + thirdPayId + '\'' +
                ", thirdPayName='" + thirdPayName + '\'' +
                ", qrScanPayFlag='" + qrScanPayFlag + '\'' +
                ", payName='" + payName + '\'' +
                ", check=" + check +
                '}';
    }
}
