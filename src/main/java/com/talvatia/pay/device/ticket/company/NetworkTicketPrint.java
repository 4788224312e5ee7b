/*
 * Queues ticket print jobs for one network printer and sends each job either straight to the
 * printer over a socket or, when this device is a client of a central cashier, to that center
 * server. Callers add beans through doPrint, doPrints or startTask; a single-thread executor takes
 * one bean at a time from the shared vector, runs workPrint, then posts a handler message that
 * schedules the next bean. When the queue is found empty, a delayed handler message closes the
 * printer socket, and any new job cancels that pending close. Failed sends are saved to the local
 * ticket database, reported through notifyAction, and block further connection attempts for a few
 * seconds.
 */
package com.talvatia.pay.device.ticket.company;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.socket.SocketServerManager;
import com.talvatia.pay.device.socket.bean.STByteBean;
import com.talvatia.pay.device.socket.bean.STTicketBean;
import com.talvatia.pay.device.socket.bean.STTicketStateBean;
import com.talvatia.pay.device.socket.server.MinaTcpServer;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.LprTicketSocketWork;
import com.talvatia.pay.device.ticket.TicketSocketWork;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each instance serves one printer, identified by its PrintDeviceModel or, when that is null, by
 * printKey; the queue, counters, role flags and error timestamps all belong to the instance.
 */
public class NetworkTicketPrint extends AbstractTicketAction implements DataConstants.CmdPrintState, DataConstants.MainDeviceType {

    private String host = "";
    /**
     * Default raw print port, passed to socketWork.sendData, to getConnectState's check and to
     * getPrintPort when the socket is closed.
     */
    private int port = 9100;// 打印端口号
    /**
     * Status port, probed only after a send that did not report success, when the model supports
     * the probe and the ping switch is on.
     */
    private int statePort = 4000;// 打印机监测端口号
    // 获取打印机状态超时时间
    private int port4000Time = 3000;
    // 自然停止后延迟关闭socket的时间 毫秒单位
    private int closeWaitTime = 500;
    private static final int PRINT_ONCE_TICKET_TIME = 900;
    private boolean isTicket = false;
    private static final String TAG = "NetworkTicketPrint";
    private static final int MSG_CLOSE_SOCKET = 1;
    private static final int MSG_NEXT_BEAN = 2;
    /**
     * The executor's single thread is the only place that removes from this list, so its get(0)
     * followed by remove(0) always takes the same element; producers only append.
     */
    private Vector<TicketPrintBean> beanList = new Vector<>(30);
    /**
     * Counts beans taken from the queue since the last close; close() resets it to 0, and it
     * appears in log lines and in the printed order text.
     */
    private int index = 0;
    /**
     * Running print sequence starting at 1; it advances once per local job (not per database
     * re-send) and is handed to socketWork.initTicket.
     */
    private int printIndex = 1;
    private Handler handler;
    private long nextTime = PRINT_ONCE_TICKET_TIME;
    /**
     * Time of the last failed send. Later sends within 15000 ms (direct) or 5000 ms (center) are
     * not attempted and are recorded as failed; the initial 0 lets the first send through.
     */
    private long lastConnectErrorTime = 0;
    protected ExecutorService threadExecutor;
    private boolean speedOn = true;
    /**
     * True from the first startTask until a step finds the queue empty; it stops a second enqueue
     * from starting a parallel chain.
     */
    private boolean isWorking = false;
    /**
     * Outcome of the last direct send, returned by getConnectState while printing is in progress
     * or the host is local.
     */
    private boolean isLastConnect = false;
    private boolean isUpdateHost;
    private String lastErrorMsg = I18nUtils.getString(R.string.wei_zhi_yuan_yin);
    /**
     * Lets getConnectState skip an active check within 2000 ms of a print.
     */
    private long lastPrintTime = 0;// 上一次打印时间
    private PrintDeviceModel printDeviceModel;
    private boolean isLabel = false;// 标签打印机
    private String printKey = "";// 打印机标识
    /**
     * initSocketWork may replace this with an LprTicketSocketWork or back with a plain
     * TicketSocketWork, so always read it after that call.
     */
    private TicketSocketWork socketWork = new TicketSocketWork();
    /**
     * isCenter, centerIp and isUseCenter are refreshed from SocketClientManager at the start of
     * every workPrint; before the first job they hold false, null and false, so close and
     * cancelClose act as in direct mode.
     */
    private boolean isCenter;
    private String centerIp;
    private boolean isUseCenter;

    /**
     * Print work runs on the executor, while the handler thread only runs the timed next-bean step
     * and the delayed close; the timestamp in the thread name keeps names of different instances
     * apart.
     */
    public NetworkTicketPrint() {
        threadExecutor = Executors.newSingleThreadExecutor();
        HandlerThread handlerThread = new HandlerThread("networkTicket" + System.currentTimeMillis(), 2);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A delayed close resets index and closes the printer socket once the queue has
                // stayed empty for closeWaitTime.
                if (msg.what == MSG_CLOSE_SOCKET) {
                    NetworkTicketPrint.this.close();
                }
                // Continues the chain: each step handles one bean and posts this message for the
                // next.
                if (msg.what == MSG_NEXT_BEAN) {
                    startTask(true);
                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Initializes the current socketWork with the device settings, then compares the mode it
     * reports with its class; on a mismatch a worker of the right kind is created, initialized the
     * same way and swapped in. Example: a plain TicketSocketWork whose isLprMode() turns true
     * after initDevice is replaced by a new LprTicketSocketWork. Called before every send and in
     * getConnectState, so the worker follows the current device settings.
     */
    private void initSocketWork(PrintDeviceModel printerHostConfig, String printKey, boolean isLabel, TicketPrintBean bean) {
        socketWork.initDevice(printerHostConfig, printKey, isLabel, bean);
        boolean needLprDevice = false;
        if (socketWork.isLprMode()) {
            needLprDevice = !(socketWork instanceof LprTicketSocketWork);
        } else {
            needLprDevice = socketWork instanceof LprTicketSocketWork;
        }
        if (needLprDevice) {
            TicketSocketWork lprSocket = null;
            if (socketWork.isLprMode()) {
                lprSocket = new LprTicketSocketWork();
            } else {
                lprSocket = new TicketSocketWork();
            }
            lprSocket.initDevice(printerHostConfig, printKey, isLabel, bean);
            socketWork = lprSocket;
        }
    }

    /**
     * 打印多张小票
     *
     * @param ticketPrintBeans
     */
    public synchronized void startTask(Collection<TicketPrintBean> ticketPrintBeans) {
        beanList.addAll(ticketPrintBeans);
        if (!isWorking) {
            startTask(false);
        }
    }

    /**
     * Called with false by the enqueue methods and with true from the handler. Being synchronized,
     * the empty check and the clearing of isWorking cannot interleave with an enqueue, so a bean
     * added concurrently either is seen here or finds isWorking false and restarts the chain.
     */
    private synchronized void startTask(boolean isCallbackHandler) {
        isWorking = true;
        Log.i(TAG, getId() + " 调用startTask 来源handle：" + isCallbackHandler + " beanList.count=" + beanList.size());
        // An empty queue ends the chain and schedules the delayed socket close; otherwise any
        // pending close is cancelled so the socket stays open between back-to-back tickets.
        if (beanList.isEmpty()) {// 没有任务停止
            Log.i(TAG, "小票队列为空了，停止打印任务");
            onDelyedClose();
            isWorking = false;
            return;
        } else {
            cancelClose();
        }
        // Only one bean is handled per executor run; the next step comes through the handler 10 ms
        // later.
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    TicketPrintBean bean = beanList.get(0);
                    if (bean != null) {
                        beanList.remove(0);
                        index++;
                        workPrint(bean);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "beanList 异常啦", e);
                }
                // At most one next-step message is pending at a time, so repeated enqueues cannot
                // multiply the chain.
                if (!handler.hasMessages(MSG_NEXT_BEAN)) {
                    handler.sendEmptyMessageDelayed(MSG_NEXT_BEAN, 10);
                }
            }
        });
    }

    /**
     * 处理命令
     *
     * @param bean
     */
    @Override
    public void workPrint(TicketPrintBean bean) {
        PrintUtils.savePrintRecord(bean);
        isUseCenter = SocketClientManager.getInstance().isClient();
        isCenter = SocketClientManager.getInstance().isServer();
        centerIp = SocketClientManager.getInstance().getCenterIp();
        StringBuffer packageLog = new StringBuffer();
        PrintDeviceModel deviceModel = printDeviceModel;
        DeviceLogUtils.packageLogStart(packageLog, bean.getPreTag() + "发送打印命令（actionId=" + bean.getActionId() + " , idList=" + bean.getInfoIdList() + " ）张数=" + bean.getPrintCount() + " index=" + index);
        if (deviceModel == null) {
            if (bean.printId != null) {
                NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketById(bean.printId);
                if (null != networkTicketPrint) {
                    deviceModel = networkTicketPrint.getPrintDeviceModel();
                }
            }
        }
        DeviceLogUtils.packageLog(packageLog, "小票类型：" + DBConstHelps.getTemplateName(bean.getPrintType()) + " 切刀方式：" + (deviceModel != null ? DBConstHelps.getTicketPrintTypeStr(deviceModel) : "无"));
        DeviceLogUtils.packageLog(packageLog, toString());
        // In client mode the job goes to the center cashier instead of the printer.
        if (isUseCenter) {
            sendCmdToCenterServer(bean, packageLog);
        } else {
            sendCmdToPrintDevice(bean, packageLog);
        }
        DeviceLogUtils.packageLogEnd(packageLog);
    }

    /**
     * 向中心服务器发送打印命令
     *
     * @param ticketPrintBean
     * @param packageLog
     */
    private void sendCmdToCenterServer(TicketPrintBean ticketPrintBean, StringBuffer packageLog) {
        DBTicketModel usedTicketModel = ticketPrintBean.getDbTicketModel();
        int result = 0;
        boolean isInsideDb = true;
        if (ticketPrintBean.getDbTicketModel() != null) {
            DBTicketModel newDbTicketModel = SqliteProductManager.getInstance().findDBTicketModel(ticketPrintBean.getDbTicketModel().getId());
            // getTicketModel gives a fresh local job state 0, so any other stored state means the
            // row has already moved on and is not sent again.
            if (newDbTicketModel != null && newDbTicketModel.getState() != 0) {
                DeviceLogUtils.packageLog(packageLog, "打印命令本地已发送，无需重复发送");
                return;
            }
        } else {
            isInsideDb = false;
        }

        //是否要显示打印顺序
        if (!isInsideDb) {
            //添加显示打印顺序
            String printIndexText = index + ("(" + (printIndex - 1) + "_" + printIndex + ")");
            DeviceLogUtils.packageLog(packageLog, "printIndexText=" + printIndexText);
            if (SSAppConfig.getTicketConfig().isShowNetworkPrintIndex()) {
                SimpleLineBean printIndexBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, printIndexText);
                ticketPrintBean.insertLineBean(0, printIndexBean);
            }
            printIndex++;
            // speedOn comes from the device model of the printer registered under printId; when
            // that printer or its model is absent, the global buzzer switch is used.
            NetworkTicketPrint networkTicketPrint = ticketPrintBean.printId != null ? SSDeviceManager.getInstance().getNetworkTicketById(ticketPrintBean.printId) : null;
            // A missing printer falls back to the global buzzer switch, like the other lookups by
            // printId.
            PrintDeviceModel tmpPrintDeviceModel = networkTicketPrint != null ? networkTicketPrint.getPrintDeviceModel() : null;
            if (tmpPrintDeviceModel != null) {
                speedOn = tmpPrintDeviceModel.isOpenSpeed();
            } else {
                speedOn = SSAppConfig.getTicketConfig().isBuzzerSwitch();
            }
        }

        try {
            // Within 5000 ms of the last center failure no connection is tried: a local job is
            // saved with the isDaFu marking and reported as failed with code 4.
            if (System.currentTimeMillis() - lastConnectErrorTime <= 5000) {
                if (!isInsideDb) {//是本机命令
                    getTicketModel(ticketPrintBean, true, true, true);
                    notifyAction(4, getName() + I18nUtils.getString(R.string.da_yin_shi_bai), ticketPrintBean);
                }
                DeviceLogUtils.packageLog(packageLog, "中心服务器上次连接超时，5秒内不再请求socket进行连接 index=" + index);
                return;// 不再重连
            }
            if (!isInsideDb) {//是本机命令
                // Local jobs get a new row with state 0, saved before sending so the center
                // message and the database refer to the same id.
                usedTicketModel = getTicketModel(ticketPrintBean, false, true, true);
            }
            if (usedTicketModel != null) {
                // Host precedence: the bean's printerHost, else the host of the printer registered
                // under printId when non-empty, else this instance's host.
                String host = this.host;
                if (!TextUtils.isEmpty(ticketPrintBean.printerHost)) {
                    host = ticketPrintBean.printerHost;
                } else if (!TextUtils.isEmpty(ticketPrintBean.printId)) {
                    NetworkTicketPrint ticketPrint = SSDeviceManager.getInstance().getNetworkTicketById(ticketPrintBean.printId);
                    if (null != ticketPrint && !TextUtils.isEmpty(ticketPrint.getHost())) {
                        host = ticketPrint.getHost();
                    }
                }
                usedTicketModel.setFromHost(host);
            }
            STTicketBean stTicketBean = new STTicketBean(usedTicketModel);
            DeviceLogUtils.packageLog(packageLog, "当前打印字节： " + usedTicketModel.getEscCmd().length() + " 线程延迟：" + 0);
            SocketClientManager.getInstance().writeToClient(packageLog, centerIp, MinaTcpServer.port, stTicketBean, 0L);
        } catch (DeviceException e) {
            SocketClientManager.getInstance().close(centerIp, MinaTcpServer.port);
            DeviceLogUtils.packageLog(packageLog, "向中心服务器发送打印命令失败,失败原因：" + e.getMessage());
            result = 4;
        }
        nextTime = 0;
        if (!isInsideDb) {//是本机命令
            String cmdHex = usedTicketModel.getEscCmd();
            // For ESC tickets the saved command is rebuilt with isDaFu true, so the row holds the
            // marked variant; label jobs keep their raw label bytes.
            if (!ticketPrintBean.isLabelCmd()) {
                cmdHex = ByteUtil.bytes2HexStr(getEscCmd(ticketPrintBean, true, true));
            }
            SqliteProductManager.getInstance().updateDBTicketSendData(usedTicketModel.getId(), usedTicketModel.getFromHost(), cmdHex);
        }

        // Any non-zero result starts the 5-second gate; only local jobs are reported, since
        // re-sent rows already belong to another flow.
        if (result != 0) {
            lastConnectErrorTime = System.currentTimeMillis();
            DeviceLogUtils.packageLog(packageLog, " 发送命令到中心服务器失败 index=" + index);
            if (!isInsideDb) {//是本机命令
                notifyAction(result, getName() + I18nUtils.getString(R.string.da_yin_shi_bai), ticketPrintBean);
            }
        } else {
            DeviceLogUtils.packageLog(packageLog, "发送命令到中心服务器成功 index=" + index);
        }
    }

    /**
     * Joins the printer name, the failure text and lastErrorMsg in parentheses; lastErrorMsg is
     * only replaced by a DeviceException in sendCmdToPrintDevice, so a failed status probe reports
     * the previous reason.
     */
    private String getNotifyErrorMsg() {
        return getName() + I18nUtils.getString(R.string.da_yin_shi_bai) + "(" + lastErrorMsg + ")";
    }

    /**
     * 发送打印机用指令
     *
     * @param ticketPrintBean
     * @param packageLog
     */
    private void sendCmdToPrintDevice(TicketPrintBean ticketPrintBean, StringBuffer packageLog) {
        byte[] devCmd = null;
        // 打开钱箱
        if (ticketPrintBean.isOpenCashBox) {
            try {
                initSocketWork(printDeviceModel, printKey, ticketPrintBean.isLabelCmd(), ticketPrintBean);
                socketWork.initTicket(packageLog, printIndex, new STByteBean(ESCTicketHelps.openCashBox(socketWork.getTmModelType())));
                socketWork.sendData(host, port, false);
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DeviceLogUtils.packageLog(packageLog, "网口小票机器打开钱箱");
            return;
        }
        // 循环打印序号
        if (printIndex > 9999) {
            printIndex = 1;
        }
        initSocketWork(printDeviceModel, printKey, ticketPrintBean.isLabelCmd(), ticketPrintBean);
        boolean isInsideDb = true;
        DBTicketModel usedTicketModel = ticketPrintBean.getDbTicketModel();
        int result = 4;
        // A row from another cashier is looked up by that cashier's serial and its own id, a local
        // row by its local id; a deleted row or one whose needPrint is false is not printed, and
        // the stored hex command is decoded for sending.
        if (usedTicketModel != null) {
            DeviceLogUtils.packageLog(packageLog, "打印内容来自数据库/副机，设备序列号：" + ticketPrintBean.formOtherAppSn + " " + usedTicketModel);
            //判断订单是否已经被打印
            DBTicketModel newDbTicketModel;
            if (ticketPrintBean.formOtherAppSn) {
                newDbTicketModel = SqliteProductManager.getInstance().findDBTicketModel(usedTicketModel.getFromAppSn(), usedTicketModel.getFromId());
            } else {
                newDbTicketModel = SqliteProductManager.getInstance().findDBTicketModel(ticketPrintBean.getDbTicketModel().getId());
            }

            if (newDbTicketModel == null || (newDbTicketModel != null && !newDbTicketModel.needPrint())) {
                DeviceLogUtils.packageLog(packageLog, "本地命令已经被删除或者已经被打印过,不执行打印 newDBTicketModel= " + (newDbTicketModel == null ? "null" : newDbTicketModel.toString()));
                return;
            }
            devCmd = ByteUtil.hexStr2bytes(usedTicketModel.getEscCmd());
        } else {
            isInsideDb = false;
            // Example: index 3 and printIndex 7 give the text "3(6_7)", after which printIndex
            // becomes 8.
            String printIndexText = index + ("(" + (printIndex - 1) + "_" + printIndex + ")");
            DeviceLogUtils.packageLog(packageLog, "打印内容来自临时列表，printIndexText=" + printIndexText);
            //是否要显示打印顺序
            if (SSAppConfig.getTicketConfig().isShowNetworkPrintIndex()) {
                updateCmdIndex(ticketPrintBean, printIndexText);
            }
            printIndex++;
            // The MAIN_TICKET key and a missing device model both fall back to the global buzzer
            // switch for speedOn.
            if (!MAIN_TICKET.equals(ticketPrintBean.printId) && (printDeviceModel != null)) {
                speedOn = printDeviceModel.isOpenSpeed();
            } else {
                speedOn = SSAppConfig.getTicketConfig().isBuzzerSwitch();
            }
            if (ticketPrintBean.isLabelCmd()) {
                devCmd = ticketPrintBean.getLabelCmdBytes();
            } else {
                // The command is built once, then WriteUtils.getBytes expands it with the bean's
                // print count into the bytes actually sent.
                ESCCommand esc = ESCTicketHelps.print(ticketPrintBean, speedOn, socketWork.getTmModelType(), null, false);
                devCmd = WriteUtils.getBytes(esc.getCommands(), esc.getSize(), ticketPrintBean.getPrintCount());
            }
        }
        try {
            byte[] bytes = devCmd;
            // Within 15000 ms of the last failure nothing is sent: a local job is saved as failed
            // (state 2 instead of 0); a stored row is reported and its origin cashier told only
            // when it came from another cashier, and the row is passed to escMakeupSave.
            if (System.currentTimeMillis() - lastConnectErrorTime <= 15000) {
                if (!isInsideDb) {
                    getTicketModel(ticketPrintBean, true, false, true);
                    notifyAction(4, getNotifyErrorMsg(), ticketPrintBean);
                } else {
                    if (ticketPrintBean.formOtherAppSn) {
                        notifyAction(4, getNotifyErrorMsg(), ticketPrintBean);
                        sendPrintStateToOther(usedTicketModel);
                    }
                    escMakeupSave(usedTicketModel);
                }
                DeviceLogUtils.packageLog(packageLog, "上次连接超时，15秒内不再请求socket进行连接 index=" + index);
                return;
            }
            // 向缓冲区中输送数据
            STByteBean stByteBean = new STByteBean(bytes);
            // initTicket must come before sendData, since it hands the worker the bytes, the log
            // package and the sequence number that sendData uses.
            socketWork.initTicket(packageLog, printIndex, stByteBean);

            socketWork.sendData(host, port, ticketPrintBean.needPrintBitmap);
            DeviceLogUtils.packageLog(packageLog, "needPrintBitmap: " + ticketPrintBean.needPrintBitmap + " cmdMode: " + (ticketPrintBean.isLabelCmd() ? "Label" :
                    (ESCTicketHelps.getCmdMode(socketWork.getTmModelType()) == 1 ? "Star Command" : "ESC/POS")));
            // 监测打印机4000端口，查询打印机状态
            boolean openTicketPing = SSAppConfig.getTicketConfig().isTicketPing9100();
            // The status probe only connects to statePort within port4000Time; a successful
            // connect sets result 0, while an IOException leaves result at 4 and drops the client
            // cached for host and port.
            if (socketWork.isCheckPort4000() &&// 设备型号支持4000端口检测
                    (!socketWork.isPrintSuccess()) &&// 打印相关指令成功直接不需要监测4000 端口
                    openTicketPing &&// 打印机Ping 检测开关打开后才检测
                    !ticketPrintBean.needPrintBitmap/* 不是打印图片时才检测 */) {
                try {
                    Socket mSocket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(host, statePort);
                    mSocket.connect(socketAddress, port4000Time);
                    result = 0;
                    mSocket.close();
                    DeviceLogUtils.packageLog(packageLog, "打印机监测4000端口成功！");
                } catch (IOException e) {
                    SocketClientManager.getInstance().close(host, port);
                    DeviceLogUtils.packageLog(packageLog, "打印机监测4000端口，连接异常:" + e.getMessage());
                }
            } else {
                // Every branch that skips the probe counts as success; the logs record which
                // condition skipped it.
                result = 0;// 无法检测啊
                if (socketWork.isPrintSuccess()) {
                    DeviceLogUtils.packageLog(packageLog, "打印成功，不需使用4000端口检测");
                } else if (socketWork.isCheckPort4000()) {
                    DeviceLogUtils.packageLog(packageLog, "支持4000端口检测 是否启用: " + openTicketPing);
                } else {
                    DeviceLogUtils.packageLog(packageLog, "未开启4000端口检测");
                }
            }

            // 设置发送下一张小票的时间
        } catch (DeviceException e) {
            lastErrorMsg = e.getMessage();
            DeviceLogUtils.packageLog(packageLog, "写入打印机异常:" + e.getMessage());
            result = 4;
        }
        nextTime = 0;
        // Both are read by getConnectState to avoid probing a printer that was just used.
        isLastConnect = result == 0;
        lastPrintTime = System.currentTimeMillis();
        // Failed local jobs are saved with state 2 and reported; failed stored rows follow the
        // same path as in the 15-second gate. Either way the gate restarts from now.
        if (!isLastConnect) {
            //打印失败
            if (!isInsideDb) {
                getTicketModel(ticketPrintBean, true, false, true);
                notifyAction(result, getNotifyErrorMsg(), ticketPrintBean);
            } else {
                if (ticketPrintBean.formOtherAppSn) {
                    notifyAction(result, getNotifyErrorMsg(), ticketPrintBean);
                    sendPrintStateToOther(usedTicketModel);
                }
                escMakeupSave(usedTicketModel);
            }
            lastConnectErrorTime = System.currentTimeMillis();
            DeviceLogUtils.packageLog(packageLog, "写入打印命令失败 index=" + index);
        } else {
            DeviceLogUtils.packageLog(packageLog, "写入打印命令成功 index=" + index);
            // Stored rows are marked done through PrintUtils; local jobs only get a success notice
            // with result 0.
            if (isInsideDb) {
                PrintUtils.successTicketModel(TAG, usedTicketModel, ticketPrintBean);
            } else {//是本机命令
                notifyAction(result, I18nUtils.getString(R.string.xie_ru_da_yin_ming_ling_cheng_gong), ticketPrintBean);
            }
        }
    }

    /**
     * Skipped when SettingConst.isJpApp is set and for label jobs. If the first line already
     * carries LINE_ID_TICKET_FIRST_TAG its text is replaced, so a bean printed again does not gain
     * a second order line; otherwise a new tagged line is inserted. The line list must not be
     * empty, since get(0) would throw and the executor's catch would log it.
     */
    private void updateCmdIndex(TicketPrintBean bean, String indexStr) {
        if (SettingConst.isJpApp) return;//日本 不在这里打印序号
        if (bean.isLabelCmd()) {
            return;
        }
        AbstractLineBean lineBean = bean.getLineList().get(0);
        if (lineBean.lineId != SimpleLineBean.LINE_ID_TICKET_FIRST_TAG) {
            AbstractLineBean newLine = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, indexStr);
            newLine.lineId = SimpleLineBean.LINE_ID_TICKET_FIRST_TAG;
            bean.insertLineBean(0, newLine);
        } else {
            SimpleLineBean simpleLineBean = (SimpleLineBean) lineBean;
            simpleLineBean.text = indexStr;
        }
    }

    /**
     * Label rows are never re-saved; other rows are written back only when makeupESC reports that
     * it changed them.
     */
    private void escMakeupSave(DBTicketModel dbTicketModel) {
        if (dbTicketModel.isLabel()) {//标签打印机小票不做保存
            return;
        }
        if (ESCTicketHelps.makeupESC(dbTicketModel)) {
            SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
        }
    }

    /**
     * 获取打印小票命令集
     *
     * @param ticketPrintBean 打印对象
     * @param isDaFu          是否打副本
     * @param isPrint         是否为真实打印
     */
    private byte[] getEscCmd(TicketPrintBean ticketPrintBean, boolean isDaFu, boolean isPrint) {
        if (!ticketPrintBean.getLineList().isEmpty()) {
            SimpleLineBean simpleBean = null;
            if (ticketPrintBean.getLineList().get(0) instanceof SimpleLineBean) {
                simpleBean = (SimpleLineBean) ticketPrintBean.getLineList().get(0);
            } else {
                simpleBean = new SimpleLineBean();
            }
            if (isDaFu) {
                simpleBean.textSize = TicketTextSize.FONT_SIZE_BIG;
                simpleBean.text = simpleBean.text + ESCCommand.MAKEUP_TEXT;
            }
        }
        ESCCommand esc = ESCTicketHelps.print(ticketPrintBean, speedOn, socketWork.getTmModelType(), null, isDaFu);
        byte[] bytes = WriteUtils.getBytes(esc.getCommands(), esc.getSize(), ticketPrintBean.getPrintCount());
        return bytes;
    }

    /**
     * Builds a database row from the bean: label jobs store their raw label bytes as hex with
     * dbType 1, other jobs the ESC bytes from getEscCmd. isPrint only picks state 0 or 2; the
     * ticket uuid is printId either way. With isSave the row is stored; any exception is printed
     * and null returned.
     */
    private DBTicketModel getTicketModel(TicketPrintBean ticketPrintBean, boolean isDaFu, boolean isPrint, boolean isSave) {
        try {
            DBTicketModel dbTicketModel = new DBTicketModel();
            dbTicketModel.setDeviceType(2);
            if (ticketPrintBean.isLabelCmd()) {
                dbTicketModel.setDbType(1);
                dbTicketModel.setEscCmd(ByteUtil.bytes2HexStr(ticketPrintBean.getLabelCmdBytes()));
            } else {
                dbTicketModel.setEscCmd(ByteUtil.bytes2HexStr(getEscCmd(ticketPrintBean, isDaFu, isPrint)));
            }
            dbTicketModel.setTicketType(ticketPrintBean.getPrintType());
            dbTicketModel.setActionId(ticketPrintBean.getActionId());
            dbTicketModel.setInfoIds(ESCTicketHelps.ticketInfoIdToString(ticketPrintBean.getInfoIdList()));
            if (isPrint) {
                dbTicketModel.setTicketUuid(ticketPrintBean.printId);
                dbTicketModel.setState(0);
            } else {
                dbTicketModel.setTicketUuid(ticketPrintBean.printId);
                dbTicketModel.setState(2);
            }
            dbTicketModel.setPrintBeanId(ticketPrintBean.getBeanId());
            dbTicketModel.orderNo = ticketPrintBean.orderNo;
            dbTicketModel.mealCode = ticketPrintBean.mealCode;
            dbTicketModel.tableName = ticketPrintBean.tableName;
            dbTicketModel.invoiceName = ticketPrintBean.invoiceName;
            if (isSave) {
                saveTicketModel(ticketPrintBean, dbTicketModel);
            }
            return dbTicketModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存小票
     *
     * @param dbTicketModel
     */
    private void saveTicketModel(TicketPrintBean ticketPrintBean, DBTicketModel dbTicketModel) {
        // A null model, which getTicketModel never passes on here, is ignored.
        if (dbTicketModel == null) {
            return;
        }
        SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
    }

    /**
     * 执行打印小票任务
     *
     * @param ticketPrintBean
     */
    @Override
    public synchronized void doPrint(TicketPrintBean ticketPrintBean) {
        beanList.add(ticketPrintBean);

        Log.d(TAG, "doPrint beanList.size=" + beanList.size() + " isWorking=" + isWorking);
        if (!isWorking) {
            startTask(false);
        }
    }

    @Override
    public void doPrints(Collection<TicketPrintBean> ticketPrintBeans) {
        startTask(ticketPrintBeans);
    }

    @Override
    public void open() {
    }

    /**
     * In client mode there is no printer socket to keep open; isUseCenter reflects the role read
     * by the last workPrint.
     */
    private void cancelClose() {
        if (isUseCenter) return;
        handler.removeMessages(MSG_CLOSE_SOCKET);
    }

    /**
     * Any pending close is replaced, so the close runs closeWaitTime (500 ms) after the most
     * recent empty-queue check.
     */
    public void onDelyedClose() {
        if (isUseCenter) return;
        handler.removeMessages(MSG_CLOSE_SOCKET);
        handler.sendEmptyMessageDelayed(MSG_CLOSE_SOCKET, closeWaitTime);
    }

    /**
     * The client and socket cached for the old host and port are dropped before switching, so
     * later sends do not reuse a connection to the old address.
     */
    public void setHost(String host) {
        SocketClientManager.getInstance().removeClient(this.host, port);
        SocketClientManager.getInstance().removeSocket(this.host, port);
        this.host = host;
    }

    @Override
    public boolean isCanTask() {
        return !TextUtils.isEmpty(host) && !host.startsWith("0.");
    }

    private void closePrinterSocket() {
        // The worker reports the port it prints on, given the default port, so the close targets
        // the connection actually used.
        int port = socketWork.getPrintPort(this.port);
        SocketClientManager.getInstance().close(selectHost(), port);
    }

    @Override
    public void close() {
        index = 0;
        if (isUseCenter) return;
        Log.i(TAG, selectHost() + " 执行close操作");
        closePrinterSocket();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.NETWORK;
    }

    public PrintDeviceModel getPrintDeviceModel() {
        return printDeviceModel;
    }

    /**
     * isTicket follows the model's isBindDesk; a null model leaves the previous isTicket value.
     */
    public void setPrintDeviceModel(PrintDeviceModel deviceModel) {
        this.printDeviceModel = deviceModel;
        if (deviceModel != null) {
            isTicket = deviceModel.isBindDesk();
        }
    }

    /**
     * Without a device model the printKey serves as the id, as it does in getTermId.
     */
    public String getId() {
        return printDeviceModel == null ? printKey : printDeviceModel.getUUID();
    }

    public String getTermId() {
        return printDeviceModel == null ? printKey : printDeviceModel.getTmTalvatiaId();
    }

    public String getHost() {
        // A null host is replaced with "" and stored, so later calls return "" too.
        if (TextUtils.isEmpty(host)) {
            return host = "";
        }
        return host;
    }

    public String selectHost() {
        return isUseCenter ? centerIp : host;
    }

    /**
     * A device model's name wins; otherwise the label flag, then the printKey constants pick a
     * fixed name, with a generic network printer name as the last choice.
     */
    public String getName() {
        if (printDeviceModel != null) {
            return printDeviceModel.getTmNameCn();
        } else if (isLabel) {
            return I18nUtils.getString(R.string.wang_luo_biao_qian_da_yin_ji);
        } else if (MAIN_CELL_TICKET.equals(printKey)) {
            return I18nUtils.getString(R.string.wai_mai_wang_kou_xiao_piao_da_yin_ji);
        } else if (MAIN_TEST_TICKET.equals(printKey)) {
            return I18nUtils.getString(R.string.ce_shi_da_yin);
        } else if (MAIN_TAKEAWAY_TICKET.equals(printKey)) {
            return I18nUtils.getString(R.string.wai_dai_wang_luo_xiao_piao_da_yin_ji);
        } else {
            return I18nUtils.getString(R.string.wang_kou_xiao_piao_da_yin_ji);
        }
    }

    @Override
    public String toString() {
        String printerInfo = getName();
        String info = getId() + " ";
        if (printDeviceModel != null) {
            info += printDeviceModel.getTmInstArea() + " " + printerInfo + " " + selectHost();
        } else {
            info += printerInfo + " host=" + selectHost();
        }
        info += I18nUtils.getString(R.string.shou_yin_ji_lei_xing_b) + (isCenter ? I18nUtils.getString(R.string.zhu_shou_yin_ji) : (isUseCenter ? I18nUtils.getString(R.string.fu_ji) : I18nUtils.getString(R.string.wei_she_zhi_zhu_fu_ji)));
        info += I18nUtils.getString(R.string.da_yin_fang_shi_b) + (isUseCenter ? I18nUtils.getString(R.string.shi_yong_zhu_shou_yin_ji_da_yin) : I18nUtils.getString(R.string.zhi_lian_da_yin_ji));
        return info;
    }

    public boolean isTicket() {
        return isTicket;
    }

    public void setTicket(boolean isTicket) {
        this.isTicket = isTicket;
    }

    public boolean isLabel() {
        return isLabel;
    }

    public void setLabel(boolean label) {
        isLabel = label;
    }

    public void setPrintKey(String printKey) {
        this.printKey = printKey;
    }

    /**
     * An empty host is reported as not connected. While printing or for a local host the cached
     * result is returned; otherwise a forced call, or one made more than 2000 ms after the last
     * print, runs socketWork.isCheckTicketOk. Example: a print at time t and a call at t+1500
     * without force return the cached isLastConnect.
     */
    public boolean getConnectState(boolean isForce) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        initSocketWork(printDeviceModel, printKey, isLabel, null);
        if (isWorking || isLocalhost()) {//工作中或本机时直接返回上次连接状态
            return isLastConnect;
        }
        if (isForce || System.currentTimeMillis() - lastPrintTime > 2000) {
            return socketWork.isCheckTicketOk(host, port, port4000Time);
        } else {
            return isLastConnect;
        }
    }

    @Override
    public void openCashBox() {
        if (isUseCenter) return;// 使用中心打印机不支持钱箱
        Log.i(TAG, "openCashBox");
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.isOpenCashBox = true;
        startTask(Arrays.asList(ticketPrintBean));
    }

    public boolean isLocalhost() {
        // Only these two exact spellings count as local.
        return "127.0.0.1".equals(host) || "localhost".equals(host);
    }

    /**
     * Tells the cashier whose serial is stored in the row that its ticket failed, using the row's
     * origin id and status code 6; a failed write is only logged.
     */
    private void sendPrintStateToOther(DBTicketModel dbTicketModel) {
        STTicketStateBean.TicketStateBean stateBean = new STTicketStateBean.TicketStateBean(dbTicketModel.getFromId(), 6);
        STTicketStateBean stTicketStateBean = new STTicketStateBean(stateBean);
        try {
            SocketServerManager.getInstance().write(dbTicketModel.getFromAppSn(), stTicketStateBean);
            Log.i(TAG, "通知副收银机小票打印失败 " + dbTicketModel.getFromId());
        } catch (Exception e) {
            Log.e(TAG, "通知副收银机小票打印失败 " + dbTicketModel.getFromId(), e);
        }
    }
}
