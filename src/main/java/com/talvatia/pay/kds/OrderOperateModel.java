/*
 * Data holder for one order as handled by the KDS. It carries the order number, a third-party
 * order number, a table id, a list of per-dish operations and two string print flags. Fields are
 * read and written through plain getters and setters, and no value is checked. toString prints
 * every field, with the dish list rendered by its own toString.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.List;

public class OrderOperateModel extends BaseModel {
    private long orderNo;
    private String thirdOrderNo;
    private String tableTalvatiaId;
    /**
     * Public as well as exposed through a getter and setter. It starts null, and
     * setDishOperateList keeps the caller's list object rather than a copy.
     */
    public List<DishOperateModel> dishOperateList;
    /**
     * 打印类型 一些情况的第一次打印(默认)
     * 1-叫起第一次打印; 2-收银或者线上支付第一次打印;3-第二次以及以后
     */
    public String printType = "00";
    //此单是否允许打印
    public String canPrint = "1";//0-不允许打印; 1-允许打印。默认为1

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getCanPrint() {
        return canPrint;
    }

    public void setCanPrint(String canPrint) {
        this.canPrint = canPrint;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public List<DishOperateModel> getDishOperateList() {
        return dishOperateList;
    }

    public void setDishOperateList(List<DishOperateModel> dishOperateList) {
        this.dishOperateList = dishOperateList;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "OrderOperateModel{" +
                "orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", dishOperateList=" + dishOperateList +
                ", printType='" + printType + '\'' +
                ", canPrint='" + canPrint + '\'' +
                '}';
    }
}
