/*
 * Shows the final enrollment screen as Compose content backed by a DoneViewModel kept in this
 * fragment's own store. On create it logs the screen, and on start it clears the keep-screen-on
 * flag that the recording and recognition steps set. A close request ends the whole enrollment
 * activity.
 */
package com.samsung.android.bixby.settings.wakeup.enroll

import enrollment.DoneContent
import enrollment.DoneViewModel
import enrollment.EnrollBaseFragment
import enrollment.PhPausableRunnable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

class DoneFragment : EnrollBaseFragment() {
    private lateinit var viewModel: DoneViewModel
    private val viewModelLazy = activityViewModels<PhPausableRunnable>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModelStore = getViewModelStore()
        val defaultViewModelProviderFactory = getDefaultViewModelProviderFactory()
        val defaultViewModelCreationExtras = getDefaultViewModelCreationExtras()
        // The fragment's own ViewModelStore is used, so this DoneViewModel lasts only as long as
        // the fragment, and a recreated view gets the same instance back.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(DoneViewModel::class.java)

        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                DoneContent(viewModel = viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen("6417")
    }

    override fun onStart() {
        super.onStart()
        // RecognitionFragment and RecordingFragment add FLAG_KEEP_SCREEN_ON in their onStart, so
        // clearing it here lets the screen time out again once enrollment is done.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCloseRequested() {
        // Closing ends the enrollment activity instead of navigating back through the steps.
        activity?.finish()
    }
}
