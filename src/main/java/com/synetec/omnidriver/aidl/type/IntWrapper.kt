/*
 * Boxes one Int as a Parcelable for Binder calls and writes and reads it as a single int; because
 * readFromParcel is public, it can refill an existing instance from a parcel instead of a new one
 * being created.
 */
package com.synetec.omnidriver.aidl.type

import android.os.Parcel
import android.os.Parcelable

class IntWrapper(var data: Int = 0) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        data = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntWrapper> {
        override fun createFromParcel(parcel: Parcel): IntWrapper {
            return IntWrapper(parcel)
        }

        override fun newArray(size: Int): Array<IntWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
