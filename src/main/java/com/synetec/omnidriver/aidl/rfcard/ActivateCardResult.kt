/*
 * Carries a card type number and response bytes across a Binder call; CREATOR and the parcel
 * constructor rebuild it by reading the fields in the same int-then-bytes order that writeToParcel
 * writes them.
 */
package com.synetec.omnidriver.aidl.rfcard

import android.os.Parcel
import android.os.Parcelable

class ActivateCardResult(
    var cardType: Int = 0,
    var respData: ByteArray = byteArrayOf()
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        cardType = parcel.readInt()
        // A null array from the parcel becomes an empty one, so respData is not null after
        // reading.
        respData = parcel.createByteArray() ?: byteArrayOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardType)
        parcel.writeByteArray(respData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateCardResult> {
        override fun createFromParcel(parcel: Parcel): ActivateCardResult {
            return ActivateCardResult(parcel)
        }

        override fun newArray(size: Int): Array<ActivateCardResult?> {
            return arrayOfNulls(size)
        }
    }
}
