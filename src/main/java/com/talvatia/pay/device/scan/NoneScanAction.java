/*
 * For devices without a scanner: keeps the base class's empty start, stop and release.
 */
package com.talvatia.pay.device.scan;

import android.content.Context;

/**
 * 当前设备不支持扫码，调用此处返回需要的逻辑
 */
public class NoneScanAction extends BaseScanAction {

    public NoneScanAction(Context context) {
        super(context);
    }
}
