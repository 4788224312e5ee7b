/*
 * Carries the result of an APDU exchange, an output length and two status bytes. It is parcelled
 * as one int followed by two bytes, and the Parcel constructor delegates to readFromParcel.
 */
package com.synetec.omnidriver.aidl.iccard

import android.os.Parcel
import android.os.Parcelable

/**
 * @description: APDU返回包
 */
class ApduResponse(
        var lenOut: Int = 0,
        var sw1: Byte = 0,
        var sw2: Byte = 0
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * Must read in the same order as writeToParcel. It can also refill an existing instance in
     * place.
     */
    fun readFromParcel(parcel: Parcel) {
        lenOut = parcel.readInt()
        sw1 = parcel.readByte()
        sw2 = parcel.readByte()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lenOut)
        parcel.writeByte(sw1)
        parcel.writeByte(sw2)
    }

    companion object CREATOR : Parcelable.Creator<ApduResponse> {
        override fun createFromParcel(parcel: Parcel) = ApduResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ApduResponse>(size)
    }
}
