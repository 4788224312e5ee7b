/*
 * Base class for one printable ticket line. Subclasses supply a type id and add their own keys by
 * overriding packageJson after calling this version. getJSONObject builds that JSON on its first
 * call and afterwards returns the cached object, so fields changed after the first call are not
 * reflected in it.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketTextSize;

import org.json.JSONObject;

/**
 * 打印 line bean 的基类。
 */
public abstract class AbstractLineBean {
    /**
     * 打印行id
     */
    public int lineId = 0;
    public String infoId = "";
    public boolean isRedPrint = false;

    public TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;
    /**
     * 小票部分
     */
    public String tag = null;
    /**
     * 小票部分
     */
    public Object tagValue = null;
    public boolean isHignColor = false;

    public String fieldKey = null;

    /**
     * json存储
     */
    JSONObject json = new JSONObject();

    /**
     * 子类按需更新对齐方式等数据
     */
    public void updateAlign() {
    }

    @Override
    public String toString() {
        return "AbstractLineBean{" +
                "textSize=" + textSize +
                '}';
    }

    public JSONObject getJSONObject() {
        if (json.length() > 0) {
            return json;
        }
        // Packing errors are only printed; the caller still gets the JSON object, possibly only
        // partly filled.
        try {
            packageJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 该部分数据必须填写
     *
     * @throws Exception
     */
    protected void packageJson() throws Exception {
        json.put("type", getType());
        json.put("lineId", lineId);
        json.put("infoId", infoId);
        json.put("textSize", textSize);
        // A null tag or tagValue removes the key instead of storing null, as JSONObject.put does
        // with null values.
        json.put("tag", tag);
        json.put("tagValue", tagValue);
        json.put("isHignColor", isHignColor);
        json.put("isRedPrint", isRedPrint);

        json.put("fieldKey", fieldKey);
    }

    /**
     * 类型：只读接口
     *
     * @return
     */
    public abstract int getType();
}
