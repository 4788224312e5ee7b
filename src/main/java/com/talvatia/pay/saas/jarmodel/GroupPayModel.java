/*
 * Holds one group-buy coupon payment line as an ObjectBox entity, with persisted columns for
 * amounts, ids and coupon codes. Fields marked transient are not stored as columns: packageExtJson
 * writes them and disList into extJson before saving, and parseExtJson restores them after
 * loading. parseWithJSON fills the object from a flat JSON record, parseWithConsumeJSON from a
 * consume-list record, and both toJsonObject methods emit one shared key set. getUuid, getCalcUuid
 * and getItemKey derive grouping keys from the ids.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.pay.server.model.SBaseModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import lombok.Data;

@Data
@Entity
public class GroupPayModel extends SBaseModel {

    /**
     * With assignable set, the code supplies tableId rather than leaving it to ObjectBox.
     */
    @Id(assignable = true)
    private long tableId;
    private long couponNo = 0;//美团券使用该字段
    private String thirdOrderNo = "";//三方单号
    private long cashierDiscountId;//收银台优惠ID
    private String cashierDiscountName;//收银台优惠名称
    private long cashierDiscountAmt;//分 总减免金额
    private int cashierDiscountNum;//收银台优惠数量,商品数量
    private long faceValue;// 对应美团的券总值
    private long actualReceipts;//商品的销售价格（不一定是实付）和美团的售价
    private String cashierCouponId;//收银台优惠ID
    private int cashierDiscountType;//收银台优惠类型
    private String groupPayType;//团购支付类型
    private String thirdCouponNo;//美团券码

    private String extJson;//其他信息的拓展
    // 以下字段不入库，通过extJson保存
    @Transient
    private String groupPayChannel = "";
    @Transient
    private long metuanCouponId;//券ID 团购
    @Transient
    private long goodsId;// 美团商品id
    @Transient
    private String dishGroupType = "0";// 是否是套餐， 0 普通菜， 1 单独支付套餐菜，2 按套餐总价抵扣的套餐菜
    @Transient
    private long couponDiscountId;//按Id分类,在套餐类型下区分相同id的商品
    @Transient
    private String uuid;// 团购销并的唯一键
    @Transient
    private String calcUuid;//计算后用于分摊的唯一键
    /**
     * Only exactly 0 counts as used up in isOver; a negative count does not.
     */
    @Transient
    public int hasNum = 0;// 可使用数量
    @Transient
    private int oneOrderUseLimit = 0;// 0 无限制， 1 限制一个订单只能使用一张券

    @Transient
    private List<DisDetailInfoModel> disList = new ArrayList<>();

    /**
     * Lombok's generated equals calls canEqual, and Lombok keeps a method that is already
     * declared.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GroupPayModel;
    }


    @Override
    public String packageExtJson() {
        // Only groupPayChannel, metuanCouponId, goodsId, dishGroupType, couponDiscountId and
        // disList are packed; hasNum, uuid, calcUuid and oneOrderUseLimit are lost across a save
        // and load.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupPayChannel", groupPayChannel);
            jsonObject.put("metuanCouponId", metuanCouponId);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("dishGroupType", dishGroupType);
            jsonObject.put("couponDiscountId", couponDiscountId);

            JSONArray array = new JSONArray();
            // An empty disList still writes an empty array, so the key is always present on
            // success.
            if (!disList.isEmpty()) {
                for (DisDetailInfoModel dis : disList) {
                    JSONObject data = new JSONObject();
                    data.put("thirdDetailNo", dis.getThirdDetailNo());
                    data.put("detailNo", dis.getDetailNo());
                    data.put("isFixedPriceGoods", dis.getIsFixedPriceGoods());
                    data.put("goodsPrice", dis.getGoodsPrice());
                    data.put("disNum", dis.getDisNum());
                    data.put("goodsDisNum", dis.getGoodsDisNum());
                    array.put(data);
                }
            }
            jsonObject.put("disList", array);
            // extJson is replaced only when every put succeeds; on an exception the previous
            // extJson is returned unchanged.
            this.extJson = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.extJson;
    }


    @Override
    public void parseExtJson() {
        // Skips parsing when the base-class check rejects extJson, leaving the transient fields at
        // their current values.
        if (!isCanParseExtJson(extJson)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extJson);
            parseWithExtJson(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseWithExtJson(JSONObject jsonObject) {
        // optString yields "" for a missing key, so dishGroupType becomes "" rather than its "0"
        // default, and missing longs become 0.
        groupPayChannel = jsonObject.optString("groupPayChannel");
        metuanCouponId = jsonObject.optLong("metuanCouponId");
        goodsId = jsonObject.optLong("goodsId");
        dishGroupType = jsonObject.optString("dishGroupType");
        couponDiscountId = jsonObject.optLong("couponDiscountId");

        // Clearing first keeps repeated parses from appending duplicate entries.
        disList.clear();
        JSONArray array = jsonObject.optJSONArray("disList");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                DisDetailInfoModel model = new DisDetailInfoModel();
                model.parseWithJSON(array.optJSONObject(i));
                disList.add(model);
            }
        }
    }

    //单单的解析方式
    public void parseWithJSON(JSONObject object) {
        // Fills every column except tableId, thirdOrderNo and extJson.
        couponNo = object.optLong("couponNo");
        cashierDiscountId = object.optLong("cashierDiscountId");
        cashierDiscountName = object.optString("cashierDiscountName");
        groupPayType = object.optString("groupPayType");
        thirdCouponNo = object.optString("thirdCouponNo");
        cashierDiscountNum = object.optInt("cashierDiscountNum");//数量
        cashierDiscountAmt = object.optLong("cashierDiscountAmt");//分
        faceValue = object.optLong("faceValue");
        actualReceipts = object.optLong("actualReceipts");
        cashierCouponId = object.optString("cashierCouponId");
        cashierDiscountType = object.optInt("cashierDiscountType");
        groupPayChannel = object.optString("groupPayChannel");
        metuanCouponId = object.optLong("metuanCouponId");
        goodsId = object.optLong("goodsId");
        dishGroupType = object.optString("dishGroupType");
        couponDiscountId = object.optLong("couponDiscountId");
        // Re-reads the five transient keys with the same values and also rebuilds disList from
        // this object's "disList" array.
        parseWithExtJson(object);
    }

    //从消费列表获取的信息制作团购实体
    public void parseWithConsumeJSON(JSONObject object) {
        // The consume list uses other key names: originCode, couponBuyPrice, dealValue and
        // dealTitle. Fields not named here keep their values.
        cashierCouponId = object.optString("originCode");
        actualReceipts = object.optLong("couponBuyPrice");
        faceValue = object.optLong("dealValue");
        metuanCouponId = object.optLong("metuanCouponId");
        cashierDiscountName = object.optString("dealTitle");
    }

    public boolean isDishGroup() {
        // "2" marks a set-meal dish deducted by the set's total price, per the dishGroupType field
        // comment.
        return "2".equals(dishGroupType);
    }

    public boolean isOver() {
        return hasNum == 0;
    }

    //组合拼装数据
    public String getUuid() {
        if (uuid == null) {
            // Joined with no separator and cached on first call, so later field changes do not
            // alter it. Example: ids 5, count 2, coupon "A1", type "1", goodsId 0,
            // couponDiscountId 0 give "52A1100". A null string field adds "null".
            uuid = "" + cashierDiscountId + cashierDiscountNum + cashierCouponId + groupPayType + goodsId + couponDiscountId;
        }
        return uuid;
    }


    //计算时生成的Uuid
    public String getCalcUuid() {
        if (calcUuid == null) {
            // A non-empty coupon id wins. Otherwise a positive couponDiscountId is used, else
            // cashierDiscountId. For example "", 0 and 88 give "88". The result is cached like
            // uuid.
            if (!TextUtils.isEmpty(cashierCouponId)) {
                calcUuid = cashierCouponId;
            } else {
                long key = couponDiscountId > 0 ? couponDiscountId : cashierDiscountId;
                calcUuid = key + "";
            }
        }
        return calcUuid;
    }

    //判断是否为三方券渠道
    public boolean isThirdCoupon() {
        // When groupPayChannel was never set it is "", and the result depends only on whether that
        // list holds "".
        return ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayChannel);
    }

    //判读item
    public String getItemKey() {
        // Same rule as getCalcUuid but recomputed on every call, so it follows the current field
        // values.
        if (!TextUtils.isEmpty(cashierCouponId)) {
            return cashierCouponId;
        } else {
            long key = couponDiscountId > 0 ? couponDiscountId : cashierDiscountId;
            return key + "";
        }
    }

    //团购混合支付获取json
    public static JSONObject toJsonObject(GroupPayDetail groupPayDetail) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("groupPayType", groupPayDetail.getGroupPayType());
            // The detail's disId is written under cashierDiscountId, matching the key
            // parseWithJSON reads.
            jsonObject.put("cashierDiscountId", groupPayDetail.getDisId());
            jsonObject.put("cashierCouponId", groupPayDetail.getCashierCouponId());
            jsonObject.put("cashierDiscountName", groupPayDetail.getCashierDiscountName());
            jsonObject.put("cashierDiscountNum", groupPayDetail.getCashierDiscountNum());
            jsonObject.put("actualReceipts", groupPayDetail.getActualReceipts());
            jsonObject.put("faceValue", groupPayDetail.getFaceValue());
            jsonObject.put("groupPayChannel", groupPayDetail.getGroupPayChannel());
            jsonObject.put("metuanCouponId", groupPayDetail.getMetuanCouponId());
            jsonObject.put("goodsId", groupPayDetail.getGoodsId());
            jsonObject.put("dishGroupType", groupPayDetail.getDishGroupType());
            jsonObject.put("couponDiscountId", groupPayDetail.getCouponDiscountId());
            // couponNo, thirdCouponNo, cashierDiscountAmt, cashierDiscountType and disList are not
            // written, so reading this back with parseWithJSON sets them to defaults.
            return jsonObject;
        } catch (Exception e) {
            // The object is created before any put, so a failure here, including a null detail,
            // returns a partly filled object rather than null.
            XLog.e("处理数据错误");
        }
        return jsonObject;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Writes the same keys as the static overload, so both outputs can be read by
            // parseWithJSON.
            jsonObject.put("groupPayType", groupPayType);
            jsonObject.put("cashierDiscountId", cashierDiscountId);
            jsonObject.put("cashierCouponId", cashierCouponId);
            jsonObject.put("cashierDiscountName", cashierDiscountName);
            jsonObject.put("cashierDiscountNum", cashierDiscountNum);
            jsonObject.put("actualReceipts", actualReceipts);
            jsonObject.put("faceValue", faceValue);
            jsonObject.put("groupPayChannel", groupPayChannel);
            jsonObject.put("metuanCouponId", metuanCouponId);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("dishGroupType", dishGroupType);
            jsonObject.put("couponDiscountId", couponDiscountId);
            return jsonObject;
        } catch (Exception e) {
            // As in the static overload, a failure returns the partly filled object rather than
            // null.
            XLog.e("处理数据错误");
        }
        return jsonObject;
    }
}
