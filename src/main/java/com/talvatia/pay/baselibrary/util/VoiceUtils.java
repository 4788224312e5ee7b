package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import java.io.File;
import java.net.URLEncoder;

/**
 * Speech of table names: the URL of the text-to-speech service for a text, and the download of
 * each table's name clip into the voice folder (file_table_&lt;name&gt;.mp3), where the KDS
 * voice prompts look for it.
 */
public final class VoiceUtils {
    public static final String VOICE_DIR = "/sdcard/talvatia/vocie/";
    public static final String TABLE_FILE_PREFIX = "file_table_";

    /**
     * Fetches url into savePath/fileName.
     */
    public interface TableNameVoiceDownloader {
        void download(String url, String savePath, String fileName);
    }

    /**
     * The speech service's URL for the text; urlDataType 1 is UAT, 2 test, anything else
     * production, as for the cloud.
     */
    public static String getMeituanVoice(String text, int urlDataType) {
        String host;
        switch (urlDataType) {
            case 1:
                host = "https://voice-uat.example/";
                break;
            case 2:
                host = "https://voice-test.example/";
                break;
            default:
                host = "https://voice.example/";
        }
        String encoded;
        try {
            // Null text becomes an empty query, and a failed encoding also falls back to empty, so
            // a URL is always returned.
            encoded = URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (Exception e) {
            encoded = "";
        }
        return host + "tts?text=" + encoded;
    }

    /**
     * Downloads the table name's clip unless it is already in the voice folder.
     */
    public static void downTableNameVoice(String tableNm, int urlDataType, TableNameVoiceDownloader downloader) {
        // An empty name or a missing downloader means there is nothing to fetch.
        if (TextUtils.isEmpty(tableNm) || downloader == null) {
            return;
        }
        // The name the voice prompts look up; for example, tableNm "A1" gives file_table_A1.mp3.
        String fileName = TABLE_FILE_PREFIX + tableNm + ".mp3";
        // Only existence is checked, so a file already present is never fetched again.
        if (new File(VOICE_DIR, fileName).exists()) {
            return;
        }
        downloader.download(getMeituanVoice(tableNm, urlDataType), VOICE_DIR, fileName);
    }
}
