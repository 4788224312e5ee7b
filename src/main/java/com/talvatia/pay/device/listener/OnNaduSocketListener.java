/*
 * Callback that is handed one NaduBean at a time.
 */
package com.talvatia.pay.device.listener;

import com.talvatia.pay.device.socket.bean.NaduBean;

public interface OnNaduSocketListener {
    void onNaduReceiveBean(NaduBean bean);
}
