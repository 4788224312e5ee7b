/*
 * Carries a key code, an action and an event time through a Binder Parcel. The parcel holds no
 * field names, so writeToParcel and readFromParcel must keep the same order: int, int, long.
 */
package com.synetec.corebridge.aidl.input

import android.os.Parcel
import android.os.Parcelable

class InputEvent(
    var keyCode: Int = 0,
    var action: Int = 0,
    var eventTime: Long = 0L
) : Parcelable {

    /**
     * Starts from the defaults, then overwrites every field with values read from the parcel.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        keyCode = parcel.readInt()
        action = parcel.readInt()
        eventTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(keyCode)
        parcel.writeInt(action)
        parcel.writeLong(eventTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InputEvent> {
        override fun createFromParcel(parcel: Parcel): InputEvent = InputEvent(parcel)
        override fun newArray(size: Int): Array<InputEvent?> = arrayOfNulls(size)
    }
}
