package com.talvatia.pay.kds.testing;

import io.objectbox.internal.NativeLibraryLoader;

/**
 * Whether ObjectBox's native library loads on this machine. No Arm Linux build of it is
 * served, so tests that open the app's store (any that boots MyApplication) are skipped there.
 */
public final class ObjectBoxAvailable {
    private static Boolean loaded;

    public static synchronized boolean check() {
        if (loaded == null) {
            try {
                NativeLibraryLoader.ensureLoaded();
                loaded = true;
            } catch (Throwable e) {
                loaded = false;
            }
        }
        return loaded;
    }
}
