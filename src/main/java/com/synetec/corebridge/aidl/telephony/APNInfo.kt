/*
 * Carries one access point's settings across a Binder boundary as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in the same sequence. That sequence is not the
 * declaration order: authType, carrierEnabled and bearer sit between the strings. Any field that
 * is added or moved must therefore change both methods in the same way.
 */
package com.synetec.corebridge.aidl.telephony

import android.os.Parcel
import android.os.Parcelable

class APNInfo() : Parcelable {
    var name = ""
    var apn = ""
    var mcc = ""
    var mnc = ""
    var numeric = ""
    /**
     * These String? fields accept null. But a null written by writeToParcel comes back as an empty
     * string, because the Parcel constructor maps every null string it reads to "".
     */
    var proxy: String? = ""
    var port: String? = ""
    var user: String? = ""
    var server: String? = ""
    var password: String? = ""
    var mmsc: String? = ""
    var mmsProxy: String? = ""
    var mmsPort: String? = ""
    var apnType: String? = ""
    var protocol: String? = ""
    var roamingProtocol: String? = ""
    var mvnoType: String? = ""
    var mvnoMatchData: String? = ""
    var pppNumber: String? = ""
    var localizedName: String? = ""

    var authType = 0
    var carrierEnabled = false
    var bearer = 0

    constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        apn = parcel.readString() ?: ""
        mcc = parcel.readString() ?: ""
        mnc = parcel.readString() ?: ""
        numeric = parcel.readString() ?: ""
        proxy = parcel.readString() ?: ""
        port = parcel.readString() ?: ""
        user = parcel.readString() ?: ""
        server = parcel.readString() ?: ""
        password = parcel.readString() ?: ""
        mmsc = parcel.readString() ?: ""
        mmsProxy = parcel.readString() ?: ""
        mmsPort = parcel.readString() ?: ""
        // authType is read between mmsPort and apnType, matching its slot in writeToParcel.
        // Reading it anywhere else would shift every later value.
        authType = parcel.readInt()
        apnType = parcel.readString() ?: ""
        protocol = parcel.readString() ?: ""
        roamingProtocol = parcel.readString() ?: ""
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        carrierEnabled = parcel.readByte() != 0.toByte()
        bearer = parcel.readInt()
        mvnoType = parcel.readString() ?: ""
        mvnoMatchData = parcel.readString() ?: ""
        pppNumber = parcel.readString() ?: ""
        localizedName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(apn)
        parcel.writeString(mcc)
        parcel.writeString(mnc)
        parcel.writeString(numeric)
        parcel.writeString(proxy)
        parcel.writeString(port)
        parcel.writeString(user)
        parcel.writeString(server)
        parcel.writeString(password)
        parcel.writeString(mmsc)
        parcel.writeString(mmsProxy)
        parcel.writeString(mmsPort)
        parcel.writeInt(authType)
        parcel.writeString(apnType)
        parcel.writeString(protocol)
        parcel.writeString(roamingProtocol)
        parcel.writeByte(if (carrierEnabled) 1 else 0)
        parcel.writeInt(bearer)
        parcel.writeString(mvnoType)
        parcel.writeString(mvnoMatchData)
        parcel.writeString(pppNumber)
        parcel.writeString(localizedName)
    }

    /**
     * Zero states that the flattened form holds no file descriptors, since every field is a
     * string, an int or a byte.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<APNInfo> {
        override fun createFromParcel(parcel: Parcel): APNInfo {
            return APNInfo(parcel)
        }

        override fun newArray(size: Int): Array<APNInfo?> {
            return arrayOfNulls(size)
        }
    }
}
