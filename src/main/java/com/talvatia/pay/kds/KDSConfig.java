package com.talvatia.pay.kds;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One KDS of the shop as the POS reports it (kdsServerInfo's kdsConfigs) or as stored locally:
 * its serial number, work modes (tmReserve1, comma-separated WorkType keys), bound dishes, name
 * and printer.
 */
@Getter
@Setter
public class KDSConfig implements Serializable {
    /**
     * Every field starts as an empty string, so a new config reads as empty rather than null.
     */
    public String kdsSn = "";
    public String tmReserve1 = "";
    public String bindDishs = "";
    public String name = "";
    public String printerId = "";
}
