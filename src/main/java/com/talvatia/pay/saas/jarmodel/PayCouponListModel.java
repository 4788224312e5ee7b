/*
 * Builds a summary of a coupon list from a JSON payload. parseWithJSON first reads the top-level
 * strings. It then maps the "coupons" array to PayCouponModel items, normalises each with
 * parseData and stamps the shared thirdCouponType on it. After that it derives the title, face
 * value, type and totals from those items through parseCoupon, and last reads an optional
 * maitonConsumeInfo object. parseCoupon depends on list being assigned first. Because it resets
 * dealTitle, the top-level dealTitle read earlier is replaced by one taken from the coupons, or
 * left empty.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

import lombok.Data;

@Data
public class PayCouponListModel extends BaseModel {
    private String payType;//支付类型
    private String verifyToken = "";//检验时获取的 传回用于验证
    private List<PayCouponModel> list;
    private String couponExtraInfo;
    private String receiptChannel;
    private MaitonInfoModel maitonInfoModel;
    private String couponTypeTitle;//券类型标题 时间券
    private String dealTitle;//券名称
    private long minConsume = 1;// 用券金额限制 分 单位
    private int count = 1;//可用张数
    private int timesCount;//总张数
    private int timesUsed;//已使用次数
    private String thirdProductId;//第三方产品id
    private String couponType;//券类型  时间券3 其余为固有金额券
    private long dealValue;//金额券面值
    private long couponBuyPrice;//单价

    /**
     * 时间券 总次数大于 已使用次数都可用
     */
    public boolean isTimeCard() {
        return "3".equals(couponType);
    }

    /**
     * 是否是一单一付
     */
    public boolean isOneOrderPay() {
        return ProductConst.ReceiptChannel.MT_ONE_ORDER.equals(receiptChannel);
    }

    public void parseWithJSON(JSONObject json) {
        verifyToken = json.optString("verifyToken");
        payType = json.optString("payType");
        receiptChannel = json.optString("receiptChannel");
        couponTypeTitle = json.optString("couponTypeTitle");
        dealTitle = json.optString("dealTitle");
        couponExtraInfo = json.optString("couponExtraInfo");
        String thirdCouponType = json.optString("thirdCouponType");
        // The mapper may return null, and the loop below guards against that.
        List<PayCouponModel> couponModels = ObjectJsonMapper.parseJsonList(json.optString("coupons"), new TypeToken<List<PayCouponModel>>() {
        });
        if (couponModels != null && couponModels.size() > 0) {
            for (PayCouponModel couponModel : couponModels) {
                // Runs before the totals are summed, so time-card counts already equal remaining
                // uses and no count is negative.
                couponModel.parseData();
                couponModel.setThirdCouponType(thirdCouponType);
            }
        }
        list = couponModels;

        parseCoupon();

        // Cleared to null when the key is absent or is not an object, so data from a previous
        // parse does not remain.
        JSONObject maiton = json.optJSONObject("maitonConsumeInfo");
        if (maiton != null) {
            maitonInfoModel = new MaitonInfoModel();
            maitonInfoModel.parseWithJSON(maiton);
        } else {
            maitonInfoModel = null;
        }
    }

    /**
     * Copies the detail fields from the first coupon with a non-empty title and sums count,
     * timesCount and timesUsed over all coupons. Take coupons [title "", count 2] and [title "X",
     * couponType "3", count 1]: dealTitle becomes the time-card prefix plus "X", and count is 3.
     */
    private void parseCoupon() {
        minConsume = 1;
        couponType = "";
        dealTitle = "";
        // count, timesCount and timesUsed restart at 0, so a second parse does not add onto
        // earlier totals.
        count = 0;
        timesCount = 0;
        timesUsed = 0;
        // With a null or empty list, count stays 0 and minConsume stays 1.
        if (list != null && !list.isEmpty()) {
            for (PayCouponModel couponModel : list) {
                if (TextUtils.isEmpty(dealTitle) && !TextUtils.isEmpty(couponModel.getDealTitle())) {

                    dealTitle = (couponModel.isTimeCard() ? I18nUtils.getString(R.string.ci_ka_2) : "") + couponModel.getDealTitle();
                    minConsume = couponModel.getMinConsume();
                    dealValue = couponModel.getDealValue();
                    couponBuyPrice = couponModel.getCouponBuyPrice();
                    couponType = couponModel.getCouponType();
                    thirdProductId = couponModel.getThirdProductId();
                    // When the coupon's dealValue is zero or negative, dealPrice is used as the
                    // face value instead.
                    if (dealValue <= 0) {
                        dealValue = couponModel.getDealPrice();
                    }
                }

                timesCount += couponModel.getTimesCount();
                timesUsed += couponModel.getTimesUsed();
                count += couponModel.getCount();

            }
        }
    }

    /**
     * Defined by hand, so Lombok does not generate this getter. It stores and returns 1 in place
     * of a non-positive minConsume, which means callers never read 0 or less.
     */
    public long getMinConsume() {
        if (minConsume <= 0)
            minConsume = 1;
        return minConsume;
    }
}
