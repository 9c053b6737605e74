/*
 * Base for single-field on-device-testing dialogs. Subclasses supply the title, description
 * visibility, hint, pre-filled value and apply action. onCreateDialog inflates the layout, builds
 * an AlertDialog and wires the views; once the dialog is shown, the positive button gets a handler
 * that runs onApply without dismissing. A text watcher restores normal styling after any error
 * state and enables apply only for non-empty input, and subclasses dismiss the dialog themselves.
 * Subclasses must set context and serviceId in onCreate, which the fragment lifecycle runs before
 * onCreateDialog.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

public abstract class OdtDialogFragment extends DialogFragment {
    Context context;
    String serviceId;
    TextView titleView;
    TextView errorMessageView;
    EditText inputField;
    private AlertDialog dialog;
    /**
     * Any edit clears an error a subclass has shown. The title and underline return to the primary
     * color, the message is hidden, and apply stays enabled only while the text is non-empty; for
     * example, deleting the last character disables it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String editTextInput = s.toString();

            titleView.setTextColor(getColor(ColorResources.bixby_primary_color));
            errorMessageView.setVisibility(View.INVISIBLE);
            setApplyEnabled(editTextInput.length() > 0);
            inputField.getBackground().setColorFilter(getColor(ColorResources.bixby_primary_color), PorterDuff.Mode.SRC_ATOP);
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(LayoutIds.settings_on_device_testing_dialog, null);


        // The positive listener is null here and attached in onDialogShown instead, because a
        // listener given to the builder would dismiss the dialog after every click, even when the
        // input is rejected.
        builder.setView(view)
                .setPositiveButton(StringResources.settings_dialog_apply, null)
                .setNegativeButton(StringResources.settings_dialog_cancel, (dialogInterface, whichButton) -> {
                });

        dialog = builder.create();
        dialog.setOnShowListener(this::onDialogShown);
        initViews(view);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons exist once super.onStart has shown the dialog, so the initial disabled state
        // is set here rather than in initViews. A pre-filled value leaves apply enabled.
        if (TextUtils.isEmpty(inputField.getText()))
            setApplyEnabled(false);
    }

    private void initViews(View view) {
        titleView = (TextView) view.findViewById(ViewIds.odt_dialog_title);
        titleView.setText(getTitleResId());

        TextView descriptionView = (TextView) view.findViewById(ViewIds.odt_dialog_description);
        descriptionView.setVisibility(getDescriptionVisibility());

        inputField = (EditText) view.findViewById(ViewIds.odt_dialog_et);
        errorMessageView = (TextView) view.findViewById(ViewIds.odt_dialog_error_message);

        updateHint();

        String oldRevisionId = getInitialRevision();
        // An empty or null stored value leaves the field blank and unfocused, so the hint from
        // updateHint shows instead.
        if (!TextUtils.isEmpty(oldRevisionId)) {
            inputField.setText(oldRevisionId);
            inputField.setFocusableInTouchMode(true);
            inputField.requestFocus();
        }

        showKeyboard();
        // The watcher is attached after the initial text is set, so pre-filling does not run it
        // before the buttons exist.
        inputField.addTextChangedListener(textWatcher);

    }

    private void onDialogShown(DialogInterface dialog) {
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(this::onApplyClicked);
    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);

        if (inputMethodManager != null && dialog.getWindow() != null) {
            inputMethodManager.showSoftInputFromInputMethod(inputField.getWindowToken(), InputMethodManager.SHOW_FORCED);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void onApplyClicked(View view) {
        onApply();
    }

    void setApplyEnabled(boolean enabled) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setEnabled(enabled);
    }

    void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);

        if (inputMethodManager != null && dialog.getWindow() != null) {
            EditText editText = inputField;
            // The focused view's token is used only when inputField is unset.
            IBinder currentWindowToken = editText != null ? editText.getWindowToken() : dialog.getCurrentFocus().getWindowToken();
            inputMethodManager.hideSoftInputFromWindow(currentWindowToken, 0);
        }
    }

    int getColor(int colorResId) {
        // A null theme resolves the plain resource color.
        return context.getResources().getColor(colorResId, null);
    }

    abstract void updateHint();

    abstract void onApply();

    abstract int getTitleResId();

    abstract int getDescriptionVisibility();

    abstract String getInitialRevision();

}
