/*
 * Renders the wake-up enrollment error screen in Compose from the activity-scoped EnrollViewModel
 * state; on stop it clears the keep-screen-on flag and, if the state still asks for an error
 * message, hands the registration error text to the view model.
 */
package com.samsung.android.bixby.settings.wakeup.enroll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import com.samsung.android.bixby.agent.R
import wakeup.BaseFragment
import wakeup.EnrollViewModel

class ErrorFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the state and any message posted here outlive this fragment.
     */
    private val viewModel: EnrollViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreenLog("6415")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // collectAsState recomposes EnrollError each time uiState emits a new value.
        return ComposeView(requireContext()).also {
            it.setContent {
                Surface {
                    EnrollError(
                        uiState = viewModel.uiState.collectAsState().value,
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Reads the current state once at stop time; the message is posted only if the flag is set
        // then.
        if (viewModel.uiState.value.showErrorMessage) {
            val message = getString(R.string.wake_up_registration_error_message)
            viewModel.displayMessage(message, false)
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
