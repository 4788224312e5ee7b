/*
 * Simple holder pairing a device ip string with its serial string.
 */
package com.talvatia.pay.kds.model;

public class Device {
    public String ip;
    public String serial;
    public Device(String ip, String serial){
        this.ip = ip;
        this.serial = serial;
    }
}
