/*
 * Holds one context event with its id, type, graph string and timestamp; Converters turns the type
 * into its enum constant name and back.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.contextevent.data

data class ContextEventData(val id: Int, val type: ContextEventDataType, val graph: String, val timestamp: Long) {
    class Converters {
        /**
         * Enum valueOf needs an exact, case-sensitive constant name and throws
         * IllegalArgumentException for any other string.
         */
        fun fromString(string: String) = ContextEventDataType.valueOf(string)

        fun toString(type: ContextEventDataType) = type.name
    }
}
