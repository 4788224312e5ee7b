// Stand-in for the Rongta printer library (not served by Maven): a device's connection and read events.
package com.rt.printerlibrary.observer;

import com.rt.printerlibrary.connect.PosInterface;

public interface PosObserver {
    void posObserverCallback(PosInterface posInterface, int status);

    void posReadMsgCallback(PosInterface posInterface, byte[] msg);
}
