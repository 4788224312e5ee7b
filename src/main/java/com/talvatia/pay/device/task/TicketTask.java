/*
 * Local ticket printing task for built-in, USB and other connection types. execute first sends
 * beans marked for network printing to the manager's network ticket path. Beans with no device
 * type also go there when the network printer is usable, and they are printed locally as well if
 * this task can run. doTask prints a bean with no type on every usable action and a typed bean on
 * the action mapped to its type in ticketActions. setActions must run before doTask or
 * refreshUseAction use ticketActions. currentDeviceType records the type of the last print.
 */
package com.talvatia.pay.device.task;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.TicketSimulationUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description 小票打印任务
 */
public class TicketTask extends BaseTask<TicketPrintBean, AbstractTicketAction> implements OnActionCallback {


    public static final String TAG = "TicketTask";
    LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions;

    /**
     * Starts as USB and is updated by doTask after each print. A job with no device type sets it
     * to null.
     */
    private DeviceConnectType currentDeviceType = DeviceConnectType.USB;

    public TicketTask() {

    }

    public TicketTask(int priority) {
        super(priority);
    }

    @Override
    protected void checkValidData() {
        super.checkValidData();
        // Expired beans are removed in place through the iterator. The count of removed beans is
        // logged even when it is zero.
        Iterator<TicketPrintBean> pIterator = beanList.iterator();
        int count = 0;
        while(pIterator.hasNext()){
            TicketPrintBean task = pIterator.next();
            if(task.isTimeOut()){
                pIterator.remove();
                count++;
            }
        }
        XLog.d("TicketTask checkValidData 清除超时的打印任务数量=" + count);
    }

    @Override
    public synchronized void execute(TicketPrintBean model) {
        // This runs before any routing, so it sees every bean, including the ones sent to the
        // network.
        TicketSimulationUtils.workPrint(model);
        if(model.deviceType == DeviceConnectType.NETWORK){
            //直接走网络小票
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(model));
            return;
        }
        // A bean with no device type goes to the network printer when that printer is usable. It
        // is then also queued locally if this task can run, so it can print on both.
        if(model.deviceType == null && SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask()){
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(model));
            if(!isCanTask()){
                return;
            }
        }
        super.execute(model);
    }

    @Override
    public boolean canDoTask(boolean isLogMsg) {
        if (actions.isEmpty()) {
            // When the terminal has cloud ticket devices, this returns false without showing a
            // message, since the cloud device covers ticket printing.
            if(!SSDeviceManager.getInstance().getCloudSmallTicketDeviceHash().isEmpty()){
                //终端已有云小票设备时不提示
                return false;
            }
            if (isLogMsg) {
                notifyMsg(2, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_she_zhi_dzan_shi_wu_fa_da_yin));
            }
            return false;
        }
        if (!isCanTask()) {
            if(!SSDeviceManager.getInstance().getCloudSmallTicketDeviceHash().isEmpty()){
                //终端已有云小票设备时不提示
                return false;
            }
            if (isLogMsg) {
                notifyMsg(3, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_lian_jie_dzan_shi_wu_fa_da_yin));
            }
            return false;
        }
        return true;
    }

    @Override
    protected void doTask(TicketPrintBean bean) throws DeviceException {

        // The bean is wrapped in a fixed-size one-element list because doPrints takes a list.
        List<TicketPrintBean> printBeans = Arrays.asList(bean);
        Log.i(TAG, "发起小票（内置/USB）打印操作");
        boolean inDeviceCanUse = TicketPrintHelps.isTicketInCanUse();

        if (bean.deviceType == null) {
            boolean canTask = SSDeviceManager.getInstance().getNetworkTicketPrint().isCanTask();

            boolean hasInTicket = false;
            boolean hasOtherTicket = false;
            for (AbstractTicketAction printAction : actions) {
                if (printAction == null || !printAction.isCanTask()) {
                    continue;
                }
                if (printAction.getDeviceConnectType() == DeviceConnectType.IN_DEVICE) {
                    hasInTicket = true;
                }
                if (printAction.getDeviceConnectType() != DeviceConnectType.IN_DEVICE) {
                    hasOtherTicket = true;
                }
            }
            // The warning shows only when the built-in printer is the only usable local printer,
            // it is disabled for printing, and the network printer is also unusable. In that case
            // nothing would print.
            if (!hasOtherTicket && !canTask && hasInTicket && !inDeviceCanUse) {
                notifyMsg(3, I18nUtils.getString(R.string.xiao_piao_mnei_zhi_nda_yin_ji_jin_yong_da_yin_dqing_she_zhi_usbgwang_luo_da_yin_ji));
                return;
            }

            // Every usable action prints the same bean. The built-in printer is skipped when it is
            // disabled, and no message is shown for the skip.
            for (AbstractTicketAction printAction : actions) {

                if (printAction == null || !printAction.isCanTask()) {
                    continue;
                }
                if (printAction.getDeviceConnectType() == DeviceConnectType.IN_DEVICE && !inDeviceCanUse) {
                    continue;
                }
                printAction.doPrints(printBeans);
                currentDeviceType = bean.deviceType;
            }

        } else {

            // A typed bean is printed only by the action mapped to its type. If that action is
            // missing or unusable, the method returns with no message.
            AbstractTicketAction printAction = ticketActions.get(bean.deviceType);
            if (printAction == null || !printAction.isCanTask()) {
                return;
            }
            if (printAction.getDeviceConnectType() == DeviceConnectType.IN_DEVICE && !inDeviceCanUse) {
                notifyMsg(3, I18nUtils.getString(R.string.xiao_piao_mnei_zhi_nda_yin_ji_jin_yong_da_yin_dqing_she_zhi_usbgwang_luo_da_yin_ji));
                return;
            }
            printAction.doPrints(printBeans);
            currentDeviceType = bean.deviceType;

        }
    }

    public void setActions(LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions) {
        this.ticketActions = ticketActions;
        refreshUseAction();
    }

    public void refreshUseAction() {
        actions.clear();
        // ticketActions must not be null, so setActions has to supply a map before this is called.
        for (AbstractTicketAction action : ticketActions.values()) {
            actions.add(action);
            action.setActionCallback(this);
        }
    }

    public void openCashBox() {

        // Only built-in printer actions open the cash box, and they do so without an isCanTask
        // check.
        for (AbstractTicketAction action : actions) {
            if (action == null || action.getDeviceConnectType() != DeviceConnectType.IN_DEVICE) {
                continue;
            }
            action.openCashBox();

        }
    }


    /**
     * Returns true as soon as any usable action is not a network printer, so a usable built-in or
     * USB printer is enough.
     */
    public boolean isLocalTicketCanTask() {
        for (AbstractTicketAction action : actions) {
            if (action == null || !action.isCanTask()) {
                continue;
            }
            if (action.getDeviceConnectType() != DeviceConnectType.NETWORK) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void onOpenResult(boolean res, String msg) {
        // A successful open is reported as code 0 and a failed one as code 1.
        notifyMsg(res ? 0 : 1, msg);
    }

    @Override
    public void onActionResult(int resultCode, String info) {

        notifyMsg(resultCode, info);
    }

    public DeviceConnectType getCurrentDeviceType() {
        return currentDeviceType;
    }
}
