/*
 * Carries typeface, spacing, gray and flag settings across a Parcel: two strings, an int, a float,
 * two ints and three booleans. writeToParcel and readFromParcel walk the fields in one fixed
 * order. CREATOR builds an instance with the default values, then overwrites every field from the
 * Parcel.
 */
package com.synetec.omnidriver.aidl.printer

import android.os.Parcel
import android.os.Parcelable

class InitOption(
    var typefacePath: String = "",
    var typefaceName: String = "",
    var textDirection: Int = 0,
    var letterSpace: Float = 0f,
    var lineSpace: Int = 0,
    var printGray: Int = 0x3,
    var autoCutPaper: Boolean = false,
    var autoWrapText: Boolean = true,
    var enableContinuePrint: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        // A null string read from the Parcel becomes "", so both typeface fields stay non-null.
        typefacePath = parcel.readString() ?: ""
        typefaceName = parcel.readString() ?: ""
        textDirection = parcel.readInt()
        letterSpace = parcel.readFloat()
        lineSpace = parcel.readInt()
        printGray = parcel.readInt()
        // Each flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        autoCutPaper = parcel.readByte() != 0.toByte()
        autoWrapText = parcel.readByte() != 0.toByte()
        enableContinuePrint = parcel.readByte() != 0.toByte()
    }

    /**
     * Must write in the same order readFromParcel reads: the strings, textDirection, letterSpace,
     * lineSpace, printGray, then the three flag bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typefacePath)
        parcel.writeString(typefaceName)
        parcel.writeInt(textDirection)
        parcel.writeFloat(letterSpace)
        parcel.writeInt(lineSpace)
        parcel.writeInt(printGray)
        parcel.writeByte((if (autoCutPaper) 1 else 0).toByte())
        parcel.writeByte((if (autoWrapText) 1 else 0).toByte())
        parcel.writeByte((if (enableContinuePrint) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitOption> {
        override fun createFromParcel(parcel: Parcel): InitOption {
            return InitOption(parcel)
        }

        override fun newArray(size: Int): Array<InitOption?> {
            return arrayOfNulls(size)
        }
    }
}
