/*
 * Reports the outcome of an API call as a code and a message that travel over Binder; isSuccess,
 * isFail and isApduSuccess all derive from the code alone, with 0 meaning success, and ignore the
 * message.
 */
package com.synetec.omnidriver.aidl.type

import android.os.Parcel
import android.os.Parcelable

/**
 * API call result
 *
 * @property code Result code.
 * @property message Result message.
 */
class ResultWrapper(
    var code: Int = 0,
    var message: String = "Success"
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun readFromParcel(parcel: Parcel) {
        code = parcel.readInt()
        // A null string in the parcel becomes an empty message, not the default "Success".
        message = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = this.code == 0

    val isFail: Boolean
        @JvmName("isFailValue") get() = !isSuccess

    // Callers use both the property and the call form.
    fun isSuccess(): Boolean = isSuccess

    fun isFail(): Boolean = isFail

    /** Check if APDU command was successful; codes 230 and 231 also count. */
    val isApduSuccess: Boolean
        get() {
            val code = this.code
            return code == 0
                    || code == 230
                    || code == 231
        }

    /**
     * For code 5 and message Busy this returns {code: 5, message: Busy}.
     */
    override fun toString(): String {
        return "{code: $code, message: $message}"
    }

    companion object CREATOR : Parcelable.Creator<ResultWrapper> {
        override fun createFromParcel(parcel: Parcel): ResultWrapper {
            return ResultWrapper(parcel)
        }

        override fun newArray(size: Int): Array<ResultWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
