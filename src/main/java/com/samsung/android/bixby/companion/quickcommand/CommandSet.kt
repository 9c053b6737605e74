/*
 * Holds one command string and an optional capsule id, parcelled as two strings; createFromParcel
 * must read them in the same order writeToParcel writes them.
 */
package com.samsung.android.bixby.companion.quickcommand

import android.os.Parcel
import android.os.Parcelable

data class CommandSet(
    val command: String,

    val capsuleId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommandSet> = object : Parcelable.Creator<CommandSet> {
            override fun createFromParcel(parcel: Parcel): CommandSet {
                // command is non-null, so a null first string fails the !! check.
                return CommandSet(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<CommandSet?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(command)
        dest.writeString(capsuleId)
    }
}
