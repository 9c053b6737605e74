/*
 * Turns one page of raw history records into display rows. toConversationHistoryList first chains
 * the records into conversations by request id. For each conversation it collects the spoken
 * commands, skipping intent-call utterances, and drops the conversation if nothing is left.
 * Otherwise it may insert a Date row when the day changes, then adds a Command row if the device
 * can be resolved. Single-element arrays hold the running previous day, the location flag and the
 * last reference id, so helpers can update them. When a conversation adds no row, the saved
 * previous day is put back.
 */
package com.samsung.android.bixby.companion.history;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.History;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory.HistoryList;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.bridge.LogBridge;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class HistoryListMapper {
    /**
     * Adds a Date row before a conversation when no rows exist yet on either list, or when the
     * conversation's day of year differs from previousCalendar. For example, with a previous day
     * of 100 and a first history on day 99, a Date row is added and day 99 becomes the previous
     * day.
     */
    private static final void addDateItemIfNeeded(List<? extends History> histories, List<HistoryItem> currentConversationItems, List<HistoryItem> currentList, Calendar[] previousCalendar) {
        Calendar calendar = Calendar.getInstance();
        // The conversation is dated by its first history, which is also the timestamp the Date row
        // carries.
        Number longValue = histories.get(0).getTimeStamp();
        Intrinsics.checkNotNullExpressionValue(longValue, "histories[0].timeStamp");
        calendar.setTimeInMillis(longValue.longValue());

        // When currentList already holds rows from an earlier page, the comparison goes against
        // previousCalendar, which is seeded from lastStartTime. A page continuing the same day
        // therefore gets no second Date row.
        boolean listEmpty = areListsEmpty(currentConversationItems, currentList);

        if (!listEmpty) {
            Calendar calendar2 = previousCalendar[0];

            // 6 == Calendar.DAY_OF_YEAR
            listEmpty = (calendar2.get(6) != calendar.get(6));
        }

        if (listEmpty) {
            Calendar calendar3 = calendar;
            Intrinsics.checkNotNullExpressionValue(calendar3, "calendar");

            // The stored day is what the next conversation is compared with.
            previousCalendar[0] = calendar3;
            currentConversationItems.add(new HistoryItem(
                    "", "", "",
                    CollectionsKt.emptyList(), "", false, false,
                    CollectionsKt.listOf(histories.get(0).getTimeStamp()),
                    HistoryItemType.Date
            ));
        }
    }

    private static final boolean areListsEmpty(List<HistoryItem> currentConversationItems, List<HistoryItem> currentList) {
        // currentList is null before any page has been stored.
        return currentConversationItems.isEmpty() && (currentList == null || currentList.isEmpty());
    }

    private static final boolean isDifferentRequest(String currentHistoryId, String lastReference) {
        // The comparison is null-safe, so two null ids count as the same request.
        return !Intrinsics.areEqual(currentHistoryId, lastReference);
    }

    // A history whose requestId differs from the previous history's referenceRequestId starts a new conversation.
    private static final List<List<History>> groupByRequestId(HistoryList resultData) {
        // Example: A (requestId r2, reference r1) opens a group. B (requestId r1) matches A's
        // reference and joins it. C (requestId r5) opens a new group.
        ArrayList<List<History>> conversationHistories = new ArrayList<>();
        // Starts as "", so the first history with a non-empty requestId opens the first group.
        String[] lastReference = new String[]{""};
        List<History> historyList = resultData.getHistoryList();
        Intrinsics.checkNotNullExpressionValue(historyList, "historyList");

        for (History history : historyList) {
            String currentId = history.getRequestId();
            Intrinsics.checkNotNullExpressionValue(currentId, "it.requestId");

            if (isDifferentRequest(currentId, lastReference[0])) {
                List<History> conversationItem = new ArrayList<>();
                Intrinsics.checkNotNullExpressionValue(history, "it");

                conversationItem.add(history);
                conversationHistories.add(conversationItem);
            } else {
                // A matching history joins the most recent group.
                List<History> conversationItem = conversationHistories.get(conversationHistories.size() - 1);
                Intrinsics.checkNotNullExpressionValue(history, "it");

                conversationItem.add(history);
            }

            String tempReference = history.getReferenceRequestId();
            if (tempReference == null) {
                // A missing reference becomes "". The next history then starts a new group unless
                // its requestId is also "".
                tempReference = "";
            }

            lastReference[0] = tempReference;
        }

        return conversationHistories;
    }

    /**
     * Fills commands, timeStampList and locationShare from one conversation's histories.
     */
    private static final void collectCommands(List<? extends History> data, boolean[] locationShare, List<HistoryCommand> commands, List<Long> timeStampList) {
        for (History history : data) {
            boolean hasIntentCalls;
            String utterance = history.getUtterance();
            // Utterances containing "[g:" are only logged. They add no command, no timestamp and
            // no location use.
            hasIntentCalls = utterance != null && StringsKt.contains(utterance, "[g:", false);
            if (hasIntentCalls) {
                LogBridge.debug("HistoryListExt", Intrinsics.stringPlus("INTENT_CALL: ", history.getUtterance()));
            } else {
                boolean isLocationUsed = locationShare[0];
                Boolean isLocationUsedInHistory = history.getLocationUsed();
                // A null locationUsed fails this not-null check instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(isLocationUsedInHistory, "history.locationUsed");
                // The flag is OR-ed, so a single history that used location marks the whole
                // conversation.
                locationShare[0] = isLocationUsed | isLocationUsedInHistory;
                // Inserting at index 0 reverses the order: histories h1, h2, h3 give commands h3,
                // h2, h1, while their timestamps stay h1, h2, h3.
                commands.add(0, new HistoryCommand(history.getUtterance(), history.getNlg()));
                Long tsStamp = history.getTimeStamp();
                Intrinsics.checkNotNullExpressionValue(tsStamp, "history.timeStamp");
                timeStampList.add(tsStamp);
            }
        }
    }

    /**
     * Builds the Command row from the conversation's first history and appends it. It reports that
     * history's timestamp through lastStartTimeUpdated only when a row is actually added.
     */
    private static final void addConversationItem(String serviceId, Map<String, ? extends Device> deviceMap, List<History> currentConversation, List<HistoryItem> currentConversationItems, List<Long> timestamps,
                                           List<HistoryCommand> conversationList, boolean[] locationShared, Function1<? super Long, Unit> lastStartTimeUpdated) {
        String deviceSubtype;

        // With no serviceId, the device is looked up by the first history's own service id.
        // Histories from devices missing from the map are dropped.
        if (serviceId == null || serviceId.length() == 0) {
            Device device = deviceMap.get(currentConversation.get(0).getServiceId());
            if (device == null) {
                LogBridge.info("HistoryListExt", "skip non-companion device history");
                if (!currentConversationItems.isEmpty() && currentConversationItems.get(currentConversationItems.size() - 1).getItemType() == HistoryItemType.Date) {
                    LogBridge.info("HistoryListExt", "remove last date item");

                    int lastIndex = currentConversationItems.size() - 1;
                    // This Date row can only be the one added for this same conversation, because
                    // every earlier Date row is followed by a Command row. Removing it keeps a
                    // skipped conversation from leaving an empty day header.
                    currentConversationItems.remove(lastIndex);
                }
                return;
            } else {
                deviceSubtype = device.getDeviceSubtype();
            }
        } else {
            Device device = deviceMap.get(serviceId);
            // With a serviceId given, an unknown device still yields a row, but its subtype is
            // null.
            deviceSubtype = device != null ? device.getDeviceSubtype() : null;
        }

        String iconUrl = currentConversation.get(0).getCapsuleIconUrl();
        if (iconUrl == null) {
            iconUrl = "";
        }

        String cpName = currentConversation.get(0).getCapsuleName();
        if (cpName == null) {
            cpName = "";
        }

        String capsuleId = currentConversation.get(0).getCapsuleId();
        if (capsuleId == null) {
            capsuleId = "";
        }

        Boolean tempIsHiddenCapsule = currentConversation.get(0).isHiddenCapsule();
        if (tempIsHiddenCapsule == null) {
            tempIsHiddenCapsule = false;
        }

        boolean isHiddenCapsule = tempIsHiddenCapsule;
        // The capsule id "viv.core" is always marked hidden, whatever the history's own flag says.
        isHiddenCapsule |= Intrinsics.areEqual(currentConversation.get(0).getCapsuleId(), "viv.core");


        boolean isLocationShared = locationShared[0];

        HistoryItem item = new HistoryItem(cpName, iconUrl, capsuleId, conversationList, deviceSubtype, isLocationShared, isHiddenCapsule, timestamps, HistoryItemType.Command);
        Long timeStamp = currentConversation.get(0).getTimeStamp();
        Intrinsics.checkNotNullExpressionValue(timeStamp, "histories[0].timeStamp");


        // HistoryModel turns this timestamp into its next paging cursor. When a page holds several
        // conversations, the last one added wins.
        lastStartTimeUpdated.invoke(timeStamp);
        currentConversationItems.add(item);
    }

    /**
     * Returns the rows for one page. Date and Command rows are interleaved in conversation order,
     * and an empty history list yields an empty list.
     */
    public static final List<HistoryItem> toConversationHistoryList(
            HistoryList resultData,
            List<HistoryItem> itemList,
            Map<String, ? extends Device> deviceMap,
            String serviceId,
            long lastStartTime,
            Function1<? super Long, Unit> timeStampUpdater) {
        Intrinsics.checkNotNullParameter(resultData, "<this>");
        Intrinsics.checkNotNullParameter(deviceMap, "deviceMap");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(timeStampUpdater, "timeStampUpdater");

        List<HistoryItem> conversationItems = new ArrayList<>();
        // Seeded from lastStartTime, so the first conversation of this page is compared with the
        // boundary left by the previous page.
        Calendar[] previousCalendar = new Calendar[]{Calendar.getInstance()};
        previousCalendar[0].setTimeInMillis(lastStartTime);

        if (resultData.getHistoryList().isEmpty()) {
            return CollectionsKt.emptyList();
        }

        for (List<History> currentConversation : groupByRequestId(resultData)) {
            List<HistoryCommand> conversationList = new ArrayList<>();
            List<Long> timestamps = new ArrayList<>();
            boolean[] locationShared = new boolean[]{false};

            collectCommands(currentConversation, locationShared, conversationList, timestamps);

            // A conversation made only of intent calls produces neither a Date row nor a Command
            // row.
            if (conversationList.isEmpty()) {
                LogBridge.debug("HistoryListExt", "skip this conversation because commands is empty");
            } else {
                Calendar savedCalendar = previousCalendar[0];
                int sizeBefore = conversationItems.size();
                addDateItemIfNeeded(currentConversation, conversationItems, itemList, previousCalendar);
                addConversationItem(serviceId, deviceMap, currentConversation, conversationItems, timestamps, conversationList, locationShared, timeStampUpdater);
                // When the conversation was skipped, its Date row has already been removed.
                // Restoring the saved day keeps the next conversation's day comparison against the
                // last day actually shown.
                if (conversationItems.size() == sizeBefore) {
                    previousCalendar[0] = savedCalendar;
                }
            }
        }

        return conversationItems;
    }
}
