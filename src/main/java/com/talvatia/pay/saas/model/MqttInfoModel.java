/*
 * ObjectBox entity keyed by mqttId that holds a target string, an action id, a JSON body and its
 * creation time in milliseconds; Lombok supplies accessors, equals/hashCode that ignore superclass
 * fields, and the no-argument constructor that the explicit four-argument one would otherwise
 * remove.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Entity
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class MqttInfoModel extends DBBaseModel {
    @Id
    private long mqttId;
    private String toObject;
    private String actionId;
    private long timeSpace = System.currentTimeMillis();
    private String json = "";

    public MqttInfoModel(String toObject, long mqttId, String actionId, String json) {
        this.toObject = toObject;
        this.mqttId = mqttId;
        this.actionId = actionId;
        this.json = json;
    }

    @Override
    public long getId() {
        return this.mqttId;
    }
}
