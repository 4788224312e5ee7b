/*
 * Abstract base whose subclasses return a type code from getType; the constants run 0 to 4, and
 * MAX_TYPE_COUNT equals their count, five.
 */
package com.talvatia.pay.saas.model;

public abstract class PriceModel extends BaseModel {
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_PRICE = 1;
    public static final int TYPE_PAY_TYPE = 2;
    public static final int TYPE_OFFER = 3;
    public static final int SMALL_ORDER_REFUNDE = 4;
    public static final int MAX_TYPE_COUNT = 5;

    public abstract int getType();

}
