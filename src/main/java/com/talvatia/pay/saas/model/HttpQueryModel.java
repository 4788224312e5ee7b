/*
 * Splits a request URL into a base address and a map of decoded query parameters when the object
 * is built; Lombok @Data supplies the accessors.
 */
package com.talvatia.pay.saas.model;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class HttpQueryModel extends BaseModel {
    private String url; // 完整的请求地址
    private String baseUrl;
    private Map<String, String> params;

    public HttpQueryModel(String url) {
        this.url = url;
        params = new HashMap<>();
        parseUrl(url);
    }

    /**
     * 解析URL的参数和地址
     *
     * @param url 请求的连接
     */
    private void parseUrl(String url) {
        if (url == null || url.isEmpty()) return;
        int splitIndex = url.indexOf('?');
        if (splitIndex < 0) {
            baseUrl = url;
            return;
        }
        String baseUrl = url.substring(0, splitIndex);
        try {
            URL aURL = new URL(baseUrl);
            this.baseUrl = aURL.getProtocol() + "://" + aURL.getHost();
        } catch (MalformedURLException e) {
            this.baseUrl = baseUrl;
        }

        url = url.substring(splitIndex + 1);
        if (url.isEmpty()) return;
        String[] ps = url.split("&");
        for (String p : ps) {
            int n = p.indexOf('=');
            // Pairs without '=' or with an empty key are skipped. The value is everything after
            // the first '=', and a repeated key keeps its last value. For example, "a=1&b=x%20y"
            // gives {a=1, b=x y}. A bad % escape throws IllegalArgumentException out of the
            // constructor.
            if (n > 0) {
                String key = p.substring(0, n);
                String value = p.substring(n + 1);
                try {
                    key = URLDecoder.decode(key, "UTF-8");
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException ignore) {
                }
                params.put(key, value);
            }
        }
    }
}
