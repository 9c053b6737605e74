/*
 * Displays one CapsuleReview taken from a ReviewItem. A normal review shows the user name, star
 * score, formatted date and text. A deleted one shows a summary with the date and a removal
 * message. setReview sets dirty bit 1 and invalidateAll bit 2. executeBindings recomputes every
 * value when either is set and writes all eight text and visibility properties in one pass. The
 * removal message depends on whether the review is the current user's. The score is normalized by
 * StarRating before being formatted into a localized string.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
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

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.marketplace.review.ReviewItem;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.assistanthome.util.DateFormatUtils;
import com.samsung.android.bixby.assistanthome.widget.ValueDataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleReview;

public class ReviewItemBindingImpl extends ReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final TextView userName;

    @NonNull
    private final TextView ratingView;

    @NonNull
    private final TextView timestampView;

    @NonNull
    private final TextView contentView;

    @NonNull
    private final LinearLayout deletedContainer;

    @NonNull
    private final TextView timestampSummaryView;

    @NonNull
    private final TextView deletedMessageView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, cast in the constructor in the same order as the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag(null);
        this.ratingView = (TextView) bindings[3];
        this.ratingView.setTag(null);
        this.timestampView = (TextView) bindings[4];
        this.timestampView.setTag(null);
        this.contentView = (TextView) bindings[5];
        this.contentView.setTag(null);
        this.deletedContainer = (LinearLayout) bindings[6];
        this.deletedContainer.setTag(null);
        this.timestampSummaryView = (TextView) bindings[7];
        this.timestampSummaryView.setTag(null);
        this.deletedMessageView = (TextView) bindings[8];
        this.deletedMessageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Holds the ReviewItem given to setReview. Its value is cast to CapsuleReview below, which
        // throws if it is another type.
        ValueDataItem _reviewViewModel = this.reviewViewModel;
        boolean _isDeleted = false;
        CapsuleReview review = null;
        boolean _isMine = false;
        String _content = null;
        long _timestamp = 0L;
        String _username = null;
        android.content.res.Resources res;
        String _timestampString = null;
        int _visibilityInt = 0;
        int _summaryVisibilityInt = 0;
        String _stringScore = null;
        String _deletedString = null;
        float _score = 0f;

        long _bit_flags = _dirtyFlags & 3L;
        if (_bit_flags != 0L) {

            if (_reviewViewModel != null) {
                review = (CapsuleReview) _reviewViewModel.getValue();
            }

            // With no review the defaults apply: timestamp 0, not deleted, not mine, score 0, null
            // name and content. The normal content layout then shows with empty text.
            if (review != null) {
                _timestamp = review.getTimestamp();
                _isDeleted = review.isDeleted();
                _content = review.getContent();
                _username = review.getUserName();
                _isMine = review.isMyReview();
                _score = review.getScore();
            }

            if (_bit_flags != 0L) {
                _dirtyFlags |= _isDeleted ? 32L : 16L;
            }

            if ((_dirtyFlags & 3L) != 0L) {
                _dirtyFlags |= _isMine ? 128L : 64L;
            }

            Context context = getRoot().getContext();
            // A missing review still formats timestamp 0 instead of leaving the date blank.
            _timestampString = DateFormatUtils.formatDate(context, _timestamp,
                    DateFormatUtils.DateFormatType.REVIEW);
            // The deleted container shows only for a deleted review; the content layout gets the
            // opposite visibility further down.
            _visibilityInt = _isDeleted ? View.VISIBLE : View.GONE;

            boolean _deletedGone = !_isDeleted;

            // The current user's own review gets a different removal message. Both strings come
            // from the message view's resources.
            if (_isMine) {
                res = this.deletedMessageView.getResources();
                _deletedString = res.getString(StringResources.assi_home_deleted_my_review_by_admin);
            } else {
                res = this.deletedMessageView.getResources();
                _deletedString = res.getString(StringResources.assi_home_deleted_review_by_admin);
            }

            // The score is normalized before formatting. For example, a normalized 4.5f becomes
            // the text "4.5", which is then inserted into the star-rating string.
            _score = StarRating.normalizeScore(_score);

            if ((_dirtyFlags & 3L) != 0L) {
                _dirtyFlags |= _deletedGone ? 8L : 4L;
            }

            _summaryVisibilityInt = _deletedGone ? View.VISIBLE : View.GONE;
            _stringScore = String.valueOf(_score);

            res = this.ratingView.getResources();
            // The normalized score string is the format argument of the star-rating resource, so
            // the final text follows the current locale's wording.
            _stringScore = res.getString(StringResources.assi_home_star_rating, _stringScore);
        }

        if ((_dirtyFlags & 3L) != 0L) {
            // The same timestamp string goes to both date views, so whichever layout is visible
            // shows the date.
            this.contentLayout.setVisibility(_summaryVisibilityInt);
            TextViewBindingAdapter.setText(this.userName, _username);
            TextViewBindingAdapter.setText(this.ratingView, _stringScore);
            TextViewBindingAdapter.setText(this.timestampView, _timestampString);
            TextViewBindingAdapter.setText(this.contentView, _content);
            this.deletedContainer.setVisibility(_visibilityInt);
            TextViewBindingAdapter.setText(this.timestampSummaryView, _timestampString);
            TextViewBindingAdapter.setText(this.deletedMessageView, _deletedString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces a pending bit 1 with 2. Both fall under mask 3, so nothing
            // is lost.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object data) {
        // Only BR.model is handled, and its data must be a ReviewItem or the cast throws.
        boolean variableSet = false;
        if (com.samsung.android.bixby.assistanthome.BR.model == variableId) {
            variableSet = true;
            setReview((ReviewItem) data);
        }
        return variableSet;
    }

    public void setReview(@Nullable ReviewItem review) {
        // The review is stored as the model whose getValue executeBindings reads; only the dirty
        // bit is guarded by the lock.
        this.reviewViewModel = review;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }
}
