/*
 * Sets up a search-and-list screen in one of two modes chosen by the viewType string: a grid of
 * capsules backed by QuickCommandCapsuleAdapter, or a list of commands backed by
 * QuickCommandCommandAdapter. Text typed into the search field goes to the active adapter's filter
 * and also toggles the delete button and the hint view. The adapter reports its filtered count
 * back through onCountChanged, which switches between the list, the no-item view and the
 * description. setEditorActionListener registers this helper as that count listener, so the
 * visibility switching depends on it having been called with a presenter.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandSelectBaseFragment;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;

public class QuickCommandSelectViewHelper implements QuickCommandCapsuleAdapter.CountChangedListener,
        QuickCommandCommandAdapter.CommandCountListener {

    /**
     * Selects the adapter branch everywhere in this class; with any other string neither adapter
     * is created, and typing only toggles the delete and hint views.
     */
    private final String viewType;

    private final View noItemView;

    private final QuickCommandRecyclerView recyclerView;
    /**
     * Assigned only in capsule mode; refreshColumns uses it and capsuleAdapter, so that method
     * applies to capsule mode only.
     */
    private GridLayoutManager layoutManager;
    private final TextView descriptionView;
    private EditText searchText;

    /**
     * Only one of the two adapters is created, according to viewType; the other stays null.
     */
    private QuickCommandCapsuleAdapter capsuleAdapter;
    private QuickCommandCommandAdapter commandAdapter;


    /**
     * The recycler view's layout and adapter are set up first, per mode; the search controls,
     * description and no-item view are then found by id the same way in both modes.
     */
    public QuickCommandSelectViewHelper(View view, String viewType, String parentCapsuleId, int listType) {
        LogModule.AssiHome.info("QuickCommandSelectFragmentViewHelper", "QuickCommandSelectFragmentViewHelper started");

        this.viewType = viewType;
        recyclerView = view.findViewById(R.id.quickcommand_select_capsule_command_container);

        if (viewType.equals("view_type_capsule_contents")) {
            // The same count feeds the layout manager, the span lookup and the adapter, so all
            // three agree on how many cells make a row; refreshColumns later re-applies a fresh
            // count to the layout manager and the adapter.
            final int columnCount = QuickCommandViewUtil.getGridColumnCount(view.getContext());

            layoutManager = new GridLayoutManager(view.getContext(), columnCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // items of kind -99 take a single column, all others span the full row
                    return (capsuleAdapter.getItems().get(position).getKind() == -99)
                            ? 1 : columnCount;
                }
            });

            recyclerView.setLayoutManager(layoutManager);

            capsuleAdapter = new QuickCommandCapsuleAdapter();
            capsuleAdapter.setSpanCount(columnCount);

            recyclerView.setAdapter(capsuleAdapter);
            recyclerView.addItemDecoration(capsuleAdapter.createItemDecoration());
            recyclerView.setBackgroundColor(
                    view.getResources().getColor(R.color.assi_home_theme_bg_color, null));
        } else if (viewType.equals("view_type_command_contents")) {
            commandAdapter = new QuickCommandCommandAdapter(view.getContext());

            recyclerView.setAdapter(commandAdapter);
            recyclerView.setBackgroundColor(
                    view.getResources().getColor(R.color.assi_home_theme_bg_color, null));
        }

        View searchTextHintView = view.findViewById(
                R.id.quickcommand_select_capsule_command_search_text_hint_view);
        descriptionView = view.findViewById(
                R.id.quickcommand_select_capsule_command_search_description);
        ImageView searchDelete = view.findViewById(
                R.id.quickcommand_select_capsule_command_search_text_delete);
        searchDelete.setOnClickListener(clicked -> onSearchDeleteClick(viewType, clicked));

        searchText = view.findViewById(R.id.quickcommand_select_capsule_command_search_text_view);
        searchText.setOnFocusChangeListener(
                (focusedView, hasFocus) -> onSearchFocusChanged(viewType, focusedView, hasFocus));
        searchText.setOnClickListener(clicked -> onSearchClicked(viewType, clicked));
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            // Filtering goes through the adapter's Android Filter, which runs asynchronously,
            // while the visibility changes below happen at once on every change.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (viewType.equals("view_type_capsule_contents")) {
                    capsuleAdapter.getFilter().filter(s);
                } else if (viewType.equals("view_type_command_contents")){
                    commandAdapter.getFilter().filter(s);
                }

                // Non-empty text shows the delete button and hides the hint; INVISIBLE instead of
                // GONE keeps the hint's space in the layout.
                searchDelete.setVisibility((s.length() > 0) ? View.VISIBLE : View.GONE);
                searchTextHintView.setVisibility((s.length() > 0) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        noItemView = view.findViewById(R.id.quickcommand_no_item_view);
    }

    public QuickCommandCapsuleAdapter getCapsuleAdapter() {
        return capsuleAdapter;
    }

    public QuickCommandCommandAdapter getCommandAdapter() {
        return commandAdapter;
    }

    public QuickCommandRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Re-reads the column count, pushes it into both the layout manager and the adapter, then
     * rebinds every item so the span lookup is evaluated again.
     */
    public void refreshColumns(View view) {
        final int columnCount = QuickCommandViewUtil.getGridColumnCount(view.getContext());

        layoutManager.setSpanCount(columnCount);

        capsuleAdapter.setSpanCount(columnCount);
        capsuleAdapter.notifyDataSetChanged();
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    /**
     * A null presenter attaches nothing. Otherwise the presenter handles editor actions on the
     * search field and item clicks, and this helper becomes the active adapter's count listener.
     */
    public void setEditorActionListener(QuickCommandSelectBaseFragment presenter) {
        if (presenter != null) {
            searchText.setOnEditorActionListener(presenter);

            if (viewType.equals("view_type_capsule_contents")) {
                capsuleAdapter.setItemClickListener(presenter);
                capsuleAdapter.setCountChangedListener(this);
            } else if (viewType.equals("view_type_command_contents")) {
                commandAdapter.setItemClickListener(presenter);
                commandAdapter.setCountChangedListener(this);
            }
        }
    }

    /**
     * Logs a screen event with a code pair chosen by mode, then clears the search text; an unknown
     * mode skips the logging but still clears.
     */
    private void onSearchDeleteClick(String viewType, View view) {
        switch (viewType) {
            case "view_type_command_contents":
                AnalyticsUiLog.logScreenEvent("556", "5565");
                break;

            case "view_type_capsule_contents":
                AnalyticsUiLog.logScreenEvent("555", "5555");
                break;
            default:
                // do nothing
        }

        // Setting empty text fires onTextChanged with an empty sequence, which resets the filter,
        // hides the delete button and shows the hint again.
        searchText.setText("");
    }

    /**
     * Logs only when the field gains focus; losing focus logs nothing.
     */
    private void onSearchFocusChanged(String viewType, View focusedView, boolean hasFocus) {
        if (hasFocus) {
            logSearchEvent(viewType);
        }
    }

    /**
     * Logs on every click, whether or not the field already has focus.
     */
    private void onSearchClicked(String viewType, View clickedView) {
        logSearchEvent(viewType);
    }

    /**
     * Same mode-to-screen mapping as onSearchDeleteClick, but with the search event codes; an
     * unknown mode logs nothing.
     */
    private void logSearchEvent(String viewType) {
        switch (viewType) {
            case "view_type_command_contents":
                AnalyticsUiLog.logScreenEvent("556", "5561");
                break;

            case "view_type_capsule_contents":
                AnalyticsUiLog.logScreenEvent("555", "5551");
                break;
            default:
                // do nothing
        }
    }

    /**
     * A count of zero hides the list and the description and shows the no-item view; any other
     * count, negative ones included, shows the list again.
     */
    @Override
    public void onCountChanged(int count) {
        LogModule.AssiHome.info("QuickCommandSelectFragmentViewHelper", "onItemSetFinished() + filtered count = " + count);
        if (count != 0) {
            descriptionView.setVisibility(View.VISIBLE);
            noItemView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noItemView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.GONE);
        }
    }
}
