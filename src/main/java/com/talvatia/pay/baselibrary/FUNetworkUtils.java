/*
 * Finds this device's IPv4 address on Ethernet, Wi-Fi or cellular links, and checks reachability
 * with the system ping command. Interface lookups match the lower-cased interface name against a
 * prefix: eth, wlan or rmnet. The cellular path first asks ConnectivityManager, which needs init
 * to have stored an application context, then falls back to the rmnet prefix. getBestIp tries
 * these in the order Ethernet, Wi-Fi, cellular and returns the first non-empty answer.
 */
package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络地址
 */
public class FUNetworkUtils {
    /**
     * Set by init. While it is null, getCellularIp returns null at once and getSimIP relies on the
     * name lookup alone.
     */
    private static Context applicationContext;
    public static final String ETH = "eth";
    public static final String SIM = "rmnet";
    public static final String WIFI = "wlan";

    /**
     * 初始化，保存Application，用于获取网络状况
     * 尤其是通过4g的时候，需要查找出对应的地址
     */
    public static void init(Context context) {
        if (context != null) {
            // Keeps the application context rather than the one passed in, so a short-lived
            // context given here is not retained.
            applicationContext = context.getApplicationContext();
        }
    }

    public static String getEthIP() {
        return getIP(ETH);
    }

    public static String getWifiIP() {
        return getIP(WIFI);
    }

    /**
     * 获取4g ip，先通过ConnectivityManager获取，获取不到再按网卡名查找
     */
    public static String getSimIP() {
        String cellularIp = getCellularIp();
        if (!TextUtils.isEmpty(cellularIp)) {
            return cellularIp;
        } else {
            return getIP(SIM);
        }
    }

    /**
     * 获取4g的ip地址
     */
    private static String getCellularIp() {
        if (applicationContext == null) {
            return null;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return null;
            }
            Network[] networks = connectivityManager.getAllNetworks();
            // Scans every network, not only the active one, and returns the first non-loopback
            // IPv4 address on the first cellular network that has one; IPv6 addresses are skipped.
            for (Network activeNetwork : networks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null
                        && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
                    if (linkProperties != null) {
                        for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                            InetAddress address = linkAddress.getAddress();
                            if (!address.isLoopbackAddress()) {
                                if (address instanceof Inet4Address) {
                                    return address.getHostAddress();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /***
     * 获取网络
     */
    public static String getBestIp() {
        // Returns null only when all three lookups come up empty.
        String ethIP = getEthIP();
        if (!TextUtils.isEmpty(ethIP)) {
            return ethIP;
        }
        String wifiIP = getWifiIP();
        if (!TextUtils.isEmpty(wifiIP)) {
            return wifiIP;
        }
        String simIP = getSimIP();
        return simIP;
    }


    /**
     * Checks every interface that is up and whose name starts with type, e.g. eth0 for eth. hostIP
     * is overwritten on each match, so if eth0 and eth1 are both up, the last IPv4 address seen
     * wins; null means no match was found.
     */
    public static String getIP(String type) {
        String hostIP = null;
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                try {
                    // If isUp or getName throws, the exception is swallowed and the addresses of
                    // that interface are still read.
                    if (!ni.isUp() || !ni.getName().toLowerCase().startsWith(type)) {
                        continue;
                    }
                } catch (Exception e) {
                }
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    // 只取ipv4
                    if (!ia.isLoopbackAddress() && ia instanceof Inet4Address) {
                        hostIP = ia.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hostIP;
    }

    /**
     * @param ip    ipv4地址
     * @param count 次数 -c
     * @param delay 不同ping时间间隔 -i 单位秒
     * @param time  连接 等待时间单位秒 -W
     * @return 是否ping 通
     */
    public static boolean isConnectPing(String ip, int count, double delay, int time) {
        Process process = null;
        // For example, count 3, delay 0.2 and time 1 give "ping -c 3 -i 0.2 -W 1" followed by the
        // ip.
        String cmd = String.format("ping -c %s -i %s -W %s %s", count, delay, time, ip);
        try {
            process = Runtime.getRuntime().exec(cmd);
            if (process != null) {
                // Blocks the calling thread until ping exits, and only exit status 0 counts as
                // reachable. Any exception, including interruption while waiting, makes the method
                // return false.
                int ret = process.waitFor();
                return ret == 0;
            }
        } catch (Exception e) {
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

}
