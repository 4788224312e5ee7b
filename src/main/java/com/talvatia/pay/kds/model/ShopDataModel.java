/*
 * Holds one shop's settings as a mutable bean. The settings cover opening hours, payment options,
 * receipt and advert content, member and discount flags, and amount formatting. Every field is
 * read and written through plain getters and setters that do no validation, conversion or
 * cross-checking, so no rule between fields is kept here. A few fields start with set defaults:
 * empty strings, cash, scan and POS payment switched on, and the "00" and "0" codes. The others
 * start as null, false or zero until set. Lists are stored and returned as the same reference, so
 * a change made through a returned list shows up in this object too.
 */
package com.talvatia.pay.kds.model;

import com.talvatia.pay.kds.base.BaseModel;

import java.util.List;

/**
 * Adds no behaviour beyond field access. Anything inherited from BaseModel applies to the whole
 * settings object unchanged.
 */
public class ShopDataModel extends BaseModel{
    private String merType;
    private String shopName;
    private String address;

    /**
     * Defaults to an empty string rather than null, so a reader can call string methods on it
     * before it is set, but must treat empty as "not set".
     */
    private String openHoursBegin = "";// 营业开始时间

    private String openHoursEnd = "";// 营业结束时间

    private String phone;

    /**
     * Only a getter exists for this flag in this class, so it stays null unless assigned from
     * outside these accessors. The codes are kept as strings, so compare them with equals, not ==.
     */
    private String phoneQueryFlag; //10-手机全匹配,20-手机后四位匹配,30-密文

    private String termId;

    private String merLogo;

    /**
     * Only a getter is offered here, and it returns the stored reference. It is null until the
     * field is filled by some means other than these accessors.
     */
    private List<String> permissionMenuList;

    /**
     * Starts at 0, which is also what a missing value yields. Code reading it cannot tell an unset
     * time from a real zero.
     */
    private int productTimePerOrder= 0;//制作时间

    private String eatInOpenTime = "";// 堂食营业开始时间

    private String takeOutOpenTime = "";// 外卖营业开始时间

    private String gitu = "";

    private String titu = "";

    /**
     * Unlike the payment switches below, this is a string flag, not a boolean. It is null until
     * set.
     */
    private String isOpenMultiPay;
    /**
     * A primitive double, so it reads as 0.0 when never set rather than null.
     */
    private  double amtMaskValue; //金额掩码

    // 00：独立、01：穿透、02：自供，独立只能本店使用
    private String chainFlag;

    // 0-非模糊查询 1-模糊查询
    private String isMemberMobileFuzzy;

    private List<String> orderRemarkList;

    // 支持发票
    private  boolean isSupportInvoice;

    private String expressCompany;

    private boolean isCustomMealCode;

    /**
     * Cash, scan and POS payment default to true. A shop counts as accepting them unless a setter
     * turns them off. Account payment and the K pay switch default to false.
     */
    private boolean isSupportCashPay = true;

    private boolean isSupportScanPay = true;

    private boolean isSupportPosPay = true;

    private String isMemberDiscount = "";

    /**
     * Starts as an empty string, not "0". Callers must handle empty as well as the numeric codes.
     * For example, "2" is documented as a 2% commission, and "" matches none of the documented
     * values.
     */
    private String employeeCommission = ""; //员工提成 0不计算  1,计算 ，例：1表示提成1%;2表示提成2%

    private List<String> shopSecondAdvertList;

    private List<String> shopMinSecondAdvertList;

    private String qrcodeUrl;
    private String receiptAdUrl;
    private String receiptLogo;
    private String openCrmState;
    private  String rechargeFlag;
    private String singleShareDiscount;
    private String memberShareDiscount;

    private String useThirdMember;

    private boolean isSupportAccountPay;

    // 自动抹零类型
    private String autoZeroWipingType;

    // 账单列表--> 菜品展示排列方式
    private String dishTicketSort;

    private String updateGoodsStock;

    //退菜审核开关
    private String isRefundAudit;
    //默认终端号
    private String defaultTermId;

    /**
     * Held as plain text in a String field, with an empty-string default.
     */
    private String shopPwd = "";

    private boolean isSupportKPay;

    /**
     * Defaults to the two-character code "00". The setter accepts any string without checking it
     * against known codes.
     */
    private String qrScanPayFlag = "00";   //扫码支付

    /**
     * Defaults to "0". Values are string codes, so "0" and an empty or null value are different
     * states here.
     */
    private String checkType = "0"; //验货类型，0-不验货；1-入站验货；2-反馈验货

    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * Returns the primitive value directly; an unset mask comes back as 0.0.
     */
    public double getAmtMaskValue() {
        return amtMaskValue;
    }

    public void setAmtMaskValue(double amtMaskValue) {
        this.amtMaskValue = amtMaskValue;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getReceiptAdUrl() {
        return receiptAdUrl;
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }


    public String getReceiptLogo() {
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }


    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }


    public String getOpenCrmState() {
        return openCrmState;
    }

    public void setOpenCrmState(String openCrmState) {
        this.openCrmState = openCrmState;
    }


    public String getRechargeFlag() {
        return rechargeFlag;
    }

    public void setRechargeFlag(String rechargeFlag) {
        this.rechargeFlag = rechargeFlag;
    }

    /**
     * Hands back the stored list itself. Adding to or clearing it changes this model's menu
     * permissions.
     */
    public List<String> getPermissionMenuList() {
        return permissionMenuList;
    }

    public String getShopPwd() {
        return shopPwd;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }
    public String getDefaultTermId() {
        return defaultTermId;
    }

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
    }

    /**
     * The getter follows the JavaBeans boolean form, so the bean property is named supportCashPay,
     * while the field is isSupportCashPay. The same split applies to the other boolean switches.
     */
    public boolean isSupportCashPay() {
        return isSupportCashPay;
    }

    /**
     * Assigns the field without "this." because the parameter name differs from the field name, so
     * no shadowing occurs.
     */
    public void setSupportCashPay(boolean supportCashPay) {
        isSupportCashPay = supportCashPay;
    }

    public boolean isSupportScanPay() {
        return isSupportScanPay;
    }

    public void setSupportScanPay(boolean supportScanPay) {
        isSupportScanPay = supportScanPay;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getIsMemberDiscount() {
        return isMemberDiscount;
    }

    public void setIsMemberDiscount(String isMemberDiscount) {
        this.isMemberDiscount = isMemberDiscount;
    }

    public String getSingleShareDiscount() {
        return singleShareDiscount;
    }

    public void setSingleShareDiscount(String singleShareDiscount) {
        this.singleShareDiscount = singleShareDiscount;
    }

    /**
     * Only a getter is present for the chain flag. It stays null unless the field is assigned
     * outside these accessors.
     */
    public String getChainFlag() {
        return chainFlag;
    }

    public boolean isCustomMealCode() {
        return isCustomMealCode;
    }

    public void setCustomMealCode(boolean customMealCode) {
        isCustomMealCode = customMealCode;
    }

    public List<String> getShopSecondAdvertList() {
        return shopSecondAdvertList;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list are
     * visible through this model.
     */
    public void setShopSecondAdvertList(List<String> shopSecondAdvertList) {
        this.shopSecondAdvertList = shopSecondAdvertList;
    }

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }

    public String getAutoZeroWipingType() {
        return autoZeroWipingType;
    }

    public void setAutoZeroWipingType(String autoZeroWipingType) {
        this.autoZeroWipingType = autoZeroWipingType;
    }

    public String getDishTicketSort() {
        return dishTicketSort;
    }

    public void setDishTicketSort(String dishTicketSort) {
        this.dishTicketSort = dishTicketSort;
    }

    public String getMemberShareDiscount() {
        return memberShareDiscount;
    }

    public void setMemberShareDiscount(String memberShareDiscount) {
        this.memberShareDiscount = memberShareDiscount;
    }

    /**
     * Read-only through this class; there is no matching setter here, and the default is null.
     */
    public String getUseThirdMember() {
        return useThirdMember;
    }

    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    public void setSupportAccountPay(boolean supportAccountPay) {
        isSupportAccountPay = supportAccountPay;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenHoursBegin() {
        return openHoursBegin;
    }

    public void setOpenHoursBegin(String openHoursBegin) {
        this.openHoursBegin = openHoursBegin;
    }

    public String getOpenHoursEnd() {
        return openHoursEnd;
    }

    public void setOpenHoursEnd(String openHoursEnd) {
        this.openHoursEnd = openHoursEnd;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Getter only. Unlike phone, this flag has no setter in this class.
     */
    public String getPhoneQueryFlag() {
        return phoneQueryFlag;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    /**
     * Returns the primitive count; 0 means either "not set" or an actual zero.
     */
    public int getProductTimePerOrder() {
        return productTimePerOrder;
    }

    public void setProductTimePerOrder(int productTimePerOrder) {
        this.productTimePerOrder = productTimePerOrder;
    }

    public boolean isSupportKPay() {
        return isSupportKPay;
    }

    public void setSupportKPay(boolean supportKPay) {
        isSupportKPay = supportKPay;
    }

    public List<String> getShopMinSecondAdvertList() {
        return shopMinSecondAdvertList;
    }

    public void setShopMinSecondAdvertList(List<String> shopMinSecondAdvertList) {
        this.shopMinSecondAdvertList = shopMinSecondAdvertList;
    }

    public String getIsMemberMobileFuzzy() {
        return isMemberMobileFuzzy;
    }

    public void setIsMemberMobileFuzzy(String isMemberMobileFuzzy) {
        this.isMemberMobileFuzzy = isMemberMobileFuzzy;
    }

    public String getEatInOpenTime() {
        return eatInOpenTime;
    }

    public void setEatInOpenTime(String eatInOpenTime) {
        this.eatInOpenTime = eatInOpenTime;
    }

    public String getTakeOutOpenTime() {
        return takeOutOpenTime;
    }

    public void setTakeOutOpenTime(String takeOutOpenTime) {
        this.takeOutOpenTime = takeOutOpenTime;
    }

    public String getIsOpenMultiPay() {
        return isOpenMultiPay;
    }

    public void setIsOpenMultiPay(String isOpenMultiPay) {
        this.isOpenMultiPay = isOpenMultiPay;
    }

    public String getUpdateGoodsStock() {
        return updateGoodsStock;
    }

    public void setUpdateGoodsStock(String updateGoodsStock) {
        this.updateGoodsStock = updateGoodsStock;
    }


    public String getIsRefundAudit() {
        return isRefundAudit;
    }

    public void setIsRefundAudit(String isRefundAudit) {
        this.isRefundAudit = isRefundAudit;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }


    /**
     * Reads a field declared further down in the class. Java allows a field to be used before its
     * declaration inside methods.
     */
    public String getUseAreaDefGoods() {
        return useAreaDefGoods;
    }

    public void setUseAreaDefGoods(String useAreaDefGoods) {
        this.useAreaDefGoods = useAreaDefGoods;
    }


    public String getQrScanPayFlag() {
        return qrScanPayFlag;
    }

    /**
     * Stores whatever string is given. Passing null replaces the "00" default with null.
     */
    public void setQrScanPayFlag(String qrScanPayLag) {
        this.qrScanPayFlag = qrScanPayLag;
    }


    /**
     * Returns the stored list reference, which is null until setHolidays is called.
     */
    public List<String> getHolidays() {
        return holidays;
    }

    /**
     * Keeps the passed list itself, so the caller and this model share it.
     */
    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }


    public String getTimeZoneVal() {
        return timeZoneVal;
    }

    public void setTimeZoneVal(String timeZoneVal) {
        this.timeZoneVal = timeZoneVal;
    }

    /**
     * The switch and mantissaContent below are separate strings. Nothing here keeps them
     * consistent with each other.
     */
    public String getMantissaSwitch() {
        return mantissaSwitch;
    }

    public void setMantissaSwitch(String mantissaSwitch) {
        this.mantissaSwitch = mantissaSwitch;
    }

    public String getMantissaContent() {
        return mantissaContent;
    }

    public void setMantissaContent(String mantissaContent) {
        this.mantissaContent = mantissaContent;
    }

    public String getAmtFormat() {
        return amtFormat;
    }

    public void setAmtFormat(String amtFormat) {
        this.amtFormat = amtFormat;
    }

    public String getCurrencyPosition() {
        return currencyPosition;
    }

    public void setCurrencyPosition(String currencyPosition) {
        this.currencyPosition = currencyPosition;
    }

    /**
     * This field and the ones that follow are declared after the accessors that use them. They
     * start as null because they have no initialisers.
     */
    private String useAreaDefGoods;  //0-不启用默认模型商品；1-启用默认模型商品

    /**
     * Has no private modifier, so classes in the same package can read or replace this list
     * directly, bypassing setHolidays.
     */
    List<String> holidays;  //节假日收款

    private String timeZoneVal;

    private  String mantissaSwitch; // 尾数处理：0-关；1-开


    /**
     * Any string is accepted. A value outside the documented codes is stored unchanged.
     */
    private String mantissaContent; //尾数处理的选择：0-去除零头；1-四舍五入（若此字段不为空，尾数处理的开关是开的，选择此项）；2-进一位（若此字段不为空，尾数处理的开关是开的，选择此项）

    /**
     * Stored as a string code. No conversion between the two amount units happens in this class.
     */
    private String amtFormat; // 0-amt  1-fen

    private String currencyPosition; //货币符号显示: 0-显示；1-不显示

}
