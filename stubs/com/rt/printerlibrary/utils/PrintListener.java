// Stand-in for the Rongta printer library (not served by Maven): print events.
package com.rt.printerlibrary.utils;

public interface PrintListener {
}
