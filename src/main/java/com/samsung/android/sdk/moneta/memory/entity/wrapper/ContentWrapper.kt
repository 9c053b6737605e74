package com.samsung.android.sdk.moneta.memory.entity.wrapper

import android.os.Parcelable

import androidx.annotation.Keep

import com.samsung.android.sdk.moneta.memory.entity.content.Content

/**
 * ContentWrapper class which provides the content in engram. Every content wrapper class should
 * be derived to this abstract class.
 */
@Keep
abstract class ContentWrapper : Parcelable {
  /**
   * Unwraps to a Content, which the return type guarantees is never null.
   */
  abstract fun toContent(): Content
}
