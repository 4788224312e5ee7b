/*
 * Adapts Android's ServiceConnection to the platform service. A non-null binder is wrapped by the
 * AIDL Stub.asInterface into IPlatformService and passed to onConnected, while a null binder is
 * ignored. Loss of the service reaches subclasses as onDisconnected.
 */
package com.evmerio.service.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evmerio.service.IPlatformService;

public abstract class InnerPlatformServiceCallback implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            IPlatformService platformService = IPlatformService.Stub.asInterface(service);
            onConnected(platformService);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }

    protected abstract void onConnected(IPlatformService platformService);

    protected abstract void onDisconnected();

}
