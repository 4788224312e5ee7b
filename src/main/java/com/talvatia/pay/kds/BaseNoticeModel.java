/*
 * Adds per-item timeout, desk-mode and add-dish settings on top of DBBaseModel as plain getters
 * and setters with no logic. Every field carries @Expose with both directions off, so a Gson built
 * to honour Expose skips them all. All but isDeskBusiModel are also transient, which a default
 * Gson skips too. Callers must therefore set these values after loading rather than expect them
 * from serialized data.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.google.gson.annotations.Expose;

/**
 * Abstract, so only subclasses are created; each instance starts with the defaults below until its
 * setters run.
 */
public abstract class BaseNoticeModel extends DBBaseModel {

    /**
     * The tangShi and waiMai thresholds below default to 120 for the first level and 180 for the
     * More level. No unit or ordering between the two is enforced here.
     */
    @Expose(deserialize = false, serialize = false)
    //堂食逾时声音
    transient private boolean tangShiOverTimeVoice = false;
    @Expose(deserialize = false, serialize = false)
    //外卖逾时通知
    transient private boolean waiMaiOverTimeNotice = false;
    @Expose(deserialize = false, serialize = false)
    //外卖逾时时间配置
    transient private int waiMaiOverTimeTm = 120;
    @Expose(deserialize = false, serialize = false)
    //堂食逾时时间配置
    transient private int tangShiOverTimeTm = 120;

    //外卖第二次逾时时间配置
    @Expose(deserialize = false, serialize = false)
    transient private int waiMaiOverTimeTmMore = 180;
    //堂食第二次逾时时间配置
    @Expose(deserialize = false, serialize = false)
    transient private int tangShiOverTimeTmMore = 180;

    //当前菜品制作是否超时
    @Expose(deserialize = false, serialize = false)
    transient private boolean isOverTime = false;
    /**
     * Set independently of isOverTime; no setter keeps the two flags consistent with each other.
     */
    @Expose(deserialize = false, serialize = false)
    //当前菜品制作是否超时更长时间
    transient private boolean isOverTimeMore = false;

    //是否是桌台
    @Expose(deserialize = false, serialize = false)
    private boolean isDeskBusiModel = false;

    //是否加菜提醒
    @Expose(deserialize = false, serialize = false)
    transient private boolean addDishNotice = false;
    //是否加菜
    @Expose(deserialize = false, serialize = false)
    transient private boolean isAddDish = false;
    public boolean isTangShiOverTimeVoice() {
        return tangShiOverTimeVoice;
    }

    public void setTangShiOverTimeVoice(boolean tangShiOverTimeVoice) {
        this.tangShiOverTimeVoice = tangShiOverTimeVoice;
    }

    public int getTangShiOverTimeTm() {
        return tangShiOverTimeTm;
    }

    public void setTangShiOverTimeTm(int tangShiOverTimeTm) {
        this.tangShiOverTimeTm = tangShiOverTimeTm;
    }

    public boolean isWaiMaiOverTimeNotice() {
        return waiMaiOverTimeNotice;
    }

    public void setWaiMaiOverTimeNotice(boolean waiMaiOverTimeNotice) {
        this.waiMaiOverTimeNotice = waiMaiOverTimeNotice;
    }

    public int getWaiMaiOverTimeTm() {
        return waiMaiOverTimeTm;
    }

    public void setWaiMaiOverTimeTm(int waiMaiOverTimeTm) {
        this.waiMaiOverTimeTm = waiMaiOverTimeTm;
    }

    public int getWaiMaiOverTimeTmMore() {
        return waiMaiOverTimeTmMore;
    }

    public void setWaiMaiOverTimeTmMore(int waiMaiOverTimeTmMore) {
        this.waiMaiOverTimeTmMore = waiMaiOverTimeTmMore;
    }

    public int getTangShiOverTimeTmMore() {
        return tangShiOverTimeTmMore;
    }

    public void setTangShiOverTimeTmMore(int tangShiOverTimeTmMore) {
        this.tangShiOverTimeTmMore = tangShiOverTimeTmMore;
    }

    public boolean isOverTime() {
        return isOverTime;
    }

    public void setOverTime(boolean overTime) {
        isOverTime = overTime;
    }

    public boolean isAddDish() {
        return isAddDish;
    }

    public void setAddDish(boolean addDish) {
        isAddDish = addDish;
    }

    /**
     * The accessors for isDeskBusiModel use the shorter name DeskModel.
     */
    public boolean isDeskModel() {
        return isDeskBusiModel;
    }

    public boolean isOverTimeMore() {
        return isOverTimeMore;
    }

    public void setOverTimeMore(boolean overTimeMore) {
        isOverTimeMore = overTimeMore;
    }

    public void setDeskModel(boolean deskModel) {
        isDeskBusiModel = deskModel;
    }

    public boolean isAddDishNotice() {
        return addDishNotice;
    }

    public void setAddDishNotice(boolean addDishNotice) {
        this.addDishNotice = addDishNotice;
    }
}
