/*
 * Carries a dialog button's ID and label between processes as a Parcelable. writeToParcel and the
 * Parcel constructor handle the two strings in one fixed order, buttonId first and then text.
 */
package com.synetec.corebridge.aidl.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * 弹窗按钮信息
 */
class DialogButtonInfo(buttonId: String = "", text: String = "") : Parcelable {
    
    /** 按钮 ID */
    var buttonId: String = buttonId
    
    /** 按钮文字 */
    var text: String = text
    
    /**
     * Reads in the order writeToParcel writes; a null string read from the parcel becomes "", so
     * neither property is ever null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")
    
    companion object CREATOR : Parcelable.Creator<DialogButtonInfo> {
        override fun createFromParcel(parcel: Parcel): DialogButtonInfo {
            return DialogButtonInfo(parcel)
        }
        
        override fun newArray(size: Int): Array<DialogButtonInfo?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonId)
        parcel.writeString(text)
    }
}
