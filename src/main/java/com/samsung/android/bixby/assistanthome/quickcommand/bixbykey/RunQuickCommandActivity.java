/*
 * Lists the user's mobile quick commands so one can be assigned to the Bixby key. onCreate sets up
 * the app bar, a BixbyKeyQuickCommandController as data source and a recycler view with its
 * adapter. The data source then pushes lists into onQuickCommandsChanged, which switches between
 * the empty guide and the list. buildEntries groups the rows by quick-command name. onResume
 * refreshes the texts that depend on the locale and the description that depends on the
 * double-press setting. onDestroy releases the data source.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.bixbykey;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SeslRecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RunQuickCommandActivity extends BaseActivity {
    private CommonExtendedAppBar appBar;
    /**
     * Created in onCreate; later used for the selection, the double-press setting and cleanup in
     * onDestroy.
     */
    private BixbyKeyDataSource dataSource;

    private RecyclerView recyclerView;
    private RunQuickCommandAdapter adapter;

    /**
     * Cleared and refilled by each buildEntries call and then handed to the adapter, which sorts
     * it in place and copies the references into its own list.
     */
    private final List<QuickCommandEntry> entries = new ArrayList<>();

    /**
     * False when the extra is absent.
     */
    private Boolean isFromBixbySettings() {
        return getIntent().getBooleanExtra("setting_from_bixby_settings", false);
    }

    @Override
    protected int[] getMarginViewIds() {
        return new int[]{AssistantHomeResources.run_quickcommand_content};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.assistanthome_quickcommand_run_quickcommand_activity);

        appBar = findViewById(AssistantHomeResources.run_quickcommand_extended_appbar);
        setupExtendedAppBar(appBar, StringResources.bixby_key_run_quickcommand_title, false, true);
        appBar.setNavigationOnClickListener((v) -> onNavigationClick(v));

        dataSource = new BixbyKeyQuickCommandController();
        adapter = new RunQuickCommandAdapter();

        recyclerView = findViewById(AssistantHomeResources.run_quickcommand_item_container);
        SeslRecyclerView.seslSetFillBottomEnabled(recyclerView, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, the full rebind after a selection does not cross-fade every
        // row.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        View noQuickCommandItemView = findViewById(AssistantHomeResources.run_quickcommand_no_item_container);

        // The lambda captures the empty-state view, so onQuickCommandsChanged can toggle it
        // without looking it up again.
        dataSource.observeQuickCommands((quickCommands) -> onQuickCommandsChanged(noQuickCommandItemView, quickCommands));
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataSource.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUi();
    }

    private void onQuickCommandsChanged(View noItemView, List<QuickCommand> quickCommands) {
        LogModule.AssiHome.info("RunQuickCommandActivity", "onChanged()");

        // A null list is ignored, and the screen keeps whatever it showed before.
        if(null == quickCommands)
            return;

        // An empty list shows the guide with its underlined link and hides the list wrapper.
        // entries and the adapter are not touched on this path.
        if(quickCommands.isEmpty()) {
            noItemView.setVisibility(View.VISIBLE);
            TextView goToQuickCommandTextView = findViewById(AssistantHomeResources.settings_run_quickcommand_guide_go_to_quickcommand);
            underlineGoToLink(goToQuickCommandTextView);
            findViewById(AssistantHomeResources.run_quickcommand_content_wrapper).setVisibility(View.GONE);
        } else {
            buildEntries(quickCommands);
            findViewById(AssistantHomeResources.run_quickcommand_content_wrapper).setVisibility(View.VISIBLE);
            noItemView.setVisibility(View.GONE);
        }
    }

    // Groups mobile quick commands by name, collecting their commands
    private void buildEntries(List<QuickCommand> quickCommands) {
        LogModule.AssiHome.info("RunQuickCommandActivity", "loadData()+");

        Map<String, QuickCommandEntry> quickCommandsMap = new HashMap<>();

        entries.clear();

        if(quickCommands.isEmpty()) {
            adapter.setItems(new ArrayList<>());
            return;
        }

        for (QuickCommand quickCommand : quickCommands) {
            // A substring check: a device type such as "mobile" passes, while "watch" is skipped.
            if (!quickCommand.getDeviceType().contains("mobile")) {
                continue;
            }

            // Example: rows (A, "open camera"), (B, "call"), (A, "take photo") give two entries, A
            // with "open camera" and "take photo" and B with "call". Name, timestamp and selected
            // state come from the first row seen for each name.
            if (quickCommandsMap.containsKey(quickCommand.getQuickCommand())) {
                QuickCommandEntry entry = quickCommandsMap.get(quickCommand.getQuickCommand());
                if (entry != null) {
                    entry.commands.add(quickCommand.getCommand());
                    quickCommandsMap.put(quickCommand.getQuickCommand(), entry);
                }
            } else {
                QuickCommandEntry entry = new QuickCommandEntry();
                entry.name = quickCommand.getQuickCommand();
                entry.timestamp = quickCommand.getTimestamp();
                // An entry whose name equals the data source's stored selection starts with its
                // radio button checked.
                if(dataSource.getSelectedQuickCommand().equals(entry.name)){
                    entry.selected = true;
                }

                // Commands keep the order in which rows for that name arrive.
                List<String> commandList = new ArrayList<>();
                commandList.add(quickCommand.getCommand());
                entry.commands = commandList;

                quickCommandsMap.put(quickCommand.getQuickCommand(), entry);
            }
        }

        // HashMap iteration order is unspecified. The adapter's setItems re-sorts the entries by
        // timestamp, newest first.
        quickCommandsMap.forEach((k,v) -> addEntry(k, v));

        adapter.setItems(entries);
    }

    private void addEntry(final String quickCommandName, final QuickCommandEntry entry) {
        entries.add(entry);
    }

    private void underlineGoToLink(TextView goToQuickCommandTextView) {
        SpannableString goToLink = new SpannableString(getString(StringResources.bixby_key_run_quickcommand_go_to_quick_commands));
        // The span covers the whole string, so the entire link text is underlined.
        goToLink.setSpan(new UnderlineSpan(), 0, goToLink.length(), 0);
        goToQuickCommandTextView.setText(goToLink);
    }
    
    /**
     * Both the activity and the application resources are updated, so strings loaded through
     * either context use the locale.
     */
    private void applyLocale(Locale locale) {
        CommonUtils.setResourcesLocale(this.getResources(), locale);
        CommonUtils.setResourcesLocale(this.getApplicationContext().getResources(), locale);
    }

    private void refreshUi() {
        // When opened from Bixby settings, the title and guide texts keep the values set by the
        // layout and by onCreate.
        if(!isFromBixbySettings()) {
            applyLocale(DeviceInfoUtils.getLocale());
            appBar.setTitle(StringResources.bixby_key_run_quickcommand_title);
            appBar.setContent(this.getString(StringResources.bixby_key_run_quickcommand_title));
            ((TextView)findViewById(AssistantHomeResources.run_quickcommand_guide_1)).setText(StringResources.bixby_key_run_quickcommand_no_item_guide_1);
            ((TextView)findViewById(AssistantHomeResources.run_quickcommand_guide_2)).setText(StringResources.bixby_key_run_quickcommand_no_item_guide_2);
        }

        recyclerView.addItemDecoration(adapter.createItemDecoration());

        TextView descriptionTextView = findViewById(AssistantHomeResources.run_quickcommand_description_text);

        // The single-press description is the default; the double-press text replaces it only when
        // the data source reports double press as enabled.
        int description = StringResources.bixby_key_run_quickcommand_press_key_once_description;
        if(dataSource.isDoublePressEnabled()){
            description = StringResources.bixby_key_run_quickcommand_press_key_twice_description;
        }

        descriptionTextView.setText(description);

        TextView goToQuickCommandTextView = findViewById(AssistantHomeResources.run_quickcommand_go_to_quickcommand_view);
        underlineGoToLink(goToQuickCommandTextView);
    }

    /**
     * Clears the data source's pending selection first, then opens the quick-command list through
     * an intent action.
     */
    public void goToQuickCommand(View view) {
        dataSource.clearPendingSelection();
        LaunchUtils.startActivity(this, new Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_LIST"));
    }

    @Override
    protected String getDeepLink() {
        // The same value is used as the screen id in the adapter's analytics event.
        return "676";
    }

    /**
     * Data class for quick command
     */
    static class QuickCommandEntry {
        /**
         * Grouping key in buildEntries and the value written to settings when the row is tapped.
         */
        String name = "";
        /**
         * Taken from the first row seen for this name; the adapter sorts on it.
         */
        long timestamp = 0;
        /**
         * Set by buildEntries from the stored selection and rewritten by the adapter on each tap.
         */
        boolean selected = false;
        /**
         * Command texts of every row sharing this name, shown one per line in the row view.
         */
        List<String> commands = new ArrayList<>();
    }
}
