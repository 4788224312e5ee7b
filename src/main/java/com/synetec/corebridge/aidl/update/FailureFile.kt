/*
 * Describes one file that failed to update, with an error code, its message and the file name. It
 * is written as an int followed by two strings. The Parcel constructor starts from the defaults
 * and then calls readFromParcel, which must read in exactly the order writeToParcel writes.
 */
package com.synetec.corebridge.aidl.update

import android.os.Parcel
import android.os.Parcelable

/**
 * 更新失败文件
 */
class FailureFile(errorCode: Int = 0, errorMessage: String = "", fileName: String = "") : Parcelable {
    
    /**
     * 出错码
     */
    var errorCode: Int = errorCode
    
    /**
     * 出错信息
     */
    var errorMessage: String = errorMessage
    
    /**
     * 更新失败文件名
     */
    var fileName: String = fileName
    
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }
    
    companion object CREATOR : Parcelable.Creator<FailureFile> {
        override fun createFromParcel(parcel: Parcel): FailureFile {
            return FailureFile(parcel)
        }
        
        override fun newArray(size: Int): Array<FailureFile?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(errorMessage)
        parcel.writeString(fileName)
    }
    
    fun readFromParcel(parcel: Parcel) {
        errorCode = parcel.readInt()
        // Null strings from the parcel become "", which keeps both properties non-null.
        errorMessage = parcel.readString() ?: ""
        fileName = parcel.readString() ?: ""
    }
}
