/*
 * Carries a dialog text view's ID and its content string between processes as a Parcelable,
 * written and read back in the fixed order textViewId then content.
 */
package com.synetec.corebridge.aidl.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * 弹窗内容信息
 */
class DialogContentInfo(textViewId: String = "", content: String = "") : Parcelable {
    
    /** 文本视图 ID */
    var textViewId: String = textViewId
    
    /** 内容文字 */
    var content: String = content
    
    /**
     * Must read in the same order writeToParcel writes, or the ID would land in content and the
     * content in textViewId; null reads fall back to "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")
    
    companion object CREATOR : Parcelable.Creator<DialogContentInfo> {
        override fun createFromParcel(parcel: Parcel): DialogContentInfo {
            return DialogContentInfo(parcel)
        }
        
        override fun newArray(size: Int): Array<DialogContentInfo?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textViewId)
        parcel.writeString(content)
    }
}
