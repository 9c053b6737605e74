/*
 * Collects understanding results from the core and capsule listeners and republishes them through
 * behavior subjects that the UI observes: recognized text, highlighting, selection decisions,
 * capsule summaries and a relaxation text. clear() resets the four result subjects to empty values
 * and runs on new highlighting or an app-install notice. Relaxation updates go through
 * PendingCommand, which is built with a check of mIsClear; onBixbyRendererContentClear sets that
 * flag, then asks it to execute its pending command, and onInitPage resets the flag outside
 * refresh requests. The capsule summary list is stored so capsule info callbacks can send it
 * again.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.util.PendingCommand;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyAppInstallNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInputRelaxation;
import com.tellerix.protos.viv.ExecutionDecisions;
import com.tellerix.protos.viv.NlHighlighting;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.StringJoiner;

public class UnderstandingUseCase extends SingletonUseCase {
    /**
     * Holds a copy of the items of the last summary list, so later re-sends do not depend on the
     * caller's list.
     */
    public List<CapsuleSummaryInfo> mCapsuleSummaryInfoList = new ArrayList<>();
    public BehaviorSubject<String> mNlSubject = BehaviorSubject.create();
    public BehaviorSubject<NlHighlighting> mNlHighlightingSubject = BehaviorSubject.create();
    public BehaviorSubject<List<ExecutionDecisions.Decision>> mSelectionLearningSubject = BehaviorSubject.create();
    public BehaviorSubject<List<CapsuleSummaryInfo>> mCapsuleSummaryInfoSubject = BehaviorSubject.create();
    public BehaviorSubject<String> mRelaxationSubject = BehaviorSubject.create();
    /**
     * Read only when building relaxation text; it is public and not assigned in this class.
     */
    public boolean mIsNewActivityStarted;
    public boolean mIsClear;

    /**
     * The lambda reads mIsClear each time it is evaluated, so the command sees the current flag,
     * not its value at construction.
     */
    public PendingCommand mPendingCommand = new PendingCommand(() -> mIsClear);

    public final IBixbyCoreListener mCoreListener = new IBixbyCoreListener() {
        @Override
        public void onSpeechRecognized(String text, boolean isFinished) {
            // Only final, non-blank results are published; partial results and whitespace-only
            // text such as "  " are dropped.
            if (isFinished && text != null && !text.trim().isEmpty()) {
                mNlSubject.onNext(text);
            }
        }

        @Override
        public void onAppInstallNeeded(BixbyAppInstallNotification bixbyAppInstallNotification) {
            clear();
        }
    };

    public final IBixbyCapsuleListener mCapsuleListener = new IBixbyCapsuleListener() {
        @Override
        public void onUiCapsuleInfo(UiCapsuleInfo uiCapsuleInfo) {
            // Info with neither an id nor a display name is ignored.
            if (TextUtils.isEmpty(uiCapsuleInfo.getCapsuleId()) && TextUtils.isEmpty(uiCapsuleInfo.getDisplayName())) {
                return;
            }

            // Re-publishes a copy of the stored list, which later updates and onUnbind() clear
            // and refill.
            if (mCapsuleSummaryInfoList.isEmpty()) {
                return;
            }

            mCapsuleSummaryInfoSubject.onNext(new ArrayList<>(mCapsuleSummaryInfoList));
        }

        @Override
        public void onInitPage(BixbyInitPageNotification bixbyInitPageNotification) {
            // A refresh request keeps the current decisions and clear flag; otherwise a new page
            // starts with no decisions and mIsClear false.
            if (!UseCaseUtils.isRefreshRequest(UnderstandingUseCase.this)) {
                mIsClear = false;
                mSelectionLearningSubject.onNext(Collections.emptyList());
            }
        }

        @Override
        public void onNlHighlighting(NlHighlighting nlHighlighting) {
            if (UseCaseUtils.isRefreshRequest(UnderstandingUseCase.this)) {
                Log.MainUi.i("UnderstandingUseCase", "It is refreshRequest. Ignore onNlHighlighting() notification");
                return;
            }

            // Old summaries, decisions and relaxation are cleared before the new highlighting goes
            // out, so observers never see stale results paired with it.
            clear();
            mNlHighlightingSubject.onNext(nlHighlighting);
        }

        @Override
        public void onSelectionLearning(ExecutionDecisions executionDecisions) {
            mSelectionLearningSubject.onNext(executionDecisions.getDecisionsList());
        }

        @Override
        public void onCapsuleSummaryInfo(ArrayList<CapsuleSummaryInfo> capsuleSummaryInfoList) {
            // The incoming list is emitted as it is, while a copy of its items is kept for later
            // re-sends.
            mCapsuleSummaryInfoList.clear();
            mCapsuleSummaryInfoList.addAll(capsuleSummaryInfoList);
            mCapsuleSummaryInfoSubject.onNext(capsuleSummaryInfoList);
        }

        @Override
        public void onRelaxationNotification(ArrayList<BixbyInputRelaxation> bixbyInputRelaxationList) {
            StringJoiner sj = new StringJoiner(", ");

            // An empty list still goes through the pending command, and it publishes an empty
            // string that clears any shown relaxation.
            if (bixbyInputRelaxationList.isEmpty()) {
                mPendingCommand.runCommand((() -> mRelaxationSubject.onNext("")));
                return;
            }

            for (BixbyInputRelaxation relaxation : bixbyInputRelaxationList) {
                // Each item uses its value's display text and falls back to its type's; with
                // neither, an empty entry is still joined. Example: value "A", then no value with
                // type "B", gives "A, B".
                String itemName = Optional.ofNullable(relaxation.value).map(string -> string.displayText).orElse("");
                if (TextUtils.isEmpty(itemName)) {
                    itemName = Optional.ofNullable(relaxation.type).map(string -> string.displayText).orElse("");
                }
                sj.add(itemName);
            }

            if (mIsNewActivityStarted) {
                // Show no notification when activity is started.
                mRelaxationSubject.onNext("");
            } else {
                mPendingCommand.runCommand((() -> mRelaxationSubject.onNext(sj.toString())));
            }
        }

        @Override
        public void onBixbyRendererContentClear() {
            // The flag is set before the pending command runs, so its check sees the content as
            // cleared.
            mIsClear = true;
            mPendingCommand.executePendingCommand();
        }
    };

    @Override
    public IBixbyCoreListener getCoreListener() {
        return mCoreListener;
    }

    @Override
    public IBixbyCapsuleListener getCapsuleListener() {
        return mCapsuleListener;
    }

    @Override
    public void onUnbind() {
        // Dropping the stored list stops onUiCapsuleInfo from re-sending summaries from the
        // previous binding.
        mCapsuleSummaryInfoList.clear();
        mPendingCommand.clearCommand();

        super.onUnbind();
    }

    public UnderstandingUseCase(CesSource source) {
        super(source);
    }

    public void setNl(String nl) {
        mNlSubject.onNext(nl);
    }

    /**
     * Pushes empty values rather than completing the subjects, so observers stay subscribed and
     * see a reset state; the default NlHighlighting instance stands for no highlighting.
     */
    public void clear() {
        mCapsuleSummaryInfoSubject.onNext(Collections.emptyList());
        mSelectionLearningSubject.onNext(Collections.emptyList());
        mRelaxationSubject.onNext("");
        mNlHighlightingSubject.onNext(NlHighlighting.getDefaultInstance());
    }
}
