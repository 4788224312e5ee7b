// Stand-in for the Rongta printer library (not served by Maven): a USB connection's settings.
package com.rt.printerlibrary.bean;

public class UsbConfigBean {
}
