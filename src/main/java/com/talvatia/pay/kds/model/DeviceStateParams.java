/*
 * Serializable snapshot of a terminal's state: app and system versions, wired and wireless links,
 * attached printers, MQTT and network-type text, and storage and memory use. Several fields take
 * their values when the object is built: applicationId and applicationFlavor are fixed strings,
 * systemVersion comes from Build.VERSION.RELEASE, deviceTime from the wall clock, and deviceModel
 * joins two AppInfoUtils constants. Callers fill the remaining fields through setters and copy
 * storage figures into the nested DeviceInfo through its setData. DeviceInfo is both a public
 * field and exposed by getter and setter, so either path reaches the same object.
 */
package com.talvatia.pay.kds.model;

import android.os.Build;

import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.kds.utils.AppInfoUtils;

import java.io.Serializable;

/**
 * Both this class and the nested DeviceInfo implement Serializable, so the whole snapshot,
 * deviceInfo included, can go through Java serialization.
 */
public class DeviceStateParams implements Serializable {

    private String cashierId;//终端编号

    private String appVersion;//app客户端版本号

    private String centerHost;//中台地址

    private String applicationId = "com.talvatia.pay.kds";//应用id
    private String applicationFlavor = "kds";//应用版本

    private String systemVersion = Build.VERSION.RELEASE;//当前系统版本


    /**
     * Captured once at construction and never advanced unless setDeviceTime is called, so a reused
     * instance keeps reporting the moment it was created.
     */
    private long deviceTime = System.currentTimeMillis();

    /**
     * Created eagerly so callers can call setData on it without a null check; setDeviceInfo may
     * replace it, including with null.
     */
    public DeviceInfo deviceInfo = new DeviceInfo();

    private boolean hasUsbLabel;//是否有标签机
    private boolean hasUsbTicket;//是否有热敏机

    private boolean hasInTicket;//是否有内置热敏 默认false

    /**
     * Independent of isWifiConnect; nothing in this class keeps the two flags or the ethIp and
     * wifiIp values in step, so both links may be reported at once.
     */
    private boolean isEthConnect;//是否通过有线连接
    private String ethIp;

    private boolean isWifiConnect;//是否通过无线连接

    private String wifiIp;

    private String appCode;//工号

    /**
     * Built once from two AppInfoUtils constants joined by a single space, so a company of A and a
     * model of B give "A B"; setDeviceModel overrides it.
     */
    private String deviceModel = AppInfoUtils.DEVICE_COMPANY + " " + AppInfoUtils.DEVICE_MODEL;//安卓设备信息

    /**
     * Starts as an empty string rather than null, as do httpType and ticketTypeDesc, so these read
     * as non-null unless a setter passes null.
     */
    private String mqttConnect = "";//MQTT连接状态

    private String httpType = "";//网络类型


    private String ticketTypeDesc = "";//热敏机描述

    private String appSn;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    /**
     * The boolean fields keep the is prefix while their setters drop it, so setEthConnect writes
     * isEthConnect and setWifiConnect writes isWifiConnect.
     */
    public boolean isEthConnect() {
        return isEthConnect;
    }

    public void setEthConnect(boolean ethConnect) {
        isEthConnect = ethConnect;
    }

    public String getEthIp() {
        return ethIp;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public boolean isWifiConnect() {
        return isWifiConnect;
    }

    public void setWifiConnect(boolean wifiConnect) {
        isWifiConnect = wifiConnect;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public boolean isHasUsbTicket() {
        return hasUsbTicket;
    }

    public void setHasUsbTicket(boolean hasUsbTicket) {
        this.hasUsbTicket = hasUsbTicket;
    }

    public boolean isHasUsbLabel() {
        return hasUsbLabel;
    }

    public void setHasUsbLabel(boolean hasUsbLabel) {
        this.hasUsbLabel = hasUsbLabel;
    }

    public boolean isHasInTicket() {
        return hasInTicket;
    }

    public void setHasInTicket(boolean hasInTicket) {
        this.hasInTicket = hasInTicket;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCenterHost() {
        return centerHost;
    }

    public void setCenterHost(String centerHost) {
        this.centerHost = centerHost;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getHttpType() {
        return httpType;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    /**
     * Despite the is prefix this returns the MQTT status String stored by setMqttConnect, not a
     * boolean.
     */
    public String isMqttConnect() {
        return mqttConnect;
    }

    public void setMqttConnect(String mqttConnect) {
        this.mqttConnect = mqttConnect;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationFlavor() {
        return applicationFlavor;
    }

    public void setApplicationFlavor(String applicationFlavor) {
        this.applicationFlavor = applicationFlavor;
    }

    public String getTicketTypeDesc() {
        return ticketTypeDesc;
    }

    public void setTicketTypeDesc(String ticketTypeDesc) {
        this.ticketTypeDesc = ticketTypeDesc;
    }

    /**
     * Storage and memory figures; sizes are longs and the use rates are strings kept exactly as
     * given, with nothing computed in this class.
     */
    public static class DeviceInfo implements Serializable {
        public long pSdTSize;

        public long pSdVsize;

        public long eSdTSize;

        public long eSdVSize;

        public String  pSdRate;//内置内存使用率

        public long aMem;

        public String eSdRate;//sd卡使用率

        public long tMem;

        public String memRate;//运行内存使用率


        /**
         * Copies each figure field by field from the bean, with aMem taking availMem and tMem
         * taking totalMem. A null data throws NullPointerException at the first read, and units
         * and rate formats are whatever the bean already holds.
         */
        public void setData(StorageMemoryUseInfoBean data) {
            this.pSdTSize = data.dataTotalSize;//内置内存总大小
            this.pSdVsize = data.dataAvailableSize;//内置内存可用大小
            this.pSdRate = data.dataUseRate;//内置内存使用率
            this.eSdTSize = data.externalSDTotalSize;//sd卡总大小
            this.eSdVSize = data.externalSDAvailableSize;//sd卡可用大小
            this.eSdRate = data.sdUseRate;//sd卡使用率

            this.aMem = data.availMem;
            this.tMem = data.totalMem;

            this.memRate = data.ramUseRate;//运行内存使用率
        }

        public long getpSdTSize() {
            return pSdTSize;
        }

        public void setpSdTSize(long pSdTSize) {
            this.pSdTSize = pSdTSize;
        }

        public long getpSdVsize() {
            return pSdVsize;
        }

        public void setpSdVsize(long pSdVsize) {
            this.pSdVsize = pSdVsize;
        }

        public long geteSdTSize() {
            return eSdTSize;
        }

        public void seteSdTSize(long eSdTSize) {
            this.eSdTSize = eSdTSize;
        }

        public long geteSdVSize() {
            return eSdVSize;
        }

        public void seteSdVSize(long eSdVSize) {
            this.eSdVSize = eSdVSize;
        }

        public String getpSdRate() {
            return pSdRate;
        }

        public void setpSdRate(String pSdRate) {
            this.pSdRate = pSdRate;
        }

        public long getaMem() {
            return aMem;
        }

        public void setaMem(long aMem) {
            this.aMem = aMem;
        }

        public String geteSdRate() {
            return eSdRate;
        }

        public void seteSdRate(String eSdRate) {
            this.eSdRate = eSdRate;
        }

        public long gettMem() {
            return tMem;
        }

        public void settMem(long tMem) {
            this.tMem = tMem;
        }

        public String getMemRate() {
            return memRate;
        }

        public void setMemRate(String memRate) {
            this.memRate = memRate;
        }
    }
}
