/*
 * Maps a nested chain from concepts through values and recipient infos to one optional structured
 * name string.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data.context

data class MessageAppContext(
        val concepts: List<Concept>? = null
) {
    data class Concept(
            val type: String = "",
            val values: List<Value> = listOf()
    ) {
        /**
         * recipientInfos defaults to an empty list but may still be set to null.
         */
        data class Value(
                val recipientInfos: List<RecipientInfos>? = listOf()
        ) {
            data class RecipientInfos(
                    val nameInfo: NameInfo? = null
            ) {
                data class NameInfo(
                        val structuredName: String? = null
                )
            }
        }
    }
}
