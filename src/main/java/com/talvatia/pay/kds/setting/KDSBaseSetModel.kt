package com.talvatia.pay.kds.setting

import com.talvatia.pay.kds.base.BaseModel

/**
 * New settings default to the work type returned by WorkType.TRANFER_DISH.key.
 */
open class KDSBaseSetModel: BaseModel() {
    var type: String = WorkType.TRANFER_DISH.key

}
