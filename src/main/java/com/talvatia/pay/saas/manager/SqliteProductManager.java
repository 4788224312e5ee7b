package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.MyObjectBox;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSOrderCompleteTmModel;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeviceMonitorModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.LoginUserModel;
import com.talvatia.pay.saas.model.MqttInfoModel;
import com.talvatia.pay.saas.model.OrderAutoGetModel;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel;
import com.talvatia.pay.saas.model.OrderOfflineExtModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderSignatureModel;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.model.PrintOrderTimeModel;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.ProductCacheModel;
import com.talvatia.pay.saas.model.ProductHideModel;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.ProductWaitModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.TempProductRecordModel;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.DBFileUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.ObjectBoxUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.TxCallback;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

/**
 * 数据库管理(Sqlite+ObjectBox)
 */
public class SqliteProductManager {

    public static final String TAG = "SqliteProductManager";

    public final static int DB_VERSION = 202011300;

    /**
     * 是否更新商品到本地数据库
     */
    public final static boolean needUpdateProduct = true;

    /**
     * 172800000 ms is 48 hours.
     */
    private static final long APP_INVALID_TIME = 172800000L;
    /**
     * 604800000 ms is 7 days.
     */
    private static final long APP_LOGIN_INVALID_TIME = 604800000L;
    /**
     * 18000000 ms is 5 hours.
     */
    public static final long DELETE_ORDER_TIME = 18000000L;
    private static final long ONE_MILLISECONDS = 600000L;
    /**
     * 300000 ms is 5 minutes.
     */
    private static final long ORDER_AUTO_GET_TIME = 300000L;
    private static final long PRINT_MAX_COUNT = 8L;
    private static final long PRINT_MAX_DAY = 7L;
    /**
     * 1800000 ms is 30 minutes.
     */
    private static final int TICKET_PRINT_INVALID_TIME = 1800000;

    /**
     * List.of creates an immutable list, so these status codes cannot be modified at runtime.
     */
    private static List<String> deleteOrderStatus = List.of("99", "05", "00");

    private BoxStore boxStore;
    private Box<OrderModel> orderModelBox;

    private Box<OrderOfflineExtModel> orderOfflineExtModelBox;

    private Box<OrderPrintModel> orderPrintModelBox;
    private Box<OrderAutoGetModel> orderAutoGetModelBox;
    private Box<ErrorOrderInfoModel> errorOrderInfoModelBox;
    private Box<PrintOrderTimeModel> printOrderTimeModelBox;
    private Box<PrintStateModel> printStateModelBox;
    private Box<SpeakStateModel> speakStateModelBox;

    private Box<DBOrderModel> dbOrderModelBox;
    private Box<LoginUserModel> loginUserModelBox;
    private Box<ProductModel> productModelBox;
    private Box<ProductHideModel> productHideModelBox;
    private Box<ProductSpecModel> productSpecModelBox;
    private Box<ShopSpecModel> shopSpecModelBox;//总规格项目
    private Box<ProductTypeModel> productTypeModelBox;
    private Box<LanguageInfoModel> languageInfoModelBox;
    private Box<ProductListTypeModel> productListTypeModelBox;
    private Box<PosSettingModel> posSettingModelBox;
    private Box<TypeBindProductModel> typeBindProductModelBox;
    private Box<ProductExpireModel> productExpireModelBox;
    private Box<ProductVaildDateModel> productVaildDateModelBox;
    private Box<DeskAreaModel> deskAreaModelBox;
    private Box<KDSFinshDishModel> kdsFinshDishModelBox;
    private Box<KDSDeviceInfoModel> kdsDeviceInfoModelBox;
    private Box<DeskInfoModel> deskInfoModelBox;
    private Box<KDSOrderCompleteTmModel> kdsOrderCompleteTmModelBox;
    private Box<DBTicketModel> dbTicketModelBox;
    private Box<ProductWaitModel> productWaitModelBox;
    private Box<GasTermModel> gasTermModelBox;
    private Box<TableCacheModel> tableCacheModelBox;
    private Box<DBMemberModel> dbMemberModelBox;
    private Box<OrderMultiPayTypeModel> orderMultiPayTypeModelBox;
    private Box<AppActionModel> appActionModelBox;
    private Box<MqttInfoModel> mqttInfoModelBox;
    private Box<OrderSignatureModel> orderSignatureModelBox;
    private Box<DeviceMonitorModel> deviceMonitorModelBox;
    private Box<CallMealStateModel> callMealStateModelBox;
    private Box<PrintRecordModel> printRecordModelBox;
    private Box<OrderPrintItemModel> orderPrintItemModelBox;
    private Box<GoodsPrintItemModel> goodsPrintItemModelBox;
    private Box<ProductCacheModel> productCacheModelBox;
    private Box<TempProductRecordModel> tempProductRecordModelBox;

    private Handler mHandler;

    private OnDatabaseListener onDatabaseListener;

    /**
     * All string equality filters in this class use case-insensitive matching.
     */
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

    private HashMap<Long, ProductPromotionModel> promotionModelHashMap = new HashMap<>();

    private HashMap<Long, ServiceChargeModel> shopTaxFreeMap = new HashMap<>();

    /**
     * 闲时点单商品列表
     */
    private List<ProductModel> firstOrderProductList = new LinkedList<>();
    /**
     * 分等级商品
     */
    private LinkedHashMap<Long, LevelProductModel> LevelProductMap = new LinkedHashMap<>();
    /**
     * Holds the distinct goods ids collected from every level product. It starts empty rather than
     * null, so readers never need a null check.
     */
    private long[] allLevelGoodsIdList = new long[0];

    /**
     * 全集规格项目
     */
    private List<ShopSpecModel> shopSpecList = new LinkedList<>();

    private final static int FREQUENT_CACHE_LIMIT = 8;
    /**
     * Frequent-product entries are meant to expire after 60 * 1000 ms, that is, 60 seconds.
     */
    private final static long FREQUENT_CACHE_TTL_MS = 60 * 1000L;
    /**
     * The third constructor argument, true, makes this an access-ordered LinkedHashMap, so
     * iteration runs from least to most recently used. This is the ordering an LRU cache capped at
     * FREQUENT_CACHE_LIMIT entries relies on.
     */
    private final LinkedHashMap<String, FrequentProductCache> frequentProductCaches =
            new LinkedHashMap<>(FREQUENT_CACHE_LIMIT, 0.75f, true);

    /**
     * Holds an ordered list of product ids together with the time it was built, so that its age
     * can be compared against FREQUENT_CACHE_TTL_MS.
     */
    private static class FrequentProductCache {
        final List<Long> orderedIds;
        final long createdAt;

        FrequentProductCache(List<Long> orderedIds, long createdAt) {
            this.orderedIds = orderedIds;
            this.createdAt = createdAt;
        }
    }


    /**
     * 售罄规格
     */
    private List<ShopSpecItemModel> selloutSpecList = new LinkedList<>();
    private HashMap<Long, ShopSpecItemModel> shopSpecItemMap = new HashMap<>();

    private long[] fixedTempGoodsId;
    private long tempGoodsId;

    /**
     * This array is replaced on each load rather than changed in place.
     */
    public long[] hideGoodsIdArray = new long[0];

    private String cacheImagePath = "";

    public HashMap<Long, ProductOrderSceneShowCountModel> productOrderSceneShowCountModelCache = new HashMap<>();

    private HashMap<String, LanguageInfoModel> languageInfoModelCache = new HashMap<>();

    private ProductModel deskServiceModel;

    public LinkedHashMap<Long, LevelProductModel> getLevelProductMap() {
        return LevelProductMap;
    }

    private String cashierId = null;

    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * The single instance is created eagerly when the class loads. The Box fields, however, are
     * only usable after init has succeeded.
     */
    private static SqliteProductManager instance = new SqliteProductManager();

    public static SqliteProductManager getInstance() {
        return instance;
    }

    private String busiModel = "";//业务模式

    private List<FormulaInfoModel> formulaListCache;

    public void init(Context context, boolean openBrowser) {
        init(context, openBrowser, false);
    }

    /**
     * The isRetry flag limits recovery to a single attempt. If the store still fails to build
     * after the old database file is deleted, the second call returns without retrying again,
     * which prevents endless recursion. In that case boxStore stays null and every Box field stays
     * unset.
     */
    private void init(Context context, boolean openBrowser, boolean isRetry) {
        // Once a store is open, repeated calls do nothing, so init can be called from several
        // entry points without reopening the database.
        if (boxStore != null) {
            return;
        }
        ObjectBoxUtils.objectBoxCheckError(context, TAG);
        DBSharedUtil.init(context);
        // dbPath stays null if resolving the file path throws. The retry branch then passes null
        // to the delete call.
        String dbPath = null;
        try {
            File dbFile = new File(new File(context.getFilesDir(), "objectbox"), "objectbox");
            dbPath = dbFile.getPath();
            XLog.d("SqliteProductManager objectBoxPath = " + dbPath + "  dbFileSize = " + dbFile.length());
        } catch (Exception e) {
            XLog.e("SqliteProductManager 获取路径失败", e);
        }
        BoxStore store;
        try {
            // Both boxStore and the local store receive the same built instance. queryAttempts(2)
            // lets a failing query be attempted twice, and maxReaders(300) raises the limit on
            // concurrent read transactions for the worker threads.
            store = boxStore = MyObjectBox.builder().androidContext(context).queryAttempts(2).maxReaders(300)
                    .failedReadTxAttemptCallback(new TxCallback() {
                        @Override
                        public void txFinished(@Nullable Object result, @Nullable Throwable error) {
                            XLog.i("SqliteProductManager  数据库异常 读取事务失败callback :   线程名称 ： "
                                    + Thread.currentThread().getName() + error.getMessage());
                        }
                    }).build();
        } catch (Exception e) {
            e.printStackTrace();
            // 首次打开失败时删除旧数据库文件后重试一次
            if (!isRetry) {
                // boxStore is cleared so that the early-return guard at the top of the retry call
                // does not treat the failed attempt as an already-open store.
                boxStore = null;
                XLog.d("SqliteProductManager 数据库异常，准备删除老的数据库重新初始化");
                try {
                    DBFileUtils.deleteFile(dbPath);
                    init(context, openBrowser, true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return;
        }
        // The browser is started with the freshly built store, and only after a successful build.
        ObjectBoxUtils.startBroswer(TAG, context, store, openBrowser);
        mHandler = new Handler(Looper.getMainLooper());
        orderModelBox = boxStore.boxFor(OrderModel.class);
        orderOfflineExtModelBox = boxStore.boxFor(OrderOfflineExtModel.class);
        orderPrintModelBox = boxStore.boxFor(OrderPrintModel.class);
        orderAutoGetModelBox = boxStore.boxFor(OrderAutoGetModel.class);
        printOrderTimeModelBox = boxStore.boxFor(PrintOrderTimeModel.class);
        printStateModelBox = boxStore.boxFor(PrintStateModel.class);
        speakStateModelBox = boxStore.boxFor(SpeakStateModel.class);
        dbOrderModelBox = boxStore.boxFor(DBOrderModel.class);
        errorOrderInfoModelBox = boxStore.boxFor(ErrorOrderInfoModel.class);
        loginUserModelBox = boxStore.boxFor(LoginUserModel.class);
        productModelBox = boxStore.boxFor(ProductModel.class);
        productHideModelBox = boxStore.boxFor(ProductHideModel.class);
        productSpecModelBox = boxStore.boxFor(ProductSpecModel.class);
        shopSpecModelBox = boxStore.boxFor(ShopSpecModel.class);
        productTypeModelBox = boxStore.boxFor(ProductTypeModel.class);
        languageInfoModelBox = boxStore.boxFor(LanguageInfoModel.class);
        productListTypeModelBox = boxStore.boxFor(ProductListTypeModel.class);
        posSettingModelBox = boxStore.boxFor(PosSettingModel.class);
        typeBindProductModelBox = boxStore.boxFor(TypeBindProductModel.class);
        productExpireModelBox = boxStore.boxFor(ProductExpireModel.class);
        productVaildDateModelBox = boxStore.boxFor(ProductVaildDateModel.class);
        deskAreaModelBox = boxStore.boxFor(DeskAreaModel.class);
        kdsFinshDishModelBox = boxStore.boxFor(KDSFinshDishModel.class);
        kdsDeviceInfoModelBox = boxStore.boxFor(KDSDeviceInfoModel.class);
        deskInfoModelBox = boxStore.boxFor(DeskInfoModel.class);
        kdsOrderCompleteTmModelBox = boxStore.boxFor(KDSOrderCompleteTmModel.class);
        dbTicketModelBox = boxStore.boxFor(DBTicketModel.class);
        productWaitModelBox = boxStore.boxFor(ProductWaitModel.class);
        gasTermModelBox = boxStore.boxFor(GasTermModel.class);
        tableCacheModelBox = boxStore.boxFor(TableCacheModel.class);
        dbMemberModelBox = boxStore.boxFor(DBMemberModel.class);
        orderMultiPayTypeModelBox = boxStore.boxFor(OrderMultiPayTypeModel.class);
        appActionModelBox = boxStore.boxFor(AppActionModel.class);
        mqttInfoModelBox = boxStore.boxFor(MqttInfoModel.class);
        orderSignatureModelBox = boxStore.boxFor(OrderSignatureModel.class);
        deviceMonitorModelBox = boxStore.boxFor(DeviceMonitorModel.class);
        callMealStateModelBox = boxStore.boxFor(CallMealStateModel.class);
        printRecordModelBox = boxStore.boxFor(PrintRecordModel.class);
        orderPrintItemModelBox = boxStore.boxFor(OrderPrintItemModel.class);
        goodsPrintItemModelBox = boxStore.boxFor(GoodsPrintItemModel.class);
        productCacheModelBox = boxStore.boxFor(ProductCacheModel.class);
        tempProductRecordModelBox = boxStore.boxFor(TempProductRecordModel.class);
        // The error listener is attached only after every box has been obtained from the store.
        ObjectBoxUtils.addErrorListener(boxStore);
        // An empty product box is treated as a sign that the product data is incomplete. All
        // product-related data is cleared so that the next sync refetches everything consistently.
        if (productModelBox.count() == 0L) {
            XLog.d("SqliteProductManager 商品分组信息为空，清除本地数据库信息，重新拉去一下商品信息");
            clearProductAll();
        }
        // initData runs on the pooled executor, so the in-memory caches it fills (hidden ids,
        // first-order list, level products) may still be empty when init returns.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        initCachePath(context);
    }

    public void setOnDatabaseListener(OnDatabaseListener onDatabaseListener) {
        this.onDatabaseListener = onDatabaseListener;
    }

    /**
     * The map reference is stored as given, so later changes by the caller are visible here.
     */
    public void setShopTaxFreeMap(HashMap<Long, ServiceChargeModel> shopTaxFreeMap) {
        this.shopTaxFreeMap = shopTaxFreeMap;
    }

    public HashMap<Long, ServiceChargeModel> getShopTaxFreeMap() {
        return shopTaxFreeMap;
    }

    /**
     * The listener is copied to a local first, so a concurrent setOnDatabaseListener(null) between
     * the null check and the call cannot cause a NullPointerException.
     */
    public void notifyOrderUpdate(OrderModel model) {
        OnDatabaseListener listener = this.onDatabaseListener;
        if (listener == null) {
            return;
        }
        listener.onOrderUpdate(model);
    }

    /**
     * This uses the same local-copy pattern as notifyOrderUpdate. With no listener registered, the
     * message is dropped.
     */
    public void notifyPrintMsg(String recordId, String message, int state) {
        OnDatabaseListener listener = this.onDatabaseListener;
        if (listener == null) {
            return;
        }
        listener.onPrintRecordUpdate(recordId, message, state);
    }

    /**
     * This method runs cleanup first and loads last, so the caches are built from data that has
     * already been pruned and, if needed, wiped by a version change.
     */
    public void initData() {
        deleteTimeoutLoginUserModel();
        deleteOldData();
        clearKDSData();
        deleteErrorCache();
        // 数据库版本升级时清空商品数据
        if (DB_VERSION > DBSharedUtil.get(TAG, 0)) {
            clearProductAll();
            DBSharedUtil.put(TAG, DB_VERSION);
        }
        loadData();
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    public void loadData() {
        // The flag is only ever set to true here and is never reset to false by this method.
        if (languageInfoModelBox.query().build().count() > 0L) {
            SettingConst.hasProductLanguageConfig = true;
        }
        // The array has one slot per hide record. Slots for records whose isShow() is true keep
        // the default 0, so the array length equals the record count, not the number of hidden
        // goods.
        List<ProductHideModel> hideList = productHideModelBox.getAll();
        hideGoodsIdArray = new long[hideList.size()];
        for (int i = 0; i < hideList.size(); i++) {
            ProductHideModel hideModel = hideList.get(i);
            if (!hideModel.isShow()) {
                hideGoodsIdArray[i] = hideModel.getGoodsId();
            }
        }
        XLog.d("隐藏商品数量=" + hideGoodsIdArray.length
                + " 是否包含语言配置=" + SettingConst.hasProductLanguageConfig);
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        // Both conditions must hold: sell state "01" and special goods type "05". Only the first
        // match is kept as the desk service product.
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.specialGoodsType, "05", stringOrder);
        ProductModel serviceModel = queryBuilder.build().findFirst();
        if (serviceModel != null) {
            serviceModel.parseWithJSON();
        }
        // deskServiceModel is set to null when no match exists. Callers must handle the absence.
        deskServiceModel = serviceModel;
        if (serviceModel != null) {
            XLog.d("桌台服务费商品存在，商品ID="
                    + deskServiceModel.getGoodsId() + "  " + deskServiceModel.getGoodsName());
        } else {
            XLog.d("桌台服务费商品不存在");
        }
        QueryBuilder<ProductModel> firstOrderBuilder = productModelBox.query();
        firstOrderBuilder.equal(ProductModel_.sellState, "01", stringOrder).equal(ProductModel_.isFirstOrder, "1", stringOrder);
        // The list is replaced wholesale and ordered by goodsSn, so its order is stable between
        // loads.
        firstOrderProductList = firstOrderBuilder.order(ProductModel_.goodsSn).build().find();
        XLog.d("预下单商品数量：" + getFirstOrderProductList().size());
        ProductModel tempModel = findTempProduct();
        if (tempModel != null) {
            tempGoodsId = tempModel.getGoodsId();
            XLog.d("临时商品存在，商品ID=" + tempModel.getGoodsId());
        } else {
            // 0 is used as the "no temp product" value for tempGoodsId.
            tempGoodsId = 0L;
            XLog.d("临时商品不存在");
        }
        SettingConst.hasFixedTempProduct = hasFixedTempProduct();
        XLog.d("固定临时商品存在：" + SettingConst.hasFixedTempProduct);
        loadZzbLevelProduct();
    }

    private void loadZzbLevelProduct() {
        // The map and the id array are reset before rebuilding, so products no longer on sale or
        // no longer of type "07" drop out on reload.
        LevelProductMap.clear();
        allLevelGoodsIdList = new long[0];
        // A LinkedHashSet removes goods ids shared by several level products while keeping the
        // order in which they first appear, which follows the goodsSn order of the query.
        Set set = new LinkedHashSet<>();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.specialGoodsType, "07", stringOrder).order(ProductModel_.goodsSn);
        for (ProductModel productModel : queryBuilder.build().find()) {
            LevelProductModel levelModel = new LevelProductModel();
            levelModel.parseWithProductModel(productModel);
            set.addAll(Arrays.asList(levelModel.getGoodsIdList()));
            // Keys are the level product's own goods id. A later product with the same id
            // overwrites an earlier one.
            LevelProductMap.put(levelModel.getGoodsId(), levelModel);
        }
        allLevelGoodsIdList = ArrayUtils.setToArray(set);
    }

    public List<ProductModel> findCollisionProductList() {
        List<ProductModel> list = productModelBox.query().equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.specialGoodsType, "08", stringOrder).build().find();
        for (ProductModel productModel : list) {
            // Each result's JSON fields are parsed before it is returned, so callers get fully
            // populated models. An empty result returns an empty list.
            productModel.parseWithJSON();
        }
        return list;
    }

}
