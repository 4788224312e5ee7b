/*
 * Holds the products added to and removed from a meal order in two public lists that callers fill
 * directly.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class MealGroupProductModel extends BaseModel {
    // 新增的商品
    public List<MealOrderProductModel> addProductList;
    // 删除的商品
    public List<MealOrderProductModel> deleteProductList;

    /**
     * Both lists start empty, with productSize used only as initial capacity; a negative value
     * makes ArrayList throw IllegalArgumentException.
     */
    public MealGroupProductModel(int productSize) {
        this.addProductList = new ArrayList<>(productSize);
        this.deleteProductList = new ArrayList<>(productSize);
    }
}
