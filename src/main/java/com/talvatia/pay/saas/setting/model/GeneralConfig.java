/*
 * Holds the general cashier and app settings as a Lombok @Data bean extending BaseConfig, with
 * each default set in its field initializer. Some defaults depend on SettingConst flags, read when
 * an instance is created. A few values are stored in one form and read in another through helper
 * methods: the other pay types are kept as one string, the success timers as text, and the pay
 * type column count is clamped when read.
 */
package com.talvatia.pay.saas.setting.model;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.util.List;

import lombok.Data;

@Data
public
class GeneralConfig extends BaseConfig {
  private                 String  moneySymbol = "￥";
  private                 boolean prettyCashMark = false;
  private                 int     noticeTime = 0;
  private                 int     warrantyWarn = 0;
  private                 double  errorRange = 0;
  private                 int     bestDiscount = 0;
  private                 boolean openQuickPay = false;
  private                 boolean showSuctionCode = false;
  private                 boolean prettyCashOpenBox = false;
  private                 boolean openCashier = false;
  /**
   * Kept as text; getPaySucTimerVal turns it into an int and falls back to 3.
   */
  private                 String  paySucTimer = "3";
  private                 String  cashPaySucTimer = "3";
  private                 boolean isRetailAutoPay = false;
  private                 boolean isCashierAutoPay = false;
  private                 boolean hideSpMenu = false;
  private                 boolean hideEatInOrTakeOutOnOrder = false;
  private                 boolean onlyShowTakeOutOnOrder = false;
  private                 long    packingBoxAmt;
  private                 boolean autoAddPackingBox = true;
  private                 boolean enablePackingBoxNum = false;
  private                 boolean enablePackingBoxPrice = false;
  private                 boolean enableCartPay;
  private                 boolean enableCartMemberPay;
  // 首页
  private                 boolean enableIndexScan = true;
  private                 boolean enableIndexCash = true;
  /**
   * Takes the value SettingConst.isRetailApp has when this object is constructed.
   */
  private                 boolean indexShowLastPrint = SettingConst.isRetailApp;
  private                 boolean enableIndexCashDialog = true;
  private                 boolean enableIndexMember = true;
  private                 boolean enableIndexOpenBox = true;
  private                 boolean enableFacePay = false;
  /**
   * Holds the other pay types as one string. getOtherPayList and setOtherPayList convert it to and
   * from a list through ArrayUtils, so both share this field.
   */
  private                 String  indexOtherPayType = "";
  private                 String  defaultPayType = "";
  // 输入备注
  private                 boolean orderDisInputMemo;
  private                 boolean productDisInputMemo = true;
  // 桌台选择收银员
  private                 boolean tableSelectCashier;

  private                 boolean wxAppPayDialog = false;
  // 支付方式的列数
  private                 int     payTypeColumn = 3;
  // 分单按钮
  private                 boolean showSplitBtn = SettingConst.isJpApp || SettingConst.isChangeLanguage;
  // 规格默认全选
  private                 boolean enableSpecAutoSelected = !SettingConst.isChangeLanguage;

  // 预约默认全选
  private                 boolean preCouponAutoSelectAll = true;
  // 预约默认展示
  private                 boolean preCouponAutoShowGoodsInfo = false;
  // 显示套餐子菜品
  private                 boolean defaultShowPckProduct = false;

  private                 boolean scanCouponAutoVerity = true;

  private                 boolean enableIndexMoreScan = false;
  /**
   * 是否显示小数点，例如 金额0.00、以及 一些价格输入框 等是否需要显示小数点
   */
  private                 boolean moneyShowPoint = false;
  /**
   * 点击划菜大员工员自动恢复估清，打印小票恢复估清
   */
  private                 boolean autoRecoverSellOut = false;

  /**
   * 盘点方式
   */
  private                 String  cashInventoryMode = "0";

  /**
   * Derives the list from indexOtherPayType on each call; to change the stored value, pass a list
   * to setOtherPayList.
   */
  public List<String> getOtherPayList() {
    return ArrayUtils.stringToList(indexOtherPayType);
  }

  public void setOtherPayList(List<String> otherPayList) {
    this.indexOtherPayType = ArrayUtils.listToString(otherPayList);
  }

  /**
   * Clamps the value to the range 1 to 6 and writes it back to the field, so reading changes
   * state. For example, 0 becomes 1, 9 becomes 6 and 4 stays 4. Lombok generates no getter of its
   * own because this one exists.
   */
  public int getPayTypeColumn() {
    if(payTypeColumn<=0){
      payTypeColumn = 1;
    }
    if(payTypeColumn>6){
      payTypeColumn = 6;
    }
    return payTypeColumn;
  }

  /**
   * If the text is not an integer, for example "3s", the exception is printed and 3 is returned.
   * Negative text such as "-1" parses and is returned unchanged.
   */
  public int getPaySucTimerVal() {
    try {
      return Integer.parseInt(paySucTimer);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 3;
  }

  /**
   * Same parsing rules as getPaySucTimerVal, applied to cashPaySucTimer.
   */
  public int getCashPaySucTimerVal() {
    try {
      return Integer.parseInt(cashPaySucTimer);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 3;
  }

  /**
   * 是否不能修改份数
   */
  public boolean isCannotEditCellCount() {
    // Mirrors enablePackingBoxNum, so the count is locked exactly when that flag is on.
    return enablePackingBoxNum;
  }
}
