/*
 * Binds a CapsuleReview to a review row. A normal review shows the user name, star rating, date
 * and text; a deleted review shows a deletion notice with the date. setCapsule stores the review,
 * marks dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under the lock and, if either is set, recomputes every text and both
 * visibilities from the review. Exactly one of the rating layout and the deleted layout is visible
 * after a pass.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.assistanthome.util.DateFormatUtils;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleReview;

public class ReviewCapsuleBindingImpl extends MarketplaceCapsuleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final LinearLayout ratingLayout;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView ratingView;

  @NonNull
  private final TextView createdView;

  @NonNull
  private final TextView contentView;

  @NonNull
  private final LinearLayout deletedLayout;

  @NonNull
  private final TextView deletedDateView;

  @NonNull
  private final TextView deletedView;

  // dirty flag
  private long mDirtyFlags = -1;

  public ReviewCapsuleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, one per view, from the root at 0 to the deleted-reason text at 8. All are found
    // by binding tags, since no id map is given.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ReviewCapsuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);

    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.ratingLayout = (LinearLayout) bindings[1];
    this.ratingLayout.setTag(null);

    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);

    this.ratingView = (TextView) bindings[3];
    this.ratingView.setTag(null);

    this.createdView = (TextView) bindings[4];
    this.createdView.setTag(null);

    this.contentView = (TextView) bindings[5];
    this.contentView.setTag(null);

    this.deletedLayout = (LinearLayout) bindings[6];
    this.deletedLayout.setTag(null);

    this.deletedDateView = (TextView) bindings[7];
    this.deletedDateView.setTag(null);

    this.deletedView = (TextView) bindings[8];
    this.deletedView.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean handled = true;
    // The review is registered under BR.model; other ids return false.
    if (BR.model == variableId) {
      setCapsule((CapsuleReview) value);
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public void setCapsule(@Nullable CapsuleReview capsule) {
    this.capsule = capsule;

    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.model);

    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    CapsuleReview review = capsule;

    String reviewUserName = null;
    String reviewContent = null;
    String strCreatedAt = null;
    String strRating = null;
    String strDeletedReason = null;
    int ratingVisible = 0;
    int deletedVisible = 0;

    if ((dirtyFlags & 3) != 0) {
      boolean reviewIsDeleted = false;
      long reviewCreatedAt = 0;
      boolean reviewIsMyReview = false;
      float reviewRating = 0;

      // With a null review, every value keeps its default: not deleted, not the user's own review,
      // rating 0 and timestamp 0. The rating layout therefore shows, and the name and content
      // texts are null.
      if (review != null) {
        reviewUserName = review.getUserName();
        reviewIsDeleted = review.isDeleted();
        reviewCreatedAt = review.getTimestamp();
        reviewIsMyReview = review.isMyReview();
        reviewRating = review.getScore();
        reviewContent = review.getContent();
      }

      if ((dirtyFlags & 3) != 0) {
        // Branch bits: 32 for deleted and 16 otherwise, 8 for the user's own review and 4
        // otherwise, and further below 128 when the rating shows and 64 when it does not. They are
        // added to the local copy only.
        dirtyFlags |= reviewIsDeleted ? 32 : 16;
      }

      if ((dirtyFlags & 3) != 0) {
        dirtyFlags |= reviewIsMyReview ? 8 : 4;
      }

      // a review deleted by admin shows the deletion notice instead of the rating
      deletedVisible = reviewIsDeleted ? View.VISIBLE : View.GONE;
      boolean ratingVisibleBoolean = !reviewIsDeleted;

      // The creation date is formatted once and reused in both the normal and the deleted layout.
      // A null review formats timestamp 0.
      strCreatedAt = DateFormatUtils.formatDate(getRoot().getContext(), reviewCreatedAt,
          DateFormatUtils.DateFormatType.REVIEW);

      // the notice differs depending on whether the current user wrote the review
      int deletedReviewResId = reviewIsMyReview
              ? StringResources.assi_home_deleted_my_review_by_admin
              : StringResources.assi_home_deleted_review_by_admin;
      // The reason string is resolved even for a review that is not deleted; it then sits in the
      // hidden deleted layout.
      strDeletedReason = deletedView.getResources().getString(deletedReviewResId);

      float normalizedRating = StarRating.normalizeScore(reviewRating);

      if ((dirtyFlags & 3) != 0) {
        dirtyFlags |= ratingVisibleBoolean ? 128L : 64L;
      }
      ratingVisible = ratingVisibleBoolean ? View.VISIBLE : View.GONE;

      String formattedRating = String.valueOf(normalizedRating);
      // Example: if normalizeScore returns 4.5f, String.valueOf gives "4.5", which fills the star
      // rating format.
      strRating = ratingView.getResources().getString(StringResources.assi_home_star_rating, formattedRating);
    }

    if ((dirtyFlags & 3) != 0) {
      // Both layouts are updated in the same pass, so rebinding a row from a deleted review to a
      // normal one swaps which layout shows.
      ratingLayout.setVisibility(ratingVisible);

      TextViewBindingAdapter.setText(titleView, reviewUserName);
      TextViewBindingAdapter.setText(ratingView, strRating);
      TextViewBindingAdapter.setText(createdView, strCreatedAt);
      TextViewBindingAdapter.setText(contentView, reviewContent);

      deletedLayout.setVisibility(deletedVisible);
      TextViewBindingAdapter.setText(deletedDateView, strCreatedAt);
      TextViewBindingAdapter.setText(deletedView, strDeletedReason);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed: bit 2 alone forces the full recompute, so a pending bit 1 adds
      // nothing.
      mDirtyFlags = 2;
    }

    requestRebind();
  }
}
