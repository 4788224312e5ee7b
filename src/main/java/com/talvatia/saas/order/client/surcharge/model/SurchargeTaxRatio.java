/*
 * Plain bean storing a ratio as a long numerator and a long denominator, with no decimal form.
 * Callers that divide by denom must handle a zero value themselves.
 */
package com.talvatia.saas.order.client.surcharge.model;

import java.io.Serializable;

/**
 * 附加费计税占比 num / denom：某税规覆盖的收费基数 / 附加费总收费基数（两者同比例放大为整数）
 */
public class SurchargeTaxRatio implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 分子：该税规覆盖的收费基数 */
    private long num;
    /** 分母：总收费基数 */
    private long denom;

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public long getDenom() {
        return denom;
    }

    public void setDenom(long denom) {
        this.denom = denom;
    }
}
