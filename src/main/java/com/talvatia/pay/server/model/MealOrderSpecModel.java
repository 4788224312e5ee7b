/*
 * Holds one spec choice attached to an ordered product line (spec and detail ids, names, extra
 * price and type codes) and links it to that line by copying the product's thirdOrderNo and
 * thirdDetailNo. The codes in specType and markupType, and the flag in isUpPackagePrice, are read
 * through small boolean helpers, so callers need not compare the strings themselves.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

public class MealOrderSpecModel extends SBaseModel {
    private long tableId;


    /**
     * Starts as empty text and has no setter in this class, so it changes only through
     * linkOrderProductModel.
     */
    private String thirdDetailNo = "";
    private String thirdOrderNo = "";
    private long specId;
    private String specName;
    private long specDetailId;
    private long detailNo;
    private String specDetailDesc;
    private long detailExtraPrice;
    /**
     * A new object therefore returns true from pkgAddPrice until this is set to something other
     * than "1".
     */
    private String isUpPackagePrice = "1"; //当属于套餐时，是否加价
    private String specType;
    /**
     * Defaults to 0 until setDetailTempId is called.
     */
    private long detailTempId = 0;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public long getDetailExtraPrice() {
        return detailExtraPrice;
    }

    public void setDetailExtraPrice(long detailExtraPrice) {
        this.detailExtraPrice = detailExtraPrice;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    private String detailName = "";
    private String markupType = "";

    public boolean isSpecNormal() {
        // The literal is the receiver, so a null specType gives false instead of throwing;
        // isSpecBehavior works the same way for "02".
        return "00".equals(this.specType);
    }


    public boolean isSpecBehavior() {
        return "02".equals(this.specType);
    }

    // 子表行为ID
    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }
    // 是否加价
    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }
    // 是否加价
    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getMarkupType(){
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    /**
     * True only for exactly "1"; "0", null or any other text gives false.
     */
    public boolean pkgAddPrice() {
        return "1".equals(this.isUpPackagePrice);
    }


    /**
     * Null input leaves the object unchanged; otherwise both link fields are overwritten from the
     * product.
     */
    public void linkOrderProductModel(MealOrderProductModel goodsModel) {
        if (goodsModel != null) {
            // 商品缺少 thirdOrderNo 或 thirdDetailNo 时只打印异常，仍继续关联
            if (TextUtils.isEmpty(goodsModel.getThirdOrderNo()) || TextUtils.isEmpty(goodsModel.getThirdDetailNo())) {
                // The exception is created only so its stack trace is printed; nothing reaches the
                // caller and the method goes on.
                try {
                    throw new Exception(I18nUtils.getString(R.string.she_zhi_li_xian_shang_pin_de_shu_xing_thirdorderno_huo_zhe_thirddetailno_wei_kong));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs even after the warning, so a product missing these numbers leaves this spec
            // with empty or null link fields.
            this.thirdOrderNo = goodsModel.getThirdOrderNo();
            this.thirdDetailNo = goodsModel.getThirdDetailNo();
        }

    }

    /**
     * 是否是属于加一份价的
     */
    public boolean isOneSpecPrice() {
        // Null-safe for the same reason as isSpecNormal: a null markupType returns false.
        return "02".equals(markupType);
    }
}
