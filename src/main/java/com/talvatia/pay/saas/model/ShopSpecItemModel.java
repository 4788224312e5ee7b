/*
 * Holds one selectable option of a product specification, such as one size, with the price change
 * it adds and its sale and sold-out flags. parseWithJSON fills most fields from one JSON element.
 * The caller sets specTempId afterwards, because the element does not carry it. The getters and
 * setters then expose the values, and isSellOut and setSellOut turn the string flag into a boolean
 * and back.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 商品具体规格单项
 */
public class ShopSpecItemModel extends BaseModel{
	private long relateDetailTempId;//关联旧详情模板ID
	private String sellState;//售卖状态
	private long detailTempId;//详情模板ID
	private long specTempId;//主模板ID
	private String detailDesc;//具体描述 例如：大、中、小
	private String reserve1;//排序
	private long price;//增加或减少的钱

	/**
	 * Only the exact string "1" counts as sold out in isSellOut(); null, "" or any other value
	 * reads as on sale.
	 */
	private String isSellOut;//门店商品沽清状态：0在售，1沽清

    /**
     * Missing keys leave 0 in the long fields and "" in the strings, since optLong and optString
     * return those defaults; specTempId is not read here.
     */
    public void parseWithJSON(JSONObject json) {
        this.relateDetailTempId = json.optLong("relateDetailTempId");
        this.detailTempId = json.optLong("detailTempId");
        this.detailDesc = json.optString("detailDesc");
        this.price = json.optLong("price");
        this.reserve1 = json.optString("reserve1");
        this.sellState = json.optString("sellState");
        this.isSellOut = json.optString("isSellOut");
    }

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getDetailDesc() {
        // Replaces a null description with "" and keeps it, so this getter never hands out null.
        if (detailDesc == null) detailDesc = "";
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public long getRelateDetailTempId() {
        return relateDetailTempId;
    }

    public void setRelateDetailTempId(long relateDetailTempId) {
        this.relateDetailTempId = relateDetailTempId;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }

    public boolean isSellOut() {
        return "1".equals(isSellOut);
    }

    public void setSellOut(boolean sellOut) {
        // Writes "1" or "0", the same values isSellOut() compares against.
        isSellOut = sellOut?"1":"0";
    }

    @Override
    public String toString() {
        // Only four fields appear here; sale state and the other template ids are left out.
        return "ShopSpecItemModel{" +
                "detailTempId=" + detailTempId +
                ", detailDesc='" + detailDesc + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", price=" + price +
                '}';
    }
}
