/*
 * Settings fragment for voice feedback that builds its FeedbackPresenter from the fragment
 * arguments. It wraps the base preference list inside an inflated binding that also holds the
 * description views. Once the view exists, it asks the presenter to load the feedback state. Two
 * radio preferences show the voice response mode, which is applied through setVoiceResponseMode.
 * The device type stored while the presenter is created later chooses the analytics screen name on
 * resume.
 */
package com.samsung.android.bixby.settings.bixbyfeedback

import com.samsung.android.bixby.agent.data.analytics.AnalyticsLogger

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import binding.BixbyFeedbackBinding

import com.samsung.android.bixby.settings.base.PushReceiveFragment
import com.samsung.android.bixby.settings.customview.DotDescriptionView
import com.samsung.android.bixby.settings.customview.RadioButtonPreference

import feedback.FeedbackPresenter

import kotlinx.coroutines.launch

import com.samsung.android.bixby.res.R

import service.ServiceDefaults

import settingsbase.FeedbackView
import settingsbase.PresenterArgs

import settingsdata.ScreenIds

import tasks.ViewRunnable

class BixbyFeedbackView : PushReceiveFragment<FeedbackPresenter>(), FeedbackView {

    lateinit var voiceResponseAlwaysPreference: RadioButtonPreference
    lateinit var voiceResponseWithWakeupPreference: RadioButtonPreference
    private lateinit var dotDescriptionView: DotDescriptionView
    private lateinit var descriptionView: TextView
    /**
     * A missing service_id falls back to the default service id, and a missing device_model
     * becomes an empty string. device_type goes to the presenter and, as a side effect, is also
     * stored in deviceType.
     */
    override fun createArguments(): PresenterArgs {
        val serviceId = arguments?.getString("service_id")
            ?: ServiceDefaults.defaultServiceId()
        val deviceModel = arguments?.getString("device_model") ?: ""
        return FeedbackPresenter(
            serviceId,
            deviceModel,
            arguments?.getString("device_type").orEmpty().also { deviceType ->
                this.deviceType = deviceType
            }
        )
    }

    /**
     * Stays empty until createArguments runs. onResume uses it as the key into ScreenIds.map.
     */
    private var deviceType: String = ""
    override fun hasVoiceFeedbackExtra(intent: Intent): Boolean {
        return intent.hasExtra("voice_feedback_enable")
    }

    /**
     * Mode 1 checks only the always preference and mode 0 checks only the wakeup one; any other
     * value unchecks both. For example, mode 1 gives always true and wakeup false.
     */
    fun setVoiceResponseMode(mode: Int) {
        with(voiceResponseAlwaysPreference) {
            isChecked = 1 == mode
        }
        with(voiceResponseWithWakeupPreference) {
            isChecked = 0 == mode
        }
    }

    override fun createRunnable(): Runnable {
        return ViewRunnable(this, 6);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.settings_bixby_feedback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BixbyFeedbackBinding.inflate(inflater)
        // The base class's preference list is inserted as child 0 of the binding's content
        // container, so getChildAt(0) below is that list. Its height is then set to wrap its
        // content.
        val superView = super.onCreateView(inflater, container, savedInstanceState)
        binding.content.run {
            addView(superView, 0)
            with(getChildAt(0)) {
                layoutParams = layoutParams.apply {
                    height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
        // Kept as fields so later code can reach the binding's description views after
        // onCreateView returns.
        descriptionView = binding.description
        dotDescriptionView = binding.dotDescription
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getListView().overScrollMode = View.OVER_SCROLL_NEVER
        val feedbackPresenter = presenter
        // Loading runs as a coroutine on the presenter's own scope rather than blocking view
        // creation.
        feedbackPresenter.scope.launch { feedbackPresenter.loadFeedbackState() }
    }

    override fun onResume() {
        super.onResume()
        // If deviceType has no entry, the map lookup yields null, which is passed to the logger as
        // is.
        AnalyticsLogger.setScreenName(ScreenIds.map[deviceType])
    }
}
