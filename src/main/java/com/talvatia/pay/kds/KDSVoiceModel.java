/*
 * Keeps six string lists, one per voice announcement kind: overtime, added, returned, hurried,
 * transferred and wake-up dishes. Keys in them come from a numeric code above 100, stored as its
 * decimal string, or from a non-empty name. Each check method returns false once either key is
 * found in its list, and the matching add method records the keys. The getters create each list on
 * first access, so the check and add methods never meet null.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/*
 * 用来记录桌子上面那些菜式已经语音提醒过了，合桌，查看详情等进来是再次进来是不再次语音提醒
 *
 */
@Entity
public class KDSVoiceModel extends DBBaseModel {

    /**
     * Starts at 0 and changes only through setId; getId returns it as the DBBaseModel key.
     */
    @Id
    private long id = 0;//主键id，外带单号，堂食桌号

    private String createTime = "";//创建时间

    // 以下用来标记是否播报语音
    private long orderNo;//桌号或者外带单号

    private String thridOrderNo;//第三方订单id

    private Date finshDate;//完成时间

    // 菜品超时语音列表
    private List<String> overTimeNotices;

    // 菜品需要提醒语音列表
    private List<String> addDishNotices;

    // 退菜菜品语音列表
    private List<String> returnDishNotices;

    // 催菜菜品语音列表
    private List<String> hurriyDishNotices;

    // 转菜菜品语音列表
    private List<String> tranferDishNotices;

    // 循环叫号菜品语音列表
    private List<String> wakeUpDishNotices;

    public KDSVoiceModel() {
        // Each new instance stamps createTime with DateUtil's current date-time string;
        // setCreateTime replaces it.
        createTime = DateUtil.getCurrentDateTimeStr();
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getFinshDate() {
        return finshDate;
    }

    public void setFinshDate(Date finshDate) {
        this.finshDate = finshDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getHurriyDishNotices() {
        // Creating the list on first access lets the check and add methods read and append without
        // null checks; a list set to null is replaced by a new empty one on the next get.
        if (hurriyDishNotices == null) {
            hurriyDishNotices = new ArrayList<>();
        }
        return hurriyDishNotices;
    }

    public List<String> getWakeUpDishNotices() {
        if (wakeUpDishNotices == null) {
            wakeUpDishNotices = new ArrayList<>();
        }
        return wakeUpDishNotices;
    }

    public List<String> getTranferDishNotices() {
        if (tranferDishNotices == null) {
            tranferDishNotices = new ArrayList<>();
        }
        return tranferDishNotices;
    }

    public void setTranferDishNotices(List<String> tranferDishNotices) {
        this.tranferDishNotices = tranferDishNotices;
    }

    public void setHurriyDishNotices(List<String> hurriyDishNotices) {
        this.hurriyDishNotices = hurriyDishNotices;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThridOrderNo() {
        return thridOrderNo;
    }

    public void setThridOrderNo(String thridOrderNo) {
        this.thridOrderNo = thridOrderNo;
    }

    public List<String> getOverTimeNotices() {
        if (overTimeNotices == null) {
            overTimeNotices = new ArrayList<>();
        }
        return overTimeNotices;
    }

    public void setOverTimeNotices(List<String> overTimeNotices) {
        this.overTimeNotices = overTimeNotices;
    }

    public void setWakeUpDishNotices(List<String> wakeUpDishNotices) {
        this.wakeUpDishNotices = wakeUpDishNotices;
    }

    public List<String> getAddDishNotices() {
        if (addDishNotices == null) {
            addDishNotices = new ArrayList<>();
        }
        return addDishNotices;
    }

    public void setAddDishNotices(List<String> addDishNotices) {
        this.addDishNotices = addDishNotices;
    }

    public List<String> getReturnDishNotices() {
        if (returnDishNotices == null) {
            returnDishNotices = new ArrayList<>();
        }
        return returnDishNotices;
    }

    public void setReturnDishNotices(List<String> returnDishNotices) {
        this.returnDishNotices = returnDishNotices;
    }

    /**
     * An empty list means nothing was recorded, so the voice may play. Otherwise a code above 100
     * is looked up as its decimal string and a non-empty name as is, and a hit on either returns
     * false. Example: with list ["205"], the call (205, "Grill") gives false, while (50, "Grill")
     * gives true because 50 is not looked up.
     */
    public boolean isCanReturnVoice(long kdsPrtCd, String kdsName) {
        if (getReturnDishNotices().isEmpty()) {
            return true;
        }
        if (kdsPrtCd > 100) {
            if (getReturnDishNotices().contains("" + kdsPrtCd)) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(kdsName)) {
            if (getReturnDishNotices().contains(kdsName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as isCanReturnVoice, applied to the transfer list.
     */
    public boolean isCanTranferDishVoice(long kdsPrtCd, String kdsName) {
        if (getTranferDishNotices().isEmpty()) {
            return true;
        }
        if (kdsPrtCd > 100) {
            if (getTranferDishNotices().contains("" + kdsPrtCd)) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(kdsName)) {
            if (getTranferDishNotices().contains(kdsName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule, applied to the wake-up list.
     */
    public boolean isCanWakeUpDishVoice(long kdsPrtCd, String kdsName) {
        if (getWakeUpDishNotices().isEmpty()) {
            return true;
        }
        if (kdsPrtCd > 100) {
            if (getWakeUpDishNotices().contains("" + kdsPrtCd)) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(kdsName)) {
            if (getWakeUpDishNotices().contains(kdsName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule, applied to the hurry list.
     */
    public boolean isCanHurriyDishVoice(long kdsPrtCd, String kdsName) {
        if (getHurriyDishNotices().isEmpty()) {
            return true;
        }
        if (kdsPrtCd > 100) {
            if (getHurriyDishNotices().contains("" + kdsPrtCd)) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(kdsName)) {
            if (getHurriyDishNotices().contains(kdsName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule on the overtime list; true means no key for this code or name has been recorded
     * there.
     */
    public boolean isOverTimeDishVoice(long kdsPrtCd, String kdsName) {
        if (getOverTimeNotices().isEmpty()) {
            return true;
        }
        if (kdsPrtCd > 100) {
            if (getOverTimeNotices().contains("" + kdsPrtCd)) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(kdsName)) {
            if (getOverTimeNotices().contains(kdsName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule on the added-dish list.
     */
    public boolean isAddDishVoice(long kdsPrtCd, String kdsName) {
        if (getAddDishNotices().isEmpty()) {
            return true;
        }
        if (kdsPrtCd > 100) {
            if (getAddDishNotices().contains("" + kdsPrtCd)) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(kdsName)) {
            if (getAddDishNotices().contains(kdsName)) {
                return false;
            }
        }
        return true;
    }

    public void addAddDishVoiceNotices(long kdsPrtCd, String kdsName) {
        // Unlike the other add methods, this one checks contains before each add, so repeated
        // calls store each key only once.
        if (kdsPrtCd > 100 && !getAddDishNotices().contains("" + kdsPrtCd)) {
            getAddDishNotices().add("" + kdsPrtCd);
        }
        if (!TextUtils.isEmpty(kdsName) && !getAddDishNotices().contains(kdsName)) {
            getAddDishNotices().add(kdsName);
        }
    }

    public void addOverTimeDishNotices(long kdsPrtCd, String kdsName) {
        // Codes of 100 or below are not stored, which matches the check methods that ignore them.
        // Example: (101, "Grill") stores "101" and "Grill", while (7, "") stores nothing.
        if (kdsPrtCd > 100) {
            getOverTimeNotices().add("" + kdsPrtCd);
        }
        if (!TextUtils.isEmpty(kdsName)) {
            // There is no contains check here, so repeated calls append the same key again; the
            // check methods only test presence, so duplicates do not change their answers.
            getOverTimeNotices().add("" + kdsName);
        }
    }

    /**
     * Same storing rule as addOverTimeDishNotices, for the return list.
     */
    public void addReturnDishNotices(long kdsPrtCd, String kdsName) {
        if (kdsPrtCd > 100) {
            getReturnDishNotices().add("" + kdsPrtCd);
        }
        if (!TextUtils.isEmpty(kdsName)) {
            getReturnDishNotices().add("" + kdsName);
        }
    }

    /**
     * Same storing rule, for the hurry list.
     */
    public void addHurriyDishNotices(long kdsPrtCd, String kdsName) {
        if (kdsPrtCd > 100) {
            getHurriyDishNotices().add("" + kdsPrtCd);
        }
        if (!TextUtils.isEmpty(kdsName)) {
            getHurriyDishNotices().add("" + kdsName);
        }
    }

    /**
     * Same storing rule, for the wake-up list.
     */
    public void addWakeUpDishNotices(long kdsPrtCd, String kdsName) {
        if (kdsPrtCd > 100) {
            getWakeUpDishNotices().add("" + kdsPrtCd);
        }
        if (!TextUtils.isEmpty(kdsName)) {
            getWakeUpDishNotices().add("" + kdsName);
        }
    }

    /**
     * Same storing rule, for the transfer list.
     */
    public void addTranferDishNotices(long kdsPrtCd, String kdsName) {
        if (kdsPrtCd > 100) {
            getTranferDishNotices().add("" + kdsPrtCd);
        }
        if (!TextUtils.isEmpty(kdsName)) {
            getTranferDishNotices().add("" + kdsName);
        }
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "KDSVoiceModel{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", orderNo=" + orderNo +
                ", thridOrderNo='" + thridOrderNo + '\'' +
                ", finshDate=" + finshDate +
                ", overTimeNotices=" + overTimeNotices +
                ", addDishNotices=" + addDishNotices +
                ", returnDishNotices=" + returnDishNotices +
                ", hurriyDishNotices=" + hurriyDishNotices +
                ", tranferDishNotices=" + tranferDishNotices +
                '}';
    }
}
