/*
 * A named thread that reads up to 1024 bytes at a time from the given stream. It passes a copy of
 * each non-empty read to the callback, and the callback runs on this thread. The loop ends at end
 * of stream, on an IOException, or once close has cleared the flag.
 */
package com.talvatia.pay.device.serialPort;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a serial port until closed and hands each chunk that arrives to the callback.
 */
public class SerialReadThread extends Thread {

    public interface ReadThreadCallBack {
        void callBack(byte[] data);
    }

    private final InputStream mInputStream;
    private ReadThreadCallBack callBack;
    private volatile boolean running = true;

    public SerialReadThread(InputStream inputStream) {
        super("SerialReadThread");
        mInputStream = inputStream;
    }

    public void setCallBack(ReadThreadCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        while (running && !isInterrupted()) {
            try {
                int size = mInputStream.read(buffer);
                if (size < 0) {
                    break;
                }
                if (size > 0 && callBack != null) {
                    byte[] data = new byte[size];
                    // A fresh array is made for each chunk, because the next read reuses buffer.
                    System.arraycopy(buffer, 0, data, 0, size);
                    callBack.callBack(data);
                }
            } catch (IOException e) {
                break;
            }
        }
    }

    /**
     * Stops reading and closes the port's input.
     */
    public void close() {
        // Checked before each read, so the loop stops once the current read returns.
        running = false;
        interrupt();
        try {
            mInputStream.close();
        } catch (IOException ignored) {
        }
    }
}
