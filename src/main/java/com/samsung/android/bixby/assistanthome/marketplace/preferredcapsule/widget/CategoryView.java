/*
 * Shows one category as an expandable nested list backed by a CategoryAdapter. setItem stores the
 * CategoryItem and hands it to the adapter. When the adapter reports an expand or collapse, the
 * view writes the new state back to that CategoryItem and posts the resize. Radio selections reach
 * the SelectionListener that PreferredCapsuleAdapter sets while binding. A custom item animator
 * fades added rows in and removed rows out over 350 ms, and change animations are turned off.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.selection.PreferredCapsuleSelectable;
import com.samsung.android.bixby.assistanthome.marketplace.widget.ExpandableRecyclerView;
import com.samsung.android.bixby.assistanthome.marketplace.widget.RadioGroupAdapter.RadioItem;

import java.util.Optional;

public class CategoryView extends ExpandableRecyclerView
        implements PreferredCapsuleSelectable {
    private static final String TAG = "CategoryView";
    private static final long ANIM_DURATION = 350L;

    private CategoryAdapter adapter = new CategoryAdapter();

    /**
     * The item last given to setItem; the expand callbacks write to it, so it must be set before
     * the header can be tapped.
     */
    com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem currentItem;
    SelectionListener selectionListener;

    public CategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        adapter.setExpandListener(new CategoryAdapter.ExpandListener() {
            @Override
            public void onExpand() {
                LogModule.AssiHome.info(TAG, "onExpand()");

                // The state is copied onto the outer CategoryItem because the adapter works on its
                // own wrapper. That copy is what PreferredCapsuleAdapter reads to keep the card
                // open or closed when a new list arrives.
                currentItem.setSelected(true);
                // Posted so the resize runs after the adapter has applied the rebuilt row list.
                post(() -> expandView());
            }

            @Override
            public void onCollapse() {
                LogModule.AssiHome.info(TAG, "onCollapse()");

                currentItem.setSelected(false);
                post(() -> collapseView());
            }

            private void expandView() {
                expand(true);
            }

            private void collapseView() {
                collapseTo(2, true);
            }
        });
        // Radio selections made in the card are forwarded as category id and capsule id.
        adapter.setListener(this::onItemClicked);

        // Off, so this list scrolls with its parent list rather than on its own.
        setNestedScrollingEnabled(false);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);

        DefaultItemAnimator animator = new DefaultItemAnimator() {
            @Override
            public boolean animateAdd(RecyclerView.ViewHolder holder) {
                LogModule.AssiHome.info(TAG, "animateAdd()");

                // Any running fade on a recycled view is stopped before the alpha is reset to 0.
                holder.itemView.animate().cancel();
                holder.itemView.setAlpha(0F);

                holder.itemView.animate().alpha(1F)
                        .setDuration(ANIM_DURATION)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                LogModule.AssiHome.info(TAG, "onAnimationStart()");
                                dispatchAddStarting(holder);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                LogModule.AssiHome.info(TAG, "onAnimationCancel()");
                                // A cancelled fade would otherwise leave the row partly
                                // transparent.
                                holder.itemView.setAlpha(1F);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                LogModule.AssiHome.info(TAG, "onAnimationEnd()");
                                holder.itemView.animate().setListener(null);
                                // The listener is cleared first so a reused animator on this view
                                // does not report for this holder again.
                                dispatchAddFinished(holder);
                            }
                        })
                        .start();

                // The fade is started right away, so there is nothing left for
                // runPendingAnimations to do.
                return false;
            }

            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                View view = holder.itemView;
                ViewPropertyAnimator animation = view.animate();

                animation.setDuration(ANIM_DURATION)
                        .alpha(0F)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                dispatchRemoveStarting(holder);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                animation.setListener(null);
                                // Alpha is restored because the removed view may be recycled for
                                // another row.
                                view.setAlpha(1F);
                                dispatchRemoveFinished(holder);

                                // Only the last finishing removal reports that all animations are
                                // done.
                                if (!isRunning()) {
                                    dispatchAnimationsFinished();
                                }
                            }
                        }).start();
                return false;
            }
        };

        // Changed rows are rebound in place without a cross-fade.
        animator.setSupportsChangeAnimations(false);

        setItemAnimator(animator);
    }

    private void onItemClicked(RadioItem item) {
        // Selections before a listener is set are dropped.
        Optional.ofNullable(selectionListener)
                .ifPresent(l -> l.onSelected(item.getGroupId(), item.getItemId()));
    }

    public void setItem(CategoryItem item) {
        currentItem = item;
        adapter.setCategory(item);
    }

    @Override
    public void setPreferredCapsuleSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }
}
