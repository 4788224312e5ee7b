/*
 * Stores the app's local data for products, product groups, specs, orders, print and speech state,
 * desks, KDS dish state, members and settings in one ObjectBox store, and answers the queries the
 * rest of the app runs on that data. One shared instance is created eagerly. init must run once
 * with a Context, or with an already built BoxStore, before box methods are used, and it starts
 * initData on a background executor to prune old rows. loadData and refreshSpecData fill in-memory
 * caches (hidden goods ids, desk service product, level products, spec items) that the product
 * queries then read. Product list and count queries are built up by helper methods that each add
 * group, level, scene, gas or barcode conditions to one QueryBuilder before it runs. Product save
 * methods clear the frequent-product cache and refresh or drop the show-count cache entries that a
 * change affects.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonObject;
import com.talvatia.pay.MyObjectBox;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.kds.KDSConfig;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSDeviceInfoModel_;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSFinshDishModel_;
import com.talvatia.pay.kds.KDSGoodModel;
import com.talvatia.pay.kds.KDSOrderCompleteTmModel;
import com.talvatia.pay.kds.KDSOrderCompleteTmModel_;
import com.talvatia.pay.kds.KDSSimpleDishModel;
import com.talvatia.pay.kds.KDSTableInfoMode;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.db.params.RecordParam;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBMemberModel_;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel_;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.model.CallMealStateModel_;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.DeviceMonitorModel;
import com.talvatia.pay.saas.model.DeviceMonitorModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.GasTermModel_;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.GoodsPrintItemModel_;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.LoginUserModel;
import com.talvatia.pay.saas.model.LoginUserModel_;
import com.talvatia.pay.saas.model.MqttInfoModel;
import com.talvatia.pay.saas.model.MqttInfoModel_;
import com.talvatia.pay.saas.model.OrderAutoGetModel;
import com.talvatia.pay.saas.model.OrderAutoGetModel_;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel_;
import com.talvatia.pay.saas.model.OrderOfflineExtModel;
import com.talvatia.pay.saas.model.OrderOfflineExtModel_;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel_;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.OrderSignatureModel;
import com.talvatia.pay.saas.model.OrderSignatureModel_;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.model.PosSettingModel_;
import com.talvatia.pay.saas.model.PrintOrderTimeModel;
import com.talvatia.pay.saas.model.PrintOrderTimeModel_;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.model.PrintRecordModel_;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductCacheModel;
import com.talvatia.pay.saas.model.ProductHideModel;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel_;
import com.talvatia.pay.saas.model.ProductWaitModel;
import com.talvatia.pay.saas.model.ProductWaitModel_;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.model.TempProductRecordModel;
import com.talvatia.pay.saas.model.TempProductRecordModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.DBFileUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.ObjectBoxUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OrderHelps;
import com.talvatia.pay.saas.utils.PrintLabelCacheUtils;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.TxCallback;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;
import io.objectbox.query.QueryFilter;
import io.objectbox.relation.ToMany;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

/**
 * 数据库管理(Sqlite+ObjectBox)
 */
public class SqliteProductManager {

    /**
     * Used as the log tag and also as the DBSharedUtil key that holds the last applied DB_VERSION.
     * If the name changes, the next start reads the stored version as 0 and clears product data
     * once.
     */
    public static final String TAG = "SqliteProductManager";

    /**
     * initData compares this with the value saved under TAG. When this constant is larger, all
     * product data is cleared and the constant is saved. Raising it therefore makes every device
     * drop its local product rows once, on its next start.
     */
    public final static int DB_VERSION = 202011300;

    /**
     * 是否更新商品到本地数据库
     */
    public final static boolean needUpdateProduct = true;

    /**
     * 172800000 ms is 48 hours. Rows older than this are pruned from the app action box when it is
     * read, and from the MQTT and order signature boxes each time a row is saved there.
     */
    private static final long APP_INVALID_TIME = 172800000L;
    private static final long APP_LOGIN_INVALID_TIME = 604800000L;
    public static final long DELETE_ORDER_TIME = 18000000L;
    private static final long ONE_MILLISECONDS = 600000L;
    /**
     * 300000 ms is 5 minutes. Before returning, findOrderAutoGetList drops auto-get records whose
     * updateTime is older than this.
     */
    private static final long ORDER_AUTO_GET_TIME = 300000L;
    private static final long PRINT_MAX_COUNT = 8L;
    private static final long PRINT_MAX_DAY = 7L;
    /**
     * 1800000 ms is 30 minutes. Every ticket list built by dbTicketModelQueryBuilder keeps only
     * tickets whose systemTime is newer than this, and deleteDBTicketWithInvalid removes the older
     * ones.
     */
    private static final int TICKET_PRINT_INVALID_TIME = 1800000;

    /**
     * Order states in which deleteOldData may remove an old booking order. A booking order whose
     * state is not in this list is kept however old it is.
     */
    private static List<String> deleteOrderStatus = List.of("99", "05", "00");

    /**
     * The store that every box is opened on. It is non-null once init has succeeded, and that is
     * also the check that makes later init calls return at once.
     */
    private BoxStore boxStore;
    /**
     * Set by init(Context, BoxStore). When present, init adopts this store instead of building
     * one, so both users share a single store on the same files.
     */
    private BoxStore sharedStore;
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

    /**
     * Bound to the main looper in init. findOrderList posts its background query result through
     * it, so the listener is called on the main thread.
     */
    private Handler mHandler;

    private OnDatabaseListener onDatabaseListener;

    /**
     * Passed to every string condition in this class, so all string equal, contains and in matches
     * here ignore letter case.
     */
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

    /**
     * Promotions are kept only in memory. saveOrUpdateProductPromotion replaces the whole map,
     * clearOtherData empties it, and nothing is written to a box.
     */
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
     * Union of the goods ids listed by every level product, rebuilt by loadZzbLevelProduct.
     * packageProductLevel uses it to hide level goods from scene 1 lists. It starts empty, and
     * notIn with an empty array excludes nothing.
     */
    private long[] allLevelGoodsIdList = new long[0];

    /**
     * 全集规格项目
     */
    private List<ShopSpecModel> shopSpecList = new LinkedList<>();

    /**
     * At most this many frequent-product id lists are cached. When a ninth is added, the least
     * recently used one is removed.
     */
    private final static int FREQUENT_CACHE_LIMIT = 8;
    /**
     * A cached frequent-product list older than 60 seconds, measured on the elapsedRealtime clock,
     * is rebuilt on the next query. That clock is not changed by wall-clock adjustments.
     */
    private final static long FREQUENT_CACHE_TTL_MS = 60 * 1000L;
    /**
     * The constructor argument true puts the map in access order. Each get moves its key to the
     * end, so the first key is always the least recently used one, and getValidFrequentProductIds
     * removes that key when the limit is passed. Only synchronized methods touch the map.
     */
    private final LinkedHashMap<String, FrequentProductCache> frequentProductCaches =
            new LinkedHashMap<>(FREQUENT_CACHE_LIMIT, 0.75f, true);

    /**
     * One cached result: the caller's frequent ids that passed the query conditions, kept in the
     * caller's order, and the elapsedRealtime time at which the list was built.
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
    /**
     * Maps detailTempId to its spec item across all shop specs and is rebuilt by refreshSpecData.
     * getSpecItem and isSpecItemSellOut read only this map, so they find nothing until
     * refreshSpecData has run.
     */
    private HashMap<Long, ShopSpecItemModel> shopSpecItemMap = new HashMap<>();

    /**
     * Ids of the fixed temporary products found by the last hasFixedTempProduct call. The field is
     * null until loadData has run.
     */
    private long[] fixedTempGoodsId;
    /**
     * Goods id of the temporary product found by loadData, or 0 when there is none.
     * clearProductInfo resets it to 0.
     */
    private long tempGoodsId;

    /**
     * Goods ids hidden by ProductHideModel rows, rebuilt by loadData. Scenes 1 and 23 exclude
     * these ids when the partial-product setting is on. The array is also part of the
     * frequent-cache key.
     */
    public long[] hideGoodsIdArray = new long[0];

    /**
     * Path of the print_images folder under the app cache directory, set by initCachePath at the
     * end of init. It stays empty if that step throws.
     */
    private String cacheImagePath = "";

    /**
     * Show-count results keyed by goods id. getProductOrderSceneShowCount fills it;
     * tryUpdateProductOrderSceneShowCount, setFormulaListCache and clearProductAll prune it.
     */
    public HashMap<Long, ProductOrderSceneShowCountModel> productOrderSceneShowCountModelCache = new HashMap<>();

    /**
     * Language rows keyed as "type,relateId,relateSubId". Only successful lookups are stored.
     * Every save or clear of language data empties the map.
     */
    private HashMap<String, LanguageInfoModel> languageInfoModelCache = new HashMap<>();

    /**
     * The desk service product found by loadData, with its JSON already parsed, or null.
     * getDeskServiceGoodsId returns it in preference to the temporary product.
     */
    private ProductModel deskServiceModel;

    public LinkedHashMap<Long, LevelProductModel> getLevelProductMap() {
        return LevelProductMap;
    }

    /**
     * When non-empty, addOrderCashierId limits order queries to this cashier's orders plus orders
     * that have an empty cashier id.
     */
    private String cashierId = null;

    /**
     * Unbounded cached thread pool. initData, findOrderList and updateGoodsItemByBindState run on
     * it, so those calls return before their work is done.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Created when the class loads. init must run before box methods are used; a few methods check
     * for a null box and return a default instead.
     */
    private static SqliteProductManager instance = new SqliteProductManager();

    public static SqliteProductManager getInstance() {
        return instance;
    }

    /**
     * Business mode read by isShowParentProduct and included in the frequent-cache key. Some
     * queries pass "5" instead of this field.
     */
    private String busiModel = "";//业务模式

    /**
     * Formula rows set from outside through setFormulaListCache. getStockByFormula and
     * findFormulaListByProductId scan this list in memory, and treat null or empty as "no
     * formulas".
     */
    private List<FormulaInfoModel> formulaListCache;

    /**
     * Public entry point. openBrowser is passed on to ObjectBoxUtils.startBroswer; the private
     * init does the actual work.
     */
    public void init(Context context, boolean openBrowser) {
        init(context, openBrowser, false);
    }

    /**
     * Opens the boxes on a store already built (SqlManager's), so no second store is opened on
     * the same directory.
     */
    public void init(Context context, BoxStore store) {
        // The store must be saved before the private init runs. If boxStore already exists, init
        // returns at once and the given store is only kept in sharedStore.
        sharedStore = store;
        init(context, false, false);
    }

    /**
     * Runs at most once: it returns immediately when boxStore is already set. It builds or adopts
     * the store, opens every box, empties the product tables if the product box is empty,
     * schedules initData and sets the image cache path. If building fails on the first try, it
     * deletes the file at dbPath and calls itself once with isRetry true. A second failure just
     * returns, leaving every box null.
     */
    private void init(Context context, boolean openBrowser, boolean isRetry) {
        if (boxStore != null) {
            return;
        }
        ObjectBoxUtils.objectBoxCheckError(context, TAG);
        DBSharedUtil.init(context);
        String dbPath = null;
        try {
            // Path of the default store file under filesDir, kept for the delete-and-retry step
            // below. It stays null if reading it throws.
            File dbFile = new File(new File(context.getFilesDir(), "objectbox"), "objectbox");
            dbPath = dbFile.getPath();
            XLog.d("SqliteProductManager objectBoxPath = " + dbPath + "  dbFileSize = " + dbFile.length());
        } catch (Exception e) {
            XLog.e("SqliteProductManager 获取路径失败", e);
        }
        BoxStore store;
        try {
            // A shared store is adopted as it is. Otherwise a new store is built with 2 query
            // attempts and up to 300 readers, and each failed read transaction is logged through
            // the callback. Assigning to both store and boxStore lets the browser call below use
            // the local variable.
            store = boxStore = sharedStore != null ? sharedStore : MyObjectBox.builder().androidContext(context).queryAttempts(2).maxReaders(300)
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
                // Cleared so that the retry's boxStore check lets it run.
                boxStore = null;
                XLog.d("SqliteProductManager 数据库异常，准备删除老的数据库重新初始化");
                try {
                    // The existing store file is deleted before the single retry, so local data is
                    // lost whenever the store cannot be opened.
                    DBFileUtils.deleteFile(dbPath);
                    init(context, openBrowser, true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return;
        }
        ObjectBoxUtils.startBroswer(TAG, context, store, openBrowser);
        mHandler = new Handler(Looper.getMainLooper());
        // Box fields are set only here, after the store is open. The methods that check for a null
        // box return defaults when called before init or after a failed open.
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
        ObjectBoxUtils.addErrorListener(boxStore);
        // When the product box is empty, the other product tables are emptied too. This keeps
        // group, type, spec and language rows from outliving the products they describe.
        if (productModelBox.count() == 0L) {
            XLog.d("SqliteProductManager 商品分组信息为空，清除本地数据库信息，重新拉去一下商品信息");
            clearProductAll();
        }
        // initData runs off the calling thread. The caches it fills through loadData (hidden ids,
        // desk service product, level products) may therefore still be empty right after init
        // returns.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        initCachePath(context);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier listener, and null turns
     * notifications off.
     */
    public void setOnDatabaseListener(OnDatabaseListener onDatabaseListener) {
        this.onDatabaseListener = onDatabaseListener;
    }

    public void setShopTaxFreeMap(HashMap<Long, ServiceChargeModel> shopTaxFreeMap) {
        this.shopTaxFreeMap = shopTaxFreeMap;
    }

    public HashMap<Long, ServiceChargeModel> getShopTaxFreeMap() {
        return shopTaxFreeMap;
    }

    /**
     * The field is read once into a local, so a concurrent setOnDatabaseListener(null) cannot
     * clear it between the check and the call. Bulk deletes such as clearOrderData call this with
     * a null model.
     */
    public void notifyOrderUpdate(OrderModel model) {
        OnDatabaseListener listener = this.onDatabaseListener;
        if (listener == null) {
            return;
        }
        listener.onOrderUpdate(model);
    }

    /**
     * Forwards a print record status to the listener, if there is one. Nothing is stored here.
     */
    public void notifyPrintMsg(String recordId, String message, int state) {
        OnDatabaseListener listener = this.onDatabaseListener;
        if (listener == null) {
            return;
        }
        listener.onPrintRecordUpdate(recordId, message, state);
    }

    /**
     * Start-up maintenance, run on the executor by init. It prunes expired login users, old orders
     * with their print data, stale KDS rows and error cache rows, and clears product data when
     * DB_VERSION has gone up. It then rebuilds the in-memory product caches with loadData; that
     * call comes last so it sees the cleared state.
     */
    public void initData() {
        deleteTimeoutLoginUserModel();
        deleteOldData();
        clearKDSData();
        deleteErrorCache();
        // 数据库版本升级时清空商品数据
        if (DB_VERSION > DBSharedUtil.get(TAG, 0)) {
            // The new version is stored only after the clear finishes. If clearing throws, the
            // next start clears again.
            clearProductAll();
            DBSharedUtil.put(TAG, DB_VERSION);
        }
        loadData();
    }

    /**
     * Set by the caller. Null or empty removes the cashier condition from order queries.
     */
    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    /**
     * Must not be null. isShowParentProduct switches on this value for scene 1, and a Java string
     * switch throws on null.
     */
    public void setBusiModel(String busiModel) {
        this.busiModel = busiModel;
    }

    /**
     * Rebuilds the in-memory product state from the boxes: the language flag, hidden goods ids,
     * desk service product, first-order list, temporary goods id, fixed temporary flag and level
     * products. It runs after init and again every time hide rows are saved.
     */
    public void loadData() {
        // The flag is only ever set to true here. It is not reset when the language box is later
        // emptied.
        if (languageInfoModelBox.query().build().count() > 0L) {
            SettingConst.hasProductLanguageConfig = true;
        }
        // The array gets one slot per hide row. A row whose isShow() is true leaves 0 in its slot,
        // so the array can hold zeros alongside the hidden ids. Example: rows (A hidden, B shown,
        // C hidden) give [A, 0, C].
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
        // The desk service product is the first product with sellState "01" and specialGoodsType
        // DESK_SERVICE_PRODUCT. Its JSON is parsed once here, and the parsed model is what
        // getDeskServiceModel returns.
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.specialGoodsType, ProductConst.ProductModelType.DESK_SERVICE_PRODUCT, stringOrder);
        ProductModel serviceModel = queryBuilder.build().findFirst();
        if (serviceModel != null) {
            serviceModel.parseWithJSON();
        }
        deskServiceModel = serviceModel;
        if (serviceModel != null) {
            XLog.d("桌台服务费商品存在，商品ID="
                    + deskServiceModel.getGoodsId() + "  " + deskServiceModel.getGoodsName());
        } else {
            XLog.d("桌台服务费商品不存在");
        }
        // Products with sellState "01" and isFirstOrder "1", sorted by goodsSn. The list object is
        // replaced rather than refilled, so a caller holding the old list keeps the old contents.
        QueryBuilder<ProductModel> firstOrderBuilder = productModelBox.query();
        firstOrderBuilder.equal(ProductModel_.sellState, "01", stringOrder).equal(ProductModel_.isFirstOrder, "1", stringOrder);
        firstOrderProductList = firstOrderBuilder.order(ProductModel_.goodsSn).build().find();
        XLog.d("预下单商品数量：" + getFirstOrderProductList().size());
        // findTempProduct also renames the model to the localized temporary-product label; only
        // its goods id is kept here.
        ProductModel tempModel = findTempProduct();
        if (tempModel != null) {
            tempGoodsId = tempModel.getGoodsId();
            XLog.d("临时商品存在，商品ID=" + tempModel.getGoodsId());
        } else {
            tempGoodsId = 0L;
            XLog.d("临时商品不存在");
        }
        // hasFixedTempProduct also saves the ids it found into fixedTempGoodsId.
        SettingConst.hasFixedTempProduct = hasFixedTempProduct();
        XLog.d("固定临时商品存在：" + SettingConst.hasFixedTempProduct);
        loadZzbLevelProduct();
    }

    /**
     * Rebuilds LevelProductMap and allLevelGoodsIdList from products with sellState "01" and type
     * ZZC_LEVEL_PRODUCT, in goodsSn order. Both are reset first, so a product that no longer
     * qualifies drops out. The map keeps goodsSn order because it is a LinkedHashMap, and a
     * repeated goods id replaces the earlier entry.
     */
    private void loadZzbLevelProduct() {
        LevelProductMap.clear();
        allLevelGoodsIdList = new long[0];
        Set set = new LinkedHashSet<>();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.specialGoodsType, ProductConst.ProductModelType.ZZC_LEVEL_PRODUCT, stringOrder).order(ProductModel_.goodsSn);
        for (ProductModel productModel : queryBuilder.build().find()) {
            LevelProductModel levelModel = new LevelProductModel();
            levelModel.parseWithProductModel(productModel);
            set.addAll(Arrays.asList(levelModel.getGoodsIdList()));
            LevelProductMap.put(levelModel.getGoodsId(), levelModel);
        }
        allLevelGoodsIdList = ArrayUtils.setToArray(set);
    }

    /**
     * Returns products with sellState "01" and type COLLISION_PRODUCT, each with its JSON parsed.
     * The list is empty when there are none.
     */
    public List<ProductModel> findCollisionProductList() {
        List<ProductModel> list = productModelBox.query().equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.specialGoodsType, ProductConst.ProductModelType.COLLISION_PRODUCT, stringOrder).build().find();
        for (ProductModel productModel : list) {
            productModel.parseWithJSON();
        }
        return list;
    }

    /**
     * True once loadData has found at least one level product. It is false before loadData has
     * run.
     */
    public boolean hasTableLevel() {
        return !LevelProductMap.isEmpty();
    }

    /**
     * Copies the map values into a new list but does not copy the models. reset() therefore
     * changes the shared LevelProductModel instances, including any state another caller set on
     * them.
     */
    public List<LevelProductModel> getLevelProductList() {
        List<LevelProductModel> levelProductModelList = new ArrayList<>(SqliteProductManager.getInstance().getLevelProductMap().values());
        for (LevelProductModel productModel : levelProductModelList) {
            //重置状态
            productModel.reset();
        }
        return levelProductModelList;
    }

    /**
     * APP操作动作信息保存或者修改
     */
    public void saveOrUpdateAppActionModel(AppActionModel model) {
        // Returns silently when init has not opened the boxes, so actions logged before init are
        // dropped.
        if (appActionModelBox == null) {
            return;
        }
        appActionModelBox.put(model);
    }

    public void removelAppActionList() {
        appActionModelBox.removeAll();
    }

    /**
     * 获取APP操作动作信息列表，先删除两天前的记录
     */
    public List<AppActionModel> getAppActionList(int actionId, String search) {
        // Rows older than APP_INVALID_TIME are deleted before the read, so the list never holds
        // actions more than 48 hours old. An actionId of 0 or less means all action types. At most
        // the 100 newest rows are returned, newest first.
        long currentTimeMillis = System.currentTimeMillis();
        appActionModelBox.query().less(AppActionModel_.actionTime, currentTimeMillis - APP_INVALID_TIME).build().remove();

        QueryBuilder<AppActionModel> builder = appActionModelBox.query();
        if (actionId > 0) {
            builder.equal(AppActionModel_.actionType, actionId);
        }
        if (!TextUtils.isEmpty(search)) {
            builder.contains(AppActionModel_.actionId, search, stringOrder);
            builder.contains(AppActionModel_.tableId, search, stringOrder);
        }

        return builder.orderDesc(AppActionModel_.actionTime).build().find(0, 100);
    }

    /**
     * 保存自动获取的订单记录，已存在则不处理
     */
    public void saveOrUpdateOrderAutoGetModel(OrderModel model) {
        // The order number is used as the box id in this lookup. When a record is found, nothing
        // is written.
        OrderAutoGetModel getModel = orderAutoGetModelBox.get(model.getOrderNo());
        if (getModel != null) {
            return;
        }
        getModel = new OrderAutoGetModel();
        getModel.setOrderNo(model.getOrderNo());
        orderAutoGetModelBox.put(getModel);
    }

    /**
     * 清除
     */
    public void refreshOrderAutoGetModel(OrderModel model) {
        // Only valid, non-heavy orders are handled, and an order in state "02" keeps its record.
        // For any other state, the record is removed using the order number as box id.
        if (model != null && model.isVaildOrderNo() && !model.isHeavyOrder()) {
            if ("02".equals(model.getOrderState())) {
                return;
            }
            orderAutoGetModelBox.remove(model.getOrderNo());
        }
    }

    /**
     * 查询自动获取的订单记录
     */
    public List<OrderAutoGetModel> findOrderAutoGetList() {
        // Records idle longer than ORDER_AUTO_GET_TIME are pruned first. At most 5 of the rest are
        // returned, oldest updateTime first, so the longest-waiting records come back first.
        long currentTime = System.currentTimeMillis();
        //删除五分钟没有使用的对象
        orderAutoGetModelBox.query().less(OrderAutoGetModel_.updateTime, currentTime - ORDER_AUTO_GET_TIME)
                .build().remove();
        return orderAutoGetModelBox.query().order(OrderAutoGetModel_.updateTime)
                .build().find(0, 5);
    }

    /**
     * 保存打印小票客户端记录
     */
    public void saveOrUpdatePrintTimeModel(PrintOrderTimeModel newModel) {
        //删除原来的数据并新增新的数据
        printOrderTimeModelBox.query().equal(PrintOrderTimeModel_.openId, newModel.getOpenId(), stringOrder)
                .build().remove();
        // Old rows for this openId are removed first. An empty print list therefore acts as a
        // delete, because nothing is put back.
        if (newModel.getPrintList().isEmpty()) {
            return;
        }
        // packageJson serializes the list before the put; findPrintTimeModel reverses this with
        // parseWithJSON.
        newModel.packageJson();
        printOrderTimeModelBox.put(newModel);
    }

    /**
     * 查询打印小票客户端记录
     */
    public PrintOrderTimeModel findPrintTimeModel(String openId) {
        // Rows older than 300000 ms (5 minutes) are pruned on every call, even when openId is
        // empty. The first row for openId is then returned with its JSON parsed, or null.
        long currentTimeMillis = System.currentTimeMillis();
        printOrderTimeModelBox.query().less(PrintOrderTimeModel_.updateTime, currentTimeMillis - 300000L)
                .build().remove();
        if (TextUtils.isEmpty(openId)) {
            return null;
        }
        PrintOrderTimeModel model = printOrderTimeModelBox.query().equal(PrintOrderTimeModel_.openId, openId, stringOrder)
                .build().findFirst();
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    /**
     * Saves the row, then removes every row whose timeSpace is older than APP_INVALID_TIME. A row
     * just put with an old timeSpace is removed as well.
     */
    public void saveOrUpdateMqttModel(MqttInfoModel model) {
        mqttInfoModelBox.put(model);
        mqttInfoModelBox.query().less(MqttInfoModel_.timeSpace, System.currentTimeMillis() - APP_INVALID_TIME).build().remove();
    }

    /**
     * Looks up by actionId and parses the JSON of the first match. Returns null when there is no
     * match.
     */
    public MqttInfoModel findMqttModel(String id) {
        MqttInfoModel model = mqttInfoModelBox.query().equal(MqttInfoModel_.actionId, id, stringOrder).build().findFirst();
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    /**
     * Updates the row found by third order number or order number, or creates a new one. Null
     * strings are stored as empty strings and timeSpace is set to now. Rows older than
     * APP_INVALID_TIME are pruned after the put.
     */
    public void saveOrUpdateOrderSignature(long orderNo, String thirdOrderNo, String signature) {
        OrderSignatureModel model = findOrderSignature(thirdOrderNo, orderNo);
        if (model == null) {
            model = new OrderSignatureModel();
        }
        model.setOrderNo(orderNo);
        model.setThirdOrderNo(thirdOrderNo == null ? "" : thirdOrderNo);
        model.setSignature(signature == null ? "" : signature);
        model.setTimeSpace(System.currentTimeMillis());
        orderSignatureModelBox.put(model);
        orderSignatureModelBox.query().less(OrderSignatureModel_.timeSpace, System.currentTimeMillis() - APP_INVALID_TIME).build().remove();
    }

    /**
     * The third order number is tried first, and the order number only when that finds nothing. An
     * order number of 0 or less is not searched, so with both keys missing the result is null.
     */
    public OrderSignatureModel findOrderSignature(String thirdOrderNo, long orderNo) {
        OrderSignatureModel model = null;
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            model = orderSignatureModelBox.query().equal(OrderSignatureModel_.thirdOrderNo, thirdOrderNo, stringOrder).build().findFirst();
        }
        if (model == null && orderNo > 0) {
            model = orderSignatureModelBox.query().equal(OrderSignatureModel_.orderNo, orderNo).build().findFirst();
        }
        return model;
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        // Clears the product, desk and order boxes. App actions, members, KDS data, login rows,
        // print records, print state, order print rows and settings are kept.
        clearProductAll();
        clearDeskData();
        clearPrintData();
    }

    /**
     * 清空商品基础数据
     */
    public void clearProductAll() {
        // Empties groups, types and shop specs, then product rows with their bindings, product
        // specs, the show-count cache and all language data. The in-memory spec lists, level
        // products and hidden ids are not touched until refreshSpecData or loadData runs again.
        productListTypeModelBox.removeAll();
        productTypeModelBox.removeAll();
        shopSpecModelBox.removeAll();
        clearProductInfo();
        clearProductSpec();
        productOrderSceneShowCountModelCache.clear();
        clearAllLanguageInfo();
    }

    /**
     * 清空商品基础数据
     */
    public void clearProductInfo() {
        // Besides deleting rows, it drops the frequent-product cache and forgets the desk service
        // product and the temporary goods id, because both refer to products that are now gone.
        typeBindProductModelBox.removeAll();
        productModelBox.removeAll();
        invalidateFrequentProductCache();
        deskServiceModel = null;
        tempGoodsId = 0L;

    }

    /**
     * 清空商品规格数据
     */
    public void clearProductSpec() {
        productSpecModelBox.removeAll();
    }

    /**
     * Deleting language rows also empties the in-memory language cache, so getLanguageInfo cannot
     * return a deleted row.
     */
    public void clearAllLanguageInfo() {
        languageInfoModelBox.removeAll();
        languageInfoModelCache.clear();
    }

    /**
     * Only rows of the given type are removed, but the whole language cache is cleared.
     */
    public void clearLanguageInfoByType(int type) {
        languageInfoModelBox.query().equal(LanguageInfoModel_.type, type).build().remove();
        languageInfoModelCache.clear();
    }

    /**
     * 清空订单数据
     */
    public void clearPrintData() {
        // Empties the order box and the rows kept per order (offline extensions, auto-get records,
        // tickets, speech state, error rows, multi-pay rows), plus the product valid-date rows.
        // Print state, order print and print record rows are kept.
        orderOfflineExtModelBox.removeAll();
        orderModelBox.removeAll();
        orderAutoGetModelBox.removeAll();
        dbTicketModelBox.removeAll();
        speakStateModelBox.removeAll();
        errorOrderInfoModelBox.removeAll();
        orderMultiPayTypeModelBox.removeAll();
        productVaildDateModelBox.removeAll();
    }

    /**
     * 清空打印小票记录
     */
    public void clearPrintRecord() {
        dbTicketModelBox.removeAll();
    }

    /**
     * 清空桌台数据
     */
    public void clearDeskData() {
        deskAreaModelBox.removeAll();
        deskInfoModelBox.removeAll();
    }

    /**
     * 清空订单数据
     */
    public void clearOrderData() {
        // Only the order box is emptied, and the listener is then notified with a null model.
        orderModelBox.removeAll();
        notifyOrderUpdate(null);
    }

    /**
     * Clears the in-memory promotions and the product expire rows.
     */
    public void clearOtherData() {
        promotionModelHashMap.clear();
        productExpireModelBox.removeAll();
    }

    /**
     * Chooses the box from the model's runtime class, so one method deletes rows of any stored
     * entity type.
     */
    public void delete(DBBaseModel model) {
        Box box = boxStore.boxFor(model.getClass());
        box.remove(model.getId());
    }

    /**
     * Saving hide rows reloads all in-memory product state, including hideGoodsIdArray, so the new
     * visibility applies from the next query on.
     */
    public void saveProductHideModel(List<ProductHideModel> models) {
        productHideModelBox.put(models);
        loadData();
    }

    /**
     * A goods id with no hide row counts as shown. The goods id is used as the box id of the hide
     * row.
     */
    public boolean isShowProduct(long goodsId) {
        ProductHideModel hideModel = productHideModelBox.get(goodsId);
        if (hideModel == null) {
            return true;
        }
        return hideModel.isShow();
    }

    /**
     * 根据商品分组类型获取ID
     */
    private void getProductIdsWithType(QueryBuilder<ProductModel> builder, long serverDbKey, long typeId) {
        // Overload without a fallback group list. A typeId below 0 then adds no group condition.
        getProductIdsWithType(builder, serverDbKey, typeId, null);
    }

    /**
     * 根据商品分组类型获取ID
     */
    private void getProductIdsWithType(QueryBuilder<ProductModel> builder, long serverDbKey, long typeId, long[] goodsTypeIdList) {
        // Chooses the group ids. A typeId above 0 means that single group. A typeId of 0 means the
        // groups in SettingConst.goodsTypeIdList when that list is non-empty, otherwise the passed
        // list. Below 0, the passed list is used. When no list results, nothing is added. Example:
        // typeId 0 with configured groups [3, 7] limits the query to goods bound to group 3 or
        // group 7.
        if (typeId > 0) {
            //选中指定的分组iD
            goodsTypeIdList = new long[]{typeId};
        } else if (typeId == 0) {
            //选中通用商品，支持多分组配置
            if (SettingConst.goodsTypeIdList != null && SettingConst.goodsTypeIdList.length > 0) {
                goodsTypeIdList = SettingConst.goodsTypeIdList;
            }
        }
        if (goodsTypeIdList == null) {
            //没有分组不做任何处理
            return;
        }
        List<TypeBindProductModel> bindProductModels = null;
        try {
            //查询该商品分组下的所有商品
            bindProductModels = typeBindProductModelBox.query()
                    .in(TypeBindProductModel_.typeId, goodsTypeIdList)
                    .build()
                    .find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the bindings give no goods, or the binding query failed, the query is limited to
        // goods id 0, so it does not return every product.
        if (bindProductModels != null && bindProductModels.size() > 0) {
            long[] goodsIds = new long[bindProductModels.size()];
            for (int i = 0; i < goodsIds.length; i++) {
                goodsIds[i] = bindProductModels.get(i).getProductId();
            }
            //查询并接受这些商品ID
            builder.in(ProductModel_.goodsId, goodsIds);
        } else {
            //查询并拒绝所有商品ID
            builder.in(ProductModel_.goodsId, new long[]{0L});
        }
    }


    /**
     * 是否使用父商品对象
     */
    public boolean isShowParentProduct(int sceneType) {
        return isShowParentProduct(busiModel, sceneType);
    }

    /**
     * Only scene 1 can use parent products. For business modes "1" to "4" and "10" the result is
     * true, for "9" it follows SettingConst.isRetailApp, and for any other mode or scene it is
     * false. When true, productQueryApplySceneType lists only parents (parentGoodsId 0); when
     * false, it hides products flagged confSpecGoods "1".
     */
    private boolean isShowParentProduct(String busiModel, int sceneType) {
        boolean isFront = false;
        switch (sceneType) {
            case 1:
                switch (busiModel) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "10":
                        isFront = true;
                        break;
                    case "9":
                        isFront = SettingConst.isRetailApp;
                        break;
                }
                break;
        }
        return isFront;
    }

    /**
     * Uses the current busiModel, with every product screened in.
     */
    private void productQueryApplySceneType(int sceneType, QueryBuilder<ProductModel> builder) {
        productQueryApplySceneType(busiModel, sceneType, builder, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
    }

    private void productQueryApplySceneType(String busiModel, int sceneType, QueryBuilder<ProductModel> builder, DataConstants.SCREEN_PRODUCT screen_product) {
        productQueryApplySceneType(busiModel, null, sceneType, builder, screen_product);
    }

    /**
     * 商品列表查询控制
     */
    private void productQueryApplySceneType(String busiModel, ProductQueryParams productQueryParams, int sceneType, QueryBuilder<ProductModel> builder, DataConstants.SCREEN_PRODUCT screenProduct) {

        // Adds the scene rules to a product query that has not been built yet. Every added
        // condition narrows the result, so callers can add their own conditions before or after.
        // Scenes that are not named in the switch get only the show-type, spec and package rules.
        // Package parent products are hidden unless the scene is 1, 23, 26 or 16.
        if (screenProduct == null) {
            screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
        }
        boolean isFilterParent = isShowParentProduct(busiModel, sceneType); //是否显示多规格的父商品
        boolean filterFormulaGoods = false;
        boolean filterPackageGoods = true;
        //只查询可显示的商品类型
        builder.in(ProductModel_.specialGoodsType, ProductConst.ProductModelType.SHOW_PRODUCT_TYPES, stringOrder);
        // Example for scene 23 with the weight-only setting on: the query needs isSellGoods "1",
        // isFormulaGoods "0", sellState "01" and isWeighGoods true, minus hidden goods when the
        // partial-product setting is on.
        switch (sceneType) {
            case 1:
            case 23:
                builder.equal(ProductModel_.isSellGoods, "1", stringOrder)
                        .equal(ProductModel_.isFormulaGoods, "0", stringOrder)
                        .equal(ProductModel_.sellState, "01", stringOrder);
                // Hidden goods are excluded only when the partial-product setting is on and
                // loadData has found at least one hide row.
                if (SSAppConfig.getProductConfig().isEnablePartProduct()) {
                    if (hideGoodsIdArray != null && hideGoodsIdArray.length > 0) {
                        builder.notIn(ProductModel_.goodsId, hideGoodsIdArray);
                    }
                }
                if (sceneType == 23) {
                    if (SSAppConfig.getProductConfig().isOnlyMatchWeight()) {
                        //只查询称重商品
                        builder.equal(ProductModel_.isWeighGoods, true);
                    }
                }
                filterPackageGoods = false;
                break;
            case 26:
                filterPackageGoods = false;
                break;
            case 9:
                builder.equal(ProductModel_.isOwnPurchase, "1", stringOrder)
                        .notEqual(ProductModel_.stockType, "02", stringOrder);
                break;
            case 6:
                builder.notEqual(ProductModel_.stockType, "02", stringOrder);
                filterFormulaGoods = true;
                break;
            case 7:
                filterFormulaGoods = true;
                break;
            case 16:
                filterFormulaGoods = true;
                filterPackageGoods = false;
                break;
            case 17:
                builder.equal(ProductModel_.hasSplitFormula, "02", stringOrder);
                break;
            case 11:
                builder.equal(ProductModel_.hasFormula, "02", stringOrder)
                        .equal(ProductModel_.stockType, "01", stringOrder);
                break;
            case 12:
            case 13:
            case 14:
                builder.notEqual(ProductModel_.stockType, "02", stringOrder);
                break;
            case 19:
            case 20:
                //只保留7位条码且没有规格关联的商品
                builder.and().filter(new QueryFilter<ProductModel>() {
                    @Override
                    public boolean keep(ProductModel entity) {
                        String barCode = entity.getBarCode();
                        return !TextUtils.isEmpty(barCode) && barCode.length() == 7 && !entity.isHasSpecRelate();
                    }
                });
                break;
            case 21:
                builder.equal(ProductModel_.isSellGoods, "1", stringOrder)
                        .equal(ProductModel_.isFormulaGoods, "0", stringOrder);
                break;
        }

        // The material screen only applies in scenes 6, 7 and 16, which set filterFormulaGoods.
        // NO_MARERIAL keeps isFormulaGoods "0", RAW_MARERIAL keeps "1", and any other screen adds
        // nothing.
        if (filterFormulaGoods) {
            //按原料筛选
            if (DataConstants.SCREEN_PRODUCT.NO_MARERIAL == screenProduct) {
                builder.equal(ProductModel_.isFormulaGoods, "0", stringOrder);
            } else if (DataConstants.SCREEN_PRODUCT.RAW_MARERIAL == screenProduct) {
                builder.equal(ProductModel_.isFormulaGoods, "1", stringOrder);
            }
        }

        //多规格商品控制
        if (productQueryParams != null && productQueryParams.queryParentAndChild) {
            //父商品和子商品都查询，不做规格过滤
        } else if (productQueryParams != null && !TextUtils.isEmpty(productQueryParams.confSpecGoods)) {
            // A confSpecGoods value in the params replaces the parent/child rule with an exact
            // match on that flag.
            builder.equal(ProductModel_.confSpecGoods, productQueryParams.confSpecGoods, stringOrder);
        } else {
            //显示父商品
            if (isFilterParent) {
                // In parent mode only rows with parentGoodsId 0 are listed, so child spec products
                // are left out.
                builder.equal(ProductModel_.parentGoodsId, 0L);
            }
            //不显示父商品
            if (!isFilterParent) {
                // When parent mode is off, products flagged confSpecGoods "1" are left out.
                builder.notEqual(ProductModel_.confSpecGoods, "1", stringOrder);
            }
        }
        if (filterPackageGoods) {
            //不显示套餐父商品
            builder.notEqual(ProductModel_.isPackageGoods, "1", stringOrder);
        }
    }

    /**
     * Replaces the whole group table, so rows missing from the new list are gone after this call.
     */
    public void saveOrUpdateProductTypeListModels(List<ProductListTypeModel> productListTypeModelList) {
        XLog.d("储存商品分组数量数据 ProductListTypeModel.size=" + productListTypeModelList.size());
        productListTypeModelBox.removeAll();
        productListTypeModelBox.put(productListTypeModelList);
    }

    /**
     * Replaces the whole type table in the same way.
     */
    public void saveOrUpdateProductTypes(List<ProductTypeModel> productTypeModels) {
        productTypeModelBox.removeAll();
        productTypeModelBox.put(productTypeModels);
    }

    /**
     * Removes and then puts by id, so the stored row is exactly this model. Null is ignored.
     */
    public void saveOrUpdateProductType(ProductTypeModel productTypeModel) {
        if (productTypeModel == null) {
            return;
        }
        productTypeModelBox.remove(productTypeModel.getId());
        productTypeModelBox.put(productTypeModel);
    }

    /**
     * Ids below 1 return null. The found type has its name fields switched to the system language
     * before it is returned.
     */
    public ProductTypeModel findProductType(long goodsTypeId) {
        if (goodsTypeId < 1) {
            return null;
        }
        ProductTypeModel typeModel = productTypeModelBox.get(goodsTypeId);
        if (typeModel != null) {
            //加载对应的多语言
            typeModel.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }
        return typeModel;
    }


    /**
     * Returns the first type in typeIds that is top-level (pid 0) when isParent is true, or a
     * sub-type otherwise. When several types match, the query applies no order, so which one comes
     * first is not defined.
     */
    public ProductTypeModel findProductType(long[] typeIds, boolean isParent) {
        if (typeIds == null || typeIds.length == 0) {
            return null;
        }
        QueryBuilder<ProductTypeModel> builder = productTypeModelBox.query().in(ProductTypeModel_.typeId, typeIds);
        if (isParent) {
            builder.equal(ProductTypeModel_.pid, 0L);
        } else {
            builder.notEqual(ProductTypeModel_.pid, 0L);
        }
        ProductTypeModel typeModel = builder.build().findFirst();
        if (typeModel != null) {
            //加载对应的多语言
            typeModel.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }
        return typeModel;
    }

    /**
     * 加载指定id的商品分组
     */
    public List<ProductTypeModel> findProductTypes(List<Long> typeIds) {
        // Removes 0 from the caller's list in place before the lookup, so the list passed in is
        // changed. remove(Object) drops only the first 0.
        typeIds.remove(Long.valueOf(0));
        return productTypeModelBox.get(typeIds);
    }

    /**
     * 加载商品分组数据
     */
    public List<ProductTypeModel> findProductTypes() {
        // Returns top-level types with tState "01" in sort order, each with its product count for
        // scene 0; the two log lines measure how long that takes.
        long starTime = System.currentTimeMillis();
        XLog.d("SqliteProductManager-findProductTypes()-开始查询商品分组数据库");
        List<ProductTypeModel> modelList = findProductTypes(0, "", true, false);
        XLog.d("SqliteProductManager-findProductTypes()-商品分组数据库查询完毕,耗时：" + (System.currentTimeMillis() - starTime));
        return modelList;
    }

    /**
     * Searches by part of a name, sorted by product count when asked; counts are taken for scene
     * 0.
     */
    public List<ProductTypeModel> findProductTypesBySearchText(String typeDesc, boolean sortByCount) {
        return findProductTypes(0, typeDesc, false, sortByCount);
    }

    public List<ProductTypeModel> findProductTypes(int sceneType) {
        return findProductTypes(sceneType, "", true, false);
    }

    /**
     * Lists top-level types with tState "01", optionally filtered by part of the name. When
     * sortByCount is true, counts are always filled because the sort needs them, and the database
     * sort order is not applied.
     */
    public List<ProductTypeModel> findProductTypes(int sceneType, String typeName, boolean showCount, boolean sortByCount) {
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();

        queryBuilder.equal(ProductTypeModel_.tState, "01", stringOrder)
                .equal(ProductTypeModel_.pid, 0L);

        if (!TextUtils.isEmpty(typeName)) {
            queryBuilder.contains(ProductTypeModel_.typeName, typeName, stringOrder);
        }

        List<ProductTypeModel> productTypes;

        if (!sortByCount) {
            productTypes = queryBuilder.order(ProductTypeModel_.sort).build().find();
        } else {
            // sorting by count needs the counts
            productTypes = queryBuilder.build().find();
            showCount = true;
        }

        if (productTypes != null && productTypes.size() > 0) {
            for (int i = 0; i < productTypes.size(); i++) {
                ProductTypeModel productTypeModel = productTypes.get(i);
                if (showCount) {
                    productTypeModel.setProductCount(findProductCount(productTypeModel.getTypeId(), sceneType));
                }
            }
        }

        if (sortByCount) {
            Collections.sort(productTypes, new Comparator<ProductTypeModel>() {
                @Override
                public int compare(ProductTypeModel o1, ProductTypeModel o2) {
                    // Orders types by product count, largest first.
                    return (int) (o2.getProductCount() - o1.getProductCount());
                }
            });
        }

        return productTypes;
    }

    /**
     * Works like the method above but applies neither the tState "01" filter nor the top-level
     * filter, so sub-types and types in any state are included.
     */
    public List<ProductTypeModel> findProductTypesTwo(int sceneType, String typeName, boolean showCount, boolean sortByCount) {
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();

        if (!TextUtils.isEmpty(typeName)) {
            queryBuilder.contains(ProductTypeModel_.typeName, typeName, stringOrder);
        }

        List<ProductTypeModel> productTypes;
        if (!sortByCount) {
            productTypes = queryBuilder.order(ProductTypeModel_.sort).build().find();
        } else {
            // sorting by count needs the counts
            productTypes = queryBuilder.build().find();
            showCount = true;
        }

        if (productTypes != null && productTypes.size() > 0) {
            for (int i = 0; i < productTypes.size(); i++) {
                ProductTypeModel productTypeModel = productTypes.get(i);
                if (showCount) {
                    productTypeModel.setProductCount(findProductCount(productTypeModel.getTypeId(), sceneType));
                }
            }
        }

        if (sortByCount) {
            Collections.sort(productTypes, new Comparator<ProductTypeModel>() {
                @Override
                public int compare(ProductTypeModel o1, ProductTypeModel o2) {
                    return (int) (o2.getProductCount() - o1.getProductCount());
                }
            });
        }

        return productTypes;
    }

    /**
     * 获取分类。
     */
    public List<ProductTypeModel> findProductTypesWithSceneType(int sceneType, long parentTypeId) {
        return findProductTypesWithSceneType(sceneType, parentTypeId, null, true);
    }


    /**
     * Counts are taken for the whole scene, with every product screened in and barcode-less
     * counting off.
     */
    public List<ProductTypeModel> findProductTypesWithSceneType(int sceneType, long parentTypeId, Set<Long> goodsIds, boolean showCount) {
        return findProductTypesWithSceneType(sceneType, parentTypeId, goodsIds, showCount, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
    }

    public List<ProductTypeModel> findProductTypesWithSceneType(int sceneType, long parentTypeId, Set<Long> goodsIds, boolean showCount, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams params = new ProductQueryParams(sceneType);
        params.parentTypeId = parentTypeId;
        params.goodsIds = goodsIds;
        params.showCount = showCount;
        params.screenProduct = screenProduct;
        params.queryNoBarcode = false;
        return findProductTypesWithSceneType(params);
    }

    public List<ProductTypeModel> findProductTypesWithSceneType(ProductQueryParams params) {
        // Lists types with tState "01" under parentTypeId, where -1 means any parent; at the top
        // level the list is also limited to the configured group ids. With showCount on, types
        // whose count is 0 or less are left out of the result, although every type still has its
        // count set.
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01", stringOrder);
        if (params.parentTypeId != -1) {
            queryBuilder.equal(ProductTypeModel_.pid, params.parentTypeId);
        }

        if (params.parentTypeId == 0) {
            if (SettingConst.goodsTypeIdList != null && SettingConst.goodsTypeIdList.length > 0) {
                queryBuilder.in(ProductTypeModel_.typeId, SettingConst.goodsTypeIdList);
            }
        }

        List<ProductTypeModel> productTypes = queryBuilder.order(ProductTypeModel_.sort).build().find();
        List<ProductTypeModel> result = new ArrayList<>();
        if (productTypes.isEmpty()) {
            return result;
        }
        // show selects the counting method. True counts live through findProductCount; false reads
        // the stored per-scene counts through findNewProductCount. show is true for any screen
        // other than ALL_PRODUCT, and in scene 1 when a level product is chosen and the only-level
        // setting is off. Example: scene 1, levelProductId 5, only-level off, ALL_PRODUCT gives a
        // live count.
        boolean show = (params.screenProduct != null) && (params.screenProduct != DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
        if (!show) {
            if (params.sceneType == 1) {
                if (params.levelProductId <= 0 || SSAppConfig.getProductConfig().isOnlyShowLevelProduct()) {
                    show = false;
                } else {
                    show = true;
                }
            }
        }
        // One params object is reused for every type; only typeId changes inside the loop.
        ProductQueryParams countParams = new ProductQueryParams(params.sceneType);
        countParams.screenProduct = params.screenProduct;
        countParams.hasNormalStandard = params.hasNormalStandard;
        countParams.levelProductId = params.levelProductId;
        countParams.sceneType = params.sceneType;
        // The goods ids restrict the counts only when the params are not in all-product mode.
        if (!params.isAllProduct()) {
            countParams.goodsIds = params.goodsIds;
        }
        for (ProductTypeModel productTypeModel : productTypes) {
            long count = -1;
            if (params.showCount) {
                if (params.queryNoBarcode) {
                    // queryNoBarcode counts only products whose barcode is empty.
                    count = findNoBarProductCount(productTypeModel.getTypeId(), params.sceneType);
                } else {
                    if (show) {
                        countParams.typeId = productTypeModel.getTypeId();
                        count = findProductCount(countParams);
                    } else {
                        countParams.typeId = productTypeModel.getTypeId();
                        count = findNewProductCount(countParams);
                    }
                }

            }

            productTypeModel.setProductCount(count);
            if (params.showCount && count <= 0) {
                continue;
            }
            result.add(productTypeModel);
            // Language fields are loaded only for the types that made it into the result.
            productTypeModel.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }


        return result;
    }

    /**
     * 获取分类，不统计商品数量
     */
    public List<ProductTypeModel> findProductTypesWithSceneTypeIgnoreCount(long parentTypeId) {
        // Releases this thread's cached box resources before querying. Then lists types with
        // tState "01" under parentTypeId (-1 for any) in sort order, without counts.
        productTypeModelBox.closeThreadResources();
        QueryBuilder<ProductTypeModel> query = productTypeModelBox.query();

        query.equal(ProductTypeModel_.tState, "01", stringOrder);
        if (parentTypeId != -1) {
            query.equal(ProductTypeModel_.pid, parentTypeId);
        }

        return query.order(ProductTypeModel_.sort).build().find();
    }

    /**
     * Uses the typeIdArray from the product's parsed JSON, not the binding rows. An unknown
     * product, or one with no types, gives an empty list rather than null.
     */
    public List<ProductTypeModel> findProductTypesWithGoods(Long goodsId) {
        productTypeModelBox.closeThreadResources();
        ProductModel productModel = findProductSimple(goodsId);
        List<ProductTypeModel> data = null;
        if (productModel != null && productModel.getTypeIdArray() != null) {
            data = productTypeModelBox.query().in(ProductTypeModel_.typeId, productModel.getTypeIdArray()).build().find();
        }

        return data == null ? new ArrayList<ProductTypeModel>() : data;
    }

    /**
     * Removes every group binding of a goods id. saveOrUpdateProduct calls it before it writes the
     * new bindings.
     */
    public void deleteTypeBindProductByProductId(long goodsId) {
        typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, goodsId).build().remove();
    }

    public List<TypeBindProductModel> getBindProductTypeByProductId(long goodsId) {
        return typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, goodsId).build().find();
    }

    /**
     * Reads only the typeId column of the matching bindings, without loading the entities.
     */
    public long[] getBindProductTypeIdArrays(long goodsId) {
        return typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, goodsId).build().property(TypeBindProductModel_.typeId).findLongs();
    }

    public List<Long> getBindProductTypeIdsByProductId(long goodsId) {
        return ArrayUtils.arrayToList(getBindProductTypeIdArrays(goodsId));
    }

    public TypeBindProductModel getOneBindProductTypeByProductId(long goodsId) {
        return typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, goodsId).build().findFirst();
    }


    /**
     * 保存商品基本信息
     */
    public void saveOrUpdateSimpleProduct(ProductModel productModel) {
        // Saves only the product row; bindings and specs are left as they are. The frequent cache
        // is dropped, and any cached show count for this product or its parent is refreshed.
        productModelBox.put(productModel);

        invalidateFrequentProductCache();
        tryUpdateProductOrderSceneShowCount(productModel);
    }


    /**
     * 保存商品基本信息
     */
    public void saveOrUpdateSimpleProduct(List<ProductModel> productModels) {
        // Batch version that drops the frequent cache but does not refresh show counts.
        productModelBox.put(productModels);

        invalidateFrequentProductCache();
    }


    /**
     * 保存一个商品相关信息
     */
    public void saveOrUpdateProduct(ProductModel productModel) {
        // Saves the product, replaces its specs and group bindings, and flags each bound type as
        // having products when the product qualifies.
        productModelBox.put(productModel);
        deleteProductSpecByProductId(productModel.getId());
        deleteTypeBindProductByProductId(productModel.getId());

        if (productModel.getTypeIdArray() != null) {
            List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
            for (int i = 0; i < productModel.getTypeIdArray().length; i++) {
                long typeId = productModel.getTypeIdArray()[i];
                typeBindProductModels.add(new TypeBindProductModel(productModel.getGoodsId(), productModel.getTypeIdArray()[i]));
                ProductTypeModel productType = getInstance().findProductType(typeId);
                // A type is flagged when the product's isSellGoods is "1", isSell() is true and
                // isFormulaGoods is not "0". The flag is only ever set to true here, and each
                // flagged type is read and written again through saveOrUpdateProductType.
                if (productModel.getIsSellGoods().equals("1")
                        && productModel.isSell() &&
                        !productModel.getIsFormulaGoods().equals("0")
                        && productType != null) {
                    productType.setHasProduct(true);
                    getInstance().saveOrUpdateProductType(productType);
                }
            }
            typeBindProductModelBox.put(typeBindProductModels);
        }

        // Specs are written only when the model carries a non-empty spec list. Old specs were
        // already removed above, so a product saved without a list ends up with none.
        if (productModel.getSpecList() != null && productModel.getSpecList().size() > 0) {
            saveOrUpdateProductSpecs(productModel.getSpecList());
        }
        invalidateFrequentProductCache();
    }


    public void saveOrUpdateProduct(List<ProductModel> baseResultList) {
        saveOrUpdateProduct(baseResultList, true);
    }

    /**
     * 保存商品相关列表
     */
    public void saveOrUpdateProduct(List<ProductModel> baseResultList, boolean saveProduct) {
        // Batch save that writes bindings, then specs, then products. Unlike the single-product
        // method, it does not remove old bindings first. Old specs are removed only for products
        // that bring a new spec list. hasSaveTypeIds makes sure each type is read and flagged at
        // most once per call.
        Set<Long> hasSaveTypeIds = new HashSet<>();
        for (ProductModel result : baseResultList) {
            if (result.getTypeIdArray() != null) {
                List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
                for (int i = 0; i < result.getTypeIdArray().length; i++) {
                    long typeId = result.getTypeIdArray()[i];
                    typeBindProductModels.add(new TypeBindProductModel(result.getGoodsId(), typeId));
                    // Here isSellGoods only has to differ from "0", which is a looser test than
                    // the single-product method's check for "1".
                    if (!"0".equals(result.getIsSellGoods()) && result.isSell()
                            && !result.getIsFormulaGoods().equals("0") && !hasSaveTypeIds.contains(typeId)
                    ) {
                        ProductTypeModel productType = getInstance().findProductType(typeId);
                        if (productType != null) {
                            productType.setHasProduct(true);
                            getInstance().saveOrUpdateProductType(productType);
                        }
                        hasSaveTypeIds.add(typeId);
                    }
                }
                typeBindProductModelBox.put(typeBindProductModels);
            }

            if (result.getSpecList() != null && result.getSpecList().size() > 0) {
                deleteProductSpecByProductId(result.getGoodsId());
                saveOrUpdateProductSpecs(result.getSpecList());
            }
        }

        // Show counts are refreshed from the in-memory models before those models are stored.
        for (ProductModel productModel : baseResultList) {
            tryUpdateProductOrderSceneShowCount(productModel);
        }

        productModelBox.put(baseResultList);

        invalidateFrequentProductCache();
    }

    /**
     * 获取所有商品ID
     */
    public List<Long> getAllProductIds() {
        // Box ids of every product, copied into a list of exactly that size.
        long[] longs = productModelBox.query().build().findIds();
        List<Long> list = new ArrayList<>(longs.length);
        for (int i = 0; i < longs.length; i++) {
            list.add(longs[i]);
        }
        return list;
    }

    /**
     * 获取所有商品ID
     */
    public long[] getAllProductIdArray() {
        return productModelBox.query().build().findIds();
    }

    /**
     * 查找商品，并解析JSON关联数据
     */
    public ProductModel findProduct(long id) {
        // Ids below 1 return null without a lookup. productParseInfo parses the JSON and, for
        // spec-related products, attaches their specs.
        if (id < 1) {
            return null;
        }
        ProductModel productModel = productModelBox.get(id);
        productParseInfo(productModel);

        return productModel;
    }

    public ProductModel findProductByName(String name) {
        return findProductByName(name, true);
    }

    /**
     * 查找商品，并解析JSON关联数据
     */
    public ProductModel findProductByName(String name, boolean equal) {
        // equal true matches the whole name; false matches any product whose name contains the
        // text. Case is ignored either way, and the first match is returned.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        ProductModel productModel;
        if (equal) {
            productModel = productModelBox.query().equal(ProductModel_.goodsName, name, stringOrder).build().findFirst();
        } else {
            productModel = productModelBox.query().contains(ProductModel_.goodsName, name, stringOrder).build().findFirst();
        }
        productParseInfo(productModel);
        return productModel;
    }

    /**
     * Parses the JSON, then attaches specs sorted by sort when the product is spec-related. If the
     * product itself does not require a spec choice but any attached spec is marked required,
     * requiredAttr is set to "1".
     */
    private void productParseInfo(ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        productModel.parseWithJSON();
        if (!productModel.isHasSpecRelate()) {
            return;
        }
        productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
        if (!productModel.isMustSelectSpec()) {
            if (productModel.getSpecList() != null && !productModel.getSpecList().isEmpty()) {
                for (ProductSpecModel productSpecModel : productModel.getSpecList()) {
                    if (productSpecModel.isSpecMust()) {
                        productModel.setRequiredAttr("1");
                        break;
                    }
                }
            }
        }
    }

    /**
     * 查找商品，未解析关联JSON数据
     */
    public ProductModel findProductNoPares(long id) {
        if (id < 1) {
            return null;
        }
        return productModelBox.get(id);
    }

    /**
     * 查找商品，并解析JSON关联数据
     */
    public ProductModel findProductWithPlateId(String plateId) {
        // Looks up a product by plateId and always attaches its specs, whether or not it is
        // spec-related.
        if (TextUtils.isEmpty(plateId)) {
            return null;
        }
        ProductModel productModel = productModelBox.query().equal(ProductModel_.plateId, plateId, stringOrder).build().findFirst();
        if (productModel != null) {
            productModel.parseWithJSON();
            productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
        }
        return productModel;
    }

    public ProductModel findProductWithAiCode(String barCode) {
        return findProductWithAiCode(barCode, true);
    }

    /**
     * 按商品ID编码查询商品
     */
    public ProductModel findProductWithAiCode(String fuCode, boolean loadSpecs) {
        // Only numeric codes are accepted. The text is parsed as a goods id, and anything that
        // cannot be parsed or is not above 0 returns null. Example: "10023" looks up goods id
        // 10023; "A10" returns null.
        if (TextUtils.isEmpty(fuCode)) {
            return null;
        }
        long goodsId = 0;
        try {
            goodsId = Long.parseLong(fuCode);
        } catch (Exception ignore) {
        }
        if (goodsId <= 0) {
            return null;
        }
        ProductModel productModel = productModelBox.query().equal(ProductModel_.goodsId, goodsId).build().findFirst();
        if (productModel != null) {
            productModel.parseWithJSON();
            if (loadSpecs) {
                productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
            }
        }
        return productModel;
    }

    /**
     * 查找商品，未解析关联JSON数据
     */
    public ProductModel findProductTable(long id) {
        if (id < 1) {
            return null;
        }
        return productModelBox.get(id);
    }

    /**
     * 查找商品，并解析JSON
     */
    public ProductModel findProductSimple(long id) {
        return findProductSimple(id, true);
    }

    /**
     * 查找商品，并解析JSON
     */
    public ProductModel findProductSimple(long id, boolean async) {
        // Parses the JSON but never loads specs.
        if (id < 1) {
            return null;
        }

        ProductModel productModel = productModelBox.get(id);
        if (productModel != null) {
            productModel.parseWithJSON();
        }

        return productModel;

    }

    /**
     * Returns the first product whose relateGoodsId equals goodsId, without parsing its JSON.
     */
    public ProductModel findProductByRelateId(long goodsId) {
        if (goodsId < 1) {
            return null;
        }
        ProductModel productModel = productModelBox.query().equal(ProductModel_.relateGoodsId, goodsId).build().findFirst();
        return productModel;
    }

    /**
     * 查找商品，并未解析JSON关联数据
     */
    public ProductModel findProductNoParseWithJSON(long id) {
        if (id < 1) {
            return null;
        }

        return productModelBox.get(id);
    }

    /**
     * 获取最新一条商品
     */
    public ProductModel getNewProduct() {
        // Returns the product with the latest updateTime, unparsed, or null when the box is empty.
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();
        ProductModel data = query.orderDesc(ProductModel_.updateTime).build().findFirst();
        return data;
    }


    /**
     * Returns the ids of the products that scene 23 would list, including the weight-only rule
     * when that setting is on.
     */
    public long[] findProductWithAiMatch() {
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        productQueryApplySceneType(23, queryBuilder);
        return queryBuilder.build().findIds();
    }

    /**
     * 获取商品列表
     */
    public List<ProductModel> findProductsTable(long[] ids) {
        // Zeros and duplicates are dropped before the lookup. Null or empty ids, or a lookup that
        // throws, give null rather than an empty list.
        List<ProductModel> data = null;
        if (ids != null && ids.length >= 1) {
            HashSet<Long> hashSet = new HashSet<>(ArrayUtils.arrayToList(ids));
            hashSet.remove(0L);
            try {
                data = productModelBox.get(ArrayUtils.setToArray(hashSet));
            } catch (Exception e) {
            }
        }
        return data;
    }


    /**
     * 获取积分兑换商品
     */
    public List<ProductModel> findProductWithExChange(long memberScoreNumber) {
        // Products for point exchange: discountPrice not 0, memberPoints above 0 and at most the
        // member's points, memberPrice 0, plus the scene 1 rules for business mode "5". Example:
        // with 300 points, a product needing 200 points is returned and one needing 500 is not.
        QueryBuilder<ProductModel> query = productModelBox.query();

        query.notEqual(ProductModel_.discountPrice, 0);
        query.greater(ProductModel_.memberPoints, 0);
        query.lessOrEqual(ProductModel_.memberPoints, memberScoreNumber);
        query.equal(ProductModel_.memberPrice, 0);

        productQueryApplySceneType("5", 1, query, null);

        return query.build().find();
    }


    /**
     * Wraps the barcode and scene into params for the main barcode lookup.
     */
    public List<ProductModel> getProductWithBarcode(String barcode, int sceneType) {
        ProductQueryParams params = new ProductQueryParams();
        params.barcode = barcode;
        params.sceneType = sceneType;
        return getProductWithBarcode(params);
    }

    /**
     * 根据条码查询商品
     */
    public List<ProductModel> getProductWithBarcode(ProductQueryParams params) {
        // Matches products with sellState "01" by barcode under the rules for business mode "5",
        // and loads specs for each match.
        if (params == null) {
            return new ArrayList<>();
        }
        long st = System.currentTimeMillis();
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();

        // The retail app looks for the code in quotes inside the barCodeList text, so scanning 123
        // matches an entry "123" but not "1234". Other apps compare the barCode field as a whole.
        if (SettingConst.isRetailApp) {
            query.contains(ProductModel_.barCodeList, "\"" + params.barcode + "\"", stringOrder);
        } else {
            query.equal(ProductModel_.barCode, params.barcode, stringOrder);
        }

        query.equal(ProductModel_.sellState, "01", stringOrder);
        productQueryApplySceneType("5", params, params.sceneType, query, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);

        List<ProductModel> list = query.build().find();
        if (!list.isEmpty()) {
            List<ProductModel> sortList = new ArrayList<>();
            for (ProductModel productModel : list) {
                // With queryParentAndChild, child products (parentGoodsId above 0) are collected,
                // and once there is at least one, any later parent is skipped. If any child
                // matched, only the children are returned. Example: rows [parent P, child C1,
                // parent P2] return [C1].
                if (params.queryParentAndChild) {
                    if (productModel.getParentGoodsId() > 0) {//优先查子商品
                        sortList.add(productModel);
                    } else if (!sortList.isEmpty()) {
                        continue;
                    }
                }
                productModel.parseWithJSON();
                productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
            }

            if (!sortList.isEmpty()) {
                list = sortList;
            }

            // A single retail match gets the scanned code as its barCode.
            if (SettingConst.isRetailApp && list.size() == 1) {
                list.get(0).setBarCode(params.barcode);
            }
        }
        XLog.d(params.barcode + " 查询商品数量=" + list.size() + " 条码查询商品耗时：" + (System.currentTimeMillis() - st));
        return list;

    }

    /**
     * 获取售罄商品列表
     */
    public List<ProductModel> findSellOutProducts(boolean specGoods) {
        // specGoods true returns spec products flagged sold out. False returns non-spec products
        // flagged sold out, and through or() also products whose saleCopiesLimit is not "-1".
        QueryBuilder<ProductModel> query = productModelBox.query();

        if (specGoods) {
            query.equal(ProductModel_.confSpecGoods, "1", stringOrder);
            query.equal(ProductModel_.isSellOut, "1", stringOrder);
        } else {
            query.equal(ProductModel_.confSpecGoods, "0", stringOrder);
            query.equal(ProductModel_.isSellOut, "1", stringOrder);
            query.or().notEqual(ProductModel_.saleCopiesLimit, "-1", stringOrder);
        }

        return query.build().find();
    }

    /**
     * 获取临时商品
     */
    public ProductModel findTempProduct() {
        // Returns the first product with sellState "01", isSellGoods "1" and tempGoods "1", with
        // its JSON parsed and its name replaced by the localized temporary-product label. The
        // stored row keeps its own name.
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();

        query.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.tempGoods, "1", stringOrder)
                .equal(ProductModel_.isSellGoods, "1", stringOrder);
        ProductModel productModel = query.build().findFirst();
        if (productModel != null) {
            productModel.parseWithJSON();
            productModel.setGoodsName(I18nUtils.getString(R.string.lin_shi_shang_pin));
        }
        return productModel;
    }

    /**
     * 判断是否有固定临时商品
     */
    private boolean hasFixedTempProduct() {
        // Looks for sellable FIX_TMP_PRODUCT products with sellState "01" and saves their ids into
        // fixedTempGoodsId as a side effect.
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();

        query.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.isSellGoods, "1", stringOrder)
                .equal(ProductModel_.specialGoodsType, ProductConst.ProductModelType.FIX_TMP_PRODUCT, stringOrder);
        long data[] = query.build().findIds();
        fixedTempGoodsId = data;
        return data != null && data.length > 0;
    }


    public ProductModel getDeskServiceModel() {
        return deskServiceModel;
    }

    public List<ProductModel> getFirstOrderProductList() {
        if (firstOrderProductList == null) {
            firstOrderProductList = new LinkedList<>();
        }
        return firstOrderProductList;
    }

    public long getDeskServiceGoodsId() {
        return getDeskServiceGoodsId(false);
    }

    /**
     * Returns the desk service goods id; otherwise, when includeTempGoods is true, the temporary
     * goods id; otherwise 0. Both values come from loadData.
     */
    public long getDeskServiceGoodsId(boolean includeTempGoods) {
        if (deskServiceModel != null) {
            return deskServiceModel.getGoodsId();
        }
        if (includeTempGoods && tempGoodsId > 0) {
            return tempGoodsId;
        }
        return 0;
    }

    public long getTempGoodsId() {
        return tempGoodsId;
    }

    public long[] getFixedTempGoodsId() {
        return fixedTempGoodsId;
    }

    public List<ProductModel> findChildProducts(long parentGoodsId) {
        return findChildProducts(parentGoodsId, true);
    }

    /**
     * Lists children of parentGoodsId that have sellState "01", are not temporary and are not gas
     * products, in goodsSn order with JSON parsed. children true also loads each child's specs.
     */
    public List<ProductModel> findChildProducts(long parentGoodsId, boolean children) {
        productModelBox.closeThreadResources();
        final QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.parentGoodsId, parentGoodsId)
                .equal(ProductModel_.tempGoods, "0", stringOrder);
        productQueryGas(queryBuilder, false);
        final List<ProductModel> find = queryBuilder.order(ProductModel_.goodsSn).build().find(); // 返回Query结果集
        for (ProductModel productModel : find) {
            productModel.parseWithJSON();
            if (children) {
                productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
            }
        }
        return find;
    }

    public List<ProductModel> findProducts(String searchText) {
        return findProducts(new ProductQueryParams(searchText));
    }

    public List<ProductModel> findProducts(String searchText, int scenType) {
        final ProductQueryParams queryParams = new ProductQueryParams(scenType, searchText);
        return findProducts(queryParams);
    }


    /**
     * The public overloads only pack their arguments into ProductQueryParams;
     * findProducts(ProductQueryParams) does the work.
     */
    public List<ProductModel> findProducts(long typeId, String seachText, int sceneType, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        final ProductQueryParams queryParams = new ProductQueryParams(typeId, sceneType, seachText, productCountMap, false, false, screenProduct);
        return findProducts(queryParams);
    }

    public List<ProductModel> findProducts(long typeId, int sceneType,DataConstants.SCREEN_PRODUCT screenProduct) {
        final ProductQueryParams queryParams = new ProductQueryParams(typeId, sceneType, null,null, false, false, screenProduct);
        return findProducts(queryParams);
    }

    public List<ProductModel> findProducts(long typeId, int sceneType) {
        final ProductQueryParams queryParams = new ProductQueryParams(typeId, sceneType, null,null, false, false, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
        return findProducts(queryParams);
    }

    public List<ProductModel> findProducts(long typeId, int sceneType, Map<Long, Double> productCountMap) {
        final ProductQueryParams queryParams = new ProductQueryParams(typeId, sceneType, null, productCountMap, false, false);
        return findProducts(queryParams);
    }

    /**
      *查询商品
     * @param params 查询条件
     */
    public List<ProductModel> findProducts(ProductQueryParams params) {
        // Builds one product query from the params: sellState "01" and non-temporary goods, then
        // group, stock-map, frequent or level limits, scene and gas rules, search text and
        // sold-out screening. The result is then sorted, paged and post-processed. Null params
        // return every product with sellState "01". Every result gets system-language fields, and
        // a search that finds nothing is retried against the language rows.
        final long start = System.currentTimeMillis();
        final QueryBuilder<ProductModel> queryBuilder = productModelBox.query();

        List<ProductModel> productList = new ArrayList<>();
        if (params != null) {
            // A non-null but empty frequent set returns an empty list at once. Null
            // frequentProductIds turns frequent mode off.
            if (params.frequentProductIds != null && params.frequentProductIds.isEmpty()) {
                queryBuilder.close();
                return productList;
            }
            boolean isLevelScene = params.sceneType == 1;
            queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                    .equal(ProductModel_.tempGoods, "0", stringOrder);
            // typeArray is the group list used when typeId is below 0, or when it is 0 and no
            // groups are configured.
            getProductIdsWithType(queryBuilder, params.parentTypeId, params.typeId, params.typeArray);
            //初始化库存查询标识
            boolean initStock = (params.sceneType == 15 || params.sceneType == 24) && params.productCountMap != null;
            //查询寄定商品库存
            if (initStock) {
                // Scenes 15 and 24 with a stock map limit the query to the map's goods ids, and
                // each result later gets its count from the map as tmpStockCount.
                Set<Long> goodsIds = params.productCountMap.keySet();
                long[] goodsIdArrays = ArrayUtils.setToArray(goodsIds);
                queryBuilder.in(ProductModel_.goodsId, goodsIdArrays);
            }

            // Frequent mode limits the query to the frequent ids and skips the level handling.
            // Otherwise packageProductLevel applies the scene 1 level rules or the goods id limit.
            if (params.frequentProductIds != null) {
                queryBuilder.in(ProductModel_.goodsId, ArrayUtils.setToArray(params.frequentProductIds));
            } else
                //查询商品是否是级次商品
                packageProductLevel(params, queryBuilder);
            // Scene 0 gets no scene or gas rules, so it can include any special type, gas products
            // and packages.
            boolean isDefaultScene = params.sceneType == 0;
            if (!isDefaultScene) {
                productQueryApplySceneType(busiModel, params, params.sceneType, queryBuilder, params.screenProduct);
                productQueryGas(queryBuilder, params.gasProduct);
            }
            //是否属于搜索
            boolean isSearchType = params.seachText != null && params.seachText.length() > 0;
            // The search text is upper-cased. With fast-code search only goodsNameEn is tried;
            // otherwise the full English name, goodsNameEn and description are combined with or().
            // On top of that, barcode (or the retail barcode list), Chinese names when the text
            // contains Chinese, and an exact goods id when the text parses to a number above 0 are
            // also combined with or(). Example: "12" also matches goods id 12.
            if (isSearchType) {
                String searchText = params.seachText.toUpperCase();
                long goodsId = -1;
                try {
                    goodsId = Long.parseLong(searchText);
                } catch (Exception e) {

                }
                if (SSAppConfig.getProductConfig().isSearchProductFastCode()) {
                    queryBuilder.contains(ProductModel_.goodsNameEn, searchText, stringOrder);
                } else {
                    queryBuilder.contains(ProductModel_.goodsNameFullEn, searchText, stringOrder).or().contains(ProductModel_.goodsNameEn, searchText, stringOrder).or()
                            .contains(ProductModel_.goodsDesc, searchText, stringOrder);
                }
                queryBuilder.or().contains(SettingConst.isRetailApp ? ProductModel_.barCodeList : ProductModel_.barCode, searchText, stringOrder);
                if (StringUtil.isContainChinese(searchText)) {
                    queryBuilder.or().contains(ProductModel_.goodsName, searchText, stringOrder);
                }
                if (goodsId > 0) {
                    queryBuilder.or().equal(ProductModel_.goodsId, goodsId);
                }

            }
            //过滤售罄商品
            if (params.screenSelloutProduct) {
                // Sold-out screening drops products whose isSellOut is "1".
                queryBuilder.notEqual(ProductModel_.isSellOut, "1", stringOrder);
            }
            try {
                //常购商品不排序
                if (params.frequentProductIds == null) {
                    // Scene 0 sorts by spec relation, parent id, package flag and special type.
                    // Other scenes sort by goodsSn, with sold-out goods moved last when that
                    // setting is on. Frequent mode keeps the caller's order instead.
                    if (isDefaultScene) {
                        queryBuilder.order(ProductModel_.hasSpecRelate).order(ProductModel_.parentGoodsId)
                                .order(ProductModel_.isPackageGoods).order(ProductModel_.specialGoodsType);
                    } else {
                        if (SSAppConfig.getProductConfig().isSellOutSortEnd()) {
                            queryBuilder.order(ProductModel_.isSellOut);
                        }
                        queryBuilder.order(ProductModel_.goodsSn);
                    }
                }
                // Frequent ids are filtered through the query (cached for up to 60 seconds) and
                // then paged in memory. Example: 45 valid ids with pageIndex 3 and pageCount 20
                // give start 40 and end 45, so 5 ids are loaded. A pageIndex of 0 or less returns
                // all of them.
                if (params.frequentProductIds != null) { //常购商品分页
                    List<Long> finalIds = getValidFrequentProductIds(params, queryBuilder);
                    int startIndex = 0;
                    int endIndex = finalIds.size();
                    if (params.pageIndex >= 1) {
                        startIndex = (params.pageIndex - 1) * params.pageCount;
                        startIndex = Math.min(startIndex, finalIds.size());
                        endIndex = startIndex + params.pageCount;
                        endIndex = Math.min(endIndex, finalIds.size());
                    }
                    final List<Long> pageProductIdList = finalIds.subList(startIndex, endIndex);
                    //不为空才查询
                    if (!pageProductIdList.isEmpty()) {
                        productList = productModelBox.get(pageProductIdList);
                    }
                } else {
                    //按需分页查询
                    if (params.pageIndex >= 1 && params.sceneType != 19) {
                        // Pages are 1-based: pageIndex 3 with pageCount 20 skips 40 rows. Scene 19
                        // always loads everything, because its barcode check runs in memory after
                        // the query.
                        productList = queryBuilder.build().find((params.pageIndex - 1) * params.pageCount, params.pageCount);
                    } else {
                        productList = queryBuilder.build().find();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e("查询商品异常", e);
            }
            // Scenes 1 and 21 count as sale scenes for the temporary-product rule below.
            boolean isSaleScene = isLevelScene || params.sceneType == 21;
           //查询零售商品
            if (!isSearchType && isSaleScene && params.frequentProductIds == null &&
                    !params.gasProduct && params.pageIndex <= 1 &&
                    ((SSAppConfig.getProductConfig().isShowTempProduct() && params.typeId == 0) ||
                            (params.typeId > 0 && SSAppConfig.getProductConfig().isShowProductTypeTempProduct()))) //非检索才显示零售商品
            {
                // The temporary product is put first, only on the first page of a sale-scene query
                // that is not a search, not frequent and not gas. The matching setting must ask
                // for it: the all-goods setting for typeId 0, the group setting for typeId above
                // 0. It is added after paging, so that page holds one item more than pageCount.
                ProductModel model = findTempProduct();
                if (model != null) {
                    productList.add(0, model);
                }
            }
            //指定场景才要去查询出商品规格
            if (initStock || params.showSpec) {
                // Stock counts apply only in the scene 15/24 stock-map case, and specs are loaded
                // only when showSpec is set.
                for (ProductModel productModel : productList) {
                    if (initStock) {
                        productModel.setTmpStockCount(params.productCountMap.get(productModel.getGoodsId()));
                    }
                    if (params.showSpec) {
                        productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
                    }
                }
            }
        } else {
            // Without params, every product with sellState "01" is returned, unsorted and unpaged.
            queryBuilder.equal(ProductModel_.sellState, "01", stringOrder);
            productList = queryBuilder.build().find();
        }

        for (ProductModel model : productList) {
            model.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }
        trySearchProductsByLanguage(params,productList);

        // Releases this thread's cached resources for the product box after the query.
        productModelBox.closeThreadResources();
        return productList;
    }

    /**
     * 使用国际化搜索商品，仅在检索结果为空时查询
     */
    private void trySearchProductsByLanguage(ProductQueryParams params, List<ProductModel> productList) {
        // The language fallback runs only when the database search found nothing, a search text is
        // set and language rows exist. It matches rows whose zh, hk, en, th, ja, in or kr text
        // contains the search text; rows of the goods type name the products.
        if (productList.isEmpty() && SettingConst.hasProductLanguageConfig && params != null && !TextUtils.isEmpty(params.seachText)) {
            final long start = System.currentTimeMillis();
            final List<LanguageInfoModel> infoModelList = languageInfoModelBox.query().contains(LanguageInfoModel_.zh, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.hk, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.en, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.th, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.ja, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.in, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.kr, params.seachText, stringOrder)
                    .build().find();
            if (infoModelList.isEmpty()) {
                return;
            }
            // In frequent mode, only the frequent ids that matched are kept, in frequent order,
            // and they go back through findProducts with the same scene, screens and paging. That
            // call has no search text, so the language search does not run again. If nothing
            // matched, the set is empty and the call returns an empty list.
            if (params.frequentProductIds != null) {
                Set<Long> resultProductIds = new LinkedHashSet<>();
                for (LanguageInfoModel languageInfoModel : infoModelList) {
                    if (languageInfoModel.isGoodsSearchType() && params.frequentProductIds.contains(languageInfoModel.getRelateId())) {
                        resultProductIds.add(languageInfoModel.getRelateId());
                    }
                }
                Set<Long> allProductIds = new LinkedHashSet<>(params.frequentProductIds);
                allProductIds.retainAll(resultProductIds);
                ProductQueryParams queryParams = new ProductQueryParams(params.sceneType);
                queryParams.frequentProductIds = allProductIds;
                queryParams.screenProduct = params.screenProduct;
                queryParams.screenSelloutProduct = params.screenSelloutProduct;
                queryParams.gasProduct = params.gasProduct;
                queryParams.pageIndex = params.pageIndex;
                queryParams.pageCount = params.pageCount;
                productList.addAll(findProducts(queryParams));
                return;
            }
            // Otherwise each goods row's product is loaded and kept if
            // ProductListTypeModel.checkSceneType accepts it for the scene and the hidden ids.
            // Paging and sorting do not apply to these results.
            for (LanguageInfoModel languageInfoModel : infoModelList) {
                if (!languageInfoModel.isGoodsSearchType()) {
                    continue;
                }
                final ProductModel productModel = findProductSimple(languageInfoModel.getRelateId());
                //检查商品业务场景
                if (productModel != null && ProductListTypeModel.checkSceneType(ArrayUtils.arrayToList(hideGoodsIdArray), params.sceneType, productModel)) {
                    productModel.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
                    productList.add(productModel);
                }
            }
            final long searchSpend = System.currentTimeMillis() - start;
            XLog.d("查询国际化商品耗时：" + searchSpend + " " + productList.size() + "个商品" + "  单商品耗时：" + (searchSpend / ((float) productList.size() * 1f)));
        } else {
            XLog.d("无需国际化搜索");
        }
    }

    /**
     * gas true keeps only GAS_PRODUCT goods; false excludes them.
     */
    private void productQueryGas(QueryBuilder<ProductModel> queryBuilder, boolean gas) {
        if (gas) {
            queryBuilder.equal(ProductModel_.specialGoodsType, ProductConst.ProductModelType.GAS_PRODUCT, stringOrder);
        } else {
            queryBuilder.notEqual(ProductModel_.specialGoodsType, ProductConst.ProductModelType.GAS_PRODUCT, stringOrder);
        }
    }

    public List<ProductModel> findNoBarcodeProducts(int screenType, long typeId) {
        return findNoBarcodeProducts(screenType, typeId, false);
    }

    /**
     * Lists up to 500 products that have sellState "01", are not temporary or gas, and have an
     * empty barcode, within the scene and group. They are ordered by goodsNameEn when langSort is
     * true, otherwise by goodsSn. typeId 0 uses the configured groups.
     */
    public List<ProductModel> findNoBarcodeProducts(int screenType, long typeId, boolean langSort) {

        QueryBuilder<ProductModel> queryBuilder = productModelBox.query()
                .equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.tempGoods, "0", stringOrder);
        productQueryApplySceneType(busiModel, screenType, queryBuilder,null);
        queryBuilder.equal(ProductModel_.barCode, "", stringOrder); //条码为空
        productQueryGas(queryBuilder, false);
        getProductIdsWithType(queryBuilder, 0, typeId);

        if (langSort) {
            queryBuilder.order(ProductModel_.goodsNameEn);
        } else {
            queryBuilder.order(ProductModel_.goodsSn);
        }
        final List<ProductModel> productList = queryBuilder.build().find(0, 500);
        for (ProductModel model : productList) {
            model.parseWithJSON();
        }
        return productList;
    }

    /**
     * 查询热点商品
     */
    public List<ProductModel> findHotProducts(int screenType) {

        // Products with hotLevel 5 or more under the scene rules for business mode "5", at most
        // 500, in goodsSn order, each with its JSON parsed.
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.tempGoods, "0", stringOrder)
                .greaterOrEqual(ProductModel_.hotLevel, 5);
        productQueryApplySceneType("5", screenType, queryBuilder,null);
        productQueryGas(queryBuilder, false);
        final List<ProductModel> productList = queryBuilder.order(ProductModel_.goodsSn).build().find(0, 500);
        for (ProductModel model : productList) {
            model.parseWithJSON();
        }
        return productList;
    }


    /**
     * Counts products across all groups (typeId 0) for the scene.
     */
    public long getProductCount(int sceneType) {
        return findProductCount(0, sceneType);
    }

    public long findProductCount(long typeId, int sceneType) {

        return findProductCount(typeId,sceneType,null);
    }
    public long findProductCount(long typeId, int sceneType, Set<Long> goodsIds) {
        ProductQueryParams params = new ProductQueryParams(sceneType);
        params.typeId = typeId;
        params.goodsIds = goodsIds;
        params.screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
        return findProductCount(params);
    }

    /**
     * Counts products with sellState "01" that are not gas, in one group, under the level and
     * scene rules. Unlike findProducts, it does not exclude temporary goods and applies no search.
     */
    public long findProductCount(ProductQueryParams params) {
        final QueryBuilder<ProductModel> queryBuilder = productModelBox.query().equal(ProductModel_.sellState, "01", stringOrder);
        getProductIdsWithType(queryBuilder, 0, params.typeId);
        productQueryGas(queryBuilder, false);
        packageProductLevel(params, queryBuilder);
        productQueryApplySceneType(busiModel, params.sceneType, queryBuilder, params.screenProduct);
        // Scene 19 is counted by loading the entities, because its 7-character barcode check runs
        // in memory on them.
        if (params.sceneType == 19) {
            return queryBuilder.build().find().size();
        } else {
            return queryBuilder.build().count();
        }

    }

    /**
    *封装查询级次商品
    */
    private void packageProductLevel(ProductQueryParams params, QueryBuilder<ProductModel> queryBuilder) {
        // Scene 1 without a chosen level hides level goods when the filter-level setting is on.
        // With a chosen level, outside all-product mode, there are two cases. If only-level is
        // off, level goods outside params.goodsIds are hidden. If only-level is on, the list is
        // limited to params.goodsIds after 0 is removed from that set in place. Other scenes only
        // limit to params.goodsIds when given. Example: level goods {1, 2, 3}, chosen {2},
        // only-level off: goods 1 and 3 are excluded.
        if (params.sceneType == 1) {
            if (params.levelProductId <= 0) {
                if (SSAppConfig.getProductConfig().isFilterLevelProduct()) {
                    queryBuilder.notIn(ProductModel_.goodsId, allLevelGoodsIdList);
                }
                return;
            }
            if (params.isAllProduct()) { //全部商品
                return;
            }
            if (!SSAppConfig.getProductConfig().isOnlyShowLevelProduct()) {
                Set<Long> levelGoodsIds = new HashSet<>();
                for (long goodsId : allLevelGoodsIdList) { //排除非所选级次的商品
                    if (params.goodsIds == null || !params.goodsIds.contains(goodsId)) {
                        levelGoodsIds.add(goodsId);
                    }
                }
                if (!levelGoodsIds.isEmpty()) {
                    queryBuilder.notIn(ProductModel_.goodsId, ArrayUtils.setToArray(levelGoodsIds));
                }
            } else {
                if (params.goodsIds != null && !params.goodsIds.isEmpty()) {
                    params.goodsIds.remove(0L);
                    final long[] levelGoodsIds = ArrayUtils.setToArray(params.goodsIds);
                    queryBuilder.in(ProductModel_.goodsId, levelGoodsIds);
                }
            }
        } else {
            if (params.goodsIds != null && !params.goodsIds.isEmpty()) {
                queryBuilder.in(ProductModel_.goodsId, ArrayUtils.setToArray(params.goodsIds));
            }
        }
    }
    /**
     * Reads the count stored on the group row for the scene instead of querying products. It
     * returns 0 for a typeId of 0 or less, a missing group, a scene with no stored count, or
     * chosen goods that the group does not list at all. Example: goodsIds {8, 9} with a group list
     * of [9, 12] passes, because 9 is listed.
     */
    private long findNewProductCount(ProductQueryParams params) {
        long typeId = params.typeId;
        long levelProductId = params.levelProductId;
        Set<Long> goodsIds = params.goodsIds;
        if (typeId <= 0) {
            return 0;
        }
        ProductListTypeModel productListTypeModel = productListTypeModelBox.get(typeId);
        if (productListTypeModel == null) {
            return 0;
        }
        if (levelProductId <= 0) {
            SSAppConfig.getProductConfig().isFilterLevelProduct();
        }
        //所选商品均不在该分类中则为0
        if (goodsIds != null && goodsIds.size() > 0) {
            boolean contained = false;
            for (Long goodsId : goodsIds) {
                if (productListTypeModel.getGoodsIdList().contains(goodsId)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                return 0;
            }
        }
        //获取当前场景输出数量
        Map<String, Integer> map = productListTypeModel.getSceneTypeProductCountMap();
        Integer count = map.get(params.sceneType + "");
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * Works like findProductCount but counts only products with an empty barcode and applies no
     * level rules.
     */
    public long findNoBarProductCount(long typeId, int sceneType) {
        final QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder);
        getProductIdsWithType(queryBuilder, 0, typeId);
        productQueryGas(queryBuilder, false);
        productQueryHasBarcode(queryBuilder, false);
        productQueryApplySceneType(busiModel, sceneType, queryBuilder, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
        return queryBuilder.build().count();
    }

    private void productQueryHasBarcode(QueryBuilder<ProductModel> queryBuilder, boolean hasBarCode) {
        if (hasBarCode) {
            queryBuilder.notEqual(ProductModel_.barCode, "", stringOrder);
        } else {
            queryBuilder.equal(ProductModel_.barCode, "", stringOrder);
        }
    }

    /**
     * Replacing the formula list drops the cached show counts that were built from formulas (those
     * holding formula product ids), so they are recalculated on next use. Plain counts stay
     * cached.
     */
    public void setFormulaListCache(List<FormulaInfoModel> formulaListCache) {
        this.formulaListCache = formulaListCache;
        Iterator<Map.Entry<Long, ProductOrderSceneShowCountModel>> iterator = productOrderSceneShowCountModelCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, ProductOrderSceneShowCountModel> map = iterator.next();
            //需要清除公式使用库存; map中有公式ID 则清空
            if (map.getValue().getFormulaProductIds() != null) {
                iterator.remove();
            }
        }
    }


    public ProductOrderSceneShowCountModel getProductOrderSceneShowCount(ProductModel wsGoodsModel) {
        return getProductOrderSceneShowCount(wsGoodsModel, false);
    }

    /**
     * 获取商品用于显示的下单数量
     *
     * @param wsGoodsModel 商品
     * @param ignoreCache 是否忽略缓存
     */
    public ProductOrderSceneShowCountModel getProductOrderSceneShowCount(ProductModel wsGoodsModel, boolean ignoreCache) {
        // A null product returns a new empty model, not null.
        if (wsGoodsModel == null) {
            return new ProductOrderSceneShowCountModel();
        }
        //是否获取缓存库存
        boolean fetchFromCache = !ignoreCache;
        // A cached model is returned as it is, and the same instance is shared with other callers.
        // Pass ignoreCache to recalculate.
        if (fetchFromCache && productOrderSceneShowCountModelCache.containsKey(wsGoodsModel.getGoodsId())) {
            return productOrderSceneShowCountModelCache.get(wsGoodsModel.getGoodsId());
        }
        ProductOrderSceneShowCountModel showCountModel = new ProductOrderSceneShowCountModel(wsGoodsModel);
        //零售商品、套餐、自选规格商品不显示数量
        if (wsGoodsModel.isTempGood() || wsGoodsModel.isPackage() || wsGoodsModel.isTakeSelfSpec()) {
            // Temporary, package and self-chosen-spec products still get a count below, but are
            // marked not to show it.
            showCountModel.setNeedShowCount(false);
        }
        // A parent product sums its children or takes their limit. When it has no children, the
        // code falls through to the rules below for the parent itself.
        if (wsGoodsModel.isParentProduct()) {
            ProductOrderSceneShowCountModel showCount = getParentProductOrderSceneShowCount(wsGoodsModel, showCountModel);
            if (showCount != null) {
                productOrderSceneShowCountModelCache.put(wsGoodsModel.getGoodsId(), showCount);
                return showCount;
            }
        }
        // After the parent rule, a sale-copies limit takes precedence over stock and is not
        // cached. saleCopiesLimit is parsed as the count, so "12" shows 12 with limitSale set.
        if (wsGoodsModel.isSellCount()) {
            showCountModel.setShowCount(Double.parseDouble(wsGoodsModel.getSaleCopiesLimit()));
            showCountModel.setLimitSale(true);
            showCountModel.setNeedShowCount(true);
            return showCountModel;
        }
        // Formula stock is the smallest group sum from getStockByFormula. It is cached together
        // with the ingredient ids, so a change to any of those ingredients can drop it.
        if (wsGoodsModel.isHasFormula() && wsGoodsModel.isFormulaStockType()) { //公式库存
            ProductOrderSceneShowCountModel showCount = getStockByFormula(wsGoodsModel);
            productOrderSceneShowCountModelCache.put(wsGoodsModel.getGoodsId(), showCount);
            return showCount;
        }
        // Children with spec stock conversion derive their count from the parent's count. Other
        // children fall through to their own goodsCount, which is not cached.
        if (wsGoodsModel.getParentGoodsId() > 0) {   // 封装子商品库存
            ProductOrderSceneShowCountModel showCount = getChildProductOrderSceneShowCount(wsGoodsModel, showCountModel);
            if (showCount != null) {
                productOrderSceneShowCountModelCache.put(wsGoodsModel.getGoodsId(), showCount);
                return showCount;
            }
        }
        showCountModel.setShowCount(wsGoodsModel.getGoodsCount());
        return showCountModel;
    }

    /**
     * The first pass over the children sets the limit. Each child without spec stock conversion
     * adds its own limit when it has one. The first convertible main-spec child replaces the sum
     * with its own limit and ends the pass. Stock is summed in a second pass only when the
     * resulting limit is 0 or less. Example: two non-convertible children with limits 3 and 4 give
     * a limit of 7.
     */
    private ProductOrderSceneShowCountModel getParentProductOrderSceneShowCount(ProductModel param, ProductOrderSceneShowCountModel productOrderSceneShowCountModel) {
        List<ProductModel> finds = findChildProducts(param.getGoodsId(), false);
        if (finds != null && !finds.isEmpty()) {
            double totalCount = 0;
            double saleCopiesLimit = 0;
            HashSet<Long> formulaProductIds = new HashSet<>();
            for (ProductModel temp : finds) {
                if (!temp.isHasSpecStockConvert()) {
                    if (temp.isSellCount())
                        saleCopiesLimit += (Double.parseDouble(temp.getSaleCopiesLimit()));
                    continue;
                }
                if (temp.isMainSpecGoods()) {
                    saleCopiesLimit = Double.parseDouble(temp.getSaleCopiesLimit());
                    break;
                }
            }
            // 先处理商品限量 有就返回 没有就按库存处理
            if (saleCopiesLimit <= 0) {
                // 获取商品总数
                for (ProductModel product : finds) {
                    // In the stock pass, non-convertible children add their own stock,
                    // formula-based where that applies. The first convertible main-spec child adds
                    // its stock and ends the pass, so convertible children after it are not
                    // counted. Formula ids from every child used are collected, so an ingredient
                    // change can drop this cache entry.
                    if (!product.isHasSpecStockConvert()) {
                        if (product.isHasFormula() && product.isFormulaStockType()) {
                            ProductOrderSceneShowCountModel model = getStockByFormula(product);
                            if (model.getFormulaProductIds() != null) {
                                formulaProductIds.addAll(model.getFormulaProductIds());
                            }
                            totalCount += model.getShowCount();
                        } else {
                            totalCount += (product.getGoodsCount());
                        }
                    } else {
                        if (product.isMainSpecGoods()) {
                            if (product.isHasFormula() && product.isFormulaStockType()) {
                                ProductOrderSceneShowCountModel model = getStockByFormula(product);
                                if (model.getFormulaProductIds() != null) {
                                    formulaProductIds.addAll(model.getFormulaProductIds());
                                }
                                totalCount += model.getShowCount();
                            } else {
                                totalCount += (product.getGoodsCount());
                            }
                            break;
                        }
                    }
                }
            }

            // With a limit above 0, the limit is shown and flagged as a sale limit. Otherwise the
            // summed stock is shown.
            productOrderSceneShowCountModel.setLimitSale(saleCopiesLimit > 0);
            productOrderSceneShowCountModel.setShowCount(saleCopiesLimit > 0 ? saleCopiesLimit : totalCount);
            if (!formulaProductIds.isEmpty()) {
                productOrderSceneShowCountModel.setFormulaProductIds(formulaProductIds);
            }
            return productOrderSceneShowCountModel;
        } else {
            return null;
        }
    }

    /**
     * Only children with spec stock conversion are handled here. Others return null, so the caller
     * falls back to the child's own stock.
     */
    private ProductOrderSceneShowCountModel getChildProductOrderSceneShowCount(ProductModel product, ProductOrderSceneShowCountModel productOrderSceneShowCountModel) {
        if (!product.isHasSpecStockConvert()) {
            return null;
        } else {
            // The parent's cached count is used when present. Otherwise it is calculated, and
            // cached where the parent rules allow.
            ProductOrderSceneShowCountModel parentModel = productOrderSceneShowCountModelCache.get(product.getParentGoodsId());
            if (parentModel == null) {
                ProductModel parent = findProductSimple(product.getParentGoodsId());
                parentModel = getProductOrderSceneShowCount(parent);
            }
            // 规格库存转换
            BigDecimal parentCount = BigDecimal.valueOf(parentModel.getShowCount());
            // The child's count is the parent's count divided by the child's specStockConvert
            // through AmtHelps. Example: parent 12 with a convert of 3 gives 4.
            productOrderSceneShowCountModel.setShowCount(AmtHelps.getConverAmtByDevide(parentCount, BigDecimal.valueOf(product.getSpecStockConvert())).doubleValue());
            return productOrderSceneShowCountModel;
        }
    }


    /**
     * 按配方计算商品的可售数量
     *
     * @param productModel 有配方的商品
     * @return 各配方组中最小的数量
     */
    public ProductOrderSceneShowCountModel getStockByFormula(ProductModel productModel) {
        // Needs formulaListCache. Without it, the model is returned as constructed, with an empty
        // formula id set.
        ProductOrderSceneShowCountModel productOrderSceneShowCountModel = new ProductOrderSceneShowCountModel(productModel);
        HashSet<Long> formulaProductIds = new HashSet<>();
        productOrderSceneShowCountModel.setFormulaProductIds(formulaProductIds);
        if (this.formulaListCache == null || this.formulaListCache.isEmpty()) {
            return productOrderSceneShowCountModel;
        }
        // min -1 means no group has been seen yet. If the product has no formula rows, it stays
        // -1, that is the count returned, and the oversold flag is left unset.
        double min = -1;
        boolean isOverSold = false;
        /**
         * 获取商品下的配方列表，按 metaId 分组（metaId 相同的为同一组），每组的库存累加，
         * 各组库存中的最小值就是当前商品的数量
         */
        HashMap<String, HashSet<Long>> metaMap = new HashMap<>();
        // 没有 metaId 的配方各自单独成组
        int metaId = 0;
        // An entry for this product without a metaId gets the next number as text ("0", "1", ...).
        // That value is written into the shared cached formula entry, so the entry keeps it on
        // later calls.
        for (FormulaInfoModel formulaInfoModel : this.formulaListCache) {
            if (formulaInfoModel.productGoodsId == productModel.getGoodsId()) {
                if (formulaInfoModel.metaId == null || formulaInfoModel.metaId.isEmpty()) {
                    formulaInfoModel.metaId = String.valueOf(metaId);
                    metaId++;
                }
                if (metaMap.get(formulaInfoModel.metaId) == null || metaMap.get(formulaInfoModel.metaId).isEmpty()) {
                    metaMap.put(formulaInfoModel.metaId, new HashSet<Long>() {
                        {
                            add(formulaInfoModel.formulaGoodsId);
                        }
                    });
                } else {
                    metaMap.get(formulaInfoModel.metaId).add(formulaInfoModel.formulaGoodsId);
                }
            }
        }
        // For each group, the ingredients with sellState "01" are loaded, each one's stock is
        // turned into product portions, and the portions are summed. The product's count is the
        // smallest group sum. Example: groups with sums 5 and 2.5 give 2.5. An ingredient without
        // sellState "01" adds nothing, so a group with no such ingredient sums to 0.
        for (Map.Entry<String, HashSet<Long>> entry : metaMap.entrySet()) {
            String metaId1 = entry.getKey();
            HashSet<Long> ids = entry.getValue();
            formulaProductIds.addAll(ids);
            long[] stockProductIds = new long[ids.size()];
            int idx = 0;
            for (Long id : ids) {
                stockProductIds[idx] = id;
                idx++;
            }
            QueryBuilder<ProductModel> productModelBoxQueryBuilder = productModelBox.query();
            // 找到配方的商品
            productModelBoxQueryBuilder.in(ProductModel_.goodsId, stockProductIds);
            // 只有上架的商品才会参与库存计算
            productModelBoxQueryBuilder.equal(ProductModel_.sellState, "01", stringOrder);
            List<ProductModel> stockProducts = productModelBoxQueryBuilder.build().find();
            double allCount = 0;
            for (ProductModel stockProduct : stockProducts) {
                double stockCount = stockProduct.getGoodsCount();
                FormulaInfoModel formulaInfoModel = null;
                // Finds the formula row that links this ingredient to this product, to get its
                // conversion factors. An ingredient without one is skipped.
                for (FormulaInfoModel formulaInfoModel1 : this.formulaListCache) {
                    if (stockProduct.getGoodsId() == formulaInfoModel1.formulaGoodsId
                            && productModel.getGoodsId() == formulaInfoModel1.productGoodsId) {
                        formulaInfoModel = formulaInfoModel1;
                        break;
                    }
                }
                if (formulaInfoModel == null) {
                    continue;
                }
                // 先把配方商品的库存数量 转成配方的份数(单位转换)
                BigDecimal stockCountBigDecimal = BigDecimal.valueOf(stockCount);
                // Example: stock 1500 with unitConvertCount 1000 gives 1.5 (10 decimals); divided
                // by formulaGoodsCost 0.3 it gives 5.00 (2 decimals, half up); times
                // pgUnitConvertCount 1 it gives 5 portions. A zero unitConvertCount or
                // formulaGoodsCost makes divide throw ArithmeticException.
                BigDecimal countBigDecimal = stockCountBigDecimal.divide(BigDecimal.valueOf(formulaInfoModel.unitConvertCount), 10, RoundingMode.HALF_UP);
                // 再转成配方商品份数
                countBigDecimal = countBigDecimal.divide(BigDecimal.valueOf(formulaInfoModel.formulaGoodsCost), 2, RoundingMode.HALF_UP);
                // 再转回父商品的份数(单位转换)
                countBigDecimal = countBigDecimal.multiply(BigDecimal.valueOf(formulaInfoModel.pgUnitConvertCount));
                allCount += countBigDecimal.doubleValue();
                // 判断配方单品是否售磬
                stockProduct.parseWithJSON();
                // A sold-out ingredient in any group marks the whole product as oversold.
                if (stockProduct.isOverSold()) {
                    isOverSold = true;
                }
            }
            // 得到配方组的库存最小值
            if (allCount < min || min == -1) {
                min = allCount;
            }

        }
        productOrderSceneShowCountModel.setShowCount(min);
        if (!metaMap.isEmpty()) {
            productOrderSceneShowCountModel.setOverSold(isOverSold);
        }
        return productOrderSceneShowCountModel;
    }

    /**
     * Returns one product's formula rows from the cache: an empty list when it has none, or null
     * when no formula list is loaded.
     */
    public List<FormulaInfoModel> findFormulaListByProductId(long productId) {
        if (this.formulaListCache == null || this.formulaListCache.isEmpty()) {
            return null;
        }
        List<FormulaInfoModel> formulaInfoModels = new ArrayList<>();
        for (FormulaInfoModel formulaInfoModel : this.formulaListCache) {
            if (formulaInfoModel.productGoodsId == productId) {
                formulaInfoModels.add(formulaInfoModel);
            }
        }
        return formulaInfoModels;
    }

    public void tryUpdateProductOrderSceneShowCount(List<ProductModel> paramList) {
        if (paramList == null || paramList.isEmpty()) {
            return;
        }
        for (ProductModel param : paramList) {
            tryUpdateProductOrderSceneShowCount(param);
        }
    }

    /**
     * Keeps the show-count cache consistent after a product changes. A cached entry for the
     * product is recalculated from this model; otherwise a cached entry for its parent is dropped
     * so the parent is summed again. If the product is an ingredient (isFormulaGoods "1"), every
     * entry built from it is dropped, and a product with its own formula is dropped too. Example:
     * updating ingredient 40 drops every cached product whose formula ids contain 40.
     */
    public void tryUpdateProductOrderSceneShowCount(ProductModel param) {
        // 是否存在
        if (productOrderSceneShowCountModelCache.containsKey(param.getGoodsId())) {
            // 有则重新计算
            getProductOrderSceneShowCount(param, true);
        } else if (productOrderSceneShowCountModelCache.containsKey(param.getParentGoodsId())) {
            // 父节点缓存存在则清除
            productOrderSceneShowCountModelCache.remove(param.getParentGoodsId());
        }
        if ("1".equals(param.getIsFormulaGoods())) {
            // 以配方计算库存的也要清掉
            List<Long> needRemoveList = new ArrayList<>();
            for (Map.Entry<Long, ProductOrderSceneShowCountModel> entry : productOrderSceneShowCountModelCache.entrySet()) {
                if (entry.getValue().getFormulaProductIds() != null && entry.getValue().getFormulaProductIds().contains(param.getGoodsId())) {
                    needRemoveList.add(entry.getKey());
                }
            }
            for (Long key : needRemoveList) {
                productOrderSceneShowCountModelCache.remove(key);
            }
        }
        if (param.isHasFormula()) {
            // 有配方信息要刷新配方库存
            productOrderSceneShowCountModelCache.remove(param.getGoodsId());
        }
    }

    public void deleteProductSpecByProductId(long productId) {
        Query<ProductSpecModel> query = productSpecModelBox.query().equal(ProductSpecModel_.goodsId, productId).build();
        query.remove();
    }

    /**
     * 保存促销信息
     */
    public void saveOrUpdateProductPromotion(HashMap<Long, ProductPromotionModel> promotionModels) {
        // Replaces all promotions in memory. The entries of the caller's map are copied; the map
        // itself is not kept.
        promotionModelHashMap.clear();
        promotionModelHashMap.putAll(promotionModels);
    }

    /**
     * 根据ID查找促销信息
     */
    public ProductPromotionModel findProductPromotionById(long promotionId) {
        if (promotionId < 1) {
            return null;
        }
        return promotionModelHashMap.get(promotionId);
    }

    /**
     * Replaces all expire rows. Null or empty input leaves the box empty.
     */
    public void saveOrUpdateProductExpireList(List<ProductExpireModel> expireModels) {
        productExpireModelBox.removeAll();
        if (expireModels != null && expireModels.size() > 0) {
            productExpireModelBox.put(expireModels);
        }
    }

    public ProductExpireModel findProductExpireById(long productExpireId) {
        ProductExpireModel productExpireModel = productExpireModelBox.get(productExpireId);
        if (productExpireModel != null) {
            productExpireModel.parseWithJSON();
        }
        return productExpireModel;
    }

    public ProductExpireModel findProductExpireByProductId(long productId) {
        ProductExpireModel productExpireModel = productExpireModelBox.query().equal(ProductExpireModel_.goodsId, productId).build().findFirst();
        if (productExpireModel != null) {
            productExpireModel.parseWithJSON();
        }
        return productExpireModel;
    }

    /**
     * Adds or updates valid-date rows without clearing the old ones. Null or empty input does
     * nothing.
     */
    public void saveOrUpdateProductVaildDateList(List<ProductVaildDateModel> productVaildDateModels) {
        if (productVaildDateModels != null && productVaildDateModels.size() > 0) {
            productVaildDateModelBox.put(productVaildDateModels);
        }
    }

    /**
     * 根据过期类型查询
     * 0 未过期 2 已到临期时间，其他类型不加条件
     */
    public List<ProductVaildDateModel> findProductExpireByType(int type) {
        // Type 0 returns rows whose valid date is still ahead; type 2 returns rows whose
        // willExpiredTime has passed; any other type returns every row. Before init, an empty list
        // is returned.
        if (productVaildDateModelBox == null) {
            return new ArrayList<>(0);
        }
        QueryBuilder<ProductVaildDateModel> productVaildDateModelQueryBuilder = productVaildDateModelBox.query();
        long now = System.currentTimeMillis();
        switch (type) {
            case 0:
                productVaildDateModelQueryBuilder.greater(ProductVaildDateModel_.vaildDate, now);
                break;
            case 2:
                // 谓词：less
                productVaildDateModelQueryBuilder.less(ProductVaildDateModel_.willExpiredTime, now);
                break;
            default:
                break;
        }
        Query<ProductVaildDateModel> productVaildDateModelQuery = productVaildDateModelQueryBuilder.build();
        List<ProductVaildDateModel> datas = productVaildDateModelQuery.find();
        return datas;
    }

    /**
     * 清除过期商品
     *
     * @return 清除的条数
     */
    public long deleteProductExpireList() {
        // Removes the rows whose valid date has passed and returns how many were removed.
        long now = System.currentTimeMillis();
        QueryBuilder<ProductVaildDateModel> productVaildDateModelQueryBuilder = productVaildDateModelBox.query();
        productVaildDateModelQueryBuilder.less(ProductVaildDateModel_.vaildDate, now);
        Query<ProductVaildDateModel> productVaildDateModelQuery = productVaildDateModelQueryBuilder.build();
        long deleteCount = productVaildDateModelQuery.remove();
        XLog.d("清除过期商品条数：" + deleteCount);
        return deleteCount;
    }

    /**
     * 保存商品规格
     *
     * @param productSpecs 不清空之前的商品规格
     */
    public void saveOrUpdateProductSpecs(List<ProductSpecModel> productSpecs) {
        // Adds to the existing specs. Callers that replace a product's specs delete them by
        // product id first.
        if (productSpecs != null && productSpecs.size() > 0) {
            productSpecModelBox.put(productSpecs);
        }
    }

    /**
     * 同步保存所有店铺规格
     */
    public void saveOrUpdateShopSpecs(List<ShopSpecModel> productSpecs) {
        // Replaces all shop specs, then rebuilds the in-memory spec lists and item map so they
        // match the box.
        shopSpecModelBox.removeAll();
        if (productSpecs != null && productSpecs.size() > 0) {
            shopSpecModelBox.put(productSpecs);
        }
        refreshSpecData();
    }

    /**
     * 保存估清规格
     */
    public void saveOrUpdateShopSpecs(long parentId, long detailTempId, boolean isSellful) {
        // Updates the sold-out state of one detail inside a stored shop spec, found by parentId as
        // box id. The in-memory lists are not rebuilt here, so isSpecItemSellOut keeps reporting
        // the old state until refreshSpecData runs.
        ShopSpecModel specModel = shopSpecModelBox.get(parentId);
        if (specModel == null) {
            return;
        }
        specModel.updateDetailSellState(detailTempId, isSellful);
        shopSpecModelBox.put(specModel);
    }

    /**
     * 查找店铺规格
     */
    public List<ShopSpecModel> findShopSpecs() {
        QueryBuilder<ShopSpecModel> queryBuilder = shopSpecModelBox.query();
        queryBuilder.order(ShopSpecModel_.sort);
        Query<ShopSpecModel> query = queryBuilder.build();
        List<ShopSpecModel> productSpecs = query.find();
        return productSpecs;
    }

    /**
     * 按类型查找店铺规格
     */
    public List<ShopSpecModel> findShopSpecsByType(String specType) {
        QueryBuilder<ShopSpecModel> queryBuilder = shopSpecModelBox.query();
        queryBuilder.equal(ShopSpecModel_.specType, specType, stringOrder);
        queryBuilder.order(ShopSpecModel_.sort);
        Query<ShopSpecModel> query = queryBuilder.build();
        List<ShopSpecModel> productSpecs = query.find();
        return productSpecs;
    }


    /**
     * 刷新店铺规格缓存
     */
    public void refreshSpecData() {
        // Clears all three caches and refills them together from the box in sort order. Every
        // detail goes into the map by detailTempId, and sold-out details also go into
        // selloutSpecList. When a detailTempId repeats, the last one is kept.
        shopSpecList.clear();
        selloutSpecList.clear();
        shopSpecItemMap.clear();
        shopSpecList.addAll(findShopSpecs());
        shopSpecList.forEach(shopSpecModel -> {
            for (ShopSpecItemModel itemModel : shopSpecModel.getDetailList()) {
                shopSpecItemMap.put(itemModel.getDetailTempId(), itemModel);
                if (itemModel.isSellOut()) {
                    selloutSpecList.add(itemModel);
                }
            }
        });
    }

    /**
     * Returns the live cached list, not a copy. refreshSpecData clears and refills this same list
     * object.
     */
    public List<ShopSpecModel> getShopSpecList() {
        return shopSpecList;
    }

    public List<ShopSpecItemModel> getSelloutSpecList() {
        return selloutSpecList;
    }

    /**
     * 获取shopItemDetail
     */
    public ShopSpecItemModel getSpecItem(long detailTempId) {
        return shopSpecItemMap.get(detailTempId);
    }

    /**
     * 判断单品是否售磬
     */
    public boolean isSpecItemSellOut(long detailTempId) {
        // An unknown detail id counts as not sold out.
        ShopSpecItemModel specItemModel = shopSpecItemMap.get(detailTempId);
        if (specItemModel == null) {
            return false;
        }
        return specItemModel.isSellOut();
    }

    /**
     * 查找商品规格
     */
    public ProductSpecModel findProductSpec(long productSpecId) {
        ProductSpecModel productSpecModel = productSpecModelBox.get(productSpecId);
        return productSpecModel;
    }

    /**
     * 查找所有商品规格
     */
    public List<ProductSpecModel> findAllProductSpec() {
        return productSpecModelBox.getAll();
    }

    /**
     * 查找商品规格
     */
    public List<ProductSpecModel> findProductSpecs(long productId) {
        // Returns all specs of one goods id ordered by sort, or an empty list when there are none.
        QueryBuilder<ProductSpecModel> queryBuilder = productSpecModelBox.query();
        queryBuilder.equal(ProductSpecModel_.goodsId, productId);
        queryBuilder.order(ProductSpecModel_.sort);
        Query<ProductSpecModel> query = queryBuilder.build();
        List<ProductSpecModel> productSpecs = query.find();
        return productSpecs;
    }

    /**
     * 按商品和规格名查找商品规格
     */
    public ProductSpecModel findProductSpec(long productId, String networkName) {
        // Returns the first spec of the product whose specName matches networkName, ignoring case.
        QueryBuilder<ProductSpecModel> queryBuilder = productSpecModelBox.query();
        queryBuilder.equal(ProductSpecModel_.goodsId, productId);
        queryBuilder.equal(ProductSpecModel_.specName, networkName, stringOrder);
        Query<ProductSpecModel> query = queryBuilder.build();
        return query.findFirst();
    }

    /**
     * 更新库存
     */
    public void updateProductCount(List<Long> productIds, List<Double> productCount) {
        // Sets the stock of the given goods to the given counts.
        changeProductCount(false, productIds, productCount);
    }

    /**
     * 更新库存
     */
    public void addProductCount(List<Long> productIds, List<Double> productCount) {
        // Adds the given amounts to stock. The new totals are written back into productCounts.
        changeProductCount(true, productIds, productCount);
    }

    /**
     * 更新库存
     */
    public void changeProductCount(boolean add, List<Long> productIds, List<Double> productCounts) {
        // productIds and productCounts are parallel lists matched by index. Each product found is
        // set or increased, its siblings under the same parent are synced from it, and then all
        // found products are saved and their show counts refreshed. Example in add mode: stock 10
        // plus 3 gives 13, and productCounts[i] becomes 13.
        if (productIds == null || productIds.size() < 1) {
            return;
        }
        long[] ids = new long[productIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = productIds.get(i);
        }
        List<ProductModel> products = null;
        try {
            products = productModelBox.query().in(ProductModel_.goodsId, ids).build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (products != null && products.size() > 0) {
            for (ProductModel product : products) {
                // indexOf returns the first position of the goods id, so a repeated id always uses
                // its first count.
                int index = productIds.indexOf(product.getGoodsId());
                if (index < 0) {
                    continue;
                }
                if (add) {
                    product.setGoodsCount(product.getGoodsCount() + productCounts.get(index));
                    productCounts.set(index, product.getGoodsCount());
                } else {
                    product.setGoodsCount(productCounts.get(index));
                }
                // 同步同一父商品下各规格商品的库存
                calcSpeProductCount(product);
            }
        }
        // The products are put after the sibling sync. Each product's own row therefore ends with
        // the value set in this loop, even if the sync wrote a different value through its sibling
        // copy.
        productModelBox.put(products);
        // 尝试刷新库存查询的缓存
        tryUpdateProductOrderSceneShowCount(products);
    }


    /**
     * 更新商品限量
     */
    public void updateProductLimitCount(List<Long> productIds, HashMap<Long, Double> productCounts) {
        // Sets saleCopiesLimit from the map. A missing id or -1 stores "-1"; any other number is
        // stored as text, so 5.0 becomes "5.0". Only goods found in the box are changed.
        if (productIds == null || productIds.size() < 1) {
            return;
        }
        long[] ids = new long[productIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = productIds.get(i);
        }
        List<ProductModel> products = null;
        try {
            products = productModelBox.query().in(ProductModel_.goodsId, ids).build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (products != null && products.size() > 0) {
            for (ProductModel product : products) {
                Double count = productCounts.get(product.getGoodsId());
                product.setSaleCopiesLimit(count == null || count == -1 ? "-1" : count.toString());
            }
        }
        productModelBox.put(products);
        // 尝试刷新库存查询的缓存
        tryUpdateProductOrderSceneShowCount(products);
    }

    /**
     * Saves products that the caller has already changed, as they are, and refreshes their show
     * counts.
     */
    public void changeProductCount(List<ProductModel> products) {
        productModelBox.put(products);
        // 尝试刷新库存查询的缓存
        tryUpdateProductOrderSceneShowCount(products);
    }

    /**
     * 根据规格商品的库存，同步同一父商品下所有规格商品的库存
     */
    private void calcSpeProductCount(ProductModel childProduct) {
        // Only children (parentGoodsId 1 or more) with a main spec id set are synced. When this
        // child is not the main spec, its count is first brought to main-spec units by multiplying
        // by its convert. Then every product under the same parent, this one included, gets that
        // amount divided by its own convert. Example: a child with convert 2 and stock 3 gives 6;
        // a sibling with convert 3 gets 2, and one with convert 1 gets 6.
        if (childProduct == null || childProduct.getParentGoodsId() < 1) {
            return;
        }
        double childCount = childProduct.getGoodsCount();
        // 解析商品数据
        childProduct.parseWithJSON();
        if (childProduct.getMainSpecGoodsId() <= 0) {
            return;
        }
        // 规格商品库存转换
        if (childProduct.isNoMainSpcProduct()) {
            childCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(childCount),
                    childProduct.getSpecStockConvert()).doubleValue();
        }

        // 获取同一父商品数据
        List<ProductModel> parentModels = productModelBox.query()
                .equal(ProductModel_.parentGoodsId, childProduct.getParentGoodsId())
                .build().find();
        if (parentModels.isEmpty()) {
            return;
        }
        // 同步各个商品库存
        for (ProductModel product : parentModels) {
            product.parseWithJSON();
            product.setGoodsCount(AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(childCount),
                    BigDecimal.valueOf(product.getSpecStockConvert())).doubleValue());
        }
        productModelBox.put(parentModels);
    }

    /**
     * 给订单查询添加收银员
     */
    private void addOrderCashierId(QueryBuilder<OrderModel> orderModelQueryBuilder) {
        // With a cashier id set, orders of that cashier or with an empty cashier id match. With
        // none set, no condition is added.
        if (!TextUtils.isEmpty(cashierId)) {
            orderModelQueryBuilder.equal(OrderModel_.cashierId, cashierId, stringOrder)
                    .or().equal(OrderModel_.cashierId, "", stringOrder);
        }
    }

    public long getCurOrderProgressCount() {
        return getCurOrderProgressCount(null);
    }

    /**
     * Counts today's orders, from 00:00:00 to 23:59:59 local time, in state 01, 02, 03 or 04,
     * optionally of one order type, under the cashier rule. A date parse failure returns 0.
     */
    public long getCurOrderProgressCount(String orderType) {
        // 获取当前日期
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String cur = f.format(new Date());
        String start = cur + " 00:00:00";
        String end = cur + " 23:59:59";

        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelBox.query();
        addOrderCashierId(orderModelQueryBuilder);
        if (orderType != null) {
            // 谓词：equal
            orderModelQueryBuilder.equal(OrderModel_.orderType, orderType, stringOrder);
        }

        String[] orderStates = {"01", "02", "03", "04"};
        int orderStatesLen = orderStates.length;
        try {
            orderModelQueryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(start),
                    DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(end));
            for (int i = 0; i < orderStatesLen; i++) {
                String orderState = orderStates[i];
                // 谓词：equal
                orderModelQueryBuilder.equal(OrderModel_.orderState, orderState, stringOrder);
                if (i < orderStatesLen - 1) {
                    // 对象或谓词：or
                    orderModelQueryBuilder.or();
                }
            }

            return orderModelQueryBuilder.build().count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void saveOrUpdatePendingOrder(DBOrderModel orderModel) {
        // Before the put, any pending order on the same table and any with the same order number
        // are removed, so each table and each order number has at most one pending order. The new
        // box id is stored back on the model.
        removePendingOrder(orderModel.getTableTermId());
        removePendingOrderNo(orderModel.getOrderNo());
        orderModel.setId(dbOrderModelBox.put(orderModel));
    }

    public long getPendingOrderCount() {
        // Counts the type-0 rows, which is the same set that getPendingOrderList returns.
        QueryBuilder<DBOrderModel> orderModelQueryBuilder = dbOrderModelBox.query();
        // 对象或谓词：equal
        orderModelQueryBuilder.equal(DBOrderModel_.type, 0L);
        return orderModelQueryBuilder.build().count();
    }

    //暂存的订单

    public List<DBOrderModel> getPendingOrderList() {
        // Returns the type-0 rows, newest timeCrt first.
        QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
        qb.equal(DBOrderModel_.type, 0);
        qb.orderDesc(DBOrderModel_.timeCrt);
        return qb.build().find();
    }

    public DBOrderModel getPendingOrderModel(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId)) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.tableTermId, tableTermId, stringOrder);
            return qb.build().findFirst();
        }
        return null;
    }

    public DBOrderModel getPendingLightOrderModel(String tableId) {
        if (!TextUtils.isEmpty(tableId)) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.lightTableId, tableId, stringOrder);
            return qb.build().findFirst();
        }
        return null;
    }

    /**
     * The order number is tried first when it is above 0, then the third order number.
     */
    public DBOrderModel getPendingOrderModel(long orderNo, String thirdOrderNo) {
        DBOrderModel order = null;
        if (orderNo > 0) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.orderNo, orderNo);
            order = qb.build().findFirst();
        }
        if (order == null) {
            if (!TextUtils.isEmpty(thirdOrderNo)) {
                QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
                qb.equal(DBOrderModel_.thirdOrderNo, thirdOrderNo, stringOrder);
                order = qb.build().findFirst();
            }
        }
        return order;
    }

    public void removePendingOrder(long id) {
        if (id < 1) {
            return;
        }
        dbOrderModelBox.remove(id);
    }

    public void removePendingOrder(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId)) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.tableTermId, tableTermId, stringOrder);
            qb.build().remove();
        }
    }

    public void removePendingOrderNo(long orderNo) {
        if (orderNo > 0) {
            QueryBuilder<DBOrderModel> qb = dbOrderModelBox.query();
            qb.equal(DBOrderModel_.orderNo, orderNo);
            qb.build().remove();
        }
    }


    public void saveOrUpdateOrder(OrderModel orderModel) {
        saveOrUpdateOrder(orderModel, false);
    }

    public void saveOrUpdateOrder(OrderModel orderModel, boolean checkPrint) {
        saveOrUpdateOrder(orderModel, checkPrint, true);
    }

    /**
     * 保存订单数据
     */
    public synchronized void saveOrUpdateOrder(OrderModel orderModel, boolean checkPrint, boolean SendMsgToKds) {

        // Synchronized, so two threads saving the same order cannot both miss the existing row and
        // insert it twice. Null is ignored.
        if (orderModel == null) {
            return;
        }
        long[] tableIds = null;
        // Existing rows are looked up by order number when it is above 100, otherwise by third
        // order number. A value of 100 or less is not treated as an order number here.
        if (orderModel.getOrderNo() > 100) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.orderNo, orderModel.getOrderNo());
            Query<OrderModel> query = qb.build();
            tableIds = query.findIds();
        }
        if (tableIds == null || tableIds.length < 1) {//没查到 查一下第三方
            if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
                QueryBuilder<OrderModel> qb = orderModelBox.query();
                qb.equal(OrderModel_.thirdOrderNo, orderModel.getThirdOrderNo(), stringOrder);
                Query<OrderModel> query = qb.build();
                tableIds = query.findIds();
            }
        }

        // The first match's box id goes into the model's tableId, so the put overwrites that row.
        // Any further matches are removed, so duplicate rows collapse into one.
        if (tableIds != null && tableIds.length > 0) {
            orderModel.setTableId(tableIds[0]);
            if (tableIds.length > 1) {
                //有重复订单
                long[] removeIds = new long[tableIds.length - 1];
                System.arraycopy(tableIds, 1, removeIds, 0, removeIds.length);
                orderModelBox.remove(removeIds);
            }
        }

        orderModelBox.put(orderModel);
        // checkPrint also writes an order print row, after checking the order's last print state.
        if (checkPrint) {
            saveOrUpdateOrderPrint(orderModel, true);
        }
        // The listener is notified only after the row is stored.
        if (SendMsgToKds) {
            XLog.i("推KDS 消息 " + orderModel.getOrderNo() + "  orderState: " + orderModel.getOrderState());
            notifyOrderUpdate(orderModel);
        }
    }


    /**
     * Each order goes through the single-order save, without the print check and with
     * notification.
     */
    public void saveOrUpdateOrder(List<OrderModel> orderArray) {
        if (orderArray == null || orderArray.size() <= 0) {
            return;
        }
        for (OrderModel orderModel : orderArray) {
            saveOrUpdateOrder(orderModel);
        }
    }


    public void deleteOrderModel(OrderModel orderModel) {

        // Removes every row with the order's number, when that number is valid, and every row with
        // its third order number.
        if (orderModel == null) {
            return;
        }
        if (orderModel.isVaildOrderNo()) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.orderNo, orderModel.getOrderNo());
            Query<OrderModel> query = qb.build();
            query.remove();
        }

        if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.thirdOrderNo, orderModel.getThirdOrderNo(), stringOrder);
            Query<OrderModel> query = qb.build();
            query.remove();
        }
    }

    /**
     * 删除指定的订单号或三方单号
     *
     * @param orderNo 订单号或三方单号
     */
    public void deleteOrderModel(String orderNo) {

        // orderNo can be either kind of number. When OrderHelps recognises it as an order number,
        // rows with that number are removed. In every case, rows whose third order number equals
        // the text are also removed. The listener then gets a null model.
        if (OrderHelps.isFyOrderNo(orderNo)) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.orderNo, Long.parseLong(orderNo));
            Query<OrderModel> query = qb.build();
            query.remove();
        }


        if (!TextUtils.isEmpty(orderNo)) {
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.equal(OrderModel_.thirdOrderNo, orderNo, stringOrder);
            Query<OrderModel> query = qb.build();
            query.remove();
        }
        notifyOrderUpdate(null);
        XLog.i(" deleteOrderModel  删除订单 orderNo ：  " + orderNo);
    }


    /**
     * 删除历史数据
     */
    public void deleteOldData() {

        // Housekeeping at start. It empties the multi-pay rows; then, if any orders exist, removes
        // app actions and orders older than a cutoff, in batches, together with their call-meal,
        // print, speech, offline and error rows. After that it drops child orders and old print
        // records. When no orders exist, it returns before all of this. Any exception is logged
        // and stops the remaining steps.
        try {
            XLog.d("SqliteProductManager 统计一下本地数据库的总数\n orderModelBox=" + orderModelBox.count() +
                    " printStateModelBox=" + printStateModelBox.count() +
                    " printRecordModelBox=" + printRecordModelBox.count() +
                    " appActionModelBox=" + appActionModelBox.count());

            // 清空多支付方式记录
            orderMultiPayTypeModelBox.removeAll();

            long totalOrderCount = orderModelBox.count();
            if (totalOrderCount < 1) {
                return;
            }
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            // The cutoff is 168 hours (7 days) back, or 24 hours when there are more than 1000
            // orders. Example: with 1500 orders at noon on the 10th, orders last updated before
            // noon on the 9th are candidates.
            int ago = -24 * 7;
            if (totalOrderCount > 1000) {
                ago = -24;
            }
            calendar.add(Calendar.HOUR_OF_DAY, ago);
            Date dateIn168HoursAgo = calendar.getTime();
            //维护App操作记录
            QueryBuilder<AppActionModel> actionModelQueryBuilder = appActionModelBox.query();
            actionModelQueryBuilder.less(AppActionModel_.actionTime, dateIn168HoursAgo.getTime());
            Query<AppActionModel> deleteQuery = actionModelQueryBuilder.build();
            long actionModelDeleteCount = deleteQuery.remove();
            XLog.d("清除app操作记录：" + actionModelDeleteCount);

            XLog.d("准备清除本地一些历史订单数  totalOrderCount: " + totalOrderCount + "，清除条件：" + ago + " 当前时间：" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(currentDate) +
                    " 删除时间<=" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(dateIn168HoursAgo));
            // Age is judged by recUpdTmDate, the last update time, not by the creation time.
            QueryBuilder<OrderModel> qb = orderModelBox.query();
            qb.less(OrderModel_.recUpdTmDate, dateIn168HoursAgo);//删除截止时间之前的订单
            Query<OrderModel> query = qb.build();
            long[] orderIds = query.findIds();
            if (orderIds != null && orderIds.length > 0) {
                XLog.d("符合清除时间条件的历史订单数量：" + orderIds.length);
                // Ids are handled in batches of 200; for example, 450 ids give batches of 200, 200
                // and 50.
                int count = 200;
                int deleteCount = 0;
                long preBookingCount = 0;//未删除的预订订单数
                long deletePreBookingCount = 0;//已删除的预订订单数
                for (int i = 0; i < orderIds.length; i += count) {
                    long[] tableIds = new long[Math.min(orderIds.length, i + count) - i];
                    System.arraycopy(orderIds, i, tableIds, 0, tableIds.length);
                    List<OrderModel> tempOrderArray = orderModelBox.get(tableIds);
                    if (tempOrderArray == null || tempOrderArray.isEmpty()) {
                        continue;
                    }
                    List<String> actionIdList = new ArrayList(tempOrderArray.size());
                    List<Long> tableIdList = new ArrayList(tempOrderArray.size());
                    List<Long> orderIdList = new ArrayList(tempOrderArray.size());

                    for (OrderModel orderModel : tempOrderArray) {
                        if (orderModel == null) {
                            continue;
                        }
                        // Heavy orders that can still be paid are kept.
                        if (orderModel.isHeavyOrder() && orderModel.isCanPay()) {
                            continue;
                        }
                        // Booking orders are deleted only in the states listed in
                        // deleteOrderStatus; others are counted and kept.
                        if (orderModel.isThirdIsBasketsBooking()) {//是预定订单 状态不在可删除列表中则保留
                            if (!deleteOrderStatus.contains(orderModel.getOrderState())) {
                                preBookingCount++;
                                continue;
                            } else {
                                deletePreBookingCount++;
                            }
                        }

                        // tableId is the order's box id and is used to remove the row. orderNo is
                        // used as the box id of its call-meal row. actionId links the print,
                        // speech, offline and error rows.
                        if (orderModel.getTableId() > 0) {
                            tableIdList.add(orderModel.getTableId());
                        }

                        if (orderModel.getOrderNo() > 0) {
                            orderIdList.add(orderModel.getOrderNo());
                        }
                        if (!TextUtils.isEmpty(orderModel.getActionId())) {
                            actionIdList.add(orderModel.getActionId());
                        }
                    }

                    if (!tableIdList.isEmpty()) {
                        orderModelBox.remove(ArrayUtils.longListToArray(tableIdList));
                    }

                    if (!orderIdList.isEmpty()) {
                        callMealStateModelBox.remove(ArrayUtils.longListToArray(orderIdList));
                    }

                    removeOldOrderRelateDataByActionId(actionIdList);
                    XLog.d("正在清除历史订单  tableIds: " + tableIdList.size() + " orderIds: " + orderIdList.size() + " actionIdList： " + actionIdList.size());

                    deleteCount = deleteCount + tableIdList.size() + orderIdList.size() + actionIdList.size();
                }
                XLog.d("清除历史订单完成  candidateOrderIds: " + orderIds.length + " 总删除订单数: " + deleteCount + " 已删除预订外卖单: " + deletePreBookingCount + " 未删除的预订外卖单： " + preBookingCount);
                deleteInvaildOrder();
            } else {
                XLog.d("没有需要清除的历史订单");
            }

            checkPrintRecordLocalData();

        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("清除历史订单异常：" + e.getMessage());
        }
    }

    private void removeOldOrderRelateDataByActionId(List<String> list) {
        // Blank ids are dropped, and if none are left nothing is removed. Otherwise order print,
        // print state, speech state, offline extension and error rows whose actionId is in the
        // list are removed.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> tempList = new ArrayList(list.size());
        for (String actionId : list) {
            if (!TextUtils.isEmpty(actionId)) {
                tempList.add(actionId);
            }
        }
        if (tempList.isEmpty()) {
            return;
        }

        String[] actionIds = ArrayUtils.listToArray(tempList);
        if (actionIds == null || actionIds.length == 0) {
            return;
        }
        //打印小票
        QueryBuilder<OrderPrintModel> opQb = orderPrintModelBox.query();
        opQb.in(OrderPrintModel_.actionId, actionIds, stringOrder);
        Query<OrderPrintModel> printQuery = opQb.build();
        printQuery.remove();
        //打印状态
        QueryBuilder<PrintStateModel> psQb = printStateModelBox.query();
        psQb.in(PrintStateModel_.actionId, actionIds, stringOrder);
        Query<PrintStateModel> printStateModelQuery = psQb.build();
        printStateModelQuery.remove();
        //语音播报状态
        QueryBuilder<SpeakStateModel> msQb = speakStateModelBox.query();
        msQb.in(SpeakStateModel_.actionId, actionIds, stringOrder);
        Query<SpeakStateModel> speakStateQuery = msQb.build();
        speakStateQuery.remove();
        //脱机订单扩展信息
        QueryBuilder<OrderOfflineExtModel> offQb = orderOfflineExtModelBox.query();
        offQb.in(OrderOfflineExtModel_.actionId, actionIds, stringOrder);
        Query<OrderOfflineExtModel> offlineQuery = offQb.build();
        offlineQuery.remove();
        //异常订单信息
        QueryBuilder<ErrorOrderInfoModel> errQb = errorOrderInfoModelBox.query();
        errQb.in(ErrorOrderInfoModel_.actionId, actionIds, stringOrder);
        Query<ErrorOrderInfoModel> errorQuery = errQb.build();
        errorQuery.remove();
    }

    /**
     * Text that OrderHelps.isFyOrderNo recognises is matched against orderNo; any other text is
     * matched against thirdOrderNo. If parsing fails, the query looks for orderNo -1 instead.
     */
    private QueryBuilder<OrderModel> orderModelQueryActionId(QueryBuilder<OrderModel> orderModelQueryBuilder, String actionId) {
        if (orderModelQueryBuilder == null) {
            orderModelQueryBuilder = orderModelBox.query();
        }
        try {
            if (OrderHelps.isFyOrderNo(actionId)) {
                orderModelQueryBuilder.equal(OrderModel_.orderNo, Long.parseLong(actionId));
            } else {
                orderModelQueryBuilder.equal(OrderModel_.thirdOrderNo, actionId, stringOrder);
            }
        } catch (Exception e) {
            orderModelQueryBuilder.equal(OrderModel_.orderNo, -1);
            XLog.i(" orderModelQueryActionId 异常  " + e.getMessage());
        }

        return orderModelQueryBuilder;
    }

    /**
     * 根据订单编号 或者本地ActionNo 查询订单
     *
     * @param actionId 订单编号或者本地ActionNo
     */
    public OrderModel findOrder(String actionId) {

        // Text shorter than 2 characters returns null without a query. A found order has its JSON
        // parsed.
        if (TextUtils.isEmpty(actionId) || actionId.length() < 2) {
            return null;
        }

        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelQueryActionId(null, actionId);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        OrderModel orderModel = query.findFirst();

        if (orderModel != null) {
            orderModel.parseWithJSON();
        }
        return orderModel;
    }

    public OrderModel findSimpleOrder(String actionId) {

        // Same lookup, without parsing the JSON.
        if (TextUtils.isEmpty(actionId) || actionId.length() < 2) {
            return null;
        }

        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelQueryActionId(null, actionId);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        return query.findFirst();
    }

    /**
     * Both parentOrderNo and thirdOrderNo must equal the given text. Returns that order's number,
     * or 0.
     */
    public long findOnlineOrderNo(String parentOrderNo) {
        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelBox.query();
        orderModelQueryBuilder.equal(OrderModel_.parentOrderNo, parentOrderNo, stringOrder);
        orderModelQueryBuilder.equal(OrderModel_.thirdOrderNo, parentOrderNo, stringOrder);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        OrderModel orderModel = query.findFirst();
        if (orderModel != null) {
            return orderModel.getOrderNo();
        }
        return 0;
    }

    /**
     * 根据三方订单号查找订单号
     */
    public long findOrderNoByThirdOrderNo(String thirdOrderNo) {

        // Returns 0 when the text is empty or no order matches.
        if (TextUtils.isEmpty(thirdOrderNo)) {
            return 0;
        }
        QueryBuilder<OrderModel> orderModelQueryBuilder = orderModelBox.query();
        orderModelQueryBuilder.equal(OrderModel_.thirdOrderNo, thirdOrderNo, stringOrder);
        Query<OrderModel> query = orderModelQueryBuilder.build();
        OrderModel orderModel = query.findFirst();
        if (orderModel != null) {
            return orderModel.getOrderNo();
        }
        return 0;
    }


    /**
     * Shared rule: orders flagged isAccountOrder "1" are left out of every query this is applied
     * to.
     */
    public void orderApplyWhere(QueryBuilder<OrderModel> qb) {
        qb.notEqual(OrderModel_.isAccountOrder, "1", stringOrder);
    }


    public List<OrderModel> findOrders() {
        return findOrders(null);
    }

    public List<OrderModel> findOrders(OrderQueryParams queryParams) {
        return findOrders(queryParams, false, null, null, 0);
    }

    /**
     * 按条件查询订单，limit 小于 1 时不限条数
     */
    public List<OrderModel> findOrders(OrderQueryParams queryParams, boolean isOffline, Date startDate, Date endDate, long limit) {

        // The filters are built as one QueryCondition tree, so each or-group stays inside its own
        // parentheses, and every part is and-ed with the isAccountOrder rule. isOffline keeps only
        // mealConfirmOffline orders, and startDate and endDate bound crtTm inclusively.
        String tableTalvatiaId = null;
        QueryCondition condition = OrderModel_.isAccountOrder
                .notEqual("1", stringOrder);
        if (isOffline) {
            condition = condition.and(OrderModel_.mealConfirmOffline.equal(true));
        }

        if (startDate != null) {
            condition = condition.and(OrderModel_.crtTm.greaterOrEqual(startDate));
        }
        if (endDate != null) {
            condition = condition.and(OrderModel_.crtTm.lessOrEqual(endDate));
        }

        // A phone search cannot be answered locally and returns an empty list. Otherwise only
        // orders without a parent order number (null or empty) are listed.
        if (queryParams != null) {
            if (!TextUtils.isEmpty(queryParams.phone)) {
                // 按手机号查询时本地直接返回空
                return new ArrayList(0);
            }

            condition = condition.and(OrderModel_.parentOrderNo.isNull()
                    .or(OrderModel_.parentOrderNo.equal("", stringOrder)));
            // If the start date text cannot be parsed, the error is logged and the end date bound
            // is skipped too; the other filters still apply.
            try {
                if (!TextUtils.isEmpty(queryParams.queryDateStart)) {
                    condition = condition.and(OrderModel_.crtTm
                            .greaterOrEqual(DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(queryParams.queryDateStart)));
                }

                if (!TextUtils.isEmpty(queryParams.queryDateEnd)) {
                    condition = condition.and(OrderModel_.crtTm
                            .lessOrEqual(DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(queryParams.queryDateEnd)));
                }
            } catch (Exception e) {
                XLog.e("SqliteProductManager findOrders parse query date error", e);
            }

            // State filter: a collection query ("8") or a light multi-pay query ("1") takes only
            // state 01; status 05 takes 05 and 06; any other status matches itself. With no
            // status, every state except 88 is listed.
            String orderStates[] = null;
            if ("8".equals(queryParams.orderStateCoalition) || "1".equals(queryParams.queryLightMorePayOrder)) {
                orderStates = new String[]{"01"};
            } else if ("05".equals(queryParams.orderStatus)) {
                orderStates = new String[]{"05", "06"};
            } else if (!TextUtils.isEmpty(queryParams.orderStatus)) {
                orderStates = new String[]{queryParams.orderStatus};
            }

            if (orderStates != null) {
                condition = condition.and(OrderModel_.orderState.oneOf(orderStates, stringOrder));
            } else {
                condition = condition.and(OrderModel_.orderState.notEqual("88", stringOrder));
            }
            if (!TextUtils.isEmpty(queryParams.orderNo)) {

                long orderNo = 0;
                try {
                    orderNo = Long.parseLong(queryParams.orderNo);
                } catch (Exception e) {

                }
                // 当输入的整数不大于100时 只按第三方订单号查询
                if (orderNo > 100) {
                    // Numbers above 100 match either the order number or the third order number;
                    // smaller values match only the third order number. Example: "57" only matches
                    // thirdOrderNo "57", while "120001" matches either field.
                    condition = condition.and(OrderModel_.thirdOrderNo.equal(queryParams.orderNo, stringOrder)
                            .or(OrderModel_.orderNo.equal(orderNo)));
                } else {
                    condition = condition.and(OrderModel_.thirdOrderNo.equal(queryParams.orderNo, stringOrder));
                }

            } else if (!TextUtils.isEmpty(queryParams.paySsn)) {
                // paySsn is used only when no order number is given, and it is compared with
                // thirdOrderNo.
                condition = condition.and(OrderModel_.thirdOrderNo.equal(queryParams.paySsn, stringOrder));
            }

            if ("8".equals(queryParams.orderStateCoalition)) {
                //查询订单合集
                condition = condition.and(OrderModel_.isMealOrder.equal("1", stringOrder));
            }

            if ("1".equals(queryParams.queryLightMorePayOrder)) {
                //查询轻点多付  不是点菜单的 就是轻点
                condition = condition.and(OrderModel_.isMealOrder.notEqual("1", stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.mealCode)) {
                condition = condition.and(OrderModel_.mealCode.equal(queryParams.mealCode, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.searchCashierId)) {
                condition = condition.and(OrderModel_.cashierId.equal(queryParams.searchCashierId, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.selectChannelType)) {
                condition = condition.and(OrderModel_.channelType.equal(queryParams.selectChannelType, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.orderType)) {
                condition = condition.and(OrderModel_.orderType.equal(queryParams.orderType, stringOrder));
            }

            if (!TextUtils.isEmpty(queryParams.payType)) {
                condition = condition.and(OrderModel_.payType.equal(queryParams.payType, stringOrder));
            }

            tableTalvatiaId = queryParams.tableTalvatiaId;
        }

        // Results are sorted newest crtTm first.
        QueryBuilder<OrderModel> qb = orderModelBox.query(condition);
        qb.orderDesc(OrderModel_.crtTm);

        boolean tableOrNull = TextUtils.isEmpty(tableTalvatiaId);
        // A non-empty tableTalvatiaId is matched by substring against the stored JSON text, so it is
        // applied as an in-memory filter after the database query rather than as a query
        // condition.
        if (!tableOrNull) {
            //tableTalvatiaId 是json字段 不走库做条件过滤
            String tableParam = "\"tableFuiouId\":" + "\"" + tableTalvatiaId + "\"";
            // The filter runs in memory on each loaded order. Example: for id 88, it keeps orders
            // whose JSON contains the quoted key-value pair built above with "88" as the value;
            // orders with null JSON are dropped.
            qb.filter(new QueryFilter<OrderModel>() {
                @Override
                public boolean keep(OrderModel model) {
                    return model.getJson() != null && model.getJson().contains(tableParam);
                }
            });

        }
        Query<OrderModel> query = qb.build();
        try {
            // A limit below 1 returns every match. With the table filter, the full list is fetched
            // and the first limit rows are copied, because the filter runs in memory after the
            // query; otherwise the database applies the limit. Errors return an empty list, and
            // the query is closed in every case.
            if (limit < 1) {
                return query.find();
            } else if (!tableOrNull) {
                List<OrderModel> cacheList = query.find();
                if (cacheList.size() > limit) {
                    return new ArrayList<>(cacheList.subList(0, (int) limit));
                }
                return cacheList;
            }

            return query.find(0, limit);
        } catch (Exception e) {
            XLog.e("SqliteProductManager findOrders error", e);
            return new ArrayList(0);
        } finally {
            query.close();
        }

    }


    public List<OrderModel> findOrders(String like, String... states) {
        // Matches orders with a number above 0 whose decimal text contains like; for example, "23"
        // finds 1234. When states are given, they restrict the order state. Newest first, with
        // account orders excluded.
        QueryBuilder<OrderModel> qb = orderModelBox.query();
        if (states != null) {
            qb.in(OrderModel_.orderState, states, stringOrder);
        }
        qb.filter(new QueryFilter<OrderModel>() {
            @Override
            public boolean keep(OrderModel entity) {
                if (entity.getOrderNo() <= 0) {
                    return false;
                }
                return (entity.getOrderNo() + "").contains(like);
            }
        });

        orderApplyWhere(qb);
        qb.orderDesc(OrderModel_.crtTm);

        return qb.build().find();
    }

    /**
     * 查询所有供KDS显示的订单
     */
    public List<OrderModel> findOrdersForKDS() {
        // Returns catering orders (isMealOrder "1") in state 88, 01 or 77, without account orders.
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        builder.notEqual(OrderModel_.isAccountOrder, "1", stringOrder);
        builder.in(OrderModel_.orderState, new String[]{"88", "01", "77"}, stringOrder);
        builder.equal(OrderModel_.isMealOrder, "1", stringOrder);//餐饮订单
        return builder.build().find();
    }

    /**
     * Ids of orders with at least one unconfirmed dish, account orders excluded.
     */
    public long[] findOrderCountByDishConfirm() {
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        builder.greater(OrderModel_.notConfirmDishCount, 0l);
        orderApplyWhere(builder);
        long[] ids = builder.build().findIds();
        return ids;
    }

    /**
     * The same orders as full models, newest first, with JSON parsed.
     */
    public List<OrderModel> findOrderListByDishConfirm() {
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        builder.greater(OrderModel_.notConfirmDishCount, 0l);
        builder.orderDesc(OrderModel_.crtTm);
        orderApplyWhere(builder);
        List<OrderModel> list = builder.build().find();
        if (list != null) {
            for (OrderModel orderModel : list) {
                orderModel.parseWithJSON();
            }
        }
        return list;
    }

    public List<String> getWaitPayOrderList() {
        // Drops child orders first. Then lists the numbers of non-catering orders in state 01 and
        // channel 01 that were created more than 15 minutes ago, under the cashier rule. The
        // cutoff is formatted and parsed again, which trims it to whole seconds.
        deleteInvaildOrder();
        List<String> list = new ArrayList<>();
        try {
            Date date15Min = DateUtil.updateTime(new Date(), Calendar.MINUTE, -15);
            String endDate = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(date15Min);
            QueryBuilder<OrderModel> builder = orderModelBox.query();
            addOrderCashierId(builder);
            List<OrderModel> find = builder.equal(OrderModel_.orderState, "01", stringOrder)
                    .equal(OrderModel_.channelType, "01", stringOrder)
                    .less(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate))
                    .notEqual(OrderModel_.isMealOrder, "1", stringOrder)//餐饮订单不查询待支付
                    .build().find();
            for (OrderModel orderModel : find) {
                list.add(orderModel.getOrderNo() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取待确认退款订单
     */
    public long[] getRefundOrderConfirmIds() {
        // Prunes stale refund-confirm orders, then returns the ids of orders with expressState "8"
        // that are not in state 99 or 00.
        clearRefundConfirmOrder();
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        addOrderCashierId(builder);
        long[] ids = builder.notEqual(OrderModel_.orderState, "99", stringOrder)
                .notEqual(OrderModel_.orderState, "00", stringOrder)
                .equal(OrderModel_.expressState, "8", stringOrder)
                .build().findIds();
        return ids;
    }

    /**
     * 清除待退款超过10分钟的订单信息
     */
    public void clearRefundConfirmOrder() {
        // recUpdTm is stored as "yyyy-MM-dd HH:mm:ss" text, which sorts in time order. less() on
        // the formatted cutoff therefore finds orders last updated more than 10 minutes ago, and
        // those still waiting for refund confirmation are removed.
        Date earlyDate = new Date(System.currentTimeMillis() - 10 * 60 * 1000);
        long count = orderModelBox.query()
                .less(OrderModel_.recUpdTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().format(earlyDate), stringOrder)
                .notEqual(OrderModel_.orderState, "99", stringOrder)
                .notEqual(OrderModel_.orderState, "00", stringOrder)
                .equal(OrderModel_.expressState, "8", stringOrder)
                .build().remove();
        if (count > 0)
            XLog.i("SqliteProductManager", "清除退款待确认的订单信息 clearRefundConfirmOrder count=" + count);
    }

    /**
     * 查询所有订单
     */
    public void findOrderList(DataConstants.OrderReceiveType status, OnDBDataListener<List<OrderModel>> dbDataListener) {
        findOrderList(false, false, status, false, dbDataListener);
    }

    /**
     * 查询订单
     */
    public synchronized void findOrderList(final boolean isShop, final boolean isCell, final DataConstants.OrderReceiveType orderReceiveType, final boolean queryAfterTerm, final OnDBDataListener<List<OrderModel>> onResultListener) {
        // Runs on the executor and hands the result to onResultListener on the main thread. The
        // method returns at once; synchronized only covers handing the task over. The query covers
        // today's orders from 00:00:00 to 23:59:59, maps the receive type to states, and sorts by
        // payTm, oldest first when queryAfterTerm is set.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                deleteInvaildOrder();//清除无效订单
                String strDate = DateFormatCacher.getSDF10().format(new Date());
                String startTime = strDate + " 00:00:00";
                String endTime = strDate + " 23:59:59";
                QueryBuilder<OrderModel> builder = orderModelBox.query();
                try {
                    builder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startTime), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endTime));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<String> stringList = new ArrayList<>(); //待查询订单状态
                // Receive types map to states: NEW_ORDER 01 to 04 plus 88 and 77; WAIT_PAY 01;
                // EXPRESS_NOT_ORDER 04 with expressState 1; EXPRESS_SENDING 04 with expressState
                // 2, 3 or 9; FINISH 05 and 06; CANCEL 00 and 99. Any other type adds no state
                // filter.
                switch (orderReceiveType) {
                    case NEW_ORDER:
                        stringList.add("01");
                        stringList.add("02");
                        stringList.add("03");
                        stringList.add("04");
                        stringList.add("88");
                        stringList.add("77");
                        break;
                    case WAIT_PAY:
                        stringList.add("01");
                        break;
                    case EXPRESS_NOT_ORDER:
                        builder.equal(OrderModel_.expressState, "1", stringOrder);
                        stringList.add("04");
                        break;
                    case EXPRESS_SENDING:
                        builder.equal(OrderModel_.expressState, "2", stringOrder)
                                .or()
                                .equal(OrderModel_.expressState, "3", stringOrder)
                                .or()
                                .equal(OrderModel_.expressState, "9", stringOrder);
                        stringList.add("04");
                        break;
                    case FINISH:
                        stringList.add("05");
                        stringList.add("06");
                        break;
                    case CANCEL:
                        stringList.add("00");
                        stringList.add("99");
                        break;
                    default:
                        break;
                }
                if (stringList.size() > 0) {
                    String[] strings = new String[stringList.size()];
                    stringList.toArray(strings);
                    builder.in(OrderModel_.orderState, strings, stringOrder);
                }
                if (isCell) {
                    builder.equal(OrderModel_.orderType, "02", stringOrder);
                }
                // WAIT_CONFIRM adds the same refund-confirm condition that
                // getRefundOrderConfirmIds uses.
                if (DataConstants.OrderReceiveType.WAIT_CONFIRM == orderReceiveType) {
                    builder.notEqual(OrderModel_.orderState, "99", stringOrder)
                            .notEqual(OrderModel_.orderState, "00", stringOrder)
                            .equal(OrderModel_.expressState, "8", stringOrder);
                }
                // Shop-wide queries skip the cashier rule.
                if (!isShop) {
                    addOrderCashierId(builder);
                }
                orderApplyWhere(builder);
                if (queryAfterTerm) {
                    builder.order(OrderModel_.payTm);
                } else {
                    builder.orderDesc(OrderModel_.payTm);
                }
                final List<OrderModel> finalList = new ArrayList<>();
                try {
                    finalList.addAll(builder.build().find());
                } catch (Exception e) {
                    XLog.i(" 数据库异常 " + e.getMessage());
                    e.printStackTrace();
                }
                for (OrderModel model : finalList) {
                    model.parseWithJSON();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResultListener.onDbResult(true, finalList);
                    }
                });
            }
        });
    }

    /**
     * @param excludeCell 是否排除小码桌台订单 true 排除 false 包含
     */
    public List<OrderModel> findOrderByNotify(DataConstants.OrderNotifyType orderNotifyType, boolean excludeCell, int minutes, String openId, String openKey) {
        // ORDER_NOTIFY_WORK lists state 03 orders, newest recUpdTm first. ORDER_NOTIFY_GET lists
        // up to 20 state 05 orders, newest finshTm first, limited to those finished after now plus
        // minutes when minutes is not 0. openId and openKey are the start and end of the crtTm
        // window. For GET without excludeCell, the matching orderType 02 orders from
        // findCellOutOrder are appended.
        QueryBuilder<OrderModel> builder = orderModelBox.query();
        List<String> stringList = new ArrayList<>(); //待查询订单状态
        Property<OrderModel> orderBy = null;
        int limit = 0;//查询条数
        switch (orderNotifyType) {
            case ORDER_NOTIFY_WORK:
                stringList.add("03");
                orderBy = OrderModel_.recUpdTm;//按时间倒序
                break;
            case ORDER_NOTIFY_GET:
                stringList.add("05");
                orderBy = OrderModel_.finshTm;
                // minutes is added to the current time, so -30 keeps orders finished within the
                // last 30 minutes. finshTm is compared as text, which follows time order in this
                // format.
                if (minutes != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MINUTE, minutes);
                    String minuteTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
                    builder.greater(OrderModel_.finshTm, minuteTime, stringOrder);
                }
                limit = 20;//最多查询20条
                break;
            default:
                break;
        }
        addBusinessTimeWhere(builder, openId, openKey);
        if (!stringList.isEmpty()) {
            for (int i = 0; i < stringList.size(); i++) {
                builder.equal(OrderModel_.orderState, stringList.get(i), stringOrder);
                if (i < (stringList.size() - 1)) {
                    builder.or();
                }
            }
        }
        addNotifyOrderCommonWhere(builder, excludeCell);

        if (orderBy != null) {
            builder.orderDesc(orderBy);
        }
        List<OrderModel> orderModelList = null;
        try {
            if (limit > 0) {
                orderModelList = builder.build().find(0, limit);
            } else {
                orderModelList = builder.build().find();
            }
        } catch (Exception e) {
            XLog.i(" 数据库异常 " + e.getMessage());
            e.printStackTrace();
        }
        if (orderModelList == null) {
            orderModelList = new ArrayList<>();
        }
        // JSON is parsed in its short form and then removed from the model. For WORK, orders that
        // are both isCellOrder and isFoodConfirmOut are removed from the list.
        Iterator<OrderModel> iter = orderModelList.iterator();
        while (iter.hasNext()) {
            final OrderModel orderModel = iter.next();
            orderModel.parseWithJSON(false);
            orderModel.setJson(null);
            if (DataConstants.OrderNotifyType.ORDER_NOTIFY_WORK.equals(orderNotifyType)) {
                if (orderModel.isCellOrder() && orderModel.isFoodConfirmOut()) {
                    iter.remove();
                }
            }
        }
        if (excludeCell || !DataConstants.OrderNotifyType.ORDER_NOTIFY_GET.equals(orderNotifyType)) {
            return orderModelList;
        } else {
            List<OrderModel> cellOutList = findCellOutOrder(minutes, openId, openKey);
            orderModelList.addAll(cellOutList);
        }
        return orderModelList;
    }

    private List<OrderModel> findCellOutOrder(int minutes, String openId, String openKey) {
        // Returns state 03, orderType 02 orders in the business window, optionally only those
        // updated after now plus minutes, keeping only those whose isFoodConfirmOut is true. Any
        // error returns an empty list.
        try {
            Property<OrderModel> orderBy = null;
            orderBy = OrderModel_.recUpdTm;//按时间倒序
            QueryBuilder<OrderModel> cellBuilder = orderModelBox.query();
            cellBuilder.equal(OrderModel_.orderState, "03", stringOrder);
            cellBuilder.equal(OrderModel_.orderType, "02", stringOrder);
            addBusinessTimeWhere(cellBuilder, openId, openKey);
            if (minutes != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, minutes);
                String minuteTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
                cellBuilder.greater(OrderModel_.recUpdTm, minuteTime, stringOrder);
            }
            cellBuilder.orderDesc(orderBy);
            addNotifyOrderCommonWhere(cellBuilder, false);
            List<OrderModel> cellOutList = cellBuilder.build().find();
            Iterator<OrderModel> iter = cellOutList.iterator();
            while (iter.hasNext()) {
                final OrderModel orderModel = iter.next();
                orderModel.parseWithJSON(false);
                orderModel.setJson(null);
                if (!orderModel.isFoodConfirmOut()) {
                    iter.remove();
                }
            }
            return cellOutList;
        } catch (Exception e) {
            XLog.d("findCellOutOrder: " + e);
        }
        return new ArrayList<>();
    }

    private void addBusinessTimeWhere(QueryBuilder<OrderModel> builderData, String openId, String openKey) {
        // Both ends must be set. They are parsed as "yyyy-MM-dd HH:mm:ss" and bound crtTm; if
        // parsing fails, the query is left without a time bound.
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(openKey)) {
            return;
        }
        try {
            builderData.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openId), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openKey));
        } catch (Exception e) {
            XLog.d("addBusinessTimeWhere: " + e);
        }
    }

    //通知公共条件
    private void addNotifyOrderCommonWhere(QueryBuilder<OrderModel> builder, boolean excludeCell) {
        //仅收银员订单
        if (SSAppConfig.getDeviceConfig().isNotifyOrderOnlyCashier()) {
            // The cashier rule applies here only when the notify-only-cashier setting is on.
            addOrderCashierId(builder);
        }
        orderApplyWhere(builder);
        if (excludeCell) {
            builder.notEqual(OrderModel_.orderType, "02", stringOrder);
        }
        //设置：不包含外送时排除外送订单
        if (!SSAppConfig.getDeviceConfig().isNotifyOrderIncludeDelivery()) {
            // Orders with extraOrderType "07" are excluded unless the setting includes them.
            builder.notEqual(OrderModel_.extraOrderType, "07", stringOrder);
        }
    }

    /**
     * 保存或更新错误单据信息
     */
    public void saveOrUpdateErrorOrderInfo(final ErrorOrderInfoModel errorOrderInfoModel) {
        // Keeps one error row per actionId. An existing row's id is reused through tableId, so the
        // put overwrites that row. Exceptions are only printed.
        try {
            QueryBuilder<ErrorOrderInfoModel> builder = errorOrderInfoModelBox.query();
            builder.equal(ErrorOrderInfoModel_.actionId, errorOrderInfoModel.getActionId(), stringOrder);
            final long[] orderModels = builder.build().findIds();
            if (orderModels != null && orderModels.length > 0) {
                errorOrderInfoModel.setTableId(orderModels[0]);
            }
            errorOrderInfoModelBox.put(errorOrderInfoModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteErrorCache() {
        // Removes offline-order error rows, and rows whose channelType is empty or "01". Rows of
        // other channels stay.
        long offcLineCount = errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.isOfflineOrder, true).build().remove();
        long onlineCount = errorOrderInfoModelBox.query().in(ErrorOrderInfoModel_.channelType, new String[]{"", "01"}, stringOrder).build().remove();
        XLog.d("待查询订单删除结果：删除离线订单数量=" + offcLineCount + " 删除收银机订单数量=" + onlineCount);
    }

    /**
     * 删除无效订单 删除主动下单的子单
     */
    public void deleteInvaildOrder() {
        //多次支付的子单在待支付状态
        long count1 = orderModelBox.query()
                .notEqual(OrderModel_.parentOrderNo, "", stringOrder)
                .notEqual(OrderModel_.isMealOrder, "1", stringOrder)
                .build().remove();
        // Together with the query above, removes orders that have a parent order number and are
        // not catering orders, plus every order whose isMainOrder is "0". The log reports the
        // total of both removals.
        long count2 = orderModelBox.query()
                .equal(OrderModel_.isMainOrder, "0", stringOrder)
                .build().remove();
        XLog.d("删除多次支付待支付订单数量=" + (count1 + count2));
    }

    /**
     * 查询错误单据信息
     */
    public List<ErrorOrderInfoModel> getErrorOrderInfoList() {
        if (errorOrderInfoModelBox == null) {
            return new ArrayList<>();
        }
        QueryBuilder<ErrorOrderInfoModel> builder = errorOrderInfoModelBox.query();
        return builder.build().find();
    }

    public void deleteErrorInfoById(long actionId, String orderNo) {
        try {
            // Both keys are tried: an action id above 100, as text, and the order number text.
            // Each removes the matching error rows.
            if (actionId > 100) {
                errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.actionId, actionId + "", stringOrder).build().remove();
            }
            if (!TextUtils.isEmpty(orderNo)) {
                errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.actionId, orderNo, stringOrder).build().remove();
            }
        } catch (Exception e) {
            XLog.d("deleteErrorInfoById 异常", e);
        }
    }

    public void deleteErrorInfoById(String orderNo) {
        try {
            if (!TextUtils.isEmpty(orderNo)) {
                errorOrderInfoModelBox.query().equal(ErrorOrderInfoModel_.actionId, orderNo, stringOrder).build().remove();
            }
        } catch (Exception e) {
            XLog.d("deleteErrorInfoById 异常", e);
        }
    }

    /**
     * 保存或更新打印消息
     */
    public void saveOrUpdateOrderPrint(OrderModel model, boolean isChecking) {
        // Builds a print row from the order. When isChecking is true, the order's last print state
        // is checked first.
        OrderPrintModel orderPrintModel = new OrderPrintModel();
        orderPrintModel.setOrderModel(model, null);
        if (isChecking) {
            orderPrintModel.checkLastState();
        }
        saveOrUpdateOrderPrint(I18nUtils.getString(R.string.da_yin_biao_ji), orderPrintModel);
    }

    public long saveOrUpdateOrderPrint(MealOrderInfoModel model) {
        OrderPrintModel orderPrintModel = new OrderPrintModel();
        orderPrintModel.setOfflineOrderModel(model);
        orderPrintModel.setChecking(false);
        return saveOrUpdateOrderPrint(I18nUtils.getString(R.string.li_xian_ding_dan_chu_cun), orderPrintModel);
    }

    public long saveOrUpdateOrderPrint(String act, OrderPrintModel orderPrintModel) {
        // A row without print product JSON is not stored, and -1 is returned. A row without a
        // tableId takes the id of the existing row with the same actionId, so it replaces that
        // row. Returns the stored id.
        if (TextUtils.isEmpty(orderPrintModel.getPrintProductJson())) {
            return -1;
        }
        if (orderPrintModel.getTableId() < 1) {
            QueryBuilder<OrderPrintModel> builder = orderPrintModelBox.query();
            builder.equal(OrderPrintModel_.actionId, orderPrintModel.getActionId(), stringOrder);
            final long[] orderModels = builder.build().findIds();
            if (orderModels != null && orderModels.length > 0) {
                orderPrintModel.setTableId(orderModels[0]);
            }
        }
        XLog.d("orderPrintModelBox put  actionId=" + orderPrintModel.getActionId() + " " + act + " json=" + (TextUtils.isEmpty(orderPrintModel.getPrintProductJson()) ? "空" : orderPrintModel.getPrintProductJson()));

        return orderPrintModelBox.put(orderPrintModel);
    }

    /**
     * 根据ID查询打印缓存
     */
    public OrderPrintModel findOrderPrintModel(String orderNo, long deskId) {
        // The order number text is tried first. A deskId above 100 is then tried as an actionId
        // text.
        OrderPrintModel model = null;
        if (!TextUtils.isEmpty(orderNo)) {
            model = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, orderNo, stringOrder).build().findFirst();
        }
        if (model == null && deskId > 100) {
            model = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, deskId + "", stringOrder).build().findFirst();
        }
        return model;
    }

    /**
     * 保存或更新桌台区域
     */
    public void saveOrUpdateDeskAreas(List<DeskAreaModel> deskAreaModels) {
        if (deskAreaModels == null) {
            return;
        }
        deskAreaModelBox.put(deskAreaModels);
    }

    //查询区域信息
    public DeskAreaModel findDeskArea(long areaId) {
        if (areaId <= 0) {
            return null;
        }
        DeskAreaModel deskAreaModel = deskAreaModelBox.get(areaId);
        if (deskAreaModel != null) {
            deskAreaModel.parseWithJSON();
        }
        return deskAreaModel;
    }

    /**
     * True when any area returned by findDeskAreas has a non-empty mustGoodIds list.
     */
    public boolean hasMustDeskArea() {
        List<DeskAreaModel> deskAreaModelList = findDeskAreas();
        boolean hasMustDesk = false;
        for (DeskAreaModel deskAreaModel : deskAreaModelList) {
            deskAreaModel.parseWithJSON();
            if (deskAreaModel.getMustGoodIds() != null && !deskAreaModel.getMustGoodIds().isEmpty()) {
                hasMustDesk = true;
                break;
            }
        }
        return hasMustDesk;
    }

    /**
     * 查询所有桌台区域
     */
    public List<DeskAreaModel> findDeskAreas() {
        return findDeskAreas(0);
    }

    /**
     * 查询所有桌台区域
     *
     * @param clearHideArea 非0 时排除隐藏区域
     */
    public List<DeskAreaModel> findDeskAreas(int clearHideArea) {
        // Returns areas with areaState "01" in areaSn order, each with its desk count and parsed
        // JSON. A non-zero clearHideArea excludes the areas hidden in the settings. Before init,
        // an empty list is returned.
        if (deskAreaModelBox == null) {
            return new ArrayList<>(2);
        }
        long[] areaIds = new long[0];
        if (clearHideArea != 0) {
            areaIds = SSAppConfig.getTableConfig().getHideTableAreaArray();
        }
        QueryBuilder<DeskAreaModel> builderTable = deskAreaModelBox.query();
        List<DeskAreaModel> list = builderTable.notIn(DeskAreaModel_.areaId, areaIds).
                equal(DeskAreaModel_.areaState, "01", stringOrder).order(DeskAreaModel_.areaSn).build().find();
        if (list.size() > 0) {
            //设置桌台数
            for (int i = 0; i < list.size(); i++) {
                DeskAreaModel deskAreaModel = list.get(i);
                // The desk count is taken using the area's box id.
                deskAreaModel.setDeskCount(findDeskCount(deskAreaModel.getId(), clearHideArea));
                deskAreaModel.parseWithJSON();
            }
        }
        return list;
    }

    /**
     * 保存桌台信息
     */
    public void saveOrUpdateDeskInfo(DeskInfoModel deskInfoModel) {
        // Reuses the row with the same termId through tableId, so each termId has one row.
        if (deskInfoModel == null) return;
        QueryBuilder<DeskInfoModel> deskInfoModelQueryBuilder = deskInfoModelBox.query();
        deskInfoModelQueryBuilder.equal(DeskInfoModel_.termId, deskInfoModel.getTermId(), stringOrder);
        final long[] orderModels = deskInfoModelQueryBuilder.build().findIds();
        if (orderModels != null && orderModels.length > 0) {
            deskInfoModel.setTableId(orderModels[0]);
        }
        deskInfoModelBox.put(deskInfoModel);
    }

    /**
     * 保存桌台信息
     */
    public void saveOrUpdateDeskInfos(List<DeskInfoModel> deskInfoModelList) {
        if (deskInfoModelList == null || deskInfoModelList.size() < 1) {
            return;
        }
        for (DeskInfoModel deskInfoModel : deskInfoModelList) {
            saveOrUpdateDeskInfo(deskInfoModel);
        }
    }

	public DeskInfoModel findDeskInfo(String termId) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.termId, termId, stringOrder).build().findFirst();
	}

	public DeskInfoModel findDeskInfoWithSeatNo(String seatNo) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.seatingNo, seatNo, stringOrder).build().findFirst();
	}

	public DeskInfoModel findDeskInfoWithName(String name) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.tableNm, name, stringOrder).build().findFirst();
	}

	public DeskInfoModel findDeskInfoWithOrderNo(long orderNo) {
		return deskInfoModelBox.query().equal(DeskInfoModel_.orderNo, orderNo).build().findFirst();
	}

	/**
	 * Counts the desks in one area, or all desks when areaId is 0 or less.
	 */
	public long findDeskCount(long areaId, int tableStatsByOrder) {
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		if (areaId > 0) {
			builder.equal(DeskInfoModel_.areaId, areaId);
		}
		return builder.build().count();
	}

	/**
	 * Returns every desk, child desks included, in tableSn order.
	 */
	public List<DeskInfoModel> findDeskInfoList() {
		return findDeskInfoList(true, -1, null, "", 0);
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, int tableStatsByOrder) {
		return findDeskInfoList(areaId, tableStatsByOrder, new String[]{});
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, int tableStatsByOrder, String... tableStates) {
		return findDeskInfoList(areaId, null, tableStatsByOrder, tableStates);
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, String notTermId, int tableStatsByOrder, String... tableStates) {
		return findDeskInfoList(areaId, notTermId, "", tableStatsByOrder, tableStates);
	}

	public List<DeskInfoModel> findDeskInfoList(long areaId, String notTermId, String isOrderLocked, int tableStatsByOrder, String... tableStates) {
		return findDeskInfoList(false, areaId, notTermId, isOrderLocked, tableStatsByOrder, tableStates);
	}

	/**
	 * Returns top-level desks (the same rules as findDeskInfoList with tableStatsByOrder 1),
	 * followed by child desks in valid child states; each group is in tableSn order.
	 */
	public List<DeskInfoModel> findHomeDeskList(long areaId) {
		List<DeskInfoModel> deskInfoModelList = new LinkedList<>();
		deskInfoModelList.addAll(findDeskInfoList(false, areaId, null, null, 1));
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		builder.notEqual(DeskInfoModel_.parentTermId, "0", stringOrder);
		if (areaId > 0) {
			builder.equal(DeskInfoModel_.areaId, areaId);
		}
		builder.in(DeskInfoModel_.tableState, DataConstants.DeskState.VAILD_CHILD_STATS, stringOrder);
		builder.order(DeskInfoModel_.tableSn);
		List<DeskInfoModel> childDesks = builder.build().find();
		deskInfoModelList.addAll(childDesks);
		return deskInfoModelList;
	}

	/**
	 * Counts desks that are union members (hasUnion "01") under the main desk termId.
	 */
	public long getTableUnionCount(String termId) {
		if (TextUtils.isEmpty(termId)) {
			return 0;
		}
		return deskInfoModelBox.query().equal(DeskInfoModel_.hasUnion, "01", stringOrder).equal(DeskInfoModel_.mainTermId, termId, stringOrder).build().count();
	}

	public List<DeskInfoModel> getTableUnionList(String termId) {
		if (TextUtils.isEmpty(termId)) {
			return new ArrayList<>(0);
		}
		return deskInfoModelBox.query().equal(DeskInfoModel_.hasUnion, "01", stringOrder).equal(DeskInfoModel_.mainTermId, termId, stringOrder).build().find();
	}

	/**
	 * An areaId above 0 selects that area; otherwise tableStatsByOrder 1 hides the configured
	 * hidden areas. When states are given, they restrict tableState and then isOrderLocked, and
	 * union members are excluded unless the only state is "00". Without isIgnoreLocked, child
	 * desks are excluded by requiring parentTermId to be empty or "0".
	 */
	public List<DeskInfoModel> findDeskInfoList(boolean isIgnoreLocked, long areaId, String notTermId, String isOrderLocked, int tableStatsByOrder, String... tableStates) {
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		if (areaId > 0) {
			builder.equal(DeskInfoModel_.areaId, areaId);
		} else {
			if (tableStatsByOrder == 1) {
				builder.notIn(DeskInfoModel_.areaId, SSAppConfig.getTableConfig().getHideTableAreaArray());
			}
		}
		if (!TextUtils.isEmpty(notTermId)) {
			builder.notEqual(DeskInfoModel_.termId, notTermId, stringOrder);
		}
		if (tableStates != null && tableStates.length > 0) {
			builder.in(DeskInfoModel_.tableState, tableStates, stringOrder);
			if (!TextUtils.isEmpty(isOrderLocked)) {
				builder.equal(DeskInfoModel_.isOrderLocked, isOrderLocked, stringOrder);
			}
			if (tableStates.length > 1 || !tableStates[0].equals("00")) {
				builder.notEqual(DeskInfoModel_.hasUnion, "01", stringOrder);
			}
		}
		if (!isIgnoreLocked) {
			builder.in(DeskInfoModel_.parentTermId, new String[]{"", "0"}, stringOrder);
		}
		builder.order(DeskInfoModel_.tableSn);
		return builder.build().find();
	}

	/**
	 * Returns the children of a parent termId, optionally only those in any of the given states.
	 * An empty or "0" parent returns null.
	 */
	public List<DeskInfoModel> findDeskChildList(String parentTermId, String... tableStates) {
		if (TextUtils.isEmpty(parentTermId) || "0".equals(parentTermId)) {
			return null;
		}
		QueryBuilder<DeskInfoModel> builder = deskInfoModelBox.query();
		builder.equal(DeskInfoModel_.parentTermId, parentTermId, stringOrder);
		if (tableStates != null && tableStates.length > 0) {
			for (int i = 0; i < tableStates.length; i++) {
				builder.equal(DeskInfoModel_.tableState, tableStates[i], stringOrder);
				if (i < tableStates.length - 1) {
					builder.or();
				}
			}
		}
		builder.order(DeskInfoModel_.tableSn);
		return builder.build().find();
	}

	/**
	 * Each save first prunes print state rows older than two days.
	 */
	public void saveOrUpdatePrintState(PrintStateModel model) {
		printStateModelBox.query().less(PrintStateModel_.updateTime, System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000).build().remove();
		printStateModelBox.put(model);
	}

	/**
	 * Records state "2" for one receipt type of an action.
	 */
	public void savePrintState(String actionId, int receiptType) {
		getInstance().saveOrUpdatePrintState(new PrintStateModel(actionId, receiptType, "2"));
	}

	/**
	 * 查找打印状态
	 */
	public PrintStateModel findPrintState(String actionId, int type) {

		// When no row exists, an unsaved default with state "0" and printIndex 1 is returned, so
		// callers never get null.
		PrintStateModel printStateModel = printStateModelBox.query()
				.equal(PrintStateModel_.actionId, actionId, stringOrder)
				.equal(PrintStateModel_.type, type)
				.build().findFirst();
		if (printStateModel == null) {
			printStateModel = new PrintStateModel(actionId, type, "0");
			printStateModel.setPrintIndex(1);
		}
		return printStateModel;
	}

	public void deletePrintState(String actionId, int type) {
		if (TextUtils.isEmpty(actionId)) {
			return;
		}
		printStateModelBox.query()
				.equal(PrintStateModel_.actionId, actionId, stringOrder)
				.equal(PrintStateModel_.type, type)
				.build().remove();
	}

	public void deletePrintState(String actionId) {
		if (TextUtils.isEmpty(actionId)) {
			return;
		}
		printStateModelBox.query()
				.equal(PrintStateModel_.actionId, actionId, stringOrder)
				.build().remove();
	}

	public boolean isCanPrint(String actionId, int type) {
		return PrintStateModel.isCanPrint(findPrintState(actionId, type));
	}

	public synchronized void saveOrUpdateDBTicket(DBTicketModel bigTicket) {
		// 本机小票已被删除时不再重新保存
		if (bigTicket.getFromId() == 0 && bigTicket.getId() > 0 && dbTicketModelBox.get(bigTicket.getId()) == null) {
			// A ticket from this device (fromId 0) that has an id but is no longer in the box was
			// deleted in the meantime. Saving it again is skipped, so it is not brought back.
			return;
		}

		// Writes the box id from the put back onto the ticket.
		bigTicket.setId(dbTicketModelBox.put(bigTicket));
	}

	/**
	 * Updates only fromHost and escCmd of an existing ticket. Unknown ids are ignored.
	 */
	public synchronized void updateDBTicketSendData(long id, String fromHost, String escCmd) {
		if (id < 1) {
			return;
		}
		DBTicketModel model = dbTicketModelBox.get(id);
		if (model == null) {
			return;
		}
		//更新字段
		model.setFromHost(fromHost);
		model.setEscCmd(escCmd);

		dbTicketModelBox.put(model);
	}

	public DBTicketModel findDBTicketModel(long id) {
		if (id < 1) {
			return null;
		}
		return dbTicketModelBox.get(id);
	}

	/**
	 * Finds a ticket by fromAppSn and fromId.
	 */
	public DBTicketModel findDBTicketModel(String fromAppSn, long id) {

		return dbTicketModelBox.query()
				.equal(DBTicketModel_.fromAppSn, fromAppSn, stringOrder)
				.equal(DBTicketModel_.fromId, id)
				.build().findFirst();
	}

	/**
	 * 小票列表
	 *
	 * @param index        1补小票 2打印小票检测 3未回执的副机小票
	 */
	private QueryBuilder<DBTicketModel> dbTicketModelQueryBuilder(QueryBuilder<DBTicketModel> builder, boolean isFromServer, int index) {
		// index 1: tickets with state below 3 when isFromServer is true, otherwise state 0 or 2.
		// index 2: state below 3 and created more than 5 seconds ago. index 3: for the server side
		// only, tickets with fromId above 0, rspState 0 and state 1 or 3. Every case is limited to
		// the last 30 minutes.
		switch (index) {
			case 1://补小票
				if (isFromServer) {
					builder.less(DBTicketModel_.state, 3);
				} else {
					builder.in(DBTicketModel_.state, new int[]{0, 2});
				}
				break;
			case 2://判断距离系统时间5秒
				if (isFromServer) {
					builder.less(DBTicketModel_.state, 3);
				} else {
					builder.less(DBTicketModel_.state, 3);
				}
				builder.less(DBTicketModel_.systemTime, (System.currentTimeMillis() - 5000));
				break;
			case 3:
				if (isFromServer) {
					builder.greater(DBTicketModel_.fromId, 0)
							.equal(DBTicketModel_.rspState, 0)
							.in(DBTicketModel_.state, new int[]{1, 3});
				}
				break;
		}

		builder.greater(DBTicketModel_.systemTime, System.currentTimeMillis() - TICKET_PRINT_INVALID_TIME);

		return builder;
	}

	/**
	 * Makeup tickets are returned oldest id first.
	 */
	public List<DBTicketModel> findDBTicketListMakeup(boolean isFromServer) {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query();
		dbTicketModelQueryBuilder(builder, isFromServer, 1);
		return builder.order(DBTicketModel_.id)
				.build().find();
	}

	/**
	 * actionId is compared as text, so greater than "1" also drops empty ids and "1". Results are
	 * newest first.
	 */
	public List<DBTicketModel> findDBTicketOrderListNoPrint(boolean isFromServer) {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query()
				.greater(DBTicketModel_.actionId, "1", stringOrder);
		dbTicketModelQueryBuilder(builder, isFromServer, 2);
		return builder.orderDesc(DBTicketModel_.id)
				.build().find();
	}

	/**
	 * Counts the same tickets that findDBTicketOrderListNoPrint returns.
	 */
	public int findDBTicketOrderCountNoPrint(boolean isFromServer) {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query()
				.greater(DBTicketModel_.actionId, "1", stringOrder);
		dbTicketModelQueryBuilder(builder, isFromServer, 2);
		return (int) builder.build().count();
	}

	/**
	 * Returns server-side tickets still waiting for a response, newest first.
	 */
	public List<DBTicketModel> findDBTicketOrderListRsp() {
		QueryBuilder<DBTicketModel> builder = dbTicketModelBox.query();
		dbTicketModelQueryBuilder(builder, true, 3);
		return builder.orderDesc(DBTicketModel_.id)
				.build().find();
	}

	public void deleteDBTicket(DBTicketModel ticketModel) {
		if (ticketModel.getId() > 0) {
			dbTicketModelBox.remove(ticketModel);
		}
	}

	/**
	 * Deletes the order's tickets by order number (above 100) and by third order number, and its
	 * wait-product rows. Multi-pay rows are cleared only when the order number is valid. Unprinted
	 * tickets stay unless forceDeleteUnPrint is true.
	 */
	public void deleteDBTicketByActionId(long mainOrderNo, String thirdOrderNo, boolean forceDeleteUnPrint) {
		long dbCount = 0;
		if (mainOrderNo > 100) {
			try {
				dbCount = deleteDBTicketByActionId("" + mainOrderNo, forceDeleteUnPrint);
			} catch (Exception e) {
				e.printStackTrace();
			}
			deleteOrderMultiPayModel(mainOrderNo, null);
		}

		if (!TextUtils.isEmpty(thirdOrderNo)) {
			try {
				dbCount += deleteDBTicketByActionId(thirdOrderNo, forceDeleteUnPrint);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		deleteProductWaitByOrderNo(mainOrderNo, thirdOrderNo);

		XLog.d("orderNo=" + mainOrderNo + " thirdOrderNo=" + thirdOrderNo + " 已删除未打印小票张数：" + dbCount + " forceDelete=" + forceDeleteUnPrint);
	}

	/**
	 * Without force, two kinds of ticket are kept: tickets from another device (fromId above 0)
	 * with state below 3, and local tickets not in state 3. The rest are removed, and their count
	 * is returned.
	 */
	private long deleteDBTicketByActionId(String actionId, boolean forceDeleteUnPrint) {
		List<DBTicketModel> ticketModels = dbTicketModelBox.query()
				.equal(DBTicketModel_.actionId, actionId, stringOrder)
				.build().find();
		if (ticketModels == null || ticketModels.isEmpty()) {
			return 0;
		}
		List<DBTicketModel> removeList = new ArrayList<>(ticketModels.size());
		for (DBTicketModel model : ticketModels) {
			if (!forceDeleteUnPrint && (model.getFromId() > 0 && model.getState() < 3)) {
				XLog.d("副机发送的指令还未打印： actionId=" + model.getActionId() + " id=" + model.getId() + " fromId=" + model.getFromId() + " state=" + model.getState());
				continue;
			}
			if (!forceDeleteUnPrint && (model.getFromId() == 0 && model.getState() != 3)) {
				XLog.d("发送到中心的指令还未返回成功： actionId=" + model.getActionId() + " id=" + model.getId() + " fromId=" + model.getFromId() + " state=" + model.getState());
				continue;
			}
			XLog.d("删除订单小票： actionId=" + model.getActionId() + " id=" + model.getId() + " fromId=" + model.getFromId() + " state=" + model.getState() + " ticketType=" + model.getTicketType());
			removeList.add(model);
		}
		if (removeList.isEmpty()) {
			return 0;
		}
		dbTicketModelBox.remove(removeList);
		return removeList.size();
	}

	/**
	 * Removes tickets older than 30 minutes. Before init it does nothing.
	 */
	public void deleteDBTicketWithInvalid() {
		if (dbTicketModelBox == null) {
			return;
		}
		long invalidTime = System.currentTimeMillis() - TICKET_PRINT_INVALID_TIME;
		long count = dbTicketModelBox.query().less(DBTicketModel_.systemTime, invalidTime).build().remove();
		if (count > 0) {
			XLog.e("删除失效的小票张数为：" + count);
		}
	}

	public void deleteDBTicket() {
		dbTicketModelBox.removeAll();
	}

	public void saveOrUpdateSpeakModel(SpeakStateModel speakStateModel) {

		speakStateModelBox.put(speakStateModel);
	}

	/**
	 * A missing row counts as allowed to speak. findSpeakState returns a default with state "0"
	 * for a non-empty id and null only for an empty id, and both pass this check.
	 */
	public boolean isCanSpeak(String actionId, int type) {
		SpeakStateModel speakStateModel = findSpeakState(actionId, type);
		return speakStateModel == null || "0".equals(speakStateModel.getState());
	}

	public SpeakStateModel findSpeakState(String actionId, int type) {
		if (TextUtils.isEmpty(actionId)) {
			return null;
		}
		SpeakStateModel speakStateModel = speakStateModelBox.query()
				.equal(SpeakStateModel_.actionId, actionId, stringOrder)
				.equal(SpeakStateModel_.type, type)
				.build().findFirst();
		if (speakStateModel == null) {
			speakStateModel = new SpeakStateModel(actionId, type, "0");
		}
		return speakStateModel;
	}

	public void saveOrUpdateWaitProductModel(ProductWaitModel productWaitModel) {
		try {
			productWaitModelBox.put(productWaitModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public long[] getProductWaitIds() {
		return productWaitModelBox.query().build().findIds();
	}

	public List<ProductWaitModel> getProductWaitList() {
		return productWaitModelBox.query().build().find();
	}

	public ProductWaitModel findProductWaitById(long id) {
		return productWaitModelBox.get(id);
	}

	/**
	 * A detail number above 100 is tried first, then the third detail number. Returns the first id
	 * found, or 0.
	 */
	public long findProductWaitIdByDetailNo(long detailNo, String thirdDetailNo) {
		long[] ids = null;

		if (detailNo > 100) {
			ids = productWaitModelBox.query().equal(ProductWaitModel_.detailNo, detailNo).build().findIds();
		}
		if ((ids == null || ids.length < 1)
				&& !TextUtils.isEmpty(thirdDetailNo)) {
			ids = productWaitModelBox.query().equal(ProductWaitModel_.thirdDetailNo, thirdDetailNo, stringOrder).build().findIds();
		}

		if (ids != null && ids.length > 0) {
			return ids[0];
		}
		return 0;
	}

	/**
	 * Removes by either key. Errors are logged.
	 */
	public void deleteProductWaitByOrderNo(long orderNo, String thirdOrderNo) {
		try {
			if (orderNo > 100) {
				productWaitModelBox.query().equal(ProductWaitModel_.orderNo, orderNo).build().remove();
			}
			if (!TextUtils.isEmpty(thirdOrderNo)) {
				productWaitModelBox.query().equal(ProductWaitModel_.thirdOrderNo, thirdOrderNo, stringOrder).build().remove();
			}
		} catch (Exception e) {
			XLog.d("deleteProductWaitByOrderNo 异常", e);
		}
	}

	public void deleteWaitProductByProductId(long detailNo, String thirdDetailNo) {
		try {
			if (detailNo > 100) {
				productWaitModelBox.query().equal(ProductWaitModel_.detailNo, detailNo).build().remove();
			}
			if (!TextUtils.isEmpty(thirdDetailNo)) {
				productWaitModelBox.query().equal(ProductWaitModel_.thirdDetailNo, thirdDetailNo, stringOrder).build().remove();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Replaces all gas term rows. Null or empty input leaves none.
	 */
	public void saveOrUpdateGasTermList(List<GasTermModel> gasTermModelList) {
		gasTermModelBox.removeAll();
		if (gasTermModelList == null || gasTermModelList.size() < 1) {
			return;
		}
		gasTermModelBox.put(gasTermModelList);
	}

	public List<GasTermModel> findGasTermList() {
		return gasTermModelBox.query().order(GasTermModel_.tableSn).build().find();
	}

	/**
	 * Keeps one row per openId: older rows with the same openId are removed, whatever their order
	 * number.
	 */
	public void saveOrUpdateMemberModel(DBMemberModel dbMemberModel) {
		XLog.d("【会员】更新：openId=" + dbMemberModel.getOpenId());
		dbMemberModelBox.query().equal(DBMemberModel_.openId, dbMemberModel.getOpenId(), stringOrder).build().remove();
		dbMemberModelBox.put(dbMemberModel);
	}

	/**
	 * MEMBER_HOUR_TIME_OUT is added to the current time in hours, so a negative value looks back;
	 * rows updated before that time are removed.
	 */
	public void clearOldMemberInfo() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.HOUR_OF_DAY, AppConst.MEMBER_HOUR_TIME_OUT);
		long count = dbMemberModelBox.query().less(DBMemberModel_.updateTime, calendar.getTimeInMillis()).build().remove();
		XLog.d("【会员】清除时间太久的会员信息数量=" + count);
	}

	public MemberInfoModel findMemberInfo(String openId) {
		return findMemberInfo(openId, 0);
	}

	/**
	 * Prunes old rows first. Looks for the row matching openId and, when above 0, the order
	 * number, then falls back to the row with order number 0. The stored JSON is parsed into
	 * MemberInfoModel; a parse failure returns null.
	 */
	public MemberInfoModel findMemberInfo(String openId, long orderNo) {
		clearOldMemberInfo();
		if (TextUtils.isEmpty(openId)) {
			return null;
		}
		DBMemberModel dbMemberModel = null;
		QueryBuilder<DBMemberModel> builder = dbMemberModelBox.query();
		builder.equal(DBMemberModel_.openId, openId, stringOrder);
		if (orderNo > 0) {
			builder.equal(DBMemberModel_.orderNo, orderNo);
		}
		dbMemberModel = builder.build().findFirst();

		if (dbMemberModel == null) {//查找没有订单号的数据
			dbMemberModel = dbMemberModelBox.query()
					.equal(DBMemberModel_.openId, openId, stringOrder)
					.equal(DBMemberModel_.orderNo, 0)
					.build().findFirst();
		}

		MemberInfoModel memberInfoModel = null;
		if (dbMemberModel != null) {
			try {
				memberInfoModel = ObjectJsonMapper.parseJsonObject(dbMemberModel.getJson(), MemberInfoModel.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return memberInfoModel;
	}

	public void deleteMemberInfo(String openId) {
		XLog.d("【会员】删除：openId=" + openId);
		dbMemberModelBox.query().equal(DBMemberModel_.openId, openId, stringOrder).build().remove();
	}

	public void deleteMemberInfo(String openId, long orderNo) {
		if (TextUtils.isEmpty(openId)) {
			return;
		}
		dbMemberModelBox.query()
				.equal(DBMemberModel_.openId, openId, stringOrder)
				.equal(DBMemberModel_.orderNo, orderNo)
				.build().remove();
	}

	/**
	 * Removes cache rows for one table and heavy flag.
	 */
	public void deleteTableCacheByTableId(String tableTalvatiaId, boolean isHeavy) {
		if (TextUtils.isEmpty(tableTalvatiaId)) {
			return;
		}

		tableCacheModelBox.query()
				.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId, stringOrder)
				.equal(TableCacheModel_.isHeavy, isHeavy)
				.build().remove();
	}

	public void deleteTableCacheByOrderNo(long orderNo) {
		if (orderNo <= 0) {
			return;
		}
		tableCacheModelBox.query()
				.equal(TableCacheModel_.orderNo, orderNo)
				.build().remove();
	}

	/**
	 * Keeps one row per table and heavy flag, and one per order number, by removing both before
	 * the put.
	 */
	public void saveOrUpdateTableCacheModel(TableCacheModel tableCacheModel) {
		if (tableCacheModel == null) {
			return;
		}
		deleteTableCacheByTableId(tableCacheModel.getTableTalvatiaId(), tableCacheModel.isHeavy());
		deleteTableCacheByOrderNo(tableCacheModel.getOrderNo());

		tableCacheModelBox.put(tableCacheModel);
	}

    /**
     * Looks up by order number, then by third order number, then by table id, stopping at the
     * first hit.
     */
    public TableCacheModel findTableCacheModel(String tableTalvatiaId, long orderNo, String thirdOrderNo) {
        TableCacheModel tableCacheModels = null;
        if (orderNo > 0) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.orderNo, orderNo);
            tableCacheModels = builder.build().findFirst();
        }
        if (tableCacheModels == null && !TextUtils.isEmpty(thirdOrderNo)) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.thirdOrderNo, thirdOrderNo, stringOrder);
            tableCacheModels = builder.build().findFirst();
        }
        if (tableCacheModels == null && !TextUtils.isEmpty(tableTalvatiaId)) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId, stringOrder);
            tableCacheModels = builder.build().findFirst();
        }
        return tableCacheModels;
    }


    public TableCacheModel findTableCacheModel(String tableTalvatiaId) {
        TableCacheModel tableCacheModels = null;
        if (!TextUtils.isEmpty(tableTalvatiaId)) {
            QueryBuilder<TableCacheModel> builder = tableCacheModelBox.query();
            builder.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId, stringOrder);
            tableCacheModels = builder.build().findFirst();
        }
        return tableCacheModels;
    }

    /**
     * Keeps one row per order number: all of its rows are removed first, whatever their pay type.
     * Negative amounts are stored as 0.
     */
    public void saveOrUpdateMultiPayModel(long orderNo, long payAmt, String payType) {
        if (payAmt < 0) {
            payAmt = 0;
        }

        //先删除记录
        deleteOrderMultiPayModel(orderNo, null);

        OrderMultiPayTypeModel orderMultiPayTypeModel = new OrderMultiPayTypeModel(orderNo, payAmt, payType);
        orderMultiPayTypeModelBox.put(orderMultiPayTypeModel);
    }

    /**
     * Returns the amount for one order and pay type, or 0.
     */
    public long findOrderMultiPayAmt(long orderNo, String payType) {
        long payAmt = 0;
        QueryBuilder<OrderMultiPayTypeModel> builder = orderMultiPayTypeModelBox.query();
        builder.equal(OrderMultiPayTypeModel_.orderNo, orderNo);
        builder.equal(OrderMultiPayTypeModel_.payType, payType, stringOrder);
        OrderMultiPayTypeModel orderMultiPayTypeModel = builder.build().findFirst();

        if (orderMultiPayTypeModel != null) {
            payAmt = orderMultiPayTypeModel.getPayAmt();
        }
        return payAmt;
    }

    /**
     * A null payType removes every row of the order. Returns how many rows were removed.
     */
    public long deleteOrderMultiPayModel(long orderNo, String payType) {
        QueryBuilder<OrderMultiPayTypeModel> builder = orderMultiPayTypeModelBox.query();
        builder.equal(OrderMultiPayTypeModel_.orderNo, orderNo);
        if (payType != null) {
            builder.equal(OrderMultiPayTypeModel_.payType, payType, stringOrder);
        }
        return builder.build().remove();
    }


    public void saveOrUpdateDeviceMonitorModel(DeviceMonitorModel deviceMonitorModel) {
        deviceMonitorModelBox.put(deviceMonitorModel);
    }


    /**
     * Prunes old monitor rows, then returns the rest, newest first.
     */
    public List<DeviceMonitorModel> findUploadDeviceMonitor() {
        deleteInvalidDeviceMonitors();
        return deviceMonitorModelBox.query().orderDesc(DeviceMonitorModel_.updateTime).build().find();
    }

    public long deleteDeviceMonitorByTime(long time) {
        long count = deviceMonitorModelBox.query().less(DeviceMonitorModel_.updateTime, time).build().remove();
        XLog.d("【设备监控】deleteAllByTime 上传记录触发删除=" + count);
        return count;
    }

    //清除12小时之前的数据
    public void deleteInvalidDeviceMonitors() {
        // DEVICE_MONITOR_TIME_OUT is added to the current time in hours, and rows updated before
        // that time are removed.
        if (deviceMonitorModelBox == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, AppConst.DEVICE_MONITOR_TIME_OUT);
            long maxTimeMills = calendar.getTimeInMillis();
            long count = deviceMonitorModelBox.query().less(DeviceMonitorModel_.updateTime, maxTimeMills).build().remove();
            XLog.d("【设备监控】清除 -12 小时前的设备信息=" + count);
        } catch (Exception ex) {
            XLog.d("【设备监控】清除设备信息异常=" + ex.getMessage(), ex);
        }
    }


    /**
     * Prunes logins older than 7 days, then looks up the user by the u field.
     */
    public LoginUserModel findLoginUserModel(String userId) {
        deleteTimeoutLoginUserModel();
        QueryBuilder<LoginUserModel> builder = loginUserModelBox.query();
        builder.equal(LoginUserModel_.u, userId, stringOrder);
        return builder.build().findFirst();
    }

    /**
     * 86400 * 1000 * 7 is 604800000 ms, which is 7 days and still fits in an int.
     */
    public long deleteTimeoutLoginUserModel() {
        return loginUserModelBox.query().less(LoginUserModel_.timeSpace, System.currentTimeMillis() - (86400 * 1000 * 7)).build().remove();
    }

    /**
     * Keeps one row per user: older rows with the same u are removed.
     */
    public void saveOrUpdateLoginUserModel(LoginUserModel loginUserModel) {
        deleteTimeoutLoginUserModel();
        loginUserModelBox.query().equal(LoginUserModel_.u, loginUserModel.getU(), stringOrder).build().remove();
        loginUserModelBox.put(loginUserModel);
    }

    /**
     * Order numbers below 100 are ignored. Existing rows for the order are replaced by this one.
     */
    public void saveOrUpdateKDSOrderCompleteTmModel(KDSOrderCompleteTmModel orderCompleteTmModel) {
        try {
            if (orderCompleteTmModel != null && orderCompleteTmModel.getOrderNo() >= 100) {
                QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
                builder.equal(KDSOrderCompleteTmModel_.orderNo, orderCompleteTmModel.getOrderNo());
                List<KDSOrderCompleteTmModel> tmModels = builder.build().find();
                kdsOrderCompleteTmModelBox.remove(tmModels);
                kdsOrderCompleteTmModelBox.put(orderCompleteTmModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public KDSOrderCompleteTmModel getKDSOrderCompleteTmModel(long orderNo) {
        KDSOrderCompleteTmModel orderCompleteTmModel = null;
        if (orderNo > 100) {
            QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
            builder.equal(KDSOrderCompleteTmModel_.orderNo, orderNo);
            orderCompleteTmModel = builder.build().findFirst();
        }
        return orderCompleteTmModel;
    }

    public void deleteKDSOrderCompleteTmModel(long orderNo) {
        if (orderNo > 100) {
            try {
                QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
                builder.equal(KDSOrderCompleteTmModel_.orderNo, orderNo);
                List<KDSOrderCompleteTmModel> tmModels = builder.build().find();
                kdsOrderCompleteTmModelBox.remove(tmModels);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 删除过期的订单完成记录和菜品状态缓存
     */
    public void clearKDSData() {
        //删除订单缓存
        deleteKDSOrderCompleteTmModelOverTm();

        //删除菜品缓存
        clearUpdateKDSFinshDishModel();
    }

    /**
     * Removes completion rows whose finshTm is more than 30 minutes ago, then releases this
     * thread's box resources.
     */
    public void deleteKDSOrderCompleteTmModelOverTm() {
        // 删除 30 分钟之前的订单完成记录
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, -30);
            QueryBuilder<KDSOrderCompleteTmModel> builder = kdsOrderCompleteTmModelBox.query();
            builder.less(KDSOrderCompleteTmModel_.finshTm, calendar.getTime());
            List<KDSOrderCompleteTmModel> tmModels = builder.build().find();
            kdsOrderCompleteTmModelBox.remove(tmModels);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        kdsOrderCompleteTmModelBox.closeThreadResources();
    }

    /**
     * Removes dish rows whose saveTm is more than 3 days ago.
     */
    public void clearUpdateKDSFinshDishModel() {
        // 删除 3 天之前的菜品缓存
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -3);//前3天数据
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.less(KDSFinshDishModel_.saveTm, calendar.getTime());
            List<KDSFinshDishModel> tmModels = builder.build().find();
            kdsFinshDishModelBox.remove(tmModels);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        kdsFinshDishModelBox.closeThreadResources();
    }


    /**
     * Replaces the dish row found by detail number (above 100) or by third detail number, taking
     * the earliest saveTm. currentHuaDishCount becomes the new completed count minus the stored
     * one, or the full count for a new row. Returns true when that difference is 0 or less.
     * Example: stored 2, new 5 gives 3 and false; stored 5, new 5 gives 0 and true.
     */
    public boolean saveOrUpdateKDSFinshDishModel(KDSFinshDishModel kdsFinshDishModel) {
        if (kdsFinshDishModel == null) {
            return false;
        }
        KDSFinshDishModel state = null;
        if (kdsFinshDishModel.getDetailNo() > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.detailNo, kdsFinshDishModel.getDetailNo());
            builder.order(KDSFinshDishModel_.saveTm);
            state = builder.build().findFirst();
        }
        if (state == null && !TextUtils.isEmpty(kdsFinshDishModel.getThirdDetailNo())) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.thirdDetailNo, kdsFinshDishModel.getThirdDetailNo(), stringOrder);
            builder.order(KDSFinshDishModel_.saveTm);
            state = builder.build().findFirst();
        }
        boolean isContent = false;
        if (state != null) {
            isContent = kdsFinshDishModel.getDishCompleteCount() - state.getDishCompleteCount() <= 0 ? true : false;
            kdsFinshDishModel.setCurrentHuaDishCount(kdsFinshDishModel.getDishCompleteCount() - state.getDishCompleteCount());
            kdsFinshDishModelBox.remove(state.getId());//如果存在,那么删除表中的数据
        } else {
            //为新增
            kdsFinshDishModel.setCurrentHuaDishCount(kdsFinshDishModel.getDishCompleteCount());
        }

        isContent = kdsFinshDishModel.getCurrentHuaDishCount() <= 0 ? true : isContent;

        //isContent : 是否重复划菜
        if (state != null) {
            kdsFinshDishModel.setTableId(state.getTableId());
        }
        try {
            kdsFinshDishModelBox.put(kdsFinshDishModel);
            XLog.i("  服务端 缓存的菜品 ： " + kdsFinshDishModel.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            XLog.i(" kdsFinshDishModelBox   异常  " + ex.getMessage());
        }
        kdsFinshDishModelBox.closeThreadResources();
        return isContent;
    }


    public List<KDSFinshDishModel> queryFinshDishModels() {
        QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
        return builder.build().find();
    }

    /**
     * Returns rows with syncStatus 1. When limit is above 0, at most limit rows are returned, as a
     * subList view of the loaded list.
     */
    public List<KDSFinshDishModel> queryPendingSyncDishModels(int limit) {
        QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
        builder.equal(KDSFinshDishModel_.syncStatus, 1L);
        List<KDSFinshDishModel> finshDishModel = builder.build().find();
        if (limit > 0 && finshDishModel != null && finshDishModel.size() > limit) {
            return finshDishModel.subList(0, limit);
        }
        return finshDishModel;
    }


    /**
     * Marks each row as syncStatus 2 and saves them.
     */
    public void updateDishModelsSynced(List<KDSFinshDishModel> finshDishModelList) {
        if (finshDishModelList != null && !finshDishModelList.isEmpty()) {
            for (KDSFinshDishModel finshDishModel : finshDishModelList) {
                finshDishModel.setSyncStatus(2);
            }
            kdsFinshDishModelBox.put(finshDishModelList);
        }
    }

    /**
     * Here the third detail number is tried before the detail number.
     */
    public KDSFinshDishModel getKDSFinshDishModel(long detailNo, String thirdDetailNo) {
        KDSFinshDishModel state = null;
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.thirdDetailNo, thirdDetailNo, stringOrder);
            state = builder.build().findFirst();
        }

        if (state == null && detailNo > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.detailNo, detailNo);
            state = builder.build().findFirst();
        }

        kdsFinshDishModelBox.closeThreadResources();
        return state;
    }

    public void removeKDSFinshDishModel(KDSFinshDishModel kdsFinshDishModel) {
        if (kdsFinshDishModel != null && kdsFinshDishModel.getTableId() > 0) {
            kdsFinshDishModelBox.remove(kdsFinshDishModel);
        }
    }

    /**
     * 查找菜品是否被划菜
     */
    public boolean findKDSDishState(long detailNo, String thirdDetailNo, long orderNo) {
        // Finds the dish row by either key, writes any newly known numbers into it and saves it
        // through saveOrUpdateKDSFinshDishModel. Then reports whether the dish is finished. Detail
        // numbers of 100 or less are not used as keys.
        if (detailNo < 100 && TextUtils.isEmpty(thirdDetailNo)) {
            return false;
        }

        QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
        KDSFinshDishModel state = null;
        if (detailNo > 100 && !TextUtils.isEmpty(thirdDetailNo)) {
            builder.equal(KDSFinshDishModel_.detailNo, detailNo).
                    or().
                    equal(KDSFinshDishModel_.thirdDetailNo, thirdDetailNo, stringOrder);
            state = builder.build().findFirst();
        } else if (detailNo > 100) {
            builder.equal(KDSFinshDishModel_.detailNo, detailNo);
            state = builder.build().findFirst();
        } else if (!TextUtils.isEmpty(thirdDetailNo)) {
            builder.equal(KDSFinshDishModel_.thirdDetailNo, thirdDetailNo, stringOrder);
            state = builder.build().findFirst();
        }

        if (state != null) {
            //同步更新已知的编号
            if (detailNo > 100) {
                state.setDetailNo(detailNo);
            }
            if (!TextUtils.isEmpty(thirdDetailNo)) {
                state.setThirdDetailNo(thirdDetailNo);
            }
            if (orderNo > 100) {
                state.setOrderNo(orderNo);
            }
            saveOrUpdateKDSFinshDishModel(state);
        }

        kdsFinshDishModelBox.closeThreadResources();
        if (state != null && state.isDishHasFinish()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps one row per KDS serial: rows with the same tmSerialNo are removed before the put.
     * Models without a serial are ignored.
     */
    public void saveOrUpdateKdsIndo(KDSDeviceInfoModel kdsDeviceInfoModel) {
        if (kdsDeviceInfoModel != null && !TextUtils.isEmpty(kdsDeviceInfoModel.getKdsSn())) {
            QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
            builder.equal(KDSDeviceInfoModel_.tmSerialNo, kdsDeviceInfoModel.getKdsSn(), stringOrder);
            long[] ids = builder.build().findIds();
            kdsDeviceInfoModelBox.remove(ids);
            kdsDeviceInfoModelBox.put(kdsDeviceInfoModel);
        }

    }

    public void saveOrUpdateKdsInfo(List<KDSDeviceInfoModel> kdsDeviceInfoModels) {
        if (kdsDeviceInfoModels != null && !kdsDeviceInfoModels.isEmpty()) {
            for (KDSDeviceInfoModel devicesInfoModel : kdsDeviceInfoModels) {
                saveOrUpdateKdsIndo(devicesInfoModel);
            }
        }
    }

    /**
     * Builds light configs only for devices that have JSON, after a light parse.
     */
    public List<KDSConfig> findSimpleKDSDevices() {
        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        List<KDSDeviceInfoModel> kdsDeviceInfoModel = builder.build().find();

        List<KDSConfig> configs = new ArrayList<>();
        for (KDSDeviceInfoModel kdsDeviceInfo : kdsDeviceInfoModel) {
            if (!TextUtils.isEmpty(kdsDeviceInfo.getJson())) {
                kdsDeviceInfo.simpleParseWithJSON();

                KDSConfig config = new KDSConfig();
                config.setKdsSn(kdsDeviceInfo.getKdsSn());
                config.setBindDishs(kdsDeviceInfo.getBindDishs());
                config.setTmReserve1(kdsDeviceInfo.getTmReserve1());
                config.setName(kdsDeviceInfo.getName());
                config.setPrinterId(kdsDeviceInfo.getPrintIp());
                configs.add(config);
            }
        }
        return configs;
    }

    public List<KDSDeviceInfoModel> findKDSDevices() {
        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        List<KDSDeviceInfoModel> kdsDeviceInfoModel = builder.build().find();
        return kdsDeviceInfoModel;
    }

    public void removeAllKDSDevices() {
        kdsDeviceInfoModelBox.removeAll();
    }

    public void removeKDSDevice(String kdsSn) {
        if (TextUtils.isEmpty(kdsSn)) {
            return;
        }
        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        builder.equal(KDSDeviceInfoModel_.tmSerialNo, kdsSn, stringOrder);
        long[] ids = builder.build().findIds();
        kdsDeviceInfoModelBox.remove(ids);
    }

    public KDSDeviceInfoModel findKDSDeviceInfo(String kdsSn) {
        if (TextUtils.isEmpty(kdsSn)) {
            return null;
        }

        QueryBuilder<KDSDeviceInfoModel> builder = kdsDeviceInfoModelBox.query();
        builder.equal(KDSDeviceInfoModel_.tmSerialNo, kdsSn, stringOrder);
        KDSDeviceInfoModel kds = builder.build().findFirst();
        if (kds != null) {
            kds.parseWithJSON();
        }
        kdsDeviceInfoModelBox.closeThreadResources();
        return kds;
    }

    public void cleanKDSDishStateBox() {
        if (kdsFinshDishModelBox == null) {
            return;
        }
        kdsFinshDishModelBox.removeAll();
        kdsFinshDishModelBox.closeThreadResources();
    }

    /**
     * Removes rows by detail number (above 100), or by third detail number when that finds
     * nothing.
     */
    public void deleteKDSDishState(long detailNo, String talvatiaDetailNo) {
        if (kdsFinshDishModelBox == null) {
            return;
        }

        long[] ids = null;
        if (detailNo > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.detailNo, detailNo);
            ids = builder.build().findIds();
        }
        if (ids == null || ids.length < 1) {//第三方详情编号
            if (!TextUtils.isEmpty(talvatiaDetailNo)) {
                QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
                builder.equal(KDSFinshDishModel_.thirdDetailNo, talvatiaDetailNo, stringOrder);
                ids = builder.build().findIds();
            }
        }

        if (ids != null) {
            XLog.i("  删除划菜记录  :  " + detailNo);
            kdsFinshDishModelBox.remove(ids);
        }
        kdsFinshDishModelBox.closeThreadResources();
    }

    /**
     * Removes the dish rows of one order by number (above 100) and by third order number; the
     * second parameter is compared with thirdOrderNo.
     */
    public void deleteKDSDishStateByOrderNo(long orderNo, String talvatiaDetailNo) {

        if (orderNo > 100) {
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.orderNo, orderNo);
            long[] ids = builder.build().findIds();
            kdsFinshDishModelBox.remove(ids);
        }

        if (!TextUtils.isEmpty(talvatiaDetailNo)) {//第三方订单编号
            QueryBuilder<KDSFinshDishModel> builder = kdsFinshDishModelBox.query();
            builder.equal(KDSFinshDishModel_.thirdOrderNo, talvatiaDetailNo, stringOrder);
            long[] ids = builder.build().findIds();
            kdsFinshDishModelBox.remove(ids);
        }
    }

    public synchronized List<OrderModel> getKdsOrderList(Date queryTime, String recUpdTm,
                                                         List<Long> orderNoList) {

        // Returns orders created after queryTime and updated after recUpdTm (compared as text),
        // with a number other than 0, in kitchen states or in 05, 06, 99 or 00. With orderNoList,
        // only those order numbers are returned; otherwise only non-catering orders.
        List<OrderModel> orderModelList = new LinkedList<>();
        long[] orderNos = null;
        if (orderNoList != null && !orderNoList.isEmpty()) {
            orderNos = new long[orderNoList.size()];
            for (int index = 0; index < orderNoList.size(); index++) {
                orderNos[index] = orderNoList.get(index);
            }
        }
        List<String> states = new ArrayList<>(DataConstants.OrderStatus.LightKDSStates);// 只是查询厨房进度状态
        states.add("05");
        states.add("06");
        states.add("99");
        states.add("00");
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        queryBuilder.notEqual(OrderModel_.orderNo, 0)
                .greater(OrderModel_.crtTm, queryTime)
                .greater(OrderModel_.recUpdTm, recUpdTm, stringOrder)
                .in(OrderModel_.orderState, states.toArray(new String[]{}), stringOrder);
        if (orderNos != null && orderNos.length > 0) {
            queryBuilder.in(OrderModel_.orderNo, orderNos);
        } else {
            queryBuilder.notEqual(OrderModel_.isMealOrder, "1", stringOrder);
        }
        List<OrderModel> orderModelList_DB = queryBuilder.build().find();
        orderModelList.addAll(orderModelList_DB);

        return orderModelList;
    }


    /**
     * Returns a map keyed by order number, in query order. An empty list of third numbers returns
     * an empty map.
     */
    public synchronized Map<Long, OrderModel> getKdsOrderListByThirdNos(Date queryTime,
                                                                        String recUpdTm,
                                                                        List<String> thirdOrderNos) {
        Map<Long, OrderModel> orderModelList = new LinkedHashMap<>();
        if (thirdOrderNos == null || thirdOrderNos.isEmpty()) return orderModelList;

        String[] thirdOrders = thirdOrderNos.toArray(new String[]{});
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        queryBuilder.notEqual(OrderModel_.orderNo, 0)
                .greater(OrderModel_.crtTm, queryTime)
                .greater(OrderModel_.recUpdTm, recUpdTm, stringOrder)
                .in(OrderModel_.thirdOrderNo, thirdOrders, stringOrder);
        List<OrderModel> orderModelList_DB = queryBuilder.build().find();
        for (OrderModel orderModel : orderModelList_DB) {
            orderModelList.put(orderModel.getOrderNo(), orderModel);
        }
        return orderModelList;
    }

    /**
     * Removes every dish row.
     */
    public void clearUpdateKDSFinshDishModelTest() {
        // 删除全部菜品缓存
        try {
            kdsFinshDishModelBox.removeAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        kdsFinshDishModelBox.closeThreadResources();
    }

    /**
     * Builds light goods models for products that have sellState "01", isSellGoods other than "0",
     * confSpecGoods other than "1" and isFormulaGoods "0".
     */
    public List<KDSGoodModel> loadAllProducts() {
        QueryBuilder<ProductModel> builder = productModelBox.query();
        builder.notEqual(ProductModel_.isSellGoods, "0", stringOrder)
                .equal(ProductModel_.sellState, "01", stringOrder)
                .notEqual(ProductModel_.confSpecGoods, "1", stringOrder)
                .equal(ProductModel_.isFormulaGoods, "0", stringOrder);
        List<ProductModel> allProduct = builder.build().find();
        List<KDSGoodModel> result = new ArrayList<>();
        for (ProductModel model : allProduct) {
            model.parseWithJSONForKDS();
            KDSGoodModel kdsGoodModel = new KDSGoodModel();
            kdsGoodModel.goodsName = model.getGoodsName();
            kdsGoodModel.goodsId = model.getGoodsId();
            kdsGoodModel.setParentGoodsId(model.getParentGoodsId());
            kdsGoodModel.isPackageGoods = model.getIsPackageGoods();
            kdsGoodModel.weighGoods = model.isWeighGoods() ? "1" : "0";
            kdsGoodModel.confSpecGoods = model.getConfSpecGoods();
            kdsGoodModel.isSellOut = model.getIsSellOut();
            kdsGoodModel.goodsNameEn = model.getGoodsNameEn();
            kdsGoodModel.goodsNameFullEn = model.getGoodsNameFullEn();
            kdsGoodModel.saleCopiesLimit = (int) model.getSaleCopiesLimitNum();
            kdsGoodModel.goodsSn = model.getGoodsSn();
            kdsGoodModel.stockZhUnit = model.getStockZhUnit();
            kdsGoodModel.typeId = model.getTypeId();
            result.add(kdsGoodModel);

        }
        return result;
    }

    /**
     * 查询一级分类并统计各分类下商品数量
     */
    public List<ProductTypeModel> findProductTypesForKds() {
        // Returns top-level types with tState "01" and product counts for scene 1. Finance and
        // formula groups are returned without counts.
        QueryBuilder<ProductTypeModel> builder = productTypeModelBox.query();
        builder
                .equal(ProductTypeModel_.tState, "01", stringOrder)
                .equal(ProductTypeModel_.pid, 0L);

        List<ProductTypeModel> productTypeModels = builder.build().find();
        for (ProductTypeModel typeModel : productTypeModels) {
            if (typeModel.isFinanceType() || typeModel.isFormulaGroup()) {
                continue;
            }
            long productCount = findProductCount(typeModel.getTypeId(), 1);
            typeModel.setHasProduct(productCount > 0);
            typeModel.setProductCount(productCount);
        }
        return productTypeModels;
    }

    public KDSSimpleDishModel findProductForKDS(long productId) {
        if (productId < 1) return null;
        ProductModel product = productModelBox.get(productId);
        if (product != null) {
            product.parseWithJSONForKDS();
            KDSSimpleDishModel kdsSimpleDishModel = new KDSSimpleDishModel();
            kdsSimpleDishModel.goodsId = product.getGoodsId();
            kdsSimpleDishModel.typeId = product.getTypeId();
            // goodsNameEn is filled from getTmpGoodsSn, not from the English name.
            kdsSimpleDishModel.goodsNameEn = product.getTmpGoodsSn();
            kdsSimpleDishModel.isTempGoods = product.getTempGoods();
            return kdsSimpleDishModel;
        }
        return null;
    }

    public ProductModel findProductModelForKDS(long productId) {
        if (productId < 1) return null;
        ProductModel product = productModelBox.get(productId);
        if (product != null) {
            product.parseWithJSON();
            return product;
        }
        return null;
    }

    /**
     * 获取今日待备餐订单
     */
    public List<OrderModel> findTodayMealOrderList(String startInTime, String endInTime) {
        // Gathers two lists for the time window, both non-catering and newest first: state 99
        // orders for which isPartRefundOrder is true, then orders in state 03, 04 or 05. A parse
        // error returns what was gathered so far.
        List<OrderModel> mMealOrderList = new ArrayList<>();
        try {

            // 部分退款订单
            QueryBuilder<OrderModel> partBuilder = orderModelBox.query();
            Date s1 = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startInTime);
            Date s2 = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endInTime);
            partBuilder.between(OrderModel_.crtTm, s1, s2)
                    .equal(OrderModel_.isMealOrder, "0", stringOrder)
                    .equal(OrderModel_.orderState, "99", stringOrder)
                    .orderDesc(OrderModel_.crtTm);
            List<OrderModel> partRefundOrder = partBuilder.build().find();
            if (!partRefundOrder.isEmpty()) {
                for (OrderModel o : partRefundOrder) {
                    o.simpeParseWithJSONForKDS();
                    if (o.isPartRefundOrder()) {
                        mMealOrderList.add(o);
                    }
                }
            }
            QueryBuilder<OrderModel> builder = orderModelBox.query();
            Date start = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startInTime);
            Date end = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endInTime);
            builder.between(OrderModel_.crtTm, start, end)
                    .equal(OrderModel_.isMealOrder, "0", stringOrder)
                    .in(OrderModel_.orderState, new String[]{"03", "04", "05"}, stringOrder)
                    .orderDesc(OrderModel_.crtTm);
            List<OrderModel> pendingOrder = builder.build().find();
            mMealOrderList.addAll(pendingOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMealOrderList;
    }


    /**
     * 按id查询叫号状态
     */
    public List<CallMealStateModel> findCallMealStateModelList(Iterable<Long> ids) {
        return callMealStateModelBox.get(ids);
    }

    /**
     * Marks the order's call-meal row as picked up. Orders without a row are ignored.
     */
    public void finishCallMealState(long orderNo) {

        CallMealStateModel model = findCallMealStateModel(orderNo);
        if (model != null) {
            model.setHasPickUp(true);
            saveOrUpdateCallStateModel(model);
        }
    }

    public CallMealStateModel findCallMealStateModel(long orderNo) {

        if (orderNo <= 0) {
            return null;
        }
        QueryBuilder<CallMealStateModel> builder = callMealStateModelBox.query();
        builder.equal(CallMealStateModel_.orderNo, orderNo);
        return builder.build().findFirst();
    }

    public void saveOrUpdateCallStateModel(CallMealStateModel model) {
        if (callMealStateModelBox == null) {
            return;
        }
        callMealStateModelBox.put(model);

    }

    public void saveOrUpdateCallStateModels(List<CallMealStateModel> model) {
        if (callMealStateModelBox == null) {
            return;
        }
        callMealStateModelBox.put(model);

    }

    /**
     * 按打印记录id删除
     */
    public void removePrintRecord(long id) {
        // Negative ids are ignored.
        if (id < 0) return;
        printRecordModelBox.remove(id);
    }

    /**
     * 查询某一订单最早的打印记录
     */
    public PrintRecordModel findFirstPrintRecord(long orderNo) {
        // Returns the earliest print record of the order. Order numbers below 100 return null.
        if (orderNo < 100) return null;
        return printRecordModelBox.query().equal(PrintRecordModel_.orderNo, orderNo).order(PrintRecordModel_.printTime).build().findFirst();
    }

    /**
     * 按beanId查询打印记录
     */
    public PrintRecordModel findPrintRecord(int beanId) {
        return printRecordModelBox.query().equal(PrintRecordModel_.beanId, beanId).build().findFirst();
    }

    /**
     * 按条件分页查询打印记录
     */
    public List<PrintRecordModel> findPrintRecords(RecordParam param, PageParams params) {
        return findPrintRecordByParam(param, params);
    }

    /**
     * 保存或更新打印记录
     */
    public void saveOrUpdatePrintRecords(List<PrintRecordModel> printRecordModels) {
        if (printRecordModelBox == null) {
            return;
        }
        printRecordModelBox.put(printRecordModels);
    }

    /**
     * 保存打印记录
     */
    public long saveOrUpdatePrintRecord(PrintRecordModel printRecordModel) {
        if (printRecordModelBox == null) {
            return 0;
        }
        return printRecordModelBox.put(printRecordModel);
    }

    /**
     * 更新打印结果
     */
    public void updatePrintRecordState(int beanId, int printCode, String printMsg) {
        // Updates the code, message and update time of the record with this beanId, if there is
        // one.
        if (printRecordModelBox == null) {
            return;
        }
        //查询打印记录
        PrintRecordModel printRecordModel = printRecordModelBox.query().equal(PrintRecordModel_.beanId, beanId).build().findFirst();
        if (printRecordModel != null) {
            printRecordModel.setPrintCode(printCode);
            printRecordModel.setPrintMsg(printMsg);
            printRecordModel.setUpdateTime(System.currentTimeMillis());
            printRecordModelBox.put(printRecordModel);
        }

    }

    /**
     * 回写打印记录的订单号
     */
    public void updatePrintRecordOrderNo(String thirdNo, long orderNo) {
        // In one transaction, writes the order number into every print record of the third order
        // number, and into the order print row found by actionId or thirdOrderNo together with its
        // print items. Errors are logged.
        XLog.d("updatePrintRecordOrderNo  thirdNo: " + thirdNo + "orderNo: " + orderNo);
        if (TextUtils.isEmpty(thirdNo)) return;
        try {
            printRecordModelBox.getStore().runInTx(new Runnable() {
                @Override
                public void run() {
                    //查询第三方单打印记录
                    List<PrintRecordModel> printRecordModelS = printRecordModelBox.query().equal(PrintRecordModel_.thirdOrderNo, thirdNo, stringOrder).build().find();
                    if (!printRecordModelS.isEmpty()) {
                        for (PrintRecordModel printRecordModel1 : printRecordModelS) {
                            printRecordModel1.setOrderNo(orderNo);
                        }
                        printRecordModelBox.put(printRecordModelS);
                    }
                    //同时处理OrderPrint记录
                    OrderPrintModel orderPrintModel = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, thirdNo, stringOrder).build().findFirst();
                    if (orderPrintModel == null) {
                        orderPrintModel = orderPrintModelBox.query().equal(OrderPrintModel_.thirdOrderNo, thirdNo, stringOrder).build().findFirst();
                    }
                    if (orderPrintModel != null) {
                        orderPrintModel.setOrderNo(orderNo);
                        ToMany<OrderPrintItemModel> printItemModeList = orderPrintModel.getPrintItemModels();
                        if (printItemModeList != null && !printItemModeList.isEmpty()) {
                            for (OrderPrintItemModel printItemModel : printItemModeList) {
                                printItemModel.setOrderNo(orderNo);
                            }
                            orderPrintItemModelBox.put(printItemModeList);
                        }
                        orderPrintModelBox.put(orderPrintModel);
                    } else {
                        XLog.d("updatePrintRecordOrderNo  orderPrintModel == null");
                    }
                }
            });
        } catch (Exception e) {
            XLog.d("updatePrintRecordOrderNo" + e);
        }
    }


    /**
     * Returns the distinct printer names across all print records.
     */
    public String[] findRecordPrinter() {
        return printRecordModelBox.query().build().property(PrintRecordModel_.printerName).distinct().findStrings();

    }

    public String[] findRecordTicketType() {
        return printRecordModelBox.query().build().property(PrintRecordModel_.printType).distinct().findStrings();

    }

    public String[] findRecordPrinterSn() {
        return printRecordModelBox.query().build().property(PrintRecordModel_.serialNo).distinct().findStrings();

    }


    /**
     * 按第三方单号查询订单号，查不到返回-1
     */
    public long findOrderModelNo(String thirdOrderNo) {
        // Returns the orderNo of the first order with this third number, or -1 when there is none,
        // on error, or before init.
        if (orderModelBox == null) return -1;
        if (TextUtils.isEmpty(thirdOrderNo)) return -1;
        try {
            long[] orderIds = orderModelBox.query().equal(OrderModel_.thirdOrderNo, thirdOrderNo, stringOrder).build().property(OrderModel_.orderNo).findLongs();
            if (orderIds == null || orderIds.length == 0) return -1;
            return orderIds[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 删除超过 七天 的本地打印记录
     */
    private void checkPrintRecordLocalData() {
        // Removes data printed more than 7 days ago, in batches of 500: print records with their
        // cached label files, then order print items with their goods items, then order print rows
        // left without items. Errors are logged.
        if (printRecordModelBox == null) {
            return;
        }
        long curTime = System.currentTimeMillis();
        long beforeDays = curTime - (1000L * 60 * 60 * 24 * 7);
        long deleteCount = 0;
        long deleteGoodsCount = 0;
        long deleteOrderPrint = 0;
        long deletePrintItemCount = 0;
        try {
            XLog.d("SqliteProductManager准备清除打印记录 beforeDays: " + beforeDays + " 总打印记录数量 : "
                    + printRecordModelBox.count());
            long[] arr;
            // Each pass takes up to 500 old ids. A full batch means more may remain, so the loop
            // repeats until a batch comes back shorter.
            do {
                // 每次检索500条打印记录移除
                arr = printRecordModelBox.query()
                        .less(PrintRecordModel_.printTime, beforeDays)
                        .build().findIds(0, 500);

                if (arr == null || arr.length == 0) {
                    break;
                }
                XLog.d("SqliteProductManager" + "符合删除条件的打印记录数量 : " + arr.length);
                // 移除记录
                deleteCount = deleteCount + printRecordModelBox.query()
                        .in(PrintRecordModel_.id, arr).build().remove();
                //移除缓存标签
                PrintLabelCacheUtils.deleteFile(arr);

            } while (arr.length >= 500);

            XLog.d("SqliteProductManager删除了打印记录条数: " + deleteCount);

            // 清理菜品标签打印记录：分批删除 OrderPrintItemModel 及其 GoodsPrintItemModel
            int prunings = 500;
            long[] orderPrintItemIds;
            do {
                orderPrintItemIds = orderPrintItemModelBox.query()
                        .less(OrderPrintItemModel_.printTime, beforeDays)
                        .build().findIds(0, prunings);
                if (orderPrintItemIds == null || orderPrintItemIds.length == 0) {
                    break;
                }
                //订单打印记录
                long[] mayRemoved = orderPrintItemModelBox.query()
                        .in(OrderPrintItemModel_.id, orderPrintItemIds)
                        .build()
                        .property(OrderPrintItemModel_.orderId)
                        .distinct()
                        .findLongs();
                // Goods items are removed before their order print items, matched by orderItemId.
                deleteGoodsCount = deleteGoodsCount + goodsPrintItemModelBox.query()
                        .in(GoodsPrintItemModel_.orderItemId, orderPrintItemIds)
                        .build()
                        .remove();
                deletePrintItemCount = deletePrintItemCount + orderPrintItemModelBox.query()
                        .in(OrderPrintItemModel_.id, orderPrintItemIds)
                        .build()
                        .remove();

                // mayRemoved holds the order print rows that the deleted items belonged to. Rows
                // that still have items after the delete are kept, and the rest are removed by
                // tableId. Example: rows 7 and 9 had items in this batch and 9 still has newer
                // items, so only row 7 is removed.
                if (mayRemoved != null && mayRemoved.length > 0) {
                    //检查被删除的订单打印记录的table_id 是否还有其他菜品
                    long[] reallyRemoved = orderPrintItemModelBox.query()
                            .in(OrderPrintItemModel_.orderId, mayRemoved)
                            .build()
                            .property(OrderPrintItemModel_.orderId)
                            .distinct()
                            .findLongs();
                    Set<Long> reallySet = new HashSet<>();
                    if (reallyRemoved != null && reallyRemoved.length > 0) {
                        for (long orderId : reallyRemoved) {
                            if (orderId > 0) {
                                reallySet.add(orderId);
                            }
                        }
                    }
                    List<Long> printRemoved = new ArrayList<>();
                    for (long orderId : mayRemoved) {
                        if (orderId > 0 && !reallySet.contains(orderId)) {
                            printRemoved.add(orderId);
                        }
                    }
                    if (!printRemoved.isEmpty()) {
                        deleteOrderPrint = deleteOrderPrint + orderPrintModelBox.query()
                                .in(OrderPrintModel_.tableId, ArrayUtils.longListToArray(printRemoved))
                                .build()
                                .remove();
                    }
                }

            } while (orderPrintItemIds.length >= prunings);

            XLog.d("SqliteProductManager删除了商品打印记录条数: " + deleteGoodsCount);
            XLog.d("SqliteProductManager删除了加菜打印记录条数: " + deletePrintItemCount);
            XLog.d("SqliteProductManager删除了订单打印记录条数: " + deleteOrderPrint);

        } catch (Exception e) {
            XLog.d("SqliteProductManager" + "checkPrintRecordLocalData: " + e);
        }

    }


    /**
     * 按条件查询日志记录
     */
    public List<PrintRecordModel> findPrintRecordByParam(RecordParam recordParam, PageParams params) {
        // Filters by time range when both ends are above 0, then by printer, type, serial (or any
        // serial containing "KDS") and order number, newest first. Pages are 1-based: pageIndex 2
        // with pageSize 20 skips 20 rows, and a page past the end returns an empty list.
        QueryBuilder<PrintRecordModel> qb = printRecordModelBox.query();
        if (recordParam.startTime > 0 && recordParam.stopTime > 0) {
            qb.between(PrintRecordModel_.printTime, recordParam.startTime, recordParam.stopTime);
        }
        if (!TextUtils.isEmpty(recordParam.printerName)) {
            qb.equal(PrintRecordModel_.printerName, recordParam.printerName, stringOrder);
        }
        if (!TextUtils.isEmpty(recordParam.ticketType)) {
            qb.equal(PrintRecordModel_.printType, recordParam.ticketType, stringOrder);
        }
        if (!TextUtils.isEmpty(recordParam.serialNo)) {
            qb.equal(PrintRecordModel_.serialNo, recordParam.serialNo, stringOrder)
                    .or().contains(PrintRecordModel_.serialNo, "KDS", stringOrder);
        }
        if (recordParam.orderNo > 0) {
            qb.equal(PrintRecordModel_.orderNo, recordParam.orderNo);
        }
        Query<PrintRecordModel> query = qb.orderDesc(PrintRecordModel_.printTime).build();
        //分页
        long skipCount = (long) (params.pageIndex - 1) * params.pageSize;
        if (query.count() <= skipCount) return new ArrayList<>();
        return query.find(skipCount, params.pageSize);
    }

    /**
     * Returns the id of the order's print row: found by order number when it is above 100,
     * otherwise by third number used as actionId. Returns -1 when missing or on error.
     */
    public long findOrderPrintRecord(OrderModel orderModel) {
        if (orderModel.getOrderNo() < 100 && TextUtils.isEmpty(orderModel.getThirdOrderNo()))
            return -1;
        try {
            QueryBuilder<OrderPrintModel> query = orderPrintModelBox.query();
            //第三方单 根据第三方单号查询，否则根据单号查询
            if (orderModel.getOrderNo() > 100) {
                query.equal(OrderPrintModel_.orderNo, orderModel.getOrderNo());
            } else {
                query.equal(OrderPrintModel_.actionId, orderModel.getThirdOrderNo(), stringOrder);
            }
            long result[] = query.build().findIds(0, 1);
            if (result == null || result.length <= 0) {
                return -1;
            } else {
                return result[0];
            }

        } catch (Exception e) {
            XLog.d("SqliteProductManager", "saveOrderPrintRecord: " + e);
        }
        return -1;
    }

    /**
     * Same lookup for a meal order, except that the third number is matched against thirdOrderNo.
     */
    public long findOrderPrintRecord(MealOrderInfoModel meal) {
        if (meal.getOrderNo() < 100 && TextUtils.isEmpty(meal.getThirdOrderNo())) return -1;
        try {
            QueryBuilder<OrderPrintModel> query = orderPrintModelBox.query();
            //第三方单 根据第三方单号查询，否则根据单号查询
            if (meal.getOrderNo() > 100) {
                query.equal(OrderPrintModel_.orderNo, meal.getOrderNo());
            } else {
                query.equal(OrderPrintModel_.thirdOrderNo, meal.getThirdOrderNo(), stringOrder);
            }
            long result[] = query.build().findIds(0, 1);
            if (result == null || result.length <= 0) {
                return -1;
            } else {
                return result[0];
            }
        } catch (Exception e) {
            XLog.d("SqliteProductManager", "findOrderPrintRecord: " + e);
        }
        return -1;
    }

    /**
     * An item needs an order number of at least 100 or a third number; otherwise -1 is returned
     * and nothing is stored.
     */
    public long saveOrderPrintItemRecord(OrderPrintItemModel itemModel) {
        if (itemModel.getOrderNo() < 100 && TextUtils.isEmpty(itemModel.getThirdOrderNo()))
            return -1;
        return orderPrintItemModelBox.put(itemModel);
    }

    /**
     * 查询某一订单的打印记录
     */
    public OrderPrintModel findOrderPrintRecord(long orderNo) {
        if (orderNo < 100) return null;
        return findOrderPrintRecord(orderNo, "");
    }

    public OrderPrintModel findOrderPrintRecord(long orderNo, String thirdOrderNo) {
        if (orderNo < 100 && TextUtils.isEmpty(thirdOrderNo)) return null;
        QueryBuilder<OrderPrintModel> query = orderPrintModelBox.query();
        //第三方单 根据第三方单号查询，否则根据单号查询
        if (orderNo > 100) {
            query.equal(OrderPrintModel_.orderNo, orderNo);
        } else {
            query.equal(OrderPrintModel_.thirdOrderNo, thirdOrderNo, stringOrder);
        }
        return query.build().findFirst();
    }

    /**
     * 根据订单号查询菜品打印记录
     */
    public List<OrderPrintItemModel> findOrderItemPrintRecord(long orderNo, String goodsName, String printerName) {
        // Needs an order number of at least 100 and either a goods name or a printer name. Returns
        // the items whose linked goods records match, newest print time first.
        if (orderNo < 100) return null;
        if (TextUtils.isEmpty(goodsName) && TextUtils.isEmpty(printerName)) return null;
        QueryBuilder<OrderPrintItemModel> query = orderPrintItemModelBox.query();
        query.equal(OrderPrintItemModel_.orderNo, orderNo);
        QueryBuilder<GoodsPrintItemModel> goodsQuery = query.link(OrderPrintItemModel_.goodsRecord);
        if (!TextUtils.isEmpty(goodsName)) {
            goodsQuery.contains(GoodsPrintItemModel_.goodsName, goodsName, stringOrder);
        }
        if (!TextUtils.isEmpty(printerName)) {
            goodsQuery.equal(GoodsPrintItemModel_.printerName, printerName, stringOrder);
        }

        return query.orderDesc(OrderPrintItemModel_.printTime).build().find();
    }

	public void clearCache() {

	}

	public OrderPrintItemModel findOrderItemPrintRecord(long orderItemId) {
		if (orderItemId < 0) {
			return null;
		}
		return orderPrintItemModelBox.query().equal(OrderPrintItemModel_.id, orderItemId).build().findFirst();
	}

    /**
     * states[i] belongs to goodsIds[i]. The update runs on the executor: goods items of this order
     * item, for these goods and this printer MAC, get their printer state and are saved in one
     * transaction. An empty goods array does nothing.
     */
    public void updateGoodsItemByBindState(long orderItemId,long[] goodsIds,int[] states,String mac) {
        if(goodsIds.length == 0){
            return;
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<GoodsPrintItemModel> goodsPrintItemModels = goodsPrintItemModelBox.query()
                            .equal(GoodsPrintItemModel_.orderItemId, orderItemId)
                            .in(GoodsPrintItemModel_.goodsId, goodsIds)
                            .equal(GoodsPrintItemModel_.printerMac, mac, stringOrder)
                            .build().find();
                    if (goodsPrintItemModels == null || goodsPrintItemModels.isEmpty()) {
                        return;
                    }
                    Map<Long, Integer> atomicBooleanMap = new HashMap<>(goodsIds.length);
                    for (int i = 0; i < goodsIds.length; i++) {
                        atomicBooleanMap.put(goodsIds[i], states[i]);
                    }
                    for (GoodsPrintItemModel item : goodsPrintItemModels) {
                        Integer integer = atomicBooleanMap.get(item.getGoodsId());
                        if (integer != null) {
                            item.setPrinterState(integer);
                        }
                    }
                    goodsPrintItemModelBox.getStore().runInTx(new Runnable() {
                        @Override
                        public void run() {
                            goodsPrintItemModelBox.put(goodsPrintItemModels);
                        }
                    });
                } catch (Exception e) {
                    Log.d("SqliteProductManager", "updateGoodsItemByBindState : " + e);
                }
            }
        });
    }

    /**
     * Sets one state on every goods item of the order item that was printed on any of the given
     * MACs, in one transaction.
     */
    public void updateGoodsItem(long orderItemId,String[] macAddress,int state){
        if(orderItemId < 0 || macAddress == null){
            return;
        }
        try {
            final List<GoodsPrintItemModel> goodsPrintItemModels = goodsPrintItemModelBox.query()
                    .equal(GoodsPrintItemModel_.orderItemId, orderItemId)
                    .in(GoodsPrintItemModel_.printerMac, macAddress, stringOrder)
                    .build().find();
            if (goodsPrintItemModels.isEmpty()) {
                return;
            }
            goodsPrintItemModelBox.getStore().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (GoodsPrintItemModel goodsPrintItemModel : goodsPrintItemModels) {
                        goodsPrintItemModel.setPrinterState(state);
                    }
                    goodsPrintItemModelBox.put(goodsPrintItemModels);
                }
            });
        } catch (Exception e) {
            Log.d("SqliteProductManager", "updateGoodsItem : " + e);
        }
    }

	/**
	 * Creates print_images under the cache directory if it is missing and remembers its path.
	 */
	private void initCachePath(Context context) {
		try {
			File file = new File(context.getCacheDir(), "print_images");
			if (!file.exists()) {
				file.mkdirs();
			}
			cacheImagePath = file.getPath();
		} catch (Exception e) {
			Log.d("SqliteProductManager", "initCachePath : " + e);
		}
	}

	public String getCacheImagePath() {
		return cacheImagePath;
	}

	/**
	 * Returns every desk, children included, converted to KDS table info.
	 */
	public List<KDSTableInfoMode> findKDSDeskInfoList() {
		List<KDSTableInfoMode> localDeskInfoList = new ArrayList<>();
		List<DeskInfoModel> deskInfoList = findDeskInfoList(true, -1L, null, "", 0);
		for (DeskInfoModel model : deskInfoList) {
			localDeskInfoList.add(KDSTableInfoMode.getInstance(model));
		}
		return localDeskInfoList;
	}

	/**
	 * Removes rows sharing the thirdPayId or the payId before the put, so each id maps to one row.
	 */
	public void savePosSetting(PosSettingModel model) {
		if (model == null) return;
		removePosSetting(model);
		posSettingModelBox.put(model);
	}

	public void removePosSetting(PosSettingModel model) {
		if (model == null) return;
		posSettingModelBox.query().equal(PosSettingModel_.thirdPayId, model.getThirdPayId(), stringOrder).build()
			.remove();
		posSettingModelBox.query().equal(PosSettingModel_.payId, model.getPayId(), stringOrder).build().remove();
	}

	public long getPosSettingListSize() {
		return posSettingModelBox.count();
	}

	public PosSettingModel getPosSetting(String payId) {
		if (TextUtils.isEmpty(payId)) return null;
		Query<PosSettingModel> build = posSettingModelBox.query()
			.equal(PosSettingModel_.payId, payId, stringOrder)
			.build();
		return build.findFirst();
	}

	public PosSettingModel getPosSettingWithThird(String thirdId) {
		if (TextUtils.isEmpty(thirdId)) return null;
		Query<PosSettingModel> build = posSettingModelBox.query()
			.equal(PosSettingModel_.thirdPayId, thirdId, stringOrder)
			.build();
		return build.findFirst();
	}

	/**
	 * 多语言保存
	 */
	public void saveLanguageInfo(LanguageInfoModel model) {
		ArrayList<LanguageInfoModel> list = new ArrayList<>();
		list.add(model);
		saveLanguageInfos(list);
	}

	/**
	 * Upserts in one transaction, keyed by type and relateId: an existing row's id is reused, and
	 * id 0 makes the put insert a new row. Afterwards language data is marked present and the
	 * cache is cleared.
	 */
	public void saveLanguageInfos(List<LanguageInfoModel> list) {
		if (list == null || list.isEmpty()) return;
		languageInfoModelBox.getStore().runInTx(() -> {
			for (LanguageInfoModel model : list) {
				Query<LanguageInfoModel> build = languageInfoModelBox.query()
					.equal(LanguageInfoModel_.type, model.getType())
					.equal(LanguageInfoModel_.relateId, model.getRelateId())
					.build();
				try {
					LanguageInfoModel localModel = build.findFirst();
					long id = (localModel == null) ? 0 : localModel.getId();
					model.setId(id);
					languageInfoModelBox.put(model);
				} finally {
					build.close();
				}
			}
		});
		SettingConst.hasProductLanguageConfig = true;
		languageInfoModelCache.clear();
	}

	public LanguageInfoModel getLanguageInfo(int type, long relateId) {
		return getLanguageInfo(type, relateId, -1L);
	}

	/**
	 * Returns null when language switching is off or no language rows exist. Results are cached
	 * under the type, relateId and relateSubId key; misses are not cached, so they query again
	 * each time.
	 */
	public LanguageInfoModel getLanguageInfo(int type, long relateId, long relateSubId) {
		boolean noLanguageData = !SettingConst.isChangeLanguage || !SettingConst.hasProductLanguageConfig;
		if (noLanguageData) return null;
		String key = type + "," + relateId + "," + relateSubId;
		if (languageInfoModelCache.containsKey(key)) {
			return languageInfoModelCache.get(key);
		}
		Query<LanguageInfoModel> build = languageInfoModelBox.query()
			.equal(LanguageInfoModel_.type, type)
			.equal(LanguageInfoModel_.relateId, relateId)
			.build();
		LanguageInfoModel model = build.findFirst();
		if (model != null) {
			languageInfoModelCache.put(key, model);
		}
		return model;
	}

	public List<LanguageInfoModel> findAllLanguageInfo() {
		boolean noLanguageData = !SettingConst.hasProductLanguageConfig;
		if (noLanguageData) return new ArrayList<>();
		Query<LanguageInfoModel> build = languageInfoModelBox.query().build();
		return build.find();
	}

	/**
	 * 商品缓存
	 */
	public void saveProductCache(ProductCacheModel model) {
		// Serializes the extra fields before the put; findProductCache parses them back.
		model.buildExtJson();
		XLog.d("SqliteProductManager saveProductCache goodsId=" + model.getGoodsId()
				+ " goodsPrice=" + model.getGoodsPrice()
				+ " extJson=" + model.getExtJson());
		productCacheModelBox.put(model);
	}

	public ProductCacheModel findProductCache(long goodsId) {
		ProductCacheModel model = productCacheModelBox.get(goodsId);
		if (model != null) {
			model.parseWithJSON();
			XLog.d("SqliteProductManager findProductCache goodsId=" + goodsId
					+ " goodsPrice=" + model.getGoodsPrice()
					+ " extJson=" + model.getExtJson());
		} else {
			XLog.d("SqliteProductManager findProductCache goodsId=" + goodsId + " not found");
		}
		return model;
	}

	/**
	 * 临时菜品名称缓存记录
	 */
	public void saveTempProductRecord(TempProductRecordModel model) {
		// Names are matched ignoring case, and an existing match's id is reused, so each name
		// keeps one row with a fresh updateTime. Empty names are ignored.
		if (model == null || TextUtils.isEmpty(model.getGoodsName())) return;
		// 查重：按 goodsName 不区分大小写地查重
		Query<TempProductRecordModel> build = tempProductRecordModelBox.query()
			.equal(TempProductRecordModel_.goodsName, model.getGoodsName(), stringOrder)
			.build();
		TempProductRecordModel existing = build.findFirst();
		if (existing != null) {
			model.setId(existing.getId());
		}
		model.setUpdateTime(System.currentTimeMillis());
		tempProductRecordModelBox.put(model);
		XLog.d("SqliteProductManager saveTempProductRecord goodsName=" + model.getGoodsName() + " updateTime=" + model.getUpdateTime());
	}

	/**
	 * Returns the records newest updateTime first.
	 */
	public List<TempProductRecordModel> queryTempProductRecords() {
		Query<TempProductRecordModel> build = tempProductRecordModelBox.query()
			.orderDesc(TempProductRecordModel_.updateTime)
			.build();
		return build.find();
	}

	/**
	 * Called from the product save and clear methods, so cached frequent lists are rebuilt after
	 * those changes.
	 */
	public synchronized void invalidateFrequentProductCache() {
		frequentProductCaches.clear();
	}

	/**
	 * The key is the params as JSON without pageIndex and pageCount, so all pages share one cached
	 * id list. The settings and the hidden and configured ids that change which goods pass are
	 * added to the key as well.
	 */
	private String getFrequentProductCacheKey(ProductQueryParams params) {
		JsonObject json = ObjectJsonMapper.getGson().toJsonTree(params).getAsJsonObject();
		json.remove("pageIndex");
		json.remove("pageCount");
		json.addProperty("currentBusiModel", busiModel);
		json.addProperty("isRetailApp", SettingConst.isRetailApp);
		json.addProperty("enablePartProduct", SSAppConfig.getProductConfig().isEnablePartProduct());
		json.addProperty("onlyMatchWeight", SSAppConfig.getProductConfig().isOnlyMatchWeight());
		json.addProperty("searchProductFastCode", SSAppConfig.getProductConfig().isSearchProductFastCode());
		json.add("hiddenGoodsIds", ObjectJsonMapper.getGson().toJsonTree(hideGoodsIdArray));
		json.add("configuredTypeIds", ObjectJsonMapper.getGson().toJsonTree(SettingConst.goodsTypeIdList));
		return json.toString();
	}

	/**
	 * Returns the cached ids when the key's entry was built less than 60 seconds ago, closing the
	 * unused builder. Otherwise it runs the query, keeps the caller's frequent ids that matched in
	 * the caller's order, caches them, and removes the least recently used entry once there are
	 * more than 8.
	 */
	private synchronized List<Long> getValidFrequentProductIds(ProductQueryParams params, QueryBuilder<ProductModel> builder) {
		String cacheKey = getFrequentProductCacheKey(params);
		long now = SystemClock.elapsedRealtime();
		FrequentProductCache cache = frequentProductCaches.get(cacheKey);
		if (cache != null && now - cache.createdAt < FREQUENT_CACHE_TTL_MS) {
			builder.close();
			return cache.orderedIds;
		}

		Set<Long> validIds = new HashSet<>();
		Query<ProductModel> build = builder.build();
		try {
			// 场景 19、20 按 goodsId 收集，其余按实体 id 收集
			if (params.sceneType == 19
					|| params.sceneType == 20) {
				// Scenes 19 and 20 collect goods ids from the loaded entities, because their
				// barcode filter runs in memory on those entities.
				for (ProductModel model : build.find()) {
					validIds.add(model.getGoodsId());
				}
			} else {
				for (long goodsId : build.findIds()) {
					validIds.add(goodsId);
				}
			}
		} finally {
			build.close();
		}

		List<Long> orderedIds = new ArrayList<>();
		for (Long id : params.frequentProductIds) {
			if (validIds.contains(id)) {
				orderedIds.add(id);
			}
		}
		frequentProductCaches.put(cacheKey, new FrequentProductCache(orderedIds, now));
		if (frequentProductCaches.size() > FREQUENT_CACHE_LIMIT) {
			frequentProductCaches.remove(frequentProductCaches.keySet().iterator().next());
		}
		return orderedIds;
	}

	public List<ProductPromotionModel> findProductPromotionsByProductId(long goodsId) {
		return null;
	}

	public ProductPromotionModel findProductPromotionByProductId(long goodsId) {
		return null;
	}

	public void saveOrUpdateProductPromotion(List<ProductPromotionModel> promotionModelList) {
	}
}
