/*
 * Base for the print services. Each subclass sets serviceType in its constructor, and
 * getServiceType reports it when the gateway registers the service. The connect and disconnect
 * hooks do nothing here, and both print methods return false unless a subclass overrides them.
 */
package com.talvatia.pay.device.print.service;

import android.content.Context;

import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.FyServiceType;
import com.talvatia.pay.device.print.connect.ConnectBase;

import java.util.HashMap;

/**
 * 可以作为服务使用
 */
public abstract  class FyBaseService {

    /**
     * 服务类型
     */
    protected FyServiceType serviceType;

    /**
     * 当前收集的连接
     */
    protected HashMap<String, ConnectBase> connectMap = new HashMap<>(8);

    /**
     * 上下文参数
     */
    protected Context context;

    public FyBaseService(Context context) {
        this.context = context;

    }

    public FyServiceType getServiceType(){
        return serviceType;
    }


    /**
     * 连接
     */
    public void connect() {

    }

    /**
     * 断开
     */
    public void disconnect() {

    }


    /**
     * 打印小票
     */
    public boolean printTicket(TicketPrintBean bean) {
        return false;
    }


    /**
     * 打印标签
     */
    public boolean printLabel(String contentCmd) {

        return false;
    }

}
