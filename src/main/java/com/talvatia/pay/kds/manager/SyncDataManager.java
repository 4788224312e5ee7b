/*
 * Polls the server for notification messages missed while offline and turns order-related ones
 * into a debounced order-list reload. All work runs on one background HandlerThread. A delayed
 * MSG_MAKEUP_OFFLINE_MESSAGE runs startOfflineMessage, which fetches messages newer than a
 * persisted timestamp, schedules MSG_LOAD_ORDER for order messages, and then reschedules itself.
 * After the first sendOfflineMessage or startOfflineMessage call, the poll therefore repeats about
 * every five seconds. The reload reaches LoadOrderListener, which must be set beforehand or the
 * reload is skipped.
 */
package com.talvatia.pay.kds.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;

import java.util.List;

import org.json.JSONObject;

public class SyncDataManager {
    private static final String TAG = "MqttMakeupManager";
    private static final long TIME_OFFLINE_MESSAGE = 5000;   //5秒内同时有多个请求，只处理第一个，其余的全部忽略

    private static final int MSG_MAKEUP_OFFLINE_MESSAGE = 0x01;//接收离线消息处理
    private static final int MSG_LOAD_ORDER = 0x02;//加载订单列表
    /**
     * Created eagerly, so the background thread starts as soon as the class is initialised.
     */
    private static SyncDataManager instance = new SyncDataManager();
    private Handler handler;
    private long lastTimeOfflineMessage = 0;             //获取信息详情接口上次请求时间
    /**
     * Timestamp cursor sent with each poll; a value below 1 means it has not yet been read from
     * preferences.
     */
    private long lastReqestTime = 0;
    public static final String KEY_TYPE = "toObject";
    public static final String MQTT_MSG_TYPE_ORDER = "00";    //订单类型（请求同步）

    private LoadOrderListener loadOrderListener;

    public void setLoadOrderListener(LoadOrderListener loadOrderListener) {
        this.loadOrderListener = loadOrderListener;
    }

    public static SyncDataManager getInstance() {
        return instance;
    }

    private SyncDataManager() {
        HandlerThread handlerThread = new HandlerThread("mqttMakeup");
        handlerThread.start();
        // Both message types are handled on the mqttMakeup thread, so the request in
        // startOfflineMessage and loadOrderList run there and not on the caller's thread.
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_MAKEUP_OFFLINE_MESSAGE) {
                    startOfflineMessage();
                } else if (msg.what == MSG_LOAD_ORDER) {

                    if (loadOrderListener != null) {
                        loadOrderListener.loadOrderList();
                    }
                }

                return false;
            }
        });
    }

    /**
     * Each entry is parsed as JSON, and an empty or absent toObject (optString gives an empty
     * string) counts as an order message just like type "00". Pending MSG_LOAD_ORDER messages are
     * removed before resending, so a batch collapses: three order messages arriving together yield
     * one loadOrderList call 100 ms after the last one is seen. An entry that fails to parse is
     * printed and skipped without stopping the loop.
     */
    private void mqttMessageHandle(int source, HttpStatus<List<String>> msgStatus) {

        List<String> arrayList = msgStatus.obj;
        if (arrayList == null || arrayList.isEmpty()) {
            return;
        }
        if (source == 1) {
            Log.d(TAG, "离线消息补偿：" + arrayList.toString());
        }
        for (String msg : arrayList) {
            try {
                JSONObject object = new JSONObject(msg);
                String type = object.optString(KEY_TYPE);
                if (type.length() < 1 || MQTT_MSG_TYPE_ORDER.equals(type)) {
                    //1.移除消息
                    handler.removeMessages(MSG_LOAD_ORDER);
                    //2.延时请求
                    handler.sendEmptyMessageDelayed(MSG_LOAD_ORDER, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 重新获取服务器数据
     * 1.5秒内多个请求只响应第一个**/
    public synchronized void startOfflineMessage() {
        Log.d(TAG, "离线消息补偿：startOfflineMessage ");
        long timeSub = System.currentTimeMillis() - lastTimeOfflineMessage;
        if (timeSub < TIME_OFFLINE_MESSAGE) {
            Log.d(TAG, "Mqtt补偿请求距离上次请求太近 " + (System.currentTimeMillis() - lastTimeOfflineMessage));
            return;
        }
        // Falls back to a default of 1 when nothing is stored; the persisted value lets polling
        // resume from the last cursor after a restart.
        if (lastReqestTime < 1) {
            lastReqestTime = SharedPreferencesUtil.get("MSG_MAKEUP_OFFLINE_MESSAGE", 1L);
        }

        try {
            // getOfflineNotifyMessageList returns its result directly, so the handler thread waits
            // for the request while holding this object's lock.
            HttpStatus<List<String>> msgListStatus = DataManager.getInstance().getOfflineNotifyMessageList(lastReqestTime);

            //获取数据成功
            if (msgListStatus.success) {
                // The cursor advances only on success; after a failure or exception the same
                // timestamp is sent next cycle, and in every case the method ends by rescheduling
                // itself.
                lastReqestTime = msgListStatus.rspJSONObject.optLong("lastTimeStamp");
                //将最后的时间戳存到本地
                SharedPreferencesUtil.put("MSG_MAKEUP_OFFLINE_MESSAGE", lastReqestTime);

                mqttMessageHandle(1, msgListStatus);
            }

        } catch (Exception e) {
            Log.e(TAG, " 异常 ： " + e.getMessage());
            e.printStackTrace();
        }
        //补偿后再延时5秒补偿一次
        sendOfflineMessage();

    }

    /**
     * Removing before sending keeps at most one poll pending, so each call pushes the next poll to
     * five seconds after the latest call.
     */
    public synchronized void sendOfflineMessage() {

        handler.removeMessages(MSG_MAKEUP_OFFLINE_MESSAGE);
        handler.sendEmptyMessageDelayed(MSG_MAKEUP_OFFLINE_MESSAGE, TIME_OFFLINE_MESSAGE);
    }

    public interface LoadOrderListener {
        void loadOrderList();
    }

}
