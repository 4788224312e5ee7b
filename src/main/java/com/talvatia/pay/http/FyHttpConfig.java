package com.talvatia.pay.http;

/**
 * HttpManager settings; checkUrl is the address checkBestNetwork probes over both links (none by
 * default, so no probe is sent).
 */
public class FyHttpConfig {

    private String checkUrl;

    public String getCheckUrl() {
        return checkUrl;
    }
}
