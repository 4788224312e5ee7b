/*
 * Print job carrying a label command, with printId set to the label device id by every
 * constructor. printType defaults to "01" unless a constructor is given one, and cmdString returns
 * the label command as text.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.saas.constants.DataConstants;

public class LabelPrintBean extends TicketPrintBean {
    public LabelPrintBean(LabelCmd labelCmd) {
        super(labelCmd);
        printId = DataConstants.MainDeviceType.MAIN_LABEL;
        printType = "01";
    }

    public LabelPrintBean(LabelCmd labelCmd, String printType) {
        super(labelCmd);
        printId = DataConstants.MainDeviceType.MAIN_LABEL;
        this.printType = printType;
    }

    public LabelPrintBean(LabelCmd labelCmd, String printType, String po_id) {
        super(labelCmd);
        printId = DataConstants.MainDeviceType.MAIN_LABEL;
        this.printType = printType;
        // The po_id becomes this job's action id.
        setActionId(po_id);
    }

    public LabelPrintBean() {
        printId = DataConstants.MainDeviceType.MAIN_LABEL;
        printType = "01";
    }

    public String cmdString() {
        return getLabelCmdStr();
    }
}
