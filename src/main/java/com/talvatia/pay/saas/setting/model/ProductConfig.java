/*
 * Holds the product display, search, keyboard and weighing settings for the cashier and retail
 * screens as a Lombok @Data bean extending BaseConfig, so each field's initializer is the value in
 * effect until a setter changes it. Lombok generates no accessor where one with the same name is
 * written here, so those hand-written getters replace the plain ones. Some of them clamp or repair
 * the stored value and write it back into the field. Others turn a stored code into a boolean or
 * combine a flag with a static SettingConst flag.
 */
package com.talvatia.pay.saas.setting.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Data;

import org.json.JSONArray;

/**
 * 记录当前使用的一些配置信息
 */
@Data
public class ProductConfig extends BaseConfig {
    /**
     * 收银界面商品显示行数
     */
    private int goodsCount = 3;
    /**
     * 左侧选购商品区域占比，默认 25%
     */
    private int leftWidth = 25;
    /**
     * 零售左侧选购商品区域占比，默认 60%
     */
    private int retailLeftWidth = 60;
    /**
     * 用于显示商品的图片类型
     */
    private String showImgType = "00";
    /**
     * 是否合并同类商品，默认合并
     */
    private boolean mergeGoods = true;
    /**
     * 查询时，是否显示商品基本信息
     */
    private boolean queryState = false;
    /**
     * 是否显示电子称， 默认关闭
     */
    private boolean scaleSwitch = false;
    /**
     * 差饮界面里，商品项之间的最大间距
     */
    private int chayinProductWidth = 100;
    /**
     * 新增商品默认放到最前面
     */
    private boolean newProductAddFirst = true;
    /**
     * 默认是否显示键盘
     */
    private boolean defaultShowKeyboard = false;
    /**
     * 顶部搜索框键盘：0=福宝商户通键盘（默认）1=系统自带键盘
     */
    private int topKeyboardType = 0;
    /**
     * 启用外接实体键盘
     */
    private boolean enablePhysicalKeyboard = false;
    /**
     * 根据编号匹配商品
     */
    private boolean searchProductFastCode = false;
    /**
     * 搜索商品时，key按下后的延时时间
     */
    private long searchProductDelayedTime = 450;
    /**
     * 商品框内文字是否加粗，默认为是
     */
    private boolean productTextBold = true;
    /**
     * 商品名称字号
     */
    private int productTextSize = 18;
    /**
     * 商品分类名称字号（零售主页左侧）
     */
    private int productTypeTextSize = 14;
    /**
     * 分类中是否显示购物车中商品数量
     */
    private boolean showProductTypeCartCount = false;
    /**
     * 商品已加入购物车数量指示显示字号（零售端）
     */
    private int productCountTextSize = 12;
    /**
     * 商品框内是否显示商品数量
     */
    private boolean showCount = false;
    /**
     * 商品框内是否显示商品会员价
     */
    private boolean showMemberPrice = true;
    /**
     * 购物车商品信息内是否显示会员价
     */
    private boolean cartShowMemberPrice = SettingConst.isRetailApp;
    /**
     * 收银主页是否显示常用分类
     */
    private boolean showFrequentGroup = false;
    /**
     * 收银主页常用商品id，JSON 数组格式
     */
    private String frequentProductIds = "[]";
    /**
     * 主页左侧商品分类显示的数量
     */
    private int productTypeCount = 6;
    /**
     * 主页左侧商品分类排列方向：默认横向
     */
    private String productTypeOrientation = "1";
    /**
     * 是否显示收银主页/零售消费页中的临时商品框
     */
    private boolean showTempProduct = false;
    /**
     * 是否显示收银主页/零售消费页中分类页面的临时商品显示框
     */
    private boolean showProductTypeTempProduct = true;
    /**
     * 零售订单是否隐藏订单中最后一项临时商品的备注和数量信息
     */
    private boolean hideTempProductLastInfo = false;
    /**
     * 扫码未匹配到商品时，是否自动将未查到的商品添加到默认分类中
     */
    private boolean autoAddBarcodeProduct = true;
    /**
     * 收银完成后，是否默认进入分类商品页
     */
    private boolean orderDoneProductTypeNow = true;
    /**
     * 单个称重商品，选择数量为1还是计重
     */
    private boolean oneProductWeightCount;
    /**
     * 称重商品是否使用电子称重量直接输入
     */
    private boolean noConfirmWeightProduct;
    /**
     * 商品改价时，默认金额是否为0
     */
    private boolean changePriceDefaultZero = false;
    /**
     * 搜索商品时同时搜索商品单位组
     */
    private boolean searchWithGroup;
    /**
     * 商品搜索完成后，点击商品，返回展示搜索结果
     */
    private boolean searchClickBackGroup = false;
    /**
     * 零售加入购物车后，是否直接进入补充订单属性页
     */
    private boolean enablePartProduct;
    /**
     * 根据键盘输入匹配商品权重时，仅匹配权重，不匹配价格
     */
    private boolean onlyMatchWeight = true;
    /**
     * 促销缺货商品是否排到最后
     */
    private boolean sellOutSortEnd = true;
    /**
     * 零售商品搜索列表中，商品是否显示规格
     */
    private boolean showProductSpecType = true;
    /**
     * 是否显示获取最后一次订单耗卡信息
     */
    private boolean showLastOrderInfo = SettingConst.isRetailApp;
    /**
     * 是否根据商品会员等级过滤商品列表
     */
    private boolean filterLevelProduct;
    /**
     * 在商品会员等级过滤商品列表的基础上，是否显示已购买指定的会员等级
     */
    private boolean onlyShowLevelProduct = true;
    /**
     * 等级商品打印机编号
     */
    private String levelProductPrinter = "";
    /**
     * 主页商品点击后处理事件
     */
    private int clickProductType = 0;
    /**
     * 首页是否显示电子称重量
     */
    private boolean indexHomeWeight;
    /**
     * 开启预处理重量参数配置，默认否
     */
    private boolean enablePreWeight;
    /**
     * 预处理重量，默认0
     */
    private double weightPreValue = 0;
    /**
     * 首页重量显示时，使用单位
     */
    private String indexWeightUnit = "kg";
    /**
     * 初始物品一重量
     */
    private double grossWeight1 = 0;
    /**
     * 初始物品二重量
     */
    private double grossWeight2 = 0;
    /**
     * 初始物品三重量
     */
    private double grossWeight3 = 0;

    /**
     * Parses frequentProductIds as a JSON array and keeps only positive ids, in their original
     * order with duplicates dropped. For example, "[5,0,-2,5,7]" yields {5, 7}: 0 and -2 fail the
     * positive check, and the second 5 is already in the set.
     */
    public Set<Long> getFrequentProductIdSet() {
        Set<Long> set = new LinkedHashSet<>();
        // A null or empty string returns an empty set without attempting to parse.
        if (TextUtils.isEmpty(frequentProductIds)) {
            return set;
        }

        try {
            // A malformed string throws here, before any id is added. The empty catch below
            // swallows it, so the caller gets an empty set rather than an error.
            JSONArray jsonArray = new JSONArray(frequentProductIds);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries that cannot be read as a number fall back to 0, and the check below then
                // skips them.
                long id = jsonArray.optLong(i, 0);
                if (id > 0) {
                    set.add(id);
                }
            }
        } catch (Exception e) {
        }
        return set;
    }

    /**
     * Clamps goodsCount into 1..10 and stores the clamped value back, so reading it changes the
     * config. For example, 0 becomes 3 and 12 becomes 10.
     */
    public int getProductRowCount() {
        if (goodsCount <= 0) {
            goodsCount = 3;
        }

        if (goodsCount > 10) {
            goodsCount = 10;
        }
        return goodsCount;
    }


    /**
     * Uses the same goodsCount field but caps it at 6 and stores that back. A value of 8 read here
     * becomes 6, so a later getProductRowCount also returns 6 rather than 8.
     */
    public int getRetailProductRowCount() {
        if (goodsCount <= 0) {
            goodsCount = 3;
        }

        if (goodsCount > 6) {
            goodsCount = 6;
        }

        return goodsCount;
    }


    /**
     * Returns queryState under another name; the Lombok getter for queryState also exists.
     */
    public boolean isScanShowInfo() {
        return queryState;
    }

    /**
     * 是否点击快速直接累加1个
     */
    public boolean isFastMoreClick() {
        // Only code 1 counts as the fast-add click mode; 0 and any other value return false.
        return clickProductType == 1;
    }

    /**
     * A null or empty unit is reset to "kg" and written back into the field, so later reads see
     * "kg" too.
     */
    public String getIndexWeightUnit() {
        if (TextUtils.isEmpty(indexWeightUnit)) {
            indexWeightUnit = "kg";
        }
        return indexWeightUnit;
    }

    /**
     * 是否横向排列
     */
    public boolean isHorizontalProductType() {
        // Only the exact string "1" means horizontal. Null or any other string, including " 1",
        // returns false.
        return "1".equals(productTypeOrientation);
    }

    /**
     * 是否系统自带键盘
     */
    public boolean isSystemKeyboard() {
        // Only 1 selects the system keyboard; 0 and any unexpected value fall back to the built-in
        // keyboard.
        return topKeyboardType == 1;
    }

    /**
     * 是否显示临时商品框，固定临时商品时不显示
     *
     * @see SettingConst#hasFixedTempProduct
     */
    public boolean isShowTempProduct() {
        // Replaces the generated getter, so even the plain accessor reports false whenever
        // SettingConst.hasFixedTempProduct is set, whatever showTempProduct holds.
        return showTempProduct && !SettingConst.hasFixedTempProduct;
    }

    /**
     * 是否显示分类页面临时商品框
     *
     * @see SettingConst#hasFixedTempProduct
     */
    public boolean isShowProductTypeTempProduct() {
        // Applies the same SettingConst.hasFixedTempProduct override to the category-page
        // temporary product box.
        return showProductTypeTempProduct && !SettingConst.hasFixedTempProduct;
    }
}
