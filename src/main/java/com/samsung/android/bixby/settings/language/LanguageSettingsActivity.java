/*
 * Shows the language settings screen. It builds the description from two string resources, sets
 * the title, and hosts a LanguageSettingsFragment that receives the launching intent's extras as
 * its arguments.
 */
package com.samsung.android.bixby.settings.language;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.companion.DisposingCompanionActivity;

import kotlin.text.StringsKt;

public final class LanguageSettingsActivity extends DisposingCompanionActivity {

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_language_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each piece follows a newline and the same indentation, so trimIndent drops the blank
        // first and last lines and the shared indent, leaving the two descriptions on separate
        // lines.
        String description = StringsKt.trimIndent("\n            " +
                this.getString(StringResources.settings_language_description) + "\n            " +
                this.getString(StringResources.settings_language_description_more) + "\n            ");

        TextView languageDescription = this.findViewById(ViewIds.language_description);
        languageDescription.setText(description);
        this.setTitleFromRes(StringResources.settings_language_title);

        Fragment fragment = new LanguageSettingsFragment();
        // The fragment gets the extras this activity was started with; no keys are added or
        // checked here.
        fragment.setArguments(this.getIntent().getExtras());

        SettingsUtils.replaceFragment(this, ViewIds.language_fragment, fragment);
    }
}
