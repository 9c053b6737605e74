/*
 * Concrete binding for the hint command row. It maps the title and the icon by id into slots 1 and
 * 2 and hands them to IconTextBinding. It has no variables and no observed fields, so
 * executeBindings only clears the pending flag that invalidateAll sets.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class HintCommandViewBinding extends IconTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Title goes to slot 1 and the icon to slot 2; slot 0 is the root, giving the three slots
     * requested from mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * -1 reports pending work until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(MainUiViewIds.title, 1);
        viewIdMap.put(MainUiViewIds.hint_quick_command_icon, 2);
    }

    public HintCommandViewBinding(DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private HintCommandViewBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The superclass takes the icon first and the title second, which is slot 2 and then slot
        // 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view to this
        // binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared, so no field change is ever handled.
        return false;
    }
}
