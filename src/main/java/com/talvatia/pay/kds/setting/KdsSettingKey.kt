/*
 * Describes one settings entry: a title, a class name, a description, a goto description and an
 * integer dataType. The one-argument constructor sets only the title and leaves the strings empty
 * and dataType at 0.
 */
package com.talvatia.pay.kds.setting

class KdsSettingKey {

    var titleName:String = ""
    var className:String = ""
    var descInfo:String = ""
    var gotoDescInfo = ""
    var dataType = 0

    constructor(titleName: String){
        this.className = ""
        this.titleName = titleName
        this.descInfo = ""
        gotoDescInfo = ""
        dataType = dataType
    }

    constructor(
        titleName: String,
        className: String,
        descInfo: String,
        gotoDescInfo: String,
        dataType: Int
    ) {
        this.titleName = titleName
        this.className = className
        this.descInfo = descInfo
        this.gotoDescInfo = gotoDescInfo
        this.dataType = dataType
    }
}
