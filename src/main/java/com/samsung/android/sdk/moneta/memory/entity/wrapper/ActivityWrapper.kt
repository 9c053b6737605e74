/*
 * Parcelable base type whose subclasses turn themselves into an Activity through toActivity.
 */
package com.samsung.android.sdk.moneta.memory.entity.wrapper

import android.os.Parcelable

import androidx.annotation.Keep

import com.samsung.android.sdk.moneta.memory.entity.activity.Activity

@Keep
abstract class ActivityWrapper : Parcelable {
  abstract fun toActivity(): Activity
}
