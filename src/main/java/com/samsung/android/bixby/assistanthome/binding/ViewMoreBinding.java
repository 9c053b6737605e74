/*
 * Binds a section header row to a HeaderItem. setItem sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings reads hasViewMoreAction and the title resource id once and applies all four
 * view updates when either bit is set. When the action exists, the container is clickable and
 * focusable and shows its icon, and a click arrives at onItemClick, which sends "VIEW_MORE" to the
 * header item's callback.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.click.ViewClickListener;
import com.samsung.android.bixby.assistanthome.main.item.HeaderItem;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

public class ViewMoreBinding extends MainSectionBindingBase implements ViewClickListener.ViewClickCallback {
    private final LinearLayout container;
    private final TextView title;
    private final ImageView icon;
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray viewIdMap;

    static {
        INCLUDES = null;
        viewIdMap = null;
    }

    public ViewMoreBinding(DataBindingComponent bindingComponent, View root) {
        // The three slots are 0 container, 1 title and 2 icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, viewIdMap));
    }

    private ViewMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        setRootTag(root);
        // This binding is the ViewClickCallback, and onItemClick below handles its clicks.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setItem that runs during
            // binding is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Field Variables
        HeaderItem sectionPresenter = this.sectionPresenter;
        // End of Field variables

        // local fields
        boolean hasViewMoreAction = false;
        int titleResId = 0;
        int iconVisible = 0;
        // End of Local Fields

        if ((dirtyFlags & 0x3L) != 0) {                            // sectionPresenter mask
            // A null presenter keeps hasViewMoreAction false and titleResId 0.
            if (sectionPresenter != null) {
                hasViewMoreAction = sectionPresenter.hasViewMoreAction();
                titleResId = sectionPresenter.getTitleResId();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasViewMoreAction ? 0x8L : 0x4L;
            }
            // With no action, INVISIBLE hides the icon but keeps its space in the row.
            iconVisible = hasViewMoreAction ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {                            // sectionPresenter mask
            // Focusability follows the same flag as clickability, so a header with no action takes
            // neither focus nor clicks.
            this.container.setFocusable(hasViewMoreAction);
            // This library adapter attaches the listener and sets clickable to hasViewMoreAction.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, clickListener, hasViewMoreAction);
            // The int overload treats titleResId as a string resource id.
            this.title.setText(titleResId);

            this.icon.setVisibility(iconVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so a full rebind starts from only the 0x2 bit.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, Object object) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setItem((HeaderItem) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(HeaderItem item) {
        this.sectionPresenter = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The field is read once into a local, so the null check and the call see the same object.
        final WidgetItem sectionPresenter = this.sectionPresenter;
        final boolean sectionPresenterNonNull = (sectionPresenter != null);
        if (sectionPresenterNonNull) {
            sectionPresenter.invokeCallback("VIEW_MORE", getRoot().getContext());
        }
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
}
