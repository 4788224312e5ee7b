/*
 * Stores the times-card lines of a printed ticket as an ObjectBox row, where printList and cardNo
 * are transient and live only inside the json string. packageJson writes the object into json, and
 * parseWithJSON reads cardNo and the printList array back out. So the first must run before a save
 * and the second after a load, or the list and card number are lost. Each PrintCardInfoModel entry
 * is built either from a member card plus its deduction detail, which produces display text, or
 * from one object of the stored array.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 打印单据的次卡记录
 */
@Entity
public class PrintOrderTimeModel extends DBBaseModel {
    /**
     * ObjectBox key, also returned by getId; under ObjectBox a value of 0 marks an object not yet
     * put, which gets a key assigned when stored.
     */
    @Id

    private long tableId;
    private String openId = "";
    /**
     * Defaults to construction time until setUpdateTime or a load from the box replaces it.
     */
    private long updateTime = System.currentTimeMillis();
    private String json = "";

    /**
     * Not stored as columns; parseWithJSON appends to this list rather than replacing it, so it
     * starts empty for that purpose.
     */
    @Transient
    private List<PrintCardInfoModel> printList = new ArrayList<>();
    @Transient
    private String cardNo = "";

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPrintList(List<PrintCardInfoModel> printList) {
        this.printList = printList;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "PrintOrderTimeModel(tableId=" + this.getTableId() + ", openId=" + this.getOpenId() + ", updateTime=" + this.getUpdateTime() + ", json=" + this.getJson() + ", printList=" + this.getPrintList() + ", cardNo=" + this.getCardNo() + ")";
    }

    /**
     * Keeps equals symmetric with subclasses: both sides must accept each other's type before
     * fields are compared.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrintOrderTimeModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrintOrderTimeModel)) return false;
        final PrintOrderTimeModel other = (PrintOrderTimeModel) o;
        if (!other.canEqual((Object) this)) return false;
        // Every field is compared, the transient printList and cardNo included, with null-safe
        // checks on the object fields.
        if (this.getTableId() != other.getTableId()) return false;
        if (this.getUpdateTime() != other.getUpdateTime()) return false;
        final Object this$openId = this.getOpenId();
        final Object other$openId = other.getOpenId();
        if (this$openId == null ? other$openId != null : !this$openId.equals(other$openId))
            return false;
        final Object this$json = this.getJson();
        final Object other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) return false;
        final Object this$printList = this.getPrintList();
        final Object other$printList = other.getPrintList();
        if (this$printList == null ? other$printList != null : !this$printList.equals(other$printList))
            return false;
        final Object this$cardNo = this.getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR of its high and low halves, and null fields add
        // 43; e.g. tableId 5 folds to 5, so after the first step result is 1*59+5=64.
        final int PRIME = 59;
        int result = 1;
        final long $tableId = this.getTableId();
        result = result * PRIME + (int) ($tableId >>> 32 ^ $tableId);
        final long $updateTime = this.getUpdateTime();
        result = result * PRIME + (int) ($updateTime >>> 32 ^ $updateTime);
        final Object $openId = this.getOpenId();
        result = result * PRIME + ($openId == null ? 43 : $openId.hashCode());
        final Object $json = this.getJson();
        result = result * PRIME + ($json == null ? 43 : $json.hashCode());
        final Object $printList = this.getPrintList();
        result = result * PRIME + ($printList == null ? 43 : $printList.hashCode());
        final Object $cardNo = this.getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        return result;
    }

    public long getTableId() {
        return this.tableId;
    }

    public String getOpenId() {
        return this.openId;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getJson() {
        return this.json;
    }

    public List<PrintCardInfoModel> getPrintList() {
        return this.printList;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    @Override
    public long getId() {
        return tableId;
    }

    public void packageJson() {
        // After this call, json is the only stored carrier of printList and cardNo.
        json = ObjectJsonMapper.toJson(this);
    }

    @Override
    public void parseWithJSON() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            cardNo = jsonObject.optString("cardNo");
            // optJSONArray gives null when the key is missing or not an array; length() then
            // throws, the empty catch exits, and cardNo is already set while printList is
            // unchanged.
            JSONArray jsonArray = jsonObject.optJSONArray("printList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                // An element that is not an object yields null, whose constructor call throws and
                // ends the loop, keeping the entries added before it.
                printList.add(new PrintCardInfoModel(object));
            }
        } catch (Exception e) {

        }

    }

    /**
     * 打印的次卡信息
     */
    public static class PrintCardInfoModel {
        public String name;
        public String showValue;
        public long timesCardId;
        public long disTimes;
        public long totalTimes;

        /**
         * length is the remainder, total minus used; e.g. total 10 and used 3 gives 7.
         */
        public PrintCardInfoModel(TimesCardInfo memberTimesCard, TimesCardDisDetailData times) {
            this.timesCardId = times.getTimesCardId();
            this.disTimes = times.getDisTimes();
            this.totalTimes = times.getTotalTimes();
            long length = totalTimes - disTimes;
            // Card type "00" shows a count, and any other type shows the remainder as money in
            // fen.
            if ("00".equals(memberTimesCard.getCardType())) {
                name = I18nUtils.getString(R.string.sheng_yu_ci_ka) + memberTimesCard.getCardName();
                // A total of 0 or less shows the R.string.bu_xian_ci_shu text instead of a count.
                if (totalTimes <= 0) {
                    showValue = I18nUtils.getString(R.string.bu_xian_ci_shu);
                } else {
                    showValue = length + I18nUtils.getString(R.string.ci);
                }
            } else {
                name = I18nUtils.getString(R.string.sheng_yu_you_ka) + memberTimesCard.getCardName();
                // A negative remainder is clamped to 0 before formatting; e.g. total 5000 and used
                // 1200 formats 3800, while used 6000 formats 0.
                showValue = StringUtil.formatSymbolMoneyFen(length >= 0 ? length : 0);
            }
        }

        /**
         * Restores an entry from one stored array element; missing keys become empty strings or 0
         * rather than failing, and name and showValue come back as the text already built.
         */
        public PrintCardInfoModel(JSONObject jsonObject) {
            name = jsonObject.optString("name");
            showValue = jsonObject.optString("showValue");
            timesCardId = jsonObject.optLong("timesCardId");
            disTimes = jsonObject.optLong("disTimes");
            totalTimes = jsonObject.optLong("totalTimes");
        }
    }
}
