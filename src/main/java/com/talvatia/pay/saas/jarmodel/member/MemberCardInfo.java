package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * 会员卡（会员信息中的会员卡列表项）
 */
public class MemberCardInfo extends BaseModel {
}
