/*
 * Carries a level, a status code and a text description through a Parcel as int, int, string.
 * readFromParcel mirrors writeToParcel's order, so each value lands in its own field.
 */
package com.synetec.corebridge.aidl.system

import android.os.Parcel
import android.os.Parcelable

class ComponentStatus(
    var level: Int = 0,
    var statusCode: Int = 0,
    var description: String = ""
) : Parcelable {

    /**
     * Starts from the defaults, then reads all three fields from the parcel.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        level = parcel.readInt()
        statusCode = parcel.readInt()
        // A null description becomes "", keeping the field non-null.
        description = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeInt(statusCode)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ComponentStatus> {
        override fun createFromParcel(parcel: Parcel): ComponentStatus = ComponentStatus(parcel)
        override fun newArray(size: Int): Array<ComponentStatus?> = arrayOfNulls(size)
    }
}
