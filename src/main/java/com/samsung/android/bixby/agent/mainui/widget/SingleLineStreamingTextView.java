package com.samsung.android.bixby.agent.mainui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line streaming text that scrolls horizontally to keep the end of the text in view.
 */
public class SingleLineStreamingTextView extends StreamingTextView {

    public SingleLineStreamingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineStreamingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        setSingleLine();
        setHorizontallyScrolling(true);
    }

    /**
     * Sets the given text, animates it from the first changed character and,
     * if the last line is wider than the view, scrolls horizontally by the overflowing pixels.
     */
    public final void updateText(String newText) {
        String oldText = getText().toString();
        // Unchanged text returns before setText, so no animation restarts.
        if (TextUtils.equals(newText, oldText)) {
            return;
        }

        setText(newText);

        int NO_DIFF_INDEX = -1;
        // Counts the common prefix from 0. For example, "hello" to "help" gives 3, so the
        // animation starts at 'p'.
        int firstDiffIndex = NO_DIFF_INDEX + 1;
        int minTextLength = Math.min(oldText.length(), newText.length());

        // In the case of removal, the last index of text is before the removed index, so firstDiffIndex is set to the last index.
        while (firstDiffIndex < minTextLength &&
                oldText.charAt(firstDiffIndex) == newText.charAt(firstDiffIndex)) {
            firstDiffIndex++;
        }

        createAnimator(firstDiffIndex, 400).start();

        if (getLayout() == null) {
            return;
        }
        int lastLineNo = getLastLineNo();
        Layout layout = getLayout();
        // Example: a 300 px view and a 420 px last line give -120, so scrollX becomes 120. Text
        // that fits leaves the scroll position as it was.
        float remainingWidth = getWidth() - layout.getLineWidth(lastLineNo);
        int scrollXValue = (int) remainingWidth;
        if (scrollXValue < 0) {
            int remainingPixel = - scrollXValue;
            setScrollX(remainingPixel);
        }
    }
}
