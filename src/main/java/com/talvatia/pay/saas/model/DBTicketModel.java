/*
 * Holds one stored print job: the ESC command payload, its origin (app serial, host, source id),
 * its print state, the printer it is bound to, and order details such as meal code, table name and
 * order number. The helper predicates classify a record by its fields alone: state below 3 means
 * it still needs printing, dbType 1 means label data, ticketUuid is matched against the
 * main-device constants, and fromHost is matched against the local host constant or "localhost".
 * Lombok @Data supplies the remaining accessors, which the cursor reads when it stores the record.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

@Entity
@Data
public class DBTicketModel extends DBBaseModel {
    @Id
    private long id = 0;
    private int dbType = 0;
    private String escCmd = "";
    private int deviceType = 2;
    private String ticketUuid = "";
    private String ticketType = "";
    private int printCount = 1;
    private boolean isKdsPrint = false;
    /**
     * The timestamp is taken in milliseconds when the object is constructed, not when it is
     * stored.
     */
    private long systemTime = System.currentTimeMillis();
    private String actionId = "";
    private String infoIds = "";
    /**
     * The app serial is read once, at construction, so each instance keeps the value current at
     * that moment.
     */
    private String fromAppSn = SettingConst.appSn;
    private String fromHost = "";
    private String cloudEsc = "";
    private boolean isCloud = false;
    private long fromId = 0;

    private int state = 0;
    private int rspState = 0;
    private int printBeanId =0;//绑定的打印机id
    /**
     * The cursor reads these public fields directly, not through getters.
     */
    public String mealCode = "";
    public String tableName = "";
    public String invoiceName = "";
    public long orderNo;

    /**
     * A null escCmd is replaced with "" and kept, so callers never get null here. Because the
     * cursor reads this getter, escCmd is never skipped as null on put.
     */
    public String getEscCmd() {
        if (escCmd == null) {
            escCmd = "";
        }
        return escCmd;
    }

    @Override
    public String toString() {
        return "DBTicketModel{" +
                "id=" + id +
                ", fromAppSn=" + fromAppSn +
                ", fromHost=" + fromHost +
                ", fromId=" + fromId +
                ", dbType=" + dbType +
                ", state=" + state +
                ", deviceType=" + deviceType +
                ", actionId=" + actionId +
                ", infoIds=" + infoIds +
                ", ticketUuid='" + ticketUuid + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", systemTime=" + systemTime +
                '}';
    }

    /**
     * For example, a state of 2 returns true and a state of 3 returns false.
     */
    public boolean needPrint() {
        return state < 3;
    }

    /**
     * dbType 为 1 表示标签数据
     */
    public boolean isLabel() {
        return dbType == 1;
    }


    public boolean isMainTicket() {
        return DataConstants.MainDeviceType.MAIN_TICKET.equals(ticketUuid);
    }

    public boolean isMainLabel() {
        return DataConstants.MainDeviceType.MAIN_LABEL.equals(ticketUuid);
    }

    public boolean isMainPrint() {
        return isMainLabel() || isMainTicket();
    }

    public boolean isLocalhost() {
        return AppConst.LOCAL_HOST.equals(fromHost) || "localhost".equals(fromHost);
    }

    public void setId(long id) {
        this.id = id;
    }
}
