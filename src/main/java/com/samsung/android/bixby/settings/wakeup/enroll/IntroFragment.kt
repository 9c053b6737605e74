/*
 * Shows the first enrollment screen. It reads the mode and phrase from the shared activity view
 * model, builds a fragment-scoped IntroViewModel from them, and renders IntroContent. On create it
 * hands a TrackCompleteRunnable to lifecycleScope.a and logs the screen. On every start it clears
 * the keep-screen-on flag and refreshes the shared model.
 */
package com.samsung.android.bixby.settings.wakeup.enroll

import enrollment.EnrollBaseFragment
import enrollment.IntroContent
import enrollment.IntroViewModel
import enrollment.ModeViewModelFactory
import enrollment.PhPausableRunnable
import enrollment.TrackCompleteRunnable
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

class IntroFragment : EnrollBaseFragment() {

    private lateinit var viewModel: IntroViewModel
    private val viewModelLazy = activityViewModels<PhPausableRunnable>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.Settings.debug("IntroFragment", "onCreateView")

        // This is a snapshot taken when the view is created. The composable below reads its mode
        // too, so a later change to uiState.mode does not show until the view is created again.
        val currentState = viewModelLazy.value.uiState.value
        AppLogger.Settings.debug("IntroFragment", "mode : " + currentState.mode)

        val phrase = viewModelLazy.value.phrase
        val mode = currentState.mode
        // The third argument is 1 here and 0 in EnrollActivity's factory.
        val factory = ModeViewModelFactory(mode, phrase, 1)

        val viewModelStore = getViewModelStore()
        val creationExtras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(viewModelStore, factory, creationExtras)
        val modelClass = IntroViewModel::class.java
        // Kept in the fragment's store, so it lasts only as long as this fragment, while the
        // shared model lives with the activity.
        viewModel = provider.get(modelClass)

        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                val mode = currentState.mode
                // Unlike mode, the phrase is read from the shared model when the content is
                // composed.
                val phrase = viewModelLazy.value.phrase
                IntroContent(mode, phrase)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.a(TrackCompleteRunnable(this, null))
        logScreen("6413")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.Settings.debug("IntroFragment", "onResume")
    }

    override fun onStart() {
        super.onStart()
        // Recording and recognition pop back to this screen, so the screen-on flag they set is
        // released here.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Runs on every start, including a return here through popBackStack from a later step.
        viewModelLazy.value.refresh()
    }

    override fun onCloseRequested() {
        activity?.finish()
    }
}
