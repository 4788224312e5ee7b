/*
 * Boxes a byte array as a Parcelable. writeByteArray stores the length followed by the bytes, and
 * readFromParcel rebuilds the array; the Parcel constructor also runs it.
 */
package com.synetec.corebridge.aidl.type

import android.os.Parcel
import android.os.Parcelable

class BytesWrapper(var data: ByteArray = ByteArray(0)) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel);
    }

    fun readFromParcel(parcel: Parcel) {
        // A null array read from the parcel becomes an empty array, so data never holds null.
        data = parcel.createByteArray() ?: ByteArray(0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
    }

    override fun describeContents(): Int {
        return 0;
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
