/*
 * Carries text drawing attributes across a Parcel: font, spacing, color, four style flags, scale,
 * position, box size, alignment and rotation. writeToParcel and readFromParcel list all seventeen
 * fields in the same order. CREATOR builds an instance with the default values, then overwrites
 * every field from the Parcel.
 */
package com.synetec.omnidriver.aidl.printer

import android.os.Parcel
import android.os.Parcelable

class TextStyle(
    var typefaceName: String = "",
    var typefacePath: String = "",
    var fontSize: Int = 24,
    var letterSpace: Float = 0.0f,
    var textColor: Int = 0x000000,
    var isStrikeThrough: Boolean = false,
    var isBold: Boolean = false,
    var isItalic: Boolean = false,
    var isUnderline: Boolean = false,
    var scaleX: Float = 1.0f,
    var scaleY: Float = 1.0f,
    var pointX: Int = 0,
    var pointY: Int = 0,
    var width: Int = -1,
    var height: Int = -1,
    var align: Int = Align.LEFT, // 0 left 1 center 2 right
    var rotation: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * Reads strictly by position, so a new field must be added at the same spot here and in
     * writeToParcel. typefaceName comes before typefacePath here, the reverse of InitOption's
     * order.
     */
    fun readFromParcel(parcel: Parcel) {
        // Null strings come back as "", which keeps both typeface fields non-null.
        typefaceName = parcel.readString() ?: ""
        typefacePath = parcel.readString() ?: ""
        fontSize = parcel.readInt()
        letterSpace = parcel.readFloat()
        textColor = parcel.readInt()
        // The four flags each take one byte; any nonzero byte reads as true.
        isStrikeThrough = parcel.readByte() != 0.toByte()
        isBold = parcel.readByte() != 0.toByte()
        isItalic = parcel.readByte() != 0.toByte()
        isUnderline = parcel.readByte() != 0.toByte()
        scaleX = parcel.readFloat()
        scaleY = parcel.readFloat()
        pointX = parcel.readInt()
        pointY = parcel.readInt()
        width = parcel.readInt()
        height = parcel.readInt()
        align = parcel.readInt()
        rotation = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typefaceName)
        parcel.writeString(typefacePath)
        parcel.writeInt(fontSize)
        parcel.writeFloat(letterSpace)
        parcel.writeInt(textColor)
        parcel.writeByte((if (isStrikeThrough) 1 else 0).toByte())
        parcel.writeByte((if (isBold) 1 else 0).toByte())
        parcel.writeByte((if (isItalic) 1 else 0).toByte())
        parcel.writeByte((if (isUnderline) 1 else 0).toByte())
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
        parcel.writeInt(pointX)
        parcel.writeInt(pointY)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(align)
        parcel.writeInt(rotation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Goes through the Parcel constructor, so every field first gets its default and is then
     * replaced by the value read.
     */
    companion object CREATOR : Parcelable.Creator<TextStyle> {
        override fun createFromParcel(parcel: Parcel): TextStyle {
            return TextStyle(parcel)
        }

        override fun newArray(size: Int): Array<TextStyle?> {
            return arrayOfNulls(size)
        }
    }
}
