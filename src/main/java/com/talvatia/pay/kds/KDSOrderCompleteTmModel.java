/*
 * ObjectBox entity storing when an order, matched by its orderNo, was finished.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.DBBaseModel;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class KDSOrderCompleteTmModel extends DBBaseModel {

    /**
     * An id of 0 marks a new object, and ObjectBox assigns the real id when the object is put.
     */
    @Id
    private long id = 0;
    private long orderNo;
    private Date finshTm;

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public Date getFinshTm() {
        return finshTm;
    }

    public void setFinshTm(Date finshTm) {
        this.finshTm = finshTm;
    }

    public void setId(final long id) {
        this.id = id;
    }

    @Override
    public long getId() {
        return id;
    }
}
