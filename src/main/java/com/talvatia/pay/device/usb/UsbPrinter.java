/*
 * Sends raw bytes to a USB printer over bulk transfers and reads replies from it. The constructor
 * finds the endpoints, opens the device and claims the interface. Every byte-array write overload
 * ends in the offset-and-length write, which loops on bulkTransfer. ByteBuffer writes are cut into
 * chunks whose size and pacing depend on the width set through setWidth, and release resets that
 * width. close releases the interface and connection and clears the fields.
 */
package com.talvatia.pay.device.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class UsbPrinter {
    private static final String TAG = "UsbPrinter";
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbDevice mDevice;
    /**
     * Printer width: 76 selects 64-byte chunks with a 50 ms pause after each one, and any other
     * value selects 4096-byte chunks.
     */
    private int width = 0;
    private UsbEndpoint mWriteEndpoint;
    private UsbEndpoint mReadEndpoint;
    private Context context;

    private static final int TRANSFER_TIMEOUT = 3000;
    private static final int TRANSFER_TIMEOUT_MAX = 30000; // 最大超时时间

    private static final int USB_WRITE_BUFFER = 64;
    public static final int USB_WRITE_BUFFER_FAST = 1024 * 4;
    private static final boolean USE_BUFFER = false;


	public UsbPrinter(Context context, final UsbDevice device) throws IOException {
        this.mDevice = device;

        UsbInterface intf = null;
		UsbEndpoint readP = null;
		UsbEndpoint writeP = null;
        // Within an interface the last OUT and the last IN endpoint found are kept, and the scan
        // stops at the first interface where both exist.
        for (int ii = 0; ii < mDevice.getInterfaceCount(); ii++) {
            intf = mDevice.getInterface(ii);
            if (intf == null) {
                throw new IOException("failed to get interface " + ii);
            }
            int epcount = intf.getEndpointCount();
            for (int i = 0; i < epcount; i++) {
				UsbEndpoint ep = intf.getEndpoint(i);
				if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
					writeP = ep;
				}
				if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
					readP = ep;
				}
            }
            if (writeP != null && readP != null) {
                break;
            }
        }

        // Only the OUT endpoint is required; readP may stay null, which readData reports as -1.
        if (writeP == null) {
            throw new IOException(I18nUtils.getString(R.string.dang_qian_usbshe_bei_bu_ke_yong));
        }

		mInterface = intf;
		mWriteEndpoint = writeP;
		mReadEndpoint = readP;

        UsbManager mManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mConnection = mManager.openDevice(mDevice);

        if (mConnection == null) {
            throw new IOException(I18nUtils.getString(R.string.dang_qian_usbshe_bei_bu_ke_yong));
        }

        // The true flag forces any kernel driver off the interface; on failure close() releases
        // the connection opened above before throwing.
        boolean claimInterface = mConnection.claimInterface(mInterface, true);
        Log.d("USB", "claimInterface " + claimInterface);
        if (!claimInterface) {
            close();
            throw new IOException(I18nUtils.getString(R.string.dang_qian_usbshe_bei_bu_ke_yong));
        }
    }

    public void setWidth(int aWidth) {
        this.width = aWidth;
    }

	public void write(final byte[] buf) throws IOException {
        write(buf, TRANSFER_TIMEOUT);
    }

    public void write(final byte[] buf, final int timeout) throws IOException {
        write(buf, 0, buf.length, timeout);
    }

	public void write(final byte[] buf, final int offset, final int length) throws IOException {
        write(buf, offset, length, TRANSFER_TIMEOUT);
    }

    public void write(final byte[] aBuf, final int aOffset, int aLength, int timeout) throws IOException {
		byte[] src = aBuf;
        int offset = aOffset;
		// bulkTransfer may send fewer bytes than asked, so offset advances and aLength shrinks
		// until all are sent; a zero or negative result, such as a timeout, throws instead of
		// retrying.
		while (aLength > 0) {
			int bytesWritten = mConnection.bulkTransfer(mWriteEndpoint, src, offset, aLength, timeout);

			if (bytesWritten > 0) {
                offset += bytesWritten;
                aLength -= bytesWritten;
			} else {
                throw new IOException(I18nUtils.getString(R.string.usbxie_ru_tong_dao_yi_chang));
            }
        }

    }

    public void write(List<byte[]> datas, int aWidth) throws Exception {
        // The buffer holds aWidth bytes, not the data size, so put throws BufferOverflowException
        // if the arrays together exceed it.
        ByteBuffer dataBuffer=ByteBuffer.allocate(aWidth);
        if (datas!=null && datas.size()>0){
            for (int i=0;i<datas.size();i++){
                dataBuffer.put(datas.get(i));
            }
        }
        write(dataBuffer);
    }

    public void writeBytes(byte[] datas) throws Exception {
        ByteBuffer dataBuffer=ByteBuffer.allocate(datas.length);
        dataBuffer.put(datas);
        write(dataBuffer);
    }

    public void write(final ByteBuffer aDataBuffer) throws Exception {
        final int width = calcChunkSize(this.width);

        // The position, not the limit, is taken as the data length, so the buffer must arrive
        // unflipped, as both callers above pass it.
        int position = aDataBuffer.position();

        // The chunk count rounds up: with width 76 the chunk size is 64, so 150 bytes give 2 full
        // chunks plus one of 22, three in all.
        int cunks = position / width;
        int last = position % width;
        if (last != 0) {
            cunks++;
        }

        Log.d(TAG, "position " + position + " chunks " + cunks
                + " chunkSize " + width);

        // Adds one second per full 9000 bytes, capped at 30 s: 20000 bytes give 3000 + 2 * 1000 =
        // 5000 ms, and the cap is reached at 243000 bytes.
        int timeout = TRANSFER_TIMEOUT + (((position / 9000) * 1000));
        timeout = Math.min(TRANSFER_TIMEOUT_MAX, timeout);

        aDataBuffer.rewind();
        for (int i = 0; i < cunks; i++) {
            int max = width;
            if (i == (cunks - 1) && last != 0) {
                max = last;
            }
            final byte[] chunk = new byte[max];
            aDataBuffer.get(chunk, 0, max);
            write(chunk, timeout);
            if (this.width == 76) {
                Thread.sleep(50);
            }

        }
        return;

    }

    /**
     * Returns 64 for width 76 and 4096 for any other width, including the default 0.
     */
    public static int calcChunkSize(int aWidth) {
        int width = USB_WRITE_BUFFER;
        if (aWidth == 76) {
            width = USB_WRITE_BUFFER;
        } else {
            width = USB_WRITE_BUFFER_FAST;
        }
        return width;
    }

    /**
     * Returns -1 with no IN endpoint and 0 once closed; otherwise it returns the bulkTransfer
     * result, which is the byte count read or a negative value on error or timeout.
     */
    public int readData(byte[] aBuffer) throws IOException {
        if (mConnection != null) {
            if (mReadEndpoint == null) {
                return -1;
            }
            int lens = mConnection.bulkTransfer(mReadEndpoint, aBuffer, aBuffer.length, TRANSFER_TIMEOUT);
            return lens;
        }
        return 0;
    }


    /**
     * Only resets the width, so later ByteBuffer writes use 4096-byte chunks without pauses, and
     * the connection stays open.
     */
    public void release() {

        this.width = 0;
    }


    public void close() {

        // The fields are cleared first, so a second call returns early; each step catches its own
        // exception so the connection still closes if releasing the interface fails.
        UsbDeviceConnection tmp = mConnection;
        UsbInterface tmpinf = mInterface;

        mConnection = null;
        mInterface = null;
        mReadEndpoint = null;
        mWriteEndpoint = null;

        if (tmp == null) return;

        if (tmpinf != null) {
            try {
                tmp.releaseInterface(tmpinf);
            } catch (Exception e) {
                Log.e("UsbPrinter", "释放USB接口失败", e);
            }
        }

        try {
            tmp.close();
        } catch (Exception e) {
            Log.e("UsbPrinter", "关闭USB连接失败", e);
        }
    }
}
