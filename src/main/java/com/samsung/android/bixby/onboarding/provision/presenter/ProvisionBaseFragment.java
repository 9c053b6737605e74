/*
 * Base fragment for provisioning screens that owns a presenter, the host's callbacks, dialogs,
 * spoken prompts and the minor-check result flow. onCreate builds the presenter through
 * createPresenter and attaches this view, and onDestroy destroys it. onAttach and onDetach set and
 * clear the callbacks and wake-up listener taken from the host activity. Error codes map to
 * dialogs, an account reset or an activity launch, and most dialog buttons end by reporting
 * onDialogDismissed. Display metrics filled in onViewCreated feed getScaledHeight, and the flag
 * set by updateSideKeyFlag decides the dialog layout.
 */
package com.samsung.android.bixby.onboarding.provision.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;
import com.samsung.android.bixby.agent.common.wakeup.WakeUpListener;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provision.GDPRRestrictedActivity;
import com.samsung.android.bixby.onboarding.provisioning.LanguageUtils;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public abstract class ProvisionBaseFragment<T extends BasePresenter> extends Fragment implements ProvisionView {
    private static final String TAG = "ProvisionBaseFragment";

    /**
     * Last dialog built by showDialogWithButtons; dismissed in onDestroyView if still showing.
     */
    protected AlertDialog dialog;
    protected T presenter;
    protected Bundle extras;
    /**
     * Null until onAttach with a host that implements ProvisionCallback, and again after onDetach.
     */
    protected ProvisionCallback callbacks;
    protected WakeUpListener activityListener;
    private TextToSpeech tts;
    /**
     * Zero means no pending message for completeTts.
     */
    private int ttsMessageId = 0;
    private WindowManager windowManager;
    private DisplayMetrics displayMetrics;
    /**
     * Cached by updateSideKeyFlag and false until a subclass calls it.
     */
    private boolean sideKeyNeeded;
    /**
     * Null unless a subclass assigns it from registerActivityLauncher; launchMinorCheck uses it
     * directly.
     */
    protected ActivityResultLauncher<Intent> minorCheckLauncher = null;

    /**
     * Speaks the string once the engine created in startTts reports success.
     */
    private void onTtsInit(int id, int status) {
        if (status == TextToSpeech.SUCCESS && tts != null) {
            tts.speak(getString(id), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Only canceled and OK results are handled; any other code does nothing. An OK result must
     * carry all four guardian fields and a birth date giving an age of at least 14. For example,
     * age 13 is rejected with onDialogDismissed while 14 passes. Only then are the returned extras
     * stored and the success callback run.
     */
    private void onMinorCheckResult(Runnable onSuccessCallback, ActivityResult result) {
        int resultCode = result.getResultCode();
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                LogModule.OnBoarding.info(TAG, "Minor check canceled");
                callbacks.onDialogDismissed();
                break;
            case Activity.RESULT_OK:
                LogModule.OnBoarding.info(TAG, "Minor check success");
                Intent data = result.getData();
                if (data == null || !hasGuardianInfo(data.getExtras())) {
                    LogModule.OnBoarding.info(TAG, "Invalid Legal guardian info");
                    callbacks.onDialogDismissed();
                    return;
                }

                if (SaHelper.getAgeFromBirthDate(data.getStringExtra("birth_date")) < 14) {
                    LogModule.OnBoarding.info(TAG, "Invalid Legal guardian's age");
                    callbacks.onDialogDismissed();
                    return;
                }

                extras = data.getExtras();
                onSuccessCallback.run();
                break;
        }
    }

    private void onDialogCancel(final DialogInterface ignored) {
        callbacks.onDialogDismissed();
    }

    /**
     * Back dismisses the dialog and then runs the activity's back handling. Returning true
     * consumes the key, so the dialog's own cancel does not also fire; other keys go to default
     * handling.
     */
    private boolean onDialogKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dialog.dismiss();
                goBack();
                return true;
            default:
                return false;
        }
    }

    private void openSideKeyTips(View ignored) {
        Intent intent = new Intent("com.samsung.android.intent.action.SIDE_KEY_TIPS");
        LaunchUtils.startActivity(getContext(), intent);
    }

    private void onDialogOk(final DialogInterface ignored, final int id) {
        callbacks.onDialogDismissed();
    }

    /**
     * Null-checks a local copy because the fragment may detach between posting in setProgress and
     * the run on the UI thread.
     */
    private void applyBusy(final boolean isBusy) {
        final ProvisionCallback callbacks = this.callbacks;
        if (callbacks == null) {
            return;
        }
        callbacks.setProgressVisible(isBusy);
    }

    private void dispatchExtras(@Nullable final Bundle extras) {
        final ProvisionCallback callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onExtrasReceived(extras);
        }
    }

    private void launchIntent(Intent intent) {
        LaunchUtils.startActivity(getContext(), intent);
    }

    /**
     * The settings intent is launched only when SaHelper provides one; the event is sent and the
     * dismissal reported either way.
     */
    private void onBirthDateMissingOk(final DialogInterface ignored, final int id) {
        Optional.ofNullable(SaHelper.getSettingsIntent()).ifPresent(intent -> launchIntent(intent));
        OnboardingUtils.sendEvent("1047");
        callbacks.onDialogDismissed();
    }

    /**
     * Relies on minorCheckLauncher having been registered; its result comes back through
     * onMinorCheckResult.
     */
    private void launchMinorCheck(DialogInterface in, int id) {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.MINORCHECK");
        minorCheckLauncher.launch(intent);
    }

    /**
     * Sends the user's computed age as a string, for example 12 as "12", before reporting the
     * dialog dismissed.
     */
    private void onUnderageCancel(DialogInterface in, int id) {
        Map<String, String> data = new HashMap<>();
        int age = SaHelper.getAgeFromBirthDate(SamsungAccountStore.getBirthday());
        data.put("Age of user", Integer.toString(age));

        OnboardingUtils.sendEventWithData("1048",
                        data);
        callbacks.onDialogDismissed();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Each interface is taken only if the host implements it; otherwise that field stays null.
        if (context instanceof ProvisionCallback) {
            callbacks = (ProvisionCallback) context;
        }
        if (context instanceof WakeUpListener) {
            activityListener = (WakeUpListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and given this view before any view is built. The metrics
        // object is allocated empty here and filled in onViewCreated.
        presenter = createPresenter();
        presenter.attachView(this);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and dropped, and any speech engine from startTts is shut
        // down.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses only a dialog that exists, has a window and is showing, before the view is
        // torn down, so it does not outlive the fragment's view.
        if (null != dialog && null != dialog.getWindow() && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
        activityListener = null;
    }

    protected abstract T createPresenter();

    protected void startTts(final int id) {
        // Does nothing unless touch exploration is on. Speech starts asynchronously in onTtsInit
        // once the engine is ready, and onDestroy shuts the engine down.
        if (!DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
            return;
        }

        final TextToSpeech.OnInitListener listener = status -> onTtsInit(id, status);
        this.tts = new TextToSpeech(getContext(), listener);
        this.tts.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                .build());
    }

    protected void finishTts() {
        completeTts(null);
    }

    /**
     * Needs an id set by setTtsMessageId. Stops listening, then plays the message through the
     * host's wake-up listener with the given completion. The id is cleared afterwards, so each id
     * plays at most once; with no listener the id is still cleared and nothing plays.
     */
    protected void completeTts(final WakeUpListener.Completion callback) {
        if (ttsMessageId == 0) {
            LogModule.OnBoarding.info(TAG, "Tts is not set");
            return;
        }

        WakeUpListener listener = activityListener;
        if (listener != null) {
            listener.stopListening();
            listener.playResource(ttsMessageId, callback);
        }
        ttsMessageId = 0;
    }

    protected void goBack() {
        Optional.ofNullable(getActivity()).ifPresent(ComponentActivity::onBackPressed);
    }

    /**
     * Wraps registerForActivityResult, which AndroidX requires to be called while the fragment is
     * being created. Results are routed to onMinorCheckResult with the given success callback.
     */
    protected ActivityResultLauncher<Intent> registerActivityLauncher(Runnable onSuccessCallback) {
        return registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> onMinorCheckResult(onSuccessCallback, result)
        );
    }

    protected void setTtsMessageId(final int id) {
        ttsMessageId = id;
    }

    protected void showErrorDialog(final String message) {
        showDialog(null, message);
    }

    protected void showDialog(@Nullable final String title, final String message) {
        showDialogWithButtons(title, message, -1, null, -1, null);
    }

    /**
     * With a null positive listener, the positive id is ignored and an OK button reporting
     * onDialogDismissed is added instead. A negative button appears only when a negative listener
     * is given. showDialog passes -1 with null listeners, so it gets just the default OK button.
     */
    protected void showDialogWithButtons(@Nullable final String title, final String message, int positive, DialogInterface.OnClickListener positiveListener, int negative, DialogInterface.OnClickListener negativeListener) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext())
                .setOnCancelListener(dialog -> onDialogCancel(dialog))
                .setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
        if (!TextUtils.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        // Without the side-key flag the message is plain text. With it, a custom layout puts the
        // side-key guide before the message and shows a top margin when there is no title. It also
        // adds an underlined tablet or phone power-off button that opens side-key tips.
        if (!sideKeyNeeded) {
            dialogBuilder.setMessage(message);
        } else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(LayoutResourceIds.onboarding_provision_error_dialog, null);

            if (TextUtils.isEmpty(title)) {
                view.findViewById(OnboardingViewIds.top_margin).setVisibility(View.VISIBLE);
            }

            TextView messageText = view.findViewById(OnboardingViewIds.message);
            final String messageWithGuide = String.format("%s %s", getString(StringResources.onboarding_provision_guide_side_key_message), message);
            messageText.setText(messageWithGuide);

            final String buttonText = getResources().getString(DeviceInfoUtils.isTablet() ?
                    StringResources.onboarding_provision_dialog_power_off_tablet
                    : StringResources.onboarding_provision_dialog_power_off_phone);

            SpannableString text = new SpannableString(buttonText);
            text.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            Button button = view.findViewById(OnboardingViewIds.how_to_power_off);
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setHighlightColor(Color.TRANSPARENT);
            button.setMovementMethod(LinkMovementMethod.getInstance());
            button.setOnClickListener(v -> openSideKeyTips(v));

            dialogBuilder.setView(view);
        }
        if (null != positiveListener) {
            dialogBuilder.setPositiveButton(positive, positiveListener);
        } else {
            dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, id) -> onDialogOk(dialog, id));
        }
        if (null != negativeListener) {
            dialogBuilder.setNegativeButton(negative, negativeListener);
        }
        this.dialog = dialogBuilder.create();
        // Outside touches do not cancel the dialog; the back key is handled by onDialogKey.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    protected void updateSideKeyFlag() {
        // Must run before showDialogWithButtons for the side-key layout to be used; nothing else
        // refreshes the flag.
        this.sideKeyNeeded = this.shouldShowSideKey();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle state) {
        super.onViewCreated(view, state);
        // In multi-window mode the app window's metrics are used; otherwise the full real display
        // size, including system bars, is used.
        if (getActivity().isInMultiWindowMode()) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        }
    }

    /**
     * Callable from a background thread: the change is posted to the UI thread, and nothing
     * happens when there is no activity.
     */
    public void setProgress(final boolean isBusy) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> applyBusy(isBusy));
    }

    protected void restartProcess() {
        try {
            // If the vendor exit call throws SecurityException or NullPointerException, the
            // process kills itself instead.
            Vendor.getUiControl().exitApplication(getContext());
        } catch (SecurityException | NullPointerException e) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    protected String getLocaleTag() {
        // Falls back to "en-US" when no locale is found or its tag is not a supported language.
        final Locale locale = OnboardingUtils.getLocale(getActivity());
        if (locale == null) {
            return Locale.US.toLanguageTag();
        }

        final String languageTag = OnboardingUtils.toLocaleTag(locale);
        return LanguageUtils.isLanguageSupported(languageTag) ?
                languageTag
                : Locale.US.toLanguageTag();
    }

    protected String getIntentAction() {
        return (getActivity() != null && getActivity().getIntent() != null) ?
                getActivity().getIntent().getAction()
                : null;
    }

    protected int getScaledHeight(final float ratio) {
        // Example: heightPixels 2400 and ratio 0.25 give 600, with fractions truncated. Before
        // onViewCreated the height is 0, so the result is 0.
        return (int) (displayMetrics.heightPixels * ratio);
    }

    protected void dispatchEmptyExtras() {
        dispatchExtrasOnUi(null);
    }

    /**
     * Posted to the UI thread. A null bundle is passed through unchanged, which is how
     * dispatchEmptyExtras reports no extras.
     */
    protected void dispatchExtrasOnUi(@Nullable final Bundle extras) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> dispatchExtras(extras));
    }

    /**
     * Codes 100 and 101 both reset the account. 102 and 103 share a network-error title but differ
     * in message. 104 offers the account settings, and 105 asks for legal guardian info or logs
     * the age on cancel. 106 opens the GDPR-restricted screen and 107 only reports dismissal; any
     * other code is ignored.
     */
    protected void handleErrorCode(int errorCode) {
        switch (errorCode) {
            case 100:
            case 101:
                ResetHelper.resetAccount();
                break;

            case 102:
                showDialog(
                        getString(StringResources.onboarding_provision_dialog_network_error,
                                getString(StringResources.onboarding_base_bixby)),
                        getString(OnboardingUtils.getNetworkCheckMessageId(getContext())));

                break;

            case 103:
                showDialog(
                        getString(StringResources.onboarding_provision_dialog_network_error,
                                getString(StringResources.onboarding_base_bixby)),
                        getString(StringResources.onboarding_provision_dialog_no_country_information));
                break;

            case 104:
                showDialogWithButtons(null,
                        getString(StringResources.onboarding_provision_common_no_birth_information_from_samsung_account),
                        android.R.string.ok,
                        (dialog, id) -> onBirthDateMissingOk(dialog, id),
                        -1,
                        null);
                break;

            case 105:
                showDialogWithButtons(
                        getString(StringResources.onboarding_provision_common_too_young_for_bixby,
                                getString(StringResources.onboarding_base_bixby)),
                        getString(StringResources.onboarding_provision_common_user_age_under_14_years) + "\n"
                                + getString(StringResources.onboarding_provision_common_please_fill_legal_guardian_info),
                        android.R.string.ok,
                        (dialog, id) -> launchMinorCheck(dialog, id),
                        android.R.string.cancel,
                        (dialog, id) -> onUnderageCancel(dialog, id));
                break;

            case 106:
                Intent intent = new Intent(getContext(), GDPRRestrictedActivity.class);
                LaunchUtils.startActivity(getContext(), intent);
                break;

            case 107:
                callbacks.onDialogDismissed();
                break;

            default:
                break;
        }
    }

    /**
     * All four fields must be non-empty; a null bundle or any missing field gives false.
     */
    protected boolean hasGuardianInfo(Bundle extras) {
        if (extras == null) {
            return false;
        }

        return !TextUtils.isEmpty(extras.getString("family_name"))
                && !TextUtils.isEmpty(extras.getString("given_name"))
                && !TextUtils.isEmpty(extras.getString("birth_date"))
                && !TextUtils.isEmpty(extras.getString("ci"));
    }

    /**
     * True only on a beta device with an attached activity whose intent has trigger source 0 and
     * key press type 2. A missing trigger extra defaults to -1 and a missing key press extra to 0,
     * so either gives false.
     */
    protected boolean shouldShowSideKey() {
        if (!DeviceInfoUtils.isBetaDevice()) {
            return false;
        }

        if (this.getActivity() == null) {
            return false;
        }

        Intent intent = this.requireActivity().getIntent();
        if (intent == null) {
            return false;
        }

        final int triggerType = intent.getIntExtra("bixby_trigger_source_type", -1);
        if (triggerType != 0) {
            return false;
        }

        final int keyPressType = intent.getIntExtra("bixby_key_press_type", 0);
        return keyPressType == 2;
    }

    public boolean usesSideKey() {
        return false;
    }
}
