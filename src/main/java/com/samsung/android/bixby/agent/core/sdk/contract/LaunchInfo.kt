/*
 * Holds launch details (a source type defaulting to -1, two flags and a list of hint strings) and
 * writes them into a Parcel in a fixed order that CREATOR reads back in the same order, with the
 * booleans sent as ints 1 or 0.
 */
package com.samsung.android.bixby.agent.core.sdk.contract

import android.os.Parcel
import android.os.Parcelable

data class LaunchInfo @JvmOverloads constructor(
    val sourceType: Int = -1,
    val musicInProgress: Boolean = false,
    val isAomWakeup: Boolean = false,
    val appHintData: List<String> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sourceType)
        dest.writeInt(if (musicInProgress) 1 else 0)
        dest.writeInt(if (isAomWakeup) 1 else 0)
        dest.writeStringList(appHintData)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LaunchInfo> = object : Parcelable.Creator<LaunchInfo> {
            override fun createFromParcel(src: Parcel): LaunchInfo {
                // A null list from createStringArrayList falls back to emptyList, so appHintData
                // is never null after reading.
                return LaunchInfo(
                    sourceType = src.readInt(),
                    musicInProgress = src.readBoolean(),
                    isAomWakeup = src.readBoolean(),
                    appHintData = src.createStringArrayList() ?: emptyList()
                )
            }

            override fun newArray(size: Int): Array<LaunchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
