/*
 * Converts a settings payload fetched from the network into the local settings model. adapter
 * copies the identifying fields and passes the payload to adapteConfigs, which calls one builder
 * per section and collects each non-null TitleItem header in a fixed order. Each builder fills its
 * header's item list with check, radio, input and custom items. It mixes payload values with
 * values read from SSConfigManager's local configs, and the static SettingConst flags decide which
 * items a business mode gets. Payload switch strings become booleans through getBoolean
 * ("00"/"01") or getBoolean1 ("0"/"1"). Several builders catch exceptions and return the header
 * with whatever items were added before the failure.
 */
package com.talvatia.pay.saas.config.adapter;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.netmodel.BaseSetInfo;
import com.talvatia.pay.saas.config.netmodel.CashierDis;
import com.talvatia.pay.saas.config.netmodel.ExtraSetInfo;
import com.talvatia.pay.saas.config.netmodel.GoodsSetInfo;
import com.talvatia.pay.saas.config.netmodel.MarkSetInfo;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.netmodel.ReceiptSetInfo;
import com.talvatia.pay.saas.config.netmodel.ShopSetInfo;
import com.talvatia.pay.saas.config.netmodel.TableSetInfo;
import com.talvatia.pay.saas.config.utils.ConfigStringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 将网络配置转换为本地配置项
 */

public class NetToLocalAdapter {

    /**
     * 网络配置转本地配置
     */
    public NativeConfigModel adapter(NetConfigModel netConfigModel){
        // A null payload returns null rather than an empty model, so callers must check the
        // result. Otherwise the three identifying fields are copied as they are and the section
        // list is built.
        if(netConfigModel != null){
            NativeConfigModel model = new NativeConfigModel();
            model.appSn  = netConfigModel.getAppSn();
            model.mchntCd= netConfigModel.getMchntCd();
            model.configVersion = netConfigModel.getConfigVersion();
            // configInfos receives the section headers in the exact order adapteConfigs adds them.
            model.configInfos = adapteConfigs(netConfigModel);
            return model;
        }
        return null;
    }

    /**
     * Builds the sections in a fixed display order: general, shop, table (skipped in retail mode),
     * product, receipt, label, secondary screen, then device. A section whose builder returns null
     * is left out, so a payload without, for example, a goods or receipt block yields fewer
     * headers.
     */
    private List<TitleItem> adapteConfigs(NetConfigModel model){
        List<TitleItem> configs = new ArrayList<>();
        //general
        TitleItem configGeneral = adaptGeneral(model.getBaseSetInfo(),model.getCashierDis());
        if(configGeneral != null){
            configs.add(configGeneral);
        }
        //Shop
        TitleItem configShop = adaptShop(model.getShopSetInfo());
        if(configShop != null){
            configs.add(configShop);
        }
        //desk
        if(!SettingConst.isRetailBusi){
            TitleItem configDesk = adaptDesk(model.getTableSetInfo());
            if(configDesk != null){
                configs.add(configDesk);
            }
        }
        //goods
        TitleItem configProduct = adaptProduct(model.getGoodsSetInfo());
        if(configProduct != null){
            configs.add(configProduct);
        }
        //ticket
        TitleItem configTicket = adaptTicket(model.getReceiptSetInfo(),  model.getShopSetInfo()==null?0:model.getShopSetInfo().getLabelPrintCount());
        if(configTicket != null){
            configs.add(configTicket);
        }
        //label
        TitleItem configLabel = adaptLabel(model.getMarkSetInfo());
        if(configLabel != null){
            configs.add(configLabel);
        }
        //screen
        TitleItem configLabel1 = adaptScreen(model.getExtraSetInfo());
        if(configLabel1 != null){
            configs.add(configLabel1);
        }
        //device
        TitleItem deviceLabel = adaptDevice();
        if(deviceLabel != null){
            configs.add(deviceLabel);
        }
        return configs;
    }

    /**
     * Builds the device section from SSConfigManager's device config alone. The plate switch is
     * always added, the product recognition switch only in the isShengxianBusi mode, and the call
     * screen refresh interval plus eat-in-only switch only in the isLightBusi mode.
     */
    private TitleItem adaptDevice(){
        // Items are appended through a raw List cast of the header's itemValue, so itemValue must
        // hold a List here. The order of the adds is the display order within the section.
        TitleItem mTitleHead = new TitleItem("设备管理","005");

        boolean isOpenPlate = SSConfigManager.getInstance().getDeviceConfig().isOpenPlate();
        TitleCheckItem cItem = new TitleCheckItem("开启智能餐盘","005009",isOpenPlate);
        ((List) mTitleHead.itemValue).add(cItem);

        if(SettingConst.isShengxianBusi){
            //开启智能商品识别
            boolean isOpenMatch = SSConfigManager.getInstance().getDeviceConfig().isOpenMatchProduct();
            TitleCheckItem cMatchItem = new TitleCheckItem("开启智能商品识别","011",isOpenMatch);
            ((List) mTitleHead.itemValue).add(cMatchItem);
        }

        if(SettingConst.isLightBusi){
            //叫号宝更新频率
            TitleRadioItem notifyTime = new TitleRadioItem<>();
            notifyTime.title = "叫号宝更新频率";
            notifyTime.itemKey = "005008";
            notifyTime.radioType = "019";
            // The stored interval is mapped to a radio option by SettingConst.getNotifyOrderRadio.
            // If that gives null, the option at index 5 of getNotifyOrderRadios() is used instead,
            // so the radio always has a selection.
            notifyTime.radioModel = SettingConst.getNotifyOrderRadio(SSConfigManager.getInstance().getDeviceConfig().getNotifyOrderSpce());
            if(notifyTime.radioModel == null){
                notifyTime.radioModel= SettingConst.getNotifyOrderRadios().get(5);
            }
            ((List) mTitleHead.itemValue).add(notifyTime);

            //叫号宝仅显示堂食订单
            boolean isOnlyShop = SSConfigManager.getInstance().getDeviceConfig().isNotifyOrderOnlyShop();
            // The eat-in-only switch is read from local device config, not from the payload.
            TitleCheckItem cShopItem = new TitleCheckItem("叫号宝仅显示堂食订单","010",isOnlyShop);
            ((List) mTitleHead.itemValue).add(cShopItem);
        }

        return mTitleHead;
    }


    /**
     * 通用设置
     */
    private TitleItem adaptGeneral(BaseSetInfo info, CashierDis cashierDis) {
        // This builder never returns null: when both blocks are null it returns a header with no
        // items. It is also the only header here that gets selector set to true.
        TitleItem mTitleHead = new TitleItem("通用设置","001");

        mTitleHead.selector = true;

        // Any exception in this try is printed, and the header is returned with only the items
        // added before the throw. This happens, for example, with a non-numeric single-item limit
        // string in Integer.parseInt, so the order of the steps below decides what survives a bad
        // payload.
        try {
            if(info != null){


                TitleCustomItem changeStyle = new TitleCustomItem("切换首页界面风格","001024");
                // The style item shows one of two fixed labels chosen by
                // SettingConst.isBlackStyle, not a payload value.
                changeStyle.itemValue  = SettingConst.isBlackStyle?"深色风格":"浅色风格";
                ((List) mTitleHead.itemValue).add(changeStyle);

                //购物车扫码立即支付
                boolean isEnableCardPay = SSConfigManager.getInstance().getGeneralConfig().isEnableCartPay();
                ((List) mTitleHead.itemValue).add(new TitleCheckItem("购物车扫码立即支付(仅支持零售/轻餐)","001022",isEnableCardPay));

                //附屏显示吸粉码
                boolean isShow = getBoolean(info.getShowSuctionCode());
                // Uses the "00"/"01" decoder, so null or any other string, such as "1", shows the
                // QR switch as off.
                TitleCheckItem ticket14 = new TitleCheckItem("副屏主扫二维码展示吸粉码","001017",isShow);
                ((List) mTitleHead.itemValue).add(ticket14);

                if(SettingConst.isRetailBusi){
                    //零售自助收银
                    boolean openCashier = getBoolean1(info.getOpenCashier());
                    TitleCheckItem ticket15 = new TitleCheckItem("零售自助收银","001015",openCashier);
                    ((List) mTitleHead.itemValue).add(ticket15);
                }

                // The eat-in/takeout choice, packing box fee, quick pay and guest count items
                // appear only in the light and heavy modes.
                if(SettingConst.isLightBusi || SettingConst.isHeavyBusi){
                    //下单选择堂食/外带
                    boolean isShow1 = SSConfigManager.getInstance().getGeneralConfig().isShowEatInOrTakeOutOnOrder();
                    // The eat-in/takeout switch comes from the local general config, and its value
                    // is reused below for the fee field's visibility.
                    TitleCheckItem ticket5 = new TitleCheckItem("下单选择堂食/外带","001019",isShow1);
                    ((List) mTitleHead.itemValue).add(ticket5);

                    //餐盒费
                    TitleInputItem tItem2 = new TitleInputItem();
                    tItem2.title = "餐盒费";
                    // The fee field is shown only while the eat-in/takeout switch above is on,
                    // which ties the two items together.
                    tItem2.showableUI = isShow1;
                    tItem2.itemKey = "001020";
                    List<InputModel> values2 = new ArrayList<>();
                    InputModel model2;
                    // The stored packing box amount goes through ConfigStringHelper.fenFormatYuan
                    // before it is shown with the 元 unit.
                    values2.add(model2 = new InputModel("餐盒费", ConfigStringHelper.fenFormatYuan(SSConfigManager.getInstance().getGeneralConfig().getPackingBoxAmt()),"元",2,true));
                    model2.showable = true;
                    tItem2.itemValue = values2;
                    ((List) mTitleHead.itemValue).add(tItem2);

                    //是否开启快速收账
                    boolean isShow13 = getBoolean(info.getOpenQuickPay());
                    ((List) mTitleHead.itemValue).add(new TitleCheckItem("是否开启快速收银","001013",isShow13));

                    //下单输入就餐人数
                    boolean isShow14 = SSConfigManager.getInstance().getGeneralConfig().isOrderInputPeopleNumber();
                    ((List) mTitleHead.itemValue).add(new TitleCheckItem("下单输入就餐人数","001016",isShow14));
                }

                // 支付成功后延迟关闭弹框
                TitleRadioItem ticket13 = new TitleRadioItem<>();
                ticket13.title = "支付成功后延迟关闭弹框";
                // The payload's pay-success timer selects the radio option. If the lookup gives
                // null, entry 3 of the same list is used.
                ticket13.radioModel = SettingConst.getPaySucTimerList().get(info.getPaySucTimer());
                if(ticket13.radioModel == null){
                    ticket13.radioModel = SettingConst.getPaySucTimerList().get(3);
                }
                ticket13.radioType = "013";
                ticket13.itemKey = "001014";
                ((List) mTitleHead.itemValue).add(ticket13);

                //添加货币符号
                TitleRadioItem item1 = new TitleRadioItem<>();
                item1.radioType = "001";
                item1.itemKey   = "001001";
                item1.radioModel= SettingConst.getNetToNativeCurr().get(info.getCurrType());
                item1.title = "货币符号";
                ((List) mTitleHead.itemValue).add(item1);

                //小数点位数
                TitleRadioItem item2 = new TitleRadioItem<>();
                item2.title = "小数点位数";
                // The decimal count is looked up in the net-to-native map by the payload's point
                // count. The fallback, however, comes from a different list: entry 0 of
                // getDecimalAfterCounts().
                item2.radioModel = SettingConst.getNetToNativeDecimal().get(info.getPointCount());
                if(item2.radioModel == null){
                    item2.radioModel = SettingConst.getDecimalAfterCounts().get(0);
                }
                item2.radioType = "004";
                //小数点位数
                item2.itemKey = "001004";
                ((List) mTitleHead.itemValue).add(item2);
            }

            //收银折扣
            if(cashierDis != null){
                //整单折扣限额
                TitleInputItem item3 = new TitleInputItem();
                item3.title = "整单折扣限额";
                item3.onOff = getBoolean(cashierDis.getLimitState());
                item3.itemKey = "001007";
                List<InputModel> values3 = new ArrayList<>();
                InputModel model3;
                // getLimitDis() is reduced to an int and formatted by
                // ConfigStringHelper.formatMoneyFen. A null limit would throw inside the try, and
                // no discount items would be added.
                values3.add(model3 = new InputModel("整单折扣限额", ConfigStringHelper.formatMoneyFen(cashierDis.getLimitDis().intValue()),"元",2));
                model3.showable = true;
                item3.itemValue = values3;
                ((List) mTitleHead.itemValue).add(item3);

                // 整单最低折扣
                TitleInputItem item4 = new TitleInputItem();
                item4.title = "整单最低折扣";
                item4.onOff = getBoolean(cashierDis.getLowestState());
                item4.itemKey = "001008";
                List<InputModel> values4 = new ArrayList<>();
                InputModel model4;
                // The lowest whole-order discount is shown as the raw payload string with a % unit
                // and no formatting.
                values4.add(model4 = new InputModel("整单最低折扣", cashierDis.getLowestDis(),"%",2));
                model4.showable = true;
                item4.itemValue = values4;
                ((List) mTitleHead.itemValue).add(item4);

                //单品折扣限额
                TitleInputItem item5 = new TitleInputItem();
                item5.title = "单品折扣限额";
                item5.onOff = getBoolean(cashierDis.getSingleLimitState());
                item5.itemKey = "001009";
                List<InputModel> values5 = new ArrayList<>();
                InputModel model5;
                // A null or empty single-item limit is replaced with "0" on the passed-in
                // CashierDis, so the caller's object is changed. The string is then parsed as an
                // int: "1500" works, but "15.00" throws and ends the section.
                if(TextUtils.isEmpty(cashierDis.getSingleLimitDis())){
                    cashierDis.setSingleLimitDis("0");
                }
                values5.add(model5 = new InputModel("单品折扣限额", ConfigStringHelper.formatMoneyFen(Integer.parseInt(cashierDis.getSingleLimitDis())),"元",2));
                model5.showable = true;
                item5.itemValue = values5;
                // The single-item limit is added only when its state string is non-empty, although
                // its value has already been normalised above.
                if(!TextUtils.isEmpty(cashierDis.getSingleLimitState()))
                ((List) mTitleHead.itemValue).add(item5);

                //单品最低折扣
                TitleInputItem item6 = new TitleInputItem();
                item6.title = "单品最低折扣";
                item6.onOff= getBoolean(cashierDis.getSingleLowestState());
                item6.itemKey = "001010";
                List<InputModel> values6 = new ArrayList<>();
                InputModel model6;
                // Same normalisation to "0" as for the single-item limit, again written back into
                // cashierDis.
                if(TextUtils.isEmpty(cashierDis.getSingleLowestDis())){
                    cashierDis.setSingleLowestDis("0");
                }
                values6.add(model6 = new InputModel("单品最低折扣", cashierDis.getSingleLowestDis(),"%",2));
                model6.showable = true;
                item6.itemValue = values6;
                // As with the limit item, an empty or null state string leaves this item out.
                if(!TextUtils.isEmpty(cashierDis.getSingleLowestState()))
                ((List) mTitleHead.itemValue).add(item6);



            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return mTitleHead;
    }

    /**
     * 商品设置
     */
    private TitleItem adaptProduct(GoodsSetInfo info) {
        // Without a goods block the whole product section is dropped, including the items that
        // read only local config.
        if(info == null){
            return null;
        }
        TitleItem mTitleHead = new TitleItem("商品设置","002");
        //皮重输入
        if(SettingConst.isLightBusi || SettingConst.isRetailBusi){
            TitleInputItem tItem1 = new TitleInputItem();
            tItem1.title = "皮重";
            tItem1.itemKey = "002010";
            List<InputModel> values1 = new ArrayList<>();
            InputModel model1;
            InputModel model12;
            InputModel model13;
            values1.add(model1 = new InputModel("皮重1", SSConfigManager.getInstance().getProductConfig().getGrossWeight1() + "","KG",2));
            model1.key = "002010001";
            model1.hint= "范围0.001~99";
            model1.showable = true;
            values1.add(model12 = new InputModel("皮重2", SSConfigManager.getInstance().getProductConfig().getGrossWeight2() + "","KG",2));
            model12.key = "002010002";
            model12.hint= "范围0.001~99";
            model12.showable = true;
            values1.add(model13 = new InputModel("皮重3", SSConfigManager.getInstance().getProductConfig().getGrossWeight3() + "","KG",2));
            model13.key = "002010003";
            model13.hint= "范围0.001~99";
            model13.showable = true;
            tItem1.itemValue = values1;
            ((List) mTitleHead.itemValue).add(tItem1);
        }

        //单行显示商品数量
        TitleRadioItem radioColunm = new TitleRadioItem<>();
        radioColunm.title = "单行显示商品数量";
        radioColunm.itemKey = "002001";
        radioColunm.radioType = "006";
        // The payload's goods count selects the column option. A null lookup falls back to entry 0
        // of getColunmNums().
        radioColunm.radioModel = SettingConst.getNetToNativeColunm().get(info.getGoodsCount());
        if(radioColunm.radioModel == null){
            radioColunm.radioModel = SettingConst.getColunmNums().get(0);
        }
        ((List) mTitleHead.itemValue).add(radioColunm);

        //零售主界面左侧宽度
        TitleInputItem tItem4 = new TitleInputItem();
        tItem4.title = "零售主界面左侧宽度";
        tItem4.itemKey = "002009";
        List<InputModel> values4 = new ArrayList<>();
        InputModel model14;
        int retailLeftWidth = info.getRetailLeftWidth();
        // A width of 0 is treated as unset and shown as 65 %.
        if(retailLeftWidth == 0){
            retailLeftWidth = 65;
        }
        values4.add(model14 = new InputModel("宽度", "" + retailLeftWidth,"%",2));
        model14.showable = true;
        tItem4.itemValue = values4;
        ((List) mTitleHead.itemValue).add(tItem4);
        //购物车左侧宽度

        TitleInputItem tItem5 = new TitleInputItem();
        tItem5.title = "购物车左侧宽度";
        tItem5.itemKey = "002002";
        List<InputModel> values5 = new ArrayList<>();
        InputModel model15;
        // For the cart width, 0 becomes 25, and in the isShengxianBusi mode anything under 30 is
        // raised to 30. So 0 ends as 30 there, 28 also becomes 30, and 40 stays 40 in every mode.
        int leftWidth = info.getLeftWidth();
        if(leftWidth == 0){
            leftWidth = 25;
        }

        if(SettingConst.isShengxianBusi){
            if(leftWidth < 30){
                leftWidth = 30;
            }
        }
        values5.add(model15 = new InputModel("宽度", "" + leftWidth,"%",2));
        model15.showable = true;
        tItem5.itemValue = values5;
        ((List) mTitleHead.itemValue).add(tItem5);

        //主界面商品图片展示
        TitleRadioItem radioShowPic = new TitleRadioItem<>();
        radioShowPic.title = "主界面商品图片展示";
        radioShowPic.itemKey = "002003";
        // A null lookup for the image display type falls back to entry 0 of getShowPicTypes().
        radioShowPic.radioModel = SettingConst.getNetToNativeShowPicType().get(info.getShowImgType());
        if(radioShowPic.radioModel == null){
            radioShowPic.radioModel = SettingConst.getShowPicTypes().get(0);
        }
        radioShowPic.radioType = "007";
        ((List) mTitleHead.itemValue).add(radioShowPic);

        //是否合并相同商品
        boolean isMergerGoods = getBoolean(info.getMergeGoods());
        // Merging is read with the "00"/"01" decoder, so a missing value shows as off.
        TitleCheckItem goods2 = new TitleCheckItem("销售列表合并相同商品","002004",isMergerGoods);
        ((List) mTitleHead.itemValue).add(goods2);

        boolean queryD = getBoolean(info.getQueryState());
        // The scan-detail item is always built but added only when isPad is false.
        TitleCheckItem goodsDetail = new TitleCheckItem("扫码后查询详情","002005",queryD);
        //平板类型
        if(!SettingConst.isPad){
            ((List) mTitleHead.itemValue).add(goodsDetail);
        }


        // Stock display and category counts come from SSConfigManager.getLoaclInfo under their own
        // item keys, not from the payload.
        TitleCheckItem goodsDetailStock = new TitleCheckItem("显示商品库存","002006",SSConfigManager.getInstance().getLoaclInfo("002006"));
        ((List) mTitleHead.itemValue).add(goodsDetailStock);

        TitleCheckItem goodstypedetailcount = new TitleCheckItem("在类目上显示商品数量","002007",SSConfigManager.getInstance().getLoaclInfo("002007"));
        ((List) mTitleHead.itemValue).add(goodstypedetailcount);

        // The scale auto-add switch is decoded from the payload with getBoolean.
        boolean scaleSwitch = getBoolean(info.getScaleSwitch());
        TitleCheckItem scaleItem = new TitleCheckItem("电子秤自动加购开关","002008",scaleSwitch);
        ((List) mTitleHead.itemValue).add(scaleItem);

        return mTitleHead;
    }

    /**
     * 小票信息设置
     */
    private TitleItem adaptTicket(ReceiptSetInfo info,long labelPrintCount) {
        // Returns null without a receipt block, which drops every receipt item, including those
        // read from local config.
        if(info == null){
            return null;
        }
        TitleItem mTitleHead = new TitleItem("小票信息设置","003");

        // Each print count item wraps one input field with the 张 unit. The first four counts come
        // from the payload as text, for example 2 becomes "2".
        TitleInputItem ticket1 = new TitleInputItem();
        ticket1.title = "收银机订单打印张数";
        ticket1.itemKey = "003001";
        List<InputModel> values1 = new ArrayList<>();
        InputModel model1;
        values1.add(model1 = new InputModel("收银机订单打印张数", "" + info.getReceiptPrintCount(),"张",4));
        model1.showable = true;
        ticket1.itemValue = values1;
        ((List) mTitleHead.itemValue).add(ticket1);

        TitleInputItem ticket11 = new TitleInputItem();
        ticket11.title = "小程序订单打印张数";
        ticket11.itemKey = "003010";
        List<InputModel> values11= new ArrayList<>();
        InputModel model22;
        values11.add(model22 = new InputModel("小程序订单打印张数", "" + info.getMiniProgramPrintCount(),"张",4));
        model22.showable = true;
        ticket11.itemValue = values11;
        ((List) mTitleHead.itemValue).add(ticket11);

        TitleInputItem ticket111 = new TitleInputItem();
        ticket111.title = "快速买单订单打印张数";
        ticket111.itemKey = "003024";
        List<InputModel> values111= new ArrayList<>();
        InputModel model222;
        values111.add(model222 = new InputModel("快速买单订单打印张数", "" + info.getFastPrintCount(),"张",4));
        model222.showable = true;
        ticket111.itemValue = values111;
        ((List) mTitleHead.itemValue).add(ticket111);

        TitleInputItem ticket3 = new TitleInputItem();
        ticket3.title = "外卖小票打印张数";
        ticket3.itemKey = "003009";
        List<InputModel> values3 = new ArrayList<>();
        InputModel model3;
        values3.add(model3 = new InputModel("外卖小票打印张数", "" + info.getExpressReceiptPrintCount(),"张",4));
        model3.showable = true;
        ticket3.itemValue = values3;
        ((List) mTitleHead.itemValue).add(ticket3);

        TitleInputItem ticket6 = new TitleInputItem();
        ticket6.title = "会员充值小票打印张数";
        ticket6.itemKey = "003016";
        List<InputModel> values6 = new ArrayList<>();
        InputModel model6;
        // The member recharge, storage and stock-in counts come from the local ticket config
        // rather than the payload.
        int vipPrintNum = SSConfigManager.getInstance().getTicketConfig().getVipChargePrintCount();
        values6.add(model6 = new InputModel("会员充值小票打印张数", "" + vipPrintNum,"张",4));
        model6.showable = true;
        ticket6.itemValue = values6;
        ((List) mTitleHead.itemValue).add(ticket6);

        TitleInputItem ticket6_1 = new TitleInputItem();
        // The storage title depends on mode, with heavy or bar mode getting the wine wording. The
        // same title is reused as the input field's label.
        if(SettingConst.isHeavyBusi || SettingConst.isBarBusi){
            ticket6_1.title = "存取酒小票打印张数";
        }else{
            ticket6_1.title = "寄存小票打印张数";
        }
        ticket6_1.itemKey = "003021";
        List<InputModel> values6_1 = new ArrayList<>();
        InputModel model6_1;
        int winePrintNum = SSConfigManager.getInstance().getTicketConfig().getWinePrintCount();
        values6_1.add(model6_1 = new InputModel(ticket6_1.title, "" + winePrintNum,"张",4));
        model6_1.showable = true;
        ticket6_1.itemValue = values6_1;
        ((List) mTitleHead.itemValue).add(ticket6_1);

        TitleInputItem ticket6_2 = new TitleInputItem();
        ticket6_2.title = "进货单小票打印张数";
        ticket6_2.itemKey = "003022";
        List<InputModel> values6_2 = new ArrayList<>();
        InputModel model6_2;
        int printCount = SSConfigManager.getInstance().getTicketConfig().getStockInPrintCount();
        values6_2.add(model6_2 = new InputModel(ticket6_2.title, "" + printCount,"张",4));
        model6_2.showable = true;
        ticket6_2.itemValue = values6_2;
        ((List) mTitleHead.itemValue).add(ticket6_2);



        TitleRadioItem ticket7= new TitleRadioItem<>();
        ticket7.title = "打印纸张宽度";
        ticket7.itemKey = "003002";
        ticket7.radioType = "008";
        // The payload's print width selects the option, and a null lookup falls back to entry 0 of
        // getPrintWidths().
        ticket7.radioModel = SettingConst.getNetToNativePrintWidth().get(info.getPrintWidth());
        if(ticket7.radioModel == null){
            ticket7.radioModel= SettingConst.getPrintWidths().get(0);
        }
        ((List) mTitleHead.itemValue).add(ticket7);


        boolean isShow3 = getBoolean(info.getPrintCustomerTicket());
        TitleCheckItem ticket8 = new TitleCheckItem("打印客单","003011",isShow3);
        ((List) mTitleHead.itemValue).add(ticket8);

        // The refund-food switch exists only in heavy mode. It is shown only when the customer
        // ticket switch from the payload is on.
        if(SettingConst.isHeavyBusi){
            //打印退菜小票
            boolean value = SSConfigManager.getInstance().getTicketConfig().isPrintRefundFoodTicket();
            TitleCheckItem itemDZF = new TitleCheckItem("打印退菜小票","003020",value);
            itemDZF.showableUI = getBoolean(info.getPrintCustomerTicket());
            ((List) mTitleHead.itemValue).add(itemDZF);
        }

        //餐饮类型才有后厨单
        if(!SettingConst.isRetailBusi){
            boolean isShow2 = getBoolean(info.getPrintBackTicket());
            TitleCheckItem ticket9 = new TitleCheckItem("打印后厨单","003012",isShow2);
            ((List) mTitleHead.itemValue).add(ticket9);

            boolean isShow4 = SSConfigManager.getInstance().getTicketConfig().isPrintBackOrderFullName();
            TitleCheckItem ticket10 = new TitleCheckItem("打印后厨单套餐完整名称","003019",isShow4);
            ((List) mTitleHead.itemValue).add(ticket10);

            boolean isShow5 = getBoolean(info.getCancelPrintReceipt());
            TitleCheckItem cancelPrintItem = new TitleCheckItem("撤单打印后厨退菜单","003008",isShow5);
            ((List) mTitleHead.itemValue).add(cancelPrintItem);
        }


        // Buzzer, forced reprint and print-all switches are decoded from the payload with
        // getBoolean.
        boolean isShow6 = getBoolean(info.getBuzzerSwitch());
        TitleCheckItem ticket12 = new TitleCheckItem("蜂鸣器开关","003013",isShow6);
        ((List) mTitleHead.itemValue).add(ticket12);

        boolean forcePrint = getBoolean(info.getForcePrint());
        TitleCheckItem forcePrintCB = new TitleCheckItem("强制补打（如遇到频繁补打，可关闭此功能）","003015",forcePrint);
        ((List) mTitleHead.itemValue).add(forcePrintCB);

        //打印所有收银机的结账单
        boolean isShow10 = getBoolean(info.getPrintAllTicket());
        TitleCheckItem ticket10 = new TitleCheckItem("打印所有收银机的结账单","003014",isShow10);
        ((List) mTitleHead.itemValue).add(ticket10);

        // The refund note, area print and order type items share one try. A throw in any of them
        // drops that item and the ones after it, while everything added earlier is kept.
        try{
            boolean refundPrint = getBoolean(info.getPrintRefundNote());
            TitleCheckItem refundPrintCB = new TitleCheckItem("是否打印退款单","003018",refundPrint);
            ((List) mTitleHead.itemValue).add(refundPrintCB);

            boolean wlanPrint = getBoolean(info.getWlanPrintArea());
            TitleCheckItem printArea = new TitleCheckItem("收银机小票使用区域打印（客单、预结单、结账单）","003023",wlanPrint);
            ((List) mTitleHead.itemValue).add(printArea);

            // Order type texts form one input item with four fields keyed 003017001 to 003017004.
            // The first three take the payload's texts, and the fourth comes from the local ticket
            // config.
            TitleInputItem ticket13 = new TitleInputItem();
            ticket13.title = "订单类型自定义";
            ticket13.itemKey = "003017";
            List<InputModel> values13 = new ArrayList<>();
            InputModel m1,m2,m3,m4;

            values13.add(m1 = new InputModel("小程序自取",info.getOrderTypeSelfText(),"",3));
            m1.key="003017001";
            m1.showable = true;

            values13.add(m2 = new InputModel("小程序外卖",info.getOrderTypeExpressText(),"",3));
            m2.key="003017002";
            m2.showable = true;

            values13.add(m3 = new InputModel("收银机堂食",info.getOrderTypeEatInText(),"",3));
            m3.key="003017003";
            m3.showable = true;

            values13.add(m4 = new InputModel("收银机外带",SSConfigManager.getInstance().getTicketConfig().getOrderTypeCashOutText(),"",3));
            m4.key="003017004";
            m4.showable = true;

            ticket13.itemValue = values13;
            ((List) mTitleHead.itemValue).add(ticket13);

        }catch (Exception e){
            e.printStackTrace();
        }


        return mTitleHead;
    }

    /**
     * 标签打印设置
     */
    private TitleItem adaptLabel(MarkSetInfo info) {
        // Returns null without a label block, which drops the local price tag radios too.
        if(info == null){
            return null;
        }
        TitleItem mTitleHead = new TitleItem("标签打印设置","004");

        // The print count and the five layout values (left, top, row gap, width, height in mm) are
        // copied from the payload as text.
        TitleInputItem label9 = new TitleInputItem();
        label9.title = "下单标签打印张数";
        label9.itemKey = "004010";
        List<InputModel> values9 = new ArrayList<>();
        InputModel model9;
        values9.add(model9 = new InputModel("下单标签打印张数", "" + info.getMarkPrintCount(),"张",4));
        model9.showable = true;
        label9.itemValue = values9;
        ((List) mTitleHead.itemValue).add(label9);

        //左起始点
        TitleInputItem label1 = new TitleInputItem();
        label1.title = "左起始点";
        label1.itemKey = "004001";
        List<InputModel> values1 = new ArrayList<>();
        InputModel model1;
        values1.add(model1 = new InputModel("左起始点", "" + info.getMarkLeftPosition(),"mm",2));
        model1.showable = true;
        label1.itemValue = values1;
        ((List) mTitleHead.itemValue).add(label1);

        //上起始点
        TitleInputItem label2 = new TitleInputItem();
        label2.title = "上起始点";
        label2.itemKey = "004002";
        List<InputModel> values2 = new ArrayList<>();
        InputModel model2;
        values2.add(model2 = new InputModel("上起始点", "" + info.getMarkTopPosition(),"mm",2));
        model2.showable = true;
        label2.itemValue = values2;
        ((List) mTitleHead.itemValue).add(label2);

        //行间隔
        TitleInputItem label3 = new TitleInputItem();
        label3.title = "行间隔";
        label3.itemKey = "004003";
        List<InputModel> values3 = new ArrayList<>();
        InputModel model3;
        values3.add(model3 = new InputModel("行间隔", "" + info.getRowledge(),"mm",2));
        model3.showable = true;
        label3.itemValue = values3;
        ((List) mTitleHead.itemValue).add(label3);

        //标签宽度
        TitleInputItem label4 = new TitleInputItem();
        label4.title = "标签宽度";
        label4.itemKey = "004004";
        List<InputModel> values4 = new ArrayList<>();
        InputModel model4;
        values4.add(model4 = new InputModel("标签宽度", "" + info.getMarkWidth(),"mm",2));
        model4.showable = true;
        label4.itemValue = values4;
        ((List) mTitleHead.itemValue).add(label4);

        //标签高度
        TitleInputItem label5 = new TitleInputItem();
        label5.title = "标签高度";
        label5.itemKey = "004005";
        List<InputModel> values5 = new ArrayList<>();
        InputModel model5;
        values5.add(model5 = new InputModel("标签高度", "" + info.getMarkHeight(),"mm",2));
        model5.showable = true;
        label5.itemValue = values5;
        ((List) mTitleHead.itemValue).add(label5);

        //向后出纸
        boolean isShow5 = getBoolean(info.getBackwardValues());
        // Backward feed is decoded with getBoolean, so only "01" turns it on.
        TitleCheckItem ticketBack = new TitleCheckItem("向后出纸","004006",isShow5);
        ((List) mTitleHead.itemValue).add(ticketBack);

        {
            // The three price tag radios sit in separate blocks so each can reuse the names item2
            // and type. All three read the local label print config, not the payload.
            TitleRadioItem item2 = new TitleRadioItem<>();
            item2.title = "价签类型";

            int type = SSConfigManager.getInstance().getLabelPrintConfig().getPriceTagType();
            // The stored type is passed straight to get(). A null result falls back to entry 0.
            item2.radioModel = SettingConst.getPriceTagTypeList().get(type);
            if(item2.radioModel == null){
                item2.radioModel = SettingConst.getPriceTagTypeList().get(0);
            }
            item2.radioType = "014";
            item2.itemKey = "004007";
            ((List) mTitleHead.itemValue).add(item2);
        }

        {
            TitleRadioItem item2 = new TitleRadioItem<>();
            item2.title = "价签出纸方向";

            int type = SSConfigManager.getInstance().getLabelPrintConfig().getPriceTagPrintDirection();
            // Direction uses the same pattern: the stored value is the lookup key, and entry 0 is
            // the fallback.
            item2.radioModel = SettingConst.getPriceTagPrintDirectionList().get(type);
            if(item2.radioModel == null){
                item2.radioModel = SettingConst.getPriceTagPrintDirectionList().get(0);
            }
            item2.radioType = "015";
            item2.itemKey = "004008";
            ((List) mTitleHead.itemValue).add(item2);
        }

        {
            TitleRadioItem item2 = new TitleRadioItem<>();
            item2.title = "价签垂直偏移";

            int type = SSConfigManager.getInstance().getLabelPrintConfig().getPriceTagOffset();
            // The stored offset is first converted to a list position by
            // getPriceTagOffsetListIndex and then looked up. A null result falls back to entry 6.
            item2.radioModel = SettingConst.getPriceTagOffsetList().get(SettingConst.getPriceTagOffsetListIndex(type));
            if(item2.radioModel == null){
                item2.radioModel = SettingConst.getPriceTagOffsetList().get(6);
            }
            item2.radioType = "016";
            item2.itemKey = "004009";
            ((List) mTitleHead.itemValue).add(item2);
        }
        return mTitleHead;
    }

    /**
     * 副屏设置
     */
    private TitleItem adaptScreen(ExtraSetInfo info) {
        // Returns null without the extra block. The local payment QR switch is dropped along with
        // the rest of the section.
        if(info == null){
            return null;
        }
        TitleItem mTitleHead = new TitleItem("副屏设置","006");

        boolean isPlayQR = SSConfigManager.getInstance().getLoaclInfo("006025");
        TitleCheckItem itemQR = new TitleCheckItem("副屏显示支付二维码","006025",isPlayQR);
        ((List) mTitleHead.itemValue).add(itemQR);

        //开启广告
        boolean isPlay = getBoolean(info.getPlayAd());
        TitleCheckItem scree1 = new TitleCheckItem("开启广告","006001",isPlay);
        ((List) mTitleHead.itemValue).add(scree1);

        //广告切换时间
        TitleRadioItem radio1 = new TitleRadioItem<>();
        radio1.title = "广告图片切换时间";
        radio1.itemKey = "006005";
        radio1.radioType = "010";
        // The payload's switch time selects the option, and a null lookup falls back to entry 0 of
        // getPlayPicPeriods().
        radio1.radioModel = SettingConst.getNetToNativePlayPicPeriod().get(info.getPicSwitchTime());
        if(radio1.radioModel == null){
            radio1.radioModel = SettingConst.getPlayPicPeriods().get(0);
        }

        ((List) mTitleHead.itemValue).add(radio1);

        return mTitleHead;
    }

    /**
     * 门店设置
     */
    private TitleItem adaptShop(ShopSetInfo info) {
        // Returns null without the shop block.
        if(info == null){
            return null;
        }
        TitleItem mTitleHead = new TitleItem("门店设置","009");

        TitleCustomItem shop15 = new TitleCustomItem("切换经营模式","009016");
        // The business mode item shows SettingConst.busiModelStr as its text, not a payload value.
        shop15.itemValue = SettingConst.busiModelStr;
        ((List) mTitleHead.itemValue).add(shop15);

        // The fetch verification switch is added in bar, light, retail and heavy modes only, and
        // its value is read from local shop config.
        if(SettingConst.isBarBusi || SettingConst.isLightBusi  || SettingConst.isRetailBusi || SettingConst.isHeavyBusi){
            boolean isNeedSms = SSConfigManager.getInstance().getShopConfig().isFetchGoodsNeedSms();
            TitleCheckItem shop17 = new TitleCheckItem("取酒/取物需要验证码","009015",isNeedSms);
            ((List) mTitleHead.itemValue).add(shop17);
        }
        //收银机堂食订单自动完成
        boolean autoFinish3 = getBoolean1(info.isCashierAutoComplete());
        // The completion and auto-accept switches use getBoolean1, so only "1" turns them on and
        // "01" reads as off.
        TitleCheckItem shop13 = new TitleCheckItem("收银机堂食订单自动完成","009009",autoFinish3);
        ((List) mTitleHead.itemValue).add(shop13);

        //自动完成
        boolean autoFinish = getBoolean1(info.isAutoComplete());
        TitleCheckItem shop1 = new TitleCheckItem("小程序堂食订单自动完成","009001",autoFinish);
        ((List) mTitleHead.itemValue).add(shop1);

        //自动接单
        boolean autoTake = getBoolean1(info.getAutoOrder());
        TitleCheckItem shop2 = new TitleCheckItem("小程序订单自动接单","009007",autoTake);
        ((List) mTitleHead.itemValue).add(shop2);

        //美团自动接单
        boolean meituanAutoTake = getBoolean1(info.getAutoOrderMT());
        TitleCheckItem shop14 = new TitleCheckItem("美团外卖自动接单","009010",meituanAutoTake);
        ((List) mTitleHead.itemValue).add(shop14);

        //饿了么自动接单
        boolean thirdEleAutoTake = getBoolean1(info.getThirdEleAutoOrder());
        TitleCheckItem shop16 = new TitleCheckItem("饿了么外卖自动接单","009011",thirdEleAutoTake);
        ((List) mTitleHead.itemValue).add(shop16);

        //抖音自动接单
        boolean thirdDouyinAutoTake = getBoolean1(info.getThirdDouyinAutoOrder());
        TitleCheckItem shop16_1 = new TitleCheckItem("抖音外卖自动接单","009016011",thirdDouyinAutoTake);
        ((List) mTitleHead.itemValue).add(shop16_1);

        //取餐码开始
        TitleInputItem shop3 = new TitleInputItem();
        shop3.title = "取餐码开始";
        shop3.itemKey = "009002";
        List<InputModel> values3 = new ArrayList<>();
        InputModel model3;
        // Meal code start and end are shown as the payload numbers turned into text, with no unit.
        values3.add(model3 = new InputModel("取餐码开始", "" + info.getMealCodeStart(),"",2));
        model3.showable = true;
        shop3.itemValue = values3;
        ((List) mTitleHead.itemValue).add(shop3);

        //取餐码结束
        TitleInputItem shop4 = new TitleInputItem();
        shop4.title = "取餐码结束";
        shop4.itemKey = "009003";
        List<InputModel> values4 = new ArrayList<>();
        InputModel model4;
        values4.add(model4 = new InputModel("取餐码结束", "" + info.getMealCodeEnd(),"",2));
        model4.showable = true;
        shop4.itemValue = values4;
        ((List) mTitleHead.itemValue).add(shop4);



        //收银机金额语音播报
        boolean cashierMoney = SSConfigManager.getInstance().getLoaclInfo("009004");
        // Both voice broadcast switches are read with getLoaclInfo under their own item keys.
        TitleCheckItem item_cashier = new TitleCheckItem("收银机金额语音播报","009004",cashierMoney);
        ((List) mTitleHead.itemValue).add(item_cashier);

        //小程序新订单语音播报
        boolean shoppingMoney = SSConfigManager.getInstance().getLoaclInfo("009005");
        TitleCheckItem item_shopping = new TitleCheckItem("小程序新订单语音播报","009005",shoppingMoney);
        ((List) mTitleHead.itemValue).add(item_shopping);

        // The radios and mode-dependent switches below share a try. A throw prints the trace and
        // returns the header with what was added before it.
        try{
            //语音播报次数
            TitleRadioItem radio2 = new TitleRadioItem<>();
            radio2.title = "语音播报次数";
            // The payload's broadcast count selects the option. A null lookup falls back to entry
            // 1 of getVoiceBroadcastNum().
            radio2.radioModel = SettingConst.getNetToNativeVoiceBroadcastNum().get(info.getVoiceBroadcastNum());
            if(radio2.radioModel == null){
                radio2.radioModel = SettingConst.getVoiceBroadcastNum().get(1);
            }
            radio2.radioType = "018";
            radio2.itemKey = "001018";
            ((List) mTitleHead.itemValue).add(radio2);

            //叫号次数
            TitleRadioItem radio = new TitleRadioItem<>();
            radio.title = "叫号次数";
            // The call count uses the same pattern, with entry 0 of getCallNumTypes() as the
            // fallback.
            radio.radioModel= SettingConst.getNetToNativeCallNum().get(info.getAutoCallNum());
            if(radio.radioModel == null){
                radio.radioModel = SettingConst.getCallNumTypes().get(0);
            }
            radio.radioType = "012";
            radio.itemKey= "001012";
            ((List) mTitleHead.itemValue).add(radio);

            //抹零
            if(SettingConst.isHasClearZeroPermission){
                // The rounding-off radio is offered only when isHasClearZeroPermission is set, and
                // falls back to entry 0 of getClearPointTypes().
                TitleRadioItem radio1 = new TitleRadioItem<>();
                radio1.title = "抹零方式";
                radio1.radioModel= SettingConst.getNetToNativeClearPoint().get(info.getZeroWipingMethod());
                if(radio1.radioModel == null){
                    radio1.radioModel = SettingConst.getClearPointTypes().get(0);
                }
                radio1.radioType = "011";
                radio1.itemKey= "001011";
                ((List) mTitleHead.itemValue).add(radio1);
            }
            // Self-pickup and delivery switches are added only outside heavy and bar modes, and
            // the cashier-switch password only inside them. Each mode therefore gets exactly one
            // of the two groups.
            if(SettingConst.isHeavyBusi || SettingConst.isBarBusi){

            }else{
                //小程序自取
                boolean isShow = getBoolean(info.getEatInState());
                TitleCheckItem ticket = new TitleCheckItem("小程序自取","009012",isShow);
                ((List) mTitleHead.itemValue).add(ticket);

                //小程序外卖
                boolean isShow1 = getBoolean(info.getTakeOut());
                TitleCheckItem ticket1 = new TitleCheckItem("小程序外卖","009013",isShow1);
                ((List) mTitleHead.itemValue).add(ticket1);
            }
            if(SettingConst.isHeavyBusi || SettingConst.isBarBusi){
                //切换工号需要密码
                boolean changeNeedPw = getBoolean1(info.getChooseCashier());
                TitleCheckItem ticket19 = new TitleCheckItem("切换工号需要密码","009014",changeNeedPw);
                ((List) mTitleHead.itemValue).add(ticket19);
            }



            TitleRadioItem radio3 = new TitleRadioItem<>();
            radio3.title = "退款规则";
            // For refund mark "02", the option's text is replaced with the refundable minutes, so
            // 30 gives "30分钟内退款". Any other mark keeps the mapped text.
            if("02".equals(info.getOrderRefundMark())) {
                radio3.radioModel = SettingConst.getNetToNativeRefundRule().get(info.getOrderRefundMark());
                radio3.radioModel.text = info.getRefundableTimeValues() + "分钟内退款";
            }else{
                radio3.radioModel = SettingConst.getNetToNativeRefundRule().get(info.getOrderRefundMark());
            }
            // A null lookup falls back to entry 0 of getRefundRules(). In every case extraValue
            // then receives the refundable minutes as a string, for example "30".
            if(radio3.radioModel == null){
                radio3.radioModel = SettingConst.getRefundRules().get(0);
            }
            radio3.radioModel.extraValue = "" + info.getRefundableTimeValues();
            radio3.radioType = "017";
            radio3.itemKey= "009008";
            ((List) mTitleHead.itemValue).add(radio3);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mTitleHead;
    }

    /**
     * 桌台设置
     */
    private TitleItem adaptDesk(TableSetInfo info) {
        // Always returns a header, even for a null table block. Columns default to entry 4 of
        // getColunmNums(), width defaults to 36 when missing or 0, and the area count switch
        // defaults to on.
        TitleItem mTitleHead = new TitleItem("桌台设置","010");

        //单行显示桌台数量
        TitleRadioItem radioColunm = new TitleRadioItem<>();
        radioColunm.title = "单行显示桌台数量";
        radioColunm.itemKey = "010001";
        radioColunm.radioType = "006";
        // A null block or a showNum of 0 or 1 picks entry 4 of getColunmNums(). A showNum of 3 is
        // looked up in getNetToNativeColunm().
        if(info != null &&  info.getShowNum() >= 2){
            radioColunm.radioModel = SettingConst.getNetToNativeColunm().get(info.getShowNum());
        }else{
            radioColunm.radioModel = SettingConst.getColunmNums().get(4);
        }
        ((List) mTitleHead.itemValue).add(radioColunm);

        //桌台左侧宽度
        TitleInputItem desk2 = new TitleInputItem();
        desk2.title = "桌台左侧宽度";
        desk2.itemKey = "010002";
        List<InputModel> values2 = new ArrayList<>();
        InputModel model2;
        // A null block is treated like a stored width of 0, so both end as 36.
        int leftWidth = info!=null?info.getLeftWidth():0;
        if(leftWidth == 0){
            leftWidth = 36;
        }
        values2.add(model2 = new InputModel("宽度", "" + leftWidth,"%",2));
        model2.showable = true;
        desk2.itemValue = values2;
        ((List) mTitleHead.itemValue).add(desk2);

        // The default here is true, while getBoolean returns false for null. A missing block and a
        // block with a null state therefore give opposite values.
        boolean isShow = info!=null?getBoolean(info.getShowState()):true;
        TitleCheckItem desk5 = new TitleCheckItem("在区域上显示桌台数量","010007",isShow);
        ((List) mTitleHead.itemValue).add(desk5);

        //开台输入人数
        boolean isOpen = SSConfigManager.getInstance().getTableConfig().isInputGuestCount();
        TitleCheckItem desk6 = new TitleCheckItem("开台输入人数","010008",isOpen);
        ((List) mTitleHead.itemValue).add(desk6);

        return mTitleHead;
    }


    /**
     * Decodes a two-character switch: only "01" gives true. "00", null and any other string, such
     * as "1" or "true", give false.
     */
    private boolean getBoolean(String onoff){
        if(onoff == null){
            return false;
        }
        if(onoff.equals("00") ){
            return false;
        }else if(onoff.equals("01")){
            return true;
        }
        return false;
    }

    /**
     * Same as getBoolean but for one-character switches: only "1" gives true, and "01", null or
     * anything else gives false.
     */
    private boolean getBoolean1(String onoff){
        if(onoff == null){
            return false;
        }
        if(onoff.equals("0")){
            return false;
        }else if(onoff.equals("1")){
            return true;
        }
        return false;
    }

}
