/*
 * Turns on the post-print status query when the config's isTicketPing9100 is set.
 */
package com.talvatia.pay.device.socket.data;

import com.talvatia.pay.saas.setting.SSAppConfig;

public class XinyeDataWork extends TicketDataWork {

    {
        isCanTicketState = false;
        isCanPrintState = SSAppConfig.getTicketConfig().isTicketPing9100();
    }
}
