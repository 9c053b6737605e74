/*
 * Caps an EditText at 1000 characters and keeps a send button in step with whether the text is
 * blank. beforeTextChanged and onTextChanged record the old text, the new text and the edited
 * range, but only when an edit would pass the limit. afterTextChanged then rebuilds the text from
 * three parts: the untouched prefix, as much of the inserted text as fits, and the untouched
 * suffix.
 */
package com.samsung.android.bixby.agent.mainui.window.typingcommand;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import org.apache.commons.lang3.StringUtils;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;

class CharLimitTextWatcher implements TextWatcher {
    private final Context context;
    private final EditText editText;
    private final ImageButton sendButton;

    private String textBeforeChange;
    private String textAfterChange;

    /**
     * Both callbacks test the same resulting length (old length minus count plus after is the new
     * length), so these fields are refreshed together for every over-limit edit. They may be stale
     * otherwise, which does no harm because afterTextChanged reads them only past the limit.
     */
    private int changeStart;
    private int changeEnd;
    private int beforeChangeStart;

    public CharLimitTextWatcher(Context context, EditText editText, ImageButton sendButton) {
        this.context = context;
        this.editText = editText;
        this.sendButton = sendButton;
    }

    /**
     * This only changes opacity, 1.0 or 0.3; the clickable state is set separately in
     * afterTextChanged.
     */
    private void setSendButtonEnabled(boolean enabled) {
        if (enabled) {
            sendButton.setAlpha(1.0F);
        } else {
            sendButton.setAlpha(0.3F);
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 1000) {
            // The listener is detached around setText so that the rewrite does not re-enter this
            // watcher.
            editText.removeTextChangedListener(this);

            String beforeChange = textBeforeChange.subSequence(0, beforeChangeStart).toString();
            String afterChange = textAfterChange
                    .subSequence(changeEnd, textAfterChange.length()).toString();
            // Example: with 998 characters and 5 pasted at the end, the new length is 1003.
            // beforeChange holds 998, afterChange is empty since changeEnd is 1003, and toInclude
            // is 2, so only the first 2 pasted characters stay and the cursor lands at 1000.
            int toInclude = 1000 - beforeChange.length() - afterChange.length();
            String change = textAfterChange
                    .subSequence(changeStart, changeStart + toInclude).toString();

            String toSet = String.format("%s%s%s", beforeChange, change, afterChange);
            editText.setText(toSet);

            editText.setSelection(toSet.length() - afterChange.length());
            editText.addTextChangedListener(this);

            Toast.makeText(context,
                    context.getResources()
                            .getString(
                                    MainUiStrings.typing_command_char_max,
                                    1000),
                    Toast.LENGTH_SHORT)
                    .show();
        }

        // A field that holds only whitespace counts as blank, so it dims and disables send.
        boolean isEnableTextSend = !StringUtils.isBlank(editable);
        setSendButtonEnabled(isEnableTextSend);
        sendButton.setEnabled(isEnableTextSend);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (charSequence.length() - count + after > 1000) {
            textBeforeChange = charSequence.toString();
            beforeChangeStart = start;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 1000) {
            textAfterChange = charSequence.toString();
            changeEnd = start + count;
            changeStart = start;
        }
    }
}
