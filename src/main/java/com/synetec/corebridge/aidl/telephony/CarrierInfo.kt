/*
 * Parcelable pair of mnc and mcc strings. writeToParcel writes mnc and then mcc. readFromParcel
 * reads them back in that same order and turns a null into an empty string; the Parcel constructor
 * uses it, and it can also refill an existing instance.
 */
package com.synetec.corebridge.aidl.telephony

import android.os.Parcel
import android.os.Parcelable

class CarrierInfo() : Parcelable {
    var mnc = ""
    var mcc = ""

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel);
    }

    fun readFromParcel(parcel: Parcel) {
        mnc = parcel.readString() ?: ""
        mcc = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mnc)
        parcel.writeString(mcc)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<CarrierInfo> {
        override fun createFromParcel(parcel: Parcel): CarrierInfo {
            return CarrierInfo(parcel)
        }

        override fun newArray(size: Int): Array<CarrierInfo?> {
            return arrayOfNulls(size)
        }
    }
}
