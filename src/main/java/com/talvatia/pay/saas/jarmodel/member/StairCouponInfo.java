package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * @desc：阶梯优惠对象
 */
public class StairCouponInfo extends BaseModel {
    /**
     * 阶梯优惠发放每单发放金额
     */
    public long stairCouponFee;
    /**
     * 阶梯优惠发放产生的依据(各阶梯产生条件)
     */
    public long  stairCreatePer;
    /**
     * 阶梯优惠发放的优惠券类型
     */
    public String stairFavbType;
}
