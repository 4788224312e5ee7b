/*
 * Holds a width and height pair as a Parcelable, written as two ints. The Parcel constructor and
 * readFromParcel both read them back with width first.
 */
package com.synetec.corebridge.aidl.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * 点坐标信息
 */
class PointInfo() : Parcelable {
    /**
     * Both dimensions stay 0 when an instance is built with the no-argument constructor.
     */
    var width: Int = 0
    var height: Int = 0
    
    constructor(parcel: Parcel) : this() {
        width = parcel.readInt()
        height = parcel.readInt()
    }
    
    companion object CREATOR : Parcelable.Creator<PointInfo> {
        override fun createFromParcel(parcel: Parcel): PointInfo {
            return PointInfo(parcel)
        }
        
        override fun newArray(size: Int): Array<PointInfo?> {
            return arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
    
    /**
     * Overwrites this instance in place, so an existing object can be refilled from a parcel.
     */
    fun readFromParcel(parcel: Parcel) {
        width = parcel.readInt()
        height = parcel.readInt()
    }
}
