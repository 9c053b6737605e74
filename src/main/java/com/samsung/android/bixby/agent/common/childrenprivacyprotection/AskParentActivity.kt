/*
 * Shows a parental-consent dialog when started with ACTION_ASK_PARENT and returns an activity
 * result to its caller. onCreate decodes the serialized term list, gets the ViewModel and
 * ConsentHelper, and wires the three dialog buttons to the helper. A later
 * ACTION_CONFIRMED_BY_PARENT intent arrives through onNewIntent. Its content ID must match the
 * ViewModel's contentId, and result code 0 finishes with RESULT_REMOTE_SUCCESS. Back presses,
 * dialog cancellation, a wrong start action and any non-zero confirmation code all finish with
 * RESULT_CANCELED through setResultAndFinish.
 */
package com.samsung.android.bixby.agent.common.childrenprivacyprotection

import B8.AlertDialogBuilder
import Bs.ListSerializer
import E9.AskParentDialogBinding
import P9.AppLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.samsung.sdk.bixby.voice.onboarding.vo.Term
import hn.Format
import y9.ConsentHelper
import y9.ParentConsentViewModel

class AskParentActivity : AppCompatActivity() {
    // A dialog window to ask parental consent.
    lateinit var dialog: AlertDialog
    lateinit var dialogBinding: AskParentDialogBinding
    // A viewModel maintain data for UI Component.
    lateinit var viewModel: ParentConsentViewModel
    lateinit var consentHelper: ConsentHelper

    // Handle client app's back button to set the finish reason.
    private fun setOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback {
            setResultAndFinish(RESULT_CANCELED)
            // Disable this callback to pass finish operation to OnBackPressedDispatcher.
            isEnabled = false
        }
    }

    /**
     * Returns an empty list in two cases: when the extra was empty, without parsing, and when
     * decoding or the cast throws, after logging the error. Callers therefore never see an
     * exception from bad input.
     */
    private fun getParentConsentTerms(consentTermSerialized: String): List<Term> {
        return runCatching {
            if (consentTermSerialized.isEmpty()) {
                emptyList()
            } else {
                Format.json.decode(consentTermSerialized, ListSerializer(Term.serializer(), 0)) as List<Term>
            }
        }.onFailure { e ->
            AppLogger.Common.log(TAG, "deserialization failed : $e")
        }.getOrDefault(emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other start action finishes at once, before the ViewModel, helper or dialog are set
        // up.
        if(intent.action != ACTION_ASK_PARENT) {
            AppLogger.Common.log(TAG, "Invalid action is delivered in onCreate: ${intent.action}")
            setResultAndFinish(RESULT_CANCELED)

            return
        }

        // A missing extra becomes "", which yields an empty term list.
        val consentTermsSerialized = intent.getStringExtra(EXTRA_TERM_LIST) ?: ""
        val terms = getParentConsentTerms(consentTermsSerialized)

        // The ViewModel is scoped to this activity, and onNewIntent later compares incoming IDs
        // against its contentId.
        viewModel = ViewModelProvider(this).get(ParentConsentViewModel::class.java)
        consentHelper = ConsentHelper(this)

        setOnBackPressedCallback()

        // Make dialog and set buttons click Listeners.
        dialogBinding = AskParentDialogBinding.inflate(LayoutInflater.from(this))
        // Neither this button nor the other two finish the activity; the result is set by the
        // cancel, back and onNewIntent paths shown here.
        dialogBinding.btnDeny.setOnClickListener {
            consentHelper.initiateRemoteConsent()
        }
        dialogBinding.btnSend.setOnClickListener {
            consentHelper.initiateEmailConsent()
        }
        dialogBinding.btnAgree.setOnClickListener {
            // Agree local consent for all parent consent terms.
            consentHelper.agreeLocalConsentAll(terms)
        }

        dialog = AlertDialogBuilder(this).apply {
            setView(dialogBinding.root)
            // Cancelling the dialog finishes the activity with RESULT_CANCELED, the same result as
            // the back callback.
            setOnCancelListener {
                setResultAndFinish(RESULT_CANCELED)
            }
        }.create().apply {
            show()
        }
    }

    /**
     * Reached when RemoteConsentReceiver starts this activity with SINGLE_TOP and an instance is
     * already on top.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent?.action != ACTION_CONFIRMED_BY_PARENT) {
            AppLogger.Common.log(TAG, "Invalid action is delivered in onNewIntent: ${intent?.action}")
            return
        }
        val contentID = intent.getStringExtra(PARAMETER_CONTENT_ID) ?: ""
        // An empty or different ID is logged and ignored, and the activity stays open waiting for
        // a matching intent.
        if (contentID != viewModel.contentId) {
            AppLogger.Common.log(TAG, "Received content ID does not match requested content ID")
            return
        }

        // A missing result code defaults to 1, which counts as not approved and finishes as
        // cancelled.
        val resultCode = intent.getIntExtra(PARAMETER_RESULT_CODE, 1)
        // A result code of 0 means the parent approved the consent.
        if(resultCode == 0) {
            AppLogger.Common.log(TAG, "Remote consent approved")
            // Consent is approved remotely.
            setResultAndFinish(RESULT_REMOTE_SUCCESS)
            return
        }

        setResultAndFinish(RESULT_CANCELED)
    }

    // Set result value for ask parent request.
    private fun setResultAndFinish(result: Int) {
        // The name is used only in the log line; unknown codes are logged as "ELSE" but still
        // passed to setResult.
        val resultString = when(result) {
            RESULT_OK -> {"RESULT_OK"}
            RESULT_CANCELED -> {"RESULT_CANCELED"}
            RESULT_LOCAL_SUCCESS -> {"RESULT_LOCAL_SUCCESS"}
            RESULT_REMOTE_SUCCESS -> {"RESULT_REMOTE_SUCCESS"}
            else -> {"ELSE"}
        }

        AppLogger.Common.log(TAG, "setResultAndFinish($resultString)")
        setResult(result)
        finish()
    }

    companion object {
        /**
         * The action and extra keys below are shared with RemoteConsentReceiver, so renaming one
         * breaks the hand-off between them.
         */
        const val ACTION_ASK_PARENT = "com.samsung.android.bixby.agent.common.action.ASK_PARENT"
        const val EXTRA_TERM_LIST = "terms"
        const val ACTION_CONFIRMED_BY_PARENT = "com.samsung.android.bixby.agent.common.action.CONFIRMED_BY_PARENT"
        const val PARAMETER_CONTENT_ID = "contentID"
        const val PARAMETER_RESULT_CODE = "result_code"

        /**
         * DEFAULT_RESULT equals RESULT_CANCELED, which is 0.
         */
        public const val DEFAULT_RESULT = RESULT_CANCELED
        /**
         * The values 2 and 3 do not collide with RESULT_OK (-1) or RESULT_CANCELED (0).
         */
        private const val RESULT_LOCAL_SUCCESS = 2
        private const val RESULT_REMOTE_SUCCESS = 3
        private val TAG = "AskParentActivity"
    }
}
