/*
 * Models one spec option of a product, or one sub-product inside a package. parseWithJSON fills a
 * plain option from JSON and asks the local store whether it is sold out. parseWithPckJSON fills a
 * package sub-item and merges the backend spec rules with the locally stored specs, which also
 * sets isCanSelect. loadPkgProductModel then binds a ProductModel: it rewrites that product's
 * prices, narrows its spec lists to the allowed names, preselects items, and copies the name and
 * price back into this item. The language helpers resolve main- and sub-language descriptions from
 * language info that is loaded lazily.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品规格明细
 */
public class SpecItemModel extends BaseModel implements Comparable<SpecItemModel> {
    /***规格ID*/
    private long specId;
    private long specDetailId;
    private long specDetailOtherId;
    private long changedSpecDetailId;// 变更后的规格明细id
    private long rowId;
    /**
     * Read from JSON and copied into basePrice. For package sub-items it is zeroed in
     * parseWithPckJSON and later replaced by the product price in loadPkgProductModel.
     */
    private long price;
    /***基础单价*/
    private long basePrice;
    private String detailDesc = "";
    /**
     * Display name in the main language. setDetailDesc and parseWithJSON reset it to detailDesc,
     * and loadLanguageToField overwrites it with a translation.
     */
    private String detailDescMainLanguage = "";
    /***规格默认推荐：1是0否*/
    private String isDefRecommend = "";

    /***商品sku的id*/
    private long detailTempId = 0;
    /***规格加料相关信息--对应的规格Id*/
    private long relateDetailTempId = 0;
    /**加价标识 0 不加 1 加价*/
    private String isUpPackagePrice = "";
    /***新增加料金额*/
    private long pkgGoodsExtraPrice = 0;
    /**是否必选*/
    private boolean isMust = false;
    /**是否可以选择*/
    private boolean isCanSelect = false;
    /***套餐内子商品的规格列表*/
    private List<PkgSpecValueModel> pkgGoodsSpecList = null;
    /**套餐内商品数量*/
    private double packageNumber = 0;

    /***用于计算变动剩余数量的件数*/
    private double calcNumber = 0;

    /***是否已沽清*/
    public boolean isOverSell = false;
    /**加价类型：01-各规格加价，02-一口价*/
    public String markupType = "";

    /**
     * Assigned only by loadPkgProductModel. When it is non-null, isCanSelect, equals, isNotSell
     * and the language lookups use the product instead of this item's own fields.
     */
    public ProductModel productModel;
    /*
     * 数量，大于1时在描述后显示：名称*数量
     */
    public double count = 1;

    /**
     * basePrice starts equal to price, and the main-language name starts equal to detailDesc.
     * isOverSell costs one local-store lookup by detailTempId for each parsed item.
     */
    public void parseWithJSON(JSONObject obj) {
        specId = obj.optLong("specId");
        specDetailId = obj.optLong("specDetailId");
        detailTempId = obj.optLong("detailTempId");
        relateDetailTempId = obj.optLong("relateDetailTempId");
        price = obj.optLong("price");
        basePrice = price;
        detailDesc = obj.optString("detailDesc");
        detailDescMainLanguage = detailDesc;
        isDefRecommend = obj.optString("isDefRecommend");
        isOverSell = SqliteProductManager.getInstance().isSpecItemSellOut(detailTempId);
    }

    /**
     * 子商品详细规格
     *
     * @param obj
     */
    public void parseWithPckJSON(JSONObject obj) {
        // For package items specDetailId holds the sub-product goodsId, which the later local
        // lookups (findProductSpecs, findProductSimple, findProductSpec) use as their key.
        specDetailId = obj.optLong("goodsId");
        packageNumber = obj.optDouble("goodsNumber");
        isDefRecommend = obj.optString("defSelected");
        rowId = obj.optLong("rowId");
        // Defaults to 0 when the backend sends no extra price.
        pkgGoodsExtraPrice = obj.optLong("pkgGoodsExtraPrice", 0);
        // Reset before the merge, so it stays false unless refreshPkgSpecCanSelect finds an
        // unlocked spec.
        isCanSelect = false;
//        套餐内子商品规格定义
        JSONArray pkgGoodsSpecInfoList = obj.optJSONArray("pkgGoodsSpecInfoList");
        // Stays empty when the backend sends no spec rules, so the merge still builds default
        // entries from the local specs.
        List<PkgSpecValueModel> netPkgGoodsSpecList = new ArrayList<>();
        if (pkgGoodsSpecInfoList != null && pkgGoodsSpecInfoList.length() > 0) {
            netPkgGoodsSpecList = new ArrayList<>(pkgGoodsSpecInfoList.length());
            for (int i = 0; i < pkgGoodsSpecInfoList.length(); i++) {
                PkgSpecValueModel pkgSpecValueModel = new PkgSpecValueModel();
                pkgSpecValueModel.parseWithPckJSON(pkgGoodsSpecInfoList.optJSONObject(i));
                netPkgGoodsSpecList.add(pkgSpecValueModel);
            }
        }
        List<ProductSpecModel> sqliteProductSpecList = SqliteProductManager.getInstance().findProductSpecs(specDetailId);
        mergePkgSpecWithProduct(netPkgGoodsSpecList, sqliteProductSpecList);
        // Zeroed here; the real price is set only when loadPkgProductModel runs.
        price = 0;
    }

    /**
     * The local specs drive the result: it holds one entry per local spec, in local order, and
     * backend entries only refine them. For example, with local Size and Temp, and a backend Size
     * locked to "Large" that exists locally, Size keeps the backend entry and Temp gets a default
     * entry that adds price and is not hidden.
     */
    private void mergePkgSpecWithProduct(List<PkgSpecValueModel> netPkgGoodsSpecList,
                                         List<ProductSpecModel> sqliteProductSpecList) {
        // With no local specs the list becomes null and the method returns before
        // refreshPkgSpecCanSelect, so isCanSelect keeps its current value.
        if (sqliteProductSpecList == null || sqliteProductSpecList.isEmpty()) {
            pkgGoodsSpecList = null;
            return;
        }
        Map<String, PkgSpecValueModel> netPkgSpecMap = new LinkedHashMap<>();
        if (netPkgGoodsSpecList != null) {
            for (PkgSpecValueModel netSpec : netPkgGoodsSpecList) {
                // Entries without a name are dropped, and for a duplicate name the first entry
                // wins.
                if (netSpec == null || TextUtils.isEmpty(netSpec.getName())
                        || netPkgSpecMap.containsKey(netSpec.getName())) {
                    continue;
                }
                netPkgSpecMap.put(netSpec.getName(), netSpec);
            }
        }

        pkgGoodsSpecList = new ArrayList<>(sqliteProductSpecList.size());
        for (ProductSpecModel sqliteSpec : sqliteProductSpecList) {
            PkgSpecValueModel netSpec = netPkgSpecMap.get(sqliteSpec.getSpecName());
            if (netSpec == null) {
//                网络没有配置这个规格名时，默认生成：可加价且不隐藏。
                pkgGoodsSpecList.add(PkgSpecValueModel.fromProductSpec(sqliteSpec, true, false));
                continue;
            }
            if (!netSpec.isSetSpec()) {
//                非固定值时以本地规格为准，同时保留后台的加价和隐藏配置。
                pkgGoodsSpecList.add(PkgSpecValueModel.fromProductSpec(sqliteSpec,
                        netSpec.isAddPrice(), netSpec.isHidden()));
                continue;
            }
            // A locked backend spec is kept as-is only if every name it lists exists among the
            // local items.
            if (isLockedPkgSpecValid(netSpec, sqliteSpec)) {
                pkgGoodsSpecList.add(netSpec);
            } else {
//                固定值的detailNames无法匹配到本地有效选项时，按默认规格生成。
                pkgGoodsSpecList.add(PkgSpecValueModel.fromProductSpec(sqliteSpec, true, false));
            }
        }
        refreshPkgSpecCanSelect();
    }

    /**
     * For example, local items {Small, Large}: [Large] gives true, [Large, XL] gives false, and an
     * empty or null list gives false. An empty name also fails.
     */
    private boolean isLockedPkgSpecValid(PkgSpecValueModel netSpec, ProductSpecModel sqliteSpec) {
        List<String> detailNames = netSpec.getDetailNames();
        if (detailNames == null || detailNames.isEmpty()) {
            return false;
        }
        Set<String> validNames = new HashSet<>();
        for (SpecItemModel sqliteItem : sqliteSpec.getSpecItemList()) {
            validNames.add(sqliteItem.getDetailDesc());
        }
        for (String detailName : detailNames) {
            if (TextUtils.isEmpty(detailName) || !validNames.contains(detailName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Becomes true as soon as any entry is not locked. All locked, or a null list, leaves it
     * false.
     */
    private void refreshPkgSpecCanSelect() {
        isCanSelect = false;
        if (pkgGoodsSpecList == null) {
            return;
        }
        for (PkgSpecValueModel pkgSpec : pkgGoodsSpecList) {
            if (!pkgSpec.isSetSpec()) {
                isCanSelect = true;
                return;
            }
        }
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     * A null value is normalized to "" and stored, not just returned.
     */
    public String getDetailDesc() {
        if (detailDesc == null) {
            detailDesc = "";
        }
        return detailDesc;
    }

    public String getDetailDescMainLanguage() {
        // Falls back to detailDesc only when the main-language value is null.
        return detailDescMainLanguage == null ? detailDesc : detailDescMainLanguage;
    }

    /***带数量的描述，格式：名称*数量*/
    public String getCountDetailDesc() {
        // Called only for its side effect of normalizing a null detailDesc.
        getDetailDesc();
        // A count of 2 gives "Name*" plus formatCount(2). A count of 1 or less gives the plain
        // name.
        if (count <= 1) {
            return getDetailDescMainLanguage();
        }
        return getDetailDescMainLanguage() + "*" + StringUtil.formatCount(count);
    }

    /**
     * 副语言带数量的描述
     */
    public String getSubLanguageCountDetailDesc() {
        // Returns null when there is no sub-language text, so callers can skip the second line.
        String subLanguageDetailDesc = getDetailDescBySubLanguage();
        if (TextUtils.isEmpty(subLanguageDetailDesc)) {
            return null;
        }
        if (count <= 1) {
            return subLanguageDetailDesc;
        }
        return subLanguageDetailDesc + "*" + StringUtil.formatCount(count);
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
        // Any translation loaded earlier is overwritten until loadLanguageToField runs again.
        detailDescMainLanguage = detailDesc;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public List<PkgSpecValueModel> getPkgGoodsSpecList() {
        return pkgGoodsSpecList;
    }

    public double getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(double packageNumber) {
        this.packageNumber = packageNumber;
    }

    public double getCalcNumber() {
        return calcNumber;
    }

    public void setCalcNumber(double calcNumber) {
        this.calcNumber = calcNumber;
    }

    /**
     * Non-strict mode only needs a bound product. Strict mode also needs the unlocked-spec flag
     * and a non-null spec list on the product.
     */
    public boolean isCanSelect(boolean isStrictSelect) {
        if (!isStrictSelect) {
            return productModel != null;
        }
        if (isCanSelect && productModel != null && productModel.getSpecList() != null) {
            return true;
        }
        return false;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }

    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public long getRelateDetailTempId() {
        return relateDetailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    public boolean addUpPackagePrice() {
        // "1" is written by loadPkgProductModel when the package spec adds its price.
        return "1".equals(isUpPackagePrice);
    }

    /**
     * The copy gets a new pkgGoodsSpecList that holds the same PkgSpecValueModel objects.
     * loadPkgProductModel then overwrites the copy's detailDesc and price from the freshly loaded
     * product.
     */
    public SpecItemModel copyNewItemModel() {
        SpecItemModel newItemModel = new SpecItemModel();
        newItemModel.specId = specId;
        newItemModel.specDetailId = specDetailId;
        newItemModel.specDetailOtherId = specDetailOtherId;
        newItemModel.rowId = rowId;
        newItemModel.price = price;
        newItemModel.basePrice = basePrice;
        newItemModel.detailDesc = detailDesc;
        newItemModel.detailDescMainLanguage = detailDescMainLanguage;
        newItemModel.detailTempId = detailTempId;
        newItemModel.isUpPackagePrice = isUpPackagePrice;
        newItemModel.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
        newItemModel.isMust = isMust;
        newItemModel.isCanSelect = isCanSelect;
        newItemModel.packageNumber = packageNumber;
        newItemModel.calcNumber = calcNumber;
        newItemModel.isOverSell = isOverSell;
        newItemModel.isDefRecommend = isDefRecommend;
        newItemModel.markupType = markupType;
        newItemModel.count = count;
        if (pkgGoodsSpecList != null && pkgGoodsSpecList.size() > 0) {
            newItemModel.pkgGoodsSpecList = new ArrayList<>(pkgGoodsSpecList.size());
            newItemModel.pkgGoodsSpecList.addAll(pkgGoodsSpecList);
        }
        //重新查询得到新的商品实体，避免与原实体互相影响
        newItemModel.loadPkgProductModel(SqliteProductManager.getInstance().findProductSimple(specDetailId));
        // The memo and changedSpecDetailId are carried over only when the source has a bound
        // product. changedSpecDetailId is set after the reload above, so that reload ran with it
        // at 0 and did not rebuild the spec list from the product's specs.
        if (this.productModel != null) {
            newItemModel.productModel.setPackageDishMemo(productModel.getPackageDishMemo());
            newItemModel.changedSpecDetailId = this.changedSpecDetailId;
        }
        return newItemModel;
    }

    /**
     * Mutates p to act as a package item. The original discount price moves to the tmp price, the
     * discount price becomes the package extra price, and the cashier discount is cleared. Then
     * each visible spec entry with detail names narrows, prices and preselects the matching local
     * spec items.
     */
    public void loadPkgProductModel(ProductModel p) {
        if (p == null) {
            return;
        }
        p.setValidityPeriod(PromotionHelp.isProductExpire(p));
        // When a changed spec detail id is set and the product has related specs, the package spec
        // list is rebuilt to allow every local item of every spec.
        if (changedSpecDetailId > 0 && p.isHasSpecRelate()) {
            loadProductSpecToPkgSpecList(p);
        }
        boolean isHasPkgSpec = pkgGoodsSpecList != null && pkgGoodsSpecList.size() > 0;
//        作为套餐内子商品，在本处更改产品模型原有的属性。
        p.setPkgItemProduct(true);
        p.setTmpPrice(p.getDiscountPrice());
        p.setDiscountPrice(pkgGoodsExtraPrice);//套餐的加价
        p.setCashierDisAmt(0L);//清空优惠
//       商品规格整理变更
        if (isHasPkgSpec) {
            for (PkgSpecValueModel pkgSpecValueModel : pkgGoodsSpecList) {
                // Hidden entries are left out of the product's spec list entirely.
                if (pkgSpecValueModel.isHidden()) {
                    continue;
                }
                if (p.getSpecList() == null) {
                    p.setSpecList(new ArrayList<ProductSpecModel>());
                }
                // A fresh lookup per spec, by sub-product id and spec name. parseWithJSON runs
                // before the item list is read.
                ProductSpecModel productSpecModel = SqliteProductManager.getInstance().findProductSpec(specDetailId,
                        pkgSpecValueModel.getName());
                if (productSpecModel != null) {
                    productSpecModel.parseWithJSON();
                }

                if (productSpecModel ==
                        null || productSpecModel.getSpecItemList() == null) {
                    continue;
                }
                List<String> detailNames = pkgSpecValueModel.getDetailNames();
                if (detailNames == null || detailNames.isEmpty()) {
                    continue;
                }
                List<SpecItemModel> limitList = new ArrayList<>(detailNames.size());
                for (SpecItemModel specItem : productSpecModel.getSpecItemList()) {
                    // Items match by exact detailDesc string.
                    if (detailNames.contains(specItem.detailDesc)) {
                        specItem.setIsUpPackagePrice(pkgSpecValueModel.isAddPrice() ? "1" : "0");
                        // The base price is scaled by the package quantity through
                        // AmtHelps.goodsTotalAmt. When the spec does not add price, both price and
                        // basePrice are zeroed, so the item adds nothing to the package.
                        long temUnitAmount = AmtHelps.goodsTotalAmt(specItem.getBasePrice(), packageNumber);
                        if (!pkgSpecValueModel.isAddPrice()) {
//                            金额不加到套餐规格上
                            specItem.setPrice(0);
                            specItem.setBasePrice(0);
                        } else {
                            specItem.setPrice(temUnitAmount);
                        }
                        limitList.add(specItem);
                    }
                }
                // The spec's item list is replaced by the filtered list, so only the allowed
                // options remain selectable.
                productSpecModel.setSpecItemList(limitList);
                if (p.getSelectSpecItems() == null) {
                    p.setSelectSpecItems(new LinkedHashMap<Long, List<SpecItemModel>>());
                }
                // Selections are keyed by specId. An existing list is cleared so that repeated
                // loads do not pile up items.
                List<SpecItemModel> selectedSpecItemList = p.getSelectSpecItems().get(productSpecModel.getSpecId());
                if (selectedSpecItemList == null) {
                    selectedSpecItemList = new ArrayList<>(limitList.size());
                    p.getSelectSpecItems().put(productSpecModel.getSpecId(), selectedSpecItemList);
                } else {
                    selectedSpecItemList.clear();
                }
//                固定规格选中全部限定项，否则选中推荐项
                if (pkgSpecValueModel.isSetSpec()) {
                    selectedSpecItemList.addAll(limitList);
                    productSpecModel.setMust(true);
                } else {
                    selectedSpecItemList.addAll(productSpecModel.getBestSelectSpecItems());
                    productSpecModel.setMust(false);
                }

                p.getSpecList().add(productSpecModel);
            }
        }
//        规格可能已变化，刷新产品UUID
        p.refreshUUID(0);
        // Takes the name and price from the product after the discount price was replaced.
        // setDetailDesc also resets the main-language name.
        setDetailDesc(p.getGoodsNameMainLanguage());
        setPrice(p.getProductPrice());
        this.productModel = p;
    }

    /**
     * Builds one entry per local spec that names all of its items; other flags keep the
     * PkgSpecValueModel defaults. When no specs are found, the existing list is left unchanged.
     */
    private void loadProductSpecToPkgSpecList(ProductModel p) {
        List<ProductSpecModel> specList = SqliteProductManager.getInstance().findProductSpecs(p.getGoodsId());
        if (specList != null && !specList.isEmpty()) {
            pkgGoodsSpecList = new ArrayList<>();
            for (ProductSpecModel productSpecModel : specList) {
                PkgSpecValueModel pkgSpecValueModel = new PkgSpecValueModel();
                pkgSpecValueModel.setName(productSpecModel.getSpecName());
                List<String> detailNames = new ArrayList<>();
                for (SpecItemModel specItem : productSpecModel.getSpecItemList()) {
                    detailNames.add(specItem.getDetailDesc());
                }
                pkgSpecValueModel.setDetailNames(detailNames);
                pkgGoodsSpecList.add(pkgSpecValueModel);
            }
        }
    }

    /**
     * Compares ids and both prices, not detailDesc. When this item has a product, the other item
     * needs a product with the same non-empty spec name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpecItemModel itemModel = (SpecItemModel) o;
        boolean productNameEquals = true;
        if (productModel != null) {
            productNameEquals = itemModel.productModel != null && !TextUtils.isEmpty(productModel.getProductSpecName())
                    && productModel.getProductSpecName().equals(itemModel.productModel.getProductSpecName());
        }

        return specId == itemModel.specId &&
                specDetailId == itemModel.specDetailId &&
                specDetailOtherId == itemModel.specDetailOtherId &&
                price == itemModel.price &&
                basePrice == itemModel.basePrice &&
                detailTempId == itemModel.detailTempId &&
                pkgGoodsExtraPrice == itemModel.pkgGoodsExtraPrice &&
                productNameEquals;
    }

    @Override
    public int hashCode() {
        return Objects.hash(specId, specDetailId, price, basePrice,
                detailDesc, detailTempId, isUpPackagePrice, pkgGoodsExtraPrice);
    }

    /**
     * Orders by specDetailId ascending. It never returns 0, so equal ids give -1.
     */
    @Override
    public int compareTo(SpecItemModel o) {
        return specDetailId > o.specDetailId ? 1 : -1;
    }

    /**
     * 是否一口价
     *
     * @return true 是，false 否
     */
    public boolean isOneSpecPrice() {
        // "02" marks a single fixed markup price, as opposed to "01", a markup per spec.
        return "02".equals(markupType);
    }

    /**
     * 规格默认推荐：1是0否
     */
    public boolean isDefSelect() {
        return "1".equals(isDefRecommend);
    }

    public long getChangedSpecDetailId() {
        return changedSpecDetailId;
    }

    public void setChangedSpecDetailId(long changedSpecDetailId) {
        this.changedSpecDetailId = changedSpecDetailId;
    }

    public void setSpecDetailOtherId(long specDetailOtherId) {
        this.specDetailOtherId = specDetailOtherId;
    }

    public long getSpecDetailOtherId() {
        return specDetailOtherId;
    }

    /***当前子商品是否不可售卖（沽清）*/
    public boolean isNotSell() {
        // Sold out when this item's own flag is set or the bound product reports it cannot be
        // sold.
        if (isOverSell || productModel != null && productModel.isNotSell()) {
            return true;
        }
        return false;
    }

    /**
     * Loaded lazily by loadLanguageInfo and never cleared.
     */
    private LanguageInfoModel detailDescLanguageInfo;

    /**
     * With a product, packageNumber > 0 uses the product's goods-name info and otherwise its
     * spec-name info. Without a product, this item's own info is used. In every case detailDesc is
     * the fallback, and the field is left unchanged when no info exists.
     */
    public void loadLanguageToField(String mainLanguageCode) {
        loadLanguageInfo();
        if (productModel != null) {
            productModel.loadLanguageToField(mainLanguageCode);
            if (packageNumber > 0) {
                LanguageInfoModel languageInfoModel = productModel.getGoodsNameLanguageInfo();
                if (languageInfoModel != null) {
                    detailDescMainLanguage = languageInfoModel.getLanguage(mainLanguageCode, detailDesc);
                }
            } else {
                LanguageInfoModel languageInfoModel = productModel.getSpecNameLanguageInfo();
                if (languageInfoModel != null) {
                    detailDescMainLanguage = languageInfoModel.getLanguage(mainLanguageCode, detailDesc);
                }
            }
        } else if (detailDescLanguageInfo != null) {
            detailDescMainLanguage = detailDescLanguageInfo.getLanguage(mainLanguageCode, detailDesc);
        }
    }

    /**
     * Picks its source the same way as loadLanguageToField, but returns the shop's sub-language
     * text with null as the fallback. It returns null at once when multi-language display is off.
     */
    public String getDetailDescBySubLanguage() {
        loadLanguageInfo();
        if (!LanguageInfoModel.isProductShowMultiLanguage()) {
            return null;
        }
        if (productModel != null) {
            if (packageNumber > 0) {
                LanguageInfoModel languageInfoModel = productModel.getGoodsNameLanguageInfo();
                if (languageInfoModel != null) {
                    return languageInfoModel.getLanguage(SSAppConfig.getShopConfig().getProductSubLanguage(), null);
                }
            } else {
                LanguageInfoModel languageInfoModel = productModel.getSpecNameLanguageInfo();
                if (languageInfoModel != null) {
                    return languageInfoModel.getLanguage(SSAppConfig.getShopConfig().getProductSubLanguage(), null);
                }
            }
        } else if (detailDescLanguageInfo != null) {
            return detailDescLanguageInfo.getLanguage(SSAppConfig.getShopConfig().getProductSubLanguage(), null);
        }
        return null;
    }

    /**
     * Keyed by detailTempId and relateDetailTempId. The query repeats on every call while the
     * result is still null.
     */
    public void loadLanguageInfo() {
        if (detailDescLanguageInfo == null) {
            detailDescLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(7,
                    detailTempId, relateDetailTempId);
        }
    }
}
