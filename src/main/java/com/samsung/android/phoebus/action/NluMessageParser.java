/*
 * Converts VivRequest content into on-device NLU messages: a FunctionResponse becomes a
 * FunctionCallResponse, and the stored metadata becomes an OnDeviceRequestMessage. The setters
 * only store state and getRequestMessage reads it, so setMetaData must come first, while
 * setAppContext and setUserContext are optional. getRequestMessage picks the request body from the
 * metadata type, and attachCommonData then copies the locale, device, capability and
 * client-feature fields onto the same builder.
 */
package com.samsung.android.phoebus.action;

import com.samsung.android.phoebus.action.request.OnDeviceNluRequestBuilder;
import com.samsung.android.phoebus.action.request.OnDeviceRequestMessage;
import com.samsung.android.phoebus.action.request.params.App;
import com.samsung.android.phoebus.action.request.params.DetailsRequest;
import com.samsung.android.phoebus.action.request.params.DeviceState;
import com.samsung.android.phoebus.action.request.params.IntentRequest;
import com.samsung.android.phoebus.action.request.params.LayoutRequest;
import com.samsung.android.phoebus.action.request.params.MdeContext;
import com.samsung.android.phoebus.action.response.FunctionCallResponse;
import com.samsung.android.phoebus.action.response.FunctionCallResponseBuilder;
import com.samsung.phoebus.utils.LogHelper;
import com.tellerix.protos.viv.FunctionFailure;
import com.tellerix.protos.viv.VivRequest;

import java.util.List;
import java.util.Optional;

public class NluMessageParser {
    private static final String TAG = "NluMessageParser";
    /**
     * Request state read by getRequestMessage; mMetaData is required, and the other two may stay
     * null.
     */
    private VivRequest.Metadata mMetaData;
    private VivRequest.AppContext mAppContext;
    private UserContext mUserContext;

    /**
     * Always sets the service call id; the FAILURE case copies the failure's numeric type, code
     * and message, while any other case, including an unset one, copies resultJson.
     */
    public FunctionCallResponse getFunctionCallResponse(VivRequest.FunctionResponse functionResponse) {
        FunctionCallResponseBuilder builder = new FunctionCallResponseBuilder();
        builder.setServiceCallId(functionResponse.getServiceCallId());
        if (VivRequest.FunctionResponse.TypeCase.FAILURE == functionResponse.getTypeCase()) {
            FunctionFailure functionFailure = functionResponse.getFailure();
            builder.setFailure(functionFailure.getTypeValue(), functionFailure.getCode(),functionFailure.getMessage());
        } else {
            builder.setResultJson(functionResponse.getResultJson());
        }
        return builder.build();
    }

    /**
     * Fills the shared fields onto the given builder and returns that same builder; mMetaData is
     * read without a null check, so it must be set.
     */
    private OnDeviceNluRequestBuilder attachCommonData(OnDeviceNluRequestBuilder builder) {
        // Each app entry becomes an App of its id and version, in list order; an empty list gives
        // an empty array.
        App[] apps = mMetaData.getCapabilities().getAppsList().stream().map(app -> new App(app.getAppId(), app.getAppVersion())).toArray(App[]::new);
        // Geo latitude, longitude and accuracy are cast to long, which drops the fraction (a
        // latitude of 37.9 is sent as 37); input source type goes as its enum number and listening
        // mode as its raw value.
        builder.setLanguage(mMetaData.getCan().getLanguage()) //
                .setConversationId(mMetaData.getConversationId())
                .setGeo((long) mMetaData.getGeo().getLatitude(), (long) mMetaData.getGeo().getLongitude(), (long) mMetaData.getGeo().getAccuracy(), mMetaData.getGeo().getLocationDisabled())
                .setWaitForAppContext(mMetaData.getWaitForAppContext())
                .setOauthCallbackUrl(mMetaData.getOauthCallbackUrl())
                .setPriorRequestId(String.valueOf(mMetaData.getPriorRequestId()))
                .setRequestId(String.valueOf(mMetaData.getRequestId()))
                .setTimezone(mMetaData.getTimezone())
                .setIs24HourFormat(mMetaData.getIs24HourFormat())
                .setApps(apps)
                .setAllowLock(mMetaData.getCapabilities().getAllowLocked())
                .setDeviceIsInHandsFreeMode(mMetaData.getCapabilities().getDeviceIsInHandsFreeMode())
                .setDeviceLocked(mMetaData.getCapabilities().getDeviceLocked())
                .setClientFeatures(mMetaData.getCapabilities().getClientFeatures().getCapsuleLockInSupported(),
                mMetaData.getCapabilities().getClientFeatures().getEnhancedCapsulePermissionsSupported(),
                mMetaData.getCapabilities().getClientFeatures().getMdeSupported(),
                mMetaData.getCapabilities().getClientFeatures().getIcpSupported(),
                mMetaData.getCapabilities().getClientFeatures().getResultCapsuleLockInSupported(),
                mMetaData.getCapabilities().getClientFeatures().getTtsForAppLaunchSupported(),
                mMetaData.getCapabilities().getClientFeatures().getHefVersion(),
                mMetaData.getCapabilities().getClientFeatures().getPerformanceAnalysisEnabled(),
                mMetaData.getCapabilities().getClientFeatures().getFlexibleViewEnabled())
                .setVoiceMatched(mMetaData.getCapabilities().getVoiceMatched())
                .setDeviceContext(mMetaData.getDeviceContext())
                .setRampCode(mMetaData.getRampcode())
                .setDeviceModel(mMetaData.getDeviceModel())
                .setStoreCountry(mMetaData.getStoreCountry())
                .setClientVersion(mMetaData.getClientVersion())
                .setCustomerServiceCode(mMetaData.getCustomerServiceCode())
                .setInputSourceType(mMetaData.getInputSourceType().getNumber())
                .setDeviceSubtype(mMetaData.getDeviceSubtype())
                .setListeningMode(mMetaData.getListeningModeValue());
        // MdeContext and DeviceState are wrapped from the metadata every time, unlike the app and
        // user context below.
        builder.setMdeContext(new MdeContext(mMetaData.getMdeContext()));
        builder.setDeviceState(new DeviceState(mMetaData.getDeviceState()));

        // App context is attached only if setAppContext was called with a non-null value, and
        // ActionExecutorImpl never calls it.
        Optional.ofNullable(mAppContext).ifPresent(ctx -> {
            builder.setAppContext(ctx.getAppId(), ctx.getAppVersion(), ctx.getCapsuleId(), ctx.getContextBlob());
        });
        Optional.ofNullable(mUserContext).ifPresent(usr -> builder.setUserContext(usr));
        return builder;
    }

    public OnDeviceRequestMessage getRequestMessage() {

        VivRequest.IntentRequest intentRequest;
        VivRequest.IntentRequest.IntentCase intentCase;
        VivRequest.LayoutRequest layoutRequest;
        OnDeviceNluRequestBuilder builder = null;

        // Each request type picks a different body; types without a case, and intent requests with
        // an unknown intent, leave builder null, so the method returns null.
        switch(mMetaData.getTypeCase()) {
            case ASYNCREQUEST:
                // An async request is sent as a SIXTREE intent built from its sixtree field.
                builder = new OnDeviceNluRequestBuilder(new IntentRequest(IntentRequest.TYPE.SIXTREE, mMetaData.getAsyncRequest().getSixtree()));
                builder = attachCommonData(builder);
                break;
            case INTENTREQUEST:
                intentRequest = mMetaData.getIntentRequest();
                intentCase = intentRequest.getIntentCase();
                LogHelper.info(TAG, "IntentRequest IntentCase :: " + intentCase);
                if (intentCase == null) {
                    break;
                }
                switch (intentCase) {
                    case NL:
                        builder = new OnDeviceNluRequestBuilder(new IntentRequest(IntentRequest.TYPE.NL, intentRequest.getNl()));
                        break;
                    case SIXTREE:
                        builder = new OnDeviceNluRequestBuilder(new IntentRequest(IntentRequest.TYPE.SIXTREE, intentRequest.getSixtree()));
                        break;
                    case ALIGNED:
                        builder = new OnDeviceNluRequestBuilder(new IntentRequest(IntentRequest.TYPE.ALIGNED, intentRequest.getAligned()));
                        break;
                    default:
                        LogHelper.error(TAG, "wrong intent type");
                        break;
                }
                // Common data is attached only when an intent body was built, so an unknown intent
                // type still ends in a null message.
                if (builder != null) {
                    builder = attachCommonData(builder);
                }
                break;
            case DETAILSREQUEST:
                String resultId = mMetaData.getDetailsRequest().getResultId();
                builder = new OnDeviceNluRequestBuilder(new DetailsRequest(resultId));
                builder = attachCommonData(builder);
                break;
            case LAYOUTREQUEST:
                layoutRequest = mMetaData.getLayoutRequest();
                // Layout ids keep their list order and are passed along with the mode string.
                List<String> layoutIds = layoutRequest.getLayoutIdsList();
                String layoutMode = layoutRequest.getMode();
                builder = new OnDeviceNluRequestBuilder(new LayoutRequest(layoutIds, layoutMode));
                builder = attachCommonData(builder);
                break;
            default:
                break;

        }

        // The builder is built only when a body was chosen; otherwise null is logged and returned.
        OnDeviceRequestMessage message = Optional.ofNullable(builder).map(OnDeviceNluRequestBuilder::build).orElse(null);
        LogHelper.debugSecure(TAG, "request nlu message : " + message);
        return message;
    }

    /**
     * The setters overwrite their field without validation, and the next getRequestMessage call
     * reads the new values.
     */
    public void setAppContext(VivRequest.AppContext appContext) {
        mAppContext = appContext;
    }

    public void setMetaData(VivRequest.Metadata metaData) {
        mMetaData = metaData;
    }

    public void setUserContext(UserContext usr) {
        mUserContext = usr;
    }

}
