/*
 * Boxes one String as a Parcelable. readFromParcel, which the Parcel constructor also runs, reads
 * back the string that writeToParcel wrote and turns a null into an empty string.
 */
package com.synetec.corebridge.aidl.type

import android.os.Parcel
import android.os.Parcelable

class StringWrapper(var data: String = "") : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel);
    }

    fun readFromParcel(parcel: Parcel) {
        data = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0;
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
