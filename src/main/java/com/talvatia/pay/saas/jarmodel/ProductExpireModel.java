/*
 * Stores per-goods time availability as an ObjectBox entity whose stored row keeps only id,
 * goodsId and the raw json string. setJson stores the text and at once runs parseWithJSON, which
 * fills the in-memory fields from it: the expiry flag, hour and time strings, weekday list, extra
 * time slots and holiday flag. Each of those fields carries Expose with both flags false, which
 * keeps it out of Gson output and input when Gson is set to honor Expose annotations.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unused")
@Entity
public class ProductExpireModel extends DBBaseModel {
    @Id
    private long id;
    @Expose(serialize = false, deserialize = false)
    private long goodsId;
    @Expose(serialize = false, deserialize = false)
    private boolean hasExpire;
    @Expose(serialize = false, deserialize = false)
    private String startHours;
    @Expose(serialize = false, deserialize = false)
    private String endHours;
    @Expose(serialize = false, deserialize = false)
    private String startTm, endTm;
    @Expose(serialize = false, deserialize = false)
    private List<Integer> dayOfWeekArray;
    @Expose(serialize = false, deserialize = false)
    private List<String> moreHoursList;//自定义时段
    @Expose(serialize = false, deserialize = false)
    private String isAvailableHoliday;
    @Expose(serialize = false, deserialize = false)
    private String json;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(boolean hasExpire) {
        this.hasExpire = hasExpire;
    }

    public String getStartHours() {
        return startHours;
    }

    public void setStartHours(String startHours) {
        this.startHours = startHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public String getStartTm() {
        return startTm;
    }

    public void setStartTm(String startTm) {
        this.startTm = startTm;
    }

    public String getEndTm() {
        return endTm;
    }

    public void setEndTm(String endTm) {
        this.endTm = endTm;
    }

    public List<Integer> getDayOfWeekArray() {
        return dayOfWeekArray;
    }

    public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
        this.dayOfWeekArray = dayOfWeekArray;
    }

    public List<String> getMoreHoursList() {
        return moreHoursList;
    }

    public String getIsAvailableHoliday() {
        return isAvailableHoliday;
    }

    public void setIsAvailableHoliday(String isAvailableHoliday) {
        this.isAvailableHoliday = isAvailableHoliday;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
        // Parsing runs on every set, so the derived fields follow the text passed here; changing
        // json through any other path would not refresh them.
        parseWithJSON();
    }

    @Override
    public void parseWithJSON() {
        try {
            JSONObject object = new JSONObject(json);
            // hasExpire is true only for the string "1"; a missing key reads as an empty string
            // and so gives false.
            hasExpire = "1".equals(object.optString("hasExpire"));
            startHours = object.optString("startHours");
            endHours = object.optString("endHours");
            startTm = object.optString("startTm");
            endTm = object.optString("endTm");
            // A missing holiday key defaults to "1", while the other strings default to empty.
            isAvailableHoliday = object.optString("isAvailableHoliday", "1");
            // The weekday list is replaced with a fresh list on each successful parse, so an
            // absent array leaves it empty rather than holding old values; optInt reads a
            // non-numeric entry as 0.
            dayOfWeekArray = new ArrayList<>(7);
            try {
                JSONArray array = object.optJSONArray("dayOfWeekArray");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        dayOfWeekArray.add(array.optInt(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the weekday list, moreHoursList stays null when the key is absent and becomes
            // a list only when the array is present.
            moreHoursList = null;
            try {
                JSONArray array = object.optJSONArray("moreHoursList");
                if (array != null) {
                    moreHoursList = new ArrayList<>(array.length());
                    for (int i = 0; i < array.length(); i++) {
                        moreHoursList.add(array.optString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Any failure here, such as text that is not a JSON object, is only printed: fields
            // assigned before the failure keep their new values and the rest keep their old ones.
            e.printStackTrace();
        }
    }
}
