/*
 * Hosts a floating window's content in a FrameLayout that is also its own lifecycle, saved-state,
 * view-model and back-press owner. A window manager drives it in order: prepareWindow does
 * one-time setup when its flag is false (saved state, ON_CREATE, view-tree owners, content from
 * createView, event subscription), performShow moves it to RESUMED and registers back handling,
 * and onDismiss disposes the subscription and sends ON_DESTROY, which clears the ViewModelStore
 * through the observer added in init. handleEvent filters user-guide events, calls onCancel and
 * usually dismisses. The layout helpers compute margins and window flags and push them back
 * through the manager, with Dex mode taking separate paths throughout.
 */
package com.samsung.android.bixby.agent.mainui.common.bixbywindow

import callbacks.BackPressedCallback

import touch.TouchRegionHolder

import resutil.ResourceHelper

import com.samsung.android.bixby.agent.mainui.window.dex.DexWindowController

import handlers.InsetsListenerHandler

import viewtree.NullableSerializerFactory

import screen.AppContextProvider
import screen.DimensionUtils

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import savedstate.SavedStateController
import savedstate.StateRegistry
import savedstate.StateRegistryOwner

import dexmode.UserSessionHolder

import reactive.Observable

import eventsource.EnabledCapsuleMapper
import eventsource.NonNullFilter

import statusbar.StatusBarHelper

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Region
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.h0_2

import app.backpress.OnBackPressedDispatcher
import app.backpress.OnBackPressedOwner

import delegates.lazyValue

import events.UserGuideEvent

import owners.NotificationFactory

import functional.EmptyCallbacks

import com.samsung.android.bixby.agent.core.sdk.contract.UiOption

import com.samsung.android.bixby.agent.bus.EventSubscriber

import operators.ObservableMap
import operators.ObservableTransform

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import sources.ExternalIntentSource
import sources.FoldEventSource

import device.ActivityStarter
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag

import contract.Callback

import factories.ViewModelStoreFactory

import dexstate.DexSwitchChecker

import runnables.DelayedRunnable

import functions.EventFilter
import functions.EventMapper

import com.samsung.android.bixby.agent.mainui.R

import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager
import windowing.DexViewController
import windowing.NoDexViewController
import windowing.WindowDecorator
import windowing.WindowEventHandler

import windowstyle.WindowStyle

import viewcontrol.NoViewController
import viewcontrol.ViewController

/**
 * The lateinit fields externalIntentSource, windowDecorator, bixbyWindowManager and
 * foldEventSource are never assigned here, so they must be set before prepareWindow, a
 * configuration change, dismiss or the margin helpers run, or access throws
 * UninitializedPropertyAccessException.
 */
abstract class BixbyWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Callback, LifecycleOwner, OnBackPressedOwner, StateRegistryOwner {

    /**
     * Starts INITIALIZED and is advanced only by prepareWindow (ON_CREATE), performShow
     * (ON_RESUME) and onDismiss (ON_DESTROY).
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher(DelayedRunnable(this, 3))

    private val savedStateRegistryController: SavedStateController = SavedStateController(this)

    /**
     * Built on first access, so a window that never asks for its store never creates one.
     */
    private val viewModelStoreLazy = lazyValue(ViewModelStoreFactory(5))

    private val viewModelStoreInternal: ViewModelStore
        get() = viewModelStoreLazy.value as ViewModelStore

    lateinit var externalIntentSource: EnabledCapsuleMapper

    lateinit var windowDecorator: WindowDecorator

    lateinit var bixbyWindowManager: BixbyWindowManager

    /**
     * Night-mode bits captured in prepareWindow; isThemeChanged compares the live value against
     * this snapshot.
     */
    private var savedThemeMode: Int = 0

    /**
     * Font scale captured in prepareWindow for the comparison in isFontChanged.
     */
    private var savedFontScale: Float = 0f

    lateinit var foldEventSource: NonNullFilter

    private var eventSubscription: EventSubscriber? = null

    /**
     * Set to true only by performShow. The parameter of the same name in prepareWindow shadows
     * this field and does not read it.
     */
    private var isResumed: Boolean = false

    /**
     * Guards hide and restoreFromHidden so each logs and changes visibility only on a real
     * transition.
     */
    private var isHidden: Boolean = false

    /**
     * While true, dispatchKeyEvent and dispatchTouchEvent return false without delivering anything
     * to children.
     */
    var isPocketMode: Boolean = false

    private var isRelayoutPending: Boolean = false

    /**
     * Shared, mutable params object: prepareLayoutParams, setFlagFromLayoutParams and
     * setWindowUntouchable edit or replace it, and each of them skips its work when it is null.
     */
    var bixbyWindowLayoutParams: WindowManager.LayoutParams? = null

    /**
     * Output of computeTopMargin; nothing in this class reads it.
     */
    var topMarginPx: Int = 0

    private var job: Job? = null

    /**
     * Told about dismissal in onDismiss; the default NoViewController is used until a caller
     * assigns another.
     */
    var viewController: ViewController = NoViewController

    /**
     * Replaced only by createView in Dex mode, so prepareLayoutParams works through
     * NoDexViewController until then.
     */
    var dexViewController: DexViewController = NoDexViewController
        private set

    /**
     * The first child, which is the view that prepareWindow added from createView; null before
     * that or when createView returned null.
     */
    val view: View?
        get() = getChildAt(0)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getSavedStateRegistry(): StateRegistry = savedStateRegistryController.registry

    override fun getViewModelStore(): ViewModelStore = viewModelStoreInternal

    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher = onBackPressedDispatcher

    /**
     * Always returns null here. Its only work is the Dex-mode side effect of building a
     * DexWindowController whose TouchRegionHolder starts with empty regions and a zero Rect, so
     * overrides that skip super also skip that setup.
     */
    open fun createView(inflater: LayoutInflater): View? {
        if (UserSessionHolder.isDexMode(context)) {
            val maxHeight = context.resources.getDimensionPixelSize(R.dimen.dex_window_max_height)
            val dexViewController = DexWindowController().apply {
                window = this@BixbyWindow
                touchRegionHolder = TouchRegionHolder().apply {
                    this.window = this@BixbyWindow
                    touchableRegion = Region()
                    contentRegion = Region()
                    touchRect = Rect()
                    insetsListener = OnComputeInternalInsetsListener()
                    InsetsListenerHandler(this, Looper.getMainLooper(), 7)
                }
            }
            this.dexViewController = dexViewController
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onDetachedFromWindow")
    }

    /**
     * Dismisses the window when new Dex is supported and the current Dex state differs from the
     * manager's wasDexMode. The error toast is shown unless the manager's suppressErrorToast is
     * set. Resources are reapplied in every case, even right after dismiss.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val windowManager = bixbyWindowManager
        if (DexSwitchChecker.isNewDexSupported(windowManager.context) &&
            windowManager.wasDexMode != UserSessionHolder.isDexMode(windowManager.context)
        ) {
            AppLogger.MainUi.debug(
                "BixbyWindow",
                "NewDex switched dismiss window : ${bixbyWindowManager.suppressErrorToast}"
            )
            if (!bixbyWindowManager.suppressErrorToast) {
                val applicationContext = context.applicationContext
                Toast.makeText(applicationContext, R.string.unknown_error, Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
        ResourceHelper.applyResources(resources)
    }

    /**
     * The helper call goes first, and if it returns true the event never reaches the children.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isPocketMode) {
            AppLogger.MainUi.info("BixbyWindow", "PocketMode is activated. Ignore Touch Event")
            return false
        }
        return com.bumptech.glide.c_2.s(context.applicationContext, event) || super.dispatchKeyEvent(event)
    }

    /**
     * An unattached window refuses touches. An IllegalStateException thrown while dispatching is
     * logged and the event reported as consumed (true), so it never reaches the caller.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isPocketMode) {
            AppLogger.MainUi.info("BixbyWindow", "PocketMode is activated. Ignore Touch Event")
            return false
        }
        if (!isAttachedToWindow) {
            AppLogger.MainUi.error("BixbyWindow", "View isn't attached. Ignore Touch Event")
            return false
        }
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalStateException) {
            AppLogger.MainUi.error("BixbyWindow", "dispatchTouchEvent $e")
            true
        }
    }

    /**
     * Removal is left to the manager; the lifecycle teardown happens in onDismiss, not here.
     */
    open fun dismiss() {
        bixbyWindowManager.dismiss(this)
    }

    /**
     * Uses GONE, so the window stays attached and its lifecycle state is unchanged;
     * restoreFromHidden reverses it.
     */
    fun hide() {
        if (!isHidden) {
            AppLogger.MainUi.info("BixbyWindow", "hide: $name")
            visibility = View.GONE
            isHidden = true
        }
    }

    /**
     * Resources are applied and the font and theme snapshots retaken on every call. Everything
     * inside the if runs only when isResumed is false. Saved state is attached and restored while
     * the lifecycle is still INITIALIZED, then ON_CREATE is sent. The owners are installed on the
     * view tree before createView, so the inflated content can look them up by walking up from its
     * own views.
     */
    open fun prepareWindow(uiOption: UiOption, isResumed: Boolean) {
        ResourceHelper.applyResources(resources)
        getCurrentDensity()
        this.savedFontScale = getCurrentFontScale()
        this.savedThemeMode = getCurrentThemeMode()
        if (!isResumed) {
            AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onCreateView")
            savedStateRegistryController.attach()
            savedStateRegistryController.restore(null)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            ResourceHelper.attachWindow(context, this)
            h0_2.l(this, this)
            h0_2.m(this, this)
            NullableSerializerFactory.setViewTreeOwner(this, this)
            NotificationFactory.setViewTreeOwner(this, this)
            val inflater = LayoutInflater.from(context)
            val view = createView(inflater)
            if (view != null) {
                addView(view)
            }
            // On flip and fold models this merges the fold stream as well; see getMonitoredEvents.
            val monitoredEvents = getMonitoredEvents()
            val subscriber = EventSubscriber(
                EventMapper(WindowEventHandler(this, 0), 20),
                EventMapper(EventFilter(14), 17),
                EmptyCallbacks.emptyAction,
                EmptyCallbacks.emptyConsumer
            )
            monitoredEvents.subscribe(subscriber)
            // Kept so that onDismiss can dispose it.
            this.eventSubscription = subscriber
        }
        // Runs on every call, both first-time and resumed, after any setup above.
        onPrepare(uiOption)
    }

    open fun onPrepare(uiOption: UiOption) {
        AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onPrepare")
    }

    open fun onCleared() {
    }

    fun restoreFromHidden() {
        if (isHidden) {
            AppLogger.MainUi.info("BixbyWindow", "restoreFromHidden: $name")
            visibility = View.VISIBLE
            isHidden = false
        }
    }

    /**
     * Sending ON_RESUME also takes observers through the states between CREATED and RESUMED. The
     * back callback is bound to this lifecycle owner. When the platform has a back-invoked
     * dispatcher (it can be null), it is linked in and its callback state is synced with whether
     * any callback is registered.
     */
    open fun performShow(uiOption: UiOption) {
        AppLogger.MainUi.info("BixbyWindow", "performShow")
        this.isResumed = true
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        getOnBackPressedDispatcher().addCallback(this, BackPressedCallback(this, 10))
        findOnBackInvokedDispatcher()?.let {
            val dispatcher = getOnBackPressedDispatcher()
            dispatcher.invokedDispatcher = it
            dispatcher.updateInvokedCallback(dispatcher.hasRegisteredCallback)
        }
        onShow(uiOption)
    }

    /**
     * Restoring after show makes a window that was hidden with hide visible again once the manager
     * has shown it.
     */
    fun showInManager(uiOption: UiOption) {
        bixbyWindowManager.show(this, uiOption)
        restoreFromHidden()
    }

    open fun onShow(uiOption: UiOption) {
        AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onShow")
    }

    /**
     * The filters run in order: an unattached window, a SCREEN_OFF that arrives while the screen
     * is still on, and SYSTEM_DIALOG while an external Dex display is connected are all dropped
     * before onCancel. Every other event reaches onCancel. The three heads-up and phone-state
     * events stop there, so the window stays. For example, HOME_KEY runs onCancel, then onHomeKey,
     * then dismiss, while CALENDAR_HUN runs only onCancel.
     */
    open fun handleEvent(event: UserGuideEvent) {
        AppLogger.MainUi.info("BixbyWindow", "Event : $event on $name")
        if (!isAttachedToWindow) {
            AppLogger.MainUi.info("BixbyWindow", "Window is not attached. Ignored $event on $name")
            return
        }

        if (UserGuideEvent.SCREEN_OFF == event && ActivityStarter.isScreenOn(context)) {
            AppLogger.MainUi.info("BixbyWindow", "Ignore late-delivered SCREEN_OFF event")
            return
        }

        if (UserGuideEvent.SYSTEM_DIALOG == event && UserSessionHolder.isExternalDexConnected(context)) {
            AppLogger.MainUi.info("BixbyWindow", "Ignore SYSTEM_DIALOG when external display Dex connected event")
            return
        }

        onCancel(event)

        if (UserGuideEvent.CALENDAR_HUN == event || UserGuideEvent.CLOCK_ALARM_HUN == event || UserGuideEvent.PHONE_STATE_CHANGED == event) {
            AppLogger.MainUi.info("BixbyWindow", "Ignored $event. Not Try to hide $name")
        } else {
            if (event === UserGuideEvent.HOME_KEY) {
                onHomeKey()
            } else if (event === UserGuideEvent.RECENT_KEY) {
                onRecentKey()
            }
            dismiss()
        }
    }

    /**
     * ON_DESTROY is sent only if the lifecycle reached CREATED, meaning prepareWindow did its
     * first-time setup. DESTROYED ranks below CREATED, so a second call skips it. Destroying
     * triggers the init observer that clears the ViewModelStore.
     */
    open fun onDismiss(isShown: Boolean) {
        viewController.onWindowDismissed()
        eventSubscription?.dispose()
        eventSubscription = null
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onDismiss isShown: $isShown")
    }

    open fun onCancel(reason: UserGuideEvent) {
        AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onCancel - $reason")
    }

    open fun onBackPressed() {
        AppLogger.MainUi.info("BixbyWindow", "[$name:${this.hashCode()}] onBackPressed")
    }

    open fun onHomeKey() {
    }

    open fun onRecentKey() {
    }

    /**
     * In Dex mode the stored params are replaced by whatever the Dex controller returns; outside
     * Dex mode they are returned unchanged, and may be null.
     */
    open fun prepareLayoutParams(): WindowManager.LayoutParams? {
        if (UserSessionHolder.isDexMode(context)) {
            val params = bixbyWindowLayoutParams
            bixbyWindowLayoutParams = dexViewController.adjustLayoutParams(params)
        }
        return bixbyWindowLayoutParams
    }

    override fun getApplicationContext(): Context {
        return context.applicationContext
    }

    /**
     * Reports the manager's display rather than the attached one, so bixbyWindowManager must be
     * set before anything queries it.
     */
    override fun getDisplay(): Display {
        return bixbyWindowManager.display
    }

    fun keepScreenOn() {
        AppLogger.MainUi.info("BixbyWindow", "set FLAG_KEEP_SCREEN_ON LayoutParams")
        setFlagFromLayoutParams(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The change runs inside a coroutine launched from the scope obtained for this window, so it
     * is applied later, not on return. The params are read at that point, and if they are null
     * then, nothing happens. OR keeps all existing flags.
     */
    private fun setFlagFromLayoutParams(flagToSet: Int) {
        h0_2.h(this).launch {
            bixbyWindowLayoutParams?.let { params ->
                params.flags = params.flags or flagToSet
                updateLayoutParams(params)
            }
        }
    }

    /**
     * Fullscreen is cleared on tablets, on fold models unless the device is both folded and
     * landscape, and on other devices unless landscape. For example, a non-fold phone in landscape
     * gets SYSTEM_UI_FLAG_FULLSCREEN. The light status bar flag is cleared in every case.
     */
    fun updateSystemUiVisibility() {
        if (FeatureFlag.IS_TABLET.isEnabled() || (if (ActivityStarter.isFoldModel()) {
                !ActivityStarter.isFoldedState() || getCurrentOrientation() != Configuration.ORIENTATION_LANDSCAPE
            } else {
                getCurrentOrientation() != Configuration.ORIENTATION_LANDSCAPE
            })
        ) {
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
        } else {
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Returns true if the font scale or the theme differs from the prepareWindow snapshot.
     * isThemeChanged is evaluated only when the font is unchanged, so its log line appears only
     * then. The helper call runs only on the unchanged path, before returning false.
     */
    fun isFontChanged(): Boolean {
        val fc = savedFontScale != getCurrentFontScale()
        AppLogger.MainUi.info("BixbyWindow", "isFontChanged $fc")
        if (!fc && !isThemeChanged()) {
            com.bumptech.glide.e_2.G()
            return false
        }
        return true
    }

    /**
     * Compares only the UI_MODE_NIGHT_MASK bits, so other uiMode changes do not count.
     */
    fun isThemeChanged(): Boolean {
        val t = savedThemeMode != getCurrentThemeMode()
        AppLogger.MainUi.info("BixbyWindow", "isThemeChanged $t")
        return t
    }

    /**
     * The params object is mutated in place, so the field keeps the new flags even if the push is
     * skipped. Making the window untouchable adds three flags. Undoing it always removes
     * FLAG_NOT_TOUCHABLE, but removes FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL only outside Dex
     * mode, so a Dex window keeps those two.
     */
    fun setWindowUntouchable(untouchable: Boolean) {
        AppLogger.MainUi.info("BixbyWindow", "setWindowUntouchable: $untouchable")
        val params = bixbyWindowLayoutParams ?: run {
            AppLogger.MainUi.error("BixbyWindow", "setWindowUntouchable: bixbyWindowLayoutParams null!")
            return
        }

        if (untouchable) {
            params.flags =
                (params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } else {
            if (!UserSessionHolder.isDexMode(context)) {
                params.flags =
                    params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
                params.flags =
                    params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL.inv()
            }
            params.flags =
                params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
        }
        updateLayoutParams(params)
    }

    /**
     * Does nothing when detached; the caller's edits stay in the params object for the next
     * update.
     */
    fun updateLayoutParams(params: WindowManager.LayoutParams) {
        if (isAttachedToWindow) {
            bixbyWindowManager.updateLayoutParams(this, params)
        }
    }

    /**
     * Default width plus one shadow width, added on a single side.
     */
    open fun getDexWindowWidth(): Int {
        val width = context.resources.getDimensionPixelSize(R.dimen.dex_window_default_width)
        val margin = context.resources.getDimensionPixelSize(R.dimen.dex_window_shadow_width)
        return width + margin
    }

    /**
     * Three quarters of the display height, truncated; for example, 2000 becomes 1500.
     */
    open fun getDexWindowHeight(): Int = (AppContextProvider.getDisplayHeight(context) * 0.75).toInt()

    open fun notifyRemoveWindowWillBeCalled() {
        AppLogger.MainUi.info("BixbyWindow", "notifyRemoveWindowWillBeCalled")
    }

    /**
     * In Dex mode both margins are the shadow width. Otherwise each side's default margin is the
     * cutout safe inset plus the stable inset. A view whose params are not
     * RelativeLayout.LayoutParams must have MarginLayoutParams, or the cast throws. RelativeLayout
     * params also get the orientation value added as a rule.
     */
    fun setInsetMargins(view: View, insets: WindowInsets, currentDex: Boolean) {
        var leftMargin: Int
        var rightMargin: Int

        val decorator = windowDecorator
        val delOrientation = AppContextProvider.getOrientation(context)
        val layoutParams = if (view.layoutParams is RelativeLayout.LayoutParams) {
            (view.layoutParams as RelativeLayout.LayoutParams).also {
                it.addRule(delOrientation)
            }
        } else {
            view.layoutParams as ViewGroup.MarginLayoutParams
        }

        if (currentDex) {
            leftMargin = context.resources.getDimensionPixelSize(R.dimen.dex_window_shadow_width)
            rightMargin = context.resources.getDimensionPixelSize(R.dimen.dex_window_shadow_width)
        } else {
            val leftDefaultMargin = (insets.displayCutout?.safeInsetLeft ?: 0) + insets.stableInsetLeft
            val rightDefaultMargin = (insets.displayCutout?.safeInsetRight ?: 0) + insets.stableInsetRight

            // For style type 0, a folded device in an orientation other than 2 uses a flat
            // toPx(10). The other cases use the spare margin plus the default inset, never less
            // than toPx(10). Type 1 uses that maxOf form when the orientation is 2, and 10dp
            // otherwise.
            when (decorator.style.type) {
                0 -> {
                    leftMargin = if (ActivityStarter.isFoldedState()) {
                        if (2 == delOrientation) {
                            maxOf(WindowStyle.getSpareMargin(context, leftDefaultMargin, rightDefaultMargin) + leftDefaultMargin, ActivityStarter.toPx(10))
                        } else {
                            ActivityStarter.toPx(10)
                        }
                    } else {
                        maxOf(WindowStyle.getSpareMargin(context, leftDefaultMargin, rightDefaultMargin) + leftDefaultMargin, ActivityStarter.toPx(10))
                    }
                }
                1 -> {
                    leftMargin = if (2 == delOrientation) {
                        maxOf(WindowStyle.getSpareMargin(context, leftDefaultMargin, rightDefaultMargin) + leftDefaultMargin, ActivityStarter.toPx(10))
                    } else {
                        DimensionUtils.dpToPx(10.0f, context).toInt()
                    }
                }
                else -> {
                    // Any other style type puts the window near the right edge. The left margin is
                    // dpToPx(width - 480) minus toPx(16) minus the left inset. For example, a
                    // width value of 800 gives dpToPx(320) - toPx(16) - leftDefault. When
                    // getRealDisplaySize returns null, screenWidthDp is used instead.
                    val realDisplaySize = AppContextProvider.getRealDisplaySize(context)
                    val displayWidthDp = (realDisplaySize?.x ?: context.resources.configuration.screenWidthDp)
                    leftMargin = displayWidthDp - 480
                    leftMargin = DimensionUtils.dpToPx(leftMargin.toFloat(), context).toInt()
                    leftMargin = (leftMargin - ActivityStarter.toPx(16)) - leftDefaultMargin
                }
            }

            // Mirrors the left-side branches using the right inset. The last style type uses a
            // fixed toPx(16), matching the offset subtracted on the left.
            when (decorator.style.type) {
                0 -> {
                    rightMargin = if (ActivityStarter.isFoldedState()) {
                        if (2 == delOrientation) {
                            maxOf(WindowStyle.getSpareMargin(context, leftDefaultMargin, rightDefaultMargin) + rightDefaultMargin, ActivityStarter.toPx(10))
                        } else {
                            ActivityStarter.toPx(10)
                        }
                    } else {
                        maxOf(WindowStyle.getSpareMargin(context, leftDefaultMargin, rightDefaultMargin) + rightDefaultMargin, ActivityStarter.toPx(10))
                    }
                }
                1 -> {
                    rightMargin = if (2 != delOrientation) {
                        DimensionUtils.dpToPx(10.0f, context).toInt()
                    } else {
                        maxOf(WindowStyle.getSpareMargin(context, leftDefaultMargin, rightDefaultMargin) + rightDefaultMargin, ActivityStarter.toPx(10))
                    }
                }
                else -> {
                    rightMargin = ActivityStarter.toPx(16)
                }
            }
        }

        layoutParams.leftMargin = leftMargin
        layoutParams.rightMargin = rightMargin
        view.layoutParams = layoutParams
    }

    /**
     * The fold stream is mapped and then transformed before the merge. The lateinit sources must
     * really be ExternalIntentSource and FoldEventSource instances, or these casts throw
     * ClassCastException.
     */
    private fun getMonitoredEvents(): Observable<UserGuideEvent> {
        return if (ActivityStarter.isFlipModel() || ActivityStarter.isFoldModel()) {
            val external = (externalIntentSource as ExternalIntentSource).getEnabledCapsuleStream()
            val foldable = (foldEventSource as FoldEventSource).getEnabledCapsuleStream()
            val mappedFoldEvents = ObservableMap(foldable, EventMapper(EventFilter(12), 18), 3)
            val eventOrNull = ObservableTransform(mappedFoldEvents, EventMapper(EventFilter(13), 19), 1)
            Observable.merge(external, eventOrNull)
        } else {
            (externalIntentSource as ExternalIntentSource).getEnabledCapsuleStream()
        }
    }

    /**
     * Null params are ignored. If the window already has params, their window type is copied onto
     * the new ones, so only other fields can change. The new params are pushed to the manager but
     * not stored in bixbyWindowLayoutParams.
     */
    fun updateWindowParams(window: BixbyWindow, params: WindowManager.LayoutParams?) {
        if (params == null) {
            return
        }

        window.bixbyWindowLayoutParams?.let { prevParams ->
            if (prevParams.type != params.type) {
                AppLogger.MainUi.warn("BixbyWindow", "Window type mismatch in ${window.name}, current: ${prevParams.type}, dex: ${params.type}")
                params.type = prevParams.type
            }
        }
        bixbyWindowManager.updateLayoutParams(window, params)
    }

    /**
     * Dex mode uses the shadow width. Otherwise the branch depends on style type, orientation
     * value 2 and isLeftMargin. For type 0, the last case is a quarter of the display height minus
     * displayHeightUsageRatio; for example, a height of 2000 gives dpToPx(500) minus the ratio.
     */
    fun computeTopMargin(displayHeightUsageRatio: Int, isLeftMargin: Boolean) {
        if (!UserSessionHolder.isDexMode(context)) {
            val decorator = windowDecorator
            val rule = AppContextProvider.getOrientation(context)
            val type = decorator.style.type
            topMarginPx = when (type) {
                0 -> {
                    val realDisplaySize = AppContextProvider.getRealDisplaySize(context)
                    val displayHeightDp = realDisplaySize?.y ?: context.resources.configuration.screenHeightDp
                    if (2 == rule) {
                        if (ActivityStarter.isFoldedState()) {
                            StatusBarHelper.getStatusBarHeight(context)
                        } else {
                            DimensionUtils.dpToPx(80.0f, context).toInt()
                        }
                    } else if (isLeftMargin) {
                        val cardWindowMargin = DimensionUtils.dpToPx(8.0f, context).toInt()
                        StatusBarHelper.getStatusBarHeight(context) + cardWindowMargin
                    } else {
                        DimensionUtils.dpToPx(displayHeightDp * 0.25f, context).toInt() - displayHeightUsageRatio
                    }
                }
                // For type 1: status bar height when the orientation is 2, status bar plus 8dp for
                // the left case, and a flat 120dp otherwise.
                1 -> {
                    if (2 == rule) {
                        StatusBarHelper.getStatusBarHeight(context)
                    } else if (isLeftMargin) {
                        val cardWindowMargin = DimensionUtils.dpToPx(8.0f, context).toInt()
                        StatusBarHelper.getStatusBarHeight(context) + cardWindowMargin
                    } else {
                        DimensionUtils.dpToPx(120.0f, context).toInt()
                    }
                }
                else -> {
                    if (2 == rule) {
                        DimensionUtils.dpToPx(80.0f, context).toInt()
                    } else {
                        // Starts from a quarter of the display height, falling back to
                        // screenHeightDp. In the left case the caller's displayHeightUsageRatio is
                        // replaced by a fixed offset, and the task bar size from Settings.Global
                        // (default 0) is also subtracted.
                        val realDisplaySize = AppContextProvider.getRealDisplaySize(context)
                        var topMargin = DimensionUtils.dpToPx(
                            (realDisplaySize?.y ?: context.resources.configuration.screenHeightDp) * 0.25f,
                            context
                        ).toInt()
                        var bottomOffset = displayHeightUsageRatio
                        if (isLeftMargin) {
                            bottomOffset = (if (UserSessionHolder.isDexMode(context)) {
                                DimensionUtils.dpToPx(10.0f, context)
                            } else {
                                DimensionUtils.dpToPx(16.0f, context)
                            }).toInt()
                            topMargin -= Settings.Global.getInt(context.contentResolver, "task_bar_current_size", 0)
                        }
                        topMargin - bottomOffset
                    }
                }
            }
        } else {
            topMarginPx = context.resources.getDimensionPixelSize(R.dimen.dex_window_shadow_width)
        }
    }

    /**
     * For example, a device in dark mode yields UI_MODE_NIGHT_YES here; the other uiMode bits are
     * masked off.
     */
    private fun getCurrentThemeMode(): Int {
        val uiMode = resources.configuration.uiMode
        return uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    private fun getCurrentFontScale(): Float {
        val configuration = resources.configuration
        return configuration.fontScale
    }

    private fun getCurrentDensity(): Int {
        val configuration = resources.configuration
        return configuration.densityDpi
    }

    private fun getCurrentOrientation(): Int {
        val configuration = resources.configuration
        return configuration.orientation
    }

    /**
     * Init runs after the field initializers above it, so lifecycleRegistry exists when the
     * observer is added. setTheme changes the theme of the passed Context itself, which is shared
     * with anything else that uses that context.
     */
    init {
        setFitsSystemWindows(true)
        lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewModelStoreInternal.clear()
            }
        })
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
    }

    /**
     * The runtime subclass's simple name, used in most log lines; it is empty for anonymous
     * subclasses, whose simpleName is null.
     */
    val name: String
        get() = this.javaClass.kotlin.simpleName.orEmpty()

    val fullName: String
        get() = this.javaClass.kotlin.qualifiedName.orEmpty()
}
