package com.talvatia.pay.kds.setting

/**
 * Groups the layout, order and dish display settings that make up one screen's view configuration.
 */
interface ViewSettingConfig {
    /**
     * 布局样式
     */
    var laneStyleUiConfig: LaneStyleUiConfig?

    /**
     * 订单:
     * 模板类型 是否展示订单备注 桌号等字体大小
     */
    var orderUiConfig: OrderUiConfig?

    /**
     * 菜品展示
     *
     */
    var dishUiConfig: DishUiConfig?
}
