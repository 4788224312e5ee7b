/*
 * Pairs a tax type id with a hand-entered tax amount in a serializable bean, and the accessors
 * read and write the two fields directly.
 */
package com.talvatia.saas.order.client.tax.model;

import java.io.Serializable;

/**
 * 手动修改实付金额对应的税种税额
 */
public class ManualModifyTaxData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 税种ID
     */
    private Long taxTypeId;

    /**
     * 手动修改税额
     */
    private long modifiedTaxAmt;

    public Long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(Long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public long getModifiedTaxAmt() {
        return modifiedTaxAmt;
    }

    /**
     * Takes any long, including zero or negative values, and no range is checked.
     */
    public void setModifiedTaxAmt(long modifiedTaxAmt) {
        this.modifiedTaxAmt = modifiedTaxAmt;
    }
}
