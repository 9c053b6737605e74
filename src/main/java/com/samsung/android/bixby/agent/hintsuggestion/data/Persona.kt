/*
 * Holds a persona entry made of an id, a type and a value.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data

data class Persona(
        val id: Int,
        val type: String,
        val value: String
) {
    /**
     * Sets id to 0, and equality still compares id.
     */
    constructor(type: String, value: String) : this(0, type, value)
}
