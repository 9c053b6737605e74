/*
 * Runs the suggestion carried by the launching intent, then finishes at once without setting any
 * content view of its own.
 */
package com.samsung.android.bixby.agent.proactivesuggestion

import executor.SuggestionExecutor

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

class SuggestionExecutionActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SuggestionExecutor.execute(applicationContext, intent)
        finish()
    }
}
