/*
 * Keeps the app's settings tree in memory and copies selected values from it into typed config
 * objects that the rest of the app reads. The tree is a list of top-level TitleItem groups keyed
 * by codes such as "001" or "003", each holding BaseItem children keyed by longer codes that start
 * with the group code. Call order matters: getInstance, then init to store a context, then
 * loadNativeData to fill configInfos from SharedPreferences (seeding the default JSON when nothing
 * is stored), then updataConfigs to push values into the typed objects. saveConfigs serializes the
 * current tree with Gson, persists it, and re-runs updataConfigs. The remaining methods pass
 * key/value pairs straight through to SettingSharedPrefenceUtil and never touch the tree.
 */
package com.talvatia.pay.saas.config;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.ExtraSetConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;
import com.talvatia.pay.saas.config.model.ProductConfig;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.TableConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;
import com.talvatia.pay.saas.config.utils.ConfigStringHelper;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe sass 配置管理器
 */

public class SSConfigManager implements SettingConst.SystemConfigType, SettingConst.SystemConfigType.GeneralConfigType,
        SettingConst.SystemConfigType.ProductConfigType, SettingConst.SystemConfigType.TicketConfigType
        , SettingConst.SystemConfigType.LabelPrintConfigType, SettingConst.SystemConfigType.ShopConfigType, SettingConst.SystemConfigType.DeviceConfigType
         {

    private final static String TAG = "SSConfigManager";

    /**
     * Holds the single instance. It is set once inside getInstance and never cleared.
     */
    private static SSConfigManager manager;
    /**
     * Shared, mutable tree of top-level groups. It starts empty, so every lookup returns null
     * until loadNativeData replaces it. saveConfigs writes this list out exactly as it stands, so
     * edits callers make to its TitleItems are what get persisted.
     */
    public static List<TitleItem> configInfos = new ArrayList<>();
    /**
     * Set only by init. Every persistence call passes it to SettingSharedPrefenceUtil.getInstance,
     * so init must run before any of them.
     */
    private Context context;
    /**
     * Each typed config below is created once and then changed in place by the matching set*
     * method. A caller that keeps a reference from a getter therefore sees later updataConfigs
     * results without fetching it again. Until the first update, each holds whatever its
     * constructor sets.
     */
    private GeneralConfig generalConfig = new GeneralConfig();
    private ProductConfig productConfig = new ProductConfig();
    private TicketPrintConfig ticketConfig = new TicketPrintConfig();
    private LabelPrintConfig labelPrintConfig = new LabelPrintConfig();
    private ExtraSetConfig extraSetConfig = new ExtraSetConfig();
    private DeviceConfig deviceConfig = new DeviceConfig();
    private ShopConfig shopConfig = new ShopConfig();
    private TableConfig tableConfig = new TableConfig();
    private SSConfigManager() {
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from creating two instances.
     */
    public static SSConfigManager getInstance() {
        if (manager == null) {
            synchronized (SSConfigManager.class) {
                if (manager == null) {
                    manager = new SSConfigManager();
                }
            }
        }
        return manager;
    }


    /*--------------------------初始化数据-------------------------*/

    public void init(Context context) {
        // Stores the application context rather than the caller's context, so this long-lived
        // singleton does not hold on to a shorter-lived component.
        this.context = context.getApplicationContext();
    }

    /**
     * 获取本地数据
     */
    public void loadNativeData() {
        // On first run nothing is stored yet, so the default JSON from SettingConst is saved
        // before reading. The first argument, 3 here and 1 in saveConfigs, is passed through
        // unchanged.
        if (SettingSharedPrefenceUtil.getInstance(context).getSettingDatas() == null) {
            SettingSharedPrefenceUtil.getInstance(context).saveSettingConfig(3, SettingConst.getConfigJson());
        }
        // Always re-reads after the optional seeding, so on a fresh install configInfos comes from
        // the stored default rather than from the raw JSON string.
        configInfos = SettingSharedPrefenceUtil.getInstance(context).getSettingDatas();
    }
    /*--------------------------获取/设置 配置表每一项值-------------------------*/

    public TicketPrintConfig getTicketConfig() {
        return ticketConfig;
    }

    public LabelPrintConfig getLabelPrintConfig() {
        return labelPrintConfig;
    }

    public ExtraSetConfig getExtraSetConfig() {
        return extraSetConfig;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public TableConfig getTableConfig() {
        return tableConfig;
    }

    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public ShopConfig getShopConfig() {
        return shopConfig;
    }

    /**
     * 从本地获取对应key的value
     *
     * @param key
     * @return
     */
    public String getDeviceValue(String key) {
        // Device key/value pairs go through a separate accessor pair of SettingSharedPrefenceUtil.
        // They are independent of configInfos and of the typed configs.
        return SettingSharedPrefenceUtil.getInstance(context).getDeviceInfo(key);
    }

    /**
     * 往本地设置键值对
     *
     * @param key
     * @param value
     */
    public void setDevice(String key, String value) {
        SettingSharedPrefenceUtil.getInstance(context).saveDeviceInfo(key, value);
    }

    /**
     * 直接存入本地值，不通过服务器设置
     *
     * @param key
     * @param value
     */
    public void saveLocalInfo(String key, boolean value) {
        // Local booleans bypass the settings tree. One of them, key "006025", is read back by
        // setExtraSetConfig, so a value saved here reaches ExtraSetConfig only on the next
        // updataConfigs or saveConfigs.
        SettingSharedPrefenceUtil.getInstance(context).saveLocalInfo(key, value);
    }

    /**
     * 直接获取本地值，不通过服务器设置
     *
     * @param key
     * @return
     */
    public boolean getLoaclInfo(String key) {
        return SettingSharedPrefenceUtil.getInstance(context).getLocalInfo(key);
    }

    /**
     * 直接获取本地值，不通过服务器设置 默认返回false
     *
     * @param key
     * @return
     */
    public boolean getLoaclInfoDefaultFalse(String key) {
        // Differs from getLoaclInfo only in which util method it calls. The default used when a
        // key is absent is decided there.
        return SettingSharedPrefenceUtil.getInstance(context).getLocalInfoDefaultFalse(key);
    }


    /**
     * 直接存入本地值，不通过服务器设置
     *
     * @param key
     * @param value
     */
    public void saveLocalInfoString(String key, String value) {
        SettingSharedPrefenceUtil.getInstance(context).saveLocalInfoString(key, value);
    }

    /**
     * 直接获取本地值，不通过服务器设置
     *
     * @param key
     * @return
     */
    public String getLoaclInfoString(String key) {
        return SettingSharedPrefenceUtil.getInstance(context).getLocalInfoString(key);
    }

    /**
     * 删除本地设置键值对
     *
     * @param key
     */
    public void deleteDevice(String key) {
        SettingSharedPrefenceUtil.getInstance(context).deleteDeviceInfo(key);
    }

    //========获取对应配置表的判断值================

    /**
     * 更新配置表
     */
    public void updataConfigs() {
        // Each step reads configInfos and writes only its own typed object, so the order of the
        // steps does not change the results. A group that is missing from the tree leaves its
        // object with its previous values.
        setGeneralConfigData();
        setProductConfig();
        setTicketConfig();
        setLabelPrintConfig();
        setExtraSetConfig();
        setDeviceConfig();
        setShopConfig();
        setTableConfig();
    }

    /**
     * 保存当前配置
     */
    public void saveConfigs() {
        // Persists before refreshing, so the typed configs are rebuilt from exactly the tree that
        // was saved.
        SettingSharedPrefenceUtil.getInstance(context).saveSettingConfig(1, new Gson().toJson(configInfos));
        updataConfigs();
    }

    /**
     * 更新设备配置
     */
    private void setDeviceConfig() {
        // Reads group "005" and fills DeviceConfig. All four lookups share one try, so the first
        // failure skips every lookup after it.
        TitleItem closePlate = getConfigItem("005");
        if (closePlate != null) {
            try {
                TitleCheckItem notifyOrder = getTitleCheckItem(closePlate, "005009");
                if (notifyOrder != null) {
                    deviceConfig.setOpenPlate(notifyOrder.itemValue);
                }
                TitleCheckItem matchProduct = getTitleCheckItem(closePlate, "011");
                if (matchProduct != null) {
                    deviceConfig.setOpenMatchProduct(matchProduct.itemValue);
                }
                TitleRadioItem closeDevice = getRadioItem(closePlate, "005008");
                if (closeDevice != null) {
                    // The radio value is turned into a string and then parsed, so an Integer 30
                    // becomes "30" and then 30. A value whose string form is not a plain integer
                    // throws NumberFormatException, and the "010" check item after it is skipped.
                    deviceConfig.setNotifyOrderSpce(Integer.parseInt(closeDevice.radioModel.value.toString()));
                }
                TitleCheckItem onlyShop = getTitleCheckItem(closePlate, "010");
                if (onlyShop != null) {
                    deviceConfig.setNotifyOrderOnlyShop(onlyShop.itemValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 储存服务器配置到本地常量
     */
    private void setGeneralConfigData() {
        // The group is not null-checked here. If "001" is absent, every typed lookup gets a null
        // group and returns null, so all branches are skipped.
        TitleItem generalItem = getConfigItem("001");
        try {
            //堂食/外卖
            TitleCheckItem orderState = getTitleCheckItem(generalItem, "001019");
            if (orderState != null) {
                generalConfig.setShowEatInOrTakeOutOnOrder(orderState.itemValue);
            }
            //打包盒费用
            TitleInputItem packingAmt = getTitleInputItem(generalItem, "001020");
            if (packingAmt != null) {
                // Only the first input of the item is used. An empty list throws
                // IndexOutOfBoundsException, which the outer catch takes, abandoning every general
                // setting after this one.
                InputModel model = packingAmt.itemValue.get(0);
                if (!TextUtils.isEmpty(model.value)) {
                    // Non-empty text is converted by ConfigStringHelper.yuanFormatFen. Empty text
                    // sets 0 directly instead of reaching the helper.
                    generalConfig.setPackingBoxAmt(ConfigStringHelper.yuanFormatFen("" + model.value));
                } else {
                    generalConfig.setPackingBoxAmt(0);
                }
            }
            //购物车低价商品免券支付
            TitleCheckItem cartPayState = getTitleCheckItem(generalItem, "001022");
            if (cartPayState != null) {
                generalConfig.setEnableCartPay(cartPayState.itemValue);
            }
            //商家端，开启核销码
            TitleCheckItem suctionCode = getTitleCheckItem(generalItem, "001017");
            if (suctionCode != null) {
                generalConfig.setShowSuctionCode(suctionCode.itemValue);
            }
            //是否增加因素人数
            TitleCheckItem orderInputPeopleNumber = getTitleCheckItem(generalItem, "001016");
            if (orderInputPeopleNumber != null) {
                generalConfig.setOrderInputPeopleNumber(orderInputPeopleNumber.itemValue);
            }
            TitleCheckItem quickPayState = getTitleCheckItem(generalItem, "001013");
            if (quickPayState != null) {
                generalConfig.setOpenQuickPay(quickPayState.itemValue);
            }
            TitleCheckItem retailAutoPay = getTitleCheckItem(generalItem, "001015");
            if (retailAutoPay != null) {
                generalConfig.setRetailAutoPay(retailAutoPay.itemValue);
            }
            TitleRadioItem payVoice = getRadioItem(generalItem, "001014");
            if (payVoice != null) {
                // Casting the Object to int requires it to be an Integer. A String or Double value
                // throws ClassCastException into the outer catch, which skips the remaining
                // general settings.
                int val = (int) payVoice.radioModel.value;
                generalConfig.setPaySucTimer(val);
            }
            TitleRadioItem decimalItem = getRadioItem(generalItem, "001004");
            if (decimalItem != null) {
                int val = (int) decimalItem.radioModel.value;
                generalConfig.setDecimalAfterCount(val);
            }

            TitleRadioItem symbolItem = getRadioItem(generalItem, "001001");
            // Only this radio item also checks radioModel for null. The other radio reads in this
            // method would throw NullPointerException into the outer catch.
            if (symbolItem != null&&symbolItem.radioModel!=null) {
                generalConfig.setMoneySymbol((String) symbolItem.radioModel.value);
            }
            // Looks up the same key twice. Both calls scan the same unchanged list and return the
            // same item.
            if(getRadioItem(generalItem, "001005") != null){
                int notifyOrderVoiceSPace =((int)getRadioItem(generalItem,"001005").radioModel.value);
                generalConfig.setNotifySpaceSecond(notifyOrderVoiceSPace);
            }

            //优惠上限
            TitleInputItem limitDisTitle = getTitleInputItem(generalItem, "001007");
            if (limitDisTitle != null) {
                try {
                    InputModel model = limitDisTitle.itemValue.get(0);
                    // There is no empty-text guard here, unlike the packing fee. If the conversion
                    // throws, neither the limit nor its onOff state is updated, because the state
                    // is set only after the limit succeeds.
                    generalConfig.setLimitDis(ConfigStringHelper.yuanFormatFen(model.value));
                    generalConfig.setLimitState(limitDisTitle.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //优惠下限
            TitleInputItem lowestDisTitle = getTitleInputItem(generalItem, "001008");
            if (lowestDisTitle != null) {
                try {
                    InputModel model = lowestDisTitle.itemValue.get(0);
                    if (!TextUtils.isEmpty(model.value)) {
                        // The lower limits are parsed as plain doubles, not through yuanFormatFen,
                        // so "5" is stored as 5.0. On failure the catch resets the value to 0, but
                        // lowestState keeps its previous value.
                        generalConfig.setLowestDis(Double.parseDouble(model.value));
                    } else {
                        generalConfig.setLowestDis(0);
                    }
                    generalConfig.setLowestState(lowestDisTitle.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setLowestDis(0);
                }
            }
            //单笔优惠上限
            TitleInputItem singleLimitDisTitle = getTitleInputItem(generalItem, "001009");
            if (singleLimitDisTitle != null) {
                try {
                    InputModel model = singleLimitDisTitle.itemValue.get(0);
                    if (!TextUtils.isEmpty(model.value)) {
                        // The converted amount is truncated to int before storing. Failures reset
                        // it to 0 and leave singleLimitState unchanged.
                        generalConfig.setSingleLimitDis((int) ConfigStringHelper.yuanFormatFen("" + model.value));
                    } else {
                        generalConfig.setSingleLimitDis(0);
                    }
                    generalConfig.setSingleLimitState(singleLimitDisTitle.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setSingleLimitDis(0);
                }
            }
            //单笔优惠下限
            TitleInputItem singleLowestDisTitle = getTitleInputItem(generalItem, "001010");
            if (singleLowestDisTitle != null) {
                try {
                    InputModel model = singleLowestDisTitle.itemValue.get(0);
                    if (!TextUtils.isEmpty(model.value)) {
                        // Same pattern as the overall lower limit: empty text gives 0, and "2.5"
                        // gives 2.5.
                        generalConfig.setSingleLowestDis(Double.parseDouble(model.value));
                    } else {
                        generalConfig.setSingleLowestDis(0);
                    }
                    generalConfig.setSingleLowestState(singleLowestDisTitle.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setSingleLowestDis(0);
                }
            }
            //过期商品提醒
            TitleCheckValItem outTimeProduct = getTitleCheckValItem(generalItem, "001006");
            if (outTimeProduct != null) {
                try {
                    // The flag is stored before the day count is parsed, so a non-numeric radio
                    // text like "" still updates the flag and keeps the old day count.
                    generalConfig.setProductInvailNotify(outTimeProduct.itemValue);
                    // The day count comes from radioModel.text, not radioModel.value.
                    generalConfig.setProductInvailNotifyDay(Integer.parseInt(outTimeProduct.radioModel.text));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置桌台配置
     */
    public void setTableConfig() {
        // Public, unlike the other per-group methods, so it can refresh TableConfig alone. It
        // returns early when group "010" is absent.
        TitleItem tableItem = getConfigItem("010");
        if (tableItem == null) {
            return;
        }
        try {
            //每页展示数量
            TitleRadioItem showNum = getRadioItem(tableItem, "010001");
            if (showNum != null) {
                // Same int-unboxing rule as the general radios. A non-Integer value throws and
                // skips the width and both check items below.
                tableConfig.setShowNum((int) showNum.radioModel.value);
            }
            //左列宽度
            TitleInputItem leftWidth = getTitleInputItem(tableItem, "010002");
            if (leftWidth != null && leftWidth.itemValue != null && leftWidth.itemValue.size() > 0) {
                InputModel model = leftWidth.itemValue.get(0);
                // The size guard above prevents get(0) from failing on an empty list, and this
                // check skips parsing when the text is null.
                if (model.value != null) {
                    int inputTableLeftValue = Integer.parseInt(model.value);
                    //桌台区左侧区域最小宽度为36
                    if (inputTableLeftValue < 36) {
                        // Example: "20" is stored as 36 and "50" as 50. Non-numeric text throws
                        // NumberFormatException into the outer catch, skipping the "010007" and
                        // "010008" items.
                        inputTableLeftValue = 36;
                    }
                    tableConfig.setLeftWidth(inputTableLeftValue);
                }
            }
            //锁台功能开关
            TitleCheckItem isShowState = getTitleCheckItem(tableItem, "010007");
            if (isShowState != null) {
                tableConfig.setShowState(isShowState.itemValue);
            }
            //开台就餐人数
            TitleCheckItem isOpenGuestCount = getTitleCheckItem(tableItem, "010008");
            if (isOpenGuestCount != null) {
                tableConfig.setInputGuestCount(isOpenGuestCount.itemValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 储存服务器配置到本地常量
     */
    private void setProductConfig() {
        TitleItem productItem = getConfigItem("002");
        if (productItem == null) {
            return;
        }
        try {
            //商品列表 每行数量
            TitleRadioItem rowItem = getRadioItem(productItem, "002001");
            if (rowItem != null) {
                // Row count is parsed from radioModel.text. "4" gives 4, while empty or
                // non-numeric text throws and skips everything after it in this group.
                productConfig.setProductRowCount(Integer.parseInt(rowItem.radioModel.text));
            }

            //零售左列宽度
            TitleInputItem retailLeftWidth = getTitleInputItem(productItem, "002009");
            if (retailLeftWidth != null) {
                // Uses get(0) with no size or empty check. A missing input or non-integer text
                // such as "300.5" throws into the outer catch, leaving this and all later product
                // settings unchanged.
                InputModel model = retailLeftWidth.itemValue.get(0);
                productConfig.setRetailLeftWidth(Integer.parseInt(model.value));
            }

            //购物车宽度
            TitleInputItem shopCarWidth = getTitleInputItem(productItem, "002002");
            if (shopCarWidth != null) {
                InputModel model = shopCarWidth.itemValue.get(0);
                productConfig.setShopCartWidth(Integer.parseInt(model.value));
            }

            //商品图片
            TitleRadioItem showPic = getRadioItem(productItem, "002003");
            if (showPic != null) {
                // String.valueOf then parseInt accepts an Integer 2, giving "2" and then 2. A
                // Double 2.0 would give "2.0", which parseInt rejects.
                productConfig.setShowPicType(Integer.parseInt(String.valueOf(showPic.radioModel.value)));
            }

            //选相同商品时
            TitleCheckItem sameProduct = getTitleCheckItem(productItem, "002004");
            if (sameProduct != null) {
                productConfig.setProductSameOne(sameProduct.itemValue);
            }

            //收银结算页扫码显示客户信息
            TitleCheckItem showScanInfo = getTitleCheckItem(productItem, "002005");
            if (showScanInfo != null) {
                productConfig.setScanShowInfo(showScanInfo.itemValue);
            }

            //商品展示时，展示商品件数
            TitleCheckItem showCount = getTitleCheckItem(productItem, "002006");
            if (showCount != null) {
                productConfig.setShowCount(showCount.itemValue);
            }

            //计数类商品购物车显示商品数量
            TitleCheckItem typeGoodsCount = getTitleCheckItem(productItem, "002007");
            if (typeGoodsCount != null) {
                try {
                    // This inner try adds nothing over the outer one for a plain field copy. The
                    // setter's behaviour is not shown here.
                    productConfig.setTypeProductCount(typeGoodsCount.itemValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //商品电子称信息
            TitleCheckItem scaleSwitch = getTitleCheckItem(productItem, "002008");
            if (scaleSwitch != null) {
                productConfig.setScaleSwitch(scaleSwitch.itemValue);
            }
            TitleInputItem scaleGradWeight = getTitleInputItem(productItem, "002010");
            if (scaleGradWeight != null) {
                try {
                    // A null list throws NullPointerException in the loop header, which the
                    // surrounding try catches. The scale items already set above are kept.
                    List<InputModel> mList = scaleGradWeight.itemValue;
                    for (InputModel model : mList) {
                        if (model == null || TextUtils.isEmpty(model.key)) {
                            continue;
                        }
                        // Each weight is parsed in its own try, so "abc" for one weight does not
                        // stop the others. Keys other than the three listed are ignored.
                        try {
                            switch (model.key) {
                                case "002010001":
                                    // Example: key "002010001" with value "0.05" stores 0.05 as
                                    // the first weight.
                                    productConfig.setGrossWeight1(Double.parseDouble(model.value));
                                    break;
                                case "002010002":
                                    productConfig.setGrossWeight2(Double.parseDouble(model.value));
                                    break;
                                case "002010003":
                                    productConfig.setGrossWeight3(Double.parseDouble(model.value));
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 储存服务器配置到本地常量
     */
    private void setTicketConfig() {
        // Ticket printing uses separate try blocks per step instead of one for the whole section.
        // A failure affects only that one setting.
        TitleItem generalItem = getConfigItem("003");
        if (generalItem == null) {
            return;
        }
        //打印份数
        TitleInputItem express = getTitleInputItem(generalItem, "003001");
        if (express != null) {
            try {
                InputModel model = express.itemValue.get(0);
                // Parsing as double and then truncating accepts "2.0" as 2 and turns "2.7" into 2.
                // The other ticket counts use parseInt and would reject "2.0".
                ticketConfig.setPrintCount((int) (Double.parseDouble(model.value)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //小票打印宽度
        TitleRadioItem ticketWidth = getRadioItem(generalItem, "003002");
        if (ticketWidth != null) {
            try {
                ticketConfig.setWidth(Integer.parseInt(String.valueOf(ticketWidth.radioModel.value)));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the width is reset to 0. Most other ticket fields keep their previous
                // value when parsing fails.
                ticketConfig.setWidth(0);
            }
        }

        //小票打印Logo
        TitleCheckItem printlogo = getTitleCheckItem(generalItem, "003003");
        if (printlogo != null) {
            ticketConfig.setPrintLogo(printlogo.itemValue);
        }

        //出单时是否响铃
        TitleCheckItem printBeep = getTitleCheckItem(generalItem, "003004");
        if (printBeep != null) {
            ticketConfig.setBeep(printBeep.itemValue);
        }

        //打印浓度设置
        TitleRadioItem printDepth = getRadioItem(generalItem, "003005");
        if (printDepth != null) {
            try {
                // Depth is parsed from radioModel.text rather than value.
                ticketConfig.setDepth(Integer.parseInt(printDepth.radioModel.text));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //小票打印开关   小程序订单
        TitleInputItem printKey = getTitleInputItem(generalItem, "003010");
        if (printKey != null) {
            try {
                InputModel model = printKey.itemValue.get(0);
                // Integer-only parse: "1" gives 1, while "1.0" or empty text throws, and the
                // previous count is kept.
                ticketConfig.setMiniAppPrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //小票打印开关  快速点餐
        TitleInputItem fastPrintCount = getTitleInputItem(generalItem, "003024");
        if (fastPrintCount != null) {
            try {
                InputModel model = fastPrintCount.itemValue.get(0);
                // Same integer-only parse and keep-on-failure behaviour as the mini-program count.
                ticketConfig.setFastPrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //小票打印开关 快递
        TitleInputItem express1 = getTitleInputItem(generalItem, "003009");
        if (express1 != null) {
            try {
                InputModel model = express1.itemValue.get(0);
                // Same pattern again; only the first input of the item is read.
                ticketConfig.setExpressReceiptPrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //会员充值
        TitleInputItem chargePrint = getTitleInputItem(generalItem, "003016");
        if (chargePrint != null) {
            try {
                InputModel model = chargePrint.itemValue.get(0);
                ticketConfig.setVipChargePrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //酒水打印
        TitleInputItem wineOrderPrint = getTitleInputItem(generalItem, "003021");
        if (wineOrderPrint != null) {
            try {
                InputModel model = wineOrderPrint.itemValue.get(0);
                ticketConfig.setWinePrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //入库单打印
        TitleInputItem stockInOrderPrint = getTitleInputItem(generalItem, "003022");
        if (stockInOrderPrint != null) {
            try {
                InputModel model = stockInOrderPrint.itemValue.get(0);
                ticketConfig.setStockInPrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //打印询问小票
        TitleCheckItem asksPrint = getTitleCheckItem(generalItem, "003008");
        if (asksPrint != null) {
            // Check items are plain field copies with no try. Their itemValue is passed through
            // without conversion.
            ticketConfig.setCancelPrintReceipt(asksPrint.itemValue);
        }

        //厨打出客户小票
        TitleCheckItem customerTicket = getTitleCheckItem(generalItem, "003011");
        if (customerTicket != null) {
            ticketConfig.setPrintCustomerTicket(customerTicket.itemValue);
        }

        //退菜通知出客户小票
        TitleCheckItem refundFoodCusTicket = getTitleCheckItem(generalItem, "003020");
        if (refundFoodCusTicket != null) {
            ticketConfig.setPrintRefundFoodTicket(refundFoodCusTicket.itemValue);
        }

        //前台找零出2张客户单
        TitleCheckItem twoPrint = getTitleCheckItem(generalItem, "003012");
        if (twoPrint != null) {
            ticketConfig.setPrintBackTicket(twoPrint.itemValue);
        }

        //打印订单标识全名
        TitleCheckItem orderMatchFullName = getTitleCheckItem(generalItem, "003019");
        if (orderMatchFullName != null) {
            ticketConfig.setPrintBackOrderFullName(orderMatchFullName.itemValue);
        }

        //确认支付时，蜂鸣器提示音
        TitleCheckItem buzzerSwitch = getTitleCheckItem(generalItem, "003013");
        if (buzzerSwitch != null) {
            ticketConfig.setBuzzerSwitch(buzzerSwitch.itemValue);
        }

        //强制打印
        TitleCheckItem forcePrint = getTitleCheckItem(generalItem, "003015");
        if (forcePrint != null) {
            ticketConfig.setForcePrint(forcePrint.itemValue);
        }

        //强制打印所有小票
        TitleCheckItem printAllTitle = getTitleCheckItem(generalItem, "003014");
        if (printAllTitle != null) {
            ticketConfig.setPrintAllTicket(printAllTitle.itemValue);
        }

        //打印 订单列表头前缀。
        TitleInputItem mAutoPrint = getTitleInputItem(generalItem, "003017");
        if (mAutoPrint != null) {
            try {
                List<InputModel> mList = mAutoPrint.itemValue;
                // Prefix texts are copied as is, including empty strings. Null entries and entries
                // without a key are skipped, and unknown keys are ignored.
                for (InputModel model : mList) {
                    if (model == null || TextUtils.isEmpty(model.key)) {
                        continue;
                    }
                    switch (model.key) {
                        case "003017001":
                            // Example: an input keyed "003017001" with value "T" sets the
                            // mini-program eat-in prefix to "T".
                            ticketConfig.setOrderTypeCustomMiniEatIn(model.value);
                            break;
                        case "003017002":
                            ticketConfig.setOrderTypeCustomMiniTakeOut(model.value);
                            break;
                        case "003017003":
                            ticketConfig.setOrderTypeCustomCashierAuto(model.value);
                            break;
                        case "003017004":
                            ticketConfig.setOrderTypeCashOutText(model.value);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //退款是否打印小票
        TitleCheckItem refundPrint = getTitleCheckItem(generalItem, "003018");
        if (refundPrint != null) {
            // Like the other check items, this runs even if an earlier try block in this method
            // failed.
            ticketConfig.setPrintRefundNote(refundPrint.itemValue);
        }

        //无线打印开关
        TitleCheckItem wlan_print = getTitleCheckItem(generalItem, "003023");
        if (wlan_print != null) {
            ticketConfig.setWlanPrintArea(wlan_print.itemValue);
        }
    }

    /**
     * 储存服务器配置到本地常量
     */
    private void setLabelPrintConfig() {
        // Label settings use a try per numeric field inside an outer try. One unparsable offset
        // does not block the others, but a failing radio cast below skips the remaining label
        // settings.
        TitleItem labelPrintItem = getConfigItem("004");
        if (labelPrintItem == null) {
            return;
        }
        try {
            //标签打印偏移X值
            TitleInputItem pointX = getTitleInputItem(labelPrintItem, "004001");
            if (pointX != null) {
                try {
                    InputModel model = pointX.itemValue.get(0);
                    // Offsets keep their decimals, so "1.5" is stored as 1.5.
                    labelPrintConfig.setPointX(Double.parseDouble(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //标签打印偏移Y值
            TitleInputItem pointY = getTitleInputItem(labelPrintItem, "004002");
            if (pointY != null) {
                try {
                    InputModel model = pointY.itemValue.get(0);
                    labelPrintConfig.setPointY(Double.parseDouble(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //标签间距
            TitleInputItem gap = getTitleInputItem(labelPrintItem, "004003");
            if (gap != null) {
                try {
                    InputModel model = gap.itemValue.get(0);
                    labelPrintConfig.setGap(Double.parseDouble(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //标签宽度
            TitleInputItem width = getTitleInputItem(labelPrintItem, "004004");
            if (width != null) {
                try {
                    InputModel model = width.itemValue.get(0);
                    // Width and height are truncated after double parsing, so "40.5" becomes 40
                    // and "40" stays 40.
                    labelPrintConfig.setWidth((int) Double.parseDouble(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //标签高度
            TitleInputItem height = getTitleInputItem(labelPrintItem, "004005");
            if (height != null) {
                try {
                    InputModel model = height.itemValue.get(0);
                    labelPrintConfig.setHeight((int) Double.parseDouble(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //标签是否打印背面
            TitleCheckItem backPrint = getTitleCheckItem(labelPrintItem, "004006");
            if (backPrint != null) {
                labelPrintConfig.setBackPrint(backPrint.itemValue);
            }
            //标签打印订单标签类型
            TitleRadioItem printType = getRadioItem(labelPrintItem, "004007");
            if (printType != null) {
                // These radios need Integer values for the int cast. Any other type throws
                // ClassCastException into the outer catch and skips the print count below.
                int val = (int) printType.radioModel.value;
                labelPrintConfig.setPriceTagType(val);
            }
            //标签打印方向
            TitleRadioItem printDirect = getRadioItem(labelPrintItem, "004008");
            if (printDirect != null) {
                int val = (int) printDirect.radioModel.value;
                labelPrintConfig.setPriceTagPrintDirection(val);
            }
            //标签打印偏移
            TitleRadioItem labelOffset = getRadioItem(labelPrintItem, "004009");
            if (labelOffset != null) {
                int val = (int) labelOffset.radioModel.value;
                labelPrintConfig.setPriceTagOffset(val);
            }
            //标签打印份数
            TitleInputItem printCount = getTitleInputItem(labelPrintItem, "004010");
            if (printCount != null) {
                try {
                    InputModel model = printCount.itemValue.get(0);
                    // Integer-only parse, unlike width and height, so "2.0" is rejected and the
                    // previous count stays.
                    labelPrintConfig.setPrintCount(Integer.parseInt(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新配置表
     */
    private void setExtraSetConfig() {
        TitleItem extraSetItem = getConfigItem("006");
        if (extraSetItem == null) {
            return;
        }
        try {
            //付款码显示与广告
            extraSetConfig.setShowPayBarcode(getLoaclInfo("006025"));
            TitleCheckItem adOpen = getTitleCheckItem(extraSetItem, "006001");
            if (adOpen != null) {
                extraSetConfig.setEnableAd(adOpen.itemValue);
            }
            TitleRadioItem adTIme = getRadioItem(extraSetItem, "006005");
            if (adTIme != null) {
                int val = (int) adTIme.radioModel.value;
                // The ad switch time is stored as the raw Integer radio value, with no parsing.
                extraSetConfig.setAdSwitchTime(val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新配置表
     */
    private void setShopConfig() {
        // Reads group "009" and fills ShopConfig. It returns early when the group is absent.
        TitleItem mealSetting = getConfigItem("009");
        if (mealSetting == null) {
            return;
        }
        try {

            TitleCheckItem fetchGoodsNeedSms = getTitleCheckItem(mealSetting, "009015");
            if (fetchGoodsNeedSms != null) {
                shopConfig.setFetchGoodsNeedSms(fetchGoodsNeedSms.itemValue);
            }
            //取餐码开始
            TitleInputItem mealCodeInputItem = getTitleInputItem(mealSetting, "009002");
            if (mealCodeInputItem != null) {
                try {
                    InputModel model = mealCodeInputItem.itemValue.get(0);
                    // Integer.valueOf parses the text and the result is unboxed for the setter, so
                    // "1" gives 1. Failure keeps the previous start code.
                    shopConfig.setMealCodeStart(Integer.valueOf(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //取餐码结束
            TitleInputItem mealCodeInputItem1 = getTitleInputItem(mealSetting, "009003");
            if (mealCodeInputItem1 != null) {
                try {
                    InputModel model = mealCodeInputItem1.itemValue.get(0);
                    shopConfig.setMealCodeEnd(Integer.valueOf(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //自动完成订单
            TitleCheckItem mAutoComplete = getTitleCheckItem(mealSetting, "009001");
            if (mAutoComplete != null) {
                shopConfig.setAutoComplete(mAutoComplete.itemValue);
            }
            TitleCheckItem mAutoCashierComplete = getTitleCheckItem(mealSetting, "009009");
            if (mAutoCashierComplete != null) {
                shopConfig.setCashierAutoComplete(mAutoCashierComplete.itemValue);
            }
            //微信小程序自动接单
            TitleCheckItem mAutoOrderWXMiNi = getTitleCheckItem(mealSetting, "009007");
            if (mAutoOrderWXMiNi != null) {
                shopConfig.setAutoOrderWXMiNi(mAutoOrderWXMiNi.itemValue);
            }
            //美团
            TitleCheckItem mAutoOrderMeiTuan = getTitleCheckItem(mealSetting, "009010");
            if (mAutoOrderMeiTuan != null) {
                shopConfig.setAutoOrderMT(mAutoOrderMeiTuan.itemValue);
            }
            //饿了么
            TitleCheckItem mAutoOrderEle = getTitleCheckItem(mealSetting, "009011");
            if (mAutoOrderEle != null) {
                shopConfig.setAutoOrderELM(mAutoOrderEle.itemValue);
            }
            //抖音
            TitleCheckItem mAutoOrderDY = getTitleCheckItem(mealSetting, "009016011");
            if (mAutoOrderDY != null) {
                shopConfig.setAutoOrderDY(mAutoOrderDY.itemValue);
            }
            //订单退款标识
            TitleRadioItem orderRefundMark = getRadioItem(mealSetting, "009008");
            if (orderRefundMark != null) {
                // The radio value must be a String for this cast. extraValue is stringified with +
                // "", so a null extraValue is stored as the text "null".
                String value = (String) orderRefundMark.radioModel.value;
                shopConfig.setOrderRefundMark(value);
                String textValues = orderRefundMark.radioModel.extraValue + "";
                shopConfig.setRefundableTimeValues(textValues);
            }
            //金额语音播报
            TitleCheckItem mMoneyVoicePlay = getTitleCheckItem(mealSetting, "009004");
            if (mMoneyVoicePlay != null) {
                shopConfig.setMoneyVoicePlay(mMoneyVoicePlay.itemValue);
            }
            //新订单语音播报
            TitleCheckItem mMoneyVoiceNewOrder = getTitleCheckItem(mealSetting, "009005");
            if (mMoneyVoiceNewOrder != null) {
                shopConfig.setNewOrderVoicePlay(mMoneyVoiceNewOrder.itemValue);
            }
            //抹零方式
            TitleRadioItem mWipingMethod = getRadioItem(mealSetting, "001011");
            // This key and the next two use the "001" numbering but are looked up inside the "009"
            // group. They are found only if the stored "009" group has children with those keys.
            if (mWipingMethod != null) {
                String value = (String) mWipingMethod.radioModel.value;
                shopConfig.setZeroWipingMethod(value);
            }
            //语音播报商品数量
            TitleRadioItem voiceNum = getRadioItem(mealSetting, "001018");
            if (voiceNum != null) {
                // Both voice count and auto call need Integer radio values. A different type
                // throws and skips the remaining shop settings in this try.
                int val = (int) voiceNum.radioModel.value;
                shopConfig.setVoiceBroadcastNum(val);
            }
            //自动叫号
            TitleRadioItem callNum = getRadioItem(mealSetting, "001012");
            if (callNum != null) {
                int val = (int) callNum.radioModel.value;
                shopConfig.setAutoCallNum(val);
            }
            //小程序堂食
            TitleCheckItem mMinEatIn = getTitleCheckItem(mealSetting, "009012");
            if (mMinEatIn != null) {
                shopConfig.setMiniEatInState(mMinEatIn.itemValue);
            }
            //小程序外卖
            TitleCheckItem mMinTakeOut = getTitleCheckItem(mealSetting, "009013");
            if (mMinTakeOut != null) {
                shopConfig.setMiniTakeOut(mMinTakeOut.itemValue);
            }
            //选择收银机
            TitleCheckItem mChooseCashier = getTitleCheckItem(mealSetting, "009014");
            if (mChooseCashier != null) {
                shopConfig.setChooseCashier(mChooseCashier.itemValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-----------------------------获取/设置 通用项---------------------------*/
    private TitleItem getConfigItem(String itemKey) {
        // Linear scan that returns the first group with a matching key, so a duplicate key shadows
        // later groups. A group with a null itemKey throws NullPointerException here.
        for (TitleItem item : configInfos) {
            if (item.itemKey.equals(itemKey)) {
                return item;
            }
        }
        return null;
    }

    //获取pad配置数据
    public List<TitleItem> getPadConfigItem() {
        // Returns the table group first and then the product group, leaving out whichever is
        // missing. These are the same objects held in configInfos, so edits through them are what
        // saveConfigs persists.
        List<TitleItem> items = new ArrayList<>();
        TitleItem item = getConfigItem("010");
        TitleItem productItem = getConfigItem("002");
        if (item != null) {
            items.add(item);
        }
        if (productItem != null) {
            items.add(productItem);
        }
        return items;
    }

    /**
     * 获取排列单项选择类型项
     */
    public TitleRadioItem getRadioItem(TitleItem item, String itemKey) {
        // Shared pattern for the typed child lookups: guard against a null group, key or child
        // list, then return the first child whose key matches, cast to the requested type. If the
        // matching child is another subclass, the cast throws ClassCastException, and a child with
        // a null itemKey throws NullPointerException.
        if (item == null || itemKey == null || item.itemValue == null || item.itemValue.size() <= 0) {
            return null;
        }
        for (BaseItem configItem : item.itemValue) {
            if (configItem.itemKey.equals(itemKey)) {
                return (TitleRadioItem) configItem;
            }
        }
        return null;
    }

    /**
     * 获取排列输入框输入项
     */
    public TitleInputItem getTitleInputItem(TitleItem item, String itemKey) {
        // Same scan as getRadioItem; only the cast target differs.
        if (item == null || itemKey == null || item.itemValue == null || item.itemValue.size() <= 0) {
            return null;
        }
        for (BaseItem configItem : item.itemValue) {
            if (configItem.itemKey.equals(itemKey)) {
                return (TitleInputItem) configItem;
            }
        }
        return null;
    }

    /**
     * 获取排列自定义输入框输入项
     */
    public TitleCustomItem getCustomItem(TitleItem item, String itemKey) {
        // Same scan, cast to TitleCustomItem. No update method in this class uses it.
        if (item == null || itemKey == null || item.itemValue == null || item.itemValue.size() <= 0) {
            return null;
        }
        for (BaseItem configItem : item.itemValue) {
            if (configItem.itemKey.equals(itemKey)) {
                return (TitleCustomItem) configItem;
            }
        }
        return null;
    }

    /**
     * 获取排列单项勾选类型项
     */
    public TitleCheckItem getTitleCheckItem(TitleItem item, String itemKey) {
        // Same scan, cast to TitleCheckItem. This is the lookup used most often by the update
        // methods.
        if (item == null || itemKey == null || item.itemValue == null || item.itemValue.size() <= 0) {
            return null;
        }
        for (BaseItem configItem : item.itemValue) {
            if (configItem.itemKey.equals(itemKey)) {
                return (TitleCheckItem) configItem;
            }
        }
        return null;
    }

    /**
     * 获取排列带值勾选类型项
     */
    public TitleCheckValItem getTitleCheckValItem(TitleItem item, String itemKey) {
        // Same scan, cast to TitleCheckValItem. It is used for the expiry reminder, which pairs a
        // flag with a radio text.
        if (item == null || itemKey == null || item.itemValue == null || item.itemValue.size() <= 0) {
            return null;
        }
        for (BaseItem configItem : item.itemValue) {
            if (configItem.itemKey.equals(itemKey)) {
                return (TitleCheckValItem) configItem;
            }
        }
        return null;
    }
    public void clearData(){
        // Only delegates to the util. configInfos and the typed config objects keep their current
        // values until loadNativeData and updataConfigs run again.
        SettingSharedPrefenceUtil.getInstance(context).clearData();
    }

    private String booleanToString(boolean s) {
        // Encodes a flag as a two-character code: true gives "01" and false gives "00".
        return s ? "01" : "00";
    }

}
