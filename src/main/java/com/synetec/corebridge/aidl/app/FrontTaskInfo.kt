/*
 * Parcelable pair of front package name and class name sent over Binder; CREATOR calls the Parcel
 * constructor, which must read the strings in the same order writeToParcel writes them.
 */
package com.synetec.corebridge.aidl.app

import android.os.Parcel
import android.os.Parcelable

class FrontTaskInfo() : Parcelable {

    var frontPackageName: String = ""

    var frontClassName: String = ""

    /**
     * Null strings from the parcel are stored as empty, keeping both properties non-null.
     */
    constructor(parcel: Parcel) : this() {
        frontPackageName = parcel.readString() ?: ""
        frontClassName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frontPackageName)
        parcel.writeString(frontClassName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrontTaskInfo> {
        override fun createFromParcel(parcel: Parcel): FrontTaskInfo {
            return FrontTaskInfo(parcel)
        }

        override fun newArray(size: Int): Array<FrontTaskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
