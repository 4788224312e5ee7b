/*
 * An ObjectBox entity with Lombok accessors recording, for each action id and announcement type,
 * whether the voice announcement has been played.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 语音播报状态   未播报："0"   已播报："1"
 */
@Entity
@Data
@NoArgsConstructor
public class SpeakStateModel {

    /**
     * ObjectBox generates this id. The constructor sets only the action, type and state, so a new
     * object has id 0 until it is first stored.
     */
    @Id
    private long id;
    private String actionId;
    private int type;
    private String state;

    public SpeakStateModel(String actionId, int type, String state) {
        this.actionId = actionId;
        this.type = type;
        this.state = state;
    }
}
