/*
 * ObjectBox entity recording one app action: a type code, some identifiers, a message, a
 * millisecond timestamp taken when the object is built, and a JSON payload. It is keyed by a
 * caller-set tableId, which getId also returns for the base class.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Data
@EqualsAndHashCode(callSuper = false)
@Entity
public class AppActionModel extends DBBaseModel {
    /**
     * With assignable = true, the caller may set this id; ObjectBox only assigns one when it is
     * zero.
     */
    @Id(assignable = true)
    @Getter
    private long tableId;
    private int actionType=0;
    private String talvatiaTableId="";//富友docode
    private String actionId="";//操作id
    private String msg="";//内容描述
    private String cashierId="";//cashierId
    private long actionTime=System.currentTimeMillis();//当前时间
    private String json="";//订单数据

    public AppActionModel(){
    }

    public AppActionModel(int actionType){
        this.actionType=actionType;
    }

    @Override
    public long getId() {
        return tableId;
    }

    @Override
    public String toString() {
        return "{" +
                "actionType=" + actionType +
                ", msg='" + msg  +
                "}";
    }
}
