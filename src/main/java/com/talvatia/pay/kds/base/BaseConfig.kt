/*
 * Abstract ViewModel holding nullable UI and base settings for subclasses to fill. baseSetConfig
 * is publicly readable but only subclasses can assign it, and initData is an empty hook for
 * subclasses to override.
 */
package com.talvatia.pay.kds.base

import androidx.lifecycle.ViewModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.DishStateUiConfig

abstract class BaseConfig: ViewModel() {

    protected var makeUiSetConfig:DishStateUiConfig?=null
    protected var peiUiSetConfig:DishStateUiConfig?=null
    protected var tranferUiSetConfig:DishStateUiConfig?=null
    var baseSetConfig:BaseSetInfoConfig?=null
        protected set
    var isNoticeDCB=false

    protected open fun initData() {}
}
