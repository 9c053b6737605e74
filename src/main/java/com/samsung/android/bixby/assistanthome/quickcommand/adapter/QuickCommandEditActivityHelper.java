/*
 * Drives the edit screen's views for one QuickCommandEditActivity. It toggles visibility and
 * enabled state, launches follow-up screens through intents, shows result toasts, builds share
 * data from the command list and installs an auto-scroll touch listener. The only state is the
 * activity reference, and each view method looks its views up on every call, so these methods need
 * the activity's layout to be inflated first. The save and run buttons and the button group in
 * setButtonsEnabled are null-checked; the other lookups assume their views exist.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandEditActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandVoiceInputActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.status.LoadStatus;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandShareData;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.QuickCommandEditViewModel;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.AddCommandItemView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecyclerView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.RunCommandView;
import com.samsung.android.bixby.assistanthome.util.ApiCompatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class QuickCommandEditActivityHelper {
    /**
     * Serves as the source of views, the Context for intents, strings and toasts, and the
     * OnClickListener that bindClickListeners attaches.
     */
    private final QuickCommandEditActivity activity;

    public QuickCommandEditActivityHelper(QuickCommandEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The mic's enabled state follows its visibility, so a hidden mic is also disabled.
     */
    public void setEditBarVisible(boolean visible) {
        activity.findViewById(AssistantHomeResources.quickcommand_edit_text_bottom_line).setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_add_command_button).setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.findViewById(AssistantHomeResources.quickcommand_quickcommand_mic_image_view).setVisibility(visible ? View.VISIBLE : View.GONE);
        activity.findViewById(AssistantHomeResources.quickcommand_quickcommand_mic_image_view).setEnabled(visible);
    }

    public void setSaveButtonEnabled(boolean enabled) {
        TextView saveButton = activity.findViewById(AssistantHomeResources.quickcommand_custom_save_button);
        if (saveButton == null) {
            return;
        }
        saveButton.setEnabled(enabled);
    }

    /**
     * The run button is shown only when the owner is "mobile", compared case-insensitively, so
     * "Mobile" passes and "tv" hides it. When shown, it is enabled only if some command has
     * visible text; otherwise it is disabled and dimmed to 40% opacity.
     */
    public void updateRunButton(String ownerId, List<QuickCommand> commands) {
        RunCommandView run = activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_run_button);
        if (run == null) {
            return;
        }

        if (!"mobile".equalsIgnoreCase(ownerId)) {
            // Hide run button for non-mobile devices
            run.setVisibility(View.GONE);
            return;
        }

        // For example, commands "  " and "open camera" enable the button; a list holding only "  "
        // does not.
        if (hasNonBlankCommand(commands)) {
            run.setEnabled(true);
            run.setAlpha(1.0f);
        } else {
            run.setEnabled(false);
            run.setAlpha(0.4f);
        }
    }

    public void refreshKeywordLayout() {
        LinearLayout keywordWrapper = activity.findViewById(AssistantHomeResources.quickcommand_keyword_edit_textview_top_wrapper);
        QuickCommandViewUtil.setAllRoundedCorners(keywordWrapper);
    }

    /**
     * Uses an implicit action intent. FLAG_ACTIVITY_CLEAR_TOP reuses an existing list activity in
     * the task and finishes the screens stacked above it.
     */
    public void openMyCommandList() {
        Intent intent = new Intent("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_MY_COMMAND_LIST");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        QuickCommandUtil.startActivity(activity, intent);
    }

    /**
     * The extras tell the voice input screen that it was opened from the edit screen and which
     * device type applies. target must be non-null.
     */
    public void launchVoiceInput(QuickCommandDeviceTypeData target) {
        Intent activityIntent = new Intent(activity, QuickCommandVoiceInputActivity.class);
        activityIntent.putExtra("extra_launch_from_edit_quick_command", 1);
        activityIntent.putExtra("extra_data_device_type_name", target.getDeviceTypeName());
        QuickCommandUtil.startActivity(activity, activityIntent);
    }

    /**
     * Each lookup is wrapped in Optional, so a button missing from the current layout is skipped
     * instead of throwing.
     */
    public void setButtonsEnabled(boolean enabled) {
        Optional.<View>ofNullable(activity.findViewById(AssistantHomeResources.quickcommand_custom_cancel_button))
                .ifPresent(v -> v.setEnabled(enabled));
        Optional.<View>ofNullable(activity.findViewById(AssistantHomeResources.quickcommand_custom_save_button))
                .ifPresent(v -> v.setEnabled(enabled));
        Optional.<View>ofNullable(activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_save_button))
                .ifPresent(v -> v.setEnabled(enabled));
        Optional.<View>ofNullable(activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_edit_button))
                .ifPresent(v -> v.setEnabled(enabled));
        Optional.<View>ofNullable(activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_delete_button))
                .ifPresent(v -> v.setEnabled(enabled));
        Optional.<View>ofNullable(activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_share_button))
                .ifPresent(v -> v.setEnabled(enabled));
        Optional.<View>ofNullable(activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_add_to_home))
                .ifPresent(v -> v.setEnabled(enabled));
    }

    /**
     * Keeps list order and blank entries, one string per command; an empty list gives an empty
     * list.
     */
    public List<String> extractCommandTexts(List<QuickCommand> quickCommandList){
        List<String> commandList = new ArrayList<>();
        quickCommandList.forEach(command -> commandList.add(command.getCommand()));
        return commandList;
    }

    /**
     * Returns the DefaultItemAnimator produced by QuickCommandViewUtil.createLayoutManager.
     */
    public DefaultItemAnimator createLayoutManager() {
        return QuickCommandViewUtil.createLayoutManager();
    }

    /**
     * ViewModelProvider is scoped to the activity, so repeated calls return the same view model
     * while the activity lives.
     */
    public QuickCommandEditViewModel getViewModel() {
        return new ViewModelProvider(activity).get(QuickCommandEditViewModel.class);
    }

    /**
     * Wraps the device type, the command texts and the target in one QuickCommandShareData,
     * returned as an immutable one-element list.
     */
    public List<QuickCommandShareData> buildDeviceCommandList(String currentDeviceType, List<QuickCommand> commands, QuickCommandDeviceTypeData target) {
        String deviceType = currentDeviceType;
        List<String> commandList = extractCommandTexts(commands);

        return Collections.singletonList(new QuickCommandShareData(deviceType, commandList, target));
    }

    public boolean hasNonBlankCommand(List<QuickCommand> commands) {
        for (QuickCommand command : commands) {
            if (!command.getCommand().trim().isEmpty()) return true;
        }
        return false;
    }

    /**
     * Only LoadStatus.SUCCESS counts as success. Any other status, null included, shows the
     * server-error toast. On success, the confirmation toast is followed by opening the command
     * list.
     */
    public void onAddToHomeResult(LoadStatus loadStatus) {
        if (LoadStatus.SUCCESS.equals(loadStatus)) {
            QuickCommandUtil.showToast(activity, activity.getString(StringResources.assi_home_myprofile_quickcommand_toast_added_to_my_quickcommand));
            openMyCommandList();
        }
        else {
            QuickCommandUtil.showToast(activity, activity.getString(StringResources.assi_home_myprofile_quickcommand_error_message_server_error));
        }
    }

    /**
     * The add button hides at 99 commands or more, the same count at which the adapter appends its
     * tip card. With zero commands the button stands alone and is rounded on all corners;
     * otherwise it sits below the list and rounds only the bottom.
     */
    public void updateAddButton(int commandCount) {
        AddCommandItemView addButton = activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_add_command_button);
        addButton.setVisibility(commandCount >= 99 ? View.GONE : View.VISIBLE);
        addButton.setCornerBackground(commandCount == 0 ? AddCommandItemView.CornerType.ALL : AddCommandItemView.CornerType.BOTTOM);
    }

    /**
     * The touch positions are read on every event because scrolling moves the views. topSafeZone
     * is the status bar height in pixels.
     */
    public void setTouchAutoScroll(QuickCommandRecyclerView commandList) {
        NestedScrollView nestedScrollView = activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_wrapper);
        View bottomContainer = activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_bottom_container);
        View topWrapper = activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_top_wrapper);
        View runButton = activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_run_button);
        int topSafeZone = QuickCommandViewUtil.getStatusBarHeight(activity);

        commandList.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            float fingerY = event.getRawY();

            int[] containerLoc = new int[2];
            bottomContainer.getLocationOnScreen(containerLoc);
            Rect visibleRect = new Rect();
            nestedScrollView.getHitRect(visibleRect);
            // Only ACTION_MOVE events trigger scrolling, for example while a row is dragged by its
            // handle.
            if (action == MotionEvent.ACTION_MOVE) {
                // Handle bottom edge
                if (fingerY >= containerLoc[1]) {
                    // Scrolls down by 30 pixels per move event while the finger is at or below the
                    // top of the bottom container and the run button is not yet visible on screen.
                    if (!runButton.getLocalVisibleRect(visibleRect)) {
                        // The scroll is posted, so it runs after the current touch event has
                        // finished dispatching.
                        nestedScrollView.post(() -> nestedScrollView.scrollBy(0, 30));
                    }
                }

                // Handle top edge
                if (fingerY <= topSafeZone) {
                    // Scrolls up by 30 pixels while the finger is within the status bar height of
                    // the screen top and the top wrapper is still off screen.
                    if (!topWrapper.getLocalVisibleRect(visibleRect)) {
                        nestedScrollView.post(() -> nestedScrollView.scrollBy(0, -30));
                    }
                }
            }

            // Returning false leaves the event unconsumed, so the RecyclerView and its drag helper
            // still receive it.
            return false;
        });
    }

    /**
     * In edit mode only the save/cancel bar is visible. Otherwise the multi-option bar shows. A
     * fixed item offers save and edit. Other items offer edit, share and delete, plus add-to-home
     * when the launcher supports pinned shortcuts.
     */
    public void updateMultiOptionBar(boolean editModeEnabled, boolean isFixedItem, String qcImgId) {
        if (editModeEnabled) {
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_container).setVisibility(View.GONE);
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_save_cancel_container).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_container).setVisibility(View.VISIBLE);
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_save_cancel_container).setVisibility(View.GONE);
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_save_button).setVisibility(isFixedItem ? View.VISIBLE : View.GONE);
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_edit_button).setVisibility(View.VISIBLE);
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_share_button).setVisibility(isFixedItem ? View.GONE : View.VISIBLE);
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_delete_button).setVisibility(isFixedItem ? View.GONE : View.VISIBLE);
            activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_add_to_home).setVisibility(!isFixedItem && ApiCompatUtils.isPinShortcutSupported(activity) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The activity receives every click and must tell the buttons apart by view id.
     */
    public void bindClickListeners() {
        activity.findViewById(AssistantHomeResources.quickcommand_custom_save_button).setOnClickListener(activity);
        activity.findViewById(AssistantHomeResources.quickcommand_custom_cancel_button).setOnClickListener(activity);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_save_button).setOnClickListener(activity);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_edit_button).setOnClickListener(activity);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_delete_button).setOnClickListener(activity);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_share_button).setOnClickListener(activity);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_add_to_home).setOnClickListener(activity);
    }

    /**
     * Locks input while an operation is pending. The mic loses its click listener rather than
     * being disabled, so re-enabling it needs the listener set again. setButtonsEnabled(false)
     * covers the save, cancel and option buttons.
     */
    public void showProgress() {
        RunCommandView runButton = activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_run_button);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_progress_bar).setVisibility(View.VISIBLE);
        activity.findViewById(AssistantHomeResources.quickcommand_quickcommand_edit_text).setEnabled(false);
        activity.findViewById(AssistantHomeResources.quickcommand_edit_activity_add_command_button).setEnabled(false);
        activity.findViewById(AssistantHomeResources.quickcommand_quickcommand_mic_image_view).setOnClickListener(null);
        setButtonsEnabled(false);
        // The run button is disabled only while visible; when hidden for non-mobile owners it is
        // left alone.
        if (runButton.getVisibility() == View.VISIBLE) {
            runButton.setEnabled(false);
        }
    }

    public void showDuplicateMessage(QuickCommandDeviceTypeData target) {
        String deviceName = target.getDeviceTypeName();
        TextView duplicateMsg = activity.findViewById(AssistantHomeResources.quickcommand_quickcommand_duplication_textview);
        // The message text is formatted with the conflicting device type name.
        duplicateMsg.setText(activity.getString(StringResources.assi_home_qc_already_in_use_on_ps, deviceName));
    }

    /**
     * Focus gives the line the focused color and a 2dp height; losing focus restores the command
     * text color and a 1dp height. Without the drawable, the method returns before any change.
     */
    public void setBottomLineColor(boolean hasFocus) {
        LogModule.AssiHome.info("QuickCommandEditActivityHelper", "setBottomLineColor() + " + hasFocus);
        GradientDrawable bottomLine = (GradientDrawable) activity.getDrawable(Drawables.assistanthome_quickcommand_edit_text_bottom_line);
        if (bottomLine == null) {
            return;
        }
        View bottomLineView = activity.findViewById(AssistantHomeResources.quickcommand_edit_text_bottom_line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLineView.getLayoutParams();
        if (hasFocus) {
            bottomLine.setColor(activity.getColor(AssistantHomeColorResources.assi_home_myprofile_quickcommand_edit_text_bottom_line_focused_color));
            layoutParams.height = (int) CommonUtils.dpToPxInt(activity, 2);
        } else {
            bottomLine.setColor(activity.getColor(AssistantHomeColorResources.assi_home_myprofile_quickcommand_item_command_text_color));
            layoutParams.height = (int) CommonUtils.dpToPxInt(activity, 1);
        }

        // The layout params are reassigned so the changed height triggers a layout pass.
        bottomLineView.setLayoutParams(layoutParams);
        bottomLineView.setBackground(bottomLine);
    }

    /**
     * While the duplication error is visible, the line's bottom margin shrinks from 20dp to 8dp.
     */
    public void setKeywordDuplicationLayout(boolean exists, TextView error) {
        LogModule.AssiHome.debug("QuickCommandEditActivityHelper", "setKeywordDuplicationLayout() + " + exists);
        View bottomLine = activity.findViewById(AssistantHomeResources.quickcommand_edit_text_bottom_line);
        error.setVisibility(exists ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
        layoutParams.bottomMargin = (int) QuickCommandViewUtil.dpToPxInt(activity, exists ? 8 : 20);
        bottomLine.setLayoutParams(layoutParams);
    }
}
