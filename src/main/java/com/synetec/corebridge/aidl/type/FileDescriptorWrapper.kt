package com.synetec.corebridge.aidl.type

import android.os.Parcel
import android.os.Parcelable
import java.io.FileDescriptor

/**
 * Wraps a FileDescriptor as a Parcelable; the default is an unopened FileDescriptor.
 */
class FileDescriptorWrapper(var fd: FileDescriptor = FileDescriptor()) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel);
    }

    /**
     * Takes the raw descriptor from the ParcelFileDescriptor the parcel returns; that
     * ParcelFileDescriptor itself is not kept.
     */
    fun readFromParcel(parcel: Parcel) {
        fd = parcel.readFileDescriptor().fileDescriptor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFileDescriptor(fd)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<FileDescriptorWrapper> {
        override fun createFromParcel(parcel: Parcel): FileDescriptorWrapper {
            return FileDescriptorWrapper(parcel)
        }

        override fun newArray(size: Int): Array<FileDescriptorWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
