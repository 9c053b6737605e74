/*
 * Preference screen offering two radio choices for a Bixby key press, opening an app or running a
 * quick command. An on/off switch bar that lives in the host activity's layout sits above them.
 * BixbyKeyCommandPresenter holds the logic: row clicks, switch changes and resume go to it, and it
 * calls back through the BixbyKeyView methods to check rows, set summaries and set the switch.
 * onActivityCreated finds the switch bar, onResume builds the preferences, the switch listener and
 * the radio group, and onPause removes the listener again. Each row's gear icon starts a picker
 * activity for that choice.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.resources.StringIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.customview.RadioButtonPreferenceWithGearIcon;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UseKeyPressFragment extends SettingsBaseFragmentCompat<BixbyKeyPresenter> implements BixbyKeyView,
        Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, SeslSwitchBar.OnSwitchChangeListener {
    public static final Companion companion = new Companion(null);
    private SeslSwitchBar switchBar;

    /**
     * Rebuilt on every resume from the two preferences, and null until the first initPreferences.
     */
    private RadioButtonPreference.RadioButtonGroup radioGroup;

    /**
     * Looked up in initPreferences. Null before that, or when the key is not in the screen.
     */
    private RadioButtonPreferenceWithGearIcon openAppPreference;
    private RadioButtonPreferenceWithGearIcon quickCommandPreference;

    /**
     * Forwarded unchanged to both picker intents.
     */
    private boolean fromBixbyKey;

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        addPreferencesFromResource(StringIds.settings_use_key_press);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle it = getArguments();
        // No arguments, or no such extra, gives false.
        fromBixbyKey = it != null ? it.getBoolean(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, false) : false;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        if (activity != null) {
            View findViewById = activity.findViewById(ViewIds.use_key_press_switch_bar);
            // The switch bar is in the activity's layout, not the fragment's. A missing view makes
            // checkNotNullExpressionValue throw.
            Intrinsics.checkNotNullExpressionValue(findViewById, "it.findViewById(R.id.use_key_press_switch_bar)");
            this.switchBar = (SeslSwitchBar) findViewById;
            SeslSwitchBar seslSwitchBar = this.switchBar;
            if (seslSwitchBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchBar");
                throw null;
            }
            seslSwitchBar.setSessionDescription(activity.getTitle().toString());
        }
        // Clears the list background so whatever is behind the list shows through the rows.
        getListView().setBackground(null);
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        LogModule.Settings.info("UseKeyPressFragment", Intrinsics.stringPlus("onPreferenceClick() : ", preference));
        CharSequence key = preference.getKey();
        // A null or empty key leaves the click unhandled by returning false.
        boolean isEmpty = key == null || key.length() == 0;
        if (isEmpty) {
            return false;
        }
        boolean isOpenApp = Intrinsics.areEqual(key,getString(StringResources.pref_key_bixby_key_use_key_press_open_app));
        if (isOpenApp) {
            BixbyKeyPresenter bixbyKeyPresenter = this.presenter;
            RadioButtonPreferenceWithGearIcon radioButtonPreferenceWithGearIcon = this.openAppPreference;
            // Passes the summary, which showAppName sets to the chosen app's name. It is null if
            // the preference was not found.
            bixbyKeyPresenter.onAppSelected((String) (radioButtonPreferenceWithGearIcon != null ? radioButtonPreferenceWithGearIcon.getSummary() : null));
        } else {
            boolean isQuickCommand = Intrinsics.areEqual(key,getString(StringResources.pref_key_bixby_key_use_key_press_run_quick_command));
            if (isQuickCommand) {
               BixbyKeyPresenter bixbyKeyPresenter = this.presenter;
               Preference quickCommandPreference = this.quickCommandPreference;
               // Same pattern for the quick-command row, with the name set by
               // showQuickCommandName.
               bixbyKeyPresenter.onQuickCommandChanged((String) (quickCommandPreference != null ? quickCommandPreference.getSummary() : null));
            }
        }

        // Keys matching neither row still return true, so the click counts as handled with no
        // action.
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        LogModule.Settings.info("UseKeyPressFragment", "onPreferenceChange() : " + preference + " / " + newValue);
        // Every change is accepted, and the method only logs it.
        return true;
    }

    @Override
    public void onSwitchChanged(SwitchCompat switchView, boolean enabled) {
        Intrinsics.checkNotNullParameter(switchView, "switchView");
        LogModule.Settings.info("UseKeyPressFragment", Intrinsics.stringPlus("onSwitchChanged : ", Boolean.valueOf(enabled)));
        // The presenter is told first, then both rows are enabled or disabled to match the switch.
        this.presenter.setEnabledState(enabled);
        setPreferencesEnabled(enabled);
    }

    @Override
    public BixbyKeyPresenter createPresenter() {
        return new BixbyKeyCommandPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences and listeners are set up on each resume, not once, so the screen picks up
        // the stored state each time it returns.
        initPreferences();
        this.presenter.endLogging();
    }


    @Override
    public void onPause() {
        // Removing the listener here pairs with the add in initPreferences on each resume, so it
        // is added and removed once per resume cycle. The null check covers a switch bar never
        // found in onActivityCreated.
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            if (seslSwitchBar != null) {
                seslSwitchBar.removeOnSwitchChangeListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switchBar");
                throw null;
            }
        }
        super.onPause();
    }

    @Override
    public void clearSelection() {
        // Selects the quick-command row in the radio group and redraws the list.
        updateRadioGroup(this.quickCommandPreference);
    }

    @Override
    public void showNoneSelected() {
        // Selects the open-app row in the radio group and redraws the list.
        updateRadioGroup(openAppPreference);
    }

    @Override
    public void openAppPicker() {
        Intent open = new Intent("com.samsung.android.bixby.settings.bixbykey.OPEN_APP");
        // fromBixbyKey travels to the picker under EXTRA_FROM_BIXBY_SETTINGS, as it does for the
        // quick-command picker.
        open.putExtra(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, fromBixbyKey);
        LaunchUtils.startActivity(this.getContext(), open);
    }

    @Override
    public void openQuickCommandPicker() {
        Intent quickCommand = new Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_BIXBY_KEY");
        quickCommand.putExtra(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, fromBixbyKey);
        LaunchUtils.startActivity(this.requireContext(), quickCommand);
    }


    @Override
    public void setAppEnabled(boolean enabled) {
        RadioButtonPreference radioButtonPreference = this.openAppPreference;
        // A null preference is skipped, so calls made before initPreferences do nothing.
        if (radioButtonPreference != null) {
            radioButtonPreference.setCheckedAndNotify(enabled);
        }
    }

    @Override
    public void setQuickCommandEnabled(boolean enabled) {
        RadioButtonPreference radioButtonPreference = this.quickCommandPreference;
        if (radioButtonPreference != null) {
            radioButtonPreference.setCheckedAndNotify(enabled);
        }
    }

    @Override
    public void setSwitchChecked(boolean isChecked) {
        SeslSwitchBar seslSwitchBar = this.switchBar;
        // Throws UninitializedPropertyAccessException if onActivityCreated never assigned the
        // switch bar.
        if (seslSwitchBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchBar");
            throw null;
        }
        seslSwitchBar.setChecked(isChecked);
        // Keeps the rows' enabled state in step with the switch, as onSwitchChanged does.
        setPreferencesEnabled(isChecked);
    }

    @Override
    public void showAppName(String name) {
        Preference openAppPreference = this.openAppPreference;
        if (openAppPreference != null) {
            // This summary is what onPreferenceClick later hands to onAppSelected.
            openAppPreference.setSummary(name);
        }
    }

    @Override
    public void showQuickCommandName(String quickCommand) {
        Preference quickCommandPreference = this.quickCommandPreference;
        if (quickCommandPreference != null) {
            quickCommandPreference.setSummary(quickCommand);
        }
    }

    private void initPreferences() {
        LogModule.Settings.info("UseKeyPressFragment", "initPreference()");

        // Preferences are looked up before refreshSwitchState. A setSwitchChecked callback during
        // it can then enable or disable them instead of finding null fields.
        initOpenAppPreference();
        initQuickCommandPreference();
        this.presenter.refreshSwitchState();
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchBar");
            throw null;
        }
        // The listener is added only after refreshSwitchState, so a setChecked made during that
        // refresh does not come back through onSwitchChanged.
        seslSwitchBar.addOnSwitchChangeListener(this);

        RadioButtonPreference.RadioButtonGroup radioButtonGroup = new RadioButtonPreference.RadioButtonGroup();
        radioButtonGroup.addPreference(this.openAppPreference);
        radioButtonGroup.addPreference(this.quickCommandPreference);
        Unit unit = Unit.INSTANCE;
        // The group is stored before refreshCommandState, so clearSelection or showNoneSelected
        // called during it can select a row.
        this.radioGroup = radioButtonGroup;
        this.presenter.refreshCommandState();
    }

    private void initOpenAppPreference() {
        this.openAppPreference = findPreference(getString(StringResources.pref_key_bixby_key_use_key_press_open_app));

        RadioButtonPreferenceWithGearIcon radioButtonPreferenceWithGearIcon = this.openAppPreference;
        if (radioButtonPreferenceWithGearIcon != null) {
            radioButtonPreferenceWithGearIcon.setTitle(getString(StringResources.settings_bixby_key_app_title));
            // The gear opens the picker, while tapping the row itself goes to onPreferenceClick.
            radioButtonPreferenceWithGearIcon.setGearClickListener(view -> openAppClicked(this,view));
            SettingsUtils.applyPreferenceColor(radioButtonPreferenceWithGearIcon,true);
            radioButtonPreferenceWithGearIcon.setOnPreferenceClickListener(this);
            // Reports the row's current checked state to the presenter.
            presenter.updateAppState(radioButtonPreferenceWithGearIcon.isChecked());
        }
    }

    private void initQuickCommandPreference() {
        this.quickCommandPreference = findPreference(getString(StringResources.pref_key_bixby_key_use_key_press_run_quick_command));

        RadioButtonPreferenceWithGearIcon radioButtonPreferenceWithGearIcon = this.quickCommandPreference;
        if (radioButtonPreferenceWithGearIcon != null) {
            // Only the quick-command row hides its divider.
            radioButtonPreferenceWithGearIcon.setHideDivider(true);
            radioButtonPreferenceWithGearIcon.setTitle(getString(StringResources.settings_bixby_key_qc_title));
            radioButtonPreferenceWithGearIcon.setGearClickListener(view -> quickCommandClicked(this,view));
            SettingsUtils.applyPreferenceColor(radioButtonPreferenceWithGearIcon,true);
            radioButtonPreferenceWithGearIcon.setOnPreferenceClickListener(this);
            presenter.updateQuickCommandState(radioButtonPreferenceWithGearIcon.isChecked());
        }
    }

    private void setPreferencesEnabled(boolean enabled) {
        Preference preference = this.openAppPreference;
        if (preference != null) {
            preference.setEnabled(enabled);
        }

        Preference preference2 = this.quickCommandPreference;
        if (preference2 != null) {
            preference2.setEnabled(enabled);
        }
    }

    private void updateRadioGroup(RadioButtonPreferenceWithGearIcon preference) {
        RadioButtonPreference.RadioButtonGroup radioButtonGroup = this.radioGroup;
        // A null group skips the selection, but the list adapter is still told to redraw.
        if (radioButtonGroup != null) {
            radioButtonGroup.selectPreference(preference);
        }

        RecyclerView.Adapter adapter = this.getListView().getAdapter();
        if (adapter != null) {
            // Rebinding every row makes the radio buttons show the new selection.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static targets for the gear lambdas. checkNotNullParameter throws if the fragment is null.
     */
    private static final void openAppClicked(UseKeyPressFragment useKeyPressFragment, View view) {
        Intrinsics.checkNotNullParameter(useKeyPressFragment, "this$0");
        useKeyPressFragment.openAppPicker();
    }

    private static final void quickCommandClicked(UseKeyPressFragment useKeyPressFragment, View view) {
        Intrinsics.checkNotNullParameter(useKeyPressFragment, "this$0");
        useKeyPressFragment.openQuickCommandPicker();
    }


    /**
     * Holds no state, and its constructor argument is unused.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
