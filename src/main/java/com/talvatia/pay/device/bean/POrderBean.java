/*
 * BaseBean kind whose getBeanType always reports 1.
 */
package com.talvatia.pay.device.bean;

public class POrderBean extends BaseBean {
    @Override
    public int getBeanType() {
        return 1;
    }
}
