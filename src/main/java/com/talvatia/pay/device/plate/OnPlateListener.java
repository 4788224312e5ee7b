package com.talvatia.pay.device.plate;

import com.talvatia.pay.saas.model.ProductModel;

import java.util.List;

/**
 * 盘回调结果监听器
 */
public interface OnPlateListener extends OnPlateCtrlListener{

    /**
     * 以产品ID查询数据库获取的产品对象列表Callback
     *
     * @param uuidList     盘中UUID记录
     * @param productList 产品列表
     */
    void onPlateProductList(List<FyPlateInfoModel> uuidList ,List<ProductModel> productList);

}
