/*
 * Holds red, green and blue values as plain ints, parcelled as three ints in that order.
 * readFromParcel serves both the Parcel constructor and in-place refilling of an existing object.
 */
package com.synetec.omnidriver.aidl.lamp

import android.os.Parcel
import android.os.Parcelable

/**
 * @description: 彩灯颜色数据
 */
class LampColor(
        var red: Int = 0,
        var green: Int = 0,
        var blue: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * No range check is applied, so any int, including a negative one, passes through unchanged.
     */
    fun readFromParcel(parcel: Parcel) {
        red = parcel.readInt()
        green = parcel.readInt()
        blue = parcel.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(red)
        parcel.writeInt(green)
        parcel.writeInt(blue)
    }

    companion object CREATOR : Parcelable.Creator<LampColor> {
        override fun createFromParcel(parcel: Parcel) = LampColor(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LampColor>(size)
    }
}
