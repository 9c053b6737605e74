/*
 * Mirrors the share record's seven fields in the same declaration order, which from(minified)
 * relies on.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.share

data class QuickCommandShareDataMinified(
    val a: String?,
    val b: String?,
    val c: String?,
    val d: String?,
    val e: String?,
    val f: String?,
    val g: Boolean
)
