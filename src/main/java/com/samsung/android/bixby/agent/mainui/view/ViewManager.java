package com.samsung.android.bixby.agent.mainui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * Every lifecycle step is posted to the main looper in request order. It runs after the caller
 * returns, and the perform methods read currentView when they run, not when requested.
 */
public class ViewManager implements ViewController {
    private final Map<ViewId, BaseView> viewMap = new HashMap<>();
    private final Context context;
    private final FlexWindow window;
    private final FrameLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewFactory viewFactory;
    private final ViewChangeReceiver viewChangeReceiver;

    /**
     * Both hold the shared default view, never null, when nothing is shown. NONE checks rely on
     * its id.
     */
    private BaseView previousView;
    private BaseView currentView;

    /**
     * False while setView is in progress. Set back to true only by finishAllViews or by a finish
     * that returns the window to idle.
     */
    private boolean navigable = true;

    public ViewManager(final Context context, final FlexWindow window, final FrameLayout container) {
        this.context = context;
        this.window = window;
        this.container = container;

        viewFactory = new ViewFactory(context, this, window);
        viewChangeReceiver = new ViewChangeReceiver(this);

        reset();
    }

    private void performCreate(final ViewId viewId, final Bundle bundle) {
        LogModule.MainUi.info("ViewManager", "onCreate " + viewId);

        // Only one live instance per id. A view created but not yet stopped makes this create a
        // no-op.
        if (viewMap.containsKey(viewId)) {
            LogModule.MainUi.error("ViewManager", "Invalid case at performOnCreate");
            return;
        }

        BaseView newView = viewFactory.createView(viewId);
        final BaseView oldView = currentView;
        // Set current before onCreate so that previousView is chosen from the old current view.
        setCurrentView(newView);

        // An old view that is not kept as previous view and is still live (in the map) is torn
        // down here; one already stopped for a recreate has left the map.
        if (previousView != oldView && viewMap.get(oldView.getViewId()) == oldView) {
            stopView(oldView);
            performDestroy(oldView);
        }

        newView.onCreate(bundle);

        LogModule.MainUi.info("ViewManager", "onCreateView " + viewId);
        View view = newView.createView(LayoutInflater.from(context));

        container.addView(view);
        // Registered under its id so that stopView can remove it again.
        viewMap.put(viewId, newView);
    }

    private void performDestroy(final BaseView view) {
        final BaseView target = resolveView(view);
        // The default view never receives lifecycle calls.
        if (target.getViewId() == ViewId.NONE) {
            return;
        }

        LogModule.MainUi.info("ViewManager", "onDestroy " + target.getViewId());
        target.onDestroy();
    }

    private void performStart() {
        if (currentView.getViewId() == ViewId.NONE) {
            return;
        }

        LogModule.MainUi.info("ViewManager", "onStart " + currentView.getViewId());
        currentView.onStart();
    }

    /**
     * Pause "ViewControl" instance
     * @param view for the value to identify view.If view is null, it will resolve current view
     */
    private void performPause(final BaseView view) {
        final BaseView target = resolveView(view);
        // Skipping paused or stopped views makes repeated pause requests, such as from setView
        // followed by a finish, harmless.
        if (target.getViewId() == ViewId.NONE || target.isPaused() || target.isStopped()) {
            return;
        }

        LogModule.MainUi.info("ViewManager", "onPause " + target.getViewId());
        target.prepareForPause();
        target.onPause();
    }

    /**
     * Resume "ViewControl" instance
     * @param viewId for the ID to identify view
     */
    private void performResume(final ViewId viewId) {
        // NONE resumes the current view. Any other id first makes its cached view current and
        // fails if no view is cached.
        if (currentView == null || currentView.getViewId() == ViewId.NONE) {
            return;
        }

        if (viewId != ViewId.NONE) {
            LogModule.MainUi.info("ViewManager", "Switch to : " + viewId);
            final BaseView newView = viewMap.get(viewId);
            if (newView != null) {
                setCurrentView(newView);
            } else {
                LogModule.MainUi.error("ViewManager", "Invalid case at performOnResume!!");
                return;
            }
        }

        LogModule.MainUi.info("ViewManager", "onResume " + currentView.getViewId());
        currentView.onResume();
        currentView.afterResume();
    }

    private void performFinish(final BaseView view) {
        LogModule.MainUi.info("ViewManager", "finishView");

        // Three cases. A view underneath is torn down and the previous view resumed. An exclusive
        // view alone collapses the window and stays. Otherwise the view is torn down and content
        // hidden.
        if (previousView.getViewId() != ViewId.NONE) {
            // Going back to the previous view.
            requestPauseView(view);
            requestStopView(view);
            requestDestroyView(view);

            LogModule.MainUi.info("ViewManager", "Switch to " + previousView.getViewId());
            requestResumeView(previousView.getViewId());
            // Cleared so that a second finish does not return to the same view.
            previousView = viewFactory.getDefaultView();

        } else if (currentView.isExclusive()) {
            post(window::onCollapse);
        } else {
            // Going back to window idle state
            navigable = true;
            // The fields are reset before the posted teardown runs. Teardown therefore targets the
            // passed view; a null here would resolve to the default view and do nothing.
            currentView = viewFactory.getDefaultView();
            previousView = viewFactory.getDefaultView();

            requestPauseView(view);
            requestStopView(view);
            requestDestroyView(view);

            post(window::hideContent);
        }
    }

    /**
     * Stop "ViewControl" instance
     * @param view for the value to identify view.It represents view that will be stopped
     */
    private void stopView(final BaseView view) {
        final BaseView target = resolveView(view);
        if (target.getViewId() == ViewId.NONE || target.isStopped()) {
            return;
        }

        LogModule.MainUi.info("ViewManager", "onStop " + target.getViewId());
        target.onStop();
        // The view leaves the container and map on stop, not on destroy, so a stopped view cannot
        // be resumed by id.
        container.removeView(target.getCreatedView());
        viewMap.remove(target.getViewId());
    }

    /**
     * Set current view. If the new view is not exclusive and current view is exclusive,
     * current view is set as previous view, otherwise 'NONE' will come as previous view
     * @param newView for the view to be set current
     */
    private void setCurrentView(final BaseView newView) {
        LogModule.MainUi.info("ViewManager", "setCurrentView - newView: " + newView.getViewId()
                                             + ", currentView: " + currentView.getViewId());

        // Example: ERROR_MESSAGE (exclusive) is shown and PROMPT_LOCK_TIMEOUT (not exclusive)
        // opens over it, so previousView becomes ERROR_MESSAGE. Finishing the lock view resumes
        // it. Any other pair forgets the old view.
        if (!newView.isExclusive() && currentView.isExclusive()) {
            previousView = currentView;
        } else {
            previousView = viewFactory.getDefaultView();
        }

        currentView = newView;
    }

    private BaseView resolveView(final BaseView view) {
        // A null view means the current view at the time the posted step runs.
        return view == null ? currentView : view;
    }

    private void reset() {
        // Reset all instance
        currentView = viewFactory.getDefaultView();
        previousView = viewFactory.getDefaultView();
        // Only the map is cleared here. Views are removed from the container by the stop steps
        // already posted.
        viewMap.clear();
    }

    void requestCreateView(final Bundle bundle, final ViewId viewId) {
        handler.post(() -> performCreate(viewId, bundle));
    }

    void requestDestroyView(final BaseView view) {
        handler.post(() -> performDestroy(view));
    }

    void requestDestroyCurrent() {
        requestDestroyView(null);
    }

    void requestPauseView(final BaseView view) {
        handler.post(() -> performPause(view));
    }

    void requestPauseCurrent() {
        requestPauseView(null);
    }

    void requestResumeView(final ViewId viewId) {
        handler.post(() -> performResume(viewId));
    }

    void requestResumeCurrent() {
        requestResumeView(ViewId.NONE);
    }

    void requestStart() {
        handler.post(this::performStart);
    }

    void requestStopView(final BaseView view) {
        handler.post(() -> stopView(view));
    }

    void requestStopCurrent() {
        requestStopView(null);
    }

    @Override
    public void openWindow() {
        window.getWindowController().openWindow();
    }

    @Override
    public void closeWindow() {
        window.getWindowController().closeWindow();
    }

    @Override
    public void refreshWindow() {
        window.getWindowController().refresh();
    }

    @Override
    public void finishAllViews() {
        LogModule.MainUi.info("ViewManager", "finishAllView");
        navigable = true;

        // The views are captured now, so the queued teardown still reaches them after reset below.
        if (previousView.getViewId() != ViewId.NONE) {
            LogModule.MainUi.info("ViewManager", "finishAllView: Previous View - " + previousView.getViewId());
            requestPauseView(previousView);
            requestStopView(previousView);
            requestDestroyView(previousView);
        }

        if (currentView.getViewId() != ViewId.NONE) {
            LogModule.MainUi.info("ViewManager", "finishAllView: Current View - " + currentView.getViewId());
            requestPauseView(currentView);
            requestStopView(currentView);
            requestDestroyView(currentView);
        }

        // Runs immediately, while the teardown above is still queued.
        reset();
    }

    /**
     * Set View requires by {@link ViewId}.
     * If there is any exclusive view like
     * {@link com.samsung.android.bixby.agent.mainui.lowconfidence.NoInterpretationView},
     * will be triggered based on valid {@link ViewId} and {@link Bundle}
     * @param viewId for identifying view or data to handle...
     * @param bundle for the data to pass to view
     */
    @Override
    public void setView(final ViewId viewId, final Bundle bundle) {
        LogModule.MainUi.info("ViewManager", "setView: new View - " + viewId + ", Current View - "
                                             + currentView.getViewId());

        navigable = false;

        // Resolved when it runs; create is posted later, so the current view is still the old one
        // at that point.
        requestPauseCurrent();

        // Compared against the current view at call time. Stopping removes the map entry, which
        // lets performCreate accept the same id again.
        if (viewId == currentView.getViewId()) {
            // The view trying to be triggered is same as current view.
            LogModule.MainUi.info("ViewManager", "Same as current view. Recreate.");
            requestStopCurrent();
            requestDestroyCurrent();
        }

        requestCreateView(bundle, viewId);

        // Start and resume act on whatever is current once create has run.
        requestStart();
        requestResumeCurrent();
    }

    /**
     * Request to finish the given view
     * @param view the view requesting to finish
     */
    @Override
    public void finishView(final BaseView view) {
        LogModule.MainUi.info("ViewManager", "finish-requested by " + view.getViewId());

        // A registered view has already asked; a stopped view is already being torn down.
        if (view.isRegistered() || view.isStopped()) {
            LogModule.MainUi.debug("ViewManager", " Already is finishing.");
            return;
        }

        handler.post(() -> performFinish(view));
    }

    public void post(final Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Return current view with its id
     * null if there is "NONE" view shown
     * @return View
     */
    public View getCurrentView() {
        // Null while the default view is current, since EmptyView creates no view.
        return currentView.getCreatedView();
    }

    public boolean currentViewHandlesBack() {
        return currentView.handleBackPressed();
    }

    public void dispatchTouch(MotionEvent event) {
        currentView.handleTouch(event);
    }

    public boolean isAppLaunchShowing() {
        return currentView.getViewId() == ViewId.APP_LAUNCH;
    }

    public boolean isNavigable() {
        return navigable;
    }
}
