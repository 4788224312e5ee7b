package com.talvatia.pay.device.plate;

import java.util.List;

/**
 * 盘回调结果监听器
 */
public interface OnPlateCtrlListener {


    /**
     * 初始化盘信息，智能盘基础信息读取成功
     *
     * @param isConnect 是否连接
     * @param desc      连接描述说明
     * @see PlateConst.PlateActionType#PLATE_OPEN
     */
    void onPlateState(boolean isConnect, String desc);

    /**
     * 智能盘读取成功Callback
     *
     * @param action 读取action
     * @param list   返回信息
     * @see PlateConst.PlateActionType#PLATE_READ_UUID_LIST
     * @see PlateConst.PlateActionType#PLATE_READ_PRODUCT_LIST
     */
    void onPlateUUidList(int action, List<FyPlateInfoModel> list);

}
