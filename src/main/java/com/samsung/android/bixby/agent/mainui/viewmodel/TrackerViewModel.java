/*
 * Passes tracking events to the driver command use case, with a flag saying whether each one is a
 * starting point.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class TrackerViewModel extends ViewModel {

    private final DriverCommandUseCase driverCommandUseCase;

    public TrackerViewModel(DriverCommandUseCase driverCommandUseCase) {
        this.driverCommandUseCase = driverCommandUseCase;
    }

    public void trackEvent(TrackingEvent trackingEvent, boolean isStartingPoint) {
        // Makes one call; the event and flag pass through unchanged.
        driverCommandUseCase.setTrackedFlag(trackingEvent, isStartingPoint);
    }
}
