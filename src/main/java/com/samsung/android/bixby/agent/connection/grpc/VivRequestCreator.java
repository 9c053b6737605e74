/*
 * Builds the protobuf messages the agent sends to the server: many kinds of VivRequest, plus
 * analytics, observations and MdeRequest messages. Most VivRequest kinds are handed to
 * VivRequestBuilderFactory along with the shared metadata creator, while ASR and MDE messages go
 * to their own helper creators. A single VivRequestUtil, built from the inherited geolocation
 * provider, is shared by every helper, so request IDs, revision data and geo positions all come
 * from one place. The class itself assembles only the geo-position, analytics, observations and
 * installed-apps messages, reading location, session and companion-app state at call time.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import android.location.Location;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.companion.CompanionApp;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.samsung.android.bixby.agent.session.Session;
import com.tellerix.protos.analytics.AnalyticsRequest;
import com.tellerix.protos.analytics.JSONEvent;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.observation.ObservationsRequest;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;

import java.util.List;
import java.util.TimeZone;

public final class VivRequestCreator extends BaseRequestCreator {
    /**
     * Shared by all three helper creators below; its request-ID counter is synchronized, so IDs
     * keep rising across every message kind built through this instance.
     */
    public final VivRequestUtil mVivRequestUtil;
    public final VivMetadataRequestCreator mVivMetadataRequestCreator;
    public final VivAsrRequestCreator mVivAsrRequestCreator;
    public final VivMdeRequestCreator mVivMdeRequestCreator;

    public VivRequestCreator(BaseRequestCreator creator) {
        // Must run first: it fills the inherited fields, such as geoLocationProvider and context,
        // that the helpers and the methods below read.
        super(creator);
        mVivRequestUtil = new VivRequestUtil(geoLocationProvider);
        // The metadata and MDE creators get this instance as well as the util, so they can reach
        // the inherited state; the ASR creator gets only the util.
        mVivMetadataRequestCreator = new VivMetadataRequestCreator(this, mVivRequestUtil);
        mVivAsrRequestCreator = new VivAsrRequestCreator(mVivRequestUtil);
        mVivMdeRequestCreator = new VivMdeRequestCreator(this, mVivRequestUtil);
    }

    public VivRequest createAppContextRequest(String appName,
                                              String schemaId,
                                              String jsonPayload,
                                              String sender) {
        return VivRequestBuilderFactory.createAppContextRequest(appName, schemaId, jsonPayload, sender);
    }

    public VivRequest createAppContextTimeoutRequest(String schemaId) {
        return VivRequestBuilderFactory.createAppContextTimeoutRequest(schemaId);
    }

    public VivRequest createIntentRequest(String appName,
                                          RequestType intentType,
                                          String intentPayload,
                                          VivRequestHelper.EOverloadHefMode woldy) {
        // Delegates with a timeSent of 0L for callers that have no send time.
        return createIntentRequest(appName, intentType, intentPayload, woldy, 0L);
	}

    public VivRequest createIntentRequest(String appName,
                                          RequestType intentType,
                                          String intentPayload,
                                          VivRequestHelper.EOverloadHefMode woldy,
                                          long timeSent) {
        return VivRequestBuilderFactory.createIntentRequest(mVivMetadataRequestCreator, appName, intentType,
                intentPayload, woldy, timeSent);
    }

    public VivRequest createVivRequest(VivRequest.IntentRequest intentRequest) {
        return VivRequestBuilderFactory.createVivRequest(mVivMetadataRequestCreator, intentRequest);
    }

    public VivRequest createAsyncVivRequest(String appName, VivRequestHelper.EOverloadHefMode woldy) {
        return VivRequestBuilderFactory.createAsyncVivRequest(mVivMetadataRequestCreator, appName, woldy);
    }

    public VivRequest createDetailsVivRequest(String cardId, String appName, Long timeSent) {
        return VivRequestBuilderFactory.createDetailsVivRequest(mVivMetadataRequestCreator, cardId, appName, timeSent);
    }

    public VivRequest createNlVivRequest(String text, RequestType intentType, String uiDom,
                                         boolean isLogging, Long timeSent, String appName) {
        return VivRequestBuilderFactory.createNlVivRequest(mVivMetadataRequestCreator, text, intentType, uiDom,
                isLogging, timeSent, appName);
    }

    public VivRequest createFunctionResponse(String revisionId, String functionName,
                                             FunctionFailure functionFailure) {
        return VivRequestBuilderFactory.createFunctionResponse(revisionId, functionName, functionFailure);
    }

    public VivRequest createDecisionVivRequest(String dialogArtifactType) {
        return VivRequestBuilderFactory.createDecisionVivRequest(mVivMetadataRequestCreator, dialogArtifactType);
    }

    public VivRequest createRefreshVivRequest(String hint, String appName) {
        return VivRequestBuilderFactory.createRefreshVivRequest(mVivMetadataRequestCreator, hint, appName);
    }

    public VivRequest createAutoCompleteVivRequest(String schemaId, String requestId) {
        return VivRequestBuilderFactory.createAutoCompleteVivRequest(mVivMetadataRequestCreator,
                schemaId, requestId);
    }

    public VivRequest createRendererLayoutVivRequest(String rendererId, List<String> layoutIds){
        return VivRequestBuilderFactory.createRendererLayoutVivRequest(mVivMetadataRequestCreator,
                rendererId, layoutIds);
    }

    public VivRequest createAbortCapsuleExecutionVivRequest(String schemaId) {
        return VivRequestBuilderFactory.createAbortCapsuleExecutionVivRequest(schemaId);
    }

    /**
     * The metadata creator is passed on each call because the ASR creator was built with the util
     * only.
     */
    public VivRequest createAsrVivRequest(String asrRequestId, boolean isLogging, Bundle data) {
        return mVivAsrRequestCreator.createAsrVivRequest(mVivMetadataRequestCreator, asrRequestId, isLogging, data);
    }

    /**
     * Returns a request holding only a geo-position event, read at call time; without location
     * permission it still succeeds, carrying a position with no coordinates.
     */
    public VivRequest createGeoPostionVivRequest() {
        final VivRequest.Builder vivRequest = VivRequest.newBuilder();
        vivRequest.setGeoPositionEvent(mVivRequestUtil.getCurrentUserGeo());
        return vivRequest.build();
    }

    public VivRequest createSpeechEndVivRequest(boolean isRecogFinished,
                                                String correctChannelId){
        return mVivAsrRequestCreator.createSpeechEndVivRequest(isRecogFinished, correctChannelId);
    }

    public AnalyticsRequest createAnalyticsRequest(String eventData) {
        Log.CoreSvc.i("VivRequestCreator", "createAnalyticsRequest");
        final AnalyticsRequest.Builder analyticsRequestBuilder = AnalyticsRequest.newBuilder();
        final JSONEvent.Builder jsonEventBuilder = JSONEvent.newBuilder();
        // The event data string is passed through unchanged; nothing here parses or validates it.
        jsonEventBuilder.setData(eventData);
        analyticsRequestBuilder.setJSONEvent(jsonEventBuilder.build());
        // The client version is looked up from the inherited context on every call.
        analyticsRequestBuilder.setClientVersion(AuthHelper.getAppVersion(context));
        return analyticsRequestBuilder.build();
    }

    /**
     * Builds its metadata inline rather than through the metadata creator: the revision
     * descriptor, the conversation ID from the Session singleton, a fresh request ID, the time
     * zone and a geo position.
     */
    public ObservationsRequest createObservationsRequest(List<String> observations) {
        Log.CoreSvc.i("VivRequestCreator", "createObservationsRequest");
        final ObservationsRequest.Builder obRequestBuilder = ObservationsRequest.newBuilder();

        final ObservationsRequest.Metadata.Builder metaBuilder = ObservationsRequest.Metadata.newBuilder();
        metaBuilder.setCan(mVivRequestUtil.getCurrentCan(context));
        metaBuilder.setConversationId(Session.getInstance().getConversationId());
        // Each call draws a new ID from the shared counter, so two observation requests built in
        // the same millisecond still get distinct IDs.
        metaBuilder.setRequestId(mVivRequestUtil.generateNewRequestId());
        metaBuilder.setTimezone(TimeZone.getDefault().getID());

        Location geoLocation = null;
        boolean locationDisabled = false;
        // Same steps as VivRequestUtil.getCurrentUserGeo, but through the inherited provider; if
        // isLocationEnabled throws after a location was read, the catch drops that location too.
        try {
            geoLocation = geoLocationProvider.getCurrentLocation();
            locationDisabled = !geoLocationProvider.isLocationEnabled();
        } catch (SecurityException e) {
            Log.CoreSvc.w("VivRequestCreator", "No location permission!", e);
            // A missing permission gives no coordinates and a false disabled flag, not a disabled
            // one.
            geoLocation = null;
            locationDisabled = false;
        }
        metaBuilder.setGeo(mVivRequestUtil.createGeoData(geoLocation, locationDisabled));

        // A null list still yields a request with metadata and no observations; an empty list does
        // the same without the warning.
        if(observations != null) {
            obRequestBuilder.addAllObservations(observations);
        } else {
            Log.CoreSvc.w("VivRequestCreator", "No observations");
        }

        obRequestBuilder.setMetadata(metaBuilder.build());
        return obRequestBuilder.build();
    }

    public MdeRequest createMdeUnlinkRequest(){
        return mVivMdeRequestCreator.createMdeUnlinkRequest();
    }

    public MdeRequest createMdeMicOpenRequest(){
        return mVivMdeRequestCreator.createMdeMicOpenRequest();
    }

    public MdeRequest createMdeMicClosedRequest(){
        return mVivMdeRequestCreator.createMdeMicClosedRequest();
    }

    public MdeRequest createMdeUserBackNavigationRequest(long timeStamp) {
        return mVivMdeRequestCreator.createMdeUserBackNavigationRequest(timeStamp);
    }

    public MdeRequest createTimeoutResetRequest(long milliseconds) {
        return mVivMdeRequestCreator.createMdeTimeoutReset(milliseconds);
    }

    public VivRequest createCompanionAppListVivRequest() {
        Log.CoreSvc.i("VivRequestCreator", "createCompanionAppListVivRequest");
        final VivRequest.InstalledApps.Builder updateInstalledAppsEventBuilder = VivRequest.InstalledApps.newBuilder();

        // The refresh runs before the read, so the list read next is the refreshed one.
        companionAppsProvider.refreshedCompanionAppList();

        final List<CompanionApp> companionAppList = companionAppsProvider.getCompanionAppList();
        // A null or empty list still produces an InstalledApps event, just with no apps; a list of
        // two apps gives two App entries in list order.
        if (companionAppList != null && companionAppList.size() > 0) {
            for (CompanionApp app : companionAppList) {
                final VivRequest.App.Builder appBuilder = VivRequest.App.newBuilder();
                appBuilder.setAppId(app.appId);
                appBuilder.setAppVersion(app.appVersion);
                updateInstalledAppsEventBuilder.addApps(appBuilder.build());
            }
        }
        final VivRequest.Builder vivRequestBuilder = VivRequest.newBuilder();
        vivRequestBuilder.setUpdateInstalledAppsEvent(updateInstalledAppsEventBuilder);

        return vivRequestBuilder.build();
    }
}
