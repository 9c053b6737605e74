/*
 * Binds a preferred-capsule row: a FrameLayout root that includes the icon-and-title layout, whose
 * TitleSubtitleBinding receives the item's title and label as its title and subtitle. setItem
 * stores the DefaultCapsuleItem in the inherited item field and sets dirty bit 1. invalidateAll
 * sets bit 2 and also invalidates the included binding. executeBindings pushes the two strings
 * into the include and then always runs the include's own pending bindings.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.DefaultCapsuleItem;

public class PreferredCapsuleBindingImpl extends PreferredCapsuleDefaultCapsuleItemBinding {
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root (index 0) includes the icon-and-title layout as binding index 1.
        sIncludes.setIncludes(0, new String[]{"assistanthome_preferred_capsule_icon_and_title"}, new int[]{1},
                new int[]{LayoutIds.assistanthome_preferred_capsule_icon_and_title});
        sViewsWithIds = null;
    }

    private final TitleSubtitleBinding includedItem;
    private final FrameLayout frameLayout;

    public PreferredCapsuleBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 2 entries: the root FrameLayout and the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PreferredCapsuleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.includedItem = (TitleSubtitleBinding) bindings[1];
        // Makes the include a child binding, so it is invalidated and rebound together with this
        // one.
        setContainedBinding(this.includedItem);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (this.includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setItem((DefaultCapsuleItem) variable);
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
        String titleTextValue = null;
        String labelTextValue = null;
        long dirtyFlags;
        final DefaultCapsuleItem item = this.item;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With no item both strings stay null, so the include is given a null title and subtitle.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                titleTextValue = item.getTitle();
                labelTextValue = item.getLabel();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            this.includedItem.setTitle(titleTextValue);
            this.includedItem.setSubtitle(labelTextValue);
        }
        // Executes the include's pending bindings at once, so the values set above are applied in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.includedItem);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same lifecycle owner to observe any LiveData it holds.
        this.includedItem.setLifecycleOwner(lifecycleOwner);
    }

    public void setItem(DefaultCapsuleItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
