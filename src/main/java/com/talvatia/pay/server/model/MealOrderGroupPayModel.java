/*
 * Carries a pay type string, a flag and a list of MealOrderDiscountModel records, with plain
 * getters and setters and no checks on any value.
 */
package com.talvatia.pay.server.model;

import java.util.List;

public class MealOrderGroupPayModel extends SBaseModel {

  private String payType;
  private boolean groupPayInExtra;
  /**
   * Stored and returned by reference: setCashierDisList keeps the caller's list object, and null
   * stays null.
   */
  private List<MealOrderDiscountModel> cashierDisList;

  public String getPayType() {
    return payType;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public boolean isGroupPayInExtra() {
    return groupPayInExtra;
  }

  public void setGroupPayInExtra(boolean groupPayInExtra) {
    this.groupPayInExtra = groupPayInExtra;
  }

  public List<MealOrderDiscountModel> getCashierDisList() {
    return cashierDisList;
  }

  public void setCashierDisList(List<MealOrderDiscountModel> cashierDisList) {
    this.cashierDisList = cashierDisList;
  }
}
