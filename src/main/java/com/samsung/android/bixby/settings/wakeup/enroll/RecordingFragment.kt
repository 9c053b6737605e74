/*
 * Runs the recording step on the shared activity view model. Before rendering, it sets the
 * recording status to Running and writes a freshly computed progress into the UI state. Two
 * trackers are attached at creation. Pause and resume follow the fragment lifecycle, Recording
 * mode starts on each start, and a close request goes back to the intro screen.
 */
package com.samsung.android.bixby.settings.wakeup.enroll

import enrollment.EnrollBaseFragment
import enrollment.EnrollMode
import enrollment.PhPausableRunnable
import enrollment.RecordingContent
import enrollment.RecordingLevelTracker
import enrollment.RecordingStateTracker
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import model.RecordingStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

class RecordingFragment : EnrollBaseFragment() {

    private val viewModelLazy = activityViewModels<PhPausableRunnable>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = getViewModel()
        AppLogger.Settings.debug("EnrollViewModel", "initRecordingState")
        // Set before the content is built, so the first composition already sees Running.
        viewModel.mRecordingStatus.value = RecordingStatus.Running
        val currentState = viewModel.uiState.value
        // copy keeps every other UI state field and replaces only progress.
        val newState = currentState.copy(progress = viewModel.computeProgress())
        viewModel.mutableUiState.value = newState

        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                RecordingContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = lifecycleScope
        // Both trackers get this fragment and are handed to lifecycleScope.a once, at creation.
        scope.a(RecordingStateTracker(this, null))
        scope.a(RecordingLevelTracker(this, null))
    }

    override fun onPause() {
        super.onPause()
        AppLogger.Settings.debug("RecordingFragment", "onPause")
        val phPausableRunnable = getViewModel()
        // Pairs with resume in onResume, so recording is paused whenever the fragment leaves the
        // foreground.
        phPausableRunnable.pause()

    }

    override fun onResume() {
        super.onResume()
        AppLogger.Settings.debug("RecordingFragment", "onResume")
        val phPausableRunnable = getViewModel()
        // On a plain start this runs after startMode in onStart, so a fresh start also calls
        // resume.
        phPausableRunnable.resume()
    }

    override fun onStart() {
        super.onStart()
        AppLogger.Settings.debug("RecordingFragment", "onStart")
        // The screen stays on while recording; IntroFragment and DoneFragment clear this flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val phPausableRunnable = getViewModel()
        // Runs on every start, so coming back after onStop calls startMode again.
        phPausableRunnable.startMode(EnrollMode.Recording)
    }

    override fun onCloseRequested() {
        val navController = findNavController()
        // With inclusive false, intro_fragment stays on the back stack, and every entry above it
        // is removed.
        navController.popBackStack(ViewIds.intro_fragment, false)
    }

    /**
     * Every lifecycle call here goes to the single PhPausableRunnable that EnrollActivity created.
     */
    private fun getViewModel(): PhPausableRunnable = viewModelLazy.value
}
