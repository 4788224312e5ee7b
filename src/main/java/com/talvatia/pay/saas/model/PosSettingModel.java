/*
 * Stores one smart POS device configuration as an ObjectBox entity: payment method, environment,
 * bound payment IDs, and connection details for network or serial devices. Fields are public for
 * ObjectBox and are also wrapped by getters and setters. toString masks the secrets, and
 * getTestAmt derives a test amount from the currency in the JSON otherParams and from thirdPayId.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 智能POS设备配置表
 */
@Entity
public class PosSettingModel extends DBBaseModel {
    /**
     * With assignable set, the code can put objects with an id it chooses instead of having
     * ObjectBox always assign one.
     */
    @Id(assignable = true)
    public long id;

    public int payMethod = 1;       // 1:条码;2:刷卡
    public int envType = 0;         // 0：正式环境, 1：测试环境

    public String payId = "";       // 绑定的支付ID
    public String thirdPayId = ""; // 智能POS类型

    public String apiKey;     // 商户号
    public String ip;            // IP
    public int port;
    public String otherParams;      // 其他参数(JSON)
    public String account;         // 串口类账号
    public String password;         // 密码
    public String serialPath;       //串口路径
    public String baudRate;          // 波特率

    /**
     * 本地数据库没有修改的配置,不做保存
     */
    public boolean needSaveConfig;

    @Override
    public long getId() {
        return id;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(String otherParams) {
        this.otherParams = otherParams;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSerialPath() {
        return serialPath;
    }

    public void setSerialPath(String serialPath) {
        this.serialPath = serialPath;
    }

    public String getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    public String getThirdPayId() {
        return thirdPayId;
    }

    public void setThirdPayId(String thirdPayId) {
        this.thirdPayId = thirdPayId;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getEnvType() {
        return envType;
    }

    public void setEnvType(int envType) {
        this.envType = envType;
    }

    @Override
    public String toString() {
        // Prints every field except payMethod, envType and needSaveConfig, and replaces apiKey and
        // password with a fixed mask so this output does not show them.
        return "PosSettingModel{" +
                "id=" + id +
                ", payId='" + payId + '\'' +
                ", thirdPayId='" + thirdPayId + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", otherParams='" + otherParams + '\'' +
                ", account='" + account + '\'' +
                ", serialPath='" + serialPath + '\'' +
                ", baudRate='" + baudRate + '\'' +
                ", apiKey='" + "******" + '\'' +
                ", password='" + "******" + '\'' +
                '}';
    }

    public long getTestAmt() {
            // 100 is returned whenever no rule below matches or otherParams fails to parse.
            long testAmt = 100;
        try {
            JSONObject jsonObject = new JSONObject(otherParams);
            String currency = jsonObject.optString("currency");
            // The currency check wins over thirdPayId: a JPY config gives 10000 even for "soobey",
            // and otherwise thirdPayId "soobey" gives 5.
            if ("JPY".equalsIgnoreCase(currency)) {
                testAmt = 10000;
            } else if (thirdPayId != null && thirdPayId.equals("soobey")) {
                testAmt = 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return testAmt;
    }
}
