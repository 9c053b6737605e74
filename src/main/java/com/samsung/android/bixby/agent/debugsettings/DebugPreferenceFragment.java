/*
 * Drives a developer settings screen. It inflates a preference XML, fills each entry's summary or
 * value from BixbyConfigPreferences, and then registers itself as the click or change listener.
 * Value changes go through a key-indexed handler map that is built only after all preferences are
 * looked up. Clicks start activities, send broadcasts limited to this app's package, or start
 * activities for a result that comes back to onActivityResult. Choosing an endpoint can either
 * update the server in place, or clear all data and relaunch the process into onboarding through
 * an alarm. setEventListener has to be called before onCreatePreferences, because the handler map
 * captures the listener when it is built.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.bixby.agent.ResourceIds;
import com.samsung.android.bixby.agent.Xml;
import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.dataclear.DataClearManager;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.debugsettings.logviewer.LogViewerActivity;
import com.samsung.android.bixby.agent.device.DeviceContextManager;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.summary.SummaryActivity;
import com.samsung.android.bixby.agent.util.mockserver.VivDataCaptureHelper;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Debug settings screen. Value changes are dispatched by preference key to the handlers made in
 * buildSettingHandlers. Clicks are matched against preference keys in onPreferenceClick.
 */
public class DebugPreferenceFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Created at the start of onCreatePreferences and passed to every change handler, so handlers
     * read and write settings through this one instance.
     */
    private BixbyConfigPreferences configPreferences;
    /**
     * Stays null until buildSettingHandlers runs; onPreferenceChange treats a null map as "reject
     * the change".
     */
    private Map<String, PreferenceChangeHandler> settingHandlers;
    private Preference grpcServerAddressPref;
    private Preference grpcServerPortPref;
    private Preference canRevisionPref;
    private Preference countryCodePref;
    private ListPreference speechCodecPref;
    private ListPreference userLanguagePref;
    private EditTextPreference keyViewTextLimitPref;
    private ListPreference rendererBranchPref;
    private ListPreference promotionServerTypePref;
    private ListPreference smartThingsServerTypePref;
    private ListPreference textProcessorPref;
    private CheckBoxPreference pcmSavePref;
    private CheckBoxPreference showCapsuleVersionPref;
    private CheckBoxPreference forceMarketplaceUiPref;
    private CheckBoxPreference useMockServerPref;
    private CheckBoxPreference showCardInfoPref;
    private CheckBoxPreference enableBixbyLabsPref;
    private CheckBoxPreference automationDebugModePref;
    private CheckBoxPreference promptContinuousConversationPref;
    private CheckBoxPreference resultContinuousConversationPref;
    private CheckBoxPreference sqeTestPref;
    private CheckBoxPreference perfLoggingPref;
    private Preference rampCodePref;
    private CheckBoxPreference fakeTimeEnablePref;
    private EditTextPreference fakeTimeManuallyPref;
    private EditTextPreference customLongPressDelayPref;
    private SwitchPreference enableMdeFeaturePref;
    private CheckBoxPreference dataCapturePref;
    private SwitchPreference eaForceSupportPref;
    private SwitchPreference onDeviceToastDisplayPref;
    private SwitchPreference wakeupAttachInSeamlessPref;
    private SwitchPreference smartAssistToastDisplayPref;
    private SwitchPreference wakeuplessShowAsrTextPref;
    private SwitchPreference enableWakeuplessPref;
    private Preference epdPauseDurationPref;
    private Preference fadeoutDurationPref;
    /**
     * Handed to the handler builder once, in buildSettingHandlers; swapping it later does not
     * reach the handlers.
     */
    private VoiceServiceController eventListener;
    /**
     * Holds the most recent goal-id dialog so onDestroyView can dismiss its popup; each click
     * replaces it with a new dialog.
     */
    private FindGoalIdDialog goalIdDebugger;

    /**
     * Scans the string-array resource linearly and returns the position of the first entry equal
     * to value, or -1 when there is no match. A null value never matches. Example: with the array
     * ["A","B","C"] and value "B", the method returns 1.
     */
    private static int indexOfListValue(Context context, String value, int listResourceId) {
        String[] array = context.getResources().getStringArray(listResourceId);

        for (int i = 0; i < array.length; i++) {
            if (array[i] != null && array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A stored value of exactly "none" is swapped for the endpoint that EndpointUtils reports, so
     * the summary shows a real address instead of the placeholder. Any other stored value is
     * returned unchanged.
     */
    private String getServerPointing() {
        String serverName = SettingsDataManager.getStringPreference("debug_server_pointing");
        if ("none".equals(serverName)) {
            serverName = EndpointUtils.getDebugServerEndpoint();
        }

        return serverName;
    }

    /**
     * Both lookups are null-checked, so the removal is quietly skipped when either the screen or
     * the category is missing from the XML.
     */
    private void removeSessionTimeoutCategory() {
        PreferenceScreen screen = (PreferenceScreen) findPreference(getString(StringResourceIds.debug_preference_screen));
        PreferenceCategory category = (PreferenceCategory) findPreference(getString(StringResourceIds.session_timeout_pref_category));
        if (screen != null && category != null) {
            screen.removePreference(category);
        }
    }

    /**
     * The selected directory name is prefixed with the capture folder to form the target path. The
     * typed test-case name is read only when OK is pressed, inside createTestScenarioFile; Cancel
     * just closes the dialog.
     */
    private void showTestScenarioDialog(String mocData) {
        String targetFileName = "bixby_data_capture/" + mocData;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Test Scenario File Name");

        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);
        builder.setPositiveButton("OK", (dialog, which) -> createTestScenarioFile(input, targetFileName, dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        builder.show();
    }

    /**
     * Asks the job service, under the DEBUG_MENU_CHANGE job type, to fetch the list of debug
     * endpoints. This runs every time onCreatePreferences builds the screen.
     */
    private void downloadDebugEndpoints() {
        LogModule.CoreSvc.debug("DebugPreferenceFragment", "downloadDebugEndpoints()");
        Intent intent = new Intent("com.samsung.android.bixby.action.ACTION_FETCH_DEBUG_ENDPOINTS");
        LaunchUtils.startJobServiceWithIntent(getContext(), ServiceJobType.DEBUG_MENU_CHANGE, intent);
    }

    /**
     * Request codes 1 and 1001 must stay in step with the startActivityForResult calls in onPreferenceClick. Any
     * result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The "MESSAGE" extra carries the endpoint string chosen in DebugEndpointActivity;
                // applyEndpointUrl parses it.
                String endpointUrl = data.getStringExtra("MESSAGE");
                applyEndpointUrl(endpointUrl);
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // Reading the "DIRECTORY" extra and building the dialog are wrapped together, so
                // any exception from either is logged with its message and no dialog appears.
                try {
                    String mocData = data.getStringExtra("DIRECTORY");
                    showTestScenarioDialog(mocData);
                } catch (Exception e) {
                    LogModule.CoreSvc.error("DebugPreferenceFragment", e.getMessage());
                }
            }
        }
    }

    /**
     * The outcome of VivDataCaptureHelper.saveTestCase picks the toast. Both toasts include the
     * name exactly as typed, which may be empty.
     */
    private void createTestScenarioFile(EditText input, String targetFileName, DialogInterface dialog, int which) {
        String testCaseName = input.getText().toString();
        if (VivDataCaptureHelper.saveTestCase(getContext(), testCaseName, targetFileName)) {
            Toast.makeText(getContext(), testCaseName +
                    ".tc is created", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), testCaseName +
                    " is failed to create", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Boolean the handler returns goes straight back to the preference framework, which keeps
     * the new value only when it is true.
     */
    private Boolean handlePreferenceChange(Preference preference, Object newValue, PreferenceChangeHandler preferenceChangeHandler) {
        return preferenceChangeHandler.onPreferenceChange(configPreferences, preference, newValue);
    }

    /**
     * The builder receives the preference objects themselves, so this must run after every
     * findPreference lookup. It must also run after setEventListener, or a null controller is
     * captured. The resulting map is looked up by preference key in onPreferenceChange.
     */
    private void buildSettingHandlers() {
        this.settingHandlers = new DebugPreferenceHandlers.Builder()
                .setContext(getContext())
                .setShowCapsuleVersion(this.showCapsuleVersionPref)
                .setForceMarketplaceUi(this.forceMarketplaceUiPref)
                .setUseMockServer(this.useMockServerPref)
                .setShowCardInfo(this.showCardInfoPref)
                .setEnableBixbyLabs(this.enableBixbyLabsPref)
                .setEnablePromptContinuous(this.promptContinuousConversationPref)
                .setEnableResultContinuous(this.resultContinuousConversationPref)
                .setKeyViewTextLimit(this.keyViewTextLimitPref)
                .setDebugSwitch(this.wakeupAttachInSeamlessPref)
                .setActivity(getActivity())
                .setPcmSave(this.pcmSavePref)
                .setPerfLogging(this.perfLoggingPref)
                .setSqeTest(this.sqeTestPref)
                .setEnableMde(this.enableMdeFeaturePref)
                .setEaForceSupport(this.eaForceSupportPref)
                .setFakeTimeEnable(this.fakeTimeEnablePref)
                .setFakeTimeValue(this.fakeTimeManuallyPref)
                .setDataCapture(this.dataCapturePref)
                .setSecondDebugSwitch(this.onDeviceToastDisplayPref)
                .setThirdDebugSwitch(this.smartAssistToastDisplayPref)
                .setCustomLongPressDelay(this.customLongPressDelayPref)
                .setEnableWakeupless(this.enableWakeuplessPref)
                .setWakeupLessShowAsrText(this.wakeuplessShowAsrTextPref)
                .setEnableAutomationDebugMode(automationDebugModePref)
                .setRendererController(this.eventListener)
                .build();

    }

    /**
     * setPackage limits the reset broadcast to receivers in this app.
     */
    private void resetConfiguration() {
        LogModule.CoreSvc.debug("DebugPreferenceFragment", "resetConfiguration()");
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.action.RESET_CONFIGURATION");
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
    }

    /**
     * Matches the clicked key against each known string resource in turn. Branches that fall
     * through to the end return true (click consumed). Branches with their own return false, as
     * well as unknown keys, report the click as not consumed.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        LogModule.CoreSvc.debug("DebugPreferenceFragment", "Preference: " + preference.getKey());
        if (preference.getKey().equals(getString(StringResourceIds.debug_log_viewer))) {
            Intent intent = new Intent(getActivity(), LogViewerActivity.class);
            startActivity(intent);

        } else if (preference.getKey().equals(getString(StringResourceIds.debug_assi_home_reset_configuration))) {
            resetConfiguration();

        } else if (preference.getKey().equals(getString(StringResourceIds.debug_summary))) {
            Intent intent = new Intent(getActivity(), SummaryActivity.class);
            startActivity(intent);

        } else if (preference.getKey().equals(getString(StringResourceIds.debug_grpc_server_address))) {
            // The result comes back to onActivityResult with request code 1, which applies the chosen endpoint.
            startActivityForResult(new Intent(getActivity(), DebugEndpointActivity.class), 1);

        } else if (preference.getKey().equals(getString(StringResourceIds.debug_plugin_version))) {
            Intent intent = new Intent(getActivity(), PlugInListActivity.class);
            startActivity(intent);

        } else if (preference.getKey().equals(getString(StringResourceIds.fake_time_date_picker))) {
            // The picker opens only while fake time is enabled in configPreferences; otherwise a
            // toast tells the user to enable it first.
            if (configPreferences.isFakeTimeEnabled()) {
                new FakeTimeDialog(this.getContext(), configPreferences).show();
            } else {
                Toast.makeText(this.getContext(), "You must enable fake time", Toast.LENGTH_LONG).show();
            }
            return false;
        } else if (preference.getKey().equals(getString(StringResourceIds.debug_build_testcase))) {
            LogModule.CoreSvc.debug("DebugPreferenceFragment", "debug_build_testcase ");
            // The result comes back to onActivityResult with request code 1001, which opens the test scenario
            // dialog.
            startActivityForResult(new Intent(getActivity(), MockServerTestCaseSelectActivity.class), 1001);
        } else if (preference.getKey().equals(getString(StringResourceIds.in_app_noti_force_fetch))) {
            LogModule.CoreSvc.debug("DebugPreferenceFragment", "In-App notification force_fetch ");
            // Like the other broadcast branches below, this builds an action-only intent limited
            // to this app's package, so only in-app receivers get it.
            Context context = getPreferenceManager().getContext();
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.bixby.settings.notification.FETCH_LIST_FORCE");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } else if (preference.getKey().equals(getString(StringResourceIds.in_app_noti_clear_history))) {
            LogModule.CoreSvc.debug("DebugPreferenceFragment", "In-App notification clear_history ");
            Context context = getPreferenceManager().getContext();
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.bixby.settings.notification.CLEAR_NOTIFICATION_HISTORY");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } else if (preference.getKey().equals(getString(StringResourceIds.debug_assi_home_goal_Id))) {
            LogModule.CoreSvc.debug("DebugPreferenceFragment", "debug_assi_home_goal_Id");
            // The dialog is kept in a field so that onDestroyView can dismiss its popup when the view goes
            // away.
            goalIdDebugger = new FindGoalIdDialog(this.getContext().getApplicationContext());
            // When the fragment has no view, the popup is skipped, but the dialog is still stored
            // for onDestroyView.
            Optional.ofNullable(getView())
                    .ifPresent(goalIdDebugger::showPopup);
            return false;
        } else if (preference.getKey().equals(getString(StringResourceIds.debug_trigger_context_event_batch_job))) {
            LogModule.CoreSvc.debug("DebugPreferenceFragment", "Start Context Event Batch Job");
            Context context = getPreferenceManager().getContext();
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.bixby.agent.debugsettings.TRIGGER_CONTEXT_EVENT_BATCH_JOB");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            return false;
        } else if (preference.getKey().equals(getString(StringResourceIds.debug_clear_suggestion_history))) {
            LogModule.CoreSvc.debug("DebugPreferenceFragment", "Clear suggestion history");
            Context context = getPreferenceManager().getContext();
            Intent intent = new Intent();
            intent.setAction("com.samsung.android.bixby.agent.debugsettings.CLEAR_SUGGESTION_HISTORY");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            // sendBroadcast returns without waiting for receivers, so this toast appears right
            // after sending, not after the history is actually cleared.
            Toast.makeText(this.getContext(), "Clear suggestion history is done", Toast.LENGTH_SHORT).show();
            return false;
        } else if (preference.getKey().equals(getString(StringResourceIds.ab_test_sxp))) {
            LogModule.CoreSvc.debug("DebugPreferenceFragment", "ab_test_sxp");
            Intent intent = new Intent(getActivity(), AbTestAssignmentActivity.class);
            startActivity(intent);
            return false;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the entry's index as a string, not the entry text. For example, a codec found at
     * position 2 becomes setValue("2"). When the value is not in the array, only the default value
     * is changed (dftValue, or "0" when dftValue is null) and a warning is logged.
     */
    private void setListPreferenceValue(ListPreference pref, String value, int resId, String dftValue) {
        LogModule.CoreSvc.verbose("DebugPreferenceFragment", "List value [" + value + "] for [" + pref.getKey() + "], default = " + dftValue);

        int i = indexOfListValue(getActivity(), value, resId);
        if (i >= 0) {
            pref.setValue(String.valueOf(i));
        } else {
            LogModule.CoreSvc.warn("DebugPreferenceFragment", "List Value [" + value + "] not found for [" +
                    pref.getKey() + "], default = " + dftValue);
            pref.setDefaultValue(dftValue == null ? "0" : dftValue);
        }
    }

    /**
     * Uses the same string as both default value and summary.
     */
    private void setPreferenceSummary(Preference pref, String summary) {
        setPreferenceValueAndSummary(pref, summary, summary);
    }

    /**
     * Writes value as the preference's default value and summary as its displayed text. The two
     * differ only where the summary is a formatted message.
     */
    private void setPreferenceValueAndSummary(Preference pref, String value, String summary) {
        pref.setDefaultValue(value);
        pref.setSummary(summary);
    }

    /**
     * Refreshes every displayed value from configPreferences. In onCreatePreferences this runs before any listener
     * is registered.
     */
    private void updatePreferenceValues() {
        setPreferenceSummary(grpcServerAddressPref, getServerPointing());
        setPreferenceSummary(grpcServerPortPref, String.valueOf(configPreferences.getGrpcPort()));
        setPreferenceSummary(canRevisionPref, configPreferences.getCanRevision());

        setPreferenceSummary(countryCodePref, configPreferences.getAssiHomeCountryCode());
        setPreferenceSummary(rampCodePref, configPreferences.getRampCode());

        // The delay is read twice, and the same number is used as both value and summary.
        setPreferenceValueAndSummary(customLongPressDelayPref, String.valueOf(configPreferences.getCustomLongPressDelay()),
                String.valueOf(configPreferences.getCustomLongPressDelay()));

        // The summary resource is used as a format string, with the duration's string form as its
        // argument.
        String epdPauseDurationSummary = getResources().getString(StringResourceIds.epd_pause_duration_summary);
        String epdPauseDuration = String.valueOf(configPreferences.getEpdPauseDuration());
        setPreferenceValueAndSummary(epdPauseDurationPref, epdPauseDuration, String.format(epdPauseDurationSummary, epdPauseDuration));

        String fadeoutDurationSummary = getResources().getString(StringResourceIds.fadeout_duration_summary);
        String fadeoutDuration = String.valueOf(configPreferences.getFadeoutDuration());
        setPreferenceValueAndSummary(fadeoutDurationPref, fadeoutDuration, String.format(fadeoutDurationSummary, fadeoutDuration));

        // A null default falls back to index "0" in setListPreferenceValue, while the renderer
        // branch and promotion server lists fall back to "PRD".
        setListPreferenceValue(speechCodecPref, configPreferences.getSpeechCodec(), ResourceIds.codecsList, null);
        setListPreferenceValue(userLanguagePref, configPreferences.getLocale(), ResourceIds.languagesList, null);
        setListPreferenceValue(textProcessorPref, configPreferences.getDebugTextProcessor(), ResourceIds.textProcessorEntries, null);
        setListPreferenceValue(rendererBranchPref, configPreferences.getRendererBranch(), ResourceIds.rendererBranchList, "PRD");
        setListPreferenceValue(smartThingsServerTypePref, configPreferences.getSmartThingsServerType(), ResourceIds.smartThingsServerList, null);
        setListPreferenceValue(promotionServerTypePref, configPreferences.getPromotionServerType(), ResourceIds.promotionServerType, "PRD");

        // Checkboxes are set directly with setChecked, not through a default value.
        sqeTestPref.setChecked(configPreferences.isDebugSqeTest());

        automationDebugModePref.setChecked(configPreferences.isAutomationDebugMode());
    }

    /**
     * Everything that must outlive clearAllData is read first: the server address, the pointing
     * key, the endpoint set stored under that key, and the country code. It is all written back
     * right after the clear. The relaunch is then posted for 1000 ms later. It schedules the
     * provisioning activity through an RTC alarm another 1000 ms ahead and kills this process, so
     * onboarding starts about two seconds after the call.
     */
    private void restartOnBoarding() {
        LogModule.CoreSvc.info("DebugPreferenceFragment", "Start OnBoarding");

        final Context context = this.getContext();

        String serverAddress = this.configPreferences.getGrpcServer();
        String serverPointing = SettingsDataManager.getStringPreference("debug_server_pointing");
        // getStringSet returns null when there is no set stored under the current pointing key.
        Set<String> endpoints = context.getSharedPreferences("debug_endpoints", Context.MODE_PRIVATE).
                getStringSet(serverPointing, null);
        String countryCode = this.configPreferences.getAssiHomeCountryCode();

        // Everything captured above would be wiped here. Reading it after this call would save the
        // cleared values instead.
        DataClearManager.getInstance().clearAllData();

        this.configPreferences.setGrpcServer(serverAddress);
        this.configPreferences.setAssiHomeCountryCode(countryCode);

        SettingsDataManager.setStringValue(
                "debug_server_pointing",
                serverPointing);

        context.getSharedPreferences("debug_endpoints", Context.MODE_PRIVATE).
                edit().putStringSet(serverPointing, endpoints).apply();

        // The Handler is bound to the looper of the calling thread, which here is the UI thread
        // that delivered the activity result.
        new Handler().postDelayed(() -> {
            Intent launchIntent = new Intent("com.samsung.android.bixby.onboarding.action.START_PROVISION");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.setClassName(context, "com.samsung.android.bixby.onboarding.provision.ProvisionActivity");

            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code
            // 0, so repeated restarts schedule a single launch.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent,
                    NewApiWrapper.getPendingIntentFlags(false) | PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);

            // The process is killed right after the alarm is set; the alarm then relaunches the
            // app into provisioning.
            Process.killProcess(Process.myPid());
        }, 1000);
    }

    private void applyEndpointUrl(String endpointUrl) {
        final String serverAddress;
        final String serverPointing;

        // Without an http(s) scheme, the part before ':' names the endpoint set to switch to
        if (endpointUrl.toLowerCase().startsWith("http://")) {
            serverAddress = endpointUrl.substring(7);
            serverPointing = null;
        } else if (endpointUrl.toLowerCase().startsWith("https://")) {
            serverAddress = endpointUrl.substring(8);
            serverPointing = null;
        } else {
            serverPointing = endpointUrl.split(":")[0];
            serverAddress = endpointUrl.substring(endpointUrl.lastIndexOf("://") + 3);
        }

        // Stored before branching, so restartOnBoarding reads this new address back and keeps it
        // across the data clear.
        this.configPreferences.setGrpcServer(serverAddress);

        // A new endpoint set is saved before restartOnBoarding, which copies the saved pointing
        // across the data clear.
        if (serverPointing != null) {
            Toast.makeText(getContext(), "Restarting OnBoarding due to endpoint set changes", Toast.LENGTH_LONG).show();
            SettingsDataManager.setStringValue(
                    "debug_server_pointing",
                    serverPointing);
            restartOnBoarding();

        } else {
            // The current pointing is kept as is, except that "none" (in any case) is replaced by
            // the new address, so the summary refreshed below shows it.
            String currentPointing = SettingsDataManager.getStringPreference("debug_server_pointing");
            if ("none".equalsIgnoreCase(currentPointing)) {
                currentPointing = serverAddress;
            }
            SettingsDataManager.setStringValue(
                    "debug_server_pointing",
                    currentPointing);

            setPreferenceSummary(grpcServerAddressPref, getServerPointing());

            // Other components are told the endpoint changed, and the device context is reset, all
            // without a restart.
            EndpointUtils.notifyEndpointChange(null);

            DeviceContextManager.reset();
        }
    }

    /**
     * Order matters here. The casts require the XML to declare matching preference types. Values
     * are filled in before listeners are attached. The handler map is built only after every field
     * is set. The conditional removals come last, so their preferences still get listeners and
     * handlers even when hidden.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        configPreferences = new BixbyConfigPreferences();

        addPreferencesFromResource(Xml.bixby_debug_preferences);

        downloadDebugEndpoints();
        grpcServerAddressPref = findPreference(getString(StringResourceIds.debug_grpc_server_address));
        grpcServerPortPref = findPreference(getString(StringResourceIds.debug_grpc_server_port));
        canRevisionPref = findPreference(getString(StringResourceIds.debug_can_revision));
        speechCodecPref = (ListPreference) findPreference(getString(StringResourceIds.debug_speech_codec));
        userLanguagePref = (ListPreference) findPreference(getString(StringResourceIds.debug_user_language));
        textProcessorPref = (ListPreference) findPreference(getString(StringResourceIds.debug_text_processor));
        keyViewTextLimitPref = (EditTextPreference) findPreference(getString(StringResourceIds.key_view_text_limit));
        // Runs each time the edit dialog binds its EditText, so the field always starts with the
        // stored limit rather than the last typed text.
        keyViewTextLimitPref.setOnBindEditTextListener(this::setupTextLimitInput);
        rendererBranchPref = (ListPreference) findPreference(getString(StringResourceIds.debug_renderer_branch));
        promotionServerTypePref = (ListPreference) findPreference(getString(StringResourceIds.debug_promotion_server_type));

        Preference assiHomeGoalId = findPreference(getString(StringResourceIds.debug_assi_home_goal_Id));
        Preference logViewerPref = findPreference(getString(StringResourceIds.debug_log_viewer));
        Preference summaryPref = findPreference(getString(StringResourceIds.debug_summary));
        countryCodePref = findPreference(getString(StringResourceIds.debug_assi_home_country_code));
        Preference resetConfigurationPref = findPreference(getString(StringResourceIds.debug_assi_home_reset_configuration));
        showCapsuleVersionPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_assi_home_show_capsule_version));
        forceMarketplaceUiPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_assi_home_force_marketplace_ui));
        useMockServerPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_assi_home_use_mockserver));

        showCardInfoPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_assi_home_show_card_info));
        enableBixbyLabsPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_assi_home_enable_bixby_labs));
        promptContinuousConversationPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_enable_prompt_continuous_conversation));
        resultContinuousConversationPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_enable_result_continuous_conversation));


        this.wakeupAttachInSeamlessPref = (SwitchPreference)findPreference(getString(StringResourceIds.debug_wakeup_hi_bixby_attach_in_seamless));

        Preference sessionTimeoutPref = findPreference(getString(StringResourceIds.session_timeout_duration));

        pcmSavePref = (CheckBoxPreference) findPreference(getString(StringResourceIds.pcm_save));
        sqeTestPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_sqe_test));
        enableMdeFeaturePref = (SwitchPreference) findPreference(getString(StringResourceIds.debug_enable_mde_feature));
        Preference modularsPref = findPreference(getString(StringResourceIds.debug_plugin_version));

        eaForceSupportPref = (SwitchPreference) findPreference(getString(StringResourceIds.debug_ea_force_support));

        rampCodePref = findPreference(getString(StringResourceIds.ramp_code));
        fakeTimeEnablePref = (CheckBoxPreference) findPreference(getString(StringResourceIds.fake_time_enable));
        Preference fakeTimePickerPref = findPreference(getString(StringResourceIds.fake_time_date_picker));
        fakeTimeManuallyPref = (EditTextPreference) findPreference(getString(StringResourceIds.fake_time_manually));

        dataCapturePref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_data_capture));
        Preference buildTestCaseDataPref = findPreference(getString(StringResourceIds.debug_build_testcase));
        Preference forceFetchNoti = findPreference(getString(StringResourceIds.in_app_noti_force_fetch));
        Preference clearHistoryNoti = findPreference(getString(StringResourceIds.in_app_noti_clear_history));
        epdPauseDurationPref = findPreference(getString(StringResourceIds.epd_pause_duration));
        fadeoutDurationPref = findPreference(getString(StringResourceIds.fadeout_duration));
        perfLoggingPref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_perf_logging));
        Preference triggerContextEventBatchJobPref = findPreference(getString(StringResourceIds.debug_trigger_context_event_batch_job));
        smartThingsServerTypePref = (ListPreference) findPreference(getString(StringResourceIds.debug_smartthings_server_type));
        onDeviceToastDisplayPref = (SwitchPreference) findPreference(getString(StringResourceIds.on_device_toast_display));
        smartAssistToastDisplayPref = (SwitchPreference) findPreference(getString(StringResourceIds.smart_assist_toast_display));
        Preference abTestSxpPref = findPreference(getString(StringResourceIds.ab_test_sxp));
        customLongPressDelayPref = (EditTextPreference) findPreference(getString(StringResourceIds.custom_long_press_delay));
        automationDebugModePref = (CheckBoxPreference) findPreference(getString(StringResourceIds.debug_enable_automation_debug_mode));
        Preference clearSuggestionHistory = findPreference(getString(StringResourceIds.debug_clear_suggestion_history));
        enableWakeuplessPref = (SwitchPreference) findPreference(getString(StringResourceIds.enable_wakeupless));
        wakeuplessShowAsrTextPref = (SwitchPreference) findPreference(getString(StringResourceIds.wakeupless_show_asr_text));

        updatePreferenceValues();

        // The server address uses a click listener, not a change listener, because it is edited
        // through DebugEndpointActivity and applied in onActivityResult.
        grpcServerAddressPref.setOnPreferenceClickListener(this);
        grpcServerPortPref.setOnPreferenceChangeListener(this);
        canRevisionPref.setOnPreferenceChangeListener(this);
        speechCodecPref.setOnPreferenceChangeListener(this);
        userLanguagePref.setOnPreferenceChangeListener(this);
        textProcessorPref.setOnPreferenceChangeListener(this);
        keyViewTextLimitPref.setOnPreferenceChangeListener(this);
        rendererBranchPref.setOnPreferenceChangeListener(this);
        perfLoggingPref.setOnPreferenceChangeListener(this);
        smartThingsServerTypePref.setOnPreferenceChangeListener(this);
        promotionServerTypePref.setOnPreferenceChangeListener(this);

        assiHomeGoalId.setOnPreferenceClickListener(this);
        logViewerPref.setOnPreferenceClickListener(this);
        summaryPref.setOnPreferenceClickListener(this);
        forceMarketplaceUiPref.setOnPreferenceChangeListener(this);
        countryCodePref.setOnPreferenceChangeListener(this);
        resetConfigurationPref.setOnPreferenceClickListener(this);
        showCapsuleVersionPref.setOnPreferenceChangeListener(this);
        useMockServerPref.setOnPreferenceChangeListener(this);
        showCardInfoPref.setOnPreferenceChangeListener(this);
        enableBixbyLabsPref.setOnPreferenceChangeListener(this);
        promptContinuousConversationPref.setOnPreferenceChangeListener(this);
        resultContinuousConversationPref.setOnPreferenceChangeListener(this);

        wakeupAttachInSeamlessPref.setOnPreferenceChangeListener(this);

        // Registered even though non-eng builds remove its category further down.
        sessionTimeoutPref.setOnPreferenceChangeListener(this);

        pcmSavePref.setOnPreferenceChangeListener(this);
        sqeTestPref.setOnPreferenceChangeListener(this);
        enableMdeFeaturePref.setOnPreferenceChangeListener(this);
        modularsPref.setOnPreferenceClickListener(this);
        eaForceSupportPref.setOnPreferenceChangeListener(this);

        rampCodePref.setOnPreferenceChangeListener(this);
        fakeTimeEnablePref.setOnPreferenceChangeListener(this);
        fakeTimePickerPref.setOnPreferenceClickListener(this);
        fakeTimeManuallyPref.setOnPreferenceChangeListener(this);

        dataCapturePref.setOnPreferenceChangeListener(this);
        buildTestCaseDataPref.setOnPreferenceClickListener(this);
        forceFetchNoti.setOnPreferenceClickListener(this);
        clearHistoryNoti.setOnPreferenceClickListener(this);
        epdPauseDurationPref.setOnPreferenceChangeListener(this);
        triggerContextEventBatchJobPref.setOnPreferenceClickListener(this);
        clearSuggestionHistory.setOnPreferenceClickListener(this);
        abTestSxpPref.setOnPreferenceClickListener(this);
        onDeviceToastDisplayPref.setOnPreferenceChangeListener(this);
        smartAssistToastDisplayPref.setOnPreferenceChangeListener(this);
        customLongPressDelayPref.setOnPreferenceChangeListener(this);
        fadeoutDurationPref.setOnPreferenceChangeListener(this);
        automationDebugModePref.setOnPreferenceChangeListener(this);
        enableWakeuplessPref.setOnPreferenceChangeListener(this);
        wakeuplessShowAsrTextPref.setOnPreferenceChangeListener(this);

        buildSettingHandlers();

        // The session timeout category stays only on builds whose type is exactly "eng".
        if (!Build.TYPE.equals("eng")) {
            removeSessionTimeoutCategory();
        }

        // These removals do not null-check, so the screen, categories and preferences they name
        // must exist in the XML.
        if (!CommonUtils.isAvailable()) {
            PreferenceScreen screen = (PreferenceScreen) findPreference(getString(StringResourceIds.debug_preference_screen));
            PreferenceCategory category = (PreferenceCategory) findPreference(getString(StringResourceIds.on_device_test));
            screen.removePreference(category);
        }

        if (!CommonUtils.isTestBuild()) {
            PreferenceScreen screen = (PreferenceScreen) findPreference(getString(StringResourceIds.debug_preference_screen));
            Preference pref = findPreference(getString(StringResourceIds.debug_perf_logging));
            screen.removePreference(pref);
        }

        // When the home hub feature flag is on, the wakeupless switch is removed from its
        // category; its handler entry still exists but cannot be reached from the screen.
        if (FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()) {
            PreferenceCategory category = (PreferenceCategory) findPreference(getString(StringResourceIds.wakeupless_category));
            category.removePreference(enableWakeuplessPref);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogModule.CoreSvc.info("DebugPreferenceFragment", "onCreate");
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns false when the map is not built yet, when no handler is registered for the key, or
     * when the handler returns null. In each case the framework drops the new value, so any new
     * change-listening preference needs an entry in the handler map.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return Optional.ofNullable(settingHandlers)
                .map(handlers -> handlers.get(preference.getKey()))
                .map(handler -> handlePreferenceChange(preference, newValue, handler))
                .orElse(Boolean.FALSE);
    }

    /**
     * Must be called before onCreatePreferences builds the handlers. Later calls change only this field, not the
     * handler map.
     */
    public void setEventListener(VoiceServiceController eventListener) {
        this.eventListener = eventListener;
    }


    /**
     * RemoteAssetCheckerPreference gets its own dialog fragment, targeted back at this fragment
     * and shown on the parent fragment manager. requireNonNull throws if that manager is missing.
     * All other preferences use the default dialog.
     */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof RemoteAssetCheckerPreference) {
            RemoteAssetCheckerPreference.RemoteAssetCheckerDialog dialog =
                    RemoteAssetCheckerPreference.RemoteAssetCheckerDialog.newInstance(getString(StringResourceIds.on_device_remote_asset_checker));
            dialog.setTargetFragment(this, 0);
            FragmentManager fragmentManager = getParentFragmentManager();
            Objects.requireNonNull(fragmentManager);
            dialog.show(fragmentManager, "RemoteAssetCheckerPreference");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before super.onDestroyView so it does not outlive the view it was
        // attached to.
        if (goalIdDebugger != null) {
            goalIdDebugger.dismissPopup();
        }
        super.onDestroyView();
    }

    /**
     * Restricts input to numbers, pre-fills the field with the stored key-view text limit, and
     * places the cursor after the last digit.
     */
    private void setupTextLimitInput(EditText editText) {
        String inputValue;

        // Set up the input
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputValue = String.valueOf(configPreferences.getKeyViewTextLimit());

        editText.setText(inputValue);

        // Move cursor at end of input
        editText.setSelection(inputValue.length());
    }
}
