package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel_;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel_;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.utils.DateFormatCacher;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SqliteProductManager {
    private List<FormulaInfoModel> formulaListCache;

    private Box<ProductModel> productModelBox;
    private Box<ProductExpireModel> productExpireModelBox;
    private Box<ProductSpecModel> productSpecModelBox;
    private Box<ProductVaildDateModel> productVaildDateModelBox;
    private Box<ShopSpecModel> shopSpecModelBox;
    private Box<OrderModel> orderModelBox;
    private Box<DBOrderModel> dbOrderModelBox;

    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;
    private HashMap<Long, ProductPromotionModel> promotionModelHashMap = new HashMap<>();

    // 店铺规格列表
    private List<ShopSpecModel> shopSpecList = new LinkedList<>();
    // 估清列表
    private List<ShopSpecItemModel> selloutSpecList = new LinkedList<>();
    // 通过detailTempId查找
    private HashMap<Long, ShopSpecItemModel> shopSpecItemMap = new HashMap<>();

    private String cashierId = null;

    /**
     * 商品展示库存缓存，key 为商品ID
     */
    public HashMap<Long, ProductOrderSceneShowCountModel> productOrderSceneShowCountModelCache = new HashMap<>();

    private ProductOrderSceneShowCountModel getParentProductOrderSceneShowCount(ProductModel param, ProductOrderSceneShowCountModel productOrderSceneShowCountModel) {
        List<ProductModel> finds = findChildProducts(param.getGoodsId(), false);
        if (finds != null && !finds.isEmpty()) {
            double totalCount = 0;
            double saleCopiesLimit = 0;
            HashSet<Long> formulaProductIds = new HashSet<>();
            for (ProductModel temp : finds) {
                // Children without spec stock conversion each carry their own limit, so the limits
                // add up. For converted specs only the main spec's limit counts, and it replaces
                // anything summed so far before the loop stops.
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
                            // Converted specs share one stock pool, so only the main spec's count
                            // is added, once.
                            break;
                        }
                    }
                }
            }

            productOrderSceneShowCountModel.setLimitSale(saleCopiesLimit > 0);
            productOrderSceneShowCountModel.setShowCount(saleCopiesLimit > 0 ? saleCopiesLimit : totalCount);
            if (!formulaProductIds.isEmpty()) {
                productOrderSceneShowCountModel.setFormulaProductIds(formulaProductIds);
            }
            return productOrderSceneShowCountModel;
        } else {
            // A parent with no children has no show model. Callers get null rather than a zero
            // count.
            return null;
        }
    }

    private ProductOrderSceneShowCountModel getChildProductOrderSceneShowCount(ProductModel product, ProductOrderSceneShowCountModel productOrderSceneShowCountModel) {
        if (!product.isHasSpecStockConvert()) {
            return null;
        } else {
            // A converted spec shows the parent's pooled count divided by its own conversion
            // factor. If the parent is not cached, it is computed from the database.
            ProductOrderSceneShowCountModel parentModel = productOrderSceneShowCountModelCache.get(product.getParentGoodsId());
            if (parentModel == null) {
                ProductModel parent = findProductSimple(product.getParentGoodsId());
                parentModel = getProductOrderSceneShowCount(parent);
            }
            // 规格库存转换
            BigDecimal parentCount = BigDecimal.valueOf(parentModel.getShowCount());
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
        ProductOrderSceneShowCountModel productOrderSceneShowCountModel = new ProductOrderSceneShowCountModel(productModel);
        HashSet<Long> formulaProductIds = new HashSet<>();
        productOrderSceneShowCountModel.setFormulaProductIds(formulaProductIds);
        if (this.formulaListCache == null || this.formulaListCache.isEmpty()) {
            return productOrderSceneShowCountModel;
        }
        double min = -1;
        boolean isOverSold = false;
        /**
         * 获取商品下的配方列表，按 metaId 分组（metaId 相同的为同一组），每组的库存累加，
         * 各组库存中的最小值就是当前商品的数量
         */
        HashMap<String, HashSet<Long>> metaMap = new HashMap<>();
        // 没有 metaId 的配方各自单独成组
        int metaId = 0;
        for (FormulaInfoModel formulaInfoModel : this.formulaListCache) {
            if (formulaInfoModel.productGoodsId == productModel.getGoodsId()) {
                if (formulaInfoModel.metaId == null || formulaInfoModel.metaId.isEmpty()) {
                    // This writes a synthetic metaId back into the shared cached FormulaInfoModel,
                    // so later calls see it as a real id. The counter restarts at 0 on each call,
                    // so a formula given "0" here can later share a group with another product's
                    // unnamed formula only if their productGoodsId also matches.
                    formulaInfoModel.metaId = String.valueOf(metaId);
                    metaId++;
                }
                // Formulas with the same metaId are alternatives, so their stock is summed.
                // Different metaIds are all required, so the minimum across groups is taken.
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
                // Finds the first formula linking this ingredient to this product, since each
                // ingredient is assumed to have one conversion per product. An ingredient without
                // a match is skipped and adds nothing.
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
                // Converts raw stock into formula units with 10 decimal places, then divides by
                // the per-portion cost at 2 places, then scales back to the parent unit. For
                // example, stock 5000 with unitConvertCount 1000 gives 5, cost 0.5 gives 10.00,
                // and pgUnitConvertCount 1 gives 10 portions. A zero divisor throws
                // ArithmeticException.
                BigDecimal countBigDecimal = stockCountBigDecimal.divide(BigDecimal.valueOf(formulaInfoModel.unitConvertCount), 10, RoundingMode.HALF_UP);
                // 再转成配方商品份数
                countBigDecimal = countBigDecimal.divide(BigDecimal.valueOf(formulaInfoModel.formulaGoodsCost), 2, RoundingMode.HALF_UP);
                // 再转回父商品的份数(单位转换)
                countBigDecimal = countBigDecimal.multiply(BigDecimal.valueOf(formulaInfoModel.pgUnitConvertCount));
                allCount += countBigDecimal.doubleValue();
                // 判断配方单品是否售磬
                stockProduct.parseWithJSON();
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
        // Sold-out is only set when at least one formula group exists. With no groups, the model
        // keeps its constructor's default.
        if (!metaMap.isEmpty()) {
            productOrderSceneShowCountModel.setOverSold(isOverSold);
        }
        return productOrderSceneShowCountModel;
    }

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
     * Cache invalidation rules: a cached product is recomputed, otherwise a cached parent is
     * dropped. Any cached entry that used this product as a formula ingredient is dropped, and a
     * product with formulas is always dropped so it recomputes lazily.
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
            // Keys are collected first and removed afterwards, so the HashMap is not modified
            // during iteration.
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
        // This replaces the whole promotion set rather than merging. Lookups only see the latest
        // call's map.
        promotionModelHashMap.clear();
        promotionModelHashMap.putAll(promotionModels);
    }

    /**
     * 根据ID查找促销信息
     */
    public ProductPromotionModel findProductPromotionById(long promotionId) {
        // Ids below 1 are treated as "no promotion" without consulting the map.
        if (promotionId < 1) {
            return null;
        }
        return promotionModelHashMap.get(promotionId);
    }

    public void saveOrUpdateProductExpireList(List<ProductExpireModel> expireModels) {
        // A full resync: existing expiry rows are cleared even when the new list is null or empty.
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
        long now = System.currentTimeMillis();
        QueryBuilder<ProductVaildDateModel> productVaildDateModelQueryBuilder = productVaildDateModelBox.query();
        // Removes rows whose valid date is strictly before now.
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
        // This is an upsert only. Specs missing from the list stay in the box, and
        // deleteProductSpecByProductId clears a product first when needed.
        if (productSpecs != null && productSpecs.size() > 0) {
            productSpecModelBox.put(productSpecs);
        }
    }

    /**
     * 同步保存所有店铺规格
     */
    public void saveOrUpdateShopSpecs(List<ShopSpecModel> productSpecs) {
        // Replaces all shop specs and then rebuilds the in-memory lists, so getShopSpecList and
        // the sell-out lookups match the box.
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
        ShopSpecModel specModel = shopSpecModelBox.get(parentId);
        if (specModel == null) {
            return;
        }
        // Updates only the stored box. The in-memory item map keeps its old state until
        // refreshSpecData runs.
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
        shopSpecList.clear();
        selloutSpecList.clear();
        shopSpecItemMap.clear();
        shopSpecList.addAll(findShopSpecs());
        shopSpecList.forEach(shopSpecModel -> {
            // Items are keyed by detailTempId, and a later spec's item with the same id overwrites
            // an earlier one.
            for (ShopSpecItemModel itemModel : shopSpecModel.getDetailList()) {
                shopSpecItemMap.put(itemModel.getDetailTempId(), itemModel);
                if (itemModel.isSellOut()) {
                    selloutSpecList.add(itemModel);
                }
            }
        });
    }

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
        ShopSpecItemModel specItemModel = shopSpecItemMap.get(detailTempId);
        if (specItemModel == null) {
            // An unknown spec item counts as available.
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
        changeProductCount(false, productIds, productCount);
    }

    /**
     * 更新库存
     */
    public void addProductCount(List<Long> productIds, List<Double> productCount) {
        changeProductCount(true, productIds, productCount);
    }

    /**
     * 更新库存
     */
    public void changeProductCount(boolean add, List<Long> productIds, List<Double> productCounts) {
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
                // indexOf matches on the boxed id value. Duplicate ids in productIds only ever use
                // the first index.
                int index = productIds.indexOf(product.getGoodsId());
                if (index < 0) {
                    continue;
                }
                if (add) {
                    product.setGoodsCount(product.getGoodsCount() + productCounts.get(index));
                    // In add mode the new absolute count is written back into the caller's list,
                    // so callers see post-update totals.
                    productCounts.set(index, product.getGoodsCount());
                } else {
                    product.setGoodsCount(productCounts.get(index));
                }
                // 同步同一父商品下各规格商品的库存
                calcSpeProductCount(product);
            }
        }
        // Reached even when the query failed and products is null. It is kept outside the if so an
        // empty result still refreshes caches.
        productModelBox.put(products);
        // 尝试刷新库存查询的缓存
        tryUpdateProductOrderSceneShowCount(products);
    }


    /**
     * 更新商品限量
     */
    public void updateProductLimitCount(List<Long> productIds, HashMap<Long, Double> productCounts) {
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
                // A missing or -1 count stores "-1", which the show-count logic treats as no limit
                // because it is not greater than 0.
                product.setSaleCopiesLimit(count == null || count == -1 ? "-1" : count.toString());
            }
        }
        productModelBox.put(products);
        // 尝试刷新库存查询的缓存
        tryUpdateProductOrderSceneShowCount(products);
    }

    public void changeProductCount(List<ProductModel> products) {
        productModelBox.put(products);
        // 尝试刷新库存查询的缓存
        tryUpdateProductOrderSceneShowCount(products);
    }

    /**
     * 根据规格商品的库存，同步同一父商品下所有规格商品的库存
     */
    private void calcSpeProductCount(ProductModel childProduct) {
        if (childProduct == null || childProduct.getParentGoodsId() < 1) {
            return;
        }
        double childCount = childProduct.getGoodsCount();
        // 解析商品数据
        childProduct.parseWithJSON();
        // Only specs tied to a main spec share stock. Others keep their own count.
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
        // Orders with an empty cashierId are shared and counted for every cashier. With no cashier
        // set, all orders match.
        if (!TextUtils.isEmpty(cashierId)) {
            orderModelQueryBuilder.equal(OrderModel_.cashierId, cashierId, stringOrder)
                    .or().equal(OrderModel_.cashierId, "", stringOrder);
        }
    }

    public long getCurOrderProgressCount() {
        return getCurOrderProgressCount(null);
    }

    public long getCurOrderProgressCount(String orderType) {
        // 获取当前日期
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String cur = f.format(new Date());
        // Bounds cover today in local time to the second. Orders stamped within the last second of
        // the day can fall outside the range.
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
            // The states are chained with or(), and ObjectBox combines or/and between adjacent
            // conditions. Adding conditions around this loop changes how it groups.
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
        // Any date parse or query failure is reported as zero in-progress orders.
        return 0;
    }

    public void saveOrUpdatePendingOrder(DBOrderModel orderModel) {
        // Removing by table and then by order number keeps at most one pending order per table and
        // per order number before the new one is inserted. put returns the assigned id, which is
        // stored back on the model.
        removePendingOrder(orderModel.getTableTermId());
        removePendingOrderNo(orderModel.getOrderNo());
        orderModel.setId(dbOrderModelBox.put(orderModel));
    }

    public long getPendingOrderCount() {
        QueryBuilder<DBOrderModel> orderModelQueryBuilder = dbOrderModelBox.query();
        // 对象或谓词：equal
        orderModelQueryBuilder.equal(DBOrderModel_.type, 0L);
        return orderModelQueryBuilder.build().count();
    }
}
