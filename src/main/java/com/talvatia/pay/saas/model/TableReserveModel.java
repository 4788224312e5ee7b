/*
 * ObjectBox entity that ties a table id to a reservation number and another table identifier. The
 * table id is also the store key and can be assigned by the caller.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

@Entity
@Data
public class TableReserveModel extends DBBaseModel {
    @Id(assignable = true)
    private long tableId;   //桌台ID

    private String reserveNo;

    private String tableTalvatiaId;

    @Override
    public long getId() {
        return tableId;
    }

    public TableReserveModel(String tableTalvatiaId, String reserveNo){
        this.tableTalvatiaId = tableTalvatiaId;
        this.reserveNo = reserveNo;
    }

    public TableReserveModel() {
    }
}
