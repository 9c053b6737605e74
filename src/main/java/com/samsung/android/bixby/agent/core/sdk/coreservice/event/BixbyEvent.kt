package com.samsung.android.bixby.agent.core.sdk.coreservice.event

import com.google.protobuf.MessageLite
import pt.DebugMode
import ud.BixbyEnvironment

/**
 * Holds information related to a [BixbyEvent]. Specific events extend this class.
 */
abstract class BixbyEvent {
    /**
     * Timestamp of the event
     */
    abstract val timestamp: Long

    /**
     * Environment the event belongs to
     */
    abstract val environment: BixbyEnvironment

    /**
     * Protobuf message carried by the event
     */
    abstract val payload: MessageLite

    /**
     * The payload is appended on a new line only in debug mode. Otherwise the output is, for
     * example, "ActionsEvent(timestamp=123)".
     */
    override fun toString(): String {
        return stringifier(
            if (DebugMode.isEnabled()) payload.let { "\n $it" } else ""
        )
    }

    /**
     * javaClass resolves to the runtime subclass, so the name is that of the concrete event.
     */
    private val stringifier: (String) -> String = { details ->
        "${javaClass.simpleName}(timestamp=$timestamp)$details"
    }
}
