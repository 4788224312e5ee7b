// Stand-in for the Aclas scale SDK (not served by Maven): the Aclas scale. There is no Aclas scale here: connecting returns an error code, the scale never reports connected and sends no readings.
package com.example.scaler;

import android.content.Context;
import android.util.Log;

import com.example.io.ComDevice;

import java.util.ArrayList;

public class AclasScaler {

    public interface AclasScalerListener {
        void onError(int errno, String errString);

        void onConnected();

        void onDisConnected();

        void onRcvData(WeightInfoNew weightInfo);

        void onUpdateProcess(int pos, int range);
    }

    public class WeightInfo {
    }

    public class WeightInfoNew {
        public double netWeight;
        public double tareWeight;
        public String unit = "kg";
        public boolean isStable;

        public WeightInfoNew(WeightInfo info) {
        }
    }

    /** Not connected here. */
    private static final int ERR_NOT_CONNECTED = -1;

    public boolean bLogFalg;
    final AclasScalerListener listener;
    ComDevice connection;

    public AclasScaler(int mode, Context context, AclasScalerListener listener) {
        this.listener = listener;
    }

    public int AclasConnect(String path, int baudRate, int flag) {
        return ERR_NOT_CONNECTED;
    }

    public int AclasConnect(int index) {
        return ERR_NOT_CONNECTED;
    }

    public boolean AclasIsConnect() {
        return false;
    }

    public void AclasDisconnect() {
    }

    public String AclasReadId() {
        return "";
    }

    public void AclasTare() {
    }

    public void AclasZero() {
    }

    public void getCommList(ArrayList<String> devices) {
    }

    byte[] parseHecr(byte[] buffer, int length, Integer start, Integer packetLength) {
        return null;
    }

    WeightInfo getWeight(byte[] packet) {
        return null;
    }

    static void debugLog(AclasScaler scaler, String msg) {
        if (scaler.bLogFalg) {
            Log.d("AclasScaler", msg);
        }
    }

    static String bytesToString(byte[] data, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(String.format("%02X ", data[i]));
        }
        return sb.toString().trim();
    }
}
