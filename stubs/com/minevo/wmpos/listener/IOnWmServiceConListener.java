// Stand-in for the Minevo AI scale SDK (not served by Maven): the scale service's connection events.
package com.minevo.wmpos.listener;

public interface IOnWmServiceConListener {
    void onConnectSuccess();

    void onConnectFailed();
}
