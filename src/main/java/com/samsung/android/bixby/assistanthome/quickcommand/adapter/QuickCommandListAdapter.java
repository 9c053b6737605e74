/*
 * Feeds a RecyclerView with QuickCommandGroup rows of three view types: recipe tiles, quick
 * command items and an empty-list guide, chosen from each item's kind. setRecipeItems fills the
 * list with one recipe placeholder per tag and refreshes everything, while setItems sorts the
 * commands newest first, diffs them against the current list and dispatches fine-grained
 * notifications. Selection lives on the items themselves and can change only in selectable mode.
 * Clicks are forwarded to a QuickCommandItemListener by adapter position. The adapter also
 * supplies an item decoration for spacing and rounded corners.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.util.SeslRoundedCorner;

import com.samsung.android.bixby.agent.common.component.QuickCommandDeviceTypeData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.data.quickcommandrepository.impl.QuickCommandUniqueIdDataManager;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.quickcommand.model.QuickCommandGroup;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandGuideWidget;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandItemView;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.QuickCommandRecipeTileView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class QuickCommandListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "QuickCommandListTabAdapter";

    /**
     * Backing list for every row. Only items with a non-empty name count as commands in counts and
     * selection.
     */
    private final List<QuickCommandGroup> items = new ArrayList<>();
    /**
     * Maps a recipe tag to its recipe strings. recipeTags holds the same keys, and index i there
     * belongs to the recipe tile at position i.
     */
    private final Map<String, List<String>> recipeItemsByTag = new HashMap<>();
    private final List<String> recipeTags = new ArrayList<>();
    /**
     * Maps a recipe tag to the key that getBackgroundResId turns into a drawable.
     */
    private final Map<String, String> tagBackgrounds = new HashMap<>();
    private boolean selectable;
    private QuickCommandItemListener listener;
    /**
     * Unique ids treated as new, which drives the new badge. setItems recomputes it and
     * clearNewItems empties it.
     */
    private List<String> newItemIds = new ArrayList<>();
    /**
     * The isMax value from the previous setItems call, compared against the next call while
     * diffing.
     */
    private boolean isMaxItems = false;
    private boolean hideNewBadges = false;

    @DrawableRes
    private int getBackgroundResId(String tag) {
        // Null, blank and unknown tags all fall back to the daily-routine image. Example: " Place
        // " is trimmed to "Place" and gets the place image.
        if (tag == null) {
            return Drawables.assistanthome_qc_image_daily_routine_new;
        }

        tag = tag.trim();

        LogModule.AssiHome.info(TAG, "getBackgroundResId() tag = " + tag);
        if (TextUtils.isEmpty(tag)) {
            return Drawables.assistanthome_qc_image_daily_routine_new;
        }

        switch (tag) {
            case "Communication":
                return Drawables.assistanthome_qc_image_communication_new;
            case "Place":
                return Drawables.assistanthome_qc_image_place_new;
            case "Daily Routine":
                return Drawables.assistanthome_qc_image_daily_routine_new;
            case "Productivity":
                return Drawables.assistanthome_qc_image_produtivity_new;
            case "Lifestyle":
                return Drawables.assistanthome_qc_image_life_style_new;
            case "Camera and Photo":
                return Drawables.assistanthome_qc_image_camera_and_photo_new;
            default:
                return Drawables.assistanthome_qc_image_daily_routine_new;
        }
    }

    private boolean isValidItem(QuickCommandGroup item) {
        // Every count, selection and select-all loop uses this test, so items without a name are
        // never selected or counted.
        return !TextUtils.isEmpty(item.getQuickCommandName());
    }

    private boolean isValidSelectedItem(QuickCommandGroup item) {
        return isValidItem(item) && item.isSelected();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Default for view types outside 0 to 2; each known case replaces it.
        View view = new QuickCommandItemView(context);

        // 0: recipe tile, 1: quick command item, 2: empty guide
        switch (viewType) {
            case 0:
                view = new QuickCommandRecipeTileView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;

            case 1:
                view = new QuickCommandItemView(context);
                // The badge and pin are hidden here at creation. onBindViewHolder checks
                // hideNewBadges again for the badge.
                if (hideNewBadges) {
                    ((QuickCommandItemView) view).setNewBadgeVisibility(false);
                    ((QuickCommandItemView) view).setPinIconVisibility(false);
                }
                break;

            case 2:
                view = new QuickCommandGuideWidget(context);
                // Full span lets the guide stretch across every column when a staggered grid lays
                // out the list.
                StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
                break;
        }

        view.setFocusable(true);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void clearNewItems() {
        this.newItemIds.clear();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {

        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);
                // A view with no adapter position gets no extra offsets.
                if (position < 0) {
                    return;
                }

                final int viewType = QuickCommandListAdapter.this.getItemViewType(position);
                // The guide (type 2) keeps the default offsets.
                switch (viewType) {
                    case 0:
                    case 1:
                        QuickCommandViewUtil.applyItemDecorationOffsets(outRect, view, position, QuickCommandListAdapter.this.getItemCount());
                        break;
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // The color and the rounded-corner helper are created again on every draw pass.
                int backgroundColor = parent.getContext().getColor(AssistantHomeColorResources.assi_home_myprofile_quickcommand_command_corner_background_color);
                SeslRoundedCorner background = new SeslRoundedCorner(parent.getContext(), false);
                background.setRoundedCorners(15);
                background.setRoundedCornerColor(15, backgroundColor);

                background.drawRoundedCorner(c);
            }
        };
    }

    public QuickCommandGroup getItem(int index) {
        // No bounds check, so an index outside the list throws.
        return this.items.get(index);
    }

    /**
     * Counts named items whether or not they are selected. toggleSelectAll compares this with
     * getSelectedItemCount.
     */
    public int getQuickCommandItemCount() {
        int count = 0;
        for (QuickCommandGroup item : items) {
            if (isValidItem(item)) {
                ++count;
            }
        }
        LogModule.AssiHome.info(TAG, "getQuickCommandItemCount() - count = " + count);
        return count;
    }

    public String getRecipeTag(int position) {
        return this.recipeTags.get(position);
    }

    public int getSelectedItemCount() {
        int count = 0;
        for (QuickCommandGroup item : items) {
            if (isValidItem(item) && item.isSelected()) {
                ++count;
            }
        }

        LogModule.AssiHome.info(TAG, "getSelectedItemCount() - count = " + count);
        return count;
    }

    /**
     * Yields only items that are both named and selected, and getSelectedItemIds builds on it.
     */
    public Stream<QuickCommandGroup> getValidItems() {
        return this.items.stream()
                .filter(this::isValidSelectedItem);
    }

    public List<String> getSelectedItemIds() {
        return this.getValidItems()
                .map(QuickCommandGroup::getUniqueId)
                .collect(Collectors.toList());
    }

    public List<String> getItemIds() {
        // Ids of every item, selected or not. Null and empty ids are dropped, so placeholders
        // without an id never appear.
        return this.items.stream()
                .map(QuickCommandGroup::getUniqueId)
                .filter(id -> !TextUtils.isEmpty(id))
                .collect(Collectors.toList());
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // kind -98 is a recipe placeholder, -97 the empty-list placeholder
        switch (this.items.get(position).getKind()) {
            case -98:
                return 0;
            case -97:
                return 2;
            default:
                return 1;
        }
    }

    public void setNewBadgeHidden(boolean hidden) {
        this.hideNewBadges = hidden;
    }

    public void setItems(List<QuickCommandGroup> newItems, boolean isMax) {
        LogModule.AssiHome.info(TAG, "setItem() + itemSize = " + newItems.size() + "isMax? = " + isMax);
        // Sorts the caller's list in place, newest timestamp first. Example: timestamps 5, 9, 7
        // become 9, 7, 5.
        newItems.sort((it1, it2) -> Long.compare(it2.getTimestamp(), it1.getTimestamp()));
        if (newItems.size() == 0) {
            // An empty result gets a single guide placeholder, so the guide row is shown instead
            // of a blank list.
            newItems.add(0, new PlaceholderItem(-97));
        }

        // This local shadows the field. Inside the callback, items is the new list and
        // QuickCommandListAdapter.this.items is the old one.
        final List<QuickCommandGroup> items = newItems;

        // The diff must be computed before the field is replaced, because the callback reads the
        // old list from the field.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return QuickCommandListAdapter.this.items.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows of kind -96 are matched by name instead of by kind.
                if (QuickCommandListAdapter.this.items.get(oldItemPosition).getKind() == -96) {
                    return QuickCommandListAdapter.this.items.get(oldItemPosition).getQuickCommandName().equals(items.get(newItemPosition).getQuickCommandName());
                } else if (QuickCommandListAdapter.this.items.get(oldItemPosition).getKind() == -98 && isMax && !isMaxItems) {
                    return false;
                } else {
                    // Any other pair matches whenever the kinds are equal.
                    return QuickCommandListAdapter.this.items.get(oldItemPosition).getKind() == items.get(newItemPosition).getKind();
                }
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                if (QuickCommandListAdapter.this.items.get(oldItemPosition).getKind() == -96) {
                    // A -96 row also needs an equal timestamp to count as unchanged, so a new
                    // timestamp under the same name makes DiffUtil report a change and rebind the
                    // row.
                    return QuickCommandListAdapter.this.items.get(oldItemPosition).getQuickCommandName().equals(items.get(newItemPosition).getQuickCommandName()) &&
                            QuickCommandListAdapter.this.items.get(oldItemPosition).getTimestamp() == items.get(newItemPosition).getTimestamp();
                } else if (QuickCommandListAdapter.this.items.get(oldItemPosition).getKind() == -98 && isMax && !isMaxItems) {
                    return false;
                } else {
                    return QuickCommandListAdapter.this.items.get(oldItemPosition).getKind() == items.get(newItemPosition).getKind();
                }
            }
        });

        // The field is swapped after the diff and before dispatch, so any getItemCount or bind
        // triggered by the notifications sees the new list.
        this.items.clear();
        this.items.addAll(newItems);
        // Stored for the comparison in the next setItems call.
        isMaxItems = isMax;

        // The new ids are recomputed before the notifications go out, so rebound rows show
        // up-to-date badges.
        this.newItemIds = QuickCommandUniqueIdDataManager.filterNewUniqueIdsAgainstStore(this.getItemIds());
        // Each DiffUtil update is forwarded as the matching notify call. The change payload is
        // dropped, so changed rows are fully rebound.
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                LogModule.AssiHome.info(TAG, "onInserted");
                QuickCommandListAdapter.this.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                LogModule.AssiHome.info(TAG, "onRemoved");
                QuickCommandListAdapter.this.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                LogModule.AssiHome.info(TAG, "onMoved");
                QuickCommandListAdapter.this.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                LogModule.AssiHome.info(TAG, "onChanged");
                QuickCommandListAdapter.this.notifyItemRangeChanged(position, count);
            }
        });
    }

    public void setListener(QuickCommandItemListener listener) {
        this.listener = listener;
    }

    public void setRecipeItems(Map<String, List<String>> recipes, Map<String, String> tags) {
        LogModule.AssiHome.info(TAG, "setRecipeItem(). recipes size = " + recipes.size() + " tag size = " + tags.size());

        this.recipeItemsByTag.clear();
        this.recipeItemsByTag.putAll(recipes);

        this.recipeTags.clear();
        // The tag order comes from the HashMap's key iteration order, not from the order of the
        // caller's map. Tile positions follow this order.
        this.recipeTags.addAll(recipeItemsByTag.keySet());

        this.tagBackgrounds.clear();
        this.tagBackgrounds.putAll(tags);

        // Every row is replaced, command items included, by one recipe placeholder per tag. There
        // is no diff, so the whole list refreshes.
        this.items.clear();
        this.recipeTags.forEach(this::addRecipeItem);
        this.notifyDataSetChanged();
    }

    private void addRecipeItem(String tag) {
        LogModule.AssiHome.info(TAG, "Add recipe item(" + tag + ") to adapter");
        // The placeholder does not hold the tag. onBindViewHolder looks the tag up by position in
        // recipeTags.
        this.items.add(new PlaceholderItem(-98));
    }

    public void setSelectable(boolean selectable) {
        LogModule.AssiHome.info(TAG, "setSelectable() + " + selectable);
        // Does nothing when the mode is unchanged or the list is empty. With an empty list the
        // flag keeps its old value.
        if ((selectable != this.selectable) && (!this.items.isEmpty())) {
            this.selectable = selectable;

            // Leaving selectable mode clears the selection of every named item.
            if (!selectable) {
                for (QuickCommandGroup item : this.items) {
                    if (isValidItem(item)) {
                        item.setSelected(false);
                    }
                }
            }

            // Rebinds every row so the checkbox, pin icon and text margin follow the new mode.
            this.notifyItemRangeChanged(0, this.items.size());
        }
    }

    public void toggleSelectAll() {
        if (!isSelectable()) {
            return;
        }

        // Example: 5 named items with 3 selected gives select true, so all 5 become selected. With
        // 5 of 5 selected, select is false and all are cleared. With no named items, select is
        // false.
        boolean select = getSelectedItemCount() != getQuickCommandItemCount();
        for (QuickCommandGroup item : this.items) {
            if (isValidItem(item)) {
                item.setSelected(select);
            }
        }

        this.notifyItemRangeChanged(0, this.items.size());
    }

    public void toggleItemSelected(int position) {
        LogModule.AssiHome.info(TAG, "toggleItemSelected(). position = " + position);
        // Positions outside the list are ignored.
        if (position >= 0 && position < this.items.size()) {
            QuickCommandGroup item = this.items.get(position);
            // Placeholders and unnamed items are never toggled.
            if (isValidItem(item)) {
                item.setSelected(!item.isSelected());
                this.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogModule.AssiHome.info(TAG, "onBindViewHolder() + position = " + position);

        switch (getItemViewType(position)) {
            case 0:
                QuickCommandRecipeTileView recipeView = (QuickCommandRecipeTileView) holder.itemView;
                // The maximum line count is set before the range check, so even a tile without a
                // tag gets it.
                recipeView.setMaxLine(3);

                // A tile whose position has no matching tag stays otherwise unbound.
                if (position >= this.recipeTags.size()) {
                    return;
                }

                String tag = this.recipeTags.get(position);
                // A tag with no background key yields null, which getBackgroundResId maps to the
                // default image.
                String backgroundTag = this.tagBackgrounds.get(tag);

                recipeView.setRecipe(tag, this.recipeItemsByTag.get(tag));
                recipeView.setBackground(this.getBackgroundResId(backgroundTag));
                recipeView.setOnClickListener(view -> this.onRecipeTileClick(tag, holder, view));
                break;

            case 1:
                QuickCommandItemView itemView = (QuickCommandItemView) holder.itemView;
                QuickCommandGroup item = this.items.get(position);

                boolean isNewItem = this.newItemIds.contains(item.getUniqueId());

                // Hiding badges overrides new status.
                if (hideNewBadges) {
                    itemView.setNewBadgeVisibility(false);
                } else {
                    itemView.setNewBadgeVisibility(isNewItem);
                }
                itemView.setCheckboxState(this.selectable, item.isSelected());

                List<QuickCommandDeviceTypeData> data = new ArrayList<>();
                data.add(new QuickCommandDeviceTypeData(item.getLanguage(), item.getDeviceType(), item.getLocale()));
                // The pin icon shows only for items whose language is "mobile", and never in
                // selectable mode.
                itemView.setPinIconVisibility(item.getLanguage().equals("mobile") && !this.selectable);
                itemView.setData3(item.getQuickCommandName(), item.getCommands(), data, false);


                // Builds the accessibility text. Example: a name "Wake", a non-empty locale and
                // commands "a" and "b" give "Wake, <device-type text>, a, b, ", with the new label
                // added last for new items.
                StringBuilder descriptionBuilder = new StringBuilder();
                descriptionBuilder.append(item.getQuickCommandName());
                if (!TextUtils.isEmpty(item.getLocale())) {
                    descriptionBuilder.append(", ");
                    descriptionBuilder.append(itemView.getContext().getString(StringResources.assi_home_qc_for_device_type, item.getLocale()));
                }
                descriptionBuilder.append(", ");
                for (String command : item.getCommands()) {
                    descriptionBuilder.append(command);
                    descriptionBuilder.append(", ");
                }
                if (isNewItem) {
                    descriptionBuilder.append(itemView.getContext().getString(StringResources.ass_home_myprofile_quickcommand_item_new));
                }

                itemView.setContentDescription(descriptionBuilder.toString());

                // Listeners are set again on each bind. They read getAdapterPosition when clicked,
                // so moves after the bind are still reported correctly.
                itemView.findViewById(AssistantHomeResources.quickcommand_item_check_box).setOnClickListener(view -> this.onCheckBoxClick(holder, view));
                itemView.setOnClickListener(view -> this.onItemClick(holder, view));
                itemView.findViewById(AssistantHomeResources.quickcommand_item_pin_icon).setOnClickListener(view -> this.onPinClick(holder, view));
                itemView.setOnLongClickListener(view -> this.onItemLongClick(holder, view));
                // Selectable mode removes the start margin; otherwise it is 24.
                itemView.setTextWrapperMarginStart(this.selectable ? 0 : 24);
                break;
        }
    }

    private void onRecipeTileClick(String tag, RecyclerView.ViewHolder holder, View view) {
        AnalyticsUiLog.logEvent(
                "550",
                "5506",
                tag);

        // Tile clicks and row clicks both reach onItemClick, and only the position tells them
        // apart. The listener is used without a null check.
        this.listener.onItemClick(holder.getAdapterPosition());
    }

    private void onCheckBoxClick(RecyclerView.ViewHolder holder, View view) {
        AnalyticsUiLog.logScreenEvent(
                "551",
                "5513");

        // The checkbox changes the selection locally and does not notify the listener.
        this.toggleItemSelected(holder.getAdapterPosition());
    }

    private void onItemClick(RecyclerView.ViewHolder holder, View view) {
        this.listener.onItemClick(holder.getAdapterPosition());
    }

    private void onPinClick(RecyclerView.ViewHolder holder, View view) {
        this.listener.onPinClick(holder.getAdapterPosition());
    }

    private boolean onItemLongClick(RecyclerView.ViewHolder holder, View v) {
        this.listener.onItemLongClick(holder.getAdapterPosition());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public interface QuickCommandItemListener {
        void onItemLongClick(int position);

        void onPinClick(int position);

        void onItemClick(int position);
    }

    private static class PlaceholderItem extends QuickCommandGroup {
        /**
         * A placeholder carries only its kind, which getItemViewType uses to pick the recipe tile
         * or the guide.
         */
        PlaceholderItem(int kind) {
            super(kind);
        }
    }
}
