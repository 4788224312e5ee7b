/*
 * Stores one dining-table area as an ObjectBox entity keyed by the server's areaId. parseResponse
 * copies the persisted columns from a server JSON object, parses the extra rules into @Transient
 * fields, and saves the whole object as the json string. After a load from the store, the no-arg
 * parseWithJSON rebuilds those transient fields from that string. The eatingModel code drives the
 * three payment-order checks at the end.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Entity
public class DeskAreaModel extends DBBaseModel {

    public DeskAreaModel() {
        super();
    }

    /**
     * assignable = true lets the server-provided areaId be used as the store key instead of an id
     * the store generates.
     */
    @Id(assignable = true)
    private long areaId;

    private String areaName;

    private String areaState;
    /**
     * 餐桌区域排序值
     */
    private long areaSn;

    @Transient
    @Expose(serialize = false, deserialize = false)
    private long deskCount;
    private String json;

    /**
     * 00 下单后支付
     * <p>
     * 01 微信支付后才能下单
     * <p>
     * 02  全部都需要支付后才能下单 包括现金
     */
    private String eatingModel = "00";
    /**
     * 最低消费类型
     */
    @Transient
    private String minCostType;

    /**
     * 最小起点额
     */
    @Transient
    private long minCostAmt = 0;


    /**
     * 是否支持定金
     */
    @Transient
    private String supportDeposit;
    @Transient
    private String isJoinDiscount = "1";//是否参与优惠, 默认参与

    /**
     * Filled from the typeId of each limitGoodsGroupList entry, in array order.
     */
    @Transient
    private List<Long> areaTypeIds;

    @Transient
    private String defGoodsCopyConf;//默认商品配置

    /**
     * Filled from the goodsId of each minCostGoodsList entry.
     */
    @Transient
    private List<Long> minCostGoodIds;
    /**
     * Parallel to mustAddGoodsList: element i is the goodsId of that list's element i.
     */
    @Transient
    private List<Long> mustGoodIds;

    @Transient
    private List<DefGoodsInfo> mustAddGoodsList;


    /**
     * Call after loading from the store; a null or malformed json string is printed and swallowed,
     * leaving the transient fields as they were or only partly filled.
     */
    @Override
    public void parseWithJSON() {
        super.parseWithJSON();

        try {
            JSONObject json = new JSONObject(this.json);
            parseWithJSON(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each list is replaced only when its array is present and non-empty, so a missing or empty
     * array keeps the previous list, which is null on a new instance.
     */
    private void parseWithJSON(JSONObject json) {
        minCostAmt = json.optLong("minCostAmt");
        minCostType = json.optString("minCostType");

        supportDeposit = json.optString("supportDeposit");
        isJoinDiscount = json.optString("isJoinDiscount");

        defGoodsCopyConf = json.optString("defGoodsCopyConf");
        JSONArray typeIds = json.optJSONArray("limitGoodsGroupList");
        if (typeIds != null && typeIds.length() > 0) {
            areaTypeIds = new ArrayList<>(typeIds.length());
            long typeId;
            for (int i = 0; i < typeIds.length(); i++) {
                JSONObject group = typeIds.optJSONObject(i);
                typeId = group.optLong("typeId");
                areaTypeIds.add(typeId);
            }
        }

        JSONArray mustJSONArray = json.optJSONArray("minCostGoodsList");
        if (mustJSONArray != null && mustJSONArray.length() > 0) {
            minCostGoodIds = new ArrayList<>(mustJSONArray.length());

            for (int i = 0; i < mustJSONArray.length(); i++) {
                JSONObject g = mustJSONArray.optJSONObject(i);
                minCostGoodIds.add(g.optLong("goodsId"));
            }
        }

        JSONArray defJSONArray = json.optJSONArray("mustAddGoodsList");
        if (defJSONArray != null && defJSONArray.length() > 0) {
            mustAddGoodsList = new ArrayList<>(defJSONArray.length());
            mustGoodIds = new ArrayList<>(defJSONArray.length());

            for (int i = 0; i < defJSONArray.length(); i++) {
                JSONObject g = defJSONArray.optJSONObject(i);
                // Each entry goes through DefGoodsInfo's actOn mapping, so its scope is 00 only
                // when actOn is 01.
                DefGoodsInfo saleGoodsInfo = new DefGoodsInfo();
                saleGoodsInfo.parseWithJSON(g);
                mustAddGoodsList.add(saleGoodsInfo);
                mustGoodIds.add(saleGoodsInfo.getGoodsId());
            }
        }
    }

    /**
     * The transient fields are parsed before json is overwritten, and storing json.toString() last
     * lets parseWithJSON() later restore the same values from the store.
     */
    public void parseResponse(JSONObject json) {
        areaId = json.optLong("areaId");
        areaName = json.optString("areaName");
        areaSn = json.optLong("areaSn");
        areaState = json.optString("areaState");
        eatingModel = json.optString("eatingModel");

        parseWithJSON(json);

        this.json = json.toString();
    }

    /**
     * True only for configuration code 01; any other value, including null before parsing, gives
     * false.
     */
    public boolean isCustomMustAdd() {
        return "01".equals(defGoodsCopyConf);
    }

    /**
     * Reports areaId as the entity id.
     */
    @Override
    public long getId() {
        return areaId;
    }

    public long getAreaId() {
        return areaId;
    }

    /**
     * A null argument throws NullPointerException when unboxed into the long field.
     */
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getIsJoinDiscount() {
        return isJoinDiscount;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public long getAreaSn() {
        return areaSn;
    }

    public void setAreaSn(Long areaSn) {
        this.areaSn = areaSn;
    }

    public String getAreaState() {
        return areaState;
    }

    public void setAreaState(String areaState) {
        this.areaState = areaState;
    }

    public long getDeskCount() {
        return deskCount;
    }

    public void setDeskCount(long deskCount) {
        this.deskCount = deskCount;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public List<Long> getMustGoodIds() {
        return mustGoodIds;
    }

    public List<Long> getAreaTypeIds() {
        return areaTypeIds;
    }

    public long getMinCostAmt() {
        return minCostAmt;
    }

    public String getEatingModel() {
        return eatingModel;
    }

    public void setEatingModel(String eatingModel) {
        this.eatingModel = eatingModel;
    }

    public String getMinCostType() {
        return minCostType;
    }

    public String getSupportDeposit() {
        return supportDeposit;
    }

    public List<Long> getMinCostGoodIds() {
        return minCostGoodIds;
    }

    public List<DefGoodsInfo> getMustAddGoodsList() {
        return mustAddGoodsList;
    }


    /**
     * 是否下单后支付
     */
    public boolean isOrderAfterPay() {
        // Comparisons are exact string matches, so a value outside 00, 01 and 02, such as an empty
        // one, makes all three checks false.
        return "00".equals(eatingModel);
    }

    /**
     * 是否下单前都需支付
     */
    public boolean isAllBefourPay() {
        return "02".equals(eatingModel);
    }

    /**
     * 是否仅微信下单前支付
     */
    public boolean isOnlyWxBefourPay() {
        return "01".equals(eatingModel);
    }
}
