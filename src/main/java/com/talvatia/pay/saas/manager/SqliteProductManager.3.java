package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SqliteProductManager {
    private Box<ProductModel> productModelBox;
    private Box<ProductTypeModel> productTypeModelBox;
    private Box<TypeBindProductModel> typeBindProductModelBox;

    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;

    private List<ProductModel> firstOrderProductList = new LinkedList<>();

    private ProductModel deskServiceModel;

    private long[] fixedTempGoodsId;

    public List<ProductTypeModel> findProductTypesBySearchText(String typeDesc, boolean sortByCount) {
        return findProductTypes(0, typeDesc, false, sortByCount);
    }

    public List<ProductTypeModel> findProductTypes(int sceneType) {
        return findProductTypes(sceneType, "", true, false);
    }

    public List<ProductTypeModel> findProductTypes(int sceneType, String typeName, boolean showCount, boolean sortByCount) {
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();

        // Only top-level types (pid 0) whose state is "01" are listed; typeName narrows them by a
        // case-insensitive substring match.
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
                    // Descending by product count. The difference is a long cast to int, so the
                    // sign is only kept while the two counts differ by less than the int range;
                    // e.g. counts 7 and 3 give -4, so the type with 7 comes first.
                    return (int) (o2.getProductCount() - o1.getProductCount());
                }
            });
        }

        return productTypes;
    }

    /**
     * Same as findProductTypes, but without the state and parent filters, so child types and types
     * in any state are returned too.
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

    /**
     * Returns the types under params.parentTypeId ordered by sort. A parent of -1 drops the parent
     * filter. When counting is on, types whose count is zero or below are left out, and only the
     * types that are kept get their language fields loaded.
     */
    public List<ProductTypeModel> findProductTypesWithSceneType(ProductQueryParams params) {
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01", stringOrder);
        if (params.parentTypeId != -1) {
            queryBuilder.equal(ProductTypeModel_.pid, params.parentTypeId);
        }

        // At the top level only, a non-empty SettingConst.goodsTypeIdList limits the result to
        // those type ids; an empty or null list leaves it unlimited.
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
        // show picks findProductCount over findNewProductCount. It is true for any screen filter
        // other than ALL_PRODUCT, or, in scene 1, when a level product id is set and the config
        // does not limit the view to level products only.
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
        // A single params object is reused for every type's count, and only typeId changes inside
        // the loop. goodsIds is copied only when the query is not for all products, so an
        // all-products count is never narrowed by an id set.
        ProductQueryParams countParams = new ProductQueryParams(params.sceneType);
        countParams.screenProduct = params.screenProduct;
        countParams.hasNormalStandard = params.hasNormalStandard;
        countParams.levelProductId = params.levelProductId;
        countParams.sceneType = params.sceneType;
        if (!params.isAllProduct()) {
            countParams.goodsIds = params.goodsIds;
        }
        for (ProductTypeModel productTypeModel : productTypes) {
            // -1 marks a count that was not computed. Such types are still added, because the skip
            // below applies only when counting is on.
            long count = -1;
            if (params.showCount) {
                if (params.queryNoBarcode) {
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
            productTypeModel.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }


        return result;
    }

    /**
     * 获取分类，不统计商品数量
     */
    public List<ProductTypeModel> findProductTypesWithSceneTypeIgnoreCount(long parentTypeId) {
        // Thread-local query resources are released first, so this read does not reuse state left
        // over from an earlier query on this thread.
        productTypeModelBox.closeThreadResources();
        QueryBuilder<ProductTypeModel> query = productTypeModelBox.query();

        query.equal(ProductTypeModel_.tState, "01", stringOrder);
        if (parentTypeId != -1) {
            query.equal(ProductTypeModel_.pid, parentTypeId);
        }

        return query.order(ProductTypeModel_.sort).build().find();
    }

    public List<ProductTypeModel> findProductTypesWithGoods(Long goodsId) {
        productTypeModelBox.closeThreadResources();
        ProductModel productModel = findProductSimple(goodsId);
        List<ProductTypeModel> data = null;
        // A missing product or one with no type ids gives an empty list, never null.
        if (productModel != null && productModel.getTypeIdArray() != null) {
            data = productTypeModelBox.query().in(ProductTypeModel_.typeId, productModel.getTypeIdArray()).build().find();
        }

        return data == null ? new ArrayList<ProductTypeModel>() : data;
    }

    public void deleteTypeBindProductByProductId(long goodsId) {
        typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, goodsId).build().remove();
    }

    public List<TypeBindProductModel> getBindProductTypeByProductId(long goodsId) {
        return typeBindProductModelBox.query().equal(TypeBindProductModel_.productId, goodsId).build().find();
    }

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
        productModelBox.put(productModel);

        invalidateFrequentProductCache();
        tryUpdateProductOrderSceneShowCount(productModel);
    }


    /**
     * 保存商品基本信息
     */
    public void saveOrUpdateSimpleProduct(List<ProductModel> productModels) {
        productModelBox.put(productModels);

        invalidateFrequentProductCache();
    }


    /**
     * 保存一个商品相关信息
     */
    public void saveOrUpdateProduct(ProductModel productModel) {
        productModelBox.put(productModel);
        deleteProductSpecByProductId(productModel.getId());
        deleteTypeBindProductByProductId(productModel.getId());

        if (productModel.getTypeIdArray() != null) {
            List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
            for (int i = 0; i < productModel.getTypeIdArray().length; i++) {
                long typeId = productModel.getTypeIdArray()[i];
                typeBindProductModels.add(new TypeBindProductModel(productModel.getGoodsId(), productModel.getTypeIdArray()[i]));
                ProductTypeModel productType = getInstance().findProductType(typeId);
                // getIsSellGoods() and getIsFormulaGoods() are dereferenced directly, so both must
                // be non-null here.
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
        Set<Long> hasSaveTypeIds = new HashSet<>();
        for (ProductModel result : baseResultList) {
            if (result.getTypeIdArray() != null) {
                List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
                for (int i = 0; i < result.getTypeIdArray().length; i++) {
                    long typeId = result.getTypeIdArray()[i];
                    typeBindProductModels.add(new TypeBindProductModel(result.getGoodsId(), typeId));
                    // Unlike the single-product save, a null isSellGoods passes this check,
                    // because only the value "0" excludes the product.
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
                // Specs are deleted here by goodsId, whereas the single-product save deletes them
                // by getId().
                deleteProductSpecByProductId(result.getGoodsId());
                saveOrUpdateProductSpecs(result.getSpecList());
            }
        }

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
     * Parses the JSON fields, then loads the specs only when the product has a spec relation. A
     * product that does not require spec selection is still marked required ("1") if any of its
     * specs is mandatory.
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
        if (TextUtils.isEmpty(fuCode)) {
            return null;
        }
        // A code that is not numeric, is zero or is negative yields null instead of an exception.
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
        if (id < 1) {
            return null;
        }

        ProductModel productModel = productModelBox.get(id);
        if (productModel != null) {
            productModel.parseWithJSON();
        }

        return productModel;

    }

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
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();
        ProductModel data = query.orderDesc(ProductModel_.updateTime).build().findFirst();
        return data;
    }


    /**
     * Ids of the products that match scene type 23.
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
        List<ProductModel> data = null;
        if (ids != null && ids.length >= 1) {
            // Duplicate ids are collapsed and id 0 is removed before the batch get. Null or empty
            // input, or a failure in the get, returns null.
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
        QueryBuilder<ProductModel> query = productModelBox.query();

        // Exchange items must have a non-zero discount price, no member price, and points in the
        // range 1 to memberScoreNumber.
        query.notEqual(ProductModel_.discountPrice, 0);
        query.greater(ProductModel_.memberPoints, 0);
        query.lessOrEqual(ProductModel_.memberPoints, memberScoreNumber);
        query.equal(ProductModel_.memberPrice, 0);

        productQueryApplySceneType("5", 1, query, null);

        return query.build().find();
    }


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
        if (params == null) {
            return new ArrayList<>();
        }
        long st = System.currentTimeMillis();
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();

        // The retail app matches the quoted barcode inside the JSON barcode list, so "12" does not
        // match "123". Other apps compare against the single barCode field.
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
                // With queryParentAndChild set, child products (parent id above 0) are preferred.
                // Once any child has been seen, later parent-only rows are skipped, and if any
                // children were found they alone are returned. Parents seen before the first child
                // are still parsed but then dropped.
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

            // A single retail match gets the scanned barcode set on it, since the product may hold
            // several codes.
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
        QueryBuilder<ProductModel> query = productModelBox.query();

        // Spec goods are returned only when sold out. For non-spec goods the query reads sold-out,
        // or any sale-copies limit other than "-1", with the or() grouping done by ObjectBox.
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
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();

        query.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.tempGoods, "1", stringOrder)
                .equal(ProductModel_.isSellGoods, "1", stringOrder);
        ProductModel productModel = query.build().findFirst();
        if (productModel != null) {
            productModel.parseWithJSON();
            // The stored name is replaced by the localized temp-goods label, but only on this
            // returned object.
            productModel.setGoodsName(I18nUtils.getString(R.string.lin_shi_shang_pin));
        }
        return productModel;
    }

    /**
     * 判断是否有固定临时商品
     */
    private boolean hasFixedTempProduct() {
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> query = productModelBox.query();

        query.equal(ProductModel_.sellState, "01", stringOrder)
                .equal(ProductModel_.isSellGoods, "1", stringOrder)
                .equal(ProductModel_.specialGoodsType, "06", stringOrder);
        long data[] = query.build().findIds();
        // This check also caches the matching ids in fixedTempGoodsId as a side effect.
        fixedTempGoodsId = data;
        return data != null && data.length > 0;
    }


    public ProductModel getDeskServiceModel() {
        return deskServiceModel;
    }

    public List<ProductModel> getFirstOrderProductList() {
        // Never returns null; the list is recreated if it was cleared to null.
        if (firstOrderProductList == null) {
            firstOrderProductList = new LinkedList<>();
        }
        return firstOrderProductList;
    }

}
