/*
 * Replaces the app bar toolbar with a pinned search field and relays the field's events to a
 * single Listener. Typing goes through onQueryTextChange, which also caps the query at 512
 * characters. Submitting goes through onQueryTextSubmit, which the framework calls directly or
 * which onEditorAction reaches via performSearch. The up button logs an event and leads to
 * onHomeAsUp. Every listener call is skipped while no listener is set.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSearchView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.market.base.EventLogger;
import com.samsung.android.bixby.assistanthome.marketplace.search.analytics.SearchLogEvent;

import java.util.Optional;

/**
 * App bar with a search view
 */
public class SearchExtendedAppBar extends CommonExtendedAppBar
    implements androidx.appcompat.widget.SearchView.OnQueryTextListener,
    TextView.OnEditorActionListener {

    private final androidx.appcompat.widget.SearchView searchView;
    private Listener listener;

    public interface Listener {

        void onHomeAsUp();

        void onQueryTextChange(String query);

        void onQueryTextSubmit(String query);

        void onMaxLengthReached(int maxQuerySizeCharacter);
    }

    public SearchExtendedAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // INVISIBLE hides the toolbar but keeps its space, while the search view added next takes
        // the visible place.
        getToolbar().setVisibility(View.INVISIBLE);
        searchView = createSearchView(context);
        getCollapsingToolbarLayout().addView(searchView);
        String searchTitle = getContext().getString(StringResources.assi_home_search);
        setTitle(searchTitle);
        setContent(searchTitle);
        setExpanded(false);
    }

    private androidx.appcompat.widget.SearchView createSearchView(Context context) {
        LogModule.AssiHome.info("SearchExtendedAppBar", "createSearchView()");
        androidx.appcompat.widget.SearchView searchView = new androidx.appcompat.widget.SearchView(context);
        // Not iconified, so the text field is shown right away rather than behind a search icon.
        searchView.setIconifiedByDefault(false);
        SeslSearchView.seslSetUpButtonVisibility(searchView, View.VISIBLE);
        searchView.setOnCloseListener(this::onCloseClick);
        SeslSearchView.seslSetOnUpButtonClickListener(searchView, this::onNavigationClick);
        searchView.setOnQueryTextListener(this);
        // The extra flag keeps the keyboard from switching to a full-screen editor in landscape.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        AutoCompleteTextView editText = SeslSearchView.seslGetAutoCompleteView(searchView);
        editText.setOnClickListener(view -> EventLogger.logEvent(SearchLogEvent.SELECT_INPUT_FIELD));
        // The filter lets through 513 characters, one more than the 512 limit checked in
        // onQueryTextChange. Going over the limit by one therefore still reaches that check and
        // its onMaxLengthReached call.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(513) });
        editText.setOnEditorActionListener(this);

        CollapsingToolbarLayout.LayoutParams searchViewLayoutParams =
            new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getActionBarHeight(context));
        // Pinned at the bottom with the height of the action bar, the search field stays in view
        // while the collapsing toolbar collapses.
        searchViewLayoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        searchViewLayoutParams.gravity = Gravity.BOTTOM;
        searchView.setLayoutParams(searchViewLayoutParams);
        return searchView;
    }

    private void clearSearchFocus() {
        searchView.clearFocus();
        SeslSearchView.seslGetAutoCompleteView(searchView).clearFocus();
    }

    private void onNavigationClick(View navigationButton) {
        onHomeAsUpClick();
    }

    private boolean onCloseClick() {
        LogModule.AssiHome.info("SearchExtendedAppBar", "onCloseClick()");
        searchView.clearFocus();
        return false; // For clear search text by SearchView framework
    }

    private void onHomeAsUpClick() {
        LogModule.AssiHome.info("SearchExtendedAppBar", "onHomeAsUpClick()");
        EventLogger.logEvent(SearchLogEvent.HOME_AS_UP);
        Optional.ofNullable(listener).ifPresent(Listener::onHomeAsUp);
    }

    @Override
    public void clearFocus() {
        // Focus is cleared on the search view and its text field, not through the base class, and
        // only once the posted task runs on the UI thread.
        searchView.post(this::clearSearchFocus);
    }

    public String getSearchKeyword() {
        return searchView.getQuery().toString();
    }

    public void performSearch(String query) {
        LogModule.AssiHome.info("SearchExtendedAppBar", "search()");
        // Passing true submits the query, so onQueryTextSubmit and the listener run as they would
        // after a user submit.
        searchView.setQuery(query, true);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Matches either the IME search action or an Enter key event; event is null for plain IME
        // actions, hence the null check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            EventLogger.logEventWithDetail(SearchLogEvent.SEARCH, v.getText().toString());
            performSearch(v.getText().toString());
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        LogModule.AssiHome.info("SearchExtendedAppBar", "onQueryTextChange() : " + newText.length());
        // The listener sees the text before the cap is applied, so it can receive up to 513
        // characters.
        Optional.ofNullable(listener).ifPresent(l -> l.onQueryTextChange(newText));

        if (newText.length() > 512) {
            // setQuery changes the text, which calls this method again with the 512-character
            // text, so the listener then gets the capped query as well. Passing false means no
            // search runs.
            searchView.setQuery(newText.substring(0, 512), false);
            Optional.ofNullable(listener).ifPresent(l -> l.onMaxLengthReached(512));
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        LogModule.AssiHome.info("SearchExtendedAppBar", "onQueryTextSubmit()");
        Optional.ofNullable(listener).ifPresent(l -> l.onQueryTextSubmit(query));
        return false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
