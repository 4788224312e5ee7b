package com.talvatia.pay.device.socket.listener;

/**
 * Callbacks for server connection state and for results of scanning hosts and ports.
 */
public interface OnServerListener {
    /**
     * @param isConnect
     */
    void onServerStateChange(boolean isConnect);

    /**
     * @param rssi
     * @param hostName
     * @param isOpen
     * @param hosAddress
     */
    void onScanServer(float rssi, String hostName, boolean isOpen, String hosAddress);

    /**
     * @param isOpen
     * @param hosAddress
     */
    void onScanServerPort(boolean isOpen, String hosAddress);

}
