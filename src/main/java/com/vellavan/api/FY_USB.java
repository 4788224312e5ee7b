package com.vellavan.api;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.Collection;
import java.util.Vector;

/**
 * Function：RFID读头之USB通讯类。<BR>
 * Function：RFID Reader USB Communication Class.<BR>
 */
public class FY_USB extends FY_COMM {
    private final static String TAG = "FY_USB";//日志打印标志
    private final static String ACTION_USB_PERMISSION = "com.FY_rfid.api.USB_PERMISSION";
    private static boolean isHavePermission = false;//是否有USB权限
    private static boolean isInit = false;//USB广播初始化状态
    private static Context context = null;//对应用程序本地进程的引用
    private static USBReceiver usb_Receiver = null;//广播接收者对象引用
    private UsbDevice usb_dev = null;//USB设备
    private UsbManager usb_manager = null;//USB管理器
    private UsbDeviceConnection usb_conn = null;//USB设备连接
    private UsbInterface usb_Interface = null;//USB设备接口
    private UsbEndpoint epOut = null;//USB设备写端点
    private UsbEndpoint epIn = null;//USB设备读端点
    private UsbEndpoint epIn_initiative = null;//主动得到的USB设备读端点
    private UsbEndpoint epControl = null;//USB设备控制端点
    private PendingIntent intent = null;//意图
    private byte[] recv_buffer = null;//接收缓冲区对象引用
    private final int BUFFER_SIZE = 1024;//接收缓冲区大小
    private int recv_data_Len = 0;//接收数据长度
    private int recv_data_pos = 0;//接收数据下一个位置
    private final Integer buffer_sock = new Integer(0);//缓冲区锁对象

    /**
     * Opens only devices with vendor id 65534 and product id 145 or 146; any other device, or
     * null, leaves the object closed with no error reported.
     */
    public FY_USB(UsbDevice u_dev) {
        super();//调用父类构造
        if (u_dev != null) {//USB对象存在
            if ( u_dev.getVendorId() == 65534 && ((u_dev.getProductId() == 145) || u_dev.getProductId() == 146)) {
                open(u_dev);
            }
        }
    }

    /**
     * The scan method.
     *
     * @param vid - The value of vid.
     * @param pid - The value of pid.
     * @return UsbDevice[].
     */
    public static UsbDevice[] scanUSB(int vid, int pid) {
        // init must run first; until then this returns null, and it also returns null, never an
        // empty array, when nothing matches.
        if (context == null)//未初始化
            return null;//返回null
        UsbManager scanUsbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);//获取USB管理器
        if (scanUsbManager == null)//未得到USB管理器
            return null;//返回null
        Vector<UsbDevice> supportedDevices = new Vector<>();//支持的设备列表
        //枚举USB设备
        Collection<UsbDevice> Deviceslist = scanUsbManager.getDeviceList().values();//获得USB设备列表
        for (UsbDevice device : Deviceslist) {//遍历USB设备列表
            if (device.getVendorId() == vid && device.getProductId() == pid) {//找到 VID PID相等的USB设备
                supportedDevices.add(device);//添加到支持设备列表
            }
        }//遍历USB设备列表
        if (supportedDevices.size() > 0) {//如果有已扫描到的USB设备存在
            return supportedDevices.toArray(new UsbDevice[supportedDevices.size()]);//输出已扫描到的USB设备
        }
        return null;//未找到符合要求的USB设备，返回null
    }//scanUSB end.

    /**
     * The connection method.
     *
     * @param u_dev - The value of u_dev.
     * @return boolean.
     */
    private boolean connection(UsbDevice u_dev) {//建立USB设备连接
        // The field is assigned before the null check, so a failed call still overwrites any
        // previously held device.
        usb_dev = u_dev;
        if (usb_dev == null)
            return false;//没有USB设备,返回false
        usb_manager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);//获取USB管理器
        // Only interface 0 is used; if it has several endpoints of one direction, the last one
        // listed wins.
        usb_Interface = usb_dev.getInterface(0);//获得0号接口
        for (int i = 0; i < usb_Interface.getEndpointCount(); i++) {//遍历节点(端点)
            UsbEndpoint ep = usb_Interface.getEndpoint(i);//得到节点(端点)
            switch (ep.getType()) {
                case UsbConstants.USB_ENDPOINT_XFER_CONTROL:
                    epControl = ep;//得到控制端点
                    break;
                case UsbConstants.USB_ENDPOINT_XFER_BULK:
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {//得到写端点
                        epOut = ep;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {//得到读端点
                        epIn = ep;
                    }
                    break;
                case UsbConstants.USB_ENDPOINT_XFER_INT:
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {//得到写端点
                        epOut = ep;
                    }
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {//得到读端点
                        epIn = ep;
                    }
                    break;
                case UsbConstants.USB_ENDPOINT_XFER_ISOC:
                    break;
            }
        }//遍历节点(端点)end.
        // The static flag records the result of the last check, shared by every instance.
        boolean isPermissionGranted = usb_manager.hasPermission(usb_dev);//查看权限是否已经得获得
        isHavePermission = isPermissionGranted;//是否有权限，这个是静态全局变量方便调用
        if (isPermissionGranted) {//权限已经得获得
            usb_conn = usb_manager.openDevice(usb_dev);//打开设备连接
        } else {//权限未获得
            // requestPermission only shows the dialog and returns at once, so the hasPermission
            // check just after it still fails on a first attempt; the caller has to retry open
            // after the user grants access.
            usb_manager.requestPermission(usb_dev, intent);//请求权限
            if (!usb_manager.hasPermission(usb_dev)) {//权限未得到
                Log.e(TAG, "没有权限");//打印日志
                return false;//返回false
            }
            usb_conn = usb_manager.openDevice(usb_dev);//打开设备连接
        }
        if (usb_conn == null) {//不能连接到设备
            Log.e(TAG, "不能连接到设备");//打印日志
            return false;//返回false
        }
        // claimInterface is called with force true, which detaches any kernel driver bound to the
        // interface.
        if (usb_conn.claimInterface(usb_Interface, true) && usb_conn != null) {//成功申请到接口
        } else {//未成功申请到接口
            Log.e(TAG, "无法打开连接通道。");//打印日志
            usb_conn.close();//关闭连接
            return false;//返回false
        }
        return true;//操作成功，返回true
    }//connection end.

    /**
     * USB open.
     *
     * @param u_dev - The value of u_dev.
     * @return int.
     */
    public int open(UsbDevice u_dev) {
        // Requires the static init to have run, because the PendingIntent and UsbManager both come
        // from the stored Context.
        if (!isInit) {//未初始化
            return -1;//返回-1
        }
        intent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);//获取PendingIntent
        if (connection(u_dev)) {//设备连接成功
            // Draining runs only on the first successful open; it reads 256-byte chunks with a 500
            // ms timeout until a read returns 0 or less, discarding stale reader output.
            if (!isOpen) {//未打开
                isOpen = true;//已打开
                if (usb_conn != null && epIn != null) {//设备连接不为null 并且 读端点不为null
                    //读空设备中残留的数据
                    int len = 1;//长度为一
                    byte[] data = new byte[256];//数据数组
                    while (len > 0) {//有要读取的数据
                        len = usb_conn.bulkTransfer(epIn, data, 256, 500);//读取数据
                    }
                }
            }//end if
            return 0;
        } else {//设备连接失败
            return -1;
        }
    }//open end.

    /**
     * Write data to USB device.
     *
     * @param send_buff - The value of send_buff.
     * @return int.
     */
    @Override
    public int Send(byte[] send_buff) {
        if (!isOpen || usb_conn == null || epOut == null) {//未打开 或者-》设备连接为null 或者 写端点为null
            return -1;//返回-1
        }
        // Any partly parsed reply from an earlier exchange is dropped so it cannot be taken as the
        // answer to this command.
        clearBuffer();//清空数据
        // A frame's second byte holds its length minus one, so a value of 5 means 6 bytes are
        // sent. The USB report adds one leading byte carrying that count, giving 7 bytes on the
        // wire.
        int len = (send_buff[1] & 0x00FF) + 1;//计算数据长度
        byte[] buf = new byte[len + 1];//新建数组(待发送的数据数组)
        buf[0] = (byte) len;//设置长度
        //数据复制
        for (int i = 0; i < len; i++) {
            buf[i + 1] = send_buff[i];
        }//数据复制
        return usb_conn.bulkTransfer(epOut, buf, buf.length, 1000);//通过写端点发送数据
    }//Send-byte[] data end.

    /**
     * Read data from USB device.
     *
     * @param recvData - The value of recvData.
     * @return int.
     */
    @Override
    public int Receive(byte[] recvData) {
        if (!isOpen || usb_conn == null || epIn == null) {//未打开 或者-》设备连接为null 或者 读端点为null
            return -1;//返回-1
        }
        byte[] tx_data = null;//去掉首字节后的数据
        int ret = 0;//返回数值
        byte[] data = new byte[256];//数据数组
        long timeStart = System.currentTimeMillis();//返回当前时间(以毫秒为单位)
        long timeEnd = timeStart;//结束时间置为开始时间
        // Polls in 100 ms reads for up to 2 s in total; a timeout returns 0, not -1.
        while (timeEnd - timeStart < 2000) {//为达超时时间,超时时间2s
            ret = usb_conn.bulkTransfer(epIn, data, 256, 100);//通过读端点读取数据
            tx_data = null;
            // Each report begins with a length byte that is stripped here. When ret is 0 or
            // negative, tx_data stays null and len is not positive, so ParsePack only scans data
            // already buffered.
            int len = ret - 1;//数据长度
            if (ret > 0) {//读取到数据
                tx_data = new byte[len];//新建数据数组
                //数据复制
                for (int i = 0; i < len; i++) {
                    tx_data[i] = data[i + 1];
                }//数据复制end.
            }//end if
            if (ParsePack(tx_data, len, recvData)) {//成功解析数据包
                // The return value is the frame length taken from its own length byte, e.g. 0x05
                // gives 6.
                return (recvData[1] & 0x00FF) + 1;//返回总接收数据长度
            }
            timeEnd = System.currentTimeMillis();//返回当前时间(以毫秒为单位)
        }//end while
        return 0;//返回0
    }//Receive-byte[] data end.

    /**
     * Close USB device.
     *
     * @return int.
     */
    @Override
    public int close() {
        if (usb_conn != null) {//设备连接不为null
            // Release happens after close here; the connection reference is dropped either way.
            usb_conn.close();//关闭连接
            usb_conn.releaseInterface(usb_Interface);//释放接口
            usb_conn = null;//设备连接置为null
        }//end if
        usb_dev = null;//USB设备置为null
        isOpen = false;//标记已关闭
        return 0;//返回0
    }//close end.

    /**
     * Clear Receive data buffer.
     */
    @Override
    public void clearBuffer() {
        clearParse();//清除已解析数据
    }//clearBuffer end.

    @Override
    public int Send_Receive(RFdata fdata) {
        if (!isOpen)
            return -1;//返回-1
        int ret = Send(fdata.SendData);//发送数据
        // Here any non-negative byte count from bulkTransfer counts as success, unlike PC_COM,
        // which needs exactly 0.
        if (ret >= 0)//数据发送成功
            ret = Receive(fdata.RecvData);//接收
        return ret;//返回数据传输结果
    }//sendReceive end.

    /**
     * Registers the receiver on each call; calling it twice without exit leaves the first receiver
     * registered, and exit can then unregister only the latest one.
     */
    public static void init(Context context_new) {
        if (context_new == null) {//传入的Context为null
            return;//直接返回
        }
        isInit = true;//已初始化
        context = context_new;//Context引用
        usb_Receiver = new USBReceiver();//新建广播接收者对象
        IntentFilter filter = new IntentFilter();//新建过滤器对象
        filter.addAction(ACTION_USB_PERMISSION);//添加USB权限广播动作
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);//USB设备连接广播动作
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);//USB设备断开广播动作
        context.registerReceiver(usb_Receiver, filter);//注册广播
    }//init end.

    public static void exit() {
        if (!isInit) {//不存在初始化，直接返回
            return;
        }
        if (context != null) {//Context引用不为null
            if (usb_Receiver != null) {//广播不为null
                context.unregisterReceiver(usb_Receiver);//注销广播
                usb_Receiver = null;//广播引用置为null
            }//广播不为null end.
        }//Context引用不为null end.
        isInit = false;//未初始化
        context = null;//Context引用置为null
        mOnUsbListener = null;//监听器引用置为null
    }//exit end.

    public static class USBReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();//获取广播动作
            // The device extra is absent on permission broadcasts, and it is only dereferenced in
            // the attach and detach branches.
            UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);//获取USB设备对象
            if (ACTION_USB_PERMISSION.equals(action)) {//为USB权限广播动作
                // Set on any permission broadcast, without checking the granted extra, so a denial
                // also sets it.
                isHavePermission = true;//标记存在USB权限
            }//end if
            if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {//为USB设备连接广播动作
                if (dev.getVendorId() == 65534 && ((dev.getProductId() == 145) || (dev.getProductId() == 146))) {//为支持的USB设备
                    if (mOnUsbListener != null) {//监听器不为null
                        mOnUsbListener.onStateChanged(dev, true);//回调连接
                   }//监听器不为null end.
                }//为支持的USB设备 end.
            }//为USB设备连接广播动作 end.
            if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {//为USB设备断开广播动作
                if (dev.getVendorId() == 65534 && ((dev.getProductId() == 145) || (dev.getProductId() == 146))) {//为支持的USB设备
                    if (mOnUsbListener != null) {//监听器不为null
                        mOnUsbListener.onStateChanged(dev, false);//回调断开
                    }//监听器不为null end.
                }//为支持的USB设备 end.
            }//为USB设备断开广播动作 end.
       }//onReceive end.
    }//内部类end.

    private static OnUsbListener mOnUsbListener = null;

    /**
     * The setOnUsbListener method.
     *
     * @param listener - The value of listener.
     */
    public static void setOnUsbListener(OnUsbListener listener) {
        mOnUsbListener = listener;
    }

}//FY_USB end.
