/*
 * Carries one product as placed in the cart: its quantity, name, chosen specifications, cashier
 * memo and, for set meals, nested items of the same type. It is Serializable so it can be passed
 * or stored whole, but Java serialization fails at runtime if any reachable non-null field, such
 * as productModel, is not serializable.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 保存到车里的模型
 */
public class SaveProductModel implements Serializable {
    private long id;
    /**
     * Stored as a double, so fractional quantities are allowed.
     */
    private double count;
    private String productName;
    /**
     * LinkedHashMap keeps its keys in insertion order. This field starts null until it is set,
     * unlike packagelist, which starts as an empty list.
     */
    private LinkedHashMap<Long, List<Long>> specList;

    private ArrayList<SaveProductModel> packagelist = new ArrayList<>();//套餐列表

    private ProductModel productModel;

    private String dishCashierMemo = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public LinkedHashMap<Long, List<Long>> getSpecList() {
        return specList;
    }

    public void setSpecList(LinkedHashMap<Long, List<Long>> specList) {
        this.specList = specList;
    }


    public String getDishCashierMemo() {
        // Returns an empty string for both a null memo and an empty one, so callers never need a
        // null check.
        if (TextUtils.isEmpty(dishCashierMemo)) {
            return "";
        } else {
            return dishCashierMemo;
        }
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public SaveProductModel() {
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    public ArrayList<SaveProductModel> getPackagelist() {
        return packagelist;
    }

    public void setPackagelist(ArrayList<SaveProductModel> packagelist) {
        this.packagelist = packagelist;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }
}
