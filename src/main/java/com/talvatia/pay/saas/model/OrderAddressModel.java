/*
 * Holds a contact name, phone, note, door number, address and two strings named gitu and titu,
 * filled from a JSON object by parseWithJSON and exposed through plain getters and setters.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

public class OrderAddressModel extends BaseModel {
    private String contacterName = "";      //联系人

    private String phone = "";              //手机号

    private String mark = "";               //备注

    /**
     * Unlike the other fields, this and titu start as null until set or parsed.
     */
    private String gitu;

    private String titu;

    private String doorNum = "";            //门牌号

    private String addres = "";             //地址

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getGitu() {
        return gitu;
    }

    public void setGitu(String gitu) {
        this.gitu = gitu;
    }

    public String getTitu() {
        return titu;
    }

    public void setTitu(String titu) {
        this.titu = titu;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public void parseWithJSON(JSONObject json) {
        // A null argument leaves every field at its current value.
        if (json == null) return;

        // optString returns an empty string for a missing key, so after parsing none of these
        // fields is null; a JSON object without addres yields addres "".
        this.contacterName = json.optString("contacterName");
        this.phone = json.optString("phone");
        this.mark = json.optString("mark");
        this.gitu = json.optString("gitu");
        this.titu = json.optString("titu");
        this.doorNum = json.optString("doorNum");
        this.addres = json.optString("addres");
        // An empty contact name is replaced by the localized text for R.string.gu_ke, so parsing
        // {"phone":"1"} sets contacterName to that text.
        if (this.contacterName.length() < 1) {
            this.contacterName = I18nUtils.getString(R.string.gu_ke);
        }
    }
}
