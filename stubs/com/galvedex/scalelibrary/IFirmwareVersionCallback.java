// Stand-in for the Galvedex scale service AIDL (not served by Maven): the firmware version callback.
package com.galvedex.scalelibrary;

import android.os.IInterface;

public interface IFirmwareVersionCallback extends IInterface {
}
