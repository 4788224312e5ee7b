/*
 * Holds a table's deposit amount, serial number and open time, keyed by a tableId the application
 * assigns.
 */
package com.talvatia.pay.server.model;

import io.objectbox.annotation.Id;
import lombok.Data;

@Data
public class MealTableDepositModel extends SBaseModel {
 @Id(assignable = true)
 private long tableId;//桌号
 private long depositAmt  = 0;//保证金
 private String tableTalvatiaId = "";//餐桌流水号
 private String openTm = "";
}
