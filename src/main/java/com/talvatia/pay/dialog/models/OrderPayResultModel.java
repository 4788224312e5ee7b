package com.talvatia.pay.dialog.models;

/**
 * Text of the pay-result floating window.
 */
public class OrderPayResultModel {
    public String des;
}
