/*
 * Sends prepared ticket bytes to a network printer and records whether printing succeeded. Calls
 * go in order: initDevice chooses the printer model, socket mode and command mode, and initTicket
 * takes the bytes and picks a model-specific TicketDataWork. sendData then writes through either a
 * plain socket client or a Mina session and pauses afterwards, and isPrintSuccess reads the
 * outcome. Cash-box jobs skip status queries and count as successful once written without error,
 * and label jobs skip the status handshake.
 */
package com.talvatia.pay.device.ticket;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.SocketType;
import com.talvatia.pay.device.socket.FySocketClient;
import com.talvatia.pay.device.socket.MinaTcpClient;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.socket.bean.STByteBean;
import com.talvatia.pay.device.socket.data.HanYinDataWork;
import com.talvatia.pay.device.socket.data.JiaBoDataWork;
import com.talvatia.pay.device.socket.data.TicketDataWork;
import com.talvatia.pay.device.socket.data.XinBeiYangDataWork;
import com.talvatia.pay.device.socket.data.XinyeDataWork;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IoSession;

public class TicketSocketWork {
    public static final int LPR_PORT = 515;

    private String tmModelType = "";//打印机型号
    private boolean isSocketModel = false;//是否是传统socket打印
    private boolean isLabel = false;
    private boolean isOpenCashBox = false;
    private StringBuffer logInfo;//日志缓冲区
    private int printIndex = 0;//打印索引
    private STByteBean byteBean;//打印字节对象
    private TicketDataWork ticketDataWork;//小票数据处理类
    private boolean isPrintSuccess;//是否打印成功
    private boolean isBitmapPrint = false;// 是否Bitmap打印

    /**
     * Chunk size used by the bitmap path in printBitmapEsc.
     */
    private int WRITE_MAX_SIZE = 5120;//socket写入最大字节数
    /**
     * Upper bound, in ms, for each Mina write future to complete.
     */
    private long WRITE_MAX_TIME = 30000;//socket超时时间

    /**
     * 1 selects LPR, as tested by isLprMode.
     */
    protected int printCmdMode = 0;

    /**
     * Without a model, the cell and takeaway keys take their printer type from the app device
     * config; other keys use the bean's own model if set, else the default ticket company. Socket
     * mode then comes from the ticket config.
     */
    public void initDevice(PrintDeviceModel model, String key, boolean isLabel, TicketPrintBean printBean) {
        if (printBean != null) {
            this.isOpenCashBox = printBean.isOpenCashBox;
        }else{
            this.isOpenCashBox = false;
        }
        if (model == null) {
            if (DataConstants.MainDeviceType.MAIN_CELL_TICKET.equals(key)) {
                this.tmModelType = SSAppConfig.getDeviceConfig().getTicketCellCompany();
            } else if (DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET.equals(key)) {
                this.tmModelType = SSAppConfig.getDeviceConfig().getTicketTakeawayCompany();
            } else {
                if(printBean!=null && !TextUtils.isEmpty(printBean.getTmModel())){
                    this.tmModelType = printBean.getTmModel();
                }else{
                    this.tmModelType = SSAppConfig.getDeviceConfig().getTicketCompany();
                }
            }
            this.isSocketModel = SSAppConfig.getTicketConfig().isNetSocketPrint();
        } else {
            this.tmModelType = model.getTmModel();
            this.isSocketModel = model.isSocketMode();
        }

        // Label printing forces an empty model and Mina transport, and this runs before the LPR
        // check so labels are judged with the empty model.
        if (isLabel) {
            this.isLabel = true;
            this.tmModelType = "";
            this.isSocketModel = false;
        }

        //是否使用LPR协议打印
        this.printCmdMode = ESCTicketHelps.isPLRPrint(this.tmModelType,printBean);

    }


    public boolean isCheckPort4000() {
        // 除部分设备端口号非4000 外，一般检查端口4000
        return !DataConstants.TmModelType.PORT_NOT_4000_LIST.contains(tmModelType);
    }

    public boolean isNewCut() {
        //是否是新切刀
        return DataConstants.TmModelType.CUT_RONGDA_LIST.contains(tmModelType);
    }


    public String getTmModelType() {
        return tmModelType;
    }

    public int getPrintCmdMode() {
        return printCmdMode;
    }

    public boolean isLprMode() {
        return printCmdMode == 1;
    }

    /**
     * Returns 515 in LPR mode, otherwise the caller's port.
     */
    public int getPrintPort(int defualtPort) {
        return isLprMode() ? LPR_PORT : defualtPort;
    }

    /**
     * 初始化小票数据处理类
     *
     * @param info
     * @param printIndex
     */
    public void initTicket(StringBuffer info, int printIndex, STByteBean byteBean) {
        // Success is reset for each job, so isPrintSuccess reports false until sendData completes.
        this.isPrintSuccess = false;
        this.logInfo = info;
        this.byteBean = STByteBean.copy(byteBean);
        this.printIndex = printIndex;
        // Four LAN models get their own data-work subclass; any other model, including the empty
        // label model, uses the base TicketDataWork.
        switch (tmModelType) {
            case "LAN-HY-CD-ZDJ": {
                ticketDataWork = new HanYinDataWork();
                break;
            }
            case "LAN-XY-CD-ZDJ": {
                ticketDataWork = new XinyeDataWork();
                break;
            }
            case "LAN-XBY-CD-ZDJ": {
                ticketDataWork = new XinBeiYangDataWork();
                break;
            }
            case "LAN-JB-CD-ZDJ": {
                ticketDataWork = new JiaBoDataWork();
                break;
            }
            default:
                ticketDataWork = new TicketDataWork();
        }
        // sendData relies on ticketDataWork and byteBean set here, so initTicket must run before
        // it.
        ticketDataWork.init(this.printIndex, this.byteBean);
    }

    /**
     * 发送数据给打印机
     *
     * @param ip
     * @param port
     */
    public void sendData(String ip, int port, boolean isBitmapPrint) throws DeviceException {
        this.isBitmapPrint = isBitmapPrint;
        // A cash-box job with no bytes gets the model's open-drawer command as its payload.
        if (isOpenCashBox && byteBean == null) {
            byteBean = new STByteBean(ESCTicketHelps.openCashBox(tmModelType));
        }
        if (isSocketModel) {
            //如果是传统socket网络打印
            sendDataWithSocket(ip, port);
        } else {
            sendDataWithMina(ip, port);
        }

        //更新打印结果
        if (isOpenCashBox) {
            // Cash-box jobs count as successful once the write returned without exception; other
            // jobs take the data-work's verdict from its status check.
            this.isPrintSuccess = true;
        } else {
            this.isPrintSuccess = ticketDataWork.isPrintSuccess();
        }
    }


    private long getWriteTimeOut() {
        // For example, 4000 bytes give 4000/1000×500 = 2000 ms, while 800 bytes or fewer give 800
        // ms.
        if (byteBean.getT().length > 800) {
            return (long) (byteBean.getT().length / 1000f * 500f);
        }
        return 800;
    }

    private long getWaitTimeOut() {
        // 最小等待=800+(字节/7000)*1000，Bitmap打印取其1/8，且不低于800
        long waitTimeout = (long) (byteBean.getT().length / 7000f * 1000f) + 800;
        if(isBitmapPrint) {
            waitTimeout = waitTimeout / 8;
        }
        return  waitTimeout >= 800 ? waitTimeout : 800;
    }

    @Deprecated
    private void sendDataWithSocket(String ip, int port) throws DeviceException {
        //常规缓冲区打印
        long s = System.currentTimeMillis();
        //写入超时：超过800字节时为(字节/1000)*500，否则800
        long writesize =  getWriteTimeOut();

        DeviceLogUtils.packageLog(logInfo, "使用传统socket tmModelType=" + tmModelType
                + " 当前打印字节： " + byteBean.getT().length + " 线程延迟：" + writesize);


        String key = ip;
        // An invalid host returns without writing or throwing, so sendData then takes the result
        // from ticketDataWork.
        if (!SocketClientManager.getInstance().isValidHost(key)) {
            DeviceLogUtils.packageLog(logInfo, "host无效！");
            return;
        }

        FySocketClient client = SocketClientManager.getInstance().addSocket(key, port, logInfo);
        if (client == null || client.isClosed()) {
            throw new DeviceException(4, "【" + ip + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_wei_lian_jie));
        }
        try {
            long writeStartTime = System.currentTimeMillis();
            client.write(byteBean.getT());
            // The status query follows the ticket bytes, and its reply is what client.read
            // collects below.
            if (!isOpenCashBox) {
                //非开钱箱查询打印状态
                client.write(ESCCommand.getPrintStateCmd(ESCTicketHelps.getCmdMode(tmModelType)));
            }
            DeviceLogUtils.packageLog(logInfo, "socket写入字节：" + byteBean.getT().length + " 花费时间：" + (System.currentTimeMillis() - writeStartTime));
        } catch (Exception e) {
            client.close();
            XLog.e(" 向socket发送打印命令失败 " + e.getMessage());
            throw new DeviceException(4, I18nUtils.getString(R.string.da_yin_ji_xie_ru_shu_ju_yi_chang_le));
        }
        if (isOpenCashBox) {
            //开钱箱 直接返回成功
            return;
        }
        long picWaitRet = System.currentTimeMillis();
        // The reply wait is the write timeout plus 2000 ms, for example 4000 ms for a 4000-byte
        // ticket.
        long waittime = getWriteTimeOut() + 2000;
        byte[] ret = client.read(waittime);
        ticketDataWork.checkPrintState(logInfo, waittime, System.currentTimeMillis() - picWaitRet, ret);
        // The pause is measured from the start of the read, so read time counts toward it.
        waitThread(s, picWaitRet);
    }

    /**
     * 使用Mina打印
     *
     * @param ip
     * @param port
     */
    private void sendDataWithMina(String ip, int port) throws DeviceException {
        long writesize = getWriteTimeOut();
        long s = System.currentTimeMillis();
        DeviceLogUtils.packageLog(logInfo, "使用mina发送打印 tmModelType=" + tmModelType
                + " 当前打印字节： " + byteBean.getT().length + " 线程延迟：" + writesize);
        MinaTcpClient tcpClient = SocketClientManager.getInstance().addClient(ip, port);
        if (tcpClient == null) {
            throw new DeviceException(4, I18nUtils.getString(R.string.wang_luo_da_yin_ji_pei_zhi_you_yi_chang));
        }
        //判断连接是否可用，不可用重连
        boolean isSocketInit = false;//是否初始化连接
        IoSession session = tcpClient.getSession();
        // A missing session or dropped connection forces a close and reconnect. isSocketInit
        // records this so socketConnectInit knows a fresh connection was made.
        if (!tcpClient.isConnected() || session == null) {
            //连接不可用,重新连接
            tcpClient.close();
            try {
                tcpClient.reconnect();
                isSocketInit = true;
            } catch (Exception e) {
                e.printStackTrace();
                throw new DeviceException(4, "【" + ip + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_lian_jie_shi_bai));
            }
        }
        //判断连接是否可用
        if (!tcpClient.isConnected()) {
            //连接不可用
            throw new DeviceException(4, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_lian_jie));
        }
        // The status query and connection init are skipped for cash-box and label jobs.
        if (!isOpenCashBox && !isLabel) {
            //非开钱箱, 发送查询指令
            ticketDataWork.checkTicketState(logInfo, tcpClient);
            ticketDataWork.socketConnectInit(isSocketInit, logInfo, tcpClient);
        }
        //不是开钱箱指令时 进行指令处理
        if (!isOpenCashBox) {
            // packageEsc runs after the status exchange and before the bytes are taken from
            // byteBean for writing.
            ticketDataWork.packageEsc();
        }

        // socket 写入
        IoBuffer buffer = null;
        WriteFuture f = null;
        long writeStartTime = System.currentTimeMillis();
        // The session is fetched again because a reconnect above may have replaced it.
        IoSession writeSession = tcpClient.getSession();
        if (SocketType.CLIENT_REQ_BYTE == byteBean.getType()) {
            //字节 缓冲区打印
            if(isBitmapPrint) {
                // Bitmap writes go out in chunks and leave f null; their errors are thrown inside
                // printBitmapEsc.
                printBitmapEsc(writeStartTime, writeSession);
            } else {
                buffer = IoBuffer.wrap(byteBean.getT());
                f = writeSession.write(buffer);
                buffer.free();
                //检查写入异常结果
                f.awaitUninterruptibly(WRITE_MAX_TIME);
            }
            DeviceLogUtils.packageLog(logInfo, "socket写入字节：" + byteBean.getT().length + " 花费时间：" + (System.currentTimeMillis() - writeStartTime));
        } else {
            //对象打印
            f = writeSession.write(byteBean);
            //检查写入异常结果
            f.awaitUninterruptibly(WRITE_MAX_TIME);
            DeviceLogUtils.packageLog(logInfo, "socket写入对象：" + byteBean + " 花费时间：" + (System.currentTimeMillis() - writeStartTime));
        }
        if (f != null && f.getException() != null) {
            f.getException().printStackTrace();
            throw new DeviceException(4, I18nUtils.getString(R.string.da_yin_ji_xie_ru_shu_ju_yi_chang_le));
        }
        // 写入成功,校验结果 ,查询是否有ret 返回结果
        if (!isOpenCashBox && !isLabel) {
            // Passes writesize, the write timeout computed at the start, to the reply wait.
            ticketDataWork.waitTicketRead(logInfo, tcpClient, writesize, isBitmapPrint);
        }
        // The pause is measured from the start of the write.
        waitThread(s, writeStartTime);
    }

    /**
     * 按单包（默认 5120）大小分包逐次写入，每包间隔2ms，
     * 发送完成后按写入耗时的3倍延迟。
     */
    private void printBitmapEsc(long socketStartTime, IoSession writeSession) throws DeviceException {
        try {
            byte[] bytes = byteBean.getT();
            int length = bytes.length;  //总长度
            int pos = 0;
            while (pos < length) {
                // For example, 12000 bytes go out as 5120, 5120 and 1760, each write awaited up to
                // WRITE_MAX_TIME with a 2 ms pause between pieces.
                int count = Math.min(WRITE_MAX_SIZE, length - pos);
                byte[] item = new byte[count];
                System.arraycopy(bytes, pos, item, 0, count);
                IoBuffer buffer = IoBuffer.wrap(item);
                WriteFuture f = writeSession.write(buffer);
                f.awaitUninterruptibly(WRITE_MAX_TIME);
                buffer.free();
                if (f.getException() != null) {
                    f.getException().printStackTrace();
                    throw new DeviceException(4, I18nUtils.getString(R.string.da_yin_ji_xie_ru_shu_ju_yi_chang_le));
                }

                Thread.sleep(2);
                pos += count;
            }
            long times = System.currentTimeMillis() - socketStartTime;
            DeviceLogUtils.packageLog(logInfo, "Bitmap socket写入字节：" + length + " 花费时间：" + times);
            // Sleeps three times the total write time, for example 600 ms after 200 ms of writing.
            Thread.sleep(times * 3);
        } catch (Exception e){
            throw new DeviceException(4, I18nUtils.getString(R.string.da_yin_ji_xie_ru_shu_ju_yi_chang_le));
        }
    }

    private void waitThread(long s, long picWaitRet) {
        // 防止打印乱码，线程等待

        long writeCost = System.currentTimeMillis() - picWaitRet;
        long waitTimeout = getWaitTimeOut();
        // With waitTimeout 2800 and writeCost 300 the sleep is 2500 ms; with writeCost 1200 it is
        // 0.
        long suggestWait = waitTimeout - writeCost;

        if (writeCost >= 1000) {
            // 写入耗时已达1000ms 时不再等待
            suggestWait = 0;
        }

        // 写入耗时不足最小等待时间时，补足剩余时间
        if (suggestWait > 0) {
            DeviceLogUtils.packageLog(logInfo, "防止打印乱码，线程强制等待 " + suggestWait + "毫秒");
            try {
                Thread.sleep(suggestWait);
            } catch (Exception e) {
            }
        }

        DeviceLogUtils.packageLog(logInfo, "打印字节=" + byteBean.getT().length + " 最终总耗时：" + (System.currentTimeMillis() - s)
                + " 写入等待耗时=" + writeCost + " 写入最小等待=" + waitTimeout + " 强制线程等待=" + suggestWait);
    }

    public boolean isPrintSuccess() {
        return isPrintSuccess;
    }

    protected byte[] getTicketBytes() {
        return byteBean == null ? null : byteBean.getT();
    }

    protected StringBuffer getLogInfoBuf() {
        return logInfo;
    }

    protected void setPrintSuccess(boolean printSuccess) {
        isPrintSuccess = printSuccess;
    }

    /**
     * 使用远程IP端口 连接小票机，测试小票机是否可用
     *
     * @param ip
     * @param socketOutTime
     * @return
     */
    public boolean isCheckTicketOk(String ip, int port, int socketOutTime) {
        // Tests reachability only: a connect within socketOutTime returns true, any exception
        // including a timeout returns false, and no data is exchanged.
        boolean b = true;
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), socketOutTime);
            socket.close();
        } catch (Exception e) {
            //不可用
            e.printStackTrace();
            b = false;
        }
        return b;
    }

}
