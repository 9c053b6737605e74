/*
 * Groups extracted entity items with language tags; the private id still counts in equality.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.entity

data class EntityExtractionResult(
        private val id: String,
        val items: List<EntityItem>,
        val languageTags: String,
)
