package com.talvatia.pay.http;

import android.net.Network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves host names through the Network set last (the Wi-Fi link), so the Wi-Fi clients look
 * names up on the link they send on; without a Network the system resolver is used.
 */
public class NetworkDns implements Dns {

    private static final NetworkDns instance = new NetworkDns();

    /**
     * This is volatile because setNetwork and lookup run on different threads. lookup reads it
     * once into a local, so a change mid-call cannot mix two networks.
     */
    private volatile Network network;

    public static NetworkDns getInstance() {
        return instance;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Network current = network;
        if (current == null) {
            return Dns.SYSTEM.lookup(hostname);
        }
        // Network.getAllByName throws UnknownHostException when the name is not found on that
        // link, as the Dns contract expects.
        return Arrays.asList(current.getAllByName(hostname));
    }
}
