/*
 * Sends a terminal's identity as the first message on a connection: the bean always has type
 * CLIENT_CONNECT_INIT and carries a ClientBean holding the terminal's appSn.
 */
package com.talvatia.pay.device.socket.bean;

import com.talvatia.pay.device.constants.SocketType;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.io.Serializable;

/**
 * 客户终端信息
 */
public class STClientBean extends STBaseBean<STClientBean.ClientBean> {

    public STClientBean() {
        super(SocketType.CLIENT_CONNECT_INIT, new ClientBean());
    }

    /**
     * Serializable so the payload can travel through Java object serialization together with its
     * outer bean.
     */
    public static class ClientBean implements Serializable {
        /**
         * Read from SettingConst each time a ClientBean is created, so later changes to that
         * setting reach only beans built after them.
         */
        private String appSn = SettingConst.appSn;

        public String getAppSn() {
            return appSn;
        }

        public void setAppSn(String appSn) {
            this.appSn = appSn;
        }

        @Override
        public String toString() {
            return "ClientBean{" +
                    "appSn='" + appSn + '\'' +
                    '}';
        }
    }
}
