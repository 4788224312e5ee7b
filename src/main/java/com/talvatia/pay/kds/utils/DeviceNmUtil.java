package com.talvatia.pay.kds.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;

import java.util.Locale;
import java.util.UUID;

/**
 * The device id used where the hardware serial can't be read: generated once and kept in the
 * preferences under "kds_uuid".
 */
public final class DeviceNmUtil {
    private static final String KEY_UUID = "kds_uuid";

    /**
     * The kept id, or a new one when none is kept yet or when renew is true; a new id is saved
     * before it is returned.
     */
    public static synchronized String generateSerialNm(Context context, boolean renew) {
        String serial = SharedPreferencesUtil.get(KEY_UUID, "");
        if (renew || TextUtils.isEmpty(serial)) {
            // 16 uppercase hex characters from a random UUID. The 13th is the UUID's version
            // digit, so it is the same in every id.
            serial = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT);
            SharedPreferencesUtil.put(KEY_UUID, serial);
        }
        return serial;
    }
}
