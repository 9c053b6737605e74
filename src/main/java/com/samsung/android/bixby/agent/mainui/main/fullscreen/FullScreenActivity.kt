/*
 * Hosts the full-screen conversation screen: it turns launch intents and UiOption triggers into
 * calls on FullScreenViewModel, and reports its lifecycle to the view-lifecycle notifier and to
 * the session through onSessionEvent. onCreate wires the binding, toolbar, insets, back handling
 * and settings views, and registers the activity as an observer with the UI-change notifier and
 * the screen controller; onDestroy removes both registrations. onStart resets the renderer flags
 * and restores and prepares the renderer, while onStop clears the visible UI state, stops a
 * running recognizer's audio source and releases the renderer view. The options menu is rebuilt
 * from StateMap flags on each menuState emission and on resume. Touches outside the conversation
 * area and key presses can stop listening or switch to typing mode.
 */
package com.samsung.android.bixby.agent.mainui.main.fullscreen

import W1.E_2
import W1.L_2
import accessibility.AccessibilityCallbackDelegate
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.view.menu.SeslMenuItem
import com.samsung.android.bixby.agent.bixbyview.data.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import closereason.CloseReason
import com.samsung.android.bixby.agent.core.sdk.contract.UiOption
import com.samsung.android.bixby.agent.mainui.main.base.viewmodel.RendererMessage
import com.samsung.android.bixby.agent.mainui.main.fullscreen.viewmodel.FullScreenMessage
import com.samsung.android.bixby.agent.mainui.session.event.SessionEvent
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import conversation.ConversationController
import device.DeviceUtils
import displayutil.ScreenUtils
import edgecase.EdgeCaseInfo
import edgecasedialog.EdgeCaseDialog
import fullscreenbinding.ActivityFullScreenBinding
import fullscreenui.BaseFullScreenActivity
import fullscreenui.StateMap
import fullscreenviewmodel.FullScreenViewModel
import history.HistoryFeedbackUtil
import inputbar.InputBarState
import insets.InsetsAnimationCallback
import javax.inject.Inject
import keyevent.isImplementedKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import com.samsung.android.bixby.agent.mainui.R
import recognizer.LocalRecognizer
import recognizer.StreamingRecognizer
import renderer.RendererController
import screencontrol.ScreenController
import serviceid.ServiceIdHolder
import com.samsung.android.bixby.agent.common.tts.TtsPlayer
import ttsevent.TtsEvent
import uicontext.UiContext
import uievent.UiEventSourceImpl
import uinotifier.UiChangeNotifierImpl
import uiobserver.ScreenChangeObserver
import uiobserver.UiChangeNotifier
import uiobserver.UiChangeObserver
import viewext.enableTransparentSystemBar
import viewext.isTouchInRect
import viewext.release
import com.samsung.android.bixby.agent.mainui.view.lifecycle.ViewLifecycleNotifier
import viewlifecycle.ViewLifecycleNotifierImpl
import vlog.VLog
import com.samsung.android.bixby.agent.mainui.viewmodel.ViewModelFactory

class FullScreenActivity : BaseFullScreenActivity(), UiChangeObserver, ScreenChangeObserver {

    @Inject
    lateinit var conversationController: ViewModelFactory

    /**
     * Cast to UiChangeNotifierImpl so this activity can add itself to the observers in onCreate
     * and remove itself in onDestroy.
     */
    @Inject
    lateinit var uiChangeNotifier: UiChangeNotifier

    @Inject
    lateinit var rendererController: RendererController

    /**
     * Its observers list gets this activity in onCreate and loses it in onDestroy, so
     * screen-change callbacks reach only a live instance.
     */
    @Inject
    lateinit var screenController: ScreenController

    /**
     * Cast to ViewLifecycleNotifierImpl and told of create, start, stop and destroy, in the same
     * order as this activity's own callbacks.
     */
    @Inject
    lateinit var viewLifecycleNotifier: ViewLifecycleNotifier

    /**
     * The first access inflates the layout and sets it as the content view, which happens in
     * onCreate at setSupportActionBar(binding.asliToolbar); every later access reuses the same
     * binding.
     */
    val binding: ActivityFullScreenBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_full_screen)
    }

    /**
     * Scoped to this activity's ViewModelStore, so the same view model outlives a
     * configuration-driven recreation.
     */
    val viewModel: FullScreenViewModel by viewModels()

    /**
     * Seeded in onCreate and compared in onConfigurationChanged, so OrientationChanged is sent
     * only when the orientation really changes.
     */
    var lastOrientation: Int = 0

    /**
     * True between onPause and the next onResume.
     */
    var isPaused: Boolean = false
    /**
     * Makes the Prepare option take effect once per activity instance.
     */
    var isPrepared: Boolean = false

    /**
     * Shows the hardware-keyboard helper only when the configuration reports a QWERTY keyboard;
     * rerun on start and on every configuration change so the helper follows keyboards being
     * attached or detached.
     */
    fun updateKeyboardVisibility() {
        binding.hardKbdHelper.visibility = if (resources.configuration.keyboard == Configuration.KEYBOARD_QWERTY) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Reads the current intent, so onNewIntent must call setIntent first; handles deeplink unlock,
     * typing mode, the hot-key launch and voice shortcuts, then sends a usage log for some source
     * types.
     */
    fun handleIntent() {
        // ignore intent when activity launches from history
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            return
        }

        // Without extras nothing below runs, so a plain launch changes no mode.
        intent.extras?.also { bundle ->
            val launchOption = bundle.getParcelable("key_bundle_ui_option", UiOption::class.java)
            if (launchOption is UiOption.Deeplink) {
                // Only deeplinks that require a manual unlock are forwarded here; other deeplinks
                // arrive through onUiTriggered.
                if (launchOption.unlockManually) {
                    AppLogger.MainUi.info("FullScreenActivity", "handleIntent() : UNLOCK_MANUALLY")
                    viewModel.handleUiOption(launchOption)
                }
            }
            // getInt returns 0 when the key is missing, and 0 matches none of the source types
            // checked below.
            val sourceType = bundle.getInt("bixby_trigger_source_type")
            // The typing_mode extra is also what the TYPING branch of onUiTriggered puts on the
            // relaunch intent.
            if (bundle.getBoolean("typing_mode") ||
                sourceType == 13 ||
                sourceType == 18
            ) {
                AppLogger.MainUi.info("FullScreenActivity", "TYPING_MODE")
                viewModel.enterTypingMode()
            }

            // 19: launched by the AI hot key
            if (sourceType == 19) {
                AppLogger.MainUi.info(
                    "FullScreenActivity",
                    "AI_HOT_KEY : " + (viewModel.uiContext as UiContext).voiceInput.isAvailable() + " " + bundle
                )
                // A press type of 2 counts as a long press; the default 0 counts as a short one.
                val keyPressedType = bundle.getInt("bixby_key_press_type", 0)
                val isLongPress = keyPressedType == 2
                // updateListening runs on viewModelScope, so it is tied to the view model's
                // lifetime rather than this activity's.
                viewModel.viewModelScope.launch {
                    viewModel.updateListening(isLongPress)
                }
                viewModel.handleUiOption(launchOption)
                // Falls back to typing when voice input isn't available, so the hot-key launch
                // still opens a usable input.
                if (!(viewModel.uiContext as UiContext).voiceInput.isAvailable()) {
                    viewModel.enterTypingMode()
                }
            }
            // Set by the VOICE branch of onUiTriggered; that relaunch intent carries no
            // key_bundle_ui_option, so launchOption is null when this runs.
            if (bundle.getBoolean("isVoiceShortcut")) {
                viewModel.handleUiOption(launchOption)
            }
            // V-logging
            val isDexMode = DeviceUtils.isDexMode(this)
            // The else branch returns from handleIntent, so only source types 13 and 19 are
            // logged; for example, source type 18 enters typing mode but sends no log.
            val eventId = when (sourceType) {
                13 -> "2021"
                19 -> "2023"
                else -> return
            }
            val onDex = if (isDexMode) "YES" else "NO"
            VLog.sendLog(mapOf("on Dex" to onDex), "2100", null, eventId, null)
        }
    }

    /**
     * Hides the status bar in landscape when b_2.m, given the screen height, returns less than
     * 480; otherwise the status bar is shown again.
     */
    fun updateSystemBars(config: Configuration) {
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape &&
            com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.m(this, ScreenUtils.getScreenHeight(this)) < 480
        ) {
            window?.insetsController?.hide(WindowInsets.Type.statusBars())
            // With the bar hidden, a swipe shows it only briefly instead of restoring it for good.
            window?.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window?.insetsController?.show(WindowInsets.Type.statusBars())
        }
    }

    /**
     * Handles triggers from the UI-change notifier; the as? cast makes isListening false for any
     * option that isn't a Conversation or has no launch info.
     */
    override fun onUiTriggered(option: UiOption) {
        val isListening = (option as? UiOption.Conversation)?.launchInfo?.triggerSourceType == 19
        // at instantly triggers, viewModel.onUiCreated is not called.
        if (!viewModel.screenMode.isFullScreenMode && !isListening) {
            AppLogger.MainUi.info("FullScreenActivity", "onUiTriggered() isFullScreenMode false")
            return
        }
        when (option) {
            is UiOption.EdgeCase -> {
                // The conversation is reset first, so the edge-case message appears over an empty
                // conversation.
                viewModel.resetConversation()
                val edgeCaseOption: UiOption.EdgeCase? = option

                val errorCode = option.message ?: ""
                val errorInfo = edgeCaseOption?.let {
                    EdgeCaseInfo(it.code, it.intent, it.message ?: "")
                } ?: EdgeCaseInfo()

                val errorMessage = errorCode.ifEmpty { errorInfo.message }
                // With an intent, a dialog is shown whose Runnable launches that intent; without
                // one, only a short toast with errorCode appears.
                errorInfo.intent?.apply {
                    EdgeCaseDialog(
                        this@FullScreenActivity,
                        this@FullScreenActivity,
                        errorMessage,
                        Runnable { LaunchUtils.startActivity(this@FullScreenActivity, this@apply) }
                    ).show()
                } ?: run {
                    lifecycleScope.launch {
                        Toast.makeText(this@FullScreenActivity, errorCode, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            is UiOption.Prepare -> {
                // Once a Prepare has been handled, later Prepare options are ignored until the
                // activity is recreated.
                if (!isPrepared) {
                    viewModel.handleUiOption(null)
                    isPrepared = true
                }
            }
            is UiOption.Conversation -> {
                AppLogger.MainUi.info("FullScreenActivity", "setListening $isListening")
                if (isListening) {
                    viewModel.viewModelScope.launch {
                        viewModel.updateListening(true)
                    }
                }
                option.let {
                    // FULLSCREEN is handled in place, while TYPING and VOICE relaunch this
                    // activity with an extra that handleIntent reads; other types do nothing.
                    when (it.type) {
                        UiOption.Type.FULLSCREEN -> viewModel.handleUiOption(option)

                        UiOption.Type.TYPING -> {
                            val intent = Intent(this, FullScreenActivity::class.java)
                            intent.putExtra("typing_mode", true)
                            LaunchUtils.startActivity(this, intent)
                        }

                        UiOption.Type.VOICE -> {
                            val intent = Intent(this, FullScreenActivity::class.java)
                            intent.putExtra("isVoiceShortcut", true)
                            LaunchUtils.startActivity(this, intent)
                        }
                        else -> {}
                    }
                }
            }
            is UiOption.Deeplink -> {
                viewModel.handleUiOption(option)
            }

            else -> {}
        }
    }

    /**
     * Cancels the conversation with CANCEL_LISTENING, but only when the screen is in full-screen
     * mode; the immediate flag is not consulted.
     */
    override fun onUiDismissed(immediate: Boolean) {
        // at instantly triggers, viewModel.onUiCreated is not called.
        if (!viewModel.screenMode.isFullScreenMode) {
            AppLogger.MainUi.info("FullScreenActivity", "onUiDismissed() isFullScreenMode false")
            return
        }
        (viewModel.conversationHandler as ConversationController).cancel(CloseReason.CANCEL_LISTENING)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (!binding.conversationArea.isTypingMode()) {
            // a key typed on a device without a hardware keyboard switches to typing mode
            if (resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
                // Only key-down events of keys for which isImplementedKey is true switch modes, so
                // a key's up event can't trigger a second switch.
                if (event.action == KeyEvent.ACTION_DOWN && event.isImplementedKey()) {
                    AppLogger.MainUi.info(
                        "FullScreenActivity",
                        "switch to typing mode: " + if (AppLogger.isDebuggable()) event.keyCode.toString() else "XX"
                    )
                    viewModel.setTypingMode(true)
                }
            }
        }
        // The event always goes on to super, so switching to typing mode doesn't consume the key.
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // a touch outside the conversation area stops listening unless TTS is busy
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (!binding.conversationArea.isTouchInRect(ev)) {
                if (viewModel.listeningState.isListening()) {
                    val ttsPlayer = viewModel.ttsHandler as TtsPlayer
                    // Listening is stopped only when the TtsPlayer is neither speaking nor has
                    // speech pending, so a tap doesn't cut off a spoken answer.
                    if (!ttsPlayer.isSpeaking() && !ttsPlayer.isPending()) {
                        (viewModel.conversationHandler as ConversationController).stopListening()
                    }
                }
            }
        }

        // The touch is dispatched normally even when it stopped listening.
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps the view model's attached flag in step with the window; onDetachedFromWindow sets
        // it back to false.
        viewModel.isWindowAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.isWindowAttached = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSystemBars(newConfig)
        // For example, going from portrait to landscape sends OrientationChanged and stores
        // landscape, so a later change with no rotation, such as a keyboard change, doesn't send
        // it again.
        val isOrientationChanged = lastOrientation != newConfig.orientation
        if (isOrientationChanged) {
            viewModel.sendRendererMessage(RendererMessage.OrientationChanged)
            lastOrientation = newConfig.orientation
            if (viewModel.isTypingMode) {
                // Dispatchers.Main posts the focus change rather than running it inline, so it
                // runs after this configuration pass has finished.
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.conversationArea.setFocusToTypingText(false)
                }
            }
        }
        updateKeyboardVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.MainUi.info("FullScreenActivity", "onCreate()")

        // The first use of binding here sets the content view, so everything below can reach its
        // views.
        setSupportActionBar(binding.asliToolbar)
        binding.asliToolbar.setBackgroundColor(
            resources.getColor(
                R.color.full_screen_mode_background_color,
                null
            )
        )
        supportActionBar?.setTitle(R.string.device_assistance_name)
        supportActionBar?.addOnMenuVisibilityListener(StateMap.menuVisibilityListener)
        // Each menuState emission invalidates the menu, which makes onCreateOptionsMenu rebuild it
        // from StateMap; collection ends when lifecycleScope is cancelled.
        lifecycleScope.launch {
            viewModel.menuState.collect {
                invalidateOptionsMenu()
            }
        }

        val config = resources.configuration
        updateSystemBars(config)

        // The same hashCode value is passed with the FullStarted, FullStopped and CloseRequest
        // session events, so all of them refer to this instance.
        val uiHashCode = hashCode()
        viewModel.uiHashCode = uiHashCode
        (viewModel.uiContext as UiContext).session.uiHashCode = uiHashCode

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyCreate()

        binding.mainLayout.enableTransparentSystemBar()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.rendererView.setRendererController(rendererController)

        // Messages from the view model are only logged here.
        viewModel.uiMessageHandler = ::handleMessage
        (uiChangeNotifier as UiChangeNotifierImpl).observers.add(this)
        screenController.observers.add(this)

        // The back key records isBackPressed before finishing; onStop reads it to report
        // BACK_PRESSED as the close reason.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.isBackPressed = true
                    finish()
                }
            }
        )

        binding.asliToolbar.bringToFront()

        // Content now draws behind the system bars, so the insets lambda below has to apply the
        // bar sizes itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        E_2.m(binding.navbarContainer) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top, left and right system-bar insets become margins on navbarContainer, with no
            // bottom margin; returning CONSUMED stops the insets from reaching its children.
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = bars.top
                leftMargin = bars.left
                rightMargin = bars.right
            }
            WindowInsetsCompat.CONSUMED
        }
        L_2.j(binding.navbarContainer, InsetsAnimationCallback(this, 1))

        // Runs after the binding, the view-model handlers and the observers are in place, so the
        // intent's mode changes land on a ready UI.
        handleIntent()

        // Renderer messages from the view model go straight to the renderer view.
        viewModel.rendererUiMessageHandler = binding.rendererView::handleRendererMessage

        AppLogger.MainUi.info("BaseViewModel", "onUiCreate")
        (viewModel.uiEventSource as UiEventSourceImpl).listener = { event -> viewModel.onUiEvent(event) }
        // The block passed here stops the TtsPlayer, paired with TtsEvent.STOP_TTS_PLAYING and
        // viewModelScope.
        com.bumptech.glide.e_2.I(
            com.bumptech.glide.e_2.O(TtsEvent.STOP_TTS_PLAYING),
            viewModel.viewModelScope
        ) {
            (viewModel.ttsHandler as TtsPlayer).stop()
        }

        // The lambda reads isTypingMode each time it is called, so the delegate follows mode
        // changes.
        binding.mainLayout.accessibilityDelegate = AccessibilityCallbackDelegate { viewModel.isTypingMode }

        lastOrientation = resources.configuration.orientation

        // Any close request from the view model finishes the activity, whatever value it carries.
        lifecycleScope.launch {
            viewModel.closeRequests.collect {
                finish()
            }
        }

        // Bixby settings
        binding.settingsON.setContent {
            // The settings icon is composed only when isDexMode is true and settings aren't
            // restricted; otherwise the view stays empty.
            if (DeviceUtils.isDexMode(this@FullScreenActivity) && !CommonUtils.isSettingsRestricted()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_menu_setting),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // setPackage below keeps the settings action resolved inside this app's
                        // own package.
                        val launchIntent = Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN")
                        launchIntent.putExtra("need_navigate_up", true)
                        launchIntent.setPackage(packageName)
                        LaunchUtils.startActivity(this@FullScreenActivity, launchIntent)
                    }
                )
            }
        }

        // Bixby settings with badge
        binding.settingsON2.setContent {
            // Same condition and action as the icon above, but drawn with the badge icon.
            if (DeviceUtils.isDexMode(this@FullScreenActivity) && !CommonUtils.isSettingsRestricted()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_menu_setting_n_badge),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        val launchIntent = Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN")
                        launchIntent.putExtra("need_navigate_up", true)
                        launchIntent.setPackage(packageName)
                        LaunchUtils.startActivity(this@FullScreenActivity, launchIntent)
                    }
                )
            }
        }

        binding.extraComposeView.setContent {
            Spacer(modifier = Modifier.fillMaxWidth())
        }
    }

    private fun handleMessage(message: FullScreenMessage) {
        AppLogger.MainUi.info("FullScreenActivity", "handleMessage: $message")
    }

    /**
     * Each handled item sends a usage log and then runs performAfterLogging to invalidate the
     * menu; unknown ids fall through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val performAfterLogging = Runnable {
            invalidateOptionsMenu()
        }
        var processed = true
        when (item.itemId) {
            R.id.menu_settings -> {
                VLog.sendLog(null, "2100", null, "21001", null)
                val launchIntent = Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN").apply {
                    putExtra("need_navigate_up", true)
                    setPackage(packageName)
                }
                LaunchUtils.startActivity(this, launchIntent)
                performAfterLogging.run()
            }
            R.id.menu_start_new_conversation -> {
                VLog.sendLog(null, "2100", null, "21002", "Conversation history")
                performAfterLogging.run()
            }
            R.id.menu_conversation_history -> {
                VLog.sendLog(null, "2100", null, "21002", "Conversation history")
                // StateMap.isRequiresTtsFeedback is set before the history screen opens; the
                // notices branch sets it too.
                StateMap.isRequiresTtsFeedback = true
                val historyIntent = Intent("com.samsung.android.bixby.assistanthome.CONVERSATION_HISTORY").apply {
                    // The current service id goes to the history screen as an extra.
                    putExtra("service_id", ServiceIdHolder.getServiceId())
                    setPackage(packageName)
                }
                LaunchUtils.startActivity(this, historyIntent)
                performAfterLogging.run()
            }
            R.id.menu_notices -> {
                VLog.sendLog(null, "2100", null, "21002", "Notices")
                StateMap.isRequiresTtsFeedback = true
                val historyIntent = Intent("com.samsung.android.bixby.assistanthome.NOTICES").apply {
                    setPackage(packageName)
                }
                LaunchUtils.startActivity(this, historyIntent)
                performAfterLogging.run()
            }
            else -> processed = super.onOptionsItemSelected(item)
        }
        return processed
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Holds isSettingsRestricted(); true disables the settings item and dims its icon.
        val settingsMenuVisible: Boolean = CommonUtils.isSettingsRestricted()
        menuInflater.inflate(R.menu.full_screen_mode_menu, menu)
        // A missing entry in enableConvMenu reads as null and counts as disabled.
        val isMenuStartNewConversationEnabled =
            StateMap.enableConvMenu[R.id.menu_start_new_conversation] == true
        menu.findItem(R.id.menu_start_new_conversation)
            .also { it.isEnabled = isMenuStartNewConversationEnabled }
            .icon
            ?.alpha = if (isMenuStartNewConversationEnabled) 0xFF else 0x66

        menu.findItem(R.id.menu_settings)
            .also { it.isEnabled = !settingsMenuVisible }
            .icon
            ?.alpha = if (!settingsMenuVisible) 0xFF else 0x66

        (menu.findItem(R.id.menu_notices) as SeslMenuItem).setBadgeText(
            if (StateMap.menuBadges[R.id.menu_notices] == true) "" else null
        )
        // The settings icon is swapped for the badged drawable when StateMap flags the settings
        // item.
        if (StateMap.menuBadges[R.id.menu_settings] == true) {
            menu.findItem(R.id.menu_settings).setIcon(getDrawable(R.drawable.ic_menu_setting_n_badge))
        } else {
            menu.findItem(R.id.menu_settings).setIcon(getDrawable(R.drawable.ic_menu_setting))
        }
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onStart() {
        super.onStart()
        AppLogger.MainUi.info("FullScreenActivity", "onStart()")

        // Clears keep-screen-on at each start.
        setKeepScreenOnState(false)

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyStart()

        // FullStarted is reported before onUiStart, with this instance's hashCode.
        viewModel.onSessionEvent(SessionEvent.FullStarted, hashCode())

        viewModel.onUiStart()

        AppLogger.MainUi.info("FullScreenViewModel", "requestRendererRestore")
        // Both renderer flags are reset before the restore, so nothing treats a renderer from an
        // earlier start as loaded.
        viewModel.isRendererRestored.update { false }
        viewModel.isRendererLoaded.update { false }
        viewModel.sendRendererMessage(RendererMessage.InflateWebView(true))
        // restoreRenderer and prepareRenderer run as separate coroutines on different dispatchers;
        // this code does not order them.
        viewModel.viewModelScope.launch {
            viewModel.restoreRenderer()
        }
        viewModel.viewModelScope.launch(viewModel.rendererDispatcher) {
            viewModel.prepareRenderer()
        }
        updateKeyboardVisibility()
    }

    override fun onResume() {
        super.onResume()

        isPaused = false
        AppLogger.MainUi.info("FullScreenActivity", "onResume()")

        // Typing mode survives pauses, so the typing field gets focus back on every resume.
        if (viewModel.isTypingMode) {
            binding.conversationArea.setFocusToTypingText(false)
        }

        // Rebuilds the menu so StateMap changes made while away show up.
        invalidateOptionsMenu()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        AppLogger.MainUi.info("FullScreenActivity", "onEnterAnimationComplete")
        viewModel.screenMode.onEnterAnimationComplete()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.MainUi.info("FullScreenActivity", "onNewIntent()")
        // Replaces the stored intent before handleIntent reads it; without this, handleIntent
        // would process the first launch intent again.
        setIntent(intent)
        invalidateOptionsMenu()
        handleIntent()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (viewModel.isTypingMode) {
                // When the window regains focus in typing mode, the keyboard is shown again.
                viewModel.viewModelScope.launch {
                    viewModel.showKeyboard()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        AppLogger.MainUi.info("FullScreenActivity", "onPause()")
    }

    override fun onStop() {
        super.onStop()
        AppLogger.MainUi.info("FullScreenActivity", "onStop()")

        AppLogger.MainUi.info("FullScreenRendererView", "onStop")

        AppLogger.MainUi.info("BaseViewModel", "onUiStop")
        // Visible-state cleanup runs first: disposables are cleared, the UI job is cancelled, the
        // toolbar state is set false and input state is reset.
        viewModel.visibleDisposables.clear()
        viewModel.uiJob?.cancel()
        viewModel.toolbarState.update { it.copy(false) }
        viewModel.clearInputState()
        viewModel.inputBarState.update { InputBarState() }

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyStop()

        // only a close by the back key reports BACK_PRESSED as the close reason
        if (isFinishing) {
            if (viewModel.isBackPressed) {
                viewModel.onSessionEvent(
                    SessionEvent.CloseRequest(CloseReason.BACK_PRESSED),
                    hashCode()
                )
            }
        }

        // FullStopped follows any CloseRequest, so a back-key close reports the reason before the
        // stop.
        viewModel.onSessionEvent(SessionEvent.FullStopped, hashCode())

        // stop the audio source of a running recognizer
        val speechSession = (viewModel.conversationHandler as ConversationController).speechSession
        // Only an active recognizer is touched; a streaming recognizer's audio source is stopped
        // directly, a local one only when it isn't already stopped.
        if (speechSession.recognizer?.isActive() == true) {
            (speechSession.recognizer as? StreamingRecognizer)?.audioSource?.stop()
            (speechSession.recognizer as? LocalRecognizer)?.audioSource?.let {
                if (!it.isStopped) {
                    it.stop()
                }
            }
        }

        // The renderer view is released on every stop, and onStart restores and prepares it again.
        binding.rendererView.release()
        HistoryFeedbackUtil.instance.onActivityStopped(this)
    }

    override fun onDestroy() {
        AppLogger.MainUi.info("FullScreenActivity", "onDestroy()")
        AppLogger.MainUi.info("BaseViewModel", "onUiDestroy")
        // Teardown mirrors onCreate: UI disposables are cleared, both observer registrations and
        // the menu-visibility listener are removed, and super.onDestroy runs last.
        viewModel.uiDisposables.clear()

        (uiChangeNotifier as UiChangeNotifierImpl).observers.remove(this)
        screenController.observers.remove(this)

        (viewLifecycleNotifier as ViewLifecycleNotifierImpl).notifyDestroy()

        supportActionBar?.removeOnMenuVisibilityListener(StateMap.menuVisibilityListener)
        super.onDestroy()
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on the window; with no window nothing changes.
     */
    override fun setKeepScreenOnState(keepOn: Boolean) {
        AppLogger.MainUi.debug("FullScreenActivity", "setKeepScreenOnState($keepOn)")
        window?.apply {
            if (keepOn) {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
