/*
 * Groups a notice text, its on/off flag and the per-order notice entries. clear resets all three
 * so the holder can be refilled.
 */
package com.talvatia.pay.saas.model.kds;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class KDSNoticeParams {
    /**
     * 提示内容
     */
    @Expose
    public String noticeContent;

    public boolean isNotice = false;
    public List<KDSNoticeModel> kdsNoticeModels = new ArrayList<>();

    public void clear() {
        isNotice = false;
        this.noticeContent = "";
        this.kdsNoticeModels.clear();

    }

}
