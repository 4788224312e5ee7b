/*
 * Models a table time option as a duration in milliseconds with a display name and a selected
 * flag. showTimeMinutes and minutesToName turn durations into hour or minute text. The list
 * helpers read and write a JSON array with the timeValue, timeName and selected keys, so selection
 * survives a round trip while isEdit does not.
 */
package com.talvatia.pay.saas.setting.ext;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class TableTimeModel extends BaseExtModel {

    /**
     * 时间,单位 毫秒
     */
    public long timeValue;
    /**
     * 展示的时间
     */
    public String timeName;

    public boolean isEdit;

    public boolean selected;

    public TableTimeModel() {
    }

    public TableTimeModel(long timeValue, String timeName) {
        this.timeValue = timeValue;
        this.timeName = timeName;

    }

    public String showTimeMinutes() {
        // Integer division truncates to whole minutes, e.g. 90000 ms gives 1 minute and 3600000 ms
        // gives 60 minutes, shown as 1 hour.
        return minutesToName(timeValue / (60 * 1000));
    }

    /**
     * 将分钟转化为文字展示
     *
     * @param minutes 分钟
     */
    public static String minutesToName(long minutes) {
        // Only positive whole hours use the hour unit: 120 gives "2" plus the hour unit, 90 gives
        // "90" plus the minute unit, and 0 stays "0" plus the minute unit.
        if (minutes > 0 && minutes % 60 == 0) {
            return minutes / 60 + I18nUtils.getString(R.string.xiao_shi);
        }
        return minutes + I18nUtils.getString(R.string.fen_zhong);
    }

    public static List<TableTimeModel> getTableTimeList(String string) {
        List<TableTimeModel> list = new ArrayList<>();
        // Empty input gives an empty list, and a parse error keeps the entries read so far.
        if (TextUtils.isEmpty(string)) {
            return list;
        }
        try {

            JSONArray jsonArray = new JSONArray(string);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }
                // A missing timeValue reads as 0 and a missing timeName as an empty string.
                TableTimeModel bean = new TableTimeModel(jsonObject.optLong("timeValue"), jsonObject.optString("timeName"));
                // Restores the flag written by getTableTimeJson; it is absent or false unless set.
                bean.selected = jsonObject.optBoolean("selected");
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String getTableTimeJson(List<TableTimeModel> list) {
        JSONArray jsonArray = new JSONArray();
        // A null list serialises to "[]".
        if (list == null) {
            return jsonArray.toString();
        }
        for (TableTimeModel re : list
        ) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("timeValue", re.getTimeValue());
                jsonObject.put("timeName", re.getTimeName());
                jsonObject.put("selected", re.isSelected());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

}
