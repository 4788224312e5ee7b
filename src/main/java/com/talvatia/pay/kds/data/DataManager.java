/*
 * Talks to the cashier and cloud HTTP endpoints for a kitchen display, turns the JSON replies into
 * order, dish, desk, product, stall and device models, and stores them through SqlManager. Almost
 * every call follows one pattern. It builds params with HttpUtils. It parses and saves inside
 * onParseRspData, and often swaps httpStatus.obj for the parsed model. It then passes the
 * HttpStatus to the caller's OnDataListener in onResponse. Dish-state calls send the order the
 * server returns into handleOrderModel, which saves it and may complete the order or change its
 * state. getKDSOrderList syncs the local order table behind the isRequesting gate, with a queue of
 * pending order numbers and deletions delayed by filterConfirmDeleteOrders. Shared state includes
 * workModels, filled by handelServerInfo, the hidden-order record and the duplicate-request maps.
 */
package com.talvatia.pay.kds.data;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.alibaba.fastjson2.TypeReference;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.baselibrary.ResourceDetectionToolManager;
import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;
import com.talvatia.pay.baselibrary.util.Convert;
import com.talvatia.pay.baselibrary.util.MMKVUtils;
import com.talvatia.pay.baselibrary.util.VoiceUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnDownloadListener;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.DishOperateModel;
import com.talvatia.pay.kds.KDSConfig;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSGoodModel;
import com.talvatia.pay.kds.KDSGoodTypeModel;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.KDSTableInfoMode;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.MyApplication;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.htttp.HttpUri;
import com.talvatia.pay.kds.htttp.HttpUtils;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.log.HiLog;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.kds.message.OrderUpdateMessage;
import com.talvatia.pay.kds.model.DeviceStateParams;
import com.talvatia.pay.kds.model.DishSortItem;
import com.talvatia.pay.kds.model.NotShowOrderModel;
import com.talvatia.pay.kds.model.ShopDataModel;
import com.talvatia.pay.kds.model.StallModel;
import com.talvatia.pay.kds.model.UpgradeAppVersionModel;
import com.talvatia.pay.kds.mqtt.MQTTManager;
import com.talvatia.pay.kds.params.BatchChangeDishStateParams;
import com.talvatia.pay.kds.params.ChangeDishStateParams;
import com.talvatia.pay.kds.print.KDSPrintManager;
import com.talvatia.pay.kds.setting.DishStateUiConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.FileUtils;
import com.talvatia.pay.kds.utils.FyStorage;
import com.talvatia.pay.kds.utils.JsonFileReader;
import com.talvatia.pay.kds.utils.KLog;
import com.talvatia.pay.kds.utils.KdsLanguageHelper;
import com.talvatia.pay.kds.utils.LanScanner;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.kds.utils.NetworkUtils;
import com.talvatia.pay.kds.voice.VoiceSpeaker;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeviceMonitorModel;
import com.talvatia.pay.saas.model.KDSInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.kds.PrintMsg;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.Fast2JsonMapper;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {
    private static final String TAG = "DataManager";
    // 门店设备信息测试返回
    private static final String DEBUG_DEVICE_INFOS_FILE = "test_device_infos.txt";
    private static final String DEBUG_PRODUCT_TYPES_FILE = "test_product_types.txt";
    private static final String DEBUG_PRODUCT_LIST_FILE = "test_product_list.txt";
    /**
     * 24 h in ms (86,400,000). filterConfirmDeleteOrders deletes a local order at once, with no
     * waiting period, when its recUpdTm is not later than now minus this span.
     */
    private static final long LOCAL_ORDER_EXPIRE_MS = 24 * 60 * 60 * 1000L;
    /**
     * An order the server stops returning must stay missing for this long (60,000 ms) before it is
     * deleted. For example, first missing at t=0, still missing at t=30 s: kept. Still missing at
     * t=61 s: deleted.
     */
    private static final long MISSING_ORDER_CONFIRM_MS = 60 * 1000L;
    private static final String MMKV_KEY_DISH_SORT_LIST = "dish_sort_list_mmkv";
    /**
     * Same text as the legacy FyStorage key read once in readNotShowOrderFromMMKV, so migration
     * moves the record from one store to the other under one name.
     */
    private static final String MMKV_KEY_NOT_SHOW_ORDER = "no_show_order";
    /**
     * Created eagerly when the class loads, so getInstance needs no null check and no locking.
     */
    private static DataManager instance = new DataManager();
    /**
     * Created lazily by packageDeviceInfo and reused afterwards. Each call overwrites its fields
     * before serialising it.
     */
    DeviceStateParams deviceStateParams;
    /**
     * Gate for getKDSOrderList. It is set true just before the request and set false at the start
     * of onParseRspData, and again in its catch block.
     */
    public AtomicBoolean isRequesting = new AtomicBoolean(false);
    /**
     * When false, handleOrderModel stops before auto-completing a cell order (isCellOrder), even
     * when all of its dishes are done.
     */
    public Boolean takeOutCompleteAndOutFood = true;
    /**
     * Counts getKDSOrderList calls refused while isRequesting is set. The fifth refused call
     * clears the gate, so the next call goes ahead even if the earlier response never arrived.
     */
    private int requestCount = 0;

    /**
     * True from the start of appLogUpload until the upload response arrives, or until upLoadLog
     * returns early with no zip. While it is true, later calls get an immediate failure status.
     */
    private boolean isUploadLog = false;

    public int currretOrderRangrTime = 2;
    private String debugQueryStallData = "";


    private boolean debugData = false;
    /**
     * Cache for getDebugJson, keyed by file name.
     */
    private final Map<String, String> debugJsonCache = new HashMap<>();
    /**
     * In-memory copy of the hidden-order record. loadNotShowOrderModel loads it lazily and
     * saveNotShowOrderModel replaces it. getKDSOrderList reads it to drop hidden orders and
     * dishes.
     */
    public NotShowOrderModel notShowOrderModel = null;
    /**
     * Summary of the last accepted server-info reply, written by handelServerInfo and logged by
     * upLoadLog. It is volatile because those two run on different callbacks.
     */
    private volatile String connectServerLogStr = "";
    /**
     * handelServerInfo fills it from a Set's toString, such as "[x, y]", and getWorkModels may
     * append ",key". Checks elsewhere use contains, so each test is a substring match.
     */
    private String workModels = "";
    /**
     * Start value for the per-mode dish accumulators in handelServerInfo. If an accumulator still
     * equals this after the loop, no device had that mode and its workBindDishMap entry is
     * removed.
     */
    private final String NO_DISH = "9999_";
    public String sortType = "11";
    /**
     * 要显示的区域
     */
    public Set<Long> showOrderAreaSet = new HashSet<>();
    // 工作模式 → 绑定显示的菜品
    public Map<String, String> workBindDishMap = Collections.synchronizedMap(new HashMap<>());
    // kds设备sn → 工作模式
    public Map<String, String> kdsToWorkModels = Collections.synchronizedMap(new ArrayMap<>());

    //保存固定位置list
    private List<DishSortItem> fixPosDihList = new ArrayList<>();
    /**
     * Makes sure the legacy FyStorage hidden-order record is tried at most once per instance, even
     * when MMKV keeps coming back empty.
     */
    private boolean notShowOrderMigrated = false;
    /**
     * Length of the last server-info JSON that was logged. The full text is logged again only when
     * the length changes, so a reply of the same length with different content is not logged.
     */
    int jsonShopStrSize = 0;
    /**
     * Maps a dish-state request key to the time it was sent. updateDishState guards it with
     * synchronized(this) and prunes entries older than 1 s.
     */
    private final Map<String, Long> dishStateReqTimeMap = new HashMap<>();


    public static DataManager getInstance() {
        return instance;
    }


    private DataManager() {
    }

    /**
     * Passed to VoiceUtils.downTableNameVoice. It forwards to HttpManager.downloadFile with a
     * listener whose callbacks are empty, so the outcome of a download is not reported.
     */
    private static final VoiceUtils.TableNameVoiceDownloader voiceDownloader = (url, savePath, fileName) -> HttpManager.getInstance().downloadFile(url, savePath, fileName, new OnDownloadListener() {
        @Override
        public void onDownloadStart() {

        }

        @Override
        public void onDownloadProgress(int progress) {
        }

        @Override
        public void onDownloadCallback(boolean success, String msg) {

        }
    });

    /**
     * 获取调试测试关键数据
     */
    private String getDebugJson(String fileName) {
        // A null result from JsonFileReader is stored, but get returns null for it too, so that
        // file is read again on the next call.
        String json = debugJsonCache.get(fileName);
        if (json == null) {
            json = JsonFileReader.getJsonByTxt(MyApplication.applicaiton, fileName);
            debugJsonCache.put(fileName, json);
        }
        return json;
    }

    /**
     * 固定位置的菜品(从MMKV读取，兼容旧FyStorage数据迁移并清理)
     */
    public List<DishSortItem> getFixPosDihList() {
        // Storage is read only while the list is empty, so a saved list that is empty is looked up
        // again on every call. MMKV comes first. If it yields nothing, the legacy FyStorage entry
        // is copied into the list and into MMKV.
        if (fixPosDihList.isEmpty()) {
            // 优先从MMKV读取
            String json = MMKVUtils.get(MMKV_KEY_DISH_SORT_LIST, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<DishSortItem> list = Fast2JsonMapper.parseJsonArray(json, DishSortItem.class);
                    if (list != null && !list.isEmpty()) {
                        fixPosDihList.addAll(list);
                    }
                } catch (Exception e) {
                    XLog.e(TAG + " 从MMKV读取固定菜品位置失败" + e);
                }
            }
            // 兼容旧数据：MMKV无数据时尝试从FyStorage读取
            if (fixPosDihList.isEmpty()) {
                try {
                    // An unchecked cast. A wrong type ends up in the catch block below, and the
                    // list stays empty.
                    List<DishSortItem> oldList = (List<DishSortItem>) FyStorage.INSTANCE.getCache(FyStorage.KEY_DISH_SORT_LIST);
                    if (oldList != null && !oldList.isEmpty()) {
                        fixPosDihList.addAll(oldList);
                        // 迁移到MMKV
                        MMKVUtils.put(MMKV_KEY_DISH_SORT_LIST, Fast2JsonMapper.toJson(fixPosDihList));
                        KLog.INSTANCE.i("固定菜品位置数据已从FyStorage迁移到MMKV");
                    }
                } catch (Exception e) {
                    XLog.e(TAG + " 从FyStorage读取固定菜品位置失败" + e);
                }
                // Runs whether or not the read worked, so legacy data gets one migration attempt
                // and is then deleted.
                FyStorage.INSTANCE.deleteCache(FyStorage.KEY_DISH_SORT_LIST);
            }
        }

        KLog.INSTANCE.i("固定位置菜品列表： " + fixPosDihList.size());
        return fixPosDihList;
    }

    /**
     * Only the field changes. Nothing is written to MMKV, and the caller's list object becomes the
     * one that getFixPosDihList returns.
     */
    public void setFixPosDihList(List<DishSortItem> fixPosDihList) {
        this.fixPosDihList = fixPosDihList;
    }

    /**
     * 加载隐藏的订单记录(从MMKV读取，兼容旧FyStorage数据迁移并清理)
     */
    public NotShowOrderModel loadNotShowOrderModel() {
        // MMKV is read only on first use. After that the in-memory copy is used until
        // saveNotShowOrderModel replaces it.
        if (notShowOrderModel == null) {
            notShowOrderModel = readNotShowOrderFromMMKV();
        }
        // 6个小时有效
        if (notShowOrderModel != null && (System.currentTimeMillis() - notShowOrderModel.getSaveTm() >= 21600000L)) {
            saveNotShowOrderModel(null);
        }
        return notShowOrderModel;

    }

    private NotShowOrderModel readNotShowOrderFromMMKV() {
        NotShowOrderModel model = null;
        String json = MMKVUtils.get(MMKV_KEY_NOT_SHOW_ORDER, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                model = Fast2JsonMapper.parseJsonObject(json, NotShowOrderModel.class);
            } catch (Exception e) {
                XLog.e(TAG + " 从MMKV读取隐藏订单记录失败" + e);
            }
        }
        // 兼容旧数据：MMKV无数据时尝试从FyStorage读取，只迁移一次
        if (model == null && !notShowOrderMigrated) {
            notShowOrderMigrated = true;
            try {
                model = (NotShowOrderModel) FyStorage.INSTANCE.getCache("no_show_order");
                if (model != null) {
                    MMKVUtils.put(MMKV_KEY_NOT_SHOW_ORDER, Fast2JsonMapper.toJson(model));
                    KLog.INSTANCE.i("隐藏订单记录已从FyStorage迁移到MMKV");
                }
            } catch (Exception e) {
                XLog.e(TAG + " 从FyStorage读取隐藏订单记录失败" + e);
            }
            FyStorage.INSTANCE.deleteCache("no_show_order");
        }
        return model;
    }

    /**
     * 保存隐藏的订单状态
     */
    public void saveNotShowOrderModel(NotShowOrderModel model) {
        // null clears the stored record. Any other value is written to MMKV as JSON and kept in
        // memory.
        notShowOrderModel = model;
        if (model == null) {
            MMKVUtils.remove(MMKV_KEY_NOT_SHOW_ORDER);
        } else {
            MMKVUtils.put(MMKV_KEY_NOT_SHOW_ORDER, Fast2JsonMapper.toJson(model));
        }
    }


    /**
     * 获取本地设置工作模式
     */
    public String getWorkModels() {
        // Starts from the server's mode string and appends each locally configured mode key it
        // lacks. For example, a server value of "[a]" with local settings that contain key b gives
        // "[a],b". If the server value is empty, the local setting string is used as is. Either
        // way the result is cached into workModels.
        String model = this.workModels;
        String setValue = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig().getWorkTypes();

        if (!TextUtils.isEmpty(model)) {
            if (!model.contains(WorkType.TRANFER_DISH.getKey()) && setValue.contains(WorkType.TRANFER_DISH.getKey())) {
                model = model + "," + WorkType.TRANFER_DISH.getKey();
            }
            if (!model.contains(WorkType.PEI_DISH.getKey()) && setValue.contains(WorkType.PEI_DISH.getKey())) {
                model = model + "," + WorkType.PEI_DISH.getKey();
            }
            if (!model.contains(WorkType.MAKE_DISH.getKey()) && setValue.contains(WorkType.MAKE_DISH.getKey())) {
                model = model + "," + WorkType.MAKE_DISH.getKey();
            }
            if (!model.contains(WorkType.KITCHEN_SCREEN.getKey()) && setValue.contains(WorkType.KITCHEN_SCREEN.getKey())) {
                model = model + "," + WorkType.KITCHEN_SCREEN.getKey();
            }
            setValue = model;
        }
        this.workModels = setValue;
        return workModels;
    }

    /**
     * Same as the three-argument form with isNotify false. The LAN call goes straight to the given
     * IP.
     */
    public void connectServer(String ip, final OnDataListener onDataListener) {
        connectServer(ip, false, onDataListener);
    }

    /**
     * Runs inside onParseRspData and reports its outcome by changing httpStatus.success, msg and
     * obj. Checks run in order: unparseable body, empty shopId, no logged-in user, shopId
     * different from the user's, mainCashier set to anything but "1". Global state is updated only
     * when all checks pass.
     */
    private void handelServerInfo(HttpStatus httpStatus) {
        if (httpStatus.success) {
            JSONObject jsonObject = null;
            String jsonStr = null;
            KDSInfoModel infoModel = null;
            try {
                // The body may arrive as a JSONObject or as other text. Text is parsed with
                // org.json first, and a failure leaves jsonObject null, which leads to the failure
                // branch below.
                if (httpStatus.obj instanceof JSONObject) {
                    jsonObject = ((JSONObject) httpStatus.obj);
                } else if (httpStatus.obj != null) {
                    jsonStr = httpStatus.obj.toString();
                    jsonObject = new JSONObject(jsonStr);
                }
            } catch (JSONException e) {
                XLog.e(TAG + " kds 信息接口 JSON解析异常" + e);
                e.printStackTrace();
            }
            int jsonStrSize = 0;
            if (jsonObject != null) {
                try {
                    if (jsonStr == null) {
                        jsonStr = jsonObject.toString();
                    }
                    jsonStrSize = jsonStr.length();
                    // fastjson fills the plain fields, then pareJson reads more from the org.json
                    // object. An exception here leaves infoModel null or partly filled.
                    infoModel = Fast2JsonMapper.parseJsonObject(jsonStr, KDSInfoModel.class);
                    infoModel.pareJson(jsonObject);
                } catch (Exception e) {
                    XLog.i("kds 信息接口 1：  " + e.getMessage());
                    XLog.e(TAG + " kds 信息接口解析异常" + e);
                    e.printStackTrace();
                }
            }

            if (infoModel == null) {
                httpStatus.msg = I18nUtils.getString(R.string.lian_jie_shi_bai_i);
                httpStatus.success = false;
            } else {
                if (TextUtils.isEmpty(infoModel.shopId)) {
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.mei_you_deng_lu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_i);
                } else if (LoginCtrl.getInstance().getUserModel() == null) {
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.mei_you_deng_lu_xin_xi_dqing_zhong_xin_deng_lu_i);
                } else if (!infoModel.shopId.equals(LoginCtrl.getInstance().getUserModel().getShopId())) {
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.bu_shi_gai_men_dian_de_shou_yin_ji_she_bei);
                    XLog.i(" 不是该门店的收银机设备");
                } else if (!TextUtils.isEmpty(infoModel.mainCashier) && !"1".equals(infoModel.mainCashier)) {
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.lian_jie_de_shou_yin_ji_bu_shi_jie_dan_shou_yin_ji_i);
                    XLog.d("连接的收银机不是接单收银机！" + infoModel.mainCashier);
                } else {
                    if (jsonShopStrSize != jsonStrSize) {
                        jsonShopStrSize = jsonStrSize;
                        XLog.i("[门店设备信息] debugDeviceInfos=" + jsonStr);
                    } else {
                        XLog.i("  门店设备信息没变化--不打印！");
                    }
                    // Sets isWinCashier from the reply. handleOrderModel uses this flag to choose
                    // which cashier version must be met before it prints locally.
                    if (httpStatus.isAndroidSys) {
                        LMAppConfig.isWinCashier = false;
                    } else {
                        LMAppConfig.isWinCashier = true;
                    }
                    LMAppConfig.isConnectServer = true;

                    String kdsModel = "";
                    // With no kdsConfigs, workModels becomes empty, but workBindDishMap and
                    // kdsToWorkModels keep what they held from the previous reply.
                    if (infoModel.kdsConfigs.isEmpty()) {
                        kdsModel = "";
                    } else {
                        Set<String> models = new HashSet<>();
                        Map<String, String> workDishModels = new ArrayMap<>();


                        // For each mode, the accumulator starts at NO_DISH and gets each device's
                        // bind dishes appended. Once any device in that mode has no bindings, it
                        // becomes "" and stays "". For example, make-mode devices bound to "A" and
                        // "B" give NO_DISH+"AB". If a third make device has no bindings, the
                        // result is "".
                        String pei = NO_DISH;
                        String make = NO_DISH;
                        String tranfer = NO_DISH;

                        for (KDSConfig kdsConfig : infoModel.kdsConfigs) {
                            // Devices whose tmReserve1 is empty are still put into this map, but
                            // they add no modes and no dishes.
                            workDishModels.put(kdsConfig.kdsSn, kdsConfig.tmReserve1);
                            if (!TextUtils.isEmpty(kdsConfig.tmReserve1)) {
                                if (kdsConfig.tmReserve1.contains(WorkType.KITCHEN_SCREEN.getKey())) {
                                    models.add(WorkType.KITCHEN_SCREEN.getKey());
                                }
                                if (kdsConfig.tmReserve1.contains(WorkType.PEI_DISH.getKey())) {
                                    models.add(WorkType.PEI_DISH.getKey());
                                    if (!TextUtils.isEmpty(pei)) {
                                        if (TextUtils.isEmpty(kdsConfig.getBindDishs())) {
                                            pei = "";
                                        } else {
                                            pei = pei + kdsConfig.getBindDishs();
                                        }
                                    }
                                }
                                if (kdsConfig.tmReserve1.contains(WorkType.MAKE_DISH.getKey())) {
                                    models.add(WorkType.MAKE_DISH.getKey());
                                    if (!TextUtils.isEmpty(make)) {
                                        if (TextUtils.isEmpty(kdsConfig.getBindDishs())) {
                                            make = "";
                                        } else {
                                            make = make + kdsConfig.getBindDishs();
                                        }
                                    }
                                }
                                if (kdsConfig.tmReserve1.contains(WorkType.TRANFER_DISH.getKey())) {
                                    models.add(WorkType.TRANFER_DISH.getKey());
                                    if (!TextUtils.isEmpty(tranfer)) {
                                        if (TextUtils.isEmpty(kdsConfig.getBindDishs())) {
                                            tranfer = "";
                                        } else {
                                            tranfer = tranfer + kdsConfig.getBindDishs();
                                        }
                                    }
                                }
                            }
                        }
                        // Collections.synchronizedMap locks single calls only. Holding its lock
                        // across clear and putAll keeps other code that locks the same map from
                        // seeing it half rebuilt.
                        synchronized (kdsToWorkModels) {
                            kdsToWorkModels.clear();
                            kdsToWorkModels.putAll(workDishModels);
                        }

                        // HashSet order is not defined, so the order of modes inside the "[...]"
                        // string can vary from one reply to the next.
                        kdsModel = models.toString();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("主收银机 返的工作模式: ").append(kdsModel).append("\n");
                        if (!NO_DISH.equals(pei)) {
                            stringBuilder.append("配菜间 显示的菜品 : ").append(pei).append("\n");
                            workBindDishMap.put(WorkType.PEI_DISH.getKey(), pei);
                        } else {
                            workBindDishMap.remove(WorkType.PEI_DISH.getKey());
                        }
                        if (!NO_DISH.equals(make)) {
                            stringBuilder.append("制作间 显示的菜品 : ").append(make).append("\n");
                            workBindDishMap.put(WorkType.MAKE_DISH.getKey(), make);
                        } else {
                            workBindDishMap.remove(WorkType.MAKE_DISH.getKey());
                        }

                        if (!NO_DISH.equals(tranfer)) {
                            stringBuilder.append("传菜间 显示的菜品 : ").append(tranfer).append("\n");
                            workBindDishMap.put(WorkType.TRANFER_DISH.getKey(), tranfer);
                        } else {
                            workBindDishMap.remove(WorkType.TRANFER_DISH.getKey());
                        }

                        stringBuilder.append("接口返的信息: size=").append(jsonShopStrSize);
                        connectServerLogStr = stringBuilder.toString();

                        KLog.INSTANCE.i(connectServerLogStr);
                    }
                    this.workModels = kdsModel;
                    //连接的收银机
                    LMAppConfig.cashierAppSn = infoModel.serverAppSn;
                    LMAppConfig.cashierVersion = httpStatus.version;
                    httpStatus.obj = infoModel;
                }

            }
        } else {
            // On transport or server failure only a log line is written. Shared state stays as it
            // was.
            XLog.e("  心跳接口 ：  " + httpStatus.msg);
        }
    }

    /**
     * 连接指定IP的收银机，获取KDS信息
     */
    public void connectServer(String ip, boolean isNotify, final OnDataListener<KDSInfoModel> onDataListener) {
        // A direct LAN call to one IP. Unlike the offline-URL form below, a failure here does not
        // reset isConnectServer.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.longRequest = false;
        httpParams.showLog = false;
        httpParams.put("ip", LanScanner.INSTANCE.getLocalIpAddress());
        httpParams.put("showProductInfo", ConfigSetManager.INSTANCE.getKdsBindDish());
        httpParams.put("workModel", ConfigSetManager.INSTANCE.getBaseSettingInfoConfig().getWorkTypes());
        HttpUtils.asyncWithUriTest("http://" + ip + ":16868/", HttpUri.KDS_SERVER_INFO, httpParams, new HttpCallback<KDSInfoModel>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                handelServerInfo(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus<KDSInfoModel> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Tells the server that a pushed message id was handled. The response is ignored.
     */
    public void handleMsg(String msgId) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("msgId", msgId);
        HttpUtils.asyncWithUri(LMAppConfig.getOfflineUrl(), HttpUri.KDS_PUSH_MSG_HANDLE, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus<String> httpStatus) {

            }
        });
    }

    /**
     * Uses the stored offline URL. When that URL is empty the method returns before any request,
     * and the listener is not called. When isNotify is true, msgFLag=1 is added to the request.
     * showLog ends up false on every path.
     */
    public void connectServer(boolean isNotify, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = true;
        httpParams.longRequest = false;
        if (isNotify) {
            httpParams.showLog = false;
        } else {
            httpParams.showLog = false;
        }
        httpParams.showLog = false;
        if (TextUtils.isEmpty(LMAppConfig.getOfflineUrl())) {
            return;
        }
        httpParams.put("ip", LanScanner.INSTANCE.getLocalIpAddress());
        if (isNotify) {
            httpParams.put("msgFLag", "1");
        }
        httpParams.put("showProductInfo", ConfigSetManager.INSTANCE.getKdsBindDish());
        httpParams.put("workModel", ConfigSetManager.INSTANCE.getBaseSettingInfoConfig().getWorkTypes());
        HttpUtils.asyncWithUri(LMAppConfig.getOfflineUrl(), HttpUri.KDS_SERVER_INFO, httpParams, new HttpCallback<KDSInfoModel>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                handelServerInfo(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus<KDSInfoModel> httpStatus) {
                // Any failure, including one that handelServerInfo turned into a failure, marks
                // the server as not connected before the caller is notified.
                if (!httpStatus.success) {
                    LMAppConfig.isConnectServer = false;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 批量划菜
     */
    public void batchUpdateDishState(final String opterateSceneType, List<BatchChangeDishStateParams> dishOperateList, final OnDataListener onDataListener) {
        // An empty list dismisses the dialog and returns without a request and without calling the
        // listener. kdsSupportPrint depends only on device settings here.
        HttpUri httpUri = HttpUri.BATCH_KDS_DISH_FINISH_STATE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        try {
            JSONArray ja = new JSONArray(Fast2JsonMapper.toJson(dishOperateList));
            httpParams.put("operateList", ja);
        } catch (JSONException e) {
            XLog.e(TAG + " 批量划菜接口 拼接参数异常" + e);
            e.printStackTrace();
        }

        httpParams.put("operateSceneType", opterateSceneType);
        if (ConfigSetManager.INSTANCE.supportPrint()) {
            httpParams.put("kdsSupportPrint", "1");
        } else {
            httpParams.put("kdsSupportPrint", "0");
        }
        //是否发送dcb消息
        httpParams.put("isNoticeDCB", ConfigSetManager.INSTANCE.isNoticeDCB());
        httpParams.offlineRequest = true;
        if (dishOperateList.isEmpty()) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback<String>() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // Order-list push handling is turned off when the request starts. This method does
                // not turn it back on.
                LMAppConfig.canHandleOrderListPush = false;
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // The reply is an array of order JSON strings. Each one goes through
                // handleOrderModel with checkComplete true. A bad element throws into the outer
                // catch, which only logs, so orders handled before it stay handled.
                if (httpStatus.success) {
                    try {
                        String orderJson = httpStatus.obj.toString();
                        JSONArray orderArray = null;
                        try {
                            orderArray = new JSONArray(orderJson);
                        } catch (JSONException e) {
                            XLog.e(TAG + " 批量划菜接口 响应JSON解析异常" + e);
                            throw new RuntimeException(e);
                        }
                        for (int i = 0; i < orderArray.length(); i++) {
                            String jsonStr = orderArray.optString(i);
                            if (!TextUtils.isEmpty(jsonStr)) {
                                KDSOrderModel orderModel = Fast2JsonMapper.parseJsonObject(jsonStr, KDSOrderModel.class);
                                orderModel.setJson(jsonStr, false);
                                handleOrderModel(orderModel, true, opterateSceneType);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("划菜接口 解析数据失败 " + e.getMessage());
                        XLog.e(TAG + " 划菜接口 解析数据失败" + e);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                // The dialog is dismissed on every response, success or not, before the caller is
                // notified.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 划菜
     */
    public void updateDishState(final ChangeDishStateParams updateDishStateParams, final OnDataListener onDataListener) {
        // The dish list is checked before any params are built, so an empty list dismisses the
        // dialog and returns without calling the listener.
        HttpUri httpUri = HttpUri.KDS_DISH_FINISH_STATE;
        HttpParams httpParams = HttpUtils.getHttpParams();

        if (updateDishStateParams.dishOperateList.isEmpty()) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        try {
            JSONArray ja = new JSONArray(Fast2JsonMapper.toJson(updateDishStateParams.dishOperateList));
            httpParams.put("dishOperateList", ja);
        } catch (JSONException e) {
            XLog.e(TAG + " 划菜接口 拼接参数异常" + e);
            e.printStackTrace();
        }
        httpParams.put("operateSceneType", updateDishStateParams.opterateSceneType);
        // The caller's printType is used only for multi-dish requests. A single dish always sends
        // "01".
        if (updateDishStateParams.dishOperateList.size() > 1) {
            httpParams.put("printType", updateDishStateParams.printType);
        } else {
            httpParams.put("printType", "01");
        }

        // Printing is asked for only when the request allows it (canPrint "1") and the device
        // supports printing.
        if ("1".equals(updateDishStateParams.canPrint) && ConfigSetManager.INSTANCE.supportPrint()) {
            httpParams.put("kdsSupportPrint", "1");
        } else {
            httpParams.put("kdsSupportPrint", "0");
        }
        httpParams.put("printCount", ConfigSetManager.INSTANCE.getBaseSettingInfoConfig().getDishCompletionPrintCount());
        httpParams.put("canPrint", updateDishStateParams.canPrint);
        httpParams.put("tableTalvatiaId", updateDishStateParams.tableTalvatiaId);
        httpParams.put("orderNo", updateDishStateParams.orderNo);
        httpParams.put("thirdOrderNo", updateDishStateParams.thirdOrderNo);
        //是否发送dcb消息
        httpParams.put("isNoticeDCB", ConfigSetManager.INSTANCE.isNoticeDCB());
        httpParams.offlineRequest = true;

        // Key layout: orderNo_thirdOrderNo_tableTalvatiaId_scene_dishKey..., so the same dishes in a
        // different order count as a different request.
        StringBuilder key = new StringBuilder();
        key.append(updateDishStateParams.orderNo);
        key.append('_');
        key.append(updateDishStateParams.thirdOrderNo);
        key.append('_');
        key.append(updateDishStateParams.tableTalvatiaId);
        key.append('_');
        key.append(updateDishStateParams.opterateSceneType);
        for (DishOperateModel dish : updateDishStateParams.dishOperateList) {
            key.append('_');
            key.append(dish.getKey());
        }
        String reqKey = key.toString();
        long now = System.currentTimeMillis();
        // 拦截1s内相同参数的重复请求
        synchronized (this) {
            Iterator<java.util.Map.Entry<String, Long>> it = dishStateReqTimeMap.entrySet().iterator();
            while (it.hasNext()) {
                java.util.Map.Entry<String, Long> e = it.next();
                if (now - e.getValue() > 1000) {
                    it.remove();
                }
            }
            Long lastTime = dishStateReqTimeMap.get(reqKey);

            if (lastTime != null && now - lastTime < 1000) {
                XLog.i("拦截 划菜接口参数 updateDishStateParams 1s 内重复请求:" + reqKey);
                ActivityManager.getInstance().dismissDialog();
                return;
            }
            dishStateReqTimeMap.put(reqKey, now);
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback<String>() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                LMAppConfig.canHandleOrderListPush = false;
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // The body is parsed only when the server reported success. A body that cannot be
                // parsed is only logged.
                if (httpStatus.success) {
                    try {
                        String orderJson = httpStatus.obj.toString();
                        KDSOrderModel orderModel = Fast2JsonMapper.parseJsonObject(orderJson, KDSOrderModel.class);
                        orderModel.setJson(orderJson, false);
                        // The scene type is passed so that handleOrderModel can skip completing
                        // the order when a later work stage still has to handle it.
                        handleOrderModel(orderModel, true, updateDishStateParams.opterateSceneType);
                    } catch (Exception e) {
                        XLog.e(TAG + " 划菜接口 解析数据失败" + e);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 获取订单信息
     */
    public void getOrderInfo(KDSOrderModel kdsOrderInfo, final boolean isNotify, OnDataListener<KDSOrderModel> onDataListener) {
        // A null order gets an immediate not-exists status. orderNo comes from a number plus "",
        // so it is never empty, and queryOrderInfo's empty check does not stop it.
        if (kdsOrderInfo == null) {
            if (onDataListener != null) {
                onDataListener.callBack(new HttpStatus(AppConst.FyHttpCode.FY_CODE_NOT_EXISTS_ORDER, I18nUtils.getString(R.string.qing_qiu_de_ding_dan_hao_bu_cun_zai)));
            }
            return;
        }
        String orderNo = kdsOrderInfo.getOrderNo() + "";
        String thirdOrderNo = kdsOrderInfo.getThirdOrderNo();
        queryOrderInfo(orderNo, thirdOrderNo, isNotify, onDataListener);
    }

    /**
     * 获取订单信息
     */
    public void queryOrderInfo(String orderNo, String thirdOrderNo, final boolean isNotify, OnDataListener<KDSOrderModel> onDataListener) {
        // Refused only when both numbers are empty. One of them is enough to query.
        if (TextUtils.isEmpty(thirdOrderNo) && TextUtils.isEmpty(orderNo)) {
            if (onDataListener != null) {
                onDataListener.callBack(new HttpStatus(AppConst.FyHttpCode.FY_CODE_NOT_EXISTS_ORDER, I18nUtils.getString(R.string.qing_qiu_de_ding_dan_hao_null)));
            }
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = true;
        httpParams.put("thirdOrderNo", thirdOrderNo);
        httpParams.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, httpParams, new HttpCallback<KDSOrderModel>() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // super is not called here. A cancelled order is not saved, and obj keeps the raw
                // reply. Any other order gets its desk-change note set and is saved before obj is
                // replaced.
                if (httpStatus.success) {
                    KDSOrderModel kdsOrderModel = Fast2JsonMapper.parseJsonObject(httpStatus.obj.toString(), KDSOrderModel.class);
                    kdsOrderModel.setJson(httpStatus.obj.toString(), false);
                    if (!kdsOrderModel.isCancelOrder()) {
                        kdsOrderModel.setOrderChangeInfo("");
                        KDSOrderModel model = SqlManager.getInstance().findKDSOrderModel(kdsOrderModel.getActionId(), false);
                        if (model != null) {
                            // The note is built when the stored copy's table id differs from the
                            // new one, for example "moved from desk 5 to desk 8". If the ids
                            // match, the earlier note is kept.
                            if (!kdsOrderModel.getTableTalvatiaId().equals(model.getTableTalvatiaId())) {
                                kdsOrderModel.setOrderChangeInfo(I18nUtils.getString(R.string.zhuo_tai_you_m) + model.getDeskName() + "】" + I18nUtils.getString(R.string.huan_dao_m) + kdsOrderModel.getDeskName() + "】");
                            } else {
                                kdsOrderModel.setOrderChangeInfo(model.getOrderChangeInfo());
                            }
                        }
                        //保存或更新本地数据库
                        SqlManager.getInstance().saveOrUpdateKDSOrder(kdsOrderModel);
                        httpStatus.obj = kdsOrderModel;

                    }
                }
            }

            @Override
            public void onResponse(HttpStatus<KDSOrderModel> httpStatus) {
                // The refresh message is posted whether or not the query succeeded.
                if (isNotify) {
                    EventBus.getDefault().post(new BaseMessage(1));
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 处理orderModel：保存到本地，判断菜品是否全部完成，全部完成则完成订单
     *
     * @param kdsOrderModel 订单
     * @param checkComplete 划菜后为 true，检查是否需要完成订单
     */
    private void handleOrderModel(final KDSOrderModel kdsOrderModel, boolean checkComplete, String opterateSceneType) {
        //todo 打印参数可能需要单独判断
        if (!TextUtils.isEmpty(kdsOrderModel.getPrintJson()) && ConfigSetManager.INSTANCE.supportPrint()) {
            // The version needed before local printing depends on the cashier type that
            // handelServerInfo recorded. A Windows cashier needs 5.8.9 and any other needs 7.0.7.
            // Older cashiers get no local print.
            if (LMAppConfig.isWinCashier) {
                // Version gate compares numeric components: cashierVersion must be 5.8.9 or later.
                if (AppInfoUtils.compareVersion(LMAppConfig.cashierVersion, "5.8.9") >= 0) {
                    KDSPrintManager.INSTANCE.printTicket(new PrintMsg(kdsOrderModel.getPrintJson(), 0, LMAppConfig.appSn));
                }
            } else {
                if (AppInfoUtils.compareVersion(LMAppConfig.cashierVersion, "7.0.7") >= 0) {
                    KDSPrintManager.INSTANCE.printTicket(new PrintMsg(kdsOrderModel.getPrintJson(), 0, LMAppConfig.appSn));

                }

            }
        }
        // Heavy orders are saved with their desk-change note and the method returns, so this
        // method never auto-completes them or changes their state.
        if (kdsOrderModel.isHeavyOrder()) {
            kdsOrderModel.setOrderChangeInfo("");
            KDSOrderModel model = SqlManager.getInstance().findKDSOrderModel(kdsOrderModel.getActionId(), false);
            if (model != null) {
                if (!kdsOrderModel.getTableTalvatiaId().equals(model.getTableTalvatiaId())) {
                    kdsOrderModel.setOrderChangeInfo(I18nUtils.getString(R.string.zhuo_tai_you_m) + model.getDeskName() + "】" + I18nUtils.getString(R.string.huan_dao_m) + kdsOrderModel.getDeskName() + "】");
                } else {
                    kdsOrderModel.setOrderChangeInfo(model.getOrderChangeInfo());
                }
            }
            SqlManager.getInstance().saveOrUpdateKDSOrder(kdsOrderModel, new OnDBDataListener() {
                @Override
                public void onDbResult(boolean success, Object obj) {
                    XLog.i("保存订单到数据库 订单号： " + kdsOrderModel.getActionId() + "  success : " + success);
                }
            });
            return;
        } else {
            SqlManager.getInstance().saveOrUpdateKDSOrder(kdsOrderModel, new OnDBDataListener() {
                @Override
                public void onDbResult(boolean success, Object obj) {
                    XLog.i("保存订单到数据库 订单号： " + kdsOrderModel.getActionId() + "  success : " + success);
                }
            });

        }
        // Completion is considered only after a dish-state change (checkComplete) when the state
        // is "03", or when it is "04" for a cell order. Restore and count-change calls go to the
        // else-if branch instead.
        if (checkComplete && ("03".equals(kdsOrderModel.getOrderState()) || ("04".equals(kdsOrderModel.getOrderState()) && kdsOrderModel.isCellOrder()))) {
            // With a later stage set up in the store's work modes, finishing an earlier stage does
            // not complete the order. Scene "01" stops if make or transfer exists, and scene "02"
            // stops if transfer exists.
            if ("01".equals(opterateSceneType) && (workModels.contains(WorkType.MAKE_DISH.getKey()) || workModels.contains(WorkType.TRANFER_DISH.getKey()))) {
                XLog.i(" 当前是待配菜， 门店kds 工作模式有制作，传菜 orderModel ：" + kdsOrderModel.getActionId());
                return;
            }
            if ("02".equals(opterateSceneType) && workModels.contains(WorkType.TRANFER_DISH.getKey())) {
                XLog.i(" 当前是待制作， 门店kds 工作模式有，传菜 不改变订单状态 orderModel ：" + kdsOrderModel.getActionId());
                return;
            }


            // A package is judged by its bound and unbound sub-items. A plain dish is judged by
            // itself.
            for (KDSOrderProductModel orderProductModel : kdsOrderModel.getDetailList()) {
                List<KDSOrderProductModel> secondList = new ArrayList<>();
                if (orderProductModel.isPackage()) {
                    secondList.addAll(orderProductModel.getPackageDetailList());
                    secondList.addAll(orderProductModel.getNoBindpackageDetailList());
                }
                //配菜
                if (isSubOrSelfIncomplete(kdsOrderModel, orderProductModel, secondList, 1, workModels.contains(WorkType.TRANFER_DISH.getKey()))) {
                    return;
                }
                //制作
                if (workModels.contains(WorkType.MAKE_DISH.getKey())) {
                    if (isSubOrSelfIncomplete(kdsOrderModel, orderProductModel, secondList, 2, true)) {
                        return;
                    }
                }
                // The third level always runs and counts complete, wait-transfer and wait-make
                // quantities as done. Any dish short of goodsNumber stops completion.
                if (isSubOrSelfIncomplete(kdsOrderModel, orderProductModel, secondList, 3, true)) {
                    return;
                }
            }
            // 自动出餐按钮关闭时，外卖单（cellOrder）不自动完成
            if (kdsOrderModel.isCellOrder() && !takeOutCompleteAndOutFood) {
                XLog.i("外卖订单 自动出餐按钮关闭！");
                return;
            }
            // Reaching this point means no dish failed a check. A successful completion posts the
            // list refresh message.
            orderHandle(kdsOrderModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        EventBus.getDefault().post(new BaseMessage(1));
                    }
                }
            });
        } else if (!checkComplete && kdsOrderModel.isDoneOrder() && !kdsOrderModel.isCellOrder()) {
            changeOrderState(kdsOrderModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        EventBus.getDefault().post(new BaseMessage(1));
                    }
                }

            });
        }
    }

    /**
     * 判断子订单或者自己是否未完成
     */
    private boolean isSubOrSelfIncomplete(KDSOrderModel kdsOrderModel, KDSOrderProductModel orderProductModel, List<KDSOrderProductModel> secondList, int workModel, boolean cansetOrderState) {
        // Each level counts more quantities as done: level 1 counts only complete, level 2 adds
        // wait-transfer, level 3 adds wait-make. For example, goodsNumber 2 with complete 0,
        // wait-transfer 1 and wait-make 1 is incomplete at levels 1 and 2 (0 and 1 are less than
        // 2) and complete at level 3 (2). With no sub-items and cansetOrderState false, nothing is
        // checked and the result is false.
        if (!secondList.isEmpty() || cansetOrderState) {//为空就是判断单品自己
            List<KDSOrderProductModel> processList;
            if (secondList.isEmpty()) {
                processList = Collections.singletonList(orderProductModel);
            } else {
                processList = secondList;
            }
            for (KDSOrderProductModel itemModel : processList) {
                double doneCount = itemModel.getDishCompleteCount();
                if (workModel >= 2) {
                    doneCount += itemModel.getDishWaitTranferCount();
                }
                if (workModel >= 3) {
                    doneCount += itemModel.getDishWaitMakeCount();
                }
                if (doneCount < itemModel.getGoodsNumber()) {
                    XLog.i((secondList.isEmpty() ? "" : "套餐中商品  === ") + "不改变订单状态 单号： " + kdsOrderModel.getActionId() + " 菜品： " + itemModel.getGoodsName() + " == level" + workModel + " doneCount:" + doneCount + " < goodsNumber:" + itemModel.getGoodsNumber());
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 缓存过来的订单列表
     */
    Set<String> cacheOrders = Collections.synchronizedSet(new HashSet<>());
    // 服务器连续缺失的订单 key → 首次缺失时间，避免单次接口漏返造成本地误删
    private final Map<String, Long> missingOrderCandidates = new HashMap<>();

    /**
     * Fetches the full list. A null list of numbers means every order the server returns.
     */
    public void getKDSOrderList(boolean isNotify, final OnDataListener<List<KDSOrderModel>> onDataListener) {
        getKDSOrderList(isNotify, null, onDataListener);
    }

    /**
     * 获取订单列表 (可按订单号筛选)
     *
     * @param isNotify      完成后是否发送刷新订单列表消息
     * @param finalOrderNos 要获取的订单号，为空时获取全部订单
     */
    public void getKDSOrderList(boolean isNotify, List<String> finalOrderNos, final OnDataListener<List<KDSOrderModel>> onDataListener) {
        // While a sync runs, the requested numbers are queued and the call returns without calling
        // the listener. The fifth such call in a row clears the gate.
        if (isRequesting.get()) {
            XLog.i("在获取订单列表数据 拦截了 " + isRequesting.get() + "  " + requestCount + "  orderNos :" + finalOrderNos);
            KLog.INSTANCE.i(" getKDSOrderList return ");
            if (finalOrderNos != null && !finalOrderNos.isEmpty()) {
                cacheOrders.addAll(finalOrderNos);
            }
            XLog.i("拦截的订单有:   " + cacheOrders);
            requestCount++;
            if (requestCount == 5) {
                isRequesting.set(false);
            }
            return;
        }
        // Loads the hidden-order record first, which also drops a record older than 6 h, so the
        // filtering below uses current data.
        loadNotShowOrderModel();
        requestCount = 0;
        isRequesting.set(true);
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showLog = false;
        // The caller's list is changed in place: it is cleared and refilled with every queued
        // number. That merged list is sent, and onResponse and the local lookup see it too. With
        // no numbers but a non-empty queue, the full fetch already covers the queue.
        if (finalOrderNos != null && !finalOrderNos.isEmpty()) {
            cacheOrders.addAll(finalOrderNos);
            XLog.i(" 获取订单列表数据  本次请求的单子 ：" + finalOrderNos);
            finalOrderNos.clear();
            finalOrderNos.addAll(cacheOrders);
            XLog.i(" 获取订单列表数据  加上没请求的订单：" + cacheOrders + "  清掉 ");
            httpParams.put("orderNos", finalOrderNos);
        } else if (!cacheOrders.isEmpty()) {
            XLog.i(" 获取订单列表数据   有缓存 本次获取全部单子 " + cacheOrders);
        } else {
            XLog.i(" 获取订单列表数据 ");
        }
        // The queue is emptied before the request. Numbers queued while this request is running
        // are handled in the finally block.
        cacheOrders.clear();
        httpParams.put("lastFourRequestHasOnline", true);

        // 本地无记录的新订单号，通知刷新时一并带上
        List<String> firstSeenOrderNos = Collections.synchronizedList(new ArrayList<>());
        HttpUtils.asyncWithUri(HttpUri.GET_KDS_ORDER_LIST, httpParams, new HttpCallback<String>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // The gate is released as soon as a response is being parsed, not after saving, so
                // a new sync can begin while this one is still writing.
                isRequesting.set(false);
                List<KDSOrderModel> kdsOrderList = new ArrayList<>();
                String result = "";
                StringBuilder oldlog = new StringBuilder();
                StringBuilder newlog = new StringBuilder();
                if (httpStatus.success) {
                    try {
                        if (httpStatus.obj != null) {
                            String orderJson = httpStatus.obj.toString();
                            // 原始json
                            result = orderJson;
                            JSONArray orderArray = null;
                            try {
                                orderArray = new JSONArray(orderJson);
                            } catch (JSONException e) {
                                XLog.e(TAG + " 订单列表接口 响应JSON解析异常" + e);
                                throw new RuntimeException(e);
                            }
                            XLog.i("订单列表接口");
                            DeviceLogUtils.packageLogStart(null, "订单列表接口");
                            // The cutoff is now minus 6 h, formatted as text and compared with
                            // recUpdTm as text. An order whose recUpdTm sorts at or before the
                            // cutoff is skipped.
                            final Calendar c = Calendar.getInstance();
                            c.add(Calendar.HOUR_OF_DAY, -6);
                            String hoursAgo = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(c.getTime());
                            Map<String, KDSOrderModel> kdsOrderModelMap = new ArrayMap<>();
                            Set<String> netWorkOrders = new HashSet<>();
                            // Local orders are loaded before the loop. Each order that is kept or
                            // deliberately left alone is taken out of this list, and what remains
                            // is passed to filterConfirmDeleteOrders.
                            List<KDSOrderModel> dbOrderModels = SqlManager.getInstance().allOrderList(finalOrderNos);
                            DeviceLogUtils.packageLog(null, "orderNos:" + finalOrderNos + "  oldList : " + dbOrderModels.size() + " 接口订单数： " + orderArray.length());

                            for (int i = 0; i < orderArray.length(); i++) {
                                String jsonStr = orderArray.optString(i);
                                if (TextUtils.isEmpty(jsonStr)) {
                                    continue;
                                }
                                KDSOrderModel model = Fast2JsonMapper.parseJsonObject(jsonStr, KDSOrderModel.class);
                                // Every returned key is recorded, even for orders skipped later.
                                // So an order skipped as old, hidden or fast-pay counts as
                                // returned, and filterConfirmDeleteOrders deletes its local copy
                                // at once.
                                netWorkOrders.add(model.generateKey());

                                if (hoursAgo.compareTo(model.getRecUpdTm()) >= 0) {
                                    //超过6个小时 不处理
                                    DeviceLogUtils.packageLog(null, " 订单超过 6个小时 隐藏 单号：" + model.generateKey() + " ==== " + model.getRecUpdTm());
                                    cacheOrders.remove(model.getOrderNo() + "");
                                    cacheOrders.remove(model.getThirdOrderNo());
                                    continue;
                                }

                                JSONArray detailList = null;
                                JSONObject orderJsonObject = orderArray.optJSONObject(i);

                                if (orderJsonObject == null) {
                                    detailList = null;
                                } else {
                                    detailList = orderJsonObject.optJSONArray("detailList");
                                }
                                // An order with no dishes is not saved. It is also removed from
                                // the local list, so its existing local copy is neither updated
                                // nor deleted.
                                if (detailList == null || detailList.length() == 0) {
                                    newlog.append(" 该单接口未返回商品 detailList 为空，不落库： ");
                                    newlog.append(model.generateKey());
                                    newlog.append(" orderState:");
                                    newlog.append(model.getOrderState());
                                    newlog.append("\n");
                                    cacheOrders.remove(model.getOrderNo() + "");
                                    cacheOrders.remove(model.getThirdOrderNo());
                                    if (dbOrderModels != null) {
                                        dbOrderModels.remove(model);
                                    }
                                    continue;
                                }
                                // 收银机隐藏的订单
                                NotShowOrderModel notShowModel = notShowOrderModel;
                                // setJson and parseWithJSONSimple run before getDetailList is read
                                // below. They run only when a hidden-order record exists.
                                if (notShowModel != null) {
                                    model.setJson(jsonStr, false);
                                    model.parseWithJSONSimple();
                                    cacheOrders.remove(model.getOrderNo() + "");
                                    cacheOrders.remove(model.getThirdOrderNo());

                                    // 整单已隐藏 不展示
                                    if ((model.getOrderNo() > 0 && notShowModel.theOrderIsNotDisplay(model.getOrderNo() + "")) || (!TextUtils.isEmpty(model.getThirdOrderNo()) && notShowModel.theOrderIsNotDisplay(model.getThirdOrderNo()))) {
                                        newlog.append(" 该单 KDS已经清除 不在展示 ");
                                        newlog.append(model.generateKey());
                                        newlog.append("\n");
                                        continue;
                                    }
                                    // hasDish becomes true at any dish that has an id and is not
                                    // hidden. Every hidden dish is added to notDisplayDishs.
                                    boolean hasDish = false;
                                    // A dish with no positive detailNo and no third detail number
                                    // counts as neither hidden nor shown. An order made only of
                                    // such dishes is dropped below.
                                    for (KDSOrderProductModel dish : model.getDetailList()) {
                                        if (dish.getDetailNo() > 0 && notShowModel.theOrderIsNotDisplay(dish.getDetailNoStr())) {
                                            model.getNotDisplayDishs().add(dish.getDetailNoStr());
                                            newlog.append(" 该单: ");
                                            newlog.append(model.generateKey());
                                            newlog.append(" 菜品已清除：");
                                            newlog.append(dish.getGoodsName());
                                            newlog.append(" detailNo:");
                                            newlog.append(dish.getDetailNo());
                                            newlog.append("\n");
                                        } else if (!TextUtils.isEmpty(dish.getThirdDetailNo()) && notShowModel.theOrderIsNotDisplay(dish.getThirdDetailNo())) {
                                            model.getNotDisplayDishs().add(dish.getThirdDetailNo());
                                            newlog.append(" 该单: ");
                                            newlog.append(model.generateKey());
                                            newlog.append(" 菜品已清除：");
                                            newlog.append(dish.getGoodsName());
                                            newlog.append(" thirdDetailNo:");
                                            newlog.append(dish.getThirdDetailNo());
                                            newlog.append("\n");
                                        } else if (dish.getDetailNo() > 0 || !TextUtils.isEmpty(dish.getThirdDetailNo())) {
                                            newlog.append(" ======该单: ");
                                            newlog.append(model.generateKey());
                                            newlog.append(" 菜品展示：");
                                            newlog.append(dish.getGoodsName());
                                            newlog.append(" thirdDetailNo:");
                                            newlog.append(dish.getThirdDetailNo());
                                            newlog.append("\n");
                                            hasDish = true;
                                        }
                                    }
                                    // 没有要展示的菜品 订单不展示
                                    if (!hasDish) {
                                        newlog.append(" 该单 KDS已经清除 不在展示: ");
                                        newlog.append(model.generateKey());
                                        newlog.append("\n");
                                        continue;
                                    }
                                }
                                String modelKey = model.generateKey();
                                oldlog.append("\n");
                                oldlog.append("订单：");
                                oldlog.append(modelKey);
                                oldlog.append("订单状态：");
                                oldlog.append(model.getOrderState());
                                oldlog.append("订单更新时间：");
                                oldlog.append(model.getUpdateTime());

                                // Fast-pay orders are logged and not saved. Because they stay in
                                // dbOrderModels while their key is in netWorkOrders, any local
                                // copy is deleted.
                                if (model.isFastPayOrder()) { // 快速收银订单过滤
                                    oldlog.append(AppConst.APP_CAST_ORDER_REMARK);
                                    oldlog.append("  快速收银订单过滤掉不展示。");
                                } else {
                                    model.setOrderChangeInfo("");
                                    model.setJson(jsonStr, false);
                                    // Looked up before the order is taken out of dbOrderModels.
                                    // Taking it out keeps the local copy from being deleted even
                                    // if the stale check below skips saving.
                                    KDSOrderModel dbOldOrder = SqlManager.getInstance().findKDSOrderModel(model.getActionId(), false);
                                    if (dbOrderModels != null) {
                                        dbOrderModels.remove(model);
                                    }

                                    if (dbOldOrder != null) {
                                        // A server copy older than the local one is ignored. For
                                        // example, server updateTime 1650 against local 1700 keeps
                                        // the local order. An updateTime of 0 is always accepted.
                                        if (model.getUpdateTime() != 0 && model.getUpdateTime() < dbOldOrder.getUpdateTime()) {
                                            DeviceLogUtils.packageLog(null, " 订单列表数据 订单号：" + model.getOrderNo() + "  本地订单更新时间 大于 列表中订单更新时间！ old: " + dbOldOrder.getUpdateTime() + "  new : " + model.getUpdateTime());
                                            continue;
                                        }
                                        // The desk-change note compares the stored table id with
                                        // the new one. If they are equal, the earlier note is
                                        // carried over, so the note lasts across syncs.
                                        if (!model.getTableTalvatiaId().equals(dbOldOrder.getTableTalvatiaId())) {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append(I18nUtils.getString(R.string.zhuo_tai_you_m));
                                            stringBuilder.append(dbOldOrder.getDeskName());
                                            stringBuilder.append("】");
                                            stringBuilder.append(I18nUtils.getString(R.string.huan_dao_m));
                                            stringBuilder.append(model.getDeskName());
                                            stringBuilder.append("】");
                                            model.setOrderChangeInfo(stringBuilder.toString());
                                            oldlog.append(" 订单: " + model.getActionId() + " 换桌 ：" + stringBuilder.toString());
                                            oldlog.append("\n");

                                        } else {
                                            model.setOrderChangeInfo(dbOldOrder.getOrderChangeInfo());
                                        }
                                    }
                                    String crtTimeLogText;
                                    // Used only in the log line for orders the device has not
                                    // stored before.
                                    Date crtTmDate = model.getCrtTm();
                                    if (crtTmDate == null) {
                                        crtTimeLogText = "未返回";
                                    } else {
                                        long crtMs = crtTmDate.getTime();
                                        long deltaSec = (System.currentTimeMillis() - crtMs) / 1000;
                                        crtTimeLogText = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(crtTmDate) + " 距今" + deltaSec + "s";
                                    }
                                    if (dbOldOrder == null) {
                                        XLog.i("[getKDSOrderList] 本地无该订单 orderKey=" + modelKey + " 下单时间：" + crtTimeLogText + " json=" + jsonStr);
                                    }
                                    // When the same key appears twice in one reply, the copy with
                                    // the longer JSON is kept. For example, 800 against 950
                                    // characters keeps the 950 one.
                                    if (kdsOrderModelMap.containsKey(modelKey)) {
                                        KDSOrderModel orderWithModel = kdsOrderModelMap.get(modelKey);
                                        oldlog.append("\n");
                                        oldlog.append("重复订单1：");
                                        oldlog.append(model.getJson());
                                        oldlog.append("\n");
                                        oldlog.append("重复订单2：");
                                        oldlog.append(orderWithModel);

                                        if (orderWithModel != null && orderWithModel.getJson().length() < model.getJson().length()) {
                                            kdsOrderModelMap.put(modelKey, model);
                                        }
                                    } else {
                                        kdsOrderModelMap.put(modelKey, model);

                                        // 本地无记录的订单 → 收集订单号
                                        if (dbOldOrder == null) {
                                            // The third-party number is preferred. An orderNo is
                                            // used only when it is above 100, so an order with a
                                            // small number and no third number is not added to the
                                            // refresh list.
                                            String orderNo = "";
                                            if (!TextUtils.isEmpty(model.getThirdOrderNo())) {
                                                orderNo = model.getThirdOrderNo();
                                            } else if (model.getOrderNo() > 100){
                                                orderNo = String.valueOf(model.getOrderNo());
                                            }
                                            if(!TextUtils.isEmpty(orderNo) && !firstSeenOrderNos.contains(orderNo)){
                                                firstSeenOrderNos.add(orderNo);
                                            }
                                        }
                                    }
                                }
                            }
                            kdsOrderList.addAll(kdsOrderModelMap.values());

                            // Only a full fetch, with no order numbers, lets
                            // filterConfirmDeleteOrders drop candidates that are in neither the
                            // reply nor the local list.
                            boolean isFullOrderList = finalOrderNos == null || finalOrderNos.isEmpty();
                            // 先连续确认缺失时间，再删除，避免单次接口漏返造成本地单子被删
                            List<KDSOrderModel> removeOrders = filterConfirmDeleteOrders(dbOrderModels, netWorkOrders, isFullOrderList);
                            // Deletions run before the save, so an order both removed and returned
                            // is not at risk. Returned orders were already taken out of the
                            // removal list.
                            SqlManager.getInstance().removeKDSOrderData(removeOrders);


                            SqlManager.getInstance().saveOrUpdateKDSOrder(kdsOrderList);
                        } else {
                            // 接口无数据 全量请求时清空本地订单
                            if (finalOrderNos == null || finalOrderNos.isEmpty()) {
                                SqlManager.getInstance().clearKDSOrderData();
                            }
                        }
                    } catch (Exception e) {
                        isRequesting.set(false);
                        XLog.e(TAG + " 订单列表接口 解析数据失败" + e);
                        DeviceLogUtils.packageLog(null, " 订单列表失败  异常 ： " + e.getMessage());
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu) + e.getMessage();
                        httpStatus.success = false;
                    } finally {
                        // The raw reply is cached for upLoadLog. Numbers queued during this
                        // request that were not answered trigger a new fetch with notify on and no
                        // listener. It goes ahead because the gate was already released.
                        FyStorage.INSTANCE.saveCache("cache_order_info", result);
                        DeviceLogUtils.packageLog(null, newlog.toString());
                        DeviceLogUtils.packageLogEnd(null, oldlog.toString());
                        if (!cacheOrders.isEmpty()) {
                            List<String> orders = new ArrayList<>();
                            orders.addAll(cacheOrders);
                            getKDSOrderList(true, orders, null);
                            DeviceLogUtils.packageLog(null, "有缓存 未请求的单子 再次获取订单。 ");
                        }
                        // The caller receives the list of kept orders, which is empty after a
                        // failure, instead of the raw JSON.
                        httpStatus.obj = kdsOrderList;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // A partial fetch posts an OrderUpdateMessage with the merged numbers plus any
                // first-seen ones. A full fetch posts the general refresh. Either is posted even
                // when the request failed.
                if (isNotify) {
                    // 部分刷新：有订单号时只刷新这些订单，否则全量刷新
                    if (finalOrderNos != null && !finalOrderNos.isEmpty()) {
                        List<String> refreshOrderNos = new ArrayList<>(finalOrderNos);
                        for (String newOrderNo : firstSeenOrderNos) {
                            if (!refreshOrderNos.contains(newOrderNo)) {
                                refreshOrderNos.add(newOrderNo);
                            }
                        }
                        EventBus.getDefault().post(new OrderUpdateMessage(1, refreshOrderNos));
                    } else {
                        EventBus.getDefault().post(new BaseMessage(1));
                    }

                }
                if (!httpStatus.success) {
                    XLog.i(" 订单列表接口 调用失败 :" + httpStatus.msg);
                } else {
                    XLog.i(" 订单列表接口 调用成功 :" + httpStatus.success);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 筛选要删除的本地订单：接口已返回的、无更新时间或超过24小时的直接删除；
     * 其余接口未返回的订单连续缺失达到60s才删除，避免服务器单次漏返导致本地误删
     */
    private List<KDSOrderModel> filterConfirmDeleteOrders(List<KDSOrderModel> dbOrderModels, Set<String> netWorkOrders, boolean isFullOrderList) {
        // Runs under the candidates lock. knownOrders is the union of returned keys and remaining
        // local keys.
        List<KDSOrderModel> removeOrders = new ArrayList<>();
        if (dbOrderModels == null || dbOrderModels.isEmpty()) {
            return removeOrders;
        }
        synchronized (missingOrderCandidates) {
            long now = System.currentTimeMillis();
            String retentionStartTm = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(now - LOCAL_ORDER_EXPIRE_MS));
            Set<String> knownOrders = new HashSet<>(netWorkOrders);
            for (KDSOrderModel model : dbOrderModels) {
                knownOrders.add(model.generateKey());
            }

            // Candidates the server returned again are dropped. On a full fetch, candidates no
            // longer in either set are also dropped. Partial fetches keep the rest, because the
            // local list covers only the requested numbers.
            Iterator<java.util.Map.Entry<String, Long>> iterator = missingOrderCandidates.entrySet().iterator();
            while (iterator.hasNext()) {
                String orderKey = iterator.next().getKey();
                if (netWorkOrders.contains(orderKey)) {
                    // 服务器已返回，视为误判，立即清除候选
                    iterator.remove();
                } else if (isFullOrderList && !knownOrders.contains(orderKey)) {
                    // 不在库内了，无需再跟踪
                    iterator.remove();
                }
            }

            // A remaining local order that the server did not return and whose recUpdTm is within
            // 24 h waits out the confirmation delay. Any other order is deleted now: one that was
            // returned but skipped, one with no recUpdTm, or one 24 h old or more. For example, an
            // order 2 h old that is missing at t=0 is recorded, kept at t=30 s and deleted at t=65
            // s.
            for (KDSOrderModel model : dbOrderModels) {
                String orderKey = model.generateKey();
                if (!netWorkOrders.contains(orderKey) && !TextUtils.isEmpty(model.getRecUpdTm())
                        && retentionStartTm.compareTo(model.getRecUpdTm()) < 0) {
                    Long firstMissingTime = missingOrderCandidates.get(orderKey);
                    if (firstMissingTime == null) {
                        missingOrderCandidates.put(orderKey, now);
                        XLog.i("[getKDSOrderList] 响应未返回该单，暂不删除待下次确认 orderKey=" + orderKey + " recUpdTm=" + model.getRecUpdTm());
                    } else if (now - firstMissingTime >= MISSING_ORDER_CONFIRM_MS) {
                        removeOrders.add(model);
                        missingOrderCandidates.remove(orderKey);
                        XLog.i("[getKDSOrderList] 连续缺失超" + (now - firstMissingTime) + "ms，确认删除 orderKey=" + orderKey);
                    }
                    continue;
                }
                removeOrders.add(model);
                missingOrderCandidates.remove(orderKey);
            }
        }
        return removeOrders;
    }

    /**
     * 取消划菜
     */
    public void restoreDishState(String orderNo, String thirdOrderNo, String tableTalvatiaId, final List<DishOperateModel> otherModel, final String senceType, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();

        if (otherModel != null && !otherModel.isEmpty() || onDataListener == null) {
            try {
                JSONArray ja = new JSONArray(Fast2JsonMapper.toJson(otherModel));
                httpParams.put("dishOperateList", ja);
            } catch (JSONException e) {
                XLog.e(TAG + " 取消划菜接口 拼接参数异常" + e);
                e.printStackTrace();
            }
            httpParams.put("operateSceneType", senceType);
            httpParams.put("orderNo", orderNo);
            httpParams.offlineRequest = true;
            //是否发送dcb消息
            httpParams.put("isNoticeDCB", ConfigSetManager.INSTANCE.isNoticeDCB());
            httpParams.put("thirdOrderNo", thirdOrderNo);
            httpParams.put("tableTalvatiaId", tableTalvatiaId);
            XLog.i(" 取消划菜 ");
            HttpUtils.asyncWithUri(HttpUri.CANCEL_KDS_DISH_STATE, httpParams, new HttpCallback<String>() {

                @Override
                public void onHttpStart() {
                    super.onHttpStart();
                }

                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                    super.onParseRspData(httpStatus);
                    if (httpStatus.success) {
                        try {
                            String orderJson = httpStatus.obj.toString();
                            KDSOrderModel orderModel = Fast2JsonMapper.parseJsonObject(orderJson, KDSOrderModel.class);
                            orderModel.setJson(orderJson, false);
                            // checkComplete is false, so handleOrderModel saves the order and may
                            // push a done state back through changeOrderState instead of
                            // completing it.
                            handleOrderModel(orderModel, false, senceType);
                            httpStatus.obj = orderModel;
                        } catch (Exception e) {
                            XLog.e(TAG + " 取消划菜接口 解析数据失败" + e);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onResponse(HttpStatus<String> httpStatus) {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        } else {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = "senceType:" + senceType + I18nUtils.getString(R.string.gai_chang_jing_bu_neng_che_xiao_i);
            onDataListener.callBack(httpStatus);
        }


    }

    /**
     * 补打划菜单
     * thirdOrderNo 第三方单号
     * orderNo     收银机返回的订单
     */
    public void reprintDishTicket(String orderNo, String thirdOrderNo, String tableTalvatiaId, final List<DishOperateModel> otherModels, String opterateSceneType, final OnDataListener onDataListener) {
        // printType "00" with one copy. Any returned printJson is printed locally when printing is
        // supported, with no cashier version check, unlike handleOrderModel.
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (otherModels != null && !otherModels.isEmpty()) {
            try {
                JSONArray ja = new JSONArray(Fast2JsonMapper.toJson(otherModels));
                httpParams.put("dishOperateList", ja);
            } catch (JSONException e) {
                XLog.e(TAG + " 补打划菜单接口 拼接参数异常" + e);
                e.printStackTrace();
            }
        }
        httpParams.put("operateSceneType", opterateSceneType);
        httpParams.put("printType", "00");
        httpParams.put("printCount", 1);

        httpParams.put("tableTalvatiaId", tableTalvatiaId);
        httpParams.put("orderNo", orderNo);
        httpParams.put("thirdOrderNo", thirdOrderNo);
        httpParams.offlineRequest = true;
        XLog.i(" 补打划菜单 ");
        HttpUtils.asyncWithUri(HttpUri.KDS_PRINT_TICKT, httpParams, new HttpCallback<String>() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        KDSOrderModel orderModel = Fast2JsonMapper.parseJsonObject(httpStatus.obj.toString(), KDSOrderModel.class);
                        if (orderModel != null && !TextUtils.isEmpty(orderModel.getPrintJson()) && ConfigSetManager.INSTANCE.supportPrint()) {
                            KDSPrintManager.INSTANCE.printTicket(new PrintMsg(orderModel.getPrintJson(), 0, LMAppConfig.appSn));
                        }

                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        XLog.e(TAG + " 补打划菜单接口 解析数据失败" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 订单完成 (仅轻餐时 调用)
     */
    public void orderHandle(KDSOrderModel cashierOrderModel, final OnDataListener onDataListener) {
        // Asks the server to complete the order. The returned order becomes obj but is not saved
        // locally, and the dialog is dismissed on every response.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("orderNo", cashierOrderModel.getOrderNo() + "");
        httpParams.put("thirdOrderNo", cashierOrderModel.getThirdOrderNo());

        HiLog.i(" 完成订单接口 仅轻餐订单调用 request params : " + httpParams.getJSON());

        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_COMPLETE, httpParams, new HttpCallback<String>() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    KDSOrderModel orderModel = Fast2JsonMapper.parseJsonObject(httpStatus.obj.toString(), KDSOrderModel.class);
                    orderModel.setJson(httpStatus.obj.toString());
                    httpStatus.obj = orderModel;
                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 更新订单状态
     */
    public void changeOrderState(KDSOrderModel kdsOrderInfo, final OnDataListener onDataListener) {
        // super is not called. A cancelled order is not saved, but unlike queryOrderInfo, obj
        // becomes the parsed model in every success case. The save is asynchronous and only logs
        // its result.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("orderNo", kdsOrderInfo.getOrderNo() + "");
        httpParams.put("thirdOrderNo", kdsOrderInfo.getThirdOrderNo());
        HttpUtils.asyncWithUri(HttpUri.CHANGE_KDS_ORDER_STATE, httpParams, new HttpCallback<String>() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    KDSOrderModel kdsOrderModel = Fast2JsonMapper.parseJsonObject(httpStatus.obj.toString(), KDSOrderModel.class);
                    kdsOrderModel.setJson(httpStatus.obj.toString());
                    if (!kdsOrderModel.isCancelOrder()) {
                        kdsOrderModel.setOrderChangeInfo("");
                        KDSOrderModel model = SqlManager.getInstance().findKDSOrderModel(kdsOrderModel.getActionId(), false);
                        if (model != null) {
                            if (!kdsOrderModel.getTableTalvatiaId().equals(model.getTableTalvatiaId())) {
                                kdsOrderModel.setOrderChangeInfo(I18nUtils.getString(R.string.zhuo_tai_you_m) + model.getDeskName() + "】" + I18nUtils.getString(R.string.huan_dao_m) + kdsOrderModel.getDeskName() + "】");
                            } else {
                                kdsOrderModel.setOrderChangeInfo(model.getOrderChangeInfo());
                            }
                        }
                        //保存或更新本地数据库
                        SqlManager.getInstance().saveOrUpdateKDSOrder(kdsOrderModel, new OnDBDataListener() {
                            @Override
                            public void onDbResult(boolean success, Object obj) {
                                XLog.i("保存订单到数据库 订单号： " + kdsOrderModel.getActionId() + "  success : " + success);
                            }
                        });
                    }

                    httpStatus.obj = kdsOrderModel;

                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * The voice announcement plays before the request is sent, so it is heard even if the server
     * call fails.
     */
    public void notify(final KDSOrderModel kdsOrderModel, final int playCount, final String voiceType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("orderNo", kdsOrderModel.getOrderNo() + "");
        httpParams.put("thirdOrderNo", kdsOrderModel.getThirdOrderNo());
        httpParams.put("mealcode", kdsOrderModel.getMealCodeStr());
        VoiceSpeaker.getInstance().orderDoneSpeaker(kdsOrderModel.getMealCodeStr(), voiceType, playCount);
        HttpUtils.asyncWithUri(HttpUri.NOTIFY, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * 修改商品数量(称重)
     */
    public void changeDishCount(KDSOrderProductModel kdsProductModel, double count, final OnDataListener onDataListener) {
        // Sends the new quantity for a weighed dish, identified by order, table and detail
        // numbers. The returned order goes through handleOrderModel with no scene type, and
        // success posts the list refresh.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("orderNo", kdsProductModel.orderNo);
        httpParams.put("thirdOrderNo", kdsProductModel.getThirdOrderNo());
        httpParams.put("tableTalvatiaId", kdsProductModel.tableTalvatiaId);

        httpParams.put("detailNo", kdsProductModel.getDetailNo());
        httpParams.put("thirdDetailNo", kdsProductModel.getThirdDetailNo());
        httpParams.put("tableTermName", kdsProductModel.tmOrderNm);
        httpParams.put("goodsCount", count);

        HttpUtils.asyncWithUri(HttpUri.WEIGHT_PRODUCT_CHANGE_COUNT, httpParams, new HttpCallback<String>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        String orderJson = httpStatus.obj.toString();
                        KDSOrderModel orderModel = Fast2JsonMapper.parseJsonObject(orderJson, KDSOrderModel.class);
                        orderModel.setJson(orderJson, false);
                        handleOrderModel(orderModel, false, null);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        XLog.e(TAG + " 称重改商品数量接口 解析数据失败" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (httpStatus.success) {
                    EventBus.getDefault().post(new BaseMessage(1));
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取门店信息
     */
    public void syncShopInfo(final boolean initShopDataFirst, final OnDataListener onDataListener) {
        // A successful reply is cached in SharedPreferences. When the call fails and
        // initShopDataFirst is set, the cached JSON is used instead and the status is turned into
        // success. Desk areas are reloaded on every response, and that result is discarded.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.showLog = false;
        HttpUtils.asyncWithUri(HttpUri.SHOP_SYNC_DATA, httpParams, new HttpCallback<String>() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String jsonStr = null;
                ShopDataModel shopModel = null;
                if (httpStatus.success) {
                    jsonStr = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("shopJson", jsonStr);
                } else if (initShopDataFirst) {
                    jsonStr = SharedPreferencesUtil.get("shopJson", null);
                }
                loadDeskArea(null);
                if (!TextUtils.isEmpty(jsonStr)) {
                    shopModel = Fast2JsonMapper.parseJsonObject(jsonStr, ShopDataModel.class);
                    LoginCtrl.getInstance().getUserModel().setShopDataModel(shopModel);
                    httpStatus.success = true;
                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 加载商品分组
     */
    public void loadProductTypes(final OnDataListener<List<KDSGoodTypeModel>> onDataListener) {
        // The new types are saved unless local types already exist and none of the new ones has
        // products. For example, local types present and every new type with isHasProduct false
        // keeps the local data. With no local types, the reply is always saved.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showLog = false;
        HttpUtils.asyncWithUri(HttpUri.LOAD_PRODUCT_TYPE, httpParams, new HttpCallback<String>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    String jsonStr = httpStatus.obj.toString();
                    writeLog("门店商品分组", "debugProductTypes", jsonStr);
                    List<KDSGoodTypeModel> modelList = Fast2JsonMapper.parseJsonArray(jsonStr, new TypeReference<List<KDSGoodTypeModel>>() {
                    });
                    boolean hasGoodType = !SqlManager.getInstance().loadGoodsTypeList(false).isEmpty();
                    boolean noHasProduct = false;
                    if (hasGoodType) {
                        noHasProduct = true;
                        for (KDSGoodTypeModel typeModel : modelList) {
                            if (typeModel.isHasProduct()) {
                                noHasProduct = false;
                            }
                        }
                    }
                    httpStatus.obj = modelList;
                    if (!noHasProduct) {
                        SqlManager.getInstance().saveProductTypeData(modelList);
                    }

                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 加载多语言数据
     */
    public void loadLanguageData(final OnDataListener<List<LanguageInfoModel>> onDataListener) {
        // Only a non-empty list is saved. After the save, the language cache is cleared so later
        // lookups read the new rows. An empty or null list leaves local data as it is.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showLog = false;
        HttpUtils.asyncWithUri(HttpUri.LOAD_LANGUAGE_DATA, httpParams, new HttpCallback<String>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<LanguageInfoModel> modelList;
                    modelList = Fast2JsonMapper.parseJsonArray(httpStatus.obj.toString(), new TypeReference<List<LanguageInfoModel>>() {
                    });
                    if (modelList != null && !modelList.isEmpty()) {
                        for (LanguageInfoModel item : modelList) {
                            item.applyLangMap();
                        }
                        SqlManager.getInstance().saveLanguageData(modelList);
                        // 多语言数据刷新后，清理运行时缓存，确保下次取值读取新数据
                        KdsLanguageHelper.clearLanguageCache();
                    }
                    httpStatus.obj = modelList;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 设置商品售罄和取消售罄
     */
    public void sellOutProduct(List<Long> productIds, String status, final OnDataListener onDataListener) {
        // The given status is sent as is, with the copy limit -1.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("goodsIdList", productIds);
        httpParams.put("sellOutState", status); //商品状态 （0.未售罄、1.已售罄）
        httpParams.put("saleCopiesLimit", "-1"); //售罄的时候限制份数
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * 设置商品售罄 (带售罄数量)
     */
    public void sellOutProductForSaleCopiesLimit(long productId, long saleCopiesLimit, final OnDataListener onDataListener) {
        // A positive limit sells out with that limit, for example 5 gives state "1" and limit 5.
        // Zero or a negative value sends state "0" along with the raw value.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("goodsIdList", Arrays.asList(productId));
        if (saleCopiesLimit > 0) {
            httpParams.put("sellOutState", "1");
        } else {
            httpParams.put("sellOutState", "0");
        }
        httpParams.put("saleCopiesLimit", saleCopiesLimit); //售罄的时候限制份数
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * 加载商品
     */
    public void loadProductDatas(final OnDataListener<List<KDSGoodModel>> onDataListener) {
        // Entries that are null or have no goodsName are dropped first. If the bind-dish setting
        // is a JSON array of ids, each bound id missing from the reply is fetched from the local
        // database and put at the front. For example, bound [11, 12] with only 11 returned puts
        // the stored 12 first. A parse error keeps the ids read so far.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showLog = false;
        HttpUtils.asyncWithUri(HttpUri.LOAD_PRODUCT_DATA, httpParams, new HttpCallback<String>() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    String jsonStr = httpStatus.obj.toString();
                    writeLog("门店商品", "debugProductList", jsonStr);

                    List<KDSGoodModel> modelList = Fast2JsonMapper.parseJsonArray(jsonStr, new TypeReference<List<KDSGoodModel>>() {
                    });
                    if (modelList != null) {
                        Iterator<KDSGoodModel> iterator = modelList.iterator();
                        while (iterator.hasNext()) {
                            KDSGoodModel goodModel = iterator.next();
                            if (goodModel == null || goodModel.goodsName == null) {
                                iterator.remove();
                            }
                        }
                    }
                    String bindDish = ConfigSetManager.INSTANCE.getKdsBindDish();

                    if (TextUtils.isEmpty(bindDish)) {
                        SqlManager.getInstance().saveProductData(modelList);

                    } else {
                        Set<Long> bindProductIds = new HashSet<>();
                        try {
                            JSONArray jaInfo = new JSONArray(bindDish);
                            for (int i = 0; i < jaInfo.length(); i++) {
                                long id = jaInfo.getLong(i);
                                bindProductIds.add(id);
                            }
                        } catch (Exception e) {
                            XLog.i(" parseBindProducts error: " + e.getMessage());
                            XLog.e(TAG + " 解析绑定菜品ID异常" + e);
                        }
                        Set<Long> loadedIds = new HashSet<>();
                        if (modelList != null) {
                            for (KDSGoodModel model : modelList) {
                                loadedIds.add(model.goodsId);
                            }
                        }
                        if (modelList == null) {
                            modelList = new ArrayList<>();
                        }
                        //缺失的绑定菜品 从本地库补上
                        for (Long bindId : bindProductIds) {
                            if (!loadedIds.contains(bindId)) {
                                KDSGoodModel goodModel = SqlManager.getInstance().finProductModelByGoodsId(bindId);
                                if (goodModel != null) {
                                    modelList.add(0, goodModel);
                                }
                            }
                        }
                        SqlManager.getInstance().saveProductData(modelList);


                    }
                    httpStatus.obj = modelList;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 查询档口列表
     */
    public void queryStallList(final boolean saveToFile, final OnDataListener<List<StallModel>> onDataListener) {
        // When saveToFile is set, a non-empty cached list is returned at once without a network
        // call, and the listener is called with no null check. Parsing happens in onResponse.
        // Success refreshes the cache. Failure falls back to the cache and reports success only if
        // the cache has entries.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("showGoodsIdList", "1");
        httpParams.showLog = false;
        httpParams.longRequest = false;
        if (saveToFile) {
            List<StallModel> stalls = null;
            Object object = FyStorage.INSTANCE.getCache(HttpUri.QUERY_STALL_LIST.toString());
            if (object != null) {
                stalls = (List<StallModel>) object;
            }
            if (stalls != null && !stalls.isEmpty()) {
                HttpStatus status = new HttpStatus();
                status.success = true;
                status.code = HttpStatus.SUCCESS;
                status.obj = stalls;
                onDataListener.callBack(status);
                return;
            }
        }
        XLog.i(" 请求档口数据 ");
        HttpUtils.asyncWithUri(HttpUri.QUERY_STALL_LIST, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                List<StallModel> modelList;
                if (httpStatus.success) {
                    String jsonStr = httpStatus.obj.toString();
                    writeLog("档口数据", "debugQueryStallData", jsonStr);
                    modelList = Fast2JsonMapper.parseJsonArray(jsonStr, new TypeReference<List<StallModel>>() {
                    });
                    for (StallModel model : modelList) {
                        model.key = model.getStallNo() + "";
                        model.value = model.getStallName();
                    }
                    FyStorage.INSTANCE.saveCache(HttpUri.QUERY_STALL_LIST.toString(), modelList);
                } else {
                    XLog.i(" 档口接口响应报错  msg:  " + httpStatus.msg + "  code: " + httpStatus.code);
                    modelList = (List<StallModel>) FyStorage.INSTANCE.getCache(HttpUri.QUERY_STALL_LIST.toString());
                    if (modelList != null && !modelList.isEmpty()) {
                        httpStatus.success = true;
                    }
                }
                httpStatus.obj = modelList;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 提交KDS信息
     */
    public void updateKDSInfo(String kdsName, boolean isNeed, final OnDataListener listener) {
        // workModel is sent only when it is set locally. kdsName is sent only when isNeed is true.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("targetBindKdsAppSn", LMAppConfig.appSn);
        httpParams.put("ipAddrees", NetworkUtils.getLocalIP());
        httpParams.put("bindCashierAppSn", LMAppConfig.cashierAppSn);
        String workModel = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig().getWorkTypes();
        if (!TextUtils.isEmpty(workModel)) {
            httpParams.put("workModel", workModel);
        }
        if (isNeed) {
            httpParams.put("kdsName", kdsName);
        }
        HttpUtils.asyncWithUri(HttpUri.KDS_UPDATE_KDS_INFO, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /***
     * 加载kds 信息
     */
    public void loadKDSInfo(final OnDataListener<KDSDeviceInfoModel> listener) {
        // The model is parsed in onResponse, so obj is a KDSDeviceInfoModel only on success.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        HttpUtils.asyncWithUri(HttpUri.LOAD_KDS_DEVICE_INFO, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    KDSDeviceInfoModel deviceInfoModel = Fast2JsonMapper.parseJsonObject(httpStatus.obj.toString(), KDSDeviceInfoModel.class);
                    httpStatus.obj = deviceInfoModel;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * mqtt 消息接收状态 处理
     */
    public void mqttUpdateMsgState(String mqttId, final OnDataListener listener) {
        // Wrapped in a new ArrayList because the list overload removes entries through its
        // iterator, which the fixed-size list from Arrays.asList would refuse.
        if (TextUtils.isEmpty(mqttId)) {
            return;
        }
        List<String> list = new ArrayList<>(Arrays.asList(mqttId));
        mqttUpdateMsgState(list, listener);
    }

    /**
     * mqtt 消息接收状态 处理
     */
    public void mqttUpdateMsgState(List<String> mqttList, final OnDataListener onDataListener) {
        // Ids that are "-99", "0" or empty are removed from the caller's list in place. If none
        // are left, nothing is sent and the listener is not called.
        if (mqttList == null || mqttList.isEmpty()) {
            return;
        }
        Iterator<String> iterator = mqttList.iterator();
        while (iterator.hasNext()) {
            String messageId = iterator.next();
            if ("-99".equals(messageId) || TextUtils.isEmpty(messageId) || "0".equals(messageId)) {
                iterator.remove();
            }
        }
        if (mqttList.size() < 1) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("mqttIdList", mqttList);
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(HttpUri.MQTT_UPDATE_MSG_STATE, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 加载 桌台区域
     */
    public void loadDeskArea(final OnDataListener onDataListener) {
        // On success the areas are saved (null when the reply is empty), and then loadDeskInfoList
        // runs with the same listener. The caller therefore gets the desk-list status, not this
        // one. On failure the caller gets this status directly.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        HttpUtils.asyncWithUri(HttpUri.DESK_AREA_LIST, httpParams, new HttpCallback<JSONArray>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        JSONArray object = (JSONArray) httpStatus.obj;
                        List<DeskAreaModel> deskAreaModels = null;
                        if (object != null && object.length() > 0) {
                            deskAreaModels = new ArrayList<>(object.length());
                            for (int i = 0; i < object.length(); i++) {
                                JSONObject objItem = object.optJSONObject(i);
                                DeskAreaModel deskAreaModel = new DeskAreaModel();
                                deskAreaModel.parseResponse(objItem);
                                deskAreaModels.add(deskAreaModel);
                            }
                        }
                        //保存或更新本地数据库
                        SqlManager.getInstance().saveOrUpdateDeskAreas(deskAreaModels);
                        httpStatus.obj = deskAreaModels;
                    } catch (Exception e) {
                        XLog.e(TAG + " 桌台区域接口 解析数据失败" + e);
                        e.printStackTrace();
                    }
                    loadDeskInfoList(onDataListener);
                } else if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);

                }
            }
        });
    }

    /**
     * 加载 桌台
     */
    public void loadDeskInfoList(final OnDataListener onDataListener) {
        // Each table's name voice is downloaded as it is parsed, and the whole batch is saved with
        // the flag true. A failed request skips parsing and passes the raw status on.
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        HttpUtils.asyncWithUri(HttpUri.DESK_INFO_LIST, httpParams, new HttpCallback<JSONArray>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (!httpStatus.success) {
                    return;
                }
                try {
                    JSONArray object = (JSONArray) httpStatus.obj;
                    List<KDSTableInfoMode> tableInfoModes = new ArrayList<>(object == null ? 0 : object.length());
                    if (object != null && object.length() > 0) {
                        for (int i = 0; i < object.length(); i++) {
                            JSONObject objItem = object.optJSONObject(i);
                            KDSTableInfoMode tableInfoMode = new KDSTableInfoMode();
                            tableInfoMode.parseWithJSON(objItem);
                            VoiceUtils.downTableNameVoice(tableInfoMode.getTableNm(), LMAppConfig.getUrlDataType(), voiceDownloader);
                            tableInfoModes.add(tableInfoMode);
                        }
                    }
                    //保存或更新本地数据库
                    SqlManager.getInstance().saveOrUpdateDeskInfoBatch(tableInfoModes, true);
                    httpStatus.obj = tableInfoModes;
                } catch (Exception e) {
                    XLog.e(TAG + " 桌台列表接口 解析数据失败" + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(HttpStatus<JSONArray> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Writes a labelled log line shaped like a Java string field declaration, with the payload as
     * its value.
     */
    private void writeLog(String title, String tag, String debugTag) {
        XLog.i("[" + title + "]\n private String " + tag + " = \"" + debugTag + "\";");
    }

    /**
     * 上报设备监控列表
     */
    private void uploadList(List<DeviceMonitorModel> sqlModelList) {

        // An entry whose JSON does not parse is logged and left out. The array is sent as a single
        // string, and the response is ignored.
        JSONArray jaInfo = new JSONArray();
        for (int i = 0; i < sqlModelList.size(); i++) {
            try {
                jaInfo.put(new JSONObject(sqlModelList.get(i).getJson()));
            } catch (Exception e) {
                XLog.e(TAG + " 设备监控数据 转JSON异常" + e);
                e.printStackTrace();
            }
        }

        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.showDialog = false;
        httpParams.showLog = false;
        httpParams.put("data", jaInfo.toString());
        HttpUtils.asyncWithUri(HttpUri.MQTT_UPLOAD_DEVICE_MONITOR, httpParams, new HttpCallback<String>() {

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {

            }
        });
    }

    /**
     * 收集设备信息数据
     */
    private DeviceMonitorModel packageDeviceInfo() {
        // Serialises deviceStateParams into a DeviceMonitorModel and writes the same figures to
        // the device log. When storage is reported invalid, old-day logs are deleted and
        // BaseMessage(8) is posted.
        StringBuffer stringBuffer = new StringBuffer();
        if (deviceStateParams == null) {
            deviceStateParams = new DeviceStateParams();
        }
        deviceStateParams.setDeviceTime(System.currentTimeMillis());
        deviceStateParams.setAppSn(LMAppConfig.appSn);
        deviceStateParams.setAppVersion(AppInfoUtils.VERSION_NAME + "");
        deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");
        deviceStateParams.setCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());
        deviceStateParams.setEthIp(FUNetworkUtils.getEthIP());
        deviceStateParams.setWifiConnect(HttpManager.getInstance().isHasWifi());
        deviceStateParams.setWifiIp(FUNetworkUtils.getWifiIP());
        deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");//使用网络类型介质：00：以太网 、01：WIFI
        //mqtt连接状态
        deviceStateParams.setMqttConnect(MQTTManager.getInstance().isConnected() ? "1" : "0");
        DeviceLogUtils.packageLogStart(stringBuffer, " AppSn=" + deviceStateParams.getAppSn() + " ethIp=" + deviceStateParams.getEthIp() + " wifiIp=" + deviceStateParams.getWifiIp());
        DeviceLogUtils.packageLogStart(stringBuffer, "App设备使用情况");
        StorageMemoryUseInfoBean memoryStore = ResourceDetectionToolManager.getInstance().getStorageMemory(MyApplication.applicaiton);
        if (memoryStore != null) {
            deviceStateParams.deviceInfo.setData(memoryStore);
            StringBuilder sb = new StringBuilder();
            long useSize = memoryStore.dataTotalSize - memoryStore.dataAvailableSize;
            sb.append("【储存空间】已用/可用/总数：").append(FileUtils.formetFileSize(useSize)).append("/").append(FileUtils.formetFileSize(memoryStore.dataAvailableSize)).append("/").append(FileUtils.formetFileSize(memoryStore.dataTotalSize)).append(" ").append(memoryStore.sdUseRate);
            deviceStateParams.setSystemVersion(sb.toString());
            DeviceLogUtils.packageLog(stringBuffer, sb.toString());
            if (!memoryStore.isVaildStore) {
                FULog.deleteOtherDayLog();
                DeviceLogUtils.packageLog(stringBuffer, "【储存空间警告不足】");
                EventBus.getDefault().post(new BaseMessage(8));

            }
        } else {
            DeviceLogUtils.packageLog(stringBuffer, "【储存空间信息读取失败】");
        }

        Runtime runtime = Runtime.getRuntime();
        // 已用内存
        long useMemory = (runtime.totalMemory() - runtime.freeMemory());
        DeviceLogUtils.packageLog(stringBuffer, "【内存情况】App已用/App可用/空闲内存/总内存：" + FileUtils.formetFileSize(useMemory) + " / " + FileUtils.formetFileSize(runtime.totalMemory()) + " / " + FileUtils.formetFileSize(runtime.freeMemory()) + " / " + FileUtils.formetFileSize(runtime.maxMemory()));
        // 3,145,728 bytes is 3 × 1024 × 1024. The warning is logged when used heap (total minus
        // free) is at or below that.
        if ((runtime.totalMemory() - runtime.freeMemory()) <= 3145728L) {
            DeviceLogUtils.packageLog(stringBuffer, "【内存使用警告不足】");
        }
        String json = Fast2JsonMapper.toJson(deviceStateParams);
        DeviceMonitorModel deviceMonitorModel = new DeviceMonitorModel(json);
        DeviceLogUtils.packageLogEnd(stringBuffer);
        XLog.d("DataManagerjson =" + json);
        return deviceMonitorModel;
    }

    /**
     * kds 上传日志 (先获取实时连接收银机日志)
     */
    public void appLogUpload(final OnDataListener onDataListener) {
        // A second call while an upload runs gets an immediate failure. upLoadLog runs from
        // onParseRspData whether or not the cashier log came back, so the local upload happens
        // even when the cashier is unreachable.
        if (isUploadLog) {
            if (onDataListener != null) {
                HttpStatus httpStatus = new HttpStatus();
                httpStatus.success = false;
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        isUploadLog = true;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showLog = false;
        HttpUtils.asyncWithUri(HttpUri.KDS_PRINT_LOG, httpParams, new HttpCallback<String>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                StringBuffer bufferLog = new StringBuffer();
                DeviceLogUtils.packageLogStart(bufferLog, "===日志信息===");
                if (httpStatus.success) {
                    String cashierLog = Fast2JsonMapper.parseJsonObject(httpStatus.obj.toString(), String.class);
                    DeviceLogUtils.packageLogStart(bufferLog, "==收银机日志信息===");
                    DeviceLogUtils.packageLog(bufferLog, cashierLog);
                }
                upLoadLog(bufferLog, onDataListener);
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {

            }
        });

    }

    /**
     * kds 上传平板本机数据库信息
     */
    private void upLoadLog(StringBuffer logBuffer, final OnDataListener onDataListener) {
        // Logs every local order's JSON and the current settings. Errors here are only logged, and
        // device info is uploaded before the zip. With no zip path the flag is cleared and the
        // listener is not called.
        try {
            List<KDSOrderModel> modelList = SqlManager.getInstance().allOrderList(null);
            DeviceLogUtils.packageLog(logBuffer, "本机数据库数据 size:" + modelList.size());
            for (KDSOrderModel model : modelList) {
                DeviceLogUtils.packageLog(logBuffer, "订单：" + model.getActionId() + " === " + model.getJson() + "\n");
            }
            DeviceLogUtils.packageLogEnd(logBuffer, "===== 本机数据库数据 =====");

            StringBuffer infoStr = new StringBuffer();
            writeLog("=== KDS 订单信息   ", "debugData", (String) FyStorage.INSTANCE.getCache("cache_order_info"));
            XLog.i(connectServerLogStr);
            infoStr.append(" === KDS 绑定的菜品信息  ：  ").append(ConfigSetManager.INSTANCE.getKdsBindDish());
            infoStr.append("\n");
            infoStr.append(" === KDS baseSetConfig   ：  ").append(ConfigSetManager.INSTANCE.getBaseSettingInfoConfig().toString());
            infoStr.append("\n");
            DishStateUiConfig pei = ConfigSetManager.INSTANCE.getUISettingConfig(WorkType.PEI_DISH);
            infoStr.append(" === KDS 配菜设置  ：  ").append(Fast2JsonMapper.toJson(pei));
            infoStr.append("\n");
            DishStateUiConfig make = ConfigSetManager.INSTANCE.getUISettingConfig(WorkType.MAKE_DISH);
            infoStr.append(" === KDS 制作设置 ：  ").append(Fast2JsonMapper.toJson(make));
            infoStr.append("\n");
            DishStateUiConfig tranfer = ConfigSetManager.INSTANCE.getUISettingConfig(WorkType.TRANFER_DISH);
            infoStr.append("=== KDS 传菜设置  ： ").append(Fast2JsonMapper.toJson(tranfer));
            infoStr.append("\n");
            infoStr.append(" === KDS 门店工作模式  ").append(workModels);
            infoStr.append("\n");
            infoStr.append(" === 连接的收银机版本：  ").append(LMAppConfig.cashierVersion);
            infoStr.append("\n");
            infoStr.append(" === 当前KDS版本：  ").append(AppInfoUtils.VERSION_NAME).append("(").append(AppInfoUtils.VERSION_CODE).append(")");
            infoStr.append("\n");
            if (notShowOrderModel != null) {
                infoStr.append(" === 收银机隐藏的订单: " + notShowOrderModel.toString());
            }
            XLog.i(infoStr.toString());

        } catch (Exception e) {
            XLog.e(TAG + " 上传日志 拼接日志异常" + e);
            e.printStackTrace();
        }
        HttpParams baseParams = HttpUtils.getSPBaseParams();

        String filePath = FULog.logToZipPath();
        List<DeviceMonitorModel> deviceMonitorModels = Arrays.asList(packageDeviceInfo());

        uploadList(deviceMonitorModels);

        if (filePath == null) {
            Log.d(TAG, "上传的zip文件为空");
            isUploadLog = false;
            return;
        }
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(filePath);
        baseParams.httpFiles = Arrays.asList(httpFile);
        baseParams.longRequest = true;
        baseParams.offlineRequest = false;
        HttpUtils.asyncSpUploadWithUri(HttpUri.APP_LOG_UPLOAD, baseParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                isUploadLog = false;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * kds 通过收银机获取桌台列表和状态
     */
    public void loadDeskInfoWithOrderStateList(final OnDataListener onDataListener) {
        // Uses LAN params to ask the cashier for desks with order states. A parse error turns the
        // status into a failure with a generic message.
        HttpParams httpParams = HttpUtils.getHttpLanParams();
        HttpUtils.asyncWithUri(HttpUri.LAN_SAAS_HEAVY_QUERY_DESK_STATE, httpParams, new HttpCallback<String>() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success && httpStatus.obj != null) {
                    try {

                        List<KDSTableInfoMode> deskInfoModels = Fast2JsonMapper.parseJsonArray(httpStatus.obj.toString(), new TypeReference<List<KDSTableInfoMode>>() {
                        });
                        for (KDSTableInfoMode tableInfoMode : deskInfoModels) {
                            VoiceUtils.downTableNameVoice(tableInfoMode.getTableNm(), LMAppConfig.getUrlDataType(), voiceDownloader);
                        }
                        //保存或更新本地数据库
                        SqlManager.getInstance().saveOrUpdateDeskInfoBatch(deskInfoModels, false);

                    } catch (Exception e) {
                        XLog.e(TAG + " 桌台状态接口 解析数据失败" + e);
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus<String> httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 版本检查接口
     */
    public void checkVersion(final OnDataListener<UpgradeAppVersionModel> listener) {
        // Signing is done by hand instead of by HttpUtils (enableSign false). sign is the MD5 hex
        // of the appSn and randomStr query text plus a fixed suffix, with the current time in ms
        // as randomStr. A success with no body is reported as a failure whose message says the app
        // is already current.
        HttpParams httpParams = HttpUtils.getHttpCloudParams();
        httpParams.enableSign = false;
        String appSn = AppInfoUtils.getDeviceUUID(MyApplication.applicaiton);
        String newTimes = System.currentTimeMillis() + "";
        String str = "appSn=" + appSn + "&randomStr=" + newTimes + "YOUR_SIGN_KEY";
        String signStr = Convert.MD5EncodeToHex(str);
        httpParams.put("appSn", appSn);
        httpParams.put("randomStr", newTimes);
        httpParams.put("sign", signStr);
        httpParams.put("version", AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")");
        httpParams.put("systemType", LMAppConfig.SYSTEM_TYPE);
        httpParams.put("appType", LMAppConfig.APP_TYPE);
        HttpUtils.asyncWithUri(HttpUri.VERSION_CHECK, httpParams, new HttpCallback<String>() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (httpStatus.obj != null) {
                        UpgradeAppVersionModel model = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UpgradeAppVersionModel.class);
                        httpStatus.obj = model;

                    } else {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.dang_qian_shi_zui_xin_ban_ben);
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }
}
