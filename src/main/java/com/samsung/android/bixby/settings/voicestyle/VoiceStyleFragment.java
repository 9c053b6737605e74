/*
 * Builds and maintains a settings screen listing voice styles for one language, grouped into
 * celebrity and standard sections of radio-button preferences, and forwards user choices to a
 * presenter. The presenter drives the screen through the view callbacks: each list-showing
 * callback first clears the group and then rebuilds it from the supplied models. Downloadable
 * voices get buttons that open a store detail page or uninstall a package through the platform
 * package installer, whose result comes back to a lazily registered broadcast receiver. Lifecycle
 * hooks ask the presenter to refresh or reload, and a launched language screen's result is routed
 * to the download page.
 */
package com.samsung.android.bixby.settings.voicestyle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.IntentBridge;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.R;
import com.samsung.android.bixby.settings.binding.LinearLayoutWithDescriptionBinding;
import com.samsung.android.bixby.settings.util.DeviceTypeSuffixCodes;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.PushReceiveFragment;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.customview.RadioButtonPreferenceWithDownloadStateButton;
import com.samsung.android.bixby.settings.customview.RadioButtonPreferenceWithIcon;
import com.samsung.android.bixby.settings.customview.SubHeaderPreference;
import com.samsung.android.bixby.settings.language.LanguageSettingsActivity;
import com.samsung.android.bixby.settings.ondevicebixby.PackageDownloadManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Fields filled in separate lifecycle steps: the ids and name in createPresenter, the two
 * preferences in onCreatePreferences, the description view in onCreateView, and the receiver only
 * while an uninstall is pending.
 */
public final class VoiceStyleFragment extends PushReceiveFragment<VoiceStylePresenterContract> implements VoiceStyleView {

    public static final Companion Companion = new Companion(null);
    private String serviceId;
    private String deviceType;
    private String deviceName;
    private Preference languagePreference;
    private PreferenceCategory voiceStyleGroup;
    private TextView descriptionView;
    /**
     * Non-null only between registerInstallReceiver and unregisterInstallReceiver; the null check
     * in both keeps at most one receiver registered.
     */
    private BroadcastReceiver installReceiver;

    /**
     * Registered in the field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; its result goes to handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (activityResult) -> handleActivityResult(this, activityResult)
    );

    public VoiceStyleFragment() {
    }

    private final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private static final void dismissDialog(DialogInterface di, int i) {
        di.dismiss();
    }

    /**
     * Re-checks the radio for this profile via showError before telling the presenter to set the
     * style with the flag false, then closes the dialog.
     */
    private static final void confirmTurnOffVoice(VoiceStyleFragment this$0,
                                                  String voiceProfile, DialogInterface di, int i) {
        this$0.showError(voiceProfile);
        this$0.presenter.setVoiceStyle(voiceProfile, false);
        di.dismiss();
    }

    /**
     * Result code -1 is Activity.RESULT_OK; other codes, a missing data intent, or an empty
     * language or voice code are ignored. For example, data carrying language and voice_style both
     * non-empty opens the download page with shouldTurnOnIfDownloaded true and ttsOnly false.
     */
    private static final void handleActivityResult(VoiceStyleFragment this$0, ActivityResult it) {
        LogModule.Settings.info("VoiceStyleFragment", "onActivityResult()");
        if (it.getResultCode() == -1) {
            String language = it.getData() == null ? null : it.getData().getStringExtra("language");
            String voiceCode = it.getData() == null ? null : it.getData().getStringExtra("voice_style");
            LogModule.Settings.info("VoiceStyleFragment", "language : " + language);
            if (!(language == null || language.length() == 0) && !(voiceCode == null || voiceCode.length() == 0)) {
                this$0.showStyleDetails(language, voiceCode, true, false);
            }
        }
    }

    /**
     * The field is cleared even when there is no context, so the next registerInstallReceiver call
     * creates a fresh receiver.
     */
    private final void unregisterInstallReceiver() {
        if (this.installReceiver != null) {
            Context context = this.getContext();
            if (context != null) {
                context.unregisterReceiver(this.installReceiver);
            }
            this.installReceiver = null;
        }
    }

    /**
     * The receiver is registered before the uninstall request so the installer's status broadcast
     * cannot arrive unheard. The value passed in is the voice model's deep link, used here as the
     * package name.
     */
    private final void uninstallVoicePackage(String packageName) {
        Context context = this.getContext();
        if (context != null) {
            LogModule.Settings.info("VoiceStyleFragment", "uninstallVoicePackage packageName : " + packageName);
            this.registerInstallReceiver();
            // The pending intent targets the same action the receiver filters on, so the
            // installer's callback reaches it.
            IntentSender intentSender = IntentBridge.createBroadcastPendingIntent(context, 6081, new Intent("com.samsung.android.bixby.INSTALLER_CALLBACK"), true).getIntentSender();
            context.getPackageManager().getPackageInstaller().uninstall(packageName, intentSender);
        }

    }

    /**
     * Static entry point so the anonymous receiver can drop its own registration through the
     * enclosing fragment.
     */
    public static final void releaseInstallReceiver(VoiceStyleFragment fragment) {
        fragment.unregisterInstallReceiver();
    }

    /**
     * Adds nothing, not even the header, when no model has the celebrity category; otherwise a
     * sub-header precedes one circular-icon radio per celebrity voice.
     */
    private final void addCelebrityVoices(List<VoiceStyleModel> voices, String selectedStyle) {
        List<VoiceStyleModel> celebrityVoices = new ArrayList<>();

        for (VoiceStyleModel voice : voices) {
            if (Objects.equals(voice.getCategory(), "Celebrity Voice")) {
                celebrityVoices.add(voice);
            }
        }

        if (!celebrityVoices.isEmpty()) {
            addSubHeader(R.string.settings_language_speaking_celeb_style);
            PreferenceGroup group = this.voiceStyleGroup;
            if (group != null) {

                for (VoiceStyleModel voice : celebrityVoices) {
                    RadioButtonPreferenceWithIcon iconPreference = new RadioButtonPreferenceWithIcon(this.getContext());
                    iconPreference.setTitle(voice.getName());
                    // Key is the fixed prefix plus the profile, the same form showError uses to
                    // find the item to check.
                    iconPreference.setKey("setting.voice.style" + voice.getProfile());
                    iconPreference.loadIcon(voice.getImageUrl(), RadioButtonPreferenceWithIcon.IconShape.CIRCLE);
                    iconPreference.setOnPreferenceClickListener(preference -> selectCelebrityVoice(this, voice, preference));
                    // Pre-checks the item whose profile equals the current one; a null selection
                    // matches only a voice with a null profile.
                    if (Objects.equals(selectedStyle, voice.getProfile())) {
                        iconPreference.setCheckedAndNotify(true);
                    }

                    group.addPreference(iconPreference);
                }
            }
        }

    }

    private static final boolean selectCelebrityVoice(VoiceStyleFragment this$0, VoiceStyleModel voice, Preference preference) {
        this$0.presenter.selectVoiceStyle(voice.getProfile());
        return true;
    }

    /**
     * Builds one radio per model with download-state buttons wired by status: DOWNLOADED gets
     * remove, DOWNLOADABLE gets download, UPDATABLE gets update and remove, and any other status
     * gets no button listener. Selecting the row itself always goes to the presenter.
     */
    private final void addDownloadableVoices(List<VoiceStyleModel> voices, String selectedStyle) {
        RadioButtonPreference lastPreference = null;
        Iterator<VoiceStyleModel> iterator = voices.iterator();

        while (iterator.hasNext()) {
            final VoiceStyleModel voice = iterator.next();
            RadioButtonPreferenceWithDownloadStateButton button = new RadioButtonPreferenceWithDownloadStateButton(this.getContext());
            switch (voice.getStatus()) {
                case DOWNLOADED:
                    button.setRemoveListener(view -> uninstallDownloadedVoice(this, voice, view));
                    break;
                case DOWNLOADABLE:
                    button.setDownloadListener(view -> downloadVoice(this, voice, view));
                    break;
                case UPDATABLE:
                    button.setUpdateListener(view -> updateVoice(this, voice, view));
                    button.setRemoveListener(view -> removeUpdatableVoice(this, voice, view));
                    break;
                default:
                    break;
            }

            if (Objects.equals(voice.getProfile(), selectedStyle)) {
                button.setCheckedAndNotify(true);
            }

            // Only celebrity models with a non-empty image URL get an icon; standard rows stay
            // text-only.
            if (Objects.equals(voice.getCategory(), "Celebrity Voice") && voice.getImageUrl().length() > 0) {
                button.loadIcon(voice.getImageUrl(), RadioButtonPreferenceWithIcon.IconShape.CIRCLE);
            }

            button.setTitle(voice.getName());
            button.setKey("setting.voice.style" + voice.getProfile());
            button.setOnPreferenceClickListener(preference -> selectDownloadedVoice(this, voice, preference));
            PreferenceGroup group = this.voiceStyleGroup;
            if (group != null) {
                group.addPreference(button);
            }

            // Tracked even when the group is null, so the divider is still hidden on the last
            // built item.
            lastPreference = button;
        }

        // the last item of the list shows no divider
        if (lastPreference != null) {
            // 8 is View.GONE.
            lastPreference.setDividerVisibility(8);
        }
    }

    /**
     * Remove on a downloaded voice uninstalls the package named by its deep link.
     */
    private static final void uninstallDownloadedVoice(VoiceStyleFragment this$0, VoiceStyleModel voice, View it) {
        this$0.uninstallVoicePackage(voice.getDeepLink());
    }

    /**
     * Downloading and updating both open the same store product-detail page for the deep link.
     */
    private static final void downloadVoice(VoiceStyleFragment this$0, VoiceStyleModel voice, View it) {
        this$0.openSamsungAppsDetail(voice.getDeepLink());
    }

    private static final void updateVoice(VoiceStyleFragment this$0, VoiceStyleModel voice, View it) {
        this$0.openSamsungAppsDetail(voice.getDeepLink());
    }

    /**
     * Remove on an updatable voice behaves the same as on a downloaded one.
     */
    private static final void removeUpdatableVoice(VoiceStyleFragment this$0, VoiceStyleModel voice, View it) {
        this$0.uninstallVoicePackage(voice.getDeepLink());
    }

    private static final boolean selectDownloadedVoice(VoiceStyleFragment this$0, VoiceStyleModel voice, Preference preference) {
        this$0.presenter.selectVoiceStyle(voice.getProfile());
        return true;
    }

    /**
     * Built with the preference manager's context; if the group is missing the header is created
     * but not attached.
     */
    private final void addSubHeader(int resId) {
        Preference header = new SubHeaderPreference(this.getPreferenceManager().getContext());
        header.setTitle(resId);
        PreferenceGroup group = this.voiceStyleGroup;
        if (group != null) {
            group.addPreference(header);
        }

    }

    /**
     * Mirror of addCelebrityVoices for every model outside the celebrity category, using plain
     * radio buttons and hiding the last item's divider.
     */
    private final void addStandardVoices(List<VoiceStyleModel> voices, String selectedStyle) {
        List<VoiceStyleModel> standardVoices = new ArrayList<>();

        for (VoiceStyleModel voice : voices) {
            if (!Objects.equals(voice.getCategory(), "Celebrity Voice")) {
                standardVoices.add(voice);
            }
        }

        if (!standardVoices.isEmpty()) {
            addSubHeader(R.string.settings_language_speaking_style);
            RadioButtonPreference lastPreference = null;
            PreferenceGroup group = this.voiceStyleGroup;

            if (group != null) {

                // lastPreference ends as the final item added, so only that one loses its divider.
                for (VoiceStyleModel voice : standardVoices) {
                    lastPreference = new RadioButtonPreference(getContext());
                    lastPreference.setTitle(voice.getName());
                    lastPreference.setKey("setting.voice.style" + voice.getProfile());
                    lastPreference.setOnPreferenceClickListener(preference -> selectStandardVoice(this, voice, preference));
                    if (Objects.equals(selectedStyle, voice.getProfile())) {
                        lastPreference.setCheckedAndNotify(true);
                    }

                    group.addPreference(lastPreference);
                }
            }

            // the last item of the list shows no divider
            if (lastPreference != null) {
                // 8 is View.GONE.
                lastPreference.setDividerVisibility(8);
            }
        }

    }

    private static final boolean selectStandardVoice(VoiceStyleFragment this$0, VoiceStyleModel voice, Preference preference) {
        this$0.presenter.selectVoiceStyle(voice.getProfile());
        return true;
    }

    /**
     * Called at the start of every list callback: it sets the language row's title, shows the
     * stored value for the code as summary, and empties the voice group so the caller's additions
     * never duplicate earlier rows.
     */
    private final void updateLanguageTitle(String languageCode) {
        this.setPreferenceOrder(this.languagePreference, R.string.settings_language_title);
        Preference preference = this.languagePreference;
        if (preference != null) {
            preference.setSummary(SettingsUtils.getStoredValue(languageCode));
        }

        PreferenceGroup group = this.voiceStyleGroup;
        if (group != null) {
            group.removeAll();
        }

    }

    /**
     * Runnable body used when a push intent arrives; the presenter reloads the style list.
     */
    private static final void runPresenterAction(VoiceStyleFragment this$0) {
        this$0.presenter.refreshStyles();
    }

    /**
     * Builds a VIEW intent from the store scheme plus the deep link, e.g. deep link "abc" yields
     * the URI with "ProductDetail/abc".
     */
    private final void openSamsungAppsDetail(String updateDeeplinkUrl) {
        LaunchUtils.startActivity(this.getContext(), new Intent().setAction("android.intent.action.VIEW").setData(Uri.parse("samsungapps://ProductDetail/" + updateDeeplinkUrl)));
    }

    /**
     * Click handler of the language row: it asks the presenter to cancel the download and consumes
     * the click by returning true.
     */
    private static final boolean openLanguageSettingsFromPreference(VoiceStyleFragment this$0, Preference preference) {
        this$0.presenter.cancelDownload();
        return true;
    }

    /**
     * Lazily creates and registers a non-exported receiver for the installer callback action;
     * repeated calls while one exists do nothing.
     */
    private final void registerInstallReceiver() {
        if (this.installReceiver == null) {
            this.installReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Missing status defaults to 1, which falls through to the final branch and
                    // releases the receiver.
                    Integer status = intent == null ? null : intent.getIntExtra("android.content.pm.extra.STATUS", 1);
                    LogModule.Settings.info("VoiceStyleFragment", "uninstall receive : " + status);
                    // -1: the installer waits for the user to confirm
                    if (status != null && status == -1) {
                        if (context != null) {
                            // Launches the installer's confirmation screen carried in the extra
                            // intent; the receiver stays registered to get the final status.
                            context.startActivity((Intent) intent.getParcelableExtra("android.intent.extra.INTENT"));
                        }
                    } else if (status != null && status == 0) {
                        // 0 is PackageInstaller.STATUS_SUCCESS; success and every other final
                        // status both end the registration.
                        VoiceStyleFragment.releaseInstallReceiver(VoiceStyleFragment.this);
                    } else {
                        VoiceStyleFragment.releaseInstallReceiver(VoiceStyleFragment.this);
                    }

                }
            };
            Context context = this.getContext();
            if (context != null) {
                ContextCompat.registerReceiver(context, this.installReceiver, new IntentFilter("com.samsung.android.bixby.INSTALLER_CALLBACK"), null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
            }

        }
    }

    /**
     * OK button of the blocking dialog in showEmpty closes the whole hosting activity.
     */
    private static final void finishActivityOnOk(VoiceStyleFragment this$0, DialogInterface di, int i) {
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * Download dialog buttons differ only in the flag passed to setVoiceStyle: false on cancel,
     * true on download.
     */
    private static final void cancelVoiceDownload(VoiceStyleFragment this$0, String voiceProfile, DialogInterface di, int i) {
        this$0.presenter.setVoiceStyle(voiceProfile, false);
        di.dismiss();
    }

    private static final void confirmVoiceDownload(VoiceStyleFragment this$0, String voiceProfile, DialogInterface di, int i) {
        this$0.presenter.setVoiceStyle(voiceProfile, true);
        di.dismiss();
    }

    /**
     * trimIndent strips the leading and trailing blank lines added around the joined message; the
     * dialog is skipped when detached from a context.
     */
    @Override
    public void showDownloadFailed(String voiceProfile) {
        Context context = this.getContext();
        if (context != null) {
            (new AlertDialog.Builder(context)).setTitle(R.string.settings_ondevice_download_dialog_title).setMessage(StringsKt.trimIndent("\n                " + this.getString(R.string.settings_ondevice_download_dialog_description) + " " + this.getString(R.string.settings_ondevice_download_dialog_description_2) + "\n            ")).setCancelable(true).setNegativeButton(R.string.settings_dialog_cancel, (di, i) -> cancelVoiceDownload(this, voiceProfile, di, i)).setPositiveButton(R.string.settings_dialog_download, (di, i) -> confirmVoiceDownload(this, voiceProfile, di, i)).show();
        }
    }

    /**
     * Full rebuild: the clear in updateLanguageTitle runs first, then celebrity rows, then
     * standard rows, which sets their order in the group.
     */
    @Override
    public void showVoiceStyleList(String languageCode, List<VoiceStyleModel> voiceStyleModelList, String currentVoiceProfile) {
        LogModule.Settings.info("VoiceStyleFragment", "onLoadData : languageCode : " + languageCode);
        this.updateLanguageTitle(languageCode);
        this.addCelebrityVoices(voiceStyleModelList, currentVoiceProfile);
        this.addStandardVoices(voiceStyleModelList, currentVoiceProfile);
    }

    /**
     * Restores the activity title to the language settings title.
     */
    @Override
    public void hideProgress() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setTitle(R.string.settings_language_title);
        }

    }

    /**
     * The preference list is inserted at index 0 of the bound container so it sits above the
     * description text view kept for updateOnDeviceState.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInst) {
        LinearLayoutWithDescriptionBinding binding = LinearLayoutWithDescriptionBinding.inflate(inflater);
        LinearLayout layout = binding.container;
        layout.addView(super.onCreateView(inflater, container, savedInst), 0);
        // the preference list only takes the height of its content
        View listView = layout.getChildAt(0);
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = -2;
        listView.setLayoutParams(layoutParams);
        this.descriptionView = binding.description;
        return binding.getRoot();
    }

    /**
     * Drops any pending installer receiver before the view goes away so it is not left registered
     * against the context.
     */
    @Override
    public void onDestroyView() {
        this.unregisterInstallReceiver();
        super.onDestroyView();
    }

    /**
     * Only refreshes the title and clears the list; rows must be added again by a later list
     * callback.
     */
    @Override
    public void showSelected(String languageCode) {
        this.updateLanguageTitle(languageCode);
    }

    @Override
    protected Runnable getPushRunnable() {
        return () -> runPresenterAction(this);
    }

    /**
     * ENABLED shows three joined strings, the first two separated by a space and the third after a
     * blank line; any other state blanks the text. Needs onCreateView to have run, since
     * descriptionView is set there.
     */
    @Override
    public void updateOnDeviceState(VoiceStyleState state) {
        switch (state) {
            case ENABLED: {
                String text = String.format("%s %s\n\n%s", Arrays.copyOf(new Object[]{this.getString(R.string.settings_on_device_mode_on_description_for_voice_style), this.getString(R.string.settings_on_device_mode_on_description_for_voice_style_1), this.getString(R.string.settings_on_device_mode_on_description_for_voice_style_2)}, 3));
                this.descriptionView.setText(text);
                break;
            }
            default:
                this.descriptionView.setText("");
                break;
        }
    }

    /**
     * Only intents carrying the feedback_voice_style extra trigger the push runnable.
     */
    @Override
    protected boolean isPushIntent(Intent intent) {
        return intent.hasExtra("feedback_voice_style");
    }

    /**
     * Delegates directly to the shared download manager with the current context.
     */
    @Override
    public void showStyleDetails(String languageCode, String voiceCode, boolean shouldTurnOnIfDownloaded, boolean ttsOnly) {
        PackageDownloadManager.INSTANCE.goToDownloadPage(this.getContext(), languageCode, voiceCode, shouldTurnOnIfDownloaded, ttsOnly);
    }

    /**
     * Asks the presenter to load the styles each time the screen pauses, before the superclass
     * handles the pause.
     */
    @Override
    public void onPause() {
        this.presenter.loadVoiceStyles();
        super.onPause();
    }

    /**
     * Unchecks every radio-type child of the group, headers excluded, then checks the one keyed by
     * the given profile if it exists, leaving the list showing only that profile as selected.
     */
    @Override
    public void showError(String profile) {
        PreferenceGroup group = this.voiceStyleGroup;
        if (group != null) {
            int count = group.getPreferenceCount();
            // The do-while runs only when count is positive, so an empty group skips straight to
            // the lookup.
            if (count > 0) {
                int next = 0;

                do {
                    int index = next++;
                    Preference child = group.getPreference(index);
                    if (child instanceof RadioButtonPreference) {
                        ((RadioButtonPreference) child).setCheckedAndNotify(false);
                    }
                } while (next < count);
            }

            RadioButtonPreference selected = (RadioButtonPreference) this.findPreference("setting.voice.style" + profile);
            if (selected != null) {
                selected.setCheckedAndNotify(true);
            }
        }

    }

    /**
     * Rebuild variant using download-state rows for both sections; the celebrity header appears
     * only with celebrity models, while the standard header is added regardless of how many
     * standard models there are.
     */
    @Override
    public void showVoiceStyleUpdate(String languageCode, List<VoiceStyleModel> voiceStyleModelList, String currentVoiceProfile) {
        this.updateLanguageTitle(languageCode);
        List<VoiceStyleModel> celebrityVoices = new ArrayList<>();

        for (VoiceStyleModel voice : voiceStyleModelList) {
            if (Objects.equals(voice.getCategory(), "Celebrity Voice")) {
                celebrityVoices.add(voice);
            }
        }

        if (!celebrityVoices.isEmpty()) {
            this.addSubHeader(R.string.settings_language_speaking_celeb_style);
            this.addDownloadableVoices(celebrityVoices, currentVoiceProfile);
        }

        List<VoiceStyleModel> standardVoices = new ArrayList<>();

        for (VoiceStyleModel voice : voiceStyleModelList) {
            if (!Objects.equals(voice.getCategory(), "Celebrity Voice")) {
                standardVoices.add(voice);
            }
        }

        this.addSubHeader(R.string.settings_language_speaking_style);
        this.addDownloadableVoices(standardVoices, currentVoiceProfile);
    }

    /**
     * Shows the shared no-network toast.
     */
    @Override
    public void showLoading() {
        SettingsUtils.showNoNetworkToast(this.getContext());
    }

    /**
     * Non-cancelable dialog with the device name in its message; its only button finishes the
     * activity, so the user cannot stay on this screen.
     */
    @Override
    public void showEmpty() {
        (new AlertDialog.Builder(this.getPreferenceManager().getContext())).setCancelable(false).setMessage(this.getString(R.string.settings_cannot_change_language_because_ondevice, deviceName)).setPositiveButton(R.string.settings_common_ok, (di, i) -> finishActivityOnOk(this, di, i)).show();
    }

    /**
     * Refreshes styles on every resume and logs the screen using the code mapped from the device
     * type.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.presenter.refreshStyles();
        AnalyticsUiLog.logScreenOnly(DeviceTypeSuffixCodes.codeMap.get(this.deviceType));
    }

    /**
     * Opens the language settings screen for the same service and device type through the result
     * launcher, so its chosen language and voice come back to handleActivityResult.
     */
    @Override
    public void showDownloading() {
        Intent intent = new Intent(this.getContext(), LanguageSettingsActivity.class);
        intent.putExtra("service_id", this.serviceId);
        intent.putExtra("device_type", this.deviceType);
        CommonUtils.attachTaskId(intent, this.getContext());
        this.activityLauncher.launch(intent);
        AnalyticsUiLog.logEventWithDetail(DeviceTypeSuffixCodes.codeMap.get(this.deviceType), null, DeviceTypeSuffixCodes.getPrimaryCode(this.deviceType), null);
    }

    /**
     * Fills the id, type and name fields before building the presenter so later callbacks can use
     * them; a missing bundle or name gives an empty name and isFromSettings false. The presenter
     * gets an IO coroutine dispatcher for its background work.
     */
    @Override
    protected VoiceStylePresenterContract createPresenter() {
        this.serviceId = SettingsUtils.getServiceId(this.getArguments());
        this.deviceType = SettingsUtils.getDeviceType(this.getArguments());
        Bundle arguments = this.getArguments();
        String name = "";
        if (arguments != null) {
            String storedName = arguments.getString("device_name");
            if (storedName != null) {
                name = storedName;
            }
        }

        this.deviceName = name;
        arguments = this.getArguments();
        boolean isFromSettings = arguments == null ? false : arguments.getBoolean("is_from_settings");
        return new VoiceStylePresenter(this.serviceId, this.deviceType, isFromSettings, new VoiceStyleInteractor(), kotlinx.coroutines.Dispatchers.getIO());
    }

    /**
     * Once the view exists the presenter is told to start downloading and then to stop playback.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter.startDownload();
        this.presenter.stopPlayback();
    }

    /**
     * Confirmation dialog: cancel only dismisses, while the turn-off button goes to
     * confirmTurnOffVoice with this profile.
     */
    @Override
    public void showPlaying(String voiceProfile, String displayName) {
        Context context = this.getContext();
        if (context != null) {
            (new AlertDialog.Builder(context)).setTitle(R.string.settings_turn_off_ondevice_title).setMessage(this.getString(R.string.settings_turn_off_ondevice_for_voice_description, displayName)).setNegativeButton(R.string.settings_dialog_cancel, (di, i) -> dismissDialog(di, i)).setPositiveButton(R.string.settings_turn_off_button, (di, i) -> confirmTurnOffVoice(this, voiceProfile, di, i)).show();
        }
    }

    /**
     * Shows a toast saying the setting cannot change while an on-device pack is downloading.
     */
    @Override
    public void hideDownloading() {
        String message = this.getString(R.string.settings_cannot_change_while_ondevice_pack_downloading);
        this.showToast(message);
    }

    /**
     * Loads the XML hierarchy and keeps references to the language row and the voice group; both
     * stay null if their keys are absent, which every later null check tolerates.
     */
    @Override
    public void onCreatePreferences(Bundle savedInst, String rootKey) {
        this.addPreferencesFromResource(R.xml.settings_voice_style);
        this.languagePreference = this.findPreference(this.getString(R.string.pref_key_language_setting));
        Preference preference = this.languagePreference;
        if (preference != null) {
            preference.setOnPreferenceClickListener(clicked -> openLanguageSettingsFromPreference(this, clicked));
        }

        this.voiceStyleGroup = (PreferenceCategory) this.findPreference(this.getString(R.string.pref_key_voice_style_list));
    }

    /**
     * Disables the language row so it no longer accepts clicks.
     */
    @Override
    public void showRetry() {
        Preference preference = this.languagePreference;
        if (preference != null) {
            preference.setEnabled(false);
        }

    }

    /**
     * Empty holder with no members besides its constructors; the public one taking the marker just
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
