package com.talvatia.pay.saas.model;

/**
 * Base of the stored models: the row id each model keys on, and the hook that fills derived
 * fields from the stored JSON after a load.
 */
public abstract class DBBaseModel extends BaseModel {

    public abstract long getId();

    /**
     * Empty by default; override only when a model has derived fields.
     */
    public void parseWithJSON() {
    }
}
