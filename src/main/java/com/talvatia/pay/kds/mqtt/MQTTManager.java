/*
 * Keeps one MQTT connection for the device and routes its incoming messages. changeMqttInfo reads
 * a JSON config, saving it to or loading it from shared preferences. It decrypts the broker
 * credentials from that config, or falls back to LMAppConfig values keyed by appSn. Connection
 * attempts run as MSG_RECONNECT messages on a private HandlerThread. A successful connect
 * subscribes to the device topic at QoS 1. Connect and subscribe outcomes come back as MSG_CONNECT
 * and MSG_SUBCIBE, and each failure schedules a retry five seconds later. The shared waitConnect
 * flag blocks overlapping attempts. connectUrlMqttType records which mqttType the live connection
 * was made with, so a config change can force a reconnect.
 */
package com.talvatia.pay.kds.mqtt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.Des3PKCS7;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.MyApplication;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so every message posted to the handler from getHandler() is
 * processed by handleMessage on the mqttConnect thread.
 */
public class MQTTManager implements Handler.Callback {

    /**
     * Handler message codes: MSG_RECONNECT runs connect(), MSG_CONNECT reports a connect outcome,
     * MSG_SUBCIBE reports a subscribe outcome.
     */
    private static final int MSG_CONNECT = 1;
    private static final int MSG_SUBCIBE = 2;
    private static final int MSG_RECONNECT = 3;

    /**
     * Both prefixes are joined with LMAppConfig.appSn to build the fallback topic and client id
     * when the stored config yields no usable values.
     */
    public static final String TOPIC_PREFIX = "talvatia-scte@";
    public static final String CLIENT_PREFIX = "talvatia-scte-n@";

    public static final String TAG = "MQTTManager";

    private MqttConnectOptions options;
    private String clientId;
    private String mqttUrl;
    private String mqttUser;
    private String mqttPwd;
    private String topic;
    private MqttAsyncClient client;
    /**
     * Passed directly to setCleanSession, so false asks the broker to keep session state, such as
     * subscriptions and queued QoS 1 or 2 messages, across reconnects.
     */
    public static final boolean offlineMsg = false;//是否接收离线消息
    /**
     * Set when connect() starts an attempt and cleared by sendConnectMessage or subscribeMsg;
     * while it is true, further connect() calls return at once.
     */
    private boolean waitConnect = false;
    private MQTTManager() {
    }//MQTT连接状态0：未连接1：正在连接2：订阅成功

    public static final int STATUS_DISCONNECT = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_SUBCIBEING = 2;
    public static final int STATUS_CONNECT = 3;

    /**
     * release() nulls this, so the next getInstance() builds a fresh manager with empty fields.
     */
    private static MQTTManager mqttManager;
    /**
     * Created lazily by getHandler(); disconnect() quits its looper and nulls it, so the next
     * getHandler() starts a new thread.
     */
    private Handler mHandler;
    private Logger Log = XLog.tag(TAG).build();
    private MessageHandlerCallBack callBack;

    /**
     * 由mqtt返回的数据动态更改的mqttType类型
     */
    private String urlMqttType = "";
    /**
     * mqttType captured when a successful attempt began; it stays empty until the first successful
     * connect.
     */
    private String connectUrlMqttType = "";
    private OnConnectListener onConnectListener;

    /**
     * Creates the instance on first use and returns the same one until release() clears the static
     * field.
     */
    public static MQTTManager getInstance() {
        if (null == mqttManager) {
            mqttManager = new MQTTManager();
            synchronized (Object.class) {
                if (null != mqttManager) {
                    return mqttManager;
                }
            }
        }
        return mqttManager;
    }

    public String getConnectUrlMqttType() {
        return connectUrlMqttType;
    }

    public String getUrlMqttType() {
        return urlMqttType;
    }

    /**
     * Same as the two-argument form with requestConnectNow true, so a connection may be scheduled.
     */
    public void changeMqttInfo(String mqttConfig) {
        changeMqttInfo(mqttConfig,true);
    }
    /**
     * 更新mqtt连接信息
     */
    public void changeMqttInfo(String mqttConfig,boolean requestConnectNow) {

        // An empty argument reuses the config last saved under key TAG; a non-empty one is saved
        // so it survives restarts.
        if(TextUtils.isEmpty(mqttConfig)){
            mqttConfig = SharedPreferencesUtil.get(TAG,null);
        }else {
            SharedPreferencesUtil.put(TAG,mqttConfig);
        }

        // Cleared first so that a parse exception or a missing clientId field lands in the
        // fallback branch below.
        clientId = null;
        if(!TextUtils.isEmpty(mqttConfig)){
            try {
                JSONObject jsonObject = new JSONObject(mqttConfig);
                urlMqttType = jsonObject.optString("mqttType");
                String deviceCredential = jsonObject.optString("deviceCredential");
                deviceCredential = Des3PKCS7.decrypt(deviceCredential,"DES3_KEY_PLACEHOLDER");
                JSONObject credential = new JSONObject(deviceCredential);
                mqttUrl =  "tcp://"+credential.optString("host")+":"+credential.optString("port");
                mqttUser = credential.optString("userName");
                mqttPwd = credential.optString("passWord");
                clientId = credential.optString("clientId");
                topic = credential.optString("topicName");
            } catch (Exception e) {
                Log.e("mqtt信息解析发生异常",e);
                clientId = null;
            }
        }

        // Fallback path: broker URL and login come from LMAppConfig, and urlMqttType is reset so
        // the fallback is treated as having no type.
        if(TextUtils.isEmpty(clientId)
                || TextUtils.isEmpty(mqttUrl)){
            urlMqttType = "";
            String appSn = LMAppConfig.appSn;

            mqttUrl = LMAppConfig.getMqttUrl();
            mqttUser = LMAppConfig.getMqttUser();
            mqttPwd = LMAppConfig.getMqttPwd();
            clientId = CLIENT_PREFIX + appSn;
            topic = TOPIC_PREFIX + appSn;
        }

        if(urlMqttType==null){
            urlMqttType ="";
        }
        // With false, only the fields are refreshed; connect() relies on this to load credentials
        // without scheduling another attempt.
        if(!requestConnectNow){
            return;
        }
        boolean isConnected = isConnected();
        // A change counts only after a successful connect: connected with "A" and a new config of
        // "B" means disconnect and reconnect in 2 s, while a new config of "A" schedules nothing.
        boolean configChange = !TextUtils.isEmpty(connectUrlMqttType)
        && !urlMqttType.equals(connectUrlMqttType);
        Log.i("【Mqtt信息发生改变】当前Mqtt是否已连接："+
                isConnected+" mqttUrl："+mqttUrl+" clientId："+clientId
                +" 上次MqttType："+connectUrlMqttType+" 最新MqttType："+urlMqttType);
        if(configChange){
            if(isConnected){
                // disconnect() also quits the handler thread and clears the singleton field;
                // getHandler() below then starts a new thread for this object.
                disconnect();
                isConnected = false;
            }
        }
        // If no type was ever connected, a reconnect is still posted; connect() simply reports
        // success again if the link is already up.
        if(!isConnected || TextUtils.isEmpty(connectUrlMqttType) || configChange){
            getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 2000);
        }
    }

    private Handler getHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("mqttConnect");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper(), this);
        }
        return mHandler;
    }

    /**
     * Synchronized so that calls from the handler thread and other threads run one at a time. It
     * loads credentials if they are missing, returns if the link is already up, defers when there
     * is no network, and otherwise starts one asynchronous attempt.
     */
    public synchronized void connect() {

        Log.i("MQTTManager mqttUrl " + mqttUrl + " clientId:" + clientId);
        if(TextUtils.isEmpty(clientId)){
            changeMqttInfo(null,false);
        }

        if (TextUtils.isEmpty(clientId)
                || TextUtils.isEmpty(mqttUrl)) {
            return;
        }
        // Reporting success here also re-runs the subscribe through sendConnectMessage.
        if (isConnected()) {
            XLog.i("MQTT已经正常连接，不需再次连接");
            sendConnectMessage(true, I18nUtils.getString(R.string.lian_jie_fu_wu_qi_cheng_gong));
            return;
        }
        // With no network, a retry is queued five seconds later instead of trying now.
        if(!MyApplication.applicaiton.isNetworkConnect()){
            requestConnect();
            return;
        }
        if(waitConnect){
            Log.i("已存在MQTT连接请求");
            return;
        }
        waitConnect = true;
        Log.i("开始连接MQtt");
        // Copied to locals so that the success callback records the type of this attempt, even if
        // changeMqttInfo changes the fields meanwhile.
        String mqttUrl = this.mqttUrl;
        final String mqttType = urlMqttType;
        try {
            Log.i("MQTT " + mqttUrl + " clientId:" + clientId);
            // The existing client is reused only when both server URI and client id match;
            // otherwise it is closed and replaced by one using in-memory persistence and
            // PushCallback.
            if (client == null || !mqttUrl.equals(client.getServerURI())
                    || !clientId.equals(client.getClientId())) {
                if (client != null) {
                    try {
                        client.close();
                    } catch (MqttException e) {
                        Log.e("MqttManager close +" + e);
                    }
                }
                client = new MqttAsyncClient(mqttUrl, clientId, new MemoryPersistence());
                client.setCallback(new PushCallback());
            }
            options = new MqttConnectOptions();
            options.setCleanSession(offlineMsg);
            options.setUserName(mqttUser);
            options.setPassword(mqttPwd.toCharArray());
            // Paho takes both values in seconds: a 5 s connect timeout and a 30 s keep-alive ping.
            options.setConnectionTimeout(5);
            options.setKeepAliveInterval(30);

            // The call returns at once; the result arrives on a Paho thread, and both outcomes go
            // through sendConnectMessage.
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.i("connect 连接服务器成功，");
                    connectUrlMqttType = mqttType;
                    sendConnectMessage(true, I18nUtils.getString(R.string.lian_jie_fu_wu_qi_cheng_gong));
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Log.e("连接服务器失败，失败原因：" + throwable.toString());
                    sendConnectMessage(false, throwable.toString());
                }
            });
            Log.d("ClientId=" + client.getClientId());
        } catch (MqttException e) {
            Log.e("MqttManager connect +" + e);
            sendConnectMessage(false, e.getMessage());
        }
    }

    /**
     * Clears waitConnect and drops any pending reconnect so no stale retry follows. MSG_CONNECT
     * then decides whether to retry, and a success also subscribes.
     */
    private void sendConnectMessage(boolean isConnected, String msg) {
        waitConnect = false;
        getHandler().removeMessages(MSG_RECONNECT);
        getHandler().sendEmptyMessage(MSG_CONNECT);
        if (isConnected) {
            subscribeShop();
        }
    }

    public void subscribeShop() {
        subscribeMsg(topic, 1);
    }

    IMqttToken mqttToken;
    /**
     * 订阅消息
     *
     * @param topic
     */
    public void subscribeMsg(String topic, int qos) {
        // Reset first so that MSG_SUBCIBE sees failure when the client is null or subscribe
        // throws; a non-null token only means the request was sent.
        mqttToken = null;
        boolean isSubcibe = false;
        String msg = I18nUtils.getString(R.string.ding_yue_xiao_xi_cheng_gong);
        if (client != null) {
            int[] QOS_Values = {qos};
            String[] topics = {topic};
            try {
                Log.i("订阅消息：" + topic + "  qos=" + qos);
                mqttToken = client.subscribe(topics, QOS_Values);
                isSubcibe = true;
            } catch (MqttException e) {
                Log.e("订阅失败：" + e.getMessage());
                e.printStackTrace();
                msg = e.getMessage();
                isSubcibe = false;
            }
            Log.i("订阅结果:" + isSubcibe + " 描述：" + msg);
        } else {
            Log.e("订阅结果:flase 描述：服务器未连接");
        }
        waitConnect = false;
        getHandler().sendEmptyMessage(MSG_SUBCIBE);
    }

    /**
     * 发布消息
     *
     * @param topic       某一特定的主题
     * @param msg
     * @param isRetained  该消息是否在服务器保留，通常为false
     * @param QOS_Default 消息质量
     */
    public void publish(String topic, String msg, boolean isRetained, int QOS_Default) {

        try {
            if (client != null) {
                MqttMessage mqttMessage = new MqttMessage();
                mqttMessage.setQos(QOS_Default);
                mqttMessage.setRetained(isRetained);
                // getBytes() uses the platform default charset, which is UTF-8 on Android; with a
                // null client nothing is sent, and exceptions are only printed.
                mqttMessage.setPayload(msg.getBytes());
                client.publish(topic, mqttMessage);
                Log.d("topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
            }
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing the pending message before posting keeps at most one retry queued 5000 ms ahead,
     * however many failures arrive.
     */
    public void requestConnect() {
        if (!isConnected()) {
            getHandler().removeMessages(MSG_RECONNECT);
            getHandler().sendEmptyMessageDelayed(MSG_RECONNECT, 1000 * 5);
        }
    }

    public void setMessageHandlerCallBack(MessageHandlerCallBack callBack) {
        this.callBack = callBack;
    }

    public MessageHandlerCallBack getMessageHandlerCallBack() {
        if (callBack != null) {
            return callBack;
        } else
            return null;
    }

    /**
     * Stops the default handler, then quits the looper so queued reconnects never run, then
     * disconnects the client if it is connected, and finally clears the singleton; the client
     * object itself is kept.
     */
    public void disconnect() {
        MqttDefaultHandler.getInstance().exit();
        if (mHandler != null) {
            try {
                mHandler.removeCallbacks(null);
                mHandler.getLooper().quit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler = null;
        }

        if (null != client && client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        release();
    }

    public void release() {
        if (mqttManager != null) {
            mqttManager = null;
        }
    }

    /**
     * False when no client has been created yet.
     */
    public boolean isConnected() {
        if (client != null) {
            return client.isConnected();
        }
        return false;
    }

    /**
     * Returning false lets the Handler's own handleMessage run afterwards, per the
     * Handler.Callback contract.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean netConnected = MyApplication.applicaiton.isNetworkConnect();
        if(Log!=null){
            Log.d("handleMessage what="+msg.what+" mqtt正在连接中="+waitConnect
                    +" mqtt已连接="+isConnected()+" 网络畅通="+netConnected);
        }
        switch (msg.what) {
            case MSG_RECONNECT:
                connect();
                break;
            case MSG_CONNECT:
                boolean isConnected = isConnected();
                if (onConnectListener != null) {
                    onConnectListener.onMqttConnect(isConnected, msg.obj.toString());
                }
                if (!isConnected) {
                    requestConnect();
                }
                break;
            case MSG_SUBCIBE:
                // Success here means subscribe returned a token; on failure a reconnect is
                // requested in 5 s.
                boolean isSubcibe = mqttToken != null;
                if (onConnectListener != null) {
                    onConnectListener.onMqttSubscribe(isSubcibe, msg.obj.toString());
                }
                if (!isSubcibe) {
                    requestConnect();
                }
                break;
        }
        return false;
    }

    /**
     * MQTT连接状态及消息的回调
     */
    public class PushCallback implements MqttCallback {

        /**
         * Routed through sendConnectMessage(false), so MSG_CONNECT sees the link down and
         * schedules a retry in five seconds.
         */
        public void connectionLost(Throwable cause) {
            //连接丢失后，一般在这里面进行重连
            Log.d("connectionLost MQTT断开连接，原因： " + cause.getMessage());
            sendConnectMessage(false, cause.getMessage());
            cause.printStackTrace();
        }

        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.d("发布消息成功的回调" + token.isComplete());
        }

        /**
         * The payload is decoded as UTF-8 on Paho's thread. It goes to the registered callback if
         * one is set, otherwise to MqttDefaultHandler.
         */
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            //subscribe后得到的消息会执行到这里面
            String msg = new String(message.getPayload(), "UTF-8");
            Log.i("接收消息==" + msg);
            if(callBack!=null){
                callBack.messageSuccess(topic,msg);
            }else{
                MqttDefaultHandler.getInstance().messageSuccess(topic,msg);
            }
        }
    }
}
