/*
 * Holds lamp animation timings as Longs: the blink-on and blink-off durations and the marquee
 * speed. It is parcelled as three longs in field order.
 */
package com.synetec.omnidriver.aidl.lamp

import android.os.Parcel
import android.os.Parcelable

/**
 * @description: 彩灯动画时间
 */
class ModeOption(
        var blinkOn: Long = 0,
        var blinkOff: Long = 0,
        var marqueeSpeed: Long = 0
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * Must read in writeToParcel's order. The Parcel constructor delegates here, and an existing
     * instance can also be refilled.
     */
    fun readFromParcel(parcel: Parcel) {
        blinkOn = parcel.readLong()
        blinkOff = parcel.readLong()
        marqueeSpeed = parcel.readLong()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(blinkOn)
        parcel.writeLong(blinkOff)
        parcel.writeLong(marqueeSpeed)
    }

    /**
     * Lets the platform rebuild ModeOption objects and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ModeOption> {
        override fun createFromParcel(parcel: Parcel) = ModeOption(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ModeOption>(size)
    }
}
