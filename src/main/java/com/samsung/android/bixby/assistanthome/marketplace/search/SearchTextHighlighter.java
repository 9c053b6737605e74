package com.samsung.android.bixby.assistanthome.marketplace.search;

import android.widget.TextView;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.market.MarketUtils;

import java.util.Arrays;

/**
 * Highlights the search text on the {@link TextView}.
 */
public class SearchTextHighlighter {
    /**
     * It highlights search keywords on the target text.
     *
     * @param view     is where target view.
     * @param target   is a text string which will be searched.
     * @param keywords are the search keywords which will be highlighted.
     */
    public static void highlightKeywords(TextView view, String target, String[] keywords) {
        // The keywords array must be non-null, because Arrays.asList wraps it directly. The color
        // is resolved from the view's context.
        CharSequence styledString = MarketUtils.highlightKeywords(
                target,
                Arrays.asList(keywords),
                view.getContext().getColor(
                        AssistantHomeColorResources.marketplace_search_text_highlight_color
                )
        );
        // Replaces the whole text of the view with the styled result.
        view.setText(styledString);
    }
}
