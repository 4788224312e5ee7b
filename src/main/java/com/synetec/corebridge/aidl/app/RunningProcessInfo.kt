/*
 * Parcelable snapshot of a running process, holding names, ids, a package list, several integer
 * levels and an optional ComponentName, so it can cross Binder. Every constructor argument has a
 * default, so the Parcel constructor starts from an empty instance and readFromParcel overwrites
 * each field. The read order must match writeToParcel exactly, or later values land in the wrong
 * fields.
 */
package com.synetec.corebridge.aidl.app

import android.content.ComponentName
import android.os.Parcel
import android.os.Parcelable

class RunningProcessInfo(
    var processName: String = "",
    var pid: Int = 0,
    var uid: Int = 0,
    var pkgList: List<String> = listOf(),
    var lastTrimLevel: Int = 0,
    var importance: Int = 0,
    var lru: Int = 0,
    var importanceReasonCode: Int = 0,
    var importanceReasonPid: Int = 0,
    var importanceReasonComponent: ComponentName? = null
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        processName = parcel.readString() ?: ""
        pid = parcel.readInt()
        uid = parcel.readInt()
        // A null list in the parcel is replaced by an empty list.
        pkgList = parcel.createStringArrayList() ?: listOf()
        lastTrimLevel = parcel.readInt()
        importance = parcel.readInt()
        lru = parcel.readInt()
        importanceReasonCode = parcel.readInt()
        importanceReasonPid = parcel.readInt()
        // Returns null when writeToParcel wrote a null component, so this property stays nullable.
        importanceReasonComponent = parcel.readParcelable(ComponentName::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processName)
        parcel.writeInt(pid)
        parcel.writeInt(uid)
        parcel.writeStringList(pkgList)
        parcel.writeInt(lastTrimLevel)
        parcel.writeInt(importance)
        parcel.writeInt(lru)
        parcel.writeInt(importanceReasonCode)
        parcel.writeInt(importanceReasonPid)
        // The same flags are passed on to the nested ComponentName.
        parcel.writeParcelable(importanceReasonComponent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RunningProcessInfo> {
        override fun createFromParcel(parcel: Parcel): RunningProcessInfo {
            return RunningProcessInfo(parcel)
        }

        override fun newArray(size: Int): Array<RunningProcessInfo?> {
            return arrayOfNulls(size)
        }
    }
}
