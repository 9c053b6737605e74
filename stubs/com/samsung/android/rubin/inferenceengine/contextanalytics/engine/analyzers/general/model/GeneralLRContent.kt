// Stand-in for a model that the maker's Runestone (rubin) service hands over in a Bundle; no registry
// serves it: only the members this app calls.
package com.samsung.android.rubin.inferenceengine.contextanalytics.engine.analyzers.general.model

import android.os.Parcel
import android.os.Parcelable

class GeneralLRContent(
    val content: String,
    val confidence: Float,
    val isConfident: Int,
    val updatedTime: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeFloat(confidence)
        dest.writeInt(isConfident)
        dest.writeLong(updatedTime)
    }

    companion object CREATOR : Parcelable.Creator<GeneralLRContent> {
        override fun createFromParcel(source: Parcel) =
            GeneralLRContent(source.readString() ?: "", source.readFloat(), source.readInt(), source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<GeneralLRContent>(size)
    }
}
