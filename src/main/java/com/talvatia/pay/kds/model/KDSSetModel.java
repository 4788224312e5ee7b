/*
 * Settings container wrapping one KDSOperationModel; the getter returns null until setOperateModel
 * is called.
 */
package com.talvatia.pay.kds.model;

import com.talvatia.pay.kds.base.BaseModel;

public class KDSSetModel extends BaseModel {
    private KDSOperationModel operateModel;

    public KDSOperationModel getOperateModel() {
        return operateModel;
    }

    public void setOperateModel(KDSOperationModel operateModel) {
        this.operateModel = operateModel;
    }
}
