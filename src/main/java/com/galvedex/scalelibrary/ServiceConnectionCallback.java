/*
 * Adapts Android's ServiceConnection to the scale service: subclasses get a connected binder
 * already turned into an IScaleService through onConnected, and onDisconnected when the connection
 * drops.
 */
package com.galvedex.scalelibrary;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class ServiceConnectionCallback implements ServiceConnection {


    protected abstract void onConnected(IScaleService scaleService);

    protected abstract void onDisconnected();


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            onConnected(IScaleService.Stub.asInterface(service));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }
}
