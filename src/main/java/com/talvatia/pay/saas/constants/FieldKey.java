/*
 * Holds string keys as constants, each with a value spelled exactly like its own name, for names
 * such as goodsName, orderNo, shopName and printTime. Because they are declared in an interface,
 * every constant is implicitly public, static and final, and any class that implements FieldKey
 * can use it unqualified.
 */
package com.talvatia.pay.saas.constants;

public interface FieldKey {
    /**
     * Values are matched as exact strings, so keep each one spelled as it is, even where it
     * differs from a neighbour only by case.
     */
    String goodsName = "goodsName";
    String goodsAmt = "goodsAmt";
    String price = "price";
    String goodsUnitPrice = "goodsUnitPrice";
    String goodsBeforePrice = "goodsBeforePrice";
    String goodsBeforeUnitPrice = "goodsBeforeUnitPrice";
    String goodsDisPercentage = "goodsDisPercentage";
    String goodsNumber = "goodsNumber";
    String goodsTotalNumber = "goodsTotalNumber";
    String unit = "unit";
    String formulaSpec = "formulaSpec";
    String attrs = "attrs";
    String remark ="remark";
    String tableName = "tableName";
    String promoter = "promoter";
    String mchntLogo="mchntLogo";
    String refund = "refund";
    /**
     * Ends in a capital NO, unlike orderNo and thirdOrderNo; a key built with either spelling
     * matches only its own constant.
     */
    String otherOrderNO="otherOrderNO";
    String shopName="shopName";
    String shopPhone = "shopPhone";
    String shopAddr ="shopAddr";
    String orderNo="orderNo";
    String appSn="appSn";
    String orderAmt="orderAmt";
    String goodsClose = "goodsClose";
    String totalAmt ="totalAmt";
    String currBalance = "currBalance";
    String mealCode="mealCode";
    String logoutTime="logoutTime";
    String openTableTm="openTableTm";
    String couponAmt = "couponAmt";
    String rechargeAmt = "rechargeAmt";
    String realAmt = "realAmt";
    String cashRealAmt = "cashRealAmt";
    String settleTime="settleTime";
    String rechargeTime = "rechargeTime";
    String orderType="orderType";
    String dinnerTime="dinnerTime";
    String orderBarCode="orderBarCode";
    String orderRealAmt = "orderRealAmt";
    String invoiceName = "invoiceName";
    String payType = "payType";
    String netSalesAmt = "netSalesAmt";
    String salesRatio = "salesRatio";
    String phone="phone";
    String orderPhone="orderPhone";
    /**
     * payQRCode, billQRCode and mchntQRCode use QR, while integralQrCode below uses Qr; each value
     * follows its name letter for letter.
     */
    String payQRCode="payQRCode";
    String billQRCode="billQRCode";
    String mchntQRCode = "mchntQRCode";
    String refundAmt = "refundAmt";
    String integral = "integral";
    String consigneeName = "consigneeName";
    String consigneePhone = "consigneePhone";
    String address="address";
    String expectDeliverTime="expectDeliverTime";
    String deliverTime="deliverTime";
    String dishCancelReason="dishCancelReason";
    String dishCashierMemo="dishCashierMemo";
    String dishUserMemo="dishUserMemo";
    String userMemo = "userMemo";
    String orgTableName="orgTableName";
    String loginTime = "loginTime";
    String tower = "tower";
    String crtTm = "crtTm";
    String guestsCount = "guestsCount";
    String guestsAvgAmt = "guestsAvgAmt";
    String netSalesCnt = "netSalesCnt";
    String groupStatistics = "groupStatistics";
    String printerName = "printerName";
    String memberName = "memberName";
    String memberPhone = "memberPhone";
    String reservePhone = "reservePhone";
    String creditPhone = "creditPhone";
    String channelType = "channelType";
    String integralQrCode = "integralQrCode";
    String preferentialRemind = "preferentialRemind";
    String feeAmt = "feeAmt";
    String memberCard = "memberCard";
    String cashierId = "cashierId";
    String donationAmt = "donationAmt";
    String donationPoint = "donationPoint";
    String serialNo = "serialNo";
    String thirdOrderNo = "thirdOrderNo";
    String printTime = "printTime";
    String custom = "custom";
    /**
     * A new key here should follow the same rule as all the others: its value matches its name
     * exactly.
     */
    String isMergeSameGoods = "isMergeSameGoods";
    String isShowGroupName = "isShowGroupName";
    String topRemark = "topRemark";

}
