package com.talvatia.pay.kds.setting

import com.talvatia.pay.kds.base.BaseModel

/**
 * New settings default to the work type returned by WorkType.TRANFER_DISH.getKey().
 */
open class KDSBaseSetModel: BaseModel() {
    var type: String = WorkType.TRANFER_DISH.getKey()

}
