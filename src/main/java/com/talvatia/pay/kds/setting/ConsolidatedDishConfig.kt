/*
 * Declares the batch-dish consolidation settings as mutable properties, so a settings model such
 * as DishStateUiConfig can expose and override them.
 */
package com.talvatia.pay.kds.setting

interface ConsolidatedDishConfig {

    // isOn:是否开启分批菜单
    var isConsolidatedDishEnble: Boolean

    // inorgeOrder:订单维度合并否
    var isConsolidatedDishInorgeOrder: Boolean

    // inorgePkg:套餐维度合并否
    var isConsolidatedDishInorgePkg: Boolean

    // inorgeFeeding:加料维度合并否
    var isConsolidatedDishInorgeFeeding: Boolean

    /**
     * Flag for re-batching dishes that run over time; implementers supply its storage and default,
     * and DishStateUiConfig starts it at false.
     */
    var isConsolidatedDishHasOverTimeDish: Boolean

    // inorgeRemark:分批合并，只有订单为&订单备注信息一致且时间间隔&的两个订单才允许合并在一起
    var isConsolidatedDishInorgeRemark: Boolean

    // noHasGoods :序号2（单菜品）不包含商品客显单
    var consolidatedDishNoHasGoods: String
}
