/*
 * Holds one Notice together with a Long lastExposeTime value.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.notice

data class SealedNotice(
        val lastExposeTime: Long,
        val notice: Notice,
)
