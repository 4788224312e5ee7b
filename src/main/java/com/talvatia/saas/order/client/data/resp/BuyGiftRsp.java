package com.talvatia.saas.order.client.data.resp;

import com.talvatia.saas.order.client.data.GiftInfo;

import lombok.Data;

/**
 * 买赠计算结果；giftInfo 总不为 null，未赠送时其数量为 0
 */
@Data
public class BuyGiftRsp {

    /** 赠品信息 */
    private GiftInfo giftInfo = new GiftInfo();
}
