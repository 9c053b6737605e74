/*
 * Fills the inherited wrapping grid with one styled, clickable text chip per keyword. setKeywords
 * clears the old chips and builds new ones. A tap on a chip hands its keyword to the action set by
 * setSearchAction and logs a popular-keyword event.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.market.base.EventLogger;
import com.samsung.android.bixby.assistanthome.marketplace.search.analytics.SearchLogEvent;

import java.util.List;
import java.util.Optional;

public class KeywordsView extends SearchGridView {

    private Consumer<String> searchAction;

    public KeywordsView(Context context,
                        AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public KeywordsView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onKeywordClick(String keyword, View view) {
        // Both the search and the logging run only when an action is set, so taps before
        // setSearchAction do nothing.
        Optional.ofNullable(searchAction).ifPresent(consumer -> {
            consumer.accept(keyword);
            EventLogger.logEvent(SearchLogEvent.POPULAR_KEYWORD);
        });
    }

    private void addKeywordView(Context context, String keyword) {
        TextView textView = new TextView(context);
        textView.setText(keyword);
        textView.setTextColor(context.getColor(AssistantHomeColorResources.marketplace_search_suggestions_text_color));
        textView.setBackgroundResource(Drawables.assi_home_search_popular_keyword_background);
        // Padding comes from SearchGridView: 14 dp on the left and right and 7 dp on the top and
        // bottom, converted to pixels.
        textView.setPadding(getHorizontalPadding(), getVerticalPadding(), getHorizontalPadding(), getVerticalPadding());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setOnClickListener(view -> onKeywordClick(keyword, view));
        addView(textView);
    }

    /**
     * keywords must not be null; an empty list leaves the grid empty, and each call replaces the
     * chips rather than appending to them.
     */
    public void setKeywords(List<String> keywords) {
        removeAllViews();
        Context context = getContext();
        keywords.forEach(keyword -> addKeywordView(context, keyword));
    }

    public void setSearchAction(Consumer<String> searchAction) {
        this.searchAction = searchAction;
    }
}
