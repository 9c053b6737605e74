/*
 * Turns an ErrorEvent from the conversation UI into a Bundle with a localized message and a
 * numeric error code, or into null when nothing is to be shown. handleOnError maps each BixbyError
 * to a string resource, and for CES errors hands the payload string to handleCesError, which
 * parses it through toVivErrorCode and maps the resulting VivErrorCode instead. Some cases act
 * directly rather than build a bundle: they show a toast or apply a reset result, then hide the
 * conversation view. Either path finishes through makeBundle after adjusting the resource locale,
 * and a debug preference can add a raw toast before any mapping.
 */
package com.samsung.android.bixby.agent.mainui.view.message;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.exception.NetworkBlockedException;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.ErrorEvent;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowHelper;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreference;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.tellerix.protos.status.VivErrorCode;

public class ErrorCaseHandler {
    private static final String TAG = "ErrorCaseHandler";

    /**
     * Used for resources, the default shared preferences, toasts and hiding the conversation view.
     */
    public Context mContext;

    public ErrorCaseHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The returned bundle carries the message and code; a null return means this error produces no
     * message bundle.
     */
    public Bundle handleOnError(ErrorEvent errorEvent) {
        Log.MainUi.i(TAG, "handleOnError :: message : " +
                errorEvent.getMessage() + ", errorCode : " +
                errorEvent.getBixbyError() + ", CES error code : " +
                errorEvent.getCesErrorCode() + "\n" +
                errorEvent.getExceptionMessage());
        // Runs before any mapping, so the debug toast appears even for errors that later return
        // null.
        showErrorToastIfRequired(errorEvent);

        // An absent BixbyError is treated as UNKNOWN, which reaches the default branch and keeps
        // the unknown_error text.
        BixbyError bixbyError = errorEvent.getBixbyError().orElse(BixbyError.UNKNOWN);
        String message;
        // Defaults that each case may override: keyId picks the string and keyCode is the code
        // stored in the bundle.
        int keyId = R.string.unknown_error;
        int keyCode = bixbyError.getErrorCode();
        switch (bixbyError) {
            case AUDIO_FAILURE:
            case ASR_FAILURE:
            case TTS_FAILURE:
                int error = VivGrpcHelper.getVivErrorCode(errorEvent.getCesErrorCode());
                Log.MainUi.d(TAG, "error (" + error + "), errorCode : " + keyCode);
                // Empty transcriptions and unknown failures are suppressed: an analytics screen
                // event is sent and null is returned instead of a message.
                if (error == VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT.getNumber()
                        || error == VivErrorCode.UNKNOWN_FAILURE.getNumber()) {
                    Log.MainUi.d(TAG, "Not show error: " + bixbyError);
                    SamsungAnalyticsUILog.sendScreenEventLog("220", "2204");
                    return null;
                } else if (error == VivErrorCode.ASR_AUDIO_TOO_NOISY.getNumber()) {
                    keyId = R.string.audio_too_noisy_error;
                    // The bundle then carries the Viv number rather than the BixbyError code,
                    // unlike every other case.
                    keyCode = error;
                } else {
                    keyId = R.string.internal_server_error;
                }
                break;
            case APP_LAUNCH_DISABLED_APP:
                keyId = R.string.app_launch_disabled_app;
                break;
            case GRPC_FAILURE:
            case CAPSULE_EXECUTION_ERROR:
            case CLIENT_ASR_TIMEOUT:
            case CLIENT_CAPSULE_TIMEOUT:
            case CLIENT_CONNECTION_TIMEOUT:
                keyId = R.string.server_error;
                break;
            case BT_DISCONNECTED:
                keyId = R.string.bt_disconnected_error;
                break;
            case NO_NETWORK_ON_SPEECH_START:
            case NO_NETWORK_RENDERER_UPDATE:
                keyId = R.string.error_message_network_error;
                break;
            case ACTION_URI_NOT_SUPPORTED:
                keyId = R.string.service_unavailable_error;
                break;
            case EDGE_CASE_ERROR:
                // Shows the event's own message as-is through the application context, then closes
                // the conversation view without a bundle.
                Toast.makeText(mContext.getApplicationContext(), errorEvent.getMessage(), Toast.LENGTH_LONG).show();
                Utils.hideConversationView(mContext);
                return null;
            case RECORDING_FAILED:
            case AUDIO_FOCUS_LOSS:
            case GRPC_TRANSIENT_FAILURE:
                keyId = R.string.recording_failed_error;
                break;
            case RENDERER_PROCESS_GONE:
                keyId = R.string.renderer_process_gone;
                break;
            case CES_ERROR:
                // The CES payload decides both message and code, and a missing ConversationWindow
                // can still yield null there.
                return handleCesError(errorEvent.getCesErrorCode());
            case ENDPOINT_UNAVAILABLE:
                keyId = R.string.service_unavailable_error;
                break;
            case LOCATION_FAILURE:
                keyId = R.string.location_failure_error;
                break;
            case BACKGROUND_NETWORK_BLOCKED:
                keyId = R.string.background_network_blocked;
                break;
            case RENDERER_SSL_ERROR:
            case RENDERER_WEB_RESOURCE_ERROR:
                // Renderer SSL and web resource errors are only logged and never reach the user.
                Log.MainUi.d(TAG, "handleOnError, Skip:  " + errorEvent.getMessage() + ", " + bixbyError);
                return null;
            default:
                Log.MainUi.i(TAG, "handleOnError :: default error dialog for (" + bixbyError + ")");
                break;
        }
        // Must run before the getString calls below so the strings are read from the adjusted
        // resources.
        CommonUtils.applyBixbyLocaleToResources(mContext.getResources());
        // Only a NetworkBlockedException supplies the format argument; any other throwable with
        // this error falls to the plain getString branch.
        if (bixbyError == BixbyError.BACKGROUND_NETWORK_BLOCKED
                && errorEvent.getThrowable() instanceof NetworkBlockedException) {
            String saClientName = ((NetworkBlockedException) errorEvent.getThrowable()).getSaClientName();
            message = mContext.getString(keyId, saClientName);
        } else if (bixbyError == BixbyError.APP_LAUNCH_DISABLED_APP) {
            // The disabled-app string is a format pattern that receives the event message as its
            // argument.
            message = String.format(mContext.getString(keyId), errorEvent.getMessage());
        } else {
            message = mContext.getString(keyId);
        }
        return makeBundle(keyCode, message);
    }

    /**
     * The same text goes under two keys, key_message and cover_message, so either consumer can
     * read it.
     */
    public final Bundle makeBundle(int errorCode, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("key_message", errorMessage);
        bundle.putString("cover_message", errorMessage);
        bundle.putInt("key_error_code", errorCode);
        return bundle;
    }

    /**
     * The debug_error_toast preference defaults to false, so the toast appears only when it has
     * been explicitly enabled.
     */
    public final void showErrorToastIfRequired(ErrorEvent error) {
        boolean showErrorToast = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean(mContext.getString(com.samsung.android.bixby.agent.R.string.debug_error_toast), false);
        if (showErrorToast) {
            String errMessage = "ConversationView, " + error.getMessage()
                    + "\n" + error.getExceptionMessage();
            Toast.makeText(mContext.getApplicationContext(), errMessage, Toast.LENGTH_LONG).show();
        }
    }

    public final Bundle handleCesError(String cesErrorPayload) {
        Log.MainUi.i(TAG, "handleCesError: " + cesErrorPayload);
        // Codes not listed in the switch keep unknown_error but still report their own Viv number.
        int keyId = R.string.unknown_error;
        VivErrorCode vivErrorCode = toVivErrorCode(cesErrorPayload);

        switch (vivErrorCode) {
            case GRPC_METADATA_VALIDATION_FAIL: {
                OnDeviceTestingPreference odtPref = new OnDeviceTestingPreference(mContext);
                if (odtPref.isOnDeviceTestingEnabled() && TextUtils.isEmpty(odtPref.getRevisionId())) {
                    keyId = R.string.not_input_revision_id_error;
                    break;
                }
                // Otherwise treated as a server error
            }
            case ASR_FAIL:
            case ASR_TIMEOUT:
            case TTS_FAIL:
            case TTS_VALIDATION_FAIL:
            case TTS_TIMEOUT:
            case BOS_PLATFORM_ERROR:
            case BOS_PLATFORM_FUNC_RESPONSE_FAIL:
            case BOS_PLATFORM_VALIDATION_FAIL:
            case BOS_PLATFORM_TIMEOUT:
                keyId = R.string.server_error;
                break;
            case AUTH_SERVICE_ID_BLOCKED:
                // The three auth cases apply a reset result and close the view; they return before
                // the window check, so they run even when no conversation window is shown.
                ResetHelper.applyResetResult("API.BXB_1014.403");
                Utils.hideConversationView(mContext);
                return null;
            case AUTH_ACCOUNT_LOCKED_PENDING_DATA_CLEAR:
                ResetHelper.applyResetResult("API.BXB_1015.403");
                Utils.hideConversationView(mContext);
                return null;
            case AUTH_DEVICE_NOT_LINKED:
                ResetHelper.applyResetResult("API.BXB_1016.403");
                Utils.hideConversationView(mContext);
                return null;
            case CAN_REVISION_EXECUTION_NOT_AUTHORIZED:
                keyId = R.string.not_authorized_error;
                break;
            case CAN_REVISION_ID_INVALID:
                keyId = R.string.invalid_revision_id_error;
                break;
            case CAPSULE_DOES_NOT_EXIST:
                keyId = R.string.capsule_is_not_registered;
                break;
            case ORG_DOES_NOT_EXIST:
                keyId = R.string.organization_does_not_exist;
                break;
            case ORG_USER_NOT_MEMBER:
                keyId = R.string.user_is_not_a_member_of_the_capsule_organization;
                break;
            case DEV_CENTER_API_FAIL:
                keyId = R.string.dev_center_api_failure;
                break;
        }
        // Message-producing cases are dropped when no ConversationWindow is shown, so no bundle is
        // built without a place to display it.
        if (!isWindowPresent()) {
            Log.MainUi.e(TAG, "There is no window to show the error: " + cesErrorPayload);
            return null;
        }
        CommonUtils.applyBixbyLocaleToResources(mContext.getResources());
        // The code stored is the parsed Viv number, for example 0-based enum numbers pass through
        // unchanged rather than a BixbyError code.
        return makeBundle(vivErrorCode.getNumber(), mContext.getString(keyId));
    }

    /**
     * Never returns null: for example, "abc" or a null payload makes parseInt throw and leaves
     * UNKNOWN_FAILURE, and a number with no matching constant makes forNumber return null, which
     * is replaced by UNKNOWN_FAILURE.
     */
    public final VivErrorCode toVivErrorCode(String cesErrorPayload) {
        VivErrorCode vivErrorCode = VivErrorCode.UNKNOWN_FAILURE;
        try {
            int code = Integer.parseInt(cesErrorPayload);
            vivErrorCode = VivErrorCode.forNumber(code);
            if (vivErrorCode == null) {
                vivErrorCode = VivErrorCode.UNKNOWN_FAILURE;
            }
        } catch (NumberFormatException e) {
            // The parse failure is only logged; the caller still gets UNKNOWN_FAILURE and maps it
            // like any other code.
            Log.MainUi.e(TAG, e.getMessage());
        }
        return vivErrorCode;
    }

    /**
     * Checks only for the ConversationWindow class, not for any other Bixby window.
     */
    public final boolean isWindowPresent() {
        return BixbyWindowHelper.isBixbyWindowShown(ConversationWindow.class);
    }
}
