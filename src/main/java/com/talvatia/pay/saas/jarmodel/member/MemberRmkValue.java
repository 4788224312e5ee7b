/*
 * Holds one member remark's name, value, added value and user-set value.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;
import com.google.gson.annotations.Expose;

public class MemberRmkValue extends BaseModel {
    /**
     * When Gson runs in expose-only mode, id is neither written nor read.
     */
    @Expose(deserialize = false, serialize = false)
    public int id;
    public String rmkName;
    public String rmkValue;
    public String rmkAddValue;
    public String userSetRmkValue;
}
