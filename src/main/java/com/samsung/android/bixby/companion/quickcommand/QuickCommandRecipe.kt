/*
 * A parcelable quick command suggestion with its command phrases, device type and category labels.
 * Fields go out and come back positionally in one order, with the device type embedded inline
 * through its own writeToParcel and CREATOR.
 */
package com.samsung.android.bixby.companion.quickcommand

import android.os.Parcel
import android.os.Parcelable

data class QuickCommandRecipe(
    val quickCommand: String,

    val commands: ArrayList<String>,

    val deviceType: QuickCommandDeviceType,

    val category: String,

    val categoryTag: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickCommandRecipe> = object : Parcelable.Creator<QuickCommandRecipe> {
            override fun createFromParcel(parcel: Parcel): QuickCommandRecipe {
                return QuickCommandRecipe(
                    parcel.readString()!!,
                    ArrayList<String>().apply {
                        // readStringList fills the new list from what writeStringList wrote, and
                        // that data carries its own length, so no separate count is written here.
                        parcel.readStringList(this)
                    },
                    QuickCommandDeviceType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<QuickCommandRecipe?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quickCommand)
        dest.writeStringList(commands)
        deviceType.writeToParcel(dest, flags)
        dest.writeString(category)
        dest.writeString(categoryTag)
    }
}
