package com.talvatia.pay.dialog.customkeyboard;

//枚举
public enum SceneType {
    NORMAL(0x00),//常规输入；
    STOCK_QUERY(0x01),//盘点单/商品/采购订单/补货单查询
    PRINT_LABEL(0x02),//商品标签打印
    EDIT_INPUT(0x03),//盘点录入 配货录入 退货录入
    AMT_INPUT(0x04),//抹零金额输入/日结金额输入/锁屏密码设置/
    AMT_DISCOUNT(0x05),//折扣金额输入
    IN_PRODUCT(0x06), //采购商品录入 退货商品录入  补货单据调整  要货申请单编辑  盘点录入 配货录入 采购退货录入
    IN_PRODUCT_CONFIRM(0x07), //采购商品确认 退货商品确认    配货录入 采购退货录入
    DESK_GUEST_INPUT(0x08),//单据并台/桌台人数修改/餐饮改台
    PAY_GROUP_COUPON(0x09),//团购券码
    MEAL_CODE_AND_PEOPLE(0x0A),//外卖单号/餐饮单人数
    RETURN_PRODUCT(0x0B), //采购退货录入
    KDS(0x0C),//出单机
    ;

    // 成员变量
    private int code;
    private String des;

    /**
     * des is never set by this constructor and stays null.
     */
    SceneType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes the code shared by every user of this constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

}
