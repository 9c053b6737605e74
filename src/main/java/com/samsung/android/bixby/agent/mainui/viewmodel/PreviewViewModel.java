/*
 * Gives the preview screen the capsule-cancel events from the navigation use case and the active
 * session's location data. Both location getters ask the driver command use case for the active
 * session on each call. getLocation is empty when no session is active or the session has no last
 * location.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.location.LocationProvider;

import io.reactivex.Observable;

import java.util.Optional;

public class PreviewViewModel extends ViewModel {
    private final DriverCommandUseCase driverCommandUseCase;
    private final NavigationUseCase navigationUseCase;

    public PreviewViewModel(@NonNull final DriverCommandUseCase driverCommandUseCase,
                            @NonNull final NavigationUseCase navigationUseCase) {
        this.driverCommandUseCase = driverCommandUseCase;
        this.navigationUseCase = navigationUseCase;
    }

    public Observable<ConversationSingleton> observeEvents() {
        return navigationUseCase.cancelCapsule();
    }

    /**
     * Optional.map turns a null last location into an empty result.
     */
    public Optional<Location> getLocation() {
        return driverCommandUseCase.getActiveSession()
                .map(LocationProvider::getLastLocation);
    }

    public Optional<LocationProvider> getLocationData() {
        return driverCommandUseCase.getActiveSession();
    }
}
