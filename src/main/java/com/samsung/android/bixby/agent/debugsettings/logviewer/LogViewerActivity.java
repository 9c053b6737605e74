/*
 * Shows the shared log buffer as a filterable list on screen. On each resume, loadLogs copies the
 * buffer into logLines and turns each epoch prefix into a clock time. It also fills the spinner
 * with "All" plus every conversation id line it finds, and binds a list adapter to filteredLines.
 * applyFilters is the only method that fills filteredLines: it narrows logLines to the chosen
 * conversation, then by the active toggle label and the search text, appends a
 * last-conversation-id line and refreshes the adapter. Toggle clicks, spinner selection and search
 * text changes all end in applyFilters.
 */
package com.samsung.android.bixby.agent.debugsettings.logviewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.common.logging.LogBuffer;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.FastDateFormat;

public class LogViewerActivity extends Activity implements SearchView.OnQueryTextListener {

    /**
     * FastDateFormat instances can be shared across threads; this pattern gives clock times such
     * as "14:03:07.125" in the device's default locale.
     */
    private FastDateFormat timeFormat = FastDateFormat.getInstance("HH:mm:ss.SSS", Locale.getDefault());

    private SearchView searchView;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Full formatted snapshot of the buffer; loadLogs replaces it wholesale and the delete button
     * clears it.
     */
    private List<String> logLines;
    /**
     * The list the adapter displays. It is created once in onCreate and only cleared and refilled
     * in place, because ArrayAdapter keeps a reference to this same list object.
     */
    private List<String> filteredLines;
    private Button grpcToggle;
    private Button mainUiToggle;
    private Button coreSvcToggle;
    private Spinner spinner;
    // Flags to track toggle states
    private boolean grpcSelected;
    /**
     * At most one of these three flags is true, because each toggle handler clears the other two
     * before flipping its own.
     */
    private boolean mainUiSelected;
    private boolean coreSvcSelected;

    /**
     * Passes the text to the vendor UI control's showToast, with this activity as context; the
     * copy button and list long-press both use it.
     */
    private void sendToUi(String text) {
        Vendor.getUiControl().showToast(this, text);
    }

    /**
     * The filter string is whatever label the selected button shows, checked in the fixed order
     * grpc, main UI, core service. With no toggle on it returns null, which applyFilters treats as
     * empty through TextUtils.isEmpty.
     */
    private String getActiveFilterText() {
        if (grpcSelected) {
            return grpcToggle.getText().toString();
        } else if (mainUiSelected) {
            return mainUiToggle.getText().toString();
        } else if (coreSvcSelected) {
            return coreSvcToggle.getText().toString();
        }
        return null;
    }

    private String getSearchQuery() {
        return searchView.getQuery().toString();
    }

    /**
     * Selecting a toggle wipes the search text and deselects the other two toggles, so only one
     * text filter is ever active. Pressing an already selected toggle turns it off and leaves only
     * the conversation filter.
     */
    private void onGrpcToggleClick(View view) {
        searchView.setQuery("", false);
        filteredLines.clear();
        coreSvcSelected = false;
        mainUiSelected = false;
        if (!grpcSelected) {
            grpcToggle.setTextColor(Color.RED);
            mainUiToggle.setTextColor(Color.BLACK);
            coreSvcToggle.setTextColor(Color.BLACK);
            grpcSelected = true;
        } else {
            applyFilters();
            grpcToggle.setTextColor(Color.BLACK);
            grpcSelected = false;
        }
        applyFilters();
    }

    /**
     * Same pattern as the grpc toggle, applied to the main UI button.
     */
    private void onMainUiToggleClick(View view) {
        searchView.setQuery("", false);
        filteredLines.clear();
        grpcSelected = false;
        coreSvcSelected = false;
        if (!mainUiSelected) {
            mainUiToggle.setTextColor(Color.RED);
            grpcToggle.setTextColor(Color.BLACK);
            coreSvcToggle.setTextColor(Color.BLACK);
            mainUiSelected = true;
        } else {
            mainUiToggle.setTextColor(Color.BLACK);
            mainUiSelected = false;
        }
        applyFilters();
    }

    /**
     * Same pattern as the grpc toggle, applied to the core service button.
     */
    private void onCoreSvcToggleClick(View view) {
        searchView.setQuery("", false);
        filteredLines.clear();
        grpcSelected = false;
        mainUiSelected = false;
        if (!coreSvcSelected) {
            coreSvcToggle.setTextColor(Color.RED);
            mainUiToggle.setTextColor(Color.BLACK);
            grpcToggle.setTextColor(Color.BLACK);
            coreSvcSelected = true;
        } else {
            coreSvcToggle.setTextColor(Color.BLACK);
            coreSvcSelected = false;
        }
        applyFilters();
    }

    /**
     * Empties the shared LogBuffer as well as both local lists, so the entries are gone for every
     * reader, not just this screen. applyFilters is not run here, so the last-conversation-id line
     * is not shown again until the next filter.
     */
    private void onDeleteClick(View view) {
        LogBuffer.INSTANCE.clear();
        logLines.clear();
        filteredLines.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Toast toast = Toast.makeText(getBaseContext(), "Deleted", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Reloads from the buffer without deleting anything. Returning true consumes the long click,
     * so the normal click, which deletes, does not also fire.
     */
    private boolean onRefreshLongClick(View view) {
        loadLogs();
        Toast toast = Toast.makeText(getBaseContext(), "Refresh", Toast.LENGTH_SHORT);
        toast.show();
        return true;
    }

    /**
     * Sends the whole visible list as one string in Arrays.toString form, for example "[a, b]",
     * including the trailing last-conversation-id line. Any exception from the UI control is shown
     * as a short toast with its message.
     */
    private void onCopyClick(View view) {
        try {
            sendToUi(Arrays.toString(filteredLines.toArray()));
        } catch (Exception e) {
            Toast toast = Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Replaces the text before the first "::" with the formatted time of that many milliseconds
     * since the epoch and keeps the "::" and everything after it. When the prefix is not a number,
     * the line comes back unchanged.
     */
    private String formatTimestamp(String logLine) {
        // Assuming the log line starts with epoch + "::"
        int delimiterIndex = logLine.indexOf("::");
        try {
            long epochMillis = Long.parseLong(logLine.substring(0, delimiterIndex));
            String time = timeFormat.format(epochMillis);
            // Append the human-readable timestamp to the rest of the log line
            return time + logLine.substring(delimiterIndex);
        } catch (NumberFormatException e) {
            // If parsing fails, return the original log line
            return logLine;
        }
    }

    private void loadLogs() {
        // Get log lines from the buffer
        logLines = LogBuffer.INSTANCE.getLogMessages()
                .stream()
                .map(this::formatTimestamp) // Format the timestamp
                .collect(Collectors.toList());

        // Initialize with the default option.
        List<String> conversationIdsList = new ArrayList<>();
        // "All" must stay at position 0, because applyFilters decides "no conversation filter" by
        // position, not by text.
        conversationIdsList.add("All");
        // Collect conversation ids from lines containing "conversationid :"
        for (String logLine : logLines) {
            // The match ignores case. Each matching line adds one entry, so repeated ids appear
            // more than once, in log order.
            if (logLine.toLowerCase().contains("conversationid :")) {
                // The conversation id is taken as the last 49 characters of the line
                String conversationId = logLine.substring(logLine.length() - 49);
                conversationIdsList.add(conversationId);
            }
        }
        // Setup Spinner
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, LayoutIds.spinner_item_1, conversationIdsList);
        spinner.setAdapter(spinnerAdapter);

        // Every spinner selection rebuilds filteredLines for the chosen conversation.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                applyFilters();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Create custom adapter with fixed width
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, filteredLines) {
            @Override
            public android.view.View getView(int position, android.view.View convertView,
                    android.view.ViewGroup parent) {
                android.view.View view = super.getView(position, convertView, parent);

                // Calculate pixel width based on 3000dp
                int widthInDp = 3000;
                // densityDpi / 160 is pixels per dp. At 480 dpi that is 3.0, so 3000 dp becomes
                // 9000 px, wide enough that a long single-line entry is not cut to the screen
                // width.
                float density = getResources().getDisplayMetrics().densityDpi / 160f;
                int widthInPx = (int) (widthInDp * density);

                view.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                        widthInPx,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextSize(12);
                // One row per log entry, at a small fixed text size.
                textView.setSingleLine(true);

                // Tapping the text shows the complete line of that row in a long toast.
                textView.setOnClickListener(v -> showItemToast(position, v));

                // Highlights the first match of the query, ignoring case, in yellow. For the query
                // "err" in "An Error", i = 3 and the span covers 3 to 6, the characters "Err". An
                // empty query gives i = 0 and a zero-length span, so nothing is highlighted.
                if (searchView.getQuery() != null) {
                    int i = textView.getText().toString().toLowerCase()
                            .indexOf(searchView.getQuery().toString().toLowerCase());
                    if (i != -1) {
                        Spannable spannable = new SpannableString(textView.getText());
                        spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), i,
                                i + searchView.getQuery().length(), 0);
                        textView.setText(spannable);
                    }
                }

                // This check is case-sensitive, unlike the spinner scan. The else branch resets
                // the background because rows are reused from convertView and would otherwise keep
                // the red.
                if (filteredLines.get(position).contains("ConversationId")) {
                    view.setBackgroundColor(Color.RED);
                } else {
                    view.setBackgroundColor(textView.getDrawingCacheBackgroundColor());
                }

                return view;
            }

            private void showItemToast(int position, android.view.View view) {
                Toast.makeText(getBaseContext(), filteredLines.get(position), Toast.LENGTH_LONG).show();
            }
        };

        // The adapter is already assigned before this lookup, so applyFilters can still call
        // notifyDataSetChanged when the view is missing; only the click handlers are skipped.
        listView = findViewById(ViewIds.list_view_logs);
        if (listView == null) {
            return; // Exit if view not found
        }

        listView.setAdapter(adapter);

        // A plain tap on a row shows its full line in a long toast.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast toast = Toast.makeText(getBaseContext(), filteredLines.get(position), Toast.LENGTH_LONG);
                toast.show();
            }
        });
        // Long-pressing a row sends that one line to the UI control. Returning true consumes the
        // long click so the item click does not also fire.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    sendToUi(filteredLines.get(position));
                } catch (Exception e) {
                    Toast toast = Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }
                return true;
            }
        });
    }

    /**
     * Filters in two stages: first the conversation window from the spinner, then text filtering
     * on that window. The result is written into filteredLines, which the adapter is bound to.
     */
    private void applyFilters() {
        String filterText = getActiveFilterText();
        String searchQuery = getSearchQuery();
        String convId = "";
        if (null != spinner.getSelectedItem()) {
            convId = spinner.getSelectedItem().toString();
        }

        List<String> filteredByConversationId = new ArrayList<>();
        filteredLines.clear();

        // The position is used instead of convId to detect "All", so an id string that happened to
        // equal "All" would still be filtered by position.
        int selectedConversationIdPosition = spinner.getSelectedItemPosition();

        // If "All" is selected, include all logLines
        if (selectedConversationIdPosition == 0) { // Assuming "All" is always the first item
            filteredByConversationId.addAll(logLines);
        } else {
            // Walks the lines in order with a running flag. A line whose last 49 characters equal
            // the chosen id turns inclusion on, and a "(summary)ConversationId" line ending in any
            // other id turns it off. Example with lines A, B (id X), C, D (summary, id Y), E:
            // choosing X at position 1 keeps A, B and C, while choosing X at a later position
            // keeps only B and C.
            boolean started = false;
            if (selectedConversationIdPosition == 1) {
                started = true;
            }
            for (String logLine : logLines) {
                // Lines of 49 characters or fewer cannot change the flag, but they are still kept
                // while it is on.
                if (logLine.length() > 49) {
                    if (logLine.substring(logLine.length() - 49).equals(convId)) {
                        started = true;
                    }
                    if (logLine.contains("(summary)ConversationId") && !logLine.substring(logLine.length() - 49).equals(convId)) {
                        started = false;
                    }
                }
                if (started) {
                    filteredByConversationId.add(logLine);
                }
            }
        }

        // The four branches together keep the lines that contain every non-empty term, ignoring
        // case. For example, with the filter "gRPC" and the search "fail", a line needs both
        // "grpc" and "fail" in any case.
        if (TextUtils.isEmpty(filterText) && TextUtils.isEmpty(searchQuery)) {
            filteredLines.addAll(filteredByConversationId);
        } else if (!TextUtils.isEmpty(filterText) && TextUtils.isEmpty(searchQuery)) {
            filteredLines.addAll(filteredByConversationId.stream()
                    .filter(line -> line.toLowerCase().contains(filterText.toLowerCase()))
                    .collect(Collectors.toList()));
        } else if (TextUtils.isEmpty(filterText) && !TextUtils.isEmpty(searchQuery)) {
            filteredLines.addAll(filteredByConversationId.stream()
                    .filter(line -> line.toLowerCase().contains(searchQuery.toLowerCase()))
                    .collect(Collectors.toList()));
        } else {
            // Filter by both text and search query
            filteredLines.addAll(filteredByConversationId.stream()
                    .filter(line ->
                    line.toLowerCase().contains(filterText.toLowerCase()) &&
                            line.toLowerCase().contains(searchQuery.toLowerCase()))
                    .collect(Collectors.toList()));
        }

        // Appended after filtering, so it shows even when nothing matches. It is part of
        // filteredLines, so copy and row toasts include it too.
        filteredLines.add("last conversation id :: " + LogBuffer.INSTANCE.getLastConversationId());
        adapter.notifyDataSetChanged();
    }

    /**
     * filteredLines is created here, before any filter can run. The button listeners are attached
     * later in onResume, after loadLogs has built the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_logviewer_layout);
        filteredLines = new ArrayList<>();

        searchView = findViewById(ViewIds.search_view);
        searchView.setOnQueryTextListener(this);

        grpcToggle = findViewById(ViewIds.grpc_toggle);
        mainUiToggle = findViewById(ViewIds.mainui_toggle);
        coreSvcToggle = findViewById(ViewIds.coresvc_toggle);

        spinner = findViewById(ViewIds.spinner);
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering already
     * happens on every change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Every keystroke reruns the full two-stage filter on logLines.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        applyFilters();
        return false;
    }

    /**
     * Each return to the screen clears the toggle flags, reloads the buffer and then reattaches
     * the button listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        grpcSelected = false;
        mainUiSelected = false;
        coreSvcSelected = false;
        loadLogs();
        grpcToggle.setOnClickListener(view -> onGrpcToggleClick(view));
        mainUiToggle.setOnClickListener(view -> onMainUiToggleClick(view));
        coreSvcToggle.setOnClickListener(view -> onCoreSvcToggleClick(view));

        Button buttonDelete = findViewById(ViewIds.button_delete);
        buttonDelete.setOnClickListener(view -> onDeleteClick(view));
        buttonDelete.setOnLongClickListener(view -> onRefreshLongClick(view));
        findViewById(ViewIds.button_copy).setOnClickListener(view -> onCopyClick(view));
    }

}
