/*
 * A process-wide registry of SSBluetoothDataWork links, keyed by Bluetooth address. Every method
 * is synchronized on the single instance, so callers asking for the same address share one link.
 */
package com.talvatia.pay.device.bluetooth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The Bluetooth printer links, one per address.
 */
public class SSBluetoothManager {

    private static SSBluetoothManager instance;
    private final Map<String, SSBluetoothDataWork> works = new HashMap<>();

    public static synchronized SSBluetoothManager getInstance() {
        if (instance == null) {
            instance = new SSBluetoothManager();
        }
        return instance;
    }

    public synchronized SSBluetoothDataWork get(String address) {
        return works.get(address);
    }

    /**
     * Only the context from the first call for an address is kept; later calls reuse that link.
     */
    public synchronized SSBluetoothDataWork getOrCreate(Context context, String address) {
        SSBluetoothDataWork work = works.get(address);
        if (work == null) {
            work = new SSBluetoothDataWork(context, address);
            works.put(address, work);
        }
        return work;
    }

    public synchronized void remove(String address) {
        SSBluetoothDataWork work = works.remove(address);
        if (work != null) {
            // Closes the removed link's socket so it is not left open outside the map.
            work.reset();
        }
    }
}
