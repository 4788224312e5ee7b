/*
 * Builds byte command frames for a display device and sends them with the inherited write and read
 * calls, reporting success as a boolean when write returns 0. Most frames start with 0x02, 0x08
 * and a command byte, then carry parameters such as two-byte coordinates, RGB colour bytes and a
 * zero-terminated string. DSP_UploadPicture is the one multi-step exchange: it scales and converts
 * an image file to bytes, sends a name, size and CRC descriptor, waits for an acknowledgement,
 * streams the data in 256-byte packets and finally compares a CRC echoed by the device. Progress
 * and failures of that upload go to the single UploadListener set through setUploadListener.
 */
package com.ralveza.commands;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.ralveza.utils.ByteUtils;
import com.ralveza.utils.CRC16X;
import com.ralveza.utils.ImageUtils;
import com.ralveza.utils.LogUtils;

import java.io.UnsupportedEncodingException;

/**
 * Relies on Dsp220API for write, read, clearbuffer and the serialPort field used in the upload log
 * lines.
 */
public class Dsp280API extends Dsp220API {

    private static final String TAG = "";
    /**
     * The only receiver of upload progress; null means no callbacks, since each call site checks
     * it before calling.
     */
    private UploadListener mUploadListener;

    public Dsp280API(Context context) {
        super(context);
    }


    /**
     * 说明：读LCD的固件版本号，返回LCD的版本固件号，一个字节。
     */
    public int DSP_GetFirmwareVersion_LCD() {
        // One byte is enough because the version comes back as a single byte. A failed write or an
        // empty read yields 0, the same value as a version byte of 0.
        byte[] recData = new byte[1];
        int ret = write(new byte[]{}, 0, 4, 100);
        if (ret == 0) {
            ret = read(recData, 0, recData.length, 200, false, (byte) 0);
            if (ret > 0) {
                LogUtils.i(TAG, ByteUtils.bytesToAscii(recData));
                // The byte is signed, so a version above 127 comes back as a negative int.
                return recData[0];
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 说明：切换静态显示的样式
     * 指令为(0x02,0x08,0x07,风格ID)
     */
    public boolean DSP_SetStyle(int id) {
        byte d4 = 0x00;
        // Round-tripping through hex text gives back id for non-negative values, and the cast
        // keeps the low 8 bits: id 300 becomes "12c", then 300, then byte 44.
        d4 = (byte) Integer.parseInt(Integer.toHexString(id), 16);

        // Byte 2 is 0x07 for the static style; DSP_SwitchStyle sends the same frame with 0x00.
        int ret = write(new byte[]{0x02, 0x08, 0x07, d4}, 0, 4, 100);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 说明：切换动态显示的样式
     * 指令为(0x02,0x08,0x00,风格ID)
     */
    private boolean DSP_SwitchStyle(int style) {
        byte d4 = 0x00;
        // Same conversion as DSP_SetStyle, so only the low 8 bits of style reach the device.
        d4 = (byte) Integer.parseInt(Integer.toHexString(style), 16);

        int ret = write(new byte[]{0x02, 0x08, 0x00, d4}, 0, 4, 100);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 说明：显示参数的图片
     * 指令为(0x02,0x08,0x06,图片显示方式，图片显示X坐标，图片显示Y坐标，图片全名,00)
     */
    public boolean DSP_ShowPicture(String filename, int X, int Y, int mode) {

        // mode is clamped so that any value below 0 sends 0 and any value above 1 sends 1.
        if (mode < 0) {
            mode = 0;
        }
        if (mode > 1) {
            mode = 1;
        }

        // Starts empty so that, if encoding fails, the frame is still built with no name and just
        // the terminator.
        byte[] filenameBytes = new byte[0];
        try {
            filenameBytes = filename.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each coordinate is packed into exactly two bytes by ByteUtils.intToBytes2 and placed at
        // offsets 4 to 7.
        byte[] xs = ByteUtils.intToBytes2(X);
        byte[] ys = ByteUtils.intToBytes2(Y);
        // 8 header bytes, the name and one 0x00 terminator; for "a.bmp" that is 8 + 5 + 1 = 14
        // bytes.
        int length = 8 + filenameBytes.length + 1;
        byte[] bytes = new byte[length];
        bytes[0] = 0x02;
        bytes[1] = 0x08;
        bytes[2] = 0x06;
        bytes[3] = (byte) mode;
        bytes[4] = xs[0];
        bytes[5] = xs[1];
        bytes[6] = ys[0];
        bytes[7] = ys[1];
        System.arraycopy(filenameBytes, 0, bytes, 8, filenameBytes.length);
        bytes[8 + filenameBytes.length] = 0x00;

        int ret = write(bytes, 0, bytes.length, 100);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 显示二维码
     */
    public boolean DSP_ShowQrCode(String content, int pixSize, int x, int y) {

        byte[] contents = null;
        try {
            contents = content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Module size is clamped to 15..255 so it fits the single byte at offset 4; 255 is stored
        // as 0xFF.
        if (pixSize < 15) pixSize = 15;
        if (pixSize > 255) pixSize = 255;

        byte[] xs = ByteUtils.intToBytes2(x);
        byte[] ys = ByteUtils.intToBytes2(y);

        // 9 header bytes, the UTF-8 content and a 0x00 terminator, so content "abc" gives 13
        // bytes, and multi-byte characters add more than one byte each.
        int length = 9 + contents.length + 1;
        byte[] bytes = new byte[length];
        bytes[0] = 0x02;
        bytes[1] = 0x08;
        bytes[2] = 0x06;
        // Uses the same 0x06 command as DSP_ShowPicture but puts 0x20 where the picture mode goes,
        // outside the 0..1 range that method sends.
        bytes[3] = 0x20;
        bytes[4] = (byte) Integer.parseInt(Integer.toHexString(pixSize), 16);
        bytes[5] = xs[0];
        bytes[6] = xs[1];
        bytes[7] = ys[0];
        bytes[8] = ys[1];
        System.arraycopy(contents, 0, bytes, 9, contents.length);
        bytes[9 + contents.length] = 0x00;
        int ret = write(bytes, 0, bytes.length, 100);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 说明：显示静态文字。
     * 指令为(0x02,0x08,0x08,显示风格ID,X坐标, Y坐标，R G B,显示文字,00)
     *
     * @param text
     * @param fontId
     * @param X
     * @param Y
     * @param color
     */
    public boolean DSP_ShowFixedText(String text, int fontId, int X, int Y, int color) {

        // Only the low 24 bits of color are used, as 0xRRGGBB: 0xFF8000 splits into R 255, G 128,
        // B 0, and any alpha byte is dropped.
        int R = (color & 0xff0000) >> 16;
        int G = (color & 0xff00) >> 8;
        int B = (color & 0xff);


        byte[] contents = null;
        try {
            contents = text.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] xs = ByteUtils.intToBytes2(X);
        byte[] ys = ByteUtils.intToBytes2(Y);

        // 11 header bytes: command, font id, X and Y at two bytes each, then R, G and B; the UTF-8
        // text and a 0x00 terminator follow.
        int length = 11 + contents.length + 1;
        byte[] bytes = new byte[length];
        bytes[0] = 0x02;
        bytes[1] = 0x08;
        bytes[2] = 0x08;
        bytes[3] = (byte) Integer.parseInt(Integer.toHexString(fontId), 16);
        bytes[4] = xs[0];
        bytes[5] = xs[1];
        bytes[6] = ys[0];
        bytes[7] = ys[1];
        bytes[8] = (byte) R;
        bytes[9] = (byte) G;
        bytes[10] = (byte) B;
        System.arraycopy(contents, 0, bytes, 11, contents.length);
        bytes[11 + contents.length] = 0x00;

        int ret = write(bytes, 0, bytes.length, 100);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 说明：显示动态文字。
     * 指令为(0x02,0x08,0x09,动态风格ID,显示特技,X坐标, Y坐标，R G B,显示文字,00)
     *
     * @param text
     * @param styleId
     * @param effect
     * @param X
     * @param Y
     * @param color
     */
    public boolean DSP_ShowDynamicText(String text, int styleId, int effect, int X, int Y, int color) {

        // Same colour split as DSP_ShowFixedText.
        int R = (color & 0xff0000) >> 16;
        int G = (color & 0xff00) >> 8;
        int B = (color & 0xff);


        byte[] contents = null;
        try {
            contents = text.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] xs = ByteUtils.intToBytes2(X);
        byte[] ys = ByteUtils.intToBytes2(Y);

        // One header byte more than the fixed-text frame because the effect byte sits at offset 4,
        // shifting the coordinates to 5-8 and the colour to 9-11.
        int length = 12 + contents.length + 1;
        byte[] bytes = new byte[length];
        bytes[0] = 0x02;
        bytes[1] = 0x08;
        bytes[2] = 0x09;
        bytes[3] = (byte) Integer.parseInt(Integer.toHexString(styleId), 16);
        bytes[4] = (byte) Integer.parseInt(Integer.toHexString(effect), 16);
        bytes[5] = xs[0];
        bytes[6] = xs[1];
        bytes[7] = ys[0];
        bytes[8] = ys[1];
        bytes[9] = (byte) R;
        bytes[10] = (byte) G;
        bytes[11] = (byte) B;
        System.arraycopy(contents, 0, bytes, 12, contents.length);
        bytes[12 + contents.length] = 0x00;

        int ret = write(bytes, 0, bytes.length, 100);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 说明：删除参数的图片
     * 指令为(0x02,0x07,0x05,0x04,图片全名,00)
     *
     * @param filename
     */
    private boolean DSP_DeletePicture(String filename) {
        // Encoded with ByteUtils.stringToBytes rather than ASCII as in DSP_ShowPicture; the frame
        // is the 4-byte header, the name and 0x00.
        byte[] filenameBytes = ByteUtils.stringToBytes(filename);
        int length = 4 + filenameBytes.length + 1;
        byte[] bytes = new byte[length];
        bytes[0] = 0x02;
        bytes[1] = 0x07;
        bytes[2] = 0x05;
        bytes[3] = 0x04;
        System.arraycopy(filenameBytes, 0, bytes, 4, filenameBytes.length);
        bytes[4 + filenameBytes.length] = 0x00; // 命令尾
        int ret = write(bytes, 0, bytes.length, 100);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 上传图片：先发送文件描述打开远程文件，成功后按每包256字节发送图片数据，
     * 全部发送后读取客显返回的CRC并与本地计算的CRC比较。
     *
     * @param FileName 要保存的文件名
     * @param FilePath 要上传的完整路径
     * @param width
     * @param height
     * @return 0成功，-1打开文件失败，-2加载或发送数据失败，-3CRC校验失败
     */
    public synchronized int DSP_UploadPicture(String FileName, String FilePath, int width, int height) {

        LogUtils.i(TAG, serialPort + " **上传图片到客显 FileName:" + FileName + " FilePath:" + FilePath + " Width:" + width + " Height:" + height);

        // 把文件转成Byte数组
        Bitmap orgBmp = BitmapFactory.decodeFile(FilePath);        // 原图
        // The decoded file is scaled to width x height before conversion, so the size and CRC
        // describe the scaled bytes, not the file on disk.
        Bitmap newBmp = ImageUtils.scaleImageTo(orgBmp, width, height);

        byte[] fileBuf = ImageUtils.bitmapToByte(newBmp);
        int fileSize = fileBuf.length;
        // An empty conversion result ends the upload with -2 before anything is sent to the
        // device.
        if (fileSize == 0) {
            if (mUploadListener != null) {
                mUploadListener.onUpload(0, -2);
            }
            LogUtils.e(TAG, "  上传文件 加载文件失败");
            return -2;
        }

        // The CRC covers the whole buffer and goes into the descriptor in decimal; the device's
        // later reply is compared with it as text.
        int crc_16_CCITT_False = CRC16X.crc_16_CCITT_False(fileBuf, fileBuf.length); // CRC计算

        LogUtils.i(TAG, serialPort + " 图片" + " OrgWidth:" + orgBmp.getWidth() + " OrgHeight:" + orgBmp.getHeight() + " NewWidth:" + newBmp.getWidth() + " NewHeight:" + newBmp.getHeight());
        LogUtils.i(TAG, serialPort + " 图片" + " FileSize:" + fileSize + "" + crc_16_CCITT_False);

        // 打开文件：文件名全名,文件大小,CRC
        String desc = FileName + ",";                      //文件名全名
        // The descriptor is the text "name,size,crc\n", for example "logo.bmp,600,12345\n" for a
        // 600-byte buffer.
        desc += String.valueOf(fileSize);                //文件大小

        desc += ",";
        desc += String.valueOf(crc_16_CCITT_False);      //CRC
        desc += "\n";

        byte[] descBytes = null;
        try {
            descBytes = desc.getBytes("ASCII");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        int percent = 0;
        try {
            // A short pause before the descriptor is sent; the finally block adds a one-second
            // pause when the try is left.
            SystemClock.sleep(100);
            LogUtils.i(TAG, serialPort + "  上传文件 打开文件");

            clearbuffer();

            byte[] recData = new byte[20];
            byte[] data = ByteUtils.byteMerger(new byte[]{}, descBytes);
            // Longer write timeout of 200 ms for the descriptor; a non-zero result counts as
            // failing to open the remote file (-1).
            int ret = write(data, 0, data.length, 200);  // 上传时间长一点
            if (ret != 0) {
                if (mUploadListener != null) {
                    mUploadListener.onUpload(0, -1);
                }
                return -1;
            }

            // Reads up to 20 bytes, passing '\n' as the end marker; a negative result means no
            // acknowledgement and returns -1.
            ret = read(recData, 0, recData.length, 200, true, (byte) '\n');
            if (ret < 0) {
                if (mUploadListener != null) {
                    mUploadListener.onUpload(0, -1);
                }
                return -1;
            } else {
                // The file is accepted only when the first two reply bytes are 79 and 75; the
                // listener then gets (0, 0) before any data is sent.
                if (recData[0] == 79 && recData[1] == 75) {
                    LogUtils.i(TAG, serialPort + "  打开文件成功");
                    if (mUploadListener != null) {
                        mUploadListener.onUpload(0, 0);
                    }
                } else {
                    LogUtils.i(TAG, serialPort + "  打开文件失败");
                    if (mUploadListener != null) {
                        mUploadListener.onUpload(0, -1);
                    }
                    return -1;
                }
            }

            // 分包传输
            int sendSize = 0;
            int unSendSize = fileSize;
            byte[] sendBytes;
            // Each pass sends the next slice of at most 256 bytes; for 600 bytes the slices are
            // 256, 256 and 88.
            while (true) {
                unSendSize = fileSize - sendSize;
                if (unSendSize <= 0) {
                    break;
                } else {
                    sendBytes = new byte[256];
                    // The last packet shrinks to the remaining bytes so arraycopy never reads past
                    // the end of fileBuf.
                    if (unSendSize < 256) {
                        sendBytes = new byte[unSendSize];
                    }
                    System.arraycopy(fileBuf, sendSize, sendBytes, 0, sendBytes.length);

                    LogUtils.i(TAG, serialPort + "" + ByteUtils.bytesToHexString(sendBytes));
                    ret = write(sendBytes, 0, sendBytes.length, 100); // 一次上传256个数
                    if (ret != 0) {
                        LogUtils.e(TAG, serialPort + "");
                        if (mUploadListener != null) {
                            mUploadListener.onUpload(percent, -2);
                        }
                        return -2;
                    }
                }

                // Advances by a full 256 even after a short final packet, so sendSize can exceed
                // fileSize; that is why the checks use >= and percent is capped.
                sendSize += 256;
                recData = new byte[20];
                // Only after the last packet: wait 500 ms, then read the device's CRC with a 500
                // ms timeout; a failed read returns -3.
                if (sendSize >= fileSize) {
                    SystemClock.sleep(500); //休息一会 ，再读取
                    // 读取返回的CRC
                    ret = read(recData, 0, recData.length, 500, true, (byte) '\n');
                    if (ret < 0) {
                        if (mUploadListener != null) {
                            mUploadListener.onUpload(percent, -3);
                        }
                        return -3;
                    }
                    try {

                        // Converts the reply up to ret - 1 to text and requires an exact match
                        // with the decimal CRC; any exception here also returns -3.
                        String crc16 = ByteUtils.bytesToAscii(ByteUtils.copy(recData, 0, ret - 1));
                        if (crc16.equals(String.valueOf(crc_16_CCITT_False))) {
                            LogUtils.i(TAG, serialPort + " 上传完成 读CRC: 上位机:" + crc_16_CCITT_False + "" + crc16);
                        } else {
                            LogUtils.e(TAG, serialPort + " 上传失败 CRC错误: 上位机:" + crc_16_CCITT_False + "" + crc16);
                            if (mUploadListener != null) {
                                mUploadListener.onUpload(percent, -3);
                            }
                            return -3;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtils.e(TAG, serialPort + " 上传失败，读CRC错误: " + ex.toString());
                        if (mUploadListener != null) {
                            mUploadListener.onUpload(percent, -3);
                        }
                        return -3;
                    }
                }

                // With 600 bytes the reports are 42, 85, then 128 capped to 100, so a successful
                // upload always ends with onUpload(100, 0).
                percent = (int) ((sendSize * 1.0) / fileSize * 100);
                if (percent > 100) {
                    percent = 100;
                }

                if (mUploadListener != null) {
                    mUploadListener.onUpload(percent, 0);
                }

                // 10 ms gap between packets.
                SystemClock.sleep(10); // 每包之间延时10ms
            }

        } finally {
            // Runs on success and on every return inside the try; the empty-image return above it
            // skips this pause.
            SystemClock.sleep(1000);
        }

        LogUtils.i(TAG, serialPort + "");

        // The buffer is cleared again only after a successful upload; the failure paths return
        // without this second clear.
        clearbuffer();
        return 0;
    }

    /**
     * Replaces any previous listener; passing null stops callbacks.
     */
    public void setUploadListener(UploadListener mUploadListener) {
        this.mUploadListener = mUploadListener;
    }

    /**
     * result is 0 for progress and for the open acknowledgement, otherwise -1, -2 or -3, matching
     * DSP_UploadPicture's return codes; percent is 0 until data has been sent.
     */
    public interface UploadListener {

        void onUpload(int percent, int result);
    }
}
