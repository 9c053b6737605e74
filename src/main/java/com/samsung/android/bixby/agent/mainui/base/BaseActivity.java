/*
 * Base activity that publishes its lifecycle as an RxJava stream for AutoDispose, pins portrait
 * orientation, caps the font scale and reapplies layout padding and cutout mode as the activity
 * starts and its configuration changes. Each lifecycle callback pushes its LifecycleEvent into one
 * BehaviorSubject, which lifecycle, peekLifecycle and correspondingEvents all read, so
 * subscriptions scoped to this activity follow the same ordering. Key events go to a volume-key
 * helper before normal dispatch, and touches near the framework close-window button trigger
 * onBackPressed.
 */
package com.samsung.android.bixby.agent.mainui.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.commonui.utils.KeyUtils;
import com.samsung.android.bixby.agent.commonui.utils.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.flex.LifecycleEvent;
import com.samsung.android.bixby.agent.mainui.util.ViewUtils;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class BaseActivity extends FragmentActivity implements LifecycleScopeProvider<LifecycleEvent> {

    /**
     * Keeps only the latest event, so peekLifecycle returns null before onCreate has emitted
     * CREATE.
     */
    public final BehaviorSubject<LifecycleEvent> mLifecycleEvents = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitting after super means subscribers see CREATE only once the framework setup has
        // finished.
        mLifecycleEvents.onNext(LifecycleEvent.CREATE);
        initOrientation();
        setFontScale();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLayoutPadding();
        initOrientation();
        setFontScale();
    }

    public void setLayoutPadding() {
        ViewUtils.setLayoutPadding(this, (ViewGroup) findViewById(R.id.main_layout));
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleEvents.onNext(LifecycleEvent.START);
        setLayoutPadding();
        setCutoutMode();
    }

    /**
     * Finds main_layout by id, so it only affects the view when the subclass layout contains that
     * id.
     */
    public final void setCutoutMode() {
        View view = findViewById(R.id.main_layout);
        if (view != null) {
            view.setFitsSystemWindows(true);
        }
        ViewUtils.setDisplayCutoutMode(getWindow().getAttributes());
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleEvents.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so it edits the bundle the framework has already filled in.
        NewApiWrapper.removeFragmentsParcelableIfOsIsDefectiveInSavedInstanceStateHandling(outState);
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before super, the reverse of the start-up callbacks, so
        // scoped subscriptions are disposed while the activity is still intact.
        mLifecycleEvents.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleEvents.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mLifecycleEvents.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Skipped events return false without calling super, so views never receive them;
        // otherwise a true result from the volume helper short-circuits normal dispatch.
        if (!KeyUtils.isRequireSkipEvent(event)) {
            return BixbyVolumeUtils.onVolumeKeyEvent(getApplicationContext(), event) || super.dispatchKeyEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Resolves the platform's close_window view id at run time.
        int id = Resources.getSystem().getIdentifier("close_window", "id", "android");
        View closeWindowButton = id != -1 ? getWindow().getDecorView().findViewById(id) : null;
        boolean pressedCloseWindowButton = false;

        if (closeWindowButton != null) {
            int[] location = new int[2];
            closeWindowButton.getLocationOnScreen(location);
            // Half the height difference between the parent and the button widens the hit area on
            // every side; a 48px parent around a 24px button gives a padding of 12.
            int padding = ((View) closeWindowButton.getParent()).getHeight() - closeWindowButton.getHeight();
            padding /= 2;
            Rect rect = new Rect(location[0] - padding, location[1] - padding,
                    location[0] + closeWindowButton.getWidth() + padding, location[1] + closeWindowButton.getHeight() + padding);
            pressedCloseWindowButton = rect.contains((int)event.getRawX(), (int)event.getRawY());
        }

        // Acts only on ACTION_UP inside the widened area, and the touch is still passed to super
        // afterwards.
        if (pressedCloseWindowButton && event.getAction() == MotionEvent.ACTION_UP) {
            onBackPressed();
        }
        return super.dispatchTouchEvent(event);
    }

    public final void setFontScale() {
        // Font scales above 1.3 are clamped, so 1.5 becomes 1.3, while 1.2 is left unchanged and
        // the configuration is not updated.
        float maxFontScale = 1.3f;
        final Configuration config = getResources().getConfiguration();
        if (config.fontScale > maxFontScale) {
            config.fontScale = maxFontScale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
    }

    public final void initOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** START: LifecycleScopeProvider */

    @NonNull
    @Override
    public Observable<LifecycleEvent> lifecycle() {
        // hide() keeps callers from casting the stream back to the subject and pushing their own
        // events.
        return mLifecycleEvents.hide();
    }

    @NonNull
    @Override
    public CorrespondingEventsFunction<LifecycleEvent> correspondingEvents() {
        // Tells AutoDispose which end event matches each LifecycleEvent when a subscription is
        // scoped to this activity.
        return LifecycleEvent.CORRESPONDING_EVENTS;
    }

    @Nullable
    @Override
    public LifecycleEvent peekLifecycle() {
        return mLifecycleEvents.getValue();
    }

    /** END: LifecycleScopeProvider */
}
