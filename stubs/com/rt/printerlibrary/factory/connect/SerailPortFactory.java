// Stand-in for the Rongta printer library (not served by Maven): makes a serial transport.
package com.rt.printerlibrary.factory.connect;

import com.rt.printerlibrary.connect.PosInterface;
import com.rt.printerlibrary.connect.SerialPortInterface;

public class SerailPortFactory {
    public PosInterface create() {
        return new SerialPortInterface();
    }
}
