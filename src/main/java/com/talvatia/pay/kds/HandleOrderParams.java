/*
 * Bundles the switches and thresholds used when processing orders. computeCacheKey folds part of
 * them into one string so that equal settings give an equal key.
 */
package com.talvatia.pay.kds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandleOrderParams {
    public boolean tangshiOverTimeEnable = false;
    public boolean displayThirdOrderProductEnable = false;
    public int tangshiOverTime = 0;
    public int waiMaiOverTime = 0;
    public int tangshiOverTimeMore = 0;
    public int waiMaiOverTimeMore = 0;
    public boolean waiMaiOverTimeEnable = false;
    public boolean isDeskBusiModel = false;
    public String bindDishs = "";
    public String currentKDSSn = "";
    public Map<String, String> kdsWorkModels = new HashMap<>();
    public int orderDisplayTimeRange = 6;
    public boolean onlyHandleDeleteDish = false;
    public Map<String, String> workModelsDish = new HashMap<>();
    public boolean isWinCasiher = false;
    /**
     * Only the size of this list reaches computeCacheKey, so two lists of the same length give the
     * same key unless noShowOrderDigest differs.
     */
    public List<String> noShowOrderList = new ArrayList<>();
    public String noShowOrderDigest = "";
    public boolean useDishHasFinish = false;
    public boolean noComfirmDishDisplay = true;
    public boolean isWeightModel = false;

    /**
     * Joins the fields with "|" in a fixed order; the maps contribute their toString. Defaults
     * give "|false||{}|{}|false|false|0|0|0|0|false|0@". The two Enable flags,
     * orderDisplayTimeRange, onlyHandleDeleteDish, noComfirmDishDisplay and isWeightModel are left
     * out, so changing only those keeps the same key.
     */
    public String computeCacheKey() {
        return bindDishs + "|" +
                displayThirdOrderProductEnable + "|" +
                currentKDSSn + "|" +
                workModelsDish + "|" +
                kdsWorkModels + "|" +
                isWinCasiher + "|" +
                useDishHasFinish + "|" +
                tangshiOverTime + "|" +
                waiMaiOverTime + "|" +
                tangshiOverTimeMore + "|" +
                waiMaiOverTimeMore + "|" +
                isDeskBusiModel + "|" +
                noShowOrderList.size() + "@" +
                noShowOrderDigest;
    }
}
