/*
 * Tracks the shelf life of a product label and decides when it expires. calcTime turns a time type
 * and value into an absolute expiry time. It also sets a warning point earlier by the notice time.
 * isExpired and isWillExpired compare the current clock with the expiry time. Calling calcTime
 * again recomputes both values from the current clock.
 */
package com.talvatia.pay.saas.model;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.utils.DateFormatCacher;

import java.util.Date;

public class ProductVaildDateModel extends DBBaseModel {
    private long id;
    private int saveType = 0;//保存类型
    /**
     * Both times default to the moment the object is created, so a new record counts as already
     * expired until calcTime or setVaildDate moves the expiry forward.
     */
    private long vaildDate = System.currentTimeMillis();//有效期截止时间 毫秒数
    private long printTime = System.currentTimeMillis();//打印时间
    private int printCount = 1;//打印数量
    private long goodsId;//商品id
    private String goodsName;//商品名称
    private boolean isEdit = false;//是否编辑中
    private int timeType = 2;//有效期时间类型:0分 1时 2天 3当天结束,和 timeValue 一组对应
    private int timeValue = 0;//有效期时间值 ,和 timeType 一组对应

    private long noticeTime = 0;//临期时间
    private int noticeTimeType = 0;//0分 1小时
    private long willExpiredTime = 0;//临期时间  已经根据小时分钟转化为毫秒

    //用于打印文本
    private String shelfLifeStr;
    private ProductModel productModel; // 可为空,不影响

    /**
     * Not written by the cursor, so it is lost after reloading.
     */
    private boolean canInput = false;//不保存 临时值,是否可以输入

    /**
     * 即将过期时间判断 5分钟
     */
    public static final long DATE_WILL_EXPIRED = 5 * 60 * 1000;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSaveType() {
        return saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public long getVaildDate() {
        return vaildDate;
    }

    public void setVaildDate(long vaildDate) {
        this.vaildDate = vaildDate;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(int timeValue) {
        this.timeValue = timeValue;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getPrintTime() {
        return printTime;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    /**
     * 按时间类型计算有效期截止时间与临期时间
     */
    public void calcTime(){
        //当前时间作为基准
        long nowTime = System.currentTimeMillis();
        // Any timeType other than 0 to 3 leaves the expiry at the current time. Example: type 2
        // with value 3 adds 3 × 86,400,000 = 259,200,000 ms.
        switch (timeType) {
            case 0: {
                // 分钟
                nowTime += timeValue * 60 * 1000L;
                break;
            }
            case 1: {
                // 小时
                nowTime += timeValue * 60 * 60 * 1000L;
                break;
            }
            case 2: {
                // 天
                nowTime += timeValue * 24 * 60 * 60 * 1000L;
                break;
            }
            case 3: {
                // 当天 23:59:59
                try {
                    // Builds today's date text plus the end-of-day time and parses it back. If
                    // parsing fails, the expiry stays at the current time.
                    String s = DateFormatCacher.getYYYY_MM_dd().format(new Date(nowTime)) + " " + "23:59:59";
                    nowTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(s).getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            }
        }
        // After the fields are set, the log below indexes VaildDateSaveType.TEXTS with saveType,
        // so saveType must be a valid index there.
        this.vaildDate = nowTime;
        // noticeTime counts in minutes unless noticeTimeType is 1, which means hours. Example: 2
        // hours gives 120 minutes, so the warning point is the expiry minus 7,200,000 ms.
        if (this.noticeTime > 0)
        {
            // 临期时间转毫秒
            long expireTime=this.noticeTime;
            //如果不是分钟换算成分钟 默认是分
            if (this.noticeTimeType==1)
            {
                expireTime=this.noticeTime*60L;
            }
            // 把临期时间转毫秒,用过期时间减
            this.willExpiredTime= nowTime - expireTime*60*1000;

        }
        else
        {
            // With no notice time, the warning point equals the expiry.
            this.willExpiredTime= nowTime;
        }

        //计算完成后记录日志
        XLog.d(goodsId + " " + ProductConst.VaildDateSaveType.TEXTS[saveType] + " 当前时间：" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date())
                + " 过期时间：" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(nowTime)));
    }

    /**
     * 是否过期
     */
    public boolean isExpired()
    {
        // Expired from the exact expiry millisecond onward.
        return System.currentTimeMillis() >= this.vaildDate;
    }
    /**
     * 是否即将过期
     */
    public boolean isWillExpired() {
        // Uses the fixed five-minute window rather than willExpiredTime, and is also true once the
        // expiry has passed, because the difference is then negative.
        return this.vaildDate - System.currentTimeMillis() <= DATE_WILL_EXPIRED;
    }

    /**
     * Changes only through calcTime or the setter.
     */
    public long getWillExpiredTime() {
        return willExpiredTime;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public int getNoticeTimeType() {
        return noticeTimeType;
    }



    public boolean isCanInput() {
        return canInput;
    }

    public void setCanInput(boolean canInput) {
        this.canInput = canInput;
    }

    public void setNoticeTimeType(int noticeTimeType) {
        this.noticeTimeType = noticeTimeType;
    }

    public void setWillExpiredTime(long willExpiredTime) {
        this.willExpiredTime = willExpiredTime;
    }

    public void setShelfLifeStr(String shelfLifeStr) {
        this.shelfLifeStr = shelfLifeStr;
    }

    public String getShelfLifeStr() {
        return shelfLifeStr;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }
}
