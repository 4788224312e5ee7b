package com.talvatia.pay.kds.base;

import java.io.Serializable;

/**
 * Serializable base of the kds models and settings.
 */
public class BaseModel implements Serializable {
}
