package com.samsung.android.bixby.agent.mainui.window;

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
import com.samsung.android.bixby.agent.common.util.ObjectInjector;
import com.samsung.android.bixby.agent.commonui.utils.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.flex.LifecycleEvent;
import com.samsung.android.bixby.agent.mainui.data.source.ExternalIntentMonitor;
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
        ObjectInjector objectInjector = ObjectInjector.getInstance();
        mBixbyWindowManager = objectInjector.get(BixbyWindowManager.class);
    }

    public abstract String getName();

    /**
     * Start block: life cycle methods
     */
    public final void performCreate(Bundle bundle) {
        this.mBundle = bundle;
        setFontScale();
        mScreenDensityValue = getDensity();
        mScreenFontScale = getFontScale();
        mThemeMode = getThemeMode();
        setFocusableInTouchMode(true);

        onCreate(mBundle);

        View contentView = onCreateView(LayoutInflater.from(getContext()));

        if (contentView != null) {
            addView(contentView);
        }
        // While the window is attached, any monitored external event cancels and hides it.
        mEventMonitorDisposable = ExternalIntentMonitor.getMonitoredEvents(getContext())
                .subscribe(this::handleMonitoredEvent,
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

    public void handleMonitoredEvent(ExternalIntentMonitor.Event event) {
        Log.MainUi.i(TAG, "Event : " + event);
        // Events are ignored while detached, so a window that is not shown is neither cancelled
        // nor hidden.
        if (!isAttachedToWindow()) {
            return;
        }
        performCancel();
        hide();
    }

    public final void performStart() {
        onStart();
    }

    public final void performPostStart() {
        onPostStart();
    }

    public final void performResume() {
        // Asks system dialogs and panels to close before the window resumes.
        Intent closeIntent = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        getContext().sendBroadcast(closeIntent);

        onResume();
    }

    public final void performPause() {
        onPause();
    }

    public final void performStop() {
        onStop();
    }

    public final void performDestroy() {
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
        onDestroy();
    }

    public final void performCancel() {
        onCancel();
    }

    public void onCancel() {

    }

    public void onCreate(Bundle savedInstanceState) {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onCreate");

        mLifecycleEvents.onNext(LifecycleEvent.CREATE);
    }

    public void onStart() {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onStart");

        mLifecycleEvents.onNext(LifecycleEvent.START);
    }

    public void onPostStart() {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onPostStart");
    }

    public void onResume() {
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onResume");

        mLifecycleEvents.onNext(LifecycleEvent.RESUME);
    }

    public void onPause() {
        mLifecycleEvents.onNext(LifecycleEvent.PAUSE);

        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onPause");
    }

    public void onStop() {
        mLifecycleEvents.onNext(LifecycleEvent.STOP);
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onStop");
    }

    public void onDestroy() {
        mLifecycleEvents.onNext(LifecycleEvent.DESTROY);
        Log.MainUi.i(TAG, "[" + getClass().getSimpleName() + ":" + hashCode() + "] onDestroy");
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater) {
        return null;
    }

    public WindowManager.LayoutParams onCreateLayoutParams() {
        return null;
    }

    // Replaces all children with a fresh content view and records the metrics again.
    // needToRecreateWindow then stays false until the configuration changes once more.
    public void recreateView() {
        FrameLayout contentView = this;
        contentView.removeAllViews();

        View content = onCreateView(LayoutInflater.from(getContext()));
        contentView.addView(content);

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
    public boolean needToRecreateWindow() {
        return isDensityChanged()
                || isFontChanged()
                || isThemeChanged();
    }

    public final boolean isThemeChanged() {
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
    public void adjustLayoutMargin(@NonNull View contentView, @Nullable WindowInsets insets) {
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
    public abstract void dismiss();

    public void hide() {
        if (mBixbyWindowManager != null) {
            mBixbyWindowManager.hideWindow(this);
        }
    }


    /**
     * Called when new data is delivered to this window.
     *
     * @param bundle the new data
     */

    public void onNewIntent(Bundle bundle) {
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
        return BixbyVolumeUtils.dispatchVolumeKeyEvent(getContext().getApplicationContext(), event) || super.dispatchKeyEvent(event);
    }

    public abstract void startBackKeyAnimation(Animation animation);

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
}
