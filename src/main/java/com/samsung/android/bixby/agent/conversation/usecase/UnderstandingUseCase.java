/*
 * Collects what was understood about an utterance and republishes it: the final recognized text,
 * highlighting, execution decisions, capsule summaries and a joined relaxation string. Each value
 * lives in a BehaviorSubject, so getters return the latest value and new subscribers receive it at
 * once. reset, which every new highlight triggers, empties summaries, decisions and relaxation
 * together. onReady sets a ready flag and onReset clears it; a pending-command queue built on that
 * flag holds the clearing of relaxations. Summaries are also cached, so a later result naming a
 * capsule can restore them after a reset.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.util.PendingCommandQueue;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.viv.event.AppInstallEvent;
import com.samsung.android.bixby.agent.viv.event.RelaxationInfo;
import com.tellerix.protos.viv.ExecutionDecisions;
import com.tellerix.protos.viv.NlHighlighting;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.StringJoiner;

public class UnderstandingUseCase extends ListenerBaseUseCase {

    /**
     * Holds the last full list from onCapsuleSummaries, separate from summarySubject so that reset
     * does not erase it; it is cleared on detach.
     */
    private final List<CapsuleSummaryInfo> capsuleSummaries = new ArrayList<>();

    private final BehaviorSubject<String> utteranceSubject = BehaviorSubject.create();
    private final BehaviorSubject<NlHighlighting> highlightSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<ExecutionDecisions.Decision>> decisionsSubject = BehaviorSubject.create();
    private final BehaviorSubject<List<CapsuleSummaryInfo>> summarySubject = BehaviorSubject.create();
    private final BehaviorSubject<String> relaxationSubject = BehaviorSubject.create();

    /**
     * Built with isReady and drained in onReady.
     */
    private final PendingCommandQueue selectionListener = new PendingCommandQueue(this::isReady);

    private boolean ready;

    private final BixbyStateListener uiListener = new BixbyStateListener() {
        @Override
        public void onSpeechResult(AppInstallEvent event) {
            reset();
        }

        @Override
        public void onStatusUpdate(String text, boolean isFinal) {
            // Blank or non-final transcriptions leave the previous utterance in place.
            if ((isFinal == true) && (text != null) && !text.trim().isEmpty()) {
                utteranceSubject.onNext(text);
            }
        }
    };

    private final AgentListener dataListener = new AgentListener() {
        private void clearRelaxation() {
            relaxationSubject.onNext("");
        }

        @Override
        public void onReset() {
            // While the session is running, a reset leaves ready and the decisions untouched.
            if (!UseCaseChecks.isOpenState(UnderstandingUseCase.this)) {
                ready = false;
                decisionsSubject.onNext(Collections.emptyList());
            }
        }

        @Override
        public void onResultReceived(ExecutionScope scope) {
            // Either field being non-empty is enough. An empty cache publishes nothing and leaves
            // whatever summarySubject already holds.
            if (!TextUtils.isEmpty(scope.getCapsuleId()) || !TextUtils.isEmpty(scope.getDisplayName())) {
                if (capsuleSummaries.isEmpty()) {
                    return;
                }

                // A copy is sent, so a later clear and addAll on the cache do not change the
                // emitted list.
                summarySubject.onNext(new ArrayList<>(capsuleSummaries));
            }
        }

        @Override
        public void onItemsListed(ArrayList<RelaxationInfo> relaxations) {
            StringJoiner builder = new StringJoiner(", ");
            // An empty list hands the clear to the queue instead of emitting; a non-empty list is
            // published at once.
            if (relaxations.isEmpty()) {
                selectionListener.enqueue(this::clearRelaxation);
            } else {
                for (RelaxationInfo relaxation : relaxations) {
                    // The value's display text wins, and the type's display text is the fallback.
                    // When both are empty an empty entry is still added. Example: an entry with
                    // value "Tomorrow" and an entry with only type "Price" give "Tomorrow, Price";
                    // adding an entry with neither gives "Tomorrow, Price, ".
                    String value = Optional.ofNullable(relaxation.value)
                            .map(item -> item.display)
                            .orElse("");

                    if (TextUtils.isEmpty(value)) {
                        value = Optional.ofNullable(relaxation.type)
                                .map(item -> item.display)
                                .orElse("");
                    }

                    builder.add(value);
                }
                relaxationSubject.onNext(builder.toString());
            }
        }

        @Override
        public void onReady() {
            // ready is set before runPending, so isReady, which the queue was built with, already
            // reads true while it runs.
            ready = true;
            selectionListener.runPending();
        }

        @Override
        public void onHighlight(NlHighlighting highlight) {
            // Clearing first means the summaries, decisions and relaxation shown afterwards all
            // arrived after this highlight.
            reset();
            highlightSubject.onNext(highlight);
        }

        @Override
        public void onDecisions(ExecutionDecisions decisions) {
            decisionsSubject.onNext(decisions.getDecisionsList());
        }

        @Override
        public void onCapsuleSummaries(ArrayList<CapsuleSummaryInfo> summaries) {
            capsuleSummaries.clear();
            capsuleSummaries.addAll(summaries);
            // The cache keeps its own copy, while the emitted list is the caller's own object.
            summarySubject.onNext(summaries);
        }
    };

    public UnderstandingUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    private boolean isReady() {
        return ready;
    }

    public Observable<List<ExecutionDecisions.Decision>> observeDecisions() {
        return decisionsSubject.hide()
            .doOnNext(decisions -> LogModule.MainUi.info("UnderstandingUseCase", "selectionLearning : " + decisions.size()));
    }

    public void setUtterance(String utterance) {
        utteranceSubject.onNext(utterance);
    }

    @Override
    protected AgentListener createListener() {
        return dataListener;
    }

    @Override
    protected BixbyStateListener createCallbacks() {
        return uiListener;
    }

    @Override
    protected void onDetached() {
        capsuleSummaries.clear();
        // The subjects keep their last values across a detach; only the cache and the queued
        // commands are dropped.
        selectionListener.clear();
        super.onDetached();
    }

    public void reset() {
        // RxJava 2 subjects reject null, so empty lists, an empty string and the default highlight
        // stand for "nothing".
        summarySubject.onNext(Collections.emptyList());
        decisionsSubject.onNext(Collections.emptyList());
        relaxationSubject.onNext("");

        highlightSubject.onNext(NlHighlighting.getDefaultInstance());
    }

    public List<CapsuleSummaryInfo> getCapsuleSummaries() {
        // Returns null before any summary list has been emitted.
        return summarySubject.getValue();
    }

    public Observable<List<CapsuleSummaryInfo>> observeCapsuleSummaries() {
        return summarySubject.hide()
            .doOnNext(summaries -> LogModule.MainUi.info("UnderstandingUseCase", "capsuleSummary : " + summaries.size()));
    }

    public String getUtterance() {
        // Falls back to "" before any utterance has been set.
        return utteranceSubject.getValue() == null ? "" : utteranceSubject.getValue();
    }

    public NlHighlighting getHighlight() {
        return highlightSubject.getValue();
    }

    public Observable<NlHighlighting> observeHighlight() {
        return highlightSubject.hide()
            .doOnNext(highlight -> LogModule.MainUi.info("UnderstandingUseCase", "nlHighlight"));
    }

    public Observable<String> observeRelaxation() {
        return relaxationSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(relaxation -> LogModule.MainUi.info("UnderstandingUseCase", "relaxation : " + relaxation));
    }

    public List<ExecutionDecisions.Decision> getDecisions() {
        // Returns null until the first decisions arrive or reset runs.
        return decisionsSubject.getValue();
    }

}
