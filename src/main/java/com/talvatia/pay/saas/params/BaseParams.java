package com.talvatia.pay.saas.params;

import java.io.Serializable;

/**
 * Base of the parameter objects sent as messages.
 */
public class BaseParams implements Serializable {
}
