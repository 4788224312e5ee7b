/*
 * Holds one order's numbers and the dish entries to flag for it. The Set drops duplicate entries,
 * and clear resets every field so one instance can be reused.
 */
package com.talvatia.pay.saas.model.kds;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.HashSet;
import java.util.Set;

public class KDSNoticeModel extends BaseModel {
    /**
     * 订单编号
     */
    public long orderNo;
    /**
     * 对应订单编号的提示菜
     */
    public Set<String> makeDishDetailList = new HashSet<>();
    /**
     * 桌台二维码编号
     */
    public String tableTalvatiaId = "";
    /**
     * 第三方订单号
     */
    public String thridOrderNo;

    public void clear() {
        orderNo = 0;
        makeDishDetailList.clear();
        tableTalvatiaId = "";
        thridOrderNo = "";
    }

}
