/*
 * Serializable base for models with hooks to override: time-zone work that runs only outside the
 * Beijing zone, plus an empty-JSON serializer.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.baselibrary.TimeZoneUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseModel implements Serializable {

    // 非北京时区时才做时区处理
    public final void parseTimeZone(){
        if (TimeZoneUtils.isBeijingTimeZone()){
            return;
        }
        workTimeZone();
    }

    /**
     * Subclasses override this, not the final parseTimeZone, so the zone check always runs first.
     */
    protected void workTimeZone(){
    }

    public JSONObject toJSONObject(){
        return new JSONObject();
    }

    /**
     * Clears selection state; does nothing unless a subclass overrides it.
     */
    public void reset(){
    }
}
