/*
 * Holds one member's profile, balances, discount switches and coupon, label and card lists, with
 * Lombok @Data supplying most accessors. Several hand-written getters replace the generated ones
 * and pick between two parallel field sets based on isFMVip: mobile, birthday, photoUrl,
 * currentScore, nickName and memberId when it is true, and phone, userBirth, imgUrl, totalPoint,
 * realName or userName, and offlineCardNo or preCardNo otherwise. The verification helpers combine
 * verifyType and pwdFlag. getShowName and getPromoterNoTxt write back into fields, so reading can
 * change the object's state.
 */
package com.talvatia.pay.saas.jarmodel.member;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Lombok does not generate an accessor that is already written by hand, so getPhone,
 * getTotalPoint, getImgUrl and getUserBirth below win. Their generated setters still write only
 * phone, totalPoint, imgUrl and userBirth, so with isFMVip true a setPhone value is not what
 * getPhone returns.
 */
@Data
public class MemberInfoModel extends BaseModel {
    public boolean isCustomerbefourPay;
    public boolean defaultCardShopFlag;
    /**
     * Chooses which of the two parallel field sets every switching getter reads; it is public and
     * is read directly as a field inside this class.
     */
    public boolean isFMVip;
    private String memberId;
    private String nickName;
    private String mobile;
    private String photoUrl;
    private String birthday;
    private String firstName;
    private long currentScore;
    private String areaCode;
    private String mchntCd;
    private String openId;
    /**
     * These empty-string defaults mean a new instance returns "" rather than null from these
     * getters until a caller sets null explicitly.
     */
    private String userName = "";
    private String imgUrl = "";
    private String expTimeStr = "";
    private String userBirth = "";
    private String phone = "";
    private String sex = "";
    private String country = "";
    private String email = "";
    private String province = "";
    private String city = "";
    private String levelName = "";
    /**
     * 会员等级
     */
    private int levelValue = 0;
    /**
     * 累计积分
     */
    private long userTotalPoint = 0;
    /**
     * getTotalPoint returns this only when isFMVip is false; otherwise it returns currentScore.
     */
    private long totalPoint = 0;
    /**
     * 卡号
     */
    private String preCardNo = "";
    private String cardName = "";
    /**
     * 余额
     */
    private long balance = 0;
    /**
     * 储值充值余额
     */
    private long trBal = 0;
    /**
     * 账户赠送余额
     */
    private long freeBal = 0;
    /**
     * 金额交易余额
     */
    private long consumeBalance;
    /**
     * 奖励金余额
     */
    private long rewardBalance;
    /**
     * 真实余额（全部为储值充值余额）
     */
    private long realBal = 0;
    /**
     * 储值充值可用余额
     */
    private long trCanUseBal = 0;
    /**
     * 账户赠送可用余额
     */
    private long freeCanUseBal = 0;
    private String balDisableMsg = "";
    /**
     * 优惠券数量
     */
    private long couponSum = 0;
    /**
     * 注册时间
     */
    private String registTime = "";
    /**
     * 抵扣金额
     */
    private long decutAmt = 0;
    /**
     * 抵扣积分
     */
    private long decutPoint;
    /**
     * 特价商品折扣金额
     */
    private long memberPriceDisAmt;
    /**
     * 会员标签
     */
    private String lcType = "";
    /**
     * 标签优惠折扣
     */
    private long lDisAmt = 0;
    /**
     * 标签优惠距离
     */
    private long lDist = 0;
    /**
     * 会员等级优惠是否开启
     */
    private String memberLevelDisFlag = "0";
    /**
     * 会员等级折扣金额
     */
    private long memberLevelDisAmt;
    private long levelMaxDisAmt = 0;
    private String appId;
    /**
     * 可用优惠券
     */
    private List<MemberCouponInfo> canUseCouponList = new ArrayList<>();
    /**
     * 不可用优惠券
     */
    private List<MemberCouponInfo> cannotUseCouponList = new ArrayList<>();
    /**
     * 可折扣优惠券
     */
    private List<MemberCouponInfo> disCouponList = new ArrayList<>();
    /**
     * 会员标签
     */
    private List<MemberLabelInfo> labelList = new ArrayList<>();
    /**
     * 可用次卡
     */
    private List<TimesCardInfo> userTimesCardList = new ArrayList<>();
    /**
     * 选中优惠类型  00不选  01优惠券 02会员价 03会员优惠
     */
    private String selectDisType = "00";
    /**
     * 会员类型  01-普通会员 02-虚拟会员
     */
    private String userType;
    /**
     * 群成员id
     */
    private String groupId;
    /**
     * 是否设置支付密码
     */
    private String pwdFlag = "00";
    /**
     * 储值余额是否可用优惠券
     */
    private String balanceCouponFlag = "1";
    /**
     * 会员积分
     */
    private long memberPoints;
    /**
     * 会员离线卡号
     */
    private String offlineCardNo = "";
    /**
     * 真实姓名
     */
    private String realName = "";
    /**
     * 次卡总金额
     */
    private long timesCardSum = 0;
    /**
     * 是否允许微信和支付宝优惠券是否允许手机号匹配  1 允许  2不允许
     */
    private String wechatAliCouponFlag = "1";
    /**
     * 会员卡列表
     */
    private List<MemberCardInfo> cardList = new ArrayList<>();
    /**
     * 是否是全部门店使用的会员
     */
    private String allShopUsable = "0";
    /**
     * 会员日标识  0未开启  1开启
     */
    private String memberDayFlag = "0";
    /**
     * 会员日定额优惠方式  01 总价减免  02单品减免
     */
    private String memberDayFixDisType = "01";
    /**
     * 会员日定额优惠金额
     */
    private long memberDayFixDisAmt;
    /**
     * 会员日定额优惠金额
     */
    private long fixedDiscount;
    /**
     * 会员日折扣优惠金额
     */
    private long memberDayDisAmt;
    /**
     * 推荐员编号
     */
    private String promoterNo="";
    /**
     * 只允许选择其中一种优惠，商品特价，会员等级优惠，会员日优惠，推荐员优惠  00可同时，01只能是其中一种
     */
    private String extraDecutFlag = "01";
    /**
     * 是否允许使用银联会员  1 允许  2不允许
     */
    private String unionPayFlag = "1";
    /**
     * 积分抵扣的金额
     */
    private long decutRuleAmt;
    /**
     * 积分抵扣
     */
    private long decutRuleItg;
    private long totalPage = 0;
    private long totalSize = 0;
    /**
     * 用户状态  1可用 2禁用
     */
    private String userState;
    /**
     * 有效期
     */
    private String expTime;
    /**
     * 商家自定义注销声明
     */
    private String noticeMsg;
    /**
     * 切卡标记 1未切卡 2已切卡
     */
    private String cutOutFlag = "1";
    /**
     * 附加信息列表
     */
    private List<MemberRmkValue> rmkInfoList = new ArrayList<>();
    private String age;
    private String maxLimitType;
    /**
     * 单笔最大抵扣比例（单位为：%，最大为100）
     */
    private long itgMaxCutPer;
    /**
     * 最小起用金额（单位为：分，0为无限制）
     */
    private long itgStartAmt;
    /**
     * 最大使用积分
     */
    private long maxUseItg;
    /**
     * 次卡余额是否可以使用优惠券优惠
     */
    private String timesCardCouponFlag = "0";
    /**
     * 油卡余额是否可以使用优惠券优惠
     */
    private String oilCardCouponFlag = "0";
    /**
     * 鉴权类型
     */
    private String verifyType = "pwd";
    /**
     * 首单立减金额
     */
    private long firstOrderDisAmt;
    /**
     * 首单下单id
     */
    private long firstOrderId;
    /**
     * 首单立减标识
     */
    private String firstOrderDisFlag = "0";
    /**
     * 首次下单立减金额
     */
    private long firstOrderDiscount;
    /**
     * memberPriceFlag 特价商品是否开启  1开启 0未开启
     */
    private String memberPriceFlag = "0";
    /**
     * 会员来源门店id
     */
    private String sourceShopId;
    /**
     * 会员来源门店名称
     */
    private String sourceShopName;
    /**
     * 押金金额
     */
    private long depositAmt;
    /**
     * 锁定金额
     */
    private long lockAmt;
    /**
     * 积分抵扣
     */
    private String pointDisFlag = "1";
    /**
     * 优惠券优惠
     */
    private String couponDisFlag = "1";
    /**
     * 会员价优惠
     */
    private String memPriceDisFlag = "1";
    /**
     * 单品优惠  1 开启 0未开启
     */
    private String singleSalesDisFlag;
    /**
     * 等级优惠
     */
    private String levelDisFlag = "1";
    /**
     * 会员活动优惠
     */
    private String memActivityDisFlag = "1";
    /**
     * 储值充值标识
     */
    private String rechargeFlag = "01";
    private String showFavbFlag = "00";
    /**
     * 储值优惠规则
     */
    private List<MchntRechargeRule> mchntRechargeRuleList = new ArrayList<>();
    /**
     * 关注状态 01 未关注 02 已关注
     */
    private String focusState = "01";
    /**
     * 是否需要注册 1 需要 0 不需要
     */
    private String needReigst = "0";
    /**
     * 可用优惠券数量
     */
    private long usableCouponSum;
    /**
     * 押金次数
     */
    private long depositCount;
    /**
     * 限制折扣商品
     */
    private String limitGoodsDecut;
    /**
     * 是否所有商品均允许余额或储值 00-可余额支付所有商品   01-可余额或储值商品，不可余额储值商品
     */
    private String balLimitGoodsType;
    /**
     * 会员价等级
     */
    private int vipPriceLevel;
    /**
     * 积分抵扣商品
     */
    private List<Long> pointDecutGoodsList;
    /**
     * 会员来源 10餐谱会员 其他外部会员 空则为自有会员
     */
    private String source;
    /**
     * 第三方会员id
     */
    private String thirdMemberId;

    /**
     * 优先level 昵称，真实姓名，会员账号
     *
     * @return
     */
    public String getShowName() {
        // The local realName shadows the field of the same name and holds only the optional
        // first-name prefix. Example: with firstName "Li", isFMVip false and the realName field
        // "Wei", the method returns "Li Wei".
        String realName = TextUtils.isEmpty(firstName) ? "" : firstName + " ";

        // For this branch nickName is appended as is, and neither realName nor userName is
        // consulted.
        if (isFMVip) {
            return realName + nickName;
        } else {
            // The realName field takes priority over userName. An empty realName falls through to
            // userName.
            if (!TextUtils.isEmpty(this.realName)) {
                return realName + this.realName;
            }
            // Stores "" back into userName when it was null or empty, so the concatenation below
            // never yields the text "null". Example: firstName "Li" with no realName and a null
            // userName gives "Li ".
            if (TextUtils.isEmpty(this.userName)) {
                this.userName = "";
            }
            return realName + this.userName;
        }
    }

    public String getAge() {
        return age;
    }

    public String getShowName(boolean isShowFirstName) {
        // Same lookup as getShowName(), except that passing false always drops the first-name
        // prefix. Example: firstName "Li", realName "Wei" and false give "Wei".
        String realName = TextUtils.isEmpty(firstName) || !isShowFirstName ? "" : firstName + " ";
        if (isFMVip) {
            return realName + nickName;
        } else {
            if (!TextUtils.isEmpty(this.realName)) {
                return realName + this.realName;
            }
            if (TextUtils.isEmpty(this.userName)) {
                this.userName = "";
            }
            return realName + this.userName;
        }
    }

    public String getCardNum() {
        // Passing false keeps preCardNo eligible as the fallback after offlineCardNo.
        return getCardNum(false);
    }

    /**
     * 优先 memberId，离线卡号，卡号
     *
     * @return
     */
    public String getCardNum(boolean showOffLineCard) {
        // Lookup order: memberId for FM members. Otherwise offlineCardNo, then preCardNo only when
        // showOffLineCard is false, else the placeholder "--". Example: an empty offlineCardNo,
        // preCardNo "6201" and true give "--".
        if (isFMVip) {
            return memberId;
        } else {
            if (!TextUtils.isEmpty(offlineCardNo)) {
                return offlineCardNo;
            }
            if (!TextUtils.isEmpty(preCardNo) && !showOffLineCard) {
                return preCardNo;
            }
            return "--";
        }
    }

    public String getPhone() {
        return isFMVip ? mobile : phone;
    }

    public String getPhoneWithAreaCode() {
        // A local copy is used so the stored areaCode is never altered by the blanking below.
        String areaCode = this.areaCode;
        // A missing code and the code "86" both add no prefix. Example: areaCode "852" with phone
        // "5551234" gives "8525551234", while "86" gives "5551234".
        if (TextUtils.isEmpty(areaCode) || "86".equals(areaCode)) {
            areaCode = "";
        }
        return (isFMVip ? (areaCode + mobile) : (areaCode + phone));
    }

    public String getUserBirth() {
        return isFMVip ? birthday : userBirth;
    }

    public String getImgUrl() {
        return isFMVip ? photoUrl : imgUrl;
    }

    public String getBalDisableMsg() {
        return balDisableMsg;
    }

    /**
     * Reads currentScore for FM members and totalPoint for all others.
     */
    public long getTotalPoint() {
        return isFMVip ? currentScore : totalPoint;
    }


    public boolean isbalancePayNeedSmsCode() {
        // Only the exact value "sms" counts. verifyType defaults to "pwd", so a fresh instance
        // returns false.
        return "sms".equals(getVerifyType());
    }

    public boolean isBalancePayNeedVerify() {
        // Balance payment needs a check when either an SMS code is required or a payment password
        // is in effect, and hasUserPwd is only true for non-SMS verify types.
        return isbalancePayNeedSmsCode() || hasUserPwd();
    }

    /**
     * 是否设置支付密码
     *
     * @return
     */
    public boolean hasUserPwd() {
        // pwdFlag matters only when verifyType is null, empty, "pwd" or "undefined". Example:
        // verifyType "sms" with pwdFlag "01" returns false here, yet isBalancePayNeedVerify is
        // still true through the SMS check. The default pwdFlag "00" gives false.
        if (TextUtils.isEmpty(getVerifyType()) || "pwd".equals(getVerifyType()) || "undefined".equals(getVerifyType())) {
            return "01".equals(pwdFlag);
        }
        return false;
    }

    /**
     * 是否是虚拟会员
     * userType： 01-普通会员 02-虚拟会员
     *
     * @return
     */
    public boolean isVirtualUserType() {
        // A null userType is not virtual, since equals on the literal returns false for null.
        return "02".equals(userType);
    }

    /**
     * 储值余额是否可用优惠券
     *
     * @return
     */
    public boolean isCanUseCoupon() {
        // balanceCouponFlag defaults to "1", so a fresh instance allows coupons alongside stored
        // balance.
        return "1".equals(balanceCouponFlag);
    }

    /**
     * 是否只允许选择其中一种优惠
     */
    public boolean isOneDiscount() {
        // Defaults to "01", so only one of these discount kinds may be chosen unless the field is
        // set to another value such as "00".
        return "01".equals(extraDecutFlag);
    }

    public String getPromoterNoTxt() {
        // Writes "--" into promoterNo itself, so the generated getPromoterNo also returns "--"
        // after this call.
        if (TextUtils.isEmpty(promoterNo)){
            promoterNo="--";
        }
        return promoterNo;
    }

    public boolean isBalancePayNoStint() {//金额交易余额是否可以支付所有商品
        // Only "00" lifts the goods limit; a null or any other value returns false.
        return "00".equals(balLimitGoodsType);
    }

    public boolean isHRMember() {
        // Matches source "10"; a null source, meaning an own member per the field comment, returns
        // false.
        return "10".equals(source);
    }

    @Override
    public String toString() {
        // Prints only openId, balance and the phone field, not mobile, so FM members show their
        // non-FM phone value here.
        return "MemberInfoModel{" +
                "openId='" + openId + '\'' +
                ", balance='" + balance + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
