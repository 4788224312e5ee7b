/*
 * Ticket action for the cloud ticket type whose operations do nothing: workPrint, open, close and
 * openCashBox have empty bodies, getDeviceConnectType returns null and isCanTask returns false, so
 * inherited doPrint loops produce no output.
 */
package com.talvatia.pay.device.ticket;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.constants.DataConstants;

/**
 * 云小票
 */
public class CloudTicketPrint extends AbstractTicketAction implements DataConstants.CmdPrintState, DataConstants.MainDeviceType {

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return null;
    }

    @Override
    public boolean isCanTask() {
        return false;
    }

    @Override
    public void workPrint(TicketPrintBean printBean) throws DeviceException {

    }

    @Override
    public void open() {

    }

    @Override
    public void close() {

    }

    @Override
    public void openCashBox() {

    }
}
