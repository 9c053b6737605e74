/*
 * Shows the reset screen. The title and the button text are both formatted from the reset title
 * with the privacy category name, and the description joins three strings as paragraphs. A
 * presenter is attached to this activity in onCreate and detached in onDestroy. Button clicks go
 * to a click callback, and the progress bar starts hidden. Each resume sends a screen event to
 * analytics.
 */
package com.samsung.android.bixby.settings.privacy

import contracts.SettingsResultContract

import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringResources

import com.samsung.android.bixby.settings.base.SettingsBaseActivity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import analytics.Analytics

import callbacks.NoOpTask

import listeners.ClickListenerCallback

import leavebixby.LeaveBixbyPresenter
import leavebixby.LeaveBixbyView

class LeaveBixbyActivity : SettingsBaseActivity(), LeaveBixbyView {
    lateinit var presenter: LeaveBixbyPresenter
    lateinit var removeDataBtn: Button
    lateinit var descriptionTextView: TextView
    lateinit var progressBar: ProgressBar
    /**
     * Registered in a field initializer because AndroidX requires activity result launchers to be
     * registered before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(
        SettingsResultContract(4),
        NoOpTask(this, 13)
    )

    override fun getLayoutRes(): Int = LayoutIds.settings_reset_bixby_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(
            String.format(
                getString(StringResources.settings_privacy_reset_bixby_title),
                getString(StringResources.settings_privacy_pref_category_bixby)
            )
        )

        presenter = LeaveBixbyPresenter().apply {
            attach(this@LeaveBixbyActivity)
        }

        removeDataBtn = (findViewById<Button>(ViewIds.remove_data_btn)).apply {
            text = String.format(
                getString(StringResources.settings_privacy_reset_bixby_title),
                getString(StringResources.settings_privacy_pref_category_bixby)
            )

            setOnClickListener(ClickListenerCallback(this@LeaveBixbyActivity, 5))
        }

        descriptionTextView = (findViewById<TextView>(ViewIds.reset_description)).apply {
            var description = StringBuilder().apply {
                append("\n            ")
                append(getString(StringResources.settings_reset_bixby_remove_data_and_reset_bixby_des1))
                append("\n            ")
                append("\n            ")
                append(getString(StringResources.settings_reset_bixby_remove_data_and_reset_bixby_des2))
                append("\n            ")
                append("\n            ")
                append(getString(StringResources.settings_reset_bixby_remove_data_and_reset_bixby_des3))
                append("\n            ")
            }.toString()

            // trimIndent drops the blank first and last lines and the common twelve-space indent.
            // The result is des1, an empty line, des2, an empty line, des3, as long as the strings
            // hold no line breaks or leading spaces.
            text = description.trimIndent()
        }

        progressBar = (findViewById<ProgressBar>(ViewIds.reset_progress)).apply {
            // INVISIBLE keeps the bar's space in the layout while it is hidden.
            visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the base class tears down the activity.
        presenter.detach()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onResume() {
        super.onResume()
        Analytics.sendScreen("682")
    }


}
