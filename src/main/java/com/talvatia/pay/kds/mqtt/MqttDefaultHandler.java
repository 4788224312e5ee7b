/*
 * Turns incoming MQTT payloads into app actions. The payload is parsed as JSON, run through
 * TimeZoneUtils, and routed on its "toObject" type code. messageSuccess goes to
 * handleJSON(String), which parses the text and passes the object to handleJSON(JSONObject). That
 * method drops stale messages and switches on the type. Type "09" goes on to doAction, which
 * reports the message back through mqttUpdateSuccess. One shared instance is reached through
 * getInstance.
 */
package com.talvatia.pay.kds.mqtt;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.MyWebSocketService;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.LoginCtrl;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttDefaultHandler implements MessageHandlerCallBack {

    private static final String TAG = "MqttDefaultHandler";
    /**
     * mqtt 指令 到KDS
     */
    public static final String KEY_TYPE = "toObject";
    public static final String KEY_SHOD_ID = "shopId";
    /**
     * mqtt同步指令 前端订单
     */
    public static final String MQTT_MSG_TYPE_ORDER = "00";
    /**
     * mqtt指令打印弹框
     */
    public static final String MQTT_MSG_TYPE_PRINT = "01";
    /**
     * mqtt 指令--TPAY的handler
     */
    public static final String MQTT_MSG_TYPE_TPAY = "02";
    /**
     * mqtt 指令--产品发生了变化
     */
    public static final String MQTT_MSG_TYPE_PRODUCT_COUNT = "03";
    /**
     * mqtt 指令--产品库存发生了变化
     */
    public static final String MQTT_MSG_TYPE_STOCK_PRODUCT = "04";
    /**
     * mqtt 指令--后台换桌请求头
     */
    public static final String MQTT_MSG_TYPE_DESK_CHANGE = "05";
    /**
     * mqtt 指令--同步产品
     */
    public static final String MQTT_MSG_TYPE_SYNC_PRODUCT = "06";
    public static final String MQTT_MSG_TYPE_SYNC_PRINT_LIST = "07";
    /**
     * mqtt 指令--重置push标记
     */
    public static final String MQTT_MSG_TYPE_PHONE_MSG = "08";
    /**
     * mqtt 指令--修改单子的状态
     */
    public static final String MQTT_MSG_TYPE_ACTION = "09";
    /**
     * mqtt 指令--前端通知
     */
    public static final String MQTT_MSG_TYPE_NOTIFY = "11";
    public static final String MQTT_MSG_TYPE_NEW_SUP_DESK = "13";
    /**
     * mqtt 指令--顾客呼叫
     */
    public static final String MQTT_MSG_TYPE_CUSTOMER_CALL = "16";
    public static final String MQTT_MSG_TYPE_RESERVE_LIST = "15";

    public static final String MQTT_MSG_UPDATE_MQTT_INFO = "18";
    public static final String MQTT_MSG_UPDATE_INFO = "21";
    public static final String MQTT_MSG_PALY_AMT_VIOCE = "22";
    public static final String MQTT_MSG_STOCK_WARM = "24";
    public static final String MQTT_MSG_SENSITIVE_OPERATE = "25";
    public static final String MQTT_MSG_TURNOVER = "26";

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static MqttDefaultHandler instance = new MqttDefaultHandler();

    public static MqttDefaultHandler getInstance() {
        return instance;
    }

    /**
     * Ten minutes in milliseconds (1000 * 60 * 10 = 600000), the greatest age a message may have,
     * measured from its "mqttSendTime".
     */
    private static final long MQTT_TIME_OUT = 1000 * 60 * 10;

    @Override
    public void messageSuccess(String topic, String msg) {
        handleJSON(msg);
    }

    public void handleJSON(String msgStr) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(msgStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Malformed JSON leaves jsonObject null, so the message is logged and dropped without
        // dispatch.
        if (jsonObject == null) {
            Log.d(TAG, "mqtt 数据解析失败");
            return;
        }

        // Runs on every successfully parsed message before it is routed.
        TimeZoneUtils.workTimeZoneByJson(jsonObject, null, null, false);
        handleJSON(jsonObject);
    }


    public void handleJSON(JSONObject jsonObject) {
        String type = jsonObject.optString(KEY_TYPE);
        // A missing or non-numeric "mqttSendTime" gives 0, which skips the age check. For example,
        // a message sent 11 minutes ago gives a difference of 660000, which is more than 600000,
        // so it is dropped.
        long mqttTime = jsonObject.optLong("mqttSendTime",0);
        if(mqttTime>0&&(System.currentTimeMillis()-mqttTime>MQTT_TIME_OUT)){
            XLog.d("mqtt消息超时，过滤该消息："+jsonObject);
            return;
        }
        // An absent "toObject" key makes optString return "", so such messages are handled as
        // order type "00".
        if (type == null || type.length() < 1) {
            type = MQTT_MSG_TYPE_ORDER;
        }
        // Type codes without a case here, which includes most of the constants above, are silently
        // ignored.
        switch (type) {
            case MQTT_MSG_TYPE_ORDER:
            case MQTT_MSG_TYPE_DESK_CHANGE:

                // Order and desk-change messages only act when the websocket is not connected. In
                // that case BaseMessage(5) is posted on the EventBus for subscribers.
                if(!MyWebSocketService.Companion.isConnected()){
                    XLog.i("mqtt订单变动消息 "+(" websocket 没连接"));
                    EventBus.getDefault().post(new BaseMessage(5));
                }
                break;
            case MQTT_MSG_UPDATE_MQTT_INFO://MQTT配置信息变更
                ConfigSetManager.INSTANCE.handleKDSBindProducts(true);
                break;
            /**
             * 产品的改变 重新获取产品信息
             */
            case MQTT_MSG_TYPE_SYNC_PRODUCT:
                EventBus.getDefault().post(new BaseMessage(7));
                break;

            case MQTT_MSG_TYPE_ACTION:
                doAction(jsonObject);
                break;
        }

    }

    /**
     * Passes the message's "mqttId", or "" when it is absent, to DataManager with a null second
     * argument.
     */
    public void mqttUpdateSuccess(final JSONObject jsonObject) {
        DataManager.getInstance().mqttUpdateMsgState(jsonObject.optString("mqttId"), null);
    }
    public void exit() {
    }
    private void doAction(JSONObject jsonObject){
        // A missing "actionType" gives -1, which matches no case, but the message is still
        // reported at the end.
        int actionType = jsonObject.optInt("actionType",-1);
        switch (actionType){
            case 2:
                DataManager.getInstance().appLogUpload(null);
                break;
            case 3:
                // Remote logout runs one second later on the ActivityManager handler. It clears
                // the login flag, then the KDS order data, then exits the app.
                ActivityManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("", "远程注销退出");
                        LoginCtrl.getInstance().setLogin(false);
                        SqlManager.getInstance().clearKDSOrderData();
                        ActivityManager.getInstance().exitApp();
                    }
                }, 1000 * 1L);
                break;
            case 6:
                XLog.d("MqttDefaultHandler Mqtt消息，远程删除日志文件");
                FULog.deleteAllLog();
                break;
        }
        // Runs for every actionType, known or not. For type 3 it runs before the delayed logout
        // does.
        mqttUpdateSuccess(jsonObject);
    }
}
