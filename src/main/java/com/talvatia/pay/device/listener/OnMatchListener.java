package com.talvatia.pay.device.listener;

import com.talvatia.pay.saas.model.ProductModel;

import java.util.List;

/**
 * All callbacks have empty defaults, so listeners override only the events they need.
 */
public abstract class OnMatchListener {

    /**
     * 初始化回调
     * @param success 是否成功（true: 成功, false: 失败）
     * @param errorCode 错误码（0: 成功, 非0: 失败）
     *                  - 100: 初始化失败-参数错误
     *                  - 101: 初始化失败
     *                  - 102: 初始化失败-AI错误
     *                  - 103: 初始化失败-校验权限错误
     * @param message 错误信息或成功信息
     */
    public void onMatchInit(boolean success, int errorCode, String message){};

    /**
     * 开始扫描回调
     * @param success 是否成功
     * @param message 返回信息
     */
    public void onMatchStart(boolean success,String message){};

    /**
     * 物品识别结果回调
     * @param items 识别到的商品列表
     */
    public void onMatchResult(List<ProductModel> items){};


    /**
     * 标记物品回调
     * @param success 是否成功
     * @param message 返回信息
     */
    public void onMatchMark(boolean success,String message){};

    /**
     * 上传扫描结果回调
     * @param success 是否成功
     * @param message 返回信息
     */
    public void onMatchUpload(boolean success,String message){};

    /**
     * 错误码常量
     */
    public interface ErrorCode {
        /**
         * Codes are grouped by stage: 100s init, 200s upload, 300s mark.
         */
        int SUCCESS = 0;
        // 初始化相关错误码
        int INIT_PARAM_ERROR = 100;      // 初始化失败-参数错误
        int INIT_FAILED = 101;           // 初始化失败
        int INIT_AI_ERROR = 102;         // 初始化失败-AI错误
        int INIT_PERMISSION_ERROR = 103; // 初始化失败-校验权限错误

        // 标记相关错误码
        int MARK_FAILED = 301;           // 标记失败

        // 上传相关错误码
        int UPLOAD_PRODUCT_EMPTY = 200;  // 上传商品结果为空
        int UPLOAD_PRODUCT_ERROR = 201;  // 上传商品失败
    }

    /**
     * 识别类型常量
     */
    public interface FyUIMatchType {
        /**
         * Selects between matching products from the camera and learning new ones.
         */
        int FyUIMatchTypeCamera = 1;     // 摄像头识别模式
        int FyUIMatchTypeStudy = 2;      // 学习模式
    }


}
