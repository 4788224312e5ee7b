/*
 * Queues ticket print jobs for a KDS device at host and sends each one as ESC command bytes over
 * TCP to port 9100. doPrint and doPrints append to beanList and start the loop only when isWorking
 * is false. Each step takes the queue head on a single-thread executor, sends it, then posts
 * MSG_NEXT_BEAN to a private HandlerThread, which calls startTask(true) again until the queue is
 * empty. At that point a connection close is scheduled 3 seconds later. Bytes come from a stored
 * DBTicketModel, re-checked in SQLite, or are built from the bean's lines; failures are saved for
 * makeup printing and reported through notifyAction.
 */
package com.talvatia.pay.device.ticket.company;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.socket.ConnectionPool;
import com.talvatia.pay.device.socket.MinaTcpClient;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.socket.bean.STBaseBean;
import com.talvatia.pay.device.socket.bean.STByteBean;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fun: 基于局域网KDS打印，使用sockect打印
 */
public class KDSNetTicketPrint extends AbstractTicketAction implements DataConstants.CmdPrintState {
    private static final int PRINT_ONCE_TICKET_TIME = 900;
    private MinaTcpClient socket;
    private String host = "";
    private static final String TAG = "KDSNetTicketPrint";
    public static String MAIN_TICKET = "_ticket"; //默认小票名称
    private int port = 9100;
    /**
     * A plain socket connect to this port, made after each write when forced checking is
     * configured, decides whether the ticket counts as printed.
     */
    private int statePort = 4000; // 检测打印机状态的端口
    /**
     * Shared between the synchronized enqueue methods and the executor thread, which removes the
     * head; Vector keeps each single add, get and remove synchronized.
     */
    private Vector<TicketPrintBean> beanList = new Vector<>(30);
    private String kdsSn = "";
    /**
     * Counts tickets taken from the queue since the last close(), which resets it to 0; it only
     * appears in log lines.
     */
    private int index = 0; // 份索引
    private int printIndex = 1;
    private long nextTime = PRINT_ONCE_TICKET_TIME; //下一次打单需要延时毫秒数
    private long lastConnectErrorTime = 0; // 最近一次连接失败的时间
    /**
     * The handler loop submits one runnable per ticket and posts the next step only after that
     * runnable ends, so tickets are sent one at a time in queue order.
     */
    protected ExecutorService threadExecutor = Executors.newSingleThreadExecutor();
    private boolean speedOn = true;
    // 是否正在处理打印队列
    private boolean isWorking = false;

    /**
     * Message codes handled on the HandlerThread created in the constructor.
     */
    private static final int MSG_CLOSE_SOCKET = 1;
    private static final int MSG_NEXT_BEAN = 2;
    private Handler handler;


    public KDSNetTicketPrint(String host, String kdsSn) {
        this.host = host;
        this.kdsSn = kdsSn;
        // The second argument is the thread priority; the timestamp in the name keeps each
        // instance's thread name distinct.
        HandlerThread consumer = new HandlerThread("KDSNetTicketPrint" + System.currentTimeMillis(), 2);
        consumer.start();
        handler = new Handler(consumer.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_CLOSE_SOCKET) {
                    close();
                }
                // Re-enters the queue loop on the handler thread, so it is this thread, not the
                // caller, that drives each ticket after the first.
                if (msg.what == MSG_NEXT_BEAN) {
                    startTask(true);
                }
                // Returning false lets Handler.handleMessage run as well after this callback.
                return false;
            }
        });
    }

    /**
     * Synchronized with doPrint and startTask(boolean) on the same instance, so appending and
     * checking isWorking cannot interleave with the loop's empty-queue check.
     */
    public synchronized void startTask(Collection<TicketPrintBean> list) {
        beanList.addAll(list);
        if (!isWorking) {
            startTask(false);
        }
    }

    /**
     * 处理队列中的下一张小票
     *
     * @param fromHandler true 来自handle,false 来自调用
     */
    private synchronized void startTask(boolean fromHandler) {
        // isWorking stays true from here until a later call finds the queue empty, so enqueues
        // made while a ticket is being sent only append.
        isWorking = true;
        Log.i(TAG, " KDS" + this.host + " 调用startTask 来源handle：" + fromHandler + " beanList.count=" + beanList.size());
        // 队列为空时延时关闭网络连接
        if (beanList.isEmpty()) {
            Log.i(TAG, "小票队列为空了，停止打印任务");
            // Example: after the last ticket, the next MSG_NEXT_BEAN finds the queue empty and
            // schedules a close 3000 ms out; a doPrint 1 second later reaches cancelClose() below
            // and the pending close is removed, so the connection is reused.
            onDelyedClose();
            isWorking = false;
            return;
        }
        cancelClose();

        // The lock is released when this method returns; the runnable runs later on the executor
        // thread.
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    TicketPrintBean bean = beanList.get(0); // 此操作是取出第一个元素,去掉元素方法remove
                    if (bean != null) {
                        beanList.remove(0); // 出队列
                        index++;
                        workPrint(bean);
                    }
                } catch (Exception exception) {
                    // Exceptions from dequeuing or printing are only logged, so one bad ticket
                    // does not stop the queue.
                    Log.e(TAG, "beanList 异常啦", exception);
                }

                // 继续处理下一张
                if (!handler.hasMessages(MSG_NEXT_BEAN)) {
                    handler.sendEmptyMessageDelayed(MSG_NEXT_BEAN, 10);
                }
            }
        });

    }

    @Override
    public void workPrint(final TicketPrintBean bean) {
        // packageId collects this ticket's log lines between packageLogStart and packageLogEnd.
        final StringBuffer packageId = new StringBuffer();
        DeviceLogUtils.packageLogStart(packageId, "发送打印命令（actionId=" + bean.getActionId() + " , idList=" + bean.getInfoIdList() + " ）张数=" + bean.getPrintCount() + " index=" + index);
        DeviceLogUtils.packageLog(packageId, toString());
        sendCmdToPrintDevice(bean, packageId);
        DeviceLogUtils.packageLogEnd(packageId);
    }

    public boolean isValidHost(String host) {
        // Only checks for a non-null, non-empty string, not the address format.
        return host != null && host.length() > 0;
    }

    private long minaWrite(StringBuffer stringBuffer, STByteBean bean) throws DeviceException {
        // Example: 3000 bytes gives 600 + 3000 / 600 × 120 = 1200 ms; payloads of 800 bytes or
        // fewer keep 800 ms.
        long delyed = 800;
        // 内容超大时按字节数加长延时
        if (bean.getT().length > 800) {
            delyed = 600 + (long)(bean.getT().length / 600f * 120);

        }
        DeviceLogUtils.packageLog(stringBuffer, "当前打印字节： " + bean.getT().length + " 线程延迟：" + delyed);
        // The computed delay is handed to SocketClientManager along with the data and is also
        // returned to the caller.
        SocketClientManager.getInstance().writeToClient(stringBuffer, host, port, bean, delyed);
        return delyed;
    }

    /**
     * 写入数据到打印机，连接优先从连接池获取
     *
     * @param stringBuffer 日志
     * @param targetHost   主机地址
     * @param targetPort   端口
     * @param object       底层下发数据模型
     * @param delyed       写入后等待的毫秒数
     * @throws DeviceException 打印机未连接
     */
    public MinaTcpClient writeToClient(StringBuffer stringBuffer, String targetHost, int targetPort, STBaseBean object, long delyed) throws DeviceException {
        if (!isValidHost(targetHost)) {
            return null;
        }
        // Reuses a pooled connection for host and port if there is one, otherwise creates a new
        // client; either way it is stored in the shared socket field.
        socket = ConnectionPool.getInstance().getConnection(targetHost, targetPort);
        if (socket == null) {
            socket = new MinaTcpClient(targetHost, targetPort);
        }
        if (!socket.isConnected()) {
            socket.close();
            try {
                // A connection that is not open is closed first and then reconnected; a failed
                // reconnect becomes DeviceException code 4.
                socket.reconnect();
            } catch (Exception e) {
                e.printStackTrace();
                throw new DeviceException(4, "【" + targetHost + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_lian_jie_shi_bai));
            }
        }

        if (!socket.isConnected()) {
            throw new DeviceException(4, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_lian_jie));
        }

        WriteUtils.write(stringBuffer, socket, object);

        // The socket goes back to the pool, stamped with usedTime, only after a positive delay has
        // fully elapsed; with delay 0 or an interrupted sleep it is not returned.
        if (delyed > 0) {
            try {
                Thread.sleep(delyed);
                socket.usedTime = System.currentTimeMillis();
                ConnectionPool.getInstance().putConnection(socket);
            } catch (InterruptedException e) {
            }
        }
        return socket;

    }

    /**
     * 发送命令到打印机
     */
    private void sendCmdToPrintDevice(final TicketPrintBean bean, StringBuffer packageId) {
        // Starting at 4 means any path that does not reach an explicit 0 is reported as a failure.
        int state = 4; // 打印结果状态，0 表示成功
        boolean fromDb = false;
        DBTicketModel dbTicketModel = bean.getDbTicketModel();
        byte[] bytes = null;
        if (dbTicketModel != null) {
            DeviceLogUtils.packageLog(packageId, "打印内容来自数据库/副机，设备序列号：" + bean.formOtherAppSn + " " + dbTicketModel.toString());
            DBTicketModel newDBTicketModel = null;
            // 来自副机的记录按来源sn和来源id查询
            if (bean.formOtherAppSn) {
                // Records from another app are looked up by their source device serial and source
                // id; local records are looked up by their own id.
                newDBTicketModel = SqliteProductManager.getInstance().findDBTicketModel(dbTicketModel.getFromAppSn(), dbTicketModel.getFromId());
            } else {
                newDBTicketModel = SqliteProductManager.getInstance().findDBTicketModel(bean.getDbTicketModel().getId());
            }
            // 记录已被删除或者无需再打印时不执行打印
            if (newDBTicketModel == null || newDBTicketModel != null && !newDBTicketModel.needPrint()) {
                DeviceLogUtils.packageLog(packageId, "本地命令已经被删除或者已经被打印过," + "不执行打印 newDBTicketModel= " + (newDBTicketModel == null ? "null" : newDBTicketModel.toString()));
                return;
            }

            // The bytes come from the escCmd hex string of the model carried by the bean; the
            // reloaded record is used only for the check above.
            bytes = ByteUtil.hexStr2bytes(dbTicketModel.getEscCmd());
            fromDb = true;

        } else {
            ESCCommand esc = ESCTicketHelps.print(bean, speedOn, "WLAN_FY_RD", null, false);
            // Builds fresh ESC commands from the bean's lines and passes the bean's print count to
            // WriteUtils.getBytes.
            bytes = WriteUtils.getBytes(esc.getCommands(), esc.getSize(), bean.getPrintCount());
        }

        try {
            minaWrite(packageId, new STByteBean(bytes));

            // 开启强制监测时，检测打印机状态端口
            if (SSAppConfig.getTicketConfig().isTicketPing9100()) {
                DeviceLogUtils.packageLog(packageId, " KDS 开启强制监测打印机状态，开始检测" + statePort + "端口");
                // 检测打印机上线
                state = 4;
                try {
                    Socket client = new Socket();
                    InetSocketAddress address = new InetSocketAddress(host, statePort);
                    client.connect(address, 600);
                    state = 0;
                    client.close();
                } catch (IOException exception) {
                    // A failed status probe also closes the managed connection to host and port,
                    // so the next ticket opens a new one.
                    SocketClientManager.getInstance().close(host, port);
                    DeviceLogUtils.packageLog(packageId, " KDS 打印机监测" + statePort + "端口，连接异常:" + exception.getMessage());
                }
            } else {
                state = 0;
            }
        } catch (DeviceException e) {
            DeviceLogUtils.packageLog(packageId, " KDS 写入打印机异常:" + e.getMessage());
        }
        nextTime = 0;

        if (state != 0) {
            // A failed database ticket is reported only when it came from another app, and its
            // stored ESC is passed to escMakeupSave.
            if (fromDb) {
                if (bean.formOtherAppSn) {
                    notifyAction(state, "KDS" + host + I18nUtils.getString(R.string.da_yin_shi_bai), bean);
                }
                escMakeupSave(dbTicketModel);
            } else {
                // A failed fresh ticket is turned into a DBTicketModel with state 2, an enlarged
                // first line and the makeup marker, before the failure is reported.
                getTicketModel(bean, true, false, true);
                notifyAction(state, "KDS" + host + I18nUtils.getString(R.string.da_yin_shi_bai), bean);
            }

            lastConnectErrorTime = System.currentTimeMillis();
            DeviceLogUtils.packageLog(packageId, " KDS 写入打印命令失败 index=" + index);
        } else {
            DeviceLogUtils.packageLog(packageId, " KDS 写入打印命令成功 index=" + index);
            //数据库打印标志更新
            if (fromDb) {
                // A database ticket that succeeds is marked as printed through PrintUtils; no
                // notifyAction is sent for it.
                PrintUtils.successTicketModel(TAG, bean);
            } else {
                notifyAction(state, I18nUtils.getString(R.string.kds_xie_ru_da_yin_ming_ling_cheng_gong), bean);
            }
        }

    }

    //数据库里面ESC内容需要补充的则补充后保存
    private void escMakeupSave(DBTicketModel dbTicketModel) {
        // 恰好实体是引用的，所以直接更新即可
        if (ESCTicketHelps.makeupESC(dbTicketModel)) {
            // makeupESC changes the model object in place, so saving this same reference stores
            // its changes; it is saved only when makeupESC returns true.
            SqliteProductManager.getInstance().saveOrUpdateDBTicket(dbTicketModel);
        }

    }

    /**
     * 构建小票的命令字节文
     *
     * @param bean        小票数据
     * @param isMakeEsc   true:首行放大并追加补打标识
     * @param isRePrinted true:首行追加 " C" 后缀
     * @return
     */
    private byte[] getEscCmd(TicketPrintBean bean, boolean isMakeEsc, boolean isRePrinted) {
        // The bean's first line is changed in place, so each call with isMakeEsc true appends
        // MAKEUP_TEXT again; the first line must be a SimpleLineBean or the cast throws.
        byte[] bytes = null;
        if (!bean.getLineList().isEmpty()) {
            SimpleLineBean simpleLineBean = (SimpleLineBean) bean.getLineList().get(0);
            if (isRePrinted) {
                // Example: a first line of "Table 5" becomes "Table 5 C"; a line already ending in
                // "C" is left as it is.
                if (!simpleLineBean.text.endsWith("C")) {
                    simpleLineBean.text += " C";
                }
            }
            if (isMakeEsc) {
                simpleLineBean.textSize = TicketTextSize.FONT_SIZE_BIG;
                simpleLineBean.text += ESCCommand.MAKEUP_TEXT;
            }
        }
        ESCCommand esc = ESCTicketHelps.print(bean, speedOn, "WLAN_FY_RD", null, false);
        bytes = WriteUtils.getBytes(esc.getCommands(), esc.getSize(), bean.getPrintCount());
        return bytes;

    }

    /**
     * @param isMakeEsc   true:首行放大并追加补打标识
     * @param isRePrinted true:追加 " C" 后缀并标记为待打印
     * @param isNeedSave
     * @return
     */
    private DBTicketModel getTicketModel(TicketPrintBean bean, boolean isMakeEsc, boolean isRePrinted, boolean isNeedSave) {
        try {
            // Any exception here, including the cast in getEscCmd, is printed and null is
            // returned.
            DBTicketModel dbTicketModel = new DBTicketModel();
            dbTicketModel.setKdsPrint(true);
            dbTicketModel.setDeviceType(2);
            byte[] bytes = getEscCmd(bean, isMakeEsc, isRePrinted);
            dbTicketModel.setEscCmd(ByteUtil.bytes2HexStr(bytes));
            dbTicketModel.setTicketType(bean.getPrintType());
            dbTicketModel.setActionId(bean.getActionId());  //对应业务操作ID
            dbTicketModel.setInfoIds(ESCTicketHelps.ticketInfoIdToString(bean.getInfoIdList()));
            // Both branches store bean.printId as the uuid; only the state differs, 0 for a
            // reprint and 2 otherwise.
            if (isRePrinted) {
                dbTicketModel.setTicketUuid(bean.printId);
                dbTicketModel.setState(0);
            } else {
                dbTicketModel.setTicketUuid(bean.printId);
                dbTicketModel.setState(2);
            }

            if (isNeedSave) {
                saveTicketModel(bean, dbTicketModel);
            }
            return dbTicketModel;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private void saveTicketModel(TicketPrintBean bean, DBTicketModel dbTicketModel) {
    }

    @Override
    public synchronized void doPrint(TicketPrintBean bean) {
        // 检测是否启动多线程
        beanList.add(bean);
        // Same enqueue rule as startTask(Collection), for a single bean.
        if (!isWorking) {
            startTask(false);
        }
    }

    @Override
    public void doPrints(Collection<TicketPrintBean> collection) {
        startTask(collection);
    }

    private void cancelClose() {
        this.handler.removeMessages(MSG_CLOSE_SOCKET);
    }

    public void onDelyedClose() {
        // Removing before sending restarts the 3 second timer, so only one close is ever pending.
        handler.removeMessages(MSG_CLOSE_SOCKET);
        handler.sendEmptyMessageDelayed(MSG_CLOSE_SOCKET, 3000);
    }

    public void setHost(String host) {
        // The managed client for the old host is removed before the host changes; the port stays
        // the same.
        SocketClientManager.getInstance().removeClient(this.host, port);
        this.host = host;
    }

    @Override
    public boolean isCanTask() {
        return !TextUtils.isEmpty(host) && !host.startsWith("0.");
    }

    @Override
    public void close() {
        // When triggered by MSG_CLOSE_SOCKET this runs on the handler thread, and a later ticket's
        // index starts again from 1.
        index = 0;
        Log.i(TAG, host + " 执行close操作");
        SocketClientManager.getInstance().close(host, port);
    }

    @Override
    public void openCashBox() {
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.NETWORK;
    }

    public String getHost() {
        return host;
    }

    @Override
    public void open() {
    }
}
