/*
 * Backs a capsule summary view by reading and observing the UnderstandingUseCase held in
 * conversationRepository. It pairs that use case's summaries with capsule info and forwards stop
 * and tracking calls. Snapshot getters turn a null from the use case into an empty list, while the
 * observe methods pass the use case's streams through unchanged. Only updateText writes state,
 * storing the given string as the utterance that getSessionId later returns.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.core.util.Pair;

import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CesUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.tellerix.protos.viv.ExecutionDecisions;
import com.tellerix.protos.viv.NlHighlighting;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class CapsuleSummaryViewModel extends ViewModel {

    private final UnderstandingUseCase conversationRepository;
    private final CapsuleUseCase capsuleRepository;
    private final CesUseCase highlightSource;
    private final TtsUseCase sessionController;
    private final DriverCommandUseCase eventSender;

    public CapsuleSummaryViewModel(
            UnderstandingUseCase conversationRepository,
            CapsuleUseCase capsuleRepository,
            CesUseCase highlightSource,
            TtsUseCase sessionController,
            DriverCommandUseCase eventSender
    ) {
        this.conversationRepository = conversationRepository;
        this.capsuleRepository = capsuleRepository;
        this.highlightSource = highlightSource;
        this.sessionController = sessionController;
        this.eventSender = eventSender;
    }

    /**
     * A null summary list becomes empty, and the result is always a new ArrayList. Callers can
     * therefore add or remove entries without touching the use case's own list.
     */
    public ArrayList<CapsuleSummaryInfo> getCapsuleSummaries() {
        return new ArrayList<>(Optional.ofNullable(this.conversationRepository.getCapsuleSummaries())
                .orElse(Collections.emptyList()));
    }

    public Observable<Pair<ExecutionScope, List<CapsuleSummaryInfo>>> observeCapsuleSummaries() {
        // combineLatest emits nothing until both sources have emitted once. After that, every
        // emission from either side pairs the newest execution scope with the newest summary list.
        return Observable.combineLatest(this.capsuleRepository.observeCapsuleInfo(), this.conversationRepository.observeCapsuleSummaries(), Pair::create);
    }

    public List<ExecutionDecisions.Decision> getExecutionDecisions() {
        // Unlike getCapsuleSummaries, this returns the use case's own list when it is non-null,
        // not a copy. The empty fallback from Collections.emptyList rejects modification.
        return Optional.ofNullable(this.conversationRepository.getDecisions()).orElse(Collections.emptyList());
    }

    /**
     * Reads back the utterance that updateText writes to the same use case.
     */
    public String getSessionId() {
        return this.conversationRepository.getUtterance();
    }

    public Observable<NlHighlighting> observeHighlighting() {
        return this.conversationRepository.observeHighlight();
    }

    public NlHighlighting getHighlighting() {
        return this.conversationRepository.getHighlight();
    }

    public Observable<String> observeTitle() {
        return this.conversationRepository.observeRelaxation();
    }

    public Observable<List<ExecutionDecisions.Decision>> observeDecisions() {
        return this.conversationRepository.observeDecisions();
    }

    public void updateText(String sessionId) {
        this.conversationRepository.setUtterance(sessionId);
    }

    public void resetSession() {
        this.sessionController.stop();
    }

    public void trackEvent(TrackingEvent event, String value) {
        this.eventSender.sendTrackedText(event, value);
    }
}
