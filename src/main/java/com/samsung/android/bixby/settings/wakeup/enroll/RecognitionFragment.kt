/*
 * Runs the recognition step. It renders RecognitionContent and, on each start, keeps the screen on
 * and puts the shared model into Recognition mode. On stop it halts the recognizer, but only while
 * the manager is bound, and a close request goes back to the intro screen.
 */
package com.samsung.android.bixby.settings.wakeup.enroll

import enrollment.EnrollBaseFragment
import enrollment.EnrollMode
import enrollment.PhPausableRunnable
import enrollment.RecognitionContent
import enrollment.RecognitionRunnable
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

class RecognitionFragment : EnrollBaseFragment() {

    private val viewModelLazy = activityViewModels<PhPausableRunnable>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                RecognitionContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A RecognitionRunnable for this fragment is handed to lifecycleScope.a once, at creation.
        lifecycleScope.a(RecognitionRunnable(this, null))
    }

    override fun onStart() {
        super.onStart()
        // The screen stays on while recognition runs; IntroFragment and DoneFragment clear this
        // flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModelLazy.value.startMode(EnrollMode.Recognition)
    }

    override fun onStop() {
        super.onStop()
        val viewModel = viewModelLazy.value
        // When the manager is not bound this only logs an error; when it is bound, a null
        // recognizer is skipped.
        if (!viewModel.isManagerBound()) {
            AppLogger.Settings.error("EnrollViewModel", "manager is not binded")
        } else {
            viewModel.recognizer?.stop()
        }
    }

    override fun onCloseRequested() {
        val navController = findNavController()
        // With inclusive false, intro_fragment stays on the back stack, and every entry above it
        // is removed.
        navController.popBackStack(ViewIds.intro_fragment, false)
    }
}
