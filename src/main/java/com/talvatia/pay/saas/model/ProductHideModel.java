package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 商品显示/隐藏状态  显示："1"   隐藏："0"
 * The store builds it through the all-args constructor (its model has no no-arg flag).
 */
@Entity
@Data
@AllArgsConstructor
public class ProductHideModel {

    /**
     * goodsId is the row key, one state per product.
     */
    @Id(assignable = true)
    private long goodsId;
    private String state;

    public boolean isShow() {
        // Any other state, including null, counts as hidden.
        return "1".equals(state);
    }
}
