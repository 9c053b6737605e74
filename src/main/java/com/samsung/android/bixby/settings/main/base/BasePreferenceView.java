/*
 * Base for settings screens that sit on a preference screen and pair with a presenter. start()
 * creates the presenter, attaches this object as its view and starts it, while stop() only
 * detaches it, so each start builds a fresh presenter. The screen and its context are fixed at
 * construction. The helpers look preferences up by resource-resolved keys and do nothing when a
 * preference is absent.
 */
package com.samsung.android.bixby.settings.main.base;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.bixby.settings.util.SettingsUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Subclasses must themselves be a V, because start() hands this object to the presenter through an
 * unchecked cast.
 */
public abstract class BasePreferenceView<V extends VisibilityView, P extends Presenter<V>> implements VisibilityView, Lifecycle {

   private final PreferenceScreen screen;
   private final Context context;
   /**
    * Null until start(); getPresenter() throws UninitializedPropertyAccessException if it is read
    * before then.
    */
   protected P presenter;

   public BasePreferenceView(PreferenceScreen preferenceScreen) {
      Intrinsics.checkNotNullParameter(preferenceScreen, "screen");
      this.screen = preferenceScreen;
      context = preferenceScreen.getContext();
   }

   @Override
   public void start() {
      // Attach has to come before the presenter's start(), since BasePresenter subclasses rely on
      // the subscription container that attachView creates.
      setPresenter(this.createPresenter());
      getPresenter().attachView((V) this);
      getPresenter().start();
   }

   @Override
   public void stop() {
      // Only detaches; the presenter reference stays set until the next start() replaces it.
      getPresenter().detachView();
   }

   protected final PreferenceScreen getScreen() {
      return this.screen;
   }

   protected final Context getContext() {
      return this.context;
   }

   protected final Preference findPreference(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return screen.findPreference(key);
   }

   protected final P getPresenter() {
      P p = this.presenter;
      if (p != null) {
         return p;
      }
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      // Unreachable, as the call above always throws; it only lets the method compile without a
      // return value.
      throw null;
   }

   protected final void setPresenter(P p) {
      Intrinsics.checkNotNullParameter(p, "<set-?>");
      this.presenter = p;
   }

   protected final String getString(int id) {
      String string = this.context.getString(id);
      Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
      return string;
   }

   protected final String getFormattedString(int id, String... args) {
      Intrinsics.checkNotNullParameter(args, "formatArgs");
      // The arguments are copied into a new array and used as the resource string's format
      // arguments, e.g. "%1$s of %2$s" with {"1","3"} gives "1 of 3".
      String format = this.context.getString(id, Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(format, "context.getString(resId, *formatArgs)");
      return format;
   }

   protected final void setPreferenceSummary(Preference preference, String summary) {
      if (preference != null) {
         preference.setSummary(summary);
      }
   }

   protected final void setPreferenceTitleAndSummary(int prefKey, int titleStringRes, int summaryStringRes) {
      // prefKey is a string resource id, and its text is the key searched for in the screen.
      Preference pref = findPreference(this.getString(prefKey));
      if (pref != null) {
         pref.setTitle(titleStringRes);
         pref.setSummary(summaryStringRes);
      }
   }

   protected final void setPreferenceTitle(int prefKey, int titleStringRes) {
      Preference pref = findPreference(this.getString(prefKey));
      if (pref != null) {
         pref.setTitle(titleStringRes);
      }
   }

   protected final void setPreferenceTitleWithVisibility(Preference pref, int titleStringRes) {
      if (pref != null) {
         pref.setTitle(titleStringRes);
         // Besides the title, the preference colour is applied with TRUE through the settings
         // utility.
         SettingsUtils.applyPreferenceColor(pref, Boolean.TRUE);
      }
   }

   protected final void removePreference(Preference preference) {
      if (preference == null) {
         return;
      }

      // Removal goes through the parent group, so a preference with no parent is left in place.
      PreferenceGroup parentGroup = preference.getParent();
      if (parentGroup != null) {
         parentGroup.removePreference(preference);
      }
   }

   protected final void setSwitchChecked(SwitchPreferenceCompat switchPreferenceCompat, boolean enable) {
      if (switchPreferenceCompat != null) {
         switchPreferenceCompat.setChecked(enable);
      }
   }

   /**
    * Creates the presenter that is attached to this view in {@link #start()}.
    *
    * @return the P value mean the Presenter need to attach BasePreferenceView
    */
   public abstract P createPresenter();
}
