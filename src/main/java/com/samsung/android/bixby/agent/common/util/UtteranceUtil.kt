/*
 * Wraps an utterance in double quotes unless it is one character long or already starts and ends
 * with a quote; for example, hello becomes "hello".
 */
package com.samsung.android.bixby.agent.common.util

object UtteranceUtil {
    @JvmStatic
    fun getQuotedUtterance(utterance: String): String {
        return if (utterance.length > 1 && !isQuoted(utterance))
            String.format("%c%s%c", '\"', utterance, '\"')
        else utterance
    }

    fun isQuoted(utterance: String): Boolean {
        return utterance[0] == '\"' && utterance[utterance.length - 1] == '\"'
    }
}
