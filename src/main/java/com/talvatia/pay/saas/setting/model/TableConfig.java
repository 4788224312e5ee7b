/*
 * Holds table-view display and booking settings as a Lombok @Data bean extending BaseConfig, with
 * defaults set in the field initialisers. The default eating-state text is looked up through
 * I18nUtils when an instance is built. getShowNum clamps the stored count, and
 * getHideTableAreaArray parses the hidden-area string into a long array.
 */
package com.talvatia.pay.saas.setting.model;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.translate.I18nUtils;

import lombok.Data;

@Data
public class TableConfig extends BaseConfig {

    private int showNum = 6;
    private int leftWidth = 36;

    private boolean showState;//显示状态

    private boolean fastOpenTable = false;//快速开台
    private boolean tableShowOrderAmt = true;//是否显示订单金额
    private boolean tableShowGuestCount = true;//显示人数

    private int tableTextSize = 18;//文本大小

    private String tableEatStateTxt = I18nUtils.getString(R.string.jiu_can_zhong);//就餐中文本

    //设置预定开台
    private int tableBookStart = 120;
    private int tableBookEnd = 120;
    private boolean tableShowOpenTm = false;
    private boolean tableShowTmSpace = true;

    private boolean tableOpenMemo = false;

    private boolean timeoutAnimation = true;

    private String hideTableAreaList;

    private String tableTimeList;

    /**
     * Clamps the count and writes it back to the field: 0 or below becomes 6, and anything above
     * 30 becomes 30, so 45 gives 30.
     */
    public int getShowNum() {
        if (this.showNum <= 0)
            this.showNum = 6;
        if (this.showNum > 30)
            this.showNum = 30;
        return showNum;
    }

    public long[] getHideTableAreaArray() {
        return ArrayUtils.longListToArray(ArrayUtils.stringToArray(hideTableAreaList));
    }
}
