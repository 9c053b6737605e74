/*
 * Maps each ViewId to a newly constructed BaseView subclass that shares the factory's context,
 * ViewController and FlexWindow, so each call for a real id yields a fresh instance. NONE and any
 * id without a case instead return the single EmptyView made in the constructor. getDefaultView
 * hands out that same object, so callers can compare views against it by identity.
 */
package com.samsung.android.bixby.agent.mainui.view;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.appinstall.AppInstallView;
import com.samsung.android.bixby.agent.mainui.applaunch.AppLaunchView;
import com.samsung.android.bixby.agent.mainui.error.ErrorMessageView;
import com.samsung.android.bixby.agent.mainui.lowconfidence.NoInterpretationView;
import com.samsung.android.bixby.agent.mainui.lowconfidence.QuickCommandLowConfidenceView;
import com.samsung.android.bixby.agent.mainui.lock.PromptLockTimeoutView;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;

/**
 * Factory to create {@link BaseView}
 */
public class ViewFactory {
    private final BaseView defaultView;
    private final Context context;
    private final ViewController viewControl;
    private final FlexWindow window;

    public ViewFactory(final Context context, final ViewController viewControl, final FlexWindow window) {
        this.context = context;
        this.viewControl = viewControl;
        this.window = window;
        // The EmptyView is built once per factory and reused, so createView for NONE and
        // getDefaultView always return the same object.
        defaultView = new EmptyView(context);
    }

    public BaseView createView(final ViewId viewId) {
        final BaseView baseView;
        switch (viewId) {
            case APP_LAUNCH:
                baseView = new AppLaunchView(context, viewControl, window);
                break;
            case APP_INSTALLATION:
                baseView = new AppInstallView(context, viewControl, window);
                break;
            case PROMPT_LOCK_TIMEOUT:
                baseView = new PromptLockTimeoutView(context, viewControl, window);
                break;
            case ERROR_MESSAGE:
                baseView = new ErrorMessageView(context, viewControl, window);
                break;
            case NO_INTERPRETATION:
                baseView = new NoInterpretationView(context, viewControl, window);
                break;
            case QUICK_COMMAND_NO_INTERPRETATION:
                baseView = new QuickCommandLowConfidenceView(context, viewControl, window);
                break;
            // Any ViewId without its own case lands here and yields the shared empty view instead
            // of throwing.
            case NONE:
            default:
                baseView = defaultView;
                break;
        }

        // This log line is written for the NONE and default path too, even though no new view was
        // constructed there.
        LogModule.MainUi.info("ViewFactory", "created: " + viewId);

        return baseView;
    }

    public BaseView getDefaultView() {
        return defaultView;
    }
}
