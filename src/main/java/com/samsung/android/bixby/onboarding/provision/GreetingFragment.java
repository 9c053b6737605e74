/*
 * This is the greeting page of onboarding set-up. It shows three feature descriptions, a language
 * picker and a bottom button. Until a Samsung account is available, the button starts sign-in for
 * result. Once signed in, it shows terms and asks the presenter to open the terms page. Presenter
 * callbacks (showProgress, onError, onComplete) move work onto the UI thread before they touch
 * views. On beta devices, a broadcast receiver and a 7-second timer decide when to show the
 * side-key guide. Once the scroll area and its content have real heights, a one-time layout pass
 * scales the margins.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.sidekeyguide.SideKeyGuide;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.AnimResources;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.RawResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.GreetingFragmentBinding;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.provision.setup.TermsUtils;
import com.samsung.android.bixby.onboarding.provision.widget.ContentScrollView;
import com.samsung.android.bixby.onboarding.provision.widget.LanguageListPopup;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

public class GreetingFragment extends ProvisionBaseFragment<ProvisionPresenter> implements ProvisionView,
        View.OnClickListener, View.OnLayoutChangeListener, ContentScrollView.OnSizeChangedListener {
    private static final String TAG = "GreetingFragment";
    /**
     * This action serves two roles: the receiver listens for it as a broadcast, and it is also the
     * activity action that the receiver starts with it.
     */
    private static final String POWER_OFF_GUIDE = "com.samsung.android.bixby.onboarding.action.POWER_OFF_GUIDE";
    // Request code of the Samsung account sign-in activity.
    private static final int REQUEST_CODE_SA = 5000;

    /**
     * This is null until onCreateView, so code that can run without a view, such as
     * updateButtonVisibility, checks it first.
     */
    private GreetingFragmentBinding binding;
    /**
     * Holds the tag of the language in use. It starts from the activity locale and is replaced by
     * the first listed language when that locale is not in the list. isCurrentLanguage and
     * onLanguageTagSelected compare against it.
     */
    private String languageCode;
    /**
     * Set even when there is no view, so onViewCreated can restore the progress state when the
     * view is rebuilt.
     */
    private boolean signingIn;
    private LanguageListPopup languagePopup;
    private BroadcastReceiver powerOffReceiver;
    /**
     * Non-null only while the side-key guide is still pending. onFinish and cancelCountDown null
     * it, so a null check tells callers whether leaving the page should still show the guide.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by onDelayedStart, so later resumes stop posting the delayed start once it has run.
     */
    private boolean delayedStartElapsed = false;

    private boolean isCurrentLanguage(BixbyLanguage language) {
        return language.getLanguageCode().equals(languageCode);
    }

    /**
     * Ignores null and the tag already in use, so picking the current language does not reapply
     * the locale or restart the greeting speech.
     */
    private void onLanguageTagSelected(String languageTag) {
        if (languageTag != null && !languageTag.equals(languageCode)) {
            applyLocale(Locale.forLanguageTag(languageTag));
        }
    }

    /**
     * No terms hides the terms view, and bindTextAndButtons reads that visibility to choose the
     * button label. For the Turkey agreed country, the required pages are requested and the
     * "turCrossBorderData" term is pulled out into its own checkbox row. Every other case hands
     * the whole list to the terms view.
     */
    private void setupTerms() {
        final List<Term> terms = presenter.getTerms();
        if (terms == null || terms.isEmpty()) {
            binding.terms.setVisibility(View.GONE);
            return;
        }
        final String languageTag = OnboardingUtils.getLocale(getActivity()).toLanguageTag();
        if ("TR".equalsIgnoreCase(ProvisionDataManager.getAgreedCountryCode())) {
            requestRequiredData();
            final Optional<Term> hasFinancialDataTerm = TermsUtils.findTerm(terms, "turCrossBorderData");
            if (hasFinancialDataTerm.isPresent()) {
                // The terms view gets every term except the cross-border one, which is shown
                // separately below the divider.
                binding.terms.setTerms(terms.stream().filter(t -> !"turCrossBorderData".equals(t.getTnc())).collect(Collectors.toList()), languageTag);
                binding.divider.setVisibility(View.VISIBLE);
                binding.additionalTerm.setVisibility(View.VISIBLE);
                // Formats the agree sentence around the term title, then links the last occurrence
                // of that title so a tap opens the term's detail page.
                TermsUtils.linkLastOccurrence(binding.additionalTermTitle, new SpannableString(getResources().getString(StringResources.onboarding_provision_terms_title_agree_to_ps,
                        getResources().getString(hasFinancialDataTerm.get().getTitle()))),
                        getResources().getString(hasFinancialDataTerm.get().getTitle()),
                        () -> openTermsDetail(languageTag, hasFinancialDataTerm));
                // After the checkbox is laid out, its checked state is copied from the term's
                // selected flag.
                binding.checkbox.addOnLayoutChangeListener((v, l, top, r, b, oldLeft, oldTop, oldRight, oldBottom) ->
                        onTermsLayoutChanged(hasFinancialDataTerm, v, l, top, r, b, oldLeft, oldTop, oldRight, oldBottom));
                // Until that term is selected, the button is dimmed to 0.4 alpha and disabled.
                // toggleTermsChecked keeps both in step with each tap.
                binding.bottomNavigation.button.setAlpha(hasFinancialDataTerm.get().isSelected() ? 1 : 0.4f);
                binding.bottomNavigation.button.setEnabled(hasFinancialDataTerm.get().isSelected());
                binding.checkbox.setOnClickListener(v -> toggleTermsChecked(hasFinancialDataTerm, v));
                binding.checkbox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                binding.terms.setTerms(terms, languageTag);
            }
        } else {
            binding.terms.setTerms(terms, languageTag);
        }
    }

    /**
     * Posts to the main looper instead of calling directly, so the delayed start runs after the
     * current resume has finished. It only happens when the page was started from the home
     * controller.
     */
    private void scheduleStart() {
        if (!delayedStartElapsed && isStartedFromHomeController()) {
            new Handler(Looper.getMainLooper()).post(this::onDelayedStart);
        }
    }

    /**
     * On non-beta devices no receiver or timer is created, so onDestroy and the countdown checks
     * find nulls and do nothing.
     */
    private void registerReceivers() {
        if (!DeviceInfoUtils.isBetaDevice()) {
            return;
        }
        powerOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    String reason = intent.getStringExtra("reason");
                    // Home or recents pressed while the timer still runs shows the guide early and
                    // cancels the timer, so onFinish cannot show it a second time.
                    if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                        LogModule.OnBoarding.info(TAG, "Home key or recent event");
                        if (countDownTimer != null) {
                            SideKeyGuide.showSideKeyGuide(getContext(), "Out of onboarding (2)");
                            cancelCountDown();
                        }
                    }
                } else if (POWER_OFF_GUIDE.equals(intent.getAction())) {
                    // The guide broadcast stops the timer, marks the guide as shown, then starts
                    // the activity for that action in a new task, clearing activities above it.
                    cancelCountDown();
                    SideKeyGuide.markGuideShown(context);
                    Intent intentMsg = new Intent(POWER_OFF_GUIDE);
                    intentMsg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LaunchUtils.startActivity(context, intentMsg);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(POWER_OFF_GUIDE);
        // Close-system-dialogs events are only watched when the side-key guide applies, because
        // they matter only while this timer runs.
        if (shouldShowSideKey()) {
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // With both the duration and the interval at 7000 ms, the timer acts as a single
            // 7-second delay before the guide appears.
            countDownTimer = new CountDownTimer(7000, 7000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogModule.OnBoarding.info(TAG, "CountDownTimer, onTick");
                }

                @Override
                public void onFinish() {
                    LogModule.OnBoarding.info(TAG, "CountDownTimer, onFinish");
                    countDownTimer = null;
                    SideKeyGuide.showSideKeyGuide(getContext(), "7 sec after entering onboarding (1)");
                }
            }.start();
        }
        getContext().registerReceiver(powerOffReceiver, filter);
    }

    /**
     * Sets the title, descriptions and terms margins to scaled heights, tracking how each change
     * alters the content height. That running height lets the terms be pushed down to fill any
     * space left in the scroll area.
     */
    private void relayoutContentScroll(int contentScrollHeight, int scrollContentHeight) {
        LogModule.OnBoarding.info(TAG, "relayoutContentScroll, contentScrollHeight " + contentScrollHeight
                + ", contentHeight " + scrollContentHeight);

        ConstraintLayout.LayoutParams scrollContentTitleLayoutParams = (ConstraintLayout.LayoutParams) binding.title.getLayoutParams();
        int titleTopMargin = getScaledHeight(ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_greeting_title_margin_top_ratio));
        // Example: a target title margin of 120 with a current margin of 80 adds 40 to
        // scrollContentHeight before the new margin is applied.
        if (titleTopMargin - scrollContentTitleLayoutParams.topMargin != 0) {
            scrollContentHeight += titleTopMargin - scrollContentTitleLayoutParams.topMargin;
            scrollContentTitleLayoutParams.topMargin = titleTopMargin;
            binding.title.setLayoutParams(scrollContentTitleLayoutParams);
        }

        ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) binding.descriptions.getLayoutParams();
        float contentDescMarginTopRatio = ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_greeting_descriptions_margin_top_ratio);
        // A ratio of zero or less leaves the descriptions' top margin as it is.
        if (contentDescMarginTopRatio > 0) {
            int contentMarginTop = getScaledHeight(contentDescMarginTopRatio);
            if (contentMarginTop - contentLayoutParams.topMargin != 0) {
                scrollContentHeight += contentMarginTop - contentLayoutParams.topMargin;
                contentLayoutParams.topMargin = contentMarginTop;
                binding.descriptions.setLayoutParams(contentLayoutParams);
            }
        }

        if (binding.terms.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams termsLayoutParams = (ConstraintLayout.LayoutParams) binding.terms.getLayoutParams();
            int termsMarginTop = getScaledHeight(0.1f);
            if (termsMarginTop - termsLayoutParams.topMargin != 0) {
                scrollContentHeight += (termsMarginTop - termsLayoutParams.topMargin);
                termsLayoutParams.topMargin = termsMarginTop;
                // Example: content of 900 in a 1000-high scroll area gets 100 added to the terms'
                // top margin, so the terms sit at the bottom with no gap below.
                if (scrollContentHeight < contentScrollHeight) {
                    termsLayoutParams.topMargin = termsMarginTop + (contentScrollHeight - scrollContentHeight);
                }
                binding.terms.setLayoutParams(termsLayoutParams);
            }
        } else {
            // With no visible terms, the spacing goes below the descriptions instead of above the
            // terms.
            int contentMarginBottom = getScaledHeight(0.1f);
            if (contentMarginBottom - contentLayoutParams.bottomMargin != 0) {
                contentLayoutParams.bottomMargin = contentMarginBottom;
                binding.descriptions.setLayoutParams(contentLayoutParams);
            }
        }
    }

    private void showGreetingPage() {
        // The greeting speech is only set once an account is available.
        if (SaHelper.isAccountAvailable()) {
            setTtsMessageId(RawResourceIds.onboarding_provision_greeting);
        }
    }

    private void updateButtonVisibility(boolean progressVisible) {
        // Recorded before the null check so the state survives a missing view.
        signingIn = progressVisible;
        if (binding == null) {
            return;
        }
        binding.bottomNavigation.button.setVisibility(progressVisible ? View.INVISIBLE : View.VISIBLE);
        binding.bottomNavigation.progress.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
        // touchBlock covers the page while progress shows, so other controls cannot be used during
        // sign-in or terms loading.
        binding.touchBlock.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
    }

    private void requestRequiredData() {
        // Only for the home controller start, this navigates in turn to the service-country,
        // selected-country and terms pages.
        if (!isStartedFromHomeController()) {
            return;
        }
        showDevice(PageType.ServiceCountry);
        showDevice(PageType.SelectedServiceCountry);
        showDevice(PageType.Terms);
    }

    /**
     * Picks the shown language from the presenter's list. If the list is missing or empty, the
     * spinner is hidden and no popup is built.
     */
    private void setupLanguageSpinner() {
        languageCode = OnboardingUtils.toLocaleTag(OnboardingUtils.getLocale(getActivity()));
        final List<BixbyLanguage> languages = presenter.getLanguages(languageCode);
        if (languages == null || languages.isEmpty()) {
            binding.languagesSpinner.setVisibility(View.INVISIBLE);
            return;
        }

        // Prefers the entry matching the activity locale's tag. Otherwise it takes the first
        // entry.
        BixbyLanguage initialLanguage = languages.stream()
                .filter(this::isCurrentLanguage)
                .findFirst()
                .orElse(languages.get(0));

        languageCode = initialLanguage.getLanguageCode();
        binding.languagesSpinner.setSelected(initialLanguage);

        // With a single language the spinner is hidden and languagePopup stays null, which onClick
        // checks before showing it.
        if (languages.size() == 1) {
            binding.languagesSpinner.setVisibility(View.INVISIBLE);
        } else {
            binding.languagesSpinner.setVisibility(View.VISIBLE);
            binding.languagesSpinner.setOnClickListener(this);
            languagePopup = new LanguageListPopup(getContext());
            languagePopup.setLanguages(getContext(), languages, languageCode);
            languagePopup.setAnchorView(binding.languagesSpinner);
            languagePopup.setContentWidth((int) getResources().getDimension(DimenResourceIds.onboarding_greeting_languages_spinner_popup_width));
            languagePopup.setOnLanguageSelectedListener(this::onLanguageTagSelected);
        }
    }

    private void handleIdentityBundle(Bundle data) {
        // Acts only when guardian information is present. The name saved is the family name
        // followed directly by the given name, with no separator.
        if (data != null && hasGuardianInfo(data)) {
            String userName = data.getString("family_name") + data.getString("given_name");
            String age = data.getString("birth_date");
            String ci = data.getString("ci");
            presenter.saveConsent(userName, age, ci);
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void applyLocale(Locale newLocale) {
        // Asks the host to switch locale, then sets the greeting speech again when an account is
        // available.
        callbacks.updateLocale(newLocale, true);
        showGreetingPage();
    }

    /**
     * Fills the descriptions and sets the button label. A signed-in user with visible terms gets
     * "continue", a signed-in user without terms gets "start", and a user who is not signed in
     * gets "sign in". Layout and size listeners are added last, so the margin pass runs once the
     * filled content has been measured.
     */
    private void bindTextAndButtons(boolean isSignedIn) {
        setupLanguageSpinner();

        binding.description01.setText(getString(StringResources.onboarding_provision_greeting_keep_your_hands_free_description,
                getString(StringResources.onboarding_provision_greeting_hi_bixby)));
        binding.description02.setText(getString(StringResources.onboarding_provision_greeting_get_things_done_quickly_description,
                getString(StringResources.onboarding_provision_greeting_hi_bixby_turn_on_the_flashlight)));
        binding.description03.setText(getString(StringResources.onboarding_provision_greeting_control_your_device_description, CommonUtils.getSmartThingsAppName(getContext())));
        if (isSignedIn) {
            binding.terms.setOnStatusChangedListener(this::setAgreeEnabled);
            setupTerms();
            if (binding.terms.getVisibility() == View.VISIBLE) {
                binding.terms.setClickAction(this::onTermsContinue);
                binding.bottomNavigation.button.setText(StringResources.onboarding_provision_terms_continue);
            } else {
                binding.bottomNavigation.button.setText(StringResources.onboarding_provision_greeting_start);
            }
        } else {
            binding.bottomNavigation.button.setText(StringResources.onboarding_provision_greeting_sign_in);
        }
        binding.contentScroll.addOnLayoutChangeListener(this);
        binding.contentScroll.setOnSizeChangedListener(this);
    }

    private boolean isStartedFromHomeController() {
        // An empty or missing intent action counts as not started from the home controller.
        if (TextUtils.isEmpty(getIntentAction())) {
            return false;
        }
        return "com.samsung.android.bixby.onboarding.action.START_HOME_CONTROLLER_PROVISION".equals(getIntentAction());
    }

    private void setAgreeEnabled(boolean agreeEnabled) {
        binding.bottomNavigation.button.setAlpha(agreeEnabled ? 1 : 0.4f);
        binding.bottomNavigation.button.setEnabled(agreeEnabled);
    }

    private void onTermsContinue() {
        cancelCountDown();
        ServiceLocator.getCache().logDetailedEvent("101", "1043", null);
    }

    /**
     * Only registered when the cross-border term is present, so term.get() has a value here.
     */
    private void onTermsLayoutChanged(Optional<Term> term,
                                      View v, int l, int top, int r, int b,
                                      int oldLeft, int oldTop, int oldRight, int oldBottom) {
        binding.checkbox.removeOnLayoutChangeListener(this);
        binding.checkbox.setChecked(term.get().isSelected());
    }

    /**
     * Flips the selection on the Term object itself and mirrors it on the checkbox and the button
     * enabled state.
     */
    private void toggleTermsChecked(Optional<Term> term, View v) {
        final boolean selected = !term.get().isSelected();
        term.get().setSelected(selected);
        binding.checkbox.setChecked(selected);
        binding.bottomNavigation.button.setAlpha(selected ? 1 : 0.4f);
        binding.bottomNavigation.button.setEnabled(selected);
    }

    private void openTermsDetail(String languageTag, Optional<Term> term) {
        TermsUtils.showTermDetail(getContext(), languageTag, term.get().getTitle(), term.get().getUrl());
        cancelCountDown();
        ServiceLocator.getCache().logDetailedEvent("101", "1043", null);
    }

    private void onSignInResult() {
        // When the launcher returns, identity data from extras is saved as consent before the
        // terms are fetched again.
        handleIdentityBundle(extras);
        presenter.fetchTerms();
    }

    private void handleError(int errorType) {
        // Skipped once the fragment is detached or being removed. Otherwise the button comes back,
        // and the error type picks the message: 0 is the token failure, 1 is bixby unavailable in
        // the country, and any other value goes to handleErrorCode.
        if (getContext() == null || isRemoving()) {
            return;
        }
        updateButtonVisibility(false);
        switch (errorType) {
            case 0:
                showErrorDialog(getString(StringResources.onboarding_provision_intro_failed_to_get_token));
                break;
            case 1:
                String title = getString(StringResources.onboarding_provision_dialog_can_not_use,
                        getString(StringResources.onboarding_base_bixby));
                String message = getString(StringResources.onboarding_provision_dialog_bixby_not_available_in_your_country);
                showDialog(title, message);
                break;
            default:
                handleErrorCode(errorType);
                break;
        }
    }

    private void onUpdateUi() {
        // Dropped when detached or removing. Otherwise the page is rebuilt as signed in, the click
        // listener is reattached and progress is hidden.
        if (getContext() == null || isRemoving()) {
            return;
        }
        ServiceLocator.getCache().logScreen("101");

        bindTextAndButtons(true);
        binding.bottomNavigation.button.setOnClickListener(this);
        updateButtonVisibility(false);
        showGreetingPage();
        finishTts();
    }

    private void onDelayedStart() {
        delayedStartElapsed = true;
        showGreetingPage();
        finishTts();
    }

    @Override
    public void showProgress() {
        LogModule.OnBoarding.info(TAG, "onUpdate");
        // The presenter may call this off the main thread, so the update hops to the UI thread.
        // With no activity it is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(this::onUpdateUi);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A pending dialog is shown instead of ending the speech.
        if (dialog != null) {
            dialog.show();
        } else {
            finishTts();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogModule.OnBoarding.info(TAG, "onActivityResult : " + resultCode);

        switch (requestCode) {
            case REQUEST_CODE_SA:
                // Only the sign-in request is handled. RESULT_OK shows progress and accepts terms.
                // RESULT_CANCELED restores the click listener that onClick removed before
                // launching.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        updateButtonVisibility(true);
                        presenter.acceptTerms(getContext());
                        break;
                    case Activity.RESULT_CANCELED:
                        binding.bottomNavigation.button.setOnClickListener(this);
                        break;
                    default:
                        // A refused sign-in shows the page's sign-in error; its dismissal ends set-up.
                        handleError(0);
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher's result runs onSignInResult.
        minorCheckLauncher = registerActivityLauncher(this::onSignInResult);
        showGreetingPage();
        // Logs screen "101" when an account is available and "100" otherwise, the same split
        // onClick uses for its events.
        ServiceLocator.getCache().logScreen(SaHelper.isAccountAvailable() ? "101" : "100");
        registerReceivers();
        // Identity data passed in the fragment arguments is saved as consent at creation, the same
        // way sign-in results are.
        handleIdentityBundle(getArguments());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering always fades in. When leaving, the base animation is used, or nextAnim when the
        // base gives none.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), AnimResources.onboarding_base_page_fade_in);
        }

        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        }
        return anim;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.onboarding_provision_new_greeting_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The receiver exists only on beta devices, so the null check keeps non-beta devices from
        // unregistering.
        if (powerOffReceiver != null) {
            getContext().unregisterReceiver(powerOffReceiver);
            powerOffReceiver = null;
        }
        // Leaving while the timer still runs shows the guide right away and then cancels the
        // timer.
        if (countDownTimer != null) {
            SideKeyGuide.showSideKeyGuide(getContext(), "Out of onboarding (2)");
            cancelCountDown();
        }
        super.onDestroy();
    }

    @Override
    public void onContentSizeChanged(int w, int h) {
        // onLayoutChange removes itself after one pass, so a size change registers it again to
        // redo the margins.
        binding.contentScroll.addOnLayoutChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleStart();
    }

    @Override
    public void showDevice(PageType type) {
        callbacks.navigateTo(type);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page is bound for the account state at view creation. onUpdateUi rebinds it as
        // signed in later.
        bindTextAndButtons(SaHelper.isAccountAvailable());
        binding.bottomNavigation.button.setOnClickListener(this);
        // Restores the progress UI when the view is rebuilt during sign-in or terms loading.
        if (signingIn) {
            updateButtonVisibility(true);
        }
    }

    @Override
    protected ProvisionPresenter createPresenter() {
        return new GreetingPresenter();
    }

    @Override
    public void onClick(View view) {
        // Any click ends the side-key countdown.
        cancelCountDown();
        if (view == binding.bottomNavigation.button) {
            activityListener.stopListening();
            // With an account available, the button disables itself and asks the presenter to open
            // the terms page for the current locale. Without one, it removes its own click
            // listener so sign-in cannot start twice, and onActivityResult restores it on cancel.
            if (SaHelper.isAccountAvailable()) {
                signingIn = true;
                updateButtonVisibility(true);
                binding.bottomNavigation.button.setEnabled(false);
                activityListener.stopListening();
                presenter.openTermsPage(getContext(), getLocaleTag());
                ServiceLocator.getCache().logDetailedEvent("101", "1003", null);
            } else {
                binding.bottomNavigation.button.setOnClickListener(null);
                Intent intent = SaHelper.getLogoutIntent();
                try {
                    startActivityForResult(intent, REQUEST_CODE_SA);
                    ServiceLocator.getCache().logDetailedEvent("100", "1002", null);
                } catch (ActivityNotFoundException ex) {
                    LogModule.OnBoarding.error(TAG, "Failed to sign in SA, " + ex);
                    callbacks.onDialogDismissed();
                }
            }
            return;
        }

        if (view.getParent() == binding.languagesSpinner) {
            // The popup is null when only one language is listed.
            if (languagePopup == null) {
                return;
            }
            languagePopup.show();
            if (SaHelper.isAccountAvailable()) {
                ServiceLocator.getCache().logDetailedEvent("101", "1040", null);
            } else {
                ServiceLocator.getCache().logDetailedEvent("100", "1001", null);
            }
        }
    }

    @Override
    public void onComplete() {
        // A headless-provisioned device asks the host to retry before empty extras are dispatched.
        if (ProvisionDataManager.isHeadlessProvisioned() && callbacks != null) {
            callbacks.onRetry();
        }
        dispatchEmptyExtras();
    }

    @Override
    public void onError(final int errorType) {
        LogModule.OnBoarding.info(TAG, "onError, errorType : " + errorType);
        // Errors may arrive off the main thread, so handling is moved onto it.
        OnboardingUtils.runOnUi(getActivity(), () -> handleError(errorType));
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final int contentScrollHeight = binding.contentScroll.getHeight();
        final int scrollContentHeight = binding.content.getHeight();
        // Waits until both the scroll area and its content have positive heights. It then
        // unregisters so the margin pass runs once per registration.
        if (contentScrollHeight <= 0 || scrollContentHeight <= 0) {
            return;
        }
        binding.contentScroll.removeOnLayoutChangeListener(this);
        relayoutContentScroll(contentScrollHeight, scrollContentHeight);
    }
}
