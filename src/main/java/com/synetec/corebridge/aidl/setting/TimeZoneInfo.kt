/*
 * Parcels a time zone id and name as two strings.
 */
package com.synetec.corebridge.aidl.setting

import android.os.Parcel
import android.os.Parcelable

class TimeZoneInfo(
    var id: String = "",
    var name: String = ""
) : Parcelable {

    /**
     * Reads straight into the constructor arguments. Kotlin evaluates them left to right, so the
     * first string becomes id and the second becomes name, matching the writeToParcel order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeZoneInfo> {
        override fun createFromParcel(parcel: Parcel): TimeZoneInfo = TimeZoneInfo(parcel)
        override fun newArray(size: Int): Array<TimeZoneInfo?> = arrayOfNulls(size)
    }
}
