/*
 * Holds one member label as a name and value pair.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

public class MemberLabelInfo extends BaseModel {

    public String labelName;

    public String labelValue;
}
