/*
 * Moves bytes between a port and a listener on whatever thread calls run. run repeats step until
 * stop() or an exception. Each step first sends everything writeAsync has collected, then reads
 * once and passes any bytes to the listener. The volatile state is the only signal between the
 * caller and the loop. A finished run leaves it STOPPED, so the instance can be run again.
 */
package com.talvatia.pay.device.usbserial.util;

import com.talvatia.pay.device.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs the port: reads it in a loop and hands what came to the listener, and writes what
 * writeAsync queued. Stops on stop() or on the first error, which the listener gets.
 */
public class SerialInputOutputManager implements Runnable {

    /**
     * Also bounds how long stop() takes to be seen, since the loop checks the state only between
     * steps.
     */
    private static final int READ_TIMEOUT = 200;
    private static final int BUFFER_SIZE = 4096;

    public enum State {
        STOPPED,
        RUNNING,
        STOPPING
    }

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort mPort;
    private Listener mListener;
    private final ByteBuffer mReadBuffer = ByteBuffer.allocate(BUFFER_SIZE);
    /**
     * Collects writeAsync data until the next step; more than 4096 pending bytes makes put throw
     * BufferOverflowException in the caller.
     */
    private final ByteBuffer mWriteBuffer = ByteBuffer.allocate(BUFFER_SIZE);
    private volatile State mState = State.STOPPED;

    public SerialInputOutputManager(UsbSerialPort port) {
        this(port, null);
    }

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        mPort = port;
        mListener = listener;
    }

    public synchronized void setListener(Listener listener) {
        mListener = listener;
    }

    public synchronized Listener getListener() {
        return mListener;
    }

    public void writeAsync(byte[] data) {
        synchronized (mWriteBuffer) {
            mWriteBuffer.put(data);
        }
    }

    public synchronized void stop() {
        if (mState == State.RUNNING) {
            mState = State.STOPPING;
        }
    }

    public State getState() {
        return mState;
    }

    @Override
    public void run() {
        synchronized (this) {
            // A second run on the same instance while it is RUNNING or STOPPING is refused.
            if (mState != State.STOPPED) {
                throw new IllegalStateException("Already running");
            }
            mState = State.RUNNING;
        }
        try {
            while (mState == State.RUNNING) {
                step();
            }
        } catch (Exception e) {
            Listener listener = getListener();
            if (listener != null) {
                listener.onRunError(e);
            }
        } finally {
            mState = State.STOPPED;
        }
    }

    private void step() throws IOException {
        byte[] outBuff = null;
        synchronized (mWriteBuffer) {
            // position() is the number of queued bytes; rewind, get and clear copy them out and
            // empty the buffer for the next writeAsync.
            int len = mWriteBuffer.position();
            if (len > 0) {
                outBuff = new byte[len];
                mWriteBuffer.rewind();
                mWriteBuffer.get(outBuff, 0, len);
                mWriteBuffer.clear();
            }
        }
        if (outBuff != null) {
            mPort.write(outBuff, READ_TIMEOUT);
        }
        int len = mPort.read(mReadBuffer.array(), READ_TIMEOUT);
        if (len > 0) {
            Listener listener = getListener();
            if (listener != null) {
                byte[] data = new byte[len];
                // The port wrote into the backing array while the buffer's position stayed at 0,
                // so this copies the first len bytes.
                mReadBuffer.get(data, 0, len);
                listener.onNewData(data);
            }
            mReadBuffer.clear();
        }
    }
}
