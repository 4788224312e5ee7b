// Stand-in for the FloatWindow library (overlay window helper): told whether the overlay could be shown.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
