/*
 * Holds one process-wide gateway, created when the class loads, that owns one print service for
 * each connection kind and passes print requests to them. init must run before printLabel. It
 * builds the in-device, network, USB and Bluetooth services from the given Context and registers
 * each one in serviceHashMap under the type that service reports.
 */
package com.talvatia.pay.device.print;

import android.content.Context;

import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.FyServiceType;
import com.talvatia.pay.device.print.service.FyBaseService;
import com.talvatia.pay.device.print.service.FyBluetoothService;
import com.talvatia.pay.device.print.service.FyInDeviceService;
import com.talvatia.pay.device.print.service.FyNetworkService;
import com.talvatia.pay.device.print.service.FyUSBService;

import java.util.HashMap;

public class PrintGatewayManager {

    /**
     * 初始化manager
     */
    private static PrintGatewayManager manager = new PrintGatewayManager();

    /**
     * 上下文参数
     */
    private Context context;

    /**
     * 机内打印
     */
    private FyInDeviceService inDeviceService;

    /**
     * 网络打印
     */
    private FyNetworkService networkService;

    /**
     * USB
     */
    private FyUSBService usbService;

    /**
     * 蓝牙
     */
    private FyBluetoothService bluetoothService;

    /**
     * 打印支持的类型
     */
    private HashMap<FyServiceType, FyBaseService> serviceHashMap = new HashMap<>(6);

    private PrintGatewayManager() {
    }

    /**
     * Returns the single instance; its services stay null until init is called.
     */
    public static PrintGatewayManager getInstance() {
        return manager;
    }

    public void init(Context context) {
        this.context = context;

        inDeviceService = new FyInDeviceService(this.context);
        networkService = new FyNetworkService(this.context);
        usbService = new FyUSBService(this.context);
        bluetoothService = new FyBluetoothService(this.context);

        // Each key is the type the service set in its own constructor, so a second init call
        // rebuilds all four services and overwrites their map entries.
        serviceHashMap.put(inDeviceService.getServiceType(), inDeviceService);
        serviceHashMap.put(networkService.getServiceType(), networkService);
        serviceHashMap.put(usbService.getServiceType(), usbService);
        serviceHashMap.put(bluetoothService.getServiceType(), bluetoothService);

    }

    public void printTicket(TicketPrintBean bean) {
    }

    public void printLabel(LabelCmd cmd) {
        String label = cmd.toString();
        // The same command text goes to the USB service first and then the network service, and
        // their boolean results are not checked.
        usbService.printLabel(label);
        networkService.printLabel(label);

    }
}
