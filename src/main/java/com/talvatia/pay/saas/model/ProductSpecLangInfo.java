/*
 * Read-only holder for one language's names of a spec category and spec detail, identified by a
 * spec template id and a detail template id. It exposes getters only.
 */
package com.talvatia.pay.saas.model;

public class ProductSpecLangInfo {

    public long getSpecTempId() {
        return specTempId;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public String getLang() {
        return lang;
    }

    public String getSpecName() {
        return specName;
    }

    public String getDetailName() {
        return detailName;
    }

    private long specTempId;
    private long detailTempId;
    private String lang;//语言
    private String specName;//规格类别
    private String detailName;//规格详情
}
