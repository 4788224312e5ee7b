/*
 * Pairs a menu item string with a display flag as a Parcelable. The Parcel constructor starts from
 * the defaults and then calls readFromParcel, so both paths share one read order that must mirror
 * writeToParcel.
 */
package com.synetec.corebridge.aidl.ui

import android.os.Parcel
import android.os.Parcelable

class MenuItem(item: String = "", display: Boolean = true) : Parcelable {
    var item: String = item
    var display: Boolean = display

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(item)
        // The flag is written as a single byte, 1 for true and 0 for false.
        parcel.writeByte(if (display) 1 else 0)
    }

    fun readFromParcel(parcel: Parcel) {
        item = parcel.readString() ?: ""
        // Any nonzero byte reads back as true, so a written 1 round-trips to display = true.
        display = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(parcel)
        }

        override fun newArray(size: Int): Array<com.synetec.corebridge.aidl.ui.MenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
