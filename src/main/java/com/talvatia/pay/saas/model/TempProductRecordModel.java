/*
 * An ObjectBox entity with Lombok accessors that saves the details of a temporary product entered
 * by hand, so it can be picked again later.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import lombok.Data;

/**
 * 临时商品的录入记录，按商品名去重，最近使用的排在前面
 */
@Entity
@Data
public class TempProductRecordModel {

    @Id
    private long id;
    /**
     * The index lets queries by goods name find a record without scanning every row.
     */
    @Index
    private String goodsName;
    private long goodsPrice;
    private String barCode;
    private String stockUnit;
    private String stockZhUnit;
    private boolean weighGoods;
    private boolean fixedPriceGoods;
    private String printId;
    /**
     * The time of last use; sorting by it in descending order puts the most recent records first.
     */
    private long updateTime;
}
