/*
 * Holds the header bytes of an APDU command as seven mutable byte fields and carries them across
 * process boundaries as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same order. CREATOR rebuilds instances from a Parcel.
 */
package com.synetec.omnidriver.aidl.iccard

import android.os.Parcel
import android.os.Parcelable

/**
 * @description: APDU命令包
 */
class ApduCommand(
        var cla: Byte = 0,
        var ins: Byte = 0,
        var p1: Byte = 0,
        var p2: Byte = 0,
        var lc: Byte = 0,
        var le: Byte = 0,
        var leFlag: Byte = 0
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would shift every later byte into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        cla = parcel.readByte()
        ins = parcel.readByte()
        p1 = parcel.readByte()
        p2 = parcel.readByte()
        lc = parcel.readByte()
        le = parcel.readByte()
        leFlag = parcel.readByte()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(cla)
        parcel.writeByte(ins)
        parcel.writeByte(p1)
        parcel.writeByte(p2)
        parcel.writeByte(lc)
        parcel.writeByte(le)
        parcel.writeByte(leFlag)
    }

    companion object CREATOR : Parcelable.Creator<ApduCommand> {
        override fun createFromParcel(parcel: Parcel) = ApduCommand(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ApduCommand>(size)
    }
}
