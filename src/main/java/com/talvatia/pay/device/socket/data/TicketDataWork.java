/*
 * Base class for sending one ticket to a network printer over a MINA TCP session and deciding
 * whether it printed. init stores the print index and payload bean, socketConnectInit clears
 * isPrintSuccess, and readDeviceInfo asks the printer for its model and version, then decides
 * whether the printer supports strong print. After the ticket is sent, checkTicketState and
 * waitTicketRead read replies according to the flags isCanTicketState, isWaitResponse and
 * isCanPrintState. These flags default to off here, and subclasses switch them on in instance
 * initializers. packageEsc, isCheckStrongPrint and onParseResponse are empty hooks that subclasses
 * override.
 */
package com.talvatia.pay.device.socket.data;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCPrintState;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.socket.MinaTcpClient;
import com.talvatia.pay.device.socket.bean.STByteBean;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ReadFuture;

public class TicketDataWork {
    /**
     * Uses the runtime subclass name, so log lines show the concrete printer type.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Payload set by init; a packageEsc override may replace its T bytes before sending.
     */
    protected STByteBean byteBean;
    /**
     * When false, checkTicketState returns at once without querying the printer.
     */
    protected boolean isCanTicketState = false;
    /**
     * Set by readDeviceInfo; when true, waitTime adds 5000 ms to every wait in waitTicketRead.
     */
    protected boolean isStrongPrint;
    /**
     * When true, waitTicketRead reads one reply message and hands it to onParseResponse.
     */
    protected boolean isWaitResponse = false;
    /**
     * When true, waitTicketRead also queries the print result unless the job is a ticket-number
     * print.
     */
    protected boolean isCanPrintState = false;
    /**
     * 当前打印结果，是否成功
     */
    protected boolean isPrintSuccess = false;
    /**
     * 当前索引
     */
    protected int printIndex;
    protected String model = "";
    protected String version = "";

    public void init(int index, STByteBean byteBean) {
        this.printIndex = index;
        this.byteBean = byteBean;
    }

    public boolean isPrintSuccess() {
        return isPrintSuccess;
    }

    /**
     * Writes the command, then blocks up to timeOut ms for the next session message; returns null
     * if nothing arrived, otherwise a copy of the buffer up to its limit.
     */
    protected byte[] sendWaitReadData(byte[] data, long timeOut, MinaTcpClient client) {
        IoBuffer modelBuffer = IoBuffer.wrap(data);
        client.getSession().write(modelBuffer);
        modelBuffer.free();
        ReadFuture future = client.getSession().read();
        future.awaitUninterruptibly(timeOut);
        Object message = future.getMessage();
        // A null return means no reply within the wait, and every caller here handles that case.
        if (message == null) {
            return null;
        } else {
            IoBuffer ioBuffer = (IoBuffer) message;
            byte[] result = new byte[ioBuffer.limit()];
            ioBuffer.get(result);
            return result;
        }
    }

    public void socketConnectInit(boolean pingSuccess, StringBuffer packageLog, MinaTcpClient client) {
        isPrintSuccess = false;
    }

    /**
     * Each query waits up to 1000 ms, so this step can take about 2 s. isStrongPrint is computed
     * only after model and version are filled, so an override can read them.
     */
    protected void readDeviceInfo(StringBuffer packageLog, MinaTcpClient client) {
        long beginTime = System.currentTimeMillis();
        byte[] readModel = sendWaitReadData(ESCCommand.getQueryModelCmd(0), 1000, client);
        model = getString(readModel);
        DeviceLogUtils.packageLog(packageLog, "socketConnectInit 查询设备型号=" + model + " readMessage=" + Convert.bytesToHexStringSpace(readModel));

        // 查询版本号
        byte[] readV = sendWaitReadData(ESCCommand.getQueryVersionCmd(0), 1000, client);
        version = getString(readV);
        //读取是否是最新的支持防漏打一票一控的固件
        isStrongPrint = isCheckStrongPrint();
        long pingT = System.currentTimeMillis() - beginTime;
        DeviceLogUtils.packageLog(packageLog, "socketConnectInit  查询设备版本=" + version + " 是否支持防漏打一票一控=" + isStrongPrint + " 总耗时=" + pingT + " readMessage=" + Convert.bytesToHexStringSpace(readV));
    }

    /**
     * Decodes with the platform default charset; null input, or a decoding failure after the stack
     * trace is printed, gives null.
     */
    private String getString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String s = null;
        try {
            s = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public void packageEsc() {
    }

    /**
     * Returning false keeps waitTime at 0 for this base class.
     */
    protected boolean isCheckStrongPrint() {
        return false;
    }

    protected void onParseResponse(StringBuffer packageLog, MinaTcpClient client, IoBuffer in) throws DeviceException {

    }

    /**
     * 等待一票一控结果
     *
     * @param timeOut
     * @param client
     * @throws DeviceException
     */
    public void waitTicketRead(StringBuffer packageLog, MinaTcpClient client, long timeOut, boolean isTicketNum) throws DeviceException {
        // 超时时间加上固定余量和防漏打等待时间
        timeOut = timeOut + 2000 + waitTime();
        // The fixed 600 ms pause comes before any read and is not counted in timeOut.
        try {
            Thread.sleep(600);
        } catch (Exception e) {
        }
        if (isWaitResponse) {

            ReadFuture future = client.getSession().read();
            // Example: timeOut 3000 with isStrongPrint true gives a wait of 3000+2000+5000 = 10000
            // ms; with it false, 5000 ms.
            boolean isRead = future.awaitUninterruptibly(timeOut);
            // On timeout the connection is closed and the method returns without an exception, so
            // isPrintSuccess stays false and the status query is skipped.
            if (!isRead || !future.isRead()) {
                DeviceLogUtils.packageLog(packageLog, TAG + " 等待打印结果超时或读取未完成，关闭当前连接， waitTimeOut=" + timeOut);
                client.close();
                return;
            }
            onParseResponse(packageLog, client, (IoBuffer) future.getMessage());
        }
        //防漏打查询打印机状态
        if (isCanPrintState && !isTicketNum) {
            long beginTimeCheck = System.currentTimeMillis();
            // Reuses the extended timeOut for the status query; the measured cost is only logged.
            byte[] printState = sendWaitReadData(ESCCommand.getPrintStateCmd(0), timeOut, client);
            checkPrintState(packageLog, timeOut, System.currentTimeMillis() - beginTimeCheck, printState);
        }
    }

    /**
     * Sends the offline-status query with a 1000 ms wait. A null reply is only logged and lets
     * printing go on, as do NORMAL and UNKONW; any other state closes the connection and throws
     * code 1 with that state's message.
     */
    public void checkTicketState(StringBuffer packageLog, MinaTcpClient client) throws DeviceException {
        if (!isCanTicketState) {
            return;
        }
        byte[] stateBytes = sendWaitReadData(ESCCommand.getQueryStateBytes(0, ESCCommand.ESC_QUYER_STATUS.PRINTER_OFFLINE), 1000, client);
        if (stateBytes == null) {
            DeviceLogUtils.packageLog(packageLog, TAG + " 检测打印机状态返回数据：null");
            return;
        }
        ESCPrintState state = ESCTicketHelps.getStateError(stateBytes);
        DeviceLogUtils.packageLog(packageLog, TAG + " 检测打印机状态 " + state + " 返回数据：" + Convert.bytesToHexString(stateBytes, " "));
        if (state != ESCPrintState.NORMAL && state != ESCPrintState.UNKONW) {
            client.close();
            throw new DeviceException(1, state.getMsg());
        }

    }

    public long waitTime() {
        if (isStrongPrint) {
            return 5000;
        }
        return 0;
    }

    /**
     * The only place here that sets isPrintSuccess to true. A missing or empty reply, or a first
     * byte other than 0, throws code 4.
     */
    public void checkPrintState(StringBuffer packageLog, long timeOut, long costTime, byte[] printState) throws DeviceException {

        DeviceLogUtils.packageLog(packageLog, TAG + " 查询打印结果[ " + Convert.bytesToHexStringSpace(ESCCommand.getPrintStateCmd(0)) + "] 超时=" + timeOut + " 实际耗时=" + costTime + " 返回=" + Convert.bytesToHexStringSpace(printState));
        if (printState == null || printState.length == 0) {
            throw new DeviceException(4, I18nUtils.getString(R.string.cha_xun_da_yin_jie_guo_yi_chang_le));
        }
        if (printState[0] == 0) {
            isPrintSuccess = true;
        } else {
            throw new DeviceException(4, I18nUtils.getString(R.string.cha_xun_da_yin_jie_guo_yi_chang_le));
        }

    }
}
