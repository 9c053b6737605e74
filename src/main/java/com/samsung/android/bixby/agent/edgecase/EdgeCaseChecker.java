/*
 * Decides whether a voice request must be blocked by a device condition, and carries out the UI
 * for the chosen case. getEdgeCase, getEdgeCaseHc and getEdgeCaseInShortPress each build a list of
 * lazy checks and hand it to resolveFirstEdgeCase. That method runs the checks on a parallel
 * stream with a two-second limit and returns an EdgeCaseType. showEdgeCase then logs tracking data
 * on the calling thread and posts the display step to the main looper. Depending on the constant's
 * display type, that step shows a toast, sends an EDGE_CASE state event through the registered
 * ConversationStateListener, sends a broadcast, or starts a service.
 */
package com.samsung.android.bixby.agent.edgecase;

import static com.samsung.android.bixby.agent.edgecase.EdgeCaseType.*;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.EdgeCaseUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NavigationAppUtils;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.config2.WakeupUtils;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

import com.google.gson.JsonObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class EdgeCaseChecker {

    private static final String EDGECASE_LOG_TAG = "EdgeCaseChecker";

    /**
     * Added to the navigation package set in isFocusedAppExcluded, so this package is treated like
     * a navigation app when the focused app is matched.
     */
    private static final List<String> excludedPackages =
            Collections.unmodifiableList(new ArrayList<String>() {{
                add("com.skt.prod.dialer");
            }});

    /**
     * True only when the focused navigation package or the focused package is in the combined set,
     * and the input comes from the built-in mic, earphone or Bluetooth; isPrompt is only logged
     * here.
     */
    protected static boolean isFocusedAppExcluded(final LegacyInputType inputSourceType, final boolean isPrompt) {
        HashSet<String> packageList = NavigationAppUtils.getNavigationPackages();
        packageList.addAll(excludedPackages);
        String focusedNaviName = NavigationAppUtils.getFocusedNavigationPackage(false);

        String focusedPackageName = VisiblePackageFinder.getFocusedPackageName();

        LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "focusedPackageName: " + focusedPackageName
                + ", focusedNaviName: " + focusedNaviName);
        LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "isPrompt: " + isPrompt
                + ", inputSourceType: " + inputSourceType);
        return (packageList.contains(focusedNaviName) || packageList.contains(focusedPackageName))
                && (inputSourceType == LegacyInputType.BUILTIN_MIC
                || inputSourceType == LegacyInputType.EARPHONE
                || inputSourceType == LegacyInputType.BLUETOOTH);
    }

    /**
     * Always false while IS_HEADLESS_HC is enabled; otherwise it needs one of the three microphone
     * input sources and audio focus held by another user of the audio system.
     */
    protected static boolean isAudioInputBlockingRecording(LegacyInputType inputSourceType, Context context) {
        return (inputSourceType == LegacyInputType.BUILTIN_MIC
                || inputSourceType == LegacyInputType.EARPHONE
                || inputSourceType == LegacyInputType.BLUETOOTH)
                && EdgeCaseUtils.isAudioFocusHeld(context)
                && !FeatureFlag.IS_HEADLESS_HC.isEnabled();
    }

    /**
     * The listener is fetched from ObjectRegistry on each call; display type 4 is passed on as the
     * TTS-playing flag of the bundle.
     */
    private static void sendEdgeCaseEvent(Context context, EdgeCaseType edgeCase) {
        ObjectRegistry.getInstance().get(ConversationStateListener.class)
                .onStateChanged(ConversationState.EDGE_CASE, buildErrorBundle(edgeCase,
                        context, edgeCase.getDisplayType() == 4));
    }

    private static Bundle buildMessageBundle(EdgeCaseType edgeCase, Context context) {
        Bundle bundle = new Bundle();
        final String message = edgeCase.getMessage(context);
        bundle.putString("key_message", message);
        bundle.putString("cover_message", message);
        bundle.putInt("key_edge_case_display_type", edgeCase.getDisplayType());
        return bundle;
    }

    /**
     * Writes the keys that parseEdgeCaseBundle reads back; action_button is set only for
     * DATA_BLOCKED_ON_BG, and message_window_type only when isTtsPlaying is true.
     */
    private static Bundle buildErrorBundle(EdgeCaseType edgeCaseType, Context context, boolean isTtsPlaying) {
        Bundle bundle = buildMessageBundle(edgeCaseType, context);
        bundle.putInt("key_error_code", edgeCaseType.getErrorCode());
        bundle.putBoolean("key_tts_playing_edge_case", isTtsPlaying);

        if (isTtsPlaying) {
            bundle.putInt("message_window_type", 2);
        }
        if (edgeCaseType == EdgeCaseType.DATA_BLOCKED_ON_BG) {
            bundle.putBoolean("action_button", true);
        }
        return bundle;
    }

    /**
     * The service is started with an explicit class name in this app's package and a press type of
     * 0.
     */
    private static void launchAssistantHome(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.samsung.android.bixby.assistanthome.AssistantHomeService");
        Bundle bundle = new Bundle();
        bundle.putInt("bixby_key_press_type", 0);
        intent.putExtras(bundle);
        LaunchUtils.startServiceSafely(context, intent);
    }

    /**
     * The transaction id is the current time in milliseconds as a string, and it groups the error
     * code, the case name and the offline detail under one tracking session.
     */
    private static void trackNoNetworkError(EdgeCaseType edgeCaseType) {
        String transId = String.valueOf(System.currentTimeMillis());
        BixbyTracker.startTracking(transId);
        BixbyTracker.trackEvent(transId, TrackingEvent.ERROR_CODE, ErrorCode.NO_NETWORK_EDGE_CASE.name());
        BixbyTracker.trackEvent(transId, TrackingEvent.ERROR_MESSAGE, edgeCaseType.name());
        trackOnDeviceOffline(transId);
    }

    private static void trackOnDeviceOffline(String transId) {
        // The detail sent is the JSON text {"eOnline":false}.
        JsonObject eventDetail = new JsonObject();
        eventDetail.addProperty("eOnline", Boolean.FALSE);
        BixbyTracker.trackEvent(transId, TrackingEvent.ON_DEVICE_BIXBY, eventDetail.toString());
    }

    /**
     * The condition is not evaluated here; it runs only when resolveFirstEdgeCase calls the
     * supplier, so it may run on a pool thread at the same time as the other checks.
     */
    protected static Supplier<EdgeCaseType> conditionalEdgeCase(BooleanSupplier conditionSupplier, EdgeCaseType edgeCase) {
        return () -> conditionSupplier.getAsBoolean() ? edgeCase : EdgeCaseType.NO_EDGE_CASE;
    }

    public static void checkAutoDateTime(Context context) {
        // Only shows the edge case; when automatic date and time is on, nothing happens.
        if (EdgeCaseUtils.isAutoDateTimeOff(context)) {
            showEdgeCase(context, EdgeCaseType.AUTODATETIME_IS_OFF);
        }
    }

    /**
     * This method resolve edge-cases given from a list of edge-case-suppliers.
     * List will be leverage to resolve edge-case in parallel using parallel-stream,
     * waiting at most two seconds.
     *
     * @param edgeCaseSuppliers suppliers of the edge cases to check
     * @return any derived edge-case, or NO_EDGE_CASE
     */
    protected static EdgeCaseType resolveFirstEdgeCase(List<Supplier<EdgeCaseType>> edgeCaseSuppliers) {
        // Stays NO_EDGE_CASE when the checks time out, throw or are interrupted.
        EdgeCaseType edgeCase = NO_EDGE_CASE;
        try {
            // findAny on a parallel stream returns whichever matching result the stream reaches
            // first, not the earliest in list order. For example, if the device is locked and a
            // call is active, either DOMESTIC_OTA_START or DURING_CALL may come back. The
            // two-second limit covers the whole stream, not each check.
            edgeCase = CompletableFuture.supplyAsync(() -> edgeCaseSuppliers
                    .parallelStream()
                    .map(Supplier::get)
                    .filter(e -> e != NO_EDGE_CASE)
                    .findAny()
                    .orElse(NO_EDGE_CASE))
                    .get(2, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            // An exception thrown by any single check turns the whole result into NO_EDGE_CASE.
            e.printStackTrace();
        }
        return edgeCase;
    }

    /**
     * Under IS_HEADLESS_HC only the reduced checks of getEdgeCaseHc run; otherwise the checks
     * listed below run together.
     */
    public static EdgeCaseType getEdgeCase(Context context, final LegacyInputType inputSourceType, final boolean isPrompt) {
        LogModule.CoreSvc.debug(EDGECASE_LOG_TAG, "getEdgeCase()");

        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return getEdgeCaseHc(context, inputSourceType, isPrompt);
        }

        List<Supplier<EdgeCaseType>> edgeCaseChecks = new ArrayList<>();

        edgeCaseChecks.add(conditionalEdgeCase(EdgeCaseUtils::isDeviceLocked, DOMESTIC_OTA_START));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isCameraPreviewShown(context), CAMERA_CONVERSATION));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isInCall(context), DURING_CALL));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isScreenLockedFor(context), GAME_NO_INTERRUPTION));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isDriveModeOn(context), DRIVE_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isKidsHomeLauncher(context), KIDS_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isAudioRouteActive(context), SOUND_DETECT_MODE));

        // The network check is added only when offline commands are unavailable, so on-device
        // support skips NO_NETWORK and DATA_BLOCKED_ON_BG.
        if (!OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            // With speech mode off, a restricted network gives DATA_BLOCKED_ON_BG and anything
            // else gives NO_NETWORK. With speech mode on, DATA_BLOCKED_ON_BG is returned only when
            // Wi-Fi is not connected and the network is restricted. For example, speech mode on,
            // Wi-Fi connected and restricted gives NO_EDGE_CASE.
            edgeCaseChecks.add(() -> {
                if (!EdgeCaseUtils.isSpeechModeOn(context)) {
                    if (EdgeCaseUtils.isNetworkRestricted(context)) {
                        return DATA_BLOCKED_ON_BG;
                    }
                    return NO_NETWORK;

                }

                if (!DeviceInfoUtils.isWifiConnected(context) && EdgeCaseUtils.isNetworkRestricted(context)) {
                    return DATA_BLOCKED_ON_BG;
                }
                return NO_EDGE_CASE;
            });
        }

        edgeCaseChecks.add(conditionalEdgeCase(() -> DexUtils.isDexModeActive(context) && !FeatureFlag.SUPPORT_DEX.isEnabled(), DEX_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(() -> Vendor.getConfigurationControl().isFeatureEnabled(context), KIOSK_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(EdgeCaseUtils::isCallBlocked, MIRROR_LINK));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isActivityPinned(context), APP_PINNED));
        edgeCaseChecks.add(conditionalEdgeCase(EdgeCaseUtils::isNotCaptured, GUEST_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isLauncherKnown(context), DISABLED_BY_DIGITAL_WELL_BEING));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isForegroundAgent(context), VIDEO_USE));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isDexLocked(context), KEYGUARD_LOCKED_ON_DEX));
        edgeCaseChecks.add(conditionalEdgeCase(() -> !DeviceInfoUtils.isDeviceProvisioned(context), DEVICE_NOT_PROVISIONED));
        // Runs only when the microphone is busy. A prompt gets FORCED_LISTENING only in an active
        // driving session below Android Q, and otherwise no edge case. A non-prompt request gets
        // FORCED_LISTENING for an excluded focused app, and otherwise MEDIA_RECORDING.
        edgeCaseChecks.add(() -> {
            if (!isAudioInputBlockingRecording(inputSourceType, context)) {
                return NO_EDGE_CASE;
            }

            LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "need to check media recording edge case");

            if (isPrompt) {
                if (DrivingModeSession.getInstance().isActive() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "prompt case: FORCED_LISTENING for old version in driving mode");
                    return FORCED_LISTENING;
                }
                LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "prompt case: NO_EDGE_CASE");
                return NO_EDGE_CASE;
            }

            // The input-source part of isFocusedAppExcluded always holds here, because
            // isAudioInputBlockingRecording already required one of the same three sources.
            if (isFocusedAppExcluded(inputSourceType, isPrompt)) {
                LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "normal case: FORCED_LISTENING");
                return FORCED_LISTENING;
            }

            return MEDIA_RECORDING;
        });

        EdgeCaseType reason = resolveFirstEdgeCase(edgeCaseChecks);

        // The restart happens only for wakeup-triggered input and only when some edge case was
        // found.
        if (reason != NO_EDGE_CASE && inputSourceType == LegacyInputType.WAKEUP) {
            WakeupUtils.restartTormeVan();
        }
        LogModule.CoreSvc.debug(EDGECASE_LOG_TAG, "getEdgeCaseReasonCode() end");

        return reason;
    }


    /**
     * This method checks network, microphone edge-cases.
     *
     * @return the resolved edge case, or NO_EDGE_CASE
     */
    private static EdgeCaseType getEdgeCaseHc(Context context, LegacyInputType inputSourceType, boolean isPrompt) {
        // Taken together, the two network checks give NO_NETWORK_HC unless speech mode and
        // TormeVan are both on.
        List<Supplier<EdgeCaseType>> edgeCaseChecks = new ArrayList<>();
        edgeCaseChecks.add(conditionalEdgeCase(() -> !EdgeCaseUtils.isSpeechModeOn(context), NO_NETWORK_HC));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isSpeechModeOn(context)
                && !EdgeCaseUtils.isTormeVanOn(context), NO_NETWORK_HC));
        // A non-prompt TEXT request skips the mute check; any prompt, or any other input source,
        // gets MIC_MUTE when the microphone is muted.
        edgeCaseChecks.add(() -> {
            if ((isPrompt || inputSourceType != LegacyInputType.TEXT)
                    && EdgeCaseUtils.isMicrophoneMuted(context)) {
                return MIC_MUTE;
            }
            return NO_EDGE_CASE;
        });

        EdgeCaseType reason = resolveFirstEdgeCase(edgeCaseChecks);

        if (reason != NO_EDGE_CASE && inputSourceType == LegacyInputType.WAKEUP) {
            WakeupUtils.restartTormeVan();
        }
        LogModule.CoreSvc.debug(EDGECASE_LOG_TAG, "getEdgeCaseReasonCode() end");

        return reason;
    }

    /**
     * Narrower set than getEdgeCase: no network or microphone checks, and no wakeup restart.
     */
    public static EdgeCaseType getEdgeCaseInShortPress(Context context) {
        LogModule.CoreSvc.debug(EDGECASE_LOG_TAG, "getEdgeCaseInShortPress() ");

        List<Supplier<EdgeCaseType>> edgeCaseChecks = new ArrayList<>();

        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isScreenLockedFor(context), GAME_NO_INTERRUPTION));
        // VIDEO_RECORDING is returned only for a guarded package that is not recording by itself,
        // and never while SQE auto testing is enabled.
        edgeCaseChecks.add(() -> {
            if (!EdgeCaseUtils.isPackageGuarded(context)
                    || EdgeCaseUtils.isSelfRecording(context)
                    || SqeAutoTestUtils.isSqeTestEnabled()) {
                return NO_EDGE_CASE;
            }
            return VIDEO_RECORDING;
        });

        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isKidsHomeLauncher(context), KIDS_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isDriveModeOn(context), DRIVE_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(EdgeCaseUtils::isCallBlocked, MIRROR_LINK));
        // Unlike getEdgeCase, a beta device that still needs provisioning is not reported as
        // DEX_MODE.
        edgeCaseChecks.add(conditionalEdgeCase(() -> DexUtils.isDexModeActive(context)
                && !FeatureFlag.SUPPORT_DEX.isEnabled()
                && (!DeviceInfoUtils.isBetaDevice() || !ProvisionHelper.isProvisionNeeded()), DEX_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(EdgeCaseUtils::isNotCaptured, GUEST_MODE));
        edgeCaseChecks.add(conditionalEdgeCase(() -> EdgeCaseUtils.isDexLocked(context), KEYGUARD_LOCKED_ON_DEX));
        edgeCaseChecks.add(conditionalEdgeCase(() -> !DeviceInfoUtils.isDeviceProvisioned(context), DEVICE_NOT_PROVISIONED));


        EdgeCaseType reason = resolveFirstEdgeCase(edgeCaseChecks);

        LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "getEdgeCaseInShortPress() end " + reason);

        return reason;
    }

    /**
     * This method parse StatusInfo from passed bundle
     *
     * @param bundle bundle instance
     * @return StatusInfo instance
     */
    public static StatusInfo parseEdgeCaseBundle(Bundle bundle) {
        // Missing keys fall back to an empty message, an error code of Integer.MIN_VALUE, display
        // type 3 and false for both flags.
        String msg = bundle.getString("key_message", "");
        int errCode = bundle.getInt("key_error_code", Integer.MIN_VALUE);
        boolean isTTSPlayed = bundle.getBoolean("key_tts_playing_edge_case", false);
        int edgeCaseType = bundle.getInt("key_edge_case_display_type", 3);
        boolean isActionButton = bundle.getBoolean("action_button", false);
        return new StatusInfo(msg, errCode, edgeCaseType, isTTSPlayed, isActionButton);
    }

    // Sets the message of FOLDED_PERMISSIONS_DENIED for the given denied permission
    public static EdgeCaseType getFoldedPermissionEdgeCase(int featureFlag) {
        // The enum constant is shared, so setResStringId changes the message for every later user
        // of FOLDED_PERMISSIONS_DENIED. An unknown flag keeps whatever id was set last, which is
        // initially -1, so getMessage returns null.
        EdgeCaseType edgeCaseType = EdgeCaseType.FOLDED_PERMISSIONS_DENIED;
        switch (featureFlag) {
            case 0:
                edgeCaseType.setResStringId(StringResourceIds.permission_denied_bloom_folded_appear_on_top);
                break;
            case 1:
                edgeCaseType.setResStringId(StringResourceIds.permission_denied_bloom_folded_usage_stats);
                break;
            case 2:
                edgeCaseType.setResStringId(StringResourceIds.permission_denied_bloom_folded_bluetooth);
                break;
            case 3:
                edgeCaseType.setResStringId(StringResourceIds.permission_denied_bloom_folded_mic);
                break;
            default:
                break;
        }
        return edgeCaseType;
    }

    /**
     * Tracking and the locale change run on the caller's thread; the UI work is posted to the main
     * looper because Toast and the listener event are handled there.
     */
    public static void showEdgeCase(final Context context, final EdgeCaseType edgeCase) {
        LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "edge reason : " + edgeCase.name() + ", message : " + edgeCase.getMessage(context));

        LocaleSettings.applyBixbyLocale(context); // apply bixby locale before edge case handling

        // Only the two network cases are tracked; NO_NETWORK_HC also passes through the vendor's
        // no-network handling first.
        if (EdgeCaseType.NO_NETWORK.equals(edgeCase)) {
            trackNoNetworkError(edgeCase);
        }

        if (EdgeCaseType.NO_NETWORK_HC.equals(edgeCase)) {
            Vendor.getNetworkControl().handleNoNetwork(context);
            trackNoNetworkError(edgeCase);
        }

        new Handler(Looper.getMainLooper()).post(() -> {
            if (edgeCase.getDisplayType() == 0) {
                LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "show toast message");
                // KEYGUARD_LOCKED_ON_DEX has no string resource, so it gets the DeX-specific toast
                // instead of a generated message.
                if (edgeCase == EdgeCaseType.KEYGUARD_LOCKED_ON_DEX) {
                    DexUtils.showDexToast(context);
                } else {
                    Toast toast = Toast.makeText(context, ErrorMessageCreator.createErrorMessage(context, edgeCase), Toast.LENGTH_SHORT);
                    if (edgeCase == EdgeCaseType.GUEST_MODE) {   // toast shows for all users
                        LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "multi user : set toast show for all user");
                        // Searches the toast's public methods by name and invokes
                        // setShowForAllUsers with no arguments, stopping after the first
                        // successful call. If no such method exists, the toast is shown without
                        // it.
                        for (Method m : toast.getClass().getMethods()) {
                            if ("setShowForAllUsers".equals(m.getName())) {
                                try {
                                    m.invoke(toast);
                                    break;
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    LogModule.CoreSvc.error(EDGECASE_LOG_TAG, e.getMessage());
                                }
                            }
                        }
                    }
                    toast.show();
                    // On folded Bloom2 models the toast is also mirrored as a state event.
                    if (DeviceInfoUtils.isBloom2Model() && DeviceInfoUtils.isBloomFamilyFolded()) {
                        sendEdgeCaseEvent(context, edgeCase);
                    }

                }
            } else if (edgeCase.getDisplayType() == 1 || edgeCase.getDisplayType() == 4) {
                LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "showMessageView()");
                sendEdgeCaseEvent(context, edgeCase);
            } else if (edgeCase.getDisplayType() == 2) {
                LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "sendIntent()");
                Intent intent = new Intent();
                intent.setAction(edgeCase.getIntentFilter());
                context.sendBroadcast(intent);
            } else if (edgeCase.getDisplayType() == 3 && edgeCase == DISABLED_BY_DIGITAL_WELL_BEING) {
                launchAssistantHome(context);
            } else if (edgeCase.getDisplayType() == 5 ) {
                LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "SCREENLESS_WITH_TTS");
                sendEdgeCaseEvent(context, edgeCase);
            } else if (edgeCase == EdgeCaseType.FOLDED_PERMISSIONS_DENIED) {
                sendEdgeCaseEvent(context, edgeCase);
            }

            // getCustomDimen reflects the most recent getMessage call on this constant, so for
            // MEDIA_RECORDING it carries the recording package found when the message was built.
            if (edgeCase.getEventId() != null) {
                AnalyticsUiLog.logEventFull("230", null,
                        edgeCase.getEventId(), edgeCase.getEventDetail(), edgeCase.getCustomDimen());
            }
        });
    }

    /**
     * Only toast-type cases are shown; all other display types return without any UI.
     */
    public static void showXcoverToast(Context context, EdgeCaseType edgeCase, boolean isXcoverView) {
        LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "edge reason : " + edgeCase.name() + ", message : " + edgeCase.getMessage(context));

        LocaleSettings.applyBixbyLocale(context); // apply bixby locale before edge case handling

        new Handler(Looper.getMainLooper()).post(() -> {
            if (edgeCase.getDisplayType() != 0) {
                return;
            }

            String message = edgeCase.getMessage(context);
            // Null when the constant has no string resource, that is, when its id is below zero.
            if (message == null) {
                return;
            }

            LogModule.CoreSvc.info(EDGECASE_LOG_TAG, "show toast message");
            int key = isXcoverView ? StringResourceIds.edgecase_xcover_key : StringResourceIds.edgecase_top_key;
            // The message is used as a format string and gets the localized XCover or top key name
            // as its argument.
            Toast.makeText(context, String.format(message, EdgeCaseType.getLocalizedString(context, key)), Toast.LENGTH_SHORT).show();
        });
    }

}
