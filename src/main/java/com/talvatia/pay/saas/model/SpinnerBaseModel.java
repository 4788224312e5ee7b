/*
 * Base for spinner entries: subclasses supply an id and display name; isCheck marks selection.
 */
package com.talvatia.pay.saas.model;

public abstract class SpinnerBaseModel extends BaseModel {
    public boolean isCheck;

    public abstract String getId();

    public abstract String getAdapterName();
}
