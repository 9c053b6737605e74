/*
 * Runs the authorization prompt screen. The screen is driven by AuthorizationEvent values that
 * come from the launching intent's bundle, from later intents and from the repository's event
 * stream. Each event is copied into the view model. An ACCOUNT_LINK event starts a linking-status
 * check; any other type builds a message that is pushed into uiState, spoken by the voice guide
 * and announced. Lifecycle callbacks turn showing over the lock screen on or off from the keyguard
 * state and reset the view model timeout. The activity finishes when no event arrives or when the
 * repository's transit stream emits.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.authorization.view

import analytics.Analytics
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.samsung.android.bixby.agent.mainui.viewmodel.AuthorizationPromptViewModel
import authstate.AuthViewState
import authtype.AuthorizationType
import com.samsung.android.bixby.agent.conversation.data.AuthorizationEvent
import debuglog.Logger2
import com.samsung.android.bixby.agent.mainui.flex.BaseFlexActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lockscreen.LockScreenController
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.samsung.android.bixby.resources.R
import runner.Runner
import session.UserSessionHolder
import starter.ActivityStarter
import com.samsung.android.bixby.agent.UiController

class FlexAuthorizationActivity : BaseFlexActivity() {

    var featureConfig: UiController? = null

    var viewState: ks.A? = null

    val viewModel: AuthorizationPromptViewModel by viewModels()

    /**
     * The two subscriptions made in onCreate are added to this, and onDestroy disposes it.
     */
    val disposables = Xp.b_2()

    /**
     * The event's fields are written into the view model first, because every branch below reads
     * viewModel fields rather than the event.
     */
    fun startAuthorizationWithEvent(event: AuthorizationEvent) {
        AppLogger.MainUi.info("AuthorizationPromptViewModel", "parseAuthorizationEvent : " + event.type)
        viewModel.authorizationType = event.type
        viewModel.authorizationDetail = event.detail
        viewModel.serviceName = event.serviceName
        // The extra defaults to false. When it is true, the linking-status check and the prompt
        // announcement are skipped, but the message is still shown and played.
        val restartWithAuthorizationDone = intent.getBooleanExtra("is_restart_with_authorization_done", false)
        val authorizationType = viewModel.authorizationType
        // For ACCOUNT_LINK no message or uiState update is made here; the outcome is left to the
        // linking-status callback.
        if (authorizationType == AuthorizationType.ACCOUNT_LINK) {
            if (!restartWithAuthorizationDone) {
                AppLogger.MainUi.info("AuthorizationPromptViewModel", "checkAccountLinkingStatus")
                val accountLinkInfo = viewModel.accountLinkDelegator.linkInfoProvider.get()
                // If the provider returns no link info, nothing further happens for this event.
                if (accountLinkInfo != null) {
                    val session = accountLinkInfo.session()
                    Logger2.info("AccountLinkDelegator", "check account linking status")
                    // This activity is passed to checkLinkingStatus, and the result is handed back
                    // to the same session.
                    session.client.checkLinkingStatus(session.serviceId, session.clientId, this) { result ->
                        session.onLinkingStatusChecked(result)
                    }
                }
            }
        } else {
            // This is false only for LINKING_ERROR and becomes the second AuthViewState argument.
            // ACCOUNT_LINK cannot reach this branch, so its case in the when below is only hit
            // through LINKING_ERROR.
            val isNotLinkingError = AuthorizationType.LINKING_ERROR != authorizationType
            val resourceProvider = viewModel.stringProvider
            val message: String = when (authorizationType) {
                AuthorizationType.OAUTH -> {
                    // This is an exact, case-sensitive match on one service name; every other
                    // service gets the generic account sentence.
                    if (viewModel.serviceName == "Spotify") {
                        resourceProvider.getString(R.string.spotify_access_your_account)
                    } else {
                        String.format(
                            resourceProvider.getString(R.string.sentence_your_account),
                            viewModel.serviceName
                        )
                    }
                }
                // The service name is passed twice because the linking sentence takes two format
                // arguments.
                AuthorizationType.ACCOUNT_LINK, AuthorizationType.LINKING_ERROR -> {
                    val accountName = viewModel.serviceName
                    String.format(
                        resourceProvider.getString(R.string.sentence_your_account_linking),
                        accountName,
                        accountName
                    )
                }
                AuthorizationType.BACKGROUND_NETWORK_BLOCKED -> {
                    val format = resourceProvider.getString(R.string.background_network_blocked)
                    val packageManager = resourceProvider.context.packageManager
                    // This looks up the display label of a fixed package. If that package is not
                    // installed, NameNotFoundException is logged and the value becomes null, so a
                    // fallback string resource is used.
                    val appName: String? = try {
                        packageManager.getApplicationLabel(
                            packageManager.getApplicationInfo(
                                "com.sybebex.app.signin",
                                PackageManager.GET_META_DATA
                            )
                        ).toString()
                    } catch (e: PackageManager.NameNotFoundException) {
                        AppLogger.MainUi.warn("UiService", "Can't find samsung account app name : ", e)
                        null
                    }
                    String.format(format, appName ?: resourceProvider.getString(R.string.samsung_account_app_name))
                }
                else -> resourceProvider.getString(R.string.unknown_error)
            }

            // The whole state is replaced, not merged, so the new message drops any earlier one.
            viewModel.uiState.update { AuthViewState(message, isNotLinkingError) }
            viewModel.voiceGuide.play(message, false)
            if (!restartWithAuthorizationDone) {
                // The announcement runs in the view model's scope, so its lifetime follows the
                // view model rather than this call.
                viewModel.viewModelScope.launch {
                    viewModel.announcePrompt(message)
                }
            }
        }
    }

    /**
     * super runs first; the result is then handed to the view model inside a Runner built with a 0
     * argument.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Runner({
            viewModel.onActivityResult(requestCode, resultCode, data)
        }, 0).start()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLogger.MainUi.info("FlexAuthorizationActivity", "onConfigurationChanged : " + newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The lock-screen check runs before super.onCreate, and onNewIntent and onStart repeat it
        // in the same order.
        if (ActivityStarter.isKeyguardLocked()) {
            enableShowOverLockScreen()
        }
        super.onCreate(savedInstanceState)
        AppLogger.MainUi.info("FlexAuthorizationActivity", "onCreate()")
        setContent {
            AuthorizationPromptScreen(viewModel)
        }
        // Each event from the repository re-runs the prompt on this same instance.
        disposables.a(
            viewModel.repository.authorizationEvents()
                .filter { it is AuthorizationEvent }
                .map { it as AuthorizationEvent }
                .subscribe(::startAuthorizationWithEvent)
        )
        // distinctUntilChanged drops consecutive equal values, so finish is called on the first
        // emission and on each change after it.
        disposables.a(
            viewModel.repository.authorizationStartedTransit
                .distinctUntilChanged()
                .subscribe { finish() }
        )
        // The typed getParcelable overload with a class argument exists on Android API 33 and
        // later.
        val bundle: Bundle? = intent.getBundleExtra("key_authorization_bundle")
        val authorizationEvent: AuthorizationEvent? =
            bundle?.getParcelable("key_authorization_event", AuthorizationEvent::class.java)
        // A missing bundle and a missing event are treated the same: the activity finishes and
        // returns before any prompt starts.
        if (authorizationEvent == null) {
            AppLogger.MainUi.error("FlexAuthorizationActivity", "AuthorizationEvent is null. Unexpected Access!!")
            finish()
            return
        }
        startAuthorizationWithEvent(authorizationEvent)
    }

    /**
     * The timeout is reset and the subscriptions are disposed before the controller is released,
     * so no stream callback reaches a destroyed activity.
     */
    public override fun onDestroy() {
        AppLogger.MainUi.info("FlexAuthorizationActivity", "onDestroy()")
        viewModel.resetTimeout()
        disposables.dispose()
        (viewModel.screenController as LockScreenController).release()
        viewModel.subscriptions.clear()
        AppLogger.MainUi.info("BaseFlexActivity", "disableShowOverLockScreen()")
        // Show-when-locked stays on only if the session holder says it should.
        if (!UserSessionHolder.shouldShowWhenLocked(applicationContext)) {
            setShowWhenLocked(false)
        }
        super.onDestroy()
    }

    /**
     * Unlike onCreate there is no early return; a missing event finishes the activity, and a
     * present one re-runs the prompt.
     */
    public override fun onNewIntent(intent: Intent) {
        if (ActivityStarter.isKeyguardLocked()) {
            enableShowOverLockScreen()
        }
        super.onNewIntent(intent)
        AppLogger.MainUi.info("FlexAuthorizationActivity", "onNewIntent()")
        val bundle: Bundle? = intent.getBundleExtra("key_authorization_bundle")
        var authorizationEvent: AuthorizationEvent? = null
        if (bundle != null) {
            authorizationEvent = bundle.getParcelable(
                "key_authorization_event",
                AuthorizationEvent::class.java
            )
        }
        if (authorizationEvent == null) {
            AppLogger.MainUi.error("FlexAuthorizationActivity", "AuthorizationEvent is null. Unexpected Access!!")
            finish()
        } else {
            startAuthorizationWithEvent(authorizationEvent)
        }
    }

    public override fun onResume() {
        super.onResume()
        AppLogger.MainUi.info("FlexAuthorizationActivity", "onResume")
        // The screen log is sent on every resume, including a resume after onNewIntent.
        Analytics.sendScreenLog("315")
    }

    public override fun onStart() {
        AppLogger.MainUi.info("FlexAuthorizationActivity", "onStart()")
        if (ActivityStarter.isKeyguardLocked()) {
            enableShowOverLockScreen()
        }
        super.onStart()
        // The timeout is reset each time the activity becomes visible, after super.onStart.
        viewModel.resetTimeout()
    }

    public override fun onStop() {
        AppLogger.MainUi.info("FlexAuthorizationActivity", "onStop()")
        // While the keyguard is locked, onStop leaves the controller and show-when-locked
        // untouched, so the screen stays over the lock screen.
        if (!ActivityStarter.isKeyguardLocked()) {
            (viewModel.screenController as LockScreenController).release()
            AppLogger.MainUi.info("BaseFlexActivity", "disableShowOverLockScreen()")
            if (!UserSessionHolder.shouldShowWhenLocked(applicationContext)) {
                setShowWhenLocked(false)
            }
        }
        super.onStop()
    }
}
