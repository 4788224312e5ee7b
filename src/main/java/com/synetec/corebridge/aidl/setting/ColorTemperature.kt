/*
 * Holds red, green and blue float values and parcels them as three floats in that fixed order. The
 * Parcel constructor and readFromParcel share one reading path, so any change to writeToParcel
 * needs the same change in readFromParcel.
 */
package com.synetec.corebridge.aidl.setting

import android.os.Parcel
import android.os.Parcelable

class ColorTemperature() : Parcelable {

    var red: Float = 0f
    var green: Float = 0f
    var blue: Float = 0f

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * Public, so it can also refill an existing instance from a parcel.
     */
    fun readFromParcel(parcel: Parcel) {
        red = parcel.readFloat()
        green = parcel.readFloat()
        blue = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(red)
        parcel.writeFloat(green)
        parcel.writeFloat(blue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ColorTemperature> {
        override fun createFromParcel(parcel: Parcel): ColorTemperature = ColorTemperature(parcel)
        override fun newArray(size: Int): Array<ColorTemperature?> = arrayOfNulls(size)
    }
}
