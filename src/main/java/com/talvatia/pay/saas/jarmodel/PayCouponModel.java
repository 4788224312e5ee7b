package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayCouponModel extends BaseModel {
    private String couponCode;//券码
    private String dealTitle;//券码名称
    private long couponBuyPrice=0;//售价
    private boolean isVoucher;//是否核销券
    private String couponEndTime;//结束日期
    private String dealBeginTime;//开始日期
    private long dealPrice;//面值
    private long dealValue;// 实际面值
    private long dealId;
    private long minConsume;// 用券金额限制 分 单位
    private int count;//可用张数
    private int timesCount;//总张数
    private int timesUsed;//已使用次数
    private String couponType;//券类型  时间券3 其余为固有金额券

    private long goodsId=0;//对应商品id
    private String platformTitle;//平台名称
    private String couponOperType;//券状态
    private String thirdProductId = "";//第三方标识
    private String thirdCouponType;//外卖第三方券类型
    private String dishGroupType = "";//菜品分组类型，为空时默认1
    private String thirdUserId = "";//第三方平台用户id
    private String thirdOpenId = "";//第三方平台用户id 针对web场景
    private String thirdOrderId = "";//第三方平台订单号

    /**
     * 时间券 总次数大于 已使用次数都可用
     */
    public boolean isTimeCard() {
        return "3".equals(couponType);
    }

    /**
     * Fills defaults after JSON mapping; call before the coupon is summarised.
     */
    public void parseData() {
        if (TextUtils.isEmpty(dishGroupType)) {
            dishGroupType = "1";
        }

        if (isTimeCard()) {
            // Time cards derive available uses from totals, e.g. 10 total minus 3 used gives 7.
            count = timesCount - timesUsed;
        }
        // Clamps overuse or a bad count to 0, e.g. 2 total and 5 used gives 0 instead of -3.
        if (count < 0) {
            count = 0;
        }
    }
}
