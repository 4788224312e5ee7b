/*
 * Writes queued byte arrays to the scale connection from a background loop, at most one per 40 ms
 * pass, always taking from the head of a list guarded by a ReentrantLock. enqueue appends to the
 * tail, while push inserts at the head so that data goes out next.
 */
package com.example.scaler;

import com.example.io.BluetoothCtrl;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

class WriteThread extends Thread {
    private boolean running = false;
    final AclasScaler scaler;

    ReentrantLock lock = new ReentrantLock();
    ArrayList<byte[]> queue = new ArrayList<byte[]>();

    /**
     * Returns null when the queue is empty, which writeNext treats as nothing to send.
     */
    private byte[] takeNext() {
        byte[] next = null;
        lock.lock();
        if (queue.size() > 0) {
            next = queue.get(0);
            queue.remove(0);
        }
        lock.unlock();
        return next;
    }

    public void push(byte[] data) {
        lock.lock();
        queue.add(0, data);
        lock.unlock();
    }

    /**
     * Discards every unsent array, interrupts the sleep and blocks until the loop has finished its
     * last pass.
     */
    public synchronized void stopWriting() {
        running = false;
        clearQueue();
        interrupt();
        try {
            join();
        } catch (Exception e) {
        }
    }

    private void clearQueue() {
        lock.lock();
        queue.clear();
        lock.unlock();
    }

    @Override
    public void run() {
        super.run();
        while (running) {
            writeNext();
            try {
                sleep(40L);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    private void writeNext() {
        byte[] data = takeNext();
        if (data != null) scaler.connection.writeData(data);
    }

    public void enqueue(byte[] data) {
        lock.lock();
        queue.add(data);
        AclasScaler.debugLog(scaler, BluetoothCtrl.decode("") + AclasScaler.bytesToString(data, data.length));
        lock.unlock();
    }

    WriteThread(AclasScaler aclasScaler) {
        super();
        scaler = aclasScaler;
    }
}
