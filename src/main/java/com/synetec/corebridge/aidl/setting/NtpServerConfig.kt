/*
 * Holds an NTP server host, a port and a timeout, and parcels them as string, int, int.
 */
package com.synetec.corebridge.aidl.setting

import android.os.Parcel
import android.os.Parcelable

/**
 * These defaults apply only to direct construction; the Parcel constructor replaces every one of
 * them with parcel data.
 */
class NtpServerConfig(
    var server: String = "time.android.com",
    var port: Int = 123,
    var timeout: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        // A null string in the parcel becomes an empty server name, not the constructor's default
        // host.
        server = parcel.readString() ?: ""
        port = parcel.readInt()
        timeout = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server)
        parcel.writeInt(port)
        parcel.writeInt(timeout)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NtpServerConfig> {
        override fun createFromParcel(parcel: Parcel): NtpServerConfig = NtpServerConfig(parcel)
        override fun newArray(size: Int): Array<NtpServerConfig?> = arrayOfNulls(size)
    }
}
