/*
 * Drives a weighing scale over a serial port. A reader thread assembles 19-byte frames that begin
 * with 0xAA, or escaped frames that begin with 0x7D while a firmware upgrade runs. It turns weight
 * frames into net, tare, stability and state fields and posts a message to the caller's handler
 * after each update. The Order_ methods send a command, set g_iCalibration_Order_Flg to a code
 * naming the reply they expect, and poll every 100 ms until the reader thread clears that code and
 * leaves g_iCalibration_Order_Result, or until time runs out. A ReentrantLock is shared by the
 * reader thread, a once-a-second timer that reports a silent port, the weight getters and the
 * local tare methods. The frame buffers, the parser indices and the command flag are static, so
 * every instance shares them.
 */
package com.zensavik;

import norlavio.SerialPort;

import android.app.Activity;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements Runnable: run() is the body of the serial reader thread, which start() creates once
 * the port has opened.
 */
public class Longfly_Scale extends Activity implements Runnable{

	final String VERSION = "V3.20.220424";

	final boolean g_bVersionFlg = true     ;

	/**
	 * Holds the 12 bytes that a reply to command code 20 copies from frame bytes 2..13;
	 * Order_Upgate_Get_SN takes them from here.
	 */
	static byte[] g_buf_SN = new byte[20];
	/**
	 * Cap on g_iBuf_Tmp_Idx in both parsers; reaching it throws away the partly assembled frame
	 * and header search starts again.
	 */
	final static int BUFF_MAX = 50   ;  //接收缓存区大小
	/**
	 * Each mInputStream.read fills this buffer, and the parsers walk its first iPacketLen bytes. A
	 * read that returns fewer than its 1024 bytes ends the start-up drain loop in run().
	 */
	static byte[] g_buf_Tmp = new byte[1024];//串口端口接收缓存区
	private int g_iLogDebugFlg = 0        ;//=1 记录详细
	/**
	 * Assembly buffer for the frame in progress. g_iBuf_Tmp_Idx keeps its value between reads, so
	 * a frame split across two reads is completed by the second read.
	 */
	static byte[] g_buf_Date = new byte[50]  ;//输出缓存
	/**
	 * Copy of the first 19 bytes of the last 0x55 frame, made by BackUp_Buff and handed out by the
	 * debug getters.
	 */
	static byte[] g_buf_Date_Bak = new byte[50]  ;//0x55 数据备份
	/**
	 * run() routes every read to Parse_Resp_Packet_7d while this is nonzero. With 1 every byte is
	 * tested as a possible 0x7D header; with 2 a 0x7D frame is being collected.
	 */
	private static int g_iUpdateMode = 0  ; //升级模式: 0：普通模式    1：指令升级模式   2：BOOT模式
	/**
	 * Length byte (frame byte 2) of the 0x7D frame in progress; the frame is complete once length
	 * + 4 bytes are stored.
	 */
	static int g_iBuffLen_7D = 0  ;
	/**
	 * Set after a 0x7D inside a frame, so the byte that follows is stored as it is; a doubled 0x7D
	 * therefore becomes one data byte.
	 */
	static int g_i7DFlg = 0;

	static int g_iFenDuVaule_DefFlg = 0       ; //精度是否由构造参数指定
    /**
     * Set to 1 by Order_DigitalTare. While set, 0x5A frames without the tare bit keep the local
     * tare, and Order_Cancel_Tare removes the tare locally instead of sending a command.
     */
    static int g_iDigitalTare_Flg = 0        ;//软件去皮
    /**
     * Precision selector that e_scale_Algorithm reads. It is written by the three-argument
     * constructor (0..2), by Order_SetFuDu on success, and from byte 2 of a max-range reply.
     */
    static int g_iFenDuVaule = 0             ;//精度设置
	/**
	 * The first 0x55 frame after Init_Var only moves this from -1 to 0, and that frame is not used
	 * as a weight. It becomes 1 on the first 0x5A frame; after that, tare commands go to the
	 * device and 0x55 frames are backed up but ignored.
	 */
	static int g_iNew5A_Flg = -1             ;//新0x5A协议 -1  初始化 0:AD  1:分度值

	/**
	 * The reader loops run only while this is non-null, and the timer task cancels itself once it
	 * is null; stop() clears it.
	 */
	private Thread myThread = null;
	/**
	 * Indices 0..9 are probed by F1_fileIsExists; index 10 is the device opened when no probed
	 * file is chosen.
	 */
	String[] TTY_DEV = new String[]{
			"/dev/ttyACM0", "/dev/ttyACM1", "/dev/ttyACM2", "/dev/ttyACM3", "/dev/ttyACM4",
			"/dev/ttyACM5", "/dev/ttyACM6", "/dev/ttyACM7", "/dev/ttyACM8", "/dev/ttyACM9",
			"/dev/ttymxc3"};

    /**
     * Chosen by Init_Var before start() opens the port; OpenCOMPort and OpenCOMPort_Ex both open
     * TTY_DEV at this index.
     */
    private int TTY_DEV_Idx = 10   ;  //串口索引值  0~10
	final int bps = 115200       ;//串口波特率
	private SerialPort mSerialPort = null;
	private OutputStream mOutputStream;
	private InputStream mInputStream;
	private boolean bDeBug = false;
	/**
	 * Created on the constructing thread; it shows as a toast each string that thread_postmessage
	 * sends.
	 */
	private Handler handler;//声明一个消息处理器对象
	private Context mContext;
	/**
	 * Handler supplied by the caller. After every Handle_Weight_Resp it receives what = 100 with a
	 * rising counter in arg1.
	 */
	private Handler mHandler;
    /**
     * Time of the last stable report. Together with STABLE_TIMES it decides whether a small change
     * after a stable reading is ignored.
     */
    long g_lTimeStable = 0  ;//系统毫秒数
    private int g_iIdCount = 0     ;//Handle计数
	/**
	 * Last error state that was logged, so a run of identical error frames is logged once.
	 * Order_Upgate_Mode reads it to see whether the port had gone silent.
	 */
	private int g_iStateFlg_bak = 0      ;//状态数据备份
	/**
	 * Guards the weight fields shared by the reader thread, the timer and the getters. Every user
	 * takes it with tryLock and a timeout and gives up rather than blocking. It is created in
	 * Init_Var, so the constructor must finish before any method that takes it.
	 */
	ReentrantLock myLock = null        ;

	/**
	 * Wait in seconds for every tryLock of myLock that uses it; on expiry the caller logs and
	 * returns STATE_OTHER_ERR or drops its work.
	 */
	final long lTimeOut = 2            ;//超时秒数
	//------------------------------全局变量数-----------------
    final int DD_WEIGHT = 20	          ;//稳定误差值
	final boolean SPEED_FLG = false	        ;//used fast
	boolean g_bSpeedFlg_bak = true	        ;//全速标志备份
	/**
	 * Written only by Handle_Weight_Resp and reset to 0 on any error state. The local tare in
	 * Order_Tare needs it at STABLE_ABLE.
	 */
	private int g_iWeight_Stable_Flg     ;//重量稳定标志 0:非稳定  1：稳定
    private int g_iNetweight             ;//净重
    private int g_iTareweight            ;//皮重
	/**
	 * Stays 0 until the parser sends its first max-range read, and the parser does not send again
	 * once it is 1 or more. While the range is unknown, the timer raises it by one per active
	 * second up to 4.
	 */
	private int g_iMaxweight_ReadTimes   ;
	/**
	 * Order_Read_Para_MaxKg sets 1 while a reply is pending. A 0xF6 reply, or a 0x55 frame whose
	 * range is neither 2 nor 5, sets 2. A silent second on the timer sets 0 again.
	 */
	private int g_iMaxweightFlg          ;//量程读取标志 0:未读  1:读失败  2:已读到
	private int g_iMaxweight             ;//量程
    /**
     * Last state given to Handle_Weight_Resp; the getters return it when they get the lock.
     */
    private int g_iStateFlg              ;//状态
	/**
	 * Identical readings needed to turn an unstable reading stable: with 1, the second frame with
	 * the same weight is reported stable.
	 */
	final int STABLE_NUM = 1           ;//稳定次数
	/**
	 * Milliseconds after the last stable report during which a change of up to DD_WEIGHT is
	 * ignored.
	 */
	final int STABLE_TIMES = 800       ;//稳定时间
	/**
	 * Negative states. Handle_Weight_Resp keeps the weight for STATE_OVER and STATE_LESS but sets
	 * net, tare and the stable flag to zero for STATE_NOZERO, NOANY, NEEDZERO, COM_NODATA,
	 * CRC_WRONG, DATA_WRONG and NEEDZERO_ERR.
	 */
	final int STATE_OVER = -2          ;//超过量程
	final int STATE_LESS = -1          ;//低于量程
	final int  STATE_OK = 0            ;
	final int STATE_NOZERO = -3        ;//未置零
	final int STATE_NOANY = -4         ;//未校准
	final int STATE_NEEDZERO = -5      ;//未清零
	final int STATE_COM_NODATA = -6    ;//数据缺失
	final int STATE_CRC_WRONG = -7     ;//校验错
	final int STATE_DATA_WRONG = -8    ;//数据错
	final int STATE_UPDATE_MODE = -9   ;//升级模式


	/**
	 * Also the return value of the getters and of the local tare methods when myLock cannot be had
	 * within lTimeOut seconds.
	 */
	final int STATE_OTHER_ERR = -10        ;//别的错误
	final int STATE_NEEDZERO_ERR = -11      ;//读FLASH 数据错误

	final int STABLE_ABLE = 1          ;//重量稳定标志 0:非稳定  1：稳定
	final int UN_STABLE_ABLE = 0       ;//重量稳定标志 0:非稳定  1：稳定
	final int ORDER_DELAY_TIME = 50    ;//每条指令延迟时间
    /**
     * The wait loops poll every 100 ms, so 3 seconds is 30 polls before the command is marked
     * failed with result -1.
     */
    final int ORDER_OVER_TIME_S = 3    ;//指令超时时间 3S

	//升级相关指令
    final byte ORDER_UPGATE_CHECK = 0x45;//校验上次发送的SN
	final byte ORDER_UPGATE_ERASER = 0x40;//校擦除FLASH命令
	final byte ORDER_UPGATE_DATA = 0x44    ;//发送数据
	final byte ORDER_UPGATE_END = (byte) 0xee;//发送升级完成命令

	//指令加密标志
    final byte ENCRYPT = 1             ;//加密
    final byte DECRYPT = 0             ;//解密
    /**
     * Bit that Lock_Unlock ORs into a_flag[0] after encrypting.
     */
    final byte LOCKFLAG = 0x02         ;

    /**
     * Nine-byte payload that ByteLCmp compares against bytes 3..11 of a 0x7D frame whose length
     * byte is 9. It completes command code 21, or switches the reader into update mode when no
     * command is pending.
     */
    byte[] CMD_BACK = {0x45, 0x42, 0x53, 0x4C, 0x52, 0x65, 0x61, 0x64, 0x79};
    /**
     * Four 32-bit words used by Tea_Encrypt; the low byte of word 1 is the starting key for
     * LockDataBlock.
     */
    final long[] CRYPT_KEY = {0x00000000L, 0x00000000L, 0x00000000L, 0x00000000L};//加密密钥，按设备填写

    /**
     * print_String and print_String_Len send nothing while this is false; OpenCOMPort flips it on
     * open and close.
     */
    private boolean isComOpen = false   ;//串口打开标志
	/**
	 * Code of the reply being waited for, cleared to 0 by the parser. Codes: 1 clear zero, 2 zero
	 * calibration, 3 weight calibration, 4/5 close/open state, 6 read state, 7 version, 8 set
	 * accumulated weight, 9 read parameters, 10 set range, 11 range read without a wait, 12 open
	 * set, 13/14 beep, 15 precision, 16/17 tare and cancel tare, 18/19 speed, 20 SN, 21-25
	 * upgrade, 32 key block, 33/34 SN halves.
	 */
	private static int g_iCalibration_Order_Flg;//校准中标志 :0 无指令   
	/**
	 * Result left by the parser or by a timed-out wait: 0 success, -1 failure, -2 where a reply
	 * means "not allowed", and for read commands a value taken from the reply.
	 */
	private int g_iCalibration_Order_Result;//执行结果 =-1 ：失败
	/**
	 * Shared counter. Every command resets it before sending. While a command is pending it counts
	 * replies that do not match, and the 51st fails the command. In weight handling it counts
	 * repeated identical readings toward STABLE_NUM.
	 */
	long g_lTime = 0                 ;//指令超时用
	/**
	 * Twelve bytes from a version reply (frame bytes 2..13), copied out by Order_ReadVer.
	 */
	byte[] g_buf_Ver = new byte[20]     ;
	/**
	 * Sixteen bytes from an SN-half reply (frame bytes 2..17); Order_Read_Sn clears it before each
	 * half.
	 */
	byte[] g_buf_Rec = new byte[20]     ;
	/**
	 * Filled from bytes 6..9 of a code-9 reply and g_iuse_add_weight from bytes 10..13, both
	 * little-endian.
	 */
	int  g_ibd_add_weight = 0         ;
	int  g_iuse_add_weight = 0        ;

	//数据计数
	static int g_iBuf_Tmp_Idx = 0 ;
    static int g_iBuf_Tmp_Idx_NOBegin = 0;
    /**
     * Consecutive good frames outside command handling, capped at 10 and reset by a bad or command
     * frame. At the third good frame in a row (value 2 when tested) the parser sends a range read.
     */
    private static int g_RightDataTimes = 0;
	final int CUSTOM_15Kg_1g = 0       ;
	/**
	 * Running total of bytes read. The timer compares it with g_lReadComDataTotal_bak each second
	 * to spot a silent port.
	 */
	long g_lReadComDataTotal = 0       ;//每秒读数据计数
	long g_lReadComDataTotal_bak = 0   ;//每秒读数据计数备份
	/**
	 * Set once any read has returned. COM_NODATA reopens the port only when this is 1, so a port
	 * that never delivered data is not reopened.
	 */
	private int g_HasData = 0;
	/**
	 * Set to 1 when Handle_Weight_Resp reopens the port; only Init_Var clears it, so the reopen
	 * happens at most once per Init_Var.
	 */
	private int g_OpenCom_Flg = 0      ;//打开串口标志 0:正常    1：正在重连
	/**
	 * Lock-timeout counters; the timeout is written to the BD log on the first and then on every
	 * tenth occurrence.
	 */
	long g_LockTimeOut_Num_Com = 0        ;//Lock休眠2S的计数器
	long g_LockTimeOut_Num_GetWeight = 0  ;
	/**
	 * Which holder took myLock last: 1 getters, 2 debug getters, 3 Order_Tare, 4 digital tare, 5
	 * cancel tare, 7 timer, 8 reader. It is printed when a tryLock times out.
	 */
	long g_LockFlg = 0			;//最近加锁位置

	/**
	 * Resets instance and static state to start-up values, creates myLock and picks the serial
	 * device. Longfly_Scale_Init calls it before start(), because the reader thread and the timer
	 * both use the lock.
	 */
	void Init_Var()
	{
		g_iUpdateMode = 0;
		g_iBuffLen_7D = 0  ;
		g_i7DFlg = 0;

		g_HasData = 0;
		g_OpenCom_Flg= 0  ;
		g_iNew5A_Flg = -1;

		g_iDigitalTare_Flg = 0;
		g_iFenDuVaule = 0;
		g_iFenDuVaule_DefFlg = 0;

		isComOpen = false   ;//串口打开标志
		g_bSpeedFlg_bak = true	        ;//全速标志备份


		g_lTime = 0  ;
		g_lTimeStable = 0  ;//系统毫秒数
		g_iNetweight = 0  ;//净重
		g_iTareweight = 0  ;//皮重
		g_iMaxweight_ReadTimes = 0  ;
		g_iMaxweightFlg = 0  ;
		g_iMaxweight = 0  ;//量程
		g_iWeight_Stable_Flg = 0  ;//重量稳定标志 0:非稳定  1：稳定
		g_iStateFlg_bak = 0  ;
		g_iStateFlg = 0  ;
		g_iCalibration_Order_Flg = 0  ;
		g_iCalibration_Order_Result = 0  ;

		//数据计数
		g_iBuf_Tmp_Idx_NOBegin = 0  ;
		g_iBuf_Tmp_Idx = 0  ;
		g_RightDataTimes = 0  ;
		g_iIdCount = 0  ;//Handle计数
		g_lReadComDataTotal = 0  ;//计数
		g_lReadComDataTotal_bak = 0  ;//计数

		g_LockTimeOut_Num_Com = 0;
		g_LockTimeOut_Num_GetWeight = 0;
		myLock = new ReentrantLock() ;

		// Default index 10. Only when F1_Find_Dev sees the USB device with the matched ids is the
		// first existing /dev/ttyACM0..9 used; if none of those files exists the index stays 10.
		TTY_DEV_Idx = 10   ;
		if(F1_Find_Dev())
		{
			int iDevIdx = F1_fileIsExists();
			if(iDevIdx>=0 && iDevIdx<=9)
				TTY_DEV_Idx = iDevIdx;
		}
	}
	/**
	 * The message is dropped when no handler was supplied.
	 */
	void NotifyMainActivity(int iTmp1) {
		Message _msg = Message.obtain();
		_msg.arg1 = iTmp1;
		_msg.what = 100;
		if (null != mHandler) {
			mHandler.sendMessage(_msg);
		}
	}
	/**
	 * Copies the shared weight fields under myLock and returns the last state, or STATE_OTHER_ERR
	 * when the lock is not free within lTimeOut seconds. Each array needs at least one element. If
	 * the wait is interrupted, the arrays are left untouched and the last state is returned.
	 */
	public int get_weights_longfly(int[] iNetWeight, int[] iTareWeight, int[] iStable_Flg) {

		try {
			if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)){
				try {
					g_LockFlg = 1;
					Lf_Logi("get_weights_longfly", "Lock");
					iNetWeight[0] = g_iNetweight;
					iTareWeight[0] = g_iTareweight;
					iStable_Flg[0] = g_iWeight_Stable_Flg;
				} finally {
					Lf_Logi("get_weights_longfly", "UnLock");
					myLock.unlock();
				}
			}
			else
			{
				g_LockTimeOut_Num_GetWeight+=1;
				if(g_LockTimeOut_Num_GetWeight==1 || g_LockTimeOut_Num_GetWeight%10==0)
					Lf_log.BD("get_weights_longfly","GetLock Time Out:"+String.valueOf(g_LockTimeOut_Num_GetWeight)+" LockFlg: "+String.valueOf(g_LockFlg),'i');
				Lf_Loge("get_weights_longfly", "GetLock Time Out");
				return STATE_OTHER_ERR;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return g_iStateFlg;
	}

	//获取重量（含量程）
	public int get_weights_longfly(int[] iNetWeight, int[] iTareWeight, int[] iStable_Flg,int[] iState) {

		try {
			if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)){
				try {
					g_LockFlg = 1;
					Lf_Logi("get_weights_longfly", "Lock");
					iNetWeight[0] = g_iNetweight;
					iTareWeight[0] = g_iTareweight;
					iStable_Flg[0] = g_iWeight_Stable_Flg;
					iState[0] = g_iMaxweight;
				} finally {
					Lf_Logi("get_weights_longfly", "UnLock");
					myLock.unlock();
				}
			}
			else
			{
				g_LockTimeOut_Num_GetWeight+=1;
				if(g_LockTimeOut_Num_GetWeight==1 || g_LockTimeOut_Num_GetWeight%10==0)
					Lf_log.BD("get_weights_longfly","GetLock Time Out:"+String.valueOf(g_LockTimeOut_Num_GetWeight)+" LockFlg: "+String.valueOf(g_LockFlg),'i');
				Lf_Loge("get_weights_longfly", "GetLock Time Out");
				return STATE_OTHER_ERR;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return g_iStateFlg;
	}

	/**
	 * Also copies the first 19 bytes of the last 0x55 frame into iDebugWeight, which must hold at
	 * least 19 bytes. Its lock timeouts do not raise g_LockTimeOut_Num_GetWeight.
	 */
	public int get_weights_longfly_debug(int[] iNetWeight, int[] iTareWeight, int[] iStable_Flg, byte[] iDebugWeight)
	{
		try {
			if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)){
				try {
					g_LockFlg = 2;
					Lf_Logi("get_weights_longfly_debug", "Lock");
					iNetWeight[0] = g_iNetweight;
					iTareWeight[0] = g_iTareweight;
					iStable_Flg[0] = g_iWeight_Stable_Flg;
					for (int ii = 0; ii<19; ii++)  //g_buf_Date_Bak 代替 g_buf_Date
					{
						iDebugWeight[ii] = g_buf_Date_Bak[ii];
					}
				} finally {
					Lf_Logi("get_weights_longfly_debug", "UnLock");
					myLock.unlock();
				}
			}
			else
			{
				Lf_Loge("get_weights_longfly_debug", "GetLock Time Out");
				return STATE_OTHER_ERR;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return g_iStateFlg;
	}

	/**
	 * Debug copy as above, with the range written to iState[0].
	 */
	public int get_weights_longfly_debug(int[] iNetWeight, int[] iTareWeight, int[] iStable_Flg, byte[] iDebugWeight,int[] iState)
	{
		try {
			if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)){
				try {
					g_LockFlg = 2;
					Lf_Logi("get_weights_longfly_debug", "Lock");
					iNetWeight[0] = g_iNetweight;
					iTareWeight[0] = g_iTareweight;
					iStable_Flg[0] = g_iWeight_Stable_Flg;
					iState[0] = g_iMaxweight;
					for (int ii = 0; ii<19; ii++)  //g_buf_Date_Bak 代替 g_buf_Date
					{
						iDebugWeight[ii] = g_buf_Date_Bak[ii];
					}
				} finally {
					Lf_Logi("get_weights_longfly_debug", "UnLock");
					myLock.unlock();
				}
			}
			else
			{
				Lf_Loge("get_weights_longfly_debug", "GetLock Time Out");
				return STATE_OTHER_ERR;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return g_iStateFlg;
	}

	/**
	 * Allowed only while no tare is held, otherwise -2 with nothing sent. Waits for reply code 1:
	 * 0x68 means success and clears the tare; 0x33 or 0x69 is taken as the answer but gives -1,
	 * and a timeout also gives -1.
	 */
	public int Order_Clear_Zero() {
		if (g_iTareweight <= 0)
		{
			Lf_log.BD("Order_Clear_Zero","Current Weight:"+String.valueOf(g_iNetweight)+":"+String.valueOf(g_iTareweight)+":"+String.valueOf(g_iWeight_Stable_Flg),'i');
			// Command frame layout used throughout: 0xAA, 0x01, command byte, parameters in bytes
			// 3..6, and in byte 7 the low byte of the sum of bytes 0..6 plus 1. Here 0xAA + 0x01 +
			// 0x04 = 0xAF, plus 1 = 0xB0.
			byte[] buf = new byte[8];
			buf[0] = (byte) 0xaa;
			buf[1] = 0x01;
			buf[2] = 0x04;
			buf[7] = (byte)0xb0;
			g_lTime = 0			                     ;
			g_iCalibration_Order_Flg = 1             ;
			print_String(buf);
			int jj = 0;
			// The reader thread clears the flag when a matching reply arrives. After 30 polls of
			// 100 ms the loop sets failure itself, which also ends the loop.
			while (g_iCalibration_Order_Flg > 0) {
				Thread_Sleep(100) ;
				jj += 1;
				if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
				{
					g_iCalibration_Order_Flg = 0;
					g_iCalibration_Order_Result = -1;
				}
			}


			if (g_iCalibration_Order_Result < 0) { return -1; } else { return 0; }
		} else { return -2; }
	}
	/**
	 * Once 0x5A frames have been seen, the device performs the tare. Otherwise the tare is taken
	 * locally under myLock, and -1 means the preconditions were not met.
	 */
	public int Order_Tare() {
		int iReturn = -1;
		if(g_iNew5A_Flg == 1)
		{
			iReturn = Order_Tare_New();
		}
		else
		{
			try {
				if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)){
					try {
						g_LockFlg = 3;
						Lf_Logi("Order_Tare", "Lock");
						// Local tare needs a stable reading, no current tare and a positive net.
						// Example: net 250, tare 0 becomes tare 250, net 0; the gross that later
						// frames are compared with stays 250.
						if (g_iWeight_Stable_Flg == STABLE_ABLE && g_iTareweight == 0)
						{
							if (g_iNetweight > 0)
							{
								g_iTareweight = g_iNetweight;
								g_iNetweight = 0;
								iReturn = 0;
							}
						}
					} finally {
						Lf_Logi("Order_Tare", "UnLock");
						myLock.unlock();

					}
				}
				else
				{
					Lf_Loge("Order_Tare", "GetLock Time Out");
					iReturn = STATE_OTHER_ERR;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return iReturn;
	}

	/**
	 * Same preconditions as the local tare, checked without the lock. Waits for code 16: 0x00 is
	 * success, 0xFF or 0x11 is accepted as the answer but gives -1. The new tare then comes in
	 * through the tare bit of later 0x5A frames.
	 */
	private int Order_Tare_New() {
		int iReturn = -1;
		if (g_iWeight_Stable_Flg == STABLE_ABLE && g_iTareweight == 0)
		{
			if (g_iNetweight > 0)
			{
				byte[] buf = new byte[8];
				buf[0] = (byte) 0xaa;
				buf[1] = 0x01;
				buf[2] = (byte) 0xfc;
				buf[7] = (byte)0xa8;
				g_lTime = 0			                     ;
				g_iCalibration_Order_Flg = 16             ;
				print_String(buf);
				int jj = 0;
				while (g_iCalibration_Order_Flg > 0) {
					Thread_Sleep(100) ;
					jj += 1;
					if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
					{
						g_iCalibration_Order_Flg = 0;
						g_iCalibration_Order_Result = -1;
					}
				}
				if (g_iCalibration_Order_Result < 0) { return -1; } else { return 0; }
			}
		}
		return iReturn;
	}
	/**
	 * Sets the tare to a given value while keeping the gross: net += old tare - new tare. Example:
	 * net 500 with tare 0 and itm_weight 200 gives tare 200, net 300. A value of 0 or less changes
	 * nothing and returns -1.
	 */
	public int Order_DigitalTare(int itm_weight)
	{
		int iReturn = -1;
		try {
			if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)){
				try {
					g_LockFlg = 4;
					Lf_Logi("Order_DigitalTare", "Lock");
					if(itm_weight>0)
					{
						int iOldTm = g_iTareweight;
						g_iTareweight = itm_weight;
						g_iNetweight += iOldTm;
						g_iNetweight -= g_iTareweight;
						g_iDigitalTare_Flg = 1;
						iReturn = 0;
					}
				} finally {
					Lf_Logi("Order_DigitalTare", "UnLock");
					myLock.unlock();
				}
			}
			else
			{
				Lf_Loge("Order_DigitalTare", "GetLock Time Out");
				iReturn = STATE_OTHER_ERR;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return iReturn;
	}
	/**
	 * Sent to the device only when 0x5A frames are in use and the tare was not set by
	 * Order_DigitalTare. Otherwise the tare is moved back into net under myLock, which also clears
	 * the digital-tare mark.
	 */
	public int Order_Cancel_Tare() {
		int iReturn = -1;
		if (g_iNew5A_Flg == 1 && g_iDigitalTare_Flg == 0) {
			iReturn = Order_Cancel_Tare_New();
		} else {
			try {
				if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)) {
					try {
						g_LockFlg = 5;
						Lf_Logi("Order_Cancel_Tare", "Lock");
						if (g_iTareweight > 0) {
							g_iNetweight += g_iTareweight;
							g_iTareweight = 0;
							iReturn = 0;
							g_iDigitalTare_Flg = 0;
						}
					} finally {
						Lf_Logi("Order_Cancel_Tare", "UnLock");
						myLock.unlock();
					}
				} else {
					Lf_Loge("Order_Cancel_Tare", "GetLock Time Out");
					iReturn = STATE_OTHER_ERR;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return iReturn;
	}
	/**
	 * Sends only while a tare is held and waits for code 17; reply 0x00 is success, 0xFF or 0x11
	 * gives -1. Without a tare it returns -1 at once.
	 */
	private int Order_Cancel_Tare_New() {
		int iReturn = -1;
		if (g_iTareweight > 0) {
			byte[] buf = new byte[8];
			buf[0] = (byte) 0xaa;
			buf[1] = 0x01;
			buf[2] = (byte) 0xfd;
			buf[7] = (byte)0xa9;
			g_lTime = 0			                     ;
			g_iCalibration_Order_Flg = 17             ;
			print_String(buf);
			int jj = 0;
			while (g_iCalibration_Order_Flg > 0) {
				Thread_Sleep(100) ;
				jj += 1;
				if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
				{
					g_iCalibration_Order_Flg = 0;
					g_iCalibration_Order_Result = -1;
				}
			}
			if (g_iCalibration_Order_Result < 0) { return -1; } else { return 0; }
		}
		return iReturn;
	}
	public int Order_Calibration_Zero() {
		return Order_Calibration(0);
    }

    public int Order_Calibration_15kg() {
        return Order_Calibration(15);
    }

	/**
	 * Only 0, 2, 5, 10, 15, 20, 100, 150 and 300 kg have frames. Any other value sends nothing,
	 * logs the 0 kg name and fails with -1. Bytes 3..4 hold the weight in kilograms, low
	 * byte first: 300 is 0x2C, 0x01.
	 */
	public int Order_Calibration(int iweight) {
		int iReturn = 0;
		int iOrder_Flg = 0;
		// Indexed by iOrder_Flg, which stays 0 for an unsupported weight.
		String sName[] = new String[]{ "Calibration 0kg" ,"Calibration 2kg", "Calibration 5kg",  "Calibration 10kg", "Calibration 15kg", "Calibration 20kg", "Calibration 100kg", "Calibration 150kg", "Calibration 300kg"};

		// Only the zero frame uses command 0x02 and waits for code 2. The weight frames use
		// command 0x03 with the weight in bytes 3..4 and wait for code 3. Every byte 7 follows the
		// sum-plus-one rule, for example 0xAA + 0x01 + 0x02 = 0xAD, plus 1 = 0xAE.
		byte[] buf1 = new byte[8];
		buf1[0] = (byte) 0xaa;
		buf1[1] = 0x01;
		buf1[2] = 0x02;
		buf1[7] = (byte) 0xae;

		byte[] buf2 = new byte[8];
		buf2[0] = (byte) 0xaa;
		buf2[1] = 0x01;
		buf2[2] = 0x03;
		buf2[3] = (byte) 0x02;
		buf2[5] = (byte) 0x05;
		buf2[7] = (byte) 0xb6;


		byte[] buf5 = new byte[8];
		buf5[0] = (byte) 0xaa;
		buf5[1] = 0x01;
		buf5[2] = 0x03;
		buf5[3] = (byte) 0x05;
		buf5[5] = (byte) 0x05;
		buf5[7] = (byte) 0xb9;

		byte[] buf10 = new byte[8];
		buf10[0] = (byte) 0xaa;
		buf10[1] = 0x01;
		buf10[2] = 0x03;
		buf10[3] = (byte) 0x0a;
		buf10[5] = (byte) 0x05;
		buf10[7] = (byte) 0xbe;

		byte[] buf15 = new byte[8];
		buf15[0] = (byte) 0xaa;
		buf15[1] = 0x01;
		buf15[2] = 0x03;
		buf15[3] = (byte) 0x0f;
		buf15[5] = (byte) 0x05;
		buf15[7] = (byte) 0xc3;

		byte[] buf20 = new byte[8];
		buf20[0] = (byte) 0xaa;
		buf20[1] = 0x01;
		buf20[2] = 0x03;
		buf20[3] = (byte) 0x14;
		buf20[5] = (byte) 0x05;
		buf20[7] = (byte) 0xc8;

		byte[] buf100 = new byte[8];
		buf100[0] = (byte) 0xaa;
		buf100[1] = 0x01;
		buf100[2] = 0x03;
		buf100[3] = (byte) 0x64;
		buf100[5] = (byte) 0x05;
		buf100[7] = (byte) 0x18;

		byte[] buf150 = new byte[8];
		buf150[0] = (byte) 0xaa;
		buf150[1] = 0x01;
		buf150[2] = 0x03;
		buf150[3] = (byte) 0x96;
		buf150[5] = (byte) 0x05;
		buf150[7] = (byte) 0x4a;

		byte[] buf300 = new byte[8];
		buf300[0] = (byte) 0xaa;
		buf300[1] = 0x01;
		buf300[2] = 0x03;
		buf300[3] = (byte) 0x2c;
		buf300[4] = (byte) 0x01;
		buf300[5] = (byte) 0x05;
		buf300[7] = (byte) 0xe1;

		g_lTime = 0                            ;

		if (iweight == 0)
		{
			g_iCalibration_Order_Flg = 2;
			iOrder_Flg = 0;
			print_String(buf1);
		}
		else if (iweight == 2)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 1;
			print_String(buf2);
		}
		else if (iweight == 5)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 2;
			print_String(buf5);
		}
		else if (iweight == 10)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 3;
			print_String(buf10);
		}
		else if (iweight == 15)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 4;
			print_String(buf15);
		}
		else if (iweight == 20)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 5;
			print_String(buf20);
		}
		else if (iweight == 100)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 6;
			print_String(buf100);
		}
		else if (iweight == 150)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 7;
			print_String(buf150);
		}
		else if (iweight == 300)
		{
			g_iCalibration_Order_Flg = 3;
			iOrder_Flg = 8;
			print_String(buf300);
		}
		else
		{
			g_iCalibration_Order_Result = -1;
		}
		Lf_log.BD("Order_Calibration", sName[iOrder_Flg], 'i');


		int jj = 0;
		boolean bTimeout = false;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100);
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
				bTimeout = true;
			}
		}
		// -2 only when the device answered 0x44 (not allowed). Any other failure reply, or a
		// timeout, gives -1. Success (0x66 for zero, 0x88 for a weight) has already cleared the
		// tare in the parser.
		if (g_iCalibration_Order_Result < 0)//失败
		{
			if (!bTimeout) {
				if (g_iCalibration_Order_Result == -2)
				{
					Lf_log.BD("Order_Calibration", sName[iOrder_Flg] + " fail... not allow", 'e');
					iReturn =  -2;
				}
				else
				{
					Lf_log.BD("Order_Calibration", sName[iOrder_Flg] + " fail", 'e');
					iReturn = -1;
				}
			}
			else
				{Lf_log.BD("Order_Calibration", sName[iOrder_Flg] + " TimeOut", 'e');iReturn =  -1;}
		} else {Lf_log.BD("Order_Calibration", sName[iOrder_Flg] + " success", 'i');iReturn = 0; }


		return iReturn;
	} 
	/**
	 * Sends the range as four little-endian bytes and waits for code 10, where 0x00 is success and
	 * 0x11 is failure. On success it sends a range read without waiting, so the range and
	 * precision fields change later, when that reply is parsed.
	 */
	public int Order_SetMaxKg(int iMax) {
		int iReturn = 0;

		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa;
		buf[1] = 0x01;
		buf[2] = (byte) 0xf5;
		g_lTime = 0                            ;
		g_iCalibration_Order_Flg = 10          ;
		// Example: iMax 30 gives bytes 3..6 = 0x1E 0x00 0x00 0x00; byte 7 is then the low byte of
		// the sum of bytes 0..6 plus 1.
		buf[3] = (byte) (iMax & 0xFF);
		buf[4] = (byte) (iMax >> 8 & 0xFF);
		buf[5] = (byte) (iMax >> 16 & 0xFF);
		buf[6] = (byte) (iMax >> 24 & 0xFF);
		byte check = 0;
		for (int kk = 0; kk < 7; kk++)
		{
			check += buf[kk];
		}
		check += 1;
		buf[7] = (byte) (check&0xFF);

		print_String(buf);
		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) {
			iReturn = -1;
		} else {
			Order_Read_Para_MaxKg();
		}
		return iReturn;
	} 


    /**
     * May differ from the last value set, because every range reply overwrites g_iFenDuVaule with
     * its byte 2.
     */
    public int Read_FuDu()
    {
        return g_iFenDuVaule;
    }

	/**
	 * Only the low byte of iFuDu is sent. The local selector changes only after reply 0x00 for
	 * code 15; on a failure or timeout it keeps its old value and -1 is returned.
	 */
	public int Order_SetFuDu(int iFuDu) {
		int iReturn = 0;

		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa;
		buf[1] = 0x01;
		buf[2] = (byte) 0xf4;
		g_lTime = 0                            ;
		g_iCalibration_Order_Flg = 15          ;
		buf[3] = (byte) (iFuDu&0xFF);
		byte check = 0;
		for (int kk = 0; kk < 7; kk++)
		{
			check += buf[kk];
		}
		check += 1;
		buf[7] = (byte) (check & 0xFF);

		print_String(buf);
		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) {
			iReturn = -1;
		} else {
			g_iFenDuVaule = iFuDu;
		}
		return iReturn;
	}

	/**
	 * Sends without waiting, because it is also called from the parser on the reader thread, where
	 * a wait would block the very thread that reads the reply. Code 11 makes the next 0xF6 or 0xFF
	 * reply update the range fields. It always returns 0.
	 */
	private int Order_Read_Para_MaxKg() {
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa;
		buf[1] = 0x01;
		buf[2] = (byte) 0xf6;
		buf[7] = (byte)0xa2;
		
		g_iMaxweightFlg	 = 1                 ;//没有量程
		g_lTime = 0                              ;
		g_iCalibration_Order_Flg = 11            ;
		print_String(buf); 

		return 0;
	}

	/**
	 * On reply 0xF2 for code 7, twelve bytes of frame data are copied into buf, which must hold at
	 * least 12 bytes; on a timeout buf is left untouched and -1 is returned.
	 */
	public int Order_ReadVer(byte[] buf) {
		int iReturn = 0;
		byte[] sbuf = new byte[8];
		sbuf[0] = (byte) 0xaa;
		sbuf[1] = 0x01;
		sbuf[2] = (byte) 0xf2;
		sbuf[7] = (byte)0x9e;
		g_lTime = 0			                         ;
		g_iCalibration_Order_Flg = 7             ;
		print_String(sbuf);//得到版本号
		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) { iReturn = -1; }
		else { //得到版本号
			for (int kk = 0; kk < 12; kk++) {
				buf[kk] = g_buf_Ver[kk];
			}
		}
		return iReturn;
	} 

	/**
	 * Returns 1 for reply 0x9A, 2 for 0x9B, and -1 for any other reply or a timeout.
	 */
	public int Order_ReadState() {
		int iReturn = -1;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xa3  ;
		buf[7] = 0x4f    ;
		g_lTime = 0			  ;
		g_iCalibration_Order_Flg = 6  ;
		print_String(buf)     ;

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result >= 0) { iReturn = g_iCalibration_Order_Result; }
		return iReturn;
	} 

	/**
	 * Waits for code 4; only reply 0x99 counts as success.
	 */
	public int Order_Close_state() {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xa0  ;
		buf[7] = 0x4c   ;
		g_lTime = 0			 ;
		g_iCalibration_Order_Flg = 4 ;
		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) { iReturn = -1; }
		return iReturn;
	} 
	/**
	 * Waits for code 5; only reply 0x99 counts as success.
	 */
	public int Order_Open_state() {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xa1  ;
		buf[7] = 0x4d    ;
		g_lTime = 0			 ;
		g_iCalibration_Order_Flg = 5 ;
		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) { iReturn = -1; }
		return iReturn;
	}

	/**
	 * Waits up to 5 seconds (50 polls) instead of ORDER_OVER_TIME_S. While code 12 is pending,
	 * Time_Check_Data counts the port as active, so no COM_NODATA report cuts in.
	 */
	public int Order_Open_Set() {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xf9  ;
		buf[7] = (byte)0xa5    ;
		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 12         ;
		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= 5000)
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) { iReturn = -1; }

		return iReturn;
	}
	//设置累计重量
	public int Order_Set_Use_Add_Weight(int itmp_use_add_weight) {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xf3  ;
		buf[7] = (byte)0x9f    ;
		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 8         ;


		buf[3] = (byte) (itmp_use_add_weight & 0xFF);
		buf[4] = (byte) (itmp_use_add_weight >> 8 & 0xFF);
		buf[5] = (byte) (itmp_use_add_weight >> 16 & 0xFF);
		buf[6] = (byte) (itmp_use_add_weight >> 24 & 0xFF);
		byte check = 0;
		for (int kk = 0; kk < 7; kk++)
		{
			check += buf[kk];
		}
		check += 1;
		buf[7] = (byte) (check&0xFF);



		print_String(buf);
		Lf_log.BD("Order_Set_Use_Add_Weight",bytesToHexString(buf,0),'i');
		int jj = 0;
		boolean bTimeout = false;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
				bTimeout = true;
			}
		}

		if (g_iCalibration_Order_Result < 0)
			{
			if(!bTimeout)
			{
				if (g_iCalibration_Order_Result == -2)
				{
					iReturn = -2;
					Lf_log.BD("Order_Set_Use_Add_Weight","fail... not allow",'e');
				}
				else
				{
					iReturn = -1;
					Lf_log.BD("Order_Set_Use_Add_Weight","fail",'e');
				}
			}
			else
			{
				Lf_log.BD("Order_Set_Use_Add_Weight","TimeOut",'e');
				iReturn = -1;
			}
			}
		else
			Lf_log.BD("Order_Set_Use_Add_Weight","success",'i');


		return iReturn;
	}
	//读取累计重量
	public int Order_Read_Weight(int[] iout_use_add_weight) {
		int iReturn = Order_Read_Para();
		if(iReturn == 0)
		{
			iout_use_add_weight[0] = g_ibd_add_weight;
			iout_use_add_weight[1] = g_iuse_add_weight;
		}
		return iReturn;
	}
	/**
	 * Uses the same command byte as the range read but waits for code 9, so the reply fills the
	 * accumulated-weight fields instead of the range.
	 */
	public int Order_Read_Para() {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xf6  ;
		buf[7] = (byte)0xa2    ;

		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 9         ;


		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) { iReturn = -1; }


		return iReturn;
	}

	/**
	 * Sends without setting a code or waiting. A reply with byte 1 equal to 0xFA reaches the
	 * weight branch as STATE_NEEDZERO_ERR, which writes the frame to the BD log.
	 */
	public int Order_Read_FlashDate() {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xfa  ;
		buf[7] = (byte)0xa6    ;
		g_lTime = 0			                 ;

		print_String(buf);
		return iReturn;
	}
	//读蜂鸣器信息
	public int Order_Read_Beep() {
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xfb  ;
		buf[3] = (byte) 0xff     ;
		buf[7] = (byte)0xa6    ;
		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 13         ;
		print_String(buf);


		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		int iReturn = -1;
		if (g_iCalibration_Order_Result >= 0) { iReturn = g_iCalibration_Order_Result; }


		return iReturn;
	}
	/**
	 * A value outside 0..7 leaves byte 3 at 0. The checksum is the fixed 0xA7 plus the value: for
	 * 3, 0xA7 + 3 = 0xAA, the same as the sum of bytes 0..6 plus 1.
	 */
	public int Order_Set_Beep(int iBeepTime) {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xfb  ;

		buf[7] = (byte)0xa7    ;
		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 14         ;
		if(iBeepTime>=0 && iBeepTime<=7)
		{
			buf[3] = (byte) (iBeepTime&0XFF)     ;
			buf[7] += iBeepTime&0XFF;
		}
		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) { iReturn = -1; }

		return iReturn;
	}

	/**
	 * Returns frame byte 2 for reply 0xE0, -2 for reply 0xFF or any other reply, and -1 only on a
	 * timeout, because just -1 is filtered out.
	 */
	public int Order_Read_Speed() {
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xe0  ;
		buf[3] = (byte) 0xff     ;
		buf[7] = (byte)0x8b    ;
		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 18         ;
		print_String(buf);


		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		int iReturn = -1;
		if (g_iCalibration_Order_Result != -1) { iReturn = g_iCalibration_Order_Result; }


		return iReturn;
	}

	/**
	 * The fixed byte 3 and byte 7 are replaced by the argument and the computed checksum. Only
	 * reply 0x00 succeeds; every other result becomes -1.
	 */
	public  int Order_Set_Speed(byte bSpeedTime) {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xe0  ;
		buf[3] = (byte) 0x01     ;
		buf[7] = (byte)0x8d    ;
		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 19         ;


		buf[3] = (byte) ( bSpeedTime & 0xFF);
		byte check = 0;
		for (int kk = 0; kk < 7; kk++)
		{
			check += buf[kk];
		}
		check += 1;
		buf[7] = (byte)(check&0xFF);

		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		if (g_iCalibration_Order_Result < 0) { iReturn = -1;  }
		return iReturn;
	}
	//设置键盘屏蔽
	public int Order_Set_KeyBroad(byte itmp) {
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa  ;
		buf[1] = 0x01		  ;
		buf[2] = (byte) 0xe4  ;
		buf[3] = (byte) 0x01     ;
		buf[7] = (byte)0x91    ;
		g_lTime = 0			                 ;
		g_iCalibration_Order_Flg = 32         ;

		buf[3] = (byte) (itmp & 0xFF);
		byte check = 0;
		for (int kk = 0; kk < 7; kk++)
		{
			check += buf[kk];
		}
		check += 1;
		buf[7] = (byte)(check&0xFF);

		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100);
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}

		return g_iCalibration_Order_Result;
	}

	/**
	 * Reads two 16-byte halves in turn and joins them. bSn must hold 32 bytes and is written only
	 * when both halves arrive; otherwise -1.
	 */
	public int Order_Read_Sn(byte[] bSn) {
		byte bSnTmp1[] = new byte[16];
		byte bSnTmp2[] = new byte[32];
		if (Order_Read_Sn((byte)0, bSnTmp1) == 0)
		{
			for (int ii = 0; ii<16; ii++) {bSnTmp2[ii] = bSnTmp1[ii]; bSnTmp1[ii] = 0;}
			if(Order_Read_Sn((byte)1, bSnTmp1) == 0)
			{
				for (int ii = 0; ii<16; ii++) {bSnTmp2[ii+16] = bSnTmp1[ii];  }

				for (int ii = 0; ii<2*16; ii++){bSn[ii] = bSnTmp2[ii];}
				return 0;
			}
		}
		return -1;
	}

	/**
	 * The command byte is 0x8A plus iflag and the expected code is 33 plus iflag, so half 0 uses
	 * 0x8A/33 and half 1 uses 0x8B/34.
	 */
	private int Order_Read_Sn(byte iflag, byte[] bSnTmp1) {
		byte buf[] = new byte[8];
		buf[0] = (byte) 0xaa;
		buf[1] = 0x01;
		buf[2] = (byte) 0x8a;
		int ii = 0;
		// Clears the shared receive buffer before sending.
		for (ii = 0; ii<g_buf_Rec.length; ii++) { g_buf_Rec[ii] = 0; } //清0
		g_lTime = 0			                      ;
		g_iCalibration_Order_Flg = 33 + iflag     ;
		buf[2] += iflag;
		byte check = 0;
		for (int kk = 0; kk < 7; kk++)
		{
			check += buf[kk];
		}
		check += 1;
		buf[7] = (byte)(check&0xFF);

		print_String(buf);

		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100);
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}
		if (g_iCalibration_Order_Result >= 0)
		{
			// Copies the 16 bytes that the parser took from frame bytes 2..17.
			for (ii = 0; ii<16; ii++) { bSnTmp1[ii] = g_buf_Rec[ii]; }
		}
		else
			return -1;

		return 0;
	}

	public void Order_WriteVersion(int itype, String ver) {
		Lf_log.WriteVersionFile(itype,ver);
	}

	/**
	 * Single place where weight and state fields change after parsing; callers hold myLock. The
	 * net is the reported gross minus the current tare. Error states clear the weight, a first
	 * occurrence of an error is logged, and a silent port triggers one reopen.
	 */
	private void Handle_Weight_Resp(int iWeight, int iStable_Flg, int iState, int iMax) {

		// With g_iLogDebugFlg 0, an OK reading is written only when it differs from the current
		// gross; otherwise every OK reading is written.
		if (g_iLogDebugFlg == 0)
        {
            if (iState == STATE_OK && iWeight != g_iNetweight + g_iTareweight)
            {
                Lf_Write("Handle_Weight_Resp", "iWeight:" + String.valueOf(iWeight) + " iTareweight:" + String.valueOf(g_iTareweight) + " Stable_Flg:" + String.valueOf(iStable_Flg) + " Log: " + bytesToHexString(g_buf_Date, 19)+" Log55: "+ bytesToHexString(g_buf_Date_Bak, 19));
            }
        }
        else
        {
            if (iState == STATE_OK)
            {
                    Lf_Write("Handle_Weight_Resp", "iWeight:" + String.valueOf(iWeight) + " iTareweight:" + String.valueOf(g_iTareweight) + " Stable_Flg:" + String.valueOf(iStable_Flg) + " Log: " + bytesToHexString(g_buf_Date, 19) + " Log55: " + bytesToHexString(g_buf_Date_Bak, 19));
            }
        }
		
		if (iState == STATE_OVER && iWeight != g_iNetweight+g_iTareweight)
		{
			Lf_Loge("Handle_Weight_Resp", "Over Weight:" + String.valueOf(iWeight) + " iTareweight:" + String.valueOf(g_iTareweight)+ " Log: " + bytesToHexString(g_buf_Date, 19)+" Log55: "+ bytesToHexString(g_buf_Date_Bak, 19));
		}
        if (iState == STATE_LESS && iWeight != g_iNetweight+g_iTareweight)
			{
            Lf_Loge("Handle_Weight_Resp", "Less Weight:" + String.valueOf(iWeight) + " iTareweight:" + String.valueOf(g_iTareweight) + " Log: " + bytesToHexString(g_buf_Date, 19) + " Log55: " + bytesToHexString(g_buf_Date_Bak, 19));

		}
		// A positive range always replaces the stored one; a zero range is stored only while none
		// is known yet.
		if (iMax > 0 || g_iMaxweight == 0)
		{
			g_iMaxweight	= iMax; 
		}

		g_iStateFlg = iState;
		g_iWeight_Stable_Flg = iStable_Flg;
		// Example: gross 1200 with tare 200 gives net 1000.
		g_iNetweight = iWeight - g_iTareweight;



        if (iState == STATE_NOZERO
                || iState == STATE_NOANY
                || iState == STATE_NEEDZERO
                || iState == STATE_COM_NODATA
                || iState == STATE_CRC_WRONG
                || iState == STATE_DATA_WRONG
                || iState == STATE_NEEDZERO_ERR)
        {
            if (iState == STATE_NEEDZERO_ERR) {
                Lf_log.BD("Handle_Weight_Resp", "Flash Data: " + bytesToHexString(g_buf_Date, 19), 'i');
            }
            else
            {
                // Each error is logged only when it differs from the previous logged one.
                // STATE_NEEDZERO_ERR is written to the BD log on every frame and does not update
                // this backup.
                if (iState != g_iStateFlg_bak)
                {
                    g_iStateFlg_bak = iState;
                    if (iState == STATE_CRC_WRONG)
                    {
                        Lf_Loge("Handle_Weight_Resp", "CRC Bug: " + bytesToHexString(g_buf_Date, 19));
                    }
                    if (g_iStateFlg == STATE_DATA_WRONG)
                    {
                        Lf_Loge("Handle_Weight_Resp", "Date Wrong");
                    }
                    if (g_iStateFlg == STATE_COM_NODATA)
                    {
                        Lf_Loge("Handle_Weight_Resp", "COM No Data! DataTotal:" + String.valueOf(g_lReadComDataTotal));
						// Reopens the port only after data has once arrived and only if no reopen
						// has happened since Init_Var.
						if (g_HasData == 1 && g_OpenCom_Flg == 0)
						{
							g_OpenCom_Flg = 1;
							OpenCOMPort_Ex();
						}
					}
                    if (g_iStateFlg == STATE_NOZERO)
                    {
                        Lf_Loge("Handle_Weight_Resp", "Need Calibrate Zero");
                    }
                    if (g_iStateFlg == STATE_NOANY)
                    {
                        Lf_Loge("Handle_Weight_Resp", "Need Calibrate kg");
                    }
                    if (g_iStateFlg == STATE_NEEDZERO)
                    {
                        Lf_Loge("Handle_Weight_Resp", "Need Clear Zero "+ bytesToHexString(g_buf_Date, 19));
                    }
                }
            }


            g_iNetweight = 0;
			g_iTareweight = 0;
			g_iWeight_Stable_Flg = 0;

		}
		  
      
        if (g_iWeight_Stable_Flg == STABLE_ABLE)
		{
			// Refreshed on every stable report, so a steady stable reading keeps the small-change
			// window of STABLE_TIMES open.
			g_lTimeStable = System.currentTimeMillis();
		}

		NotifyMainActivity(g_iIdCount++)               ;
	}

	/**
	 * Copies bytes 0..18 so the debug getters see the last 0x55 frame even while later frames
	 * overwrite g_buf_Date.
	 */
	private void BackUp_Buff() { //0-18字节
		for (int ii = 0; ii<19; ii++)
		{
			g_buf_Date_Bak[ii] = g_buf_Date[ii];
		}
	}

	/**
	 * Runs on the timer thread once a second. If no bytes arrived since the last tick, or none
	 * ever arrived, it reports STATE_COM_NODATA and forgets the range; a pending code 12 counts as
	 * activity.
	 */
	private  void Time_Check_Data()
	{
		try {
			if (myLock.tryLock(2, TimeUnit.SECONDS)) {
				try {
					g_LockFlg = 7;
					if ((g_lReadComDataTotal != 0 && g_lReadComDataTotal_bak != g_lReadComDataTotal) || g_iCalibration_Order_Flg ==12)
					{
						if (g_iMaxweightFlg != 2 && g_iCalibration_Order_Flg == 0)
						{
							// Moves the range-read count on while the range is unknown and no
							// command is pending, up to 4.
							if (g_iMaxweight_ReadTimes > 0 && g_iMaxweight_ReadTimes <= 3)
							{
								g_iMaxweight_ReadTimes += 1;
							}
						}
					}
					else
					{
						Handle_Weight_Resp(0, 0, STATE_COM_NODATA,0);
						g_iMaxweightFlg = 0;

					}
					// Remembers this tick's total so the next tick can see whether any byte
					// arrived in between.
					g_lReadComDataTotal_bak = g_lReadComDataTotal;
				} finally {
					myLock.unlock();
				}
			}
			else
			{
				Lf_Loge("Time_Check_Data","GetLock Time Out");
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Order matters: Init_Var creates the lock and picks the device before start() opens the port
	 * and starts the reader. The timer first fires 2 s later and then every second.
	 */
	private void Longfly_Scale_Init(Context context, Handler handler)
	{
		mContext = context;
		mHandler = handler;
		Lf_log.LogInit(false,false);
		Order_WriteVersion(0,VERSION);
		Init_Var();
		// Handler() binds to the Looper of the constructing thread, so construction must happen on
		// a thread that has one, such as the main thread.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String strMsg = (String) msg.obj;
				postmessage(strMsg);
			}
		};
		final Timer MyTimer = new Timer();  //创建定时器
		MyTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Once stop() has cleared myThread, the next tick cancels the timer instead of
				// checking the port.
				if (myThread == null)
				{
					cancel();
				}
				else
				{
					Time_Check_Data();
				}
			}
		}, 2000, 1000);
		start();
	}

    public Longfly_Scale(Context context, Handler handler)
    {
		Longfly_Scale_Init(context, handler);
    }

	/**
	 * A precision outside 0..2 is ignored and the selector stays 0. A range reply can overwrite
	 * the value later.
	 */
	public Longfly_Scale(Context context, Handler handler,int iFenDu)
	{
		Longfly_Scale_Init(context, handler);
		if(iFenDu<0||iFenDu>2)  return;
		g_iFenDuVaule = iFenDu;
		g_iFenDuVaule_DefFlg = 1;

	}

    /**
     * Shows a toast only on the main thread; called from any other thread it shows nothing.
     */
    private void postmessage(String s) {
		if (mContext != null) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Lets a background thread show a toast by handing the text to handler, which posts it on the
	 * constructing thread.
	 */
	private void thread_postmessage(String s) {

		Message msg = Message.obtain();
		msg.obj = s;
		msg.what = 200;
		handler.sendMessage(msg);

	}
    /**
     * Starts the reader thread only if the port opened and no thread exists yet; returns whether
     * the port is open.
     */
    private boolean start()
    {
		isComOpen = false;
    	OpenCOMPort();
    	if(isComOpen)
    	{
			if (myThread == null) {
				myThread = new Thread(this);
				myThread.start();
			}
    	}
    	else
    	{postmessage("com open fail");}

		return isComOpen;
    }
    /**
     * Clearing myThread ends both reader loops at their next check. OpenCOMPort closes the port
     * here because it is open.
     */
    public void stop()
    {
    	if(myThread!=null)
    	{myThread = null;  }
        if (isComOpen == true) {OpenCOMPort();isComOpen = false;}

    }
	@Override
	public void run() {
		int siz = 0;
		int iPacketLen = 0;

		// Start-up drain: reads and discards data until a read returns fewer than 1024 bytes, so
		// data that piled up before the reader began is not parsed. An IOException ends the
		// thread.
		while (myThread != null) {
			if (!isComOpen) {Thread_Sleep(1000);}
			else
			{
				try {  
                    iPacketLen = mInputStream.read(g_buf_Tmp);
					g_HasData = 1;
					siz += iPacketLen;
					if(iPacketLen<1024) { Log.i("Thread","sizeTota1:"+ String.valueOf(siz));break;}
                } catch (IOException e) {  
                    e.printStackTrace();  
                	return; 
                }  
			} 
		}

		// Main loop: every read is parsed under myLock, by the 0xAA parser in normal mode or by
		// the 0x7D parser in update mode. If the lock is not free within lTimeOut, that read's
		// bytes are counted but never parsed.
		while (myThread != null) {
				if (!isComOpen) {Thread_Sleep(1000);}
				else
				{
						try {
							iPacketLen = mInputStream.read(g_buf_Tmp);
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
                        if(iPacketLen > 0) {

							g_HasData = 1;

							g_lReadComDataTotal += iPacketLen;

							try {
								if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)) {
									try {
										g_LockFlg = 8;
										Lf_Logi("run() ", "Lock");

										if (g_iUpdateMode == 0) {
											Parse_Resp_Packet_New(iPacketLen);
										} else {
											Parse_Resp_Packet_7d(iPacketLen);
										}
									} finally {
										Lf_Logi("run() ", "UnLock");
										myLock.unlock();
									}
								} else {
									g_LockTimeOut_Num_Com += 1;
									if(g_LockTimeOut_Num_Com==1 || g_LockTimeOut_Num_Com%10==0)
										Lf_log.BD("run() ","GetLock Time Out:"+String.valueOf(g_LockTimeOut_Num_Com)+" LockFlg: "+String.valueOf(g_LockFlg),'i');
									Lf_Loge("run() ", "GetLock Time Out");
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
              		}
				}
		} 


	}
	/**
	 * An interrupt is printed and swallowed, so the wait loops go on polling.
	 */
	private  void Thread_Sleep(int ilTime)
	{
		   try {  
             Thread.sleep(ilTime);
		   } catch (InterruptedException e) {  
              e.printStackTrace();  
           }
	}
    //打开串口（已打开时关闭）
    private  void OpenCOMPort() {
		// Toggles: opens TTY_DEV[TTY_DEV_Idx] at bps when closed, and closes both streams and the
		// port when open. A failure to open leaves isComOpen false and shows a toast only on the
		// main thread.
		if (!isComOpen) {
			try {
				mSerialPort = new SerialPort(new File(TTY_DEV[TTY_DEV_Idx]), bps, 0);
				mSerialPort.openCom();
				mOutputStream = mSerialPort.getOutputStream();
				mInputStream = mSerialPort.getInputStream();
			} catch (SecurityException e) {
				e.printStackTrace();
				postmessage("Open COM fail!");
				return;
			} catch (IOException e) {
				e.printStackTrace();
				postmessage("Open COM fail!");
				return;
			}
			isComOpen = true;
		}else {
			try{
				mOutputStream.close();
				mInputStream.close();
				mSerialPort.close();
			}catch (IOException e) {
			}
			isComOpen = false;
		}

    }
	//重新打开串口
	private  void OpenCOMPort_Ex() {
			// Opens the same device again and replaces the stream fields without looking at
			// isComOpen; the reader's next read uses the new input stream.
			try {
				mSerialPort = new SerialPort(new File(TTY_DEV[TTY_DEV_Idx]), bps, 0);
				mSerialPort.openCom();
				mOutputStream = mSerialPort.getOutputStream();
				mInputStream = mSerialPort.getInputStream();
			} catch (SecurityException e) {
				e.printStackTrace();
				postmessage("Open COM fail!");
				return;
			} catch (IOException e) {
				e.printStackTrace();
				postmessage("Open COM fail!");
				return;
			}
			isComOpen = true;
	}
    //发送指令
    private void print_String(byte[] sData) {  
		// Sends nothing while the port is closed; a write error is swallowed, so the caller's wait
		// simply times out.
		try {  
			if (isComOpen == true) {  
            	mOutputStream.write(sData);  
           	}  	  
		} catch (IOException e) {  
		}  	   	
	} 	

    /**
     * Sends only the first iLen bytes, because Get_OrdBuff fills a buffer larger than the escaped
     * frame.
     */
    private void print_String_Len(byte[] sData,int iLen) {
		try {
			if (isComOpen == true) {
				byte[] sData_Send = new byte[iLen];
				for (int ii = 0; ii<iLen; ii++)
				{
					sData_Send[ii] = sData[ii];
				}

				mOutputStream.write(sData_Send);
			}
		} catch (IOException e) {
		}
	}
	//解析数据
	private void Parse_Resp_Packet(int iPacketLen) {

		// Parses 0xAA frames as Parse_Resp_Packet_New does, but without 0x5A frames, codes 16-34,
		// the BUFF_MAX guard, the 0x7D hand-off or the first-frame skip.
		boolean bRightData = false; 
		
		int iState = 0;
		int iWeight = 0;
		int ii = 0;

		int iTmp = 0;
		int iTmp2 = 0;
		int iTmp3 = 0;
		int iKG = 0;//量程
		for (ii = 0; ii<iPacketLen; ii++)
		{
				// Looking for the 0xAA header. More than 19 bytes without a header report
				// STATE_DATA_WRONG, once for each further stray byte.
				if (g_iBuf_Tmp_Idx == 0)
				{
					iTmp = g_buf_Tmp[ii];
					iTmp &= 0xff;
					if (iTmp == 0xaa)//接收到正确的包头
					{
						g_buf_Date[g_iBuf_Tmp_Idx] = (byte)(iTmp & 0xff); g_iBuf_Tmp_Idx += 1;
						g_iBuf_Tmp_Idx_NOBegin = 0;
					}
					else
					{
						g_iBuf_Tmp_Idx_NOBegin += 1;
						if (g_iBuf_Tmp_Idx_NOBegin > 19)
						{
							Handle_Weight_Resp(0, 0, STATE_DATA_WRONG, 0); continue;
						}
						continue;
					}
				}
				else
				{ 
					g_buf_Date[g_iBuf_Tmp_Idx] = (byte)(g_buf_Tmp[ii] & 0xff);g_iBuf_Tmp_Idx += 1;//
					// A frame is complete at 19 bytes; its byte 18 must equal the low byte of the
					// sum of bytes 0..17 plus 1.
					if (g_iBuf_Tmp_Idx == 19)
					{
						bRightData = false;
						iTmp = 0;//校验和
						for (int kk = 0; kk<18; kk++) { iTmp += g_buf_Date[kk]; } iTmp += 1; iTmp &= 0xff;
						iState = STATE_OTHER_ERR;
						if ((byte)iTmp == g_buf_Date[18])
						{
							// While a command is pending, every frame that passes the checksum
							// goes here, including weight frames, so weight updates pause until
							// the command ends.
							if (g_iCalibration_Order_Flg > 0)
							{
								Lf_log.BD("Parse_Resp_Packet","order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(g_buf_Date, 19),'i');
								Lf_Loge("Parse_Resp_Packet", "order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(g_buf_Date, 19));
								iState = STATE_OTHER_ERR;
								if (g_iCalibration_Order_Flg == 1 && ((g_buf_Date[1] & 0xff) == 0x33 || (g_buf_Date[1] & 0xff) == 0x69 || (g_buf_Date[1] & 0xff) == 0x68)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 2 && ((g_buf_Date[1] & 0xff) == 0x66 || (g_buf_Date[1] & 0xff) == 0x22 || (g_buf_Date[1] & 0xff) == 0x44)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 3 && ((g_buf_Date[1] & 0xff) == 0x88 || (g_buf_Date[1] & 0xff) == 0x33 || (g_buf_Date[1] & 0xff) == 0x44)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 4 && ((g_buf_Date[1] & 0xff) == 0x99)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 5 && ((g_buf_Date[1] & 0xff) == 0x99)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 6 && ((g_buf_Date[1] & 0xff) == 0x9a || (g_buf_Date[1] & 0xff) == 0x9b)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 7 && ((g_buf_Date[1] & 0xff) == 0xf2)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 8 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0x11 || (g_buf_Date[1] & 0xff) == 0x44)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 9 && ((g_buf_Date[1] & 0xff) == 0xf6)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 10 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0x11)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 11 && ((g_buf_Date[1] & 0xff) == 0xf6 || (g_buf_Date[1] & 0xff) == 0xff)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 12 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0x11)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 13 && ((g_buf_Date[1] & 0xff) == 0xfb )) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 14 && ((g_buf_Date[1] & 0xff) == 0x00)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 15 && ((g_buf_Date[1] & 0xff) == 0x00)) {
									iState = 0;
								}
								// A frame that does not match the pending code counts toward
								// failure; the 51st such frame ends the command with -1.
								if (iState != 0)
								{
									//非本指令应答，超过次数判为失败
									g_lTime += 1;
									if (g_lTime > 50 || (g_iCalibration_Order_Flg == 1 && g_buf_Date[1] == 0x33))
									{
										g_iCalibration_Order_Result = -1;
										g_iCalibration_Order_Flg = 0;
										g_lTime = 0;
									}
								}
								else
								{
									// Starts from 0 and lets each code override it from byte 1 of
									// the reply; the code and the counter are cleared only at the
									// end, which releases the waiting caller.
									g_iCalibration_Order_Result = iState;
									if(g_iCalibration_Order_Flg==1)
									{
										if ((g_buf_Date[1] & 0xff) == 0x68)
										{
											g_iTareweight = 0;
											g_iCalibration_Order_Result = 0;

										}
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 2)
									{
										if ((g_buf_Date[1] & 0xff) == 0x66)
										{
											g_iTareweight = 0;
											g_iCalibration_Order_Result = 0;
										}
										else if ((g_buf_Date[1] & 0xff) == 0x44)
										{
											g_iCalibration_Order_Result = -2;
										}
										else
											g_iCalibration_Order_Result = -1;

									}
									if (g_iCalibration_Order_Flg == 3)
									{
										if ((g_buf_Date[1] & 0xff) == 0x88)
										{
											g_iTareweight = 0;
											g_iCalibration_Order_Result = 0;

										}
										else if ((g_buf_Date[1] & 0xff) == 0x44)
										{
											g_iCalibration_Order_Result = -2;
										}
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 4 && ((g_buf_Date[1] & 0xff) != 0x99))
									{
										g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 5 && ((g_buf_Date[1] & 0xff) != 0x99))
									{
										g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 6)
									{
										if ((g_buf_Date[1] & 0xff) == 0x9a)
											g_iCalibration_Order_Result = 1;
										else if ((g_buf_Date[1] & 0xff) == 0x9b)
											g_iCalibration_Order_Result = 2;
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 7)
									{
										for (int jjk = 0; jjk < 12; jjk++)
										{
											g_buf_Ver[jjk] = g_buf_Date[jjk + 2];
										}
									}

									if (g_iCalibration_Order_Flg == 8) {
										if ((g_buf_Date[1] & 0xff) == 0X11)
											g_iCalibration_Order_Result = -1;
										if ((g_buf_Date[1] & 0xff) == 0X44)
											g_iCalibration_Order_Result = -2;
									}

									if (g_iCalibration_Order_Flg == 9 ) {
										if ((g_buf_Date[1] & 0xff) == 0xf6) {
											g_ibd_add_weight = ((g_buf_Date[9] & 0xff) << 24) | ((g_buf_Date[8] & 0xff) << 16) | ((g_buf_Date[7] & 0xff) << 8) | (g_buf_Date[6] & 0xff);
											g_iuse_add_weight = ((g_buf_Date[13] & 0xff) << 24) | ((g_buf_Date[12] & 0xff) << 16) | ((g_buf_Date[11] & 0xff) << 8) |(g_buf_Date[10] & 0xff);
										} else
											g_iCalibration_Order_Result = -1;
									}

									if(g_iCalibration_Order_Flg==10 && (g_buf_Date[1] & 0xff)==0x11)
										g_iCalibration_Order_Result=-1;

									if (g_iCalibration_Order_Flg == 11)
									{
										if ((g_buf_Date[1] & 0xff) == 0xf6)
										{
											g_iCalibration_Order_Result = 0;
											g_iFenDuVaule = g_buf_Date[2]&0XFF;
											g_iMaxweight = ((g_buf_Date[5] & 0xff) << 8) | (g_buf_Date[4] & 0xff);
											g_iMaxweightFlg = 2;
										}
										else if ((g_buf_Date[1] & 0xff) == 0xff)
										{
											g_iMaxweightFlg = 1;
										}
									}

									if (g_iCalibration_Order_Flg == 12 && (g_buf_Date[1] & 0xff) != 0x00)
										g_iCalibration_Order_Result = -1;

									if (g_iCalibration_Order_Flg == 13)
									{
										if ((g_buf_Date[2] & 0xff) == 0 )
											g_iCalibration_Order_Result = 1;
										else if ((g_buf_Date[2] & 0xff) == 1)
											g_iCalibration_Order_Result = 2;
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 14 && ((g_buf_Date[1] & 0xff) != 0x00))
										g_iCalibration_Order_Result = -1;

									if (g_iCalibration_Order_Flg == 15 && ((g_buf_Date[1] & 0xff) != 0x00))
										g_iCalibration_Order_Result = -1;

									g_iCalibration_Order_Flg = 0;
									g_lTime = 0;
								}
							} 
							else    
							{
								// Same 0x55 handling as Parse_Resp_Packet_New, but the overload
								// limit is a fixed 15 above range × 1000.
								if (g_buf_Date[1] == 0x55)
								{
									iTmp3 = ((g_buf_Date[11] & 0xff) << 8) + (g_buf_Date[10] & 0xff) ;
									iKG = ((g_buf_Date[17] & 0xff) << 8) + (g_buf_Date[16] & 0xff);
									boolean bYYAFlg = false;//true: 直接读取重量
									if(iKG!=2 && iKG!=5){bYYAFlg = true;
										g_iMaxweightFlg = 2;
									}
									else if(g_iMaxweightFlg==0 || g_iMaxweightFlg==1){iKG=15; }
									else {
										iKG = g_iMaxweight;
									}
									if(!bYYAFlg)
									{
										iTmp = ((g_buf_Date[9] & 0xff) << 24) | ((g_buf_Date[8] & 0xff) << 16) | ((g_buf_Date[7] & 0xff) << 8) | (g_buf_Date[6] & 0xff);
										iTmp2 = ((g_buf_Date[5] & 0xff) << 24) | ((g_buf_Date[4] & 0xff) << 16) | ((g_buf_Date[3] & 0xff) << 8) | (g_buf_Date[2] & 0xff);
										long lTmp111 = System.currentTimeMillis();

										iWeight = e_scale_Algorithm(iTmp,iTmp2,iTmp3,g_iFenDuVaule);
										if (iWeight > (iKG * 1000 + 15))
										{
											g_lTime = 0;
											Handle_Weight_Resp(iWeight, 0, STATE_OVER, iKG);
										} else {
											if (iWeight == (g_iNetweight + g_iTareweight))
											{
												if (g_iWeight_Stable_Flg == UN_STABLE_ABLE) {

													g_lTime += 1;
													if (g_lTime == STABLE_NUM)
													{g_lTime = 0;Handle_Weight_Resp(iWeight, STABLE_ABLE, STATE_OK, iKG);}
												}
												else
												{
													Handle_Weight_Resp(iWeight, STABLE_ABLE, STATE_OK, iKG);
												}
											}
											else
											{
												if (g_iWeight_Stable_Flg == STABLE_ABLE && Math.abs(iWeight-(g_iNetweight + g_iTareweight)) <= DD_WEIGHT && (lTmp111 - g_lTimeStable) <= STABLE_TIMES )
												{
													//稳定后的小波动忽略
												}
												else
												{g_lTime = 0;Handle_Weight_Resp(iWeight, UN_STABLE_ABLE, STATE_OK, iKG);}
											}
										}
									}
									else

									{
										iTmp =  (((g_buf_Date[14] & 0xff)<<16 )|( (g_buf_Date[13] & 0xff)<<8 )  | (g_buf_Date[12] & 0xff) );
										if ((g_buf_Date[14] & 0x80) == 0X80)  iTmp |= 0XFF000000;
										int iStable_Flg;
										if (((g_buf_Date[15] & 0xff)&0x1) == 0x1) { iStable_Flg = STABLE_ABLE;}
										else {iStable_Flg = UN_STABLE_ABLE;}
										int iFlag = 0;
										if(((((g_buf_Date[15] & 0xff)>>3)&0x1) == 0X1)) { iFlag = STATE_OVER;}
										else if((((g_buf_Date[15] & 0xff)>>4)&0x1) == 0X1) { iFlag = STATE_LESS;}
										else   { iFlag = STATE_OK;}

										Handle_Weight_Resp(iTmp, iStable_Flg, iFlag, iKG);
									}
								} 
								else if (g_buf_Date[1] == 0x22 || g_buf_Date[1] == 0x33)//0x22
								{
									g_lTime = 0;
									if (g_buf_Date[1] == 0x22)
										iState = STATE_NOZERO;
									else
										iState = STATE_NOANY;
									Handle_Weight_Resp(0, 0, iState, 0);
								}
								else if (g_buf_Date[1] == 0x77) //还没清零
								{
									g_lTime = 0;
									Handle_Weight_Resp(0, 0, STATE_NEEDZERO, 0);
								}
                                else if((g_buf_Date[1] & 0xff) == 0xfa)  //读FLASH 数据错误
                                {
									g_lTime = 0;
                                    Handle_Weight_Resp(0, 0, STATE_NEEDZERO_ERR, 0);
                                }
								// While the range is unknown, a range read is sent each time the
								// good-frame count stands at 2.
								if (g_iMaxweightFlg == 0) {
									if (g_RightDataTimes == 2)
									{g_iMaxweight_ReadTimes = 1;
									 Order_Read_Para_MaxKg();}

								}
								bRightData = true;
							}
						} 
						else 
						{
							Handle_Weight_Resp(0, 0, STATE_CRC_WRONG, 0);
						}

						g_iBuf_Tmp_Idx = 0;

						if (bRightData == true) {
							if (g_RightDataTimes < 10) { g_RightDataTimes += 1; }
						} else {
							g_RightDataTimes = 0;
						}
					}
			}
		}
		 
	}  

	/**
	 * Assembles 19-byte 0xAA frames from one read and hands each one to the pending command or to
	 * weight handling. Called by run() under myLock; a 0x7D byte seen while the state is
	 * STATE_DATA_WRONG passes the read to the 0x7D parser.
	 */
	private void Parse_Resp_Packet_New(int iPacketLen) {

		boolean bRightData = false; 
		
		int iState = 0;
		int iWeight = 0;
		int ii = 0;

		int iTmp = 0;
		int iTmp2 = 0;
		int iTmp3 = 0;
		int iKG = 0;//量程
		for (ii = 0; ii<iPacketLen; ii++)
		{
				if (g_iBuf_Tmp_Idx == 0)
				{
					iTmp = g_buf_Tmp[ii];
					iTmp &= 0xff;
					if (iTmp == 0xaa)//接收到正确的包头
					{
						g_buf_Date[g_iBuf_Tmp_Idx] = (byte)(iTmp & 0xff); g_iBuf_Tmp_Idx += 1;
						g_iBuf_Tmp_Idx_NOBegin = 0;
					}
					else if(iTmp == 0x7D && g_iStateFlg == STATE_DATA_WRONG)
					{
						// Gives the whole read to the 0x7D parser, which walks g_buf_Tmp from its
						// first byte and may switch the reader into update mode.
						Parse_Resp_Packet_7d(iPacketLen);
					}
					else
					{
						g_iBuf_Tmp_Idx_NOBegin += 1;
						// After 19 stray bytes, each further one reports STATE_DATA_WRONG until a
						// header arrives.
						if (g_iBuf_Tmp_Idx_NOBegin > 19)
						{
							Handle_Weight_Resp(0, 0, STATE_DATA_WRONG, 0); continue;
						}
						continue;
					}
				}
				else
				{
                    // Guards the assembly buffer; the frame in progress is dropped and header
                    // search starts again.
                    if (g_iBuf_Tmp_Idx >= BUFF_MAX)
					{
						g_iBuf_Tmp_Idx = 0;
						continue;
					}
					g_buf_Date[g_iBuf_Tmp_Idx] = (byte)(g_buf_Tmp[ii] & 0xff);g_iBuf_Tmp_Idx += 1;//
					if (g_iBuf_Tmp_Idx == 19)
					{
						bRightData = false;
						iTmp = 0;//校验和
						// Byte 18 must equal the low byte of the sum of bytes 0..17 plus 1; a
						// mismatch reports STATE_CRC_WRONG and resets the good-frame count.
						for (int kk = 0; kk<18; kk++) { iTmp += g_buf_Date[kk]; } iTmp += 1; iTmp &= 0xff;
						iState = STATE_OTHER_ERR;
						if ((byte)iTmp == g_buf_Date[18])
						{
							// While a command is pending, every frame that passes the checksum
							// goes here, weight frames included, so weight fields do not change
							// until the command ends.
							if (g_iCalibration_Order_Flg > 0)
							{
								Lf_log.BD("Parse_Resp_Packet_New","order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(g_buf_Date, 19),'i');
								Lf_Loge("Parse_Resp_Packet_New", "order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(g_buf_Date, 19));
								iState = STATE_OTHER_ERR;
								if (g_iCalibration_Order_Flg == 1 && ((g_buf_Date[1] & 0xff) == 0x33 || (g_buf_Date[1] & 0xff) == 0x69 || (g_buf_Date[1] & 0xff) == 0x68)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 2 && ((g_buf_Date[1] & 0xff) == 0x66 || (g_buf_Date[1] & 0xff) == 0x22 || (g_buf_Date[1] & 0xff) == 0x44)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 3 && ((g_buf_Date[1] & 0xff) == 0x88 || (g_buf_Date[1] & 0xff) == 0x33 || (g_buf_Date[1] & 0xff) == 0x44)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 4 && ((g_buf_Date[1] & 0xff) == 0x99)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 5 && ((g_buf_Date[1] & 0xff) == 0x99)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 6 && ((g_buf_Date[1] & 0xff) == 0x9a || (g_buf_Date[1] & 0xff) == 0x9b)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 7 && ((g_buf_Date[1] & 0xff) == 0xf2)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 8 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0x11 || (g_buf_Date[1] & 0xff) == 0x44)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 9 && ((g_buf_Date[1] & 0xff) == 0xf6)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 10 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0x11)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 11 && ((g_buf_Date[1] & 0xff) == 0xf6 || (g_buf_Date[1] & 0xff) == 0xff)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 12 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0x11)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 13 && ((g_buf_Date[1] & 0xff) == 0xfb )) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 14 && ((g_buf_Date[1] & 0xff) == 0x00)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 15 && ((g_buf_Date[1] & 0xff) == 0x00)) {
									iState = 0;
								}
                                // Codes 16-34 belong to tare, speed, SN and key-block commands,
                                // which only this parser recognises.
                                if (g_iCalibration_Order_Flg == 16 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0xff || (g_buf_Date[1] & 0xff) == 0x11)) {
                                    iState = 0;
                                }
								if (g_iCalibration_Order_Flg == 17 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0xff || (g_buf_Date[1] & 0xff) == 0x11)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 18 && ((g_buf_Date[1] & 0xff) == 0xe0 || (g_buf_Date[1] & 0xff) == 0xff)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 19 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0xff )) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 20 && ((g_buf_Date[1] & 0xff) == 0xf0)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 32 && ((g_buf_Date[1] & 0xff) == 0x00 || (g_buf_Date[1] & 0xff) == 0xe4 || (g_buf_Date[1] & 0xff) == 0xff)) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 33 && ((g_buf_Date[1] & 0xff) == 0x8a )) {
									iState = 0;
								}
								if (g_iCalibration_Order_Flg == 34 && ((g_buf_Date[1] & 0xff) == 0x8b )) {
									iState = 0;
								}
								// A frame that does not match the pending code counts toward
								// failure; after 51 such frames the command ends with -1 even
								// before the caller's wait runs out.
								if (iState != 0)
								{
									//非本指令应答，超过次数判为失败
									g_lTime += 1;
									if (g_lTime > 50 || (g_iCalibration_Order_Flg == 1 && g_buf_Date[1] == 0x33))
									{
										g_iCalibration_Order_Result = -1;
										g_iCalibration_Order_Flg = 0;
										g_lTime = 0;
									}
								}
								else
								{
									// Starts at 0 and each code overrides it from the reply.
									// Clearing the code at the end is what releases the waiting
									// caller.
									g_iCalibration_Order_Result = iState;
									if(g_iCalibration_Order_Flg==1)
									{
										if ((g_buf_Date[1] & 0xff) == 0x68)
										{
											g_iTareweight = 0;
											g_iCalibration_Order_Result = 0;

										}
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 2)
									{
										if ((g_buf_Date[1] & 0xff) == 0x66)
										{
											g_iTareweight = 0;
											g_iCalibration_Order_Result = 0;
										}
										else if ((g_buf_Date[1] & 0xff) == 0x44)
										{
											g_iCalibration_Order_Result = -2;
										}
										else
											g_iCalibration_Order_Result = -1;

									}
									if (g_iCalibration_Order_Flg == 3)
									{
										if ((g_buf_Date[1] & 0xff) == 0x88)
										{
											g_iTareweight = 0;
											g_iCalibration_Order_Result = 0;

										}
										else if ((g_buf_Date[1] & 0xff) == 0x44)
										{
											g_iCalibration_Order_Result = -2;
										}
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 4 && ((g_buf_Date[1] & 0xff) != 0x99))
									{
										g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 5 && ((g_buf_Date[1] & 0xff) != 0x99))
									{
										g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 6)
									{
										if ((g_buf_Date[1] & 0xff) == 0x9a)
											g_iCalibration_Order_Result = 1;
										else if ((g_buf_Date[1] & 0xff) == 0x9b)
											g_iCalibration_Order_Result = 2;
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 7)
									{
										for (int jjk = 0; jjk < 12; jjk++)
										{
											g_buf_Ver[jjk] = g_buf_Date[jjk + 2];
										}
									}

									if (g_iCalibration_Order_Flg == 8) {
										if ((g_buf_Date[1] & 0xff) == 0X11)
											g_iCalibration_Order_Result = -1;
										if ((g_buf_Date[1] & 0xff) == 0X44)
											g_iCalibration_Order_Result = -2;
									}

									if (g_iCalibration_Order_Flg == 9 ) {
										if ((g_buf_Date[1] & 0xff) == 0xf6) {
											g_ibd_add_weight = ((g_buf_Date[9] & 0xff) << 24) | ((g_buf_Date[8] & 0xff) << 16) | ((g_buf_Date[7] & 0xff) << 8) | (g_buf_Date[6] & 0xff);
											g_iuse_add_weight = ((g_buf_Date[13] & 0xff) << 24) | ((g_buf_Date[12] & 0xff) << 16) | ((g_buf_Date[11] & 0xff) << 8) |(g_buf_Date[10] & 0xff);
										} else
											g_iCalibration_Order_Result = -1;
									}

									if(g_iCalibration_Order_Flg==10 && (g_buf_Date[1] & 0xff)==0x11)
										g_iCalibration_Order_Result=-1;

									if (g_iCalibration_Order_Flg == 11)
									{
										if ((g_buf_Date[1] & 0xff) == 0xf6)
										{
											g_iCalibration_Order_Result = 0;
											g_iFenDuVaule = g_buf_Date[2]&0XFF;
											g_iMaxweight = ((g_buf_Date[5] & 0xff) << 8) | (g_buf_Date[4] & 0xff);
											g_iMaxweightFlg = 2;
										}
										else if ((g_buf_Date[1] & 0xff) == 0xff)
										{
											g_iMaxweightFlg = 1;
										}
									}

									if (g_iCalibration_Order_Flg == 12 && (g_buf_Date[1] & 0xff) != 0x00)
										g_iCalibration_Order_Result = -1;

									if (g_iCalibration_Order_Flg == 13)
									{
										// The result is frame byte 2 itself when it lies in 0..7,
										// so Order_Read_Beep returns it directly.
										if ( (g_buf_Date[2] & 0xff) >=0  && (g_buf_Date[2] & 0xff) <=7 )
											g_iCalibration_Order_Result = g_buf_Date[2] & 0XFF;
										else
											g_iCalibration_Order_Result = -1;
									}
									if (g_iCalibration_Order_Flg == 14 && ((g_buf_Date[1] & 0xff) != 0x00))
										g_iCalibration_Order_Result = -1;

									if (g_iCalibration_Order_Flg == 15 && ((g_buf_Date[1] & 0xff) != 0x00))
										g_iCalibration_Order_Result = -1;

	                                if ((g_iCalibration_Order_Flg == 16 || g_iCalibration_Order_Flg == 17)&& ((g_buf_Date[1] & 0xff) != 0x00))
	                                    g_iCalibration_Order_Result = -1;

									if(g_iCalibration_Order_Flg == 18 || g_iCalibration_Order_Flg == 19)
									{
										// Code 19 succeeds only on 0x00. Code 18 returns frame
										// byte 2 on 0xE0. Any other reply gives -2.
										if(g_iCalibration_Order_Flg == 19 && g_buf_Date[1] == (byte)0x00)
											g_iCalibration_Order_Result = 0;
										else if(g_iCalibration_Order_Flg == 18 && ((g_buf_Date[1] & 0xff) ==  0xe0))
	                                        g_iCalibration_Order_Result = (g_buf_Date[2] & 0XFF);
	                                    else
	                                    	g_iCalibration_Order_Result = -2;
									}

									if (g_iCalibration_Order_Flg == 20) {

										for (int jjk = 0; jjk < 12; jjk++)
	                                    {
	                                        // Twelve bytes from frame byte 2 onward, taken by
	                                        // Order_Upgate_Get_SN.
	                                        g_buf_SN[jjk] = g_buf_Date[jjk + 2];
	                                    }
	                                }

									if(g_iCalibration_Order_Flg == 32)
									{
										// 0x00 gives 0, 0xE4 gives frame byte 2, 0xFF gives -2;
										// any other reply leaves 0.
										if ((g_buf_Date[1] & 0xff) == 0x00)
											g_iCalibration_Order_Result = 0;
	                                    else if ((g_buf_Date[1] & 0xff) ==  0xe4)
	                                        g_iCalibration_Order_Result = (g_buf_Date[2] & 0XFF);
	                                    else if ((g_buf_Date[1] & 0xff) == 0xff)
	                                        g_iCalibration_Order_Result = -2;
									}

	                                if (g_iCalibration_Order_Flg == 33 || g_iCalibration_Order_Flg == 34) {
	                                    // Sixteen bytes from frame byte 2 onward, for either SN
	                                    // half.
	                                    for (int jjk = 0; jjk < 16; jjk++)
	                                    {
	                                        g_buf_Rec[jjk] = g_buf_Date[jjk + 2];
	                                    }
	                                }


									g_iCalibration_Order_Flg = 0;
									g_lTime = 0;
								}
							} 
							else    
							{
								if (g_buf_Date[1] == 0x55)
								{
									BackUp_Buff();
									// The first 0x55 frame after Init_Var only sets the flag to 0
									// and is not reported. Once 0x5A frames have set it to 1, 0x55
									// frames are only backed up.
									if(g_iNew5A_Flg == -1) g_iNew5A_Flg = 0;
									else if(g_iNew5A_Flg == 0)
									{
										iTmp3 = ((g_buf_Date[11] & 0xff) << 8) + (g_buf_Date[10] & 0xff) ;
										iKG = ((g_buf_Date[17] & 0xff) << 8) + (g_buf_Date[16] & 0xff);
										boolean bYYAFlg = false;//true: 直接读取重量
										// A range other than 2 or 5 means the frame carries a
										// finished weight in bytes 12..14. For 2 or 5 the weight
										// is computed, against a range of 15 until the real range
										// is known.
										if(iKG!=2 && iKG!=5){bYYAFlg = true;
											g_iMaxweightFlg = 2;
										}
										else if(g_iMaxweightFlg==0 || g_iMaxweightFlg==1){iKG=15; }
										else {
											iKG = g_iMaxweight;
										}
										if(!bYYAFlg)
										{
											// Little-endian fields: bytes 6..9, 2..5 and 10..11
											// become the three inputs of e_scale_Algorithm.
											iTmp = ((g_buf_Date[9] & 0xff) << 24) | ((g_buf_Date[8] & 0xff) << 16) | ((g_buf_Date[7] & 0xff) << 8) | (g_buf_Date[6] & 0xff);
											iTmp2 = ((g_buf_Date[5] & 0xff) << 24) | ((g_buf_Date[4] & 0xff) << 16) | ((g_buf_Date[3] & 0xff) << 8) | (g_buf_Date[2] & 0xff);
											long lTmp111 = System.currentTimeMillis();

											iWeight = e_scale_Algorithm(iTmp,iTmp2,iTmp3,g_iFenDuVaule);
											//超量程余量
											int iRangeTmp = 5;//
											// Overload margin is 9 × iRangeTmp above range × 1000:
											// range 2 allows up to 2009, range 15 up to 15045,
											// range 30 up to 30090.
											if(iKG<=3){iRangeTmp = 1;}
											else if(iKG<=6){iRangeTmp = 2;}
											else if(iKG>15){iRangeTmp = 10;}
											if (iWeight > (iKG * 1000 + iRangeTmp * 9))
											{
												g_lTime = 0;
												Handle_Weight_Resp(iWeight, 0, STATE_OVER, iKG);
											} else {
												// An exact repeat of the current gross makes an
												// unstable reading stable after STABLE_NUM repeats;
												// a stable one is simply reported again.
												if (iWeight == (g_iNetweight + g_iTareweight))
												{
													if (g_iWeight_Stable_Flg == UN_STABLE_ABLE) {

														g_lTime += 1;
														if (g_lTime == STABLE_NUM)
														{g_lTime = 0;Handle_Weight_Resp(iWeight, STABLE_ABLE, STATE_OK, iKG);}
													}
													else
													{
														Handle_Weight_Resp(iWeight, STABLE_ABLE, STATE_OK, iKG);
													}
												}
												else
												{
													// Example: stable at 1000, a reading of 1015 that
													// arrives 300 ms after the last stable report is
													// ignored; 1025, or 1015 after 900 ms, is reported
													// unstable.
													if (g_iWeight_Stable_Flg == STABLE_ABLE && Math.abs(iWeight-(g_iNetweight + g_iTareweight)) <= DD_WEIGHT && (lTmp111 - g_lTimeStable) <= STABLE_TIMES )
													{
														//稳定后的小波动忽略
													}
													else
													{g_lTime = 0;Handle_Weight_Resp(iWeight, UN_STABLE_ABLE, STATE_OK, iKG);}
												}
											}
										}
										else

										{
											// 24-bit little-endian signed weight, sign-extended
											// from bit 7 of byte 14. Bytes 0x18 0xFC 0xFF give
											// 0xFFFC18, extended to 0xFFFFFC18 = -1000. Byte 15
											// holds the flags: bit 0 stable, bit 3 over, bit 4
											// under.
											iTmp =  (((g_buf_Date[14] & 0xff)<<16 )|( (g_buf_Date[13] & 0xff)<<8 )  | (g_buf_Date[12] & 0xff) );
											if ((g_buf_Date[14] & 0x80) == 0X80)  iTmp |= 0XFF000000;
											int iStable_Flg;
											if (((g_buf_Date[15] & 0xff)&0x1) == 0x1) { iStable_Flg = STABLE_ABLE;}
											else {iStable_Flg = UN_STABLE_ABLE;}
											int iFlag = 0;
											if(((((g_buf_Date[15] & 0xff)>>3)&0x1) == 0X1)) { iFlag = STATE_OVER;}
											else if((((g_buf_Date[15] & 0xff)>>4)&0x1) == 0X1) { iFlag = STATE_LESS;}
											else   { iFlag = STATE_OK;}

											Handle_Weight_Resp(iTmp, iStable_Flg, iFlag, iKG);
										}
									}
								} 
								//新协议
								else if(g_buf_Date[1] == 0x5A)
								{   g_iNew5A_Flg = 1;
									iKG = ((g_buf_Date[17] & 0xff) << 8) + (g_buf_Date[16] & 0xff);
									g_iMaxweightFlg = 2;
									iTmp =  (((g_buf_Date[14] & 0xff)<<16 )|( (g_buf_Date[13] & 0xff)<<8 )  | (g_buf_Date[12] & 0xff) );
									if ((g_buf_Date[14] & 0x80) == 0X80)  iTmp |= 0XFF000000;
									int iStable_Flg;
									if (((g_buf_Date[15] & 0xff)&0x1) == 0x1) { iStable_Flg = STABLE_ABLE;}
									else {iStable_Flg = UN_STABLE_ABLE;}
									int iFlag = 0;
									if(((((g_buf_Date[15] & 0xff)>>3)&0x1) == 0X1)) { iFlag = STATE_OVER;}
									else if((((g_buf_Date[15] & 0xff)>>4)&0x1) == 0X1) { iFlag = STATE_LESS;}
									else   { iFlag = STATE_OK;}
									//皮重
									if(((((g_buf_Date[15] & 0xff)>>5)&0x1) == 0X1))
									{g_iTareweight =  ((((g_buf_Date[4] & 0xff) | (g_buf_Date[5] & 0xff))<<16 )|( (g_buf_Date[3] & 0xff)<<8 )  | (g_buf_Date[2] & 0xff) );
										g_iDigitalTare_Flg = 0;
									}
									else if(g_iDigitalTare_Flg ==0)
									{g_iTareweight = 0;}

									// Adds the tare back to get a gross, because
									// Handle_Weight_Resp subtracts the tare again. With a digital
									// tare the frame weight is taken as the gross.
									if(g_iDigitalTare_Flg ==0)
									iTmp = iTmp+g_iTareweight;
									Handle_Weight_Resp(iTmp, iStable_Flg, iFlag, iKG);
								}
								else if (g_buf_Date[1] == 0x22 || g_buf_Date[1] == 0x33)//0x22
								{
									g_lTime = 0;
									if (g_buf_Date[1] == 0x22)
										iState = STATE_NOZERO;
									else
										iState = STATE_NOANY;
									Handle_Weight_Resp(0, 0, iState, 0);
								}
								else if (g_buf_Date[1] == 0x77) //还没清零
								{
									g_lTime = 0;
									Handle_Weight_Resp(0, 0, STATE_NEEDZERO, 0);
								}
                                else if((g_buf_Date[1] & 0xff) == 0xfa)  //读FLASH 数据错误
                                {
									g_lTime = 0;
                                    Handle_Weight_Resp(0, 0, STATE_NEEDZERO_ERR, 0);
                                }
								// At the third good frame in a row, a range read is sent, but only
								// the first time after Init_Var.
								if (g_RightDataTimes == 2)
								{
									if(g_iMaxweight_ReadTimes<1)
									{g_iMaxweight_ReadTimes = 1;
										Order_Read_Para_MaxKg();
									}
								}
								bRightData = true;
							}
						} 
						else 
						{
							Handle_Weight_Resp(0, 0, STATE_CRC_WRONG, 0);
						}

						g_iBuf_Tmp_Idx = 0;

						if (bRightData == true) {
							if (g_RightDataTimes < 10) { g_RightDataTimes += 1; }
						} else {
							g_RightDataTimes = 0;
						}
					} 
			}
		}
		 
	}  

	/**
	 * Turns three raw fields into a rounded weight: the ratio iTmp1 × iTmp3 / iTmp2, rounded to a
	 * step chosen from g_iMaxweight, the precision selector and the ratio. The result is in
	 * thousandths of the ratio, the scale of the range × 1000 limits.
	 */
	private int e_scale_Algorithm(int iTmp1, int iTmp2, int iTmp3, int iPrecision_Value)
	{
		int iAccuracy = 1;
		//重量 = iTmp1 * iTmp3 / iTmp2，再按量程和分度值取整
		double iWeight = (double)((float)iTmp1 * iTmp3) / iTmp2;

		// Rounds the magnitude and puts the sign back at the end, so negative readings round the
		// same way as positive ones.
		if (iWeight < 0) {
			iWeight = Math.abs(iWeight);
			iAccuracy = -1;
		}
		// The step is in units of 0.0001 of the ratio. Range up to 3 uses 10. Range up to 6 uses
		// 10 below 3 with selector 0, else 20. Range 7..29 depends on the selector, for example 50
		// for selector 1. Range 30 or more uses 100 from 15 up, else 50.
		int dPrecision = 100;
		if (g_iMaxweight < 30)
		{
			if (g_iMaxweight <= 3) {dPrecision = 10;}
			else if (g_iMaxweight <= 6) {
				if (iPrecision_Value == 0 && !(iWeight >= 3))
					dPrecision = 10;
				else
					dPrecision = 20;
			}
			else {

				if(iPrecision_Value == 0)
				{
					if (iWeight>=6)
						dPrecision = 50;
					else
						dPrecision = 20;
				}
				else if (iPrecision_Value == 1)
				{
					dPrecision = 50;
				}
				else if (iPrecision_Value == 2)
				{
					if (iWeight >= 6)
						dPrecision = 50;
					else if(iWeight >=3)
						dPrecision = 20;
					else
						dPrecision = 10;
				}
				else if (iWeight <= 15.0) { dPrecision = 50; }
			}
		}
		else
		{
			if ((iWeight) >= 15) { dPrecision = 100; }
			else { dPrecision = 50; }
		}

		// Example with step 50: ratio 1.2372 gives 12372, remainder 22, floor 12350, divided by 10
		// = 1235, and 22 < 25 so it stays 1235. Ratio 1.2377 has remainder 27 ≥ 25, so 5 is added,
		// giving 1240.
		int iWeightTmp = (int)(iWeight * 10000);
		int iWeightTmp2 = iWeightTmp % dPrecision;

		iWeightTmp = (iWeightTmp / dPrecision )*dPrecision;
		iWeightTmp = iWeightTmp / 10;
		if(iWeightTmp2>=dPrecision/2){iWeightTmp += dPrecision/10;}
		if(iWeightTmp==0)
			iWeightTmp = 1*iWeightTmp;
		else
			iWeightTmp = iWeightTmp*iAccuracy;

		return iWeightTmp;
	} 
	/**
	 * Lowercase two-digit hex for each byte with no separators. iMax 0 or beyond the array means
	 * the whole array; a null or empty array gives null, not "".
	 */
	private String bytesToHexString(byte[] src, int iMax) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		if(iMax==0 || iMax>src.length) {iMax = src.length;}
		for (int i = 0; i <iMax; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	} 

    private void Lf_Logi(String callFunction, String msg) {
        Lf_log.i(callFunction,msg);
    }

    private void Lf_Loge(String callFunction, String msg) {
        Lf_log.e(callFunction,msg);
    }

    private void Lf_Write(String callFunction, String msg) {
        Lf_log.write(callFunction,msg);
    }

	/**
	 * Fills five entries, so sInfo must hold at least five; the MAC comes from Lf_GetMac using
	 * mContext.
	 */
	private void Order_GetSystemInfo(String[] sInfo)
	{
		sInfo[0] = "201912251001" ;
		sInfo[1] = Build.MODEL; //型号
		sInfo[2] = Build.MANUFACTURER; //制造商
		sInfo[3] = "2019-12-25"         ;
		sInfo[4] = Lf_GetMac.Lf_GetMacInfo(mContext);//MAC地址
	}
	
	/**
	 * Returns the first index 0..9 whose device file exists, or -1 when none exists or a check
	 * throws.
	 */
	public int F1_fileIsExists()
	{
		for(int ii=0;ii<10;ii++)
		{
			try{
				if((new File(TTY_DEV[ii])).exists()){return ii;}
			}catch (Exception e){return -1;}
		}
		return -1;
	}
	/**
	 * Looks for an attached USB device with the given vendor and product ids; without a context it
	 * returns false.
	 */
	private boolean F1_Find_Dev() {
		boolean bFind = false;
		if(mContext != null)
		{
			UsbManager manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
			if (!deviceList.isEmpty()) {
				Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
				for (; deviceIterator.hasNext(); ) {
					UsbDevice device = deviceIterator.next();
					if(device.getVendorId()==0x1FC9&&device.getProductId()==0x400c)
					{
						bFind = true;
						break;
					}
				}
			}
		}
		return bFind;
	}

	///////////////////////////////////////////////////////////////////////////////
	private void Parse_Resp_Packet_7d(int iPacketLen) {

		// Parses 0x7D frames: 0x7D, ID, length, length payload bytes, checksum, with a doubled
		// 0x7D standing for one data byte. A complete frame either answers upgrade codes 21-25 or,
		// with no command pending, switches to update mode.
		Lf_Loge("Parse_Resp_Packet_7d", "order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(g_buf_Tmp, iPacketLen));


		boolean bRightData = false;

		int ii = 0                       ;

		int iTmp = 0                     ;

		for (ii = 0; ii<iPacketLen; ii++)
		{
				// In mode 1, every byte is tested as a header, so a frame in progress is restarted
				// by any 0x7D. A header resets the index, enters mode 2 and is itself stored.
				if (g_iBuf_Tmp_Idx == 0 || g_iUpdateMode == 1)//等待接收到包头  0x7D
				{
					iTmp = g_buf_Tmp[ii];
					iTmp &= 0xff;
					if (iTmp == 0x7D)//接收到正确的包头
					{
						g_iBuf_Tmp_Idx = 0;
						g_buf_Date[g_iBuf_Tmp_Idx] = (byte)(iTmp & 0xff); g_iBuf_Tmp_Idx += 1;
						g_iBuffLen_7D = 0;
						g_iUpdateMode = 2;
					}
					continue;
				}
				else
				{
					//0x7D 0x7D 转义为一个 0x7D
					if (g_i7DFlg==0 && (g_buf_Tmp[ii]&0xff) == 0x7D)
					{g_i7DFlg = 1;
					continue;
					}
					g_i7DFlg = 0;
					g_buf_Date[g_iBuf_Tmp_Idx] = (byte)(g_buf_Tmp[ii] & 0xff);
					g_iBuf_Tmp_Idx += 1;
					// The third stored byte is the length. The frame ends at length + 4 bytes: a
					// length of 9 gives 13 bytes, with the checksum at index 12.
					if(g_iBuf_Tmp_Idx==3) { g_iBuffLen_7D = g_buf_Tmp[ii] & 0xff; } //得到长度
					else if(g_iBuf_Tmp_Idx>3 && g_iBuf_Tmp_Idx==g_iBuffLen_7D+4) //得到最后字节
					{
						iTmp = 0;//校验和
						// Checksum is the low byte of the sum of bytes 1 through the last payload
						// byte, ID included.
						for (int jj = 1; jj<g_iBuf_Tmp_Idx-1; jj++) { iTmp += g_buf_Date[jj];}
						if ((byte)iTmp == g_buf_Date[g_iBuf_Tmp_Idx-1])
						{
							try {
								// When called from run(), this thread already holds myLock;
								// ReentrantLock lets the same thread take it again.
								if (myLock.tryLock(lTimeOut, TimeUnit.SECONDS)) {
									try {
										Lf_Logi("Parse_Resp_Packet_7d", "Lock");

										if(g_iCalibration_Order_Flg>0)
										{
											Lf_log.BD("Parse_Resp_Packet_7d","order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(g_buf_Date, g_iBuf_Tmp_Idx),'i');
											Lf_Loge("Parse_Resp_Packet_7d", "order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(g_buf_Date, g_iBuf_Tmp_Idx));
											int iOrder_Flg     = g_iCalibration_Order_Flg;
											int iResult_Flg    = 0;
											g_iCalibration_Order_Result = iResult_Flg;
											// The CMDREADY reply to the SN command is a 9-byte
											// payload equal to CMD_BACK; the other codes match the
											// echoed command byte and treat 0x09 in byte 4 as
											// success.
											if (iOrder_Flg == 21 && ( g_iBuffLen_7D == 9  && ByteLCmp(g_buf_Date,3,CMD_BACK,0,9)==0) ) //发送数据时返回 cmdready
											{
												g_iCalibration_Order_Result = 0;
												g_iCalibration_Order_Flg = 0;
												g_lTime = 0;
											}
											else if (iOrder_Flg == 22  && ((g_buf_Date[3] & 0xFF) ==  0x45) )
											{
												if((g_buf_Date[4] & 0xFF ) == 0x09)
													g_iCalibration_Order_Result = 0;
												else
													g_iCalibration_Order_Result = -1 ;
												g_iCalibration_Order_Flg = 0;
												g_lTime = 0;
											}
											else if (iOrder_Flg == 23 && ((g_buf_Date[3] & 0xFF) ==  0x40))
											{
												if((g_buf_Date[4] & 0xFF) == 0x09)
													g_iCalibration_Order_Result = 0  ;
												else
													g_iCalibration_Order_Result = -1 ;
												g_iCalibration_Order_Flg = 0  ;
												g_lTime = 0			  ;
											}
											else if (iOrder_Flg == 24 && ((g_buf_Date[3] & 0xFF) ==  0x44))
											{
												if((g_buf_Date[4] & 0xFF ) == 0x09)
													g_iCalibration_Order_Result = 0  ;
												else
													g_iCalibration_Order_Result = -1 ;
												g_iCalibration_Order_Flg = 0  ;
												g_lTime = 0			  ;
											}
											else if (iOrder_Flg == 25  &&  g_buf_Date[3] == (byte)0xee)
											{
												bRightData = true;
												if((g_buf_Date[4] & 0xFF) == 0x09)
													g_iCalibration_Order_Result = 0  ;
												else
													g_iCalibration_Order_Result = -1 ;
												g_iCalibration_Order_Flg = 0  ;
												g_lTime = 0			  ;
											}
											else
											{
												// A frame that does not match the pending code
												// counts toward failure; the 51st one ends the
												// command with -1.
												g_lTime += 1;
												if (g_lTime > 50)
												{
													g_iCalibration_Order_Result = -1                         ;
													g_iCalibration_Order_Flg = 0                             ;
													g_lTime = 0			                                     ;
												}
											}

											// Returns to normal 0xAA parsing after a failure or
											// after the end command; a successful code 21-24 keeps
											// update mode for the next step.
											if (g_iCalibration_Order_Flg == 0 && (g_iCalibration_Order_Result == -1 || bRightData == true))
												g_iUpdateMode = 0;
										}
										else
										{
											//返回 CMDREADY 时进入升级模式
											if (g_iBuffLen_7D == 9 && ByteLCmp(g_buf_Date,3,CMD_BACK,0,9)==0) {
												Handle_Weight_Resp(0, 0, STATE_UPDATE_MODE,0);
												g_iUpdateMode = 1;
											}
										}
									} finally {
										Lf_Logi("Parse_Resp_Packet_7d", "UnLock");
										myLock.unlock();
									}
								} else {
									Lf_Loge("Parse_Resp_Packet_7d", "GetLock Time Out");
									g_iBuf_Tmp_Idx = 0;
									return;
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						else {
							Lf_Loge("Parse_Resp_Packet_7d", "CRC Bug");
						}


						g_iBuf_Tmp_Idx = 0;


					}
					else if( g_iBuf_Tmp_Idx >=  BUFF_MAX )
					{
						// An overlong frame is dropped and header search starts again.
						g_iBuf_Tmp_Idx = 0;
						Lf_Loge("Parse_Resp_Packet_7d", "Data Len Bug");
					}
					continue;
				}
		}

	}
	private int ByteLCmp(byte[] source,int soff, byte[] target,int toff,int len1)
	{
		// Returns 0 only when all len1 bytes match; it returns 1 on any difference or when either
		// range runs past its array.
		int rs = 1;
		int l1 = source.length;
		int l2 = target.length;
		if(soff + len1 > l1 || toff+len1 > l2){return rs;}
		for(int i=0;i<len1;i++)
			if(source[soff+i]!=target[toff+i])
				return rs;
		rs = 0;
		return rs;
	}

	///////////////////////////////////////////////////////////////////////////////
	//组 0x7D 指令包，0x7D 转义为 0x7D 0x7D，返回包长度
	private int Get_OrdBuff(byte[] out,byte cmd,byte[] in,int in_len, int[] iWrite, int iWLen)
	{
		// Builds an escaped 0x7D frame and returns its length. Example erase: length 1, command
		// 0x40, checksum 1 + 0x40 = 0x41, giving 7D 00 01 40 41. The checksum covers length,
		// command and data but not the escape copies.
		int i;
		//关键字
		out[0] = 0x7D; 

		out[1] = 0X00; //ID

		//长度
		out[2] = (byte)(in_len + 1 + iWLen * 4);

		//校验和（从长度开始）
		byte check = out[2];
		int ilen = 3;
		// Every 0x7D after the header is doubled, including the length and the checksum.
		if ((out[2] & 0xFF) == 0x7D) { out[ilen] = 0x7D; ilen += 1; }

		//指令字
		out[ilen] = cmd; check += out[ilen]; ilen += 1;
		if ((out[ilen - 1] & 0xFF) == 0x7D) { out[ilen] = 0x7D; ilen += 1; }

		//指令
		for (i = 0; i<in_len; i++)
		{
			out[ilen] = in[i]; check += out[ilen]; ilen += 1;
			// Example: one data byte 0x7D with command 0x44 gives 7D 00 02 44 7D 7D C3, where 0xC3
			// = 2 + 0x44 + 0x7D. The receiver collapses the doubled byte back to one.
			if ((out[ilen - 1] & 0xFF) == 0x7D) { out[ilen] = 0x7D; ilen += 1; }
		}

		//数据
		for(i = 0; i<iWLen; i++)
		{
			for (int s = 0; s < 32; s += 8)
			{
				// Each word goes out low byte first.
				out[ilen] = (byte)(iWrite[i] >> s & 0xFF); check += out[ilen]; ilen += 1;
				if ((out[ilen - 1] & 0xFF) == 0x7D) { out[ilen] = 0x7D; ilen += 1; }
			}
		}

		out[ilen] = check; ilen += 1;
		if ((check & 0xFF) == 0x7D) { out[ilen] = 0x7D; ilen += 1; }

		return ilen;
	}

	/**
	 * Reads 12 SN bytes with code 20 (reply 0xF0) into sn and then encrypts them in place. sn must
	 * hold at least 12 bytes, and on a timeout it is left unchanged.
	 */
	public int Order_Upgate_Get_SN(byte[] sn) {
		int iReturn = 0;
		byte[] buf = new byte[8];
		buf[0] = (byte) 0xaa;
		buf[1] = 0x01;
		buf[2] = (byte) 0xf0;
		buf[7] = (byte)0x9c;
		byte[] bLockFlag = new byte[10];
		g_lTime = 0			                     ;
		g_iCalibration_Order_Flg = 20            ;
		print_String(buf);
		int jj = 0;
		while (g_iCalibration_Order_Flg > 0) {
			Thread_Sleep(100) ;
			jj += 1;
			if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
			{
				g_iCalibration_Order_Flg = 0;
				g_iCalibration_Order_Result = -1;
			}
		}
		if (g_iCalibration_Order_Result < 0)
			iReturn = -1;
		else {
			//获取sn
			for (int kk = 0; kk < 12; kk++) {
				sn[kk] = g_buf_SN[kk];
			}
			// Encrypts all 12 bytes with the byte lock, then the first 8 bytes as one Tea_Encrypt
			// block.
			Lock_Unlock(sn,12,CRYPT_KEY,ENCRYPT,bLockFlag);
		}
		return iReturn;
	}

    /**
     * Sends bytes 4..7 of the encrypted SN and switches the reader into update mode before
     * sending, so the CMDREADY reply reaches the 0x7D parser as code 21.
     */
    public int Order_Upgate_Send_Sn(byte[] sn)
    {
        int iReturn = 0;
        byte[] buf = new byte[8];
        buf[0] = (byte)0xaa;
        buf[1] = 0x01;
        buf[2] = (byte)0xf1;
        g_lTime = 0;
        g_iCalibration_Order_Flg = 21;
        g_iUpdateMode = 1;
        //发送sn，从第4位开始
        buf[3] = sn[4];
        buf[4] = sn[5];
        buf[5] = sn[6];
        buf[6] = sn[7];
        byte check = 0;
        for (int kk = 0; kk < 7; kk++)
        {
            check += buf[kk];
        }
        check += 1;check &= 0xff;
        buf[7] = check  ;
        // A zero checksum is avoided by adding 1 to both byte 6 and byte 7; the sum grows by 1 and
        // so does the checksum, so the sum-plus-one rule still holds.
        if (buf[7] == 0x00)
        {
            buf[6] += 1;
            buf[7] += 1;
        }
        print_String(buf);
        int jj = 0;
        while (g_iCalibration_Order_Flg > 0)
        {
            Thread_Sleep(100);
            jj += 1;
            if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
            {
                g_iCalibration_Order_Flg = 0;
                g_iCalibration_Order_Result = -1;
            }
        }

        if (g_iCalibration_Order_Result < 0)
            iReturn = -1;

        return iReturn;
    }
    /**
     * Sends a fixed 0x7D frame and waits for code 22, where reply byte 3 is 0x45 and byte 4 is
     * 0x09 on success.
     */
    public int Order_Upgate_Check_Sn()
    {
        int iReturn = 0;
        
        g_lTime = 0                              ;
        g_iCalibration_Order_Flg = 22            ;
        byte[] my_chk_data = new byte[]{
                                        (byte)0x7D,(byte)0X10,(byte)0X0E,
                                        (byte)0X45,(byte)0X47,(byte)0X4F,(byte)0X49,(byte)0X61,(byte)0X70,(byte)0X4C,
                                        (byte)0X46, (byte)0X2D,(byte)0X32, (byte)0X33, (byte)0X30, (byte)0X37,(byte)0X38,
                                        (byte)0xD6};

        print_String(my_chk_data);
        int jj = 0;
        while (g_iCalibration_Order_Flg > 0)
        {
            Thread_Sleep(100);
            jj += 1;
            if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
            {
                g_iCalibration_Order_Flg = 0;
                g_iCalibration_Order_Result = -1;
            }
        }

        if (g_iCalibration_Order_Result < 0) { iReturn = -1; }

        return iReturn;
    }
    /**
     * The 10-byte buffer holds the 5-byte erase frame even if every byte were doubled; waits for
     * code 23.
     */
    public int Order_Upgate_Eraser()
    {
        int iReturn = 0;
        byte[] buf = new byte[10];
        g_lTime = 0;
        g_iCalibration_Order_Flg = 23;
        int len = Get_OrdBuff(buf, ORDER_UPGATE_ERASER, null, 0, null, 0);
        print_String_Len(buf ,len );
        Lf_Loge("Order_Upgate_Eraser", "order:" + String.valueOf(g_iCalibration_Order_Flg) + " " + bytesToHexString(buf, len ));

        int jj = 0;
        while (g_iCalibration_Order_Flg > 0)
        {
            Thread_Sleep(100);
            jj += 1;
            if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
            {
                g_iCalibration_Order_Flg = 0;
                g_iCalibration_Order_Result = -1;
            }
        }

        if (g_iCalibration_Order_Result < 0) { iReturn = -1; }

        return iReturn;
    }
    /**
     * (iSendLen + 5) × 2 covers header, ID, length, command, data and checksum with every byte
     * doubled: 256 data bytes need at most 522. Waits for code 24.
     */
    public int Order_Upgate_SendData(byte[] send_data2, int iSendLen)
    {
        int iReturn = 0;
        byte[] send_data = new byte[(iSendLen + 5) * 2];
        g_lTime = 0;
        g_iCalibration_Order_Flg = 24;

        int len = Get_OrdBuff(send_data, ORDER_UPGATE_DATA, send_data2, iSendLen, null, 0);
        print_String_Len(send_data ,len );

        int jj = 0;
        while (g_iCalibration_Order_Flg > 0)
        {
            Thread_Sleep(100);
            jj += 1;
            if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
            {
                g_iCalibration_Order_Flg = 0;
                g_iCalibration_Order_Result = -1;
            }
        }

        if (g_iCalibration_Order_Result < 0) { iReturn = -1; }

        return iReturn;
    }
    /**
     * Waits for code 25. Its success or failure ends update mode, so normal frames are parsed
     * again.
     */
    public int Order_Upgate_End()
    {
        int iReturn = 0;
        byte[] buf = new byte[10];
        g_lTime = 0;
        g_iCalibration_Order_Flg = 25;

        int len = Get_OrdBuff(buf, ORDER_UPGATE_END, null, 0, null, 0);
        print_String_Len(buf ,len );

        int jj = 0;
        while (g_iCalibration_Order_Flg > 0)
        {
            Thread_Sleep(100);
            jj += 1;
            if (jj * 100 >= (ORDER_OVER_TIME_S * 1000))
            {
                g_iCalibration_Order_Flg = 0;
                g_iCalibration_Order_Result = -1;
            }
        }

        if (g_iCalibration_Order_Result < 0) { iReturn = -1; }

        return iReturn;
    }
    /**
     * A device that had gone silent skips straight to erase in update mode (-4 on failure).
     * Otherwise, from normal mode it gets and sends the SN (-1, -2), then checks the SN (-3) and
     * erases (-4). In update mode it starts at the check.
     */
    public int Order_Upgate_Mode()
    {
        int iReturn = 0;
        byte[] sn = new byte[20];
        if(g_iStateFlg_bak == STATE_COM_NODATA)
        {
            g_iUpdateMode = 1;
            iReturn = Order_Upgate_Eraser();
            if(iReturn != 0)
                iReturn = -4;
        }
        else {

            if (g_iUpdateMode == 0)//默认没有升级
            {
                iReturn = Order_Upgate_Get_SN(sn);
                if (iReturn == 0) {
                    iReturn = Order_Upgate_Send_Sn(sn);
                    if (iReturn != 0)
                        iReturn = -2;
                } else
                    iReturn = -1;
            }

            if (iReturn == 0) {
                iReturn = Order_Upgate_Check_Sn();
                if (iReturn == 0) {
                    iReturn = Order_Upgate_Eraser();
                    if (iReturn != 0)
                        iReturn = -4;
                } else
                    iReturn = -3;
            }
        }
        return iReturn;
    }


    /**
     * Returns 1 for a non-positive length. ENCRYPT first transforms every byte with LockDataBlock
     * and then encrypts each full 8-byte block in place, leaving a tail shorter than 8 bytes
     * byte-locked only; it then sets LOCKFLAG.
     */
    private int Lock_Unlock(byte[] a_buf, int a_len, long[] a_pkey, byte a_bec, byte[] a_flag)
    {
        int idx = 0;
        long[] tmp_buf = new long[2];
        if (a_len <= 0)	return 1;
        // Full 8-byte blocks: 12 bytes gives 12 & ~7 = 8, so one block, and bytes 8..11 are only
        // byte-locked.
        int totalWords = (a_len & 0XFFFFFFF8) / 8;
        byte chk_value = (byte)(a_pkey[1] & 0xff);

        if (a_bec == ENCRYPT) //encrypt
        {
            LockDataBlock(a_buf, a_len, chk_value);

            idx = 0;
            int idx2 = 0;
            for (int i = 0; i < totalWords; i++)
            {
                // Each half is four bytes read big-endian into a long; the result is written back
                // big-endian over the same eight bytes.
                tmp_buf[0] = a_buf[idx] & 0xff; idx += 1;
                for (int j = 0; j < 3; j++)
                {
                    tmp_buf[0] <<= 8;
                    tmp_buf[0] |= (long)(a_buf[idx] & 0xff); idx += 1;
                }

                tmp_buf[1] = a_buf[idx] & 0xff; idx += 1;
                for (int k = 0; k < 3; k++)
                {
                    tmp_buf[1] <<= 8;
                    tmp_buf[1] |= (long)(a_buf[idx] & 0xff); idx += 1;
                }

                Tea_Encrypt(tmp_buf, a_pkey);

                for (int m = 0; m < 4; m++)
                {
                    a_buf[idx2] = (byte)((tmp_buf[0] >> (4 - 1 - m) * 8) & 0xFF); idx2 += 1;
                }
                for (int n = 0; n < 4; n++)
                {
                    a_buf[idx2] = (byte)((tmp_buf[1] >> (4 - 1 - n) * 8) & 0xFF); idx2 += 1;
                }
            }

            a_flag[0] |= LOCKFLAG; //state |= LockFlag
            return 0;
        }
        return 0;
    }

    /**
     * Thirty-two rounds in which sum grows by a fixed constant, each half is updated from the
     * other with shifts, additions and XOR, and every step is masked to 32 bits.
     */
    private void Tea_Encrypt(long[] v, long[] k) {
        long y = v[0];
        long z = v[1];

        long sum = 0;
        long i;
        long a = k[0], b = k[1], c = k[2], dd = k[3];
        for (i = 0; i < 32; i++)
        {
            sum += 0x9E3779B9L;
            y = y + ((z << 4 & 0XFFFFFFFFL) + a & 0XFFFFFFFFL ^ z + sum & 0XFFFFFFFFL ^ (z >> 5 & 0XFFFFFFFFL) + b & 0XFFFFFFFFL) & 0XFFFFFFFFL;
            z = z + ((y << 4 & 0XFFFFFFFFL) + c & 0XFFFFFFFFL ^ y + sum & 0XFFFFFFFFL ^ (y >> 5 & 0XFFFFFFFFL) + dd & 0XFFFFFFFFL) & 0XFFFFFFFFL;
        }

        v[0] = y;
        v[1] = z;
    }

    /**
     * The key for byte idx is myKey + idx, kept to 8 bits, so equal input bytes at different
     * positions produce different output.
     */
    private void LockDataBlock(byte[] a_buf, int a_len, byte myKey)
    {
        if (a_len > 0)
        {
            myKey &= 0xFF;
            for (int idx = 0; idx < a_len; idx++)
            {
                a_buf[idx] = LockOneByte(a_buf[idx], (byte)((myKey + idx) & 0xff));
            }//for
        }
    }

    /**
     * Inverts the byte when it has an even count of set bits, then three times rotates left by one
     * and XORs the key. Example: 0x01 (odd, so kept) with key 0x01 goes 0x03, 0x07, 0x0F.
     */
    byte LockOneByte(byte tmpbyte, byte mykey)
    {
        int par = 0;
        int x = tmpbyte & 0xff;
        int keyb = mykey & 0xff;
        //奇偶校验
        for (int i = 0; i < 8; i++)
        {
            par ^= (x >> 7) & 0x01;
            x = (x << 1) & 0xff;
        }
        x = tmpbyte & 0xff;
        if ((par & 0xff) <= 0)
            x = ~x & 0xff;
        //循环左移一位后与密钥异或
        for (int j = 0; j < 3; j++)
            x = (((x << 1) | (x >> 7)) & 0xff) ^ keyb;
        return (byte)x;
    }
}
