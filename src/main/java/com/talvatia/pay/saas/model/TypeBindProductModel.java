/*
 * An ObjectBox entity with Lombok accessors that stores one row per link between a product and a
 * product group.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品与商品分组的绑定关系（一个商品可属于多个分组）
 */
@Entity
@Data
@NoArgsConstructor
public class TypeBindProductModel {

    /**
     * ObjectBox generates this id, so nothing here stops the same product and group pair from
     * being stored twice.
     */
    @Id
    private long id;
    private long productId;
    private long typeId;

    public TypeBindProductModel(long productId, long typeId) {
        this.productId = productId;
        this.typeId = typeId;
    }
}
