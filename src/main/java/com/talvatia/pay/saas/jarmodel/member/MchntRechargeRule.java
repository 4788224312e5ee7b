package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 储值优惠规则（会员信息中的储值规则列表项）
 */
public class MchntRechargeRule extends BaseModel {
}
