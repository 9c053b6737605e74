/*
 * Fills a VivRequest.Metadata builder that request payloads are attached to. createMetadata stamps
 * the conversation, CAN, request ID, locale, device and account details, TTS parameters and
 * rampcode. It gets the capabilities from createCapabilities and the execution context from
 * createExecutionContext, and it resolves the prior request ID from the request type. It sets the
 * device context through checkAndSetFakeTime. It returns the unbuilt builder, so a caller can add
 * one request payload before wrapping it. createCapabilities also changes shared state: it clears
 * the DeviceCapabilities audio-player flag after reading it.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.companion.CompanionApp;
import com.samsung.android.bixby.agent.connection.data.RequestType;
import com.samsung.android.bixby.agent.device.DeviceCapabilities;
import com.samsung.android.bixby.agent.device.DeviceContextManager;
import com.samsung.android.bixby.agent.helpers.DeviceHelper;
import com.samsung.android.bixby.agent.helpers.VivRequestHelper;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.session.Session;
import com.tellerix.protos.shared.GeoPosition;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivRequest.App;
import com.tellerix.protos.viv.VivRequest.Capabilities;
import com.tellerix.protos.viv.VivRequest.ExecutionContext.DeveloperParams;

import java.util.List;
import java.util.TimeZone;

public class VivMetadataRequestCreator extends BaseRequestCreator {
    private static final String TAG = "VivMetadataRequestCreator";

    /**
     * Source of the CAN, request IDs and user geo position used in createMetadata.
     */
    public final VivRequestUtil mVivRequestUtil;

    public VivMetadataRequestCreator(BaseRequestCreator baseRequestCreator, VivRequestUtil vivRequestUtil) {
        super(baseRequestCreator);
        mVivRequestUtil = vivRequestUtil;
    }

    public VivRequest.Metadata.Builder createMetadata(String conversationId,
                                                      VivRequestHelper.EOverloadHefMode hefMode,
                                                      RequestType requestType,
                                                      String capsuleContext,
                                                      boolean checkRequestIdOfProjectionMode) {
        // Passes requestId 0, so a new ID is generated, and priorRequestId 0. That 0 is kept only
        // for BACKGROUND and ATTACH_EXECUTION, which then leave the prior ID unset. Every other
        // type looks the prior ID up.
        return createMetadata(0, conversationId, hefMode, requestType, capsuleContext, 0, checkRequestIdOfProjectionMode);
    }

    public VivRequest.Metadata.Builder createMetadata(long requestId,
                                                      String conversationId,
                                                      VivRequestHelper.EOverloadHefMode hefMode,
                                                      RequestType requestType,
                                                      String capsuleContext,
                                                      long priorRequestId,
                                                      boolean checkRequestIdOfProjectionMode) {
        Log.CoreSvc.i(TAG, "conversation id = " + conversationId);

        VivRequest.Metadata.Builder metadataBuilder = VivRequest.Metadata.newBuilder();
        // A null conversationId falls back to the Session's current conversation. An empty string
        // is not null, so it is kept as given.
        metadataBuilder.setConversationId(conversationId == null ? Session.getInstance().getConversationId() : conversationId);
        metadataBuilder.setCan(mVivRequestUtil.getCurrentCan(context));
        // Zero means "generate one". Any nonzero ID from the caller is kept as is.
        if (requestId == 0) {
            requestId = mVivRequestUtil.generateNewRequestId();
        }
        metadataBuilder.setRequestId(requestId);
        metadataBuilder.setTimezone(TimeZone.getDefault().getID());
        // Callers that need this flag override it after this method returns, as createNlVivRequest
        // does.
        metadataBuilder.setWaitForAppContext(false);  // default: false - Can be overloaded for some cases
        metadataBuilder.setOauthCallbackUrl("/auth/external/cb");
        metadataBuilder.setDeviceModel(DeviceHelper.getModel());

        // customerServiceCode
        String customerServiceCode = DeviceInfoUtils.getSalesCode();
        // Calls length() directly, so this step expects a non-null sales code. An empty code
        // leaves the field unset.
        if (customerServiceCode.length() > 0) {
            metadataBuilder.setCustomerServiceCode(customerServiceCode);
        }

        // storeCountry
        String agreedCountryCode = informationProvider.getAgreedCountryCode();
        // The store country comes from the agreed country code. If that code is null or empty, the
        // field stays unset and only a warning is logged.
        if (!TextUtils.isEmpty(agreedCountryCode)) {
            metadataBuilder.setStoreCountry(agreedCountryCode);
        } else {
            Log.CoreSvc.w(TAG, "No store country!");
        }

        // Metadata capabilities
        metadataBuilder.setCapabilities(createCapabilities(context, hefMode, checkRequestIdOfProjectionMode));

        String versionName = AuthHelper.getAppVersion(context);
        Log.CoreSvc.v(TAG, "Version: " + versionName);
        metadataBuilder.setClientVersion(versionName);

        // TTS parameters are attached only when the provider has some. Otherwise the field stays
        // unset.
        VivRequest.TtsParams ttsParams = ttsParamProvider.getCurrentTtsParams();
        if (ttsParams != null) {
            metadataBuilder.setTts(ttsParams);
        }

        String rampcode = bixbyConfigPreferences.getRampCode();
        // Only an exactly empty stored rampcode is replaced by "mobile". Any other stored value is
        // sent unchanged.
        if ("".equals(rampcode)) {
            metadataBuilder.setRampcode("mobile");
        } else {
            metadataBuilder.setRampcode(rampcode);
        }

        // ExecutionContext
        VivRequest.ExecutionContext executionContext = null;
        // A non-null capsuleContext always wins, even when it is empty. For example, "" makes
        // createExecutionContext return null, which leaves no execution context and logs the
        // warning below. Only null falls back to the current capsule ID.
        if (capsuleContext != null) {
            executionContext = createExecutionContext(capsuleContext);
        } else { // capsuleContext is null
            String currentCapsuleId = informationProvider.getCurrentCapsuleId();
            if (!TextUtils.isEmpty(currentCapsuleId)) {
                executionContext = createExecutionContext(currentCapsuleId);
            }
        }
        if (executionContext != null) {
            metadataBuilder.setExecutionContext(executionContext);
        } else {
            Log.CoreSvc.w(TAG, "capsuleContext is " + capsuleContext + ", but ExecutionContext cannot be created");
        }

        // PriorRequestId
        if (requestType != RequestType.BACKGROUND && requestType != RequestType.ATTACH_EXECUTION) {
            priorRequestId = informationProvider.getPriorRequestId(requestType);
        }
        // Only positive IDs are sent. A value of 0 or below leaves the field unset and is logged
        // as a warning.
        if (priorRequestId > 0) {
            metadataBuilder.setPriorRequestId(priorRequestId);
        } else {
            Log.CoreSvc.w(TAG, "No prior request ID");
        }

        // MdeContext
        metadataBuilder.setMdeContext(VivRequest.MdeContext.newBuilder());

        // deviceSubtype
        metadataBuilder.setDeviceSubtype(DeviceInfoUtils.getDeviceSubtype());

        // 24 hour format
        metadataBuilder.setIs24HourFormat(DateFormat.is24HourFormat(context));

        GeoPosition geo = mVivRequestUtil.getCurrentUserGeo();
        metadataBuilder.setGeo(geo);

        // set fake time for debugging...
        checkAndSetFakeTime(metadataBuilder, bixbyConfigPreferences, context);

        return metadataBuilder;
    }

    /**
     * Both branches build the device context JSON with the same arguments except the second and
     * third. The fake-time branch passes true with the stored timestamp. The normal branch passes
     * false with null.
     */
    public final void checkAndSetFakeTime(VivRequest.Metadata.Builder metadataBuilder, BixbyConfigPreferences prefs, Context context) {
        // set fake time for debugging...
        if (prefs.isFakeTimeEnabled()) {
            String fakeTimeStamp = prefs.getFakeTime();
            Log.CoreSvc.d(TAG, "Set fake time for debug : " + fakeTimeStamp);
            metadataBuilder.setDeviceContext(DeviceContextManager.getDeviceContextJson(context, true, fakeTimeStamp, false, false, null, null, false));
        } else {
            // DeviceContext
            metadataBuilder.setDeviceContext(DeviceContextManager.getDeviceContextJson(context, false, null, false, false, null, null, false));
        }
    }

    public final VivRequest.Capabilities createCapabilities(Context context,
                                                       VivRequestHelper.EOverloadHefMode hefMode,
                                                       boolean checkRequestIdOfProjectionMode) {
        Log.CoreSvc.i(TAG, "createCapabilities");

        Capabilities.Builder capabilitiesBuilder = Capabilities.newBuilder();

        // Companion apps are listed only when the projection-mode flag is false. A null or empty
        // list adds no apps.
        if (!checkRequestIdOfProjectionMode) {
            // Add the current list of companion apps to the capabilities
            List<CompanionApp> companionApps = companionAppsProvider.getCompanionAppList();
            if (companionApps != null && companionApps.size() > 0) {
                for (CompanionApp a : companionApps) {
                    App.Builder appBuilder = App.newBuilder();
                    appBuilder.setAppId(a.appId);
                    appBuilder.setAppVersion(a.appVersion);
                    App app = appBuilder.build();
                    capabilitiesBuilder.addApps(app);
                }
            }
        }

        boolean deviceIsLocked = DeviceInfoUtils.isDeviceLocked(context);
        boolean allowLocked = DeviceCapabilities.getInstance().getAllowLocked();
        Log.CoreSvc.v(TAG, "is locked? : " + deviceIsLocked + ", is allowLocked? : " + allowLocked);
        LogCoreProd.d("[CES][Request]", "is locked? : " + deviceIsLocked + ", is allowLocked? : " + allowLocked);

        // Requests from the Bixby audio player are reported as not locked
        boolean isRequestFromBixbyAudioPlayer = DeviceCapabilities.getInstance().isRequestFromBixbyAudioPlayer();
        // A request from the Bixby audio player is reported as unlocked. The flag is reset
        // immediately, so it applies to this one capabilities build only. The next call reports
        // the real lock state unless the flag is set again.
        if (isRequestFromBixbyAudioPlayer) {
            Log.CoreSvc.i(TAG, "isRequestFromBixbyAudioPlayer, so deviceIsLocked is set to false");
            deviceIsLocked = false;
            DeviceCapabilities.getInstance().setRequestFromBixbyAudioPlayer(false);
        }

        // SET_ON and SET_OFF force the hands-free flag. KEEP_SYSTEM, and any other value, copies
        // the current system setting from DeviceCapabilities.
        switch (hefMode) {
            case SET_ON:
                capabilitiesBuilder.setDeviceIsInHandsFreeMode(true);
                break;
            case SET_OFF:
                capabilitiesBuilder.setDeviceIsInHandsFreeMode(false);
                break;
            case KEEP_SYSTEM:
            default:
                capabilitiesBuilder.setDeviceIsInHandsFreeMode(DeviceCapabilities.getInstance().isHandsFreeModeOn());
                break;
        }

        capabilitiesBuilder.setDeviceLocked(deviceIsLocked);
        capabilitiesBuilder.setAllowLocked(DeviceCapabilities.getInstance().getAllowLocked());

        // All client-feature flags are fixed here except MDE support. That one follows the debug
        // MDE preference.
        Capabilities.ClientFeatures.Builder clientFeatures = Capabilities.ClientFeatures.newBuilder();
        clientFeatures.setCapsuleLockInSupported(false);
        clientFeatures.setResultCapsuleLockInSupported(false);
        clientFeatures.setEnhancedCapsulePermissionsSupported(true);
        clientFeatures.setMdeSupported(bixbyConfigPreferences.isDebugMdeFeature());
        clientFeatures.setIcpSupported(false);
        clientFeatures.setTtsForAppLaunchSupported(true);

        capabilitiesBuilder.setClientFeatures(clientFeatures);
        return capabilitiesBuilder.build();
    }

    /**
     * Returns null when capsuleContext is null or empty. Callers have to handle null, as
     * createMetadata does before setting the field.
     */
    public final VivRequest.ExecutionContext createExecutionContext(String capsuleContext) {
        VivRequest.ExecutionContext builtExecutionContext = null;

        if (!TextUtils.isEmpty(capsuleContext)) {
            VivRequest.ExecutionContext.Builder executionContext = VivRequest.ExecutionContext.newBuilder();
            executionContext.setCapsuleContext(capsuleContext);
            DeveloperParams.Builder developerParams = DeveloperParams.newBuilder();
            // Attaches an empty DeveloperParams, so the execution context always carries that
            // field once it is created.
            executionContext.setDeveloperParams(developerParams.build());
            builtExecutionContext = executionContext.build();
        } else {
            Log.CoreSvc.w(TAG, "Capsule context is null");
        }

        return builtExecutionContext;
    }
}
