/*
 * A singleton over the system UsbManager. init stores the application context, gets the manager
 * and registers one receiver for the permission, attach and detach broadcasts. requestPermission
 * stores a callback under the device name and sends a broadcast PendingIntent. The receiver later
 * removes that callback and hands it the user's answer. Attach and detach events go to the single
 * OnUsbListener. init must run before listing devices or requesting permission, since both need
 * usbManager and context.
 */
package com.talvatia.pay.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.setting.constants.SettingKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The USB devices of the machine: lists them, asks the user for permission to open one, and
 * tells the listener when one is plugged in or pulled out.
 */
public class USBController {

    private static final String TAG = "USBController";
    /**
     * The action of the permission broadcast; requestPermission limits its intent to this package.
     */
    public static final String ACTION_USB_PERMISSION = "com.talvatia.pay.device.USB_PERMISSION";

    private static USBController instance;

    private Context context;
    private UsbManager usbManager;
    private OnUsbListener onUsbListener;
    /**
     * Prevents registering the receiver twice; unbindUSBReceiver clears it so init can register
     * again.
     */
    private boolean registered;
    /**
     * Permission requests waiting for the user's answer, by device name.
     */
    private final Map<String, OnUsbPermissionCallback> permissionCallbacks = new HashMap<>();

    private USBController() {
    }

    public static synchronized USBController getInstance() {
        if (instance == null) {
            instance = new USBController();
        }
        return instance;
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // Every handled broadcast carries the device, so one without it is ignored.
            if (device == null) {
                return;
            }
            if (ACTION_USB_PERMISSION.equals(action)) {
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                OnUsbPermissionCallback callback;
                synchronized (permissionCallbacks) {
                    // Removing the callback means each request is answered once; a second
                    // broadcast for the same device finds nothing.
                    callback = permissionCallbacks.remove(device.getDeviceName());
                }
                Log.i(TAG, "USB权限 " + device.getDeviceName() + " granted=" + granted);
                if (callback != null) {
                    callback.onUsbPermissionEvent(device, granted);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                Log.i(TAG, "USB插入 " + device.getDeviceName());
                if (onUsbListener != null) {
                    onUsbListener.onUsbAttached(device);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                Log.i(TAG, "USB拔出 " + device.getDeviceName());
                if (onUsbListener != null) {
                    onUsbListener.onUsbDetached(device);
                }
            }
        }
    };

    public void init(Context context) {
        // The application context outlives any Activity passed in, so the receiver is not tied to
        // that Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        // The context and manager are refreshed on every call, but the receiver is registered only
        // on the first call.
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // From API 33 a runtime receiver must say whether it is exported; it is marked exported
        // because the system sends these USB broadcasts.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(usbReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(usbReceiver, filter);
        }
        registered = true;
    }

    public void setOnUsbListener(OnUsbListener onUsbListener) {
        this.onUsbListener = onUsbListener;
    }

    /**
     * Every attached USB device (the role asking is not used to narrow the list: the screens mark
     * the devices already bound).
     */
    public List<UsbDevice> findAllUsbPrinterForKDS(Constants.USE_DEVICE_TYPE useDeviceType) {
        return findAllUsbDevice();
    }

    public List<UsbDevice> findAllUsbPrinter(SettingKey settingKey) {
        return findAllUsbDevice();
    }

    private List<UsbDevice> findAllUsbDevice() {
        List<UsbDevice> list = new ArrayList<>();
        if (usbManager == null) {
            return list;
        }
        // getDeviceList returns a map keyed by device name; only its values are copied into a new
        // list, which is empty when there is no manager.
        HashMap<String, UsbDevice> devices = usbManager.getDeviceList();
        if (devices != null) {
            list.addAll(devices.values());
        }
        return list;
    }

    /**
     * Whether the device may be opened now; if not, the user is asked and the callback gets the
     * answer.
     */
    public boolean requestPermission(UsbDevice device, OnUsbPermissionCallback callback) {
        if (usbManager == null || device == null) {
            return false;
        }
        // When permission is already granted, this returns true at once and the callback is never
        // called.
        if (usbManager.hasPermission(device)) {
            return true;
        }
        synchronized (permissionCallbacks) {
            // A later request for the same device name replaces the waiting callback.
            permissionCallbacks.put(device.getDeviceName(), callback);
        }
        // From API 31 a PendingIntent must declare its mutability; it is made mutable so the
        // system can add the device and grant extras that the receiver reads.
        int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
        Intent intent = new Intent(ACTION_USB_PERMISSION);
        intent.setPackage(context.getPackageName());
        // Request code 0 is used for every device; the device extra in each broadcast tells the
        // answers apart.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        usbManager.requestPermission(device, pendingIntent);
        // False means not yet: the answer arrives later through the callback.
        return false;
    }

    public void unbindUSBReceiver() {
        if (registered && context != null) {
            try {
                context.unregisterReceiver(usbReceiver);
            } catch (Exception e) {
                Log.e(TAG, "unbindUSBReceiver error", e);
            }
            registered = false;
        }
    }
}
