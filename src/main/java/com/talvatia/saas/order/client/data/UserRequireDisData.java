/*
 * Carries, for one order, the discounts the user qualifies for together with the payment entries
 * and the wipe-zero (rounding-off) settings, as a serializable value object. It holds only state:
 * each getter returns the stored reference as it is and each setter replaces it, with no checks or
 * copying, so a list passed in stays shared with the caller. Amounts are long values in fen, the
 * switch and type fields are two-character code strings, and taxWipeType starts as "00" while
 * every other field starts as null or zero.
 */
package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.data.req.FullOrderDisReq;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;

import java.io.Serializable;
import java.util.List;

/**
  * 用户符合的优惠数据
 */
public class UserRequireDisData implements Serializable {
    private static final long serialVersionUID = 55216099624356263L;
    /** 会员优惠 */
    private MemberRequireData MemberRequireData;
    /** 满减优惠 */
    private FullOrderDisReq fullOrderDisReq;
    /** 多付优惠 */
    private List<GroupPayRequireData> groupPayList;
    /** 支付数据 */
    private List<OrderPayData> orderPayList;
    /**抹零开关类型,00：开启，01：关闭*/
    private String wipeZeroType;

    /**抹零开关,00：开启，01：关闭*/
    private String mantissaSwitch;
    /**数字，抹零的卡券列表。抹零类型为为现金支付时，此字段为空*/
    private String mantissaContent;
    /**数字，抹零的支付方式列表。01微信，02支付宝，03银联刷卡，04卡券，05现金，06挂账，支持多选，*/
    private String wipeZeroSplit;
    /**抹零金额，单位分*/
    private long wipeZeroAmt;
    /**含税抹零类型,00：订单维度，01：商品维度*/
    private String taxWipeType = "00";


    /**
     * Returns the member discount data from the field whose name is the same as its type,
     * MemberRequireData; it stays null until the setter is called.
     */
    public MemberRequireData getMemberRequireData() {
        return MemberRequireData;
    }

    public void setMemberRequireData(
        MemberRequireData MemberRequireData) {
        // The parameter has the same name as the field, so the this. prefix is what makes the
        // value go into the field rather than back into the parameter.
        this.MemberRequireData = MemberRequireData;
    }

    public FullOrderDisReq getFullOrderDisReq() {
        return fullOrderDisReq;
    }

    public void setFullOrderDisReq(FullOrderDisReq fullOrderDisReq) {
        this.fullOrderDisReq = fullOrderDisReq;
    }

    public List<GroupPayRequireData> getGroupPayList() {
        return groupPayList;
    }

    public void setGroupPayList(
        List<GroupPayRequireData> groupPayList) {
        this.groupPayList = groupPayList;
    }

    public List<OrderPayData> getOrderPayList() {
        return orderPayList;
    }

    public void setOrderPayList(List<OrderPayData> orderPayList) {
        this.orderPayList = orderPayList;
    }
    public String getWipeZeroType() {
        return wipeZeroType;
    }

    public void setWipeZeroType(String wipeZeroType) {
        this.wipeZeroType = wipeZeroType;
    }

    public String getMantissaSwitch() {
        return mantissaSwitch;
    }

    public void setMantissaSwitch(String mantissaSwitch) {
        this.mantissaSwitch = mantissaSwitch;
    }

    public String getMantissaContent() {
        return mantissaContent;
    }

    public void setMantissaContent(String mantissaContent) {
        this.mantissaContent = mantissaContent;
    }

    public String getWipeZeroSplit() {
        return wipeZeroSplit;
    }

    public void setWipeZeroSplit(String wipeZeroSplit) {
        this.wipeZeroSplit = wipeZeroSplit;
    }

    /**
     * Amount in fen; it reads as zero when never set, since a primitive long cannot be null.
     */
    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

	/**
	 * @return taxWipeType
	 */
	public String getTaxWipeType() {
		// A new object returns "00" here; the value is null only if a caller sets null.
		return taxWipeType;
	}

	/**
	 * @param taxWipeType 要设置的 taxWipeType
	 */
	public void setTaxWipeType(String taxWipeType) {
		this.taxWipeType = taxWipeType;
	}

}
