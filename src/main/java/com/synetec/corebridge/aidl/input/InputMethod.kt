/*
 * Moves an id and a package name through a Parcel as two strings, read back in the same order they
 * are written.
 */
package com.synetec.corebridge.aidl.input

import android.os.Parcel
import android.os.Parcelable

class InputMethod() : Parcelable {

    var id: String = ""
    var packageName: String = ""

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        // A null string from the parcel becomes "", so both fields stay non-null after reading.
        id = parcel.readString() ?: ""
        packageName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(packageName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InputMethod> {
        override fun createFromParcel(parcel: Parcel): InputMethod = InputMethod(parcel)
        override fun newArray(size: Int): Array<InputMethod?> = arrayOfNulls(size)
    }
}
