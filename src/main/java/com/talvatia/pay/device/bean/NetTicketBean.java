/*
 * Groups one or more ticket print jobs under a target printId. The single-job constructor routes
 * label commands to the label device, jobs with a ticket type to that type, and all others to the
 * main ticket device. getTicketPrintBean wraps a stored ticket record and uses the record's uuid
 * as the printId.
 */
package com.talvatia.pay.device.bean;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.ArrayList;
import java.util.List;

public class NetTicketBean {

    public String printId;
    /**
     * 小票的内容
     */
    public List<TicketPrintBean> beans = new ArrayList<>(10);

    public NetTicketBean() {
    }

    public NetTicketBean(TicketPrintBean bean) {
        if (bean.isLabelCmd()) {
            printId = DataConstants.MainDeviceType.MAIN_LABEL;
        } else {
            if (TextUtils.isEmpty(bean.getTicketType())) {
                printId = DataConstants.MainDeviceType.MAIN_TICKET;
            } else {
                printId = bean.getTicketType();
            }
        }
        this.beans.add(bean);
    }

    public NetTicketBean(String printId, TicketPrintBean bean) {
        this.printId = printId;
        this.beans.add(bean);
    }

    /**
     * 根据打印数据内容获取 NetTicketBean 对象
     *
     * @param ticketModel
     * @return
     */
    public static NetTicketBean getTicketPrintBean(DBTicketModel ticketModel) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setDbTicketModel(ticketModel);
        return new NetTicketBean(ticketModel.getTicketUuid(), bean);
    }

    public void add(TicketPrintBean bean) {
        beans.add(bean);
    }
}
