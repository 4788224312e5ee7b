/*
 * Builds short command frames for an LED display and sends each through the inherited write with a
 * 100 ms timeout, returning true only when write reports 0. Commands that take a small number add
 * 0x30 to it before sending. Text display places the encoded message between a three-byte header
 * and a closing 0x0D.
 */
package com.ralveza.commands;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class LedAPI extends DeviceAPI {
    private static final String TAG = "";

    public LedAPI(Context context) {
        super(context);
    }

    /**
     * 设置光标标志
     *
     * @param cursorFlag 光标标志
     */
    public boolean LED_SetCursorFlag(int cursorFlag) {
        byte cmd[] = new byte[3];
        cmd[0] = 0x1B;
        cmd[1] = 0x5F;
        // The hex round trip leaves the value unchanged, so cursorFlag 1 sends 0x31. Sums above
        // 0xFF keep only their low 8 bits.
        cmd[2] = (byte) Integer.parseInt(Integer.toHexString(cursorFlag + 0x30), 16);
        return write(cmd, 0, cmd.length, 100) == 0;
    }


    /**
     * 移动光标位置
     *
     * @param direct 移动方向
     */
    public boolean LED_MoveCursor(int direct) {
        byte cmd[] = new byte[3];
        cmd[0] = 0x1B;
        cmd[1] = 0x6C;
        // A direction of 2 sends 0x32.
        cmd[2] = (byte) Integer.parseInt(Integer.toHexString(direct + 0x30), 16);
        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /**
     * 设置通信状态灯
     *
     * @param status 状态灯模式
     */
    public boolean LED_SetStatusLight(int status) {
        byte cmd[] = new byte[3];
        cmd[0] = 0x1B;
        cmd[1] = 0x73;
        // A status of 0 sends 0x30.
        cmd[2] = (byte) Integer.parseInt(Integer.toHexString(status + 0x30), 16);
        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /**
     * 清屏
     */
    public boolean LED_ClearScreen() {

        return write(new byte[]{0x0C}, 0, 1, 100) == 0;

    }

    /**
     * 清除当前行
     */
    public boolean LED_ClearLine() {

        // The literal 0x0018 is the single byte 0x18.
        return write(new byte[]{0x0018}, 0, 1, 100) == 0;

    }

    /**
     * 初始化:清除所有设置，重新初始化设置
     */
    public boolean LED_Init() {
        byte cmd[] = new byte[]{0x1B, 0x40};
        return write(cmd, 0, cmd.length, 100) == 0;
    }

    /**
     * 显示
     *
     * @param message 显示内容
     */
    public boolean LED_Display(String message, String charsetName) {
        try {
            byte[] bytes = message.getBytes(charsetName);
            // The length is the 3 header bytes plus the message plus 1 for the trailing 0x0D, so
            // "12" in ASCII gives 6 bytes.
            byte[] cmd = new byte[bytes.length + 4];
            cmd[0] = 0x1B;
            cmd[1] = 0x51;
            cmd[2] = 0x41;
            for (int i = 0; i < bytes.length; i++) {
                cmd[i + 3] = bytes[i];
            }
            cmd[cmd.length - 1] = 0x0D;
            return write(cmd, 0, cmd.length, 100) == 0;
        } catch (UnsupportedEncodingException e) {
            // An unknown charsetName makes getBytes throw, and the method then returns false
            // without writing.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置波特率
     *
     * @param baudRate 波特率序号
     */
    public boolean LED_SetBaudRate(int baudRate) {
        byte[] cmd = new byte[3];
        cmd[0] = 0x02;
        cmd[1] = 0x42;
        // Sends an index rather than a rate, so index 2 goes out as 0x32.
        cmd[2] = (byte) Integer.parseInt(Integer.toHexString(baudRate + 0x30), 16);
        return write(cmd, 0, cmd.length, 100) == 0;
    }
}
