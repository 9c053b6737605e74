package com.samsung.android.bixby.agent.connection.grpc;

import android.content.Context;

import com.samsung.android.bixby.agent.companion.ICompanionAppsProvider;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.tellerix.protos.viv.VivRequest;

/**
 * Holds the shared inputs that request creators read from. All six are fixed at construction.
 */
public class BaseRequestCreator {
    public final Context context;
    public final BixbyConfigPreferences bixbyConfigPreferences;
    public final InformationProvider informationProvider;
    public final TtsParamProvider ttsParamProvider;
    public final ICompanionAppsProvider companionAppsProvider;
    public final IBixbyGeoLocationProvider geoLocationProvider;

    /**
     * References are stored as given; nothing is checked for null here.
     */
    public BaseRequestCreator(Context context, BixbyConfigPreferences bixbyConfigPreferences,
                              InformationProvider informationProvider, TtsParamProvider ttsParamProvider,
                              ICompanionAppsProvider companionAppsProvider,
                              IBixbyGeoLocationProvider geoLocationProvider) {
        this.context = context;
        this.bixbyConfigPreferences = bixbyConfigPreferences;
        this.informationProvider = informationProvider;
        this.ttsParamProvider = ttsParamProvider;
        this.companionAppsProvider = companionAppsProvider;
        this.geoLocationProvider = geoLocationProvider;
    }

    /**
     * Copies the references, not the objects, so both creators share the same context, preferences
     * and providers.
     */
    public BaseRequestCreator(BaseRequestCreator baseRequestCreator) {
        this.context = baseRequestCreator.context;
        this.bixbyConfigPreferences = baseRequestCreator.bixbyConfigPreferences;
        this.informationProvider = baseRequestCreator.informationProvider;
        this.ttsParamProvider = baseRequestCreator.ttsParamProvider;
        this.companionAppsProvider = baseRequestCreator.companionAppsProvider;
        this.geoLocationProvider = baseRequestCreator.geoLocationProvider;
    }

    /**
     * Request state this creator does not own: capsule id, the prior request id per request type,
     * and the agreed country code.
     */
    public interface InformationProvider {
        /**
         * Gets the current capsule id.
         *
         * @return current capsule id
         */
        String getCurrentCapsuleId();

        /**
         * Gets the request id for previous request type to send.
         *
         * @param requestType the request type to get previous request id
         * @return the previous request id for request type
         */
        long getPriorRequestId(RequestType requestType);

        /**
         * Gets the agreed country.
         *
         * @return the agreed country
         */
        String getAgreedCountryCode();
    }

    /**
     * Returns the TTS parameters as they stand when a request is about to be sent.
     */
    public interface TtsParamProvider {
        /**
         * Gets the current tts params when to send.
         *
         * @return the current tts params
         */
        VivRequest.TtsParams getCurrentTtsParams();
    }
}
