/*
 * Drives the understanding page, a view stub inflated on demand that shows the user's utterance
 * with highlighted words, the capsule chosen for it, alternative decisions and excluded keywords.
 * When the stub inflates, the controller binds the layout, subscribes to four
 * CapsuleSummaryViewModel streams (each feeding one show method), and wires the service list and
 * the utterance click. Tapping the capsule row swaps the scroll view for a ServiceListView, and
 * handleBack swaps back. Tapping a choice resets the session and broadcasts the decision with the
 * joined utterance text.
 */
package com.samsung.android.bixby.agent.mainui.view.understanding;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import com.samsung.android.bixby.agent.capsule.ExecutionScope;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingBaseBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingCapsuleItemBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingChoiceItemBinding;
import com.samsung.android.bixby.agent.mainui.binding.UnderstandingChoiceListBinding;
import com.samsung.android.bixby.agent.mainui.util.ConversationViewBroadcaster;
import com.samsung.android.bixby.agent.mainui.util.MainUiAnalytics;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.CapsuleSummaryViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.CapsuleViewModelFactory;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.FlexWindow;
import com.samsung.android.bixby.agent.mainui.window.ViewModelProviderFactory;
import com.samsung.android.bixby.agent.mainui.window.typingcommand.TypingCommandLauncher;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.tellerix.protos.viv.ExecutionDecisions;
import com.tellerix.protos.viv.NlHighlighting;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class UnderstandingViewController {

    /**
     * Holds the four view-model subscriptions made in observeViewModel until disposeSubscriptions
     * ends them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context context;
    private final FlexWindow window;
    private final ViewStubProxy viewStubProxy;
    /**
     * Obtained in observeViewModel when the stub inflates; the show methods and click handlers
     * read it, so they assume inflation has happened.
     */
    private CapsuleSummaryViewModel understandingViewModel;
    /**
     * Cleared by disableCapsuleLabel and restored by reset; while false, showCapsuleSummaries
     * skips the capsule row.
     */
    private boolean capsuleLabelEnabled = true;
    /**
     * The utterance as displayed, either the quoted joined segments or the session id. It feeds
     * the typing command, and it is passed to the service list when there is no highlighting.
     */
    private String highlightedText;
    private UnderstandingBaseBinding viewBinding;
    private UnderstandingChoiceListBinding choiceBinding;
    private UnderstandingCapsuleItemBinding capsuleBinding;
    /**
     * Holds the capsule id of the current ExecutionScope, set in applyPageState.
     */
    private String inputText;
    private String displayText;
    private String iconUrl;

    public UnderstandingViewController(Context context, FlexWindow window, ViewStubProxy viewStub) {
        this.context = context;
        this.window = window;
        this.viewStubProxy = viewStub;

        // Binding setup waits for this listener, which fires when the stub inflates; show triggers
        // that by making the stub visible.
        viewStub.setOnInflateListener((stub, inflatedView) ->
                onViewStubInflated(window, stub, inflatedView));
    }

    /**
     * Caches the scope values that showCapsuleSummaries and onCapsuleClicked read later.
     */
    private void applyPageState(ExecutionScope pageState) {
        inputText = pageState.getCapsuleId();
        displayText = pageState.getDisplayName();
        iconUrl = pageState.getIconUrl();
    }

    private void showCapsuleSummaries(@Nullable List<CapsuleSummaryInfo> items) {
        LogModule.MainUi.info("UnderstandingUi", "updateCapsuleSummaryUi");
        // Showing the capsule row needs the label enabled, a non-null list and a display name from
        // the page state.
        if (capsuleLabelEnabled && items != null && !TextUtils.isEmpty(displayText)) {
            int itemCount = 0;
            String displayTextSpan = "";
            String imageUrlTemp = "";
            for (CapsuleSummaryInfo item : items) {
                if (TextUtils.isEmpty(item.displayName)) {
                    continue;
                }

                // A summary matches on capsule id or display name, and the last match in the list
                // wins. itemCount counts every named summary, matched or not.
                if (TextUtils.equals(inputText, item.id)
                        || TextUtils.equals(displayText, item.displayName)) {
                    displayTextSpan = item.displayName;
                    imageUrlTemp = item.iconUrl;
                }
                ++itemCount;
            }
            // With no match, the page state's own name and icon are used, so a capsule missing
            // from the summaries still shows.
            if (TextUtils.isEmpty(displayTextSpan)) {
                displayTextSpan = displayText;
                imageUrlTemp = iconUrl;
            }

            LogModule.MainUi.info("UnderstandingUi", "itemCount = " + itemCount + "item.size = " + items.size());
            // The capsule row appears only if at least one named summary exists. Otherwise the
            // capsule layout is hidden, and the choice header is hidden too when there are no
            // decisions.
            if (itemCount > 0) {
                // Inflated once and reused, so later emissions only update its texts and icon.
                if (capsuleBinding == null) {
                    capsuleBinding = UnderstandingCapsuleItemBinding
                            .inflate(LayoutInflater.from(context), viewBinding.capsuleListLayout, true);
                }

                capsuleBinding.subtitleView.setText(MainUiStrings.capsules);
                capsuleBinding.titleView.setText(displayTextSpan);
                // Only a non-empty icon URL makes the capsule layout and choice header visible
                // here; without one the row is filled but the layout's visibility is left as it
                // was.
                if (!TextUtils.isEmpty(imageUrlTemp)) {
                    setChoiceTextVisibility(View.VISIBLE);
                    viewBinding.capsuleListLayout.setVisibility(View.VISIBLE);
                    capsuleBinding.iconView.setVisibility(View.VISIBLE);
                    ImageUtil.loadCircularImage(capsuleBinding.iconView, imageUrlTemp);
                    capsuleBinding.iconView.setContentDescription(displayTextSpan);
                    Vendor.getUiControl().applyIconStyle(capsuleBinding.iconView);
                } else {
                    capsuleBinding.iconView.setVisibility(View.GONE);
                }
                capsuleBinding.rootLayout.setOnClickListener(view -> onCapsuleClicked(view));
            } else {
                if (understandingViewModel.getExecutionDecisions().isEmpty()) {
                    LogModule.MainUi.info("UnderstandingUi", "getDecisionItems().isEmpty()");
                    viewBinding.choiceText.setVisibility(View.GONE);
                }
                viewBinding.capsuleListLayout.setVisibility(View.GONE);
            }
        } else {
            LogModule.MainUi.info("UnderstandingUi", "items == null");
            if (understandingViewModel.getExecutionDecisions().isEmpty()) {
                setChoiceTextVisibility(View.GONE);
            }
        }
    }

    private void showChoices(@Nullable List<ExecutionDecisions.Decision> items) {
        // The page-viewed event is tracked on every decisions emission that has a capsule id, even
        // when the list is empty.
        if (!TextUtils.isEmpty(inputText)) {
            understandingViewModel.trackEvent(TrackingEvent.UNDERSTANDING_PAGE_VIEWED, inputText);
        }

        if (items != null && !items.isEmpty()) {
            setChoiceTextVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(context);
            // reset removes this container and nulls the binding, so the next non-empty list
            // inflates a fresh one.
            if (choiceBinding == null) {
                choiceBinding = UnderstandingChoiceListBinding
                        .inflate(inflater, viewBinding.choicePreferenceLayout, true);
            }
            viewBinding.choicePreferenceLayout.setVisibility(View.VISIBLE);
            LogModule.MainUi.info("UnderstandingUi", "Choice Item " + items.size());
            // Each call appends one row per decision to the container without clearing rows from
            // earlier calls.
            for (ExecutionDecisions.Decision choiceItem : items) {
                UnderstandingChoiceItemBinding itemView = UnderstandingChoiceItemBinding
                        .inflate(inflater, choiceBinding.root, true);

                // The type subtitle is hidden only when it is empty and the network is available;
                // offline, an empty subtitle row stays visible.
                if (TextUtils.isEmpty(choiceItem.getType().getDisplay())
                        && DeviceInfoUtils.isNetworkAvailable(context)) {
                    itemView.subtitleView.setVisibility(View.GONE);
                    itemView.contentLayout.setVisibility(View.GONE);
                } else {
                    itemView.subtitleView.setText(choiceItem.getType().getDisplay());
                    itemView.contentLayout.setVisibility(View.VISIBLE);
                    itemView.subtitleView.setVisibility(View.VISIBLE);
                }
                itemView.titleView.setText(choiceItem.getValue().getDisplay());
                itemView.container.setOnClickListener(view -> onChoiceClicked(choiceItem, view));
            }
        }
    }

    private void showHighlightedText(@Nullable NlHighlighting highlighting) {
        // With no segments, the quoted session id is shown instead, without highlighting.
        if (highlighting == null || highlighting.getSegmentsList().isEmpty()) {
            highlightedText = understandingViewModel.getSessionId();
            viewBinding.userUtteranceText.setText("\"" + highlightedText + "\"");

        } else {
            String originalStr = NlHighlightingUtils.joinSegmentTexts(highlighting);
            originalStr = "\"" + originalStr + "\"";
            understandingViewModel.updateText(originalStr);

            highlightedText = originalStr;
            // The added opening quote shifts every segment right by one. Segments "set" and "
            // alarm" give "\"set alarm\"", and a highlighted " alarm" spans characters 4 to 10.
            int offset = 1;  // consider the length of opening quotation
            SpannableString highlightedSpan = NlHighlightingUtils.createHighlightedSpan(context, highlighting, originalStr, offset);
            viewBinding.userUtteranceText.setText(highlightedSpan);
        }
    }

    private void showRelaxation(@Nullable String keywords) {
        LogModule.MainUi.info("UnderstandingUi", "updateRelaxation");
        // The Bixby locale is applied before the string resource is read, so the label uses that
        // locale.
        CommonUtils.applyBixbyLocaleToResources(context.getResources());
        // Excluded keywords show only when keywords exist and the network is available.
        if (!TextUtils.isEmpty(keywords) && DeviceInfoUtils.isNetworkAvailable(context)) {
            viewBinding.excludeText.setVisibility(View.VISIBLE);
            viewBinding.excludeText.setText(context.getResources().getString(MainUiStrings.excluded_keywords) + " " + keywords);
        } else {
            viewBinding.excludeText.setVisibility(View.GONE);
        }
    }

    @Nullable
    private String getNlText() {
        LogModule.MainUi.info("UnderstandingUi", "getNL()");
        // Returns the joined segments without the quotes that highlightedText carries, or null
        // before the view model exists or when it has no highlighting.
        if (understandingViewModel != null && understandingViewModel.getHighlighting() != null) {
            return NlHighlightingUtils.joinSegmentTexts(understandingViewModel.getHighlighting());
        }

        LogModule.MainUi.info("UnderstandingUi", "getNL() = null");
        return null;
    }

    private void onTypingCommandClick(View view) {
        MainUiAnalytics.logEvent3301();
        // highlightedText is passed through stripQuotes because quotes were added around it for
        // display.
        TypingCommandLauncher.showWithUtterance(MainUiUtils.stripQuotes(highlightedText), true);
    }

    private void onViewStubInflated(FlexWindow window, ViewStub stub, View inflatedView) {
        // observeViewModel runs even if binding returns null; only the view wiring below needs the
        // binding.
        viewBinding = DataBindingUtil.bind(inflatedView);
        LogModule.MainUi.info("UnderstandingUi", "onInflate" + this.viewBinding);
        observeViewModel();

        if (viewBinding != null) {
            viewBinding.serviceListView.bindWindow(window);
            viewBinding.userUtteranceText.setOnClickListener(this::onTypingCommandClick);
            showViews();
        }
    }

    private void onStateChanged(Pair<ExecutionScope, List<CapsuleSummaryInfo>> pageState) {
        // The scope is applied first because showCapsuleSummaries reads the capsule id, display
        // name and icon URL it sets.
        applyPageState(pageState.first);
        showCapsuleSummaries(pageState.second);
    }

    private void onCapsuleClicked(View view) {
        String nlString;
        // Without highlighting, the quoted session id is passed on; otherwise getNlText supplies
        // the unquoted joined segments.
        if (understandingViewModel.getHighlighting() == null) {
            nlString = highlightedText;
        } else {
            nlString = getNlText();
        }
        // The page's display name becomes the list's default row and the capsule id its selected
        // id, so the current capsule is marked in the list.
        viewBinding.serviceListView.setData(nlString,
                displayText, inputText,
                iconUrl, understandingViewModel.getCapsuleSummaries());
        viewBinding.scrollView.setVisibility(View.GONE);
        viewBinding.serviceListView.setVisibility(View.VISIBLE);
        MainUiAnalytics.logEvent3303();
        MainUiAnalytics.clearEvent350();
    }

    private void onChoiceClicked(ExecutionDecisions.Decision item, View view) {
        MainUiAnalytics.logEvent3302();
        sendDecision(item.getId());
    }

    private void sendDecision(String screenId) {
        LogModule.MainUi.info("UnderstandingUi", "sendDecision");
        understandingViewModel.resetSession();
        ConversationViewBroadcaster.showConversationWithDecision(context,
                getNlText(), screenId);
    }

    private void setChoiceTextVisibility(int visibility) {
        LogModule.MainUi.info("UnderstandingUi", "setChoiceTextVisibility // visibility : " + visibility);
        // Before inflation there is nothing to change, so the call is ignored.
        if (viewBinding != null) {
            viewBinding.choiceText.setVisibility(visibility);
            viewBinding.choiceTextLayout.setVisibility(visibility);
        }
    }

    private void observeViewModel() {
        understandingViewModel = ViewModelProviderFactory.createViewModelProvider(window,
                new CapsuleViewModelFactory())
                .get(CapsuleSummaryViewModel.class);

        // Each stream drives exactly one show method for as long as the subscription is held in
        // disposables.
        disposables.add(understandingViewModel.observeHighlighting()
                .subscribe(highlighting -> showHighlightedText(highlighting)));

        disposables.add(understandingViewModel.observeCapsuleSummaries()
                .subscribe(this::onStateChanged));

        disposables.add(understandingViewModel.observeDecisions()
                .subscribe(items -> showChoices(items)));

        disposables.add(understandingViewModel.observeTitle()
                .subscribe(text -> showRelaxation(text)));
    }

    private void showViews() {
        LogModule.MainUi.info("UnderstandingUi", "showViews // CapsuleLabel enabled : " + capsuleLabelEnabled);
        // The stub's root is made visible, along with the main scroll page, and the service list
        // is hidden.
        viewStubProxy.getRoot().setVisibility(View.VISIBLE);
        viewBinding.scrollView.setVisibility(View.VISIBLE);
        viewBinding.serviceListView.setVisibility(View.GONE);
        // The session id is filled in only when nothing is shown yet, so an existing highlighted
        // utterance is kept.
        if (TextUtils.isEmpty(highlightedText)) {
            resetHighlightedText();
        }
        // The window controller is refreshed after the visibility changes so the window reflects
        // the shown page.
        window.getWindowController().refresh();
    }

    private void resetHighlightedText() {
        highlightedText = understandingViewModel.getSessionId();
        viewBinding.userUtteranceText.setText("\"" + highlightedText + "\"");
    }

    public void disableCapsuleLabel() {
        capsuleLabelEnabled = false;
    }

    /**
     * The check avoids disposing twice when called repeatedly.
     */
    public void disposeSubscriptions() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public int getViewStubVisibility() {
        // Before inflation the page counts as GONE.
        if (viewStubProxy.isInflated()) {
            return viewStubProxy.getRoot().getVisibility();
        }
        return View.GONE;
    }

    /**
     * Returns false when not inflated. When the main scroll page is showing it logs a clicked or
     * non-clicked event and returns true. Otherwise it hides the service list, shows the scroll
     * page again and returns false.
     */
    public boolean handleBack(boolean clicked) {
        if (!viewStubProxy.isInflated()) {
            return false;
        }

        if (viewBinding.scrollView.getVisibility() == View.VISIBLE) {
            if (clicked) {
                MainUiAnalytics.logEvent3397();
            } else {
                MainUiAnalytics.logEvent3398();
            }
            return true;
        }

        MainUiAnalytics.logEvent3399();
        viewBinding.scrollView.setVisibility(View.VISIBLE);
        viewBinding.serviceListView.setVisibility(View.GONE);
        MainUiAnalytics.logEvent3502();
        return false;
    }

    /**
     * Only the choice rows and the capsule label flag are reset; the capsule row binding and
     * highlightedText are kept.
     */
    public void reset() {
        choiceBinding = null;
        capsuleLabelEnabled = true;
        if (viewBinding != null) {
            viewBinding.choicePreferenceLayout.removeAllViews();
        }
    }

    public void setViewStubVisibility(int visibility) {
        if (viewStubProxy.isInflated()) {
            viewStubProxy.getRoot().setVisibility(visibility);
        }
    }

    /**
     * Before inflation, making the stub visible inflates it, and onViewStubInflated then calls
     * showViews; after inflation, showViews runs directly.
     */
    public void show() {
        MainUiAnalytics.logEvent3399();
        if (viewStubProxy.isInflated()) {
            showViews();
        } else {
            ViewStub stub = viewStubProxy.getViewStub();
            if (stub != null) {
                stub.setVisibility(View.VISIBLE);
            } else {
                LogModule.MainUi.error("UnderstandingUi", "unexpected error : view stub is null ");
            }
        }
    }
}
