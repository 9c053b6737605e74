package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.Serializable

/**
 * This object is intended to encapsulate a message and the services it targets.
 *
 * @property message Message string to be sent in this Push Message object
 * @property targetServiceIds List of different serviceId objects to send
 * the message.
 */
@Serializable
class PushMessage {
    var message: String? = null
    var targetServiceIds: List<String>? = null

    override fun toString(): String {
        val resultStringBuilder = StringBuilder("Message:")
        // A null message is appended as the text "null".
        resultStringBuilder.append(message)
        resultStringBuilder.append("\nTargets:")
        // Null or empty targets leave nothing after "Targets:".
        targetServiceIds?.let {
            if (it.isNotEmpty()) {
                for (targetService in it) {
                    resultStringBuilder.append(targetService)
                    resultStringBuilder.append(",")
                }
                // Drops the trailing comma. The isNotEmpty guard means a comma is always there to
                // drop. Example: message "hi" with targets ["a","b"] gives
                // "Message:hi\nTargets:a,b".
                resultStringBuilder.deleteCharAt(resultStringBuilder.length - 1)
            }
        }
        return resultStringBuilder.toString()
    }

}
