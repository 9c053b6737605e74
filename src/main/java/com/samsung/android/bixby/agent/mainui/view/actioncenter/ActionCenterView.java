/*
 * Shows a row of action items (buttons, conversation hints and placeholders) in a horizontal
 * scroll container and keeps the item views in step with a stored item list. Items come either
 * from an ActionCenterItemCreator, which turns action buttons into items, or straight from
 * setActionItems. A refresh removes the old views and click subscriptions, then layoutItems
 * inflates a view for each item of a known type, binds a click handler, and sizes the views by
 * item count and screen width. updateActionItems changes the enablement of views whose tag matches
 * and animates it, and replaces the whole list when no tag matches. The stored list, screenWidth,
 * the lock flag and the disposables are shared by these paths, and the creator must be set before
 * the creator-based methods do anything.
 */
package com.samsung.android.bixby.agent.mainui.view.actioncenter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.capsule.action.ActionButton;
import com.samsung.android.bixby.agent.capsule.action.UpdatedActionButton;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.actioncenter.BaseActionCenterView;
import com.samsung.android.bixby.agent.conversation.rx.ViewObservables;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.MainUiDimens;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.binding.ActionButtonViewBinding;
import com.samsung.android.bixby.agent.mainui.binding.ConversationDriverBinding;
import com.samsung.android.bixby.agent.mainui.binding.MoreButtonViewBinding;
import com.samsung.android.bixby.agent.mainui.util.LocationPopupManager;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

public class ActionCenterView extends BaseActionCenterView {

    /**
     * Receives touch start on ACTION_DOWN and touch end on ACTION_UP or ACTION_CANCEL for this
     * whole view, before any child handles the event.
     */
    public interface InteractListener {
        void onTouchStart();
        void onTouchEnd();
    }

    /**
     * Items last shown, or null before the first set; entry k is read as matching child k of
     * binding.content when updateActionItems looks up views by index.
     */
    private List<ActionItem> actionItemList;
    /**
     * Width in pixels used for item sizing and the overscroll choice; while it is zero,
     * adjustSpacing leaves widths alone.
     */
    private int screenWidth;

    /**
     * Start margin given to every item after the first, and also the unit for the side and gap
     * space in the two-item width calculation.
     */
    private final int itemMarginStart = getResources().getDimensionPixelSize(MainUiDimens.action_center_item_default_margin_start);
    /**
     * Tint blended over button backgrounds, at strength 0.5 for disabled buttons and 0 for enabled
     * ones.
     */
    private final int overlayColor;
    /**
     * Holds one click subscription for each bound item; it is cleared whenever the item views are
     * removed and disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * While true, clicks are filtered out in bindItem; setActionItems sets it back to false.
     */
    private boolean actionButtonLocked = false;
    private boolean touchActive = false;
    private InteractListener interactListener = null;

    /**
     * Null until setActionCenterCreator is called, and while null setBixbyActions,
     * updateActionButtons and loadCancelActionItems return without changes.
     */
    private ActionCenterItemCreator actionCenterCreator;

    public ActionCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayColor = ContextCompat.getColor(getContext(), ColorResources.action_item_overlay_color);
    }

    public ActionCenterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        overlayColor = ContextCompat.getColor(getContext(), ColorResources.action_item_overlay_color);
    }

    /**
     * Clears the items and their views.
     */
    public void reset() {
        // Both steps are needed: clearing only the views would let relayoutItems rebuild the old
        // items from the list, and clearing only the list would leave the old views on screen.
        clearItemList();
        clearItemViews();
    }

    /**
     * Builds the items from the given action buttons and shows them.
     * See {@link ActionCenterItemCreator#buildActionItems(LocationPopupManager, List, boolean, boolean, ActionCenterItemCreator.ActionCallbacks, String, boolean)}.
     */
    public void setBixbyActions(LocationPopupManager locationPopupManager,
                                List<ActionButton> actionButtons,
                                boolean isError,
                                boolean isRinging,
                                ActionCenterItemCreator.ActionCallbacks callbacks,
                                String callActionTag,
                                boolean isWidgetContext) {
        LogModule.MainUi.info("ActionCenterView", "setBixbyAction");

        // Without a creator the shown items stay as they are.
        if (actionCenterCreator == null) {
            return;
        }

        List<ActionItem> items = actionCenterCreator.buildActionItems(
                locationPopupManager,
                actionButtons,
                isError,
                isRinging,
                callbacks,
                callActionTag,
                isWidgetContext);

        setActionItems(ActionItemMerger.mergeItems(items, null));
    }

    /**
     * Update the action center with a single item.
     */
    public void setSingleActionItem(ActionItem item) {
        setActionItems(Collections.singletonList(item));
    }

    /**
     * Update the action center with a list of items.
     */
    public void setActionItems(List<ActionItem> actionItems) {
        // Keeps the given list itself, so updateActionItems later changes the disabled flag on the
        // caller's item objects.
        actionItemList = actionItems;
        // A new set of items always starts unlocked.
        actionButtonLocked = false;
        // A forced refresh plays the container fade before the old views are replaced.
        refreshItems(actionItems, true);
    }

    /**
     * Updates the enablement of the shown items whose tags match the given items. When none match, the given items replace the current ones.
     *
     * @see #updateActionButtons(LocationPopupManager, List, ActionCenterItemCreator.ActionCallbacks)
     */
    public void updateActionItems(List<ActionItem> items) {
        if (actionItemList == null) {
            // Lets size() work on the first call; the loop then finds no match and the given items
            // replace the list.
            actionItemList = Collections.emptyList();
        }

        boolean itemMatched = false;
        int listSize = actionItemList.size();
        for (ActionItem updatedItem : items) {
            // Views are fetched by the list index, and getChildAt returns null past the last
            // child, so those indexes are skipped.
            for (int k = 0; k < listSize; k++) {
                View currentView = binding.content.getChildAt(k);
                if (currentView == null) {
                    continue;
                }

                // Example: shown tags [A, B] with updates [B disabled] disables child 1 and the
                // stored item B, animates it, and leaves A untouched.
                if (updatedItem.getTag().equals(currentView.getTag())) {
                    itemMatched = true;
                    actionItemList.get(k).setDisabled(updatedItem.isDisabled());
                    currentView.setEnabled(!updatedItem.isDisabled());
                    animateItemState(updatedItem, currentView, updatedItem.isAnimated());
                }
            }
        }

        // When no tag matches, including when the update list is empty, the list is replaced and
        // laid out again without the fade that setActionItems plays.
        if (!itemMatched) {
            if (items.isEmpty()) {
                items = Collections.emptyList();
            }

            actionItemList = items;
            refreshItems(items, false);
        }
    }

    /**
     * Merges the updated action buttons with the current action items and updates the action center with the result.
     *
     * @param locationPopupManager a manager class object for location map popup
     * @param updatedActionButtonList the list of action buttons to be merged
     * @param callbacks callbacks for the actions
     */
    public void updateActionButtons(
            final LocationPopupManager locationPopupManager,
            final List<UpdatedActionButton> updatedActionButtonList,
            final ActionCenterItemCreator.ActionCallbacks callbacks) {
        LogModule.MainUi.info("ActionCenterView", "updateActionButtons");

        if (actionCenterCreator == null) {
            return;
        }

        // The merged result goes through tag matching in updateActionItems, so it only patches
        // views when its tags match the shown ones.
        final List<ActionItem> updatedItems = actionCenterCreator.mergeDriverItems(
                locationPopupManager,
                updatedActionButtonList,
                getActionCenterItemList(),
                callbacks);

        updateActionItems(updatedItems);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gesture state is recorded before the event reaches super, so the listener hears the
        // start and end even when a child consumes the touch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchActive = false;
                if (interactListener != null) {
                    interactListener.onTouchEnd();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                if (interactListener != null) {
                    interactListener.onTouchStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public List<ActionItem> getActionCenterItemList() {
        return actionItemList;
    }

    /**
     * Shows a cancel button on the action center.
     *
     * @param onTouchCancel Callback for cancel button.
     */
    public void loadCancelActionItems(final Runnable onTouchCancel) {
        if (actionCenterCreator == null) {
            return;
        }

        // The cancel item becomes the only item, through setActionItems, so the lock is also
        // cleared.
        setCreatedCallCancelButton(true);
        setSingleActionItem(actionCenterCreator.createCancelItem(onTouchCancel));
    }

    /**
     * Lay out the list of items. A single button item gets a fixed width, and two button or conversation items without a placeholder share
     * the width equally. With more than two items, all items start from the left and scroll horizontally.
     *
     * @param items list of items to be laid out
     */
    public void layoutItems(List<ActionItem> items) {
        int actionItemsSize = items.size();

        // Lets the scroll view stretch its child to the viewport when the items are narrower than
        // it.
        binding.contentScroll.setFillViewport(true);
        int startPadding = 0;
        int topPadding = 0;
        int endPadding = 0;
        int bottomPadding = 0;
        binding.content.setPadding(startPadding, topPadding, endPadding, bottomPadding);

        int buttonItemCount = 0;
        int conversationItemCount = 0;
        boolean isEmptyItem = false;
        // Counts buttons and conversation items for sizing; a placeholder only sets a flag, and an
        // item of an unknown type is skipped without a view.
        for (int i = 0; i < actionItemsSize; i++) {
            ActionItem item = items.get(i);
            ViewDataBinding viewBinding;

            // 0: button, 1: conversation, 2: placeholder
            switch (item.getViewType()) {
                case 0:
                    viewBinding = createButtonItemView(binding.content, (ButtonActionItem) item);
                    buttonItemCount++;
                    break;
                case 1:
                    viewBinding = createConversationItemView(binding.content, (ConversationActionItem) item);
                    conversationItemCount++;
                    break;
                case 2:
                    viewBinding = createPlaceholderItemView(binding.content, (PlaceholderActionItem) item);
                    isEmptyItem = true;
                    break;
                default:
                    continue;
            }

            // The list index is passed so the item at index 0 gets no start margin.
            bindItem(viewBinding, i, item);
        }

        // Runs after all views are inflated, because applyItemWidths reads the children by index.
        adjustSpacing(conversationItemCount, buttonItemCount, isEmptyItem);

        // Placeholders are not counted: two buttons plus a placeholder give 2, so the row stays
        // centred, and three items are aligned to the start so they scroll.
        binding.contentContainer.setGravity(conversationItemCount + buttonItemCount > 2 ? Gravity.START : Gravity.CENTER_HORIZONTAL);

        // To initialize layout by using wrap_content and scroll to starting position
        binding.contentContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        binding.contentScroll.scrollTo(0, 0);

        // Example: screenWidth 1080 and measured content 1400 make overscroll ALWAYS, while
        // content of 900 makes it NEVER.
        final int overScrollMode = (screenWidth >= binding.contentContainer.getMeasuredWidth())
                ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS;

        binding.contentScroll.setOverScrollMode(overScrollMode);
    }

    /**
     * Sets margins and click handling on a freshly inflated item view; the item's click listener
     * is called with no null check, so every bound item needs one.
     */
    private void bindItem(ViewDataBinding viewBinding, int i, ActionItem item) {
        if (viewBinding == null) {
            return;
        }

        final View bodyView = viewBinding.getRoot();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bodyView.getLayoutParams();

        if (i != 0) {
            params.setMarginStart(itemMarginStart);
        }

        // Clicks go through ViewObservables.debouncedClicks with 2000 ms, and the lock is checked
        // at click time, so locking after binding still blocks them.
        disposables.add(ViewObservables.debouncedClicks(bodyView, 2000L)
                .filter(focuableView -> isItemUnlocked(focuableView))
                .subscribe(focusableView -> {
                    item.getClickListener().onClick(focusableView);
                }));
    }

    private void adjustSpacing(int conversationCount, int buttonCount, boolean isEmptyItem) {
        // Reads the stored list rather than the laid-out one, so this only acts once items are
        // stored and the width is known.
        if (actionItemList == null || actionItemList.isEmpty() || screenWidth == 0) {
            return;
        }

        int itemWidth;
        // A lone button with no conversation items is 160 dp wide, and a placeholder does not
        // change this case.
        if (buttonCount == 1 && conversationCount == 0) {
            itemWidth = dpToPixels(160);
            applyItemWidths(1, itemWidth);
        } else if (buttonCount + conversationCount == 2 && !isEmptyItem) {
            // Since the equal-aligned layout is constrained by items with size of 2, the spaces between them and sides of the parent container must be
            // put into account when calculating the item width.
            int totalWidth = screenWidth - itemMarginStart * 5;
            itemWidth = (int) (totalWidth * 0.5f);
            applyItemWidths(2, itemWidth);
        }
    }

    private void refreshItems(List<ActionItem> items, boolean isForced) {
        // The child count is read before the old views are cleared, so the fade depends on what
        // was shown before.
        if (isForced) {
            updateContainerViews();
        }

        endHideAnimation();
        clearItemViews();
        // A null list is laid out as empty, so the row is simply cleared.
        layoutItems(items == null ? Collections.emptyList() : items);
    }

    private void applyItemWidths(int itemCount, int itemWidth) {
        // At or below 300 dp of screen width, each item is sized from its text instead of the
        // given width.
        int measuredDp = dpToPixels(300);
        for (int index = 0; index < itemCount; index++) {
            View item = binding.content.getChildAt(index);
            TextView title = item.findViewById(MainUiViewIds.title);

            // Stops at the first view without a title, and any later views keep their layout
            // width.
            if (title == null) {
                return;
            }

            if (screenWidth <= measuredDp) {
                // Posted because the title has no measured width until the next layout pass.
                post(() -> {
                    resizeItemToText(item, title);
                });
            } else {
                item.getLayoutParams().width = itemWidth;
            }
        }
    }

    private int dpToPixels(int itemWidth) {
        return (int) CommonUtils.dpToPxInt(getContext(), itemWidth);
    }

    private void updateContainerViews() {
        // With no current children the container fades out; otherwise it plays the fade in and
        // out.
        if (binding.content.getChildCount() == 0) {
            fadeOut();
        } else {
            playFadeInOut();
        }
    }

    private int clampItemWidth(int itemWidth) {
        // Items sized from their text are never narrower than 104 dp.
        return Math.max(itemWidth, dpToPixels(104));
    }

    private void clearItemViews() {
        binding.content.removeAllViews();
        // clear() disposes the old click subscriptions but keeps the composite usable for the next
        // bind, unlike dispose().
        disposables.clear();
    }

    private void clearItemList() {
        actionItemList = Collections.emptyList();
    }

    private ActionButtonViewBinding createButtonItemView(ViewGroup parentView, ButtonActionItem item) {
        // Attaching to the parent at inflation keeps the child order the same as the item order,
        // which the index lookups rely on.
        ActionButtonViewBinding viewBinding = ActionButtonViewBinding.inflate(LayoutInflater.from(getContext()), parentView, true);
        viewBinding.button.setText(item.getTitle());
        UiLayoutUtils.setTextColorFromString(item.getTextColor() == null ? getContext().getResources().getString(ColorResources.action_button_text_color) : item.getTextColor(), viewBinding.button);

        final boolean isDisabled = item.isDisabled();
        viewBinding.getRoot().setEnabled(!isDisabled);
        UiLayoutUtils.setBackgroundTint(viewBinding.getRoot(), overlayColor, isDisabled ? 0.5f : 0f);
        // Disabled buttons get a 0.5 overlay tint and 0.4 text alpha, the same tint that
        // animateItemState runs toward.
        viewBinding.button.setAlpha(isDisabled ? 0.4f : 1f);

        String backgroundColor = item.getBackgroundColor() == null ? "#3F88FF" : item.getBackgroundColor();
        ViewColorUtil.applyBackgroundColor(backgroundColor, viewBinding.getRoot());
        // The tag is what updateActionItems matches against.
        viewBinding.getRoot().setTag(item.getTag());
        return viewBinding;
    }

    private ConversationDriverBinding createConversationItemView(ViewGroup parentView, ConversationActionItem item) {
        ConversationDriverBinding viewBinding = ConversationDriverBinding.inflate(LayoutInflater.from(getContext()), parentView, true);

        // The icon shows only when the item is marked visible.
        viewBinding.icon.setVisibility(item.isVisible() ? VISIBLE : GONE);
        viewBinding.hintText.setText(item.getTitle());
        UiLayoutUtils.setTextColorFromString(
                getContext().getResources().getString(ColorResources.conversation_driver_text_color), viewBinding.hintText);

        String backgroundColor = item.getBackgroundColor() == null
                ? getContext().getResources().getString(ColorResources.flex_view_conversation_background)
                : item.getBackgroundColor();
        ViewColorUtil.applyBackgroundColor(backgroundColor, viewBinding.getRoot());
        viewBinding.getRoot().setEnabled(!item.isDisabled());
        // Conversation items show the disabled state with alpha on the whole view rather than a
        // tint, which matches their animation path.
        viewBinding.getRoot().setAlpha(item.isDisabled() ? 0.4f : 1f);
        viewBinding.getRoot().setTag(item.getTag());
        return viewBinding;
    }

    private MoreButtonViewBinding createPlaceholderItemView(ViewGroup parentView, PlaceholderActionItem item) {
        MoreButtonViewBinding viewBinding = MoreButtonViewBinding.inflate(LayoutInflater.from(getContext()), parentView, true);
        // No tag is set here, so updateActionItems cannot match a placeholder view.
        viewBinding.getRoot().setEnabled(!item.isDisabled());
        Vendor.getUiControl().setupPlaceholderView(viewBinding.getRoot());
        return viewBinding;
    }

    @Override
    public void onDestroy() {
        // After dispose, anything added to the composite is disposed right away, so later binds
        // leave no live click subscriptions.
        disposables.dispose();
        super.onDestroy();
    }

    private void updateBackgroundAnimation(View view, TextView textView, ValueAnimator valueAnimator) {
        // The animated value is the overlay strength; text alpha is 1 minus it and is applied only
        // at 0.4 or more, so a value of 0.5 gives alpha 0.5.
        float value = (float) valueAnimator.getAnimatedValue();
        UiLayoutUtils.setBackgroundTint(view, overlayColor, value);
        value = 1 - value;
        if (value >= 0.4f) {
            textView.setAlpha(value);
        }
    }

    private boolean isItemUnlocked(View focusableView) {
        // Depends only on the lock flag at click time.
        return !actionButtonLocked;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Lays the items out again only on a real width change after the first sizing; it is
        // posted, so it runs after screenWidth below holds the new width.
        if (oldWidth != 0 && width != oldWidth) {
            post(this::relayoutItems);
        }

        screenWidth = width;
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public void relayoutItems() {
        // Rebuilds the views from the stored list with no fade and without touching the lock.
        clearItemViews();
        if (actionItemList != null && !actionItemList.isEmpty()) {
            layoutItems(actionItemList);
        }
    }

    private void resizeItemToText(View item, TextView title) {
        item.getLayoutParams().width = clampItemWidth(title.getWidth());
    }

    private void animateItemState(ActionItem updatedItem, View currentView, boolean shouldAnimate) {
        // Buttons animate the overlay between 0 and 0.5 over 200 ms, or at once when not animated;
        // conversation items always fade over 200 ms; other types are left as they are.
        final long animationDuration = 200;
        if (updatedItem.getViewType() == 0) {
            float startValue;
            float endValue;
            if (updatedItem.isDisabled()) {
                startValue = 0.0f;
                endValue = 0.5f;
            } else {
                startValue = 0.5f;
                endValue = 0.0f;
            }

            final TextView item = currentView.findViewById(MainUiViewIds.title);
            // The item's background color is applied again first; ViewColorUtil ignores a null,
            // empty or unparsable value.
            ViewColorUtil.applyBackgroundColor(updatedItem.getBackgroundColor(), currentView);
            ValueAnimator overlayAnimation = ValueAnimator.ofFloat(startValue, endValue);
            overlayAnimation.setDuration(shouldAnimate ? animationDuration : 0);
            overlayAnimation.addUpdateListener(valueAnimator -> updateBackgroundAnimation(currentView, item, valueAnimator));
            overlayAnimation.start();
        } else if (updatedItem.getViewType() == 1) {
            currentView.animate()
                    .alpha(updatedItem.isDisabled() ? 0.4f : 1.0f)
                    .setDuration(animationDuration)
                    .setInterpolator(new PathInterpolator(0.33f, 1f, 0.68f, 1f))
                    .start();
        }
    }

    public boolean isTouchActive() {
        // True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
        return touchActive;
    }

    public void setActionButtonLocked(boolean actionButtonLocked) {
        // Cleared again by the next setActionItems.
        this.actionButtonLocked = actionButtonLocked;
    }

    /**
     * Sets the creator used to build the action items.
     *
     * @param actionCenterCreator a concrete creator class for action items
     */
    public void setActionCenterCreator(ActionCenterItemCreator actionCenterCreator) {
        this.actionCenterCreator = actionCenterCreator;
    }

    public void setCurrentScreenWidth(int screenWidth) {
        // Lets a caller give the width before the first size change; the next onSizeChanged
        // overwrites it.
        this.screenWidth = screenWidth;
    }

    public void setOnInteractListener(InteractListener listener) {
        interactListener = listener;
    }
}
