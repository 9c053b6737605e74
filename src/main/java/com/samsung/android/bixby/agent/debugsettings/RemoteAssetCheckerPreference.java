/*
 * Provides a dialog preference for editing client settings used to check remote assets: endpoint,
 * user type, locale and package version name. The preference only chooses the dialog layout; the
 * nested dialog fragment does the work. onBindDialogView loads the current client bundle and fills
 * the four fields, with defaults for missing keys, and pressing OK writes the fields back into
 * that same bundle and sends it through the client bundle helper. Cancel sends nothing.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.util.BixbyClientBundle;

class RemoteAssetCheckerPreference extends DialogPreference {
    /**
     * The constructors chain down to the four-argument one, so the dialog layout is set whichever
     * one the framework calls.
     */
    public RemoteAssetCheckerPreference(Context context) {
        this(context, (AttributeSet) null);
    }

    public RemoteAssetCheckerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public RemoteAssetCheckerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RemoteAssetCheckerPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setDialogLayoutResource(LayoutIds.remote_resource_checker_dialog_layout);
    }

    /**
     * Keeps the bundle and the four input fields from binding until the button click.
     */
    public static class RemoteAssetCheckerDialog extends androidx.preference.PreferenceDialogFragmentCompat {
        private Bundle settings;
        private EditText endpointInput;
        private EditText localeInput;
        private EditText userTypeInput;
        private EditText versionInput;

        public static RemoteAssetCheckerDialog newInstance(String key) {
            RemoteAssetCheckerDialog dialog = new RemoteAssetCheckerDialog();
            Bundle arguments = new Bundle();
            // PreferenceDialogFragmentCompat reads the preference key from the "key" argument to
            // find its preference.
            arguments.putString("key", key);
            dialog.setArguments(arguments);
            return dialog;
        }

        @Override
        protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
            super.onPrepareDialogBuilder(builder);
            // Both buttons report to this fragment's onClick.
            builder.setTitle("Remote asset checker").setPositiveButton("OK", this).setNegativeButton("Cancel", this);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            super.onClick(dialog, which);
            // -1 is DialogInterface.BUTTON_POSITIVE, so only OK saves.
            if (which == -1) {
                // settings is assigned in onBindDialogView, so this relies on it having run before a button is
                // pressed.
                this.settings.putString("endpoint", this.endpointInput.getText().toString());
                this.settings.putString("user_type", this.userTypeInput.getText().toString());
                this.settings.putString("locale", this.localeInput.getText().toString());
                this.settings.putString("package_version_name", this.versionInput.getText().toString());
                // The bundle keys written here must match the ones read in onBindDialogView, or a reopened
                // dialog shows defaults.
                BixbyClientBundle.sendBundle(this.getActivity(), this.settings);
            }
        }

        @Override
        protected void onBindDialogView(View view) {
            super.onBindDialogView(view);
            // A fresh bundle is built each time the dialog is bound, so edits that were not
            // confirmed are lost.
            this.settings = BixbyClientBundle.createClientBundle(view.getContext());
            this.endpointInput = (EditText) view.findViewById(ViewIds.endpoint);
            // The endpoint field falls back to a fixed default address; the other three fields
            // fall back to empty text.
            this.endpointInput.setText(this.settings.getString("endpoint", "https://assets.example"));
            this.userTypeInput = (EditText) view.findViewById(ViewIds.user_type);
            this.userTypeInput.setText(this.settings.getString("user_type", ""));
            this.localeInput = (EditText) view.findViewById(ViewIds.locale);
            this.localeInput.setText(this.settings.getString("locale", ""));
            this.versionInput = (EditText) view.findViewById(ViewIds.version);
            this.versionInput.setText(this.settings.getString("package_version_name", ""));
        }

        @Override
        public void onDialogClosed(boolean positiveResult) {
        }

    }
}
