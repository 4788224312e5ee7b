// Stand-in for the android-serialport library (not served by Maven; JNI): a path a test attached a stand-in device to is served by that device's streams, any other path is opened as a plain file.
package android.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SerialPort {

    private static final Map<String, InputStream> DEVICE_OUT = new ConcurrentHashMap<>();
    private static final Map<String, OutputStream> DEVICE_IN = new ConcurrentHashMap<>();

    /**
     * A stand-in device on the path: what it sends is read from fromDevice, what the app writes
     * goes to toDevice.
     */
    public static void attach(String path, InputStream fromDevice, OutputStream toDevice) {
        DEVICE_OUT.put(path, fromDevice);
        DEVICE_IN.put(path, toDevice);
    }

    public static void detach(String path) {
        DEVICE_OUT.remove(path);
        DEVICE_IN.remove(path);
    }

    private final InputStream in;
    private final OutputStream out;

    /**
     * Baudrate is ignored here; the real library opens the port at that rate.
     */
    public SerialPort(File device, int baudrate) throws IOException {
        String path = device.getAbsolutePath();
        if (DEVICE_OUT.containsKey(path)) {
            in = DEVICE_OUT.get(path);
            out = DEVICE_IN.get(path);
        } else {
            in = new FileInputStream(device);
            out = new FileOutputStream(device);
        }
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        try {
            in.close();
        } catch (IOException ignored) {
        }
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }

    public void tryClose() {
        close();
    }
}
