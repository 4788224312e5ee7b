/*
 * Extends the Dsp220API command set with commands for this display. Each command is built as a
 * byte array and passed to the inherited write with a timeout, and it reports success when write
 * returns 0. Most frames begin with 0x02 0x07, then a command byte and its arguments.
 * DSP_UploadPicture carries the most logic. It decodes and scales an image and computes a CRC-16,
 * then moves the link to 115200 baud and announces the upload. It streams the data in 256-byte
 * blocks, checks the CRC the device sends back, reports progress through the optional
 * UploadListener, and finally restores the stored baudRate.
 */
package com.ralveza.commands;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.ralveza.utils.ByteUtils;
import com.ralveza.utils.CRC16X;
import com.ralveza.utils.CharsetMap;
import com.ralveza.utils.ImageUtils;
import com.ralveza.utils.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Dsp500API extends Dsp220API {
    private static final String TAG = "";

    public Dsp500API(Context context) {
        super(context);
    }

    /**
     * Sends a 7-byte frame made of the three fixed bytes and then the four bytes that
     * ByteUtils.intToBytes4 produces for nBaudrate. Only the device is told to switch, so callers
     * must also call setBaudrate, after a pause, for the host port to follow.
     */
    private boolean DSP_ChangeBaudRate(int nBaudrate) { //115200
        byte cmd[] = new byte[7];
        cmd[0] = 0x02;
        cmd[1] = 0x07;
        cmd[2] = 0x04;

        byte byteBaudrate[] = ByteUtils.intToBytes4(nBaudrate);
        System.arraycopy(byteBaudrate, 0, cmd, 3, byteBaudrate.length);

        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /**
     * @return 返回显示屏固件版本号
     */
    public int DSP_GetFirmwareVersion_LCD() {
        byte cmd[] = new byte[]{};
        byte bytesStr[] = new byte[1];

        if (write(cmd, 0, 4, 100) == 0) {
            if (read(bytesStr, 0, bytesStr.length, 200, false, (byte) 0x00) > 0) {
                String FirmwareVersion =ByteUtils.bytesToAscii(bytesStr);
                LogUtils.i(TAG,FirmwareVersion);
                // The single reply byte is returned as a signed int, so a reply of 0x80 or above
                // comes back negative. A return of 0 means the write failed or no byte was read.
                return bytesStr[0];
            }
        }
        return 0;
    }

    /**
     * 设置显示Header&Footer
     */
    public boolean DSP_SetHeaderType(int nType) {
        int index = 0;
        byte cmd[] = new byte[3];
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        // Turning a value into hex text and parsing it back in base 16 gives the same value, so
        // this byte is just the low 8 bits of nType + 9. For example, nType 2 sends 0x0B. A
        // negative sum yields eight hex digits, which parseInt rejects with NumberFormatException.
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(nType + 9), 16);


        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /**
     * 设置多屏模式
     */
    public boolean DSP_SetDisplayStyle(int nstyle) {
        int index = 0;
        byte cmd[] = new byte[5];
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        cmd[index++] = 0x16;
        cmd[index++] = 0x04;
        // A style of 0 sends 3, and any other value sends 1.
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString((nstyle == 0) ? 3 : 1), 16);

        // The write result is ignored, and the method returns whatever DSP_Restart reports.
        write(cmd, 0, cmd.length, 100);
        return DSP_Restart();
    }

    /**
     * 设置显示显示行数
     */
    public boolean DSP_SetLines(int nLines) {
        int index = 0;
        byte cmd[] = new byte[4];
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        cmd[index++] = 0x14;
        // This uses the same round trip as DSP_SetHeaderType, so the byte is nLines itself; for
        // example, 4 sends 0x04.
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(nLines), 16);


        return write(cmd, 0, cmd.length, 100) == 0;
    }


    /**
     * 设置正文显示内容，共 4 行
     */
    public boolean DSP_SetBodyDefaultText(String Line1, String Line2, String Line3, String Line4, String charsetName) {
        try {
            String Message = String.format("", Line1) + String.format("", Line2) + String.format("", Line3) + String.format("", Line4);
            byte[] bytesMessage;
            if (charsetName.equalsIgnoreCase("")) {
                bytesMessage = new byte[80];
                // This branch always produces exactly 80 bytes, one per character. Message must
                // therefore hold at least 80 characters, or charAt throws
                // StringIndexOutOfBoundsException, which the IOException handler does not catch.
                for (int i = 0; i < 80; i++) {
                    char msgAtCp866 = Message.charAt(i);
                    if (CharsetMap.cp866Map.containsKey(String.valueOf(msgAtCp866))) {
                        bytesMessage[i] = (Byte) CharsetMap.cp866Map.get(String.valueOf(msgAtCp866));
                    } else {
                        // A character missing from cp866Map falls back to the first byte of its
                        // encoding in the platform default charset.
                        bytesMessage[i] = String.valueOf(msgAtCp866).getBytes()[0];
                    }

                }
            } else {
                // An unknown charset name throws UnsupportedEncodingException, which is an
                // IOException, so the method returns false without writing.
                bytesMessage = Message.getBytes(charsetName);
            }

            // The frame is the three fixed bytes followed by the encoded text, so 80 text bytes
            // give an 83-byte command.
            byte cmd[] = new byte[bytesMessage.length + 3];
            cmd[0] = 0x02;
            cmd[1] = 0x07;
            cmd[2] = 0x18;

            for (int i = 0; i < bytesMessage.length; i++) {
                cmd[i + 3] = bytesMessage[i];
            }

            return write(cmd, 0, cmd.length, 100) == 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * 设置Header 字体颜色
     * */
    public boolean DSP_SetTextColor_Header(int nColor) {
        byte cmd[] = new byte[]{};


        return write(cmd, 0, 6, 100) == 0;
    }

    /*
     * 设置Central 字体颜色
     * */
    public boolean DSP_SetTextColor_Central(int nColor) {
        byte cmd[] = new byte[]{};


        return write(cmd, 0, 6, 100) == 0;
    }

    /*
     * 设置Footer 字体颜色
     * */
    public boolean DSP_SetTextColor_Footer(int nColor) {
        byte cmd[] = new byte[]{};


        return write(cmd, 0, 6, 100) == 0;
    }

    /*
     * 设置Header 背景颜色
     * */
    public boolean DSP_SetBackGroundColor_Header(int nColor) {
        byte cmd[] = new byte[]{};


        return write(cmd, 0, 6, 100) == 0;
    }

    /*
     * 设置Central 背景颜色
     * */
    public boolean DSP_SetBackGroundColor_Central(int nColor) {
        byte cmd[] = new byte[]{};


        return write(cmd, 0, 6, 100) == 0;
    }

    /*
     * 设置Footer 背景颜色
     * */
    public boolean DSP_SetBackGroundColor_Footer(int nColor) {
        byte cmd[] = new byte[]{};


        return write(cmd, 0, 6, 100) == 0;
    }

    /*
     * 在屏幕中间生成二维码
     * */
    public boolean DSP_ShowQrCode(String strContent, int QR_MODULE_SIZE, int QR_ECC_LEVEL) {

        byte[] bytesConten = null;
        try {
            bytesConten = strContent.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The frame holds three fixed bytes, the module size, the ECC level, the UTF-8 content and
        // a terminating 0, which makes it the content length plus 6. For example, "AB" gives 8
        // bytes.
        byte[] cmd = new byte[bytesConten.length + 6];
        int index = 0;
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        cmd[index++] = 0x1D;
        // Both QR parameters are sent as their low 8 bits.
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(QR_MODULE_SIZE), 16);
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(QR_ECC_LEVEL), 16);
        System.arraycopy(bytesConten, 0, cmd, index, bytesConten.length);
        index += bytesConten.length;
        cmd[index++] = 0;
        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /*
     * 在图像上生成二维码
     * */
    public boolean DSP_ShowQrCodeOnPicture(String contentQRCode, int QR_MODULE_SIZE, int QR_ECC_LEVEL) {
        byte[] bytesConten = null;
        try {
            bytesConten = contentQRCode.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The layout matches DSP_ShowQrCode and differs only in the command byte 0x1E.
        byte[] cmd = new byte[bytesConten.length + 6];

        int index = 0;
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        cmd[index++] = 0x1E;
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(QR_MODULE_SIZE), 16);
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(QR_ECC_LEVEL), 16);
        System.arraycopy(bytesConten, 0, cmd, index, bytesConten.length);
        index += bytesConten.length;
        cmd[index++] = 0;
        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /*
    显示列表图片
     */
    public boolean DSP_ShowPicture(int indexPicture) {
        //       \x02\x07\x1A\x00

        int index = 0;
        byte cmd[] = new byte[4];
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        cmd[index++] = 0x1A;
        // The picture index is sent as its low 8 bits, so index 3 sends 0x03.
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(indexPicture), 16);


        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /*
    设置显示播放模式
     */
    public boolean DSP_SetPlayed(int len)
    {
        byte cmd[] = new byte[]{};


        return write(cmd, 0, 5, 100) == 0;
    }

    /*
    设置播放时间间隔
     */
    public boolean DSP_SetPlayInterval(int interval)
    {
        //       \x02\x07\x1B\x00
        int index = 0;
        byte cmd[] = new byte[4];
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        cmd[index++] = 0x1B;
        // The interval is sent as a single byte holding its low 8 bits.
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(interval), 16);


        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /*
    设置待机时间
     */
    public boolean DSP_SetStandbyTime(int standbyTime)
    {
        //        \x02\x07\x1C\x00
        int index = 0;
        byte cmd[] = new byte[4];
        cmd[index++] = 0x02;
        cmd[index++] = 0x07;
        cmd[index++] = 0x1C;
        // The standby time is sent as a single byte holding its low 8 bits.
        cmd[index++] = (byte) Integer.parseInt(Integer.toHexString(standbyTime), 16);


        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /**
     * Returns 0 on success, -1 when the announcement cannot be sent or is not accepted, -2 when
     * the image bytes are empty or a block write fails, and -3 when the final CRC reply is missing
     * or differs. The listener gets the same code along with the current percent. The method is
     * synchronized, so on one instance only one upload at a time switches the baud rate and drives
     * the port.
     */
    public synchronized int DSP_UploadPicture(String PictureHandle, String strPicturePath, int width, int height) {
        LogUtils.i(TAG, serialPort+" **上传图片到客显 FileName:" + PictureHandle + " FilePath:" + strPicturePath + " Width:" + width + " Height:" + height);
        //上传过程
        // 1  发送图片Handle ,图片长度,crc16
        // 2  接收确认信息
        // 3  发送数据
        Bitmap bmpSreen = BitmapFactory.decodeFile(strPicturePath);
        //缩放图片
        Bitmap bmpNewSize = ImageUtils.scaleImageTo(bmpSreen, width, height);
        //图片转数据
        byte[] bytesGr = ImageUtils.bitmapToByte(bmpNewSize);
        //取数据总长度
        int size = bytesGr.length;
        // This check runs before the try block, so an empty image returns without changing the
        // baud rate.
        if (size == 0) {
            if (mUploadListener != null) {
                mUploadListener.onUpload(0, -2); //加载文件失败
            }
            LogUtils.e(TAG, "  上传文件 加载文件失败");
            return -2;
        }
        //CRC校验
        int CRC16Check = CRC16X.crc_16_CCITT_False(bytesGr, bytesGr.length);
        LogUtils.i(TAG, serialPort+" 图片 OrgWidth:" + bmpSreen.getWidth() + " OrgHeight:" + bmpSreen.getHeight() + " NewWidth:" + bmpNewSize.getWidth() + " NewHeight:" + bmpNewSize.getHeight());
        LogUtils.i(TAG, serialPort+" 图片 FileSize:" + size + "" + CRC16Check);

        //第一步 设定上传
        try {

            //切换波特率
            if("USB".equals(serialPort)){
                // The switch command goes out at the current rate, and only after a 100 ms pause
                // is the host port moved to 115200.
                DSP_ChangeBaudRate(115200);
                SystemClock.sleep(100);
                setBaudrate(115200);
            } else {
                DSP_ChangeBaudRate(115200);
                SystemClock.sleep(100);
                setBaudrate(115200);
            }

            //设定上传
            SystemClock.sleep(100);
            // The announcement line holds the handle, the byte count and the CRC in decimal,
            // separated by commas and ending in a newline, for example "logo,600,12345\n".
            String strUpload = PictureHandle + "," + String.valueOf(size) + "," + String.valueOf(CRC16Check) + "\n";
            byte[] bytesPrepareUpload = null;
            try {
                bytesPrepareUpload = strUpload.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            //清理屏幕恢复默认
            LogUtils.i(TAG, serialPort+"  上传文件 打开文件");
            // Clears the screen and shows a progress text, then drains pending input so that the
            // 3-byte reply read next belongs to this announcement.
            DSP_ClearScreen();
            DSP_Dispay("Downloading", "ASCII");
            //读取数据清缓冲
            clearbuffer();


            byte[] bytesOK = new byte[3];
            byte[] cmd = ByteUtils.byteMerger(new byte[]{}, bytesPrepareUpload);
            //发送数据
            if (write(cmd, 0, cmd.length, 200) != 0) {
                if (mUploadListener != null) {
                    mUploadListener.onUpload(0, -1);
                }
                return -1; //通信失败
            }
            //接收数据
            if (read(bytesOK, 0, bytesOK.length, 200, false, (byte) 0x00) < 0) {
                if (mUploadListener != null) {
                    mUploadListener.onUpload(0, -1);
                }
                return -1;  //通信失败
            }
            // Only the first two of the three reply bytes are checked.
            if (bytesOK[0] == (byte) 0x4F && bytesOK[1] == (byte) 0x4B) {
                LogUtils.i(TAG, serialPort+"  打开文件成功");
                if (mUploadListener != null) {
                    // Percent 0 with code 0 tells the listener the announcement was accepted.
                    mUploadListener.onUpload(0, 0);
                }
            } else {
                LogUtils.i(TAG, serialPort+"  打开文件失败");
                if (mUploadListener != null) {
                    mUploadListener.onUpload(0, -1);
                }
                return -1;  //通信失败
            }


            //第二步 发送数据
            //计算发送文件百分比
            int index = 0;
            int precent = 0;
            // Blocks are 256 bytes with a shorter last one, so a 600-byte image goes out as 256,
            // 256 and 88 bytes.
            int AddFileLength = size - index;
            while (AddFileLength > 0) {
                byte[] bytesAdd = new byte[256];
                if (AddFileLength < 256) {
                    bytesAdd = new byte[AddFileLength];
                }
                System.arraycopy(bytesGr, index, bytesAdd, 0, bytesAdd.length);

                //发送bytesAdd
                LogUtils.i(TAG, serialPort+""+ByteUtils.bytesToHexString(bytesAdd));
                if (write(bytesAdd, 0, bytesAdd.length, 100) != 0)//每次发送256字节
                {
                    DSP_ClearScreen();
                    DSP_Dispay("Download failed", "ASCII");
                    LogUtils.e(TAG,  serialPort+"");
                    if (mUploadListener != null) {
                        mUploadListener.onUpload(precent, -2);
                    }
                    return -2;  //通信失败
                }
                // index advances by a full 256 even after the shorter last block, so it can end
                // past size. That is why percent is capped below.
                index += 256;

                //读取CRC16
                byte[] CRC16Response = new byte[20];
                // Blocks before the last are sent without any acknowledgement. Only after the
                // final block is a reply read.
                if (index >= size) {
                    SystemClock.sleep(500);
                    // Waits 500 ms, then reads up to 20 bytes of the CRC reply, passing 0x0A to
                    // read as the terminator byte.
                    int Wrote = read(CRC16Response, 0, CRC16Response.length, 500, true, (byte) 0x0A);
                    if (Wrote < 0) {
                        DSP_ClearScreen();
                        DSP_Dispay("Download failed", "ASCII");
                        if (mUploadListener != null) {
                            mUploadListener.onUpload(precent, -3);
                        }
                        return -3;
                    } else {
                        try {
                            // Drops the last of the Wrote bytes received and compares the rest
                            // with the decimal CRC string. Any exception here is also reported as
                            // -3.
                            String strCrcResponse = ByteUtils.bytesToAscii(ByteUtils.copy(CRC16Response, 0, Wrote - 1));
                            if (!strCrcResponse.equals(String.valueOf(CRC16Check))) {
                                DSP_ClearScreen();
                                DSP_Dispay("Download failed", "ASCII");
                                LogUtils.e(TAG, serialPort+" 上传失败 CRC错误: 上位机:" + CRC16Check + "" + strCrcResponse);
                                if (mUploadListener != null) {
                                    mUploadListener.onUpload(precent, -3);
                                }
                                return -3;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            DSP_ClearScreen();
                            DSP_Dispay("Download failed", "ASCII");
                            LogUtils.e(TAG,  serialPort+" 上传失败，读CRC错误");
                            if (mUploadListener != null) {
                                mUploadListener.onUpload(precent, -3);
                            }
                            return -3;
                        }
                    }
                }


                // For a size of 600, index 256, 512 and 768 give 42, 85 and 128, and the last is
                // capped to 100.
                precent = (int) (index * 1.0 / size * 100);
                if (precent > 100) {
                    precent = 100;
                }
                AddFileLength = size - index;
                if (mUploadListener != null) {
                    mUploadListener.onUpload(precent, 0);
                }

            }
        } finally {
            //切换回来
            SystemClock.sleep(1000);
            // This finally block runs on every exit from the try, early returns included. After a
            // 1 s pause it restores the stored baudRate on the device, and after another 100 ms on
            // the host port.
            DSP_ChangeBaudRate(baudRate);
            SystemClock.sleep(100);
            setBaudrate(baudRate);
        }

        //显示文件上传完成
        DSP_ClearScreen();
        // This is reached only when every block was written and the CRC matched.
        DSP_Dispay("Download Complete", "ASCII");
        LogUtils.i(TAG, serialPort+"");
        clearbuffer();
        return 0;
    }

    /**
     * Optional. When it is null no progress callbacks are made, and each call site checks for null
     * first.
     */
    private UploadListener mUploadListener;

    public interface UploadListener {
        void onUpload(int percent, int isTip); //isTip = 0 表示需计算百分比， isTip =-1 表示通信或打开文件失败，isTip =-2 表示加载文件或传输失败，isTip = -3表示CRC验证失败

    }

    /**
     * Replaces any earlier listener, and passing null stops callbacks for later uploads.
     */
    public void setUploadListener(UploadListener listener) {
        this.mUploadListener = listener;
    }

}
