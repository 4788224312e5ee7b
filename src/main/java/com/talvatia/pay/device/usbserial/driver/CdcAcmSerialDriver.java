/*
 * A driver for USB CDC/ACM devices that exposes a single port. The inner port's openInt picks the
 * communication interface and the data interface by their class. It claims both and takes the bulk
 * IN and OUT endpoints as the read and write endpoints. Line coding and the DTR/RTS lines are sent
 * as class control transfers addressed to the control interface. mConnection, mReadEndpoint and
 * mWriteEndpoint are inherited from CommonUsbSerialPort.
 */
package com.talvatia.pay.device.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * USB CDC/ACM serial devices (most USB scales and their cables): a data interface with one bulk
 * IN and one bulk OUT endpoint; line settings go as class requests to the control interface.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {

    /**
     * bmRequestType for host-to-device class requests to an interface: type class (0x20) ORed with
     * recipient interface (0x01), which gives 0x21.
     */
    private static final int USB_RT_ACM = UsbConstants.USB_TYPE_CLASS | 0x01;
    /**
     * CDC request codes: SET_LINE_CODING carries a 7-byte body, and SET_CONTROL_LINE_STATE puts
     * the line bits in wValue.
     */
    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;

    private final UsbDevice mDevice;
    private final UsbSerialPort mPort;

    public CdcAcmSerialDriver(UsbDevice device) {
        mDevice = device;
        mPort = new CdcAcmSerialPort(device, 0);
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        // Returns the one port made in the constructor, inside an immutable list.
        return Collections.singletonList(mPort);
    }

    /**
     * Whether the device has a CDC data interface.
     */
    public static boolean isCdcDevice(UsbDevice device) {
        // Checks only for a CDC data class interface, because openInt also works without a control
        // interface.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                return true;
            }
        }
        return false;
    }

    class CdcAcmSerialPort extends CommonUsbSerialPort {

        private UsbInterface mControlInterface;
        private UsbInterface mDataInterface;
        private boolean mDtr;
        private boolean mRts;

        CdcAcmSerialPort(UsbDevice device, int portNumber) {
            super(device, portNumber);
        }

        @Override
        public UsbSerialDriver getDriver() {
            return CdcAcmSerialDriver.this;
        }

        @Override
        protected void openInt() throws IOException {
            // If several interfaces share a class, the last one found is the one kept.
            for (int i = 0; i < mDevice.getInterfaceCount(); i++) {
                UsbInterface usbInterface = mDevice.getInterface(i);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                    mControlInterface = usbInterface;
                } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                    mDataInterface = usbInterface;
                }
            }
            if (mDataInterface == null) {
                throw new IOException("No data interface");
            }
            // A device without a control interface is allowed, and its control requests then go to
            // index 0; force true detaches any kernel driver that holds the interface.
            if (mControlInterface != null && !mConnection.claimInterface(mControlInterface, true)) {
                throw new IOException("Could not claim control interface");
            }
            if (!mConnection.claimInterface(mDataInterface, true)) {
                throw new IOException("Could not claim data interface");
            }
            // Endpoints that are not bulk are skipped; if none match, no read or write endpoint is
            // set here.
            for (int i = 0; i < mDataInterface.getEndpointCount(); i++) {
                UsbEndpoint ep = mDataInterface.getEndpoint(i);
                if (ep.getDirection() == UsbConstants.USB_DIR_IN && ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    mReadEndpoint = ep;
                } else if (ep.getDirection() == UsbConstants.USB_DIR_OUT && ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    mWriteEndpoint = ep;
                }
            }
        }

        @Override
        protected void closeInt() {
            if (mControlInterface != null) {
                mConnection.releaseInterface(mControlInterface);
            }
            if (mDataInterface != null) {
                mConnection.releaseInterface(mDataInterface);
            }
        }

        private void sendAcmControlMessage(int request, int value, byte[] buf) throws IOException {
            int index = mControlInterface == null ? 0 : mControlInterface.getId();
            // The timeout is 5000 ms; a negative length from controlTransfer means the transfer
            // failed.
            int len = mConnection.controlTransfer(USB_RT_ACM, request, value, index, buf, buf == null ? 0 : buf.length, 5000);
            if (len < 0) {
                throw new IOException("controlTransfer failed");
            }
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // The CDC bCharFormat byte: STOPBITS_1_5 gives 1, STOPBITS_2 gives 2, and any other
            // value gives 0 (one stop bit).
            byte stopBitsByte = (byte) (stopBits == STOPBITS_1_5 ? 1 : (stopBits == STOPBITS_2 ? 2 : 0));
            // The line coding body is dwDTERate as four little-endian bytes, then stop bits,
            // parity and data bits, with parity sent as given. For example, 9600 (0x2580) gives
            // 0x80, 0x25, 0x00, 0x00.
            byte[] msg = {
                    (byte) (baudRate & 0xff),
                    (byte) ((baudRate >> 8) & 0xff),
                    (byte) ((baudRate >> 16) & 0xff),
                    (byte) ((baudRate >> 24) & 0xff),
                    stopBitsByte,
                    (byte) parity,
                    (byte) dataBits};
            sendAcmControlMessage(SET_LINE_CODING, 0, msg);
        }

        @Override
        public void setDTR(boolean value) throws IOException {
            mDtr = value;
            setDtrRts();
        }

        @Override
        public void setRTS(boolean value) throws IOException {
            mRts = value;
            setDtrRts();
        }

        private void setDtrRts() throws IOException {
            // DTR is bit 0 and RTS is bit 1, so both on gives 3; each setter resends both lines
            // from the stored flags.
            int value = (mRts ? 0x2 : 0) | (mDtr ? 0x1 : 0);
            sendAcmControlMessage(SET_CONTROL_LINE_STATE, value, null);
        }
    }
}
