/*
 * Carries width, height and gray across a Parcel as three ints. CREATOR rebuilds an instance
 * through the Parcel constructor, which reads the values back in the order they were written.
 */
package com.synetec.omnidriver.aidl.printer

import android.os.Parcel
import android.os.Parcelable

class BaseOption(
    var width: Int = 0,
    var height: Int = 0,
    var gray: Int = 3,
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * The Parcel is read by position, so this order must match writeToParcel exactly; a mismatch
     * swaps the fields without any error.
     */
    fun readFromParcel(parcel: Parcel) {
        width = parcel.readInt()
        height = parcel.readInt()
        gray = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(gray)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseOption> {
        override fun createFromParcel(parcel: Parcel): BaseOption {
            return BaseOption(parcel)
        }

        override fun newArray(size: Int): Array<BaseOption?> {
            return arrayOfNulls(size)
        }
    }
}
