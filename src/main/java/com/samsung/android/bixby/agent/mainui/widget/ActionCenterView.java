/*
 * Shows a horizontal, scrollable strip of action buttons inflated from a data-binding layout.
 * updateItems either patches existing button views in place, when incoming items flagged as
 * updated match a view's tag, or fades out all views and calls renderItems to rebuild them.
 * renderItems creates one view per item type and starts a reactive subscription for each view;
 * these are kept in a CompositeDisposable that is cleared before each rebuild and disposed on the
 * lifecycle's ON_DESTROY. It then sets padding, gravity, overscroll and button widths from the
 * counts of text and icon buttons and from containerWidth, which is the parent's width minus
 * parentInset. A touch delegate that enlarges each button's hit area is rebuilt on any layout pass
 * while none is set, and again when the orientation changes.
 */
package com.samsung.android.bixby.agent.mainui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.common.util.TouchAreaDelegate;
import com.samsung.android.bixby.agent.debugsettings.DebugSettingsHelper;

import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItem;

import views.ActionCenterUpdater;
import views.IconActionItemView;
import app.policy.Preconditions;
import views.TextActionItemView;

import schedulers.SchedulersProvider;

import disposables.CompositeDisposable;
import disposables.Disposable;

import bindings.ConversationWindowFlags;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import reactive.CallableSingle;
import reactive.MaybeMap;
import reactive.TimedSingle;

import styleable.ActionCenterStyleable;

import predicates.ItemPredicate;

import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

public class ActionCenterView extends FrameLayout implements LifecycleObserver {

    /**
     * Easing curve shared by every fade transition in updateItems.
     */
    public static final PathInterpolator ANIMATION_INTERPOLATOR = new PathInterpolator(0.33f, 1, 0.68f, 1);
    /**
     * Holds the per-view subscriptions started in renderItems, so a rebuild or ON_DESTROY can
     * cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ConversationWindowFlags binding;
    /**
     * Items currently shown; updateItems reads index i of this list together with child i of the
     * container, so the two are expected to line up.
     */
    public List<ActionCenterItem> items = Collections.emptyList();
    public int orientation;
    public int singleButtonWidth;
    /**
     * Width available to the buttons (parent width minus parentInset); while it is 0, renderItems
     * does not size the buttons.
     */
    public int containerWidth;
    public boolean actionButtonLocked = false;
    public int itemMarginStart;
    public int verticalPadding;
    public int horizontalPadding;
    /**
     * When above 0 and the buttons fit, renderItems uses this as start padding and sets end
     * padding to 0.
     */
    public int parentInset;
    public int scrollFadingEdgeLength;
    /**
     * Compact mode skips the touch delegate, is passed to text and icon item views, and raises the
     * split threshold from 252dp to 312dp.
     */
    public boolean compact = false;

    public ActionCenterView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Reads indexes 0 to 6 of ActionCenterStyleable.ATTRS, falling back to dimension resources
     * except for parentInset (0) and compact (false); with a null AttributeSet every one of these
     * fields stays 0 or false.
     */
    public ActionCenterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (attributeSet != null) {
            Resources resources = context.getResources();
            TypedArray a = context.obtainStyledAttributes(attributeSet, ActionCenterStyleable.ATTRS);
            parentInset = a.getDimensionPixelSize(5,
                    0);
            singleButtonWidth = a.getDimensionPixelSize(4,
                    resources.getDimensionPixelSize(R.dimen.action_center_single_button_width));
            compact = a.getBoolean(2,
                    false);
            scrollFadingEdgeLength = a.getDimensionPixelSize(6,
                    resources.getDimensionPixelSize(R.dimen.action_center_scroll_fading_edge_length));
            verticalPadding = a.getDimensionPixelSize(1,
                    resources.getDimensionPixelSize(R.dimen.action_center_vertical_side_padding));
            horizontalPadding = a.getDimensionPixelSize(0,
                    resources.getDimensionPixelSize(R.dimen.action_center_horizontal_side_padding));
            itemMarginStart = a.getDimensionPixelSize(3,
                    resources.getDimensionPixelSize(R.dimen.action_center_item_default_margin_start));

            // Recycling releases the TypedArray, so it has to follow the last read.
            a.recycle();
        }
    }

    /**
     * Builds one delegate over the container that widens each child's touch area by the expanded
     * left and right dimensions and by the vertical side padding above and below. An empty
     * container or compact mode returns without setting one, so onLayout will try again on its
     * next pass.
     */
    public final void updateTouchDelegate() {
        if (binding.itemContainer.getChildCount() == 0) {
            return;
        }

        if (compact) {
            return;
        }

        TouchAreaDelegate delegate = new TouchAreaDelegate(binding.itemContainer);

        for (int i = 0; i < binding.itemContainer.getChildCount(); i++) {

            delegate.addArea(
                    getContext(),
                    binding.itemContainer,
                    binding.itemContainer.getChildAt(i),
                    R.dimen.action_center_item_expanded_touch_left_area,
                    R.dimen.action_center_vertical_side_padding,
                    R.dimen.action_center_item_expanded_touch_right_area,
                    R.dimen.action_center_vertical_side_padding
            );
        }

        // Once a non-null delegate is set, onLayout stops rebuilding it on every pass.
        binding.itemContainer.setTouchDelegate(delegate);
    }

    public final void renderItems(List<ActionCenterItem> items) {
        // Filling the viewport lets one or two buttons be centred across the full width instead of
        // packing at the start.
        binding.scrollView.setFillViewport(true);

        for (int i = 0; i < items.size(); i++) {
            ActionCenterItem item = items.get(i);
            Context context = getContext();
            int type = item.getType();
            Preconditions.checkNotNull(context, "context");

            BaseActionCenterItemView actionItemView;
            // Type 0 builds a text button, 1 an icon button and 2 a more button; any other type
            // builds no view, so later children sit at a lower index than their items.
            switch (type) {
                case 0: {
                    actionItemView = new TextActionItemView(context, compact);
                    break;
                }
                case 1: {
                    actionItemView = new IconActionItemView(context, compact);
                    break;
                }
                case 2: {
                    actionItemView = new MoreButtonItemView(context, null);
                    break;
                }
                default: {
                    actionItemView = null;
                    break;
                }
            }

            if (actionItemView != null) {
                // The view is added first, because the cast below needs the LinearLayout params it
                // receives from the container.
                binding.itemContainer.addView(actionItemView);
                actionItemView.setActionCenterItem(item);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) actionItemView.getLayoutParams();
                // Only the first button has no start margin, so n buttons carry (n - 1) ×
                // itemMarginStart of margin in total.
                if (i != 0) {
                    lp.setMarginStart(itemMarginStart);
                }

                // A callable run against the item view is timed out after 2000 ms on the main
                // thread, and its result is observed on the main thread, mapped through a helper
                // bound to this view and delivered to a subscriber bound to the item.
                TimedSingle single = new CallableSingle(new DebugSettingsHelper(actionItemView, 2), 0)
                        .timeout(2000L, TimeUnit.MILLISECONDS, SchedulersProvider.mainThread())
                        .observeOn(SchedulersProvider.mainThread());
                Disposable disposable = new MaybeMap(single, new DebugSettingsHelper(this, 25), 0)
                        .subscribe(new DebugSettingsHelper(item, 2));

                // Tracking the subscription lets updateItems cancel it when this view is replaced.
                disposables.add(disposable);
            }
        }

        // Counts the items matched by each ItemPredicate; the code below treats the first count as
        // icon buttons and the second as text buttons.
        final int iconButtonCount = (int) items.stream().filter(new ItemPredicate(1, 1)).count();
        final int textButtonCount = (int) items.stream().filter(new ItemPredicate(0, 1)).count();

        // Buttons fit when there are at most two and at least one is text, or when there is
        // exactly one icon: 1 text + 1 icon fits, 2 icons do not, and no buttons at all do not.
        boolean fittedButtonCount = textButtonCount + iconButtonCount <= 2 &&
                (textButtonCount > 0 || iconButtonCount == 1);

        // For example, with parentInset 24 and fitting buttons the padding is 24 at the start and
        // 0 at the end; otherwise horizontalPadding is used on both sides.
        int paddingStart = fittedButtonCount && parentInset > 0 ? parentInset : horizontalPadding;
        int paddingEnd = fittedButtonCount && parentInset > 0 ? 0 : horizontalPadding;

        binding.itemContainer.setPadding(paddingStart, verticalPadding, paddingEnd, verticalPadding);

        // Widths are set only for a fitting layout that has a text button, a non-empty current
        // item list and a known container width.
        if (textButtonCount > 0 && fittedButtonCount && !this.items.isEmpty() && containerWidth != 0) {
            int viewWidth = 0;

            // One button gets the fixed singleButtonWidth; two split the rest evenly, e.g.
            // container 1000, padding 24 + 0, margin 16 gives (1000 - 24 - 32) × 0.5 = 472 each.
            if (textButtonCount + iconButtonCount == 1) {
                viewWidth = this.singleButtonWidth;
            } else if (textButtonCount + iconButtonCount == 2) {
                int paddingHorizontal = binding.itemContainer.getPaddingStart() + binding.itemContainer.getPaddingEnd();
                viewWidth = (int) ((containerWidth - paddingHorizontal - itemMarginStart * 2) * 0.5f);
            }

            // Buttons may split their content only when the container is no wider than 252dp
            // (312dp in compact mode), converted to pixels.
            int maxDividingWidth =
                    (int) PromotionUtils.dpToPx(getContext(), compact ? 312 : 252);
            boolean splittable = containerWidth <= maxDividingWidth;

            // Only the first textButtonCount + iconButtonCount children are sized, and only those
            // that are action item views.
            for (int i = 0; i < textButtonCount + iconButtonCount; i++) {
                View view = binding.itemContainer.getChildAt(i);
                if (view instanceof BaseActionCenterItemView) {
                    ((BaseActionCenterItemView) view).updateItemState(viewWidth, splittable);
                }
            }
        }

        // Fitting buttons are centred and cannot overscroll; otherwise they start-align and
        // overscroll is enabled because the strip can scroll.
        binding.itemContainer.setGravity(!fittedButtonCount ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        // Each render resets the scroll position to the start.
        binding.scrollView.scrollTo(0, 0);
        binding.scrollView.setOverScrollMode(fittedButtonCount ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
    }

    public final void updateItems(List<ActionCenterItem> newItems) {
        int updatedCount = 0;

        for (ActionCenterItem updatedItem : newItems) {
            // Only incoming items flagged as updated are patched in place.
            if (!updatedItem.updated) {
                continue;
            }

            // Matches the item's id against the tag of child i for each current index; a match
            // copies the disabled state into the stored item, toggles the view's enabled state and
            // passes the new item to the view.
            for (int i = 0; i < items.size(); i++) {
                View view = binding.itemContainer.getChildAt(i);

                if (!(view instanceof BaseActionCenterItemView)) {
                    continue;
                }

                Object tag = view.getTag();

                if (updatedItem.id.equals(tag)) {
                    ActionCenterItem item = items.get(i);
                    item.disabled = updatedItem.disabled;
                    view.setEnabled(!updatedItem.disabled);
                    ((BaseActionCenterItemView) view).updateItem(updatedItem);
                    updatedCount++;
                }
            }
        }

        // if no items have been updated, replace all child views
        if (updatedCount == 0) {
            // Any call with no in-place match replaces everything, including a non-empty list
            // whose items are all unflagged; an empty list becomes the shared empty list.
            this.items = newItems.isEmpty() ? Collections.emptyList() : newItems;
            actionButtonLocked = false;
            // An empty container just fades the new views in; otherwise old views fade out over 90
            // ms while new ones fade in after a 100 ms delay, so the old ones are gone before the
            // new appear.
            if (binding.itemContainer.getChildCount() == 0) {
                Transition fadeTransition = new Fade(Fade.IN)
                        .setDuration(150)
                        .setInterpolator(ANIMATION_INTERPOLATOR);
                // The transition is started before the views are removed and rebuilt so that it
                // captures the change of scene.
                TransitionManager.beginDelayedTransition(binding.itemContainer, fadeTransition);
            } else {
                TransitionSet transitionSet = new TransitionSet();
                Transition fadeInTransition =new Fade(Fade.IN)
                        .setDuration(150)
                        .setInterpolator(ANIMATION_INTERPOLATOR)
                        .setStartDelay(100);
                Transition fadeOutTransition = new Fade(Fade.OUT)
                        .setDuration(90)
                        .setInterpolator(ANIMATION_INTERPOLATOR);

                transitionSet
                        .addTransition(fadeOutTransition)
                        .addTransition(fadeInTransition)
                        .setOrdering(TransitionSet.ORDERING_TOGETHER);

                TransitionManager.beginDelayedTransition(binding.itemContainer, transitionSet);
            }

            binding.itemContainer.removeAllViews();
            // drop the delegate of the removed views so the next layout builds one for the new views
            binding.itemContainer.setTouchDelegate(null);

            // cancel all subscriptions of the previous item views
            disposables.clear();

            renderItems(newItems == null ? Collections.emptyList() : newItems);
        }
    }

    /**
     * Runs on the lifecycle owner's ON_DESTROY once this view is registered as its observer,
     * disposing every pending item subscription.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.disposables.dispose();
    }
    public final void show() {
        // Cancelling first makes the fade start from the current alpha instead of competing with a
        // running animation.
        animate().cancel();

        animate().alpha(1).setDuration(300).start();
        // Visibility changes at once while alpha rises to 1 over 300 ms.
        setVisibility(View.VISIBLE);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a real orientation change rebuilds the touch areas; other configuration changes are
        // ignored.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            updateTouchDelegate();
        }
    }

    public void setActionButtonLocked(boolean actionButtonLocked) {
        this.actionButtonLocked = actionButtonLocked;
    }

    public void setContainerViewWidth(int viewWidth) {
        // For example, a 1080 px view with parentInset 24 leaves 1056 px for buttons.
        containerWidth = viewWidth - parentInset;
    }

    @Override
    public TouchDelegate getTouchDelegate() {
        // Reports the container's delegate, which is null until updateTouchDelegate has built one.
        return binding.itemContainer.getTouchDelegate();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int bindingMarker = ConversationWindowFlags.BINDING_MARKER;
        DataBinderMapperImpl mapper = androidx.databinding.f_2.a;
        // Inflates the layout attached to this view; every method that touches binding depends on
        // this having run.
        binding = (ConversationWindowFlags) ViewDataBinding.inflateInternal(inflater, R.layout.action_center_view_layout, this, true, null);
        // Records the starting orientation so onConfigurationChanged can detect a change.
        orientation = getResources().getConfiguration().orientation;
        binding.scrollView.setFadingEdgeLength(scrollFadingEdgeLength);
        // Starts with symmetric padding; renderItems may later move the parent inset to the start
        // side.
        binding.itemContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // updateItems clears the delegate, so the first layout after a rebuild creates one for the
        // new views.
        if (binding.itemContainer.getTouchDelegate() == null) {
            updateTouchDelegate();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change after a non-zero width posts the ActionCenterUpdater; the first
        // sizing from 0 does not, and the post runs after the current pass.
        if (oldw != 0 && w != oldw) {
            post(new ActionCenterUpdater(this, 1));
        }

        try {
            // Uses the parent's width rather than w; a parent width of 0 keeps the previous
            // containerWidth, and any exception (for example a parent that is not a View) is only
            // logged.
            int measuredWidth = ((View) getParent()).getWidth();
            if (measuredWidth > 0) {
                containerWidth = measuredWidth - parentInset;
            }
        } catch (Exception err) {
            LogModule.MainUi.error("ActionCenterView", "can get parent's width");
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }
}
