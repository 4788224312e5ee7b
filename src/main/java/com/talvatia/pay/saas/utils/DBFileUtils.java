package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * Files of the local database.
 */
public class DBFileUtils {

    /**
     * Deletes a file, or a directory with everything in it. An empty or missing path does nothing.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles is null for a plain file or an unreadable directory, so those go straight to
        // delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // A directory deletes only once emptied. A failed child makes this return false, though
        // the child's own result is ignored.
        return file.delete();
    }
}
