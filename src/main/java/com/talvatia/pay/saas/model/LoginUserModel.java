/*
 * ObjectBox entity for one stored login, keyed by a tableId the app may set itself and stamped
 * with its creation time in milliseconds.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

/**
 * 用户表
 */

@Entity
@Data
public class LoginUserModel extends DBBaseModel {

    @Id(assignable = true) private long tableId;// 表id
    private String u;// 用户名
    private String uw;// 密码
    private long timeSpace = System.currentTimeMillis();// 插入时间戳
    private String json;// 保存工作人员信息json
    private String uKey = "";// 用户动态密码信息
    private String urlJSON = "";// 用户地址信息

    public LoginUserModel() {
        json = "";
    }

    public LoginUserModel(String u, String uw, String json) {
        this.u = u;
        this.uw = uw;
        this.json = json;
    }

    /**
     * Exposes tableId as the id, so callers that work through DBBaseModel get the table key.
     */
    @Override
    public long getId() {
        return tableId;
    }

}
