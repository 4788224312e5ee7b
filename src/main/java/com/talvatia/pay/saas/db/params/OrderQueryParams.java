/*
 * Holds the mutable filters for a paged order query, mostly strings that start empty. The
 * constructor and reset() restore defaults on overlapping but different sets of fields.
 * setSearchText() routes one typed search term into meal code, phone, order number or payment
 * serial, depending on its length.
 */
package com.talvatia.pay.saas.db.params;

import com.talvatia.pay.saas.params.PageParams;

import java.util.List;

public class OrderQueryParams extends PageParams {
    public String queryTakeoutPreOrder;//是否查询预定桌码下的外卖单
    public boolean unhideAccountType;//不需要区分外卖 堂食 不需要区分未隐藏 已隐藏
    //查询
    public String queryDateStart = "";
    public String queryDateEnd = "";
    public String orderStateCoalition = "0";
    public String queryLightMorePayOrder = "";
    public String queryRefundApply;
    public boolean onlyQueryChargeOffOrder;//是否只查询对账销账的订单
    public String mealCode = "";//默认是全部
    public String phone = "";
    public String orderNo = "";
    public String tableTalvatiaId = "";
    public String accountMemo; //外卖平台，只有线下结
    public String searchCashierId = "";
    public String selectChannelType = "";
    public String payType = "";
    public String isMealCode = "";
    public String orderStatus = "";//0：处理中 1：完成 2：幂等
    public String queryOrderListType = "";//1: 查全部的三合一订单 2：查先打印的三合一订单 3：查子表的外卖预定单 4：先付已经打印的三合一订单 5: 查全部的外卖单
    public boolean showProgress;
    public String selectDetails = "1";  // 单笔退款默认全部 (0:鼎讯宝  1：全部  2：收钱吧)
    public String queryCashPledgeOrder;//是否查询大桌押金订单
    public String orderType = "";
    public String paySsn = "";
    public String queryDateType = "1";  //1:创建账期  2：账户账期
    public List<String> orderNoList;
    public boolean save;

    public OrderQueryParams(){
        queryTakeoutPreOrder = "";
        queryRefundApply = "";
        showProgress  = true;
        paySsn = "";
        queryDateType = "1";
        orderType = "";
        queryCashPledgeOrder = "";
        queryOrderListType = "";
        orderStatus = "";
        selectDetails = "1";
        payType = "";
        accountMemo = "";
    }

    /**
     * Clears the text filters, orderNoList and tableTalvatiaId. It leaves the date range,
     * queryDateType, selectDetails, showProgress, orderStateCoalition and the boolean flags as
     * they are.
     */
    public void reset(){
        queryTakeoutPreOrder = "";
        queryRefundApply = "";
        paySsn = "";
        orderType = "";
        queryCashPledgeOrder = "";
        queryOrderListType = "";
        orderStatus = "";
        payType = "";
        accountMemo = "";
        tableTalvatiaId = "";
        orderNo = "";
        phone = "";
        mealCode = "";
        selectChannelType = "";
        searchCashierId = "";
        orderNoList = null;
    }

    /**
     * Clears only the three fields that shorter search terms can fill; paySsn and tableTalvatiaId
     * keep their values.
     */
    public void resetSearchText(){
        orderNo = "";
        phone = "";
        mealCode = "";
    }

    /**
     * Text must be non-null, since its length is read straight away. Every search field is
     * rewritten on each call, so only the matches from this term remain.
     */
    public void setSearchText(String text){
        tableTalvatiaId = "";
        if (text.length() <= 6) {
            mealCode = text;
        }else{
            mealCode = "";
        }

        // An 11-character term starting with 1 also falls in the order-number range below, so
        // "13800000000" fills both phone and orderNo.
        if (text.length() == 11 && text.startsWith("1")) {
            phone = text;
        }else {
            phone = "";
        }

        if (text.length() > 6 && text.length() <= 13) {
            orderNo = text;
        }else {
            orderNo = "";
        }

        // Lengths 14 and 15 match no branch and leave all four search fields empty; only terms
        // longer than 15 go to paySsn.
        if (text.length() > 15){
            paySsn = text;
        }else {
            paySsn = "";
        }
    }

}
