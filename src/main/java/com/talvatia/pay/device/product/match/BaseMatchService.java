/*
 * Shared base for product recognition clients. It keeps the Context, the listener, a main-looper
 * Handler, the init parameters and a logger for each class, and it offers factory helpers that
 * pick the implementation from a company type. Callers create a service with createMatchService,
 * then call setInitParam and setActionCallback, then use the subclass's open, startMatch,
 * markProduct and showUI. uploadProducts is final and delegates to workUpload, so subclasses
 * supply only the upload itself. Listener results are meant to be delivered on the main thread
 * through runOnMainThread or the shared handler.
 */
package com.talvatia.pay.device.product.match;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.constants.AiCompanyType;
import com.talvatia.pay.device.listener.OnMatchListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.AIMatchPorductInitParam;

/**
 * 商品识别基类，适当需要支持多个实现
 */
public abstract class BaseMatchService implements BaseAction<Object, OnMatchListener>, OnMatchListener.ErrorCode {

    /**
     * 上下文参数
     */
    protected Context context;

    /**
     * 处于识别状态
     */
    protected boolean isMatching;

    /**
     * 动作结果回调
     */
    protected OnMatchListener onMatchListener;
    /**
     * 处理主线程消息
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化注册参数
     */
    protected AIMatchPorductInitParam initParam;

    /**
     * 日志工具
     */
    protected Logger Log;

    /**
     * 配置异常提醒
     */
    protected String configError = "";

    public BaseMatchService(Context context) {
        this.context = context;

        // The logger tag is the simple name of the runtime subclass, so each implementation logs
        // under its own class name.
        Log = XLog.tag(getClass().getSimpleName()).build();
    }

    public boolean isMatching() {
        return isMatching;
    }


    public void setInitParam(AIMatchPorductInitParam initParam) {
        this.initParam = initParam;
    }

    /**
     * 获取配置异常
     */
    public String getConfigError() {
        return configError;
    }

    @Override
    public void setConfig(Object config) {

    }

    @Override
    public Object getConfig() {
        return null;
    }

    @Override
    public void setActionCallback(OnMatchListener onActionListener) {
        this.onMatchListener = onActionListener;
    }


    /**
     * 判断是否安装分离插件
     */
    public boolean hasInstallPlug() {
        // The default assumes the plugin is present; FyMatchService overrides this with the result
        // of its package check.
        return true;
    }

    /**
     * 上传商品
     */
    public final void uploadProducts() {
        workUpload();
    }

    protected abstract void workUpload();

    /**
     * 开始匹配
     *
     * @param weightKg 传入的重量，单位千克
     */
    public abstract void startMatch(double weightKg, boolean isLearn);

    /**
     * 标记商品
     *
     * @param weightKg     传入的重量，单位千克
     * @param productModel 标记的商品
     */
    public abstract void markProduct(double weightKg, ProductModel productModel);

    /**
     * 显示商品识别消息
     */
    public abstract void showUI(int type);

    /**
     * 获取ai插件的实现包名
     */
    public static String getMatchAiPackage(String aiCompanyType) {
        // equals is called on the constant's type, so a null argument does not throw. Any other
        // value, null included, falls back to the Fy package.
        if (AiCompanyType.YUANMANG.getType().equals(aiCompanyType)) {
            return YuanMangMatchService.MATCH_AI_PACKAGE;
        }
        return FyMatchService.FY_MATCH_AI_PACKAGE;
    }

    /**
     * 创建对应的识别服务
     *
     * @param initParam 商品识别连接参数
     */
    public static BaseMatchService createMatchService(Context context, AIMatchPorductInitParam initParam) {
        // Uses the same selection rule as getMatchAiPackage, but initParam must be non-null
        // because getCompanyType is called on it.
        if (AiCompanyType.YUANMANG.getType().equals(initParam.getCompanyType())) {
            return new YuanMangMatchService(context);
        }
        return new FyMatchService(context);
    }

    /**
     * 在主线程执行
     *
     * @param isNull 为true时，没有回调则不执行
     */
    protected void runOnMainThread(final Runnable runnable, boolean isNull) {
        // With isNull true and no listener the runnable is dropped. Otherwise it is queued on the
        // main looper and runs later, not inside this call.
        if (isNull && onMatchListener == null) {
            return;
        }
        mainHandler.post(runnable);
    }

}
