/*
 * Describes a device by id, node id, alias name, address and connection type, and writes these
 * fields to an Android Parcel and reads them back in one fixed order, so instances can be passed
 * where a Parcelable is needed.
 */
package com.samsung.android.bixby.agent.common.wear.data

import android.os.Parcel
import android.os.Parcelable

data class BixbyWatchDevice(val deviceId: String = "",
                            var nodeId: String = "",
                            var aliasName: String = "",
                            var btAddress: String = "",
                            var connectedType: Int = 0
): Parcelable {
    /**
     * Sets only the id, address and type; nodeId and aliasName stay empty.
     */
    constructor(deviceId: String, btAddress: String, connectedType: Int) : this(deviceId, "", "", btAddress, connectedType)
    /**
     * Reads the four strings and the int in the order writeToParcel writes them, and turns a null
     * string into an empty one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt())

    /**
     * This order must match the Parcel constructor, or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(nodeId)
        parcel.writeString(aliasName)
        parcel.writeString(btAddress)
        parcel.writeInt(connectedType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<BixbyWatchDevice> {
        override fun createFromParcel(parcel: Parcel): BixbyWatchDevice = BixbyWatchDevice(parcel)

        override fun newArray(size: Int): Array<BixbyWatchDevice?> = arrayOfNulls(size)
    }
}
