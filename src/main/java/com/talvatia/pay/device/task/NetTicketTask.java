/*
 * Dispatches queued network ticket jobs to the right printer. startTask takes the head of
 * beanList, sends jobs whose printId selects the USB (built-in) printer to local printing, and on
 * a LAN client splits the beans between the manager's network label and network ticket printers.
 * Otherwise it prints on every action when printId is null, or on the action keyed by printId.
 * Printers come from setNetworkTicketPrintMaps, which rebuilds both actions and
 * hostTicketPrintMaps, and doPrints always prints through the host's entry in hostTicketPrintMaps.
 * Printer callbacks are forwarded to notifyMsg.
 */
package com.talvatia.pay.device.task;

import android.text.TextUtils;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description 网络小票打印任务
 */
public class NetTicketTask extends BaseTask<NetTicketBean, NetworkTicketPrint> implements OnActionCallback{

    public static final String TAG = "NetTicketTask";
    //按 host 去重后的可用打印机，同一个 host 只保留第一个可用的打印机
    LinkedHashMap<String, NetworkTicketPrint> hostTicketPrintMaps = new LinkedHashMap<>(10);
    //按 printId 区分的网络打印机
    LinkedHashMap<String, NetworkTicketPrint> networkTicketPrintMaps;

    public NetTicketTask() {

    }

    public NetTicketTask(int priority) {
        super(priority);
    }

    @Override
    public boolean canDoTask(boolean isLogMsg) {

        // A LAN client passes without checking actions, because startTask hands its jobs to the
        // manager's network printers rather than to this task's actions.
        if(SocketClientManager.getInstance().isClient()){
            return true;
        }

        // Code 2 reports that no network printer is set up; code 3 reports that printers exist but
        // isCanTask is false.
        if (actions.isEmpty()) {
            if (isLogMsg) {
                notifyMsg(2,
                        I18nUtils.getString(R.string.wang_luo_hou_chu_da_yin_ji_wei_chu_shi_hua));
            }
            return false;
        }

        if (!isCanTask()) {
            if (isLogMsg) {
                notifyMsg(3,
                        I18nUtils.getString(R.string.wang_luo_hou_chu_da_yin_ji_lian_jie_yi_chang_dzan_shi_wu_fa_da_yin));
            }
            return false;
        }

        return true;
    }

    @Override
    public boolean isCanTask() {
        return super.isCanTask();
    }

    @Override
    protected void startTask() {
        if (beanList.isEmpty()) {
            return;
        }
        NetTicketBean localBean = null;
        // If the read fails, the exception is printed and localBean stays null, so the null check
        // below ends this run.
        try {
            localBean = beanList.get(0);
            beanList.remove(0);
        }catch (Exception e){
            System.out.print(e);
        }

        if(localBean == null){
            return;
        }

        // 指定 USB（内置）打印机 → 走本地打印，不走网络
        if (SSDeviceManager.getInstance().useUSBPrint(localBean.printId)) {
            usbPrint(localBean);
            // The job is already removed from beanList, so calling startTask again goes on to the
            // next job until the queue is empty.
            startTask();
            return;
        }

        // A job that fails this check is dropped, because it was already removed from the queue,
        // and processing goes on with the next job.
        if (!canDoTask(true)) {
            startTask();
            return;
        }

        if (SocketClientManager.getInstance().isClient()) {
            //局域网客户机：按标签/小票分别交给对应的网络打印机
            List<TicketPrintBean> ticketPrintBeans = localBean.beans;
            List<TicketPrintBean> beans1 = new ArrayList<>();
            List<TicketPrintBean> beans2 = new ArrayList<>();

            for (TicketPrintBean bean : ticketPrintBeans) {
                // Each bean gets the job's printId so the receiving printer knows which printer
                // the job was meant for.
                bean.printId = localBean.printId;
                if (bean.isLabelCmd()) {
                    beans1.add(bean);
                } else {
                    beans2.add(bean);
                }
            }

            SSDeviceManager.getInstance().getNetworkLabelPrint().startTask(beans1);
            SSDeviceManager.getInstance().getNetworkTicketPrint().startTask(beans2);

        }else{
            // A null printId sends the same job to every configured action, so each network
            // printer prints it.
            if (localBean.printId == null) {
                for (NetworkTicketPrint action : actions) {
                    doPrints(action, localBean);
                }
            }else if(networkTicketPrintMaps != null){
                NetworkTicketPrint printAction = networkTicketPrintMaps.get(localBean.printId);
                doPrints(printAction, localBean);
            }
        }
        // Every path that printed, or found nothing to print, ends here and moves on to the next
        // queued job.
        startTask();
    }

    /**
     * 指定 USB（内置）打印机时改为本地打印：
     * 内置打印机可用时用内置打印机，否则用终端配置的小票打印机。
     */
    private void usbPrint(NetTicketBean bean) {
        // The built-in printer is the default. Its action must exist, pass isCanTask and be
        // allowed by TicketPrintHelps; otherwise the terminal's configured ticket connection type
        // is used.
        DeviceConnectType deviceType = DeviceConnectType.IN_DEVICE;
        AbstractTicketAction inAction = SSDeviceManager.getInstance().getInTicketAction();
        if (inAction == null || !inAction.isCanTask() || !TicketPrintHelps.isTicketInCanUse()) {
            deviceType = getTicketDeviceType();
        }
        boolean hasLabel = false;
        for (TicketPrintBean printBean : bean.beans) {
            printBean.printId = bean.printId;
            printBean.deviceType = deviceType;
            printBean.applyPrintConfig(null);
            fallbackTakeawayTicket(printBean);
            // A localized suffix is added to the printer name so the printout shows that the job
            // was moved to the built-in printer.
            printBean.printerName = printBean.printerName + I18nUtils.getString(R.string.zhuan_nei_zhi);
            if (printBean.isLabelCmd()) {
                hasLabel = true;
            }
        }
        // If even one bean is a label command, the whole job goes out as a label job; otherwise it
        // goes out as a plain ticket job.
        bean.printId = hasLabel ? DataConstants.MainDeviceType.MAIN_LABEL : DataConstants.MainDeviceType.MAIN_TICKET;
        SSDeviceManager.getInstance().printTicket(bean);

    }

    /**
     * 终端配置的小票打印机连接类型.
     */
    private DeviceConnectType getTicketDeviceType() {
        return DeviceConnectType.getDeviceConnectType(SSAppConfig.getDeviceConfig().getTicketDevice());
    }

    /**
     * 外带(_kwTicket)单据若没有可用的外带网络打印机，
     * 则改为默认小票(_ticket)类型打印。
     */
    private void fallbackTakeawayTicket(TicketPrintBean bean) {
        // Only network, non-label beans of the takeaway ticket type are changed. Label beans and
        // beans for any other connection type keep their ticket type.
        if (bean.isLabelCmd() || bean.deviceType != DeviceConnectType.NETWORK) {
            return;
        }
        if (!DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET.equals(bean.getTicketType())) {
            return;
        }
        NetworkTicketPrint takeawayPrint = SSDeviceManager.getInstance().getNetworkTakeawayTicketPrint();
        if (takeawayPrint == null || !takeawayPrint.isCanTask()) {
            bean.setTicketType(DataConstants.MainDeviceType.MAIN_TICKET);
            Log.i(TAG, "后厨转内置：外带打印机未配置或配置不可用，回退默认小票打印机 orderNo=" + bean.orderNo);
        }
    }

    private void doPrints(NetworkTicketPrint action, NetTicketBean bean) {
        // 指定 USB（内置）打印机 → 走本地，不按 printId 找具体 IP 的网络打印机
        if (!TextUtils.isEmpty(bean.printId)
                && SSDeviceManager.getInstance().useUSBPrint(bean.printId)) {
            List<TicketPrintBean> printBeans = bean.beans;
            DeviceConnectType deviceType = getTicketDeviceType();
            for (TicketPrintBean printBean : printBeans) {
                printBean.printId = bean.printId;
                printBean.deviceType = deviceType;
                printBean.applyPrintConfig(null);
                fallbackTakeawayTicket(printBean);
            }
            bean.printId = DataConstants.MainDeviceType.MAIN_TICKET;
            SSDeviceManager.getInstance().printTicket(bean);
            return;
        }

        // The error text joins the printer name (a generic network name when action is null), a
        // localized message, and the host, or an empty-string resource when the host is blank,
        // then a closing full-width parenthesis.
        if(action == null || !action.isCanTask()){
            String name = I18nUtils.getString(R.string.wang_luo);
            String host = null;
            if(action != null){
                name = action.getName();
                host = action.getHost();
            }
            String hostName = TextUtils.isEmpty(host) ? I18nUtils.getString(R.string.empty) : host;
            String err = name + I18nUtils.getString(R.string.da_yin_ji_de_ipbu_ke_yong_dang_qian_ipb) + hostName + "）";
            Log.i(TAG, err);
            notifyMsg(3, err);
            return;
        }
        // Printing goes through the first usable printer registered for the same host. For
        // example, if printers A and B share one host and A comes first, B's jobs go to A's queue
        // with B's device settings. If the host has no entry, the job is dropped silently.
        NetworkTicketPrint hostMutexAction = hostTicketPrintMaps.get(action.getHost());
        if(hostMutexAction == null){
            return;
        }

        List<TicketPrintBean> printBeans = bean.beans;
        // The settings come from the requested action even when another printer on the same host
        // does the printing.
        PrintDeviceModel printDevice = action.getPrintDeviceModel();
        for (TicketPrintBean printBean : printBeans) {
            printBean.printId = bean.printId;
            if (printDevice != null) {
                //打印机自身的配置优先
                printBean.setPrintDevice(printDevice);
            } else {
                //没有打印机配置时，取终端的打印机配置
                printBean.applyPrintConfig(null);
            }
        }
        // The beans carry the requested printer's settings, and they are handed to the printer
        // chosen for that host.
        hostMutexAction.startTask(printBeans);
    }

    /**
     * Setting the map rebuilds actions and the host map at once, so both stay in step with the new
     * printers.
     */
    public void setNetworkTicketPrintMaps(LinkedHashMap<String, NetworkTicketPrint> networkTicketPrintMaps) {
        this.networkTicketPrintMaps = networkTicketPrintMaps;
        refreshUseAction();
    }

    /**
     * Actions follow the map's insertion order. Each one reports back through this task's
     * onOpenResult and onActionResult.
     */
    public void refreshUseAction(){
        actions.clear();
        if(networkTicketPrintMaps != null){
            for (NetworkTicketPrint action : networkTicketPrintMaps.values()) {
                actions.add(action);
                action.setActionCallback(this);
            }
        }

        reloadHostList();
    }

    /**
     * Only printers that pass isCanTask are kept, and the first one per host wins because the map
     * keeps insertion order. Call this again when printer availability changes, or doPrints will
     * drop jobs for hosts that became usable later.
     */
    public void reloadHostList(){
        hostTicketPrintMaps.clear();
        if(networkTicketPrintMaps != null){
            for (NetworkTicketPrint action : networkTicketPrintMaps.values()) {
                if(action == null || !action.isCanTask()){
                    continue;
                }
                if(!hostTicketPrintMaps.containsKey(action.getHost())){
                    hostTicketPrintMaps.put(action.getHost(), action);
                }
            }
        }
    }

    @Override
    public void onOpenResult(boolean res, String msg) {
        // A successful open is reported as code 0 and a failed one as code 1.
        notifyMsg(res ? 0 : 1, msg);
    }

    /**
     * This is left empty because startTask does all the dispatching itself.
     */
    @Override
    protected void doTask(NetTicketBean bean) throws DeviceException {

    }

    @Override
    public void onActionResult(int resultCode, String info) {
        notifyMsg(resultCode, info);
    }
}
