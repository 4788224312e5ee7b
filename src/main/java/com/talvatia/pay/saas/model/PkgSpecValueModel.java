/*
 * One option of a package group: a name, its detail names, and flags for added price, set
 * specification and hidden. parseWithPckJSON fills it from package JSON, and fromProductSpec
 * builds an instance from a ProductSpecModel through parseWithProductSpec. Either path overwrites
 * every field.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 套餐组里的选项
 */
public class PkgSpecValueModel extends BaseModel {

    private boolean isAddPrice = false;
    private boolean isSetSpec = false;
    private boolean isHidden = false;

    private String name;
    /**
     * Null until a parse method or setDetailNames runs; after either parse method it is a non-null
     * list.
     */
    private List<String> detailNames = null;

    public void parseWithPckJSON(JSONObject jsonObject) {
        // Each flag is true only when its field is exactly the string "1"; a missing key gives an
        // empty string from optString, so the flag is false.
        isAddPrice = ("1".equals(jsonObject.optString("isUpPackagePrice")));
        isSetSpec = ("1".equals(jsonObject.optString("specType")));
        isHidden = ("1".equals(jsonObject.optString("isHidden")));
        name = jsonObject.optString("specName");
        JSONArray itemArray = jsonObject.optJSONArray("detailNames");
        // A missing or empty array still yields an empty list rather than null, so callers can
        // iterate without a null check.
        if (itemArray != null && itemArray.length() > 0) {
            detailNames = new ArrayList<>(itemArray.length());
            for (int j = 0; j < itemArray.length(); j++) {
                detailNames.add(itemArray.optString(j));
            }
        } else {
            detailNames = new ArrayList<>();
        }
    }

    public static PkgSpecValueModel fromProductSpec(ProductSpecModel productSpecModel, boolean isAddPrice
            , boolean isHidden) {
        PkgSpecValueModel pkgSpecValueModel = new PkgSpecValueModel();
        pkgSpecValueModel.parseWithProductSpec(productSpecModel, isAddPrice, isHidden);
        return pkgSpecValueModel;
    }

    public void parseWithProductSpec(ProductSpecModel productSpecModel, boolean isAddPrice, boolean isHidden) {
        this.isAddPrice = isAddPrice;
        // Unlike the JSON path, which reads specType, this path never marks the option as a set
        // specification.
        this.isSetSpec = false;
        this.isHidden = isHidden;

        name = productSpecModel.getSpecName();
        List<SpecItemModel> itemList = productSpecModel.getSpecItemList();
        detailNames = new ArrayList<>(itemList.size());
        for (SpecItemModel itemModel : itemList) {
            detailNames.add(itemModel.getDetailDesc());
        }
    }

    public boolean isAddPrice() {
        return isAddPrice;
    }

    public boolean isSetSpec() {
        return isSetSpec;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public List<String> getDetailNames() {
        return detailNames;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDetailNames(List<String> detailNames) {
        this.detailNames = detailNames;
    }
}
