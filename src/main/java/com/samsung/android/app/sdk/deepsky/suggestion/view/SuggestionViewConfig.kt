/*
 * Supplies SuggestionView's item, minimum measured height, and whether only a local updater is
 * used.
 */
package com.samsung.android.app.sdk.deepsky.suggestion.view

import com.samsung.android.app.sdk.deepsky.contract.suggestion.SuggestionItem

/**
 * Configurations for [SuggestionView]
 */
interface SuggestionViewConfig {
    val item: SuggestionItem
    val listMinHeight: Int

    val enableLocalOnly: Boolean
}
