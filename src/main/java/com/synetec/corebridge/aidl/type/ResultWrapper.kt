/*
 * Carries an outcome as a Parcelable code and message, written and read in that order. Code 0
 * counts as success and any other code as failure. toString renders both, for example {code: 3,
 * message: busy}.
 */
package com.synetec.corebridge.aidl.type

import android.os.Parcel
import android.os.Parcelable

class ResultWrapper(var code: Int = 0, var message: String = "") : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel);
    }

    fun readFromParcel(parcel: Parcel) {
        code = parcel.readInt()
        // A null message read back becomes "", so message stays non-null.
        message = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    fun isSuccess(): Boolean {
        return code == 0
    }

    fun isFail(): Boolean {
        return code != 0
    }

    // Callers use both the call and the property form.
    val isSuccess: Boolean
        /**
         * A property named isSuccess gets a JVM getter called isSuccess(), the same signature as
         * the function above. The JvmName renames the getter to avoid that clash, and isFail does
         * the same.
         */
        @JvmName("isSuccessValue") get() = isSuccess()

    val isFail: Boolean
        @JvmName("isFailValue") get() = isFail()

    override fun toString(): String {
        return "{code: $code, message: $message}"
    }

    override fun describeContents(): Int {
        return 0;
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
