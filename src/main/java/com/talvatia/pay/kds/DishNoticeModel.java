/*
 * Holds one notice as public string fields plus a resId that the constructor sets to 0. Equality
 * and hash use only content, title and key. Two notices that differ only in time, orderNm, remark
 * or resId therefore count as one in sets and maps.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.Objects;

public class DishNoticeModel extends BaseModel {
    public String time,orderNm,content,title,remark,key;

    public int resId;
    public DishNoticeModel() {
        super();
        this.resId = 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DishNoticeModel model = (DishNoticeModel) obj;
        return Objects.equals(content, model.content) && Objects.equals(title, model.title) && Objects.equals(key, model.key);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, matching the null handling of Objects.equals in
        // equals.
        return Objects.hash(content, title, key);
    }

    @Override
    public String toString() {
        return "DishNoticeModel{" +
                "time='" + time + '\'' +
                ", orderNm='" + orderNm + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
