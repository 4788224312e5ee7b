/*
 * One stair of a stepped reduction; the calculator scans stairs from the end and takes the first
 * whose disStartAmt the amount reaches, so list order decides which stair wins.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

public class MultiBargainReduceStairParamData {
    private long disStartAmt; // 阶梯门槛
    private long disReduceAmt; // 阶梯优惠金额

    public long getDisStartAmt() {
        return disStartAmt;
    }

    public void setDisStartAmt(long disStartAmt) {
        this.disStartAmt = disStartAmt;
    }

    public long getDisReduceAmt() {
        return disReduceAmt;
    }

    public void setDisReduceAmt(long disReduceAmt) {
        this.disReduceAmt = disReduceAmt;
    }
}
