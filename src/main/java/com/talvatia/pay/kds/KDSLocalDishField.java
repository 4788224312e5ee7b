/*
 * Holds per-dish fields used only in local processing: order identifiers, timing strings,
 * consolidation markers and scratch values for on-screen operations. Gson skips transient fields
 * by default. When Gson is built to honour @Expose, it also skips fields exposed with serialize
 * and deserialize set to false. dishType selects what isConsolidatedDish and isFixPosition report,
 * and getOrderKey joins three identifier fields into one key.
 */
package com.talvatia.pay.kds;

import android.text.SpannableStringBuilder;

import com.talvatia.pay.kds.pools.KeyUitl;
import com.google.gson.annotations.Expose;

import java.util.LinkedList;

/**
 * 本地增加菜字段,数据库字段不要在这些字段上面追加
 */
public abstract class KDSLocalDishField extends BaseNoticeModel {
    //第三方的订单号
    @Expose(serialize = false, deserialize = false)
    public String thirdOrderNo = "";
    //餐厅内部订单号
    @Expose(serialize = false, deserialize = false)
    public long orderNo = 0;
    public String deliverTm;//送货时间
    public String mealTm;//用餐时间
    @Expose(serialize = false, deserialize = false)
    public String mealCode = "";
    @Expose(serialize = false, deserialize = false)
    public String tableTalvatiaId = "";
    public String orderState;
    //decimal(2,0)--5表示减时处理,7表示加时处理,3表示转菜处理,4表示删除处理
    public String orderType;
    @Expose(serialize = false, deserialize = false)
    public String orderMemo = "";
    //本地临时记录操作
    @Expose(serialize = false, deserialize = false)
    public transient double localOperateCount = 0;
    //本地操作固定位置的菜的位置:
    @Expose(serialize = false, deserialize = false)
    public transient long goodsSn = Long.MAX_VALUE;
    //如果已经固定了,但是没有获取到具体的菜时候,先记录下,等回调出来在设置
    @Expose(serialize = false, deserialize = false)
    public transient boolean hasFixPostion = false;
    //本地记录,催了时候,安排厨师之前,点了+号催单,需要先弹框输入数量
    @Expose(serialize = false, deserialize = false)
    public transient boolean localConsolidatedDishOperateShowInputNumDilog = false;
    //本地记录,自动操作的数量
    @Expose(serialize = false, deserialize = false)
    public transient double localAutoHandleCount = -1;
    //合并了相同的菜品
    public LinkedList<KDSOrderProductModel> sameDishSet = new LinkedList<>();
    //是不是合并了相同的菜品
    public int dishType = 0;
    //是不是外卖
    @Expose(serialize = false, deserialize = false)
    public transient boolean isTakeOut = false;
    @Expose(serialize = false, deserialize = false)
    public transient double pkgTotalGoodsNm = 0;
    //第三方平台订单码
    @Expose
    public String tmOrderNm = "";
    @Expose
    public String tmOrderId = "";
    @Expose
    public boolean isOrderComplete = false;
    //轻简模式的订单
    @Expose
    public boolean isLightOrder = false;
    //外送全部出餐了
    @Expose
    public boolean cellOrderOutProduct = false;
    /**
     * Declared as Object, so Gson writes it by its runtime type but reads it back as generic maps,
     * lists or primitives rather than the original class.
     */
    @Expose
    public Object loaclObject=null;
    //排序时间
    @Expose
    public String showTime="";
    //固定菜品唯一key
    @Expose
    public String consolidateKey="";
    //1倒计时点击 2= 计时点击 3 = 重量
    @Expose
    private int clickItemAction =0;

    public SpannableStringBuilder spannableStringBuilder = null;

    /**
     * The key is built from orderNo, thirdOrderNo and tableTalvatiaId together, so changing any of
     * the three gives a different key; all three start with non-null defaults.
     */
    public String getOrderKey() {
        return KeyUitl.generateKey(orderNo, thirdOrderNo, tableTalvatiaId);
    }

    /**
     * dishType 1 marks a consolidated dish and 2 a fixed-position dish; 0, the default, or any
     * other value makes both checks false.
     */
    public boolean isConsolidatedDish() {
        return dishType == 1;
    }

    public boolean isFixPosition() {
        return dishType == 2;
    }

    public String channelType = "";
    public  boolean bookOrder = false;//是否预订单
    public String outUserId ="";

    /**
     * Any int is stored without checking; 0 is the initial value and lies outside the 1 to 3 range
     * listed on the field.
     */
    public int getClickItemAction() {
        return clickItemAction;
    }

    public void setClickItemAction(int clickItemAction) {
        this.clickItemAction = clickItemAction;
    }
}
