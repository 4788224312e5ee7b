package com.talvatia.pay.kds.adapter

import android.widget.TextView

/**
 * 按固定 1.4 倍系数设置字体大小（sp）
 */
fun TextView.setMyTextSize(size: Int) {
    // Scales by 1.4, so 10 becomes 14sp.
    this.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, (size * (1.4)).toFloat() )
}
