/*
 * Decides from the model and firmware version whether a printer gets a receipt-tracked print, then
 * either frames jobs with a numbered start and end marker and checks the reply, or sends them
 * unchanged. socketConnectInit reads device info on each connection. It then sets isWaitResponse
 * and isCanPrintState from isStrongPrint. packageEsc wraps the body only when isStrongPrint is
 * true. onParseResponse looks at byte 7 of the reply to choose success or a DeviceException.
 */
package com.talvatia.pay.device.socket.data;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.socket.MinaTcpClient;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.nio.ByteBuffer;

import org.apache.mina.core.buffer.IoBuffer;

public class JiaBoDataWork extends TicketDataWork {
    public JiaBoDataWork() {
        isCanTicketState = false;
        // Whether the print state is checked starts from the ticket config, and socketConnectInit
        // overrides it once device info has been read.
        isCanPrintState = SSAppConfig.getTicketConfig().isTicketPing9100();
    }

    /**
     * Becomes false the first time isCheckStrongPrint sees both version and model non-empty.
     */
    private boolean isNeedCheckVersion = true;




    /**
     * 按型号和固件版本日期判断是否支持带回执的打印
     */
    @Override
    protected boolean isCheckStrongPrint() {
        boolean isStrong = false;

        if (!TextUtils.isEmpty(version)
                && !TextUtils.isEmpty(model)) {
            isNeedCheckVersion = false;
            // A model must contain "MX-80H", or contain "GP" with a version of at least 10
            // characters, before any date is compared. A "GP" model that matches none of the three
            // names below stays false.
            if (model.contains("MX-80H")
                    || (version.length() >= 10 && model.contains("GP"))) {
                try {
                if (model.contains("C200I")) {
                    // The date is taken from characters 3 to 13 with dashes removed. For example,
                    // "VER2025-12-20-01" gives "2025-12-20-", then 20251220, which is at least
                    // 20251217, so the result is true.
                    isStrong = isCheckVersion(version.substring(3, 14).replace("-",""), 20251217L);
                } else if (model.contains("D300I")) {
                    // All non-digits are stripped here. For example, "2025_12_05" gives 20251205,
                    // which is at least 20251202, so the result is true.
                    isStrong = isCheckVersion(version.replace("_","").replace("/","").replaceAll("[^0-9]","").trim(), 20251202L);
                } else if (model.contains("MX-80H")) {
                    isStrong = isCheckVersion(version.replace("_","").replace("/","").replaceAll("[^0-9]","").trim(), 20260708L);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return  isStrong;
    }
    private boolean isCheckVersion(String ver, long checkVer) {
      // The comparison is numeric. An empty string, stray letters or a value beyond long range
      // throw NumberFormatException, which the caller catches.
      long verLong = Long.parseLong(ver);
        return verLong >= checkVer;
    }


    @Override
    public void socketConnectInit(boolean isNewSocket, StringBuffer device, MinaTcpClient client) {
        super.socketConnectInit(isNewSocket, device, client);
        if (!client.isConnected()) {
            return;
        }

        readDeviceInfo(device, client);

        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
        }

        // In receipt mode each job waits for a reply and the print-state check is skipped.
        // Otherwise nothing is awaited and the state is checked instead.
        if (isStrongPrint) {
            isWaitResponse = true;
            isCanPrintState = false;
        } else {
            isWaitResponse = false;
            isCanPrintState = true;

        }
    }



    @Override
    protected void onParseResponse(StringBuffer device, MinaTcpClient client, IoBuffer readMessage) throws DeviceException {
        super.onParseResponse(device, client, readMessage);
        if (readMessage == null) {

            DeviceLogUtils.packageLog(device, TAG + " onParseResponse " + indexStr + " readMessage=" + null);
            return;
        } else {
            int limit = readMessage.limit();
            byte[] array = new byte[limit];
            readMessage.get(array);
            DeviceLogUtils.packageLog(device, TAG + " onParseResponse " + indexStr + " readMessage=" + Convert.bytesToHexStringSpace(array));

            // A reply shorter than eight bytes is only logged; this method neither throws nor
            // marks success for it.
            if (limit >= 8) {
                int errorCode = 5;
                String errorStr = null;
                // Byte 7 decides the result. A value of 0x20 marks success, and each other listed
                // value maps to a message thrown with code 5.
                switch (array[7]) {
                    case 0x20:
                        errorStr = null;
                        isPrintSuccess = true;
                        errorCode = 0;
                        break;
                    case 0x22:
                        errorStr = I18nUtils.getString(R.string.yi_diu_shi_da_yin_dqing_zhong_xin_bu_da);
                        break;
                    case 0x23:
                        errorStr = I18nUtils.getString(R.string.str_printer_out_of_paper);
                        //">缺纸或黑标脱位"
                        break;
                    case 0x24:
                        //">开盖"
                        errorStr = I18nUtils.getString(R.string.cang_gai_yi_da_kai);
                        break;
                    case 0x25:
                            errorStr = I18nUtils.getString(R.string.da_yin_ji_guo_re_dqing_shao_hou_zai_shi);
                        //过热
                        break;
                    case 0x26:
                        //">切刀故障"
                        errorStr = I18nUtils.getString(R.string.ka_qie_dao_le_dqing_jian_cha_da_yin_ji);
                        break;
                }
                // An unlisted byte 7 leaves errorStr null, so nothing is thrown and success is not
                // set.
                if (!TextUtils.isEmpty(errorStr)) {
                    throw new DeviceException(errorCode,errorStr);
                }
            }
        }

    }

    public static final byte CMD_START = 0x01;
    public static final byte CMD_END = 0x02;
    public static final byte CMD_QUERY = 0x03;
    public static final byte[] JB_PREFIX_CMD = new byte[] {0x1D, 0x0B,(byte) 0x01};
    /**
     * This holds the decimal print index for logging, and it is set only when receipt mode frames
     * a job.
     */
    private String indexStr;
    @Override
    public void packageEsc() {
        super.packageEsc();
        // Outside receipt mode the base bytes are sent as they are.
        if (!isStrongPrint) {
            return;
        }
        indexStr = "" + printIndex;
        byte[] indexByte = Convert.intTo4Bytes(printIndex);

        // The buffer is sized as 3*2 + 4*2 + body + 2, since the two bytes are CMD_START and
        // CMD_END. A 100-byte body gives 116 bytes, laid out as prefix, index, start, body,
        // prefix, index, end.
        ByteBuffer buffer = ByteBuffer.allocate(JB_PREFIX_CMD.length * 2 + indexByte.length * 2 + byteBean.getT().length  + 2);
        buffer.put(JB_PREFIX_CMD);
        buffer.put(indexByte);
        buffer.put(CMD_START);
        buffer.put(byteBean.getT());
        buffer.put(JB_PREFIX_CMD);
        buffer.put(indexByte);
        buffer.put(CMD_END);
        isWaitResponse = true;

        byteBean.setT(buffer.array());

    }
}
