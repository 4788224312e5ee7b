/*
 * ObjectBox entity holding extra per-table data: serial number, deposit order number, deposit
 * amount and coupon JSON, keyed by an assigned tableId.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.DBBaseModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class MealTableExtModel extends DBBaseModel {
    @Id(assignable = true)
    private long tableId;//桌号
    private String tableTalvatiaId = "";//餐桌流水号
    private String deposOrderNo = "";
    private long depositAmt = 0;
    @Override
    public long getId() {
        return tableId;
    }

    private String verifyCouponJson = "";
}
