/*
 * Minimal platform contract: initialise with a Context, then open the cash box.
 */
package com.evmerio.service.util;

import android.content.Context;

public interface IPlatform {

    void initSDK(Context c);

    void openCashBox();

}
