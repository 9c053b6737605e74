/*
 * Turns an NlHighlighting, a list of text segments each flagged as highlighted or not, into
 * display text. One method concatenates the segment texts; the other colors the character ranges
 * of the highlighted segments in a SpannableString, starting at an offset the caller supplies.
 */
package com.samsung.android.bixby.agent.mainui.view.understanding;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.tellerix.protos.viv.NlHighlighting;

public class NlHighlightingUtils {
    /**
     * @param offset The padding inserted before the highlighting starts
     */
    public static SpannableString createHighlightedSpan(@NonNull Context context,
                                                        @NonNull NlHighlighting highlighting, String spanText, int offset) {
        final SpannableString span = new SpannableString(spanText);
        for (int i = 0, size = highlighting.getSegmentsCount(); i < size; ++i) {
            NlHighlighting.Segment segment = highlighting.getSegments(i);
            if (segment.getHighlight()) {
                String text = segment.getText();
                // spanText must be at least offset plus the joined segment length long, since
                // setSpan rejects an end past the text.
                span.setSpan(new ForegroundColorSpan(context.getColor(ColorResources.understanding_next_certain_string)),
                        offset, offset + text.length(), 0);
            }
            // The offset advances past every segment, highlighted or not, so each span lands where
            // joinSegmentTexts placed that segment. For example, offset 1 with plain "play" and
            // highlighted "jazz" colors characters 5 to 9.
            offset += segment.getText().length();
        }
        return span;
    }

    public static String joinSegmentTexts(@Nullable NlHighlighting highlighting) {
        if (highlighting == null) {
            // A null highlighting yields an empty string, not null.
            return "";
        }

        final StringBuilder buf = new StringBuilder();
        for (NlHighlighting.Segment segment : highlighting.getSegmentsList()) {
            buf.append(segment.getText());
        }
        return buf.toString();
    }
}
