package com.samsung.android.bixby.agent.mainui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;

/**
 * Base view for various contents
 * Any types of content should extend this
 */
public abstract class BaseView extends FrameLayout implements ContentView {
    /**
     * Every view starts in NONE. Each lifecycle callback below overwrites the state without
     * checking the one before, so the order is kept by the caller.
     */
    private ViewState state = ViewState.NONE;
    /**
     * Set once the view has asked to finish. ViewManager.finishView ignores any later request
     * while this is true.
     */
    private boolean registered;
    private final Context appContext;
    private final ViewController viewControl;
    private final FlexWindow window;

    private enum ViewState {
        NONE, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    /**
     * @param context application context
     */
    public BaseView(final Context context, final ViewController viewControl, final FlexWindow window) {
        super(context);

        this.appContext = context;
        this.viewControl = viewControl;
        this.window = window;

        // Dark mode is applied to this view's resources only where home hub support is reported.
        if (DeviceInfoUtils.isHomeHubSupported()) {
            CommonUtils.applyDarkMode(getResources());
        }
    }

    /**
     * Requests finishing this view and marks it so that further requests are ignored
     */
    protected void registerView() {
        // finishView must run before the flag is set. ViewManager.finishView returns early for a
        // view that is already registered, so setting the flag first would turn the request into a
        // no-op.
        viewControl.finishView(this);
        registered = true;
    }

    public abstract ViewId getViewId();
    public abstract View getCreatedView();
    public abstract void prepareForPause();
    public abstract void afterResume();

    /**
     * Exclusiveness comes from the ViewId, not the instance, so every view of one id agrees.
     */
    public boolean isExclusive() {
        return getViewId().isExclusive();
    }

    public boolean isRegistered() {
        return registered;
    }

    public Context getAppContext() {
        return appContext;
    }

    public ViewState getState() {
        return state;
    }

    public ViewController getViewControl() {
        return viewControl;
    }

    public FlexWindow getFlexWindow() {
        return window;
    }

    /**
     * ViewManager uses this and isStopped to skip repeated pause and stop requests.
     */
    public boolean isPaused() {
        return state == ViewState.PAUSED;
    }

    public boolean isStopped() {
        return state == ViewState.STOPPED;
    }

    /**
     * Update sate to {@link ViewState#CREATED}. If there is any extra work of their own,
     * override this method and add code as needed prior to this.
     * This method is called before content view is created.
     * @param savedInstanceState the bundle sent from other,otherwise null
     */
    public void onCreate(final Bundle savedInstanceState) {
        state = ViewState.CREATED;
    }

    /**
     * Update state to {@link ViewState#DESTROYED}. If there is any extra work of their own,
     * override this method and add code as needed prior to  this.
     */
    public void onDestroy() {
        state = ViewState.DESTROYED;
    }

    /**
     * Update state to {@link ViewState#PAUSED}. If there is any extra work of their own,
     * override this method and add code as needed prior to this.
     */
    public void onPause() {
        state = ViewState.PAUSED;
    }

    /**
     * Update state to {@link ViewState#RESUMED}. If there is any extra work of their own,
     * override this method and add code as needed prior to this.
     */
    public void onResume() {
        state = ViewState.RESUMED;
    }

    /**
     * Update state to {@link ViewState#STARTED}. If there is any extra work of their own,
     * override this method and add code as needed prior to  this.
     */
    public void onStart() {
        state = ViewState.STARTED;
    }

    /**
     * Update state to {@link ViewState#STOPPED}. If there is any extra work of their own,
     * override this method and add code as needed prior to this.
     */
    public void onStop() {
        state = ViewState.STOPPED;
    }

    /**
     * SetView "ViewContainer" to process for change view
     * @param viewId for the ID of next view to show
     * @param bundle for the data to pass to view
     */
    public void showView(final ViewId viewId, final Bundle bundle) {
        // With ViewManager as controller, the steps are posted to the main thread, so the new view
        // is not yet shown when this returns.
        viewControl.setView(viewId, bundle);
    }

    /**
     * Sets view need to show next.
     * After requesting to close current view, it opens new view.
     * This method is similar to {@link #showView(ViewId, Bundle)} except passing bundle.
     * @param viewId for the ID of next view to show
     */
    public void setView(final ViewId viewId) {
        showView(viewId, null);
    }

    /**
     * Define behaviour on back pressed state.
     * @return true if the event was consumed. if not, false.
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Define behaviour on any MotionEvent occurred.
     * @param event MotionEvent
     */
    public void handleTouch(MotionEvent event) {
        // Override in child class
    }
}
