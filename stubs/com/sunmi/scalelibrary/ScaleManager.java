// Stand-in for the Sunmi scale SDK (not served by Maven): the built-in scale service, absent here (never connects).
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.RemoteException;

public class ScaleManager {

    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    private static ScaleManager instance;

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleManager();
        }
        return instance;
    }

    /**
     * The connection is ignored: neither onServiceConnected nor onServiceDisconnect is ever
     * called, and getData never delivers a ScaleResult.
     */
    public void connectService(ScaleServiceConnection connection) {
    }

    public void getData(ScaleResult result) throws RemoteException {
    }

    public void cancelGetData() throws RemoteException {
    }

    public void zero() throws RemoteException {
    }

    public void tare() throws RemoteException {
    }

    public void digitalTare(int weight) throws RemoteException {
    }

    public void onDestroy() {
    }
}
