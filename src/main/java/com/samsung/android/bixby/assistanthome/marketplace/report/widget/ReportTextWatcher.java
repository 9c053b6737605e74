/*
 * Adapts Android's TextWatcher into one callback that receives the watched view and its full
 * current text on every change.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class ReportTextWatcher implements TextWatcher {

    private TextView textView;
    private TextEditListener listener;

    public ReportTextWatcher(TextView textView, TextEditListener listener) {
        this.textView = textView;
        this.listener = listener;
        // Registers itself, so constructing one is enough to start watching.
        textView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogModule.AssiHome.info("TextViewWatcher", "onTextChanged");
        // Fires during the change with the whole new text, not just the edited span, and ignores
        // the before and after hooks.
        listener.onTextEdited(textView, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface TextEditListener {
        void onTextEdited(TextView textView, String text);
    }
}
