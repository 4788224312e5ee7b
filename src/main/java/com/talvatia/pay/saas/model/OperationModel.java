/*
 * ObjectBox entity with a private id and public name, size and flag fields that its cursor reads
 * directly; the id setter lets a put store the assigned id back.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class OperationModel extends DBBaseModel {

    @Override
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Id
    private long id;

    public String type;
    public String name;
    public int itemHeight = 0;
    public int rawCount = 0;
    public boolean isUse;
    public boolean isConsolidatedGoods = false;
    public boolean isConsolidatedGoodsForWaiMaiOrTangSi = false;
}
