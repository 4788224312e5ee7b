/*
 * Boxes one Boolean as a Parcelable. readFromParcel refills an existing instance, and the Parcel
 * constructor runs it on a fresh one.
 */
package com.synetec.corebridge.aidl.type

import android.os.Parcel
import android.os.Parcelable

class BooleanWrapper(var data: Boolean = false) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel);
    }

    fun readFromParcel(parcel: Parcel) {
        // The flag travels as an int. True is written as 1, and any nonzero int read back counts
        // as true, so 5 also gives true.
        data = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (data) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<BooleanWrapper> {
        override fun createFromParcel(parcel: Parcel): BooleanWrapper {
            return BooleanWrapper(parcel)
        }

        override fun newArray(size: Int): Array<BooleanWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
