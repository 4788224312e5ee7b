/*
 * Builds the in-app change history as a list of AppLog entries. Each entry is made from a
 * version-like string, a digit string and a block of localized text. buildLogList creates a fresh
 * list on every call and appends 37 entries, from "2.4.0" down to "2.0.0", so the list order is
 * exactly the order of the add calls. The fifteen newest entries carry their text inline and
 * choose between a Chinese and an English raw string through biLang. The twenty-two older entries
 * instead join string resources fetched through I18nUtils.getString. Either way, the language is
 * settled while the list is built, so the returned texts stay in whatever locale was active at
 * that call.
 */
package com.talvatia.pay.kds.model

import com.talvatia.pay.kds.R
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.translate.I18nUtils.getString

/**
 * A singleton with no fields and no state. buildLogList needs no setup and can be called any
 * number of times, and every call repeats all locale checks and resource lookups.
 */
object AppLogData {

    // Picks the Chinese text for a Chinese locale, the English text otherwise
    private fun biLang(cn: String, en: String): String {
        // Both parameters are ordinary Strings, so the caller has already built both texts before
        // this check runs; only the choice happens here. Whenever isChineseLocale() returns false,
        // en comes back. When it returns true, cn comes back unchanged, with no trimming or
        // joining.
        return if (!I18nUtils.isChineseLocale()) en else cn
    }

    /**
     * Returns the full change history, newest entry first: index 0 holds "2.4.0" and index 36
     * holds "2.0.0". Nothing is cached. A caller that keeps the returned list keeps the texts of
     * the locale active when it was built, and must call again to pick up a later locale switch.
     */
    fun buildLogList(): List<AppLog> {
        // Filled in place by the add calls below and handed back typed as List, so callers see no
        // add or remove methods. A new entry goes in by inserting another add call at the position
        // matching its version, normally just above the current first one.
        val logList = mutableListOf<AppLog>()
        // Entries from here through "2.2.2" keep their text inline. The raw strings use neither
        // trimIndent nor trimMargin, so every character between the triple quotes is kept,
        // including newlines. That is why the continuation lines start at column zero; indenting
        // them would put leading spaces into the displayed text. A lone double quote inside, such
        // as around "Hide unconfirmed weighed items", needs no escaping, because only three quotes
        // in a row end a raw string.
        logList.add(
            AppLog(
                "2.4.0",
                "20260921", biLang(
                        """【新增功能】
1.支持称重模式；
2.全局设置增加“未确认称重商品不显示”；
3.支持弹框确认二次划菜。
【优化】
1.普通商品(goodsNumber > 1)也支持频繁/偶尔批量划菜；
2.后厨大屏模式-优化整桌上菜状态显示；
3.优化泳道-“合并商品”模式。"""
                    , """[New]
1. Support weighing mode;
2. Global settings: add "Hide unconfirmed weighed items";
3. Support a confirmation dialog for the second mark-off.
[Optimized]
1. Regular items (goodsNumber > 1) also support frequent/occasional batch mark-off;
2. Kitchen display mode: optimized the full-table serving status display;
3. Optimized the lane mode "Merge items" view."""))
        )
        // Single-item notes still go through biLang. With a Chinese locale this entry's text is
        // the one-line Chinese literal; otherwise it is "1. Optimized lane mode.". Neither literal
        // contains a newline.
        logList.add(
            AppLog(
                "2.3.9", "20260904", biLang(
                                """1.优化泳道模式。"""
                    , """1. Optimized lane mode."""))
        )
        // Only one of the two literals ever reaches AppLog, so a change to a note has to be made
        // in both arguments, or readers in the two locales see different lists. Here both sides
        // hold four numbered lines in the same order.
        logList.add(
            AppLog(
                "2.3.8", "20260820", biLang(
                                """1.适配做法一切划菜码；
2.退菜/撤单弹框优化：显示退菜原因，多菜品合并；
3.菜品模式-合并商品卡片相同备注、做法直接展示（需关闭“不区分备注合并相同菜品”开关，做法同理）；
4.支持接收 Android 主机广播，直接连接主机。"""
                    , """1. Adapted per-serving mark-off codes for cooking methods;
2. Return/cancel dialog optimized: shows the return reason and merges multiple dishes;
3. Dish mode - merged item cards: identical remarks/preparations are shown directly (requires the "merge same dish ignoring remarks" switch to be OFF; same for preparations);
4. Support receiving Android host broadcasts to connect to the host directly."""))
        )
        // The section headers inside the text are plain characters of the literal, not markup read
        // by this code. The Chinese side uses 【】 and the English side uses [] for the same two
        // sections.
        logList.add(
            AppLog(
                "2.3.7", "20260810", biLang(
                                """【新增功能】
1.支持查看退菜记录（收银机需最新版本）；
2.撤单支持提醒（需退菜通知开关打开）；
3.有配菜、制作、传菜多工序场景，菜品到当前工序也支持语音播报；
4.总档口仅控制当前绑定档口/分组下的菜品。
【优化】
1.菜品标准大、中卡片时间显示加个标识，防止和单位混淆；
2.主页面清空订单按钮移到个人中心页面（防止误触）。"""
                    , """[New]
1. Support viewing dish-return records (cashier must be the latest version);
2. Order-cancellation alerts (requires the dish-return notification switch to be ON);
3. For multi-stage scenarios (prep / production / delivery), voice announcement is supported when a dish reaches the current stage;
4. "All stations" now only controls dishes under the currently bound station/group.
[Optimized]
1. Standard large/medium dish cards: added a marker to the time display to avoid confusion with units;
2. Moved the "Clear orders" button from the main page to the Personal Center (to prevent accidental taps)."""))
        )
        // Version numbers written inside the note text, such as the cashier requirements here, are
        // display text only; nothing in this file parses or compares them.
        logList.add(
            AppLog(
                "2.3.6", "20260730", biLang(
                                """【新增功能】
1.支持配菜、制作工序划菜出小票，设置中开关控制（收银机版本需 Android v7.1.3，win v5.9.4）。
【优化】
1.设置调整：USB 打印机设置从转菜设置移到全局设置里；
2.兼容 Android 收银机套餐等叫；
3.KDS 连接 win 收银机只能连接主收银机（win 5.9.2 以上）。"""
                    , """[New]
1. Support printing receipts when marking dishes at the prep/production stages, controlled by a switch in settings (cashier version required: Android v7.1.3, Win v5.9.4).
[Optimized]
1. Settings adjusted: moved USB printer settings from delivery settings to global settings;
2. Compatible with Android cashier set-meal on-hold;
3. When connecting to a Win cashier, KDS can only connect to the master cashier (Win 5.9.2 or above)."""))
        )
        // Eight items split across two headed sections. The argument order inside AppLog is the
        // same as in every other entry: version-like string, digit string, then text.
        logList.add(
            AppLog(
                "2.3.5", "20260707", biLang(
                                """【新增需求】
1.扫码划菜支持一份一切划菜码（收银机端需 Android v7.1.1，win v5.9.4）；
2.支持小票按图片打印；
3.适配后厨出品报表改动（Android v7.1.1 支持，win 端后续支持）。
【优化】
1.商品多语言适配 win 端；
2.提高订单量大时程序稳定性：优化订单模式刷新闪屏问题、减少订单解析与界面刷新逻辑、内存优化；
3.三方外卖预计送达时间显示，兼容 win 端；
4.标准模式小卡片场景，优化划菜时合并菜品选中问题；
5.适配套餐子商品催菜、叫起、等叫场景。"""
                    , """[New]
1. Scan-to-mark supports per-serving cut mark-off codes (cashier required: Android v7.1.1, Win v5.9.4);
2. Support printing receipts as images;
3. Adapted to kitchen production report changes (supported on Android v7.1.1; Win to follow).
[Optimized]
1. Item multi-language adapted for Win;
2. Improved stability under high order volume: fixed order-mode refresh flicker, reduced order parsing and UI refresh logic, memory optimization;
3. Third-party delivery ETA display, compatible with Win;
4. Standard-mode small cards: optimized the selection issue of merged dishes when marking off;
5. Adapted rush / call-up / on-hold scenarios for set-meal sub-items."""))
        )
        // A single-line raw string: with no newline inside the quotes, the entry text is one line
        // in either locale.
        logList.add(
            AppLog(
                "2.3.4", "20260626", biLang(
                                """1.固定键盘支持键盘样式选择：极简样式、26 键样式。"""
                    , """1. Fixed keyboard supports style selection: minimalist and 26-key styles."""))
        )
        // Each entry is a separate AppLog construction with no shared state, so removing or moving
        // one add call changes only that entry's presence or position in the returned list.
        logList.add(
            AppLog(
                "2.3.3", "20260618", biLang(
                                """1.优化大量订单显示。"""
                    , """1. Optimized the display of a large number of orders."""))
        )
        logList.add(
            AppLog(
                "2.3.2", "20260610", biLang(
                                """1.支持商品多语言。"""
                    , """1. Support item multi-language."""))
        )
        logList.add(
            AppLog(
                "2.3.1", "20260605", biLang(
                                """1.支持设置划菜单打印张数；
2.主界面、全局设置只是设置订单显示范围；
3.超时菜品划菜可以不出单，开关控制；
4.优化称重商品修改数量；
5.一些国际化改动。"""
                    , """1. Support setting the number of printed mark-off tickets;
2. On the main screen, global settings only define the order display range;
3. Overdue dishes can be marked off without printing a ticket, controlled by a switch;
4. Optimized quantity editing for weighed items;
5. Some internationalization changes."""))
        )
        // Ten items in one section without headers, so the text alone decides how the entry reads.
        // The two literals list the same ten items in the same order.
        logList.add(
            AppLog(
                "2.3.0", "20260506", biLang(
                                """1.菜品展示模板：泳道模式下字体太小支持调整 5-40；
2.订单模式支持点标题栏展示订单菜品，可以选择划菜；
3.支持等叫菜品划菜，全局设置中开关控制；
4.退菜提醒弹框倒计时时间支持配置，设置 0 时弹框自动不消失；
5.固定键盘支持顶部显示/底部显示；
6.支持自定义订单来源颜色；
7.KDS+USB 打印划菜单，订单新增 printJson 字段（收银机适配版本：Android 7.0.7，win 5.8.9）；
8.支持菜品状态颜色设置，按排序展示状态；
9.订单模式，菜品-标准模式支持自定义列；
10.其他优化：兼容 win 后厨单划菜码；未连接主收银机弹框提示；优化网络抖动 websocket 服务未启动情况。"""
                    , """1. Dish display template: lane-mode font size can now be adjusted from 5 to 40;
2. Order mode: tap the title bar to show order dishes and select dishes to mark off;
3. Support marking off on-hold dishes, controlled by a switch in global settings;
4. The return-dish reminder dialog countdown is configurable; set to 0 to keep it from auto-dismissing;
5. Fixed keyboard supports top/bottom display;
6. Support customizing order-source colors;
7. KDS + USB mark-off ticket printing: added the printJson field to orders (cashier version required: Android 7.0.7, Win 5.8.9);
8. Support dish status color settings, displaying status by sort order;
9. Order mode, dishes - standard mode supports custom columns;
10. Other optimizations: compatible with Win kitchen mark-off codes; alert dialog when the master cashier is not connected; improved handling of network jitter when the WebSocket service is not started."""))
        )
        logList.add(
            AppLog(
                "2.2.7", "20260325", biLang(
                                """1.仅选“传菜”工序，支持“全档口”开关（显示所有 KDS 绑定的菜品）；
2.分批划菜支持每次只划一道菜；
3.订单模式-已完成按最新划菜时间排序；
4.适配打包新字段。"""
                    , """1. When only the "Delivery" stage is selected, support the "All stations" switch (shows all dishes bound to KDS);
2. Batch mark-off supports marking only one dish at a time;
3. Order mode - Completed: sorted by the latest mark-off time;
4. Adapted to new takeout/packing fields."""))
        )
        logList.add(
            AppLog(
                "2.2.6", "20260309", biLang(
                                """1.优化已知问题。"""
                    , """1. Optimized known issues."""))
        )
        logList.add(
            AppLog(
                "2.2.5", "20260303", biLang(
                                """1.主界面支持搜索商品功能，支持固定键盘（开关控制）；
2.三方外卖预定单-新加标签显示，显示预定时间；
3.个人中心显示主机设备信息；
4.同时下单商品，订单模式-支持按商品序号(goodsSn)排序；
5.支持图片打印，设置新增打印宽度、图片打印开关；
6.菜品模式支持固定商品，设置界面配置；
7.优化已知问题。"""
                    , """1. Main screen supports item search, with a fixed keyboard (switch-controlled);
2. Third-party delivery reservation orders: a new tag shows the reservation time;
3. Personal Center shows host device info;
4. For items ordered at the same time, order mode supports sorting by item number (goodsSn);
5. Support image printing; settings add print width and an image-printing switch;
6. Dish mode supports pinned items, configured in settings;
7. Optimized known issues."""))
        )
        // Last inline entry. From the next add call on, text is built from resources instead of
        // literals passed to biLang.
        logList.add(
            AppLog(
                "2.2.2", "20251008", biLang(
                                """1.KDS 支持 USB 打印划菜单，传菜设置中添加打印机（收银机端需 Android 智能版 7.0.0，win 端后续支持）；
2.基础设置-新增导航栏内容设置；
3.基础设置-新增导航栏展开/收起设置；
4.先付订单菜品时间显示从支付时间算起；
5.新增日志打印接口-KDS 日志信息-打印主机划菜数据；
6.沽清界面不显示原材料分组及原材料商品；
7.大屏 43 寸屏幕显示适配；
8.(Android 智能版)首页-打印机入口新增 KDS 管理；
9.(Android 智能版)收银机支持推送打印内容给 KDS，接口补偿未送达的消息；
10.(Android 智能版)KDS 绑定打印机 IP 支持上送。"""
                    , """1. KDS supports USB printing of mark-off tickets; add printers in delivery settings (cashier required: Android Smart Edition 7.0.0; Win to follow);
2. Basic settings: added navigation-bar content settings;
3. Basic settings: added navigation-bar expand/collapse settings;
4. Prepaid orders: dish time is now counted from the payment time;
5. Added a log-printing interface: KDS log info - print host mark-off data;
6. The sold-out screen no longer shows raw-material groups and raw-material items;
7. Adapted display for 43-inch large screens;
8. (Android Smart Edition) Home - printer entry: added KDS management;
9. (Android Smart Edition) The cashier can push print content to KDS; the interface compensates for undelivered messages;
10. (Android Smart Edition) Support uploading the IP of printers bound to KDS."""))
        )
        // From here to the end, each text is built by joining string resources with +, which
        // inserts nothing between the parts, so any spacing or line break between items has to be
        // part of each resource's own content. Language choice moves from biLang to the resource
        // lookup done through I18nUtils.getString. Every getString call runs during buildLogList,
        // so the resources are read again on each call.
        logList.add(
            AppLog(
                "2.2.1",
                "202511200",
                getString(R.string.yiding_dan_tui_song_zhong_lian_you_hua_cn) +
                        getString(R.string.erhou_chu_da_ping_cai_pin_shu_liang_xian_shi_gen_ju_bang_ding_de_dang_kou_kong_zhi_cn) +
                        getString(R.string.sanqi_ta_duan_pi_liang_cao_zuo_cai_pin_dhou_chu_da_ping_zhi_bo_bao_yi_ci_cn) +
                        getString(R.string.sicai_pin_ka_pian_xian_shi_wai_mai_yu_qi_song_da_shi_jian_gzi_qu_dao_dian_shi_jian_cn) +
                        getString(R.string.wuzhi_chi_wai_mai_dan_hua_cai_bu_da_yin_cn) +
                        getString(R.string.liuyou_hua_sao_ma_hua_cai_jian_rong_dai_zi_mu_tiao_ma_cn) +
                        getString(R.string.qizhi_chi_yu_yan_qie_huan_cn) +
                        getString(R.string.bayou_hua_yi_zhi_wen_ti_e)
            )
        )
        // A single resource with no concatenation, so the entry's text is exactly that one string.
        logList.add(
            AppLog(
                "2.2.0",
                "202510140",
                getString(R.string.yizhi_chi_hou_chu_da_ping_mo_shi_e)
            )
        )
        // Same single-resource form as the entry above. Adding a second item means appending
        // another getString term with +, placed where the item should read.
        logList.add(
            AppLog(
                "2.1.9",
                "202510090",
                getString(R.string.yixiu_fu_yi_zhi_wen_ti_e)
            )
        )
        // Nine resources joined in the order written; reordering the + terms reorders the items in
        // the displayed text. A resource id that no longer exists fails to compile, because
        // R.string fields are generated from the resource files.
        logList.add(
            AppLog(
                "2.1.8",
                "20250920",
                getString(R.string.yiyou_hua_cun_chu_kong_jian_n) +
                        getString(R.string.eryou_hua_zhu_jie_mian_hao_shi_cao_zuo_cn) +
                        getString(R.string.sanshang_pin_ka_pian_dhua_cai_dan_xian_shi_zeng_cai_biao_qian_cn) +
                        getString(R.string.sihe_bing_shang_pin_zhi_chi_er_ci_dian_ji_cao_zuo_cn) +
                        getString(R.string.wuding_dan_ka_pian_fzhi_chi_diao_zheng_biao_ti_zi_ti_da_xiao_ding_dan_qu_dao_dhua_dan_an_niu_cn) +
                        getString(R.string.liuji_chu_she_zhi_zeng_jia_hua_cai_cheng_gong_hou_dan_chuang_ti_shi_kai_guan_cn) +
                        getString(R.string.qizhi_chi_kdsshang_jiao_hao_qu_can_dchuan_cai_she_zhi_zeng_jia_jiao_hao_pei_zhi_cn) +
                        getString(R.string.bazhong_can_dan_zhi_chi_bo_bao_zhuo_tai_cn) +
                        getString(R.string.jiuzhu_jie_mian_yi_jian_qing_chu_you_hua_e)
            )
        )
        // The second resource id here is also used by the "2.1.1" and "2.1.0" entries, so editing
        // that resource's content changes the text of all three entries at once.
        logList.add(
            AppLog(
                "2.1.7",
                "20250715",
                getString(R.string.yiyou_hua_ding_dan_tui_song_n) +
                        getString(R.string.erxiu_fu_yi_zhi_wen_ti_e)
            )
        )
        // The last resource here differs only by its final letter from the one that ends the
        // "2.1.3" entry. They are separate resources, so editing one leaves the other unchanged.
        logList.add(
            AppLog(
                "2.1.6",
                "20250627",
                getString(R.string.yizhi_chi_lin_shi_tao_can_cn) +
                        getString(R.string.ercai_pin_zi_ding_yi_pai_xu_zeng_jia_qi_jiao_you_xian_cn) +
                        getString(R.string.sanxiu_fu_yi_zhi_wen_ti_e)
            )
        )
        // Ten resources, tied with the "2.0.0" entry for the most joined in one entry. Each of
        // these lookups repeats on every buildLogList call.
        logList.add(
            AppLog(
                "2.1.5",
                "20250605",
                getString(R.string.yiyou_hua_wu_wang_luo_chang_jing_cn) +
                        getString(R.string.ergu_qing_jie_mian_zhi_chi_shai_xuan_cn) +
                        getString(R.string.sanzhu_jie_mian_zhi_chi_cai_pin_zi_ding_yi_pai_xu_xia_dan_shi_jian_dcui_cai_you_xian_cn) +
                        getString(R.string.sicai_pin_ka_pian_fzhuo_tai_dxiang_qing_dding_dan_fcai_pin_shi_jian_zi_ti_diao_zheng_cn) +
                        getString(R.string.wuzhi_chi_she_zhi_tang_shi_fyan_zhong_chao_shi_dwai_mai_fyan_zhong_chao_shi_cn) +
                        getString(R.string.liuhe_bing_cai_pin_jie_mian_zeng_jia_guan_bi_an_niu_cn) +
                        getString(R.string.qicai_pin_fbiao_zhun_xiao_ka_pian_mo_ban_zeng_jia_zhuo_tai_gqu_dan_ma_zhan_shi_n) +
                        getString(R.string.balin_shi_shang_pin_xia_dan_shi_wei_xuan_ze_kdsdzai_suo_you_kdsshang_bu_zhan_shi_n) +
                        getString(R.string.jiuge_ren_zhong_xin_fzhi_chi_cha_kan_ban_ben_geng_xin_ji_lu_cn) +
                        getString(R.string.yilingxiu_fu_yi_zhi_wen_ti_e)
            )
        )
        logList.add(
            AppLog(
                "2.1.4",
                "20250509",
                getString(R.string.yiyou_hua_deng_lu_ye_ji_zhu_mi_ma_cn) +
                        getString(R.string.erge_ren_xin_xi_ye_xu_lie_hao_dshang_hu_hao_zeng_jia_fu_zhi_an_niu_cn) +
                        getString(R.string.sanzhu_ye_zeng_jia_qing_li_an_niu_cn) +
                        getString(R.string.sixiu_fu_yi_zhi_wen_ti_e)
            )
        )
        logList.add(
            AppLog(
                "2.1.3",
                "20250429",
                getString(R.string.yizhi_chi_tao_can_xia_zi_shang_pin_bei_zhu_xian_shi_cn) +
                        getString(R.string.eryou_hua_he_bing_cai_pin_jie_mian_dshu_ru_kuang_quan_bu_hua_cai_hou_guan_bi_cn) +
                        getString(R.string.sanxiu_fu_yi_zhi_wen_ti_c)
            )
        )
        // The entry ends with its third joined string, so whatever ending that resource has is the
        // end of the entry text.
        logList.add(
            AppLog(
                "2.1.2",
                "20250407",
                getString(R.string.yideng_jiao_shang_pin_qi_jiao_hui_ji_lu_qi_jiao_shi_jian_cn) +
                        getString(R.string.erzhi_chi_shou_ye_tang_shi_dwai_mai_dwai_dai_shai_xuan_xiang_xian_shi_shang_pin_shu_liang_cn) +
                        getString(R.string.sanzhu_jie_mian_zhi_chi_qu_yu_shai_xuan_fxian_shi_yi_xuan_qu_yu_de_ding_dan_cn)
            )
        )
        logList.add(
            AppLog(
                "2.1.1",
                "20250325",
                getString(R.string.yiyou_hua_wu_wang_luo_shi_xiu_gai_pei_zhi_xiang_dxian_shi_shang_pin_wen_ti_cn) +
                        getString(R.string.erxiu_fu_yi_zhi_wen_ti_e)
            )
        )
        // Shares its second resource with "2.1.7" and "2.1.1". The same id is looked up once per
        // entry, so it is fetched three times on each build.
        logList.add(
            AppLog(
                "2.1.0",
                "20250320",
                getString(R.string.yiyou_hua_hua_cai_dan_da_yin_cn) +
                        getString(R.string.erxiu_fu_yi_zhi_wen_ti_e)
            )
        )

        // The blank lines around this add call have no effect; list order comes only from the
        // sequence of add calls.
        logList.add(
            AppLog(
                "2.0.9",
                "20250311",
                getString(R.string.yihua_cai_dan_zhi_chi_da_yin_wai_mai_qu_dao_cn) +
                        getString(R.string.ershi_pei_bu_fen_tvping_mu_uixian_shi_cn) +
                        getString(R.string.sanhua_cai_zhi_chi_jiao_hao_bao_bo_bao_cn) +
                        getString(R.string.sizeng_jia_fen_pi_pei_cai_she_zhi_xiang_guan_gong_neng_cn) +
                        getString(R.string.wuyou_hua_websocketduan_lian_qing_kuang_dhuo_qu_ding_dan_e)
            )
        )

        logList.add(
            AppLog(
                "2.0.8",
                "20250124",
                getString(R.string.yiding_dan_mo_shi_zhan_shi_fdeng_jiao_ding_dan_you_hua_cn) +
                        getString(R.string.eryou_hua_yu_yin_ti_xing_cn) +
                        getString(R.string.sanding_dan_jie_mian_deng_jiao_dan_uidiao_zheng_cn) +
                        getString(R.string.sikai_ping_ye_ddeng_lu_ye_fshe_nian_zhu_ti_e)
            )
        )

        logList.add(
            AppLog(
                "2.0.7",
                "20241225",
                getString(R.string.yitui_cai_dan_chuang_ti_xing_gong_neng_cn) +
                        getString(R.string.erwai_mai_dan_yi_wan_cheng_ye_mian_xian_shi_yi_chu_can_cai_zhuang_tai_cn) +
                        getString(R.string.sanzhi_chi_qing_li_ri_zhi_wen_jian_zhen_dui_you_hua_cn) +
                        getString(R.string.sizhi_chi_lin_shi_cai_xuan_xian_shi_cn) +
                        getString(R.string.wufen_zu_zhan_shi_cai_pin_mo_shi_flin_shi_shang_pin_shi_xian_shi_dao_lin_shi_cai_fen_zu_cn) +
                        getString(R.string.liuyu_yin_ti_xing_dzeng_jia_bo_bao_ci_shu_pei_zhi_e)
            )
        )

        logList.add(
            AppLog(
                "2.0.6",
                "20241115",
                getString(R.string.yicai_pin_mo_shi_zhi_chi_duo_zhi_hua_cai_n) +
                        getString(R.string.ercai_pin_biao_zhun_mo_shi_fzhi_chi_an_fen_zu_xian_shi_cn) +
                        getString(R.string.sanzhi_chi_she_zhi_zheng_dan_hua_cai_chu_dan_fang_shi_cn) +
                        getString(R.string.siyou_hua_hua_cai_dan_da_yin_su_du_cn) +
                        getString(R.string.wuhua_cai_wan_cheng_an_hua_cai_shi_jian_pai_xu_e)
            )
        )
        logList.add(
            AppLog(
                "2.0.5",
                "20241031",
                getString(R.string.yizhi_chi_zhong_can_ding_dan_jie_zhang_hou_dbu_fen_tui_kuan_ding_dan_cn) +
                        getString(R.string.eryou_hua_sao_ma_dian_can_ding_dan_dhe_dan_wen_ti_cn) +
                        getString(R.string.sanhua_cai_dan_zhi_chi_da_yin_zheng_dan_bei_zhu_cn) +
                        getString(R.string.sispxiu_gai_dang_kou_bang_shang_pin_dyong_dao_mo_shi_xia_zhi_chi_zi_dong_geng_xin_cn) +
                        getString(R.string.wuzhong_can_yi_jie_zhang_ding_dan_fdeng_jiao_de_shang_pin_you_hua_cn) +
                        getString(R.string.liuyong_dao_mo_shi_fhe_bing_shang_pin_chang_jing_dyou_ce_cai_pin_lie_biao_zhi_chi_bu_fen_hua_cai_cn) +
                        getString(R.string.qixiu_fu_yi_zhi_wen_ti_e)
            )
        )


        logList.add(
            AppLog(
                "2.0.4",
                "20241012",
                getString(R.string.yiwai_mai_dan_zhan_shi_you_hua_cn) +
                        getString(R.string.erguo_lu_diao_kuai_su_shou_yin_ding_dan_e)
            )
        )

        logList.add(
            AppLog(
                "2.0.3",
                "20240919",
                getString(R.string.yiqing_can_ding_dan_fding_dan_mo_shi_bu_pan_duan_ding_dan_zhuang_tai_cn) +
                        getString(R.string.eryou_hua_tao_can_shang_pin_xian_shi_e)
            )
        )

        // Eight resources in one expression. The + chain is evaluated left to right, and all eight
        // lookups finish before the AppLog is constructed.
        logList.add(
            AppLog(
                "2.0.2",
                "20240829",
                getString(R.string.yizhi_chi_sao_ma_hua_cai_cn) +
                        getString(R.string.erke_she_zhi_shang_pin_jin_zai_chuan_cai_duan_xian_shi_cn) +
                        getString(R.string.sanqing_can_ding_dan_gen_ju_hua_cai_qing_kuang_xiu_gai_ding_dan_zhuang_tai_wei_yi_wan_cheng_dsan_fang_ding_dan_bu_zhi_chi_che_hui_ding_dan_zhuang_tai_cn) +
                        getString(R.string.sicai_pin_he_bing_shi_ddian_ji_zheng_ge_cai_pin_ka_pian_dan_he_bing_dan_chuang_cn) +
                        getString(R.string.wuhua_cai_tong_bu_cai_pin_zhuang_tai_wei_yi_wan_cheng_dao_shou_yin_ji_adian_can_bao_biao_ji_wei_yi_shang_cai_cn) +
                        getString(R.string.liuji_chu_pei_zhi_zeng_jia_hua_cai_fang_shi_bdan_ji_hua_cai_dshuang_ji_hua_cai_cn) +
                        getString(R.string.qiji_chu_she_zhi_jie_mian_jia_ge_kai_guan_fxian_shi_san_fang_ding_dan_wei_guan_lian_shang_pin_cn) +
                        getString(R.string.bayi_wan_cheng_an_hua_cai_shi_jian_pai_xu_e)
            )
        )

        logList.add(
            AppLog(
                "2.0.1",
                "20240614",
                getString(R.string.yijie_ru_tui_song_dshang_pin_bang_dang_kou_tui_song_shua_xin_kdsben_di_pei_zhi_cn) +
                        getString(R.string.erzuo_le_nei_cun_you_hua_dri_zhi_wen_jian_you_hua_cn) +
                        getString(R.string.sancai_pin_ka_pian_zi_ti_uishi_pei_n) +
                        getString(R.string.sizhi_chi_xuan_fen_zu_ddang_kou_dfen_zu_qie_huan_n) +
                        getString(R.string.wuzhi_chi_cheng_zhong_shang_pin_xiu_gai_shu_ju_n) +
                        getString(R.string.liuyou_hua_biao_zhu_mo_shi_xiao_ka_pian_dyong_dao_mo_shi_he_bing_shang_pin_mo_shi_dian_ji_xiang_ying_e)
            )
        )

        // Appended last, so the "2.0.0" entry is the final element of the returned list. New
        // releases go before the first add call, not here.
        logList.add(
            AppLog(
                "2.0.0",
                "20240606",
                getString(R.string.yizhi_chi_deng_lu_cn) +
                        getString(R.string.erzhi_chi_pei_cai_dzhi_zuo_dchuan_cai_hou_chu_liu_cheng_cn) +
                        getString(R.string.sanzhi_chi_yong_dao_mo_shi_cn) +
                        getString(R.string.sicai_pin_mo_shi_gding_dan_mo_shi_kong_zhi_kai_guan_yi_dao_zhu_jie_mian_n) +
                        getString(R.string.wuzhi_chi_an_fen_shu_gu_qing_n) +
                        getString(R.string.liucai_pin_mo_shi_xia_xian_shi_zheng_dan_bei_zhu_n) +
                        getString(R.string.qizhi_chi_tui_song_sheng_ji_n) +
                        getString(R.string.bading_dan_mo_shi_gcai_pin_mo_shi_cai_pin_ka_pian_yang_shi_diao_zheng_n) +
                        getString(R.string.jiucai_pin_mo_shi_he_bing_xiang_tong_shang_pin_hou_dxiang_tong_duo_fen_de_jia_liao_shu_xing_yi_xshu_liang_yang_shi_zhan_shi_cn) +
                        getString(R.string.yilingcai_pin_mo_shi_fke_xuan_ze_da_dzhong_dxiao_ka_pian_xian_shi_e)
            )
        )
        // Returns the list object filled above. Nothing else in this object keeps a reference to
        // it, so each caller gets its own list.
        return logList
    }
}
