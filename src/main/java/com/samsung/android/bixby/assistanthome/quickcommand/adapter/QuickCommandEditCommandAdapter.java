/*
 * Adapts the editable command list to a RecyclerView. Rows come in two kinds: view type -99 wraps
 * a QuickCommand, and -98 is a tip card appended after the commands once there are 99 or more.
 * Edit mode switches each command row from showing its order number to showing delete and drag
 * controls. Drag gestures come through the ItemTouchHelper, whose QuickCommandItemHelper calls
 * back into onItemMove, onItemSelect and onItemClear. Changes are reported through
 * AdapterCallback, which is used without a null check, so setCallback must come before adding,
 * setting, deleting or moving rows.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.QuickCommandData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.data.quickcommandrepository.vo.QuickCommand;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.EditCommandItemView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandTipCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class QuickCommandEditCommandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QuickCommandItemHelper.ItemDragListener {
    /**
     * Commands in display order, followed by at most one tip card. Because the tip card is last, a
     * command's index here equals its adapter position.
     */
    private final List<CommandItem> commandItems;
    private AdapterCallback callback;
    /**
     * Built from this adapter's drag callback. The owner must attach it to the RecyclerView before
     * drags can start.
     */
    private final ItemTouchHelper touchHelper;
    private boolean editMode;

    /**
     * One row. quickCommand is null for the tip card.
     */
    private static class CommandItem {
        private final int viewType;
        private final QuickCommand quickCommand;
        private String extraText = "";
        private String extraLabel = "";

        CommandItem(int viewType, QuickCommand quickCommand) {
            this.viewType = viewType;
            this.quickCommand = quickCommand;
        }
    }

    public QuickCommandEditCommandAdapter() {
        editMode = false;
        commandItems = new ArrayList<>();
        QuickCommandItemHelper touchCallback = new QuickCommandItemHelper(this);
        touchHelper = new ItemTouchHelper(touchCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        View view;

        // -99 builds a full-width command row and -98 a tip card; any other type falls back to a
        // command row view.
        switch (viewType) {
            // command item
            case -99:
                view = new EditCommandItemView(mContext);
                ViewGroup.LayoutParams commandListItemParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                view.setLayoutParams(commandListItemParams);
                break;

            // tip card shown once the maximum command count is reached
            case -98:
                view = new QuickCommandTipCard(mContext);
                ((QuickCommandTipCard) view).setView(0);
                break;

            default:
                view = new EditCommandItemView(mContext);
        }

        // ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LogModule.AssiHome.debug("QuickCommandEditCommandAdapter", "onBindViewHolder viewHolder.getBindingAdapterPosition() = " + viewHolder.getAdapterPosition());
        // Tip card rows need no binding. The holder's current adapter position is used for the
        // lookup.
        if (getItemViewType(viewHolder.getAdapterPosition()) == -99) {
            EditCommandItemView editCommandItem = (EditCommandItemView) viewHolder.itemView;
            editCommandItem.setText(commandItems.get(viewHolder.getAdapterPosition()).quickCommand.getCommand());

            if (editMode) {
                editCommandItem.setOrderNumberVisibility(false);
                // The drag handle appears only when there is something to reorder. The delete
                // button is hidden only for a lone empty command, so the list always keeps at
                // least one row.
                editCommandItem.setMoveButtonVisibility(getCommandCount() > 1);
                editCommandItem.setDeleteButtonVisibility(getCommandCount() > 1 || !commandItems.get(viewHolder.getAdapterPosition()).quickCommand.getCommand().isEmpty());
                // The listeners capture the holder and read its position when clicked, so they
                // stay correct after moves and deletions.
                editCommandItem.setOnClickListener(view -> onItemClick(viewHolder, view));
                editCommandItem.findViewById(AssistantHomeResources.quickcommand_edit_command_item_delete_icon)
                        .setOnClickListener(view -> onDeleteClicked(viewHolder, view));
                // The order handle's click does nothing; dragging starts from its touch listener
                // below.
                editCommandItem.findViewById(AssistantHomeResources.quickcommand_edit_command_item_order_icon).setOnClickListener(view -> {
                });
                editCommandItem.findViewById(AssistantHomeResources.quickcommand_edit_command_item_order_icon)
                        .setOnTouchListener((view, event) -> onItemTouch(viewHolder, view, event));
            } else {
                editCommandItem.setOrderNumberVisibility(true);
                editCommandItem.setMoveButtonVisibility(false);
                editCommandItem.setDeleteButtonVisibility(false);
                editCommandItem.setOrderNumber(commandItems.get(viewHolder.getAdapterPosition()).quickCommand.getCommandOrder());
            }
            editCommandItem.setEditMode(editMode);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return commandItems.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return commandItems.size();
    }
    private void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        callback.onCommandChanged(viewHolder.getAdapterPosition(), commandItems.get(viewHolder.getAdapterPosition()).quickCommand.getCommand());
    }

    private void refreshAll() {
        notifyItemRangeChanged(0, getItemCount());
    }

    private void onDeleteClicked(RecyclerView.ViewHolder viewHolder, View view) {
        LogModule.AssiHome.info("QuickCommandEditCommandAdapter", "list size = " + getItemCount() + " / " + viewHolder.getAdapterPosition());
        AnalyticsUiLog.logScreenEvent("553", "5539");
        // A holder being removed reports -1 (NO_POSITION). Stale positions past the end are
        // ignored too.
        if (viewHolder.getAdapterPosition() >= getItemCount() || viewHolder.getAdapterPosition() == -1) {
            return;
        }

        int viewHolderPosition = viewHolder.getAdapterPosition();

        // At exactly 99 commands the tip card is last. It is removed first so the deletion leaves
        // 98 commands with no tip card; removing it from the end does not shift
        // viewHolderPosition.
        if (getCommandCount() == 99) {
            LogModule.AssiHome.info("QuickCommandEditCommandAdapter","Item count is now less than max count. delete the error message.");

            int tipCardPosition = getItemCount() - 1;
            commandItems.remove(tipCardPosition);
            notifyItemRemoved(tipCardPosition);
        }

        commandItems.remove(viewHolderPosition);
        notifyItemRemoved(viewHolderPosition);

        // A full rebind is posted 1ms later so the remaining rows refresh their delete and drag
        // visibility after the removal is dispatched.
        new Handler().postDelayed(() -> {
            refreshAll();
         }, 1);

        callback.onItemRemoved(viewHolderPosition);
        callback.onCountChanged(getCommandCount());
    }

    /**
     * Touching down on the handle starts a drag at once, without a long press. Returning false
     * lets the event continue.
     */
    private boolean onItemTouch(RecyclerView.ViewHolder viewHolder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getItemTouchHelper().startDrag(viewHolder);
            view.performClick();
            AnalyticsUiLog.logScreenEvent("553", "5537");
        }
        return false;
    }

    /**
     * Every command row gets 8dp below it and the first row another 8dp above. The empty
     * onDrawOver draws nothing over the rows. A negative position means the view has no adapter
     * position and gets only the base offsets.
     */
    public QuickCommandGlowDecoration createItemDecoration() {
        return new QuickCommandGlowDecoration(false) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }

                if (position == 0) {
                    outRect.top = (int) CommonUtils.dpToPxInt(view.getContext(), 8);
                }

                outRect.bottom = (int) CommonUtils.dpToPxInt(view.getContext(), 8);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            }
        };
    }

    /**
     * Counts only -99 rows, so the tip card is excluded; the list is rebuilt on each call.
     */
    public int getCommandCount() {
        return getCommands().size();
    }

    public List<QuickCommand> getCommands() {
        List<QuickCommand> commands = new ArrayList<>();

        for (CommandItem commandItem : commandItems) {
            if (commandItem.viewType == -99) {
                commands.add(commandItem.quickCommand);
            }
        }

        return commands;
    }

    public ItemTouchHelper getItemTouchHelper() {
        return touchHelper;
    }

    /**
     * Returns text and capsule id pairs for the command rows in display order.
     */
    public List<QuickCommandData> getCommandData() {
        return commandItems.stream()
                .filter(commandItem -> commandItem.viewType == -99)
                .map(item -> new QuickCommandData(item.quickCommand.getCommand(), item.quickCommand.getCapsuleId()))
                .collect(Collectors.toList());
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        LogModule.AssiHome.info("QuickCommandEditCommandAdapter", "onItemMoved() + " + fromPosition + " / " + toPosition);

        // A target equal to the command count is the tip card's slot, for example position 99 with
        // 99 commands, so the move is refused.
        if (toPosition == getCommandCount()) {
            return;
        }

        Collections.swap(commandItems, fromPosition, toPosition);
        // After the swap, every command's order is renumbered 0..n-1 to match its position. This
        // works because commands fill the first positions.
        for (int i = 0; i < getCommandCount(); i++) {
            commandItems.get(i).quickCommand.setCommandOrder(i);
        }

        notifyItemMoved(fromPosition, toPosition);
        callback.onOrderChanged();
    }

    /**
     * A null capsule id is stored as "". The new command's order is the count before adding, so
     * with 3 commands it gets order 3.
     */
    public void addCommand(String capsuleId, String command) {
        LogModule.AssiHome.info("QuickCommandEditCommandAdapter", "setCommand() + command = " + command);
        QuickCommand quickCommand = new QuickCommand();

        quickCommand.setCommand(command);
        quickCommand.setCapsuleId(capsuleId == null ? "" : capsuleId);
        quickCommand.setCommandOrder(getCommandCount());

        commandItems.add(new CommandItem(-99, quickCommand));

        // Reaching 99 commands appends the tip card after the new command.
        if (getCommandCount() >= 99) {
            commandItems.add(new CommandItem(-98, null));
        }

        // A full rebind refreshes every row's delete and drag controls for the new count.
        notifyDataSetChanged();
        callback.onCountChanged(getCommandCount());
    }

    @Override
    public void onItemSelect(EditCommandItemView itemView) {
        itemView.setHighlightBorder(true);
    }

    @Override
    public void onItemClear(EditCommandItemView itemView) {
        itemView.setHighlightBorder(false);
    }

    /**
     * position must point at a command row; the tip card has no QuickCommand.
     */
    public void updateCommand(int position, String command) {
        commandItems.get(position).quickCommand.setCommand(command);
        notifyItemChanged(position);
    }

    public void setItems(List<QuickCommand> items) {
        LogModule.AssiHome.info("QuickCommandEditCommandAdapter", "item size = " + items.size());
        // The diff is computed before commandItems is replaced, because the old-list callbacks
        // read the current rows.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getNewListSize() {
                // With 99 or more items the new list gains one slot for the tip card.
                return items.size() >= 99 ? items.size() + 1 : items.size();
            }

            @Override
            public int getOldListSize() {
                return getItemCount();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return sameRow(oldItemPosition, newItemPosition);
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return sameRow(oldItemPosition, newItemPosition);
            }

            // A new position past the items is the tip slot and matches only an old tip card.
            // Otherwise an old command row matches when both order and text are equal. For
            // example, old [a0, b1] against new [a0, c1] keeps row 0 and replaces row 1.
            private boolean sameRow(int oldItemPosition, int newItemPosition) {
                CommandItem oldItem = commandItems.get(oldItemPosition);
                if (newItemPosition >= items.size()) {
                    return oldItem.viewType == -98;
                }
                return oldItem.viewType == -99
                        && oldItem.quickCommand.getCommandOrder() == items.get(newItemPosition).getCommandOrder()
                        && oldItem.quickCommand.getCommand().equals(items.get(newItemPosition).getCommand());
            }
        });

        commandItems.clear();
        for (QuickCommand command : items) {
            commandItems.add(new CommandItem(-99, command));
        }

        if (items.size() >= 99) {
            LogModule.AssiHome.info("QuickCommandEditCommandAdapter", "command count is equal or more than max count");
            commandItems.add(new CommandItem(-98, null));
        }

        // Reports the total row count, which includes the tip card when present.
        callback.onCountChanged(getItemCount());

        LogModule.AssiHome.info("QuickCommandEditCommandAdapter", "setItem list size = " + items.size());
        // Forwards the computed changes to the adapter so only changed rows animate.
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count);
            }
        });
    }


    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Every row's controls depend on the mode, so all rows are rebound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * onCommandChanged fires when a command row is tapped in edit mode, with its position and
     * text. onItemRemoved receives the deleted row's former position. onCountChanged receives the
     * command count from add and delete, and the row count from setItems.
     */
    public interface AdapterCallback {
        void onCommandChanged(int position, String command);
        void onOrderChanged();
        void onCountChanged(int count);
        void onItemRemoved(int position);
    }
}
