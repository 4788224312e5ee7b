// Stand-in for the Rongta printer library (not served by Maven): parses scale replies. No Rongta scale connects here (see ComDriver), so nothing is parsed.
package com.rt.printerlibrary.utils;

import com.rt.printerlibrary.bean.ScaleBean;

public class ScaleUtils {

    private static final ScaleUtils INSTANCE = new ScaleUtils();

    public static ScaleUtils getInstance() {
        return INSTANCE;
    }

    public String parseVersion(byte[] msg) {
        return "";
    }

    public ScaleBean parseWeight(byte[] msg) {
        return new ScaleBean();
    }
}
