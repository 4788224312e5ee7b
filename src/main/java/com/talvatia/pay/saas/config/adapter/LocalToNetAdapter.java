/*
 * Converts the locally edited settings tree, a NativeConfigModel whose TitleItem groups hold
 * check, radio, input and check-with-value children keyed by code strings, into the NetConfigModel
 * sent over the network. adapte drives the conversion. It finds each group by its code and passes
 * it to one adaptXxx method per section. Each of those finds its children through the typed
 * getXxxItem lookups and writes converted values into a set-info object held in a field. Booleans
 * become "01"/"00" or "1"/"0" depending on the field, radio keys are translated through
 * SettingConst tables, and input texts are parsed as integers or passed on as text. A few check
 * values are not put into the model but are saved through SSConfigManager.saveLocalInfo while
 * converting.
 */
package com.talvatia.pay.saas.config.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.netmodel.BaseSetInfo;
import com.talvatia.pay.saas.config.netmodel.ExtraSetInfo;
import com.talvatia.pay.saas.config.netmodel.GoodsSetInfo;
import com.talvatia.pay.saas.config.netmodel.MarkSetInfo;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.netmodel.ReceiptSetInfo;
import com.talvatia.pay.saas.config.netmodel.ShopSetInfo;
import com.talvatia.pay.saas.config.netmodel.TableSetInfo;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;

import java.util.List;

/**
 * 本地配置文件适配器
 */
public class LocalToNetAdapter implements SettingConst.SystemConfigType,SettingConst.SystemConfigType.GeneralConfigType,SettingConst.SystemConfigType.ProductConfigType,SettingConst.SystemConfigType.TicketConfigType,SettingConst.SystemConfigType.LabelPrintConfigType,SettingConst.SystemConfigType.ScreenConfigType,SettingConst.SystemConfigType.ShopConfigType {

    /**
     * The seven section objects are created once per adapter instance and are only mutated
     * afterwards. adapte hands these same instances to the model it returns, so a second adapte
     * call on one adapter writes into objects already returned. A value set by an earlier call
     * also stays when the later input lacks that item.
     */
    private BaseSetInfo baseSetInfo =new BaseSetInfo();//基础设置信息
    private GoodsSetInfo goodsSetInfo =new GoodsSetInfo();//商品设置信息
    private ReceiptSetInfo receiptSetInfo=new ReceiptSetInfo(); //小票设置信息
    private MarkSetInfo markSetInfo =new MarkSetInfo();//标签打印信息
    private ExtraSetInfo extraSetInfo =new ExtraSetInfo();//副屏信息
    private ShopSetInfo shopSetInfo =new ShopSetInfo();//门店信息
    private TableSetInfo tableSetInfo = new TableSetInfo();//桌台管理

    /**
     * Returns null only when configs is null; otherwise a model is always returned. That model may
     * be a new one or, on a pad, the one read from SettingSharedPrefenceUtil.
     */
    public NetConfigModel adapte(NativeConfigModel configs, Context context){
        if (configs!=null){

            NetConfigModel config = new NetConfigModel();
            // The version is the current epoch time in milliseconds as text, so 1234567890 becomes
            // "1234567890". It changes between calls unless two calls fall within the same
            // millisecond.
            config.setConfigVersion(""+System.currentTimeMillis());
            config.setMchntCd(configs.mchntCd);
            config.setAppSn(configs.appSn);
            // With a null or empty group list, the model carries only the version, merchant code
            // and app serial. No section converter runs, and the pad branch below is not reached.
            if (configs.configInfos ==null || configs.configInfos.size()<=0)return config;
            // getConfigItem scans this list without a null check on its elements' keys, and adapte
            // has no try block. A group with a null itemKey therefore throws out of adapte, unlike
            // failures inside the section converters.
            List<TitleItem> itemsTitle = configs.configInfos;
            // A group code that is absent makes getConfigItem return null. The matching converter
            // then returns at once and leaves its section object as it was.
            adaptBaseSetInfo(getConfigItem(itemsTitle,"001"));
            adaptGoodsSetInfo(getConfigItem(itemsTitle,"002"));
            adaptShopSetInfo(getConfigItem(itemsTitle,"009"),getConfigItem(itemsTitle,"001"));
            adaptReceiptSetInfo(getConfigItem(itemsTitle,"003"));
            adaptMarkSetInfo(getConfigItem(itemsTitle,"004"));
            adaptExtraSetInfo(getConfigItem(itemsTitle,"006"));
            adaptTableSetInfo(getConfigItem(itemsTitle,"010"));
            // Every converter above has already run on both branches. So the SSConfigManager
            // writes in the goods and shop converters happen on a pad too, even though only the
            // shop and table sections are attached there.
            if (SettingConst.isPad){
                // 平板仅更新门店与桌台设置，其余沿用已保存的配置
                config = SettingSharedPrefenceUtil.getInstance(context).getNetSettingDatas();
                config.setShopSetInfo(shopSetInfo);
                config.setTableSetInfo(tableSetInfo);
            }else {
                // All seven sections are attached, including those whose group was missing. Such a
                // section holds a fresh object's defaults or values left from an earlier call on
                // this adapter.
                config.setBaseSetInfo(baseSetInfo);
                config.setGoodsSetInfo(goodsSetInfo);
                config.setReceiptSetInfo(receiptSetInfo);
                config.setMarkSetInfo(markSetInfo);

                //副屏信息
                config.setExtraSetInfo(extraSetInfo);

                config.setShopSetInfo(shopSetInfo);
                config.setTableSetInfo(tableSetInfo);
            }

            return config;
        }
        return null;
    }

    /**
     * 获取基础设置
     * @param item get
     */
    private void adaptBaseSetInfo(TitleItem item){
        // A single try block covers the whole group. The first exception, such as a child of the
        // wrong type under a key or a null radioModel, is logged, and every later key in the group
        // is skipped. Values already written stay.
        if (item == null)return;
        try {
            // 001017 and 001013 use the two-digit form, while 001015 uses the one-digit form. With
            // true, the first two send "01" but 001015 sends "1", so swapping helpers changes the
            // text sent.
            TitleCheckItem titleCheckItem1 = getTitleCheckItem(item,"001017");
            if (titleCheckItem1!=null) {
                //显示吸码 01/00
                baseSetInfo.setShowSuctionCode(booleanToString(titleCheckItem1.itemValue));
            }
            TitleCheckItem titleCheckItem2 = getTitleCheckItem(item,"001015");
            if (titleCheckItem2!=null) {
                //开启收银 1/0
                baseSetInfo.setOpenCashier(booleanToString1(titleCheckItem2.itemValue));
            }
            TitleCheckItem titleCheckItem3 = getTitleCheckItem(item,"001013");
            if (titleCheckItem3!=null) {
                //是否快捷支付 01/00
                baseSetInfo.setOpenQuickPay(booleanToString(titleCheckItem3.itemValue));
            }
            // Only 001001 checks radioModel for null. For 001014, 001004 and 001005, a null
            // radioModel throws and ends the rest of the group.
            TitleRadioItem titleRadioItem7 = getRadioItem(item,"001014");
            if (titleRadioItem7!=null) {
                //支付成功停留时间
                baseSetInfo.setPaySucTimer(SettingConst.getNativeToNetPaySucTimer().get(titleRadioItem7.radioModel.key));
            }
            TitleRadioItem titleRadioItem8 = getRadioItem(item,"001004");
            if (titleRadioItem8!=null){
                //保留小数点
                int pointCount = (int) titleRadioItem8.radioModel.value;
                baseSetInfo.setPointCount(pointCount);
            }
            //币种
            TitleRadioItem titleRadioItem9 = getRadioItem(item,"001001");
            if (titleRadioItem9!=null && titleRadioItem9.radioModel!=null){
                //币种
                baseSetInfo.setCurrType(SettingConst.getNativeToNetCurr().get(titleRadioItem9.radioModel.key));
            }
            //时间提醒
            TitleRadioItem titleRadioItem10 = getRadioItem(item,"001005");
            if (titleRadioItem10!=null){
                //时间提醒
                baseSetInfo.setNoticeTime(SettingConst.getNativeToNetNotice().get(titleRadioItem10.radioModel.key));
            }
            //过保商品提醒
            TitleCheckValItem titleCheckValItem11= getTitleCheckValItem(item,"001006");
            if (titleCheckValItem11 !=null) {
                // When the check is off, 0 is sent whatever period is chosen. When it is on, the
                // period mapped from the radio key is sent, so the radio choice only counts while
                // the check is on.
                if (!titleCheckValItem11.itemValue){
                    //关闭过保商品提醒
                    baseSetInfo.setWarrantyWarn(0);
                }else {
                    //过保商品提醒
                    baseSetInfo.setWarrantyWarn(SettingConst.getNativeToNetProductInvail().get(titleCheckValItem11.radioModel.key));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(),e.getMessage());
        }
    }

    /**
     * 获取商品设置
     * @param item get
     */
    private void adaptGoodsSetInfo(TitleItem item){
        if (item == null)return;

        // Same single-try rule as the base group: one failing key skips every goods key after it.
        try {
            TitleRadioItem titleRadioItem0 = getRadioItem(item,"002001");
            if (titleRadioItem0!=null){
                //显示商品数量
                goodsSetInfo.setGoodsCount((Integer) titleRadioItem0.radioModel.value);
            }
            TitleInputItem titleInputItem = getTitleInputItem(item,"002002");
            if (titleInputItem!=null){
                //左侧区域比例 input value
                InputModel inputModel = titleInputItem.itemValue.get(0);
                goodsSetInfo.setLeftWidth(Integer.parseInt(inputModel.value));
            }
            // The variable is reused for the retail ratio, read the same way from the first
            // InputModel only.
            titleInputItem = getTitleInputItem(item,"002009");
            if (titleInputItem!=null){
                //零售业左侧区域比例 input value
                InputModel inputModel = titleInputItem.itemValue.get(0);
                goodsSetInfo.setRetailLeftWidth(Integer.parseInt(inputModel.value));
            }
            TitleRadioItem titleRadioItem3 = getRadioItem(item,"002003");
            if (titleRadioItem3!=null){
                //商品详情图片展示 定值
                goodsSetInfo.setShowImgType(SettingConst.getNativeToNetShowPicType().get(titleRadioItem3.radioModel.key));
            }
            //合并相同商品
            TitleCheckItem titleCheckItem = getTitleCheckItem(item,"002004");
            if (titleCheckItem!=null){
                //合并相同商品
                goodsSetInfo.setMergeGoods(booleanToString(titleCheckItem.itemValue));
            }
            //查询方式
            TitleCheckItem titleCheckItem2 = getTitleCheckItem(item,"002005");
            if (titleCheckItem2!=null){
                //查询方式
                goodsSetInfo.setQueryState(booleanToString(titleCheckItem2.itemValue));
            }
            //暂存方式
            TitleCheckItem titleCheckItem4 = getTitleCheckItem(item,"002006");
            if (titleCheckItem4!=null){
                //暂存方式
                SSConfigManager.getInstance().saveLocalInfo("002006",titleCheckItem4.itemValue);//boolean
            }
            //热卖商品排行榜
            TitleCheckItem titleCheckItem5 = getTitleCheckItem(item,"002007");
            if (titleCheckItem5!=null){
                //热卖商品排行榜
                SSConfigManager.getInstance().saveLocalInfo("002007",titleCheckItem5.itemValue);//boolean
            }
            //是否支持称重商品
            TitleCheckItem titleCheckItem6 = getTitleCheckItem(item,"002008");
            if (titleCheckItem6!=null){
                //是否支持称重商品
                goodsSetInfo.setScaleSwitch(booleanToString(titleCheckItem6.itemValue));
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(),e.getMessage());
        }
    }

    /**
     * 门店设置
     */
    private void adaptShopSetInfo(TitleItem item,TitleItem item1){
        // Returns at once when the 009 group is missing. In that case none of the shop fields
        // below change, including the 001xxx keys read further down.
        if (item == null)return;

        try {
            TitleInputItem itemInput11 = getTitleInputItem(item,"009002");
            if (itemInput11!=null){
                //取餐号起始值
                if (itemInput11.itemValue!=null && itemInput11.itemValue.size()>0){
                    //取餐号起始值
                    InputModel input = itemInput11.itemValue.get(0);
                    if (input.value!=null){
                        //取餐号起始值
                        shopSetInfo.setMealCodeStart(Integer.parseInt(input.value));
                    }
                }

            }
            TitleInputItem itemInput12 = getTitleInputItem(item,"009003");
            if (itemInput12!=null){
                //取餐号最大值
                if (itemInput12.itemValue!=null && itemInput12.itemValue.size()>0){
                    //取餐号最大值
                    InputModel input = itemInput12.itemValue.get(0);
                    if (input.value!=null){
                        //取餐号最大值
                        shopSetInfo.setMealCodeEnd(Integer.parseInt(input.value));
                    }
                }

            }
            // The auto-complete and auto-accept flags here use the one-digit form ("1"/"0").
            // Eat-in and take-out further down use "01"/"00".
            TitleCheckItem titleCheckItem101 = getTitleCheckItem(item,"009001");
            if (titleCheckItem101!=null) {
                //机具支付后自动完成
                shopSetInfo.setAutoComplete(booleanToString1(titleCheckItem101.itemValue));
            }
            //自动接单
            TitleCheckItem titleCheckItem8 = getTitleCheckItem(item,"009007");
            if (titleCheckItem8!=null) {
                //自动接单
                shopSetInfo.setAutoOrder(booleanToString1(titleCheckItem8.itemValue));
            }
            //美团自动接单
            TitleCheckItem titleCheckItem9 = getTitleCheckItem(item,"009010");
            if (titleCheckItem9!=null) {
                //美团自动接单
                shopSetInfo.setAutoOrderMT(booleanToString1(titleCheckItem9.itemValue));
            }
            //饿了么自动接单
            TitleCheckItem titleCheckItem10 = getTitleCheckItem(item,"009011");
            if (titleCheckItem10!=null) {
                //饿了么自动接单
                shopSetInfo.setThirdEleAutoOrder(booleanToString1(titleCheckItem10.itemValue));
            }
            //抖音自动接单
            TitleCheckItem titleCheckItem11 = getTitleCheckItem(item,"009016011");
            // The Douyin auto-accept flag sits under a nine-digit code, unlike the six-digit codes
            // around it. Matching is by exact string, so the full code must be stored.
            if (titleCheckItem11!=null) {
                //抖音自动接单
                shopSetInfo.setThirdDouyinAutoOrder(booleanToString1(titleCheckItem11.itemValue));
            }

            TitleCheckItem titleCheckItem14 = getTitleCheckItem(item,"009009");
            if (titleCheckItem14!=null) {
                //支付后自动完成
                shopSetInfo.setCashierAutoComplete(booleanToString1(titleCheckItem14.itemValue));
            }

            TitleRadioItem titleRadioItem10 = getRadioItem(item,"009008");
            if (titleRadioItem10!=null){
                //退款规则
                String ruleKey = SettingConst.getNativeToNetRefundRule().get(titleRadioItem10.radioModel.key);
                String refundableTime =titleRadioItem10.radioModel.extraValue+"";
                shopSetInfo.setOrderRefundMark(ruleKey);
                shopSetInfo.setRefundableTimeValues(refundableTime);
            }
            //抹零方式
            TitleRadioItem titleRadioItem11 = getRadioItem(item,"001011");
            if (titleRadioItem11!=null){
                shopSetInfo.setZeroWipingMethod(SettingConst.getNativeToNetClearPoint().get(titleRadioItem11.radioModel.key));
            }

            TitleRadioItem titleRadioItem15 = getRadioItem(item,"001018");
            if (titleRadioItem15!=null){
                //语音播报次数
                shopSetInfo.setVoiceBroadcastNum(SettingConst.getNativeToNetVoiceBroadcastNum().get(titleRadioItem15.radioModel.key));
            }

            TitleRadioItem titleRadioItem12 = getRadioItem(item,"001012");
            if (titleRadioItem12!=null){
                //自动打开叫号机数
                shopSetInfo.setAutoCallNum(SettingConst.getNativeToNetCallNum().get(titleRadioItem12.radioModel.key));
            }

            //自动完成
            TitleCheckItem titleCheckItem12 = getTitleCheckItem(item,"009004");
            if (titleCheckItem12!=null) {
                //自动完成
                SSConfigManager.getInstance().saveLocalInfo("009004",titleCheckItem12.itemValue);//boolean
            }
            //自动完成金额限制
            TitleCheckItem titleCheckItem13 = getTitleCheckItem(item,"009005");
            if (titleCheckItem13!=null) {
                //自动完成金额限制
                SSConfigManager.getInstance().saveLocalInfo("009005",titleCheckItem13.itemValue);//boolean
            }

            //堂食
            TitleCheckItem titleCheckItem16 = getTitleCheckItem(item,"009012");
            // A failure in any earlier shop key means eat-in, take-out and cashier choice are
            // never reached, because they share the single try block.
            if (titleCheckItem16!=null){
                //堂食
                shopSetInfo.setEatInState(booleanToString(titleCheckItem16.itemValue));
            }

            //外带
            TitleCheckItem titleCheckItem17 = getTitleCheckItem(item,"009013");
            if (titleCheckItem17!=null){
                //外带
                shopSetInfo.setTakeOut(booleanToString(titleCheckItem17.itemValue));
            }

            //选择收银员
            TitleCheckItem titleCheckItem18 = getTitleCheckItem(item,"009014");
            if (titleCheckItem18!=null){
                //选择收银员
                shopSetInfo.setChooseCashier(booleanToString1(titleCheckItem18.itemValue));
            }

        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(),e.getMessage());
        }
    }


    /**
     * 桌台管理
     * @param item
     */
    private void adaptTableSetInfo(TitleItem item){
        if (item == null)return;

        try {
            // The table-count radio value is cast to Integer the same way as the goods count. A
            // non-Integer value throws and ends the table group.
            TitleRadioItem titleRadioItem0 = getRadioItem(item,"010001");
            if (titleRadioItem0!=null){
                //显示桌台数量
                tableSetInfo.setShowNum((Integer) titleRadioItem0.radioModel.value);
            }
            TitleInputItem titleInputItem = getTitleInputItem(item,"010002");
            if (titleInputItem!=null){
                // Guarded like the shop inputs: a missing list or null text leaves leftWidth
                // unset, but non-numeric text throws.
                if (titleInputItem.itemValue!=null && titleInputItem.itemValue.size()>0){
                    InputModel input = titleInputItem.itemValue.get(0);
                    if (input.value!=null){
                        tableSetInfo.setLeftWidth(Integer.parseInt(input.value));
                    }
                }

            }

            //是否显示状态
            TitleCheckItem titleCheckItem7 = getTitleCheckItem(item,"010007");
            if (titleCheckItem7!=null){
                //是否显示状态
                tableSetInfo.setShowState(booleanToString(titleCheckItem7.itemValue));
            }

            TitleCheckItem titleCheckItem9 = getTitleCheckItem(item,"010008");
            if (titleCheckItem9!=null){
                //是否允许输入人数
                tableSetInfo.setInputGuestCount(titleCheckItem9.itemValue);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(),e.getMessage());
        }
    }

    /**
     * 获取小票设置信息
     * @param item get
     */
    private void adaptReceiptSetInfo(TitleItem item){
        if (item == null)return;

        try {
            // Each print count below is parsed from the first InputModel's text after null and
            // empty checks. For example, "2" sets 2, while "two" throws and skips the remaining
            // receipt keys except those after the inner try.
            TitleInputItem titleInputItem2 = getTitleInputItem(item,"003001");
            if (titleInputItem2!=null){
                //打印份数
                if (titleInputItem2.itemValue!=null && titleInputItem2.itemValue.size()>0){
                    InputModel input = titleInputItem2.itemValue.get(0);
                    if (input.value!=null){
                        receiptSetInfo.setReceiptPrintCount(Integer.parseInt(input.value));
                    }
                }

            }
            TitleRadioItem titleRadioItem30 = getRadioItem(item,"003002");
            // The paper-width radio checks radioModel for null. The print-depth radio at 003005
            // does not, so a null there throws and ends the group.
            if (titleRadioItem30!=null && titleRadioItem30.radioModel!=null){
                //打印纸宽度
                receiptSetInfo.setPrintWidth(SettingConst.getNativeToNetPrintWidth().get(titleRadioItem30.radioModel.key));
            }
            TitleCheckItem titleCheckItem31 = getTitleCheckItem(item,"003003");
            if (titleCheckItem31!=null){
                //打印logo
                receiptSetInfo.setPrintLogo(booleanToString(titleCheckItem31.itemValue));
            }
            TitleCheckItem titleCheckItem35 = getTitleCheckItem(item,"003008");
            if (titleCheckItem35!=null){
                //撤单时打印小票
                receiptSetInfo.setCancelPrintReceipt(booleanToString(titleCheckItem35.itemValue));
            }
            TitleCheckItem titleCheckItem32 = getTitleCheckItem(item,"003004");
            if (titleCheckItem32!=null){
                //打印提醒信息
                receiptSetInfo.setPrintWarnInfo(booleanToString(titleCheckItem32.itemValue));
            }
            TitleRadioItem titleRadioItem33 = getRadioItem(item,"003005");
            if (titleRadioItem33!=null){
                //打印深度值
                receiptSetInfo.setSimheiDepth(SettingConst.getNativeToNetDepth().get(titleRadioItem33.radioModel.key));

            }
            TitleInputItem titleInputItem10 = getTitleInputItem(item,"003010");
            if (titleInputItem10!=null){
                //小程序订单打印份数
                if (titleInputItem10.itemValue!=null && titleInputItem10.itemValue.size()>0){
                    InputModel input = titleInputItem10.itemValue.get(0);
                    if (input.value!=null){
                        receiptSetInfo.setMiniProgramPrintCount(Integer.parseInt(input.value));
                    }
                }

            }

            TitleInputItem titleInputItem13 = getTitleInputItem(item,"003024");
            if (titleInputItem13!=null){
                //快速打印份数
                if (titleInputItem13.itemValue!=null && titleInputItem13.itemValue.size()>0){
                    InputModel input = titleInputItem13.itemValue.get(0);
                    if (input.value!=null){
                        receiptSetInfo.setFastPrintCount(Integer.parseInt(input.value));
                    }
                }

            }

            // The express receipt count comes from 003009, not 003019 or similar. Keys are not in
            // numeric order here, so match each setter to its code when editing.
            TitleInputItem titleInputItem14 = getTitleInputItem(item,"003009");
            if (titleInputItem14!=null){
                //快递单打印
                if (titleInputItem14.itemValue!=null && titleInputItem14.itemValue.size()>0){
                    InputModel input = titleInputItem14.itemValue.get(0);
                    if (input.value!=null){
                        receiptSetInfo.setExpressReceiptPrintCount(Integer.parseInt(input.value));
                    }
                }

            }

            TitleCheckItem titleCheckItem15 = getTitleCheckItem(item,"003011");
            if (titleCheckItem15!=null){
                //打印客户联
                receiptSetInfo.setPrintCustomerTicket(booleanToString(titleCheckItem15.itemValue));
            }

            TitleCheckItem titleCheckItem17 = getTitleCheckItem(item,"003012");
            if (titleCheckItem17!=null){
                //打印存根联
                receiptSetInfo.setPrintBackTicket(booleanToString(titleCheckItem17.itemValue));
            }

            //扫码时蜂鸣器开关
            TitleCheckItem titleCheckItem18 = getTitleCheckItem(item,"003013");
            if (titleCheckItem18!=null){
                //扫码时蜂鸣器开关
                receiptSetInfo.setBuzzerSwitch(booleanToString(titleCheckItem18.itemValue));
            }

            //打印全部小票
            TitleCheckItem titleCheckItem19 = getTitleCheckItem(item,"003014");
            if (titleCheckItem19!=null){
                //打印全部小票
                receiptSetInfo.setPrintAllTicket(booleanToString(titleCheckItem19.itemValue));
            }

            //强制打印
            TitleCheckItem titleCheckItem20 = getTitleCheckItem(item,"003015");
            if (titleCheckItem20!=null){
                //强制打印
                receiptSetInfo.setForcePrint(booleanToString(titleCheckItem20.itemValue));
            }

            TitleInputItem titleInputItem21 = getTitleInputItem(item,"003017");
            if (titleInputItem21!=null){
                // The nested try keeps failures in this loop, such as a null itemValue list, from
                // skipping 003018 and 003023 below. It only prints the stack trace and does not
                // log through Log.d.
                try {
                    List<InputModel> inputModels = titleInputItem21.itemValue;
                    for (InputModel item1 :inputModels) {
                        if (item1!=null && !TextUtils.isEmpty(item1.key)){
                            // Only three sub-keys are recognised, and others are ignored. If a
                            // sub-key repeats, the later model's text overwrites the earlier one,
                            // and a null value is passed on unchanged.
                            switch (item1.key){
                                case "003017001":
                                    //外带类文字
                                    receiptSetInfo.setOrderTypeSelfText(item1.value);
                                    break;
                                case "003017002":
                                    //快递类文字
                                    receiptSetInfo.setOrderTypeExpressText(item1.value);
                                    break;
                                case "003017003":
                                    //堂食类文字
                                    receiptSetInfo.setOrderTypeEatInText(item1.value);
                                    break;
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //打印退单凭证
            TitleCheckItem titleCheckItem22 = getTitleCheckItem(item,"003018");
            // The refund-note and WLAN-area flags are reached only if no key before 003017 threw,
            // since the outer try still covers them.
            if (titleCheckItem22!=null){
                receiptSetInfo.setPrintRefundNote(booleanToString(titleCheckItem22.itemValue));
            }
            //WLAN打印区域
            TitleCheckItem titleCheckItem23 = getTitleCheckItem(item,"003023");
            if (titleCheckItem23!=null){
                receiptSetInfo.setWlanPrintArea(booleanToString(titleCheckItem23.itemValue));
            }

        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(),e.getMessage());
        }

    }

    /**
     *标签设置
     */
    private void adaptMarkSetInfo(TitleItem item){
        if (item == null)return;

        try {
            TitleInputItem titleInputItem31 = getTitleInputItem(item,"004001");
            if (titleInputItem31!=null){
                //左边距位置
                InputModel inputModel = titleInputItem31.itemValue.get(0);
                markSetInfo.setMarkLeftPosition(inputModel.value);
            }
            TitleInputItem titleInputItem32 = getTitleInputItem(item,"004002");

            if (titleInputItem32!=null){
                //顶边距位置
                InputModel inputModel = titleInputItem32.itemValue.get(0);
                markSetInfo.setMarkTopPosition(inputModel.value);
            }
            TitleInputItem titleInputItem33 = getTitleInputItem(item,"004003");
            if (titleInputItem33!=null){
                //间距
                InputModel inputModel = titleInputItem33.itemValue.get(0);
                markSetInfo.setRowledge(inputModel.value);
            }
            TitleInputItem titleInputItem34 = getTitleInputItem(item,"004004");
            if (titleInputItem34!=null){
                //标签纸宽度
                InputModel inputModel = titleInputItem34.itemValue.get(0);
                markSetInfo.setMarkWidth(inputModel.value);
            }
            TitleInputItem titleInputItem35 = getTitleInputItem(item,"004005");
            if (titleInputItem35!=null){
                //标签纸高度
                InputModel inputModel = titleInputItem35.itemValue.get(0);
                markSetInfo.setMarkHeight(inputModel.value);
            }
            //逆向打印
            TitleCheckItem titleCheckItem6 = getTitleCheckItem(item,"004006");
            if (titleCheckItem6!=null){
                //逆向打印
                markSetInfo.setBackwardValues(booleanToString(titleCheckItem6.itemValue));
            }

            TitleInputItem titleInputItem7 = getTitleInputItem(item,"004010");
            if (titleInputItem7!=null){
                //标签打印份数
                if (titleInputItem7.itemValue!=null && titleInputItem7.itemValue.size()>0){
                    // Only the label print count is parsed to an integer, and only it is guarded
                    // against a null or empty list and null text.
                    InputModel input = titleInputItem7.itemValue.get(0);
                    if (input.value!=null){
                        markSetInfo.setMarkPrintCount(Integer.parseInt(input.value));
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(),e.getMessage());
        }

    }

    private void adaptExtraSetInfo(TitleItem item){
        if (item == null)return;

        try {
            // The four play flags and the two later screen flags all use the two-digit form.
            TitleCheckItem itemCheck61 = getTitleCheckItem(item,"006001");
            if (itemCheck61!=null){
                //播放广告
                extraSetInfo.setPlayAd(booleanToString(itemCheck61.itemValue));
            }
            TitleCheckItem itemCheck62 = getTitleCheckItem(item,"006002");
            if (itemCheck62!=null){
                //播放短视频
                extraSetInfo.setPlayVideo(booleanToString(itemCheck62.itemValue));
            }
            TitleCheckItem itemCheck63 = getTitleCheckItem(item,"006003");
            if (itemCheck63!=null){
                //播放图片
                extraSetInfo.setPlayPic(booleanToString(itemCheck63.itemValue));
            }
            TitleCheckItem itemCheck64 = getTitleCheckItem(item,"006004");
            if (itemCheck64!=null){
                //播放音频
                extraSetInfo.setPlayAudio(booleanToString(itemCheck64.itemValue));
            }
            TitleRadioItem radioItem= getRadioItem(item,"006005");
            // The key is also checked for null, so a missing radio, model or key leaves
            // picSwitchTime unset instead of throwing.
            if (radioItem!=null && radioItem.radioModel!=null && radioItem.radioModel.key!=null){
                extraSetInfo.setPicSwitchTime(SettingConst.getNativeToNetPlayPicPeriod().get(radioItem.radioModel.key));
            }

            TitleCheckItem itemCheck66 = getTitleCheckItem(item,"006006");
            if (itemCheck66!=null){
                extraSetInfo.setViceScreenAd(booleanToString(itemCheck66.itemValue));
            }

            TitleCheckItem itemCheck67 = getTitleCheckItem(item,"006007");
            if (itemCheck67!=null){
                extraSetInfo.setFixationPosition(booleanToString(itemCheck67.itemValue));
            }

        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(),e.getMessage());
        }

    }

    /**
     *
     * @param list get
     * @param key itemKey
     * @return item
     */
    private TitleItem getConfigItem(List<TitleItem> list, String key){
        // Returns the first group whose itemKey equals key, or null. The list must be non-null,
        // and a group with a null itemKey throws NullPointerException.
        for (TitleItem item: list) {
            if (item.itemKey.equals(key))return item;
        }
        return null;
    }

    /**
     * 获取单选指定item
     * @param titleItem get
     * @param itemName item key
     * @return item
     */
    public  TitleRadioItem getRadioItem(TitleItem titleItem,String itemName){
        // Returns the first child whose itemKey matches, cast to TitleRadioItem, or null for null
        // arguments, an empty list or no match. A child of another type under that key throws
        // ClassCastException, and a child with a null itemKey throws NullPointerException. Both go
        // to the caller, which in this class is a converter's try block.
        if (titleItem == null || itemName ==null || titleItem.itemValue==null||titleItem.itemValue.size()<=0)return null;
        for (BaseItem item: titleItem.itemValue) {
            if (item.itemKey.equals(itemName)) return (TitleRadioItem) item;
        }
        return null;
    }

    /**
     * 获取文本inputItem集合中指定item
     * @param titleItem get
     * @param itemName item key
     * @return item
     */
    public  TitleInputItem getTitleInputItem(TitleItem titleItem,String itemName){
        // The same first-match scan and failure rules as getRadioItem, casting to TitleInputItem.
        // Callers then read itemValue.get(0) as the input text.
        if (titleItem == null || itemName ==null || titleItem.itemValue==null||titleItem.itemValue.size()<=0)return null;
        for (BaseItem item: titleItem.itemValue) {
            if (item.itemKey.equals(itemName)) return (TitleInputItem) item;
        }
        return null;
    }

    /**
     * 获取customItem集合中指定item
     * @param titleItem get
     * @param itemName item key
     * @return item
     */
    public  TitleCustomItem getCustomItem(TitleItem titleItem, String itemName){
        // The same first-match scan, casting to TitleCustomItem. A match of another item type
        // throws ClassCastException.
        if (titleItem == null || itemName ==null || titleItem.itemValue==null||titleItem.itemValue.size()<=0)return null;
        for (BaseItem item: titleItem.itemValue) {
            if (item.itemKey.equals(itemName)) return (TitleCustomItem) item;
        }
        return null;
    }

    /**
     * 获取checkItem集合中指定item
     * @param titleItem get
     * @param itemName item key
     * @return item
     */
    public  TitleCheckItem getTitleCheckItem(TitleItem titleItem,String itemName){
        // The same first-match scan, casting to TitleCheckItem. Callers read its boolean itemValue
        // and pass it to one of the two string helpers or straight to a setter.
        if (titleItem == null || itemName ==null || titleItem.itemValue==null||titleItem.itemValue.size()<=0)return null;
        for (BaseItem item: titleItem.itemValue) {
            if (item.itemKey.equals(itemName)) return (TitleCheckItem) item;
        }
        return null;
    }

    /**
     * 获取check及val集合中指定item
     * @param titleItem get
     * @param itemName item key
     * @return item
     */
    public  TitleCheckValItem getTitleCheckValItem(TitleItem titleItem,String itemName){
        // The same first-match scan, casting to TitleCheckValItem. That type carries both a
        // boolean itemValue and a radioModel, as used by the 001006 warranty reminder.
        if (titleItem == null || itemName ==null || titleItem.itemValue==null||titleItem.itemValue.size()<=0)return null;
        for (BaseItem item: titleItem.itemValue) {
            if (item.itemKey.equals(itemName)) return (TitleCheckValItem) item;
        }
        return null;
    }

    /**
     * boolen2str
     * @param flag true/false --- 01/00
     * @return data
     */
    private String booleanToString(boolean flag){
        // Two-digit form: true gives "01" and false gives "00". It is used for most display, print
        // and screen flags.
        if (flag)return "01";
        return "00";
    }

    /**
     * boolen2str
     * @param flag true/false --- 1/0
     * @return data
     */
    private String booleanToString1(boolean flag){
        // One-digit form: true gives "1" and false gives "0". It is used for cashier,
        // auto-complete, auto-accept and cashier-choice flags.
        if (flag)return "1";
        return "0";
    }

}
