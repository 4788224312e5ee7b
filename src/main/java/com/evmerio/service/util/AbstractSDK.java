/*
 * No-op base for IPlatform, so subclasses override only the calls they support.
 */
package com.evmerio.service.util;

import android.content.Context;

public abstract class AbstractSDK implements IPlatform {

    @Override
    public void initSDK(Context c) {
    }

    @Override
    public void openCashBox() {

    }

}
