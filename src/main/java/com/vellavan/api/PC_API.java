/*
 * Builds command frames for a reader on a serial link and sends them over a PC_COMM connection.
 * PC_OpenCOM creates the PC_COM link and sets LinkType, and the send and receive paths return
 * false while LinkType is NOLINK, so a successful open must come first; PC_Close returns to
 * NOLINK. Each command method fills the caller's RFdata SendData with the start byte 0xAA, a
 * length byte, the reader address 0xFF, a sequence byte, a command byte and its parameters. It
 * then passes the frame to crcAndSend_Receive, which appends a CRC and runs one Send_Receive
 * exchange on the same RFdata. PC_Send and PC_Receive move raw buffers without any framing.
 */
package com.vellavan.api;

@SuppressWarnings("AlibabaMethodTooLong")
public class PC_API {

    private static final String TAG = "PC_API";

    /**
     * LinkType value meaning no port is open; crcAndSend_Receive, PC_Send and PC_Receive all
     * refuse to work while LinkType holds it.
     */
    public static final int NOLINK = -1;
    /**
     * LinkType value set by PC_OpenCOM once the serial port reports itself open.
     */
    public static final int COM = 1;
    /**
     * Start-of-frame byte, written at index 0 of every frame this class builds.
     */
    private static byte PC_SOF = (byte) 0xAA;

    /**
     * Stays null until the first PC_OpenCOM. After a failed open it still holds the unopened
     * PC_COM object, so callers must check LinkType rather than comm.
     */
    private PC_COMM comm = null;
    /**
     * Only PC_OpenCOM sets this to COM, and only after comm has been assigned, so COM implies comm
     * is non-null.
     */
    private int LinkType = NOLINK;

    /**
     * Shared last step of every command builder. It reads the frame length L from SendData[1],
     * writes the CRC into the two bytes ending at index L, and then performs one send-and-receive
     * through comm using the same RFdata. L must be at least 1 and SendData must be longer than L,
     * or the CRC writes go out of bounds. It returns true only when a link is open and
     * Send_Receive reports a positive count.
     */
    private boolean crcAndSend_Receive(RFdata RecvSend) {

        // 添加CRC校验码
        char crc;
        // The CRC is computed over SendData before its own two bytes are filled in. Any change to
        // the frame after this call would leave the checksum stale.
        crc = PC_COMM.crc16(RecvSend.SendData);
        // The low byte goes at index L-1 and the high byte at index L, with L masked to 0..255 so
        // lengths above 127 stay positive. For L = 6, the CRC lands at indices 5 and 6, right
        // after the command byte at 4. Because crc is a char (unsigned 16-bit), % 256 and / 256
        // split it without sign effects.
        RecvSend.SendData[(RecvSend.SendData[1] & 0xFF) - 1] = (byte) (crc % 256);
        RecvSend.SendData[RecvSend.SendData[1] & 0xFF] = (byte) (crc / 256);

        //发送命令
        if (comm == null || LinkType == NOLINK) {
            return false;
        }
        // The CRC has already been written even when this point is never reached, so a refused
        // call still leaves a completed frame in RecvSend.
        int sendlen = comm.Send_Receive(RecvSend);
        // Zero and negative counts from Send_Receive are both treated as failure; the reply is
        // whatever Send_Receive placed in RecvSend.
        if (sendlen <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Creates a new SerialPortFinder on each call and returns its list of device paths, with no
     * connection state involved.
     */
    public static String[] GetAllCOM() {
        return new SerialPortFinder().getAllDevicesPath();
    }

    public int GetLinkType() {
        return LinkType;
    }

    /**
     * Opens a serial link and replaces any existing one. It returns true and sets LinkType to COM
     * only when the new PC_COM reports isOpen; on failure LinkType stays NOLINK, so later commands
     * return false.
     */
    public boolean PC_OpenCOM(String portPath, int baudrate, String opt) {
        if (LinkType != NOLINK) {
            // The close result is ignored here: the old link is abandoned and LinkType reset even
            // if close reports an error.
            comm.close();
            LinkType = NOLINK;
        }
        comm = new PC_COM(portPath, baudrate, opt);
        // isOpen is read right after construction, so whatever opening PC_COM does must be
        // complete inside its constructor.
        if (comm.isOpen) {
            LinkType = COM;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false when nothing is open. LinkType goes back to NOLINK only when close returns 0;
     * any other result leaves the link marked as COM.
     */
    public boolean PC_Close() {
        if (comm == null || LinkType == NOLINK) {
            return false;
        }
        if (comm.close() == 0) {
            LinkType = NOLINK;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends SendData exactly as given, without adding a start byte, length or CRC, so the caller
     * must supply a complete frame. It is synchronized on this instance together with PC_Receive,
     * so those two calls cannot run at the same time on one PC_API.
     */
    public synchronized boolean PC_Send(RFdata Send) {
        int ret;
        if (LinkType == NOLINK) {
            return false;
        }
        // Success here means a return of exactly 0, unlike crcAndSend_Receive and PC_Receive,
        // which treat a positive count as success.
        ret = comm.Send(Send.SendData);
        // 成功
        return ret == 0;
    }

    /**
     * Reads into RecvData and returns true only when at least one byte arrived; a zero-length read
     * counts as failure.
     */
    public synchronized boolean PC_Receive(RFdata Recv) {
        int recvlen;
        if (LinkType == NOLINK) {
            return false;
        }
        // 接收返回值
        recvlen = comm.Receive(Recv.RecvData);
        // 成功
        return recvlen > 0;
    }

    /*******************************************************************/
    public boolean PC_OpenDevice(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = 0x78;
        //命令码
        RecvSend.SendData[4] = 0x01;

        // Length 0x06 with no parameters: indices 0–4 hold the header and command, and the CRC
        // takes indices 5 and 6. Uses sequence 0x78, which it shares with PC_GetDeviceInfoVersion;
        // the command byte 0x01 versus 0x00 tells them apart.
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Inventory command with one parameter. The length is 0x07, AblAnti sits at index 5, and the
     * CRC takes 6 and 7. Sequence 0xFE is shared with the single-tag commands further down.
     */
    public boolean PC_InventoryTag(RFdata RecvSend, byte AblAnti) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x01;
        //AblAnti标签List输出
        RecvSend.SendData[5] = AblAnti;

        // RecvSend carries the reply as well, so the inventory result must be read from it after
        // this returns true.
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same one-parameter layout as PC_InventoryTag: Time at index 5, CRC at 6 and 7, sequence 0xF2
     * and command 0x06.
     */
    public boolean PC_NoiseCheck(RFdata RecvSend, byte Time) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xF2;
        //命令码
        RecvSend.SendData[4] = 0x06;
        //设置测量次数
        RecvSend.SendData[5] = Time;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Writes an 8-byte configuration block. The length is 0x0F: the save type at 5, CfgBlock bytes
     * at 6–13, and the CRC at 14 and 15. CfgBlock must hold at least 8 bytes, or the copy throws.
     */
    public boolean PC_WriteCfgBlock(RFdata RecvSend, byte[] CfgBlock, byte PowerDownSave) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x0F;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xA5;
        //命令码
        RecvSend.SendData[4] = 0x01;
        //保存类型
        RecvSend.SendData[5] = PowerDownSave;
        //配置字区
        for (int i = 0; i < 8; i++) {
            // Exactly 8 bytes are copied whatever the length of CfgBlock; any extra bytes are
            // ignored.
            RecvSend.SendData[i + 6] = CfgBlock[i];
        }

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Reads the configuration block. It shares sequence 0xA5 with the write (0x01) and save (0x02)
     * commands, differing only in command byte 0x00. The length is 0x07, with PowerDownSave at
     * index 5.
     */
    public boolean PC_ReadCfgBlock(RFdata RecvSend, byte PowerDownSave) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xA5;
        //命令码
        RecvSend.SendData[4] = 0x00;
        //保存类型
        RecvSend.SendData[5] = PowerDownSave;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same layout as PC_ReadCfgBlock, but with command byte 0x02.
     */
    public boolean PC_SaveCfgBlock(RFdata RecvSend, byte PowerDownSave) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xA5;
        //命令码
        RecvSend.SendData[4] = 0x02;
        //保存类型
        RecvSend.SendData[5] = PowerDownSave;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame of length 0x06 with sequence 0x80; the CRC sits at 5 and 6.
     */
    public boolean PC_RestartCfgBlock(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0x80;
        //命令码
        RecvSend.SendData[4] = 0x01;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame with sequence 0x78 and command 0x00; the device's answer comes back in
     * RecvSend.
     */
    public boolean PC_GetDeviceInfoVersion(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = 0x78;
        //命令码
        RecvSend.SendData[4] = 0x00;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * One-parameter frame with sequence 0x79: CloseRF at 5, CRC at 6 and 7. The value is passed
     * through untouched.
     */
    public boolean PC_Open_CloseRFPower(RFdata RecvSend, byte CloseRF) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = 0x79;
        //命令码
        RecvSend.SendData[4] = 0x01;
        //射频开关
        RecvSend.SendData[5] = CloseRF;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * The single-tag commands share one pattern. When IdType is 0x01, the 8-byte PcbId goes at
     * indices 6–13 and the length grows by 8. Any other IdType sends no ID, and PcbId is never
     * read, so it may then be null.
     */
    public boolean PC_GetOneTagInfo(RFdata RecvSend, byte[] PcbId, byte IdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            // With the ID, the length is 0x0F (15), so the CRC lands at 14 and 15, just after the
            // ID. Without the ID, the length is 0x07 and the CRC lands at 6 and 7.
            RecvSend.SendData[1] = 0x0F;
            //标签号
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
        } else {
            RecvSend.SendData[1] = 0x07;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x2B;
        //IdType
        RecvSend.SendData[5] = IdType;

        // The address, sequence, command and IdType bytes written after the branch are the same in
        // both cases; only the CRC step must come last, because it reads the length byte.
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Parameters follow the ID when there is one. With IdType 0x01: StartBlock at 14,
     * ProtectOption at 15, length 0x11, CRC at 16 and 17. Otherwise: StartBlock at 6,
     * ProtectOption at 7, length 0x09, CRC at 8 and 9.
     */
    public boolean PC_ReadCardOneBlock(RFdata RecvSend, byte[] PcbId, byte IdType, byte StartBlock, byte ProtectOption) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x11;
            // ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
            //StartBlock
            RecvSend.SendData[14] = StartBlock;
            //ProtectOption
            RecvSend.SendData[15] = ProtectOption;
        } else {
            RecvSend.SendData[1] = 0x09;
            //StartBlock
            RecvSend.SendData[6] = StartBlock;
            //ProtectOption
            RecvSend.SendData[7] = ProtectOption;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x20;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same layout as PC_ReadCardOneBlock, with Size in place of ProtectOption and command byte
     * 0x23.
     */
    public boolean PC_ReadCardMultBlock(RFdata RecvSend, byte[] PcbId, byte IdType, byte StartBlock, byte Size) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x11;
            // ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
            //StartBlock
            RecvSend.SendData[14] = StartBlock;
            //Block Size
            RecvSend.SendData[15] = Size;
        } else {
            RecvSend.SendData[1] = 0x09;
            //StartBlock
            RecvSend.SendData[6] = StartBlock;
            //Block Size
            RecvSend.SendData[7] = Size;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x23;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Writes one 4-byte block. With the ID: StartBlock at 14, data at 15–18, length 0x14, CRC at
     * 19 and 20. Without it: StartBlock at 6, data at 7–10, length 0x0C, CRC at 11 and 12.
     * BlockData must hold at least 4 bytes.
     */
    public boolean PC_WriteCardOneBlock(RFdata RecvSend, byte[] PcbId, byte IdType, byte StartBlock, byte[] BlockData) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x14;
            // ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
            //StartBlock
            RecvSend.SendData[14] = StartBlock;
            //Block Data
            for (int i = 0; i < 4; i++) {
                RecvSend.SendData[i + 15] = BlockData[i];
            }
        } else {
            RecvSend.SendData[1] = 0x0C;
            //StartBlock
            RecvSend.SendData[6] = StartBlock;
            //Block Data
            for (int i = 0; i < 4; i++) {
                RecvSend.SendData[i + 7] = BlockData[i];
            }
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x21;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Size is one less than the block count, so Size + 1 blocks of 4 bytes are sent. BlockData
     * needs at least (Size + 1) * 4 bytes.
     */
    public boolean PC_WriteCardMultBlock(RFdata RecvSend, byte[] PcbId, byte IdType, byte StartBlock, byte Size, byte[] BlockData) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            // With Size = 1, the length is 0x11 + 8 = 25: data fills 16–23 and the CRC fills 24
            // and 25. Size is a signed byte, so 0xFF gives Size + 1 = 0 and no data is copied. The
            // cast keeps only the low 8 bits of the length, so the length byte can describe at
            // most 255.
            RecvSend.SendData[1] = (byte) (0x11 + (Size + 1) * 4);
            // ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
            //StartBlock
            RecvSend.SendData[14] = StartBlock;
            //Block Size
            RecvSend.SendData[15] = Size;
            //Block Data
            for (int i = 0; i < (Size + 1); i++) {
                for (int j = 0; j < 4; j++) {
                    // Block i, byte j goes to 16 + 4i + j, so the blocks follow one another with
                    // no gaps after the Size byte at 15.
                    RecvSend.SendData[j + 16 + i * 4] = BlockData[j + i * 4];
                }
            }
        } else {
            // The same arithmetic without the ID, shifted down by 8: with Size = 1, the length is
            // 9 + 8 = 17, data fills 8–15 and the CRC fills 16 and 17.
            RecvSend.SendData[1] = (byte) (0x09 + (Size + 1) * 4);
            //StartBlock
            RecvSend.SendData[6] = StartBlock;
            //Block Size
            RecvSend.SendData[7] = Size;
            //Block Data
            for (int i = 0; i < (Size + 1); i++) {
                for (int j = 0; j < 4; j++) {
                    RecvSend.SendData[j + 8 + i * 4] = BlockData[j + i * 4];
                }
            }
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x24;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same byte layout as PC_ReadCardOneBlock, including the ProtectOption position; only the
     * command byte 0x22 differs.
     */
    public boolean PC_LockCardOneBlock(RFdata RecvSend, byte[] PcbId, byte IdType, byte StartBlock, byte ProtectOption) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x11;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
            //StartBlock
            RecvSend.SendData[14] = StartBlock;
            //ProtectOpt
            RecvSend.SendData[15] = ProtectOption;
        } else {
            RecvSend.SendData[1] = 0x09;
            //StartBlock
            RecvSend.SendData[6] = StartBlock;
            //ProtectOpt
            RecvSend.SendData[7] = ProtectOption;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x22;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * One value byte after the optional ID. With the ID, the length is 0x10, DSFID is at 14 and
     * the CRC at 15 and 16; without it, the length is 0x08, DSFID is at 6 and the CRC at 7 and 8.
     */
    public boolean PC_WriteOneTagDSFID(RFdata RecvSend, byte[] PcbId, byte IdType, byte DSFID) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x10;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
            //DSFID
            RecvSend.SendData[14] = DSFID;
        } else {
            RecvSend.SendData[1] = 0x08;
            //DSFID
            RecvSend.SendData[6] = DSFID;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x29;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * No value byte, so the lengths are 0x0F with the ID and 0x07 without, just as in
     * PC_GetOneTagInfo; only the command byte 0x2A differs.
     */
    public boolean PC_LockOneTagDSFID(RFdata RecvSend, byte[] PcbId, byte IdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x0F;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
        } else {
            RecvSend.SendData[1] = 0x07;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x2A;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same layout as PC_WriteOneTagDSFID, with AFI in the value slot and command byte 0x27.
     */
    public boolean PC_WriteOneTagAFI(RFdata RecvSend, byte[] PcbId, byte IdType, byte AFI) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x10;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
            //AFI
            RecvSend.SendData[14] = AFI;
        } else {
            RecvSend.SendData[1] = 0x08;
            //AFI
            RecvSend.SendData[6] = AFI;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x27;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same layout as PC_LockOneTagDSFID, with command byte 0x28.
     */
    public boolean PC_LockOneTagAFI(RFdata RecvSend, byte[] PcbId, byte IdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x0F;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 6] = PcbId[i];
            }
        } else {
            RecvSend.SendData[1] = 0x07;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFE;
        //命令码
        RecvSend.SendData[4] = 0x28;
        //IdType
        RecvSend.SendData[5] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * The EAS frames use a different layout from the other tag commands. Index 5 holds a fixed
     * 0x04, index 6 a fixed 0x01 and index 7 the IdType, so the optional ID moves to 8–15. The
     * length is 0x11 with the ID (CRC at 16 and 17) and 0x09 without (CRC at 8 and 9).
     */
    public boolean PC_EnableOneTagEAS(RFdata RecvSend, byte[] PcbId, byte IdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x11;
            //ID
            for (int i = 0; i < 8; i++) {
                // The ID offset here is 8, not 6, because IdType sits at 7 in this frame; reusing
                // the offset from the other tag commands would overwrite the fixed bytes.
                RecvSend.SendData[i + 8] = PcbId[i];
            }
        } else {
            RecvSend.SendData[1] = 0x09;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xED;
        //命令码
        RecvSend.SendData[4] = (byte) 0xA2;
        //长度
        RecvSend.SendData[5] = 0x04;
        //可选参数
        RecvSend.SendData[6] = 0x01;
        //IdType
        RecvSend.SendData[7] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same EAS layout and sequence 0xED as PC_EnableOneTagEAS; only the command byte 0xA3 differs.
     */
    public boolean PC_BanOneTagEAS(RFdata RecvSend, byte[] PcbId, byte IdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x11;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 8] = PcbId[i];
            }
        } else {
            RecvSend.SendData[1] = 0x09;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xED;
        //命令码
        RecvSend.SendData[4] = (byte) 0xA3;
        //长度
        RecvSend.SendData[5] = 0x04;
        //可选参数
        RecvSend.SendData[6] = 0x01;
        //IdType
        RecvSend.SendData[7] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same EAS layout, with command byte 0xA4.
     */
    public boolean PC_LockOneTagEAS(RFdata RecvSend, byte[] PcbId, byte IdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x11;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 8] = PcbId[i];
            }
        } else {
            RecvSend.SendData[1] = 0x09;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xED;
        //命令码
        RecvSend.SendData[4] = (byte) 0xA4;
        //长度
        RecvSend.SendData[5] = 0x04;
        //可选参数
        RecvSend.SendData[6] = 0x01;
        //IdType
        RecvSend.SendData[7] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same EAS layout, with command byte 0xA5.
     */
    public boolean PC_CheckOneTagEAS(RFdata RecvSend, byte[] PcbId, byte IdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        if (IdType == 0x01) {
            RecvSend.SendData[1] = 0x11;
            //ID
            for (int i = 0; i < 8; i++) {
                RecvSend.SendData[i + 8] = PcbId[i];
            }
        } else {
            RecvSend.SendData[1] = 0x09;
        }
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xED;
        //命令码
        RecvSend.SendData[4] = (byte) 0xA5;
        //长度
        RecvSend.SendData[5] = 0x04;
        //可选参数
        RecvSend.SendData[6] = 0x01;
        //IdType
        RecvSend.SendData[7] = IdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * The password commands always include the ID, with no IdType switch: fixed 0x01 at 5, PcbId
     * at 6–13, PwdType at 14 and the 4-byte password at 15–18. The length 0x14 puts the CRC at 19
     * and 20. PcbId needs 8 bytes and PwdMima 4.
     */
    public boolean PC_VerifyPassword(RFdata RecvSend, byte[] PcbId, byte PwdType, byte[] PwdMima) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x14;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xC0;
        //命令码
        RecvSend.SendData[4] = (byte) 0xB3;
        //长度
        RecvSend.SendData[5] = 0x01;
        //ID
        for (int i = 0; i < 8; i++) {
            RecvSend.SendData[i + 6] = PcbId[i];
            // The password copy shares the ID loop and runs only for i = 0..3, so exactly 4
            // password bytes are sent.
            if (i < 4) {
                RecvSend.SendData[i + 15] = PwdMima[i];
            }
        }
        //PwdType
        RecvSend.SendData[14] = PwdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Byte for byte the same as PC_VerifyPassword except for the command byte 0xB4.
     */
    public boolean PC_ModifyPassword(RFdata RecvSend, byte[] PcbId, byte PwdType, byte[] PwdMima) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x14;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xC0;
        //命令码
        RecvSend.SendData[4] = (byte) 0xB4;
        //长度
        RecvSend.SendData[5] = 0x01;
        //ID
        for (int i = 0; i < 8; i++) {
            RecvSend.SendData[i + 6] = PcbId[i];
            if (i < 4) {
                RecvSend.SendData[i + 15] = PwdMima[i];
            }
        }
        //PwdType
        RecvSend.SendData[14] = PwdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Like the password frames but with no password bytes. The length is 0x10: PwdType at 14, CRC
     * at 15 and 16.
     */
    public boolean PC_LockPassword(RFdata RecvSend, byte[] PcbId, byte PwdType) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x10;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xC0;
        //命令码
        RecvSend.SendData[4] = (byte) 0xB5;
        //长度
        RecvSend.SendData[5] = 0x01;
        //ID
        for (int i = 0; i < 8; i++) {
            RecvSend.SendData[i + 6] = PcbId[i];
        }
        //PwdType
        RecvSend.SendData[14] = PwdType;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same layout as PC_LockPassword, with OnOff at 14 and command byte 0xA6.
     */
    public boolean PC_EASAFIPasswordProtect(RFdata RecvSend, byte[] PcbId, byte OnOff) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x10;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xC0;
        //命令码
        RecvSend.SendData[4] = (byte) 0xA6;
        //长度
        RecvSend.SendData[5] = 0x01;
        //ID
        for (int i = 0; i < 8; i++) {
            RecvSend.SendData[i + 6] = PcbId[i];
        }
        //Off/On
        RecvSend.SendData[14] = OnOff;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Two value bytes after the ID, at 14 and 15. The length 0x11 puts the CRC at 16 and 17.
     */
    public boolean PC_RunPageProtect(RFdata RecvSend, byte[] PcbId, byte ProtectPage, byte ProtectInfo) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x11;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xC0;
        //命令码
        RecvSend.SendData[4] = (byte) 0xB6;
        //长度
        RecvSend.SendData[5] = 0x01;
        //ID
        for (int i = 0; i < 8; i++) {
            RecvSend.SendData[i + 6] = PcbId[i];
        }
        //ProtectPage / ProtectInfo
        RecvSend.SendData[14] = ProtectPage;
        RecvSend.SendData[15] = ProtectInfo;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * One value byte after the ID. The length 0x10 puts ProtectPage at 14 and the CRC at 15 and
     * 16.
     */
    public boolean PC_LockPageProtect(RFdata RecvSend, byte[] PcbId, byte ProtectPage) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x10;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xC0;
        //命令码
        RecvSend.SendData[4] = (byte) 0xB7;
        //长度
        RecvSend.SendData[5] = 0x01;
        //ID
        for (int i = 0; i < 8; i++) {
            RecvSend.SendData[i + 6] = PcbId[i];
        }
        //ProtectPage
        RecvSend.SendData[14] = ProtectPage;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Passes Size bytes of SendDataBuf through unchanged. The length is 7 + Size, with Size at 5
     * and the data from 6. With Size = 3, the data fills 6–8 and the CRC fills 9 and 10.
     */
    public boolean PC_OSFPDataSend(RFdata RecvSend, byte[] SendDataBuf, int Size) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = (byte) (0x07 + Size);
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xEE;
        //命令码
        RecvSend.SendData[4] = (byte) 0xAA;
        //Send Data Size
        RecvSend.SendData[5] = (byte) Size;
        //Send Data
        for (int i = 0; i < Size; i++) {
            // SendDataBuf must hold at least Size bytes. A negative Size copies nothing, but its
            // cast still stores a nonzero count byte.
            RecvSend.SendData[i + 6] = SendDataBuf[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Three parameter bytes at 5, 6 and 7, with length 0x09 and the CRC at 8 and 9. Sequence 0xA6
     * is shared with PC_OpenAnt_One.
     */
    public boolean PC_HardwareControl(RFdata RecvSend, byte ControlType, byte DriverNo, byte DelayTime) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x09;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xA6;
        //命令码
        RecvSend.SendData[4] = 0x03;
        //控制类型
        RecvSend.SendData[5] = ControlType;
        //控制序号
        RecvSend.SendData[6] = DriverNo;
        //控制时间
        RecvSend.SendData[7] = DelayTime;
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * One parameter byte, AntNo at 5; length 0x07, CRC at 6 and 7.
     */
    public boolean PC_OpenAnt_One(RFdata RecvSend, byte AntNo) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xA6;
        //命令码
        RecvSend.SendData[4] = 0x04;
        // 天线序号
        RecvSend.SendData[5] = AntNo;
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Fixed frame with sequence 0xFD and a constant 0x00 parameter at index 5, so it takes no
     * caller input beyond the RFdata.
     */
    public boolean PC_InventoryTagISO14443A(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFD;
        //命令码
        RecvSend.SendData[4] = 0x01;
        //AblAnti标签List输出
        RecvSend.SendData[5] = (byte) 0x00;
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * The ISO14443A frames use a 4-byte ID starting at index 5 and have no IdType byte. PwdType is
     * at 9 and SA at 10, then the 6-byte key from BlockData at 11–16. The length 0x12 puts the CRC
     * at 17 and 18.
     */
    public boolean PC_ISO14443AKeyAuthentication(RFdata RecvSend, byte[] PcbId, byte PwdType, byte SA, byte[] BlockData) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x12;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFD;
        //命令码
        RecvSend.SendData[4] = (byte) 0x05;
        // ID
        for (int i = 0; i < 4; i++) {
            RecvSend.SendData[i + 5] = PcbId[i];
        }
        //密码类型
        RecvSend.SendData[9] = PwdType;
        //扇区号
        RecvSend.SendData[10] = SA;
        //Block Password
        for (int i = 0; i < 6; i++) {
            RecvSend.SendData[i + 11] = BlockData[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Adds the block number BA at 11, which moves the 6-byte key to 12–17. The length 0x13 puts
     * the CRC at 18 and 19.
     */
    public boolean PC_ISO14443AReadBlock(RFdata RecvSend, byte[] PcbId, byte PwdType, byte SA, byte BA, byte[] BlockData) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x13;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFD;
        //命令码
        RecvSend.SendData[4] = (byte) 0x03;
        // ID
        for (int i = 0; i < 4; i++) {
            RecvSend.SendData[i + 5] = PcbId[i];
        }
        //密码类型
        RecvSend.SendData[9] = PwdType;
        //扇区号
        RecvSend.SendData[10] = SA;
        //数据块号
        RecvSend.SendData[11] = BA;
        //Block Password
        for (int i = 0; i < 6; i++) {
            RecvSend.SendData[i + 12] = BlockData[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Same header as PC_ISO14443AReadBlock, with data appended from index 18.
     */
    public boolean PC_ISO14443AWriteBlock(RFdata RecvSend, byte[] PcbId, byte PwdType, byte SA, byte BA, byte[] BlockPwd, byte[] BlockData) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = (byte) (0x13 + SA * 16);
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFD;
        //命令码
        RecvSend.SendData[4] = (byte) 0x04;
        // ID
        for (int i = 0; i < 4; i++) {
            RecvSend.SendData[i + 5] = PcbId[i];
        }
        //密码类型
        RecvSend.SendData[9] = PwdType;
        //扇区号
        RecvSend.SendData[10] = SA;
        //数据块号
        RecvSend.SendData[11] = BA;
        //Block Password
        for (int i = 0; i < 6; i++) {
            RecvSend.SendData[i + 12] = BlockPwd[i];
        }
        //Block Data
        for (int i = 0; i < (SA * 16); i++) {
            // BlockData must hold at least SA * 16 bytes. A negative SA makes the loop copy
            // nothing.
            RecvSend.SendData[i + 18] = BlockData[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * No block number. The 6-byte key is at 11–16 and the 4-byte Password at 17–20, and the length
     * 0x16 puts the CRC at 21 and 22. PcbId and Password are both read for i = 0..3 in the first
     * loop.
     */
    public boolean PC_ISO14443AFormatWriteBlock(RFdata RecvSend, byte[] PcbId, byte PwdType, byte SA, byte[] BlockPwd, byte[] Password) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x16;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFD;
        //命令码
        RecvSend.SendData[4] = (byte) 0x06;
        // ID
        for (int i = 0; i < 4; i++) {
            RecvSend.SendData[i + 5] = PcbId[i];
            // Password
            RecvSend.SendData[i + 17] = Password[i];
        }
        //密码类型
        RecvSend.SendData[9] = PwdType;
        //扇区号
        RecvSend.SendData[10] = SA;
        //Block Password
        for (int i = 0; i < 6; i++) {
            RecvSend.SendData[i + 11] = BlockPwd[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * The key is at 12–17 and the 4 bytes of Data at 18–21, copied alongside the ID in the first
     * loop. The length 0x17 puts the CRC at 22 and 23.
     */
    public boolean PC_ISO14443ARechargeWriteBlock(RFdata RecvSend, byte[] PcbId, byte PwdType, byte SA, byte BA, byte[] BlockPwd, byte[] Data) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x17;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFD;
        //命令码
        RecvSend.SendData[4] = (byte) 0x07;
        // ID
        for (int i = 0; i < 4; i++) {
            RecvSend.SendData[i + 5] = PcbId[i];
            //充值值
            RecvSend.SendData[i + 18] = Data[i];
        }
        //密码类型
        RecvSend.SendData[9] = PwdType;
        //扇区号
        RecvSend.SendData[10] = SA;
        //数据块号
        RecvSend.SendData[11] = BA;
        //Block Password
        for (int i = 0; i < 6; i++) {
            RecvSend.SendData[i + 12] = BlockPwd[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Byte for byte the same layout as PC_ISO14443AReadBlock, with command byte 0x08 instead of
     * 0x03.
     */
    public boolean PC_ISO14443ABackWriteBlock(RFdata RecvSend, byte[] PcbId, byte PwdType, byte SA, byte BA, byte[] BlockPwd) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x13;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xFD;
        //命令码
        RecvSend.SendData[4] = (byte) 0x08;
        // ID
        for (int i = 0; i < 4; i++) {
            RecvSend.SendData[i + 5] = PcbId[i];
        }
        //密码类型
        RecvSend.SendData[9] = PwdType;
        //扇区号
        RecvSend.SendData[10] = SA;
        //数据块号
        RecvSend.SendData[11] = BA;
        //Block Password
        for (int i = 0; i < 6; i++) {
            RecvSend.SendData[i + 12] = BlockPwd[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame with sequence 0xCB and command 0x01; the answer comes back in RecvSend.
     */
    public boolean PC_NetScanDeviceInfo(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xCB;
        //命令码
        RecvSend.SendData[4] = 0x01;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Three 4-byte fields copied in one loop: DeviceIP at 5–8, DeviceMask at 9–12, DeviceDNS at
     * 13–16. The length 0x12 puts the CRC at 17 and 18. Each array needs at least 4 bytes.
     */
    public boolean PC_NetWriteDeviceInfo(RFdata RecvSend, byte[] DeviceIP, byte[] DeviceMask,
                                         byte[] DeviceDNS) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x12;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xCB;
        //命令码
        RecvSend.SendData[4] = 0x02;
        //设置参数
        for (int i = 0; i < 4; i++) {
            RecvSend.SendData[i + 5] = DeviceIP[i];
            RecvSend.SendData[i + 9] = DeviceMask[i];
            RecvSend.SendData[i + 13] = DeviceDNS[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Index is sent high byte first at 5 and 6, followed by DoorNo at 7 and a fixed 0x01 at 8. The
     * length 0x0A puts the CRC at 9 and 10.
     */
    public boolean PC_DoorTakeRecords(RFdata RecvSend, short Index, byte DoorNo) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x0A;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x01;
        //读取记录号
        RecvSend.SendData[5] = (byte) ((Index >> 8) & 0xFF);
        // Masking after the shift keeps each half to one byte even for negative shorts: Index =
        // 0x0102 gives 0x01, 0x02, and Index = -1 gives 0xFF, 0xFF.
        RecvSend.SendData[6] = (byte) (Index & 0x0FF);
        //门号
        RecvSend.SendData[7] = DoorNo;
        //控制命令
        RecvSend.SendData[8] = 0x01;
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame in the 0xDB group, with command 0x02.
     */
    public boolean PC_GetInOutInfo(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x02;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * DoorNo at 5; length 0x07, CRC at 6 and 7.
     */
    public boolean PC_ClearInOutInfo(RFdata RecvSend, byte DoorNo) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x03;
        //门号
        RecvSend.SendData[5] = DoorNo;
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame in the 0xDB group, with command 0x04.
     */
    public boolean PC_InOutExchange(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x04;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Six bytes from TimeBuf at indices 5–10, copied as given. The length 0x0C puts the CRC at 11
     * and 12, and TimeBuf needs at least 6 bytes.
     */
    public boolean PC_SetSysTimer(RFdata RecvSend, byte[] TimeBuf) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x0C;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x05;
        //时间记录
        for (int i = 0; i < 6; i++) {
            RecvSend.SendData[i + 5] = TimeBuf[i];
        }
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame in the 0xDB group, with command 0x06; the reply in RecvSend carries the
     * result.
     */
    public boolean PC_GetSysTimer(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x06;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame in the 0xDB group, with command 0x07. It takes no door or index parameter.
     */
    public boolean PC_ClearAllRecordData(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x07;

        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Alarm at 5; length 0x07, CRC at 6 and 7.
     */
    public boolean PC_AllDoorAlarm(RFdata RecvSend, byte Alarm) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x07;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xDB;
        //命令码
        RecvSend.SendData[4] = 0x08;
        //报警
        RecvSend.SendData[5] = Alarm;
        return crcAndSend_Receive(RecvSend);
    }

    /**
     * Header-only frame with sequence 0xB0 and command 0x01; the CRC sits at 5 and 6.
     */
    public boolean PC_ResartDowlnAPP(RFdata RecvSend) {
        //将包清空
        RecvSend.clear();
        //加包头
        RecvSend.SendData[0] = PC_SOF;
        //加长度
        RecvSend.SendData[1] = 0x06;
        //阅读器地址
        RecvSend.SendData[2] = (byte) 0xFF;
        //命令序列码
        RecvSend.SendData[3] = (byte) 0xB0;
        //命令码
        RecvSend.SendData[4] = 0x01;

        return crcAndSend_Receive(RecvSend);
    }
}
