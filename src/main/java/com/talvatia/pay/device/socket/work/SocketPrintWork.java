/*
 * Singleton that batches tickets received over the cluster socket and prints them every two
 * seconds. apply() appends tickets to a shared list, but only between open() and close(). A
 * HandlerThread message fires two seconds after open(). sendTicketList() then drains the list,
 * groups tickets by ticket UUID into NetTicketBeans, hands them to
 * SSDeviceManager.printNetTickets, and schedules the next run. The list, the handler and isWork
 * are guarded by the instance monitor, and close() stops the cycle and drops any unsent tickets.
 */
package com.talvatia.pay.device.socket.work;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.ArrayMap;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.socket.bean.STTicketBean;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SocketPrintWork {

    private static final String TAG = "SocketPrintWork";

    private Handler handler;
    /**
     * The list is shared between the socket side, which writes through apply(), and the handler
     * thread, which drains it.
     */
    private List<DBTicketModel> list = new Vector<>(20);

    private static final int SEND_TICKET_LIST = 1;
    private volatile boolean isWork;

    private static SocketPrintWork instance = new SocketPrintWork();

    private SocketPrintWork() {

    }

    public static SocketPrintWork getInstance() {
        return instance;
    }

    public synchronized void open() {
        // The thread is created only once per open, since close() nulls the handler. Calling
        // open() again while open just keeps the existing thread.
        if (handler == null) {
            HandlerThread thread = new HandlerThread(TAG, 4);
            thread.start();
            handler = new Handler(thread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == SEND_TICKET_LIST) {
                        sendTicketList();
                    }
                    return true;
                }
            });
        }
        this.isWork = true;
        waitSendMsg();
    }


    private synchronized void waitSendMsg() {
        // The hasMessages check keeps at most one pending timer, so repeated open() calls do not
        // start parallel cycles.
        if (!isWork || handler == null || handler.hasMessages(SEND_TICKET_LIST)) {
            return;
        }
        handler.sendEmptyMessageDelayed(SEND_TICKET_LIST, 2 * 1000);
    }


    private void sendTicketList() {

        // This unlocked check is a fast exit, and isWork is checked again under the lock because
        // close() may run in between.
        if (!isWork) {
            return;
        }

        synchronized (this) {

            if (!isWork) {
                return;
            }

            // Copy and clear happen under the same lock apply() uses, so no ticket is lost between
            // them. Tickets arriving later wait for the next cycle.
            List<DBTicketModel> tempList = new ArrayList<>(list);
            list.clear();

            if (!tempList.isEmpty()) {
                Log.i(TAG, "集群打印收到小票汇总：" + tempList.size());
                if (!tempList.isEmpty()) {
                    // Tickets with the same UUID share one NetTicketBean. For example, models with
                    // UUIDs A, A and B give two beans, and A holds two prints.
                    Map<String, NetTicketBean> map = new ArrayMap<>(10);
                    for (int i = 0; i < tempList.size(); i++) {
                        DBTicketModel dbTicketModel = tempList.get(i);
                        TicketPrintBean ticketPrintBean = new TicketPrintBean();
                        ticketPrintBean.setDbTicketModel(dbTicketModel);
                        ticketPrintBean.formOtherAppSn = true;
                        NetTicketBean netTicketBean = map.get(dbTicketModel.getTicketUuid());
                        if (netTicketBean == null) {
                            netTicketBean = new NetTicketBean();
                            netTicketBean.printId = dbTicketModel.getTicketUuid();
                            map.put(netTicketBean.printId, netTicketBean);
                        }
                        netTicketBean.add(ticketPrintBean);
                    }
                    SSDeviceManager.getInstance().printNetTickets(map.values());
                }
            }
            // The next run is scheduled even when nothing was printed, so the two-second polling
            // continues until close().
            waitSendMsg();
        }


    }

    /**
     * 应用打印数据
     */
    public void apply(STTicketBean ticketBean) {

        // isWork is checked again under the lock, so a ticket cannot be added after close() has
        // cleared the list.
        if (!isWork) {
            return;
        }


        synchronized (this) {
            if (isWork) {
                // apply() only stores the ticket. Printing waits for the next timer run.
                list.add(ticketBean.getT());
            }
        }
    }

    public synchronized void close() {
        this.isWork = false;
        list.clear();
        if (handler != null) {
            // Pending timer messages are removed before the looper quits, and handler is nulled so
            // a later open() builds a new thread.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
            handler = null;
        }
    }
}
