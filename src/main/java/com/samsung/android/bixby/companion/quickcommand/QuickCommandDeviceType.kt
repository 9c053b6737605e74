/*
 * A parcelable trio of strings describing a device type, written and read in declaration order. It
 * is embedded inline in the other quick command parcels, so changing its field order or count
 * shifts every field read after it there.
 */
package com.samsung.android.bixby.companion.quickcommand

import android.os.Parcel
import android.os.Parcelable

data class QuickCommandDeviceType(
    val deviceType: String,

    val deviceTypeName: String,

    val deviceIcon: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickCommandDeviceType> =
            object : Parcelable.Creator<QuickCommandDeviceType> {
                override fun createFromParcel(parcel: Parcel): QuickCommandDeviceType {
                    // All three reads use !!, so a null string in the parcel throws instead of
                    // building the object.
                    return QuickCommandDeviceType(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<QuickCommandDeviceType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceType)
        dest.writeString(deviceTypeName)
        dest.writeString(deviceIcon)
    }
}
