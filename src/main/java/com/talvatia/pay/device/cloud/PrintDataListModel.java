package com.talvatia.pay.device.cloud;

import java.util.List;

/**
 * Holds a list of PrintDataInfoModel jobs; data stays null until setData is called, and getData
 * returns the stored reference.
 */
public class PrintDataListModel {
    private List<PrintDataInfoModel> data;

    public PrintDataListModel() {
    }

    public void parseWtihJson(String json) {

    }

    // 打印数据
    public List<PrintDataInfoModel> getData() {
        return data;
    }

    public void setData(List<PrintDataInfoModel> data) {
        this.data = data;
    }
}
