package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.StringUtil;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SqliteProductManager {

    private ProductModel deskServiceModel;

    private Box<ProductModel> productModelBox;

    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;
    /** 所有级次商品id ***/
    private long[] allLevelGoodsIdList = new long[0];
    private long tempGoodsId;//零售商品id
    private long[] fixedTempGoodsId;   //固定的临时商品id
    private List<FormulaInfoModel> formulaListCache;
    private Box<LanguageInfoModel> languageInfoModelBox;

    private Box<ProductListTypeModel> productListTypeModelBox;

    private String busiModel = "";

    public long[] hideGoodsIdArray = new long[0];

    public long getDeskServiceGoodsId() {
        return getDeskServiceGoodsId(false);
    }

    /**
     * A configured desk-service product takes precedence. The temp goods ID is returned only when
     * asked for and positive; otherwise 0 means none.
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

    public List<ProductModel> findChildProducts(long parentGoodsId, boolean children) {
        // Thread-local query resources are released before building, since this may run on reused
        // worker threads.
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
        final long start = System.currentTimeMillis();
        final QueryBuilder<ProductModel> queryBuilder = productModelBox.query();

        List<ProductModel> productList = new ArrayList<>();
        if (params != null) {
            // An empty, non-null frequent list means the caller asked for frequent products and
            // has none, so the result is empty. The builder is closed here because it is never
            // built on this path. A null list means "not a frequent-product query" and falls
            // through.
            if (params.frequentProductIds != null && params.frequentProductIds.isEmpty()) {
                queryBuilder.close();
                return productList;
            }
            // Scene type 1 is the one packageProductLevel treats as the level scene. It is also
            // one of the two scenes that may prepend the temp product below.
            boolean isLevelScene = params.sceneType == 1;
            queryBuilder.equal(ProductModel_.sellState, "01", stringOrder)
                    .equal(ProductModel_.tempGoods, "0", stringOrder);
            getProductIdsWithType(queryBuilder, params.parentTypeId, params.typeId, params.typeArray);
            //初始化库存查询标识
            boolean initStock = (params.sceneType == 15 || params.sceneType == 24) && params.productCountMap != null;
            //查询寄定商品库存
            if (initStock) {
                Set<Long> goodsIds = params.productCountMap.keySet();
                long[] goodsIdArrays = ArrayUtils.setToArray(goodsIds);
                queryBuilder.in(ProductModel_.goodsId, goodsIdArrays);
            }

            // A frequent-product query restricts to those IDs and skips the level-product filter
            // entirely. Level filtering applies only when frequentProductIds is null.
            if (params.frequentProductIds != null) {
                queryBuilder.in(ProductModel_.goodsId, ArrayUtils.setToArray(params.frequentProductIds));
            } else
                //查询商品是否是级次商品
                packageProductLevel(params, queryBuilder);
            boolean isDefaultScene = params.sceneType == 0;
            if (!isDefaultScene) {
                productQueryApplySceneType(busiModel, params, params.sceneType, queryBuilder, params.screenProduct);
                productQueryGas(queryBuilder, params.gasProduct);
            }
            //是否属于搜索
            boolean isSearchType = params.seachText != null && params.seachText.length() > 0;
            if (isSearchType) {
                // The search text is upper-cased before the contains matches. If it parses as a
                // positive long, an exact goodsId match is also OR-ed in; otherwise goodsId stays
                // -1 and that branch is skipped.
                String searchText = params.seachText.toUpperCase();
                long goodsId = -1;
                try {
                    goodsId = Long.parseLong(searchText);
                } catch (Exception e) {

                }
                // With fast-code search on, only goodsNameEn is matched. Otherwise the full
                // English name and the description are matched too.
                if (SSAppConfig.getProductConfig().isSearchProductFastCode()) {
                    queryBuilder.contains(ProductModel_.goodsNameEn, searchText, stringOrder);
                } else {
                    queryBuilder.contains(ProductModel_.goodsNameFullEn, searchText, stringOrder).or().contains(ProductModel_.goodsNameEn, searchText, stringOrder).or()
                            .contains(ProductModel_.goodsDesc, searchText, stringOrder);
                }
                // Retail builds match against the barcode list field, others against the single
                // barcode. This is OR-ed onto the name conditions.
                queryBuilder.or().contains(SettingConst.isRetailApp ? ProductModel_.barCodeList : ProductModel_.barCode, searchText, stringOrder);
                // The Chinese goodsName column is searched only when the text contains Chinese
                // characters.
                if (StringUtil.isContainChinese(searchText)) {
                    queryBuilder.or().contains(ProductModel_.goodsName, searchText, stringOrder);
                }
                if (goodsId > 0) {
                    queryBuilder.or().equal(ProductModel_.goodsId, goodsId);
                }

            }
            //过滤售罄商品
            if (params.screenSelloutProduct) {
                queryBuilder.notEqual(ProductModel_.isSellOut, "1", stringOrder);
            }
            try {
                //常购商品不排序
                if (params.frequentProductIds == null) {
                    if (isDefaultScene) {
                        queryBuilder.order(ProductModel_.hasSpecRelate).order(ProductModel_.parentGoodsId)
                                .order(ProductModel_.isPackageGoods).order(ProductModel_.specialGoodsType);
                    } else {
                        // Sold-out items sort last only when configured, and before goodsSn so
                        // goodsSn orders within each sold-out group.
                        if (SSAppConfig.getProductConfig().isSellOutSortEnd()) {
                            queryBuilder.order(ProductModel_.isSellOut);
                        }
                        queryBuilder.order(ProductModel_.goodsSn);
                    }
                }
                if (params.frequentProductIds != null) { //常购商品分页
                    // Paging is done on the ID list, not in the query. For example, 50 valid IDs
                    // with pageCount 20 and pageIndex 3 give start 40 and end 50. pageIndex 4
                    // gives start min(60,50)=50 and an empty page. pageIndex below 1 returns all
                    // IDs.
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
                        productList = queryBuilder.build().find((params.pageIndex - 1) * params.pageCount, params.pageCount);
                    } else {
                        productList = queryBuilder.build().find();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e("查询商品异常", e);
            }
            boolean isSaleScene = isLevelScene || params.sceneType == 21;
           //查询零售商品
            if (!isSearchType && isSaleScene && params.frequentProductIds == null &&
                    !params.gasProduct && params.pageIndex <= 1 &&
                    ((SSAppConfig.getProductConfig().isShowTempProduct() && params.typeId == 0) ||
                            (params.typeId > 0 && SSAppConfig.getProductConfig().isShowProductTypeTempProduct()))) //非检索才显示零售商品
            {
                ProductModel model = findTempProduct();
                if (model != null) {
                    productList.add(0, model);
                }
            }
            //指定场景才要去查询出商品规格
            if (initStock || params.showSpec) {
                for (ProductModel productModel : productList) {
                    if (initStock) {
                        // The count comes straight from the map keyed by goodsId. The query above
                        // limited results to those keys.
                        productModel.setTmpStockCount(params.productCountMap.get(productModel.getGoodsId()));
                    }
                    if (params.showSpec) {
                        productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
                    }
                }
            }
        } else {
            // With null params, only the sell-state filter applies. Temp goods and all scenes are
            // included.
            queryBuilder.equal(ProductModel_.sellState, "01", stringOrder);
            productList = queryBuilder.build().find();
        }

        // Every result, including the prepended temp product, gets fields in the system language
        // before the language fallback runs.
        for (ProductModel model : productList) {
            model.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }
        trySearchProductsByLanguage(params,productList);

        productModelBox.closeThreadResources();
        return productList;
    }

    /**
     * 使用国际化搜索商品，仅在检索结果为空时查询
     */
    private void trySearchProductsByLanguage(ProductQueryParams params, List<ProductModel> productList) {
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
            if (params.frequentProductIds != null) {
                // Only goods-type language rows whose related ID is in the frequent list are kept.
                Set<Long> resultProductIds = new LinkedHashSet<>();
                for (LanguageInfoModel languageInfoModel : infoModelList) {
                    if (languageInfoModel.isGoodsSearchType() && params.frequentProductIds.contains(languageInfoModel.getRelateId())) {
                        resultProductIds.add(languageInfoModel.getRelateId());
                    }
                }
                // retainAll on a copy of the frequent list keeps the frequent list's order, not
                // the order of the language rows.
                Set<Long> allProductIds = new LinkedHashSet<>(params.frequentProductIds);
                allProductIds.retainAll(resultProductIds);
                // The nested query carries no search text, so it does not recurse back into this
                // fallback. If no IDs matched, the empty-set check in findProducts returns an
                // empty list.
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
            // For non-frequent queries, each matching product is loaded one at a time. It is added
            // only if it passes the scene check against the hidden goods IDs.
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
     * Special goods type "01" is the gas category. Gas queries select only it; all other queries
     * exclude it.
     */
    private void productQueryGas(QueryBuilder<ProductModel> queryBuilder, boolean gas) {
        if (gas) {
            queryBuilder.equal(ProductModel_.specialGoodsType, "01", stringOrder);
        } else {
            queryBuilder.notEqual(ProductModel_.specialGoodsType, "01", stringOrder);
        }
    }

    public List<ProductModel> findNoBarcodeProducts(int screenType, long typeId) {
        return findNoBarcodeProducts(screenType, typeId, false);
    }

    public List<ProductModel> findNoBarcodeProducts(int screenType, long typeId, boolean langSort) {

        QueryBuilder<ProductModel> queryBuilder = productModelBox.query()
                .equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.tempGoods, "0", stringOrder);
        productQueryApplySceneType(busiModel, screenType, queryBuilder,null);
        // An empty barcode string is the "no barcode" condition. The result is capped at the first
        // 500 rows.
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

    public long findProductCount(ProductQueryParams params) {
        final QueryBuilder<ProductModel> queryBuilder = productModelBox.query().equal(ProductModel_.sellState, "01", stringOrder);
        getProductIdsWithType(queryBuilder, 0, params.typeId);
        productQueryGas(queryBuilder, false);
        packageProductLevel(params, queryBuilder);
        productQueryApplySceneType(busiModel, params.sceneType, queryBuilder, params.screenProduct);
        // Scene 19 is counted by loading every row rather than with count(), matching the unpaged
        // load in findProducts.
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
        // In the level scene without a selected level product, all level goods are hidden when
        // filtering is configured.
        if (params.sceneType == 1) {
            if (params.levelProductId <= 0) {
                if (SSAppConfig.getProductConfig().isFilterLevelProduct()) {
                    queryBuilder.notIn(ProductModel_.goodsId, allLevelGoodsIdList);
                }
                return;
            }
            // Selecting "all products" under a level product applies no level restriction.
            if (params.isAllProduct()) { //全部商品
                return;
            }
            if (!SSAppConfig.getProductConfig().isOnlyShowLevelProduct()) {
                // Level goods outside the selected goodsIds are excluded, so only the chosen
                // level's goods stay visible among the level goods.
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
                    // ID 0 is dropped before the in() filter. Note this changes the caller's
                    // goodsIds set.
                    params.goodsIds.remove(0L);
                    final long[] levelGoodsIds = ArrayUtils.setToArray(params.goodsIds);
                    queryBuilder.in(ProductModel_.goodsId, levelGoodsIds);
                }
            }
        } else {
            // Outside the level scene, a non-empty goodsIds set simply restricts the results to
            // those IDs.
            if (params.goodsIds != null && !params.goodsIds.isEmpty()) {
                queryBuilder.in(ProductModel_.goodsId, ArrayUtils.setToArray(params.goodsIds));
            }
        }
    }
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
        // The per-scene counts are keyed by the scene type as a string, e.g. "15". A missing key
        // counts as 0.
        Integer count = map.get(params.sceneType + "");
        if (count == null) {
            return 0;
        }
        return count;
    }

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

    public HashMap<Long, ProductOrderSceneShowCountModel> productOrderSceneShowCountModelCache = new HashMap<>();

    /**
     * Replacing formulas drops only cached entries that carry formula product IDs. Other cached
     * counts stay valid.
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
        if (wsGoodsModel == null) {
            return new ProductOrderSceneShowCountModel();
        }
        //是否获取缓存库存
        boolean fetchFromCache = !ignoreCache;
        // A cached value is returned only when the caller does not pass ignoreCache. Entries are
        // written only for parent, formula and child products.
        if (fetchFromCache && productOrderSceneShowCountModelCache.containsKey(wsGoodsModel.getGoodsId())) {
            return productOrderSceneShowCountModelCache.get(wsGoodsModel.getGoodsId());
        }
        ProductOrderSceneShowCountModel showCountModel = new ProductOrderSceneShowCountModel(wsGoodsModel);
        //零售商品、套餐、自选规格商品不显示数量
        if (wsGoodsModel.isTempGood() || wsGoodsModel.isPackage() || wsGoodsModel.isTakeSelfSpec()) {
            showCountModel.setNeedShowCount(false);
        }
        if (wsGoodsModel.isParentProduct()) {
            ProductOrderSceneShowCountModel showCount = getParentProductOrderSceneShowCount(wsGoodsModel, showCountModel);
            if (showCount != null) {
                productOrderSceneShowCountModelCache.put(wsGoodsModel.getGoodsId(), showCount);
                return showCount;
            }
        }
        // For a sale-copies limit, the count is parsed from the string limit. This result is never
        // cached, so it reflects the current limit on each call.
        if (wsGoodsModel.isSellCount()) {
            showCountModel.setShowCount(Double.parseDouble(wsGoodsModel.getSaleCopiesLimit()));
            showCountModel.setLimitSale(true);
            showCountModel.setNeedShowCount(true);
            return showCountModel;
        }
        if (wsGoodsModel.isHasFormula() && wsGoodsModel.isFormulaStockType()) { //公式库存
            ProductOrderSceneShowCountModel showCount = getStockByFormula(wsGoodsModel);
            productOrderSceneShowCountModelCache.put(wsGoodsModel.getGoodsId(), showCount);
            return showCount;
        }
        // Only child goods (parentGoodsId > 0) use the child calculation. A null result falls
        // through to the plain goods count.
        if (wsGoodsModel.getParentGoodsId() > 0) {   // 封装子商品库存
            ProductOrderSceneShowCountModel showCount = getChildProductOrderSceneShowCount(wsGoodsModel, showCountModel);
            if (showCount != null) {
                productOrderSceneShowCountModelCache.put(wsGoodsModel.getGoodsId(), showCount);
                return showCount;
            }
        }
        // The plain goods count is not cached and is recomputed on each call.
        showCountModel.setShowCount(wsGoodsModel.getGoodsCount());
        return showCountModel;
    }


}
