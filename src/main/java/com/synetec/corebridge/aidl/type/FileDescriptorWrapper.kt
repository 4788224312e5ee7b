package com.synetec.corebridge.aidl.type

import android.os.Parcel
import android.os.Parcelable
import android.system.Os
import java.io.FileDescriptor

/**
 * Wraps a FileDescriptor as a Parcelable; the default is an unopened FileDescriptor.
 */
class FileDescriptorWrapper(var fd: FileDescriptor = FileDescriptor()) : Parcelable {

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel);
    }

    /**
     * Takes a duplicate of the descriptor the parcel returns and closes the ParcelFileDescriptor,
     * so the duplicate stays open until the caller closes it.
     */
    fun readFromParcel(parcel: Parcel) {
        parcel.readFileDescriptor().use { fd = Os.dup(it.fileDescriptor) }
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
