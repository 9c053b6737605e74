/*
 * Turns capsule action buttons into clickable action-center items and wires each click to one
 * shared ActionCallbacks bundle. Conversation-driver buttons become ConversationActionItems, and
 * other buttons become ButtonActionItems placed ahead of them. The list is then passed to
 * ActionItemMerger, which sorts it by view type and, for driver updates, reconciles it with
 * existing items by tag. An action click first checks for an edge case. It then either goes
 * through a location popup hosted by ResultBridgeActivity or sends the button's intent request or
 * its action id, while driver taps broadcast a tap intent and the more item opens capsule details.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.android.bixby.agent.capsule.action.ActionButton;
import com.samsung.android.bixby.agent.capsule.action.UpdatedActionButton;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseChecker;
import com.samsung.android.bixby.agent.edgecase.EdgeCaseType;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.LocationPopupManager;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.bridge.ResultBridgeActivity;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.tellerix.protos.viv.Action;
import com.tellerix.protos.viv.VivRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class ActionCenterItemCreator {
    private final Context context;

    public ActionCenterItemCreator(Context context) {
        this.context = context;
    }

    private ConversationActionItem createConversationDriverItem(ActionCallbacks callbacks, UpdatedActionButton button) {
        return createConversationDriverPanel(button, callbacks);
    }

    private ButtonActionItem createSuggestionItem(LocationPopupManager popupManager, ActionCallbacks callbacks, UpdatedActionButton button) {
        return createSuggestionActionItem(popupManager, button, callbacks);
    }

    /**
     * Sent after an edge case is shown so other components hear of a view-state change (value 0);
     * only receivers holding the named permission get it.
     */
    private void broadcastViewStateUpdated() {
        Intent intent = new Intent("com.samsung.android.bixby.intent.action.CLIENT_VIEW_STATE_UPDATED");
        intent.putExtra("com.samsung.android.bixby.intent.extra.VIEW_STATE", 0);
        context.sendBroadcast(intent, "com.samsung.android.bixby.agent.permission.RECEIVE_BIXBY_VIEW_STATE");
    }

    /**
     * Runs onLocationStart, then launches ResultBridgeActivity so an Activity exists to host the
     * location request. Once it is up, the manager gets a send runnable, a loading runnable and
     * activity::finish to close the bridge; when each runs is up to LocationPopupManager.
     */
    private void showLocationPopup(LocationPopupManager locationPopupManager,
                                   String actionId,
                                   ActionButton actionButton,
                                   ActionCallbacks callbacks) {
        LogModule.MainUi.info("ActionCenterItemCreator", "/LOCATION/showLocationPopup vi ResultBridgeActivity");
        callbacks.onLocationStart.run();
        ResultBridgeActivity.startRequest(context, new ResultBridgeActivity.ResultListener() {
            @Override
            public void onLaunch(Activity activity) {
                LogModule.MainUi.info("ActionCenterItemCreator", "/LOCATION/onActivityCreate");
                locationPopupManager.requestLocation(activity, () -> {
                    LogModule.MainUi.info("ActionCenterItemCreator", "/LOCATION/sendRequestRunnable");
                    // A button carrying a full intent request sends that; otherwise the action id
                    // is sent, as happens for suggestion items, which pass no ActionButton.
                    if (actionButton != null && actionButton.hasRequest()) {
                        callbacks.sendIntentRequest.accept(actionButton.getRequest());
                    } else {
                        callbacks.sendRequest.accept(actionId);
                    }
                }, () -> {
                    LogModule.MainUi.info("ActionCenterItemCreator", "/LOCATION/loadingRunnable");
                    // Loading appears only for buttons with a request and only if a showLoading
                    // callback was supplied, since it may be null.
                    if (actionButton != null && actionButton.hasRequest()) {
                        if (callbacks.showLoading != null) callbacks.showLoading.run();
                    }
                }, activity::finish);
            }

            @Override
            public void onResult(Activity activity, int requestId, int resultCode, Intent data) {
                LogModule.MainUi.info("ActionCenterItemCreator",
                        "/LOCATION/onActivityResult requestCode=" + requestId + " resultCode=" + resultCode);
                callbacks.onResultReceived.run();
                locationPopupManager.onActivityResult(requestId, resultCode);
            }
        });
    }

    private void addMoreItem(List<ActionItem> items, ActionCallbacks callbacks, String rendererId) {
        items.add(createMoreItem(callbacks, rendererId));
    }

    /**
     * The label becomes the item text; for CART and TRANSACTION styles the sublabel is appended
     * after a space, so label "Pay" with sublabel "$12" gives "Pay $12". The button's renderer id
     * is passed as the action id that a click sends when the button has no request.
     */
    private ButtonActionItem createActionItem(LocationPopupManager manager, ActionButton actionButton, ActionCallbacks callbacks) {
        String rendererId = actionButton.getLabel();
        Action.Style type = actionButton.getStyle();

        if (type.equals(Action.Style.CART) || type.equals(Action.Style.TRANSACTION))
            rendererId = rendererId + " " + actionButton.getSublabel();

        return buildActionItem(manager, rendererId,
                actionButton.getRendererId(),
                actionButton.getBackgroundColor(),
                actionButton.getTextColor(),
                actionButton, false, callbacks);
    }

    /**
     * Suggestion items carry no colors and no ActionButton, so their click always sends the
     * renderer id as the action id; unlike regular action buttons they can arrive disabled.
     */
    private ButtonActionItem createSuggestionActionItem(LocationPopupManager manager, UpdatedActionButton button, ActionCallbacks callbacks) {
        return buildActionItem(manager, button.getLabel(),
                button.getRendererId(),
                null, null, null, button.isDisabled(), callbacks);
    }

    /**
     * Colors are applied only when given, so suggestion items keep the item's defaults; the click
     * lambda captures these arguments, so a click uses the values passed here.
     */
    private ButtonActionItem buildActionItem(LocationPopupManager manager, String rendererId, String actionId,
                                             String backgroundColor, String textColor, ActionButton actionButton, boolean isDisabled,
                                             ActionCallbacks callbacks) {
        ButtonActionItem actionItem = new ButtonActionItem(actionId, rendererId);
        if (backgroundColor != null) actionItem.setBackgroundColor(backgroundColor);
        if (textColor != null) actionItem.setTextColor(textColor);
        actionItem.setDisabled(isDisabled);
        actionItem.setClickListener(view -> onActionButtonClicked(rendererId, callbacks, actionId, manager, actionButton, view));

        return actionItem;
    }

    private ConversationActionItem createConversationItem(ActionButton actionButton, ActionCallbacks callbacks) {
        return buildConversationItem(actionButton.getLabel(),
                actionButton.getRendererId(),
                actionButton.getBackgroundColor(),
                actionButton.getTextColor(),
                actionButton, false, callbacks);
    }

    /**
     * Driver panels built from updates have no ActionButton, so their tap broadcast carries no
     * speech or request extras.
     */
    private ConversationActionItem createConversationDriverPanel(UpdatedActionButton button, ActionCallbacks callbacks) {
        return buildConversationItem(button.getLabel(),
                button.getRendererId(), null, null, null, button.isDisabled(), callbacks);
    }

    private ConversationActionItem buildConversationItem(String rendererId, String actionId,
                                                         String backgroundColor, String textColor, ActionButton actionButton, boolean isDisabled,
                                                         ActionCallbacks callbacks) {
        ConversationActionItem actionItem = new ConversationActionItem(actionId, rendererId);
        if (backgroundColor != null) actionItem.setBackgroundColor(backgroundColor);
        if (textColor != null) actionItem.setTextColor(textColor);
        actionItem.setDisabled(isDisabled);
        actionItem.setClickListener(view -> onConversationDriverClicked(rendererId, callbacks, actionButton, view));

        return actionItem;
    }

    /**
     * The more item gets no id or title; its click opens capsule details for rendererId.
     */
    private PlaceholderActionItem createMoreItem(ActionCallbacks callbacks, String rendererId) {
        PlaceholderActionItem moreItem = new PlaceholderActionItem();
        moreItem.setClickListener((view) -> onMoreButtonClicked(rendererId, callbacks, view));
        return moreItem;
    }

    /**
     * Recomputes the edge case with the application context for text input, logs its message and
     * code, shows it, then broadcasts the view-state update.
     */
    private void handleEdgeCase() {
        Context applicationContext = context.getApplicationContext();
        EdgeCaseType edgeCaseReason = EdgeCaseChecker.getEdgeCase(applicationContext, LegacyInputType.TEXT, false);
        LogModule.MainUi.info("ActionCenterItemCreator", "edge reason : " + edgeCaseReason.getMessage(applicationContext) + ", reasonCode : " + edgeCaseReason.name());
        EdgeCaseChecker.showEdgeCase(applicationContext, edgeCaseReason);
        broadcastViewStateUpdated();
    }

    /**
     * Any result other than NO_EDGE_CASE blocks an action click, using the same TEXT input type
     * and false flag as handleEdgeCase.
     */
    private boolean isEdgeCaseActive() {
        return EdgeCaseChecker.getEdgeCase(context, LegacyInputType.TEXT, false) != EdgeCaseType.NO_EDGE_CASE;
    }

    /**
     * Logging and analytics run for every click, even one an edge case then stops; otherwise
     * onStart, onReady and "CD" launch tracking always precede the request.
     */
    private void onActionButtonClicked(String rendererId,
                                       ActionCallbacks callbacks, String actionId,
                                       LocationPopupManager manager, ActionButton actionButton, View view) {
        LogModule.MainUi.info("ActionCenterItemCreator", "Action Button Clicked");
        MainUiAnalytics.logEvent2203(context, rendererId);

        if (isEdgeCaseActive())
            handleEdgeCase();
        else {
            callbacks.onStart.run();
            callbacks.onReady.run();
            callbacks.trackLaunch.accept(TrackingEvent.CLIENT_LAUNCH_METHOD, "CD");

            // A "location-permission-confirm-yes" action while location is unavailable goes
            // through the popup, which sends later; every other action marks the capsule
            // RESULT_PROCESSING and sends at once.
            if (actionId.equals("location-permission-confirm-yes") && !manager.isLocationAvailable())
                showLocationPopup(manager, actionId, actionButton, callbacks);
            else {
                MainUiUtils.setCapsuleState(ConversationState.RESULT_PROCESSING);
                if (actionButton != null && actionButton.hasRequest()) {
                    // beforeSend is optional and runs only before an intent request. A
                    // NotInitializedException from either send is just logged, leaving the capsule
                    // state at RESULT_PROCESSING.
                    try {
                        if (callbacks.beforeSend != null) callbacks.beforeSend.run();
                        callbacks.sendIntentRequest.accept(actionButton.getRequest());
                    } catch (NotInitializedException e) {
                        LogModule.MainUi.errorWithThrowable("ActionCenterItemCreator",
                                "Failed", e);
                    }
                } else {
                    try {
                        callbacks.sendRequest.accept(actionId);
                    } catch (NotInitializedException e) {
                        LogModule.MainUi.errorWithThrowable("ActionCenterItemCreator",
                                "Failed", e);
                    }
                }
            }
        }
    }

    private ConversationActionItem toConversationItem(ActionCallbacks callbacks, ActionButton actionButton) {
        return createConversationItem(actionButton, callbacks);
    }

    private ButtonActionItem toActionItem(LocationPopupManager manager, ActionCallbacks callbacks, ActionButton actionButton) {
        return createActionItem(manager, actionButton, callbacks);
    }

    /**
     * Unlike action clicks, a driver tap skips the edge-case check; onDriverTap runs before the
     * usual start, ready and tracking calls, and onFinish after the broadcast.
     */
    private void onConversationDriverClicked(String rendererId, ActionCallbacks callbacks, ActionButton actionButton, View view) {
        LogModule.MainUi.info("ActionCenterItemCreator", "Conversation Driver Clicked");
        MainUiAnalytics.logEvent2204(rendererId);
        callbacks.onDriverTap.run();
        callbacks.onStart.run();
        callbacks.onReady.run();
        callbacks.trackLaunch.accept(TrackingEvent.CLIENT_LAUNCH_METHOD, "CD");

        Intent intent = new Intent("com.samsung.android.bixby.agent.intent.action.TAP_CONVERSATION_DRIVER");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only items built from a full ActionButton add the speech text and the request's
        // getSixtree value.
        if (actionButton != null) {
            intent.putExtra("asr_text", actionButton.getSpeech());
            intent.putExtra("action_request_value", actionButton.getRequest().getSixtree());
        }
        // Setting the package confines delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        callbacks.onFinish.run();
    }

    /**
     * Details open only when a context is present; the start, ready and finish callbacks then run
     * back to back, with onMoreAction last if supplied.
     */
    private void onMoreButtonClicked(String rendererId, ActionCallbacks callbacks, View view) {
        LogModule.MainUi.info("ActionCenterItemCreator", "More Button Clicked");
        MainUiAnalytics.logEvent2205();
        if (context != null) MainUiUtils.startCapsuleDetails(context, rendererId);
        callbacks.onStart.run();
        callbacks.onReady.run();
        callbacks.onFinish.run();
        if (callbacks.onMoreAction != null) callbacks.onMoreAction.run();
    }

    /**
     * Buttons [driverA, suggest1, driverB] become [suggest1, driverA, driverB] before reconciling
     * with baseItems by tag; unlike buildActionItems there is no driver cap and no more item.
     */
    List<ActionItem> mergeDriverItems(
            LocationPopupManager manager,
            List<UpdatedActionButton> buttons,
            List<ActionItem> baseItems,
            ActionCallbacks callbacks
    ) {
        ArrayList<ActionItem> merged = buttons.stream()
                .filter(b -> b.getType().equals(Action.Style.CONVERSATION_DRIVER))
                .map(b -> createConversationDriverItem(callbacks, b))
                .collect(Collectors.toCollection(ArrayList::new));

        merged.addAll(0, buttons.stream()
                .filter(b -> !b.getType().equals(Action.Style.CONVERSATION_DRIVER))
                .map(b -> createSuggestionItem(manager, callbacks, b))
                .collect(Collectors.toList()));

        return ActionItemMerger.mergeItems(baseItems, merged);

    }

    List<ActionItem> buildActionItems(
            LocationPopupManager manager,
            List<ActionButton> buttons,
            boolean hasMore,
            boolean stretchEnabled,
            ActionCallbacks callbacks,
            String rendererId,
            boolean canShowMoreButton) {

        // Only the first five driver buttons, in input order, become items.
        ArrayList<ActionItem> actionItems = buttons.stream()
                .filter(b -> b.getStyle().equals(Action.Style.CONVERSATION_DRIVER))
                .limit(5)
                .map(b -> toConversationItem(callbacks, b))
                .collect(Collectors.toCollection(ArrayList::new));

        // Counts the drivers kept, so the more item appears only when at least one driver is
        // shown.
        int prevSize = actionItems.size();

        // Non-driver buttons are prepended without limit: seven drivers and two actions give [a1,
        // a2, d1..d5], plus a trailing more item when canShowMoreButton and hasMore hold and
        // stretch is off.
        actionItems.addAll(0, buttons.stream()
                .filter(b -> !b.getStyle().equals(Action.Style.CONVERSATION_DRIVER))
                .map(b -> toActionItem(manager, callbacks, b))
                .collect(Collectors.toList()));

        if (canShowMoreButton && hasMore && !stretchEnabled && prevSize > 0)
            addMoreItem(actionItems, callbacks, rendererId);

        // With a null incoming list the merger copies and sorts by view type; List.sort is stable,
        // so items of one view type keep the order built here.
        return ActionItemMerger.mergeItems(actionItems, null);
    }

    /**
     * Applies the Bixby locale before reading the cancel label so it resolves in that locale; the
     * click only runs onCancel, bypassing ActionCallbacks.
     */
    ActionItem createCancelItem(Runnable onCancel) {
        CommonUtils.applyBixbyLocale(context);
        ActionItem item = new ButtonActionItem(null, context.getString(MainUiStrings.privacy_permission_cancel));
        item.setDisabled(false);
        item.setBackgroundColor("#DD4343");
        item.setClickListener(view -> onCancel.run());
        return item;
    }

    /**
     * beforeSend, showLoading and onMoreAction are null-checked before use; the rest are called
     * directly. Constructor argument order differs from field order, so match them by name.
     */
    public static class ActionCallbacks {
        private final Runnable onStart;
        private final BiConsumer<TrackingEvent, String> trackLaunch;
        private final Runnable onReady;
        private final Runnable onFinish;
        private final Consumer<VivRequest.IntentRequest> sendIntentRequest;
        private final Consumer<String> sendRequest;
        private final Runnable showLoading;
        private final Runnable onDriverTap;
        private final Runnable beforeSend;
        private final Runnable onMoreAction;
        private final Runnable onLocationStart;
        private final Runnable onResultReceived;

        public ActionCallbacks(Runnable onStart,
                               BiConsumer<TrackingEvent, String> trackLaunch,
                               Runnable onReady,
                               Runnable onFinish,
                               Runnable beforeSend,
                               Runnable showLoading,
                               Runnable onMoreAction,
                               Runnable onLocationStart,
                               Runnable onResultReceived,
                               Consumer<VivRequest.IntentRequest> sendIntentRequest,
                               Consumer<String> sendRequest,
                               Runnable onDriverTap) {
            this.onStart = onStart;
            this.trackLaunch = trackLaunch;
            this.onReady = onReady;
            this.onFinish = onFinish;
            this.beforeSend = beforeSend;
            this.showLoading = showLoading;
            this.onMoreAction = onMoreAction;
            this.onLocationStart = onLocationStart;
            this.onResultReceived = onResultReceived;
            this.sendIntentRequest = sendIntentRequest;
            this.sendRequest = sendRequest;
            this.onDriverTap = onDriverTap;
        }
    }
}
