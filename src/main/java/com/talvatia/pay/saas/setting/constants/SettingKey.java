/*
 * Catalogue of app settings, laid out as a three-level tree of enum constants, each holding a
 * display title, storage coordinates and behaviour flags. Root entries, built with an icon, point
 * parentKey at their own name. Group entries point parentKey at a root's key. Leaf entries point
 * at a group's key and add a keyClassName/key pair, and the two strings joined form their uuid.
 * Every title is fetched through I18nUtils while the enum class initializes, so it holds the text
 * of the language active at that moment. Because each child reads its parent's key field as it is
 * built, a parent must be declared above its children.
 */
package com.talvatia.pay.saas.setting.constants;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Declaration order is ordinal and values() order, and it mixes levels: L2_ZDHFGQ sits between
 * leaf entries, and L3_DJSFKTK comes after the last group. A tree rebuilt from this enum therefore
 * has to follow parentKey, not position. The argument types pick the constructor. A trailing int
 * selects a dataType overload, two trailing booleans fix dataType at 3, and a leading boolean
 * selects the hidden-entry overloads. Fields are public and non-final, so a change made through
 * one reference is seen everywhere the constant is used.
 */
public enum SettingKey {
    /**
     * Root constructor: uuid, pinyin, key and parentKey all become "L1_JYSZ", level becomes 0 from
     * the first argument, and dataType becomes 1. A root is the one kind of entry whose parentKey
     * equals its own key.
     */
    L1_JYSZ(0, R.mipmap.new1, I18nUtils.getString(R.string.jing_ying_she_zhi)),//经营设置
    /**
     * Group constructor: key "L2_JYMSSZ", parentKey "L1_JYSZ". Reading L1_JYSZ.key works because
     * that constant was built on the line above. Naming a constant declared further down here
     * would be an illegal forward reference. level stays -1, dataType 0, keyClassName "".
     */
    L2_JYMSSZ(I18nUtils.getString(R.string.jing_ying_mo_shi_she_zhi),L1_JYSZ.key),//经营模式设置
    L2_MDJDSZ(I18nUtils.getString(R.string.men_dian_jie_dan_she_zhi),L1_JYSZ.key),//门店接单设置
    L2_YGTCSZ(I18nUtils.getString(R.string.yuan_gong_ti_cheng_she_zhi),L1_JYSZ.key),//员工提成设置
    L2_CQJSZ(I18nUtils.getString(R.string.cun_qu_jiu_she_zhi),L1_JYSZ.key),//存取酒设置
    /**
     * The explicit key happens to equal the constant name, so uuid becomes "shopSetInfoL3_JYMS".
     * This five-argument overload leaves saveNetwork false, valDouble true and infoMsg null.
     */
    L3_JYMS("shopSetInfo","L3_JYMS",I18nUtils.getString(R.string.jing_ying_mo_shi),L2_JYMSSZ.key,2),//经营模式
    /**
     * Shares its title resource with L3_JYMS, but the key "retailBusiModel" gives the uuid
     * "shopSetInforetailBusiModel", so the two stay separate entries. The trailing false selects
     * the overload that stores saveNetwork.
     */
    L3_JYMS_R("shopSetInfo","retailBusiModel", I18nUtils.getString(R.string.jing_ying_mo_shi),L2_JYMSSZ.key,2,false),//经营模式
    //开启中餐模式切换轻餐功能
    L3_KQZCMSQHQCGN("shopSetInfo","enableHeavyLightBusi", I18nUtils.getString(R.string.kai_qi_zhong_can_mo_shi_qie_huan_qing_can_gong_neng), L2_JYMSSZ.key,3,false),//经营模式
    //开启轻餐自助餐功能
    L3_KQQCZZCGN("shopSetInfo","enableLightDeposit",I18nUtils.getString(R.string.kai_qi_qing_can_zi_zhu_can_gong_neng), L2_JYMSSZ.key,3,false),//开启轻餐自助餐功能
    /**
     * Parent is the group key "L2_JYMSSZ". uuid is "shopSetInfodepositHeavyAdd"; saveNetwork
     * false, valDouble keeps its default true.
     */
    L3_ZCYJHSPYQF("shopSetInfo","depositHeavyAdd",I18nUtils.getString(R.string.zhong_can_ya_jin_he_shang_pin_yi_qi_fu), L2_JYMSSZ.key,3,false),//中餐押金和商品一起付
    /**
     * Two title strings, then a parent, an int and a boolean, select the overload that also stores
     * infoMsg. uuid is "baseSetInfoisRetailAutoPay", dataType 3, saveNetwork false.
     */
    L3_KQGKZZSY("baseSetInfo","isRetailAutoPay", I18nUtils.getString(R.string.kai_qi_gu_ke_zi_zhu_shou_yin_mo_shi),I18nUtils.getString(R.string.gu_ke_zi_zhu_shou_yin_djin_xian_sao_ma_zhi_fu),L2_JYMSSZ.key,3,false),
    /**
     * keyClassName "baseSetInfo" rather than "shopSetInfo", so the uuid prefix changes even within
     * the same group: "baseSetInfoisCashierAutoPay".
     */
    L3_FWYMS("baseSetInfo","isCashierAutoPay", I18nUtils.getString(R.string.assit_model),I18nUtils.getString(R.string.kai_qi_gai_mo_shi_dzhuan_zhu_fu_wu_yuan_dian_can_gjie_zhang),L2_JYMSSZ.key,3,false),
    /**
     * dataType 10 is passed through unchanged; this constructor does no checks on the code.
     */
    L3_JJBKQXJPD("baseSetInfo","cashInventoryMode", I18nUtils.getString(R.string.cash_inventory_shift_mode),L2_JYMSSZ.key,10,false),

    /**
     * Two trailing booleans select the overload that forces dataType to 3. Traced: saveNetwork
     * true, valDouble false, key "cashierAutoComplete", uuid "shopSetInfocashierAutoComplete".
     */
    L3_SYJTSDDZDWC("shopSetInfo","cashierAutoComplete", I18nUtils.getString(R.string.shou_yin_ji_tang_shi_ding_dan_zi_dong_wan_cheng),L2_MDJDSZ.key,true,false),//收银机堂食订单自动完成
    /**
     * Same overload as the entry above, but valDouble true. Only the second boolean differs
     * between these two entries.
     */
    L3_KQXCXTS("shopSetInfo","eatInState", I18nUtils.getString(R.string.kai_qi_xiao_cheng_xu_tang_shi),L2_MDJDSZ.key,true,true),//开启启用小程序堂食
    L3_KQXCXWM("shopSetInfo","takeOut", I18nUtils.getString(R.string.kai_qi_xiao_cheng_xu_wai_mai),L2_MDJDSZ.key,true,true),//开启启用小程序外卖
    /**
     * Boolean-pair overload with saveNetwork true and valDouble false, giving dataType 3 under
     * parent "L2_MDJDSZ".
     */
    L3_XCXTSDDZDWC("shopSetInfo","autoComplete", I18nUtils.getString(R.string.xiao_cheng_xu_tang_shi_ding_dan_zi_dong_wan_cheng),L2_MDJDSZ.key,true,false),//小程序堂食订单自动完成
    /**
     * infoMsg plus two booleans select the seven-argument overload, which also fixes dataType at
     * 3. Here saveNetwork is true and valDouble false.
     */
    L3_WCXDDZDJD("shopSetInfo","autoOrder", I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan_zi_dong_jie_dan),I18nUtils.getString(R.string.wei_xin_azhi_fu_bao_adou_yin_xiao_cheng_xu),L2_MDJDSZ.key,true,false),//小程序订单自动接单

    /**
     * The auto-accept entries from here through L3_GRABWMZDJD all pass true,false. Each therefore
     * has dataType 3, saveNetwork true and valDouble false, and differs only in key and title.
     */
    L3_ELMWMZDWC("shopSetInfo","thirdEleAutoOrder", I18nUtils.getString(R.string.e_le_me_wai_mai_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//饿了么外卖自动接单
    L3_MTWMZDJD("shopSetInfo","thirdMtuanAutoOrder", I18nUtils.getString(R.string.mei_tuan_wai_mai_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//美团外卖自动接单
    L3_MTSGZDJD("shopSetInfo","thirdMtsgAutoOrder", I18nUtils.getString(R.string.mei_tuan_shan_gou_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//美团（闪购）自动接单
    L3_ELELSZDJD("shopSetInfo","thirdEleRetailAutoOrder", I18nUtils.getString(R.string.e_le_me_ling_shou_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//饿了么（零售）自动接单
    L3_JDWMZDJD("shopSetInfo","thirdJingdongAutoOrder", I18nUtils.getString(R.string.jing_dong_wai_mai_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//京东外卖自动接单
    L3_DYWMZDJD("shopSetInfo","thirdDouyinAutoOrder", I18nUtils.getString(R.string.dou_yin_wai_mai_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//抖音外卖自动接单
    /**
     * uuid "shopSetInfothirdKtAutoOrder"; the key alone, not the constant name, decides the stored
     * identity.
     */
    L3_KEETEWMZDJD("shopSetInfo","thirdKtAutoOrder", I18nUtils.getString(R.string.keetawai_mai_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//keeta外卖自动接单
    L3_AMWMZDJD("shopSetInfo","thirdAomiAutoOrder", I18nUtils.getString(R.string.ao_mi_wai_mai_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//凹咪外卖自动接单
    L3_GRABWMZDJD("shopSetInfo","thirdGrabAutoOrder", I18nUtils.getString(R.string.grabwai_mai_zi_dong_jie_dan),L2_MDJDSZ.key,true,false),//grab外卖自动接单
    /**
     * Passes "" as infoMsg, so infoMsg here is non-null but empty. Neighbours that omit it keep
     * null, so a null check alone treats this entry differently from them.
     */
    L3_JHWMZDJD("shopSetInfo","thirdDeliverectAutoOrder", I18nUtils.getString(R.string.ju_he_wai_mai_zi_dong_jie_dan),"",L2_MDJDSZ.key,true,false),//聚合外卖自动接单

    /**
     * Reuses the title resource of group L2_YGTCSZ. The keys still differ: "L2_YGTCSZ" for the
     * group, "selectCashierType" for this leaf, giving uuid "shopSetInfoselectCashierType".
     */
    L3_YGTCSZ("shopSetInfo","selectCashierType", I18nUtils.getString(R.string.yuan_gong_ti_cheng_she_zhi),L2_YGTCSZ.key,10),//员工提成设置
    /**
     * The boolean pair false,false forces dataType 3 with saveNetwork false and valDouble false.
     */
    L3_XDXZTCR("shopSetInfo","selectCashierOpen", I18nUtils.getString(R.string.xia_dan_xuan_ze_ti_cheng_ren),L2_YGTCSZ.key,false,false),//下单选择提成人
    L3_XDXSRMM("shopSetInfo","selectCashierPwd", I18nUtils.getString(R.string.xia_dan_xu_shu_ru_mi_ma),L2_YGTCSZ.key,false,false),//下单需输入密码
    /**
     * Parent is "L2_CQJSZ", the only group under L1_JYSZ declared with no leaf before this line;
     * this entry hangs under it through parentKey.
     */
    L3_CJQWXYYZM("shopSetInfo","fetchGoodsNeedSms", I18nUtils.getString(R.string.qu_jiu_gqu_wu_xu_yao_yan_zheng_ma),L2_CQJSZ.key,3,false),//取酒/取物需要验证码
    /**
     * Second root. Every root here passes level 0, so level marks root versus non-root but not
     * which root. The icon is stored only by this root overload.
     */
    L1_DDSZ(0, R.mipmap.new2, I18nUtils.getString(R.string.dian_dan_she_zhi)),//点单设置
    /**
     * Group under "L1_DDSZ". Like every group it has level -1 and dataType 0, with keyClassName
     * left at its default.
     */
    L2_QCMSSZ(I18nUtils.getString(R.string.qu_can_mo_shi_she_zhi),L1_DDSZ.key),//取餐模式设置
    L2_JSSPSZ(I18nUtils.getString(R.string.jia_shou_shang_pin_she_zhi),L1_DDSZ.key),//加收商品
    L2_DBHSZ(I18nUtils.getString(R.string.da_bao_he_she_zhi),L1_DDSZ.key),//打包盒设置
    L2_QXSZ(I18nUtils.getString(R.string.quan_xian_kong_zhi),L1_DDSZ.key),//权限控制
    L2_GWCSZ(I18nUtils.getString(R.string.gou_wu_che_she_zhi),L1_DDSZ.key),//购物车
    L2_YJSZ(I18nUtils.getString(R.string.ya_jin_she_zhi),L1_DDSZ.key),//押金
    L2_GDSZ(I18nUtils.getString(R.string.gua_dan_she_zhi),L1_DDSZ.key),//挂单
    L2_CBSZ(I18nUtils.getString(R.string.can_biao_she_zhi),L1_DDSZ.key),//餐标
    L2_ZZCSC(I18nUtils.getString(R.string.zi_zhu_can_she_zhi),L1_DDSZ.key),//自助餐设置


    /**
     * keyClassName "tableSetInfo" makes uuid "tableSetInfotableTimeList". The five-argument
     * overload leaves saveNetwork false.
     */
    L3_JCSCGL("tableSetInfo","tableTimeList", I18nUtils.getString(R.string.jiu_can_shi_chang_guan_li),L2_ZZCSC.key,2),//就餐时长管理
    /**
     * Six-argument int overload storing saveNetwork false; dataType 10 under parent "L2_QCMSSZ".
     */
    L3_QCMS("shopSetInfo","mealFoodType", I18nUtils.getString(R.string.qu_can_mo_shi),L2_QCMSSZ.key,10,false),//取餐模式
    L3_SDPHYXTG("shopSetInfo","mealCodeIgnore", I18nUtils.getString(R.string.shou_dong_pai_hao_yun_xu_tiao_guo),L2_QCMSSZ.key,3,false),//手动排号允许跳过
    /**
     * dataType 8 is passed straight into the field.
     */
    L3_PHQZ("shopSetInfo","mealCodePrefix", I18nUtils.getString(R.string.pai_hao_qian_zhui),L2_QCMSSZ.key,8,false),//排号前缀
    /**
     * infoMsg, int 5 and true select the saveNetwork overload with infoMsg. Traced: dataType 5,
     * saveNetwork true, valDouble true.
     */
    L3_PHFWQ("shopSetInfo","mealCodeStart", I18nUtils.getString(R.string.pai_hao_fan_wei_qi),I18nUtils.getString(R.string.kai_shi_zhi_bi_xu_xiao_yu_jie_shu_zhi),L2_QCMSSZ.key,5,true),//排号范围起
    /**
     * Mirrors L3_PHFWQ with the key "mealCodeEnd" and its own infoMsg resource, so uuid becomes
     * "shopSetInfomealCodeEnd".
     */
    L3_PHFWZ("shopSetInfo","mealCodeEnd", I18nUtils.getString(R.string.pai_hao_fan_wei_zhi),I18nUtils.getString(R.string.jie_shu_zhi_bi_xu_da_yu_kai_shi_zhi),L2_QCMSSZ.key,5,true),//排号范围止
    L3_PHSCFS("shopSetInfo","mealCodeNewType", I18nUtils.getString(R.string.pai_hao_sheng_cheng_fang_shi),L2_QCMSSZ.key,10,false),//排号生成方式
    L3_PHSCGZ("shopSetInfo","mealCodeNumType", I18nUtils.getString(R.string.pai_hao_sheng_cheng_gui_ze),L2_QCMSSZ.key,10,false),//排号生成规则
    /**
     * Carries an infoMsg and saveNetwork false; dataType 5.
     */
    L3_SJJGS("shopSetInfo","mealCodeRandomSpace", I18nUtils.getString(R.string.sui_ji_jian_ge_shu),I18nUtils.getString(R.string.pai_hao_an_sui_ji_jian_ge_shu_zeng_jia_dke_shu_ru_er_yiling),L2_QCMSSZ.key,5,false),//随机间隔数
    L3_GDJGS("shopSetInfo","mealCodeSpace", I18nUtils.getString(R.string.gu_ding_jian_ge_shu),I18nUtils.getString(R.string.pai_hao_an_gu_ding_jian_ge_shu_zeng_jia_dke_shu_ru_yi_yiling),L2_QCMSSZ.key,5,false),//排号固定间隔数
    /**
     * First entry under group "L2_DBHSZ"; uuid "baseSetInfoautoAddPackingBox".
     */
    L3_ZDTJDBH("baseSetInfo","autoAddPackingBox",I18nUtils.getString(R.string.zi_dong_tian_jia_da_bao_he),L2_DBHSZ.key,3,false),//自动添加打包盒
    /**
     * L3_DBHASPSZDCHFJSTJ below passes the same infoMsg resource, so both hold the same string.
     */
    L3_DBHASPSLTJ("baseSetInfo","enablePackingBoxNum",I18nUtils.getString(R.string.da_bao_he_an_shang_pin_shu_liang_tian_jia),I18nUtils.getString(R.string.kai_qi_zi_dong_tian_jia_da_bao_he_gong_neng_sheng_xiao),L2_DBHSZ.key,3,false),//打包盒按商品数量添加
    /**
     * dataType 7 here, unlike the 3 of the neighbouring entries.
     */
    L3_DBHJG("baseSetInfo","packingBoxAmt",I18nUtils.getString(R.string.da_bao_he_jia_ge_yuan),L2_DBHSZ.key,7,false),//打包盒价格（元）
    L3_DBHASPSZDCHFJSTJ("baseSetInfo","enablePackingBoxPrice",I18nUtils.getString(R.string.da_bao_he_an_shang_pin_she_zhi_de_can_he_fei_ji_suan_tian_jia),I18nUtils.getString(R.string.kai_qi_zi_dong_tian_jia_da_bao_he_gong_neng_sheng_xiao),L2_DBHSZ.key,3,false),//打包盒按商品设置的餐盒费计算添加
    /**
     * Parent is "L2_QXSZ". uuid "baseSetInfoorderDisInputMemo".
     */
    L3_ZDZKSRYY("baseSetInfo","orderDisInputMemo",I18nUtils.getString(R.string.zheng_dan_zhe_kou_gmian_dan_zhi_fu_shu_ru_yuan_yin),L2_QXSZ.key,3,false),//整单折扣/免单支付输入原因
    L3_DPZKSRYY("baseSetInfo","productDisInputMemo",I18nUtils.getString(R.string.dan_pin_zhe_kou_shu_ru_yuan_yin),L2_QXSZ.key,3,false),//单品折扣输入原因
    /**
     * infoMsg overload with saveNetwork false.
     */
    L3_ZDCZXSRMM("baseSetInfo","tableSelectCashier",I18nUtils.getString(R.string.zhuo_tai_cao_zuo_xu_shu_ru_mi_ma),I18nUtils.getString(R.string.jin_ru_zhuo_tai_shi_xiao_yan_deng_lu_huo_xia_dan_mi_ma),L2_QXSZ.key,3,false),//桌台操作需要输入密码

    /**
     * Declared after the L2_QXSZ leaves, yet its parentKey is "L2_QCMSSZ". Grouping comes from
     * that argument, not from where the line sits.
     */
    L3_XSD("shopSetInfo","cartPrePrint",I18nUtils.getString(R.string.xian_song_dan), I18nUtils.getString(R.string.kai_qi_hou_dqing_can_ke_yi_xian_xia_dan_da_yin_hou_chu_yu_ke_dan_dke_tong_guo_gua_dan_shi_xian_jia_cai_yu_hou_fu),L2_QCMSSZ.key,3,false),//先送单

    /**
     * First leaf under "L2_JSSPSZ"; the entries through L3_BDSP share that parent.
     */
    L3_KQJSSP("shopSetInfo","enableAddExtProduct", I18nUtils.getString(R.string.kai_qi_jia_shou_shang_pin),L2_JSSPSZ.key,3,false),//开启加收商品
    /**
     * dataType 4; saveNetwork false.
     */
    L3_JSSPMC("shopSetInfo","addExtProductName", I18nUtils.getString(R.string.jia_shou_shang_pin_ming_cheng),L2_JSSPSZ.key,4,false),//加收商品名称
    L3_JSSPJG("shopSetInfo","addExtProductAmt", I18nUtils.getString(R.string.jia_shou_shang_pin_jia_ge_yuan),L2_JSSPSZ.key,7,false),//加收商品价格
    L3_JSSPSFWGJ("shopSetInfo","addExtFixedPrice", I18nUtils.getString(R.string.jia_shou_shang_pin_shi_fou_wei_gu_jia),L2_JSSPSZ.key,3,false),//加收商品是否为固价
    L3_DPMSXJSSPSX("shopSetInfo","moreExtProductAdd", I18nUtils.getString(R.string.duo_pin_mo_shi_xia_jia_shou_shang_pin_sheng_xiao),L2_JSSPSZ.key,3,false),//多品模式下加收商品生效
    L3_SSSPSLASPSLTJ("shopSetInfo","moreExtProductCount", I18nUtils.getString(R.string.jia_shou_shang_pin_shu_liang_an_shang_pin_shu_liang_tian_jia),L2_JSSPSZ.key,3,false),//加收商品数量按商品数量添加
    /**
     * dataType 2, saveNetwork false. uuid "shopSetInfoextBindProductList".
     */
    L3_BDSP("shopSetInfo","extBindProductList", I18nUtils.getString(R.string.bang_ding_shang_pin),L2_JSSPSZ.key,2,false),//绑定商品

    /**
     * keyClassName "goodsSetInfo" gives uuid "goodsSetInfofilterLevelProduct" under parent
     * "L2_CBSZ".
     */
    L3_WXDCBGLCBSP("goodsSetInfo","filterLevelProduct", I18nUtils.getString(R.string.wei_xia_dan_can_biao_dguo_lu_can_biao_shang_pin),L2_CBSZ.key,3,false),//未下单餐标时过滤餐标商品
    L3_XDCBJXSCBSP("goodsSetInfo","onlyShowLevelProduct", I18nUtils.getString(R.string.only_show_ordered_standard_products),L2_CBSZ.key,3,false),//下单餐标仅显示餐标商品

    /**
     * Same parent "L2_CBSZ" but keyClassName "shopSetInfo", so entries of one group may carry
     * different uuid prefixes.
     */
    L3_GJBZBZDJSRS("shopSetInfo","autoCalcGuestsByStandard", I18nUtils.getString(R.string.gen_ju_can_biao_zi_dong_ji_suan_ren_shu),L2_CBSZ.key,3,false),//根据餐标自动计算人数

    /**
     * receiptSetInfo prefix: uuid "receiptSetInfolevelProductPayTicket".
     */
    L3_ZZCBZFHDYJZD("receiptSetInfo","levelProductPayTicket", I18nUtils.getString(R.string.zi_zhu_can_biao_zhi_fu_hou_dda_yin_jie_zhang_dan),L2_CBSZ.key,3,false),//自助餐标支付后打印结账单
    L3_DYCBNLYSP("receiptSetInfo","printLevelZeroProduct", I18nUtils.getString(R.string.da_yin_can_biao_nei_ling_yuan_shang_pin),L2_CBSZ.key,3,false),//打印餐标内零元商品
    /**
     * dataType 12 is passed straight into the field.
     */
    L3_ZZJDDDYZS("receiptSetInfo","zzTicketPrint", I18nUtils.getString(R.string.zi_zhu_jie_zhang_dan_da_yin_zhang_shu),L2_CBSZ.key,12,false),//自助结账单打印张数
    L3_ZZCBXPDYJ("goodsSetInfo","levelProductPrinter", I18nUtils.getString(R.string.zi_zhu_can_biao_da_yin_ji),L2_CBSZ.key,10,false),//自助餐标打印机
    /**
     * "" as infoMsg, then 13 and true, select the infoMsg/saveNetwork overload. Traced: infoMsg
     * empty, dataType 13, saveNetwork true, valDouble true.
     */
    L3_GWCKDBFB("goodsSetInfo","leftWidth", I18nUtils.getString(R.string.gou_wu_che_kuan_du_bai_fen_bi),"",L2_GWCSZ.key,13,true),//购物车宽度百分比
    L3_XJGXSZDYW("goodsSetInfo","newProductAddFirst", I18nUtils.getString(R.string.xin_jia_gou_xian_shi_zai_di_yi_wei),L2_GWCSZ.key,3,false),//新加购显示在第一位
    /**
     * Same shape as L3_GWCKDBFB, but saveNetwork false.
     */
    L3_CYMSSPXQKDBFB("goodsSetInfo","chayinProductWidth", I18nUtils.getString(R.string.cha_yin_mo_shi_shang_pin_xiang_qing_kuan_du_bai_fen_bi),"",L2_GWCSZ.key,13,false),//茶饮模式商品详情宽度百分比
    L3_XSSBZDXX("goodsSetInfo","showLastOrderInfo", I18nUtils.getString(R.string.xian_shi_shang_bi_zhang_dan_xin_xi),L2_GWCSZ.key,3,false),//显示上笔账单信息

    /**
     * baseSetInfo prefix inside the goods-cart group: uuid "baseSetInfohideEatInOrTakeOutOnOrder".
     */
    L3_YCTSWD("baseSetInfo","hideEatInOrTakeOutOnOrder", I18nUtils.getString(R.string.yin_zang_tang_shi_gwai_dai),L2_GWCSZ.key,3,false),//隐藏堂食/外带
    L3_JXSWD("baseSetInfo","onlyShowTakeOutOnOrder", I18nUtils.getString(R.string.jin_xian_shi_wai_dai),L2_GWCSZ.key,3,false),//仅显示外带

    /**
     * saveNetwork true through the six-argument int overload.
     */
    L3_GWCTLSPZDHB("goodsSetInfo","mergeGoods", I18nUtils.getString(R.string.gou_wu_che_tong_lei_shang_pin_zi_dong_he_bing),L2_GWCSZ.key,3,true),//购物车同类商品自动合并
    /**
     * The title and infoMsg are two separate resources; infoMsg holds the second.
     */
    L3_SRGKRS("shopSetInfo","isOrderInputPeopleNumber", I18nUtils.getString(R.string.shu_ru_gu_ke_ren_shu),I18nUtils.getString(R.string.qing_can_mo_shi),L2_GWCSZ.key,3,false),//输入顾客人数
    L3_ZDTJTMSP("goodsSetInfo","autoAddBarcodeProduct", I18nUtils.getString(R.string.zi_dong_tian_jia_tiao_ma_shang_pin),L2_GWCSZ.key,3,false),//自动添加条码商品
    L3_CZSPWXTKQR("goodsSetInfo","noConfirmWeightProduct", I18nUtils.getString(R.string.cheng_zhong_shang_pin_wu_xu_dan_kuang_que_ren),L2_GWCSZ.key,3,false),//称重商品无需弹框确认
    L3_SJSPJGMRW0("goodsSetInfo","changePriceDefaultZero", I18nUtils.getString(R.string.change_price_default_zero),L2_GWCSZ.key,3,false),//时价商品价格默认为0
    /**
     * infoMsg overload, dataType 3, saveNetwork false.
     */
    L3_DPMSKSCZ("goodsSetInfo","oneProductWeightCount", I18nUtils.getString(R.string.dan_pin_mo_shi_kuai_su_cheng_zhong),I18nUtils.getString(R.string.zhong_liang_gen_sui_dian_zi_cheng_bian_hua_dwu_xu_dan_kuang_que_ren),L2_GWCSZ.key,3,false),//单品模式快速称重
    /**
     * This line and the next three pass "" as infoMsg, leaving an empty, non-null string.
     */
    L3_TCSXJLZNXZ("baseSetInfo","enableSpecAutoSelected", I18nUtils.getString(R.string.tao_can_ashu_xing_jia_liao_zhi_neng_xuan_zhong),"",L2_GWCSZ.key,3,false),//套餐/属性/加料智能选中
    L3_TGXYQCKMRQX("baseSetInfo","preCouponAutoSelectAll", I18nUtils.getString(R.string.tuan_gou_xian_yan_quan_ci_ka_mo_ren_quan_xuan),"",L2_GWCSZ.key,3,false),//团购先验券次卡默认全选
    L3_TGXYQZDTCSPXQ("baseSetInfo","preCouponAutoShowGoodsInfo", I18nUtils.getString(R.string.tuan_gou_xian_yan_quan_zi_dong_dan_chu_shang_pin_xiang_qing),"",L2_GWCSZ.key,3,false),//团购先验券自动弹出商品详情
    L3_TCZSPMRZK("baseSetInfo","defaultShowPckProduct", I18nUtils.getString(R.string.tao_can_zi_shang_pin_mo_ren_zhan_kai),"",L2_GWCSZ.key,3,false),//套餐子商品默认展开

    /**
     * Parent is "L2_GDSZ". uuid "shopSetInfopeedingInputRemark".
     */
    L3_YXSRGDBZ("shopSetInfo","peedingInputRemark", I18nUtils.getString(R.string.yun_xu_shu_ru_gua_dan_bei_zhu),L2_GDSZ.key,3,false),//允许输入挂单备注
    L3_YJZFDYXP("shopSetInfo","printDepositTicket", I18nUtils.getString(R.string.ya_jin_zhi_fu_da_yin_xiao_piao),L2_YJSZ.key,3,false),//押金支付打印小票
    L3_YJTKHSFDYXP("shopSetInfo","depositAmtRefundTicket", I18nUtils.getString(R.string.ya_jin_tui_kuan_hou_shi_fou_da_yin_xiao_piao),L2_YJSZ.key,3,false),//押金退款后是否打印小票
    /**
     * dataType 10 under "L2_YJSZ".
     */
    L3_SZYJXX("shopSetInfo","depositAmtType", I18nUtils.getString(R.string.she_zhi_ya_jin_xin_xi),L2_YJSZ.key,10,false),//设置押金信息
    L3_GDYJJE("shopSetInfo","depositOneValue", I18nUtils.getString(R.string.gu_ding_ya_jin_jin_e),L2_YJSZ.key,7,false),//固定押金金额
    /**
     * dataType 14 is passed straight into the field.
     */
    L3_ZDYJY("shopSetInfo","depositAmtList", I18nUtils.getString(R.string.zi_ding_yi_ya_jin),L2_YJSZ.key,14,false),//自定义押金


    /**
     * Third root, so parentKey, key and uuid are all "L1_ZFSZ", with level 0 and dataType 1.
     */
    L1_ZFSZ(0, R.mipmap.new3, I18nUtils.getString(R.string.zhi_fu_she_zhi)),//支付设置
    /**
     * Group "L2_KSJZSZ". The hidden discount entries at the end of the enum also point to this
     * key.
     */
    L2_KSJZSZ(I18nUtils.getString(R.string.kuai_su_jie_zhang_she_zhi),L1_ZFSZ.key),//快速结账
    L2_HYSZ(I18nUtils.getString(R.string.hui_yuan_she_zhi),L1_ZFSZ.key),//会员
    L2_MLSZ(I18nUtils.getString(R.string.mo_ling_she_zhi),L1_ZFSZ.key),//抹零
    L2_ZLJEXS(I18nUtils.getString(R.string.zhi_fu_xian_shi),L1_ZFSZ.key),//支付/金额显示
    L2_DYJZSFSSZ(I18nUtils.getString(R.string.di_yong_quan_she_zhi),L1_ZFSZ.key),//抵用券设置
    L2_XFSZ(I18nUtils.getString(R.string.xiao_fei_she_zhi),L1_ZFSZ.key),//小费
    /**
     * baseSetInfo leaves under "L2_KSJZSZ" start here, with uuid "baseSetInfoenableIndexOpenBox".
     */
    L3_ZYQXXS("baseSetInfo","enableIndexOpenBox", I18nUtils.getString(R.string.zhu_ye_qian_xiang_xian_shi),L2_KSJZSZ.key,3,false),//主页钱箱显示
    L3_ZYSMZF("baseSetInfo","enableIndexScan", I18nUtils.getString(R.string.zhu_ye_sao_ma_zhi_fu),L2_KSJZSZ.key,3,false),//主页扫码支付
    L3_ZYXJZF("baseSetInfo","enableIndexCash", I18nUtils.getString(R.string.zhu_ye_xian_jin_zhi_fu),L2_KSJZSZ.key,3,false),//主页现金支付
    L3_ZYHYZF("baseSetInfo","enableIndexMember", I18nUtils.getString(R.string.zhu_ye_hui_yuan_zhi_fu),L2_KSJZSZ.key,3,false),//主页会员支付
    L3_ZYXSSYBDYAN("baseSetInfo","indexShowLastPrint", I18nUtils.getString(R.string.zhu_ye_xian_shi_shang_yi_bi_da_yin_an_niu),L2_KSJZSZ.key,3,false),//主页显示上一笔打印按钮
    /**
     * infoMsg overload with dataType 3 and saveNetwork false.
     */
    L3_ZYXJZCECQR("baseSetInfo","enableIndexCashDialog", I18nUtils.getString(R.string.zhu_ye_xian_jin_zhi_fu_er_ci_que_ren),I18nUtils.getString(R.string.kai_qi_hou_dzhan_shi_zhao_ling_dan_chu_kuang),L2_KSJZSZ.key,3,false),//主页现金支付二次确认
    L3_ZYKJBSZF("baseSetInfo","enableCartPay", I18nUtils.getString(R.string.zhu_ye_kuai_jie_bei_sao_zhi_fu),I18nUtils.getString(R.string.wu_xu_dian_ji_sao_ma_zhi_fu_dzhi_jie_sao_fu_kuan_ma),L2_KSJZSZ.key,3,false),//主页快捷被扫支付
    L3_ZYKJHYZF("baseSetInfo","enableCartMemberPay", I18nUtils.getString(R.string.zhu_ye_kuai_jie_hui_yuan_zhi_fu),I18nUtils.getString(R.string.shi_tang_mo_shi_dwu_xu_dian_ji_zhi_fu_dzhi_jie_shua_ka_zhi_fu),L2_KSJZSZ.key,3,false),//主页快捷会员支付

    /**
     * Carries its own infoMsg resource; saveNetwork false.
     */
    L3_SLSB("baseSetInfo","enableFacePay", I18nUtils.getString(R.string.kai_qi_shua_lian_zhi_fu),I18nUtils.getString(R.string.jin_zhi_chi_wei_xin_gzhi_fu_bao_shua_lian),L2_KSJZSZ.key,3,false),//开启刷脸支付

    L3_JZMRZFFS("baseSetInfo","defaultPayType", I18nUtils.getString(R.string.jie_zhang_mo_ren_zhi_fu_fang_shi),L2_KSJZSZ.key,10,false),//结账默认支付方式
    /**
     * dataType 11, with an infoMsg resource.
     */
    L3_ZYQTZF("baseSetInfo","indexOtherPayType", I18nUtils.getString(R.string.zhu_ye_qi_ta_zhi_fu),I18nUtils.getString(R.string.tian_jia_zhu_ye_zhi_fu_fang_shi),L2_KSJZSZ.key,11,false),//主页其他支付
    /**
     * saveNetwork true. The title resource is the one used for group L2_MLSZ, but the key
     * "zeroWipingMethod" separates them.
     */
    L3_MLSZ("shopSetInfo","zeroWipingMethod", I18nUtils.getString(R.string.mo_ling_she_zhi),L2_MLSZ.key,10,true),//抹零设置
    L3_SFSFCYML("shopSetInfo","taxWipeType", I18nUtils.getString(R.string.shui_fei_shi_fou_can_yu_mo_ling),L2_MLSZ.key,3,false),//税费是否参与抹零
    L3_ZDML("shopSetInfo","payZeroWiping", I18nUtils.getString(R.string.zi_dong_mo_ling),L2_MLSZ.key,3,false),//自动抹零
    L3_XJZDML("shopSetInfo","cashZeroWiping", I18nUtils.getString(R.string.xian_jin_zi_dong_mo_ling),L2_MLSZ.key,3,false),//现金自动抹零
    /**
     * Leading true selects the hidden overload without dataType. Traced: hide true, dataType stays
     * 0, saveNetwork false, valDouble true, uuid "baseSetInfomoneySymbol".
     */
    L3_HBFH(true,"baseSetInfo","moneySymbol", I18nUtils.getString(R.string.config_general_currency_symbol),L2_ZLJEXS.key),//币别符号
    L3_JEXSXS("baseSetInfo","moneyShowPoint", I18nUtils.getString(R.string.jin_e_xian_shi_xiao_shu),L2_ZLJEXS.key,3,false),//金额显示小数
    /**
     * dataType 10 under "L2_ZLJEXS".
     */
    L3_ZFCGTKTSSJ("baseSetInfo","paySucTimer", I18nUtils.getString(R.string.zhi_fu_cheng_gong_dan_kuang_ti_shi_shi_jian_miao),L2_ZLJEXS.key,10,false),//支付成功弹框提示时间（秒）
    L3_XJZFCGXSZLSJ("baseSetInfo","cashPaySucTimer", I18nUtils.getString(R.string.xian_jin_zhi_fu_cheng_gong_xian_shi_zhao_ling_jin_e_shi_jian_miao),L2_ZLJEXS.key,10,false),//现金支付成功显示找零金额时间（秒）
    L3_XCXZFJETKTS("baseSetInfo","wxAppPayDialog", I18nUtils.getString(R.string.xiao_cheng_xu_zhi_fu_jin_e_dan_kuang_ti_shi),L2_ZLJEXS.key,3,false),//小程序支付金额弹框提示
    L3_SFZCFZZFAN("baseSetInfo","showSplitBtn", I18nUtils.getString(R.string.shi_fou_zhan_shi_fen_zhang_zhi_fu_an_niu),L2_ZLJEXS.key,3,false),//是否展示分账支付按钮
    /**
     * dataType 12, saveNetwork false.
     */
    L3_ZFFSXSJL("baseSetInfo","payTypeColumn", I18nUtils.getString(R.string.zhi_fu_fang_shi_xian_shi_ji_lie),L2_ZLJEXS.key,12,false),//支付方式显示几列

    /**
     * First leaf of "L2_HYSZ". uuid "shopSetInfoshowCartMemberLogin".
     */
    L3_GWCSFXSHYDL("shopSetInfo","showCartMemberLogin", I18nUtils.getString(R.string.gou_wu_che_shi_fou_xian_shi_hui_yuan_deng_lu),L2_HYSZ.key,3,false),//购物车是否显示会员登录
    L3_SYTCXHYZSXQY("shopSetInfo","showMemberDiscountPage", I18nUtils.getString(R.string.shou_yin_tai_cha_xun_hui_yuan_zhan_shi_xiang_qing),L2_HYSZ.key,3,false),//收银台查询会员展示详情
    L3_QKGWCTBQKHYXX("shopSetInfo","cartClearMember", I18nUtils.getString(R.string.qing_can_qing_kong_gou_wu_che_tong_bu_qing_kong_hui_yuan_xin_xi),L2_HYSZ.key,3,false),//轻餐清空购物车同步清空会员信息
    L3_DLHYMRYHLX("shopSetInfo","defaultMemberDisType", I18nUtils.getString(R.string.deng_lu_hui_yuan_mo_ren_shi_yong_you_hui_lei_xing),L2_HYSZ.key,10,false),//登录会员默认使用优惠类型
    /**
     * infoMsg overload, saveNetwork false.
     */
    L3_KSHYYEZF("shopSetInfo","fastMemberPay", I18nUtils.getString(R.string.qing_can_kuai_su_hui_yuan_yu_e_zhi_fu),I18nUtils.getString(R.string.fu_kuan_ma_shi_bie_dao_hui_yuan_dhui_li_ji_shi_yong_hui_yuan_yu_e_gsao_ma_zhi_fu),L2_HYSZ.key,3,false),//快速会员余额支付
    /**
     * Parent "L2_DYJZSFSSZ"; dataType 10.
     */
    L3_DYJZSFSSZ("shopSetInfo","couponShowType", I18nUtils.getString(R.string.di_yong_quan_zhan_shi_fang_shi_she_zhi),L2_DYJZSFSSZ.key,10,false),//抵用券展示方式设置
    /**
     * Title and infoMsg overload with dataType 3, saveNetwork false. No trailing comment, but the
     * constructor path matches L3_KSHYYEZF above.
     */
    L3_QCYQMRZJWCDD("shopSetInfo","lightCouponVerifyDone", I18nUtils.getString(R.string.qing_can_yan_quan_mo_ren_wan_cheng_ding_dan),I18nUtils.getString(R.string.shang_pin_bu_jia_jia_you_xiao),L2_DYJZSFSSZ.key,3,false),
    /**
     * keyClassName "extraSetInfo" gives uuid "extraSetInfocashierCalcTip" under "L2_XFSZ".
     */
    L3_SYTMRJSXF("extraSetInfo","cashierCalcTip", I18nUtils.getString(R.string.shou_yin_tai_mo_ren_ji_suan_xiao_fei),L2_XFSZ.key,3,false),//支付设置_小费
    /**
     * L3_XFQMQM below passes the same infoMsg resource.
     */
    L3_FPXFXF("extraSetInfo","enableTipSelect", I18nUtils.getString(R.string.qi_yong_fu_ping_xuan_ze_xiao_fei),I18nUtils.getString(R.string.fu_ping_sheng_xiao),L2_XFSZ.key,3,false),//支付设置_小费
    L3_XFQMQM("extraSetInfo","enableTipHandSignature", I18nUtils.getString(R.string.qi_yong_xiao_fei_shou_xie_qian_ming),I18nUtils.getString(R.string.fu_ping_sheng_xiao),L2_XFSZ.key,3,false),//支付设置_小费

    /**
     * Fourth root, "L1_PJSZ", with its own icon.
     */
    L1_PJSZ(0, R.mipmap.new4, I18nUtils.getString(R.string.piao_ju_she_zhi)),//票据设置
    L2_XPXXSZ(I18nUtils.getString(R.string.xiao_piao_xin_xi_she_zhi),L1_PJSZ.key),//票据设置_小票信息
    L2_HCDYSZ(I18nUtils.getString(R.string.hou_chu_da_yin_she_zhi),L1_PJSZ.key),//票据设置_后厨打印
    L2_KDDYSZ(I18nUtils.getString(R.string.ke_dan_da_yin_she_zhi),L1_PJSZ.key),//票据设置_客单打印
    L2_BQDYSZ(I18nUtils.getString(R.string.biao_qian_da_yin_she_zhi),L1_PJSZ.key),//票据设置_标签打印设置
    L2_PJWZSZ(I18nUtils.getString(R.string.piao_ju_wen_zi_she_zhi),L1_PJSZ.key),//字符编码/类型名称
    /**
     * saveNetwork true with dataType 12. uuid "receiptSetInforeceiptPrintCount".
     */
    L3_SYJDDDYZS("receiptSetInfo","receiptPrintCount", I18nUtils.getString(R.string.shou_yin_ji_ding_dan_da_yin_zhang_shu),L2_XPXXSZ.key,12,true),//收银机订单打印张数
    L3_JZDHYDYSZ("receiptSetInfo","ticketMemberType", I18nUtils.getString(R.string.jie_zhang_dan_hui_yuan_da_yin_she_zhi),L2_XPXXSZ.key,10,false),//结账单会员打印设置

    /**
     * saveNetwork true as well; the entries at 176-178 pass false.
     */
    L3_XCXDDDYZS("receiptSetInfo","miniProgramPrintCount", I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan_da_yin_zhang_shu),L2_XPXXSZ.key,12,true),//小程序订单打印张数
    L3_WMDDDYZS("receiptSetInfo","expressReceiptPrintCount", I18nUtils.getString(R.string.wai_mai_ding_dan_da_yin_zhang_shu),L2_XPXXSZ.key,12,true),//外卖订单打印张数
    L3_KSSYDYZS("receiptSetInfo","fastPrintCount", I18nUtils.getString(R.string.kuai_su_shou_yin_da_yin_zhang_shu),L2_XPXXSZ.key,12,true),//快速收银打印张数
    L3_TKZFDYZS("receiptSetInfo","tkPrintCount", I18nUtils.getString(R.string.tai_ka_zhi_fu_da_yin_zhang_shu),L2_XPXXSZ.key,12,false),//台卡支付打印张数
    L3_SYJCZDYZS("receiptSetInfo","rechangePrintCount", I18nUtils.getString(R.string.shou_yin_ji_chong_zhi_da_yin_zhang_shu),L2_XPXXSZ.key,12,false),//收银机充值打印张数
    L3_QTQDCZDYZS("receiptSetInfo","otherRechangePrintCount", I18nUtils.getString(R.string.qi_ta_qu_dao_chong_zhi_da_yin_zhang_shu),L2_XPXXSZ.key,12,false),//其他渠道充值打印张数

    /**
     * saveNetwork true; the infoMsg-carrying width entries after it pass false.
     */
    L3_DYZZKD("receiptSetInfo","printWidth", I18nUtils.getString(R.string.da_yin_zhi_zhang_kuan_du),L2_XPXXSZ.key,12,true),//打印纸张宽度

    /**
     * The seven-argument int overload stores infoMsg together with saveNetwork false.
     */
    L3_WMDYZZKD("receiptSetInfo","cellPrintWidth", I18nUtils.getString(R.string.wai_mai_da_yin_zhi_zhang_kuan_du),I18nUtils.getString(R.string.kai_qi_wai_mai_dan_du_li_da_yin_ji_sheng_xiao),L2_XPXXSZ.key,12,false),//外卖打印纸张宽度
    L3_WDDYZZKD("receiptSetInfo","takeawayPrintWidth", I18nUtils.getString(R.string.wai_dai_da_yin_zhi_zhang_kuan_du),I18nUtils.getString(R.string.kai_qi_wai_dai_du_li_da_yin_ji_sheng_xiao),L2_XPXXSZ.key,12,false),//外带打印纸张宽度

    L3_TGQZFFSXSGZ("receiptSetInfo","ticketCouponType", I18nUtils.getString(R.string.tuan_gou_quan_zhi_fu_fang_shi_xian_shi_gui_ze),L2_XPXXSZ.key,10,false),//团购券支付方式显示规则
    /**
     * dataType 10 with an infoMsg resource.
     */
    L3_JZDYJDSPFZXJ("receiptSetInfo","ticketProductTypeLevel", I18nUtils.getString(R.string.jie_zhang_dan_gyu_jie_dan_shang_pin_fen_zu_xiao_ji),I18nUtils.getString(R.string.da_yin_mo_ban_kai_qi_shang_pin_fen_zu_sheng_xiao),L2_XPXXSZ.key,10,false),//结账单/预结单商品分组小计
    L3_MRGXDYJZZ("receiptSetInfo","printPayOrderTicket", I18nUtils.getString(R.string.mo_ren_gou_xuan_da_yin_jie_zhang_dan),L2_XPXXSZ.key,3,false),//票据设置_打印结账单_默认勾选打印结账单
    /**
     * infoMsg overload, dataType 3, saveNetwork false.
     */
    L3_SPMCSYTPDY("receiptSetInfo","printGoodsNameBitmap", I18nUtils.getString(R.string.shang_pin_ming_cheng_shi_yong_tu_pian_da_yin),I18nUtils.getString(R.string.da_yin_zang_wen_awei_yu_ahan_wen_ari_wen_deng_shang_pin_dxu_kai_qi_ci_xiang),L2_XPXXSZ.key,3,false),//票据设置_打印结账单_商品名称使用图片打印
    L3_XPSYTPDY("receiptSetInfo","printTicketBitmap", I18nUtils.getString(R.string.xiao_piao_shi_yong_tu_pian_da_yin_mo_shi),I18nUtils.getString(R.string.ke_jian_rong_ren_he_yu_yan_ddan_dui_da_yin_ji_xing_neng_you_shao_wei_ying_xiang),L2_XPXXSZ.key,3,false),//小票使用图片打印模式
    L3_JZDBXSYTSP("receiptSetInfo","orderTicketNoDelDishPrint", I18nUtils.getString(R.string.jie_zhang_dan_bu_xian_shi_yi_tui_shang_pin),L2_XPXXSZ.key,3,false),//结账单不显示已退商品
    L3_YJDBXSYTSP("receiptSetInfo","orderPreTIcketNoDelDishPrint", I18nUtils.getString(R.string.yu_jie_dan_bu_xian_shi_yi_tui_shang_pin),L2_XPXXSZ.key,3,false),//预结单不显示已退商品
    L3_TKDJDYYKSP("receiptSetInfo","orderOnlyRefundDishPrint", I18nUtils.getString(R.string.tui_kuan_dan_jin_da_yin_yi_tui_shang_pin),L2_XPXXSZ.key,3,false),//退款单仅打印已退商品
    L3_BDSPZCXGXPXX("receiptSetInfo","customPrintInfo", I18nUtils.getString(R.string.bu_da_xiao_piao_zhi_chi_xiu_gai_xiao_piao_xin_xi),L2_XPXXSZ.key,3,false),//补打小票支持修改小票信息
    /**
     * Its title resource is reused by L3_DYHCDTCWZMC_ under the kitchen-print group. The keys
     * "printPackageDetail" and "printBackPackageDetail" keep the uuids apart.
     */
    L3_DYTCMX("receiptSetInfo","printPackageDetail", I18nUtils.getString(R.string.da_yin_tao_can_ming_xi),I18nUtils.getString(R.string.guan_bi_hou_djie_zhang_dan_bu_da_yin_tao_can_ming_xi_dqing_jin_shen_cao_zuo),L2_XPXXSZ.key,3,false),//打印套餐明细
    L3_DYTCZSPSL("receiptSetInfo","printPackageChildCount", I18nUtils.getString(R.string.da_yin_tao_can_zi_shang_pin_shu_liang),I18nUtils.getString(R.string.guan_bi_hou_djie_zhang_dan_bu_da_yin_zi_shang_pin_shu_liang),L2_XPXXSZ.key,3,false),//套餐子商品数量
    L3_DYTCZSPFZ("receiptSetInfo","printPackageChildType", I18nUtils.getString(R.string.da_yin_tao_can_zi_shang_pin_fen_zu),I18nUtils.getString(R.string.da_kai_tao_can_zi_shang_ping_fen_zu),L2_XPXXSZ.key,3,false),//套餐子商品分组
    /**
     * Ends with an int and no boolean, so the infoMsg overload without saveNetwork runs.
     * saveNetwork stays false and valDouble true.
     */
    L3_WLDYJSYJRXMS("receiptSetInfo","netSocketPrint", I18nUtils.getString(R.string.wang_luo_xiao_piao_da_yin_ji_shi_yong_jian_rong_xing_mo_shi),I18nUtils.getString(R.string.dui_ji_shao_shu_da_yin_ji_you_xiao),L2_XPXXSZ.key,3),//网络小票打印机是否使用兼容性模式
    L3_MTWMJZDMB("receiptSetInfo","mtCellTicketTemplate", I18nUtils.getString(R.string.mei_tuan_wai_mai_jie_zhang_dan_mo_ban),I18nUtils.getString(R.string.ying_mei_tuan_yao_qiu_dbu_da_yin_yong_hu_zhi_fu_jin_e_dding_dan_you_hui_deng_xin_xi),L2_XPXXSZ.key,3,false),//美团外卖结账单模板
    L3_XPDYDTM("receiptSetInfo","shortOrderBarCode", I18nUtils.getString(R.string.xiao_piao_da_yin_duan_tiao_ma),I18nUtils.getString(R.string.kai_qi_hou_ding_dan_tiao_xing_ma_zhang_du_jiang_hui_suo_duan),L2_XPXXSZ.key,3,false),//小票打印短条码
    /**
     * Five arguments, so saveNetwork and hide keep their defaults of false.
     */
    L3_BDYWDJZD("receiptSetInfo","printTakeawayTicket", I18nUtils.getString(R.string.bu_da_yin_wai_dai_jie_zhang_dan),L2_XPXXSZ.key,3),//不打印外带结账单

    /**
     * Back to the six-argument int overload with saveNetwork false.
     */
    L3_DYXSJEFH("receiptSetInfo","printShowMoneySymbol", I18nUtils.getString(R.string.da_yin_xian_shi_jin_e_fu_hao),L2_XPXXSZ.key,3,false),//打印显示金额符号
    L3_DYXSJEHLW("receiptSetInfo","printMoneyNoRound", I18nUtils.getString(R.string.da_yin_ji_xian_shi_jin_e_hou_liang_wei),L2_XPXXSZ.key,3,false),//打印显示金额不四舍五入
    L3_SPDWFGF("receiptSetInfo","printGoodsUnitSeparator", I18nUtils.getString(R.string.xiao_piao_shang_pin_dan_wei_fen_ge_fu),L2_XPXXSZ.key,3,false),//小票商品单位分隔符
    L3_XPFXDY("receiptSetInfo","printReverseTicket", I18nUtils.getString(R.string.xiao_piao_fan_xiang_da_yin),L2_XPXXSZ.key,3,false),//小票反向打印
    L3_XPDYWZCY("receiptSetInfo","printFullWordTicket", I18nUtils.getString(R.string.xiao_piao_da_yin_wan_zheng_ci_yu),I18nUtils.getString(R.string.xiao_piao_da_yin_wan_zheng_ci_yu_desc),L2_XPXXSZ.key,3,false),//小票打印完整词语
    L3_XSWLDYXH("receiptSetInfo","showNetworkPrintIndex", I18nUtils.getString(R.string.xian_shi_wang_luo_da_yin_xu_hao),L2_XPXXSZ.key,3,false),//显示网络打印序号
    L3_DYQCXP("receiptSetInfo","printTakeMealTicket", I18nUtils.getString(R.string.da_yin_qu_can_xiao_piao),L2_XPXXSZ.key,3,false),//打印取餐小票


    /**
     * First leaf of "L2_HCDYSZ". uuid "receiptSetInfoprintChangeDishBackTicket".
     */
    L3_HCZCD("receiptSetInfo","printChangeDishBackTicket", I18nUtils.getString(R.string.hou_chu_zhuan_cai_dan),L2_HCDYSZ.key,3,false),//后厨转菜单
    L3_HCTCD("receiptSetInfo","printRefundDishBackTicket", I18nUtils.getString(R.string.hou_chu_tui_cai_dan),L2_HCDYSZ.key,3,false),//后厨退菜单
    L3_HCHTD("receiptSetInfo","printChangeTableBackTicket", I18nUtils.getString(R.string.hou_chu_huan_tai_dan),L2_HCDYSZ.key,3,false),//后厨换台单
    /**
     * saveNetwork true, like L3_WQRCZDYHC and L3_KQFMQ in this group.
     */
    L3_MRGXDYHC("receiptSetInfo","printBackTicket", I18nUtils.getString(R.string.mo_ren_gou_xuan_da_yin_hou_chu),L2_HCDYSZ.key,3,true),//默认勾选打印后厨
    L3_XDDJSPDYHC("receiptSetInfo","printBackWaitMakeDish", I18nUtils.getString(R.string.xia_dan_deng_jiao_shang_pin_da_yin_hou_chu),L2_HCDYSZ.key,3,false),//下单等叫商品打印后厨
    L3_DYHCDTCWZMC("receiptSetInfo","printBackOrderFullName", I18nUtils.getString(R.string.da_yin_hou_chu_dan_tao_can_wan_zheng_ming_cheng),L2_HCDYSZ.key,3,false),//打印后厨单套餐完整名称
    L3_TCSYSPDYYZXP("receiptSetInfo","printPckOneTicket", I18nUtils.getString(R.string.package_all_print_one_back_ticket),L2_HCDYSZ.key,3,false),//套餐所有商品打印一张小票
    L3_WQRCZDYHC("receiptSetInfo","printBackNoConfirmWeightDish", I18nUtils.getString(R.string.wei_que_ren_cheng_zhong_cai_pin_da_yin_hou_chu),L2_HCDYSZ.key,3,true),//未确认称重菜品打印后厨
    /**
     * The trailing underscore makes a distinct constant name; the stored key is
     * "printBackPackageDetail". The infoMsg overload with false for saveNetwork is used.
     */
    L3_DYHCDTCWZMC_("receiptSetInfo","printBackPackageDetail", I18nUtils.getString(R.string.da_yin_tao_can_ming_xi),I18nUtils.getString(R.string.guan_bi_hou_djin_dui_yu_yi_dan_yi_qie_sheng_xiao),L2_HCDYSZ.key,3,false),//打印套餐明细
    /**
     * The empty key falls back to pinyin, which is the name. Traced: key "L3_HCDYTS", uuid
     * "receiptSetInfoL3_HCDYTS", dataType 3.
     */
    L3_HCDYTS("receiptSetInfo","", I18nUtils.getString(R.string.hou_chu_da_yin_ti_shi),L2_HCDYSZ.key,3),//后厨打印提示
    L3_HCDYSXSZ("receiptSetInfo","printBackSortType", I18nUtils.getString(R.string.hou_chu_da_yin_an_dian_cai_shun_xu),L2_HCDYSZ.key,10,false),//后厨打印顺序
    L3_KQFMQ("receiptSetInfo","buzzerSwitch", I18nUtils.getString(R.string.kai_qi_feng_ming_qi),L2_HCDYSZ.key,3,true),//开启蜂鸣器
    /**
     * infoMsg overload with saveNetwork false.
     */
    L3_WLDYJQZBD("receiptSetInfo","ticketPing9100", I18nUtils.getString(R.string.wang_luo_da_yin_ji_qiang_zhi_bu_da),I18nUtils.getString(R.string.ru_yu_dao_pin_fan_bu_da_dke_guan_bi_ci_gong_neng),L2_HCDYSZ.key,3,false),//网络打印机强制补打

    /**
     * First leaf of "L2_KDDYSZ"; uuid "receiptSetInfoprintAddDishCustomerTicket".
     */
    L3_QTDCD("receiptSetInfo","printAddDishCustomerTicket", I18nUtils.getString(R.string.qian_tai_fdian_cai_dan),L2_KDDYSZ.key,3,false),//前台点菜单
    L3_QTKD("receiptSetInfo","printCashierCustomerTicket", I18nUtils.getString(R.string.qian_tai_fke_dan),L2_KDDYSZ.key,3,false),//前台客单
    L3_QTTCD("receiptSetInfo","printRefundDishCustomerTicket", I18nUtils.getString(R.string.qian_tai_ftui_cai_dan),L2_KDDYSZ.key,3,false),//前台退菜单
    L3_TQTCD("receiptSetInfo","printChangeDishCustomerTicket", I18nUtils.getString(R.string.qian_tai_fzhuan_cai_dan),L2_KDDYSZ.key,3,false),//前台转菜单
    L3_QTHTD("receiptSetInfo","printChangeTableCustomerTicket", I18nUtils.getString(R.string.qian_tai_huan_tai_dan),L2_KDDYSZ.key,3,false),//前台换台单
    /**
     * saveNetwork true, as on L3_SYJQTDSYZTDJY.
     */
    L3_MRGXDYKD("receiptSetInfo","printCustomerTicket", I18nUtils.getString(R.string.mo_ren_gou_xuan_da_yin_ke_dan),L2_KDDYSZ.key,3,true),//默认勾选打印客单
    /**
     * Five arguments; saveNetwork stays false.
     */
    L3_XFDDSFDYKD("receiptSetInfo","printBefourCustomerTicket", I18nUtils.getString(R.string.xian_fu_ding_dan_shi_fou_da_yin_ke_dan),L2_KDDYSZ.key,3),//先付订单是否打印客单
    L3_SYJQTDSYZTDJY("receiptSetInfo","wlanPrintArea", I18nUtils.getString(R.string.shou_yin_ji_qian_tai_dan_shi_yong_zhuo_tai_da_yin_ji),L2_KDDYSZ.key,3,true),//收银机前台单使用桌台打印机
    L3_SSYKTDYGKXDM("receiptSetInfo","openTablePrintQrCode", I18nUtils.getString(R.string.shou_yin_ji_kai_tai_da_yin_gu_ke_xia_dan_ma),L2_KDDYSZ.key,3,false),//收银机开台打印顾客下单码
    L3_DCBKTDYGKXDM("receiptSetInfo","openPadTablePrintQrCode", I18nUtils.getString(R.string.dian_can_bao_gping_ban_dian_can_kai_tai_da_yin_gu_ke_xia_dan_ma),L2_KDDYSZ.key,3,false),//点餐宝平板点餐开台打印顾客下单码
    L3_KDBDYYTSP("receiptSetInfo","printCustomerNoDelDishPrint", I18nUtils.getString(R.string.ke_dan_bu_da_yin_yi_tui_shang_pin),L2_KDDYSZ.key,3,false),//客单不打印已退商品
    /**
     * keyClassName "markSetInfo" gives uuid "markSetInfomarkPrintCount". saveNetwork true, as on
     * every markSetInfo entry through L3_BQADDLXDY.
     */
    L3_BQDYZS("markSetInfo","markPrintCount", I18nUtils.getString(R.string.biao_qian_da_yin_zhang_shu),L2_BQDYSZ.key,12,true),//标签打印张数
    L3_ZQSD("markSetInfo","labelLeftPosition", I18nUtils.getString(R.string.zuo_qi_shi_dian_yis),L2_BQDYSZ.key,5,true),//左起始点
    L3_SQSD("markSetInfo","labelTopPosition", I18nUtils.getString(R.string.shang_qi_shi_dian_yis),L2_BQDYSZ.key,5,true),//上起始点
    L3_BQKD("markSetInfo","markWidth", I18nUtils.getString(R.string.biao_qian_kuan_du_yis),L2_BQDYSZ.key,5,true),//标签宽度
    L3_BQGD("markSetInfo","markHeight", I18nUtils.getString(R.string.biao_qian_gao_du_yis),L2_BQDYSZ.key,5,true),//标签高度
    /**
     * dataType 6 with saveNetwork true.
     */
    L3_BQDYJG("markSetInfo","rowledge", I18nUtils.getString(R.string.biao_qian_jian_ge),L2_BQDYSZ.key,6,true),//标签间隔
    L3_BQDYFX("markSetInfo","markDirection", I18nUtils.getString(R.string.da_yin_fang_xiang),I18nUtils.getString(R.string.xiu_gai_shi_qing_zhu_yi_qi_shi_dian_wei_zhi),L2_BQDYSZ.key,12,true),//打印方向
    /**
     * dataType 11, infoMsg, saveNetwork true.
     */
    L3_BQADDLXDY("markSetInfo","labelChannelPrint", I18nUtils.getString(R.string.biao_qian_an_ding_dan_lei_xing_da_yin),I18nUtils.getString(R.string.wei_xuan_ze_ze_da_yin_quan_bu),L2_BQDYSZ.key,11,true),//按订单类型打印标签
    /**
     * Same markSetInfo prefix but saveNetwork false.
     */
    L3_KDSDYBQ("markSetInfo","kdsPrintLabelScene", I18nUtils.getString(R.string.kdshua_cai_da_yin_biao_qian),L2_BQDYSZ.key,11,false),//kds划菜打印标签
    /**
     * Parent "L2_PJWZSZ"; dataType 10.
     */
    L3_DYWZBM("receiptSetInfo","ticketCharsetName", I18nUtils.getString(R.string.da_yin_wen_zi_bian_ma),L2_PJWZSZ.key,10,false),//打印编码
    /**
     * dataType 9 with an infoMsg resource; L3_TS below shares that infoMsg resource.
     */
    L3_WD("receiptSetInfo","orderTypeCashOutText", I18nUtils.getString(R.string.base_to_go),I18nUtils.getString(R.string.zhu_yao_shi_shou_yin_ji_ding_dan),L2_PJWZSZ.key,9,false),//外带
    L3_TS("receiptSetInfo","orderTypeCustomCashierAuto", I18nUtils.getString(R.string.tang_shi),I18nUtils.getString(R.string.zhu_yao_shi_shou_yin_ji_ding_dan),L2_PJWZSZ.key,9,false),//堂食
    L3_XCXTS("receiptSetInfo","orderTypeCustomEatInText", I18nUtils.getString(R.string.xiao_cheng_xu_tang_shi),L2_PJWZSZ.key,9,false),//小程序堂食
    L3_XCXWD("receiptSetInfo","orderTypeCustomMiniCell", I18nUtils.getString(R.string.xiao_cheng_xu_wai_dai),L2_PJWZSZ.key,9,false),//小程序外带
    L3_XCXWM("receiptSetInfo","orderTypeCustomMiniTakeOut", I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai),L2_PJWZSZ.key,9,false),//小程序外卖

    /**
     * Fifth root, "L1_WSSZ". It has no trailing comment, but the construction is the same as the
     * other roots.
     */
    L1_WSSZ(0, R.mipmap.new5, I18nUtils.getString(R.string.wai_she_she_zhi)),
    /**
     * Group "L2_DYJ". Most hidden device entries below point to this key.
     */
    L2_DYJ(I18nUtils.getString(R.string.da_yin_ji),L1_WSSZ.key),
    L2_QTSZ(I18nUtils.getString(R.string.qi_ta_she_bei),L1_WSSZ.key),
    /**
     * keyClassName "deviceInfo", five-argument overload. uuid "deviceInfoenableCellTicket",
     * saveNetwork false.
     */
    L3_WMDDLDYJ("deviceInfo","enableCellTicket",I18nUtils.getString(R.string.wai_mai_dan_du_li_da_yin_ji),L2_DYJ.key,3),//外卖单独立打印机
    /**
     * infoMsg overload without saveNetwork, so saveNetwork stays false.
     */
    L3_SMJBNZDYJ("deviceInfo","enableSunMiOldPrinter",I18nUtils.getString(R.string.shang_mi_jiu_ban_nei_zhi_da_yin_ji),I18nUtils.getString(R.string.shang_mi_nei_zhi_da_yin_ji_chu_xian_wu_fa_qie_dao_qing_kuang_shi_da_kai_dran_hou_zhong_qi_she_bei_e),L2_DYJ.key,3),//商米旧版内置打印机
    /**
     * dataType 2. The hidden entries after it (manufacturer, built-in, USB, Bluetooth, network,
     * socket check) use the same "deviceInfo" prefix.
     */
    L3_XPDYJ("deviceInfo","ticketDevice",I18nUtils.getString(R.string.xiao_piao_da_yin_ji),L2_DYJ.key,2),//小票打印机
    /**
     * Hidden overload without dataType, so dataType stays 0. uuid "deviceInfoticketCompany".
     */
    L3_DYJCJ(true,"deviceInfo","ticketCompany",I18nUtils.getString(R.string.da_yin_ji_chang_jia),L2_DYJ.key),//打印机厂家
    L3_NZDYJ(true,"deviceInfo","inTicket",I18nUtils.getString(R.string.nei_zhi_da_yin_ji),L2_DYJ.key),//内置打印机
    L3_USBDYJ(true,"deviceInfo","usbTicket",I18nUtils.getString(R.string.usbda_yin_ji),L2_DYJ.key),//USB打印机
    L3_BLDYJ(true,"deviceInfo","blTicket",I18nUtils.getString(R.string.lan_ya_da_yin_ji),L2_DYJ.key),//蓝牙打印机
    L3_WLDYJ(true,"deviceInfo","netTicket",I18nUtils.getString(R.string.wang_luo_da_yin_ji),L2_DYJ.key),//网络打印机
    L3_WLDYJJCMS(true,"deviceInfo","printSocketChecked",I18nUtils.getString(R.string.wang_luo_da_yin_ji_jian_ce_mo_shi_socketmo_shi),L2_DYJ.key),//网络打印机socket模式

    L3_WMXPDYJ("deviceInfo","ticketCellDevice",I18nUtils.getString(R.string.wai_mai_xiao_piao_da_yin_ji),L2_DYJ.key,2),//外卖小票打印机
    /**
     * Reuses L3_DYJCJ's title resource; the key "ticketCellCompany" gives a different uuid.
     */
    L3_WMDYJCJ(true,"deviceInfo","ticketCellCompany",I18nUtils.getString(R.string.da_yin_ji_chang_jia),L2_DYJ.key),
    L3_WMUSBDYJ(true,"deviceInfo","usbCellTicket",I18nUtils.getString(R.string.wai_mai_usbda_yin_ji),L2_DYJ.key),
    L3_WMWLDYJ(true,"deviceInfo","netCellTicket",I18nUtils.getString(R.string.wai_mai_wang_luo_da_yin_ji),L2_DYJ.key),
    /**
     * dataType 2, saveNetwork false.
     */
    L3_WDXPDYJ("deviceInfo","ticketTakeawayDevice",I18nUtils.getString(R.string.wai_dai_xiao_piao_da_yin_ji),L2_DYJ.key,2),//外带小票打印机
    L3_WDDYJCJ(true,"deviceInfo","ticketTakeawayCompany",I18nUtils.getString(R.string.da_yin_ji_chang_jia),L2_DYJ.key),
    L3_WDUSBDYJ(true,"deviceInfo","usbTakeawayTicket",I18nUtils.getString(R.string.wai_dai_da_yin_ji),L2_DYJ.key),
    L3_WDWLDYJ(true,"deviceInfo","netTakeawayTicket",I18nUtils.getString(R.string.wai_dai_wang_luo_da_yin_ji),L2_DYJ.key),
    /**
     * dataType 2. Its single hidden companion follows.
     */
    L3_PDDXPDYJ("deviceInfo","ticketQueueDevice",I18nUtils.getString(R.string.pai_dui_bao_da_yin_ji),L2_DYJ.key,2),//排队宝打印机
    L3_PDDWLDYJ(true,"deviceInfo","netQueueTicket",I18nUtils.getString(R.string.pai_dui_bao_wang_luo_da_yin_ji),L2_DYJ.key),
    /**
     * dataType 2; four hidden label-printer entries follow.
     */
    L3_BQDYJ("deviceInfo","labelDevice",I18nUtils.getString(R.string.biao_qian_da_yin_ji),L2_DYJ.key,2),//标签打印机
    L3_USBBQJ(true,"deviceInfo","usbLabel",I18nUtils.getString(R.string.usbbiao_qian_ji),L2_DYJ.key),
    L3_WLBQJ(true,"deviceInfo","netLabel",I18nUtils.getString(R.string.wang_luo_biao_qian_ji),L2_DYJ.key),
    L3_BLBQJ(true,"deviceInfo","blLabel",I18nUtils.getString(R.string.lan_ya_biao_qian_ji),L2_DYJ.key),
    L3_BQDYJCJ(true,"deviceInfo","labelCompany",I18nUtils.getString(R.string.biao_qian_ji_chang_jia),L2_DYJ.key),
    /**
     * dataType 2 under "L2_DYJ".
     */
    L3_JPDYJ("deviceInfo","priceLabelDevice",I18nUtils.getString(R.string.jia_qian_da_yin_ji),L2_DYJ.key,2),//价签打印机
    L3_USBJQDYJ(true,"deviceInfo","usbTspl",I18nUtils.getString(R.string.usbjia_qian_da_yin_ji),L2_DYJ.key),
    L3_JQDYJCJ(true,"deviceInfo","labelPriceCompany",I18nUtils.getString(R.string.jia_qian_ji_chang_jia),L2_DYJ.key),
    /**
     * Parent "L2_QTSZ" rather than "L2_DYJ".
     */
    L3_DZC("deviceInfo","balanceDevice",I18nUtils.getString(R.string.more_scale),L2_QTSZ.key,2),//电子秤
    /**
     * The parent is "L2_DYJ", not "L2_QTSZ" as for L3_DZC above. The tree follows parentKey, not
     * position.
     */
    L3_USBDZC(true,"deviceInfo","usbWeight",I18nUtils.getString(R.string.usbdian_zi_cheng),L2_DYJ.key),
    /**
     * dataType 2 under "L2_QTSZ".
     */
    L3_TMC("deviceInfo","priceBarDevice",I18nUtils.getString(R.string.dialog_barcode_steelyard),L2_QTSZ.key,2),//条码秤
    L3_WLTMC(true,"deviceInfo","netBarWeight",I18nUtils.getString(R.string.wang_luo_tiao_ma_cheng),L2_DYJ.key),
    /**
     * Same shape: dataType 2, parent "L2_QTSZ", uuid "deviceInfoaiMatchCompany".
     */
    L3_AISBSP("deviceInfo","aiMatchCompany",I18nUtils.getString(R.string.aishi_bie_shang_pin),L2_QTSZ.key,2),//ai识别商品
    L3_KQAISBSP(true,"deviceInfo","openMatchProduct",I18nUtils.getString(R.string.kai_qi_aishi_bie_shang_pin),L2_DYJ.key),
    /**
     * dataType 2; three hidden plate entries follow, each with dataType 0.
     */
    L3_ZNCP("deviceInfo","plateDevice",I18nUtils.getString(R.string.zhi_neng_can_pan),L2_QTSZ.key,2),//智能餐盘
    L3_KQZNCP(true,"deviceInfo","openPlate",I18nUtils.getString(R.string.kai_qi_zhi_neng_can_pan),L2_DYJ.key),
    L3_USBZNCP(true,"deviceInfo","usbPlate",I18nUtils.getString(R.string.usbzhi_neng_can_pan),L2_DYJ.key),
    L3_ZNCPLJ(true,"deviceInfo","platePath",I18nUtils.getString(R.string.zhi_neng_can_pan_lu_jing),L2_DYJ.key),
    /**
     * dataType 2 under "L2_QTSZ".
     */
    L3_ZFSB("deviceInfo","posDevice",I18nUtils.getString(R.string.zhi_fu_she_bei),L2_QTSZ.key,2),//支付设备
    /**
     * The key "lcdType" gives uuid "deviceInfolcdType".
     */
    L3_KXP("deviceInfo","lcdType",I18nUtils.getString(R.string.ke_xian_ping),L2_QTSZ.key,2),//客显屏
    L3_ZDSMKXP(true,"deviceInfo","enableScanLCD",I18nUtils.getString(R.string.zi_dong_sao_miao_ke_xian_ping),L2_DYJ.key),
    L3_KXPDK(true,"deviceInfo","lcdPath",I18nUtils.getString(R.string.ke_xian_ping_duan_kou),L2_DYJ.key),
    /**
     * Leading true plus a trailing int selects the hidden overload that stores dataType. Traced:
     * hide true, dataType 5, saveNetwork false.
     */
    L3_KXPBTL(true,"deviceInfo","lcdBaudrate",I18nUtils.getString(R.string.ke_xian_ping_bo_te_lu),L2_DYJ.key,5),
    /**
     * dataType 2 under "L2_QTSZ".
     */
    L3_JHBSZ("deviceInfo","callNumDevice",I18nUtils.getString(R.string.jiao_hao_bao_she_zhi),L2_QTSZ.key,2),//叫号宝设置
    L3_JHBTS(true,"deviceInfo","notifyOrderOnlyShop",I18nUtils.getString(R.string.jin_xian_yu_tang_shi),L2_DYJ.key),
    L3_JHBSYY(true,"deviceInfo","notifyOrderOnlyCashier",I18nUtils.getString(R.string.jin_xian_tong_yi_shou_yin_yuan_ding_dan),L2_DYJ.key),
    L3_JHBSCD(true,"deviceInfo","notifyOrderIncludeDelivery",I18nUtils.getString(R.string.bao_han_song_can_dan),L2_DYJ.key),
    L3_JHBJRMS(true,"deviceInfo","notifyOrderVoiceCompatMode",I18nUtils.getString(R.string.jian_rong_mo_shi),L2_DYJ.key),
    L3_JHBYYSZ(true,"deviceInfo","notifyOrderLanguage",I18nUtils.getString(R.string.jiao_hao_bao_yu_yan),L2_DYJ.key),
    L3_JHBQCBT(true,"deviceInfo","getListTitle",I18nUtils.getString(R.string.qu_can_biao_ti),L2_DYJ.key),
    L3_JHBZZBT(true,"deviceInfo","workListTitle",I18nUtils.getString(R.string.zhi_zuo_biao_ti),L2_DYJ.key),
    /**
     * Hidden with dataType 5, and keyClassName "shopSetInfo" amid deviceInfo entries. uuid becomes
     * "shopSetInfonotifyOrderDoneMinute".
     */
    L3_JHBQCBLSJ(true,"shopSetInfo","notifyOrderDoneMinute",I18nUtils.getString(R.string.jiao_hao_bao_qu_can_bao_liu_shi_jian),L2_DYJ.key,5),
    L3_JHBPL(true,"deviceInfo","notifyOrderSpce",I18nUtils.getString(R.string.jiao_hao_bao_geng_xin_pin_lu),L2_DYJ.key),
    /**
     * Empty key falls back to the name. Traced: key "L3_KDSGL", uuid "deviceInfoL3_KDSGL",
     * dataType 2.
     */
    L3_KDSGL("deviceInfo","",I18nUtils.getString(R.string.kdsguan_li),L2_QTSZ.key,2),//KDS管理
    /**
     * dataType 12 under "L2_QTSZ".
     */
    L3_DKQSQ("deviceInfo","nfcBlockIndex",I18nUtils.getString(R.string.du_ka_qi_shan_qu),L2_QTSZ.key,12),//读卡器扇区

    /**
     * Hidden with dataType 3 and parent "L2_QTSZ". The next entry has the same shape with key
     * "nfcCardNumber".
     */
    L3_NFCDQKID(true,"deviceInfo","nfcCardId",I18nUtils.getString(R.string.nfcdu_qu_ka_id),L2_QTSZ.key,3),
    L3_NFCDQKIDSZ(true,"deviceInfo","nfcCardNumber",I18nUtils.getString(R.string.nfcdu_qu_ka_idshu_zi),L2_QTSZ.key,3),

    /**
     * Six arguments ending in an int select the infoMsg overload without saveNetwork; dataType 13.
     */
    L3_SMJGSJ("deviceInfo","scanInputInterval",I18nUtils.getString(R.string.sao_ma_jian_ge_shi_jian),I18nUtils.getString(R.string.sao_ma_jian_ge_shi_jian_desc),L2_QTSZ.key,13),//扫码间隔时间

    /**
     * Sixth root, "L1_MBSZ". The seven groups after it all point to its key.
     */
    L1_MBSZ(0, R.mipmap.new6, I18nUtils.getString(R.string.mian_ban_she_zhi)),
    L2_SPXSSZ(I18nUtils.getString(R.string.shang_pin_xian_shi_she_zhi),L1_MBSZ.key),
    L2_DDJMSZ(I18nUtils.getString(R.string.ding_dan_jie_mian_she_zhi),L1_MBSZ.key),
    L2_ZTSZ(I18nUtils.getString(R.string.table_setting),L1_MBSZ.key),
    L2_BJTSZ(I18nUtils.getString(R.string.bei_jing_tu_she_zhi),L1_MBSZ.key),
    L2_FPSZ(I18nUtils.getString(R.string.fu_ping_she_zhi),L1_MBSZ.key),
    L2_CZSZ(I18nUtils.getString(R.string.cheng_zhong_xian_shi),L1_MBSZ.key),
    L2_GNSZ(I18nUtils.getString(R.string.config_function),L1_MBSZ.key),

    /**
     * keyClassName "goodsSetInfo" gives uuid "goodsSetInfotopKeyboardType"; saveNetwork false.
     */
    L3_SSSPJPLX("goodsSetInfo","topKeyboardType",I18nUtils.getString(R.string.sou_suo_shang_pin_jian_pan_lei_xing),L2_SPXSSZ.key,12),//搜索商品键盘类型

    /**
     * infoMsg overload without saveNetwork; dataType 12.
     */
    L3_DJSPMS("goodsSetInfo","clickProductType",I18nUtils.getString(R.string.dian_ji_shang_pin_mo_shi),I18nUtils.getString(R.string.zheng_chang_mo_shi_hui_you_xi_tong_de_dian_ji_sheng_yin),L2_SPXSSZ.key,12),//点击商品模式
    L3_MRZSSSJP("goodsSetInfo","defaultShowKeyboard",I18nUtils.getString(R.string.mo_ren_zhan_shi_sou_suo_jian_pan),L2_SPXSSZ.key,3),//默认展示搜索键盘
    L3_QYWLJPSR("goodsSetInfo","enablePhysicalKeyboard",I18nUtils.getString(R.string.qi_yong_wu_li_jian_pan_shu_ru),L2_SPXSSZ.key,3),//启用物理键盘输入
    L3_SPSSJZCJP("goodsSetInfo","searchProductFastCode",I18nUtils.getString(R.string.shang_pin_sou_suo_jin_zhi_chi_jian_pin),L2_SPXSSZ.key,3),//商品搜索仅支持简拼

    L3_SSSPDJHFHFZ("goodsSetInfo","searchClickBackGroup",I18nUtils.getString(R.string.sou_suo_shang_pin_dian_ji_hou_fan_hui_yuan_fen_zu),L2_SPXSSZ.key,3),//搜索商品点击后返回原分组
    L3_SFAFZSSSP("goodsSetInfo","searchWithGroup",I18nUtils.getString(R.string.shi_fou_an_fen_zu_sou_suo_shang_pin),L2_SPXSSZ.key,3),//是否按分组搜索商品
    /**
     * infoMsg with dataType 13.
     */
    L3_SPSSYCSJ("goodsSetInfo","searchProductDelayedTime",I18nUtils.getString(R.string.shang_pin_sou_suo_yan_chi_shi_jian),I18nUtils.getString(R.string.shu_zi_yue_xiao_dcha_xun_yue_kuai_ddan_jie_mian_hui_ka_dun),L2_SPXSSZ.key,13),//商品搜索延迟时间
    L3_JZHSFTLDQFZ("goodsSetInfo","orderDoneProductTypeNow",I18nUtils.getString(R.string.jie_zhang_hou_shi_fou_ting_liu_dang_qian_fen_zu),L2_SPXSSZ.key,3),//结账后是否停留当前分组


    /**
     * saveNetwork true through the six-argument int overload.
     */
    L3_ZYTPXSFS("goodsSetInfo","showImgType",I18nUtils.getString(R.string.zhu_ye_tu_pian_xian_shi_fang_shi),L2_SPXSSZ.key,10,true),//主页图片显示方式
    /**
     * saveNetwork true with dataType 5.
     */
    L3_SPMYXSLS("goodsSetInfo","goodsCount",I18nUtils.getString(R.string.shang_pin_mei_ye_xian_shi_lie_shu),L2_SPXSSZ.key,5,true),//商品每页显示列数
    L3_SPLBXSHYJ("goodsSetInfo","showMemberPrice",I18nUtils.getString(R.string.shang_pin_lie_biao_xian_shi_hui_yuan_jia),L2_SPXSSZ.key,3),//商品列表显示会员价
    L3_GWCXSHYJ("goodsSetInfo","cartShowMemberPrice",I18nUtils.getString(R.string.gou_wu_che_xian_shi_hui_yuan_jia),L2_SPXSSZ.key,3),//购物车显示会员价

    /**
     * infoMsg overload, dataType 13.
     */
    L3_SPZTSZ("goodsSetInfo","productTextSize",I18nUtils.getString(R.string.shang_pin_zi_ti_she_zhi),I18nUtils.getString(R.string.zhu_jie_mian_sheng_xiao),L2_SPXSSZ.key,13),//商品字体设置
    L3_SPZTJC("goodsSetInfo","productTextBold",I18nUtils.getString(R.string.shang_pin_zi_ti_jia_cu),L2_SPXSSZ.key,3),//商品字体加粗
    L3_XSCYFZ("goodsSetInfo","showFrequentGroup",I18nUtils.getString(R.string.show_frequent_group),L2_SPXSSZ.key,3),//显示常用分组
    /**
     * Hidden with dataType 9 under "L2_SPXSSZ". uuid "goodsSetInfofrequentProductIds".
     */
    L3_CYFZSPIDS(true,"goodsSetInfo","frequentProductIds",I18nUtils.getString(R.string.frequent_group),L2_SPXSSZ.key,9),//常用分组商品ids
    /**
     * dataType 5 with an infoMsg resource.
     */
    L3_SPFZXSGS("goodsSetInfo","productTypeCount",I18nUtils.getString(R.string.shang_pin_fen_zu_xian_shi_ge_shu),I18nUtils.getString(R.string.ke_shu_ru_yifyier),L2_SPXSSZ.key,5),//商品分组显示个数
    L3_SPFZPLFS("goodsSetInfo","productTypeOrientation",I18nUtils.getString(R.string.shang_pin_fen_zu_pai_lie_fang_shi),L2_SPXSSZ.key,10),//商品分组排列方式
    L3_SPFZZTSZ("goodsSetInfo","productTypeTextSize",I18nUtils.getString(R.string.shang_pin_fen_zu_zi_ti_she_zhi),L2_SPXSSZ.key,13),//商品分组字体设置
    L3_SPFZXSYDSPSL("goodsSetInfo","showProductTypeCartCount",I18nUtils.getString(R.string.shang_pin_fen_zu_xian_shi_yi_dian_shang_pin_shu_liang),L2_SPXSSZ.key,3),//商品分组显示已点商品数量
    L3_SPKCZTSZ("goodsSetInfo","productCountTextSize",I18nUtils.getString(R.string.shang_pin_ku_cun_zi_ti_she_zhi),L2_SPXSSZ.key,13),//商品库存字体设置
    /**
     * infoMsg overload; L3_AISBJSBCZSP below follows the same shape.
     */
    L3_KQBFSP("goodsSetInfo","enablePartProduct",I18nUtils.getString(R.string.kai_qi_bu_fen_shang_pin),I18nUtils.getString(R.string.zai_shang_pin_guan_li_li_jin_xing_pei_zhi),L2_SPXSSZ.key,3),//开启部分商品
    L3_AISBJSBCZSP("goodsSetInfo","onlyMatchWeight",I18nUtils.getString(R.string.aishi_bie_jin_shi_bie_cheng_zhong_shang_pin),I18nUtils.getString(R.string.guan_bi_hou_dsuo_you_shang_pin_dou_hui_bei_shi_bie),L2_SPXSSZ.key,3),//ai识别仅识别称重商品
    L3_SPLBXSLSC("goodsSetInfo","showTempProduct",I18nUtils.getString(R.string.shang_pin_lie_biao_xian_shi_lin_shi_cai),L2_SPXSSZ.key,3),//商品列表显示临时菜
    L3_MGFZDXSLSC("goodsSetInfo","showProductTypeTempProduct",I18nUtils.getString(R.string.mei_ge_fen_zu_dou_xian_shi_lin_shi_cai),L2_SPXSSZ.key,3),//每个分组都显示临时菜
    L3_LSSPBXSSCHXX("goodsSetInfo","hideTempProductLastInfo",I18nUtils.getString(R.string.lin_shi_shang_pin_bu_xian_shi_shang_ci_xin_xi),L2_SPXSSZ.key,3),//临时商品不显示上次信息
    L3_SYSFXSKC("goodsSetInfo","showCount",I18nUtils.getString(R.string.shang_pin_shi_fou_xian_shi_ku_cun),L2_SPXSSZ.key,3),//商品是否显示库存
    L3_SQSPZDPLDMW("goodsSetInfo","sellOutSortEnd",I18nUtils.getString(R.string.shou_qing_shang_pin_zi_dong_pai_lie_dao_mo_wei),L2_SPXSSZ.key,3),//售罄商品自动排列到末尾
    L3_SFXSSPDLX("goodsSetInfo","showProductSpecType",I18nUtils.getString(R.string.shi_fou_xian_shi_shang_pin_lei_xing),L2_SPXSSZ.key,3),//是否显示商品类型

    /**
     * keyClassName "extraSetInfo"; dataType 3 with saveNetwork false.
     */
    L3_KQFPXS("extraSetInfo","enableScreen",I18nUtils.getString(R.string.kai_qi_fu_ping_xian_shi),L2_FPSZ.key,3,false),//开启副屏显示
    /**
     * Boolean pair true,true forces dataType 3 with saveNetwork true and valDouble true.
     */
    L3_FPGGCX("extraSetInfo","onlyShowFullAd",I18nUtils.getString(R.string.fu_ping_guang_gao_chang_xian),L2_FPSZ.key,true,true),//副屏广告常显
    L3_SFKQGG("extraSetInfo","playAd",I18nUtils.getString(R.string.shi_fou_kai_qi_guang_gao),L2_FPSZ.key,true,true),//是否开启广告
    L3_FPXPDYMS("extraSetInfo","enableTicketTypeSelect",I18nUtils.getString(R.string.fu_ping_xiao_piao_da_yin_mo_shi),L2_FPSZ.key,3,false),//副屏小票打印模式
    L3_FPJXSGWC("extraSetInfo","onlyShowCartList",I18nUtils.getString(R.string.fu_ping_jin_xian_shi_gou_wu_che),L2_FPSZ.key,3,false),//副屏仅显示购物车
    L3_FPGWCBL("extraSetInfo","screenCartProgress",I18nUtils.getString(R.string.fu_ping_gou_wu_che_bi_li),L2_FPSZ.key,13,false),//副屏购物车比例
    L3_FPZSSPXQ("extraSetInfo","enableProductInfo",I18nUtils.getString(R.string.fu_ping_zhan_shi_shang_pin_xiang_qing),L2_FPSZ.key,3,false),//副屏展示商品详情
    L3_FPSMZF("extraSetInfo","enablePayQr",I18nUtils.getString(R.string.fu_ping_sao_ma_zhi_fu),L2_FPSZ.key,3,false),//副屏扫码支付
    L3_FPSPMCWDH("extraSetInfo","screenProductNameSingleLine",I18nUtils.getString(R.string.shang_pin_ming_cheng_dan_du_yi_hang),L2_FPSZ.key,3,false),//商品名称单独一行显示
    /**
     * saveNetwork true through the six-argument int overload.
     */
    L3_FPXSZDMX("extraSetInfo","enableBillDetail",I18nUtils.getString(R.string.fu_ping_xian_shi_zhang_dan_ming_xi),L2_FPSZ.key,3,true),//副屏显示账单明细
    L3_SFKQXFM("extraSetInfo","showSuctionCode",I18nUtils.getString(R.string.shi_fou_kai_qi_xi_fen_ma),L2_FPSZ.key,3,false),//是否开启吸粉码
    /**
     * dataType 13 with saveNetwork true.
     */
    L3_GGSD("extraSetInfo","picSwitchTime",I18nUtils.getString(R.string.guang_gao_su_du),L2_FPSZ.key,13,true),//广告速度
    L3_FPGWCZTDX("extraSetInfo","screenLeftTextSize",I18nUtils.getString(R.string.fu_ping_gou_wu_che_zi_ti_da_xiao),L2_FPSZ.key,13,false),//副屏购物车字体大小


    /**
     * tableSetInfo entry with infoMsg and no saveNetwork, so saveNetwork stays false. uuid
     * "tableSetInfofastOpenTable".
     */
    L3_KSKT("tableSetInfo","fastOpenTable",I18nUtils.getString(R.string.kuai_su_kai_tai),I18nUtils.getString(R.string.wu_xu_tian_xie_kai_tai_xin_xi_zhi_jie_kai_tai),L2_ZTSZ.key,3),//快速开台
    /**
     * L3_KTSC below carries its own infoMsg resource with the same structure.
     */
    L3_KTSJ("tableSetInfo","tableShowOpenTm",I18nUtils.getString(R.string.kai_tai_shi_jian),I18nUtils.getString(R.string.kai_tai_shi_jian_dkai_tai_shi_zhang_er_xuan_yi),L2_ZTSZ.key,3),//开台时间
    L3_KTSC("tableSetInfo","tableShowTmSpace",I18nUtils.getString(R.string.kai_tai_shi_zhang),I18nUtils.getString(R.string.kai_tai_shi_zhang_dkai_tai_shi_jian_er_xuan_yi),L2_ZTSZ.key,3),//开台时长
    /**
     * goodsSetInfo under "L2_CZSZ"; dataType 10 with an infoMsg.
     */
    L3_ZYCZDW("goodsSetInfo","indexWeightUnit",I18nUtils.getString(R.string.zhu_ye_cheng_zhong_dan_wei),I18nUtils.getString(R.string.qing_can_asheng_xian_aling_shou_mo_shi_you_xiao),L2_CZSZ.key,10),//主页称重单位
    L3_ZYXSCZ("goodsSetInfo","indexHomeWeight",I18nUtils.getString(R.string.zhu_ye_xian_shi_cheng_zhong),I18nUtils.getString(R.string.qing_can_aling_shou_mo_shi_you_xiao),L2_CZSZ.key,3),//主页显示称重
    /**
     * The six-argument int overload stores saveNetwork false.
     */
    L3_KQZDPZ("goodsSetInfo","enablePreWeight",I18nUtils.getString(R.string.kai_qi_zi_dong_pi_zhong),L2_CZSZ.key,3,false),//开启自动皮重
    /**
     * dataType 6 under "L2_CZSZ".
     */
    L3_ZDYPZ("goodsSetInfo","weightPreValue",I18nUtils.getString(R.string.zi_ding_yi_pi_zhong_dan_wei_bqian_ke),L2_CZSZ.key,6,false),//自定义皮重
    /**
     * Back to "L2_ZTSZ" and "tableSetInfo" after the weight entries; the parent argument decides
     * grouping.
     */
    L3_DDJE("tableSetInfo","tableShowOrderAmt",I18nUtils.getString(R.string.ding_dan_jin_e),L2_ZTSZ.key,3),//订单金额
    L3_DDRS("tableSetInfo","tableShowGuestCount",I18nUtils.getString(R.string.ding_dan_ren_shu),L2_ZTSZ.key,3),//订单人数
    L3_KTBZ("tableSetInfo","tableOpenMemo",I18nUtils.getString(R.string.kai_tai_bei_zhu),L2_ZTSZ.key,3),//开台备注
    L3_KTJSCSDHTX("tableSetInfo","timeoutAnimation",I18nUtils.getString(R.string.zhuo_tai_ji_shi_chao_shi_dong_hua_ti_xing),L2_ZTSZ.key,3),//桌台计时超时动画提醒
    /**
     * saveNetwork true, dataType 5.
     */
    L3_MHXSZTSL("tableSetInfo","showNum",I18nUtils.getString(R.string.mei_xing_xian_shi_zhuo_tai_shu_liang),L2_ZTSZ.key,5,true),//每行显示桌台数量
    L3_ZTZTFDBS("tableSetInfo","tableTextSize",I18nUtils.getString(R.string.zhuo_tai_zi_ti_fang_da_bei_shu),L2_ZTSZ.key,13,false),//桌台字体放大倍数

    /**
     * dataType 4 under "L2_ZTSZ".
     */
    L3_JCZZTMCZDY("tableSetInfo","tableEatStateTxt",I18nUtils.getString(R.string.jiu_can_zhong_zhuang_tai_ming_cheng_zi_ding_yi),L2_ZTSZ.key,4),//就餐中状态名称自定义
    L3_ZTYDGLSJQ("tableSetInfo","tableBookStart",I18nUtils.getString(R.string.zhuo_tai_yu_ding_guan_lian_shi_jian_qian),L2_ZTSZ.key,12),//桌台预订关联时间（前）
    L3_ZTYDGLSJH("tableSetInfo","tableBookEnd",I18nUtils.getString(R.string.zhuo_tai_yu_ding_guan_lian_shi_jian_hou),L2_ZTSZ.key,12),//桌台预订关联时间（后）
    /**
     * dataType 11 under "L2_ZTSZ".
     */
    L3_QYYC("tableSetInfo","hideTableAreaList",I18nUtils.getString(R.string.qu_yu_yin_zang),L2_ZTSZ.key,11),//区域隐藏


    /**
     * First leaf of "L2_DDJMSZ"; uuid "shopSetInfobtnShowPoint".
     */
    L3_XSJJFAN("shopSetInfo","btnShowPoint",I18nUtils.getString(R.string.xian_shi_jia_ji_fen_an_niu),L2_DDJMSZ.key,3,false),//显示加积分按钮
    L3_XSWMKFPAN("shopSetInfo","btnShowCellInvoice",I18nUtils.getString(R.string.xian_shi_wai_mai_kai_fa_piao_an_niu),L2_DDJMSZ.key,3,false),//显示外卖开发票按钮
    L3_XSDDKFPAN("shopSetInfo","btnShowOrderInvoice",I18nUtils.getString(R.string.xian_shi_ding_dan_kai_fa_piao_an_niu),L2_DDJMSZ.key,3,false),//显示订单开发票按钮
    /**
     * Parent "L2_GNSZ". The entries down to L3_SYXSZHMC share it.
     */
    L3_SYXSYQ("shopSetInfo","indexShowVerifyCoupon",I18nUtils.getString(R.string.shou_ye_xian_shi_yan_quan),L2_GNSZ.key,3,false),//首页显示验券按钮
    /**
     * infoMsg overload with saveNetwork false.
     */
    L3_SYSXSMF("shopSetInfo","indexShowScanPay",I18nUtils.getString(R.string.shou_ye_xian_shi_sao_ma_fu),I18nUtils.getString(R.string.kuai_jie_zhi_fu_xiao_cheng_xu_gzi_zhu_ji_de_ding_dan),L2_GNSZ.key,3,false),//首页显示扫码付
    L3_SYXSJH("shopSetInfo","indexShowCallNum",I18nUtils.getString(R.string.shou_ye_xian_shi_jiao_hao),L2_GNSZ.key,3,false),//首页显示叫号
    L3_SYXSGQ("shopSetInfo","indexShowSellout",I18nUtils.getString(R.string.shou_ye_xian_shi_gu_qing),L2_GNSZ.key,3,false),//首页显示沽清
    L3_ZYRXSP("shopSetInfo","indexShowHotProduct",I18nUtils.getString(R.string.re_xiao_shang_pin),L2_GNSZ.key,3,false),//主页开启热销商品
    L3_ZYWWMSP("shopSetInfo","indexShowNoBarcodeProduct",I18nUtils.getString(R.string.wu_ma_shang_pin),L2_GNSZ.key,3,false),//主页开启无码商品
    L3_SYXSZHMC("shopSetInfo","indexShowAccountName",I18nUtils.getString(R.string.shou_ye_xian_shi_zhang_hao_ming_cheng),L2_GNSZ.key,3,false),//首页显示账号名称

    /**
     * Seventh root, "L1_SYJSZ".
     */
    L1_SYJSZ(0, R.mipmap.new7, I18nUtils.getString(R.string.shou_yin_ji_she_zhi)),
    L2_LXMS(I18nUtils.getString(R.string.li_xian_mo_shi),L1_SYJSZ.key),
    L2_SHGLPT(I18nUtils.getString(R.string.shift_sp),L1_SYJSZ.key),
    L2_YYSZ(I18nUtils.getString(R.string.yu_yin_she_zhi),L1_SYJSZ.key),
    L2_SMSZ(I18nUtils.getString(R.string.sao_ma_she_zhi),L1_SYJSZ.key),
    /**
     * The space before the parenthesis does not change the constant name "L2_BYJ", which becomes
     * its key.
     */
    L2_BYJ (I18nUtils.getString(R.string.shift_change_cash_imprest),L1_SYJSZ.key),
    /**
     * The key "L2_YYSZ_1" differs from the key of L2_YYSZ two lines above, so children must name
     * L2_YYSZ_1.key to land in this group.
     */
    L2_YYSZ_1(I18nUtils.getString(R.string.yu_yan_she_zhi),L1_SYJSZ.key),
    /**
     * Five-argument overload; saveNetwork false.
     */
    L3_DBXJZDLXJZ("shopSetInfo","offlineCashPay",I18nUtils.getString(R.string.dan_bi_xian_jin_zi_dong_li_xian_jie_zhang),L2_LXMS.key,3),//单笔现金自动离线结账
    /**
     * baseSetInfo under "L2_SHGLPT"; uuid "baseSetInfohideSpMenu".
     */
    L3_YCSHGLPTRK("baseSetInfo","hideSpMenu",I18nUtils.getString(R.string.yin_zang_shang_hu_guan_li_ping_tai_ru_kou),L2_SHGLPT.key,3,false),//隐藏商户管理平台入口
    /**
     * Parent "L2_YYSZ", not "L2_YYSZ_1"; dataType 10.
     */
    L3_YYBXZ("shopSetInfo","soundType",I18nUtils.getString(R.string.yu_yin_bao_xuan_ze),L2_YYSZ.key,10),

    L3_JEYYBB("shopSetInfo","moneyVoicePlay",I18nUtils.getString(R.string.jin_e_yu_yin_bo_bao),L2_YYSZ.key,3,false),
    L3_XCXXDDYYBB("shopSetInfo","newOrderVoicePlay",I18nUtils.getString(R.string.xiao_cheng_xu_xin_ding_dan_yu_yin_bo_bao),L2_YYSZ.key,3,false),
    L3_DCBPBDCXDDYYBB("shopSetInfo","padOrderVoicePlay",I18nUtils.getString(R.string.dian_can_bao_gping_ban_dian_can_xin_ding_dan_yu_yin_bo_bao),L2_YYSZ.key,3,false),
    L3_KTDDYYBB("shopSetInfo","tkOrderVoicePlay",I18nUtils.getString(R.string.tai_ka_ding_dan_yu_yin_bo_bao),L2_YYSZ.key,3,false),
    L3_SMZFTSFKM("shopSetInfo","scanShowBarCodeVoice",I18nUtils.getString(R.string.sao_ma_zhi_fu_ti_shi_fu_kuan_ma),L2_YYSZ.key,3,false),
    L3_WWLYYTX("shopSetInfo","noNetworkVoicePlay",I18nUtils.getString(R.string.wu_wang_luo_yu_yin_ti_shi),L2_YYSZ.key,3,false),
    L3_KQQCQZYY("shopSetInfo","autoCallPrefix",I18nUtils.getString(R.string.kai_qi_qu_can_qian_zhui_yin_le),L2_YYSZ.key,3,false),
    L3_SMWSPYYTX("shopSetInfo","noProductCall",I18nUtils.getString(R.string.sao_ma_wu_shang_pin_yu_yin_ti_xing),L2_YYSZ.key,3,false),
    /**
     * infoMsg overload with saveNetwork false.
     */
    L3_WMZDQRCC("shopSetInfo","autoOutFood",I18nUtils.getString(R.string.wai_mai_zi_dong_que_ren_chu_can),I18nUtils.getString(R.string.jiao_hao_huo_yi_qu_can_hou_dzi_dong_jiang_wai_mai_ding_dan_biao_ji_wei_yi_chu_can),L2_YYSZ.key,3,false),
    /**
     * saveNetwork true, dataType 10.
     */
    L3_HJYYQCSZ("shopSetInfo","autoCallMsg",I18nUtils.getString(R.string.hu_jiao_qu_can_yu_yin_she_zhi),L2_YYSZ.key,10,true),//呼叫取餐语音设置
    /**
     * saveNetwork true, dataType 12. The customer-call count below passes false.
     */
    L3_HJYYQCCS("shopSetInfo","autoCallNum",I18nUtils.getString(R.string.hu_jiao_qu_can_ci_shu),L2_YYSZ.key,12,true),//呼叫取餐次数
    L3_GKHJFWBBCS("shopSetInfo","customerCallNum",I18nUtils.getString(R.string.gu_ke_hu_jiao_fu_wu_bo_bao_ci_shu),L2_YYSZ.key,12,false),//顾客呼叫服务播报次数
    /**
     * Under "L2_BYJ": infoMsg, dataType 3, saveNetwork true.
     */
    L3_KQBYJGN("baseSetInfo","prettyCashMark",I18nUtils.getString(R.string.kai_qi_bei_yong_jin_gong_neng),I18nUtils.getString(R.string.zhong_xin_deng_lu_hou_sheng_xiao),L2_BYJ.key,3,true),//开启备用金功能
    /**
     * Six arguments ending in an int take the infoMsg overload without saveNetwork, so saveNetwork
     * stays false.
     */
    L3_BYJZDKQX("baseSetInfo","prettyCashOpenBox",I18nUtils.getString(R.string.zi_dong_kai_qian_xiang),I18nUtils.getString(R.string.kai_qi_bei_yong_jin_gong_neng_hou_ddang_you_bei_yong_jin_shi_dhui_zi_dong_da_kai_qian_xiang),L2_BYJ.key,3),//自动开钱箱

    /**
     * Empty key falls back to the name. Traced: key "L3_YYSZ", uuid "shopSetInfoL3_YYSZ", parent
     * "L2_YYSZ_1", dataType 2.
     */
    L3_YYSZ("shopSetInfo","",I18nUtils.getString(R.string.xuan_ze_yu_yan),L2_YYSZ_1.key,2,false),//选择语言

    /**
     * Parent "L2_YYSZ_1"; uuid "shopSetInfoproductShowMultiLanguage".
     */
    L3_SPSYXS("shopSetInfo","productShowMultiLanguage",I18nUtils.getString(R.string.shang_pin_shuang_yu_xian_shi),L2_YYSZ_1.key,3,false),//商品双语显示
    L3_SPFYYSZ("shopSetInfo","productSubLanguage",I18nUtils.getString(R.string.shang_pin_fu_yu_yan_she_zhi),L2_YYSZ_1.key,10,false),//商品副语言设置

    L3_HCSYDY("shopSetInfo","backTicketShowMultiLanguage", I18nUtils.getString(R.string.hou_chu_shuang_yu_da_yin),L2_YYSZ_1.key,3,false),//后厨双语打印
    /**
     * infoMsg overload with saveNetwork false. The other language-choice entries below pass the
     * same infoMsg resource.
     */
    L3_HCYYSZ("shopSetInfo","backTicketLanguage", I18nUtils.getString(R.string.hou_chu_yu_yan_she_zhi),I18nUtils.getString(R.string.wei_pei_zhi_dui_ying_yu_yan_shi_hui_xian_shi_yuan_ming_cheng),L2_YYSZ_1.key,10,false),//后厨语言设置
    L3_HCFYYSZ("shopSetInfo","backTicketSubLanguage", I18nUtils.getString(R.string.hou_chu_fu_yu_yan_she_zhi),I18nUtils.getString(R.string.wei_pei_zhi_dui_ying_yu_yan_shi_hui_xian_shi_yuan_ming_cheng),L2_YYSZ_1.key,10,false),//后厨副语言设置
    /**
     * A group declared after many leaves. This is allowed because its only child, on the next
     * line, comes after it; a child placed above would fail as a forward reference.
     */
    L2_ZDHFGQ(I18nUtils.getString(R.string.zi_dong_hui_fu_gu_qing),L1_SYJSZ.key),
    /**
     * uuid "baseSetInfoautoRecoverSellOut" under "L2_ZDHFGQ".
     */
    L3_ZDHFGQ("baseSetInfo","autoRecoverSellOut",I18nUtils.getString(R.string.zi_dong_hui_fu_gu_qing),L2_ZDHFGQ.key,3,false),//自动恢复沽清


    /**
     * Back under "L2_YYSZ_1" after the L2_ZDHFGQ pair; position does not change the parent.
     */
    L3_KDSYDY("shopSetInfo","customerTicketShowMultiLanguage", I18nUtils.getString(R.string.ke_dan_shuang_yu_da_yin),L2_YYSZ_1.key,3,false),//客单双语打印
    L3_KDYYSZ("shopSetInfo","customerTicketLanguage", I18nUtils.getString(R.string.ke_dan_yu_yan_she_zhi),I18nUtils.getString(R.string.wei_pei_zhi_dui_ying_yu_yan_shi_hui_xian_shi_yuan_ming_cheng),L2_YYSZ_1.key,10,false),//客单语言设置
    L3_KDFYYSZ("shopSetInfo","customerTicketSubLanguage", I18nUtils.getString(R.string.ke_dan_fu_yu_yan_she_zhi),I18nUtils.getString(R.string.wei_pei_zhi_dui_ying_yu_yan_shi_hui_xian_shi_yuan_ming_cheng),L2_YYSZ_1.key,10,false),//客单副语言设置

    /**
     * Same group "L2_YYSZ_1"; uuid "shopSetInfoticketShowMultiLanguage".
     */
    L3_XPSYDY("shopSetInfo","ticketShowMultiLanguage", I18nUtils.getString(R.string.xiao_piao_shuang_yu_da_yin),L2_YYSZ_1.key,3,false),//小票双语打印
    L3_XPYYSZ("shopSetInfo","ticketLanguage", I18nUtils.getString(R.string.xiao_piao_yu_yan_she_zhi),I18nUtils.getString(R.string.wei_pei_zhi_dui_ying_yu_yan_shi_hui_xian_shi_yuan_ming_cheng),L2_YYSZ_1.key,10,false),//小票语言设置
    L3_XPFYYSZ("shopSetInfo","ticketSubLanguage", I18nUtils.getString(R.string.xiao_piao_fu_yu_yan_she_zhi),I18nUtils.getString(R.string.wei_pei_zhi_dui_ying_yu_yan_shi_hui_xian_shi_yuan_ming_cheng),L2_YYSZ_1.key,10,false),//小票副语言设置


    /**
     * Parent "L2_SMSZ"; infoMsg overload with saveNetwork false.
     */
    L3_YQJMSMHZDYQ("baseSetInfo","scanCouponAutoVerity",I18nUtils.getString(R.string.yan_quan_jie_mian_sao_ma_hou_zi_dong_yan_quan),I18nUtils.getString(R.string.zhi_chi_dou_yin_amei_tuan_sao_ma_hou_li_ji_yan_quan),L2_SMSZ.key,3,false),//验券界面扫码后自动验券
    /**
     * uuid "baseSetInfoenableIndexMoreScan", with its own infoMsg resource.
     */
    L3_KQMS("baseSetInfo","enableIndexMoreScan",I18nUtils.getString(R.string.kai_qi_mang_sao),I18nUtils.getString(R.string.shou_ye_sao_ma_zi_dong_shi_bie_tuan_gou_yan_quan_gjiao_hao_ghu_jiao_qu_can_gwai_mai_chu_can_gzi_zhu_can_tui_ya_jin),L2_SMSZ.key,3,false),//开启盲扫


    /**
     * Eighth root, "L1_ZHXX". Its single group follows.
     */
    L1_ZHXX(0, R.mipmap.new9, I18nUtils.getString(R.string.zhang_hao_xin_xi)),
    L2_ZHXQ(I18nUtils.getString(R.string.zhang_hao_xiang_qing),L1_ZHXX.key),

    /**
     * Ninth root. L2_GYWM below reuses its title resource, but the keys "L1_GYWM" and "L2_GYWM"
     * differ.
     */
    L1_GYWM(0, R.mipmap.new10, I18nUtils.getString(R.string.guan_yu_wo_men)),
    L2_GYWM(I18nUtils.getString(R.string.guan_yu_wo_men),L1_GYWM.key),
    /**
     * Hidden with explicit dataType 0, declared well after its parent group "L2_MDJDSZ"; a
     * backward reference like this is always allowed.
     */
    L3_DJSFKTK(true,"shopSetInfo","orderRefundMark",I18nUtils.getString(R.string.ding_dan_shi_fou_ke_tui_kuan),L2_MDJDSZ.key,0),

    /**
     * Lower-case constant names. Here the explicit key equals the name: key "singleLowestState",
     * keyClassName "cashierDis", uuid "cashierDissingleLowestState", hidden, dataType 3.
     */
    singleLowestState(true,"cashierDis","singleLowestState",I18nUtils.getString(R.string.dan_pin_zui_di_zhe_kou_kai_guan),L2_KSJZSZ.key,3),//单品最低折扣开关
    singleLimitState(true,"cashierDis","singleLimitState",I18nUtils.getString(R.string.dan_pin_zhe_kou_xian_e_kai_guan),L2_KSJZSZ.key,3),//单品折扣限额开关

    /**
     * dataType 5, while the matching lowest-discount value below uses 6.
     */
    singleLimitDis(true,"cashierDis","singleLimitDis",I18nUtils.getString(R.string.dan_pin_zhe_kou_xian_e),L2_KSJZSZ.key,5),//单品折扣限额
    singleLowestDis(true,"cashierDis","singleLowestDis",I18nUtils.getString(R.string.dan_pin_zui_di_zhe_kou),L2_KSJZSZ.key,6),//单品最低折扣

    /**
     * Same shape as singleLowestState: hidden, "cashierDis", dataType 3, parent "L2_KSJZSZ".
     */
    lowestState(true,"cashierDis","lowestState",I18nUtils.getString(R.string.zui_di_zhe_kou_kai_guan),L2_KSJZSZ.key,3),//最低折扣开关
    limitState(true,"cashierDis","limitState",I18nUtils.getString(R.string.zhe_kou_xian_e_kai_guan),L2_KSJZSZ.key,3),//折扣限额开关

    /**
     * dataType 5; lowestDis below uses 6.
     */
    limitDis(true,"cashierDis","limitDis",I18nUtils.getString(R.string.zhe_kou_xian_e),L2_KSJZSZ.key,5),//折扣限额
    lowestDis(true,"cashierDis","lowestDis",I18nUtils.getString(R.string.zui_di_zhe_kou),L2_KSJZSZ.key,6),//最低折扣

    /**
     * The semicolon closes the constant list. The hidden overload without dataType leaves it at 0,
     * with parent "L2_GYWM" and uuid "shopSetInfoappLogShow".
     */
    L3_DEBUG(true, "shopSetInfo", "appLogShow", I18nUtils.getString(R.string.pei_zhi_ri_zhi_shu_chu), L2_GYWM.key);//配置日志输出

    /**
     * Set only by the root constructor; every other entry keeps 0.
     */
    public int icon = 0;
    /**
     * Resolved through I18nUtils during class initialization and stored as a plain string, so it
     * does not follow a later language switch unless something reassigns this public field.
     */
    public String title;
    /**
     * For roots and groups this is the constant name. For leaves it is keyClassName followed by
     * key, e.g. "shopSetInfo" + "eatInState" gives "shopSetInfoeatInState".
     */
    public String uuid = "";
    /**
     * Every constructor assigns name() here, so the "" default never survives. The key fallback
     * reads this field, so it must be set first.
     */
    public String pinyin="";
    /**
     * For roots this is the root's own key; for groups, a root's key; for leaves, a group's key.
     * Every constructor overwrites the "" default.
     */
    public String parentKey= "";
    /**
     * Left "" on roots and groups. Leaves set it and it becomes the uuid prefix.
     */
    public String keyClassName= "";
    /**
     * Roots and groups use their name. Leaves use the given key, or the name when the given key is
     * empty.
     */
    public String key= "";
    /**
     * Roots get 1, groups 0, and leaves the passed code. The boolean-pair overloads fix it at 3,
     * and hidden entries built without it stay 0. No other constant here passes 1.
     */
    public int dataType = 0;
    /**
     * The root constructor stores its first argument (0 for every root); all other entries stay
     * -1.
     */
    public int level = -1;
    /**
     * Set only by the two hidden overloads; all other entries keep false.
     */
    public boolean hide = false;
    /**
     * Set only by overloads that take a saveNetwork boolean; the hidden overloads write false
     * explicitly.
     */
    public boolean saveNetwork = false;
    /**
     * Written only by the two boolean-pair overloads; every other entry keeps true.
     */
    public boolean valDouble = true;
    /**
     * Written only by overloads that take an infoMsg argument; other entries leave it null. A few
     * pass "", which yields an empty, non-null string.
     */
    public String infoMsg;
    /**
     * Root constructor: the name fills uuid, pinyin, key and parentKey, so a root is its own
     * parent. It stores icon and level and sets dataType to 1, the value that separates roots from
     * groups, which keep 0.
     */
    SettingKey(int level,int icon,String title){
        this.uuid = name();
        this.pinyin = name();
        this.key = name();
        this.parentKey = name();
        this.icon = icon;
        this.title = title;
        this.level = level;
        this.dataType = 1;
    }
    /**
     * Group constructor: the name fills uuid, pinyin and key, and parentKey comes from a root's
     * key. level, dataType, icon and keyClassName keep their defaults (-1, 0, 0, "").
     */
    SettingKey(String title,String parentKey){
        this.uuid = name();
        this.pinyin = name();
        this.key = name();
        this.parentKey = parentKey;
        this.title = title;
    }
    /**
     * Leaf constructor with a dataType. saveNetwork, hide and valDouble keep their defaults
     * (false, false, true) and infoMsg stays null.
     */
    SettingKey(String keyClassName,String key,String title,String parentKey,int dataType){
        // Must come before the key fallback on 512, which reads pinyin. Moved after it, the
        // fallback would read the field's initial "".
        this.pinyin = name();
        this.keyClassName=keyClassName;
        // An empty key falls back to the name: for L3_HCDYTS, "" becomes "L3_HCDYTS". A null key
        // would throw NullPointerException here and abort loading of the whole enum.
        this.key=key.length()>0?key:pinyin;
        this.title = title;
        this.dataType = dataType;
        this.parentKey = parentKey;
        // Runs after key is settled, so the fallback value is included. With keyClassName
        // "shopSetInfo" and key "" on constant L3_YYSZ, uuid becomes "shopSetInfoL3_YYSZ".
        uuid=keyClassName+this.key;
    }

    /**
     * Same as the five-argument leaf constructor, but it also stores the caller's saveNetwork
     * flag.
     */
    SettingKey(String keyClassName,String key,String title,String parentKey,int dataType,boolean saveNetwork){
        this.pinyin = name();
        this.keyClassName=keyClassName;
        // The same empty-key fallback; pinyin was assigned on the line above.
        this.key=key.length()>0?key:pinyin;
        this.title = title;
        this.parentKey = parentKey;
        this.dataType = dataType;
        this.saveNetwork = saveNetwork;
        // Computed last so it uses the final key.
        uuid=keyClassName+this.key;
    }

    /**
     * Leaf constructor with infoMsg and a dataType but no saveNetwork, which stays false. Used by
     * entries such as L3_WLDYJSYJRXMS and L3_BYJZDKQX.
     */
    SettingKey(String keyClassName,String key,String title,String infoMsg,String parentKey,int dataType){
        this.keyClassName=keyClassName;
        // Assigned before 535 reads it for the fallback; keyClassName ahead of it does not matter
        // for this order.
        this.pinyin = name();
        this.title = title;
        this.infoMsg = infoMsg;
        this.key=key.length()>0?key:pinyin;
        this.dataType = dataType;
        this.parentKey = parentKey;
        // Built from keyClassName and the key settled on 535.
        uuid=keyClassName+this.key;
    }

    /**
     * Leaf constructor with infoMsg, dataType and saveNetwork. Passing "" as infoMsg, as
     * L3_GWCKDBFB does, stores an empty string rather than null.
     */
    SettingKey(String keyClassName,String key,String title,String infoMsg,String parentKey,int dataType,boolean saveNetwork){
        this.pinyin = name();
        this.keyClassName=keyClassName;
        this.key=key.length()>0?key:pinyin;
        this.title = title;
        this.infoMsg = infoMsg;
        this.parentKey = parentKey;
        this.dataType = dataType;
        this.saveNetwork = saveNetwork;
        // Same uuid rule as the other leaf constructors.
        uuid=keyClassName+this.key;
    }

    /**
     * Leaf constructor with infoMsg and two booleans. dataType is fixed at 3 instead of taken from
     * an argument. The first boolean is saveNetwork, the second valDouble, so L3_WCXDDZDJD ends
     * with saveNetwork true and valDouble false.
     */
    SettingKey(String keyClassName,String key,String title,String infoMsg,String parentKey,boolean saveNetwork,boolean valDouble){
        this.pinyin = name();
        this.keyClassName=keyClassName;
        this.key=key.length()>0?key:pinyin;
        this.title = title;
        this.infoMsg = infoMsg;
        this.parentKey = parentKey;
        // Fixed value, the same code that many entries pass explicitly through the int overloads.
        this.dataType = 3;
        this.saveNetwork = saveNetwork;
        this.valDouble = valDouble;
        uuid=keyClassName+this.key;
    }

    /**
     * Boolean-pair constructor without infoMsg; it also forces dataType to 3. It is chosen over
     * the int overloads only when the last two arguments are both boolean, as in L3_FPGWCZ-style
     * true,true entries like L3_FPGGCX.
     */
    SettingKey(String keyClassName,String key,String title,String parentKey,boolean saveNetwork,boolean valDouble){
        this.pinyin = name();
        this.keyClassName=keyClassName;
        this.key=key.length()>0?key:pinyin;
        this.title = title;
        this.parentKey = parentKey;
        this.dataType = 3;
        this.saveNetwork = saveNetwork;
        this.valDouble = valDouble;
        // Same uuid rule; e.g. "extraSetInfo" + "playAd" gives "extraSetInfoplayAd".
        uuid=keyClassName+this.key;
    }

    /**
     * Hidden-entry constructor without a dataType, so dataType stays 0 and valDouble true. Such
     * entries share level -1 and dataType 0 with groups, and differ from them through
     * keyClassName, which only leaf constructors set.
     */
    SettingKey(boolean hide,String keyClassName,String key,String title,String parentKey){
        this.pinyin = name();
        this.keyClassName=keyClassName;
        this.key=key.length()>0?key:pinyin;
        this.title = title;
        this.parentKey = parentKey;
        // This overload takes no saveNetwork argument, so hidden entries built here always end
        // with false.
        this.saveNetwork = false;
        this.hide = hide;
        uuid=keyClassName+this.key;
    }

    /**
     * Hidden-entry constructor that also stores dataType; e.g. L3_KXPBTL gets hide true and
     * dataType 5.
     */
    SettingKey(boolean hide,String keyClassName,String key,String title,String parentKey,int dataType){
        this.pinyin = name();
        this.keyClassName=keyClassName;
        this.key=key.length()>0?key:pinyin;
        this.title = title;
        this.parentKey = parentKey;
        // As in the other hidden overload, saveNetwork always ends false here.
        this.saveNetwork = false;
        this.hide = hide;
        uuid=keyClassName+this.key;
        // Written after uuid; uuid does not depend on dataType, so the order has no effect.
        this.dataType = dataType;
    }
}
