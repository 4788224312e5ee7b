package com.talvatia.pay.kds.utils;

import java.text.DecimalFormat;

/**
 * File helpers: readable sizes and file names from URLs.
 */
public final class FileUtils {

    /**
     * A byte count as B, KB, MB or GB with two decimals, e.g. 1536 -> "1.50KB".
     */
    public static String formetFileSize(long size) {
        // DecimalFormat follows the default locale, so the decimal separator may be a comma.
        DecimalFormat df = new DecimalFormat("0.00");
        // Negative sizes also land here, e.g. "-5B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            // Rounds half-even to two places: 1048575 bytes gives "1024.00KB", not "1.00MB".
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The last path segment of a URL, without its query.
     */
    public static String getFileName(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // With no '/', lastIndexOf gives -1 and the whole string is returned. A trailing '/' gives
        // "". A '#' fragment is kept.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
