package com.talvatia.pay.http.statistical;

import lombok.Data;

/**
 * One request's record in the HTTP statistics log (one line per request, its toString). status:
 * 0 success, 1 failure, 2 timeout, 3 code -1; netType: 1 Wi-Fi, 2 cable; times in milliseconds.
 */
@Data
public class FUStatisticalModel {
    private String appSp;
    private String mchntCd;
    private String loginId;
    private int netType;
    private String httpAction;
    private long startTime;
    private long endTime;
    private int status;
    private long timeCousuming;
}
