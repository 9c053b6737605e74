/*
 * Acts as the view side of the about screen in a presenter pattern, with createPresenter supplying
 * an AboutBixbyPresenter. onCreateView caches the update-area views, and onViewCreated tells the
 * presenter the view is ready, shows progress and asks it to check for an update. The presenter
 * answers through the show methods, which switch the update area between progress, error with
 * retry, latest version, and new version with an update button. Clicks on version, terms,
 * licenses, location, retry and update are passed to the presenter through static helpers, and
 * each helper does nothing when no presenter is set. openTermDetail copies a string map into the
 * extras of a TermDetailActivity intent.
 */
package com.samsung.android.bixby.settings.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;

import java.util.Iterator;
import java.util.Map;

public final class AboutBixbyFragment extends SettingsBaseFragmentCompat<AboutPresenter> implements AboutView {
    /**
     * Root of the inflated layout, set in onCreateView; showVersionInfo and showLocationInfo look
     * up their views in it.
     */
    private View containerView;
    /**
     * The update-area views are set in onCreateView and used without null checks, so the show
     * methods must not run before the view exists.
     */
    private TextView appUpdateInfo;
    private ProgressBar updateProgress;
    private Button updateButton;
    public static final Companion Companion = new Companion();

    /**
     * Passes the visible text of the location link to the presenter as the title.
     */
    private static final void onLocationInfoClick(AboutBixbyFragment fragment, TextView locationInfo, View view) {
        AboutPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.onLocationInfoClicked(locationInfo.getText().toString());
        }
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutBixbyPresenter();
    }

    /**
     * Left empty; this screen builds its content in onCreateView and not from preferences.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, final String rootKey) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        LogModule.Settings.debug("AboutBixbyFragment", "onCreateView()");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(LayoutIds.settings_fragment_about_bixby, container, false);
        this.containerView = view;
        this.appUpdateInfo = (TextView) view.findViewById(ViewIds.about_app_update_info);
        this.updateProgress = (ProgressBar) view.findViewById(ViewIds.update_button_progress);
        this.updateButton = (Button) view.findViewById(ViewIds.update_button);
        return this.containerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AboutPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onViewReady();
        }

        // The progress state is set before checkForUpdate, so the area starts as "checking" and a
        // result callback from the presenter then replaces it.
        this.showUpdateInProgress();
        presenter = this.presenter;
        if (presenter != null) {
            presenter.checkForUpdate();
        }

        AnalyticsUiLog.logScreenOnly("690");
    }

    @Override
    public void showVersionInfo(String versionName, String userType) {
        TextView tv = (TextView) this.containerView.findViewById(ViewIds.about_app_version);
        String title = this.getString(StringResources.settings_version, versionName);
        // Only the user type "COMMERCIAL" shows the plain formatted version; any other type is
        // appended, so a type of "DEV" gives the formatted title followed by " (DEV)".
        if ("COMMERCIAL".equals(userType)) {
            if (tv != null) {
                tv.setText(title);
            }
        } else {
            title = title + " (" + userType + ')';
            if (tv != null) {
                tv.setText(title);
            }
        }

        if (tv != null) {
            tv.setOnClickListener((view) -> {
                onVersionClick(this, view);
            });
        }

        // The terms and license links pass their own visible text to the presenter, which uses it
        // as the title of the page it opens.
        final TextView terms_tv = (TextView) this.containerView.findViewById(ViewIds.terms_and_conditions);
        if (terms_tv != null) {
            terms_tv.setOnClickListener((view) -> {
                onTermsClick(this, terms_tv, view);
            });
        }

        final TextView licenses_tv = (TextView) this.containerView.findViewById(ViewIds.open_source_license);
        if (licenses_tv != null) {
            licenses_tv.setOnClickListener((view) -> {
                onLicenseClick(this, licenses_tv, view);
            });
        }
    }

    @Override
    public void showLocationInfo() {
        // The location link stays in its layout visibility until the presenter calls this method,
        // which makes it visible and clickable.
        final TextView locationInfo = (TextView) this.containerView.findViewById(ViewIds.use_for_location_information);
        if (locationInfo != null) {
            locationInfo.setVisibility(View.VISIBLE);
            locationInfo.setOnClickListener((view) -> {
                onLocationInfoClick(this, locationInfo, view);
            });
        }
    }

    private final void showToast(int resId) {
        Toast.makeText(this.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoNetworkMessage() {
        showToast(StringResources.settings_privacy_nonetwork);
    }

    @Override
    public void showUpdateError() {
        // Error state: progress is hidden, and the error text and a "check version" button are
        // shown.
        this.updateProgress.setVisibility(View.GONE);
        this.appUpdateInfo.setText(StringResources.settings_about_error_info);
        this.appUpdateInfo.setVisibility(View.VISIBLE);
        Button button = this.updateButton;
        button.setVisibility(View.VISIBLE);
        button.setText(StringResources.settings_about_check_version);
        // setOnClickListener replaces any earlier listener, so repeated error results still leave
        // only one retry handler.
        button.setOnClickListener((view) -> {
            onRetryClick(this, view);
        });
        AnalyticsUiLog.logScreenEvent("690", "6904");
    }

    @Override
    public void showLatestVersion() {
        // Latest-version state: only the info text stays visible, and no button remains to press.
        this.updateProgress.setVisibility(View.GONE);
        this.updateButton.setVisibility(View.GONE);
        this.appUpdateInfo.setText(StringResources.settings_about_latest_version);
        this.appUpdateInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewVersion(boolean isPreComment) {
        this.updateProgress.setVisibility(View.GONE);
        TextView info = this.appUpdateInfo;
        info.setText(StringResources.settings_about_new_version);
        info.setVisibility(View.VISIBLE);
        Button button = this.updateButton;
        button.setVisibility(View.VISIBLE);
        int title;
        // A true flag changes only the button label to "retry"; both labels lead to the same
        // startUpdate call.
        if (isPreComment) {
            title = StringResources.settings_about_retry;
        } else {
            title = StringResources.settings_about_update;
        }

        button.setText(title);
        button.setOnClickListener((view) -> {
            onUpdateClick(this, view);
        });
    }

    @Override
    public final void showUpdateInProgress() {
        this.updateProgress.setVisibility(View.VISIBLE);
        this.updateButton.setVisibility(View.GONE);
        this.appUpdateInfo.setVisibility(View.GONE);
    }

    @Override
    public void showDeveloperOptionEnabled() {
        this.showToast(StringResources.settings_developer_option_on);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setActionBarTitle("");
    }

    @Override
    public void openTermDetail(Map<String, String> paramMap) {
        Context context = this.getContext();
        if (context != null) {
            Intent intent = new Intent(context, TermDetailActivity.class);
            // Each map entry becomes one string extra under its own key; an empty map launches the
            // activity with no extras, and with no context nothing is launched.
            Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                intent.putExtra(entry.getKey(), entry.getValue());
            }

            LaunchUtils.startActivity(context, intent);
        }

    }

    private static final void onVersionClick(AboutBixbyFragment fragment, View view) {
        AboutPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.onVersionClicked();
        }
    }

    private static final void onTermsClick(AboutBixbyFragment fragment, TextView terms_tv, View view) {
        AboutPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.openTerms(terms_tv.getText().toString());
        }
    }

    private static final void onLicenseClick(AboutBixbyFragment fragment, TextView licenses_tv, View view) {
        AboutPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.openLicenses(licenses_tv.getText().toString());
        }
    }

    /**
     * Returns the area to the progress state before the new check, so the old error text and
     * button disappear until a result arrives.
     */
    private static final void onRetryClick(AboutBixbyFragment fragment, View view) {
        fragment.showUpdateInProgress();
        AboutPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.checkForUpdate();
        }

    }

    private static final void onUpdateClick(AboutBixbyFragment fragment, View view) {
        AboutPresenter presenter = fragment.presenter;

        if (presenter != null) {
            presenter.startUpdate();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
