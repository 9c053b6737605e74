/*
 * A full-screen text box for typing a quick command, kept to at most 1000 characters. A Done
 * button is enabled only while the text has non-whitespace content. Tapping Done or pressing the
 * keyboard's Done action hides the keyboard and sends the raw text, with the command position from
 * the intent, to QuickCommandEditActivity. The activity then closes with a fade. A text watcher
 * trims any edit that would go past the limit and shows a toast naming the limit.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;

import java.util.Optional;

public class QuickCommandTypeCommandActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private ImageView doneButton;
    private EditText editText;
    private TextWatcher textWatcher = null;
    /**
     * Read from the intent with -1 as the default and passed on unchanged to the editor.
     */
    private int commandPosition;

    /**
     * Starts false and becomes true only in onResume. onDoneClicked clears it, so one resume
     * allows one submit from the Done button.
     */
    private boolean canSubmit;

    private void finishWithFade() {
        finish();
        overridePendingTransition(
                R.anim.assistanthome_quickcommand_fade_in,
                R.anim.assistanthome_quickcommand_fade_out);
    }

    /**
     * Creates the watcher once and reuses it. Its fields carry the positions captured in the first
     * two callbacks over to afterTextChanged.
     */
    private TextWatcher getTextWatcher() {
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                private int beforeStart, changeStart, changeEnd;
                private String beforeText, afterText;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Snapshots the old text and the edit start only when the edit would push the
                    // length past 1000.
                    if ((s.length() - count + after) > 1000) {
                        beforeText = s.toString();
                        beforeStart = start;
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Records where the inserted text sits in the new string. changeEnd marks the
                    // first character after the insertion.
                    if (s.length() > 1000) {
                        afterText = s.toString();;
                        changeEnd = start + count;
                        changeStart = start;
                    }
                    // Whitespace-only text counts as empty, so the Done button stays disabled.
                    boolean hasValue = s.toString().trim().length() > 0;
                    updateDoneButton(hasValue);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    LogModule.AssiHome.info("QuickCommandTypeCommandActivity", "afterTextChanged() : " + s);
                    // Keeps the text before and after the edit, and cuts the inserted part to
                    // whatever space is left. For example, pasting 5 characters at index 10 into
                    // 998 characters gives before = 10 and after = 988, so changeableLength = 2.
                    // That leaves exactly 1000 characters with the cursor at 12. The setText call
                    // fires this watcher again, but at 1000 characters the trim does not repeat.
                    if(s.length() > 1000) {
                        String before = beforeText.subSequence(0, beforeStart).toString();
                        String after = afterText.subSequence(changeEnd, afterText.length()).toString();
                        int changeableLength = 1000 - before.length() - after.length();
                        String changed = before +
                                afterText.subSequence(changeStart, changeStart + changeableLength).toString() +
                                after;
                        // set limited text
                        editText.setText(changed);
                        // set cursor position
                        editText.setSelection(changed.length() - after.length());
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.assi_home_qc_typing_quick_command_char_max,
                                1000),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            };
        }
        return textWatcher;
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void onDoneClicked(final View view) {
        if (!this.canSubmit) return;
        this.canSubmit = false;
        QuickCommandUtil.logEventWithLabel(
                "558", "5581");

        hideKeyboard(this.editText);
        launchEditActivity();
    }

    private void launchEditActivity() {
        LogModule.AssiHome.info("QuickCommandTypeCommandActivity", "launchEditActivity() with text " + this.editText.getText());

        Intent launchEditActivity = new Intent(this, QuickCommandEditActivity.class);
        launchEditActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        launchEditActivity.putExtra("extra_capsule_command", this.editText.getText().toString());
        launchEditActivity.putExtra("extra_data_command_position", commandPosition);
        QuickCommandUtil.startActivity(this, launchEditActivity);

        finishWithFade();
    }

    private void updateDoneButton(boolean enable) {
        // A disabled button is dimmed to 35% opacity rather than hidden.
        doneButton.setAlpha(enable ? 1.0f : 0.35f);
        doneButton.setEnabled(enable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithFade();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hides the action bar and starts the fade before the layout is set, so the screen enters
        // with the fade.
        super.onCreate(savedInstanceState);

        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);
        overridePendingTransition(
                R.anim.assistanthome_quickcommand_fade_in,
                R.anim.assistanthome_quickcommand_fade_out);

        setContentView(R.layout.assistanthome_quickcommand_type_command_activity);
        commandPosition = getIntent() != null ? getIntent().getIntExtra("extra_data_command_position", -1) : -1;

        doneButton = findViewById(R.id.quickcommand_type_command_done_button);
        Vendor.getUiControl().hideView(doneButton);
        doneButton.setOnClickListener(this::onDoneClicked);
        // Starts disabled because the text box is empty when the screen opens.
        updateDoneButton(false);

        editText = findViewById(R.id.quickcommand_type_command_edit_textview);
        editText.requestFocus();
        editText.addTextChangedListener(getTextWatcher());
        editText.setOnEditorActionListener(this);
        // A tap brings back the cursor, which onEditorAction hides after Done, and logs the tap.
        editText.setOnClickListener(v -> {
            ((EditText) v).setCursorVisible(true);
            QuickCommandUtil.logEventWithLabel("558", "5580");
        });

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED opens the keyboard at once for the focused text box, without waiting for
            // a tap.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }

        // Lets long text wrap onto unlimited lines and scroll vertically instead of scrolling
        // sideways.
        this.editText.setHorizontallyScrolling(false);
        this.editText.setVerticalScrollBarEnabled(true);
        this.editText.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes the Done action. Any other action returns false and is left to
        // the default handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            QuickCommandUtil.logEventWithLabel(
                    "558", "5582");

            hideKeyboard(textView);
            final String text = textView.getText().toString();
            // Launches the editor only when the text is not empty. canSubmit is not checked on
            // this path.
            if (!text.isEmpty()) {
                launchEditActivity();
            }
            textView.setCursorVisible(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickCommandUtil.logEvent("558");
        // Re-allows one submit each time the screen is shown, including after returning from the
        // editor.
        this.canSubmit = true;
    }
}
