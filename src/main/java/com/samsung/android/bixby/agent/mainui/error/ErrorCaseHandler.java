/*
 * Turns an ErrorEvent into the argument bundle for ErrorMessageView, or into null when no error
 * screen should appear. handleOnError switches on the event's ErrorCode to pick a string resource.
 * It refines the audio, TTS and ASR failures by the CES code and passes CES_ERROR entirely to
 * mapCesError, which maps the server's numeric code through parseErrorCode. Some cases act instead
 * of returning a message: they apply a reset result through ResetHelper, show a toast or hide the
 * conversation view. The Bixby locale is applied to the resources before each message string is
 * resolved.
 */
package com.samsung.android.bixby.agent.mainui.error;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation.data.ErrorEvent;
import com.samsung.android.bixby.agent.exception.NetworkBlockedException;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingPreferences;
import com.tellerix.protos.status.VivErrorCode;

public class ErrorCaseHandler {
    /**
     * Used for resources, preferences, toasts and hiding the conversation view.
     */
    private final Context context;

    public ErrorCaseHandler(Context context) {
        this.context = context;
    }

    /**
     * Maps a CES error code string to a message bundle. Unparseable or unknown codes become
     * UNKNOWN_FAILURE and show the unknown-error string; for example "abc" fails parsing and falls
     * to the default branch.
     */
    private Bundle mapCesError(String cesErrorCode) {
        LogModule.MainUi.info("ErrorCaseHandler", "handleCesError: " + cesErrorCode);
        int resourceId = MainUiStrings.unknown_error;
        VivErrorCode errorCode = parseErrorCode(cesErrorCode);

        switch (errorCode) {
            // These three cases apply a reset result and hide the conversation view, then return
            // null so no error screen follows.
            case AUTH_SERVICE_ID_BLOCKED:
                ResetHelper.applyResetResult("API.BXB_1014.403");

                MainUiUtils.hideConversationView(context, true);
                return null;
            case AUTH_ACCOUNT_LOCKED_PENDING_DATA_CLEAR:
                ResetHelper.applyResetResult("API.BXB_1015.403");

                MainUiUtils.hideConversationView(context, true);
                return null;
            case AUTH_DEVICE_NOT_LINKED:
                ResetHelper.applyResetResult("API.BXB_1016.403");

                MainUiUtils.hideConversationView(context, true);
                return null;
            case TTS_VALIDATION_FAIL:
            case TTS_FAIL:
            case TTS_TIMEOUT:
            case BOS_PLATFORM_FUNC_RESPONSE_FAIL:
            case BOS_PLATFORM_VALIDATION_FAIL:
            case ASR_FAIL:
            case BOS_PLATFORM_ERROR:
            case ASR_TIMEOUT:
            case BOS_PLATFORM_TIMEOUT:
                resourceId = MainUiStrings.server_error;
                break;
            case GRPC_METADATA_VALIDATION_FAIL:
                OnDeviceTestingPreferences preference = new OnDeviceTestingPreferences(context);
                // The revision-id message appears only when on-device testing is enabled and no
                // revision id is set; otherwise the user sees a plain server error.
                resourceId = preference.isEnabled() && TextUtils.isEmpty(preference.getRevisionId())
                        ? MainUiStrings.not_input_revision_id_error : MainUiStrings.server_error;
                break;
            case CAN_REVISION_EXECUTION_NOT_AUTHORIZED:
                resourceId = MainUiStrings.not_authorized_error;
                break;
            case CAN_REVISION_ID_INVALID:
                resourceId = MainUiStrings.invalid_revision_id_error;
                break;
            case ORG_DOES_NOT_EXIST:
                resourceId = MainUiStrings.organization_does_not_exist;
                break;
            case ORG_USER_NOT_MEMBER:
                resourceId = MainUiStrings.user_is_not_a_member_of_the_capsule_organization;
                break;
            case CAPSULE_DOES_NOT_EXIST:
                resourceId = MainUiStrings.capsule_is_not_registered;
                break;
            case DEV_CENTER_API_FAIL:
                resourceId = MainUiStrings.dev_center_api_failure;
                break;
            default:
                break;
        }

        // This check comes after the switch, so the reset cases above run even without a window;
        // when no conversation window is shown, nothing is returned.
        if (!hasConversationWindow()) {
            LogModule.MainUi.error("ErrorCaseHandler", "There is no window to show the error: " + cesErrorCode);
            return null;
        }

        CommonUtils.applyBixbyLocaleToResources(context.getResources());
        // The code stored in the bundle is the VivErrorCode number, not the event's ErrorCode.
        return ErrorBundles.createArguments(errorCode.getNumber(), context.getString(resourceId));
    }

    private boolean hasConversationWindow() {
        return BixbyWindowUtils.isWindowShown(ConversationWindow.class);
    }

    /**
     * Shows the raw error and exception text as a long toast only when the debug-error-toast
     * preference is true, which defaults to off.
     */
    private void showDebugToast(ErrorEvent event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.getBoolean(context.getString(StringResourceIds.debug_error_toast), false)) {
            String errorMessage = "ConversationView, " + event.getErrorMessage() + "\n" + event.getExceptionMessage();
            Toast.makeText(context.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric input, and forNumber
     * returns null for numbers with no enum value; both cases fall back to UNKNOWN_FAILURE.
     */
    private VivErrorCode parseErrorCode(String code) {
        VivErrorCode errorCode = VivErrorCode.UNKNOWN_FAILURE;
        try {
            VivErrorCode parsedErrorCode = VivErrorCode.forNumber(Integer.parseInt(code));
            if (parsedErrorCode != null) {
                errorCode = parsedErrorCode;
            }
        } catch (NumberFormatException e) {
            LogModule.MainUi.error("ErrorCaseHandler", e.getMessage());
        }
        return errorCode;
    }

    /**
     * Returns the bundle for ErrorMessageView, or null when the error is suppressed or handled
     * here in another way; callers treat null as nothing to show.
     */
    public Bundle handleOnError(ErrorEvent event) {
        LogModule.MainUi.info("ErrorCaseHandler", "handleOnError :: message : " + event.getErrorMessage() + ", errorCode : " + event.getBixbyError() + ", CES error code : " + event.getCesErrorCode() + "\n" + event.getExceptionMessage());

        showDebugToast(event);

        // An event without a Bixby error is treated as UNKNOWN and reaches the default branch.
        ErrorCode bixbyError = event.getBixbyError().orElse(ErrorCode.UNKNOWN);
        int resourceId;
        // Starts as the Bixby error's own code; only the noisy-audio case below replaces it.
        int errorCode = bixbyError.getErrorCode();
        switch (bixbyError) {
            case AUDIO_FAILURE:
            case TTS_FAILURE:
            case ASR_FAILURE:
                // These failures are refined by the CES code the event carries, parsed by
                // VivGrpcHelper.
                int cesErrorCode = VivGrpcHelper.parseErrorCode(event.getCesErrorCode());
                LogModule.MainUi.debug("ErrorCaseHandler", "error (" + cesErrorCode + "), errorCode : " + errorCode);

                // An empty transcription or an unknown CES failure shows nothing.
                if (cesErrorCode == VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT.getNumber()
                        || cesErrorCode == VivErrorCode.UNKNOWN_FAILURE.getNumber()) {
                    LogModule.MainUi.debug("ErrorCaseHandler", "Not show error: " + bixbyError);
                    return null;
                }
                // Noisy audio gets its own message and reports the CES number as the code; any
                // other CES code shows the internal server error with the Bixby code.
                if (cesErrorCode == VivErrorCode.ASR_AUDIO_TOO_NOISY.getNumber()) {
                    resourceId = MainUiStrings.audio_too_noisy_error;
                    errorCode = cesErrorCode;
                } else {
                    resourceId = MainUiStrings.internal_server_error;
                }
                break;
            case RENDERER_WEB_RESOURCE_ERROR:
            case RENDERER_SSL_ERROR:
                // Ignore
                LogModule.MainUi.debug("ErrorCaseHandler", "handleOnError, Skip:  " + event.getErrorMessage() + ", " + bixbyError);
                return null;
            case CES_ERROR:
                // CES errors skip the common message building below; mapCesError returns its own
                // bundle or null.
                return mapCesError(event.getCesErrorCode());
            case NO_NETWORK_ON_SPEECH_START:
            case NO_NETWORK_RENDERER_UPDATE:
                resourceId = MainUiStrings.error_message_network_error;
                break;
            case NO_NETWORK_IN_PROCESSING:
                resourceId = StringResourceIds.error_message_network_error;
                break;
            case RENDERER_PROCESS_GONE:
                resourceId = MainUiStrings.renderer_process_gone;
                break;
            case ENDPOINT_UNAVAILABLE:
                resourceId = MainUiStrings.service_unavailable_error;
                break;
            case ACTION_URI_NOT_SUPPORTED:
                resourceId = MainUiStrings.service_unavailable_error;
                break;
            case GRPC_FAILURE:
            case CAPSULE_EXECUTION_ERROR:
            case CLIENT_CAPSULE_TIMEOUT:
            case CLIENT_ASR_TIMEOUT:
                resourceId = MainUiStrings.server_error;
                break;
            case LOCATION_FAILURE:
                resourceId = MainUiStrings.location_failure_error;
                break;
            case AUDIO_FOCUS_LOSS:
            case RECORDING_FAILED:
            case GRPC_TRANSIENT_FAILURE:
                resourceId = MainUiStrings.recording_failed_error;
                break;
            case EDGE_CASE_ERROR:
                // Instead of an error screen, the event's own message is shown as a toast and the
                // conversation view is hidden.
                Toast.makeText(context.getApplicationContext(), event.getErrorMessage(), Toast.LENGTH_LONG).show();

                MainUiUtils.hideConversationView(context, true);
                return null;
            case BT_DISCONNECTED:
                resourceId = MainUiStrings.bt_disconnected_error;
                break;
            case BACKGROUND_NETWORK_BLOCKED:
                resourceId = MainUiStrings.background_network_blocked;
                break;
            case ONDEVICE_ASR_FAILURE:
            case ONDEVICE_ASR_TIMEOUT:
                resourceId = MainUiStrings.internal_server_error;
                break;
            case APP_LAUNCH_DISABLED_APP:
                resourceId = MainUiStrings.app_launch_disabled_app;
                break;
            case VOICE_SELECTION_MULTIPLE_RESULT:
                resourceId = MainUiStrings.voice_selection_multiple_result;
                break;
            default:
                LogModule.MainUi.info("ErrorCaseHandler", "handleOnError :: default error dialog for (" + bixbyError + ")");
                resourceId = MainUiStrings.unknown_error;
                break;
        }

        // Applied before every getString below, so the strings are resolved in the Bixby locale.
        CommonUtils.applyBixbyLocaleToResources(context.getResources());
        String errorMessage;
        // The blocked URL goes into the message only when the throwable is a
        // NetworkBlockedException; otherwise the string is fetched without arguments.
        if (bixbyError == ErrorCode.BACKGROUND_NETWORK_BLOCKED && event.getThrowable() instanceof NetworkBlockedException) {
            String blockedUrl = ((NetworkBlockedException) event.getThrowable()).getUrl();
            errorMessage = context.getString(resourceId, blockedUrl);
        } else if (bixbyError == ErrorCode.APP_LAUNCH_DISABLED_APP) {
            // The event's error message is substituted into the format string for a disabled app.
            errorMessage = String.format(context.getString(resourceId), event.getErrorMessage());
        } else {
            errorMessage = context.getString(resourceId);
        }

        return ErrorBundles.createArguments(errorCode, errorMessage);
    }
}
