// Stand-in for a model that the maker's Runestone (rubin) service takes in a Bundle; no registry
// serves it: only the members this app calls.
package com.samsung.android.rubin.inferenceengine.contextanalytics.engine.analyzers.general.model

import android.os.Parcel
import android.os.Parcelable

class GeneralLRLog(
    val label: String,
    val featureList: List<String>,
    val timestamp: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeStringList(featureList)
        dest.writeLong(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<GeneralLRLog> {
        override fun createFromParcel(source: Parcel) =
            GeneralLRLog(source.readString() ?: "", source.createStringArrayList() ?: listOf(), source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<GeneralLRLog>(size)
    }
}
