/*
 * Holds one surcharge rule parsed from JSON and turns it into a SurchargeRuleInfo for the order
 * library. parseWithJSON must run first, because it fills the inherited fields and then the
 * surcharge fields that the other methods read. getEffectiveChargeScale picks today's percentage,
 * which can replace the base chargeScale with a date-range or weekday value. Both
 * parseToJarRuleInfo and the display name use that percentage.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.saas.order.client.surcharge.model.SurchargeRuleInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.Data;

@Data
public class SurchargeConfigModel extends ServiceChargeModel {

    private String subFeeType;
    private String scopeType;
    private List<Long> taxIdList = new ArrayList<>();
    private String chargeMode;
    private long defAmt;
    private String isIncludeIncome;
    private String taxRule;
    private List<String> tableTermIdList = new ArrayList<>();

    @Override
    public void parseWithJSON(JSONObject jsonObject) {
        super.parseWithJSON(jsonObject);
        // For a missing key optString returns an empty string rather than null, and optLong
        // returns 0, so these fields are not null after parsing.
        subFeeType = jsonObject.optString("subFeeType");
        scopeType = jsonObject.optString("scopeType");
        chargeMode = jsonObject.optString("chargeMode");
        defAmt = jsonObject.optLong("defAmt");
        isIncludeIncome = jsonObject.optString("isIncludeIncome");
        taxRule = jsonObject.optString("taxRule", "01");
        ArrayUtils.parseJSONArray(taxIdList, jsonObject.optJSONArray("taxIdList"));
        ArrayUtils.parseStringJSONArray(tableTermIdList, jsonObject.optJSONArray("tableTermIdList"));
    }

    /**
     * Only "01" and "02" are tested here. Any other chargeMode is neither fixed nor percent, and
     * getServiceChargeName then returns the plain name.
     */
    public boolean isFixedAmtMode() {
        return "01".equals(chargeMode);
    }

    public boolean isPercentMode() {
        return "02".equals(chargeMode);
    }

    public boolean isIncludeIncome() {
        return "1".equals(isIncludeIncome);
    }

    /**
     * A null or empty list means the rule applies to every desk. Otherwise the desk id must equal
     * an entry exactly, so a null deskId matches only a null entry.
     */
    public boolean checkDeskAvailable(String deskId) {
        if (tableTermIdList == null || tableTermIdList.isEmpty()) {
            return true;
        }
        return tableTermIdList.contains(deskId);
    }

    public SurchargeRuleInfo parseToJarRuleInfo() {
        SurchargeRuleInfo ruleInfo = new SurchargeRuleInfo();
        ruleInfo.setRowId(getServiceId());
        // getServiceChargeName is overridden below, so in percent mode the name sent here already
        // ends with today's rate suffix.
        ruleInfo.setServiceChargeName(getServiceChargeName());
        ruleInfo.setSurchargeType(parseSubTypeToDetailType());
        ruleInfo.setChargeType(getChargeType());
        ruleInfo.setChargeMode(chargeMode);
        // subFeeType "02" maps to CUS_PACKING_FEE, and for it defAmt fills both the amount and the
        // rate. Other types take the rate from getEffectiveChargeScale and keep only its whole
        // part as defAmt; for example, a rate of 12.5 gives defAmt 12.
        if ("02".equals(subFeeType)) {
            ruleInfo.setDefAmt(defAmt);
            ruleInfo.setSurchargeRate(BigDecimal.valueOf(defAmt));
        } else {
            BigDecimal surchargeRate = BigDecimal.valueOf(getEffectiveChargeScale());
            ruleInfo.setSurchargeRate(surchargeRate);
            ruleInfo.setDefAmt(surchargeRate.longValue());
        }
        ruleInfo.setAllowDiscount(getAllowDiscount());
        ruleInfo.setZeroWipingMethod(getZeroWipingMethod());
        ruleInfo.setDecimalNum(getDecimalNum());
        ruleInfo.setIsCollTax(getIsCollTax());
        ruleInfo.setTaxRuleIdList(taxIdList);
        ruleInfo.setIsIncludeIncome(isIncludeIncome);
        ruleInfo.setHasExpire(getHasExpire());
        ruleInfo.setStartTm(getStartTm());
        ruleInfo.setEndTm(getEndTm());
        ruleInfo.setSellTime(getSellTime());
        ruleInfo.setDayOfWeek(ArrayUtils.arrayToString(getDayOfWeek()));
        ruleInfo.setIsAvailableHoliday(getIsAvailableHoliday());
        ruleInfo.setIsForever(getIsForever());
        ruleInfo.setTaxRule(getTaxRule());
        return ruleInfo;
    }

    private String parseSubTypeToDetailType() {
        switch (subFeeType) {
            case "01":
                return "CUS_SERVICE_FEE";
            case "02":
                return "CUS_PACKING_FEE";
            case "03":
                return "CUS_SURCHARGE";
        }
        return "";
    }

    /**
     * 根据当前日期，返回实际使用的chargeScale。
     * <p>
     * 优先级：02（指定日期）> 01（星期几）> chargeScale
     * 启用多日费时：从multiDateFeeJson中找匹配规则，无匹配则返回chargeScale。
     * 未启用时：直接返回chargeScale。
     */
    public double getEffectiveChargeScale() {
        // 多日费仅百分比费率支持，定额费率强制走 chargeScale
        if (!isMultiDateFeeEnabled() || TextUtils.isEmpty(getMultiDateFeeJson())) {
            return getChargeScale();
        }
        try {
            JSONArray arr = new JSONArray(getMultiDateFeeJson());
            Calendar cal = Calendar.getInstance();
            // 用 Locale.US 格式化今天的日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String today = sdf.format(cal.getTime());
            // Calendar numbers days from Sunday as 1 to Saturday as 7, so a Wednesday gives 4, and
            // the dayOfWeek lists must use the same numbering.
            int todayDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            // 优先级：02（指定日期）> 01（星期几）
            double dayOfWeekScale = -1;
            double customDateScale = -1;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                if (item == null) continue;
                String type = item.optString("type", "");
                double scale = item.optDouble("chargeScale", -1);
                // Items that are not objects, lack chargeScale or hold a negative scale are
                // skipped rather than failing the lookup. Negative values are also the not-found
                // marker.
                if (scale < 0) continue;
                if ("02".equals(type)) {
                    // 指定日期：格式 "yyyy-MM-dd|yyyy-MM-dd"
                    String customDate = item.optString("customDate", "");
                    // Only the first matching date-range item is kept, so a later overlapping item
                    // cannot override it. The weekday branch keeps its first match the same way.
                    if (customDateScale < 0 && isInCustomDateRange(today, customDate)) {
                        customDateScale = scale;
                    }
                } else if ("01".equals(type)) {
                    // 星期几：逗号分隔，如 "2,3,4,5,6"
                    String dow = item.optString("dayOfWeek", "");
                    if (dayOfWeekScale < 0 && isDayOfWeekMatched(dow, todayDayOfWeek)) {
                        dayOfWeekScale = scale;
                    }
                }
            }
            // 02 > 01 优先级
            if (customDateScale >= 0) return customDateScale;
            // Example: if a date-range item with scale 15 and a weekday item with scale 10 both
            // match today, 15 is returned; with only the weekday match, 10 is returned.
            if (dayOfWeekScale >= 0) return dayOfWeekScale;
            // 所有规则都未命中，回退 chargeScale
            return getChargeScale();
        } catch (Exception e) {
            // Malformed JSON or any other failure during the lookup falls back to the base
            // chargeScale instead of propagating.
            e.printStackTrace();
            return getChargeScale();
        }
    }

    /**
     * Splits the list on commas and compares each trimmed number with the target. Blank or
     * non-numeric entries are skipped, so " 2, x ,4" matches days 2 and 4.
     */
    private boolean isDayOfWeekMatched(String dayOfWeek, int targetWeekDay) {
        if (TextUtils.isEmpty(dayOfWeek)) return false;
        String[] days = dayOfWeek.split(",");
        for (String d : days) {
            if (TextUtils.isEmpty(d)) continue;
            try {
                int day = Integer.parseInt(d.trim());
                if (day == targetWeekDay) return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    private boolean isMultiDateFeeEnabled() {
        return "02".equals(chargeMode) && "1".equals(getIsMultiDateFee());
    }

    /**
     * 判断今天是否在 customDate 范围内。
     * customDate 格式: "startDate|endDate"
     */
    private boolean isInCustomDateRange(String today, String customDate) {
        if (TextUtils.isEmpty(customDate)) return false;
        String[] parts = customDate.split("\\|");
        // A value with no '|' separator counts as no range, and any text after a second '|' is
        // ignored.
        if (parts.length < 2) return false;
        String start = parts[0].trim();
        // Both ends are inclusive, so a range whose start and end are the same day matches that
        // single day.
        String end = parts[1].trim();
        // 字符串比较，yyyy-MM-dd 格式可直接字典序比较
        return today.compareTo(start) >= 0 && today.compareTo(end) <= 0;
    }

    @Override
    public String getServiceChargeName() {
        // In percent mode the suffix is computed from getEffectiveChargeScale on each call. The
        // displayed rate therefore follows today's date rule, not the stored base scale.
        String rawName = super.getServiceChargeName();
        if (!isPercentMode()) {
            return rawName;
        }
        return rawName + "(" + AmtUtils.formatDoubleCount(getEffectiveChargeScale()) + "%)";
    }
}
