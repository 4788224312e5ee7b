// Stand-in for the iMin system SDK (not served by Maven): the machine serial is not known here.
package com.galvedex.library;

public class SystemPropManager {

    public static String getSn() {
        return "";
    }
}
