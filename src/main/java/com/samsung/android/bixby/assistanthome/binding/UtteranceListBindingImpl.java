/*
 * Binds a section made of a LinearLayout with a title TextView above an UtteranceListView, both
 * filled from a ThingsYouCanSayItem. setItem stores the item in the inherited utteranceItem field
 * and sets dirty bit 1, while invalidateAll sets bit 2. When either bit is set, executeBindings
 * reads the title and the show-all flag, picks margin values from that flag, and applies hints,
 * analytics info, margins and text together.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.devicespecific.DeviceSpecificBindingAdapters;
import com.samsung.android.bixby.assistanthome.devicespecific.items.ThingsYouCanSayItem;
import com.samsung.android.bixby.assistanthome.widget.UtteranceListView;

public class UtteranceListBindingImpl extends UtteranceListBindingBase {
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout linearLayout;
    private final TextView textView;

    public UtteranceListBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 3 views: the root layout at index 0, the title TextView at 1 and the utterance list at
        // 2, which is passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UtteranceListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (UtteranceListView) bindings[2]);
        this.utteranceList.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setItem((ThingsYouCanSayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no item, showAll stays false and the title stays null, so the non-show-all values
        // below apply.
        boolean showAll = false;
        String titleTextValue = null;
        int listPadding = 0;
        int tvPaddingHorizontal = 0;
        int tvPaddingBottom = 0;
        final ThingsYouCanSayItem utteranceItem2 = this.utteranceItem;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setItem during this pass marks the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0) {
            if (utteranceItem2 != null) {
                titleTextValue = utteranceItem2.getTitle();
                showAll = utteranceItem2.isShowAll();
            }
            if ((dirtyFlags & 3L) != 0) {
                if (showAll) {
                    dirtyFlags |= 8L | 32L | 128L;
                } else {
                    dirtyFlags |= 4L | 16L | 64L;
                }
            }
            // Show-all gives list side margins of 20, title side margins of 36 and a title bottom
            // of 10; otherwise the values are 24, 24 and 20.
            if (showAll) {
                listPadding = 20;
            } else {
                listPadding = 24;
            }
            if (showAll) {
                tvPaddingHorizontal = 36;
            } else {
                tvPaddingHorizontal = 24;
            }
            if (showAll) {
                tvPaddingBottom = 10;
            } else {
                tvPaddingBottom = 20;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The list receives the whole item, which may be null.
            this.utteranceList.setHints(utteranceItem2);
            // The two fixed strings and the title are passed unchanged to bindAnalyticsInfo.
            DeviceSpecificBindingAdapters.bindAnalyticsInfo(this.utteranceList, "429", "4287", titleTextValue);
            // Applied as start and end margins with zero top and bottom for the list, while the
            // title also gets a bottom value. Example: with showAll true the list gets (20, 0, 20,
            // 0) and the title (36, 0, 36, 10).
            DeviceSpecificBindingAdapters.bindMargins(this.utteranceList, listPadding, 0, listPadding, 0);
            TextViewBindingAdapter.setText(this.textView, titleTextValue);
            DeviceSpecificBindingAdapters.bindMargins(this.textView, tvPaddingHorizontal, 0, tvPaddingHorizontal, tvPaddingBottom);
        }
    }

    public void setItem(ThingsYouCanSayItem item) {
        this.utteranceItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
