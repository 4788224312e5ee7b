/*
 * Wraps a bound Android service that drives the scale hardware behind one process-wide instance. A
 * caller hands a ScaleServiceConnection to connectService, which binds with auto-create. The
 * anonymous ServiceConnection stores the binder proxy in iScaleService when the system reports the
 * connection, clears it on disconnect, and forwards both events to the caller's listener. The
 * remaining methods forward to iScaleService, so they work only while a connection is live. Most
 * of them throw RemoteException when the proxy is null; the later getters instead catch errors and
 * return a fallback such as -1, -2, -101, "", "-1", an empty list or null.
 */
package com.galvedex.scalelibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ScaleManager {

    private static final String TAG = "ScaleManager";

    /**
     * Created lazily by getInstance and kept in a static field for the rest of the process, so
     * every caller shares the same binding, listener and service proxy.
     */
    private static ScaleManager instance;
    /**
     * Application context taken from whichever context reached getInstance first; both bindService
     * and unbindService run on it, as the platform requires for a matching bind and unbind.
     */
    private Context context;
    /**
     * Restricts the bind intent to this package, so the action set in bindService resolves only to
     * a service inside that app.
     */
    private static final String PKG_NAME = "com.galvedex.peripherservice";
    /**
     * Binder proxy that is set in onServiceConnected and cleared in onServiceDisconnected; almost
     * every method below checks it for null before calling through.
     */
    private IScaleService iScaleService;
    /**
     * Result of the last bindService call; disconnectService unbinds only while this is true,
     * because unbinding a connection that was never bound makes the platform throw
     * IllegalArgumentException.
     */
    private boolean hasBind;

    /**
     * Listener supplied by connectService that receives connect and disconnect events;
     * disconnectService sets it to null so no later event reaches the caller.
     */
    private ScaleServiceConnection scaleServiceConnection;

    /**
     * A single final connection object, because unbindService must receive the very same
     * ServiceConnection that was passed to bindService.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw binder in the generated proxy, or returns the local object
            // if the service runs in this process; the field is assigned before the listener runs,
            // so the listener can call scale methods at once.
            iScaleService = IScaleService.Stub.asInterface(service);
            if (scaleServiceConnection != null) {
                scaleServiceConnection.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system calls this when the service's process dies; the binding stays registered
            // and onServiceConnected can fire again with a new binder once the service restarts,
            // which restores the proxy.
            iScaleService = null;
            if (scaleServiceConnection != null) {
                scaleServiceConnection.onServiceDisconnect();
            }
        }
    };


    private ScaleManager(Context context) {
        // Only the application context is kept, because the static singleton outlives any Activity
        // passed in and would otherwise keep that Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return 实例对象
     */
    public static ScaleManager getInstance(Context context) {
        // Only the first call's context is used: calling with Activity A and later with Activity B
        // still binds through A's application context.
        if (instance == null) {
            instance = new ScaleManager(context);
        }
        return instance;
    }


    /**
     * 绑定主板内置称重服务
     *
     * @return 是否成功
     */
    public boolean bindService() {
        if (context == null) {
            Log.e(TAG, "bindService must be init mContext!");
            return false;
        }

        Log.d(TAG, context.getPackageName() + " bindService...");
        Intent intent = new Intent();
        // setPackage makes the intent explicit enough for bindService, which rejects implicit
        // service intents on Android 5.0 and later; the action then selects the scale service
        // inside that package.
        intent.setPackage(PKG_NAME);
        intent.setAction("com.galvedex.e_scaleservice");
        // BIND_AUTO_CREATE creates the service if it is not running. A true result only means the
        // request was accepted; the proxy arrives later in onServiceConnected, so iScaleService is
        // still null right after this returns, and scale calls made at once throw or return
        // fallbacks.
        hasBind = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "bindService: hasBind= " + hasBind);
        return hasBind;
    }


    /**
     * 连接主板内置称重服务
     **/
    public void connectService(ScaleServiceConnection connectionCallback) {
        // A null listener stops here, before any binding, so nothing is bound through this path.
        if (connectionCallback == null) {
            Log.e(TAG, "connectService: ScaleServiceConnection is null !!!");
            return;
        }
        // The listener is stored before binding so it is already in place when onServiceConnected
        // fires.
        this.scaleServiceConnection = connectionCallback;
        // The boolean result is not returned here; callers learn of success only from the log or
        // from the later onServiceConnected callback.
        bindService();
        Log.d(TAG, "connectService: hasBind = " + hasBind);
    }

    /**
     * 断开主板内置称重服务
     **/
    public void disconnectService() {
        // Clearing the listener first means no connect or disconnect event is forwarded after this
        // call.
        scaleServiceConnection = null;
        Log.i(TAG, "disconnectService: hasBind= " + hasBind);
        // The hasBind guard turns a second disconnectService, or one after a failed bind, into a
        // no-op rather than an exception.
        if (hasBind) {
            context.unbindService(mServiceConnection);
            hasBind = false;
        }
    }


    /**
     * 获取服务版本号
     *
     * @return 版本号字符串
     */
    public String getServiceVersion() throws RemoteException {
        // Unlike most methods here, a missing connection yields an empty string instead of a
        // RemoteException.
        if (iScaleService != null) {
            return iScaleService.getServiceVersion();
        }
        return "";
    }

    /**
     * 获取服务返回的数据
     *
     * @param callback 回调参数
     * @throws RemoteException 远程异常
     */
    public void getData(IScaleCallback.Stub callback) throws RemoteException {
        // Each throwing method checks the proxy first, so callers get a RemoteException with a
        // clear message rather than a NullPointerException when the service is not connected.
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.getData(callback);
    }


    /**
     * 获取服务返回的数据
     *
     * @param scaleResult 回调参数
     * @throws RemoteException
     */
    public void getData(ScaleResult scaleResult) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // ScaleResult is itself an IScaleCallback.Stub, so this overload sends the same kind of
        // binder callback; its getData splits the status bits, bit 0 into fracUnit and bits 1 to 4
        // into overload, underload, zero and tare, e.g. status 0x09 gives fracUnit true and zero
        // true.
        iScaleService.getData(scaleResult);
    }

    /**
     * 获取固件版本号
     *
     * @return 版本号字符串
     * @throws RemoteException 远程异常
     */
    public String getFirmwareVersion() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getFirmwareVersion();
    }

    /**
     * 清除重量
     * 可以在调用称重函数前使用 应该调用一次此方法
     *
     * @throws RemoteException 远程异常
     */
    public void zero() throws RemoteException {
        // zero, tare and digitalTare keep no local state; each call is passed to the service as it
        // comes, so calling one twice sends two requests.
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.zero();
    }

    /**
     * 去皮
     * 设置当前重量为0，并保存皮重（如果重量不稳定则为毛重）
     *
     * @throws RemoteException 远程异常
     */
    public void tare() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.tare();
    }

    /**
     * 数字皮重
     * 设置当前重量为0，并保存皮重（如果重量不稳定则为毛重）
     * 不需要有放置货物。
     *
     * @param weight 重量
     * @throws RemoteException 远程异常
     */
    public void digitalTare(int weight) throws RemoteException {
        // The weight goes to the service as given, with no range or sign check here.
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.digitalTare(weight);
    }

    /**
     * 获取加速计数据
     *
     * @return x、y、z轴: 返回加速计的xyz轴数据。实数。
     * @throws RemoteException 远程异常
     */
    public int[] readAcceleData() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        return iScaleService.readAcceleData();
    }

    /**
     * 读取加速度计校准数据
     *
     * @return x、y、z轴
     * @throws RemoteException 远程异常
     */
    public int[] readAcceleCalData() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        return iScaleService.readAcceleData();
    }

    /**
     * 取消获取数据
     *
     * @throws RemoteException 远程异常
     */
    public void cancelGetData() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // Takes no arguments; the callback given to getData is not tracked in this class, so
        // cancelling does not need it.
        iScaleService.cancelGetData();
    }

    /**
     * 重启服务
     *
     * @throws RemoteException 远程异常
     */
    public void restart() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        iScaleService.restart();
    }

    /**
     * 设置模式
     * 默认模式在准备好时会主动泵出度量衡。
     * 其他轮询模式。
     *
     * @param mode 模式
     * @throws RemoteException 远程异常
     */
    public void setMode(int mode) throws RemoteException {
        // The mode number is forwarded unchanged and no copy is kept, so this class has no local
        // way to read back the current mode.
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.setMode(mode);
    }

    /**
     * 与setMode(2)一起工作
     * 输出一次重量结果(默认模式和轮询模式都支持，设置此命令后，会重置一次结果，然后暂停输出)
     *
     * @throws RemoteException 远程异常
     */
    public void reqWeightOutPut() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.reqWeightOutPut();
    }

    /**
     * 停止结果输出
     * 默认模式和轮询模式都支持。(暂停重量输出)
     *
     * @throws RemoteException 远程异常
     */
    public void stopWeightOutput() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.stopWeightOutput();
    }

    /**
     * 设置过滤
     *
     * @param type  过滤型号
     *              0: 关闭过滤
     *              1:快速过滤模式。注意:只有gps - 4正常工作，此命令为g-3失效
     *              2:中等过滤模式
     *              3: 慢速过滤模式
     * @param range 过滤范围
     * @throws RemoteException 远程异常
     */
    public void setFilter(int type, int range) throws RemoteException {
        // Both values are forwarded without checking the ranges listed above, e.g. setFilter(5, 0)
        // still reaches the service with type 5.
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.setFilter(type, range);
    }

    /**
     * 输入cal模式
     * 进入校准模式，使用calfunction校准
     *
     * @throws RemoteException 远程异常
     */
    public void enterCal() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // This class holds no calibration state; the order of enterCal, readZero, readSpan,
        // saveCal or abortCal is not checked here, each step is forwarded as soon as it is called,
        // and getCalStatus reports how the service judged it.
        iScaleService.enterCal();
    }

    /**
     * 退出cal模式
     * 在退出校准模式后使用
     *
     * @return 校准状态
     * 返回0表示校准成功
     * 返回1表示零点校正完成
     * 返回2表示跨度值校正完成
     * 返回3表示跨度值错误校正中途
     * 返回4表示跨度值错误校正中途
     * 返回-10表示cal函数失败
     * 返回-8表示服务内部cal函数逻辑错误
     * 返回-11 cal数据写入flash失败
     * 返回-12上位机发送保存命令时，内部出错
     * 返回-13为零点错误校正完成后，跨度错误校正开始时失败
     * @throws RemoteException 远程异常
     */
    public int getCalStatus() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // The code is passed through raw, so callers compare it with the listed values themselves.
        return iScaleService.getCalStatus();
    }

    /**
     * 清除校准状态
     * 在使用getCalStatus()后清除状态
     *
     * @throws RemoteException 远程异常
     */
    public void clearCalStatus() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.clearCalStatus();
    }

    /**
     * 读取零
     * 在calfunction中调用 当所有校准物所在台上时 零点是校准
     *
     * @throws RemoteException
     */
    public void readZero() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        iScaleService.readZero();
    }

    /**
     * 读取跨度值
     * 当需要跨度值所在的校准始终呼叫
     *
     * @throws RemoteException 远程异常
     */
    public void readSpan() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.readSpan();
    }

    /**
     * 保存校准结果
     * 在所有校准完成后保存校准结果
     * 这个函数是一个完整的“零点校正 - 跨度 - 保存”过程中的最后一步。
     *
     * @throws RemoteException 远程异常
     */
    public void saveCal() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.saveCal();
    }

    /**
     * 中止校准，恢复到上一次的结果
     *
     * @throws RemoteException 远程异常
     */
    public void abortCal() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        iScaleService.abortCal();
    }

    /**
     * 设置温度补偿
     *
     * @param type 当前称重环境温度
     *             1: T < -10度 2:-10度 < T < 0度 3:0度 < T < 10度 4:10度 < T < 20度 5:20度 < T < 30度
     *             6:30度 < T < 40度
     *             7:T > 40度 8:关闭补偿功能
     * @throws RemoteException 远程异常
     */
    public void setTcMode(int type) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // Forwarded unchanged, so an out-of-range type such as 0 or 9 is not caught here.
        iScaleService.setTcMode(type);
    }


    /**
     * 获取AD工作室的假想温度
     *
     * @return -1：没有找到。其他：-1000～10000.度单位为0.1度。意思是500度为50度（零度）。
     * @throws RemoteException 远程异常
     */
    public int getAdTemp() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // The value is in tenths of a degree, e.g. 235 means 23.5 degrees; a -1 here comes from
        // the service, since this wrapper throws when disconnected.
        return iScaleService.getAdTemp();
    }

    /**
     * 写TCC参数
     *
     * @param data 数据 输入数据的大小为24（一共24个数值，每个数值4bit来表示档位，一共96bit）
     * @throws RemoteException 远程异常
     */
    public void writeTccPara(int[] data) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // The 24-entry length is not checked; the array is handed to the service as it is.
        iScaleService.writeTccPara(data);
    }

    /**
     * 读取校准参数
     *
     * @param data  数据
     * @param start 起始
     * @throws RemoteException 远程异常
     */
    public void readTccPara(int[] data, int start) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // No check of data's length against start happens here; both go straight to the service.
        iScaleService.readTccPara(data, start);
    }

    /**
     * 设置蠕变模式
     *
     * @param mode 模式
     * @throws RemoteException 远程异常
     */
    public void setCreepMode(int mode) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.setCreepMode(mode);
    }

    /**
     * 设置蠕变参数
     *
     * @param df    DF（增益）
     * @param start 起始
     * @throws RemoteException 远程异常
     */
    public void setCreepPara(int df, int start) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        iScaleService.setCreepPara(df, start);
    }

    /**
     * 设置固件版本回调
     *
     * @param callback 回调
     * @throws RemoteException 远程异常
     */
    public void setFirmwareVersionCallback(IFirmwareVersionCallback callback) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // The callback is registered with the service over binder; this class keeps no reference
        // to it.
        iScaleService.setFirmwareVersionCallback(callback);
    }

    /**
     * 设置防抖功能
     *
     * @param num 抖动范围 0 2 5 10 20 40 100 200 500 1000
     * @throws RemoteException 远程异常
     */
    public void setAntiJitter(int num) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // No check against the listed steps; a value such as 3 is forwarded as is.
        iScaleService.setAntiJitter(num);
    }

    /**
     * 设置滤波功能
     *
     * @param type   滤波类型 0 1 2 3
     * @param period 滤波内部进出时间 10 20 30 40 50 60 70 80 90 100 110 120 130 140 150 160
     * @throws RemoteException 远程异常
     */
    public void setFilterGeo(int type, int period, int range) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // range is passed through as a third value beside type and period.
        iScaleService.setFilterGeo(type, period, range);
    }

    /**
     * 获取校准信息
     *
     * @return 校准参数[1][2]或[2][2]
     * @throws RemoteException 远程异常
     */
    public int[][] getCalInfo() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        int[] info = new int[2];
        // cal[0] and cal[1] are read without a length check, so the service's array must hold at
        // least two entries.
        int[] cal = iScaleService.getCalInfo();
        info[0] = cal[0];
        info[1] = cal[1];
        // Worked example: {a,b} gives {{a,b}}, {a,b,c,d} gives {{a,b},{c,d}}; a length of three
        // keeps only the first pair, and entries past index 3 are dropped.
        if (cal.length >= 4) {
            int[] info2 = new int[2];
            info2[0] = cal[2];
            info2[1] = cal[3];
            return new int[][]{info, info2};
        }

        return new int[][]{info};
    }

    /**
     * 设置蜂鸣器状态
     *
     * @param status 1打开蜂鸣器，0关闭蜂鸣器
     * @throws RemoteException 远程异常
     */
    public void setBuzzerStatus(int status) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // The status is forwarded unchanged; getBuzzerStatus asks the service again rather than
        // reading a cached value.
        iScaleService.setBuzzerStatus(status);
    }

    /**
     * 获取蜂鸣器设置
     *
     * @return 蜂鸣器状态
     * @throws RemoteException 远程异常
     */
    public int getBuzzerStatus() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        return iScaleService.getBuzzerStatus();
    }


    /**
     * 当前位置写入电子栅栏
     *
     * @param position 地点ID 0-12
     * @throws RemoteException 远程异常
     */
    public boolean writeGeo(int position) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // The boolean comes straight from the service; a disconnected service throws instead of
        // returning false.
        return iScaleService.writeGeo(position);
    }


    public boolean openPort() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        // openPort and closePort forward directly; this class does not track whether the port is
        // open.
        return iScaleService.openPort();
    }

    /**
     * Close Port
     *
     * @return true：success ，otherwise fail
     * @throws RemoteException
     */
    public boolean closePort() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }

        return iScaleService.closePort();
    }

    /**
     * Set clear zero range
     *
     * @param data [0] in G as the unit among 0-200 steps(建议不要设这么大), [1] 1s,[2] 0-3 steps as 1/3/10/30
     * @throws RemoteException 远程异常
     */
    public void setClearZeroRange(int[] data) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // data is forwarded as is; indexes 0, 1 and 2 carry the values described above, and no
        // length check happens here.
        iScaleService.setClearZeroRange(data);
    }

    /**
     * Get Clear Zero range
     *
     * @return
     * @throws RemoteException
     */
    public int[] getClearZeroRange() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getClearZeroRange();
    }


    /**
     * Get Geo enable status
     *
     * @return true ：if geo not 0.00000 status，otherwise false
     * @throws RemoteException 远程异常
     */
    public boolean getGeoEnable() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getGeoEnable();
    }

    /**
     * Select Geo
     *
     * @param Position 0-12
     * @return true：if geo not 0.00000 status，otherwise false
     * @throws RemoteException 远程异常
     */
    public boolean setGeo(float Position) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // Position is a float here although the listed ids are whole numbers 0 to 12; it is sent
        // unchanged.
        return iScaleService.setGeo(Position);
    }

    /**
     * Get Geo
     *
     * @return 修正值-880-999
     * @throws RemoteException 远程异常
     */
    public float getGeo() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getGeo();
    }


    /**
     * Set Zero Track
     * 设置清零跟踪周期
     *
     * @param data 周期：1 ,2 ,5, 10 ,50, 100, 250, 500
     * @return true ：success
     * @throws RemoteException 远程异常
     */
    public boolean setZeroTrack(int data) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // The service's own success flag is returned; a missing connection throws instead of
        // returning false.
        return iScaleService.setZeroTrack(data);
    }

    /**
     * 获取零跟踪周期
     *
     * @return 跟踪周期
     * @throws RemoteException 远程异常
     */
    public int getZeroTrack() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getZeroTrack();
    }

    /**
     * 获取事件计数器
     *
     * @return 事件计数
     * @throws RemoteException 远程异常
     */
    public int getEventCounter() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getEventCounter();
    }

    /**
     * Verify Checksum
     *
     * @return 校验和
     */
    public int getChecksum() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getChecksum();
    }

    /**
     * 读取蠕变参数
     *
     * @return
     * @throws RemoteException
     */
    public int[] getCreepPara() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getCreepPara();
    }

    /**
     * Set Unit Price
     *
     * @param price
     * @throws RemoteException
     */
    public void setUnitPrice(String price) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // The price is a string and is sent without parsing or validation.
        iScaleService.setUnitPrice(price);
    }

    /**
     * Get Unit Price
     *
     * @return
     * @throws RemoteException
     */
    public String getUnitPrice() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getUnitPrice();
    }

    /**
     * Set Unit
     * 0-3
     * 0:KG
     * 1:G
     * 2:LB
     * 3:OZ
     *
     * @throws RemoteException
     */
    public void setUnit(int num) throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        // Units 0 to 3 are not checked here; getUnit reads the current value back from the
        // service.
        iScaleService.setUnit(num);
    }

    /**
     * Get Unit
     *
     * @return
     * @throws RemoteException
     */
    public int getUnit() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getUnit();
    }

    /**
     * Get Max Range
     * 获取最大量程
     *
     * @return
     * @throws RemoteException
     */
    public int getMaxKg() throws RemoteException {
        if (iScaleService == null) {
            throw new RemoteException("Scale service disconnected!");
        }
        return iScaleService.getMaxKg();
    }

    /**
     * 获取秤的序列号
     *
     * @return 序列号，服务未连接时为空字符串
     */
    public String getEScaleSerial() throws RemoteException {
        // From here on, methods catch RemoteException themselves: when disconnected they log, on a
        // remote failure they print the stack trace, and both paths fall through to a fallback
        // return instead of throwing.
        try {
            if (iScaleService != null) {
                return iScaleService.getEScaleSerial();
            }
            Log.e(TAG, "getEScaleSerial: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The same empty string covers both a missing connection and a failed remote call.
        return "";
    }

    public int getStealStatus() {
        try {
            if (iScaleService != null) {
                return iScaleService.getStealStatus();
            }
            Log.e(TAG, "getStealStatus: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is the fallback here; getTareMode, getMaxWeight, getWeightError and getMaxNetWeight
        // use the same -1.
        return -1;
    }

    public int getTareMode() {
        try {
            if (iScaleService != null) {
                return iScaleService.getTareMode();
            }
            Log.e(TAG, "getTareMode: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The minimum weight comes back as a string, so its fallback is an empty string rather than
     * -1.
     */
    public String getMinWeight() {
        try {
            if (iScaleService != null) {
                return iScaleService.getMinWeight();
            }
            Log.e(TAG, "getMinWeight: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getMaxWeight() {
        try {
            if (iScaleService != null) {
                return iScaleService.getMaxWeight();
            }
            Log.e(TAG, "getMaxWeight: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getWeightError() {
        try {
            if (iScaleService != null) {
                return iScaleService.getWeightError();
            }
            Log.e(TAG, "getWeightError: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getMaxNetWeight() {
        try {
            if (iScaleService != null) {
                return iScaleService.getMaxNetWeight();
            }
            Log.e(TAG, "getMaxNetWeight: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * false covers a missing connection, a failed call and a code the service rejects alike.
     */
    public boolean authorityCode(String code) {
        try {
            if (iScaleService != null) {
                return iScaleService.authorityCode(code);
            }
            Log.e(TAG, "authorityCode: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike tare, this variant returns the service's result and never throws; false covers both a
     * refused tare and no connection.
     */
    public boolean tareWithResult() {
        try {
            if (iScaleService != null) {
                return iScaleService.tareWithResult();
            }
            Log.e(TAG, "tareWithResult: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same pattern as tareWithResult, but for zeroing.
     */
    public boolean zeroWithResult() {
        try {
            if (iScaleService != null) {
                return iScaleService.zeroWithResult();
            }
            Log.e(TAG, "zeroWithResult: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getScaleStatus() {
        try {
            if (iScaleService != null) {
                return iScaleService.getScaleStatus();
            }
            Log.e(TAG, "getScaleStatus: Scale service disconnected!");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -101 is this method's fallback, distinct from the -1 used by the other int getters.
        return -101;
    }

    /**
     * 获取秤的最大量程
     *
     * @return 最大量程，服务未连接或出错时为 "-1"
     */
    public String getMaxRange() {
        try {
            if (iScaleService != null) {
                return iScaleService.getMaxRange();
            }
            Log.e(TAG, "Scale service disconnected!");
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        // "-1" is returned as text, so callers compare strings rather than numbers.
        return "-1";
    }

    /**
     * 获取秤的误差范围
     *
     * @return 误差范围，服务未连接或出错时为 "-1"
     */
    public String getErrorRange() {
        try {
            if (iScaleService != null) {
                return iScaleService.getErrorRange();
            }
            Log.e(TAG, "Scale service disconnected!");
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return "-1";
    }

    /**
     * 获取最大皮重
     *
     * @return 最大皮重，服务未连接或出错时为 -1
     */
    public float getMaxTareWeight() {
        try {
            if (iScaleService != null) {
                return iScaleService.getMaxTareWeight();
            }
            Log.e(TAG, "Scale service disconnected!");
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        // The int literal -1 is widened to the float -1.0f.
        return -1;
    }

    /**
     * 设置重力加速度
     *
     * @return 服务返回值，服务未连接或出错时为 -2
     */
    public int setGravityAcceleration(int num) {
        try {
            if (iScaleService != null) {
                // The service's int result is passed through; -2 is this wrapper's fallback when
                // disconnected or on error.
                return iScaleService.setGravityAcceleration(num);
            }
            Log.e(TAG, "Scale service disconnected!");
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return -2;
    }

    /**
     * 零点校准（注意：请确保称上无重物的情况下调用）
     *
     * @return 服务返回值，服务未连接或出错时为 -2
     */
    public int setCalibrationZero() {
        try {
            if (iScaleService != null) {
                // Nothing here checks that the scale is empty; the request goes straight to the
                // service.
                return iScaleService.setCalibrationZero();
            }
            Log.e(TAG, "Scale service disconnected!");
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        return -2;

    }

    /**
     * 获取全国城市的重力加速度
     *
     * @return 城市重力加速度列表，服务未连接或出错时为空列表
     */
    public List<String> getCityAccelerations() {
        try {
            if (iScaleService != null) {
                return iScaleService.getCityAccelerations();
            }
            Log.e(TAG, "Scale service disconnected!");
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        // A new ArrayList is built on each fallback, so callers may add to it without affecting
        // later calls.
        return new ArrayList<>();
    }

    /**
     * 获取称的校准信息
     *
     * @return 校准信息，服务未连接或出错时为 null
     */
    public int[] getCalibrations() {
        try {
            if (iScaleService != null) {
                return iScaleService.getCalibrations();
            }
            Log.e(TAG, "Scale service disconnected!");
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
        // null rather than an empty array, so callers must check before reading elements.
        return null;

    }

    /**
     * 秤连接回调
     */
    public interface ScaleServiceConnection {


        /**
         * 连接成功
         */
        void onServiceConnected();

        /**
         * 连接断开
         */
        void onServiceDisconnect();
    }

}
