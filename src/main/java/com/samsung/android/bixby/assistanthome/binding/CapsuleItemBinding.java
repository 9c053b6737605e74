/*
 * Fills a capsule row from a SelectableCapsuleItem and routes taps on its clickable area to a
 * handler. Setters record dirty bits and request a rebind. executeBindings then pushes the label,
 * title and selection into the radio button and the included title/subtitle binding, and installs
 * the click listener only on a full invalidation. The included binding is invalidated, bound and
 * given the lifecycle owner along with this one. A click reads the capsule and handler current at
 * the moment it happens.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.SelectableCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.CapsuleClickListener;

/**
 * Binds a SelectableCapsuleItem to a radio button and an included title/subtitle layout, and forwards row
 * clicks to CapsuleClickListener. Dirty bits: 1 means a new handler, 2 means a new capsule, 4
 * means full invalidation.
 */
public class CapsuleItemBinding extends CapsuleItemBase implements ViewClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title/subtitle row is an included layout bound at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 1, the clickable layout.
        sIncludes.setIncludes(1, new String[]{"assistanthome_preferred_capsule_icon_and_title"}, new int[]{3},
                new int[]{LayoutIds.assistanthome_preferred_capsule_icon_and_title});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final LinearLayout clickableLayout;

    @NonNull
    private final TitleSubtitleBinding titleSubtitle;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public CapsuleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: container 0, clickable layout 1, radio button 2 and the
        // included binding 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CapsuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[2]);
        this.radioButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.titleSubtitle = (TitleSubtitleBinding) bindings[3];
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.titleSubtitle);
        setRootTag(root);
        // One listener serves for the binding's whole life. Its id 1 is passed back to
        // onItemClick, which does not use it.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized(this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectableCapsuleItem _capsule = this.capsule;
        String _subTitle = null;
        boolean _selected = false;
        String _title = null;

        // Mask 6 covers a new capsule (2) or a full invalidation (4). A handler change alone (1 &
        // 6 = 0) updates no views, because onItemClick reads the handler only when tapped.
        long _bit_group = _dirtyFlags & 6L;

        if (_bit_group != 0L) {
            if (_capsule != null) {
                // The capsule's title goes to the subtitle slot and its label to the title slot.
                _subTitle = _capsule.getTitle();
                _title = _capsule.getLabel();
                _selected = _capsule.isSelected();
            }
        }


        if ((_dirtyFlags & 6L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, _selected);
            this.titleSubtitle.setTitle(_title);
            this.titleSubtitle.setSubtitle(_subTitle);
        }

        // Only a full invalidation installs the listener; later setter calls leave the installed
        // one in place.
        if ((_dirtyFlags & 4L) != 0L) {
            this.clickableLayout.setOnClickListener(this.clickListener);
        }
        // The included binding's pending work runs in this same pass, so the title and subtitle
        // appear together with the radio state.
        ViewDataBinding.executeBindingsOn(titleSubtitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The row still reports pending work when only the included binding is dirty.
        if (this.titleSubtitle.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the child too makes the next pass refresh both parts.
        this.titleSubtitle.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both parts follow one lifecycle.
        titleSubtitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object data) {
        boolean variableSet = false;
        // The data must match the type for its id or the cast throws ClassCastException. Unknown
        // ids return false and change nothing.
        if (BR.capsuleHandler == variableId) {
            variableSet = true;
            setCapsuleHandler((CapsuleClickListener) data);
        } else if (BR.model == variableId) {
            variableSet = true;
            setCapsule((SelectableCapsuleItem) data);
        }
        return variableSet;
    }

    public void setCapsuleHandler(@Nullable CapsuleClickListener capsuleHandler) {
        this.capsuleHandler = capsuleHandler;
        // Only the dirty bit is guarded by the lock; the field itself is written before it.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.capsuleHandler);
        super.requestRebind();
    }

    public void setCapsule(@Nullable SelectableCapsuleItem capsule) {
        this.capsule = capsule;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(com.samsung.android.bixby.assistanthome.BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int id, @Nullable final View clickListener) {
        CapsuleClickListener _capsuleHandler = this.capsuleHandler;
        SelectableCapsuleItem _capsule = this.capsule;

        boolean capsuleHandlerNonNull = _capsuleHandler != null;

        if (capsuleHandlerNonNull) {
            // Without a handler the tap is dropped. With one, a null capsule is still passed along
            // with the clicked view.
            _capsuleHandler.onCapsuleClick(clickListener, _capsule);
        }
    }
}
