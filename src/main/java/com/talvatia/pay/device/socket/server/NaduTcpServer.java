/*
 * Runs a MINA TCP acceptor on a fixed port that reads UTF-8 text lines from electronic scales,
 * replies to them, and turns weighing records into NaduBean objects for a listener. reconnect
 * builds the acceptor once, binds it and reports the running state to OnServerListener; close
 * unbinds, disposes and drops it. Each new session gets a greeting line. messageReceived sorts
 * lines by prefix: it echoes server commands back, and for scale records handleNaduBean
 * acknowledges the record, slices fields by fixed offsets and drops serial numbers seen recently
 * before notifying OnNaduSocketListener.
 */
package com.talvatia.pay.device.socket.server;

import android.text.TextUtils;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.listener.OnNaduSocketListener;
import com.talvatia.pay.device.socket.bean.NaduBean;
import com.talvatia.pay.device.socket.listener.OnServerListener;
import com.talvatia.pay.device.socket.work.SocketPrintWork;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.SocketAcceptor;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * 拿渡秤服务器，按行接收电子秤报文
 **/
public class NaduTcpServer implements IoHandler {

    private static final String TAG = "NaduTcpServer";

    public static final int port = 4002;

    public int timeout = 30 * 1000;

    private static final String PRE_NAME = I18nUtils.getString(R.string.na_du_fu_wu_qi);

    private SocketAcceptor socketAcceptor;

    /**
     * 重启监听服务
     */
    public synchronized void reconnect() {
        try {
            // The acceptor and its filter chain are built only when none exists, so later calls
            // rebind the same acceptor; after close or a failed start the reference is null and a
            // fresh one is built.
            if (socketAcceptor == null) {
                socketAcceptor = new NioSocketAcceptor();
                socketAcceptor.setHandler(this);
                // 写通道5秒内无操作进入空闲状态
                socketAcceptor.getSessionConfig().setIdleTime(IdleStatus.WRITER_IDLE, 5);
                // 设置写超时
                socketAcceptor.getSessionConfig().setWriteTimeout(1000);
                socketAcceptor.setReuseAddress(true);
                // 设置过滤器（使用mina提供的文本换行符编解码器）
                socketAcceptor.getFilterChain().addLast("codec",
                        new ProtocolCodecFilter(new TextLineCodecFactory(
                                Charset.forName("UTF-8"))));
                // 日志过滤
                socketAcceptor.getFilterChain().addLast("logging",
                        new LoggingFilter());
            }
            socketAcceptor.setReuseAddress(true);
            // 绑定端口
            socketAcceptor.bind(new InetSocketAddress(port));
            // Cleared on every successful bind, before the print worker is opened.
            clientMap.clear();
            SocketPrintWork.getInstance().open();
            Log.i(TAG, PRE_NAME + "启动成功，端口" + port);
        } catch (Exception e) {
            Log.i(TAG, PRE_NAME + "启动失败", e);
            e.printStackTrace();
            // Dropping the acceptor makes the finally block report false and forces the next
            // reconnect to build a new one.
            socketAcceptor = null;
        } finally {
            // Runs on both success and failure, so the listener hears the outcome of every
            // reconnect call.
            if (listener != null) {
                listener.onServerStateChange(isRuning());
            }
        }
    }

    public boolean isRuning() {
        // False when no acceptor exists or when MINA reports it inactive, that is, not bound to
        // any address.
        return socketAcceptor != null && socketAcceptor.isActive();
    }

    /**
     * 停止监听服务
     */
    public synchronized void close() {
        // When not running, the acceptor reference is kept, so reconnect reuses it; the client map
        // is cleared either way.
        if (isRuning()) {
            try {
                socketAcceptor.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                socketAcceptor.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called after unbind and dispose but before the reference is nulled.
            if (listener != null) {
                listener.onServerStateChange(isRuning());
            }
            socketAcceptor = null;
        }
        clientMap.clear();
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        Log.i(TAG, session.getRemoteAddress() + " sessionCreated");
    }

    /**
     * Holds only the most recently opened session; each new connection overwrites it.
     */
    private IoSession mIoSession;

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        Log.i(TAG, session.getRemoteAddress() + " sessionOpened");
        mIoSession = session;
        try {
            // Greets each client with OMA as soon as the session opens.
            session.write(OMA + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        Log.i(TAG, session.getRemoteAddress() + " sessionClosed");
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
    }


    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
    }

    @Override
    public void inputClosed(IoSession session) throws Exception {
    }
    public static final String OMA = "!0MA";
    public static final String RESP_PREFIX = "!0J";
    public static final String END_PREFIX = "A";
    public static final String START_PREFIX_M = "0m";
    public static final String START_PREFIX_J = "0j";

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        try {
            message = (String) message;
            Log.d(TAG, " 拿渡秤 messageReceived " + message);
            if (!TextUtils.isEmpty((String) message)) {
                // A server command has 0m at index 0 and A at index 8, e.g. "0m123456A" (length
                // 9), which is echoed back as "!0m123456A". A record may also arrive with one
                // leading character before 0j, e.g. "!0j...", which is stripped before parsing.
                if (((String) message).length() > 8 && ((String) message).startsWith(START_PREFIX_M) && ((String) message).substring(8).startsWith(END_PREFIX)) {
                    //代表服务器命令
                    session.write("!" + ((String) message));
                } else if (((String) message).length() > 8 && ((String) message).startsWith(START_PREFIX_J)) {
                    //代表电子称命令
                    handleNaduBean((String) message, session);
                } else if (((String) message).length() > 9 && START_PREFIX_J.equals(((String) message).substring(1, 3))) {//只包含0j
                    //代表电子称命令
                    handleNaduBean(((String) message).substring(1), session);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "messageReceived 对象不合法或其他错误：", e);
        }
    }

    private HashMap<String, IoSession> clientMap = new HashMap<String, IoSession>(10);
    private ArrayList<String> historyIdArray = new ArrayList<>(20);

    public HashMap<String, IoSession> getClientMap() {
        return clientMap;
    }

    /**
     * Synchronized so the duplicate check and the history insert happen as one step across
     * concurrent sessions.
     */
    synchronized private void handleNaduBean(String str, IoSession session) {
        try {
            NaduBean naduBean = new NaduBean();
            // The serial number is characters 2 to 6, and the ack "!0J" + serial + "A" goes out
            // before the duplicate check, so repeated records are acknowledged too. The remaining
            // fields need at least 58 characters; a shorter line throws inside this try, after the
            // ack, and no bean is delivered.
            String lsSn = str.substring(2, 7);
            session.write(RESP_PREFIX + lsSn + END_PREFIX + "\n");
            naduBean.setLsSn(lsSn);
            // Fixed slices: time 8–17, PLU 22–25, weight 27–31, table number 49–51 and the cNo
            // field 52–57.
            naduBean.setTradeTime(str.substring(8, 18));
            naduBean.setPlu(str.substring(22, 26));
            naduBean.setWeight(formatWeight(str.substring(27, 32)));
            naduBean.setTableNo(str.substring(49, 52));
            naduBean.setcNo(str.substring(52, 58));
            Log.d(TAG + PRE_NAME, "接收到：" + naduBean.toString());
            //检测重复数据
            if (historyIdArray.contains(naduBean.getLsSn())) {
                return;
            }
            // Newest serial goes first. The contains check keeps entries unique, so removing
            // subList(5, size) just trims the list: when it reaches 16 entries it drops back to
            // the 5 newest.
            historyIdArray.add(0, naduBean.getLsSn());
            int size = historyIdArray.size();
            if (size > 15) {
                historyIdArray.removeAll(historyIdArray.subList(5, size));
            }
            if (onNaduSocketListener != null) {
                onNaduSocketListener.onNaduReceiveBean(naduBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Divides the raw digits by 1000 and rounds to at most three decimals, e.g. "01234" → 1234 /
     * 1000 = 1.234 and "00500" → 0.5. Non-numeric text throws NumberFormatException to the caller.
     */
    public double formatWeight(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0.0;
        }
        Double aDouble = Double.valueOf(string) / 1000d;
        if (aDouble == null) {
            return 0.0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        return Double.valueOf(decimalFormat.format(aDouble));
    }


    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        if (message != null && message.toString().length() == 1) {
        } else {
        }
    }

    @Override
    public void event(IoSession session, FilterEvent event) throws Exception {
    }


    private OnServerListener listener;

    /**
     * Receives the running state after each reconnect and after each close of a running server.
     */
    public void setListener(OnServerListener listener) {
        this.listener = listener;
    }

    private OnNaduSocketListener onNaduSocketListener;

    /**
     * Receives each parsed record whose serial number is not in the recent history.
     */
    public void setOnNaduSocketListener(OnNaduSocketListener onNaduSocketListener) {
        this.onNaduSocketListener = onNaduSocketListener;
    }
}
