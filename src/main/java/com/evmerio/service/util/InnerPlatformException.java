/*
 * Checked binder-style exception that InnerPlatformManager throws when bind or unbind arguments
 * are null.
 */
package com.evmerio.service.util;

import android.os.RemoteException;

public class InnerPlatformException extends RemoteException {
    
    public InnerPlatformException(String message) {
        super(message);
    }
    
}
