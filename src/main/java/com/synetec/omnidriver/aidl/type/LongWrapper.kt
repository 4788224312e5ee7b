/*
 * Boxes one Long as a Parcelable, stored as a single 64-bit long; CREATOR builds a zero-valued
 * instance and then overwrites data through readFromParcel, which is public and can also refill an
 * existing instance.
 */
package com.synetec.omnidriver.aidl.type

import android.os.Parcel
import android.os.Parcelable

class LongWrapper(var data: Long = 0) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        data = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LongWrapper> {
        override fun createFromParcel(parcel: Parcel): LongWrapper {
            return LongWrapper(parcel)
        }

        override fun newArray(size: Int): Array<LongWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
