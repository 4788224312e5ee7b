package com.talvatia.pay.device.utils;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;

/**
 * Writes a text picture of each ticket to the device log before it is printed, so what was
 * sent can be read back from the log.
 */
public class TicketSimulationUtils {

    private static final String TAG = "TicketSimulation";

    public static void workPrint(TicketPrintBean bean) {
        if (bean == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("actionId=").append(bean.getActionId()).append(" count=").append(bean.getPrintCount())
                .append(" width=").append(bean.getWidth()).append('\n');
        for (AbstractLineBean line : bean.getLineList()) {
            if (line instanceof SimpleLineBean) {
                SimpleLineBean simple = (SimpleLineBean) line;
                // Separator lines are logged as the ticket's line string, not their own text.
                sb.append(simple.isSeparatorLine ? bean.getLineStr() : simple.text);
            } else if (line instanceof ColumnLineBean) {
                ColumnLineBean column = (ColumnLineBean) line;
                if (column.texts != null) {
                    // Columns are joined with " | " for the log only; no widths or padding are
                    // applied, so this is not the printed layout.
                    sb.append(String.join(" | ", column.texts));
                }
            } else {
                // Any other line kind is logged as its JSON.
                sb.append(line.getJSONObject());
            }
            sb.append('\n');
        }
        Log.d(TAG, sb.toString());
    }
}
