/*
 * Shows the preferences that decide which Bixby key press opens Bixby. Two radio buttons in one
 * group choose single or double press, and two switches control a quick command for each press
 * type. On each resume, onAfterResume looks up the four preferences, wires listeners and builds
 * the radio group. It then either disables everything while provisioning is needed or restores the
 * stored choice. selectPressOption saves the choice as the integer setting access_voice_main,
 * enables only the switch for the press that does not open Bixby, and refreshes the menu registry
 * and the list adapter. Switch toggles and row taps go to the presenter, which reports back
 * through setSinglePressState, setDoublePressState and showPressType; the result of showPressType
 * returns in onActivityResult.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat;
import com.samsung.android.bixby.settings.customview.CustomSwitchWithDividerPreference;
import com.samsung.android.bixby.settings.customview.RadioButtonPreference;
import com.samsung.android.bixby.settings.dynamicmenu.MenuRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BixbyKeyFragment extends SettingsBaseFragmentCompat<BixbyKeyContract.Presenter> implements BixbyKeyContract.View, Preference.OnPreferenceClickListener {
   public static final Companion Companion = new Companion(null);
   private CustomSwitchWithDividerPreference singlePressSwitch;
   private CustomSwitchWithDividerPreference doublePressSwitch;
   private RadioButtonPreference singlePressRadio;
   private RadioButtonPreference doublePressRadio;
   private RadioButtonPreference.RadioButtonGroup radioGroup;
   /**
    * Copied in onCreate from the EXTRA_FROM_BIXBY_SETTINGS argument, and false when there are no
    * arguments. isLocaleChangeAllowed returns its negation.
    */
   private boolean standaloneLaunch;

   /**
    * Disables all four preferences and returns true only when the settings flag is absent and
    * provisioning is still needed; onAfterResume then skips restoring the selection. Each field is
    * null when its key is not in the preference XML, hence the checks.
    */
   private final boolean lockPreferencesIfProvisioned() {
      if (this.isLocaleChangeAllowed() && ProvisionHelper.isProvisionNeeded()) {
         Preference singlePressSwitch = this.singlePressSwitch;
         if (singlePressSwitch != null) {
            singlePressSwitch.setEnabled(false);
         }

         Preference doublePressSwitch = this.doublePressSwitch;
         if (doublePressSwitch != null) {
            doublePressSwitch.setEnabled(false);
         }

         Preference singlePressRadio = this.singlePressRadio;
         if (singlePressRadio != null) {
            singlePressRadio.setEnabled(false);
         }

         Preference doublePressRadio = this.doublePressRadio;
         if (doublePressRadio != null) {
            doublePressRadio.setEnabled(false);
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * If the key exists, the switch is titled, padded and made unselectable as a row. The presenter
    * then applies its single-press default, and later toggles go to setDoublePressEnabled.
    */
   private final void initDoublePressSwitch() {
      CustomSwitchWithDividerPreference preference = (CustomSwitchWithDividerPreference) this.findPreference(this.getString(StringResources.pref_key_bixby_key_double_press_run_quick_command));
      this.doublePressSwitch = preference;
      if (preference != null) {
         preference.setTitle(this.getString(StringResources.settings_bixby_key_use_double_press));
         preference.disableClick();
         preference.setSelectable(false);
         preference.setExtraPadding(50);
         this.presenter.applySinglePressDefault();
         BixbyKeyFragment fragment = this;
         preference.setCheckedChangeListener((button, isChecked) -> onDoublePressSwitchChanged(fragment, button, isChecked));
      }

   }

   private static final void onDoublePressSwitchChanged(BixbyKeyFragment bixbyKeyFragment, CompoundButton compoundButton, boolean isDoubleEnabled) {
      bixbyKeyFragment.presenter.setDoublePressEnabled(isDoubleEnabled);
   }

   /**
    * Mirrors initDoublePressSwitch for the single-press switch; here the presenter applies its
    * double-press default and toggles go to setSinglePressEnabled.
    */
   private final void initSinglePressSwitch() {
      CustomSwitchWithDividerPreference preference = (CustomSwitchWithDividerPreference) this.findPreference(this.getString(StringResources.pref_key_bixby_key_single_press_run_quick_command));
      this.singlePressSwitch = preference;
      if (preference != null) {
         preference.setTitle(this.getString(StringResources.settings_bixby_key_use_single_press));
         preference.disableClick();
         preference.setSelectable(false);
         preference.setExtraPadding(50);
         this.presenter.applyDoublePressDefault();
         BixbyKeyFragment fragment = this;
         preference.setCheckedChangeListener((button, isChecked) -> onSinglePressSwitchChanged(fragment, button, isChecked));
      }

   }

   private static final void onSinglePressSwitchChanged(BixbyKeyFragment bixbyKeyFragment, CompoundButton compoundButton, boolean isSingleEnabled) {
      bixbyKeyFragment.presenter.setSinglePressEnabled(isSingleEnabled);
   }

   /**
    * Both radios use this fragment as their click listener, so a tap on either ends in
    * onPreferenceClick and then in selectPressOption.
    */
   private final void initDoublePressRadio() {
      RadioButtonPreference radio = (RadioButtonPreference) this.findPreference(this.getString(StringResources.pref_key_bixby_key_double_press_open_bixby));
      this.doublePressRadio = radio;
      if (radio != null) {
         radio.setTitle(this.getString(StringResources.settings_bixby_key_double_press_to_open_bixby));
         radio.setOnPreferenceClickListener(this);
      }

   }

   private final void initSinglePressRadio() {
      RadioButtonPreference radio = (RadioButtonPreference) this.findPreference(this.getString(StringResources.pref_key_bixby_key_single_press_open_bixby));
      this.singlePressRadio = radio;
      if (radio != null) {
         radio.setTitle(this.getString(StringResources.settings_bixby_key_single_press_to_open_bixby));
         radio.setOnPreferenceClickListener(this);
      }

   }

   /**
    * Gates the provisioning lock-out and the locale update in onActivityResult; showPressType
    * forwards its negation as the settings flag.
    */
   private final boolean isLocaleChangeAllowed() {
      return !this.standaloneLaunch;
   }

   /**
    * Any preference other than singlePressRadio counts as double press. Example: tapping the
    * double-press radio gives useSinglePress false, stores 1, disables the double-press switch and
    * enables the single-press switch.
    */
   private final void selectPressOption(Preference preference) {
      boolean useSinglePress = Intrinsics.areEqual(this.singlePressRadio, preference);
      RadioButtonPreference.RadioButtonGroup radioGroup = this.radioGroup;
      if (radioGroup != null) {
         radioGroup.selectPreference((RadioButtonPreference) preference);
      }

      // Stored as 0 when a single press opens Bixby, 1 when a double press does
      SettingsDataManager.setIntValue("access_voice_main", useSinglePress ? 0 : 1);
      Preference doublePressSwitch = this.doublePressSwitch;
      if (doublePressSwitch != null) {
         doublePressSwitch.setEnabled(useSinglePress);
      }

      Preference singlePressSwitch = this.singlePressSwitch;
      if (singlePressSwitch != null) {
         singlePressSwitch.setEnabled(!useSinglePress);
      }

      // The registry and adapter are notified so that menus tied to this key and the visible rows
      // are redrawn with the new enabled states.
      MenuRegistry registry = MenuRegistry.getInstance();
      registry.notifyMenuChanged(BixbyKeyContract.EXTRA_BIXBY_KEY_FOR_BIXBY, true);
      RecyclerView.Adapter adapter = this.getListView().getAdapter();
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      LogModule.Settings.info("BixbyKeyFragment", "onActivityCreated()");
      super.onActivityCreated(savedInstanceState);
      this.getListView().setBackground(null);
   }

   /**
    * Handles the result of the screen started by showPressType with request code 1000. A toast
    * appears only for RESULT_OK (-1) with needToast set, and the currentKey extra fills its
    * message. Without the settings flag, the resources are first switched to the device locale so
    * the toast text uses it.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      boolean needToast = false;
      if (data != null) {
         needToast = data.getBooleanExtra("needToast", false);
      }

      if (requestCode == 1000 && resultCode == -1 && needToast) {
         if (this.isLocaleChangeAllowed()) {
            Configuration newConfiguration = this.getResources().getConfiguration();
            newConfiguration.setLocale(DeviceInfoUtils.getLocale());
            this.getResources().updateConfiguration(newConfiguration, this.getResources().getDisplayMetrics());
         }

         Toast.makeText(this.getContext(), this.getString(StringResources.settings_bixby_key_turned_off_no_selection, data != null ? data.getStringExtra("currentKey") : null), Toast.LENGTH_LONG).show();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      boolean fromBixbySettings;
      if (arguments != null) {
         fromBixbySettings = arguments.getBoolean(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, false);
      } else {
         fromBixbySettings = false;
      }

      // Set in onCreate, before any resume, so the lock-out and locale checks in later callbacks
      // see the flag.
      this.standaloneLaunch = fromBixbySettings;
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      this.addPreferencesFromResource(R.xml.settings_bixby_key);
   }

   /**
    * Rebuilds the wiring on every resume in a fixed order: the switches, then the radios, then a
    * new radio group. This order matters because lockPreferencesIfProvisioned and
    * selectPressOption read those fields. A fresh group replaces the previous one each time.
    */
   @Override
   protected void onAfterResume() {
      LogModule.Settings.info("BixbyKeyFragment", "updatePreferences()");
      this.initSinglePressSwitch();
      this.initDoublePressSwitch();
      this.initSinglePressRadio();
      this.initDoublePressRadio();
      RadioButtonPreference.RadioButtonGroup radioGroup = new RadioButtonPreference.RadioButtonGroup();
      radioGroup.addPreference(this.singlePressRadio);
      radioGroup.addPreference(this.doublePressRadio);
      this.radioGroup = radioGroup;
      if (this.lockPreferencesIfProvisioned()) {
         return;
      }

      // Only a stored 1 selects the double-press radio; 0 or any other value selects single press.
      // Restoring writes the same value back and refreshes the list.
      boolean pressType = SettingsDataManager.getIntPreference("access_voice_main") == 1;
      RadioButtonPreference selectedRadio;
      if (pressType) {
         selectedRadio = this.doublePressRadio;
      } else {
         selectedRadio = this.singlePressRadio;
      }

      this.selectPressOption(selectedRadio);
   }

   /**
    * A null or empty key returns false, so the click is not treated as handled. Otherwise the
    * title is logged as an analytics event through the presenter and that press option is
    * selected.
    */
   @Override
   public boolean onPreferenceClick(Preference preference) {
      LogModule.Settings.info("BixbyKeyFragment", Intrinsics.stringPlus("onPreferenceClick() : ", preference.getKey()));
      CharSequence key = preference.getKey();
      boolean isKeyEmpty;
      if (key != null && key.length() != 0) {
         isKeyEmpty = false;
      } else {
         isKeyEmpty = true;
      }

      if (isKeyEmpty) {
         return false;
      } else {
         this.presenter.logEvent("6721", preference.getTitle().toString());
         this.selectPressOption(preference);
         return true;
      }
   }

   /**
    * A tap on either switch row first passes that switch's current summary to the presenter as its
    * app; other rows only get the default handling. The summary goes through String.valueOf, so a
    * null summary arrives as the text "null".
    */
   @Override
   public boolean onPreferenceTreeClick(Preference preference) {
      LogModule.Settings.info("BixbyKeyFragment", Intrinsics.stringPlus("onPreferenceTreeClick : ", preference));
      String key = preference.getKey();
      Preference singlePressSwitch = this.singlePressSwitch;
      String switchKey;
      if (singlePressSwitch == null) {
         switchKey = null;
      } else {
         switchKey = singlePressSwitch.getKey();
      }

      BixbyKeyContract.Presenter presenter;
      if (Intrinsics.areEqual(key, switchKey)) {
         presenter = this.presenter;
         Preference singlePress = this.singlePressSwitch;
         presenter.setSinglePressApp(String.valueOf(singlePress == null ? null : singlePress.getSummary()));
      } else {
         Preference doublePressSwitch = this.doublePressSwitch;
         if (doublePressSwitch == null) {
            switchKey = null;
         } else {
            switchKey = doublePressSwitch.getKey();
         }

         if (Intrinsics.areEqual(key, switchKey)) {
            presenter = this.presenter;
            Preference doublePress = this.doublePressSwitch;
            presenter.setDoublePressApp(String.valueOf(doublePress == null ? null : doublePress.getSummary()));
         }
      }

      return super.onPreferenceTreeClick(preference);
   }

   @Override
   public BixbyKeyContract.Presenter createPresenter() {
      return new BixbyKeySettingsPresenter();
   }

   /**
    * Presenter callback; the null checks cover a switch missing from the XML or not yet looked up
    * because onAfterResume has not run.
    */
   @Override
   public void setDoublePressState(boolean isSelected, String summary) {
      TwoStatePreference doublePress = this.doublePressSwitch;
      if (doublePress != null) {
         doublePress.setChecked(isSelected);
      }

      Preference doublePressPreference = this.doublePressSwitch;
      if (doublePressPreference != null) {
         doublePressPreference.setSummary(summary);
      }

   }

   @Override
   public void setSinglePressState(boolean isSelected, String summary) {
      TwoStatePreference singlePress = this.singlePressSwitch;
      if (singlePress != null) {
         singlePress.setChecked(isSelected);
      }

      Preference singlePressPreference = this.singlePressSwitch;
      if (singlePressPreference != null) {
         singlePressPreference.setSummary(summary);
      }

   }

   /**
    * Opens the press-type screen by intent action, passing the default type and the settings flag.
    * The task id is attached, and request code 1000 routes the result to onActivityResult.
    */
   @Override
   public void showPressType(String defaultType) {
      Intent intent = new Intent("com.samsung.android.bixby.settings.USE_KEY_PRESS");
      intent.putExtra("extra_key_single_or_double", defaultType);
      intent.putExtra(BixbyKeyContract.EXTRA_FROM_BIXBY_SETTINGS, !this.isLocaleChangeAllowed());
      CommonUtils.attachTaskId(intent, this.getContext());
      this.startActivityForResult(intent, 1000);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
