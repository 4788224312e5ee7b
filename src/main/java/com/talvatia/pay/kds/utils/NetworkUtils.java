package com.talvatia.pay.kds.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * This device's own network address.
 */
public final class NetworkUtils {

    /**
     * The first IPv4 address of an active interface that isn't loopback, or "" when there is
     * none.
     */
    public static String getLocalIP() {
        try {
            // A null interface list makes Collections.list throw; that is caught and "" is
            // returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        // With several active interfaces, the enumeration order decides which
                        // address wins. IPv6-only devices get "".
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
