/*
 * Holds a list of notices sharing one Long lastExposeTime value.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.notice

data class SealedNoticeList(
        val lastExposeTime: Long,
        val notices: List<Notice>,
)
