/*
 * Binds a ticket id to an order, identified by orderNo or by thirdOrderNo. Each two-argument
 * constructor sets one of these and leaves the other at its default, 0 or an empty string.
 */
package com.talvatia.pay.server.model;

import io.objectbox.annotation.Id;
import lombok.Data;

@Data
public class MealOrderTicketBindModel {

 @Id(assignable = true)
 private long tableId;
 private long orderNo = 0;
 private String thirdOrderNo = "";
 private String ticketId = "";

 private long systemTime = System.currentTimeMillis();

 public MealOrderTicketBindModel() {
 }

 public MealOrderTicketBindModel(long orderNo, String ticketId) {
  this.orderNo = orderNo;
  this.ticketId = ticketId;
 }

 public MealOrderTicketBindModel(String thirdOrderNo, String ticketId) {
  this.thirdOrderNo = thirdOrderNo;
  this.ticketId = ticketId;
 }


 @Override
 public String toString() {
  // systemTime is left out of this text.
  return "{tableId=" + tableId + ", orderNo=" + orderNo + ", thirdOrderNo=" + thirdOrderNo + ", ticketId='" + ticketId + '\'' + '}';
 }


}
