/*
 * Wraps one byte array as a Parcelable for Binder calls; CREATOR rebuilds it through
 * readFromParcel.
 */
package com.synetec.omnidriver.aidl.type

import android.os.Parcel
import android.os.Parcelable

class BytesWrapper(var data: ByteArray = byteArrayOf()) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        // A null array in the parcel is stored as an empty array, so data is not null after
        // reading.
        data = parcel.createByteArray() ?: byteArrayOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BytesWrapper> {
        override fun createFromParcel(parcel: Parcel): BytesWrapper {
            return BytesWrapper(parcel)
        }

        override fun newArray(size: Int): Array<BytesWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
