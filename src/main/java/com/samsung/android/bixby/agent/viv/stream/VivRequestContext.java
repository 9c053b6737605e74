/*
 * Bundles the collaborators that building a Viv request needs: the Android context, preferences,
 * profile, TTS parameters, companion apps, location, conversation input and an availability check.
 * The public constructor takes them one by one. The package-private copy constructor lets a
 * subclass such as VivRequestCreator reuse a parent's set. The fields are final and
 * package-visible, so helpers in this package read them directly.
 */
package com.samsung.android.bixby.agent.viv.stream;

import android.content.Context;

import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.tellerix.protos.viv.VivRequest;

public class VivRequestContext {

    public interface TtsParamsSource {
        VivRequest.TtsParams getTtsParams();
    }

    public interface ProfileSource {

        String getLanguage();
        long getTimestamp(RequestType type);
        String getRevision();
    }

    public interface ConversationSource {

        InputMethodType getInputMethodType();
    }

    public interface AvailabilityCheck {
        boolean isRequestFromBixbyAudioPlayer();
    }

    final Context context;
    final BixbyConfigPreferences preferences;
    final ProfileSource profileSource;
    final TtsParamsSource ttsSource;
    /**
     * Filled from the companionApps constructor argument; createCompanionAppListRequest reads it.
     */
    final CompanionAppSource installedApps;
    final LocationProvider locationProvider;
    final ConversationSource conversationSource;
    final AvailabilityCheck availability;

    public VivRequestContext(Context context,
                             BixbyConfigPreferences preferences,
                             ProfileSource profileSource,
                             TtsParamsSource ttsSource,
                             CompanionAppSource companionApps,
                             LocationProvider locationProvider,
                             ConversationSource conversationSource,
                             AvailabilityCheck availability) {
        this.context = context;
        this.preferences = preferences;
        this.profileSource = profileSource;
        this.ttsSource = ttsSource;
        this.installedApps = companionApps;
        this.locationProvider = locationProvider;
        this.conversationSource = conversationSource;
        this.availability = availability;
    }

    /**
     * Copies references only, so the new context and its parent share the same collaborator
     * objects; a null parent throws before any field is set.
     */
    VivRequestContext(VivRequestContext parent) {
        this.context = parent.context;
        this.preferences = parent.preferences;
        this.profileSource = parent.profileSource;
        this.ttsSource = parent.ttsSource;
        this.installedApps = parent.installedApps;
        this.locationProvider = parent.locationProvider;
        this.conversationSource = parent.conversationSource;
        this.availability = parent.availability;
    }
}
