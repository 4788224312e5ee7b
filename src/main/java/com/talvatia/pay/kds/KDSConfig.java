package com.talvatia.pay.kds;

import java.io.Serializable;

/**
 * One KDS of the shop as the POS reports it (kdsServerInfo's kdsConfigs) or as stored locally:
 * its serial number, work modes (tmReserve1, comma-separated WorkType keys), bound dishes, name
 * and printer.
 */
public class KDSConfig implements Serializable {
    public String kdsSn = "";
    public String tmReserve1 = "";
    public String bindDishs = "";
    public String name = "";
    public String printerId = "";

    public String getKdsSn() {
        return kdsSn;
    }

    public void setKdsSn(String kdsSn) {
        this.kdsSn = kdsSn;
    }

    public String getTmReserve1() {
        return tmReserve1;
    }

    public void setTmReserve1(String tmReserve1) {
        this.tmReserve1 = tmReserve1;
    }

    public String getBindDishs() {
        return bindDishs;
    }

    public void setBindDishs(String bindDishs) {
        this.bindDishs = bindDishs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }
}
