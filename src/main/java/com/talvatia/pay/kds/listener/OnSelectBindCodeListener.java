/*
 * Handles picking the first or second option from a CustomPopWindow, which is passed in, or
 * cancelling.
 */
package com.talvatia.pay.kds.listener;

import com.talvatia.pay.kds.views.CustomPopWindow;

public interface OnSelectBindCodeListener {

    void selectFirst(CustomPopWindow window);

    void selectSecond(CustomPopWindow window);

    void onCancel();
}
