// Stand-in for the Mettler Toledo scale SDK (not served by Maven): the listener of the scale connections' events.
package com.mt.rt.aoapi;

public interface CommListener {
    void onEvent(int id, String message);
}
