/*
 * Finds serial device nodes in two ways. The first reads the kernel's /proc/tty/drivers table,
 * keeps the drivers whose type column is "serial", and lists the /dev entries whose path starts
 * with each driver's device root. The second walks /sys/class/tty for ttyACM and ttyUSB nodes
 * whose USB vendor and product ids match the fixed constants. The driver list is cached in
 * mDrivers and each Driver caches its own device list. Later calls reuse both unless isRgain asks
 * for the driver table to be reread. Results come back either as "name (driver)" display strings
 * or as absolute /dev paths.
 */
package com.selvivo.tzc.dewoserialport.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Iterator;
import java.util.Vector;

public class SerialPortFinder {
	private static final String TAG = "SerialPort";

	/**
	 * Both ids are compared with the idProduct and idVendor files after those are parsed as
	 * hexadecimal.
	 */
	private final int PRODUCT_ID  = 0xB8A;
	private final int VENDOR_ID   = 0x204;

    /**
     * One serial line of /proc/tty/drivers: the driver name and the path prefix its device nodes
     * share.
     */
    public class Driver {
		public Driver(String name, String root) {
			mDriverName = name;
			mDeviceRoot = root;
		}
		private String mDriverName;
		private String mDeviceRoot;
		Vector<File> mDevices = null;
		/**
		 * Scans /dev only on the first call and then returns the same cached Vector. A rescan
		 * happens only through a new Driver, which getDrivers(true) creates.
		 */
		public Vector<File> getDevices() {
			if (mDevices == null) {
				mDevices = new Vector<File>();
		        File dev = new File("/dev");
		        File[] files = dev.listFiles();
		        int i;
		        for (i=0; i<files.length; i++) {
		        	// Prefix match on the absolute path, so a root of /dev/ttyS picks up both
		        	// /dev/ttyS0 and /dev/ttyS12.
		        	if (files[i].getAbsolutePath().startsWith(mDeviceRoot)) {
		        		mDevices.add(files[i]);
					}
				}
			}
			return mDevices;
		}
		public String getName() {
			return mDriverName;
		}
	}
	private Vector<Driver> mDrivers = null;

	/**
	 * Parses the driver table on the first call; after that it rereads only when isRgain is true
	 * and otherwise returns the cached list. An IOException from opening or reading the table
	 * passes to the caller.
	 */
	Vector<Driver> getDrivers(boolean isRgain) throws IOException {
		if(null == mDrivers) {
			mDrivers = new Vector<Driver>();
			LineNumberReader r = new LineNumberReader(new FileReader("/proc/tty/drivers"));
			String l;
			while((l = r.readLine()) != null) {
				// The name column is taken as the first 21 characters of the line, trimmed.
				String drivername = l.substring(0, 0x15).trim();
				// Fields are split on runs of spaces. For example, "serial /dev/ttyS 4 64-111
				// serial" gives five fields, the last is "serial", and w[length-4] is "/dev/ttyS".
				String[] w = l.split(" +");
				if ((w.length >= 5) && (w[w.length-1].equals("serial"))) {
					mDrivers.add(new Driver(drivername, w[w.length-4]));
				}
			}
			r.close();
		} else if(isRgain) {
			// Clearing and refilling in place keeps the same Vector object, but every Driver is
			// new, so its device list is scanned again.
			mDrivers.clear();
			LineNumberReader r = new LineNumberReader(new FileReader("/proc/tty/drivers"));
			String l;
			while((l = r.readLine()) != null) {
				String drivername = l.substring(0, 0x15).trim();
				String[] w = l.split(" +");
				if ((w.length >= 5) && (w[w.length-1].equals("serial"))) {
					mDrivers.add(new Driver(drivername, w[w.length-4]));
				}
			}
			r.close();
		}
		return mDrivers;
	}

	/**
	 * Produces entries such as "ttyS0 (serial)". If the driver table can't be read, the trace is
	 * printed and the array holds whatever was collected, possibly nothing.
	 */
	public String[] getAllDevices(boolean isRgain) {
        Vector<String> devices = new Vector<String>();
        // Parse each driver
        try {
        	Iterator<Driver> itdriv;
			itdriv = getDrivers(isRgain).iterator();
			while(itdriv.hasNext()) {
				Driver driver = itdriv.next();
				Iterator<File> itdev = driver.getDevices().iterator();
				while(itdev.hasNext()) {
					File device = itdev.next();
					String device_name = device.getName();
					String value = String.format("%s (%s)", device_name, driver.getName());
					devices.add(value);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
        return devices.toArray(new String[devices.size()]);
    }

	/**
	 * Same walk as getAllDevices, but each entry is the node's absolute path, e.g. "/dev/ttyS0".
	 */
	public String[] getAllDevicesPath(boolean isRgain) {
		Vector<String> devices = new Vector<String>();
		// Parse each driver
		try {
			Iterator<Driver> itdriv = getDrivers(isRgain).iterator();
			while(itdriv.hasNext()) {
				Driver driver = itdriv.next();
				Iterator<File> itdev = driver.getDevices().iterator();
				while(itdev.hasNext()) {
					String device = itdev.next().getAbsolutePath();
					devices.add(device);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return devices.toArray(new String[devices.size()]);
	}

	/**
	 * Returns the /dev path of the first matching ttyACM or ttyUSB node in listing order, or null
	 * when there is no match.
	 */
	public String getCharNodeByUSBid() {
		int vendorId = -1;
		int productId = -1;

		// TTY devices
		File dev_ttys = new File("/sys/class/tty/");
		File[] files = dev_ttys.listFiles();	// 获得系统所有的tty设备

		if (null == files)
			return null;

		try {
			for (File file : files) {	// 遍历tty设备
				String filename = file.getName();
				if (filename.startsWith("ttyACM")) {
					String idpath_v, idpath_p;
					// For ttyACM entries the code reads idVendor and idProduct three directories
					// above the tty entry; the ttyUSB branch goes up four.
					idpath_v = file.getAbsolutePath() + "/../../../idVendor";
					idpath_p = file.getAbsolutePath() + "/../../../idProduct";

					// readDevNode returns null when a file can't be read, and parseInt then
					// throws. The catch below ends the whole search with null, even if later nodes
					// would match.
					vendorId = Integer.parseInt(readDevNode(idpath_v), 16);    // 16进制字符转整型
					productId = Integer.parseInt(readDevNode(idpath_p), 16);
					Log.d(TAG, "123");

					if ((productId == PRODUCT_ID) && (vendorId == VENDOR_ID))
						return "/dev/" + file.getName();
				}else if (filename.startsWith("ttyUSB")) {
					String idpath_v, idpath_p;
					idpath_v = file.getAbsolutePath() + "/../../../../idVendor";
					idpath_p = file.getAbsolutePath() + "/../../../../idProduct";
					vendorId = Integer.parseInt(readDevNode(idpath_v), 16);    // 16进制字符转整型
					productId = Integer.parseInt(readDevNode(idpath_p), 16);

					if ((productId == PRODUCT_ID) && (vendorId == VENDOR_ID)) {
						return "/dev/" + file.getName();
					}
				}

			}
		} catch (Exception e) {
			return null;
		}

		return null;
	}
	/**
	 * Collects every matching node instead of stopping at the first one. A parse or read failure
	 * stops the scan.
	 */
	public String[] getUSBDevicesPath() {
		int vendorId = -1;
		int productId = -1;
		Vector<String> devices = new Vector<String>();
		// TTY devices
		File dev_ttys = new File("/sys/class/tty/");
		File[] files = dev_ttys.listFiles();	// 获得系统所有的tty设备

		if (null == files)
			return null;

		try {
			for (File file : files) {	// 遍历tty设备
				String filename = file.getName();
				if (filename.startsWith("ttyACM")) {
					String idpath_v, idpath_p;
					idpath_v = file.getAbsolutePath() + "/../../../idVendor";
					idpath_p = file.getAbsolutePath() + "/../../../idProduct";

					vendorId = Integer.parseInt(readDevNode(idpath_v), 16);    // 16进制字符转整型
					productId = Integer.parseInt(readDevNode(idpath_p), 16);

					if ((productId == PRODUCT_ID) && (vendorId == VENDOR_ID)) {
						devices.add("/dev/" + file.getName());
					}
				}else if (filename.startsWith("ttyUSB")) {
					String idpath_v, idpath_p;
					idpath_v = file.getAbsolutePath() + "/../../../../idVendor";
					idpath_p = file.getAbsolutePath() + "/../../../../idProduct";

					vendorId = Integer.parseInt(readDevNode(idpath_v), 16);    // 16进制字符转整型
					productId = Integer.parseInt(readDevNode(idpath_p), 16);

					if ((productId == PRODUCT_ID) && (vendorId == VENDOR_ID)) {
						devices.add("/dev/" + file.getName());
					}
				}
			}
		} catch (Exception e) {
			// keep the devices found so far
		}
		// Returns null rather than an empty array when nothing matched, so callers must check for
		// null.
		if(devices.size()<=0)
		{
			return null;
		}

		return devices.toArray(new String[devices.size()]);

	}

	/**
	 * Returns the first line of the file, or null if the file is empty or an IOException occurs.
	 */
	private String readDevNode(String node_path) {
		String str = null;
		try {
			BufferedReader devNodeReader = new BufferedReader(
					new FileReader(new File(node_path)));

			str = devNodeReader.readLine();
			devNodeReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return str;
	}
}
