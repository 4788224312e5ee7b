/*
 * Empty serializable base type that the setting extension models extend.
 */
package com.talvatia.pay.saas.setting.ext;

import java.io.Serializable;

public class BaseExtModel implements Serializable {
}
