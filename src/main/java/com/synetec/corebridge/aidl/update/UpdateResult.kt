/*
 * Reports the outcome of one update package: its ID, a result code and message, the failed files
 * and whether a reboot is needed. Fields go out in a fixed order with the failure list nested as
 * FailureFile entries, and readFromParcel, called by the Parcel constructor, reads them back in
 * that order.
 */
package com.synetec.corebridge.aidl.update

import android.os.Parcel
import android.os.Parcelable

/**
 * 更新错误信息反馈
 */
class UpdateResult(
    updateId: Int = 0,
    resultCode: Int = 0,
    resultMessage: String = "",
    failureFiles: List<FailureFile> = ArrayList(),
    requireReboot: Boolean = false
) : Parcelable {
    
    /**
     * 更新单包ID
     */
    var updateId: Int = updateId
    
    /**
     * 错误码
     */
    var resultCode: Int = resultCode
    
    /**
     * 错误信息详情
     */
    var resultMessage: String = resultMessage
    
    /**
     * 更新失败文件列表及出错原因
     */
    var failureFiles: List<FailureFile> = failureFiles
    
    /**
     * 是否需要重启设备生效
     */
    var requireReboot: Boolean = requireReboot
    
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }
    
    companion object CREATOR : Parcelable.Creator<UpdateResult> {
        override fun createFromParcel(parcel: Parcel): UpdateResult {
            return UpdateResult(parcel)
        }
        
        override fun newArray(size: Int): Array<UpdateResult?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(updateId)
        parcel.writeInt(resultCode)
        parcel.writeString(resultMessage)
        // Writes the list size and then each FailureFile through its own writeToParcel; an empty
        // list writes only a size of 0.
        parcel.writeTypedList(failureFiles)
        parcel.writeInt(if (requireReboot) 1 else 0)
    }
    
    fun readFromParcel(parcel: Parcel) {
        updateId = parcel.readInt()
        resultCode = parcel.readInt()
        resultMessage = parcel.readString() ?: ""
        // Rebuilds the list through FailureFile.CREATOR, consuming the size and entries that
        // writeTypedList produced.
        failureFiles = parcel.createTypedArrayList(FailureFile.CREATOR)!!
        // Any nonzero int counts as true, matching the 1 or 0 that writeToParcel writes.
        requireReboot = parcel.readInt() != 0
    }
}
