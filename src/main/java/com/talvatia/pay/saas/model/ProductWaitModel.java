/*
 * Holds one order item waiting to be output, identified by order and detail numbers with optional
 * third-party equivalents, plus a wait time and a creation time string. It is written to the store
 * through ProductWaitModelCursor and can be built from an OrderProductModel.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

/**
 * 等待出单的商品
 */
public class ProductWaitModel extends DBBaseModel {    private String crtTime;
    private long id;
    private long orderNo;    private long waitTime;
    /**
     * The third-party numbers start as empty strings rather than null, so the cursor stores them
     * unless a caller explicitly sets null.
     */
    private String thirdOrderNo = "";    public ProductWaitModel() {    }    public void setId(long id) {
        this.id = id;
    }    public long getOrderNo() {        return orderNo;
    }    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }    public String getThirdOrderNo() {        return thirdOrderNo;
    }    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }    private long detailNo;    public long getDetailNo() {
        return detailNo;
    }    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }    private String thirdDetailNo = "";    public String getThirdDetailNo() {
        return thirdDetailNo;
    }    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }    public static ProductWaitModel fromOrderProductModel(OrderProductModel m) {
        // Copies only the creation time and the two detail numbers; the order numbers and the wait
        // time stay at their defaults (0 and an empty string) until the caller sets them.
        ProductWaitModel model = new ProductWaitModel();
        model.setCrtTime(m.getDishCrtTm());
        model.setDetailNo(m.getDetailNo());
        model.setThirdDetailNo(m.getThirdDetailNo());
        return model;
    }    public long getWaitTime() {
        return waitTime;
    }    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }    @Override
    public long getId() {
        return 0L;
    }    public String getCrtTime() {
        return crtTime;
    }    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }
}
