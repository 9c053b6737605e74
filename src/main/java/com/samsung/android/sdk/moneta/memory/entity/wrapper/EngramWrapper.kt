/*
 * Parcelable base type whose subclasses build an Engram from their parcelled data through
 * toEngram.
 */
package com.samsung.android.sdk.moneta.memory.entity.wrapper

import android.os.Parcelable

import androidx.annotation.Keep

import com.samsung.android.sdk.moneta.memory.entity.Engram

@Keep
abstract class EngramWrapper : Parcelable {
  abstract fun toEngram() : Engram
}
