/*
 * Describes an available app upgrade; the only logic is that updateType "02" marks the upgrade as
 * forced.
 */
package com.talvatia.pay.kds.model

import com.talvatia.pay.kds.base.BaseModel

class UpgradeAppVersionModel : BaseModel() {

    var canUpgrate: Boolean = false
    var version: String = ""
    var versionName: String = ""
    /**
     * 更新类型，02：强制升级
     */
    var updateType: String = ""

    //更新描述
    var remark: String = ""
    var versionUrl: String = ""

    /**
     * 更新类型为 02 时为强制升级
     */
    fun isForceUpgrade(): Boolean {
        // Any value other than exactly "02" means the upgrade is optional.
        return "02" == updateType
    }
}
