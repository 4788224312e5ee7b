/*
 * Wraps one String as a Parcelable for Binder calls; it is written with writeString and restored
 * by CREATOR through readFromParcel.
 */
package com.synetec.omnidriver.aidl.type

import android.os.Parcel
import android.os.Parcelable

class StringWrapper(var data: String = "") : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        // A null string from the parcel is stored as empty, so data is not null after reading.
        data = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringWrapper> {
        override fun createFromParcel(parcel: Parcel): StringWrapper {
            return StringWrapper(parcel)
        }

        override fun newArray(size: Int): Array<StringWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
