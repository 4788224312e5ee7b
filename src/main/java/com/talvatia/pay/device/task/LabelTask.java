/*
 * Label-printing task that prints each LabelPrintBean on every ready local label action. When no
 * local action is ready, it falls back to the network label printer. canDoTask decides first
 * whether printing may start, using the local actions, the network label printer and the cloud
 * label device list. Depending on the case, it reports error code 2 (no label printer set) or code
 * 3 (not connected) through notifyMsg.
 */
package com.talvatia.pay.device.task;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 标签打印任务
 */
public class LabelTask extends BaseTask<LabelPrintBean, AbstractLabelAction> {

    private static final String TAG = "LabelTask";

    @Override
    public boolean canDoTask(boolean notify) {
        // With no local actions, registered cloud label devices make this return false with no
        // message. With none registered, a ready network printer allows printing, and otherwise
        // code 2 is reported.
        if (actions.isEmpty()) {
            if (SSDeviceManager.getInstance().getCloudLabelDeviceHash().size() > 0) {
                return false;

            } else {
                if (SSDeviceManager.getInstance().getNetworkLabelPrint().isCanTask()) {
                    return true;
                }

                if (notify) {
                    notifyMsg(2, I18nUtils.getString(R.string.biao_qian_da_yin_ji_wei_she_zhi_dzan_shi_wu_fa_da_yin));
                }

                return false;

            }
        } else {
            // With local actions but none ready, a ready network printer allows printing.
            // Registered cloud devices return false silently, and otherwise code 3 is reported.
            if (!isCanTask()) {
                if (SSDeviceManager.getInstance().getNetworkLabelPrint().isCanTask()) {
                    return true;
                }
                if (SSDeviceManager.getInstance().getCloudLabelDeviceHash().size() > 0) {
                    return false;

                } else {
                    if (notify) {
                        notifyMsg(3, I18nUtils.getString(R.string.biao_qian_da_yin_ji_wei_lian_jie_dzan_shi_wu_fa_da_yin));
                    }
                    return false;

                }

            }
        }
        return true;
    }

    @Override
    protected void doTask(LabelPrintBean labelPrintBean) throws DeviceException {
        // The bean's toString() output is used only for this log line.
        String cmd = labelPrintBean.toString();
        Log.i(TAG, labelPrintBean.getActionId()+ " labelCmd：\n" + cmd);

        boolean success = false;
        // Every ready action prints the bean, so two ready printers each print one copy.
        for (AbstractLabelAction action : actions) {
            if (action != null && action.isCanTask()) {
                action.doPrint(labelPrintBean);
                success = true;
            }
        }

        // 没有可用的本地标签打印机时走网络标签打印
        if (!success && SSDeviceManager.getInstance().getNetworkLabelPrint().isCanTask()) {
            // This runs only when no local action printed. If the network printer is also not
            // ready, nothing prints and BaseTask still reports code 0.
            labelPrintBean.deviceType = DeviceConnectType.NETWORK;
            SSDeviceManager.getInstance().printNetTicket(labelPrintBean);
        }
    }

}
