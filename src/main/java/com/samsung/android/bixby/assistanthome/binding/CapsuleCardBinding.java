/*
 * Binds one capsule header, wrapped in a DataItem, to a card showing an icon, the capsule name,
 * the developer and a star rating. setItem or setVariable stores the item in the inherited
 * itemHolder and sets bit 0x1. invalidateAll, called from the constructor, sets bit 0x2. Both
 * schedule a rebind. executeBindings later snapshots the flags under the lock, reads every value
 * from the item once and pushes them to the views. No observable fields are tracked, so a change
 * inside the held item shows only after setItem or invalidateAll is called again.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.widget.StarRating;
import com.samsung.android.bixby.assistanthome.widget.CapsuleIconView;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleHeader;

/**
 * Layout binding class for Marketplace capsule card item.
 */
public class CapsuleCardBinding extends CapsuleItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CapsuleIconView iconView;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final LinearLayout ratingContainer;
    @NonNull
    private final StarRating ratingBar;
    @NonNull
    private final TextView ratingText;
    /**
     * Pending-change bits: 0x1 for a new item, 0x2 for a full refresh. The starting value of -1 is
     * replaced by 2 in the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;

    public CapsuleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per view, indexed 0 to 6 in the order the private constructor reads
        // them.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private CapsuleCardBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
        );

        // Each view is taken from its mapBindings slot and its tag cleared, since the tag only
        // served to locate it; setRootTag then attaches this binding to the root view.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (CapsuleIconView) bindings[1];
        iconView.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);
        ratingContainer = (LinearLayout) bindings[4];
        ratingContainer.setTag(null);
        ratingBar = (StarRating) bindings[5];
        ratingBar.setTag(null);
        ratingText = (TextView) bindings[6];
        ratingText.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during the view updates
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataItem<CapsuleHeader> itemHolder = this.itemHolder;
        float itemHolderDataScoreValue = 0.0F;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int itemHolderDataScoreViewVISIBLEViewGONE = 0;
        java.lang.Float itemHolderDataScore = null;
        String mediaIdt = null;
        String itemHolderDataCapsuleName = null;
        String itemHolderDataDeveloper = null;
        String ratingString = null;
        // With a null item or null data, the texts and icon URL stay null and the rating row goes
        // GONE, while the rating text still gets normalizeScore of 0f.
        if (itemDirtyFlags != 0) {
            CapsuleHeader itemHolderData = null;
            if (itemHolder != null) {
                // read itemHolder.data
                itemHolderData = itemHolder.getData();
            }
            if (itemHolderData != null) {
                // read itemHolder.data.developer
                itemHolderDataDeveloper = itemHolderData.getDeveloper();
                // read itemHolder.data.capsuleName
                itemHolderDataCapsuleName = itemHolderData.getCapsuleName();
                // read itemHolder.data.getIconUrl()
                mediaIdt = itemHolderData.getIconUrl();
                // read itemHolder.data.getScore()
                itemHolderDataScore = itemHolderData.getScore();
            }

            // read itemHolder.data.getScore() != null
            boolean itemHolderDataScoreJavaLangObjectNull = (itemHolderDataScore) != (null);
            // safeUnbox yields 0f for a null score, so the bar and text below always get a number,
            // e.g. a null score gives setScore(0f).
            itemHolderDataScoreValue = ViewDataBinding.safeUnbox(itemHolderDataScore);
            if (itemDirtyFlags != 0) {
                dirtyFlags |= itemHolderDataScoreJavaLangObjectNull ? 0x8L : 0x4L;
            }
            // Visibility starts at 0, which is View.VISIBLE, and becomes GONE only when there is
            // no score.
            if (!itemHolderDataScoreJavaLangObjectNull) {
                itemHolderDataScoreViewVISIBLEViewGONE = View.GONE;
            }
            // read String.valueOf(StarRating.normalizeScore(itemHolder.data.getScore()))
            ratingString = String.valueOf(StarRating.normalizeScore(itemHolderDataScoreValue));
        }
        // Runs on a new item or a full refresh and sets all six view values together, so no view
        // is left showing an older item.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageUrl(mediaIdt);
            TextViewBindingAdapter.setText(this.titleText, itemHolderDataCapsuleName);
            TextViewBindingAdapter.setText(this.subtitleText, itemHolderDataDeveloper);
            this.ratingContainer.setVisibility(itemHolderDataScoreViewVISIBLEViewGONE);
            this.ratingBar.setScore(itemHolderDataScoreValue);
            TextViewBindingAdapter.setText(this.ratingText, ratingString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false so the caller knows the variable
        // is not part of this layout.
        if (BR.model == variableId) {
            setItem((DataItem<CapsuleHeader>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DataItem<CapsuleHeader> item) {
        // Stores the item, sets bit 0x1, notifies observers of BR.model and schedules
        // executeBindings; the views change only when that pass runs.
        this.itemHolder = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
