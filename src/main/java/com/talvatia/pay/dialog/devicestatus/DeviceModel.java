package com.talvatia.pay.dialog.devicestatus;

/**
 * One device row of the device status list.
 */
public class DeviceModel {
    private int background;
    private int image;
    private String description;
    private String error;
    /**
     * 1: the icon blinks.
     */
    private int anim;
    private boolean connected;

    public int getBackground() {
        return background;
    }

    public int getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getError() {
        return error;
    }

    public int getAnim() {
        return anim;
    }

    public boolean isConnected() {
        return connected;
    }
}
