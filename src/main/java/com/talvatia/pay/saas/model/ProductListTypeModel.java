/*
 * Stores one product type under its own type ID, with the set of sellable goods IDs and a count of
 * sellable products per scene number, persisted through converters that store each collection as a
 * String column. Callers pass products one at a time to checkProductModel, which records sellable
 * ones and, for each scene 0 to 26, asks the static checkSceneType whether the product qualifies.
 * checkSceneType first picks a base rule for the scene, then applies up to three shared filters
 * that each scene may switch on or off. allGoodsIdList is not changed here.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.converter.MapStringConverter;
import com.talvatia.pay.saas.db.converter.SetLongConverter;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import lombok.Data;

@Data
@Entity
public class ProductListTypeModel extends DBBaseModel implements Cloneable {
    /**
     * 类型id
     */
    @Id(assignable = true)
    private long typeId;

    public ProductListTypeModel() {
    }

    /**
     * 所有商品ID
     */
    @Convert(converter = SetLongConverter.class, dbType = String.class)
    private HashSet<Long> allGoodsIdList = new HashSet<>();
    /**
     * 当前可以展示的商品ID列表
     */
    @Convert(converter = SetLongConverter.class, dbType = String.class)
    private HashSet<Long> goodsIdList = new HashSet<>();
    /**
     * 不同场景的商品数量Map
     */
    @Convert(converter = MapStringConverter.class, dbType = String.class)
    private HashMap<String, Integer> sceneTypeProductCountMap = new HashMap<>();


    /**
     * Returns typeId so the base model's ID is the type ID; since the ID is assignable, callers
     * must set typeId themselves before storing.
     */
    @Override
    public long getId() {
        return this.typeId;
    }

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
    }

    /**
     * 查询模型是否满足条件，是则加入当前集合
     * 不满足查询条件则不展示
     *
     * @param productModel   商品模型
     * @param purGoodsIdList 采购单中的商品ID列表
     */
    public void checkProductModel(ProductModel productModel, List<Long> purGoodsIdList) {
        // Null or unsold products are skipped. goodsIdList is a set, so passing the same product
        // twice adds its ID once, but its scene counts still go up twice.
        if (null != productModel && productModel.isSell()) {
            //可售商品ID集合
            goodsIdList.add(productModel.getGoodsId());
            //计算不同场景下的商品数量
            for (int sceneType = 0; sceneType < 27; sceneType++) {
                if (checkSceneType(purGoodsIdList, sceneType, productModel)) {
                    // Keys are scene numbers as strings, such as "6". An absent key starts at 0,
                    // so the first qualifying product for scene 6 stores 1 and the second stores
                    // 2.
                    Integer count = sceneTypeProductCountMap.get(String.valueOf(sceneType));
                    if (null == count) {
                        count = 0;
                    }
                    count++;
                    sceneTypeProductCountMap.put(String.valueOf(sceneType), count);
                }
            }
        }
    }

    /**
     * 是否满足场景类型判断
     *
     * @param busiType     场景类型
     * @param productModel 商品模型
     * @return true:满足条件
     */
    public static boolean checkSceneType(List<Long> purGoodsIdList, int busiType, ProductModel productModel) {
        // Default filters: the parent-only check is off, and the config-spec and package
        // exclusions are on. Each case may change them before the shared checks at the end.
        boolean itemViewShow = false;
        boolean nnsParentCheck = false;
        boolean nnsConCheck = true;
        boolean nnsPacCheck = true;
        switch (busiType) {
            case 1:
            case 23:
                //已在采购单中的商品不展示
                if (purGoodsIdList.contains(productModel.getGoodsId())) {
                    return false;
                }
                //01状态的才能显示‘允许销售且不是加工的商品’
                itemViewShow = "1".equals(productModel.getIsSellGoods()) && "0".equals(productModel.getIsFormulaGoods())
                        && "01".equals(productModel.getSellState());
                //部分经营模式下只校验父商品，其余校验规格商品
                switch (SettingConst.busiModel) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "10":
                        // In these business models only parent products (parentGoodsId 0) pass,
                        // and config-spec products are no longer excluded.
                        nnsParentCheck = true;
                        nnsConCheck = false;
                        break;
                    default:
                        break;
                }
                // Package products are allowed in scenes 1 and 23.
                nnsPacCheck = false;
                break;
            case 6:
            case 12:
            case 13:
            case 14:
                //库存类型为02的商品不展示
                itemViewShow = !"02".equals(productModel.getStockType());
                break;
            case 11:
                itemViewShow = productModel.hasFormula() && productModel.isTakeSelf();
                break;
            case 16:
            case 26:
                itemViewShow = true;
                nnsPacCheck = false;
                break;
            case 19:
            case 20:
                //判断商品的条码，是否为7位，如果不是则不显示。
                String barcode = productModel.getBarCode();
                // A barcode such as "1234567" passes the length test, but the product is still
                // hidden if it has a spec relation.
                if (!TextUtils.isEmpty(barcode) && barcode.length() == 7) {
                    //存在条形码，且长度为7.
                    if (productModel.isHasSpecRelate())//判断该商品是否存在规格关联
                        itemViewShow = false;
                    else
                        itemViewShow = true;

                } else {
                    //条形码不存在或者长度不为7、不展示处理。
                    itemViewShow = false;
                }
                break;
            case 21:
                //允许销售且不是加工的商品
                if ("1".equals(productModel.getIsSellGoods()) && "0".equals(productModel.getIsFormulaGoods()))
                    itemViewShow = true;
                else
                    itemViewShow = false;
                break;
            case 17:
                itemViewShow = productModel.hasSplitFormula();
                break;
            case 9:
                if (!"1".equals(productModel.getIsOwnPurchase()))//业务参数 isOwnPurchase为1时表示自采商品
                    itemViewShow = false;
                else {
                    if ("02".equals(productModel.getStockType())) {
                        itemViewShow = false;
                    } else
                        itemViewShow = true;
                }
                break;
            // Scene numbers without their own case, such as 0, start as visible and then face only
            // the config-spec and package exclusions.
            default:
                itemViewShow = true;
                break;
        }
        // These filters only AND with the base result, so they can turn true to false but never
        // the reverse. For example, in scene 16 a product with confSpecGoods "1" is rejected
        // because nnsConCheck stays on.
        if (nnsParentCheck)
            itemViewShow = itemViewShow && productModel.getParentGoodsId() == 0;
        if (nnsConCheck)
            itemViewShow = itemViewShow && !"1".equals(productModel.getConfSpecGoods());
        if (nnsPacCheck)
            itemViewShow = itemViewShow && !productModel.isPackage();

        return itemViewShow;
    }
}
