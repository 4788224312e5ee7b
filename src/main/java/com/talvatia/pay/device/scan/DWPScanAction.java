/*
 * Reads scan data from the serial device /dev/ttyS4 at 115200 baud. The constructor configures the
 * object returned by SerialPortUtil.getInstance(), registers itself as the result callback and
 * starts the port. Each received chunk is decoded as UTF-8 and forwarded as a successful scan when
 * it is not empty.
 */
package com.talvatia.pay.device.scan;

import android.content.Context;
import android.text.TextUtils;

import com.selvivo.tzc.dewoserialport.bean.ComBean;
import com.selvivo.tzc.dewoserialport.util.SerialPortUtil;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.Convert;

import java.nio.ByteBuffer;

/**
 * 通过串口 /dev/ttyS4 接收扫码数据
 */
public class DWPScanAction extends BaseScanAction implements SerialPortUtil.iSerilaPortResult {
    private final static String TAG = "DWPScanAction";
    private SerialPortUtil mSerialPortUtil;
    private static ByteBuffer buffer = ByteBuffer.allocate(8);

    public DWPScanAction(Context context) {
        super(context);
        mSerialPortUtil = SerialPortUtil.getInstance();
        mSerialPortUtil.setBaudrate(115200);
        mSerialPortUtil.setPath("/dev/ttyS4");
        mSerialPortUtil.setSerilaPortResult(this);
        try {
            // A failure to start the port is only logged, and construction still completes.
            mSerialPortUtil.startSerialPort(0);
        } catch (Exception e) {
            XLog.e("DWPScanAction 初始化失败了", e);
        }
    }

    @Override
    public void SerilaPortResult(ComBean ComRecData) {
        String data = null;
        try {
            XLog.i("DWPScanAction 扫描到数据：" + Convert.bytesToHexString(ComRecData.bRec, " "));
            // If decoding throws, data stays null. The empty check below then drops the chunk,
            // just as it drops zero-length input.
            data = new String(ComRecData.bRec, "utf-8");
        } catch (Exception e) {
            XLog.d("DWPScanAction 转化扫码数据失败", e);
        }
        if (!TextUtils.isEmpty(data)) {
            notifyValue(true, data);
        }
    }
}
