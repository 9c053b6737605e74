package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps a text field at a maximum length, like InputFilter.LengthFilter, and tells its listener
 * each time input is cut at the limit.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    private LengthLimitListener lengthLimitListener;

    public MaxLengthInputFilter(int max) {
        super(max);
    }

    public void setLengthLimitListener(LengthLimitListener listener) {
        lengthLimitListener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        // LengthFilter returns null when it keeps the input as typed; anything else was cut.
        if (kept != null && lengthLimitListener != null) {
            lengthLimitListener.onLengthLimitReached();
        }
        return kept;
    }

    public interface LengthLimitListener {
        void onLengthLimitReached();
    }
}
