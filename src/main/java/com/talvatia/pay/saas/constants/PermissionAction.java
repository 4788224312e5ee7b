/*
 * Collects permission codes as string constants, which an interface makes implicitly public,
 * static and final. As compile-time constants they are copied into the classes that use them, so
 * changing a value needs those classes rebuilt. Most codes have six digits and a few have eight.
 * Four report codes are also gathered into H5_PERMISSION_List, which is built with Arrays.asList,
 * so that list is fixed-size and add or remove throws UnsupportedOperationException.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

public interface PermissionAction {

    //====================员工权限==========================
    String EDIT_TEMPLATE = "502101";//    编辑-打印模板
    /**
     * Codes are kept as strings because a value like this one would lose its leading zeros as a
     * number.
     */
    String PA_GOOD_VAILD_DATE = "000010";
    String PA_SHIPMENT_EDIT_PRICE = "600114";


    /**
     * This is an eight-digit code, and equality checks compare the whole string, so it never
     * matches the six-digit 501119 held by PA_SHIFT_CHANGE.
     */
    String PER_PAYMENT_AMT = "50111901";

    String PRINT_TEMPLATE_MAIN_SHOP = "502102";
    String PRINT_TEMPLATE_SETTING = "502100";
    String QUERY_SHIFT_CHANGE = "501142";
    String PA_SELECT_CASHIER = "501141";
    String H5_SKBB_ZFSKMX = "501831";
    String H5_SPBB_ZPMXBB = "501851";
    String H5_TCMXBB = "501853";
    String H5_YYBB_DDMGRZ = "501811";
    String PA_ADD_DISH_AND_ORDER = "501132";
    String HOME_ORDER = "501401";
    String NO_ORDER_OUT_OF_STOCK = "501181";
    String HOME_SHOW_VIP = "501306";


    String WINE_CUPBOARD = "501602";
    String TEMPORARY_CASHIER = "501168";
    String PA_TRANSFER_DISH = "501143";
    String PA_CREATE_ORDER_AND_NO_PRINT = "501144";
    String PA_EAT_AFTER_PAY = "501145";//就餐后付款
    String PA_EAT_AFTER_PAY_MINI = "501178";//进入线下收款模式
    String PA_WAIT_ORDER_AMT = "501164";
    String PA_PRODUCE = "501109";
    String PA_STRAP = "501110";// 拉菜
    String CUSTOM_PRICE_CASHIER = "501180";
    String PA_HISTORY_ORDER = "501102";
    String PA_OPEN_CASH = "501101";
    String PA_GO_ORDER_PAY = "501118";
    String PA_CHECK_STOCK = "501103";
    String PA_STOCK_QUERY = "501104";
    String PA_IN_STOCK_IMMEDIATE = "501201";
    String PA_IN_STOCK = "501105";
    String PA_SHIFT_STOCK = "501106";
    String PA_RETURN_STOCK = "501107";
    String PA_LOGISTICS_MANAGE = "501108";
    /**
     * PA_DESK_CANCEL and PA_DESK_CANCEL_ORDER carry different codes, so a check against one value
     * never matches the other.
     */
    String PA_DESK_CANCEL = "501148";
    String PA_DESK_CANCEL_ORDER = "501111"; //台位取消
    String PA_DESK_DISTION_ZERO = "501163"; //台位清零
    String PA_CASH_MANAGEMENT = "501175"; //现金管理
    String PA_DEBT_ACCOUNTING = "501176"; //赊账核算
    String PA_ORDER_REPLACE_REFUND = "501170"; //代客退款


    String PA_DESK_LOCK = "501112";//锁台
    String PA_DESK_CANCEL_PRODUCT = "501113";
    String PA_DESK_DISTION = "501114";// 分配顾客
    String PA_DESK_DISTION_CANCEL = "501115";//结束用餐
    String PA_DESK_READY_PRINT = "501116";
    String PA_ORDER_PAY = "501117";//订单收款
    String PA_QUERY_SHOP_ORDER = "501120";//查看account收银小程序订单
    String PA_SELL_OUT = "501121";//估清
    String PA_ANTI_CHECJK_OUT = "501122";//反结帐
    String PA_ORDER_REFUND = "501123";//订单退款
    String PA_BOOK_PRODUCT = "501124";//预点菜
    String PA_CHECK_HIDE = "501125";
    String PA_CLEAR_ZERO = "501127";
    String PA_STOCK_RETURN_CHAHGE_STOCK = "501128";
    String PA_CLEAR_TABLE = "501130";
    String PA_OPEN_TABLE = "501131";
    String PA_CHANGE_TABLE = "501149";


    //pos 解绑用户手机号
    String UNBIND_VIP_PHONE = "501135";

    String PA_RECHARGE = "501136";// 在下单时开通会员&充值
    String PA_SHIFT_CHANGE = "501119"; //交接班&营业额汇总
    String PA_SHIFT_CHANGE_RECHARGE = "501137";// 交接班---查看会员充值记录
    // 需求 门店盘点/出入库,成本只面向操作用户可查看和操作的门店   -- 遮盖所有仓库模块的‘成本’字段 都抽象使用此权限
    String PA_STOCK_IN_SHOW_PRICE = "501138";

    //// 需求 门店盘点  操作库存 入库/出库/退货盘点时也取此权限  (只针对业务门店)
    String PA_STOCK_IN_SHOW_STOCK = "501140";
    /**
     * This holds the same value as PA_STOCK_IN_SHOW_STOCK, so a lookup by value cannot tell the
     * two apart, and a string switch cannot use both as case labels.
     */
    String PA_STOCK_COUNT_SHOW = "501140";

    // 需求  会员-打标签
    String PA_VIP_MARK = "501139";

    String PA_CART_EDIT_COUNT = "501147";

    String PA_CUSTOMER_RECHARGE_REFUND = "501129"; // 会员充值退款

    String FORCE_UPDATE_TEMPLATE = "60040101";// 强制更新打印模板并且禁用自动更新

    // 打印小票重打
    String PRINT_RE_TICKET_PRINT = "501173";

    //税费与手动输入金额开关
    String TAX_FEE_MANUAL_INPUT = "501174";

    //会员注册
    String PA_VIP_REGISTER = "501301";

    //会员合并
    String PA_VIP_MERGE = "501310";

    //查询注册会员-编辑会员
    String EDIT_VIP_POINT = "501309";

    //变更等级
    String PA_VIP_CHANGE_LEVEL = "501302";

    //手机号脱敏
    String PA_VIP_PHONE_MASK = "501305";

    // 读卡/ 预使用/核销/撤销
    String PA_VERITY_COUPON = "501307";

    //会员卡退卡
    String PA_VIP_REFUND_CARD = "501308";

    String CANCEL_PENDING_ORDER = "501157";//撤销待接收销单
    // 开启查看测试单
    String SHOW_TEST_ORDER = "501402";
    // 新增商品
    String ADD_PRODUCT = "501133";
    // 编辑商品
    String EDIT_PRODUCT = "501134";
    // 订单-修改支付方式
    String ORDER_CHANGE_PAY_TYPE = "501404";
    String PA_SHIPMENT_STOCK = "501203";
    // 校验取消会员有效期和有效期天数
    String EDIT_VALID_DATA = "502201";
    // 校验取消会员有效期
    String EDIT_VALID_LABEL = "502200";
    // 删除购物车，加菜等已点菜品
    String CART_REMOVE_PRODUCT = "501156";
    // 移动端分销零售单、批发单、分销审核成功
    String RETAIL_WHOLESALE_AUDIT = "501205";
    // 移动端分销零售单、批发单、分销审核取消
    String RETAIL_WHOLESALE_AUDIT_CANCEL = "501206";

    // 显示是否会员
    String ORDER_PAY_SHOW_VIP = "501316";

    // 获取h5列表权限
    List<String> H5_PERMISSION_List = Arrays.asList(H5_SKBB_ZFSKMX,H5_SPBB_ZPMXBB,H5_TCMXBB,H5_YYBB_DDMGRZ);

    /**
     * 获取打印模板和智能模板
     */
    String PRINT_TEMPLATE_SHOP = "502101";
    /**
     * PRINT_TEMPLATE_SHOP just above repeats EDIT_TEMPLATE's 502101, so the same duplicate rule
     * applies to it, while 502102, 502100 and this 600401 are separate codes.
     */
    String PRINT_TEMPLATE_SHARE = "600401";
    /**
     * 502000 differs from every 5021xx print-template code, so a check on it alone matches none of
     * them.
     */
    String PRINT_MANAGE = "502000";
}
