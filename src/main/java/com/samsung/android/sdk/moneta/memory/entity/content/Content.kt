package com.samsung.android.sdk.moneta.memory.entity.content

import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Content class provide content in engram. Every content class should
 * be derived to this abstract class.
 */
@Keep
abstract class Content : Parcelable {
    /**
     * A particular content is identifiable from the list of contents with
     * the unique id.
     */
    abstract fun getId(): String?
}
