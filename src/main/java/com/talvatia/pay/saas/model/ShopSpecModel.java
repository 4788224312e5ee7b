/*
 * Groups the options of one product specification, such as a size or spiciness group, and keeps
 * them both as raw JSON text in json and as a parsed detailList. setJson and getDetailList both
 * lead to parseWithJSON, which rebuilds detailList from json, stamps each option with this group's
 * specTempId and reads sort from the root's "reserve1". updateDetailSellState edits the JSON text
 * first and then reparses, so json stays the source of the list. getId exposes specTempId as the
 * record key.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.IgnoreAnnotation;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品规格属性
 */
public class ShopSpecModel extends DBBaseModel{
    private long specTempId;//主模板ID
    private long relateSpecTempId;//关联旧主模板ID
    private String specName;//规格属性名称 例如：大小、辣度

    private String json;

    /**
     * Stays null until the first read or until json is set.
     */
    private List<ShopSpecItemModel> detailList = null;//规格单项

    @Expose(serialize = false, deserialize = false)
    private String multiChoice;//是否允许多选
    @Expose(serialize = false, deserialize = false)
    private String isRequired;//是否必选

    private String specType;//属性类型

    @IgnoreAnnotation @Expose(serialize = false, deserialize = false)
    private long sort = 0l;

    @Expose(serialize = false, deserialize = false)
    private String reserve1;


    @IgnoreAnnotation private boolean isClick = true;

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }
    
    public long getSort() {
		return sort;
	}
	public void setSort(Long sort) {
		this.sort = sort;
	}
	
	public String getReserve1() {
		return reserve1;
	}

	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}
	
	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}

	public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<ShopSpecItemModel> getDetailList() {
            // The first read builds the list from json; later reads return the same list object.
            if(detailList==null){
               parseWithJSON();
            }
        return detailList;
    }

    public void setDetailList(List<ShopSpecItemModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
        // Parsing right away keeps detailList in step with the new text; set specTempId before
        // this call, because each option copies the value current at parse time.
        parseWithJSON();
    }


    public void setMultiChoice(String multiChoice) {
        this.multiChoice = multiChoice;
    }

    public String getMultiChoice() {
        return multiChoice;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public long getRelateSpecTempId() {
        return relateSpecTempId;
    }

    public void setRelateSpecTempId(long relateSpecTempId) {
        this.relateSpecTempId = relateSpecTempId;
    }
    @Override
    public void parseWithJSON() {
        // The list object is cleared and refilled rather than replaced, so a list returned earlier
        // by getDetailList shows the new contents.
        if (detailList == null) {
            detailList = new ArrayList<ShopSpecItemModel>();
        }
        detailList.clear();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray temps;
            // "detailList" is used when present, otherwise "specDetailTemps".
            if (root.has("detailList")) {
                temps = root.optJSONArray("detailList");
            } else {
                temps = root.optJSONArray("specDetailTemps");
            }
            for (int index = 0; index < temps.length(); index++) {
                ShopSpecItemModel item = new ShopSpecItemModel();
                item.parseWithJSON(temps.optJSONObject(index));
                item.setSpecTempId(specTempId);
                detailList.add(item);
            }

            // Sort comes from the JSON root, not from the reserve1 field; for example
            // "reserve1":"3" sets sort to 3, while a missing or empty value leaves sort unchanged.
            String sReserve1 = root.optString("reserve1");
            if(!TextUtils.isEmpty(sReserve1)){
                sort = Long.parseLong(sReserve1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public long getId() {
        return specTempId;
    }

    /**
     * 更新子内容项的沽清状态
     * @param itemId
     * @param isSellOut
     */
    public void updateDetailSellState(long itemId, boolean isSellOut) {
        // Edits the json text, then rebuilds detailList from it.
        try {
            JSONObject root = new JSONObject(this.json);
            // Accepts either key, as parseWithJSON does; "detailList" wins when both are present.
            JSONArray temps = root.has("detailList") ? root.optJSONArray("detailList") : root.optJSONArray("specDetailTemps");

            for (int index = 0; index < temps.length(); index++) {
                JSONObject itemObj = temps.optJSONObject(index);
                ShopSpecItemModel item = new ShopSpecItemModel();
                item.parseWithJSON(itemObj);
                // Only the first option whose detailTempId matches is changed; if none matches,
                // the JSON is rewritten with the same content.
                if (item.getDetailTempId() == itemId) {
                    itemObj.put("isSellOut", isSellOut?"1":"0");
                    break;
                }
            }

            // A failure before this line leaves both json and detailList as they were.
            this.json = root.toString();
            parseWithJSON();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
