/*
 * Holds the state of a per-diner discount: a disable flag, the guest count and a list of diner
 * records. getDisRatio turns these into the share of the bill the discount covers. The nested
 * diner model converts to and from a flat JSON object with fixed keys: null strings are written as
 * "", and absent keys are read back as "" or 0.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *  自定义扩展 ：老人优惠
 * </pre>
 */

public class OldWeakInfoModel extends BaseModel {

    /**
     * When true, getDisRatio returns 0 and hasUserInfo() returns false.
     */
    private boolean isDisable;

    private long guestCount;

    /**
     * May be null; getUserInfoCount, hasUserInfo and getDisRatio all treat null as an empty list.
     */
    private List<OldWeakUserInfoModel> userInfoList;

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public void setGuestCount(long guestCount) {
        this.guestCount = guestCount;
    }

    public void setUserInfoList(List<OldWeakUserInfoModel> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public long getGuestCount() {
        return guestCount;
    }

    public List<OldWeakUserInfoModel> getUserInfoList() {
        return userInfoList;
    }

    public int getUserInfoCount() {
        return userInfoList == null ? 0 : userInfoList.size();
    }

    /**
     * Respects the disable flag, so a disabled model reports no user info even when the list has
     * entries.
     */
    public boolean hasUserInfo() {
        return hasUserInfo(false);
    }

    /**
     * With notCheckDisable true the flag is ignored. Either way, the list must be non-null and
     * non-empty.
     */
    public boolean hasUserInfo(boolean notCheckDisable) {
        return (notCheckDisable || !isDisable) && (userInfoList != null && !userInfoList.isEmpty());
    }

    /**
     * 获取 老人优惠 折扣比例
     */
    public BigDecimal getDisRatio() {
        // Checked first, so a disabled model yields 0 whatever the list and guest count are.
        if (isDisable) {
            return BigDecimal.valueOf(0);
        }
        int userCount = userInfoList == null ? 0 : userInfoList.size();
        // 老人人数少于到店人数时 按比例计算，否则按整单
        if (guestCount != 0 && userCount < guestCount) {
            // Rounded half-up to 6 decimal places: 2 diners of 5 guests gives 0.400000, and 1 of 3
            // gives 0.333333. An empty list with a nonzero guestCount gives 0.
            return BigDecimal.valueOf(userCount).divide(BigDecimal.valueOf(guestCount), 6, BigDecimal.ROUND_HALF_UP);
        }
        // Reached when guestCount is 0, even with no diners, or when the diner count is at least
        // guestCount. Both cases give 1, the whole order.
        return BigDecimal.valueOf(1);
    }

    /**
     * One diner's record: identity strings, a type code, an optional discount rate, and tax and
     * sales amounts held as long values.
     */
    public static class OldWeakUserInfoModel {
        private String dinerName;
        private String idNumber;
        private String dinerType;
        private BigDecimal disRate;
        private String tinNumber;
        private String childName;
        private String childBirth;
        private long taxIncAmt;
        private long taxAmt;
        private long taxExcAmt;
        private long netSalesAmt;
        private long freeTaxAmt;

        /**
         * Not written by packageExtJson or read by parseExtJson, so it is lost on a JSON round
         * trip.
         */
        private boolean isSelected;

        public String getDinerName() {
            return dinerName;
        }

        public void setDinerName(String dinerName) {
            this.dinerName = dinerName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getDinerType() {
            return dinerType;
        }

        public void setDinerType(String dinerType) {
            this.dinerType = dinerType;
        }

        public BigDecimal getDisRate() {
            return disRate;
        }

        public void setDisRate(BigDecimal disRate) {
            this.disRate = disRate;
        }

        public String getTinNumber() {
            return tinNumber;
        }

        public void setTinNumber(String tinNumber) {
            this.tinNumber = tinNumber;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getChildBirth() {
            return childBirth;
        }

        public void setChildBirth(String childBirth) {
            this.childBirth = childBirth;
        }

        public long getTaxIncAmt() {
            return taxIncAmt;
        }

        public void setTaxIncAmt(long taxIncAmt) {
            this.taxIncAmt = taxIncAmt;
        }

        public long getTaxAmt() {
            return taxAmt;
        }

        public void setTaxAmt(long taxAmt) {
            this.taxAmt = taxAmt;
        }

        public long getTaxExcAmt() {
            return taxExcAmt;
        }

        public void setTaxExcAmt(long taxExcAmt) {
            this.taxExcAmt = taxExcAmt;
        }

        public long getNetSalesAmt() {
            return netSalesAmt;
        }

        public void setNetSalesAmt(long netSalesAmt) {
            this.netSalesAmt = netSalesAmt;
        }

        public long getFreeTaxAmt() {
            return freeTaxAmt;
        }

        public void setFreeTaxAmt(long freeTaxAmt) {
            this.freeTaxAmt = freeTaxAmt;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Maps the codes "00" to "03" to fixed labels. Any other code, including null, gives "".
         * Calling equals on the literal keeps a null dinerType from throwing.
         */
        public String getDinerTypeStr() {
            if ("00".equals(this.dinerType)) {
                return "Senior Citizen (SC)";
            } else if ("01".equals(this.dinerType)) {
                return "Person with Disability (PWD)";
            } else if ("02".equals(this.dinerType)) {
                return "Solo parent (SP)";
            } else if ("03".equals(this.dinerType)) {
                return "National Athelete (NA)";
            }
            return "";
        }

        /**
         * Every string key is always present, with "" for null. The long amounts are always
         * written. disRate is written only when non-null. A JSONException is caught and printed,
         * and the object is returned with whatever keys were put before it.
         */
        public JSONObject packageExtJson() {
            JSONObject extJson = new JSONObject();

            try {
                String dinerName = this.dinerName == null ? "" : this.dinerName;
                extJson.put("dinerName", dinerName);
                String idNumber = this.idNumber == null ? "" : this.idNumber;
                extJson.put("idNumber", idNumber);
                String dinerType = this.dinerType == null ? "" : this.dinerType;
                extJson.put("dinerType", dinerType);
                if (this.disRate != null) {
                    // Stored as the BigDecimal itself. parseExtJson reads it back through
                    // optString, so the round trip depends on its string form.
                    extJson.put("disRate", this.disRate);
                }
                String tinNumber = this.tinNumber == null ? "" : this.tinNumber;
                extJson.put("tinNumber", tinNumber);
                String childName = this.childName == null ? "" : this.childName;
                extJson.put("childName", childName);
                String childBirth = this.childBirth == null ? "" : this.childBirth;
                extJson.put("childBirth", childBirth);
                extJson.put("taxIncAmt", this.taxIncAmt);
                extJson.put("taxAmt", this.taxAmt);
                extJson.put("taxExcAmt", this.taxExcAmt);
                extJson.put("netSalesAmt", this.netSalesAmt);
                extJson.put("freeTaxAmt", this.freeTaxAmt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return extJson;
        }

        /**
         * Returns null for null input. Absent keys become "" or 0, matching the defaults
         * packageExtJson writes. disRate stays null when it is absent or JSON null.
         */
        public static OldWeakUserInfoModel parseExtJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            OldWeakUserInfoModel userInfoModel = new OldWeakUserInfoModel();
            userInfoModel.dinerName = json.optString("dinerName", "");
            userInfoModel.idNumber = json.optString("idNumber", "");
            userInfoModel.dinerType = json.optString("dinerType", "");
            if (json.has("disRate") && !json.isNull("disRate")) {
                // A value that is not a number makes the BigDecimal constructor throw
                // NumberFormatException, which is not caught here.
                userInfoModel.disRate = new BigDecimal(json.optString("disRate"));
            }
            userInfoModel.tinNumber = json.optString("tinNumber", "");
            userInfoModel.childName = json.optString("childName", "");
            userInfoModel.childBirth = json.optString("childBirth", "");
            userInfoModel.taxIncAmt = json.optLong("taxIncAmt", 0);
            userInfoModel.taxAmt = json.optLong("taxAmt", 0);
            userInfoModel.taxExcAmt = json.optLong("taxExcAmt", 0);
            userInfoModel.netSalesAmt = json.optLong("netSalesAmt", 0);
            userInfoModel.freeTaxAmt = json.optLong("freeTaxAmt", 0);
            return userInfoModel;
        }
    }
}
