/*
 * Dialog that takes a developer revision id for a service and uses it to activate or re-enable
 * on-device testing on the right device. It validates the input, then branches on the stored state
 * (logged out, or enabled or disabled) and on the target. This device goes through the local
 * provider, a connected watch through the watch manager, and other devices through a notify
 * message plus the activation web page. After any valid apply, the revision is saved and the
 * dialog closes, even when no branch ran.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.companion.WatchManagerWrapper;

import java.util.regex.Pattern;

public class RevisionIdDialog extends OdtDialogFragment {
    /**
     * Accepts one or more letters, digits, '|' or '-'. For example, "abc-123" passes, while
     * "abc_123" and the empty string fail.
     */
    private static final Pattern REVISION_ID_PATTERN = Pattern.compile("^[a-zA-Z0-9|-]+$");
    private WatchManagerWrapper watchManagerWrapper;
    private String deviceId;
    private String deviceType;

    /**
     * Builds the activation page address from the server environment derived from the service's
     * CES host. A non-empty environment plus a dot is inserted before the host name; an empty one
     * leaves the host bare.
     */
    private String buildActivationUrl() {
        PushContract.OdtInformation odtInformation = new PushContract.OdtInformation() {{
            setCesHost(OnDeviceTestingUtils.getCesHost(serviceId));
        }};
        String ces = odtInformation.getServerEnvironment();
        String url = "https://%sbixbydevelopers.com/activate";
        if (!ces.isEmpty()) {
            ces = ces + ".";
        }

        return String.format(url, ces);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsUiLog.logScreenOnly("685");

        if (getArguments() == null)
            return;
        context = getContext();
        serviceId = getArguments().getString("service_id");
        deviceId = getArguments().getString("device_id");
        deviceType = getArguments().getString("device_type");
        // The wrapper arrives serialized in the arguments. Without it, isWatchConnected is false
        // and the watch branches do nothing.
        watchManagerWrapper = (WatchManagerWrapper) getArguments().getSerializable("watch_manager_wrapper");
    }

    private boolean isWatchConnected() {
        return watchManagerWrapper != null && watchManagerWrapper.hasWatch(deviceId);
    }

    private void notifyWatchMessage(String action, String revisionId) {
        LogModule.Settings.info("RevisionIdDialog", "notifyClientMessageForWatch");
        if (isWatchConnected()) {
            // Only a connected watch gets the local state change and the message; otherwise this
            // method does nothing.
            OnDeviceTestingUtils.updateStateLocally(action, serviceId);
            watchManagerWrapper.notifyClientMessage(deviceId,
                    action,
                    revisionId,
                    OnDeviceTestingUtils.getCesHost(serviceId));
        }
    }

    private void openActivationPage() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buildActivationUrl()));
        LaunchUtils.startActivityForResultSafely((Activity) context, browserIntent,
                OnDeviceTestingUtils.getRequestCode());
    }

    @Override
    int getTitleResId() {
        return StringResources.settings_on_device_testing_revision_id;
    }

    @Override
    void updateHint() {
        inputField.setHint(context.getString(StringResources.settings_on_device_testing_revision_id_default_des,
                context.getString(StringResources.settings_on_device_testing_lower_revision_id)));
    }

    @Override
    void onApply() {
        LogModule.Settings.info("RevisionIdDialog", "applyButtonClicked");
        String input = inputField.getText().toString();
        LogModule.Settings.info("RevisionIdDialog", "Developer revision : " + input);

        // Invalid input shows the error styling and disables apply while the dialog stays open.
        // The base text watcher undoes this on the next edit.
        if (!REVISION_ID_PATTERN.matcher(input).matches()) {
            titleView.setTextColor(getColor(ColorResources.settings_edit_text_error));
            errorMessageView.setText(getContext().getString(StringResources.settings_on_device_testing_revision_id_invalid,
                    getContext().getString(StringResources.settings_on_device_testing_lower_revision_id)));
            errorMessageView.setVisibility(View.VISIBLE);
            inputField.getBackground().setColorFilter(getColor(ColorResources.settings_edit_text_error),
                    PorterDuff.Mode.SRC_ATOP);
            setApplyEnabled(false);

            return;
        }

        String odtState = OnDeviceTestingUtils.getState(serviceId);
        // A logged-out (NONE) service needs activation. This device calls the provider with
        // "activate", while a connected watch and any other device also open the activation page.
        if (OnDeviceTestingUtils.isLoggedOut(odtState)) {
            if (OnDeviceTestingUtils.isCurrentDevice(serviceId)) {
                OnDeviceTestingUtils.updateStateAndCallProviderWithRevision(getContext(), "activate", input,
                        serviceId);
            } else if (OnDeviceTestingUtils.isWatch(deviceType)) {
                if (isWatchConnected()) {
                    openActivationPage();
                    notifyWatchMessage("ACTIVATE", input);
                }
            } else {
                openActivationPage();
                OnDeviceTestingUtils.updateStateAndNotifyWithRevision("ACTIVATE", input, serviceId);
            }
        } else if (OnDeviceTestingUtils.isActive(odtState)) {
            if (OnDeviceTestingUtils.isCurrentDevice(serviceId)) {
                OnDeviceTestingUtils.updateStateAndCallProviderWithRevision(getContext(), "enable", input,
                        serviceId);
            } else if (OnDeviceTestingUtils.isWatch(deviceType)) {
                notifyWatchMessage("ENABLE", input);
            } else {
                OnDeviceTestingUtils.updateStateAndNotifyWithRevision("ENABLE", input, serviceId);
            }
        }

        // The revision is saved after the branches, so what was sent to the provider or message
        // matches what getInitialRevision shows next time.
        OnDeviceTestingData.getInstance().setRevisionId(serviceId, input);
        hideKeyboard();
        dismiss();

        AnalyticsUiLog.logEventWithDetail("685",
                null, "6851", input);
    }

    @Override
    String getInitialRevision() {
        return OnDeviceTestingData.getInstance().getRevisionId(serviceId);
    }

    @Override
    int getDescriptionVisibility() {
        return View.GONE;
    }

}
