/*
 * Reports the progress of an update package as three ints: a status value, the package ID and a
 * progress value. writeToParcel writes status, updateId and progress in that order, and
 * readFromParcel, called by the Parcel constructor, reads them back the same way, so reordering
 * only one side would mix up the fields.
 */
package com.synetec.corebridge.aidl.update

import android.os.Parcel
import android.os.Parcelable

/**
 * 升级状态信息反馈
 */
class UpdateStatus(status: Int = 0, updateId: Int = 0, progress: Int = 0) : Parcelable {
    
    /**
     * 更新状态
     */
    var status: Int = status
    
    /**
     * 更新单包ID
     */
    var updateId: Int = updateId
    
    /**
     * 更新进度
     */
    var progress: Int = progress
    
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }
    
    companion object CREATOR : Parcelable.Creator<UpdateStatus> {
        override fun createFromParcel(parcel: Parcel): UpdateStatus {
            return UpdateStatus(parcel)
        }
        
        override fun newArray(size: Int): Array<UpdateStatus?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(updateId)
        parcel.writeInt(progress)
    }
    
    fun readFromParcel(parcel: Parcel) {
        status = parcel.readInt()
        updateId = parcel.readInt()
        progress = parcel.readInt()
    }
}
