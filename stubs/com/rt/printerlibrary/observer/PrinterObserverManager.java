// Stand-in for the Rongta printer library (not served by Maven): the registered observers of device events.
package com.rt.printerlibrary.observer;

import com.rt.printerlibrary.connect.PosInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers are called in the order they were added, on the caller's thread; nothing in this class
 * ever calls posReadMsgCallback.
 */
public class PrinterObserverManager {

    private static final PrinterObserverManager INSTANCE = new PrinterObserverManager();
    private final List<PosObserver> observers = new CopyOnWriteArrayList<>();

    public static PrinterObserverManager getInstance() {
        return INSTANCE;
    }

    public void add(PosObserver observer) {
        observers.add(observer);
    }

    public void clear() {
        observers.clear();
    }

    public void notifyState(PosInterface posInterface, int status) {
        for (PosObserver observer : observers) {
            observer.posObserverCallback(posInterface, status);
        }
    }
}
