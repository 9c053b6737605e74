/*
 * The screen for using Bixby while the device is locked. A switch bar sets whether Bixby is
 * allowed on the lock screen, and a switch preference turns personal results on or off. User
 * actions go to PersonalResultsPresenterImpl, which calls back through the PersonalResultsView
 * methods. The lifecycle fills the views in order: onCreatePreferences finds the preference,
 * onCreateView binds the text views, and onActivityCreated finds the switch bar in the host
 * activity. onResume refreshes from the presenter and then attaches the switch listener, and
 * onPause detaches it. Analytics use screen "622", with event "6221" for the bar and "6222" for
 * the preference.
 */
package com.samsung.android.bixby.settings.personalresults;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.StringIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.binding.LinearLayoutWithDescriptionBinding;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class PersonalResultsFragment extends SettingsBaseFragmentCompat<PersonalResultsPresenter> implements PersonalResultsView, Preference.OnPreferenceChangeListener, SeslSwitchBar.OnSwitchChangeListener {
    /**
     * Holds no members; this is only a static holder.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Set in onCreateView. updateTextViews and disableSettings throw if it or warningView is still
     * unset.
     */
    private TextView descriptionView;
    /**
     * Set in onActivityCreated only when the host activity is non-null. onResume, onSwitchChanged
     * and setSwitchBarChecked throw if it is unset, but onPause skips it.
     */
    private SeslSwitchBar switchBar;
    /**
     * Stays null if onCreatePreferences finds no matching preference or has not run yet, so every
     * use null-checks it.
     */
    private SwitchPreferenceCompat switchPreference;
    private TextView warningView;

    /**
     * Builds an anchor from the guide deep link and the bold lowercase title, then fills it into
     * the description resource as its format argument. The result goes through String.format once
     * more with no arguments, so "%%" there becomes "%". Any other specifier left over, including
     * a percent sign brought in by the title, is parsed again at that step.
     */
    private final String buildDescriptionText() {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format("<a href=\"%s\"><b>%s</b></a>", Arrays.copyOf(new Object[]{"bixbyvoice://com.samsung.android.bixby.agent/PersonalResultsGuide", getString(StringResources.settings_personal_results_title_lowercase)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        String descriptionText = getString(StringResources.settings_personal_results_description, format);
        Intrinsics.checkNotNullExpressionValue(descriptionText, "getString(\n                R.string.settings_personal_results_description,\n                String.format(\n                    \"<a href=\\\"%s\\\"><b>%s</b></a>\", PERSONAL_RESULTS_GUIDE_DEEPLINK,\n                    getString(R.string.settings_personal_results_title_lowercase)\n                )\n            )");
        String format2 = String.format(descriptionText, Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
        return format2;
    }

    /**
     * The main warning and the secondary warning, separated by one blank line.
     */
    private final String buildWarningText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(StringResources.settings_personal_results_warning_message));
        sb.append("\n\n");
        sb.append(getString(StringResources.settings_personal_results_warning_message_secondary));
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder()\n            .append(getString(R.string.settings_personal_results_warning_message))\n            .append(\"\\n\\n\")\n            .append(getString(R.string.settings_personal_results_warning_message_secondary)).toString()");
        return sb2;
    }

    /**
     * Logs under screen "622" with the on/off value that toOnOff gives for enabled.
     */
    private final void logSwitchEvent(String actionId, boolean enabled) {
        AnalyticsUiLog.logEvent("622", actionId, toOnOff(enabled));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        if (activity != null) {
            View findViewById = activity.findViewById(ViewIds.personal_results_switch_bar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(R.id.personal_results_switch_bar)");
            SeslSwitchBar seslSwitchBar = (SeslSwitchBar) findViewById;
            this.switchBar = seslSwitchBar;
            if (seslSwitchBar != null) {
                // Uses the activity title as the switch bar's session description.
                seslSwitchBar.setSessionDescription(activity.getTitle().toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switchBar");
                throw null;
            }
        }
    }

    /**
     * Keys other than the literal are accepted unchanged by returning true. For the
     * personal-results key, the preference is checked here before the presenter runs, so a refusal
     * that calls setPreferenceChecked(false) overrides it. Returning false then stops the
     * preference from applying the value a second time.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        // The cast assumes a Boolean value, which a switch preference supplies. Any other type
        // throws ClassCastException here.
        Boolean bool = (Boolean) newValue;
        if (!Intrinsics.areEqual(preference.getKey(), "pref.personal.results.switch")) {
            return true;
        }
        LogModule.Settings.log("PersonalResultsFragment", Intrinsics.stringPlus("onPreferenceChange : ", Boolean.valueOf(bool.booleanValue())));
        SwitchPreferenceCompat switchPreferenceCompat = this.switchPreference;
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.setChecked(bool.booleanValue());
        }
        presenter.setPersonalResultsEnabled(bool.booleanValue());
        logSwitchEvent("6222", bool.booleanValue());
        return false;
    }

    @Override
    public void setPreferenceChecked(boolean checked) {
        SwitchPreferenceCompat switchPreferenceCompat = this.switchPreference;
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.setChecked(checked);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding's container receives the preference list from the base class at index 0,
        // ahead of any views the layout already holds.
        LinearLayoutWithDescriptionBinding inflate = LinearLayoutWithDescriptionBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        LinearLayout linearLayout = inflate.container;
        linearLayout.addView(super.onCreateView(layoutInflater, viewGroup, bundle), 0);
        View childAt = linearLayout.getChildAt(0);
        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the list takes only the height of its
        // content rather than filling the container.
        layoutParams.height = -2;
        childAt.setLayoutParams(layoutParams);
        TextView textView = inflate.description;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.description");
        this.descriptionView = textView;
        TextView textView2 = inflate.warningMessage;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.warningMessage");
        this.warningView = textView2;
        return inflate.getRoot();
    }

    /**
     * The presenter calls this whenever the lock-screen setting changes, so the personal-results
     * switch can be used only while Bixby is allowed on the lock screen.
     */
    @Override
    public void setPreferenceEnabled(boolean enabled) {
        Preference preference = this.switchPreference;
        if (preference != null) {
            preference.setEnabled(enabled);
        }
    }

    /**
     * Called once per instance by the base class (not shown here) to create the presenter used as
     * presenter.
     */
    @Override
    protected PersonalResultsPresenter createPresenter() {
        return new PersonalResultsPresenterImpl();
    }

    /**
     * The presenter calls this from refresh when no wake-up phrase is enrolled. No method in this
     * class makes these views visible again, so a later refresh updates their text but leaves them
     * hidden.
     */
    @Override
    public void disableSettings() {
        Preference preference = this.switchPreference;
        if (preference != null) {
            // Both text views must exist by now, or this ends in a throw. Once gone, they
            // take no space.
            preference.setVisible(false);
        }
        TextView textView = this.descriptionView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
            TextView textView2 = this.warningView;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("warningMessage");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("description");
            throw null;
        }
    }

    @Override
    public void onPause() {
        // When the switch bar was never found, this skips detaching the listener rather than
        // throwing.
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            if (seslSwitchBar != null) {
                seslSwitchBar.removeOnSwitchChangeListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switchBar");
                throw null;
            }
        }
        // The listener is removed before super.onPause, so no switch event reaches the presenter
        // once the screen is paused.
        super.onPause();
    }

    /**
     * refresh runs before the listener is attached, so setSwitchBarChecked during refresh does not
     * call onSwitchChanged and cannot write the saved value back. This throws if onActivityCreated
     * found no activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            seslSwitchBar.addOnSwitchChangeListener(this);
            AnalyticsUiLog.logScreenOnly("622");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("switchBar");
        throw null;
    }

    @Override
    public void onSwitchChanged(SwitchCompat switchCompat, boolean checked) {
        Intrinsics.checkNotNullParameter(switchCompat, "switchView");
        presenter.setAllowOnLockScreen(checked);
        String actionId = "6221";
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            // The logged value is read back from the switch bar, not taken from checked.
            logSwitchEvent(actionId, seslSwitchBar.isChecked());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchBar");
            throw null;
        }
    }

    /**
     * Throws if the switch bar was never found, so the presenter must call this only after
     * onActivityCreated.
     */
    @Override
    public void setSwitchBarChecked(boolean checked) {
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            seslSwitchBar.setChecked(checked);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchBar");
            throw null;
        }
    }

    @Override
    public void showWakeUpToast() {
        Toast.makeText(getContext(), StringResources.settings_personal_result_wakeup_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updatePreferences(boolean enabled, boolean checked) {
        // Title and summary are set again on every refresh, and the same listener is reattached
        // each time.
        SwitchPreferenceCompat switchPreferenceCompat = this.switchPreference;
        if (switchPreferenceCompat != null) {
            switchPreferenceCompat.setTitle(getString(StringResources.settings_personal_results_switch_title));
            switchPreferenceCompat.setSummary(getString(StringResources.settings_personal_results_switch_summary));
            // checked sets the checked state and enabled sets whether the preference can be used. The
            // listener is attached last, so these calls do not reach onPreferenceChange.
            switchPreferenceCompat.setChecked(checked);
            switchPreferenceCompat.setEnabled(enabled);
            switchPreferenceCompat.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public void showPersonalResultsToast() {
        Toast.makeText(getContext(), StringResources.settings_personal_results_toast_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        // The preference found next must carry the same key as the literal checked in
        // onPreferenceChange, or its changes are accepted without reaching the presenter.
        addPreferencesFromResource(StringIds.settings_personal_results);
        this.switchPreference = (SwitchPreferenceCompat) findPreference(getString(StringResources.pref_key_personal_results_switch));
    }

    /**
     * The description is parsed as legacy-mode HTML, and LinkMovementMethod makes its anchor
     * tappable so it opens the guide deep link. The warning is set as plain text. This throws if
     * onCreateView has not bound the views.
     */
    @Override
    public void updateTextViews() {
        TextView textView = this.descriptionView;
        if (textView != null) {
            textView.setText(Html.fromHtml(buildDescriptionText(), Html.FROM_HTML_MODE_LEGACY));
            TextView textView2 = this.descriptionView;
            if (textView2 != null) {
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
                TextView textView3 = this.warningView;
                if (textView3 != null) {
                    textView3.setText(buildWarningText());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("warningMessage");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("description");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("description");
            throw null;
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
