// Stand-in for the Meituan hardware service SDK (not served by Maven): scale readings.
package com.sankuai.hardware.mthwsrvmgrsdk;

public interface WeightListener {

    void onWeightChange(WeightInfo weightInfo);

    void onError(int errCode, String errMsg);
}
