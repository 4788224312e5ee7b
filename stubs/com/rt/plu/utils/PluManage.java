// Stand-in for the Rongta PLU library (not served by Maven): the barcode scale's PLU upload. No scale is reached: connecting is accepted and the written PLUs are kept.
package com.rt.plu.utils;

import com.rt.plu.bean.PluInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PluManage {

    public final List<PluInfoBean> written = new ArrayList<>();

    public boolean connect(String host, int port) {
        return true;
    }

    public boolean writePluInfo(List<PluInfoBean> list) {
        written.addAll(list);
        return true;
    }
}
