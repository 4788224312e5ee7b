// Stand-in for the Landi print service AIDL (not served by Maven): the built-in printer's calls used by the app.
package com.landi.print.service;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

public interface IPrintService {

    void printerInit() throws RemoteException;

    String getPrinterVersion() throws RemoteException;

    String getPrinterSerialNo() throws RemoteException;

    void enterPrinterBuffer(boolean clean) throws RemoteException;

    void exitPrinterBufferWithCallback(boolean commit, ICallback callback) throws RemoteException;

    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void setFontSize(float fontSize, ICallback callback) throws RemoteException;

    void printText(String text, ICallback callback) throws RemoteException;

    void printColumnsString(String[] texts, int[] widths, int[] aligns, ICallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) throws RemoteException;

    void lineWrap(int n, ICallback callback) throws RemoteException;

    void cutPaper(ICallback callback) throws RemoteException;

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    abstract class Stub {
        /**
         * No Landi service runs here; a binder never reaches this.
         */
        public static IPrintService asInterface(IBinder binder) {
            // Gives null for any binder, unlike an AIDL-generated Stub, which gives null only for
            // a null binder and otherwise a local object or a remote proxy.
            return null;
        }
    }
}
