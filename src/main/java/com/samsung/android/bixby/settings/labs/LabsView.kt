/*
 * Builds the labs settings fragment by placing the base fragment's preference list inside an
 * inflated wrapper layout that also holds two dot-point descriptions. The presenter is created
 * from the launching intent's feature-suggestion flag. On every resume it records a screen visit
 * and starts the labs update in its own coroutine scope. showTitle loads the labs preferences
 * instead of showing text, and launchWakeupOptions opens the wake-up options screen within this
 * app's package.
 */
package com.samsung.android.bixby.settings.labs

import com.samsung.android.bixby.resources.StringIds
import resources.TitleIds

import base.BaseSettingsFragment
import com.samsung.android.bixby.settings.base.BasePresenter
import com.samsung.android.bixby.settings.base.SettingsView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.preference.SwitchPreferenceCompat

import com.samsung.android.bixby.settings.customview.DotDescriptionView

import labs.LabsPresenter
import labs.labsUpdate

import intents.IntentHelper

import kotlinx.coroutines.launch

import binding.ResourceUpdateTask

import arrays.ArrayUtils3

class LabsView : BaseSettingsFragment<LabsPresenter>(), SettingsView {
    lateinit var switchPreference: SwitchPreferenceCompat
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The wrapper is inflated first, and the base view is then inserted at index 0 of its
        // preference container, so the preferences come before anything else the container holds.
        val safeView = ResourceUpdateTask.inflate(inflater)
        val v = super.onCreateView(inflater, container, savedInstanceState)
        (safeView.preferenceContainer as LinearLayout).addView(v, 0)
        (safeView.titleView as TextView).visibility = View.GONE

        val dotDescriptions = ArrayUtils3.asList(
            arrayOf(
                getString(StringIds.settings_labs_description_1),
                getString(StringIds.settings_labs_description_2)
            ))

        (safeView.dotDescriptionView as DotDescriptionView).setDotDescriptions(dotDescriptions)
        return safeView.root as LinearLayout
    }

    override fun onResume() {
        super.onResume()
        (presenter as LabsPresenter).run {
            screenTracker.visit()
            // Runs on every resume, not only the first, so the labs update starts again each time
            // the screen returns.
            scope.launch(block = labsUpdate(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showTitle(text: String?) {
        // The text argument is ignored; padding is cleared and the labs preferences are loaded
        // instead.
        setContentPadding(0,0,0,0)
        loadPreferences(TitleIds.settings_labs)
    }

    override fun createPresenter(): BasePresenter {
        // A missing activity, intent or extra all yield false.
        val isFeatureSuggestion = activity?.intent?.getBooleanExtra("is_feature_suggestion", false) ?: false
        return LabsPresenter(isFeatureSuggestion)
    }

    fun launchWakeupOptions() {
        val i = IntentHelper.create("com.samsung.android.bixby.settings.SETTINGS_RECORD_VOICE_WAKEUPOPTIONS")
        i.putExtra("say_i_am_here", "create_custom_wakeup")
        // Limiting the intent to this app's package keeps other apps from handling the action.
        i.setPackage(context?.packageName)
        IntentHelper.start(context, i)
    }
}
