/*
 * Launches an account-token request screen on creation and, when it returns a successful result
 * that carries data, calls the provisioning repository's retrieve for the companion country before
 * closing itself. onCreate starts the request with REQUEST_CODE_TOKEN, and onActivityResult routes
 * that code either to requestTncs or, on failure or cancel, to ending the process. The retrieve
 * subscription is held in compositeDisposable, which onDestroy disposes so a late callback cannot
 * run against a destroyed activity.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.model.Injection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RequestTokenActivity : Activity() {

    /**
     * Holds the retrieve subscription made in requestTncs so onDestroy can cancel it along with
     * this activity instance.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.request_token_activity)
        val intent = SaHelper.createRequestTokenIntent()
        try {
            startActivityForResult(
                intent, REQUEST_CODE_TOKEN
            )
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the intent, this screen closes at once and no token
            // result will ever arrive.
            Log.OnBoarding.e(TAG, "Failed to request token, $e")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_TOKEN -> {
                Log.OnBoarding.e(TAG, "token resultCode: $resultCode")
                // A result without data counts as failure even when resultCode is RESULT_OK.
                if (resultCode == RESULT_OK && data != null) {
                    requestTncs()
                } else {
                    // Any other outcome, such as the user cancelling, ends the whole app process
                    // rather than only this activity.
                    Process.killProcess(Process.myPid())
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposing before super stops a pending retrieve callback from running after the activity
        // is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    fun requestTncs() {
        val provisioningRepository = Injection.provideProvisioningRepository()
        val progressView = findViewById<View>(R.id.progress)
        // The progress view stays visible until retrieve finishes, because both the success and
        // the error branch call finish.
        progressView.visibility = View.VISIBLE
        // Callbacks are moved to the main thread so that finish and logging run on the UI thread.
        compositeDisposable.add(provisioningRepository.requestRetrieve(provisioningRepository.companionCountry)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val isTncsUpdated = provisioningRepository.isTncsUpdated
                Log.OnBoarding.i(TAG, "Retrieve API succeeded. isTncsUpdated : $isTncsUpdated")
                finish()
            }, {
                Log.OnBoarding.i(TAG, "Retrieve API failed, ${it.message}")
                finish()
            }))
    }

    companion object {
        private const val TAG = "RequestTokenActivity"
        /**
         * The same value is passed to startActivityForResult and matched in onActivityResult, and
         * any other request code is ignored there.
         */
        const val REQUEST_CODE_TOKEN = 5001
    }
}
