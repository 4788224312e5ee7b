/*
 * Wraps the first port of a USB serial driver for a printer. The constructor opens the device and
 * that port, and parameters and DTR/RTS are then set directly on the port. Reads and writes go
 * through a SerialInputOutputManager run on a single background thread, so startReadListener must
 * come before write. close stops the executor and closes the port.
 */
package com.talvatia.pay.device.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.usbserial.driver.UsbSerialDriver;
import com.talvatia.pay.device.usbserial.driver.UsbSerialPort;
import com.talvatia.pay.device.usbserial.driver.UsbSerialProber;
import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 连接驱动类
 */

public class UsbSerialPrinter {
    private UsbSerialPort usbSerialPort;
    private SerialInputOutputManager mSerialIoManager;
    /**
     * On this single-thread executor, a second startReadListener call waits until the first
     * manager's run ends, and after close further submits are rejected.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    public UsbSerialPrinter(Context context, UsbDevice device) throws Exception {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(device);
        UsbSerialDriver defaultDriver = UsbSerialProber.getDefaultProber().probeDevice(device);

        if (defaultDriver == null) {
            throw new Exception(I18nUtils.getString(R.string.wei_zhao_dao_lian_jie_xian_qu_dong_dqing_geng_huan_hou_zhong_shi));
        }
        List<UsbSerialPort> ports = defaultDriver.getPorts();
        if (ports != null && ports.size() > 0) {
            usbSerialPort = ports.get(0);
            // Only the first port is used, even when the driver reports several.
            usbSerialPort.open(usbDeviceConnection);
        } else {
            throw new Exception(I18nUtils.getString(R.string.dang_qian_she_bei_bu_ke_yong));
        }

    }

    public void setDefaultParameters() throws Exception {
        // Sets 9600 baud, 8 data bits, 1 stop bit and no parity.
        setParameters(9600, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
    }

    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws Exception {
        usbSerialPort.setParameters(baudRate, dataBits, stopBits, parity);
    }

    /**
     * 设置 DTR 与 RTS 信号
     */

    public boolean setDtrRts(boolean dtr, boolean rts) {
        // Returns false when no port is open or either call throws; if setRTS throws, DTR has
        // already been changed.
        try {
            if (usbSerialPort == null) {
                return false;
            }
            usbSerialPort.setDTR(dtr);
            usbSerialPort.setRTS(rts);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开始监听读取数据，调用 write 前需先调用
     *
     * @param listener
     */

    public void startReadListener(SerialInputOutputManager.Listener listener) {
        mSerialIoManager = new SerialInputOutputManager(usbSerialPort, listener);
        executorService.submit(mSerialIoManager);
    }

    public void write(byte[] data) {
        // mSerialIoManager is null until startReadListener runs, so calling this first throws
        // NullPointerException.
        mSerialIoManager.writeAsync(data);
    }

    public void close() {
        try {
            // shutdown does not interrupt the running manager; each step catches its own
            // exception, so the port is still closed if shutdown fails.
            executorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (usbSerialPort != null) {
                usbSerialPort.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
