/*
 * Decides whether promotions, sale windows, discount keys and service-charge rules apply at the
 * current moment. Each is* entry point runs only when the model's expiry flag is set, then checks
 * the date range, weekday list, time-of-day window(s) and, for some rules, the holiday mode, in a
 * fixed order. The first check that fails logs a reason and returns false. The lower-level helpers
 * read the system clock directly, so results change with the device time. isHolidayUse reads the
 * holiday list, which callers take from SettingConst.holidays or pass in.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.saas.order.client.data.GoodsPromotionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PromotionHelp {

    /**
     * Appended to bare dates so the start covers the whole first day and the end runs to the last
     * second of the final day.
     */
    public static final String START_TIME = " 00:00:00";
    public static final String END_TIME = " 23:59:59";
    private static final String TAG = "PromotionHelp";

    /**
     * 判断日期时间是否在有效期限内
     *
     * @param startTime
     * @param endTime
     * @return true:在有效期内
     */
    public static boolean isDateBetween(String startTime, String endTime) {
        try {
            Date date = new Date(System.currentTimeMillis());

            boolean afterStartTime = true;
            if (!TextUtils.isEmpty(startTime)) {
                // A blank start means no lower bound; otherwise the date is widened to midnight,
                // so "now" on the start date itself already passes.
                afterStartTime = date.compareTo(DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startTime + START_TIME)) >= 0;
            }

            boolean beforeEndTime = true;
            if (!TextUtils.isEmpty(endTime)) {
                // Strict comparison with the end date at 23:59:59. Any parse failure on either
                // bound jumps to the catch block and yields false.
                beforeEndTime = date.compareTo(DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endTime + END_TIME)) < 0;
            }

            return afterStartTime && beforeEndTime;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前时间是否在任一指定时间段内
     *
     * @param list
     * @return true:在有效期内
     */
    public static boolean isTimeBetween(List<String> list) {

        try {
            // An absent or empty list counts as not in any window, unlike the comma-string
            // overload, which treats blank input as always open.
            if (list == null || list.size() < 1) {
                return false;
            }

            boolean state = false;
            for (String itme : list) {
                // Colons are removed before splitting, so "09:00-12:30" becomes the pair "0900"
                // and "1230". Items that do not split into exactly two parts are skipped, and the
                // first matching window ends the loop.
                itme = itme.replace(":", "");
                String[] hour = itme.split("-");
                if (hour != null && hour.length == 2) {
                    state = isTimeBetween(hour[0], hour[1]);
                }
                if (state) {
                    break;
                }
            }
            return state;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前时间是否在任一指定时间段内
     *
     * @param sellTime
     * @return true:在有效期内
     */
    public static boolean isTimeBetween(String sellTime) {

        // A blank sell-time means no time restriction, so the rule is treated as always open.
        if (TextUtils.isEmpty(sellTime)) {
            return true;
        }

        // 09:01-10:13,18:24-20:24
        String[] tStrs = sellTime.split(",");
        for (String tStr : tStrs) {
            String[] timeStrs = tStr.split("-");
            if (timeStrs.length == 2 && isTimeBetween(timeStrs[0], timeStrs[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前时间是否在指定时间段内，时间格式 => HH:mm 或 HHmm
     *
     * @param fSti 开始时间
     * @param fEti 结束时间
     */
    public static boolean isTimeBetween(String fSti, String fEti) {

        // Both bounds must have at least four characters after colons are removed; "9:00" becomes
        // "900", substring(2,4) throws, and the method returns false. The start and end are
        // compared against the same day, so a window matches only when start ≤ now ≤ end, both
        // inclusive to the minute.
        try {
            fSti = fSti.replace(":", "");
            fEti = fEti.replace(":", "");

            // 1、判断是否满足开始时间
            boolean bool1 = false;
            // 2、判断是否满足结束时间
            boolean bool2 = false;
            // Example: at 09:30 with the window "09:01"-"10:13", the hours are equal and 30 ≥ 1,
            // so the start passes; 9 < 10, so the end passes, giving true.
            String dayTime = DateUtil.getCurrentDate("HHmm");
            Integer status = Integer.parseInt(dayTime.substring(0, 2)); // 小时
            Integer statuff = Integer.parseInt(dayTime.substring(2, 4)); // 分钟

            // "0000" is treated as an open start, the same as a blank value.
            if (TextUtils.isEmpty(fSti) || "0000".equals(fSti)) {
                // 无开始时间则视为满足
                bool1 = true;
            } else {
                Integer series = Integer.parseInt(fSti.substring(0, 2)); // 小时
                Integer seriuff = Integer.parseInt(fSti.substring(2, 4)); // 分钟
                if (status > series) {
                    bool1 = true;
                } else if (status == series) {
                    // 小时部分相等
                    if (statuff >= seriuff) {
                        bool1 = true;
                    }
                }
            }
            // "2359" is treated as an open end, so the final minute of the day also matches.
            if (TextUtils.isEmpty(fEti) || "2359".equals(fEti)) {
                // 无结束时间则视为满足
                bool2 = true;
            } else {
                Integer endtatus = Integer.parseInt(fEti.substring(0, 2)); // 小时
                Integer endtatuff = Integer.parseInt(fEti.substring(2, 4)); // 分钟
                if (status < endtatus) {
                    bool2 = true;
                } else if (status == endtatus) {
                    // 小时部分相等
                    if (statuff <= endtatuff) {
                        bool2 = true;
                    }
                }
            }
            if (bool1 && bool2) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;

    }

    /**
     * 当前日期是否在星期有效时间区间内
     *
     * @param weekDays 星期值，以逗号分隔
     * @return
     */
    public static boolean isWeekDay(String weekDays) {
        return isWeekDay(weekDays, 0);
    }

    /**
     * 当前日期是否在星期有效时间区间内
     *
     * @param weekDays 格式 => 星期值以逗号分隔
     * @param offset   对星期值的偏移量
     * @return 是否满足有效期
     */
    private static boolean isWeekDay(String weekDays, int offset) {
        // A missing weekday string counts as not matching, whereas an empty list in the List
        // overload counts as matching every day.
        if (weekDays == null || weekDays.length() < 1) {
            return false;
        }

        List<Integer> weekDayList = new ArrayList<>(7);

        String[] weeks = weekDays.split(",");
        for (String weekStr : weeks) {
            try {
                // The offset shifts every parsed value before the lookup; entries that are not
                // numbers are skipped, and parsing continues with the rest.
                weekDayList.add(Integer.parseInt(weekStr) + offset);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return isWeekDay(weekDayList);
    }

    /**
     * 当前日期是满足指定星期有效条件
     *
     * @param weekDayInts
     * @return
     */
    public static boolean isWeekDay(List<Integer> weekDayInts) {
        if (weekDayInts == null || weekDayInts.size() < 1) {
            return true;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the stored values must use
        // that numbering once the offset is added.
        return weekDayInts.contains(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 判断商品优惠是否有效
     *
     * @param model
     * @return true：有效
     */
    public static boolean isProductSupport(ProductPromotionModel model) {
        return isProductSupport(model, true);
    }

    /**
     * 判断商品优惠是否有效
     *
     * @param model
     * @param logShow
     * @return true：有效
     */
    public static boolean isProductSupport(ProductPromotionModel model, boolean logShow) {
        // Without the expiry flag the promotion is always valid. With it, the date, weekday and
        // time checks run in that order. This variant has no holiday check.
        if (model.isHasExpire()) {
            if (!isDateBetween(model.getStartTm(), model.getEndTm())) {
                if (logShow) {
                    Log.d(TAG, "商品优惠不在指定日期范围内");
                }
                return false;
            }

            if (!isWeekDay(model.getDayOfWeekArray())) {
                if (logShow) {
                    Log.d(TAG, "商品优惠不在指定星期范围内");
                }
                return false;
            }

            if (!isTimeBetween(model.getStartHours(), model.getEndHours())) {
                if (logShow) {
                    Log.d(TAG, "商品优惠不在指定时间范围内");
                }
                return false;
            }
        }

        return true;
    }

    /**
     * 判断商品优惠数据是否有效
     *
     * @param rnModel
     * @param logShow
     * @return true：有效
     */
    public static boolean isProductSupport(GoodsPromotionData rnModel, boolean logShow) {
        // The expiry flag here is the string "1". This variant adds a holiday-mode check against
        // the global SettingConst.holidays list after the time check.
        if ("1".equals(rnModel.getHasExpire())) {
            if (!isDateBetween(rnModel.getStartTm(), rnModel.getEndTm())) {
                if (logShow) {
                    Log.d(TAG, "商品优惠不在指定日期范围内");
                }
                return false;
            }
            if (!isWeekDay(rnModel.getDayOfWeekArray())) {
                if (logShow) {
                    Log.d(TAG, "商品优惠不在指定星期范围内");
                }
                return false;
            }
            if (!isTimeBetween(rnModel.getStartHours(), rnModel.getEndHours())) {
                if (logShow) {
                    Log.d(TAG, "商品优惠不在指定时间范围内");
                }
                return false;
            }
            if (!isHolidayUse(rnModel.getIsAvailableHoliday(), SettingConst.holidays)) {
                if (logShow) {
                    Log.d(TAG, "商品优惠按节假日规则不可用"
                            + " isAvailableHoliday=" + rnModel.getIsAvailableHoliday()
                            + "，今天" + (SettingConst.holidays != null && SettingConst.holidays.contains(DateUtil.getCurrentDate()) ? "是" : "不是") + "法定节假日");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 判断商品是否在可售时间内
     * 同时判断商品的关联商品
     *
     * @param productModel
     * @return true：在可售时间内
     */
    public static boolean isProductExpire(ProductModel productModel) {
        // True means the product can be sold now. A null product, or a product with no stored
        // expiry record, is not restricted.
        if (productModel == null) {
            return true;
        }

        // 先判断商品自身
        ProductExpireModel productExpire = SqliteProductManager.getInstance()
                .findProductExpireByProductId(productModel.getGoodsId());
        if (productExpire != null && !isProductExpire(productExpire)) {
            return false;
        }

        // 有不同的关联商品时，再判断关联商品
        if (productModel.getRelateGoodsId() != productModel.getGoodsId()) {
            ProductExpireModel relateProductExpire = SqliteProductManager.getInstance()
                    .findProductExpireByProductId(productModel.getRelateGoodsId());
            if (relateProductExpire != null && !isProductExpire(relateProductExpire)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 判断商品是否在可售时间内
     *
     * @param model
     * @return true：在可售时间内
     */
    public static boolean isProductExpire(ProductExpireModel model) {
        if (model.isHasExpire()) {
            if (!isDateBetween(model.getStartTm(), model.getEndTm())) {
                Log.d(TAG, "商品销售时间不在指定日期范围内");
                return false;
            }

            if (!isWeekDay(model.getDayOfWeekArray())) {
                Log.d(TAG, "商品销售时间不在指定星期范围内");
                return false;
            }

            // Unlike promotions, sale time uses a list of windows, and matching any one of them is
            // enough.
            if (!isTimeBetween(model.getMoreHoursList())) {
                Log.d(TAG, "商品销售时间不在指定时间范围内");
                return false;
            }

            if (!isHolidayUse(model.getIsAvailableHoliday(), SettingConst.holidays)) {
                Log.d(TAG, "商品销售时间按节假日规则不可用"
                        + " isAvailableHoliday=" + model.getIsAvailableHoliday()
                        + "，今天" + (SettingConst.holidays != null && SettingConst.holidays.contains(DateUtil.getCurrentDate()) ? "是" : "不是") + "法定节假日");
                return false;
            }
        }

        return true;
    }

    /**
     * 判断当前折扣键位优惠是否有效
     *
     * @param model
     * @return true：有效
     */
    public static boolean isDiscountItemSupport(DiscountItemModel model) {
        if (model.isHasExpire()) {
            // The "forever" flag skips every remaining check, including weekday and time.
            if ("1".equals(model.getIsForever())) {
                return true;
            }
            if (!isDateBetween(model.getStartTm(), model.getEndTm())) {
                Log.d(TAG, "折扣键位优惠不在指定日期范围内");
                return false;
            }

            if (!isWeekDay(model.getDayOfWeekArray())) {
                Log.d(TAG, "折扣键位优惠不在指定星期范围内");
                return false;
            }

            if (!isTimeBetween(model.getStartHours(), model.getEndHours())) {
                Log.d(TAG, "折扣键位优惠不在指定时间范围内");
                return false;
            }
        }

        return true;
    }

    /**
     * 判断服务费收取规则是否有效
     *
     * @param serviceChargeModel
     * @param holidays
     * @return true：有效
     */
    public static boolean isServiceChargeSupport(ServiceChargeModel serviceChargeModel, List<String> holidays) {
        if (serviceChargeModel.isHasExpire()) {
            // Here "forever" skips only the date-range check. The holiday, weekday and sell-time
            // checks still run, and they use the holidays list passed in by the caller.
            if (!"1".equals(serviceChargeModel.getIsForever())) {
                if (!isDateBetween(serviceChargeModel.getStartTm(), serviceChargeModel.getEndTm())) {
                    Log.d(TAG, "服务费规则不在指定日期范围内");
                    return false;
                }
            }
            if (!isHolidayUse(serviceChargeModel.getIsAvailableHoliday(), holidays)) {
                Log.d(TAG, "服务费规则按节假日规则不可用"
                        + " isAvailableHoliday=" + serviceChargeModel.getIsAvailableHoliday()
                        + "，今天" + (SettingConst.holidays != null && SettingConst.holidays.contains(DateUtil.getCurrentDate()) ? "是" : "不是") + "法定节假日");
                return false;
            }
            if (!isWeekDay(serviceChargeModel.getDayOfWeek())) {
                Log.d(TAG, "服务费规则不在指定星期范围内");
                return false;
            }

            if (!isTimeBetween(serviceChargeModel.getSellTime())) {
                Log.d(TAG, "服务费规则不在指定时间范围内");
                return false;
            }
        }

        return true;
    }

    /**
     * 判断节假日是否可用
     *
     * @param isAvailableHoliday 1=节假日可用；2=仅节假日可用；其他=节假日不可用
     * @param holidays
     * @return true：可以使用
     */
    public static boolean isHolidayUse(String isAvailableHoliday, List<String> holidays) {
        // A null holiday list disables holiday filtering. Example: on a date that is in the list,
        // mode "2" returns true, mode "1" returns true, and any other mode returns false; on a
        // date not in the list, mode "2" returns false. The list entries must use the same format
        // as DateUtil.getCurrentDate().
        if ("1".equals(isAvailableHoliday) || holidays == null)
            return true;
        boolean bHoliday = holidays.contains(DateUtil.getCurrentDate());
        if ("2".equals(isAvailableHoliday)) {
            return bHoliday;
        }
        return !bHoliday;
    }

}
