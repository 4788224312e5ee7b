/*
 * The serializable input to the order discount calculation, with Lombok accessors. It carries the
 * items, promotions, cashier choices, combination configs, tax and surcharge rules and diner data.
 * Every list, the map, appointPromotionReq and oldWeakDisRatio start null, so readers must check
 * them for null. Only limitDisTypeData is created by default. Because the calculation changes the
 * lists in place, one object should not be reused for a second calculation that expects the
 * original input.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.DinerInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.collision.CollisionGoodsConfig;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.surcharge.model.SurchargeRuleInfo;
import com.talvatia.saas.order.client.tax.model.ManualModifyTaxData;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 订单优惠计算请求。计算过程会就地修改其中的列表（过滤活动、规则，合并、拆分明细）。
 */
@Data
public class OrderDisReqData implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 商品明细 */
    private List<ItemDisDetailData> detailDataList;
    /** 商品促销活动 */
    private List<GoodsPromotionData> promotionList;
    /** 收银员为商品指定的促销 */
    private List<AppointPromotionData> appointPromotionList;
    /** 指定促销买赠处理请求 */
    private AppointPromotionReq appointPromotionReq;
    /** 本次加购的商品ID */
    private long addGoodsId;
    /** 今天是否法定节假日 */
    private boolean holiday;
    /** 优惠限制，默认不限制 */
    private LimitDisTypeData limitDisTypeData = new LimitDisTypeData();
    /** 搭配购配置 */
    private List<CollisionGoodsConfig> collisionConfigList;
    /** 税费规则 */
    private List<TaxRuleInfo> taxRuleList;
    /** 过滤后按收费方式分组的税费规则，由税费计算写入 */
    private Map<String, List<TaxRuleInfo>> taxRuleMap;
    /** 手动改税数据 */
    private List<ManualModifyTaxData> manualModifyTaxList;
    /** 外加税生成的临时商品ID */
    private long tmpGoodsId;
    /** 就餐人员信息（老人残疾人免税） */
    private List<DinerInfo> dinerInfoList;
    /** 就餐总人数 */
    private int totalDinerCount;
    /** 老人残疾人免税比例（无人员明细时使用） */
    private BigDecimal oldWeakDisRatio;
    /** 附加费规则 */
    private List<SurchargeRuleInfo> surchargeRuleList;
}
