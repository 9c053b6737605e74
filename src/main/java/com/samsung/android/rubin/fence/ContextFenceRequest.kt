package com.samsung.android.rubin.fence

import android.os.Parcel
import android.os.Parcelable

/**
 * Only key is a constructor property, so equals, hashCode and toString ignore contextConditions.
 */
data class ContextFenceRequest(val key: String) : Parcelable {

    val contextConditions: ArrayList<String> = ArrayList()

    /**
     * Reads in the order writeToParcel writes: key, then conditions. A null key becomes "".
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        parcel.readStringList(contextConditions)
    }

    /**
     * Add tpo context to the request.
     *
     * @param tpoContext TPO context to add to the request.
     */
    fun addContextCondition(tpoContext: String) {
        // Duplicates are kept.
        contextConditions += tpoContext
    }

    @Override
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replace tpo contexts in the request.
     *
     * @param tpoContexts TPO contexts to replace in the request.
     */
    fun setContextCondition(tpoContexts: Collection<String>) {
        // Passing contextConditions itself leaves the list empty, because it is cleared before it
        // is copied.
        contextConditions.clear()
        contextConditions.addAll(tpoContexts)
    }

    @Override
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeStringList(contextConditions)
    }

    companion object CREATOR : Parcelable.Creator<ContextFenceRequest> {
        override fun createFromParcel(parcel: Parcel): ContextFenceRequest {
            return ContextFenceRequest(parcel)
        }

        override fun newArray(size: Int): Array<ContextFenceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
