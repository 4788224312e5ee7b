/*
 * Plain data holder for a producer name, an order print type, a list of detail ids to print, a
 * card payment URL and an order number. It exposes each value through a getter and a setter, with
 * no validation or copying.
 */
package com.talvatia.pay.device.cloud;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.List;

public class OldCompanyModel extends BaseModel{
    private String tmProducerName;
    private String orderPrintType;
    private List<Long> shouldPrintDetailList;
    private String payByCardUrl;
    /**
     * Primitive long, so an unset order number reads as 0 rather than null.
     */
    private long orderNo;

    public String getTmProducerName() {
        return tmProducerName;
    }

    public void setTmProducerName(String tmProducerName) {
        this.tmProducerName = tmProducerName;
    }

    public String getOrderPrintType() {
        return orderPrintType;
    }

    public void setOrderPrintType(String orderPrintType) {
        this.orderPrintType = orderPrintType;
    }

    public List<Long> getShouldPrintDetailList() {
        return shouldPrintDetailList;
    }

    /**
     * Stores the caller's list reference as given; null is accepted.
     */
    public void setShouldPrintDetailList(List<Long> shouldPrintDetailList) {
        this.shouldPrintDetailList = shouldPrintDetailList;
    }

    public String getPayByCardUrl() {
        return payByCardUrl;
    }

    public void setPayByCardUrl(String payByCardUrl) {
        this.payByCardUrl = payByCardUrl;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
}
