// Stand-in for the Galvedex scale service AIDL (not served by Maven): the scale service's calls. No such service runs here.
package com.galvedex.scalelibrary;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IScaleService extends IInterface {

    String getServiceVersion() throws RemoteException;

    void getData(IScaleCallback callback) throws RemoteException;

    String getFirmwareVersion() throws RemoteException;

    void zero() throws RemoteException;

    void tare() throws RemoteException;

    void digitalTare(int weight) throws RemoteException;

    int[] readAcceleData() throws RemoteException;

    void cancelGetData() throws RemoteException;

    void restart() throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void reqWeightOutPut() throws RemoteException;

    void stopWeightOutput() throws RemoteException;

    void setFilter(int type, int range) throws RemoteException;

    void enterCal() throws RemoteException;

    int getCalStatus() throws RemoteException;

    void clearCalStatus() throws RemoteException;

    void readZero() throws RemoteException;

    void readSpan() throws RemoteException;

    void saveCal() throws RemoteException;

    void abortCal() throws RemoteException;

    void setTcMode(int type) throws RemoteException;

    int getAdTemp() throws RemoteException;

    void writeTccPara(int[] data) throws RemoteException;

    void readTccPara(int[] data, int start) throws RemoteException;

    void setCreepMode(int mode) throws RemoteException;

    void setCreepPara(int df, int start) throws RemoteException;

    void setFirmwareVersionCallback(IFirmwareVersionCallback callback) throws RemoteException;

    void setAntiJitter(int num) throws RemoteException;

    void setFilterGeo(int type, int period, int range) throws RemoteException;

    int[] getCalInfo() throws RemoteException;

    void setBuzzerStatus(int status) throws RemoteException;

    int getBuzzerStatus() throws RemoteException;

    boolean writeGeo(int position) throws RemoteException;

    boolean openPort() throws RemoteException;

    boolean closePort() throws RemoteException;

    void setClearZeroRange(int[] data) throws RemoteException;

    int[] getClearZeroRange() throws RemoteException;

    boolean getGeoEnable() throws RemoteException;

    boolean setGeo(float position) throws RemoteException;

    float getGeo() throws RemoteException;

    boolean setZeroTrack(int data) throws RemoteException;

    int getZeroTrack() throws RemoteException;

    int getEventCounter() throws RemoteException;

    int getChecksum() throws RemoteException;

    int[] getCreepPara() throws RemoteException;

    void setUnitPrice(String price) throws RemoteException;

    String getUnitPrice() throws RemoteException;

    void setUnit(int num) throws RemoteException;

    int getUnit() throws RemoteException;

    int getMaxKg() throws RemoteException;

    String getEScaleSerial() throws RemoteException;

    int getStealStatus() throws RemoteException;

    int getTareMode() throws RemoteException;

    String getMinWeight() throws RemoteException;

    int getMaxWeight() throws RemoteException;

    int getWeightError() throws RemoteException;

    int getMaxNetWeight() throws RemoteException;

    boolean authorityCode(String code) throws RemoteException;

    boolean tareWithResult() throws RemoteException;

    boolean zeroWithResult() throws RemoteException;

    int getScaleStatus() throws RemoteException;

    String getMaxRange() throws RemoteException;

    String getErrorRange() throws RemoteException;

    float getMaxTareWeight() throws RemoteException;

    int setGravityAcceleration(int num) throws RemoteException;

    int setCalibrationZero() throws RemoteException;

    List<String> getCityAccelerations() throws RemoteException;

    int[] getCalibrations() throws RemoteException;

    abstract class Stub {
        /**
         * No Galvedex scale service runs here, so there is no proxy for a binder.
         */
        public static IScaleService asInterface(IBinder binder) {
            // Every binder gives null here. An AIDL-generated Stub is different: its asInterface
            // gives null only for a null binder, and otherwise gives the local object of the same
            // process or a proxy to the remote service.
            return null;
        }
    }
}
