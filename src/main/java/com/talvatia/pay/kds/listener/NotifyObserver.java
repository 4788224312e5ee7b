/*
 * Observer that is handed a NotifyModel through notify.
 */
package com.talvatia.pay.kds.listener;

import com.talvatia.pay.kds.model.NotifyModel;

public interface NotifyObserver {

    void notify(NotifyModel model);

}
