/*
 * Binds a capsule's review summary to the review section: the average score, star and bar ratings,
 * the review count, the user's own review, the most recent review, and the create, edit, delete,
 * confirm and view-more controls. setViewModel stores the holder and marks a dirty bit.
 * executeBindings then reads the summary and pushes visibilities, text and review data onto the
 * views and onto two included review-item bindings. The listeners from the constructor feed
 * onItemClick, which turns each click into a named callback on the same holder. mDirtyFlags is
 * shared between the setters and the binding pass and is only read or written under the object
 * lock.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeStringRes;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.widget.BarRating;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleReview;
import com.samsung.android.bixby.companion.marketplace.capsule.ReviewSummary;

import java.util.List;

public class CapsuleDetailReviewBinding extends CapsuleActionBinding implements ViewClickListener.ViewClickCallback {

    /**
     * The layout is mapped into 17 slots. Slot 9 hosts the included review item bound into slot
     * 15, and slot 14 hosts the one bound into slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        String[] layouts = new String[]{"assi_home_capsule_detail_review_item"};
        int[] indexes = new int[]{15};
        int[] layoutIds = new int[1];
        // The layout id is stored both in the array and in a local, so that the second include at
        // slot 14 can reuse it.
        int reviewItemLayout = layoutIds[0] = LayoutIds.assi_home_capsule_detail_review_item;
        sIncludes.setIncludes(9, layouts, indexes, layoutIds);
        sIncludes.setIncludes(14, new String[]{"assi_home_capsule_detail_review_item"}, new int[]{16}, new int[]{reviewItemLayout});
        // No view is looked up by resource id; every slot is filled from the layout's binding tags
        // and the includes.
        sViewsWithIds = null;
    }

    /**
     * Each listener is a ViewClickListener that carries a source id. It calls back into
     * onItemClick, which maps that id to an action.
     */
    private final View.OnClickListener confirmListener;
    private final View.OnClickListener createListener;
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener editListener;

    private final View.OnClickListener viewMoreListener;

    /**
     * Bit 1 means the view model was replaced and bit 2 means a full invalidation. Higher bits are
     * set during executeBindings to record which branch was taken, and only bit 32 (my review
     * deleted) is read back.
     */
    private long mDirtyFlags;
    private final LinearLayout viewMoreContainer;
    private final LinearLayout reviewContainer;
    private final Button confirmButton;
    private final Button deleteButton;
    private final LinearLayout headerLayout;
    /**
     * Included binding that shows the most recent review; it is bound into slot 16 inside
     * headerLayout.
     */
    private final MarketplaceCapsuleBinding recentReviewItem;
    private final TextView reviewCountView;
    private final ImageView arrowIcon;
    private final LinearLayout cornerLayout;
    private final TextView scoreView;
    private final StarRating starRating;
    private final BarRating barRating;
    private final Button createButton;
    private final LinearLayout emptyContainer;
    /**
     * Included binding that shows the user's own review; it is bound into slot 15 inside
     * emptyContainer.
     */
    private final MarketplaceCapsuleBinding myReviewItem;
    private final TextView headerText;

    /**
     * mapBindings walks the inflated root and fills a 17-element array, which the private
     * constructor below unpacks slot by slot.
     */
    public CapsuleDetailReviewBinding(DataBindingComponent binding, View root) {
        this(binding, root, mapBindings(binding, root, 17, sIncludes, sViewsWithIds));
    }

    private CapsuleDetailReviewBinding(DataBindingComponent binding, View root, Object[] components) {
        // Slot 12 is the button that opens the edit action; the superclass stores it as the public
        // button field.
        super(binding, root, 0, (Button) components[12]);
        this.mDirtyFlags = -1L;
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.button.setTag(null);
        this.reviewContainer = (LinearLayout) components[0];
        this.reviewContainer.setTag(null);
        this.viewMoreContainer = (LinearLayout) components[1];
        this.viewMoreContainer.setTag(null);
        this.confirmButton = (Button) components[10];
        this.confirmButton.setTag(null);
        this.deleteButton = (Button) components[11];
        this.deleteButton.setTag(null);
        this.headerText = (TextView) components[13];
        this.headerText.setTag(null);
        this.headerLayout = (LinearLayout) components[14];
        this.headerLayout.setTag(null);
        this.recentReviewItem = (MarketplaceCapsuleBinding) components[16];
        // Registers the included binding as a child of this one, in the same way as myReviewItem
        // below.
        this.setContainedBinding(this.recentReviewItem);
        this.reviewCountView = (TextView) components[2];
        this.reviewCountView.setTag(null);
        this.arrowIcon = (ImageView) components[3];
        this.arrowIcon.setTag(null);
        this.cornerLayout = (LinearLayout) components[4];
        this.cornerLayout.setTag(null);
        this.scoreView = (TextView) components[5];
        this.scoreView.setTag(null);
        this.starRating = (StarRating) components[6];
        this.starRating.setTag(null);
        this.barRating = (BarRating) components[7];
        this.barRating.setTag(null);
        this.createButton = (Button) components[8];
        this.createButton.setTag(null);
        this.emptyContainer = (LinearLayout) components[9];
        this.emptyContainer.setTag(null);
        this.myReviewItem = (MarketplaceCapsuleBinding) components[15];
        this.setContainedBinding(this.myReviewItem);
        this.setRootTag(root);
        // Source ids: 1 view more, 2 create, 3 confirm, 4 delete, 5 edit. They must match the
        // branches in onItemClick.
        this.viewMoreListener = new ViewClickListener(this, 1);
        this.deleteListener = new ViewClickListener(this, 4);
        this.confirmListener = new ViewClickListener(this, 3);
        this.editListener = new ViewClickListener(this, 5);
        this.createListener = new ViewClickListener(this, 2);
        // This call must come after both included bindings are assigned, because invalidateAll
        // calls into them. It also replaces the initial -1 with bit 2, so the first pass does the
        // one-time setup.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        float averageScore = 0.0F;
        DataItem<ReviewSummary> capsuleHolder = this.mCapsuleHolder;
        // This is non-zero when the holder was replaced (bit 1) or everything was invalidated (bit
        // 2). Either case recomputes every data-driven value from the current holder.
        long holderDirty = dirtyFlags & 3L;
        CapsuleReview myReview = null;
        String reviewCountText;
        boolean myReviewDeleted;
        String scoreText;
        int myReviewVisibility;
        int recentReviewVisibility;
        int actionVisibility;
        CapsuleReview recentReview;
        int createVisibility;
        List<Float> ratingRatios;
        if (holderDirty != 0L) {
            ReviewSummary summary;
            if (capsuleHolder != null) {
                summary = capsuleHolder.getData();
            } else {
                summary = null;
            }

            boolean registrable;
            int count;
            // A null holder or null data gives defaults: score 0, count 0, not registrable and no
            // reviews. The create button and recent header are then gone, the edit and delete
            // buttons stay visible because nothing is deleted, and confirm is gone.
            if (summary != null) {
                averageScore = summary.getAverageScore();
                registrable = summary.isRegistrable();
                ratingRatios = summary.getRatingCountRatios();
                myReview = summary.getMyReview();
                count = summary.getCount();
                recentReview = summary.getRecentReview();
            } else {
                recentReview = null;
                ratingRatios = null;
                myReview = null;
                registrable = false;
                count = 0;
            }

            if (holderDirty != 0L) {
                // Records which way the registrable check went; later code never reads these bits
                // back.
                dirtyFlags |= registrable ? 512L : 256L;
            }

            // The score text is built from the normalized score, while starRating below receives
            // the raw average score.
            float normalizedScore = StarRating.normalizeScore(averageScore);
            createVisibility = registrable ? 0 : 8;
            boolean hasMyReview = myReview != null;

            Resources resources = this.reviewCountView.getResources();
            int reviewsPlural = AssistantHomeStringRes.assi_home_reviews;
            resources.getQuantityString(reviewsPlural, count, count);
            // The plural form is chosen from count and count is also the format argument, so each
            // count gets the locale's matching quantity string.
            reviewCountText = this.reviewCountView.getResources().getQuantityString(reviewsPlural, count, count);
            boolean hasRecentReview = recentReview != null;

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasMyReview ? 8L : 4L;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasRecentReview ? 8192L : 4096L;
            }

            if (myReview != null) {
                myReviewDeleted = myReview.isDeleted();
            } else {
                myReviewDeleted = false;
            }

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= myReviewDeleted ? 32L : 16L;
            }

            scoreText = String.valueOf(normalizedScore);
            // 0 is View.VISIBLE and 8 is View.GONE. emptyContainer and the my-review item are
            // shown only when the summary carries a my review.
            myReviewVisibility = hasMyReview ? 0 : 8;
            if (hasRecentReview) {
                recentReviewVisibility = 0;
            } else {
                recentReviewVisibility = 8;
            }

            boolean myReviewPresent = !myReviewDeleted;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= myReviewPresent ? 128L : 64L;
            }

            // The edit and delete buttons are visible unless the user's review is flagged deleted.
            // With no my review at all they also stay visible.
            if (myReviewPresent) {
                actionVisibility = 0;
            } else {
                actionVisibility = 8;
            }
        } else {
            reviewCountText = null;
            scoreText = null;
            recentReview = null;
            recentReviewVisibility = 0;
            createVisibility = 0;
            myReviewDeleted = false;
            myReviewVisibility = 0;
            actionVisibility = 0;
            ratingRatios = null;
        }

        boolean showConfirm;
        // Bit 32 is set only when this pass found the my review deleted, so
        // isMyReviewDeletionConfirmed is queried only in that case, when myReview is non-null.
        if ((dirtyFlags & 32L) != 0L) {
            showConfirm = !(myReview != null ? myReview.isMyReviewDeletionConfirmed() : false);
        } else {
            showConfirm = false;
        }

        long confirmDirty = dirtyFlags & 3L;
        int confirmVisibility;
        if (confirmDirty != 0L) {
            // Confirm is shown only for a deleted, unconfirmed review. Deleted and not confirmed
            // gives 0; deleted and confirmed gives 8; not deleted gives 8.
            if (!myReviewDeleted) {
                showConfirm = false;
            }

            if (confirmDirty != 0L) {
                dirtyFlags |= showConfirm ? 2048L : 1024L;
            }

            confirmVisibility = showConfirm ? 0 : 8;
        } else {
            confirmVisibility = 0;
        }

        // Every data-driven view update happens in this single block, keyed on the same bits 1 and
        // 2 as the computation above.
        if ((dirtyFlags & 3L) != 0L) {
            this.button.setVisibility(actionVisibility);
            this.confirmButton.setVisibility(confirmVisibility);
            this.deleteButton.setVisibility(actionVisibility);
            this.headerText.setVisibility(recentReviewVisibility);
            this.headerLayout.setVisibility(recentReviewVisibility);
            // The child bindings receive their review here and render it at the end of this
            // method, so parent and children update in the same pass.
            this.recentReviewItem.setCapsule(recentReview);
            TextViewBindingAdapter.setText(this.reviewCountView, reviewCountText);
            TextViewBindingAdapter.setText(this.scoreView, scoreText);
            this.starRating.setScore(averageScore);
            this.barRating.setPercent(ratingRatios);
            this.createButton.setVisibility(createVisibility);
            this.emptyContainer.setVisibility(myReviewVisibility);
            this.myReviewItem.setCapsule(myReview);
        }

        // Listeners, content descriptions and corner styling do not depend on the data. They are
        // applied only on a full invalidation, at construction or on a later invalidateAll, and
        // not on setViewModel.
        if ((dirtyFlags & 2L) != 0L) {
            this.button.setOnClickListener(this.editListener);
            this.viewMoreContainer.setOnClickListener(this.viewMoreListener);
            this.confirmButton.setOnClickListener(this.confirmListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            BindingAdapters.setContentDescription(this.headerText, this.headerText.getResources().getString(StringResources.assi_home_accessibility_role_header));
            BindingAdapters.setCornerRadius(this.headerLayout, getColorFromResource(this.headerLayout, AssistantHomeColorResources.assi_home_theme_bg_color));
            BindingAdapters.setContentDescription(this.reviewCountView, this.reviewCountView.getResources().getString(StringResources.assi_home_accessibility_role_header));
            BindingAdapters.setContentDescription(this.arrowIcon, this.arrowIcon.getResources().getString(StringResources.assi_home_button));
            BindingAdapters.setCornerRadiusStyle(this.cornerLayout, AccessibilityMode.AppBarMode.All);
            this.createButton.setOnClickListener(this.createListener);
            BindingAdapters.setCornerRadius(this.emptyContainer, getColorFromResource(this.emptyContainer, AssistantHomeColorResources.assi_home_theme_bg_color));
        }

        // The children run after this binding has pushed their new reviews, so they bind the
        // current values.
        executeBindingsOn(this.myReviewItem);
        executeBindingsOn(this.recentReviewItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.myReviewItem.hasPendingBindings()) {
            return true;
        } else {
            return this.recentReviewItem.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending bit 1. Bit 2 still recomputes all data because that
            // block is keyed on the mask of both bits.
            this.mDirtyFlags = 2L;
        }

        this.myReviewItem.invalidateAll();
        this.recentReviewItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        WidgetItem holder;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            holder = this.mCapsuleHolder;
                            if (holder != null) {
                                holder.invokeCallback("EDIT", this.getRoot().getContext());
                            }
                        }
                    } else {
                        holder = this.mCapsuleHolder;
                        if (holder != null) {
                            holder.invokeCallback("DELETE", this.getRoot().getContext());
                        }
                    }
                } else {
                    holder = this.mCapsuleHolder;
                    if (holder != null) {
                        holder.invokeCallback("CONFIRM", this.getRoot().getContext());
                    }
                }
            } else {
                holder = this.mCapsuleHolder;
                if (holder != null) {
                    holder.invokeCallback("CREATE", this.getRoot().getContext());
                }
            }
        } else {
            holder = this.mCapsuleHolder;
            if (holder != null) {
                holder.invokeCallback("VIEW_MORE", this.getRoot().getContext());
            }
        }

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings so they observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.myReviewItem.setLifecycleOwner(lifecycleOwner);
        this.recentReviewItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only BR.model is accepted. The cast checks for DataItem but, because of erasure,
        // not its payload type.
        if (BR.model == variableId) {
            this.setViewModel((DataItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * A null holder is accepted and binds the empty defaults. Setting bit 1 and requesting a
     * rebind makes the next pass recompute all data-driven views.
     */
    public void setViewModel(DataItem<ReviewSummary> capsuleHolder) {
        this.mCapsuleHolder = capsuleHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
