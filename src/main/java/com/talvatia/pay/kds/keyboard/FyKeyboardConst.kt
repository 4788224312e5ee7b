/*
 * Holds the on-screen keyboard layout as four rows of comma-separated key labels, the last two
 * read from translated string resources, plus the texts for the zero and point keys.
 */
package com.talvatia.pay.kds.keyboard

import com.talvatia.pay.kds.R
import com.talvatia.pay.translate.I18nUtils

public interface FyKeyboardConst {

    companion object {
        val ALL_KEYBOARD =
            arrayOf(
                "1,2,3,4,5,6,7,8,9,0,@",
                "q,w,e,r,t,y,u,i,o,p,.",
                I18nUtils.getString(R.string.xiao_dadsdddfdgdhdjdkdldshan_chu),
                I18nUtils.getString(R.string.zdxdcdvdbdndmdqing_kong_dshou_qi)
            );
        const val TEXT_0 = "0";
        const val TEXT_POINT = ".";
    }
}
