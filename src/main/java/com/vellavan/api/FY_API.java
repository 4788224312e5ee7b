package com.vellavan.api;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Vector;


/**
 * <b>API class for communication with an RFID reader/writer.</b>
 */
public class FY_API {
    public static final int USB = 0;
    public static final int COM = 1;
    public static final int NET = 2;

    public static final int NOLINK = -1;

    /**
     * Every frame built here starts with this byte at index 0.
     */
    private static byte FY_SOF = (byte) 0xEF;

    /**
     * Replaced on each open call; only meaningful while LinkType is not NOLINK.
     */
    private FY_COMM comm = null;
    private static final String TAG = "FY_API";

    /**
     * Stays NOLINK after a failed open, so later commands return false instead of using the new
     * link.
     */
    private int LinkType = NOLINK;

    /**
     * Get the type of a link.
     * @return link type. Options are defined as USB, COM, NET, NOLINK
     */
    public int GetLinkType() {
        return LinkType;
    }

    /**
     * calculate crc16 and send/receive
     * @param  data
     *         message struct
     * @return true if succeed, otherwise false
     */
    private boolean crcAndSend_Receive(RFdata data) {
        char crc=0;
        // The CRC is computed over the whole SendData buffer, so stale bytes must already be
        // cleared; each builder calls data.clear() first.
        crc = FY_COMM.crc16(data.SendData);
        // The CRC is written into the buffer even when no link is open, so the caller's frame is
        // complete either way.
        data.SendData[(data.SendData[1] & 0xFF) - 1] = (byte) (crc % 256);
        data.SendData[data.SendData[1] & 0xFF] = (byte) (crc / 256);
        // Only a positive count from Send_Receive counts as success; zero or negative means
        // failure.
        if(comm != null && LinkType != NOLINK)
        {
            if (comm.Send_Receive(data) > 0)
                return true;
            else
                return false;
        }
        else
        {
            return false;
        }
    }

    /**
     * Static, so it needs no open link; lists the serial device paths that SerialPortFinder
     * reports.
     */
    public static String[] GetAllCOM()
    {
        SerialPortFinder mSerialPortFinder = new SerialPortFinder();
        return mSerialPortFinder.getAllDevicesPath();
    }

    /**
     * open the selected COM port.
     * @param  dev
     *         the COM port's file name
     * @param baudrate
     *         the COM port Baudrate
     * @return true if succeed, otherwise false
     */
    public boolean FY_OpenCOM(String dev, int baudrate, String cryptogram)
    {
        if(LinkType != NOLINK)
        {
            comm.close ();
            LinkType = NOLINK;
        }
        comm = new FY_COM (dev, baudrate, cryptogram);
        // LinkType becomes COM only when the new port reports open; otherwise it stays NOLINK.
        if (comm.isOpen)
        {
            LinkType = COM;
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Scan all USB Devices on USB Host
     *
     */
    public static UsbDevice[] ScanUSB(int vidToScan, int pidToScan)
    {
    	return FY_USB.scanUSB (vidToScan, pidToScan);
    }

    /**
     * Auto get the UsbDevice and open, before invoke this function, need invoke function @link{USB_init}
     * @param vidToScan
     *         USB device VID
     * @param pidToScan
     *         USB device PID
     * @return true if succeed, otherwise false
     *
     */
    public boolean FY_OpenUSB(int vidToScan, int pidToScan)
    {   
        if (vidToScan == 0xFFFE) {
            if ((pidToScan == 0x0091) || (pidToScan == 0x0092)) {
                UsbDevice[] res = ScanUSB(vidToScan, pidToScan);
                if (res != null) {
                    // The first device in the scan result is opened; any others are ignored.
                    return FY_OpenUSB (res[0]);
                }
            }
        }
    	return false;
    }

    /**
     * open the selected USB Device by UsbDevice object
     * @param udv
     *         the usb device
     * @return true if succeed, otherwise false
     */
    public boolean FY_OpenUSB(UsbDevice udv)
    {
        if(LinkType != NOLINK)
        {
            comm.close ();
            LinkType = NOLINK;
        }
        comm = new FY_USB(udv);
        if (comm.isOpen)
        {
            LinkType = USB;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Auto open USB device with the default VID and PID, need invoke @link{USB_init(Context)} firstly.
     * @return true if succeed, otherwise false
     *
     */
    public boolean FY_OpenUSB()
    {
        return FY_OpenUSB(0xFFFE, 0x0091);
    }

    /**
     * init the FY_USB class, should invoke this firstly if wanna use @link{FY_OpenUSB()} to open the USB reader.
     * @param context
     *         the activity context
     */
    public static void USB_init(Context context)
    {
    	FY_USB.init (context);
    }

    /**
     * when quit the activity, should invoke the function
     */
    public static void USB_exit()
    {
    	FY_USB.exit ();
    }


    /**
     * set USB listener
     */
    public static void setOnUsbListener(OnUsbListener onUsbListener)
    {
        FY_USB.setOnUsbListener(onUsbListener);
    }

    /**
     * open the selected Internet address and port.
     * @param  ip
     *         string, the Address of the internet
     * @param hostPort
     *         int, the scanner communication port
     * @return true if succeed, otherwise false
     */
    public boolean FY_OpenNET(String ip, int hostPort)
    {
        if(LinkType != NOLINK)
        {
            comm.close ();
            LinkType = NOLINK;
        }

		// Socket and host lookup failures are only printed, and the method then reports failure
		// through its return value.
		try
		{
			comm = new FY_NET(ip, hostPort);
		}
		catch (SocketException e)
		{
			e.printStackTrace();
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();
		}

        // The null check covers a constructor that threw before comm was assigned for the first
        // time.
        if (comm != null && comm.isOpen)
        {
            LinkType = NET;
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Close current port.
     *
     * @return true if succeed, false otherwise.
     */
    public boolean FY_Close() {
        if(comm != null && LinkType != NOLINK) {
            if (comm.close () == 0)
            {
                LinkType = NOLINK;
                return true;
            }
            else
            {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Send a message.
     * @param  data
     *         the message struct
     * @return true if succeed, otherwise false
     * 
     */
    synchronized public boolean FY_Send(RFdata data) {
        if(LinkType == NOLINK)
        {
            return false;
        }
        else
        {
            if (comm.Send(data.SendData) == 0)
                return true;
            else
                return false;
        }
    }

    /**
     * receive a message
     * @param  data
     *         return message struct
     *
     * @return true if succeed, otherwise false
     *
     */
    synchronized public boolean FY_Receive(RFdata data) {
        if(LinkType == NOLINK)
        {
            return false;
        }
        else
        {
            if (comm.Receive(data.RecvData) > 0)
                return true;
            else
                return false;
        }
    }

    /**
     * 网络连接下盘存标签，结果存入tag_list
     */
    synchronized public boolean FY_NETinventoryTag(Vector<byte[]> tag_list, RFdata data, byte scan_time) {
        if(LinkType != NET) {
            return false;
        } else {
            FY_NET netDev = (FY_NET)comm;

            data.clear();
            data.SendData[0] = FY_SOF;
            // L = 7, so the CRC goes at indices 6 and 7, right after scan_time at 5.
            data.SendData[1] = 7;
            data.SendData[2] = -1;
            data.SendData[3] = (byte) 0xFE;
            data.SendData[4] = 1;
            data.SendData[5] = scan_time;

            char crc=0;
            crc = FY_COMM.crc16(data.SendData);
            data.SendData[data.SendData[1] - 1] = (byte) (crc % 256);
            data.SendData[data.SendData[1]] = (byte) (crc / 256);

            // Tags found are appended to tag_list by the network link; a positive return counts as
            // success.
            if (netDev.NETinventoryTag(tag_list, data.SendData) > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 信号源干扰检测
     * @param data
     *        返回的信息
     * @param freqChannel
     *        频率索引号
     * @return true if succeed, otherwise false
     */
    public boolean FY_NoiseCheck(RFdata data, byte freqChannel)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 7;
        data.SendData[2] = -1;

        data.SendData[3] = (byte)0xF2;
        data.SendData[4] = (byte)0x06;
        data.SendData[5] = freqChannel;
        return crcAndSend_Receive (data);
    }

    /**
     * 写读写器配置数据块
     * @param data
     *         message struct
     * @param source_data
     *         8 bytes data
     * @param offset
     *         writing offset
     * @return true if succeed, otherwise false
     */
    public boolean FY_WriteCfgBlock(RFdata data, byte []source_data, byte offset)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1]  = 15;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xA5;
        // The sub-command at byte 4 separates the config commands sharing 0xA5: 1 writes, 0 reads,
        // 2 saves.
        data.SendData[4] = 1;
        data.SendData[5] = offset;
        for(int i=0; i<8; i++)
        {
            data.SendData[6+i] =source_data[i];
        }
        return crcAndSend_Receive (data);
    }

    /**
     * 读取一块区域中的所有配置数据
     * @param data
     *         message struct
     * @param offset
     *         reading offset
     * @return true if succeed, otherwise false
     */
    public boolean FY_ReadCfgBlock(RFdata data, byte offset)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1]  = 7;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xA5;
        data.SendData[4] = 0;
        data.SendData[5] = offset;
        return crcAndSend_Receive (data);
    }

    /**
     * 保存读写器配置数据到Flash 中
     * @param data
     *         message struct
     * @param offset
     *         save offset
     * @return true if succeed, otherwise false
     */
    public boolean FY_SaveCfgBlock(RFdata data, byte offset)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1]  = 7;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xA5;
        data.SendData[4] = 2;
        data.SendData[5] = offset;
        return crcAndSend_Receive (data);
    }

    /**
     * 重启读写器命令
     * @param data
     *         message struct
     * @return true if succeed, otherwise false
     */
    public boolean FY_RestartCfgBlock(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1]  = 6;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0x80;
        data.SendData[4] = 1;
        return crcAndSend_Receive (data);
    }


    /**
     * 检测设备信息
     *
     * @param data
     *        返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_OpenDevice(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = 0x78;
        data.SendData[4] = 1;
        return crcAndSend_Receive (data);
    }

    /**
     * 获取设备信息
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_GetDeviceInfoVersion(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = 0x78;
        data.SendData[4] = 0;
        return crcAndSend_Receive (data);
    }

    /**
     * 开关射频电源
     *
     * @param  data
     *         返回的信息
     * @param  openClose
     *         开或关电源
     * @return true if succeed, otherwise false
     */
    public boolean FY_Open_CloseRFPower(RFdata data, byte openClose)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 7;
        data.SendData[2] = -1;
        data.SendData[3] = 0x79;
        data.SendData[4] = 1;
        data.SendData[5] = openClose;

        return crcAndSend_Receive (data);
    }

    /**
     * 盘存标签
     *
     * @param  data
     *         返回的信息
     * @param step
     *        盘存时间
     * @return true if succeed, otherwise false
     */
    public boolean FY_InventoryTag(RFdata data, byte step)
    {
        if (LinkType == NET)
            return false;

        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 7;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = 1;
        data.SendData[5] = step;
        return crcAndSend_Receive (data);
    }

    /**
     * 获取某个特定标签信息
     *
     * @param  data
     *         返回的信息
     * @param  uid
     *         8字节的标签UID
     * @param unionCmd
     *         联合命令设置，1 = 使用UID指定标签
     * @return true if succeed, otherwise false
     */
    public boolean FY_GetOneTagInfo(RFdata data, byte[] uid, byte unionCmd)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionCmd == 1)
        {
            data.SendData[1] = 15;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6 + i] = uid[i];
            }
        }
        else
        {
            data.SendData[1] = 7;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x2B;
        data.SendData[5] = unionCmd;

        return crcAndSend_Receive (data);
    }

    /**
     * 读ISO15693 标签一个块
     *
     * @param  data
     *         返回的信息
     * @param  uid
     *         8字节的标签UID
     * @param  unionID
     *         联合命令设置
     * @param  block_address
     *         读取块地址
     * @param byteLen
     *        读取字节长度
     * @return true if succeed, otherwise false
     */
    public boolean FY_ReadCardOneBlock(RFdata data, byte[] uid, byte unionID,byte block_address, byte byteLen)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 17;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6 + i] = uid[i];
            }
            data.SendData[14] = block_address;
            data.SendData[15] = byteLen;
        }
        else
        {
            data.SendData[1] = 9;
            data.SendData[6] = block_address;
            data.SendData[7] = byteLen;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x20;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 读ISO15693 标签多个块
     *
     * @param  data
     *         返回的信息
     * @param  uid
     *         8字节的标签UID
     * @param  unionID
     *         联合命令设置
     * @param  blockAddr
     *         读取块地址
     * @param blockNum
     *        读取块个数
     * @return true if succeed, otherwise false
     */
    public boolean FY_ReadCardMultBlock(RFdata data, byte[] uid, byte unionID,byte blockAddr, byte blockNum)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 17;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6 + i] = uid[i];
            }
            data.SendData[14] = blockAddr;
            data.SendData[15] = blockNum;
        }
        else
        {
            data.SendData[1] = 9;
            data.SendData[6] = blockAddr;
            data.SendData[7] = blockNum;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x23;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 写ISO15693 标签一个块
     *
     * @param  data
     *         返回的信息
     * @param  uid
     *         8字节的标签UID
     * @param  unionID
     *         联合命令设置
     * @param  blockAddr
     *         块地址
     * @param sourceData
     *        写入块的4个字节数据
     * @return true if succeed, otherwise false
     */
    public boolean FY_WriteCardOneBlock(RFdata data, byte[] uid, byte unionID,byte blockAddr, byte[] sourceData)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 20;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6 + i] = uid[i];
            }
            data.SendData[14] = blockAddr;
            for(int i = 0; i < 4; i ++)
            {
                data.SendData[15 + i] = sourceData[i];
            }
        }
        else
        {
            data.SendData[1] = 12;
            data.SendData[6] = blockAddr;
            for(int i = 0; i < 4; i ++)
            {
                data.SendData[7 + i] = sourceData[i];
            }
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x21;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 写ISO15693 标签多个块
     *
     * @param  data
     *         返回的信息
     * @param  uid
     *         8字节的标签UID
     * @param  unionID
     *         联合命令设置
     * @param  blockAddr
     *         块地址
     * @param blockNum
     *        写入块的个数减一
     * @param sourceData
     *        写入块的数据
     * @return true if succeed, otherwise false
     */
    public boolean FY_WriteCardMultBlock(RFdata data, byte[] uid, byte unionID,byte blockAddr, byte blockNum, byte[] sourceData)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            // Example: blockNum = 1 writes 2 blocks, so L = 17 + 8 = 25, the data sits at 16..23,
            // and the CRC at 24..25.
            data.SendData[1] = (byte)(17 + 4 * (blockNum + 1));
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6 + i] = uid[i];
            }
            data.SendData[14] = blockAddr;
            data.SendData[15] = blockNum;
            for(int i = 0; i < blockNum + 1; i ++)
            {
                for(int j = 0; j < 4; j ++)
                {
                    data.SendData[16 + 4*i + j] = sourceData[4*i + j];
                }
            }
        }
        else
        {
            // Example: blockNum = 1 gives L = 9 + 8 = 17, with the data at 8..15.
            data.SendData[1] = (byte)(9 + 4 * (blockNum + 1));
            data.SendData[6] = blockAddr;
            data.SendData[7] = blockNum;
            for(int i = 0; i < blockNum + 1; i ++)
            {
                for(int j = 0; j < 4; j ++)
                {
                    data.SendData[8 + 4*i + j] = sourceData[4*i + j];
                }
            }
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x24;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 锁定ISO15693 标签一个块
     *
     * @param  data
     *         返回的信息
     * @param  uid
     *         8字节的标签UID
     * @param  unionID
     *         联合命令设置
     * @param  blockAddr
     *         块地址
     * 
     * @return true if succeed, otherwise false
     */
    public boolean FY_LockCardOneBlock(RFdata data, byte[] uid, byte unionID,byte blockAddr, byte byteLen)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 17;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6 + i] = uid[i];
            }
            data.SendData[14] = blockAddr;
            data.SendData[15] = byteLen;
        }
        else
        {
            data.SendData[1] = 9;
            data.SendData[6] = blockAddr;
            data.SendData[7] = byteLen;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x22;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }


    /**
     * 对标签写DSFID 值
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_WriteOneTagDSFID(RFdata data, byte[] uid, byte unionID,byte dsfid)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 16;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6+i] = uid[i];
            }

            data.SendData[14] = dsfid;
        }
        else
        {
            data.SendData[1] = 8;
            data.SendData[6] = dsfid;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x29;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 对指定标签锁定DSFID 值
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_LockOneTagDSFID(RFdata data, byte[] uid, byte unionID)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 15;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6+i] = uid[i];
            }
        }
        else
        {
            data.SendData[1] = 7;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x2A;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 对某个指定标签写AFI 值
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_WriteOneTagAFI(RFdata data, byte[] uid, byte unionID,byte afi)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 16;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6+i] = uid[i];
            }

            data.SendData[14] = afi;
        }
        else
        {
            data.SendData[1] = 8;
            data.SendData[6] = afi;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x27;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 对指定标签锁定AFI 值
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_LockOneTagAFI(RFdata data, byte[] uid, byte unionID)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 15;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[6+i] = uid[i];
            }
        }
        else
        {
            data.SendData[1] = 7;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFE;
        data.SendData[4] = (byte)0x28;
        data.SendData[5] = unionID;

        return crcAndSend_Receive (data);
    }

    /**
     * 激活某个指定标签的标签EAS 功能
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_EnableOneTagEAS(RFdata data, byte[] uid, byte unionID)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 17;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[8 + i] = uid[i];
            }
        }
        else
        {
            data.SendData[1] = 9;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xED;
        data.SendData[4] = (byte)0xA2;
        // These fixed bytes fill positions 5 and 6 for all four EAS commands; only byte 4 differs
        // between them.
        data.SendData[5] = 0x04;
        data.SendData[6] = 0x01;
        data.SendData[7] = unionID;

        return crcAndSend_Receive (data);
    }
    
    /**
     * 关闭某个指定标签的EAS 功能
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_BanOneTagEAS(RFdata data, byte[] uid, byte unionID)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 17;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[8 + i] = uid[i];
            }
        }
        else
        {
            data.SendData[1] = 9;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xED;
        data.SendData[4] = (byte)0xA3;
        data.SendData[5] = 0x04;
        data.SendData[6] = 0x01;
        data.SendData[7] = unionID;

        return crcAndSend_Receive (data);
    }
    
    /**
     * 锁定某个指定标签的EAS 功能，锁定后将无法再开启EAS 或关闭EAS
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_LockOneTagEAS(RFdata data, byte[] uid, byte unionID)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 17;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[8 + i] = uid[i];
            }
        }
        else
        {
            data.SendData[1] = 9;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xED;
        data.SendData[4] = (byte)0xA4;
        data.SendData[5] = 0x04;
        data.SendData[6] = 0x01;
        data.SendData[7] = unionID;

        return crcAndSend_Receive (data);
    }
    
    /**
     * 检查标签的EAS 功能状态
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_CheckOneTagEAS(RFdata data, byte[] uid, byte unionID)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        if(unionID == 1)
        {
            data.SendData[1] = 17;
            for(int i = 0; i < 8; i ++)
            {
                data.SendData[8 + i] = uid[i];
            }
        }
        else
        {
            data.SendData[1] = 9;
        }
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xED;
        data.SendData[4] = (byte)0xA5;
        data.SendData[5] = 0x04;
        data.SendData[6] = 0x01;
        data.SendData[7] = unionID;

        return crcAndSend_Receive (data);
    }
    
    /**
     * 识别标签的口令
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_VerifyPassword(RFdata data, byte[] uid, byte rwOrProt, byte[] pwd)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 20;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xC0;
        data.SendData[4] = (byte)0xB3;
        data.SendData[5] = 0x01;

        for (int i = 0; i < 8; i++) {
            data.SendData[i + 6] = uid[i];
            // The password copy rides on the first four passes of the UID loop.
            if (i < 4)
                data.SendData[i + 15] = pwd[i];
        }
        data.SendData[14] = rwOrProt;
        return crcAndSend_Receive (data);
    }
    
    /**
     * 修改标签的口令
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_ModifyPassword(RFdata data, byte[] uid, byte rwOrProt, byte[] pwd)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 20;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xC0;
        data.SendData[4] = (byte)0xB4;
        data.SendData[5] = 0x01;
        
        for (int i = 0; i < 8; i++) {
            data.SendData[i + 6] = uid[i];
            if (i < 4)
                data.SendData[i + 15] = pwd[i];
        }
        data.SendData[14] = rwOrProt;
        return crcAndSend_Receive (data);
    }
    
    /**
     * 关闭所有/某一类口令的修改功能，关闭后口令永远不能修改
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_LockPassword(RFdata data, byte[] uid, byte rwOrProt)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 16;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xC0;
        data.SendData[4] = (byte)0xB5;
        data.SendData[5] = 0x01;

        for (int i = 0; i < 8; i++) {
            data.SendData[i + 6] = uid[i];
        }
        data.SendData[14] = rwOrProt;
        return crcAndSend_Receive (data);
    }

    /**
     * 保护EAS 和AFI 的功能，执行了Protection 函数后AFI 和EAS 都只有识别功能，修改功能无效
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_EASAFIPasswordProtect(RFdata data, byte[] uid, byte rwOrProt)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 16;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xC0;
        data.SendData[4] = (byte)0xA6;
        data.SendData[5] = 0x01;

        for (int i = 0; i < 8; i++) {
            data.SendData[i + 6] = uid[i];
        }
        data.SendData[14] = rwOrProt;
        return crcAndSend_Receive (data);
    }
    
    /**
     * 给页/块加密，加密后这一页/块的内容读写都需要使用读写口令识别才可以
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_RunPageProtect(RFdata data, byte[] uid, byte figureaccessibility, byte areaaccessibility)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 17;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xC0;
        data.SendData[4] = (byte)0xB6;
        data.SendData[5] = 0x01;

        for (int i = 0; i < 8; i++) {
            data.SendData[i + 6] = uid[i];
        }
        data.SendData[14] = figureaccessibility;
        data.SendData[15] = areaaccessibility;
        return crcAndSend_Receive (data);
    }
    
    /**
     * 锁定页保护功能，锁定后将无法再控制页保护
     *
     * @param  data
     *         返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_LockPageProtect(RFdata data, byte[] uid, byte pagenum)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 16;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xC0;
        data.SendData[4] = (byte)0xB7;
        data.SendData[5] = 0x01;

        for (int i = 0; i < 8; i++) {
            data.SendData[i + 6] = uid[i];
        }
        data.SendData[14] = pagenum;
        return crcAndSend_Receive (data);
    }

    /**
     * 按OSFP 协议发送数据
     *
     * @param  data
     *         返回的信息
     * @param  InData
     *         需要发送的指令数据
     * @param  inLen
     *         发送的命令数据长度
     * @return true if succeed, otherwise false
     */
    public boolean FY_OSFPDataSend(RFdata data, byte[] InData, int inLen)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = (byte)(inLen + 7);
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xEE;
        data.SendData[4] = (byte)0xAA;
        data.SendData[5] = (byte)inLen;
        for (int i = 0; i < inLen; i++)
        {
            data.SendData[6 + i] = InData[i];
        }
        return crcAndSend_Receive (data);
    }

    /**
     * 模块管理
     * @param  data
     *         返回的信息
     * @param  mno
     *         指定模块
     * @param openClose
     *         打开或者关闭
     * @param defualt_set
     *         是否设置为默认值
     * @return true if succeed, otherwise false
     */
    public boolean FY_HardwareControl(RFdata data,byte mno, byte openClose, byte defualt_set)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 9;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xA6;
        data.SendData[4] = 3;
        data.SendData[5] = mno;
        data.SendData[6] = openClose;
        data.SendData[7] = defualt_set;
        return crcAndSend_Receive (data);
    }

    /**
     * 切换到某一根天线上进行工作
     * @param data
     *        返回的信息
     * @param  antNum
     *         指定天线号
     * @return true if succeed, otherwise false
     */
    public boolean FY_OpenAnt_One(RFdata data,byte antNum)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 7;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xA6;
        data.SendData[4] = 4;
        data.SendData[5] = antNum;
        return crcAndSend_Receive (data);
    }


    /**
     * 盘存ISO14443A 标签
     */
    public boolean FY_InventoryTagISO14443A(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 7;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFD;
        data.SendData[4] = 1;
        data.SendData[5] = 0;
        return crcAndSend_Receive (data);
    }

    /**
     * ISO14443A 扇区密钥认证，uid 4字节，key 6字节
     */
    public boolean FY_ISO14443AKeyAuthentication(RFdata data, byte[] uid, byte key_type, byte sector, byte[] key)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 18;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFD;
        data.SendData[4] = 5;
        for(int i=0;i<4;i++)
        {
            data.SendData[5+i] = uid[i];
        }
        data.SendData[9] = key_type;
        data.SendData[10] = sector;
        for(int i=0;i<6;i++)
        {
            data.SendData[11+i] =key[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
     * ISO14443A 读块
     */
    public boolean FY_ISO14443AReadBlock(RFdata data, byte[] uid, byte key_type, byte sector, byte block, byte[] key)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 19;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFD;
        data.SendData[4] = 3;
        for(int i=0;i<4;i++)
        {
            data.SendData[5+i] = uid[i];
        }
        data.SendData[9] = key_type;
        data.SendData[10] = sector;
        data.SendData[11] = block;
        for(int i=0;i<6;i++)
        {
            data.SendData[12+i] =key[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
     * ISO14443A 写块，写入数据长度为 sector_num*16 字节
     */
    public boolean FY_ISO14443AWriteBlock(RFdata data, byte[] uid, byte key_type, byte sector_num,byte block, byte[] key,byte[] write_data)
    {
        data.clear();
        // Example: sector_num = 1 gives 16 data bytes at 18..33, L = 35, and the CRC at 34..35.
        // write_data must hold sector_num * 16 bytes.
        int data_len = sector_num*16;
        data.SendData[0] = FY_SOF;
        data.SendData[1] = (byte)(19+data_len);
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFD;
        data.SendData[4] = 4;
        for(int i=0;i<4;i++)
        {
            data.SendData[5+i] = uid[i];
        }
        data.SendData[9] = key_type;
        data.SendData[10] = sector_num;
        data.SendData[11] = block;
        for(int i=0;i<6;i++)
        {
            data.SendData[12+i] =key[i];
        }
        for(int i=0;i<data_len;i++)
        {
            data.SendData[18+i] =write_data[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
     * ISO14443A 格式化写块，写入4字节数据
     */
    public boolean FY_ISO14443AFormatWriteBlock(RFdata data, byte[] uid, byte key_type, byte sector,byte[] key,byte[] write_data)
    {
        data.clear();

        data.SendData[0] = FY_SOF;
        data.SendData[1] = 22;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFD;
        data.SendData[4] = 6;
        for(int i=0;i<4;i++)
        {
            data.SendData[5+i] = uid[i];
            data.SendData[17+i] = write_data[i];
        }
        data.SendData[9] = key_type;
        data.SendData[10] = sector;
        for(int i=0;i<6;i++)
        {
            data.SendData[11+i] =key[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
     * ISO14443A 充值写块，写入4字节数据
     */
    public boolean FY_ISO14443ARechargeWriteBlock(RFdata data, byte[] uid, byte key_type,byte sector,byte block, byte[] key,byte[] write_data)
    {
        data.clear();

        data.SendData[0] = FY_SOF;
        data.SendData[1] = 23;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFD;
        data.SendData[4] = 7;
        for(int i=0;i<4;i++)
        {
            data.SendData[5+i] = uid[i];
            data.SendData[18+i] = write_data[i];
        }
        data.SendData[9] = key_type;
        data.SendData[10] = sector;
        data.SendData[11] = block;
        for(int i=0;i<6;i++)
        {
            data.SendData[12+i] =key[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
     * ISO14443A 回写块
     */
    public boolean FY_ISO14443ABackWriteBlock(RFdata data, byte[] uid, byte key_type,byte sector,byte block, byte[] key)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 19;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xFD;
        data.SendData[4] = 8;
        for(int i=0;i<4;i++)
        {
            data.SendData[5+i] = uid[i];
        }
        data.SendData[9] = key_type;
        data.SendData[10] = sector;
        data.SendData[11] = block;
        for(int i=0;i<6;i++)
        {
            data.SendData[12+i] =key[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
     * 开启全局广播应答
     * @param data
     *        返回的信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_NetScanDeviceInfo(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xCB;
        data.SendData[4] = 1;
        return crcAndSend_Receive(data);
    }

    /**
     * 写设备网络信息，每项4字节
     */
    public boolean FY_NetWriteDeviceInfo(RFdata data, byte[] ip, byte[] gateway, byte[] mac)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 18;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xCB;
        data.SendData[4] = 2;
        for(int i=0;i<4;i++)
        {
            data.SendData[5+i] = ip[i];
            data.SendData[9+i] = gateway[i];
            data.SendData[13+i] = mac[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
    *  道闸记录取数
    **/
    public boolean FY_DoorTakeRecords(RFdata data, short no, byte doorMode)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 10;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4] = 1;
        data.SendData[5] = (byte)((no >> 8) & 0xFF);
        data.SendData[6] = (byte)(no & 0xFF);
        data.SendData[7] = doorMode;
        data.SendData[8] = 1;
        return crcAndSend_Receive(data);
    }

    /**
    *  道闸获取系统记录进出信息
    **/
    public boolean FY_GetInOutInfo(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4] = 2;
        return crcAndSend_Receive(data);
    }

    /**
    *  道闸清除某个方向的信息
    **/
    public boolean FY_ClearInOutInfo(RFdata data, byte doorMode)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 7;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4] = 3;
        data.SendData[5] = doorMode;
        return crcAndSend_Receive(data);
    }

    /**
    *  道闸获取记录中的进出次数
    **/
    public boolean FY_InOutExchange(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4] = 4;
        return crcAndSend_Receive(data);
    }

    /**
     * 道闸设置时间
     * @param data_time
     *         时间数据
     * @return true if succeed, otherwise false
     */
    public boolean FY_SetSysTimer(RFdata data, byte[] data_time)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 12;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4]  = 5;
        for(int i = 0; i < 6; i ++)
        {
            data.SendData[5 + i] = data_time[i];
        }
        return crcAndSend_Receive(data);
    }

    /**
     * 道闸读取系统时间
     * @return true if succeed, otherwise false
     */
    public boolean FY_GetSysTimer(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4]  = 6;
        return crcAndSend_Receive(data);
    }

    /**
     * 道闸清除所有记录信息
     * @return true if succeed, otherwise false
     */
    public boolean FY_ClearAllRecordData(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4]  = 7;
        return crcAndSend_Receive(data);
    }

    /**
     * 道闸电控锁打开
     * @param doorMode
     *        指定方向
     * @return true if succeed, otherwise false
     */
    public boolean FY_AllDoorAlarm(RFdata data, byte doorMode)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 7;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xDB;
        data.SendData[4]  = 8;
        data.SendData[5] = doorMode;
        return crcAndSend_Receive(data);
    }

    /**
     * 发送重启下载命令
     * @return true if succeed, otherwise false
     */
    public boolean FY_ResartDowlnAPP(RFdata data)
    {
        data.clear();
        data.SendData[0] = FY_SOF;
        data.SendData[1] = 6;
        data.SendData[2] = -1;
        data.SendData[3] = (byte)0xB0;
        data.SendData[4]  = 1;
        return crcAndSend_Receive(data);
    }

}
