/*
 * Shows the terms-of-service consent flow, or a prior-consent privacy notice when the launch URI
 * path has the prior-consent prefix, and reports the outcome to a RequestTermPresenter through the
 * RequestTermView callbacks. onCreate shows a dialog built from the terms the presenter already
 * holds, turns on its progress state and calls retrieveTerms; onRetrieveResult then hides the
 * progress, reopens the dialog or replaces it with an "already agreed" message. Agreeing either
 * saves the optional terms directly (consent-only mode) or calls requestToken. A failed token
 * leads to the account profile screen or a retry dialog, and a successful registration notifies
 * the caller's ResultReceiver. The terms, privacy and "already agreed" dialogs share the
 * termsDialog field, and every helper checks it for null before using it.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.onboarding.OnboardingBaseActivity;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.model.entity.Term;
import com.samsung.android.bixby.onboarding.provision.widget.TermsAdapter;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class RequestTermActivity extends OnboardingBaseActivity implements RequestTermView {

    private static final String TAG = "RequestTermActivity";
    /**
     * Request code for the account profile screen opened in onTokenFailed; onActivityResult
     * matches it to decide whether to retry the token request.
     */
    private static final int REQUEST_CODE_TOKEN = 5001;
    /**
     * Intent extra holding the caller's ResultReceiver, which gets RESULT_OK once registration
     * succeeds.
     */
    private static final String RESULT_RECEIVER_KEY = "request_term_result_receiver";
    /**
     * Read by handleTriggerSource, together with the key press type below, to decide whether the
     * presenter shows updated terms.
     */
    private static final String EXTRA_BIXBY_TRIGGER_SOURCE_TYPE = "bixby_trigger_source_type";
    private static final String EXTRA_BIXBY_KEY_PRESS_TYPE = "bixby_key_press_type";

    private RequestTermContract termsPresenter;
    /**
     * Only one of the terms, privacy notice or "already agreed" dialogs lives here at a time;
     * showProgress, updateAgreeAllState and the button helpers all look up views through it.
     */
    private AlertDialog termsDialog;
    private AlertDialog retryDialog;
    private AlertDialog errorDialog;
    /**
     * Analytics page id, set only by showTermsDialog; while it is null, as on the privacy notice
     * path, logEvent sends nothing.
     */
    private String pageId;
    /**
     * Created lazily on the first showProgress(true) and reused, so the same instance can later be
     * removed from the list.
     */
    private RecyclerView.OnItemTouchListener touchBlocker;
    /**
     * Registered when the progress hides so that each layout pass recomputes the agree state;
     * dismissTermsDialog unregisters it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ResultReceiver resultReceiver;
    /**
     * Non-mandatory terms captured when Agree is pressed; onRegistrationResult saves them only
     * after the token and registration succeed.
     */
    private List<Term> optionalTerms;
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which registerForActivityResult requires; results go to onMinorCheckResult.
     */
    private ActivityResultLauncher<Intent> minorCheckLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onMinorCheckResult(result));

    /**
     * Called from the dialog's show listener, because AlertDialog buttons exist only once the
     * dialog is shown.
     */
    private void bindDeclineButton(
            final List<Term> terms,
            final Button decline) {

        decline.setOnClickListener(
                v -> onDeclineClicked(terms, v));
    }
    /**
     * Syncs only the rows currently attached to the layout manager with their Term models; rows
     * that scroll in later are handled by the next call from the layout listener.
     */
    private void updateTermCheckboxes(final RecyclerView recycler,
                                      final TermsAdapter adapter) {

        final RecyclerView.LayoutManager manager = recycler.getLayoutManager();

        // With no layout manager there are no child rows to walk.
        if (manager == null) {
            return;
        }

        for (int i = 0; i < manager.getChildCount(); i++) {

            final View row = manager.getChildAt(i);

            // Maps the on-screen row back to its adapter position, so that off-screen or recycled
            // rows don't mix up terms.
            final int position =
                    recycler.getChildAdapterPosition(row);

            final Term term =
                    adapter.getTerm(position);

            // A row whose position has no term is not a checkable term row, so the cast below is
            // skipped for it.
            if (term == null) {
                continue;
            }

            final TermsAdapter.CheckableTermViewHolder holder =
                    (TermsAdapter.CheckableTermViewHolder) recycler.getChildViewHolder(row);

            if (holder == null ||
                    holder.getCheckBox() == null) {

                continue;
            }

            final boolean selected =
                    term.isSelected();

            // The checkbox is touched only when it disagrees with the model, so an unchanged row
            // keeps its current state.
            if (holder.getCheckBox().isChecked() != selected) {

                holder.getCheckBox().setChecked(selected);
            }

            // The accessibility text combines the state and the title, for example "Checked,
            // Title" or "Not checked, Title".
            holder.getCheckboxContainer().setContentDescription(
                    String.format(
                            "%s, %s",
                            getString(
                                    selected
                                            ? StringResources.onboarding_base_checked
                                            : StringResources.onboarding_base_not_checked),
                            holder.getTitleView().getText()));
        }
    }

    /**
     * The builder gave both buttons null listeners. Setting View click listeners here replaces
     * AlertDialog's own handler, so a click no longer dismisses the dialog and the click handlers
     * decide when it closes.
     */
    private void onTermsDialogShown(
            final List<Term> terms,
            final boolean consentRequired,
            final DialogInterface dialog) {

        if (termsDialog == null) {
            return;
        }

        Optional.ofNullable(
                        termsDialog.getButton(
                                DialogInterface.BUTTON_POSITIVE))
                .ifPresent(agree -> bindAgreeButton(
                        terms,
                        consentRequired,
                        agree));

        Optional.ofNullable(
                        termsDialog.getButton(
                                DialogInterface.BUTTON_NEGATIVE))
                .ifPresent(decline -> bindDeclineButton(
                        terms,
                        decline));
    }

    /**
     * Touch-outside cancel is on only in consent mode, so a cancel there means "decline all":
     * every term is deselected and saved. In mandatory mode only a back-key cancel reaches this
     * method, and it exits the app.
     */
    private void onTermsDialogCancelled(
            final boolean consentRequired,
            final List<Term> terms,
            final DialogInterface dialog) {

        if (consentRequired) {

            terms.forEach(
                    term -> term.setSelected(false));

            saveTerms(terms);

            return;
        }

        dismissTermsDialog();

        exitApplication();
    }

    /**
     * Runs each time the term view reports a checkbox change, so the agree buttons and the
     * agree-all box follow the selection.
     */
    private void onTermsChanged() {
        updateAgreeAllState();

        logEvent("1036");
    }

    /**
     * Receives the result of the guardian check started by onTooYoungOk; result codes other than
     * OK and CANCELED do nothing.
     */
    private void onMinorCheckResult(@NonNull final ActivityResult result) {

        switch (result.getResultCode()) {

            case RESULT_CANCELED:

                LogModule.OnBoarding.info(
                        TAG,
                        "Minor check canceled");

                dismissTermsDialog();

                exitApplication();

                break;

            case RESULT_OK:

                LogModule.OnBoarding.info(
                        TAG,
                        "Minor check success");

                final Intent data =
                        result.getData();

                // A success with no data can't supply guardian details, so it is handled like a
                // rejected check.
                if (data == null) {

                    LogModule.OnBoarding.info(
                            TAG,
                            "Legal guardian info is null");

                    dismissErrorDialog();

                    dismissTermsDialog();

                    exitApplication();

                    return;
                }

                final String familyName =
                        data.getStringExtra("family_name");

                final String givenName =
                        data.getStringExtra("given_name");

                final String birthDate =
                        data.getStringExtra("birth_date");

                // The guardian must be at least this age by SaHelper.getAgeFromBirthDate; for
                // example a computed age of 13 fails the check below and the app exits.
                final int age = 14;

                final String ci =
                        data.getStringExtra("ci");

                // Any missing extra, or a guardian who is too young, closes both dialogs and
                // exits.
                if (familyName == null ||
                        givenName == null ||
                        ci == null ||
                        birthDate == null ||
                        SaHelper.getAgeFromBirthDate(birthDate) < age) {

                    LogModule.OnBoarding.info(
                            TAG,
                            "Legal guardian's info invalid");

                    dismissErrorDialog();

                    dismissTermsDialog();

                    exitApplication();

                    return;
                }

                // Family and given names are joined with no separator, so "A" and "B" are passed
                // as "AB".
                termsPresenter.setLegalRep(
                        familyName + givenName,
                        birthDate,
                        ci);

                // Hides the progress, which unblocks list touches and recomputes the agree buttons
                // through updateAgreeAllState.
                showProgress(false);

                break;
        }
    }

    private void readResultReceiver(@NonNull final Intent intent) {
        // This stays null when the extra is absent; onRegistrationResult wraps it in Optional
        // before sending.
        resultReceiver = intent.getParcelableExtra(RESULT_RECEIVER_KEY);
    }

    private void onSuccessDialogOk(
            final DialogInterface dialog,
            final int id) {

        dismissTermsDialog();

        finish();
    }

    private void onSuccessDialogCancel(final DialogInterface dialog) {
        dismissTermsDialog();
        finish();
    }

    private void onErrorDialogDismissed(final DialogInterface dialog) {
        dismissErrorDialog();
        dismissTermsDialog();
        finish();
    }

    /**
     * The back key closes both dialogs and finishes, and returning true consumes it. Other keys
     * return false and are handled by the dialog as usual.
     */
    private boolean onErrorDialogKey(
            final DialogInterface dialog,
            final int key,
            final KeyEvent event) {

        if (key == KeyEvent.KEYCODE_BACK) {

            dismissErrorDialog();

            dismissTermsDialog();

            finish();

            return true;
        }

        return false;
    }

    /**
     * The positive button gets a null listener here and is bound in onPrivacyDialogShown. Its
     * label, and the cancel label, depend on the GDPR-country flag. Cancelling or touching outside finishes the
     * activity.
     */
    private void showPrivacyNoticeDialog(Term term) {
        // True when ProvisionDataManager.isTncsGdprCountry() says so; it selects both the view
        // variant and the button labels.
        final boolean isProvisionFlag9 =
                ProvisionDataManager.isTncsGdprCountry();

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(this);

        final View content =
                TermDialogHelper.createPriorConsentView(
                        this,
                        term,
                        isProvisionFlag9);

        builder.setView(
                content);

        // The null listener is replaced in onPrivacyDialogShown, so that a click starts the token
        // request instead of closing the dialog.
        builder.setPositiveButton(
                isProvisionFlag9
                        ? StringResources.onboarding_base_ok
                        : StringResources.onboarding_provision_terms_agree,
                null);

        builder.setNegativeButton(
                isProvisionFlag9
                        ? StringResources.onboarding_base_cancel
                        : StringResources.onboarding_base_later,
                (dialog, which) -> onPrivacyCancelClicked(dialog, which));

        termsDialog = builder.create();
        termsDialog.setCanceledOnTouchOutside(true);
        termsDialog.setOnShowListener(dialog -> onPrivacyDialogShown(dialog));
        termsDialog.setOnCancelListener(dialog -> onPrivacyDialogCancelled(dialog));
        termsDialog.show();
    }

    /**
     * Builds the updated-terms dialog. Consent mode applies when no term is mandatory, and an
     * empty list also counts because noneMatch is true on empty input. Consent mode saves choices
     * locally; otherwise Agree requests a token.
     */
    private void showTermsDialog(final List<Term> terms) {

        final boolean isConsentRequired = terms.stream()
                .noneMatch(Term::isMandatory);

        final boolean isFlag9 =
                ProvisionDataManager.isTncsGdprCountry();

        final AlertDialog.Builder builder =
                new AlertDialog.Builder(this);

        final View content =
                TermDialogHelper.createUpdatedTermView(
                        this,
                        OnboardingUtils.getLocale(this).toLanguageTag(),
                        terms,
                        isConsentRequired,
                        isFlag9,
                        () -> onTermsChanged());

        builder.setView(
                content);

        // Default analytics page, overridden below depending on mode and list contents.
        pageId =
                "113";

        int positiveText =
                StringResources.onboarding_provision_terms_agree;

        // Example: a list with only optional terms gives consent mode, page "115", an Agree label
        // and a Disagree button; one mandatory term in a country where isFlag9 is true gives page
        // "113" and a Continue label.
        if (isConsentRequired) {

            pageId =
                    "115";
        }

        else if (isFlag9) {

            if (terms.isEmpty()) {

                positiveText =
                        StringResources.onboarding_base_ok;

                pageId =
                        "112";
            }

            else {

                positiveText =
                        StringResources.onboarding_provision_terms_continue;
            }
        }

        else if (terms.isEmpty()) {

            pageId =
                    "112";
        }

        builder.setPositiveButton(
                positiveText,
                null);

        // Only consent mode offers a decline button; onTermsDialogShown binds it to
        // onDeclineClicked.
        if (isConsentRequired) {

            builder.setNegativeButton(
                    StringResources.onboarding_provision_terms_disagree,
                    null);
        }
        termsDialog = builder.create();
        // Touch-outside cancel is allowed only in consent mode, where onTermsDialogCancelled
        // treats it as declining all terms.
        termsDialog.setCanceledOnTouchOutside(isConsentRequired);
        termsDialog.setOnShowListener(dialog -> onTermsDialogShown(terms, isConsentRequired, dialog));
        termsDialog.setOnCancelListener(dialog -> onTermsDialogCancelled(isConsentRequired, terms, dialog));
        termsDialog.show();

    }

    private void onErrorOkClicked(final DialogInterface dialog, final int id) {
        dismissTermsDialog();
        finish();
    }

    /**
     * Detaches the layout listener first, because that listener calls updateAgreeAllState and must
     * be removed through the dialog's view tree while the dialog can still find its views.
     */
    private void dismissTermsDialog() {
        if (termsDialog == null) {
            return;
        }

        if (layoutListener != null) {
            RecyclerView recyclerView = termsDialog.findViewById(OnboardingViewIds.terms);
            if (recyclerView != null) {
                recyclerView.getRootView()
                        .getViewTreeObserver()
                        .removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        }

        // The field is cleared only when the dialog was showing; a dialog that was created but not
        // shown stays referenced.
        if (termsDialog.getWindow() != null && termsDialog.isShowing()) {
            termsDialog.dismiss();
            termsDialog = null;
        }
    }

    private void dismissErrorDialog() {
        if (errorDialog == null) {
            return;
        }

        if (errorDialog.getWindow() != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Starts the guardian check activity by action; its result comes back in onMinorCheckResult.
     */
    private void onTooYoungOk(final DialogInterface dialog, final int whichButton) {
        final Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.MINORCHECK");
        minorCheckLauncher.launch(intent);
    }

    private void dismissRetryDialog() {
        if (retryDialog == null) {
            return;
        }

        if (retryDialog.getWindow() != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
            retryDialog = null;
        }
    }

    /**
     * Disabling dims the positive button to 40% alpha, while the negative button is only enabled
     * or disabled.
     */
    private void setAgreeButtonsEnabled(boolean enabled) {

        if (termsDialog == null) {
            return;
        }

        Optional.ofNullable(
                        termsDialog.getButton(
                                DialogInterface.BUTTON_POSITIVE))
                .ifPresent(button -> {
                    button.setEnabled(enabled);
                    button.setAlpha(
                            enabled
                                    ? 1.0f
                                    : 0.4f);
                });

        Optional.ofNullable(termsDialog.getButton(DialogInterface.BUTTON_NEGATIVE)).ifPresent(button -> button.setEnabled(enabled));
    }

    /**
     * Sends the user to account settings, presumably to add a birth date, logs the event and
     * finishes.
     */
    private void onNoBirthInfoOk(final DialogInterface dialog, final int whichButton) {
        final Intent intent = SaHelper.getSettingsIntent();
        LaunchUtils.startActivity(this, intent);
        OnboardingUtils.sendEvent("1047");
        finish();
    }

    /**
     * If the vendor UI control throws SecurityException or NullPointerException, the app falls
     * back to killing its own process.
     */
    private void exitApplication() {
        try {
            Vendor.getUiControl().exitApplication(this);
        } catch (SecurityException | NullPointerException e) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Toggles the progress state and, with it, the list's touch blocking and the agree buttons.
     */
    private void showProgress(final boolean show) {
        if (termsDialog == null) {
            return;
        }

        final View progressCircle = termsDialog.findViewById(OnboardingViewIds.progress_bar);
        if (progressCircle == null) {
            return;
        }

        final int visibility = show ? View.VISIBLE : View.GONE;
        // Returning when the state already matches keeps repeated calls from adding the touch
        // blocker twice or registering another layout listener.
        if (progressCircle.getVisibility() == visibility) {
            return;
        }

        progressCircle.setVisibility(visibility);

        RecyclerView terms = termsDialog.findViewById(OnboardingViewIds.terms);
        if (terms == null) {
            // Without a term list only the buttons follow the progress state.
            setAgreeButtonsEnabled(!show);
            return;
        }
        if (show) {
            if (touchBlocker == null) {
                // Swallows every touch so the list can't be changed while loading
                touchBlocker = new RecyclerView.SimpleOnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        return true;
                    }
                };
            }
            terms.addOnItemTouchListener(touchBlocker);
            setAgreeButtonsEnabled(false);
        } else {
            if (touchBlocker != null) {
                terms.removeOnItemTouchListener(touchBlocker);
            }
            // From now on every layout pass, such as rows binding during a scroll, refreshes the
            // checkboxes and buttons; dismissTermsDialog removes this listener.
            layoutListener = () -> updateAgreeAllState();
            terms.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            updateAgreeAllState();
        }
    }

    /**
     * Used by consent-mode agree, decline and cancel: choices are saved without a token request,
     * then the dialog closes and the activity finishes.
     */
    private void saveTerms(@NonNull final List<Term> terms) {
        termsPresenter.saveTerms(terms);
        dismissTermsDialog();
        finish();
    }

    private void onRetryDialogCancel(final DialogInterface dialog) {
        dismissRetryDialog();
        exitApplication();
    }

    /**
     * True only when the launch intent's data URI path starts with the prior-consent prefix
     * string. This chooses between the privacy-notice flow and the terms flow in onCreate,
     * onRetrieveResult and onRegistrationResult.
     */
    private boolean isPrivacyNoticeIntent() {
        if (getIntent() == null) {
            return false;
        }

        final Uri uri = getIntent().getData();
        if (uri == null || uri.getPath() == null) {
            return false;
        }

        return uri.getPath().startsWith(getString(StringResources.onboarding_provision_path_prefix_prior_consent));
    }

    /**
     * The back key closes the retry dialog and exits the app. Other keys pass through.
     */
    private boolean onRetryDialogKey(
            final DialogInterface dialog,
            final int key,
            final KeyEvent event) {

        if (key == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            exitApplication();
            return true;
        }
        return false;
    }

    private void onPrivacyCancelClicked(final DialogInterface dialog, final int which) {
        dismissTermsDialog();
        finish();
    }

    /**
     * Retries by requesting the token again, which shows the progress on the terms dialog.
     */
    private void onRetryClicked(final DialogInterface dialog, final int id) {
        dismissRetryDialog();
        proceedWithAgreement();
    }

    private void onPrivacyOkClicked(View v) {
        proceedWithAgreement();
    }

    private void onRetryNegativeClicked(final DialogInterface dialog, final int id) {
        dismissRetryDialog();
        exitApplication();
    }

    /**
     * The positive button is bound after show so that pressing it starts the token request and the
     * notice stays visible meanwhile.
     */
    private void onPrivacyDialogShown(final DialogInterface dialog) {
        if (termsDialog == null) {
            return;
        }

        Button button = termsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(this::onPrivacyOkClicked);
    }

    /**
     * Shown when the token request failed without an account token error. Retry calls
     * proceedWithAgreement again; Cancel, back or any cancel exits the app.
     */
    private void showRetryDialog() {
        retryDialog = new AlertDialog.Builder(this)
                .setTitle(StringResources.onboarding_provision_intro_failed_to_get_token)
                .setMessage(StringResources.onboarding_provision_intro_check_network_connection)
                .setOnCancelListener(dialog -> onRetryDialogCancel(dialog))
                .setOnKeyListener((dialog, key, evt) -> onRetryDialogKey(dialog, key, evt))
                .setPositiveButton(StringResources.onboarding_base_retry, (dialog, id) -> onRetryClicked(dialog, id))
                .setNegativeButton(StringResources.onboarding_base_cancel, (dialog, id) -> onRetryNegativeClicked(dialog, id))
                .create();
        // An outside touch could otherwise cancel the dialog and exit the app by accident.
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.show();
    }

    private void onPrivacyDialogCancelled(final DialogInterface dialog) {
        dismissTermsDialog();
        finish();
    }

    /**
     * Decides from the launch extras whether the presenter shows updated terms. Sources 0, 2 and 8
     * need key press type 2, source 1 always shows them, and any other value, including the
     * missing-extra default of -1, does nothing.
     */
    private void handleTriggerSource() {
        if (getIntent() == null) {
            return;
        }

        int triggerSourceExtra = getIntent().getIntExtra(EXTRA_BIXBY_TRIGGER_SOURCE_TYPE, -1);
        if (triggerSourceExtra == 0 || triggerSourceExtra == 2 || triggerSourceExtra == 8) {
            int keyPressTypeExtra = getIntent().getIntExtra(EXTRA_BIXBY_KEY_PRESS_TYPE, 0);
            if (keyPressTypeExtra == 2) {
                termsPresenter.showUpdatedTerms(this);
                return;
            }
        } else if (triggerSourceExtra == 1) {
            termsPresenter.showUpdatedTerms(this);
        }
    }

    /**
     * Asks the presenter for a token and locks the dialog buttons; the outcome comes back through
     * the RequestTermView callbacks below.
     */
    private void proceedWithAgreement() {
        termsPresenter.requestToken();

        showAgreeProgress();
    }

    private void onAgreeClicked(
            final List<Term> terms,
            final boolean consentRequired,
            final View v) {

        // Captured before branching so that, in the token path, onRegistrationResult saves only
        // the optional terms the user left selected.
        optionalTerms =
                terms.stream()
                        .filter(term -> !term.isMandatory())
                        .collect(Collectors.toList());

        // Consent mode skips the token request and saves immediately, which also finishes the
        // activity.
        if (consentRequired) {

            saveTerms(optionalTerms);

            return;
        }

        proceedWithAgreement();

        // The event logged depends on which page showTermsDialog picked.
        if ("112".equals(pageId)) {

            logEvent("1032");
        }

        else if ("115".equals(pageId)) {

            logEvent("1038");
        }

        else {

            logEvent("1037");
        }
    }

    /**
     * Sends a UI analytics event tagged with the current page and the provisioning country code;
     * it does nothing when either id is null.
     */
    private void logEvent(
            final String action) {

        if (pageId == null || action == null) {
            return;
        }

        AnalyticsUiLog.logEventWithDetail(
                pageId,
                null,
                action,
                ProvisionDataManager.getCountryCode());
    }

    /**
     * Unlike showProgress, this leaves list touches alone and only disables the buttons, without
     * dimming them.
     */
    private void showAgreeProgress() {

        if (termsDialog == null) {
            return;
        }

        Optional.<View>ofNullable(termsDialog.findViewById(OnboardingViewIds.progress_bar)).ifPresent(view -> view.setVisibility(View.VISIBLE));

        Optional.ofNullable(termsDialog.getButton(DialogInterface.BUTTON_POSITIVE)).ifPresent(button -> button.setEnabled(false));
        Optional.ofNullable(termsDialog.getButton(DialogInterface.BUTTON_NEGATIVE)).ifPresent(button -> button.setEnabled(false));
    }

    private void bindAgreeButton(
            final List<Term> terms,
            final boolean consentRequired,
            final Button agree) {

        agree.setOnClickListener(
                v -> onAgreeClicked(
                        terms,
                        consentRequired,
                        v));
    }

    /**
     * Back key and cancel both close the error and terms dialogs and finish; touching outside is
     * disabled. A null OK listener falls back to onErrorOkClicked, and a null or empty title is
     * left out.
     */
    private void showErrorDialog(final String title, final String message, final DialogInterface.OnClickListener okClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setOnCancelListener(dialog -> onErrorDialogDismissed(dialog))
                .setOnKeyListener((dialog, key, evt) -> onErrorDialogKey(dialog, key, evt));

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View content = inflater.inflate(LayoutResourceIds.onboarding_provision_error_dialog, null);
        TextView contentMessage = content.findViewById(OnboardingViewIds.message);
        contentMessage.setText(message);
        builder.setView(content);

        builder.setPositiveButton(android.R.string.ok, (okClickListener != null) ? okClickListener : (dialog, id) -> onErrorOkClicked(dialog, id));
        errorDialog = builder.create();
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.show();
    }

    /**
     * OK on this dialog launches the guardian check instead of finishing.
     */
    private void showTooYoungDialog() {
        String title = getString(StringResources.onboarding_provision_common_too_young_for_bixby, getString(StringResources.onboarding_base_bixby));
        String message = getString(StringResources.onboarding_provision_common_user_age_under_14_years);
        showErrorDialog(title, message, (dialog, id) -> onTooYoungOk(dialog, id));
    }

    /**
     * Shown without a title; OK opens account settings.
     */
    private void showNoBirthInfoDialog() {
        String message = getString(StringResources.onboarding_provision_common_no_birth_information_from_samsung_account);
        showErrorDialog(null, message, (dialog, id) -> onNoBirthInfoOk(dialog, id));
    }

    private void onDeclineClicked(
            final List<Term> terms,
            final View v) {

        // Declining deselects every term, optional or not, before saving.
        terms.forEach(term -> term.setSelected(false));

        saveTerms(terms);

        // Logged after saveTerms, which finishes the activity but leaves pageId set, so the event
        // is still sent.
        logEvent("1039");
    }

    private void showRetryDialogAsync() {
        LogModule.OnBoarding.info(TAG, "showRetryDialog");
        // Posting to the UI thread lets the dialog be built there whatever thread reports the
        // failure.
        runOnUiThread(this::showRetryDialog);
    }

    /**
     * Recomputes the agree-all checkbox and the button state from the adapter's selection, then
     * syncs the visible rows. Without an adapter the buttons are simply enabled.
     */
    private void updateAgreeAllState() {
        if (termsDialog == null) {
            return;
        }

        RecyclerView recyclerView = termsDialog.findViewById(OnboardingViewIds.terms);
        if (recyclerView == null) {
            return;
        }

        TermsAdapter adapter = (TermsAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            setAgreeButtonsEnabled(true);
            return;
        }

        // The agree-all box is synced only while its container is visible.
        if (termsDialog.findViewById(OnboardingViewIds.agree_to_all_container).getVisibility() == View.VISIBLE) {
            final boolean isAllSelected = adapter.isAllSelected();
            CheckBox agreeToAllCheckBox = termsDialog.findViewById(OnboardingViewIds.agree_to_all_checkbox);
            agreeToAllCheckBox.setChecked(isAllSelected);
            termsDialog.findViewById(OnboardingViewIds.agree_to_all).setContentDescription(String.format("%s, %s",
                    getString(agreeToAllCheckBox.isChecked()
                            ? StringResources.onboarding_base_checked
                            : StringResources.onboarding_base_not_checked),
                    ((TextView) termsDialog.findViewById(OnboardingViewIds.agree_to_all_title)).getText()));
        }
        // Agree stays disabled until every mandatory term is selected.
        setAgreeButtonsEnabled(adapter.isAllMandatorySelected());

        updateTermCheckboxes(recyclerView, adapter);
    }

    /**
     * On success the caller's receiver gets RESULT_OK first. Then the privacy path fetches data
     * after consent, while the terms path saves the optional terms captured in onAgreeClicked. Any
     * failure exits the app.
     */
    @Override
    public void onRegistrationResult(boolean success) {
        if (success) {
            Optional.ofNullable(resultReceiver).ifPresent(receiver -> receiver.send(Activity.RESULT_OK, null));

            if (isPrivacyNoticeIntent()) {
                termsPresenter.retrieveAfterConsent();
            } else {
                termsPresenter.saveTerms(optionalTerms);
            }
            dismissTermsDialog();
            finish();
        } else {
            dismissTermsDialog();
            exitApplication();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // A zero animation pair closes the activity without a transition, on every finish path.
        overridePendingTransition(0, 0);
    }

    /**
     * An account token error opens the account profile screen so the user can fix it, and
     * onActivityResult retries on RESULT_OK. Other failures show the retry dialog.
     */
    @Override
    public void onTokenFailed() {
        if (SaHelper.isTokenError()) {
            final Intent spayIntent = SaHelper.getProfileIntent();
            startActivityForResult(spayIntent, REQUEST_CODE_TOKEN);
        } else {
            showRetryDialogAsync();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogModule.OnBoarding.info(TAG, "onActivityResult, requestCode : " + requestCode + ", resultCode : " + resultCode);

        switch (requestCode) {
            case REQUEST_CODE_TOKEN:
                // Only RESULT_OK retries; any other result code exits the app.
                if (resultCode == Activity.RESULT_OK) {
                    proceedWithAgreement();
                } else {
                    dismissTermsDialog();
                    exitApplication();

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a registration is in progress, so the flow can't be left halfway.
        if (termsPresenter.isRegistering()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window and locale are set up before any dialog is built, so the dialogs use the
        // overridden locale.
        setupFullscreenWindow();
        applyLocaleOverride();
        // In headless mode the activity only broadcasts a provisioning status change to its own
        // package and finishes, without showing any UI.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            final Intent intent = new Intent("com.samsung.android.bixby.agent.action.PROVISIONING_STATUS_CHANGED");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
            return;
        }
        // Minor status 1 shows the no-birth-info dialog before any presenter exists, which is why
        // onDestroy null-checks termsPresenter.
        if (SaHelper.getMinorStatus() == 1) {
            showNoBirthInfoDialog();
            return;
        }
        termsPresenter = new RequestTermPresenter(this);

        if (isPrivacyNoticeIntent()) {
            Term term = termsPresenter.getPreliminaryTerm();
            // A notice that is missing or already accepted needs no dialog.
            if (term == null || term.isSelected()) {
                Toast.makeText(this, StringResources.onboarding_provision_terms_already_agreed_to_this_privacy_notice, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            showPrivacyNoticeDialog(term);
        } else {
            List<Term> terms = termsPresenter.getLatestTerms();
            // With no cached terms the activity finishes without showing anything.
            if (terms == null) {
                finish();
                return;
            }
            showTermsDialog(terms);
        }

        Optional.ofNullable(getIntent()).ifPresent(this::readResultReceiver);

        // This must come after the dialog is shown, because showProgress finds the progress view
        // through termsDialog. It blocks input until onRetrieveResult.
        showProgress(true);
        termsPresenter.retrieveTerms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (termsPresenter != null) {
            // Releasing the presenter and clearing the field stops later callbacks from reaching
            // this activity through it.
            termsPresenter.release(this);
            termsPresenter = null;
        }
        dismissTermsDialog();
        dismissRetryDialog();
    }

    /**
     * The privacy path checks the freshly retrieved term again and opens the dialog only if none
     * is shown. Without updated terms the terms dialog is replaced by an "already agreed" dialog. A
     * failed retrieve only hides the progress.
     */
    @Override
    public void onRetrieveResult(boolean success) {
        if (success) {
            if (isPrivacyNoticeIntent()) {
                Term preliminaryTerm = termsPresenter.getPreliminaryTerm();
                if (preliminaryTerm == null) {
                    Toast.makeText(this, StringResources.onboarding_provision_terms_no_items, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                if (preliminaryTerm.isSelected()) {
                    Toast.makeText(this, StringResources.onboarding_provision_terms_already_agreed_to_this_privacy_notice, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                // The progress hides before the dialog check, so a dialog opened in onCreate
                // becomes usable again.
                showProgress(false);

                // A dialog is opened here only if onCreate didn't already show one.
                if (termsDialog == null) {
                    showPrivacyNoticeDialog(preliminaryTerm);
                }
                return;
            }

            if (ProvisionDataManager.isTncsUpdated()) {
                // Minor status 2 shows the too-young dialog and leaves the terms dialog in its
                // progress state behind it.
                if (SaHelper.getMinorStatus() == 2) {
                    showTooYoungDialog();
                    return;
                }

                showProgress(false);
                // Hides the progress, then lets the launch extras decide whether the presenter
                // shows the updated terms.
                handleTriggerSource();

            } else {
                // With no updated terms, the terms dialog is replaced by an "already agreed"
                // message whose OK or cancel finishes the activity.
                dismissTermsDialog();

                termsDialog = new AlertDialog.Builder(this)
                        .setMessage(StringResources.onboarding_provision_terms_already_agreed)
                        .setPositiveButton(StringResources.onboarding_base_ok, (dialog, id) -> onSuccessDialogOk(dialog, id))
                        .create();
                termsDialog.setOnCancelListener(dialog -> onSuccessDialogCancel(dialog));
                termsDialog.show();
            }
        } else {
            // A failed retrieval leaves the dialog open with the cached terms and only restores
            // interaction.
            showProgress(false);
        }
    }
}
