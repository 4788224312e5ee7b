/*
 * Tracks how many units of one product remain to be handed out, together with the product's unit
 * face value, built from either a ProductModel or a MealOrderProductModel.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.server.model.MealOrderProductModel;

public class GroupProductModel extends BaseModel {
    public int maxNum = 0;
    public int hasNum = 0;
    public MealOrderProductModel orderProductModel;
    private long faceValue;
    public ProductModel productModel;
    private String uuid;

    public GroupProductModel() {
    }

    public GroupProductModel(double productNum, ProductModel productModel) {
        this.productModel = productModel;
        uuid = productModel.getUuid();
        // Fractional quantities round up, e.g. 2.3 gives maxNum = hasNum = 3; isOver becomes true
        // once hasNum reaches 0.
        maxNum = hasNum = (int) Math.ceil(productNum);
        updateFaceValue();
    }

    public GroupProductModel(MealOrderProductModel productModel) {
        orderProductModel = productModel;
        // For order products, the detail number serves as the uuid.
        uuid = orderProductModel.getThirdDetailNo();
        maxNum = hasNum = (int) Math.ceil(productModel.getGoodsNumber());
        updateFaceValue();
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isOver() {
        return hasNum == 0;
    }

    /**
     * If productModel is set it overrides the order product's price. For a parent product, the
     * selected child's discount price is used when a child is selected, otherwise the product's
     * own. Negative results become 0.
     */
    private void updateFaceValue() {
        faceValue = 0;
        if (orderProductModel != null) {
            faceValue = orderProductModel.getGoodsDisPrice();
        }
        if (productModel != null) {
            ProductModel childrenItem = null;
            if (productModel.isParentProduct()) {
                childrenItem = productModel.getSelectChindModel();
            }
            childrenItem = childrenItem == null ? productModel : childrenItem;
            faceValue = childrenItem.getDiscountPrice();
        }
        if (faceValue < 0) faceValue = 0;
    }

    public long getFaceValue() {
        return faceValue;
    }
}
