/*
 * Fragment that renders the setting and forwards user actions to its presenter. onCreateView
 * caches the description texts and three command rows. onActivityCreated finds the switch bar in
 * the hosting activity, wires it to onSwitchToggled, and fills in icons and names. Each onResume
 * asks the presenter to reload, which sets the switch, the descriptions and the command texts that
 * depend on the home hub flag. The dialogs it shows lead back to the presenter: the overlay
 * permission screen through the result launcher, and the not-installed dialog through
 * requestVoiceSample.
 */
package com.samsung.android.bixby.settings.ondevicebixby.withoutwakeup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SeslSwitchBar;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.DownloadDialogs;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil;
import com.samsung.android.bixby.settings.ondevicebixby.PackageDownloadManager;

import kotlin.Unit;

public final class TalkToBixbyWithoutWakeupView extends SettingsBaseFragmentCompat<TalkToBixbyWithoutWakeupPresenter> implements TalkToBixbyWithoutWakeupUi {
    private SeslSwitchBar switchBar;
    private TextView descriptionTextView;
    private TextView descriptionTextView2;
    private SupportedCommandView phoneView;
    private SupportedCommandView alarmView;
    private SupportedCommandView timerView;
    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is started. The result itself is ignored, and the presenter checks the
     * permission again directly.
     */
    private final ActivityResultLauncher<Intent> overlayPermissionLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                LogModule.Settings.info("TalkToBixbyWithoutWakeupView", "onActivityResult()");
                this.presenter.onReturnedFromSettings();
            });

    /**
     * Sets the parts that do not depend on the home hub flag: icons and case names for all three
     * rows, plus the phone example command. The alarm and timer example commands are set later by
     * updateSupportedCommands.
     */
    private void setupSupportedCommands() {
        SupportedCommandView phone = this.phoneView;
        phone.setIcon("com.android.phone");
        phone.setCaseName(this.getString(StringResources.settings_bixby_without_wakeup_phone_ring));
        phone.setSupportedCommand(StringResources.settings_bixby_without_wakeup_phone_ring_utterance);
        SupportedCommandView alarm = this.alarmView;
        alarm.setIcon("com.sec.android.app.clockpackage");
        alarm.setCaseName(this.getString(StringResources.settings_bixby_without_wakeup_alarm_ring));
        SupportedCommandView timer = this.timerView;
        timer.setIcon("com.sec.android.app.clockpackage");
        timer.setCaseName(this.getString(StringResources.settings_bixby_without_wakeup_timer_ring));
        // The extra row is looked up from the root on each call rather than cached, and it is
        // skipped when either the root or the row is not found.
        View root = this.getView();
        if (root != null) {
            SupportedCommandView moreFeatureView = (SupportedCommandView) root.findViewById(ViewIds.supported_commands_more_feature);
            if (moreFeatureView != null) {
                moreFeatureView.setCaseName(this.getString(StringResources.settings_bixby_without_wakeup_more_feature));
                moreFeatureView.setSupportedCommand(StringResources.settings_bixby_without_wakeup_more_feature_description);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The switch bar is not in this layout; it belongs to the activity and is looked up in
        // onActivityCreated.
        final View view = inflater.inflate(LayoutIds.settings_bixby_without_wakeup_layout, container, false);
        this.descriptionTextView = (TextView) view.findViewById(ViewIds.description);
        this.descriptionTextView2 = (TextView) view.findViewById(ViewIds.description2);
        this.phoneView = (SupportedCommandView) view.findViewById(ViewIds.supported_commands_phone);
        this.alarmView = (SupportedCommandView) view.findViewById(ViewIds.supported_commands_alarm);
        this.timerView = (SupportedCommandView) view.findViewById(ViewIds.supported_commands_timer);
        RoundedCornerUtils.applyRoundedCorners(view.findViewById(ViewIds.supported_commands_list_view));
        return view;
    }

    @Override
    protected TalkToBixbyWithoutWakeupPresenter createPresenter() {
        return new TalkToBixbyWithoutWakeupPresenterImpl();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void setSwitchChecked(boolean checked) {
        // Requires onActivityCreated to have found the switch bar in the activity first.
        this.switchBar.setChecked(checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also shows any value saved by onReturnedFromSettings after
        // coming back from the overlay settings screen.
        this.presenter.loadSettings();
    }

    @Override
    public void updateDescriptions(boolean isHc) {
        // Example: with isHc false, the first text is the standard description, and the second
        // reads the delta text, a blank line, then description2 and description3 joined by a
        // space. With isHc true, the first text is the home hub description and the delta
        // paragraph is left out.
        String description;
        if (isHc) {
            description = this.getString(StringResources.settings_bixby_without_wakeup_hc_description);
        } else {
            description = this.getString(StringResources.settings_bixby_without_wakeup_description);
        }

        this.descriptionTextView.setText(description);
        StringBuilder stringBuilder = new StringBuilder();
        if (!isHc) {
            stringBuilder.append(this.getString(StringResources.settings_bixby_without_wakeup_description_delta)).append("\n\n");
        }

        stringBuilder.append(this.getString(StringResources.settings_bixby_without_wakeup_description2))
                .append(' ')
                .append(this.getString(StringResources.settings_bixby_without_wakeup_description3));
        this.descriptionTextView2.setText(stringBuilder.toString());
    }

    @Override
    public void showVoiceSample(String languageCode, String voiceStyleCode, boolean isVoiceModelUpdateRequired) {
        // The fifth argument keeps its default value, false
        PackageDownloadManager.INSTANCE.goToDownloadPage(this.getContext(),
                languageCode, voiceStyleCode, isVoiceModelUpdateRequired, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when detached, which leaves the switch listener and the command rows
        // unset.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        this.switchBar = (SeslSwitchBar) activity.findViewById(ViewIds.bixby_without_wakeup_switch_bar);
        // Each switch change is passed to the presenter, which logs it and decides whether to
        // save.
        this.switchBar.addOnSwitchChangeListener((compat, isChecked) -> this.presenter.onSwitchToggled(isChecked));
        this.setupSupportedCommands();
    }

    @Override
    public void showUpdateRequired(boolean isVoiceModelUpdateRequired) {
        // The context is null when the fragment is not attached, and in that case no dialog is
        // shown.
        Context ctx = this.getContext();
        if (ctx == null) {
            return;
        }
        // Confirming the dialog logs an event and asks the presenter to open the voice download
        // page. The lambda returns Unit because the callback is a Kotlin function type.
        DownloadDialogs.companion.showNotInstalledDialog(ctx, () -> {
            GeneralSettingsUtil.instance.logEvent("6961");
            this.presenter.requestVoiceSample();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showOverlayPermissionDialog() {
        final Context ctx = this.getContext();
        if (ctx == null) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);
        builder.setMessage(StringResources.settings_bixby_without_wakeup_dialog_message);
        builder.setNegativeButton(StringResources.settings_permission_dialog_cancel_button, (DialogInterface.OnClickListener) null);
        builder.setPositiveButton(StringResources.settings_permission_dialog_settings_button, (dialog, which) -> {
            // The package URI opens the overlay permission page for this app only, and launching
            // through the registered launcher routes the return back to onReturnedFromSettings.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + ctx.getPackageName()));
            CommonUtils.attachTaskId(intent, ctx);
            this.overlayPermissionLauncher.launch(intent);
        });
        // The switch stays off until the permission is granted
        builder.setOnDismissListener(dialog -> this.setSwitchChecked(false));
        // Pressing either button also dismisses the dialog, so the switch is unchecked even when
        // the settings screen is opened; a later onResume sets it again from the saved value.
        builder.show();
    }

    @Override
    public void updateSupportedCommands(boolean isHc) {
        // The home hub branch only swaps the alarm and timer utterances and leaves the phone row's
        // container visibility as the layout sets it; the other branch makes that container
        // visible.
        if (isHc) {
            this.alarmView.setSupportedCommand(StringResources.settings_bixby_without_wakeup_alarm_ring_utterance_hc);
            this.timerView.setSupportedCommand(StringResources.settings_bixby_without_wakeup_timer_ring_utterance_hc);
        } else {
            // The root is null while no view is created, so both the lookup and the visibility
            // change are guarded.
            View root = this.getView();
            LinearLayout phoneLayout;
            if (root == null) {
                phoneLayout = null;
            } else {
                phoneLayout = (LinearLayout) root.findViewById(ViewIds.supported_commands_phone_layout);
            }

            if (phoneLayout != null) {
                phoneLayout.setVisibility(View.VISIBLE);
            }

            this.alarmView.setSupportedCommand(StringResources.settings_bixby_without_wakeup_alarm_ring_utterance);
            this.timerView.setSupportedCommand(StringResources.settings_bixby_without_wakeup_timer_ring_utterance);
        }

    }
}
