package com.talvatia.pay.baselibrary;

import com.talvatia.pay.translate.I18nUtils;

/**
 * String resources in the app's current language: the base library's name for
 * I18nUtils.getString.
 */
public class LanguageUtils {

    /**
     * Delegates unchanged, so lookups here and through I18nUtils always agree.
     */
    public static String getString(int resId) {
        return I18nUtils.getString(resId);
    }
}
