// Stand-in for the Rongta printer library (not served by Maven): connection events.
package com.rt.printerlibrary.utils;

public interface ConnectListener {
}
