/*
 * A plain mutable holder for one record, made of five string fields and a double weight. Each
 * field is public and also has a getter and setter, and toString prints every field as
 * name='value', quotes on the weight included.
 */
package com.talvatia.pay.device.socket.bean;

public class NaduBean {
    public String plu;
    public String tableNo;
    public double weight;
    public String cNo;
    public String lsSn;
    public String tradeTime;

    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getcNo() {
        return cNo;
    }

    public void setcNo(String cNo) {
        this.cNo = cNo;
    }

    public String getLsSn() {
        return lsSn;
    }

    public void setLsSn(String lsSn) {
        this.lsSn = lsSn;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    @Override
    public String toString() {
        return "NaduBean{" +
                "plu='" + plu + '\'' +
                ", tableNo='" + tableNo + '\'' +
                ", weight='" + weight + '\'' +
                ", cNo='" + cNo + '\'' +
                ", lsSn='" + lsSn + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                '}';
    }
}
