/*
 * Builds the screen shown when a request could not be interpreted, listing suggested capsules as
 * tappable rows. onCreate inflates the card and reads the low-confidence info from the bundle. It
 * then creates one row per capsule that has both a name and an icon, and renders them. Hint
 * subtitles are fetched later from a content provider on an IO thread and applied on the main
 * thread. With no bundle, the view calls registerView and creates no rows.
 */
package com.samsung.android.bixby.agent.mainui.lowconfidence;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.FlexNoInterpretationBinding;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.view.BaseView;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NoInterpretationView extends BaseView {
    /**
     * Holds the pending hint query, so each loadHints() call disposes the previous one before
     * starting another.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final NoInterpretationItemList itemList = new NoInterpretationItemList();
    /**
     * Capsule ids in the same order as the rows; the provider uses them as the lookup keys for
     * hints.
     */
    private final ArrayList<String> capsuleIds = new ArrayList<>();

    private FlexNoInterpretationBinding binding;

    public NoInterpretationView(Context context, ViewController viewController, FlexWindow flexWindow) {
        super(context, viewController, flexWindow);
        LogModule.MainUi.info("NoInterpretationView", "start to create NoInterpretationView");
    }

    /**
     * Returns null when the provider call yields no result bundle; otherwise returns the
     * parcelable array stored under the hints key.
     */
    private RepositoryProviderContract.LowConfidenceHint[] fetchLowConfidenceHints() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("capsuleIds", capsuleIds.toArray(new String[0]));
        Bundle result = getAppContext().getContentResolver()
                .call(Uri.parse(RepositoryProviderContract.localProviderUri), "getLowConfidenceHints", null, bundle);
        if (result == null) {
            return null;
        }
        return (RepositoryProviderContract.LowConfidenceHint[]) result.getParcelableArray("lowConfidenceHints");
    }

    private void loadHints() {
        disposables.clear();
        // If the callable returns null, the Maybe completes without a value and applyHints is
        // skipped. A NullPointerException is logged and turned into completion. Any other error is
        // logged here and again by the subscribe error handler.
        disposables.add(io.reactivex.Maybe.fromCallable(() -> fetchLowConfidenceHints())
                .onErrorComplete(error -> {
                    LogModule.MainUi.error("NoInterpretationView", "fromCallable exception : " + error.getMessage());
                    return error instanceof NullPointerException;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hints -> applyHints(hints),
                        exception -> LogModule.MainUi.error("NoInterpretationView", "getLowConfidenceHints failed")));
    }

    /**
     * Matched capsules are added before suggested ones, which fixes the row order; a capsule that
     * appears in both lists gets two rows and two ids.
     */
    private void addCapsules(List<CapsuleSummaryInfo> matched, List<CapsuleSummaryInfo> installed) {
        if (matched != null) {
            matched.stream().filter(capsule -> hasCapsuleText(capsule)).forEach(capsule -> addCapsule(capsule));
        }
        if (installed != null) {
            installed.stream().filter(capsule -> hasCapsuleText(capsule)).forEach(capsule -> addCapsule(capsule));
        }
    }

    private void addCapsule(CapsuleSummaryInfo capsule) {
        itemList.addItem(new NoInterpretationItem(capsule.displayName, capsule.iconUrl, capsule.id,
                getAppContext(), binding, getFlexWindow()));
        capsuleIds.add(capsule.id);
    }

    /**
     * Capsules that lack a display name or an icon URL are dropped, so every row built here has a
     * non-empty icon URL.
     */
    private boolean hasCapsuleText(CapsuleSummaryInfo capsule) {
        return !TextUtils.isEmpty(capsule.displayName) && !TextUtils.isEmpty(capsule.iconUrl);
    }

    /**
     * When two hints share a capsule id, the later one wins in the map. An empty map posts
     * nothing, so the rows keep their current subtitles. Otherwise every row without a hint is
     * reset to an empty subtitle.
     */
    private void applyHints(RepositoryProviderContract.LowConfidenceHint[] hints) {
        HashMap<String, String> capsuleHintMap = new HashMap<>();
        LogModule.MainUi.debug("NoInterpretationView", "Start reading ");
        LogModule.MainUi.debug("NoInterpretationView", "hint : " + Arrays.toString(hints));
        for (RepositoryProviderContract.LowConfidenceHint hint : hints) {
            capsuleHintMap.put(hint.getCapsuleId(), hint.getHint());
        }

        if (!capsuleHintMap.isEmpty()) {
            LogModule.MainUi.debug("NoInterpretationView", "Post hint ");
            itemList.applyHints(capsuleHintMap);
        }
    }

    private void parseBundle(Bundle state) {
        LogModule.MainUi.info("NoInterpretationView", "init");

        if (state == null) {
            LogModule.MainUi.info("NoInterpretationView", "init == null");
            registerView();
            return;
        }

        LowConfidenceInfo lowConfidenceInfo = state.getParcelable("KEY_LOW_CONFIDENCE_INFO");
        List<CapsuleSummaryInfo> matchedCapsules = lowConfidenceInfo.getMatchedCapsules();
        List<CapsuleSummaryInfo> suggestedCapsules = lowConfidenceInfo.getSuggestedCapsules();

        // The no-list message appears, with no rows and no hint query, only when both lists are
        // null; an empty but non-null list still takes the with-list branch.
        if (matchedCapsules == null && suggestedCapsules == null) {
            binding.textView.setText(MainUiStrings.no_interpretation_without_capsulelist);
        } else {
            binding.textView.setText(MainUiStrings.no_interpretation_with_capsulelist);
            addCapsules(matchedCapsules, suggestedCapsules);
            loadHints();
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        LogModule.MainUi.info("NoInterpretationView", "onCreateView");
        getFlexWindow().initLayoutControl();
        return binding.getRoot();
    }

    @Override
    public boolean handleBackPressed() {
        LogModule.MainUi.info("NoInterpretationView", "handleBackKeyEvent");
        registerView();
        return true;
    }

    @Override
    public void prepareForPause() {
        LogModule.MainUi.info("NoInterpretationView", "hideView");
        binding.card.setVisibility(View.GONE);
    }

    @Override
    public View getCreatedView() {
        return binding.getRoot();
    }

    @Override
    public ViewId getViewId() {
        LogModule.MainUi.info("NoInterpretationView", "getViewId");
        return ViewId.NO_INTERPRETATION;
    }

    @Override
    public void onCreate(Bundle state) {
        LogModule.MainUi.info("NoInterpretationView", "onCreate");
        super.onCreate(state);

        // The card must be inflated before parseBundle, because each row keeps this binding as the
        // parent it inflates into, and parseBundle writes the message text to it.
        binding = FlexNoInterpretationBinding.inflate(LayoutInflater.from(getAppContext()), this, false);
        parseBundle(state);
        // Renders every row created by parseBundle into the card's content container; with no
        // rows, nothing is drawn.
        itemList.render();
    }

    @Override
    public void onStart() {
        LogModule.MainUi.info("NoInterpretationView", "onStart");
        super.onStart();
        Bundle bundle = new Bundle();
        // The message currently shown on the card, with or without a capsule list, is sent as the
        // cover message along with the processing state.
        bundle.putString("cover_message", binding.textView.getText().toString());
        MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, bundle);
    }

    @Override
    public void afterResume() {
        LogModule.MainUi.info("NoInterpretationView", "showView");
        getFlexWindow().resetLayoutControl();
        MainUiUtils.setCapsuleState(ConversationState.RESULT_PROCESSING);
        getViewControl()
                .refreshWindow();

        MainUiAnalytics.clearEvent320();
    }
}
