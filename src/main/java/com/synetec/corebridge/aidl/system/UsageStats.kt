/*
 * Carries one package's usage record through a Parcel: a package name and four long values for
 * begin, end, last-used and foreground time. writeToParcel and readFromParcel must keep the same
 * order, one string then four longs, or values shift into the wrong fields. For example, swapping
 * the writes of endTimeStamp and lastTimeUsed would load each value into the other field on read.
 */
package com.synetec.corebridge.aidl.system

import android.os.Parcel
import android.os.Parcelable

class UsageStats() : Parcelable {

    var packageName: String = ""
    var beginTimeStamp: Long = 0L
    var endTimeStamp: Long = 0L
    var lastTimeUsed: Long = 0L
    var totalTimeInForeground: Long = 0L

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        packageName = parcel.readString() ?: ""
        beginTimeStamp = parcel.readLong()
        endTimeStamp = parcel.readLong()
        lastTimeUsed = parcel.readLong()
        totalTimeInForeground = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeLong(beginTimeStamp)
        parcel.writeLong(endTimeStamp)
        parcel.writeLong(lastTimeUsed)
        parcel.writeLong(totalTimeInForeground)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UsageStats> {
        override fun createFromParcel(parcel: Parcel): UsageStats = UsageStats(parcel)
        override fun newArray(size: Int): Array<UsageStats?> = arrayOfNulls(size)
    }
}
