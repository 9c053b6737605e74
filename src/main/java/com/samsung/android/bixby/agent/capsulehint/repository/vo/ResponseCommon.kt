/*
 * Generic wrapper that holds one value of type T in its detail field.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class ResponseCommon<T> (
    val detail: T
)
