package com.samsung.android.bixby.agent.mainui.window;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.mainui.util.DrivingModePreferences;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.window.dex.DexWindowController;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.commonui.utils.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.flex.LifecycleEvent;
import com.samsung.android.bixby.agent.conversation.data.provider.ExternalIntentMonitor;
import com.samsung.android.bixby.agent.mainui.controller.ControllerCallbacks;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

/**
 * BixbyWindow is the base window for Bixby UI, shown through BixbyWindowManager.
 * It provides lifecycle events through LifecycleScopeProvider.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class BixbyWindow extends FrameLayout implements LifecycleScopeProvider<LifecycleEvent>, ViewModelStoreOwner {
    private static final String TAG = "BixbyWindow";

    public Bundle mBundle;
    // A BehaviorSubject replays the latest event to new subscribers. peekLifecycle returns null
    // until the first event is emitted.
    public final BehaviorSubject<LifecycleEvent> mLifecycleEvents = BehaviorSubject.create();

    public final BixbyWindowManager mBixbyWindowManager;

    // Set by BixbyWindowManager before initialize; null through the two-argument prepareWindow.
    protected ControllerCallbacks windowController;
    // DeX behaviour of this window (focus, touchable region, height), made with the window controller.
    protected DexWindowController dexHelper;
    // The home hub dock state when the window was initialized; windows close when it changes.
    protected boolean cachedFlag;
    // The parameters prepareLayoutParams gave, as BixbyWindowManager applied them at show time.
    protected WindowManager.LayoutParams windowLayoutParams;
    // True from addView until the attach callback arrives.
    private boolean attaching;

    public Disposable mEventMonitorDisposable;
    public ViewModelStore mViewModelStore;

    public final Animation mBackKeyAnimation;

    public int mScreenDensityValue;
    public int mThemeMode;
    public float mScreenFontScale;

    public BixbyWindow(@NonNull Context context) {
        this(context, null);
    }

    public BixbyWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BixbyWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BixbyWindow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Loaded once and reused by dispatchKeyEvent for every back press.
        mBackKeyAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.back_key_fade_out);
        ObjectRegistry objectInjector = ObjectRegistry.getInstance();
        mBixbyWindowManager = objectInjector.get(BixbyWindowManager.class);
    }

    /**
     * Start block: life cycle methods
     */
    public final void initialize(Bundle bundle) {
        this.mBundle = bundle;
        cachedFlag = DeviceInfoUtils.isHomeHubDocked();
        setFontScale();
        mScreenDensityValue = getDensity();
        mScreenFontScale = getFontScale();
        mThemeMode = getThemeMode();
        setFocusableInTouchMode(true);
        // Windows fit the system bars unless they turn it off, as the cover windows do.
        setFitsSystemWindows(true);

        onWindowCreate(mBundle);

        View contentView = inflateContent(LayoutInflater.from(getContext()));

        if (contentView != null) {
            addView(contentView);
        }
        // While the window is attached, any monitored external event cancels and hides it.
        mEventMonitorDisposable = ExternalIntentMonitor.observeExternalIntents(getContext())
                .subscribe(this::onConversationEvent,
                        e -> Log.MainUi.e(TAG, "Error during observing event", e));
    }

    private int getThemeMode() {
        // Only the night-mode bits are kept, so other uiMode changes do not count as a theme
        // change.
        return getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private float getFontScale() {
        return getResources().getConfiguration().fontScale;
    }

    private int getDensity() {
        return getResources().getConfiguration().densityDpi;
    }

    public int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    protected void onConversationEvent(ExternalIntentMonitor.HideAction event) {
        Log.MainUi.i(TAG, "Event : " + event);
        // Events are ignored while detached, so a window that is not shown is neither cancelled
        // nor hidden.
        if (!isAttachedToWindow()) {
            return;
        }
        performCancel();
        onCollapse();
    }

    public final void dispatchStart() {
        onWindowStart();
    }

    public final void dispatchPostStart() {
        onPostStart();
    }

    public final void dispatchResume() {
        // Asks system dialogs and panels to close before the window resumes.
        Intent closeIntent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        getContext().sendBroadcast(closeIntent);

        onWindowResume();
    }

    public final void dispatchPause() {
        onWindowPause();
    }

    public final void dispatchStop() {
        onWindowStop();
    }

    public final void release() {
        // The null check covers a destroy without a prior create, and dispose runs at most once.
        if (mEventMonitorDisposable != null
                && !mEventMonitorDisposable.isDisposed()) {
            mEventMonitorDisposable.dispose();
        }

        // ViewModels are cleared before onDestroy emits DESTROY. A store that was never requested
        // is skipped.
        if (mViewModelStore != null) {
            mViewModelStore.clear();
        }
        onWindowDestroy();
    }

    public final void performCancel() {
        onWindowCancel();
    }

    // Subclasses hook in here or at onCancel; the default passes on to onCancel.
    protected void onWindowCancel() {
        onCancel();
    }

    protected void onCancel() {

    }

    // Subclasses hook in here or at onCreate; the default passes on to onCreate.
    protected void onWindowCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    protected void onCreate(Bundle savedInstanceState) {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onCreate");

        mLifecycleEvents.onNext(LifecycleEvent.CREATE);
    }

    // Subclasses hook in here or at onStart; the default passes on to onStart.
    protected void onWindowStart() {
        onStart();
    }

    protected void onStart() {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onStart");

        mLifecycleEvents.onNext(LifecycleEvent.START);
    }

    public void onPostStart() {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onPostStart");
    }

    // Subclasses hook in here or at onResume; the default passes on to onResume.
    protected void onWindowResume() {
        onResume();
    }

    protected void onResume() {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onResume");

        mLifecycleEvents.onNext(LifecycleEvent.RESUME);
    }

    // Subclasses hook in here or at onPause; the default passes on to onPause.
    protected void onWindowPause() {
        onPause();
    }

    protected void onPause() {
        mLifecycleEvents.onNext(LifecycleEvent.PAUSE);

        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onPause");
    }

    // Subclasses hook in here or at onStop; the default passes on to onStop.
    protected void onWindowStop() {
        onStop();
    }

    protected void onStop() {
        mLifecycleEvents.onNext(LifecycleEvent.STOP);
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onStop");
    }

    // Subclasses hook in here or at onDestroy; the default passes on to onDestroy.
    protected void onWindowDestroy() {
        onDestroy();
    }

    protected void onDestroy() {
        mLifecycleEvents.onNext(LifecycleEvent.DESTROY);
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onDestroy");
    }

    @Nullable
    protected View inflateContent(LayoutInflater inflater) {
        return null;
    }

    // Subclasses store their parameters in windowLayoutParams before calling this.
    public WindowManager.LayoutParams prepareLayoutParams() {
        return windowLayoutParams;
    }

    public void applyLayoutParams(WindowManager.LayoutParams layoutParams) {
        windowLayoutParams = layoutParams;
    }

    public void setWindowController(ControllerCallbacks windowController) {
        this.windowController = windowController;
        this.dexHelper = new DexWindowController(getContext(), this, windowController);
    }

    public ControllerCallbacks getWindowController() {
        return windowController;
    }

    public void setWindowIsAttaching(boolean attaching) {
        this.attaching = attaching;
    }

    public boolean isAttaching() {
        return attaching;
    }

    // Touches pass through to the windows below while FLAG_NOT_TOUCHABLE is set.
    public void setWindowUntouchable(boolean untouchable) {
        if (windowLayoutParams == null) {
            return;
        }
        if (untouchable) {
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        } else {
            windowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        updateLayoutParams(windowLayoutParams);
    }

    public void clearLightStatusBar() {
        setSystemUiVisibility(getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // The light navigation bar flag, as the edge case window clears it after its system UI update.
    public void clearSystemUiFlag() {
        setSystemUiVisibility(getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    public boolean isWindowUntouchable() {
        return windowLayoutParams != null
                && (windowLayoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    // Replaces all children with a fresh content view and records the metrics again.
    // hasConfigurationChanged then stays false until the configuration changes once more.
    public void recreateView() {
        FrameLayout contentView = this;
        contentView.removeAllViews();

        View content = inflateContent(LayoutInflater.from(getContext()));
        if (content != null) {
            contentView.addView(content);
        }

        mScreenDensityValue = getDensity();
        mScreenFontScale = getFontScale();
        mThemeMode = getThemeMode();
    }

    /**
     * End block: life cycle methods
     */

    /**
     * Layout related Block Start.
     */
    public boolean hasConfigurationChanged() {
        return isDensityChanged()
                || isFontChanged()
                || hasThemeModeChanged();
    }

    public final boolean hasThemeModeChanged() {
        return mThemeMode != getThemeMode();
    }

    public final boolean isDensityChanged() {
        return mScreenDensityValue != getDensity();
    }

    public final boolean isFontChanged() {
        return mScreenFontScale != getFontScale();
    }

    // Caps the font scale of this context's resources at 1.3: 1.5 becomes 1.3, while 1.1 is left
    // alone. The capped value is written back through updateConfiguration.
    public final void setFontScale() {
        float fontScale = 1.3f;
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale > fontScale) {
            configuration.fontScale = fontScale;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
    }
    /**
     * Layout Related Block End
     */

    public Optional<Bundle> getBundle() {
        return Optional.ofNullable(mBundle);
    }

    public BixbyWindowManager getBixbyWindowManager() {
        return mBixbyWindowManager;
    }

    public void updateLayoutParams(WindowManager.LayoutParams params) {
        if (isAttachedToWindow() &&
                mBixbyWindowManager != null) {
            mBixbyWindowManager.updateLayoutParams(this, params);
        }
    }

    /*
     * Applies display cutout and stable insets as margins of the content view
     */
    public void applyInsets(@NonNull View contentView, @Nullable WindowInsets insets) {
        Rect displayCutoutInset = new Rect(0, 0, 0, 0);
        Rect stableInset = new Rect(0, 0, 0, 0);

        displayCutoutInset.left = NewApiWrapper.getDisplayCutoutSafeInsetLeft(insets);
        displayCutoutInset.right = NewApiWrapper.getDisplayCutoutSafeInsetRight(insets);
        stableInset.left = insets.getStableInsetLeft();
        stableInset.right = insets.getStableInsetRight();
        stableInset.bottom = insets.getStableInsetBottom();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.leftMargin = displayCutoutInset.left + stableInset.left;
        layoutParams.rightMargin = displayCutoutInset.right + stableInset.right;
        layoutParams.bottomMargin = stableInset.bottom;

        contentView.setLayoutParams(layoutParams);
    }

    @SuppressWarnings("UnusedReturnValue")
    public void dismiss() {
        onCollapse();
    }

    public void onCollapse() {
        if (mBixbyWindowManager != null) {
            mBixbyWindowManager.hideWindow(this);
        }
    }


    /**
     * Called when new data is delivered to this window.
     *
     * @param bundle the new data
     */

    // Subclasses hook in here or at onNewIntent; the default passes on to onNewIntent.
    protected void onWindowNewIntent(Bundle bundle) {
        onNewIntent(bundle);
    }

    protected void onNewIntent(Bundle bundle) {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onNewIntent");

        // New data emits CREATE again, so scopes bound to this window see a fresh start.
        mLifecycleEvents.onNext(LifecycleEvent.CREATE);

        mBundle = bundle;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Created lazily on first request and cleared only in performDestroy.
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }

        return mViewModelStore;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isBackKey = (event.getKeyCode() == KeyEvent.KEYCODE_BACK);

        // The fade starts only when it is not already running. Further back events during the
        // fade, including the key-up, do not restart it. dismiss runs when the fade ends, and the
        // event is still dispatched below.
        if (isBackKey && (!mBackKeyAnimation.hasStarted()
                || mBackKeyAnimation.hasEnded())) {
            mBackKeyAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startBackKeyAnimation(mBackKeyAnimation);
        }

        // Volume keys go to the helper first. Anything it does not consume follows normal
        // dispatch.
        return BixbyVolumeUtils.onVolumeKeyEvent(getContext().getApplicationContext(), event) || super.dispatchKeyEvent(event);
    }

    public void startBackKeyAnimation(Animation animation) {
        startAnimation(animation);
    }

    @NonNull
    @Override
    public Observable<LifecycleEvent> lifecycle() {
        // hide() hands out the subject as a read-only Observable, so callers cannot emit events.
        return mLifecycleEvents.hide();
    }

    @NonNull
    @Override
    public CorrespondingEventsFunction<LifecycleEvent> correspondingEvents() {
        return LifecycleEvent.CORRESPONDING_EVENTS;
    }

    @Nullable
    @Override
    public LifecycleEvent peekLifecycle() {
        return mLifecycleEvents.getValue();
    }

    /**
     * Removes this window from the window manager: an attached window is detached, a detached one
     * destroyed. From its own stop, which the detach runs while the window still counts as
     * attached, the window is destroyed, so the next show creates it anew.
     */
    public void unregisterWindow() {
        if (mBixbyWindowManager != null && peekLifecycle() == LifecycleEvent.STOP) {
            mBixbyWindowManager.destroyWindow(this);
        } else if (mBixbyWindowManager != null) {
            mBixbyWindowManager.removeWindow(this);
        }
    }

    /**
     * Collapses the window and tells its controller that it is gone.
     */
    public void notifyDismissed() {
        onCollapse();
        if (windowController != null) {
            windowController.onWindowCleared();
        }
    }

    /**
     * Lays the content out under the system bars, with stable insets.
     */
    public void updateSystemUiFlags() {
        setSystemUiVisibility(getSystemUiVisibility() | SYSTEM_UI_FLAG_LAYOUT_STABLE
                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Gives the view's elevation shadow the window's shadow color.
     */
    public void setShadowColor(View view) {
        int color = getContext().getColor(android.R.color.black);
        view.setOutlineAmbientShadowColor(color);
        view.setOutlineSpotShadowColor(color);
    }

    /**
     * True when the window's arguments ask for no TTS ("do_not_play_tts").
     */
    public boolean shouldSkipTts(Bundle bundle) {
        return bundle != null && bundle.getBoolean("do_not_play_tts", false);
    }

    /**
     * Top offset of the content in dp: the status bar height.
     */
    public int getLayoutOffset(Context context) {
        return CommonUtils.pxToDp(context, Vendor.getUiControl().getStatusBarHeight(context));
    }

    /**
     * Stores the driving-mode view type that the window's arguments carry
     * ("driving_view_display_value"); arguments without it change nothing.
     */
    public void applyDrivingMode(Context context, Bundle bundle) {
        if (bundle == null || !bundle.containsKey("driving_view_display_value")) {
            return;
        }
        new DrivingModePreferences(context).setViewType(bundle.getInt("driving_view_display_value"));
    }

    /**
     * A tap on the dim area around the content (bound from the window layouts); it closes the
     * window unless the window handles it.
     */
    public void onDimClick(View view) {
        onCollapse();
    }

    public void onShown() {
        setVisibility(VISIBLE);
    }

    public void onHidden() {
        setVisibility(INVISIBLE);
    }
}
