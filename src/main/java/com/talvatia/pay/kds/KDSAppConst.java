package com.talvatia.pay.kds;

/**
 * Constants of the KDS app that LMAppConfig carries; no caller reads one through it.
 */
public interface KDSAppConst {
}
