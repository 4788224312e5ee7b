package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.command.LabelCmd;

/**
 * Every constructor marks the ticket with print id "_LABEL"; the type defaults to "01" unless
 * given.
 */
public class LabelPrintBean extends TicketPrintBean {
    public LabelPrintBean(LabelCmd labelCmd) {
        super(labelCmd);
        printId = "_LABEL";
        printType = "01";
    }

    public LabelPrintBean(LabelCmd labelCmd, String printType) {
        super(labelCmd);
        printId = "_LABEL";
        this.printType = printType;
    }

    public LabelPrintBean(LabelCmd labelCmd, String printType, String po_id) {
        super(labelCmd);
        printId = "_LABEL";
        this.printType = printType;
        // The third argument becomes the action id.
        setActionId(po_id);
    }

    public LabelPrintBean() {
        printId = "_LABEL";
        printType = "01";
    }

    public String cmdString() {
        return getLabelCmdStr();
    }
}
