/*
 * Holds the surcharge on one order detail line. It records which detail and goods it belongs to,
 * the surcharge amount, orgSurchargeAmt, the amount already reduced, the quantity, and the
 * surcharge id and type. It only stores values through getters and setters, and it is
 * Serializable, as is the SurchargeInfo whose detail list holds it. Amounts are whole long values,
 * while the quantity is a double.
 */
package com.talvatia.saas.order.client.surcharge.model;

import java.io.Serializable;

/**
 * 附加费详情
 *
 */
public class SurchargeDetailInfo implements Serializable {

	/**
	 * Fixed at 1; changing it makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * 单据明细流水号
     */
	private long detailNo; 
    private String thirdDetailNo;
    
    /**
     * 商品id
     */
    private long goodsId;
    
    /**
     * 商品名称
     */
    private String goodsName;
    
    /**
     * 商品附加费总金额（详情相加之和的金额）
     */
    private long surchargeAmt;
    
    private long orgSurchargeAmt;
    
    /**
     * 已减免的金额
     */
    private long disSurchargeAmt;
    
    /**
     * A double, so quantities may be fractional, unlike the long amounts beside it.
     */
    private double goodsNumber;
    
    /**
     * Boxed Long, so it stays null until set, while the primitive ids and amounts read 0.
     */
    private Long surchargeId;
    
    private String surchargeType;
    
    public long getDetailNo() {
		return detailNo;
	}
	public void setDetailNo(long detailNo) {
		this.detailNo = detailNo;
	}
	public String getThirdDetailNo() {
		return thirdDetailNo;
	}
	public void setThirdDetailNo(String thirdDetailNo) {
		this.thirdDetailNo = thirdDetailNo;
	}
	public long getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public long getSurchargeAmt() {
		return surchargeAmt;
	}
	public void setSurchargeAmt(long surchargeAmt) {
		this.surchargeAmt = surchargeAmt;
	}
	public long getOrgSurchargeAmt() {
		return orgSurchargeAmt;
	}
	public void setOrgSurchargeAmt(long orgSurchargeAmt) {
		this.orgSurchargeAmt = orgSurchargeAmt;
	}
	public long getDisSurchargeAmt() {
		return disSurchargeAmt;
	}
	public void setDisSurchargeAmt(long disSurchargeAmt) {
		this.disSurchargeAmt = disSurchargeAmt;
	}
	public double getGoodsNumber() {
		return goodsNumber;
	}
	public void setGoodsNumber(double goodsNumber) {
		this.goodsNumber = goodsNumber;
	}
	public Long getSurchargeId() {
        return surchargeId;
    }
    public void setSurchargeId(Long surchargeId) {
        this.surchargeId = surchargeId;
    }
    public String getSurchargeType() {
        return surchargeType;
    }
    public void setSurchargeType(String surchargeType) {
        this.surchargeType = surchargeType;
    }
}
