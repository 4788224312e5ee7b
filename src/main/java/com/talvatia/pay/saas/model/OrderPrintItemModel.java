/*
 * Holds one print record for an order: the order and third-party numbers, the print time, an
 * action type and a channel label. It also has a to-one link to an OrderPrintModel and a to-many
 * list of GoodsPrintItemModel entries. The constructors fill it from a meal order, or from an
 * order plus one of its products, and set printTime to the current time. The channel starts empty
 * and gets a localized label only in the two product cases.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class OrderPrintItemModel extends BaseModel {
    private long id;
    /**
     * Set by OrderPrintItemModelCursor.put after each write. Being transient keeps it out of Java
     * serialization.
     */
    transient BoxStore __boxStore;

    private long orderNo; //订单号

    private String thirdOrderNo; //第三方订单号

    private long printTime; //打印时间

    private String actionType; //操作类型

    private String channel; //订单来源

    private ToMany<GoodsPrintItemModel> goodsRecord = new ToMany<>(this, OrderPrintItemModel_.goodsRecord);

    public OrderPrintItemModel() {
        this.channel = "";
    }

    /**
     * Although it is declared after the no-arg constructor, this initializer still runs before
     * every constructor body, as all field initializers do, so order is never null right after
     * construction.
     */
    private ToOne<OrderPrintModel> order = new ToOne<>(this, OrderPrintItemModel_.order); //订单信息

    public OrderPrintItemModel(MealOrderInfoModel order) {
        this.channel = "";
        // Order numbers of 100 or less are not copied, so orderNo stays 0. For example, 57 leaves
        // it at 0, while 1001 is stored.
        if (order.getOrderNo() > 100) {
            this.orderNo = order.getOrderNo();
        }
        this.thirdOrderNo = order.getThirdOrderNo();
        this.printTime = System.currentTimeMillis();
    }

    public OrderPrintItemModel(OrderModel orderModel, OrderProductModel product) {
        this.channel = "";
        // orderNo is copied only when the order model reports it valid; otherwise it keeps its
        // default of 0.
        if (orderModel.isVaildOrderNo()) {
            this.orderNo = orderModel.getOrderNo();
        }
        this.thirdOrderNo = orderModel.getThirdOrderNo();
        this.printTime = System.currentTimeMillis();
        // The channel-set check comes first, so when a product matches both conditions the first
        // label wins. A product matching neither keeps the empty channel.
        if (DataConstants.ChannelType.FyMinApp.contains(product.getAddDishChannel())) {
            this.channel = I18nUtils.getString(R.string.xiao_cheng_xu);
        } else if (product.isOprByPad()) {
            this.channel = I18nUtils.getString(R.string.dian_can_bao_3);
        }
    }

    public void setProductInfo() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(final long orderNo) {
        this.orderNo = orderNo;
    }

    public long getPrintTime() {
        return this.printTime;
    }

    public void setPrintTime(final long printTime) {
        this.printTime = printTime;
    }

    public ToOne<OrderPrintModel> getOrder() {
        return this.order;
    }

    public void setOrder(final ToOne<OrderPrintModel> order) {
        this.order = order;
    }

    public ToMany<GoodsPrintItemModel> getGoodsRecord() {
        return this.goodsRecord;
    }

    public void setGoodsRecord(final ToMany<GoodsPrintItemModel> goodsRecord) {
        this.goodsRecord = goodsRecord;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(final String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(final String actionType) {
        this.actionType = actionType;
    }
}
