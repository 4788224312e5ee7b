/*
 * Parcelable set of interface settings sent across Binder: an integer mode, address strings, a DNS
 * server list, a DHCP server and an integer lease. The Parcel constructor builds a default
 * instance, and readFromParcel refills it in the exact order writeToParcel writes the fields.
 */
package com.synetec.corebridge.aidl.ethernet

import android.os.Parcel
import android.os.Parcelable

/**
 * String properties are nullable, but a null written out reads back as an empty string, so a round
 * trip does not preserve null.
 */
class IfaceConfig(
    var mode: Int = 0,
    var ipAddress: String? = "",
    var route: String? = "",
    var gateway: String? = "",
    var netmask: String? = "",
    var dnsServers: List<String> = listOf(),
    var dhcpServer: String? = "",
    var ipLease: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        mode = parcel.readInt()
        ipAddress = parcel.readString() ?: ""
        route = parcel.readString() ?: ""
        gateway = parcel.readString() ?: ""
        netmask = parcel.readString() ?: ""
        // A missing list reads back as empty.
        dnsServers = parcel.createStringArrayList() ?: listOf()
        dhcpServer = parcel.readString() ?: ""
        ipLease = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mode)
        parcel.writeString(ipAddress)
        parcel.writeString(route)
        parcel.writeString(gateway)
        parcel.writeString(netmask)
        parcel.writeStringList(dnsServers)
        parcel.writeString(dhcpServer)
        parcel.writeInt(ipLease)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IfaceConfig> {
        override fun createFromParcel(parcel: Parcel): IfaceConfig {
            return IfaceConfig(parcel)
        }

        override fun newArray(size: Int): Array<IfaceConfig?> {
            return arrayOfNulls(size)
        }
    }
}
