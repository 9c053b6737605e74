/*
 * Shows a titled page of text built from string resource ids passed in the launching intent. The
 * base activity inflates the layout, then onCreate finds the text view and reads the intent.
 */
package com.samsung.android.bixby.settings.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

import java.util.Optional;

public class DescriptionActivity extends SettingsBaseActivity {
    private TextView contentView;

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_description_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Available only after super.onCreate, which inflates getLayoutRes into the content frame.
        contentView = findViewById(ViewIds.setting_description_activity_content);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        LogModule.Settings.info("DescriptionActivity", "handleIntent()");
        if (intent.getExtras() == null) {
            LogModule.Settings.info("DescriptionActivity", "No extra in intent");
            return;
        }

        // setTitleFromRes resolves the string and sets up the extended app bar with it.
        if (intent.hasExtra("app_bar_title_res")) {
            LogModule.Settings.info("DescriptionActivity", "set title with res id");
            int toolbarResId = intent.getIntExtra("app_bar_title_res", -1);
            setTitleFromRes(toolbarResId);
        }

        if (intent.hasExtra("description_text_res")) {
            // A null array becomes empty, which leaves the text blank. Each string is followed by
            // a blank line, so ids A and B give "A\n\nB\n\n".
            int[] resIds = Optional
                    .ofNullable(
                            intent.getIntArrayExtra("description_text_res"))
                    .orElse(new int[0]);

            StringBuilder stringBuilder = new StringBuilder();
            for (int resId : resIds) {
                stringBuilder.append(getString(resId)).append("\n\n");
            }
            contentView.setText(stringBuilder);
        }
    }
}
