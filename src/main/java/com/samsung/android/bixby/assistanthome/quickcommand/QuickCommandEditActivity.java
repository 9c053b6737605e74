/*
 * Lets a user view, edit, run, save, share and delete one quick command: a title keyword plus an
 * ordered list of command lines for a device type. onCreate reads the launch intent, picks a
 * LaunchMode, wires the views and observes the view model's LiveData. Loaded commands reach
 * setAdapterData, which fills the adapter and snapshots the baseline that hasChanges and
 * discardChanges use. Added or picked commands come back through new intents handled in
 * onNewIntent. Saving first runs a keyword duplication check; onDuplicateChecked then saves, and
 * handlePostResult closes the screen when the fetch state reports.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.assistanthome.R;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.coreservice.CoreServiceConnection;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandEditCommandAdapter;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandEditActivityHelper;
import com.samsung.android.bixby.assistanthome.quickcommand.status.LoadStatus;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.QuickCommandEditViewModel;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.AddCommandItemView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandTipCard;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class QuickCommandEditActivity extends BaseActivity implements QuickCommandEditCommandAdapter.AdapterCallback, TextView.OnEditorActionListener, View.OnClickListener {
    private static final String TAG = "QuickCommandEditActivity";
    /**
     * Baseline copy of the commands, taken by updatePrevCommandList when a list loads or edit mode
     * starts; hasChanges compares against it and discardChanges restores it.
     */
    private final List<QuickCommand> previousCommands = new ArrayList<>();
    /**
     * Elapsed-realtime stamp of the last accepted run click; onRunButtonClicked ignores clicks
     * that QuickCommandUtil.isWithinDebounce reports as too soon after it.
     */
    private long lastRunTime = 0L;
    /**
     * When true, setSaveButtonStatus also requires hasChanges() before enabling save; onNewIntent
     * clears it for share and preset launches.
     */
    private boolean launchedFromUserData;
    private boolean runQuickly;
    /**
     * Guards against repeated save taps. onClick clears it; it is set again when a save
     * precondition fails, when the duplication check returns 0, and in every onResume.
     */
    private boolean saveEnabled = true;
    private LaunchMode launchMode;
    /**
     * Mirrors the last setEditMode argument; updateRunQuicklyOption, onItemRemoved and
     * onCountChanged branch on it.
     */
    private boolean editing;
    /**
     * Set by onNewIntent for a simulation return so the next setAdapterData keeps the existing
     * baseline instead of replacing it; cleared when consumed.
     */
    private boolean skipNextUpdate = false;
    /**
     * Set when a run starts and cleared when a simulation intent returns; while true, onResume
     * skips QuickCommandUtil.clearQuickCommands().
     */
    private boolean simulationRunning;
    private QuickCommandEditViewModel viewModel;
    /**
     * Baseline title with quotes stripped, written by updatePrevCommandList.
     */
    private String previousTitle;
    /**
     * Built lazily once and reused, so the same instance can be removed when edit mode starts.
     */
    private RecyclerView.OnItemTouchListener recyclerTouchListener;
    private QuickCommandRecyclerView commandRecyclerView;
    private QuickCommandEditCommandAdapter commandAdapter;
    private EditText titleEditText;
    private TextWatcher titleTextWatcher = null;
    private QuickCommandDeviceTypeData deviceTypeData;
    private SwitchCompat runQuicklySwitch;
    private TextView runQuicklyDescription;
    private QuickCommandTipCard maxErrorTipCard;
    private TextView duplicateTextView;
    private QuickCommandEditActivityHelper editController;
    private CoreServiceConnection coreServiceConnector;
    private AddCommandItemView addCommandButton;

        /**
         * Enables or disables the switch and its container row together, so the row and the switch
         * agree.
         */
        private void setRunQuicklyEnabled(boolean isEnabled, SwitchCompat sc) {
        sc.setEnabled(isEnabled);
        View runQuicklyContainer = findViewById(R.id.quickcommand_run_quickly_option_wrapper);
        runQuicklyContainer.setEnabled(isEnabled);
    }

        /**
         * editingPosition -1 means adding a new command; any other value is the adapter index to
         * update. For an add, Done hands the text to launchWithCapsuleCommand; for an edit it
         * updates the adapter in place. The pick and mic buttons start other activities, pass the
         * position on, and dismiss the dialog.
         */
        private void showAddCommandDialog(int editingPosition, String initialText) {
        Optional.ofNullable(getCurrentFocus()).ifPresent(View::clearFocus);
        View dialog = getLayoutInflater().inflate(R.layout.assistanthome_quickcommand_edit_activity_add_command_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialog);
        EditText inputView = dialog.findViewById(R.id.quickcommand_add_dialog_edit_text);
        // initialText must not be null because isEmpty is called on it; the add path passes an
        // empty string.
        if (!initialText.isEmpty()) {
            inputView.setText(initialText);
        }
        View pickButton = dialog.findViewById(R.id.quickcommand_add_dialog_pick_command_wrapper);
        ImageView micButton = dialog.findViewById(R.id.quickcommand_add_dialog_mic_image_view);
        builder.setPositiveButton(R.string.assi_home_qc_edit_page_add_command_dialog_done, (dialogInterface, which) -> onAddDialogDone(editingPosition, inputView, dialogInterface, which));
        // Cancel does nothing beyond the dialog's default dismissal.
        builder.setNegativeButton(R.string.assi_home_cancel, (dialogInterface, which) -> {
        });
        AlertDialog dialogInstance = builder.create();
        // The dialog window resizes for the keyboard instead of
        // being covered.
        dialogInstance.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pickButton.setOnClickListener(v -> onPickCommandClicked(inputView, editingPosition, dialogInstance, v));
        micButton.setOnClickListener(v -> onVoiceInputClicked(inputView, editingPosition, dialogInstance, v));
        // A touch outside the dialog does not dismiss it, so typed text is not dropped by a stray
        // tap.
        dialogInstance.setCanceledOnTouchOutside(false);
        dialogInstance.show();
        inputView.requestFocus();
        // The keyboard's Done key gets the same handling as the Done button, through
        // onAddDialogEditorAction.
        inputView.setOnEditorActionListener((v, actionId, event) -> onAddDialogEditorAction(editingPosition, inputView, dialogInstance, v, actionId, event));
    }

        /**
         * Runs for every fetch-state emission and finishes the activity whatever the status is,
         * after passing it to the helper.
         */
        private void handlePostResult(LoadStatus status) {
        LogModule.AssiHome.info(TAG, "post and fetch result : " + status);
        editController.onAddToHomeResult(status);
        finish();
    }

        /**
         * Receives edit-status emissions. 0 shows the keyword duplication layout, forces the save
         * button off and re-arms saveEnabled; 1 saves the stripped title, current commands, device
         * type and runQuickly, then shows progress; any other value is ignored. The save outcome
         * returns through getFetchState to handlePostResult.
         */
        private void onDuplicateChecked(int result) {
        LogModule.AssiHome.info(TAG, "onDuplicateChecked() + state = " + result);
        if (result == 0) {
            saveEnabled = true;
            editController.setKeywordDuplicationLayout(true, duplicateTextView);
            // Passing false disables the button without evaluating canSave or hasChanges.
            setSaveButtonStatus(false);
        } else if (result == 1) {
            viewModel.saveQuickCommands(commandAdapter.getCommands(), getTitleText(), deviceTypeData.getDeviceType(), runQuickly);
            editController.showProgress();
            Optional.ofNullable(getCurrentFocus()).ifPresent(View::clearFocus);
        }
    }

        /**
         * Preconditions are checked in order. Each failure restores saveEnabled because onClick
         * cleared it. When both pass, saving continues through the duplication check, whose result
         * arrives in onDuplicateChecked.
         */
        private void saveCommand() {
        if (!QuickCommandUtil.isTormeVanEnabled(this)) {
            QuickCommandUtil.showToast(this, getString(R.string.assi_home_myprofile_quickcommand_error_message_server_error));
            saveEnabled = true;
            return;
        }
        if (!canSave()) {
            saveEnabled = true;
            return;
        }
        viewModel.checkKeywordDuplication(getTitleText(), deviceTypeData.getDeviceType(), true);
    }

        /**
         * Observer for loaded commands. The display title is written before updatePrevCommandList
         * runs, so previousTitle captures the loaded title. An empty list hides the recycler view
         * instead. After a simulation return skipNextUpdate is true, so the baseline from before
         * the run survives and only the flag is cleared.
         */
        private void setAdapterData(List<QuickCommand> commands) {
        LogModule.AssiHome.info(TAG, "setAdapterData(), command size = " + commands.size());
        if (commands.size() > 0) {
            LogModule.AssiHome.info(TAG, "QC title = " + viewModel.getDisplayTitle());
            titleEditText.setText(viewModel.getDisplayTitle());
        } else {
            commandRecyclerView.setVisibility(View.GONE);
        }
        if (skipNextUpdate) {
            skipNextUpdate = false;
        } else {
            // The baseline is cloned from the list passed in, before the adapter receives it.
            updatePrevCommandList(commands);
        }
        editController.showDuplicateMessage(deviceTypeData);
        commandAdapter.setItems(commands);
        updateRunQuicklyOption(viewModel.isRunQuicklySnapshot());
        // Evaluated last so it sees the new title, items and runQuickly value.
        setSaveButtonStatus(true);
    }

        /**
         * Only acts when the current device type data has no display name. It takes the name from
         * the first entry with a matching device type and keeps the existing type and icon. With
         * no match the data stays as it is, and the duplicate message is refreshed in either case.
         */
        private void setAllDeviceTypeList(List<QuickCommandDeviceTypeData> deviceTypes) {
        LogModule.AssiHome.info(TAG, "setAllDeviceTypeList(), listSize : " + deviceTypes.size());
        if (QuickCommandUtil.isNullDisplayName(deviceTypeData)) {
            for (QuickCommandDeviceTypeData item : deviceTypes) {
                if (item.getDeviceType().equals(deviceTypeData.getDeviceType())) {
                    deviceTypeData = new QuickCommandDeviceTypeData(deviceTypeData.getDeviceType(), deviceTypeData.getDeviceIcon(), item.getDeviceTypeName());
                    break;
                }
            }
            editController.showDuplicateMessage(deviceTypeData);
        }
    }

        /**
         * DEFAULT launches close the screen. Other modes restore the baseline and return to view
         * mode; an empty baseline leaves the adapter's items untouched, while the title and
         * runQuickly are still reset.
         */
        private void discardChanges() {
        if (launchMode == LaunchMode.DEFAULT) {
            finish();
            return;
        }
        if (!previousCommands.isEmpty()) {
            commandAdapter.setItems(previousCommands);
        }
        titleEditText.setText(previousTitle);
        // Re-applies the curly quotes around the restored title when it is not empty.
        setTitleTextView(false);
        // Resets runQuickly to the view model's stored value, dropping any unsaved toggle.
        runQuickly = viewModel.isRunQuickly();
        setEditMode(false);
    }

    private void setButtonsStatus() {
        LogModule.AssiHome.error(TAG, "setButtonsStatus()");
        // Refreshes the run button from the device type and current commands, then re-evaluates
        // the save button.
        editController.updateRunButton(deviceTypeData.getDeviceType(), commandAdapter.getCommands());
        setSaveButtonStatus(true);
    }

    /**
     * The field shows curly quotes while unfocused, so every read of the title goes through
     * stripQuotes to get the bare keyword.
     */
    private String getTitleText() {
        return QuickCommandUtil.stripQuotes(titleEditText.getText().toString());
    }

    
    @Override
    public void onCommandChanged(int position, String commandText) {
        // Adapter callback for tapping an existing command; opens the dialog pre-filled for that
        // position.
        showAddCommandDialog(position, commandText);
    }

    @Override
    public void onOrderChanged() {
        // Reordering changes the pairwise comparison in hasChanges, so save is re-evaluated.
        setSaveButtonStatus(true);
    }

    
    /**
     * In edit mode, prompts Save / Discard / Cancel only when the content can be saved, no
     * duplicate message is visible and something changed; otherwise it discards silently. This
     * check uses hasChanges for every launch mode. Outside edit mode the default back behaviour
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (commandAdapter.isEditMode()) {
            if (canSave() && (duplicateTextView.getVisibility() != View.VISIBLE) && hasChanges()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.assi_home_qc_edit_page_dialog_text);
                builder.setPositiveButton(R.string.assi_home_myprofile_quickcommand_custom_actionbar_save, (dialogInterface, which) -> onSaveConfirmed(dialogInterface, which));
                builder.setNegativeButton(R.string.assi_home_myprofile_quickcommand_custom_actionbar_discard, (dialogInterface, which) -> onDiscardConfirmed(dialogInterface, which));
                // Cancel only closes the prompt, leaving the screen in edit mode with its edits.
                builder.setNeutralButton(R.string.assi_home_myprofile_quickcommand_custom_actionbar_cancel, (dialogInterface, which) -> dialogInterface.cancel());
                builder.show();
            } else {
                discardChanges();
            }
        } else {
            super.onBackPressed();
        }
    }

    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quickcommand_custom_save_button || v.getId() == R.id.quickcommand_edit_activity_multi_option_save_button) {
            LogModule.AssiHome.info(TAG, "Save / add Button clicked.");
            // Ignores repeated taps until saveEnabled is set again after a failed precondition, a
            // duplicate result or onResume.
            if (!saveEnabled) {
                return;
            }
            saveEnabled = false;
            saveCommand();
            // Logged right after saveCommand starts, with the title and command count, whatever
            // the outcome of the save.
            QuickCommandUtil.logEventDetailed("553", null, "5508", "- " + getTitleText() + "\n- " + commandAdapter.getCommands().size());
        } else if (v.getId() == R.id.quickcommand_custom_cancel_button) {
            LogModule.AssiHome.info(TAG, "CancelButton clicked.");
            QuickCommandUtil.logEventWithLabel("553", "5532");
            // Non-DEFAULT launches return to view mode with the baseline restored; DEFAULT
            // launches close.
            if (launchMode != LaunchMode.DEFAULT) {
                discardChanges();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.quickcommand_edit_activity_multi_option_edit_button) {
            LogModule.AssiHome.info(TAG, "EditButton clicked.");
            QuickCommandUtil.logEventDetailed("553", null, "5516", "Menu Location: QC Detail");
            setEditMode(true);
        } else if (v.getId() == R.id.quickcommand_edit_activity_multi_option_delete_button) {
            LogModule.AssiHome.info(TAG, "DeleteButton clicked.");
            // Deletes through the view model by a title to device type map, also deletes by the
            // first command's unique id when the list is not empty, then closes without waiting
            // for either.
            viewModel.deleteQuickCommands(QuickCommandUtil.singletonMap(getTitleText(), deviceTypeData.getDeviceType()));
            if (!commandAdapter.getCommands().isEmpty()) {
                QuickCommandUtil.deleteQuickCommand(commandAdapter.getCommands().get(0).getUniqueId());
            }
            QuickCommandUtil.logEventDetailed("553", null, "5514", "Menu Location: QC Detail");
            finish();
        } else if (v.getId() == R.id.quickcommand_edit_activity_multi_option_share_button) {
            LogModule.AssiHome.info(TAG, "ShareButton clicked.");
            // Chooser pop-over options are built from the content container and the tapped button.
            Bundle chooserOptions = QuickCommandViewUtil.makeChooserPopOverOptions(findViewById(R.id.quickcommand_edit_activity_contents_container), v);
            QuickCommandUtil.shareQuickCommands(this, editController.buildDeviceCommandList(getTitleText(), commandAdapter.getCommands(), deviceTypeData), chooserOptions);
            QuickCommandUtil.logEventDetailed("553", null, "5515", "Menu Location: QC Detail");
        } else if (v.getId() == R.id.quickcommand_edit_activity_multi_option_add_to_home) {
            QuickCommandUtil.logEventWithLabel("550", "5509");
            QuickCommandUtil.addShortcutIcon(this, getTitleText());
        }
    }

    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width can change with the configuration, so the tablet side margins are applied again.
        QuickCommandViewUtil.setDefaultListSideMarginForTablet(this, findViewById(R.id.quickcommand_edit_activity_contents_container));
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When DexUtils reports its mode as active, shows its message and closes before any layout
        // is set, so later lifecycle methods must tolerate unset fields.
        if (DexUtils.isDexModeActive(this)) {
            QuickCommandUtil.showToast(this, DexUtils.getQuickCommandUnavailableMessage(this));
            finish();
            return;
        }
        setContentView(R.layout.assistanthome_quickcommand_edit_activity);
        Toolbar toolbar = findViewById(R.id.assi_home_quick_command_edit_activity_action_bar);
        setSupportActionBar(toolbar);
        configureActionBar("");
        editController = new QuickCommandEditActivityHelper(this);
        Intent intent = getIntent();
        launchedFromUserData = intent.getBooleanExtra("extra_launch_from_user_data", false);
        deviceTypeData = QuickCommandUtil.getDeviceTypeData(intent);
        viewModel = editController.getViewModel();
        // LiveData delivers only while the activity is started, so these observers can be
        // registered before the views they touch are looked up below.
        viewModel.getDeviceTypeData().observe(this, so -> setAllDeviceTypeList(so));
        viewModel.getEditStatus().observe(this, so -> onDuplicateChecked((int) so));
        viewModel.getQuickCommands().observe(this, so -> setAdapterData(so));
        viewModel.getCommandCount().observe(this, so -> setMaxCountErrorVisibility((int) so));
        commandRecyclerView = findViewById(R.id.quickcommand_command_container);
        commandAdapter = new QuickCommandEditCommandAdapter();
        commandRecyclerView.setAdapter(commandAdapter);
        commandRecyclerView.addItemDecoration(commandAdapter.createItemDecoration());
        commandRecyclerView.setItemAnimator(editController.createLayoutManager());
        commandAdapter.getItemTouchHelper().attachToRecyclerView(commandRecyclerView);
        commandAdapter.setCallback(this);
        // Reports the new item count to the custom recycler view whenever items are inserted.
        commandAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                commandRecyclerView.updateItemCount(commandAdapter.getItemCount());
            }
        });
        addCommandButton = findViewById(R.id.quickcommand_edit_activity_add_command_button);
        maxErrorTipCard = findViewById(R.id.quickcommand_quickcommand_max_error_guide_text);
        duplicateTextView = findViewById(R.id.quickcommand_quickcommand_duplication_textview);
        titleEditText = findViewById(R.id.quickcommand_quickcommand_edit_text);
        editController.bindClickListeners();
        maxErrorTipCard.setView(1);
        // Raised above its siblings so it draws over the content when shown.
        findViewById(R.id.quickcommand_edit_activity_progress_bar).bringToFront();
        runQuicklySwitch = findViewById(R.id.quickcommand_run_quickly_option_on_off_switch);
        runQuicklyDescription = findViewById(R.id.quickcommand_run_quickly_description);
        // The user-data extra wins over the recipe extra; with neither, the launch is DEFAULT.
        // Only DEFAULT starts in edit mode.
        launchMode = LaunchMode.DEFAULT;
        if (intent.getBooleanExtra("extra_launch_from_user_data", false)) {
            launchMode = LaunchMode.MY_COMMANDS;
        } else if (intent.getBooleanExtra("extra_launch_from_recipe_data", false)) {
            launchMode = LaunchMode.RECOMMENDED;
        }
        editing = launchMode == LaunchMode.DEFAULT;
        // Runs before the title watcher is attached; in edit mode it also snapshots the
        // still-empty adapter as the baseline.
        setEditMode(editing);
        editController.refreshKeywordLayout();
        editController.setBottomLineColor(false);
        titleEditText.addTextChangedListener(getTitleTextWatcher());
        titleEditText.setOnEditorActionListener(this);
        titleEditText.setOnClickListener(v -> QuickCommandUtil.logEventWithLabel("553", "5530"));
        titleEditText.setOnFocusChangeListener((v, hasFocus) -> onTitleFocusChanged(v, hasFocus));
        findViewById(R.id.quickcommand_quickcommand_mic_image_view).setOnClickListener(v -> onMicClicked(v));
        Vendor.getUiControl().register(findViewById(R.id.quickcommand_quickcommand_mic_image_view));
        // Bound once with the application context and unbound with the same context in onDestroy.
        if (coreServiceConnector == null) {
            coreServiceConnector = new CoreServiceConnection();
            coreServiceConnector.setConnectedCallback(service -> LogModule.AssiHome.info(TAG, "CoreService Connected!"));
            coreServiceConnector.bind(QuickCommandUtil.getAppContext());
        }
        findViewById(R.id.quickcommand_edit_activity_run_button).setOnClickListener(v -> onRunButtonClicked(v));
        // Starts loading from the launch intent; results arrive through the observers registered
        // above.
        viewModel.handleLaunchIntent(intent);
        viewModel.loadCommandCount();
        viewModel.getFetchState().observe(this, loadStatus -> handlePostResult(loadStatus));
        setButtonsStatus();
        editController.setTouchAutoScroll(commandRecyclerView);
        QuickCommandUtil.logEventWithDetail("553", "5546", viewModel.isShared() ? "Shared link" : "Normal way");
        ApiCompatUtils.setupInsetsAnimation(this, findViewById(R.id.quickcommand_edit_activity_bottom_container));
            setAddCommandClickListener();
    }

    
    @Override
    protected void onDestroy() {
        // Null when onCreate returned early, in which case nothing was bound.
        if (coreServiceConnector != null) {
            coreServiceConnector.unbind(QuickCommandUtil.getAppContext());
        }
        super.onDestroy();
    }

    
    /**
     * For the title field, the Done key hides the keyboard and clears focus, and the focus
     * listener then re-applies the quotes. Returning true consumes the action; other actions go to
     * the default handling.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        LogModule.AssiHome.info(TAG, "onEditorAction() +" + actionId);
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            QuickCommandViewUtil.hideKeyboard(view.getContext(), titleEditText);
            titleEditText.clearFocus();
            return true;
        }
        return false;
    }

    
    /**
     * Handles four intent kinds in order, each ending the method: a simulation return, a
     * chat-capsule preset or share link, a user-typed title, and a capsule command to add or
     * update.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("from_simulation", false)) {
            simulationRunning = false;
            // Set before reloading so setAdapterData keeps the baseline.
            skipNextUpdate = true;
            // Reloads the commands, but the baseline from before the run is kept.
            viewModel.handleLaunchIntent(intent);
            return;
        }
        if (intent.getBooleanExtra("from_chat_capsule_preset", false) || intent.getBooleanExtra("extra_launch_from_share_via", false)) {
            launchedFromUserData = false;
            // A share launch becomes DEFAULT and a preset becomes RECOMMENDED. Both enter edit
            // mode and drop the user-data rule in setSaveButtonStatus that requires a change.
            launchMode = intent.getBooleanExtra("extra_launch_from_share_via", false) ? LaunchMode.DEFAULT : LaunchMode.RECOMMENDED;
            setEditMode(true);
            viewModel.handleLaunchIntent(intent);
            return;
        }
        // Replaces the title and shows it quoted when it is not empty.
        String userCommand = intent.getStringExtra("extra_user_quick_command");
        if (userCommand != null) {
            LogModule.AssiHome.info(TAG, "onNewIntent(), quickCommand= " + userCommand);
            titleEditText.setText(userCommand);
            setTitleTextView(false);
        } else {
            String command = intent.getStringExtra("extra_capsule_command");
            String capsuleId = intent.getStringExtra("extra_capsule_id");
            // A missing position extra reads as -1, meaning append. Intents from
            // launchWithCapsuleCommand carry none, so that text is appended; if the picker was
            // opened for row 2 and returns position 2, updateCommand(2, text) replaces that row.
            int position = intent.getIntExtra("extra_data_command_position", -1);
            LogModule.AssiHome.info(TAG, "onNewIntent(), capsule Id / command= " + capsuleId + " / " + command);
            // A missing or empty command leaves the list unchanged.
            if (command != null && !command.isEmpty()) {
                if (position == -1) {
                    commandAdapter.addCommand(capsuleId, command);
                } else {
                    commandAdapter.updateCommand(position, command);
                }
                // Made visible again because setAdapterData hides the list after an empty load.
                commandRecyclerView.setVisibility(View.VISIBLE);
                setSaveButtonStatus(true);
            }
        }
    }

    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so the unsaved-change prompt still
        // applies.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    
    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms save on every resume, including the return from picker, voice input or share
        // screens.
        saveEnabled = true;
        titleEditText.clearFocus();
        if (!simulationRunning) {
            // Stored quick commands are left in place while a simulation is running, and cleared
            // on other resumes.
            QuickCommandUtil.clearQuickCommands();
        }
        QuickCommandViewUtil.setDefaultListSideMarginForTablet(this, findViewById(R.id.quickcommand_edit_activity_contents_container));
    }

    
    @Override
    public void onItemRemoved(int position) {
        // Removing an item can change canSave and hasChanges, and the run-quickly switch depends
        // on there being items.
        LogModule.AssiHome.info(TAG, "onCommandDeleted() + position = " + position);
        setSaveButtonStatus(true);
        if (editing) {
            updateRunQuicklySwitch();
        }
    }

    /**
     * The add button and run-quickly switch are refreshed only in edit mode; the run button is
     * refreshed on every count change.
     */
    @Override
    public void onCountChanged(int count) {
        LogModule.AssiHome.info(TAG, "onCommandRangeChanged() + size = " + count);
        if (editing) {
            editController.updateAddButton(count);
            updateRunQuicklySwitch();
        }
        editController.updateRunButton(deviceTypeData.getDeviceType(), commandAdapter.getCommands());
    }

    /**
     * Stores isRunQuickly into runQuickly and redraws the option. In edit mode the row toggles a
     * visible switch; in view mode the switch is hidden, the description shows On or Off
     * (highlighted when on), and tapping the row enters edit mode.
     */
    private void updateRunQuicklyOption(boolean isRunQuickly) {
        LinearLayout wrapper = findViewById(R.id.quickcommand_run_quickly_option_wrapper);
        runQuickly = isRunQuickly;
        // In edit mode the option is a switch; otherwise only its on/off state is shown
        if (editing) {
            wrapper.setOnClickListener(this::onRunQuicklyOptionClicked);
            runQuicklyDescription.setTextColor(getColor(R.color.assi_home_list_description_text_color));
            runQuicklyDescription.setText(getString(R.string.assi_home_qc_edit_page_run_quickly_description));
            runQuicklySwitch.setVisibility(View.VISIBLE);
            runQuicklySwitch.setChecked(runQuickly);
            // On the first call setChecked runs before any listener exists; on later calls the
            // earlier listener only sees the value runQuickly already holds.
            runQuicklySwitch.setOnCheckedChangeListener((button, checked) -> onRunQuicklyChanged(button, checked));
            updateRunQuicklySwitch();
        } else {
            wrapper.setOnClickListener(this::onRunQuicklyOptionOff);
            runQuicklySwitch.setVisibility(View.GONE);
            runQuicklyDescription.setTextColor(getColor(runQuickly ? R.color.marketplace_search_text_highlight_color : R.color.assi_home_list_description_text_color));
            runQuicklyDescription.setText(getString(runQuickly ? R.string.assi_home_switch_on : R.string.assi_home_switch_off));
        }
    }

    private void setAddCommandClickListener() {
        addCommandButton.setOnClickListener(v -> onAddCommandClicked(v));
    }

    /**
     * Empty text is ignored. Otherwise the text is sent in a new intent for this activity, which
     * onNewIntent treats as an add because the intent has no position extra.
     */
    private void launchWithCapsuleCommand(String command) {
        if (command.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, QuickCommandEditActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: deliver to this activity through onNewIntent
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_capsule_command", command);
        QuickCommandUtil.startActivity(this, intent);
    }

    private void updateRunQuicklySwitch() {
        // The switch is enabled only when the adapter holds at least one item; a null switch is
        // skipped.
        boolean hasCommands = commandAdapter.getItemCount() > 0;
        Optional.ofNullable(runQuicklySwitch).ifPresent(sc -> setRunQuicklyEnabled(hasCommands, sc));
    }

    /**
     * True when the stripped title is not blank and the helper finds at least one non-blank
     * command. A title of only spaces fails even with valid commands.
     */
    private boolean canSave() {
        return (!getTitleText().trim().isEmpty()) && editController.hasNonBlankCommand(commandAdapter.getCommands());
    }

    /**
     * false forces the button off. true enables it when canSave passes and the duplicate message
     * is GONE, so INVISIBLE also blocks saving; user-data launches also need hasChanges. Without
     * the bottom container the call does nothing.
     */
    private void setSaveButtonStatus(boolean hasItem) {
        LogModule.AssiHome.info(TAG, "setSaveButtonStatus()");
        if (findViewById(R.id.quickcommand_edit_activity_bottom_container) == null) {
            LogModule.AssiHome.error(TAG, "setSaveButtonStatus(), saveCancelLayout is null. Abort");
            return;
        }
        if (hasItem) {
            boolean enabled = launchedFromUserData
                ? canSave() && duplicateTextView.getVisibility() == View.GONE && hasChanges()
                : canSave() && duplicateTextView.getVisibility() == View.GONE;
            editController.setSaveButtonEnabled(enabled);
            return;
        }
        editController.setSaveButtonEnabled(false);
    }

    /**
     * Compares trimmed text: the title first, then each command by position, so reordering counts
     * as a change. A different count is a change. Only when every line matches does runQuickly
     * decide. Example: baseline ["lights on"] and current ["lights on "] match, so the result is
     * runQuickly != viewModel.isRunQuickly().
     */
    private boolean hasChanges() {
        if (!getTitleText().trim().equals(previousTitle.trim())) {
            return true;
        }
        List<QuickCommand> commands = commandAdapter.getCommands();
        if (commands.size() == previousCommands.size()) {
            for (int i = 0; i < commands.size(); i++) {
                if (!commands.get(i).getCommand().trim().equals(previousCommands.get(i).getCommand().trim())) {
                    return true;
                }
            }
            return runQuickly != viewModel.isRunQuickly();
        }
        return true;
    }

    /**
     * When unfocused with a non-empty title, wraps it in curly quotes with the watcher detached,
     * so that write does not re-run the limit and save-button logic. Otherwise it writes the bare
     * title back with the watcher active. Example: Good night is shown as “Good night” until the
     * field gains focus.
     */
    private void setTitleTextView(boolean hasFocus) {
        LogModule.AssiHome.info(TAG, "setTitleTextView() + " + hasFocus);
        editController.setBottomLineColor(hasFocus);
        if (!hasFocus && !getTitleText().isEmpty()) {
            QuickCommandUtil.logEventWithLabel("553", "5534");
            titleEditText.removeTextChangedListener(getTitleTextWatcher());
            titleEditText.setText("“" + getTitleText() + "”");
            titleEditText.addTextChangedListener(getTitleTextWatcher());
        } else {
            titleEditText.setText(getTitleText());
        }
    }

        /**
         * Snapshots the current stripped title and clones each command, so later adapter edits do
         * not reach the baseline. An item that cannot be cloned is logged and skipped; the shorter
         * baseline then makes hasChanges report a change by size.
         */
        private void updatePrevCommandList(List<QuickCommand> latestCommands) {
        LogModule.AssiHome.info(TAG, "updatePrevQuickCommandList()");
        previousTitle = getTitleText();
        previousCommands.clear();
        for (QuickCommand item : latestCommands) {
            try {
                previousCommands.add((QuickCommand) item.clone());
            } catch (CloneNotSupportedException exception) {
                LogModule.AssiHome.error(TAG, exception.toString());
            }
        }
    }

        private void onAddCommandClicked(View anchorView) {
        // Opens the dialog in add mode with empty text.
        showAddCommandDialog(-1, "");
    }

    /**
     * Mirrors onAddDialogDone for the keyboard's Done key but must dismiss the dialog itself; the
     * button path is dismissed by the AlertDialog. Other actions return false and are not
     * consumed.
     */
    private boolean onAddDialogEditorAction(int position, EditText inputView, AlertDialog dialogInstance, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (position == -1) {
                launchWithCapsuleCommand(inputView.getText().toString());
            } else {
                commandAdapter.updateCommand(position, inputView.getText().toString());
                setSaveButtonStatus(true);
            }
            dialogInstance.dismiss();
            return true;
        }
        return false;
    }

    private void onAddDialogDone(int position, EditText inputView, DialogInterface dialogInterface, int which) {
        if (position == -1) {
            launchWithCapsuleCommand(inputView.getText().toString());
        } else {
            commandAdapter.updateCommand(position, inputView.getText().toString());
            setSaveButtonStatus(true);
        }
    }

    /**
     * Passes the device type, icon, name and dialog position to the picker, whose result returns
     * through onNewIntent with that position.
     */
    private void onPickCommandClicked(EditText inputView, int position, AlertDialog dialogInstance, View view) {
        hideKeyboardFor(inputView);
        Optional.ofNullable(getCurrentFocus()).ifPresent(View::clearFocus);
        Intent pickIntent = new Intent(this, QuickCommandSelectCapsuleCommandActivity.class);
        pickIntent.putExtra("extra_data_device_type", deviceTypeData.getDeviceType());
        pickIntent.putExtra("extra_data_device_icon", deviceTypeData.getDeviceIcon());
        pickIntent.putExtra("extra_data_device_type_name", deviceTypeData.getDeviceTypeName());
        pickIntent.putExtra("extra_data_command_position", position);
        QuickCommandUtil.startActivity(this, pickIntent);
        dialogInstance.dismiss();
    }

    private void onVoiceInputClicked(EditText inputView, int position, AlertDialog dialogInstance, View view) {
        hideKeyboardFor(inputView);
        Intent voiceIntent = new Intent(this, QuickCommandVoiceInputActivity.class);
        // Hands the device type name and dialog position to the voice input screen.
        voiceIntent.putExtra("extra_launch_from_edit_quick_command", 0);
        voiceIntent.putExtra("extra_data_device_type_name", deviceTypeData.getDeviceTypeName());
        voiceIntent.putExtra("extra_data_command_position", position);
        QuickCommandUtil.startActivity(this, voiceIntent);
        dialogInstance.dismiss();
    }

    private void onSaveConfirmed(DialogInterface dialogInterface, int which) {
        // Calls saveCommand directly, without the saveEnabled check that onClick applies.
        saveCommand();
    }

    private void onDiscardConfirmed(DialogInterface dialogInterface, int which) {
        discardChanges();
    }

    /**
     * Gaining focus shows the bare title, enters edit mode if needed and opens the keyboard;
     * losing focus quotes the title and hides the keyboard.
     */
    private void onTitleFocusChanged(View v, boolean hasFocus) {
        LogModule.AssiHome.debug(TAG, "onFocusChange() + " + v.hasFocus());
        setTitleTextView(hasFocus);
        if (hasFocus) {
            if (!editing) {
                setEditMode(true);
            }
            QuickCommandUtil.logEventWithLabel("553", "5530");
            QuickCommandViewUtil.showKeyboard(v.getContext(), titleEditText);
        } else {
            QuickCommandViewUtil.hideKeyboard(v.getContext(), titleEditText);
        }
    }

    private void onMicClicked(View view) {
        editController.launchVoiceInput(deviceTypeData);
    }

    /**
     * Debounced against lastRunTime. simulationRunning is set before the item check. With at least
     * one command it sets the locale from the title, updates shared quick command state, then
     * sends the title, command data and runQuickly through the core service connection.
     */
    private void onRunButtonClicked(View view) {
        if (QuickCommandUtil.isWithinDebounce(lastRunTime)) {
            return;
        }
        lastRunTime = QuickCommandUtil.elapsedRealtime();
        QuickCommandUtil.logEventWithDetail("553", "5536", viewModel.isShared() ? "Shared link" : "Normal way");
        simulationRunning = true;
        List<QuickCommandData> commandData = commandAdapter.getCommandData();
        if (commandData.size() > 0) {
            LogModule.AssiHome.info(TAG, "command count is more than 0. start simulation");
            QuickCommandUtil.setLocale(getTitleText());
            QuickCommandUtil.removeQuickCommandKey(QuickCommandUtil.toJson(commandAdapter.getCommands()));
            QuickCommandUtil.setQuickCommandEnabled(viewModel.isRestored());
            QuickCommandUtil.setFeatureFlag(runQuickly);
            coreServiceConnector.sendQuickCommands(getTitleText(), commandData, runQuickly);
        }
    }

    private void onRunQuicklyOptionClicked(View view) {
        // Toggling the switch fires onRunQuicklyChanged, which stores the value and re-evaluates
        // save.
        runQuicklySwitch.setChecked(!runQuicklySwitch.isChecked());
    }

    private void onRunQuicklyChanged(CompoundButton button, boolean checked) {
        runQuickly = checked;
        setSaveButtonStatus(true);
    }

    private void onRunQuicklyOptionOff(View view) {
        // In view mode, tapping the run-quickly row only enters edit mode.
        setEditMode(true);
    }

    /**
     * Created once and cached; setTitleTextView needs the same instance to detach it. It limits
     * the title to 1000 characters. beforeTextChanged and onTextChanged record the text and edit
     * range only for edits that would exceed the limit, and afterTextChanged rebuilds the text.
     */
    private TextWatcher getTitleTextWatcher() {
        if (titleTextWatcher == null) {

            titleTextWatcher = new TextWatcher() {
                // Snapshot of the text before an over-limit edit, used for the kept head.
                private String beforeText;
                // Snapshot of the text after an over-limit edit, used for the inserted part and
                // the kept tail.
                private String afterText;
                private int changeEnd;
                private int beforeStart;
                private int changeStart;

                @Override
                public void afterTextChanged(Editable s) {
                    LogModule.AssiHome.info(TAG, "afterTextChanged() : " + s);
                    // Over the limit: keep the text around the edit and cut the inserted part to fit 1000 characters
                    if (s.length() > 1000) {
                        String head = beforeText.subSequence(0, beforeStart).toString();
                        String tail = afterText.subSequence(changeEnd, afterText.length()).toString();
                        int part = 1000 - head.length() - tail.length();
                        String newText = head + afterText.subSequence(changeStart, changeStart + part).toString() + tail;
                        titleEditText.setText(newText);
                        titleEditText.setSelection(newText.length() - tail.length());
                        QuickCommandUtil.showToast(QuickCommandEditActivity.this, getString(R.string.assi_home_qc_typing_quick_command_char_max, 1000));
                    }
                    editController.setBottomLineColor(titleEditText.hasFocus());
                    setSaveButtonStatus(true);
                    // Uses 16 for empty text and 22 otherwise.
                    titleEditText.setTextSize(s.toString().isEmpty() ? 16F : 22F);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Records only when the resulting length would pass 1000, so normal typing
                    // leaves these fields untouched.
                    if (s.length() - count + after > 1000) {
                        beforeText = s.toString();
                        beforeStart = start;
                    }
                    // s is the text before the edit: editing non-empty text hides a visible
                    // duplicate message, while typing into an empty field shows it again when the
                    // launch intent carries extra_boolean_recipe_duplicated.
                    if (!s.toString().isEmpty() && duplicateTextView.getVisibility() == View.VISIBLE) {
                        editController.setKeywordDuplicationLayout(false, duplicateTextView);
                    }
                    if (s.toString().isEmpty() && getIntent().getBooleanExtra("extra_boolean_recipe_duplicated", false)) {
                        editController.setKeywordDuplicationLayout(true, duplicateTextView);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 1000) {
                        afterText = s.toString();
                        changeStart = start;
                        changeEnd = start + count;
                    }
                }

            };
        }
        return titleTextWatcher;
    }

    private void setMaxCountErrorVisibility(int commandCount) {
        LogModule.AssiHome.info(TAG, "setMaxCountErrorTextVisibility() + count = " + commandCount);
        // At 100 or more commands, shows the tip card and forces save off; lower counts leave the
        // card's visibility unchanged.
        if (commandCount >= 100) {
            maxErrorTipCard.setVisibility(View.VISIBLE);
            setSaveButtonStatus(false);
        }
    }

    /**
     * Clears focus before hiding the keyboard for the given field.
     */
    private void hideKeyboardFor(View commandField) {
        Optional.ofNullable(getCurrentFocus()).ifPresent(View::clearFocus);
        QuickCommandViewUtil.hideKeyboard(this, commandField);
    }

    /**
     * Entering edit mode takes a fresh baseline from the adapter, so hasChanges measures only this
     * editing session; leaving hides the keyboard. The up arrow shows only outside edit mode.
     */
    private void applyEditState(boolean isEditMode) {
        if (isEditMode) {
            updatePrevCommandList(commandAdapter.getCommands());
        } else {
            QuickCommandViewUtil.hideKeyboard(this, titleEditText);
        }
        Optional.ofNullable(getSupportActionBar()).ifPresent(ab -> ab.setDisplayHomeAsUpEnabled(!isEditMode));
        editController.setEditBarVisible(isEditMode);
    }

    /**
     * Leaving edit mode attaches a touch listener that enters edit mode on ACTION_UP anywhere in
     * the list; it returns false so items still get the touch. Entering edit mode removes it.
     * editing is assigned before updateRunQuicklyOption, which branches on it.
     */
    private void setEditMode(boolean isEditMode) {
        if (!isEditMode) {
            Optional.ofNullable(getCurrentFocus()).ifPresent(View::clearFocus);
            if (recyclerTouchListener == null) {
                // Touching the list outside edit mode switches to edit mode
                recyclerTouchListener = new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        if (e.getAction() == MotionEvent.ACTION_UP) {
                            setEditMode(true);
                        }
                        return false;
                    }

                    @Override
                    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
                    }
                };
            }
            commandRecyclerView.addOnItemTouchListener(recyclerTouchListener);
        } else if (recyclerTouchListener != null) {
            commandRecyclerView.removeOnItemTouchListener(recyclerTouchListener);
        }
        editing = isEditMode;
        editController.updateMultiOptionBar(isEditMode, launchMode == LaunchMode.RECOMMENDED, deviceTypeData.getDeviceType());
        applyEditState(isEditMode);
        // Switching modes in either direction resets runQuickly to the view model's stored value.
        updateRunQuicklyOption(viewModel.isRunQuickly());
        commandAdapter.setEditMode(isEditMode);
    }

    /**
     * DEFAULT starts in edit mode and its cancel closes the screen. RECOMMENDED and MY_COMMANDS
     * start in view mode and cancel restores the baseline; only RECOMMENDED changes the
     * multi-option bar.
     */
    public enum LaunchMode {
        DEFAULT,
        RECOMMENDED,
        MY_COMMANDS
    }
}
