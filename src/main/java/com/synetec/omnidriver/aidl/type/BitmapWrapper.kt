/*
 * Wraps a nullable Bitmap so it can be passed as a Parcelable, writing it with writeParcelable and
 * reading it back through CREATOR and readFromParcel.
 */
package com.synetec.omnidriver.aidl.type

import android.graphics.Bitmap
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

class BitmapWrapper(var data: Bitmap? = null) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        // API 33 and later offer a type-checked readParcelable overload, while older releases fall
        // back to the deprecated untyped one; both use Bitmap's class loader.
        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(Bitmap::class.java.classLoader, Bitmap::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Bitmap>(Bitmap::class.java.classLoader)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BitmapWrapper> {
        override fun createFromParcel(parcel: Parcel): BitmapWrapper {
            return BitmapWrapper(parcel)
        }

        override fun newArray(size: Int): Array<BitmapWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
