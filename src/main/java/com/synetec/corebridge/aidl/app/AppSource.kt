/*
 * Carries a package name and a source string across Binder as a Parcelable; CREATOR rebuilds
 * instances by reading fields in the order writeToParcel writes them.
 */
package com.synetec.corebridge.aidl.app

import android.os.Parcel
import android.os.Parcelable

class AppSource() : Parcelable {

    var packageName: String = ""

    var source: String = ""

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * Mirrors writeToParcel field by field; a null string read back becomes empty, so neither
     * property is ever null.
     */
    fun readFromParcel(parcel: Parcel) {
        packageName = parcel.readString() ?: ""
        source = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppSource> {
        override fun createFromParcel(parcel: Parcel): AppSource {
            return AppSource(parcel)
        }

        override fun newArray(size: Int): Array<AppSource?> {
            return arrayOfNulls(size)
        }
    }
}
