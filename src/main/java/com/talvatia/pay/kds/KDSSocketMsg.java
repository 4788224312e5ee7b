/*
 * Socket message parameters: kdsSsn and kdsIp strings plus an integer msgType, defaulting to empty
 * and zero.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.params.BaseParams;

public class KDSSocketMsg extends BaseParams {

    public String kdsSsn = "";

    public String kdsIp = "";

    public int msgType = 0;

}
