package com.talvatia.pay.http;

/**
 * A file sent as one multipart form field: key is the field name, filePath the file to send.
 */
public class HttpFile {

    private String key;

    private String filePath;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
