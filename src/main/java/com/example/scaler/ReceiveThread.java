/*
 * Runs a background loop that reads bytes from the scale connection into an accumulation buffer,
 * extracts packets with the scaler's parser and routes them: weight readings go to the scaler's
 * listener and other replies go to a one-slot output that readData hands to a caller. The loop
 * steps and readData all synchronize on this thread object, and storeOutput and readData pass one
 * reply at a time through wait/notify. After a fixed four-byte sequence is seen in unparsed input,
 * later input is forwarded raw until the flag is cleared.
 */
package com.example.scaler;

import android.util.Log;

import com.example.io.BluetoothCtrl;

class ReceiveThread extends Thread {
    private final int bufferSize;
    private final int chunkSize;
    final AclasScaler scaler;
    private boolean running;
    private byte[] buffer;
    private byte[] readChunk;
    private int bufferLength;
    private boolean dataReady;
    private byte[] outBuffer;
    private int dataLength;
    private boolean gotoDetected;

    /**
     * Takes at most one packet per call from the accumulated bytes, removes it from the buffer and
     * dispatches it; if nothing parses, the buffer is kept so later chunks can complete the
     * packet.
     */
    private synchronized void processBuffer() {
        AclasScaler.WeightInfo w;
        if (!gotoDetected) {
            if (bufferLength > 0) {
                Integer packetStart = -1;
                Integer packetLength = -1;
                AclasScaler.debugLog(scaler, BluetoothCtrl.decode("") + bufferLength + BluetoothCtrl.decode("") + AclasScaler.bytesToString(buffer, bufferLength));
                byte[] packet = scaler.parseHecr(buffer, bufferLength, packetStart, packetLength);
                if (packet != null) {
                    if (packet.length < 2) {
                        bufferLength = 0;
                        return;
                    }
                    // The last two bytes of a parsed packet hold its start and length in the buffer
                    byte tmp1 = packet[packet.length - 2];
                    Integer nextStart = (int) tmp1;
                    tmp1 = packet[packet.length - 1];
                    Integer nextLength = (int) tmp1;
                    // Trailer bytes are signed, so a value above 127 reads as negative and resets
                    // the buffer, as does a range that runs past the stored bytes.
                    if (nextStart < 0 || nextLength < 0 || nextStart + nextLength > bufferLength) {
                        bufferLength = 0;
                        return;
                    }
                    // Shifts bytes after the packet down over it: with length 20, start 4 and
                    // packet length 10, bytes 14..19 move to 4..9 and the length becomes 10.
                    if (nextStart + nextLength < bufferLength) {
                        for (int idx = 0; idx < bufferLength - (nextStart + nextLength); idx++)
                            buffer[nextStart + idx] = buffer[nextStart + nextLength + idx];
                    }
                    bufferLength -= nextLength;
                    // When the packet ended exactly at the buffer's end, the leftover bytes before
                    // it are discarded too: start 10, packet length 10, length 20 leaves 10, which
                    // equals the start, so it becomes 0.
                    if (bufferLength > 0 && nextStart == bufferLength) bufferLength = 0;
                    w = scaler.getWeight(packet);
                    // A weight with no listener set is dropped without reaching the output slot.
                    if (w != null) {
                        if (scaler.listener != null) {
                            AclasScaler.WeightInfoNew weightInfo = scaler.new WeightInfoNew(w);
                            scaler.listener.onRcvData(weightInfo);
                            return;
                        }
                    } else if (packet.length <= 6 || packet[5] != 0x50 || packet[6] != 0x07) {
                        storeOutput(packet, packet.length);
                        return;
                    }
                } else {
                    boolean gotoFound = scanForGoto(buffer, bufferLength);
                    if (gotoFound) {
                        storeOutput(buffer, bufferLength);
                        gotoDetected = true;
                        bufferLength = 0;
                        return;
                    }
                }
            }
        } else {
            // In this mode every chunk read is forwarded unparsed and the buffer emptied.
            if (bufferLength > 0) {
                storeOutput(buffer, bufferLength);
                bufferLength = 0;
            }
        }
    }

    private synchronized void storeOutput(byte[] data, int len) {
        if (data != null && data.length <= 1024) {
            // If the previous reply has not been collected, waits up to 500 ms, releasing the
            // monitor so readData can take it, then overwrites the slot either way.
            if (dataReady) {
                try {
                    wait(500L);
                } catch (InterruptedException e) {
                    Log.e("AclasScaler", BluetoothCtrl.decode("") + e.toString());
                }
            }

            dataLength = len;
            System.arraycopy(data, 0, outBuffer, 0, len);
            dataReady = true;
            notify();
        }
    }

    ReceiveThread(AclasScaler aclasScaler) {
        super();
        scaler = aclasScaler;
        bufferSize = 1024;
        chunkSize = 512;
        running = false;
        buffer = new byte[bufferSize];
        readChunk = new byte[chunkSize];
        bufferLength = 0;
        dataReady = false;
        outBuffer = new byte[bufferSize];
        dataLength = -1;
        gotoDetected = false;
    }

    public synchronized byte[] readData(int timeout) {
        if (!dataReady) {
            try {
                wait(timeout);
                // Data is returned only if storeOutput filled the slot; a timeout leaves
                // dataLength at 0 and yields null.
                if (dataLength > 0) {
                    byte[] result = new byte[dataLength];
                    System.arraycopy(outBuffer, 0, result, 0, dataLength);
                    dataReady = false;
                    dataLength = 0;
                    return result;
                }
                Log.e("AclasScaler", BluetoothCtrl.decode("") + dataLength);
                return null;
            } catch (InterruptedException e) {
                Log.e("AclasScaler", BluetoothCtrl.decode("") + e.toString());
            }
            return null;
        } else {
            byte[] result = null;
            if (dataLength > 0) {
                result = new byte[dataLength];
                System.arraycopy(outBuffer, 0, result, 0, dataLength);
                dataReady = false;
                dataLength = 0;
            }
            return result;
        }
    }

    private synchronized void readFromPort() {
        int len = scaler.connection.readData(readChunk, chunkSize, 30);
        if (len > 0) {
            int offset = bufferLength;
            // On overflow the old bytes are dropped and the chunk is written from position 0:
            // length 600 plus 500 new bytes reaches 1100, so the buffer restarts holding just
            // those 500.
            if (bufferLength + len >= 1024) offset = 0;
            bufferLength = offset;
            System.arraycopy(readChunk, 0, buffer, offset, len);
            bufferLength += len;
        }
    }

    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    private synchronized void clearGotoFlag() {
        gotoDetected = false;
    }

    /**
     * Clears running so the loop exits after its current pass, wakes any waiter and interrupts a
     * sleep in progress.
     */
    public synchronized void stopReading() {
        running = false;
        notifyAll();
        interrupt();
        try {
            sleep(150L);
        } catch (Exception e) {
        }
        gotoDetected = false;
    }

    private boolean scanForGoto(byte[] data, int len) {
        boolean found = false;
        // Stops three short of len so the four-byte comparison stays inside the data; it keeps
        // scanning after a match.
        for (int i = 0; i < len - 3; ++i) {
            if (data[i] == 103 && data[i + 1] == 111 && data[i + 2] == 116 && data[i + 3] == 111) {
                AclasScaler.debugLog(scaler, BluetoothCtrl.decode(""));
                found = true;
            }
        }
        return found;
    }

    @Override
    public void run() {
        super.run();
        // Each pass reads once, with a 30 ms port timeout, parses once and sleeps 40 ms; start
        // sets running before the loop begins.
        while (running) {
            readFromPort();
            processBuffer();
            try {
                sleep(40L);
            } catch (Exception e) {
            }
        }
    }
}
