/*
 * Runs a MINA TCP server on a fixed port that accepts cashier clients, decodes their messages with
 * an allow-listed object serialization codec, and sends heartbeats when a session has had no
 * writes for a while. reconnect builds the acceptor once, binds it and opens SocketPrintWork;
 * close and disposeAcceptor tear it down, and each path reports the resulting state to the
 * OnServerListener. Incoming messages are dispatched by type in messageReceived: clients register
 * under their appSn in clientMap, and print requests go through printTicketModel. printTicketModel
 * checks the local database for duplicates, then hands each ticket to the cloud listener, to a
 * local print task or to the SocketPrintWork queue, or rejects it, answering with a state bean.
 */
package com.talvatia.pay.device.socket.server;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.SocketType;
import com.talvatia.pay.device.socket.SocketServerManager;
import com.talvatia.pay.device.socket.bean.STBaseBean;
import com.talvatia.pay.device.socket.bean.STByteBean;
import com.talvatia.pay.device.socket.bean.STClientBean;
import com.talvatia.pay.device.socket.bean.STTicketBean;
import com.talvatia.pay.device.socket.bean.STTicketStateBean;
import com.talvatia.pay.device.socket.listener.KeepAliveMessageFactoryImpl;
import com.talvatia.pay.device.socket.listener.KeepAliveRequestTimeoutHandlerImpl;
import com.talvatia.pay.device.socket.listener.OnServerListener;
import com.talvatia.pay.device.socket.work.SocketPrintWork;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.serialization.ObjectSerializationCodecFactory;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.transport.socket.SocketAcceptor;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * 打印机群服务器，发送长连接心跳，按设备号保存客户端连接
 **/
public class MinaTcpServer implements IoHandler {

    private static final String TAG = "MinaTcpServer";

    /**
     * Fixed listening port, shared by every device running this server; the unbind error message
     * in disposeAcceptor repeats the same number.
     */
    public static final int port = 36969;

    /**
     * Maps a client's appSn, taken from its CLIENT_CONNECT_INIT message, to its session. A
     * concurrent map is used because MINA I/O threads write to it while getClientMap callers may
     * read it. A repeated appSn replaces the older session.
     */
    private final Map<String, IoSession> clientMap = new ConcurrentHashMap<>(10);

    public Map<String, IoSession> getClientMap() {
        return clientMap;
    }

    public int timeout = 30 * 1000;

    private static final String PRE_NAME = I18nUtils.getString(R.string.da_yin_ji_qun_fu_wu_qi);

    /**
     * Null means no acceptor is built. reconnect sets it, and close and a failed reconnect clear
     * it. It is volatile so isRuning can read it without holding the lock that the synchronized
     * methods use.
     */
    private volatile SocketAcceptor socketAcceptor;

    /**
     * 对象序列化编解码器，只反序列化收银机之间互发的消息类
     */
    public static ObjectSerializationCodecFactory newCodecFactory() {
        // Only the class names passed to accept are deserialized, so any message of another class
        // fails in the codec and reaches exceptionCaught instead of messageReceived. A new bean
        // type, its nested classes and its model superclasses must all be added here.
        ObjectSerializationCodecFactory factory = new ObjectSerializationCodecFactory();
        factory.accept(STBaseBean.class.getName(), STByteBean.class.getName(),
                STClientBean.class.getName(), STClientBean.ClientBean.class.getName(),
                STTicketBean.class.getName(), STTicketStateBean.class.getName(),
                STTicketStateBean.TicketStateBean.class.getName(), DBTicketModel.class.getName(),
                DBBaseModel.class.getName(), BaseModel.class.getName(),
                byte[].class.getName(), String.class.getName());
        return factory;
    }

    /**
     * 重启监听服务
     */
    public synchronized void reconnect() {
        try {
            // The acceptor and its filter chain are built only once; a later reconnect on an
            // existing acceptor just repeats the bind.
            if (socketAcceptor == null) {
                socketAcceptor = new NioSocketAcceptor();
                socketAcceptor.setHandler(this);
                // 写通道5秒内无操作进入空闲状态
                socketAcceptor.getSessionConfig().setIdleTime(IdleStatus.WRITER_IDLE, 5);
                // 设置写超时
                socketAcceptor.getSessionConfig().setWriteTimeout(1000);
                socketAcceptor.setReuseAddress(true);
                // 设置过滤器（使用mina提供的对象序列化编解码器）
                DefaultIoFilterChainBuilder chain = socketAcceptor.getFilterChain();
                // The codec is added before the heartbeat filter, so incoming messages reach the
                // keep-alive filter already decoded, and the heartbeats it writes pass through the
                // codec on the way out.
                chain.addLast("objectFilter", new ProtocolCodecFilter(newCodecFactory()));
                //设置心跳
                KeepAliveMessageFactory heartBeatFactory = new KeepAliveMessageFactoryImpl(true);
                KeepAliveRequestTimeoutHandler heartBeatHandler = new KeepAliveRequestTimeoutHandlerImpl();
                KeepAliveFilter kaf = new KeepAliveFilter(heartBeatFactory, IdleStatus.WRITER_IDLE, heartBeatHandler);
                kaf.setRequestInterval(5 * 1000);
                chain.addLast("heartbeat", kaf);
            }
            // Binds on all local interfaces; if the port is taken this throws, and the catch block
            // below tears the acceptor down.
            socketAcceptor.bind(new InetSocketAddress(port));
            // Stale registrations from an earlier run are dropped only after a successful bind,
            // and then the print worker is opened.
            clientMap.clear();
            SocketPrintWork.getInstance().open();
            Log.i(TAG, PRE_NAME + "启动成功，端口" + port);
        } catch (Exception e) {
            Log.i(TAG, PRE_NAME + "启动失败，端口" + port + "可能被占用", e);
            e.printStackTrace();
            // The field is cleared before disposal so that isRuning reports false at once and the
            // next reconnect builds a fresh acceptor.
            SocketAcceptor oldAcceptor = socketAcceptor;
            socketAcceptor = null;
            disposeAcceptor(oldAcceptor);
        } finally {
            // Runs on success and on failure, so the listener always learns the real state of the
            // server after an attempt.
            if (listener != null) {
                listener.onServerStateChange(isRuning());
            }
        }
    }

    public boolean isRuning() {
        // True only while an acceptor exists and is bound; the acceptor stays inactive between a
        // failed bind and its disposal.
        return socketAcceptor != null && socketAcceptor.isActive();
    }

    /**
     * 停止监听服务
     */
    public synchronized void close() {
        Log.i(TAG, PRE_NAME + "关闭服务");
        // The acceptor is taken into a local variable and the field cleared first, so the server
        // reads as stopped while its sessions are still closing. The listener is told false even
        // when no acceptor existed.
        SocketAcceptor currentAcceptor = socketAcceptor;
        socketAcceptor = null;
        SocketPrintWork.getInstance().close();
        clientMap.clear();
        disposeAcceptor(currentAcceptor);
        if (listener != null) {
            listener.onServerStateChange(false);
        }
    }

    /**
     * Does nothing for null. Each step has its own try, so a failure while closing sessions or
     * unbinding does not skip the later steps. dispose(false) returns without waiting for MINA's
     * threads to end.
     */
    private void disposeAcceptor(SocketAcceptor acceptor) {
        if (acceptor == null) {
            return;
        }
        // The sessions are copied into a list because closing them removes them from the
        // acceptor's managed map while the loop runs.
        List<IoSession> sessions = new ArrayList<>(acceptor.getManagedSessions().values());
        for (IoSession session : sessions) {
            try {
                session.closeNow();
            } catch (Exception e) {
                Log.e(TAG, "关闭客户端连接失败", e);
            }
        }
        try {
            if (acceptor.isActive()) {
                acceptor.unbind();
            }
        } catch (Exception e) {
            Log.e(TAG, "解绑端口36969失败", e);
        }
        try {
            if (!acceptor.isDisposed()) {
                acceptor.dispose(false);
            }
        } catch (Exception e) {
            Log.e(TAG, "释放MINA服务失败", e);
        }
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
    	Log.i(TAG, session.getRemoteAddress() + " sessionOpened");
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        // Removal is by value, so the session is dropped whatever appSn it was registered under;
        // Collection.remove removes only one matching entry.
        clientMap.values().remove(session);
    	Log.i(TAG, session.getRemoteAddress() + " sessionClosed");
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
    }


    @Override
    public void exceptionCaught(IoSession session, Throwable cause)
            throws Exception {
        Log.e(TAG, session.getRemoteAddress() + " exceptionCaught 对象转化错误了" + cause.getMessage());
    }

    @Override
    public void inputClosed(IoSession session) throws Exception {
    }


    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
    	Log.i(TAG, session.getRemoteAddress() + " messageReceived " + message);
        try {
            // A message that is not an STBaseBean throws ClassCastException here and is only
            // logged below. Types not listed in the switch are ignored without a reply.
            switch (((STBaseBean) message).getType()) {
                case SocketType.CLIENT_REQ_CHECK_SERVER:
                    session.write(new STBaseBean(SocketType.SERVER_RSP_CHECK));
                    break;
                case SocketType.CLIENT_CONNECT_INIT: {
                    STClientBean stBaseBean = (STClientBean) message;
                    // A later init with the same appSn points that key at the newest session.
                    clientMap.put(stBaseBean.getT().getAppSn(), session);
                    break;
                }
                case SocketType.CLIENT_REQ_TICKET_MODEL:
                    printTicketModel(session, (STTicketBean) message);
                    break;
                case SocketType.OTHER_CLIENT_START_SERVER:
                    // Another cashier reports that it has started a server, so this instance asks
                    // the manager to stop itself.
                    SocketServerManager.getInstance().requestStop(this);
                    break;
            }
        } catch (Exception e) {
            XLog.e("MinaTcpServer messageReceived 对象不合法或其他错误：" , e);
        }
    }

    private void printTicketModel(final IoSession session, final STTicketBean message) {
        try {
            DBTicketModel ticketModel = message.getT();
            XLog.i("MinaTcpServer 中心收到" + session.getRemoteAddress() + "打印小票命令  beanId: "
                    + ticketModel.getPrintBeanId() + "  dbID: " + ticketModel.getId() + " isLabel: "
                    + ticketModel.isLabel() + " isCloud: " + ticketModel.isCloud() + " isServer: " + SettingConst.isServer);
            // A request whose fromAppSn and id are already stored locally is dropped, and the
            // client gets no state reply for it.
            DBTicketModel has = SqliteProductManager.getInstance().findDBTicketModel(ticketModel.getFromAppSn(), ticketModel.getId());
            if (has != null) {
                XLog.i("MinaTcpServer 本地已有相同打印数据: " + has);
                return;
            }
            // Cloud tickets always get state 1 back, but this device only hands them to the cloud
            // listener when it is configured as the server.
            if (ticketModel.isCloud()) {//B->云->A
                STTicketStateBean.TicketStateBean state = new STTicketStateBean.TicketStateBean(ticketModel.getId(), 1);
                session.write(new STTicketStateBean(state));
                if (SettingConst.isServer) handleCloudTicketPrint(ticketModel);
                return;
            }
            NetworkTicketPrint mainPrint = SSDeviceManager.getInstance().getNetworkTicketById(ticketModel.getTicketUuid());
            // If the sender names a non-localhost host that does not match the printer found for
            // this uuid, a custom network printer is registered for that host, and the ticket's
            // uuid is set to fromAppSn so that it refers to the new printer.
            if (!TextUtils.isEmpty(ticketModel.getFromHost()) && !ticketModel.isLocalhost() && (mainPrint == null || !(mainPrint.getHost().equals(ticketModel.getFromHost())))) {
                //自定义打印机
                mainPrint = SSDeviceManager.getInstance().addCustomerNetworkTicket("FromAppSn"
                        , ticketModel.getFromAppSn(), ticketModel.getFromHost(), true);
                ticketModel.setTicketUuid(ticketModel.getFromAppSn());
            }
            // A main-print ticket with no usable network printer, or with a localhost one, is
            // printed through the local label or ticket task.
            if (ticketModel.isMainPrint() && (mainPrint == null || !mainPrint.isCanTask() || mainPrint.isLocalhost())) {
                //使用USB/内置打印机打印
                startKeepTask(ticketModel);


                // The state bean is built before saveDbTicketModel resets the id. For example, a
                // ticket with id 42 is answered with 42, and then it is saved with fromId 42 and
                // id 0.
                STTicketStateBean.TicketStateBean state = new STTicketStateBean.TicketStateBean(ticketModel.getId(), 3);
                session.write(new STTicketStateBean(state));
                ticketModel.setState(3);
                saveDbTicketModel(ticketModel);
                XLog.i("MinaTcpServer 中心收到" + session.getRemoteAddress() + "小票命令 使用USB/内置打印，本地id=" + ticketModel.getId() + " fromId= " + state.getFromId());
                return;
            }
            if (mainPrint != null && mainPrint.isCanTask()) {
                //配置IP可连接
                STTicketStateBean.TicketStateBean state = new STTicketStateBean.TicketStateBean(ticketModel.getId(), 1);
                session.write(new STTicketStateBean(state));
                ticketModel.setState(1);
                saveDbTicketModel(ticketModel);
                XLog.i("MinaTcpServer 中心收到" + session.getRemoteAddress() + "小票命令，本地id=" + ticketModel.getId() + " fromId= " + state.getFromId());
                // message wraps the same ticketModel that saveDbTicketModel has just changed, so
                // the queued job carries id 0 and the sender's id in fromId.
                SocketPrintWork.getInstance().apply(message);
            } else {
                // Without a usable printer the client gets state 3, but nothing is saved or
                // printed here.
                STTicketStateBean.TicketStateBean state = new STTicketStateBean.TicketStateBean(ticketModel.getId(), 3);
                session.write(new STTicketStateBean(state));
                XLog.i("MinaTcpServer 中心收到" + session.getRemoteAddress() + "小票命令,本地收银机配置IP为空，删除小票" + state.getFromId());
            }

        } catch (Exception e) {
            XLog.e("MinaTcpServer messageReceived 收到打印命令处理his白：" , e);
        }
    }

    private void startKeepTask(DBTicketModel ticketModel) {
        // isLabel alone chooses between the label task and the ticket task.
        if (ticketModel.isLabel()) {
            LabelPrintBean oldTicket = new LabelPrintBean();
            oldTicket.setDbTicketModel(ticketModel);
            SSDeviceManager.getInstance().getLabelTask().execute(oldTicket);
        } else {
            TicketPrintBean oldTicket = new TicketPrintBean();
            oldTicket.setDbTicketModel(ticketModel);
            SSDeviceManager.getInstance().getTicketTask().execute(oldTicket);
        }
    }

    //云打印
    private void handleCloudTicketPrint(DBTicketModel message) {
        SSDeviceManager.CloudPrintListener cloudListener = SSDeviceManager.getInstance().getCloudPrintListener();
        // With no cloud listener registered the ticket is only logged; state 1 has already been
        // sent to the client.
        if (cloudListener == null) {
            XLog.e("MinaTcpServer cloudPrintListener == null");
            return;
        }
        cloudListener.onOtherHostCloudPrint(message);
    }

    private void saveDbTicketModel(DBTicketModel message) {
        // The sender's id is moved into fromId and id is reset to 0, so the stored record is not
        // keyed by the other device's id. rspState is set to 1 before the record is saved.
        message.setFromId(message.getId());
        message.setId(0L);
        message.setRspState(1);
        SqliteProductManager.getInstance().saveOrUpdateDBTicket(message);
    }


    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
    	//心跳消息不打
    	if (message != null && message.toString().length() != 1) {
    		Log.i(TAG, session.getRemoteAddress() + " messageSent " + message);
    	}
    	
    }

    @Override
    public void event(IoSession session, FilterEvent event) throws Exception {
    	Log.i(TAG, session.getRemoteAddress() + " event " + event);
    }


    /**
     * When null, state changes are not reported. reconnect and close read this field on each call,
     * so a listener set later takes effect from the next change.
     */
    private OnServerListener listener;

    public void setListener(OnServerListener listener) {
        this.listener = listener;
    }

}
