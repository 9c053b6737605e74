/*
 * A parcelable grouping of quick command phrases under one category and device type. Unlike
 * QuickCommandRecipe, the category strings come first and the phrase list last, so both sides must
 * follow this class's own order, not the recipe's.
 */
package com.samsung.android.bixby.companion.quickcommand

import android.os.Parcel
import android.os.Parcelable

data class QuickCommandRecipeCategory(
    val category: String,

    val categoryTag: String,

    val deviceType: QuickCommandDeviceType,

    val quickCommands: ArrayList<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickCommandRecipeCategory> =
            object : Parcelable.Creator<QuickCommandRecipeCategory> {
                override fun createFromParcel(parcel: Parcel): QuickCommandRecipeCategory {
                    // The category and categoryTag reads use !!, so a null there throws. An empty
                    // phrase list round-trips as an empty ArrayList.
                    return QuickCommandRecipeCategory(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        QuickCommandDeviceType.CREATOR.createFromParcel(parcel),
                        ArrayList<String>().apply {
                            parcel.readStringList(this)
                        }
                    )
                }

                override fun newArray(size: Int): Array<QuickCommandRecipeCategory?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category)
        dest.writeString(categoryTag)
        // The device type sits between the strings and the list, written inline in its own
        // three-string format.
        deviceType.writeToParcel(dest, flags)
        dest.writeStringList(quickCommands)
    }
}
