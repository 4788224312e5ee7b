package com.talvatia.pay.device.barcode.balance.toledo;

import java.util.List;

/**
 * Serialized by Gson as one PLU record; fields left null are omitted from the JSON.
 */
public class ToledoModel {

    public ToledoModel.PriceA priceA;
    public String plu;
    public String article;// barcode
    public String department;
    public List<String> descriptions;// 商品名称
    /**
     * Set to 1, which matches the id of the format in ToledoBarModel.
     */
    public long barcode;// 设置条码规则
    public String group;//组id
    public List<Integer> labels;// 1
    public ToledoModel.BestBefore bestBefore;
    public List<String> categories;// ["underMin"]
    public ToledoModel.SellBy sellBy;
    public ToledoModel.Tare tare;
    public ToledoModel.Packed packed;
    public String et1;// ""

    public static class Packed {
        /**
         * printable : false
         * value : 190102
         * unit : %d.%m.%y
         */

        public boolean printable;// false
        public String value;// 190102
        public String unit;// %d.%m.%y
    }

    public static class Tare {
        /**
         * value : 0
         * uom : kg
         */

        public int value;
        public String uom;// kg
    }

    public static class SellBy {
        /**
         * printable : true
         * value : 2
         * unit : day
         */

        public boolean printable;
        public String value;
        public String unit;
    }

    public static class BestBefore {
        /**
         * printable : true
         * value : 1
         * unit : day
         */

        public boolean printable;
        public String value;
        public String unit;
    }

    public static class PriceA {
        /**
         * type : BasePrice
         * value : 6.22
         * discount : false
         * override : false
         * uom : kg
         */

        public String type = "BasePrice";
        /**
         * A float, so prices can carry rounding error; for example 6.22 is not stored exactly.
         */
        public float value;
        public boolean discount;// false
        public boolean override;
        public String uom;// kg
        public String unitDes;// 千克
    }
}
