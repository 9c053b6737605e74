/*
 * Runs the voice recording step of enrollment and the dialog shown when back is pressed during
 * recording. onCreate gets EnrollmentRecordingViewModel and registers collectors for recording
 * state and recording events; createContentView hosts EnrollmentRecordingContent in a compose
 * view. Lifecycle callbacks drive the view model. onPause pauses registration and onResume resumes
 * it. onStart keeps the screen on, publishes the Recording screen, and starts recording when the
 * recorder is idle. Pressing back pauses registration before the dialog appears, and every dialog
 * outcome, including cancel and dismiss, is passed to the view model.
 */
package com.samsung.android.bixby.onboarding.provision

import listeners.ViewModelCancelAction
import listeners.ViewModelDismissAction

import dialog.AlertDialogBuilder

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.h0_2

import analytics.ScreenLogger

import settings.SettingsReader

import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment

import common.BixbyNameProvider
import common.Event

import display.DisplayLocale

import com.samsung.android.bixby.onboarding.R
import onboarding.ResourceContext

import provisioning.BackPressHandler
import provisioning.EnrollmentScreen
import provisioning.ProvisioningNavigator
import provisioning.RecordingDialogAction
import provisioning.RecordingEventCollector
import provisioning.RecordingStateCollector
import provisioning.StartRecordingTask

import provisionflow.ProvisioningDependencies

import enrollment.RecordingIdle
import background.Launcher
import viewmodel.ViewModelLookup

public class EnrollmentRecordingFragment(
    pageSequence: ProvisioningDependencies,
    provisionLocale: ProvisioningNavigator
) : ProvisioningBaseFragment(pageSequence, provisionLocale), BackPressHandler {

    /**
     * Always consumes the press. With no context, registration is not paused and no dialog is
     * shown.
     */
    override fun onBackPressed(): Boolean {
        AppLogger.OnBoarding.info("EnrollmentRecordingFragment", "onBackPressed")
        context?.let { context ->
            val viewModel = enrollmentRecordingViewModel
            // Registration is paused before the dialog is built, so it stays paused while the
            // dialog is on screen.
            viewModel.pauseVoiceRegistration()
            val builder = AlertDialogBuilder(context)
            val resourceContext = ResourceContext.get()
            // A count below 2 offers the "later" dialog, otherwise the "stop" dialog.
            val isLater = SettingsReader.getEnrollmentCount() < 2
            val title = resourceContext.getString(
                if (isLater) R.string.onboarding_provision_wake_up_recording_later_dialog_title
                else R.string.onboarding_provision_wake_up_recording_stop_dialog_title
            )
            val params = builder.params
            params.d = title
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.onboarding_provision_stop_recording_dialog, null, false)
            dialogView.findViewById<TextView>(R.id.message).text = resourceContext.getString(
                if (isLater) R.string.onboarding_provision_wake_up_recording_later_dialog_description
                else R.string.onboarding_provision_wake_up_recording_stop_dialog_description,
                BixbyNameProvider.getName(true)
            )
            builder.setView(dialogView)
            if (isLater) {
                builder.setPositiveButton(
                    resourceContext.getString(R.string.onboarding_provision_wake_up_recording_later_dialog_later_button),
                    RecordingDialogAction(viewModel, 0)
                )
            } else {
                builder.setPositiveButton(
                    resourceContext.getString(R.string.onboarding_provision_wake_up_recording_stop_dialog_stop_button),
                    RecordingDialogAction(viewModel, 1)
                )
            }
            // Here continue passes 2, cancel passes 9 and dismiss passes 3 to the view model,
            // alongside 0 or 1 from the positive button. Each outcome therefore reaches the view
            // model with its own number.
            builder.setNegativeButton(
                resourceContext.getString(R.string.onboarding_provision_wake_up_recording_later_stop_dialog_continue_button),
                RecordingDialogAction(viewModel, 2)
            )
            params.n = ViewModelCancelAction(viewModel, 9)
            params.p = ViewModelDismissAction(viewModel, 3)
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            // Same right-to-left handling as in the intro dialog: 1 is View.LAYOUT_DIRECTION_RTL.
            if (TextUtils.getLayoutDirectionFromLocale(DisplayLocale.getLocale(context)) == 1) {
                val window = dialog.window
                if (window != null && window.decorView.layoutDirection != 1) {
                    window.decorView.layoutDirection = 1
                }
            }
            dialog.show()
        }
        return true
    }

    /**
     * Assigned in onCreate, which runs before createContentView, onStart, onResume and onPause, so
     * all of them can read it.
     */
    lateinit var enrollmentRecordingViewModel: EnrollmentRecordingViewModel

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.OnBoarding.info("EnrollmentRecordingFragment", "onCreateView")
        ScreenLogger.logScreen("124")
        return ComposeView(requireContext()).apply {
            setContent {
                EnrollmentRecordingContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.OnBoarding.info("EnrollmentRecordingFragment", "onCreate")
        val store = this.viewModelStore
        val factory = this.defaultViewModelProviderFactory
        val extras = this.defaultViewModelCreationExtras
        // Uses the same default-key lookup as androidx ViewModelProvider, so the instance is kept
        // in this fragment's store across configuration changes.
        val provider = ViewModelLookup.create(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = EnrollmentRecordingViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        enrollmentRecordingViewModel = provider.getViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        ) as EnrollmentRecordingViewModel
        // The collectors are registered only after the view model is assigned, since each one is
        // handed this fragment.
        h0_2.h(this ).a(RecordingStateCollector(this@EnrollmentRecordingFragment, null))
        h0_2.h(this ).a(RecordingEventCollector(this@EnrollmentRecordingFragment, null))
    }

    public override fun onPause() {
        super.onPause()
        AppLogger.OnBoarding.info("EnrollmentRecordingFragment", "onPause")
        // Pausing on every onPause and resuming on every onResume keeps registration in step with
        // whether the page is in the foreground.
        enrollmentRecordingViewModel.pauseVoiceRegistration()
    }

    public override fun onResume() {
        super.onResume()
        AppLogger.OnBoarding.info("EnrollmentRecordingFragment", "onResume")
        enrollmentRecordingViewModel.resumeVoiceRegistration()
    }

    public override fun onStart() {
        super.onStart()
        AppLogger.OnBoarding.info("EnrollmentRecordingFragment", "onStart")

        // Keeps the display awake while the recording page is started.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val viewModel = enrollmentRecordingViewModel
        val composableScreen = EnrollmentScreen.Recording

        AppLogger.OnBoarding.info("EnrollmentRecordingViewModel", "screen : $composableScreen")
        val screenEvent = Event(composableScreen)
        screenEvent.prepare()
        // The Recording screen event is published before the recording checks below run.
        viewModel.screenState.updateState(null, screenEvent)
        // composableScreen is always Recording here, so the else branch is never taken.
        when (composableScreen) {
            EnrollmentScreen.Recording -> {
                // Once recording has started, a pending recording is taken off the count before
                // resuming; for example, recordedCount 3 with a pending take becomes 2. Before the
                // first start, this block changes nothing.
                if (viewModel.isRecordingStarted) {
                    if (viewModel.hasPendingRecording()) {
                        viewModel.recordedCount--
                    }
                    viewModel.resumeVoiceRegistration()
                }
                // A new StartRecordingTask is launched only when the recorder is idle and
                // recordingScope is non-null. Otherwise onStart starts nothing.
                if (viewModel.recorder.state.value == RecordingIdle) {
                    viewModel.recordingScope?.let {
                        Launcher.launch(it, null, null, StartRecordingTask(viewModel, null), 3)
                    }
                }
            }
            else -> {}
        }
    }
}
