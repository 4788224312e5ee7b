/*
 * An ObjectBox entity with Lombok accessors for one terminal's table row.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

/**
 * 加油终端（油枪）桌台信息
 */
@Entity
@Data
public class GasTermModel {

    /**
     * With an assignable id, the caller supplies tableId instead of ObjectBox generating it, so
     * storing the same id again overwrites the row.
     */
    @Id(assignable = true)
    private long tableId;
    private String termId;
    private String parentTermId;
    private String tableNm;
    private String tmUserCd;
    private long tableSn;
    private long areaId;
    private long goodsId;
    private String tableState;
}
