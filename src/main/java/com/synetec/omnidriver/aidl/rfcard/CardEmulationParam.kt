/*
 * Packs emulation bytes and a timeout into a Parcel and unpacks them through CREATOR;
 * readFromParcel reads data first and timeoutSec second, matching the order in writeToParcel, and
 * changing only one side would misalign the fields.
 */
package com.synetec.omnidriver.aidl.rfcard

import android.os.Parcel
import android.os.Parcelable

/**
 * Parameters for NFC card emulation.
 *
 * @property data Data for card emulation.
 * @property timeoutSec Timeout in seconds.
 */
class CardEmulationParam(
    var data: ByteArray = byteArrayOf(),
    var timeoutSec: Int = 20
) : Parcelable {

    /**
     * The object starts from its defaults (empty data, 20 seconds), and reading from the parcel
     * then overwrites both.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        data = parcel.createByteArray() ?: byteArrayOf()
        timeoutSec = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
        parcel.writeInt(timeoutSec)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardEmulationParam> {
        override fun createFromParcel(parcel: Parcel): CardEmulationParam {
            return CardEmulationParam(parcel)
        }

        override fun newArray(size: Int): Array<CardEmulationParam?> {
            return arrayOfNulls(size)
        }
    }
}
