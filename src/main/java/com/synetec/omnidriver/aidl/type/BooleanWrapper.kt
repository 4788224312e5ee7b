/*
 * Holds a single Boolean for Binder calls and stores it as an int, because writeToParcel writes
 * true as 1 and false as 0.
 */
package com.synetec.omnidriver.aidl.type

import android.os.Parcel
import android.os.Parcelable

class BooleanWrapper(var data: Boolean = false) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        // Any nonzero int reads as true, so a 2 written by other code still decodes to true.
        data = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (data) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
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
