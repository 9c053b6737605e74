/*
 * Shows the personalization switch and a customization entry as preferences, and serves as the
 * PersonalizationView for a PersonalizationPresenterImpl built with the cached provision value. On
 * create it inflates the preference resource and wires the switch and the entry. Once the view
 * exists, it asks the presenter to load the current permission, and each resume rebuilds the
 * customization summary and logs the screen. Toggling the switch goes to the presenter, which
 * either calls back into showPersonalizationAgreement when turning on or applies the change
 * directly. Tapping the entry opens an external settings screen on the page for the current
 * customization status.
 */
package com.samsung.android.bixby.settings.personalization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SeslSwitchPreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.StringIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.OptionalTncDialogUtil;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;
import com.samsung.android.bixby.settings.personalization.customization.CustomizationStatus;
import com.samsung.android.bixby.settings.privacy.TncWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Objects;

public final class PersonalizationFragment
        extends SettingsBaseFragmentCompat<PersonalizationPresenter>
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, PersonalizationView {

    public static final Companion Companion = new Companion(null);
    /**
     * getStatusCode() runs only once, when the class is initialised. openRubinSettings reads the
     * current status code instead of this value.
     */
    private static final int targetPage = CustomizationStatus.INSTANCE.getStatusCode();
    /**
     * The switch whose checked state mirrors the personalization permission; it stays null when no
     * account is signed in or the key is absent from the resource.
     */
    private SeslSwitchPreferenceScreen personalizationPreference;
    /**
     * Entry that opens the external customization settings; it is set only for a signed-in
     * account, and the field still holds it after removePreference takes it off the screen.
     */
    private Preference customizePreference;
    private PreferenceCategory customizationCategory;
    /**
     * HTML summary last built by updateRubinStatusSummary; only that method writes and reads it.
     */
    private String rubinStatusSummary;

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // Do nothing
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences must be inflated before initPreferences, which looks them up by key.
        addPreferencesFromResource(StringIds.settings_personalization);
        initPreferences();
    }

    @Override
    protected PersonalizationPresenter createPresenter() {
        // The cached provision value becomes the presenter's service ID, which is passed with
        // every grant and revoke of the permission.
        return new PersonalizationPresenterImpl(ProvisionDataManager.getCachedProvisionValue());
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        LogModule.Settings.info("PersonalizationFragment", "onPreferenceChange()");

        // Only changes from the personalization switch reach the presenter; the cast relies on a
        // two-state preference supplying a Boolean.
        if (Objects.equals(preference.getKey(), personalizationPreference != null ? personalizationPreference.getKey() : null)) {
            presenter.onPersonalizationToggled((Boolean) newValue);
        }

        // Returning true lets the switch keep its new state at once; a refused agreement is undone
        // later by the dialog's cancel action.
        return Boolean.TRUE;
    }

    /**
     * Preferences and listeners are set up only for a signed-in account; the other branch
     * touches none of these fields.
     */
    private void initPreferences() {
        if (!SettingsUtils.isSamsungAccountSignedIn()) {
            getPreferenceScreen().removeAll();

        } else {
            // Each lookup uses a key from string resources and may yield null if the key is
            // missing, hence the null checks that follow.
            personalizationPreference = (SeslSwitchPreferenceScreen) findPreference(getString(StringResources.pref_key_personalization_tailor_result_suggestion));
            if (personalizationPreference != null) {
                personalizationPreference.setSummary(getString(StringResources.settings_personalization_bixby_result_and_suggesstion));
            }
            customizePreference = findPreference(getString(StringResources.pref_key_personalization_customize_service));
            customizationCategory = (PreferenceCategory) findPreference(getString(StringResources.pref_key_personalization_customization_service_title));

            if (customizationCategory != null) {
                customizationCategory.setTitle(appendThisDeviceLabel(DeviceInfoUtils.getDeviceName()));
            }

            if (personalizationPreference != null) {
                // Customization rows start visible only if the stored switch state is on; loadData
                // later sets both from the permission fetched from the server.
                setCustomizationEnabled(personalizationPreference.isChecked());
            }

            // When activateIfReady returns false, both customization rows are removed from the
            // screen rather than hidden, so setCustomizationEnabled cannot bring them back.
            if (!CustomizationStatus.INSTANCE.activateIfReady()) {
                removePreference(customizePreference);
                removePreference(customizationCategory);
            } else if (customizePreference != null) {
                customizePreference.setOnPreferenceClickListener(this);
            }

            // The switch gets both listeners: a change toggles the permission through the
            // presenter, while a click opens the agreement web page in onPreferenceClick.
            if (personalizationPreference != null) {
                personalizationPreference.setOnPreferenceChangeListener(this);
            }

            if (personalizationPreference != null) {
                personalizationPreference.setOnPreferenceClickListener(this);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        String key = preference.getKey();
        LogModule.Settings.info("PersonalizationFragment", "onPreferenceClick() : " + key);

        // Keys are compared with those of the stored preferences, so a preference field that is
        // null never matches.
        if (Objects.equals(key, customizePreference != null ? customizePreference.getKey() : null)) {
            Context context = getContext();
            // Without an attached context nothing is launched, and returning false reports the
            // click as unhandled.
            if (context == null) {
                return false;
            }
            openRubinSettings(context);
            presenter.logCustomizeEntry();
        } else if (Objects.equals(key, personalizationPreference != null ? personalizationPreference.getKey() : null)) {
            // The agreement page needs a network; offline, a toast is shown instead and the click
            // returns false.
            if (!DeviceInfoUtils.isNetworkAvailable(getPreferenceManager().getContext())) {
                Toast.makeText(getPreferenceManager().getContext(), StringResources.settings_privacy_nonetwork, Toast.LENGTH_SHORT).show();
                return false;
            }
            startPersonalizedActivity();
        }

        return true;
    }

    private void startPersonalizedActivity() {
        LogModule.Settings.info("PersonalizationFragment", "startPersonalizedActivity()");
        Intent intent = new Intent(getContext(), TncWebViewActivity.class);
        // The type extra names the personalization agreement; the dialog and the presenter's terms
        // request use the same key.
        intent.putExtra("type", "personalizationAgreement");
        LaunchUtils.startActivity(getContext(), intent);
    }

    private void openRubinSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.rubin.CS_SETTINGS");
        // The status code is read at launch time, not taken from targetPage, so the external
        // screen opens on the page for the current status.
        intent.putExtra("targetPage", CustomizationStatus.INSTANCE.getStatusCode());
        // SINGLE_TOP with CLEAR_TOP brings an existing instance of the target screen to the front
        // instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchUtils.startActivity(context, intent);
    }

    @Override
    public void showPersonalizationAgreement() {
        // The two local function objects are the dialog's callbacks: agree applies the permission
        // through the presenter, while cancel only unchecks the switch.
        final OptionalTncDialogUtil dialog = new OptionalTncDialogUtil();
        final Context context = getPreferenceManager().getContext();
        final class AgreeAction extends Lambda implements Function0 {

            AgreeAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                LogModule.Settings.info("PersonalizationFragment", "agreed Personalization");
                // agreePersonalization calls setPersonalizationPermission(true), which also shows
                // the customization rows and logs the toggle as ON.
                presenter.agreePersonalization();
            }
        }
        final class CancelAction extends Lambda implements Function0 {

            CancelAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                LogModule.Settings.info("PersonalizationFragment", "cancel Personalization");
                // The switch was already checked when onPreferenceChange returned true, so
                // cancelling must turn it off again; setChecked does not call the change listener,
                // so the presenter is not notified.
                if (personalizationPreference != null) {
                    personalizationPreference.setChecked(false);
                }
            }
        }

        dialog.show(
                context,
                "personalizationAgreement",
                new AgreeAction(),
                new CancelAction()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the external customization screen,
        // so the status text in the summary is rebuilt each time.
        CustomizationStatus.INSTANCE.resetCustomization();
        updateRubinStatusSummary();
        presenter.logScreen();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Permissions are loaded once per view creation, not on each resume; the result comes back
        // on the main thread and sets the switch.
        presenter.loadData();
    }

    @Override
    public void setCustomizationEnabled(final boolean enabled) {
        // The rows are hidden rather than removed, so they can reappear; rows already removed in
        // initPreferences stay gone whatever this sets.
        if (customizationCategory != null) {
            customizationCategory.setVisible(enabled);
        }

        if (customizePreference != null) {
            customizePreference.setVisible(enabled);
        }
    }

    private void updateRubinStatusSummary() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The colour int goes into the font tag as a signed decimal; for example, the opaque
        // colour 0xFF0000FF is written as -16776961.
        String format = "%s<br/><font color=" + getPreferenceManager().getContext().getColor(ColorResources.bixby_primary_color) + ">%s</font>";
        // The first argument is the phone or tablet description and the second is the status text,
        // which the format puts on its own line in the primary colour.
        Object[] args = new Object[]{DeviceInfoUtils.isTablet()
                ? getString(StringResources.settings_personalization_customization_description_for_tablet)
                : getString(StringResources.settings_personalization_customization_description_for_phone),
                CustomizationStatus.INSTANCE.getStatusText(getContext())
        };

        // Arrays.copyOf only hands the two arguments over as the varargs array.
        String summary = String.format(format, Arrays.copyOf(args, args.length));
        rubinStatusSummary = summary;

        if (customizePreference != null) {
            customizePreference.setSummary(Html.fromHtml(rubinStatusSummary, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public void setPersonalizationPermissionSwitch(final boolean isActivated) {
        LogModule.Settings.info("PersonalizationFragment", "setPersonalizationPermissionSwitch()");
        // This sets the switch without going through onPreferenceChange, then shows or hides the
        // customization rows to match.
        TwoStatePreference personalizationPreference = this.personalizationPreference;
        if (personalizationPreference != null) {
            personalizationPreference.setChecked(isActivated);
        }

        setCustomizationEnabled(isActivated);
    }

    /**
     * Holds no state; it exists only as the type of the static Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
