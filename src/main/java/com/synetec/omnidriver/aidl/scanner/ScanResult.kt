/*
 * Moves a scanner result type and its data buffer between processes as a Parcelable; CREATOR calls
 * the parcel constructor, which fills the fields through readFromParcel in the same int-then-bytes
 * order that writeToParcel uses.
 */
package com.synetec.omnidriver.aidl.scanner

import android.os.Parcel
import android.os.Parcelable

/**
 * Scan result containing device result type and data.
 *
 * @property type Scanner result type.
 * @property data Scan result data buffer.
 */
class ScanResult(
    var type: Int = -1,
    var data: ByteArray = byteArrayOf()
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        type = parcel.readInt()
        // The default type of -1 applies only to objects built directly, because reading
        // overwrites it; a null buffer becomes an empty array.
        data = parcel.createByteArray() ?: byteArrayOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeByteArray(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanResult> {
        override fun createFromParcel(parcel: Parcel): ScanResult {
            return ScanResult(parcel)
        }

        override fun newArray(size: Int): Array<ScanResult?> {
            return arrayOfNulls(size)
        }
    }
}
