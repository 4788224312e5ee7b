/*
 * ObjectBox entity storing one customer-display JSON string per table, keyed by tableId; Lombok
 * supplies the accessors, equality and toString.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@NoArgsConstructor
public class DeviceMonitorModel extends DBBaseModel{

    /**
     * Assignable id: the store keeps the tableId the caller sets instead of issuing its own.
     */
    @Id(assignable = true)
    private long tableId;

    private long updateTime = System.currentTimeMillis();

    //客户显示器json
    private String json;

    public DeviceMonitorModel(String json) {
        this.json = json;
    }

    @Override
    public long getId() {
        return tableId;
    }
}
