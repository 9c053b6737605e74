/*
 * RecyclerView adapter for the Bixby key quick-command list, where each row is a
 * RunQuickCommandItemView showing a name, its commands and a radio button. setItems sorts the
 * entries newest first and copies them in. Tapping a row makes it the only selected entry and
 * stores its name under the single- or double-press setting, chosen by the "access_voice_main"
 * preference. The tap then logs an analytics event and finishes the hosting activity.
 * createItemDecoration supplies zero side insets and rounded corners.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.bixbykey;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunQuickCommandAdapter extends RecyclerView.Adapter {
    /**
     * Holds the same entry objects as the activity's list, so changing selected here also changes
     * those entries.
     */
    private final List<RunQuickCommandActivity.QuickCommandEntry> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogModule.AssiHome.info("RunQuickCommandAdapter", "onCreateViewHolder()");
        Context context = parent.getContext();
        RunQuickCommandItemView rootView = new RunQuickCommandItemView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        rootView.setFocusable(true);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row view.
        return new RecyclerView.ViewHolder(rootView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogModule.AssiHome.info("RunQuickCommandAdapter", "onBindViewHolder()");

        RunQuickCommandItemView itemView = (RunQuickCommandItemView) holder.itemView;
        final RunQuickCommandActivity.QuickCommandEntry entry = items.get(position);
        itemView.setRadioButtonChecked(entry.selected);
        itemView.setData(entry.name, entry.commands);
        // Only the last row hides its divider; with three items, rows 0 and 1 show it.
        itemView.setBottomLineVisible(position != items.size() - 1);
        // The listener is rebound on every bind so it captures the current entry; the holder's
        // position is read only when the tap happens.
        itemView.setOnClickListener((v) -> {
            onItemClick(holder, entry,itemView, v);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClick(RecyclerView.ViewHolder holder, final RunQuickCommandActivity.QuickCommandEntry entry, RunQuickCommandItemView itemView, View v) {
            // When the position is -1, every entry is cleared and none is selected, because of the
            // bounds check in toggleItemSelected.
            toggleItemSelected(holder.getAdapterPosition());

            // A stored 0 sends the name to the double-press setting with type 5; any other value
            // sends it to the single-press setting with type 4.
            if (SettingsDataManager.getIntPreference("access_voice_main") == 0) {
                SettingsDataManager.setStringValueNotify("custom_bixby_key_quick_command_double_press", entry.name, false);
                SettingsDataManager.setIntValue("custom_double_bixby_key_type", 5);
            } else {
                SettingsDataManager.setStringValueNotify("custom_bixby_key_quick_command_single_press", entry.name, false);
                SettingsDataManager.setIntValue("custom_single_bixby_key_type", 4);
            }
            // The event id matches the activity's deep link; the detail is the chosen entry's
            // name.
            AnalyticsUiLog.logEventWithDetail("676", null, "6761", entry.name);

            // Get context of the view and cast it to Activity
            Activity activity = (Activity) itemView.getContext();
            // The hosting activity closes right after the choice is saved.
            if (activity != null) {
                activity.finish();
            }
    }

    private void toggleItemSelected(int index) {
        LogModule.AssiHome.info("RunQuickCommandAdapter", "toggleItemSelected()");
        if (items.isEmpty()) {
            return;
        }
        // Every flag is cleared before one is set, so at most one entry ends up selected; an index
        // out of range leaves none selected.
        for(RunQuickCommandActivity.QuickCommandEntry item : items){
            item.selected = false;
        }
        if(index >= 0 && index < items.size()) {
            items.get(index).selected = true;
        }
        // Rebinds every row so each radio button reflects the new flags.
        notifyItemRangeChanged(0, items.size());
    }

    RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // A view without an adapter position gets no offsets.
                if(position < 0) {
                    return;
                }

                // margin update
                outRect.left = (int)CommonUtils.dpToPxInt(view.getContext(), 0);
                outRect.right = (int)CommonUtils.dpToPxInt(view.getContext(), 0);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // Runs on every draw pass, after the rows have been drawn.
                RoundedCornerUtils.applyRoundedCornersTo(parent, AccessibilityMode.AppBarMode.All);
            }
        };
    }

    public void setItems(List<RunQuickCommandActivity.QuickCommandEntry> items) {
        LogModule.AssiHome.info("RunQuickCommandAdapter", "setItem() + itemSize = " + items.size());
        // Sorts the given list in place, so the caller's list is reordered too. Long.compareTo
        // avoids overflow; for example, timestamps 100, 300, 200 become 300, 200, 100.
        Collections.sort(items, (item1, item2) -> {
            Long item1Time = item1.timestamp;
            Long item2Time = item2.timestamp;
            // put newest quick command into first
            return item2Time.compareTo(item1Time);
        });

        // The internal list is replaced rather than merged, so earlier entries disappear.
        this.items.clear();
        this.items.addAll(items);
        // A full refresh, because both the order and the contents may have changed.
        notifyDataSetChanged();
    }
}
