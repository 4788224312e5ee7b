/*
 * Describes a lamp group by start and end ints, parcelled as two ints. readFromParcel fills an
 * instance and is reused by the Parcel constructor.
 */
package com.synetec.omnidriver.aidl.lamp

import android.os.Parcel
import android.os.Parcelable

/**
 * @description: 彩灯分组结构体
 */
class LampGroup(
        var start: Int = 0,
        var end: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * The order must match writeToParcel. Values are taken as written, with no check that start
     * does not exceed end.
     */
    fun readFromParcel(parcel: Parcel) {
        start = parcel.readInt()
        end = parcel.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    companion object CREATOR : Parcelable.Creator<LampGroup> {
        override fun createFromParcel(parcel: Parcel) = LampGroup(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LampGroup>(size)
    }
}
