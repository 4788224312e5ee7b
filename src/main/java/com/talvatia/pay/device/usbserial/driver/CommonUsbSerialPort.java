/*
 * Holds one port's connection and endpoints, and builds open, close, read and write on two hooks a
 * subclass supplies. open stores the connection and calls openInt, which must find both endpoints,
 * then binds one reusable UsbRequest to the IN endpoint. close releases that request, calls
 * closeInt and closes the connection. read queues the request on the caller's array and waits for
 * it, while write sends bulk transfers in packet-sized pieces. A port must therefore be opened
 * before either call, and can be opened again only after close.
 */
package com.talvatia.pay.device.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeoutException;

/**
 * The parts every port shares: the connection, bulk writes, and reads through a queued
 * UsbRequest on the IN endpoint.
 */
public abstract class CommonUsbSerialPort implements UsbSerialPort {

    protected final UsbDevice mDevice;
    protected final int mPortNumber;
    /**
     * Non-null exactly while the port is open; isOpen and the guards of open, close, read and
     * write all test it.
     */
    protected UsbDeviceConnection mConnection;
    protected UsbEndpoint mReadEndpoint;
    protected UsbEndpoint mWriteEndpoint;
    private UsbRequest mReadRequest;

    public CommonUsbSerialPort(UsbDevice device, int portNumber) {
        mDevice = device;
        mPortNumber = portNumber;
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public int getPortNumber() {
        return mPortNumber;
    }

    @Override
    public void open(UsbDeviceConnection connection) throws IOException {
        if (mConnection != null) {
            throw new IOException("Already open");
        }
        if (connection == null) {
            throw new IOException("Connection is null");
        }
        // Set before openInt so the subclass can use the connection, and so the close() in the
        // catch below finds it non-null.
        mConnection = connection;
        try {
            openInt();
            if (mReadEndpoint == null || mWriteEndpoint == null) {
                throw new IOException("Could not get read & write endpoints");
            }
            mReadRequest = new UsbRequest();
            mReadRequest.initialize(mConnection, mReadEndpoint);
        } catch (IOException e) {
            try {
                // Undoes whatever openInt managed before it failed; an error from close must not
                // hide the original exception, which is rethrown next.
                close();
            } catch (Exception ignored) {
            }
            throw e;
        }
    }

    protected abstract void openInt() throws IOException;

    protected abstract void closeInt();

    @Override
    public void close() throws IOException {
        if (mConnection == null) {
            throw new IOException("Already closed");
        }
        if (mReadRequest != null) {
            try {
                mReadRequest.cancel();
            } catch (Exception ignored) {
            }
            mReadRequest.close();
            mReadRequest = null;
        }
        try {
            // Errors from the subclass are swallowed so the connection below is still closed and
            // the port counts as closed again.
            closeInt();
        } catch (Exception ignored) {
        }
        mConnection.close();
        mConnection = null;
    }

    @Override
    public boolean isOpen() {
        return mConnection != null;
    }

    @Override
    public int read(byte[] dest, int timeout) throws IOException {
        if (mConnection == null || mReadRequest == null) {
            throw new IOException("Connection closed");
        }
        ByteBuffer buffer = ByteBuffer.wrap(dest);
        if (!mReadRequest.queue(buffer)) {
            throw new IOException("Queueing USB request failed");
        }
        UsbRequest response;
        try {
            // A timeout of 0 or less waits without limit; a positive one throws TimeoutException
            // when it runs out.
            response = timeout > 0 ? mConnection.requestWait(timeout) : mConnection.requestWait();
        } catch (TimeoutException e) {
            // The still-pending request is cancelled, and a read that got no data in time returns
            // 0 instead of failing.
            mReadRequest.cancel();
            return 0;
        }
        if (response == null) {
            throw new IOException("Waiting for USB request failed");
        }
        // The completed request advances the buffer's position by the bytes received, so the
        // position is the count.
        return buffer.position();
    }

    @Override
    public void write(byte[] src, int timeout) throws IOException {
        if (mConnection == null) {
            throw new IOException("Connection closed");
        }
        int offset = 0;
        while (offset < src.length) {
            // Pieces are at least 64 bytes, or the endpoint's packet size if that is larger: 150
            // bytes on a 64-byte endpoint go as 64, 64 and 22.
            int length = Math.min(src.length - offset, Math.max(mWriteEndpoint.getMaxPacketSize(), 64));
            int written = mConnection.bulkTransfer(mWriteEndpoint, src, offset, length, timeout);
            if (written <= 0) {
                throw new IOException("Error writing " + length + " bytes at offset " + offset);
            }
            offset += written;
        }
    }

    @Override
    public void setDTR(boolean value) throws IOException {
    }

    @Override
    public void setRTS(boolean value) throws IOException {
    }
}
