package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.MqttInfoModel;
import com.talvatia.pay.saas.model.MqttInfoModel_;
import com.talvatia.pay.saas.model.OrderAutoGetModel;
import com.talvatia.pay.saas.model.OrderAutoGetModel_;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel;
import com.talvatia.pay.saas.model.OrderOfflineExtModel;
import com.talvatia.pay.saas.model.OrderSignatureModel;
import com.talvatia.pay.saas.model.OrderSignatureModel_;
import com.talvatia.pay.saas.model.PrintOrderTimeModel;
import com.talvatia.pay.saas.model.PrintOrderTimeModel_;
import com.talvatia.pay.saas.model.ProductHideModel;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class SqliteProductManager {
    private Box<AppActionModel> appActionModelBox;
    private BoxStore boxStore;
    private Box<DBTicketModel> dbTicketModelBox;
    private Box<DeskAreaModel> deskAreaModelBox;
    private Box<DeskInfoModel> deskInfoModelBox;
    private ProductModel deskServiceModel;
    private Box<ErrorOrderInfoModel> errorOrderInfoModelBox;
    private Box<LanguageInfoModel> languageInfoModelBox;
    private Box<MqttInfoModel> mqttInfoModelBox;
    private Box<OrderAutoGetModel> orderAutoGetModelBox;
    private Box<OrderModel> orderModelBox;
    private Box<OrderMultiPayTypeModel> orderMultiPayTypeModelBox;
    private Box<OrderOfflineExtModel> orderOfflineExtModelBox;
    private Box<OrderSignatureModel> orderSignatureModelBox;
    private Box<PrintOrderTimeModel> printOrderTimeModelBox;
    private Box<ProductExpireModel> productExpireModelBox;
    private Box<ProductHideModel> productHideModelBox;
    private Box<ProductListTypeModel> productListTypeModelBox;
    private Box<ProductSpecModel> productSpecModelBox;
    private Box<ProductTypeModel> productTypeModelBox;
    private Box<ProductVaildDateModel> productVaildDateModelBox;
    private Box<ShopSpecModel> shopSpecModelBox;
    private Box<SpeakStateModel> speakStateModelBox;
    private long tempGoodsId;

    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;
    private Box<TypeBindProductModel> typeBindProductModelBox;
    private Box<ProductModel> productModelBox;
    private HashMap<Long, ProductPromotionModel> promotionModelHashMap = new HashMap<>();

    private LinkedHashMap<Long, LevelProductModel> LevelProductMap = new LinkedHashMap<>();
    private String busiModel = "";
    public long[] hideGoodsIdArray = new long[0];
    public HashMap<Long, ProductOrderSceneShowCountModel> productOrderSceneShowCountModelCache = new HashMap<>();
    private HashMap<String, LanguageInfoModel> languageInfoModelCache = new HashMap<>();

    public boolean hasTableLevel() {
        return !LevelProductMap.isEmpty();
    }

    public List<LevelProductModel> getLevelProductList() {
        // The list is new, but its elements are the same objects held in LevelProductMap, so
        // reset() also changes the map's entries.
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
        // Saving is skipped when the box is not set.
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
        long currentTimeMillis = System.currentTimeMillis();
        // Records whose actionTime is more than 48 hours old (172800000 ms) are deleted on every
        // read, so this query also prunes the table before the list is built.
        appActionModelBox.query().less(AppActionModel_.actionTime, currentTimeMillis - 172800000L).build().remove();

        QueryBuilder<AppActionModel> builder = appActionModelBox.query();
        if (actionId > 0) {
            builder.equal(AppActionModel_.actionType, actionId);
        }
        if (!TextUtils.isEmpty(search)) {
            // ObjectBox joins conditions with AND by default, so a record must contain the search
            // text in both actionId and tableId to match.
            builder.contains(AppActionModel_.actionId, search, stringOrder);
            builder.contains(AppActionModel_.tableId, search, stringOrder);
        }

        // Newest first, and at most 100 records are returned.
        return builder.orderDesc(AppActionModel_.actionTime).build().find(0, 100);
    }

    /**
     * 保存自动获取的订单记录，已存在则不处理
     */
    public void saveOrUpdateOrderAutoGetModel(OrderModel model) {
        // orderNo is used as the box id, so at most one record exists per order, and a repeated
        // save leaves the existing record untouched.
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
        if (model != null && model.isVaildOrderNo() && !model.isHeavyOrder()) {
            // An order in state "02" keeps its auto-get record. Other valid, non-heavy orders have
            // their record removed.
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
        long currentTime = System.currentTimeMillis();
        //删除五分钟没有使用的对象
        orderAutoGetModelBox.query().less(OrderAutoGetModel_.updateTime, currentTime - 300000L)
                .build().remove();
        // The oldest records come first, and at most five are returned after records idle for more
        // than five minutes are deleted.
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
        // The old record for this openId has already been removed at this point. Saving a model
        // with an empty print list therefore clears that openId's record.
        if (newModel.getPrintList().isEmpty()) {
            return;
        }
        newModel.packageJson();
        printOrderTimeModelBox.put(newModel);
    }

    /**
     * 查询打印小票客户端记录
     */
    public PrintOrderTimeModel findPrintTimeModel(String openId) {
        long currentTimeMillis = System.currentTimeMillis();
        // The five-minute cleanup (300000 ms) runs even when openId is empty and the method
        // returns null.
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

    public void saveOrUpdateMqttModel(MqttInfoModel model) {
        mqttInfoModelBox.put(model);
        // The put happens before the prune. A model whose timeSpace is already more than 48 hours
        // old is deleted again right after it is saved.
        mqttInfoModelBox.query().less(MqttInfoModel_.timeSpace, System.currentTimeMillis() - 172800000L).build().remove();
    }

    public MqttInfoModel findMqttModel(String id) {
        MqttInfoModel model = mqttInfoModelBox.query().equal(MqttInfoModel_.actionId, id, stringOrder).build().findFirst();
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    public void saveOrUpdateOrderSignature(long orderNo, String thirdOrderNo, String signature) {
        // The lookup tries thirdOrderNo first and then orderNo. An existing match is updated in
        // place and keeps its id instead of gaining a duplicate.
        OrderSignatureModel model = findOrderSignature(thirdOrderNo, orderNo);
        if (model == null) {
            model = new OrderSignatureModel();
        }
        model.setOrderNo(orderNo);
        model.setThirdOrderNo(thirdOrderNo == null ? "" : thirdOrderNo);
        model.setSignature(signature == null ? "" : signature);
        model.setTimeSpace(System.currentTimeMillis());
        orderSignatureModelBox.put(model);
        // timeSpace was set to the current time just above, so this prune never removes the record
        // that was just written. It only removes records older than 48 hours.
        orderSignatureModelBox.query().less(OrderSignatureModel_.timeSpace, System.currentTimeMillis() - 172800000L).build().remove();
    }

    public OrderSignatureModel findOrderSignature(String thirdOrderNo, long orderNo) {
        OrderSignatureModel model = null;
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            model = orderSignatureModelBox.query().equal(OrderSignatureModel_.thirdOrderNo, thirdOrderNo, stringOrder).build().findFirst();
        }
        // orderNo is used only when it is positive and the thirdOrderNo lookup found nothing.
        if (model == null && orderNo > 0) {
            model = orderSignatureModelBox.query().equal(OrderSignatureModel_.orderNo, orderNo).build().findFirst();
        }
        return model;
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        clearProductAll();
        clearDeskData();
        clearPrintData();
    }

    /**
     * 清空商品基础数据
     */
    public void clearProductAll() {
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
        typeBindProductModelBox.removeAll();
        productModelBox.removeAll();
        // Products are removed, so the cached frequent products, desk service model and temporary
        // goods id are reset along with them.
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

    public void clearAllLanguageInfo() {
        languageInfoModelBox.removeAll();
        languageInfoModelCache.clear();
    }

    public void clearLanguageInfoByType(int type) {
        languageInfoModelBox.query().equal(LanguageInfoModel_.type, type).build().remove();
        // Only rows of this type are deleted, but the whole in-memory cache is cleared so it is
        // rebuilt from what remains.
        languageInfoModelCache.clear();
    }

    /**
     * 清空订单数据
     */
    public void clearPrintData() {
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
        orderModelBox.removeAll();
        // A null argument is passed to report that all orders were removed.
        notifyOrderUpdate(null);
    }

    public void clearOtherData() {
        promotionModelHashMap.clear();
        productExpireModelBox.removeAll();
    }

    public void delete(DBBaseModel model) {
        // The box is chosen from the model's runtime class, so subclasses are removed from their
        // own box by id.
        Box box = boxStore.boxFor(model.getClass());
        box.remove(model.getId());
    }

    public void saveProductHideModel(List<ProductHideModel> models) {
        productHideModelBox.put(models);
        // Data is reloaded after the put so state derived from the hide rows reflects the new
        // values.
        loadData();
    }

    public boolean isShowProduct(long goodsId) {
        // A product with no hide record is treated as shown.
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
        getProductIdsWithType(builder, serverDbKey, typeId, null);
    }

    /**
     * 根据商品分组类型获取ID
     */
    private void getProductIdsWithType(QueryBuilder<ProductModel> builder, long serverDbKey, long typeId, long[] goodsTypeIdList) {
        // A positive typeId always replaces any list passed in. A typeId of 0 uses the configured
        // group list only when that list is non-empty, and otherwise keeps the argument. A
        // negative typeId also keeps the argument.
        if (typeId > 0) {
            //选中指定的分组iD
            goodsTypeIdList = new long[]{typeId};
        } else if (typeId == 0) {
            //选中通用商品，支持多分组配置
            if (SettingConst.goodsTypeIdList != null && SettingConst.goodsTypeIdList.length > 0) {
                goodsTypeIdList = SettingConst.goodsTypeIdList;
            }
        }
        // With no group list the builder is left unchanged, so the product query is not limited by
        // group.
        if (goodsTypeIdList == null) {
            //没有分组不做任何处理
            return;
        }
        List<TypeBindProductModel> bindProductModels = null;
        // If the lookup throws, bindProductModels stays null and falls into the branch below that
        // matches no products.
        try {
            //查询该商品分组下的所有商品
            bindProductModels = typeBindProductModelBox.query()
                    .in(TypeBindProductModel_.typeId, goodsTypeIdList)
                    .build()
                    .find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty binding result still adds a goodsId condition, using the single value 0. The
        // query is then restricted rather than left unfiltered, so an empty group returns no
        // products.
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
     * A parent-product view applies only to sceneType 1. For every other scene this returns false
     * whatever busiModel holds.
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
                        // For busiModel "9" the result depends on whether this is the retail app.
                        isFront = SettingConst.isRetailApp;
                        break;
                }
                break;
        }
        return isFront;
    }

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

        // A null screen filter behaves the same as ALL_PRODUCT.
        if (screenProduct == null) {
            screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
        }
        boolean isFilterParent = isShowParentProduct(busiModel, sceneType); //是否显示多规格的父商品
        boolean filterFormulaGoods = false;
        boolean filterPackageGoods = true;
        //只查询可显示的商品类型
        builder.in(ProductModel_.specialGoodsType, ProductConst.ProductModelType.SHOW_PRODUCT_TYPES, stringOrder);
        switch (sceneType) {
            case 1:
            case 23:
                builder.equal(ProductModel_.isSellGoods, "1", stringOrder)
                        .equal(ProductModel_.isFormulaGoods, "0", stringOrder)
                        .equal(ProductModel_.sellState, "01", stringOrder);
                if (SSAppConfig.getProductConfig().isEnablePartProduct()) {
                    // Hidden goods are excluded only when partial products are enabled and the
                    // hide array is non-empty.
                    if (hideGoodsIdArray != null && hideGoodsIdArray.length > 0) {
                        builder.notIn(ProductModel_.goodsId, hideGoodsIdArray);
                    }
                }
                // Scene 23 shares the scene 1 conditions and can additionally be limited to
                // weighed goods.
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

        // The raw-material screen applies only in scenes 6, 7 and 16. ALL_PRODUCT adds no
        // condition.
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
            builder.equal(ProductModel_.confSpecGoods, productQueryParams.confSpecGoods, stringOrder);
        } else {
            //显示父商品
            if (isFilterParent) {
                // In parent view, only products with parentGoodsId 0 are kept. Otherwise products
                // with confSpecGoods "1" are excluded instead.
                builder.equal(ProductModel_.parentGoodsId, 0L);
            }
            //不显示父商品
            if (!isFilterParent) {
                builder.notEqual(ProductModel_.confSpecGoods, "1", stringOrder);
            }
        }
        // Package parent goods are excluded by default. Scenes 1, 23, 26 and 16 turn this off.
        if (filterPackageGoods) {
            //不显示套餐父商品
            builder.notEqual(ProductModel_.isPackageGoods, "1", stringOrder);
        }
    }

    public void saveOrUpdateProductTypeListModels(List<ProductListTypeModel> productListTypeModelList) {
        XLog.d("储存商品分组数量数据 ProductListTypeModel.size=" + productListTypeModelList.size());
        // The whole table is replaced, so groups missing from the new list are dropped.
        productListTypeModelBox.removeAll();
        productListTypeModelBox.put(productListTypeModelList);
    }

    public void saveOrUpdateProductTypes(List<ProductTypeModel> productTypeModels) {
        productTypeModelBox.removeAll();
        productTypeModelBox.put(productTypeModels);
    }

    public void saveOrUpdateProductType(ProductTypeModel productTypeModel) {
        if (productTypeModel == null) {
            return;
        }
        // The existing row with this id is removed before the put, so the stored row is fully
        // replaced.
        productTypeModelBox.remove(productTypeModel.getId());
        productTypeModelBox.put(productTypeModel);
    }

    public ProductTypeModel findProductType(long goodsTypeId) {
        // Ids below 1 are never looked up.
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
        // This changes the caller's list. List.remove(Object) removes only the first 0, so any
        // further zeros are still passed to get().
        typeIds.remove(Long.valueOf(0));
        return productTypeModelBox.get(typeIds);
    }

    /**
     * 加载商品分组数据
     */
    public List<ProductTypeModel> findProductTypes() {
        long starTime = System.currentTimeMillis();
        XLog.d("SqliteProductManager-findProductTypes()-开始查询商品分组数据库");
        List<ProductTypeModel> modelList = findProductTypes(0, "", true, false);
        XLog.d("SqliteProductManager-findProductTypes()-商品分组数据库查询完毕,耗时：" + (System.currentTimeMillis() - starTime));
        return modelList;
    }

}
