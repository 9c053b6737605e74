// Stand-in for the Wear OS support library's PhoneDeviceType, which no registry here serves: only the members
// this app calls. There is no paired phone on this host, so the type is always DEVICE_TYPE_ERROR.
package android.support.wearable.phone;

import android.content.Context;

public final class PhoneDeviceType {
    public static final int DEVICE_TYPE_ERROR = 0;
    public static final int DEVICE_TYPE_ANDROID = 1;
    public static final int DEVICE_TYPE_IOS = 2;

    private PhoneDeviceType() {
    }

    public static int getPhoneDeviceType(Context context) {
        return DEVICE_TYPE_ERROR;
    }
}
