/*
 * Turns conversation hints from the device-info service into Hint objects for the hint engine. A
 * subclass supplies a card type and a hint type. A hint is kept only if its card type equals that
 * card type and the request time falls inside its optional time range. An IMMEDIATE trigger reads
 * the cached hints; any other trigger fetches them and blocks until the fetch ends.
 */
package com.samsung.android.bixby.agent.r0.i.hintprovider;

import com.samsung.android.bixby.agent.data.companionrepository.vo.service.ConversationHint;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.FeedbackType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.conversationhint.SuggestionTrigger;
import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;

import kotlin.collections.CollectionsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public abstract class BaseConversationHintProvider extends HintEngine {

    private static final class Companion {
        private Companion() {
        }
    }

    private static final Companion COMPANION = new Companion();

    // Request time from the "currentTimestamp" extra, or the system time if it cannot be parsed
    private final long getCurrentTimeMillis(RequestParam requestParam) {
        Long currentTime;
        // If the extra is missing, the empty default does not parse and the system time is used.
        // Parsing uses the device's default locale and time zone.
        String timestamp = requestParam.getExtras().getString("currentTimestamp", "");
        try {
            currentTime = Long.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timestamp).getTime());
        } catch (ParseException e) {
            currentTime = null;
        }
        return currentTime == null ? System.currentTimeMillis() : currentTime.longValue();
    }

    private final boolean isMatching(RequestParam requestParam, ConversationHint conversationHint) {
        // Objects.equals treats two null card types as equal. A hint with a null card type is
        // therefore never matched, because getCardType returns a non-null value in both
        // subclasses.
        return Objects.equals(conversationHint.getCardType(), getCardType()) && isInTimeRange(requestParam, conversationHint.getTimeRange());
    }

    /**
     * Filters first, then maps. For example, cached hints with card types CONV_HINT,
     * CONV_HINT_PROMO and null yield only the first for the CONV_HINT provider, if it is in range.
     * A null source list gives an empty list.
     */
    private final List<Hint> toHints(RequestParam requestParam, List<? extends ConversationHint> list) {
        List<Hint> hints;
        if (list != null) {
            ArrayList<ConversationHint> matchingHints = new ArrayList<>();
            Iterator<? extends ConversationHint> iterator = list.iterator();
            while (iterator.hasNext()) {
                ConversationHint hint = iterator.next();
                if (isMatching(requestParam, hint)) {
                    matchingHints.add(hint);
                }
            }
            hints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingHints, 10));
            Iterator<ConversationHint> matchingIterator = matchingHints.iterator();
            while (matchingIterator.hasNext()) {
                hints.add(toHint(matchingIterator.next()));
            }
        } else {
            hints = null;
        }
        return hints == null ? CollectionsKt.emptyList() : hints;
    }

    private final List<Hint> getImmediateHints(RequestParam requestParam) {
        return toHints(requestParam, ServiceLocator.getDeviceInfo().getCachedConversationHints());
    }

    private final List<Hint> getRequestedHints(RequestParam requestParam) {
        // blockingGet holds the calling thread until the fetch completes. Any error becomes an
        // empty list, so this path returns no hints instead of throwing.
        return toHints(requestParam, ServiceLocator.getDeviceInfo().fetchConversationHints(3).onErrorReturn(throwable -> emptyListOnError(throwable)).blockingGet());
    }

    private static final List<ConversationHint> emptyListOnError(Throwable throwable) {
        return CollectionsKt.emptyList();
    }

    // True when there is no time range or the request time lies strictly inside it
    private final boolean isInTimeRange(RequestParam requestParam, ConversationHint.TimeRange timeRange) {
        if (timeRange == null) {
            return true;
        }

        // Integer division drops milliseconds: 150999 ms becomes 150 s. With start 100 and end
        // 200, a time of 150 passes, but 100 and 200 do not.
        long currentTimeSec = getCurrentTimeMillis(requestParam) / 1000;
        return timeRange.getStartTime() < currentTimeSec && currentTimeSec < timeRange.getEndTime();
    }

    private final Hint toHint(ConversationHint conversationHint) {
        HintType hintType = getHintType();
        String utterance = conversationHint.getUtterance();
        String name = getHintType().name();
        // Only the utterance comes from the conversation hint. The hint type and its enum name
        // come from the subclass, and the other fields are fixed empty or null values.
        return new Hint(hintType, "", "", null, utterance, name);
    }

    public abstract String getCardType();

    public abstract HintType getHintType();

    @Override
    public List<Hint> getHints(RequestParam requestParam, long currentTimestampInSec) {
        // The currentTimestampInSec argument plays no part here. The time used for range checks
        // comes from the request extras instead.
        return requestParam.getSuggestedOn() == SuggestionTrigger.IMMEDIATE ?
                getImmediateHints(requestParam) : getRequestedHints(requestParam);
    }

    @Override
    public void sendFeedback(long timestamp, String originalQuery, int position, FeedbackType feedbackType) {
        // Feedback is ignored.
    }
}
