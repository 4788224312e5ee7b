// Stand-in for the Newland printer AIDL (not served by Maven): the built-in printer's calls used by the app.
package com.newland.aidl.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlPrinter extends IInterface {

    void addText(Bundle format, String text) throws RemoteException;

    void addPicture(Bundle format, Bitmap bitmap) throws RemoteException;

    void addQrCode(Bundle format, String qrCode) throws RemoteException;

    void addBarCode(Bundle format, String barCode) throws RemoteException;

    void startPrinter(AidlPrinterListener listener) throws RemoteException;

    void Papercut() throws RemoteException;

    abstract class Stub {
        /**
         * Gives null for every binder in this stub, unlike an AIDL-generated stub, which wraps a
         * remote binder in a proxy.
         */
        public static AidlPrinter asInterface(IBinder binder) {
            return null;
        }
    }
}
