/*
 * Groups the fixed codes used in the kds package into nested interfaces whose companion objects
 * hold constants. It pairs those codes with display text in KeyValueModel lists, where the key is
 * the code and the value is the label. Labels come from I18nUtils.getString on string resources,
 * apart from a few literal ones. Functions and get() properties build a fresh list on every call.
 * The var properties are built once, when their companion object is first loaded, and are then
 * shared by every reader. The nested types share no state with one another, so they can be read in
 * any order.
 */
package com.talvatia.pay.kds

import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.translate.I18nUtils

/**
 * Acts only as a namespace, with no members for an implementer to provide: everything is reached
 * through companion objects, e.g. KDSDataContstants.getChannelList() or
 * KDSDataContstants.TableDisplayType.getText(code).
 */
interface KDSDataContstants {
    companion object {
        /**
         * Builds a new list on every call, so a caller can sort or trim it without affecting other
         * callers, and the labels are fetched at the moment of the call. Entries follow insertion
         * order, not key order: "01" comes first, then "00", "04", "02" and so on up to "20". That
         * makes eleven entries, with no key repeated.
         */
        fun getChannelList(): List<KeyValueModel<String>> {
            val list = arrayListOf<KeyValueModel<String>>()
            list.add(
                KeyValueModel("01",I18nUtils.getString(R.string.dian_nei_xia_dan))
            )
            list.add(
                KeyValueModel("00",I18nUtils.getString(R.string.xiao_cheng_xu_qu_dao))
            )
            list.add(
                KeyValueModel("04",I18nUtils.getString(R.string.const_channel_mt_take_out))
            )
            list.add(
                KeyValueModel("02",I18nUtils.getString(R.string.const_channel_ele_take_out))
            )

            list.add(
                KeyValueModel("14",I18nUtils.getString(R.string.ao_mi_wai_mai))
            )
            list.add(
                KeyValueModel("06",I18nUtils.getString(R.string.fei_ma))
            )
            list.add(
                KeyValueModel("09",I18nUtils.getString(R.string.const_channel_dy_take_out))
            )

            list.add(
                KeyValueModel("15",I18nUtils.getString(R.string.dou_yin_xiao_shi_da))
            )

            list.add(
                KeyValueModel("16",I18nUtils.getString(R.string.jing_dong_wai_mai))
            )

            list.add(
                KeyValueModel("05",I18nUtils.getString(R.string.san_fang_xiao_cheng_xu))
            )

            // This label is a plain literal and does not go through I18nUtils, so it reads the
            // same whatever the string resources supply.
            list.add(
                KeyValueModel("20","Grab")
            )

            return list
        }

        /**
         * 厨房打印方式
         */
        fun getOrderPrintType(): MutableList<KeyValueModel<String>> {
            // Returns a fresh two-entry list on each call. The keys "00" and "01" are two-digit
            // strings, so a stored value only matches if it keeps the leading zero; "0" would not
            // match "00".
            return  mutableListOf(
                KeyValueModel("00",I18nUtils.getString(R.string.zheng_dan_da_yin)),
                KeyValueModel("01",I18nUtils.getString(R.string.yi_cai_yi_qie))
            )
        }


        /**
         * 叫号方式
         */
        fun getCellNumTypes(): MutableList<KeyValueModel<String>> {
            // Display order differs from key order: index 0 holds key "3", keys "0", "1" and "2"
            // follow, and "4" comes last. Picking an entry by position therefore gives a different
            // code than treating the position as the code. Each call builds a new list.
            return mutableListOf(
                KeyValueModel("3",I18nUtils.getString(R.string.qing_xxhao_dao_qian_tai_qu_can)),
                KeyValueModel("0",I18nUtils.getString(R.string.qing_xxhao_dao_shou_yin_tai_qu_can)),
                KeyValueModel("1",I18nUtils.getString(R.string.qing_xxhao_dao_qu_can_kou_qu_can)),
                KeyValueModel("2",I18nUtils.getString(R.string.qing_xxhao_qu_can)),
                KeyValueModel("4",I18nUtils.getString(R.string.xxhao_dqing_qu_can)))
        }

        fun getCellNumCounts(): MutableList<KeyValueModel<String>> {
            // Keys "1" to "3" come first and "0" comes last. For example, index 0 yields key "1",
            // while key "0" sits at index 3. Each call returns a new list.
            return mutableListOf(
                KeyValueModel("1",I18nUtils.getString(R.string.yici)),
                KeyValueModel("2",I18nUtils.getString(R.string.erci)),
                KeyValueModel("3",I18nUtils.getString(R.string.sanci)),
                KeyValueModel("0",I18nUtils.getString(R.string.bu_bo_bao)))
        }

        /**
         * Unlike the functions above, this var is filled once, when the companion object is
         * initialised. Its labels are fetched at that moment and are not fetched again on later
         * reads. The list is mutable and shared, so adding to it, removing from it or reassigning
         * it changes what every later reader of tagList sees. Keys here are short text tags rather
         * than digits.
         */
        var tagList: MutableList<KeyValueModel<String>> = mutableListOf(
            KeyValueModel("over_tm", I18nUtils.getString(R.string.chao_shi)),
            KeyValueModel("da_bao", I18nUtils.getString(R.string.da_bao)),
            KeyValueModel("pkg", I18nUtils.getString(R.string.tao_can_2)),
            KeyValueModel("cui", I18nUtils.getString(R.string.cui_cai)),
            KeyValueModel("tui", I18nUtils.getString(R.string.tui_cai)),
            KeyValueModel("add", I18nUtils.getString(R.string.jia_cai)),
            KeyValueModel("deng", I18nUtils.getString(R.string.deng_jiao)),
            KeyValueModel("qi", I18nUtils.getString(R.string.jiao_qi)),
            KeyValueModel("zhuan", I18nUtils.getString(R.string.zhuan_cai)),
        )
        /**
         * Built once and shared in the same way as tagList. It uses keys "1", "2", "3" and "6";
         * keys "4" and "5" exist only in laneDisRemarklist, so looking them up here finds nothing.
         */
        var disRemarklist: MutableList<KeyValueModel<String>> = mutableListOf(
            KeyValueModel("1", I18nUtils.getString(R.string.jia_liao_gshu_xing)),
            KeyValueModel("2", I18nUtils.getString(R.string.product_add_make_way)),
            KeyValueModel("3", I18nUtils.getString(R.string.cai_pin_bei_zhu)),
            KeyValueModel("6", I18nUtils.getString(R.string.zhuan_cai_xin_xi))
        )
        /**
         * Holds every key of disRemarklist plus "4" and "5", six entries in all. Key "3" takes a
         * different label resource here, so the same code can read differently in the two lists.
         */
        var laneDisRemarklist: MutableList<KeyValueModel<String>> = mutableListOf(
            KeyValueModel("1", I18nUtils.getString(R.string.jia_liao_gshu_xing)),
            KeyValueModel("2", I18nUtils.getString(R.string.product_add_make_way)),
            KeyValueModel("3", I18nUtils.getString(R.string.ding_dan_gcai_pin_bei_zhu)),
            KeyValueModel("4", I18nUtils.getString(R.string.da_bao)),
            KeyValueModel("5", I18nUtils.getString(R.string.tao_can_ming_cheng)),
            KeyValueModel("6", I18nUtils.getString(R.string.zhuan_cai_xin_xi))
        )

        // 多个字段分隔符
        const val SPLIT_FLAG = ","
    }

    /**
     * Codes are one-digit strings. "3" has no constant, so getText returns the empty-string
     * default for it.
     */
    interface TableDisplayType {
        companion object {
            /**
             *  桌台显示类型
             *  桌台状态：0 空台，1已上菜， 2 打开待点餐,4:叫菜,5:超时未上菜,6:催菜,7:等叫,8:退菜,9:需加菜
             */
            const val EMPTY_TABLE = "0"
            const val FINSH_DISH = "1"
            const val RESERVE = "2"
            const val CALL_DISH = "4"
            const val OVER_TIME = "5"
            const val CUI_DISH = "6"
            const val WAIT_DISH = "7"
            const val RETURN_DISH = "8"
            const val ADD_DISH = "9"

            /**
             * Maps a status code to its label through a when on the constants, and each branch
             * returns at once. Any code not listed, such as "3" or "10", falls to else and returns
             * an empty string, so an empty result marks an unknown code rather than a real label.
             */
            fun getText(type: String): String {
                when (type) {
                    EMPTY_TABLE -> return I18nUtils.getString(R.string.kong_tai)
                    FINSH_DISH -> return I18nUtils.getString(R.string.kds_finsh_dish)
                    RESERVE -> return I18nUtils.getString(R.string.yu_ding)
                    CALL_DISH -> return I18nUtils.getString(R.string.qi_cai)
                    OVER_TIME -> return I18nUtils.getString(R.string.chao_shi)
                    CUI_DISH -> return I18nUtils.getString(R.string.cui_cai)
                    WAIT_DISH -> return I18nUtils.getString(R.string.deng_jiao)
                    RETURN_DISH -> return I18nUtils.getString(R.string.tui_cai)
                    ADD_DISH -> return I18nUtils.getString(R.string.jia_cai)
                    else -> return ""
                }
            }

            /**
             * Holds the nine constants in ascending code order and is built once. Because it is a
             * var, the reference can be replaced, but the read-only List type offers no way to
             * change its contents through this reference.
             */
            var list = listOf(
                EMPTY_TABLE,
                FINSH_DISH,
                RESERVE,
                CALL_DISH,
                OVER_TIME,
                CUI_DISH,
                WAIT_DISH,
                RETURN_DISH,
                ADD_DISH
            )
        }
    }
    /**
     * Each constant equals the number in its name, except t, which is 1 and is not used by either
     * list below.
     */
    interface OrderForntSize {
        companion object {
            const val t = 1
            const val five = 5
            const val six = 6
            const val seven = 7
            const val eight = 8
            const val nine = 9
            const val ten = 10
            const val eleven = 11
            const val twelve = 12
            const val thirteen = 13
            const val fourteen = 14
            const val fifteen = 15
            const val sixteen = 16
            const val seventeen = 17
            const val eighteen = 18
            const val nineteen = 19
            const val twenty = 20
            const val twentyOne = 21
            const val twentyTwo = 22
            const val twentyThree = 23
            const val twentyFour = 24
            const val twentyFive = 25
            const val twentySix = 26
            const val twentySeven = 27
            const val twentyEight = 28
            const val twentyNine = 29
            const val thirty = 30
            const val thirtyOne = 31
            const val thirtyTwo = 32
            const val thirtyThree = 33
            const val thirtyFour = 34
            const val thirtyFive = 35
            const val thirtySix = 36
            const val thirtySeven = 37
            const val thirtyEight = 38
            const val thirtyNine = 39
            const val forty = 40
            /**
             * Because this is a get() property, every read builds a new list of new models, so
             * edits made by one caller are not seen by the next. Each entry uses the same string
             * for key and value: the decimal form of its constant, e.g. "$five" gives "5". Every
             * size from 5 to 40 appears exactly once, 36 entries in total.
             */
            val forntSizeList: MutableList<KeyValueModel<String>>
                get() = mutableListOf(
                    KeyValueModel<String>().apply {
                        key = "$five"
                        value = "$five"
                    },
                    KeyValueModel<String>().apply {
                        key = "$six"
                        value = "$six"
                    },
                    KeyValueModel<String>().apply {
                        key = "$seven"
                        value = "$seven"
                    },
                    KeyValueModel<String>().apply {
                        key = "$eight"
                        value = "$eight"
                    },
                    KeyValueModel<String>().apply {
                        key = "$nine"
                        value = "$nine"
                    },
                    KeyValueModel<String>().apply {
                        key = "$ten"
                        value = "$ten"
                    },
                    KeyValueModel<String>().apply {
                        key = "$eleven"
                        value = "$eleven"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twelve"
                        value = "$twelve"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirteen"
                        value = "$thirteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$fourteen"
                        value = "$fourteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$fifteen"
                        value = "$fifteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$sixteen"
                        value = "$sixteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$seventeen"
                        value = "$seventeen"
                    }, KeyValueModel<String>().apply {
                        key = "$nineteen"
                        value = "$nineteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$eighteen"
                        value = "$eighteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twenty"
                        value = "$twenty"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentyOne"
                        value = "$twentyOne"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentyTwo"
                        value = "$twentyTwo"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentyThree"
                        value = "$twentyThree"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentyFour"
                        value = "$twentyFour"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentyFive"
                        value = "$twentyFive"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentySix"
                        value = "$twentySix"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentySeven"
                        value = "$twentySeven"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentyEight"
                        value = "$twentyEight"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twentyNine"
                        value = "$twentyNine"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirty"
                        value = "$thirty"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtyOne"
                        value = "$thirtyOne"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtyTwo"
                        value = "$thirtyTwo"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtyThree"
                        value = "$thirtyThree"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtyFour"
                        value = "$thirtyFour"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtyFive"
                        value = "$thirtyFive"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtySix"
                        value = "$thirtySix"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtySeven"
                        value = "$thirtySeven"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtyEight"
                        value = "$thirtyEight"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirtyNine"
                        value = "$thirtyNine"
                    },
                    KeyValueModel<String>().apply {
                        key = "$forty"
                        value = "$forty"
                    }
                )
            /**
             * Built the same way as forntSizeList but stops at 20, giving the sixteen sizes from 5
             * to 20. It is also a fresh list on each read.
             */
            val limitedForntSizeList: MutableList<KeyValueModel<String>>
                get() = mutableListOf(
                    KeyValueModel<String>().apply {
                        key = "$five"
                        value = "$five"
                    },
                    KeyValueModel<String>().apply {
                        key = "$six"
                        value = "$six"
                    },
                    KeyValueModel<String>().apply {
                        key = "$seven"
                        value = "$seven"
                    },
                    KeyValueModel<String>().apply {
                        key = "$eight"
                        value = "$eight"
                    },
                    KeyValueModel<String>().apply {
                        key = "$nine"
                        value = "$nine"
                    },
                    KeyValueModel<String>().apply {
                        key = "$ten"
                        value = "$ten"
                    },
                    KeyValueModel<String>().apply {
                        key = "$eleven"
                        value = "$eleven"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twelve"
                        value = "$twelve"
                    },
                    KeyValueModel<String>().apply {
                        key = "$thirteen"
                        value = "$thirteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$fourteen"
                        value = "$fourteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$fifteen"
                        value = "$fifteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$sixteen"
                        value = "$sixteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$seventeen"
                        value = "$seventeen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$nineteen"
                        value = "$nineteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$eighteen"
                        value = "$eighteen"
                    },
                    KeyValueModel<String>().apply {
                        key = "$twenty"
                        value = "$twenty"
                    }
                )
        }
    }

    /**
     * Int codes from 0 to 5, one per kind of event. No list or label mapping is defined for them
     * here.
     */
    interface DialogRemindType {
        companion object {
            const val NEW_ORDER = 0
            const val ADD_DISH = 1
            const val JIAO_QI = 2
            const val CUI_DISH = 3
            const val OVER_TIME = 4
            const val RETURN_DISH = 5
        }
    }

    /**
     * Each code is the digit of the matching DialogRemindType constant followed by the same
     * two-character suffix; for example, ADD_DISH is 1 there and "1¥¥" here. As it stands, the
     * string cannot be parsed as a number, and matching against DialogRemindType needs the digit
     * taken off the front.
     */
    interface VoiceRemindType {
        companion object {
            const val NEW_ORDER = "0¥¥"
            const val ADD_DISH = "1¥¥"
            const val JIAO_QI = "2¥¥"
            const val CUI_DISH = "3¥¥"
            const val OVER_TIME = "4¥¥"
            const val RETURN_DISH = "5¥¥"
            /**
             * Lists all six codes in ascending order of their leading digit, as a read-only List
             * built once.
             */
            var list = listOf(NEW_ORDER, ADD_DISH, JIAO_QI, CUI_DISH, OVER_TIME, RETURN_DISH)
        }
    }
    /**
     * Two binding codes, stored as two-digit strings, so they must be compared as strings for the
     * leading zero to count.
     */
    interface BingdingType {
        companion object {
            const val STALLS_BINDING: String = "01"
            const val PRODUCT_TYPE_BINDING: String = "02"
        }
    }


    /**
     * Five codes from "1" to "5"; no "0" value is defined.
     */
    interface BatchHandleDishType {
        companion object {
            const val NO_BATCH_HANDLE: String = "1"
            const val DETAIL_BATCH_HANDLE: String = "2"
            const val SELDOM_BATCH_HANDLE: String = "3"
            const val OFTEN_BATCH_HANDLE: String = "4"
            const val ONLY_ONE_DISH_HANDLE: String = "5"
        }
    }

    /**
     * Five codes from "0" to "4". They start from zero, unlike BatchHandleDishType.
     */
    interface ConsolidatedDishType {
        companion object {
            const val DIFFERENT_ORDERS: String = "0"
            const val IGNORE_PKG: String = "1"
            const val DIFFERENT_FEEDING: String = "2"
            const val OVER_TIME_DISH: String = "3"
            const val DIFFERENT_REMARK: String = "4"
        }
    }

    /**
     * Squaring each value gives the count in its name: TABLE_COUNT_9 is 3 because 3 × 3 = 9, and
     * TABLE_COUNT_36 is 6 because 6 × 6 = 36.
     */
    interface KitChenDisplayTableCount {
        companion object {
            const val TABLE_COUNT_9: Int = 3
            const val TABLE_COUNT_16: Int = 4
            const val TABLE_COUNT_25: Int = 5
            const val TABLE_COUNT_36: Int = 6
            /**
             * The key is the constant as a string and the value is the squared count shown to the
             * user; for example, key "4" shows "16" and key "6" shows "36". Each call returns a
             * new list.
             */
            fun getDisplayTableCount(): MutableList<KeyValueModel<String>> {
                return mutableListOf(
                    KeyValueModel(TABLE_COUNT_9.toString(), "9"),
                    KeyValueModel(TABLE_COUNT_16.toString(), "16"),
                    KeyValueModel(TABLE_COUNT_25.toString(), "25"),
                    KeyValueModel(TABLE_COUNT_36.toString(), "36")
                )
            }
        }
    }

    /**
     * Size codes "1" to "3", used as keys by the two lists below.
     */
    interface DishTemplateType {
        companion object {
            const val BIG: String = "1"
            const val MID: String = "2"
            const val SMALL: String = "3"
            /**
             * The keys are written as literals that equal BIG, MID and SMALL, so changing a
             * constant would not update this list.
             */
            fun getStandardDishTemplateType(): MutableList<KeyValueModel<String>> {
                return mutableListOf(
                    KeyValueModel("1", I18nUtils.getString(R.string.da_ka_pian)),
                    KeyValueModel("2", I18nUtils.getString(R.string.zhong_ka_pian)),
                    KeyValueModel("3", I18nUtils.getString(R.string.xiao_ka_pian))
                )
            }

            /**
             * Offers only "1" and "3"; MID has no entry, so a stored "2" matches no key in this
             * list.
             */
            fun getLaneStyleDishTemplateType(): MutableList<KeyValueModel<String>> {
                return mutableListOf(
                    KeyValueModel("1", I18nUtils.getString(R.string.ping_pu_zhan_shi)),
                    KeyValueModel("3", I18nUtils.getString(R.string.he_bing_shang_pin)),
                )
            }
        }
    }

    /**
     * The show-mode codes are two-digit strings, while the SORT_ROW_SPAN codes are single
     * non-ASCII characters rather than digits. Stored values have to be compared against these
     * constants, not converted to numbers.
     */
    interface DishShowModelType {
        companion object {
            const val BY_DISH: String = "01"
            const val BY_DISH_SORT: String = "02"
            const val SORT_ROW_SPAN1: String = "一"
            const val SORT_ROW_SPAN2: String = "二"
            const val SORT_ROW_SPAN3: String = "三"

            /**
             * A new list on each read, keyed by the two show-mode constants.
             */
            val dishShowModelText: MutableList<KeyValueModel<String>>
                get() = mutableListOf(
                    KeyValueModel(BY_DISH, I18nUtils.getString(R.string.an_cai_pin_zhan_shi)),
                    KeyValueModel(BY_DISH_SORT, I18nUtils.getString(R.string.an_cai_pin_fen_lei_zhan_shi)),
                )
            /**
             * A new list on each read, keyed by the three row-span constants in order.
             */
            val dishSortRowText: MutableList<KeyValueModel<String>>
                get() = mutableListOf(
                    KeyValueModel(SORT_ROW_SPAN1, I18nUtils.getString(R.string.yi_lei_yi_lie)),
                    KeyValueModel(SORT_ROW_SPAN2, I18nUtils.getString(R.string.yi_lei_er_lie)),
                    KeyValueModel(SORT_ROW_SPAN3, I18nUtils.getString(R.string.yi_lei_san_lie)),
                )
        }

    }


    /**
     * RED and BLACK are packed ARGB integers, equal to 0xFFFF0000 and 0xFF000000 read as signed
     * 32-bit values. These are the same numbers as Android's Color.RED and Color.BLACK.
     */
    interface DishRemarkColor {
        companion object {
            /**
             * Keys are each colour's toString(), e.g. "-65536" for red, so a key gives back the
             * colour int through toInt(). The consts are declared after this list, which still
             * works because const values are inlined at compile time rather than read while the
             * companion object is being initialised.
             */
            var list =
                mutableListOf(
                    KeyValueModel(RED.toString(), I18nUtils.getString(R.string.hong)),
                    KeyValueModel(BLACK.toString(), I18nUtils.getString(R.string.hei)),
                )
            const val RED = -65536
            const val BLACK = -16777216
        }

    }

    /**
     * Two-digit string codes; the leading zero has to be kept when storing or comparing them.
     */
    interface DishViewStyle {
        companion object {
            const val NORMAL_STYLE: String = "00"
            const val LANE_STYLE: String = "01"
            const val NORMAL_SORT_STYLE: String = "02"
        }
    }


    /**
     * Three one-digit string codes with no labels defined here.
     */
    interface MainPageDisplayContent {
        companion object {
            const val SELL_OUT: String = "1"
            const val TIME: String = "2"
            const val AREA_SCREEN: String = "3"
        }
    }

    /**
     * Filter codes from "101" to "104", plus a separate value that means no filter.
     */
    interface MainPageSrceenDishType {
        companion object {
            const val NO_SCREEN: String = ""
            const val SCREEN_OVER_TIME: String = "101"
            const val SCREEN_CUI_DISH: String = "102"
            const val SCREEN_ADD_DISH: String = "103"
            const val SCREEN_WAIT_DISH: String = "104"

            /**
             * Returns a label for each of the four filter codes. Every other input falls to else
             * and gets the generic "all" label, so an unmatched code still yields text instead of
             * the empty string that TableDisplayType.getText gives.
             */
            fun getText(str: String): String {
                return when (str) {
                    SCREEN_OVER_TIME -> {
                        I18nUtils.getString(R.string.chao_shi)
                    }

                    SCREEN_CUI_DISH -> {
                        I18nUtils.getString(R.string.cui_cai)
                    }

                    SCREEN_ADD_DISH -> {
                        I18nUtils.getString(R.string.jia_cai)
                    }

                    SCREEN_WAIT_DISH -> {
                        I18nUtils.getString(R.string.deng_jiao)
                    }

                    else -> {
                        I18nUtils.getString(R.string.all)
                    }
                }
            }
        }
    }

    /**
     * One-digit filter codes, where "0" means no filter.
     */
    interface MainPageSrceenOrderType {
        companion object {
            const val NO_SCREEN: String = "0"
            const val SCREEN_TANG: String = "1"
            const val SCREEN_WAI_MAI: String = "2"
            const val SCREEN_DA_BAO: String = "3"

            /**
             * NO_SCREEN has no branch of its own, so it and any unknown code reach else and show
             * the "all" label. For example, getText("0") and getText("9") return the same text.
             */
            fun getText(str: String): String {
                return when (str) {
                    SCREEN_TANG -> {
                        I18nUtils.getString(R.string.tang_shi)
                    }

                    SCREEN_WAI_MAI -> {
                        I18nUtils.getString(R.string.base_take_out)
                    }

                    SCREEN_DA_BAO -> {
                        I18nUtils.getString(R.string.base_to_go)
                    }

                    else -> {
                        I18nUtils.getString(R.string.all)
                    }
                }
            }
        }
    }

    /**
     * String codes, so they are compared with equals rather than numeric checks; ORDER is "1" and
     * DISH is "0".
     */
    interface MainPageShowType {
        companion object {
            const val ORDER: String = "1"
            const val DISH: String = "0"
        }
    }
    /**
     * Long codes. 0 and 1 are the two remainders that n % 2 can give for a non-negative n, while
     * ALL is -1, which neither remainder can equal, so it never collides with them. JI_SHU is
     * written in hex but is simply 1.
     */
    interface OrderParityType {
        companion object {
            const val ALL : Long = -1
            const val OU_SHU: Long = 0
            const val JI_SHU: Long = 0x1
        }
    }

    interface OrderTemplateType {
        companion object {
            const val FOUR: Int = 4
            const val EIGHT: Int = 8

            /**
             * The keys "4" and "8" are literals equal to FOUR and EIGHT; each call returns a new
             * two-entry list.
             */
            fun getOrderTemplateTypeTypeS(): MutableList<KeyValueModel<String>> {
                return mutableListOf(
                    KeyValueModel("4",I18nUtils.getString(R.string.dan_pai_qmei_ye_zhi_shao_si_ge_ding_dan_r)),
                    KeyValueModel("8",I18nUtils.getString(R.string.shuang_pai_qmei_ye_zhi_shao_ba_ge_ding_dan_r)))
            }

            /**
             * The range 4..8 includes both ends, giving five entries from "4" to "8", each with
             * key equal to value. Each call returns a new list.
             */
            fun getCustomColumnList(): List<KeyValueModel<String>> {
                val list = mutableListOf<KeyValueModel<String>>()
                for (i in 4..8) {
                    list.add(KeyValueModel<String>().apply {
                        key = i.toString()
                        value = i.toString()
                    })
                }
                return list
            }
            /**
             * Same pattern over 4..12, both ends included, giving nine entries from "4" to "12".
             */
            fun getDishCustomColumnList(): List<KeyValueModel<String>> {
                val list = mutableListOf<KeyValueModel<String>>()
                for (i in 4..12) {
                    list.add(KeyValueModel<String>().apply {
                        key = i.toString()
                        value = i.toString()
                    })
                }
                return list
            }
        }
    }

    interface OverTime {
        companion object {
            /**
             * Built once, when the companion object is loaded. Each key is a minute count as a
             * string, e.g. "15", and each label formats R.string.yisfen_zhong with the same int,
             * so a label always carries the number in its key. There are eight entries, from 5 to
             * 120. The consts are declared below the list but are inlined at compile time, so the
             * list never reads them before they are set.
             */
            var list = mutableListOf(
                KeyValueModel<String>("$OVER_5_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_5_MINS)
                    ),
                KeyValueModel<String>("$OVER_10_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_10_MINS)
                ),
                KeyValueModel<String>("$OVER_15_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_15_MINS)
                ),
                KeyValueModel<String>("$OVER_30_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_30_MINS)
                ),
                KeyValueModel<String>("$OVER_45_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_45_MINS)
                ),
                KeyValueModel<String>("$OVER_60_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_60_MINS)
                ),
                KeyValueModel<String>("$OVER_90_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_90_MINS)
                ),
                KeyValueModel<String>("$OVER_120_MINS",
                    I18nUtils.getString(R.string.yisfen_zhong, OVER_120_MINS)
                )
            )
            const val OVER_5_MINS: Int = 5
            const val OVER_10_MINS: Int = 10
            const val OVER_15_MINS: Int = 15
            const val OVER_30_MINS: Int = 30
            const val OVER_45_MINS: Int = 45
            const val OVER_60_MINS: Int = 60
            const val OVER_90_MINS: Int = 90
            const val OVER_120_MINS: Int = 120
        }
    }

    interface RemarkShowStyle {
        companion object {
            /**
             * A shared list built once, with two entries keyed by the two-digit constants below.
             * Those constants are ready here even though they are declared later, because const
             * values are inlined.
             */
            var list =
                mutableListOf(
                    KeyValueModel(Consolidated, I18nUtils.getString(R.string.he_bing)),
                    KeyValueModel(Split, I18nUtils.getString(R.string.fen_xing)),
                )
            const val Consolidated = "01"
            const val Split = "02"
        }
    }
}
