/*
 * Receives Bixby broadcasts and opens the conversation UI with options taken from each broadcast.
 * onReceive ignores empty actions and returns early when d_2.z() is true. It builds an options
 * bundle for two actions, and handles two consent-related actions itself before returning. For the
 * first two it checks for a window edge case: if one is found it hands off to DeviceTypeChecker
 * and broadcasts view state 0 instead of opening the UI; otherwise it starts the flex conversation
 * or the main UI. buildDeepLinkBundle copies the intent's extras into the bundle.
 */
package com.samsung.android.bixby.agent.mainui.receiver;

import ae0.DeviceTypeChecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import bz.ConversationWindowFlags;
import bz.ConversationWindowResolver;

import com.bumptech.glide.d_2;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.logging.tracker.Tracker;
import com.samsung.android.bixby.agent.logging.tracker.TrackerEvent;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import ar.CameraPermissionStatus;

import pl.InputType;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class ConversationViewBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if (d_2.z()) {
            LogModule.MainUi.error("ConversationViewBroadcastReceiver", "onReceive(): Provision is needed. Ignored  " + action);
            return;
        }

        LogModule.MainUi.info("ConversationViewBroadcastReceiver", "onReceive action: " + action);

        Bundle openOptions;

        switch (action) {
            case "com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW":
                // Carries the full set of deep-link extras; see buildDeepLinkBundle.
                openOptions = buildDeepLinkBundle(intent);
                break;

            case "com.samsung.android.bixby.agent.intent.action.TAP_CONVERSATION_DRIVER":
                openOptions = new Bundle();
                openOptions.putBoolean("argument_conversation_deep_link", true);
                String asrText = intent.getStringExtra("asr_text");
                String actionRequestText = intent.getStringExtra("action_request_value");
                // The texts are copied, and FROM_ACTION_CENTER set, only when both are present; if
                // either is missing, the bundle holds just the deep-link flag.
                if (asrText != null && actionRequestText != null) {
                    openOptions.putString("asr_text", asrText);
                    openOptions.putString("action_request_value", actionRequestText);
                    openOptions.putBoolean("FROM_ACTION_CENTER", true);
                }
                break;

            case "com.samsung.android.bixby.agent.intent.action.TNC_UPDATE":
                // On a cover screen the update is shown as one message made of two strings joined
                // by a space; otherwise reconsent is requested unless the consent notice is to be
                // skipped.
                if (FeatureFlags.isCoverDisplay(context) || FeatureFlags.isCoverMode()) {
                    String coverMessage = String.format("%s %s",
                            context.getString(R.string.common_privacy_contents_updated),
                            context.getString(R.string.common_review_updated_items));

                    Bundle coverMessageBundle = new Bundle();
                    coverMessageBundle.putString("cover_message", coverMessage);
                    MainUiUtils.showCoverMessage(coverMessageBundle);
                } else if (!FeatureFlags.shouldSkipConsentNotice(context)) {
                    MainUiUtils.requestReconsent("ConversationViewBroadcastReceiver ACTION_TNC_UPDATE");
                }
                // Starts the conversation directly and returns, so this action never goes through
                // the edge-case check below.
                ActivityFlags.startConversation(context, buildDeepLinkBundle(intent), null);
                return;

            case "com.samsung.android.bixby.onboarding.action.RECONSENT_TTS_STATE_CHANGED":
                // Acts only on a cover screen; on other displays this action does nothing.
                if (FeatureFlags.isCoverDisplay(context) || FeatureFlags.isCoverMode()) {
                    MainUiUtils.requestReconsent("ConversationViewBroadcastReceiver RECONSENT_TTS_STATE_CHANGED");
                }
                return;
            default:
                return;
        }

        // Checked with text input; any result other than NO_EDGE_CASE means the conversation UI is
        // not opened.
        ConversationWindowFlags windowFlags = ConversationWindowResolver.checkEdgeCase(context.getApplicationContext(), InputType.TEXT, false);

        if (windowFlags != ConversationWindowFlags.NO_EDGE_CASE) {
            // The launch method is tracked only on this path; an absent or empty value is not
            // tracked.
            String tracker_value = openOptions.getString("LAUNCH_METHOD", "");
            if (!TextUtils.isEmpty(tracker_value)) {
                Tracker.trackEvent(TrackerEvent.CLIENT_LAUNCH_METHOD, tracker_value);
            }
            DeviceTypeChecker.handleEdgeCase(context.getApplicationContext(), windowFlags, false);
            Intent viewIntent = new Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED");
            // Announces view state 0 to receivers that hold the view-state permission.
            viewIntent.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", 0);
            context.sendBroadcast(viewIntent, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE");
        } else {
            if (PromotionUtils.isFlexUiEnabled()) {
                // Marks the launch as a deep link before starting the flex conversation.
                ActivityFlags.setDeepLinkLaunch(true);
                ActivityFlags.startConversation(context, openOptions, null);
            } else {
                MainUiUtils.startMainUi(CameraPermissionStatus.DEEPLINK_PROCESSING, openOptions);
            }
        }
    }

    /**
     * Always sets the deep-link flag and the show_processing_conversation_view, hide_nl and
     * hide_processing_view booleans, each defaulting to false; every other key is added only when
     * the intent carries it.
     */
    public static Bundle buildDeepLinkBundle(Intent intent) {
        Bundle openOptions = new Bundle();
        openOptions.putBoolean("argument_conversation_deep_link", true);
        openOptions.putBoolean("show_processing_conversation_view",
                intent.getBooleanExtra("show_processing_conversation_view", false));

        // Some extras are renamed: nl becomes asr_text, calsuleContext becomes capsule_context and
        // decisionId becomes decision_id.
        String nl = intent.getStringExtra("nl");
        boolean isHideNlExtra = intent.getBooleanExtra("hide_nl", false);
        // The hideProcessing extra is stored under hide_processing_view.
        boolean showProcessingView = intent.getBooleanExtra("hideProcessing", false);
        String capsuleContext = intent.getStringExtra("calsuleContext");
        String decisionId = intent.getStringExtra("decisionId");

        openOptions.putBoolean("hide_nl", isHideNlExtra);
        openOptions.putBoolean("hide_processing_view", showProcessingView);

        if (nl != null) {
            openOptions.putString("asr_text", nl);
        }
        if (capsuleContext != null) {
            openOptions.putString("capsule_context", capsuleContext);
        }
        if (decisionId != null) {
            openOptions.putString("decision_id", decisionId);
        }
        // The hasExtra check leaves the key out when the extra is absent; the fallback, -1 here,
        // is stored only when the extra exists but holds no long.
        if (intent.hasExtra("prior_request_id")) {
            openOptions.putLong("prior_request_id",
                    intent.getLongExtra("prior_request_id", -1L));
        }

        if (intent.hasExtra("need_tts")) {
            // need_tts falls back to true, unlike the other booleans.
            openOptions.putBoolean("need_tts", intent.getBooleanExtra("need_tts", true));
        }

        if (intent.hasExtra("IS_LOCATION_UPDATED")) {
            openOptions.putBoolean("IS_LOCATION_UPDATED",
                    intent.getBooleanExtra("IS_LOCATION_UPDATED", false));
        }

        if (intent.hasExtra("LAUNCH_METHOD")) {
            openOptions.putString("LAUNCH_METHOD", intent.getStringExtra("LAUNCH_METHOD"));
        }

        if (intent.hasExtra("action_request_value")) {
            openOptions.putString("action_request_value", intent.getStringExtra("action_request_value"));
        }

        if (intent.hasExtra("FROM_CARD_TOUCH")) {
            openOptions.putBoolean("FROM_CARD_TOUCH", intent.getBooleanExtra("FROM_CARD_TOUCH", false));
        }

        if (intent.hasExtra("bixby_trigger_source_type")) {
            openOptions.putInt("bixby_trigger_source_type", intent.getIntExtra("bixby_trigger_source_type", -1));
        }

        if (intent.hasExtra("bixby_key_press_type")) {
            openOptions.putInt("bixby_key_press_type",
                    intent.getIntExtra("bixby_key_press_type", 0));
        }

        return openOptions;
    }
}
