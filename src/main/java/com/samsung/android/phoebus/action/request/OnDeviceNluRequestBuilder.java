/*
 * Assembles an OnDeviceRequestMessage step by step: a caller picks one of three request kinds
 * through a constructor, chains setters, then calls build(). Most setters write at once into one
 * metadata event or one capabilities object owned by the builder, while four context objects are
 * kept in fields and attached at build time only if non-null. Repeating a setter overwrites the
 * earlier value, so the last call wins. build() ties the capabilities into the metadata event and
 * puts the metadata event, app context and user context on a fresh message.
 */
package com.samsung.android.phoebus.action.request;

import com.samsung.android.phoebus.action.UserContext;
import com.samsung.android.phoebus.action.request.params.App;
import com.samsung.android.phoebus.action.request.params.AppContextEvent;
import com.samsung.android.phoebus.action.request.params.Can;
import com.samsung.android.phoebus.action.request.params.Capabilities;
import com.samsung.android.phoebus.action.request.params.ClientFeatures;
import com.samsung.android.phoebus.action.request.params.DetailsRequest;
import com.samsung.android.phoebus.action.request.params.DeviceState;
import com.samsung.android.phoebus.action.request.params.Geo;
import com.samsung.android.phoebus.action.request.params.IntentRequest;
import com.samsung.android.phoebus.action.request.params.LayoutRequest;
import com.samsung.android.phoebus.action.request.params.MdeContext;
import com.samsung.android.phoebus.action.request.params.MetadataEvent;

import java.util.List;
import java.util.Optional;

public class OnDeviceNluRequestBuilder {
    /**
     * Kept until build(); each setAppContext call replaces it with a new event, and a null one is
     * never attached.
     */
    private AppContextEvent mAppContext;
    private DeviceState deviceState;
    private MdeContext mdeContext;
    private UserContext userContext;
    /**
     * The one metadata event this builder fills; build() hands the same instance to each message
     * it returns, so setters called after a build also change earlier messages.
     */
    private final MetadataEvent mMetaEvent = new MetadataEvent();
    /**
     * Gathers the lock, app, hands-free, driving, voice and client-feature settings, which reach
     * the metadata event only when build() runs.
     */
    private final Capabilities mCapabilities = new Capabilities();

    /**
     * Private, so outside callers must choose a details, intent or layout request through one of
     * the public constructors.
     */
    private OnDeviceNluRequestBuilder() {}

    /**
     * Makes a new message on each call but reuses this builder's metadata event, so two builds
     * give messages that share one metadata event.
     */
    public OnDeviceRequestMessage build() {
        OnDeviceRequestMessage onDeviceRequestMessage = new OnDeviceRequestMessage();
        this.mMetaEvent.setCapabilities(this.mCapabilities);
        // Optional parts are only attached when they were set
        Optional.ofNullable(this.mdeContext).ifPresent(this.mMetaEvent::setMdeContext);
        // A null here skips the setter, so a device state attached by an earlier build() stays on
        // the shared metadata event instead of being cleared.
        Optional.ofNullable(this.deviceState).ifPresent(this.mMetaEvent::setDeviceState);
        onDeviceRequestMessage.setMetadataEvent(this.mMetaEvent);
        // The app and user context sit on the message itself, not in the metadata event; when
        // unset they stay null on the message.
        Optional.ofNullable(this.mAppContext).ifPresent(onDeviceRequestMessage::setAppContextEvent);
        Optional.ofNullable(this.userContext).ifPresent(onDeviceRequestMessage::setUserContext);
        return onDeviceRequestMessage;
    }

    public OnDeviceNluRequestBuilder setAllowLock(boolean allowLocked) {
        this.mCapabilities.setAllowLocked(allowLocked);
        return this;
    }

    /**
     * Wraps the four strings in a new AppContextEvent held until build(), replacing any earlier
     * one.
     */
    public OnDeviceNluRequestBuilder setAppContext(String appId, String appVersion, String capsuleId, String contextBlob) {
        this.mAppContext = new AppContextEvent(appId, appVersion, capsuleId, contextBlob);
        return this;
    }

    public OnDeviceNluRequestBuilder setApps(App[] apps) {
        this.mCapabilities.setApps(apps);
        return this;
    }

    /**
     * Replaces the whole ClientFeatures at once; the nine arguments go in the same order to the
     * ClientFeatures constructor, with hefVersion the only int, in seventh place.
     */
    public OnDeviceNluRequestBuilder setClientFeatures(boolean capsuleLockInSupported, boolean enhancedCapsulePermissionsSupported, boolean mdeSupported, boolean icpSupported, boolean resultCapsuleLockInSupported, boolean ttsForAppLaunchSupported, int hefVersion, boolean performanceAnalysisEnabled, boolean flexibleViewEnabled) {
        this.mCapabilities.setClientFeatures(new ClientFeatures(capsuleLockInSupported, enhancedCapsulePermissionsSupported, mdeSupported, icpSupported, resultCapsuleLockInSupported, ttsForAppLaunchSupported, hefVersion, performanceAnalysisEnabled, flexibleViewEnabled));
        return this;
    }

    public OnDeviceNluRequestBuilder setClientVersion(String clientVersion) {
        this.mMetaEvent.setClientVersion(clientVersion);
        return this;
    }

    public OnDeviceNluRequestBuilder setConversationId(String conversationId) {
        this.mMetaEvent.setConversationId(conversationId);
        return this;
    }

    public OnDeviceNluRequestBuilder setCustomerServiceCode(String customerServiceCode) {
        this.mMetaEvent.setCustomerServiceCode(customerServiceCode);
        return this;
    }

    public OnDeviceNluRequestBuilder setDeniedGoals(List<String> list) {
        this.mMetaEvent.setDeniedGoals(list);
        return this;
    }

    public OnDeviceNluRequestBuilder setDeviceContext(String deviceContext) {
        this.mMetaEvent.setDeviceContext(deviceContext);
        return this;
    }

    public OnDeviceNluRequestBuilder setDeviceIsInHandsFreeMode(boolean deviceIsInHandsFreeMode) {
        this.mCapabilities.setDeviceIsInHandsFreeMode(deviceIsInHandsFreeMode);
        return this;
    }

    public OnDeviceNluRequestBuilder setDeviceLocked(boolean deviceLocked) {
        this.mCapabilities.setDeviceLocked(deviceLocked);
        return this;
    }

    public OnDeviceNluRequestBuilder setDeviceModel(String deviceModel) {
        this.mMetaEvent.setDeviceModel(deviceModel);
        return this;
    }

    /**
     * Stored as given and attached to the metadata event at build() only when non-null.
     */
    public OnDeviceNluRequestBuilder setDeviceState(DeviceState deviceState) {
        this.deviceState = deviceState;
        return this;
    }

    public OnDeviceNluRequestBuilder setDeviceSubtype(String deviceSubtype) {
        this.mMetaEvent.setDeviceSubType(deviceSubtype);
        return this;
    }

    public OnDeviceNluRequestBuilder setDrivingMode(boolean drivingMode) {
        this.mCapabilities.setDrivingMode(drivingMode);
        return this;
    }

    /**
     * Wraps the three longs and the flag in a new Geo on the metadata event, replacing any earlier
     * one.
     */
    public OnDeviceNluRequestBuilder setGeo(long latitude, long longitude, long accuracy, boolean locationDisabled) {
        this.mMetaEvent.setGeo(new Geo(latitude, longitude, accuracy, locationDisabled));
        return this;
    }

    public OnDeviceNluRequestBuilder setInputSourceType(int inputSourceType) {
        this.mMetaEvent.setInputSourceType(inputSourceType);
        return this;
    }

    public OnDeviceNluRequestBuilder setIs24HourFormat(boolean is24HourFormat) {
        this.mMetaEvent.setIs24HourFormat(is24HourFormat);
        return this;
    }

    public OnDeviceNluRequestBuilder setIsPrompt(boolean isPrompt) {
        this.mMetaEvent.setIsPrompt(isPrompt);
        return this;
    }

    public OnDeviceNluRequestBuilder setIsResultLock(boolean isResultLock) {
        this.mMetaEvent.setIsResultLock(isResultLock);
        return this;
    }

    /**
     * The language is not stored as a plain string: it goes into a new Can object on the metadata
     * event.
     */
    public OnDeviceNluRequestBuilder setLanguage(String language) {
        this.mMetaEvent.setCan(new Can(language));
        return this;
    }

    public OnDeviceNluRequestBuilder setListeningMode(int listeningMode) {
        this.mMetaEvent.setListeningMode(listeningMode);
        return this;
    }

    /**
     * Same handling as the device state: kept until build() and attached to the metadata event
     * only when non-null.
     */
    public OnDeviceNluRequestBuilder setMdeContext(MdeContext mdeContext) {
        this.mdeContext = mdeContext;
        return this;
    }

    public OnDeviceNluRequestBuilder setOauthCallbackUrl(String oauthCallbackUrl) {
        this.mMetaEvent.setOauthCallbackUrl(oauthCallbackUrl);
        return this;
    }

    public OnDeviceNluRequestBuilder setPreviousConversationId(String previousConversationId) {
        this.mMetaEvent.setPreviousConversationId(previousConversationId);
        return this;
    }

    public OnDeviceNluRequestBuilder setPreviousEnvironment(int previousEnvironment) {
        this.mMetaEvent.setPreviousEnvironment(previousEnvironment);
        return this;
    }

    public OnDeviceNluRequestBuilder setPreviousGoal(String previousGoal) {
        this.mMetaEvent.setPreviousGoal(previousGoal);
        return this;
    }

    public OnDeviceNluRequestBuilder setPriorRequestId(String priorRequestId) {
        this.mMetaEvent.setPriorRequestId(priorRequestId);
        return this;
    }

    public OnDeviceNluRequestBuilder setRampCode(String rampCode) {
        this.mMetaEvent.setRampcode(rampCode);
        return this;
    }

    public OnDeviceNluRequestBuilder setRequestId(String requestId) {
        this.mMetaEvent.setRequestId(requestId);
        return this;
    }

    public OnDeviceNluRequestBuilder setStoreCountry(String storeCountry) {
        this.mMetaEvent.setStoreCountry(storeCountry);
        return this;
    }

    public OnDeviceNluRequestBuilder setTimezone(String timezone) {
        this.mMetaEvent.setTimezone(timezone);
        return this;
    }

    /**
     * Kept until build(), where a non-null user context is set on the message rather than on the
     * metadata event.
     */
    public OnDeviceNluRequestBuilder setUserContext(UserContext userContext) {
        this.userContext = userContext;
        return this;
    }

    public OnDeviceNluRequestBuilder setVoiceMatched(boolean voiceMatched) {
        this.mCapabilities.setVoiceMatched(voiceMatched);
        return this;
    }

    public OnDeviceNluRequestBuilder setWaitForAppContext(boolean waitForAppContext) {
        this.mMetaEvent.setWaitForAppContext(waitForAppContext);
        return this;
    }

    /**
     * Each public constructor runs the private one first and then sets exactly one of the details,
     * intent or layout request on the metadata event.
     */
    public OnDeviceNluRequestBuilder(DetailsRequest detailsRequest) {
        this();
        this.mMetaEvent.setDetailsRequest(detailsRequest);
    }

    public OnDeviceNluRequestBuilder(IntentRequest intentRequest) {
        this();
        this.mMetaEvent.setIntentRequest(intentRequest);
    }

    public OnDeviceNluRequestBuilder(LayoutRequest layoutRequest) {
        this();
        this.mMetaEvent.setLayoutRequest(layoutRequest);
    }
}
