/*
 * Receives the outcome of a remote parental consent and passes it on. It reads the result code and
 * content ID, records a timestamp in shared preferences keyed by that ID, and then starts
 * AskParentActivity with ACTION_CONFIRMED_BY_PARENT and the same two values. The activity's
 * onNewIntent then checks the ID and finishes with the matching result.
 */
package com.samsung.android.bixby.agent.common.childrenprivacyprotection

import P9.AppLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.bixby.agent.common.childrenprivacyprotection.AskParentActivity.Companion.ACTION_CONFIRMED_BY_PARENT
import com.samsung.android.bixby.agent.common.childrenprivacyprotection.AskParentActivity.Companion.PARAMETER_CONTENT_ID
import com.samsung.android.bixby.agent.common.childrenprivacyprotection.AskParentActivity.Companion.PARAMETER_RESULT_CODE
import oa.startActivityCatching

class RemoteConsentReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Missing extras give result code 1 and an empty content ID, so the result is stored as
        // not approved.
        val resultCode = intent?.extras?.getInt(PARAMETER_RESULT_CODE, 1) ?: 1
        val receivedContentId = intent?.extras?.getString(PARAMETER_CONTENT_ID) ?: ""
        AppLogger.OnBoarding.log(TAG, "Result of remote parental consent, $resultCode, $receivedContentId")

        // Only an approved consent (result code 0) is stored with its time; any other result is stored as unset.
        val timestamp = if(resultCode != 0) {
            0L
        } else {
            System.currentTimeMillis()
        }

        // For example, code 0 with ID "abc" writes the current time to
        // provision_onboarding_parental_consent_abc. apply() saves the value without blocking this
        // callback. A null context skips the write.
        context?.getSharedPreferences("preference_bixby_onboarding_provision", Context.MODE_PRIVATE)?.edit()
            ?.putLong("provision_onboarding_parental_consent_$receivedContentId", timestamp)
            ?.apply()

        // This local value shadows the received intent parameter.
        val intent = Intent(ACTION_CONFIRMED_BY_PARENT)
        // Limiting the intent to this app's package keeps the confirmation from reaching other
        // apps' activities.
        intent.setPackage(context?.packageName)
        intent.putExtra(PARAMETER_RESULT_CODE, resultCode)
        intent.putExtra(PARAMETER_CONTENT_ID, receivedContentId)
        // NEW_TASK is required to start an activity from a receiver context, and SINGLE_TOP lets a
        // running AskParentActivity on top receive this intent through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivityCatching(intent)
    }

    companion object {
        private val TAG = "RemoteConsentReceiver"
    }
}
