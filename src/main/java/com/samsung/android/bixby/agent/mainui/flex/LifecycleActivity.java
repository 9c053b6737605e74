/*
 * Publishes the activity's lifecycle as a stream of LifecycleEvent values so AutoDispose can end
 * subscriptions, and sets up the window shared by the capsule screens. Each lifecycle callback
 * pushes its event into a BehaviorSubject, which lifecycle exposes and peekLifecycle reads.
 * onCreate may close the activity when isDexModeActive reports true, then applies orientation,
 * system-bar flags and navigation colour. onConfigurationChanged re-applies these for each new
 * configuration. Touch and key dispatch can be blocked, and a release on the system close button
 * becomes a back press.
 */
package com.samsung.android.bixby.agent.mainui.flex;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.commonui.utils.ApiCompatUtils;
import com.samsung.android.bixby.agent.commonui.utils.KeyEventUtils;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.util.ActivityWindowUtils;
import com.samsung.android.bixby.agent.mainui.util.LayoutUtils;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

import io.reactivex.Observable;

public class LifecycleActivity extends FragmentActivity implements LifecycleScopeProvider<LifecycleEvent> {

    /**
     * Before onCreate pushes CREATE the subject holds no value, so peekLifecycle returns null.
     */
    private final io.reactivex.subjects.BehaviorSubject<LifecycleEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * When true, dispatchTouchEvent and dispatchKeyEvent drop every event and report it as
     * unhandled.
     */
    private boolean touchBlocked = false;

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        // hide stops callers from casting back to the subject and pushing events themselves.
        return lifecycleSubject.hide();
    }

    @Override
    public LifecycleEvent peekLifecycle() {
        return lifecycleSubject.getValue();
    }

    @Override
    public com.uber.autodispose.lifecycle.CorrespondingEventsFunction<LifecycleEvent> correspondingEvents() {
        return LifecycleEvent.CORRESPONDING_EVENTS;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();
        // Caps the font scale used by this activity
        if (configuration.fontScale >= 1.3F) {
            configuration.fontScale = 1.3F;
            // For example, a system font scale of 1.5 becomes 1.3, while 1.2 passes through with
            // the original context.
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With Dex mode active, the activity finishes and drops its task unless SUPPORT_DEX is
        // enabled. Separately, if Dex is unavailable and the activity is on the default display,
        // it toasts the Dex-closed message and finishes.
        boolean isPotentialDexDevice = Vendor.getConfigurationControl().isDexModeActive(this);
        if (isPotentialDexDevice && !FeatureFlag.SUPPORT_DEX.isEnabled()) {
            finishAndRemoveTask();
        }

        if(isPotentialDexDevice) {
            if(!DexUtils.isDexAvailable(getBaseContext())) {
                Display display = getWindowManager().getDefaultDisplay();
                if(display != null && display.getDisplayId() == Display.DEFAULT_DISPLAY) {
                    String message = DexUtils.getDexClosedMessage(getApplicationContext());
                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
        // CREATE is pushed after super.onCreate, so subclass subscriptions bound to this lifecycle
        // must be made after their call to super.onCreate.
        lifecycleSubject.onNext(LifecycleEvent.CREATE);

        updateOrientation();
        setupSystemUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and resume are pushed after the framework call, while pause, stop and destroy are
        // pushed before it.
        lifecycleSubject.onNext(LifecycleEvent.START);
        // Insets are re-applied on every start, with main_layout looked up by id each time, after
        // the subclass has set its layout in onCreate.
        applyMainLayoutInsets();
        setupWindowInsets();
    }

    protected void applyMainLayoutInsets() {
        ViewGroup mainLayout = findViewById(MainUiViewIds.main_layout);

        UiLayoutUtils.applyPaddings(this, mainLayout);
        UiLayoutUtils.applyCapsuleMargins(this, mainLayout);
    }

    private void updateOrientation() {
        if (DeviceInfoUtils.isLandscapeSupported()) {
            // USER lets the user's rotation setting decide; devices without landscape support are
            // locked to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void setupWindowInsets() {
        View mainLayout = findViewById(MainUiViewIds.main_layout);
        if (mainLayout != null) {
            mainLayout.setFitsSystemWindows(true);
        }

        UiLayoutUtils.applyLayoutParams(getWindow().getAttributes());
    }

    /**
     * Uses the capsule background colour only in landscape on a non-tablet where isMultiWindow is
     * false and the layout type is not 2. Any other defined orientation gets the control-panel
     * colour, and an undefined one leaves the colour unchanged. Example: landscape on a non-tablet
     * of unknown family with layout type 1 gets the capsule colour.
     */
    private void updateNavigationBarColor(int orientation) {
        if(orientation == Configuration.ORIENTATION_UNDEFINED) {
            return ;
        }

        Window window = getWindow();
        int color = ColorResources.control_panel_background_color;
        boolean isTablet = DeviceInfoUtils.isTablet();
        boolean isMultiWindow = DeviceInfoUtils.isKnownDeviceFamily()
                && ! DeviceInfoUtils.isSpecialDevice();
        boolean isFolded = LayoutUtils.getLayoutType(this) == 2;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE && ! isTablet && ! isMultiWindow && ! isFolded) {
            color = ColorResources.capsule_view_basic_background_color;
        }
        window.setNavigationBarColor(getColor(color));
    }

    private void setupSystemUi() {
        Window window = getWindow();

        // Starting from the decor's current visibility bits keeps flags set elsewhere.
        int uiOptions = window.getDecorView().getSystemUiVisibility();
        // On Oreo and later, the light-bar bits are cleared in night mode so bar icons draw light,
        // and set otherwise so they draw dark.
        if (NewApiWrapper.isAndroidOreoOrLater()) {
            if (DeviceInfoUtils.isNightMode(this)) {
                uiOptions &=  ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }
        // These layout flags make content draw behind the status and navigation bars without
        // hiding the bars.
        uiOptions = uiOptions | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(uiOptions);

        // setNavigationBarColor only takes effect when the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        updateNavigationBarColor(getResources().getConfiguration().orientation);

        updateFullscreenFlag(getResources().getConfiguration().orientation);
    }

    /**
     * Uses the same test as the capsule navigation colour, without the layout-type check. Because
     * the flag is cleared whenever the test fails, rotating back to portrait removes fullscreen.
     */
    private void updateFullscreenFlag(int orientation) {
        ActivityWindowUtils.getWindowOptional(this).ifPresent(window -> {
            if(orientation == Configuration.ORIENTATION_LANDSCAPE
                    && ! DeviceInfoUtils.isTablet()
                    && ! (DeviceInfoUtils.isKnownDeviceFamily()
                        && ! DeviceInfoUtils.isSpecialDevice())) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    @Override
    protected void onPause() {
        // Teardown events are pushed before the framework call, so subscriptions end while the
        // activity is still in the earlier state.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // This runs after super, so it acts on the state that super has just written.
        ApiCompatUtils.clearFragmentState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // For a configuration change handled in place, the insets, orientation request, bar colour
        // and fullscreen flag are all recomputed from the new configuration.
        applyMainLayoutInsets();
        updateOrientation();
        updateNavigationBarColor(newConfig.orientation);
        updateFullscreenFlag(newConfig.orientation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchBlocked) {
            return false;
        }

        View closeButton = null;
        // The framework's close_window id is looked up at run time, and the button is searched for
        // in this window's decor view.
        int closeBtnId = Resources.getSystem().getIdentifier("close_window", "id", "android");
        if (closeBtnId != -1) {
            closeButton = getWindow().getDecorView().findViewById(closeBtnId);
        }

        // A release near the system close button of the window acts as a back press
        boolean isClose = false;
        if (closeButton != null) {
            int[] lp = new int[2];
            closeButton.getLocationOnScreen(lp);
            // The margin is half the vertical gap between the button and its parent, added on
            // every side. Example: a parent height of 48 and a button height of 32 give a margin
            // of 8. A 32x32 button at (100, 20) then catches touches anywhere in (92, 12)-(140,
            // 60).
            int margin = (((View) closeButton.getParent()).getHeight() - closeButton.getHeight()) / 2;
            Rect buttonFrame = new Rect(lp[0]-margin,
                    lp[1]-margin,
                    lp[0]+closeButton.getWidth()+margin,
                    lp[1]+closeButton.getHeight()+margin);
            if (buttonFrame.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                isClose = true;
            }
        }

        // Only the release triggers back, and the event is still passed to super afterwards.
        if (isClose && ev.getAction() == MotionEvent.ACTION_UP) {
            onBackPressed();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Bixby key events, and every key while touchBlocked is set, return false without being
        // dispatched. Otherwise BixbyVolumeUtils sees the event first, and super gets it only if
        // that returns false.
        return !KeyEventUtils.isBixbyKey(event)
                && !touchBlocked
                && (BixbyVolumeUtils.onVolumeKeyEvent(getApplicationContext(), event)
                        || super.dispatchKeyEvent(event));
    }

    @Override
    public void finish() {
        super.finish();
        // The Dex transition follows every call to finish, including the one in onCreate.
        DexUtils.applyDexTransition(this);
    }
}
