/*
 * Serializable base whose subclasses report an integer kind through getBeanType.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
    public abstract int getBeanType();
}
