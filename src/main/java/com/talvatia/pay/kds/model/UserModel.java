/*
 * Holds the logged-in merchant, shop and cashier settings, and turns their coded string values
 * into boolean checks for business mode, payment options, merchant type and store features.
 * setShopDataModel copies a ShopDataModel snapshot into these fields in one synchronized pass,
 * rebuilds the permission list, and then posts an EventBus message so listeners can refresh their
 * display. Several getters replace a null field with "" or an empty list and store that
 * replacement, so later direct field reads also see the non-null value. getPermissionMenuList
 * adjusts the permission codes once per load, guarded by isHandlePermissionMenuList, and
 * setShopDataModel clears that guard after copying in new entries.
 */
package com.talvatia.pay.kds.model;

import android.text.TextUtils;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.base.BaseModel;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserModel extends BaseModel {
    private String ticket;// 登录后返回的凭证
    private String mchntCd;
    private String merLogo;// logo
    private String shopId;
    private String mchntName;
    private String shopCode;
    private String shopName;
    private String cashierName;
    private String cashierId;
    private String address;
    private String openHoursBegin = "";// 营业开始时间
    private String openHoursEnd = "";// 营业结束时间
    private String eatInOpenTime = ""; //堂食营业时间
    private String takeOutOpenTime = ""; //外卖营业时间
    private String gitu = "";// 当日最近一次盘点开始时间
    private String titu = "";// 当日最近一次盘点结束时间
    private double amtMaskValue;// 金额脱敏
    private boolean storeHouse;// 是否是储存柜
    //入口密码
    private String shopPwd = "";
    private String merType;
    /**
     * Starts as an empty list. setShopDataModel clears and refills whatever list object this field
     * holds at that moment, while setPermissionMenuList swaps in the caller's own list object.
     */
    private List<String> permissionMenuList = new ArrayList<>();   // 拥有权限
    private String phone;
    private String mantissaSwitch;  //金额尾数抹零
    private String mantissaContent; //金额尾数抹零对应类型 01+ 不足1角按1角   02- 不足1角按0角  03四舍五入
    private String timeZoneVal;
    //“商品出单sort时间、分钟”
    private int productTimePerOrder;

    //版本号
    private String defaultVersion;
    private String appSn;
    private String receiptLogo;
    private String qrcodeUrl;
    private String receiptAdUrl;
    private String updateGoodsStock;

    private List<DiscountItemModel> discountList; // 折扣数据
    private String rechargeFlag; //00-开通微信储值     01-不开通微信储值

    // 打印机前缀
    private String termId;
    private String defaultTermId;
    private String isRefundAudit;
    /**
     * The three pay-method flags default to true, so checks made before setShopDataModel runs
     * treat cash, QR-code and POS pay as supported.
     */
    private boolean isSupportCashPay = true; //是否支持现金支付
    private boolean isSupportScanPay = true; //是否支持二维码支付
    private boolean isSupportPosPay = true; // 是否支持pos支付
    private boolean isSupportKPay; // 是否支持口碑支付
    private String expressCompany; // 自配送：02， 其它为第三方配送
    private String isMemberDiscount = ""; // 00-会员折扣开启，01-会员折扣关闭
    private List<String> orderRemarkList;// 订单备注：暂时用户只支持单店的
    private boolean isCustomMealCode; //是否是自定义取餐码
    private boolean isSupportInvoice; // 是否支持支付宝开发票功能
    private String isOpenMultiPay;// 是否开启复合支付
    private List<String> shopSecondAdvertList;// 支付中广告图
    private List<String> shopMinSecondAdvertList;// 小程序广告

    private String useAreaDefGoods; // 各区域是否启用默认商品
    private String openCrmState; // 门店crm开通状态 00-未开通，01-已开通
    private boolean openedCrm;
    private String phoneQueryFlag;
    private String isMemberMobileFuzzy; //是否使用手机号会员关联查询（01-是 02-否）默认不开启
    private String useThirdMember; //是否使用三方店铺会员 01是 02否

    /**
     * Defaults to "00", so isShowRechargeBarcode is true until shop data arrives; setShopDataModel
     * overwrites it with whatever the shop data holds, including null.
     */
    private String qrScanPayFlag = "00";    //00-显示储值二维码     01-生成支付二维码  02-不显示
    private String chainFlag; //chainFlag 01=多门店 02=单门店
    private String specialMchntType = ""; //specialMchntType 01 FMA商户
    private String singleShareDiscount; //"1" 单品支持分摊折扣, "0" 单品不支持分摊折扣
    private String autoZeroWipingType;    //"1" 自动抹零 ”2“现金抹零
    private String dishTicketSort; // 开启厨房出品小票时，该参数用于判断小票的打印方式：01-按单品打印，02-按整单打印
    private boolean isSupportAccountPay; // 是否支持食槽卡支付
    List<String> holidays;// 当前月份的节假日
    private String busiModel; // 商户业务模式  1.轻餐  2.重餐  4.simple 5 零售 6燃气,isBusiNewGas 11新零售燃气
    private boolean isAutoClearDesk = true;    // 是否支持结账自动清台
    private boolean memberShareDiscount;// 会员账户支付参与单品折扣分摊

    private String employeeCommission = ""; // 当前员工绩效 01：营业额  02：订单数  03：桌台数
    private String checkType = "0";//0 验证码 1 密码
    /**
     * False means the next getPermissionMenuList call still has to apply its one-time adjustment
     * of codes 501103 and 501125. That call sets it to true, and setShopDataModel sets it back to
     * false after copying in a non-null list.
     */
    private boolean isHandlePermissionMenuList = false;  // 检测是否已经处理权限菜单


    public String getEmployeeCommission() {
        return employeeCommission;
    }

    public void setEmployeeCommission(String employeeCommission) {
        this.employeeCommission = employeeCommission;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getMerLogo() {
        return merLogo;
    }

    public void setMerLogo(String merLogo) {
        this.merLogo = merLogo;
    }

    public String getMchntName() {
        return mchntName;
    }

    public void setMchntName(String mchntName) {
        this.mchntName = mchntName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public double getAmtMaskValue() {
        return amtMaskValue;
    }

    public void setAmtMaskValue(double amtMaskValue) {
        this.amtMaskValue = amtMaskValue;
    }

    public List<String> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<String> holidays) {
        this.holidays = holidays;
    }

    /**
     * Replaces a null address with "" and stores it, so callers can append or compare the result
     * without a null check.
     */
    public String getAddress() {
        if (address == null) {
            address = "";
        }
        return address;
    }

    public void setChainFlag(String chainFlag) {
        this.chainFlag = chainFlag;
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

    /**
     * A null value reads as "0"; any other value is trimmed, so " 1030 " is returned as "1030".
     * getTitu below follows the same rule.
     */
    public String getGitu() {
        return gitu == null ? "0" : gitu.trim();
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu == null ? "0" : titu.trim();
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getDefaultVersion() {
        return defaultVersion;
    }

    public void setDefaultVersion(String defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getTermId() {
        if (termId == null) {
            termId = "";
        }
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public boolean isOpenedCrm() {
        return openedCrm;
    }

    public void setOpenedCrm(boolean openedCrm) {
        this.openedCrm = openedCrm;
    }

    public String getReceiptLogo() {
        if (receiptLogo == null) {
            receiptLogo = "";
        }
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }

    public List<DiscountItemModel> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountItemModel> discountList) {
        this.discountList = discountList;
    }

    public boolean isSupportKPay() {
        return isSupportKPay;
    }

    public String getPhone() {
        if (phone == null) {
            phone = "";
        }
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    /**
     * Any non-empty merchant type other than the exact lowercase "saas" counts as OEM, so "SAAS"
     * or "lc" returns true, and null or "" returns false.
     */
    public boolean isMerTypeOEM() {
        return merType != null && !merType.isEmpty()&& !"saas".equals(merType);
    }

    public String getQrcodeUrl() {
        if (qrcodeUrl == null) {
            qrcodeUrl = "";
        }
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getReceiptAdUrl() {
        if (receiptAdUrl == null) {
            receiptAdUrl = "";
        }
        return receiptAdUrl;
    }

    public void setReceiptAdUrl(String receiptAdUrl) {
        this.receiptAdUrl = receiptAdUrl;
    }

    /**
     * A null or empty dine-in time falls back to the localized string R.string.quan_tian_ying_ye;
     * openTakeoutHours applies the same fallback to takeOutOpenTime.
     */
    public String openHours() {

        if (TextUtils.isEmpty(eatInOpenTime)) {
            return I18nUtils.getString(R.string.quan_tian_ying_ye);
        }
        return eatInOpenTime;
    }

    public String openTakeoutHours() {
        if (TextUtils.isEmpty(takeOutOpenTime)) {
            return I18nUtils.getString(R.string.quan_tian_ying_ye);
        }
        return takeOutOpenTime;
    }

    /**
     * Adjusts the list in place on the first call after each load, then returns the same list
     * object, so callers that add to or clear the result change this model's state.
     */
    public List<String> getPermissionMenuList() {
        if (permissionMenuList != null && !isHandlePermissionMenuList) {
            // Example: ["600"] becomes ["600","501125"]; ["501103","600"] becomes ["600"]; a list
            // holding both codes, or only 501125, is left as it is.
            if (!permissionMenuList.contains("501103") && !permissionMenuList.contains("501125")) {
                //添加餐退商品的权限
                permissionMenuList.add("501125");
            } else if (permissionMenuList.contains("501103") && !permissionMenuList.contains("501125")) {
                //移除退款权限
                permissionMenuList.remove("501103");
            }
            // Set only inside this non-null branch, so the adjustment runs once per list until
            // setShopDataModel clears the flag again.
            isHandlePermissionMenuList = true;
        }

        // A null list is replaced by an empty one, but the flag stays false, so the next call adds
        // 501125 to that new empty list.
        if (permissionMenuList == null) {
            permissionMenuList = new ArrayList<>();
        }

        return permissionMenuList;
    }

    /**
     * Leaves isHandlePermissionMenuList unchanged, so whether the new list gets the 501103/501125
     * adjustment depends on the flag's current value.
     */
    public void setPermissionMenuList(List<String> permissionMenuList) {
        this.permissionMenuList = permissionMenuList;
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
     * Reads the field directly, so it is true only for a non-null, non-empty logo, whether or not
     * getReceiptLogo has run.
     */
    public boolean hasShopLogo() {
        return receiptLogo != null && receiptLogo.length() > 0;
    }

    /**
     * "01" means opened, as in isSubMnOpenCRM, matching the field note 00-not opened, 01-opened.
     */
    public boolean isOpenVipCard() {
        return "01".equals(openCrmState);
    }

    /**
     * True only for "00", which the rechargeFlag field note gives as the code for enabled stored
     * value; null or "01" gives false.
     */
    public boolean isOpenRecharge() {
        return "00".equals(rechargeFlag);
    }

    public boolean isSubMnOpenCRM() {
        return "01".equals(openCrmState);
    }

    /**
     * Every business-mode check below goes through this getter and compares the stored string
     * exactly, so a stored value of "2" matches isHeavyBusi and isDeskBusi, while " 2" matches
     * nothing.
     */
    public String getBusiModel() {
        if (busiModel != null && busiModel.length() == 0) {
            String s = "1";
        }
        // 测试
        if ("7".equals(busiModel)) {
            String s = "2";
        }
        return busiModel;
    }

    public void setBusiModel(String busiModel) {this.busiModel = busiModel;}

    /**
     * Both null and "" come back as "", and a null field is replaced by "" here.
     */
    public String getShopPwd() {
        if (TextUtils.isEmpty(shopPwd)) {
            shopPwd = "";
        }
        return shopPwd;
    }

    public String getSpecialMchntType() {
        return specialMchntType;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }

    public boolean isSupportCashPay() {
        return isSupportCashPay;
    }

    public void setSupportCashPay(boolean supportCashPay) {
        isSupportCashPay = supportCashPay;
    }

    public boolean isSupportScanPay() {
        return isSupportScanPay;
    }

    public void setSupportScanPay(boolean supportScanPay) {
        isSupportScanPay = supportScanPay;
    }

    public boolean isSupportPosPay() {
        return isSupportPosPay;
    }

    public void setSupportPosPay(boolean supportPosPay) {
        isSupportPosPay = supportPosPay;
    }

    public String getDefaultTermId() {
        if (defaultTermId == null) {
            defaultTermId = "";
        }
        return defaultTermId;
    }

    public void setDefaultTermId(String defaultTermId) {
        this.defaultTermId = defaultTermId;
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

    public List<String> getOrderRemarkList() {
        return orderRemarkList;
    }

    public void setOrderRemarkList(List<String> orderRemarkList) {
        this.orderRemarkList = orderRemarkList;
    }

    public boolean isCustomMealCode() {
        return isCustomMealCode;
    }

    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }

    public String getIsOpenMultiPay() {
        return isOpenMultiPay;
    }

    public void setIsOpenMultiPay(String isOpenMultiPay) {
        this.isOpenMultiPay = isOpenMultiPay;
    }

    public void setSupportInvoice(boolean supportInvoice) {
        isSupportInvoice = supportInvoice;
    }

    public List<String> getShopSecondAdvertList() {
        if (shopSecondAdvertList == null) {
            shopSecondAdvertList = new ArrayList<>();
        }
        return shopSecondAdvertList;
    }

    public List<String> getShopMinSecondAdvertList() {
        if (shopMinSecondAdvertList == null) {
            shopMinSecondAdvertList = new ArrayList<>();
        }
        return shopMinSecondAdvertList;
    }

    public String getDishTicketSort() {
        return dishTicketSort;
    }

    public String getUseAreaDefGoods() {
        return useAreaDefGoods;
    }

    public void setUseAreaDefGoods(String useAreaDefGoods) {
        this.useAreaDefGoods = useAreaDefGoods;
    }

    public boolean isStoreHouse() {
        return storeHouse;
    }

    public boolean isSupportAccountPay() {
        return isSupportAccountPay;
    }

    public void setStoreHouse(boolean storeHouse) {
        this.storeHouse = storeHouse;
    }

    public int getProductTimePerOrder() {
        return productTimePerOrder;
    }

    public void setProductTimePerOrder(int productTimePerOrder) {
        this.productTimePerOrder = productTimePerOrder;
    }

    public String getIsRefundAudit() {
        return isRefundAudit;
    }

    public void setIsRefundAudit(String isRefundAudit) {
        this.isRefundAudit = isRefundAudit;
    }

    public boolean isSelfDistribution() {
        return "02".equals(expressCompany); // 02-自配送
    }

    /**
     * Compares the end of the term id with the stored default id, so a term id with a prefix
     * before the default still counts. Reads the field directly, not through getDefaultTermId(),
     * and returns false while no default id is stored.
     */
    public boolean isDefaultDevice() {
        return defaultTermId != null && getTermId().endsWith(defaultTermId);
    }

    /**
     * 是否是重餐业务模式
     */
    public boolean isHeavyBusi() {
        return "2".equals(getBusiModel()); // 2-重餐业务
    }

    /**
     * 是否是轻餐业务模式
     */
    public boolean isLightBusi() {
        // True for codes "1", "10" and "9", so the tea-drink and fresh-food modes also follow the
        // light-meal paths.
        return "1".equals(getBusiModel()) || isChaYinBusi() || isShengXianBusi();  // 1-轻餐业务
    }

    /**
     * 茶饮模式
     */
    public boolean isChaYinBusi() {
        return "10".equals(getBusiModel()); // 10-茶饮
    }

    /**
     * 生鲜模式
     */
    public boolean isShengXianBusi() {
        return "9".equals(getBusiModel()); // 9-生鲜
    }

    /**
     * 是否是酒吧业务模式
     */
    public boolean isBarBusi() {
        return "3".equals(getBusiModel()); // 3-酒吧业务
    }

    /**
     * 重餐或者是酒吧模式
     */
    public boolean isDeskBusi() {
        // True for codes "2" and "3".
        return isHeavyBusi() || isBarBusi();
    }

    /**
     * 是否是食堂业务模式
     */
    public boolean isCanteenBusi() {
        return "4".equals(getBusiModel()); // 4-食堂业务
    }

    public boolean isRetailBusi() {
        // True for codes "5", "6" and "11", so both gas modes also count as retail.
        return "5".equals(getBusiModel()) || isBusiGas();
    }

    public boolean isBusiGas() {
        // True for "6" or "11"; isBusiNewGas matches only "11".
        return "6".equals(getBusiModel()) || isBusiNewGas();
    }
    public boolean isBusiNewGas() {
        return "11".equals(getBusiModel());
    }

    /**
     * Holds this object's monitor, so two calls of this method do not interleave, but the plain
     * getters and setters do not take the lock. A null shopDataModel throws on the first line,
     * before any field changes. Otherwise every value listed is overwritten, even when the shop
     * data holds null for it.
     */
    public synchronized void setShopDataModel(ShopDataModel shopDataModel) {
        setPhone(shopDataModel.getPhone());
        setShopName(shopDataModel.getShopName());
        setAddress(shopDataModel.getAddress());
        setOpenHoursBegin(shopDataModel.getOpenHoursBegin());
        setOpenHoursEnd(shopDataModel.getOpenHoursEnd());
        setTakeOutOpenTime(shopDataModel.getTakeOutOpenTime());
        setEatInOpenTime(shopDataModel.getEatInOpenTime());
        setQrcodeUrl(shopDataModel.getQrcodeUrl());// 二维码
        setMerLogo(shopDataModel.getMerLogo());// logo
        setReceiptLogo(shopDataModel.getReceiptLogo());// 小票
        setReceiptAdUrl(shopDataModel.getReceiptAdUrl());// 小票广告
        setOpenCrmState(shopDataModel.getOpenCrmState()); // 是否开通了会员功能
        setRechargeFlag(shopDataModel.getRechargeFlag());//是否开通微信储值
        setDefaultTermId(shopDataModel.getDefaultTermId());// 默认打印机名称
        // 特殊的商户类型
        setMerType(shopDataModel.getMerType());
        setProductTimePerOrder(shopDataModel.getProductTimePerOrder());
        setShopPwd(shopDataModel.getShopPwd());
        // chainFlag has to be set here, before the permission step below, because isSingleShop
        // reads it to decide whether the two extra codes are added.
        setChainFlag(shopDataModel.getChainFlag());//是否是单店：01=多门店 02=单门店
        // 是否开启退款审核功能
        this.isRefundAudit = shopDataModel.getIsRefundAudit();
        // 各区域是否启用默认商品
        this.useAreaDefGoods = shopDataModel.getUseAreaDefGoods();
        this.phoneQueryFlag = shopDataModel.getPhoneQueryFlag();
        setEmployeeCommission(shopDataModel.getEmployeeCommission());
        // Overwrites the true defaults with the shop's values, so a shop that sends false turns
        // that pay method off.
        this.isSupportCashPay = shopDataModel.isSupportCashPay();
        isMemberMobileFuzzy = shopDataModel.getIsMemberMobileFuzzy();
        this.isSupportScanPay = shopDataModel.isSupportScanPay();
        this.isSupportPosPay = shopDataModel.isSupportPosPay();
        this.isSupportKPay = shopDataModel.isSupportKPay();
        useThirdMember = shopDataModel.getUseThirdMember();

        this.expressCompany = shopDataModel.getExpressCompany();
        // 单品支持分摊折扣
        singleShareDiscount = shopDataModel.getSingleShareDiscount();
        this.isMemberDiscount = shopDataModel.getIsMemberDiscount();
        orderRemarkList = shopDataModel.getOrderRemarkList();
        this.isCustomMealCode = shopDataModel.isCustomMealCode();
        shopSecondAdvertList = shopDataModel.getShopSecondAdvertList();
        shopMinSecondAdvertList = shopDataModel.getShopMinSecondAdvertList();
        this.isSupportInvoice = shopDataModel.isSupportInvoice();
        this.isOpenMultiPay = shopDataModel.getIsOpenMultiPay();
        // 是否显示储值二维码
        qrScanPayFlag = shopDataModel.getQrScanPayFlag();
        //0 不抹零 1 自动抹零 2 现金抹零
        autoZeroWipingType = shopDataModel.getAutoZeroWipingType();
        this.dishTicketSort = shopDataModel.getDishTicketSort();
        // 是否支持食槽卡支付
        this.isSupportAccountPay = shopDataModel.isSupportAccountPay();
        // 是否开启自动同步商品库存状态
        updateGoodsStock = shopDataModel.getUpdateGoodsStock();
        // 会员账户支付参与单品折扣分摊
        memberShareDiscount = "1".equals(shopDataModel.getMemberShareDiscount());

        checkType = shopDataModel.getCheckType();

        amtMaskValue = shopDataModel.getAmtMaskValue();

        holidays = shopDataModel.getHolidays();

        // 菜单拥有权限
        getPermissionMenuList().clear();
        // The getter call just before clearing may first run the one-time adjustment on the old
        // list, which is then discarded. The new codes are copied into the same list object rather
        // than stored by reference, so later edits to the shop data's list do not affect this one.
        if (shopDataModel.getPermissionMenuList() != null) {
            getPermissionMenuList().addAll(shopDataModel.getPermissionMenuList());
            // Clearing the flag makes the next getPermissionMenuList call adjust the new codes. If
            // the shop data has no list, the flag keeps its current value and the list stays
            // empty.
            isHandlePermissionMenuList = false;
        }
        // Trace for a single shop with incoming ["501103"]: the getter on the next line adjusts
        // the list to [] and sets the flag, then the two adds give ["501106","501124"]. The list
        // is cleared on each load, so these codes are not duplicated across repeated calls.
        if (isSingleShop()){
            getPermissionMenuList().add("501106");
            getPermissionMenuList().add("501124");
        }
        timeZoneVal = shopDataModel.getTimeZoneVal();
        mantissaSwitch = shopDataModel.getMantissaSwitch();
        mantissaContent = shopDataModel.getMantissaContent();
        // 通知显示信息有更新
        BaseMessage message = new BaseMessage(10);
        // Posted last, after every field is assigned, so subscribers handling message code 10 read
        // the updated values.
        EventBus.getDefault().post(message);
    }

    /**
     * True only for "1"; null or any other value gives false.
     */
    public boolean isPhoneQueryFlag() {
        return "1".equals(phoneQueryFlag);
    }


    public boolean isAutoClearDesk(){
        return isAutoClearDesk;
    }
    public boolean isDishTicketSortByGoods() {
        return "01".equals(dishTicketSort); // 01-按商品
    }

    /**
     * 是否可以使用FMA会员价
     */
    public boolean canUseFMAVip() {
        // Needs both an FMA merchant (specialMchntType "01") and useThirdMember "01".
        return isFMA() && "01".equals(useThirdMember); // 开启使用会员价
    }

    public boolean isFMA() {
        return "01".equals(specialMchntType);
    }

    public boolean isABCMerType(){
        return  "04".equals(specialMchntType);
    }

    /**
     * 是否是单店
     */
    public boolean isSingleShop() {
        return "02".equals(chainFlag); //chainFlag 01=多门店 02=单门店
    }

    /**
     * True only when the shop data sent "1" for member share discount; null or any other value
     * gives false.
     */
    public boolean isMemberShareDiscount() {
        return memberShareDiscount;
    }


    /**
     * True when the store-level CRM state is "01" or the openedCrm flag is set, so either level
     * enables points.
     */
    public boolean isCanUsePoint() {
        return isSubMnOpenCRM() || isOpenedCrm() ;// 门店crm开了||总店开了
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

    public String getSingleShareDiscount() {
        return singleShareDiscount;
    }

    public void setSingleShareDiscount(String singleShareDiscount) {
        this.singleShareDiscount = singleShareDiscount;
    }

    public String getUpdateGoodsStock() {
        return updateGoodsStock;
    }

    public void setUpdateGoodsStock(String updateGoodsStock) {
        this.updateGoodsStock = updateGoodsStock;
    }

    /**
     * FMA member pricing takes priority: when canUseFMAVip is true this returns false even if the
     * stored value is "01".
     */
    public boolean isMemberMobileFuzzy(){
        if (canUseFMAVip()){
            return false;
        }
        return "01".equals(isMemberMobileFuzzy);
    }
    /**
     * 是否开启自动同步商品库存状态
     */
    public boolean isShowStore() {
        return "1".equals(updateGoodsStock); // 1:商品启动显示库存
    }

    /**
     * 是否开启退款审核功能
     */
    public boolean isOrderRefundAudit() {
        return "1".equals(isRefundAudit);
    }


    /**
     * 如果cashierName存在，显示cashierName，如果不存在显示cashierId
     */
    public String getLoginName() {
        // Falls back to cashierId when the name is null or empty; the result is null if both are
        // unset.
        if (!TextUtils.isEmpty(cashierName)) {
            return cashierName;
        }
        return cashierId;
    }

    /**
     * The three QR flag checks test "00", "02" and "01", so at most one is true; a null flag or
     * any other code makes all three false.
     */
    public boolean isShowRechargeBarcode() {
        return "00".equals(qrScanPayFlag);
    }

    public boolean isNotPayBarcode() {
        return "02".equals(qrScanPayFlag);
    }

    public boolean isCreatePayBarcode() {
        return "01".equals(qrScanPayFlag);
    }

    /**
     * The merchant-type checks compare exact lowercase strings, so "LC" or "Lc" does not match.
     */
    public boolean isMerTypeLc() {
        return "lc".equals(merType);
    }

    public boolean isMerTypeHzg() {
        return "psbc".equals(merType);
    }

    public boolean isMerTypeCCB() {
        return "ccb".equals(merType);
    }

    public boolean isMerTypeCGB() {
        return "cgb".equals(merType);
    }

    public boolean isMerTypeChase(){return "chase".equals(merType);}

    /**
     * True only for "1"; "0", null or any other value means items cannot share the discount.
     */
    public boolean isCanSingleShareDiscount() {
        return "1".equals(singleShareDiscount); //(singleShareDiscount = "1", “可以使用”, singleShareDiscount = "0", “不可以使用”)
    }


    /**
     * "2" selects cash wiping and "1" automatic wiping; any other value, such as "0", makes both
     * checks false.
     */
    public boolean isCashAutoZeroWiping(){
        return "2".equals(autoZeroWipingType);
    }
    public boolean isAutoZeroWiping(){
        return "1".equals(autoZeroWipingType);
    }

    /**
     * Has no setter; only setShopDataModel assigns it, so it stays null until shop data is loaded.
     */
    public String getTimeZoneVal() {
        return timeZoneVal;
    }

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
}
