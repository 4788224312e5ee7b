/*
 * Constants shared by the manager and controllers: connection phases for OnPlateConnectListener,
 * and action codes used both as plateAction arguments and as Handler message what values.
 */
package com.talvatia.pay.device.plate;

/**
 * 盘关联的数据常量
 */
public interface PlateConst {

    enum PlateState {// 盘连接状态
        CONNECT_START,
        CONNECT_CHANGE,
        CONNECT_END
    }

    interface PlateActionType {// 盘动作类型
        int PLATE_OPEN = 1;// 盘初始化，开启
        int PLATE_CHECK_CONNECT = 2;// 检测盘连接
        int PLATE_READ_UUID_LIST = 3;// 读取UUID列表
        int PLATE_READ_PRODUCT_LIST = 4;// 读取产品信息列表
        int PLATE_WRITE_PRODUCT_LIST = 5;// 写入产品信息列表
    }
}
